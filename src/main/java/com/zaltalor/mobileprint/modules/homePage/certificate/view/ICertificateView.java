package com.zaltalor.mobileprint.modules.homePage.certificate.view;

import com.zaltalor.mobileprint.base.IBaseView;

public interface ICertificateView extends IBaseView {

}
