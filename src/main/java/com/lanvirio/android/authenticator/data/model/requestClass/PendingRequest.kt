/*
 * Gson request body of nullable lists plus a device id, all defaulting to null.
 */
package com.lanvirio.android.authenticator.data.model.requestClass

import com.google.gson.annotations.SerializedName

/**
 * Wire keys differ from the Kotlin names: email is sent as userList and deviceId as
 * mobileAuthenticationRegistrationId; only guids can be reassigned.
 */
data class PendingRequest(
    @field:SerializedName("customerIds")
    val customerId: List<Long?>? = null,
    @field:SerializedName("userList")
    val email: List<String?>? = null,
    @field:SerializedName("guidList")
    var guids: List<String>? = null,
    @field:SerializedName("mobileAuthenticationRegistrationId")
    val deviceId: String? = null
)
