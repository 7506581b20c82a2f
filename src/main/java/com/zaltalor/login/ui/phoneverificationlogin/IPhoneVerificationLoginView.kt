/*
 * Contract the phone verification login screen implements to start or cancel its code countdown
 * and signal login completion.
 */
package com.zaltalor.login.ui.phoneverificationlogin

import com.zaltalor.mvp.base.MvpBaseInterface

interface IPhoneVerificationLoginView : MvpBaseInterface {

    fun getMobileVerifyCodeSuccess()

    fun cancelCountDown()

    fun loginFinish()
}
