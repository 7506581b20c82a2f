/*
 * Runs the model's mistake-collection requests on the IO scheduler, receives the results on the
 * main thread, and publishes each outcome to a SingleLiveEvent that the screen observes. Every
 * published value carries the key the request was made with (isRefresh, examId, id or position),
 * so an observer can tell which request it answers. A failure publishes the same key with null
 * data. Only the subscriptions made by getCreateSimilarData are added to mCompositeDisposable, so
 * cancelAllRequests stops those detail queries and nothing else.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.viewModel

import androidx.lifecycle.MutableLiveData

import com.example.model_common.vm.PtBaseVm
import com.example.model_common.vm.SingleLiveEvent
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.mistakes.MistakesListDataBean
import com.zaltalor.cloud.api.bean.mistakes.MistakesSimilarBean
import com.zaltalor.cloud.api.bean.mistakes.MistakesSimilarContentBean
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.MistakesListDataRequestBean
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.MistakesRequestBean
import com.zaltalor.mobileprint.ai.mistakesCollection.model.MistakesCollectionModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import lld.BonjourUtils

class MistakesCollectionFragmentVm : PtBaseVm() {

    companion object {
        private const val TAG = "MistakesCollectionFragmentVm"
    }

    /**
     * first holds the isRefresh flag that the caller passed in; second holds the page data, or
     * null when the request failed.
     */
    val mObtainMistakesPageDataResult: MutableLiveData<Pair<Boolean,MistakesListDataBean?>> = SingleLiveEvent()

    /**
     * Pairs the examId with its similar-question list; the list is null on failure.
     */
    val mObtainSimilarDataResult: MutableLiveData<Pair<String,MistakesSimilarBean?>> = SingleLiveEvent()

    /**
     * Carries examId, the whole result and its data. On failure the result is built locally so
     * that it still exposes the error code and message.
     */
    val mCreateSimilarResult: MutableLiveData<Triple<String,ResultBean<String>,String?>> = SingleLiveEvent()

    private val mMistakesCollectionModel: MistakesCollectionModel = MistakesCollectionModel()

    /**
     * Carries examId, the generated-set id and its content; the content is null on any error.
     */
    val mObtainCreateSimilarDataResult: MutableLiveData<Triple<String,String,MistakesSimilarContentBean?>> = SingleLiveEvent()

    /**
     * Echoes back the caller's position, which is -1 by default, together with the server's
     * Boolean, or null on failure.
     */
    val mUpdateMistakesPageData: MutableLiveData<Pair<Int,Boolean?>> = SingleLiveEvent()

    private val mCompositeDisposable = CompositeDisposable()

    /**
     * 获取错题页面数据
     */
    fun getMistakesPageData(
        currentPage: Int,
        pageSize: Int,
        isRefresh:Boolean,
        mistakesListDataRequestBean: MistakesListDataRequestBean
    ) {
        mMistakesCollectionModel.getMistakesPageData(
            currentPage,
            pageSize,
            mistakesListDataRequestBean
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<MistakesListDataBean>(false) {
                override fun onSuccess(t: ResultBean<MistakesListDataBean>) {
                    val data = t.data
                    mObtainMistakesPageDataResult.value =
                        Pair(isRefresh,data)
                }

                override fun onFailed(code: Int, message: String?) {
                    // The base failure handling runs first, and then observers receive null so
                    // they can end their loading state.
                    super.onFailed(code, message)
                    mObtainMistakesPageDataResult.value =
                        Pair(isRefresh,null)
                }

            })
    }

    fun getSimilar(examId: String) {
        mMistakesCollectionModel.getSimilar(examId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<MistakesSimilarBean>() {
                override fun onSuccess(t: ResultBean<MistakesSimilarBean>) {
                    PtLogUtils.i(TAG, "getSimilar onSuccess: data =" + t.data)
                    mObtainSimilarDataResult.value =
                        Pair(examId,t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    mObtainSimilarDataResult.value =
                        Pair(examId,null)
                }

            })
    }

    fun createSimilar(examId: String) {
        var pid = ""
        var sn = ""
        // When no device is online, pid and sn stay empty strings; a null printerSN also becomes
        // an empty string.
        BonjourUtils.getInstance().onLineDevice?.let {
            pid += it.pidptValue
            sn = it.printerSN ?: ""
        }
        mMistakesCollectionModel.createSimilar(
            examId,
            BonjourUtils.getInstance().isHasDevice,
            pid,
            sn
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<String>(false) {
                override fun onSuccess(t: ResultBean<String>) {
                    mCreateSimilarResult.value =
                        Triple(examId,t,t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    // The code and message are wrapped in a ResultBean so observers read success
                    // and failure through the same type.
                    val resultBean = ResultBean<String>()
                    resultBean.code = code
                    resultBean.message = message
                    mCreateSimilarResult.value =
                        Triple(examId,resultBean,null)
                }
            })
    }

    fun getCreateSimilarData(examId: String,id: String,isDelay:Boolean) {
        // The lazy chain is built only when the next line subscribes to it. With isDelay, each
        // response is passed on 500 ms after it arrives. Errors are not held back, because delay
        // does not delay errors by default.
        val flowable by lazy {
            mMistakesCollectionModel.getCreateSimilarData(id)
                .delay(if (isDelay) 500L else 0L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
        // Lambdas are used here instead of BaseFlowableSubscriber, so any error goes straight to
        // the null-content result without the base failure handling.
        val disposable: Disposable = flowable.subscribe({
            mObtainCreateSimilarDataResult.value =
                Triple(examId,id,it.data)
        },{
            mObtainCreateSimilarDataResult.value =
                Triple(examId,id,null)
        })
        // Tracking the disposable lets cancelAllRequests drop a pending query; after that, neither
        // callback fires.
        mCompositeDisposable.add(disposable)
    }

    fun cancelAllRequests(){
        // clear disposes the tracked subscriptions but leaves the container usable, so later
        // getCreateSimilarData calls are still tracked.
        mCompositeDisposable.clear()
    }

    fun updateMistakesPageData(position: Int = -1, mistakesRequestBean: MistakesRequestBean) {
        mMistakesCollectionModel.updateMistakesPageData(mistakesRequestBean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<Boolean>() {
                override fun onSuccess(t: ResultBean<Boolean>) {
                    mUpdateMistakesPageData.value =
                        Pair(position,t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    mUpdateMistakesPageData.value =
                        Pair(position,null)
                }
            })
    }

}
