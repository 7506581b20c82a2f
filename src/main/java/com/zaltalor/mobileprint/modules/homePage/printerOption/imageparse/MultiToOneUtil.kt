/*
 * Builds one page image from several print-page images for N-up printing and writes it to a JPEG
 * file. The entry point picks a two-, four- or eight-to-one layout from the type value. Each
 * layout sizes a canvas from the paper size and the orientation of the first page, and loads every
 * page, turning any page whose orientation differs from the first. It then merges the pages
 * through NewBitmapUtils and rotates the result to suit the paper. The four- and eight-to-one
 * layouts first merge pages into strips and then stack the strips. An empty page list yields a
 * null bitmap, and that null is what gets passed to the save call.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse

import android.graphics.Bitmap
import android.util.Log

import bitmapUtils.BitmapUtils

import com.example.model_common.util.ImageRotationUtil
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean

import lanviRex.TAG

import utils.FilePathUtils
import utils.NewBitmapUtils

/**
 * Holds no state; each call works only on its arguments.
 */
object MultiToOneUtil {

    /**
     * 执行合并多页为1页的功能
     */
    fun executeMultiPageIntoOne(
        multiPageIntoOneType: Int,
        bitmapPathList: List<PrintImageBean>, resultPath: String, paperSize: String
    ) {
        Log.i(TAG, "executeMultiPageIntoOne: bitmapPathList = $bitmapPathList")
        val bitmap = mergerBitMap(
            multiPageIntoOneType,
            bitmapPathList,
            PageSize.getPageSize(paperSize)
        )
        // Saves at JPEG quality 100; the returned result is only logged, so a failed save is not
        // reported to the caller.
        val result = BitmapUtils.saveBitmapToJpegFile(bitmap, resultPath, 100)
        Log.i(TAG, "executeMultiPageIntoOne: result = $result")
    }

    private fun mergerBitMap(
        multiPageIntoOneType: Int,
        intoOneList: List<PrintImageBean>,
        paperTypeSize: PageSize
    ): Bitmap? {
        // The type is compared against the MultiToOneType values; any value matching none of them
        // gets the eight-to-one layout.
        return if (multiPageIntoOneType == MultiToOneType.TWO_TO_ONE.value)
            executeMultiTowToOne(intoOneList, paperTypeSize)
        else if (multiPageIntoOneType == MultiToOneType.FOUR_TO_ONE.value)
            executeMultiFourToOne(intoOneList, paperTypeSize)
        else if (multiPageIntoOneType == MultiToOneType.EIGHT_TO_ONE.value)
            executeMultiEightToOne(intoOneList, paperTypeSize)
        else executeMultiEightToOne(intoOneList, paperTypeSize)
    }

    /**
     * 执行多页合并为2合1的功能
     */
    private fun executeMultiTowToOne(printJobBeanList: List<PrintImageBean>, paperTypeSize: PageSize): Bitmap? {
        // An empty list returns null before any canvas is sized.
        if (printJobBeanList.isNotEmpty()) {
            val firstPrintJobBean = printJobBeanList[0]
            // With isSameOrientation false, a portrait first page gets a landscape canvas: paper
            // of 2480x3508 becomes a canvas 3508 wide and 2480 high, so two portrait pages sit
            // side by side.
            val mergeCanvasSize = getMergeCanvasSize(firstPrintJobBean, paperTypeSize, false)
            val mergeCanvasSize2: PageSize = mergeCanvasSize.first
            // The second value is the canvas flag from getMergeCanvasSize (true for a portrait
            // canvas), passed unchanged as the first argument of mergerBitmap.
            val isPortrait = mergeCanvasSize.second
            val selectPageBitmapList = ArrayList<Bitmap?>()
            // Every page, the first included, is loaded in list order and checked against the
            // first page to decide whether it needs a -90 degree turn.
            for (printJobBean in printJobBeanList) {
                val selectPageBitmap = getSelectPageBitmap(firstPrintJobBean, printJobBean)
                selectPageBitmapList.add(selectPageBitmap)
            }
            val mergeCanvasAngle =
                getMergeCanvasAngle(paperTypeSize, mergeCanvasSize2)
            return NewBitmapUtils.rotateBitmap(
                    NewBitmapUtils.mergerBitmap(
                        isPortrait,
                        selectPageBitmapList,
                        mergeCanvasSize2
                    ),
                mergeCanvasAngle
            )
        }
        return null
    }

