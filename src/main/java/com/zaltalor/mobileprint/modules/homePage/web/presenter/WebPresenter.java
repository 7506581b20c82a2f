/*
 * Presenter for IWebView views; all of its behavior is inherited from BasePresenter.
 */
package com.zaltalor.mobileprint.modules.homePage.web.presenter;

import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.modules.homePage.web.view.IWebView;

public class WebPresenter extends BasePresenter<IWebView> implements IWebPresenter {

}
