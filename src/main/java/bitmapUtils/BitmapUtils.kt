package bitmapUtils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.media.ExifInterface
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.util.Size
import android.widget.ImageView
import androidx.annotation.DimenRes
import com.blankj.utilcode.util.Utils
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.lldHttp.constant.PrinterSettings
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest

/**
 * Bitmap work on files and in memory: sizes and EXIF rotation, decoding under a size limit,
 * rotating, mirroring, clipping, scaling, rendering on paper, and saving as JPEG or PNG.
 */
object BitmapUtils {

    private const val TAG = "BitmapUtils"

    /** Largest width or height, in pixels, a photo may have to be printed without compression. */
    private const val MAX_RESOLUTION = 7000

    /** Longest side that scaleImage keeps. */
    private const val MAX_SCALE_SIDE = 3000

    // ---- sizes and EXIF ----

    /**
     * Stored width and height of the image file, without EXIF rotation; 0 x 0 when it can't be read.
     */
    @JvmStatic
    fun getBitmapSize(path: String?): Size {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        if (!path.isNullOrEmpty() && File(path).isFile) {
            BitmapFactory.decodeFile(path, options)
        }
        return Size(options.outWidth.coerceAtLeast(0), options.outHeight.coerceAtLeast(0))
    }

    /**
     * Rotation in degrees (0, 90, 180, 270) the file's EXIF orientation asks for.
     */
    @JvmStatic
    fun getOrientationByExif(path: String?): Int {
        if (path.isNullOrEmpty() || !File(path).exists()) {
            return 0
        }
        return try {
            when (ExifInterface(path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
                ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
                ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
                else -> 0
            }
        } catch (e: Exception) {
            Log.w(TAG, "getOrientationByExif: $path", e)
            0
        }
    }

    @JvmStatic
    fun getImageOrientationByExif(path: String?): Int = getOrientationByExif(path)

    @JvmStatic
    fun getBitmapRotateByExif(path: String?): Int = getOrientationByExif(path)

    /**
     * The EXIF rotation plus rotate, in 0..359.
     */
    @JvmStatic
    fun getFinalRotateByExif(rotate: Int, path: String?): Int =
        normalize(getOrientationByExif(path) + rotate)

    /**
     * Size as the picture is seen: after its EXIF rotation and a further rotate degrees.
     */
    @JvmStatic
    @JvmOverloads
    fun getBitmapSizeByExif(path: String?, rotate: Int = 0): Size {
        val size = getBitmapSize(path)
        return if (normalize(getOrientationByExif(path) + rotate) % 180 == 90) {
            Size(size.height, size.width)
        } else {
            size
        }
    }

    /**
     * True when neither side is above the print limit of 7000 pixels.
     */
    @JvmStatic
    fun checkPhotoIsInResolutionLimit(size: Size): Boolean =
        size.width <= MAX_RESOLUTION && size.height <= MAX_RESOLUTION

    /**
     * True when the picture, as seen after its EXIF rotation, is higher than wide.
     */
    @JvmStatic
    fun isVerticalImage(path: String?): Boolean {
        val size = getBitmapSizeByExif(path)
        return size.height >= size.width
    }

    // ---- decoding ----

    @JvmStatic
    fun getBitmapFromPath(path: String?): Bitmap? {
        if (path.isNullOrEmpty() || !File(path).isFile) {
            return null
        }
        return BitmapFactory.decodeFile(path)
    }

    /**
     * The decoded file turned upright by its EXIF rotation.
     */
    @JvmStatic
    fun getBitmapFromPathByExif(path: String?): Bitmap? {
        val bitmap = getBitmapFromPath(path) ?: return null
        return rotationBitmap(bitmap, getOrientationByExif(path))
    }

    @JvmStatic
    fun byteToBitmap(bytes: ByteArray): Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

    /**
     * Decodes with a power-of-two sample size so the result is not much larger than width x height.
     */
    @JvmStatic
    fun getSmallBitmap(path: String?, width: Int, height: Int): Bitmap? =
        decodeSampled(path, width, height, Bitmap.Config.ARGB_8888)

    @JvmStatic
    fun getSampledBitmap(path: String?, width: Int, height: Int): Bitmap? =
        decodeSampled(path, width, height, Bitmap.Config.ARGB_8888)

    /**
     * Decoded at most maxWidth x maxHeight (sampled, then scaled to fit).
     */
    @JvmStatic
    fun compressBitmapFormPath(path: String?, maxWidth: Int, maxHeight: Int): Bitmap? {
        val bitmap = decodeSampled(path, maxWidth, maxHeight, Bitmap.Config.ARGB_8888) ?: return null
        return fitInto(bitmap, maxWidth, maxHeight)
    }

    /**
     * Decoded to fit maxWidth x maxHeight once turned by its EXIF rotation plus rotate; with grow, a
     * smaller picture is scaled up to fill that box too (ratio kept).
     */
    @JvmStatic
    @JvmOverloads
    fun compressBitmapFormPathAndRotate(
        path: String?, maxWidth: Int, maxHeight: Int, rotate: Int,
        config: Bitmap.Config = Bitmap.Config.ARGB_8888, grow: Boolean = false
    ): Bitmap {
        val finalRotate = getFinalRotateByExif(rotate, path)
        val swap = finalRotate % 180 == 90
        val decodeWidth = if (swap) maxHeight else maxWidth
        val decodeHeight = if (swap) maxWidth else maxHeight
        val decoded = decodeSampled(path, decodeWidth, decodeHeight, config)
            ?: return Bitmap.createBitmap(1, 1, config)
        return rotationBitmap(fitInto(decoded, decodeWidth, decodeHeight, grow), finalRotate)
    }

    /**
     * The size compressBitmapFormPathAndRotate gives for the same arguments, read without decoding.
     */
    @JvmStatic
    fun calculateCompressBitmapFinalSize(path: String?, maxWidth: Int, maxHeight: Int, rotate: Int): Size {
        val finalRotate = getFinalRotateByExif(rotate, path)
        val swap = finalRotate % 180 == 90
        val decodeWidth = if (swap) maxHeight else maxWidth
        val decodeHeight = if (swap) maxWidth else maxHeight
        val src = getBitmapSize(path)
        if (src.width == 0 || src.height == 0) {
            return Size(0, 0)
        }
        val sample = sampleSize(src.width, src.height, decodeWidth, decodeHeight)
        var w = ceilDiv(src.width, sample)
        var h = ceilDiv(src.height, sample)
        if (w > decodeWidth || h > decodeHeight) {
            val scale = minOf(decodeWidth.toFloat() / w, decodeHeight.toFloat() / h)
            w = (w * scale).toInt().coerceAtLeast(1)
            h = (h * scale).toInt().coerceAtLeast(1)
        }
        return if (swap) Size(h, w) else Size(w, h)
    }

    /**
     * Downloads and decodes the image at url; null on any failure.
     */
    @JvmStatic
    fun getUrlBitmap(url: String?): Bitmap? {
        if (url.isNullOrEmpty()) {
            return null
        }
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            connection.inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            Log.w(TAG, "getUrlBitmap: $url", e)
            null
        } finally {
            connection?.disconnect()
        }
    }

