package wa.lovestickers.Models

import com.google.android.gms.ads.nativead.NativeAd

/**
 * An ad row of the home screen's bottom list; nativeAd stays null until an ad is put on the row.
 */
class AddModel {
    var nativeAd: NativeAd? = null
}
