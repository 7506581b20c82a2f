package com.zaltalor.mobileprint.modules.homePage.document

import com.zaltalor.mobileprint.bean.DocumentWidgetInfo

// 按 sort 字段给 widget 排序
// 明确了 o1 和 o2 是不可空的，返回 Int 结果。
class AddWidgetByLabelComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        // 先强制转换为 DocumentWidgetInfo，增加可读性
        val info1 = o1 as DocumentWidgetInfo
        val info2 = o2 as DocumentWidgetInfo

        // 使用 Kotlin 标准库自带的比较方法
        return compareValues(info1.sort, info2.sort)
    }
}
