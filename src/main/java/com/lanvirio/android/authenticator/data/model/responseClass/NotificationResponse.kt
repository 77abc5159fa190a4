/*
 * Turns a push message's data map into an authentication request and passes it between Android
 * components as a Parcelable. fromJson reads the title from the map and every other field from a
 * JSON string under "body", filling defaults for missing keys. writeToParcel and CREATOR must
 * handle the same fields in the same order. The nullable isBiometric, user and location fields
 * each get an int flag first, so the reader knows whether a value follows.
 */
package com.lanvirio.android.authenticator.data.model.responseClass

import timber.log.Timber
import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject

data class NotificationResponse(
    val title: String?,
    val isBiometric: Boolean?,
    val timeStamp: String?,
    val transactionName: String?,
    val user: UserInfo?,
    val customerKey: String?,
    val appName: String?,
    val otpToken: String?,
    val requestType: String?,
    val location: LocationInfo?,
    val guid: String? = null,
    val txId: String? = null,
    val shuffledNumbers: List<Int> = listOf()
) : Parcelable {
    companion object {
        /**
         * Returns null when the map has no "body" entry. It also returns null when any parse step
         * throws, for example when the body is not valid JSON.
         */
        fun fromJson(json: Map<String, String?>): NotificationResponse? {
            return try {
                // A missing or null title falls back to the generic text, so the result always has
                // a title.
                val title = json["title"] ?: "New Authentication Request"
                val bodyString = json["body"] ?: return null
                val bodyJson = JSONObject(bodyString)

                // Missing string keys become "", except transactionName and ipAddress, which
                // become null when empty. A missing user or userKey gives "Unknown User". A
                // missing location object still gives a LocationInfo, with empty city, region and
                // country.
                val bodyData = NotificationResponse(
                    title = title,
                    isBiometric = bodyJson.optBoolean("isBiometric", false),
                    guid = bodyJson.optString("guid"),
                    timeStamp = bodyJson.optString("timeStamp", ""),
                    transactionName = bodyJson.optString("transactionName", "").ifEmpty { null },
                    customerKey = bodyJson.optString("customerKey", ""),
                    appName = bodyJson.optString("appName", ""),
                    otpToken = bodyJson.optString("otpToken", ""),
                    requestType = bodyJson.optString("requestType", ""),
                    txId = bodyJson.optString("txId", ""),
                    shuffledNumbers = bodyJson.optJSONArray("shuffledNumbersForNumberMatching")
                        ?.let { jsonArrayToIntList(it) } ?: listOf(),
                    user = UserInfo(bodyJson.optJSONObject("user")?.optString("userKey", "Unknown User") ?: "Unknown User"),
                    location = LocationInfo(
                        ipAddress = bodyJson.optJSONObject("location")?.optString("ipAddress", "")?.ifEmpty { null },
                        city = bodyJson.optJSONObject("location")?.optString("city", "") ?: "",
                        region = bodyJson.optJSONObject("location")?.optString("region", "") ?: "",
                        country = bodyJson.optJSONObject("location")?.optString("country", "") ?: ""
                    )
                )

                bodyData
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }

        /**
         * getInt throws on an element that is not a number. That exception is caught in fromJson,
         * which then returns null for the whole message. For example, [3,7,1] gives listOf(3, 7,
         * 1).
         */
        fun jsonArrayToIntList(jsonArray: JSONArray): List<Int> {
            return (0 until jsonArray.length()).map { jsonArray.getInt(it) }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationResponse> = object : Parcelable.Creator<NotificationResponse> {
            override fun createFromParcel(parcel: Parcel): NotificationResponse {
                // A flag of 0 leaves isBiometric, user or location null without reading further.
                // Otherwise the value is read next. The list is read as a count followed by that
                // many ints.
                return NotificationResponse(
                    title = parcel.readString(),
                    isBiometric = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    timeStamp = parcel.readString(),
                    transactionName = parcel.readString(),
                    user = parcel.readInt().takeIf { it != 0 }?.let { UserInfo.CREATOR.createFromParcel(parcel) },
                    customerKey = parcel.readString(),
                    appName = parcel.readString(),
                    otpToken = parcel.readString(),
                    requestType = parcel.readString(),
                    location = parcel.readInt().takeIf { it != 0 }?.let { LocationInfo.CREATOR.createFromParcel(parcel) },
                    guid = parcel.readString(),
                    txId = parcel.readString(),
                    shuffledNumbers = List(parcel.readInt()) { parcel.readInt() }
                )
            }

            override fun newArray(size: Int): Array<NotificationResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // Presence flag followed by the value
        if (isBiometric == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isBiometric) 1 else 0)
        }
        dest.writeString(timeStamp)
        dest.writeString(transactionName)
        // A 1 is followed by the user's own fields. A 0 means nothing is written for the user.
        dest.writeInt(user?.let { 1 } ?: 0)
        user?.writeToParcel(dest, flags)
        dest.writeString(customerKey)
        dest.writeString(appName)
        dest.writeString(otpToken)
        dest.writeString(requestType)
        dest.writeInt(location?.let { 1 } ?: 0)
        location?.writeToParcel(dest, flags)
        dest.writeString(guid)
        dest.writeString(txId)
        // Writing the size first lets the reader rebuild the list. For example, [3,7,1] is written
        // as 3, 3, 7, 1.
        dest.writeInt(shuffledNumbers.size)

        for (i in shuffledNumbers) {
            dest.writeInt(i)
        }
    }
}
