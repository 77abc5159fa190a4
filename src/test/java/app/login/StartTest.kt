/*
 * Tests where the splash start ends: the main screen without accounts, the dashboard with one
 * stored account, and the main screen after the user declines the notification question. setUp
 * clears the cached database and grants the notification permission, so by default no question is
 * asked. startAndFollow runs the main looper and polls Robolectric's record of started activities,
 * returning the class name of the first one.
 */
package app.login

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import com.lanvirio.android.authenticator.AuthenticatorApp
import com.lanvirio.android.authenticator.data.database.AppDatabase
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity
import com.lanvirio.android.authenticator.ui.screens.mainScreen.MainScreenActivity
import com.lanvirio.android.authenticator.ui.screens.splashScreen.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        AppDatabase.setCachedInstance(null)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** Starts the launcher activity and waits for the next activity it opens. */
    private fun startAndFollow(build: Boolean = true): String? {
        // With build = false the splash is not built again, which lets a test that already started
        // it reuse the polling.
        if (build) Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Up to 100 rounds, 50 ms apart (about 5 s); returns null if nothing starts.
        repeat(100) {
            // Idling the main looper runs the work Robolectric has queued there, which the start
            // needs to reach its next activity.
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun withoutAccountsTheStartEndsOnTheMainScreen() {
        assertEquals(MainScreenActivity::class.java.name, startAndFollow())
    }

    @Test
    fun notNowOnTheNotificationQuestionLetsTheStartGoOn() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Denied, with a rationale due, which leads the start to show an AlertDialog.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var dialog: AlertDialog? = null
        // Runs the looper for about 2 s (100 rounds of 20 ms) and keeps the first dialog seen, so
        // a later one cannot replace it.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            dialog = dialog ?: ShadowAlertDialog.getLatestAlertDialog()
            Thread.sleep(20)
        }
        // The start waits on the question.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // The negative button is the not-now answer; the !! fails the test if no dialog appeared.
        dialog!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(MainScreenActivity::class.java.name, startAndFollow(build = false))
    }

    @Test
    fun withAnAccountAndNoBiometricLockTheStartEndsOnTheDashboard() {
        val component = (app as AuthenticatorApp).generatedComponent() as SingletonComponentImpl
        runBlocking {
            // One stored account is enough to send the start to the dashboard.
            component.userRepositoryProvider.get().addUser(
                RegisteredUser(digits = 6, period = 30, username = "alice", issuer = "ACME", sharedSecret = "JBFHX9CSUMMI2IFV")
            )
        }
        assertEquals(DashboardActivity::class.java.name, startAndFollow())
    }
}
