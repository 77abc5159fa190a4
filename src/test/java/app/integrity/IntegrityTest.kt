/*
 * Tests the start-up check for USB debugging. With ADB enabled, the splash screen opens
 * DeviceIntegrityActivity with type debug. The user ticks the toggle and presses next, and the
 * integrity screen starts the splash again. That second start, with debugging still on, goes on to
 * the main screen. startAndFollow builds the splash from a given intent and returns the first
 * activity it starts.
 */
package app.integrity

import android.Manifest
import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.database.AppDatabase
import com.lanvirio.android.authenticator.ui.screens.detectorScreen.DeviceIntegrityActivity
import com.lanvirio.android.authenticator.ui.screens.mainScreen.MainScreenActivity
import com.lanvirio.android.authenticator.ui.screens.splashScreen.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntegrityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Starts the splash with the given intent and returns the next activity it opens. */
    private fun startAndFollow(intent: Intent): Intent? {
        // Polls Robolectric's record of started activities for up to 5 s; the splash controller is
        // closed when the use block ends.
        var next: Intent? = null
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().use {
            compose.waitUntil(5000) { next = shadowOf(app).nextStartedActivity; next != null }
        }
        compose.waitForIdle()
        return next
    }

    @Test
    fun withUsbDebuggingOnTheUserAcknowledgesAndTheStartGoesOnToTheMainScreen() {
        // A cleared database means no accounts, so the start ends on the main screen rather than
        // the dashboard.
        AppDatabase.setCachedInstance(null)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // ADB_ENABLED set to 1 sends the start down the debugging branch.
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
        val debug = startAndFollow(Intent(app, SplashActivity::class.java))!!
        assertEquals(DeviceIntegrityActivity::class.java.name, debug.component?.className)
        // The check names its finding in the type extra.
        assertEquals("debug", debug.getStringExtra("type"))

        var restart: Intent? = null
        ActivityScenario.launch<DeviceIntegrityActivity>(debug).use {
            compose.onNodeWithText(app.getString(R.string.consent_title)).assertExists()
            // Next stays disabled until the toggle is set.
            compose.onNodeWithText(app.getString(R.string.next)).assertIsNotEnabled()
            compose.onNode(isToggleable()).performClick()
            compose.onNodeWithText(app.getString(R.string.next)).performClick()
            // Read inside use, before the scenario is closed.
            restart = shadowOf(app).nextStartedActivity
        }
        assertEquals(SplashActivity::class.java.name, restart?.component?.className)
        // Debugging is still on: the start now passes the checks instead of returning here.
        assertEquals(MainScreenActivity::class.java.name, startAndFollow(restart!!)?.component?.className)
    }
}
