/*
 * handleNotificationAction finds the stored user that a push notification refers to and sends an
 * accept or deny request to that user's server. It then passes the reply to
 * approveAuthenticationAction on the main thread. Any exception along the way is logged and shown
 * as the generic error toast.
 */
package app.auth.push

import app.logging.Logger
import app.repository.RegisteredUserRepository
import app.network.ApiClient

import android.content.Context

import com.lanvirio.android.authenticator.data.model.requestClass.AuthenticationRequest
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse
import com.lanvirio.android.authenticator.data.model.responseClass.User
import com.lanvirio.android.authenticator.network.ApiInterface

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun handleNotificationAction(
    repository: RegisteredUserRepository,
    notification: NotificationResponse,
    isApproved: Boolean,
    context: Context
) {
    try {
        // Missing fields become "" or 0, and so does a non-numeric customerKey. If no user
        // matches, this returns without showing any toast.
        val user = repository.findUserByGuidOrUsername(
            notification.user?.userKey ?: "",
            notification.guid ?: "",
            notification.customerKey?.toLongOrNull() ?: 0L
        ) ?: return
        val baseUrl = user.baseUrl
        var userGuid: String? = user.guid
        // An empty guid is sent as null, which also tells approveAuthenticationAction to skip the
        // user update.
        if (userGuid.isNullOrEmpty()) {
            userGuid = null
        }
        val apiUser = User(
            userKey = "${user.username}",
            guid = userGuid
        )
        // A new client is built for each call, aimed at the base URL stored for this user.
        val apiService: ApiInterface = ApiClient.forBaseUrl("${baseUrl}").create()
        val requestBody = AuthenticationRequest(
            customerKey = "${notification.customerKey}",
            token = "${notification.otpToken}",
            user = apiUser,
            authType = "PUSH NOTIFICATIONS"
        )
        // Both endpoints receive the same request body; only the call chosen differs.
        val result = if (isApproved) {
            apiService.acceptAuthentication(requestBody)
        } else {
            apiService.denyAuthentication(requestBody)
        }
        // Switching to Main before showing toasts keeps UI work on the main thread.
        withContext(Dispatchers.Main) {
            approveAuthenticationAction(result, userGuid, repository, notification, user, context)
        }
    } catch (exception: Exception) {
        Logger.error(exception, "API call failed")
        withContext(Dispatchers.Main) {
            showErrorToastAction(context)
        }
    }
}
