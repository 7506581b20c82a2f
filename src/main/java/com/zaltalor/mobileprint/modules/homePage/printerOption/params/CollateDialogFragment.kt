/*
 * Builds the collate choice dialog. Rows come from the option strings in third of
 * mPrinterParamsItems, but only when first is 4; any other key gives an empty list and no rows.
 * Each string that PrintSettingTransformer turns into a bean becomes one row, checked if it equals
 * the current value. Tapping a row checks it, posts key 4 with the chosen value to mCheckValue,
 * and closes the dialog.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.example.model_common.ext.dp2Px
import com.zaltalor.mobileprint.R

/** Dialog for choosing the collate print option. */
class CollateDialogFragment : AbstractParamsDialogFragment<ParamsItemMainBean>() {

    override fun getTitleText(): String {
        return getString(R.string.PT_PrinterOption_Per_Yes)
    }

    override fun getItemsData(): List<ParamsItemMainBean> {
        val paramsKey = mPrintParamsVM.mPrinterParamsItems.first
        return if (paramsKey == 4) {
            val newList = arrayListOf<ParamsItemMainBean>()
            // A null third yields no rows. Strings that sdk2UITextEscapePaperType maps to null are
            // skipped, so the list can be shorter than third.
            mPrintParamsVM.mPrinterParamsItems.third?.forEach {
                sdk2UITextEscapePaperType(it)?.let { bean ->
                    newList.add(ParamsItemMainBean(it, mItemParamsHelper.getCollateInfo(it),
                        mainText = bean.mainText,
                        status = check2Status(it)))
                }
            }
            newList
        } else {
            arrayListOf()
        }
    }

    override fun itemViewClickAction(view: View, checkValue: String) {
        // The value is paired with key 4 so that observers of mCheckValue know which parameter
        // changed.
        mPrintParamsVM.mCheckValue.value = 4 to checkValue
        dismiss()
    }

    override fun initLoad() {
        mItemData.forEachIndexed { index, bean ->
            val addLine = index != mItemData.size.minus(1)
            addItemView(bean, index, addLine)
        }
    }

    private fun addItemView(bean: ParamsItemMainBean, position: Int, addLine: Boolean = true) {
        // Uses the same flow as addWithLeaderIconItemView, but with a PrinterParamsOneIconView
        // row.
        val image = PrinterParamsOneIconView(requireContext())
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginStart = 8.dp2Px()
            marginEnd = 8.dp2Px()
        }
        mBinding.llContainer.addView(image, layoutParams)
        image.setData(bean)
        mItemViews.add(image)
        image.setOnClickListener {
            // The tapped view's position in mItemViews is the index of its bean in mItemData.
            val clickIndex = mItemViews.indexOfFirst { view -> view == it }
            if (!mItemData[clickIndex].disabled) {
                mItemViews.forEachIndexed { index, image ->
                    val bean = mItemData[index]
                    if (it == image) {
                        image.updateStatus(PrinterParamsItemStatusEnum.CHECK, bean.disabled)
                        itemViewClickAction(it, bean.sdkValue)
                    } else {
                        image.updateStatus(PrinterParamsItemStatusEnum.UNCHECK, bean.disabled)
                    }
                }
            }
        }
        if (addLine) addItemLine()
    }

}
