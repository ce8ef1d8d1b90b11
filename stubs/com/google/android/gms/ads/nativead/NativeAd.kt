// Stand-in for the Google Mobile Ads SDK's native ad (not served here): the type an ad row holds.
package com.google.android.gms.ads.nativead

abstract class NativeAd
