/*
 * Drives the home screen that shows the current printer and a grid of print and scan entries. The
 * current device is cached in mOnLineDevice. It is refreshed from BonjourUtils in onResume, on
 * pull-to-refresh and in the EventBus handlers, and onDevice switches between the empty layout and
 * the has-printer layout before the status, toner and entry updates run. setupPrintFunctionsView
 * adds or removes the printer-scan and fax entries in mPrintFunctions according to the device's
 * capabilities, and notifies the adapter of each change so the list and the adapter stay in step.
 * A direct Wi-Fi connection runs on an RxJava Flowable whose string signals drive the status text,
 * and mIsDirectConnecting suppresses other status refreshes while that connection is pending.
 */
package com.zaltalor.mobileprint.fragment.homePage

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import bean.PostStatusEvent
import bean.PrintBonjour
import bean.PrinterStatus
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.model_common.AppToast
import com.example.model_common.BuildConfigUtil
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.baselib.runOnIoThread
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.visible
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.lldHttp.entity.device.UtilDeviceStatusResult
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.base.BaseData
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.FragmentHomePageOverseaBinding
import com.zaltalor.mobileprint.dialog.TakePictureAndGalleryDialog
import com.zaltalor.mobileprint.fragment.homePage.adapter.HomePagePrintFunctionAdapter
import com.zaltalor.mobileprint.fragment.homePage.bean.PrintFunction
import com.zaltalor.mobileprint.fragment.homePage.presenter.HomePagePresenter
import com.zaltalor.mobileprint.fragment.homePage.view.IHomePageView
import com.zaltalor.mobileprint.main.MainActivity
import com.zaltalor.mobileprint.modules.homePage.certificate.CertificatePrintActivity
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.copyPreview.IdcardCopyPreviewActivity
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.seletePicture.SeletePictureActivity
import com.zaltalor.mobileprint.modules.homePage.document.DocumentPrintMainActivity
import com.zaltalor.mobileprint.modules.homePage.document.FaxFileSelectDialogFragment
import com.zaltalor.mobileprint.modules.homePage.document.viewModel.DocumentPrintMainViewModel
import com.zaltalor.mobileprint.modules.homePage.picture.PicturePrintMainActivity
import com.zaltalor.mobileprint.modules.homePage.picture.activity.print.view.errordialog.PrinterErrorDialogWrap
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorBuilder
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener
import com.zaltalor.mobileprint.modules.homePage.question.viewModel.QuestionViewModel
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.DeviceDetailsOverseaActivity
import com.zaltalor.router.PTRouter
import com.therouter.getApplicationContext
import dialog.CustomDialog
import dialog.DialogAnimation
import dialog.DialogData
import dialog.DialogType
import dialog.OnDialogClickListener
import dialog.QuestionDialog
import fileUtils.FileUtil
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lld.BonjourUtils
import lld.SearchDeviceUtils
import lld.StatusMonitorManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import persistent.AppPersistent
import ixteMex.params.CommonVariables
import ixteMex.params.GlobalParams
import ixteMex.printUtils.PrintUtils
import ixteMex.subscriber.SimpleSubscriber
import ixteMex.utils.Util
import ixteMex.wifi.WifiPresenter
import sharepresenter.ShareCommon
import utils.IntentUtils
import utils.ResString
import utils.SysLocaleUtils
import utils.SystemFunctionSwitchCheckUtils
import utils.UiUtils
import widget.CommonAlertDialog
import widget.CustomClassicsHeader
import widget.CustomSpacesItemDecoration

class HomePageOemFragment : AppBaseFragment<IHomePageView, HomePagePresenter, FragmentHomePageOverseaBinding>(), View.OnClickListener, IHomePageView {
    //页面打印功能对象
    private val mPrintFunctions = mutableListOf<PrintFunction>()
    //页面打印功能 Adapter
    private val mPagePrintFunctionAdapter: HomePagePrintFunctionAdapter by lazy {
        // Created on first access, which can be the notify call inside setupPrintFunctionsView
        // while initPrintFunctions runs. It wraps the same mutable list, so every change to
        // mPrintFunctions is paired with a notifyItemInserted or notifyItemRemoved call for the
        // changed index.
        HomePagePrintFunctionAdapter(mPrintFunctions)
    }

    //选择文件后转发到传真页面
    internal lateinit var mPickActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Assigned in initViewModel; the fax-document and storage-picker paths read it, and reading a
     * lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var mDocumentPrintMainViewModel: DocumentPrintMainViewModel

    /**
     * Cached current device. Null means no printer, and the status, name and capability setters
     * return early or fall back to removing entries when it is null.
     */
    private var mOnLineDevice: PrintBonjour? = null

    /**
     * Kept so that a visible certificate or fax picker dialog can be dismissed before a new
     * instance replaces it.
     */
    private var takePictureAndGalleryDialog: TakePictureAndGalleryDialog? = null

    /**
     * Builder of the non-cancelable dialog shown while JumpingToManageStorageTask runs; its button
     * cancels mManagerJob.
     */
    internal var mJumpingToManageStorageBuilder: CustomDialog.Builder? = null

    /**
     * Set to true on the "0" signal of dealDirectConnection and cleared on "1" or on error. While
     * it is true, refreshDirectDeviceStatus and refreshLanDeviceStatus return without touching the
     * UI.
     */
    private var mIsDirectConnecting = false
    /**
     * 设置已经显示热点冲突的错误
     */
    private var mHasShowP2PError = false

    /**
     * 用户是否取消连接
     */
    private var mIsCancelConnectPrint = false

    /**
     * Coroutine running JumpingToManageStorageTask. It is launched in the activity's
     * lifecycleScope, so it ends with the activity or when the dialog button cancels it.
     */
    private var mManagerJob: Job? = null
    /**
     * First-run guide anchored to the add-device button; onDevice dismisses it once a usable
     * device arrives.
     */
    internal var mStepAddPrinterDialog: CustomDialog? = null
    /**
     * Latest no-printer tip; each call to showNoPrinterAddedDialog replaces it with a new builder.
     */
    private var mNotConnectedPrinterDialog: CustomDialog.Builder? = null

    //问卷调查相关类
    private val mQuestionViewModel: QuestionViewModel by viewModels()
    /**
     * One QuestionDialog instance is reused, and checkDialogIsShowing stops it from being shown
     * twice.
     */
    private var mQuestionDialog = QuestionDialog()
    private var mHandler: Handler? = null

    /**
     * Builds the presenter with this fragment as its view.
     */
    override fun createPresenter(): HomePagePresenter {
        return HomePagePresenter(this)
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomePageOverseaBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return FragmentHomePageOverseaBinding.inflate(inflater, container, false)
    }

    /**
     * The order of these calls matters. The EventBus registration must come first so that posted
     * events reach the handlers. The result launcher must be registered before the fragment
     * reaches STARTED, as the Activity Result API requires. The list must be filled by
     * initPrintFunctions before initPrintFunctionsAdapter binds it to the RecyclerView.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        mHandler = Handler(Looper.getMainLooper())
        EventBus.getDefault().register(this)
        registerPickActivityResultLauncher()
        showNoviceGuide()
        initSmartRefresh()
        initPrintFunctions()
        initPrintFunctionsAdapter()
        initData()
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.btnPgoAddDevice.setOnClickListener(this)
        binding.btnPgoSwitchDevice.setOnClickListener(this)
        binding.ivPgoDeviceIcon.setOnClickListener(this)
        binding.tvPgoDeviceName.setOnClickListener(this)
        // The status text gets its own lambda rather than going through onClick; clicks either
        // ping a lost printer or open the fault dialog.
        binding.tvPgoDeviceStatus.setOnClickListener {
            dealDeviceStatusClickEvent()
        }
    }

    /**
     * Calls super first, then creates the document view model that the fax and storage-permission
     * paths depend on.
     */
    override fun initViewModel() {
        super.initViewModel()
        initDocumentPrintMainViewModel()
    }

