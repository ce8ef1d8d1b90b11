package wa.lovestickers

import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wa.lovestickers.Activities.SplashScreenActivity

/**
 * The app's start, not a test (its name keeps it out of `mvn test`): Robolectric plays the phone,
 * launches the manifest's launcher activity with the app's own Application, runs the main looper until
 * the packs have loaded and prints what the screen shows. Run it with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("Application ${app.javaClass.name} launches ${launch.component!!.className}")
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        idleUntil { splash.findViewById<View>(R.id.startButton).visibility == View.VISIBLE }
        println("Packs loaded: ${splash.stickerList.size} (${splash.stickerList.joinToString { it!!.name }})")
        println("Added to WhatsApp: ${splash.stickerList.count { it!!.isWhitelisted }}")
        println("Spinner shown: ${splash.findViewById<View>(R.id.progress).visibility == View.VISIBLE}")
        println("Start shown: ${splash.findViewById<View>(R.id.startButton).visibility == View.VISIBLE}")
    }
}
