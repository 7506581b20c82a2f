/*
 * Holds the view passed to attachView in mView, cast unchecked to T, until detachView clears it at
 * destruction.
 */
package com.zaltalor.mobileprint.base;

/**
 * Presenter封装
 */

public class BasePresenter<T extends IBaseView> implements IBasePresenter {

    protected T mView;
    protected String TAG = getClass().getSimpleName();

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void attachView(IBaseView view) {
        mView = (T) view;
    }
}
