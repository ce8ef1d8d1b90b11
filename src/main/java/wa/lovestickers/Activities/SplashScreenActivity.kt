/*
 * Splash screen that loads the sticker packs in the background and then unlocks a start button
 * that leads to the home screen. LoadStickersAsyncTask fetches and validates the packs off the
 * main thread. Its onPostExecute then calls either showErrorMessage or checkWhiteListing.
 * checkWhiteListing marks each pack on the single-thread executor and posts back through the
 * main-looper handler to hide the spinner and show the button. Tapping the button with a non-empty
 * stickerList shows an interstitial, and only its callback starts HomeScreenActivity with the list
 * and finishes this screen. The MREC banner is reloaded in every onResume and destroyed in
 * onDestroy.
 */
package wa.lovestickers.Activities

import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.github.ybq.android.spinkit.SpinKitView

import java.lang.ref.WeakReference
import java.util.concurrent.Executors

import wa.lovestickers.Models.StickerPackModel
import wa.lovestickers.R
import wa.lovestickers.WhatsappStickerHelper.StickerPackLoader
import wa.lovestickers.WhatsappStickerHelper.StickerPackValidator
import wa.lovestickers.WhatsappStickerHelper.UI
import wa.lovestickers.WhatsappStickerHelper.WhitelistCheck
import wa.lovestickers.ads.Applovin_Interstitial

/**
 * Registers itself as the MREC's MaxAdViewAdListener in onResume; every callback only logs under
 * TAG.
 */
class SplashScreenActivity : AppCompatActivity(),MaxAdViewAdListener {
    private var loadStickersListAsyncTask: LoadStickersAsyncTask? = null
    /**
     * Replaced whole once a non-empty pack list arrives; the start button checks its size to tell
     * whether packs are ready.
     */
    var stickerList = ArrayList<StickerPackModel?>()
    /**
     * Runs the whitelist checks away from the main thread; handler carries their view updates back
     * to it.
     */
    private val executor = Executors.newSingleThreadExecutor() // change according to your requirements
    private val handler = Handler(Looper.getMainLooper())
    val TAG = "implemented"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Display cutout modes exist only from API 28 (P), so older devices skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window
                .attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        this.stickerList = java.util.ArrayList<StickerPackModel?>()
        loadStickersListAsyncTask = LoadStickersAsyncTask(this)
        // The result comes back in onPostExecute on the main thread, which routes it to
        // showErrorMessage or checkWhiteListing.
        loadStickersListAsyncTask!!.execute()

