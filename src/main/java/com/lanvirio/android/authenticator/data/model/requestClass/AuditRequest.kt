/*
 * Gson request body pairing a transaction id and status string with a numeric customer id and a
 * timestamp kept as text.
 */
package com.lanvirio.android.authenticator.data.model.requestClass

import com.google.gson.annotations.SerializedName

data class AuditRequest(
    @field:SerializedName("txId")
    val txId: String,
    @field:SerializedName("status")
    val status: String,
    @field:SerializedName("customerId")
    val customerId: Long,
    @field:SerializedName("timeStamp")
    val timeStamp: String
)
