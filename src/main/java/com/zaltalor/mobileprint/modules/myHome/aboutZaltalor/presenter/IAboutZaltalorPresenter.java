package com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.presenter;

import com.zaltalor.mobileprint.base.IBasePresenter;

/**
 * Adds no methods to IBasePresenter. AboutZaltalorPresenter implements it.
 */
public interface IAboutZaltalorPresenter extends IBasePresenter
{
}
