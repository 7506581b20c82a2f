package com.zaltalor.mobileprint.fragment.myHome.view

import com.zaltalor.cloud.api.bean.UserInfo
import com.zaltalor.mvp.base.MvpBaseInterface

/**
 * 首页
 */
interface IMyHomeView : MvpBaseInterface {

    /**
     * 更新用户信息View
     */
    fun refreshUserInfoView(userInfo: UserInfo?)

}
