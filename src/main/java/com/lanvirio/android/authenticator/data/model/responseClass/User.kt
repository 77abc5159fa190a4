package com.lanvirio.android.authenticator.data.model.responseClass

import A5.b_2

/**
 * Every field defaults to null, so callers must null-check each one, including isEnrolled and
 * enduserId.
 */
data class User(
    @b_2("userKey") val userKey: String? = null,
    @b_2("email") val email: String? = null,
    @b_2("guid") val guid: String? = null,
    @b_2("alternateEmail") val alternateEmail: String? = null,
    @b_2("phone") val phone: String? = null,
    @b_2("name") val name: String? = null,
    @b_2("isEnrolled") val isEnrolled: Boolean? = null,
    @b_2("enduserId") val enduserId: Int? = null,
    @b_2("role") val role: String? = null,
    @b_2("firstName") val firstName: String? = null,
    @b_2("lastName") val lastName: String? = null
)
