/*
 * Gson request body registering an account; the key and id fields default to null.
 */
package com.lanvirio.android.authenticator.data.model.requestClass

import com.google.gson.annotations.SerializedName

/**
 * When left out, the other fields send deviceType ANDROID, enableEncryptionSupport true and
 * androidCloudMessaging FCM.
 */
data class RegisterAccountRequest(
    @field:SerializedName("userKey")
    val userKey: String? = null,
    @field:SerializedName("deviceType")
    val deviceType: String = "ANDROID",
    @field:SerializedName("registrationID")
    val registrationID: String? = null,
    @field:SerializedName("verificationKey")
    val verificationKey: String? = null,
    @field:SerializedName("enableEncryptionSupport")
    val enableEncryptionSupport: Boolean = true,
    @field:SerializedName("androidCloudMessaging")
    val androidCloudMessaging: String = "FCM"

)
