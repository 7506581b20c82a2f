/*
 * Shows a non-cancelable two-item offline explanation in which the cloud device web management
 * phrase is a bold blue link. Tapping the link opens the cloud device question screen and closes
 * the dialog, while the button only closes it.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.example.model_common.databinding.DialogDeviceOfflineTipBinding
import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.myHome.commonProblem.activity.CloudDeviceOpenQuestionActivity

import utils.IntentUtils

class RemoteOfflineTipDialogFragment : PtBaseVMDialogFragment<DialogDeviceOfflineTipBinding>() {
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogDeviceOfflineTipBinding.inflate(inflater, container, false)

    override fun initLoad() {
        // Back press and outside taps do not close the dialog, so only the button or the link can.
        isCancelable = false
        val explain1 = getString(R.string.pt_remote_offline_explain_tip_1)
        // The phrase is padded with spaces, and this padded form is both inserted and searched
        // for, so the spans include the spaces.
        val c = " ${getString(R.string.pt_cloud_device_web_manage_page)} "
        val explain2 = getString(R.string.pt_remote_offline_explain_tip_2, c)
        val content =  "1. $explain1\n2. $explain2"
        // First occurrence of c, with an exclusive end. For content "1. A\n2. B X C" and c " X ",
        // the start is 9 and the end is 12.
        val cStartPosition = content.indexOf(c)
        val cEndPosition = cStartPosition + c.length
        val spanableTip = SpannableString(content)
        spanableTip.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // Base link styling is applied first, and then the colour and underline are
                // overridden.
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireActivity(), R.color.app_main_color_blue)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                IntentUtils.launchTargetActivity(requireActivity(), CloudDeviceOpenQuestionActivity::class.java)
                dismiss()
            }
        },cStartPosition,cEndPosition,SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanableTip.setSpan(StyleSpan(Typeface.BOLD),cStartPosition,cEndPosition,SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvContent.run {
            visible()
            mBinding.tvContent.text = spanableTip
            // Without a link movement method the ClickableSpan would not receive taps.
            mBinding.tvContent.movementMethod =  LinkMovementMethod.getInstance()
        }
        mBinding.btnKnow.clickThrottleFirst {
            dismiss()
        }
    }
}
