package utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

object ResourceUtils {
    /**
     * 读取 String
     *
     * @param id
     * @return
     */
    fun getString(@StringRes id: Int): String {
        return CommonApp.app.resources.getString(id)
    }

    /**
     * 读取 String
     *
     * @param id
     * @return
     */
    fun getString(@StringRes id: Int, arg1: String): String {
        return CommonApp.app.resources.getString(id, arg1)
    }

    /**
     * 读取 StringArray
     *
     * @param id
     * @return
     */
    fun getStringArray(@ArrayRes id: Int): Array<String> {
        return CommonApp.app.resources.getStringArray(id)
    }

    /**
     * 读取 Drawable
     *
     * @param ctx
     * @param id
     * @return
     */
    @JvmStatic
    fun getDrawable(ctx: Context = CommonApp.app, @DrawableRes id: Int): Drawable? {
        // ctx comes before id, so Kotlin callers must name id to use the default. Java sees both
        // parameters.
        return ContextCompat.getDrawable(ctx, id)
    }

    /**
     * 读取 color
     *
     * @param ctx
     * @param id
     * @return
     */
    fun getColor(ctx: Context = CommonApp.app, @ColorRes id: Int): Int {
        // ContextCompat resolves the colour against ctx's theme where the platform supports it.
        return ContextCompat.getColor(ctx, id)
    }

    /**
     * 读取 ColorStateList
     *
     * @param ctx
     * @param id
     * @return
     */
    fun getColorStateList(ctx: Context = CommonApp.app, @ColorRes id: Int): ColorStateList? {
        return ContextCompat.getColorStateList(ctx, id)
    }

    /**
     * 读取 Dimen
     *
     * @param id
     */
    fun getDimen(@DimenRes id: Int): Int {
        // The dimension is converted to whole pixels.
        return CommonApp.app.resources.getDimensionPixelSize(id)
    }

    /**
     * 解析颜色，为空或不合法时返回蓝色
     *
     * @param color
     * @return
     */
    fun parseColor(color: String?): Int {
        // Null, empty and unparseable strings all give Color.BLUE. parseColor throws
        // IllegalArgumentException for unknown names, and that is caught below.
        if (color == null || "" == color) {
            return Color.BLUE
        }
        try {
            return Color.parseColor(color)
        } catch (e: Exception) {
            return Color.BLUE
        }
    }
}
