package com.zaltalor.mobileprint.base;

/***在mvp处绑定View和Presenter，内部方法需要在Activity销毁时解绑*/
public interface IBasePresenter<T extends IBaseView> {

    /**绑定View*/
    void attachView(T view);

    /**在Activity销毁时解绑 */
    void detachView();
}
