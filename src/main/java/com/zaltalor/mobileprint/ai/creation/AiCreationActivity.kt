/*
 * Runs a chat-style AI writing screen. The user types or picks a prompt, and the message plus a
 * placeholder reply are appended to a RecyclerView list. AiCreationViewModel then creates a server
 * session and is polled for the reply. Each poll result is copied into the shared
 * mAiSessionReceiverMsg and pushed through mLLMResponseStatusLiveData, whose observer feeds the
 * text to TypeWriterManager and polls again until an end status. Typewriter callbacks write the
 * typed text back and redraw the last receiver row, and the send button doubles as a stop button
 * while a reply is running. Layout code tracks the soft-keyboard height and the input panel's
 * height, so the message list and model description stay above the input area and auto-scroll only
 * when the user is already at the latest message.
 */
package com.zaltalor.mobileprint.ai.creation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.example.model_common.AppToast
import com.example.model_common.GlobalSource
import com.zaltalor.baselib.setMarginBottom
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.utils.VibrationUtils
import com.zaltalor.cloud.api.ZaltalorCloudApiConfig
import com.zaltalor.cloud.api.bean.AiCreationCreateSessionModel
import com.zaltalor.cloud.api.bean.AiCreationDataModel
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.addDocument.AiAddDocumentActivity
import com.zaltalor.mobileprint.ai.common.bean.FeedbackReportInfo
import com.zaltalor.mobileprint.ai.common.dialog.AiFeedbackBottomSheetDialog
import com.zaltalor.mobileprint.ai.common.viewmodel.AiCommonViewModel
import com.zaltalor.mobileprint.ai.creation.adapter.AiCreationSessionAdapter
import com.zaltalor.mobileprint.ai.creation.adapter.AiPromptsAdapter
import com.zaltalor.mobileprint.ai.creation.adapter.AiPromptsWithTitleAdapter
import com.zaltalor.mobileprint.ai.creation.model.AiPromptModel
import com.zaltalor.mobileprint.ai.creation.model.AiPromptValueModel
import com.zaltalor.mobileprint.ai.creation.model.AiSessionModel
import com.zaltalor.mobileprint.ai.creation.model.AiSessionReceiverMsg
import com.zaltalor.mobileprint.ai.creation.model.Content
import com.zaltalor.mobileprint.ai.creation.viewmodel.AiCreationViewModel
import com.zaltalor.mobileprint.ai.dialog.AiTipsAlertDialog
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityAiCreationBinding
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.utils.JDJumpUtils
import com.zaltalor.mobileprint.utils.SoftKeyBoardUtil
import com.zaltalor.mobileprint.utils.TypeWriter
import com.zaltalor.mobileprint.utils.TypeWriterManager
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.zaltalor.router.PTRouter
import constant.LLMResponseStatusConstant.isEndStatus
import constant.LLMResponseStatusConstant.isEndStatusExcludeStopped
import constant.LLMResponseStatusConstant.isNotEndStatus
import constant.LLMResponseStatusConstant.isServerError
import constant.LLMResponseStatusConstant.isStopped
import constant.toBigModelConstant
import constant.toServerBigModelValue
import db.aiDocument.AiDocumentBean
import kotlinx.coroutines.delay
import lld.BonjourUtils
import recycler.RecyclerViewUtils
import recycler.SmoothScrollLinearLayoutManager
import utils.ClipBoardUtil
import utils.IntentUtils
import utils.ResString

/**
 * All conversation state lives in activity fields, and only the reply held in
 * mAiSessionReceiverMsg is tracked as in progress at any time.
 */
class AiCreationActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityAiCreationBinding>(), EmptyInterface {
    companion object {
        /**
         * Once the server reports this round and the previous session was sent, the next send uses
         * an empty sessionId and first adds a new-session hint row.
         */
        const val MAX_SESSION_ROUND = 3
        /**
         * Values of mAiPromptsRecycleViewState. Collapsed shows the horizontal quick-prompt row;
         * expanded shows the categorised prompt list with its close button.
         */
        const val STATE_COLLAPSED = 0
        const val STATE_EXPANDED = 1
    }

    /**
     * Last measured height of clAiInteractLayout, written on each one-shot layout measurement.
     */
    private var mInteractLayoutHeight = 0
    /**
     * Captured only while the prompts panel is collapsed. updateCModelDescriptionMarginBottom
     * subtracts the collapsed prompts height from the collapsed interact height to get the fixed
     * part of the input area.
     */
    private var mInteractLayoutCollapsedHeight = 0
    private var mPromptsLayoutCollapsedHeight = 0
    /**
     * IME inset height in pixels from the window-insets callback; zero or less means the keyboard
     * is hidden.
     */
    private var mSoftKeyBoardHeight = 0

    /**
     * The list handed to the session adapter. The code mutates it here and then calls the matching
     * notify method, so row indices must stay in step with the adapter.
     */
    private val mAiCreationSessions = mutableListOf<AiSessionModel>()
    private var mAiCreationSessionAdapter = AiCreationSessionAdapter(mAiCreationSessions)

    /**
     * Filled once from the data model's common prompts, the first time the collapsed row is set
     * up.
     */
    private val mAiPrompts = mutableListOf<String>()
    private val mAiPromptsAdapter = AiPromptsAdapter(mAiPrompts)

    /**
     * Built lazily from the data model's labels the first time the panel is expanded.
     */
    private var mAiPromptsWithTitles = mutableListOf<AiPromptModel>()
    private var mAiPromptsWithTitleAdapter = AiPromptsWithTitleAdapter(mAiPromptsWithTitles)

    /**
     * Selected model key. Unchecking either toggle falls back to "DEEP_SEEK_V3".
     */
    private var mLLMModelValue = "DEEP_SEEK_V3"
    /**
     * Key that was in use the last time isNeedCleanSessionId ran; a difference from mLLMModelValue
     * is what forces a new session.
     */
    private var mLLMModelPreviousValue = "DEEP_SEEK_V3"

    /**
     * Prompt and model configuration from requestAiCreationPrompt. While it is null,
     * setUpRvAiPromptsView and setUpModelButtonVisibility do nothing.
     */
    private var mAiCreationDataModel: AiCreationDataModel? = null

    /**
     * The reply in progress. addReceiverSessionMessage replaces it on each send, and the poll
     * observer and typewriter callbacks mutate it in place.
     */
    private var mAiSessionReceiverMsg = AiSessionReceiverMsg()
    /**
     * Round reported by the last successful session creation; falls back to 1 when creation
     * returns no model.
     */
    private var mSessionRound = 1
    /**
     * Result of the last create call. Supplies the polling id, the sessionId and pageId for the
     * next send, and the contentId for feedback. It is null after a limit code or a failed
     * creation.
     */
    private var mCreateSessionModel: AiCreationCreateSessionModel? = null
    /**
     * Recreated for every create response by observeLLMResponseStatusLiveData. Assigning its value
     * is what drives typing and the next poll.
     */
    private var mLLMResponseStatusLiveData: MutableLiveData<AiSessionReceiverMsg>? = null

    /**
     * Kept so a new feedback request dismisses any dialog still open; the dialog's dismiss and
     * click handlers clear it.
     */
    private var mAiFeedbackBottomSheetDialog: AiFeedbackBottomSheetDialog? = null

    /**
     * Category row whose value is currently checked. It starts at 0, so the first reset targets
     * the first category.
     */
    private var mPromptsCategoryCheckedIndex = 0
    private var mAiPromptsRecycleViewState = STATE_COLLAPSED
    /**
     * Mirrors whether the IME inset is zero or less; reShowSoftKeyBoard also sets it to true
     * before re-showing the keyboard.
     */
    private var misKeyboardGone = true
    private var mEnableRequestSessionData = true
    /**
     * Set when a session is created; cleared when isNeedCleanSessionId forces a fresh session.
     */
    private var mLastSessionSent = false
    /**
     * Updated by the drag callback of the last-item visibility listener, and blocks automatic
     * smooth scrolling while true.
     */
    private var misUserDragging = false
    /**
     * True while the last create response was a limit code carrying a message. The failed creation
     * also marks the reply as "server_error", and this flag suppresses the server-error toast that
     * would otherwise follow the dialog.
     */
    private var mShowMaxSessionLimitExceededDialog = false

    /**
     * Activity-scoped view model, created on first access, that supplies prompt data, session
     * creation and response polling.
     */
    private val mAiCreationViewModel by lazy {
        ViewModelProvider(this)[AiCreationViewModel::class.java]
    }

