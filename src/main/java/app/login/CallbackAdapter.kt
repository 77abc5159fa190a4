package app.login

import androidx.activity.result.ActivityResultCallback
import com.lanvirio.android.authenticator.ui.screens.splashScreen.SplashActivity

/** The answer to the notification-permission request of the start: the step is done either way. */
class CallbackAdapter(private val kind: Int, private val activity: SplashActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        activity.viewModel.notificationResult.value = true
    }
}