    /**
     * 执行多页合并为4合1的功能
     */
    private fun executeMultiFourToOne(printJobBeanList: List<PrintImageBean>, paperTypeSize: PageSize): Bitmap? {
        if (printJobBeanList.isNotEmpty()) {
            val firstPrintJobBean = printJobBeanList[0]
            // Here isSameOrientation is true, so the canvas follows the first page: a portrait
            // first page on 2480x3508 paper keeps a 2480x3508 canvas.
            val mergeCanvasSize = getMergeCanvasSize(firstPrintJobBean, paperTypeSize, true)
            val selectPageBitmapList = ArrayList<Bitmap?>()
            val selectPageBitmapList2 = ArrayList<Bitmap?>()
            // Pages go in pairs, and each pair is merged with flag false into a strip of full
            // canvas width and half height, for example 2480x1754. An odd last page forms a strip
            // alone. The shared list is cleared before each pair so that a strip holds only its
            // own pages.
            for (printJobBeanList1 in printJobBeanList.chunked(2)) {
                selectPageBitmapList2.clear()
                for (printJobBean in printJobBeanList1) {
                    val selectPageBitmap = getSelectPageBitmap(firstPrintJobBean, printJobBean)
                    selectPageBitmapList2.add(selectPageBitmap)
                }
                selectPageBitmapList.add(
                    NewBitmapUtils.rotateBitmap(
                        NewBitmapUtils.mergerBitmap(
                            false,
                            selectPageBitmapList2,
                            PageSize(
                                mergeCanvasSize.first.width, mergeCanvasSize.first.height / 2
                            )
                        ),
                        0
                    )
                )
            }
            val mergeCanvasAngle =
                getMergeCanvasAngle(paperTypeSize, mergeCanvasSize.first)
            // The strips are merged with flag true onto the full canvas, so two strips give the
            // 2x2 grid, which is then rotated by the canvas angle.
            return NewBitmapUtils.rotateBitmap(
                    NewBitmapUtils.mergerBitmap(
                        true,
                        selectPageBitmapList,
                        mergeCanvasSize.first
                    ), mergeCanvasAngle
            )
        }
        return null
    }

    /**
     * 执行多页合并为8合1的功能
     */
    private fun executeMultiEightToOne(
        printJobBeanList: List<PrintImageBean>,
        paperTypeSize: PageSize
    ): Bitmap? {
        if (printJobBeanList.isNotEmpty()) {
            val firstPrintJobBean = printJobBeanList[0]
            val mergeCanvasSize = getMergeCanvasSize(firstPrintJobBean, paperTypeSize, false)
            // The flag is true when the first page is not portrait, which makes the canvas
            // portrait; it chooses between the two grids below.
            val isEightPrintLongPage = mergeCanvasSize.second
            val selectPageBitmapList = ArrayList<Bitmap?>()
            val selectPageBitmapList2 = ArrayList<Bitmap?>()
            // On 2480x3508 paper with a landscape first page, the canvas is 2480x3508 and pages go
            // in pairs into four strips of 2480x877. With a portrait first page, the canvas is
            // 3508x2480 and pages go in fours into two strips of 3508x1240. The trailing argument
            // to mergerBitmap is the matching group size.
            for (printJobBeanList1 in printJobBeanList.chunked(if (isEightPrintLongPage) 2 else 4)) {
                selectPageBitmapList2.clear()
                for (printJobBean in printJobBeanList1) {
                    val selectPageBitmap = getSelectPageBitmap(firstPrintJobBean, printJobBean)
                    selectPageBitmapList2.add(selectPageBitmap)
                }
                selectPageBitmapList.add(
                    NewBitmapUtils.rotateBitmap(
                        NewBitmapUtils.mergerBitmap(
                            false,
                            selectPageBitmapList2,
                            PageSize(
                                mergeCanvasSize.first.width,
                                mergeCanvasSize.first.height / (if (isEightPrintLongPage) 4 else 2)
                            ),
                            if (isEightPrintLongPage) 2 else 4
                        ), 0
                    )
                )
            }
            val mergeCanvasAngle =
                getMergeCanvasAngle(paperTypeSize, mergeCanvasSize.first)
            // The final merge stacks the strips with flag true and passes 4 or 2 as the strip
            // count for the chosen grid.
            return NewBitmapUtils.rotateBitmap(
                    NewBitmapUtils.mergerBitmap(
                        true,
                        selectPageBitmapList,
                        mergeCanvasSize.first,
                        if (isEightPrintLongPage) 4 else 2
                    ), mergeCanvasAngle
            )
        }
        return null
    }