    /**
     * Activity-scoped view model used for PDF creation and for feedback submission and its result.
     */
    private val mAiCommonViewModel by lazy {
        ViewModelProvider(this)[AiCommonViewModel::class.java]
    }

    /**
     * Created on first use, from the unbind limit dialog's buy button.
     */
    private val mJDJumpUtils by lazy {
        JDJumpUtils(this)
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityAiCreationBinding {
        return ActivityAiCreationBinding.inflate(layoutInflater)
    }

    /**
     * 点击AI消息打印操作
     */
    private fun startToPrintActivity(content: String) {
        // Style and save are turned off on the bean, and the title is passed as an empty string.
        // The value handed to the callback is wrapped in a one-item ArrayList for
        // printActivityForward.
        val aiDocumentBean = AiDocumentBean().apply {
            enableStyle = false
            enableSave = false
        }
        // 创建pdf文件
        mAiCommonViewModel.createPdfFile(this, "", content, aiDocumentBean) {
            IntentUtils.printActivityForward(this, arrayListOf(it))
        }
    }

    /**
     * 点击AI消息编辑操作
     */
    private fun startToAiAddDocumentActivity(content: String) {
        // The message text travels as a parcelable AiDocumentBean under "key_add_document", with
        // "from_create" stored under "KEY_FROM".
        val bundle = Bundle().apply {
            putParcelable(
                "key_add_document",
                AiDocumentBean(content = content)
            )
            putString(
                "KEY_FROM",
                "from_create"
            )

        }
        IntentUtils.launchTargetActivityWithBundle(
            this,
            AiAddDocumentActivity::class.java,
            bundle
        )
    }

    /**
     * 自动滚动到最新的会话位置
     */
    private fun autoScrollToLastSessionsView() {
        // Posted so the jump happens after the pending layout pass. It runs only while the
        // scroll-down button is invisible, which the visibility listener keeps true when the user
        // is at the latest message.
        binding.rvAiCSessionContent.post {
            if (binding.aivAiCSessionContentScrollDown.isInvisible) {
                with(RecyclerViewUtils) { binding.rvAiCSessionContent.scrollToBottom() }
            }

        }
    }

    /**
     * 自动滚动到最新的会话位置
     */
    private fun autoSmoothScrollToLastSessionsView() {
        // Dragging is checked both before posting and inside the posted block, because a drag can
        // begin in between. The scroll also requires the hidden scroll-down button and the last
        // item near the bottom, so a user reading older messages is not pulled down.
        if (misUserDragging) return
        binding.rvAiCSessionContent.post {
            if (!misUserDragging) {
                PtLogUtils.i(
                    TAG,
                    "autoScrollToLastSessionsView ${binding.rvAiCSessionContent.scrollState}"
                )
                if (binding.aivAiCSessionContentScrollDown.isInvisible && with(RecyclerViewUtils) {
                        binding.rvAiCSessionContent.isLastTriggerItemNearBottomVisible()
                    }
                ) {
                    binding.rvAiCSessionContent.smoothScrollToPosition(mAiCreationSessions.lastIndex)
                }
            }
        }
    }

    /**
     * 当AI会话显示行数更改时滚动最新的会话位置
     */
    private fun setUpCreationSessionOnLineCountChangeListener() {
        // Both callback arguments are ignored. Any change in a row's line count simply retries the
        // guarded smooth scroll, so a reply that keeps wrapping stays in view.
        mAiCreationSessionAdapter.onLineCountChangeListener = { _, _ ->
            autoSmoothScrollToLastSessionsView()
        }
    }

    /**
     * 跳转到打开H5页面
     *
     * @param feedbackReportInfo 反馈举报信息
     */
    private fun startHybridWebViewActivity(feedbackReportInfo: FeedbackReportInfo) {
        // Opens the routed page with the feedback URL and passes the report info as a parcelable
        // under "FeedbackReportInfo".
        PTRouter.build("pt://com.zaltalor.mobile/page")
            .withUrl(ZaltalorCloudApiConfig.AI_FEEDBACK_URL)
            .withParcelable("FeedbackReportInfo", feedbackReportInfo)
            .navigation()
    }

    /**
     * 显示AI会话消息反馈对话框
     *
     * @param content 反馈内容
     */
    private fun showAiCreationSessionFeedbackDialog(content: String) {
        // The keyboard is hidden and any previous dialog is dismissed before a new one is built.
        // The show call runs 300 ms later and only if the field still holds a dialog at that
        // moment.
        SoftKeyBoardUtil.getInstance().hideSoftInput(this)
        mAiFeedbackBottomSheetDialog?.dismiss()
        mAiFeedbackBottomSheetDialog = AiFeedbackBottomSheetDialog.newInstance()
        mAiFeedbackBottomSheetDialog?.mOnDismissListener = object :
            AiFeedbackBottomSheetDialog.OnDismissListener {
            override fun onDismiss() {
                mAiFeedbackBottomSheetDialog = null
            }
        }
        mAiFeedbackBottomSheetDialog?.mOnClickListener =
            object : AiFeedbackBottomSheetDialog.OnClickListener {
                override fun onClick(
                    dialog: AiFeedbackBottomSheetDialog,
                    submit: Boolean,
                    feedbackOptionContents: String,
                    detailedReason: String
                ) {
                    // contentId is null if no session was created, and mobile is empty when no
                    // user info exists. contentType is filled in by the branch below.
                    val info = FeedbackReportInfo(
                        contentId = mCreateSessionModel?.id,
                        aiCode = "AI_CREATETEXT",
                        contentType = "",
                        aiContent = content,
                        feedbackContent = feedbackOptionContents,
                        feedbackDetailedReason = detailedReason,
                        mobile = GlobalSource.userInfo?.mobile ?: ""
                    )
                    // Submitting sends a "feedback" request and records a tracking event.
                    // Otherwise the info becomes a "report" and opens the web page instead of
                    // calling the server here.
                    if (submit) {
                        info.contentType = "feedback"
                        mAiCommonViewModel.requestAiFeedbackOrReport(info)

                        //点击用户反馈弹窗提交数据埋点
                        BuryingPointBusiness.clickAiFeedbackReport(
                            "AI_CREATION",
                            feedbackOptionContents,
                            detailedReason
                        )
                        PtLogUtils.i(TAG, "反馈举报信息 ${info.toJson()}")
                    } else {
                        info.contentType = "report"
                        // 跳转反馈举报页面
                        startHybridWebViewActivity(info)
                        PtLogUtils.i(TAG, "反馈举报信息 ${info.toJson()}")
                    }
                    // Both paths dismiss the dialog and drop the reference, so the next feedback
                    // tap builds a fresh dialog.
                    dialog.dismiss()
                    mAiFeedbackBottomSheetDialog = null
                }
            }
        binding.root.postDelayed({
            mAiFeedbackBottomSheetDialog?.show(supportFragmentManager)
        }, 300)

    }

    /**
     * 监听AI会话的item点击事件
     */
    private fun setUpAiCreationSessionOnItemClickListener() {
        mAiCreationSessionAdapter.onItemClickListener = object :
            AiCreationSessionAdapter.OnItemClickListener {
            override fun onItemClick(view: View, content: String, position: Int) {
                // Routes on the id of the clicked child view inside a receiver row. content is
                // that row's reply text, and position is its adapter index.
                when (view.id) {
                    R.id.acb_receiver_ai_content_print -> {
                        startToPrintActivity(content)
                    }

                    R.id.acb_receiver_ai_content_edit -> {
                        startToAiAddDocumentActivity(content)
                    }

                    R.id.aiv_receiver_ai_content_copy -> {
                        // The clipboard label is derived from the reply text by the view model;
                        // the full reply is copied.
                        val title = mAiCreationViewModel.resolveTitleFromContent(content)
                        ClipBoardUtil.getInstance().copyText(title, content)
                        ResString.getString(R.string.pt_full_text_copy).toastShort()
                    }

                    R.id.aiv_receiver_ai_content_feedback -> {
                        onReceiverSessionMessageFeedbackClick(content, position)
                    }

                    else -> {
                        PtLogUtils.i(TAG, "点击了其他按钮 $content")
                    }
                }
            }
        }
    }

    /**
     * 监听AI会话RecycleView的最后一个item是否完全显示在可视区域
     */
    private fun setUpAiCreationSessionLastItemVisibilityListener() {
        //滚动到底部的按钮显示处理
        with(RecyclerViewUtils) {
            // While the user drags, the scroll-down button follows the last item: hidden once it
            // is visible and shown once it leaves. Without a drag, for example while new text
            // grows below the viewport, the button is only ever hidden, never shown. The trailing
            // lambda records the drag state read by the auto-scroll methods.
            binding.rvAiCSessionContent.addLastItemVisibilityListener(onLastItemVisibilityChanged = { isVisible ->
                PtLogUtils.i(TAG, " misUserDragging $misUserDragging")
                if (misUserDragging) {
                    if (isVisible) {
                        if (binding.aivAiCSessionContentScrollDown.isVisible) {
                            binding.aivAiCSessionContentScrollDown.isInvisible = true
                        }
                    } else {
                        if (binding.aivAiCSessionContentScrollDown.isInvisible) {
                            binding.aivAiCSessionContentScrollDown.isVisible = true
                        }
                    }
                } else {
                    if (isVisible) {
                        if (binding.aivAiCSessionContentScrollDown.isVisible) {
                            binding.aivAiCSessionContentScrollDown.isInvisible = true
                        }
                    }
                }
            }) { isDragging ->
                misUserDragging = isDragging
            }
        }
    }

    /**
     * 更新模型说明布局的底部外边距
     */
    private fun updateCModelDescriptionMarginBottom(
        softKeyBoardHeight: Int,
        promptsLayoutHeight: Int
    ) {
        // Example: keyboard 0, collapsed interact height 300, collapsed prompts height 120 and
        // promptsLayoutHeight 120 give 0 + 180 + 120 = 300. Both callers pass
        // mPromptsLayoutCollapsedHeight, so the result is the keyboard height plus the collapsed
        // interact height.
        val bottomMargin =
            softKeyBoardHeight + (mInteractLayoutCollapsedHeight - mPromptsLayoutCollapsedHeight) + promptsLayoutHeight
        binding.icAiCModelDescription.root.setMarginBottom(bottomMargin)
    }

    /**
     * 更新CreationSessionMessageMarginBottom
     */
    fun updateAiCreationSessionMarginBottom(softKeyBoardHeight: Int) {
        // Posted so heights are read after layout. When collapsed, the list clears the whole input
        // panel. When expanded, the titled list's height is swapped for the collapsed prompts
        // height, so the list does not move for the overlaying panel. Example: interact 900,
        // titled list 600, collapsed prompts 120 and keyboard 0 give 300 + 120 = 420.
        binding.clAiInteractLayout.post {
            val bottomMargin = if (mAiPromptsRecycleViewState == STATE_COLLAPSED) binding.clAiInteractLayout.height + softKeyBoardHeight
            else {
                val promptsWithTitleLayoutHeight =
                    binding.clAiInteractLayout.height - binding.rvAiPromptsWithTitleView.height
                promptsWithTitleLayoutHeight + mPromptsLayoutCollapsedHeight + softKeyBoardHeight
            }

            val currentBottomMargin =
                (binding.rvAiCSessionContent.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                    ?: 0
            // Setting the margin only when it differs avoids requesting another layout when
            // nothing changed.
            if (currentBottomMargin != bottomMargin) {
                binding.rvAiCSessionContent.setMarginBottom(bottomMargin)
            }

        }
    }

    /**
     * 设置AI会话消息列表底部间距高度计算
     */
    private fun setUpAiCreationSessionMarginBottom() {
        // The listener removes itself on first call, so the initial margin is computed exactly
        // once, after the first layout pass.
        binding.rvAiCSessionContent.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.rvAiCSessionContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                updateAiCreationSessionMarginBottom(mSoftKeyBoardHeight)
            }
        })
    }

    /**
     * 初始化AI会话消息列表
     */
    private fun initAiCreationSessionRecycleView() {
        // The custom layout manager is used for the smooth scrolls to lastIndex made throughout
        // this class.
        val layoutManager = SmoothScrollLinearLayoutManager(this)
        binding.rvAiCSessionContent.layoutManager = layoutManager
        binding.rvAiCSessionContent.adapter = mAiCreationSessionAdapter
        setUpCreationSessionOnLineCountChangeListener()
        setUpAiCreationSessionOnItemClickListener()
        setUpAiCreationSessionLastItemVisibilityListener()
        setUpAiCreationSessionMarginBottom()
        // With the keyboard hidden, the tap scrolls to the last message. Otherwise it only hides
        // the keyboard, and the insets callback then recomputes margins and calls
        // autoScrollToLastSessionsView.
        binding.aivAiCSessionContentScrollDown.setOnClickListener {
            if (misKeyboardGone) {
                binding.rvAiCSessionContent.smoothScrollToPosition(mAiCreationSessions.lastIndex)
            } else {
                SoftKeyBoardUtil.getInstance().hideSoftInput(this)
            }

        }
    }

    /**
     * 隐藏模型使用说明
     */
    private fun hideModelUserGuideDescription() {
        // INVISIBLE rather than GONE keeps the description's space in the layout; the session list
        // is made visible in its place.
        binding.icAiCModelDescription.root.isInvisible = true
        if (!binding.rvAiCSessionContent.isVisible) {
            binding.rvAiCSessionContent.isVisible = true
        }
    }

    /**
     * 设置模型使用说明，根据当前选中大模型动态更新内容
     */
    private fun setUpModelUserGuideDescription() {
        // Only "SPARK_DESK" gets its own logo and greeting. Both "DEEP_SEEK_V3" and "DEEP_SEEK_R1"
        // share the other pair.
        VibrationUtils.getInstances(this).triggerHapticFeedback()
        if (mLLMModelValue == "SPARK_DESK") {
            binding.icAiCModelDescription.aivAiCModelIcon.setImageResource(R.drawable.svg_ic_spark_desk_logo)
            binding.icAiCModelDescription.atvAiCHiAiModel.text =
                getText(R.string.pt_hi_spark_desk)
        } else {
            binding.icAiCModelDescription.aivAiCModelIcon.setImageResource(R.drawable.svg_ic_deep_seek_logo)
            binding.icAiCModelDescription.atvAiCHiAiModel.text =
                getText(R.string.pt_hi_deep_seek)
        }
    }

    /**
     * 创建新的会话，本地清除所有会话消息，显示使用说明
     */
    private fun createNewSession() {
        // The size is read before clearing so the removal notification covers every row. The
        // server session is untouched, so the next send still reuses mCreateSessionModel's
        // sessionId unless the round limit applies: with the list now empty, a model switch alone
        // no longer forces a new session.
        val removedCount = mAiCreationSessions.size
        mAiCreationSessions.clear()
        mAiCreationSessionAdapter.notifyItemRangeRemoved(0, removedCount)
        if (binding.rvAiCSessionContent.isVisible) {
            binding.rvAiCSessionContent.isInvisible = true
        }
        if (!binding.icAiCModelDescription.root.isVisible) {
            binding.icAiCModelDescription.root.isVisible = true
        }

    }

    /**
     * 创建新会话提示消息
     */
    private fun addNewSessionHintMessage() {
        // Scroll position and button state are read before the insert, because adding a row
        // changes both checks.
        val isNearBottom = with(RecyclerViewUtils) {
            binding.rvAiCSessionContent.isLastTriggerItemNearBottomVisible()
        }
        val isScrollDownInvisible = binding.aivAiCSessionContentScrollDown.isInvisible
        mAiCreationSessions.add(
            AiSessionModel(
                // 3：新会话提示消息类型
                3,
                getString(R.string.pt_ai_new_session_hint)
            )
        )
        mAiCreationSessionAdapter.notifyItemInserted(mAiCreationSessions.lastIndex)
        if (isScrollDownInvisible && isNearBottom) {
            binding.rvAiCSessionContent.smoothScrollToPosition(mAiCreationSessions.lastIndex)
        }
    }

    /**
     * 发送消息
     */
    private fun addSendSessionContentMessage(sessionContent: String) {
        // Appends the user's row; callers add the receiver row right after it, so the two always
        // appear as a pair.
        mAiCreationSessions.add(
            AiSessionModel(
                // 1：发送消息类型
                1,
                sessionContent
            )
        )
        mAiCreationSessionAdapter.notifyItemInserted(mAiCreationSessions.lastIndex)
    }

    /**
     * 接收消息
     */
    private fun addReceiverSessionMessage() {
        // A fresh reply object, tagged with the current model, replaces the previous one for each
        // send, so earlier rows keep their finished state.
        mAiSessionReceiverMsg = AiSessionReceiverMsg(
            modelType = mLLMModelValue
        )
        mAiSessionReceiverMsg.status = "waiting_response"
        mAiCreationSessions.add(
            AiSessionModel(
                // 2：接收消息类型
                2,
                mAiSessionReceiverMsg
            )
        )
        mAiCreationSessionAdapter.notifyItemInserted(mAiCreationSessions.lastIndex)
        SoftKeyBoardUtil.getInstance().hideSoftInput(this)

    }

    /**
     * 更新接收消息
     */
    private fun updateReceiverSessionMessage() {
        // A cleared list (new session) has no message to update.
        if (mAiCreationSessions.isEmpty()) return
        // Walks backwards to the most recent type-2 row. If that row holds an
        // AiSessionReceiverMsg, the row at lastIndex is redrawn with the type as payload.
        // Otherwise the last row is removed. return@lit leaves the run block once a type-2 row is
        // handled; the throw is reached only when no type-2 row exists.
        run lit@{
            mAiCreationSessions.listIterator(mAiCreationSessions.size).run {
                while (hasPrevious()) {
                    val aiSessionModel = previous()
                    if (aiSessionModel.type == 2) {
                        if (aiSessionModel.model is AiSessionReceiverMsg) {
                            PtLogUtils.i(TAG, "当前线程 ${Thread.currentThread().name}")
                            mAiCreationSessionAdapter.notifyItemChanged(
                                mAiCreationSessions.lastIndex,
                                aiSessionModel.type
                            )
                        } else {
                            mAiCreationSessions.removeAt(mAiCreationSessions.lastIndex)
                            mAiCreationSessionAdapter.notifyItemRemoved(mAiCreationSessions.lastIndex)
                        }
                        return@lit
                    }
                }
                throw NoSuchElementException("List contains no element matching the predicate.")
            }
        }

    }

    /**
     * AI接收消息反馈按钮点击处理
     *
     * @param content 反馈内容
     * @param position 反馈位置索引
     */
    private fun onReceiverSessionMessageFeedbackClick(content: String, position: Int) {
        // position must be a valid index in mAiCreationSessions. Each tap flips dislike and
        // redraws that row: a newly set dislike opens the feedback dialog, and clearing it shows
        // the cancel toast.
        val aiSessionModel = mAiCreationSessions[position]
        if (aiSessionModel.model is AiSessionReceiverMsg) {
            (aiSessionModel.model as AiSessionReceiverMsg).dislike =
                !(aiSessionModel.model as AiSessionReceiverMsg).dislike
            mAiCreationSessionAdapter.notifyItemChanged(
                position,
                aiSessionModel.type
            )
            if ((aiSessionModel.model as AiSessionReceiverMsg).dislike) {
                showAiCreationSessionFeedbackDialog(content)
            } else {
                AppToast.showToastNew(getString(R.string.scanImage_Cancel_Success_Msg))
            }
        }
    }

    /**
     * 是否需要清空SessionId
     * 当会话轮数达到3轮并且上次会话已发送，或者大模型更改且已有会话消息时
     */
    private fun isNeedCleanSessionId(): Boolean {
        // isLLMModelChange is true when the two keys are equal, and the remembered key is updated
        // whenever they differ. Example: switching from "DEEP_SEEK_V3" to "SPARK_DESK" with rows
        // on screen returns true, and the second send with "SPARK_DESK" no longer does. Round 3
        // with mLastSessionSent also returns true.
        val isLLMModelChange = mLLMModelValue == mLLMModelPreviousValue
        if (!isLLMModelChange) {
            mLLMModelPreviousValue = mLLMModelValue
        }
        val isNeedCleanSessionId =
            (mSessionRound == MAX_SESSION_ROUND && mLastSessionSent) || (!isLLMModelChange && mAiCreationSessions.isNotEmpty())
        return isNeedCleanSessionId
    }

    /**
     * 停止接收消息,将状态设置为停止
     */
    private fun stopReceiverMessage() {
        // Pushes "stopped" through the status LiveData so its observer ends whichever typewriter
        // is running. Nothing is pushed before the first create response, when the LiveData is
        // still null.
        mEnableRequestSessionData = false
        mAiSessionReceiverMsg.status = "stopped"
        mLLMResponseStatusLiveData?.value = mAiSessionReceiverMsg
    }

    /**
     * 创建或者发送新提交消息
     */
    private fun createOrSendSessionMessage() {
        // Without a connection only a toast is shown and no rows are added.
        if (NetworkUtils.isConnected()) {
            VibrationUtils.getInstances(this).triggerHapticFeedback()
            // setUpAiPromptOperation(false) leaves the button text empty, so empty text here means
            // the button is in stop mode and the tap stops the reply instead of sending.
            val isSendMessageEnabled = binding.acbAiPromptOperation.text.isNotEmpty()
            if (!isSendMessageEnabled) {
                stopReceiverMessage()
                return
            }
            setUpAiPromptOperation(false)
            mEnableRequestSessionData = true
            // Whitespace-only input sends the hint instead, such as the default prompt hint.
            val sessionContent = binding.aetAiPromptEdit.text?.let { text ->
                if (text.trim().isEmpty()) {
                    binding.aetAiPromptEdit.hint?.toString() ?: ""
                } else {
                    binding.aetAiPromptEdit.text?.toString() ?: ""
                }
            } ?: ""

            // Both values are captured before rows are added, because the inserts change what they
            // measure.
            val isNearBottom = with(RecyclerViewUtils) {
                binding.rvAiCSessionContent.isLastTriggerItemNearBottomVisible()
            }
            val isScrollDownInvisible = binding.aivAiCSessionContentScrollDown.isInvisible
            // isNeedCleanSessionId must run before the new rows are added, since it checks whether
            // the list is empty. An empty sessionId starts a new server session, preceded by a
            // hint row.
            val sessionId = if (isNeedCleanSessionId()) {
                mLastSessionSent = false
                addNewSessionHintMessage()
                ""
            } else mCreateSessionModel?.sessionId ?: ""
            hideModelUserGuideDescription()
            //添加发送消息
            addSendSessionContentMessage(sessionContent)
            // 添加接收消息
            addReceiverSessionMessage()

            if (isScrollDownInvisible && isNearBottom) {
                binding.rvAiCSessionContent.smoothScrollToPosition(mAiCreationSessions.lastIndex)
            }
            // Whether a printer was found on the local network is sent with the request as
            // bindDevice.
            val printerExist = BonjourUtils.getInstance().isHasDevice
            mAiCreationViewModel.requestCreateAiSession(
                content = sessionContent,
                model = mLLMModelValue.toServerBigModelValue(),
                pageId = mCreateSessionModel?.pageId ?: "",
                sessionId = sessionId,
                bindDevice = printerExist
            )
            // The hint is reset and the text cleared after the request; clearing fires the text
            // watcher, which re-evaluates the input layout.
            binding.aetAiPromptEdit.setHint(R.string.pt_pt_ai_prompt_edit_hint)
            binding.aetAiPromptEdit.text?.clear()
        } else {
            AppToast.showToast(getString(com.zaltalor.cloud.R.string.net_not_connected))
        }

    }

    /**
     * Every text change reshapes the input box, re-evaluates whether send is enabled, and
     * schedules one more height measurement of the input panel.
     */
    private val mAiPromptEditTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            setUpAiPromptEdit()
            setUpAiPromptSendOperationBackground()
            setUpInteractLayoutAndChildrenHeight()
        }

        override fun afterTextChanged(s: Editable?) {}


    }

    /**
     * Horizontal quick-prompt row. A tap replaces the input text with the prompt inserted into the
     * pt_ai_prompt_formatter string.
     */
    private fun initAiPromptsRecycleView() {
        binding.rvAiPromptsView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvAiPromptsView.adapter = mAiPromptsAdapter
        mAiPromptsAdapter.onItemClickListener = object : AiPromptsAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, prompt: String) {
                binding.aetAiPromptEdit.setText(
                    getString(R.string.pt_ai_prompt_formatter, prompt)
                )
            }

        }
    }

    /**
     * 重置选中AI提词值
     */
    private fun resetCheckedAiPromptModelValue() {
        // Unchecks every value in the currently checked category and redraws that row with payload
        // 0.
        val oldPrompts = mAiPromptsWithTitles[mPromptsCategoryCheckedIndex]
        oldPrompts.values.forEach {
            it.checked = false
        }
        mAiPromptsWithTitleAdapter.notifyItemChanged(mPromptsCategoryCheckedIndex, 0)
    }

    /**
     * 设置选中AI提词值
     *
     * @param checkedCategoryPosition 选中AI提词分类索引
     * @param checkedPosition 选中AI提词值索引
     */
    fun setUpCheckedAiPromptModelValue(checkedCategoryPosition: Int, checkedPosition: Int) {
        // Example: category 0 checked, user taps value 1 of category 2. Category 2's values become
        // [false, true, ...], category 0's all become false, both rows are redrawn, and the index
        // becomes 2. oldPrompts is read before the index is overwritten.
        val newPrompts = mAiPromptsWithTitles[checkedCategoryPosition]
        val oldPrompts = mAiPromptsWithTitles[mPromptsCategoryCheckedIndex]
        newPrompts.values.forEachIndexed { index, model ->
            model.checked = index == checkedPosition
        }
        mAiPromptsWithTitleAdapter.notifyItemChanged(checkedCategoryPosition, 0)
        if (mPromptsCategoryCheckedIndex != checkedCategoryPosition) {
            oldPrompts.values.forEach {
                it.checked = false
            }
            mAiPromptsWithTitleAdapter.notifyItemChanged(mPromptsCategoryCheckedIndex, 0)

        }
        mPromptsCategoryCheckedIndex = checkedCategoryPosition

    }

    /**
     * 初始化AI提词器
     */
    private fun initAiPromptsWithTitleRecycleView() {
        // Vertical categorised list. A tap checks that single value across all categories and
        // fills the input with the formatted value.
        binding.rvAiPromptsWithTitleView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvAiPromptsWithTitleView.adapter = mAiPromptsWithTitleAdapter
        mAiPromptsWithTitleAdapter.onItemClickListener = object :
            AiPromptsWithTitleAdapter.OnItemClickListener {
            override fun onItemClick(
                position: Int,
                valuePosition: Int,
                prompt: AiPromptValueModel
            ) {
                setUpCheckedAiPromptModelValue(position, valuePosition)
                binding.aetAiPromptEdit.setText(
                    getString(R.string.pt_ai_prompt_formatter, prompt.value)
                )
            }

        }
    }

    /**
     * 监听Interact layout&children的高度,用以更新CModelDescription之间的边距
     */
    private fun setUpInteractLayoutAndChildrenHeight() {
        // One-shot listener, registered again on every call, so each text change measures the next
        // layout exactly once. Collapsed heights are captured only in the collapsed state, so an
        // expanded measurement never overwrites them.
        binding.clAiInteractLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.clAiInteractLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mInteractLayoutHeight = binding.clAiInteractLayout.height
                if (mAiPromptsRecycleViewState == STATE_COLLAPSED) {
                    mInteractLayoutCollapsedHeight = binding.clAiInteractLayout.height
                    mPromptsLayoutCollapsedHeight = binding.clAiPromptsLayout.height
                }

                updateCModelDescriptionMarginBottom(
                    mSoftKeyBoardHeight,
                    mPromptsLayoutCollapsedHeight
                )
                // The list margin changes only when the description is visible, the keyboard is
                // hidden or the scroll-down button is hidden. After the update, it scrolls to the
                // end only if the user was already near the bottom.
                if (isNeedUpdateCSessionContentMarginBottom()) {
                    updateAiCreationSessionMarginBottom(mSoftKeyBoardHeight)
                    if (binding.aivAiCSessionContentScrollDown.isInvisible && binding.rvAiCSessionContent.isVisible && with(RecyclerViewUtils) {
                            binding.rvAiCSessionContent.isLastTriggerItemNearBottomVisible()
                        }
                    ) {
                        binding.rvAiCSessionContent.post {
                            binding.rvAiCSessionContent.smoothScrollToPosition(
                                mAiCreationSessions.lastIndex
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * 隐藏AI PromptsLayout
     */
    private fun hidePromptsLayout() {
        // GONE removes the prompts block from the layout, so the input panel shrinks while the
        // keyboard is up.
        binding.clAiPromptsLayout.isGone = true
    }

    /**
     * 显示AI PromptsLayout
     */
    private fun showPromptsLayout() {
        binding.clAiPromptsLayout.isGone = false
    }

    /**
     * 是否需要更新会话列表的底部外边距
     */
    private fun isNeedUpdateCSessionContentMarginBottom() =
            (    binding.icAiCModelDescription.root.isVisible
                    || misKeyboardGone
                    || binding.aivAiCSessionContentScrollDown.isInvisible)

    /**
     * Driven by IME inset changes. The input panel's bottom margin equals the keyboard height, so
     * the panel sits directly above the keyboard.
     */
    private fun setUpsetUpWindowInsetsAnimation() {
        SoftKeyBoardUtil.getInstance()
            .setOnWindowImeInsetsCallback(this) { softKeyBoardHeight ->
                mSoftKeyBoardHeight = softKeyBoardHeight
                binding.clAiInteractLayout.setMarginBottom(mSoftKeyBoardHeight)
                misKeyboardGone = mSoftKeyBoardHeight <= 0
                PtLogUtils.i(TAG, "mSoftKeyBoardHeight $mSoftKeyBoardHeight")
                updateCModelDescriptionMarginBottom(
                    mSoftKeyBoardHeight,
                    mPromptsLayoutCollapsedHeight
                )
                // Margins are recomputed under the same condition as in
                // setUpInteractLayoutAndChildrenHeight, followed by an unconditional post-layout
                // jump guarded only by the scroll-down button.
                if (isNeedUpdateCSessionContentMarginBottom()) {
                    updateAiCreationSessionMarginBottom(mSoftKeyBoardHeight)
                    autoScrollToLastSessionsView()
                }
                // A visible keyboard hides the prompts and forces the collapsed state, so
                // reopening shows the quick-prompt row rather than the expanded panel.
                if (misKeyboardGone) {
                    showPromptsLayout()
                } else {
                    hidePromptsLayout()
                    mAiPromptsRecycleViewState = STATE_COLLAPSED
                    setUpRvAiPromptsView()
                }
            }
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Top padding from the base class is applied to the custom toolbar's title layout.
        binding.iAiCToolBar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    /**
     * Adapters and list listeners are set up first, then the first panel measurement, then the
     * keyboard callback, which uses the heights captured by that measurement.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initAiPromptsRecycleView()
        initAiPromptsWithTitleRecycleView()
        initAiCreationSessionRecycleView()
        setUpInteractLayoutAndChildrenHeight()
        setUpsetUpWindowInsetsAnimation()
    }

    /**
     * 设置AI提示词Edit
     *
     * @param clearFocus 是否clear输入框焦点
     */
    private fun setUpAiPromptEdit(clearFocus: Boolean = false) {
        // More than one line gives the box a smaller corner radius and a 56dp minimum height; a
        // single line uses the rounder background and 48dp. By default the field takes focus;
        // passing true clears focus instead.
        if (binding.aetAiPromptEdit.lineCount > 1) {
            binding.clAiEditPromptLayout.setBackgroundResource(R.drawable.bg_f5f5f5_radius_16)
            binding.clAiEditPromptLayout.minHeight =
                resources.getDimensionPixelSize(R.dimen.dp_56)
        } else {
            binding.clAiEditPromptLayout.setBackgroundResource(R.drawable.bg_f5f5f5_radius_32)
            binding.clAiEditPromptLayout.minHeight =
                resources.getDimensionPixelSize(R.dimen.dp_48)
        }
        binding.aetAiPromptEdit.requestLayout()
        if (clearFocus) {
            binding.aetAiPromptEdit.clearFocus()
        } else {
            binding.aetAiPromptEdit.requestFocus()
        }

    }

    /**
     * 展开AI模版推荐RecycleView
     */
    private fun expandedPromptsRecycleView() {
        // The expanded panel covers the list end, so the scroll-down button is hidden while it is
        // open.
        mAiPromptsRecycleViewState = STATE_EXPANDED
        binding.aivAiCSessionContentScrollDown.isInvisible = true
        setUpRvAiPromptsView()

    }

    /**
     * 收缩AI模版推荐RecycleView
     */
    private fun collapsedPromptsRecycleView() {
        // After collapsing, the button shows only when the last item's bottom is out of view and
        // the list is visible.
        mAiPromptsRecycleViewState = STATE_COLLAPSED
        setUpRvAiPromptsView()
        if (with(RecyclerViewUtils) { binding.rvAiCSessionContent.isLastTriggerItemBottomInVisible() }
            && binding.rvAiCSessionContent.isVisible
        ) {
            binding.aivAiCSessionContentScrollDown.isVisible = true
        } else {
            binding.aivAiCSessionContentScrollDown.isInvisible = true
        }
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.atvAiPromptsMoreInspiration.setOnClickListener {
            expandedPromptsRecycleView()
        }
        binding.aivAiPromptsWithTitleClose.setOnClickListener {
            collapsedPromptsRecycleView()
        }
        binding.aetAiPromptEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // On focus, the default prompt hint is swapped for the edit hint. Empty input then
                // disables send, because setUpAiPromptSendOperationBackground enables it only for
                // the default hint.
                if (binding.aetAiPromptEdit.hint == getString(R.string.pt_default_ai_prompt_hint)) {
                    binding.aetAiPromptEdit.setHint(R.string.pt_pt_ai_prompt_edit_hint)
                }

                setUpAiPromptEdit()
                setUpAiPromptSendOperationBackground()
            }
        }
        binding.aetAiPromptEdit.addTextChangedListener(mAiPromptEditTextWatcher)
        // An expanded prompts panel is collapsed first, then the shared handler decides between
        // sending and stopping from the button text.
        binding.acbAiPromptOperation.setOnClickListener {
            if (mAiPromptsRecycleViewState == STATE_EXPANDED) {
                mAiPromptsRecycleViewState = STATE_COLLAPSED
                setUpRvAiPromptsView()
            }
            createOrSendSessionMessage()
        }
        // The two model toggles exclude each other. Checking one unchecks the other, and
        // unchecking falls back to "DEEP_SEEK_V3" before the description is refreshed.
        binding.llmAiDeepSeekROne.onCheckedChangeListener = { isChecked ->
            binding.llmAiSparkDesk.setUpChecked(false)
            mLLMModelValue = if (isChecked) "DEEP_SEEK_R1" else "DEEP_SEEK_V3"
            setUpModelUserGuideDescription()
        }
        binding.llmAiSparkDesk.onCheckedChangeListener = { isChecked ->
            binding.llmAiDeepSeekROne.setUpChecked(false)
            mLLMModelValue = if (isChecked) "SPARK_DESK" else "DEEP_SEEK_V3"
            setUpModelUserGuideDescription()
        }
        // Clears rows locally only; no server request is made.
        binding.acbAiNewSession.setOnClickListener {
            createNewSession()
        }
    }

    /**
     * Does nothing until the data model has arrived. The quick-prompt list is filled once and
     * every row is refreshed on each collapse.
     */
    private fun setUpRvAiPromptsView() {
        mAiCreationDataModel?.let { aiCreationDataModel ->
            if (mAiPromptsRecycleViewState == STATE_COLLAPSED) {
                binding.rvAiPromptsWithTitleView.isGone = true
                binding.aivAiPromptsWithTitleClose.isGone = true
                binding.rvAiPromptsView.isVisible = true
                binding.atvAiPromptsMoreInspiration.isVisible = true
                if (mAiPrompts.isEmpty()) {
                    mAiPrompts.addAll(aiCreationDataModel.common)
                }
                mAiPromptsAdapter.notifyItemRangeChanged(0, mAiPrompts.size)
            } else {
                binding.rvAiPromptsWithTitleView.isVisible = true
                binding.aivAiPromptsWithTitleClose.isVisible = true
                binding.rvAiPromptsView.isGone = true
                binding.atvAiPromptsMoreInspiration.isGone = true
                // Posted so the titled list is filled after it becomes visible. The first
                // expansion builds one AiPromptModel per label, wrapping each value string; later
                // expansions only clear the previous check.
                binding.rvAiPromptsWithTitleView.post {
                    if (mAiPromptsWithTitles.isEmpty()) {
                        aiCreationDataModel.labels.forEachIndexed { index, prompt ->
                            val promptValues = mutableListOf<AiPromptValueModel>()
                            prompt.values.forEach {
                                promptValues.add(
                                    AiPromptValueModel(
                                        value = it
                                    )
                                )
                            }
                            val promptValue =
                                AiPromptModel(category = prompt.category, values = promptValues)
                            mAiPromptsWithTitles.add(promptValue)
                            mAiPromptsWithTitleAdapter.notifyItemInserted(
                                index
                            )
                        }
                    } else {
                        resetCheckedAiPromptModelValue()
                    }

                }

            }
        }
    }

    /**
     * 设置AI提示词按钮背景
     */
    private fun setUpAiPromptSendOperationBackground() {
        // Acts only while the button shows the send text, which leaves the stop button untouched.
        // Send is enabled for non-blank input or while the default prompt hint is shown, since
        // that hint is sent for empty input; otherwise the button is dimmed to 0.5 and disabled.
        if (binding.acbAiPromptOperation.text == getText(R.string.PT_Send_Btn)) {
            binding.acbAiPromptOperation.setBackgroundResource(R.drawable.bg_ic_send_ai_prompt_color)
            if (!binding.aetAiPromptEdit.text.isNullOrBlank()) {
                binding.acbAiPromptOperation.alpha = 1f
                binding.acbAiPromptOperation.isEnabled = true
            } else {
                if (binding.aetAiPromptEdit.hint == getString(R.string.pt_default_ai_prompt_hint)) {
                    binding.acbAiPromptOperation.alpha = 1f
                    binding.acbAiPromptOperation.isEnabled = true
                } else {
                    binding.acbAiPromptOperation.alpha = 0.5f
                    binding.acbAiPromptOperation.isEnabled = false
                }
            }
        }
    }

    /**
     * 设置AI提示词发送操作
     */
    private fun setUpAiPromptSendOperation() {
        binding.acbAiPromptOperation.setText(R.string.PT_Send_Btn)
        setUpAiPromptSendOperationBackground()
    }

    /**
     * 设置AI提示词操作按钮
     *
     * @param isSend 是否是发送操作
     */
    private fun setUpAiPromptOperation(isSend: Boolean = true) {
        // Stop mode always stays clickable, and its empty text is what createOrSendSessionMessage
        // reads as a stop request.
        if (isSend) {
            setUpAiPromptSendOperation()
        } else {
            binding.acbAiPromptOperation.alpha = 1f
            binding.acbAiPromptOperation.isEnabled = true
            binding.acbAiPromptOperation.text = String()
            binding.acbAiPromptOperation.setBackgroundResource(R.drawable.svg_ic_stop_ai_prompt_button)
        }
    }

    /**
     * 设置ModelButton显示状态
     */
    private fun setUpModelButtonVisibility() {
        mAiCreationDataModel?.let {
            // Server model values are mapped to local keys. A model missing from the list hides
            // its toggle with INVISIBLE, so the remaining toggles keep their positions.
            val models = it.models.map { model -> model.value.toBigModelConstant() }
            binding.llmAiDeepSeekROne.setVisibility(if (models.contains("DEEP_SEEK_R1")) View.VISIBLE else View.INVISIBLE)
            binding.llmAiSparkDesk.setVisibility(if (models.contains("SPARK_DESK")) View.VISIBLE else View.INVISIBLE)
        }
    }

    /**
     * 轮询ModelResponseData
     */
    private fun queryLLMResponseData() {
        // Polls with the created session's id, or with an empty string when no session exists.
        mAiCreationViewModel.requestAiSessionResponseData(mCreateSessionModel?.id ?: "")
    }

    /**
     * 重置TypeWriter
     */
    private fun resetTypeWriter() {
        // Reset before new listeners are attached for each create response, so no typing from the
        // previous reply carries over.
        TypeWriterManager.instance.resetTypewriter()
    }

    /**
     * 设置思想过程TypeWriter监听
     */
    private fun setUpOnThinkingContentTypewriterListener() {
        // The thinking typewriter mirrors its text into typedThinkContent and redraws the receiver
        // row. Starting switches the button to stop mode; a cancel marks both thinking and content
        // as completed and restores send.
        TypeWriterManager.instance
            .setUpThinkingContentTypeWriter(object : TypeWriter.OnTypewriterListener {
                override fun onTypeStart(text: String, id: String) {
                    super.onTypeStart(text, id)
                    mAiSessionReceiverMsg.typedThinkContent = text
                    mAiSessionReceiverMsg.thinkingTypingStatus = "typing"
                    updateReceiverSessionMessage()
                    setUpAiPromptOperation(false)
                }

                override fun onTyping(text: String, id: String) {
                    super.onTyping(text, id)
                    mAiSessionReceiverMsg.typedThinkContent = text
                    updateReceiverSessionMessage()
                }

                override fun onTypeEnd(
                    text: String,
                    finished: Boolean,
                    id: String
                ) {
                    super.onTypeEnd(text, finished, id)
                    // Only a finished thinking pass hands over to the content typewriter. Chunks
                    // not yet enqueued are queued, with the end flag taken from the current
                    // status, and every chunk is then marked enqueued so later calls never queue
                    // the same text twice.
                    if (finished) {
                        mAiSessionReceiverMsg.typedThinkContent = text
                        mAiSessionReceiverMsg.thinkingTypingStatus = "typing_completed"
                        autoSmoothScrollToLastSessionsView()
                        TypeWriterManager.instance.typeContentText(mAiSessionReceiverMsg.contentList.mapNotNull { item ->
                            if (!item.enqueued) {
                                item.content
                            } else {
                                null
                            }
                        }, mAiSessionReceiverMsg.status.isEndStatus())
                        mAiSessionReceiverMsg.contentList.forEach { content ->
                            content.enqueued = true
                        }
                    }
                }

                override fun onTypeCancel(text: String) {
                    super.onTypeCancel(text)
                    mAiSessionReceiverMsg.typedThinkContent = text
                    mAiSessionReceiverMsg.thinkingTypingStatus = "typing_completed"
                    mAiSessionReceiverMsg.typingStatus = "typing_completed"
                    updateReceiverSessionMessage()
                    autoSmoothScrollToLastSessionsView()
                    setUpAiPromptOperation()
                }

            })
    }

    /**
     * 设置消息回答TypeWriter监听
     */
    private fun setUpOnContentTypewriterListener() {
        // The content typewriter mirrors its text into typedContent. Only a finished end or a
        // cancel marks typing completed, restores the send button and redraws the row.
        TypeWriterManager.instance.setUpContentTypeWriter(object : TypeWriter.OnTypewriterListener {
            override fun onTypeStart(text: String, id: String) {
                super.onTypeStart(text, id)
                mAiSessionReceiverMsg.typedContent = text
                mAiSessionReceiverMsg.typingStatus = "typing"
                updateReceiverSessionMessage()
                setUpAiPromptOperation(false)
            }

            override fun onTyping(text: String, id: String) {
                super.onTyping(text, id)
                mAiSessionReceiverMsg.typedContent = text
                updateReceiverSessionMessage()
            }

            override fun onTypeEnd(text: String, finished: Boolean, id: String) {
                super.onTypeEnd(text, finished, id)
                mAiSessionReceiverMsg.typedContent = text
                mAiSessionReceiverMsg.typingStatus =
                    if (finished)
                        "typing_completed"
                    else "typing"
                if (finished) {
                    updateReceiverSessionMessage()
                    setUpAiPromptOperation()
                    autoSmoothScrollToLastSessionsView()
                }
            }

            override fun onTypeCancel(text: String) {
                super.onTypeCancel(text)
                mAiSessionReceiverMsg.typingStatus = "typing_completed"
                mAiSessionReceiverMsg.typedContent = text
                updateReceiverSessionMessage()
                setUpAiPromptOperation()
                autoSmoothScrollToLastSessionsView()
            }
        })
    }

    /**
     * 监听AI回复状态
     */
    private fun observeLLMResponseStatusLiveData() {
        // A new LiveData and observer are created for each create response. On stop, an R1 reply
        // ends the thinking typewriter if thinking is still typing, and otherwise the content
        // typewriter. Any other status feeds text, then polls again while the status is not an end
        // status.
        mLLMResponseStatusLiveData = MutableLiveData()
        mLLMResponseStatusLiveData?.observe(this@AiCreationActivity) { aiSessionReceiverMsg ->
            PtLogUtils.i(TAG, "observeLLMResponseStatusLiveData AiSessionReceiverMsg ${aiSessionReceiverMsg.toJson()}")
            val status = aiSessionReceiverMsg.status
            if (status.isStopped()) {
                if (aiSessionReceiverMsg.modelType == "DEEP_SEEK_R1") {
                    if (aiSessionReceiverMsg.thinkingTypingStatus == "typing") {
                        TypeWriterManager.instance
                            .endThinkingContentTypewriter()
                    } else {
                        TypeWriterManager.instance.endContentTypewriter()
                    }
                } else {
                    TypeWriterManager.instance
                        .endContentTypewriter()
                }
            } else {

                // For R1, content is typed only after thinking has completed and finished typing
                // out; until then the thinking text keeps being fed. A server error with no
                // thinking text at all finalises the row instead of typing.
                if (aiSessionReceiverMsg.modelType == "DEEP_SEEK_R1") {
                    if (aiSessionReceiverMsg.thinkingCompleted) {
                        if (aiSessionReceiverMsg.thinkingTypingStatus == "typing_completed") {
                            TypeWriterManager.instance
                                .typeContentText(
                                    aiSessionReceiverMsg.content,
                                    status.isEndStatusExcludeStopped()
                                )
                        } else {
                            TypeWriterManager.instance
                                .typeThinkingContentText(
                                    aiSessionReceiverMsg.thinkingContent,
                                    aiSessionReceiverMsg.thinkingCompleted
                                )
                        }
                    } else {
                        if (status.isServerError()) {
                            if (aiSessionReceiverMsg.thinkingContentList.isEmpty() && aiSessionReceiverMsg.thinkingContent.isBlank()) {
                                mAiSessionReceiverMsg.thinkingTypingStatus = "typing_completed"
                                mAiSessionReceiverMsg.typingStatus = "typing_completed"
                                updateReceiverSessionMessage()
                                setUpAiPromptOperation()
                                // The toast is shown only for the two DEEP_SEEK keys and is
                                // suppressed when a limit dialog was just shown.
                                if ((mAiSessionReceiverMsg.modelType == "DEEP_SEEK_R1"
                                    || mAiSessionReceiverMsg.modelType == "DEEP_SEEK_V3")
                                    && !mShowMaxSessionLimitExceededDialog
                                ) {
                                    AppToast.showToast(getString(R.string.pt_ai_deep_seek_server_error_hint))
                                }
                            } else {
                                TypeWriterManager.instance
                                    .typeThinkingContentText(
                                        aiSessionReceiverMsg.thinkingContent,
                                        aiSessionReceiverMsg.thinkingCompleted
                                    )
                            }
                        } else {
                            TypeWriterManager.instance
                                .typeThinkingContentText(
                                    aiSessionReceiverMsg.thinkingContent,
                                    aiSessionReceiverMsg.thinkingCompleted
                                )
                        }
                    }
                } else {
                    // Non-R1 replies follow the same pattern on content: a server error with no
                    // content at all finalises the row; anything else is typed with an end flag
                    // that ignores "stopped".
                    if (status.isServerError()) {
                        if (aiSessionReceiverMsg.contentList.isEmpty() && aiSessionReceiverMsg.content.isBlank()) {
                            mAiSessionReceiverMsg.typingStatus = "typing_completed"
                            updateReceiverSessionMessage()
                            setUpAiPromptOperation()
                            if ((mAiSessionReceiverMsg.modelType == "DEEP_SEEK_R1"
                                || mAiSessionReceiverMsg.modelType == "DEEP_SEEK_V3")
                                && !mShowMaxSessionLimitExceededDialog
                            ) {
                                AppToast.showToast(getString(R.string.pt_ai_deep_seek_server_error_hint))
                            }
                        } else {
                            TypeWriterManager.instance
                                .typeContentText(
                                    aiSessionReceiverMsg.content,
                                    status.isEndStatusExcludeStopped()
                                )
                        }
                    } else {
                        TypeWriterManager.instance
                            .typeContentText(
                                aiSessionReceiverMsg.content,
                                status.isEndStatusExcludeStopped()
                            )
                    }

                }
                if (status.isNotEndStatus()) {
                    queryLLMResponseData()
                }

            }
        }
    }

    /**
     * 显示达成最大轮次会话限制超出的绑定弹框
     */
    private fun showMaxSessionLimitExceededBindDialog(msg: String) {
        // Single acknowledge button; used for code 5002.
        AiTipsAlertDialog.Builder(getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(msg)
            .setPositiveButton(getText(R.string.PT_Know_Btn)) { dialog, _ ->
                dialog?.dismiss()
            }
            .show(this)
    }

    /**
     * Used for code 5001. The negative button calls jumpToJDShop, the positive one calls
     * requestPermissionAndJumpIxteMex, and a close button is added.
     */
    private fun showMaxSessionLimitExceededUnBindDialog(msg: String) {
        AiTipsAlertDialog.Builder(getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(msg)
            .setNegativeButton(getText(R.string.PT_Main_GoBuy)) { dialog, _ ->
                dialog?.dismiss()
                mJDJumpUtils.jumpToJDShop()
            }
            .setPositiveButton(getText(R.string.PT_Syn_Btn)) { dialog, _ ->
                dialog?.dismiss()
                IntentUtils.requestPermissionAndJumpIxteMex(this)

            }.showCloseButton()
            .show(this)
    }

    /**
     * 监听CreateSessionModel变化
     */
    private fun observeCreateSessionModelLiveData() {
        // Each value is a pair of code and payload. For 5002 and 5001 the payload is read as a
        // message string and shown in the matching dialog; any other code expects an
        // AiCreationCreateSessionModel, and a null or mistyped payload resolves to null. Example:
        // 5001 with a message shows the unbind dialog, sets the flag, resets the round to 1 and
        // marks the reply "server_error"; the observer finalises the row without a toast.
        mAiCreationViewModel.aiCreationCreateSessionModelLiveData
            .observe(this) { (code, createSessionModel) ->
                mShowMaxSessionLimitExceededDialog = false
                val resolvedModel = when (code) {
                    5002 -> {
                        (createSessionModel as? String)?.let { msg ->
                            mShowMaxSessionLimitExceededDialog = true
                            showMaxSessionLimitExceededBindDialog(
                                msg
                            )
                        }
                        null
                    }

                    5001 -> {
                        (createSessionModel as? String)?.let { msg ->
                            mShowMaxSessionLimitExceededDialog = true
                            showMaxSessionLimitExceededUnBindDialog(
                                msg
                            )
                        }
                        null
                    }

                    else -> {
                        (createSessionModel as? AiCreationCreateSessionModel)
                    }
                }
                mCreateSessionModel = resolvedModel
                mSessionRound = resolvedModel?.round ?: 1
                // The typewriter is reset and both listeners and a fresh status LiveData are
                // installed before the status is emitted, so the emission reaches the new
                // observer.
                resetTypeWriter()
                setUpOnThinkingContentTypewriterListener()
                setUpOnContentTypewriterListener()
                observeLLMResponseStatusLiveData()
                // A stop pressed before creation finished is kept as "stopped"; otherwise a
                // successful creation starts waiting and sets the view model's delayRequest flag.
                mAiSessionReceiverMsg.status = if (mCreateSessionModel == null) {
                    "server_error"
                } else {
                    mLastSessionSent = true
                    mAiCreationViewModel.delayRequest.set(true)
                    if (mAiSessionReceiverMsg.status.isStopped()) "stopped" else "waiting_response"
                }
                mLLMResponseStatusLiveData?.value = mAiSessionReceiverMsg
            }

    }

    /**
     * 监听ModelLiveData数据变化
     */
    private fun observeSessionModelLiveData() {
        // A null poll result marks the reply "server_error". Otherwise model type, thinking text,
        // thinking time and content are copied, and each non-empty chunk is appended to its list
        // for the hand-off from thinking to content.
        mAiCreationViewModel.aiCreationSessionModelLiveData
            .observe(this) { (_, sessionModel) ->
                if (sessionModel == null) {
                    mAiSessionReceiverMsg.status = "server_error"
                    mLLMResponseStatusLiveData?.value = mAiSessionReceiverMsg
                    return@observe
                }
                PtLogUtils.i(TAG, "sessionModel ${GsonUtils.toJson(sessionModel)}")
                // 将code转换为前端所需的数据类型
                mAiSessionReceiverMsg.modelType = sessionModel.model.toBigModelConstant()
                mAiSessionReceiverMsg.thinkingContent = sessionModel.reasonContent
                if (sessionModel.reasonContent.isNotEmpty()) {
                    mAiSessionReceiverMsg.thinkingContentList.add(
                        Content(
                            sessionModel.reasonContent
                        )
                    )
                }
                mAiSessionReceiverMsg.thinkingTakesTime = sessionModel.reasonTimes
                mAiSessionReceiverMsg.content = sessionModel.content
                if (sessionModel.content.isNotEmpty()) {
                    mAiSessionReceiverMsg.contentList.add(
                        Content(
                            sessionModel.content
                        )
                    )
                }
                PtLogUtils.i(
                    TAG,
                    " mAiSessionReceiverMsg status ${mAiSessionReceiverMsg.status}"
                )
                // After a user stop, poll data is still copied but the status is frozen and
                // nothing is emitted, so typing and polling stay stopped.
                if (mAiSessionReceiverMsg.status == "stopped") {
                    return@observe
                }
                // Server status 3 maps to "server_error", 2 to "completed", 1 to generation and
                // anything else to "waiting_generating". Example for R1: 0 gives
                // "waiting_generating", then 1 without content gives "thinking", then 1 with
                // content sets thinkingCompleted and gives "generating". From "waiting_response",
                // status 1 without content goes straight to "generating".
                mAiSessionReceiverMsg.status = when (sessionModel.status) {
                    3 -> {
                        "server_error"
                    }

                    2 -> {
                        "completed"
                    }

                    1 -> {
                        if (mAiSessionReceiverMsg.modelType == "DEEP_SEEK_R1") {
                            if (sessionModel.content.isNotEmpty()) {
                                mAiSessionReceiverMsg.thinkingCompleted = true
                                "generating"
                            } else {
                                if (mAiSessionReceiverMsg.status != "thinking"
                                    && mAiSessionReceiverMsg.status != "waiting_generating"
                                ) {
                                    "generating"
                                } else {
                                    "thinking"
                                }
                            }

                        } else {
                            "generating"
                        }
                    }

                    else -> {
                        "waiting_generating"
                    }
                }
                mLLMResponseStatusLiveData?.value = mAiSessionReceiverMsg
            }

    }

    /**
     * 监听反馈或者举报信息内容提交结果
     */
    private fun observeFeedbackReportInfoSubmitResultLiveData() {
        // Only a successful submission shows the thanks toast; a failure is silent here.
        mAiCommonViewModel.mFeedbackReportInfoSubmitResultLiveData
            .observe(this) { submitResult ->
                if (submitResult) {
                    AppToast.showToastNew(getString(R.string.pt_ai_thanks_feedback))
                }
            }
    }

    override fun initViewModel() {
        super.initViewModel()
        // The second element of the pair is the configuration. Its arrival fills the prompt row
        // and shows only the model toggles the server offers.
        mAiCreationViewModel.aiCreationDataModelLiveData.observe(this@AiCreationActivity) {
            mAiCreationDataModel = it.second
            setUpRvAiPromptsView()
            setUpModelButtonVisibility()
        }
        observeCreateSessionModelLiveData()
        observeSessionModelLiveData()
        observeFeedbackReportInfoSubmitResultLiveData()
    }

    /**
     * If the keyboard was up when the screen was left, it is re-shown 300 ms after resuming. The
     * flag is set to true first; the insets callback corrects it once the keyboard appears.
     */
    private fun reShowSoftKeyBoard() {
        if (misKeyboardGone.not()) {
            lifecycleScope.launchWhenCreated {
                misKeyboardGone = true
                delay(300)
                SoftKeyBoardUtil.getInstance().showSoftInput(this@AiCreationActivity, binding.aetAiPromptEdit)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Starts the configuration request whose result the initViewModel observer consumes.
        mAiCreationViewModel.requestAiCreationPrompt()
    }

    override fun onResume() {
        super.onResume()
        PtLogUtils.i(TAG, "onResume isKeyboardGone $misKeyboardGone")
        reShowSoftKeyBoard()
    }

    override fun onStop() {
        super.onStop()
        PtLogUtils.i(TAG, "onStop isKeyboardGone $misKeyboardGone")
    }

    override fun onDestroy() {
        super.onDestroy()
        // TypeWriterManager.instance holds listeners created by this activity, so any running
        // typing is cancelled when the screen is destroyed.
        TypeWriterManager.instance.cancelTypewriter()
    }

}
