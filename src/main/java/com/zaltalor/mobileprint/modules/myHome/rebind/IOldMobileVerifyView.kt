/*
 * View callbacks for a sent verification code and for the pass or fail result of a code check.
 */
package com.zaltalor.mobileprint.modules.myHome.rebind

import com.zaltalor.mvp.base.MvpBaseInterface

interface IOldMobileVerifyView: MvpBaseInterface {

    fun getMobileVerifyCodeSuccess()

    fun checkMobileCodeCallback(success: Boolean)
}