        findViewById<RelativeLayout>(R.id.startButton).setOnClickListener {
            // Before loading finishes stickerList is still the empty list created above, so a tap
            // only shows the toast.
            if (stickerList.size>0){
                // Navigation waits for the interstitial's callback rather than happening right
                // after the tap.
                Applovin_Interstitial.getInstance().loadintertialads(
                    this@SplashScreenActivity,
                    object : Applovin_Interstitial.MyCallback {
                        override fun callbackCall() {
                            //StartActivity
                            val intent = Intent(this@SplashScreenActivity, HomeScreenActivity::class.java)
                            // The whole pack list travels as a parcelable extra, so
                            // StickerPackModel must be Parcelable for this call to compile.
                            intent.putParcelableArrayListExtra(HomeScreenActivity.EXTRA_STICKER_PACK_LIST_DATA, stickerList)
                            startActivity(intent)
                            // Zero for both animations makes the switch instant; finish removes
                            // the splash from the back stack.
                            overridePendingTransition(0, 0)
                            finish()

                        }
                    }
                )
            }else{
                Toast.makeText(applicationContext,"Stickers are not ready",Toast.LENGTH_SHORT).show()
            }

        }

    }

    /**
     * An empty list is ignored, so the spinner stays and the start button stays hidden.
     */
    fun showStickerPack(arrayList: ArrayList<StickerPackModel?>){
        if(arrayList.size>0){
            this.stickerList = arrayList
            findViewById<SpinKitView>(R.id.progress).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.startButton).visibility = View.VISIBLE
        }
    }
    fun showErrorMessage(error: String) {
        Log.e("Main activity", "error fetching sticker packs, $error")
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }

    private fun updateSystemUI() {
        UI.hideSystemUI(this@SplashScreenActivity)
    }

    override fun onResume() {
        updateSystemUI()
        //Applovin Mrec
       findViewById<MaxAdView>(R.id.splash_mrec_adView).removeAllViews()
        findViewById<MaxAdView>(R.id.splash_mrec_adView).loadAd()
        findViewById<MaxAdView>(R.id.splash_mrec_adView).startAutoRefresh()
        findViewById<MaxAdView>(R.id.splash_mrec_adView).setListener(this@SplashScreenActivity)
        super.onResume()
    }

    override fun onDestroy() {
        //Applovin mrec
       if (findViewById<MaxAdView>(R.id.splash_mrec_adView) != null) {
            findViewById<MaxAdView>(R.id.splash_mrec_adView)
                ?.destroy() //Destroy ad if available
        }
        super.onDestroy()
    }



    /**
     * With an empty argument the previous stickerList is kept and still checked, but the button is
     * not revealed; with three packs, all three get a flag and the button appears.
     */
    fun checkWhiteListing(stickersList: ArrayList<StickerPackModel?>) {
        executor.execute {
            try {
                if (stickersList.size>0){
                    stickerList = stickersList
                }
                for (stickerPack in stickerList) {
                    // The flag stored here is what BottomRecyclerAdapter reads to label a pack
                    // "Added" instead of "Get".
                    stickerPack!!.isWhitelisted = WhitelistCheck.isWhitelisted(this, stickerPack.identifier)
                }
                // View changes must happen on the main thread, so they are posted instead of done
                // on the executor thread.
                handler.post {
                    if (stickersList.size>0) {
                        findViewById<SpinKitView>(R.id.progress).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.startButton).visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                handler.post {
                }
            }
        }
    }


    override fun onAdLoaded(ad: MaxAd?) {
        Log.d(TAG, "onAdLoaded: $ad")
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        Log.d(TAG, "onAdDisplayed: ")
    }

    override fun onAdHidden(ad: MaxAd?) {
        Log.d(TAG, "onAdHidden: ")
    }

    override fun onAdClicked(ad: MaxAd?) {
        Log.d(TAG, "onAdClicked: ")
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        Log.d(TAG, "onAdLoadFailed: $error")
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        Log.d(TAG, "onAdDisplayFailed: $error")
    }

    override fun onAdExpanded(ad: MaxAd?) {
        Log.d(TAG, "onAdExpanded: ")
    }

    override fun onAdCollapsed(ad: MaxAd?) {
        Log.d(TAG, "onAdCollapsed: ")
    }

    /**
     * Holds the activity only weakly so the background load doesn't keep a closed screen alive.
     * The result Pair carries an error message in first or the pack list in second.
     */
    class LoadStickersAsyncTask(context: SplashScreenActivity) : AsyncTask<Void?, Void?, Pair<String?, ArrayList<StickerPackModel?>?>>(){
        private val contextWeakReference = WeakReference(context)

        public override fun onPostExecute(stickerPackListResult: Pair<String?, ArrayList<StickerPackModel?>?>){
            // If the activity has already been collected, the result is dropped.
            val mainActivity = contextWeakReference.get() ?: return
            // A non-null first marks failure; success pairs always have null there.
            if (stickerPackListResult.first != null) {
                mainActivity.showErrorMessage(stickerPackListResult.first!!)
            } else {
                mainActivity.checkWhiteListing(stickerPackListResult.second!!)
            }
        }

        override fun doInBackground(vararg p0: Void?): Pair<String?, ArrayList<StickerPackModel?>?> {
            try {
                val activity = contextWeakReference.get()
                    ?: return Pair<String?, ArrayList<StickerPackModel?>?>("could not fetch sticker packs", null)
                val stickerPackList: ArrayList<StickerPackModel?> = StickerPackLoader.fetchStickerPacks(activity)
                // An empty result becomes an error, so this path never hands an empty list to
                // checkWhiteListing.
                if (stickerPackList.size == 0) {
                    return Pair<String?, ArrayList<StickerPackModel?>?>("could not find any packs", null)
                }
                for (stickerPack in stickerPackList) {
                    // Any exception from fetching or validating a pack ends the whole load in the
                    // catch below, where its message becomes the error.
                    StickerPackValidator.verifyStickerPackValidity(activity, stickerPack)
                }
                return Pair<String?, ArrayList<StickerPackModel?>?>(null, stickerPackList)
            } catch (e: Exception) {
                Log.e("EntryActivity", "error fetching sticker packs", e)
                return Pair<String?, ArrayList<StickerPackModel?>?>(e.message, null)
            }

        }
    }
}
