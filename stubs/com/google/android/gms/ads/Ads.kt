// Stand-in for the Google Mobile Ads SDK's request, error and full-screen callback types (its public API,
// play-services-ads-api, is not served here): only what the app names.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError

class LoadAdError : AdError()

abstract class FullScreenContentCallback {
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
}
