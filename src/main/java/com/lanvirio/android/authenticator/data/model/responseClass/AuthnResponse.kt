package com.lanvirio.android.authenticator.data.model.responseClass

import A5.b_2

data class AuthnResponse(
    @field:b_2("txId") val txId: String?,
    @field:b_2("responseType") val responseType: String?,
    @field:b_2("status") val status: String?,
    @field:b_2("message") val message: String? = null
)
