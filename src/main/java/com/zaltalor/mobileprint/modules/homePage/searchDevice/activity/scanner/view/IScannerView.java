/*
 * Marker view interface for the scanner screen, with nothing beyond IBaseView.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.scanner.view;

import com.zaltalor.mobileprint.base.IBaseView;

public interface IScannerView extends IBaseView {
}
