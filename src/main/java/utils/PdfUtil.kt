/*
 * Turns lists of image files into PDF pages with PDFBox, and turns plain text into A4 PDFs with
 * Android's PdfDocument. In the cutting path, each picture up to 1024 pixels tall is fitted to one
 * page. Taller pictures are sliced into 1024-row strips, saved as temporary JPEGs and stacked down
 * a single page. The non-cutting path fits each image whole to its own page, writes small batch
 * PDFs to a temp directory, merges them into the target file and then deletes the batches. The
 * text path wraps each paragraph by measuring characters with a TextPaint, starts a new page when
 * the next line would cross the bottom margin, and writes the result through saveDocument.
 */
package utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.text.TextPaint
import android.util.Size
import android.content.Context

import bitmapUtils.BitmapUtils

import com.example.model_common.R
import com.zaltalor.baselib.utils.PtLogUtils
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import com.tom_roush.pdfbox.util.Matrix

import fileUtils.FileUtil

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

import kotlin.math.min

import sharepresenter.ShareCommon

object PdfUtil {
    /**
     * Largest side in pixels before an image is downscaled; it is passed as both the width and
     * height bound to the compressor, and the batch path compares it against each side of the
     * image.
     */
    private const val MAX_SUPPORT_IMAGE_SIZE = 7000
    const val TAG = "PdfUtil"
    /**
     * Number of images placed in each intermediate PDF before merging; with 25 images and 10 per
     * batch, three temp PDFs hold 10, 10 and 5 pages.
     */
    private var mBatchSize = 10

    /**
     * Text size for the paint; together with LINE_SPACE it sets a step of 30 between baselines.
     */
    private const val PAINT_SIZE = 15f

    private const val LINE_SPACE = 15f

    /**
     * Baseline of the first text line and the space kept free at the bottom of each text page.
     */
    private const val VERTICAL_MARGIN = 60f

    /**
     * Left x of every body text line; doubled and subtracted from the page width, it gives the
     * wrapping width of 555.
     */
    private const val HORIZONTAL_MARGIN = 20f

    /**
     * PDFBox's A4 size is 595.28 × 841.89 points; it is truncated to 595 × 841 because
     * PdfDocument.PageInfo takes integers.
     */
    private val A4_PAGE_WIDTH = PDRectangle.A4.width.toInt()

    private val A4_PAGE_HEIGHT = PDRectangle.A4.height.toInt()


