/*
 * Tests the push login flow end to end against the test server. deliver stores alice without her
 * guid, creates a biometric login request and hands its push data to
 * FirebaseService.onMessageReceived. In the foreground the service starts
 * PushNotificationActivity, which openRequest launches. In the background, forced by reporting the
 * app's process as cached, the service posts a notification instead. answer taps a button, then
 * drives Robolectric's biometric prompt while PushTestSupport runs the main looper. The tests
 * check the request's status on the server, toasts, the guid saved afterwards and the fallback
 * texts.
 */
package app.push

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.KeyguardManager
import android.hardware.biometrics.BiometricPrompt
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.biometric.BiometricPromptActivity
import com.lanvirio.android.authenticator.network.firebase.FirebaseService
import com.lanvirio.android.authenticator.ui.screens.pushNotification.PushNotificationActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast
import stubs.server.AuthServer

/** A login request pushed through the FirebaseService, answered on the request screen it opens. */
@RunWith(RobolectricTestRunner::class)
class PushRequestTest {
    /**
     * The rule launches no activity; each test opens the request screen or the prompt itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val support = PushTestSupport(app)

    @After
    fun tearDown() { scenario?.close(); support.close() }

    private var scenario: ActivityScenario<*>? = null

    /** Hands a biometric login request for a stored account to the FirebaseService as FCM would. */
    private fun deliver(numberMatching: Boolean = false, body: (JSONObject) -> Unit = {}): String {
        // Stored without the guid the server knows it by, as before its first request.
        support.registeredAccount("alice", 42, "guid-alice", storeGuid = false)
        val txId = support.server.addLoginRequest("alice", numberMatching, true)
        // Copied into a mutable map so the body can be changed before delivery.
        val data = support.server.pushData(txId).toMutableMap()
        // The body is JSON text, and the caller's body function may change it, as the fallback
        // test does by removing fields.
        data["body"] = JSONObject(data["body"]!!).also(body).toString()
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build()
        // Called directly on a created service; the checks that follow expect the activity to be
        // started, or the notification posted, by the time this returns.
        Robolectric.buildService(FirebaseService::class.java).create().get().onMessageReceived(message)
        return txId
    }

    /** In the foreground the message opens the request screen with its details. */
    private fun openRequest(numberMatching: Boolean = false, body: (JSONObject) -> Unit = {}): String {
        val txId = deliver(numberMatching, body)
        // The started intent carries the request's details, and launching it gives the screen
        // those extras.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PushNotificationActivity::class.java.name, next.component?.className)
        // Set before the screen launches so it sees a secure device.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        scenario = ActivityScenario.launch<PushNotificationActivity>(next)
        compose.onNodeWithText("alice").assertExists()
        return txId
    }

