/*
 * Tip panel that shows where to open the web print site on a computer and lets the user copy that
 * address. It also has an optional close button, and the host sets both its visibility and its
 * click callback.
 */
package com.zaltalor.mobileprint.modules.homePage.scancodelogin.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ViewScanCodeLoginTipBinding
import utils.ClipBoardUtil
import utils.ResourceUtils

/**
 * 扫码登录提示
 */
class ScanCodeLoginTipView : LinearLayout {

    private val TAG = "ScanCodeLoginTipView"
    private lateinit var mBinding: ViewScanCodeLoginTipBinding

    constructor(context: Context, attributesSet: AttributeSet) : super(context, attributesSet) {

        mBinding = ViewScanCodeLoginTipBinding.inflate(LayoutInflater.from(context), this, true)
        // In the layout editor it stops here, before the resource lookups through ResourceUtils
        // and the click wiring.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_scan_code_login_tip, this, true)
            return
        }

        // %1s and %2s are minimum widths, not positions, so the visit prompt and the domain name
        // are joined with no separator.
        mBinding.tvComputerTerminalTip.text = String.format(
            "%1s%2s",
            ResourceUtils.getString(R.string.pt_home_web_print_computer_terminal_visit),
            ResourceUtils.getString(R.string.pt_web_cloud_print_domain_name)
        )
        initOnClickCopyListener()
    }

    /**
     * 初始化复制点击事件
     */
    private fun initOnClickCopyListener() {
        mBinding.tvCopy.setOnClickListener {
            val content = ResourceUtils.getString(R.string.pt_web_cloud_print_domain_name)
            // Copies the same domain string that is shown in the tip text.
            ClipBoardUtil.getInstance().copyText(TAG, content)
            PtToastUtils.showShort(ResourceUtils.getString(R.string.pt_copied_to_the_clipboard))
        }
    }

    /**
     * 是否显示关闭按钮
     */
    fun setShowCloseButton(isShowCloseButton: Boolean) {
        mBinding.ivClose.visibility = if (isShowCloseButton) View.VISIBLE else View.GONE
    }

    /**
     * 设置点击关闭的监听
     */
    fun setOnClickCloseListener(callback: () -> Unit) {
        // Each call replaces the previous listener, so only the latest callback runs.
        mBinding.ivClose.setOnClickListener {
            callback.invoke()
        }
    }

}
