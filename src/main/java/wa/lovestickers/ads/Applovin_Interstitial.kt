package wa.lovestickers.ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import wa.lovestickers.R

/**
 * The interstitial step before a screen opens: loads an AppLovin interstitial, shows it once loaded,
 * and calls back exactly once, when the ad is closed or fails to load or to show.
 */
class Applovin_Interstitial private constructor() {

    interface MyCallback {
        fun callbackCall()
    }

    fun loadintertialads(activity: Activity, callback: MyCallback) {
        val interstitialAd = MaxInterstitialAd(activity.getString(R.string.app_lovin_interstitial), activity)
        interstitialAd.setListener(object : MaxAdListener {
            private var done = false

            private fun finish() {
                if (!done) {
                    done = true
                    callback.callbackCall()
                }
            }

            override fun onAdLoaded(ad: MaxAd?) = interstitialAd.showAd()
            override fun onAdDisplayed(ad: MaxAd?) {}
            override fun onAdHidden(ad: MaxAd?) = finish()
            override fun onAdClicked(ad: MaxAd?) {}
            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) = finish()
            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) = finish()
        })
        interstitialAd.loadAd()
    }

    companion object {
        private val instance = Applovin_Interstitial()

        fun getInstance() = instance
    }
}
