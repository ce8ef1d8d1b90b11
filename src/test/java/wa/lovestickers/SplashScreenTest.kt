/*
 * Drives the launcher activity through its pack load under Robolectric. The four cases are a full
 * load of the app's own packs, a Start tap before the load ends, a one-pack load that opens the
 * home screen, and a load that fails validation. The two nested providers are registered at
 * StickerContentProvider.AUTHORITY so that the loader reads a chosen pack list. The loadedSplash,
 * startedBy and idleUntil helpers pump the main looper and background threads until the activity
 * reaches the awaited state.
 */
package wa.lovestickers

import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import wa.lovestickers.Activities.HomeScreenActivity
import wa.lovestickers.Activities.SplashScreenActivity
import wa.lovestickers.WhatsappStickerHelper.StickerContentProvider

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    /** A provider whose one pack has no stickers. */
    class ProviderWithAnEmptyPack : QueryOnlyProvider() {
        /**
         * Every URI gets the four pack columns, but only /metadata gets a row. Pack 4 is therefore
         * listed while its sticker query comes back empty, which the last test expects to be
         * reported.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
            MatrixCursor(arrayOf("sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon")).apply {
                if (uri.path == "/metadata") addRow(arrayOf("4", "Indigo Love", "Love Stickers", "tray.png"))
            }
    }

    /** The shipped provider, listing its first pack alone. */
    class ProviderWithOnePack : QueryOnlyProvider() {
        /**
         * The real provider is built lazily so that it is created only after this provider's
         * context exists; attachInfo hands it that context.
         */
        private val shipped by lazy { StickerContentProvider().also { it.attachInfo(context, null) } }
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
            shipped.query(if (uri.path == "/metadata") Uri.withAppendedPath(uri, "1") else uri, projection, selection, selectionArgs, sortOrder)
        /**
         * File opens go to the real provider, so pack 1's tray and sticker images still open.
         */
        override fun openAssetFile(uri: Uri, mode: String) = shipped.openAssetFile(uri, mode)
    }

    @Test
    fun launcherLoadsTheNinePacksMarksTheAddedOnesAndShowsStart() {
        // Only pack "2" is reported as added, so exactly one pack should come out whitelisted.
        FakeWhatsApp.install("2")
        val splash = loadedSplash()
        assertEquals(View.GONE, splash.findViewById<View>(R.id.progress).visibility)
        // The elements are nullable, hence the !!. The ids must also come back in provider order.
        assertEquals((1..9).map { it.toString() }, splash.stickerList.map { it!!.identifier })
        assertEquals(listOf("2"), splash.stickerList.filter { it!!.isWhitelisted }.map { it!!.identifier })
    }

    @Test
    fun startBeforeThePacksAreReadySaysSo() {
        // The executor does nothing, so the load task never runs and the tap lands while no packs
        // are loaded.
        ShadowPausedAsyncTask.overrideExecutor { } // the load never ends
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        splash.findViewById<View>(R.id.startButton).performClick()
        // The toast can be posted after the click returns, so the test waits for it.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Stickers are not ready", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSinglePackStartsTheHomeScreenWithThatPackOnTop() {
        // This registration must happen before loadedSplash so that the load sees one pack.
        Robolectric.setupContentProvider(ProviderWithOnePack::class.java, StickerContentProvider.AUTHORITY)
        val intent = startedBy(loadedSplash().findViewById(R.id.startButton))
        val home = Robolectric.buildActivity(HomeScreenActivity::class.java, intent).setup().get()
        assertEquals(1, home.top_recycler.adapter!!.itemCount)
        assertEquals(0, home.bottom_recycler.adapter!!.itemCount)
    }

    @Test
    fun aLoadThatFailsShowsItsMessageAndNoStart() {
        Robolectric.setupContentProvider(ProviderWithAnEmptyPack::class.java, StickerContentProvider.AUTHORITY)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("sticker pack 4 has no stickers", ShadowToast.getTextOfLatestToast())
        // Comparing with != accepts both GONE and INVISIBLE.
        assertTrue(splash.findViewById<View>(R.id.startButton).visibility != View.VISIBLE)
    }
}
