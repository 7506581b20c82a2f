/*
 * Shows a non-cancellable bottom dialog asking for consent to the smart recommendation privacy
 * terms. One phrase of its text is a link that opens the privacy agreement screen. Confirm and
 * cancel each bump a counter in the activity-scoped SmartRecommendVm and then dismiss the dialog,
 * so the host activity learns the choice by observing those counters rather than through a
 * callback.
 */
package com.zaltalor.mobileprint.login

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.example.model_common.databinding.DialogSmartRecommendPrivacyBinding
import com.example.model_common.dialogfragment.PtBaseBottomDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.StartJumpActivity

import utils.ResString

class SmartRecommendDf : PtBaseBottomDialogFragment<DialogSmartRecommendPrivacyBinding>() {

    /**
     * Scoped to the host activity's ViewModelStore, so this is the same instance the activity gets
     * from ViewModelProvider(this).
     */
    private val mVm: SmartRecommendVm by activityViewModels()

    override fun initLoad() {
        // Back presses and outside taps are ignored, so the dialog closes only through its two
        // buttons.
        isCancelable = false
        mBinding.buttonNegative.setText(R.string.PT_Cancel_Btn)
        mBinding.buttonPositive.setText(R.string.PT_Confirm_Btn)

        val clickColorString =
            ResString.getString(R.string.smart_recommend_privacy_content_privacy)

        val contentString = ResString.getString(R.string.smart_recommend_privacy_content)


        val fulString = java.lang.String.format(contentString, clickColorString)
        val styleSpan = SpannableString(fulString)

        // Finds the first occurrence of the link phrase in the formatted text; e.g. "Read %s."
        // with "Privacy Policy" gives "Read Privacy Policy.", so start is 5 and end is 19.
        val startIndex = fulString.indexOf(clickColorString)
        val endIndex = startIndex + clickColorString.length

        styleSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                StartJumpActivity.PrivacyAgreementActivity(requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireActivity(), R.color.app_main_color_blue)
                ds.isUnderlineText = false
                ds.isFakeBoldText = true
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, and
        // the link would not respond.
        mBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvContent.text = styleSpan

        mBinding.buttonPositive.clickThrottleFirst {
            // Incrementing rather than setting a constant gives each click a new value, and a null
            // start counts as 0, so the first click posts 1.
            mVm.positiveClick.value = (mVm.positiveClick.value ?: 0) + 1
            dismiss()
        }

        mBinding.buttonNegative.clickThrottleFirst {
            mVm.negativeClick.value = (mVm.negativeClick.value ?: 0) + 1
            dismiss()
        }
    }

    override fun setBinding(
        inflater: LayoutInflater, container: ViewGroup?,
    ): DialogSmartRecommendPrivacyBinding {
        return DialogSmartRecommendPrivacyBinding.inflate(inflater, container, false)
    }
}
