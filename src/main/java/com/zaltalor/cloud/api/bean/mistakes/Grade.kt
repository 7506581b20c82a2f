/*
 * A picker entry for a grade that can be parcelled and reports list item type 1 to the adapter.
 * code and desc are fixed, while isSelect is mutable so the picker can flip it in place.
 */
package com.zaltalor.cloud.api.bean.mistakes

import android.os.Parcel
import android.os.Parcelable

data class Grade(
    val code: String,
    val desc: String,
    var isSelect: Boolean
) : CustomMultiItemEntity {

    /**
     * Reads in writeToParcel's order: code, desc, then isSelect.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * Writes code, desc, then isSelect as a single byte. The parcel constructor reads in this same
     * order, so changing the order on either side would swap code and desc.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(desc)
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Grade> {
        override fun createFromParcel(parcel: Parcel): Grade {
            return Grade(parcel)
        }

        override fun newArray(size: Int): Array<Grade?> {
            return arrayOfNulls(size)
        }
    }

    override fun getItemType(): Int {
        return 1
    }
}
