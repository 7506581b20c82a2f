/*
 * Base fragment that builds its layout through a ViewBinding supplied by the subclass, runs a
 * fixed chain of setup hooks once per binding, and logs each lifecycle callback. The host must be
 * a BaseActivity. Dialog calls are forwarded to that host, and the activity-start helpers use it
 * as the Intent context, so they work only after onAttach.
 */
package com.zaltalor.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.baselib.utils.PtToastUtils;
import com.zaltalor.mvp.activity.BaseActivity;
import com.zaltalor.mvp.base.MvpBaseFragment;
import com.zaltalor.mvp.base.MvpBaseInterface;
import com.zaltalor.mvp.base.MvpBasePresenter;

public abstract class BaseFragment<V extends MvpBaseInterface, P extends MvpBasePresenter<V>, VB extends ViewBinding>
        extends MvpBaseFragment<V, P> implements MvpBaseInterface {
    public String TAG = this.getClass().getSimpleName();
    private static final String LIFE_CYCLE_TAG = "LifeCycle";
    protected BaseActivity mActivity;

    private boolean isDebugLifeCycle = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        debugLifeCycleLog(" : 正在执行 onAttach() 生命周期");
        // The cast throws ClassCastException if the host activity is not a BaseActivity; before
        // this line mActivity is null, so the forwarding methods do nothing.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        debugLifeCycleLog(" : 正在执行 onCreate() 生命周期");
    }

    protected View mRoot;

    /**
     * The setup order is fixed: initViewModel, then getBundleValues when arguments exist, then the
     * binding is inflated, then initView and initViewClickListener. Subclass hooks can therefore
     * read bundle values while building views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        debugLifeCycleLog(" : 正在执行 onCreateView() 生命周期");
        /**
         * Fragment Replace时
         * 只会调用Fragment View的 onCreateView()
         * 而不会执行onCreate() 方法
         */
        if (null != binding) {
            /**
             * 复用已有视图，先将其从原先的父布局中移除
             */
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            // A view that still has a parent cannot be added to another one, so the reused root
            // must be detached before the framework adds it again. This branch is reached only
            // when onCreateView runs again without onDestroyView in between, since onDestroyView
            // nulls binding.
            if (null != parent) {
                parent.removeView(binding.getRoot());
            }
        } else {
            initViewModel();
            Bundle arguments = getArguments();
            if (null != arguments) {
                getBundleValues(arguments);
            }
            Log.i(TAG, "onCreateView: container 是否为null = "+ (container == null));
            binding = onCreateViewBinding(inflater, container);
            // mRoot is set only here and is not reset in onDestroyView, so findViewById keeps
            // searching the last root built.
            mRoot = binding.getRoot();
            initView(binding.getRoot(), savedInstanceState);
            initViewClickListener();
        }
        return binding.getRoot();
    }

    public VB getBinding() {
        return binding;
    }

    /**
     * Non-null from the first onCreateView until onDestroyView; getBinding returns null outside
     * that window.
     */
    private VB binding;

    protected abstract VB onCreateViewBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * view model
     */
    protected void initViewModel() {
    }

    protected void initViewClickListener() {
    }

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected void onXmlClick(View v) {
    }

    protected abstract void getBundleValues(@NonNull Bundle bundle);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        debugLifeCycleLog(" : 正在执行 onViewCreated() 生命周期");
    }

    @Override
    public void onStart() {
        super.onStart();
        debugLifeCycleLog(" : 正在执行 onStart() 生命周期");
    }

    @Override
    public void onResume() {
        super.onResume();
        debugLifeCycleLog(" : 正在执行 onResume() 生命周期");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        debugLifeCycleLog(" : 正在执行 onHiddenChanged() 方法,此时是否隐藏Fragment：  " + hidden);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        debugLifeCycleLog(" : 正在执行 onConfigurationChanged() | newConfig = " + newConfig.toString());
    }


    @Override
    public void onPause() {
        super.onPause();
        debugLifeCycleLog(" : 正在执行 onPause() 生命周期");
    }


    @Override
    public void onStop() {
        super.onStop();
        debugLifeCycleLog(" : 正在执行 onStop() 生命周期");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding makes the next onCreateView inflate a fresh layout and rerun every
        // setup hook, including getBundleValues.
        binding = null;
        debugLifeCycleLog(" : 正在执行 onDestroyView() 生命周期");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        debugLifeCycleLog(" : 正在执行 onDestroy() 生命周期");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        debugLifeCycleLog(" : 正在执行 onDetach() 生命周期");
    }


    /**
     * 生命周期调试log
     */
    protected void debugLifeCycleLog(String msg) {
        if (isDebugLifeCycle()) {
            // Messages go under the shared "LifeCycle" tag, prefixed with the class's simple name
            // and the fragment tag, which prints as "null" for an untagged fragment.
            Log.i(LIFE_CYCLE_TAG, this.getFragmentClassName() + "_" + this.getTag() + msg);
        }
    }

    public boolean isDebugLifeCycle() {
        return isDebugLifeCycle;
    }

    /**
     * 设置是否显示生命周期调试log
     */
    public void setDebugLifeCycle(boolean debugLifeCycle) {
        // Logging is on by default because isDebugLifeCycle starts true.
        isDebugLifeCycle = debugLifeCycle;
    }

    /**
     * 跳转到一个Activity，无数据回传
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    /**
     * 跳转到一个Activity，无数据回传
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mActivity, cls);
        // Extras are copied only when a bundle is given, so a null bundle starts the activity with
        // a bare explicit Intent.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转到一个Activity，要求返回数据回来
     */
    public void startActivityForResult(Class<?> cls, int requestCode) {
        // Same as passing a null bundle to the three-argument overload.
        startActivityForResult(cls, null, requestCode);
    }

    /**
     * 跳转到一个Activity，要求返回数据回来
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    /**
     * 隐藏软键盘
     */
    public void hiddenSoftKeyboard() {
        InputMethodManager inputManger = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the host's decor view, so this works no matter which view
        // has focus; a flags value of 0 adds no hide conditions.
        inputManger.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
    }


    /**
     * 根据view的ID查找view
     */
    public <E extends View> E findViewById(int viewId) {
        // Searches only this fragment's root; calling before the first onCreateView throws, since
        // mRoot is still null.
        return mRoot.findViewById(viewId);
    }


    /**
     * 展示Msg
     */
    @Override
    public void showMsg(String msg) {
        PtToastUtils.showShort(msg);
    }


    protected boolean isShowDebugLog() {
        return false;
    }

    protected int setContentViewId() {
        return 0;
    }

    /**
     * 用于查看运行日志使用的
     *
     * @param content 输出的内容
     */
    public void debugLog(String content) {
        // Stays silent unless a subclass overrides isShowDebugLog to return true, since the base
        // returns false.
        if (isShowDebugLog()) {
            Log.i(this.getFragmentClassName(), content);
        }
    }

    private String getFragmentClassName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void showMsg(int res) {
       PtToastUtils.showShort(res);
    }

    @Override
    public void showProgressDialog(String title, String content) {
        // Each dialog call is ignored while no host is attached, so presenters may call it without
        // checking.
        if (null != mActivity) {
            mActivity.showProgressDialog(title, content);
        }
    }

    @Override
    public void hideProgressDialog() {
        if (null != mActivity) {
            mActivity.hideProgressDialog();
        }
    }

    @Override
    public void showLoadingDialog(boolean isShowBackground, boolean cancelable, String msg) {
        if (null != mActivity) {
            mActivity.showLoadingDialog(isShowBackground, cancelable, msg);
        }
    }

    @Override
    public void hideLoadingDialog(boolean isHideAll) {
        if (null != mActivity) {
            mActivity.hideLoadingDialog(isHideAll);
        }
    }

    public Long getFragmentId() {
        // The int hash is boxed into a Long, so two fragments can end up with the same id.
        return Long.valueOf(this.hashCode());
    }

    /**
     * 按键事件
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returns false for every event unless a subclass overrides it.
        return false;
    }
}
