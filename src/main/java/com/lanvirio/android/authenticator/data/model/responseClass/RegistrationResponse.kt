package com.lanvirio.android.authenticator.data.model.responseClass

import A5.b_2

// -------------------- Data Classes --------------------
data class RegistrationResponse(
    @b_2("customerKey") val customerKey: String? = null,
    @b_2("userKey") val userKey: String? = null,
    @b_2("secret") val secret: String? = null,
    @b_2("message") val message: String? = null,
    @b_2("intermediateServerResult") val intermediateServerResult: String? = null,
    @b_2("statusCode") val statusCode: String? = null,
    @b_2("qrCode")
    val qrCode: String? = null,
    @b_2("requestId")
    val requestId: String? = null,
    @b_2("responseType")
    val responseType: String? = null,
)
