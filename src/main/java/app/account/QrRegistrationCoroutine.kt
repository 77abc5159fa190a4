/*
 * Registers this device for an account scanned from a QR code, using two requests to the
 * registration's base URL. It first fetches an encrypted secret and decrypts it with the QR's
 * shared secret. It then registers the device ID with the decrypted value as its verification key.
 * On success it builds a RegisteredUser with a Base32 secret key and passes it to the
 * AccountSwitcher, along with any stored user that matches. Every failure returns "FAILED" instead
 * of throwing.
 */
package app.account

import android.app.Activity
import android.content.Context
import app.logging.Logger
import app.model.ResponseStatus
import app.network.ApiClient
import app.codec.Base32
import app.ui.account.decryptAes
import com.lanvirio.android.authenticator.data.model.QRRegistration
import com.lanvirio.android.authenticator.data.model.requestClass.GetSecretRequest
import com.lanvirio.android.authenticator.data.model.requestClass.RegisterAccountRequest

suspend fun qrRegistrationCoroutine(
    context: Context,
    registration: QRRegistration,
    deviceId: String,
    accountSwitcher: AccountSwitcher,
    activity: Activity,
): String {
    try {
        val api =
            ApiClient
                .forBaseUrl(
                    registration.baseUrl ?: "",
                ).create()
        val getSecretRequest =
            GetSecretRequest(
                registration.username.toString(),
                registration.intermediateClientResult.toString(),
            )
        val secretResponse = api.getSecret(getSecretRequest)

        val status = ResponseStatus.fromCode(secretResponse.code())
        if (status != ResponseStatus.Success) {
            val message = context.getString(status.messageRes)
            Logger.error(message)
            return "FAILED"
        }
        // A missing body or secret becomes the text "null" through toString, and that text is
        // still passed to decryptAes.
        val secret = secretResponse.body()?.secret.toString()
        val deviceSecret = decryptAes(secret, registration.sharedSecret.toString())
        // An empty or null decryption result stops here, before the device is registered with the
        // server.
        if (deviceSecret.isNullOrEmpty()) {
            return "FAILED"
        }
        val registerAccountRequest =
            RegisterAccountRequest(
                registration.username.toString(),
                registrationID = deviceId,
                verificationKey = deviceSecret,
            )
        val response = api.registerAccount(registerAccountRequest)

        Logger.debug(response.body().toString())
        val registerStatus = ResponseStatus.fromCode(response.code())
        // Unlike the secret request, a failed registration returns without logging its status
        // message.
        if (registerStatus != ResponseStatus.Success) {
            return "FAILED"
        } else {
            // A null shared secret encodes an empty byte array. Otherwise its first 10
            // characters are encoded as UTF-8.
            val base32Secret =
                Base32.encode(
                    (
                        registration.sharedSecret?.take(10) ?: ""
                    ).toByteArray(Charsets.UTF_8),
                )
            val registeredUser =
                registration.toRegisteredUser().copy(
                    secretKey = base32Secret,
                    sharedSecret = registration.sharedSecret.toString(),
                )
            // The issuer is passed as null, so this lookup is given only the username and the base
            // URL.
            val existingUser =
                accountSwitcher.userDb.getUserByUsernameIssuerAndUrl(
                    registration.username.toString(),
                    null,
                    registration.baseUrl.toString(),
                )

            // This runs on the IO dispatcher, because the caller wraps this whole function in
            // withContext.
            accountSwitcher.switchAccount(
                existingUser,
                registeredUser,
                activity,
            )
            return "SUCCESS"
        }
    } catch (e: java.lang.Exception) {
        // An exception from either request, from decryption, from encoding or from the user
        // database ends up here and is reported as "FAILED".
        Logger.exception(e, "Network request failed")
        return "FAILED"
    }
}
