package app.integrity

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lanvirio.android.authenticator.data.database.AppDatabase
import com.lanvirio.android.authenticator.ui.screens.detectorScreen.DeviceIntegrityActivity
import com.lanvirio.android.authenticator.ui.screens.splashScreen.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntegrityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun usbDebuggingOnOpensTheDebugScreen() {
        AppDatabase.`access$setInstance$cp`(null)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            next = next ?: shadowOf(app).nextStartedActivity
        }
        assertEquals(DeviceIntegrityActivity::class.java.name, next?.component?.className)
        assertEquals("debug", next?.getStringExtra("type"))
        // The start stops at the finding: nothing else is opened.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        ActivityScenario.launch<DeviceIntegrityActivity>(next!!)
        compose.onNodeWithText(app.getString(com.lanvirio.android.authenticator.R.string.integrity_debug_title)).assertExists()
    }
}
