/*
 * Holds a semester's code, description and selection flag, parcelled as two strings then one byte,
 * and reports item type 2.
 */
package com.zaltalor.cloud.api.bean.mistakes

import android.os.Parcel
import android.os.Parcelable

data class Semester(
    val code: String,
    val desc: String,
    var isSelect: Boolean
) : CustomMultiItemEntity {

    /**
     * Reads in writeToParcel's order; a null string becomes the text "null" through toString(),
     * and any non-zero byte means selected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(desc)
        // Written last to match the constructor's third read: 1 when selected, 0 otherwise.
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Semester> {
        override fun createFromParcel(parcel: Parcel): Semester {
            return Semester(parcel)
        }

        override fun newArray(size: Int): Array<Semester?> {
            return arrayOfNulls(size)
        }
    }

    override fun getItemType(): Int {
        return 2
    }
}
