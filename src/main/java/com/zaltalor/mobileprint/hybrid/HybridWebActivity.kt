/*
 * Hosts a hybrid web page and answers its requests with native actions: picking or photographing
 * pictures, choosing documents, uploading logs, paying orders, navigating, opening a WeChat mini
 * program and showing AI feedback dialogs. Page scripts reach native code through the
 * HybridWebJsInterfaceImp registered as "JsInterface", which receives this activity and the
 * HybridWebViewModel. Most actions show a loading dialog and start a request in the view model.
 * The view model publishes its results through LiveData observers bound in bindViewModelData, and
 * those observers pass the data back to the page through HybridWebJsInvoker and close the dialog.
 * Intent extras read in initIntentExtras decide what happens before the URL loads and when the
 * page reports "mounted". These extras are the source page, the file list, the function code, the
 * feedback info and the question id.
 */
package com.zaltalor.mobileprint.hybrid

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import bean.PrintBonjour
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.AppToast
import com.example.model_common.BuildConfigUtil
import com.example.model_common.GlobalSource
import com.example.model_common.permission.PermissionRequestWrap
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zaltalor.baselib.IntentCompat
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.ZaltalorCloudApiConfig
import com.zaltalor.cloud.api.bean.JDSkipData
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils
import com.zaltalor.entity.Sku
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.common.bean.FeedbackReportInfo
import com.zaltalor.mobileprint.ai.common.dialog.AiFeedbackBottomSheetDialog
import com.zaltalor.mobileprint.ai.common.viewmodel.AiCommonViewModel
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.hybrid.contract.HybridWebContract
import com.zaltalor.mobileprint.hybrid.js.HybridWebJsInterfaceImp
import com.zaltalor.mobileprint.hybrid.js.HybridWebJsInvoker
import com.zaltalor.mobileprint.hybrid.viewmodel.HybridWebViewModel
import com.zaltalor.mobileprint.modules.homePage.document.DocumentActivity
import com.zaltalor.mobileprint.modules.homePage.document.bean.FileBean
import com.zaltalor.mobileprint.modules.homePage.document.viewModel.DocumentPrintMainViewModel
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorBuilder
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener
import com.zaltalor.mobileprint.modules.homePage.question.viewModel.QuestionViewModel
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.utils.JDJumpUtils
import com.zaltalor.mobileprint.modules.homePage.takeCamera.activity.MultiTakeCameraActivity
import com.zaltalor.mobileprint.modules.myHome.membership.MembershipOrderPayActivity
import com.zaltalor.mobileprint.modules.myHome.message.entity.InitData
import com.zaltalor.mobileprint.modules.myHome.message.entity.InitViewData
import com.zaltalor.mobileprint.modules.myHome.message.entity.UploadDocFile
import com.zaltalor.mobileprint.modules.myHome.serviceSupport.CustomerServiceDialog
import com.zaltalor.mobileprint.utils.SoftKeyBoardUtil
import com.zaltalor.mobileprint.utils.StickyLiveDataBus
import com.zaltalor.router.PTRouter
import com.zaltalor.router.PTUrl
import com.zaltalor.weixin.api.WxApiManager
import com.zaltalor.weixin.api.entity.HttpDocumentDataBean
import com.zaltalor.weixin.api.entity.WXAppletDocumentDataBean
import db.aiDocument.AiDocumentBean
import dialog.CommonDialogs
import dialog.CustomDialog
import dialog.DialogAnimation
import dialog.DialogData
import dialog.DialogType
import dialog.OnDialogClickListener
import lanviRex.getTAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lld.BonjourUtils
import lld.SearchDeviceUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import persistent.AppPersistent
import utils.BuglyUtils
import utils.IntentUtils
import utils.ResString
import utils.SystemFunctionSwitchCheckUtils
import java.net.URLEncoder

/**
 * Acts as its own HybridWebContract: initContract assigns itself to mContract and hands itself to
 * the view model, so contract calls from there land on the overrides below.
 */
class HybridWebActivity : HybridWebBaseActivity<HybridWebContract>(), HybridWebContract {


    companion object {
        val TAG = HybridWebActivity::class.simpleName
    }

    /**
     * Carries a result string from a page opened by navigateTo back to the page that opened it;
     * navigateTo passes an instance under the "navigateCallBack" key.
     */
    interface NavigateCallBack {
        /**
         * 跳转数据回调的接口
         * @param param 回调参数
         */
        fun onCallBack(param: String)
    }

    @JvmField
    var navigateCallBack: NavigateCallBack? = null

