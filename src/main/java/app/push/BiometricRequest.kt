package app.push

import android.app.Activity
import android.content.Context
import app.ui.account.showToast
import auth.biometric.BiometricPromptCompat
import com.lanvirio.android.authenticator.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks for biometrics; onSuccess runs only when they pass. An error or a cancel shows a toast and
 * sends nothing.
 */
suspend fun requestBiometric(viewModel: NotificationViewModel, activity: Activity, onSuccess: () -> Unit, context: Context) {
    withContext(Dispatchers.Main) {
        BiometricPromptCompat(context).authenticate(
            activity,
            onSuccess = onSuccess,
            onError = { message -> showToast(context, message) },
            onFallback = { showToast(context, context.getString(R.string.biometrics_cancelled)) },
        )
    }
}
