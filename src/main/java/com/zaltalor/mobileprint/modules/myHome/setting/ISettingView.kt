/*
 * Settings view contract; SettingPresenter.logout calls logoutSuccess after clearing the user
 * cache.
 */
package com.zaltalor.mobileprint.modules.myHome.setting

import com.zaltalor.mvp.base.MvpBaseInterface

interface ISettingView : MvpBaseInterface {
    fun logoutSuccess()
}
