/*
 * Holds a Gson-mapped payload of three nullable lists, with the email list sent under the JSON key
 * endUserEmail.
 */
package com.lanvirio.android.authenticator.data.model.responseClass

import com.google.gson.annotations.SerializedName

data class Request(
    @SerializedName("customerId") val customerId : List<Long>?,
    @SerializedName("endUserEmail") val email : List<String>?,
    @SerializedName("biometricList")
    val biometricList: List<Boolean>?
)
