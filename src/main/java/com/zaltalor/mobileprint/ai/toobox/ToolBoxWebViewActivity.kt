/*
 * Hosts a web page and swaps the page's "JsInterface" bridge for one whose methods page script
 * calls to open the JD shop, bind a printer, open a routed page in a new instance of this
 * activity, print a document, show a toast or open a feedback dialog. getIntentExtras stores the
 * "functionCode" extra in mFunctionCode. Child pages opened through the router inherit that code.
 * Feedback falls back to it when the page supplies no aiCode. Feedback submitted in the dialog
 * goes through mAiCommonViewModel, whose result LiveData shows a thank-you toast. The toolbox
 * ViewModel's events 0 and 1 show and hide a loading dialog.
 */
package com.zaltalor.mobileprint.ai.toobox

import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.lifecycle.ViewModelProvider
import bean.web.GoPrintBean
import bean.web.RouterBean
import evsazo.BuryingPointBusiness
import com.example.model_common.AppToast
import com.example.model_common.GlobalSource
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.zaltalor.baselib.gson
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.toastDelayLong
import com.zaltalor.baselib.toastDelayShort
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.ZaltalorCloudApiConfig
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.common.bean.FeedbackReportInfo
import com.zaltalor.mobileprint.ai.common.dialog.AiFeedbackBottomSheetDialog
import com.zaltalor.mobileprint.ai.toobox.viewmodel.AiToolBoxViewModel
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.utils.JDJumpUtils
import com.zaltalor.mobileprint.modules.myHome.message.MessageWebViewActivity
import com.zaltalor.mobileprint.modules.myHome.setting.webview.SimpleWebViewActivity
import com.zaltalor.mobileprint.utils.SoftKeyBoardUtil
import com.zaltalor.router.PTRouter
import com.zaltalor.router.PTUrl
import com.zaltalor.weixin.api.entity.HttpDocumentDataBean
import lanviRex.getTAG
import persistent.AppPersistent
import utils.IntentUtils

/**
 * 旧版工具箱类，只用来排查测试问题，已废弃
 */
@Deprecated(message = "旧版工具箱类，只用来排查测试问题，已废弃")
class ToolBoxWebViewActivity : SimpleWebViewActivity() {

    companion object {

        /**
         * Packs the launch options under string keys, and getIntentExtras reads "functionCode"
         * back from this bundle. By default the title and function code are empty, overview mode
         * and the system browser flag are true, and going back is false.
         */
        fun newBundle(
            url: String,
            title: String? = "",
            functionCode: String? = "",
            isOverViewMode: Boolean = true,
            isToSystemBrowser: Boolean = true,
            isCanGoBack: Boolean = false,
        ): Bundle {
            return Bundle().apply {
                putString("url", url)
                putString("actionBarTitle", title)
                putString("functionCode", functionCode)
                putBoolean("is_overview_mode", isOverViewMode)
                putBoolean("is_to_system_browser", isToSystemBrowser)
                putBoolean("is_can_go_back", isCanGoBack)
            }
        }
    }

    /**
     * Lazy, so ViewModelProvider is first called when initViewModel observes its LiveData.
     */
    private val mAiToolBoxViewModel: AiToolBoxViewModel by lazy {
        ViewModelProvider(this)[AiToolBoxViewModel::class.java]
    }
    /**
     * Holds at most one dialog at a time. It is replaced on each show and cleared on dismiss or
     * after a click.
     */
    private var mAiFeedbackBottomSheetDialog: AiFeedbackBottomSheetDialog? = null

