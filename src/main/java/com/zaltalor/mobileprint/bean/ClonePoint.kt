package com.zaltalor.mobileprint.bean

import android.graphics.Point
import android.os.Parcel
import android.os.Parcelable

/**
 * A point of a crop outline that can be copied with clone() and sent in a Parcel.
 */
class ClonePoint : Point, Cloneable {

    constructor() : super()

    constructor(x: Int, y: Int) : super(x, y)

    /**
     * The vector from [start] to [end].
     */
    constructor(start: Point, end: Point) : super(end.x - start.x, end.y - start.y)

    /** Whether the point is the origin. */
    fun isAllZero(): Boolean = x == 0 && y == 0

    /** "(x, y)", for logs. */
    fun toSimpleString(): String = "($x, $y)"

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return ClonePoint(x, y)
    }

    companion object CREATOR : Parcelable.Creator<ClonePoint> {
        override fun createFromParcel(parcel: Parcel): ClonePoint {
            return ClonePoint(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ClonePoint?> {
            return arrayOfNulls(size)
        }
    }
}
