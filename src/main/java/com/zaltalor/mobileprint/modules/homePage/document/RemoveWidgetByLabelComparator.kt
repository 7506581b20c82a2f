/*
 * Orders DocumentWidgetInfo items ascending by their sort value, for use wherever a
 * Comparator<Any> is expected.
 */
package com.zaltalor.mobileprint.modules.homePage.document

import com.zaltalor.mobileprint.bean.DocumentWidgetInfo

// 按 sort 字段给 widget 排序
class RemoveWidgetByLabelComparator<T>: Comparator<Any> {
    override fun compare(first: Any, second: Any): Int {
        // A non-DocumentWidgetInfo argument throws ClassCastException here.
        val info1 = first as DocumentWidgetInfo
        val info2 = second as DocumentWidgetInfo

        // compareValues ranks a null sort before any non-null one.
        return compareValues(info1.sort, info2.sort)
    }
}
