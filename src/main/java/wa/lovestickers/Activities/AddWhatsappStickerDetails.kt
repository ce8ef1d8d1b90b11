/*
 * Shows one sticker pack, taken from the launching intent, and asks WhatsApp to enable it.
 * onCreate fills the name, tray image and a three-column sticker grid. onResume then asks
 * WhitelistCheck whether the pack is added and swaps the add button for the added note. The add
 * button targets the first installed WhatsApp that lacks the pack and starts its enable activity
 * for a result. Every failure ends in the same update-WhatsApp toast.
 */
package wa.lovestickers.Activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView

import wa.lovestickers.Adapters.StickerPreviewAdapter
import wa.lovestickers.Models.StickerPackModel
import wa.lovestickers.R
import wa.lovestickers.WhatsappStickerHelper.StickerContentProvider
import wa.lovestickers.WhatsappStickerHelper.StickerPackLoader
import wa.lovestickers.WhatsappStickerHelper.WhitelistCheck

/**
 * One pack's details: its name, tray image and sticker grid, and the button that asks WhatsApp to add
 * the pack, or a note that it is added already.
 */
class AddWhatsappStickerDetails : AppCompatActivity() {
    private lateinit var stickerPack: StickerPackModel

    companion object {
        const val EXTRA_STICKER_PACK_DATA = "sticker_pack"
        const val EXTRA_SHOW_UP_BUTTON = "show_up_button"
        /**
         * Request code sent with the WhatsApp add request.
         */
        const val ADD_PACK = 200
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sticker_pack_details)
        // The launching intent must carry the pack; without it the !! throws and the screen fails
        // to open.
        stickerPack = intent.getParcelableExtra(EXTRA_STICKER_PACK_DATA)!!

        findViewById<TextView>(R.id.pack_name).text = stickerPack.name
        findViewById<SimpleDraweeView>(R.id.tray_image)
            .setImageURI(StickerPackLoader.getStickerAssetUri(stickerPack.identifier, stickerPack.trayImageFile))
        // The back button stays as the layout sets it unless the caller asks for it; tapping it
        // only finishes this screen.
        if (intent.getBooleanExtra(EXTRA_SHOW_UP_BUTTON, false)) {
            findViewById<View>(R.id.back_btn).visibility = View.VISIBLE
            findViewById<View>(R.id.back_btn).setOnClickListener { finish() }
        }

        val stickerList = findViewById<RecyclerView>(R.id.sticker_list)
        // Three stickers per row; the adapter gets the sticker size and padding in pixels from
        // dimens.
        stickerList.layoutManager = GridLayoutManager(this, 3)
        stickerList.adapter = StickerPreviewAdapter(
            this, layoutInflater, R.drawable.sticker_error,
            resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_size),
            resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding),
            stickerPack
        )
        findViewById<View>(R.id.add_to_whatsapp_button).setOnClickListener { addStickerPackToWhatsApp() }
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so a pack just added in WhatsApp shows as added.
        stickerPack.isWhitelisted = WhitelistCheck.isWhitelisted(this, stickerPack.identifier)
        findViewById<View>(R.id.add_to_whatsapp_button).visibility = if (stickerPack.isWhitelisted) View.GONE else View.VISIBLE
        findViewById<View>(R.id.already_added_text).visibility = if (stickerPack.isWhitelisted) View.VISIBLE else View.GONE
    }

    /**
     * No WhatsApp installed, or every installed one already having the pack, gives the toast
     * instead of a request. Example: both are installed and only com.whatsapp has the pack, so the
     * intent goes to com.whatsapp.w4b.
     */
    private fun addStickerPackToWhatsApp() {
        // Where both WhatsApps are installed, the one that lacks the pack gets it.
        val whatsappPackage = WhitelistCheck.installedWhatsApps(this)
            .firstOrNull { !WhitelistCheck.isWhitelistedIn(this, it, stickerPack.identifier) }
            ?: return showAddFailed()
        // WhatsApp finds the pack by its id, then reads it through this app's provider authority.
        val intent = Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK")
            .setPackage(whatsappPackage)
            .putExtra("sticker_pack_id", stickerPack.identifier)
            .putExtra("sticker_pack_authority", StickerContentProvider.AUTHORITY)
            .putExtra("sticker_pack_name", stickerPack.name)
        try {
            // A WhatsApp too old to handle this action has no matching activity, and the start
            // throws ActivityNotFoundException.
            startActivityForResult(intent, ADD_PACK)
        } catch (e: ActivityNotFoundException) {
            showAddFailed()
        }
    }

    private fun showAddFailed() {
        Toast.makeText(this, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show()
    }
}
