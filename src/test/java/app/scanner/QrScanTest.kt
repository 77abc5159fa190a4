package app.scanner

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.lanvirio.android.authenticator.AuthenticatorApp
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.database.AppDatabase
import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity
import com.lanvirio.android.authenticator.ui.screens.qrScannerScreen.QRScannerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.camera.StillImageCamera
import stubs.server.AuthServer
import java.awt.image.BufferedImage
import java.io.File
import java.util.Base64
import javax.imageio.ImageIO

/** Scanning from the dashboard: the stand-in camera shows a QR code the test makes; the result returns to the dashboard. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class QrScanTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = AuthServer.start(0)

    init {
        AppDatabase.setCachedInstance(null)
        // Granted up front, so the scanner finds the camera permission already held when it
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Installed before any scanner starts; it shows the image at the path IMAGE_PROPERTY
        // names.
        StillImageCamera.install()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set only by a test that opens a dashboard outside scan, so tearDown can close it; otherwise
     * it stays null.
     */
    private var scenario: ActivityScenario<*>? = null

    @After
    fun tearDown() {
        scenario?.close()
        server.stop()
        System.clearProperty(StillImageCamera.IMAGE_PROPERTY)
    }

    /**
     * Reads through the app's singleton repository, so secrets come back decrypted, the same as
     * its screens get them.
     */
    private fun stored() = runBlocking {
        ((app as AuthenticatorApp).generatedComponent() as SingletonComponentImpl).userRepositoryProvider.get().getAllUsersDecrypted()
    }

    private fun qrPng(text: String): File {
        // Encodes the text at 400x400 pixels; each true module is painted black and each false one
        // white.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height)
            image.setRGB(x, y, if (matrix[x, y]) 0x000000 else 0xffffff)
        // The temp file is removed when the JVM exits, not at the end of the test.
        return File.createTempFile("qrcode", ".png").also { ImageIO.write(image, "png", it); it.deleteOnExit() }
    }

    /**
     * Opens a dashboard, clicks the texts or descriptions of [path] on it, shows [code] to the camera of the scanner it
     * starts and hands the scanner's result back; runs [onReturn] and returns the dashboard, closed by then.
     */
    private fun scan(code: String, vararg path: String, onReturn: () -> Unit = {}): Activity {
        lateinit var dashboard: Activity
        // The activity is captured from onActivity, since shadows and results below need the
        // instance itself.
        val scenario = ActivityScenario.launch(DashboardActivity::class.java).onActivity { dashboard = it }
        // Each label is awaited for up to 5 s and matched first as text, then as a content
        // description, and the first match is clicked.
        for (label in path) {
            compose.waitUntil(5000) { compose.onAllNodesWithText(label).fetchSemanticsNodes().isNotEmpty() ||
                compose.onAllNodesWithContentDescription(label).fetchSemanticsNodes().isNotEmpty() }
            if (compose.onAllNodesWithText(label).fetchSemanticsNodes().isNotEmpty()) compose.onAllNodesWithText(label)[0].performClick()
            else compose.onAllNodesWithContentDescription(label)[0].performClick()
        }
        // Set after the clicks and before the scanner is built, so the camera it opens shows this
        // code.
        System.setProperty(StillImageCamera.IMAGE_PROPERTY, qrPng(code).path)
        // Robolectric records the dashboard's start-for-result instead of launching it, so the
        // scanner is built here from the same intent.
        val request = shadowOf(dashboard).nextStartedActivityForResult
        val scanner = Robolectric.buildActivity(QRScannerActivity::class.java, request.intent).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        // Polls for up to 20 s: each round runs the main looper's pending work, then sleeps 20 ms
        // so other threads can post their results.
        while (!scanner.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Hands the scanner's result code and intent to the dashboard as though it had returned
        // from the scanner.
        shadowOf(dashboard).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        compose.waitForIdle()
        // Runs while the dashboard is still open, so checks on what it shows belong in onReturn.
        onReturn()
        scenario.close()
        return dashboard
    }

    private fun scanToAdd(code: String, onReturn: () -> Unit = {}) =
        scan(code, app.getString(R.string.add), app.getString(R.string.scan_qr), onReturn = onReturn)

    @Test
    fun otpauthCodeIsStoredAndListedOnTheDashboardOnceThenSaysItExists() {
        val code = "otpauth://totp/Example:alice@example.com?secret=JBFHX9CSUMMI2IFV&issuer=Example"
        // The same code is scanned twice: once to add the account, once to see that it is refused
        // as a duplicate.
        scanToAdd(code) {
            compose.waitUntil(5000) { compose.onAllNodesWithText("alice@example.com", substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
        assertEquals(app.getString(R.string.registration_successful), ShadowToast.getTextOfLatestToast())
        val stored = stored().single()
        // The URI's secret is expected in secretKey.
        assertEquals(listOf("Example", "alice@example.com", "JBFHX9CSUMMI2IFV"), listOf(stored.issuer, stored.username, stored.secretKey))

        scanToAdd(code)
        assertEquals(app.getString(R.string.account_already_exists), ShadowToast.getTextOfLatestToast())
        assertEquals(1, stored().size)
    }

    @Test
    fun registrationCodeStoresAnAccountWhoseCodeTheServerAccepts() {
        // registrationQr returns the code text for a user the server knows; the scan must move
        // that user to REGISTERED.
        scanToAdd(server.registrationQr("bob@example.com", 42, "Example"))
        assertEquals(AuthServer.REGISTERED, server.userStatus("bob@example.com"))
        val stored = stored().single()
        assertEquals(server.baseUrl(), stored.baseUrl)
        // A fresh dashboard must show the code the server computes for bob, written as three
        // digits, a space and three digits.
        scenario = ActivityScenario.launch(DashboardActivity::class.java)
        compose.waitUntil(5000) {
            // Re-read on each poll, so a period rolling over during the wait does not fail the
            // test.
            val otp = server.currentOtp("bob@example.com")
            compose.onAllNodesWithText("${otp.take(3)} ${otp.drop(3)}", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun registrationCodeOfAUserTheServerDoesNotKnowIsRefusedWithTheAppsMessage() {
        // Decodes the payload after data=, swaps in a username the server never set up, and
        // re-encodes it, so the code is well formed but the server refuses it.
        val data = String(Base64.getDecoder().decode(server.registrationQr("carol@example.com", 42, "Example").substringAfter("data=")))
            .replace("Username=carol@example.com", "Username=dave@example.com")
        scanToAdd("iss=Example&data=" + Base64.getEncoder().encodeToString(data.toByteArray()))
        assertEquals(app.getString(R.string.request_failed), ShadowToast.getTextOfLatestToast())
        // A refused registration stores nothing.
        assertEquals(0, stored().size)
    }

    @Test
    fun loginCodeScannedFromTheAccountsSheetIsApprovedByTheServer() {
        // The account is registered first, so the server's login request has an account on the
        // device to approve it.
        scanToAdd(server.registrationQr("erin@example.com", 42, "Example"))
        val txId = server.addLoginRequest("erin@example.com")
        // The login scan is reached through the account's more options menu, not the add menu.
        scan(server.loginQr(txId), app.getString(R.string.more_options), app.getString(R.string.scan_login_qr))
        assertEquals(AuthServer.APPROVED, server.requestStatus(txId))
        assertEquals(app.getString(R.string.authentication_successful), ShadowToast.getTextOfLatestToast())
    }
}
