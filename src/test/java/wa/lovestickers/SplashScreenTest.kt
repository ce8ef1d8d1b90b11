package wa.lovestickers

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wa.lovestickers.Activities.SplashScreenActivity

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    @Test
    fun launcherLoadsThePacksAndShowsStart() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10000
        while (splash.findViewById<View>(R.id.startButton).visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.startButton).visibility)
        assertEquals(9, splash.stickerList.size)
    }
}
