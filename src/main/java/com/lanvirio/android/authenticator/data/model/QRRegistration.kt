/*
 * Holds the values gathered during QR code registration: server details, key-exchange fields and
 * TOTP settings. toRegisteredUser turns them into a RegisteredUser record.
 */
package com.lanvirio.android.authenticator.data.model

/** Data collected from QR code registration. */
data class QRRegistration(
    val baseUrl: String? = null,
    val customerId: String? = null,
    val username: String? = null,

    val prime: String? = null,
    val generator: String? = null,
    val intermediateServerResult: String? = null,
    val intermediateClientResult: String? = null,
    val sharedSecret: String? = null,

    val issuer: String? = null,
    val secretKey: String? = null,
    val digits: Int = 6,
    val algorithm: String = "SHA1",
    val period: Int = 30,
    val guid: String? = null,
) {
    /**
     * Null username, issuer, sharedSecret and baseUrl become empty strings, while secretKey and
     * guid stay nullable. A non-numeric customerId such as "abc" becomes null. The prime,
     * generator and intermediate results are dropped, and id is left null.
     */
    fun toRegisteredUser(): RegisteredUser = RegisteredUser(
        id = null,
        username = username.orEmpty(),
        issuer = issuer.orEmpty(),
        sharedSecret = sharedSecret.orEmpty(),
        secretKey = secretKey,
        baseUrl = baseUrl.orEmpty(),
        customerId = customerId?.toLongOrNull(),
        digits = digits,
        algorithm = algorithm,
        period = period,
        guid = guid,
    )
}
