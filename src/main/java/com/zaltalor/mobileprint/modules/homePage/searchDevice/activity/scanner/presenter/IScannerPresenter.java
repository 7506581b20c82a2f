/*
 * Marker interface for the scanner presenter; declares nothing beyond IBasePresenter.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.scanner.presenter;

import com.zaltalor.mobileprint.base.IBasePresenter;

public interface IScannerPresenter extends IBasePresenter {
}
