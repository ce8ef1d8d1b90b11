/*
 * RecyclerView adapter over a mixed list in which StickerPackModel items become pack rows and
 * AddModel items become MREC ad slots. getItemViewType picks the row type from each item's runtime
 * class, and onCreateViewHolder and onBindViewHolder switch on it. A pack row shows the title, a
 * Get or Added label taken from isWhitelisted, and one thumbnail per sticker loaded by Glide.
 * Tapping Get shows an interstitial and then opens AddWhatsappStickerDetails with that pack.
 * updatelist swaps the whole list, and updateItem attaches a NativeAd to one AddModel row.
 */
package wa.lovestickers.Adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.applovin.mediation.ads.MaxAdView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd

import wa.lovestickers.Activities.AddWhatsappStickerDetails
import wa.lovestickers.Models.AddModel
import wa.lovestickers.Models.StickerPackModel
import wa.lovestickers.R
import wa.lovestickers.WhatsappStickerHelper.StickerPackLoader
import wa.lovestickers.ads.Applovin_Interstitial

class BottomRecyclerAdapter(
    private var stickers_list: ArrayList<Any>,
    var mContext: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var recyclerViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any unrecognised type falls back to the pack-row layout.
        return when (viewType) {
            NATIVE_AD -> {
                AdViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ad_viewholder_layout, parent, false))
            }
            DATAHOLDER -> {
                ViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.bottom_recycler_viewholder_lyt, parent, false)
                )
            }
            else -> {
                ViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.bottom_recycler_viewholder_lyt, parent, false)
                )
            }
        }

    }

    /**
     * Items that are neither model type get 0. That inflates a pack layout but binds nothing,
     * leaving the row blank.
     */
    override fun getItemViewType(position: Int): Int {
        return if (stickers_list[position] is StickerPackModel) {
            DATAHOLDER
        } else if (stickers_list[position] is AddModel) {
            NATIVE_AD
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (getItemViewType(position)) {
                DATAHOLDER -> {
                    val holder = holder as ViewHolder
                    val stickerPackModel = stickers_list[position] as StickerPackModel
                    holder.titleView.text = stickerPackModel.name
                    if (stickerPackModel.isWhitelisted) {
                        holder.get_button_txtView.text = "Added"
                    } else {
                        holder.get_button_txtView.text = "Get"
                    }
                    holder.get_button_card.setOnClickListener {
                        // The details screen opens only from the interstitial's callback, not
                        // directly on tap.
                        Applovin_Interstitial.getInstance().loadintertialads(mContext
                            ,object : Applovin_Interstitial.MyCallback {
                                override fun callbackCall() {
                                    val intent = Intent(
                                        mContext,
                                        AddWhatsappStickerDetails::class.java
                                    )
                                    // These extra keys are what the details screen receives: the
                                    // up-button flag and the pack itself.
                                    intent.putExtra("show_up_button", true)
                                    intent.putExtra("sticker_pack", stickerPackModel)
                                    mContext.startActivity(intent)
                                }
                            })
                    }
                    // Recycled holders still hold the previous pack's thumbnails. Without
                    // clearing, a holder reused from a 5-sticker pack for a 3-sticker pack would
                    // show 8 images.
                    holder.imageRowView.removeAllViews()
                    val numImages = stickerPackModel.stickers.size
                    for (i in 0 until numImages) {
                        // Inflated with attachToRoot false, so it can be loaded first and then
                        // added below.
                        val image: ImageView =
                            LayoutInflater.from(mContext).inflate(
                                R.layout.sticker_pack_list_item_image,
                                holder.imageRowView,
                                false
                            ) as ImageView
                        // Glide loads each sticker asynchronously from the URI built from the pack
                        // identifier and the image file name.
                        Glide.with(mContext)
                            .load(
                                StickerPackLoader.getStickerAssetUri(
                                    stickerPackModel.identifier,
                                    stickerPackModel.stickers[i].imageFileName
                                )
                            )
                            .into(image)
                        holder.imageRowView.addView(image)
                    }
                }
                NATIVE_AD -> {
                    val holder = holder as AdViewHolder
                    //Applovin
                    holder.applovin_mrec!!.loadAd()
                }
                else -> {}
            }

    }

    override fun getItemCount(): Int {
        return stickers_list.size
    }

    /**
     * Replaces the backing list and redraws every row, since positions and types may all have
     * changed.
     */
    fun updatelist(stickersListWithAds: ArrayList<Any>) {
        this.stickers_list = stickersListWithAds
        notifyDataSetChanged()

    }

    /**
     * The item at position must be an AddModel, or the cast throws ClassCastException.
     */
    fun updateItem(nativeAd: NativeAd, position: Int) {
        val item = stickers_list[position] as AddModel
        item.nativeAd = nativeAd
        notifyItemChanged(position)
    }

    private inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        var titleView: TextView = itemView.findViewById(R.id.sticker_pack_title)
        var imageRowView: LinearLayout = itemView.findViewById(R.id.sticker_packs_list_item_image_list)
        var get_button_card: ConstraintLayout = itemView.findViewById(R.id.getButtonLyt)
        var get_button: RelativeLayout = itemView.findViewById(R.id.getButton)
        var get_button_txtView: TextView = itemView.findViewById(R.id.get_btn_textview)
    }

    private inner class AdViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        var applovin_mrec: MaxAdView? = null

        //Applovin ads

        init {
            applovin_mrec = view.findViewById(R.id.max_mrec_adView)
        }
    }

    companion object {
        /**
         * These values are what getItemViewType returns and what both create and bind switch on.
         */
        const val NATIVE_AD = 2
        const val DATAHOLDER = 1
    }
}
