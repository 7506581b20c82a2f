/*
 * View callback raised once a verification code for the new number has been sent.
 */
package com.zaltalor.mobileprint.modules.myHome.rebind

import com.zaltalor.mvp.base.MvpBaseInterface

interface INewMobileBindView : MvpBaseInterface {

    fun getMobileVerifyCodeSuccess()
}
