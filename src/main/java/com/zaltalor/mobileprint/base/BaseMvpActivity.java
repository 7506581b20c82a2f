/*
 * Base activity that puts a screen's view binding edge-to-edge, reports system-bar insets to
 * subclasses, sets the system-bar colours and keeps an optional lifecycle log. onCreate runs a
 * fixed order: edge-to-edge, an early exit for duplicate launcher starts, then layout, bars,
 * keyboard mode, and the initView and initData hooks. Subclasses supply the binding and may
 * override colour, title-bar and back-click hooks. A presenter that a subclass assigns is detached
 * in onDestroy.
 */
package com.zaltalor.mobileprint.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import com.example.model_common.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltalor.baselib.utils.PtLogUtils;

import utils.AppRestoreHelper;

/**
 * T is the presenter type that is detached on destroy, and VB is the binding type that
 * onCreateViewBinding returns.
 */
@Deprecated
public abstract class BaseMvpActivity<T extends IBasePresenter, VB extends ViewBinding> extends BaseActivity {

    //生命周期log输出TAG
    private static final String LIFE_CYCLE_TAG = "LifeCycle";
    /**
     * getClass() uses the runtime type, so this holds the concrete subclass's simple name, not
     * this base class's.
     */
    protected String TAG = getAtyClassName();
    //生命周期日志开关
    private boolean isDebugLifeCycle = false;

    /**
     * Left null here; subclasses assign it, and onDestroy detaches and clears it only when it is
     * non-null.
     */
    protected T mPresenter = null;

    // 在EdgeToEdge模式下需要设置控件的上下间距
    private int mTitleBarLayoutPaddingTop = 0;

    protected TextView titleName;
    protected ImageView backBtn;

    /**
     * Stays null until initLayout runs, and it is never set when onCreate finishes early for a
     * duplicate launcher start.
     */
    public VB binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        debugLifeCycleLog(" : 正在执行 onCreate() 生命周期");
        //开启全屏显示底部内容能延展到状态栏和导航栏
        EdgeToEdge.enable(this);
        // If a launcher MAIN intent reaches a task that already has a root, the activity finishes
        // and returns before any layout or hook runs, so initView and initData are skipped.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(
                    Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        //初始化布局
        initLayout();
        //设置状态栏和底部导航栏颜色
        initStatusBar();

