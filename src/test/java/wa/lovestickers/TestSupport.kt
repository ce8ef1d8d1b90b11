package wa.lovestickers

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import java.time.Duration
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import wa.lovestickers.Activities.HomeScreenActivity
import wa.lovestickers.Activities.SplashScreenActivity
import wa.lovestickers.WhatsappStickerHelper.StickerContentProvider

/** Runs the main looper, its clock and background threads until the condition holds, or fails after 10 s. */
fun idleUntil(condition: () -> Boolean) {
    // The sandbox's clock is the looper's, so the wait is counted in real sleeps.
    repeat(2000) {
        if (condition()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
    assertTrue("timed out", condition())
}

/** The launcher activity, run until its packs are loaded, on a device with no network. */
fun loadedSplash(): SplashScreenActivity {
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
    idleUntil { splash.findViewById<View>(R.id.startButton).visibility == View.VISIBLE }
    return splash
}

/** Taps a view and returns the activity intent the app then starts, through the interstitial step. */
fun startedBy(view: View): Intent {
    view.performClick()
    var started: Intent? = null
    idleUntil { started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null }
    return started!!
}

/** The home screen as Start on the loaded splash opens it. */
fun homeScreen(): ActivityController<HomeScreenActivity> {
    val intent = startedBy(loadedSplash().findViewById(R.id.startButton))
    return Robolectric.buildActivity(HomeScreenActivity::class.java, intent).setup()
}

fun installPackage(name: String) {
    val info = PackageInfo().apply {
        packageName = name
        applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
    }
    shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
}

/** A provider that only answers queries, as the tests' providers do. */
abstract class QueryOnlyProvider : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}

/** Plays WhatsApp: installs com.whatsapp, whose whitelist provider answers 1 for the packs in [added]. */
class FakeWhatsApp : QueryOnlyProvider() {
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
        MatrixCursor(arrayOf("result")).apply {
            val known = uri.getQueryParameter("authority") == StickerContentProvider.AUTHORITY
            addRow(arrayOf(if (known && uri.getQueryParameter("identifier") in added) 1 else 0))
        }

    companion object {
        val added = HashSet<String>()

        fun install(vararg addedPacks: String) {
            added.clear()
            added.addAll(addedPacks)
            installPackage("com.whatsapp")
            Robolectric.setupContentProvider(FakeWhatsApp::class.java, "com.whatsapp.provider.sticker_whitelist_check")
        }
    }
}
