package com.lanvirio.android.authenticator.data.model.requestClass

import A5.b_2
import com.lanvirio.android.authenticator.data.model.responseClass.User

/**
 * Only authType has a non-null default; token and selectedNumber are tagged otpToken and
 * userSelectedValue.
 */
data class AuthenticationRequest(
    @field:b_2("customerKey")
    val customerKey: String? = null,
    @field:b_2("otpToken")
    val token: String? = null,
    @field:b_2("user")
    val user: User? = null,
    @field:b_2("userSelectedValue")
    val selectedNumber: Int? = null,
    @field:b_2("secondFactorAuthType")
    val authType :String = "MOBILE AUTHENTICATION"
)
