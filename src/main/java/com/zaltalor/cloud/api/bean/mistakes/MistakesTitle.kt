/*
 * Holds one nullable title that can be written to an Android Parcel and rebuilt from it, and
 * reports a fixed item type of 0 to code consuming CustomMultiItemEntity.
 */
package com.zaltalor.cloud.api.bean.mistakes

import android.os.Parcel
import android.os.Parcelable

data class MistakesTitle(var title: String?) : CustomMultiItemEntity {
    /**
     * Reads back the single string that writeToParcel writes, so both must keep the same field
     * order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    companion object CREATOR : Parcelable.Creator<MistakesTitle> {
        override fun createFromParcel(parcel: Parcel): MistakesTitle {
            return MistakesTitle(parcel)
        }

        override fun newArray(size: Int): Array<MistakesTitle?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every instance returns 0, whatever its title.
     */
    override fun getItemType(): Int {
        return 0
    }
}
