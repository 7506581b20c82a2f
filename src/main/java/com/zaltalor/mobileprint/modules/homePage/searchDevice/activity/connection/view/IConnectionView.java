/*
 * View contract for the connection screen with no members beyond IBaseView.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.connection.view;

import com.zaltalor.mobileprint.base.IBaseView;

public interface IConnectionView extends IBaseView {
}
