package com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.view;

import com.zaltalor.mobileprint.base.IBaseView;

/**
 * Adds no methods to IBaseView. AboutZaltalorPresenter is typed to it.
 */
public interface IAboutZaltalorView extends IBaseView
{
}