    //工具的反馈码
    private var mFunctionCode: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.includeTitle.titleLayout.background = null
        //软键盘弹出时调整界面大小
        SoftKeyBoardUtil.getInstance().assistActivitySize(this)
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.transparent
    }

    /**
     * Calls setUpCookie directly instead of the superclass's initCookie.
     */
    override fun initCookie() {
        setUpCookie()
    }

    /**
     * The superclass registers its own bridge under "JsInterface" first. Removing that name and
     * adding under it again leaves page calls reaching AiAndroidJsInterface only.
     */
    override fun initJSInterfaces() {
        super.initJSInterfaces()
        //替换JSInterface
        binding.baseWebView.removeJavascriptInterface("JsInterface")
        binding.baseWebView.addJavascriptInterface(AiAndroidJsInterface(), "JsInterface");
    }
    inner class AiAndroidJsInterface : AndroidJsInterface() {

        @JavascriptInterface
        override fun jsMethodOfGoJD() {
            //h5调用这个方法时在子线程中，需切到主线程执行
            runOnUiThread {
                mJDJumpUtils.jumpToJDShop()
            }
        }

        @JavascriptInterface
        override fun jsMethodOfBindDevice() {
            // 申请权限并跳转搜索打印机页面
            IntentUtils.requestPermissionAndJumpIxteMex(
                this@ToolBoxWebViewActivity
            )
        }

        @JavascriptInterface
        override fun jsMethodOfRouter(json: String) {
            // Gson can return null for empty input, so a null bean or a null path both become an
            // empty path here.
            val routerType = object : TypeToken<RouterBean>() {}.type
            val routerBean = gson.fromJson<RouterBean>(json, routerType)
            val path = routerBean?.path.orEmpty()
            // Only a router path whose path part equals the page route opens a new
            // ToolBoxWebViewActivity. That activity gets the embedded URL, no title and the
            // current function code, with overview and system browser off and going back on. Other
            // router paths show a toast, and non-router paths are only logged.
            if (PTRouter.isRouterPath(path)) {
                if (PTUrl(path).getPath() == "pt://com.zaltalor.mobile/page") {
                    IntentUtils.launchTargetActivityWithBundle(
                        this@ToolBoxWebViewActivity,
                        ToolBoxWebViewActivity::class.java,
                        newBundle(
                            url = PTUrl(path).getUrl(),
                            title = null,
                            functionCode = mFunctionCode,
                            isOverViewMode = false,
                            isToSystemBrowser = false,
                            isCanGoBack = true,
                        )
                    )
                } else {
                    //不支持跳转其他链接
                    "不支持的链接".toastShort()
                }
            } else {
                //找不到路由链接
                PtLogUtils.e(getTAG(), "路由表中不存在$path")
            }
        }

        @JavascriptInterface
        override fun jsMethodOfGoPrint(json: String) {
            // The parsed file is wrapped in a one-element list, then serialized to JSON as the
            // httpBean argument.
            val headBean = gson.fromJson(json, GoPrintBean::class.java)
            //转下document
            val httpDocumentDataBean = HttpDocumentDataBean(
                headBean.title, headBean.fileType, headBean.fileType, headBean.fileUrl, 0
            )
            //需要标记这次的来源
            AppPersistent.get().setPrintFilesFrom("AI_TOOL_BOX")
            //跳转打印这个文档
            IntentUtils.printActivityForward(
                this@ToolBoxWebViewActivity,
                httpBean = toJson(arrayListOf(httpDocumentDataBean))
            )
        }

        /**
         * 调用客户端吐司
         * @param paramsJson
         */
        @JavascriptInterface
        fun callNativeMethodShowToast(paramsJson: String) {
            // 使用 Gson 解析传入的 JSON 字符串，获取 title 和 duration
            PtLogUtils.i(getTAG(), "paramsJson: $paramsJson")
            // Malformed JSON, or JSON that is not an object, yields null, and the call then does
            // nothing.
            val jsonObject: JsonObject? = try {
                JsonParser.parseString(paramsJson).asJsonObject
            } catch (e: Exception) {
                null
            }
            jsonObject?.let { obj ->
                val title = if (obj.has("title")) {
                    try {
                        obj.get("title").asString
                    } catch (e: Exception) {
                        ""
                    }
                } else ""
                // A missing duration or one that cannot be read as a number becomes 0.
                val durationInt = if (obj.has("duration")) {
                    try {
                        obj.get("duration").asLong
                    } catch (e: Exception) {
                        0L
                    }
                } else 0L
                // Only a duration above 2 selects the long toast. For example, 3 gives a long
                // toast, while 2, 0 or a missing value give a short one.
                val isLong = durationInt > 2
                if (title.isNullOrEmpty().not()) {
                    if (isLong) {
                        title.toastDelayLong()
                    } else {
                        title.toastDelayShort()
                    }
                }
            }
        }

        @JavascriptInterface
        fun callNativeFeedbackReportDialog(content: String) {
            try {
                //解析json 文字
                val feedBackReportInfoType = object : TypeToken<FeedbackReportInfo>() {}.type
                // A null parse result is replaced by a report with four empty strings. An
                // exception while parsing is caught and logged, so no dialog appears in that case.
                val feedbackReportInfo =
                    gson.fromJson<FeedbackReportInfo>(content, feedBackReportInfoType) ?: FeedbackReportInfo(
                        "",
                        "",
                        "",
                        ""
                    )
                // The dialog needs the main thread, while bridge calls arrive on a background
                // thread.
                runOnUiThread {
                    showAiCreationSessionFeedbackDialog(feedbackReportInfo)
                }
            } catch (e: Exception) {
                PtLogUtils.e(getTAG(), e.message.orEmpty())
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        mAiToolBoxViewModel.mEventLiveData.observe(this) {
            // Any event value other than 0 or 1 is ignored.
            when (it) {
                0 -> {
                    showLoadingDialog(false, false, "")
                }

                1 -> {
                    hideLoadingDialog(false)
                }
            }
        }
        // Registered here so the submit result is observed for as long as the activity's lifecycle
        // runs.
        observeFeedbackReportInfoSubmitResultLiveData()
    }

    private val mJDJumpUtils: JDJumpUtils by lazy {
        JDJumpUtils(this)
    }

    override fun getIntentExtras(intent: Intent?) {
        super.getIntentExtras(intent)
        // A null intent or a missing extra leaves the code empty.
        mFunctionCode = intent?.getStringExtra("functionCode").orEmpty()
    }

    /**
     * 跳转反馈举报的h5链接
     */
    private fun startMessageWebViewActivity(feedbackReportInfo: FeedbackReportInfo) {
        // Opens the fixed feedback URL and passes the report object under the "FeedbackReportInfo"
        // extra for that page to use.
        val intent = Intent(this, MessageWebViewActivity::class.java)
        intent.putExtra("url", ZaltalorCloudApiConfig.AI_FEEDBACK_URL)
        intent.putExtra("FeedbackReportInfo", feedbackReportInfo)
        startActivity(intent)
    }

    private fun showAiCreationSessionFeedbackDialog(feedbackReportInfo: FeedbackReportInfo) {
        // Any dialog still showing is dismissed first, so two never stack.
        mAiFeedbackBottomSheetDialog?.dismiss()
        mAiFeedbackBottomSheetDialog = AiFeedbackBottomSheetDialog.newInstance()
        mAiFeedbackBottomSheetDialog?.mOnDismissListener =
            object : AiFeedbackBottomSheetDialog.OnDismissListener {
                // Clears the field so a dismissed dialog is not kept or dismissed again.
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
                    detailedReason: String,
                ) {
                    // The click mutates the same report object the page sent, adding the chosen
                    // options, the typed reason and the user's mobile number, or "" when there is
                    // no user.
                    val mobile = GlobalSource.userInfo?.mobile.orEmpty()
                    feedbackReportInfo.feedbackContent = feedbackOptionContents
                    feedbackReportInfo.feedbackDetailedReason = detailedReason
                    feedbackReportInfo.mobile = mobile
                    // An aiCode supplied by the page takes precedence, and an empty or missing one
                    // falls back to the launch function code.
                    if (feedbackReportInfo.aiCode.isNullOrEmpty()) {
                        //使用默认的aiCode(从启动入参里得到)
                        feedbackReportInfo.aiCode = mFunctionCode
                    }
                    // Submit marks the report as "feedback", sends it through the common ViewModel
                    // and records a click event. The other button marks it as "report" and opens
                    // the report web page instead of sending anything.
                    if (submit) {
                        feedbackReportInfo.contentType = "feedback"
                        mAiCommonViewModel.requestAiFeedbackOrReport(feedbackReportInfo)
                        BuryingPointBusiness.clickAiFeedbackReport(
                            "AI_COMPOSITION_SHOW", feedbackOptionContents, detailedReason
                        )
                        PtLogUtils.i(
                            getTAG(), "反馈举报信息 ${toJson(feedbackReportInfo)}"
                        )
                    } else {
                        //进入举报界面
                        feedbackReportInfo.contentType = "report"
                        startMessageWebViewActivity(feedbackReportInfo)
                        PtLogUtils.i(
                            getTAG(), "反馈举报信息 ${toJson(feedbackReportInfo)}"
                        )
                    }
                    // The dialog is dismissed and the field cleared after either choice.
                    dialog.dismiss()
                    mAiFeedbackBottomSheetDialog = null
                }
            }
        mAiFeedbackBottomSheetDialog?.show(supportFragmentManager)
    }

    /*
    FeedbackReportInfo 交互成功观察该值
     */
    private fun observeFeedbackReportInfoSubmitResultLiveData() {
        mAiCommonViewModel.mFeedbackReportInfoSubmitResultLiveData.observe(this) {
            // Only a true result shows the thank-you toast, and a false result is silent.
            if (it) {
                AppToast.showToastNew(getString(R.string.pt_ai_thanks_feedback))
            }
        }
    }
}
