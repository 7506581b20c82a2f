/*
 * Sends image URLs to the cloud smart-coloring endpoint under the images_url key. The reply comes
 * back as a Flowable that runs the request on the IO scheduler and delivers results on the Android
 * main thread. It errors if no reply arrives within 30 seconds.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.model

import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.api.ZaltalorCloudApi

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import network.AbstractBaseModel

class SmartColorModel : AbstractBaseModel() {

    /**
     * 提交图片地址，请求智能上色
     */
    fun smartColoring(urls: Array<String>): Flowable<ResultBean<List<String>>> {
        val baseReq = mutableMapOf<String, Array<String>>()
        baseReq["images_url"] = urls
        return ZaltalorCloudApi.getApiService()
            .smartColoring(getRequestBody(baseReq))
            .timeout(30, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
