package com.lanvirio.android.authenticator.data.model.requestClass

import A5.b_2

/**
 * Both fields are non-null, so callers must supply userKey and intermediateClientResult.
 */
data class GetSecretRequest(
    @field:b_2("userKey")
    val userKey: String,
    @field:b_2("intermediateClientResult")
    val intermediateClientResult: String
)
