/*
 * Lets the user write a document with a title and a body, then save it as a PDF or send it to
 * printing. The starting document and a caller tag come from the intent. initView fills the two
 * edit fields and then refreshes the delete icon, button states and character count; text watchers
 * repeat those refreshes on each edit. Save, print and the save dialog's positive button all end
 * in createPdfFile, which passes the title, body and document bean to AiCommonViewModel and acts
 * in its callback. mIsSave and the bean's enableStyle flag are state shared by the click, back and
 * watcher paths.
 */
package com.zaltalor.mobileprint.ai.addDocument

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import com.example.model_common.AppToast
import com.example.model_common.ext.formatContent
import com.zaltalor.baselib.IntentCompat
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.setMarginBottom
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.common.viewmodel.AiCommonViewModel
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityAddDocumentBinding
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import db.aiDocument.AiDocumentBean
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import utils.ClipBoardUtil
import utils.IntentUtils
import utils.ResString

class AiAddDocumentActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityAddDocumentBinding>(),
    EmptyInterface, View.OnClickListener {
    /**
     * Set to true as soon as createPdfFile starts, before the view model reports back, and never
     * reset. onBackPressed reads it to skip the save prompt for composition and create callers.
     */
    private var mIsSave: Boolean = false

    /**
     * Document being edited. getIntentExtras must assign it before anything reads it, or the
     * lateinit access throws. When the extra is missing, a new AiDocumentBean is used.
     */
    private lateinit var mCurrentAiDocumentBean: AiDocumentBean
    /**
     * Created on first use and scoped to this activity through ViewModelProvider.
     */
    private val mAiCommonViewModel by lazy {
        ViewModelProvider(this)[AiCommonViewModel::class.java]
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityAddDocumentBinding {
        return ActivityAddDocumentBinding.inflate(layoutInflater)
    }

    override fun getIntentExtras(intent: Intent?) {
        // 从intent中获取当前编辑的文档信息
        mCurrentAiDocumentBean =
            IntentCompat.getParcelableExtra(intent, "key_add_document", AiDocumentBean::class.java) ?: AiDocumentBean()
        // toString() on a missing extra gives the text "null", which matches no FROM_ constant, so
        // isFromCompositionOrCreate returns false.
        mFrom = intent?.getStringExtra(KEY_FROM).toString()
    }

    private lateinit var mFrom: String
    /**
     * Only these two tags make onBackPressed ask to save an unedited document that has not been
     * saved yet.
     */
    private fun isFromCompositionOrCreate(): Boolean {
        return mFrom == FROM_COMPOSITION || mFrom == FROM_CREATE
    }

    /**
     * KEY_FROM names the intent extra; the FROM_ values are the caller tags that extra may carry.
     */
    companion object {
        const val KEY_FROM = "KEY_FROM"

        const val FROM_ADD_DOCUMENT = "from_add_document"

        const val FROM_EDIT_DOCUMENT = "from_edit_document"

        const val FROM_COMPOSITION = "from_composition"

        const val FROM_CREATE = "from_create"
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only top padding is applied, taken from getTitleBarLayoutPaddingTop; side and bottom
        // padding are set to zero.
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            includeTitle.titleName.text = ResString.getString(R.string.pt_add_new_document)
            // The fields are filled first, so the state refreshes that follow see the loaded title
            // and body.
            setTitleAndContent()
            setTitleDelVisible()
            setPrintAndSaveEnable()
            setWordCounts()
            setKeypadHeight()
        }
    }

    /**
     * Detects the soft keyboard from the visible frame. Example: a root height of 2000 and a
     * visible bottom of 1200 give a gap of 800, above the threshold of 300, so the operation bar
     * moves up by 800. A visible bottom of 1900 gives 100, so the margin stays 0.
     */
    private fun setKeypadHeight() {
        val rootView: View = findViewById<View>(android.R.id.content)
        val viewTreeObserver: ViewTreeObserver = rootView.viewTreeObserver
        // Runs on every global layout of the content view for as long as the activity lives.
        viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)

            val screenHeight: Int = rootView.rootView.height
            val keypadHeight: Int = (screenHeight - r.bottom)
            // Gaps up to 15% of the root height are treated as no keyboard, so small insets at the
            // bottom of the screen do not lift the bar.
            val heightThreshold = screenHeight * 0.15
            // The margin is written only when it changed: writing it asks for another layout pass,
            // which would call this listener again.
            val bottomMargin = if (keypadHeight > heightThreshold) keypadHeight else 0 // 0: 键盘已关闭
            // If the layout params are not MarginLayoutParams, the safe cast yields null, which
            // never equals the margin, so setMarginBottom is still called.
            if ((binding.clOperation.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin != bottomMargin) {
                binding.clOperation.setMarginBottom(bottomMargin)
            }
        }
    }

    override fun initViewClickListener() {
        binding.apply {
            ivTitleDel.setOnClickListener(this@AiAddDocumentActivity)
            tvClear.setOnClickListener(this@AiAddDocumentActivity)
            tvSave.setOnClickListener(this@AiAddDocumentActivity)
            tvCopy.setOnClickListener(this@AiAddDocumentActivity)
            btnPrint.setOnClickListener(this@AiAddDocumentActivity)
            // Only afterTextChanged does work; it keeps the delete icon and the buttons in step
            // with the title.
            etTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    setTitleDelVisible()
                    setPrintAndSaveEnable()
                }

            })
            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    // An emptied body drops the style flag, so text typed afterwards is not
                    // treated as formatted content.
                    if (s.toString().isEmpty()) {
                        mCurrentAiDocumentBean.enableStyle = false
                    }
                    setPrintAndSaveEnable()
                    setWordCounts()
                }
            })
        }
    }

    private fun setTitleAndContent() {
        // A null title and an empty title both leave the field untouched.
        if (mCurrentAiDocumentBean.title.orEmpty().isNotEmpty()) {
            binding.apply {
                etTitle.setText(mCurrentAiDocumentBean.title)
            }
        }
        val content = mCurrentAiDocumentBean.content.orEmpty()
        if (content.isNotEmpty()) {
            // enableStyle picks formatContent's output; otherwise the raw string is shown.
            if (mCurrentAiDocumentBean.enableStyle) {
                val formatContent = formatContent(content)
                binding.etContent.setText(formatContent)
            } else {
                binding.etContent.setText(content)
            }
        }
    }

    private fun setTitleDelVisible() {
        // Only the space character is removed, so a title of "   " hides the icon, while a tab or
        // newline keeps it visible.
        val title = binding.etTitle.text.toString().replace(" ", "")
        if (title.isEmpty()) {
            binding.ivTitleDel.gone()
        } else {
            binding.ivTitleDel.visible()
        }
    }

    private fun setWordCounts() {
        val content = binding.etContent.text.toString()

        // 去除空格（包括空格、\t、\n等空白字符）
        val contentWithoutSpaces = content.replace("\\s".toRegex(), "").length
        val wordStr = ResString.getString(R.string.pt_how_word)
            .format(contentWithoutSpaces)

        // A count of zero shows the formatted string with no styling.
        if (contentWithoutSpaces != 0) {
            // 创建一个 SpannableStringBuilder 来应用富文本样式
            val spannableString = SpannableStringBuilder()

            // 定义样式数组
            val styles = listOf(
                ForegroundColorSpan(resources.getColor(R.color.color_272727, null)),
                StyleSpan(Typeface.NORMAL)
            )

            // 应用样式
            val target = contentWithoutSpaces.toString()
            spannableString.append(wordStr)
            val fullText = spannableString.toString()
            // Finds the count's digits inside the formatted text. For a count of 7 the target is
            // "7", and both spans cover that one character. If the digits are not found, only a
            // warning is logged and the text shows without styling.
            val start = fullText.indexOf(target)
            if (start != -1) {
                val end = start + target.length
                // The colour span and the style span share the same start and end.
                styles.forEach { span ->
                    spannableString.setSpan(
                        span,
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    PtLogUtils.i("SpannableStringBuilder", ("span: ${span}  start:$start    end: $end "))
                }
            } else {
                PtLogUtils.w("SpannableStringBuilder", "Fragment '$target' not found in text.")
            }
            binding.tvWords.text = spannableString
        } else {
            binding.tvWords.text = wordStr
        }
    }

    /**
     * Three states. Both fields empty: everything is disabled. Title only: save and print are
     * enabled; count, clear and copy are not. Any body text, with or without a title: everything
     * is enabled.
     */
    private fun setPrintAndSaveEnable() {
        val title = binding.etTitle.text.toString()
        val content = binding.etContent.text.toString()
        if (title.isEmpty() && content.isEmpty()) {
            binding.tvWords.isEnabled = false
            binding.tvClear.isEnabled = false
            binding.tvSave.isEnabled = false
            binding.tvCopy.isEnabled = false
            binding.btnPrint.isEnabled = false
        } else if (content.isEmpty() && title.isNotEmpty()) {
            binding.tvWords.isEnabled = false
            binding.tvClear.isEnabled = false
            binding.tvSave.isEnabled = true
            binding.tvCopy.isEnabled = false
            binding.btnPrint.isEnabled = true
        } else {
            binding.tvWords.isEnabled = true
            binding.tvClear.isEnabled = true
            binding.tvSave.isEnabled = true
            binding.tvCopy.isEnabled = true
            binding.btnPrint.isEnabled = true
        }
    }

    /**
     * The clicked view is matched by identity against the binding's views.
     */
    override fun onClick(v: View) {
        binding.apply {
            when (v) {
                ivTitleDel -> {
                    // setText fires the title watcher, which hides the icon and refreshes the
                    // buttons.
                    etTitle.setText("")
                }

                tvClear -> {
                    // The style flag is cleared before the body is emptied; the content watcher
                    // would also clear it once the text is empty.
                    mCurrentAiDocumentBean.enableStyle = false
                    binding.etContent.setText("")
                }

                tvSave -> {
                    createPdfFile(false)
                }

                tvCopy -> {
                    // toString() copies plain text, so any styling spans are left out.
                    ClipBoardUtil.getInstance().copyText("label", binding.etContent.text.toString())
                    ResString.getString(R.string.pt_full_text_copy).toastShort()
                }

                btnPrint -> {
                    createPdfFile(true)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Any change from the bean's title or body triggers the prompt for every caller, but only
        // if some text remains. If both fields were emptied, control falls through to the caller
        // checks.
        if (isEditDocument() && !isNoInputContent()) {
            // 如果编辑过, 并且有输入内容才提示保存
            showSaveDocumentDialog()
            return
        }

        // Unchanged or emptied documents still prompt composition and create callers until a save
        // has started.
        if (isFromCompositionOrCreate()) {
            if (mIsSave) {
                // 保存过就直接退出
                finish()
            } else {
                // 弹框询问是否保存
                showSaveDocumentDialog()
            }
        } else {
            finish()
        }
    }

    /**
     * The toolbar back button goes through the same save-prompt logic as the system back button.
     */
    override fun doOnToolbarBackClick(view: View?) {
        onBackPressed()
    }

    private fun isEditDocument(): Boolean {
        // Compares the current field text with the bean's stored title and body as loaded from the
        // intent.
        val isEditTitle = binding.etTitle.text.toString() != mCurrentAiDocumentBean.title
        val isEditContent = binding.etContent.text.toString() != mCurrentAiDocumentBean.content
        return isEditTitle || isEditContent
    }

    private fun isNoInputContent(): Boolean {
        val isNoInputTitle = binding.etTitle.text.toString().isEmpty()
        val isNoInputContent = binding.etContent.text.toString().isEmpty()
        return isNoInputTitle && isNoInputContent
    }

    /**
     * Runs only one follow-up: printing when isToPrint is true, otherwise finishing when
     * isFinishActivity is true. A plain save stays on screen.
     */
    private fun createPdfFile(isToPrint: Boolean, isFinishActivity: Boolean = false) {
        mIsSave = true   // 设置标记为已保存
        val title = binding.etTitle.text.toString()
        val inputContent = binding.etContent.text.toString()
        // The bean is flagged before it is handed to the view model together with the current
        // field text.
        mCurrentAiDocumentBean.enableSave = true
        mAiCommonViewModel.createPdfFile(this, title, inputContent, mCurrentAiDocumentBean) {
            AppToast.showToastNew(ResString.getString(R.string.pt_ai_save_add_document))
            if (isToPrint) {
                // The callback's result is forwarded as a one-item list.
                IntentUtils.printActivityForward(
                    this,
                    arrayListOf(it)
                )
            } else if (isFinishActivity) {
                finish()
            }
        }
    }

    /**
     * 显示是否保存文档的dialog
     */
    private fun showSaveDocumentDialog() {
        // "No save" closes the screen at once. "Save" calls createPdfFile(false, true), so the
        // screen closes only in the view model's callback, after the toast.
        val string = ResString.getString(R.string.pt_ai_is_save_document_edit)
        CustomDialog.Builder(this@AiAddDocumentActivity, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style)
            .setCancelable(true)
            .setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(string)
            .setPositiveButtonText(ResString.getString(R.string.PT_Save_Btn))
            .setNegativeButtonText(ResString.getString(R.string.pt_no_save))
            .setOnNegativeButtonListener(object : OnDialogClickListener {
                override fun onClick(builder: CustomDialog.Builder, data: Any) {
                    finish()
                }
            })
            .setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(builder: CustomDialog.Builder, data: Any) {
                    createPdfFile(false, true)
                }
            })
            .show()
    }
}
