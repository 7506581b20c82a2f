/*
 * View contract that adds no methods to IBaseView and types the view that SharePresenter works
 * with.
 */
package com.zaltalor.mobileprint.modules.homePage.share.view;

import com.zaltalor.mobileprint.base.IBaseView;

public interface IShareView extends IBaseView {
}
