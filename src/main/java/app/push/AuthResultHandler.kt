/*
 * Turns the server's reply to an accept or deny request into feedback for the user. It shows a
 * toast chosen by the reply's status code, may start a background save of the matched account, and
 * then closes the host task. NotificationAuthWorker builds it on the main dispatcher and calls run
 * once. The account comes in through a shared Ref that the worker filled before the request was
 * sent.
 */
package app.push

import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ui.account.showToast
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import com.lanvirio.android.authenticator.data.model.responseClass.AuthenticationResponse
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import retrofit2.Response

// ── AuthResultHandler ─────────────────────────────────────────────────────────
class AuthResultHandler(
    private val result:   Response<AuthenticationResponse>,
    private val context:  Context,
    private val viewModel: NotificationViewModel,
    private val response: NotificationResponse?,
    private val userRef:  Ref.ObjectRef<RegisteredUser?>,
    private val activity: Activity?
) {
    fun run() {
        // A null body falls to the else branch.
        val resp = result.body()
        // Only the exact strings "SUCCESS" and "DENIED" start the account save. Any other status,
        // a null body or an error response only shows the failure toast.
        when (resp?.statusCode) {
            "SUCCESS" -> {
                showToast(context, context.getString(R.string.authentication_successful))
                // The !! depends on NotificationAuthWorker having returned early when no account
                // was found, so element is set by the time this runs.
                val user = userRef.element!!
                // The save is launched without being awaited, so finishAndRemoveTask runs straight
                // after the toast.
                viewModel.viewModelScope.launch {
                    UserSaveWorker(viewModel, user, response).run()
                }
                activity?.finishAndRemoveTask()
            }
            "DENIED"  -> {
                showToast(context, context.getString(R.string.authentication_denied))
                val user = userRef.element!!
                viewModel.viewModelScope.launch {
                    UserSaveWorker(viewModel, user, response).run()
                }
                activity?.finishAndRemoveTask()
            }
            else      -> {
                showToast(context, context.getString(R.string.authentication_failed))
                activity?.finishAndRemoveTask()
            }
        }
    }
}
