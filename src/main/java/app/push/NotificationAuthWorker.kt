/*
 * Answers a push authentication prompt on the server. It finds the local account the notification
 * refers to, builds an accept or deny request from the notification's customer key and OTP token,
 * and sends it to that account's own base URL. Call run from a coroutine off the main thread. The
 * reply goes to AuthResultHandler on the main dispatcher, while any exception is logged and routed
 * to ShowErrorAndFinish.
 */
package app.push

import android.app.Activity
import android.content.Context
import app.logging.Logger
import app.network.ApiClient
import app.ui.account.showToast
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import com.lanvirio.android.authenticator.data.model.requestClass.AuthenticationRequest
import com.lanvirio.android.authenticator.data.model.responseClass.AuthenticationResponse
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse
import com.lanvirio.android.authenticator.data.model.responseClass.User
import com.lanvirio.android.authenticator.network.ApiInterface
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

// ── NotificationAuthWorker ───────────────────────────────────────────────────
class NotificationAuthWorker(
    private val viewModel:  NotificationViewModel,
    private val response:   NotificationResponse?,
    private val context:    Context,
    private val accept:     Boolean,
    private val numberMatch: String,
    private val activity:   Activity?
) {
    suspend fun run() {
        try {
            val username    = response?.user?.userKey ?: ""
            val guid        = response?.guid          ?: ""
            // A missing or non-numeric customerKey becomes 0.
            val customerKey = response?.customerKey?.toLongOrNull() ?: 0L

            // The account is kept in a Ref that is handed unchanged to AuthResultHandler, which
            // dereferences it with !! on success or denial.
            val userRef = Ref.ObjectRef<RegisteredUser?>()
            // The repository lookup by guid or username runs first, and resolveUser is asked only
            // when that returns null. If both return null, a toast is shown and the method returns
            // without calling the server or closing the activity.
            userRef.element = viewModel.repository.findUserByGuidOrUsername(username, guid, customerKey)
                ?: viewModel.resolveUser(context, username, customerKey)
            if (userRef.element == null) {
                showToast(context, context.getString(R.string.no_matching_account_found))
                return
            }

            val baseUrl       = userRef.element!!.baseUrl ?: ""
            // An empty stored guid is sent as null rather than as an empty string.
            val userGuid  = userRef.element!!.guid?.ifEmpty { null }
            val user = User(
                userKey    = userRef.element!!.username.toString(),
                guid       = userGuid
            )

            val customerKeyStr = response?.customerKey ?: ""
            val otpToken       = response?.otpToken    ?: ""
            val apiInterface: ApiInterface = ApiClient.forBaseUrl(baseUrl).create()
            val result: Response<AuthenticationResponse> = if (accept) {
                // An empty numberMatch means a plain push. Otherwise the request carries the
                // number-matching type: numberMatch "42" gives matchedNumber 42 and type "PUSH
                // NOTIFICATIONS NUMBER MATCHING".
                val txType = if (numberMatch.isEmpty()) "PUSH NOTIFICATIONS" else "PUSH NOTIFICATIONS NUMBER MATCHING"
                // A non-numeric numberMatch makes toInt throw NumberFormatException, and the catch
                // below turns that into the error toast and closes the activity.
                val matchedNumber = numberMatch.ifEmpty { null }?.toInt()
                apiInterface.acceptAuthentication(
                    AuthenticationRequest(customerKeyStr, otpToken, user, matchedNumber, txType)
                )
            } else {
                // A denial always uses the plain push type and leaves the matched number at its
                // default.
                apiInterface.denyAuthentication(
                    AuthenticationRequest(customerKeyStr, otpToken, user, authType = "PUSH NOTIFICATIONS")
                )
            }

            // The toast and finishAndRemoveTask touch the UI, so the handler is run on the main
            // dispatcher.
            withContext(Dispatchers.Main) {
                AuthResultHandler(result, context, viewModel, response, userRef, activity).run()
            }
        } catch (e: Exception) {
            Logger.e(e, "API failed")
            withContext(Dispatchers.Main) {
                ShowErrorAndFinish(context, activity).run()
            }
        }
    }
}