    private fun initData() {

    }

    override fun getBundleValues(bundle: Bundle) {
    }

    /**
     * Re-reads the device every time the page becomes visible. The direct-connection attempt runs
     * only when GlobalParams.isNeedConnectPrinter is true, which the location dialog's confirm
     * button sets, and only when no share flow is pending.
     */
    override fun onResume() {
        super.onResume()
        if (BonjourUtils.getInstance().isHasDevice()) {
            this.mOnLineDevice = BonjourUtils.getInstance().onLineDevice
            onDevice(mOnLineDevice)
            // The header has already been refreshed by onDevice above; a pending third-party share
            // skips only the connection step.
            if (ShareCommon.isNeedShare) {
                PtLogUtils.i(TAG, "onResume: 处于第三方APP分享跳转状态，不需要执行后续逻辑")
                return
            }
            if (!GlobalParams.isNeedConnectPrinter) {
                PtLogUtils.i(TAG, "onResume: 打印机已经连接，不需要执行后续逻辑")
                return
            }
            // The flag is cleared before the attempt, so that later resumes do not repeat the
            // attempt unless the flag is set again.
            GlobalParams.isNeedConnectPrinter = false
            if (mOnLineDevice != null) {
                dealDirectConnection(mOnLineDevice!!)
            }
        } else {
            // Shows the empty-device layout and removes the capability-dependent entries.
            this.onDevice(null)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register call in initView; the isRegistered check skips unregistering
        // when the fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * IHomePageView query that reads the commit flag of the questionnaire held by
     * mQuestionViewModel.
     */
    override fun isQuestionnaireCommited(): Boolean {
        return mQuestionViewModel.questionData.isCommit()
    }

    override fun getQuestionnaireId(): String {
        return mQuestionViewModel.getQuestionId()
    }

    /**
     * Both device buttons call MainActivity.requestPermissionAndJumpIxteMex on the host activity,
     * not the private method of the same name in this fragment; the add button clears
     * SearchDeviceUtils first. The icon and the name both open the device details page.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.btnPgoAddDevice -> {
                SearchDeviceUtils.getInstance().clean()
                (activity as MainActivity).requestPermissionAndJumpIxteMex()
            }
            binding.btnPgoSwitchDevice -> {
                (activity as MainActivity).requestPermissionAndJumpIxteMex()
            }
            binding.ivPgoDeviceIcon, binding.tvPgoDeviceName -> {
                IntentUtils.launchTargetActivity(context, DeviceDetailsOverseaActivity::class.java)
            }
        }
    }


    private fun initDocumentPrintMainViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment, so it is kept across
        // configuration changes of the fragment.
        mDocumentPrintMainViewModel = ViewModelProvider(this)[DocumentPrintMainViewModel::class.java]
    }

    private fun registerPickActivityResultLauncher() {
        // Handles the document picked for faxing. It returns when the fragment is detached, the
        // result is not OK, there is no URI, or the DocumentFile does not exist. Otherwise it
        // copies the content into FileUtil's temporary storage under its display name and forwards
        // that single path to the fax flow.
        mPickActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val activity = activity ?: return@registerForActivityResult
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            val data = result.data?.data ?: return@registerForActivityResult

            val originalFile = DocumentFile.fromSingleUri(activity, data)
            if (originalFile == null || !originalFile.exists()) {
                return@registerForActivityResult
            }
            // The picked content URI is opened through the app ContentResolver and then saved as a
            // local file, so the fax page receives a file path instead of a URI.
            val inputStream = Utils.getApp().applicationContext.applicationContext.contentResolver.openInputStream(originalFile.uri)
            FileUtil.saveFile(inputStream, originalFile.name)
            // The path is built from FileUtil.getTempPath() and the same name that was passed to
            // saveFile.
            IntentUtils.faxActivityForward(activity, arrayListOf(FileUtil.getTempPath() + originalFile.name))
        }
    }

    private fun launchStorageManagerIntent() {
        // Starts the picker intent supplied by the view model; the result arrives in the launcher
        // registered in initView.
        mPickActivityResultLauncher.launch(mDocumentPrintMainViewModel.getStorageManagerIntentFilterMSOfficeDocument())
    }

    /**
     * Sets the IS_CLICK_NO_OPEN preference to true, starts JumpingToManageStorageTask with
     * documentTo, and then shows a dialog that cannot be dismissed by tapping outside; its button
     * stops the task. The only caller here uses the default PRINT_SETTING.
     */
    private fun showJumpingToManageStorageDialog(documentTo: AppPageInfo = AppPageInfo.PRINT_SETTING) {
        val activity = activity ?: return
        SPUtils.getInstance().put("IS_CLICK_NO_OPEN", true)
        mManagerJob = activity.lifecycleScope.launch {
            JumpingToManageStorageTask(documentTo, this@HomePageOemFragment).execute()
        }
        mJumpingToManageStorageBuilder =
            CustomDialog.Builder(activity, DialogType.JUMPING_TO_OPEN_MANAGE_STORAGE, R.style.custom_dialog_style)
                .setCancelable(false)
                .setOnClickListener(object : OnDialogClickListener {
                    override fun onClick(builder: CustomDialog.Builder, any: Any) {
                        // The isActive check leaves a job that has already completed or been
                        // cancelled alone; the dialog is dismissed either way.
                        if (mManagerJob != null && mManagerJob!!.isActive) {
                            mManagerJob?.cancel()
                        }
                        builder.dismiss()
                    }
                })
        mJumpingToManageStorageBuilder?.show()
    }

    private fun clearGlobalPath() {
        // Empties the two shared fax path lists in CommonVariables.
        CommonVariables.gPrintFaxPreviewJobPath.clear()
        CommonVariables.gPrintFaxJobPath.clear()
    }

    /**
     * 跳转到图片打印页
     */
    private fun goToPicturePrintMainActivity() {
        // The shared fax paths are emptied and printFilesFrom is set to PICTURE_PRINT before the
        // picture flow starts.
        clearGlobalPath()
        AppPersistent.get().printFilesFrom = "PICTURE_PRINT"
        IntentUtils.launchTargetActivity(context, PicturePrintMainActivity::class.java)
    }

    /**
     * 跳转到文档打印页
     */
    fun goToDocumentPrintActivity() {
        IntentUtils.launchTargetActivity(context, DocumentPrintMainActivity::class.java)
    }

    /**
     * 展示首次引导
     */
    private fun showNoviceGuide() {
        // 首次使用APP显示引导
        if (SPUtils.getInstance().getBoolean("isShowNoviceGuide", true)) {
            //检测当前设备无连接设备，则展示新手引导
            val hasDevice = BonjourUtils.getInstance().isHasDevice
            // Logs the negated flag, so true here means no printer is bound yet.
            PtLogUtils.i(TAG, "showNoviceGuide: 即将展示首页引导UI 此时是否没有绑定打印机设备=" + !hasDevice)
            // The guide is shown only when no device exists, but the preference below is cleared
            // in both cases, so the guide is offered at most once per install.
            if (!hasDevice) {
                showFirstStepGuideDialog()
            }
            SPUtils.getInstance().put("isShowNoviceGuide", false)
        }
    }

    private fun showFirstStepGuideDialog() {
        // Posted to the button so it runs after layout, when getLocationOnScreen returns real
        // coordinates.
        binding.btnPgoAddDevice.post {
            val type = DialogType.HOME_GUIDE_FOREIGN_FIRST_STEP_ADD_PRINTER_STYLE
            val ints = IntArray(2)
            binding.btnPgoAddDevice.getLocationOnScreen(ints)
            // Looks up the platform status_bar_height dimension; if it is missing the id is 0 and
            // the height stays 0.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            var statusBarHeight = 0
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
            // 引导框位置不含状态栏高度
            ints[1] -= statusBarHeight
            // show(x, y) receives the button's screen x and a y value with the status bar removed;
            // for example, screen y 300 with a 72 px bar becomes 228. The guide's button leads
            // into this fragment's permission-and-search flow.
            mStepAddPrinterDialog = CustomDialog.Builder(requireActivity(), type, R.style.custom_dialog_style)
                .setCancelable(false)
                .setAnimation(DialogAnimation.DIAGONAL)
                .setOnClickListener(object : OnDialogClickListener {
                    override fun onClick(builder: CustomDialog.Builder, any: Any) {
                        builder.dismiss()
                        requestPermissionAndJumpIxteMex()
                    }
                })
                .show(ints[0], ints[1])
        }
    }

    private fun dismissStepAddPrinterDialog() {
        // The inner dialog is dismissed only when it is showing; if the guide was never created,
        // the null-aware calls do nothing.
        val outsideAlertDialog = mStepAddPrinterDialog?.mOutsideAlertDialog
        if (outsideAlertDialog != null && outsideAlertDialog.isShowing) {
            mStepAddPrinterDialog?.mOutsideAlertDialog?.dismiss()
        }
    }

    /**
     * 未添加打印机弹窗
     */
    private fun showNoPrinterAddedDialog() {
        // Builds a new cancelable tip on each call and stores it in the field; the positive button
        // dismisses the tip and starts the printer search flow.
        val activity = this.activity ?: return
        mNotConnectedPrinterDialog = CustomDialog.Builder(activity, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style)
            .setCancelable(true)
            .setTitle(getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(getString(R.string.tip_printer_not_connected))
            .setPositiveButtonText(getString(R.string.PT_StartAdd_Btn))
            .setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(builder: CustomDialog.Builder, any: Any) {
                    builder.dismiss()
                    requestPermissionAndJumpIxteMex()
                }
            })
        mNotConnectedPrinterDialog?.show()
    }

    /**
     * 动态请求相关权限 和 开启相关系统开关 然后跳转到搜索打印机页面
     */
    private fun requestPermissionAndJumpIxteMex() {
        val activity = this.activity ?: return
        // Runs after the permission request succeeds. checkCanIxteMex must pass before any
        // navigation happens. A non-empty bonjourMap opens the Wi-Fi list; an empty map clears
        // SearchDeviceUtils and opens the nearby-device search.
        PermissionRequestWrap.requestPermissionToIxteMex(activity, false, false, null, {
            //检测生效的连接方式
            if (!SystemFunctionSwitchCheckUtils.checkCanIxteMex(activity, true, null, null)) {
                return@requestPermissionToIxteMex
            }
            //是否有可连接的Wifi热点
            val bonjourMap = BonjourUtils.getInstance().bonjourMap
            if (!bonjourMap.isEmpty()) {
                //有则展示wifi热点列表
                StartJumpActivity.WifiSearchActivity(activity)
            } else {
                //没有则展示附近打印机
                SearchDeviceUtils.getInstance().clean()
                StartJumpActivity.BAPSearchDeviceActivity(activity, false)
            }

        }, null)
    }

    /**
     * 准备跳转到打印机扫描页面
     * 只判断是否有设备 + 设备是否支持扫描的逻辑
     */
    private fun prepareGoToPrinterScanActivity() {
        // Two gates come before the printer-scan page. With no device, the no-printer dialog is
        // shown; with a device that has no scan_capability, a toast is shown. Only after both pass
        // is printFilesFrom set to PRINTER_SCAN.
        val activity = this.activity ?: return

        if (!BonjourUtils.getInstance().isHasDevice) {
            showNoPrinterAddedDialog()
            return
        }
        val scanCapability = mOnLineDevice?.printerDeviceCapability?.scan_capability
        if (scanCapability == null) {
            AppToast.showToastNew(ResString.getString(R.string.PT_Scan_NotSupport_Alert_Tips))
            return
        }
        AppPersistent.get().printFilesFrom = "PRINTER_SCAN"
        StartJumpActivity.PrinterScanActivity(activity)
    }

    /**
     * 跳转到扫描页面
     */
    private fun goToScanActivity(type: String) {
        val activity = this.activity ?: return

        // printFilesFrom is written before the camera permission request, so it changes even when
        // permission is then refused.
        AppPersistent.get().printFilesFrom = "PICTURE_SCAN"
        PermissionRequestWrap.requestPermissionForCamera(requireActivity(), true,
            true, false, false, null, {
                // Type values other than the two listed do nothing. The "copy_scanning" type also
                // passes through the device and scan-capability checks.
                when (type) {
                    "file_photo_scanning" -> {
                        // 跳转到手机拍照/截图扫描
                        StartJumpActivity.startPhoneScanActivityV2(activity)
                    }
                    "copy_scanning" -> {
                        prepareGoToPrinterScanActivity()
                    }
                }
            }, null)
    }

    /**
     * 跳转到证件扫描弹窗
     */
    private fun showGoToCertificateScanningDialog() {
        // Sets subjectName to ID_CARD_SCAN and replaces any visible picker with a new one built
        // with false. The camera option goes through goToCertificateScanningPrimer; the gallery
        // option clears temporary images and opens the picture selector with id_type "all".
        AppPersistent.get().subjectName = "ID_CARD_SCAN"
        if (takePictureAndGalleryDialog?.isVisible == true) {
            takePictureAndGalleryDialog?.dismiss()
        }
        takePictureAndGalleryDialog = TakePictureAndGalleryDialog(false)
        takePictureAndGalleryDialog!!.show(childFragmentManager, this::class.simpleName)
        // The listener is set on the same instance right after show() and handles the two option
        // ids.
        takePictureAndGalleryDialog?.onClickListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.tv_take_picture_copy -> {
                    goToCertificateScanningPrimer()
                }
                R.id.tv_pick_gallery -> {
                    context?.let {
                        IdcardCopyPreviewActivity.skipType = getString(R.string.PT_IDCopy_SelectFromAlbum)
                        FileUtil.clearTempImagePathNotSunDir(false)
                        val intent = Intent(it, SeletePictureActivity::class.java)
                        intent.putExtra("id_type", "all")
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * 跳转到证件扫描初级页
     */
    private fun goToCertificateScanningPrimer() {
        val activity = this.activity ?: return
        // The preview skip type is set to the take-picture title inside the camera-permission
        // callback, so it changes only after permission is granted.
        PermissionRequestWrap.requestPermissionForCamera(activity, true,
            true, false, false, null, {
                IdcardCopyPreviewActivity.skipType = getString(R.string.PT_IDCopy_TakePicture_Title)
                // The values 12 and 0 are passed to startMe unchanged; context is cast to
                // Activity.
                CertificatePrintActivity.startMe(context as Activity, 12, 0)
            }, null)
    }

    /**
     * Sets subjectName to FAX and shows the same picker dialog, built with true. Here
     * tv_take_picture_copy opens the photo selector and tv_pick_gallery opens document selection.
     */
    private fun showGoToSendTelexDialog() {
        AppPersistent.get().subjectName = "FAX"
        if (takePictureAndGalleryDialog?.isVisible == true) {
            takePictureAndGalleryDialog?.dismiss()
        }
        takePictureAndGalleryDialog = TakePictureAndGalleryDialog(true)
        takePictureAndGalleryDialog!!.show(childFragmentManager, this::class.simpleName)
        takePictureAndGalleryDialog?.onClickListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.tv_take_picture_copy -> {
                    jumpToSendFaxFromGallery()
                }
                R.id.tv_pick_gallery -> {
                    jumpToSendFaxFromDocument()
                }
            }
        }
    }

    /**
     * 跳转到打印传真从相册
     */
    private fun jumpToSendFaxFromGallery() {
        val activity = this.activity ?: return
        // Clears temporary images before the selector opens, so that earlier picks are not sent
        // with the fax.
        FileUtil.clearTempImagePathNotSunDir(false)
        // Mode 0 and up to 100 picks. The returned array is copied into an ArrayList, which is
        // what faxActivityForward receives; cancelling does nothing.
        PictureSelectorBuilder.create(activity)
            .setPhotoSelectorMode(0)
            .setMaxSelectCount(100)
            .startActivity(object : OnResultCallbackListener {
                override fun onResult(photoFilePathArray: Array<String>) {
                    val photoFilePathList: ArrayList<String> = ArrayList()
                    for (path in photoFilePathArray) {
                        photoFilePathList.add(path)
                    }
                    IntentUtils.faxActivityForward(requireActivity(), photoFilePathList)
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * 跳转到打印传真从文档
     */
    private fun jumpToSendFaxFromDocument() {
        val act = this.activity ?: return
        // When BuildConfigUtil.isChina() is false, the system picker is launched directly. When it
        // is true on Android 11 (R) and later, checkHasManagerPermission decides the next step: if
        // true, FaxFileSelectDialogFragment opens; if false and the "no" button was clicked
        // before, the picker launches; otherwise a permission dialog offers the settings page or
        // the storage-jump dialog. Below Android 11, the fragment opens without any check.
        if (BuildConfigUtil.isChina()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val flag = mDocumentPrintMainViewModel.checkHasManagerPermission()
                if (!flag) {
                    val flag2 = mDocumentPrintMainViewModel.checkIsClickNoOpenButton()
                    if (flag2) {
                        launchStorageManagerIntent()
                    } else {
                        mDocumentPrintMainViewModel.showGetPermissionDialog(act, object : DialogData.DialogClick {
                            override fun successful() {
                                mDocumentPrintMainViewModel.toSetManagerPermission(act)
                            }

                            override fun cancel() {
                                showJumpingToManageStorageDialog()
                            }
                        })
                    }
                } else {
                    FaxFileSelectDialogFragment.instance(AppPageInfo.FAX_SETTING.value)
                        .show(requireActivity().supportFragmentManager)
                }
            } else {
                //low Android 11
                FaxFileSelectDialogFragment.instance(AppPageInfo.FAX_SETTING.value)
                    .show(requireActivity().supportFragmentManager)
            }
        } else {
            launchStorageManagerIntent()
        }
    }

    /**
     * 设置连接状态的文案、颜色和图标
     *
     * @param statusString 连接状态
     */
    private fun setConnectionStatusUi(statusString: String) {
        // Maps one of four status keys to text, colour and a left icon. Any other key leaves the
        // text empty, the colour -1 and the offline icon. The icon value -1 is the marker for "no
        // icon", and only the connecting key uses it.
        val context = this.context ?: return
        var icon = R.drawable.svg_round_offline
        var color = -1
        var connectionStatusText = ""
        when (statusString) {
            "online", "connecting" -> {
                if ("connecting" == statusString) {
                    icon = -1
                    connectionStatusText = ResString.getString(R.string.PT_Connecting)
                } else {
                    icon = R.drawable.svg_round_online
                    connectionStatusText = ResString.getString(R.string.PT_PrinterStatus_Online)
                }
                color = ContextCompat.getColor(context, R.color.text_9d)
            }
            "offline" -> {
                icon = R.drawable.svg_round_offline
                connectionStatusText = ResString.getString(R.string.PT_PrinterStatus_Offline)
                color = ContextCompat.getColor(context, R.color.color_99a1ab)
            }
            "fault" -> {
                icon = R.drawable.svg_triangle_fault
                connectionStatusText = ResString.getString(R.string.PT_Fault_Tips)
                color = ContextCompat.getColor(context, R.color.text_e3)
            }
        }
        binding.tvPgoDeviceStatus.text = connectionStatusText
        binding.tvPgoDeviceStatus.setTextColor(color)
        // An icon of -1 clears the compound drawables. Otherwise the vector is loaded and its
        // bounds are set, which setCompoundDrawables needs; load failures are ignored and the
        // previous icon stays.
        if (-1 == icon) {
            binding.tvPgoDeviceStatus.setCompoundDrawables(null, null, null, null)
        } else {
            try {
                val drawable = VectorDrawableCompat.create(resources, icon, null)
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    binding.tvPgoDeviceStatus.setCompoundDrawables(drawable, null, null, null)
                }
            } catch (e: Exception) {
            }
        }
    }

    //局域网状态
    private fun setCurrentDeviceConnectionStatus() {
        // Maps the cached device's printerStatus to a key. An error status counts as online when
        // StatusMonitorManager reports only a warning. Statuses not listed leave the UI unchanged.
        PtLogUtils.i(TAG, "setCurrentDeviceStatus")
        if (mOnLineDevice == null) {
            PtLogUtils.e(TAG, "setCurrentDeviceStatus mPrintBonjour is null return")
            return
        }
        val printerStatus = mOnLineDevice!!.printerStatus
        if (printerStatus == PrinterStatus.PRINTER_ONLINE) {
            setConnectionStatusUi("online")
        } else if (printerStatus == PrinterStatus.PRINTER_ERROR) {
            if (StatusMonitorManager.getInstance().isWarning) {
                setConnectionStatusUi("online")
            } else {
                setConnectionStatusUi("fault")
            }
        } else if (printerStatus == PrinterStatus.PRINTER_LOST) {
            setConnectionStatusUi("offline")
        } else if (printerStatus == PrinterStatus.PRINTER_CONNECTING) {
            setConnectionStatusUi("connecting")
        }
    }

    private fun setSwitchDeviceStatusMarginTop(compactType: String?) {
        // The margin depends on the banner type: 16 dp with no banner, 20 dp for the mono bar, and
        // 5 dp for anything else, including COLOR_COMPACT. For example, 16 dp at density 2.0
        // becomes 32 px through dip2px.
        if (NO_COMPACT == compactType) {
            UiUtils.setViewGroupMarginTop(binding.rlSwitchDeviceStatus, Util.dip2px(context, 16F))
        } else if (NORMAL_COMPACT == compactType) {
            UiUtils.setViewGroupMarginTop(binding.rlSwitchDeviceStatus, Util.dip2px(context, 20F))
        } else {
            UiUtils.setViewGroupMarginTop(binding.rlSwitchDeviceStatus, Util.dip2px(context, 5F))
        }
    }

    //局域网碳粉余量
    private fun setLanCompact(postStatusEvent: PostStatusEvent?) {
        // The supply in the event takes priority, and the cached device's currentSupply is the
        // fallback. Colour printers show the four-bar view fed with c, m, y and k. Other printers
        // show one bar driven by k, and that bar updates only when k is known.
        PtLogUtils.i(TAG, "setLanCompact")
        var supply: UtilDeviceStatusResult.Supply? = null
        supply = postStatusEvent?.supply
        if (supply == null) {
            supply = mOnLineDevice?.currentSupply
        }
        if (StatusMonitorManager.isColorPrinter()) {
            binding.icPgoHomePageCompact.llNormalCompact.visibility = View.GONE
            binding.icPgoHomePageCompact.colorCompactView.visibility = View.VISIBLE
            if (supply != null) {
                binding.icPgoHomePageCompact.colorCompactView.setProgress(supply.cartridge.c,
                    supply.cartridge.m, supply.cartridge.y, supply.cartridge.k)
            }
            setSwitchDeviceStatusMarginTop(COLOR_COMPACT)
        } else {
            binding.icPgoHomePageCompact.llNormalCompact.visibility = View.VISIBLE
            binding.icPgoHomePageCompact.colorCompactView.visibility = View.GONE
            // k is null when there is no supply or no cartridge; in that case the bar keeps its
            // previous value and style.
            val k: Int? = if (supply == null) null else supply.cartridge?.k
            if (k != null) {
                binding.icPgoHomePageCompact.pbNormalCompactQuantity.progress = k
                binding.icPgoHomePageCompact.tvNormalCompactQuantity.text =
                    String.format(ResString.getString(R.string.PT_DeviceStaticStatus_compact), "$k%")
                setNormalCompactColor(k)
            }
            setSwitchDeviceStatusMarginTop(NORMAL_COMPACT)
        }
    }

    /**
     * Only exactly 0 uses the red text and the empty drawable; any other value, including 1, uses
     * black text and the normal drawable.
     */
    private fun setNormalCompactColor(tonerRemain: Int) {
        val context = this.context ?: return
        if (tonerRemain == 0) {
            binding.icPgoHomePageCompact.tvNormalCompactQuantity.setTextColor(ContextCompat.getColor(context, R.color.red_fc3b3b))
            binding.icPgoHomePageCompact.pbNormalCompactQuantity.progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.toner_empty_progress_bar)
        } else {
            binding.icPgoHomePageCompact.tvNormalCompactQuantity.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.icPgoHomePageCompact.pbNormalCompactQuantity.progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.toner_progress_bar2)
        }
    }

    /**
     * 设置当前设备的碳粉余量 的状态 每页剩余页数
     *
     * @param postStatusEvent PostStatusEvent
     */
    private fun setCurrentDeviceCompactNum(postStatusEvent: PostStatusEvent? = null) {
        // Passes the event through to setLanCompact; with no argument, the cached device's supply
        // is used.
        PtLogUtils.i(TAG, "setCurrentDeviceCompactNum")
        //局域网碳粉余量
        setLanCompact(postStatusEvent)
    }

    /**
     * 跳转到问卷页面
     */
    private fun startWebContainer() {
        // Routes to the page URI with the current questionnaire id as the question_id extra.
        PTRouter.build("pt://com.zaltalor.mobile/page")
            .withString("question_id", getQuestionnaireId())
            .navigation()
    }

    /**
     * 点击相关逻辑
     */
    private fun jumpToQuestionnaire() {
        PtLogUtils.i(TAG, "问卷是否已经提交过 isCommit: " + isQuestionnaireCommited())
        // A committed questionnaire opens the finish page; otherwise the web questionnaire opens.
        if (isQuestionnaireCommited()) {
            StartJumpActivity.QuestionFinishActivity(activity)
        } else {
            startWebContainer()
        }
    }

    /**
     * 展示首页问卷调查的弹框
     * 展示逻辑： 未展示过弹框且弹框当前未显示时展示
     */
    private fun showQuestionDialog() {
        // The dialog is shown only when lastShowTime is 0 or less and the dialog is not already
        // showing. Both buttons call updateLastShowTime, so either choice records that the dialog
        // was shown.
        if (mQuestionViewModel.questionData == null) {
            PtLogUtils.e(TAG, "showQuestionDialog: questionData 为null，不执行弹窗展示流程")
            return
        }
        if (mQuestionViewModel.questionData.lastShowTime <= 0) {
            if (!mQuestionDialog.checkDialogIsShowing()) {
                PtLogUtils.i(TAG, "showQuestionDialog: no showing")
                // The dialog image is read from the file at getQuestionImgPath.
                mQuestionDialog.init(File(mQuestionViewModel.getQuestionImgPath()), object : DialogData.DialogClick {
                    override fun successful() {
                        if (mQuestionViewModel.questionData.isCommit()) {
                            StartJumpActivity.QuestionFinishActivity(activity)
                        } else {
                            startWebContainer()
                        }
                        mQuestionViewModel.updateLastShowTime()
                    }

                    override fun cancel() {
                        mQuestionViewModel.updateLastShowTime()
                    }

                })
                // Shown on the activity's fragment manager with the tag "questionDialog".
                mQuestionDialog.show(requireActivity().supportFragmentManager, "questionDialog")
            } else {
                PtLogUtils.i(TAG, "showQuestionDialog: showing")
            }
        } else {
            PtLogUtils.i(TAG, "showQuestionDialog: 已展示过弹窗，不再执行展示")
        }
    }

    private fun initSmartRefresh() {
        binding.prlHpoRefresh.setRefreshHeader(CustomClassicsHeader(requireContext()))
        binding.prlHpoRefresh.setOnRefreshListener {
            // The header closes after 2000 ms. The steps below run synchronously: the device is
            // re-read, then the status, toner and entry updates run.
            it.finishRefresh(2000)
            mOnLineDevice = BonjourUtils.getInstance().onLineDevice
            setCurrentDeviceConnectionStatus()
            setCurrentDeviceCompactNum()
            setupPrintFunctionsView()
        }
    }

    private fun initPrintFunctions() {
        //初始化 mPrintFunctions,数据
        mOnLineDevice = BonjourUtils.getInstance().onLineDevice
        // Four fixed entries in this order: document, picture, ID card, take-picture scan. Printer
        // scan and fax are appended afterwards by setupPrintFunctionsView, according to the
        // device's capabilities.
        mPrintFunctions.add(PrintFunction(R.drawable.svg_ic_document, R.string.PT_Main_PrintType_File)) //"PT_Main_PrintType_File" = "文档打印";
        mPrintFunctions.add(PrintFunction(R.drawable.svg_ic_picture, R.string.PT_Main_PrintType_Image)) // "PT_Main_PrintType_Image" = "图片打印";
        mPrintFunctions.add(PrintFunction(R.drawable.svg_ic_id_card, R.string.PT_Main_ScanType_IDCard)) //  "证件扫描";
        mPrintFunctions.add(PrintFunction(R.drawable.svg_ic_scan_take_picture, R.string.PT_Main_ScanType_TakePicture)) //  "拍照/截图扫描";

        //更新界面
        setupPrintFunctionsView()
    }

    private fun initPrintFunctionsAdapter() {
        //初始化 Adapter
        mPagePrintFunctionAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            val printFunction = mPrintFunctions[position]
            // Document, picture, printer scan and fax need a device and otherwise show the
            // no-printer dialog; ID card and take-picture scan work without a device.
            if (BonjourUtils.getInstance().isNotHasDevice &&
                (printFunction.labelRes == R.string.PT_Main_PrintType_File ||
                        printFunction.labelRes == R.string.PT_Main_PrintType_Image ||
                        printFunction.labelRes == R.string.PT_Main_ScanType_Printer || printFunction.labelRes == R.string.PT_Main_Fax)
            ) {
                showNoPrinterAddedDialog()
                return@setOnItemClickListener
            }
            // Dispatches on the label resource, not on the position, because the entries shift
            // when scan or fax is added or removed.
            when (printFunction.labelRes) {
                R.string.PT_Main_PrintType_File -> { //文档打印
                    goToDocumentPrintActivity()
                }
                R.string.PT_Main_PrintType_Image -> { //图片打印
                    goToPicturePrintMainActivity()
                }
                R.string.PT_Main_ScanType_TakePicture -> { //拍照/截图扫描
                    goToScanActivity("file_photo_scanning")
                }
                R.string.PT_Main_ScanType_IDCard -> { //证件扫描
                    showGoToCertificateScanningDialog()
                }
                R.string.PT_Main_ScanType_Printer -> {
                    goToScanActivity("copy_scanning")
                }
                R.string.PT_Main_Fax -> {
                    // Records the fax button click before the picker dialog opens.
                    BuryingPointBusiness.commonPageButtonClick("FAX_SETOPTION", "SEND_FAX_FILE", null)
                    showGoToSendTelexDialog()
                }
            }
        }
        //初始化 GridLayoutManager 并设置给 RecyclerView
        binding.rvPgoPrintFunctionView.layoutManager =
            GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        //初始化 ItemDecoration 并设置给 RecyclerView
        binding.rvPgoPrintFunctionView.addItemDecoration(CustomSpacesItemDecoration(2,
            Util.dip2px(context, 32F), false, true))
        //设置 adapter
        mPagePrintFunctionAdapter.bindToRecyclerView(binding.rvPgoPrintFunctionView)
    }

    /**
     * 根据当前设备能力更新首页功能入口（打印机扫描、传真）
     */
    private fun setupPrintFunctionsView() {
        /**
         * 设备不支持扫描时 隐藏打印机扫描入口
         */
        val scanCapability = mOnLineDevice?.printerDeviceCapability?.scan_capability
        // Without scan_capability, the printer-scan entry is removed where it is found. With it,
        // the entry is appended if missing. For example, with 4 entries and a scan-capable device,
        // the entry goes to index 4 and notifyItemInserted(4) is sent.
        if (scanCapability == null) {
            mPrintFunctions.indexOfFirst { printFunction -> printFunction.labelRes == R.string.PT_Main_ScanType_Printer }.let { index ->
                if (index != -1) {
                    mPrintFunctions.removeAt(index)
                    mPagePrintFunctionAdapter.notifyItemRemoved(index)
                }
            }
        } else {
            mPrintFunctions.none { printFunction -> printFunction.labelRes == R.string.PT_Main_ScanType_Printer }.let { isMissing ->
                if (isMissing) {
                    mPrintFunctions.add(PrintFunction(R.drawable.svg_ic_scanner, R.string.PT_Main_ScanType_Printer))
                    mPagePrintFunctionAdapter.notifyItemInserted(mPrintFunctions.lastIndex)
                }
            }
        }

        //支持传真且非美国区域时 展示传真入口
        val faxCapability = mOnLineDevice?.printerDeviceCapability?.fax_capability
        // Fax is shown only with fax_capability and a locale other than US; the return skips the
        // removal below. When activity is null, the application context decides the locale.
        if (faxCapability != null && !SysLocaleUtils.isLocaleUS(activity ?: getApplicationContext())) {
            mPrintFunctions.none { printFunction -> printFunction.labelRes == R.string.PT_Main_Fax }.let { isMissing ->
                if (isMissing) {
                    mPrintFunctions.add(PrintFunction(R.drawable.svg_ic_telex, R.string.PT_Main_Fax))
                    mPagePrintFunctionAdapter.notifyItemInserted(mPrintFunctions.lastIndex)
                }
            }
            return
        }

        // Reached when fax is not allowed. For example, [doc, pic, id, photo, scan, fax] after
        // switching to a US locale removes index 5.
        mPrintFunctions.indexOfFirst { printFunction -> printFunction.labelRes == R.string.PT_Main_Fax }.let { index ->
            if (index != -1) {
                mPrintFunctions.removeAt(index)
                mPagePrintFunctionAdapter.notifyItemRemoved(index)
            }
        }
    }

    private fun loadQuestionnaireModel() {
        // Asks the view model to fetch the questionnaire.
        mQuestionViewModel.getQuestionnaire()
    }

    private fun showQuestionButton() {
        // Makes the questionnaire entry visible and rebinds its click to jumpToQuestionnaire on
        // each call.
        binding.clHpoQuestionnaireLayout.visible()
        binding.clHpoQuestionnaireLayout.setOnClickListener {
            jumpToQuestionnaire()
        }
    }

    /**
     * 检查是否展示展示问卷按钮
     */
    private fun checkIsShowButton() {
        // Null question data skips the check; otherwise the view model decides whether the button
        // is shown.
        if (mQuestionViewModel.questionData == null) {
            PtLogUtils.i(TAG, "checkIsShowButton questionData is null return")
            return
        }
        mQuestionViewModel.checkIsShowQuestionButton(mQuestionViewModel.questionData)
    }

    /**
     * 直连设备状态
     */
    private fun refreshDirectDeviceStatus(statusTitle: String?) {
        PtLogUtils.i(TAG, "refreshDirectDeviceStatus")
        // Does nothing while a direct connection is pending, so the connecting label stays in
        // place.
        if (mIsDirectConnecting) {
            PtLogUtils.i(TAG, "refreshDirectDeviceStatus: 直连ing，不需要刷新状态")
            return
        }
        // A foreign BLE device that is still connecting shows "connecting", whatever title was
        // passed.
        if (mOnLineDevice != null && mOnLineDevice!!.isForiegnBLE
            && mOnLineDevice!!.printerStatus == PrinterStatus.PRINTER_CONNECTING
        ) {
            setConnectionStatusUi("connecting")
            setLanCompact(null)
            return
        }
        // The title is compared with localized strings, so callers pass ResString values. Online
        // and connecting match their keys; any other title, including null, shows offline. The
        // toner is then drawn from the cached supply.
        if (ResString.getString(R.string.PT_PrinterStatus_Online) == statusTitle) {
            //已在线
            setConnectionStatusUi("online")
        } else if (ResString.getString(R.string.PT_Connecting) == statusTitle) {
            //连接中
            setConnectionStatusUi("connecting")
        } else {
            setConnectionStatusUi("offline")
        }
        //碳粉余量
        setLanCompact(null)
    }

    /**
     * 局域网连接状态
     */
    private fun refreshLanDeviceStatus(postStatusEvent: PostStatusEvent?) {
        PtLogUtils.i(TAG, "refreshLanDeviceStatus")
        // Skipped during a direct connection, so LAN status events do not overwrite the connecting
        // state.
        if (mIsDirectConnecting) {
            PtLogUtils.i(TAG, "refreshRemoteDeviceStatus: 直连ing，不刷新局域网状态")
            return
        }
        //设备状态
        setCurrentDeviceConnectionStatus()
        //碳粉余量
        setCurrentDeviceCompactNum(postStatusEvent)
        //刷新 扫描功能 入口
        setupPrintFunctionsView()
    }

    /**
     * 设置当前连接设备的名称和icon
     */
    private fun setDeviceNameAndIcon() {
        // Does nothing without a device. The nickname is used when it is non-empty; the icon is
        // always looked up by printName.
        if (mOnLineDevice == null) {
            return
        }
        val printName = mOnLineDevice!!.printName
        val nickName = mOnLineDevice!!.nickName
        //1.名字展示
        binding.tvPgoDeviceName.text = if (nickName.isNullOrEmpty()) printName else nickName
        //2.ICON展示
        binding.ivPgoDeviceIcon.setImageResource(BaseData.getModelIconByPrinterName(printName))
    }

    /**
     * 检查碳粉余量横幅 是否要隐藏
     */
    private fun setCompactVisibility() {
        // Hides the banner only when there is no toner data and, in addition, either no device or
        // no drum data. For example, with a device, no toner data and drum data present, the
        // banner stays visible.
        if (!StatusMonitorManager.isHasTonerRemain() && (mOnLineDevice == null || !StatusMonitorManager.isHasDrumRemain())) {
            setSwitchDeviceStatusMarginTop(NO_COMPACT)
            //转态数据 无法获取，则隐藏余量横幅
            binding.icPgoHomePageCompact.rlCompact.visibility = View.GONE
        } else {
            binding.icPgoHomePageCompact.rlCompact.visibility = View.VISIBLE
        }
    }

    private fun addStatusMonitorManager() {
        // Adds the monitor singleton as a process-lifecycle observer on every onDevice call;
        // LifecycleRegistry ignores an observer that is already added.
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        val instance = StatusMonitorManager.getInstance()
        lifecycle.addObserver(instance)
    }

    /**
     * 只弹一次：当p2p连接 打印机跟wifi SSID 冲突时弹窗
     */
    private fun showConflictWithHotspot() {
        // Shows the dialog at most once per fragment instance. The flag is set only when the
        // phone's SSID is a printer SSID and connectModel is 2.
        if (!mHasShowP2PError) {
            //判断 手机连接的wifi 热点是否和打印机热点为同一个SSDI
            if (PrintUtils.isPrintSsid(WifiPresenter.getInstance().ssid)) {
                if (mOnLineDevice!!.connectModel == 2) {
                    activity?.let {
                        CustomDialog.Builder(it, DialogType.COMMON_ONE_BUTTON_TIP_STYLE, R.style.custom_dialog_style)
                            .setMessage(ResString.getString(R.string.PT_P2PConflictWithHotspot_Tip)).show()
                    }
                    mHasShowP2PError = true
                }
            }
        }
    }

    //会更新 mOnLineDevice
    private fun onDevice(printBonjour: PrintBonjour?) {
        val activity = activity ?: return
        // Runs on the UI thread because onDevice is called both from onResume and from EventBus;
        // runOnUiThread runs at once when already on that thread.
        activity.runOnUiThread {
            PtLogUtils.i(TAG, "onDevice：接收到EventBus 发送过来的 onlineDevice = ${GsonUtils.toJson(printBonjour)}")
            mOnLineDevice = printBonjour
            // A device with an empty printName counts as no device.
            if (printBonjour == null || printBonjour.printName.isNullOrEmpty()) {
                PtLogUtils.w(TAG, "onDevice no has device")
                binding.llPgoEmptyDevice.visibility = View.VISIBLE
                binding.rlPgoHasPrinter.visibility = View.GONE
                binding.viewPgoBg.visibility = View.GONE
                // Also removes the scan and fax entries, because mOnLineDevice is now null or has
                // no capabilities.
                setupPrintFunctionsView()
            } else {
                PtLogUtils.i(TAG, "onDevice： 本次发送的onlineDevice 可以使用，即将刷新首页UI")
                mOnLineDevice?.let {
                    binding.viewPgoBg.visibility = View.VISIBLE
                    binding.llPgoEmptyDevice.visibility = View.GONE
                    binding.rlPgoHasPrinter.visibility = View.VISIBLE
                    //关闭的逻辑是否要判断isKindOfMainActivity
                    dismissStepAddPrinterDialog()
                    //名字icon
                    setDeviceNameAndIcon()
                    //碳粉余量横幅
                    setCompactVisibility()
                    //更新状态
                    onEventMainThread(PostStatusEvent(it.getStatusEvent(), it.currentSupply))
                    //添加打印机监控
                    addStatusMonitorManager()
                    // 只弹一次
                    showConflictWithHotspot()
                }
            }
        }
    }

    /**
     * 弹窗提示定位服务未开启，是否去开启定位功能
     */
    private fun showLocationServicesDialog() {
        PtLogUtils.i(TAG, "showLocationServicesDialog")
        // The confirm button opens location settings when an activity resolves them, using request
        // code 1, and sets isNeedConnectPrinter so that the next onResume retries the direct
        // connection.
        CommonAlertDialog.Builder(requireActivity())
            .setTitle(ResString.getString(R.string.PT_iCloud_NotOpen_Title))
            .setMessage(ResString.getString(R.string.PT_LocationInfoEnabledFalse_Tips))
            .setNegativeButton(ResString.getString(R.string.PT_Cancel_Btn), null)
            .setPositiveButton(ResString.getString(R.string.PT_Confirm_Btn)) { dialog: DialogInterface?, which: Int ->
                val intent = Intent()
                intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    requireActivity().startActivityForResult(intent, 1)
                }
                GlobalParams.isNeedConnectPrinter = true
            }
            .build().show()
    }

