/*
 * Repacks a CameraX YUV_420_888 frame into an NV21 byte array and wraps it in a YuvImage. Each
 * plane is read through its own row and pixel strides, so padded buffers still copy only the
 * visible pixels.
 */
package com.zaltalor.lib_camera.utils

import android.graphics.ImageFormat
import android.graphics.YuvImage

import androidx.camera.core.ImageProxy

class YuvImageUtil {

    companion object {

        @JvmStatic
        fun toYuvImage(image: ImageProxy): YuvImage {
            if (image.format != ImageFormat.YUV_420_888) {
                throw IllegalArgumentException("Invalid image format")
            }

            val width = image.width
            val height = image.height

            // NV21
            val yBuffer = image.planes[0].buffer // Y
            val uBuffer = image.planes[1].buffer // U
            val vBuffer = image.planes[2].buffer // V

            var rowStride: Int
            var pixelStride: Int
            // The array holds the full Y plane plus quarter-size V and U planes: a 640x480 frame
            // needs 307200 Y bytes and 153600 interleaved VU bytes, 460800 in total.
            val nv21 = ByteArray((width * height * 1.5f).toInt())
            var offset = 0

            // save Y
            rowStride = image.planes[0].rowStride
            pixelStride = image.planes[0].pixelStride
            for (row in 0 until height) {
                for (col in 0 until width) {
                    nv21[offset++] = yBuffer[row * rowStride + col * pixelStride]
                }
            }

            // save V,U cross
            rowStride = image.planes[1].rowStride
            // The strides of plane 1 are used to index both the U and V buffers, and NV21 wants V
            // before U in each pair.
            pixelStride = image.planes[1].pixelStride
            val uvWidth = width / 2
            val uvHeight = height / 2
            for (row in 0 until uvHeight) {
                for (col in 0 until uvWidth) {

                    val vuPos = col * pixelStride + row * rowStride
                    nv21[offset++] = vBuffer[vuPos] // V first
                    nv21[offset++] = uBuffer[vuPos] // U second
                }
            }
            return YuvImage(nv21, ImageFormat.NV21, width, height, null)
        }
    }
}
