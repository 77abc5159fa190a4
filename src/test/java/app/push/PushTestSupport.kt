package app.push

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.repository.DataCache
import app.repository.RegisteredUserRepository
import app.security.EncryptionHelper
import com.lanvirio.android.authenticator.data.database.AppDatabase
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.server.AuthServer

/** A fresh Room database, preferences and stand-in server for the push tests. */
class PushTestSupport(val context: Context) {
    val server: AuthServer = AuthServer.start(0)
    val repository: RegisteredUserRepository
    val dataCache: DataCache

    init {
        AppDatabase.`access$setInstance$cp`(null)
        repository = RegisteredUserRepository(AppDatabase.Companion.getInstance(context).registeredUserDao(), EncryptionHelper(context))
        dataCache = DataCache(PreferenceDataStoreFactory.create(
            produceFile = { File(context.filesDir, "push-test-${UUID.randomUUID()}.preferences_pb") }))
    }

    /** An account registered with the stand-in server and stored on the device. */
    fun registeredAccount(username: String, customerId: Long, guid: String?, storeGuid: Boolean = true): RegisteredUser {
        server.registrationQr(username, customerId, "ACME", guid)
        server.user(username).sharedSecret = "1234567890123456789"
        server.user(username).status = AuthServer.REGISTERED
        server.user(username).deviceToken = "old-token"
        val user = RegisteredUser(digits = 6, period = 30, username = username, issuer = "ACME",
            sharedSecret = "GEZDGNBVGY3TQOJQ", baseUrl = server.baseUrl(), customerId = customerId,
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
        return runBlocking { job.await() }
    }

    fun close() = server.close()
}
