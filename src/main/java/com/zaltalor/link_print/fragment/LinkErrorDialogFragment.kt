/*
 * Shows a notice dialog that the user cannot cancel and whose body text comes from the
 * "intent_message" argument set by forward. It reuses the two-button layout with only the title,
 * the content text and the positive button shown. setBinding supplies the inflated layout to the
 * base class, and initLoad fills it and wires the button.
 */
package com.zaltalor.link_print.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.example.model_common.databinding.NewDialogWithTwoButtonLayoutBinding
import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible
import com.zaltalor.link_print.R

class LinkErrorDialogFragment : PtBaseVMDialogFragment<NewDialogWithTwoButtonLayoutBinding>(){
    companion object{
        /**
         * The "intent_message" key written here must match the one initLoad reads, or the body
         * comes up empty.
         */
        fun forward(text: String): LinkErrorDialogFragment {
            val args = Bundle().apply {
                putString("intent_message", text)
            }
            val acceptEulaDialogFragment = LinkErrorDialogFragment().apply {
                arguments = args
            }
            return acceptEulaDialogFragment
        }
    }
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NewDialogWithTwoButtonLayoutBinding {
        return NewDialogWithTwoButtonLayoutBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        mBinding.tvMainMessage.gone()
        mBinding.tvSubMessage.gone()
        mBinding.dialogNegativeButton.gone()
        mBinding.dialogContentTextView.visible()

        mBinding.dialogTittleTextView.setText(R.string.PT_Main_AddDevice_Tips)
        // If arguments or the key are missing, getString yields null and the TextView shows no
        // text.
        mBinding.dialogContentTextView.text = arguments?.getString("intent_message")
        mBinding.dialogPositiveButton.setText(R.string.PT_Know_Btn)
        // Back presses and outside taps do not close it, so the positive button is the only way
        // out.
        setCancelable(false)
        mBinding.dialogPositiveButton.clickThrottleFirst {
            dismiss()
        }
    }
}
