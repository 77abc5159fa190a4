/*
 * Shows the no-matching-account toast and closes the activity's task if there is one.
 * NotificationAuthWorker calls it on the main dispatcher after any exception.
 */
package app.push

import android.app.Activity
import android.content.Context
import app.ui.account.showToast
import com.lanvirio.android.authenticator.R

// ── ShowErrorAndFinish ────────────────────────────────────────────────────────
class ShowErrorAndFinish(
    private val context:  Context,
    private val activity: Activity?
) {
    fun run() {
        showToast(context, context.getString(R.string.no_matching_account_found))
        activity?.finishAndRemoveTask()
    }
}
