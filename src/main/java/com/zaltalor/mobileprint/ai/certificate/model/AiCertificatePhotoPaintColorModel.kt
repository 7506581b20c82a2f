/*
 * Carries one paint colour with its checked flag and ColorCheckedView style. writeToParcel writes
 * the colour, the flag and the style's ordinal, and CREATOR rebuilds the object through the Parcel
 * constructor, which must read them back in that same order.
 */
package com.zaltalor.mobileprint.ai.certificate.model

import android.os.Parcel
import android.os.Parcelable
import com.zaltalor.mobileprint.widget.ColorCheckedView

data class AiCertificatePhotoPaintColorModel(
    val color: Int,
    var checked: Boolean = false,
    var style: ColorCheckedView.Style = ColorCheckedView.Style.NORMAL
) : Parcelable {
    /**
     * Any nonzero byte reads back as checked. The style is looked up by ordinal, so an index
     * outside values() throws instead of falling back to NORMAL.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        ColorCheckedView.Style.values()[parcel.readInt()]
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(color)
        parcel.writeByte(if (checked) 1 else 0)
        parcel.writeInt(style.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiCertificatePhotoPaintColorModel> {
        override fun createFromParcel(parcel: Parcel): AiCertificatePhotoPaintColorModel {
            return AiCertificatePhotoPaintColorModel(parcel)
        }

        override fun newArray(size: Int): Array<AiCertificatePhotoPaintColorModel?> {
            return arrayOfNulls(size)
        }
    }
}
