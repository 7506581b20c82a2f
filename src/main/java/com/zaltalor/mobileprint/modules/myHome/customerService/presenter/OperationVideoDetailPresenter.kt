/*
 * Loads the operation video for one sale name and publishes the outcome for the view to observe.
 * getVideoBySaleName shows a loading dialog through the base presenter's view and asks
 * OperationVideoModel for the video. When the request ends it sets mVideoDetailLiveData on the
 * main thread, to true with the detail or to false with null.
 */
package com.zaltalor.mobileprint.modules.myHome.customerService.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.example.model_common.vm.SingleLiveEvent
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.operationVideo.VideoDetailBean
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.myHome.customerService.model.OperationVideoModel
import com.zaltalor.mvp.base.MvpBasePresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.Pair

import utils.ResString

class OperationVideoDetailPresenter(lifecycleOwner: LifecycleOwner) : MvpBasePresenter<EmptyInterface>(lifecycleOwner) {

    private var mOperationVideoModel: OperationVideoModel = OperationVideoModel()
    /**
     * The field is typed as MutableLiveData but holds a SingleLiveEvent. Observers read first as
     * the success flag and second as the detail, which is null whenever the flag is false.
     */
    val mVideoDetailLiveData: MutableLiveData<Pair<Boolean, VideoDetailBean?>> = SingleLiveEvent()

    fun getVideoBySaleName(saleName: String) {
        mView.showLoadingDialog(false, false, ResString.getString(R.string.PT_Loading_Tips))
        mOperationVideoModel.getVideoBySaleName(saleName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<VideoDetailBean>() {
                override fun onSuccess(t: ResultBean<VideoDetailBean>) {
                    mVideoDetailLiveData.value = Pair(true, t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    mVideoDetailLiveData.value = Pair(false, null)
                }
            })
    }
}