    /**
     * 获取合成画布的尺寸
     */
    private fun getMergeCanvasSize(
        firstPrintJobBean: PrintImageBean,
        paperTypeSize: PageSize,
        isSameOrientation: Boolean = false
    ): Pair<PageSize, Boolean> {
        if (firstPrintJobBean.width == 0 || firstPrintJobBean.height == 0) {
            BitmapUtils.getBitmapSizeByExif(firstPrintJobBean.imagePath)
        }
        // The result is a new PageSize with the paper's sides reassigned, so paperTypeSize itself
        // is never modified. The flag is true when the longer side becomes the canvas height.
        var isLandscapeCanvas = false
        val mergeCanvasSize = PageSize(paperTypeSize.width, paperTypeSize.height)
        // The two branches mirror each other: with isSameOrientation true the canvas takes the
        // first page's orientation, and with false it takes the opposite one. Orientation comes
        // from ImageRotationUtil.getRawPortrait, using the stored size, image path and
        // clickOrientation.
        if (isSameOrientation) {
            if (!ImageRotationUtil.getRawPortrait(
                    PageSize(firstPrintJobBean.width, firstPrintJobBean.height),
                    firstPrintJobBean.imagePath,
                    firstPrintJobBean.clickOrientation
                )
            ) {
                mergeCanvasSize.height = paperTypeSize.height.coerceAtMost(paperTypeSize.width)
                mergeCanvasSize.width = paperTypeSize.height.coerceAtLeast(paperTypeSize.width)
                isLandscapeCanvas = false
            } else {
                mergeCanvasSize.height = paperTypeSize.height.coerceAtLeast(paperTypeSize.width)
                mergeCanvasSize.width = paperTypeSize.height.coerceAtMost(paperTypeSize.width)
                isLandscapeCanvas = true
            }
        } else {
            if (ImageRotationUtil.getRawPortrait(
                        PageSize(firstPrintJobBean.width, firstPrintJobBean.height),
                        firstPrintJobBean.imagePath, firstPrintJobBean.clickOrientation
                    )
            ) {
                mergeCanvasSize.height = paperTypeSize.height.coerceAtMost(paperTypeSize.width)
                mergeCanvasSize.width = paperTypeSize.height.coerceAtLeast(paperTypeSize.width)
                isLandscapeCanvas = false
            } else {
                mergeCanvasSize.height = paperTypeSize.height.coerceAtLeast(paperTypeSize.width)
                mergeCanvasSize.width = paperTypeSize.height.coerceAtMost(paperTypeSize.width)
                isLandscapeCanvas = true
            }
        }
        return Pair(mergeCanvasSize, isLandscapeCanvas)
    }

    /**
     * 获取画布的角度
     */
    private fun getMergeCanvasAngle(paperTypeSize: PageSize, mergeSize: PageSize): Int {
        // Both branches of the paper test return the same values, so the angle depends only on
        // mergeSize: 0 when it is taller than wide, otherwise 90. A 3508x2480 canvas gives 90, and
        // so does a square canvas.
        return if (paperTypeSize.height > paperTypeSize.width) {
            if (mergeSize.height > mergeSize.width) {
                0
            } else {
                90
            }
        } else {
            if (mergeSize.height > mergeSize.width) {
                0
            } else {
                90
            }
        }
    }

    /**
     * 获取选择页面的图片内容
     */
    private fun getSelectPageBitmap(
        firstPrintJobBean: PrintImageBean,
        printJobBean: PrintImageBean
    ): Bitmap {
        val pathName = printJobBean.imagePath
        // An empty or missing path, or a file that cannot be decoded, becomes a blank 100x100
        // bitmap, so the page keeps its slot in the merge instead of failing.
        return if (pathName.isNullOrEmpty() || !FilePathUtils.isFileExists(pathName)) {
            return Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        } else {
            // A page is turned when the portrait test using the first page's size and click
            // orientation disagrees with the test using its own size and click orientation; both
            // tests use this page's image path. Such pages are turned by -90 degrees, and others
            // are used as decoded.
            val rotationAngle = if (ImageRotationUtil.getRawPortrait(
                    PageSize(firstPrintJobBean.width,firstPrintJobBean.height),
                    printJobBean.imagePath,
                    firstPrintJobBean.clickOrientation)
                != ImageRotationUtil.getRawPortrait(
                    PageSize(printJobBean.width,printJobBean.height),
                    printJobBean.imagePath,
                    printJobBean.clickOrientation)
            ) -90 else 0

            if (rotationAngle != 0) {
                // A decode that yields null falls back to the same blank 100x100 bitmap used for a
                // missing file.
                val bitmap = NewBitmapUtils.getBitmapFromPath(pathName)
                    ?: return Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
                val rotateBitmap = NewBitmapUtils.rotateBitmap(bitmap, rotationAngle)
                // The decoded source is recycled once the rotated copy exists, freeing its pixel
                // memory; only the rotated bitmap is returned.
                bitmap.recycle()
                rotateBitmap
            } else {
                NewBitmapUtils.getBitmapFromPath(pathName) ?: Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
            }
        }
    }

}
