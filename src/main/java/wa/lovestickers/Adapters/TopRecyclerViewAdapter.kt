/*
 * Lists sticker packs as rows showing an icon, a name and a Get or Added label, and opens a pack's
 * detail screen after an interstitial ad step. Items are held as Any and cast to StickerPackModel
 * in onBindViewHolder, so the list must contain only that type. A row click passes a callback to
 * Applovin_Interstitial, and AddWhatsappStickerDetails starts only when that callback runs, with
 * the pack sent as an extra. updatelist swaps in a new list and redraws every row.
 */
package wa.lovestickers.Adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import java.util.ArrayList
import wa.lovestickers.Activities.AddWhatsappStickerDetails
import wa.lovestickers.Models.StickerPackModel
import wa.lovestickers.R
import wa.lovestickers.WhatsappStickerHelper.StickerPackLoader
import wa.lovestickers.ads.Applovin_Interstitial

class TopRecyclerViewAdapter(var stickers_list: ArrayList<Any>, var context: Activity) :
    RecyclerView.Adapter<TopRecyclerViewAdapter.DataViewHolder?>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.top_recyclerview_lyt, parent, false)
        return DataViewHolder(view)
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        // Throws ClassCastException if the element is not a StickerPackModel.
        val stickerPack = stickers_list[position] as StickerPackModel

        // Both branches set visibility and text because holders are recycled. Otherwise a row
        // reused from a whitelisted pack would keep showing "Added".
        if (stickerPack.isWhitelisted) {
            holder.added_check_imgv.visibility = View.VISIBLE
            holder.get_button_txtView.text = "Added"
        } else {
            holder.added_check_imgv.visibility = View.INVISIBLE
            holder.get_button_txtView.text = "Get"
        }

        // The icon is the pack's first sticker, so every pack needs at least one sticker or index
        // 0 throws.
        holder.stickerIcon.setImageURI(StickerPackLoader.getStickerAssetUri(stickerPack.identifier, stickerPack.stickers[0].imageFileName))
        holder.stickerTitle.text = stickerPack.name
        holder.itemView.setOnClickListener {
            // Navigation is inside callbackCall, so the screen opens only if Applovin_Interstitial
            // invokes the callback.
            Applovin_Interstitial.getInstance().loadintertialads(context,
                object : Applovin_Interstitial.MyCallback {
                    override fun callbackCall() {
                        val intent = Intent(context, AddWhatsappStickerDetails::class.java)
                        // The receiving activity reads these extras by the keys "show_up_button"
                        // and "sticker_pack".
                        intent.putExtra("show_up_button", true)
                        intent.putExtra("sticker_pack", stickerPack)
                        context.startActivity(intent)
                    }
                })
        }
    }

    override fun getItemCount(): Int {
        return stickers_list.size
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var stickerIcon: SimpleDraweeView = itemView.findViewById(R.id.stickerIcon)
        var stickerTitle: TextView = itemView.findViewById(R.id.stickerTitle)
        var added_check_imgv: ImageView = itemView.findViewById(R.id.added_check_imgv)
        var get_button: RelativeLayout = itemView.findViewById(R.id.getButtonLyt)
        var get_button_txtView: TextView = itemView.findViewById(R.id.get_btn_textview)
    }


    /**
     * Stores the given list reference and rebinds all rows through notifyDataSetChanged, without
     * per-item change animations.
     */
    fun updatelist(stickersList : ArrayList<Any>){
        stickers_list=stickersList
        notifyDataSetChanged()
    }
}
