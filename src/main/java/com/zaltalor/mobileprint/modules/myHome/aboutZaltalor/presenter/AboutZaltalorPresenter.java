package com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.presenter;

import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.view.IAboutZaltalorView;

/**
 * Adds nothing to BasePresenter. It is typed to IAboutZaltalorView.
 */
public class AboutZaltalorPresenter extends BasePresenter<IAboutZaltalorView> implements IAboutZaltalorPresenter {
}
