/*
 * Tests the dashboard's in-app update with a FakeAppUpdateManager whose offer is chosen by the
 * system property named in PlayUpdateStandIn. openDashboard sets that property, launches the
 * dashboard and takes the fake manager out of the running activity. The @After method closes the
 * activity and clears the property, so every test starts with it unset. One test takes an offered
 * update through acceptance, download and restart; the other checks that nothing appears when no
 * update is offered.
 */
package app.dashboard

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.lanvirio.android.authenticator.AuthenticatorApp
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.database.AppDatabase
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.play.PlayUpdateStandIn

/** The dashboard's in-app update, with the Play Store's stand-in offering an update or none. */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateTest {
    /**
     * An empty compose rule launches no activity, so each test starts the dashboard itself after
     * choosing the setting.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    init {
        // Clears the cached database so the single account lands in a freshly opened instance.
        AppDatabase.setCachedInstance(null)
        runBlocking {
            ((app as AuthenticatorApp).generatedComponent() as SingletonComponentImpl).userRepositoryProvider.get()
                .addUser(RegisteredUser(digits = 6, period = 30, username = "alice", issuer = "ACME", sharedSecret = "JBFHX9CSUMMI2IFV"))
        }
    }

    @After
    fun clearSetting() { scenario?.close(); System.clearProperty(PlayUpdateStandIn.PROPERTY) }

    private var scenario: ActivityScenario<*>? = null

    private fun openDashboard(setting: String): FakeAppUpdateManager {
        // Set before launch so the value is already in place when the activity starts.
        System.setProperty(PlayUpdateStandIn.PROPERTY, setting)
        var store: FakeAppUpdateManager? = null
        // onActivity runs synchronously, so store is assigned before the return; the cast fails if
        // the activity holds a manager of another type.
        scenario = ActivityScenario.launch(DashboardActivity::class.java).onActivity { store = it.appUpdateManager as FakeAppUpdateManager }
        compose.waitForIdle()
        // The !! fails the test if onActivity never ran.
        return store!!
    }

    private fun shown(id: Int) = compose.onAllNodesWithText(app.getString(id)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun anOfferedUpdateIsStartedAndItsSnackbarCompletesItOnceDownloaded() {
        val store = openDashboard("available")
        // An offered update starts the flow right away: the confirmation dialog is up after
        // launch, and there is no downloaded snackbar yet.
        assertTrue(store.isConfirmationDialogVisible)
        assertFalse(shown(R.string.update_downloaded))
        // The fake's state changes run on the UI thread, in the order a real update reports them.
        compose.runOnUiThread { store.userAcceptsUpdate(); store.downloadStarts(); store.downloadCompletes() }
        // The downloaded snackbar appears only after the fake reports the completed download.
        compose.waitUntil(5000) { shown(R.string.update_downloaded) }
        compose.onNodeWithText(app.getString(R.string.update_restart)).performClick()
        compose.waitForIdle()
        // Restart asks the manager to complete the update, which the fake records as its install
        // splash screen being visible.
        assertTrue(store.isInstallSplashScreenVisible)
    }

    @Test
    fun withNoUpdateOfferedNothingIsShown() {
        val store = openDashboard("none")
        // Waiting for the account's card shows the dashboard has loaded before the test checks for
        // the absence of the dialog and the snackbar.
        compose.waitUntil(5000) { compose.onAllNodesWithText("ACME", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertFalse(store.isConfirmationDialogVisible)
        assertEquals(false, shown(R.string.update_downloaded))
    }
}
