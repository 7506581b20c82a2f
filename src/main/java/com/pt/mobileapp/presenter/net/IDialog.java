package com.pt.mobileapp.presenter.net;

/**
 * 界面显示定制接口（如果需要定制该库的界面显示风格，请在使用时实现该接口方法）
 *
 */

public interface IDialog {
    /**
     * 初始化界面资源
     */
    void init();


    /**
     * 显示下载对话框
     */
    void show();

    /**
     * 消失下载对话框
     */
    void dismiss();

    /**
     * 是否正在显示下载对话框
     */
    boolean isShowing();
}
