/*
 * Reads and sets the user's material reminder switch and fetches a list of supported provinces.
 * These Flowables set no schedulers, so callers choose the threads.
 */
package com.zaltalor.mobileprint.modules.myHome.message.model

import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.MaterialRemindSwitchData

import io.reactivex.Flowable

import java.util.ArrayList
import java.util.HashMap

import network.AbstractBaseModel

class NotificationSettingModel : AbstractBaseModel() {

    fun getUserSetting(): Flowable<ResultBean<MaterialRemindSwitchData>> {
        return ZaltalorCloudApi.getApiService().userSetting
    }

    fun setUserSetting(enable: Boolean): Flowable<ResultBean<String>> {
        val map = HashMap<String, Any>().apply {
            // The flag is sent as a Boolean in a plain map, not in a request body.
            this["materialRemindSwitch"] = enable
        }
        return ZaltalorCloudApi.getApiService().setUserSetting(map)
    }

    fun getSupportProvince(): Flowable<ResultBean<ArrayList<String>>> {
        return ZaltalorCloudApi.getApiService().supportProvince
    }
}
