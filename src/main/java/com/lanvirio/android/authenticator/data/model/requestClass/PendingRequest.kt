package com.lanvirio.android.authenticator.data.model.requestClass

import A5.b_2

/**
 * All fields default to null; only guids is var, so it can be reassigned after construction.
 */
data class PendingRequest(
    @field:b_2("customerIds")
    val customerId: List<Long>? = null,
    @field:b_2("userList")
    val email: List<String>? = null,
    @field:b_2("guidList")
    var guids: List<String>? = null,
    @field:b_2("mobileAuthenticationRegistrationId")
    val deviceId: String? = null
)
