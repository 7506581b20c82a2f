/*
 * Lets the user type or paste a web link, then either preview it as a rendered page or send a
 * linked file to the print flow. Text from the input box goes through extractUrls and
 * UriUtils.isUrlValid, then to LinkPrintVM.checkLinkUrl while a loading dialog is shown. The
 * linkType observer picks the route: it asks the presenter for an image preview, or it builds an
 * HttpDocumentDataBean for printing. initData asks the presenter for config, which fills a
 * three-column grid of supported apps whose taps open LinkPrintGuideActivity. On resume, a URL on
 * the clipboard can be offered for pasting, and onDestroy stops the presenter's timer and clears
 * its cache before dropping it.
 */
package com.zaltalor.link_print

import android.os.Bundle
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.StringUtils
import com.example.model_common.AppToast
import com.zaltalor.baselib.adapter.BaseViewBindingHolder
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.LinkPrintConfigDataBean
import com.zaltalor.cloud.api.bean.LinkPrintConfigDataBeanItem
import com.zaltalor.link_print.adapter.CustomDecoration
import com.zaltalor.link_print.adapter.CustomGridLayoutManager
import com.zaltalor.link_print.adapter.LinkPrintSupportAppAdapter
import com.zaltalor.link_print.bean.RenderPdfBean
import com.zaltalor.link_print.databinding.ActivityLinkPrintBinding
import com.zaltalor.link_print.fragment.LinkErrorDialogFragment
import com.zaltalor.link_print.fragment.TypeNotSupportDialogFragment
import com.zaltalor.link_print.presenter.LinkPrintPresenter
import com.zaltalor.link_print.view.ILinkPrintView
import com.zaltalor.link_print.viewmodel.LinkPrintVM
import com.zaltalor.weixin.api.entity.HttpDocumentDataBean
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import fileUtils.UriUtils
import mvp.CommonAppBaseActivity
import utils.ClipBoardUtil
import utils.IntentUtils
import utils.KeyboardUtils

/**
 * 网页链接打印 页面
 * */
