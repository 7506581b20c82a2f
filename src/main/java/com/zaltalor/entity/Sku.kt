/*
 * A parcelable purchase package. Its nested SkuInfo is written as a parcelable of its own, so the
 * package and its display info reach the next screen together.
 */
package com.zaltalor.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 会员套餐（商品）。[select] 是列表里的选中状态，不来自接口数据。
 * Parcelable，以便作为 extra 传给订单支付页。
 */
data class Sku(
    val id: String? = null,
    val name: String? = null,
    val priceY: String? = null,
    val salePriceY: String? = null,
    val tag: String? = null,
    val skuInfo: SkuInfo? = null,
    var select: Boolean = false
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. SkuInfo's class loader is
     * passed so the nested object can be rebuilt; a null skuInfo comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(SkuInfo::class.java.classLoader),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(priceY)
        parcel.writeString(salePriceY)
        parcel.writeString(tag)
        parcel.writeParcelable(skuInfo, flags)
        // select travels as one byte, 1 or 0, and the constructor reads any nonzero byte as true.
        parcel.writeByte(if (select) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Sku> {
        override fun createFromParcel(parcel: Parcel): Sku = Sku(parcel)

        override fun newArray(size: Int): Array<Sku?> = arrayOfNulls(size)
    }
}
