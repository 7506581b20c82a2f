package com.zaltalor.mvp.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * MVP DialogFragment 基类：onCreate 时创建 presenter 并绑定视图，onDestroy 时解绑。
 *
 * @param <V> 视图接口，由子类实现
 * @param <P> presenter
 */
public abstract class MvpBaseDialogFragment<V extends MvpBaseInterface, P extends MvpBasePresenter<V>> extends DialogFragment {

    public P mPresenter;

    /**
     * 创建 presenter
     */
    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
