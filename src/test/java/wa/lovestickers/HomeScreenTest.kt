/*
 * Robolectric tests of the home screen, the pack details screen and the drawer, run against the
 * bundled packs. Each test builds the home screen and reads its two lists through rows. It then
 * checks texts, visibilities and the intents that were started. The details helper opens
 * AddWhatsappStickerDetails from an intent the home screen started. The tall h2000dp screen lets
 * every row of both lists be laid out at once.
 */
package wa.lovestickers

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import wa.lovestickers.Activities.AddWhatsappStickerDetails
import wa.lovestickers.Activities.HomeScreenActivity
import wa.lovestickers.Models.StickerPackModel

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HomeScreenTest {
    /**
     * Waits until the adapter has rows and the last one has a view holder, then returns every
     * row's item view. A row that is not laid out would make the !! throw.
     */
    private fun RecyclerView.rows(): List<View> {
        idleUntil { adapter!!.itemCount > 0 && findViewHolderForAdapterPosition(adapter!!.itemCount - 1) != null }
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Gives null where a row lacks the view, such as the ad row in the bottom list.
     */
    private fun List<View>.texts(id: Int) = map { it.findViewById<TextView>(id)?.text?.toString() }

    private fun details(intent: Intent): Activity = Robolectric.buildActivity(AddWhatsappStickerDetails::class.java, intent).setup().get()

    @Test
    fun homeShowsFourPacksOnTopAndTheRestBelowWithAnAdRowMarkedAddedAgainOnResume() {
        // With packs 1 and 6 added, Red Love (first top row) and Teal Love (second bottom row)
        // show Added.
        FakeWhatsApp.install("1", "6")
        val controller = homeScreen()
        val home = controller.get()
        val top = home.top_recycler.rows()
        assertEquals(listOf("Red Love", "Pink Love", "Purple Love", "Indigo Love"), top.texts(R.id.stickerTitle))
        assertEquals(listOf("Added", "Get", "Get", "Get"), top.texts(R.id.get_btn_textview))
        assertEquals(View.VISIBLE, top[0].findViewById<View>(R.id.added_check_imgv).visibility)
        val bottom = home.bottom_recycler.rows()
        // Packs five to eight, an ad row with no title, then the ninth pack.
        assertEquals(listOf("Blue Love", "Teal Love", "Green Love", "Orange Love", null, "Brown Love"), bottom.texts(R.id.sticker_pack_title))
        assertEquals(listOf("Get", "Added", "Get", "Get", null, "Get"), bottom.texts(R.id.get_btn_textview))
        // The first bottom row previews three sticker images.
        assertEquals(3, bottom[0].findViewById<android.view.ViewGroup>(R.id.sticker_packs_list_item_image_list).childCount)

        FakeWhatsApp.added.add("2")
        FakeWhatsApp.added.add("9")
        // Resuming rechecks the packs, so the newly added 2 and 9 turn to Added in top row 1 and
        // bottom row 5.
        controller.pause().resume()
        idleUntil { home.top_recycler.rows().texts(R.id.get_btn_textview)[1] == "Added" }
        idleUntil { home.bottom_recycler.rows().texts(R.id.get_btn_textview)[5] == "Added" }

        // A rotation builds the screen again from the same intent.
        val rotated = controller.recreate().get()
        assertEquals(top.texts(R.id.stickerTitle), rotated.top_recycler.rows().texts(R.id.stickerTitle))
        assertEquals(bottom.texts(R.id.sticker_pack_title), rotated.bottom_recycler.rows().texts(R.id.sticker_pack_title))
    }

    @Test
    fun topPackAndBottomGetOpenThatPacksDetailsWhereAStickerTapPreviewsIt() {
        val home = homeScreen().get()
        // A tap on the whole top row starts the details screen with that pack and the up button
        // flag; in the bottom list only the get button is tapped.
        val fromTop = startedBy(home.top_recycler.rows()[2])
        assertEquals(AddWhatsappStickerDetails::class.java.name, fromTop.component!!.className)
        assertEquals("3", fromTop.getParcelableExtra<StickerPackModel>("sticker_pack")!!.identifier)
        assertTrue(fromTop.getBooleanExtra("show_up_button", false))
        val fromBottom = startedBy(home.bottom_recycler.rows()[1].findViewById(R.id.getButtonLyt))
        assertEquals("6", fromBottom.getParcelableExtra<StickerPackModel>("sticker_pack")!!.identifier)

        val details = details(fromBottom)
        assertEquals("Teal Love", details.findViewById<TextView>(R.id.pack_name).text.toString())
        // Fresco loads the tray image asynchronously, so the test waits for it.
        idleUntil { details.findViewById<SimpleDraweeView>(R.id.tray_image).hierarchy.hasImage() }
        val stickers = details.findViewById<RecyclerView>(R.id.sticker_list).rows()
        assertEquals(3, stickers.size)
        // Tapping a sticker opens a dialog that holds a sticker view.
        stickers[1].performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.sticker) != null)
    }

    @Test
    fun addToWhatsAppSendsThePackOrSaysWhatsAppIsMissing() {
        val intent = startedBy(homeScreen().get().top_recycler.rows()[1])
        // Before FakeWhatsApp.install, the add button only shows the update toast.
        val withoutWhatsApp = details(intent)
        withoutWhatsApp.findViewById<View>(R.id.add_to_whatsapp_button).performClick()
        assertEquals(withoutWhatsApp.getString(R.string.add_pack_fail_prompt_update_whatsapp), ShadowToast.getTextOfLatestToast())

        // The request goes to com.whatsapp and carries Pink Love's id, its name and this app's
        // provider authority.
        FakeWhatsApp.install()
        val details = details(intent)
        details.findViewById<View>(R.id.add_to_whatsapp_button).performClick()
        val sent = shadowOf(details).nextStartedActivityForResult.intent
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        assertEquals("2", sent.getStringExtra("sticker_pack_id"))
        assertEquals("wa.lovestickers.stickercontentprovider", sent.getStringExtra("sticker_pack_authority"))
        assertEquals("Pink Love", sent.getStringExtra("sticker_pack_name"))

        // Once pack 2 counts as added, a fresh details screen hides the add button in onResume and
        // shows the added note.
        FakeWhatsApp.added.add("2")
        val added = details(intent)
        assertEquals(View.GONE, added.findViewById<View>(R.id.add_to_whatsapp_button).visibility)
        assertEquals(View.VISIBLE, added.findViewById<View>(R.id.already_added_text).visibility)
    }

    @Test
    fun drawerOpensAndItsEntriesStartPolicyRateAndShare() {
        val home = homeScreen().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        home.findViewById<View>(R.id.drawer_btn_icon).performClick()
        // The drawer slides a step each time it is drawn.
        idleUntil { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }

        // Policy, rate and share each start an activity; share wraps its text intent in one that
        // carries it as EXTRA_INTENT.
        home.findViewById<View>(R.id.nav_policy).performClick()
        assertEquals(Uri.parse("https://policy.example/home"), app.nextStartedActivity.data)
        home.findViewById<View>(R.id.nav_rate).performClick()
        assertEquals(Uri.parse("market://details?id=wa.lovestickers"), app.nextStartedActivity.data)
        home.findViewById<View>(R.id.nav_share).performClick()
        val share = app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=wa.lovestickers"))

        // With no store app the rate entry falls back to the store's web page.
        app.checkActivities(true)
        // checkActivities makes a start fail unless some activity resolves it. Only this browser
        // intent is registered, so the market link cannot open.
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=wa.lovestickers"))
        shadowOf(home.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        home.findViewById<View>(R.id.nav_rate).performClick()
        assertEquals(web.data, app.nextStartedActivity.data)
        // The drawer ends up closed after its entries are used.
        idleUntil { drawer.computeScroll(); !drawer.isDrawerVisible(GravityCompat.START) }
    }
}
