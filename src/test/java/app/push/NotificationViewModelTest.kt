package app.push

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.push.handleNotificationAction
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.AuthServer

@RunWith(RobolectricTestRunner::class)
class NotificationViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val support = PushTestSupport(context)

    @After
    fun tearDown() = support.close()

    private fun pushFor(txId: String): NotificationResponse =
        NotificationResponse.fromJson(support.server.pushData(txId))!!

    @Test
    fun anApprovalStoresTheRequestsGuidOnAnAccountWithoutOne() {
        support.registeredAccount("dave", 11, "guid-dave", storeGuid = false)
        val txId = support.server.addLoginRequest("dave")

        support.runWithMainLooper { handleNotificationAction(support.repository, pushFor(txId), true, context) }

        assertEquals(AuthServer.APPROVED, support.server.requestStatus(txId))
        assertEquals("guid-dave", runBlocking { support.repository.findUserByGuidOrUsername("dave", "", 11) }?.guid)
    }
}
