/*
 * Holds three integer constants and one mutable app-wide counter.
 */
package wa.lovestickers.Models

object Utils {
    const val OWN_NATIVE_BANNER = 1
    const val GRID_NATIVE = 2
    const val BOTTOM_BANNER = 3
    var INTERSTITIAL_COUNTER = 0
}
