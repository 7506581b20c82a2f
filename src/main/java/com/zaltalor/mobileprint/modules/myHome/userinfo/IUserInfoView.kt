/*
 * View contract for the user info screen, extending the base MVP view interface.
 */
package com.zaltalor.mobileprint.modules.myHome.userinfo

import com.zaltalor.mvp.base.MvpBaseInterface

interface IUserInfoView : MvpBaseInterface {
    fun onGetUserInfo()
}
