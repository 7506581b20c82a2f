/*
 * Holds one printable image's dimensions, selection flag, level value, orientation flag, two file
 * paths and two rotations, and carries them across Android parcels. The secondary constructor
 * reads the fields in exactly the order writeToParcel writes them. CREATOR hands each incoming
 * parcel to that constructor. toString prints only some of the fields, and
 * PrintPreviewDiffCallback compares those strings to decide whether an item's content changed.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.adapter

import android.os.Parcel
import android.os.Parcelable

class PrintImageBean(
    var width: Int = 0,
    var height: Int = 0,
    var isSelected: Boolean = true,
    var membershipResourceLevel: Int = 0,
    var clickOrientation: Boolean = false,
    var imagePath: String? = "",
    var highPath: String? = "",
    var previewRotation: Int = 0,
    var printRotation: Int = 0

) : Parcelable {
    /**
     * Reads the fields back in the same sequence writeToParcel writes them, with each boolean
     * taken from one byte where any nonzero value means true. Reordering fields in one method but
     * not the other shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeInt(membershipResourceLevel)
        parcel.writeByte(if (clickOrientation) 1 else 0)
        parcel.writeString(imagePath)
        parcel.writeString(highPath)
        parcel.writeInt(previewRotation)
        parcel.writeInt(printRotation)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Leaves out membershipResourceLevel, clickOrientation and printRotation. Two beans that
     * differ only in those fields therefore produce equal strings and count as unchanged content
     * in the diff.
     */
    override fun toString(): String {
        return "width=$width height=$height imagePath=$imagePath highPath=$highPath " +
                "isSelected=${this.isSelected} previewRotation=$previewRotation"
    }

    companion object CREATOR : Parcelable.Creator<PrintImageBean> {
        override fun createFromParcel(parcel: Parcel): PrintImageBean {
            return PrintImageBean(parcel)
        }

        override fun newArray(size: Int): Array<PrintImageBean?> {
            return arrayOfNulls(size)
        }
    }
}
