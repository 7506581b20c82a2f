/*
 * Sorts FunctionWrapperModel items in ascending order of their sort field.
 */
package com.zaltalor.mobileprint.fragment.homePage

import com.zaltalor.mobileprint.bean.FunctionWrapperModel
import java.util.Comparator

class FunctionWrapperSortComparator<T>: Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        // Each T must be a FunctionWrapperModel, or the cast throws.
        return compareValues((o as FunctionWrapperModel).sort, (o1 as FunctionWrapperModel).sort)
    }
}
