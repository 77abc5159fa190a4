/*
 * approveAuthenticationAction turns the server's reply to an accept or deny request into a toast.
 * If the status is SUCCESS or DENIED and a guid was sent, it first saves the user with the guid
 * and username taken from the notification.
 */
package app.auth.push

import com.lanvirio.android.authenticator.R
import retrofit2.Response

import app.repository.RegisteredUserRepository
import app.ui.account.showToast

import android.content.Context

import com.lanvirio.android.authenticator.data.model.RegisteredUser
import com.lanvirio.android.authenticator.data.model.responseClass.AuthenticationResponse
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse

internal suspend fun approveAuthenticationAction(
    result: Response<AuthenticationResponse>,
    userGuid: String?,
    repository: RegisteredUserRepository,
    notification: NotificationResponse,
    currentUser: RegisteredUser,
    context: Context
) {
    val response = result.body()
    // A missing body gives a null status, which falls into else along with any unknown status
    // code.
    when (response?.statusCode) {
        "SUCCESS", "DENIED" -> {
            // handleNotificationAction passes null in place of an empty guid, so users sent
            // without a guid are never updated.
            if (!userGuid.isNullOrEmpty()) {
                // The guid and username are taken from the notification, not from the stored user.
                val updatedUser = currentUser.copy(
                    guid = notification.guid,
                    username = notification.user?.userKey
                )
                // This suspends until the update finishes, so the toast appears only after the
                // save.
                repository.updateUser(updatedUser)
            }
            // A non-null response is certain here, so only the two matched codes are possible:
            // anything other than SUCCESS means DENIED.
            val message = if (response?.statusCode == "SUCCESS") {
                context.getString(R.string.authentication_successful)
            } else {
                context.getString(R.string.authentication_denied)
            }
            showToast(context, message)
        }

        else -> {
            showToast(context, context.getString(R.string.authentication_failed))
        }
    }
}
