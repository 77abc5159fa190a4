/*
 * Holds an IP address, city, region and country, and makes them Parcelable so Android can pass
 * them between components.
 */
package com.lanvirio.android.authenticator.data.model.responseClass

import android.os.Parcel
import android.os.Parcelable

data class LocationInfo(val ipAddress: String?, val city: String?, val region: String?, val country: String?) :
    Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ipAddress)
        dest.writeString(city)
        dest.writeString(region)
        dest.writeString(country)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LocationInfo> {
        override fun createFromParcel(source: Parcel): LocationInfo {
            // The reads must match the order in writeToParcel, because a parcel stores no field
            // names.
            return LocationInfo(source.readString(), source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<LocationInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationInfo> = Creator()
    }
}
