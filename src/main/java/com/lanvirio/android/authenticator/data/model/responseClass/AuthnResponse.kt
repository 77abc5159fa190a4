/*
 * Holds one step of an authentication reply, parsed by Gson; the null default for message applies
 * only when Kotlin code calls the constructor.
 */
package com.lanvirio.android.authenticator.data.model.responseClass

import com.google.gson.annotations.SerializedName

data class AuthnResponse(
    @field:SerializedName("txId") val txId: String?,
    @field:SerializedName("responseType") val responseType: String?,
    @field:SerializedName("status") val status: String?,
    @field:SerializedName("message") val message: String? = null
)
