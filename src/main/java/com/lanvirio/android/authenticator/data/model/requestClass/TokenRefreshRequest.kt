package com.lanvirio.android.authenticator.data.model.requestClass

import A5.b_2

/**
 * All three fields default to null, so an instance with no arguments is valid.
 */
data class TokenRefreshRequest(
    @field:b_2("usersList")
    val usersList: List<String>? = null,
    @field:b_2("registrationID")
    val registrationID: String? = null,
    @field:b_2("oldFcmToken")
    val oldFcmToken: String? = null)
