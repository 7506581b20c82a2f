/*
 * Fetches the home page function list and publishes it as a pair of result code and converted
 * models. The request runs on the IO scheduler and its result is delivered on the main thread,
 * where the LiveData value is set; success and failure both publish.
 */
package com.zaltalor.mobileprint.fragment.homePage.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.model_common.vm.PtBaseVm
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.FunctionWrapperBean
import com.zaltalor.mobileprint.bean.FunctionWrapperModel
import com.zaltalor.mobileprint.fragment.homePage.model.HomePageModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomePageViewModel : PtBaseVm() {

    val mHomePageModelsLiveData = MutableLiveData<Pair<Int, List<FunctionWrapperModel>>>()

    fun requestHomePageFunctionModels(pid: Int = 0, sn: String = "") {
        val model = HomePageModel()
        model.getMainFunctionModels(pid, sn)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<MutableList<FunctionWrapperBean>>(false) {
                override fun onSuccess(t: ResultBean<MutableList<FunctionWrapperBean>>) {
                    // Null data gives an empty list rather than null, so observers can iterate the
                    // second element on both success paths.
                    val result = if (t.data == null) {
                        emptyList()
                    } else {
                        (t.data as List<FunctionWrapperBean>).map {
                            FunctionWrapperModel.beanToModel(it)
                        }
                    }
                    mHomePageModelsLiveData.value = Pair(t.code, result)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    // The failure code replaces any response code here, so observers read the
                    // pair's first element to tell a failed request from a successful one, since
                    // both carry a list.
                    mHomePageModelsLiveData.value = Pair(code, emptyList())
                }
            })
    }
}
