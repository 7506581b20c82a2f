/*
 * Shows a bottom-sheet dialog with three document-source choices and a cancel button. Each source
 * choice calls DocumentActivity.forward with the document print main page and the destination read
 * from the fragment arguments, then dismisses the dialog.
 */
package com.zaltalor.mobileprint.modules.homePage.document

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.model_common.databinding.DialogDocumentPickerBinding
import com.example.model_common.dialogfragment.PtBaseBottomDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.constant.AppPageInfo

class FaxFileSelectDialogFragment :
    PtBaseBottomDialogFragment<DialogDocumentPickerBinding>() {
    /**
     * Set in initLoad from the "key_dest" argument, or empty when the fragment was built without
     * instance().
     */
    private lateinit var mToDest: String
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogDocumentPickerBinding {
        return DialogDocumentPickerBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        mToDest = arguments?.getString("key_dest") ?: ""
        // forward runs before dismiss so that requireActivity() is called while the fragment is
        // still attached; called after detaching, it would throw.
        mBinding.tvLocalDocument.clickThrottleFirst {
            clickLocalDocument()
            dismiss()
        }
        mBinding.tvImportDocument.clickThrottleFirst {
            clickOtherAppImportDocument()
            dismiss()
        }
        mBinding.tvScanDocument.clickThrottleFirst {
            clickScanDocument()
            dismiss()
        }
        mBinding.tvCancel.clickThrottleFirst {
            dismiss()
        }
    }

    companion object {
        /**
         * Stores toDest under the same key that initLoad reads.
         */
        fun instance(toDest: String): FaxFileSelectDialogFragment {
            return FaxFileSelectDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("key_dest", toDest)
                }
            }
        }
    }

    /**
     * The three click methods differ only in the final integer (2, 1 or 3) passed to forward.
     */
    private fun clickLocalDocument() {
        DocumentActivity.forward(
            requireActivity(),
            AppPageInfo.DOCUMENT_PRINT_MAIN.value,
            mToDest,
            2
        )
    }

    private fun clickOtherAppImportDocument() {
        DocumentActivity.forward(
            requireActivity(),
            AppPageInfo.DOCUMENT_PRINT_MAIN.value,
            mToDest,
            1
        )
    }

    private fun clickScanDocument() {
        DocumentActivity.forward(
            requireActivity(),
            AppPageInfo.DOCUMENT_PRINT_MAIN.value,
            mToDest,
            3
        )
    }
}
