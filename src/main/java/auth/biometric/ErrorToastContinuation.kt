/*
 * Shows the generic processing-failure toast only; it leaves finishing the activity to the caller.
 */
package auth.biometric

import app.ui.account.showToast
import android.content.Context
import com.lanvirio.android.authenticator.R

suspend fun ErrorToastContinuation(
    context: Context
) {
    showToast(
        context,
        context.getString(R.string.toast_failed_to_process_authentication)
    )
}
