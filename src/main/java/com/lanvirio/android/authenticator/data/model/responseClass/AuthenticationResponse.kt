/*
 * Holds an authentication reply as Gson parses it from JSON, with every field nullable so that a
 * missing key reads as null. The challenge, status and validate replies each nest an
 * AuthnResponse, user nests a User, and the rest are strings plus a boolean success flag.
 */
package com.lanvirio.android.authenticator.data.model.responseClass

import com.google.gson.annotations.SerializedName

data class AuthenticationResponse(
    @field:SerializedName("secrets") val secrets: String?,
    @field:SerializedName("requestId") val requestId: String?,
    @field:SerializedName("responseType") val responseType: String?,
    @field:SerializedName("customerKey") val customerKey: String?,
    @field:SerializedName("user") val user: User?,
    @field:SerializedName("otpToken") val otpToken: String?,
    @field:SerializedName("phoneDelivery") val phoneDelivery: String?,
    @field:SerializedName("emailDelivery") val emailDelivery: String?,
    @field:SerializedName("message") val message: String?,
    @field:SerializedName("statusCode") val statusCode: String?,
    @field:SerializedName("externalRadiusAttributes") val externalRadiusAttributes: String?,
    @field:SerializedName("denyMessage") val denyMessage: String?,
    @field:SerializedName("qrCode") val qrCode: String?,
    @field:SerializedName("questions") val questions: String?,
    @field:SerializedName("authnChallengeResponse") val authnChallengeResponse: AuthnResponse?,
    @field:SerializedName("authnStatusResponse") val authnStatusResponse: AuthnResponse?,
    @field:SerializedName("authnValidateResponse") val authnValidateResponse: AuthnResponse?,
    @field:SerializedName("successful") val successful: Boolean?
)
