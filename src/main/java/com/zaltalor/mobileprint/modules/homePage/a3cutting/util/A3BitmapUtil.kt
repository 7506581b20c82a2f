/*
 * Works out the displayed size of an image file and produces upright bitmaps or JPEG files from
 * it, taking the EXIF orientation plus a caller-supplied rotation into account. The object keeps
 * no state, so each call stands alone. Rotation and size both treat any angle that is not a
 * multiple of 180 as swapping width and height. The conversion path decodes the source, writes it
 * once as PNG, reads that file back, and then overwrites the same path as JPEG.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.util.Size

import bitmapUtils.BitmapUtils

import com.zaltalor.baselib.utils.PtLogUtils

import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Arrays

object A3BitmapUtil {

    /**
     * 根据exif的图片旋转角度获取图片宽高（长边对长边，短边对短边）
     */
    fun getBitmapSizeByExif(imgPath: String?, rotate: Int): Size {
        // If the EXIF read fails or finds no rotation tag, orientation stays 0, so only the
        // caller's rotate is applied.
        var orientation = 0
        var rotation = rotate
        if (!imgPath.isNullOrEmpty()) {
            try {
                val exifInterface = ExifInterface(imgPath)
                orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
                )
            } catch (e: IOException) {
                PtLogUtils.i("ExifInterface", Arrays.toString(e.stackTrace))
            }
            val options = BitmapFactory.Options()
            // Reads only the header, so the file's width and height come back without allocating
            // pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imgPath, options)
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotation = 90 + rotate
                ExifInterface.ORIENTATION_ROTATE_180 -> rotation = 180 + rotate
                ExifInterface.ORIENTATION_ROTATE_270 -> rotation = 270 + rotate
            }
            // For example, a 4000x3000 file with ORIENTATION_ROTATE_90 and rotate 0 gives rotation
            // 90 and Size(3000, 4000). With rotate 90 it gives 180 and Size(4000, 3000).
            return if (rotation % 180 != 0) Size(options.outHeight, options.outWidth)
            else Size(options.outWidth, options.outHeight)
        }
        // A null or empty path skips all file access and reports a zero size.
        return Size(0, 0)
    }

    /**
     * 根据exif的图片旋转角度获取正确的位图
     */
    fun rotateToBitmap(path: String, rotation: Int = 0): Bitmap {
        // Adds the EXIF angle to the extra rotation, treating both as degrees, and folds the sum
        // into a single turn with % 360.
        val orientation: Int =
            (BitmapUtils.getImageOrientationByExif(path) + rotation) % 360
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        // Must be reset before the second decode, or that call would return no pixels.
        options.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeFile(path, options)

        val bmOrgWidth = options.outWidth
        val bmOrgHeight = options.outHeight
        var nbmOrgWidth = bmOrgWidth
        var nbmOrgHeight = bmOrgHeight
        // A quarter-turn swaps the target canvas, so a 400x300 source gets a 300x400 bitmap.
        if (orientation % 180 != 0) {
            nbmOrgWidth = bmOrgHeight
            nbmOrgHeight = bmOrgWidth
        }
        // 旋转图片 动作
        val rotateBitmap = Bitmap.createBitmap(
            nbmOrgWidth,
            nbmOrgHeight,
            bitmap!!.config!!
        )
        val canvas = Canvas(rotateBitmap)
        val matrix = Matrix()
        matrix.postRotate(orientation.toFloat())
        // 修正图片位置，不修正的话，图片会有角度偏差。
        when (orientation) {
            // Rotating 90 about the origin sends x into -300..0 for that 300-wide canvas, so
            // shifting by the new width brings it back into 0..300.
            90 -> matrix.postTranslate(nbmOrgWidth.toFloat(), 0f)
            180 -> matrix.postTranslate(
                nbmOrgWidth.toFloat(),
                nbmOrgHeight.toFloat()
            )

            270 -> matrix.postTranslate(0f, nbmOrgHeight.toFloat())
        }
        val paint = Paint()
        paint.isAntiAlias = true
        canvas.drawBitmap(bitmap, matrix, paint)
        // Only the rotated copy is handed back, so the decoded source is freed here and the caller
        // owns the result.
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
        return rotateBitmap

    }

    /**
     * 非支持的图片文件转为支持的jpeg文件
     * @param srcImageFilePath 原文件地址
     * @param dstImageFilePath 输出的文件地址
     * @param isNeedResolutionCompression 是否需要分辨率压缩
     * @param outputWidth 输出图片的宽
     * @param outputHeight 输出图片的高
     */
    @Throws(FileNotFoundException::class)
    fun unSupportImageFileToJpegFile(
        srcImageFilePath: String?, dstImageFilePath: String?,
        isNeedResolutionCompression: Boolean,
        outputWidth: Int, outputHeight: Int
    ): Boolean {
        // 根据需要压缩分辨率
        val srcBitmap: Bitmap? = if (isNeedResolutionCompression) {
            // The trailing 0 asks for no extra rotation on top of the compression.
            BitmapUtils.compressBitmapFormPathAndRotate(
                srcImageFilePath,
                outputWidth,
                outputHeight,
                0
            )
        } else {
            BitmapUtils.getBitmapFromPathByExif(srcImageFilePath)
        }
        // When decoding yields null, nothing is written to the destination and false is returned.
        return if (srcBitmap != null) {
            // 先保存为png，再读回转换
            BitmapUtils.saveBitmapToPngFile(srcBitmap, dstImageFilePath, 100)
            if (!srcBitmap.isRecycled) {
                srcBitmap.recycle()
            }
            // Reopens the PNG just written, so a missing destination file surfaces as the declared
            // FileNotFoundException. The use block closes the stream after decoding.
            val fileInputStream = FileInputStream(dstImageFilePath)
            val decodedBitmap = fileInputStream.use { BitmapFactory.decodeStream(it) }
            // 转成jpg
            BitmapUtils.saveBitmapToJpegFile(
                decodedBitmap,
                dstImageFilePath,
                100,
                true
            )
        } else {
            // The true branch returns the JPEG save result, not the PNG one.
            false
        }
    }
}
