/*
 * Robolectric tests of the push service's logging, the interstitial wrapper's show cycle and the
 * bottom list adapter's ad rows. Each test drives the real class and checks only what it records:
 * log lines under one tag, the callbacks fired, and the field on the ad row.
 */
package wa.lovestickers

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import wa.lovestickers.Activities.SplashScreenActivity
import wa.lovestickers.Adapters.BottomRecyclerAdapter
import wa.lovestickers.Models.AddModel
import wa.lovestickers.Services.MyFirebaseMessagingService
import wa.lovestickers.ads.InterstitialAdClass

@RunWith(RobolectricTestRunner::class)
class AdsAndMessagingTest {
    /**
     * Messages logged under the push service's tag, in order.
     */
    private fun logged() = ShadowLog.getLogsForTag("MyFirebaseMsgService").map { it.msg }

    @Test
    fun pushServiceLogsANewTokenAndAMessagesNotificationBody() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "secret-token"))
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(Bundle().apply {
            // These extras form a notification message with this body; the next message carries
            // only data.
            putString("gcm.n.e", "1")
            putString("gcm.n.body", "New stickers are here")
        }))
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("pack", "3"))
        // Expected: one creation line, one line for the token, the notification body twice, then
        // null for the data-only message.
        assertEquals(
            listOf("oncreate called}", "sendRegistrationTokenToServer()", "Message Notification Body: New stickers are here",
                "Message Notification Body: New stickers are here", "Message Notification Body: null"),
            logged()
        )
    }

    @Test
    fun interstitialLoadsThenShowsWithItsListenersAndFailsWhenNoAdIsLoaded() {
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val ads = InterstitialAdClass.getInstance()
        ads.loadInterstitialAd(activity)
        // Running queued main-thread work lets the load finish before the show.
        shadowOf(Looper.getMainLooper()).idle()
        val calls = ArrayList<String>()
        // The three callbacks record close, fail and show in argument order; a loaded ad gives
        // show, then close.
        ads.showInterstitialAdNew(activity, { calls.add("close") }, { calls.add("fail") }, { calls.add("show") })
        assertEquals(listOf("show", "close"), calls)
        assertFalse(ads.adOnScreen)
        // Closing loads the next ad; until it arrives a show fails at once.
        ads.showInterstitialAdNew(activity, { calls.add("close") }, { calls.add("fail") }, { calls.add("show") })
        assertEquals(listOf("show", "close", "fail"), calls)
        // Two seconds of main-thread time pass with no further callback from the failed show.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(listOf("show", "close", "fail"), calls)
        // By then the next ad has loaded.
        assertTrue(ads.mInterstitialAd != null)
    }

    @Test
    fun updateItemPutsANativeAdOnAnAdRow() {
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val adRow = AddModel()
        // Position 1 is the AddModel, so updateItem there stores the ad on that row object.
        val adapter = BottomRecyclerAdapter(arrayListOf("pack", adRow), activity)
        val nativeAd = object : NativeAd() {}
        adapter.updateItem(nativeAd, 1)
        assertSame(nativeAd, adRow.nativeAd)
    }
}
