/*
 * Shows a bottom dialog whose three export options each increment a counter in a view model shared
 * with the host activity, then close the dialog; cancel just closes it.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.example.model_common.dialogfragment.PtBaseBottomDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.mobileprint.databinding.DialogFragmentA3CuttingExportBinding

class ExportDialogFragment : PtBaseBottomDialogFragment<DialogFragmentA3CuttingExportBinding>() {

    /**
     * Activity-scoped, so the counters outlive this dialog and the host activity reads the same
     * instance.
     */
    private val mExportVm: ExportDialogViewModel by activityViewModels()

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogFragmentA3CuttingExportBinding {
        return DialogFragmentA3CuttingExportBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        // Cancel sends nothing to the view model.
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        // Each export action bumps a counter in the shared view model so observers receive a new event
        mBinding.tvSharePdf.clickThrottleFirst {
            // A null value counts as 0, so the first tap sets 1 and a later tap turns 1 into 2.
            mExportVm.sharePDF.value = (mExportVm.sharePDF.value ?: 0) + 1
            dismiss()
        }
        mBinding.tvSharePhoto.clickThrottleFirst {
            mExportVm.shareImage.value = (mExportVm.shareImage.value ?: 0) + 1
            dismiss()
        }
        mBinding.tvSaveAlbum.clickThrottleFirst {
            mExportVm.saveToAlbum.value = (mExportVm.saveToAlbum.value ?: 0) + 1
            dismiss()
        }
    }
}
