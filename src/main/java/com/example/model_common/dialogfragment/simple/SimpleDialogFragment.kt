/*
 * Builds a plain message dialog from an icon resource id and four strings that instance packs into
 * the arguments bundle under fixed keys. initLoad reads them back and shows only the parts that
 * were given: an icon of 0 or an empty string sends the matching view to gone(), so one layout
 * serves dialogs with or without an icon, title, message or either button. Both buttons only
 * dismiss the dialog and report no choice to the caller.
 */
package com.example.model_common.dialogfragment.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.model_common.databinding.DialogFragmentSimpleBinding
import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible

class SimpleDialogFragment : PtBaseVMDialogFragment<DialogFragmentSimpleBinding>() {

    /**
     * Drawable resource id, where 0 means no icon; this matches both the getInt default and the
     * instance default.
     */
    private var mIcon = 0
    private var mTitleText = ""
    private var mMessageText = ""
    private var mNegativeText = ""
    private var mPositiveText = ""

    override fun initLoad() {
        // The keys must match those written in instance. A missing key or null string falls back
        // to 0 or empty, so a fragment shown without arguments keeps every optional view gone.
        arguments?.let { bundle ->
            mIcon = bundle.getInt("params_1", 0)
            mTitleText = bundle.getString("params_2") ?: ""
            mMessageText = bundle.getString("params_3") ?: ""
            mNegativeText = bundle.getString("params_4") ?: ""
            mPositiveText = bundle.getString("params_5") ?: ""
        }

        mBinding.apply {
            if (mIcon == 0) {
                ivIcon.gone()
            } else {
                ivIcon.visible()
                ivIcon.setImageResource(mIcon)
            }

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

            // With negativeText left at its empty default, only one button stays visible; for
            // example instance(title = "A", message = "B", positiveText = "OK") shows a title, a
            // message and one button.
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
        }

        // Neither button sends a result, so a caller cannot tell which one was pressed.
        mBinding.btnNegative.clickThrottleFirst {
            this@SimpleDialogFragment.dismiss()
        }

        mBinding.btnPositive.clickThrottleFirst {
            this@SimpleDialogFragment.dismiss()
        }
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentSimpleBinding {
        return DialogFragmentSimpleBinding.inflate(inflater, container, false)
    }

    companion object {

        /**
         * title, message and positiveText have no defaults, but empty strings may still be passed
         * for them, and those views are then hidden as well.
         */
        fun instance(
            icon: Int = 0,
            title: String,
            message: String,
            negativeText: String = "",
            positiveText: String,
        ): SimpleDialogFragment {
            val bundle = Bundle()
            bundle.putInt("params_1", icon)
            bundle.putString("params_2", title)
            bundle.putString("params_3", message)
            bundle.putString("params_4", negativeText)
            bundle.putString("params_5", positiveText)

            val dialogFragment = SimpleDialogFragment()
            dialogFragment.arguments = bundle

            return dialogFragment
        }

    }

}
