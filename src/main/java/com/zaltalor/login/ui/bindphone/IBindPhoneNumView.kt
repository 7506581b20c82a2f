/*
 * View callbacks for a sent verification code and a finished login.
 */
package com.zaltalor.login.ui.bindphone

import com.zaltalor.mvp.base.MvpBaseInterface

interface IBindPhoneNumView : MvpBaseInterface {
    fun getMobileVerifyCodeSuccess()
    fun loginFinish()
}
