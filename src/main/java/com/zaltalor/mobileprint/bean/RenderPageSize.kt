/*
 * Holds a render size as Long values; toPageSize narrows both with toInt, which keeps only the low
 * 32 bits.
 */
package com.zaltalor.mobileprint.bean

import ixteMex.bean.PageSize

data class RenderPageSize(val width: Long, val height: Long)


fun RenderPageSize.toPageSize(): PageSize {
    return PageSize(this.width.toInt(), this.height.toInt())
}
