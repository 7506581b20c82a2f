/*
 * Shows a tip dialog whose complete button closes it. The dialog's height is capped at 500dp once
 * layout is done.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

import android.view.LayoutInflater
import android.view.ViewGroup

import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.example.model_common.ext.dp2Px
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.mobileprint.databinding.DialogFragmentMultiOneBinding

class MultiToOneTipsDialogFragment : PtBaseVMDialogFragment<DialogFragmentMultiOneBinding>() {

    override fun initLoad() {
        mBinding.btnComplete.clickThrottleFirst {
            dismiss()
        }
        // The check is posted so it runs after layout, when the root's measured height is known.
        mBinding.root.post {
            // The limit is in pixels from dp2Px. Only a taller root is shrunk to exactly 500dp,
            // and a shorter one keeps its own height.
            if (mBinding.root.height > 500.dp2Px()) {
                val layoutParams = mBinding.root.layoutParams
                layoutParams.height = 500.dp2Px()
                mBinding.root.layoutParams = layoutParams
            }
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentMultiOneBinding {
        // Inflates without attaching, and the fragment adds the root itself.
        return DialogFragmentMultiOneBinding.inflate(inflater, container, false)
    }

}
