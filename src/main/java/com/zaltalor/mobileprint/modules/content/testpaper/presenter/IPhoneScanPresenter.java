/*
 * Empty presenter contract that adds nothing beyond what IBasePresenter declares.
 */
package com.zaltalor.mobileprint.modules.content.testpaper.presenter;

import com.zaltalor.mobileprint.base.IBasePresenter;

public interface IPhoneScanPresenter extends IBasePresenter {



}
