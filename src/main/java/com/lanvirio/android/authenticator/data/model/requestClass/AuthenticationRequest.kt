/*
 * Gson request body for a second-factor answer; every field is optional or has a default.
 */
package com.lanvirio.android.authenticator.data.model.requestClass

import com.google.gson.annotations.SerializedName
import com.lanvirio.android.authenticator.data.model.responseClass.User

/**
 * Wire keys differ from the Kotlin names: token is sent as otpToken, selectedNumber as
 * userSelectedValue, and authType as secondFactorAuthType.
 */
data class AuthenticationRequest(
    @field:SerializedName("customerKey")
    val customerKey: String? = null,
    @field:SerializedName("otpToken")
    val token: String? = null,
    @field:SerializedName("user")
    val user: User? = null,
    @field:SerializedName("userSelectedValue")
    val selectedNumber: Int? = null,
    @field:SerializedName("secondFactorAuthType")
    val authType :String = "MOBILE AUTHENTICATION"
)
