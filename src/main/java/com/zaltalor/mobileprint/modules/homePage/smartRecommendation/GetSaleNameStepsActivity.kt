/*
 * Runs a three-step guide in which the user finds and enters a printer sale name, then returns it
 * to the caller as an activity result. The base printer name arrives as an intent extra and drives
 * a view-model request for suggested sale names. Those names fill a wrapping chip list, and
 * tapping one copies it into the step-three input. Step titles and contents are inflated in
 * alternating order into one container and act as an accordion, with at most one content view
 * tracked as expanded in mExpandedView. Submitting needs a non-empty name and the agreement
 * checkbox, then asks the view model to validate the name, and that observer's answer decides
 * whether the activity finishes.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.example.model_common.ext.dp2Px
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.setMarginTop
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityGetSalenameStepsBinding
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.dialog.SaleNameAdapter
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.viewmodel.MultiPrinterRecommendListViewModel
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.widget.NoSpaceLimitFilter
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import lanviRex.isContainedIgnoreCaseIn
import utils.ResString

class GetSaleNameStepsActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityGetSalenameStepsBinding>(),
    EmptyInterface {

    companion object {
        const val KEY_PRINTER_NAME = "key_printer_name"
        const val KEY_PRINTER_SALE_NAME = "key_printer_sale_name"
        /**
         * Builds the launch extras for this screen; a null printer name is stored as an empty
         * string, so initData then skips the sale-name request.
         */
        fun setBundleValue(printerName: String?): Bundle {
            Bundle().let {
                it.putString(KEY_PRINTER_NAME, printerName ?: "")
                return it
            }
        }
    }

    override fun createPresenter(): EmptyPresenter = EmptyPresenter(this)

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityGetSalenameStepsBinding {
        return ActivityGetSalenameStepsBinding.inflate(layoutInflater)
    }

    /**
     * lateinit, and only assigned inside initRecycleView, which setupSteps reaches through
     * initThirdStep; initView calls setupSteps before registering the observers that read
     * mAdapter.
     */
    private val mViewModel: MultiPrinterRecommendListViewModel by viewModels()
    private lateinit var mAdapter: SaleNameAdapter

    private var mRecyclerView: RecyclerView? = null
    /**
     * State of the agreement checkbox, toggled by ivCheck or set true by the dialog's positive
     * button.
     */
    private var mIsCheck = false
    private var tvWarning: AppCompatTextView? = null
    /**
     * Built on first use in showCheckDialog and reused for every later prompt.
     */
    private var mNotCheckAgreement: CustomDialog.Builder? = null
    private var mPrinterBaseName: String = ""
    private var mExpandedView: View? = null // 当前展开的内容View
    private var mEditText: EditText? = null // 第三步的型号输入框
    /**
     * Lazy, so the getString calls run when setupSteps first reads the list, once the activity
     * exists, not during construction.
     */
    private val stepList: List<StepData> by lazy {
        listOf(
            StepData(getString(R.string.smart_recommend_step_first_title), R.layout.step_salename_first_content),
            StepData(getString(R.string.smart_recommend_step_second_title), R.layout.step_salename_second_content),
            StepData(getString(R.string.smart_recommend_step_third_title), R.layout.step_salename_third_content)
        )
    }

    override fun getIntentExtras(intent: Intent?) {
        // A missing extra becomes an empty string.
        mPrinterBaseName = intent?.getStringExtra(KEY_PRINTER_NAME) ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        setupSteps()
        // An empty suggestion list hides the chip list rather than showing an empty area.
        mViewModel.mSaleNameLiveData.observe(this) {
            if (it.isEmpty()) {
                mRecyclerView?.gone()
            } else {
                mRecyclerView?.visible()
                mAdapter.setNewData(it)
            }
        }

        // The pair's first value says whether validation ran; only when it is true does the second
        // value choose between finishing and showing the input error. The loading dialog is hidden
        // in every case.
        mViewModel.mCheckDeviceNameLiveData.observe(this) {
            hideLoadingDialog(false)
            val isValid = it.first
            if (isValid) {
                if (it.second) {
                    val textableSalename = getSaleName()
                    // Example: if the server listed "A1" and the user typed "B2", the helper
                    // reports the name as absent, so inputType is true; an empty list always
                    // yields true.
                    val data = mAdapter.data
                    // 型号不在服务端返回的列表中时，视为用户手动输入
                    val isTextableInput = data.isEmpty() || !textableSalename.isContainedIgnoreCaseIn(data)
                    val intent = Intent()
                    intent.putExtra(KEY_PRINTER_SALE_NAME, textableSalename)
                    // The caller reads the sale name under KEY_PRINTER_SALE_NAME and the
                    // manual-entry flag under "inputType".
                    intent.putExtra("inputType", isTextableInput)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    showInputError()
                }
            }
        }
    }


    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.includeTitle.titleLayout.setPadding(
            0,
            getTitleBarLayoutPaddingTop(), 0, 0
        )
    }

    private fun initTitleBar() {
        binding?.let {
            it.includeTitle.titleName.text = getString(R.string.smart_recommend_buy_consumables)
            it.includeTitle.ivHome.visible()
        }
    }

    /**
     * Uses a flexbox manager with row direction and wrapping, so chips of varying width flow onto
     * new lines from the start edge.
     */
    private fun initRecycleView(recycleView: RecyclerView?) {
        mRecyclerView = recycleView
        recycleView?.let {
            val layoutManager = FlexboxLayoutManager(it.context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            it.layoutManager = layoutManager
            mAdapter = SaleNameAdapter(arrayListOf())
            it.adapter = mAdapter

        }
        // A chip tap replaces the input text and puts the cursor after it; that change fires the
        // TextWatcher, which updates the warning and the submit button.
        mAdapter.setOnItemClickListener { _, _, position ->
            val saleName = mAdapter.getItem(position)
            mEditText?.setText(saleName ?: "")
            mEditText?.setSelection(saleName?.length ?: 0)
        }
    }

    override fun initData() {
        // Relies on getIntentExtras having filled mPrinterBaseName; with an empty name no
        // suggestions are requested and the list keeps its initial state.
        if (mPrinterBaseName.isNotEmpty())
            mViewModel.getSaleNameByBaseName(mPrinterBaseName)
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding?.let {
            // Each tap flips the checkbox icon and flag, then re-evaluates the submit button's
            // dimming.
            it.ivCheck.clickThrottleFirst {
                if (mIsCheck) {
                    it.ivCheck.setImageResource(R.drawable.svg_checkbox_normal_16dp)
                    mIsCheck = false
                } else {
                    it.ivCheck.setImageResource(R.drawable.svg_checkbox_checked_new_16dp)
                    mIsCheck = true
                }
                btnSubmitEnable()
            }
            // Checks run in a fixed order: empty name first, then agreement, and only then the
            // network validation.
            it.btnSubmit.clickThrottleFirst {
                // 提交按钮实现

                var textableSalename = getSaleName()

                // Tests the normalized name, so input made only of whitespace counts as empty
                // here.
                if (textableSalename.isEmpty()) {
                    tvWarning?.visible()
                    tvWarning?.text = getString(R.string.smart_recommend_step_third_input_hint_warning_2)
                    return@clickThrottleFirst
                }

                // Without agreement the dialog is shown instead; its positive button starts the
                // same validation.
                if (!mIsCheck) {
                    showCheckDialog()
                } else {
                    showLoadingDialog(
                        false,
                        false,
                        ResString.getString(R.string.PT_JumpToJD_Loading_Tips)
                    )
                    // The result arrives through mCheckDeviceNameLiveData, which hides the loading
                    // dialog.
                    mViewModel.checkDeviceName(
                        textableSalename,
                        mPrinterBaseName,
                    )
                }
            }

        }
    }

    /**
     * Only changes alpha: 0.3 when unchecked or the raw input is empty, 1 otherwise. The button
     * stays clickable, so the click handler keeps its own checks.
     */
    private fun btnSubmitEnable() {
        binding?.let {
            if (!mIsCheck || mEditText?.text?.toString().isNullOrEmpty()) {
                it.btnSubmit.alpha = 0.3f
            } else {
                it.btnSubmit.alpha = 1f
            }
        }
    }

    private fun setupSteps() {
        // Each step adds two children to this container, title then content;
        // findTitleViewByContentView depends on that alternating order.
        val container = findViewById<LinearLayout>(R.id.llStepContainer)
        stepList.forEachIndexed { index, step ->
            // 1. 创建标题View
            val titleView = LayoutInflater.from(this).inflate(R.layout.step_salename_title, null)
            val title = titleView.findViewById<TextView>(R.id.tvStepTitle)

            // 2. 创建内容View（默认隐藏）
            val contentView = LayoutInflater.from(this).inflate(step.contentLayoutRes, container, false)

            // Content starts hidden; only the first step is made visible, by initFirstStep.
            contentView.visibility = View.GONE

            // 3. 步骤前缀高亮设置
            val baseString = step.title
            val spannableText = SpannableStringBuilder()
            val spans = listOf(
                ForegroundColorSpan(getColor(R.color.color_e34a3d)),
            )
            // The prefix is the literal "步骤" plus the 1-based step number. If the localized title
            // contains it, for example "步骤1 …", it spans 0 to 3 and is colored; otherwise a
            // warning is logged and the title stays plain.
            val prefix = "步骤${index + 1}"
            spannableText.append(baseString)
            val start = spannableText.toString().indexOf(prefix)
            if (start != -1) {
                val end = start + prefix.length
                spans.forEach {
                    spannableText.setSpan(
                        it, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    PtLogUtils.i("SpannableStringBuilder", "span: $it  start:$start    end: $end ")
                }

            } else {
                PtLogUtils.w("SpannableStringBuilder", "Fragment '$prefix' not found in text.")
            }


            title.text = spannableText
            // The first step gets a smaller top margin and starts expanded; the third wires the
            // input and suggestion list; the second only gets spacing.
            when (index) {
                0 -> {
                    title.setMarginTop(8.dp2Px())
                    initFirstStep(contentView, title)
                }

                1 -> {
                    title.setMarginTop(16.dp2Px())

                }

                2 -> {
                    title.setMarginTop(16.dp2Px())
                    initThirdStep(contentView)
                }

                else -> {
                    title.setMarginTop(16.dp2Px())


                }
            }

            // Registered before the views are added, but the click can only fire after they are
            // attached.
            initStepTitleClickListener(titleView, contentView, title)

            // 4. 添加视图
            container.addView(titleView)
            // Content is inflated with the container as parent but not attached, so it keeps
            // layout params that expand and collapse resize directly.
            container.addView(contentView)
        }
    }

    /**
     * Formats the trailing tip with the fragment string, colors the first occurrence of that
     * fragment, and appends it after the fixed tip text in tvTips2.
     */
    private fun initFirstStep(contentView: View, title: TextView) {
        val vararg = getString(R.string.smart_recommend_step_first_tips_fragment)
        val text = String.format(getString(R.string.smart_recommend_step_first_tips_end), vararg)
        val tips2 = contentView.findViewById<TextView>(R.id.tvTips2)
        tips2.text = getString(R.string.smart_recommend_step_first_tips)

        val spannableText = SpannableStringBuilder()
        val spans = listOf(
            ForegroundColorSpan(getColor(R.color.color_FC3B3B)),
        )
        spannableText.append(text)
        val start = spannableText.toString().indexOf(vararg)
        if (start != -1) {
            val end = start + vararg.length
            spans.forEach {
                spannableText.setSpan(
                    it, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                PtLogUtils.i("SpannableStringBuilder", "span: $it  start:$start    end: $end ")
            }

        } else {
            PtLogUtils.w("SpannableStringBuilder", "Fragment '$vararg' not found in text.")
        }
        // append keeps the spans, so the highlighted tail follows the plain text already set.
        tips2.append(spannableText)
        contentView.visible()
        // Marks the first step as the expanded one without animation, so the first title tap
        // elsewhere collapses it.
        mExpandedView = contentView
        setTitleBg(title, true)
        setTitleDrawable(title, true)
    }

    /**
     * Finds the third step's input and warning, fits the input filter, adds a watcher and a touch
     * handler for the clear icon, then sets up the suggestion list.
     */
    @SuppressLint("SetTextI18n")
    private fun initThirdStep(contentView: View) {

        mEditText = contentView.findViewById<EditText>(R.id.etSaleName)
        tvWarning = contentView.findViewById<AppCompatTextView>(R.id.tvWarning)
        // 添加15字符输入限制
        mEditText?.filters = arrayOf(NoSpaceLimitFilter(15))

        val rvSaleName = contentView.findViewById<RecyclerView>(R.id.rvSaleName)
        // Local copy of the same warning view that the tvWarning field holds; the watcher below
        // uses this one.
        val tvWarning = contentView.findViewById<TextView>(R.id.tvWarning)
        mEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Shows the clear icon as the right drawable only while text exists; the touch
            // listener finds it by that slot.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mEditText?.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    if (s.isNullOrEmpty()) null else resources.getDrawable(R.drawable.svg_search_delete_icon), null
                )

                // Whitespace-only text shows the empty-input warning, matching the submit check
                // after whitespace is stripped.
                if (s.isNullOrEmpty() || s.trim().isEmpty()) {
                    tvWarning.visible()
                    tvWarning.text = getString(R.string.smart_recommend_step_third_input_hint_warning_2)
                } else {
                    tvWarning.gone()
                }
                btnSubmitEnable()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })


        mEditText?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val editText = v as EditText
                // Index 2 of compoundDrawables is the right-hand drawable, null when the input is
                // empty.
                val drawable = editText.compoundDrawables[2] // 右侧drawable
                // A release counts as a clear tap when it lands in the rightmost strip as wide as
                // the icon: with width 300 and a 48-pixel icon, x from 252 clears the text and
                // consumes the event.
                if (drawable != null && event.x >= (editText.width - drawable.bounds.width())
                ) {
                    editText.setText("")
                    return@setOnTouchListener true
                }
            }
            false
        }

        initRecycleView(rvSaleName)

    }

    /**
     * Gives a title accordion behavior: tapping the open step closes it, and tapping another
     * closes the open one and opens the new one.
     */
    private fun initStepTitleClickListener(titleView: View, contentView: View, title: TextView) {
        titleView.setOnClickListener {
            hiddenSoftKeyboard()
            // mExpandedView is only replaced when the expand animation ends, so a second tap
            // within those 300 ms still compares against the previous view.
            if (mExpandedView == contentView) {
                collapse(contentView,
                    onStart = { setTitleDrawable(title, false) },
                    onEnd = {
                        mExpandedView = null
                        setTitleBg(title, false)
                    })
                return@setOnClickListener
            }
            // 如果有之前展开的内容，先收起
            mExpandedView?.let { view ->
                if (view.visibility == View.VISIBLE) {
                    // Looks the previous title up through the container, because only the content
                    // view is stored.
                    val title = findTitleViewByContentView(view)
                    collapse(view, onStart = {
                        title?.let { setTitleDrawable(it, false) }
                    }, onEnd = { title?.let { setTitleBg(it, false) } })
                }
            }

            // 展开当前点击的内容
            expand(contentView, onStart = {
                setTitleBg(title, true)
                setTitleDrawable(title, true)
            }, onEnd = {
                val scrollView = binding.scrollView
                scrollToView(scrollView, it)
                mExpandedView = contentView
            })
        }
    }

    /**
     * Posting defers the scroll until after the pending layout pass. The target's top is relative
     * to its parent container; in the expand callback the target is the tapped title view, the
     * click listener's parameter.
     */
    private fun scrollToView(scrollView: NestedScrollView, targetView: View) {
        scrollView.post {
            scrollView.smoothScrollTo(0, targetView.top)
        }
    }


    // 展开动画
    private fun expand(view: View, onStart: (() -> Unit)? = null, onEnd: (() -> Unit)? = null) {
        // Measures at the parent's exact width with unbounded height to get the full content
        // height before the view is shown.
        val parent = view.parent as View
        // 测量内容高度
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.UNSPECIFIED
        )
        val targetHeight = view.measuredHeight

        // Height is zeroed before the view becomes visible, so it does not flash at full size
        // before the first frame.
        view.layoutParams.height = 0

        view.visibility = View.VISIBLE

        val animator = ValueAnimator.ofInt(0, targetHeight)
        animator.addUpdateListener { valueAnimator ->
            view.layoutParams.height = valueAnimator.animatedValue as Int
            view.requestLayout()
        }
        animator.duration = 300
        animator.interpolator = DecelerateInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                onStart?.invoke()
            }

            override fun onAnimationEnd(animation: Animator) {
                // Ends on WRAP_CONTENT rather than the measured pixels, so later content changes
                // such as warnings or chips can resize the step.
                view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                view.requestLayout()
                onEnd?.invoke()
            }
        })

        animator.start()
    }

    // 收起动画
    fun collapse(view: View, onStart: (() -> Unit)? = null, onEnd: (() -> Unit)? = null) {
        // Starts from the last measured height and leaves the layout height at 0; expand
        // re-measures, so reopening still reaches full size.
        val animator = ValueAnimator.ofInt(view.measuredHeight, 0)
        animator.addUpdateListener { valueAnimator ->
            view.layoutParams.height = valueAnimator.animatedValue as Int
            view.requestLayout()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                onStart?.invoke()
            }

            override fun onAnimationEnd(animation: Animator) {
                // GONE after the animation removes the step from layout, and only then does the
                // caller's onEnd run.
                view.visibility = View.GONE
                onEnd?.invoke()
            }
        })
        animator.duration = 300
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    /**
     * Checks children at even indices 0, 2, 4 and compares the next child. With three steps, the
     * third content is child 5, so i = 4 and child 4 is its title.
     */
    private fun findTitleViewByContentView(contentView: View): TextView? {
        val container = findViewById<LinearLayout>(R.id.llStepContainer)

        // 根据内容View的索引找到对应的标题View
        // 标题和内容是交替添加的，每两个View为一组
        val contentIndex = (0 until container.childCount step 2).find { i ->
            container.getChildAt(i + 1) == contentView
        }

        return if (contentIndex != null) {
            val titleView = container.getChildAt(contentIndex)
            titleView.findViewById(R.id.tvStepTitle)
        } else {
            null
        }
    }

    /**
     * Expanded titles show an up arrow at the end edge; collapsed ones show a down arrow.
     */
    private fun setTitleDrawable(title: TextView, isExpand: Boolean) {
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            if (isExpand) ContextCompat.getDrawable(
                this,
                R.drawable.svg_icon_arrow_up_272727_16
            ) else ContextCompat.getDrawable(this, R.drawable.svg_icon_arrow_down_272727_16),
            null
        )
    }

    /**
     * Expanded titles use the top-rounded background so they join their open content; collapsed
     * ones use the plain variant.
     */
    private fun setTitleBg(title: TextView, isExpand: Boolean) {
        title.setBackgroundResource(if (isExpand) R.drawable.bg_ffe0e0_ffffff_persent_30_radius_top
        else R.drawable.bg_ffe0e0_ffffff_persent_30)
    }

    /**
     * One guide step: its title text and the layout inflated as its content.
     */
    data class StepData(
        val title: String,
        @LayoutRes val contentLayoutRes: Int
    )

    private fun showInputError() {
        tvWarning?.visible()
        tvWarning?.text = getString(R.string.smart_recommend_step_third_input_hint_warning_1)
    }

    /**
     * The positive button marks the agreement as given and updates the checkbox and button, then
     * validates if the name is non-empty; otherwise it only closes.
     */
    private fun showCheckDialog() {
        if (mNotCheckAgreement == null) {
            mNotCheckAgreement =
                CustomDialog.Builder(this, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style).setCancelable(true)
                    .setTitle(getString(R.string.PT_Main_AddDevice_Tips))
                    .setMessage(getString(R.string.smart_recommend_check_agreement_tips))
                    .setPositiveButtonText(getString(R.string.smart_recommend_check_agreement_positive))
                    .setNegativeButtonText(getString(R.string.smart_recommend_check_agreement_negative))
                    .setOnPositiveButtonListener(object : OnDialogClickListener {
                        override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                            mIsCheck = true
                            btnSubmitEnable()
                            binding?.ivCheck?.setImageResource(R.drawable.svg_checkbox_checked_new_16dp)
                            // getSaleName never returns null, so the safe call only matters for
                            // the empty check.
                            getSaleName()?.takeIf { it.isNotEmpty() }?.let {
                                showLoadingDialog(
                                    false,
                                    false,
                                    ResString.getString(R.string.PT_JumpToJD_Loading_Tips)
                                )
                                mViewModel.checkDeviceName(
                                    it,
                                    mPrinterBaseName,
                                )
                            }
                            dialog.dismiss()
                        }

                    })
        }
        mNotCheckAgreement?.show()
    }

    /**
     * Normalizes the input: all whitespace is stripped, then a space is inserted before each
     * "plus" in any letter case. For example, " X 10  Plus" becomes "X10Plus" and then "X10 Plus".
     */
    private fun getSaleName(): String {
        var saleName = mEditText?.text?.toString()?.run {
            // 移除所有空白字符
            replace("\\s+".toRegex(), "")  // 使用正则表达式匹配所有一个或多个空白字符
        } ?: ""
        return saleName.replace(Regex("(?i)plus"))  { " ${it.value}" }
    }

}
