/*
 * Gson request body sending a user key together with an intermediate client result, both required
 * strings.
 */
package com.lanvirio.android.authenticator.data.model.requestClass

import com.google.gson.annotations.SerializedName

data class GetSecretRequest(
    @field:SerializedName("userKey")
    val userKey: String,
    @field:SerializedName("intermediateClientResult")
    val intermediateClientResult: String
)
