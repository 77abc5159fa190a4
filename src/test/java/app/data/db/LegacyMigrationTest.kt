package app.data.db

import android.Manifest
import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import com.lanvirio.android.authenticator.AuthenticatorApp
import com.lanvirio.android.authenticator.data.database.AppDatabase
import com.lanvirio.android.authenticator.data.model.PreferenceKeys
import com.lanvirio.android.authenticator.ui.screens.splashScreen.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LegacyMigrationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val component get() = (app as AuthenticatorApp).generatedComponent() as SingletonComponentImpl

    private fun start() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            val done = runBlocking { component.dataCacheProvider.get().getValue(PreferenceKeys.OldDbMigrated.key, "false") }
            if (done == "true") return
            Thread.sleep(50)
        }
    }

    @Test
    fun olderAccountsMoveIntoTheDatabaseOnce() {
        AppDatabase.`access$setInstance$cp`(null)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val file = app.getDatabasePath("mobile_auth").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE user_entries (id INTEGER PRIMARY KEY, username TEXT, accountname TEXT, shared_secret TEXT, customer_id INTEGER, baseUrl TEXT, totp_url TEXT)")
            db.execSQL("INSERT INTO user_entries VALUES (?, ?, ?, ?, ?, ?, ?)", arrayOf<Any?>(1, "alice", "ACME", "JBSWY3DPEHPK3PXP", null, "",
                "otpauth://totp/ACME:alice?secret=JBSWY3DPEHPK3PXP&issuer=ACME&digits=8&period=60"))
            // A row whose otpauth URI cannot be read keeps the default TOTP settings.
            db.execSQL("INSERT INTO user_entries VALUES (?, ?, ?, ?, ?, ?, ?)", arrayOf<Any?>(2, "bob", "Initech", "GEZDGNBVGY3TQOJQ", null, "", "not a uri"))
        }

        start()
        val users = runBlocking { component.userRepositoryProvider.get().getAllUsersDecrypted() }.sortedBy { it.id }
        assertEquals(listOf("alice", "bob"), users.map { it.username })
        assertEquals("JBSWY3DPEHPK3PXP", users[0].sharedSecret)
        assertEquals(8 to 60, users[0].digits to users[0].period)
        assertEquals(6 to 30, users[1].digits to users[1].period)

        start()
        assertEquals(2, runBlocking { component.userRepositoryProvider.get().getAllUsersDecrypted() }.size)
    }
}
