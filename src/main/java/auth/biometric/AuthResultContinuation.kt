/*
 * Turns the server's answer to an accept or deny call into a toast, then closes the prompt
 * activity; every branch finishes it. For SUCCESS and DENIED it may first copy the notification's
 * userKey and guid into the stored user.
 */
package auth.biometric

import app.ui.account.showToast
import android.content.Context
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.biometric.BiometricPromptActivity
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import com.lanvirio.android.authenticator.data.model.responseClass.AuthenticationResponse
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse
import retrofit2.Response

suspend fun BiometricPromptActivity.authResultContinuation(
    result: Response<AuthenticationResponse>,
    message: CharSequence?,
    activity: BiometricPromptActivity,
    response: NotificationResponse,
    registeredUser: RegisteredUser,
    context: Context,
) {
    // Retrofit gives a null body for a non-2xx response. So does any status other than SUCCESS or
    // DENIED, and both land in the failure branch.
    when (result.body()?.statusCode) {

        "SUCCESS" -> {
            // An empty message means the stored user had no guid, so the copy fills in username
            // and guid from the notification before saving.
            if (message.isNullOrEmpty()) {
                activity.userRepository.updateUser(
                    registeredUser = registeredUser.copy(
                        username = response.user?.userKey,
                        guid = response.guid
                    )
                )
            }
            showToast(context, context.getString(R.string.toast_authentication_accepted))
            activity.finish()
        }

        "DENIED" -> {
            if (message.isNullOrEmpty()) {
                activity.userRepository.updateUser(
                    registeredUser = registeredUser.copy(
                        username = response.user?.userKey,
                        guid = response.guid
                    )
                )
            }
            showToast(context, context.getString(R.string.toast_authentication_denied))
            activity.finish()
        }

        else -> {
            showToast(context, context.getString(R.string.toast_authentication_failed))
            activity.finish()
        }
    }

}
