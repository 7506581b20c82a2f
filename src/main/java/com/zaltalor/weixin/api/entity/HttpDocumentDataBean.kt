/*
 * Carries one document entry (name, type, type name, url, size) between Android components as a
 * Parcelable. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so changing the order on only one side corrupts unparceling. Null strings come back as
 * empty strings.
 */
package com.zaltalor.weixin.api.entity

import android.os.Parcel
import android.os.Parcelable

data class HttpDocumentDataBean constructor(
    var name: String = "",
    var type: String = "",
    var typeName: String = "",
    val url: String = "",
    val size: Long,
) : Parcelable {
    /**
     * size has no default, so every caller must supply it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readLong(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(typeName)
        parcel.writeString(url)
        parcel.writeLong(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<HttpDocumentDataBean> {
        override fun createFromParcel(parcel: Parcel): HttpDocumentDataBean {
            return HttpDocumentDataBean(parcel)
        }

        override fun newArray(size: Int): Array<HttpDocumentDataBean?> {
            return arrayOfNulls(size)
        }
    }


}
