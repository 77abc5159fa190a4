/*
 * Tests adding an account by hand from the main screen. enter opens the add-account choices, picks
 * manual entry, fills the account name, issuer and secret fields found by their hint texts, and
 * presses add. A Base32 secret is stored exactly as typed and leads on to the dashboard. A secret
 * that isn't Base32 shows an error and stores nothing. The cached database is cleared when the
 * test object is built, so each test begins with no accounts.
 */
package app.manualentry

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import com.lanvirio.android.authenticator.AuthenticatorApp
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.database.AppDatabase
import com.lanvirio.android.authenticator.ui.screens.mainScreen.MainScreenActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ManualEntryTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    init { AppDatabase.setCachedInstance(null) }

    @get:Rule
    val compose = createAndroidComposeRule<MainScreenActivity>()

    /**
     * Reads the decrypted accounts straight from the repository the screen writes to.
     */
    private fun stored() = runBlocking {
        ((app as AuthenticatorApp).generatedComponent() as SingletonComponentImpl).userRepositoryProvider.get().getAllUsersDecrypted()
    }

    private fun enter(secret: String) {
        // Index 1 is the second node with this text; the test uses it to open the entry choices.
        compose.onAllNodesWithText(app.getString(R.string.add_account))[1].performClick()
        compose.onNodeWithText(app.getString(R.string.enter_manually)).performClick()
        // Fields are found by their hint text, which only matches while they are empty, so each
        // field is typed into once.
        compose.onNode(hasSetTextAction() and hasText(app.getString(R.string.account_name_hint))).performTextInput("alice")
        compose.onNode(hasSetTextAction() and hasText(app.getString(R.string.issuer_hint))).performTextInput("ACME")
        compose.onNode(hasSetTextAction() and hasText(app.getString(R.string.secret_key_hint))).performTextInput(secret)
        compose.onNodeWithText(app.getString(R.string.add)).performClick()
        compose.waitForIdle()
    }

    @Test
    fun aValidSecretIsStoredAndListed() {
        enter("JBFHX9CSUMMI2IFV")
        compose.waitUntil(5000) { stored().isNotEmpty() }
        // single() also checks that exactly one account was stored.
        assertEquals("JBFHX9CSUMMI2IFV", stored().single().sharedSecret)
        // Gives the screen about 2 s to finish its work before the test looks for the next
        // activity.
        repeat(20) { compose.waitForIdle(); Thread.sleep(100) }
        var next: android.content.Intent? = null
        // Keeps the first started activity seen.
        compose.waitUntil(5000) { next = next ?: shadowOf(app).nextStartedActivity; next != null }
        assertEquals(DashboardActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun aSecretThatIsNotBase32IsRefused() {
        enter("not base32!")
        compose.waitUntil(5000) { compose.onAllNodesWithText(app.getString(R.string.invalid_secret_key)).fetchSemanticsNodes().isNotEmpty() }
        // Nothing is stored after the refusal.
        assertEquals(0, stored().size)
    }
}