    // ---- transforming ----

    /**
     * Turned clockwise by rotation degrees; the same bitmap when that is a whole turn.
     */
    @JvmStatic
    fun rotationBitmap(bitmap: Bitmap?, rotation: Int): Bitmap {
        requireNotNull(bitmap) { "rotationBitmap: bitmap is null" }
        if (normalize(rotation) == 0) {
            return bitmap
        }
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap?, angle: Int): Bitmap = rotationBitmap(bitmap, angle)

    @JvmStatic
    fun rotaingImageView(angle: Int, bitmap: Bitmap?): Bitmap = rotationBitmap(bitmap, angle)

    /**
     * Turned by angle, then flipped left to right when mirror is true.
     */
    @JvmStatic
    fun rotaingImageView(angle: Int, mirror: Boolean, bitmap: Bitmap?): Bitmap {
        val rotated = rotationBitmap(bitmap, angle)
        return if (mirror) toMirror(rotated, true, false) else rotated
    }

    /**
     * Flipped left to right and/or top to bottom; the same bitmap when neither is asked.
     */
    @JvmStatic
    fun toMirror(bitmap: Bitmap?, isHorizontalMirror: Boolean, isVerticalMirror: Boolean): Bitmap {
        requireNotNull(bitmap) { "toMirror: bitmap is null" }
        if (!isHorizontalMirror && !isVerticalMirror) {
            return bitmap
        }
        val matrix = Matrix()
        matrix.postScale(if (isHorizontalMirror) -1f else 1f, if (isVerticalMirror) -1f else 1f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Turned by rotate, then mirrored.
     */
    @JvmStatic
    fun rotateAndMirrorImageBitmap(
        bitmap: Bitmap?, rotate: Int, isHorizontalMirror: Boolean, isVerticalMirror: Boolean
    ): Bitmap = toMirror(rotationBitmap(bitmap, rotate), isHorizontalMirror, isVerticalMirror)

    /**
     * The centre clipWidth x clipHeight of the bitmap (each side kept within the bitmap).
     */
    @JvmStatic
    fun clipBitmap(bitmap: Bitmap, clipWidth: Int, clipHeight: Int): Bitmap {
        val w = clipWidth.coerceIn(1, bitmap.width)
        val h = clipHeight.coerceIn(1, bitmap.height)
        if (w == bitmap.width && h == bitmap.height) {
            return bitmap
        }
        return Bitmap.createBitmap(bitmap, (bitmap.width - w) / 2, (bitmap.height - h) / 2, w, h)
    }

    @JvmStatic
    fun scale(bitmap: Bitmap?, width: Float, height: Float, filter: Boolean): Bitmap? =
        scale(bitmap, width.toInt(), height.toInt(), filter)

    @JvmStatic
    fun scale(bitmap: Bitmap?, width: Int, height: Int, filter: Boolean): Bitmap? {
        bitmap ?: return null
        if (width <= 0 || height <= 0) {
            return null
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, filter)
    }

    /**
     * Scaled down, keeping its ratio, so its longest side is at most 3000 pixels.
     */
    @JvmStatic
    fun scaleImage(bitmap: Bitmap?): Bitmap? {
        bitmap ?: return null
        return fitInto(bitmap, MAX_SCALE_SIDE, MAX_SCALE_SIDE)
    }

    /**
     * A new bitmap, turned by rotate and scaled up or down, keeping its ratio, to fit maxWidth x maxHeight;
     * the input is never handed back, so the caller may recycle it.
     */
    @JvmStatic
    fun compressBitmapBySize(bitmap: Bitmap, maxWidth: Int, maxHeight: Int, rotate: Int): Bitmap {
        val fitted = fitInto(rotationBitmap(bitmap, rotate), maxWidth, maxHeight, true)
        return if (fitted === bitmap) bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, bitmap.isMutable) else fitted
    }

    /**
     * A white page of pageSize with bitmap drawn at left, top.
     */
    @JvmStatic
    fun renderBitmapOnPaper(pageSize: PageSize, bitmap: Bitmap?, left: Float, top: Float): Bitmap {
        val page = Bitmap.createBitmap(pageSize.width, pageSize.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(page)
        canvas.drawColor(Color.WHITE)
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, left, top, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
        }
        return page
    }

    /**
     * A white portrait A4 page (600 dpi) with bitmap scaled to fit and centred on it.
     */
    @JvmStatic
    fun renderBitmapOnAFourPaper(bitmap: Bitmap): Bitmap {
        val pageSize = PageSize.getPageSize(PrinterSettings.MediaSize.A4_210_297)
        val pageWidth = pageSize.width
        val pageHeight = pageSize.height
        val scale = minOf(pageWidth.toFloat() / bitmap.width, pageHeight.toFloat() / bitmap.height)
        val w = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val h = (bitmap.height * scale).toInt().coerceAtLeast(1)
        val scaled = Bitmap.createScaledBitmap(bitmap, w, h, true)
        return renderBitmapOnPaper(
            PageSize(pageWidth, pageHeight), scaled, (pageWidth - w) / 2f, (pageHeight - h) / 2f
        )
    }

    /**
     * Rounds the corners of the picture file in place; the radius is the dimension radiusResId.
     * Corners outside the radius become transparent, so the file is rewritten as PNG data.
     */
    @JvmStatic
    fun addPictureCorner(context: Context, path: String?, @DimenRes radiusResId: Int): Boolean {
        if (radiusResId == 0) {
            return false
        }
        val src = getBitmapFromPath(path) ?: return false
        val radius = context.resources.getDimensionPixelSize(radiusResId).toFloat()
        val out = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        Canvas(out).drawRoundRect(RectF(0f, 0f, src.width.toFloat(), src.height.toFloat()), radius, radius, paint)
        src.recycle()
        return saveBitmapToPngFile(out, path, 100)
    }

    /**
     * Makes the file's transparent margin white (what remains after a background is removed),
     * and writes it back in the same place.
     */
    @JvmStatic
    fun fillImageMarginToWhite(path: String?): Boolean {
        val src = getBitmapFromPath(path) ?: return false
        val out = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(src, 0f, 0f, null)
        src.recycle()
        return saveBitmap(out, path)
    }

    // ---- saving ----

    /**
     * Writes b as JPEG; the parent folder is made when missing. b is recycled afterwards when
     * isRecycle is true. False when there is nothing to write or writing fails.
     */
    @JvmStatic
    @JvmOverloads
    fun saveBitmapToJpegFile(b: Bitmap?, filePath: String?, quality: Int, isRecycle: Boolean = false): Boolean =
        writeBitmap(b, filePath, Bitmap.CompressFormat.JPEG, quality, isRecycle)

    @JvmStatic
    fun saveBitmapToPngFile(b: Bitmap?, filePath: String?, quality: Int): Boolean =
        writeBitmap(b, filePath, Bitmap.CompressFormat.PNG, quality, false)

    /**
     * Writes bitmap as PNG when path ends in .png, else as JPEG.
     */
    @JvmStatic
    @JvmOverloads
    fun saveBitmap(bitmap: Bitmap?, path: String?, quality: Int = 100): Boolean {
        val format = if (path?.endsWith(".png", true) == true) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        return writeBitmap(bitmap, path, format, quality, false)
    }

    /**
     * Decodes srcPath within maxWidth x maxHeight (turned upright by EXIF) and writes it to dstPath
     * as JPEG; srcPath and dstPath may be the same file.
     */
    @JvmStatic
    fun compressBitmapFormPathAndSaveToJpegFile(srcPath: String?, dstPath: String?, maxWidth: Int, maxHeight: Int): Boolean {
        if (srcPath.isNullOrEmpty() || !File(srcPath).exists()) {
            return false
        }
        val size = getBitmapSize(srcPath)
        if (size.width == 0 || size.height == 0) {
            return false
        }
        val bitmap = compressBitmapFormPathAndRotate(srcPath, maxWidth, maxHeight, 0)
        return saveBitmapToJpegFile(bitmap, dstPath, 100, true)
    }

    /**
     * Rewrites an image file of any decodable format (PNG, HEIF, WEBP...) as an upright JPEG.
     */
    @JvmStatic
    fun conversionImageFileToJpegFile(srcPath: String?, dstPath: String?): Boolean {
        val bitmap = getBitmapFromPathByExif(srcPath) ?: return false
        if (bitmap.hasAlpha()) {
            val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(out)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            bitmap.recycle()
            return saveBitmapToJpegFile(out, dstPath, 100, true)
        }
        return saveBitmapToJpegFile(bitmap, dstPath, 100, true)
    }

    /**
     * Where a converted copy of fileName goes: the temporary image folder, as .jpeg.
     */
    @JvmStatic
    fun getFormatConversionPath(fileName: String): String =
        tempImageDir() + fileName + ".jpeg"

    /**
     * Copies the picture file into the shared Pictures collection. False when the file is
     * missing or can't be copied.
     */
    @JvmStatic
    fun savePictureToAlbum(context: Context, path: String?): Boolean {
        if (path.isNullOrEmpty()) {
            return false
        }
        val file = File(path)
        if (!file.exists()) {
            return false
        }
        var uri: android.net.Uri? = null
        return try {
            val name = file.name
            val mime = if (name.endsWith(".png", true)) "image/png" else "image/jpeg"
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
            values.put(MediaStore.Images.Media.MIME_TYPE, mime)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val resolver = context.contentResolver
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            resolver.openOutputStream(uri)?.use { out ->
                FileInputStream(file).use { it.copyTo(out) }
            } ?: return false
            true
        } catch (e: Exception) {
            Log.w(TAG, "savePictureToAlbum: $path", e)
            uri?.let { runCatching { context.contentResolver.delete(it, null, null) } }
            false
        }
    }

    @JvmStatic
    fun bitmapToBytes(bitmap: Bitmap): ByteArray = bitmapToByteArray(bitmap, Bitmap.CompressFormat.PNG, 100)

    @JvmStatic
    fun bitmapToByteArray(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(format, quality, out)
        return out.toByteArray()
    }

    // ---- into views ----

    /**
     * Loads url as a circle with a ring of borderWidth px in borderColor; placeholder shows
     * while loading and on failure.
     */
    @JvmStatic
    fun loadCircle(
        context: Context?, imageView: ImageView, url: String?, borderWidth: Int, borderColor: Int, placeholder: Int
    ) {
        context ?: return
        Glide.with(context).load(url)
            .apply(RequestOptions().placeholder(placeholder).error(placeholder))
            .transform(CircleCrop(), CircleBorder(borderWidth, borderColor))
            .into(imageView)
    }

    /**
     * Loads url as a circle without a ring; placeholder shows while loading and on failure.
     */
    @JvmStatic
    fun loadCircle(context: Context?, imageView: ImageView, url: String?, placeholder: Drawable?) {
        context ?: return
        Glide.with(context).load(url)
            .apply(RequestOptions().placeholder(placeholder).error(placeholder))
            .transform(CircleCrop())
            .into(imageView)
    }

    /**
     * Loads path with rounded corners of 4 dp.
     */
    @JvmStatic
    fun loadRRect(context: Context?, imageView: ImageView, path: String?) {
        context ?: return
        val radius = (4 * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        Glide.with(context).load(path).transform(CenterCrop(), RoundedCorners(radius)).into(imageView)
    }

    /**
     * Draws a ring on the edge of an already circular bitmap.
     */
    private class CircleBorder(private val width: Int, private val color: Int) : BitmapTransformation() {
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            if (width <= 0) {
                return toTransform
            }
            val out = toTransform.copy(Bitmap.Config.ARGB_8888, true)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = width.toFloat()
            paint.color = color
            val r = minOf(out.width, out.height) / 2f - width / 2f
            Canvas(out).drawCircle(out.width / 2f, out.height / 2f, r, paint)
            return out
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update("CircleBorder$width$color".toByteArray())
        }

        override fun equals(other: Any?): Boolean =
            other is CircleBorder && other.width == width && other.color == color

        override fun hashCode(): Int = 31 * width + color
    }

    // ---- helpers ----

    private fun normalize(degree: Int): Int = ((degree % 360) + 360) % 360

    private fun ceilDiv(a: Int, b: Int): Int = (a + b - 1) / b

    private fun sampleSize(srcWidth: Int, srcHeight: Int, reqWidth: Int, reqHeight: Int): Int {
        var sample = 1
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sample
        }
        while (srcWidth / (sample * 2) >= reqWidth && srcHeight / (sample * 2) >= reqHeight) {
            sample *= 2
        }
        return sample
    }

