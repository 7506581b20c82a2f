/*
 * Holds one picture's placement in a print layout, stored as ratios of the template size so it
 * scales with any screen, plus its rendered path and crop data, and carries it between Android
 * components as a Parcelable. The parcel constructor and writeToParcel must keep the same field
 * order, because a Parcel is read back by position, not by name. equals and hashCode are written
 * by hand over the same nine fields, so a new field has to be added to both and to both parcel
 * methods.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.entity

import android.os.Parcel
import android.os.Parcelable
import android.util.Size
import com.zaltalor.mobileprint.bean.ImageCropBean

/**
 * 排版中图片数据
 *
 * 当1张图片的时候，基于图片大小放入模板中的图片区进行展示，即,初始的数据缩放比还有各种比例不需要，都是在大图状态下进行切图，完成作品
 * 当图片大于1张，可能需要在图位中进行裁剪展示作品
 *
 *  尺寸 参数： 这里统一使用比例值进行保存，这样可以防止后续渲染图片的时候,因为屏幕大小原因，导致的显示排版图片缩放问题
 *  比如  leftRatio，保存的是从左边到图左边的距离和模板宽度(屏幕大小)的比例
 *
 */
data class PicturePrintImageEntity(

    var size: Size = Size(ZERO, ZERO),

    var leftRatio: Float = UN_SET,

    var topRatio: Float = UN_SET,

    /**
     * 缩放比例，等比
     */
    var scaleRatio: Float = UN_SET,

    /**
     * 中心点x
     */
    var centerXRatio: Float = UN_SET,

    /**
     * 中心点y
     */
    var centerYRatio: Float = UN_SET,

    var cScaleType: Float = 7f,


    /**
     * 渲染好的路径
     */
    var renderingPath: String? = null,

    /**
     * 图片地址，图片裁剪用到的数据
     */
    var imageCropBean: ImageCropBean

) : Parcelable {

    /**
     * Reads the fields back in exactly the order writeToParcel writes them. If the crop bean reads
     * as null, a new ImageCropBean() is used, so the non-null property always gets a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSize(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readParcelable(ImageCropBean::class.java.classLoader) ?: ImageCropBean()
    )

    /**
     * This order is the wire format: size, then the six floats, then the path, then the crop bean.
     * Changing it without changing the constructor shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSize(size)
        parcel.writeFloat(leftRatio)
        parcel.writeFloat(topRatio)
        parcel.writeFloat(scaleRatio)
        parcel.writeFloat(centerXRatio)
        parcel.writeFloat(centerYRatio)
        parcel.writeFloat(cScaleType)
        // writeString accepts null, so a null renderingPath reads back as null.
        parcel.writeString(renderingPath)
        parcel.writeParcelable(imageCropBean, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the static member the Android parcel framework looks up to rebuild instances. It
     * only delegates to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PicturePrintImageEntity> {
        override fun createFromParcel(parcel: Parcel): PicturePrintImageEntity {
            return PicturePrintImageEntity(parcel)
        }

        override fun newArray(size: Int): Array<PicturePrintImageEntity?> {
            return arrayOfNulls(size)
        }
    }


    override fun equals(other: Any?): Boolean {
        //检查是否为同一个对象的引用
        if (this === other) {
            return true
        }
        //检查是否为null,类型转换
        if (other is PicturePrintImageEntity) {
            //检查需要用来比较的字段.相等再返回true
            if (this.size != other.size) {
                return false
            }
            //检查需要用来比较的字段.相等再返回true
            if (this.leftRatio.compareTo(other.leftRatio) != 0) {
                return false
            }
            //检查需要用来比较的字段.相等再返回true
            if (this.topRatio.compareTo(other.topRatio) != 0) {
                return false
            }
            //检查需要用来比较的字段.相等再返回true
            if (this.scaleRatio.compareTo(other.scaleRatio) != 0) {
                return false
            }
            //检查需要用来比较的字段.相等再返回true
            if (this.centerXRatio.compareTo(other.centerXRatio) != 0) {
                return false
            }
            //检查需要用来比较的字段.相等再返回true
            if (this.centerYRatio.compareTo(other.centerYRatio) != 0) {
                return false
            }
            //检查需要用来比较的字段.相等再返回true
            if (this.cScaleType.compareTo(other.cScaleType) != 0) {
                return false
            }
            //检查需要用来比较的字段.相等再返回true
            if (this.renderingPath != other.renderingPath) {
                return false
            }
            //检查需要用来比较的字段.相等再返回true
            if (this.imageCropBean != other.imageCropBean) {
                return false
            }
            //字段全部相等
            return true
        }
        return false
    }

    /**
     * Folds the same fields that equals compares, multiplying by 31 at each step. A null
     * renderingPath adds 0.
     */
    override fun hashCode(): Int {
        var result = size.hashCode()
        result = 31 * result + leftRatio.hashCode()
        result = 31 * result + topRatio.hashCode()
        result = 31 * result + scaleRatio.hashCode()
        result = 31 * result + centerXRatio.hashCode()
        result = 31 * result + centerYRatio.hashCode()
        result = 31 * result + cScaleType.hashCode()
        result = 31 * result + (renderingPath?.hashCode() ?: 0)
        result = 31 * result + imageCropBean.hashCode()
        return result
    }


    override fun toString(): String {
        // The text lists every field except size.
        return "PicturePrintImageEntity(leftRatio=$leftRatio, topRatio=$topRatio, scaleRatio=$scaleRatio, centerXRatio=$centerXRatio, centerYRatio=$centerYRatio, cScaleType=$cScaleType, renderingPath=$renderingPath, imageCropBean=$imageCropBean)"
    }

}
