/*
 * View contract whose loading-dialog hooks do nothing by default.
 */
package com.zaltalor.mobileprint.base;

public interface IBaseView {



    default void hideLoadingDialog(boolean isOnUiThread){}

    default void showLoadingDialog(String msg){}
}
