/*
 * Shows a dialog where the user picks which pages to print: all, current, odd, even, or a typed
 * start–end range. It reads and writes the range fields of an activity-scoped
 * PrinterParamsViewModel, then announces the chosen type through mRangeCheckEventData before
 * dismissing. initLoad marks the stored choice, installs focus listeners and filters on the two
 * fields, and then wires the click handlers. The fields show one-based page numbers, while the
 * view model stores zero-based indices.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.DialogFragmentPrintRangeBinding
import com.zaltalor.mobileprint.modules.homePage.picture.activity.printAttributes.RangeInputFilter
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintRangeTypeEnum
import utils.KeyboardUtils

/**
 * RangeIndexDF
 */
class RangeIndexDialogFragment : PtBaseVMDialogFragment<DialogFragmentPrintRangeBinding>() {

    /**
     * Scoped to the activity, so whatever is set here outlives the dialog and reaches any observer
     * of mRangeCheckEventData.
     */
    private val mPrintParamsVM: PrinterParamsViewModel by activityViewModels()

    /**
     * Entries must stay in the same order as mPpivs, because itemInitData pairs them by position.
     * sdkValue holds the enum ordinal as a string so it can be compared with
     * mRangeCheckType.toString().
     */
    private val mItemData: List<ParamsItemMainBean> by lazy {
        val result = mutableListOf<ParamsItemMainBean>()
        result.add(
            ParamsItemMainBean(
                PrintRangeTypeEnum.ALL.ordinal.toString(),
                0,
                false,
                getString(R.string.pt_range_all_page),
                "",
                status = PrinterParamsItemStatusEnum.UNCHECK
            )
        )
        result.add(
            ParamsItemMainBean(
                PrintRangeTypeEnum.CURRENT.ordinal.toString(),
                0,
                false,
                getString(R.string.PT_CurrentPage_Title),
                "",
                status = PrinterParamsItemStatusEnum.UNCHECK
            )
        )
        result.add(
            ParamsItemMainBean(
                PrintRangeTypeEnum.ODD.ordinal.toString(),
                0,
                false,
                getString(R.string.pt_range_odd_page),
                "(1、3、5...)",
                status = PrinterParamsItemStatusEnum.UNCHECK
            )
        )
        result.add(
            ParamsItemMainBean(
                PrintRangeTypeEnum.EVEN.ordinal.toString(),
                0,
                false,
                getString(R.string.pt_range_even_page),
                "(2、4、6...)",
                status = PrinterParamsItemStatusEnum.UNCHECK
            )
        )
        result
    }

