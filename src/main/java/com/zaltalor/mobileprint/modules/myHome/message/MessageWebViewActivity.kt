/*
 * Hosts a web page inside a CommonBaseWebViewFragment and connects it to native features in both
 * directions. The page calls into the app through the AndroidJsInterface object, which is
 * registered under the name "JsInterface", and the app answers through callJsMethod with names
 * such as callJsUploadFile, callJsInitData and callJsReachabilityChanged. A typical request opens
 * a picker, the camera or a document screen, then uploads the chosen files to OSS on the io
 * scheduler and hands the signed URLs back to the page on the main thread. Intent extras (url,
 * file list, source and feedback data) are stored first and are read later, when the page reports
 * that its bridge is ready. The page can also configure the toolbar's right button, and that
 * stored type and data decide what a later tap on the button does.
 */
package com.zaltalor.mobileprint.modules.myHome.message

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModelProvider
import bean.PrintBonjour
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.BuildConfigUtil
import com.example.model_common.GlobalSource
import com.example.model_common.file.FileUtilCompat
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.gyf.immersionbar.ImmersionBar
import com.zaltalor.api.entity.BuryingPointBean
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.toastDelayLong
import com.zaltalor.baselib.toastDelayShort
import com.zaltalor.baselib.IntentCompat
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.utils.PtDateUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.utils.ZipUtils
import com.zaltalor.cloud.api.ZaltalorCloudApiConfig
import com.zaltalor.cloud.api.ZaltalorCloudApiUtil
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.common.bean.FeedbackReportInfo
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityMessageWebViewBinding
import com.zaltalor.mobileprint.modules.homePage.document.DocumentActivity
import com.zaltalor.mobileprint.modules.homePage.document.bean.FileBean
import com.zaltalor.mobileprint.modules.homePage.document.presenter.SearchFileModel
import com.zaltalor.mobileprint.modules.homePage.document.viewModel.DocumentPrintMainViewModel
import com.zaltalor.mobileprint.modules.homePage.pictureLargePreview.PictureLargePreviewActivity
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorBuilder
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener
import com.zaltalor.mobileprint.modules.homePage.takeCamera.activity.MultiTakeCameraActivity
import com.zaltalor.mobileprint.modules.myHome.message.entity.InitData
import com.zaltalor.mobileprint.modules.myHome.message.entity.InitViewData
import com.zaltalor.mobileprint.modules.myHome.message.entity.PrinterInfo
import com.zaltalor.mobileprint.modules.myHome.message.entity.PrinterInfoWrapper
import com.zaltalor.mobileprint.modules.myHome.message.entity.UploadDocFile
import com.zaltalor.mobileprint.modules.myHome.message.entity.UploadFile
import com.zaltalor.mobileprint.modules.myHome.serviceSupport.CustomerServiceDialog
import com.zaltalor.mobileprint.utils.SoftKeyBoardUtil
import com.zaltalor.mobileprint.utils.StickyLiveDataBus
import com.zaltalor.mvp.interfaces.WebViewEventListener
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.zaltalor.oss.AbstractOssManager
import com.zaltalor.oss.DefaultOssManager
import com.zaltalor.oss.SupportLogOssManager
import com.zaltalor.router.PTRouter
import com.zaltalor.weixin.api.WxApiManager
import com.zaltalor.weixin.api.entity.WXAppletDocumentDataBean
import db.PtDatabase
import dialog.CommonDialogs
import dialog.CustomDialog
import dialog.DialogAnimation
import dialog.DialogData
import dialog.DialogType
import dialog.OnDialogClickListener
import fileUtils.FileUtil
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.Serializable
import java.net.URLEncoder
import lanviRex.getTAG
import lld.BonjourUtils
import mvp.CommonBaseWebViewFragment
import network.ConnectType
import network.NetConnectManager
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import utils.BuglyUtils

/**
 * Uses EmptyPresenter and EmptyInterface, so no presenter logic is involved; the activity
 * implements EmptyInterface itself so that createPresenter can pass this.
 */
