package com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse

interface IFilePWD {

    /**
     * 根据 type 作出不同 回调处理；更新界面 操作后的回调
     *
     * type 0:DO文件 加密
     */
    fun pwdSubmit(pwd: String, type: Int)

    fun pwdCancel(type: Int)
}
