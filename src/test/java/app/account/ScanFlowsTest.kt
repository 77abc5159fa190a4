package app.account

import android.app.Activity
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.qr.QrCodeParser
import app.repository.DataCache
import app.repository.RegisteredUserRepository
import app.security.EncryptionHelper
import app.session.SessionManager
import app.ui.account.decryptAes
import com.lanvirio.android.authenticator.data.database.AppDatabase
import com.lanvirio.android.authenticator.data.model.PreferenceKeys
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AuthServer
import java.io.File
import java.util.Base64

/** What a scanned code starts: an otpauth account, a server registration, a web login approval. */
@RunWith(RobolectricTestRunner::class)
class ScanFlowsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var server: AuthServer
    private lateinit var switcher: AccountSwitcher

    @Before
    fun setUp() {
        server = AuthServer.start(0)
        AppDatabase.`access$setInstance$cp`(null)
        val repository = RegisteredUserRepository(AppDatabase.Companion.getInstance(context).registeredUserDao(), EncryptionHelper(context))
        val store = PreferenceDataStoreFactory.create { File(context.filesDir, "scan-${System.nanoTime()}.preferences_pb") }
        switcher = AccountSwitcher(SessionManager(), QrCodeParser(), repository, DataCache(store))
    }

    @After
    fun tearDown() = server.stop()

    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).create().get()

    @Test
    fun otpauthCodeIsStoredOnceAndASecondScanSaysItExists() = runBlocking {
        val code = "otpauth://totp/Example:alice@example.com?secret=JBSWY3DPEHPK3PXP&issuer=Example"
        val first = activity()
        existingUserCheckCoroutine(switcher, switcher.remote.parseOtpUri(code).toRegisteredUser(), first)
        assertEquals(0, shadowOf(first).resultCode)
        val second = activity()
        existingUserCheckCoroutine(switcher, switcher.remote.parseOtpUri(code).toRegisteredUser(), second)
        assertEquals(5, shadowOf(second).resultCode)
        val stored = switcher.userDb.getAllUsersDecrypted().single()
        assertEquals("Example" to "alice@example.com", stored.issuer to stored.username)
        assertEquals("JBSWY3DPEHPK3PXP", stored.secretKey)
        assertTrue(switcher.dataStore.getValue(PreferenceKeys.ExistingUser.key, "").contains("alice@example.com"))
    }

    private suspend fun register(username: String): Activity {
        val registration = switcher.remote.parseRegistrationQr(server.registrationQr(username, 42, "Example"), "device-token")
        val activity = activity()
        qrRegistrationResultCoroutine(activity, switcher, registration, "device-token", activity)
        return activity
    }

    @Test
    fun registrationCodeRegistersTheDeviceAndStoresTheServersTotpSecret() = runBlocking {
        assertEquals(0, shadowOf(register("bob@example.com")).resultCode)
        assertEquals(AuthServer.REGISTERED, server.userStatus("bob@example.com"))
        assertEquals("device-token", server.deviceToken("bob@example.com"))
        val stored = switcher.userDb.getAllUsersDecrypted().single()
        assertEquals(server.totpSecretBase32("bob@example.com"), stored.secretKey)
        assertEquals(server.baseUrl(), stored.baseUrl)
    }

    @Test
    fun registrationCodeOfAUserTheServerDoesNotKnowIsRefused() = runBlocking {
        val known = server.registrationQr("carol@example.com", 42, "Example")
        val data = String(Base64.getDecoder().decode(known.substringAfter("data=")))
            .replace("Username=carol@example.com", "Username=dave@example.com")
        val forged = "iss=Example&data=" + Base64.getEncoder().encodeToString(data.toByteArray())
        val activity = activity()
        qrRegistrationResultCoroutine(activity, switcher, switcher.remote.parseRegistrationQr(forged, "t"), "t", activity)
        assertEquals(2, shadowOf(activity).resultCode)
        assertTrue(switcher.userDb.getAllUsersDecrypted().isEmpty())
    }

    @Test
    fun loginCodeOfAPendingRequestIsApprovedByTheServer() = runBlocking {
        register("erin@example.com")
        val user = switcher.userDb.getAllUsersDecrypted().single()
        val txId = server.addLoginRequest("erin@example.com")
        val authQr = switcher.session.parseAuthQr(server.loginQr(txId))
        val codeAndSignature = decryptAes(authQr.secret, user.secretKey)!!
        val activity = activity()
        qrAuthCoroutine(activity, codeAndSignature.substringBefore(":"), codeAndSignature.substringAfter(":"),
            authQr, switcher, user, activity)
        assertEquals(1, shadowOf(activity).resultCode)
        assertEquals(AuthServer.APPROVED, server.requestStatus(txId))
        assertEquals(server.user("erin@example.com").guid, switcher.userDb.getAllUsersDecrypted().single().guid)
    }
}
