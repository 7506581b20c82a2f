/*
 * Presenter contract adding nothing beyond what IBasePresenter declares.
 */
package com.zaltalor.mobileprint.modules.myHome.manageShare.presenter;

import com.zaltalor.mobileprint.base.IBasePresenter;

public interface IManageSharePresenter  extends IBasePresenter {
}
