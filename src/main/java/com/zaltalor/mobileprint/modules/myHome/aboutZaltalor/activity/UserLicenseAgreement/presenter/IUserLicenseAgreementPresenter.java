/*
 * Presenter contract with no methods beyond IBasePresenter; UserLicenseAgreementPresenter
 * implements it.
 */
package com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.activity.UserLicenseAgreement.presenter;

import com.zaltalor.mobileprint.base.IBasePresenter;

public interface IUserLicenseAgreementPresenter extends IBasePresenter
{
}
