/*
 * Offers the paper types listed under key 7 in the view model and returns the pick under the same
 * key. Raw values are mapped through PrintSettingTransformer.getPaperTypeParamsBean, and any value
 * it returns null for is dropped, so there can be fewer rows than raw values.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

import android.view.View
import bean.PrintSettingTransformer
import com.zaltalor.mobileprint.R

class PaperTypeDialogFragment : AbstractParamsDialogFragment<ParamsItemMainBean>() {


    override fun getTitleText(): String {
        return  getString(R.string.PT_PrinterOption_PaperType)
    }

    override fun getItemsData(): List<ParamsItemMainBean> {
        return if (mPrintParamsVM.mPrinterParamsItems.first == 7){
            mutableListOf<ParamsItemMainBean>().apply {
                (mPrintParamsVM.mPrinterParamsItems.third as? List<String>)?.forEach {
                    PrintSettingTransformer.getPaperTypeParamsBean(it)?.let { bean ->
                        add(ParamsItemMainBean(
                            sdkValue = it,
                            mainText = bean.mainText,
                            subText = bean.subText,
                            disabled = mPrinterParamsManager.forbiddenCheckPaperType(it, mPrintParamsVM.mPrintMoreSettingBean),
                            status = check2Status(it)
                        ))
                    }
                }
            }
        }else{
            mutableListOf()
        }
    }

    override fun itemViewClickAction(view: View, checkValue: String) {
        mPrintParamsVM.mCheckValue.value = Pair(7, checkValue)
        dismiss()
    }

    override fun initLoad() {
        mItemData.forEachIndexed { index, item ->
            addWithLeaderIconItemView(item,index != mItemData.size - 1)
        }
    }
}
