/*
 * Turns print-task status events from PrintTaskManager into screen feedback on PrintActivity: a
 * progress dialog, a loading dialog, toasts, error dialogs, and the activity's success, error and
 * cancel callbacks. startObserveStatus registers a LiveData observer for the manual duplex prompt,
 * then collects mTaskUIFlow in the activity's lifecycleScope and branches on each event's type
 * string. startFileConvert resets per-task state and forces the progress dialog open at 0, and
 * later events move the progress through PrintProgressViewModel's mProgressData and mIsFileParse.
 * Dialog fragments are kept in fields so the hide methods can dismiss them and null them out, and
 * a visible error dialog stops a second error prompt from stacking on top of it.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.helper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.example.model_common.AppToast
import com.example.model_common.dialogfragment.simple.SimpleDialogFragment
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.picture.activity.print.view.errordialog.PrinterErrorDialogWrap
import com.zaltalor.mobileprint.modules.homePage.printerOption.PrintActivity
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintTaskStatusEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.ManualDuplexDialogFragment
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.PrintProgressViewModel
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.PrintTaskTipDialogFragment
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintTaskManager
import lanviRex.TAG
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import utils.ResString

/**
 * Binds to one activity and its progress view model for its whole life, and keeps all dialog
 * references between events.
 */
class PrintStatusObserverHelper(val mActivity: PrintActivity, private val mPrintProgressViewModel: PrintProgressViewModel)
    : DefaultLifecycleObserver {
    /**
     * Set by the error branches and printErrorResult. Checked for isVisible so that a second error
     * does not open a second dialog. Cleared only through hideErrorTipsDialog.
     */
    var mErrorTipDialogFragment: SimpleDialogFragment? = null
    private var mManualDuplexDialogFragment: ManualDuplexDialogFragment? = null
    private var mPrintTaskTipDialogFragment: PrintTaskTipDialogFragment? = null
    /**
     * Lets the manual duplex dialog appear once per task; only startFileConvert sets it back to
     * false.
     */
    private var mHadShowManualDialog = false

    /**
     * Each call launches a new coroutine with its own observer and collector, so a second call
     * would handle every event twice.
     */
    fun startObserveStatus() {
        // The LiveData observer is registered before collectLatest because collectLatest suspends
        // until the flow completes, and anything placed after it would not run until then.
        mActivity.lifecycleScope.launch {
            //手动双面的提示
            PrintTaskManager.mIsManualHalfProgress.observe(mActivity, {
                // Null values carry no signal and are skipped; any non-null value triggers the
                // prompt.
                if (it == null) {
                    return@observe
                }
                mActivity.runOnUiThread {
                    if (!mHadShowManualDialog) {
                        if (mManualDuplexDialogFragment == null) {
                            mManualDuplexDialogFragment = ManualDuplexDialogFragment()
                        }
                        if (!mHadShowManualDialog) {
                            mManualDuplexDialogFragment?.show(mActivity.supportFragmentManager)
                            mHadShowManualDialog = true
                        }
                    }
                }
            })
            //打印任务流
            PrintTaskManager.mTaskUIFlow.collectLatest {
                // collectLatest cancels the block still running for the previous event when a new
                // event arrives. An event that arrives during the success branch's delay can
                // therefore cut it short before printSuccess is called.
                if (it == null) {
                    return@collectLatest
                }
                // Events that arrive while the activity is finishing are dropped, so no dialog is
                // shown on a dying fragment manager.
                if (mActivity.isFinishing || mActivity.isDestroyed) {
                    return@collectLatest
                }
                //监听到打印任务变化
                val type = it.first
                // Each event is a pair of a status type string and a payload whose type depends on
                // the status.
                PtLogUtils.i(this@PrintStatusObserverHelper.TAG, "startObserveStatus: type = $type" + "   payload = ${it.second}")
                // The payload is read as an Int percentage. For example, 40 shows the dialog in
                // send mode at 40. A payload of 0 or a non-Int payload leaves the dialog as it is.
                if (type == PrintTaskStatusEnum.FILE_SEND_TO_PRINTER.typeString) {
                    (it.second as? Int)?.let { progressNum ->
                        if (progressNum == 0) {
                            //开始进行文件输出
                            return@collectLatest
                        }
                        showPrintTaskTipDialog(false, progressNum, tag = "FILE_SEND_TO_PRINTER")
                    }
                } else if (type == PrintTaskStatusEnum.TASK_CANCEL_MANUAL.typeString) {
                    //任务被终止
                    PtLogUtils.i(
                        TAG, "startObserveStatus: 用户手动触发了取消操作", true
                    )
                    // A manual cancel swaps the progress dialog for a "canceling" loading dialog;
                    // the final state arrives later as TASK_CANCELLED.
                    hidePrintTaskTipDialog(it.first)
                    mActivity.showLoadingDialog(ResString.getString(R.string.pt_canceling))
                } else if (type == PrintTaskStatusEnum.REMOTE_UPLOAD_FILE_FAILED.typeString) {
                    //上传文件失败了
                    PtLogUtils.i(
                        TAG, "startObserveStatus: 远程下发上传文件到oss失败了", true
                    )
                    // Upload failure reports the error, clears the progress and loading dialogs
                    // and only toasts; no error dialog is opened.
                    mActivity.printError()
                    hidePrintTaskTipDialog("出错了")
                    mActivity.hideLoadingDialog(true)
                    toastShort(R.string.pt_file_upload_failed)
                } else if (type == PrintTaskStatusEnum.TASK_CANCELLED.typeString) {
                    PtLogUtils.i(TAG, "startObserveStatus: 下发任务已经取消了", true)
                    // Only the activity is told here; this branch does not close any dialog.
                    mActivity.printCancelled()
                } else if (type == PrintTaskStatusEnum.ONESDK_SENT_SUCCESS.typeString || type == PrintTaskStatusEnum.REMOTE_PRINT_TASK_SUCCESS.typeString) {
                    //需要将当前圈隐藏，进行发送成功的提示操作
                    showPrintTaskTipDialog(false, 100, tag = "ONESDK_SENT_SUCCESS")
                    //这里管控时间
                    delay(150)
                    //输出成功了
                    hideAllTipDialog(it.first)
                    // A Long payload is passed through as the key for printSuccess; any other
                    // payload, including null, becomes 0L.
                    if (it.second is Long) {
                        val key = (it.second as Long)
                        mActivity.printSuccess(key)
                    } else {
                        mActivity.printSuccess(0L)
                    }

                    // If a cancel was requested but the job still finished, the user gets the
                    // "cancel failed" tip instead of the success toast.
                    if (PrintTaskManager.getIsCanceling()) {
                        //成功提示
                        AppToast.showToast(ResString.getString(R.string.pt_print_cancel_failed_end_tip))
                    } else {
                        //成功提示
                        AppToast.showToastWithIconAndText(
                            ResString.getString(R.string.pt_print_data_sent_success), R.drawable.svg_icon_success
                        )
                    }

                    PrinterErrorDialogWrap.showLanErrorDialog(mActivity, null, false)
                    PtLogUtils.i(
                        TAG, "startObserveStatus: 下发打印完成了", true
                    )
                } else if (type == PrintTaskStatusEnum.ONESDK_CREATE_JOB_ID_FAILED.typeString) {
                    // Both SDK failures hand the payload to printErrorResult, which maps error
                    // codes to a message.
                    mActivity.printError()
                    printErrorResult(it.second)
                } else if (type == PrintTaskStatusEnum.ONESDK_SEND_FAILED.typeString) {
                    mActivity.printError()
                    printErrorResult(it.second)
                } else if (type == PrintTaskStatusEnum.FILE_CONVERT_ERROR.typeString) {
                    mActivity.printError()
                    hidePrintTaskTipDialog(it.first)
                    // The progress dialog is already hidden and printError already called, so a
                    // visible error dialog only suppresses the duplicate prompt.
                    if (mErrorTipDialogFragment?.isVisible == true) {
                        //说明已经进行了提示了，不需要进行其他的了
                        return@collectLatest
                    }
                    val title = ResString.getString(R.string.remote_print_data_transfer_failed)
                    val content = ResString.getString(R.string.pt_print_file_parse_failed)
                    val btnNoTitle = ResString.getString(R.string.PT_Know_Btn)
                    mErrorTipDialogFragment = SimpleDialogFragment.instance(
                        title = title, message = content, negativeText = "", positiveText = btnNoTitle
                    )
                    mErrorTipDialogFragment?.show(mActivity.supportFragmentManager)
                } else if (type == PrintTaskStatusEnum.OTHER_ERROR.typeString || type == PrintTaskStatusEnum.REMOTE_PRINT_TASK_OTHER_FAILED.typeString) {
                    mActivity.printError()
                    hideAllTipDialog(it.first)
                    // A null payload becomes an empty string, so only a non-empty String message
                    // is toasted.
                    val msgObj = it.second ?: ""
                    if (msgObj is String && msgObj.isNotEmpty()) {
                        //如果收到信息进行弹框提示
                        toastShort(msgObj)
                    }
                } else if (type == PrintTaskStatusEnum.REMOTE_START_PRINT_TASK.typeString) {
//                发送打印任务到服务器，过程进行loading提示
                    mActivity.showLoadingDialog("")
                } else if (type == PrintTaskStatusEnum.REMOTE_PRINT_TASK_FAILED.typeString) {
                    // Unlike the other error branches, this one first dismisses any error dialog
                    // and then always opens a new one with the error icon.
                    hideAllTipDialog(it.first)
                    mActivity.printError()
                    val title = ResString.getString(R.string.remote_print_print_failed)
                    val content = ResString.getString(R.string.remote_print_retry_print_from_history)
                    val btnNoTitle = ResString.getString(R.string.PT_Know_Btn)
                    mErrorTipDialogFragment = SimpleDialogFragment.instance(
                        R.drawable.svg_tip_error, title, content, "", btnNoTitle
                    )
                    mErrorTipDialogFragment?.show(mActivity.supportFragmentManager)
                }
            }
        }
    }

    /**
     * Call this at the start of each task, before its events arrive. It clears the manual-duplex
     * flag, the view model's mDialogShow and the fragment reference, so showPrintTaskTipDialog
     * builds a fresh dialog. forceShow lets it bypass the cancelling check.
     */
    fun startFileConvert() {
        mHadShowManualDialog = false
        mPrintProgressViewModel.mDialogShow = false
        mPrintTaskTipDialogFragment = null
        showPrintTaskTipDialog(true, 0, true, "点击下发按钮下发")
        PtLogUtils.i(
            TAG,
            "startFileConvert: 开始进行下发，出现进度弹窗  Time = ${System.currentTimeMillis()}",
            true
        )
    }

    /**
     * @param fileParse  是否处于文件解析
     */
    private fun showPrintTaskTipDialog(fileParse: Boolean, progress: Int, forceShow: Boolean = false, tag: String) {
        PtLogUtils.i(
            TAG,
            "showPrintTaskTipDialog: isCancel ${PrintTaskManager.isJobCancelling()}    forceShow = $forceShow   tag = $tag"
        )
        // While a job is cancelling, unforced calls return before touching the view model, so
        // progress values stop updating as well.
        if (PrintTaskManager.isJobCancelling() && !forceShow) {
            //如果是处于取消操作中，就不给出打印任务的样式提示
            return
        }
        mPrintProgressViewModel.mProgressData.value = progress
        mPrintProgressViewModel.mIsFileParse.value = fileParse
        // A new fragment is created only when the view model reports no dialog showing and no
        // reference is held. Otherwise the existing fragment is shown again. If mDialogShow is
        // true while the reference is null, nothing is shown.
        if (!mPrintProgressViewModel.mDialogShow && mPrintTaskTipDialogFragment == null) {
            mPrintTaskTipDialogFragment = PrintTaskTipDialogFragment()
        }
        mPrintTaskTipDialogFragment?.show(mActivity.supportFragmentManager)
    }

    /**
     * Clears every dialog this helper manages, plus the activity's loading dialog, in one call.
     */
    fun hideAllTipDialog(tag: String) {
        hidePrintTaskTipDialog(tag)
        hideErrorTipsDialog()
        mActivity.hideLoadingDialog(true)
    }

    fun hidePrintTaskTipDialog(tag: String) {
        PtLogUtils.i(TAG, "hidePrintTaskTipDialog 隐藏加载框: tag = $tag")
        mPrintTaskTipDialogFragment?.dismiss()
        // Setting progress to null clears the shared value, so the next task does not start from
        // the old number.
        mPrintProgressViewModel.mProgressData.value = null
        mPrintTaskTipDialogFragment = null
    }

    /**
     * The reference is dropped even when the dialog is not visible, so the next error check sees
     * no dialog.
     */
    private fun hideErrorTipsDialog() {
        if (mErrorTipDialogFragment != null && mErrorTipDialogFragment!!.isVisible) {
            mErrorTipDialogFragment?.dismiss()
        }
        mErrorTipDialogFragment = null
    }

    /**
     * 打印结果回调
     */
    fun printErrorResult(failMessageObj: Any?) {
        // Progress and loading dialogs are cleared first, so they close even when the duplicate
        // guard below returns early.
        hidePrintTaskTipDialog("出错了")
        mActivity.hideLoadingDialog(true)
        if (mErrorTipDialogFragment != null && mErrorTipDialogFragment!!.isVisible) {
            //说明已经进行了提示了，不需要进行其他的了
            return
        }
        // Only String payloads are mapped, and anything else keeps this default. For example,
        // "error_connection_failed" selects the printer-connection tip, while an unknown code or a
        // non-String payload gets the generic send-failed text.
        var errorTip = ResString.getString(R.string.PT_status_n_status_senddata_failed)
        if (failMessageObj is String) {
            errorTip = when (failMessageObj) {
                // 连接失败
                "error_connection_failed" -> ResString.getString(R.string.tip_printer_connected2)
                // 连接中断
                "error_connection_interrupt" -> ResString.getString(R.string.PT_status_n_status_senddata_failed)
                // 超时
                "error_timeout" -> ResString.getString(R.string.PT_status_n_status_senddata_failed)
                // 其他错误
                "error_others" -> ResString.getString(R.string.PT_status_n_status_senddata_failed)
                //PDF文件不可访问
                "e_pdf_error_file_not_accessible" -> "该PDF文件不可访问！"
                //PDF文件不存在
                "e_pdf_error_file_not_exist" -> "该PDF文件不存在！"
                //该PDF文件需要密码
                "e_pdf_error_password_required" -> "该PDF文件需要密码"
                //PDF文件损坏
                "e_pdf_error_format" -> "PDF文件损坏"
                //PDF密码错误
                "e_pdf_error_password_incorrect" -> "PDF密码错误"
                //其他错误
                "e_pdf_error_other" -> ResString.getString(R.string.ios_reserved_tip_print_others_error)

                else -> ResString.getString(R.string.PT_status_n_status_senddata_failed)
            }
        }
        PtLogUtils.i(TAG, "printErrorResult 打印下发失败，原因为: $errorTip")
        val btnNoTitle = ResString.getString(R.string.PT_Know_Btn)
        // The mapped message is passed as the dialog's title, with no separate body text.
        mErrorTipDialogFragment = SimpleDialogFragment.instance(0, errorTip, "", "", btnNoTitle)
        mErrorTipDialogFragment?.show(mActivity.supportFragmentManager)
    }

}
