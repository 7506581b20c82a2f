/*
 * Holds an uploaded document's type, url, size and name as strings and makes it Parcelable for
 * Android intents and bundles; writeToParcel and the parcel constructor must keep the same field
 * order.
 */
package com.zaltalor.mobileprint.modules.myHome.message.entity

import android.os.Parcel
import android.os.Parcelable

data class UploadDocFile(val type: String, val url: String, val size: String, val name: String): Parcelable {
    /**
     * Reads the strings back in write order, and a null in the parcel throws at the !! operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeString(size)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadDocFile> {
        override fun createFromParcel(parcel: Parcel): UploadDocFile {
            return UploadDocFile(parcel)
        }

        override fun newArray(size: Int): Array<UploadDocFile?> {
            return arrayOfNulls(size)
        }
    }
}
