/*
 * User-management callbacks, adding the unbind-share result for a list position.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch.view

interface IUserManageView : IDeviceCommonView {

    fun unBindShareDevice(unbindResult: Boolean, position: Int)
}
