/*
 * Shows a parse error dialog that can't be cancelled, whose single button runs the callback in the
 * shared view model's dialog status and then closes it.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.wps

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.mobileprint.databinding.DialogFragmentWpsParseErrorBinding

class WpsParseErrorDialogFragment :
    PtBaseVMDialogFragment<DialogFragmentWpsParseErrorBinding>() {

    /**
     * Activity scope shares this instance with the code that posts mDialogStatusData.
     */
    private val mWpsParseViewModel by activityViewModels<WpsParseViewModel>()

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogFragmentWpsParseErrorBinding.inflate(inflater, container, false)

    override fun initLoad() {
        isCancelable = false

        mBinding.btnPositive.clickThrottleFirst {
            // The Triple's second element is the action callback; nothing runs if no status or
            // callback is set.
            mWpsParseViewModel.mDialogStatusData.value?.second?.invoke("")

            dismiss()
        }
    }
}
