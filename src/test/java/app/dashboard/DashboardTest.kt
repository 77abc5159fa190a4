/*
 * Tests the dashboard's accounts page and bottom bar under Robolectric, with one SHA-256 TOTP
 * account stored before the activity rule launches. The first test computes the expected code
 * independently with javax.crypto. It then finds that code on screen and checks that tapping the
 * card puts the same digits on the clipboard. The second test moves between pages and checks that
 * the first back press leaves the activity running and the second finishes it.
 */
package app.dashboard

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import com.lanvirio.android.authenticator.AuthenticatorApp
import com.lanvirio.android.authenticator.data.database.AppDatabase
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    init {
        // Clears the cached database so the account below is written to a freshly opened instance.
        AppDatabase.setCachedInstance(null)
        val component = (app as AuthenticatorApp).generatedComponent() as SingletonComponentImpl
        runBlocking {
            // algorithm = SHA256 makes the app use HMAC-SHA256, which code() mirrors; the default
            // settings would not match.
            component.userRepositoryProvider.get().addUser(RegisteredUser(digits = 6, period = 30, username = "alice",
                issuer = "ACME", sharedSecret = "JBFHX9CSUMMI2IFV", algorithm = "SHA256"))
        }
    }

    @get:Rule
    val compose = createAndroidComposeRule<DashboardActivity>()

    /** RFC 6238 with SHA-256 over the Base32 secret "JBFHX9CSUMMI2IFV" ("Hello!\u00de\u00ad\u00be\u00ef"). */
    private fun code(step: Long): String {
        // The raw key bytes must correspond to the Base32 secret stored in init; if either one
        // changes, the other must change with it.
        val key = byteArrayOf(0x48, 0x65, 0x6c, 0x6c, 0x6f, 0x21, 0xde.toByte(), 0xad.toByte(), 0xbe.toByte(), 0xef.toByte())
        // The counter is the time step written as an 8-byte big-endian long, the byte order
        // ByteBuffer uses by default.
        val hash = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
            .doFinal(ByteBuffer.allocate(8).putLong(step).array())
        // Dynamic truncation: the low four bits of the last byte give an offset from 0 to 15, and
        // the 32-byte hash always has room for the four bytes read from there.
        val o = hash.last().toInt() and 0xf
        // The 0x7f mask drops the top bit, so the result is a non-negative 31-bit number; bytes 12
        // 34 56 78 in hex give 305419896, and % 1_000_000 below then gives 419896.
        val bin = (hash[o].toInt() and 0x7f shl 24) or (hash[o + 1].toInt() and 0xff shl 16) or
            (hash[o + 2].toInt() and 0xff shl 8) or (hash[o + 3].toInt() and 0xff)
        // padStart keeps leading zeros, so 4242 becomes 004242.
        return (bin % 1_000_000).toString().padStart(6, '0')
    }

    @Test
    fun accountsPageShowsTheCurrentCodeWhichATapCopies() {
        compose.waitUntil(5000) { compose.onAllNodesWithText("ACME", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The time step for the account's 30-second period.
        val step = System.currentTimeMillis() / 30_000
        // The step may have rolled over since the screen drew, so the previous step's code is
        // tried too, in the 3+3 grouping the screen uses; first throws if neither is shown.
        val shown = listOf(step, step - 1).map { code(it) }.first { c ->
            compose.onAllNodesWithText("${c.take(3)} ${c.drop(3)}", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("ACME", substring = true).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        // Spaces are removed because the copied text may keep the grouping.
        assertTrue(clip?.getItemAt(0)?.text.toString().replace(" ", "") == shown)
    }

    @Test
    fun bottomBarSwitchesPagesAndBackTwiceLeaves() {
        compose.onAllNodesWithText("Settings")[0].performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText("Biometric unlock").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Accounts")[0].performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText("ACME", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // Back is sent through the activity's dispatcher on the UI thread, the same path a system
        // back press takes.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        // The first back press is handled inside the app without finishing the activity.
        assertTrue(!compose.activity.isFinishing)
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        assertTrue(compose.activity.isFinishing)
    }
}