    /** In the background the message is posted as a notification instead; returns it and the request's id. */
    private fun deliverInTheBackground(): Pair<String, Notification> {
        // Only the app's own process is reported, with cached importance, so the service treats
        // the app as not in the foreground.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo().apply { processName = app.packageName; importance = IMPORTANCE_CACHED }))
        val txId = deliver()
        // No activity is started in the background.
        assertNull(shadowOf(app).nextStartedActivity)
        // single() also checks that exactly one notification was posted.
        return txId to shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    /** Taps the button (if any), lets the biometric stand-in answer, and waits until the server's answer is handled. */
    private fun answer(button: String?, biometric: () -> Unit) {
        // A null button means nothing is tapped, for screens that open the prompt on their own.
        button?.let { compose.onNodeWithText(it).performClick() }
        // Waits, with the main looper running, until a biometric prompt exists, so the answer
        // below has a session to act on.
        support.runWithMainLooper { while (ShadowBiometricPrompt.getCurrentPrompt() == null) { kotlinx.coroutines.delay(10) } }
        biometric()
        // 1.5 s with the looper running gives the answer time to reach the server and the reply
        // time to be handled.
        support.runWithMainLooper { kotlinx.coroutines.delay(1500) }
    }

    @Test
    fun approvingWithBiometricsIsRecordedByTheServer() {
        val txId = openRequest()
        // The location and IP come from the request data the server pushed.
        compose.onNodeWithText("Springfield, IL, US").assertExists()
        compose.onNodeWithText("203.0.113.7").assertExists()
        // Still pending before any answer.
        assertEquals(AuthServer.PENDING, support.server.requestStatus(txId))
        answer(app.getString(R.string.accept)) {
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        }
        assertEquals(AuthServer.APPROVED, support.server.requestStatus(txId))
        assertEquals(app.getString(R.string.authentication_successful), ShadowToast.getTextOfLatestToast())
        // The account now holds the guid the server knows it by, which deliver did not store.
        assertEquals("guid-alice", runBlocking { support.repository.getAllUsersDecrypted() }.single().guid)
    }

    @Test
    fun aNumberMatchingRequestIsApprovedWithTheNumberTapped() {
        val txId = openRequest(numberMatching = true)
        val request = support.server.loginRequest(txId)
        // Every shuffled number is shown, and tapping the correct one is the accept action.
        request.shuffledNumbers.forEach { compose.onNodeWithText(it.toString()).assertExists() }
        answer(request.correctNumber.toString()) { ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully() }
        assertEquals(AuthServer.APPROVED, support.server.requestStatus(txId))
    }

    @Test
    fun denyingWithBiometricsIsRecordedByTheServer() {
        val txId = openRequest()
        answer(app.getString(R.string.deny)) {
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        }
        assertEquals(AuthServer.DENIED, support.server.requestStatus(txId))
    }

    @Test
    fun aFailedBiometricSendsNothing() {
        val txId = openRequest()
        answer(app.getString(R.string.accept)) {
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts")
        }
        // The expected toast is the prompt's error text with the app's own advice appended.
        assertEquals("Too many attempts. Try again later.", ShadowToast.getTextOfLatestToast())
        // Nothing was sent, so the request is still pending.
        assertEquals(AuthServer.PENDING, support.server.requestStatus(txId))
    }

    @Test
    fun aRequestWithoutLocationOrTransactionNameShowsTheFallbacks() {
        // Both fields are removed from the pushed body, so the screen has no values for them.
        openRequest(body = { it.remove("location"); it.remove("transactionName") })
        // Each count is two: the missing values are replaced by these texts.
        assertEquals(2, compose.onAllNodesWithText("NA").fetchSemanticsNodes().size)
        assertEquals(2, compose.onAllNodesWithText(app.getString(R.string.login_request)).fetchSemanticsNodes().size)
    }

    @Test
    fun inTheBackgroundTheRequestIsPostedAsANotification() {
        val (_, posted) = deliverInTheBackground()
        // The posted notification's title is the new-login-request text.
        assertEquals(app.getString(R.string.new_login_request), shadowOf(posted).contentTitle)
    }

    @Test
    fun acceptingFromTheNotificationForAnAccountNoLongerStoredFailsAndCloses() {
        val (txId, posted) = deliverInTheBackground()
        // The only account is removed after the notification is posted and before it is acted on.
        runBlocking { support.repository.removeUser(support.repository.getAllUsersDecrypted().single()) }
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        // The test uses actions[1] as the accept action; its PendingIntent's saved intent starts
        // the biometric prompt activity directly.
        val prompt = ActivityScenario.launch<BiometricPromptActivity>(shadowOf(posted.actions[1].actionIntent).savedIntent)
        scenario = prompt
        lateinit var activity: BiometricPromptActivity
        // Captured so isFinishing can be checked after the answer.
        prompt.onActivity { activity = it }
        // There is no button to tap; the prompt activity opens the biometric prompt itself.
        answer(null) { ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully() }
        assertEquals(app.getString(R.string.toast_failed_to_process_authentication), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        // Nothing reached the server, so the request is still pending.
        assertEquals(AuthServer.PENDING, support.server.requestStatus(txId))
    }
}
