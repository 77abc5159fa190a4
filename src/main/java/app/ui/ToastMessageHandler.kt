/*
 * Handles a String message according to kind. Kinds 0 and 1 show it as a short toast. Any other
 * kind logs it and shows a fixed string instead.
 */
package app.ui

import com.lanvirio.android.authenticator.R
import timber.log.Timber

import app.ui.account.showToast
import android.content.Context
import android.widget.Toast

class ToastMessageHandler(
    val context: Context,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val message = o as String
        when (kind) {
            0 -> {
                // Kinds 0 and 1 behave the same.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                return Unit
            }
            1 -> {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                return Unit
            }
            else -> {
                // The incoming message goes only to the log, and the user sees the
                // biometrics_failed string.
                Timber.e(message)
                showToast(context, context.getString(R.string.biometrics_failed))
                return Unit
            }
        }
    }
}