    /**
     * Lazy because mBinding only exists once the layout is inflated; index i here pairs with
     * mItemData[i].
     */
    private val mPpivs: Array<PrinterParamsItemView> by lazy {
        arrayOf(
            mBinding.ppivAll, mBinding.ppivCurrent,
            mBinding.ppivOdd, mBinding.ppivEven
        )
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentPrintRangeBinding {
        val binding = DialogFragmentPrintRangeBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initLoad() {
        // Back press and outside taps do nothing, so the dialog closes only through the close icon
        // or a selection.
        isCancelable = false
        itemInitData()
        etFocusAndListener()
        itemInitClick()
        mBinding.ivClose.clickThrottleFirst {
            dismiss()
        }
    }

    private fun itemInitData() {
        mPpivs.forEachIndexed { index, printerParamsItemView ->
            //设置Check
            if (mItemData[index].sdkValue == mPrintParamsVM.mRangeCheckType.toString()) {
                mItemData[index].status = PrinterParamsItemStatusEnum.CHECK
            } else {
                mItemData[index].status = PrinterParamsItemStatusEnum.UNCHECK
            }
            printerParamsItemView.setData(mItemData[index])
        }
        // For a typed range the stored indices are shown one-based, e.g. stored 2..4 appears as
        // "3" and "5"; otherwise the fields default to the full range 1..total.
        if (mPrintParamsVM.mRangeCheckType == PrintRangeTypeEnum.INPUT.ordinal) {
            mBinding.tvInputTitle.typeface = Typeface.DEFAULT_BOLD
            mBinding.etStart.setText((mPrintParamsVM.mRangeStartIndex + 1).toString())
            mBinding.etEnd.setText((mPrintParamsVM.mRangeEndIndex + 1).toString())
        } else {
            mBinding.etStart.setText(1.toString())
            mBinding.etEnd.setText(mPrintParamsVM.mRangeTotalCount.toString())
        }
    }

    private fun itemInitClick() {
        mBinding.ppivAll.clickThrottleFirst {
            // Total 10 gives indices 0..9.
            mPrintParamsVM.mRangeStartIndex = 0
            mPrintParamsVM.mRangeEndIndex = mPrintParamsVM.mRangeTotalCount - 1
            mPrintParamsVM.mRangeCheckType = PrintRangeTypeEnum.ALL.ordinal
            mPrintParamsVM.mRangeCheckEventData.value = PrintRangeTypeEnum.ALL.ordinal
            dismiss()
        }
        mBinding.ppivCurrent.clickThrottleFirst {
            // A single page, so start and end are both the current index.
            mPrintParamsVM.mRangeStartIndex = mPrintParamsVM.mRangeCurrentIndex
            mPrintParamsVM.mRangeEndIndex = mPrintParamsVM.mRangeCurrentIndex
            mPrintParamsVM.mRangeCheckType = PrintRangeTypeEnum.CURRENT.ordinal
            mPrintParamsVM.mRangeCheckEventData.value = PrintRangeTypeEnum.CURRENT.ordinal
            dismiss()
        }
        mBinding.ppivOdd.clickThrottleFirst {
            // Odd and even are not contiguous ranges, so both indices are set to -1 and the type
            // alone carries the choice.
            mPrintParamsVM.mRangeStartIndex = -1
            mPrintParamsVM.mRangeEndIndex = -1
            mPrintParamsVM.mRangeCheckType = PrintRangeTypeEnum.ODD.ordinal
            mPrintParamsVM.mRangeCheckEventData.value = PrintRangeTypeEnum.ODD.ordinal
            dismiss()
        }
        mBinding.ppivEven.clickThrottleFirst {
            mPrintParamsVM.mRangeStartIndex = -1
            mPrintParamsVM.mRangeEndIndex = -1
            mPrintParamsVM.mRangeCheckType = PrintRangeTypeEnum.EVEN.ordinal
            mPrintParamsVM.mRangeCheckEventData.value = PrintRangeTypeEnum.EVEN.ordinal
            dismiss()
        }
        // Switches to manual entry and opens the keyboard on the end field if it already has
        // focus, else on the start field, after a 200 ms delay.
        mBinding.llInputRange.clickThrottleFirst {
            updateInputView()
            if (mBinding.etEnd.hasFocus()) {
                KeyboardUtils.showInputMethod(mBinding.etEnd, 200L)
            } else {
                KeyboardUtils.showInputMethod(mBinding.etStart, 200L)
            }

        }

        mBinding.tvInputOk.clickThrottleFirst {
            var startNumStr = mBinding.etStart.text.toString().trim()
            var endNumStr = mBinding.etEnd.text.toString().trim()
            // Empty fields fall back to the full-range bounds, 1 and mRangeTotalCount.
            if (startNumStr.isEmpty()) {
                startNumStr = 1.toString()
            }
            if (endNumStr.isEmpty()) {
                endNumStr = mPrintParamsVM.mRangeTotalCount.toString()
            }
            // When start exceeds end, the focused field wins: start "8", end "3" with focus on
            // start gives 3..3. With neither field focused, both values are kept as typed.
            if (startNumStr.toInt() > endNumStr.toInt()) {
                //焦点在某个框，以该值为主
                if (mBinding.etStart.hasFocus()) {
                    startNumStr = endNumStr
                } else if (mBinding.etEnd.hasFocus()) {
                    endNumStr = startNumStr
                }
            }
            mBinding.etStart.setText(startNumStr)
            mBinding.etEnd.setText(endNumStr)

            // Converts back to zero-based indices; the toIntOrNull fallbacks match the empty-field
            // defaults above.
            mPrintParamsVM.mRangeStartIndex = (startNumStr.toIntOrNull() ?: 1) - 1
            mPrintParamsVM.mRangeEndIndex = (endNumStr.toIntOrNull() ?: mPrintParamsVM.mRangeTotalCount) - 1


            // A span that covers every page is stored as ALL rather than INPUT. With total 10,
            // input 1..10 becomes 0..9, and 9 − 0 == 10 − 1.
            if (mPrintParamsVM.mRangeEndIndex - mPrintParamsVM.mRangeStartIndex
                == mPrintParamsVM.mRangeTotalCount - 1
            ) {
                mPrintParamsVM.mRangeCheckType = PrintRangeTypeEnum.ALL.ordinal
                mPrintParamsVM.mRangeCheckEventData.value = PrintRangeTypeEnum.ALL.ordinal
            } else {
                mPrintParamsVM.mRangeCheckType = PrintRangeTypeEnum.INPUT.ordinal
                mPrintParamsVM.mRangeCheckEventData.value = PrintRangeTypeEnum.INPUT.ordinal
            }
            dismiss()

        }
    }

    private fun etFocusAndListener() {
        // On losing focus, an empty start becomes 1, and a start larger than the end is pulled
        // down to the end value.
        mBinding.etStart.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateInputView()
            } else {
                if (mBinding.etStart.text.toString().isEmpty()) {
                    mBinding.etStart.setText(1.toString())
                }
                if (mBinding.etStart.text.toString().toInt() > mBinding.etEnd.text.toString().toInt())
                    mBinding.etStart.setText(mBinding.etEnd.text.toString())
            }
        }

        // Mirror of the start field: an empty end becomes the total count, and an end below the
        // start is raised to the start value.
        mBinding.etEnd.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateInputView()
            } else {
                if (mBinding.etEnd.text.toString().isEmpty()) {
                    mBinding.etEnd.setText(mPrintParamsVM.mRangeTotalCount.toString())
                }
                if (mBinding.etEnd.text.toString().toInt() < mBinding.etStart.text.toString().toInt())
                    mBinding.etEnd.setText(mBinding.etStart.text.toString())
            }
        }

        // Both fields get RangeInputFilter with bounds 1 and mRangeTotalCount. The last argument
        // is the same value each field falls back to elsewhere: 1 for start, the total for end.
        mBinding.etStart.filters = arrayOf(
            RangeInputFilter(
                mBinding.etStart,
                1,
                mPrintParamsVM.mRangeTotalCount,
                1
            )
        )
        mBinding.etEnd.filters =
            arrayOf(
                RangeInputFilter(
                    mBinding.etEnd,
                    1,
                    mPrintParamsVM.mRangeTotalCount,
                    mPrintParamsVM.mRangeTotalCount
                )
            )
    }

    /**
     * Enters manual-input mode by showing the OK button and bolding the title. It also unchecks
     * all four items in both mItemData and the views, so the data and the display stay consistent.
     */
    private fun updateInputView() {
        mBinding.tvInputOk.visible()
        mBinding.tvInputTitle.typeface = Typeface.DEFAULT_BOLD
        mPpivs.forEachIndexed { index, printerParamsItemView ->
            mItemData[index].status = PrinterParamsItemStatusEnum.UNCHECK
            printerParamsItemView.updateStatus(
                PrinterParamsItemStatusEnum.UNCHECK,
                mItemData[index].disabled
            )
        }
    }

    /**
     * Every exit path, the close icon and each selection, calls this override, so the soft
     * keyboard is hidden whenever the dialog closes.
     */
    override fun dismiss() {
        super.dismiss()
        KeyboardUtils.hideInputMethod(requireContext())
    }
}
