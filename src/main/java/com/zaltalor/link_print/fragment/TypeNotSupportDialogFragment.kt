/*
 * Shows a fixed notice about an unsupported file type that the user cannot cancel. It uses the
 * same two-button layout, showing the title and the main and sub messages and hiding the content
 * text and the negative button. It takes no arguments: initLoad sets all text from string
 * resources and makes the positive button dismiss.
 */
package com.zaltalor.link_print.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.example.model_common.databinding.NewDialogWithTwoButtonLayoutBinding
import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible
import com.zaltalor.link_print.R

class TypeNotSupportDialogFragment : PtBaseVMDialogFragment<NewDialogWithTwoButtonLayoutBinding>(){
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NewDialogWithTwoButtonLayoutBinding {
        return NewDialogWithTwoButtonLayoutBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        mBinding.tvMainMessage.visible()
        mBinding.tvSubMessage.visible()
        mBinding.dialogNegativeButton.gone()
        mBinding.dialogContentTextView.gone()

        mBinding.dialogTittleTextView.setText(R.string.PT_Main_AddDevice_Tips)
        mBinding.tvMainMessage.setText(R.string.link_print_file_type_title_hint)
        mBinding.tvSubMessage.setText(R.string.link_print_file_type_message_hint)
        mBinding.dialogPositiveButton.setText(R.string.PT_Know_Btn)
        // With cancelling off, the throttled positive button below is the only way to close the
        // dialog.
        setCancelable(false)
        mBinding.dialogPositiveButton.clickThrottleFirst { dismiss() }
    }
}
