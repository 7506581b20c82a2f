/*
 * Presenter with no members of its own: it takes all behaviour from BasePresenter, bound to the
 * IUserLicenseAgreementView type.
 */
package com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.activity.PrivacyAgreement.presenter;

import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.activity.UserLicenseAgreement.view.IUserLicenseAgreementView;

public class PrivacyAgreementPresenter extends BasePresenter<IUserLicenseAgreementView> implements IPrivacyAgreementPresenter
{
}
