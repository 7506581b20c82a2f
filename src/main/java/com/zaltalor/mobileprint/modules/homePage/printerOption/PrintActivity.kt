/*
 * Runs the print-settings screen: it reads a file from the launching intent, has FileRender turn
 * it into page images, shows them in a single-page pager and a grid, lets the user choose pages,
 * paper, duplex and a multi-to-one layout, and then sends the job. Render callbacks such as
 * renderDidStart, renderDidFinishPage and renderDidEndForPDF fill the shared
 * FileToImageService.mFileToImageList. fetchNewDataToRv then polls that list and rebuilds both
 * adapters' data until isParseDone reports true. Options live in mPrintSettingUIBean and change
 * through PrinterParamsViewModel LiveData and the click handlers, several of which end in
 * calculatePreviewStatus or restartDataToRv to rebuild the preview. restartDataToRv raises the
 * stop signals before a new fetch starts, and fetchNewDataToRv lowers them again.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewbinding.ViewBinding
import bean.PostStatusEvent
import bean.PrintBonjour
import bean.PrintSettingTransformer
import bean.PrinterStatus
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.AppToast
import com.example.model_common.GlobalSource
import com.example.model_common.file.FileUtilCompat
import com.example.model_common.util.DebugModelTools
import com.google.gson.reflect.TypeToken
import com.qualcomm.directoffice.render.FileRender
import com.qualcomm.directoffice.render.IRenderDelegate
import com.qualcomm.directoffice.render.ParseErrorEnum
import com.qualcomm.directoffice.render.file.FileTypeEnum
import com.qualcomm.directoffice.render.file.HttpFileBean
import com.qualcomm.directoffice.render.parser.PDFParser
import com.zaltalor.baselib.adapter.BaseViewBindingHolder
import com.zaltalor.baselib.adapter.OnPageChangeListener
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.adapter.RecyclerViewPageChangeListenerHelper
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.gson
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.visible
import com.zaltalor.cloud.api.ZaltalorCloudApiConfig
import com.zaltalor.cloud.api.bean.BoxBean
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.lldHttp.constant.ModelSeries
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.MistakesPayloadBean
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityPrintBinding
import com.zaltalor.mobileprint.databinding.ItemPrintImagePreviewBinding
import com.zaltalor.mobileprint.databinding.ItemPrintMultiImagePreviewBinding
import com.zaltalor.mobileprint.main.MainActivity
import com.zaltalor.mobileprint.modules.homePage.certificate.widget.LoadingProgressDialog
import com.zaltalor.mobileprint.modules.homePage.copyScanning.PhotoCopyingScanningMainActivity
import com.zaltalor.mobileprint.modules.homePage.picture.activity.print.view.errordialog.PrinterErrorDialogWrap
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintPreviewMultiImageAdapter
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintPreviewSingleImageAdapter
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.ParseUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PreviewStatusType
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintIntentParamsBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintRangeTypeEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.debug.PrintDebugHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.ISendTaskCancel
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.PrintProgressViewModel
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.IPrinterPrint
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.IdcardCopyHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.ParamsHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.ParserErrorDialogWrap
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.PrintStatusObserverHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.PrinterPrintHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.IFilePWD
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.MultiToOneService
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintDialogHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintTaskManager
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintViewsChangeHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.FileFixTipsDialogFragment
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.MultiToOneTipsDialogFragment
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.PrintParamsItemHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.PrinterParamsViewModel
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.RangeIndexDialogFragment
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.StudyBoxHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.filter.Mutex7125
import com.zaltalor.mobileprint.modules.homePage.printerOption.previewdetail.PrintPreviewDetailActivity
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.IMoreItemClick
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.PrintMoreItemWrap
import com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel.BuryingPointHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel.PrintViewModel
import com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel.RenderParamsViewModel
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.IWpsCallback
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.WpsDialogTypeEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.WpsParseViewModel
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.WpsTaskProgressDialogWrap
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.SmartRecommendationDeviceInfoSingleton
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.DeviceManageActivity
import com.zaltalor.mobileprint.utils.RemoteDeviceStatusMonitorManager
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.utils.AtyManager
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.zaltalor.router.PTRouter
import com.zaltalor.router.withStringArrayExtra
import dialog.DialogData
import evsazo.BuryingPointBusiness
import fileUtils.FileUtil
import lanviRex.getTAG
import lld.BonjourUtils
import lld.StatusMonitorManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.OfficeProgressCalculator
import utils.IntentUtils
import utils.KeyboardUtils
import utils.ResourceUtils
import utils.SysLocaleUtils
import utils.WakeLockManager
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 打印页面
 *
 * Print screen that runs an ordered chain of checks in startPrintButton and goLanOrRemotePrint,
 * then sends the job either over the LAN or through the cloud.
 */
