/*
 * Backs the AI pages with cloud requests, local PDF creation and feedback submission, publishing
 * each outcome through its own LiveData or callback. Every network method builds a parameter map,
 * runs the call on the IO scheduler, observes on the main thread and writes the result into the
 * LiveData that belongs to that request, so screens observe the matching field and then call the
 * method. createPdfFile differs: it asks for storage permission, then writes the file and the
 * database record on Dispatchers.IO and hands the path back through a callback on Main.
 * renameTitle is used only by createPdfFile, and the methods share no state apart from these
 * LiveData fields.
 */
package com.zaltalor.mobileprint.ai.common.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.model_common.AppToast
import com.example.model_common.permission.PermissionRequestWrap
import com.example.model_common.vm.PtBaseVm
import com.example.model_common.vm.SingleLiveEvent
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.ToolboxAgreement
import com.zaltalor.cloud.api.bean.homeworkortranslate.HomeworkOrTranslateContentEntity
import com.zaltalor.cloud.api.bean.homeworkortranslate.HomeworkTranslateToDocxEntity
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.addDocument.constant.AiDocumentPath
import com.zaltalor.mobileprint.ai.common.bean.FeedbackReportInfo
import db.PtDatabase
import db.aiDocument.AiDocumentBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lanviRex.TAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.PdfUtil
import utils.ResString

/**
 * AI相关页面通用的ViewModel：隐私协议、PDF生成、反馈举报、作业批改/文件翻译。
 */
class AiCommonViewModel : PtBaseVm() {

    //意见反馈数据上传结果
    val mFeedbackReportInfoSubmitResultLiveData = SingleLiveEvent<Boolean>()

