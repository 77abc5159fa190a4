/*
 * Tests that a new FCM token passed to FirebaseService.onNewToken is sent to the test server for
 * each registered account and replaces the stored DeviceId. PushTestSupport provides the server,
 * the data cache and the account setup, and is closed after each test.
 */
package app.firebase.continuation

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.push.PushTestSupport
import com.lanvirio.android.authenticator.data.model.PreferenceKeys
import com.lanvirio.android.authenticator.network.firebase.FirebaseService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenRefresherTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val support = PushTestSupport(context)

    @After
    fun tearDown() = support.close()

    @Test
    fun aNewTokenReachesTheServerOfEveryAccountAndIsKept() {
        support.registeredAccount("alice", 42, "guid-alice")
        // The second account is registered with a null guid, and the token must reach it as well.
        support.registeredAccount("bob", 7, null)
        // An earlier token is stored first, so the last assertion shows it was replaced.
        runBlocking { support.dataCache.setValue(PreferenceKeys.DeviceId.key, "old-token") }

        // Robolectric builds and creates the service, and the callback is called directly; the
        // assertions right after it expect the work to be finished when the call returns.
        Robolectric.buildService(FirebaseService::class.java).create().get().onNewToken("new-token")

        assertEquals("new-token", support.server.deviceToken("alice"))
        assertEquals("new-token", support.server.deviceToken("bob"))
        assertEquals("new-token", runBlocking { support.dataCache.getValue(PreferenceKeys.DeviceId.key, "") })
    }
}
