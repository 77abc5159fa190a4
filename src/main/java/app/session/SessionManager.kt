package app.session

import com.lanvirio.android.authenticator.data.model.AuthQR
import java.net.URLDecoder

/**
 * Reads the login QR code a server shows for a pending web login:
 * `otpauth-login://login?issuer=..&email=..&guid=..&txId=..&secret=..`, each value URL-encoded.
 * `secret` is the Base64 AES text of "code:signature" under the account's secret key.
 */
class SessionManager {
    fun parseAuthQr(qrString: String): AuthQR {
        require(qrString.startsWith(SCHEME)) { "Not a login QR code" }
        val params = qrString.substringAfter('?', "").split('&')
            .filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val secret = params["secret"]
        require(!secret.isNullOrEmpty()) { "Login QR code without a secret" }
        return AuthQR(
            qrString = qrString,
            email = params["email"],
            secret = secret,
            issuer = params["issuer"],
            txId = params["txId"],
            guid = params["guid"],
        )
    }

    companion object {
        const val SCHEME = "otpauth-login://"
    }
}