@Suppress("DIVISION_BY_ZERO", "UNCHECKED_CAST")
class PrintActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityPrintBinding>(),
    IPrinterPrint, IMoreItemClick, IWpsCallback, IFilePWD, ISendTaskCancel,
    PtBaseAdapterItemClick, OnPageChangeListener, IRenderDelegate {
    companion object {
        //从WPS预览界面返回
        const val RESPONSE_WPS = 0x1001
    }

    /**
     * Holds the selected options and the range state (mRangeCheckType, the start, end and current
     * indexes, mRangeTotalCount), plus the LiveData streams that liveDataObserver reacts to.
     * paramsInit and popToDefault reload it from mPrintSettingUIBean.
     */
    private val mPrintParamsVM: PrinterParamsViewModel by viewModels()
    /**
     * Builds the paper-size, duplex and no-printer dialogs. It is given this activity and the
     * current printer state as arguments on each call rather than holding them.
     */
    private val mItemParamsHelper: PrintParamsItemHelper by lazy {
        PrintParamsItemHelper()
    }

    /**
     * Network side of the screen: the study-box lookup, supported-device queries, print records,
     * print counts and mistake data. liveDataObserver observes its LiveData.
     */
    private val mPrintVM: PrintViewModel by viewModels()
    /**
     * Render flags shared across the parse and print paths. mIsFileParseFailed makes
     * restartDataToRv draw only the failure state, mIsRenderDidFailed stops startPrintButton, and
     * mIsFileToImages tells isParseDone which completion rule to use.
     */
    val mRenderParamsVM: RenderParamsViewModel by viewModels()

    private val mStudyBoxHelper: StudyBoxHelper by lazy {
        StudyBoxHelper(this@PrintActivity)
    }

    private val mPrintDebugHelper by lazy { PrintDebugHelper(this@PrintActivity) }

    private val mWpsParseViewModel: WpsParseViewModel by viewModels()
    private val mIdcardCopyHelper: IdcardCopyHelper by lazy { IdcardCopyHelper(this@PrintActivity) }

    private val mBuryingPointViewModel: BuryingPointHelper by lazy { BuryingPointHelper() }

    private val mPrintProgressViewModel: PrintProgressViewModel by viewModels()

    /**
     * Created on first use. That first access also launches AddParserErrorDialogWrapObserver on
     * the main thread with the new wrapper, so the observer is not set up until something touches
     * this property.
     */
    val mParserErrorDialogWrap: ParserErrorDialogWrap by lazy {
        ParserErrorDialogWrap(this@PrintActivity, mRenderParamsVM).also {
            lifecycleScope.launch(Dispatchers.Main) { AddParserErrorDialogWrapObserver(this@PrintActivity, it)() }
        }
    }

    /**
     * Same lazy pattern as the parser error wrapper: the first access starts
     * AddWpsTaskDialogWrapObserver with the new wrapper. setWpsTask and getStartWpsWithPermission
     * are what touch it.
     */
    private val mWpsTaskDialogWrap by lazy {
        WpsTaskProgressDialogWrap(this@PrintActivity, mWpsParseViewModel).also {
            lifecycleScope.launch(Dispatchers.Main) { AddWpsTaskDialogWrapObserver(this@PrintActivity, it)() }
        }
    }

    /** 文件解析控件转换 */
    private val mViewChangeHelper: PrintViewsChangeHelper by lazy { PrintViewsChangeHelper() }

    /** 打印参数 */
    val mPrintIntentParams = PrintIntentParamsBean()
    /**
     * 打印设置UI实体
     */
    val mPrintSettingUIBean = PrintSettingUIBean()
    /**
     * 预览的参数
     */
    val mParseUIBean = ParseUIBean()

    // 在线打印机的设备信息
    private var mOnlineBonjour: PrintBonjour? = null

    /** 当前预览状态 */
    private var mPreviewStatusType: PreviewStatusType = PreviewStatusType.NONE_PREVIEW

    /**
     * Holds the printer name as it was before the device page opened. onReceiveSwitchDeviceEvent
     * compares it with the newly chosen printer to decide whether to reset the options, and then
     * stores the new name.
     */
    private var mOnlineDeviceName: String? = "" //跳转添加设备页面前的在线打印机名称
    /**
     * True when jobs go over the LAN, false when they go through the cloud. Only
     * updateCurrentBonjourStatus sets it. The event handlers, the option clicks and the send path
     * read it.
     */
    private var mIsLanPrinter = AtomicBoolean(true)

    /** 当前手机是否为竖屏 */
    private var mIsPortrait = false

    /**
     * 远程设备
     */
    private var mRemoteDevice: RemoteDevice? = null

    /**
     * 打印状态监听
     */
    private var mPrintStatusObserver: PrintStatusObserverHelper? = null

    /**
     * Provides the checks run before sending, and their dialogs. startPrintButton,
     * goLanOrRemotePrint and realLanOrRemotePrint each stop as soon as one of these checks returns
     * false.
     */
    val mPrinterPrintHelper by lazy { PrinterPrintHelper() }

    /**
     * 打印唤醒屏幕的wakeLock
     */
    private var mWakeLock: WakeLockManager? = null

    /** 加载中状态的bean */
    private val mLoadingBean = PrintImageBean(0, 0, false, 0, false, null, null, 0, -1)

    /**
     * 打印预览单张适配器
     */
    var mPreviewImageAdapter: PrintPreviewSingleImageAdapter? = null
    /**
     * 打印预览多张适配器
     */
    var mPreviewMultiImageAdapter: PrintPreviewMultiImageAdapter? = null

    /**
     * While true, checking the file-fix box shows the WPS-only dialog instead of re-parsing. The
     * unchecking branch resets it to false before it starts WPS.
     */
    var mDoParserErrorToWps = false
    /**
     * Turns the progress callbacks from renderDidEndForPDF (scan state and page index) into the
     * text shown by the loading view.
     */
    private val mOfficeToPdfProgress by lazy { OfficeProgressCalculator() }

    /**
     * Shared by the single-page list and mScrollerListener, so that one page snaps into place and
     * its position can be reported.
     */
    private val mSnapHelper = PagerSnapHelper()
    /**
     * Layout manager for the single-page pager. A tap on a grid cell in itemClick scrolls this
     * manager to the same index.
     */
    private val mHorizontalLinearLayoutManager = LinearLayoutManager(this).apply {
        orientation = LinearLayoutManager.HORIZONTAL
    }
    /**
     * The span count starts from the current settings. changeOrientation recomputes it each time
     * it runs, which happens on every data restart and every paper-type change.
     */
    private val mVerticalGridLayoutManager =
        GridLayoutManager(this, mViewChangeHelper.getGridLayoutCount(mPrintSettingUIBean))
    /**
     * Given the snap helper and this activity as its listener. onPageSelected is the listener
     * method that stores the page it reports.
     */
    private val mScrollerListener = RecyclerViewPageChangeListenerHelper(mSnapHelper, this)

    /** 当前网络状态 */
    private var mNetworkStatus = -1
    /**
     * 标记打印结果
     */
    private var mPrintedSuccess = false

    /** 登录设备成功后执行的任务 */
    var mDoTaskAfterLoginSuccess: (() -> Unit)? = null

    /**
     * Enabled from the start. While registered, back always goes through doOnBackPage, with no
     * confirmation.
     */
    private val onBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                doOnBackPage()
            }
        }
    }


    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityPrintBinding {
        val binding = ActivityPrintBinding.inflate(layoutInflater)
        return binding
    }


    /**
     * 页面复用时重新读取参数；添加设备成功返回时不重新初始化
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A missing intent or a missing extra counts as false. Only an explicit addDeviceSuccess
        // flag keeps the current screen state when the page is reused.
        val isAddDevice = intent?.getBooleanExtra("addDeviceSuccess", false) ?: false
        PtLogUtils.i(TAG, "复用进入打印设置页面------------------------ onNewIntent:  isAddDevice = $isAddDevice", true)

        // Any other reuse reloads the intent and starts parsing again. getIntentParams does
        // nothing while a job is printing, but initToStartParse still runs in that case.
        if (!isAddDevice) {
            // 更新当前页面，以使getIntent()能够拿到新的intent
            setIntent(intent)
            getIntentParams()
            initToStartParse()
        }
    }

    /**
     * 标题栏顶部留出状态栏高度
     */
    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Pushes the toolbar content down by the status-bar height that the base class reports.
        binding.clToolbar.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {

        PtLogUtils.i(
            TAG,
            "进入打印设置页面，这里是分割线-------------------------savedInstanceState是否为null =${(savedInstanceState == null)}" +
                    "------------------------------------------------------------------------------",
            writeToFile = true
        )
        // 页面被系统重建时回到首页
        if (savedInstanceState != null) {
            // A restored instance is not rebuilt from saved state. It opens MainActivity and
            // finishes before observers, intent parameters or the wake lock are set up.
            val intent = Intent(this@PrintActivity, MainActivity::class.java)
            startActivity(intent)
            finish()
            return
        }
        liveDataObserver()
        getIntentParams()
        // Until this runs, mWakeLock is null and wakeUpScreen and sleepDownScreen do nothing.
        mWakeLock = WakeLockManager(this@PrintActivity, "ZaltalorApp:PrintActivity")

        // The disk work runs off the main thread. Any exception is only logged, so a failed
        // clean-up does not stop the screen from opening.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val storageSpace = FileUtilCompat.getAppAvailableStorageSpace(this@PrintActivity)
                PtLogUtils.i(TAG, "initView: 手机当前剩余空间为  $storageSpace", true)
                mPrinterPrintHelper.compatibleOverseasHistory(this@PrintActivity)
                // Empties the FileUtil temp folder of files left from earlier runs.
                FileUtil.clearPath(FileUtil.getTempPath())
                PtLogUtils.i(TAG, "initView: 清理缓存")
            } catch (e: Exception) {
                PtLogUtils.i(TAG, "initView: 删除旧缓存图片失败： ${e.message}", true)
            }
        }

    }

    override fun initData() {
        // Printer state is read first because requestStudyBox sends the pid of mOnlineBonjour.
        // Parsing starts last, once the printer and the study box are known.
        super.initData()
        updateInfoByAddPrinter()
        requestStudyBox()
        initToStartParse()
    }

    private fun getIntentParams() {

        PtLogUtils.i(TAG, "页面生命周期 getIntentParams: ")

        BuryingPointBusiness.commonPageVisit("PRINT_SETOPTION", "PRINT")

        // 当前正在打印时不处理，直接返回
        if (PrintTaskManager.mIsPrinting) return
        // Clears the shared task state before new parameters are read. The early return above
        // leaves a running job's state as it is.
        PrintTaskManager.resetPrintTaskManage()
        // Order matters: paramsInit fills mPrintIntentParams and mPrintSettingUIBean, and uiInit
        // and uiToDefault then read them to build the views.
        paramsInit()
        uiInit()

        uiToDefault()

        // true marks the first entry, which is the only case where the invoice toast can appear.
        fromInvoiceCheck(true)

    }

    private fun initToStartParse() {
        // Unsupported file types stop here, before any render work starts or any stop signal is
        // raised. notSupportFileTip returns true in that case.
        if (mPrinterPrintHelper.notSupportFileTip(this, mPrintIntentParams.sourceFileType)) {
            PtLogUtils.i(TAG, "initToStartParse: 当前文件格式不支持，其文件为 ${mPrintIntentParams.sourceFileList?.toJson()}", true)
            return
        }

        //开启文件解析
        this.startDoParse()
    }

    // 打印机状态监视器
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: PostStatusEvent) {
        // Because the subscription is sticky, the last posted status is delivered as soon as this
        // activity registers. Each delivery refreshes mOnlineBonjour and the LAN/cloud decision.
        PtLogUtils.i(TAG, "onEventMainThread: 接收到 打印机 状态监视器 状态变化： ${status.supply}")
        updateInfoByAddPrinter()
        // The error dialog is shown here only for LAN printers. Remote faults arrive through
        // onReceiveBusEvent instead.
        if (mIsLanPrinter.get()) {
            PrinterErrorDialogWrap.showLanErrorDialog(this, null, true)
        }
    }

    // 接收到事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onReceiveBusEvent(event: BusEvent<Any>) {
        when (event.eventType) {
            // 网络状态变化
            "event_device_network_state_changed" -> {
                // The payload is cast directly to Int. The last value is kept in mNetworkStatus,
                // and updateCurrentBonjourStatus reads it when it chooses between LAN and cloud.
                val networkStatus = event.data as Int
                PtLogUtils.i(TAG, "onReceiveNetworkEvent: 网络状态发生了改变 $networkStatus", true)
                mNetworkStatus = networkStatus

                // Statuses 1 and 5 ask for a quick Bonjour refresh. Status 0 also triggers a
                // refresh unless the current printer is a cloud printer; in a simplified-Chinese
                // locale it queries the remote device detail instead. Any other status is ignored.
                when (mNetworkStatus) {
                    1 -> {
                        StatusMonitorManager.getInstance().fetchUpdatePrintBonjourFast()
                    }
                    5 -> {
                        StatusMonitorManager.getInstance().fetchUpdatePrintBonjourFast()
                    }
                    0 -> {
                        if (!mIsLanPrinter.get()) {
                            // 当前是远程打印机，不做处理
                            return
                        }
                        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
                            RemoteDeviceStatusMonitorManager.getInstance().getRemoteDeviceDetail()
                        } else {
                            StatusMonitorManager.getInstance().fetchUpdatePrintBonjourFast()
                        }
                    }
                    else -> {}
                }
            }
            "event_device_switch_changed", "event_remote_device_status_changed" -> {
                PtLogUtils.i(TAG, "onReceiveNetworkEvent: 远程打印机发生了改变", true)
                // Re-reads the printer state first, so mIsLanPrinter already reflects the change
                // before the LAN check below returns early.
                updateCurrentBonjourStatus()

                if (mIsLanPrinter.get()) {
                    PtLogUtils.w(TAG, "当前局域网打印机，不更新远程！")
                    return
                }
                // Only cloud printers reach this point. The printer row and the remote error
                // dialog both use the prompts of the freshly decoded mRemoteDevice.
                binding.printParamsPrinterAdd.setPrinterNameAndStatus(
                    mOnlineBonjour,
                    mRemoteDevice,
                    mIsLanPrinter.get()
                )

                // 显示 错误 弹框
                PrinterErrorDialogWrap.showRemoteErrorDialog(this, mRemoteDevice?.prompts, true)
            }
            else -> {
            }
        }
    }

    /**
     * 接收到切换打印机的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveSwitchDeviceEvent(data: PrintBonjour) {
        PtLogUtils.i(TAG, "onReceiveBusEvent: $data")
        PtLogUtils.i(TAG, "onReceiveBusEvent: 切换了打印机")

        // updateInfoByAddPrinter already moves mOnlineBonjour to the new printer, while
        // mOnlineDeviceName still holds the old name for the comparison below.
        updateInfoByAddPrinter()
        requestStudyBox()

        // 新打印机的能力与之前的不同时，恢复默认参数
        if (!PrinterCapabilityQueryUtil.isSameCapability(
                mOnlineDeviceName ?: "",
                data.printName
            )
        ) {
            popToDefault()
        }

        requestStudyBox()

        // Stored after the check, so the next switch is compared against this printer.
        mOnlineDeviceName = mOnlineBonjour?.printName

    }

    fun doOnBackPage() {
        // printingFunctionType "2" goes to MainActivity without setting a result. The saved-file
        // entry route goes to the scanning screen or the main screen. Every other caller gets
        // RESULT_OK with keyPrintResult.
        if (mPrintSettingUIBean.printingFunctionType == "2") {
            StartJumpActivity.MainActivity(this)
            return
        }
        if (mPrintIntentParams.fromType == "SAVE_FILE_RESULT_ACTIVITY") {
            if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
                IntentUtils.launchTargetActivity(this, PhotoCopyingScanningMainActivity::class.java)
            } else {
                StartJumpActivity.startMainActivity(this, 0)
            }
            finish()
            return
        }
        val intent = Intent()
        // mPrintedSuccess is cleared at the start of each send attempt and set by the print
        // callbacks, so the caller sees the outcome of the latest attempt.
        intent.putExtra("keyPrintResult", mPrintedSuccess)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        // Registering with this activity as the owner ties the callback to this activity's
        // lifecycle, so it is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding.printParamsPrinterAdd.clickThrottleFirst {
            //跳转到打印机管理设备页面
            mOnlineDeviceName = mOnlineBonjour?.printName
            DeviceManageActivity.forward(this, true)
            //点击打印设置中打印机选择按钮 统计埋点
            BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "PRINTER")
        }
        binding.ivImageChange.setOnClickListener {
            //单张和多张显示方式切换
            mParseUIBean.isSingleImage.set(!mParseUIBean.isSingleImage.get())
            initImageFileRecyclerView()
            toggleSingleMultiRv()
            BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "IMAGE_VIEW_CHANGE") //切换显示方式 统计埋点
        }
        binding.ivMore.clickThrottleFirst {
            //点击右上角更多按钮
            PrintMoreItemWrap().showDotMorePop(this, mPrintIntentParams.sourceFileType, binding.clToolbar)
        }
        binding.clSettingMore.clickThrottleFirst {
            //点击更多设置 统计埋点
            if (mOnlineBonjour != null) {
                BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "MORE_PARAMETERS") //更多的点击事件埋点
                PrintMoreSettingDialogFragment.instance(mPrintIntentParams.sourceFileType?.toString() ?: "")
                    .show(supportFragmentManager)

                //记录底部更多按钮已显示
                SPUtils.getInstance().put("key_print_dot_more_params", true)
                binding.dotMoreParams.gone()
            } else {
                //显示无绑定/未连接打印机的dialog
                mItemParamsHelper.showNoBindDeviceDialog(this)
            }
        }
        binding.pscvPreviewChange.clickThrottleFirst {
            //打印预览切换
            calculatePreviewStatus(clickPreviewButton = true)
            //点击预览状态切换 统计埋点
            BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "PREVIEW_STATUS")
        }
        // The first lambda blocks the click by returning true when no printer is bound. The second
        // supplies mIsFileParseFailed to the view. The action runs only after both.
        binding.printParamsRange.setOnClickWithStatus({
            //未绑定打印机时返回 true
            if (mOnlineBonjour == null) {
                //显示无绑定/未连接打印机的dialog
                mItemParamsHelper.showNoBindDeviceDialog(this)
                true
            } else {
                false
            }
        }, {
            mRenderParamsVM.mIsFileParseFailed
        }) {
            // Example: a one-page file, or a file with no pages counted yet, has mRangeTotalCount
            // of 0 or 1 and never opens the range dialog.
            if (mPrintParamsVM.mRangeTotalCount <= 1) return@setOnClickWithStatus
            RangeIndexDialogFragment().show(supportFragmentManager)
            //点击指定范围 统计埋点
            BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "RANGE")
        }

        binding.ivFixQuestion.clickThrottleFirst {
            popFileErrorHelper()
        }
        binding.printParamsMultiOne.run {
            this.setOnQuestionImage {
                MultiToOneTipsDialogFragment().show(supportFragmentManager) //显示多合一问号按钮的弹窗
            }
            // Returning true from the first lambda stops the option list from showing. The
            // selection callback below recomputes the preview only when the multi-to-one type
            // actually changes, but the analytics event is sent on every pick.
            this.setItemClickListener({
                //返回 true,不去显示多合一里面的选项
                if (mOnlineBonjour == null) {
                    //显示无绑定/未连接打印机的dialog
                    mItemParamsHelper.showNoBindDeviceDialog(this@PrintActivity)
                    true
                } else {
                    false
                }
            }) {
                if (mPrintSettingUIBean.multiType != it) {
                    mPrintSettingUIBean.multiType = it
                    calculatePreviewStatus(multiToOne = true)
                }
                //多合一 统计埋点
                BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "MULTI_TO_ONE",
                    JSONObject().apply { put("type", it.value) })
            }
        }
        // The paper-size and duplex clicks pass the current LAN flag, printer, remote device and
        // settings, so the helper offers options for whichever printer path is active.
        binding.printParamsPageSize.clickThrottleFirst {
            //纸张大小
            mItemParamsHelper.clickPaperSizeView(
                mIsLanPrinter.get(),
                mOnlineBonjour,
                mRemoteDevice,
                mPrintSettingUIBean,
                this,
                mPrintParamsVM
            )
            //点击纸张大小 统计埋点
            BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "PAPER_SIZE")
        }


        binding.printParamsDuplex.clickThrottleFirst {
            //双面打印或单面直接打印
            mItemParamsHelper.clickDuplexView(
                mIsLanPrinter.get(),
                mOnlineBonjour,
                mRemoteDevice,
                mPrintSettingUIBean,
                this,
                mPrintParamsVM
            )
            //点击单面/双面打印 统计埋点
            BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "DUPLEX")
        }
        binding.ctFileFix.clickThrottleFirst {
            // Reads isChecked as the view holds it when the listener runs. In the checked state
            // the app re-parses with its own renderer, or shows the WPS-only dialog when
            // mDoParserErrorToWps is set. In the unchecked state WPS is started after the
            // permission and login checks.
            if (binding.ctFileFix.isChecked) {
                val isDoParseError = mDoParserErrorToWps
                if (isDoParseError) {
                    //wps模式下不支持文件修复
                    mPrinterPrintHelper.showFileFixOnlySupportDialog(this)
                    return@clickThrottleFirst
                } else {
                    //切换到自己的渲染模式
                    startDoParse()
                    binding.ctFileFix.isChecked = !binding.ctFileFix.isChecked
                }
            } else {
                //需要跳转到WPS打印, 这就不再是解析错误图了
                BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "WPS_OPEN")
                mDoParserErrorToWps = false
                getStartWpsWithPermission() //是否开通WPS 权限
            }

        }
        binding.btnComplete.clickThrottleFirst {
            PtLogUtils.i(TAG, "initViewClickListener: 000 用户点击了下发按钮 , Time = ${System.currentTimeMillis()}", true)
            startPrintButton()
        }
        binding.llStudyBox.clickThrottleFirst {
            // The box type is read from SharedPreferences. The TM check and the voice check are
            // two separate ifs, so a type that matches both runs both blocks.
            val boxType = SPUtils.getInstance().getInt("support_study_box_type", 0)
            if (BoxBean.isTMBox(boxType)) {
                // 统一登录状态检查
                if (!GlobalSource.isLogin()) {
                    // 未登录时设置登录成功后的回调
                    mDoTaskAfterLoginSuccess = {
                        // 登录成功后执行相应操作
                        if (GlobalSource.isLogin()) {
                            mStudyBoxHelper.showStudyBoxSubjectPopupWindow(mPrintIntentParams.sourceFileList?.first())
                        }
                        mDoTaskAfterLoginSuccess = null
                    }
                    // The block parked just above runs from onResume once the login screen
                    // returns. It re-checks login and then clears itself, so returning without
                    // logging in discards it.
                    DialogData.showToLoginDialog2(this)
                    return@clickThrottleFirst
                }
                //tm盒子
                mStudyBoxHelper.showStudyBoxSubjectPopupWindow(mPrintIntentParams.sourceFileList?.first())
                //点击上传作业到家长 统计埋点
                BuryingPointBusiness.printerOptionsBp("UPLOAD_HOME_BOX")
            }
            if (BoxBean.isVoicePrinter(boxType)) {
                //判断当前语音盒子 是否登录 如果没有登录 则跳转到登录界面
                if (!GlobalSource.isLogin()) {
                    // 未登录时设置登录成功后的回调
                    mDoTaskAfterLoginSuccess = {
                        // 登录成功后执行相应操作
                        if (GlobalSource.isLogin()) {
                            // Uses the printer serial, falling back to the static status serial
                            // when it is empty. The device is bound only when the serial is
                            // non-empty and the pid is non-zero.
                            val bonjourUtils = BonjourUtils.getInstance()
                            val onLineDevice = bonjourUtils.onLineDevice
                            var sn: String = onLineDevice.printerSN
                            if (sn.isEmpty()) sn = onLineDevice.statusStatic.serialNumber
                            val pid = onLineDevice.pidptValue
                            if (sn.isNotEmpty() && pid != 0)
                                mPrintVM.bindDeviceDetail(sn, pid)
                        }
                        mDoTaskAfterLoginSuccess = null
                    }
                    DialogData.showToLoginDialog2(this)
                } else {
                    mStudyBoxHelper.studyBoxNonVoice(mPrintIntentParams.sourceFileList?.first())
                }
            }
        }
    }

    private fun liveDataObserver() {

        // The helper is added as a lifecycle observer, so it follows this activity's lifecycle.
        // Status observation starts in initView, before any job can be sent.
        mPrintStatusObserver = PrintStatusObserverHelper(this, mPrintProgressViewModel)
        lifecycle.addObserver(mPrintStatusObserver!!)
        mPrintStatusObserver?.startObserveStatus()

        mPrintVM.mContentSupportDevice.observe(this) {
            mPrinterPrintHelper.showSupportContentDevice(this, it)
        }

        // The study-box row shows only for a work box and only when the screen was opened from a
        // third-party share. A null value hides it.
        mPrintVM.mBoxBeanLiveData.observe(this) {
            if (it != null && it.isWorkBox && mPrintIntentParams.fromType == AppPageInfo.APP_THIRD_SHARE.value) {
                binding.llStudyBox.visibility = View.VISIBLE
            } else {
                binding.llStudyBox.visibility = View.GONE
            }
        }

        mPrintVM.mRemoteDeviceLiveData.observe(this) {
            if (it != null) {
                mStudyBoxHelper.studyBoxByRemoteDevice(
                    it,
                    mPrintIntentParams.sourceFileList?.first()
                )
            }
        }


        // The pair has two flags. The first flag recomputes the preview as a multi-to-one change.
        // The second recomputes it as an orientation change and re-applies the paper type. When
        // both are set, the multi-to-one path runs together with the paper type. When neither is
        // set, nothing happens.
        mPrintParamsVM.mSaveMoreParamsChange.observe(this) {
            if (it != null) {
                if (it.first && it.second) {
                    calculatePreviewStatus(false, false, true)
                    changePaperType(false)
                } else if (it.first && !it.second) {
                    calculatePreviewStatus(false, false, true)
                } else if (!it.first && it.second) {
                    calculatePreviewStatus(false, false, false, true)
                    changePaperType(false)
                }
            }
        }

        // Applies the chosen range to the pages' isSelected flags, then lets the range view
        // re-read them. If the view reports false, the range type falls back to ALL.
        // calculatePreviewStatus then rebuilds the preview as a range change.
        mPrintParamsVM.mRangeCheckEventData.observe(this) {
            if (it != null) {
                mViewChangeHelper.updateCheckListByRange(
                    FileToImageService.mFileToImageList,
                    mPrintParamsVM.mRangeCheckType,
                    mPrintParamsVM.mRangeCurrentIndex,
                    mPrintParamsVM.mRangeStartIndex,
                    mPrintParamsVM.mRangeEndIndex,
                )

                binding.printParamsRange.updateRangeByCheck(FileToImageService.mFileToImageList) {
                    if (!it) {
                        mPrintParamsVM.mRangeCheckType = PrintRangeTypeEnum.ALL.ordinal
                    }
                }
                calculatePreviewStatus(false, true)
            }
        }


        // combine.first selects the option: 0 is paper size and 2 is duplex; any other value is
        // ignored. combine.second is the chosen value, and it is also saved to SharedPreferences.
        mPrintParamsVM.mCheckValue.observe(this) { combine ->
            when (combine.first) {
                0 -> {
                    ParamsHelper.updatePrinterSetting(mPrintSettingUIBean, combine.second)
                    SPUtils.getInstance().put("PAPER_SIZE_STRING", combine.second)
                    binding.printParamsPageSize.setOptionValue(
                        PrintSettingTransformer.getParamsBean(mPrintSettingUIBean.paperSize)?.mainText ?: ""
                    )

                    // A new paper size may change what duplex allows. When it does, the duplex row
                    // is refreshed in a coroutine through the callback.
                    ParamsHelper.updatePrinterSettingByPaperSize(mPrintIntentParams, mPrintSettingUIBean, combine.second) {
                        lifecycleScope.launch {
                            updateDuplexOption(this)
                        }
                    }

                    // For ID-card copy the composite image depends on the paper size. Both lists
                    // therefore show the loading item and the image is rebuilt, and the
                    // mIdcardObserverData observer renders the result.
                    if (mPrintIntentParams.printFunctionType == "2") {

                        mPreviewImageAdapter?.showInitLoading(mLoadingBean)
                        mPreviewMultiImageAdapter?.showInitLoading(mLoadingBean)

                        mIdcardCopyHelper.getIDCardImage(mPrintIntentParams.sourceFileList, mPrintSettingUIBean.paperSize)
                    }

                    changePaperType()

                    // 获取到了图片
                    val imageList = mPrintIntentParams.originImageList
                    // With origin images, the whole file is parsed again for the new size.
                    // Otherwise a merged layout is rebuilt, and plain one-to-one pages only get
                    // the new paper type.
                    if (!imageList.isNullOrEmpty()) {
                        startDoParse()
                    } else if (mPrintSettingUIBean.multiType != MultiToOneType.ONE_TO_ONE) {
                        restartDataToRv()
                    }
                }
                2 -> {
                    ParamsHelper.updatePrinterSetting(mPrintSettingUIBean, null, combine.second)
                    SPUtils.getInstance().put("PRINT_DUPLEX", combine.second)
                    binding.printParamsDuplex.setOptionValue(
                        PrintSettingTransformer.getParamsBean(mPrintSettingUIBean.duplex)?.mainText
                    )

                    // 按机型系列修正与当前设置不兼容的纸张类型
                    if (BonjourUtils.getInstance().onLineDevice.isDealPaperType) {
                        // Runs only for printers flagged isDealPaperType. The 2023 series resets
                        // any non-plain paper type to plain. The 7125 and 2621 series reset, for
                        // two-sided printing only, the types that Mutex7125 lists as not
                        // supporting duplex. In both cases PAPER_PLAIN_1 is used when the printer
                        // lists it, and PAPER_PLAIN otherwise.
                        when (ModelSeries.fromString(BonjourUtils.getInstance().onLineDevice.printerDeviceCapability.device_info.model_series)) {
                            ModelSeries.e_model_series_2023 -> {
                                // 当前纸张类型不是普通纸时，改为普通纸
                                if (!TextUtils.isEmpty(mPrintSettingUIBean.paperType) && !mPrintSettingUIBean.paperType.contains(
                                        PrinterSettings.MediaType.PAPER_PLAIN.toString()
                                    )
                                ) {
                                    mPrintSettingUIBean.paperType = if (mPrintParamsVM.mOnlineBonjour?.printerDeviceCapability?.print_capability?.media_type?.contains(PrinterSettings.MediaType.PAPER_PLAIN_1.toString()) ?: false)
                                        PrinterSettings.MediaType.PAPER_PLAIN_1.toString() else PrinterSettings.MediaType.PAPER_PLAIN.toString()

                                }
                            }

                            ModelSeries.e_model_series_7125, ModelSeries.e_model_series_2621 -> {

                                // 单面情况, 不处理
                                if (mPrintSettingUIBean.duplex == PrinterSettings.PrintSides.ONE_SIDED.toString()) {
                                    // Ends only this observer callback. A one-sided setting keeps
                                    // whatever paper type was chosen.
                                    return@observe
                                }
                                if (!TextUtils.isEmpty(mPrintSettingUIBean.paperType) && Mutex7125.listPaperTypeWithDuplexNotSupport.contains(
                                        mPrintSettingUIBean.paperType
                                    )
                                ) {
                                    // 处理用户选择了双面不支持的纸张类型
                                    mPrintSettingUIBean.paperType = if (mPrintParamsVM.mOnlineBonjour?.printerDeviceCapability?.print_capability?.media_type?.contains(PrinterSettings.MediaType.PAPER_PLAIN_1.toString()) ?: false)
                                        PrinterSettings.MediaType.PAPER_PLAIN_1.toString() else PrinterSettings.MediaType.PAPER_PLAIN.toString()
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }

        // wps任务创建成功
        mWpsParseViewModel.mWpsTaskSuccess.observe(this) {
            binding.ctFileFix.setChecked(it!!)
        }

        mIdcardCopyHelper.mIdcardObserverData.observe(this) {
            if (it != null) {
                // The composite image is rendered like any other file, so the FileRender callbacks
                // start again with that single path.
                runOnUiThread {
                    PtLogUtils.i(TAG, "liveDataObserver: 身份证合成结果 path = $it")
                    FileRender.instance.startRendering(this, null, arrayListOf(it))
                    hideLoadingDialog(true)
                }
            }
        }
    }

    /**
     * 打开远程设备任务状态监听
     */
    private fun openRemoteDeviceObserver() {
        // Only the cloud path monitors the remote device. Closing first means each call starts a
        // fresh monitor on this lifecycle.
        if (!mIsLanPrinter.get()) {
            RemoteDeviceStatusMonitorManager.getInstance()
                .closeRemoteDeviceStatusMonitor(lifecycle)
            RemoteDeviceStatusMonitorManager.getInstance().openRemoteDeviceStatusMonitor(lifecycle)
        }
    }

    /**
     * 初始化参数
     */
    private fun paramsInit() {
        // The same bean is refilled from the current intent on every call; onNewIntent reuses it
        // instead of creating a new one.
        mPrintIntentParams.setParams(intent, mPrintIntentParams)
        // popToDefault makes the same call with true.
        ParamsHelper.initPrinterParams(this, false, mPrintIntentParams, mPrintSettingUIBean)
        // 初始化选中数据
        mPrintParamsVM.initParamsData(mPrintSettingUIBean)
    }

    @ColorRes
    override fun getStatusBarColorRes(): Int {
        return R.color.main_bg
    }

    private fun uiInit() {
        binding?.apply {
            // In simplified Chinese the printer picker row is shown; other locales show a plain
            // title instead.
            if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this@PrintActivity)) {
                tvTitle.gone()
                printParamsPrinterAdd.visible()
            } else {
                printParamsPrinterAdd.gone()
                tvTitle.visible()
            }

            if (!SPUtils.getInstance()
                    .getBoolean("key_print_dot_more_params", false)
            ) {
                dotMoreParams.visible()
            } else {
                dotMoreParams.gone()
            }
            /** 初始化页面填充数据 */
            initImageFileRecyclerView()
            /**文件解析*/
            filePreParse()
            // The send button stays disabled until rendering reports a usable preview through
            // filePrintAvailable(true).
            filePrintAvailable(false)
            // Office files in simplified Chinese show the file-fix and WPS row in place of the
            // multi-to-one option.
            if (mPrintIntentParams.sourceFileType == FileTypeEnum.OFFICE &&
                SysLocaleUtils.isLocaleCNSimplifiedChinese(this@PrintActivity)
            ) {
                llFix.visible()
                printParamsMultiOne.gone()
                mPrinterPrintHelper.showWPSGuide(this@PrintActivity, llFix)
            } else {
                llFix.gone()
                printParamsMultiOne.visible()
            }
            // Chooses the LAN or the remote error dialog based on the current value of
            // mIsLanPrinter.
            if (mIsLanPrinter.get()) {
                PrinterErrorDialogWrap.showLanErrorDialog(this@PrintActivity, null, true)
            } else {
                PrinterErrorDialogWrap.showRemoteErrorDialog(
                    this@PrintActivity,
                    mRemoteDevice?.prompts,
                    true
                )
            }

            if (DebugModelTools.isDebugStatusMonitor()) {
                tvDebug.visible()
                tvDebug.clickThrottleFirst {
                    mPrintDebugHelper.showPrintDebugBottomSheetDialog(
                        true,
                        mPrintSettingUIBean
                    )
                }
            } else {
                tvDebug.gone()
            }
            //仅第三方分享进入且为简体中文时展示StudyBox
            if (
                mPrintIntentParams.fromType != AppPageInfo.APP_THIRD_SHARE.value ||
                !SysLocaleUtils.isLocaleCNSimplifiedChinese(this@PrintActivity)
            ) {
                llStudyBox.gone()
            }
        }
    }

    /** 将界面参数恢复为默认值 */
    private fun uiToDefault() {
        // Resets the copy count, the paper and duplex labels and the preview switch from
        // mPrintSettingUIBean. It also shows the single list and sets the range back to ALL.
        binding?.apply {
            printParamsPageCount.setCurrentCount(mPrintSettingUIBean.numOfCopies)

            printParamsPageSize.setOptionValue(PrintSettingTransformer.getParamsBean(mPrintSettingUIBean.paperSize)?.mainText)
            printParamsDuplex.setOptionValue(PrintSettingTransformer.getParamsBean(mPrintSettingUIBean.duplex)?.mainText)

            rvPreviewSingle.visible()
            rvPreviewMulti.gone()
            pscvPreviewChange.setData(mPrintSettingUIBean.currentPreviewStatusType)

            printParamsRange.updateRangeByCheck(null) {
                mPrintParamsVM.mRangeCheckType = PrintRangeTypeEnum.ALL.ordinal
            }
        }
    }

    /** 从发票入口首次进入时默认勾选多合一效果 */
    private fun fromInvoiceCheck(firstInit: Boolean = false) {
        binding?.apply {
            // Later calls only re-apply multiType to the view, without the toast.
            if (!firstInit) {
                printParamsMultiOne.setData(mPrintSettingUIBean.multiType, false)
                return
            }
            // The toast and the pre-checked state appear only for the invoice entry in simplified
            // Chinese, and only when the loaded settings are already a merged type.
            if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this@PrintActivity) &&
                mPrintIntentParams.fromType == AppPageInfo.INVOICE_PRINT_BUTTON.value &&
                mPrintSettingUIBean.multiType != MultiToOneType.ONE_TO_ONE
            ) {
                AppToast.showToast(getString(R.string.pt_multi_in_one_effect_is_checked_by_default))
                printParamsMultiOne.setData(mPrintSettingUIBean.multiType, true)
            }
        }
    }

    /** 每次进入显示详情后需要更新当前打印设备的状态 */
    private fun updateCurrentBonjourStatus() {
        // Re-reads the online printer and decides between LAN and cloud. The result is passed on
        // to mPrintParamsVM so the option lists use the same state.
        mOnlineBonjour = BonjourUtils.getInstance()
            .getOnLineDevice()
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {
            // remoteDeviceData is a JSON string decoded with Gson. A null string leaves
            // mRemoteDevice null.
            mRemoteDevice = mOnlineBonjour?.remoteDeviceData?.let {
                gson.fromJson(it, object : TypeToken<RemoteDevice>() {}.type)
            }
            // Examples: mNetworkStatus 0 with a decoded remote device gives cloud. A lost LAN
            // printer with remote print open and the remote device online gives cloud. A lost
            // printer with remote print closed gives LAN. Any other state gives LAN.
            mIsLanPrinter.set(
                when {
                mNetworkStatus == 0 || mNetworkStatus == 5 -> mRemoteDevice == null
                // 局域网内打印机丢失时，根据远程设备是否在线判断
                mOnlineBonjour?.printerStatus == PrinterStatus.PRINTER_LOST -> mOnlineBonjour?.isRemotePrintOpen == false || mRemoteDevice == null || mRemoteDevice?.online != true
                else -> true
            }
            )
        } else {
            // Other locales always use the LAN path, and mRemoteDevice keeps its earlier value.
            mIsLanPrinter.set(true)
        }
        mPrintParamsVM.insertBonjourValue(
            mOnlineBonjour,
            mRemoteDevice,
            mIsLanPrinter.get()
        )
        PtLogUtils.i(
            TAG,
            "updateCurrentBonjourStatus: lan" +
                    "Print更新后的结果 局域网下发 = ${mIsLanPrinter.get()}" +
                    "   设备名称 = ${mOnlineBonjour?.printName}",
            true
        )

    }

    private fun updateInfoByAddPrinter() {
        updateCurrentBonjourStatus()
        binding?.printParamsPrinterAdd?.setPrinterNameAndStatus(
            mOnlineBonjour,
            mRemoteDevice,
            mIsLanPrinter.get()
        )
        // Remote monitoring starts only after the LAN/cloud decision above;
        // openRemoteDeviceObserver does nothing on the LAN path.
        openRemoteDeviceObserver()
    }

    private fun initImageFileRecyclerView() {
        // Called on first setup and on every single/multi toggle. The null checks ensure each
        // adapter is created, the snap helper attached and the scroll listener added only once.
        if (mPreviewImageAdapter == null) {
            mPreviewImageAdapter =
                PrintPreviewSingleImageAdapter(
                    mParamsBean = mPrintSettingUIBean,
                    ctx = this,
                    data = ArrayList(),
                    itemClick = this
                )
            // The padding depends on the new adapter's layout size, so it is set right after the
            // adapter is created.
            setRecyclerViewPadding()
            binding?.rvPreviewSingle?.apply {
                adapter = mPreviewImageAdapter

                itemAnimator = null

                layoutManager = mHorizontalLinearLayoutManager
                mSnapHelper.attachToRecyclerView(this)
                addOnScrollListener(mScrollerListener)
            }
        }
        if (mPreviewMultiImageAdapter == null) {
            mPreviewMultiImageAdapter = PrintPreviewMultiImageAdapter(
                mParamsBean = mPrintSettingUIBean,
                ctx = this,
                data = ArrayList(),
                itemClick = this
            )
            binding?.rvPreviewMulti?.apply {
                adapter = mPreviewMultiImageAdapter
                layoutManager = mVerticalGridLayoutManager
            }
        }
    }

    /** 切换单项及多项 */
    private fun toggleSingleMultiRv() {
        binding?.apply {
            // Each branch hides the loading view of the list being hidden. The loading view of the
            // list being shown keeps its current state.
            if (mParseUIBean.isSingleImage.get()) {
                ivImageChange.setImageResource(R.drawable.svg_icon_preview_tiled)

                rvPreviewSingle.visible()
                rvPreviewMulti.gone()

                printerMultiLoading.gone()
            } else {
                ivImageChange.setImageResource(R.drawable.svg_icon_preview_big_picture)

                rvPreviewSingle.gone()
                rvPreviewMulti.visible()

                printerLoading.gone()
            }
        }
    }

    /**
     * Re-derives currentPreviewStatusType from whichever event flag is set. Several flags may be
     * set in one call, and they are applied in the order listed. The result is always written to
     * the preview button.
     */
    private fun calculatePreviewStatus(rvCheckEvent: Boolean = false, // 切换 选中 状态的
                                       rangeCheckEvent: Boolean = false, // range 文件
                                       multiToOne: Boolean = false,// 合并文件
                                       changeOrientation: Boolean = false,// 横竖切换
                                       clickPreviewButton: Boolean = false) { // 预览按钮
        mPreviewStatusType = mPrintSettingUIBean.currentPreviewStatusType

        // 是否存在未选中的页
        val hasSelect = FileToImageService.mFileToImageList.count { !it.isSelected } > 0

        // Example: all pages selected, portrait, one-to-one gives NONE_PREVIEW. Unselecting any
        // page, or using landscape or a merged type, gives FILE_PREVIEW. Only the adapters'
        // preview state is refreshed here; the data is not restarted.
        if (rvCheckEvent) {
            mPrintSettingUIBean.currentPreviewStatusType = if (!hasSelect && mPrintSettingUIBean.isPortrait
                && mPrintSettingUIBean.multiType == MultiToOneType.ONE_TO_ONE) {
                PreviewStatusType.NONE_PREVIEW // 是不是，没有选择状态，是+竖向+一合多类型
            } else {
                PreviewStatusType.FILE_PREVIEW // 进入文件类型
            }
            mPreviewImageAdapter?.notifyAllPreviewStatus()
            mPreviewMultiImageAdapter?.notifyAllPreviewStatus()
        }

        // With unselected pages, PRINT_PREVIEW is kept and any other state becomes FILE_PREVIEW.
        // With every page selected, portrait one-to-one becomes NONE_PREVIEW and any other case
        // keeps its state. The data is restarted in every case.
        if (rangeCheckEvent) {
            if (hasSelect) {
                if (mPrintSettingUIBean.currentPreviewStatusType != PreviewStatusType.PRINT_PREVIEW) {
                    mPrintSettingUIBean.currentPreviewStatusType = PreviewStatusType.FILE_PREVIEW
                }
            } else if (mPrintSettingUIBean.isPortrait
                && mPrintSettingUIBean.multiType == MultiToOneType.ONE_TO_ONE) {
                mPrintSettingUIBean.currentPreviewStatusType = PreviewStatusType.NONE_PREVIEW // 是不是，没有选择状态，是+竖向+一合多类型
            }
            restartDataToRv()
        }

        // Any merged type forces PRINT_PREVIEW, which is the only state in which fetchNewDataToRv
        // starts merging. One-to-one in portrait with every page selected becomes NONE_PREVIEW.
        // One-to-one with unselected pages keeps its state.
        if (multiToOne) { // 如果切换了 合并文件
            if (!hasSelect && mPrintSettingUIBean.multiType ==
                MultiToOneType.ONE_TO_ONE && mPrintSettingUIBean.isPortrait) {
                mPrintSettingUIBean.currentPreviewStatusType = PreviewStatusType.NONE_PREVIEW
            } else if (mPrintSettingUIBean.multiType != MultiToOneType.ONE_TO_ONE) {
                mPrintSettingUIBean.currentPreviewStatusType = PreviewStatusType.PRINT_PREVIEW
            }
            restartDataToRv()
        }

        // The NONE_PREVIEW case and the landscape case restart the data. Otherwise (portrait, with
        // unselected pages or a merged type) only the layout sizes are refreshed, and the grid
        // span is recomputed when the orientation differs from the one saved last.
        if (changeOrientation) { // 如果进行了横竖切换
            when {
                !hasSelect && mPrintSettingUIBean.multiType ==
                        MultiToOneType.ONE_TO_ONE && mPrintSettingUIBean.isPortrait -> {
                    mPrintSettingUIBean.currentPreviewStatusType = PreviewStatusType.NONE_PREVIEW
                    restartDataToRv()
                }

                !mPrintSettingUIBean.isPortrait -> {
                    mPrintSettingUIBean.currentPreviewStatusType = PreviewStatusType.PRINT_PREVIEW
                    restartDataToRv()
                }
                else -> {
                    if (mIsPortrait != mPrintSettingUIBean.isPortrait) { // 如果跟原来不一样，就调整
                        changeOrientation()
                    }
                    mIsPortrait = mPrintSettingUIBean.isPortrait // 同步状态
                    mPreviewImageAdapter?.notifyAllLayoutSize() // 更新layout,变横 竖向
                    mPreviewMultiImageAdapter?.notifyAllLayoutSize() // 更新布局信息
                }
            }
        }

        // Toggles between PRINT_PREVIEW and FILE_PREVIEW. From NONE_PREVIEW it goes to
        // PRINT_PREVIEW. The paper type is re-applied before the data restarts.
        if (clickPreviewButton) {
            // 只根据现行的状态，选择状态
            mPrintSettingUIBean.currentPreviewStatusType = if (mPrintSettingUIBean.currentPreviewStatusType ==
                PreviewStatusType.PRINT_PREVIEW) {
                PreviewStatusType.FILE_PREVIEW
            } else {
                PreviewStatusType.PRINT_PREVIEW
            }
            changePaperType()
            restartDataToRv()
        }

        mPreviewStatusType = mPrintSettingUIBean.currentPreviewStatusType // 更新预览相关状态
        updatePreviewButtonStatus()
    }

    override fun onResume() {
        super.onResume()
        // Runs any task parked while the user was sent to log in, as set by the study-box and WPS
        // branches.
        mDoTaskAfterLoginSuccess?.invoke()
    }

    // 更新 预览文件的状态显示
    private fun updatePreviewButtonStatus() {
        binding.pscvPreviewChange.setData(mPrintSettingUIBean.currentPreviewStatusType)

        // The default is false, so the tip and its mask show on every status update until the user
        // taps the mask once and the flag is stored.
        SPUtils.getInstance().getBoolean("key_print_preview_file_tips").apply {
            if (!this) {
                binding.tipMask.visible()
                binding.tvPreviewTip.visible()
                binding.tipMask.clickThrottleFirst {
                    SPUtils.getInstance().put("key_print_preview_file_tips", true)
                    binding.tipMask.gone()
                    binding.tvPreviewTip.gone()
                }
            }
        }
    }

    fun restartDataToRv() {
        // A failed parse only redraws the failure state with the current page size; no data
        // restart happens.
        if (mRenderParamsVM.mIsFileParseFailed) {
            binding.printerLoading.showStatusWithParse(mPreviewImageAdapter?.layoutSize, true)
            return
        }

        // While a restart is already in progress, further calls return at once instead of queueing
        // another restart.
        if (mParseUIBean.restartDataWhiling) {
            return
        }

        // Raising both stop signals makes a running addOfficeToImageDataToRv or
        // addMultiToOneImageDataToRv throw instead of handing stale pages to the adapters. It also
        // sends the merge stop. fetchNewDataToRv lowers the flags for the new run.
        FileToImageService.mDataToRvSendStopSignal.set(true)
        MultiToOneService.sendStopMultiToOneSignal()

        changeOrientation()

        PtLogUtils.i(TAG, "restartDataToRv: 重新将数据更新到Rv上")
        // Three steps in strict order: prepare on Main, RestartDataToRvWaitTask on IO, then the
        // fetch on Main. Each withContext suspends until its block finishes.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                RestartResultPreParseTask(this@PrintActivity)()
            }
            withContext(Dispatchers.IO) {
                RestartDataToRvWaitTask(this@PrintActivity)()
            }
            withContext(Dispatchers.Main) {
                restartDataToRvFetch()
            }
        }
    }

    private fun changePaperType(makeToDefault: Boolean = false) {
        // The single adapter is given two callbacks: one resets the list padding, the other
        // scrolls the preview afterwards in a coroutine. The grid adapter gets empty callbacks.
        mPreviewImageAdapter?.setPaperSizeType(makeToDefault, {
            setRecyclerViewPadding()
        }, {
            lifecycleScope.launch {
                // ChangePaperType 加载数据
                scrollPreviewAfterChangePaperType()
            }
        })

        // The grid span is recomputed between the updates of the two adapters.
        changeOrientation()

        mPreviewMultiImageAdapter?.setPaperSizeType(makeToDefault, {}, {})
    }

    private fun changeOrientation() {
        // Also called by restartDataToRv and changePaperType. Saving mIsPortrait lets
        // calculatePreviewStatus detect an orientation change the next time it runs.
        mVerticalGridLayoutManager.spanCount = mViewChangeHelper.getGridLayoutCount(mPrintSettingUIBean)
        if (mRenderParamsVM.mIsFileParseFailed)
            binding.printerLoading.updateLayoutSize(mPreviewImageAdapter?.layoutSize)

        mIsPortrait = mPrintSettingUIBean.isPortrait // 保存上次的状态
    }

    private fun setRecyclerViewPadding() {
        // The adapter supplies the side padding, and it is 0 before any adapter exists.
        // clipToPadding false lets neighbouring pages draw into the padding. The list height is
        // set to the adapter's page height, or 0 when there is no size yet.
        val recyclerViewPaddingEscapeDecorationPadding = mPreviewImageAdapter?.recyclerViewPaddingEscapeDecorationPadding ?: 0
        PtLogUtils.i(TAG, "获取到的Padding 为 $recyclerViewPaddingEscapeDecorationPadding")

        with(binding.rvPreviewSingle) {
            setPadding(
                recyclerViewPaddingEscapeDecorationPadding, 0,
                recyclerViewPaddingEscapeDecorationPadding, 0
            )
            clipToPadding = false
            layoutParams.height = mPreviewImageAdapter?.layoutSize?.height ?: 0
        }
    }

    // 页面滑动到相应的 page 之后触发
    override fun onPageSelected(position: Int) {
        // Stores the snapped page both in the UI bean and as the current index used by the range
        // selection.
        mParseUIBean.tempPosition = position
        mPrintParamsVM.mRangeCurrentIndex = position
    }

    override fun startDoParse(fileList: ArrayList<String>?,
                              sourceList: ArrayList<String>?,
                              pwd: String, httpFileBean: HttpFileBean?) {
        PtLogUtils.i(TAG, "页面生命周期 startDoParse: ")
        // Type "2" skips file parsing. The ID card page is built once the clean-up has emptied
        // the temp folder it is written to.
        if (mPrintIntentParams.printFunctionType == "2") { // 身份证复印，不需要解析文件
            // The four steps run in sequence inside one coroutine, so the ID-card image is
            // requested only after the reset, temp delete and finish steps have returned.
            lifecycleScope.launch {
                startDoParseReset()
                startDoParseDeleteTemp()
                startDoParseFinish()
                mIdcardCopyHelper.getIDCardImage(mPrintIntentParams.sourceFileList, mPrintSettingUIBean.paperSize)
            }
            return
        }

        // Resets the range to ALL, stops the current render, marks parsing as done and stops the
        // image and merge services before a new render starts. renderDidStart later sets
        // mParseDone back to false.
        binding.printParamsRange.updateRangeByCheck(null) { mPrintParamsVM.mRangeCheckType = PrintRangeTypeEnum.ALL.ordinal }
        FileRender.instance.stopRendering()
        FileToImageService.mParseDone = true
        FileToImageService.stopParseForService()
        MultiToOneService.sendStopMultiToOneSignal()

        lifecycleScope.launch {
            // Delegates to the suspend overload, which takes httpFileBean before pwd.
            startDoParse(fileList, sourceList, httpFileBean, pwd )
        }
    }

    /**
     * 获取解析图片列表，并更新ui
     */
    internal suspend fun fetchNewDataToRv() {
        PtLogUtils.i(
            TAG,
            "fetchNewDataToRv: 上一次数据清空完毕，执行新的数据更新   mDataToRvHadStop = ${FileToImageService.mDataToRvHadStop.get()}   " +
                    "mDataToRvSendStopSignal = ${FileToImageService.mDataToRvSendStopSignal.get()}"
        )
        // Lowering both flags here is what lets the add methods update the adapters again after
        // restartDataToRv raised them.
        FileToImageService.mDataToRvSendStopSignal.set(false)
        FileToImageService.mDataToRvHadStop.set(false)
        // The merge service starts only for merged types in PRINT_PREVIEW. This matches the branch
        // in getImageDataToRv that reads merge results.
        if (mPrintSettingUIBean.multiType != MultiToOneType.ONE_TO_ONE &&
            mPrintSettingUIBean.currentPreviewStatusType == PreviewStatusType.PRINT_PREVIEW
        ) {
            MultiToOneService.startMultiToOne(
                mPrintSettingUIBean.multiType,
                mPrintSettingUIBean.paperSize
            )
        }

        // The first argument is true for one-to-one layouts, and the second is true when a PDF
        // parser exists. getImageDataToRvDelayTime turns them into the polling interval.
        val imageDataToRvDelayTime = getImageDataToRvDelayTime(
            mPrintSettingUIBean.multiType == MultiToOneType.ONE_TO_ONE,
            FileRender.instance.getPDFParser() != null
        )

        lifecycleScope.launch {
            val scope = this
            // The loop runs on the main thread. Any exception that reaches this flow is only
            // logged, and completion is logged in either case.
            flow<Unit> {
                // 轮询解析结果并刷新列表，直到解析完毕
                fetchNewDataLoop(scope, imageDataToRvDelayTime)
            }
                .flowOn(Dispatchers.Main)
                .catch {
                    logFetchNewDataError(it)
                }
                .onCompletion {
                    logFetchNewDataFinished()
                }.collect()
        }
    }

    /**
     * 更新图片数据到ui
     */
    internal suspend fun getImageDataToRv(firstAdd: Boolean, lastAdd: Boolean, isToOneType: Boolean, isPdfFile: Boolean) {
        // A merged type in PRINT_PREVIEW takes priority over the file type. Otherwise isPdfFile
        // selects the PDF path, and anything else takes the Office path.
        when {
            //多张合并预览
            !isToOneType && mPrintSettingUIBean.currentPreviewStatusType == PreviewStatusType.PRINT_PREVIEW -> {
                addMultiToOneImageDataToRv(firstAdd, lastAdd)
            }
            //PDF 非多张合并预览
            isPdfFile -> {
                addPdfToImageDataToRv(firstAdd, lastAdd)
            }
            //非PDF  OFFICE 文档
            else -> {
                addOfficeToImageDataToRv(firstAdd, lastAdd)
            }
        }
    }

    /**
     * 获取刷新图片列表的轮询时间
     *
     * @param isToOneType 多张合并预览
     * @param isPdfFile 是否是PDF文档
     */
    private fun getImageDataToRvDelayTime(isToOneType: Boolean, isPdfFile: Boolean): Long {
        // Examples: a 250-page PDF in one-to-one polls every 400 ms, a 50-page PDF every 300 ms
        // and an 800-page PDF every 600 ms. A missing parser counts as 0 pages and gives 300 ms.
        // Merged preview and Office files use 500 ms.
        return when {
            //如果是多张合并，则使用500的轮询时间即可
            !isToOneType && mPrintSettingUIBean.currentPreviewStatusType == PreviewStatusType.PRINT_PREVIEW -> 500L
            //PDF 非多张合并预览
            isPdfFile -> {
                val pageCount = FileRender.instance.getPDFParser()?.mPageCount ?: 0
                when {
                    //这里需要根据不同的数据量设置时间
                    pageCount <= 100 -> 300L
                    pageCount <= 500 -> 400L
                    else -> 600L
                }
            }
            //非PDF  OFFICE 文档 使用500的轮询时间
            else -> 500L
        }
    }

    /**
     * 是否解析图片完毕
     */
    internal suspend fun isParseDone(): Boolean {
        // Outside PRINT_PREVIEW, only the render's mParseDone counts. In one-to-one PRINT_PREVIEW
        // for a file not rendered from images, the result is also done once every selected page
        // has an image path. Example: 5 pages with 3 selected and all 3 having paths gives true.
        // An empty list also gives true through all. Merged types wait for multiToOneDone.
        var result: Boolean
        if (mPrintSettingUIBean.currentPreviewStatusType != PreviewStatusType.PRINT_PREVIEW) {
            result = FileToImageService.mParseDone
        } else {
            if (mPrintSettingUIBean.multiType == MultiToOneType.ONE_TO_ONE) {
                result = if (!mRenderParamsVM.mIsFileToImages) {
                    FileToImageService.mParseDone || FileToImageService.mFileToImageList.all {
                        if (it.isSelected) {
                            it.imagePath.isNullOrEmpty().not()
                        } else {
                            true
                        }
                    }
                } else {
                    FileToImageService.mParseDone
                }
            } else {
                result = MultiToOneService.multiToOneDone
            }
        }
        PtLogUtils.i(TAG, "isParseDone: result =" + result + "    mParseDone=" + FileToImageService.mParseDone + "    mRenderParamsVM" +
                ".mIsFileToImages = " + mRenderParamsVM.mIsFileToImages + "     multiToOneDone = " + MultiToOneService.multiToOneDone
        )
        return result
    }

    /**
     * 根据文档类型响应更新列表
     *
     * @param firstAdd 执行更新中的第一个动作，用来区分是否是文档第一页解析
     * @param lastAdd 执行更新中的最后一个动作，用来区分增加加载数据
     */
    private suspend fun addOfficeToImageDataToRv(firstAdd: Boolean, lastAdd: Boolean) {
        // Both temp lists are rebuilt from scratch on each poll: selected pages in PRINT_PREVIEW,
        // every page otherwise. totalCount is set before the loading item is appended, so it
        // counts real pages only.
        mParseUIBean.singleTempImageBean.clear()
        mParseUIBean.multiTempImageBean.clear()
        val items = if (mPrintSettingUIBean.currentPreviewStatusType == PreviewStatusType.PRINT_PREVIEW) {
            FileToImageService.mFileToImageList.filter { it.isSelected }.toMutableList()
        } else {
            FileToImageService.mFileToImageList.toMutableList()
        }
        items.forEach {
            mParseUIBean.singleTempImageBean.add(it)
            mParseUIBean.multiTempImageBean.add(it)
        }
        mPreviewImageAdapter?.totalCount = mParseUIBean.singleTempImageBean.size
        mPreviewMultiImageAdapter?.totalCount = mParseUIBean.multiTempImageBean.size
        if (!lastAdd) {
            mParseUIBean.singleTempImageBean.add(mLoadingBean)
            mParseUIBean.multiTempImageBean.add(mLoadingBean)
        }

        // The stop check comes after the lists are built but before either adapter receives them.
        if (FileToImageService.mDataToRvSendStopSignal.get()) {
            throw Exception("had sent a stop signal ")
        } else {
            mPreviewImageAdapter?.setNewDataDiff(mParseUIBean.singleTempImageBean, firstAdd, updateIndex = true)
            mPreviewMultiImageAdapter?.setNewDataDiff(
                mParseUIBean.multiTempImageBean,
                firstAdd,
                updateIndex = true,
            )
            PtLogUtils.i(TAG, "addOfficeToImageDataToRv: firstAdd = $firstAdd     lastAdd = $lastAdd     size = ${mParseUIBean.multiTempImageBean.size}")
        }
    }

    /**
     * PDF 文件加载到 UI
     * */
    private suspend fun addPdfToImageDataToRv(firstAdd: Boolean, lastAdd: Boolean) {
        // The single list uses every page in scope, while the grid uses only the pages that
        // already have an image path.
        val mFullList = when (mPrintSettingUIBean.currentPreviewStatusType) {
            PreviewStatusType.PRINT_PREVIEW -> FileToImageService.mFileToImageList.filter { it.isSelected }

            else -> FileToImageService.mFileToImageList
        }

        val mFileToImageList: List<PrintImageBean> =
            mFullList.filter { !it.imagePath.isNullOrEmpty() }

        mPreviewImageAdapter?.totalCount = mFullList.size
        mPreviewMultiImageAdapter?.totalCount = mFullList.size

        // Since && binds tighter than ||, this reads: one page with no image yet, or several pages
        // with at most one image. In that case only the loading item is shown; on lastAdd the temp
        // lists are re-sent unchanged. Example: 10 pages with 1 rendered show loading; with 2
        // rendered the method falls through.
        if (mFullList.size == 1 && mFileToImageList.isEmpty() || mFullList.size > 1 && mFileToImageList.size <= 1) {
            if (!lastAdd) {
                mParseUIBean.singleTempImageBean.clear()
                mParseUIBean.multiTempImageBean.clear()
                mParseUIBean.singleTempImageBean.add(mLoadingBean)
                mParseUIBean.multiTempImageBean.add(mLoadingBean)
            }

            mPreviewImageAdapter?.setNewDataDiff(mParseUIBean.singleTempImageBean, firstAdd)
            mPreviewMultiImageAdapter?.setNewDataDiff(mParseUIBean.multiTempImageBean, firstAdd)
            return
        }

        // Example: 10 pages with 4 rendered give 10 items in the single list and 4 grid items,
        // plus a trailing loading item in the grid until lastAdd.
        mParseUIBean.singleTempImageBean.clear()
        mFullList.map {
            mParseUIBean.singleTempImageBean.add(it)
        }
        mParseUIBean.multiTempImageBean.clear()
        mFileToImageList.map {
            mParseUIBean.multiTempImageBean.add(it)
        }
        mPreviewImageAdapter?.setNewDataDiff(mParseUIBean.singleTempImageBean, firstAdd)
        if (!lastAdd) {
            mParseUIBean.multiTempImageBean.add(mLoadingBean)
        }
        mPreviewMultiImageAdapter?.setNewDataDiff(mParseUIBean.multiTempImageBean, firstAdd)
        PtLogUtils.i(
            TAG,
            "addPdfToImageDataToRv: multi = ${mParseUIBean.multiTempImageBean.size}  firstAdd = $firstAdd    lastAdd = $lastAdd"
        )

        // Printing becomes available as soon as at least one page has an image.
        if (mFileToImageList.isNotEmpty()) {
            //可打印
            filePrintAvailable(true)
        }
    }

    //多页打印方式使用
    private suspend fun addMultiToOneImageDataToRv(firstAdd: Boolean, lastAdd: Boolean) {
        // The single list's length before it is rebuilt. It is used below to detect the first
        // load.
        val size = mParseUIBean.singleTempImageBean.size

        val mergeResultList: ArrayList<PrintImageBean> =
            MultiToOneService.getCurrentMergeResultList()
        // Ceiling division of the selected pages by the pages per sheet. Example: 7 selected pages
        // with a multiType value of 4 give (7+3)/4 = 2 sheets.
        mPreviewImageAdapter?.totalCount =
            (FileToImageService.mFileToImageList.filter { it.isSelected }.size + mPrintSettingUIBean.multiType.value - 1) / mPrintSettingUIBean.multiType.value
        mPreviewMultiImageAdapter?.totalCount = mPreviewImageAdapter?.totalCount ?: 0

        mParseUIBean.multiTempImageBean.clear()

        mParseUIBean.singleTempImageBean.clear()
        mergeResultList.map {
            mParseUIBean.singleTempImageBean.add(it)
            mParseUIBean.multiTempImageBean.add(it)
        }

        PtLogUtils.i(TAG, "addMultiToOneImageDataToRv: size = ${mergeResultList.size}")

        // The stop signal is checked before the loading item is appended, before the single
        // adapter is updated and before the grid is updated. A restart that happens between these
        // steps therefore leaves the later adapters untouched.
        if (FileToImageService.mDataToRvSendStopSignal.get()) {
            throw Exception("had sent a stop signal ")
        }

        if (!lastAdd) {
            mParseUIBean.singleTempImageBean.add(mLoadingBean)
            mParseUIBean.multiTempImageBean.add(mLoadingBean)
        }

        if (FileToImageService.mDataToRvSendStopSignal.get()) {
            throw Exception("had sent a stop signal ")
        }

        mPreviewImageAdapter?.setNewDataDiff(mParseUIBean.singleTempImageBean, firstAdd)

        // Example: the previous list held only the loading item (size 1) and the new one holds one
        // sheet plus the loading item (2), so the pager scrolls to the first sheet.
        if (mParseUIBean.singleTempImageBean.size <= 2 && size <= 1) {
            //表示是刚开始加载数据
            binding.rvPreviewSingle.scrollToPosition(0)
        }

        PtLogUtils.i(
            TAG,
            "addMultiToOneImageDataToRv: mDataToRvSendStopSignal = ${FileToImageService.mDataToRvSendStopSignal.get()}"
        )
        if (FileToImageService.mDataToRvSendStopSignal.get()) {
            throw Exception("had sent a stop signal ")
        }
        mPreviewMultiImageAdapter?.setNewDataDiff(mParseUIBean.multiTempImageBean, firstAdd)

        // For PDFs, printing becomes available once the first merged sheet exists, and only if the
        // button is not already active.
        if (FileRender.instance.getPDFParser() != null && mPrintParamsVM.mPrintBtnActive.value != true && mergeResultList.isNotEmpty()) {
            filePrintAvailable(true)
        }
    }

    override fun startPrintButton() {
        PtLogUtils.i(TAG, "startPrintButton: 进度1 点击下发按钮 是否是局域网下发 = ${mIsLanPrinter.get()}", true)

        // Restarts remote monitoring on the cloud path before any check runs.
        openRemoteDeviceObserver()
        // Cleared before the checks, so a press that stops early reports failure when the user
        // goes back.
        mPrintedSuccess = false

        if (mRenderParamsVM.mIsRenderDidFailed) {
            PtLogUtils.i(TAG, "startPrintButton: 文件加载出错，所以无法下发", true)
            return
        }

        // A job needs at least one selected page in the shared list.
        if (FileToImageService.mFileToImageList.count { it.isSelected } == 0) {
            AppToast.showToast(getString(R.string.pt_range_check_at_least_one, "1"))
            PtLogUtils.i(TAG, "startPrintButton: 没有勾选图片，所以无法下发", true)
            return
        }

        // The copy count is read from the counter view and stored only after it is confirmed to be
        // positive.
        if (binding.printParamsPageCount.getPageCount() <= 0) {
            AppToast.showToast(getString(R.string.PT_Print_InputPrintCopies_Tips))
            PtLogUtils.i(TAG, "startPrintButton: 打印份数填的不对，所以无法下发", true)
            return
        }
        mPrintSettingUIBean.numOfCopies = binding.printParamsPageCount.getPageCount()

        PtLogUtils.i(TAG, "startPrintButton: 进度2 必要参数检查完毕", true)

        if (!mPrinterPrintHelper.checkHasDevice(this)) {
            PtLogUtils.i(TAG, "startPrintButton: 没有绑定打印机，所以无法下发", true)
            return
        }

        PtLogUtils.i(TAG, "startPrintButton: 进度3 绑定了打印机", true)

        if (!mPrinterPrintHelper.checkLanPrintWithWifiOpen(mIsLanPrinter.get(), this)) {
            PtLogUtils.i(TAG, "startPrintButton: 局域网模式时，没有开启WIFI，所以无法下发", true)
            return
        }

        PtLogUtils.i(TAG, "startPrintButton: 进度4 Wifi正常", true)

        // Only color printers run the toner checks: black toner first, then color toner.
        // enableTextEnhancement is set from the file-fix box (in simplified Chinese only) before
        // the settings are passed to the color check.
        if (mOnlineBonjour?.isColorPrinter == true) {
            val statusMonitorManager = StatusMonitorManager.getInstance()

            /**
             * 1. 彩机检测黑色粉盒
             */
            if (!mPrinterPrintHelper.checkBlackTonerOut(this, mOnlineBonjour, statusMonitorManager!!)) {
                PtLogUtils.i(TAG, "startPrintButton: 彩机彩色粉盒寿民尽，所以无法下发，弹窗提示", true)
                return
            }

            /**
             * 2. 彩机检测彩色粉盒
             */
            mPrintSettingUIBean.enableTextEnhancement = if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) binding.ctFileFix.isChecked else false
            if (!mPrinterPrintHelper.checkColorfulTonerOut(this, mPrintSettingUIBean, mOnlineBonjour, statusMonitorManager)) {
                PtLogUtils.i(TAG, "startPrintButton: 彩机彩色粉盒寿民尽，弹窗提示黑白下发", true)
                return
            }
        }

        PtLogUtils.i(TAG, "startPrintButton: 进度5 彩色机器检查正常", true)

        // Membership level 1 content needs a printer that allows it. When the stored flag says no,
        // the list of allowed devices is requested and sending stops.
        if (mPrintIntentParams.membershipResourceLevel == 1 && !ZaltalorCloudSPUtils.getPrintSupportCanPoint()) {
            PtLogUtils.i(TAG, "startPrintButton: 当前打印机不支持全品会员内容，所以无法下发", true)
            mPrintVM.requestSupportCanPointDevices()
            return
        }

        /**
         * 3. 多页合一超过50张，屏蔽打印。
         */
        if (!mPrinterPrintHelper.checkMultiToOneOverPage(this, mPrintSettingUIBean) { goLanOrRemotePrint() }) {
            PtLogUtils.i(TAG, "startPrintButton: 多页合一超过50张，所以无法下发", true)
            return
        }

        PtLogUtils.i(TAG, "startPrintButton: 进度6 多页合一检查正常", true)

        // Reached only when every check above has passed. checkMultiToOneOverPage also received
        // goLanOrRemotePrint as a callback, so when it returns false this method stops and leaves
        // any further call to that helper.
        goLanOrRemotePrint()
    }

    override fun goLanOrRemotePrint() {
        // The remaining checks run in a lifecycle-scoped coroutine, so they are dropped if the
        // screen is destroyed partway through. The supported-model, certificate-paper and OTG
        // checks each end the coroutine on failure.
        lifecycleScope.launch {
            /**
             * 4. 是否是App支持的机型
             */
            if (!mPrinterPrintHelper.checkAppIsSupportDevice(this@PrintActivity, mOnlineBonjour)) {
                PtLogUtils.i(TAG, "startPrintButton: 不是App支持的打印机型号，所以无法下发", true)
                return@launch
            }

            PtLogUtils.i(TAG, "startPrintButton: 进度7 当前支持的机器检查正常", true)

            /**
             * 5. 证件扫描纸张检测
             */
            if (!mPrinterPrintHelper.checkPaperSizeIsFitToCertification(this@PrintActivity, mPrintSettingUIBean)) {
                return@launch
            }

            PtLogUtils.i(TAG, "startPrintButton: 进度8 证件扫描纸张检查正常", true)

            /**
             * 6. OTG连接异常时，不能下发
             */
            if (!mPrinterPrintHelper.checkIsOTGError(this@PrintActivity, mOnlineBonjour)) {
                PtLogUtils.i(TAG, "startPrintButton: OTG连接不正常，所以无法下发", true)
                return@launch
            }

            PtLogUtils.i(TAG, "startPrintButton: 进度9 OTG检查正常", true)
            // Margin cropping comes from the intent parameters and is copied into the settings
            // just before sending.
            mPrintSettingUIBean.cropPrintMargins = mPrintIntentParams.cropPrintMargins

            /**
             * 7. 局域网下发：
             *  【离线】且支持远程打印：远程打印已开启则走远程下发，否则弹窗提示；
             *  其余情况走局域网下发
             * 远程下发：走远程下发逻辑
             */
            if (mIsLanPrinter.get()) {
                PtLogUtils.i(TAG, "startPrintButton: 进度10 局域网下发，走判断逻辑", true)
                // A missing printer counts as PRINTER_LOST. A lost printer that supports remote
                // print, in simplified Chinese, goes to the cloud if remote print is open;
                // otherwise a dialog is shown and sending stops. Any other lost printer, and every
                // online printer, is sent over the LAN.
                if ((mOnlineBonjour?.printerStatus ?: PrinterStatus.PRINTER_LOST) == PrinterStatus.PRINTER_LOST) {
                    PtLogUtils.i(TAG, "getLanOrRemotePrint: 局域网下发检测为【离线】 当前bonjourMap信息为 = ${BonjourUtils.getInstance().bonjourMap?.toJson()}", true)
                    if (mOnlineBonjour?.isSupportRemotePrint == true && SysLocaleUtils.isLocaleCNSimplifiedChinese(this@PrintActivity)) {
                        //进行远程打印逻辑-检测是否开启远程打印
                        if (!mOnlineBonjour!!.isRemotePrintOpen) {
                            //提示连接失败，无法进行远程打印，前往连接打印机
                            mPrinterPrintHelper.showConnectFailRemotePrintCloseDialog(this@PrintActivity, mOnlineBonjour)
                            return@launch
                        }
                        //准备进行远程打印
                        preparePrintByCloud()
                    } else {
                        realLanOrRemotePrint(true)
                    }
                } else {
                    realLanOrRemotePrint(true)
                }
            } else {
                PtLogUtils.i(TAG, "startPrintButton: 进度11 远程下发，走判断逻辑", true)
                preparePrintByCloud()
            }

            /**
             * 8. 对智能推荐，记录下发次数
             */
            SmartRecommendationDeviceInfoSingleton.instance().saveSPPrintCount(true)
        }
    }

    /**
     * 简体中文环境下从第三方分享进入时，请求学习盒子信息
     */
    private fun requestStudyBox() {
        // Sends the printer pid as text. With no printer, the nullable value's toString gives the
        // string "null".
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this).not()
            || mPrintIntentParams.fromType != AppPageInfo.APP_THIRD_SHARE.value
        ) {
            return
        }

        mPrintVM.getBox(mOnlineBonjour?.pidptValue.toString())
    }

    /**
     * 远程设备在线则云下发打印，否则提示离线
     */
    private fun preparePrintByCloud() {
        // Only an online remote device receives the job. Otherwise the offline dialog is shown and
        // nothing is sent.
        if (mRemoteDevice?.online == true) {
            realLanOrRemotePrint(false)
            return
        }
        mPrinterPrintHelper.showCloudOffLineDialog(this)
    }

    override fun lanPrinterOffline() {
        mPrinterPrintHelper.showCloudOffLineDialog(this, false)
    }

    override fun realLanOrRemotePrint(isLanPrint: Boolean) {
        //远程下发任务前，先检测一下远程打印机是否存在故障
        if (!isLanPrint) {
            // Prompts whose value is "101" are left out. Any other prompt shows the remote error
            // dialog and stops the send.
            mRemoteDevice?.apply {
                val remotePrompts = prompts?.filter { it.value != "101" }
                if (!remotePrompts.isNullOrEmpty()) {
                    PrinterErrorDialogWrap.showRemoteErrorDialog(this@PrintActivity, remotePrompts)
                    PtLogUtils.i(TAG, "realLanOrRemotePrint: 远程打印检查故障，所以无法下发，故障远程 = ${remotePrompts.toJson()}", true)
                    return
                }
            }
        }

        // Member content (level above 0) records the print for the logged-in user before sending.
        // Without user info, the record is skipped.
        if (mPrintIntentParams.membershipResourceLevel > 0) {
            //保存打印记录
            GlobalSource.userInfo?.let {
                mPrintVM.savePrintRecords(
                    it.id,
                    mPrintIntentParams.pageIdEnc,
                    mPrintIntentParams.resourceType
                )
            }
        }
        mBuryingPointViewModel.setPrintButtonBuriedPoint(
            mPrintIntentParams.sourceFileList,
            FileToImageService.mFileToImageList,
            mPrintSettingUIBean
        )

        mBuryingPointViewModel.compactAndDrumNumBp(mIsLanPrinter.get())

        PtLogUtils.i(
            TAG,
            "startPrintButton: 进度10 执行PrintTaskManager下发，是否是局域网下发 = ${isLanPrint}"
        )

        // The last check before sending on the LAN path. It stops the send when the helper finds
        // the printer not ready.
        if (mIsLanPrinter.get() && !mPrinterPrintHelper.checkLanPrintPrinterStatus(this)) {
            PtLogUtils.i(
                TAG,
                "startPrintButton: 下发前最后异常打印机检查发现打印机离线，所以无法下发",
                true
            )
            return
        }

        PtLogUtils.i(TAG, "startPrintButton: 进度11 打印机在线，正常下发", true)

        // The screen is kept awake for the job. printSuccess, printError, printCancelled and
        // cancelTask release the wake lock.
        wakeUpScreen()
        mPrintStatusObserver?.startFileConvert()
        // PrintTaskManager receives the shared page list together with the settings, the intent
        // parameters and the remote device.
        PrintTaskManager.startPrint(
            isLanPrint,
            mPrintSettingUIBean,
            mPrintIntentParams,
            FileToImageService.mFileToImageList,
            mRemoteDevice
        )
    }

    override fun printSuccess(taskId: Long) {
        PtLogUtils.i(TAG, "printSuccess: taskId = $taskId")
        // Read by doOnBackPage when it builds the result for the caller.
        mPrintedSuccess = true
        //内容模板打印需要更新文件的打印次数
        if (mPrintIntentParams.isContentTemplate) {
            // For content templates, the file's print count is increased by the number of copies
            // sent, and only when the file id is non-empty.
            val fileId = mPrintIntentParams.httpFileBean?.id

            if (!fileId.isNullOrEmpty()) {
                //保存文件打印次数信息
                lifecycleScope.launch {
                    mPrintVM.updatePrintCount(fileId, mPrintSettingUIBean.numOfCopies)
                }
            }
        }

        //错题打印：局域网打印更新打印次数，否则将错题数据与任务id绑定
        if (mPrintIntentParams.fromType == AppPageInfo.MISTAKES_PRINT.value) {
            // Mistake prints decode the payload JSON. A LAN job updates the print counts by exam
            // ids; a cloud job binds the mistake data to taskId.
            val mistakesPayloadBean = mPrintIntentParams.payload?.let {
                gson.fromJson(
                    it,
                    MistakesPayloadBean::class.java
                )
            }
            if (mistakesPayloadBean != null) {
                if (mIsLanPrinter.get()) {
                    mPrintVM.updateMistakesPrintCount(mistakesPayloadBean.examIds)
                } else {
                    //云云打印、远程打印
                    mPrintVM.bandingMistakesData(taskId.toString(), mistakesPayloadBean.textId)
                }
            }
        }
        sleepDownScreen()
    }

    override fun printError() {
        mPrintedSuccess = false
        sleepDownScreen()
    }

    override fun printCancelled() {
        mPrintedSuccess = true
        hideLoadingDialog(true)
        AppToast.showToast(getString(R.string.pt_task_canceled))
        sleepDownScreen()
    }

    override fun cancelTask() {
        PrintTaskManager.cancelPrintTask()
        sleepDownScreen()
    }

    override fun wakeUpScreen() {
        // acquire and release take the window. Both calls are skipped while mWakeLock is still
        // null.
        mWakeLock?.acquire(window)
    }

    override fun sleepDownScreen() {
        mWakeLock?.release(window)
    }

    private fun setWpsTask() {
        // Without login, the WPS start is parked in mDoTaskAfterLoginSuccess, and the dialog's
        // action opens login with GlobalSource.loginSuccessToMain set to false. After login,
        // onResume checks the box and starts WPS with the first source file.
        if (GlobalSource.isLogin().not()) {
            mDoTaskAfterLoginSuccess = {
                if (GlobalSource.isLogin()) {
                    binding.ctFileFix.isChecked = true
                    mWpsTaskDialogWrap.startWps(mPrintIntentParams.sourceFileList?.first().orEmpty())
                }
                mDoTaskAfterLoginSuccess = null
            }
            PrintDialogHelper.toLoginDialog(this,
                {
                    GlobalSource.loginSuccessToMain = false
                    GlobalSource.toLogin()
                }
            )
            return
        }
        binding.ctFileFix.isChecked = true
        mWpsTaskDialogWrap.startWps(mPrintIntentParams.sourceFileList?.first().orEmpty())
    }

    //region ************************************** Render解析回调 START **************************************
    override fun renderDidStart() {
        // 渲染开始，清除已解析的图片列表，状态回到未解析完成状态
        PtLogUtils.i(TAG, "解析结果回调 renderDidStart:}")
        // The work moves to the main thread. mIsFileToImages is reset even when the callback is
        // ignored, but only the first-stacked instance clears the page list and marks parsing as
        // not done.
        runOnUiThread {
            wakeUpScreen()
            mRenderParamsVM.mIsFileToImages = false

            if (isIgnoreRenderCallbackMethod()) return@runOnUiThread

            FileToImageService.mFileToImageList.clear()
            FileToImageService.mParseDone = false
            PtLogUtils.i(TAG, "fetchNewDataToRv:renderDidStart =${FileToImageService.mParseDone}")
        }
    }

    override fun renderDidError(error: ParseErrorEnum?) {
        // Releases the wake lock, then RenderDidErrorTask handles the error on the main thread.
        lifecycleScope.launch {
            sleepDownScreen()
            PtLogUtils.i(this.getTAG(), "解析结果回调 renderDidError: error = $error", true)
            withContext(Dispatchers.Main) {
                RenderDidErrorTask(this@PrintActivity, error)()
            }
        }

    }

    override fun renderDidSuccessCompleted(isPreviewDone: Boolean?) {
        //当转图成功时调用 此时代表文档完全解析完成。
        PtLogUtils.i(
            TAG,
            "解析结果回调 renderDidSuccessCompleted: isPreview = ${isPreviewDone}" + "   thread = ${Thread.currentThread().name}"
        )
        // The wake lock is released in every case. Printing is enabled and parsing marked done
        // only when isPreviewDone is true and this is the first-stacked instance.
        runOnUiThread {
            // 解析完成，释放屏幕唤醒；预览完成时允许打印
            sleepDownScreen()
            if (isPreviewDone == true) {

                if (isIgnoreRenderCallbackMethod()) return@runOnUiThread

                filePrintAvailable(true)
                FileToImageService.mParseDone = true
            }
        }
    }

    internal fun isIgnoreRenderCallbackMethod(): Boolean {
        // Finds the earliest-stacked activity of this class. Example: with two PrintActivity
        // instances, only the one found first handles render callbacks. When none is found, the
        // callbacks are handled here.
        val topPrintActivity = AtyManager.getInstance().getFirstActivityInStackByName(this::class.java.name)
        if (topPrintActivity == null) return false

        // 栈中最先的同类页面不是当前页面时，忽略渲染回调
        if (topPrintActivity != this) {
            PtLogUtils.w(TAG, "栈中存在多个PrintActivity，不执行回调方法")
            return true
        }
        return false
    }

    override fun onBackPressed() {
        // In the preview-only state, back leaves that state instead of the screen. Loading and the
        // WPS work directory are reset, and a FILE_PREVIEW state switches to PRINT_PREVIEW with
        // the list rebuilt.
        if (mParseUIBean.isOnlyShowPreviewImage.get()) {
            BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "BACK")
            mRenderParamsVM.resetLoading()
            mParseUIBean.isOnlyShowPreviewImage.set(false)
            mWpsParseViewModel.clearWorkDirDataAndState()
            if (mPrintSettingUIBean.currentPreviewStatusType == PreviewStatusType.FILE_PREVIEW) {
                this.mPrintSettingUIBean.currentPreviewStatusType = PreviewStatusType.PRINT_PREVIEW
                mPreviewImageAdapter?.let { InvoiceTool.fromInvoiceToBack(it.data, true) }
                toggleSingleMultiRv()
                restartDataToRv()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun renderDidFinishPage(pageIndex: Int, filePath: String?, shouldCancel: AtomicBoolean?, isPreview: Boolean) {
        PtLogUtils.i(TAG, "解析结果回调 renderDidFinishPage: pageIndex = $pageIndex filePath = $filePath  isPreview = $isPreview")
        // Only preview pages are added to the list; other finished pages are only logged.
        // mIsFileToImages is set before the ignore check, as in renderDidStart.
        if (isPreview) {
            lifecycleScope.launch {
                mRenderParamsVM.mIsFileToImages = true
                if (isIgnoreRenderCallbackMethod()) return@launch
                withContext(Dispatchers.Main) {
                    RenderDidFinishPageTask(pageIndex, this@PrintActivity, filePath)()
                }
            }
        }
    }

    override fun renderDidErrorPage(pageIndex: Int, error: ParseErrorEnum?, isPreview: Boolean) {
        PtLogUtils.i(TAG, "解析结果回调 renderDidErrorPage: error = $error")
    }

    override fun renderDidEndForPDF(pdfParser: PDFParser?, isFinish: Boolean, scanDone: Boolean, pageIndex: Int) {
        PtLogUtils.i(TAG, "解析结果回调 renderDidEndForPDF: isFinish = $isFinish scanDone = $scanDone  pageIndex = $pageIndex")
        runOnUiThread {
            // When the render has finished, a non-null parser clears the failure flag, starts
            // turning PDF pages into images and rebuilds the list, and the progress text is reset
            // to 0. Before that, the progress text comes from mOfficeToPdfProgress, using the scan
            // flag and the page index.
            if (isFinish) {
                mRenderParamsVM.mIsFileToImages = false
                pdfParser?.let {
                    mRenderParamsVM.mIsFileParseFailed = false
                    FileToImageService.startPdfToImageService()
                    restartDataToRv()
                }
                binding.printerLoading.showProgressText("0", true)
            } else {
                binding.printerLoading.showProgressText(mOfficeToPdfProgress.updateProgress(!scanDone, pageIndex), false)
            }
        }
    }

    override fun renderDidEndForImages(images: ArrayList<String>) {
        PtLogUtils.i(TAG, "解析结果回调 renderDidEndForImages: images = ${images} ")
        lifecycleScope.launch {
            mRenderParamsVM.mIsFileToImages = true
            // The range total is the number of images delivered. The range dialog guard in
            // initViewClickListener reads it.
            mPrintParamsVM.mRangeTotalCount = images.size
            withContext(Dispatchers.Main) {
                RenderDidEndForImagesTask(images, this@PrintActivity)()
            }
        }
    }

    override fun downloadSuccess(downloadFilePath: String) {
        PtLogUtils.i(TAG, "解析结果回调 downloadSuccess: downloadFilePath = ${downloadFilePath.toString()} ")
        //在下载完成后，需要更新filePath
        mPrintIntentParams.sourceFileList = arrayListOf(downloadFilePath)
    }

    override fun startRenderWpsFile(pdfFiles: ArrayList<String>) {
        PtLogUtils.i(TAG, "WPS结果回调 startRenderWpsFile: pdfFiles = ${pdfFiles.first()} ", true)
        // The PDFs produced by WPS serve as both the files to parse and the source list.
        startDoParse(pdfFiles, pdfFiles)
    }

    override fun getStartWpsWithPermission() {
        // The permission dialog is shown until the fileFixPermissionGet flag is stored. After
        // that, WPS starts directly.
        val isFileFixPermissionGrant = SPUtils.getInstance().getBoolean("fileFixPermissionGet", false)
        if (isFileFixPermissionGrant) {
            setWpsTask()
        } else {
            mWpsTaskDialogWrap.showWpsPermissionDialog(Triple(WpsDialogTypeEnum.PERMISSION_REQUEST.ordinal, null, null))
        }
    }

    override fun popToDefault() {
        // Every page is reselected and its rotation cleared before the parameters are rebuilt with
        // reset set to true, so the defaults apply to the whole document.
        FileToImageService.mFileToImageList.map { it.isSelected = true; it.clickOrientation = false }
        ParamsHelper.initPrinterParams(this, true, mPrintIntentParams, mPrintSettingUIBean)
        mPrintParamsVM.initParamsData(mPrintSettingUIBean)
        uiToDefault()
        changePaperType(true)
        // ID-card copy rebuilds the composite image for the reset paper size. Other files re-apply
        // the multi-to-one view and restart the preview data.
        if (mPrintIntentParams.printFunctionType == "2") {
            mPreviewImageAdapter?.showInitLoading(mLoadingBean)
            mPreviewMultiImageAdapter?.showInitLoading(mLoadingBean)
            mIdcardCopyHelper.getIDCardImage(mPrintIntentParams.sourceFileList, mPrintSettingUIBean.paperSize)
        } else {
            fromInvoiceCheck(false)
            restartDataToRv()
        }
    }

    override fun popFileErrorHelper() {
        FileFixTipsDialogFragment().show(supportFragmentManager)
    }

    override fun popFeedback() {
        // Without login, this only opens the login screen. The feedback page receives the source
        // file paths, or an empty array when there are none.
        if (!GlobalSource.isLogin()) {
            GlobalSource.loginSuccessToMain = false;GlobalSource.toLogin();return
        }
        BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "FEEDBACK")
        PTRouter.build("pt://com.zaltalor.mobile/page")
                .withString("url", ZaltalorCloudApiConfig.FEEDBACK_URL)
                .withString("keyFrom", AppPageInfo.PRINT_SETTING.value)
                .withStringArrayExtra("files", mPrintIntentParams.sourceFileList?.toTypedArray() ?: emptyArray())
                .navigation()
    }

    override fun pwdSubmit(pwd: String, type: Int) {
        // Re-parses the same file with the entered password. The type argument is not used here.
        startDoParse(pwd = pwd)
    }

    override fun showLoadingDialog(message: String?) {
        LoadingProgressDialog.showDialog(this, false, message, message)
    }

    override fun hideLoadingDialog(isRunOnUiThread: Boolean) {
        runOnUiThread { LoadingProgressDialog.hideDialog() }
    }

    override fun itemClick(binding: ViewBinding, holder: BaseViewBindingHolder) {
        // The listeners read bindingAdapterPosition when tapped, not when bound, so they act on
        // the item's current position after inserts or removals.
        if (binding is ItemPrintImagePreviewBinding) {
            binding.ivSelect.setOnClickListener {
                itemIconCheck(holder.bindingAdapterPosition, false)
            }
            binding.ivOrientation.setOnClickListener {
                itemOrientationClick(holder.bindingAdapterPosition)
            }
            binding.ivContentView.clickThrottleFirst {
                BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "PREVIEW_IMAGE")
                // Passes the paper size, whether PRINT_PREVIEW is active and whether the layout is
                // one-to-one, so the detail page matches the current preview.
                PrintPreviewDetailActivity.forward(this, holder.bindingAdapterPosition, mPrintSettingUIBean.paperSize, mPrintSettingUIBean.currentPreviewStatusType == PreviewStatusType.PRINT_PREVIEW,mPrintSettingUIBean.multiType == MultiToOneType.ONE_TO_ONE)
            }
        } else if (binding is ItemPrintMultiImagePreviewBinding) {
            binding.ivSelect.setOnClickListener { itemIconCheck(holder.bindingAdapterPosition, true) }
            binding.ivContentView.clickThrottleFirst {
                BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "PREVIEW_IMAGE")
                // Tapping a grid cell switches to the pager and jumps to the same index.
                mParseUIBean.isSingleImage.set(true)
                toggleSingleMultiRv()
                mHorizontalLinearLayoutManager.scrollToPositionWithOffset(holder.bindingAdapterPosition, 0)
            }
        }
    }

    /**
     * 多页预览勾选功能，会涉及到全选按钮的变化，需要处理
     */
    private fun itemIconCheck(position: Int, multiType: Boolean) {
        // Unselecting the last selected page is refused with a toast. Selecting a page is always
        // allowed.
        if (multiType) {
            val itemContent = mPreviewMultiImageAdapter?.getPositionBean(position)
            if (itemContent?.isSelected == true) {
                val selectedCount = FileToImageService.mFileToImageList.count { it.isSelected }
                if (selectedCount <= 1) {
                    AppToast.showToast(
                        getString(
                            R.string.pt_range_check_at_least_one,
                            "1"
                        )
                    )
                    return
                }
            }
        } else {
            val itemContent = mPreviewImageAdapter?.getPositionBean(position)
            if (itemContent?.isSelected == true) {
                val selectedCount = FileToImageService.mFileToImageList.count { it.isSelected }
                if (selectedCount <= 1) {
                    AppToast.showToast(
                        getString(
                            R.string.pt_range_check_at_least_one,
                            "1"
                        )
                    )
                    return
                }
            }
        }

        // In the Office and PDF paths, the temp lists hold the same PrintImageBean objects as
        // FileToImageService.mFileToImageList, because filter and add keep the references. This
        // toggle therefore changes the page that the range view and startPrintButton count.
        mParseUIBean.singleTempImageBean[position].isSelected =
            !mParseUIBean.singleTempImageBean[position].isSelected

        binding.printParamsRange.updateRangeByCheck(FileToImageService.mFileToImageList) { checkAll ->
            mPrintParamsVM.mRangeCheckType = if (checkAll) {
                PrintRangeTypeEnum.NONE.ordinal
            } else {
                PrintRangeTypeEnum.ALL.ordinal
            }
        }
        // A selection change only refreshes the preview states; it does not restart the data.
        calculatePreviewStatus(true)

        updatePreviewButtonStatus()
    }

    /**
     * 方向点击
     */
    private fun itemOrientationClick(position: Int) {
        BuryingPointBusiness.commonClickVisit(
            "PRINT_SETOPTION",
            "IMAGE_ROTATE"
        )

        // 切换方向状态
        val item = mPreviewImageAdapter?.getPositionBean(position)
        // Only the rotation flag changes, and the payload limits the redraw to the image. The grid
        // is notified only when it has an item at that index.
        if (item != null) {
            item.clickOrientation = !item.clickOrientation
            // 只刷新该项的图片
            mPreviewImageAdapter?.notifyItemChanged(position, "payload_refresh_image")
            val size = mPreviewMultiImageAdapter?.itemCount ?: 0
            if (size >= position + 1) {
                mPreviewMultiImageAdapter?.notifyItemChanged(position, "payload_refresh_image")
            }
        }
    }

    /**
     * 根据文件预解析的结果更新界面
     */
    suspend fun resultFilePreParse() {
        // On failure, the single/multi switch is disabled and the failure state is shown with a
        // retry that parses again. On success, the switch is re-enabled, but both lists stay
        // hidden while the loading view for the active mode is shown.
        if (mRenderParamsVM.mIsFileParseFailed) {
            binding.ivImageChange.isEnabled = false
            binding.ivImageChange.imageTintList =
                ResourceUtils.getColorStateList(id = R.color.forbidden_text_color)
            binding.printerMultiLoading.gone()
            binding.printerLoading.showStatusWithParse(
                layoutSize = mPreviewImageAdapter?.layoutSize,
                isParseFailed = true
            )
            recyclerViewVisible(visible = false)
            // 解析失败，点击重试重新解析
            binding.printerLoading.retryClick {
                startDoParse()
            }
        } else {
            binding.ivImageChange.isEnabled = true
            binding.ivImageChange.imageTintList =
                ResourceUtils.getColorStateList(id = R.color.main_text_color)
            recyclerViewVisible(visible = false)
            if (mParseUIBean.isSingleImage.get()) {
                binding.printerMultiLoading.gone()
                binding.printerLoading.showStatusWithParse(
                    layoutSize = mPreviewImageAdapter?.layoutSize,
                    isParseFailed = false
                )
            } else {
                binding.printerLoading.gone()
                binding.printerMultiLoading.showStatusWithParse(
                    layoutSize = mPreviewMultiImageAdapter?.layoutSize,
                    isParseFailed = false
                )
            }
        }
    }

    /**
     * 文件解析前的界面状态
     */
    fun filePreParse() {
        // Resets both failure flags, so sending and data restarts are allowed again. It also hides
        // the lists and shows loading for the active mode; the switch stays disabled until
        // resultFilePreParse runs.
        recyclerViewVisible(visible = false)

        // 重置解析状态
        mRenderParamsVM.mIsRenderDidFailed = false
        mRenderParamsVM.mIsFileParseFailed = false
        binding.ivImageChange.isEnabled = false
        binding.ivImageChange.imageTintList =
            ResourceUtils.getColorStateList(id = R.color.forbidden_text_color)
        if (mParseUIBean.isSingleImage.get()) {
            binding.printerMultiLoading.gone()
            binding.printerLoading.showStatusWithParse(
                layoutSize = mPreviewImageAdapter?.layoutSize,
                isParseFailed = false
            )
        } else {
            binding.printerLoading.gone()
            binding.printerMultiLoading.showStatusWithParse(
                layoutSize = mPreviewMultiImageAdapter?.layoutSize,
                isParseFailed = false
            )
        }

        // 解析失败状态保持一致
        binding.printParamsMultiOne.forbiddenStatus()
    }

    /**
     * 告知文件是否可打印
     */
    fun filePrintAvailable(enable: Boolean) {
        // The LiveData value is set immediately, and the view changes run on the UI thread.
        // Enabling stores the current page count in mRangeTotalCount and re-syncs the range and
        // multi-to-one views; disabling keeps the last count.
        mPrintParamsVM.mPrintBtnActive.value = enable
        runOnUiThread {
            if (enable) {
                mPrintParamsVM.mRangeTotalCount = FileToImageService.mFileToImageList.size
                mViewChangeHelper.printButtonStatusChange(true, binding.btnComplete)
                mViewChangeHelper.rangeIndexStatus(
                    true,
                    mPrintParamsVM.mRangeTotalCount,
                    binding.printParamsRange
                )
                binding.printParamsRange.updateRangeByCheck(FileToImageService.mFileToImageList)
                binding.printParamsMultiOne.setData(mPrintSettingUIBean.multiType)
            } else {
                mViewChangeHelper.printButtonStatusChange(false, binding.btnComplete)
                mViewChangeHelper.rangeIndexStatus(
                    false,
                    mPrintParamsVM.mRangeTotalCount,
                    binding.printParamsRange
                )
            }
        }
    }

    fun recyclerViewVisible(visible: Boolean) {
        runOnUiThread {
            // stopScroll is posted when the grid is animating or computing its layout, so it runs
            // after that pass.
            if (!visible) {
                binding.rvPreviewMulti.gone()
                binding.rvPreviewSingle.gone()
                // 停止滚动；列表正在动画或计算布局时延后执行
                if (binding.rvPreviewMulti.isAnimating ||
                    binding.rvPreviewMulti.isComputingLayout
                ) {
                    binding.rvPreviewMulti.post {
                        binding.rvPreviewMulti.stopScroll()
                    }
                } else {
                    binding.rvPreviewMulti.stopScroll()
                }
            } else {
                // Showing picks the list that matches isSingleImage and hides the other one.
                if (mParseUIBean.isSingleImage.get()) {
                    binding.rvPreviewSingle.visible()
                    binding.rvPreviewMulti.gone()
                } else {
                    binding.rvPreviewSingle.gone()
                    binding.rvPreviewMulti.visible()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // While a job is printing, teardown is skipped, so the render, page list and task manager
        // remain available for that job.
        if (PrintTaskManager.mIsPrinting) {
            return
        }

        FileToImageService.stopParseForService()
        // 发送停止合并信号
        MultiToOneService.sendStopMultiToOneSignal()
        FileRender.instance.destroyRender()
        PrintTaskManager.resetPrintTaskManage()
        PrintTaskManager.printTaskDestroy()
        if (mPrintIntentParams.printFunctionType == "2") {
            // A new IO scope is used because lifecycleScope is cancelled once the activity is
            // destroyed, which would cancel the temp-image deletion.
            CoroutineScope(Dispatchers.IO).launch { DeleteIdTempImageTask()() }
        }
    }

    override fun pwdCancel(type: Int) {
        // 无需处理
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On each touch down, the keyboard is hidden and focus cleared when
        // KeyboardUtils.isShouldHideKeyboard returns true for the focused view and the event. The
        // event is passed on in every case.
        if (ev?.let { MotionEvent.ACTION_DOWN == it.action } == true) {
            val v = this.currentFocus
            if (KeyboardUtils.isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.forceSetSoftInputKeyBoard(v, show = false, clearFocus = true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
