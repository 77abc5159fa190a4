/*
 * Drives the dashboard under Robolectric on a fixed phone-sized screen to test the account sheet
 * and the accounts search. Two accounts share the username alice and differ only by issuer, ACME
 * first and Globex second. They are stored through the app's own singleton repository before the
 * activity rule starts. Each test checks its result twice: on screen through text matches, and in
 * the repository as decrypted issuer–username pairs, so an edit must both show and persist.
 */
package app.dashboard

import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import com.lanvirio.android.authenticator.AuthenticatorApp
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.database.AppDatabase
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account card's sheet (edit issuer and username, duplicate warning) and the accounts search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountSheetTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The repository comes from the application's generated component, so the test writes to the
     * same store the activity reads.
     */
    private val users = ((app as AuthenticatorApp).generatedComponent() as SingletonComponentImpl).userRepositoryProvider

    init {
        // Dropping the cached instance makes the next access open the database again instead of
        // reusing one cached by an earlier test in the same process.
        AppDatabase.setCachedInstance(null)
        runBlocking {
            // The same username with two issuers: renaming ACME to Globex gives a pair that
            // already exists, which the duplicate test relies on.
            users.get().addUser(RegisteredUser(digits = 6, period = 30, username = "alice", issuer = "ACME", sharedSecret = "JBFHX9CSUMMI2IFV"))
            users.get().addUser(RegisteredUser(digits = 6, period = 30, username = "alice", issuer = "Globex", sharedSecret = "GEZDGNBVGY3TQOJQ"))
        }
    }

    /**
     * The init block runs while the test object is built, before JUnit applies this rule and
     * launches the dashboard, so both cards exist from the first frame.
     */
    @get:Rule
    val compose = createAndroidComposeRule<DashboardActivity>()

    /**
     * Pairs come back in repository order; the tests compare them as sets, so that order doesn't
     * matter.
     */
    private fun stored() = runBlocking { users.get().getAllUsersDecrypted().map { it.issuer to it.username } }

    /**
     * Substring matching lets a node whose text holds more than the search string still count.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** Opens the first card's sheet (ACME), its edit form, and types issuer into the form. */
    private fun renameFirst(issuer: String) {
        // Waiting for the second issuer shows the list has loaded; index 0 of the more-options
        // buttons is then taken as the ACME card.
        compose.waitUntil(5000) { shown("Globex") }
        compose.onAllNodesWithContentDescription(app.getString(R.string.more_options))[0].performClick()
        compose.onAllNodesWithText(app.getString(R.string.edit_account_title))[0].performClick()
        // The issuer field is found as an editable node holding ACME; the wait covers the form
        // appearing after the click.
        compose.waitUntil(5000) { compose.onAllNodes(hasSetTextAction() and hasText("ACME")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction() and hasText("ACME"))[0].performTextReplacement(issuer)
        compose.waitForIdle()
    }

    @Test
    fun renamingTheIssuerIsStoredAndListed() {
        renameFirst("Initech")
        compose.onAllNodesWithText(app.getString(R.string.save))[0].performClick()
        // Storage may change after the click returns, so the test polls until the renamed pair is
        // there.
        compose.waitUntil(5000) { stored().contains("Initech" to "alice") }
        compose.waitUntil(5000) { shown("Initech") }
        // The renamed card still shows its code ("123 456").
        compose.waitUntil(5000) { compose.onAllNodes(SemanticsMatcher("a code") { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("\\d{3} \\d{3}").matches(it.text) } })
            .fetchSemanticsNodes().size == 2 }
        // Exactly these two pairs: the rename replaced ACME's issuer instead of adding a third
        // account.
        assertEquals(setOf("Initech" to "alice", "Globex" to "alice"), stored().toSet())
    }

    @Test
    fun renamingToAnotherAccountWarnsAndStoresNothing() {
        renameFirst("Globex")
        // The warning shows while the form is being edited, before save is pressed.
        compose.waitUntil(5000) { shown(app.getString(R.string.account_already_exists)) }
        compose.onAllNodesWithText(app.getString(R.string.save))[0].performClick()
        compose.waitForIdle()
        // Saving the duplicate pair leaves storage unchanged, with both original accounts and no
        // second Globex–alice entry.
        assertEquals(setOf("ACME" to "alice", "Globex" to "alice"), stored().toSet())
    }

    @Test
    fun typingInSearchLeavesOnlyTheMatchingAccounts() {
        compose.waitUntil(5000) { shown("ACME") && shown("Globex") }
        // The empty search field is found by its placeholder text; the query is lower case, yet
        // Globex is expected to stay.
        compose.onNode(hasSetTextAction() and hasText(app.getString(R.string.search_accounts))).performTextInput("glob")
        // ACME disappearing shows that the filter has run, before the test checks that Globex
        // remains.
        compose.waitUntil(5000) { !shown("ACME") }
        assertTrue(shown("Globex"))
    }
}
