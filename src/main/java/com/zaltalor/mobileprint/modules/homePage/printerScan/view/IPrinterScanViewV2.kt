package com.zaltalor.mobileprint.modules.homePage.printerScan.view

import com.zaltalor.mvp.base.MvpBaseInterface

/**
 * PrinterScan的View控件接口类
 *
 */
interface IPrinterScanViewV2 : MvpBaseInterface {

    /**
     * 显示默认Loading动画
     */
    fun onShowLoadingDialog()

    /**
     * 关闭默认Loading动画
     */
    fun onDismissLoadingDialog()

    /**
     * 扫描第几面
     */
    fun onScanProgress(progress: Int)

    /**
     * 开始扫描这一面
     */
    fun onScanStartPage()

    /**
     * 这一面扫描完
     */
    fun onScanEndPage()

    /**
     * 显示取消扫描确认框
     */
    fun onShowCancelScanDialog()

    /**
     * 取消扫描确认框消失
     */
    fun onDismissCancelScanDialog()

    /**
     * 扫描已取消
     */
    fun onScanCanceled(
        failMessage: String,
        cancelTipText: String,
        scannedPictureList: ArrayList<String>
    )

    /**
     * 扫描成功
     */
    fun onScanSucceed(pictureList: ArrayList<String>)

    /**
     * 保持wakeLock
     */
    fun keepWakeLock(lockTag: String)

    /**
     * 释放wakeLock
     */
    fun releaseWakeLock()
}
