/*
 * Observes a WPS conversion view model's dialog-status and upload-result live data and turns each
 * emission into a loading dialog, a password prompt, an error dialog, a toast or a render call on
 * the host activity. The constructor clears the view model's work-dir state, sets its A3-cutting
 * flag, and then registers both observers against the passed activity's lifecycle. startWps either
 * asks the view model to convert a file over the network or, if an earlier success cached a
 * converted path for that file, hands the path straight to the activity when it implements
 * IWpsCallback. showWpsPermissionDialog pushes a status triple into the same live data the first
 * observer reacts to.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.wps

import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver

import evsazo.BuryingPointBusiness

import com.example.model_common.AppToast
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.certificate.widget.LoadingProgressDialog
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileNeedPwdDialogFragment
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintDialogHelper
import com.zaltalor.mvp.activity.BaseActivity

import dialog.DialogData

import java.lang.ref.WeakReference

import lanviRex.TAG

/**
 * 对云端转换 wps 文档过程中弹窗进行封装
 */

class WpsTaskProgressDialogWrap(
    ctx: BaseActivity<*, *, *>,
    private val mWpsParseViewModel: WpsParseViewModel,
    private val isA3Cutting: Boolean = false
) : DefaultLifecycleObserver {

    /**
     * Created on first need by showWpsStatusDialog and then reused; dismissed when an upload
     * result is a success or carries a failure reason to show.
     */
    private var mWpsStatusDialogFragment: WpsStatusDialogFragment? = null

    /**
     * Read through getMActivity by startWps and the not-supported dialog callback; get returns
     * null once the activity has been garbage collected.
     */
    private val mActivityRef: WeakReference<BaseActivity<*, *, *>> = WeakReference(ctx)

    //对 云端转换后的 pdf 文件路径 hash
    private val mCloudParseFileHash = HashMap<String, String>()

    /**
     * Order matters here: view model state is cleared and the A3 flag set before the observers are
     * registered.
     */
    init {
        mWpsParseViewModel.clearWorkDirDataAndState()
        mWpsParseViewModel.mIsA3Cutting = isA3Cutting
        // Types are matched by WpsDialogTypeEnum ordinal, so producers must send the ordinal Int;
        // any unmatched value, including an unknown one, falls to the else branch and shows the
        // status dialog.
        mWpsParseViewModel.mDialogStatusData.observe(ctx) {
            PtLogUtils.i(TAG, "mWpsParseViewModel.mDialogStatusData: type = ${it.first}")
            val type = it.first
            when (type) {
                WpsDialogTypeEnum.REQUESTING.ordinal -> {//进入WPS通知
                    LoadingProgressDialog.showDialog(
                        ctx, false, "",
                        ctx.getString(R.string.requesting)
                    )
                }
                WpsDialogTypeEnum.NEED_PASSWORD.ordinal -> {//显示文件需要输入密码弹窗
                    FileNeedPwdDialogFragment.instance(
                        pwd = "",
                        sourceType = 1
                    ).show(ctx.supportFragmentManager)
                }
                WpsDialogTypeEnum.INVALID_PASSWORD.ordinal -> {//密码错误
                    // Unlike the first prompt, which starts empty, the retry prompt is prefilled
                    // with the password the view model last stored.
                    FileNeedPwdDialogFragment.instance(
                        pwd = mWpsParseViewModel.getFilePwd(),
                        sourceType = 1
                    ).show(ctx.supportFragmentManager)
                }
                WpsDialogTypeEnum.OFFICE_TO_PDF_FAILED.ordinal -> {//云端转换失败
                    LoadingProgressDialog.hideDialog()
                    WpsParseErrorDialogFragment().show(ctx.supportFragmentManager)
                }
                else -> {//默认显示普通文件生成弹窗
                    LoadingProgressDialog.hideDialog()
                    showWpsStatusDialog(ctx)
                }
            }
        }
        // Every result hides the activity's loading dialog; a failure without isShowFailureReason
        // leaves the status dialog open and shows nothing else.
        mWpsParseViewModel.mUploadFileResultLiveData.observe(ctx) {
            ctx.hideLoadingDialog(false)
            if (it.isSuccess || it.isShowFailureReason) mWpsStatusDialogFragment?.dismiss()

            if (it.isSuccess) {
                mWpsParseViewModel.mWpsTaskSuccess.value = true
                if (!this.isA3Cutting) {
                    AppToast.showToastWithIconAndText(
                        ctx.getString(R.string.file_fix_success),
                        R.drawable.svg_icon_success
                    )
                }

                // data.first is used as the source file key and data.third as the list of parsed
                // beans; the whole list is rendered but only its first path is cached.
                val fileResults = it.data.third
                val wpsTaskFileParserList = fileResults.map { cloudDocParseBean -> cloudDocParseBean.filePath }
                Log.i(TAG, "WpsTaskFileParserList: $wpsTaskFileParserList")

                // Example: source "a.docx" converted to ["p1.pdf", "p2.pdf"] caches "a.docx" to
                // "p1.pdf", so a later startWps("a.docx") renders only p1.pdf.
                mCloudParseFileHash[it.data.first] = wpsTaskFileParserList.first()
                // If the activity does not implement IWpsCallback the path is still cached but
                // nothing is rendered.
                if (ctx is IWpsCallback) ctx.startRenderWpsFile(ArrayList(wpsTaskFileParserList))
            } else {
                mWpsParseViewModel.mWpsTaskSuccess.value = false

                val cancelOperate = it.isUserCancel
                val showReason = it.isShowFailureReason
                val canRetry = it.isCanRetry
                Log.i(TAG, "initViewModel: 云端文档转换【失败】： ${it.failureReason}, 是否是用户取消：$cancelOperate")

                // Failure cases are checked in priority order: user cancel, then retryable, else
                // the not-supported dialog; in A3-cutting mode cancel and retry both finish the
                // activity, otherwise a retryable failure only records a tracking event.
                if (showReason) {
                    if (cancelOperate) { //用户主动取消
                        AppToast.showToast(ctx.getString(R.string.file_fix_canceled_parse))
                        if (isA3Cutting) ctx.finish()
                    } else if (canRetry) {
                        AppToast.showToastWithIconAndText(
                            ctx.getString(R.string.file_fix_failed_later_retry),
                            R.drawable.svg_icon_warn
                        )
                        if (isA3Cutting) ctx.finish()
                        else BuryingPointBusiness.commonPageVisit(
                            "WPS_FAILED",
                            "PRINT_SETOPTION"
                        )
                    } else {
                        showFileNotSupportDialog()
                    }
                }
            }
        }
    }

    private fun getMActivity() = mActivityRef.get()

    fun startWps(filePath: String) {
        // A null or empty cached path means no conversion has succeeded for this file in this
        // wrapper; the result then arrives later through the upload-result observer.
        if (mCloudParseFileHash[filePath].isNullOrEmpty()) {
            mWpsParseViewModel.startRenderByNet(filePath)
        } else {
            val mActivity = getMActivity()
            // If the activity is gone or is not an IWpsCallback, the cached path is ignored and no
            // network conversion is started either.
            if (mActivity is IWpsCallback) {
                mActivity.startRenderWpsFile(arrayListOf(mCloudParseFileHash[filePath]!!))
                AppToast.showToastWithIconAndText(
                    getMActivity()?.getString(R.string.file_fix_success),
                    R.drawable.svg_icon_success
                )
            }
        }
    }

    /**
     * 显示文件修复运行状态
     */
    fun showWpsPermissionDialog(statusCode: Triple<Int, ((Any) -> Unit)?, (() -> Unit)?>) {
        // Uses LiveData setValue, so this must be called on the main thread; only the triple's
        // first element is read by the observer here.
        mWpsParseViewModel.mDialogStatusData.value = statusCode
    }

    /**
     * 显示 wps 修复状态弹窗
     */
    private fun showWpsStatusDialog(ctx: FragmentActivity) {
        //wps相关操作不显示对话框
        if (!mWpsParseViewModel.mDialogShow) {
            // Skipped entirely while the view model's mDialogShow is true; otherwise the same
            // fragment instance is shown again.
            if (mWpsStatusDialogFragment == null) mWpsStatusDialogFragment =
                WpsStatusDialogFragment()
            mWpsStatusDialogFragment?.show(ctx.supportFragmentManager)
        }
    }

    /**
     * 文件修复失败
     */
    private fun showFileNotSupportDialog() {
        // Confirming the dialog finishes the activity only in A3-cutting mode; cancel does
        // nothing.
        PrintDialogHelper.showFileNotSupportDialog(
            getMActivity() as Context?,
            object : DialogData.DialogClick {
                override fun successful() {
                    if (isA3Cutting) getMActivity()?.finish()
                }

                override fun cancel() {}
            }
        )
    }

}
