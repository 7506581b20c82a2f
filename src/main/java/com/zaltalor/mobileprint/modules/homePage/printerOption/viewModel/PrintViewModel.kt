/*
 * Wraps the print screen's network calls in a ViewModel: each public method builds request
 * parameters, calls the cloud API service or the mistakes-collection model, and handles the reply
 * in a subscriber. Most calls run the request on an RxJava background scheduler and switch back to
 * the main thread before the callback runs, which is why the LiveData fields can be set with
 * setValue. Results the screen needs leave through three LiveData fields, while the print-record,
 * print-count and mistakes calls only log. updatePrintCount instead uses a Kotlin flow and
 * suspends its caller until that flow completes.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.vm.PtBaseAndroidVm
import com.example.model_common.vm.SingleLiveEvent
import com.google.gson.JsonObject
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.BoxBean
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.mobileprint.ai.mistakesCollection.model.MistakesCollectionModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import network.HttpMap
import okhttp3.RequestBody
import java.util.LinkedHashMap

class PrintViewModel(application: Application) : PtBaseAndroidVm(application) {
    /**
     * Holds the printer names from printerList and has no value until the first successful reply
     * arrives.
     */
    var mContentSupportDevice = MutableLiveData<List<String>>()
    /**
     * Set by getBox on both success and failure, with null on failure or when the reply carries no
     * data.
     */
    val mBoxBeanLiveData: MutableLiveData<BoxBean?> = SingleLiveEvent()
    /**
     * Set only when bindDeviceDetail succeeds, with the reply's data, which may be null.
     */
    val mRemoteDeviceLiveData: MutableLiveData<RemoteDevice?> = SingleLiveEvent()
    private val mMistakesCollectionModel = MistakesCollectionModel()

    fun requestSupportCanPointDevices() {
        // Only onSuccess is overridden, so a failed request leaves mContentSupportDevice
        // unchanged.
        ZaltalorCloudApi.getApiService().printerList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<List<String>>() {
                override fun onSuccess(result: ResultBean<List<String>>) {
                    mContentSupportDevice.setValue(result.data)
                }
            })
    }

    // syncPractice 传 workbook，examinationPaper 传 testPaper，其余传空
    fun savePrintRecords(uId: String?, pagerIdEnc: String?, type: String?) {
        val queryParams = HttpMap()
        queryParams["userId"] = uId
        queryParams["paperIdEnc"] = pagerIdEnc
        // The type key is always set, and any other value, including null, becomes an empty
        // string.
        queryParams["type"] = if ("syncPractice" == type) "workbook" else if ("examinationPaper" == type) "testPaper" else ""
        val requestBody = getRequestBody(queryParams)
        ZaltalorCloudApi.getApiService().saveCanpointPrintRecords(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<JsonObject?>() {
                override fun onSuccess(result: ResultBean<JsonObject?>) {
                    PtLogUtils.i(
                        TAG,
                        "onSuccess: Save canPoint print record success!"
                    )
                }
            })
    }

    /**
     * 更新试卷任务的打印次数
     */
    suspend fun updatePrintCount(resourceId: String?, printCount: Int) {
        // The service call sits inside the flow builder so that flowOn moves it onto
        // Dispatchers.IO, and the builder itself emits no values.
        flow<Int> {
            val queryParams = HttpMap()
            queryParams["resourceId"] = resourceId
            queryParams["printCount"] = printCount.toString()
            val requestBody = getRequestBody(queryParams)
            ZaltalorCloudApi.getApiService().updatePrintCount(requestBody)
        }.flowOn(Dispatchers.IO)
            .catch { PtLogUtils.i(TAG, "updatePrintCount: 接口请求异常 catch = $it") }
            .onCompletion { PtLogUtils.i(TAG, "updatePrintCount: 接口请求完成 $it") }
            .collect()
    }

    fun getBox(pid: String?) {
        val queryParams = HttpMap()
        queryParams["pid"] = pid
        ZaltalorCloudApi.getApiService().getBox(queryParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<BoxBean?>(false) {
                override fun onSuccess(result: ResultBean<BoxBean?>) {
                    // A null data counts as not a work box, so a reply without data goes to the
                    // else branch and removes both stored keys.
                    if (result.data?.isWorkBox == true) {
                        SPUtils.getInstance().put("support_study_box_pid", pid)
                        // A missing type is stored as 0.
                        SPUtils.getInstance().put("support_study_box_type", result.data?.type ?: 0)
                    } else {
                        SPUtils.getInstance().remove("support_study_box_pid")
                        SPUtils.getInstance().remove("support_study_box_type")
                    }
                    // Posted after the preferences are written, so an observer that reads
                    // support_study_box_pid sees the value from this reply.
                    mBoxBeanLiveData.setValue(result.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    // Observers receive null for a failed lookup, the same as for a successful
                    // reply without data.
                    mBoxBeanLiveData.setValue(null)
                }
            })
    }

    /**
     * 绑定打印机  更新打印机信息
     */
    fun bindDeviceDetail(sn: String, pid: Int) {
        // A plain map is used here instead of HttpMap, so pid goes into the body as an Int rather
        // than a string.
        val queryParams: MutableMap<String, Any> = LinkedHashMap()
        queryParams["sn"] = sn
        queryParams["pid"] = pid
        val body: RequestBody = getRequestBody(queryParams)
        ZaltalorCloudApi.getApiService().bindDeviceDetail(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<RemoteDevice?>(false) {
                override fun onSuccess(t: ResultBean<RemoteDevice?>) {
                    mRemoteDeviceLiveData.setValue(t.data)
                }
            })
    }

    /**
     * 错题本 试卷打印次数加1
     */
    fun updateMistakesPrintCount(examIds: List<String>) {
        mMistakesCollectionModel.increaseMistakesPrintCountData(examIds)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<String>() {
                override fun onSuccess(result: ResultBean<String>) {
                    PtLogUtils.i("PrintViewModel", "onSuccess: ")
                }
            })
    }

    fun bandingMistakesData(taskId: String, textId: String) {
        // Only success is logged, and no LiveData is updated.
        mMistakesCollectionModel.bandingMistakesData(taskId, textId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<String>() {
                override fun onSuccess(result: ResultBean<String>) {
                    PtLogUtils.i(TAG, "bandingMistakesData: onSuccess")
                }
            })
    }

    companion object {
        private const val TAG = "PrintViewModel"
    }
}
