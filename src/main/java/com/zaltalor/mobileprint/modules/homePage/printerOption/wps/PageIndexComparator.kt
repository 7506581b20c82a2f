/*
 * Gives a comparator that puts CloudTransformPageResult items in ascending pageIndex order, for
 * sorting page result lists.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.wps

import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.CloudTransformPageResult

// Sorts by pageIndex
class PageIndexComparator : Comparator<CloudTransformPageResult> {
    override fun compare(o1: CloudTransformPageResult, o2: CloudTransformPageResult): Int {
        return compareValues(o1.pageIndex, o2.pageIndex)
    }
}
