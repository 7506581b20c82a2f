/*
 * Orders items by their sort field using compareValues. Any nulls order before non-null values.
 */
package com.zaltalor.mobileprint.fragment.homePage

import com.zaltalor.mobileprint.bean.FunctionWrapperModel
import java.util.Comparator

class FunctionWrapperSortComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Both items are cast to FunctionWrapperModel, so an item of any other type throws
        // ClassCastException.
        return compareValues((o1 as FunctionWrapperModel).sort, (o2 as FunctionWrapperModel).sort)
    }
}
