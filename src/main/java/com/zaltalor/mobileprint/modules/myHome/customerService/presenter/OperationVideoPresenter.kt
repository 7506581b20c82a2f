/*
 * Fetches the sale series list, filtered by five feature flags, and publishes the result for the
 * view. getSaleSeriesAll shows a loading dialog and forwards the flags unchanged to
 * OperationVideoModel. When the request ends it sets mOperationVideoLiveData on the main thread,
 * to true with the returned data or to false with null.
 */
package com.zaltalor.mobileprint.modules.myHome.customerService.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.example.model_common.vm.SingleLiveEvent
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.operationVideo.SaleSeriesAllBean
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.myHome.customerService.model.OperationVideoModel
import com.zaltalor.mvp.base.MvpBasePresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.Pair

import utils.ResString

class OperationVideoPresenter(lifecycleOwner: LifecycleOwner) : MvpBasePresenter<EmptyInterface>(lifecycleOwner) {

    private var mOperationVideoModel: OperationVideoModel = OperationVideoModel()
    /**
     * The Boolean separates a failed request from a successful one. On failure the bean is null,
     * so the view should branch on first before reading second.
     */
    val mOperationVideoLiveData: MutableLiveData<Pair<Boolean, SaleSeriesAllBean?>> = SingleLiveEvent()

    fun getSaleSeriesAll(pageSup: String, color: String, bluetoothSup: String, miaoSup: String, voiceSup: String) {
        mView.showLoadingDialog(false, false, ResString.getString(R.string.PT_Loading_Tips))
        // The model already sets these same schedulers. Delivery stays on the main thread, which
        // the value assignments below need, because LiveData throws if value is set from another
        // thread.
        mOperationVideoModel.getSaleSeriesAll(pageSup, color, bluetoothSup, miaoSup, voiceSup)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<SaleSeriesAllBean>() {
                override fun onSuccess(t: ResultBean<SaleSeriesAllBean>) {
                    mOperationVideoLiveData.value = Pair(true, t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    mOperationVideoLiveData.value = Pair(false, null)
                }
            })
    }
}
