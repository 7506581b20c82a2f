/*
 * Shows the fax resolution choices as a parameter dialog. It builds its items from the shared
 * params view model, draws one row per item, and writes the tapped value back to that view model
 * before closing.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import android.view.View
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.AbstractParamsDialogFragment
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.ParamsItemMainBean

class ResolutionDialogFragment : AbstractParamsDialogFragment<ParamsItemMainBean>() {

    override fun getTitleText(): String = getString(R.string.PT_PrinterOption_DPI)

    override fun getItemsData(): MutableList<ParamsItemMainBean> {
        // Items are built only when the first element of mPrinterParamsItems is 6, the same key
        // sent back with the choice. Any other key, or a null third element, gives an empty list.
        return when (mPrintParamsVM.mPrinterParamsItems.first) {
            6 -> {
                val result = arrayListOf<ParamsItemMainBean>()
                mPrintParamsVM.mPrinterParamsItems.third?.forEach {
                    // Values that sdk2UITextEscapePaperType maps to null are skipped. No item
                    // starts disabled, and status comes from check2Status.
                    sdk2UITextEscapePaperType(it)?.let { settingBean ->
                        result.add(
                            ParamsItemMainBean(
                                sdkValue = it,
                                disabled = false,
                                mainText = settingBean.mainText,
                                subText = settingBean.subText,
                                status = check2Status(it)
                            )
                        )
                    }
                }
                result
            }
            else -> {
                arrayListOf()
            }
        }
    }

    override fun itemViewClickAction(view: View, checkValue: String) {
        // Publishes the choice as Pair(6, checkValue) in mCheckValue for whoever observes the view
        // model, then closes the dialog.
        mPrintParamsVM.mCheckValue.value = Pair(6, checkValue)
        dismiss()
    }

    override fun initLoad() {
        // The second argument is true for every row but the last; with three items, indices 0 and
        // 1 pass true and index 2 passes false.
        mItemData.forEachIndexed { index, itemBean ->
            addWithLeaderIconItemView(itemBean,(index == mItemData.size -1).not())
        }
    }
}
