/*
 * Shows a non-cancelable print-task dialog with two states: a loading animation while files are
 * parsed, then a progress bar while data is sent. It shares PrintProgressViewModel with the host
 * activity. mIsFileParse switches between the two states, mProgressData supplies the percentage,
 * and mDialogShow is set true on load and cleared on dismiss. The cancel button asks the host
 * activity, if it implements ISendTaskCancel, to cancel the task, then closes the dialog.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.StringUtils
import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.DialogPrintProgressBinding
import lanviRex.TAG

/**
 * 打印任务提交弹窗
 */
class PrintTaskTipDialogFragment :
    PtBaseVMDialogFragment<DialogPrintProgressBinding>() {
    /**
     * Scoped to the activity, so values the activity posts reach this dialog and mDialogShow can
     * be read there.
     */
    private val mActionVm by activityViewModels<PrintProgressViewModel>()

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogPrintProgressBinding {
        return DialogPrintProgressBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        PtLogUtils.i(TAG, "initLoad: PrintTaskTipDialogFragment 出现了")
        // Back press and outside taps are ignored, so only the cancel button closes the dialog.
        isCancelable = false
        mActionVm.mDialogShow = true
        updateUI()
        mActionVm.mProgressData.observe(viewLifecycleOwner) {
            PtLogUtils.i(TAG, "initLoad: mProgressData = $it")
            // Progress is dropped while parsing; for example, a value of 40 that arrives while
            // mIsFileParse is true leaves the hidden bar and its text untouched.
            if (mActionVm.mIsFileParse.value == true) return@observe
            it?.let {
                mBinding.lpiProgress.progress = it
                mBinding.tvCurrentProgress.text = StringUtils.format(getString(R.string.percent_progress), it)
            }
        }
        mBinding.btnCancelled.clickThrottleFirst {
            PtLogUtils.i(TAG, "用户点击了取消下发按钮", true)
            val instance = requireActivity()
            if (instance is ISendTaskCancel) {
                instance.cancelTask()
            }
            dismiss()
        }
        mActionVm.mIsFileParse.observe(viewLifecycleOwner) {
            updateUI()
        }
    }

    /**
     * 更新UI
     */
    private fun updateUI() {
        if (mActionVm.mIsFileParse.value == true) {
            mBinding.otlLoading.visible()
            mBinding.lpiProgress.gone()
            mBinding.tvCurrentProgress.gone()
            mBinding.tvTips.gone()
            mBinding.otlLoading.startAnimator()
            mBinding.tvTitle.setText(R.string.pt_print_data_handle)
            mBinding.btnCancelled.setText(R.string.pt_print_data_cancel_waiting)
        } else {
            // Returns early once the loading view is gone, so repeated false values do not redo
            // the switch to the transfer view.
            if(mBinding.otlLoading.visibility== View.GONE) return
            mBinding.otlLoading.gone()
            mBinding.lpiProgress.visible()
            mBinding.tvCurrentProgress.visible()
            mBinding.tvTips.visible()
            mBinding.otlLoading.stopAnimation()
            mBinding.tvTitle.setText(R.string.pt_data_transforming)
            mBinding.btnCancelled.setText(R.string.PT_CancelSend_Btn)
        }
    }

    override fun dismiss() {
        // mDialogShow is cleared only when the dialog is attached, visible and resumed; a dismiss
        // in any other state leaves it true.
        if (isAdded && isVisible && isResumed) {
            mActionVm.mDialogShow = false
        }
        super.dismiss()
        PtLogUtils.i(TAG, "initLoad: mProgressData = dismiss")
    }
}
