/*
 * Holds a consumable's type, colour and exhausted flag, and can be passed on as either a
 * Parcelable or a Serializable. Equality and hashing use only type and colour. Two records that
 * differ only in exhausted therefore count as the same material.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class MaterialsInfo(
    /**
     * consumableTypeEnum    耗材类型
     * colorEnum    耗材颜色
     * exhausted   是否耗尽
     */
    var type: String?,
    var color: String?,
    var exhausted: Int? = ExhaustedEnum.NOT_EXHAUSTED.value
) : Parcelable, Serializable {

    /**
     * No constructor here sets these lateinit fields, and they are not parcelled, so reading one
     * before assigning it throws UninitializedPropertyAccessException.
     */
    open lateinit var consumableTypeEnum: ConsumableTypeEnum
    open lateinit var colorEnum: ColorEnum
    open lateinit var exhaustedEnum: ExhaustedEnum

    /**
     * Reads type, colour and then exhausted, the same order writeToParcel writes them; a null
     * exhausted comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MaterialsInfo
        // A record with a null or empty type or colour equals only its own instance, so contains
        // or indexOf lookups never match it against another record.
        if (other.type.isNullOrEmpty() || other.color.isNullOrEmpty()) {
            return false
        }
        if (type == other.type && color == other.color) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // A null type or colour adds 0 through Kotlin's nullable hashCode, so when both are null
        // the hash is 0.
        return type.hashCode() * 31 + (color.hashCode())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(color)
        // writeValue is used instead of writeInt so that a null exhausted survives the round trip.
        parcel.writeValue(exhausted)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaterialsInfo> {
        override fun createFromParcel(parcel: Parcel): MaterialsInfo {
            return MaterialsInfo(parcel)
        }

        override fun newArray(size: Int): Array<MaterialsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
