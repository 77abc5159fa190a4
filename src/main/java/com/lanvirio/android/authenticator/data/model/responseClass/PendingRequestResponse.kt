package com.lanvirio.android.authenticator.data.model.responseClass

import A5.b_2

/**
 * Both fields may be null, so callers must handle a missing request or status.
 */
data class PendingRequestResponse(
    @b_2("pendingRequest")
    val request: Request?,

    @b_2("statusCode")
    val statusCode: String?
)
