/*
 * Runs the mistake-book requests through MistakesCollectionModel and publishes each result to its
 * own LiveData field for the UI to observe. Each Rx chain does its work on the io scheduler and
 * delivers on the main thread. Results are published on both success and failure, with null or
 * false marking failure, and most results carry the caller's arguments back so observers can match
 * a result to its request. Image handling runs in two steps: uploadFileByPath sends a file to OSS,
 * and on a non-empty signed URL it calls refurbishTestPaper, whose result lands in
 * mRefurbishResultData. The upload task is kept so cancelUploadFile can stop it.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.viewModel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.example.model_common.vm.PtBaseVm
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.mistakes.Grade
import com.zaltalor.cloud.api.bean.mistakes.MistakesComposingBean
import com.zaltalor.cloud.api.bean.mistakes.MistakesCountBean
import com.zaltalor.cloud.api.bean.mistakes.MistakesDictionaryBean
import com.zaltalor.cloud.api.bean.mistakes.MistakesRecord
import com.zaltalor.cloud.api.bean.mistakes.Semester
import com.zaltalor.cloud.api.bean.mistakes.Subject
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.MistakesRequestBean
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.QuestionIdBean
import com.zaltalor.mobileprint.ai.mistakesCollection.model.MistakesCollectionModel
import com.zaltalor.oss.AbstractOssManager
import com.zaltalor.oss.DefaultOssManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import utils.ResString

/**
 *  错题本相关操作view model
 */
class MistakesCollectionVm : PtBaseVm() {

    /**
     * Holds the latest OSS upload task. Each uploadFileByPath call overwrites it, so
     * cancelUploadFile can only reach the most recent upload.
     */
    private var ossAsyncTask: OSSAsyncTask<*>? = null

    /**
     * first echoes isOnlyRefreshTabText. second is the count data, or null when the request
     * failed.
     */
    val mObtainMistakesCountResultData = MutableLiveData<Pair<Boolean, MistakesCountBean?>>()

    /**
     * first echoes isChangeSubject, second is the dictionary or null on failure, and third is the
     * caller's record, passed back unchanged in both cases.
     */
    val mObtainMistakesDictResult = MutableLiveData<Triple<Boolean, MistakesDictionaryBean?, MistakesRecord?>>()

    val mUpdateMistakesRecordData = MutableLiveData<Int>()

    val mUpdateGradeSubject = MutableLiveData<Triple<Subject?, Grade?, Semester?>>()

    /**
     * Holds a user-facing error message for upload failures. It is set with postValue, which works
     * from any thread, because the OSS callbacks do not go through observeOn like the Rx chains
     * do.
     */
    val mUploadResultData = MutableLiveData<String>()

    /**
     * On success this holds [refurbished URL, signed upload URL] in that order, and the first
     * entry may be null. The whole value is null when the refurbish request failed.
     */
    val mRefurbishResultData = MutableLiveData<ArrayList<String?>?>()

    val mSaveMistakesResultData = MutableLiveData<Boolean>()

    /**
     * first is the success flag. second holds the exact examIds and similarExamIds lists that were
     * sent, and third echoes isSingleSimilarDelete. Both outcomes carry the lists, so the UI knows
     * which items the result refers to.
     */
    val mDeleteMistakesResultData = MutableLiveData<Triple<Boolean, Pair<List<String>, List<String>>, Boolean>>()

    /**
     * first echoes isShareExport, second is the composing result or null on failure, and third is
     * the caller's questionIds.
     */
    val mComposeMistakesResultData = MutableLiveData<Triple<Boolean, MistakesComposingBean?, List<String>>>()

    private val mistakesCollectionModel: MistakesCollectionModel = MistakesCollectionModel()

