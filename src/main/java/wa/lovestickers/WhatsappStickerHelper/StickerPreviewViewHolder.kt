/*
 * Holds one sticker grid cell and keeps its sticker_preview image view, so binding needs no
 * lookup.
 */
package wa.lovestickers.WhatsappStickerHelper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import wa.lovestickers.R

class StickerPreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val stickerPreviewView: SimpleDraweeView = itemView.findViewById(R.id.sticker_preview)
}
