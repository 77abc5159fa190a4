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

        // 9 and 7 share one message, and 10 and 5 both go to onFallback. 11 and 14 show a setup
        // dialog instead of calling onError. All other codes forward the system text.
        when (errorCode) {
            9 -> onError("Too many attempts. Try again later.")

            10 -> onFallback()

            5 -> {
                onFallback()
            }

            7 -> onError("Too many attempts. Try again later.")

            11, 14 -> AlertDialog.Builder(activity).apply {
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
