/*
 * Builds the print-density choice list for a params dialog and sends the picked value back through
 * the shared params view model. getItemsData reads the parameter id and its allowed values from
 * mPrintParamsVM.mPrinterParamsItems and gives each value a leading icon. initLoad turns each item
 * into a row. A click writes id 9 with the chosen value into mCheckValue and closes the dialog.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

import android.view.View

import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.R

class DensityDialogFragment : AbstractParamsDialogFragment<ParamsItemMainBean>() {

    /**
     * Keys are the toString form of each PrintDensity entry, so lookups only hit when the value
     * strings use that same form.
     */
    private val mLeaderIcons: HashMap<String, Int> by lazy {
        return@lazy hashMapOf(
            PrinterSettings.PrintDensity.LIGHTEST.toString() to R.drawable.svg_icon_print_density_light,
            PrinterSettings.PrintDensity.LIGHTER.toString() to R.drawable.svg_icon_print_density_lighter,
            PrinterSettings.PrintDensity.DEFAULT.toString() to R.drawable.svg_icon_print_density_default,
            PrinterSettings.PrintDensity.DARKER.toString() to R.drawable.svg_icon_print_density_thicker,
            PrinterSettings.PrintDensity.DARKEST.toString() to R.drawable.svg_icon_print_density_thick
        )
    }

    override fun getTitleText(): String {
        return getString(R.string.PT_Print_Setting_TonerDensity_Level)
    }

    override fun getItemsData(): List<ParamsItemMainBean> {
        val id = mPrintParamsVM.mPrinterParamsItems.first
        // 9 is the id of the print density parameter
        if (id == 9) {
            val items = arrayListOf<ParamsItemMainBean>()
            val thirdValue = mPrintParamsVM.mPrinterParamsItems.third
            // A null value list gives an empty result, and values with no display text from
            // sdk2UITextEscapePaperType are dropped.
            thirdValue?.forEach { c ->
                sdk2UITextEscapePaperType(c)?.let {
                    // A value missing from the map gets icon 0.
                    val leaderIconId = mLeaderIcons[c] ?: 0
                    items.add(
                        ParamsItemMainBean(
                            sdkValue = c,
                            leaderIcon = leaderIconId,
                            disabled = false,
                            mainText = it.mainText,
                            status = check2Status(c)
                        )
                    )
                }
            }
            return items
        }
        return emptyList()
    }

    override fun itemViewClickAction(view: View, checkValue: String) {
        mPrintParamsVM.mCheckValue.value = Pair(9, checkValue)
        dismiss()
    }

    override fun initLoad() {
        // The divider is skipped after the last row, so three items get lines only after indexes 0
        // and 1.
        mItemData.forEachIndexed { index, itemBean ->
            addWithLeaderIconItemView(
                bean = itemBean,
                addBottomLine = index != mItemData.size - 1
            )
        }
    }
}
