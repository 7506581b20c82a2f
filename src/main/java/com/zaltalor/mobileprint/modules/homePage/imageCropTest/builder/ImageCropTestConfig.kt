/*
 * Holds the settings for one image crop test run: scene mode, whether edge recognition and
 * cropping run, whether filters run, and which filter types to apply. It is Parcelable, so it can
 * travel in an Intent or Bundle. The parcel constructor must read the fields in the same order
 * that writeToParcel writes them.
 */
package com.zaltalor.mobileprint.modules.homePage.imageCropTest.builder

import android.os.Parcel
import android.os.Parcelable

class ImageCropTestConfig() : Parcelable {

    /**
     * Marks Int parameters and fields that hold one of the IMAGE_SCENE_MODE_* values; with SOURCE
     * retention it is never checked at run time.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class ImageSceneMode

    companion object {
        const val IMAGE_SCENE_MODE_IMAGE = 0

        /**
         * 证件照
         */
        const val IMAGE_SCENE_MODE_ID_CARD = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageCropTestConfig> {
            override fun createFromParcel(parcel: Parcel): ImageCropTestConfig {
                return ImageCropTestConfig(parcel)
            }

            override fun newArray(size: Int): Array<ImageCropTestConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Defaults are image mode, both steps on and an empty filter type list.
     */
    @ImageSceneMode
    var imageSceneMode: Int = IMAGE_SCENE_MODE_IMAGE

    /**
     * 是否需要边沿识别和裁剪
     */
    var isNeedDoEdgeRecognitionAndCropping: Boolean = true

    var isNeedDoImageFilter: Boolean = true

    var needDoImageFilterTypeList: ArrayList<Int> = ArrayList()

    /**
     * Reads in write order: int mode, two bytes where any nonzero byte means true, then the int
     * array.
     */
    constructor(parcel: Parcel) : this() {
        imageSceneMode = parcel.readInt()
        isNeedDoEdgeRecognitionAndCropping = parcel.readByte() != 0.toByte()
        isNeedDoImageFilter = parcel.readByte() != 0.toByte()
        val tempArray = parcel.createIntArray()
        needDoImageFilterTypeList = ArrayList()
        // createIntArray gives null only if a null array was written; writeToParcel always writes
        // an array built from the list, so parcels from this class pass the !! check.
        tempArray!!.forEach {
            needDoImageFilterTypeList.add(it)
        }
    }

    /**
     * Booleans go in as single bytes, 1 or 0, because the constructor above decodes them with
     * readByte.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageSceneMode)
        parcel.writeByte(if (isNeedDoEdgeRecognitionAndCropping) 1 else 0)
        parcel.writeByte(if (isNeedDoImageFilter) 1 else 0)
        parcel.writeIntArray(needDoImageFilterTypeList.toIntArray())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ImageCropTestConfig(imageSceneMode=$imageSceneMode, isNeedDoEdgeRecognitionAndCropping=$isNeedDoEdgeRecognitionAndCropping, needDoImageFilterTypeList=$needDoImageFilterTypeList)"
    }


}
