/*
 * Gson fills request from the pendingRequest key and statusCode from statusCode.
 */
package com.lanvirio.android.authenticator.data.model.responseClass

import com.google.gson.annotations.SerializedName

data class PendingRequestResponse(
    @SerializedName("pendingRequest")
    val request: Request?,

    @SerializedName("statusCode")
    val statusCode: String?
)
