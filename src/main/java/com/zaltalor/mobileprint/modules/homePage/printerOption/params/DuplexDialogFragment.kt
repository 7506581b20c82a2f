/*
 * Builds the duplex choice list for a params dialog, marks choices the current print settings
 * forbid as disabled, and sends the pick back through the shared view model. getItemsData fills
 * DuplexItemBean objects from mItemParamsHelper, and initLoad adds one PrinterParamsTwoIconView
 * per item. The rows are kept in mItemViews in the same order as mItemData, so the click handler
 * can link a view to its bean by index. A click writes id 2 with the chosen value into mCheckValue
 * and dismisses.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.example.model_common.ext.dp2Px
import com.zaltalor.mobileprint.R

class DuplexDialogFragment : AbstractParamsDialogFragment<DuplexItemBean>() {

    override fun getTitleText(): String {
        return getString(R.string.PT_PrinterOption_BothSides)
    }

    override fun getItemsData(): List<DuplexItemBean> {
        val id = mPrintParamsVM.mPrinterParamsItems.first
        // 2 is the id of the duplex parameter
        if (id == 2) {
            val list = arrayListOf<DuplexItemBean>()
            // A null value list yields an empty list, and values without display text are skipped.
            val thirdValue = mPrintParamsVM.mPrinterParamsItems.third
            thirdValue?.forEach {
                sdk2UITextEscapePaperType(it)?.let { bean ->
                    val duplexInfo = mItemParamsHelper.getDuplexInfo(it)
                    duplexInfo.sdkValue = it
                    duplexInfo.mainText = bean.mainText
                    // The disabled flag depends on printMainSettingUIBean at the time the list is
                    // built, so later setting changes are not reflected until the list is rebuilt.
                    duplexInfo.disabled = mPrinterParamsManager.forbiddenCheckDuplex(
                        it,
                        mPrintParamsVM.printMainSettingUIBean
                    )
                    duplexInfo.status = check2Status(it)
                    list.add(duplexInfo)
                }
            }
            return list
        }
        return listOf()
    }

    override fun itemViewClickAction(view: View, checkValue: String) {
        mPrintParamsVM.mCheckValue.value = Pair(2, checkValue)
        dismiss()
    }

    override fun initLoad() {
        mItemData.forEachIndexed { index, itemBean ->
            addItemView(
                itemBean = itemBean,
                itemPos = index,
                addBottomLine = index != mItemData.size - 1
            )
        }
    }

    /**
     * The row gets an 8dp margin on each side and is appended to both the container and
     * mItemViews, which keeps view and bean indexes aligned.
     */
    private fun addItemView(
        itemBean: DuplexItemBean, itemPos: Int, addBottomLine: Boolean = true
    ) {
        val view = PrinterParamsTwoIconView(requireContext())
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.marginStart = (8).dp2Px()
        layoutParams.marginEnd = (8).dp2Px()
        mBinding.llContainer.addView(view, layoutParams)
        view.setDoubleIconData(itemBean)
        mItemViews.add(view)
        view.setOnClickListener {
            var position = -1
            // The clicked view is found by identity in mItemViews, and that index is used to read
            // mItemData.
            for ((index, item) in mItemViews.withIndex()) {
                if (it == item) {
                    position = index
                    break
                }
            }
            // Clicks on a disabled row do nothing. Otherwise the clicked row is checked, every
            // other row is unchecked, and only the clicked row fires the click action.
            if (!mItemData[position].disabled) {
                mItemViews.forEachIndexed { index, view1 ->
                    val bean = mItemData[index]
                    if (it == view1) {
                        view1.updateStatus(PrinterParamsItemStatusEnum.CHECK, bean.disabled)
                        itemViewClickAction(it, bean.sdkValue)
                    } else {
                        view1.updateStatus(PrinterParamsItemStatusEnum.UNCHECK, bean.disabled)
                    }
                }
            }
        }
        if (addBottomLine) addItemLine()
    }
}
