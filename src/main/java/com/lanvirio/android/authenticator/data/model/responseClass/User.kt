/*
 * Maps a user record from JSON through Gson, with every field nullable and defaulting to null, so
 * a missing key leaves its field null.
 */
package com.lanvirio.android.authenticator.data.model.responseClass

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor that Gson
 * can use when it builds instances.
 */
data class User(
    @SerializedName("userKey") val userKey: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("guid") val guid: String? = null,
    @SerializedName("alternateEmail") val alternateEmail: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("isEnrolled") val isEnrolled: Boolean? = null,
    @SerializedName("enduserId") val enduserId: Int? = null,
    @SerializedName("role") val role: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null
)
