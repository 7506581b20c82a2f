/*
 * Presenter typed to ICertificateFuncView through BasePresenter. It adds no fields or methods
 * beyond what BasePresenter and ICertificateFuncPresenter supply.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.certificateFunc.presenter;

import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.certificateFunc.view.ICertificateFuncView;

public class CertificateFuncPresenter extends BasePresenter<ICertificateFuncView> implements ICertificateFuncPresenter {


}
