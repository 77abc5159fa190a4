/*
 * Handles an accept or deny tap on a push authentication request. It finds the stored user
 * matching the notification and builds a request from both. It then calls the accept or deny
 * endpoint at that user's base URL and passes the response to authResultContinuation on the main
 * dispatcher. Any exception is logged, the failure toast is shown, and the activity is finished.
 */
package auth.biometric

import app.logging.Logger
import android.content.Context
import app.network.ApiClient
import com.lanvirio.android.authenticator.data.biometric.BiometricPromptActivity
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import com.lanvirio.android.authenticator.data.model.requestClass.AuthenticationRequest
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse
import com.lanvirio.android.authenticator.data.model.responseClass.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BiometricPromptActivity.notificationActionContinuation(
    activity: BiometricPromptActivity,
    response: NotificationResponse,
    accept: Boolean,
    context: Context
) {


    try {
        // Missing notification fields fall back to "", "" and 0L, and so does a non-numeric
        // customerKey. No matching user fails as a failed call does: a toast, then finish.
        val registeredUser: RegisteredUser =
            activity.userRepository.findUserByGuidOrUsername(
                response.user?.userKey ?: "",
                response.guid ?: "",
                response.customerKey?.toLongOrNull() ?: 0L
            ) ?: throw IllegalStateException("No registered user for this request")

        val url = registeredUser.baseUrl
        // An empty guid becomes null. It is sent as the user's guid and also passed on as message,
        // where null tells authResultContinuation to save the notification's userKey and guid.
        val message = registeredUser.guid?.ifEmpty { null }

        val user: User = User(userKey = registeredUser.username.toString(), guid = message)
        val apiInterface = ApiClient.forBaseUrl(url.toString()).create()

        val reqBody = AuthenticationRequest(
            customerKey = response.customerKey.toString(),
            token = response.otpToken.toString(),
            user = user,
            authType = "PUSH NOTIFICATIONS"
        )

        // Both endpoints take the same body; accept only chooses which one is called.
        val result = if (accept) {
            apiInterface.acceptAuthentication(reqBody)
        } else {
            apiInterface.denyAuthentication(reqBody)
        }


        withContext(Dispatchers.Main) {
            authResultContinuation(
                result = result,
                message = message,
                activity = activity,
                response = response,
                registeredUser = registeredUser,
                context = context)
        }

    } catch (e: Exception) {
        Logger.error(e, "API call failed")
        withContext(Dispatchers.Main) {
            ErrorToastContinuation(
                context = context
            )
        }
        // ErrorToastContinuation only shows the toast, so the activity is finished here.
        activity.finish()
    }
}
