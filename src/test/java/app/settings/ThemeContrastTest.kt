package app.settings

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.push.PushTestSupport
import com.google.firebase.messaging.RemoteMessage
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.model.PreferenceKeys
import com.lanvirio.android.authenticator.network.firebase.FirebaseService
import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/** The text the screens draw in the theme's colours stands out from the pixels behind it, light or dark. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ThemeContrastTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Built per test instance; tearDown closes its server.
     */
    private val support = PushTestSupport(app)

    @After
    fun tearDown() = support.close()

    /**
     * Draws the activity and, within the topmost node showing text, compares the commonest pixel (the
     * background) with the one farthest from it in luminance (the text): WCAG's 4.5:1 for body text.
     */
    private fun assertReadable(scenario: ActivityScenario<out Activity>, text: String, dark: Boolean) {
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        // When the text appears more than once, the topmost node's bounds are used.
        val bounds = compose.onAllNodesWithText(text).fetchSemanticsNodes().minBy { it.boundsInWindow.top }.boundsInWindow
        lateinit var view: android.view.View
        scenario.onActivity { view = it.window.decorView }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // Bounds are truncated to whole pixels before cropping.
        val (w, h) = bounds.width.toInt() to bounds.height.toInt()
        val pixels = IntArray(w * h).also { bitmap.getPixels(it, 0, w, bounds.left.toInt(), bounds.top.toInt(), w, h) }
        // The commonest colour counts as background, and the luminance farthest from it counts as
        // text; back 1.0 and fore 0.0 give 1.05/0.05, or 21:1.
        val back = Color.luminance(pixels.groupBy { it }.maxBy { it.value.size }.key)
        val fore = pixels.map { Color.luminance(it) }.maxBy { abs(it - back) }
        // A background luminance below 0.5 must go with the dark mode, and one of 0.5 or more with
        // light.
        assertEquals("$text drawn on a dark background", dark, back < 0.5f)
        val ratio = (maxOf(back, fore) + 0.05f) / (minOf(back, fore) + 0.05f)
        assertTrue("$text contrasts $ratio:1 with its background", ratio >= 4.5f)
    }

    @Test
    fun theRequestsUserAndTheDashboardsTitleStandOutInLightAndInDark() {
        support.registeredAccount("alice", 42, "guid-alice")
        for (mode in listOf("LIGHT", "DARK")) {
            // The dashboard draws the chosen theme; the request screen follows the device's, set to match.
            if (mode == "DARK") RuntimeEnvironment.setQualifiers("+night")
            runBlocking { support.dataCache.setValue(PreferenceKeys.DarkMode.key, mode) }
            ActivityScenario.launch(DashboardActivity::class.java).use { assertReadable(it, app.getString(R.string.accounts_title), mode == "DARK") }

            val txId = support.server.addLoginRequest("alice", false, true)
            // The push message carries the server's data for this request. onMessageReceived is
            // called directly on a created service, and the activity it starts is then launched
            // from the recorded intent.
            val message = RemoteMessage.Builder("sender@fcm.googleapis.com").setData(support.server.pushData(txId)).build()
            Robolectric.buildService(FirebaseService::class.java).create().get().onMessageReceived(message)
            ActivityScenario.launch<Activity>(shadowOf(app).nextStartedActivity).use { assertReadable(it, "alice", mode == "DARK") }
        }
    }
}
