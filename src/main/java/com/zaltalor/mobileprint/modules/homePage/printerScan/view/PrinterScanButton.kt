/*
 * Compound view that inflates its layout into itself and restyles one inner button for three scan
 * states. setScanStatus picks the text, text colour and background for each state. It hands them
 * to setScanButtonStyle, which also sets whether the button is enabled. Clicks on the inner button
 * go to a caller-supplied lambda.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.blankj.utilcode.util.StringUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ViewPrinterScanBottonBinding

class PrinterScanButton(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    /**
     * attachToParent is true, so the inflated views become children of this LinearLayout.
     */
    private var mBinding = ViewPrinterScanBottonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Only CONTINUE_SCAN reads the counts; the other states ignore them, so callers may omit them.
     */
    fun setScanStatus(
        scanButtonStatus: PrinterScanButtonStatus,
        currentScanCount: Int = 0, maxScanCount: Int = 0
    ) {
        when (scanButtonStatus) {
            PrinterScanButtonStatus.START_SCAN -> {
                val startScanStr = context.getString(R.string.PT_StartScan_Btn)
                setScanButtonStyle(startScanStr, R.color.white, R.drawable.circular)
            }
            PrinterScanButtonStatus.CONTINUE_SCAN -> {
                val continueScanStrFmt =
                    context.getString(R.string.scan_button_continue_scan_text)
                // The format gets the continue label and both counts, for example 3 and 10; where
                // they appear depends on the format string resource.
                val continueScanStr = StringUtils.format(
                    continueScanStrFmt,
                    context.getString(R.string.PT_ContinueScan_Btn),
                    "$currentScanCount", "$maxScanCount"
                )
                // With fewer scans than the maximum, such as 3 of 10, the button stays enabled in
                // red. At or above it, such as 10 of 10, it turns grey and disabled. With both
                // counts left at 0, this takes the disabled branch.
                if (currentScanCount < maxScanCount) {
                    setScanButtonStyle(
                        continueScanStr,
                        R.color.color_e34a3d,
                        R.drawable.bg_ffe7e7_radius_8dp
                    )
                } else {
                    setScanButtonStyle(
                        continueScanStr,
                        R.color.color_C1C9D2,
                        R.drawable.bg_f8f9fb_radius_8dp,
                        false
                    )
                }
            }
            PrinterScanButtonStatus.CANCEL_SCAN -> {
                val cancelScanStr = context.getString(R.string.PT_CancelScan_Btn)
                setScanButtonStyle(
                    cancelScanStr,
                    R.color.color_272727,
                    R.drawable.bg_f5f5f5_radius_8
                )
            }
        }
    }

    fun setScanButtonStyle(
        text: String,
        textColorResId: Int,
        bgDrawableResId: Int,
        scanEnable: Boolean = true
    ) {
        mBinding.buttonScan.text = text
        mBinding.buttonScan.setTextColor(context.getColor(textColorResId))
        mBinding.buttonScan.background =
            AppCompatResources.getDrawable(context, bgDrawableResId)
        mBinding.buttonScan.isEnabled = scanEnable
    }

    /**
     * Each call replaces the earlier listener, and the lambda's return value is discarded.
     */
    fun setScanButtonClickListener(clickListener: () -> Any) {
        mBinding.buttonScan.setOnClickListener {
            clickListener()
        }
    }
}
