package com.lanvirio.android.authenticator.data.model.requestClass

import A5.b_2

/**
 * All four fields are required; timeStamp stays a String and is never parsed here.
 */
data class AuditRequest(
    @field:b_2("txId")
    val txId: String,
    @field:b_2("status")
    val status: String,
    @field:b_2("customerId")
    val customerId: Long,
    @field:b_2("timeStamp")
    val timeStamp: String
)
