package com.zaltalor.mvp.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.annotation.ColorRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.zaltalor.mvp.base.MvpBaseActivity
import com.zaltalor.mvp.base.MvpBaseInterface
import com.zaltalor.mvp.base.MvpBasePresenter
import com.zaltalor.mvp.utils.AtyManager
import com.zaltalor.res.R

/**
 * 基础 Activity 抽象类
 * 为继承 MvpBaseActivity 的基础 Activity 抽象类，
 * 为每个子类实例赋予了 TAG 变量，
 * 为每个子类实例以 Toast 质量轻提示的方法，
 * 为每个子类实例注册 onToolbarBackClick（ToolbarBackView 返回键所执行的行为）的方法，
 * 并提供隐藏软键盘的方法
 *
 * @param <V> ViewInterface 的子类
 * @param <P> MvpBasePresenter 的子类
 * @param <VB> ViewBinding 的子类
 */

abstract class BaseActivity<V : MvpBaseInterface, P : MvpBasePresenter<V>, VB : ViewBinding>
    : MvpBaseActivity<V, P>(), MvpBaseInterface {

    companion object {
        /**
         * 生命周期日志 TAG
         */
        const val LIFE_CYCLE_TAG = "LifeCycle"
    }

    /**
     * ViewBinding 实例
     */
    lateinit var binding: VB

    /**
     * 调试标签
     */
    @JvmField
    var TAG: String = getAtyClassName()

    /**
     * 调试生命周期日志
     */
    private var debugLifeCycleEnabled = false

    /**
     * Refreshed from isEnableNavigationBarPadding on every insets pass.
     */
    private var mEnableNavigationBarPadding = true

    /**
     * 标题栏上边距
     */
    private var mTitleBarLayoutPaddingTop: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Content draws behind the system bars. The insets listener in initLayout adds back the
        // bottom padding.
        enableEdgeToEdge()

        debugLifeCycleLog(" : 正在执行 onCreate() 生命周期")

        // A launcher MAIN intent that opens a copy on top of an existing task finishes at once.
        // The return also skips back handling, pushAty and all init steps.
        if (!isTaskRoot) {
            val intent: Intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null) {
                if (action == Intent.ACTION_MAIN) {
                    finish()
                    return
                }
            }
        }

        registerBackPressedCallback()

        //将当前activity 压入栈中
        AtyManager.getInstance().pushAty(this)

        // The order is fixed: ViewModel, extras, layout, status bar, view, listeners, data.
        // Subclasses can therefore rely on binding and extras being ready in initView.
        initViewModel()
        // 获取传入的数据
        getIntentExtras(intent)
        // 初始化布局
        initLayout()
        // 初始化状态栏
        initStatusBar()
        // 始终隐藏软键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // 初始化 Activity 视图
        initView(savedInstanceState)
        // 初始化 View 侦听器
        initViewClickListener()
        // 初始化数据
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        //将当前activity 移出栈
        AtyManager.getInstance().popAty(this)
    }

    /** 初始化状态栏 */
    protected open fun initStatusBar() {
        //在BaseActivity里初始化
        ImmersionBar.with(this)
            .fitsSystemWindows(false) //使用该属性,必须指定状态栏颜色,不然状态栏透明,很难看
            .statusBarColor(getStatusBarColorRes())                     //状态栏颜色
            .navigationBarColor(getNavigationBarColorRes())             //虚拟导航键背景色
            .statusBarDarkFont(isStatusBarDarkText())                  //深色状态栏字体、图标
            .navigationBarDarkIcon(isEnableNavigationBarDarkIcon())     // 虚拟导航键图标
            .init()
    }

    /**
     * 初始化布局
     * 初始化视图绑定，需要子类重写 [onCreateViewBinding]
     */
    open fun initLayout() {
        binding = onCreateViewBinding(layoutInflater)
        setContentView(binding.root)

        // Runs on every insets dispatch. The top inset is stored before initTitleBarLayout reads
        // it. The root's padding is replaced entirely: a 48px bottom bar gives (0, 0, 0, 48), and
        // any padding from the layout is lost.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            mTitleBarLayoutPaddingTop = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            // Re-read each pass, so a subclass may change its answer and have it applied on the
            // next dispatch.
            mEnableNavigationBarPadding = isEnableNavigationBarPadding()
            if (mEnableNavigationBarPadding) {
                v.setPadding(0, 0, 0, navigationInsets)
            } else {
                v.setPadding(0, 0, 0, 0)
            }
            initTitleBarLayout()
            insets
        }
    }

    /**
     * 创建 ViewBinding 实例
     */
    protected abstract fun onCreateViewBinding(layoutInflater: LayoutInflater): VB

    /**
     * 注册返回键回调
     */
    private fun registerBackPressedCallback() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBaseBackPressed(this)
                }
            }
        )
    }

    /**
     * 基础返回键处理逻辑
     * 子类可以通过重写 [onBaseBackPressed] 方法来处理具体的返回键逻辑，
     * 返回 false 时重新注册返回键回调
     */
    private fun handleBaseBackPressed(onBackPressedCallback: OnBackPressedCallback) {
        // The callback removes itself first. The dispatcher call in onBaseBackPressed then reaches
        // the next handler instead of recursing into this one.
        onBackPressedCallback.remove()
        // Re-registered only when onBaseBackPressed returns false. After the default true, back
        // handling is left to the dispatcher.
        if (!onBaseBackPressed()) {
            registerBackPressedCallback()
        }
    }

    /**
     * 基础 ToolbarBackView 返回键
     */
    protected open fun doOnToolbarBackClick(v: View?) {
        finish()
    }

    /**
     * 获取此 Activity 唯一类名
     *
     * @return this 子类类名
     */
    protected open fun getAtyClassName(): String {
        // Called from the TAG initializer during construction. Overrides must not depend on
        // subclass fields, which are not yet set.
        return javaClass.simpleName
    }

    /**
     * 初始化 Title 布局
     * 子类需要初始化 ToolbarBackView、ToolbarTitleView 等相关视图
     * 和设置背景色等操作，请放在此方法内
     */
    protected open fun initTitleBarLayout() {}

    /**
     * 获取 Intent 的 Extras 数据
     * 子类通过重写此方法，获取 Intent 的 Extras 数据，
     * 请放在此方法内执行，不可 [BaseActivity.initData] 之后执行，
     *
     * @param intent 待解析的 Intent
     */
    protected open fun getIntentExtras(intent: Intent?) {}

    /**
     * 初始化 ViewModel
     * 子类通过重写此方法，初始化 ViewModel（如：DataBinding），
     * 请放在此方法内执行，不可 [BaseActivity.initData] 之后执行，
     */
    protected open fun initViewModel() {}

    /**
     * 初始化 Activity 视图
     * 子类通过重写此方法，初始化 Activity 视图，
     * 请放在此方法内执行，不可 [BaseActivity.initData] 之后执行，
     *
     * @param savedInstanceState 保存的实例状态
     */
    protected abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化 View 侦听器
     * 子类初始化各 View 的侦听器（如：setOnClickListener、setOnItemClickListener、setOnTouchListener 等），
     * 请放在此方法内执行，不可 [BaseActivity.initData] 之后执行，
     */
    protected open fun initViewClickListener() {}

    /** 初始化数据 */
    open fun initData() {}

    /*--------------------------------------生命周期日志--------------------------------------*/

    /**
     * 调试生命周期日志
     *
     * @param content 日志内容
     */
    protected open fun debugLifeCycleLog(content: String) {
        // Logs only when isDebugLifeCycle is true, and the default is false.
        if (isDebugLifeCycle()) {
            Log.i(LIFE_CYCLE_TAG, javaClass.simpleName + content)
        }
    }

    /**
     * 是否调试生命周期日志
     */
    protected open fun isDebugLifeCycle(): Boolean {
        return debugLifeCycleEnabled
    }

    /*--------------------------------------状态栏--------------------------------------*/


    /**
     * 状态栏颜色
     */
    @ColorRes
    protected open fun getStatusBarColorRes(): Int {
        return R.color.white
    }

    /**
     * 虚拟导航键颜色
     */
    @ColorRes
    protected open fun getNavigationBarColorRes(): Int {
        return R.color.white
    }

    /**
     * 虚拟导航键图标
     */
    protected open fun isEnableNavigationBarDarkIcon(): Boolean {
        return true
    }

    /**
     * 是否启用虚拟导航键填充
     * @return true 启用 false 不启用
     */
    protected open fun isEnableNavigationBarPadding(): Boolean {
        return true
    }

    /**
     * 深色状态栏字体
     */
    protected open fun isStatusBarDarkText(): Boolean {
        return true
    }

    /**
     * 隐藏软键盘
     */
    fun hiddenSoftKeyboard() {
        (getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            window.decorView.windowToken,
            0
        )
    }

    /**
     * 基础返回键点击事件
     */
    protected open fun onBaseBackPressed(): Boolean {
        // This runs after the base callback was removed, so the dispatcher falls through to other
        // callbacks or the system default.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * 获取标题栏上边距
     */
    open fun getTitleBarLayoutPaddingTop(): Int {
        // Stays 0 until the first insets dispatch after initLayout.
        return mTitleBarLayoutPaddingTop
    }

    override fun showMsg(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun showMsg(strId: Int) {
        ToastUtils.showShort(strId)
    }

    fun finish(resultCode: Int) {
        // The result is set before finish so that it is delivered with the finishing activity.
        setResult(resultCode)
        finish()
    }

    fun finish(resultCode: Int, data: Intent?) {
        setResult(resultCode, data)
        finish()
    }
}
