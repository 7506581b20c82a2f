/*
 * Base class for print-parameter dialogs that cannot be cancelled by back press or outside taps.
 * Subclasses supply the title, the item beans and the tap action; this class adds one row view per
 * bean to llContainer and keeps a single checked row. The beans are built lazily on first read of
 * mItemData. The current parameter and its value come from a PrinterParamsViewModel scoped to the
 * activity and shared with its callers. Row views must be added to mItemViews in the same order as
 * the beans, because click handlers find a row's bean by its position.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.activityViewModels

import bean.PrintSettingItemBean
import bean.PrintSettingTransformer

import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.example.model_common.ext.dp2Px
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.DialogFragmentPrintParamsBinding
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.filter.PrinterParamsManager

abstract class AbstractParamsDialogFragment<T : ParamsItemMainBean> : PtBaseVMDialogFragment<DialogFragmentPrintParamsBinding>() {
    /**
     * getItemsData runs only once, on the first read, so it can rely on the view model being
     * available by then.
     */
    protected val mItemData: List<T> by lazy { getItemsData() }
    protected val mItemParamsHelper: PrintParamsItemHelper by lazy { PrintParamsItemHelper() }
    protected val mPrinterParamsManager: PrinterParamsManager by lazy { PrinterParamsManager() }
    /**
     * Scoped to the activity, so values written here are visible to the screen that opened the
     * dialog.
     */
    protected val mPrintParamsVM: PrinterParamsViewModel by activityViewModels()
    /**
     * Entry i is the row view for mItemData[i].
     */
    protected val mItemViews = ArrayList<IParamsItemView>()

    abstract fun getTitleText(): String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog closes only through ivClose or a subclass's tap action.
        isCancelable = false
        mBinding.tvTitle.text = getTitleText()
        mBinding.ivClose.setOnClickListener { dismiss() }
    }

    abstract fun getItemsData() : List<T>

    /**
     * Called with the tapped view and its bean's sdkValue after the check marks have been updated.
     */
    abstract fun itemViewClickAction(view: View, checkValue: String)

    /**
     * Adds a PrinterParamsItemView row with 8dp side margins, wires its tap handling, and
     * optionally adds a divider after it.
     */
    protected fun addWithLeaderIconItemView(bean: T, addBottomLine: Boolean = true) {
        val itemView = PrinterParamsItemView(requireContext()).apply {
            setData(bean)
        }
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginStart = 8.dp2Px()
            marginEnd = 8.dp2Px()
        }
        mBinding.llContainer.addView(itemView, layoutParams)
        mItemViews.add(itemView)

        itemView.setOnClickListener {
            val clickIndex = mItemViews.indexOf(it as PrinterParamsItemView)
            // Taps on a disabled row are ignored and change no state.
            if (!mItemData[clickIndex].disabled) {
                // Every row is visited: the tapped row becomes CHECK and fires the action, and all
                // others become UNCHECK, so only one row stays checked.
                mItemViews.forEachIndexed { index, image ->
                    val bean = mItemData[index]
                    if (it == image) {
                        (image as PrinterParamsItemView).updateStatus(PrinterParamsItemStatusEnum.CHECK, bean.disabled)
                        itemViewClickAction(it, bean.sdkValue)
                    } else {
                        image.updateStatus(PrinterParamsItemStatusEnum.UNCHECK, bean.disabled)
                    }
                }
            }
        }
        if (addBottomLine) addItemLine()
    }

    protected fun addItemLine() {
        val line = View(requireContext())
        // The height is 1dp in pixels, halved by integer division. For example, 3px gives 1px, and
        // 1px gives 0.
        val lineParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1.dp2Px() / 2).apply {
            marginStart = 8.dp2Px()
            marginEnd = 8.dp2Px()
        }
        line.setBackgroundResource(R.color.divide_line)
        mBinding.llContainer.addView(line, lineParams)
    }

    fun sdk2UITextEscapePaperType(desc: String): PrintSettingItemBean? {
        return PrintSettingTransformer.getParamsBean(desc)
    }

    fun check2Status(sdkText: String): PrinterParamsItemStatusEnum {
        // A row counts as checked only when its SDK text equals the value held in second.
        val sdkValue = mPrintParamsVM.mPrinterParamsItems.second
        return if (sdkText == sdkValue) {
            PrinterParamsItemStatusEnum.CHECK
        } else {
            PrinterParamsItemStatusEnum.UNCHECK
        }
    }

    fun itemStatusDisabled(desc: String): Boolean {
        return false
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentPrintParamsBinding {
        return DialogFragmentPrintParamsBinding.inflate(inflater, container, false)
    }

}
