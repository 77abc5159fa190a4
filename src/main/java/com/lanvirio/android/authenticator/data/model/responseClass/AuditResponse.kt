package com.lanvirio.android.authenticator.data.model.responseClass

import A5.b_2

/**
 * All three fields are non-null, unlike the other response classes here.
 */
data class AuditResponse(
    @field:b_2("transactionId") val transactionId: String,
    @field:b_2("message") val message: String,
    @field:b_2("status") val status: String
)
