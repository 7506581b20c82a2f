package com.zaltalor.baselib.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.icu.math.BigDecimal
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import com.blankj.utilcode.util.Utils
import com.gyf.immersionbar.ImmersionBar

object DeviceUtils {
    /**
     * 宽高比阈值
     */
    private const val SHORT_SCREEN_ASPECT_RATIO: Float = 0.5f

    /**
     * 小屏幕阈值（英寸）
     */
    private const val SMALL_SCREEN_THRESHOLD_INCH: Float = 5.0f

    /**
     * 获取设备宽度（px）
     */
    fun getScreenWidth(): Int {
        // On API 30+ this is the maximum window bounds, otherwise the real display size including
        // system bars, so the value does not shrink with the current window.
        val wm = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return wm.maximumWindowMetrics.bounds.width()
        }
        val outMetrics = DisplayMetrics();
        wm.defaultDisplay.getRealMetrics(outMetrics)
        return outMetrics.widthPixels

    }

    /**
     * 获取设备高度（px）
     */
    fun getScreenHeight(): Int {
        val wm =
            Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return wm.maximumWindowMetrics.bounds.height()
        }
        val outMetrics = DisplayMetrics();
        wm.defaultDisplay.getRealMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    /**
     * 获取宽屏幕dpi
     * @param context Context
     */
    fun getWidthDpi(context: Context): Float {
        val dm = context.resources.displayMetrics
        return dm.xdpi
    }

    /**
     * 获取高屏幕dpi
     * @param context Context
     */
    fun getHeightDpi(context: Context): Float {
        val dm = context.resources.displayMetrics
        return dm.ydpi
    }

    /**
     * 获取屏幕密度
     * @param context Context
     * @return 屏幕密度
     */
    fun getDpi(context: Context): Float {
        val dm: DisplayMetrics
        val w = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = w.defaultDisplay
        dm = DisplayMetrics()
        display.getRealMetrics(dm)
        return dm.density
    }

    /**
     * 获取设备英寸
     * @param context Context
     * @return 设备英寸
     */
    fun getScreenInch(context: Context): Double {
        // On API 30+ the physical xdpi and ydpi are used; below that the density from getDpi,
        // converted to dpi, is used for both axes.
        val dpi: Array<Float> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            arrayOf(getWidthDpi(context), getHeightDpi(context))
        } else {
            arrayOf(
                getDpi(context) * DisplayMetrics.DENSITY_DEFAULT,
                getDpi(context) * DisplayMetrics.DENSITY_DEFAULT
            )
        }
        return getScreenInch(getScreenWidth(), getScreenHeight(), dpi[0], dpi[1])
    }

    /**
     * The diagonal comes from Pythagoras. For example, 1080x2400 px at 400 dpi gives sqrt(2.7² +
     * 6²) = sqrt(43.29) ≈ 6.5795, returned as 6.58.
     */
    private fun getScreenInch(
        widthPixels: Int,
        heightPixels: Int,
        xDpi: Float,
        yDpi: Float
    ): Double {
        val width = Math.pow((widthPixels / xDpi).toDouble(), 2.0).toFloat()
        val height = Math.pow((heightPixels / yDpi).toDouble(), 2.0).toFloat()
        val screenInches = Math.sqrt((width + height).toDouble()).toFloat()
        // ROUND_UP moves away from zero at two decimals, so 4.991 becomes 5.00 and isSmallScreen
        // then returns false.
        return BigDecimal.valueOf(screenInches.toDouble()).setScale(2, BigDecimal.ROUND_UP)
            .toDouble()
    }


    /**
     * 获取屏幕宽度和高度的比值
     */
    fun getScreenAspectRatio(): Float {
        return getScreenWidth() / getScreenHeight().toFloat()
    }

    /**
     * 判断屏幕宽高比
     */
    fun isShortScreen(): Boolean {


        PtLogUtils.i("", "getScreenAspectRatio ${getScreenAspectRatio()} ")

        // Returns true when the width is at least half the height. For example, 1080x1920 gives
        // 0.5625 and is short, while 1080x2400 gives 0.45 and is not.
        if (getScreenAspectRatio() >= 0.5f) {
            return true
        }
        return false
    }

    /**
     * 获取是否小屏幕设备
     * - 判断逻辑：计算屏幕对角线长度（英寸），小于5英寸为小屏幕设备
     * @param context Context
     */
    fun isSmallScreen(context: Context): Boolean {
        return getScreenInch(context) < SMALL_SCREEN_THRESHOLD_INCH
    }

    /**
     * 判断是否是平板
     * @return boolean 是否是平板
     */
    fun isTablet(): Boolean {
        // Infix and binds tighter than >=, so the size bits are masked before the comparison. This
        // reads the system configuration, not the activity's.
        return Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }
    /**
     * 判断是否处于分屏模式
     * @param activity Activity
     * @return true if in split screen, false otherwise
     */
    fun isInSplitScreenMode(activity: Activity): Boolean {
        // API 24+ 支持多窗口
        return activity.isInMultiWindowMode
    }

    /**
     * “适用于 API 24 以下版本的分屏模式启发式检测方法”
     */
    private fun isLikelyInSplitScreenLegacy(activity: Activity): Boolean {
        // A visible frame under 80% of the screen height minus both bars counts as split screen.
        // For example, 2400 - 80 - 120 = 2200 gives a threshold of 1760, so a 1700 px frame
        // returns true. Any exception returns false.
        return try {
            // 1. 获取屏幕物理尺寸
            val screenSize = DisplayMetrics().also {
                activity.windowManager.defaultDisplay.getMetrics(it)
            }

            // 2. 获取当前 Activity 的可见区域
            val activityRect = Rect().also {
                @Suppress("DEPRECATION")
                activity.window.decorView.getWindowVisibleDisplayFrame(it)
            }

            // 3. 计算状态栏和导航栏高度 (使用项目现有方法)
            val statusBarHeight = ImmersionBar.getStatusBarHeight(activity)

            val navBarHeight = ImmersionBar.getNavigationBarHeight(activity)

            // 4. 计算预期可用高度 (屏幕高度 - 状态栏高度 - 导航栏高度)
            val expectedHeight = screenSize.heightPixels - statusBarHeight - navBarHeight

            // 5. 比较实际高度与预期高度
            activityRect.height() < expectedHeight * 0.8f // 80% 阈值
        } catch (e: Exception) {
            // 发生异常时返回保守结果
            false
        }
    }


    /**
     * This code retrieves the current window metrics and calculates the height of the split screen. The split screen height is then stored in the `splitScreenHeight` variable.
     * Make sure to call this method from within your Activity to get the height of the split screen.
     */
    fun getSplitScreenHeight(activity: Activity): Int {
        // The two branches measure different areas: on API 30+ the full current window bounds,
        // below that the visible frame left after system decorations.
        var splitScreenHeight: Int = 0

        // Check if the API level is 30 or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val bounds: Rect = windowMetrics.bounds
            splitScreenHeight = bounds.height()
        } else {

            // Get the current DisplayMetrics
            val displayMetrics = DisplayMetrics().apply {
                activity.windowManager.defaultDisplay.getMetrics(this)
            }

            // Calculate the split screen height
            val usableHeight = Rect().apply {
                @Suppress("DEPRECATION")
                activity.window.decorView.getWindowVisibleDisplayFrame(this)
            }.height()


            splitScreenHeight = usableHeight
        }

        return splitScreenHeight
    }


}