    /**
     * 显示打开wifi对话框
     */
    private fun showOpenWifiDialog() {
        // The confirm button opens Wi-Fi settings with request code 10. Cancel sets
        // mIsCancelConnectPrint, which ends the waiting loop in dealDirectConnection.
        CommonAlertDialog.Builder(requireActivity())
            .setTitle(ResString.getString(R.string.PT_WiFiClose_Title))
            .setMessage(ResString.getString(R.string.PT_WiFiClose_Tips))
            .setPositiveButton(ResString.getString(R.string.PT_Confirm_Btn)) { dialog: DialogInterface?, which: Int ->
                val intent = Intent()

                intent.action = Settings.ACTION_WIFI_SETTINGS
                requireActivity().startActivityForResult(intent, 10)
            }
            .setNegativeButton(ResString.getString(R.string.PT_Cancel_Btn)) { dialog: DialogInterface?, which: Int -> mIsCancelConnectPrint = true }
            .build().show()
    }

    /**
     * 直连打印机逻辑
     *
     * @param onLineDevice PrintBonjour
     */
    private fun dealDirectConnection(onLineDevice: PrintBonjour) {
        // Returns early in these cases: the phone is already on a printer SSID, connectModel is
        // not 1, or checkWifi reports the printer SSID.
        if (PrintUtils.isPrintSsid(WifiPresenter.getInstance().ssid)) {
            return
        }
        if (onLineDevice.connectModel != 1) {
            return
        }

        PtLogUtils.i(TAG, "dealDirectConnection: 开始直连打印机" + onLineDevice.printSsid)
        if (WifiPresenter.getInstance()
                .checkWifi(onLineDevice.printSsid)
        ) {
            return
        }

        // With location turned off, the location dialog is shown instead, and its confirm button
        // queues a retry for onResume.
        if (!SystemFunctionSwitchCheckUtils.isLocationEnabled()) {
            showLocationServicesDialog()
            return
        }
        // Runs on a new thread. It signals "9" when Wi-Fi is off and waits, then signals "0",
        // connects unless the user has to do it, and finally either hands the emitter to a Bonjour
        // callback or ends with an error.
        Flowable.create({ emitter: FlowableEmitter<String> ->
            if (!WifiPresenter.getInstance().isWifiEnabled) {
                //括号内的操作非幂等，因此，每次selectWifiSwitchView时都要进行判断,wifi开关状态
                PtLogUtils.i(TAG, "dealDirectConnection: 等待WIFI打开")
                emitter.onNext("9")
                mIsCancelConnectPrint = false
                // Polls once per second. The loop ends on cancel, on Wi-Fi being enabled, or when
                // the fragment leaves RESUMED; in the last case it continues to the connect step.
                while (!mIsCancelConnectPrint && !WifiPresenter.getInstance().isWifiEnabled && this@HomePageOemFragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    Thread.sleep(1000)
                }
                if (mIsCancelConnectPrint) {
                    emitter.onComplete()
                    return@create
                }
                PtLogUtils.w(TAG, "dealDirectConnection: WIFI已经成功打开了")
            }

            emitter.onNext("0")

            if (!WifiPresenter.isNeedUserConnectWifi()) {
                // The SSID is re-read from BonjourUtils here, not from the onLineDevice parameter.
                WifiPresenter.getInstance().connectSSID(BonjourUtils.getInstance().onLineDevice.printSsid, "12345678", 20000)
            }

            if (WifiPresenter.getInstance().checkWifi(BonjourUtils.getInstance().onLineDevice.printSsid)) {
                // The emitter stays open and is passed to DirectConnectionBonjourCallback; the
                // create block returns without completing.
                BonjourUtils.getInstance().addCallBack(DirectConnectionBonjourCallback(emitter))
                return@create
            }

            // Reached when the SSID check fails after the connect step. onError below clears the
            // flag and shows offline if a device remains.
            emitter.onError(Exception(""))
        }, BackpressureStrategy.ERROR)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<String?>() {
                override fun onNext(t: String?) {
                    when (t) {
                        "9" -> {
                            // Asks the user to turn on Wi-Fi while the background thread keeps
                            // polling.
                            showOpenWifiDialog()
                        }
                        "0" -> {
                            // The status is drawn before the flag is set, because
                            // refreshDirectDeviceStatus returns early while mIsDirectConnecting is
                            // true.
                            refreshDirectDeviceStatus(ResString.getString(R.string.PT_Connecting))
                            mIsDirectConnecting = true
                        }
                        "1" -> {
                            // The flag is cleared before the refresh for the same reason, so that
                            // the online status can be drawn.
                            mIsDirectConnecting = false
                            refreshDirectDeviceStatus(ResString.getString(R.string.PT_PrinterStatus_Online))
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Clears the flag first so the offline refresh below is not skipped.
                    mIsDirectConnecting = false
                    if (BonjourUtils.getInstance().isHasDevice) {
                        refreshDirectDeviceStatus(ResString.getString(R.string.PT_PrinterStatus_Offline))
                    }
                }
            })
    }

    /**
     * 弹局域网故障弹窗
     */
    private fun showFaultInfoDialog() {
        PtLogUtils.i(TAG, "showFaultInfoDialog")
        // Opens the LAN error dialog on the host activity.
        PrinterErrorDialogWrap.showLanErrorDialog(requireActivity(), null)
    }

    //处理局域网 设备状态 文案的点击事件
    private fun dealDeviceStatusClickEvent() {
        // For a lost printer, pings its IP once on an IO thread and shows online if the ping
        // succeeds. The fault check below runs straight away on the current label.
        if (BonjourUtils.getInstance().onLineDevice.printerStatus == PrinterStatus.PRINTER_LOST) {
            runOnIoThread {
                if (PrintUtils.ping(BonjourUtils.getInstance().onLineDevice.printIp, 1)) {
                    activity?.runOnUiThread { setConnectionStatusUi("online") }
                }
            }
        }
        val text = binding.tvPgoDeviceStatus.text.toString()
        // The dialog opens only when the label shows the fault string set by
        // setConnectionStatusUi.
        if (ResString.getString(R.string.PT_Fault_Tips) == text) {
            showFaultInfoDialog()
        }
    }

    /**
     * 打印机PrintBonjour对象发生变化
     *
     * @param bonjour  PrintBonjour
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bonjour: PrintBonjour) {
        PtLogUtils.i(TAG, "onEventMainThread --打印机PrintBonjour对象发生变化--: ${GsonUtils.toJson(bonjour)}")
        // A changed device object takes the same path as onResume, through onDevice.
        onDevice(bonjour)
    }

    /**
     * 打印机动态,静态信息发生变化
     * @param postStatusEvent PostStatusEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(postStatusEvent: PostStatusEvent) {
        PtLogUtils.i(TAG, "onEventMainThread --打印机动态,静态信息发生变化--")
        // Ignores status events when there is no device, and refreshes the cache from BonjourUtils
        // rather than taking it from the event; only the supply in the event is used later.
        if (!BonjourUtils.getInstance().isHasDevice) {
            return
        }
        mOnLineDevice = BonjourUtils.getInstance().onLineDevice
        refreshLanDeviceStatus(postStatusEvent)
    }

    /**
     * 常规事件
     * @param result BusEvent<Boolean>
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(result: BusEvent<Boolean>) {
        val eventType = result.eventType
        PtLogUtils.i(TAG, "onEventMainThread --常规事件-- :$eventType")
        // event_is_show_question_button refreshes the question data first, then shows the dialog
        // and the button only when the data is true and a device is present. The hotspot event
        // runs checkIsShowButton when its data is true. Other event types are ignored.
        when (eventType) {
            "event_is_show_question_button" -> {
                //刷新问卷实体类
                mQuestionViewModel.updateQuestionData()
                if (result.data == true) {
                    val hasDevice = BonjourUtils.getInstance().isHasDevice
                    PtLogUtils.i(TAG, "isHasDevice: $hasDevice")
                    if (hasDevice) {
                        showQuestionDialog()
                        showQuestionButton()
                    }
                }
            }
            "event_printer_connect_model_is_wlan_hotspot" -> {
                if (result.data == true) {
                    checkIsShowButton()
                }
            }
        }
    }

    companion object {
        /**
         * Banner keys for setSwitchDeviceStatusMarginTop. Only NO_COMPACT and NORMAL_COMPACT are
         * matched; COLOR_COMPACT falls through to the 5 dp default.
         */
        private const val COLOR_COMPACT = "color_compact"
        private const val NORMAL_COMPACT = "normal_compact"
        private const val NO_COMPACT = "no_compact"
        const val REQUEST_FILE = 3002
        const val REQUEST_FILE_TREE = 3001

        @JvmStatic
        fun newInstance(): HomePageOemFragment {
            return HomePageOemFragment()
        }
    }
}
