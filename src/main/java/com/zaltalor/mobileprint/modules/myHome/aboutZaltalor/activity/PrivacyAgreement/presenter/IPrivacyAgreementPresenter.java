/*
 * Presenter contract for the privacy page; adds no methods to IBasePresenter.
 */
package com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.activity.PrivacyAgreement.presenter;

import com.zaltalor.mobileprint.base.IBasePresenter;

public interface IPrivacyAgreementPresenter extends IBasePresenter
{
}
