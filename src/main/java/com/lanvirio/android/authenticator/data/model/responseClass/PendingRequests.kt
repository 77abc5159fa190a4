/*
 * Pairs a base URL with a Request that Gson reads from the request key.
 */
package com.lanvirio.android.authenticator.data.model.responseClass

import com.google.gson.annotations.SerializedName

data class PendingRequests(
    val baseUrl: String,

    @SerializedName("request")
    val request: Request?
)
