/*
 * Renders views into ARGB_8888 bitmaps and writes bitmaps out: to the shared image collection
 * through MediaStore, to a timestamp-named JPEG under FileUtil.getRemotePrintPath(), or as a copy
 * scaled to 100dp wide. The three view methods differ in where the size comes from: the current
 * layout, the screen after a fresh measure and layout, or the current size re-measured. Save
 * failures are logged through PtLogUtils instead of being passed to the caller, for the exception
 * types each method catches.
 */
package utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.core.content.contentValuesOf
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.utils.PtToastUtils
import fileUtils.FileUtil
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.IOException
import ixteMex.common.CommonUtil

/**
 * 位图处理工具类
 */
object SavePicUtils {
    val TAG: String? = SavePicUtils::class.simpleName

    /**
     * view 生成长图bitmap
     *
     * @param viewGroup 要生成长图的view(必须给指定宽高或者测量宽高)
     * @return bitmap 位图
     */
    fun viewToBitmap(viewGroup: ViewGroup): Bitmap {
        // Uses the current layout size, so a view not yet laid out has a zero side and
        // createBitmap throws IllegalArgumentException. Transparent areas of the view stay
        // transparent.
        val bitmap = Bitmap.createBitmap(viewGroup.width, viewGroup.height, Bitmap.Config.ARGB_8888)
        //利用bitmap生成画布
        val canvas = Canvas(bitmap)
        //把view中的内容绘制在画布上
        viewGroup.draw(canvas)
        return bitmap
    }

    /**
     * 将该view转换成bitmap
     *
     * @param viewGroup 该view
     * @return bitmap
     */
    fun createBitmapByView(activity: Activity, viewGroup: ViewGroup): Bitmap {
        val windowManager = activity.windowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels // 获取屏幕分辨率宽度
        val height = displayMetrics.heightPixels
        // Forces the view to exactly the screen's pixel size, whatever its content asks for, then
        // lays it out at the origin. The bitmap therefore matches the display, for example
        // 1080x2340, and the white fill below replaces transparency.
        var widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        var heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        viewGroup.measure(widthSpec, heightSpec)
        viewGroup.layout(0, 0, viewGroup.measuredWidth, viewGroup.measuredHeight)
        val bitmap =
            Bitmap.createBitmap(viewGroup.width, viewGroup.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        viewGroup.draw(canvas)
        return bitmap
    }

    /**
     * 将正在显示的viewGroup生成bitmap对象(非全屏，没有刘海屏)
     *
     * @param viewGroup 该viewGroup
     * @return bitmap
     */
    fun createBitmapByShowViewGroup(viewGroup: ViewGroup): Bitmap {
        // Re-measures at the current size without calling layout, so children keep their
        // positions. EXACTLY specs normally make the measured size equal the current one.
        viewGroup.measure(
            View.MeasureSpec.makeMeasureSpec(viewGroup.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(viewGroup.height, View.MeasureSpec.EXACTLY)
        )
        val bitmap: Bitmap = Bitmap.createBitmap(
            viewGroup.measuredWidth, viewGroup.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        viewGroup.draw(canvas)
        return bitmap
    }

    /**
     * 版本Q兼容写法,保存照片到相册
     *
     * @param context
     * @param bitmap
     */
    fun saveImageToAlbum(context: Context, bitmap: Bitmap?) {
        if (bitmap == null) {
            PtLogUtils.i(TAG, "saveImageToAlbum fail")
            return
        }
        // Inserts a row with empty ContentValues. If insert returns null, nothing is written and
        // nothing is logged or shown.
        val insertUri = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValuesOf()
        )
        try {
            insertUri?.let { context.contentResolver.openOutputStream(it, "rw") }?.use {
                // JPEG drops alpha. On a false result the inserted row is deleted, so no empty
                // entry remains.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)) {
                    PtLogUtils.e(TAG, "saveImageToAlbum success")
                    PtToastUtils.showShort("保存成功")
                } else {
                    PtLogUtils.e(TAG, "saveImageToAlbum fail")
                    context.contentResolver.delete(insertUri, null, null)
                }
                it.flush()
                it.close()
            }
        } catch (e: Exception) {
            PtLogUtils.e(TAG, "saveImageToAlbum e:" + e.message)
            // Any exception from opening or writing removes the inserted row, and a failure of
            // that delete is ignored.
            try {
                insertUri?.let { context.contentResolver.delete(it, null, null) }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * 保存bitmap
     *
     * @param bitmap bitmap 对象
     */
    fun saveBitmap(bitmap: Bitmap?): String {
        // A null bitmap, like an IOException below, yields an empty result instead of a path.
        if (bitmap == null) {
            return ""
        }
        // Two saves in the same millisecond get the same name, and FileOutputStream overwrites the
        // first file.
        val filePath = FileUtil.getRemotePrintPath().path + "/" + System.currentTimeMillis() + ".jpg"
        try {
            val fos = BufferedOutputStream(FileOutputStream(filePath))
            fos.use {
                //存储为jpg格式
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
            }
            return filePath
        } catch (e: IOException) {
            e.printStackTrace()
            PtLogUtils.i(TAG, "saveBitmap e: " + e.message)
            return ""
        }
    }

    /**
     * 按比例缩放图片，宽度缩放为100dp
     *
     * @param context 上下文
     * @param bitmap  原图
     * @return 新的bitmap
     */
    @JvmStatic
    fun getScaledShadowBitmap(context: Context, bitmap: Bitmap): Bitmap {
        // Width becomes 100dp in pixels and height keeps the aspect ratio, with truncation. A
        // 600x800 bitmap with a 300px target scales by 0.5 to 300x400. Filter false samples
        // without smoothing, and the source is not recycled.
        val newWidth = CommonUtil.dip2px(context, 100f)
        val scaleWidth = newWidth.toFloat() / bitmap.width
        val newHeight = (bitmap.height * scaleWidth).toInt()
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
    }
}
