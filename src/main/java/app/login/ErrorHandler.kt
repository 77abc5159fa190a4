/*
 * Handles a biometric prompt error by logging the error text and showing the biometrics-failed
 * toast on the stored activity. Every kind does the same thing, whether it is 0, 1 or any other
 * value.
 */
package app.login

import android.app.Activity
import android.content.Context
import app.logging.Logger
import app.ui.account.showToast
import com.lanvirio.android.authenticator.R

class ErrorHandler(
    private val kind: Int,
    private val activity: Activity,
) : Function1<String, Unit> {
    override fun invoke(error: String): Unit {
        when (kind) {
            0 -> {
                Logger.logError("Error: $error")
                val message = activity.getString(R.string.biometrics_failed)
                showToast(activity, message)
            }
            1 -> {
                Logger.logError("Error: $error")
                val message = activity.getString(R.string.biometrics_failed)
                showToast(activity, message)
            }
            else -> {
                Logger.logError("Error: $error")
                val message = activity.getString(R.string.biometrics_failed)
                showToast(activity, message)
            }
        }
    }
}
