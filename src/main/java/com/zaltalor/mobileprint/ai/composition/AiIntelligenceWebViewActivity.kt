/*
 * Hosts an AI writing web page in the shared web view screen and exposes native actions to its
 * scripts through a bridge object bound as "JsInterface". Page scripts can open a JD shop page,
 * printer discovery, the native document editor, a toast or a feedback sheet. The feedback path
 * runs from callNativeFeedbackReportDialog through showAiCreationSessionFeedbackDialog, then
 * either to a view model request, whose result the observer set up in initViewModel reports, or to
 * a feedback list page. The function code that newBundle stores is read back in getIntentExtras
 * and fills in a missing aiCode.
 */
package com.zaltalor.mobileprint.ai.composition

import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface

import com.example.model_common.AppToast
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.zaltalor.baselib.gson
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.toastDelayLong
import com.zaltalor.baselib.toastDelayShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.ZaltalorCloudApiConfig
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.addDocument.AiAddDocumentActivity
import com.zaltalor.mobileprint.ai.common.bean.FeedbackReportInfo
import com.zaltalor.mobileprint.ai.common.dialog.AiFeedbackBottomSheetDialog
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.utils.JDJumpUtils
import com.zaltalor.mobileprint.modules.myHome.message.MessageWebViewActivity
import com.zaltalor.mobileprint.modules.myHome.setting.webview.SimpleWebViewActivity
import com.zaltalor.mobileprint.utils.SoftKeyBoardUtil

import db.aiDocument.AiDocumentBean

import java.lang.reflect.Type

import utils.IntentUtils

import evsazo.BuryingPointBusiness

import com.example.model_common.GlobalSource

/**
 *@des AI 作文
 */
@Deprecated("旧版智能作文，只用来排查测试问题，已废弃")
class AiIntelligenceWebViewActivity : SimpleWebViewActivity() {

    /**
     * Built lazily on the first JD jump, which happens inside runOnUiThread, so construction also
     * takes place on the UI thread.
     */
    private val mJDJumpUtils by lazy {
        JDJumpUtils(this)
    }

    //反馈举报弹框
    private var mAiFeedbackBottomSheetDialog: AiFeedbackBottomSheetDialog? = null
    /**
     * Stays empty when the intent has no "functionCode" extra, and it is only used as a fallback
     * aiCode for feedback.
     */
    private var mFunctionCode: String = ""

    override fun initViewModel() {
        super.initViewModel()
        // The observer is tied to this activity's lifecycle, and only a true submit result shows
        // the thanks toast, while false is silent.
        observeFeedbackReportInfoSubmitResultLiveData()
    }

    /**
     * Feedback Report Info Submit Result LiveData 通知UI更新.
     */
    private fun observeFeedbackReportInfoSubmitResultLiveData() {
        mAiCommonViewModel.mFeedbackReportInfoSubmitResultLiveData.observe(this) {
            if (it) {
                AppToast.showToastNew(getString(R.string.pt_ai_thanks_feedback))
            }
        }
    }

    override fun getIntentExtras(intent: Intent?) {
        super.getIntentExtras(intent)
        // The key matches the one written by newBundle, and a null intent or a missing extra gives
        // an empty string.
        mFunctionCode = intent?.getStringExtra("functionCode") ?: ""
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Clearing the title background and using a transparent status bar colour below lets the
        // page show behind the title layout, which is pushed down by the top padding set in
        // initTitleBarLayout.
        binding.includeTitle.titleLayout.background = null
        SoftKeyBoardUtil.getInstance().assistActivitySize(this)
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.transparent
    }

    override fun initCookie() {
        // The parent's initCookie is not called, and setUpCookie alone prepares cookies for this
        // page.
        setUpCookie()
    }

    override fun initJSInterfaces() {
        super.initJSInterfaces()
        //注意web调用原生，对应的原生类方法需要添加@JavascriptInterface注解
        binding.baseWebView.removeJavascriptInterface("JsInterface")
        binding.baseWebView.addJavascriptInterface(AiAndroidJsInterface(), "JsInterface")
    }

