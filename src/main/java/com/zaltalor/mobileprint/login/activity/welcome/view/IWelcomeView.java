/*
 * View contract for the welcome screen, declaring nothing beyond IBaseView.
 */
package com.zaltalor.mobileprint.login.activity.welcome.view;

import com.zaltalor.mobileprint.base.IBaseView;

public interface IWelcomeView extends IBaseView {
}