@Deprecated("旧版消息中心类，只用来排查测试问题，已废弃")
class MessageWebViewActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityMessageWebViewBinding>(),
    EmptyInterface {
    /**
     * Created in initFragment. Every call into the page goes through ?. on this field, so any call
     * made before the fragment exists does nothing.
     */
    private var webViewFragment: CommonBaseWebViewFragment? = null
    /**
     * Set from the "url" extra. callNativeH5ViewCreated compares it against FEEDBACK_URL and
     * AI_FEEDBACK_URL to choose which init data to push to the page.
     */
    private var mWebUrl: String? = null

    /**
     * Assigned in initViewModel and used for the storage-permission checks in the bottom dialog;
     * as a lateinit, reading it before that assignment throws.
     */
    lateinit var mViewModel: DocumentPrintMainViewModel
    /**
     * Assigned only inside the non-null-intent branch of getIntentExtras, where a missing extra
     * becomes an empty list; callNativeH5ViewCreated reads it for the print feedback upload.
     */
    private lateinit var mFileList :ArrayList<String>
    /**
     * Compared with SOURCE_FROM_PRINT_ACTIVITY to decide whether the feedback page should upload
     * mFileList.
     */
    private var mSourceFrom: String? = null//来源
    /**
     * A snapshot of the online device taken once in initData; jumpToZaltaLorMiniProgram reads its
     * sn, pidpt and name and does not refresh it.
     */
    private var mBonjour: PrintBonjour? = null
    /**
     * A main-looper handler used for the 3000 ms delayed jump to storage settings; onDestroy
     * clears its callbacks and sets it to null.
     */
    private var mHandler: Handler? = null

    private var mWeChatAuthorizationDialogBuilder: CustomDialog.Builder? = null
    /**
     * Registered in initView; a result with RESULT_OK and a "photoPath" extra is passed on to
     * uploadPictures.
     */
    private var mMultiTakeCameraActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Written by jsMethodOfSetNavRightItem and read on each tap of the end menu; the recognised
     * values are "callJs", "webUrl" and "phoneNumber".
     */
    private var mNavRightItemDataType: String? = null//右上角Nav按钮数据类型
    /**
     * Raw JSON taken from the page's "data" key. It may be a string, such as a JS method name or a
     * URL, or an array of phone numbers, and it is interpreted according to mNavRightItemDataType.
     */
    private var mNavRightItemData: JsonElement? = null//右上角Nav按钮 业务数据
    /**
     * Cleared at the start of each log upload, filled by the OSS success callback and then emitted
     * to the page as the "log" file list.
     */
    private val mLogRecordUrlList: MutableList<String> = ArrayList()//上传的日志包路径数据

    //弹窗
    private var mBottomChooseBuilder: CustomDialog.Builder?=null
    private var mJumpingToWechatBuilder: CustomDialog.Builder? = null
    /**
     * The countdown dialog shown by showJumpingToManageStorageDialog; the delayed handler task and
     * onDestroy both dismiss it.
     */
    private var mJumpingToManageStorageBuilder: CustomDialog.Builder? = null

    //反馈信息数据
    private var mFeedbackReportInfo:FeedbackReportInfo?= null

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    /**
     * Gives the page the first chance to handle the back action. The callback receives the JS
     * result as a string, and only the text "null" makes the native side step back in the WebView
     * history. If calling into JS throws, it steps back directly.
     */
    override fun doOnToolbarBackClick(v: View?) {
        try {
            webViewFragment?.callJsMethod({response: String? ->
                if (response == "null") {
                    webViewFragment?.doGoBackWebView()
                }
            }, "callJsNavBack", null)
        } catch (e: Exception){
            webViewFragment?.doGoBackWebView()
        }
    }

    /**
     * Without a fragment this falls back to the normal back behaviour. Once the fragment exists,
     * super is never called, so whether the screen closes depends on the page's reply to
     * callJsNavBack and on doGoBackWebView.
     */
    override fun onBackPressed() {
        if (webViewFragment == null) {
            super.onBackPressed()
            return
        }
        try {
            webViewFragment?.callJsMethod({ response: String? ->
                Log.d(TAG, "callJsNavBack $response");
                if (response == "null") {
                    webViewFragment?.doGoBackWebView()
                }
            }, "callJsNavBack", null)
        } catch (e: Exception){
            webViewFragment?.doGoBackWebView()
        }
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityMessageWebViewBinding {
        return ActivityMessageWebViewBinding.inflate(layoutInflater)
    }

    override fun getNavigationBarColorRes(): Int {
        return R.color.transparent
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Moves the title bar content down by the top padding value supplied by the base class,
        // while keeping the other edges at zero.
        binding.icMessageWebViewBar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(),0,0)
    }

    /**
     * Order matters here. initFragment reads mWebUrl, so the url extra must already be stored.
     * registerForActivityResult must be called before the activity reaches STARTED, which is why
     * the camera launcher is registered during creation.
     */
    override fun initView(savedInstanceState: Bundle?) {
        PTRouter.inject(this)
        initFragment()
        mMultiTakeCameraActivityResultLauncher = registerForActivityResult(
            StartActivityForResult()
        ) {
            val data: Intent? = it.data
            // Only a successful camera result that carries a non-null "photoPath" is used; it is
            // wrapped in a one-element array for uploadPictures.
            if (it.resultCode == Activity.RESULT_OK) {
                val stringExtra = data?.getStringExtra("photoPath")
                if (stringExtra != null) {
                    uploadPictures(arrayOf(stringExtra))
                }
            }
        }

        SoftKeyBoardUtil.getInstance().assistActivitySize(this)

        // The manager is initialised before the listener is added, and onDestroy unregisters it.
        NetConnectManager.init(this)
        //网络状态改变的监听回调
        NetConnectManager.addNetStatusChangeListener {netConnectType: ConnectType, isConnected: Boolean ->
            when (netConnectType) {
                ConnectType.Mobile -> {
                    webViewFragment?.callJsMethod({ }, "callJsReachabilityChanged", 1)
                }
                ConnectType.Wifi -> {
                    webViewFragment?.callJsMethod({ }, "callJsReachabilityChanged", 2)
                }
                ConnectType.None -> {
                    webViewFragment?.callJsMethod({ }, "callJsReachabilityChanged", 0)
                }
            }
        }
    }

    /**
     * 显示拨打电话窗口
     */
    private fun showCallDialogFragment(phoneNumberArray: Array<String>) {
        // Shows the customer service dialog with the given numbers and uses the hotline string
        // resource as the fragment tag.
        CustomerServiceDialog.newInstance(
            phoneNumberArray
        ).show(
            supportFragmentManager,
            getString(R.string.customer_hot_phone_number)
        )
    }

    /**
     * 获取并展示电话号码窗口
     */
    private fun coverPhoneNumberAndShowCall() {
        // Builds the number list from the page's nav data. An array such as ["a","b"] gives two
        // entries. If any element cannot be read as a string, two built-in hotline numbers are
        // used instead. Any non-array value is read as one number.
        mNavRightItemData?.let {
            var phoneNumbers: Array<String>?
            if (it is JsonArray) {
                phoneNumbers = try {
                    val phoneList: MutableList<String> = ArrayList()
                    val jsonArray = it.asJsonArray
                    for (item in jsonArray) {
                        phoneList.add(item.asString)
                    }
                    phoneList.toTypedArray()
                } catch (e: Exception) {
                    arrayOf(
                        getString(R.string.customer_hot_phone_number_1),
                        getString(R.string.customer_hot_phone_number_2)
                    )
                }
            } else {
                phoneNumbers = arrayOf(it.asString)
            }

            showCallDialogFragment(phoneNumbers!!)
        }
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        // Dispatches each end-menu tap on the type last set by the page. A null type, or a type
        // not listed, makes the tap do nothing.
        setEndMenuClickListener(View.OnClickListener {
            mNavRightItemDataType?.let {
                when (it) {
                    ("callJs") -> {
                        // The data string is used as the name of a JS method, which is called with
                        // no arguments.
                        mNavRightItemData?.let{
                            //调用Js方法
                            it.asString?.let { it ->
                                webViewFragment?.callJsMethod({ }, it)
                            }
                        }
                    }
                    ("webUrl") -> {
                        //打开新H5页面
                        mNavRightItemData?.let {
                            // Opens a new instance of this activity with the URL from the data, so
                            // the new page gets its own bridge and its own nav button state.
                            val intent = Intent(this@MessageWebViewActivity, MessageWebViewActivity::class.java)
                            intent.putExtra("url", it.asString)
                            startActivity(intent)
                        }
                    }
                    ("phoneNumber") -> {
                        //H5 数字客服页面 电话拨打
                        coverPhoneNumberAndShowCall()
                    }
                }
            }
        })
    }

    override fun initData() {
        // Read once here; later changes to the online device are not reflected in mBonjour.
        mBonjour = BonjourUtils.getInstance().onLineDevice//初始化在线打印机设备
        mHandler = Handler(Looper.getMainLooper() )

        // Forwards WeChat document results posted on the "event_wx_document_callback" channel to
        // the page. The subscription is bound to this activity's lifecycle.
        StickyLiveDataBus.with<WXAppletDocumentDataBean>("event_wx_document_callback").observerSticky(this, false, {
            callJsUploadWXFile(it)
        })
    }

    override fun initViewModel() {
        super.initViewModel()
        // Scoped to this activity, so the same instance survives configuration changes.
        mViewModel  = ViewModelProvider(this)[DocumentPrintMainViewModel::class.java]
    }

    /**
     * Stores the values that the bridge needs later: the url for initFragment and
     * callNativeH5ViewCreated, and the file list and source for the print feedback flow.
     */
    override fun getIntentExtras(intent: Intent?) {
        intent?.let {
            mWebUrl = it.getStringExtra("url")
            val fileList = it.getStringArrayListExtra(KEY_BUNDLE_FILE_LIST)

            //用于区分其它不同场景的来源
            mSourceFrom = it.getStringExtra(KEY_BUNDLE_FROM_SOURCE)
            if( fileList != null){
                mFileList = fileList
            }else{
                mFileList = arrayListOf()
            }
        }

        //获取Ai诊断反馈数据
       mFeedbackReportInfo =    IntentCompat.getParcelableExtra(intent, "FeedbackReportInfo",  FeedbackReportInfo::class.java )
    }

    override fun onResume() {
        super.onResume()
        PtLogUtils.i(TAG, "onResume   开始扫描本地文档数据")
        // Restarts the local document scan on every resume, not just the first time the screen is
        // shown.
        SearchFileModel.getInstance().startSearchFile(this);
    }


    /**
     * 跳转至图片选择
     */
    private fun goToPictureSelector(pickPictureConfigMaxCount: Int) {
        // The page's maxCount limits the selection. Selected paths go to uploadPictures.
        // Cancelling does nothing, so the page gets no callback.
        PictureSelectorBuilder.create(this)
            .setPhotoSelectorMode(0)
            .setMaxSelectCount(pickPictureConfigMaxCount)//最大选择数量
            .startActivity(object : OnResultCallbackListener {
                override fun onResult(photoFilePathArray: Array<String>) {
                    uploadPictures(photoFilePathArray)
                }

                override fun onCancel() {}
            })
    }

    private fun goToWechatDialog() {
        // Methods annotated with @JavascriptInterface run off the main thread, so the dialog work
        // is moved onto the UI thread.
        runOnUiThread {
            prepareJumpToWechatMiniProgram( "chatLog" )
        }
    }

    /**
     * 是否显示跳转去桌面小程序的提示弹框
     * 根据保存的值，判断是否需要弹窗提示用户
     */
    private fun prepareJumpToWechatMiniProgram(jumpPath:String) {
        // When the stored flag is true, the user is asked to confirm before the jump.
        // jumpToZaltaLorMiniProgram sets the flag to false, so after one jump later calls go
        // straight through until something sets the flag again.
        if ( ZaltalorCloudSPUtils.isNoJumpToWechatMiniProgram() ){
            showJumpingToWechatDialog(jumpPath)
        }else{
            jumpToZaltaLorMiniProgram( jumpPath )
        }
    }

    /**
     * 跳转到潘图小程序弹框
     */
    private fun showJumpingToWechatDialog(jumpPath:String) {
        // The dialog cannot be cancelled, and any click dismisses it. Only the positive button id
        // continues to the mini program; any other click just closes the dialog.
        mWeChatAuthorizationDialogBuilder = CustomDialog.Builder(
            this,
            DialogType.JUMPING_TO_WECHAT_STYLE,
            R.style.custom_dialog_style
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
        if (mWeChatAuthorizationDialogBuilder != null) {
            mWeChatAuthorizationDialogBuilder!!.show()
        }
    }


    /**
     * 跳转至底部选择dialog
     */
    private fun gotoDocumentPrintBottomChooseDialog() {
        // Called from the JS bridge thread, so the dialog is built on the UI thread.
        runOnUiThread {
            showDocumentPrintBottomChooseDialog()
        }
    }

    /**
     * 从本地弹出底部打印选项
     */
    private fun showDocumentPrintBottomChooseDialog() {
        // Offers three sources. Import opens DocumentActivity with pageType 1, scan with 3, and
        // local documents with 2, unless a storage permission step has to come first.
        mBottomChooseBuilder = CustomDialog.Builder( this,  DialogType.DOCUMENT_PRINT_BOTTOM_CHOOSE_STYLE, R.style.custom_dialog_style  )
            .setCancelable(true)
            .setAnimation(DialogAnimation.BOTTOM)
            .setOnClickListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, id: Any ) {
                    when (id) {
                        //1、本地文档
                        R.id.tv_localDocument -> {
                            // In the China build on Android 11 and later, missing all-files
                            // permission blocks the local document list. The user is sent either
                            // through the permission dialog or straight to the storage manager,
                            // and each of those paths returns before jumpDocumentActivity.
                            if (BuildConfigUtil.isChina()) {
                                //中国版本
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    if (!mViewModel.checkHasManagerPermission()) {
                                        //表示没有全部文件管理权限
                                        if (!mViewModel.checkIsClickNoOpenButton() ) {
                                            //没有点击不再打开的按钮，则弹框提示去打开应用权限
                                            mViewModel.showGetPermissionDialog( this@MessageWebViewActivity, object :
                                                DialogData.DialogClick {
                                                override fun successful() {
                                                    //去打开应用管理弹框
                                                    mViewModel.toSetManagerPermission( this@MessageWebViewActivity )
                                                }

                                                override fun cancel() {
                                                    //3秒后跳转至文件管理权限设置
                                                    showJumpingToManageStorageDialog()
                                                }
                                            })
                                            // Returns from onClick, so the document screen is not
                                            // opened while the permission prompt is showing.
                                            return
                                        }
                                        //如果点击了不再提示的按钮，直接打开文件管理器
                                        mViewModel.startStorageManager(this@MessageWebViewActivity)
                                        // When the choice has already been recorded, the system
                                        // storage manager opens instead of the in-app list.
                                        return
                                    }
                                }
                                //有权限时直接进入本地文档
                                jumpDocumentActivity( 2 )
                            } else {
                                //海外版直接打开文件管理器
                                mViewModel.startStorageManager( this@MessageWebViewActivity )
                            }
                        }
                        //2、导入文档
                        R.id.tv_importDocument -> {
                            jumpDocumentActivity( 1 )
                        }
                        //3、扫描文档
                        R.id.tv_scanDocument -> {
                            jumpDocumentActivity(3)
                        }
                    }
                }
            })

        if (mBottomChooseBuilder != null) {
            mBottomChooseBuilder!!.show()
        }
    }

    /**
     * 跳转至文档选择页面
     */
    private fun jumpDocumentActivity(fileSource: Int) {
        // The result comes back through mLauncher, which uploads the selected FileBean.
        val intent = DocumentActivity.intent(
            this,
            AppPageInfo.MESSAGE_WEB_VIEW.value,
            pageType = fileSource
        )
        mLauncher.launch(intent)
    }


    /**
     * Stores IS_CLICK_NO_OPEN as true, schedules the storage manager to open after 3000 ms, and
     * shows a dialog meanwhile. The dialog is assigned after the task is posted, but it exists by
     * the time the task runs. If onDestroy runs first, removeCallbacksAndMessages cancels the
     * pending jump.
     */
    internal fun showJumpingToManageStorageDialog() { //弹出对话框，3秒后跳转至文件管理权限设置并关闭对话框
        PtLogUtils.i(TAG, "showJumpingToManageStorageDialog")
        SPUtils.getInstance().put("IS_CLICK_NO_OPEN", true)
        if (mHandler != null) {
            mHandler?.postDelayed({
                mViewModel.startStorageManager(this@MessageWebViewActivity)
                // The handler already runs on the main looper, so this block runs straight away;
                // it dismisses the countdown dialog after the storage manager is started.
                runOnUiThread {
                    if (mJumpingToManageStorageBuilder != null) {
                        mJumpingToManageStorageBuilder!!.dismiss()
                    }
                }
            }, 3000)
        }
        //弹出跳转到管理页面的对话框
        mJumpingToManageStorageBuilder = CustomDialog.Builder(this, DialogType.JUMPING_TO_OPEN_MANAGE_STORAGE, R.style.custom_dialog_style)
            .setCancelable(false)
            .setOnClickListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, id: Any) {
                    dialog.dismiss()
                }
            })
        if (mJumpingToManageStorageBuilder != null) {
            mJumpingToManageStorageBuilder!!.show()
        }
    }


    /**
     * 跳转至潘图小程序
     */
    private fun  jumpToZaltaLorMiniProgram(path: String) {
        // Clears the confirmation flag, so prepareJumpToWechatMiniProgram skips the dialog on
        // later jumps.
        ZaltalorCloudSPUtils.setNoJumpToWechatMiniProgram( false )

        //用户若没有安装微信，弹窗提示下载
        if (WxApiManager.get(this).isWXAppInstalled) {
            // The printer fields are added only when mBonjour is non-null. path, expirationTime
            // and sourceType are always sent.
            val deviceInfo = JsonObject()
            mBonjour?.let {
                deviceInfo.addProperty("sn", it.printerSN)
                deviceInfo.addProperty("pidpt", it.pidpt)
                deviceInfo.addProperty("usb_MDL", it.printName)
            }
            deviceInfo.addProperty("path", path)
            deviceInfo.addProperty("expirationTime", "4320")
            deviceInfo.addProperty("sourceType", "wechatDoc")
            // URLEncoder encodes spaces as "+", and the replace turns those back into spaces. For
            // example, "chat Log" encodes to chat+Log and is sent as "chat Log". A literal plus
            // sign is encoded as %2B, so the replace does not touch it.
            WxApiManager.get(this).sendReqRelease("pagesDocPrint/pages/appPages/index?deviceInfo="+ URLEncoder.encode(deviceInfo.toString(),"UTF-8").replace("\\+".toRegex(), " "), null, 4)
        } else {
            //弹窗提示
            CommonDialogs.showDownloadApplicationDialog(this)
        }
    }

    /**
     * 跳转至相机界面
     */
    private fun goToCameraActivity() {
        // The launcher is null until initView registers it, and a call before then does nothing.
        // The result is handled in initView's launcher callback.
        mMultiTakeCameraActivityResultLauncher?.let {
            val intent = Intent(this, MultiTakeCameraActivity::class.java)
            intent.putExtra("singlePicture", true)//只拍摄单个图片
            it.launch(intent)
        }
    }

    /**
     * 上传到 OSS 异步方式调用，适用于多文件
     */
    private fun uploadFiles(fileList: ArrayList<String>) {
        // Uploads each path with the "expiration_180" setting. Each success callback adds an
        // UploadDocFile made of the extension, signed URL, byte length as a string, and name. An
        // empty input list does nothing: no dialog, no upload and no callback to the page.
        val uploadFileList = ArrayList<UploadDocFile>()

        if (!fileList.isEmpty()) {
            Single.create(SingleOnSubscribe { emitter: SingleEmitter<Array<UploadDocFile>> ->
                val mossManager: AbstractOssManager = DefaultOssManager.getInstance()

                showLoadingDialog(false, true, getString(R.string.adding))
                for (filePath in fileList) {
                    //构建文件实体类，备用
                    val file= File(filePath)
                    val fileName = file.name
                    val uploadFilePath: String = file.path
                    mossManager.uploadLocalFileBySync(fileName, uploadFilePath, "expiration_180", object : AbstractOssManager.OssUploadResultInterface {
                        override fun ossUploadSuccess(originalUrl: String, signUrl: String) {
                            val shortName = file.extension
                            val fileLength = file.length().toString()
                            val documentFile = UploadDocFile(
                                shortName,
                                signUrl,
                                fileLength,
                                file.name
                            )
                            uploadFileList.add(documentFile)
                        }

                        override fun ossUploadFailed(clientException: Throwable?, serviceException: Throwable?) {
                        }
                    })
                }

                // All or nothing: after the loop, success is emitted only if every path added an
                // entry. For example, 3 paths with 2 success callbacks gives an error, and the
                // page receives nothing.
                if (uploadFileList.size == fileList.size) {
                    emitter.onSuccess(uploadFileList.toTypedArray())
                } else {
                    emitter.onError(Throwable())
                }
            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Array<UploadDocFile>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(it: Array<UploadDocFile>) {
                        hideLoadingDialog(true)
                        callJsUploadDocFile( it )
                    }

                    // On error only the loading dialog is hidden; the page is not told that the
                    // upload failed.
                    override fun onError(e: Throwable) {
                        hideLoadingDialog(true)
                    }
                })
        }
    }

    /**
     * 通过Uri上传文件
     */
    private fun uploadFilesByUri(uri: Uri) {
        // Copies the picked document into a "safCache" folder under FileUtil.getMainPath(), using
        // the document's display name. The copy is then uploaded, because the upload call takes a
        // file path and not a content Uri.
        val uploadFileList = ArrayList<UploadDocFile>()

        Single.create(SingleOnSubscribe { emitter: SingleEmitter<Array<UploadDocFile>> ->
            val mossManager: AbstractOssManager = DefaultOssManager.getInstance()

            showLoadingDialog(false, true, getString(R.string.adding))
            Log.w( TAG, "SAF文件管理器 所选择 文件的 Uri路径 = " + uri.path + " | encodedPath = "+ uri.encodedPath);
            val documentFile  = DocumentFile.fromSingleUri(this, uri)
            // A null DocumentFile skips the copy, leaving the list empty, which ends in the error
            // branch below.
            if (documentFile != null) {
                Log.i( TAG, "解析出的 documentFile  name = " + documentFile.name + " | type = "+ documentFile.type + " | uri = "+ documentFile.uri)
                try {
                    val filePath = FileUtil.getMainPath() + File.separator + "safCache" + File.separator
                    val createExist = FileUtils.createOrExistsDir(filePath)
                    Log.i( TAG, "onActivityResult: 是否创建目录成功或存在 = " + createExist)

                    //在新路径创建缓存文件
                    val target = File(filePath, documentFile.name)
                    // openInputStream throws FileNotFoundException when the Uri cannot be opened;
                    // the catch below turns that into an error emission.
                    val copyExist = FileIOUtils.writeFileFromIS(target, contentResolver.openInputStream(documentFile.uri))
                    Log.i( TAG, "onActivityResult: 缓存文档Uri 至沙盒目录("+target.path+") 结果 = " + copyExist)

                    if (copyExist) {
                        //构建文件实体类，备用
                        val fileName = target.name
                        val uploadFilePath: String = target.path
                        PtLogUtils.d( TAG, "从文件管理中选中一个文件-fileName:$fileName, uploadFilePath:$uploadFilePath")

                        mossManager.uploadLocalFileBySync(fileName, uploadFilePath, "expiration_180", object : AbstractOssManager.OssUploadResultInterface {
                            override fun ossUploadSuccess(originalUrl: String, signUrl: String) {
                                val shortName = target.extension
                                val fileLength = target.length().toString()
                                val documentFile = UploadDocFile(
                                    shortName,
                                    signUrl,
                                    fileLength,
                                    target.name
                                )
                                uploadFileList.add(documentFile)
                            }

                            override fun ossUploadFailed(clientException: Throwable?, serviceException: Throwable?) {}
                        })
                    } else {
                        // return@SingleOnSubscribe stops here after the error so that the final
                        // emission is not reached and a second terminal event is not sent.
                        emitter.onError(Throwable())
                        return@SingleOnSubscribe
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    emitter.onError(Throwable())
                    Log.i(TAG, "onActivityResult: 打开文件失败 = " + e.message)
                    return@SingleOnSubscribe
                }
            }

            // A single file is handled here, so success means the one upload added its entry.
            if (!uploadFileList.isEmpty()) {
                emitter.onSuccess(uploadFileList.toTypedArray())
            } else {
                emitter.onError(Throwable())
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Array<UploadDocFile>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(it: Array<UploadDocFile>) {
                    hideLoadingDialog(true)
                    callJsUploadDocFile( it )
                }

                override fun onError(e: Throwable) {
                    hideLoadingDialog(true)
                }
            })
    }


    /**
     * 异步上传图片
     */
    private fun uploadPictures(picturePaths: Array<String>) {
        // Collects signed URLs in input order of the success callbacks. Like uploadFiles, it
        // succeeds only when the count matches the input, and an empty array does nothing.
        val uploadPictureList = ArrayList<String>()

        //只要图片数据不为0，直接显示加载对话框
        if (picturePaths.isNotEmpty()) {
            // Showing the loading dialog waits for the next layout pass of the root view. The
            // listener removes itself, so it fires only once per call.
            binding?.let {
                val vto = it.root.viewTreeObserver
                vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        it.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        showLoadingDialog(false, true, getString(R.string.adding))
                    }
                })
            }
            Single.create(SingleOnSubscribe { emitter: SingleEmitter<Array<String>> ->
                val mossManager: AbstractOssManager = DefaultOssManager.getInstance()
                for (picturePath in picturePaths) {
                    val file= File(picturePath)
                    val fileName = file.name
                    val uploadFilePath: String = file.path
                    mossManager.uploadLocalFileBySync(fileName, uploadFilePath, "expiration_180", object : AbstractOssManager.OssUploadResultInterface {
                        override fun ossUploadSuccess(originalUrl: String, signUrl: String) {
                            uploadPictureList.add(signUrl)
                        }

                        override fun ossUploadFailed(clientException: Throwable?, serviceException: Throwable?) {}
                    })
                }

                if (uploadPictureList.size == picturePaths.size) {
                    emitter.onSuccess(uploadPictureList.toTypedArray())
                } else {
                    emitter.onError(Throwable())
                }
            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Array<String>> {
                    override fun onSubscribe(d: Disposable) {}
                    // The loading dialog is hidden in callJsUploadPicture's finally block, not
                    // here.
                    override fun onSuccess(it: Array<String>) {
                        callJsUploadPicture( it )
                    }

                    override fun onError(e: Throwable) {
                        hideLoadingDialog(true)
                    }
                })
        }
    }

    /**
     * Sends the reason to Bugly under the fixed custom id. If that call throws, it sends again
     * with the exception's message in place of the reason.
     */
    fun postUploadException(reason: String?){ //使用Bugly上报上传异常
        try {
            BuglyUtils.postCustomException(this, 262427, reason)
        } catch (ex:Exception) {
            BuglyUtils.postCustomException(this, 262427, ex.message)
        }
    }

    /**
     * 上传日志包
     */
    private fun uploadLogFile() {
        // Always emits success with whatever URLs were collected. A missing or empty log folder
        // therefore still sends the page a "log" upload with an empty array, and the loading
        // dialog is hidden in both cases.
        Single.create(SingleOnSubscribe { source: SingleEmitter<Array<String>> ->
            //清空上传队列
            mLogRecordUrlList.clear()

            //1、打包 日志包文件
            val logFileDirPath= File(FileUtilCompat.logFileDirPath)
            val listFiles = logFileDirPath.listFiles()
            // listFiles returns null when the folder does not exist or is not a directory, and
            // both cases skip the upload.
            if (listFiles == null || listFiles.size == 0) {
                //LOG文件夹未存在就直接不上传
            } else {
                //存在日志执行上传操作
                uploadLogFile(logFileDirPath)
            }

            source.onSuccess(mLogRecordUrlList.toTypedArray())
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Array<String>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(o: Array<String>) {
                    hideLoadingDialog(true)
                    callJsUploadLogFiles( o )
                }

                override fun onError(e: Throwable) {
                    hideLoadingDialog(true)
                }
            })
    }

    /**
     * 日志包处理上传
     *
     * @param logFileDirPath
     */
    private fun uploadLogFile(logFileDirPath: File?) {
        // Zips the whole log folder into a timestamped "log_…zip" in the temp folder and uploads
        // it through SupportLogOssManager with a null expiration. Both callbacks delete the zip,
        // so no archive is left behind whatever the outcome.
        if (logFileDirPath?.exists()!!) {
            val tempTime = System.currentTimeMillis()
            val logFileSubCompatFile = File(FileUtilCompat.tempFileDirPath, "log_" + PtDateUtils.getTimestampedFilePrefix() + ".zip")
            ZipUtils.zipFolder(File(FileUtilCompat.logFileDirPath), logFileSubCompatFile)
            PtLogUtils.i(TAG, "uploadLogFile: 打包文件耗时 = " + (System.currentTimeMillis() - tempTime))
            val mossManager: AbstractOssManager = SupportLogOssManager.getInstance()
            mossManager.uploadLocalFileBySync(logFileSubCompatFile.name, logFileSubCompatFile.path, null, object : AbstractOssManager.OssUploadResultInterface {
                override fun ossUploadSuccess(originalUrl: String, signUrl: String) {
                    mLogRecordUrlList.add(signUrl)

                    //不论上传成功或失败,打包zip日志都需要进行删除
                    if (logFileSubCompatFile.exists()) {
                        val deleteResult = logFileSubCompatFile.delete()
                        PtLogUtils.i(this.getTAG(), "uploadLogFile: 上传日志成功 ,zip删除成功 = $deleteResult")
                    }
                }

                override fun ossUploadFailed(clientException: Throwable?, serviceException: Throwable?) { //不论上传成功或失败,打包zip日志都需要进行删除
                    if (logFileSubCompatFile.exists()) {
                        val deleteResult = logFileSubCompatFile.delete()
                        PtLogUtils.i(this.getTAG(), "uploadLogFile: 上传日志失败 ,zip删除成功 = $deleteResult")
                    }

                    //上报失败信息，用于确定是上传哪个阶段引起的异常
                    postUploadException("mLogRecordUrlList " + toJson( mLogRecordUrlList ) + " " + ( clientException?.message ?: "" ) + " " + ( serviceException?.message ?: "" ) )
                }
            })
        }
    }

    /**
     * 上传日志包
     *
     * @param logFilePaths
     */
    private fun callJsUploadLogFiles(logFilePaths: Array<String>) {
        // Uses the "log" type, so the page can tell these URLs apart from "picture" and "file"
        // uploads on the same JS method.
        val uploadLogFiles = UploadFile("log", logFilePaths)
        webViewFragment?.callJsMethod({ }, "callJsUploadFile", uploadLogFiles)
    }

    /**
     * 上传图片
     *
     * @param picturePaths
     */
    private fun callJsUploadPicture(picturePaths: Array<String>) {
        // The finally block hides the loading dialog that uploadPictures showed, whether or not
        // the JS call succeeds. Errors are only logged.
        try {
            val uploadPictureFiles = UploadFile("picture", picturePaths)
            webViewFragment?.callJsMethod({ }, "callJsUploadFile", uploadPictureFiles)
        }catch (e: Exception) {
            PtLogUtils.i(TAG, "callJsUploadPicture error: " + e.message);
        }finally {
            hideLoadingDialog(true)
        }
    }

    /**
     * 上传微信文件
     *  @param data
     */
    private fun callJsUploadWXFile( data: WXAppletDocumentDataBean) {
        // Converts each WeChat item into an UploadDocFile, with the size turned into a string.
        // Empty data still sends a "file" payload containing an empty array.
        val uploadFileList = ArrayList<UploadDocFile>()
        if (data.data.isNotEmpty()) {
            for (item in data.data) {
                val documentItem = UploadDocFile(
                    item.type,
                    item.url,
                    item.size.toString(),
                    item.name
                )
                uploadFileList.add(documentItem)
            }
        }
        val uploadFiles = UploadFile("file", uploadFileList.toTypedArray())
        webViewFragment?.callJsMethod({ }, "callJsUploadFile", uploadFiles)
    }

    /**
     * 上传文件（支持多文件）
     * @param data
     */
    private fun callJsUploadDocFile(data: Array<UploadDocFile>) {
        val uploadDocFiles = UploadFile("file", data)
        webViewFragment?.callJsMethod({ }, "callJsUploadFile", uploadDocFiles)
    }

    /**
     * 刷新页面数据
     */
    private fun callJsInitData(data: InitViewData) {
        // Sends the init data for the feedback pages; callNativeH5ViewCreated calls it on the UI
        // thread.
        webViewFragment?.callJsMethod({}, "callJsInitData", data)
    }

    /**
     * 初始化Fragment
     */
    private fun initFragment() {
        // The fragment is fully configured before it is added: the URL, the bridge object under
        // "JsInterface", the native error page and the title listener. Both mWebUrl and
        // webViewEventListener must already hold their values at this point.
        webViewFragment = CommonBaseWebViewFragment().apply {
            initWebUrl(mWebUrl)
            setJsInterfaceMap(mapOf("JsInterface" to AndroidJsInterface()))
            setUseNativeError(true)//使用原生Error页面，否则使用 web 端自己写的页面错误信息
            setWebViewEventListener( webViewEventListener )
        }

        webViewFragment?.let {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.fl_message_container_layout, it)
            // commit() schedules the transaction rather than running it at once, so the fragment
            // attaches slightly later, which is why calls into the page go through ?. on the
            // field.
            fragmentTransaction.commit()
        }
    }

    /**
     * Registered in a property initializer, which runs during construction and so before the
     * activity is STARTED, as registration requires. Only RESULT_OK with a FileBean under
     * "select_data" triggers an upload, of that single file's path.
     */
    private val mLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult(), { it: ActivityResult? ->
        PtLogUtils.i(TAG, "registerForActivityResult it.resultCode: " + it?.resultCode + ", data:" + it?.data)
        if (it != null) {
            if (it.resultCode == Activity.RESULT_OK) {
                val selectUploadFile: Serializable? = it.data?.getSerializableExtra("select_data")

                if (selectUploadFile is FileBean) {
                    PtLogUtils.i( TAG, selectUploadFile.toString( ) )
                    uploadFiles( arrayListOf( selectUploadFile.getFilePath( ) ) )
                }else{
                    PtLogUtils.i( TAG, "registerForActivityResult selectUploadFile is null" )
                }
            }
        }
    })

    /**
     * Initialised during construction, so it is already non-null when initFragment passes it to
     * the fragment, even though it appears later in the class.
     */
    private val webViewEventListener = object : WebViewEventListener {
        override fun onInterceptRequest(request: WebResourceRequest?) {}
        // A title is applied only while the network is connected. Each title also hides the end
        // menu, so a nav button set by the page disappears when a later title arrives, until the
        // page sets it again.
        override fun onReceivedTitle(title: String?) {
            if (NetworkUtils.isConnected()) {
                initTitle(title)
                hideEndMenu()
            }
        }
    }

    /**
     * Dismisses any dialog that is still open. It also removes pending handler tasks, so the
     * delayed storage-manager jump cannot run after destruction, and unregisters the network
     * listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mBottomChooseBuilder != null) {
            mBottomChooseBuilder?.dismiss()
        }
        if (mJumpingToWechatBuilder != null) {
            mJumpingToWechatBuilder?.dismiss()
        }
        mWeChatAuthorizationDialogBuilder?.dismiss()
        if (mJumpingToManageStorageBuilder != null) {
            mJumpingToManageStorageBuilder?.dismiss()
        }
        if (mHandler != null) {
            mHandler?.removeCallbacksAndMessages(null)
        }
        mHandler = null
        NetConnectManager.unRegister(this)
    }

    /**
     * Android calls this only when the activity declares that it handles orientation changes
     * itself. Portrait uses white bars with dark status text and shows the title bar; landscape
     * hides the title bar; any other orientation changes nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {               //竖屏
                ImmersionBar.with(this)
                    .reset()
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .navigationBarColor(R.color.white)
                    .statusBarDarkFont(true)//状态栏字体是深色，才能改为深色
                    .navigationBarDarkIcon(isEnableNavigationBarDarkIcon())
                    .init()
                binding.icMessageWebViewBar.titleLayout.visibility = View.VISIBLE
            }
            Configuration.ORIENTATION_LANDSCAPE -> {               //横屏
                ImmersionBar.with(this)
                    .reset()
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(isEnableNavigationBarDarkIcon())
                    .init()
                binding.icMessageWebViewBar.titleLayout.visibility = View.GONE
            }else ->{

            }
        }
    }

    /**
     * Handles results that use the REQUEST_FILE request code and come back through the older
     * onActivityResult path, not through a launcher.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleFromSystemFileManager(requestCode, resultCode, data)
    }

    /**
     * 通过系统文件管理器 逻辑
     */
    private fun handleFromSystemFileManager(requestCode: Int, resultCode: Int, data: Intent?) {
        //2、从文件选择
        if (resultCode == Activity.RESULT_OK) {
            // Only an OK result carrying REQUEST_FILE is handled. Null data is logged, and a null
            // Uri ends the call without an upload.
            if (requestCode == REQUEST_FILE) {
                val uri: Uri? = data?.data
                if( data == null) {
                    Log.w(TAG, "SAF文件管理器 数据异常")
                }
                if (uri != null) {
                    uploadFilesByUri(uri)
                }
            }
        }
    }

    /**
     * Js供Web调用的方法
     */
    private inner class AndroidJsInterface {
        /**
         * JS插桩(JS代码自行打点，供APP打点使用)
         *
         *
         * 数据格式：
         * {"source": "pf_home", "group": "event_1", "code": "100400", "subSource":"upload",
         * "extra""{"key":"value", "key":"value"}}
         *
         * @param json
         */
        @JavascriptInterface
        fun jsMethodOfEventTrack(json: String) {
            // Maps the page's tracking JSON to BuryingPointBean. A null source or subSource
            // becomes "", and extra is serialised again into a JSONObject, or passed as null when
            // absent. Only JSON syntax errors are caught and logged.
            try {
                val buryingPointBean =
                    Gson().fromJson(
                        json,
                        BuryingPointBean::class.java
                    )
                val extra =
                    if (buryingPointBean.extra == null) null else buryingPointBean.extra
                val source =
                    if (buryingPointBean.source == null) "" else buryingPointBean.source
                var subSource = buryingPointBean.subSource
                if (subSource == null) {
                    subSource = ""
                }
                BuryingPointBusiness.webViewTrack(
                    source,
                    "",
                    subSource,
                    if (extra == null) null else JSONObject(toJson(extra))
                )
            } catch (e: JsonSyntaxException) {
                PtLogUtils.i(this.getTAG(), "jsMethodOfEventTrack " + e.message)
            }
        }

        /**
         * Js供Web调用的本地拍照方法
         */
        @JavascriptInterface
        fun jsMethodOfTakePicture() {
            // Launches the single-shot camera; the photo comes back through the launcher
            // registered in initView.
            goToCameraActivity()
        }

        /**
         * Js供Web调用的本地图片选择方法
         */
        @JavascriptInterface
        fun jsMethodOfPickPicture(pickPictureConfigJson: String) {
            // Reads maxCount from the config. Invalid JSON, a missing key or a non-numeric value
            // is swallowed, and no picker opens.
            try {
                val jsonObject = JsonParser.parseString(pickPictureConfigJson).asJsonObject
                val maxCount = jsonObject["maxCount"].asInt
                goToPictureSelector(maxCount)
            } catch (exception: Exception) {}
        }

        /**
         * 从手机文件选择
         */
        @JavascriptInterface
        fun callNativeMethodLocalFile(){
            // Moves to the UI thread inside; exceptions are swallowed, so the page gets no error
            // signal.
            try {
                gotoDocumentPrintBottomChooseDialog()
            }catch (e: Exception){}
        }

        /**
         * 从微信打开文件
         */
        @JavascriptInterface
        fun nativeFeatureOpenWechatFile() {
            try {
                goToWechatDialog()
            }catch (e: Exception){}
        }

        /**
         * Js供Web调用的本地上传日志文件方法
         */
        @JavascriptInterface
        fun jsMethodOfGetLogs() {
            // The dialog is hidden when the log Single finishes, whether it succeeds or fails.
            showLoadingDialog(false, false, getString(R.string.adding))
            uploadLogFile()
        }

        /**
         * Js供Web调用的本地设置(NavRightItem)方法
         *
         * @param navRightItemConfigJson
         */
        @JavascriptInterface
        fun jsMethodOfSetNavRightItem(navRightItemConfigJson: String) {
            // Parses title, data and type. An empty title hides the button, and a missing title or
            // type ends in the catch, which hides it. data is stored before type is read, so a
            // failure on type leaves new data paired with the previous type.
            try{
                val jsonObject = JsonParser.parseString(navRightItemConfigJson).asJsonObject
                val title = jsonObject["title"].asString
                mNavRightItemData = jsonObject["data"]
                mNavRightItemDataType = jsonObject["type"].asString
                runOnUiThread(Runnable {
                    if (title.isNotEmpty()) {
                        setEndMenuName(title, R.color.color_6)
                        showEndMenu()
                    } else {
                        hideEndMenu()
                    }
                })
            }catch (e: Exception){
                hideEndMenu()
            }
        }

        /**
         * Js供Web调用的本地方法【打开图片浏览器】
         */
        @JavascriptInterface
        fun jsMethodOfPhotoBrowser(photoJson: String) {
            // Reads selectIndex and the imageUrls array, then opens the large preview on the UI
            // thread. Malformed input is swallowed, and nothing opens.
            try {
                val jsonObject = JsonParser.parseString(photoJson).asJsonObject
                val selectIndex = jsonObject["selectIndex"].asInt
                val dataList = ArrayList<String>()
                val imageUrls = jsonObject.getAsJsonArray("imageUrls")
                for (item in imageUrls) {
                    dataList.add(item.asString)
                }

                runOnUiThread {
                    StartJumpActivity.PictureLargePreviewActivity(this@MessageWebViewActivity, PictureLargePreviewActivity.setBundleValue(dataList, selectIndex, false))
                }
            }catch (e: Exception){}
        }

        /**
         * JS接口
         * 获取设备
         * return JSON字符串
         */
        @JavascriptInterface
        fun jsMethodOfGetDevices(): String {
            // Returns JSON to the page synchronously. It contains the user agent from
            // ZaltalorCloudApiUtil and the bound printers from the database, filtered through
            // BonjourUtils.
            val printBonjourDao = PtDatabase.getInstance().bindPrinterDao()
            val originList = printBonjourDao.getBindPrinterList()
            val printBonjourList =
                BonjourUtils.getInstance().getBindPrinterList(originList)
            val uid = ZaltalorCloudApiUtil.getUserAgent( GlobalSource.userInfo )
            val onlineDevice = BonjourUtils.getInstance().onLineDevice
            val gson = Gson()
            val deviceInfoList = ArrayList<PrinterInfo>()
            // The printer list is filled only when an online device exists; otherwise the page
            // gets the uid with an empty list.
            if (onlineDevice != null) {
                var onlineSN = onlineDevice.printerSN
                // An empty printerSN falls back to the serial number in statusStatic, for the
                // online device here and for each bound printer below.
                if (onlineSN.isEmpty()) {
                    onlineSN = onlineDevice.statusStatic.serialNumber
                }
                val onlineIP = onlineDevice.serverName
                for (printBonjour in printBonjourList) {
                    var deviceSN = printBonjour.printerSN
                    if (deviceSN.isEmpty()) {
                        deviceSN = printBonjour.statusStatic.serialNumber
                    }
                    var firmwareVersion = ""
                    // Only the bound printer that matches the online device gets a firmware
                    // version, matched by serial number first and by serverName otherwise. For
                    // example, online SN "A1" and bound SN "A1" match; if the online SN is empty,
                    // a bound printer with the same serverName matches instead. Every other
                    // printer gets "".
                    if (onlineSN.isNotEmpty() && onlineSN == deviceSN) {
                        firmwareVersion = onlineDevice.statusStatic.firmewareVersion
                    } else if (onlineIP.isNotEmpty() && printBonjour.serverName == onlineIP) {
                        firmwareVersion = onlineDevice.statusStatic.firmewareVersion
                    }
                    deviceInfoList.add(
                        PrinterInfo(
                            printBonjour.printName,
                            deviceSN,
                            printBonjour.pidptValue.toString(),
                            printBonjour.serverName,
                            firmwareVersion
                        )
                    )
                }
            }
            val printerInfoWrapper = PrinterInfoWrapper(
                uid,
                deviceInfoList
            )
            return gson.toJson(printerInfoWrapper)
        }

        @JavascriptInterface
        fun jsMethodOfOnKickOut() {
            //退出登录
            val busEvent = BusEvent(
                "event_logout",
                false
            )
            // Posts a BusEvent named "event_logout" with false on the default EventBus; its
            // subscribers carry out the logout.
            EventBus.getDefault().post(busEvent)
        }

        @JavascriptInterface
        fun jsMethodOfPop() {
            // Lets the page close this screen directly, without going through the back logic.
            finish()
        }

        @JavascriptInterface
        fun callNativeMethodShowToast(paramsJson:String) {
            PtLogUtils.i( this.getTAG() , "paramsJson: $paramsJson")
            var mapData: JsonObject? =null
            try {
                // Invalid or non-object JSON leaves mapData null, and the method returns without
                // showing anything.
                mapData = JsonParser.parseString( paramsJson ).asJsonObject
            } catch (e:Exception) {}
            if ( mapData == null ) {
                return
            }

            var message:String? = ""
            var isLongDuration = false
            if ( mapData.has("title")  )  {
                message = try {
                    mapData["title"].asString
                }catch (e:Exception){
                    ""
                }
            }

            // A duration above 2 selects the long toast. For example, 3 gives a long toast, 2
            // gives a short one, and a non-numeric value becomes 0, which also gives a short one.
            if ( mapData.has("duration")  )  {
                val duration:Long = try {
                    mapData["duration"].asLong
                }catch (e:Exception){
                    0
                }
                if ( duration > 2) isLongDuration = true
            }

            // A missing, unreadable or empty title means no toast is shown.
            if (message.isNullOrEmpty()) {
                return
            }

            if (isLongDuration) {
                message!!.toastDelayLong()
            } else {
                message!!.toastDelayShort()
            }
        }

        //bridge 建立初始化完成以后回调
        @JavascriptInterface
        fun callNativeH5ViewCreated() {
            // The page calls this once its bridge is ready, so init data pushed now can be
            // received. Nothing happens when mWebUrl is null or matches neither feedback URL.
            mWebUrl?.let {
                //反馈打印页面处理
                if(this@MessageWebViewActivity.mWebUrl == ZaltalorCloudApiConfig.FEEDBACK_URL ){
                    // For the print feedback page, an empty file list stops here. Otherwise the
                    // progress text is pushed first and the files are uploaded afterwards, so the
                    // page is initialised before callJsUploadFile arrives.
                    if(SOURCE_FROM_PRINT_ACTIVITY == mSourceFrom ){  //打印过来的处理
                        val fileIds = mFileList
                        if(fileIds.isEmpty()){
                            //数据缺失
                            return
                        }

                        val progressTemp =getString(R.string.customer_feedback_part2_params)
                        val  sendBean =InitData(progressTemp )
                        val   initBean =InitViewData(feedback = sendBean)

                        this@MessageWebViewActivity.runOnUiThread {
                            //先传递进度给H5的初始化，让H5显示进度，然后开始上传本地文件到OSS
                            callJsInitData(initBean )
                            //上传本地需要打印的文件
                            uploadFiles( fileIds )
                        }
                    }
                }else if(it == ZaltalorCloudApiConfig.AI_FEEDBACK_URL){ //指向AI 反馈页面
                    // For the AI feedback page, only the feedback report taken from the intent is
                    // sent; the feedback slot of InitViewData is null.
                    runOnUiThread {
                        callJsInitData( InitViewData( null , mFeedbackReportInfo) )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Extras read by getIntentExtras: KEY_BUNDLE_FILE_LIST holds the local file paths to
         * upload, and KEY_BUNDLE_FROM_SOURCE holds the caller's source tag.
         */
        const val KEY_BUNDLE_FILE_LIST = "key_bundle_file_list"
        const val KEY_BUNDLE_FROM_SOURCE = "key_bundle_from_source"
        const val SOURCE_FROM_PRINT_ACTIVITY = "PRINT_ACTIVITY"//来自打印界面
        /**
         * The request code handled in handleFromSystemFileManager.
         */
        const val REQUEST_FILE = 3002

        /**
         * Writes the "url" and "FeedbackReportInfo" keys that getIntentExtras reads, so a caller
         * can open the AI feedback page with its report attached.
         */
        fun setBundleValue( url:String, feedbackReportInfo: FeedbackReportInfo ) :Bundle {
            val bundle = Bundle()
            bundle.putString( "url" , url)
            bundle.putParcelable( "FeedbackReportInfo", feedbackReportInfo)
            return bundle;
        }
    }
}
