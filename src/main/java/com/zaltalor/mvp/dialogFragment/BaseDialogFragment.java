/*
 * Base dialog fragment that adds a ViewBinding-built view, toasts and navigation helpers to the
 * MVP dialog base. onAttach stores the host as a BaseActivity, and the Intent helpers use it as
 * their context. onCreateView passes any arguments to getBundleValues, then inflates through
 * onCreateViewBinding, then calls initView, so subclasses can use parsed arguments while setting
 * up views. Lifecycle callbacks log under the LifeCycle tag until setDebugLifeCycle(false) is
 * called. The binding is rebuilt on every onCreateView and is not cleared when the view is
 * destroyed.
 */
package com.zaltalor.mvp.dialogFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.baselib.utils.PtToastUtils;
import com.zaltalor.mvp.activity.BaseActivity;
import com.zaltalor.mvp.base.MvpBaseDialogFragment;
import com.zaltalor.mvp.base.MvpBaseInterface;
import com.zaltalor.mvp.base.MvpBasePresenter;

public abstract class BaseDialogFragment<V extends MvpBaseInterface, P extends MvpBasePresenter<V>, VB extends ViewBinding>
        extends MvpBaseDialogFragment<V, P> implements MvpBaseInterface {
    private static final String LIFE_CYCLE_TAG = "LifeCycle";
    protected BaseActivity mActivity;
    protected View mRoot;

    private boolean isDebugLifeCycle = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; attaching to any other Context throws
        // ClassCastException here.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        debugLifeCycleLog(" : 正在执行 onCreate() 生命周期");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        debugLifeCycleLog(" : 正在执行 onCreateView() 生命周期");
        Bundle arguments = getArguments();
        if (null != arguments) {
            // Runs before the binding is created, so values read from the arguments are ready when
            // initView runs.
            getBundleValues(arguments);
        }

        // The subclass inflates its own binding type; container is passed along but attaching to
        // it is left to that implementation.
        binding = onCreateViewBinding(inflater, container);
        // mRoot keeps the same root for subclasses that need it outside initView.
        mRoot = binding.getRoot();
        initView(binding.getRoot(), savedInstanceState);
        return binding.getRoot();
    }

    private VB binding;

    public VB getBinding() {
        return binding;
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
        debugLifeCycleLog(" : 正在执行 onDestroyView() 生命周期");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        debugLifeCycleLog(" : 正在执行 onDestroy() 生命周期");
    }

    @Override
    public void onDetach() {
        // Unlike the other callbacks, detach is not logged.
        super.onDetach();
    }


    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    protected abstract VB onCreateViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract int setContentViewId();

    /**
     * 跳转到一个Activity，无数据回传
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转到一个Activity，要求返回数据回来
     */
    public void startActivityForResult(Class<?> cls, int requestCode) {
        // Delegates with a null bundle, so the Intent carries no extras.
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
        // Goes through the fragment's own startActivityForResult, so the result is delivered to
        // this fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    /***
     * 展示Msg
     */
    @Override
    public void showMsg(String msg) {
       PtToastUtils.showShort(msg);
    }

    /***
     * 展示Msg
     */
    @Override
    public void showMsg(int resId) {
        PtToastUtils.showShort(resId);
    }

    //在里面即可根绝实际情况看要传过来的bundle有啥
    protected abstract void getBundleValues(Bundle bundle);

    protected abstract void initView(View view, Bundle savedInstanceState);

    /**
     * 生命周期调试log
     */
    protected void debugLifeCycleLog(String msg) {
        if (isDebugLifeCycle) {
            // Message is class name, underscore, fragment tag, then msg; for example, class
            // PayDialog with no tag logs "PayDialog_null : 正在执行 onStart() 生命周期".
            Log.i(LIFE_CYCLE_TAG, this.getClass().getSimpleName() + "_" + this.getTag() + msg);
        }
    }

    /**
     * 设置是否显示生命周期调试log
     */
    public void setDebugLifeCycle(boolean logFlag) {
        isDebugLifeCycle = logFlag;
    }

    /**
     * 按键事件
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returns false by default, meaning the key event is not handled here; subclasses override
        // this to claim keys.
        return false;
    }
}
