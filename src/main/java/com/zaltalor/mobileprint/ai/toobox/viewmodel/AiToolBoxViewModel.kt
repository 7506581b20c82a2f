/*
 * Fetches JD mall jump data on a background thread and delivers it on the main thread. When the
 * caller asks for a jump, loading show and hide events go through mEventLiveData around the
 * request, and errors go to the base subscriber. Otherwise the fetch runs quietly. A successful
 * result is stored in MyHomeFragment.jdSkipData, tagged with the caller's flag and source, then
 * posted to mJDMallSkipUrlLiveData.
 */
package com.zaltalor.mobileprint.ai.toobox.viewmodel

import androidx.lifecycle.MutableLiveData

import com.example.model_common.vm.PtBaseVm
import com.example.model_common.vm.SingleLiveEvent
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.JDSkipData
import com.zaltalor.mobileprint.fragment.myHome.MyHomeFragment
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.model.SmartRecommendationListModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AiToolBoxViewModel : PtBaseVm() {

    /**
     * Carries the EVENT_ codes from the companion object, posted only for requests made with
     * isJumpJd true.
     */
    val mEventLiveData: MutableLiveData<Int> = SingleLiveEvent<Int>()

    val mJDMallSkipUrlLiveData: MutableLiveData<JDSkipData> = SingleLiveEvent<JDSkipData>()

    /**
     * 请求京东商城链接
     * requestSource 发起请求的来源
     */
    fun getJDMallSkipUrl(requestSource: Int, isJumpJd: Boolean = false) {
        /*是否要跳转京东，如果要跳转，显示跳转京东进度框*/
        if (isJumpJd) {
            mEventLiveData.postValue(EVENT_SHOW_LOADING)
        }
        // The request always passes an empty string; requestSource is not sent and is only
        // attached to the result afterwards.
        SmartRecommendationListModel()
            .getJDMallSkipUrl("")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<JDSkipData>() {
                override fun onSuccess(results: ResultBean<JDSkipData>) {
                    /*根据查询结果存储到 [MyHomeFragment]*/
                    if (results.isSuccess) {
                        // Runs before the null check, so a successful but empty result overwrites
                        // the stored value with null.
                        MyHomeFragment.jdSkipData = results.data
                        results.data?.apply {
                            // Stamps the caller's arguments onto the returned object, so an
                            // observer can tell why it was fetched, e.g. source 3 with isJumpJd
                            // true.
                            isJumpJd.let { this.isJumpJd = isJumpJd }
                            requestSource.let { this.cusRequestSource = requestSource }
                            mJDMallSkipUrlLiveData.postValue(this)
                        }

                    }
                }

                // With isJumpJd false the error is dropped and nothing is posted.
                override fun onError(t: Throwable) {
                    /*是否要跳转京东，如果要跳转，交由父类处理错误*/
                    if (isJumpJd) {
                        super.onError(t)
                    }

                }

                override fun onComplete() {
                    /*是否要跳转京东，如果要跳转，隐藏跳转京东进度框*/
                    if (isJumpJd) {
                        mEventLiveData.postValue(EVENT_HIDE_LOADING)
                    }
                }
            })
    }

    companion object {
        // 显示加载进度框
        const val EVENT_SHOW_LOADING = 0
        // 隐藏加载进度框
        const val EVENT_HIDE_LOADING = 1
        // 跳转京东
        const val EVENT_JUMP_JD = 2
    }

}
