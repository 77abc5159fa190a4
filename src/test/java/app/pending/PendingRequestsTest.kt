/*
 * Tests the dashboard's pending-requests page against the test server. Requests are fetched with
 * the device token FCM supplied, a pull-down reloads them, and a tap answers the oldest one.
 * PushTestSupport sets up the server and the registered account. The dashboard is launched through
 * ActivityScenario, and tearDown closes it together with the support.
 */
package app.pending

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.push.PushTestSupport
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.network.firebase.FirebaseService
import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AuthServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PendingRequestsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val support = PushTestSupport(app)

    @After
    fun tearDown() { scenario?.close(); support.close() }

    private var scenario: ActivityScenario<*>? = null

    /**
     * Counts the nodes showing the login request label, which the test treats as one per listed
     * request.
     */
    private fun listed() = compose.onAllNodesWithText(app.getString(R.string.login_request)).fetchSemanticsNodes().size

    @Test
    fun theServersRequestsAreListedReloadedByAPullAndAnsweredByATap() {
        support.registeredAccount("alice", 42, "guid-alice")
        // FCM's first token is the device id the requests are fetched with.
        Robolectric.buildService(FirebaseService::class.java).create().get().onNewToken("device-token")
        // Kept to check later that the tap answered this first request.
        val first = support.server.addLoginRequest("alice")
        support.server.addLoginRequest("alice")
        scenario = ActivityScenario.launch(DashboardActivity::class.java)
        compose.onAllNodesWithText(app.getString(R.string.pending_requests_title))[0].performClick()
        // A swipe down on the root is the pull that starts a fetch.
        compose.onRoot().performTouchInput { swipeDown() }
        compose.waitUntil(5000) { listed() == 2 }
        // The refresh indicator stays 800 ms after the fetch; a pull while it shows is ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The server now has a third request, which only appears after the next pull.
        support.server.addLoginRequest("alice")
        compose.onRoot().performTouchInput { swipeDown() }
        compose.waitUntil(5000) { listed() == 3 }

        // A tap answers the oldest request with the account's current code.
        compose.onAllNodesWithText("alice")[0].performClick()
        compose.waitUntil(5000) { listed() == 2 }
        // APPROVED on the first request shows the tap answered the oldest request, and answered it
        // with approval.
        assertEquals(AuthServer.APPROVED, support.server.requestStatus(first))
    }
}
