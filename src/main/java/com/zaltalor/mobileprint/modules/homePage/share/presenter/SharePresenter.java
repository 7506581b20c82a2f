/*
 * Presenter bound to IShareView and typed as ISharePresenter; all of its behavior comes from
 * BasePresenter.
 */
package com.zaltalor.mobileprint.modules.homePage.share.presenter;

import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.modules.homePage.share.view.IShareView;

public class SharePresenter extends BasePresenter<IShareView> implements ISharePresenter {
}
