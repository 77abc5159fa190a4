package com.lanvirio.android.authenticator.data.model.responseClass

import A5.b_2

/**
 * Each list may be null, and nothing here checks their sizes match.
 */
data class Request(
    @b_2("customerId") val customerId : List<Long>?,
    @b_2("endUserEmail") val email : List<String>?,
    @b_2("biometricList")
    val biometricList: List<Boolean>?
)
