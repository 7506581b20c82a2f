/*
 * Holds a width, a height and two lists of ints as a Parcelable. Each list is written as a
 * primitive int array and read back as a List. A null certificateSecond is written as a null array
 * but comes back as an empty list, so the null does not survive the round trip.
 */
package com.zaltalor.mobileprint.bean

import android.os.Parcel
import android.os.Parcelable

data class CertificateMergedPictureSize(

    var width: Int,

    var height: Int,

    var certificateFirst: List<Int>,

    var certificateSecond: List<Int>?
) : Parcelable {
    /**
     * When createIntArray returns null, the elvis operator substitutes emptyList(). asList wraps
     * the array that was read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.createIntArray()?.asList() ?: emptyList(),
        parcel.createIntArray()?.asList() ?: emptyList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeIntArray(certificateFirst.toIntArray())
        // The safe call passes null straight to writeIntArray when certificateSecond is null.
        parcel.writeIntArray(certificateSecond?.toIntArray())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CertificateMergedPictureSize> {
        override fun createFromParcel(parcel: Parcel): CertificateMergedPictureSize {
            return CertificateMergedPictureSize(parcel)
        }

        override fun newArray(size: Int): Array<CertificateMergedPictureSize?> {
            return arrayOfNulls(size)
        }
    }

}
