/*
 * Welcome-screen presenter that binds BasePresenter to IWelcomeView and adds no behaviour of its
 * own.
 */
package com.zaltalor.mobileprint.login.activity.welcome.presenter;

import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.login.activity.welcome.view.IWelcomeView;

public class WelcomePresenter extends BasePresenter<IWelcomeView> implements IWelcomePresenter {
}
