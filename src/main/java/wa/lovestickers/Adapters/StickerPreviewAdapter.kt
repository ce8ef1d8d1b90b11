/*
 * Shows each sticker of one pack as a square grid cell and opens an enlarged copy in a popup when
 * a cell is tapped. onCreateViewHolder sizes every cell from cellSize and cellPadding, and
 * onBindViewHolder fills it from the asset URI that StickerPackLoader builds from the pack
 * identifier and sticker file name. getItemCount caps the number of cells by cellLimit when that
 * limit is positive. A tap rebuilds the same URI and hands it to showDialog.
 */
package wa.lovestickers.Adapters

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import wa.lovestickers.Models.StickerPackModel
import wa.lovestickers.R
import wa.lovestickers.WhatsappStickerHelper.StickerPackLoader
import wa.lovestickers.WhatsappStickerHelper.StickerPreviewViewHolder

class StickerPreviewAdapter(var context: Context, var layoutInflater: LayoutInflater, var errorResource: Int, var cellSize: Int, var cellPadding: Int, var stickerPackModel: StickerPackModel) : RecyclerView.Adapter<StickerPreviewViewHolder>() {
     /**
      * Stays 0 in this class, so getItemCount returns the full sticker count.
      */
     private var cellLimit = 0;
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): StickerPreviewViewHolder {
        val itemView = layoutInflater.inflate(R.layout.sticker_image, viewGroup, false)
        val viewHolder = StickerPreviewViewHolder(itemView)
        val layoutParams = viewHolder.stickerPreviewView.layoutParams
        layoutParams.width = cellSize
        layoutParams.height = cellSize
        viewHolder.stickerPreviewView.layoutParams = layoutParams
        viewHolder.stickerPreviewView.setPadding(cellPadding, cellPadding, cellPadding, cellPadding)
        return viewHolder
    }

    override fun onBindViewHolder(stickerPreviewViewHolder: StickerPreviewViewHolder, position: Int) {
        // errorResource is set before the URI so a recycled cell shows that image rather than the
        // sticker it held before.
        stickerPreviewViewHolder.stickerPreviewView.setImageResource(errorResource)
        stickerPreviewViewHolder.stickerPreviewView.setImageURI(StickerPackLoader.getStickerAssetUri(stickerPackModel.identifier, stickerPackModel.stickers[position].imageFileName))

        // The listener is replaced on every bind and uses the position this cell was last bound
        // to.
        stickerPreviewViewHolder.stickerPreviewView.setOnClickListener {
            showDialog(context, StickerPackLoader.getStickerAssetUri(stickerPackModel.identifier, stickerPackModel.stickers[position].imageFileName))
        }

    }

    override fun getItemCount(): Int {
        val size = stickerPackModel.stickers.size
        // Example: 30 stickers with cellLimit 24 gives 24 cells, while cellLimit 0 gives all 30.
        return if (cellLimit > 0) Math.min(size, cellLimit) else size
    }

    fun showDialog(context: Context, imageUrl: Uri) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.show_dialog_layout)
        val window = dialog.window
        // A transparent window background means only the layout's own content is visible around
        // the sticker.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val stickerImageView: SimpleDraweeView = dialog.findViewById(R.id.sticker)

        // Called after setCancelable(false), this lets a tap outside the popup dismiss it.
        dialog.setCanceledOnTouchOutside(true)
        //you can change values of views in the pop up in the following line
        stickerImageView.setImageURI(imageUrl)
        dialog.show()
    }
}
