/*
 * Presenter contract adding nothing beyond what IBasePresenter declares.
 */
package com.zaltalor.mobileprint.modules.myHome.instruction.presenter;

import com.zaltalor.mobileprint.base.IBasePresenter;

public interface IInstructionPresenter extends IBasePresenter {
}
