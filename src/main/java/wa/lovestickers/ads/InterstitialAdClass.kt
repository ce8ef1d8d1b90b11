/*
 * Keeps one process-wide interstitial ad: loadInterstitialAd fetches it with automatic retries,
 * and showInterstitialAdNew displays it through callbacks that clear it, track whether it covers
 * the screen and reload it after dismissal. A show needs a prior successful load, or the fail
 * listener runs at once. When a fail listener is given, a one-second delayed check calls it if the
 * ad reported neither showing nor failing.
 */
package wa.lovestickers.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import wa.lovestickers.R

open class InterstitialAdClass {

    companion object {

        @Volatile
        private var instance: InterstitialAdClass? = null
        /**
         * Shared by every load: up to two retries after a failure (three attempts in total); resets
         * to zero once a load succeeds or the retries run out.
         */
        var failCounter = 0

        /**
         * The outer check skips the lock once the instance exists; the inner check stops two
         * threads that both passed the outer one from creating two instances.
         */
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: InterstitialAdClass().also { instance = it }
            }
    }

    /**
     * Volatile so a thread reading the ad sees a value set in a load or show callback; only this
     * class's own paths change it.
     */
    @Volatile
    var mInterstitialAd: InterstitialAd? = null
        private set

    private val logTag = "interstitialAdFlow"
    /**
     * Used only when mInterstitialAd is non-null, which only a completed load sets, so the handler
     * is assigned by then.
     */
    private lateinit var handler: Handler

    /** Whether an interstitial covers the screen now. */
    var adOnScreen = false
        private set

    private var failListener: (() -> Unit)? = null
    /**
     * Reset to false just before each show; the showed or failed-to-show callback sets it true,
     * and the delayed runnable reads it.
     */
    private var someOpPerformed = false

    // Fallback: reports failure if the ad neither showed nor failed within the delay
    private val runnable = Runnable {
        showInterstitialAdLog("checking safe operation ... ")
        if (!someOpPerformed) {
            showInterstitialAdLog("safe operation needed , performing")
            mInterstitialAd = null
            failListener?.invoke()
        } else showInterstitialAdLog("safe operation not needed")
    }

    fun loadInterstitialAd(context: Context) {

        // Needs a thread with a Looper or the !! throws; each load replaces the handler, so the
        // delayed check posts to the looper of the latest load's caller.
        handler = Handler(Looper.myLooper()!!)
        showInterstitialAdLog("Loading Ad ...")
        InterstitialAd.load(
            context,
            context.getString(R.string.interstitial_ad_unit_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    mInterstitialAd = ad
                    failCounter = 0
                    showInterstitialAdLog("Ad successfully loaded")
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    mInterstitialAd = null


                    // Trace: failures with the counter at 0 and 1 raise it to 1 and 2 and reload;
                    // a failure at 2 resets it to 0 and stops.
                    if (failCounter < 2) {
                        failCounter++
                        loadInterstitialAd(context)
                    } else {
                        failCounter = 0
                    }
                    showInterstitialAdLog("Ad failed to load because $error")
                }
            })
    }

    private fun setInterstitialAdOnScreen(onScreen: Boolean) {
        adOnScreen = onScreen
    }

    private fun showInterstitialAdLog(message: String) {
        Log.d(logTag, "showInterstitialAdLog: $message")
    }

    fun showInterstitialAdNew(
        activity: Activity,
        closeListener: (() -> Unit)? = null,
        failListener: (() -> Unit)? = null,
        showListener: (() -> Unit)? = null,

        ) {

        showInterstitialAdLog("Showing Ad ...")
        // A local copy keeps the null check and show on one reference even if another thread
        // clears the field meanwhile.
        val interstitialAd = mInterstitialAd
        if (interstitialAd != null) {
            showInterstitialAdLog("Ad is not null , Calling show and setting listener ...")
            // Set before show so no callback fires before it is in place.
            interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    someOpPerformed = true
                    showInterstitialAdLog("Ad failed to show")
                    mInterstitialAd = null
                    failListener?.invoke()
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    showInterstitialAdLog("Ad closed by user")
                    mInterstitialAd = null
                    // Dismissal starts the next load at once, using the activity as context.
                    loadInterstitialAd(activity)
                    setInterstitialAdOnScreen(false)
                    closeListener?.invoke()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    showInterstitialAdLog("Ad successfully showed")
                    setInterstitialAdOnScreen(true)
                    someOpPerformed = true
                    showListener?.invoke()
                }
            }
            // Cleared here so a true left by an earlier show cannot suppress this show's fallback
            // check.
            someOpPerformed = false
            interstitialAd.show(activity)
            if (failListener != null) {
                showInterstitialAdLog("applying safe listener ... ")
                this.failListener = failListener
                // Cancelling any pending check from an earlier show keeps only one fallback
                // queued, which reads the listener stored just above.
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 1000)
            } else {
                showInterstitialAdLog("safe listener not required ... ")

            }
        } else {
            showInterstitialAdLog("Ad is null , not showing ...")
            // Without a loaded ad the fail listener runs synchronously, and no new load starts
            // here.
            failListener?.invoke()
        }
    }
}
