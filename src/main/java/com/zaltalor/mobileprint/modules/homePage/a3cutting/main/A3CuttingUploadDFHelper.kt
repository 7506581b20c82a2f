/*
 * Lets the user pick a document to print in one of two ways: by handing off to a WeChat mini
 * program, or by opening a local file picker after a timed notice dialog. The WeChat route either
 * jumps at once or asks first, depending on a stored setting. It then sends the online printer's
 * details as URL-encoded JSON through WxApiManager. The local route shows a notice dialog and
 * starts a coroutine that fires the injected launcher three seconds later. Before it fires, the
 * destination is stored in mToDest. When registered as a lifecycle observer, onDestroy closes both
 * dialogs and cancels the pending launch.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.main

import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import bean.PrintBonjour
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonObject
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.document.viewModel.DocumentPrintMainViewModel
import com.zaltalor.mobileprint.modules.homePage.picture.PicturePrintPreviewActivity
import com.zaltalor.weixin.api.WxApiManager
import dialog.CommonDialogs
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lld.BonjourUtils
import utils.SysLocaleUtils

/**
 * Must be added as an observer of the activity's lifecycle, or onDestroy never runs and the
 * dialogs and delayed job outlive the screen.
 */
class A3CuttingUploadDFHelper constructor(
    private val mCtx: ComponentActivity,
    private val viewModel: DocumentPrintMainViewModel,
    private val localFilesResult: ActivityResultLauncher<Intent>
) : DefaultLifecycleObserver {
    companion object{
         private const val TAG = "A3CuttingUploadDFHelper"
    }
    /**
     * Kept so onDestroy can dismiss the dialog if it is still showing.
     */
    private var mJumpingToWechatBuilder: CustomDialog.Builder? = null
    /**
     * Kept so the delayed job and onDestroy can both dismiss this dialog.
     */
    private var mJumpingToManageStorageBuilder: CustomDialog.Builder? = null
    /**
     * Pending picker launch; it is cancelled by any dialog button or by onDestroy.
     */
    private var mManagerJob: Job? = null
    /**
     * Set before each picker launch, so whoever handles the picker result can read which page was
     * requested.
     */
    var mToDest: AppPageInfo? = null
    /**
     * Replaced on every showJumpingToWechatDialog call and passed to WxApiManager.get with the
     * request.
     */
    private var mFunctionEntry: String = ""//打点入口标识
    /**
     * Read once when the helper is built, so the printer details sent later reflect the device
     * online at that moment.
     */
    private var mBonjour: PrintBonjour? = BonjourUtils.getInstance().onLineDevice


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mJumpingToWechatBuilder?.dismiss()
        mJumpingToManageStorageBuilder?.dismiss()
        cancelJobs()
    }


    /**
     * 显示“即将跳转至微信小程序”的dialog
     */
    fun showJumpingToWechatDialog(
        jumpPath: String,
        wxDocumentToGo: Int,
        componentEntry: String = ""
    ) {
        PtLogUtils.i(TAG, "showJumpingToWechatDialog")
        mFunctionEntry = componentEntry
        // When this stored setting reads false, the dialog is skipped; jumpToZaltaLorMiniProgram
        // writes false on every jump attempt.
        if (!ZaltalorCloudSPUtils.isNoJumpToWechatMiniProgram()) {
            jumpToZaltaLorMiniProgram(jumpPath, wxDocumentToGo)
            return
        }
        mJumpingToWechatBuilder =
            CustomDialog.Builder(
                mCtx,
                DialogType.JUMPING_TO_WECHAT_STYLE,
                R.style.custom_dialog_style
            )
                .setCancelable(false)
                .setOnClickListener(object : OnDialogClickListener {
                    override fun onClick(pBuilder: CustomDialog.Builder, pObject: Any) {
                        pBuilder.dismiss()
                        // Only the positive button id triggers the jump; any other click just
                        // closes the dialog.
                        if (pObject is Int) {
                            if (pObject == R.id.atv_dj_wcp_dialog_positive_button) {
                                jumpToZaltaLorMiniProgram(jumpPath, wxDocumentToGo)
                            }
                        }
                    }
                })
        mJumpingToWechatBuilder?.show()
    }

    /**
     * 提示用户即将打开本地选择文件
     */
    fun showJumpingToManageStorageDialog(
        documentTo: AppPageInfo,
        permissionView: View? = null
    ) {
        PtLogUtils.i(TAG, "showJumpingToManageStorageDialog")
        SPUtils.getInstance().put("IS_CLICK_NO_OPEN", true)
        mToDest = documentTo
        // Runs in the activity's lifecycleScope, so it also stops when the activity is destroyed;
        // the 3000 ms delay gives the notice time to be read.
        mManagerJob = mCtx.lifecycleScope.launch {
            delay(3000)
            // The permission hint is shown only for a Simplified Chinese locale and hidden
            // otherwise.
            permissionView?.isVisible = SysLocaleUtils.isLocaleCNSimplifiedChinese(mCtx)
            // Only A3_PAPER_CUTTING_PREVIEW gets the PDF/document intent; every other destination
            // uses the all-types intent.
            when (documentTo) {
                AppPageInfo.PRINT_SETTING -> {
                    localAllFileResultLaunch(mToDest)
                }
                AppPageInfo.FAX_SETTING -> {
                    localAllFileResultLaunch(mToDest)
                }
                AppPageInfo.A3_PAPER_CUTTING_PREVIEW -> {
                    localFiledResultLaunch(mToDest)
                }
                else -> {
                    localAllFileResultLaunch(mToDest)
                }
            }
            // Closes the notice once the picker has been launched.
            withContext(Dispatchers.Main) {
                mJumpingToManageStorageBuilder?.dismiss()
            }
        }

        // Assigned after launch, but the job first suspends in delay, so the builder is set before
        // the job tries to dismiss it.
        mJumpingToManageStorageBuilder =
            CustomDialog.Builder(
                mCtx,
                DialogType.JUMPING_TO_OPEN_MANAGE_STORAGE,
                R.style.custom_dialog_style
            )
                .setCancelable(false)
                .setOnClickListener(object : OnDialogClickListener {
                    // Any button cancels the pending launch, so the picker never opens.
                    override fun onClick(pBuilder: CustomDialog.Builder, pObject: Any) {
                        cancelJobs()
                        pBuilder.dismiss()
                    }
                })
        mJumpingToManageStorageBuilder?.show()
    }

    /**
     * 获取能添加图片的数量
     */
    private fun getAllowAddImageCount(): Int {
        val count =
            PicturePrintPreviewActivity.picturePrintImageEntityList.count()
        // Remaining room under a 50-image cap; for example, 12 images already added gives 38, and
        // more than 50 gives a negative number.
        return 50 - count
    }

    /**
     * 跳转到 ZaltaLor 小程序
     */
    private fun jumpToZaltaLorMiniProgram(path: String, wxDocumentToGo: Int) {
        ZaltalorCloudSPUtils.setNoJumpToWechatMiniProgram(false)
        if (WxApiManager.get(mCtx).isWXAppInstalled) {
            PtLogUtils.i(TAG, "jumpToZaltaLorMiniProgram path:$path")
            val deviceInfo = JsonObject()
            mBonjour?.let { bonjour ->
                deviceInfo.addProperty("sn", bonjour.getPrinterSN())
                deviceInfo.addProperty("pidpt", bonjour.getPidpt())
                deviceInfo.addProperty("usb_MDL", bonjour.getPrintName())
            }
            // Only the picture path also tells the mini program how many images it may add.
            if (path == "chatPicture") {
                val count = getAllowAddImageCount()
                deviceInfo.addProperty(
                    "count",
                    if (count > 50) 50
                    else count
                )
            }
            deviceInfo.addProperty("path", path)
            // The picture path opens the image page and every other path opens the document page.
            // URLEncoder turns spaces into '+', and the replace turns each '+' back into a space.
            val urlStr = if (path == "chatPicture") "pagesDocPrint/pages/appImgPages/index?deviceInfo=" + URLEncoder.encode(
                deviceInfo.toString(),
                "UTF-8"
            ).replace("\\+".toRegex(), " ")
            else "pagesDocPrint/pages/appPages/index?deviceInfo=" + URLEncoder.encode(
                deviceInfo.toString(),
                "UTF-8"
            ).replace("\\+".toRegex(), " ")

            WxApiManager.get(mCtx, mFunctionEntry)
                .sendReqRelease(urlStr, null, wxDocumentToGo)
        } else { // 提示下载微信客户端
            // Without WeChat installed, a download prompt is shown instead of a jump.
            CommonDialogs.showDownloadApplicationDialog(mCtx)
        }
    }

     /**
      * Both launch helpers set mToDest first, so the result handler sees the matching destination.
      */
     fun localAllFileResultLaunch(documentTo: AppPageInfo?){
        mToDest = documentTo
        localFilesResult.launch(viewModel.getStorageAllTypeIntent())
    }
     fun localFiledResultLaunch(documentTo: AppPageInfo?){
        mToDest = documentTo
        localFilesResult.launch(viewModel.getPDFAndDocStorageManagerIntent())
    }
    private fun cancelJobs(){
            // Only an active job is cancelled; a finished or missing job is left alone.
            if (mManagerJob?.isActive == true) {
                mManagerJob?.cancel()
            }
    }
}
