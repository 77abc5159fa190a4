/*
 * Carries one nullable user key between Android components as a Parcelable, and writeToParcel and
 * the Creator must handle that single string in the same order.
 */
package com.lanvirio.android.authenticator.data.model.responseClass

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    val userKey: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userKey)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * rebuilding instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }

    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo = UserInfo(parcel.readString())

        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }

}
