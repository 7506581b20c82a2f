/*
 * Presenter with no members of its own. Both agreement activities use it as their presenter type,
 * and it takes all behaviour from BasePresenter.
 */
package com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.activity.UserLicenseAgreement.presenter;

import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.activity.UserLicenseAgreement.view.IUserLicenseAgreementView;

public class UserLicenseAgreementPresenter extends BasePresenter<IUserLicenseAgreementView> implements IUserLicenseAgreementPresenter
{
}
