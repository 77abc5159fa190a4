package auth.biometric

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.CancellationSignal
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executor

class BiometricPromptCompat(val context: Context) {
    var cancellationSignal: CancellationSignal? = null

    fun authenticate(
        activity: Activity,
        onSuccess: Function0<Any?>,
        onError: Function1<String, Unit>,
        onFallback: Function0<Any?>
    ) {
        // The dialog is hosted through a fragment manager, so only a FragmentActivity can start
        // authentication.
        if (activity !is FragmentActivity) {
            onError("Activity must be a FragmentActivity")
            return
        }

        val executor: Executor = ContextCompat.getMainExecutor(context)
        val callback = BiometricAuthCallback(onSuccess, this, onError, onFallback, activity)

        // Device credential combined with strong (API 30+) or weak biometrics
        val authenticators = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) BIOMETRIC_STRONG or DEVICE_CREDENTIAL
            else BIOMETRIC_WEAK or DEVICE_CREDENTIAL
        val promptInfo: BiometricPrompt.PromptInfo = if (authenticators != DEVICE_CREDENTIAL) {
            BiometricPrompt.PromptInfo.Builder().apply {
                setTitle("Authenticate")
                setSubtitle("Use your biometric credential")
                setAllowedAuthenticators(authenticators)
            }.build()
        } else {
            BiometricPrompt.PromptInfo.Builder().apply {
                setTitle("Authenticate")
                setSubtitle("Use your biometric credential")
                setNegativeButtonText("Cancel")
                setAllowedAuthenticators(authenticators)
            }.build()
        }
        // A new signal is created on every call. BiometricAuthCallback cancels it when an error
        // arrives.
        cancellationSignal = CancellationSignal()

        // The prompt's fragment is found by tag and reused, so repeated calls never add a second
        // dialog fragment; after the activity's state is saved, the prompt is not shown.
        BiometricPrompt(activity, executor, callback).authenticate(promptInfo)
    }

    companion object {
        private const val TAG = "BiometricPromptCompat"
        const val KEY_DIALOG_FRAG_TAG = "androidx.biometric.BiometricFragment"
        const val KEY_HOST_ACTIVITY = "host_activity"
        const val KEY_NAME = "androidxBiometric"
    }
}
