/*
 * Each loop step resolves an activity class from the current intent, then builds and sets it up.
 * It idles the main looper, draws the window to a PNG, and takes the next intent the app started.
 * The step counter both caps the chain and numbers the file names, so the images sort in visiting
 * order.
 */
package program

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import com.lanvirio.android.authenticator.ui.screens.splashScreen.SplashActivity

/**
 * Starts the app under Robolectric, its host here, at its launcher activity and follows it from
 * screen to screen, writing a PNG of each screen it reaches under target/screens/.
 * Run: mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun run() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The permission is granted before any activity starts, so the app already sees
        // POST_NOTIFICATIONS as held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val out = File("target/screens").apply { mkdirs() }
        var intent: Intent? = Intent(app, SplashActivity::class.java)
        var step = 0
        // The cap of six screens (steps 0 to 5) ends a chain that keeps starting activities, even
        // one that loops back.
        while (intent != null && step < 6) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            // Twenty rounds of idling with 100 ms sleeps, about two seconds in all, give work
            // posted from other threads time to arrive and run before the capture.
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
            capture(activity, File(out, "%02d-%s.png".format(step++, activity.javaClass.simpleName)))
            // nextStartedActivity removes and returns the oldest recorded intent, or null when
            // there is none, which ends the loop.
            intent = shadowOf(app).nextStartedActivity
        }
    }

    private fun capture(activity: Activity, file: File) {
        val view = activity.window.decorView
        // A view that has not been laid out has width or height 0, which createBitmap rejects, so
        // both are kept at 1 or more.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }
}
