package com.zaltalor.mobileprint.modules.homePage.printerOption

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import bean.PrintBonjour
import evsazo.BuryingPointBusiness
import com.example.model_common.file.FileUtilCompat
import com.zaltalor.baselib.adapter.OnPageChangeListener
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.adapter.RecyclerViewPageChangeListenerHelper
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityPrintBinding
import com.zaltalor.mobileprint.main.MainActivity
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintPreviewMultiImageAdapter
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintPreviewSingleImageAdapter
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.ParseUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PreviewStatusType
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintIntentParamsBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.debug.PrintDebugHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.ISendTaskCancel
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.PrintProgressViewModel
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.IPrinterPrint
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.IdcardCopyHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.ParserErrorDialogWrap
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.PrintStatusObserverHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.PrinterPrintHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.IFilePWD
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintTaskManager
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintViewsChangeHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.PrintParamsItemHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.PrinterParamsViewModel
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.StudyBoxHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.IMoreItemClick
import com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel.BuryingPointHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel.PrintViewModel
import com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel.RenderParamsViewModel
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.IWpsCallback
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.WpsParseViewModel
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.WpsTaskProgressDialogWrap
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.qualcomm.directoffice.render.IRenderDelegate
import fileUtils.FileUtil
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.OfficeProgressCalculator
import utils.WakeLockManager

class PrintActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityPrintBinding>(),
    IPrinterPrint, IMoreItemClick, IWpsCallback, IFilePWD, ISendTaskCancel,
    PtBaseAdapterItemClick, OnPageChangeListener, IRenderDelegate {

    private val mPrintParamsVM: PrinterParamsViewModel by viewModels()
    private val mItemParamsHelper: PrintParamsItemHelper by lazy {
        PrintParamsItemHelper()
    }

    private val mPrintVM: PrintViewModel by viewModels()
    private val mRenderParamsVM: RenderParamsViewModel by viewModels()

    private val mStudyBoxHelper: StudyBoxHelper by lazy {
        StudyBoxHelper(this@PrintActivity)
    }

    private val mPrintDebugHelper by lazy { PrintDebugHelper(this@PrintActivity) }

    private val mWpsParseViewModel: WpsParseViewModel by viewModels()
    private val mIdcardCopyHelper: IdcardCopyHelper by lazy { IdcardCopyHelper(this@PrintActivity) }

    private val mBuryingPointViewModel: BuryingPointHelper by lazy { BuryingPointHelper() }

    private val mPrintProgressViewModel: PrintProgressViewModel by viewModels()

    /**
     * The error-dialog task is launched only on the first access of this wrap, not at activity
     * creation. It runs in lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    private val mParserErrorDialogWrap: ParserErrorDialogWrap by lazy {
        ParserErrorDialogWrap(this@PrintActivity, mRenderParamsVM).also {
            lifecycleScope.launch(Dispatchers.Main) { runParserErrorDialogTask(this@PrintActivity, it) }
        }
    }

    /**
     * Same pattern as the parser error wrap: the WPS progress task starts on first access and
     * stops with the lifecycle.
     */
    private val mWpsTaskDialogWrap by lazy {
        WpsTaskProgressDialogWrap(this@PrintActivity, mWpsParseViewModel).also {
            lifecycleScope.launch(Dispatchers.Main) { runWpsTaskDialogTask(this@PrintActivity, it) }
        }
    }

    /** 文件解析控件转换 */
    private val mViewChangeHelper: PrintViewsChangeHelper by lazy { PrintViewsChangeHelper() }

    /** 打印参数 */
    val mPrintIntentParams = PrintIntentParamsBean()
    val mPrintSettingUIBean = PrintSettingUIBean()
    val mParseUIBean = ParseUIBean()

    private var mOnlineBonjour: PrintBonjour? = null

    /** 当前预览状态 */
    private var mPreviewStatusType: PreviewStatusType = PreviewStatusType.NONE_PREVIEW

    private var mOnlineDeviceName = ""
    /**
     * Starts as true, so the device is treated as a LAN printer until this flag is changed.
     */
    private var mIsLanPrinter = AtomicBoolean(true)

    /** 当前手机是否为竖屏 */
    private var mIsPortrait = false

    private var mRemoteDevice: RemoteDevice? = null

    private var mPrintStatusObserver: PrintStatusObserverHelper? = null

    private val mPrinterPrintHelper by lazy { PrinterPrintHelper() }

    private var mWakeLock: WakeLockManager? = null

    /** 加载中状态的bean */
    private val mLoadingBean = PrintImageBean(0, 0, false, 0, false, null, null, 0, -1)

    lateinit var mPreviewImageAdapter: PrintPreviewSingleImageAdapter
    lateinit var mPreviewMultiImageAdapter: PrintPreviewMultiImageAdapter

    private var mDoParserErrorToWps = false
    private val mOfficeToPdfProgress by lazy { OfficeProgressCalculator() }

    private val mSnapHelper = PagerSnapHelper()
    /**
     * Horizontal list for the one-page-at-a-time preview. The grid manager below serves the
     * multi-image layout.
     */
    private val mHorizontalLinearLayoutManager = LinearLayoutManager(this).apply {
        orientation = LinearLayoutManager.HORIZONTAL
    }
    /**
     * Built while the activity is constructed, so it reads mPrintSettingUIBean as it stands then.
     * That bean must stay declared above this line. Declared below, it would still be null when
     * the column count is computed.
     */
    private val mVerticalGridLayoutManager =
        GridLayoutManager(this, mViewChangeHelper.getGridLayoutCount(mPrintSettingUIBean))
    /**
     * Pairs the snap helper with this activity's page-change callback, so swipes in the
     * single-image preview report a page position.
     */
    private val mScrollerListener = RecyclerViewPageChangeListenerHelper(mSnapHelper, this)

    /** 当前网络状态 */
    private var mNetworkStatus = -1
    private var mPrintedSuccess = false

    /** 登录设备成功后执行的任务 */
    var mDoTaskAfterLoginSuccess: (() -> Unit)? = null

    /**
     * Enabled from the start. While registered, back always just finishes the activity, with no
     * confirmation.
     */
    private val onBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
    }


    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityPrintBinding {
        val view = ActivityPrintBinding.inflate(layoutInflater)
        return view
    }


    /**
     * 页面复用时重新读取参数；添加设备成功返回时不重新初始化
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A null intent or a missing extra counts as false, so the page re-reads its parameters
        // and parses again.
        val isAddDevice = intent?.getBooleanExtra("addDeviceSuccess", false) ?: false
        PtLogUtils.i(TAG, "复用进入打印设置页面------------------------ onNewIntent:  isAddDevice = $isAddDevice", true)

        // When returning from a successful add-device flow, the current parameters and preview are
        // kept. Re-initialising here would discard them.
        if (!isAddDevice) {
            // 更新当前页面，以使getIntent()能够拿到新的intent
            setIntent(intent)
            // This must run after setIntent, otherwise the parameters come from the previous
            // intent.
            getIntentParams()
            initToStartParse()
        }
    }

    /**
     * 标题栏顶部留出状态栏高度
     */
    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.clToolbar.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {

        PtLogUtils.i(
            TAG,
            "进入打印设置页面，这里是分割线-------------------------savedInstanceState是否为null =${(savedInstanceState == null)}" +
                    "------------------------------------------------------------------------------",
            enableUpload = true
        )
        // 页面被系统重建时回到首页
        if (savedInstanceState != null) {
            val intent = Intent(this@PrintActivity, MainActivity::class.java)
            startActivity(intent)
            finish()
            // The return stops the observers, intent parsing and the wake lock from being set up
            // on an activity that is already finishing.
            return
        }
        liveDataObserver()
        getIntentParams()
        mWakeLock = WakeLockManager(this@PrintActivity, "ZaltalorApp:PrintActivity")

        // Storage logging and cache cleanup do disk I/O, so they run on the IO dispatcher. Any
        // failure is only logged; the page keeps loading either way.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val storageSpace = FileUtilCompat.getAppAvailableStorageSpace(this@PrintActivity)
                PtLogUtils.i(TAG, "initView: 手机当前剩余空间为  $storageSpace", enableUpload = true)
                mPrinterPrintHelper.compatibleOverseasHistory(this@PrintActivity)
                // This clears the shared temp directory, so any files left there from an earlier
                // session are removed.
                FileUtil.clearPath(FileUtil.getTempPath())
                PtLogUtils.i(TAG, "initView: 清理缓存")
            } catch (e: Exception) {
                PtLogUtils.i(TAG, "initView: 删除旧缓存图片失败： ${e.message}", enableUpload = true)
            }
        }

    }

    override fun initData() {
        super.initData()
        // Printer info is refreshed before parsing starts, so the parse step sees the chosen
        // device.
        updateInfoByAddPrinter()
        requestStudyBox()
        initToStartParse()
    }

    private fun getIntentParams() {

        PtLogUtils.i(TAG, "页面生命周期 getIntentParams: ")

        // The page visit is recorded on every call, including reuse through onNewIntent and while
        // a job is printing.
        BuryingPointBusiness.commonPageVisit("PRINT_SETOPTION", "PRINT")

        // 当前正在打印时不处理，直接返回
        if (PrintTaskManager.mIsPrinting) return
        // The reset only happens when no job is printing. This way a reused page never wipes the
        // state of a job in progress.
        PrintTaskManager.resetPrintTaskManage()
        paramsInit()
        uiInit()

        uiToDefault()

        fromInvoiceCheck(true)

    }


}
