/*
 * Runs the overseas home page: it shows the bound printer's name, connection state and supply
 * levels, and a grid of print, scan, ID-card and fax entries. It hides that panel and shows an
 * empty state when no device is bound. Device data comes from the BonjourUtils singleton and is
 * copied into mOnLineDevice in four places: onResume, the EventBus PostStatusEvent handler,
 * onDevice and pull-to-refresh. Every UI refresh then reads that copy. The list of function
 * entries is owned by this class and shared by reference with the adapter, so each add or remove
 * is paired with an adapter notify call. Direct Wi-Fi connection to a printer runs on an Rx worker
 * thread and reports progress back to the main thread as string codes. While that connection is in
 * progress, the mIsDirectConnecting flag suppresses competing status refreshes.
 */
package com.zaltalor.mobileprint.fragment.homePage

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import bean.PostStatusEvent
import bean.PrintBonjour
import bean.PrinterStatus
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.example.model_common.AppToast
import com.example.model_common.BuildConfigUtil
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.runOnIoThread
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.visible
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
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
import kotlin.jvm.JvmStatic
import java.io.File
import java.util.ArrayList

/**
 * Fragment that acts as its own IHomePageView and click listener. It must be hosted by
 * MainActivity, because onClick casts the activity to that type. It registers with EventBus in
 * initView and unregisters in onDestroyView, so the two subscriber methods only run while a view
 * exists.
 */
