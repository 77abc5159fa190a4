/*
 * Checks that RegisteredUserRepository stores a shared secret in a form other than the one it was
 * given. getAllUsersDecrypted and getUserByUsernameIssuerAndUrl both return that secret unchanged.
 * The lookup matches on username and server URL, with the issuer either equal or passed as null.
 */
package app.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.security.EncryptionHelper
import com.lanvirio.android.authenticator.data.database.AppDatabase
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegisteredUserRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun savedAccountComesBackReadableAndIsFoundByUsernameIssuerAndServer() = runBlocking {
        // Resets the cached database before getInstance, so this test does not reuse an instance
        // cached by an earlier one.
        AppDatabase.setCachedInstance(null)
        val dao = AppDatabase.Companion.getInstance(context).registeredUserDao()
        val repository = RegisteredUserRepository(dao, EncryptionHelper(context))
        repository.addUser(RegisteredUser(digits = 6, period = 30, username = "alice", issuer = "ACME",
            sharedSecret = "JBFHX9CSUMMI2IFV", baseUrl = "http://localhost:8080/"))

        // The DAO shows the row as stored, which must differ from the plain secret; the repository
        // turns it back.
        assertNotEquals("JBFHX9CSUMMI2IFV", dao.getAllUsers().single().sharedSecret)
        assertEquals("JBFHX9CSUMMI2IFV", repository.getAllUsersDecrypted().single().sharedSecret)
        val found = repository.getUserByUsernameIssuerAndUrl("alice", "ACME", "http://localhost:8080/")
        assertEquals("JBFHX9CSUMMI2IFV", found?.sharedSecret)
        // A null issuer still finds alice, while a different issuer finds nothing.
        assertEquals("alice", repository.getUserByUsernameIssuerAndUrl("alice", null, "http://localhost:8080/")?.username)
        assertNull(repository.getUserByUsernameIssuerAndUrl("alice", "Other", "http://localhost:8080/"))
    }
}
