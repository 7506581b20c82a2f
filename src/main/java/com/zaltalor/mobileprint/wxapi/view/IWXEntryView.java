/*
 * Declares two view callbacks, beyond the base view ones: one for when login finishes and one that
 * receives a login result string.
 */
package com.zaltalor.mobileprint.wxapi.view;

import com.zaltalor.mobileprint.base.IBaseView;

public interface IWXEntryView extends IBaseView{

    void loginFinish();

    void onWeiXinLoginResult(String result);
}
