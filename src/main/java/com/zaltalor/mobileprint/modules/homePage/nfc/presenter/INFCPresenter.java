/*
 * Declares an interface that adds nothing beyond what IBasePresenter already requires.
 */
package com.zaltalor.mobileprint.modules.homePage.nfc.presenter;

import com.zaltalor.mobileprint.base.IBasePresenter;

public interface INFCPresenter extends IBasePresenter{

}
