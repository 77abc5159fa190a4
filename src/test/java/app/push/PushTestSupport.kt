package app.push

import android.content.Context
import android.os.Looper
import app.repository.DataCache
import app.repository.RegisteredUserRepository
import app.di.SingletonComponentImpl
import com.lanvirio.android.authenticator.AuthenticatorApp
import com.lanvirio.android.authenticator.data.database.AppDatabase
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.server.AuthServer

/** A fresh Room database, the app's preferences and a stand-in server for the push tests. */
class PushTestSupport(val context: Context) {
    val server: AuthServer = AuthServer.start(0)
    val repository: RegisteredUserRepository
    val dataCache: DataCache

    init {
        // The app's own database and preferences, which its services and activities are given.
        AppDatabase.setCachedInstance(null)
        val component = (context.applicationContext as AuthenticatorApp).generatedComponent() as SingletonComponentImpl
        repository = component.userRepositoryProvider.get()
        dataCache = component.dataCacheProvider.get()
    }

    /** An account registered with the stand-in server and stored on the device. */
    fun registeredAccount(username: String, customerId: Long, guid: String?, storeGuid: Boolean = true): RegisteredUser {
        server.registrationQr(username, customerId, "ACME", guid)
        server.user(username).sharedSecret = "1234567890123456789"
        server.user(username).status = AuthServer.REGISTERED
        server.user(username).deviceToken = "old-token"
        val user = RegisteredUser(digits = 6, period = 30, username = username, issuer = "ACME",
            // As a registration stores them: the exchange's secret k, and its TOTP seed in Base32.
            sharedSecret = "1234567890123456789", secretKey = "GEZDGNBVGY3TQOJQ", baseUrl = server.baseUrl(), customerId = customerId,
            guid = if (storeGuid) guid else null)
        runBlocking { repository.addUser(user) }
        return user
    }

    /**
     * Runs block off the main thread while the main looper runs what it posts (toasts, results), as
     * the app's own threads would.
     */
    fun <T> runWithMainLooper(block: suspend () -> T): T {
        @Suppress("OPT_IN_USAGE")
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        val deadline = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        if (!job.isCompleted) job.cancel()
        return runBlocking { job.await() }
    }

    fun close() = server.close()
}
