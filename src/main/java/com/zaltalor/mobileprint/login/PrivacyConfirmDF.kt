/*
 * Shows a privacy consent dialog that cannot be cancelled, on top of WelComeConfirmActivity. Agree
 * acts only after the user ticks the checkbox; it then calls the activity's agreeClick and
 * dismisses. Disagree finishes the activity. The consent sentence holds two clickable spans that
 * open the license and privacy agreement pages.
 */
package com.zaltalor.mobileprint.login

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.DfPrivacyConfirmBinding
import utils.ResString

class PrivacyConfirmDF : PtBaseVMDialogFragment<DfPrivacyConfirmBinding>() {

    /**
     * Starts false, so Agree is ignored until the box is ticked.
     */
    private var mIsCheck = false

    override fun initLoad() {
        // Back presses and outside taps cannot close the dialog, so only Agree or Disagree can end
        // it.
        isCancelable = false
        mBinding.tvTitle.text = getString(R.string.pt_zaltalor_privacy_title)
        mBinding.tvSubTitle.text = getString(
            R.string.pt_zaltalor_privacy_sub_title,
            getString(R.string.pt_zaltalor_privacy_agree_license),
            getString(R.string.pt_zaltalor_privacy_agree_privacy)
        )
        mBinding.ivCheck.clickThrottleFirst{
            // Each tap flips the state; the dimmed 0.3 alpha is only a visual cue, since the Agree
            // handler checks mIsCheck itself.
            if (mIsCheck) {
                mBinding.ivCheck.setImageResource(R.drawable.svg_checkbox_normal_16dp)
                mIsCheck = false
                mBinding.btnAgree.alpha = 0.3F
            } else {
                mBinding.ivCheck.setImageResource(R.drawable.svg_checkbox_checked_16dp)
                mIsCheck = true
                mBinding.btnAgree.alpha = 1F
            }
        }
        initPrivacyText()
        mBinding.btnAgree.clickThrottleFirst{
            // When checked, the host must be WelComeConfirmActivity or the cast throws; agreeClick
            // runs before dismiss.
            if (mIsCheck) {
                (requireActivity() as WelComeConfirmActivity).agreeClick()
                dismiss()
            }
        }
        mBinding.btnDisagree.clickThrottleFirst{
            // Declining closes the whole host activity, not just the dialog.
            requireActivity().finish()
        }
    }

    private fun initPrivacyText() {
        val license: String = ResString.getString(R.string.pt_zaltalor_privacy_agree_license)!!
        val privacy: String = ResString.getString(R.string.pt_zaltalor_privacy_agree_privacy)!!
        // For example, the format "Read %1$s and %2$s" with "License" and "Privacy" gives "Read
        // License and Privacy".
        val showFullText: String = String.format(ResString.getString(R.string.pt_zaltalor_privacy_agree_hint)!!, license, privacy)
        val spanText = SpannableString(showFullText)
        val privacyClick = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireActivity(), R.color.app_main_color_blue)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                StartJumpActivity.PrivacyAgreementActivity(requireActivity())
            }
        }
        // Each span goes on the first occurrence of its name; in the text above, privacy runs from
        // 17 to 24 and license from 5 to 12. Both names must appear, since a missing one gives an
        // index of -1.
        val startIndex = showFullText.indexOf(privacy)
        val endIndex = startIndex + privacy.length
        spanText.setSpan(privacyClick, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val licenseClick = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireActivity(), R.color.app_main_color_blue)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                StartJumpActivity.UserLicenseAgreementActivity(requireActivity())
            }
        }
        val licenseStartIndex = showFullText.indexOf(license)
        val licenseEndIndex = licenseStartIndex + license.length
        spanText.setSpan(
            licenseClick,
            licenseStartIndex,
            licenseEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.tvReadMsg.run {
            text = spanText
            // A transparent highlight hides the tap background, and LinkMovementMethod routes taps
            // to the ClickableSpans.
            highlightColor = ContextCompat.getColor(requireActivity(), android.R.color.transparent)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DfPrivacyConfirmBinding {
        // With attachToRoot set to false, the container only supplies layout parameters.
        return DfPrivacyConfirmBinding.inflate(inflater,container,false)
    }
}
