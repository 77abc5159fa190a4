/*
 * Sends an acceptance for an authentication request to the user's base URL and reduces the outcome
 * to "SUCCESS" or "FAILED". The request carries the code, the signature, the username and the
 * guid. A thrown request and a non-success status both log and return "FAILED". qrAuthCoroutine
 * runs it on Dispatchers.IO.
 */
package app.account

import android.content.Context
import app.logging.Logger
import app.model.ResponseStatus
import app.network.ApiClient
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import com.lanvirio.android.authenticator.data.model.requestClass.AuthenticationRequest
import com.lanvirio.android.authenticator.data.model.responseClass.User

suspend fun acceptAuthCoroutine(
    registeredUser: RegisteredUser,
    guid: String?,
    authCode: String,
    authSignature: String,
    context: Context,
): String {
    val response =
        try {
            ApiClient
                .forBaseUrl(registeredUser.baseUrl ?: "")
                .create()
                .acceptAuthentication(
                    AuthenticationRequest(
                        authCode,
                        authSignature,
                        User(
                            userKey = registeredUser.username,
                            guid = guid,
                        ),
                    ),
                )
        } catch (e: Exception) {
            Logger.exception(e, "Network request failed")
            return "FAILED"
        }
    try {
        val status = ResponseStatus.fromCode(response.code())
        // A status other than Success is logged through its string resource from context. An
        // exception from fromCode or getString is caught below and also counts as failure.
        if (status != ResponseStatus.Success) {
            val message = context.getString(status.messageRes)
            Logger.error(message)
            return "FAILED"
        }
    } catch (e: Exception) {
        Logger.exception(e, "Network request failed")
        return "FAILED"
    }
    return "SUCCESS"
}
