/*
 * Declares no members beyond IBasePresenter; it only gives the share presenter its own type.
 */
package com.zaltalor.mobileprint.modules.homePage.share.presenter;

import com.zaltalor.mobileprint.base.IBasePresenter;

public interface ISharePresenter extends IBasePresenter {
}