    /**
     * Declared inner so bridge methods can reach activity members, and because WebView calls
     * bridge methods off the main thread, UI work here is posted with runOnUiThread.
     */
    inner class AiAndroidJsInterface : AndroidJsInterface() {

        @JavascriptInterface
        override fun jsMethodOfGoJD()  {
            //跳转JD 店铺对应页面
            runOnUiThread {
                mJDJumpUtils.jumpToJDShop()
            }
        }

        @JavascriptInterface
        override fun jsMethodOfBindDevice() {
            //跳转打印机发现页
            IntentUtils.requestPermissionAndJumpIxteMex(this@AiIntelligenceWebViewActivity)
        }

        @JavascriptInterface
        override fun jsMethodOfAiEditDocument(json: String) {
            //跳转原生AI打印编辑页面
            PtLogUtils.i(TAG, "jsMethodOfAiEditDocument: json: $json")

            // Gson returns null for empty input, which falls back to an empty AiDocumentBean, so
            // the editor still opens.
            val type = object : TypeToken<AiDocumentBean>() {}.type
            val docBean =
                gson.fromJson<AiDocumentBean>(json, type) ?: AiDocumentBean()

            //跳转AiAddDocumentActivity
            val bundle = Bundle()
            // The parsed bean and the "from_composition" marker travel together in one bundle to
            // AiAddDocumentActivity.
            bundle.putParcelable("key_add_document", docBean)
            bundle.putString("KEY_FROM", "from_composition")
            IntentUtils.launchTargetActivityWithBundle(
                this@AiIntelligenceWebViewActivity,
                AiAddDocumentActivity::class.java,
                bundle
            )
        }

        @JavascriptInterface
        fun callNativeMethodShowToast(paramsJson: String) {
            PtLogUtils.i(TAG, "paramsJson: $paramsJson")

            //{"title":"标题","duration":3}
            var paramsJsonObject: JsonObject? = null
            try {
                // Input that is not a JSON object leaves paramsJsonObject null, so the whole call
                // does nothing.
                paramsJsonObject = JsonParser.parseString(paramsJson).asJsonObject
            } catch (throwable: Exception) {
                //ignore
            }
            paramsJsonObject?.let {
                var title: String? = null
                var isLongDuration = false
                // A missing "title" keeps title null and no toast is shown, while a present but
                // non-string title becomes an empty string.
                if (it.has("title")) {
                    title = ""
                    title = try {
                        it.get("title").asString
                    } catch (throwable: Exception) {
                        //ignore
                        ""
                    }
                }
                if (it.has("duration")) {
                    var duration = 0L
                    duration = try {
                        it.get("duration").asLong
                    } catch (throwable: Exception) {
                        //ignore
                        0L
                    }
                    // For {"title":"Hi","duration":3}, 3 > 2 gives a long toast, and a duration of
                    // 2, a missing one or a non-numeric one (read as 0) gives a short toast.
                    isLongDuration = duration > 2
                }
                title?.let { text ->
                    if (text.isEmpty()) {
                        //空字符串无法Toast
                        return
                    }
                    if (isLongDuration) {
                        text.toastDelayLong()
                    } else {
                        text.toastDelayShort()
                    }
                }

            }
        }

        @JavascriptInterface
        fun callNativeFeedbackReportDialog(content: String){
            try {
                val type: Type = object : TypeToken<FeedbackReportInfo>() {}.type
                // Empty content makes Gson return null, which gives a report with four empty
                // fields, and parse errors are caught and logged below instead of reaching the
                // page.
                val feedbackInfo: FeedbackReportInfo = gson.fromJson(content, type)?: FeedbackReportInfo("","","","")
                    runOnUiThread {
                        this@AiIntelligenceWebViewActivity.showAiCreationSessionFeedbackDialog(feedbackInfo)
                    }
            }catch (exception :Exception){
                PtLogUtils.e(TAG,exception.message?:"")
            }

        }
    }

