package com.lanvirio.android.authenticator.data.model.responseClass

import A5.b_2

/**
 * Every field is nullable, so each must be null-checked before use. The challenge, status and
 * validate results share the AuthnResponse type.
 */
data class AuthenticationResponse(
    @field:b_2("secrets") val secrets: String?,
    @field:b_2("requestId") val requestId: String?,
    @field:b_2("responseType") val responseType: String?,
    @field:b_2("customerKey") val customerKey: String?,
    @field:b_2("user") val user: User?,
    @field:b_2("otpToken") val otpToken: String?,
    @field:b_2("phoneDelivery") val phoneDelivery: String?,
    @field:b_2("emailDelivery") val emailDelivery: String?,
    @field:b_2("message") val message: String?,
    @field:b_2("statusCode") val statusCode: String?,
    @field:b_2("externalRadiusAttributes") val externalRadiusAttributes: String?,
    @field:b_2("denyMessage") val denyMessage: String?,
    @field:b_2("qrCode") val qrCode: String?,
    @field:b_2("questions") val questions: String?,
    @field:b_2("authnChallengeResponse") val authnChallengeResponse: AuthnResponse?,
    @field:b_2("authnStatusResponse") val authnStatusResponse: AuthnResponse?,
    @field:b_2("authnValidateResponse") val authnValidateResponse: AuthnResponse?,
    @field:b_2("successful") val successful: Boolean?
)