    /**
     * 获取错题各科分布非空信息
     * isOnlyRefreshTabText:是否是只刷新TAB文本
     */
    fun getMistakesCountData(
        isOnlyRefreshTabText: Boolean,
        gradeCode: String,
        semesterCode: String
    ) {
        // Switching back to the main thread is required because the callbacks assign
        // LiveData.value, which may only be set on the main thread.
        mistakesCollectionModel.getMistakesCountData(gradeCode, semesterCode)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<MistakesCountBean>() {

                override fun onSuccess(t: ResultBean<MistakesCountBean>) {
                    mObtainMistakesCountResultData.value =
                        Pair(first = isOnlyRefreshTabText, second = t.data)
                }

                // The base failure handling runs first, then observers receive the same flag with
                // null data so they can leave the loading state.
                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    mObtainMistakesCountResultData.value =
                        Pair(first = isOnlyRefreshTabText, second = null)
                }
            })
    }

    /**
     * 获取错题年级学期信息
     */
    fun getMistakesDictData(
        isChangeSubject: Boolean = false,
        mistakesRecord: MistakesRecord? = null
    ) {
        mistakesCollectionModel.getMistakesDictData()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<MistakesDictionaryBean>() {

                override fun onSuccess(t: ResultBean<MistakesDictionaryBean>) {
                    mObtainMistakesDictResult.value =
                        Triple(
                            first = isChangeSubject,
                            second = t.data,
                            third = mistakesRecord
                        )
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    mObtainMistakesDictResult.value =
                        Triple(
                            first = isChangeSubject,
                            second = null,
                            third = mistakesRecord
                        )
                }
            })
    }

    /**
     * 保存错题信息
     */
    fun saveMistakesData(subjectGradeSemesterBean: MistakesRequestBean) {
        // Success here means only that onSuccess was reached. The Boolean inside the response body
        // is never read.
        mistakesCollectionModel.saveMistakesData(subjectGradeSemesterBean)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<Boolean>() {

                override fun onSuccess(t: ResultBean<Boolean>) {
                    mSaveMistakesResultData.value = true
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    mSaveMistakesResultData.value = false
                }
            })
    }

    /**
     * 删除错题
     */
    fun delMistakesPageData(examIds: List<String>, similarExamIds: List<String>, isSingleSimilarDelete: Boolean) {
        // Only the two id lists are sent to the server. isSingleSimilarDelete is not sent and is
        // only carried back to observers.
        mistakesCollectionModel.delMistakesPageData(examIds, similarExamIds)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<Boolean>() {

                override fun onSuccess(t: ResultBean<Boolean>) {
                    mDeleteMistakesResultData.value = Triple(first = true, second = Pair(examIds, similarExamIds), third = isSingleSimilarDelete)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    mDeleteMistakesResultData.value = Triple(first = false, second = Pair(examIds, similarExamIds), third = isSingleSimilarDelete)
                }
            })
    }

    /**
     * 合成错题
     * isShareExport:是否是分享导出
     */
    fun composeMistakesPageData(allExamIds: List<QuestionIdBean>, questionIds: List<String>, isShareExport: Boolean = false) {
        // Only allExamIds is sent to the server. questionIds is not used in the request and is
        // only handed back in the result triple.
        mistakesCollectionModel.composeMistakesPageData(allExamIds)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<MistakesComposingBean>() {

                override fun onSuccess(t: ResultBean<MistakesComposingBean>) {
                    mComposeMistakesResultData.value = Triple(first = isShareExport, second = t.data, third = questionIds)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    mComposeMistakesResultData.value = Triple(first = isShareExport, second = null, third = questionIds)
                }
            })
    }

    /**
     * 文件上传至oss服务器
     */
    fun uploadFileByPath(uploadFile: File) {
        // The file's name and local path are passed to the upload. The returned task replaces any
        // earlier one stored in ossAsyncTask.
        ossAsyncTask =
            DefaultOssManager.getInstance().uploadLocalFile(uploadFile.name, uploadFile.path, null,
                object : AbstractOssManager.OssUploadResultInterface {
                    override fun ossUploadSuccess(originalUrl: String, signUrl: String) {
                        PtLogUtils.i(
                            TAG,
                            "ossUploadSuccess: originalUrl: $originalUrl; signUrl: $signUrl"
                        )
                        // A null or empty signUrl counts as a failure. When the URL is non-empty,
                        // upload success is not reported on its own; observers see it only through
                        // the refurbish result.
                        if (!TextUtils.isEmpty(signUrl)) {
                            refurbishTestPaper(signUrl)
                        } else {
                            mUploadResultData.postValue(ResString.getString(R.string.smart_color_failed))
                        }
                    }

                    override fun ossUploadFailed(
                        clientException: Throwable?,
                        serviceException: Throwable?
                    ) {
                        PtLogUtils.i(
                            TAG,
                            "ossUploadFailed: clientException: $clientException; serviceException: $serviceException"
                        )
                        // The message depends on which exceptions are present. If clientException
                        // is set, or both exceptions are null, the network-failure text is used.
                        // The generic failure text appears only when serviceException alone is
                        // non-null.
                        mUploadResultData.postValue(
                            if ((clientException == null && serviceException == null) || (clientException != null)) {
                                ResString.getString(R.string.smart_color_network_failed)
                            } else {
                                ResString.getString(R.string.smart_color_failed)
                            }
                        )
                    }
                })
    }

    /**
     * 请求刷新接口返回图片
     */
    fun refurbishTestPaper(url: String) {
        // url is normally the signed URL from a successful upload, and it is echoed back as the
        // second list entry.
        mistakesCollectionModel.refurbishTestPaper(url)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<String>() {
                override fun onSuccess(t: ResultBean<String>) {
                    val refurbishUrl = t.data
                    PtLogUtils.i(TAG, "refurbishTestPaper onSuccess: refurbishUrl: $refurbishUrl")
                    mRefurbishResultData.value = arrayListOf(refurbishUrl, url)
                }

                // The failure is logged and observers receive null in place of a URL list.
                override fun onFailed(code: Int, message: String?) {
                    PtLogUtils.i(TAG, "refurbishTestPaper onFailed: message: $message")
                    mRefurbishResultData.value = null
                }
            })
    }

    /**
     * Does nothing when no upload has been started, because ossAsyncTask is still null.
     */
    fun cancelUploadFile() {
        ossAsyncTask?.apply {
            DefaultOssManager.getInstance().cancelUploadTask(this)
        }
    }

    companion object {
        private const val TAG = "MistakesCollectionViewModel"
    }
}
