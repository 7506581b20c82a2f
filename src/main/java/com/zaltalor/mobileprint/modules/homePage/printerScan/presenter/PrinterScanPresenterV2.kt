/*
 * Drives a printer scan screen: it binds to a foreground scanning service, checks Wi-Fi and
 * printer reachability, and starts HTTP scan jobs through that service. Status updates from the
 * scan view model arrive through the observer set up by initHttpScanViewModel. Some are handled
 * there; others post message codes to a main-looper Handler, which refreshes dialogs, progress and
 * the picture list. Returned file paths gather in scanList, and updatePictureList copies them into
 * new scan files that land in the shared PrinterScanModel picture list with their resolution. The
 * isScan flag blocks overlapping scans and is mirrored into the service, and doOnDestroy drops
 * pending messages and unbinds the service.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.presenter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import bean.PrinterStatus

import evsazo.BuryingPointBusiness

import com.blankj.utilcode.util.GsonUtils
import com.example.model_common.AppToast
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.modules.homePage.printerScan.model.PrinterScanModel
import com.zaltalor.mobileprint.modules.homePage.printerScan.view.IPrinterScanViewV2
import com.zaltalor.mobileprint.modules.homePage.printerScan.viewModel.HttpPrinterScanViewModel
import com.zaltalor.mobileprint.modules.homePage.printerScan.viewModel.HttpPrinterScanViewModel.HttpScanTaskStatus
import com.zaltalor.mobileprint.service.PrinterScanForegroundService
import com.zaltalor.mvp.base.MvpBasePresenter

import dialog.DialogData
import dialog.DistributionDialog

import fileUtils.FileUtil

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lld.BonjourUtils
import lld.bean.ScanSetting

import log.PrintLogCat

import ixteMex.wifi.WifiPresenter

import utils.CommonUtils
import utils.ResString
import utils.SysLocaleUtils
import utils.SystemFunctionSwitchCheckUtils

/**
 * The lifecycleOwner must also be a ViewModelStoreOwner, because the view model lookup casts it.
 * Building the presenter starts the service binding at once.
 */
