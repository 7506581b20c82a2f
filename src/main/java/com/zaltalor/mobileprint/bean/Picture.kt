/*
 * Carries one image's path strings and an optional ClonePoint list between Android components as a
 * Parcelable. The parcel constructor and writeToParcel must keep the same field order, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.zaltalor.mobileprint.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 属性解释
 * path :原图
 * editedPath: 编辑后的图片路径
 * cropPath： 裁剪后图片路径
 * source： 如果原图是拍照获得的路径，记录它
 */

data class Picture(
        var path: String? = "",
        var editedPath: String? = "",
        var cropPath: String? = "",
        var source: String?,
        var edgeRecognitionList:List<ClonePoint>?):Parcelable {
    /**
     * Reads the three paths, then source, then the list, in exactly the order writeToParcel writes
     * them, so reordering one side alone shifts values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.createTypedArrayList(ClonePoint)) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(editedPath)
        parcel.writeString(cropPath)
        parcel.writeString(source)
        parcel.writeTypedList(edgeRecognitionList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the creator it requires when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Picture> {
        override fun createFromParcel(parcel: Parcel): Picture {
            return Picture(parcel)
        }

        /**
         * Every slot starts as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<Picture?> {
            return arrayOfNulls(size)
        }
    }
}
