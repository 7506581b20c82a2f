/*
 * Shows a warning dialog with a title, a message, a hint line, up to two buttons and an optional
 * list of step strings. instance stores these values under the keys params_1 to params_6. initLoad
 * reads them back, hides each view whose value is empty, and fills the step list through
 * WarnWithErrorAdapter. Button presses are reported to a DialogData.DialogClick before the dialog
 * dismisses itself. That listener is set with setDialogClick and is held in a field rather than in
 * the arguments.
 */
package com.example.model_common.dialogfragment.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.model_common.databinding.DialogFragmentWarnWithErrorBgBinding
import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible
import dialog.DialogData

class WarnWithErrorBgDialogFragment : PtBaseVMDialogFragment<DialogFragmentWarnWithErrorBgBinding>() {

    /**
     * May be null; the buttons then still dismiss the dialog but report nothing.
     */
    private var mDialogClick: DialogData.DialogClick? = null
    private var mTitleText = ""
    private var mMessageText = ""
    private var mMessageHintText = ""
    private var mNegativeText = ""
    private var mPositiveText = ""
    private var mTips = arrayListOf<String>()

    override fun initLoad() {
        arguments?.let { bundle ->
            mTitleText = bundle.getString("params_1") ?: ""
            mMessageText = bundle.getString("params_2") ?: ""
            mMessageHintText = bundle.getString("params_3") ?: ""
            mNegativeText = bundle.getString("params_4") ?: ""
            mPositiveText = bundle.getString("params_5") ?: ""
            // instance stores null when steps is omitted, and getStringArrayList then returns
            // null, so the list falls back to empty and rvStep is hidden.
            mTips = bundle.getStringArrayList("params_6") ?: arrayListOf()
        }

        mBinding.apply {
            if (mTitleText.isEmpty()) {
                tvTitle.gone()
            } else {
                tvTitle.visible()
                tvTitle.text = mTitleText
            }

            if (mMessageText.isEmpty()) {
                tvMessage.gone()
            } else {
                tvMessage.visible()
                tvMessage.text = mMessageText
            }

            if (mMessageHintText.isEmpty()) {
                tvMessageHint.gone()
            } else {
                tvMessageHint.visible()
                tvMessageHint.text = mMessageHintText
            }

            if (mNegativeText.isEmpty()) {
                btnNegative.gone()
            } else {
                btnNegative.visible()
                btnNegative.text = mNegativeText
            }

            if (mPositiveText.isEmpty()) {
                btnPositive.gone()
            } else {
                btnPositive.visible()
                btnPositive.text = mPositiveText
            }

            // The adapter is created only when there are steps and is given mTips itself, so three
            // strings give three rows.
            if (mTips.isEmpty()) {
                rvStep.gone()
            } else {
                rvStep.visible()
                val adapter = WarnWithErrorAdapter(requireContext(), mTips)
                rvStep.adapter = adapter
            }
        }

        // The listener hears the choice first and the dialog closes after: cancel for the negative
        // button, successful for the positive one.
        mBinding.btnNegative.clickThrottleFirst {
            mDialogClick?.cancel()
            this@WarnWithErrorBgDialogFragment.dismiss()
        }

        mBinding.btnPositive.clickThrottleFirst {
            mDialogClick?.successful()
            this@WarnWithErrorBgDialogFragment.dismiss()
        }
    }

    /**
     * The host must call this before a button is pressed for the press to be reported. A later
     * call replaces the listener, and null clears it.
     */
    fun setDialogClick(dialogClick: DialogData.DialogClick?) {
        mDialogClick = dialogClick
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentWarnWithErrorBgBinding {
        return DialogFragmentWarnWithErrorBgBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * resultHint fills the tvMessageHint line. Leaving out resultHint, negativeText and steps
         * leaves only the title, the message and the positive button.
         */
        fun instance(
            title: String,
            message: String,
            resultHint: String = "",
            negativeText: String = "",
            positiveText: String,
            steps: ArrayList<String>? = null
        ): WarnWithErrorBgDialogFragment {
            val bundle = Bundle()
            bundle.putString("params_1", title)
            bundle.putString("params_2", message)
            bundle.putString("params_3", resultHint)
            bundle.putString("params_4", negativeText)
            bundle.putString("params_5", positiveText)
            bundle.putStringArrayList("params_6", steps)

            val dialogFragment = WarnWithErrorBgDialogFragment()
            dialogFragment.arguments = bundle

            return dialogFragment
        }
    }

}
