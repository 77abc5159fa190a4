package app.totp

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.network.TimeServer
import app.push.PushTestSupport
import com.lanvirio.android.authenticator.data.model.PreferenceKeys
import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity
import com.lanvirio.android.authenticator.ui.screens.splashScreen.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServerTimeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val support = PushTestSupport(app)
    /**
     * Read as the test instance is built, before the test sets its own value.
     */
    private val previousTimeServer = System.getProperty(TimeServer.PROPERTY)

    @After
    fun tearDown() {
        if (previousTimeServer == null) System.clearProperty(TimeServer.PROPERTY) else System.setProperty(TimeServer.PROPERTY, previousTimeServer)
        support.close()
    }

    @Test
    fun withTheServersClockAheadTheDashboardShowsTheServersCode() {
        System.setProperty(TimeServer.PROPERTY, support.server.baseUrl())
        // 10 * 60_000 ms is ten minutes ahead of the device clock.
        support.server.setClockOffsetMillis(10 * 60_000L)
        support.registeredAccount("alice", 42, "guid-alice")

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Polls every 20 ms on the IO dispatcher while the main looper runs the start's work; past
        // the 20 s deadline, the job is cancelled and await fails the test.
        val offset = support.runWithMainLooper {
            var stored = ""
            while (stored.isEmpty()) {
                stored = support.dataCache.getValue(PreferenceKeys.ServerTimeDiff.key, "")
                if (stored.isEmpty()) kotlinx.coroutines.delay(20)
            }
            stored
        }
        // Allowed 5 s either way around 600000 ms.
        assertEquals(10 * 60_000.0, offset.toDouble(), 5_000.0)
        ActivityScenario.launch(DashboardActivity::class.java).use {
            compose.waitUntil(5000) {
                // Re-read on each poll, so a period rolling over during the wait does not fail the
                // test.
                val code = support.server.currentOtp("alice")
                compose.onAllNodesWithText("${code.take(3)} ${code.drop(3)}", substring = true).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
