/*
 * Carries a series name and three integer counts between Android components through a Parcel, or
 * through Java serialization. writeToParcel writes the Parcel data and the secondary constructor
 * reads it back, so both must keep the same field order.
 */
package com.zaltalor.cloud.api.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ThresholdData(
    val series: String?,
    val threshold: Int,
    val tonerCartridges: Int,
    val drumUnit: Int
) : Parcelable, Serializable {
    /**
     * Reads the fields in the order writeToParcel writes them, and series may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(series)
        parcel.writeInt(threshold)
        parcel.writeInt(tonerCartridges)
        parcel.writeInt(drumUnit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThresholdData> {
        override fun createFromParcel(parcel: Parcel): ThresholdData {
            return ThresholdData(parcel)
        }

        override fun newArray(size: Int): Array<ThresholdData?> {
            return arrayOfNulls(size)
        }
    }

}
