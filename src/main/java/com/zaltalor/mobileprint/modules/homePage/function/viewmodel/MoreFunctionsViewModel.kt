/*
 * Fetches the "more functions" list from the cloud API for a pid and sn, turns each returned bean
 * into a FunctionWrapperModel, and publishes the response code with the list through one LiveData.
 * The request runs on the IO scheduler and results arrive on the main thread, where the value is
 * set directly. A failure publishes the error code with an empty list, so observers always get a
 * pair and must check the code to tell failure from an empty success.
 */
package com.zaltalor.mobileprint.modules.homePage.function.viewmodel

import androidx.lifecycle.MutableLiveData

import com.example.model_common.vm.PtBaseVm
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.FunctionWrapperBean
import com.zaltalor.mobileprint.bean.FunctionWrapperModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MoreFunctionsViewModel : PtBaseVm() {

    val mMoreFunctionsWrapperBeanLiveData = MutableLiveData<Pair<Int,List<FunctionWrapperModel>>>()

    fun requestMoreFunctionsModel(pid : Int = 0,sn : String = "") {
        val params : MutableMap<String,Any> = mutableMapOf()
        params["pid"] = pid
        params["sn"] = sn
        ZaltalorCloudApi.getApiService().getMoreFunctionModels(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<List<FunctionWrapperBean>>() {
                override fun onSuccess(t: ResultBean<List<FunctionWrapperBean>>) {
                    // A null data field becomes an empty list through orEmpty, not a null value.
                    val result = t.data?.map {
                        bean ->
                        FunctionWrapperModel.beanToModel(bean)
                    }.orEmpty()
                    mMoreFunctionsWrapperBeanLiveData.value = Pair(t.code,result)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    mMoreFunctionsWrapperBeanLiveData.value = Pair(code, emptyList())
                }
            })
    }


}
