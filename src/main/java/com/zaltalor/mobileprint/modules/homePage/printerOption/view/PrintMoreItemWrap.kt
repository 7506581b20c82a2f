/*
 * Builds and shows the overflow popup for the print settings screen, anchored under a given view.
 * The popup offers three actions: restore defaults, file error help, and feedback. Each action is
 * forwarded to the activity only when that activity implements `IMoreItemClick`. The horizontal
 * offset is worked out from the screen width and the layout direction, and the left-to-right
 * offset uses a text-width estimate.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.view

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.children
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.ScreenUtils
import com.example.model_common.AppToast
import com.example.model_common.ext.dp2Px
import com.example.model_common.ext.sp2PxF
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.PopPrintSettingMoreBinding
import com.qualcomm.directoffice.render.file.FileTypeEnum
import utils.SysLocaleUtils

class PrintMoreItemWrap {

    /**
     * A new binding and popup are created on every call. All child rows are forced visible only
     * for a Simplified Chinese locale together with an Office file. In any other case they keep
     * whatever visibility the inflated layout gives them.
     */
    fun showDotMorePop(ctx: Activity, fileType: FileTypeEnum?, anchorView: View) {
        val binding = PopPrintSettingMoreBinding.inflate(ctx.layoutInflater)
        val window = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(ctx) && fileType == FileTypeEnum.OFFICE) {
            binding.root.children.forEach { it.visible() }
        }
        //点击外部可以消失
        window.isFocusable = true
        window.isOutsideTouchable = true
        // `update` is called after the focus, touch and elevation flags are changed so that they
        // apply to the popup.
        window.elevation = 10f
        window.update()
        // Showing the popup is posted to the decor view so it runs after the current message. It
        // is skipped if by then the activity is finishing or destroyed, since a window cannot be
        // shown on a dead activity.
        ctx.window.decorView.post {
            if (!ctx.isDestroyed && !ctx.isFinishing) {
                // In right-to-left layouts the offset is the negative screen width plus 18dp, and
                // the function returns before the left-to-right placement.
                if (ctx.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    window.showAsDropDown(
                        anchorView,
                        -ScreenUtils.getScreenWidth() + 18.dp2Px(),
                        0
                    )
                    return@post
                }
                // The x offset is measured from the anchor's left edge. For example, with a 1080px
                // screen, a 300px estimated width and 18dp equal to 54px, the offset is 1080 - 300
                // - 54 = 726px.
                window.showAsDropDown(
                    anchorView, ScreenUtils.getScreenWidth() - getContainerWidth(binding) - 18.dp2Px(), 0
                )
            }
        }

        // Tracking and the callback run only when the activity implements `IMoreItemClick`, but
        // the toast and the dismiss always happen.
        binding.tvDefault.clickThrottleFirst {
            (ctx as? IMoreItemClick)?.let {
                BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "DEFAULT")
                it.popToDefault()
            }
            AppToast.showToast(ctx.getString(R.string.PT_Print_Setting_SetDefault_Toast_Message))
            window.dismiss()
        }
        binding.tvFileError.clickThrottleFirst {
            (ctx as? IMoreItemClick)?.let {
                BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "ERROR_HELP")
                it.popFileErrorHelper()
            }
            window.dismiss()
        }
        binding.tvFeedback.clickThrottleFirst {
            (ctx as? IMoreItemClick)?.let {
                BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "FEEDBACK")
                it.popFeedback()
            }
            window.dismiss()
        }
    }

    /**
     * Estimates the popup's width without measuring the views. It measures each row's text with a
     * 14sp paint, takes the widest, and adds 16dp. For example, text widths of 200, 260 and 180px
     * give 260px plus 16dp.
     */
    private fun getContainerWidth(binding: PopPrintSettingMoreBinding): Int {
        val paint = Paint()
        paint.textSize = 14.sp2PxF()

        var maxW = 0
        val textViews =
            arrayOf(binding.tvDefault, binding.tvFileError, binding.tvFeedback)

        textViews.forEach { textView ->
            val textW = paint.measureText(textView.text.toString()).toInt()
            if (textW > maxW) maxW = textW
        }
        return maxW + 16.dp2Px()
    }
}
