/*
 * Holds stateless UI helpers for the print-options screen. One picks a preview grid column count
 * from the paper size and orientation. Two set the enabled or disabled look of the complete button
 * and of the range view. The last sets selection flags on a list of page beans according to a
 * range type. Each method works only on its arguments and the views or beans passed in, so callers
 * may use them in any order.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse

import androidx.appcompat.widget.AppCompatButton

import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PreviewStatusType
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintRangeTypeEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.PrinterRangeView

import utils.ResourceUtils

class PrintViewsChangeHelper {

    fun getGridLayoutCount(paramsUIBean: PrintSettingUIBean): Int {
        // A landscape print preview swaps the column counts chosen by the page's orientation
        val pageSize = PageSize.getPageSize(paramsUIBean.paperSize)
        // A square page is not tall, so it gets the counts of a wide page.
        val isTall = pageSize.height > pageSize.width
        // Only a print preview that is not portrait uses the swapped counts. For example, tall
        // paper gives 3 columns in landscape print preview and 4 in every other case.
        return if (paramsUIBean.currentPreviewStatusType == PreviewStatusType.PRINT_PREVIEW
            && !paramsUIBean.isPortrait) {
            if (isTall) 3 else 4
        } else {
            if (isTall) 4 else 3
        }
    }

    /**
     * The text colour and the enabled flag change together, so the button's look matches whether
     * it accepts taps.
     */
    fun printButtonStatusChange(enable: Boolean, btnComplete: AppCompatButton) {
        if (enable) {
            btnComplete.setTextColor(ResourceUtils.getColor(id = R.color.white))
            btnComplete.isEnabled = true
        } else {
            btnComplete.setTextColor(ResourceUtils.getColor(id = R.color.forbidden_text_color))
            btnComplete.isEnabled = false
        }
    }

    fun rangeIndexStatus(enable: Boolean, totalCount: Int, printerRangeView: PrinterRangeView) {
        if (enable) printerRangeView.activeStatus() else printerRangeView.forbiddenStatus()
        // The arrow visibility is updated from totalCount whether or not the view is enabled.
        printerRangeView.setRightArrowVisible(totalCount)
    }

    /**
     * checkType is matched against PrintRangeTypeEnum ordinals, and a value that matches none
     * leaves every isSelected unchanged. currentIndex, startIndex and endIndex are zero-based list
     * positions.
     */
    fun updateCheckListByRange(beanList: MutableList<PrintImageBean>, checkType: Int, currentIndex: Int, startIndex: Int, endIndex: Int) {
        if (checkType == PrintRangeTypeEnum.ALL.ordinal) {
            beanList.forEach { it.isSelected = true }
        } else if (checkType == PrintRangeTypeEnum.CURRENT.ordinal) {
            // One bean is selected if currentIndex is within the list, and none if it is outside.
            beanList.forEachIndexed { index, printImageBean ->
                printImageBean.isSelected = index == currentIndex
            }
        } else if (checkType == PrintRangeTypeEnum.ODD.ordinal) {
            // Odd refers to the page number index + 1, so indexes 0, 2 and 4 (pages 1, 3 and 5)
            // are selected.
            beanList.forEachIndexed { index, printImageBean ->
                printImageBean.isSelected = (index + 1) % 2 != 0
            }
        } else if (checkType == PrintRangeTypeEnum.EVEN.ordinal) {
            // Index 1 is page 2 and is selected, while index 0 (page 1) is cleared.
            beanList.forEachIndexed { index, printImageBean ->
                printImageBean.isSelected = (index + 1) % 2 == 0
            }
        } else if (checkType == PrintRangeTypeEnum.INPUT.ordinal) {
            // The range is inclusive: startIndex 1 and endIndex 3 select indexes 1, 2 and 3. If
            // startIndex is greater than endIndex, nothing is selected.
            beanList.forEachIndexed { index, printImageBean ->
                printImageBean.isSelected = index in startIndex..endIndex
            }
        }
    }
}
