/*
 * Sizes activity content around the soft keyboard, reports keyboard height, shows and hides the
 * IME, and installs window-inset animation callbacks. assistActivitySize watches the visible
 * display frame on each global layout pass. When that frame shrinks by more than a quarter of its
 * first-seen height, it shrinks the content view; otherwise it restores the view.
 * setOnWindowImeInsetsCallback reads the IME insets instead and reports only changes. One shared
 * instance serves every activity. statusBarHeight and mSoftKeyBoardHeight are shared by all
 * callers, so a value set by one activity affects the others.
 */
package com.zaltalor.mobileprint.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.gyf.immersionbar.ImmersionBar
import com.zaltalor.baselib.hiExtSystemBarHeight
import com.zaltalor.baselib.setMarginBottom
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.utils.keyboard.RootViewDeferringInsetsCallback
import com.zaltalor.mobileprint.utils.keyboard.TranslateDeferringInsetsAnimationCallback

import lanviRex.TAG

/**
 * The shared instance serves every activity. Each assistActivitySize listener keeps its own layout
 * params and baseline heights and loads them into these fields while it runs.
 */
open class SoftKeyBoardUtil {

    companion object {
        private var instance: SoftKeyBoardUtil? = null
        /**
         * Written by the hiExtSystemBarHeight callback in assistActivitySize; statusBarHeight is
         * added to the shrunken content height while the keyboard is up.
         */
        private var statusBarHeight = 0
        private var navigationBarHeight = 0
        fun getInstance(): SoftKeyBoardUtil {
            if (instance == null) {
                synchronized(this) {
                    return SoftKeyBoardUtil().also {
                        instance = it
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Last height sent by setOnWindowImeInsetsCallback. The listener fires only when a new reading
     * differs from this value.
     */
    private var mSoftKeyBoardHeight = 0

    /**
     * 内容布局原始的高度参数
     */
    private var mOriginalHeight = -1

    /**
     * 初始的屏幕高度
     */
    private var mOriginalRealHeight = -1

    /**
     * A value of 0 marks that no layout pass has been seen yet, which triggers baseline capture in
     * possiblyResizeChildOfContent.
     */
    private var usableHeightPrevious = 0
    private lateinit var frameLayoutParams: ViewGroup.LayoutParams

    /**
     * Example: the baseline visible height is 2000 and the keyboard cuts it to 1200, so the
     * difference is 800, which exceeds 2000/4 = 500. With a status bar of 80, the height becomes
     * 2000 - 800 + 80 = 1280. A drop of 300 or less is treated as "keyboard hidden", and the
     * view's own layout height is restored.
     */
    private fun possiblyResizeChildOfContent(
        childOfContent: View,
        onApplyWindowImeInsetsListener: ((height: Int) -> Unit)? = null,
    ) {
        val r = Rect()
        childOfContent.getWindowVisibleDisplayFrame(r)
        val usableHeightNow: Int = r.bottom - r.top
        // 比较布局变化前后的View的高度
        if (usableHeightNow != usableHeightPrevious) {
            // Only the first changed pass records the unshrunk visible height. Every later
            // difference is measured against that baseline, so it must be taken before the
            // keyboard opens.
            if (usableHeightPrevious == 0) {
                //记录布局没有被压缩前       activity中布局的尺寸，在activity显示时记录的
                mOriginalRealHeight = usableHeightNow
                //设置底部间距,用于Android15上的全面屏
                if (ImmersionBar.isGesture(childOfContent.context)) {
                    childOfContent.setMarginBottom(0)
                } else {
                    childOfContent.setMarginBottom(
                        childOfContent.getFitAndroid15NavigationBarHeight()
                    )
                }
            }
            val usableHeightSansKeyboard: Int = mOriginalRealHeight
            val heightDifference: Int = usableHeightSansKeyboard - usableHeightNow

            // The quarter threshold keeps small frame changes, such as bars appearing, from being
            // read as a keyboard.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard probably just became visible
                frameLayoutParams.height =
                    mOriginalRealHeight - heightDifference + statusBarHeight
                //键盘显示重置底部间距
                childOfContent.setMarginBottom(0)
            } else {
                // keyboard probably just became hidden
                // 键盘隐藏，重置布局尺寸
                frameLayoutParams.height = mOriginalHeight
                //键盘隐藏重置底部间距,用于Android15上的全面屏
                if (ImmersionBar.isGesture(childOfContent.context)) {
                    childOfContent.setMarginBottom(0)
                } else {
                    childOfContent.setMarginBottom(
                        childOfContent.getFitAndroid15NavigationBarHeight()
                    )
                }
            }
            // The listener receives the raw difference whichever branch ran, so it can be small or
            // negative when the keyboard is hidden.
            onApplyWindowImeInsetsListener?.invoke(heightDifference)
            // 重绘布局
            childOfContent.requestLayout()
            // Saving the new height means later passes with an unchanged frame skip all work.
            usableHeightPrevious = usableHeightNow
        }
    }

    /**
     * Android15以下返回导航栏高度，否则返回0
     */
    private fun View.getFitAndroid15NavigationBarHeight(): Int {
        // On API levels below 35 this returns the navigation bar height used as a bottom margin;
        // from API 35 on, it returns 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return ImmersionBar.getNavigationBarHeight(this.context)
        } else {
            return 0
        }
    }

    fun assistActivitySize(
        activity: Activity,
        onApplyWindowImeInsetsListener: ((height: Int) -> Unit)? = null,
    ) {
        // Only the android.R.id.content view is resized; its original layout height becomes the
        // value restored when the keyboard hides.
        val content: View = activity.findViewById(android.R.id.content)
        val mChildOfContent: View = content
        //获取底部布局布置
        frameLayoutParams = mChildOfContent.getLayoutParams()
        mOriginalHeight = frameLayoutParams.height
        usableHeightPrevious = 0
        val layoutParams = frameLayoutParams
        val originalHeight = mOriginalHeight
        // Each listener keeps its own baseline and previous height. It loads them into the shared
        // fields before resizing and saves them back afterwards, so several activities using the
        // singleton do not mix their baselines.
        mChildOfContent.viewTreeObserver
            .addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                private var previousHeight = 0
                private var originalRealHeight = -1
                override fun onGlobalLayout() {
                    frameLayoutParams = layoutParams
                    mOriginalHeight = originalHeight
                    mOriginalRealHeight = originalRealHeight
                    usableHeightPrevious = previousHeight
                    PtLogUtils.i(
                        this@SoftKeyBoardUtil.TAG,
                        " childOfContent height " + mChildOfContent.height + " "
                    )
                    //软键盘弹起或者落下，调整页面大小
                    possiblyResizeChildOfContent(
                        mChildOfContent,
                        onApplyWindowImeInsetsListener
                    )
                    previousHeight = usableHeightPrevious
                    originalRealHeight = mOriginalRealHeight
                }
            })
        //获取状态栏高度
        activity.hiExtSystemBarHeight { statusHeight: Int, navHeight: Int ->
            statusBarHeight = statusHeight
            navigationBarHeight = navHeight
        }
    }

    /**
     * 获取软键盘高度
     */
    fun setOnWindowImeInsetsCallback(
        activity: Activity,
        onApplyWindowImeInsetsListener: ((height: Int) -> Unit),
    ) {
        val content: View = activity.findViewById(android.R.id.content)
        content.viewTreeObserver
            .addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // With no insets available, the height is taken as 0.
                    val rootWindowInsets = ViewCompat.getRootWindowInsets(content)
                    var softShowHeight = run {
                        if (rootWindowInsets == null || !rootWindowInsets.hasInsets()) return@run 0
                        val imeInsets = rootWindowInsets.getInsets(WindowInsetsCompat.Type.ime())
                        val gestureInsets = rootWindowInsets.getInsets(
                            WindowInsetsCompat.Type.navigationBars()
                        )
                        // The IME height has the navigation bar height subtracted, and the result
                        // is clamped at 0. Example: IME 900 and navigation bar 120 give 780; a
                        // closed keyboard with IME 0 gives 0.
                        val currentInset = (imeInsets.bottom - imeInsets.top) -
                                (gestureInsets.bottom - gestureInsets.top)
                        currentInset.coerceAtLeast(0)
                    }
                    // Repeated layout passes with the same height send nothing, which avoids
                    // redundant callbacks.
                    if (softShowHeight != mSoftKeyBoardHeight) {
                        mSoftKeyBoardHeight = softShowHeight
                        onApplyWindowImeInsetsListener.invoke(mSoftKeyBoardHeight)
                    }
                }
            })
    }

    /**
     * With a focused view, the IME is hidden through that view's window token; without one, the
     * request goes through the decor view's insets controller.
     */
    fun hideSoftInput(activity: Activity) {
        val currentFocus = activity.currentFocus
        if (currentFocus != null) {
            val im = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } else {
            val windowInsetsController = ViewCompat.getWindowInsetsController(activity.window.decorView)
            windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
        }
    }

    fun showSoftInput(activity: Activity, view: View) {
        // The branch is chosen by whether any view has focus, but the show request always targets
        // the given view.
        if (activity.currentFocus != null) {
            val im = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            val windowInsetsController = ViewCompat.getWindowInsetsController(activity.window.decorView)
            windowInsetsController?.show(WindowInsetsCompat.Type.ime())
        }
    }

    /**
     * 设置键盘和菜单栏动画
     * @param activity 页面
     * @param rootView 页面根布局
     * @param translateView 根据键盘、tabBar高度变化的偏移
     *  <p>
     * ```
     * SoftKeyBoardUtil.getInstance().setWindowAnim(activity, mBinding.root, listOf(mBinding.llAccount, mBinding.btnForgotPassword))
     * ```
     * <p>
     * 注意判断:
     *
     *`if (ViewCompat.getRootWindowInsets(binding.root)?.isVisible(WindowInsetsCompat.Type.ime())== true) xxxView.setMarginBottom(0)`
     */
    fun setWindowAnim(
        activity: AppCompatActivity, rootView: View,
        translateView: List<View>,
    ) {
        // Turning off decor fitting lets the app receive system bar and IME insets itself, which
        // the callbacks below depend on.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false);
        val listener =
            RootViewDeferringInsetsCallback(
                persistentInsetTypes = WindowInsetsCompat.Type.systemBars(),
                deferredInsetTypes = WindowInsetsCompat.Type.ime()
            )
        // One object is registered both as the animation callback and as the insets listener, with
        // system bars as persistent insets and the IME deferred.
        ViewCompat.setWindowInsetsAnimationCallback(rootView, listener)
        ViewCompat.setOnApplyWindowInsetsListener(rootView, listener)
        // Each listed view gets its own callback, so each one moves with the IME animation
        // independently of the root.
        translateView.forEach {
            ViewCompat.setWindowInsetsAnimationCallback(
                it, TranslateDeferringInsetsAnimationCallback(
                    view = it,
                    persistentInsetTypes = WindowInsetsCompat.Type.systemBars(),
                    deferredInsetTypes = WindowInsetsCompat.Type.ime()
                )
            )
        }
    }
}
