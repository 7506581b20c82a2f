/*
 * Holds watermark settings (text, date toggle, date, transparency, color) and passes them between
 * Android components as a Parcelable. The date is filled lazily with today's year, month and day
 * on the first read while null, so after clear() the next read picks up the current day again.
 * Writing and reading the parcel use one shared field order.
 */
package com.zaltalor.mobileprint.bean

import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.TimeUtils
import com.zaltalor.mobileprint.widget.watermark.WatermarkColor
import java.text.DateFormat

class WaterMark() : Parcelable {

    var content = ""
    var dateChecked = true
    var transparency: Int = 50
    var color = WatermarkColor.BLACK

    /**
     * Never returns null: a null backing field is replaced with today's date on first read and
     * kept.
     */
    var date: Date? = null
        get() {
            if (field == null) {
                val permanentDate = Date()
                // The yyyy-MM-dd pattern yields three dash-separated numeric parts, taken as year,
                // month and day.
                val nowString = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd") as DateFormat)
                val split = nowString.split("-")
                permanentDate.year = split[0].toInt()
                permanentDate.month = if (split[1].startsWith("0")) {
                    split[1].drop(0).toInt()
                } else {
                    split[1].toInt()
                }
                permanentDate.day = if (split[2].startsWith("0")) {
                    split[2].drop(0).toInt()
                } else {
                    split[2].toInt()
                }
                field = permanentDate
            }
            return field
        }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one requires
     * changing the other.
     */
    constructor(parcel: Parcel) : this() {
        content = parcel.readString().toString()
        dateChecked = parcel.readByte() != 0.toByte()
        date = parcel.readParcelable(Date::class.java.classLoader)
        transparency = parcel.readInt()
        color = parcel.readInt()
    }

    /**
     * Transparency and color are kept, and only the text and date state are reset.
     */
    fun clear() {
        content = ""
        dateChecked = false
        date = null
    }

    /**
     * Field order here must match the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeByte(if (dateChecked) 1 else 0)
        parcel.writeParcelable(date, flags)
        parcel.writeInt(transparency)
        parcel.writeInt(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WaterMark> {
        override fun createFromParcel(parcel: Parcel): WaterMark {
            return WaterMark(parcel)
        }

        override fun newArray(size: Int): Array<WaterMark?> {
            return arrayOfNulls(size)
        }
    }


}