    /**
     * Builds targetPDF from image URLs, cutting tall images into strips. Each entry of pics is
     * parsed as a URL whose path is read as a local file. HEIF files are first converted to a
     * temporary JPEG, and images outside the resolution limit are downscaled to at most
     * MAX_SUPPORT_IMAGE_SIZE on each side.
     */
    @JvmStatic
    @Throws(Exception::class)
    fun createPdf(pics: List<String>, targetPDF: String, paper: String, margin: Int, isNeedCut: Boolean) {
        // When cutting is off, or the debug choices map holds this key, work goes to the
        // four-argument overload, which places every image whole on its own page.
        if (ShareCommon.debugChoices.containsKey("图片不分割生成pdf") || !isNeedCut) {
            PtLogUtils.d(TAG, "createPdf: 图片不分割生成pdf")
            createPdf(pics, targetPDF, paper, margin)
            return
        }

        PtLogUtils.d(TAG, "createPdf: 图片分割生成pdf")
        // One document collects every page; the outer finally closes it even if a page throws.
        val document = com.tom_roush.pdfbox.pdmodel.PDDocument()
        try {

        val imageCount = pics.size
        for (i in 0 until imageCount) {
            // The URL constructor throws for a string without a scheme, so entries are expected in
            // a form like file:/path.
            val url = URL(pics[i])
            var path = url.path
            PtLogUtils.i(TAG, "path:" + path)
            // The size is read from EXIF before any conversion and is read again only when a HEIF
            // copy is made.
            var bitmapSize = BitmapUtils.getBitmapSizeByExif(path)
            // curURL is the file the single-page writer decodes; when conversion or compression
            // fails, it falls back to the original path.
            val curURL = if (ImageFileUtils.isHeif(path)) {
                // HEIF images are converted into one fixed temp name, so each one overwrites the
                // previous copy; path is reassigned so the cutting branch also decodes the JPEG.
                path = FileUtil.getTempImagePath() + "tmpConvertPic.jpeg"
                if (BitmapUtils.conversionImageFileToJpegFile(url.path, path)) {
                    bitmapSize = BitmapUtils.getBitmapSizeByExif(path)
                    if (!BitmapUtils.checkPhotoIsInResolutionLimit(bitmapSize)) {
                        if (BitmapUtils.compressBitmapFormPathAndSaveToJpegFile(
                                path,
                                path,
                                MAX_SUPPORT_IMAGE_SIZE,
                                MAX_SUPPORT_IMAGE_SIZE
                            )
                        ) {
                            URL("file:$path")
                        } else {
                            PtLogUtils.d(TAG, "createPdf: isHeif() -> 图片压缩失败")
                            URL("file:" + url.path)
                        }
                    } else {
                        URL("file:$path")
                    }
                } else {
                    PtLogUtils.d(TAG, "createPdf: isHeif() -> 转jpeg格式失败")
                    URL("file:" + url.path)
                }
            } else {
                if (!BitmapUtils.checkPhotoIsInResolutionLimit(bitmapSize)) {
                    // Source and destination are the same path, so a non-HEIF image outside the
                    // limit is replaced on disk by its downscaled JPEG.
                    if (BitmapUtils.compressBitmapFormPathAndSaveToJpegFile(
                            path,
                            path,
                            MAX_SUPPORT_IMAGE_SIZE,
                            MAX_SUPPORT_IMAGE_SIZE
                        )
                    ) {
                        URL("file:$path")
                    } else {
                        PtLogUtils.d(TAG, "createPdf: 图片压缩失败")
                        URL("file:" + url.path)
                    }
                } else {
                    URL("file:$path")
                }
            }

            // For a 3000-pixel-tall image, the loop below cuts strips 1024, 1024 and 952 rows
            // high.
            if (bitmapSize.height <= 1024) { // 高度不超过1024的图片不进行切割
                writeToPdf(paper, document, curURL, bitmapSize, margin)
            } else {
                // 图片大于1024的进行切割
                val rectangle = getRectangle(paper)
                val page = PDPage(rectangle)
                document.addPage(page)
                val contentStream = PDPageContentStream(document, page)
                val pageWidth = page.mediaBox.width
                val pageHeight = page.mediaBox.height
                // Drawable area after removing the margin from all four sides, in PDF points.
                val previewWidth = pageWidth - margin * 2
                val previewHeight = pageHeight - margin * 2
                val bitmap = BitmapUtils.getBitmapFromPath(path) ?: throw Exception("toPDF, get bitmap fail!")
                val imageWidth = bitmap.width
                var imageHeight = bitmap.height
                val newHeight = imageHeight.toFloat()
                // 计算缩放比例，计算时是以转成PD后的高度和宽度进行计算
                val scale = min(previewWidth / imageWidth, previewHeight / newHeight)
                // 从图片在预览区域中的上边缘开始向下绘制
                var y = margin + previewHeight - (previewHeight - newHeight * scale) / 2F
                PtLogUtils.d(TAG, "createPdf: 开始图片分割")
                // Strips are drawn from y downward. Because PDF y grows upward, each strip
                // subtracts its scaled height from y before it is drawn. Example on A4 with margin
                // 0: a 1000 × 3000 image gets scale min(0.595, 0.281) = 0.281 and a drawn height
                // of about 842. y starts at 841.89 and drops by about 287 for each 1024-row strip.
                var sliceHeight = 1024
                // heightIndex is the top row of the next strip in the source bitmap and also
                // numbers the temp file, so each strip gets its own file name.
                var heightIndex = 0
                try {
                while (imageHeight > 0) {
                    val tmpConvertPicPath =
                        FileUtil.getTempImagePath() + "tmpConvertPic$heightIndex.jpeg" // 使用索引命名分割后的图片
                    // The last strip shrinks to the rows that remain, so the loop ends with
                    // imageHeight at exactly 0.
                    if (imageHeight - sliceHeight < 0) sliceHeight = imageHeight
                    imageHeight -= sliceHeight
                    // Copies rows heightIndex through heightIndex + sliceHeight − 1 across the
                    // full width.
                    val temBitmap = Bitmap.createBitmap(bitmap, 0, heightIndex, imageWidth, sliceHeight)
                    heightIndex += sliceHeight

                    // Each strip is written as JPEG at quality 82, then read back from disk for
                    // its size and pixels, so the PDF holds the recompressed strip.
                    if (!BitmapUtils.saveBitmapToJpegFile(temBitmap, tmpConvertPicPath, 82)) {
                        throw Exception("图片裁剪失败")
                    } else {
                        val cropPicturePath =
                            URL("file:$tmpConvertPicPath")
                        PtLogUtils.d(TAG, "createPdf: 裁剪并保存成功url.path = ${cropPicturePath.path}")
                        if (!temBitmap.isRecycled && imageHeight == 0) {
                            temBitmap.recycle()
                        }
                        bitmapSize = BitmapUtils.getBitmapSizeByExif(cropPicturePath.path)
                        // 计算图片尺寸
                        val x = margin + (previewWidth - (bitmapSize.width * scale)) / 2
                        y -= bitmapSize.height * scale
                        val pdImage =
                            PDImageXObject.createFromByteArray(
                                document,
                                BitmapUtils.bitmapToByteArray(
                                    BitmapFactory.decodeFile(cropPicturePath.path),
                                    Bitmap.CompressFormat.JPEG,
                                    100
                                ),
                                "字节数组转PdImage"
                            )
                        contentStream.drawImage(
                            pdImage,
                            x,
                            y,
                            bitmapSize.width * scale,
                            bitmapSize.height * scale
                        )
                    }
                }
                PtLogUtils.d(TAG, "createPdf: 图片分割完成")
                } finally {
                // Closing in finally means a failed strip still ends this page's content stream
                // before the outer finally closes the document.
                contentStream.close()
                }
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
        }

        // Saving runs only after every image has been placed; any exception skips it and only
        // closes the document.
        document.save(targetPDF)
        } finally {
        document.close()
        }
        PtLogUtils.d(TAG, "createPdf: 生成PDF结束")
    }

    /*
    * 写入pdf
    * */
    @Throws(IOException::class)
    private fun writeToPdf(paper: String, document: com.tom_roush.pdfbox.pdmodel.PDDocument, url: URL, bitmapSize: Size, margin: Int) {
        // Adds one page sized by paper and draws the file at url fitted and centred inside the
        // margins. The layout uses the passed bitmapSize rather than the decoded bitmap, so both
        // have to describe the same file.
        val rectangle = getRectangle(paper)
        val page = PDPage(rectangle)
        document.addPage(page)
        val contentStream = PDPageContentStream(document, page)
        val pdImage =
            PDImageXObject.createFromByteArray(
                document,
                BitmapUtils.bitmapToByteArray(
                    BitmapFactory.decodeFile(url.path),
                    Bitmap.CompressFormat.JPEG,
                    100
                ),
                "字节数组转PdImage"
            )

        val pageWidth = page.mediaBox.width
        val pageHeight = page.mediaBox.height

        val curImageWidth= bitmapSize.width
        val curImageHeight = bitmapSize.height

        val previewWidth = pageWidth - margin * 2
        val previewHeight = pageHeight - margin * 2

        // The image is fitted inside the page minus the margin on each side, keeping its aspect
        // ratio. For example, A4 (595.28 × 841.89) with margin 20 leaves 555.28 × 801.89. A 1000 ×
        // 2000 image then gets scale min(0.555, 0.401) = 0.401 and is drawn 401 × 802 at x ≈ 97, y
        // = 20.
        val scale = min(previewWidth / curImageWidth, previewHeight / curImageHeight)
        val x = margin + (previewWidth - curImageWidth * scale) / 2F
        val y = margin + (previewHeight - curImageHeight * scale) / 2F

        contentStream.drawImage(
            pdImage,
            x,
            y,
            bitmapSize.width * scale,
            bitmapSize.height * scale
        )

        // Each page gets its own content stream, which PDFBox needs closed before the document is
        // saved.
        contentStream.close()
    }

    /**
     * Places each image whole on its own page, writing batches of mBatchSize to temporary PDFs and
     * then merging them into targetPDF. IOExceptions are logged and rethrown wrapped in
     * RuntimeException; other exceptions pass through unchanged.
     */
    @JvmStatic
    @Throws(Exception::class)
    fun createPdf(pics: List<String>, targetPDF: String, paper: String, margin: Int) {
        val pdfMergerUtility = PDFMergerUtility()
        val cacheDir = FileUtil.getTempPdfDir()
        try {
            PtLogUtils.d(TAG, "createPdf: 开始生成PDF")
            val pdFiles = ArrayList<File>()
            // Counts images across all batches; used only in the log line.
            var imageIndex = 0
            // index steps by mBatchSize, so it is the first position of each batch, and the
            // subList end is clamped to pics.size; an empty list makes no batches.
            for (index in pics.indices step mBatchSize) {
                val outPath = cacheDir + File.separator + System.currentTimeMillis() + ".pdf"
                val pdfFile = File(outPath)
                val batch = pics.subList(index, min(index + mBatchSize, pics.size))
                PtLogUtils.d(TAG, "createPdf: batch.size = ${batch.size}")
                val document = PDDocument()
                for (filePath in batch) {
                    imageIndex++
                    PtLogUtils.d(TAG, "createPdf: 正在生成PDF，index = $index\timageIndex = $imageIndex\tfilePath = $filePath")

                    // Accepts both plain paths and strings with a file: prefix.
                    val file = File(filePath.removePrefix("file:").trim())
                    var path = file.path
                    // resolutionMap is keyed by the bare file path; a non-empty entry sizes the
                    // page from pixels and resolution instead of from the paper name.
                    val resolution = ScanFileUtil.resolutionMap[path]
                    val rectangle = if (!resolution.isNullOrEmpty()) { // 该张图片有分辨率
                        var size = BitmapUtils.getBitmapSizeByExif(path)
                        val width = size.width
                        val height = size.height
                        val resolutionF =  resolution.toFloat()
                        // A PDF point is 1/72 inch, so pixels ÷ resolution × 72 gives the page
                        // size; 2480 pixels at 300 gives 595.2 points. A resolution of 600 uses
                        // 71.83576 in place of 72. A resolution string that is not a number makes
                        // toFloat throw NumberFormatException.
                        val pdWidth = (if (resolutionF == 600F) 71.83576F else 72F) * (width / resolutionF)
                        val pdHeight = (if (resolutionF == 600F) 71.83576F else 72F) * (height / resolutionF)
                        PtLogUtils.d(TAG, "createPdf: width = $width\theight = $height\tresolution = $resolution\tresolutionF = $resolutionF\tpdWidth = $pdWidth\tpdHeight = $pdHeight")
                        PDRectangle(pdWidth, pdHeight)
                    } else {
                        getRectangle(paper)
                    }
                    val page = PDPage(rectangle)
                    document.addPage(page)
                    val contentStream = PDPageContentStream(document, page)
                    // The original file's size is kept for the layout even when a downscaled or
                    // converted copy is drawn, so the image fills the same area either way.
                    val bitmapSize = BitmapUtils.getBitmapSize(path)
                    // An image larger than the limit on either side is downscaled as JPEG into a
                    // shared temp file whose name ends in .png; a failed compression is only
                    // logged.
                    if (bitmapSize.width > MAX_SUPPORT_IMAGE_SIZE || bitmapSize.height > MAX_SUPPORT_IMAGE_SIZE) {

                        val temPdfImagePath = FileUtil.getTempImagePath() + "tmpConvertPic.png"
                        path = temPdfImagePath
                        if (BitmapUtils.compressBitmapFormPathAndSaveToJpegFile(
                                file.path,
                                temPdfImagePath,
                                MAX_SUPPORT_IMAGE_SIZE,
                                MAX_SUPPORT_IMAGE_SIZE
                            )
                        ) {
                            PtLogUtils.d(TAG, "createPdf: toPDF, convert to png success!")
                        } else {
                            PtLogUtils.d(TAG, "createPdf: toPDF, convert to png fail!")
                        }
                    } else {
                        // 如果图片是heif格式则转换成jpeg
                        if (ImageFileUtils.isHeif(path)) {
                            PtLogUtils.d(TAG, "createPdf: toPDF, image is Heif, convert to png! path:" + path)
                            // 尝试从文件路径创建出Bitmap
                            val bitmap = BitmapUtils.getBitmapFromPath(path)
                            if (bitmap == null) {
                                throw Exception("toPDF, get bitmap fail!")
                            } else {
                                PtLogUtils.d(TAG, "createPdf: toPDF, get bitmap success!")
                                // 将bitmap保存到tmpConvertPic.png
                                val temPdfImagePath = FileUtil.getTempImagePath() + "tmpConvertPic.png"
                                path = temPdfImagePath
                                val result = BitmapUtils.saveBitmapToJpegFile(
                                    bitmap,
                                    temPdfImagePath,
                                    100
                                )
                                PtLogUtils.d(TAG, "createPdf: toPDF, save bitmap finish")
                                if (!bitmap.isRecycled) {
                                    bitmap.recycle()
                                }

                                if (result) {
                                    PtLogUtils.d(TAG, "createPdf: toPDF, convert to png success!")
                                } else {
                                    PtLogUtils.d(TAG, "createPdf: toPDF, convert to png fail!")
                                }
                            }

                        }
                    }
                    PtLogUtils.d(TAG, "createPdf: 最终path:$path")
                    // Every converted image reuses one temp file, and that file is decoded here
                    // before the next image overwrites it.
                    val originalBitmap = BitmapFactory.decodeFile(path)
                    originalBitmap.copy(Bitmap.Config.ARGB_8888, true)
                    val pdImage =
                        PDImageXObject.createFromByteArray(
                            document,
                            BitmapUtils.bitmapToBytes(originalBitmap),
                            "字节数组转PdImage"
                        )
                    // Once its bytes are in pdImage, the decoded bitmap is no longer needed.
                    originalBitmap.recycle()

                    val pageWidth = page.mediaBox.width
                    val pageHeight = page.mediaBox.height

                    val imageWidth = bitmapSize.width
                    val imageHeight = bitmapSize.height

                    val previewWidth = pageWidth - margin * 2
                    val previewHeight = pageHeight - margin * 2

                    val scale = min(previewWidth / imageWidth, previewHeight / imageHeight)
                    val x = margin + (previewWidth - imageWidth * scale) / 2F
                    val y = margin + (previewHeight - imageHeight * scale) / 2F

                    PtLogUtils.d(TAG, "createPdf: x = $x\ty = $y\tpreviewWidth = ${imageWidth * scale}\tpreviewHeight = ${imageHeight * scale}")

                    contentStream.drawImage(
                        pdImage,
                        x,
                        y,
                        imageWidth * scale,
                        imageHeight * scale
                    )

                    contentStream.close()
                }
                // Each batch document is saved and closed before the next one starts, so at most
                // one batch of pages is open at a time.
                document.save(pdfFile.absolutePath)
                document.close()
                PtLogUtils.d(TAG, "createPdf: 批次：生成PDF结束")
                pdFiles.add(pdfFile)
                System.gc()
            }

            // Streams are kept so they can all be closed after merging; sources are added in batch
            // order, so the pages follow the order of pics.
            val pdfStreams = ArrayList<FileInputStream>()
            for (pdfFile in pdFiles) {
                val pdfStream = FileInputStream(pdfFile)
                pdfStreams.add(pdfStream)
                pdfMergerUtility.addSource(pdfStream)
            }

            pdfMergerUtility.destinationFileName = targetPDF
            try {
                // With this temp-file-only setting, PDFBox buffers the merge on disk rather than
                // on the heap.
                pdfMergerUtility.mergeDocuments(MemoryUsageSetting.setupTempFileOnly())
            } finally {
                // Runs whether merging succeeds or fails, so the batch PDFs are removed either
                // way.
                pdfStreams.forEach { it.close() }
                pdFiles.forEach { it.delete() }
            }

            PtLogUtils.i(TAG, "合成PDF结束\ttargetPDF = $targetPDF")
        } catch (e: IOException) {
            PtLogUtils.e(TAG, "生成PDF异常:" + e.message)
            throw  RuntimeException(e)
        }
    }

    /**
     * Rotates everything drawn afterwards on contentStream by degrees around (centerX, centerY).
     * The matrix moves the centre to the origin, rotates, then moves it back. Positive degrees
     * turn counter-clockwise in PDF's y-up space. The transform lasts until the graphics state is
     * restored, so it has to be set before the drawing it should affect.
     */
    @Throws(IOException::class)
    fun setRotationDegrees(
        contentStream: PDPageContentStream,
        centerX: Float,
        centerY: Float,
        degrees: Double
    ) {
        PtLogUtils.d(TAG, "setRotationDegrees: 开始旋转\tcenterX = $centerX\tcenterY = $centerY")
        val rotationMatrix = Matrix()
        rotationMatrix.translate(centerX, centerY)
        rotationMatrix.rotate(Math.toRadians(degrees))
        rotationMatrix.translate(-centerX, -centerY)
        contentStream.transform(rotationMatrix)
        PtLogUtils.d(TAG, "setRotationDegrees: 旋转成功")
    }

    /**
     * Maps a paper name to a page size in points. Names must match exactly, including case, and
     * any unknown name falls back to A4. The _Hor entries swap width and height for landscape, and
     * JIS_B5 and ISO_B5 give the same size.
     */
    private fun getRectangle(paper: String): PDRectangle {
        return when (paper) {
            "A3" -> PDRectangle.A3
            "A5" -> PDRectangle.A5
            "A6" -> PDRectangle.A6
            "Legal" -> PDRectangle.LEGAL
            "Letter" -> PDRectangle.LETTER
            "8K" ->  PDRectangle(806.6F, 1188.6F)
            "16K" -> PDRectangle(557.5F, 755.6F)
            "Executive" -> PDRectangle(522f, 756f)
            "Statment" -> PDRectangle(395.4f, 611f)
            "Folio" -> PDRectangle(611.3f, 933.9f)
            "JIS_B5" -> PDRectangle(498f, 708f)
            "JIS_B4" -> PDRectangle(708f, 1000f)
            "JIS_B5_Hor" -> PDRectangle(708f, 498f)
            "Oficio" -> PDRectangle(611.3f, 962.2f)
            "Postcard" -> PDRectangle(283f, 416f)
            "11x17" -> PDRectangle(790.7f, 1222f)
            "Env_C5" -> PDRectangle(458.5f, 648f)
            "Env_C6" -> PDRectangle(322.6f, 458.5f)
            "Env_DL" -> PDRectangle(311.3f, 622.6f)
            "Env_Monarch" -> PDRectangle(279f, 540f)
            "Env_Com10" -> PDRectangle(297.2f, 682f)
            "A4_Hor" -> PDRectangle(842f, 595f)
            "A5_Hor" -> PDRectangle(595f, 420f)
            "Letter_Hor" -> PDRectangle(792f, 612f)
            "ISO_B5" -> PDRectangle(498f, 708f)
            else -> PDRectangle.A4
        }
    }

    /*
    * 创建一页pdf
    * */
    private fun createPage(document: PdfDocument): PdfDocument.Page {
        // Pages are integer A4 and numbered one past the pages already finished, so the first page
        // is 1; each page must be finished before the next one is started.
        val pageInfo = PdfDocument.PageInfo
            .Builder(A4_PAGE_WIDTH, A4_PAGE_HEIGHT, document.pages.size + 1)
            .create()
        return document.startPage(pageInfo)
    }

    /*
    * 创建绘制笔
    * */
    private fun createTextPaint(context: Context): TextPaint {
        // Black paint at PAINT_SIZE; each call loads the typeface again from a font file in the
        // app's assets.
        return TextPaint().apply {
            color = context.getColor(R.color.black)
            textSize = PAINT_SIZE
            typeface = Typeface.createFromAsset(context.assets, "fonts/AlibabaPuHuiTi-3-45-Light.ttf")
            isAntiAlias = true
        }
    }

    /*
    * 将content文本生成pdf，并保存到filePath下
    * */
    fun createPdf(context: Context, content: String, filePath: String, fileName: String): File? {
        // Writes content to an A4 PDF by splitting on newlines and wrapping each paragraph to
        // width 555. It returns the saved file, or null if writing fails. An empty paragraph
        // yields no lines, so blank lines in content take no vertical space.
        val document = PdfDocument()
        val paint = createTextPaint(context)
        var currentY = VERTICAL_MARGIN

        var currentPage = createPage(document)

        for (paragraph in content.split("\n")) {
            val lines = splitTextIntoLines(paragraph, paint, (A4_PAGE_WIDTH - HORIZONTAL_MARGIN * 2).toInt())
            for (line in lines) {
                // Baselines run 60, 90 and so on, and a line moves to a new page when its baseline
                // plus the text size would pass 781 (841 − 60). Since 60 + 30k + 15 ≤ 781 holds up
                // to k = 23, each page fits 24 lines.
                if (currentY + paint.textSize > A4_PAGE_HEIGHT - VERTICAL_MARGIN) { // 是否换页
                    document.finishPage(currentPage)
                    currentPage = createPage(document)

                    currentY = VERTICAL_MARGIN
                }

                currentPage.canvas.drawText(line, HORIZONTAL_MARGIN, currentY, paint)
                currentY += paint.textSize + LINE_SPACE
            }
        }

        // The last page is always finished here, so even empty content produces one blank page.
        document.finishPage(currentPage)

        return saveDocument(document, filePath, fileName)
    }

    /*
    * 保存pdf
    * */
    private fun saveDocument(document: PdfDocument, filePath: String, fileName: String): File? {
        // Writes the document to filePath/fileName and always closes it; any exception is logged
        // and turned into a null result. FileOutputStream does not create the parent directory, so
        // it must already exist.
        var file: File? = null
        try {
            file = File(filePath, fileName)
            FileOutputStream(file).use { document.writeTo(it) }
        } catch (e: Exception) {
            PtLogUtils.e(TAG, "saveDocument: e: ${e.message}")
            file = null
        } finally {
            document.close()
        }
        return file
    }

    /*
    * 防止文字溢出
    * */
    private fun splitTextIntoLines(text: String, paint: TextPaint, maxWidth: Int): List<String> {
        // Wraps greedily by character, with no regard to word boundaries. The candidate line grows
        // one character at a time. Once it measures wider than maxWidth, everything but the newest
        // character is emitted, and that character starts the next line. For example, if "abcd"
        // fits but "abcde" does not, "abcd" is emitted and the next line starts at "e".
        val lines = mutableListOf<String>()
        var startIndex = 0
        var endIndex = 1

        while (endIndex <= text.length) {
            val line = text.substring(startIndex, endIndex)
            // Width is measured again from the line start at every step, so cost grows with the
            // square of the line length.
            val textWidth = paint.measureText(line)

            if (textWidth > maxWidth) {
                lines.add(text.substring(startIndex, endIndex - 1))
                startIndex = endIndex - 1
            }

            endIndex++
        }

        // Adds the rest after the last break; for empty text nothing is added and the list stays
        // empty.
        if (startIndex < text.length) {
            lines.add(text.substring(startIndex))
        }

        return lines
    }

    /**
     * Writes a centred title and then body paragraphs to an A4 PDF, returning the file or null.
     * Literal backslash-n pairs in content become real newlines first, so escaped text still
     * splits into paragraphs.
     */
    fun createPdfWithFormat(context: Context, title: String, content: String, filePath: String, fileName: String): File? {
        var content = content
        content = content.replace("\\n", "\n")
        val paint = createTextPaint(context)

        val document = PdfDocument()
        var currentY = VERTICAL_MARGIN
        var currentPage = createPage(document)

        // Title lines wrap to the same 555 width as the body.
        val titleLines = splitTextIntoLines(title, paint, (A4_PAGE_WIDTH - HORIZONTAL_MARGIN * 2).toInt())

        for (paragraph in titleLines.withIndex()) {
            if (currentY + paint.textSize > A4_PAGE_HEIGHT - VERTICAL_MARGIN) { // 是否换页
                document.finishPage(currentPage)
                currentPage = createPage(document)

                currentY = VERTICAL_MARGIN
            }

            val canvas = currentPage.canvas

            // drawTitle places title line k at baseline 60 + 30 × (k − 1), matching currentY,
            // which advances by 30 for each title line.
            drawTitle(paragraph.value, canvas, paint, paragraph.index + 1)
            currentY += paint.textSize + LINE_SPACE
        }

        for (paragraph in content.split("\n")) {
            var paragraph = paragraph
            // Empty paragraphs are padded to a single space, so each still yields at least one
            // line.
            if (paragraph.isEmpty()) {
                paragraph = " "
            }
            // The pt_ai_two_character string is put in front of each paragraph before wrapping, so
            // only the first line of a paragraph carries it.
            var lines = splitTextIntoLines(
                ResString.getString(R.string.pt_ai_two_character) + paragraph,
                paint,
                (A4_PAGE_WIDTH - HORIZONTAL_MARGIN * 2).toInt()
            )

            for (line in lines.withIndex()) {
                if (currentY + paint.textSize > A4_PAGE_HEIGHT - VERTICAL_MARGIN) { // 是否换页
                    document.finishPage(currentPage)
                    currentPage = createPage(document)

                    currentY = VERTICAL_MARGIN
                }

                currentPage.canvas.drawText(line.value, HORIZONTAL_MARGIN, currentY, paint)
                currentY += paint.textSize + LINE_SPACE
            }
        }

        document.finishPage(currentPage)

        return saveDocument(document, filePath, fileName)
    }

    /**
     * Centres title on the 595-wide page from its measured width; a 200-wide title starts at x =
     * (595 − 200) / 2 = 197.5.
     */
    private fun drawTitle(title: String, canvas: Canvas, paint: TextPaint, index: Int) {
        val totalWidth = paint.measureText(title)
        val centerX = (A4_PAGE_WIDTH - totalWidth) / 2

        canvas.drawText(title, centerX, VERTICAL_MARGIN + (index - 1) * (paint.textSize + LINE_SPACE), paint)
    }

    /**
     * Splits text at the first newline into a title and the rest, and the rest is empty when there
     * is no newline; "A\nB\nC" gives "A" and "B\nC".
     */
    @JvmStatic
    fun processText(text: String): Pair<String, String> {
        val parts = text.split("\n", limit = 2)
        return if (parts.size == 1) {
            parts[0] to ""
        } else {
            parts[0] to parts[1]
        }
    }

}
