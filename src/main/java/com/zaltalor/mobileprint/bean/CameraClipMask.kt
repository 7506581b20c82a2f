/*
 * Carries a camera clipping mask, made of two resource ids, a URL and a description, and moves it
 * across Parcel boundaries with hand-written Parcelable code.
 */
package com.zaltalor.mobileprint.bean

import android.os.Parcel
import android.os.Parcelable

data class CameraClipMask (
    val maskResId: Int = 0,
    val maskUrl: String? = "",
    val maskDescription: String? = "",
    val maskRadiusResId: Int = 0
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them (int, string, string, int), so
     * changing one order without the other assigns values to the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maskResId)
        parcel.writeString(maskUrl)
        parcel.writeString(maskDescription)
        parcel.writeInt(maskRadiusResId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CameraClipMask> {
        override fun createFromParcel(parcel: Parcel): CameraClipMask {
            return CameraClipMask(parcel)
        }

        override fun newArray(size: Int): Array<CameraClipMask?> {
            return arrayOfNulls(size)
        }
    }
}