class LinkPrintActivity : CommonAppBaseActivity<ILinkPrintView, LinkPrintPresenter, ActivityLinkPrintBinding>(),
    PtBaseAdapterItemClick, ILinkPrintView {

    /**
     * Adapter for the supported-app grid. It is built in showLinkPrintSupportApp and read in
     * itemClick to get the content for a position.
     */
    private var mSupportTypeAdapter: LinkPrintSupportAppAdapter? = null
    /**
     * Config items behind the grid, indexed by adapter position in itemClick. When the list or the
     * item is missing, the tracked id falls back to 0.
     */
    private var mConfigDataRes: ArrayList<LinkPrintConfigDataBeanItem>? = null
    /**
     * The most recent clipboard tip dialog, kept so that onStop can dismiss it. Each time
     * showTipDialog shows a dialog, this reference is replaced.
     */
    private var dialogBuilder: CustomDialog.Builder? = null

    /**
     * Scoped to this activity through ViewModelProvider, so the same instance survives
     * configuration changes.
     */
    private val mLinkPrintVM: LinkPrintVM by lazy {
        ViewModelProvider(this)[LinkPrintVM::class.java]
    }

    override fun getIntentExtras(intent: Intent?) {
    }

    override fun createPresenter(): LinkPrintPresenter {
        return LinkPrintPresenter(this,this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityLinkPrintBinding {
        return ActivityLinkPrintBinding.inflate(layoutInflater)
    }

    private fun initTitle() {
        binding.includeTitle.titleName.text = getString(R.string.link_print_web_print)
        binding.includeTitle.back.setOnClickListener {
            finish()
        }
    }

    /** 状态栏 */
    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // The top padding pushes the custom title below the status bar by the amount that
        // getTitleBarLayoutPaddingTop returns.
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle()
        BuryingPointBusiness.commonPageVisit("WEBPAGE_PRINT",
            "DOCUMENT_PRINT", null)
        //输入框的监听
        binding.etWebContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only the length matters, so text of only spaces, such as two spaces with length 2,
            // still turns the button red and shows the delete icon.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    updateLoginBtnStyle(it.length)
                }
            }
        })
        // 删除
        binding.ivDeleteAll.setOnClickListener {
            binding.etWebContent.setText("")
        }
        // 打印预览
        binding.btnPrintPreview.clickThrottleFirst {
            // The input is trimmed here, so text of only spaces gets the no-URL toast instead of
            // starting a request.
            val inputText = binding.etWebContent.text.toString().trim()
            if (inputText.isNotEmpty()) {
                val urlList = extractUrls(inputText)
                // When the text holds a URL among other words, the first match is used. Otherwise
                // the whole trimmed text is tried as the link, and UriUtils.isUrlValid decides
                // between a request and the error dialog.
                val linkUrl =  if (urlList.isNotEmpty()){
                                 urlList.first()
                               }else{
                                 inputText
                               }
                if (UriUtils.isUrlValid(linkUrl)) {
                    // The observer below hides this dialog in every branch except linkType 2,
                    // which hands the link to the presenter instead.
                    showLoadingDialog(false,
                        true,getString(R.string.link_print_generating_preview))
                    mLinkPrintVM.checkLinkUrl(linkUrl)
                } else {
                    showLinkPrintErrorPageDialog()
                }
            } else {
                AppToast.showToastNew(getString(R.string.link_print_no_url_tip))
            }
        }

        // A null value only clears the loading dialog and shows no message. A pair whose first
        // element is null shows the acquisition-failed dialog.
        mLinkPrintVM.linkType.observe(this) { linkData ->
            if (linkData == null) {
                hideLoadingDialog(true)
                return@observe
            }
            val extractTypeBean = linkData.first
            if (extractTypeBean != null) {
                // The link is extracted again from the current input rather than carried with the
                // result. If the box is edited while the check runs, the edited text decides which
                // URL is previewed or printed.
                val inputText = binding.etWebContent.text.toString().trim()
                val urlList = extractUrls(inputText)
                val linkUrl =  if (urlList.isNotEmpty()){
                                 urlList.first()
                               }else{
                                 inputText
                               }
                val linkType = extractTypeBean.linkType
                if (linkType == 2) {
                    mPresenter.obtainPreviewImage(linkUrl)
                } else {
                    hideLoadingDialog(true)
                    // For any type other than 2, the file type must pass checkFileTypeSupport. The
                    // name and type fall back to empty strings when null, and fileType fills both
                    // type arguments.
                    val isSupport = mLinkPrintVM.checkFileTypeSupport(extractTypeBean.fileType)
                    if (isSupport) {
                        val docBean = HttpDocumentDataBean(extractTypeBean.fileName?:"",
                                                                            extractTypeBean.fileType?:"",
                                                                            extractTypeBean.fileType ?:"",linkUrl,0)
                        fileLinkToPrint(docBean)
                    } else {
                        TypeNotSupportDialogFragment().show(supportFragmentManager)
                    }
                }
            } else {
                hideLoadingDialog(true)
                showLinkPrintErrorPageDialog(getString(R.string.link_print_link_acquisition_failed))
            }
        }
    }

    /**
     * Matches http or https, then a host with at least one dot-separated part, an optional port
     * and an optional path of word characters and URL punctuation. A space or any other unlisted
     * character ends a match. For example, a link with words before and after it yields just the
     * link, and a host with no dot yields an empty list.
     */
    private fun extractUrls(input: String): List<String> {
        if (input.isEmpty()) return ArrayList()
        val urlPattern = "(https?://[\\w-]+(\\.[\\w-]+)+(:\\d+)?(/[\\w./?%&=#+~,:-]*)?)".toRegex()
        return urlPattern.findAll(input).map { it.value }.toList()
    }

    override fun initData() {
        mPresenter.obtainPrintConfig()
    }

    /**
     * 链接文件跳转打印页面
     * */
    private fun fileLinkToPrint(fileBean: HttpDocumentDataBean) {
        // The print screen receives a JSON array even for a single file, with printFunctionType
        // set to "1".
        val filePathList = arrayListOf(fileBean)
        val filePathListJson = filePathList.toJson()
        IntentUtils.printActivityForward(this@LinkPrintActivity,
            printFunctionType = "1",
            httpBean = filePathListJson)
    }

    override fun itemClick(binding: ViewBinding, holder: BaseViewBindingHolder) {
        binding.root.clickThrottleFirst{
            // The position is read when the throttled click fires rather than when the listener is
            // attached, so it reflects the item's current adapter position.
            val position = holder.bindingAdapterPosition
            val id = mConfigDataRes?.get(position)?.id ?: 0
            BuryingPointBusiness.webPrintSubPageVisit( id.toString(),
                "WEBPAGE_PRINT")
            // The guide screen gets the position and the adapter's content for it, while the
            // tracking event above uses the config item's id.
            LinkPrintGuideActivity.forward(this, position,
                mSupportTypeAdapter?.getPositionBean(position)?.content)
        }
    }

    /** 按钮的样式 */
    private fun updateLoginBtnStyle(length: Int){
        if (length > 0) {
            binding.btnPrintPreview.background = AppCompatResources.getDrawable(this,
                R.drawable.bg_e34a3d_radius_8dp)
            binding.btnPrintPreview.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.ivDeleteAll.visibility = View.VISIBLE
        } else {
            binding.btnPrintPreview.background = AppCompatResources.getDrawable(this,
                R.drawable.bg_ffffff_radius_8dp)
            binding.btnPrintPreview.setTextColor(ContextCompat.getColor(this, R.color.forbidden_text_color))
            binding.ivDeleteAll.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        showTipDialog()
    }

    /** 展示弹窗 */
    private fun showTipDialog(){
        // Runs through post, after the input's pending view work. If the clipboard holds a URL
        // inside other text, the first URL is offered; otherwise the whole clip is checked.
        // Nothing is shown when the clip is empty, equals the trimmed input, or fails
        // UriUtils.isUrlValid, so each resume repeats the offer until the box holds that text.
        binding.etWebContent.post {
            var patternUrl: String? = ClipBoardUtil.getInstance().clipText
            if (!patternUrl.isNullOrEmpty()) {
                val urlList = extractUrls(patternUrl)
                if (urlList.isNotEmpty()){
                    patternUrl = urlList.first()
                }
            }
            val webContent = binding.etWebContent.text.toString().trim()
            PtLogUtils.i(TAG, "patternUrl ：${patternUrl} ; webContent :${webContent}")
            if (!StringUtils.isEmpty(patternUrl) && patternUrl != webContent) {
                if (!UriUtils.isUrlValid(patternUrl)) return@post
                val dialogBuilder = CustomDialog.Builder(this@LinkPrintActivity, DialogType.LINK_PRINT_TIP_STYLE, R.style.custom_dialog_style)
                    .setTitle(getString(R.string.PT_Main_AddDevice_Tips))
                    .setMessage(getString(R.string.link_print_paste_clipboard_contents))
                    .setOnPositiveButtonListener(object : OnDialogClickListener {
                        override fun onClick(dialogBuilder: CustomDialog.Builder, id: Any) {
                            dialogBuilder.dismiss()
                            // Setting the text triggers the watcher, which restyles the button.
                            // The next line then moves the cursor to the end.
                            binding.etWebContent.setText(patternUrl)
                            binding.etWebContent.setSelection(binding.etWebContent.length())
                        }
                    })
                this.dialogBuilder = dialogBuilder
                this.dialogBuilder?.show()
            }
        }
    }

    override fun showLinkPrintSupportApp(dataBean: LinkPrintConfigDataBean) {
        // The direct assignment shows that LinkPrintConfigDataBean is this ArrayList type, and the
        // !! below relies on the assignment made just above it.
        mConfigDataRes = dataBean
        PtLogUtils.i(TAG, "changeLinkPrintGuidePage")
        binding.llLinkPrintSupport.visibility = View.VISIBLE
        mSupportTypeAdapter = LinkPrintSupportAppAdapter(this,
                mConfigDataRes!!,this)
        // Three columns, vertical orientation, not reversed.
        val layoutManager = CustomGridLayoutManager(this,3,GridLayoutManager.VERTICAL,false)
        binding.rvLinkPrintSupport.addItemDecoration(CustomDecoration(this))
        binding.rvLinkPrintSupport.layoutManager = layoutManager
        binding.rvLinkPrintSupport.adapter = mSupportTypeAdapter
    }

    override fun hideLinkPrintSupportApp() {
        super.hideLinkPrintSupportApp()
        binding.llLinkPrintSupport.visibility = View.GONE
    }

    override fun obtainPdfSuccessAndToPreview(arrayList: ArrayList<RenderPdfBean>, pdfCache: String) {
        PtLogUtils.i(TAG, "obtainPdfSuccessAndToPreview arrayList size:${arrayList.size}")
        LinkPrintPreviewActivity.forward(this@LinkPrintActivity,arrayList,pdfCache)
    }

    /** 链接异常页面跳转 */
    private fun showLinkPrintErrorPageDialog(failLimitingTip: String = getString(R.string.link_print_link_acquisition_failed)){
        LinkErrorDialogFragment.forward(failLimitingTip)
            .show(supportFragmentManager)
    }

    override fun showLinkPrintErrorPage(errorCode: Int, message: String?) {
        // An empty or null message falls back by code: 403 shows the limiting text and any other
        // code shows the generic acquisition-failed text. A non-empty message is shown as given.
        val latestLinkPrintTips = if (message.isNullOrEmpty()){
            if (403 == errorCode){
                getString(R.string.link_print_fail_limiting)
            }else{
                getString(R.string.link_print_link_acquisition_failed)
            }
        }else{
            message
        }
        showLinkPrintErrorPageDialog(latestLinkPrintTips)
    }

    override fun onStop() {
        PtLogUtils.i(TAG, "--onStop--")
        super.onStop()
        // Closes the clipboard tip when the page leaves the screen; onResume may offer it again.
        dialogBuilder?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer and cache files are cleaned up through the presenter before its reference is
        // cleared, so these calls must stay ahead of the null assignment.
        mPresenter.stopTimer()
        mPresenter.clearCacheFile()
        mPresenter = null
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean{
        // Only ACTION_DOWN is checked, and the event is passed on to super in every case, so taps
        // still reach their views after the keyboard is hidden.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (KeyboardUtils.isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.forceSetSoftInputKeyBoard(v, false, true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
