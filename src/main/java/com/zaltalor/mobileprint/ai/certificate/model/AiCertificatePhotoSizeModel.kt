/*
 * Describes one certificate photo size option and makes it Parcelable. writeToParcel and the
 * Parcel constructor handle the fields in one fixed order using the baselib list helpers, and
 * CREATOR calls that constructor to rebuild each instance.
 */
package com.zaltalor.mobileprint.ai.certificate.model

import android.os.Parcel
import android.os.Parcelable
import com.zaltalor.baselib.createIntList
import com.zaltalor.baselib.createLongList
import com.zaltalor.baselib.writeIntList
import com.zaltalor.baselib.writeLongList

data class AiCertificatePhotoSizeModel(val id: String, val keyWord: String, val name: String, val size: List<Long>, val pixels: List<Long>, val backgroundColors: List<Int>) :
    Parcelable {
    /**
     * A null string read here becomes an empty string, so id, keyWord and name are never null
     * after unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createLongList(),
        parcel.createLongList(),
        parcel.createIntList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(keyWord)
        parcel.writeString(name)
        // size and pixels have the same type, so swapping these two writes would not fail but
        // would silently exchange the lists on read.
        parcel.writeLongList(size)
        parcel.writeLongList(pixels)
        parcel.writeIntList(backgroundColors)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiCertificatePhotoSizeModel> {
        override fun createFromParcel(parcel: Parcel): AiCertificatePhotoSizeModel {
            return AiCertificatePhotoSizeModel(parcel)
        }

        override fun newArray(size: Int): Array<AiCertificatePhotoSizeModel?> {
            return arrayOfNulls(size)
        }
    }
}
