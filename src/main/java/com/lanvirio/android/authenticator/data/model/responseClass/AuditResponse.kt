/*
 * Gson fills these three fields of an audit reply from the JSON keys transactionId, message and
 * status.
 */
package com.lanvirio.android.authenticator.data.model.responseClass

import com.google.gson.annotations.SerializedName

data class AuditResponse(
    @field:SerializedName("transactionId") val transactionId: String,
    @field:SerializedName("message") val message: String,
    @field:SerializedName("status") val status: String
)
