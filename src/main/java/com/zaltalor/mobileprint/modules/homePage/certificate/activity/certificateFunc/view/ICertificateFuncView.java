/*
 * View contract for this screen that adds no methods to IBaseView.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.certificateFunc.view;

import com.zaltalor.mobileprint.base.IBaseView;

public interface ICertificateFuncView extends IBaseView {

}
