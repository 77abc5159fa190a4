package auth.biometric

import app.login.DialogClickListener
import app.login.DismissClickListener
import android.app.Activity
import android.app.AlertDialog
import androidx.biometric.BiometricPrompt

class BiometricAuthCallback(
    private val onSuccess: Function0<Any?>,
    private val helper: BiometricPromptCompat,
    private val onError: Function1<String, Unit>,
    private val onFallback: Function0<Any?>,
    private val activity: Activity
) : BiometricPrompt.AuthenticationCallback() {

    /**
     * The pending signal is cancelled before any error is reported. The isCanceled check keeps an
     * already cancelled signal from being cancelled again.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        val signal = helper.cancellationSignal
        if (signal != null && !signal.isCanceled) {
            signal.cancel()
        }

        // Both lockouts share one message, and a cancel by the user or the system goes to
        // onFallback. No biometrics or no device credential shows a setup dialog instead of
        // calling onError. All other codes forward the system text.
        when (errorCode) {
            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> onError("Too many attempts. Try again later.")

            BiometricPrompt.ERROR_USER_CANCELED -> onFallback()

            BiometricPrompt.ERROR_CANCELED -> {
                onFallback()
            }

            BiometricPrompt.ERROR_LOCKOUT -> onError("Too many attempts. Try again later.")

            BiometricPrompt.ERROR_NO_BIOMETRICS, BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> AlertDialog.Builder(activity).apply {
                setTitle("Biometric Setup")
                setMessage("Set up biometrics to use this feature.")
                setPositiveButton("OK", DialogClickListener(activity, 1, helper))
                setNegativeButton("Cancel", DismissClickListener(1))
            }.create().show()

            else -> onError(errString.toString())
        }
    }

    /**
     * The result is not inspected.
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        onSuccess()
    }
}
