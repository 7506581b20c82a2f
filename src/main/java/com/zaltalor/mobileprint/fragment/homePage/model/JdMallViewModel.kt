/*
 * Fetches JD mall skip data on an io thread and hands the result to caller-supplied callbacks on
 * the main thread.
 */
package com.zaltalor.mobileprint.fragment.homePage.model

import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.JDSkipData
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.model.SmartRecommendationListModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/***
 * Description :京东跳转的viewModel
 */

class JdMallViewModel {

    fun getJDMallSkipUrl(doOnSuccess: (t: JDSkipData) -> Unit, doOnFailed: () -> Unit) {
        //获取京东跳转SkipData
        val model = SmartRecommendationListModel()
        val jdSkipDataFlowable = model.getJDMallSkipUrl("")

        jdSkipDataFlowable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<JDSkipData>() {
                override fun onSuccess(t: ResultBean<JDSkipData>) {
                    // A response marked unsuccessful calls neither callback, so the caller hears
                    // nothing in that case.
                    if (t.isSuccess) {
                        doOnSuccess(t.data)
                    }
                }

                // The base failure handling runs first, then doOnFailed, which takes no arguments,
                // so the code and message go no further.
                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    doOnFailed()
                }
            })
    }
}
