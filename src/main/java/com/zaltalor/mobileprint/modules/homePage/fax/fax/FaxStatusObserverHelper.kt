/*
 * Listens to fax task status events from FaxViewModel.mTaskUIFlow and turns each one into UI: a
 * progress dialog, a loading dialog, a toast, or an error dialog, plus a result callback on
 * FaxActivity. The dialogs it opens are kept in fields so later events can close them, and closing
 * the progress dialog also resets the progress value held in the shared PrintProgressViewModel.
 * Nothing runs until startObserveStatus is called, and because collection uses collectLatest, a
 * new event cancels the handling of the previous one if it is still suspended.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.example.model_common.AppToast
import com.example.model_common.dialogfragment.simple.SimpleDialogFragment
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintTaskStatusEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.PrintProgressViewModel
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.PrintTaskTipDialogFragment
import lanviRex.TAG
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import utils.ResString

/**
 * Implements DefaultLifecycleObserver but overrides none of its callbacks here, so its work starts
 * only through startObserveStatus.
 */
class FaxStatusObserverHelper(
    val mActivity: FaxActivity,
    internal val mFaxViewModel: FaxViewModel,
    private val mPrintProgressViewModel: PrintProgressViewModel,
) : DefaultLifecycleObserver {
    /**
     * Replaced each time an error dialog is shown and set to null by hideErrorTipsDialog.
     */
    internal var mErrorTipDialogFragment: SimpleDialogFragment? = null
    /**
     * Created on demand in showPrintTaskTipDialog and set back to null in hidePrintTaskTipDialog.
     */
    private var mPrintTaskTipDialogFragment: PrintTaskTipDialogFragment? = null

    fun startObserveStatus() {
        // Runs in the activity's lifecycleScope, so collection stops when the activity is
        // destroyed; each call starts another collector.
        mActivity.lifecycleScope.launch {
            // collectLatest cancels the block still running for an older value when a newer one
            // arrives, which matters for the suspending delay in the success branch.
            mFaxViewModel.mTaskUIFlow.collectLatest {
                PtLogUtils.i(TAG, "startTaskObserver: mTaskUIFlow  type = ${it?.first}   payload = ${it?.second}      Thread  =  ${Thread.currentThread().name}")
                // Null values carry no status and are skipped.
                it ?: return@collectLatest
                // Skips dialog work on an activity that is finishing or already destroyed.
                if (mActivity.isFinishing || mActivity.isDestroyed) return@collectLatest
                val type = it.first
                // Types not listed below fall through with no effect.
                when (type) {
                    PrintTaskStatusEnum.FILE_SEND_TO_PRINTER.typeString -> {
                        val payload = it.second
                        when (payload) {
                            is Int -> {
                                // A progress of 0 opens nothing; any other Int, for example 35,
                                // opens or updates the progress dialog with 35 and fileParse
                                // false. Payloads that are not Int are ignored.
                                if(payload == 0){
                                    return@collectLatest
                                }
                                showPrintTaskTipDialog(false, payload)
                            }
                        }
                    }
                    PrintTaskStatusEnum.TASK_CANCEL_MANUAL.typeString -> {
                        hidePrintTaskTipDialog()
                        // The progress dialog is replaced by a loading dialog, which
                        // hideAllTipDialog closes once TASK_CANCELLED arrives.
                        mActivity.showLoadingDialog(ResString.getString(R.string.pt_canceling))
                    }
                    PrintTaskStatusEnum.TASK_CANCELLED.typeString -> {
                        hideAllTipDialog()
                        mActivity.faxCancelled()
                    }
                    PrintTaskStatusEnum.ONESDK_SENT_SUCCESS.typeString,PrintTaskStatusEnum.REMOTE_PRINT_TASK_SUCCESS.typeString -> {
                        // If a newer event arrives within these 150 ms, collectLatest cancels this
                        // branch, so faxSuccess and the toast are not shown for it.
                        delay(150)
                        hideAllTipDialog()
                        mActivity.faxSuccess()
                        // A cancel was requested but the job still finished, so the cancel-failed
                        // tip is shown instead of the success toast.
                        if (mFaxViewModel.mCancelPrintTask.get()) {
                            AppToast.showToast(ResString.getString(R.string.pt_print_cancel_failed_end_tip))
                        } else {
                            AppToast.showToastWithIconAndText(ResString.getString(R.string.pt_print_data_sent_success),R.drawable.svg_icon_success)
                        }
                    }
                    // Both job-creation and send failures pass their payload to printErrorResult
                    // to pick the message.
                    PrintTaskStatusEnum.ONESDK_CREATE_JOB_ID_FAILED.typeString -> {
                        mActivity.faxError()
                        printErrorResult(it.second)
                    }
                    PrintTaskStatusEnum.ONESDK_SEND_FAILED.typeString -> {
                        mActivity.faxError()
                        printErrorResult(it.second)
                    }
                    PrintTaskStatusEnum.FILE_CONVERT_ERROR.typeString -> {
                        // Any open error dialog is closed first so this parse-failure dialog
                        // replaces it.
                        hideErrorTipsDialog()
                        mActivity.faxError()
                        if (mErrorTipDialogFragment?.isVisible == true) {
                            return@collectLatest
                        }
                        mErrorTipDialogFragment = SimpleDialogFragment.instance(
                            title = ResString.getString(R.string.remote_print_data_transfer_failed),
                            message = ResString.getString(R.string.pt_print_file_parse_failed),
                            negativeText = "",
                            positiveText = ResString.getString(R.string.PT_Know_Btn),
                        )
                        mErrorTipDialogFragment?.show(mActivity.supportFragmentManager)
                    }
                    PrintTaskStatusEnum.OTHER_ERROR.typeString -> {
                        mActivity.faxError()
                        hideAllTipDialog()
                        (it.second?:"").let {payload->
                            when (payload) {
                                is String ->{
                                    if(payload.isNotEmpty()) payload.toastShort()
                                }
                                else ->{

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Dismisses the dialog, resets the shared progress value to null, and then drops the fragment
     * reference.
     */
    internal fun hidePrintTaskTipDialog() {
        mPrintTaskTipDialogFragment?.dismiss()
        mPrintProgressViewModel.mProgressData.value = null
        mPrintTaskTipDialogFragment = null
    }

    /**
     * Closes the progress dialog, the error dialog and the loading dialog together.
     */
    internal fun hideAllTipDialog() {
        hidePrintTaskTipDialog()
        hideErrorTipsDialog()
        mActivity.hideLoadingDialog(true)
    }

    /**
     * The loading dialog is always hidden first. After a cancel request, the method returns before
     * touching progress, so a late progress event does not reopen the dialog.
     */
    internal fun showPrintTaskTipDialog(fileParse: Boolean, it: Int) {
        mActivity.hideLoadingDialog(true)
        if (mFaxViewModel.mCancelPrintTask.get()) return
        mPrintProgressViewModel.mProgressData.value = it
        mPrintProgressViewModel.mIsFileParse.value = fileParse
        // A new fragment is created only when the view model reports no dialog showing and none is
        // held; show is then called on whichever fragment is held.
        if (mPrintProgressViewModel.mDialogShow.not()) {
            if (mPrintTaskTipDialogFragment == null) {
                mPrintTaskTipDialogFragment = PrintTaskTipDialogFragment()
            }
        }
        mPrintTaskTipDialogFragment?.show(mActivity.supportFragmentManager)
    }

    /**
     * The dialog is dismissed only if it is visible, but the reference is cleared either way.
     */
    internal fun hideErrorTipsDialog() {
        mErrorTipDialogFragment?.let {
            if (it.isVisible) {
                it.dismiss()
            }
        }
        mErrorTipDialogFragment = null
    }

    /**
     * Maps a failure code to a message and shows it in a single-button dialog. Unknown codes and
     * null use the generic error text; for example, "error_timeout" and
     * "error_connection_interrupt" both give the send-data-failed text.
     */
    internal fun printErrorResult(failMessageObj:Any?) {
        hideErrorTipsDialog()
        mActivity.hideLoadingDialog(true)
        /*如果错误对话框处于展示状态，则 不重复展示*/
        when {
            mErrorTipDialogFragment?.isVisible == true -> return
            else -> {
                val failMessage = when (failMessageObj) {
                    "e_pdf_error_other" -> {
                        ResString.getString(R.string.ios_reserved_tip_print_others_error)
                    }
                    "e_pdf_error_format" -> {
                        "PDF文件损坏"
                    }
                    "e_pdf_error_password_required" -> {
                        "该PDF文件需要密码"
                    }
                    "e_pdf_error_password_incorrect" -> {
                        "PDF密码错误"
                    }
                    "error_timeout" -> {
                        ResString.getString(R.string.PT_status_n_status_senddata_failed)
                    }
                    "error_others" -> {
                        ResString.getString(R.string.ios_reserved_tip_print_others_error)
                    }
                    "e_pdf_error_file_not_accessible" -> {
                        "该PDF文件不可访问！"
                    }
                    "e_pdf_error_file_not_exist" -> {
                        "该PDF文件不存在！"
                    }
                    "error_connection_failed" -> {
                        /*连接状态断联*/
                        ResString.getString(R.string.tip_printer_connected2)
                    }
                    "error_connection_interrupt" -> {
                        ResString.getString(R.string.PT_status_n_status_senddata_failed)
                    }
                    else -> {
                        ResString.getString(R.string.ios_reserved_tip_print_others_error)
                    }
                }
                // Built with positional arguments: the mapped message is second, and the
                // acknowledge button text is last.
                mErrorTipDialogFragment = SimpleDialogFragment.instance(
                    0,
                    failMessage,
                    "",
                    "",
                    ResString.getString(R.string.PT_Know_Btn),
                )
                mErrorTipDialogFragment?.show(mActivity.supportFragmentManager)
            }
        }

    }


}
