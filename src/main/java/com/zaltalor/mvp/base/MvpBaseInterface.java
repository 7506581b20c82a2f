package com.zaltalor.mvp.base;

/**
 * Presenters call views through this contract. BaseFragment forwards the dialog methods to its
 * host activity.
 */
public interface MvpBaseInterface {
    /**
     * 展示消息
     *
     * @param content 消息内容
     */
    void showMsg(String content);

    /**
     * 展示消息
     *
     * @param res 消息内容
     */
    void showMsg(int res);

    /**
     * 显示progress-dialog
     */
    void showProgressDialog(String title, String content);

    /**
     * 隐藏progress-dialog
     */
    void hideProgressDialog();

    /**
     * 显示loadingDialog
     */
    void showLoadingDialog(boolean isShowBackground, boolean cancelable, String msg);

    /**
     * 隐藏loadingDialog
     */
    void hideLoadingDialog(boolean isShowBackground);
}
