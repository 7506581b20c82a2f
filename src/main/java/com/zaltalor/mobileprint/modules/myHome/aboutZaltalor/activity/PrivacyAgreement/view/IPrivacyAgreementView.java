/*
 * View contract for the privacy page; adds no methods to IBaseView.
 */
package com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.activity.PrivacyAgreement.view;

import com.zaltalor.mobileprint.base.IBaseView;

public interface IPrivacyAgreementView extends IBaseView
{
}