    /**
     * ViewModelProvider(this) scopes each view model to this activity, so the same instance
     * survives configuration changes; mVm is also handed to HybridWebJsInterfaceImp, so both share
     * one instance.
     */
    private val mVm by lazy { ViewModelProvider(this).get(HybridWebViewModel::class.java) }
    val mAiCommonViewModel by lazy { ViewModelProvider(this).get(AiCommonViewModel::class.java) }
    private val mQuestionViewModel by lazy {
        ViewModelProvider(this).get(QuestionViewModel::class.java)
    }
    private val mDocumentPrintMainViewModel by lazy {
        ViewModelProvider(this).get(DocumentPrintMainViewModel::class.java)
    }
    /**
     * Sends upload results and init data back into the page; it is built with this activity on
     * first use.
     */
    private val mJsInvoker by lazy { HybridWebJsInvoker(this) }


    /**
     * Each launcher is registered in onCreate and stays null before that, so the launch methods
     * guarded by ?.run do nothing if they are called earlier.
     */
    private var mMultiTakeCameraActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    private var mMembershipOrderPayActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    private var mDocumentActivityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Skip data cached from the view model; jumpToJDShop reuses it only while its isJumpJd is
     * true.
     */
    private var mJDSkipData: JDSkipData? = null

    /**
     * Empty means no questionnaire. When it is set from the "question_id" extra, it replaces the
     * URL to load and turns on request interception.
     */
    private var mQuestionId: String = ""

    /**
     * Source page and local file paths from the intent; together they decide whether the feedback
     * page gets files uploaded when it mounts.
     */
    private var mFrom: String = ""
    private val mFileList = mutableListOf<String>()

    /**
     * Set by setActionMenu from the page's JSON. Depending on the type ("webUrl", "phoneNumber" or
     * "callJs"), the data holds a URL, one or more phone numbers, or a JS method name.
     */
    private var mToolBarActionMenuData: JsonElement? = null
    private var mToolBarActionMenuDataType: String? = null

    private var mWeChatAuthorizationDialogBuilder: CustomDialog.Builder? = null

    /**
     * Comes from the "functionCode" extra; forwarded to every page opened by navigateTo and used
     * as the fallback aiCode in feedback.
     */
    internal var mFunctionCode: String = ""

    // AI 反馈举报信息
    private var mFeedbackReportInfo: FeedbackReportInfo? = null

    // AI 创作会话结束反馈弹框
    internal var mAiFeedbackBottomSheetDialog: AiFeedbackBottomSheetDialog? = null

    private var mJumpingToManageStorageBuilder: CustomDialog.Builder? = null
    private var mBottomChooseBuilder: CustomDialog.Builder? = null
    /**
     * Created on the main looper in onCreate; its pending callbacks are removed in onDestroy.
     */
    private var mHandler: Handler? = null

