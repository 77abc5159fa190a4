/*
 * Gson request body listing users with a registration id alongside the old FCM token, all nullable
 * and defaulting to null.
 */
package com.lanvirio.android.authenticator.data.model.requestClass

import com.google.gson.annotations.SerializedName

data class TokenRefreshRequest(
    @field:SerializedName("usersList")
    val usersList: List<String>? = null,
    @field:SerializedName("registrationID")
    val registrationID: String? = null,
    @field:SerializedName("oldFcmToken")
    val oldFcmToken: String? = null)
