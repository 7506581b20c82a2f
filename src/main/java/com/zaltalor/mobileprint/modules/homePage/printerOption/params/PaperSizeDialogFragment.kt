/*
 * Lists the paper sizes that the view model offers under key 0 as selectable rows and reports the
 * pick back under the same key. getItemsData turns each raw value into a bean and skips values
 * that sdk2UITextEscapePaperType cannot map. Each bean's disabled state comes from the params
 * manager and its checked state from check2Status. initLoad then adds the rows and, unless the
 * "is_fax" argument is true, a trailing link that opens the paper placement guide.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.example.model_common.ext.dp2Px
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.paper.HowPutPaperActivity
import utils.ResourceUtils

class PaperSizeDialogFragment : AbstractParamsDialogFragment<ParamsItemMainBean>() {

    private var mIsFax = false

    override fun getTitleText(): String {
        return getString(R.string.PT_PrinterOption_PaperSize)
    }

    override fun getItemsData(): List<ParamsItemMainBean> {
        // Any other key in mPrinterParamsItems yields an empty list, so no rows are drawn.
        return if (mPrintParamsVM.mPrinterParamsItems.first == 0) {
            mutableListOf<ParamsItemMainBean>().apply {
                (mPrintParamsVM.mPrinterParamsItems.third as? List<String>)?.forEach {
                    sdk2UITextEscapePaperType(it)?.let { bean ->
                        add(
                            ParamsItemMainBean(
                                sdkValue = it,
                                mainText = bean.mainText,
                                subText = bean.subText,
                                disabled = mPrinterParamsManager.forbiddenCheckPaperSize(it, mPrintParamsVM.printMainSettingUIBean),
                                status = check2Status(it)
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
        mPrintParamsVM.mCheckValue.value = Pair(0, checkValue)
        dismiss()
    }

    override fun initLoad() {
        // This must be read before the loop below, because both the separator choice and the
        // trailing link depend on it. A missing bundle means not fax.
        mIsFax = (arguments?.getBoolean("is_fax") ?: false)
        mItemData.forEachIndexed { index, item ->
            addWithLeaderIconItemView(item,index != mItemData.size - 1 || !mIsFax)
        }
        if (!mIsFax) {
            mBinding.llContainer.addView(mPutView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        }
    }

    /**
     * “如何放置纸张” view
     */
    private val mPutView: AppCompatTextView by lazy {
        // Created on first access in initLoad; clickThrottleFirst limits repeated taps that would
        // open HowPutPaperActivity.
        AppCompatTextView(requireContext()).apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_prompt_put_paper, 0, 0, 0)
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            setPadding(8.dp2Px(), 8.dp2Px(), 8.dp2Px(), 8.dp2Px())
            setTextAppearance(R.style.pt_bold_14)
            setTextColor(ResourceUtils.getColor(id = R.color.app_main_color_blue))
            compoundDrawablePadding = 4.dp2Px()
            text = getString(R.string.pt_how_put_paper)
            clickThrottleFirst {
                HowPutPaperActivity.forward(requireActivity())
            }
        }
    }

    companion object {
        fun instance(isFax:Boolean = false): PaperSizeDialogFragment {
            val dialogFragment = PaperSizeDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_fax", isFax)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }
}