    /**
     * 跳转到反馈界面
     */
    private fun startMessageWebViewActivity(feedbackReportInfo: FeedbackReportInfo) {
        //跳转到《反馈与举报》列表
        val intent = Intent(
            this@AiIntelligenceWebViewActivity,
            MessageWebViewActivity::class.java
        )
        // The feedback page URL and the filled report object go to MessageWebViewActivity as two
        // separate extras.
        intent.putExtra("url", ZaltalorCloudApiConfig.AI_FEEDBACK_URL)
        intent.putExtra("FeedbackReportInfo", feedbackReportInfo)

        startActivity(intent)
    }

    /**
     * 显示AI 反馈底部弹框
     */
    private fun showAiCreationSessionFeedbackDialog(feedbackReportInfo: FeedbackReportInfo) {
        // Any open sheet is dismissed first so that at most one feedback sheet is tracked at a
        // time.
        mAiFeedbackBottomSheetDialog?.dismiss()
        mAiFeedbackBottomSheetDialog = AiFeedbackBottomSheetDialog.newInstance()
        mAiFeedbackBottomSheetDialog?.apply {
            mOnDismissListener = object : AiFeedbackBottomSheetDialog.OnDismissListener {
                override fun onDismiss() {
                    // Clearing the field on dismiss keeps a later call from dismissing a sheet
                    // that is already gone.
                    this@AiIntelligenceWebViewActivity.mAiFeedbackBottomSheetDialog = null
                }
            }

            mOnClickListener = object : AiFeedbackBottomSheetDialog.OnClickListener {
                override fun onClick(
                    dialog: AiFeedbackBottomSheetDialog,
                    submit: Boolean,
                    feedbackOptionContents: String,
                    detailedReason: String
                ) {
                    // A missing user or mobile number is stored as an empty string.
                    val mobile = GlobalSource.userInfo?.mobile ?: ""
                    feedbackReportInfo.feedbackContent = feedbackOptionContents
                    feedbackReportInfo.feedbackDetailedReason = detailedReason
                    feedbackReportInfo.mobile = mobile
                    // Only an empty or null aiCode from the page is replaced, so a code sent by
                    // the page wins over the intent's function code.
                    if (feedbackReportInfo.aiCode.isNullOrEmpty()) {
                        feedbackReportInfo.aiCode = mFunctionCode
                    }

                    // Submit marks the report "feedback" and sends it through the view model,
                    // whose result reaches the observer registered in initViewModel, while the
                    // other button marks it "report" and opens the feedback list page instead.
                    if (submit) {
                        //Submit
                        feedbackReportInfo.contentType = "feedback"
                        mAiCommonViewModel.requestAiFeedbackOrReport(feedbackReportInfo)
                        //埋点
                        BuryingPointBusiness.clickAiFeedbackReport("AI_COMPOSITION_SHOW",feedbackOptionContents,detailedReason)
                        PtLogUtils.i(TAG, "反馈举报信息 ${feedbackReportInfo.toJson()}")
                    } else {
                        // Report，跳转反馈与举报列表页面
                        feedbackReportInfo.contentType = "report"
                        startMessageWebViewActivity(feedbackReportInfo)
                        PtLogUtils.i(TAG, "反馈举报信息 ${feedbackReportInfo.toJson()}")
                    }
                    // Both branches close the sheet and drop the reference, which matches what the
                    // dismiss listener does.
                    dialog.dismiss()
                    this@AiIntelligenceWebViewActivity.mAiFeedbackBottomSheetDialog = null
                }
            }
        }

        mAiFeedbackBottomSheetDialog?.show(supportFragmentManager)
    }

    companion object {

        /**
         * Builds the extras for this screen, and the "functionCode" value written here is read
         * back in getIntentExtras.
         */
        fun newBundle(
            url: String,
            title: String = "",
            functionCode:String = "",
            isOverViewMode: Boolean = true,
            isToSystemBrowser: Boolean = true,
            isCanGoBack: Boolean = false,
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("actionBarTitle", title)
            bundle.putString("functionCode", functionCode)
            bundle.putBoolean("is_overview_mode", isOverViewMode)
            bundle.putBoolean("is_to_system_browser", isToSystemBrowser)
            bundle.putBoolean("is_can_go_back", isCanGoBack)
            return bundle
        }
    }

}