class HomePageOverseaFragment : AppBaseFragment<IHomePageView, HomePagePresenter,
        FragmentHomePageOverseaBinding>(),
    View.OnClickListener, IHomePageView {

    /**
     * Rebuilt on every call to showNoPrinterAddedDialog, so it only ever refers to the most recent
     * "no printer" prompt.
     */
    private var mNotConnectedPrinterDialog: CustomDialog.Builder? = null
    /**
     * Local copy of BonjourUtils' online device, or null when none is known. Its printerStatus,
     * currentSupply and capability fields drive the status text, the supply bars and whether the
     * scanner and fax entries appear.
     */
    private var mOnLineDevice: PrintBonjour? = null
    /**
     * Internal rather than private so that OverseaFirstStepGuideDialogClickListener can clear it.
     * dismissStepAddPrinterDialog only acts while this is non-null and its outer dialog is
     * showing.
     */
    internal var mStepAddPrinterDialog: CustomDialog? = null
    /**
     * The adapter holds this same list instance. Mutating it without the matching
     * notifyItemInserted or notifyItemRemoved would leave the RecyclerView out of step with the
     * data.
     */
    private val mPrintFunctions = ArrayList<PrintFunction>()

    /**
     * Set after the first hotspot-conflict check that matches. The conflict dialog therefore
     * appears at most once for each fragment instance.
     */
    private var mHasShowP2PError = false

    private lateinit var mHandler: Handler
    lateinit var mDocumentPrintMainViewModel: DocumentPrintMainViewModel

    /**
     * True between the "0" and "1" signals of the direct-connect stream. It is also cleared on
     * error. While it is true, refreshDirectDeviceStatus and refreshLanDeviceStatus return early,
     * so LAN updates cannot overwrite the "connecting" label.
     */
    private var mIsDirectConnecting: Boolean = false

    /**
     * Written by the cancel button of the Wi-Fi dialog. It is read by the worker-thread loop in
     * dealDirectConnection to stop waiting for Wi-Fi.
     */
    private var mIsCancelConnectPrint: Boolean = false

    /**
     * Assigned in initView through registerForActivityResult. That call has to happen before the
     * fragment is started, and launchStorageManagerIntent assumes it has already run.
     */
    internal lateinit var mPickActivityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Dialog shown while polling for all-files access. The polling coroutine dismisses it once
     * access is granted.
     */
    internal var mJumpingToManageStorageBuilder: CustomDialog.Builder? = null
    /**
     * Polling coroutine started by showJumpingToManageStorageDialog. The dialog's button cancels
     * it while it is still active.
     */
    private var mManagerJob: Job? = null

    /**
     * Shared by the ID-card flow and the fax flow. Each flow dismisses a visible previous instance
     * before creating a new one, so two choosers never stack.
     */
    private var takePictureAndGalleryDialog: TakePictureAndGalleryDialog? = null

    /**
     * Scoped to this fragment by the viewModels() delegate. It supplies questionnaire data, the
     * image path, the id and the last-shown time.
     */
    private val mQuestionViewModel: QuestionViewModel by viewModels()

    /**
     * One dialog instance is reused. showQuestionDialog checks checkDialogIsShowing before calling
     * init and show again.
     */
    private var mQuestionDialog = QuestionDialog()

    /**
     * Uses the fragment as the ViewModelStoreOwner. It is called from initViewModel, and every
     * storage-permission and fax-document path relies on it having run first.
     */
    private fun initDocumentPrintMainViewModel() {
        mDocumentPrintMainViewModel = ViewModelProvider(
            this
        )[DocumentPrintMainViewModel::class.java]
    }

    /**
     * On RESULT_OK the picked URI is copied into the temp directory and that copy is forwarded to
     * the fax flow. Cancelled or data-less results do nothing.
     */
    private fun registerPickActivityResultLauncher() {
        mPickActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                activity?.let { activity ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        // The URI is wrapped with DocumentFile.fromSingleUri, so it is treated as
                        // a single document and not as a tree. A null wrapper or a missing file
                        // ends the callback silently.
                        result.data?.data?.let { documentTreeUri ->
                            DocumentFile.fromSingleUri(activity, documentTreeUri)?.let {
                                if (it.exists()) {
                                    // Opens the stream through the application context, so the
                                    // read does not depend on the activity that received the
                                    // result.
                                    val inputStream =
                                        Utils.getApp().applicationContext.applicationContext.contentResolver.openInputStream(
                                            it.uri
                                        )
                                    // Example: a picked file whose name is "a.pdf" is saved under
                                    // its own name, and the fax screen receives
                                    // FileUtil.getTempPath() + "a.pdf" as a one-element list.
                                    FileUtil.saveFile(inputStream, it.name)
                                    IntentUtils.faxActivityForward(
                                        activity,
                                        arrayListOf(FileUtil.getTempPath() + it.name)
                                    )
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * 启动文档选择返回信息
     */
    private fun launchStorageManagerIntent() = with(mPickActivityResultLauncher) {
        // Fires the intent built by the document ViewModel. The result arrives in the callback
        // registered by registerPickActivityResultLauncher.
        launch(mDocumentPrintMainViewModel.getStorageManagerIntentFilterMSOfficeDocument())
    }

    /**
     * 展示可前往管理存储空间的弹框
     * @param targetActivity  管理全部文件权限授权成功之后可 跳转的 page
     */
    private fun showJumpingToManageStorageDialog(
        targetActivity: AppPageInfo = AppPageInfo.PRINT_SETTING
    ) {
        // Does nothing when the fragment is detached. Otherwise it records a flag, starts polling
        // for all-files access, and shows a blocking dialog that can abort the polling.
        activity
            ?.let { activity ->
                // 禁止弹窗
                SPUtils.getInstance().put("IS_CLICK_NO_OPEN", true)
                // Launched in the activity's lifecycleScope, so the loop also stops when the
                // activity is destroyed. The job is stored so that the dialog button can cancel
                // it.
                mManagerJob = activity.lifecycleScope.launch {
                    // Wait for the all-files access grant, then open the target page
                    while (!mDocumentPrintMainViewModel.checkHasManagerPermission()) {
                        // Re-checks the permission every 500 ms. For example, if access is granted
                        // four seconds later, the check has run about eight times before the loop
                        // exits.
                        delay(500)
                    }
                    // Once access exists, the dialog is closed and the fax or print file selector
                    // opens for the page passed in targetActivity. The default page is
                    // PRINT_SETTING.
                    mJumpingToManageStorageBuilder?.dismiss()
                    FaxFileSelectDialogFragment.instance(targetActivity.value)
                        .show(requireActivity().supportFragmentManager)
                }
                // The dialog is not cancelable, so the only way out before access is granted is
                // its button, which also cancels the job.
                mJumpingToManageStorageBuilder = CustomDialog.Builder(
                    activity,
                    DialogType.JUMPING_TO_OPEN_MANAGE_STORAGE,
                    R.style.custom_dialog_style
                )
                    .setCancelable(false)
                    .setOnClickListener(object : OnDialogClickListener {
                        // Cancels only an active job. If the coroutine has already finished, this
                        // just dismisses the dialog.
                        override fun onClick(builder: CustomDialog.Builder, id: Any) {
                            // 若用户不上传文件，则取消挂起协程
                            if (this@HomePageOverseaFragment.mManagerJob?.isActive == true) {
                                mManagerJob?.cancel()
                            }
                            builder.dismiss()
                        }
                    })
                // Shown after the job has started, so the listener above always has a job to
                // check.
                mJumpingToManageStorageBuilder?.show()
            }
    }

    /**
     * Empties both global fax path lists, so that a new picture print does not carry paths left
     * over from an earlier fax job.
     */
    private fun clearGlobalPath() {
        CommonVariables.gPrintFaxPreviewJobPath.clear()
        CommonVariables.gPrintFaxJobPath.clear()
    }

    private fun goToPicturePrintMainActivity() {
        // Clears the globals and tags the source as "PICTURE_PRINT" before launching, so the
        // picture screen starts from a clean state.
        clearGlobalPath()
        AppPersistent.get().setPrintFilesFrom("PICTURE_PRINT")
        IntentUtils.launchTargetActivity(context, PicturePrintMainActivity::class.java)
    }

    /**
     * 跳转到文档打印页面
     */
    fun goToDocumentPrintActivity() {
        // Not private, so code outside this class can open document printing. Unlike
        // goToPicturePrintMainActivity, it clears no global paths.
        IntentUtils.launchTargetActivity(context, DocumentPrintMainActivity::class.java)
    }

    /**
     * The "isShowNoviceGuide" preference makes this run once per install. The flag is cleared even
     * when a device is already bound, so a user who already has a printer never sees the guide
     * later.
     */
    private fun showNoviceGuide() {
        // 新手导引
        val isShow = SPUtils.getInstance().getBoolean("isShowNoviceGuide", true)
        if (isShow) {
            // The first-step dialog only appears when BonjourUtils reports no bound device.
            val isEmptyDevice = !BonjourUtils.getInstance().isHasDevice
            PtLogUtils.i(TAG, "showNoviceGuide: 即将展示首页引导UI 此时是否没有绑定打印机设备=$isEmptyDevice")
            if (isEmptyDevice) {
                // 第一步，添加打印机
                showFirstStepGuideDialog()
            }
            // Written after the check, so it is stored no matter which branch ran.
            SPUtils.getInstance().put("isShowNoviceGuide", false)
        }
    }

    private fun showFirstStepGuideDialog() {
        // Posted to the button so that it runs after layout. Before layout, getLocationOnScreen
        // would not yet reflect the button's final position.
        binding.btnPgoAddDevice.post {
            val helpFirstLocation = DialogType.HOME_GUIDE_FOREIGN_FIRST_STEP_ADD_PRINTER_STYLE
            val location = IntArray(2)
            binding.btnPgoAddDevice.getLocationOnScreen(location)
            // Looks up the platform "status_bar_height" dimension. When the identifier is not
            // found (0), no offset is applied.
            val statusBarHeight = resources.getIdentifier(
                "status_bar_height", "dimen",
                "android"
            ).let {
                if (it > 0) {
                    resources.getDimensionPixelSize(it)
                } else {
                    0
                }
            }
            // Moves the screen y-coordinate up by the status-bar height. Example: a button at
            // screen y 300 with a 72 px status bar gives the dialog a y of 228.
            location[1] -= statusBarHeight
            // The guide dialog is not cancelable and is anchored at the button's corrected
            // position. Its only exit is the click below, which continues into the add-printer
            // flow.
            this.mStepAddPrinterDialog = CustomDialog.Builder(
                requireActivity(),
                helpFirstLocation,
                R.style.custom_dialog_style
            )
                .setCancelable(false)
                .setAnimation(DialogAnimation.DIAGONAL)
                .setOnClickListener(object : OnDialogClickListener {
                    // Dismisses the guide first and then starts the permission request, so the
                    // guide is gone before any system permission prompt appears.
                    override fun onClick(builder: CustomDialog.Builder, id: Any) {
                        builder.dismiss()
                        requestPermissionAndJumpIxteMex()
                    }
                })
                .show(location[0], location[1])
        }
    }

    /**
     * Closes the guide only if it is actually showing. onDevice calls this once a device panel
     * appears.
     */
    private fun dismissStepAddPrinterDialog() {
        if (mStepAddPrinterDialog?.mOutsideAlertDialog?.isShowing == true) {
            mStepAddPrinterDialog?.mOutsideAlertDialog?.dismiss()
        }
    }

    /**
     * Cancelable tip whose positive button leads into the same add-printer path as the novice
     * guide.
     */
    private fun showNoPrinterAddedDialog() {
        activity?.let { activity ->
            mNotConnectedPrinterDialog = CustomDialog.Builder(
                activity,
                DialogType.COMMON_TIP_STYLE,
                R.style.custom_dialog_style
            )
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
    }

    /**
     * After permission is granted, it also requires checkCanIxteMex to pass. It then routes to
     * Wi-Fi search when devices are already cached, or to a fresh BAP search otherwise.
     */
    private fun requestPermissionAndJumpIxteMex() {
        activity?.let { activity ->
            PermissionRequestWrap.requestPermissionToIxteMex(
                activity,
                showDeniedDialog = false,
                permissionGranted = {
                    if (SystemFunctionSwitchCheckUtils.checkCanIxteMex(
                            activity,
                            true,
                            null,
                            null
                        )
                    ) {
                        // A non-empty cached bonjourMap means discovery results already exist, so
                        // the list screen opens directly.
                        val cacheBonjourMap = BonjourUtils.getInstance().bonjourMap
                        if (cacheBonjourMap.isNotEmpty()) {
                            StartJumpActivity.WifiSearchActivity(activity)
                        } else {
                            // Clears earlier search state before starting BAP search, so that a
                            // new search does not show stale results.
                            SearchDeviceUtils.getInstance().clean()
                            StartJumpActivity.BAPSearchDeviceActivity(activity, false)
                        }
                    }
                }
            )
        }
    }

    /**
     * Requires a bound device whose scan_capability is present. A device without it gets a "not
     * supported" toast, and no device at all gets the add-printer dialog.
     */
    private fun prepareGoToPrinterScanActivity() {
        activity?.let { activity ->
            if (BonjourUtils.getInstance().isHasDevice) {
                if (mOnLineDevice?.printerDeviceCapability?.scan_capability == null) {
                    AppToast.showToastNew(ResString.getString(R.string.PT_Scan_NotSupport_Alert_Tips))
                } else {
                    AppPersistent.get().setPrintFilesFrom("PRINTER_SCAN")
                    StartJumpActivity.PrinterScanActivity(activity)
                }
            } else {
                showNoPrinterAddedDialog()
            }
        }
    }

    /**
     * Requests camera and storage permission and then branches on type. Any value other than the
     * two handled strings does nothing after permission is granted.
     */
    private fun goToScanActivity(type: String) {
        activity?.let { activity ->
            AppPersistent.get().setPrintFilesFrom("PICTURE_SCAN")
            PermissionRequestWrap.requestPermissionForCamera(
                requireActivity(),
                writeStorage = true,
                permissionGranted = {
                    if ("file_photo_scanning" == type) {
                        StartJumpActivity.startPhoneScanActivityV2(activity)
                    } else if ("copy_scanning" == type) {
                        prepareGoToPrinterScanActivity()
                    }
                }
            )
        }
    }

    /**
     * Marks the subject as "ID_CARD_SCAN" and shows the photo-or-gallery chooser. The constructor
     * argument false selects the non-fax variant, as opposed to true in showGoToSendTelexDialog.
     */
    private fun showGoToCertificateScanningDialog() {
        AppPersistent.get().subjectName = "ID_CARD_SCAN"
        takePictureAndGalleryDialog?.apply {
            if (isVisible) {
                dismiss()
            }
        }
        // A new chooser is created on each call. Its listener is attached right after show, before
        // the user can tap anything.
        takePictureAndGalleryDialog = TakePictureAndGalleryDialog(false)
        takePictureAndGalleryDialog?.show(childFragmentManager, this::class.simpleName)
        takePictureAndGalleryDialog?.onClickListener = View.OnClickListener { view: View ->
            when (view.id) {
                R.id.tv_take_picture_copy -> {
                    goToCertificateScanningPrimer()
                }

                // Sets the skip label and clears temporary images before opening the picture
                // selector with "id_type" set to "all".
                R.id.tv_pick_gallery -> {
                    context?.let { context ->
                        IdcardCopyPreviewActivity.skipType =
                            getString(
                                R.string.PT_IDCopy_SelectFromAlbum
                            )
                        FileUtil.clearTempImagePathNotSunDir(false)
                        val intent = Intent(context, SeletePictureActivity::class.java)
                        intent.putExtra("id_type", "all")
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Requests camera permission, then sets the skip label and opens CertificatePrintActivity. It
     * casts context to Activity, so it relies on being attached at the time the callback runs.
     */
    private fun goToCertificateScanningPrimer() {
        activity?.let { activity ->
            PermissionRequestWrap.requestPermissionForCamera(
                activity,
                writeStorage = true,
                permissionGranted = {
                    IdcardCopyPreviewActivity.skipType =
                        getString(
                            R.string.PT_IDCopy_TakePicture_Title
                        )
                    CertificatePrintActivity.startMe(
                        context as Activity,
                        12,
                        0
                    )
                }
            )
        }
    }

    /**
     * 从相册中选择图片去发传真
     */
    private fun jumpToSendFaxFromGallery() {
        // Clears temporary images and then opens the selector with up to 100 picks. The chosen
        // paths are passed straight to the fax forwarder.
        activity?.let { activity ->
            FileUtil.clearTempImagePathNotSunDir(false)
            PictureSelectorBuilder.create(activity)
                .setPhotoSelectorMode(0)
                .setMaxSelectCount(100)
                .startActivity(object : OnResultCallbackListener {
                    // Copies the array into an ArrayList, which is the list type that
                    // faxActivityForward accepts here.
                    override fun onResult(photoFilePathArray: Array<String>) {
                        val list = ArrayList<String>()
                        for (photoFilePath in photoFilePathArray) {
                            list.add(photoFilePath)
                        }
                        IntentUtils.faxActivityForward(requireActivity(), list)
                    }

                    // A cancelled pick leaves the user on this page without doing anything.
                    override fun onCancel() {
                    }
                })
        }
    }

    /**
     * 从文档中选择文件去发传真
     */
    private fun jumpToSendFaxFromDocument() {
        // Three paths. Non-China builds always go straight to the system document picker. China
        // builds on Android R or later without all-files access either ask for permission or fall
        // back to the picker. All other cases open the fax file selector dialog directly.
        activity?.let { act ->
            if (!BuildConfigUtil.isChina()) {
                launchStorageManagerIntent()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && !mDocumentPrintMainViewModel.checkHasManagerPermission()
            ) {
                // checkIsClickNoOpenButton decides whether the permission prompt is shown again or
                // the document picker is used instead.
                if (!mDocumentPrintMainViewModel.checkIsClickNoOpenButton()) {
                    mDocumentPrintMainViewModel.showGetPermissionDialog(act, object : DialogData.DialogClick {
                        override fun successful() {
                            mDocumentPrintMainViewModel.toSetManagerPermission(act)
                        }

                        override fun cancel() {
                            // Declining the prompt starts the polling dialog with FAX_SETTING, so
                            // the fax selector opens as soon as access is granted later.
                            showJumpingToManageStorageDialog(AppPageInfo.FAX_SETTING)
                        }
                    })
                } else {
                    launchStorageManagerIntent()
                }
            } else {
                // Reached on China builds that either run below Android R or already have
                // all-files access.
                FaxFileSelectDialogFragment.instance(AppPageInfo.FAX_SETTING.value)
                    .show(requireActivity().supportFragmentManager)
            }
        }
    }

    /**
     * Marks the subject as "FAX" and reuses the chooser with its fax flag set to true.
     */
    private fun showGoToSendTelexDialog() {
        AppPersistent.get().subjectName = "FAX"
        takePictureAndGalleryDialog?.apply {
            if (isVisible) {
                dismiss()
            }
        }
        takePictureAndGalleryDialog = TakePictureAndGalleryDialog(true)
        takePictureAndGalleryDialog?.show(childFragmentManager, this::class.simpleName)
        // In fax mode, the tv_take_picture_copy entry opens the multi-image gallery picker and
        // tv_pick_gallery opens document selection.
        takePictureAndGalleryDialog?.onClickListener = View.OnClickListener { v: View ->
            when (v.id) {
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
     * Binds the presenter to this fragment as its IHomePageView.
     */
    override fun createPresenter(): HomePagePresenter = HomePagePresenter(this)

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomePageOverseaBinding {
        // Inflates without attaching to the container, leaving attachment to the fragment
        // framework.
        return FragmentHomePageOverseaBinding.inflate(inflater, container, false)
    }

    private fun initPrintFunctions() {
        // Read first, so that setupPrintFunctionsView below sees the current device's scan and fax
        // capabilities.
        mOnLineDevice = BonjourUtils.getInstance().onLineDevice
        this.mPrintFunctions.apply {
            add(PrintFunction(R.drawable.svg_ic_document, R.string.PT_Main_PrintType_File))
            add(PrintFunction(R.drawable.svg_ic_picture, R.string.PT_Main_PrintType_Image))
            add(PrintFunction(R.drawable.svg_ic_scan_take_picture, R.string.PT_Main_ScanType_TakePicture))
            // The ID-card entry exists only in OEM builds. In that case the base list has four
            // entries instead of three.
            if (BuildConfigUtil.isOem()) {
                add(PrintFunction(R.drawable.svg_ic_id_card, R.string.PT_Main_ScanType_IDCard))
            }
        }
        // Runs before initPrintFunctionsAdapter, so the lazy adapter is created here. Its notify
        // calls hit an adapter not yet bound to the RecyclerView.
        setupPrintFunctionsView()
    }

    /**
     * 功能：设置打印机绑定后可见项
     */
    private fun setupPrintFunctionsView() {
        // Keeps at most one scanner entry. It is present only when scan_capability is non-null and
        // is always appended at the end. Example: [document, picture, take picture, scanner] loses
        // scan capability, so scannerIndex is 3 and notifyItemRemoved(3) is sent.
        if (mOnLineDevice?.printerDeviceCapability?.scan_capability == null) {
            // 移除扫描到打印机功能项并触发刷新
            var scannerIndex = -1
            // The index is found before removal because notifyItemRemoved needs the old position
            // of the entry.
            for ((index, value) in mPrintFunctions.withIndex()) {
                if (value.iconRes == R.drawable.svg_ic_scanner) {
                    scannerIndex = index
                    break
                }
            }
            if (scannerIndex >= 0) {
                // removeIf drops every entry with the scanner icon. Since only one is ever added,
                // this matches the single index that is reported.
                this.mPrintFunctions.removeIf { it.iconRes == R.drawable.svg_ic_scanner }
                this.mPagePrintFunctionAdapter.notifyItemRemoved(scannerIndex)
            }
        } else {
            // 添加扫描到打印机功能项并触发刷新
            if (!this.mPrintFunctions.any { it.iconRes == R.drawable.svg_ic_scanner }) {
                this.mPrintFunctions.add(PrintFunction(R.drawable.svg_ic_scanner, R.string.PT_Main_ScanType_Printer))
                this.mPagePrintFunctionAdapter.notifyItemInserted(this.mPrintFunctions.lastIndex)
            }
        }

        var faxIndex = -1
        // Fax is offered only when fax_capability exists and the locale is not US. It falls back
        // to the application context when the fragment is detached.
        val letInsert = mOnLineDevice?.printerDeviceCapability?.fax_capability != null &&
                !SysLocaleUtils.isLocaleUS(
                    activity ?: getApplicationContext()
                )

        // 插入传真功能项并触发刷新
        if (letInsert) {
            // The any check makes repeated refreshes idempotent. Example: with scanner and fax
            // both present, the list is [doc, pic, take, scanner, fax] and a second refresh adds
            // nothing.
            if (!this.mPrintFunctions.any { it.iconRes == R.drawable.svg_ic_telex }) {
                this.mPrintFunctions.add(PrintFunction(R.drawable.svg_ic_telex, R.string.PT_Main_Fax))
                this.mPagePrintFunctionAdapter.notifyItemInserted(this.mPrintFunctions.lastIndex)
            }
        } else {
            // Same find-then-remove pattern as for the scanner. If the scanner was removed first
            // in this pass, the fax index found here is already the shifted one.
            for ((index, value) in this.mPrintFunctions.withIndex()) {
                if (value.iconRes == R.drawable.svg_ic_telex) {
                    faxIndex = index
                    break
                }
            }
            if (faxIndex >= 0) {
                this.mPrintFunctions.removeIf { it.iconRes == R.drawable.svg_ic_telex }
                this.mPagePrintFunctionAdapter.notifyItemRemoved(faxIndex)
            }
        }
    }

    /**
     * Created on first access from the shared mPrintFunctions list. Its first use is in
     * setupPrintFunctionsView, not in initPrintFunctionsAdapter.
     */
    private val mPagePrintFunctionAdapter by lazy { HomePagePrintFunctionAdapter(this.mPrintFunctions) }

    private fun initPrintFunctionsAdapter() {
        // Dispatch is by the entry's label resource and not by its position, because scanner and
        // fax entries can shift positions.
        mPagePrintFunctionAdapter.setOnItemClickListener { _, _, position ->
            val printFunction = this.mPrintFunctions[position]
            // Document, picture, printer-scan and fax need a bound device and show the add-printer
            // dialog without one. Take-picture and ID-card scanning work with no device.
            if (BonjourUtils.getInstance().isNotHasDevice &&
                (printFunction.labelRes == R.string.PT_Main_PrintType_File
                        || printFunction.labelRes == R.string.PT_Main_PrintType_Image
                        || printFunction.labelRes == R.string.PT_Main_ScanType_Printer
                        || printFunction.labelRes == R.string.PT_Main_Fax)
            ) {
                showNoPrinterAddedDialog()
                return@setOnItemClickListener
            }
            when (printFunction.labelRes) {
                R.string.PT_Main_PrintType_File -> {
                    // 打印文件
                    goToDocumentPrintActivity()
                }

                R.string.PT_Main_PrintType_Image -> {
                    // 打印图片
                    goToPicturePrintMainActivity()
                }

                R.string.PT_Main_ScanType_TakePicture -> {
                    // 拍照扫描
                    goToScanActivity("file_photo_scanning")
                }

                R.string.PT_Main_ScanType_IDCard -> {
                    // 证件扫描
                    showGoToCertificateScanningDialog()
                }

                R.string.PT_Main_ScanType_Printer -> {
                    // 扫描到打印机
                    goToScanActivity("copy_scanning")
                }

                // Records a button-click event before showing the fax chooser.
                R.string.PT_Main_Fax -> {
                    // 发传真
                    BuryingPointBusiness.commonPageButtonClick(
                        "FAX_SETOPTION",
                        "SEND_FAX_FILE",
                        null
                    )
                    showGoToSendTelexDialog()
                }
            }
        }
        mPagePrintFunctionAdapter.bindToRecyclerView(binding.rvPgoPrintFunctionView)
    }

    /**
     * 功能：设置连接状态UI
     */
    private fun setConnectionStatusUi(status: String) {
        // Skipped when detached. Each recognized status sets a text, an icon and a color, and the
        // view is updated after the when block.
        context?.let { context ->
            var textString = ""
            // Defaults for an unrecognized status: empty text, color -1 (opaque white as an ARGB
            // int) and the offline icon.
            var textColor = -1
            var statusIconRes = R.drawable.svg_round_offline
            when (status) {
                "online" -> {
                    // 在线
                    textString = ResString.getString(R.string.PT_PrinterStatus_Online)
                    statusIconRes = R.drawable.svg_round_online
                    textColor = ContextCompat.getColor(context, R.color.text_9d)
                }

                "offline" -> {
                    // 离线
                    textString = ResString.getString(R.string.PT_PrinterStatus_Offline)
                    statusIconRes = R.drawable.svg_round_offline
                    textColor = ContextCompat.getColor(context, R.color.color_99a1ab)
                }

                "fault" -> {
                    // 故障
                    textString = ResString.getString(R.string.PT_Fault_Tips)
                    statusIconRes = R.drawable.svg_triangle_fault
                    textColor = ContextCompat.getColor(context, R.color.text_e3)
                }

                "connecting" -> {
                    // 连接中
                    textString = ResString.getString(R.string.PT_Connecting)
                    // -1 marks "no icon". The branch below clears the compound drawables instead
                    // of loading one.
                    statusIconRes = -1
                    textColor = ContextCompat.getColor(context, R.color.text_9d)
                }
            }
            binding.tvPgoDeviceStatus.text = textString
            binding.tvPgoDeviceStatus.setTextColor(textColor)
            if (statusIconRes == -1) {
                binding.tvPgoDeviceStatus.setCompoundDrawables(null, null, null, null)
            } else {
                // setCompoundDrawables uses the drawable's own bounds, so the bounds are set to
                // its minimum size first. If creation throws, the previous icon stays in place.
                try {
                    VectorDrawableCompat.create(resources, statusIconRes, null)?.apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                        binding.tvPgoDeviceStatus
                            .setCompoundDrawables(this, null, null, null)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun setCurrentDeviceConnectionStatus() {
        PtLogUtils.i(TAG, "setCurrentDeviceStatus")
        // Without a device copy there is nothing to show, so the current label is left as it is.
        if (mOnLineDevice == null) {
            PtLogUtils.e(TAG, "setCurrentDeviceStatus mPrintBonjour is null return")
            return
        }
        if (mOnLineDevice?.printerStatus == PrinterStatus.PRINTER_ONLINE) {
            setConnectionStatusUi(status = "online")
        } else if (mOnLineDevice?.printerStatus == PrinterStatus.PRINTER_ERROR) {
            // A PRINTER_ERROR that StatusMonitorManager classifies as a warning is still displayed
            // as online. Only a real fault shows the fault label. Statuses outside the four
            // checked leave the UI unchanged.
            if (StatusMonitorManager.getInstance().isWarning) {
                setConnectionStatusUi(status = "online")
            } else {
                setConnectionStatusUi(status = "fault")
            }
        } else if (mOnLineDevice?.printerStatus == PrinterStatus.PRINTER_LOST) {
            setConnectionStatusUi(status = "offline")
        } else if (mOnLineDevice?.printerStatus == PrinterStatus.PRINTER_CONNECTING) {
            setConnectionStatusUi(status = "connecting")
        }
    }

    private fun setSwitchDeviceStatusMarginTop(compactType: String) {
        // NO_COMPACT gives 16 dp, NORMAL_COMPACT gives 20 dp, and anything else, including
        // COLOR_COMPACT, gives 5 dp.
        if (NO_COMPACT == compactType) {
            UiUtils.setViewGroupMarginTop(
                binding.rlSwitchDeviceStatus,
                Util.dip2px(context, 16F)
            )
        } else if (NORMAL_COMPACT == compactType) {
            UiUtils.setViewGroupMarginTop(
                binding.rlSwitchDeviceStatus,
                Util.dip2px(context, 20F)
            )
        } else {
            UiUtils.setViewGroupMarginTop(
                binding.rlSwitchDeviceStatus,
                Util.dip2px(context, 5F)
            )
        }
    }

    private fun setLanCompact(event: PostStatusEvent?) {
        PtLogUtils.i(TAG, "setLanCompact")
        var supply: UtilDeviceStatusResult.Supply? = event?.supply
        // Prefers the event's supply and falls back to the device copy's currentSupply. With
        // neither, the bars keep their previous values but the view switch still happens.
        if (supply == null) {
            supply = mOnLineDevice?.currentSupply
        }
        // Color printers show the four-value view and hide the single bar. Other printers do the
        // opposite, and the top margin is adjusted to match.
        if (StatusMonitorManager.isColorPrinter()) {
            binding.icPgoHomePageCompact.llNormalCompact.visibility = View.GONE
            binding.icPgoHomePageCompact.colorCompactView.visibility = View.VISIBLE
            if (supply != null) {
                binding.icPgoHomePageCompact.colorCompactView.setProgress(
                    supply.cartridge.c,
                    supply.cartridge.m, supply.cartridge.y,
                    supply.cartridge.k
                )
            }
            setSwitchDeviceStatusMarginTop(COLOR_COMPACT)
        } else {
            binding.icPgoHomePageCompact.llNormalCompact.visibility = View.VISIBLE
            binding.icPgoHomePageCompact.colorCompactView.visibility = View.GONE
            // Only the cartridge's k value is used for the single-bar view. It becomes both the
            // progress value and the text.
            val tonerRemain = supply?.cartridge?.k
            if (tonerRemain != null) {
                binding.icPgoHomePageCompact.pbNormalCompactQuantity.progress = tonerRemain
                // Example: k = 35 fills the bar to 35 and formats the label with "35%".
                binding.icPgoHomePageCompact.tvNormalCompactQuantity.text =
                    String.format(
                        ResString.getString(R.string.PT_DeviceStaticStatus_compact),
                        "$tonerRemain%"
                    )
                setNormalCompactColor(tonerRemain)
            }
            setSwitchDeviceStatusMarginTop(NORMAL_COMPACT)
        }
    }

    private fun setNormalCompactColor(tonerRemain: Int) {
        // A value of exactly 0 switches to the red text and the empty-bar drawable. Every other
        // value restores black text and the normal drawable.
        context?.let { context ->
            if (tonerRemain == 0) {
                binding.icPgoHomePageCompact.tvNormalCompactQuantity.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.red_fc3b3b
                    )
                )
                binding.icPgoHomePageCompact.pbNormalCompactQuantity.progressDrawable =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.toner_empty_progress_bar
                    )
            } else {
                binding.icPgoHomePageCompact.tvNormalCompactQuantity.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
                binding.icPgoHomePageCompact.pbNormalCompactQuantity.progressDrawable =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.toner_progress_bar2
                    )
            }
        }
    }

    private fun setCurrentDeviceCompactNum(event: PostStatusEvent? = null) {
        PtLogUtils.i(TAG, "setCurrentDeviceCompactNum")
        // With no event passed, as from pull-to-refresh, the supply comes from the device copy.
        setLanCompact(event)
    }

    private fun startWebContainer() {
        // Opens the questionnaire web page through the router, passing the id from the ViewModel
        // as "question_id".
        PTRouter.build("pt://com.zaltalor.mobile/page").withString("question_id", getQuestionnaireId()).navigation()
    }

    /**
     * Reads the commit flag from the ViewModel's question data. Callers on this page check for
     * null data before they reach this.
     */
    override fun isQuestionnaireCommited(): Boolean {
        return mQuestionViewModel.getQuestionData().isCommit()
    }

    override fun getQuestionnaireId(): String {
        return mQuestionViewModel.getQuestionId()
    }

    /**
     * A committed questionnaire leads to the finish page, otherwise to the web form.
     */
    private fun jumpToQuestionnaire() {
        PtLogUtils.i(TAG, "问卷是否已经提交过 isCommit: ${isQuestionnaireCommited()}")
        if (isQuestionnaireCommited()) {
            StartJumpActivity.QuestionFinishActivity(activity)
        } else {
            startWebContainer()
        }
    }

    private fun showQuestionDialog() {
        // Without question data there is no image or id, so the flow stops.
        if (mQuestionViewModel.getQuestionData() == null) {
            PtLogUtils.e(TAG, "showQuestionDialog: questionData 为null，不执行弹窗展示流程")
            return
        }
        // 检查是否已展示过弹窗（不论是点击question button或点X关闭的），不再展示
        if (mQuestionViewModel.getQuestionData().lastShowTime <= 0) {
            // lastShowTime <= 0 means the dialog has never been shown. Both buttons call
            // updateLastShowTime, so it is shown at most once whichever way it is closed.
            if (!mQuestionDialog.checkDialogIsShowing()) {
                PtLogUtils.i(TAG, "showQuestionDialog: no showing")
                // Loaded from the image file at the ViewModel's path, with callbacks that behave
                // like jumpToQuestionnaire.
                mQuestionDialog.init(
                    File(mQuestionViewModel.getQuestionImgPath()),
                    object : DialogData.DialogClick {
                        override fun successful() {
                            if (mQuestionViewModel.getQuestionData().isCommit()) {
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
                mQuestionDialog.show(requireActivity().supportFragmentManager, "questionDialog")
            } else {
                PtLogUtils.i(TAG, "showQuestionDialog: showing")
            }
        } else {
            PtLogUtils.i(TAG, "showQuestionDialog: 已展示过弹窗，不再执行展示")
        }
    }

    /**
     * Shows the questionnaire entry and wires it to jumpToQuestionnaire. It is called only after a
     * device check in the BusEvent handler.
     */
    private fun showQuestionButton() {
        binding.clHpoQuestionnaireLayout.visible()
        binding.clHpoQuestionnaireLayout.setOnClickListener {
            // 跳转问卷页面
            jumpToQuestionnaire()
        }
    }

    private fun checkIsShowButton() {
        val questionData = mQuestionViewModel.getQuestionData()
        if (questionData == null) {
            PtLogUtils.i(TAG, "checkIsShowButton questionData is null return")
            return
        }
        // Null data ends the check early. Otherwise the decision is left to the ViewModel.
        mQuestionViewModel.checkIsShowQuestionButton(questionData)
    }

    private fun refreshDirectDeviceStatus(statusTitle: String) {
        PtLogUtils.i(TAG, "refreshDirectDeviceStatus")
        // While a direct connection is in progress, the stream's own signals control the label.
        if (mIsDirectConnecting) {
            PtLogUtils.i(TAG, "refreshDirectDeviceStatus: 直连ing，不需要刷新状态")
            return
        }
        // A device with isForiegnBLE that is still connecting always shows "connecting", whatever
        // statusTitle says.
        if (mOnLineDevice?.isForiegnBLE == true && mOnLineDevice?.printerStatus == PrinterStatus.PRINTER_CONNECTING) {
            setConnectionStatusUi(status = "connecting")
            setLanCompact(null)
            return
        }
        // Matches on localized strings. Any title other than online or connecting, including an
        // empty one, shows offline.
        if (ResString.getString(R.string.PT_PrinterStatus_Online) == statusTitle) {
            setConnectionStatusUi(status = "online")
        } else if (ResString.getString(R.string.PT_Connecting) == statusTitle) {
            setConnectionStatusUi(status = "connecting")
        } else {
            setConnectionStatusUi(status = "offline")
        }
        setLanCompact(null)
    }

    private fun refreshLanDeviceStatus(event: PostStatusEvent?) {
        PtLogUtils.i(TAG, "refreshLanDeviceStatus")
        // Skipped during a direct connection so that LAN status cannot replace the "connecting"
        // label.
        if (mIsDirectConnecting) {
            PtLogUtils.i(TAG, "refreshRemoteDeviceStatus: 直连ing，不刷新局域网状态")
            return
        }
        setCurrentDeviceConnectionStatus()
        setCurrentDeviceCompactNum(event)

        // Also re-evaluates scanner and fax entries, since a status event can change the device's
        // capabilities.
        setupPrintFunctionsView()
    }

    private fun setDeviceNameAndIcon() {
        mOnLineDevice?.run {
            val modelName = this.printName
            val printerName = this.nickName
            // The nickname takes precedence when it is non-empty. The icon is always looked up
            // from the model name.
            binding.tvPgoDeviceName.text = if (printerName.isNullOrEmpty()) modelName else printerName
            binding.ivPgoDeviceIcon.setImageResource(BaseData.getModelIconByPrinterName(modelName))
        }
    }

    private fun setCompactVisibility() {
        // Supplies are hidden only when there is no toner remain and also either no device or no
        // drum remain. Example: no toner but a bound device with drum data still shows the panel.
        if (!StatusMonitorManager.isHasTonerRemain()
            && (mOnLineDevice == null || !StatusMonitorManager.isHasDrumRemain())
        ) {
            setSwitchDeviceStatusMarginTop(NO_COMPACT)
            binding.icPgoHomePageCompact.rlCompact.visibility =
                View.GONE
        } else {
            binding.icPgoHomePageCompact.rlCompact.visibility =
                View.VISIBLE
        }
    }

    private fun addStatusMonitorManager() {
        // Attaches StatusMonitorManager to the process lifecycle. It runs on every onDevice call
        // that has a usable device.
        ProcessLifecycleOwner.get().lifecycle.addObserver(StatusMonitorManager.getInstance())
    }

    private fun showConflictWithHotspot() {
        if (!mHasShowP2PError) {
            val ssid: String = WifiPresenter.getInstance().ssid
            // Warns only when the phone is on a printer SSID and the device's connectModel is 2.
            // The flag below is set only in that case.
            if (PrintUtils.isPrintSsid(ssid) && mOnLineDevice!!.connectModel == 2) {
                activity?.let { activity ->
                    CustomDialog.Builder(
                        activity,
                        DialogType.COMMON_ONE_BUTTON_TIP_STYLE,
                        R.style.custom_dialog_style
                    )
                        .setMessage(ResString.getString(R.string.PT_P2PConflictWithHotspot_Tip))
                        .show()
                }
                mHasShowP2PError = true
            }
        }
    }

    private fun onDevice(printBonjour: PrintBonjour?) {
        // Posts to the UI thread because callers may be off it. It is dropped when the fragment
        // has no activity.
        activity?.runOnUiThread {
            PtLogUtils.i(TAG, "onDevice：接收到EventBus 发送过来的 onlineDevice = ${GsonUtils.toJson(printBonjour)}")
            mOnLineDevice = printBonjour
            // An empty or null printName counts as "no device" and leads to the empty-state
            // branch.
            if (printBonjour?.printName.orEmpty().isNotEmpty()) {
                PtLogUtils.i(TAG, "onDevice： 本次发送的onlineDevice 可以使用，即将刷新首页UI")
                mOnLineDevice?.let { onLineDevice ->
                    binding.viewPgoBg.visibility = View.VISIBLE
                    binding.llPgoEmptyDevice.visibility = View.GONE
                    binding.rlPgoHasPrinter.visibility = View.VISIBLE

                    // 出现设备页面后，如果添加设备引导框还存在则进行关闭
                    dismissStepAddPrinterDialog()
                    // Panel contents are filled in after it becomes visible. A synthetic
                    // PostStatusEvent then reuses the normal event path for status, supply and the
                    // function list.
                    setDeviceNameAndIcon()
                    setCompactVisibility()

                    // That handler re-reads the device from BonjourUtils and refreshes only when
                    // BonjourUtils reports a device.
                    onEventMainThread(
                        PostStatusEvent(onLineDevice.statusEvent, onLineDevice.currentSupply)
                    )
                    addStatusMonitorManager()
                    showConflictWithHotspot()
                }
            } else {
                // With mOnLineDevice now null, setupPrintFunctionsView removes the scanner and fax
                // entries.
                PtLogUtils.w(TAG, "onDevice no has device")
                binding.llPgoEmptyDevice.visibility = View.VISIBLE
                binding.rlPgoHasPrinter.visibility = View.GONE
                binding.viewPgoBg.visibility = View.GONE
                setupPrintFunctionsView()
            }
        }
    }

    private fun showLocationServicesDialog() {
        PtLogUtils.i(TAG, "showLocationServicesDialog")
        CommonAlertDialog.Builder(requireActivity())
            .setTitle(ResString.getString(R.string.PT_iCloud_NotOpen_Title))
            .setMessage(ResString.getString(R.string.PT_LocationInfoEnabledFalse_Tips))
            .setNegativeButton(ResString.getString(R.string.PT_Cancel_Btn), null)
            .setPositiveButton(ResString.getString(R.string.PT_Confirm_Btn)) { _, _ ->
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                // Opens location settings only when an activity can handle the intent.
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    requireActivity().startActivityForResult(intent, 1)
                }
                // Set on confirm whether or not settings opened. The next onResume consumes it and
                // retries dealDirectConnection.
                GlobalParams.isNeedConnectPrinter = true
            }
            .build()
            .show()
    }

    private fun showOpenWifiDialog() {
        // Confirm opens Wi-Fi settings. Cancel sets mIsCancelConnectPrint, which ends the wait
        // loop in dealDirectConnection.
        CommonAlertDialog.Builder(requireActivity())
            .setTitle(ResString.getString(R.string.PT_WiFiClose_Title))
            .setMessage(ResString.getString(R.string.PT_WiFiClose_Tips))
            .setPositiveButton(ResString.getString(R.string.PT_Confirm_Btn)) { _, _ ->
                requireActivity().startActivityForResult(
                    Intent(Settings.ACTION_WIFI_SETTINGS),
                    10
                )
            }
            .setNegativeButton(ResString.getString(R.string.PT_Cancel_Btn)) { _, _ -> mIsCancelConnectPrint = true }
            .build()
            .show()
    }

    private fun dealDirectConnection(onLineDevice: PrintBonjour) {
        val ssid: String = WifiPresenter.getInstance().ssid
        // Acts only when the phone is not already on a printer SSID, the device's connectModel is
        // 1, and the current Wi-Fi does not match the device's printSsid.
        if (!PrintUtils.isPrintSsid(ssid)) {
            if (onLineDevice.connectModel == 1) {
                PtLogUtils.i(TAG, "dealDirectConnection: 开始直连打印机" + onLineDevice.printSsid)
                if (!WifiPresenter.getInstance().checkWifi(onLineDevice.printSsid)) {
                    //判断位置信息是否开启
                    if (!SystemFunctionSwitchCheckUtils.isLocationEnabled()) {
                        // Location must be enabled before the stream starts. The dialog's confirm
                        // arms the retry on the next onResume.
                        showLocationServicesDialog()
                        return
                    }
                    // Emits string codes handled by the subscriber below: "9" means Wi-Fi is off,
                    // "0" means connecting and "1" means connected. An error marks failure.
                    Flowable.create({ e: FlowableEmitter<String> ->
                        // 查看WIFI是否有打开
                        if (!WifiPresenter.getInstance().isWifiEnabled) {
                            PtLogUtils.i(TAG, "dealDirectConnection: 等待WIFI打开")
                            // "9" makes the main thread show the Wi-Fi dialog while this worker
                            // thread waits.
                            e.onNext("9")
                            mIsCancelConnectPrint = false
                            // Polls once a second. It stops when the user cancels, when Wi-Fi
                            // turns on, or when the fragment leaves RESUMED, which happens as soon
                            // as Wi-Fi settings open.
                            while (!mIsCancelConnectPrint
                                && !WifiPresenter.getInstance().isWifiEnabled
                                && lifecycle.currentState == Lifecycle.State.RESUMED
                            ) {
                                Thread.sleep(1000)
                            }
                            // Only a user cancel ends the stream quietly. The other two exits
                            // continue toward the connection attempt.
                            if (mIsCancelConnectPrint) {
                                e.onComplete()
                                return@create
                            }
                            PtLogUtils.w(TAG, "dealDirectConnection: WIFI已经成功打开了")
                        }
                        // Sent before the SSID attempt, so the UI switches to "connecting" while
                        // connectSSID runs.
                        e.onNext("0")
                        // A connection attempt is made only when WifiPresenter reports that the
                        // user does not need to join the network manually. The SSID is read again
                        // from BonjourUtils at this point.
                        if (!WifiPresenter.isNeedUserConnectWifi()) {
                            //连接打印机
                            WifiPresenter.getInstance()
                                .connectSSID(
                                    BonjourUtils.getInstance().onLineDevice.printSsid,
                                    "12345678",
                                    20000
                                )
                        }
                        // If the printer SSID is current, the emitter is passed to
                        // DirectConnectionBonjourCallback. Otherwise the stream fails immediately.
                        if (WifiPresenter.getInstance()
                                .checkWifi(BonjourUtils.getInstance().onLineDevice.printSsid)
                        ) {
                            BonjourUtils.getInstance()
                                .addCallBack(DirectConnectionBonjourCallback(e))
                        } else {
                            e.onError(Exception(""))
                        }
                    }, BackpressureStrategy.ERROR)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SimpleSubscriber<String?>() {
                            override fun onNext(t: String?) {
                                t?.let {
                                    // Order matters: the label is refreshed before the flag is
                                    // set, because refreshDirectDeviceStatus returns early while
                                    // mIsDirectConnecting is true.
                                    if (it == "0") {
                                        refreshDirectDeviceStatus(
                                            ResString
                                                .getString(R.string.PT_Connecting)
                                        )
                                        mIsDirectConnecting = true
                                    } else if (it == "1") {
                                        //直连打印机正常
                                        mIsDirectConnecting = false
                                        // For "1", the flag is cleared first, so the online
                                        // refresh is not skipped.
                                        refreshDirectDeviceStatus(
                                            ResString.getString(
                                                R.string
                                                    .PT_PrinterStatus_Online
                                            )
                                        )
                                    } else if (it == "9") {
                                        showOpenWifiDialog()
                                    }
                                }
                            }

                            // Clears the flag and shows offline only if a device is still bound.
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                //直连打印机失败
                                mIsDirectConnecting = false
                                if (BonjourUtils.getInstance().isHasDevice) {
                                    refreshDirectDeviceStatus(
                                        ResString.getString(
                                            R
                                                .string.PT_PrinterStatus_Offline
                                        )
                                    )
                                }
                            }
                        })
                }
            }
        }
    }

    private fun showFaultInfoDialog() {
        PtLogUtils.i(TAG, "showFaultInfoDialog")
        // Shows the LAN error dialog on the hosting activity.
        PrinterErrorDialogWrap.showLanErrorDialog(requireActivity(), null)
    }

    private fun dealDeviceStatusClickEvent() {
        val printBonjour = BonjourUtils.getInstance().onLineDevice
        // For a lost printer, one ping runs on an IO thread. A reply flips the label to online on
        // the UI thread.
        if (PrinterStatus.PRINTER_LOST === printBonjour.printerStatus) {
            runOnIoThread {
                if (PrintUtils.ping(BonjourUtils.getInstance().onLineDevice.printIp, 1)) {
                    activity?.runOnUiThread { setConnectionStatusUi(status = "online") }
                }
            }
        }
        // Reads the label synchronously, before any ping result arrives. The fault dialog opens
        // only when the label currently shows the fault text.
        val deviceStatusText = binding.tvPgoDeviceStatus.text.toString()
        if (ResString.getString(R.string.PT_Fault_Tips) == deviceStatusText) {
            showFaultInfoDialog()
        }
    }

    /**
     * Delivered on the main thread. Updates are ignored when BonjourUtils reports no device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PostStatusEvent) {
        PtLogUtils.i(TAG, "onEventMainThread --打印机动态,静态信息发生变化--")
        if (BonjourUtils.getInstance().isHasDevice) {
            mOnLineDevice = BonjourUtils.getInstance().onLineDevice
            refreshLanDeviceStatus(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(result: BusEvent<Boolean>) {
        val eventType: String = result.eventType
        PtLogUtils.i(TAG, "onEventMainThread --常规事件-- :$eventType")
        // "event_is_show_question_button" reloads question data first. With data true and a device
        // bound, it may show the dialog and the button.
        if ("event_is_show_question_button" == eventType) {
            // 更新数据
            mQuestionViewModel.updateQuestionData()
            if (result.data == true) {
                val hasDevice = BonjourUtils.getInstance().isHasDevice
                PtLogUtils.i(TAG, "isHasDevice: $hasDevice")
                if (hasDevice) {
                    // 检查是否展示问卷弹窗 以及 展示底部 question button
                    showQuestionDialog()
                    showQuestionButton()

                }
            }
        } else if ("event_printer_connect_model_is_wlan_hotspot" == eventType) {
            // For the WLAN-hotspot event, only true data triggers the question-button check.
            if (result.data == true) {
                checkIsShowButton()
            }
        }
    }

    private fun initSmartRefresh() {
        binding.prlHpoRefresh.setRefreshHeader(CustomClassicsHeader(requireContext()))
        // Calls finishRefresh(2000) to schedule the header's close, then refreshes status,
        // supplies and entries synchronously from BonjourUtils.
        binding.prlHpoRefresh.setOnRefreshListener { refreshLayout ->
            refreshLayout.finishRefresh(2000)
            mOnLineDevice = BonjourUtils.getInstance().onLineDevice
            setCurrentDeviceConnectionStatus()
            setCurrentDeviceCompactNum()
            setupPrintFunctionsView()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mHandler = Handler(Looper.getMainLooper())
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so recreating the view depends on that pairing.
        EventBus.getDefault().register(this)
        // Registered here, during view setup and before the fragment starts, which
        // registerForActivityResult requires.
        registerPickActivityResultLauncher()
        showNoviceGuide()
        initSmartRefresh()
        // Must run before initPrintFunctionsAdapter. The adapter's click handler indexes into the
        // list built here.
        initPrintFunctions()
        initPrintFunctionsAdapter()
        initData()
    }

    private fun loadQuestionnaireModel() {
        // Starts loading the questionnaire in the ViewModel. Later BusEvent handling reads the
        // result.
        mQuestionViewModel.getQuestionnaire()
    }

    private fun initData() {
        // 加载 问卷调查model
        loadQuestionnaireModel()
    }

    /**
     * Add-device, switch-device, icon and name go to onClick. The status text has its own handler
     * for ping and fault handling.
     */
    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.apply {
            btnPgoAddDevice.setOnClickListener(this@HomePageOverseaFragment)
            btnPgoSwitchDevice.setOnClickListener(this@HomePageOverseaFragment)
            ivPgoDeviceIcon.setOnClickListener(this@HomePageOverseaFragment)
            tvPgoDeviceName.setOnClickListener(this@HomePageOverseaFragment)
            tvPgoDeviceStatus.setOnClickListener {
                dealDeviceStatusClickEvent()
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // Called after the base setup, so mDocumentPrintMainViewModel exists before any fax or
        // storage path uses it.
        initDocumentPrintMainViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Always refreshes the device panel first. The following early returns only skip the
        // direct-connection attempt.
        if (BonjourUtils.getInstance().isHasDevice) {
            mOnLineDevice = BonjourUtils.getInstance().onLineDevice
            onDevice(mOnLineDevice)
            // While a share from another app is in progress, no direct connection is attempted.
            if (ShareCommon.isNeedShare) {
                // 第三方APP分享跳转状态
                PtLogUtils.i(TAG, "onResume: 处于第三方APP分享跳转状态，不需要执行后续逻辑")
                return
            }
            if (!GlobalParams.isNeedConnectPrinter) {
                PtLogUtils.i(TAG, "onResume: 打印机已经连接，不需要执行后续逻辑")
                return
            }
            // Cleared before the attempt, so each arming of the flag produces at most one
            // dealDirectConnection call.
            GlobalParams.isNeedConnectPrinter = false
            mOnLineDevice?.let {
                dealDirectConnection(it)
            }
        } else {
            onDevice(null)
        }
    }

    override fun getBundleValues(bundle: Bundle) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guarded by isRegistered, so unregistering twice cannot happen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            // Clears search state and then delegates to MainActivity's own add-printer flow. The
            // cast requires MainActivity as host.
            binding.btnPgoAddDevice -> {
                // 添加设备
                SearchDeviceUtils.getInstance().clean()
                (activity as MainActivity).requestPermissionAndJumpIxteMex()
            }

            binding.btnPgoSwitchDevice -> {
                // 切换设备
                (activity as MainActivity).requestPermissionAndJumpIxteMex()
            }

            // The icon and the name share one target, the device details page.
            binding.ivPgoDeviceIcon, binding.tvPgoDeviceName -> {
                // 跳转到设备详情页面
                IntentUtils.launchTargetActivity(
                    context, DeviceDetailsOverseaActivity::class.java
                )
            }
        }
    }

    /**
     * The three compact keys are passed to setSwitchDeviceStatusMarginTop, and the request codes
     * are public.
     */
    companion object {
        private const val COLOR_COMPACT = "color_compact"
        private const val NORMAL_COMPACT = "normal_compact"
        private const val NO_COMPACT = "no_compact"

        const val REQUEST_FILE_TREE = 3001
        const val REQUEST_FILE = 3002

        /**
         * Factory with no arguments. getBundleValues ignores bundles, so there is nothing to pass.
         */
        @JvmStatic
        fun newInstance(): HomePageOverseaFragment {
            return HomePageOverseaFragment()
        }
    }
}

/**
 * Dialog listener that closes the guide and clears the fragment's reference to it. After that,
 * dismissStepAddPrinterDialog has nothing to close.
 */
class OverseaFirstStepGuideDialogClickListener(private val fragment: HomePageOverseaFragment) :
    OnDialogClickListener {
    override fun onClick(dialog: CustomDialog.Builder, any: Any) {
        dialog.dismiss()
        // Clearing the reference lets the dismissed dialog's builder be collected.
        fragment.mStepAddPrinterDialog = null
    }
}
