/*
 * Orders DocumentWidgetInfo items by their sort value in ascending order.
 */
package com.zaltalor.mobileprint.modules.homePage.document

import com.zaltalor.mobileprint.bean.DocumentWidgetInfo

// 按 sort 字段给 widget 排序
class RemoveWidgetByLabelComparator<T>: Comparator<Any> {
    override fun compare(first: Any, second: Any): Int {
        // Any element that is not a DocumentWidgetInfo makes these casts throw ClassCastException.
        val obj1 = first as DocumentWidgetInfo
        val obj2 = second as DocumentWidgetInfo

        return compareValues(obj1.sort, obj2.sort)
    }
}
