package com.lanvirio.android.authenticator.data.model.responseClass

import com.google.gson.annotations.SerializedName

// -------------------- Data Classes --------------------
data class RegistrationResponse(
    @SerializedName("customerKey") val customerKey: String? = null,
    @SerializedName("userKey") val userKey: String? = null,
    @SerializedName("secret") val secret: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("intermediateServerResult") val intermediateServerResult: String? = null,
    @SerializedName("statusCode") val statusCode: String? = null,
    @SerializedName("qrCode")
    val qrCode: String? = null,
    @SerializedName("requestId")
    val requestId: String? = null,
    @SerializedName("responseType")
    val responseType: String? = null,
)
