/*
 * View callback that receives the saved nickname after a successful update.
 */
package com.zaltalor.mobileprint.modules.myHome.nickname

import com.zaltalor.mvp.base.MvpBaseInterface

interface IUpdateNicknameView : MvpBaseInterface {
    fun onUpdateNickname(nickname: String)
}
