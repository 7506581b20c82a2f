package com.zaltalor.mvp.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * MVP Activity 基类：onCreate 时创建 presenter 并绑定视图，onDestroy 时解绑。
 *
 * @param <V> 视图接口，由子类实现
 * @param <P> presenter
 */
public abstract class MvpBaseActivity<V extends MvpBaseInterface, P extends MvpBasePresenter<V>> extends AppCompatActivity {

    public P mPresenter;

    /**
     * 创建 presenter
     */
    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
