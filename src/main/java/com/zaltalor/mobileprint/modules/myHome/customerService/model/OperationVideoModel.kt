/*
 * Wraps three cloud requests about sale series and their operation videos. Each method packs its
 * arguments into a string-keyed map, passes it to the shared ZaltalorCloudApi service and returns
 * the Flowable, set to work on the IO scheduler and deliver on the Android main thread. The class
 * keeps no state between calls.
 */
package com.zaltalor.mobileprint.modules.myHome.customerService.model

import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.operationVideo.SaleSeriesAllBean
import com.zaltalor.cloud.api.bean.operationVideo.SeriesSearchResultBean
import com.zaltalor.cloud.api.bean.operationVideo.VideoDetailBean

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import network.AbstractBaseModel

class OperationVideoModel : AbstractBaseModel() {

    /**
     * All five flags are sent as the strings given, under keys named like the parameters. None is
     * checked or dropped, so an empty string goes out as an empty entry.
     */
    fun getSaleSeriesAll(pageSup: String, color: String, bluetoothSup: String, miaoSup: String, voiceSup: String): Flowable<ResultBean<SaleSeriesAllBean>> {
        val paramsMap = mutableMapOf<String, Any>()
        paramsMap["pageSup"] = pageSup
        paramsMap["color"] = color
        paramsMap["bluetoothSup"] = bluetoothSup
        paramsMap["miaoSup"] = miaoSup
        paramsMap["voiceSup"] = voiceSup
        return ZaltalorCloudApi.getApiService().getSaleSeriesAll(paramsMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This builds the same one-key map as getSaleSeriesBySaleName below. The two methods differ
     * only in the endpoint they call and the result type.
     */
    fun getVideoBySaleName(saleName: String): Flowable<ResultBean<VideoDetailBean>> {
        val paramsMap = mutableMapOf<String, Any>()
        paramsMap["saleName"] = saleName
        return ZaltalorCloudApi.getApiService().getVideoBySaleName(paramsMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getSaleSeriesBySaleName(saleName: String): Flowable<ResultBean<SeriesSearchResultBean>> {
        val paramsMap = mutableMapOf<String, Any>()
        paramsMap["saleName"] = saleName
        return ZaltalorCloudApi.getApiService().getSaleSeriesBySaleName(paramsMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
