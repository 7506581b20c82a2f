/*
 * Shows a tip dialog for fixing a file. Two paragraphs are built from string resources with bold
 * and colored runs, an example GIF is played, and the dialog closes on the complete button.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.example.model_common.dialogfragment.PtBaseVMDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.DialogFragmentFileFixTipBinding

import utils.ResourceUtils

class FileFixTipsDialogFragment : PtBaseVMDialogFragment<DialogFragmentFileFixTipBinding>() {

    override fun initLoad() {
        // The builder is wrapped in an immutable SpannedString before it is set on the view.
        mBinding.tvContentMethod1.text = SpannedString(SpannableStringBuilder().let {
            StyleSpan(Typeface.BOLD).also { span ->
                val colorSpan = ForegroundColorSpan(ResourceUtils.getColor(id = R.color.main_text_color))
                // The styled run starts at the builder's current end, which is 0 here because the
                // builder is still empty.
                val start = it.length
                it.append(getString(R.string.fix_file_tip_method_1_1))
                // The end is exclusive, so text appended afterwards is not styled. For example,
                // method_1_2 stays plain.
                it.setSpan(span, start, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                it.setSpan(
                    colorSpan,
                    start,
                    it.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            it.append(getString(R.string.fix_file_tip_method_1_2))
            it
        })
        mBinding.tvContentMethod2.text = SpannedString(SpannableStringBuilder().let {
            StyleSpan(Typeface.BOLD).also { span ->
                val colorSpan = ForegroundColorSpan(ResourceUtils.getColor(id = R.color.main_text_color))
                val start = it.length
                it.append(getString(R.string.file_fix_tip_method_2_1))
                it.setSpan(span, start, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                it.setSpan(
                    colorSpan,
                    start,
                    it.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            it.append(getString(R.string.file_fix_tip_method_2_2))
            // The third segment is bold but uses the red color instead of the main text color, and
            // the fourth segment is plain.
            StyleSpan(Typeface.BOLD).also { span ->
                val colorSpan = ForegroundColorSpan(ResourceUtils.getColor(id = R.color.red_fc3b3b))
                val start = it.length
                it.append(getString(R.string.file_fix_tip_method_2_3))
                it.setSpan(span, start, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                it.setSpan(
                    colorSpan,
                    start,
                    it.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            it.append(getString(R.string.file_fix_tip_method_2_4))
            it
        })
        // skipMemoryCache(true) loads the GIF without keeping it in Glide's memory cache.
        Glide.with(this).asGif()
            .skipMemoryCache(true)
            .load(R.drawable.file_fix_tip_switch)
            .into(mBinding.ivExampleTip)
        // clickThrottleFirst handles the first tap of a quick burst, so repeated taps do not call
        // dismiss twice.
        mBinding.btnComplete.clickThrottleFirst {
            dismiss()
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentFileFixTipBinding {
        // attachToParent is false because the fragment attaches the returned root itself.
        return DialogFragmentFileFixTipBinding.inflate(inflater, container, false)
    }

}
