/*
 * Composes certificate photos and watermarks into A4-sized JPEG pages and hands the results to the
 * view or to the print screen. getMergedPictureList does the drawing on the render executor and
 * delivers the file paths on the main thread. getAllPictures and toPrint both show the loading
 * dialog, subscribe to that Single and hide the dialog in both outcomes. getAllPictures passes the
 * edited and merged paths to the view, while toPrint forwards only the merged pages to printing.
 */
package com.zaltalor.mobileprint.modules.homePage.certificatePreview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import androidx.lifecycle.LifecycleOwner

import bitmapUtils.BitmapUtils

import com.blankj.utilcode.util.ImageUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.CertificateBox
import com.zaltalor.mvp.base.MvpBasePresenter

import fileUtils.FileUtil

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import persistent.AppPersistent

import utils.ExecutorsUtils
import utils.IntentUtils
import utils.TimeUtils

class CertificatePreviewPresenter(lifecycleOwner: LifecycleOwner, val activity: Activity) : MvpBasePresenter<ICertificatePreviewView>(lifecycleOwner) {

    /**
     * Needs a non-empty list whose first box has mergedPictureSize; otherwise the exception
     * reaches onError. Every box is laid out with the first box's geometry. The rate maps layout
     * units to page pixels: a page width of 2480 and a layout width of 1240 give a rate of 2, so a
     * slot of [10,20,110,170] becomes [20,40,220,340].
     */
    private fun getMergedPictureList(certificateBoxList: ArrayList<CertificateBox>) =
        Single.create<List<String>> {
            try {
                val resultList = ArrayList<String>()
                //合成时使用A4纸张尺寸
                val pageSize = PageSize.getPageSize(PrinterSettings.MediaSize.A4_210_297)
                //证件照片合成页面的尺寸信息
                val mergedPictureSize = certificateBoxList[0].mergedPictureSize!!
                //按照打印纸的尺寸进行缩放
                val rate = pageSize.width.toFloat() / mergedPictureSize.width
                //按比例缩放的第一张照片尺寸信息
                val certificateFirst = mergedPictureSize.certificateFirst.map { it * rate }
                //按比例缩放的第二张照片尺寸信息
                val certificateSecond = mergedPictureSize.certificateSecond?.map { it * rate }
                // The index and time string make each box's output file distinct within one run.
                certificateBoxList.forEachIndexed { index, it ->
                    val outputDir = FileUtil.getCertificatePictureMergedPath("${index}_${TimeUtils.timeString}")
                    // Slots are read as [left, top, right, bottom], so the width is right minus
                    // left. With the scaled slot above this gives 200 by 300, truncated to Int for
                    // scaling.
                    val cerFaceWidth = certificateFirst[2] - certificateFirst[0]
                    val cerFaceHeight = certificateFirst[3] - certificateFirst[1]
                    //按比例缩放的第一张证件照片
                    val scaledBitmap1 = if (it.pictureList.isNotEmpty()){
                        // The decoded source bitmap is recycled once the scaled copy has been
                        // made.
                        val bitmap1 = ImageUtils.getBitmap(it.pictureList[0].editedPath)
                        val compressBitmap1 = ImageUtils.scale(bitmap1, cerFaceWidth.toInt(), cerFaceHeight.toInt())
                        bitmap1?.recycle()
                        compressBitmap1
                    }else null

                    //按比例缩放的第二张证件照片
                    val scaledBitmap2 = if (certificateSecond != null) {
                        val cerSecondWidth = certificateSecond[2] - certificateSecond[0]
                        val cerSecondHeight = certificateSecond[3] - certificateSecond[1]
                        if (it.pictureList.size > 1) {
                            val bitmap2 = ImageUtils.getBitmap(it.pictureList[1].editedPath)
                            val compressBitmap2 = ImageUtils.scale(bitmap2, cerSecondWidth.toInt(), cerSecondHeight.toInt())
                            bitmap2?.recycle()
                            compressBitmap2
                        } else {
                            PtLogUtils.w(TAG, "合成证件图片-第二种图片不存在")
                            null
                        }
                    } else null
                    val watermark = it.waterMark
                    //生成的水印
                    //按A4尺寸缩放后的目标Bitmap
                    val targetBitmap = watermark?.let { BitmapUtils.compressBitmapBySize(it, pageSize.width, pageSize.height, 0) }

                    // A null bitmap ends the emitter block without calling onSuccess or onError.
                    val dstBmp = Bitmap.createBitmap(pageSize.width, pageSize.height, Bitmap.Config.ARGB_8888) ?: return@create

                    val canvas = Canvas(dstBmp)
                    val backgroundColor = Color.WHITE
                    // The white fill shows through wherever no photo is drawn.
                    canvas.drawColor(backgroundColor)
                    //画笔
                    val paint = Paint().apply { color = Color.WHITE }

                    //将证件照片和水印依次绘制到目标bitmap上
                    //绘制第一张照片
                    scaledBitmap1?.let { canvas.drawBitmap(it, certificateFirst[0], certificateFirst[1], paint) }
                    //绘制第二张照片
                    scaledBitmap2?.let { canvas.drawBitmap(it, certificateSecond!![0], certificateSecond[1], paint) }
                    //绘制第三张图片-水印
                    targetBitmap?.let { canvas.drawBitmap(it, 0f, 0f, paint) }
                    // The intermediates are released after drawing. The page is released only
                    // after it has been saved as a quality-100 JPEG.
                    scaledBitmap1?.recycle()
                    scaledBitmap2?.recycle()
                    targetBitmap?.recycle()
                    BitmapUtils.saveBitmapToJpegFile(dstBmp, outputDir, 100)
                    dstBmp.recycle()
                    resultList.add(outputDir)
                }
                // The paths are in the same order as the boxes.
                it.onSuccess(resultList)
            } catch (e: Exception) {
                // Any failure, including an empty list or a missing mergedPictureSize, is reported
                // here. Files already written for earlier boxes stay on disk.
                it.onError(e)
            }
        }.subscribeOn(Schedulers.from(ExecutorsUtils.getInstance().getExecutorService("RENDER_EXECUTORS")))
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * 获取所有图片- 包括编辑图和合成照
     * @param certificateBoxList 证件照列表
     */
    fun getAllPictures(certificateBoxList: ArrayList<CertificateBox>){
        // Collects the edited path of every photo in box order, and a null path becomes an empty
        // string.
        val allPictures = ArrayList<String>()
        certificateBoxList.forEach {
            val list = it.pictureList.map { picture -> picture.editedPath ?: "" }
            allPictures += list
        }
        mView.showLoadingDialog(false, false, activity.getString(R.string.creating_and_waiting))
        getMergedPictureList(certificateBoxList).subscribe(object : SingleObserver<List<String>> {
            override fun onSubscribe(d: Disposable) {
            }

            // Merged pages are appended after the edited photos.
            override fun onSuccess(mergedList: List<String>) {
                mView.hideLoadingDialog(false)
                allPictures += mergedList
                mView.getAllPicturesSuccess(allPictures)
            }

            // On failure the view still receives the edited photos, so it gets a list in either
            // outcome.
            override fun onError(e: Throwable) {
                e.printStackTrace()
                mView.hideLoadingDialog(false)
                mView.getAllPicturesSuccess(allPictures)
            }

        })
    }


    /**
     * Merges the pages and opens the print screen with them, passing cropPrintMargins through
     * unchanged.
     */
    fun toPrint(certificateBoxList: ArrayList<CertificateBox>, cropPrintMargins: Boolean) {
        mView.showLoadingDialog(false, false, activity.getString(R.string.creating_and_waiting))
        getMergedPictureList(certificateBoxList).subscribe(object : SingleObserver<List<String>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(mergedList: List<String>) {
                mView.hideLoadingDialog(false)
                // The source marker is set before forwarding, and only when merging succeeded.
                AppPersistent.get().setPrintFilesFrom("CER_PREVIEW")
                IntentUtils.printActivityForward(
                    activity,
                    ArrayList(mergedList),
                    null,
                    false,
                    "1",
                    cropPrintMargins
                )
            }

            // On failure only the dialog is hidden and no navigation happens.
            override fun onError(e: Throwable) {
                e.printStackTrace()
                mView.hideLoadingDialog(false)
            }
        })
    }
}
