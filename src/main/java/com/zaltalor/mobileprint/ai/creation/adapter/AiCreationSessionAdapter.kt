/*
 * Renders a chat-style list of AI session messages in a RecyclerView: sent text, model replies and
 * hint rows, each chosen by the model's type field. The adapter reads the caller's mutable list by
 * position. onBindViewHolder dispatches on the holder class and the payload's runtime type. For
 * replies it also dispatches on status, into one of three bind paths in
 * ReceiverSessionMsgViewHolder. The expand state of each reply's reasoning panel is kept per
 * position in savedMotionStates, which every reply holder reads and writes during bind and on
 * click. Taps on reply actions and line-count changes are forwarded to the two listener properties
 * the owner sets.
 */
package com.zaltalor.mobileprint.ai.creation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.creation.model.AiSessionModel
import com.zaltalor.mobileprint.ai.creation.model.AiSessionReceiverMsg
import com.zaltalor.mobileprint.widget.LineCountTextView
import constant.LLMResponseStatusConstant.isServerError
import lanviRex.TAG

/**
 * The list is held by reference. getItemCount, getItemViewType and onBindViewHolder all read it
 * live, so the caller must change it and notify the adapter in step, or positions and types will
 * disagree.
 */
class AiCreationSessionAdapter(
    private val aiSessionModels: MutableList<AiSessionModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Receiver-Session-Msg 思考布局是否展开
     */
    private val savedMotionStates = mutableMapOf<Int, Boolean>()

    /**
     * Receives taps on the print, copy, feedback and edit controls of a finished reply. All four
     * pass the same typedContent and position, so the receiver can only tell them apart by the
     * view argument, for example by its id.
     */
    var onItemClickListener: OnItemClickListener? = null

    /**
     * Invoked with atvReceiverContent and the line-count change reported by a LineCountTextView in
     * a reply row. It is read when the change fires, so a listener set after binding still takes
     * effect. While it is null, changes are dropped.
     */
    var onLineCountChangeListener: ((View, Int) -> Unit)? = null

    /**
     * The viewType comes from getItemViewType, so it is the model's type value. Each branch
     * inflates with attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        // 1: 发送消息, 2/4: 接收消息, 3 及其他: 新会话提示
        return when (viewType) {
            1 -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_sender_session_msg, parent, false)
                SenderSessionMsgViewHolder(view)
            }

            2, 4 -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_receiver_session_msg, parent, false)
                ReceiverSessionMsgViewHolder(view)
            }

            3 -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_new_session_hint_msg, parent, false)
                NewSessionHintMsgViewHolder(view)
            }

            else -> {
                // Unknown type values fall back to the hint layout, so an unexpected type never
                // throws here. Its bind then sets text only if the payload is a String.
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_new_session_hint_msg, parent, false)
                NewSessionHintMsgViewHolder(view)
            }
        }
    }

    /**
     * The values returned here must match the cases in onCreateViewHolder. For example, type 4
     * gives a reply row, just like type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return aiSessionModels[position].type
    }

    override fun getItemCount() = aiSessionModels.size

    /**
     * Binding needs both the holder class and the payload's runtime type to match. If they don't,
     * for example type 1 with a non-String model, nothing is bound and the recycled row keeps
     * whatever it last showed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        PtLogUtils.i(TAG, "onBindViewHolder position $position")
        val model = aiSessionModels[position].model
        // Every bind serializes the whole payload to JSON for the log. This includes each
        // streaming update of a reply.
        PtLogUtils.i(TAG, " ${model.toJson()} ")
        when (holder) {
            is SenderSessionMsgViewHolder -> {
                if (model is String) {
                    holder.bindAtvSenderSmContentView(model)
                }
            }

            is ReceiverSessionMsgViewHolder -> {
                if (model is AiSessionReceiverMsg) {
                    // The icon, the panel's expand state and the line-count callbacks are set on
                    // every bind, before the status branch. This is so a recycled holder never
                    // keeps another position's setup.
                    holder.bindSessionTitleIconView(model.modelType)
                    holder.setUpReceiverSmThinkingLayout()
                    holder.setUpLineCountChangeListener()
                    // Routing by status: "waiting_response" resets the row to an empty loading
                    // state. The three terminal statuses go to bindEndReceiverContentView. Any
                    // other status, such as a streaming one, goes to bindReceiverContentView.
                    when (model.status) {
                        "waiting_response" -> {
                            holder.bindSessionTitleLoadingIconView()
                            holder.hideReceiverSmThinkingTitle()
                            holder.hideReceiverSmThinkingLayout()
                            holder.hideReceiverContentOperateButton()
                            // Both text views are cleared here, so a recycled row does not flash
                            // the previous reply before the first chunk arrives.
                            holder.cleanReceiverSmThinkingContentView()
                            holder.cleanReceiverContentView()
                        }

                        "completed", "stopped", "server_error" -> {
                            // Even for a terminal status, bindEndReceiverContentView still checks
                            // typingStatus and thinkingTypingStatus. A finished reply whose typed
                            // text is still marked "typing" is therefore shown partly, without
                            // action buttons.
                            holder.bindEndReceiverContentView(model)
                        }

                        else -> {
                            holder.bindReceiverContentView(model)
                        }
                    }
                }


            }

            is NewSessionHintMsgViewHolder -> {
                if (model is String) {
                    holder.setNewSessionHint(model)
                }
            }
        }
    }


    /**
     * A single callback covers every reply action. The implementer switches on the clicked view.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, content: String, position: Int)
    }

    /**
     * Shows one outgoing message. Its payload must be a String.
     */
    inner class SenderSessionMsgViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val atvSenderSmContent: AppCompatTextView =
            itemView.findViewById(R.id.atv_sender_sm_content)

        fun bindAtvSenderSmContentView(smContent: String) {
            atvSenderSmContent.text = smContent
        }
    }

    /**
     * The constructor declares itemView as a val, which shadows the base property. Every child
     * view is looked up once, when the holder is created, and reused on each bind.
     */
    inner class ReceiverSessionMsgViewHolder(val itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val aivReceiverSmIcon: AppCompatImageView =
            itemView.findViewById(R.id.aiv_receiver_sm_icon)

        private val aivReceiverSmLoadingIcon: AppCompatImageView =
            itemView.findViewById(R.id.aiv_receiver_sm_loading_icon)

        private val clAivReceiverContentLayout: ConstraintLayout =
            itemView.findViewById(R.id.cl_aiv_receiver_content_layout)

        private val mlReceiverSmThinkingLayout: MotionLayout =
            itemView.findViewById(R.id.ml_receiver_sm_thinking_layout)

        private val atvReceiverSmThinkingTitle: AppCompatTextView =
            itemView.findViewById(R.id.atv_receiver_sm_thinking_title)

        private val aivReceiverSmThinkingExpandCollapseIcon: AppCompatImageView =
            itemView.findViewById(R.id.aiv_receiver_sm_thinking_expand_collapse_icon)

        private val atvReceiverSmThinkingContent: LineCountTextView =
            itemView.findViewById(R.id.atv_receiver_sm_thinking_content)

        private val acbReceiverAiContentPrint: AppCompatButton =
            itemView.findViewById(R.id.acb_receiver_ai_content_print)

        private val acbReceiverAiContentEdit: AppCompatButton =
            itemView.findViewById(R.id.acb_receiver_ai_content_edit)

        private val aivReceiverAiContentCopy: AppCompatImageView =
            itemView.findViewById(R.id.aiv_receiver_ai_content_copy)

        private val aivReceiverAiContentFeedback: AppCompatImageView =
            itemView.findViewById(R.id.aiv_receiver_ai_content_feedback)

        private val atvReceiverContent: LineCountTextView =
            itemView.findViewById(R.id.atv_receiver_content)

        private val atvReceiverAiContentHint: AppCompatTextView =
            itemView.findViewById(R.id.atv_receiver_ai_content_hint)


        /**
         * One animation per holder, built in init and reused across binds. It is nullable only
         * because it is assigned after construction.
         */
        private var loadingRotateAnimation: Animation? = null

        init {
            setUpLoadingRotateAnimation()
        }

        /**
         * The null check means calling this again has no effect. Rotating from 360 to 0 degrees
         * about the icon's centre turns it counter-clockwise, one full turn per 500 ms. The linear
         * interpolator keeps the speed even, and the repeat count keeps it going until it is
         * cancelled.
         */
        private fun setUpLoadingRotateAnimation() {
            // 创建 RotateAnimation 对象
            if (loadingRotateAnimation == null) {
                loadingRotateAnimation = RotateAnimation(
                    360f, // 起始角度
                    0f, // 结束角度
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    duration = 500 // 动画时长 500ms
                }
                // 设置插值器（线性插值，保证匀速）
                loadingRotateAnimation?.interpolator = LinearInterpolator()
                // 设置无限循环
                loadingRotateAnimation?.repeatCount = RotateAnimation.INFINITE
            }
        }

        /**
         * Any modelType other than "SPARK_DESK" gets the deep-seek icon. That includes
         * "DEEP_SEEK_R1" and unknown or empty values.
         */
        fun bindSessionTitleIconView(modelType: String) {
            when (modelType) {
                "SPARK_DESK" -> {
                    aivReceiverSmIcon.setImageResource(R.drawable.svg_ic_spark_desk_session_title_icon)
                }

                else -> {
                    aivReceiverSmIcon.setImageResource(R.drawable.svg_ic_deep_seek_session_title_icon)
                }
            }

        }

        /**
         * Shows the spinner and starts it. It may be called on a row that is already loading,
         * because each streaming bind with no text yet calls it again.
         */
        fun bindSessionTitleLoadingIconView() {
            aivReceiverSmLoadingIcon.visibility = View.VISIBLE
            // While loading, the block takes its height from its constraints rather than its
            // content. stopSessionTitleLoading restores WRAP_CONTENT.
            val layoutParams = clAivReceiverContentLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            clAivReceiverContentLayout.layoutParams = layoutParams
            loadingRotateAnimation?.startTime = 0
            // Posted runnables on a view run in the order they were posted. If
            // stopSessionTitleLoading posted a hide earlier in the same pass, this later post
            // still runs last and wins. That is why visibility is set again inside the runnable.
            aivReceiverSmLoadingIcon.post {
                aivReceiverSmLoadingIcon.visibility = View.VISIBLE
                aivReceiverSmLoadingIcon.startAnimation(loadingRotateAnimation)
            }
        }

        /**
         * This only acts while the spinner is VISIBLE, so it is a no-op on rows that are not
         * loading. The check reads visibility immediately, but the hide happens in a posted
         * runnable. So two calls in one pass both get past the check.
         */
        private fun stopSessionTitleLoading() {
            if (aivReceiverSmLoadingIcon.visibility == View.VISIBLE) {
                val layoutParams =
                    clAivReceiverContentLayout.layoutParams as ConstraintLayout.LayoutParams
                // This undoes the MATCH_CONSTRAINT height set by bindSessionTitleLoadingIconView,
                // so the block sizes to its text again.
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                clAivReceiverContentLayout.layoutParams = layoutParams
                loadingRotateAnimation?.cancel()
                aivReceiverSmLoadingIcon.post {
                    aivReceiverSmLoadingIcon.clearAnimation()
                    aivReceiverSmLoadingIcon.visibility = View.INVISIBLE
                }
            }
        }

        /**
         * The state is keyed by bindingAdapterPosition. true means expanded: progress 0, the start
         * state of the MotionLayout, shown with the collapse arrow. false means collapsed:
         * progress 1, the end state, shown with the expand arrow. The first bind of a position
         * records true, so new replies open expanded.
         */
        fun setUpReceiverSmThinkingLayout() {
            if (savedMotionStates.containsKey(bindingAdapterPosition)) {
                if (savedMotionStates[bindingAdapterPosition] == true) {
                    aivReceiverSmThinkingExpandCollapseIcon.setImageResource(R.drawable.svg_ic_collapse_arrow)
                    mlReceiverSmThinkingLayout.progress = 0f
                } else {
                    aivReceiverSmThinkingExpandCollapseIcon.setImageResource(R.drawable.svg_ic_expand_arrow)
                    mlReceiverSmThinkingLayout.progress = 1f
                }
            } else {
                aivReceiverSmThinkingExpandCollapseIcon.setImageResource(R.drawable.svg_ic_collapse_arrow)
                mlReceiverSmThinkingLayout.progress = 0f
                savedMotionStates[bindingAdapterPosition] = true
            }

        }

        private fun showReceiverSmThinkingLayout() {
            mlReceiverSmThinkingLayout.visibility = View.VISIBLE
        }

        fun hideReceiverSmThinkingLayout() {
            mlReceiverSmThinkingLayout.visibility = View.GONE
        }


        /**
         * Shows the reasoning title with the elapsed time in seconds. For example, 2350 ms gives
         * "2.35" as the format argument, and 500 ms gives "0.5".
         */
        private fun bindReceiverSmThinkingTitle(thinkingTakesTime: Long) {
            atvReceiverSmThinkingTitle.visibility = View.VISIBLE
            aivReceiverSmThinkingExpandCollapseIcon.visibility = View.VISIBLE
            atvReceiverSmThinkingTitle.text =
                itemView.context.getString(
                    R.string.pt_think_take_time_hint_formatter,
                    (thinkingTakesTime.toFloat() / 1000).toString()
                )

            // The listener is rebuilt on every bind. It reads bindingAdapterPosition at click
            // time, so it toggles the state of the position the row shows now. Title and arrow
            // share the listener, so either one toggles the panel.
            val onClickListener = View.OnClickListener { v: View ->
                when (savedMotionStates[bindingAdapterPosition]) {
                    true -> {
                        savedMotionStates[bindingAdapterPosition] = false
                        // Here the panel animates to its end state (collapsed).
                        // setUpReceiverSmThinkingLayout uses jumps to progress values instead, so
                        // only taps animate.
                        mlReceiverSmThinkingLayout.transitionToEnd()
                        aivReceiverSmThinkingExpandCollapseIcon.setImageResource(R.drawable.svg_ic_expand_arrow)

                    }

                    else -> {
                        savedMotionStates[bindingAdapterPosition] = true
                        mlReceiverSmThinkingLayout.transitionToStart()
                        aivReceiverSmThinkingExpandCollapseIcon.setImageResource(R.drawable.svg_ic_collapse_arrow)
                    }
                }
            }
            atvReceiverSmThinkingTitle.setOnClickListener(onClickListener)
            aivReceiverSmThinkingExpandCollapseIcon.setOnClickListener(onClickListener)
        }

        fun hideReceiverSmThinkingTitle() {
            atvReceiverSmThinkingTitle.visibility = View.GONE
            aivReceiverSmThinkingExpandCollapseIcon.visibility = View.GONE
        }

        /**
         * Clears only the text. Whether the panel shows is decided separately by the show and hide
         * calls.
         */
        fun cleanReceiverSmThinkingContentView() {
            atvReceiverSmThinkingContent.text = ""
        }

        /**
         * The margins depend on whether the reasoning panel is visible. Every caller therefore
         * sets that visibility first, and showReceiverContentView runs this after it. With the
         * panel visible, the answer gets dp_8 top and dp_6 start. Without it, it gets dp_2 top and
         * dp_12 start.
         */
        private fun updateReceiverContentLayoutParams() {

            val layoutParams = atvReceiverContent.layoutParams as ConstraintLayout.LayoutParams
            if (mlReceiverSmThinkingLayout.visibility == View.VISIBLE) {
                layoutParams.topMargin = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_8)
                layoutParams.marginStart = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_6)
            } else {
                layoutParams.topMargin = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_2)
                layoutParams.marginStart = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_12)
            }
            atvReceiverContent.layoutParams = layoutParams
        }

        /**
         * Reassigned on every bind, so a recycled holder's text views report through the adapter's
         * current callback. Both text views pass atvReceiverContent as the view argument.
         */
        fun setUpLineCountChangeListener() {
            atvReceiverContent.onLineCountChangeListener = { change: Int ->
                onLineCountChangeListener?.invoke(
                    atvReceiverContent,
                    change
                )
            }
            atvReceiverSmThinkingContent.onLineCountChangeListener = { change: Int ->
                onLineCountChangeListener?.invoke(
                    atvReceiverContent,
                    change
                )
            }
        }

        fun cleanReceiverContentView() {
            atvReceiverContent.text = ""
        }

        /**
         * Streaming path, so action buttons are always hidden here. For "DEEP_SEEK_R1": with no
         * reasoning text yet, only the spinner shows. Once reasoning arrives, the spinner stops
         * and the panel shows, and the answer appears as soon as it is non-blank. For other
         * models, the reasoning UI stays hidden and the spinner shows until the answer is
         * non-blank.
         */
        fun bindReceiverContentView(receiverMsg: AiSessionReceiverMsg) {
            when (receiverMsg.modelType) {
                "DEEP_SEEK_R1" -> {
                    hideReceiverContentOperateButton()
                    // isBlank counts whitespace-only text as empty, so a reply of only spaces or
                    // newlines keeps the loading state.
                    if (receiverMsg.typedThinkContent.isBlank()) {
                        hideReceiverSmThinkingTitle()
                        hideReceiverSmThinkingLayout()
                        hideReceiverContentView()
                        // Called on every streaming bind while reasoning is empty. The spinner
                        // restarts each time, and the container stays at MATCH_CONSTRAINT height.
                        bindSessionTitleLoadingIconView()
                    } else {
                        // The spinner is stopped before the reasoning title shows, so the loading
                        // height is reset before the panel takes space.
                        stopSessionTitleLoading()
                        bindReceiverSmThinkingTitle(receiverMsg.thinkingTakesTime)
                        atvReceiverSmThinkingContent.text = (receiverMsg.typedThinkContent)
                        showReceiverSmThinkingLayout()
                        if (receiverMsg.typedContent.isBlank()) {
                            hideReceiverContentView()
                        } else {
                            atvReceiverContent.text = receiverMsg.typedContent
                            showReceiverContentView()
                        }
                    }

                }

                else -> {
                    hideReceiverSmThinkingTitle()
                    hideReceiverSmThinkingLayout()
                    hideReceiverContentOperateButton()
                    if (receiverMsg.typedContent.isBlank()) {
                        hideReceiverContentView()
                        bindSessionTitleLoadingIconView()
                    } else {
                        atvReceiverContent.text = (receiverMsg.typedContent)
                        stopSessionTitleLoading()
                        showReceiverContentView()
                    }
                }
            }
        }

        /**
         * Showing the answer also refreshes its margins. That keeps the spacing right when the
         * reasoning panel has appeared or gone since the last bind.
         */
        private fun showReceiverContentView() {
            atvReceiverContent.visibility = View.VISIBLE
            updateReceiverContentLayoutParams()
        }

        private fun hideReceiverContentView() {
            atvReceiverContent.visibility = View.GONE
        }

        /**
         * Shows the hint and all four actions. The feedback icon is filled when dislike is true
         * and outlined otherwise.
         */
        private fun showReceiverContentOperateButton(receiverMsg: AiSessionReceiverMsg) {
            atvReceiverAiContentHint.visibility = View.VISIBLE
            aivReceiverAiContentCopy.visibility = View.VISIBLE
            aivReceiverAiContentFeedback.visibility = View.VISIBLE
            acbReceiverAiContentEdit.visibility = View.VISIBLE
            acbReceiverAiContentPrint.visibility = View.VISIBLE

            // Each listener captures this bind's receiverMsg. Rebinding replaces all four, so a
            // recycled row reports the content it currently shows. The position is read at tap
            // time.
            acbReceiverAiContentPrint.setOnClickListener { view ->
                onItemClickListener?.onItemClick(
                    view,
                    receiverMsg.typedContent,
                    bindingAdapterPosition
                )
            }
            aivReceiverAiContentCopy.setOnClickListener { view ->
                onItemClickListener?.onItemClick(
                    view,
                    receiverMsg.typedContent,
                    bindingAdapterPosition
                )
            }

            aivReceiverAiContentFeedback.setImageResource(
                if (receiverMsg.dislike) {
                    R.drawable.svg_ic_dislike_fill
                } else {
                    R.drawable.svg_ic_dislike_line
                })

            aivReceiverAiContentFeedback.setOnClickListener { view ->
                onItemClickListener?.onItemClick(
                    view,
                    receiverMsg.typedContent,
                    bindingAdapterPosition
                )
            }
            acbReceiverAiContentEdit.setOnClickListener { view ->
                onItemClickListener?.onItemClick(
                    view,
                    receiverMsg.typedContent,
                    bindingAdapterPosition
                )
            }
        }

        /**
         * Hides the hint and all four action views together. It is the counterpart of
         * showReceiverContentOperateButton.
         */
        fun hideReceiverContentOperateButton() {
            PtLogUtils.i(TAG, "hideReceiverContentOperateButton ${Thread.getAllStackTraces().toJson()}" )
            atvReceiverAiContentHint.visibility = View.GONE
            aivReceiverAiContentCopy.visibility = View.GONE
            aivReceiverAiContentFeedback.visibility = View.GONE
            acbReceiverAiContentEdit.visibility = View.GONE
            acbReceiverAiContentPrint.visibility = View.GONE
        }

        /**
         * Terminal path. The spinner is always stopped first, and a later branch may start it
         * again. Example: a "DEEP_SEEK_R1" reply with reasoning done, reasoning "x", typingStatus
         * not "typing" and typedContent "abc". It shows the panel, then "abc", then the buttons.
         */
        fun bindEndReceiverContentView(receiverMsg: AiSessionReceiverMsg) {
            when (receiverMsg.modelType) {
                "DEEP_SEEK_R1" -> {
                    stopSessionTitleLoading()
                    // While reasoning is still typing, the answer and buttons stay hidden whatever
                    // typedContent holds. If no reasoning text exists yet, the spinner shows
                    // again.
                    if (receiverMsg.thinkingTypingStatus == "typing") {
                        if (receiverMsg.typedThinkContent.isBlank()) {
                            // This runs after stopSessionTitleLoading in the same pass, so its
                            // posted show runs after the posted hide. The spinner ends up visible.
                            bindSessionTitleLoadingIconView()
                            hideReceiverSmThinkingTitle()
                            hideReceiverSmThinkingLayout()
                        } else {
                            bindReceiverSmThinkingTitle(receiverMsg.thinkingTakesTime)
                            atvReceiverSmThinkingContent.text = (receiverMsg.typedThinkContent)
                            showReceiverSmThinkingLayout()
                        }
                        hideReceiverContentView()
                        hideReceiverContentOperateButton()
                    } else {
                        if (receiverMsg.typedThinkContent.isBlank()) {
                            hideReceiverSmThinkingTitle()
                            hideReceiverSmThinkingLayout()
                            // No reasoning was produced, so the answer area shows a fixed hint
                            // instead of model text. It is the server-error hint when
                            // status.isServerError() is true, and the stopped hint otherwise.
                            atvReceiverContent.text = if (receiverMsg.status.isServerError()) {
                                itemView.resources.getString(R.string.pt_ai_session_server_error_hint)
                            } else {
                                itemView.resources.getString(R.string.pt_ai_session_stopped_hint)
                            }
                            showReceiverContentView()
                        } else {
                            bindReceiverSmThinkingTitle(receiverMsg.thinkingTakesTime)
                            atvReceiverSmThinkingContent.text = (receiverMsg.typedThinkContent)
                            showReceiverSmThinkingLayout()
                            // With reasoning done, the answer's own typingStatus decides the rest.
                            // While it is "typing", partial text shows without buttons. Once it is
                            // not, blank text turns into the error or stopped hint, and real text
                            // gets the action buttons.
                            if (receiverMsg.typingStatus == "typing") {
                                if (receiverMsg.typedContent.isBlank()) {
                                    hideReceiverContentView()
                                } else {
                                    atvReceiverContent.text = (receiverMsg.typedContent)
                                    showReceiverContentView()
                                }
                                hideReceiverContentOperateButton()
                            } else {
                                if (receiverMsg.typedContent.isBlank()) {
                                    atvReceiverContent.text = if (receiverMsg.status.isServerError()) {
                                        itemView.resources.getString(R.string.pt_ai_session_server_error_hint)
                                    } else {
                                        itemView.resources.getString(R.string.pt_ai_session_stopped_hint)
                                    }
                                    showReceiverContentView()
                                    hideReceiverContentOperateButton()
                                } else {
                                    atvReceiverContent.text = receiverMsg.typedContent
                                    showReceiverContentView()
                                    showReceiverContentOperateButton(receiverMsg)
                                }
                            }
                        }
                    }

                }

                else -> {
                    // For non-reasoning models, the reasoning UI is always hidden. From here,
                    // typingStatus and typedContent decide the outcome as in the second half of
                    // the branch above.
                    stopSessionTitleLoading()
                    hideReceiverSmThinkingTitle()
                    hideReceiverSmThinkingLayout()
                    if (receiverMsg.typingStatus == "typing") {
                        if (receiverMsg.typedContent.isBlank()) {
                            // Typing with no text yet brings the spinner back after the stop
                            // above. The posted show runs after the posted hide.
                            bindSessionTitleLoadingIconView()
                            hideReceiverContentView()
                            hideReceiverContentOperateButton()
                        } else {
                            atvReceiverContent.text = (receiverMsg.typedContent)
                            showReceiverContentView()
                            hideReceiverContentOperateButton()
                        }
                    } else {
                        // Only a finished, non-blank answer gets the action buttons. A blank one
                        // shows the server-error or stopped hint in the answer area instead.
                        if (receiverMsg.typedContent.isBlank()) {
                            atvReceiverContent.text = if (receiverMsg.status.isServerError()) {
                                itemView.resources.getString(R.string.pt_ai_session_server_error_hint)
                            } else {
                                itemView.resources.getString(R.string.pt_ai_session_stopped_hint)
                            }
                            showReceiverContentView()
                            hideReceiverContentOperateButton()
                        } else {
                            atvReceiverContent.text = receiverMsg.typedContent
                            showReceiverContentView()
                            showReceiverContentOperateButton(receiverMsg)
                        }
                    }
                }
            }
        }

    }

    /**
     * Shows a centred hint row. It is used for type 3 and for every unrecognised type, and its
     * payload must be a String.
     */
    inner class NewSessionHintMsgViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val atvNewSessionHint: AppCompatTextView =
            itemView.findViewById(R.id.atv_new_session_hint)

        fun setNewSessionHint(hint: String) {
            atvNewSessionHint.text = hint
        }
    }
}
