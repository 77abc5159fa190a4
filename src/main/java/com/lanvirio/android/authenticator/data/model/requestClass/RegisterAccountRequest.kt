package com.lanvirio.android.authenticator.data.model.requestClass

import A5.b_2

/**
 * Unless overridden, deviceType is ANDROID, enableEncryptionSupport is true and
 * androidCloudMessaging is FCM; the other three fields default to null.
 */
data class RegisterAccountRequest(
    @field:b_2("userKey")
    val userKey: String? = null,
    @field:b_2("deviceType")
    val deviceType: String = "ANDROID",
    @field:b_2("registrationID")
    val registrationID: String? = null,
    @field:b_2("verificationKey")
    val verificationKey: String? = null,
    @field:b_2("enableEncryptionSupport")
    val enableEncryptionSupport: Boolean = true,
    @field:b_2("androidCloudMessaging")
    val androidCloudMessaging: String = "FCM"

)
