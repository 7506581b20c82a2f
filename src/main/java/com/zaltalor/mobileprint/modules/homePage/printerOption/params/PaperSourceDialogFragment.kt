/*
 * Offers the feeder choices listed in the view model under key 5 and returns the pick under that
 * key. Whether every choice is blocked depends on the current paper type. If mOnlineBonjour
 * reports getIsKanas true, the paper type is checked against getCheckList2. Otherwise, including
 * when mOnlineBonjour is null, it is checked against dealPaperTypeCheckList.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

import android.view.View
import com.zaltalor.mobileprint.R

/**
 * 文件来源
 */
class PaperSourceDialogFragment : AbstractParamsDialogFragment<ParamsItemMainBean>() {

    override fun getTitleText(): String {
        return getString(R.string.PT_PrinterOption_FileSource)
    }

    override fun getItemsData(): List<ParamsItemMainBean> {
        return if (mPrintParamsVM.mPrinterParamsItems.first == 5) {
            val isAllDisabled = if (mPrintParamsVM.mOnlineBonjour?.getIsKanas() == true) {
                PrinterParamsViewModel.getCheckList2().contains(mPrintParamsVM.mPrintMoreSettingBean.paperType)
            } else {
                PrinterParamsViewModel.dealPaperTypeCheckList.contains(mPrintParamsVM.mPrintMoreSettingBean.paperType)
            }
            mutableListOf<ParamsItemMainBean>().apply {
                (mPrintParamsVM.mPrinterParamsItems.third as? List<String>)?.forEach {
                    sdk2UITextEscapePaperType(it)?.let { bean ->
                        add(
                            ParamsItemMainBean(
                                sdkValue = it,
                                mainText = bean.mainText,
                                status = check2Status(it),
                                disabled = mPrinterParamsManager.forbiddenCheckFeederType(
                                    it,
                                    mPrintParamsVM.mPrintMoreSettingBean,
                                    isAllDisabled,
                                    check2Status(it) == PrinterParamsItemStatusEnum.CHECK
                                )
                            )
                        )
                    }
                }
            }
        } else {
            mutableListOf()
        }
    }

    override fun itemViewClickAction(view: View, checkValue: String) {
        mPrintParamsVM.mCheckValue.value = Pair(5, checkValue)
        dismiss()
    }

    override fun initLoad() {
        // A separator follows every row except the last.
        mItemData.forEachIndexed { index, item ->
            addWithLeaderIconItemView(item, index != mItemData.size - 1)
        }
    }
}
