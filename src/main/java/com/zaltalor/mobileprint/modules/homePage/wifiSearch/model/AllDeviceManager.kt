/*
 * Handles two remote-printing tasks: resetting the remote-print state of the printer found online
 * when the user logs out, and printing a share QR code. For printing, printQrCode inflates a
 * layout and fills it with the share data. It then renders the QR container to a bitmap, saves
 * that bitmap to a file, and passes the file path to the print screen.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch.model

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.example.xch.scanzxing.zxing.encode.CodeCreatorUtils
import com.zaltalor.baselib.runOnIoThread
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.ShareDeviceBean
import com.zaltalor.mobileprint.R
import db.PtDatabase
import lld.BonjourUtils
import utils.IntentUtils
import utils.SavePicUtils

object AllDeviceManager {
    const val TAG = "AllDeviceManager"
    /**
     * The in-memory device is changed at once, while the stored record is cleared later on an IO
     * thread, so reads in between can still see the old stored values. The arguments passed to the
     * database match the values assigned here.
     */
    fun logoutClosePrinterSwitch() {
        PtLogUtils.i(TAG, "logoutClosePrinterSwitch")
        val onlineDevice = BonjourUtils.getInstance().onLineDevice
        // When no printer is online, only the database is cleared.
        if (onlineDevice != null) {
            onlineDevice.isRemotePrintOpen = false
            onlineDevice.nickName = ""
            onlineDevice.remoteDeviceData = ""
        }

        runOnIoThread {
            PtDatabase.getInstance().bindPrinterDao().clearRemoteDeviceData(false, "", "")
        }
    }

    /**
     * Returns the inner QR container rather than the inflated root, so only that part becomes the
     * printed image. The layout is inflated with a null parent, so it is not attached to any
     * window.
     */
    private fun getPrintScanCodeView(context: Context, shareDeviceBean: ShareDeviceBean): ViewGroup? {
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_remote_print_scan_code_share_qr_code, null, false)
        val llNeedSavaPic: LinearLayout = inflate.findViewById(R.id.ll_qr_code)
        val iv_qr: ImageView = inflate.findViewById(R.id.iv_qr)
        val tv_printer_name: TextView = inflate.findViewById(R.id.tv_printer_name)
        val tv_printer_expiration_date: TextView = inflate.findViewById(R.id.tv_printer_expiration_date)
        iv_qr.setImageBitmap(CodeCreatorUtils.createQRCode(shareDeviceBean.qrUrl))
        tv_printer_name.text = "打印机名称: ${shareDeviceBean.productName}"
        // Keeps only the text before the first "T" of the expiry time; for example, "abcTdef" is
        // shown as "abc".
        tv_printer_expiration_date.text = "二维码有效期: ${shareDeviceBean.expireTime?.let { it.substring(0, it.indexOf("T")) }}"
        return llNeedSavaPic
    }

    fun printQrCode(context: Activity, shareDeviceBean: ShareDeviceBean) {
        val llNeedSavaPic: ViewGroup? = getPrintScanCodeView(context, shareDeviceBean) //需要保存为图片进行打印的布局
        if (llNeedSavaPic == null) {
            PtLogUtils.e(TAG, "llNeedSavaPic is null")
            return
        }
        // Capturing must come after getPrintScanCodeView, because the bitmap shows the texts and
        // QR image set there.
        val bitmap = SavePicUtils.createBitmapByView(context, llNeedSavaPic)//将视图保存为图片，便于打印

        //得到保存好的图片路径
        val mCurrentPhotoPath = SavePicUtils.saveBitmap(bitmap)
        IntentUtils.printActivityForward(context, arrayListOf(mCurrentPhotoPath))
    }
}
