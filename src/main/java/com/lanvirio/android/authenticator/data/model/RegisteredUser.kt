package com.lanvirio.android.authenticator.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Represents a registered user account with TOTP configuration. */
@Parcelize
data class RegisteredUser(
    val id: Int? = null,
    val digits: Int,
    val algorithm: String? = null,
    val period: Int,
    val username: String? = null,
    val issuer: String? = null,
    val sharedSecret: String? = null,
    val secretKey: String? = null,
    val baseUrl: String? = null,
    val customerId: Long? = null,
    val guid: String? = null,
) : Parcelable
