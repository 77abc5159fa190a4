package com.lanvirio.android.authenticator.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable domain model representing a decoded authentication QR code.
 *
 * All fields except [qrString] are nullable.
 *
 * @property qrString The raw QR code string content.
 * @property email    Optional email.
 * @property secret   Optional shared secret.
 * @property issuer   Optional issuer name.
 * @property txId     Optional transaction ID.
 * @property guid     Optional GUID.
 */
@Parcelize
data class AuthQR(
    val qrString: String,
    var email: String? = null,
    var secret: String? = null,
    var issuer: String? = null,
    var txId: String? = null,
    var guid: String? = null,
) : Parcelable
