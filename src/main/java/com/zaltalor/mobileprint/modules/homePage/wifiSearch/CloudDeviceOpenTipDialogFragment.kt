/*
 * Builds the attention text from string resources. The web-management page title inside it becomes
 * a bold, blue link without underline, which opens CloudDeviceOpenQuestionActivity and closes the
 * dialog. The OK button only closes it.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.example.model_common.databinding.DialogAppendCloudDevicesBinding
import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.myHome.commonProblem.activity.CloudDeviceOpenQuestionActivity
import utils.IntentUtils

/**
 * Cloud device open-switch tip: shows attention copy with link to CloudDeviceOpenQuestionActivity.
 */
class CloudDeviceOpenTipDialogFragment : PtBaseVMDialogFragment<DialogAppendCloudDevicesBinding>() {

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogAppendCloudDevicesBinding =
        DialogAppendCloudDevicesBinding.inflate(inflater, container, false)

    override fun initLoad() {
        val pageTitle = getString(R.string.pt_cloud_device_web_manage_page)
        // The surrounding spaces belong to the keyword, so they are included in the styled,
        // clickable range.
        val keyWord = " $pageTitle "
        // The text is the title line, then item 1 with the keyword formatted into its resource
        // string, then item 2, joined by newlines.
        val text = getString(R.string.pt_remote_question_content_attention_title) +
            "\n" +
            "1." +
            getString(R.string.pt_remote_question_content_attention_1, keyWord) +
            "\n" +
            "2." +
            getString(R.string.pt_remote_question_content_attention_2)

        // The first occurrence of the keyword is used. For example, a five-character keyword found
        // at index 8 gives the span 8 to 13. If the item-1 string does not contain its argument,
        // indexOf returns -1 and setSpan throws on the negative start.
        val start = text.indexOf(keyWord)
        val end = start + keyWord.length
        val ssb = SpannableString(text)
        ssb.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    IntentUtils.launchTargetActivity(requireActivity(), CloudDeviceOpenQuestionActivity::class.java)
                    dismiss()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The link colour is looked up from the activity when the span is drawn, and
                    // the default ClickableSpan underline is switched off.
                    ds.color = ContextCompat.getColor(requireActivity(), R.color.app_main_color_blue)
                    ds.isUnderlineText = false
                }
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // Exclusive-exclusive flags keep text inserted at either edge from picking up the bold
        // style.
        ssb.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        mBinding.tvAttention.visible()
        mBinding.tvAttention.text = ssb
        // Without LinkMovementMethod the ClickableSpan would not respond to taps.
        mBinding.tvAttention.movementMethod = LinkMovementMethod.getInstance()
        mBinding.btnOk.clickThrottleFirst { dismiss() }
    }
}
