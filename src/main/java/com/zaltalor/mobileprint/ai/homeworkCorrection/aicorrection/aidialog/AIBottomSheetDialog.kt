/*
 * Shows a homework-correction answer from an AI model in a bottom sheet. It polls the result for a
 * task id and types the reasoning and the answer onto the screen with a typewriter effect. Each
 * poll result goes from the shared view model's LiveData into one mutable AiSessionReceiverMsg.
 * That message is posted to a local LiveData whose observer feeds the typewriters and polls again
 * until the status is an end status. The typewriter callbacks write the typed text back into the
 * same message and redraw the response view. When the answer has been typed out, the copy, print
 * and feedback actions appear, and print converts the task to a document before opening the print
 * page.
 */
package com.zaltalor.mobileprint.ai.homeworkCorrection.aicorrection.aidialog

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.GsonUtils
import com.example.model_common.AppToast
import com.example.model_common.GlobalSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.CommonUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.cloud.api.ZaltalorCloudApiConfig
import com.zaltalor.cloud.api.bean.homeworkortranslate.HomeworkTranslateToDocxEntity
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.common.bean.FeedbackReportInfo
import com.zaltalor.mobileprint.ai.common.dialog.AiFeedbackBottomSheetDialog
import com.zaltalor.mobileprint.ai.common.enums.AIThinkStatusEnum
import com.zaltalor.mobileprint.ai.common.enums.FeedbackContentTypeEnum
import com.zaltalor.mobileprint.ai.common.enums.FeedbackStatusEnum
import com.zaltalor.mobileprint.ai.common.viewmodel.AiCommonViewModel
import com.zaltalor.mobileprint.ai.creation.model.AiSessionReceiverMsg
import com.zaltalor.mobileprint.ai.creation.model.Content
import com.zaltalor.mobileprint.ai.homeworkCorrection.aicorrection.viewmodel.HomeworkAICorrectionViewModel
import com.zaltalor.mobileprint.ai.homeworkCorrection.enums.CorrectionStatusEnum
import com.zaltalor.mobileprint.databinding.DialogHomeworkAiBottomSheetBinding
import com.zaltalor.mobileprint.utils.SoftKeyBoardUtil
import com.zaltalor.mobileprint.utils.TypeWriter
import com.zaltalor.mobileprint.utils.TypeWriterManager
import com.zaltalor.router.PTRouter
import com.zaltalor.weixin.api.entity.HttpDocumentDataBean
import constant.LLMResponseStatusConstant.isEndStatus
import constant.LLMResponseStatusConstant.isEndStatusExcludeStopped
import constant.LLMResponseStatusConstant.isNotEndStatus
import constant.LLMResponseStatusConstant.isServerError
import dialog.BaseThreeStickyBottomSheetDialog
import java.math.BigDecimal
import java.math.RoundingMode
import utils.ClipBoardUtil
import utils.IntentUtils
import utils.ResourceUtils

/**
 * The context must be an AppCompatActivity, because the view models, several observers and the
 * fragment manager are all taken from it by cast.
 */