    /**
     * Only a RESULT_OK result with a "photoPath" extra triggers an upload. The single path is
     * wrapped in a one-element array for uploadPictures, and the answer comes back through
     * bindUploadPicturesLiveData.
     */
    private fun registerMultiTakeCameraActivityResultLauncher() {
        mMultiTakeCameraActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val photoPath = result.data?.getStringExtra("photoPath")
                photoPath?.let {
                    showLoadingDialog(getString(R.string.adding))
                    mVm.uploadPictures(arrayOf(it))
                }
            }
        }
    }

    /**
     * 拍照功能入口
     */
    override fun launchMultiTakeCameraActivityResultLauncher() {
        mMultiTakeCameraActivityResultLauncher?.run {
            val intent = Intent(this@HybridWebActivity, MultiTakeCameraActivity::class.java)
            intent.putExtra("singlePicture", true)
            this.launch(intent)
        }
    }

    /**
     * Opens the selector in mode 0, limited to maxSelectorCount. Chosen paths are uploaded as for
     * the camera; cancelling does nothing, so no loading dialog is left open.
     */
    override fun launchPictureSelector(maxSelectorCount: Int) {
        PictureSelectorBuilder.create(this)
            .setPhotoSelectorMode(0)
            .setMaxSelectCount(maxSelectorCount)
            .startActivity(object : OnResultCallbackListener {
                override fun onResult(photoFilePathArray: Array<String>) {
                    showLoadingDialog(getString(R.string.adding))
                    mVm.uploadPictures(photoFilePathArray)
                }

                override fun onCancel() {
                }
            })
    }


    /**
     * Every result code is forwarded through setResultCode, but only 200 reloads the page. That
     * code is compared as is and differs from Activity.RESULT_OK, which is -1.
     */
    private fun registerMembershipOrderPayActivityResultLauncher() {
        mMembershipOrderPayActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            setResultCode(result.resultCode)
            if (result.resultCode == 200) {
                //支付成功返回时刷新
                refresh()
            }
        }
    }

    /**
     * 跳转到 MembershipOrderPayActivity 支付订单
     */
    override fun launchOrderPayActivityResultLauncher(sku: Sku, orderId: String) {
        mMembershipOrderPayActivityResultLauncher?.run {
            val intent = Intent(this@HybridWebActivity, MembershipOrderPayActivity::class.java)
            intent.putExtra("keyOrderId", orderId)
            intent.putExtra("keyOrderSku", sku)
            this.launch(intent)
        }
    }

    /**
     * Once the permission is granted and the switch check passes, a non-empty bonjour map leads to
     * the Wi-Fi search page. With an empty map, SearchDeviceUtils is cleared before the device
     * search page opens with false.
     */
    override fun jumpToAddPrinter() {
        PermissionRequestWrap.requestPermissionToIxteMex(this, permissionGranted = {
            if (SystemFunctionSwitchCheckUtils.checkCanIxteMex(this, true, null, null)) {
                val bonjourMap = BonjourUtils.getInstance().bonjourMap
                if (bonjourMap.isNotEmpty()) {
                    StartJumpActivity.WifiSearchActivity(this)
                } else {
                    SearchDeviceUtils.getInstance().clean()
                    StartJumpActivity.BAPSearchDeviceActivity(this, false)
                }
            }
        })
    }


    /**
     * Dismisses any earlier dialog first, so at most one is kept in mAiFeedbackBottomSheetDialog;
     * the dismiss listener and the click handler both clear that field.
     */
    override fun showAiCreationSessionFeedbackDialog(feedbackReportInfo: FeedbackReportInfo) {

        mAiFeedbackBottomSheetDialog?.dismiss()

        mAiFeedbackBottomSheetDialog = AiFeedbackBottomSheetDialog.newInstance()
        mAiFeedbackBottomSheetDialog?.mOnDismissListener = (object :
            AiFeedbackBottomSheetDialog.OnDismissListener {
            override fun onDismiss() {
                mAiFeedbackBottomSheetDialog = null
            }
        })
        mAiFeedbackBottomSheetDialog?.mOnClickListener = (object :
            AiFeedbackBottomSheetDialog.OnClickListener {
            override fun onClick(
                dialog: AiFeedbackBottomSheetDialog,
                submit: Boolean,
                feedbackOptionContents: String,
                detailedReason: String
            ) {
                //我要举报为 false  我要反馈为 true
                val mobile = GlobalSource.userInfo?.mobile ?: ""

                // The passed info object is changed in place. It gets the chosen options, the
                // detail, the user's mobile (empty when no user is logged in) and, when aiCode is
                // null or empty, mFunctionCode.
                feedbackReportInfo.feedbackContent = feedbackOptionContents
                feedbackReportInfo.feedbackDetailedReason = detailedReason
                feedbackReportInfo.mobile = mobile
                if (feedbackReportInfo.aiCode.isNullOrEmpty()) {
                    feedbackReportInfo.aiCode = mFunctionCode
                }

                // True sends a "feedback" through the view model, whose result shows the thank-you
                // toast via bindFeedbackReportInfoSubmitResultLiveData. False marks it "report"
                // and opens the AI feedback page with the info as a parcelable; that page reads it
                // back in initIntentExtras.
                if (submit) {
                    feedbackReportInfo.contentType = "feedback"
                    mAiCommonViewModel.requestAiFeedbackOrReport(feedbackReportInfo)

                    BuryingPointBusiness.clickAiFeedbackReport(
                        "AI_COMPOSITION_SHOW",
                        feedbackOptionContents,
                        detailedReason
                    )
                    PtLogUtils.i(
                        getTAG(this),
                        "反馈举报信息 ${toJson(feedbackReportInfo)}"
                    )
                } else {
                    feedbackReportInfo.contentType = "report"
                    PTRouter.build("pt://com.zaltalor.mobile/page").withString("url", ZaltalorCloudApiConfig.AI_FEEDBACK_URL).withParcelable("FeedbackReportInfo", feedbackReportInfo)
                        .navigation()
                    PtLogUtils.i(
                        getTAG(this),
                        "反馈举报信息 ${toJson(feedbackReportInfo)}"
                    )
                }
                // The dialog is dismissed and the field cleared in both branches.
                dialog.dismiss()
                mAiFeedbackBottomSheetDialog = null
            }
        })
        mAiFeedbackBottomSheetDialog?.show(supportFragmentManager)
    }

    /**
     * An empty result skips the page callback but still closes the loading dialog; the !! throws
     * if the LiveData ever emits null.
     */
    private fun bindUploadPicturesLiveData() {
        mVm.mUploadPicturesLiveData.observe(this, Observer {
            if (it!!.isNotEmpty()) {
                mJsInvoker.jsUploadFileCallback("picture", it)
            }
            dismissLoadingDialog()
        })
    }

    private fun bindUploadDocFileLiveData() {
        // Unlike pictures, file results go to the page even when empty, tagged "file"; log results
        // below are tagged "log".
        mVm.mUploadDocFileLiveData.observe(this, Observer {
            mJsInvoker.jsUploadFileCallback("file", it!!)
            dismissLoadingDialog()
        })
    }

    private fun bindUploadLogFilesLiveData() {
        mVm.mLogRecordUrlArrayLiveData.observe(
            this,
            Observer {
                mJsInvoker.jsUploadFileCallback("log", it!!)
                dismissLoadingDialog()
            },
        )
    }

    /**
     * Only the second element of the pair is used. When isJumpJd is true, jumpToJDShop performs
     * the jump and closes the dialog itself; otherwise the dialog is closed here and nothing
     * opens.
     */
    private fun bindJDSkipDataLiveData() {
        mVm.mJDSkipDataLiveData.observe(this) {
            mJDSkipData = it.second
            if (mJDSkipData?.isJumpJd == true) {
                jumpToJDShop()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    override fun initContract() {
        mContract = this
        mVm.createContract(this)
    }


    private fun bindFeedbackReportInfoSubmitResultLiveData() {
        mAiCommonViewModel.mFeedbackReportInfoSubmitResultLiveData.observe(
            this,
            androidx.lifecycle.Observer {
                // A false result shows nothing.
                if (it) {
                    AppToast.showToastNew(getString(R.string.pt_ai_thanks_feedback))
                }
            })
    }


    /**
     * Sticky bus subscription, with false passed as is to observerSticky. Each entry becomes an
     * UploadDocFile whose size is a string; an empty data list still sends an empty "file" array
     * to the page.
     */
    private fun subscribeWXAppletDocumentDataBean() {
        StickyLiveDataBus.with<WXAppletDocumentDataBean>("event_wx_document_callback")
            .observerSticky(this, false) { data: WXAppletDocumentDataBean ->
                val websocketLiveData: MutableList<UploadDocFile> = ArrayList()
                if (data.data.isNotEmpty()) {
                    for (documentDataBean in data.data) {
                        websocketLiveData.add(
                            UploadDocFile(
                                documentDataBean.type, documentDataBean.url,
                                documentDataBean.size.toString(), documentDataBean.name
                            )
                        )
                    }
                }
                mJsInvoker.jsUploadFileCallback(
                    "file",
                    websocketLiveData.toTypedArray()
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PTRouter.inject(this)
        // EventBus.register needs at least one @Subscribe method on this class; onEventMainThread
        // below provides it.
        EventBus.getDefault().register(this)

        SoftKeyBoardUtil.getInstance().assistActivitySize(this)

        mHandler = Handler(Looper.getMainLooper())
        // registerForActivityResult must run before the activity reaches STARTED, so all three
        // launchers are registered here.
        registerMultiTakeCameraActivityResultLauncher()
        registerDocumentActivityResultLauncher()
        registerMembershipOrderPayActivityResultLauncher()
    }

    /**
     * Runs when the page reports "mounted". The webUrl match is exact, so a URL with extra query
     * text matches neither branch.
     */
    override fun onH5ViewCreated() {
        when (webUrl) {
            ZaltalorCloudApiConfig.FEEDBACK_URL -> {
                // Only when the user came from the print settings page with files: init data is
                // sent first, then the files are uploaded, and the result reaches the page through
                // bindUploadDocFileLiveData.
                if (AppPageInfo.PRINT_SETTING.value == mFrom && mFileList.isNotEmpty()) {
                    // 自定义  js参数的       json对象
                    val data = InitData(getString(R.string.customer_feedback_part2_params))
                    // 自定义  js参数的
                    val data1 = InitViewData(data)
                    mJsInvoker.callJsInitData(data1)
                    showLoadingDialog(getString(R.string.adding))
                    mVm.uploadFiles(ArrayList(mFileList))
                }
            }
            ZaltalorCloudApiConfig.AI_FEEDBACK_URL -> {
                // runOnUiThread runs directly on the main thread and posts otherwise. The info
                // passed is the FeedbackReportInfo extra, which is null when the intent has none.
                runOnUiThread {
                    // 自定义  js参数的
                    val data1 = InitViewData(null, mFeedbackReportInfo)
                    mJsInvoker.callJsInitData(data1)
                }
            }
        }
    }

    override fun onWebPageOnLifecycleEvent(lifecycleEvent: String) {
        super.onWebPageOnLifecycleEvent(lifecycleEvent)
        // Only "mounted" is handled; every other event goes to the base class alone.
        when (lifecycleEvent) {
            "mounted" -> onH5ViewCreated()
        }
    }

    override fun initIntentExtras() {
        super.initIntentExtras()
        // Missing extras become empty strings or an empty array, so later checks test for
        // emptiness rather than null.
        mFrom = intent.getStringExtra("keyFrom") ?: ""
        mFileList.addAll(intent.getStringArrayExtra("files") ?: arrayOf<String>())
        mFunctionCode = intent.getStringExtra("functionCode") ?: ""
        mFeedbackReportInfo = IntentCompat.getParcelableExtra(intent, "FeedbackReportInfo", FeedbackReportInfo::class.java)
        initQuestionId()
    }

    /**
     * Each observer is tied to this activity's lifecycle. The sticky subscription can deliver a
     * value that was posted before this page existed.
     */
    override fun bindViewModelData() {
        super.bindViewModelData()
        bindUploadPicturesLiveData()
        bindUploadDocFileLiveData()
        bindUploadLogFilesLiveData()
        bindJDSkipDataLiveData()
        bindFeedbackReportInfoSubmitResultLiveData()
        subscribeWXAppletDocumentDataBean()
    }

    /**
     * Web URLs are wrapped in the generic page route as its "url" parameter; other paths are
     * routed as they are. The new page gets this page's function code and a callback that shows
     * its result here as a toast.
     */
    override fun navigateTo(path: String) {
        PTRouter.build(
            if (PTUrl.isWebUrl(path)) {
                PTUrl("pt://com.zaltalor.mobile/page").add("url", path).toString()
            } else {
                path
            }
        ).withString("functionCode", mFunctionCode)
            .withObject(
                "navigateCallBack",
                object : NavigateCallBack {
                    override fun onCallBack(param: String) {
                        showToast(param)
                    }
                },
            )
            .navigation()
    }

    override fun navigateBack() {
        finish()
    }

    override fun navigateBackWithResult(param: String) {
        navigateCallBack?.onCallBack(param)
        finish()
    }

    /**
     * Opens the new page before finishing, so it takes this page's place in the stack.
     */
    override fun navigateRedirectTo(path: String) {
        navigateTo(path)
        finish()
    }

    override fun navigateBackWithToast(msg: String, duration: Int) {
        // A duration of 2 or more gives a long toast and anything lower a short one, e.g. 3 →
        // long, 1 → short; the page closes either way.
        if (duration >= 2) {
            showLongToast(msg)
        } else {
            showToast(msg)
        }
        finish()
    }

    /**
     * Expects an object with string "title" and "type" and any "data". A missing title or type, or
     * input that is not an object, throws and hides the menu. The data and type fields are
     * assigned before the title check, so an empty title hides the menu but still replaces them.
     */
    override fun setActionMenu(actionMenuData: JsonElement) {
        try {
            val title = actionMenuData.asJsonObject["title"].asString
            mToolBarActionMenuData = actionMenuData.asJsonObject["data"]
            mToolBarActionMenuDataType = actionMenuData.asJsonObject["type"].asString
            if (title.isNotEmpty()) {
                showActionMenu()
                setActionMenu(title, R.color.color_6)
                setUpActionMenuClickListener()
            } else {
                hideActionMenu()
            }
        } catch (e: Exception) {
            hideActionMenu()
        }
    }

    /**
     * Results not taken by the launchers arrive here; only those matching REQUEST_FILE are used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleFromSystemFileManager(requestCode, resultCode, data)
    }

    private fun handleFromSystemFileManager(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Both conditions must hold: a cancelled result, or any other request code, returns
        // without logging.
        if (resultCode != RESULT_OK || requestCode != mDocumentPrintMainViewModel.REQUEST_FILE) {
            return
        }
        if (data == null) {
            Log.w(getTAG(this), "SAF文件管理器 数据异常")
            return
        }
        data.data?.let {
            // The chosen URI is wrapped as a single DocumentFile and uploaded with the content
            // resolver, because a document URI need not map to a file path.
            val documentFile = DocumentFile.fromSingleUri(this, it)
            documentFile?.let { file ->
                showLoadingDialog(getString(R.string.adding))
                mVm.uploadFiles(
                    file,
                    contentResolver
                )
            }
        }
    }

    private fun showCallDialogFragment(items: Array<String>) {
        CustomerServiceDialog.newInstance(items)
            .show(
                supportFragmentManager,
                getString(com.example.model_common.R.string.customer_hot_phone_number)
            )
    }

    /**
     * A JSON array becomes a list of numbers; if any element is not a string, the two built-in
     * hotline numbers are used instead. Any other element is read as one number string, e.g. "123"
     * gives one entry.
     */
    private fun coverPhoneNumberAndShowCall() {
        mToolBarActionMenuData?.let {
            val items = if (it is JsonArray) {
                try {
                    mutableListOf<String>().let { list ->
                        it.asJsonArray.forEach { phone ->
                            list.add(phone.asString)
                        }
                        list.toTypedArray()
                    }
                } catch (e: Exception) {
                    arrayOf(
                        getString(com.example.model_common.R.string.customer_hot_phone_number_1),
                        getString(com.example.model_common.R.string.customer_hot_phone_number_2)
                    )
                }
            } else {
                arrayOf(it.asString)
            }
            showCallDialogFragment(items)
        }
    }

    /**
     * Needs RESULT_OK and a FileBean under "select_data". Without the FileBean it logs and returns
     * before the loading dialog is shown; with it, the file path is uploaded like the feedback
     * files.
     */
    private fun registerDocumentActivityResultLauncher() {
        mDocumentActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            PtLogUtils.i(
                getTAG(this),
                "registerForActivityResult it.resultCode: ${it?.resultCode}, data:${it?.data}"
            )
            if (it != null) {
                if (it.resultCode == RESULT_OK) {
                    val selectUploadFile: FileBean =
                        it.data?.getSerializableExtra("select_data") as? FileBean
                            ?: return@registerForActivityResult run {
                                PtLogUtils.i(
                                    getTAG(this),
                                    "registerForActivityResult selectUploadFile is null"
                                )
                            }
                    PtLogUtils.i(getTAG(this), selectUploadFile.toString())
                    showLoadingDialog(getString(R.string.adding))
                    mVm.uploadFiles(arrayListOf(selectUploadFile.filePath))
                }
            }
        }
    }

    /**
     * The same page value is passed as both source arguments; callers pass 2 for local, 1 for
     * import and 3 for scanned documents.
     */
    private fun launchDocumentActivityLauncher(documentType: Int) {
        val intent = DocumentActivity.intent(
            this,
            AppPageInfo.HYBRID_WEB_ACTIVITY.value,
            AppPageInfo.HYBRID_WEB_ACTIVITY.value, documentType
        )
        mDocumentActivityResultLauncher?.launch(intent)

    }

    /**
     * Sets the "IS_CLICK_NO_OPEN" preference and shows a non-cancelable dialog. After 3000 ms it
     * opens storage management and closes the dialog. The builder is assigned after posting, but
     * the delay means it is set before the callback reads it.
     */
    private fun showJumpingToManageStorageDialog() {
        PtLogUtils.i(getTAG(this), "showJumpingToManageStorageDialog")
        SPUtils.getInstance().put("IS_CLICK_NO_OPEN", true)
        mHandler?.postDelayed({
            mDocumentPrintMainViewModel.startStorageManager(this, false)
            runOnUiThread {
                mJumpingToManageStorageBuilder?.dismiss()
            }
        }, 3 * 1000)
        mJumpingToManageStorageBuilder = CustomDialog.Builder(
            this,
            DialogType.JUMPING_TO_OPEN_MANAGE_STORAGE,
            com.example.model_common.R.style.custom_dialog_style
        )
            .setCancelable(false)
            .setOnClickListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, id: Any) {
                    dialog.dismiss()
                }
            })
        mJumpingToManageStorageBuilder?.show()
    }

    private fun removeHandlerCallbacks() {
        mHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * With isChina on Android 11 (R) or later and without the manager permission: if
     * checkIsClickNoOpenButton is false, a permission dialog is shown, and refusing it leads to
     * the timed storage jump; otherwise storage management opens at once. With the permission or
     * on older Android, the document page opens with type 2. Without isChina, storage management
     * always opens.
     */
    private fun startSelectLocalDocument() {
        BuryingPointBusiness.clickDocumentPrintBp("GO_LOCAL_DOCUMENT")
        if (BuildConfigUtil.isChina()) {
            if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.R
                && !mDocumentPrintMainViewModel.checkHasManagerPermission()
            ) {
                if (!mDocumentPrintMainViewModel.checkIsClickNoOpenButton()) {
                    mDocumentPrintMainViewModel.showGetPermissionDialog(
                        this,
                        object : DialogData.DialogClick {
                            override fun successful() {
                                mDocumentPrintMainViewModel.toSetManagerPermission(this@HybridWebActivity)
                            }

                            override fun cancel() {
                                showJumpingToManageStorageDialog()
                            }

                        })
                } else {
                    mDocumentPrintMainViewModel.startStorageManager(this)
                }
            } else {
                launchDocumentActivityLauncher(2)
            }
        } else {
            mDocumentPrintMainViewModel.startStorageManager(this)
        }
    }

    private fun startToSelectImportDocument() {
        BuryingPointBusiness.clickDocumentPrintBp("OTHER_IMPORT_DOCUMRNT")
        DocumentActivity.forward(
            this,
            AppPageInfo.DOCUMENT_PRINT_MAIN.value,
            pageType = 1
        )
    }

    private fun startToSelectScannedDocument() {
        BuryingPointBusiness.clickDocumentPrintBp("SCANNED_DOCUMENT")
        DocumentActivity.forward(
            this,
            AppPageInfo.DOCUMENT_PRINT_MAIN.value,
            pageType = 3
        )
    }

    /**
     * Local documents go through the permission flow. Import and scan open DocumentActivity
     * through the launcher with types 1 and 3, so the chosen file comes back to
     * registerDocumentActivityResultLauncher.
     */
    override fun showDocumentPrintBottomChooseDialog() {
        mBottomChooseBuilder = CustomDialog.Builder(
            this,
            DialogType.DOCUMENT_PRINT_BOTTOM_CHOOSE_STYLE,
            com.example.model_common.R.style.custom_dialog_style
        )
            .setCancelable(true)
            .setAnimation(DialogAnimation.BOTTOM)
            .setOnClickListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, id: Any) {
                    when (id) {
                        R.id.tv_localDocument -> {
                            startSelectLocalDocument()
                        }

                        R.id.tv_importDocument -> {
                            launchDocumentActivityLauncher(1)
                        }

                        R.id.tv_scanDocument -> {
                            launchDocumentActivityLauncher(3)
                        }
                    }
                }
            })
        mBottomChooseBuilder?.show()
    }

    private fun startWebActivity() {
        // Opens the menu data as the URL of a new generic page; nothing happens if no menu data
        // was set.
        mToolBarActionMenuData?.run {
            PTRouter.build("pt://com.zaltalor.mobile/page").withString("url", this.asString)
                .navigation()
        }
    }


    /**
     * The type is read when the menu is clicked, so a later setActionMenu changes what an existing
     * listener does. "callJs" calls the page method named by the data with no argument and ignores
     * its result.
     */
    private fun setUpActionMenuClickListener() {
        setActionMenuClickListener {
            when (mToolBarActionMenuDataType) {
                "webUrl" -> {
                    startWebActivity()
                }
                "phoneNumber" -> {
                    coverPhoneNumberAndShowCall()
                }
                "callJs" -> {
                    mToolBarActionMenuData?.asString?.let {
                        jsMethod(it, null) { }
                    }
                }
            }
        }
    }


    /**
     * The base preparation runs first; the questionnaire URL then replaces the one it set up.
     */
    override suspend fun prepareBeforeLoadUrl(init: Boolean) {
        super<HybridWebBaseActivity>.prepareBeforeLoadUrl(init)
        handleExtraDataOnPrepareBeforeLoadUrl()
    }


    private fun initQuestionId() {
        mQuestionId = intent.getStringExtra("question_id").orEmpty()
    }

    private suspend fun handleExtraDataOnPrepareBeforeLoadUrl() {
        if (mQuestionId.isNotEmpty()) {
            setQuestionId()
        }
    }

    /**
     * Loads the question data on the IO dispatcher and replaces the URL to load with its
     * questionUrl; the caller suspends until both are done.
     */
    private suspend fun setQuestionId() {
        withContext(Dispatchers.IO) {
            mQuestionViewModel.setQuestionData(mQuestionId)
            setUrl(mQuestionViewModel.questionData.questionUrl)
        }
    }

    // 问卷请求命中结束条件时跳转到问卷完成页
    private fun interceptQuestionRequest(url: String) {
        // Only questionnaire pages check requests; when the view model reports an end condition,
        // the finish page opens and this one closes.
        if (mQuestionId.isNotEmpty()) {
            if (mQuestionViewModel.dealWebViewRequest(url)) {
                PTRouter.build("pt://com.zaltalor.mobile/questionFinish").navigation(this)
                finish()
            }
        }
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?) {
        super.shouldInterceptRequest(view, request)
        // A null request becomes the string "null" here, since toString on a null URL returns that
        // text.
        interceptQuestionRequest(request?.url.toString())
    }

    override fun addWebViewJSInterface() {
        withContainerView {
            // Page scripts see the bridge object as window.JsInterface.
            addJavascriptInterface(HybridWebJsInterfaceImp(this@HybridWebActivity, mVm), "JsInterface")
        }
    }


    /**
     * 跳转专属微信小程序
     */
    private fun jumpToZaltaLorMiniProgram(path: String) {
        // Clears the no-jump flag first, so prepareJumpToWechatMiniProgram skips the confirm
        // dialog next time. Without WeChat installed, only a download dialog is shown.
        ZaltalorCloudSPUtils.setNoJumpToWechatMiniProgram(false)
        val device = BonjourUtils.getInstance().onLineDevice
        val context = this@HybridWebActivity
        if (!WxApiManager.get(context).isWXAppInstalled()) {

            CommonDialogs.showDownloadApplicationDialog(this@HybridWebActivity)

        } else {
            // Printer fields are added only when a device is online; path, expirationTime and
            // sourceType are always added.
            val jsonObject = JsonObject()
            if (device != null) {
                jsonObject.addProperty("sn", device.printerSN)
                jsonObject.addProperty("pidpt", device.pidpt)
                jsonObject.addProperty("usb_MDL", device.printName)
            }
            jsonObject.addProperty("path", path)
            jsonObject.addProperty("expirationTime", "4320")
            jsonObject.addProperty(
                "sourceType",
                "wechatDoc"
            )
            // URLEncoder writes spaces as '+', and the replace turns every '+' back into a space.
            // A literal '+' in the data is already encoded as %2B, so it is unaffected.
            WxApiManager.get(context).sendReqRelease(
                "pagesDocPrint/pages/appPages/index?deviceInfo=" + URLEncoder.encode(
                    jsonObject.toString(), "UTF-8"
                ).replace("\\+".toRegex(), " "), null, 4
            )
        }
    }

    /**
     * Non-cancelable. Any button closes it, but only the positive button goes on to the mini
     * program.
     */
    private fun showJumpingToWechatDialog(jumpPath: String) {
        mWeChatAuthorizationDialogBuilder = CustomDialog.Builder(
            this,
            DialogType.JUMPING_TO_WECHAT_STYLE,
            com.example.model_common.R.style.custom_dialog_style
        )
            .setCancelable(false)
            .setOnClickListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, id: Any) {
                    dialog.dismiss()
                    if (id is Int && id == R.id.atv_dj_wcp_dialog_positive_button) {
                        jumpToZaltaLorMiniProgram(jumpPath)
                    }
                }
            })
        mWeChatAuthorizationDialogBuilder?.show()
    }

    private fun prepareJumpToWechatMiniProgram(jumpPath: String) {
        // While the flag is set, the user confirms first; jumpToZaltaLorMiniProgram clears it, so
        // later calls jump directly.
        if (ZaltalorCloudSPUtils.isNoJumpToWechatMiniProgram()) {
            showJumpingToWechatDialog(jumpPath)
        } else {
            jumpToZaltaLorMiniProgram(jumpPath)
        }
    }

    /**
     * If reporting throws, that exception's message is reported under the same code instead.
     */
    override fun postUploadException(reason: String?) {
        try {
            BuglyUtils.postCustomException(this, 262427, reason)
        } catch (e: Exception) {
            BuglyUtils.postCustomException(this, 262427, e.message)
        }
    }

    override fun uploadFilesByWechat() {
        prepareJumpToWechatMiniProgram("chatLog")
    }

    override fun uploadLocalLogFiles() {
        showLoadingDialog(getString(R.string.adding))
        mVm.uploadLogFiles()
    }

    /**
     * The callback receives the created file, which becomes the single file handed to the print
     * page; when enableSave is true, a saved toast is shown first.
     */
    override fun createPdfFileAndPrint(aiDocumentBean: AiDocumentBean) {
        val title = aiDocumentBean.title
        val content = aiDocumentBean.content
        val enableSave = aiDocumentBean.enableSave

        mAiCommonViewModel.createPdfFile(
            activity = this,
            pageTitle = title,
            content = content,
            currentAiDocumentBean = aiDocumentBean
        ) {
            if (enableSave) {
                val string = ResString.getString(R.string.pt_ai_save_add_document)
                showToast(string)
            }
            IntentUtils.printActivityForward(
                ctx = this,
                fileList = arrayListOf(it)
            )
        }
    }

    override fun getOnLineDeviceInfo(): String {
        return mVm.getOnLineDeviceInfo()
    }

    override fun jumpToJDShop() {
        // First call: no skip data yet, so it shows loading, fetches and returns.
        // bindJDSkipDataLiveData stores the result and calls back here when isJumpJd is true.
        // After that the stored data is reused while its isJumpJd is true; otherwise it is fetched again.
        mJDSkipData?.takeIf { it.isJumpJd == true } ?: run {
            showLoadingDialog(getString(R.string.PT_Loading_Tips))
            mVm.getJDMallSkipUrl(true)
            return
        }

        // This also closes the loading dialog shown by the fetching call; a missing URL or type is
        // passed on as an empty string.
        dismissLoadingDialog()
        JDJumpUtils(this).jumpJDUrl(
            mJDSkipData?.skipUrl.orEmpty(),
            mJDSkipData?.skipType.orEmpty()
        )
    }

    override fun navigateToPrintActivity(bean: HttpDocumentDataBean) {
        // Marks the print source as "AI_TOOL_BOX" only when the current URL starts with the tool
        // box URL; otherwise printFilesFrom keeps its earlier value. The bean is sent as a
        // one-element JSON array.
        if (webUrl?.startsWith(ZaltalorCloudApiConfig.URL_AI_TOOL_BOX) == true) {
            AppPersistent.get().printFilesFrom = "AI_TOOL_BOX"
        }

        IntentUtils.printActivityForward(
            ctx = this,
            httpBean = toJson(arrayListOf(bean))
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        // This also drops the delayed storage-manager jump, so it cannot fire after the activity
        // is gone.
        removeHandlerCallbacks()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bonjour: PrintBonjour) {
        PtLogUtils.i("onEventMainThread")
    }
}
