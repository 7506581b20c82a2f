/*
 * Holds one AI-content feedback report and converts it to and from a Parcel, so it can travel in
 * an Android Intent or Bundle. The secondary constructor reads seven strings in exactly the order
 * that writeToParcel writes them. CREATOR rebuilds instances through that constructor.
 */
package com.zaltalor.mobileprint.ai.common.bean

import android.os.Parcel
import android.os.Parcelable

//////////////////问题反馈bean start////////////////////
data class FeedbackReportInfo(
    val contentId: String?,//内容ID
    var aiCode: String?,
    var contentType: String? = "",//内容类型
    val aiContent: String?,//AI识别内容
    var feedbackContent: String? = "",//反馈的内容
    var feedbackDetailedReason: String? = "",//详细原因
    var mobile: String? = ""
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, so reordering either side
     * shifts values into the wrong properties. A null that was written comes back as null, so the
     * "" defaults do not apply here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentId)
        parcel.writeString(aiCode)
        parcel.writeString(contentType)
        parcel.writeString(aiContent)
        parcel.writeString(feedbackContent)
        parcel.writeString(feedbackDetailedReason)
        parcel.writeString(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because the Parcelable framework looks up that name when it
     * rebuilds objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FeedbackReportInfo> {
        override fun createFromParcel(parcel: Parcel): FeedbackReportInfo {
            return FeedbackReportInfo(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackReportInfo?> {
            return arrayOfNulls(size)
        }
    }

}

//////////////////问题反馈bean end////////////////////