class AIBottomSheetDialog(private val context: Context) :
    BaseThreeStickyBottomSheetDialog<DialogHomeworkAiBottomSheetBinding>(
        context
    ) {
    /**
     * Scoped to the activity, so this dialog shares the instance and its capture mode with
     * anything else in the same activity.
     */
    private val mHomeworkAICorrectionViewModel: HomeworkAICorrectionViewModel by lazy {
        ViewModelProvider(context as AppCompatActivity).get(
            HomeworkAICorrectionViewModel::class.java
        )
    }

    private val mAiCommonViewModel: AiCommonViewModel by lazy {
        ViewModelProvider(context as AppCompatActivity).get(
            AiCommonViewModel::class.java
        )
    }

    /**
     * Set in initData and read once in calculateDeepThinkDuration, so it marks the start of the
     * latest request.
     */
    private var mDeepThinkStartTime: Long = 0

    private var mDeepThinkEndTime: Long = 0

    /**
     * Seconds, rounded to two decimals, shown with the completed-thinking state.
     */
    private var mDeepThinkDuration: Float = 0f

    /**
     * Starts as half-expanded and is then kept in step with the base dialog through
     * setOnDialogExpandStatusListener; the expand/fold button uses it to choose the next state.
     */
    private var mCurrentDialogExpandStatus = BottomSheetBehavior.STATE_HALF_EXPANDED

    private var mTaskId: String? = null

    private var isThinkingContentTypedEnd = false

    private var isContentTypedEnd = false

    /**
     * Makes sure the think duration is measured only once per request: on the first poll that
     * brings non-empty answer content.
     */
    private var isDeepThinkCompleted = false

    private var mOnClickRegenerateListener: (() -> Unit)? = null

    private var mAiFeedbackBottomSheetDialog: AiFeedbackBottomSheetDialog? = null

    /**
     * Local relay between the polling result and the typewriters; created in initObservers, so it
     * is null until onViewCreated runs.
     */
    private var mLLMResponseStatusLiveData: MutableLiveData<AiSessionReceiverMsg>? = null

    /**
     * The single message object that both the polling observer and the typewriter callbacks
     * mutate; the view is always drawn from its typed fields.
     */
    private var mAiSessionReceiverMsg = AiSessionReceiverMsg()

    /**
     * True while a poll request is in flight; the regenerate button is ignored during that time.
     */
    private var isRequestingResult = false

    companion object {
        const val TAG: String = "AIBottomSheetDialog"
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): DialogHomeworkAiBottomSheetBinding {
        return DialogHomeworkAiBottomSheetBinding.inflate(layoutInflater)
    }

    /**
     * The order matters: listeners and observers must be registered before initData starts the
     * first poll, or the first result would have no observer.
     */
    override fun onViewCreated() {
        PtLogUtils.d("测试配置更改", "onViewCreated")
        initView()
        initListener()
        initObservers()
        initData()
    }

    private val mSlideThreshold = 0.3f

    /**
     * Below an offset of 0.3 the sheet is treated as nearly closed, so the scrolling answer is
     * hidden and the check-out hint is shown instead.
     */
    override fun onSlideListener(slideOffset: Float) {
        super.onSlideListener(slideOffset)
        if (slideOffset < mSlideThreshold) {
            mBinding?.ns?.visibility = View.GONE
            mBinding?.tvCheckOutCorrection?.visibility = View.VISIBLE
        } else {
            mBinding?.ns?.visibility = View.VISIBLE
            mBinding?.tvCheckOutCorrection?.visibility = View.GONE
        }
    }


    /**
     * Copy and print stay hidden until the content typewriter reports the end. Each change in line
     * count scrolls to the bottom so the newest typed line stays in view.
     */
    private fun initView() {
        val openRealTimeEscape = mHomeworkAICorrectionViewModel.isOpenRealTimeEscape()
        mBinding?.aiResponseView?.setOpenRealTimeEscape(openRealTimeEscape)
        setCopyAndPrintVisible(false)
        mBinding?.aiResponseView?.setOnLineCountChangeListener { view, lineCount ->
            autoSmoothScrollToLastSessionsView()
        }
    }

    private fun initData() {
        // Also called by regenerate(). It resets the status, the think-completed flag and the
        // think start time, so the duration is measured from the latest request.
        mAiSessionReceiverMsg.status = "waiting_response"
        isDeepThinkCompleted = false
        mDeepThinkStartTime = System.currentTimeMillis()
        queryLLMResponseData()
    }

    /**
     * With no task id it posts null to the result LiveData, which the result observer turns into a
     * server_error status, so an empty id ends in the error view rather than a request.
     */
    private fun queryLLMResponseData() {
        if (mTaskId.isNullOrEmpty()) {
            mAiCommonViewModel.getHomeworkOrTranslateResultLiveData().postValue(null)
        } else {
            val bizType = mHomeworkAICorrectionViewModel.mCurrentCaptureMode.bizType
            val sceneType = mHomeworkAICorrectionViewModel.mCurrentCaptureMode.sceneType
            // Cleared again in the result observer, so the flag covers exactly one request and
            // response.
            isRequestingResult = true
            mAiCommonViewModel.homeworkOrTranslateResult(
                mTaskId!!,
                bizType,
                sceneType
            )
        }
    }

    /**
     * Registers the polling loop: a poll result updates the message and sets the local LiveData,
     * whose observer feeds the typewriters and calls queryLLMResponseData again for any status
     * that is not an end status.
     */
    private fun initObservers() {
        mLLMResponseStatusLiveData = MutableLiveData<AiSessionReceiverMsg>()
        mLLMResponseStatusLiveData?.observe((context as AppCompatActivity)) {
            val responseStatus = it.status
            // Once thinking is complete, answer text is typed only after the reasoning has
            // finished typing; until then the reasoning typewriter keeps getting the latest
            // reasoning text.
            if (it.thinkingCompleted) {
                //判断思考内容是否打字机效果执行完毕
                if (it.thinkingTypingStatus == "typing_completed") {
                    TypeWriterManager.instance.typeContentText(
                        it.content,
                        responseStatus.isEndStatusExcludeStopped()
                    )
                } else {
                    TypeWriterManager.instance.typeThinkingContentText(
                        it.thinkingContent,
                        it.thinkingCompleted
                    )
                }
            } else {
                if (responseStatus.isServerError()) {
                    //第一轮请求就发生错误，没有接收到思考内容，直接刷新页面，展示服务器错误
                    if (it.thinkingContentList.isEmpty() && it.thinkingContent.isBlank()) {
                        // An error before any reasoning arrived would leave nothing to type, so
                        // both typing states are forced to completed and the view is redrawn at
                        // once.
                        mAiSessionReceiverMsg.thinkingTypingStatus = "typing_completed"
                        mAiSessionReceiverMsg.typingStatus = "typing_completed"
                        updateReceiverSessionMessage()
                    } else {
                        TypeWriterManager.instance.typeThinkingContentText(
                            it.thinkingContent,
                            it.thinkingCompleted
                        )
                    }
                } else {

                    //触发打字机来展现内容
                    TypeWriterManager.instance.typeThinkingContentText(
                        it.thinkingContent,
                        it.thinkingCompleted
                    )
                }
            }
            // Runs for every status, error ones included, so the loop stops only when the status
            // is an end status; the offline branch below never sets the LiveData and so also stops
            // polling.
            if (responseStatus.isNotEndStatus()) {
                //未结束时继续请求
                queryLLMResponseData()
            }
        }

        // Maps each poll response onto the shared message and pushes it to the local LiveData; a
        // null pair, as posted for an empty task id, is handled like a failed request.
        mAiCommonViewModel.getHomeworkOrTranslateResultLiveData().observe(this) {
            isRequestingResult = false
            val code = it?.first ?: ""
            val data = it?.second

            PtLogUtils.d(TAG, "作业批改结果：${GsonUtils.toJson(it)}")
            // -10000表示断网
            if (code == -10000) {
                PtLogUtils.d(TAG, "断网了")
            } else {
                // A null payload ends as server_error and switches the response view to its error
                // layout.
                if (data == null) {
                    PtLogUtils.d(TAG, "作业批改结果：请求失败")
                    mAiSessionReceiverMsg.status = "server_error"
                    mLLMResponseStatusLiveData?.value = mAiSessionReceiverMsg
                    mBinding?.aiResponseView?.toggleNormalAndErrorView(false)
                } else {
                    mBinding?.aiResponseView?.toggleNormalAndErrorView(true)
                    // The reasoning field is replaced by each response, while the list gets one
                    // entry per non-empty response; the list size later decides whether the
                    // deep-think section is shown.
                    mAiSessionReceiverMsg.thinkingContent = data.reasoning_content ?: ""
                    if (data.reasoning_content?.isNotEmpty() == true) {
                        mAiSessionReceiverMsg.thinkingContentList.add(
                            Content(data.reasoning_content!!)
                        )
                    }
                    mAiSessionReceiverMsg.content = data.content ?: ""
                    // Called before the status is mapped, so the duration stops at the first
                    // response that carries answer text, whatever its status.
                    calculateDeepThinkDuration(data.content ?: "")
                    if (data.content?.isNotEmpty() == true) {
                        mAiSessionReceiverMsg.contentList.add(Content(data.content!!))
                    }
                    // Status mapping: FAILED gives server_error, END gives completed, any other
                    // unknown value gives waiting_generating. For GENERATING, answer text means
                    // generating with thinking marked complete. Without answer text the status
                    // stays thinking only after thinking or waiting_generating. After initData's
                    // waiting_response, a first GENERATING response with no answer text maps to
                    // generating.
                    val status = when (data.status) {
                        CorrectionStatusEnum.STATUS_FAILED.status -> "server_error"
                        CorrectionStatusEnum.STATUS_END.status -> "completed"
                        CorrectionStatusEnum.STATUS_GENERATING.status -> {
                            val content = data.content
                            if (content?.isNotEmpty() == true) {
                                mAiSessionReceiverMsg.thinkingCompleted = true
                                "generating"
                            } else {
                                if (mAiSessionReceiverMsg.status == "thinking"
                                    || mAiSessionReceiverMsg.status == "waiting_generating"
                                ) {
                                    "thinking"
                                } else {
                                    "generating"
                                }
                            }
                        }

                        else -> {
                            "waiting_generating"
                        }
                    }
                    mAiSessionReceiverMsg.status = status
                    // Sets the same object again; the observer reads its current fields, not a
                    // copy.
                    mLLMResponseStatusLiveData?.setValue(mAiSessionReceiverMsg)
                }
            }
        }

        // Only a successful submission gives the thank-you toast; a false result is ignored here.
        mAiCommonViewModel.mFeedbackReportInfoSubmitResultLiveData.observe(context as LifecycleOwner) {
            if (it) {
                AppToast.showToastWithIconAndText(
                    ResourceUtils.getString(R.string.pt_ai_thanks_feedback),
                    R.drawable.svg_icon_success
                )
            }
        }

        // Fires after the print button's docx conversion; the file name is built from the text
        // typed so far.
        mAiCommonViewModel.mHomeworkTranslateResultLiveData.observe(context as LifecycleOwner) {
            if (it != null) {
                startToPrintActivity(mAiSessionReceiverMsg.typedContent, it)
            }
        }
    }

    /**
     * Example: with a start time of 1000 ms and the first answer text arriving at 4567 ms, the
     * difference is 3.567 s, which setScale(2, HALF_DOWN) turns into 3.57. Later calls do nothing
     * until initData clears isDeepThinkCompleted.
     */
    private fun calculateDeepThinkDuration(content: String) {
        if (content.isNotEmpty() && !isDeepThinkCompleted) {
            isDeepThinkCompleted = true
            mDeepThinkEndTime = System.currentTimeMillis()
            val calculateTime = (mDeepThinkEndTime - mDeepThinkStartTime).toDouble().div(1000)
            mDeepThinkDuration =
                BigDecimal(calculateTime)
                    .setScale(2, RoundingMode.HALF_DOWN)
                    .toFloat()
            mBinding?.aiResponseView?.setThinkStatus(
                AIThinkStatusEnum.THINK_COMPLETED,
                mDeepThinkDuration
            )
        }
    }

    /**
     * Draws the response view from the typed text only, not from the received text, so the screen
     * shows exactly what the typewriters have produced so far.
     */
    private fun updateReceiverSessionMessage() {
        val thinkingContent: String = mAiSessionReceiverMsg.typedThinkContent
        val isThinkingTypingCompleted: Boolean =
            (mAiSessionReceiverMsg.thinkingTypingStatus == "typing_completed")
        val isTypingCompleted: Boolean =
            (mAiSessionReceiverMsg.typingStatus == "typing_completed")
        val content: String = mAiSessionReceiverMsg.typedContent
        // The deep-think section is shown as soon as at least one non-empty reasoning chunk has
        // been received, even if no reasoning text has been typed yet.
        if (mAiSessionReceiverMsg.thinkingContentList.size > 0) {
            //有深度思考的，单独展示
            mBinding?.aiResponseView?.setDeepThinkRelativeVisible(true)
            mBinding?.aiResponseView?.showDeepThinkContent(
                thinkingContent,
                isThinkingTypingCompleted
            )
        } else {
            mBinding?.aiResponseView?.setDeepThinkRelativeVisible(false)
        }
        mBinding?.aiResponseView?.showContent(content, isTypingCompleted)
    }

    private fun initListener() {
        mBinding?.tvCopy?.setOnClickListener {
            // Copies the typed text, which is the full answer once typing has ended, since only
            // then is the copy row visible.
            val copyedContent = mAiSessionReceiverMsg.typedContent
            ClipBoardUtil.getInstance().copyText(
                TAG,
                copyedContent
            )
            PtToastUtils.showShort(ResourceUtils.getString(R.string.pt_full_text_copy))
        }
        mBinding?.tvPrint?.setOnClickListener {
            // Double taps and a missing task id are ignored; otherwise the result comes back
            // through mHomeworkTranslateResultLiveData.
            if (CommonUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            if (mTaskId.isNullOrEmpty()) {
                return@setOnClickListener
            }
            mAiCommonViewModel.translateResultToDocx(mTaskId!!)
        }
        mBinding?.llExpandFold?.setOnClickListener {
            // Expanded and collapsed both go to the middle position; half-expanded goes to the
            // top.
            if (mCurrentDialogExpandStatus == BottomSheetBehavior.STATE_EXPANDED) {
                //当前展开，折叠弹框
                showStickyMiddle()
            } else if (mCurrentDialogExpandStatus == BottomSheetBehavior.STATE_COLLAPSED) {
                //当前折叠成需要确认的布局，展开布局
                showStickyMiddle()
            } else if (mCurrentDialogExpandStatus == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                //当前已折叠，展开布局
                showStickyTop()
            }
        }

        setOnDialogExpandStatusListener {
            mCurrentDialogExpandStatus = it
            // The external listener is called before the icon and hint are updated; any other
            // state value only updates the stored state and calls the listener.
            mAIBottomSheetDialogExpandStatusListener?.invoke(it)
            when (mCurrentDialogExpandStatus) {
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    mBinding?.ivExpandFold?.setImageResource(R.drawable.svg_homework_expand)
                    mBinding?.tvCheckOutCorrection?.visibility = View.GONE
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    mBinding?.ivExpandFold?.setImageResource(R.drawable.svg_homework_expand)
                    mBinding?.tvCheckOutCorrection?.visibility = View.VISIBLE
                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    mBinding?.ivExpandFold?.setImageResource(R.drawable.svg_homework_fold)
                    mBinding?.tvCheckOutCorrection?.visibility = View.GONE
                }
            }
        }
        setUpOnThinkingContentTypewriterListener()
        setUpOnContentTypewriterListener()

        // A feedback status that says feedback was already given only shows a toast; any other
        // status builds a new feedback dialog each time.
        mBinding?.aiResponseView?.setOnClickFeedbackListener {
            if (it == FeedbackStatusEnum.FEEDBACK_HAS_BEEN_GIVEN) {
                AppToast.showToast(ResourceUtils.getString(R.string.pt_homework_cancel_success))
            } else {
                mAiFeedbackBottomSheetDialog = AiFeedbackBottomSheetDialog.newInstance()
                mAiFeedbackBottomSheetDialog?.mOnClickListener =
                    object : AiFeedbackBottomSheetDialog.OnClickListener {
                        override fun onClick(
                            dialog: AiFeedbackBottomSheetDialog,
                            submit: Boolean,
                            feedbackOptionContents: String,
                            detailedReason: String
                        ) {
                            // The keyboard is hidden before the feedback is handled, as the
                            // feedback dialog may have had it open.
                            SoftKeyBoardUtil.getInstance().hideSoftInput(context as AppCompatActivity)
                            requestFeedback(
                                dialog,
                                submit,
                                feedbackOptionContents,
                                detailedReason
                            )
                        }
                    }
                mAiFeedbackBottomSheetDialog?.show((context as AppCompatActivity).supportFragmentManager)
            }
        }
        // A regenerate is ignored while a poll request is in flight; the host's listener is
        // expected to start the new task and call setTaskId and regenerate.
        mBinding?.aiResponseView?.setOnRegenerateClickListener {
            if (CommonUtils.isFastDoubleClick) {
                return@setOnRegenerateClickListener
            }
            if (isRequestingResult) {
                return@setOnRegenerateClickListener
            }
            mOnClickRegenerateListener?.invoke()
        }
    }

    /**
     * The extension comes from the last path segment of the file URL, with the query left out. A
     * path ending in report.pdf gives pdf, and a segment with no dot falls back to docx.
     */
    private fun startToPrintActivity(
        content: String,
        homeworkTranslateToDocxEntity: HomeworkTranslateToDocxEntity
    ) {
        val fileUrl = homeworkTranslateToDocxEntity.fileUrl
        val fileUri = Uri.parse(fileUrl)
        val pathUri = Uri.parse(fileUri.path)
        val lastPathSegment = pathUri.lastPathSegment ?: ""
        val dotIndex = lastPathSegment.lastIndexOf(".")
        val extension = if (dotIndex == -1) "docx" else {
            lastPathSegment.substring(dotIndex + 1)
        }
        // Example: a 40-character answer gives its first 15 characters as the file name; 15 or
        // fewer are used whole.
        val fileName =
            if (content.length > 15) content.subSequence(0, 15).toString() else content
        val documentDataBean =
            HttpDocumentDataBean(
                fileName,
                extension,
                extension,
                fileUrl,
                0
            )

        // The document list is passed as JSON holding this single entry.
        IntentUtils.printActivityForward(
            context,
            from = AppPageInfo.MISTAKES_HOMEWORK_CORRECTION.value,
            httpBean = toJson(
                arrayListOf(
                    documentDataBean
                )
            )
        )
    }

    /**
     * 请求反馈
     */
    private fun requestFeedback(
        dialog: AiFeedbackBottomSheetDialog,
        submit: Boolean,
        feedbackOptionContents: String,
        detailedReason: String
    ) {
        // The typed answer is what gets reported, so it matches what the user saw.
        val content = mAiSessionReceiverMsg.typedContent
        PtLogUtils.d(TAG, "submit = $submit")
        PtLogUtils.d(TAG, "feedbackOptionContents = $feedbackOptionContents")
        PtLogUtils.d(TAG, "detailedReason = $detailedReason")
        PtLogUtils.d(TAG, "aiContent = $content")

        //获取手机号
        val mobile = GlobalSource.userInfo?.mobile ?: ""
        // The same info object is used by both paths; only its content type differs.
        val feedbackReportInfo = FeedbackReportInfo(
            mTaskId,
            "WORK_CORRECTION",
            "",
            content,
            feedbackOptionContents,
            detailedReason,
            mobile
        )
        // Submit sends the feedback through the view model and logs a tracking event. The result
        // comes back through mFeedbackReportInfoSubmitResultLiveData. Otherwise the dialog closes
        // and a web page opens with the info passed as a parcelable.
        if (submit) {
            //提交反馈
            feedbackReportInfo.contentType = FeedbackContentTypeEnum.TYPE_FEEDBACK.type
            //调用提交接口
            mAiCommonViewModel.requestAiFeedbackOrReport(feedbackReportInfo)
            BuryingPointBusiness.clickAiFeedbackReport(
                "WORK_CORRECTION",
                feedbackOptionContents, detailedReason
            )
            dialog.dismiss()
        } else {
            //跳转举报详情界面
            dialog.dismiss()
            feedbackReportInfo.contentType = FeedbackContentTypeEnum.TYPE_REPORT.type
            PTRouter.build("pt://com.zaltalor.mobile/page")
                .withUrl(ZaltalorCloudApiConfig.AI_FEEDBACK_URL)
                .withParcelable("FeedbackReportInfo", feedbackReportInfo)
                .navigation()
        }
    }

    /**
     * Callbacks of the reasoning typewriter; they keep typedThinkContent and thinkingTypingStatus
     * current and redraw after each step.
     */
    private fun setUpOnThinkingContentTypewriterListener() {
        TypeWriterManager.instance.setUpThinkingContentTypeWriter(object :
            TypeWriter.OnTypewriterListener {
            override fun onTypeStart(textWriter: String, action: String) {
                super.onTypeStart(textWriter, action)
                mAiSessionReceiverMsg.typedThinkContent = textWriter
                mAiSessionReceiverMsg.thinkingTypingStatus = "typing"
                updateReceiverSessionMessage()
            }


            override fun onTyping(textWriter: String, action: String) {
                super.onTyping(textWriter, action)
                mAiSessionReceiverMsg.typedThinkContent = textWriter
                updateReceiverSessionMessage()
            }

            // A cancel marks both reasoning and answer typing as completed, so the view draws its
            // final state even if the answer was never typed.
            override fun onTypeCancel(textWriter: String) {
                super.onTypeCancel(textWriter)
                mAiSessionReceiverMsg.typedThinkContent = textWriter
                mAiSessionReceiverMsg.thinkingTypingStatus = "typing_completed"
                mAiSessionReceiverMsg.typingStatus = "typing_completed"
                //展示最新的思考内容
                updateReceiverSessionMessage()
                autoSmoothScrollToLastSessionsView()
            }

            override fun onTypeEnd(
                textWriter: String,
                isTypeEnd: Boolean,
                action: String
            ) {
                super.onTypeEnd(textWriter, isTypeEnd, action)
                isThinkingContentTypedEnd = true
                // Only a real end hands the answer over. The answer chunks not yet enqueued are
                // passed to the content typewriter, and then every chunk is marked enqueued. A
                // later end will not pass the same text twice.
                if (isTypeEnd) {
                    mAiSessionReceiverMsg.typedThinkContent = textWriter
                    mAiSessionReceiverMsg.thinkingTypingStatus = "typing_completed"
                    //展示最新的思考内容
                    updateReceiverSessionMessage()
                    autoSmoothScrollToLastSessionsView()
                    //去处理正文内容
                    TypeWriterManager.instance.typeContentText(
                        mAiSessionReceiverMsg.contentList.asSequence()
                            .filter { !it.enqueued }
                            .map { it.content }.toList(),
                        mAiSessionReceiverMsg.status.isEndStatus()
                    )
                    mAiSessionReceiverMsg.contentList.forEach {
                        it.enqueued = true
                    }
                }
            }
        })
    }

    /**
     * Callbacks of the answer typewriter; the end callback is what reveals the copy, print and
     * feedback actions.
     */
    private fun setUpOnContentTypewriterListener() {
        TypeWriterManager.instance.setUpContentTypeWriter(object :
            TypeWriter.OnTypewriterListener {
            override fun onTypeStart(textWriter: String, action: String) {
                super.onTypeStart(textWriter, action)
                mAiSessionReceiverMsg.typedContent = textWriter
                mAiSessionReceiverMsg.typingStatus = "typing"
                updateReceiverSessionMessage()
            }

            override fun onTyping(textWriter: String, action: String) {
                super.onTyping(textWriter, action)
                //显示最新的正文和深度思考
                mAiSessionReceiverMsg.typedContent = textWriter
                updateReceiverSessionMessage()
            }

            override fun onTypeCancel(textWriter: String) {
                super.onTypeCancel(textWriter)
                //展示最新的正文和深度思考
                mAiSessionReceiverMsg.typingStatus = "typing_completed"
                mAiSessionReceiverMsg.typedContent = textWriter
                updateReceiverSessionMessage()
                autoSmoothScrollToLastSessionsView()
            }

            override fun onTypeEnd(
                textWriter: String,
                isTypeEnd: Boolean,
                action: String
            ) {
                super.onTypeEnd(textWriter, isTypeEnd, action)
                // Kept in step with typingStatus, so an end callback with isTypeEnd false leaves
                // typing in progress and draws nothing.
                isContentTypedEnd = isTypeEnd
                //展示最新的正文
                mAiSessionReceiverMsg.typedContent = textWriter
                mAiSessionReceiverMsg.typingStatus =
                    if (isTypeEnd) "typing_completed" else "typing"
                if (isTypeEnd) {
                    updateReceiverSessionMessage()
                    autoSmoothScrollToLastSessionsView()

                    //正文内容打字机效果结束，展示复制和打印布局
                    setCopyAndPrintVisible(true)
                    // Copy, print and feedback appear together, only after the whole answer has
                    // been typed.
                    mBinding?.aiResponseView?.setContentFeedbackAndFromTipVisible(true)
                }
            }
        })
    }

    private fun setCopyAndPrintVisible(isVisible: Boolean) {
        mBinding?.llCopyOrPrint?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun autoSmoothScrollToLastSessionsView() {
        mBinding?.ns?.smoothScrollToBottom()
    }

    /**
     * Must be called by the host when the activity is destroyed. It stops the shared typewriter so
     * its callbacks no longer touch this dialog, and it releases the response view.
     */
    fun onActivityDestroy() {
        TypeWriterManager.instance.cancelTypewriter()
        mBinding?.aiResponseView?.releaseResource()
        mAiFeedbackBottomSheetDialog = null
    }

    fun setOnRegenerateClickListener(onClickRegenerateListener: () -> Unit) {
        mOnClickRegenerateListener = onClickRegenerateListener
    }

    /**
     * Must be set before onViewCreated or regenerate run, because queryLLMResponseData reads it at
     * that moment and an empty id ends in server_error.
     */
    fun setTaskId(taskId: String?) {
        mTaskId = taskId
    }

    /**
     * Restarts polling for the current task id through initData. The received message lists are
     * not cleared here.
     */
    fun regenerate() {
        initData()
    }

    private var mAIBottomSheetDialogExpandStatusListener: ((Int) -> Unit)? = null

    fun setOnAiBottomSheetDialogExpandStatusListener(expandStatusListener: ((Int) -> Unit)?) {
        mAIBottomSheetDialogExpandStatusListener = expandStatusListener
    }

    fun reConfigUI() {
        configUI()
    }
}
