package com.zaltalor.mobileprint.bean

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import bitmapUtils.BitmapUtils
import fileUtils.FileUtil
import java.io.File
import java.util.UUID

data class CertificateBox(
    var pictureCount: Int,
    var pictureList: ArrayList<Picture>,
    var waterMark: Bitmap? = null,
    var mergedPictureSize: CertificateMergedPictureSize? = null
) : Parcelable {

    /**
     * Field order must match writeToParcel. The watermark is rebuilt from the file path written
     * there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createTypedArrayList(Picture.CREATOR)!!,
        BitmapUtils.getBitmapFromPath(parcel.readString()),
        parcel.readParcelable(CertificateMergedPictureSize::class.java.classLoader)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pictureCount)
        parcel.writeTypedList(pictureList)
        // The watermark bitmap is cached to a file and only its path is parcelled
        val waterMark = waterMark
        if (waterMark != null) {
            // Every write creates a new file named by the current millisecond plus a random id, and
            // nothing here deletes it. Each write gets its own path.
            val path = FileUtil.getCertificateWatermarkCacheDir() + File.separator + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".png"
            BitmapUtils.saveBitmap(waterMark, path)
            parcel.writeString(path)
        } else {
            parcel.writeString(null)
        }
        parcel.writeParcelable(mergedPictureSize, flags)
    }

    companion object CREATOR : Parcelable.Creator<CertificateBox> {
        override fun createFromParcel(parcel: Parcel): CertificateBox {
            return CertificateBox(parcel)
        }

        override fun newArray(size: Int): Array<CertificateBox?> {
            return arrayOfNulls(size)
        }
    }
}
