/*
 * Passes the user, apply and device collection requests straight to the cloud API service. Each
 * returns a Flowable of a ResultBean wrapping a UserInfoCollectionResponse. Nothing is subscribed
 * here, so callers decide the threading and when the request runs.
 */
package com.zaltalor.mobileprint.modules.myHome.setting.infoCollection

import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.UserInfoCollectionResponse

import io.reactivex.Flowable

import network.AbstractBaseModel

class PersonInfoCollectionModel : AbstractBaseModel() {
    fun infoCollectForUser(): Flowable<ResultBean<UserInfoCollectionResponse>> {
        return ZaltalorCloudApi.getApiService().infoCollectForUser()
    }

    fun infoCollectForApply(): Flowable<ResultBean<UserInfoCollectionResponse>> {
        return ZaltalorCloudApi.getApiService().infoCollectForApply()
    }

    fun infoCollectForDevice(): Flowable<ResultBean<UserInfoCollectionResponse>> {
        return ZaltalorCloudApi.getApiService().infoCollectForDevice()
    }
}
