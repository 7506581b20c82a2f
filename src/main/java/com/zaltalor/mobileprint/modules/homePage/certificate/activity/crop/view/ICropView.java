/*
 * View contract for the crop screen, adding nothing to IBaseView.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.crop.view;

import com.zaltalor.mobileprint.base.IBaseView;

public interface ICropView extends IBaseView {
}
