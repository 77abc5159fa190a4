/*
 * Tests the move of accounts from the legacy mobile_auth SQLite table into the app database. The
 * move is started by the splash screen and marked done by the OldDbMigrated flag in the data
 * cache. The test writes three legacy rows by hand and runs a start. It then checks usernames,
 * secrets, and TOTP settings read from each row's otpauth URI, and that the server-linked row
 * shows the server's current code. It finally clears the flag and runs a second start, which must
 * still leave three accounts.
 */
package app.data.db

import android.Manifest
import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import com.lanvirio.android.authenticator.AuthenticatorApp
import com.lanvirio.android.authenticator.data.database.AppDatabase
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
import org.robolectric.annotation.Config
import stubs.server.AuthServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LegacyMigrationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each read asks the application for its component again.
     */
    private val component get() = (app as AuthenticatorApp).generatedComponent() as SingletonComponentImpl
    /**
     * Port 0 lets the server pick a free port; baseUrl() reports the one chosen.
     */
    private val server = AuthServer.start(0)

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = server.stop()

    /**
     * Launches the splash screen, then polls up to 60 times, 50 ms apart (about 3 s), running the
     * main looper each round, until the flag reads true; it returns without error when time runs
     * out.
     */
    private fun start() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            // The default "false" covers a flag that has not been written yet.
            val done = runBlocking { component.dataCacheProvider.get().getValue(PreferenceKeys.OldDbMigrated.key, "false") }
            if (done == "true") return
            Thread.sleep(50)
        }
    }

    @Test
    fun olderAccountsMoveIntoTheDatabaseOnce() {
        AppDatabase.setCachedInstance(null)
        // Granting notifications keeps the start from stopping to ask about them.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // An account of the stand-in server, whose key exchange gave k.
        server.registrationQr("carol", 42, "ACME")
        // The server's record for carol gets the same secret as the legacy row and is marked
        // registered, so the app and the server derive the same code.
        server.user("carol").sharedSecret = "9876543210123456789"
        server.user("carol").status = AuthServer.REGISTERED
        // The databases directory may not exist yet in a fresh Robolectric app.
        val file = app.getDatabasePath("mobile_auth").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE user_entries (id INTEGER PRIMARY KEY, username TEXT, accountname TEXT, shared_secret TEXT, customer_id INTEGER, baseUrl TEXT, totp_url TEXT)")
            // Row 1's URI gives 8 digits and a 60 s period, which the assertions expect instead of
            // the defaults.
            db.execSQL("INSERT INTO user_entries VALUES (?, ?, ?, ?, ?, ?, ?)", arrayOf<Any?>(1, "alice", "ACME", "JBFHX9CSUMMI2IFV", null, "",
                "otpauth://totp/ACME:alice?secret=JBFHX9CSUMMI2IFV&issuer=ACME&digits=8&period=60"))
            // A row whose otpauth URI cannot be read keeps the default TOTP settings.
            db.execSQL("INSERT INTO user_entries VALUES (?, ?, ?, ?, ?, ?, ?)", arrayOf<Any?>(2, "bob", "Initech", "GEZDGNBVGY3TQOJQ", null, "", "not a uri"))
            // Its row holds k as shared_secret and the server's base URL.
            db.execSQL("INSERT INTO user_entries VALUES (?, ?, ?, ?, ?, ?, ?)", arrayOf<Any?>(3, "carol", "ACME", "9876543210123456789", 42, server.baseUrl(), ""))
        }

        start()
        // Sorting by id restores the legacy order 1, 2, 3 that the indexed assertions below rely
        // on.
        val users = runBlocking { component.userRepositoryProvider.get().getAllUsersDecrypted() }.sortedBy { it.id }
        assertEquals(listOf("alice", "bob", "carol"), users.map { it.username })
        assertEquals("JBFHX9CSUMMI2IFV", users[0].sharedSecret)
        assertEquals(8 to 60, users[0].digits to users[0].period)
        // Row 2, whose URI cannot be parsed, gets 6 digits and 30 s.
        assertEquals(6 to 30, users[1].digits to users[1].period)
        ActivityScenario.launch(DashboardActivity::class.java).use {
            // Seeing carol's current server code on the dashboard, grouped 3+3, shows the migrated
            // row works as a real account.
            compose.waitUntil(5000) {
                val code = server.currentOtp("carol")
                compose.onAllNodesWithText("${code.take(3)} ${code.drop(3)}", substring = true).fetchSemanticsNodes().isNotEmpty()
            }
        }

        // A second start with the flag cleared moves the rows again; each keeps its id, so none is doubled.
        runBlocking { component.dataCacheProvider.get().setValue(PreferenceKeys.OldDbMigrated.key, "false") }
        start()
        // The count is still three after the second run.
        assertEquals(3, runBlocking { component.userRepositoryProvider.get().getAllUsersDecrypted() }.size)
    }
}