    private fun decodeSampled(path: String?, reqWidth: Int, reqHeight: Int, config: Bitmap.Config): Bitmap? {
        if (path.isNullOrEmpty() || !File(path).isFile) {
            return null
        }
        val size = getBitmapSize(path)
        if (size.width == 0 || size.height == 0) {
            return null
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize(size.width, size.height, reqWidth, reqHeight)
        options.inPreferredConfig = config
        return BitmapFactory.decodeFile(path, options)
    }

    private fun fitInto(bitmap: Bitmap, maxWidth: Int, maxHeight: Int, grow: Boolean = false): Bitmap {
        if (maxWidth <= 0 || maxHeight <= 0 || (!grow && bitmap.width <= maxWidth && bitmap.height <= maxHeight)) {
            return bitmap
        }
        val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        val w = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val h = (bitmap.height * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, w, h, true)
    }

    private fun writeBitmap(
        b: Bitmap?, filePath: String?, format: Bitmap.CompressFormat, quality: Int, isRecycle: Boolean
    ): Boolean {
        if (b == null || b.isRecycled || filePath.isNullOrEmpty()) {
            return false
        }
        return try {
            val file = File(filePath)
            file.parentFile?.let { if (!it.exists()) it.mkdirs() }
            FileOutputStream(file).use { out ->
                b.compress(format, quality, out).also { out.flush() }
            }
        } catch (e: Exception) {
            Log.w(TAG, "writeBitmap: $filePath", e)
            false
        } finally {
            if (isRecycle && !b.isRecycled) {
                b.recycle()
            }
        }
    }

    /** The temporary image folder, the same one the file helpers use. */
    private fun tempImageDir(): String {
        val main = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            Environment.getExternalStorageDirectory().path + "/ZALTALOR"
        } else {
            (Utils.getApp().getExternalFilesDir(null) ?: Utils.getApp().filesDir).path
        }
        val dir = File(main + File.separator + "tempImage" + File.separator)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.path + File.separator
    }
}
