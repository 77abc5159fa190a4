/*
 * Sets a card's clock to a chosen Unix second through its offset, lets TotpRefreshCoroutine run
 * once, and compares the card's displayed code with the expected eight-digit value for each secret
 * and algorithm.
 */
package app.totp

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.codec.Base32
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TotpCodesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The code the card shows after one refresh, with the clock moved to unixSeconds by offset. */
    private fun codeAt(unixSeconds: Long, secret: String, algorithm: String): String = runBlocking {
        // This is the target time in milliseconds minus the real clock. For example, unixSeconds
        // 59 gives 59000 minus the current millis, a large negative number.
        val offset = unixSeconds * 1000 - System.currentTimeMillis()
        val card = OtpCardViewModel(secret, "", 30, algorithm, 8, offset)
        // withTimeoutOrNull cancels the refresh after 300 ms and returns null instead of throwing,
        // so the call returns even if the refresh never ends. The code is then read from card.otp.
        withTimeoutOrNull(300) { TotpRefreshCoroutine(card)() }
        card.otp.value
    }

    @Test
    fun codesFollowRfc6238ForEachAlgorithm() {
        // The card takes its secret as Base32 text, so the ASCII seeds are encoded first: 20 bytes
        // for SHA1 and 32 bytes for SHA256.
        val seed20 = Base32.encode("12345678901234567890".toByteArray())
        val seed32 = Base32.encode("12345678901234567890123456789012".toByteArray())
        // With the 30 s period passed to the card, time 59 falls in step 1 (59 / 30 = 1), and
        // 1111111109 falls in step 37037036.
        assertEquals("94287082", codeAt(59, seed20, "SHA1"))
        assertEquals("07081804", codeAt(1111111109, seed20, "SHA1"))
        assertEquals("46119246", codeAt(59, seed32, "SHA256"))
    }
}
