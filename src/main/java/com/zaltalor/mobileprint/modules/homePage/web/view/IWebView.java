/*
 * View contract implemented by WebActivity that adds nothing to IBaseView.
 */
package com.zaltalor.mobileprint.modules.homePage.web.view;

import com.zaltalor.mobileprint.base.IBaseView;

public interface IWebView extends IBaseView {
}