    /**
     * 请求AI隐私协议
     */
    val mAiPrivacyPolicy = MutableLiveData<Pair<String, ToolboxAgreement?>>()
    /**
     * The result is paired with the requested aiCode so an observer can tell which page's
     * agreement arrived; the agreement itself may be null.
     */
    fun requestAiPrivacyPolicy(aiCode: String) {
        val map = mutableMapOf<String, String>()
        map["aiCode"] = aiCode
        ZaltalorCloudApi.getApiService().getAgreement(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<ToolboxAgreement?>() {
                override fun onSuccess(t: ResultBean<ToolboxAgreement?>) {
                    mAiPrivacyPolicy.value = Pair(aiCode, t.data)
                }

                // Failure leaves mAiPrivacyPolicy unchanged, so observers receive nothing and only
                // the base subscriber's handling runs.
                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                }
            })
    }

    /**
     * 重命名标题
     */
    private fun renameTitle(pageTitle: String, content: String): String {
        // With an empty pageTitle and content "Hello world, this is a long text", whitespace is
        // removed to give "Helloworld,thisisalongtext", and the first 15 characters give
        // "Helloworld,this".
        val title = if (pageTitle.isEmpty()) {
            //标题为空时取内容，去除空白字符，保留前15个字符
            var tempText = content.replace(Regex("\\s"), "")
            if (tempText.length > 15) tempText = tempText.substring(0, 15)
            tempText
        } else pageTitle
        //剔除文件名中的特殊字符
        var afterRegexTitle = title.replace(Regex("[/:*?＊∨？“＜＞<>〈〉：｜|\\\\]"), "")
        // Covers content that is all whitespace or all stripped characters, and a pageTitle made
        // only of such characters, by falling back to the localized default name.
        if (afterRegexTitle.isEmpty()) afterRegexTitle = ResString.getString(R.string.pt_ai_new_document)
        return afterRegexTitle
    }

    /**
     * 创建pdf文件
     */
    fun createPdfFile(
        activity: Activity,
        pageTitle: String,
        content: String,
        currentAiDocumentBean: AiDocumentBean,
        doOnFinished: (filePath: String) -> Unit
    ) {
        // If permission is denied, only a log line is written; no file is created and doOnFinished
        // is never called.
        PermissionRequestWrap.requestPermissionForWriteStorage(activity, true, permissionGranted = {
            PtLogUtils.i(TAG, "createPdfFile: permissionGranted")
            viewModelScope.launch {
                //重命名
                val tempTitle = renameTitle(pageTitle, content)
                // File writing and database access run on the IO dispatcher, and each UI step
                // below switches back to Main.
                withContext(Dispatchers.IO) {
                    var filePath = AiDocumentPath.aiEachDocumentPath
                    val fileName = tempTitle + ".pdf"
                    //是否保留格式
                    var newFile =
                        if (currentAiDocumentBean.enableStyle) {
                            // processText returns a pair whose two parts are passed separately to
                            // the formatted PDF writer.
                            val processText = PdfUtil.processText(content)
                            PdfUtil.createPdfWithFormat(
                                activity,
                                processText.first,
                                processText.second,
                                filePath,
                                fileName
                            )
                        } else {
                            PdfUtil.createPdf(activity, content, filePath, fileName)
                        }

                    // A null file means creation failed: a toast is shown, and the return leaves
                    // the bean untouched and skips doOnFinished.
                    if (newFile == null) {
                        withContext(Dispatchers.Main) {
                            PtLogUtils.i(TAG, "createPdfFile: failed")
                            AppToast.showToastNew(ResString.getString(R.string.PT_Scan_SaveFailed_Title))
                        }
                        return@withContext
                    }

                    //更新文档信息
                    currentAiDocumentBean.title = tempTitle
                    currentAiDocumentBean.content = content
                    // The stored path is the same string that is later passed to doOnFinished.
                    currentAiDocumentBean.filePath = filePath + fileName
                    currentAiDocumentBean.fileCreateTime = System.currentTimeMillis()

                    // The database is touched only when enableSave is set. The bean is looked up
                    // by id and updated if found; otherwise it is inserted and the generated id is
                    // written back, so the next call updates instead of inserting a duplicate.
                    if (currentAiDocumentBean.enableSave) {
                        //需要保存时：已存在则更新，否则插入
                        if (PtDatabase.getInstance().aiAddDocumentDao()
                                .getCurrentAiDocument(currentAiDocumentBean.id) != null
                        ) {
                            PtDatabase.getInstance().aiAddDocumentDao()
                                .update(currentAiDocumentBean)
                        } else {
                            //插入
                            val id = PtDatabase.getInstance().aiAddDocumentDao()
                                .insert(currentAiDocumentBean)
                            currentAiDocumentBean.id = id
                        }
                    }

                    // After saving, the in-memory title is cleared again when the caller gave
                    // none, so the next call derives it from the content again while the database
                    // keeps the derived title.
                    if (pageTitle.isEmpty()) currentAiDocumentBean.title = ""
                    withContext(Dispatchers.Main) {
                        doOnFinished.invoke(filePath + fileName)
                    }
                }
            }
        }, permissionDenied = {
            PtLogUtils.i(TAG, "createPdfFile: permissionDenied")
        })
    }

    /**
     * Ai反馈、举报
     */
    fun requestAiFeedbackOrReport(
        feedbackReportInfo: FeedbackReportInfo
    ) {
        // Null fields are sent as empty strings, so every key is always present in the request.
        val map = mutableMapOf<String, String>()
        //contentId Id
        map["contentId"] = feedbackReportInfo.contentId.orEmpty()
        //aiCode 页面aiCode
        map["aiCode"] = feedbackReportInfo.aiCode.orEmpty()
        //contentType 内容类型
        map["contentType"] = feedbackReportInfo.contentType.orEmpty()
        //aiContent 要处理的文本
        map["aiContent"] = feedbackReportInfo.aiContent.orEmpty()
        //content 用户反馈的内容
        map["content"] = feedbackReportInfo.feedbackContent.orEmpty()
        //reportType 举报原因
        map["reportType"] = feedbackReportInfo.feedbackDetailedReason.orEmpty()
        //mobile 用户联系方式
        map["mobile"] = feedbackReportInfo.mobile.orEmpty()

        // Unlike the agreement request, this map is wrapped with getRequestBody instead of being
        // passed directly.
        ZaltalorCloudApi.getApiService().feedbackOrReport(getRequestBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<Boolean?>() {
                override fun onSuccess(t: ResultBean<Boolean?>) {
                    // data can be null, so observers may receive null as well as true; any failure
                    // posts false.
                    mFeedbackReportInfoSubmitResultLiveData.value = t.data
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    mFeedbackReportInfoSubmitResultLiveData.value = false
                }
            })
    }

    /**************************** 作业批改 or 文件翻译 创建任务 ***************************/
    private val mHomeworkOrTranslateCreateLiveData =
        MutableLiveData<Triple<Int, String, String>>()

    /**
     * The map holds Any because its values mix a list, strings, ints and a boolean.
     */
    fun homeworkOrTranslateCreate(
        fileUrl: ArrayList<String>,
        bizType: String,
        sceneType: Int,
        type: Int,
        bindDevice: Boolean,
        pid: String,
        sn: String,
    ) {
        val map = mutableMapOf<String, Any>()
        map["fileUrl"] = fileUrl
        map["bizType"] = bizType
        map["sceneType"] = sceneType
        map["type"] = type
        map["bindDevice"] = bindDevice
        map["pid"] = pid
        map["sn"] = sn
        ZaltalorCloudApi.getApiService().homeworkOrTranslateCreate(getRequestBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<String>(false) {
                override fun onSuccess(t: ResultBean<String>) {
                    // Success is reported with a fixed code of 200, the returned task id and an
                    // empty message; failure carries the failure code, an empty id and the
                    // message, or an empty string when the message is null. Observers tell the two
                    // apart by the first element.
                    mHomeworkOrTranslateCreateLiveData.postValue(Triple(200, t.data, ""))
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    mHomeworkOrTranslateCreateLiveData.postValue(Triple(code, "", message ?: ""))
                }
            })
    }

    /**
     * Exposes the mutable LiveData itself, so callers can also set values on it.
     */
    fun getHomeworkOrTranslateCreateLiveData(): MutableLiveData<Triple<Int, String, String>> =
        mHomeworkOrTranslateCreateLiveData

    /**************************** 作业批改 or 文件翻译 结果 ***************************/
    private val mHomeworkOrTranslateResultLiveData =
        MutableLiveData<Pair<Int, HomeworkOrTranslateContentEntity?>>()

    /**
     * The returned id from the create call is the natural input here, together with the same
     * bizType and sceneType.
     */
    fun homeworkOrTranslateResult(
        id: String, bizType: String, sceneType: Int,
    ) {
        val map = mutableMapOf<String, Any>()
        map["id"] = id
        map["bizType"] = bizType
        map["sceneType"] = sceneType
        ZaltalorCloudApi.getApiService().homeworkOrTranslateResult(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<HomeworkOrTranslateContentEntity?>() {
                override fun onSuccess(t: ResultBean<HomeworkOrTranslateContentEntity?>) {
                    // Unlike the create call, success passes the server's own code rather than a
                    // fixed 200, and the entity may be null.
                    mHomeworkOrTranslateResultLiveData.postValue(Pair(t.code, t.data))
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    // Failure pairs the failure code with a null entity.
                    mHomeworkOrTranslateResultLiveData.postValue(Pair(code, null))
                }
            })
    }

    fun getHomeworkOrTranslateResultLiveData(): MutableLiveData<Pair<Int, HomeworkOrTranslateContentEntity?>> =
        mHomeworkOrTranslateResultLiveData

    /**
     * 文件翻译结果下载
     */

    val mHomeworkTranslateResultLiveData = MutableLiveData<HomeworkTranslateToDocxEntity?>()
    /**
     * Only the task id is sent.
     */
    fun translateResultToDocx(
        taskId: String,
    ) {
        val map = mutableMapOf<String, Any>()
        map["id"] = taskId
        ZaltalorCloudApi.getApiService().homeworkTranslateResultToDocx(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<HomeworkTranslateToDocxEntity?>() {
                override fun onSuccess(t: ResultBean<HomeworkTranslateToDocxEntity?>) {
                    // postValue delivers on the main loop, and when several posts arrive before
                    // delivery, observers see only the latest.
                    mHomeworkTranslateResultLiveData.postValue(t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    // Failure posts null, which observers cannot tell apart from a successful
                    // response with no data.
                    mHomeworkTranslateResultLiveData.postValue(null)
                }
            })
    }
}