class PrinterScanPresenterV2(
    lifecycleOwner: LifecycleOwner,
    val activity: AppCompatActivity) : MvpBasePresenter<IPrinterScanViewV2>(lifecycleOwner) {

    /**
     * Created on first use and scoped to the lifecycleOwner's ViewModelStore, so other code using
     * the same owner gets the same instance. The cast throws ClassCastException if the owner is
     * not a ViewModelStoreOwner.
     */
    private val httpPrinterScanViewModel by lazy {
        ViewModelProvider(
            lifecycleOwner as ViewModelStoreOwner
        )[HttpPrinterScanViewModel::class.java]
    }

    /**
     * 扫描进度
     */
    private var JOB_PROGRESS: String? = null

    /**
     * startScan sets this to false and cancelScan sets it to true. While true, the picture-list
     * update message only closes the loading dialog and skips both the list update and the
     * finished message.
     */
    var isCancel = false

    /**
     * 扫描任务回调列表
     */
    private var scanList: MutableList<String> = ArrayList()

    /**
     * 扫描显示类型，取消扫描时为 "1"
     * */
    private var showType = ""

    /**
     * http 扫描结果集
     */
    private var pictureList = PrinterScanModel.mPictureList

    /**
     * 扫描标记位
     */
    @Volatile
    @JvmField
    var isScan = false

    /**
     * Created in init and never reset to null, so doOnDestroy always has a connection to unbind.
     */
    private var serviceConnection: ServiceConnection? = null
    /**
     * Stays null until onServiceConnected runs. If it is still null when startScan's coroutine
     * runs, the scan is dropped and isScan is cleared.
     */
    private var printerScanForegroundService: PrinterScanForegroundService? = null

    /**
     * 唤醒锁
     */
    private var wakeLock: PowerManager.WakeLock? = null


    /**
     * 用于刷新文件列表和界面的handler
     */
    val handler = Handler(Looper.getMainLooper()) { msg ->
        Log.i(
            TAG,
            "handleMessage: 收到的 Handler 事件为 ： " + msg.what
        )
        // Every branch ends by returning false. For a Handler.Callback this hands the message on
        // to the Handler's own handleMessage, which does nothing on this plain Handler.
        when (msg.what) {
            // 扫描前的准备工作
            MESSAGE_TYPE_PREPARING_SCAN -> {
                // Shows no loading dialog for an activity that is already finishing or destroyed.
                if (activity.isDestroyed || activity.isFinishing) {
                    Log.i(
                        TAG,
                        "handleMessage: 当前Activity已销毁，不再刷新Dialog中的内容"
                    )
                    return@Handler false
                }
                // Resets the cancel marker at the start of each scan; cancelScan sets it to "1".
                showType = ""
                mView?.onShowLoadingDialog()
            }

            // 扫描进度
            MESSAGE_TYPE_SCANNING -> {
                if (activity.isDestroyed || activity.isFinishing) {
                    Log.i(
                        TAG,
                        "handleMessage: 当前Activity已销毁，不再刷新Dialog中的内容"
                    )
                } else {
                    // JOB_PROGRESS holds the text form of the latest LOADING_PROGRESS payload, and
                    // null counts as 0. For example, a payload of 45 is stored as "45" and read
                    // back here as 45.
                    val progress = JOB_PROGRESS?.toInt() ?: 0
                    // The loading dialog opened by START_SCAN stays up only until the first
                    // progress value arrives.
                    mView?.onDismissLoadingDialog()
                    mView?.onScanProgress(progress)
                }
            }

            // 更新图片列表
            MESSAGE_TYPE_UPDATE_PICTURE_LIST -> {
                mView?.onDismissLoadingDialog()
                // After a user cancel, the dialog is closed but no pictures are copied and
                // onScanSucceed is never called.
                if (isCancel) {
                    return@Handler false
                }
                // The list is copied before SCAN_FINISHED is posted, so onScanSucceed, which runs
                // in a later message, receives the updated list.
                updatePictureList()
                sendHandlerEmptyMessage(MESSAGE_TYPE_SCAN_FINISHED)
            }


            // 扫描结束，开始展示图片列表
            MESSAGE_TYPE_SCAN_FINISHED -> {
                // Closes both possible dialogs, then hands over the whole shared list, including
                // pictures from earlier scans.
                mView?.onDismissLoadingDialog()
                mView?.onDismissCancelScanDialog()
                mView?.onScanSucceed(pictureList)
            }

            // 扫描页结束
            MESSAGE_TYPE_SCAN_END_PAGE -> {
                mView?.onScanEndPage()
            }

            // 打开扫描历史页面
            MESSAGE_TYPE_START_SCAN_HISTORY_ACTIVITY -> {
                StartJumpActivity.ScanHistoryActivity(activity)
            }

            // 提示扫描参数错误
            MESSAGE_TYPE_SHOW_TOAST -> {
                AppToast.showToast(
                    ResString.getString(
                        activity,
                        R.string.PT_Print_PrintParamError_Tips
                    )
                )
            }

            else -> {}
        }
        // Reached by every code except the two early returns.
        false
    }


    /**
     * Set at the start of each startScan and stays null before the first one. checkIsADF reads it,
     * and updatePictureList reads its resolution.
     */
    private var mScanSetting: ScanSetting? = null
    /**
     * Holds the view passed to the latest startScan call.
     */
    var scan: View? = null

    /**
     * Message codes for the handler. Codes that have no branch there, such as 1 and 5, fall
     * through to the empty else branch.
     */
    companion object {
        const val MESSAGE_TYPE_SCAN_RESULT = 1
        const val MESSAGE_TYPE_PREPARING_SCAN = 2
        const val MESSAGE_TYPE_SCAN_START_PAGE = 5
        const val MESSAGE_TYPE_SCANNING = 6
        const val MESSAGE_TYPE_UPDATE_PICTURE_LIST = 7
        const val MESSAGE_TYPE_SCAN_END_PAGE = 8

        const val MESSAGE_TYPE_START_SCAN_HISTORY_ACTIVITY = 20
        const val MESSAGE_TYPE_SHOW_TOAST = 11
        const val MESSAGE_TYPE_SCAN_FINISHED = -1

    }

    /**
     * BIND_AUTO_CREATE creates the service if needed. The connection callback arrives later on the
     * main thread, so the service reference is still null right after construction.
     */
    init {
        serviceConnection =
            object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    Log.v(TAG, "onServiceConnected")
                    // Assumes the service hands back its own local MyBinder and reads the service
                    // instance from it.
                    val binder = service as PrinterScanForegroundService.MyBinder
                    printerScanForegroundService = binder.getService()
                }

                // The stored service reference is not cleared when the service disconnects.
                override fun onServiceDisconnected(name: ComponentName) {}
            }
        val intent = Intent(activity, PrinterScanForegroundService::class.java)
        // The matching unbind is in doOnDestroy.
        activity.bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
    }

    /**
     * 初始化 HTTP Scan 的 ViewModel
     */
    fun initHttpScanViewModel() {
        //处理扫描任务状态
        httpPrinterScanViewModel.mTaskStatusLiveData.observe(lifecycleOwner) { taskStatus ->
            PtLogUtils.i(TAG, "====>TaskStatus, status:${taskStatus.first}  msg:${taskStatus.second}")
            // Each update is a Pair: first holds the status and second holds a payload whose type
            // depends on the status.
            val scanTaskStatus = taskStatus.first
            val notEndStatus = httpPrinterScanViewModel.isNotEndStatus
            // Any status outside the view model's not-ended list counts as terminal. It resets the
            // view model, clears isScan here and in the service, and cancels the job before the
            // status-specific branch runs, so a new scan can start afterwards.
            if (!notEndStatus.toList().contains(scanTaskStatus)) {
                //当httpsdk处于有结果数据的状态，或任务结束的状态，要进行重置
                PtLogUtils.i(TAG, "http-sdk 收到其他状态，要重置扫描标志位$scanTaskStatus")
                httpPrinterScanViewModel.resetState()
                // 如果完成了一个任务，就重置标记位为 false
                isScan = false
                // 设置前台服务是否在扫描为 false
                printerScanForegroundService?.setIsScan(isScan)
                // 取消扫描任务
                httpPrinterScanViewModel.cancelScanJob()
            }
            // Branches that touch the UI either call the view directly or post to the handler. The
            // handler posts are queued, so they run after this observer call returns.
            when (scanTaskStatus) {
                HttpScanTaskStatus.START_SCAN -> {
                    // 扫描前的准备工作
                    handler.sendEmptyMessage(MESSAGE_TYPE_PREPARING_SCAN)
                }

                HttpScanTaskStatus.LOADING_PROGRESS -> {
                    // Only stored here; the handler reads and parses it when the SCANNING message
                    // is handled.
                    JOB_PROGRESS = taskStatus.second.toString()
                    PtLogUtils.d(TAG, "http-sdk JOB_PROGRESS >>>>>>> $JOB_PROGRESS")
                    handler.sendEmptyMessage(MESSAGE_TYPE_SCANNING)
                }

                HttpScanTaskStatus.SCAN_SUCCESS -> {
                    //扫描成功
                    val results =
                        CommonUtils.safelyConvertObjectToList(taskStatus.second, String::class.java)
                    for (result in results) {
                        PtLogUtils.d(TAG, "http-sdk SCAN_SUCCESS  path >>>>>>> $result")
                    }
                    // Paths accumulate until the next startScan clears the list.
                    scanList.addAll(results)
                    // The list update is posted with a 100 ms delay and not run at once.
                    handler.sendEmptyMessageDelayed(MESSAGE_TYPE_UPDATE_PICTURE_LIST, 100)
                }

                HttpScanTaskStatus.SCAN_FAIL -> {
                    //扫描失败
                    val failScanMsg = taskStatus.second
                    mView.onDismissLoadingDialog()
                    // The raw payload is passed on, and scanFail only reacts when it is a String.
                    scanFail(failScanMsg)
                }

                HttpScanTaskStatus.CREATE_SCAN_JOB_FAIL -> {
                    //创建扫描任务失败
                }

                HttpScanTaskStatus.SCAN_END -> {
                    //扫描结束
                    mView?.onDismissLoadingDialog()
                }

                // The cancel dialog stays up until a cancel result or SCAN_FINISHED closes it.
                HttpScanTaskStatus.SCAN_CANCELING -> {
                    //取消扫描中
                    mView.onShowCancelScanDialog()
                }

                HttpScanTaskStatus.SCAN_CANCEL -> {
                    //取消扫描成功
                    PtLogUtils.i(TAG, "ziwa scan cancel from PrinterScanNew")
                    mView.onDismissCancelScanDialog()
                    //确保我们收到的 SCAN_CANCEL 就是我们期望的正确对象
                    val cancelData = taskStatus.second
                    // The payload must be a Pair whose second part holds the result paths. Any
                    // other payload leaves the dialog closed with no message shown.
                    if (cancelData is Pair<*, *>) {
                        val pair = cancelData
                        val scanResultPathList = CommonUtils.safelyConvertObjectToList(
                            pair.second,
                            String::class.java
                        )
                        if (scanResultPathList.isNotEmpty()) {
                            // After a cancel from the app, partial pages are kept only when the
                            // source is not flatbed. A cancel from the device keeps them for any
                            // source.
                            if (checkIsADF()) {
                                scanList.addAll(scanResultPathList)
                            }
                        }
                        // Called directly here, not through the handler, so the isCancel check in
                        // the handler does not apply.
                        updatePictureList()
                        // Maps to the cancel-success text in scanFail.
                        scanFail("cancel_from_host")
                    }
                }

                HttpScanTaskStatus.SCAN_CANCEL_CANCEL_FROM_DEVICE -> {
                    PtLogUtils.i(TAG, "ziwa scan cancel from PrinterScanNew")
                    mView.onDismissCancelScanDialog()
                    //确保我们收到的 SCAN_CANCEL_CANCEL_FROM_DEVICE 就是我们期待的正确对象
                    val cancelFromDevice = taskStatus.second
                    if (cancelFromDevice is Pair<*, *>) {
                        val pair = cancelFromDevice
                        val scanResultPathList = CommonUtils.safelyConvertObjectToList(
                            pair.second,
                            String::class.java
                        )
                        // Partial pages are kept here whatever the scan source is.
                        if (scanResultPathList.isNotEmpty()) {
                            scanList.addAll(scanResultPathList)
                        }
                        updatePictureList()
                        scanFail("cancel_from_device")
                    }
                }

                HttpScanTaskStatus.OTHER_ERROR -> {
                    //扫描其他的情况
                    mView?.onDismissLoadingDialog()
                    // The payload is forwarded unchanged, so the device's own error code picks the
                    // message.
                    scanFail(taskStatus.second)
                }

                HttpScanTaskStatus.GET_SCAN_STATUS_ERROR -> {
                    //获取扫描状态失败
                    mView?.onDismissLoadingDialog()
                    // A failure to read scan status is shown to the user as the scanner being
                    // busy.
                    scanFail("error_device_busy")
                }
            }
        }
    }

    /**
     * 检测扫描参数是否是ADF扫描
     */
    private fun checkIsADF(): Boolean {
        // Returns false when no setting is stored. If a setting exists, a source equal to the FB
        // string gives false and any other source gives true.
        var result = false
        mScanSetting?.let {
            //判断当前扫描是不是平板扫描，如果不是，则是ADF
            result = it.source != PrinterSettings.Source.FB.toString()
            PtLogUtils.i(
                TAG,
                "checkIsADF: 打印参数：" + GsonUtils.toJson(mScanSetting)
            )
        }
        PtLogUtils.i(TAG, "checkIsFb: 打印参数：result = $result")
        return result
    }

    /**
     * 停止扫描，并弹出提示的对话框
     * @param failMessage 停止扫描的界面状态
     */
    private fun scanFail(failMessage: Any?) {
        // Non-String payloads, including null, produce no view call at all.
        if (failMessage is String) {
            var reason = ""
            // Maps each known error code to a localized message. Both cancel codes and any unknown
            // code get the cancel-success text.
            reason = when (failMessage) {
                "error_connection_failed", "error_connection_interrupt" -> ResString.getString(
                    R.string.tip_printer_connected2
                )
                "error_timeout" -> ResString.getString(R.string.pt_printer_scan_error_timeout)
                "error_device_not_set" -> ResString.getString(R.string.tip_printer_not_connected)
                "error_others" -> {
                    Log.e(TAG, "发生了未知错误..error_others")
                    ResString.getString(R.string.pt_printer_scan_error_others)
                }

                "error_device_busy" -> ResString.getString(R.string.scanner_ToBeOccupied_Msg)
                "error_adf_cover_open" -> ResString.getString(R.string.scanImage_ADFTopCapOpen_Msg)
                "error_fb_cover_open" -> ResString.getString(R.string.scanImage_FBTopCapOpen_Msg)
                "error_adf_no_paper_present" -> ResString.getString(
                    R.string.scanImage_ADFNoPaper_Msg
                )
                "error_adf_jam" -> ResString.getString(R.string.scanImage_ADFPaperJam_Msg)
                "error_adf_pick_up_paper_fail" -> ResString.getString(R.string.scanImage_ADFPaperFail_Msg)
                "error_disable" -> ResString.getString(R.string.PT_Printer_DisableScan_SettingTip)
                "error_fatal" -> ResString.getString(R.string.PT_Scan_ResetPrinter_Contacter)
                "cancel_from_host", "cancel_from_device" -> ResString.getString(
                    R.string.scanImage_Cancel_Success_Msg
                )
                else -> ResString.getString(R.string.scanImage_Cancel_Success_Msg)
            }
            // Passes the raw code, the chosen text and the shared picture list to the view.
            view.onScanCanceled(failMessage, reason, pictureList)
        }
    }

    /**
     * 开始扫描
     * @param setting
     * @param scan
     */
    fun startScan(context: Context, setting: ScanSetting, scan: View?) {
        // The setting is stored before any check, so it is replaced even if this call returns
        // early.
        mScanSetting = setting
        val isWifiEnable = WifiPresenter.getInstance().isWifiEnabled
        val isSetWifi = WifiPresenter.getInstance().isSetWifi
        PrintLogCat.log(
            "测试Wifi连接状态",
            "isWifiEnable = $isWifiEnable\tisSetWifi = $isSetWifi"
        )
        // If Wi-Fi is off or not set, a prompt is shown and no scan starts.
        if (!isWifiEnable || !isSetWifi) {
            showWLANUnConnectDialog(context)
            return
        } else {
            when {
                // When the online device is marked lost, connect models 0, 1, 3 and 4 show the
                // connect-failed dialog, and any other model returns silently.
                BonjourUtils.getInstance()
                    .onLineDevice.printerStatus == PrinterStatus.PRINTER_LOST -> {
                    when (BonjourUtils.getInstance().onlineDeviceClone.connectModel) {
                        0, 1, 3, 4 -> {
                            showConnectPrinterFailedDialog()
                            return
                        }
                        // 其他连接方式不做任何处理
                        else -> return
                    }
                }
                // A scan already in progress makes this call do nothing.
                isScan -> return
            }
        }
        // The flag is set before the coroutine starts, so a second call that arrives during setup
        // is turned away.
        isScan = true
        printerScanForegroundService?.setIsScan(isScan)
        // 标记为没有取消扫描动作
        isCancel = false
        this.scan = scan
        // Only the raw path list is cleared for each scan. The shared picture list is not cleared
        // here, so pictures pile up across scans.
        scanList.clear()
        PrintLogCat.w(TAG, (setting.toString()))
        // Runs in the lifecycle scope, so the job is cancelled when the owner is destroyed.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val service = printerScanForegroundService
            // The service is not bound yet, so the flag is cleared and this scan request is
            // dropped.
            if (service == null) {
                isScan = false
                return@launch
            }
            // Builds the request from the online device and the setting, then starts the scan off
            // the main thread. The result's first value decides the wake-lock action, and its
            // second value goes to keepWakeLock.
            val trigger = withContext(Dispatchers.IO) {
                val scanJobRequest = httpPrinterScanViewModel.getScanJobRequest(
                    BonjourUtils.getInstance().onLineDevice,
                    setting
                )
                service.setIsScan(isScan)
                service.startScan(
                    scanJobRequest,
                    httpPrinterScanViewModel
                )
            }
            // The view is asked to hold a wake lock only when the service reports that the scan
            // started; otherwise any held wake lock is released.
            if (trigger.first) {
                // 申请唤醒锁
                mView.keepWakeLock(trigger.second)
            } else {
                // 释放唤醒锁
                mView.releaseWakeLock()
            }
        }
    }


    /**
     * 取消扫描任务
     */
    fun cancelScan() {
        // isScan is not cleared here. It is cleared when the observer receives a terminal status.
        showType = "1"
        mView.releaseWakeLock()
        httpPrinterScanViewModel.cancelScanJob()
        // Set after the cancel request, so the picture-list update message stops copying from this
        // point on.
        isCancel = true
    }

    /**
     * 释放资源
     */
    fun doOnDestroy() {
        // Removes every pending message, including a delayed picture-list update, so none of them
        // run after the screen goes away.
        handler.removeCallbacksAndMessages(null)
        // Undoes the binding made in init.
        serviceConnection?.let { activity.unbindService(it) }
    }

    /**
     * 是否正在扫描
     */
    fun isScan(): Boolean {
        return isScan
    }

    /**
     * 检测是否处于没有正在进行扫描打印的周期
     */
    fun isNotScanning(): Boolean {
        return !isScan()
    }

    /**
     * 获取扫描到的图片列表
     */
    val scannedPictureList: ArrayList<String>
        get() = pictureList

    /**
     * 通过 Handler 发送指定信息到界面
     */
    private fun sendHandlerEmptyMessage(msgCode: Int) {
        handler.sendEmptyMessage(msgCode)
    }

    /**
     * 跳转到直连设备搜索页面
     */
    private fun startToDirectConnectActivity() {
        // Wi-Fi is checked before the permission request and again inside the grant callback,
        // because the user may change it while the permission prompt is open.
        if (!SystemFunctionSwitchCheckUtils.checkWifiEnabledWithShowDialog(activity, null, null)) {
            return
        }
        // Asks for the location permission needed to find devices. Denial takes the empty
        // callback, so nothing further happens.
        PermissionRequestWrap.requestPermissionForLocationToFindDevice(
            activity,
            true,
            finishActivity = false,
            null,
            {
                if (SystemFunctionSwitchCheckUtils.checkWifiEnabledWithShowDialog(
                        activity,
                        null,
                        null
                    )
                ) {
                    StartJumpActivity.BAPSearchDeviceActivity(activity, true)
                }
            },
            { })
    }

    /**
     * 显示连接失败弹窗
     * */
    private fun showConnectPrinterFailedDialog() {
        // Records the page visit before the dialog is shown.
        BuryingPointBusiness.commonPageVisit(
            "COPY_SCAN_CONNECTFAILED",
            "PRINTER_SCAN"
        )
        val distributionDialog = DistributionDialog()
        val tips: MutableList<CharSequence> = ArrayList()
        tips.add(ResString.getString(R.string.PT_Check_Scanner_Status))
        tips.add(ResString.getString(R.string.PT_LANConnect_Failed_Tips_2))
        distributionDialog.setParam(
            ResString.getString(R.string.PT_NetConfig_PrinterConnectFailed_Title),
            ResString.getString(R.string.PT_APConfig_FailedToConnect_Tip),
            tips
        )
        // The dialog cannot be dismissed with back or an outside tap, so the user must choose a
        // button.
        distributionDialog.isCancelable = false
        distributionDialog.setDialogClick(
            ResString.getString(R.string.PT_Cancel_Btn),
            ResString.getString(R.string.PT_Direct_Btn),
            object : DialogData.DialogClick {
                // The Direct button starts the direct-connect flow; Cancel only closes the dialog.
                override fun successful() {
                    BuryingPointBusiness.commonPageButtonClick(
                        "COPY_SCAN_CONNECTFAILED",
                        "DIRECT"
                    )
                    startToDirectConnectActivity()
                }

                override fun cancel() {

                }
            })
        distributionDialog.show(activity.supportFragmentManager, "")
    }

    /**
     * 显示提示前往打开WiFi的弹窗
     */
    private fun showWLANUnConnectDialog(context: Context) {
        val title = ResString.getString(R.string.PT_System_WLANUnconnect_Title)
        val msg = ResString.getString(R.string.PT_Man_AddDevice_UnLinkWiFi_Alert_Message)
        val confirm = ResString.getString(R.string.PT_Man_AddDevice_UnLinkWiFi_Alert_ConfirmBtn_Title)
        // In the Simplified Chinese locale, the dialog has two side-by-side buttons and Cancel
        // only closes it. In other locales the buttons are stacked and Cancel opens the
        // direct-connect flow.
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(context)) {
            val cancel = ResString.getString(R.string.PT_Cancel_Btn)
            DialogData.showDialogWithTwoButton(
                activity,
                title,
                msg,
                cancel,
                confirm,
                object : DialogData.DialogClick {
                    override fun successful() {
                        activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                    }

                    override fun cancel() {}
                })
        } else {
            val cancel = ResString.getString(R.string.PT_Man_AddDevice_UnLinkWiFi_Alert_CancelBtn_Title)
            DialogData.showDialogWithVerticalTwoButton(
                activity,
                title,
                msg,
                cancel,
                confirm,
                true,
                object : DialogData.DialogClick {
                    override fun successful() {
                        activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                    }

                    override fun cancel() {
                        startToDirectConnectActivity()
                    }
                })
        }
    }

    /**
     * 更新页面显示的图片列表
     */
    private fun updatePictureList() {
        // Copies every path collected so far into a new file created by FileUtil under
        // "printerscan" and adds that copy's path to the shared list. An IOException skips only
        // the file that failed.
        if (scanList.size != 0) {
            for (s in scanList) {
                try {
                    val scanFile = FileUtil.createScanFile("printerscan")
                    FileUtil.copyFile(s, scanFile.path)
                    PrintLogCat.w(TAG, "图片转换路径：$scanFile")
                    pictureList.add(scanFile.path)
                    //记录分辨率设置
                    val resolution = mScanSetting?.resolution ?: "300"
                    PrinterScanModel.resolutionMap.put(scanFile.path, resolution)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
