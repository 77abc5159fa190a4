/*
 * Exercises the settings tab of DashboardActivity, which the compose rule launches with one
 * account, alice, already stored. The lock tests flip the single toggleable node and answer
 * Robolectric's biometric prompt with success or an error. They then check the stored Biometrics
 * preference, the switch, and any toast or dialog shown. After success, a fresh SplashActivity
 * must wait on a prompt before it moves on. Other tests check the licence row, and that choosing
 * the dark theme is stored and draws a mostly dark dashboard. waitFor drives the main looper,
 * because preference writes and prompts are posted rather than done at once.
 */
package app.settings

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import com.lanvirio.android.authenticator.AuthenticatorApp
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.database.AppDatabase
import com.lanvirio.android.authenticator.data.model.PreferenceKeys
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity
import com.lanvirio.android.authenticator.ui.screens.splashScreen.SplashActivity
import com.lanvirio.android.authenticator.ui.screens.licenseScreen.LicenseActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowAlertDialog
import android.content.DialogInterface
import android.provider.Settings
import java.time.Duration

/** The dashboard's settings tab: the biometric lock (on the Robolectric biometric prompt) and the theme, each honoured by the next start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The app's own singleton component, so the repository and data cache here are the ones its
     * screens use.
     */
    private val component = (app as AuthenticatorApp).generatedComponent() as SingletonComponentImpl

    init {
        // Cleared before the account is added, so the account goes into the database the dashboard
        // will open.
        AppDatabase.setCachedInstance(null)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking {
            // Added in the constructor, which runs before the rule launches the dashboard, so the
            // dashboard starts with one account.
            component.userRepositoryProvider.get().addUser(RegisteredUser(digits = 6, period = 30, username = "alice",
                issuer = "ACME", sharedSecret = "JBFHX9CSUMMI2IFV"))
        }
    }

    @get:Rule
    val compose = createAndroidComposeRule<DashboardActivity>()

    /**
     * Reads the preference as a string through the app's data cache, so values compare as text
     * such as true or DARK.
     */
    private fun stored(key: PreferenceKeys) = runBlocking { component.dataCacheProvider.get().getValue(key.key, "") }

    /** Runs the main looper (the app's posts and coroutines) until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        // Up to 100 rounds of 50 ms looper time plus a 20 ms sleep; once the condition holds,
        // later rounds do nothing, and the assert fails if it never held.
        repeat(100) { if (!condition()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }
        assertTrue(condition())
    }

    private fun openSettings() {
        // Takes the first node with the settings text, so a second match does not make the lookup
        // fail.
        compose.onAllNodesWithText(app.getString(R.string.settings))[0].performClick()
        // The biometric row's label shows that the settings content has been composed.
        compose.waitUntil(5000) { compose.onAllNodesWithText(app.getString(R.string.biometric_unlock)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Flips the lock switch and answers the biometric prompt it opens. */
    private fun turnLockOn(answer: () -> Unit) {
        openSettings()
        // Must be off before the click, which then opens the prompt the answer replies to.
        compose.onNode(isToggleable()).assertIsOff().performClick()
        waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // Answered on the UI thread; waitForIdle then lets the screen recompose with the outcome.
        compose.runOnUiThread(answer)
        compose.waitForIdle()
    }

    /** Starts the app again at its launcher activity and runs it until the condition holds. */
    private fun restart(condition: () -> Boolean) {
        // A new launcher activity, separate from the compose rule's; each waitFor round also waits
        // for compose to go idle.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor { compose.waitForIdle(); condition() }
    }

    @Test
    fun theLockTurnsOnAfterASuccessfulCheckAndTheNextStartAsksForIt() {
        turnLockOn { ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully() }
        waitFor { stored(PreferenceKeys.Biometrics) == "true" }
        compose.onNode(isToggleable()).assertIsOn()
        restart { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // While the prompt is up, the start has not moved to any other activity.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // Unlocked, the start goes on by its account count: one here, so the dashboard.
        compose.runOnUiThread { ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully() }
        var next: String? = null
        // nextStartedActivity consumes each start it returns, so the first class name seen is kept
        // in next across polls.
        waitFor { next = next ?: shadowOf(app).nextStartedActivity?.component?.className; next == DashboardActivity::class.java.name }
    }

    @Test
    fun aFailedCheckLeavesTheLockOff() {
        // A lockout error must leave the preference false and show the biometric_disabled toast.
        turnLockOn { ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "locked") }
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.biometric_disabled) }
        assertEquals("false", stored(PreferenceKeys.Biometrics))
        compose.onNode(isToggleable()).assertIsOff()
    }

    @Test
    fun withNoBiometricSetUpTheSwitchOffersEnrolmentAndStaysOff() {
        turnLockOn { ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS, "none") }
        // With no biometrics enrolled, a dialog appears; its positive button must start the
        // system's enrolment screen while the switch stays off.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        compose.runOnUiThread { dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_BIOMETRIC_ENROLL, shadowOf(app).nextStartedActivity?.action)
        compose.onNode(isToggleable()).assertIsOff()
    }

    @Test
    fun theLicenceRowOpensTheLicenceScreen() {
        openSettings()
        // Matched by literal text, not by a string resource.
        compose.onNodeWithText("Open source licenses").performClick()
        assertEquals(LicenseActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun darkChosenIsStoredAndTheNextStartDrawsTheDarkTheme() {
        openSettings()
        compose.onNodeWithText(app.getString(R.string.theme)).performClick()
        compose.onNodeWithText(app.getString(R.string.theme_dark)).performClick()
        // Waits for DARK to be written before building a dashboard, which reads the mode as it
        // starts.
        waitFor { stored(PreferenceKeys.DarkMode) == "DARK" }
        // The start ends on the dashboard (StartTest); its own native checks load in one sandbox only, so
        // this drawing sandbox opens the dashboard as the start does.
        val dashboard: Activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        compose.waitForIdle()
        val view = dashboard.window.decorView
        // The whole decor view is drawn into a bitmap; more than half its pixels must have
        // luminance under 0.2.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val dark = pixels.count { Color.luminance(it) < 0.2f }
        assertTrue("most of the screen is dark: $dark of ${pixels.size}", dark > pixels.size / 2)
    }
}
