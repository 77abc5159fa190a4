package com.lanvirio.android.authenticator.data.model.responseClass

import A5.b_2

/**
 * baseUrl is never null here, while request may be absent.
 */
data class PendingRequests(
    val baseUrl: String,

    @b_2("request")
    val request: Request?
)
