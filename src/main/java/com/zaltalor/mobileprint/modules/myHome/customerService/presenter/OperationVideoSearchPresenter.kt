/*
 * Searches sale series by sale name and reports the result through a callback from the caller
 * rather than through LiveData. getSaleSeriesBySaleName shows a loading dialog and asks
 * OperationVideoModel for matching series. It then invokes success on the main thread, either with
 * true and the result data or with false and null when the request fails.
 */
package com.zaltalor.mobileprint.modules.myHome.customerService.presenter

import androidx.lifecycle.LifecycleOwner

import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.operationVideo.SeriesSearchResultBean
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.myHome.customerService.model.OperationVideoModel
import com.zaltalor.mvp.base.MvpBasePresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import utils.ResString

class OperationVideoSearchPresenter(lifecycleOwner: LifecycleOwner) : MvpBasePresenter<EmptyInterface>(lifecycleOwner) {

    private var mOperationVideoModel: OperationVideoModel = OperationVideoModel()

    /**
     * Despite its name, success is called for both outcomes; its Boolean tells them apart.
     */
    fun getSaleSeriesBySaleName(saleName: String, success: (Boolean, SeriesSearchResultBean?) -> Unit) {
        mView.showLoadingDialog(false, false, ResString.getString(R.string.PT_Loading_Tips))
        mOperationVideoModel.getSaleSeriesBySaleName(saleName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<SeriesSearchResultBean>() {
                override fun onSuccess(t: ResultBean<SeriesSearchResultBean>) {
                    success.invoke(true, t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    success.invoke(false, null)
                }
            })
    }
}
