package app.firebase.continuation

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.push.PushTestSupport
import com.lanvirio.android.authenticator.data.model.PreferenceKeys
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenRefresherTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val support = PushTestSupport(context)

    @After
    fun tearDown() = support.close()

    @Test
    fun aNewTokenReachesTheServerOfEveryAccountAndIsKept() = runBlocking {
        support.registeredAccount("alice", 42, "guid-alice")
        support.registeredAccount("bob", 7, null)

        TokenRefresher(support.dataCache).refreshAllTokens(support.repository.getAllUsersDecrypted(), "old-token", "new-token")

        assertEquals("new-token", support.server.deviceToken("alice"))
        assertEquals("new-token", support.server.deviceToken("bob"))
        assertEquals("new-token", support.dataCache.getValue(PreferenceKeys.DeviceId.key, ""))
    }
}
