/*
 * Bundles a list of document entries with a path so both can be passed as one Parcelable. The list
 * is written with writeTypedList and read with createTypedArrayList using HttpDocumentDataBean's
 * CREATOR, so each entry uses that class's own parceling. The list comes first and the path
 * second, in both directions.
 */
package com.zaltalor.weixin.api.entity

import android.os.Parcel
import android.os.Parcelable

data class WXAppletDocumentDataBean(
    val data: List<HttpDocumentDataBean>,
    val path: String,
) : Parcelable {


    /**
     * A null list reads back as an empty list, and a null path as an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(HttpDocumentDataBean.CREATOR) ?: emptyList(),
        parcel.readString() ?: ""
    ){

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(data)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WXAppletDocumentDataBean> {
        override fun createFromParcel(parcel: Parcel): WXAppletDocumentDataBean {
            return WXAppletDocumentDataBean(parcel)
        }

        override fun newArray(size: Int): Array<WXAppletDocumentDataBean?> {
            return arrayOfNulls(size)
        }
    }


}
