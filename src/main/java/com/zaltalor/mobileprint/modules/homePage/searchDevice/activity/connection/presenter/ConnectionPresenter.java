/*
 * Presenter for the connection screen that adds nothing to BasePresenter beyond tying it to
 * IConnectionView.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.connection.presenter;

import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.connection.view.IConnectionView;

public class ConnectionPresenter extends BasePresenter<IConnectionView> implements IConnectionPresenter {
}
