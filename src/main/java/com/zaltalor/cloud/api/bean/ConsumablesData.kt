/*
 * Holds one consumable's nine string fields and lets it travel through an Android Parcel.
 * writeToParcel writes the fields in declaration order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.zaltalor.cloud.api.bean

import android.os.Parcel
import android.os.Parcelable

data class ConsumablesData(
        val partId:String,
        val model:String,
        val type:String,
        val mainImage:String,
        val capacity:String,
        val color:String,
        val colorDes:String,
        val recomSort:String,
        val quatity:String):Parcelable{
    /**
     * Reads values in exactly the order writeToParcel wrote them. Any null read back becomes an
     * empty string, so the non-null properties always get a value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "") {}

    /**
     * This order must match the constructor's reads; swapping two lines here would silently
     * exchange those fields' values on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(partId)
        parcel.writeString(model)
        parcel.writeString(type)
        parcel.writeString(mainImage)
        parcel.writeString(capacity)
        parcel.writeString(color)
        parcel.writeString(colorDes)
        parcel.writeString(recomSort)
        parcel.writeString(quatity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsumablesData> {
        override fun createFromParcel(parcel: Parcel): ConsumablesData {
            return ConsumablesData(parcel)
        }

        override fun newArray(size: Int): Array<ConsumablesData?> {
            return arrayOfNulls(size)
        }
    }

}
