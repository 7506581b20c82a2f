/*
 * Renders a plain text file into a series of fixed-size white PNG page images and reports each
 * page to the render delegate. startParse calls openFile, which first detects the charset with
 * jchardet and then opens a reader. saveBitmap then fills one page at a time with wrapped lines
 * from readLine until it reaches the page's line limit or the end of the file. readLine serves
 * lines from the mTextContent queue and refills it through readLineFromFile, which splits one file
 * line into pieces that fit the page width as measured by mPaint. Sizes come from two fixed
 * profiles chosen by screen width, and the shared cancel flag is checked throughout.
 */
package com.qualcomm.directoffice.render.parser

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.zaltalor.baselib.utils.PtLogUtils
import com.qualcomm.directoffice.render.IRenderDelegate
import com.qualcomm.directoffice.render.ParseErrorEnum
import com.qualcomm.directoffice.render.cache.ICacheable
import com.qualcomm.directoffice.render.file.RenderCacheFile
import fileUtils.FileUtil
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Calendar
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import lanviRex.TAG
import org.mozilla.intl.chardet.nsDetector
import org.mozilla.intl.chardet.nsICharsetDetectionObserver
import org.mozilla.intl.chardet.nsPSMDetector

class TxtParser(
    override val delegate: IRenderDelegate?,
    override val cancel: AtomicBoolean,
    val filePath: String?
) : IParser, ICacheable {

    private val mCacheFile: RenderCacheFile by lazy {
        RenderCacheFile()
    }

    /**
     * Opened by openFile and read only through readLineFromFile; it is closed at end of file and
     * closed again after the page loop.
     */
    private var mBufferedReader: BufferedReader? = null
    /**
     * Written by the jchardet observer callback and reset to null at the start of each detection.
     */
    private var mEncoding: String? = null
    /**
     * FIFO of already wrapped display lines; one file line may add several entries, and a blank
     * file line adds one empty string.
     */
    private val mTextContent = LinkedList<String>()
    /**
     * Built on first draw, so its text size follows the DPI profile in effect at that moment.
     */
    private val mPaint by lazy {
        val p = Paint(Paint.DITHER_FLAG)
        p.textAlign = Paint.Align.LEFT
        p.textSize = getFontSize().toFloat()
        p.color = Color.BLACK
        p
    }

    override fun startParse() {

        // A null or empty path returns without any delegate callback, not even renderDidStart.
        filePath?.apply {
            if (this.isEmpty()) return
            delegate?.renderDidStart()
            // openFile returns false for a missing or unreadable file, an unsupported charset
            // name, or a cancel during detection, and all of these are reported as OTHER.
            val result = openFile(this)
            if (result) {
                saveBitmap()
            } else {
                delegate?.renderDidError(ParseErrorEnum.OTHER)
            }
        }
    }

    override fun stopParse() {
        // Only sets the flag; the read and draw loops see it at their next check.
        cancel.set(true)
    }

    private fun isHighDpi(): Boolean {
        val metrics = Utils.getApp().resources.displayMetrics
        // Any display wider than 800 pixels selects the larger profile; every size getter below
        // re-reads this, so all sizes switch together.
        return metrics.widthPixels > 800
    }

    private fun openFile(filePath: String): Boolean {
        try {
            // Reads the whole file once to detect the charset, before a second stream is opened
            // for the text.
            val encoding = encodingJChardet(filePath)
            if (cancel.get()) {
                PtLogUtils.i(TAG, "用户取消")
                return false
            }
            val inputStream = BufferedInputStream(FileInputStream(filePath))
            val inputStreamReader = try {
                // Null means pure ASCII or no detection result, so the platform default charset is
                // used.
                if (encoding != null) InputStreamReader(inputStream, encoding)
                else InputStreamReader(inputStream)
            } catch (e: Exception) {
                // An unsupported charset name throws here; the raw stream is closed before the
                // outer catch reports failure.
                inputStream.close()
                throw e
            }
            mBufferedReader = BufferedReader(inputStreamReader)
            // Drops wrapped lines left over from an earlier parse with this instance.
            mTextContent.clear()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun saveBitmap() {
        // Line pitch in pixels: 94 + 22 = 116 on the high profile, 52 + 10 = 62 on the low one.
        val line = getFontSize() + getSpaceSize()

        var bitmap: Bitmap
        var bitmapCopy: Bitmap
        var pixels: IntArray?
        var canvas: Canvas
        var currX: Int
        var currY: Int
        var lineIndex: Int
        var str: String? = null
        var saveIndex = 0
        while (true) {

            // Each page starts as a fresh all-white pixel buffer, 4962x7014 on the high profile or
            // 2800x4000 on the low one.
            pixels = IntArray(getImageWidth() * getImageHeight())
            pixels.fill(-0x1)//背景填充为白色

            // currY is the text baseline, so the glyphs of the first line sit above it.
            currX = getMarginWidth()
            currY = getMarginHeight()
            lineIndex = 0
            if (cancel.get()) {
                PtLogUtils.i(TAG, "用户取消")
                break
            }
            bitmap = Bitmap.createBitmap(pixels, getImageWidth(), getImageHeight(), Bitmap.Config.ARGB_8888)
            // A bitmap created from a pixel array is immutable, so a mutable copy is made for the
            // Canvas to draw on.
            bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            canvas = Canvas(bitmapCopy)

            System.gc()
            Runtime.getRuntime().gc()

            // Draws lines until the page limit is reached: (7014 - 400) / 116 = 57 lines on the
            // high profile and (4000 - 200) / 62 = 61 on the low one. lineIndex restarts at 0 on
            // each page, so the modulo test stops exactly at that limit.
            do {
                PtLogUtils.i(TAG, "读取文件内容")
                if (cancel.get()) {
                    PtLogUtils.i(TAG, "取消读取文件内容")
                    break
                }
                // Null means end of file or a read error, and it ends both this page and the outer
                // loop.
                str = readLine()
                if (str == null) {
                    break
                }

                canvas.drawText(str, currX.toFloat(), currY.toFloat(), mPaint)
                currY += line
                lineIndex++

            } while (lineIndex % ((getImageHeight() - getMarginHeight() * 2) / line) != 0)

            canvas.save()
            canvas.restore()

            // A page with no lines after at least one saved page means the previous page ended
            // exactly at the end of the file, so this blank page is discarded unsaved and
            // unreported.
            if (str == null && lineIndex == 0 && saveIndex > 0) {
                bitmap.recycle()
                bitmapCopy.recycle()
                break
            }

            val path = filePath ?: ""
            // saveIndex is post-incremented, which is why saveIndex - 1 is the index reported
            // below.
            val previewPngWithCache = createPreviewPngWithCache(path, saveIndex++)
            // The name depends only on page number and path, so the image is saved again on every
            // render; a page cut short by cancelling is not saved.
            if (!cancel.get()) {
                FileUtil.saveBitmap(bitmapCopy, previewPngWithCache)
            }

            // Reported even after a cancel, in which case nothing was written to that path.
            delegate?.renderDidFinishPage(saveIndex - 1, previewPngWithCache, cancel, true)
            bitmap.recycle()
            bitmapCopy.recycle()

            System.gc()
            Runtime.getRuntime().gc()

            // The first page is saved even when its first read returns null, so an empty file still
            // yields one blank page.
            if (str == null) {
                break
            }
        }

        try {
            // The reader may already have been closed by readLineFromFile at end of file.
            mBufferedReader?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Sent after a cancel as well as after a full run.
        delegate?.renderDidSuccessCompleted(true)
    }

    private fun readLineFromFile(): Boolean {
        try {
            // Non-null asserted because this runs only after openFile has set the reader.
            var mLine = mBufferedReader!!.readLine()

            if (mLine != null) {

                var maxWidth =
                    (getImageWidth() - getMarginWidth() * 2).toFloat()
                while (true) {
                    if (cancel.get()) {
                        break
                    }
                    // Measuring forwards, breakText returns how many leading characters fit in the
                    // width between the margins: 4762 px on the high profile or 2700 px on the low
                    // one.
                    val index = mPaint.breakText(mLine, true, maxWidth, null)
                    // offer appends at the tail, so the pieces come out in reading order.
                    mTextContent.offer(mLine.substring(0, index))

                    mLine = mLine.substring(index)

                    // An empty line gives index 0 and one empty piece, then exits here, so blank
                    // lines still take up a row.
                    if (mLine.isNotEmpty()) {
                        continue
                    } else {
                        break
                    }
                }
                return true
            } else {
                // End of file closes the reader and returns false, which leaves the queue empty
                // for readLine.
                mBufferedReader!!.close()
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 提供自动换行一行文字内容
     */
    private fun readLine(): String? {
        try {
            // Queued pieces are served first; a new file line is read only when the queue is
            // empty.
            if (mTextContent.size > 0) {

                return mTextContent.poll()
            } else {
                //读取新的一行文件内容
                val timeMillis = Calendar.getInstance().timeInMillis
                PtLogUtils.i(TAG, "开始读取一行文件内容")
                readLineFromFile()

                PtLogUtils.i(TAG, "读取一行文件内容花费时间 ${Calendar.getInstance().timeInMillis - timeMillis}")

                // Still empty after a read means end of file, a read error, or a cancel before any
                // piece was queued.
                if (mTextContent.size > 0) {
                    return mTextContent.poll()
                } else {
                    return null
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 通过Jchardet jar包获取编码结果
     * @throws IOException
     */
    @Throws(IOException::class)
    private fun encodingJChardet(fileName: String): String? {
        val inputStream = FileInputStream(fileName)
        // Cleared so that a charset from an earlier call is not returned.
        mEncoding = null
        val det = nsDetector(nsPSMDetector.ALL)

        // Set an observer...
        // The Notify() will be called when a matching charset is found.
        det.Init(object : nsICharsetDetectionObserver {
            override fun Notify(charset: String) {
                mEncoding = charset
            }
        })

        // The file is read in 1024-byte chunks until end of file or a cancel.
        val buf = ByteArray(1024)
        var done = false
        var isAscii = true
        var len: Int

        while (true) {
            len = inputStream.read(buf, 0, buf.size)
            if (len == -1) break
            if (cancel.get()) break

            // Once any chunk has non-ASCII bytes, isAscii stays false and later chunks are not
            // checked.
            if (isAscii) isAscii = det.isAscii(buf, len)

            // DoIt if non-ascii and not done yet.
            if (!isAscii && !done) done = det.DoIt(buf, len, false)
        }

        // Ends detection on the data fed so far, then resets the detector.
        det.DataEnd()
        det.Reset()
        inputStream.close()
        // Pure ASCII returns null, so openFile uses the default charset.
        if (isAscii) return null

        return mEncoding
    }

    /**
     * Font size is 94 px on the high profile and 52 px on the low one.
     */
    private fun getFontSize(): Int =
        if (isHighDpi()) 6 * 15 + 4 else 3 * 15 + 7

    private fun getSpaceSize(): Int =
        if (isHighDpi()) 1 * 15 + 7 else 1 * 10

    /**
     * Horizontal margin on each side: 100 px high, 50 px low.
     */
    private fun getMarginWidth(): Int =
        if (isHighDpi()) 30 * 3 + 10 else 30 * 3 - 40

    /**
     * Vertical margin at top and bottom: 200 px high, 100 px low.
     */
    private fun getMarginHeight(): Int =
        if (isHighDpi()) 30 * 5 + 50 else 30 * 5 - 50

    private fun getImageHeight(): Int =
        if (isHighDpi()) 7014 else 200 * 20

    private fun getImageWidth(): Int =
        if (isHighDpi()) 4962 else 140 * 20

    /**
     * The returned directory is joined directly with the file name in createPreviewPngWithCache.
     */
    override fun getPreviewCacheDirectory(): String = mCacheFile.getFilePreviewDirectory(filePath ?: "")
    override fun getPrintCacheDirectory(): String =  mCacheFile.getFilePrintDirectory(filePath ?: "")

    //根据页数创建缓存预览图文件路径
    private fun createPreviewPngWithCache(filePath: String, pagePosition: Int): String {
        // The hash input is the 1-based page number and the path, e.g. index 0 of /a.txt hashes
        // "1_/a.txt".
        val md5Result = EncryptUtils.encryptMD5ToString("${pagePosition + 1}_$filePath")
        return "${getPreviewCacheDirectory()}$md5Result.png"
    }

}
