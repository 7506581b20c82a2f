/*
 * Lays several bitmaps onto one white page bitmap sized from a PageSize, as a single row, a single
 * column or a two-row grid, and also decodes, rotates and PNG-encodes single bitmaps. Every merge
 * passes each source to BitmapUtils.compressBitmapBySize with its cell's box, centres the returned
 * tile in that cell, draws it, and recycles both source and tile. The shared mStopMerge flag is
 * read before each tile of the row and column merges, so stopMerge makes them return a partly
 * filled page.
 */
package utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import bitmapUtils.BitmapUtils
import com.zaltalor.lldHttp.constant.PageSize
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicBoolean

object NewBitmapUtils {

    /**
     * Shared by every caller of this object. Only stopMerge writes it here, and nothing in this
     * object sets it back to false.
     */
    var mStopMerge = AtomicBoolean(false)

    /**
     * 根据文件路径生成位图
     *
     * @param imgPath 图像路径
     * @return 位图对象, null when the file cannot be decoded
     */
    @JvmStatic
    fun getBitmapFromPath(imgPath: String): Bitmap? {
        val options: BitmapFactory.Options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        return BitmapFactory.decodeFile(imgPath, options)
    }

    /**
     * 旋转bitmap
     *
     * @param bitmap
     * @return
     */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, angle: Int): Bitmap {
        val matrix: Matrix = Matrix()
        // Rotation is about the origin, but createBitmap maps the whole source rectangle and sizes
        // the result to its bounds. A 400x300 bitmap turned by 90 comes back 300x400, and true
        // filters the pixels at other angles.
        matrix.postRotate(angle.toFloat())
        return Bitmap.createBitmap(
            bitmap, 0, 0,
            bitmap.width, bitmap.height, matrix, true
        )
    }

    /**
     * bitmap转type=bytes
     */
    @JvmStatic
    fun bitmapToBytes(bitmap: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so quality 100 has no effect and alpha is kept. The source bitmap is
        // not recycled.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return baos.toByteArray()
    }

    /**
     * 停止拼图
     */
    fun stopMerge() {
        // Only moves false to true, so repeated calls leave the flag set.
        mStopMerge.compareAndSet(false, true)
    }

    /**
     *
     * @param isVerticalMerge Boolean
     * @param bitmapList MutableList<Bitmap?>
     * @param pageSize PageSize
     * @param chunkedSize Int
     * @return Bitmap
     */
    fun mergerBitmap(
        isVerticalMerge: Boolean,
        bitmapList: MutableList<Bitmap?>,
        pageSize: PageSize,
        chunkedSize: Int = 2
    ): Bitmap {
        return if (isVerticalMerge) {
            mergerBitmapVertical(bitmapList, pageSize, chunkedSize)
        } else {
            mergerBitmapHorizontally(bitmapList, pageSize, chunkedSize)
        }
    }

    // 水平合并

    /**
     *
     * @param bitmapList MutableList<Bitmap?>
     * @param pageSize PageSize
     * @param chunkedSize Int
     * @return Bitmap
     */
    fun mergerBitmapHorizontally(
        bitmapList: MutableList<Bitmap?>,
        pageSize: PageSize,
        chunkedSize: Int = 2
    ): Bitmap {
        // !! throws NullPointerException on a null width or height before anything is drawn.
        val pageBitmapWidth = pageSize.width!!
        val pageBitmapHeight = pageSize.height!!
        val pageBitmap = Bitmap.createBitmap(
            pageBitmapWidth,
            pageBitmapHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(pageBitmap)
        // The white fill shows wherever a tile is smaller than its slot or no tile is drawn.
        canvas.drawColor(Color.WHITE)
        var oneBitmapWidth = 0
        var oneBitmapHeight = 0
        var tempBitmap: Bitmap
        var left = 0f
        var left2: Int
        var top2: Int
        for (bitmap in bitmapList) {
            // Null entries use no slot, so the next bitmap takes the current left position.
            if (bitmap == null) {
                continue
            }

            if (!mStopMerge.get()) {
                // Each slot is the page width over chunkedSize at full height, so 2480 with
                // chunkedSize 2 gives 1240. A zero chunkedSize makes this division throw
                // ArithmeticException.
                oneBitmapWidth = pageBitmapWidth.div(chunkedSize)
                oneBitmapHeight = pageBitmapHeight
                left2 = 0
                top2 = 0
                tempBitmap = BitmapUtils.compressBitmapBySize(
                    bitmap,
                    oneBitmapWidth, oneBitmapHeight, 0
                )
                if (oneBitmapWidth > tempBitmap.width) {
                    // The spare width is halved. Slot 1240, tile 1000 gives left2 = 120, centring
                    // the tile.
                    left2 =
                        (oneBitmapWidth - tempBitmap.width) / 2 // 当宽度为1/4时，需要居中处理
                }
                // A 1240x3508 slot holding a 1240x1000 tile gives top2 = 1254.
                if (oneBitmapHeight > tempBitmap.height) {
                    top2 =
                        (oneBitmapHeight - tempBitmap.height) / 2 // 当高度为1/4时，需要居中处理
                }

                canvas.drawBitmap(tempBitmap, left2 + left, top2 + 0f, null)
                // left advances by whole slots rather than tile widths, so the second tile starts
                // at 1240 plus its own centring offset.
                left += oneBitmapWidth.toFloat()

                // Drawn list entries are recycled and must not be used by the caller afterwards.
                // Entries left after a stop are untouched.
                bitmap.recycle()
                tempBitmap.recycle()
            } else {
                break
            }
        }
        return pageBitmap
    }

    /**
     * 垂直合并
     */
    private fun mergerBitmapVertical(
        bitmapList: MutableList<Bitmap?>,
        pageSize: PageSize,
        chunkedSize: Int = 2
    ): Bitmap {
        val pageBitmapWidth = pageSize.width!!
        val pageBitmapHeight = pageSize.height!!
        val pageBitmap = Bitmap.createBitmap(
            pageBitmapWidth,
            pageBitmapHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(pageBitmap)
        canvas.drawColor(Color.WHITE)
        var oneBitmapWidth = 0
        var oneBitmapHeight = 0
        var chunkHeight = 0
        var tempBitmap: Bitmap
        var top = 0f
        var left2: Int
        var top2: Int
        for (bitmap in bitmapList) {
            if (bitmap == null) {
                continue
            }
            if (!mStopMerge.get()) {
                // The fit box is full width by 1/chunkedSize of the page height. Rows advance by
                // chunkHeight, so with a 3508 high page and chunkedSize 2 the box is 2480x1754
                // and rows start at 0 and 1754.
                oneBitmapHeight =
                    pageBitmapHeight / chunkedSize // 重新定义宽和高,大图片的固定尺寸(例如：501*501) 2张合成一张,宽度为A4纸的宽度，高度是A4纸的高度/2
                oneBitmapWidth = pageBitmapWidth
                left2 = 0
                top2 = 0
                tempBitmap =
                    BitmapUtils.compressBitmapBySize(bitmap, oneBitmapWidth, oneBitmapHeight, 0)
                // A 2000-wide tile on a 2480-wide page gets left2 = 240.
                if (oneBitmapWidth > tempBitmap.width) {
                    left2 =
                        (oneBitmapWidth - tempBitmap.width) / 2 // 当宽度为1/4时，需要居中处理
                }
                // 每张图片在页面上所占的高度
                chunkHeight = pageBitmapHeight / chunkedSize
                // chunkHeight equals oneBitmapHeight, so a 1000-high tile in a 1754 row gets top2
                // = 377.
                if (chunkHeight > tempBitmap.height) {
                    top2 =
                        (chunkHeight - tempBitmap.height) / 2 // 当高度为1/4时，需要居中处理
                }

                canvas.drawBitmap(tempBitmap, left2 + 0f, top2 + top, null)
                // Row n starts at n times chunkHeight, whatever the tile heights are.
                top += chunkHeight.toFloat()
                bitmap.recycle()
                tempBitmap.recycle()
            } else {
                break
            }
        }
        return pageBitmap
    }

    // 当输入源为图片时
    //    |4张及以下不分割|   |4张以上2x2拼图|
    //    |      |       |   |      |       |
    //    |      |       |   |      |       |
    //    |      |       |   |      |       |
    //    |      |       |   |      |       |
    //    |      |       |   |      |       |
    fun mergerBitmapGrid(bitmapList: List<Bitmap>, maxNum: Int, pageSize: PageSize): Bitmap {
        var pageBitmapWidth: Int
        var pageBitmapHeight: Int

        // 单位图片的宽和高
        var uniBitmapWidth: Int
        var uniBitmapHeight: Int
        // maxNum 1 keeps the page portrait with 2x2 cells, so a 2480x3508 page has 1240x1754
        // cells.
        if (maxNum == 1) {
            pageBitmapWidth = pageSize.width!!
            pageBitmapHeight = pageSize.height!!

            // 重新定义宽和高,大图片的固定尺寸(例如：501*501) 2x2配置
            uniBitmapWidth = pageBitmapWidth / 2
            uniBitmapHeight = pageBitmapHeight / 2
        } else {// 对调宽和高，此处需宽度为A4纸的高度D:297mm
            // Any other maxNum swaps the PageSize sides for a landscape page with cells a quarter
            // of its width and half its height. 3508x2480 gives 877x1240 cells.
            pageBitmapWidth = pageSize.height!!
            //此处需宽度为A4纸的宽度D:210mm
            pageBitmapHeight = pageSize.width!!

            // 重新定义宽和高,大图片的固定尺寸(例如：501*501) 4x2配置
            uniBitmapWidth = pageBitmapWidth / 4
            uniBitmapHeight = pageBitmapHeight / 2
        }
        val pageBitmap = Bitmap.createBitmap(
            pageBitmapWidth, pageBitmapHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(pageBitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        var bitmap: Bitmap
        var tempBitmap: Bitmap?
        var left2: Int
        var top2: Int
        var index = 0
        // h is the row and m the column, and cell (m, h) sits at m times the cell width and h
        // times the cell height. The inclusive inner range yields columns 0 and 1 for maxNum 1, so
        // the third bitmap lands at row 1, column 0.
        for (h in 0 until 2) {
            for (m in 0..maxNum) {
                // Cells left after the list runs out stay white. Bitmaps beyond the last cell are
                // neither drawn nor recycled.
                if (index < bitmapList.size) {
                    bitmap = bitmapList[index++]
                    left2 = 0
                    top2 = 0
                    tempBitmap = BitmapUtils.compressBitmapBySize(
                        bitmap,
                        uniBitmapWidth,
                        uniBitmapHeight,
                        0
                    )
                    if (uniBitmapWidth > tempBitmap.width) {
                        left2 = (uniBitmapWidth - tempBitmap.width) / 2
                    }
                    if (uniBitmapHeight > tempBitmap.height) {
                        top2 = (uniBitmapHeight - tempBitmap.height) / 2
                    }
                    // With 1240x1754 cells, a 1240x1000 tile in cell (1, 1) is drawn at x 1240, y
                    // 1754 + 377 = 2131.
                    canvas.drawBitmap(
                        tempBitmap,
                        (m * uniBitmapWidth).toFloat() + left2,
                        (h * uniBitmapHeight).toFloat() + top2,
                        paint
                    )
                    // This loop never reads mStopMerge, so stopMerge does not affect grid merges.
                    bitmap.recycle()
                    tempBitmap?.recycle()
                }
            }
        }
        return pageBitmap
    }
}
