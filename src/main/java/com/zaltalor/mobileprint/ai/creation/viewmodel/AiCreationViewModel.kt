/*
 * Fetches AI creation data from the cloud API on an IO thread and posts each result to LiveData on
 * the main thread as a pair of response code and payload. On failure the payload is null, except
 * for session creation, which posts the error message instead. A create call stores the new task
 * id in mPollingId, and each later poll call for an id publishes its result only while that id is
 * still current. The JD skip request and the title helper do not take part in that flow.
 */
package com.zaltalor.mobileprint.ai.creation.viewmodel

import androidx.lifecycle.MutableLiveData

import com.example.model_common.vm.PtBaseVm
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.AiCreationCreateSessionModel
import com.zaltalor.cloud.api.bean.AiCreationDataModel
import com.zaltalor.cloud.api.bean.AiCreationSessionModel
import com.zaltalor.cloud.api.bean.JDSkipData
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.model.SmartRecommendationListModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class AiCreationViewModel : PtBaseVm() {

    /**
     * Failures post the same pair shape with a null payload, so observers must check the code as
     * well as the payload.
     */
    val aiCreationDataModelLiveData = MutableLiveData<Pair<Int, AiCreationDataModel?>>()
    val aiCreationCreateSessionModelLiveData = MutableLiveData<Pair<Int, Any?>>()
    val mJDSkipDataLiveData = MutableLiveData<Pair<Int, JDSkipData?>>()
    val aiCreationSessionModelLiveData = MutableLiveData<Pair<Int, AiCreationSessionModel?>>()

    /**
     * Read once per poll call. When true, that poll's response is held back 500 ms before it
     * reaches the subscriber.
     */
    var delayRequest = AtomicBoolean(false)

    /**
     * Id of the task created last; "" while a create request is pending. Poll results for any
     * other id belong to an earlier message and are dropped.
     */
    private var mPollingId = ""

    fun requestAiCreationPrompt() {
        ZaltalorCloudApi.getApiService()
            .getAiCreationDataModel()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<AiCreationDataModel>() {
                override fun onSuccess(t: ResultBean<AiCreationDataModel>) {
                    aiCreationDataModelLiveData.value = Pair(t.code, t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    aiCreationDataModelLiveData.value = Pair(code, null)
                }

            })
    }

    /**
     * 京东商品
     */
    fun getJDMallSkipUrl(isJumpJd: Boolean = false) {
        SmartRecommendationListModel().getJDMallSkipUrl("")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<JDSkipData>() {
                override fun onSuccess(t: ResultBean<JDSkipData>) {
                    if (t.isSuccess) {
                        // The caller's flag is written onto the returned data so the observer
                        // receives it with the result. On a non-success code the payload is null
                        // and the flag is not passed on.
                        t.data?.isJumpJd = isJumpJd
                        mJDSkipDataLiveData.value = Pair(t.code, t.data)
                    } else {
                        mJDSkipDataLiveData.value = Pair(t.code, null)
                    }
                }

                // Errors are published, with code -10000 and no data, only when isJumpJd is true.
                // Otherwise an error produces no LiveData update.
                override fun onError(t: Throwable) {
                    if (isJumpJd) {
                        super.onError(t)
                        mJDSkipDataLiveData.value = Pair(-10000, null)
                    }
                }

            })
    }

    /**
     * 创建 ai 任务
     */
    fun requestCreateAiSession(
        content: String = "",
        model: String = "",
        pageId: String = "",
        sessionId: String = "",
        bindDevice: Boolean = false
    ) {
        // Every key is always sent, so omitted arguments go out as empty strings and false rather
        // than being left out of the body.
        val map = mutableMapOf<String, Any>()
        map["content"] = content
        map["model"] = model
        map["pageId"] = pageId
        map["sessionId"] = sessionId
        map["bindDevice"] = bindDevice
        val requestBody = getRequestBody(map)
        // Clearing the id first means any poll still in flight for the previous task finds no
        // match and is dropped until this create call answers.
        mPollingId = ""

        ZaltalorCloudApi.getApiService()
            .createAiSession(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<AiCreationCreateSessionModel>(false) {
                override fun onSuccess(t: ResultBean<AiCreationCreateSessionModel>) {
                    // A response without data leaves the id empty, so every later poll result is
                    // dropped until the next successful create.
                    mPollingId = t.data?.id ?: ""
                    aiCreationCreateSessionModelLiveData.value = Pair(t.code, t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    // The message String goes in as the payload, which is why this LiveData is
                    // typed Any?.
                    aiCreationCreateSessionModelLiveData.value = Pair(code, message)
                }
            })

    }

    /**
     * 获取 ai 任务轮询内容
     */
    fun requestAiSessionResponseData(
        id: String
    ) {
        val map = mutableMapOf<String, Any>()
        map["id"] = id

        val delay = if(delayRequest.get()) 500L else 0L

        ZaltalorCloudApi.getApiService()
            .getAiSessionResponseData(map)
            .delay(delay, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<AiCreationSessionModel>(false) {
                override fun onSuccess(t: ResultBean<AiCreationSessionModel>) {
                    // The check runs on the main thread after the optional delay, so a task
                    // replaced in the meantime is ignored. For example, a poll for "a" is sent,
                    // then a create for "b" succeeds; the "a" result arrives, sees mPollingId "b"
                    // and returns.
                    if (id != mPollingId) return
                    aiCreationSessionModelLiveData.value = Pair(t.code, t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    if (id != mPollingId) return
                    aiCreationSessionModelLiveData.value = Pair(code, null)
                }
            })

    }

    /**
     * 截取第一个换行符或反斜杠之前的内容，都没有时最多取前 15 个字符
     */
    fun resolveTitleFromContent(content: String): String {
        // Example: for H, i, newline, t, h, e, r, e the newline is found at index 2 and "Hi" is
        // returned. A backslash at index 2 gives the same result.
        val indexOfAny = content.indexOfAny(charArrayOf('\n', '\\'))
        // The 15-character cap applies only when neither separator is present. Text cut at a
        // separator keeps its whole prefix, and text shorter than 15 is returned whole. Example: a
        // 20-character line with no separator yields its first 15 characters.
        val subLength = if(content.length > 15) 15 else content.length
        if (indexOfAny == -1) {
            return content.substring(0, subLength)
        } else {
            if (content[indexOfAny] == '\\') {
                if (indexOfAny + 1 < content.length && content[indexOfAny + 1] == 'n') {
                    return content.substring(0, indexOfAny)
                }
            }
            // Reached for a newline and for any backslash, whether or not an 'n' follows it.
            return content.substring(0, indexOfAny)
        }
    }
}
