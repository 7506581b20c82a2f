/*
 * View contract that both agreement activities implement; adds nothing to IBaseView.
 */
package com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.activity.UserLicenseAgreement.view;

import com.zaltalor.mobileprint.base.IBaseView;

public interface IUserLicenseAgreementView extends IBaseView
{
}
