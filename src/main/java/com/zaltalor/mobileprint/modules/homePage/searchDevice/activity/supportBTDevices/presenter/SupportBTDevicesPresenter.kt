/*
 * Presenter for SupportBTDevicesActivity that keeps the view and activity it is built with. It
 * declares no members beyond these two properties, so its behavior comes from BasePresenter and
 * ISupportBTDevicesPresenter.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.supportBTDevices.presenter

import com.zaltalor.mobileprint.base.BasePresenter
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.supportBTDevices.SupportBTDevicesActivity
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.supportBTDevices.view.ISupportBTDeviceslView

class SupportBTDevicesPresenter(val mView1: ISupportBTDeviceslView, var activity: SupportBTDevicesActivity) : BasePresenter<ISupportBTDeviceslView>(), ISupportBTDevicesPresenter {

}