        //设置键盘默认隐藏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //初始化控件或View依赖关系
        initView();
        //初始化数据
        initData();

    }


    protected void initLayout() {
        // The binding must exist before setContentView, because its root is the content view and
        // the target of the inset listener.
        binding = onCreateViewBinding(getLayoutInflater());
        setContentView(binding.getRoot());

        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // Only the top inset is stored; it is not applied as padding, and subclasses read
                // it through getTitleBarLayoutPaddingTop. It is 0 until the listener first runs,
                // and each later run overwrites it.
                mTitleBarLayoutPaddingTop = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
                // Only the bottom inset becomes padding on the root. For example, a 24 px top
                // inset and a 48 px bottom inset give a bottom padding of 48 and a stored top
                // value of 24.
                v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
                // Runs after the field is updated, so an override reads the current top inset. It
                // can run again each time insets are dispatched.
                initTitleBarLayout();
                return insets;
            }
        });

    }

    /**
     * 初始化控件或View依赖关系
     * <p>* 此方法中主要为findViewById,setListener的一些操作
     *
     * @see #onCreate(Bundle)
     * @see #onCreateViewBinding(LayoutInflater)
     */
    public abstract void initView();

    /**
     * 初始化数据
     * <p>此方法主要为数据加载、View数据初始化操作
     *
     * @see #onCreate(Bundle)
     * @see #onCreateViewBinding(LayoutInflater)
     */
    public abstract void initData();

    /**
     * 灵活设计界面亦或全面屏幕适配，可通过重新设置titlebar的高度实现。
     */
    protected void initTitleBarLayout() {

    }

    protected int getTitleBarLayoutPaddingTop() {
        return mTitleBarLayoutPaddingTop;
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initStatusBar() {
        // fitsSystemWindows(false) keeps the content drawn behind the bars, which matches the
        // edge-to-edge setup. The inset listener then supplies the spacing.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(getStatusBarColorRes())
                .statusBarDarkFont(isStatusBarDarkText())
                .navigationBarColor(getNavigatorBarColor())
                .navigationBarDarkIcon(isEnableNavigationBarDarkIcon())
                .init();
    }

    /**
     * 导航栏的颜色
     */
    protected int getNavigatorBarColor() {
        // A colour resource id from the common module, whereas the status bar uses the platform's
        // white.
        return R.color.white;
    }

    /**
     * 是否使用导航栏暗色图标
     */
    protected boolean isEnableNavigationBarDarkIcon() {
        return true;
    }
    /**
     * 是否将状态栏文字设置为暗色
     */
    protected boolean isStatusBarDarkText() {
        return true;
    }

    protected int getStatusBarColorRes() {
        return android.R.color.white;    // 状态栏颜色（默认白色）
    }

    /**
     * 当 activity 配置发生变化时会执行此方法,亦或屏幕旋转时
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        debugLifeCycleLog(" : 正在执行 onConfigurationChanged() 生命周期,最新配置为： " + newConfig.toString());
    }

    /**
     * 当app被系统回收后恢复时调用
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        PtLogUtils.w("onesdk初始化问题", getClass().getSimpleName() + " onRestoreInstanceState", true);
        // Called after every state restore, once the framework has restored the view state.
        AppRestoreHelper.appRestore();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        debugLifeCycleLog(" : 正在执行 onNewIntent() 生命周期");

    }

    @Override
    protected void onStart() {
        super.onStart();
        debugLifeCycleLog(" : 正在执行 onStart() 生命周期");

    }

    @Override
    protected void onResume() {
        super.onResume();
        debugLifeCycleLog(" : 正在执行 onResume() 生命周期");
    }

    @Override
    protected void onPause() {
        super.onPause();
        debugLifeCycleLog(" : 正在执行 onPause() 生命周期");
    }

    @Override
    protected void onStop() {
        super.onStop();
        debugLifeCycleLog(" : 正在执行 onStop() 生命周期");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        debugLifeCycleLog(" : 正在执行 onRestart() 生命周期");
    }

    public void initTitle(String title) {

        // Both views are optional here; a layout without them simply gets no title or back
        // handler.
        titleName = findViewById(com.zaltalor.mobileprint.R.id.titleName);
        if (titleName != null) {
            titleName.setText(title);
        }
        backBtn = findViewById(com.zaltalor.mobileprint.R.id.back);
        if (backBtn != null) {
            backBtn.setOnClickListener(this::doOnToolbarBackClick);
        }
    }

    /**
     * 只设置标题文字，不设置返回按钮
     */
    public void initTitleNoImg(String title) {
        // The view is cast and used without a null check, is not stored in the titleName field,
        // and no back listener is attached.
        TextView titleView = (TextView) findViewById(com.zaltalor.mobileprint.R.id.titleName);
        titleView.setText(title);
    }


    @Override
    public void finish() {
        super.finish();
    }

    /**
     * activity 销毁回调
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        debugLifeCycleLog(" : 正在执行 onDestroy() 生命周期");
        // 解绑Presenter与View
        if (mPresenter != null) {
            // This runs after super.onDestroy, and it clears the reference so a second call does
            // nothing.
            mPresenter.detachView();
            mPresenter = null;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        debugLifeCycleLog(" : 正在执行 onActivityResult() 回调，" + " requestCode = " + requestCode + " | resultCode = " + resultCode);
    }

    /**
     * 获取Activity的类名称
     */
    private String getAtyClassName() {
        return this.getClass().getSimpleName();
    }

    /**
     * DEBUG日志输出
     *
     * @param msg 日志内容
     */
    protected void debugLifeCycleLog(String msg) {
        // The check goes through the public getter, so a subclass that overrides isDebugLifeCycle
        // can turn logging on without calling the setter.
        if (isDebugLifeCycle()) {
            Log.i(LIFE_CYCLE_TAG, this.getClass().getSimpleName() + msg);
        }
    }

    public boolean isDebugLifeCycle() {
        return isDebugLifeCycle;
    }

    /**
     * 设置生命周期日志输出, 默认false
     */
    public void setDebugLifeCycle(boolean debugLifeCycle) {
        isDebugLifeCycle = debugLifeCycle;
    }


    /**
     * 子类创建布局 (基于ViewBinding)
     */
    protected abstract VB onCreateViewBinding(LayoutInflater layoutInflater);


    /**
     * 如果想拦截回退事件要重写此方法
     */
    protected void doOnToolbarBackClick(View view) {
        // By default the back control just closes the screen. Override this method to intercept
        // the back action instead.
        this.finish();
    }
}
