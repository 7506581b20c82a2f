/*
 * Builds one white page image with the front and back of an ID card on it, each scaled to real
 * card size at 600 DPI, and saves it as a JPEG. getIDCardImage rejects re-entry and lists with
 * fewer than two paths, shows a loading dialog, and runs getIDCardImage2 in a flow on the
 * activity's lifecycle scope, while the drawing itself runs on the IO dispatcher. When the flow
 * completes, the busy flag is cleared and the output path is posted to mIdcardObserverData if the
 * file exists; otherwise the dialog is hidden. The activity is held weakly, so its UI calls are
 * skipped once it is gone.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import androidx.lifecycle.lifecycleScope

import bitmapUtils.BitmapUtils

import com.blankj.utilcode.util.EncryptUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.printerOption.PrintActivity
import com.zaltalor.mobileprint.utils.IDCardUtils

import java.io.File
import java.lang.ref.WeakReference

import lanviRex.TAG

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

import utils.TimeCalculateUtils

class IdcardCopyHelper(ctx: PrintActivity) {

    private val mActivityRef = WeakReference(ctx)
    /**
     * Set before launching and cleared only in onCompletion, so taps that arrive during generation
     * return without starting a second job.
     */
    private var mIsIdCardProcessing = false //是否正在生成IdCard的图片
    var mIdcardObserverData: UnPeekLiveData<String> = UnPeekLiveData() //是否生成了IdCard的合成图片

    fun getIDCardImage(
        fileLists: ArrayList<String>?, mPaperSizeType: String
    ) {
        if (mIsIdCardProcessing) {
            return
        }
        // Only the first two paths are used, as front and back; any extra entries are ignored.
        if (fileLists == null || fileLists.size < 2) {
            return
        }
        mActivityRef.get()?.showLoadingDialog(mActivityRef.get()?.getString(R.string.PT_Loading_Tips))
        mIsIdCardProcessing = true
        fileLists?.let {
            if (it.size < 2) {
                return
            }
            // The name is worked out once, before launching, so onCompletion checks the same path
            // that getIDCardImage2 deletes and rewrites.
            val fileName = getFileName(mPaperSizeType)
            mActivityRef.get()?.lifecycleScope?.launch {
                flow<Int> {
                    getIDCardImage2(fileName, it[0], it[1], mPaperSizeType)
                }.catch {
                    PtLogUtils.i(TAG, "getIDCardImage: exception= " + it.message)
                }.onCompletion {
                    mIsIdCardProcessing = false
                    var file = File(fileName)
                    // Existence of the file is the only success signal, because getIDCardImage2
                    // catches and logs its own errors instead of throwing.
                    if (file.exists()) {
                        mIdcardObserverData.value = fileName
                    } else {
                        mActivityRef.get()?.hideLoadingDialog(true)
                    }
                }.collect()
            }
        }
    }

    //生成身份证分合单图片的核心
    suspend fun getIDCardImage2(
        resultPath: String,
        pic1: String,
        pic2: String,
        paper: String
    ) = withContext(Dispatchers.IO) {
        try {
            // Deleting first means an earlier result at this path cannot later be taken for a
            // successful run.
            File(resultPath).delete()
            val compressUtils = TimeCalculateUtils()
            //添加 开始计算总体的流程耗时的 时间戳
            compressUtils.recordTotalStartTime()

            //生成用户选中的 纸张大小：
            var rotation = 90 //将 身份证 被操作的图片 旋转90度放置在 整个纸张上
            // The A5 sizes and each LEF size map to a page size and turn the cards 90 degrees;
            // each LEF size is replaced by its non-LEF counterpart. Any other string goes straight
            // to PageSize.getPageSize, and the cards are not turned.
            val pageSize: PageSize = if (isA5(paper)) {
                PageSize.getPageSize(PrinterSettings.MediaSize.A5_148_210)
            } else if (paper == PrinterSettings.MediaSize.A4_210_297_LEF.description) {
                PageSize.getPageSize(PrinterSettings.MediaSize.A4_210_297)
            } else if (paper == PrinterSettings.MediaSize.K16_185_260_LEF.description) {
                PageSize.getPageSize(PrinterSettings.MediaSize.K16_185_260)
            } else if (paper == PrinterSettings.MediaSize.B5_182_257_JIS_LEF.description) {
                PageSize.getPageSize(PrinterSettings.MediaSize.B5_182_257_JIS)
            } else if (paper == PrinterSettings.MediaSize.Letter_85_11_LEF.description) {
                PageSize.getPageSize(PrinterSettings.MediaSize.Letter_85_11)
            } else if (paper == PrinterSettings.MediaSize.Statement_55_85_LEF.description) {
                PageSize.getPageSize(PrinterSettings.MediaSize.Statement_55_85)
            } else {
                rotation = 0 //其他纸张不旋转
                PageSize.getPageSize(paper)
            }
            // At 600 DPI a card of 85.6 x 54 mm is about 2022 x 1276 px. When the card is turned,
            // the target width and length swap so the box matches the card after rotation.
            val screenDPI = 600
            //所有 输入输出操作，都需要在半成品的 像素图片大小内处理
            //横排的宽
            val perCardWidth = IDCardUtils.mmToPxByDpi(
                if (rotation == 0) 85.6 else 54.0, screenDPI.toDouble()
            )
            //竖排的长
            val perCardLength = IDCardUtils.mmToPxByDpi(
                if (rotation == 0) 54.0 else 85.6, screenDPI.toDouble()
            )
            PtLogUtils.i(
                TAG,
                ("getIDCardImage2: 当前旋转角度为: " + rotation + " | 最终 身份证图片 缩放时使用的 宽度 = "
                        + perCardWidth + " | 高度 = " + perCardLength)

            )
            val bitmapMain = BitmapUtils.compressBitmapFormPathAndRotate(
                pic1, perCardWidth, perCardLength, rotation, grow = true
            )
            val bitmapBack =
                BitmapUtils.compressBitmapFormPathAndRotate(pic2, perCardWidth, perCardLength, rotation, grow = true)
            //生成 纸张 所对应的像素尺寸的 纸张Bitmap对象
            val width = (pageSize.width * 1.0).toInt()
            // Page width and height are used directly as pixel sizes, because multiplying by 1.0
            // leaves them unchanged.
            val heigth = (pageSize.height * 1.0).toInt()
            PtLogUtils.i(
                TAG,
                "getIDCardImage2: 所创建 纸张Bitmap 的 宽度 = " + width + " | 高度 = " + heigth
            )
            val bitmap: Bitmap = Bitmap.createBitmap(width, heigth, Bitmap.Config.ARGB_8888)
            val canvas: Canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            val mPaint: Paint = Paint()
            mPaint.setColor(Color.WHITE)
            //The coordinates of the drawing position
            //拼合二合一的纸张像素图，正面居中放在上半部分，背面居中放在下半部分
            var drawingStartX =
                width / 2 - bitmapMain.getWidth() / 2
            // Integer maths centres the front on the quarter-height line and the back on the
            // three-quarter line. Example: for a page 7016 px high and a card 1276 px high, front
            // top = 1754 - 638 = 1116 and back top = 3508 + 1754 - 638 = 4624. A card larger than
            // its half of the page gets a negative offset and is clipped.
            var drawingStartY =
                heigth / 4 - bitmapMain.getHeight() / 2
            var drawingStartX2 =
                width / 2 - bitmapBack.getWidth() / 2
            var drawingStartY2 = heigth / 2 + heigth / 4 - bitmapBack.getHeight() / 2
            PtLogUtils.i(
                TAG,
                ("getIDCardImage2: 身份证 正面 Bitmap 的 宽度 = " + bitmapMain.getWidth() + " | 高度 = " + bitmapMain.getHeight() + "所绘制 的 起始坐标 left = "
                        + drawingStartX + " | top = " + drawingStartY)
            )
            PtLogUtils.i(
                TAG,
                ("getIDCardImage2: 身份证 背面 Bitmap 的 宽度 = " + bitmapBack.getWidth() + " | 高度 = " + bitmapBack.getHeight() + "所绘制 的 起始坐标 left = "
                        + drawingStartX2 + " | top = " + drawingStartY2)
            )
            canvas.drawBitmap(bitmapMain, drawingStartX.toFloat(), drawingStartY.toFloat(), mPaint)
            canvas.drawBitmap(bitmapBack, drawingStartX2.toFloat(), drawingStartY2.toFloat(), mPaint)
            // The card bitmaps are recycled only after both have been drawn; the page bitmap is
            // recycled after it has been saved.
            bitmapMain.recycle()
            bitmapBack.recycle()


            // 大图片完成后，直接进行保存流程操作
            BitmapUtils.saveBitmapToJpegFile(bitmap, resultPath, 100)
            bitmap.recycle()
            PtLogUtils.i(
                TAG,
                "getIDCardImage2: 生成 paper = " + paper + " 的身份证二合一图片成功，耗时 = " + compressUtils.getTotalUseTime()
            )
        } catch (e: java.lang.Exception) {
            // A failure is only logged. The caller sees it as a missing output file.
            PtLogUtils.i(TAG, "getIDCardImage2: exception= " + e.message)
        }
    }

    //最终生成的身份证分合单 图片缓存路径
    private fun getFileName(paper: String): String {

        // The path is the temp directory, then the paper name, then the MD5 of the activity's hash
        // code. The same activity and paper always reuse one file. If the activity is gone, the
        // string "null" is hashed.
        return IDCardUtils.getTempImagePath() + paper + EncryptUtils.encryptMD5ToString(
            mActivityRef.get()
                ?.hashCode().toString()
        ) + "_IDCard.jpeg"
    }

    /**
     * Matches A5 in either orientation, so both sizes take the rotated A5 branch.
     */
    private fun isA5(paperType: String): Boolean {
        return paperType == PrinterSettings.MediaSize.A5_148_210.description || paperType == PrinterSettings.MediaSize.A5_148_210_LEF.description
    }

    /**
     * Unlike isA5, this matches only the non-LEF A5 size; isOnlyA5L matches only the LEF one.
     */
    fun isOnlyA5(paperType: String): Boolean {
        return paperType == PrinterSettings.MediaSize.A5_148_210.description
    }

    fun isOnlyA5L(paperType: String): Boolean {
        return paperType == PrinterSettings.MediaSize.A5_148_210_LEF.description

    }
}
