/*
 * Parcelable subject entry for a multi-type list, holding a code, a description and a mutable
 * selection flag, written to and rebuilt from a Parcel field by field.
 */
package com.zaltalor.cloud.api.bean.mistakes

import android.os.Parcel
import android.os.Parcelable

data class Subject(
    val code: String,
    val desc: String,
    var isSelect: Boolean
) : CustomMultiItemEntity, Parcelable {
    /**
     * Reads in the same order writeToParcel writes. A null string comes back as the text "null"
     * because toString is called on it.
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
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Subject> {
        override fun createFromParcel(parcel: Parcel): Subject {
            return Subject(parcel)
        }

        override fun newArray(size: Int): Array<Subject?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Type 3 lets a multi-type adapter pick this row's layout.
     */
    override fun getItemType(): Int {
        return 3
    }
}
