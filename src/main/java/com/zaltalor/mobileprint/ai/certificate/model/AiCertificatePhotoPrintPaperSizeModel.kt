/*
 * Holds one paper size label and whether it is checked. It is written to a Parcel as the string
 * and then a checked byte, and CREATOR rebuilds it in that order through the Parcel constructor.
 */
package com.zaltalor.mobileprint.ai.certificate.model

import android.os.Parcel
import android.os.Parcelable

data class AiCertificatePhotoPrintPaperSizeModel(
    val size: String,
    var checked: Boolean = false
) : Parcelable {
    /**
     * A null string read from the parcel becomes an empty size, so size is never null after
     * restoring.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(size)
        parcel.writeByte(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiCertificatePhotoPrintPaperSizeModel> {
        override fun createFromParcel(parcel: Parcel): AiCertificatePhotoPrintPaperSizeModel {
            return AiCertificatePhotoPrintPaperSizeModel(parcel)
        }

        override fun newArray(size: Int): Array<AiCertificatePhotoPrintPaperSizeModel?> {
            return arrayOfNulls(size)
        }
    }
}
