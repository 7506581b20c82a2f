/*
 * Finds a single QR code in an image file or bitmap with HMS Scan Kit and hands its raw text to a
 * callback. The file path route decodes the file into a bitmap and passes it to the bitmap route.
 * The bitmap route runs ScanUtil.decode directly, so each callback runs on the calling thread
 * before the method returns. The callback gets null when nothing is found.
 */
package com.zaltalor.lib_camera.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size

import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanFrame
import com.huawei.hms.ml.scan.HmsScanFrameOptions
import com.zaltalor.baselib.utils.PtLogUtils

object CodeOperateUtil {

    const val TAG = "CodeOperateUtil"

    /**
     * 解析图片中二维码
     */
    fun decodeQrCodeFromImage(context: Context, filePath: String, callback: (String?) -> Unit) {

        // decodeFile returns null for a missing or undecodable file; the callback then
        // gets null.
        val bitmap = BitmapFactory.decodeFile(filePath) ?: return callback(null) // 获取 bitmap
        // The bitmap route already logs and calls back; this wrapper logs the same value again,
        // then passes it through unchanged.
        decodeQrCodeFromBitmap(context, bitmap) { qrContent ->
            PtLogUtils.d(TAG, "scanQRFromFile: 最终解析结果：qrContent = $qrContent")
            callback(qrContent)
        }
    }

    /**
     * 识别图片中二维码
     */
    fun decodeQrCodeFromBitmap(context: Context, bitmap: Bitmap, callback: (String?) -> Unit) {

        // 常规配置
        val options = HmsScanFrameOptions.Creator()
            .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE) // 设置扫码格式
            .setMultiMode(false) // 单码解析
            .setParseResult(true) // 设置返回结果类型
            .setPhotoMode(true) // 设置拍照模式
            .create()

        // 解析二维码
        val result = ScanUtil.decode(context, HmsScanFrame(bitmap), options)
        // 获取解析结果
        val hmsScans = result.hmsScans
        // Only the first detected code is used, and a null or empty list gives the callback null.
        if (!hmsScans.isNullOrEmpty()) {
            val qrContent: String? = hmsScans[0].originalValue // 获取二维码解析内容
            // The callback runs before the log line, so if the callback throws, the result is not
            // logged.
            callback(qrContent)
            PtLogUtils.d(TAG, "decodeQrCodeFromBitmap: 解析结果：qrContent = $qrContent")
        } else {
            callback(null)
            PtLogUtils.d(TAG, "decodeQrCodeFromBitmap: 解析结果为空")
        }
    }

    /**
     * 生成二维码图片（尚未实现，始终返回 null）
     */
    fun generateQrCode(context: String, size: Size): Bitmap? {
        return null
    }
}
