/*
 * Shows the failed-to-process toast that the push handler uses when a request throws.
 */
package app.auth.push

import app.ui.account.showToast

import android.content.Context
import com.lanvirio.android.authenticator.R

internal suspend fun showErrorToastAction(context: Context) {
    showToast(context, context.getString(R.string.toast_failed_to_process_authentication))
}
