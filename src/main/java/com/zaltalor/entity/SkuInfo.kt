/*
 * The display info of a package, parcelled as two strings in a fixed order: tagType first, then
 * avgPrice.
 */
package com.zaltalor.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 套餐的展示信息：[tagType] 角标类型（"R001" 首购优惠，"Y001" 超值推荐），[avgPrice] 折合单价文字。
 */
data class SkuInfo(
    val tagType: String? = null,
    val avgPrice: String? = null
) : Parcelable {

    /**
     * Must read in the order writeToParcel writes. A null string survives the trip, because
     * writeString and readString both handle null.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagType)
        parcel.writeString(avgPrice)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SkuInfo> {
        override fun createFromParcel(parcel: Parcel): SkuInfo = SkuInfo(parcel)

        override fun newArray(size: Int): Array<SkuInfo?> = arrayOfNulls(size)
    }
}
