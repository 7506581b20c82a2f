/*
 * Builds request parameter maps and returns the cloud API's Flowable streams for the home page
 * banner, gray function data and main function list without subscribing, so the caller chooses
 * threads and consumes results.
 */
package com.zaltalor.mobileprint.fragment.homePage.model

import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.BannerLearningTools
import com.zaltalor.cloud.api.bean.FunctionGray
import com.zaltalor.cloud.api.bean.FunctionWrapperBean
import io.reactivex.Flowable
import network.AbstractBaseModel

class HomePageModel : AbstractBaseModel() {

    companion object {
        private const val HOME_PAGE_CENTER = "home_page_center"
        private const val ANDROID = "android"
    }

    fun getBannerLearningTools(): Flowable<ResultBean<BannerLearningTools>> {
        // Banner position, language and client code are fixed values, so every call sends the same
        // three parameters, in insertion order.
        val params: HashMap<String, String> = linkedMapOf()
        params["bannerPosition"] = HOME_PAGE_CENTER
        params["language"] = "zh_CN"
        params["clientCode"] = ANDROID
        return ZaltalorCloudApi.getApiService().getBannerLearningTools(params)
    }


    fun geFunctionGrayData(
        pid: String = "",
        sn: String = ""
    ): Flowable<ResultBean<MutableList<FunctionGray>>> {
        // With the defaults, empty pid and sn values are still sent rather than the keys being
        // left out.
        val map = linkedMapOf<String, Any>(
            "pid" to pid,
            "sn" to sn
        )
        return ZaltalorCloudApi.getApiService().getFunctionGrayData(map)
    }

    /**
     * 获取首页功能
     */
    fun getMainFunctionModels(
        pid: Int = 0,
        sn: String = ""
    ): Flowable<ResultBean<MutableList<FunctionWrapperBean>>> {
        // Unlike the gray data request, pid is put into the map as an Int.
        val options = linkedMapOf<String, Any>("pid" to pid, "sn" to sn)
        return ZaltalorCloudApi.getApiService().getMainFunctionModels(options)
    }
}
