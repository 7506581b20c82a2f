package com.zaltalor.mobileprint.modules.homePage.printerOption

import androidx.lifecycle.lifecycleScope
import bean.PrintBonjour
import com.example.model_common.AppToast
import com.example.model_common.GlobalSource
import com.zaltalor.baselib.adapter.OnPageChangeListener
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.gson
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.MistakesPayloadBean
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityPrintBinding
import com.zaltalor.mobileprint.modules.homePage.picture.activity.print.view.errordialog.PrinterErrorDialogWrap
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintIntentParamsBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.ISendTaskCancel
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.IPrinterPrint
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.PrintStatusObserverHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.IFilePWD
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintDialogHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintTaskManager
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.IMoreItemClick
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.IWpsCallback
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.utils.AtyManager
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.qualcomm.directoffice.render.IRenderDelegate
import com.qualcomm.directoffice.render.ParseErrorEnum
import java.util.concurrent.atomic.AtomicBoolean
import lanviRex.getTAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.SysLocaleUtils
import utils.WakeLockManager

/**
 *
 * 打印页面
 */
class PrintActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityPrintBinding>(),
    IRenderDelegate, IWpsCallback, IFilePWD,
    PtBaseAdapterItemClick, OnPageChangeListener,
    IMoreItemClick, IPrinterPrint, ISendTaskCancel {
    /**
     * 标记打印结果
     */
    private var mPrintedSuccess: Boolean = false

    /**
     * 打印唤醒屏幕的wakeLock
     */
    private var mWakeLock: WakeLockManager? = null

    /**
     * 是否是局域网打印机
     */
    private var mIsLanPrinter: AtomicBoolean = AtomicBoolean(true)

    /**
     * 在线打印机
     */
    private var mOnlineBonjour: PrintBonjour? = null

    /**
     * 远程设备
     */
    private var mRemoteDevice: RemoteDevice? = null

    /**
     * 打印状态监听
     */
    private var mPrintStatusObserver: PrintStatusObserverHelper? = null

    /**
     * 登录成功后需要执行的任务
     */
    internal var mDoTaskAfterLoginSuccess: (() -> Unit)? = null

    /**
     * 打印参数对象
     */
    internal val mPrintIntentParams: PrintIntentParamsBean = PrintIntentParamsBean()

    /**
     * 底部UI需要的bean对象
     */
    internal val mPrintSettingUIBean: PrintSettingUIBean = PrintSettingUIBean()

    /**
     * 简体中文环境下从第三方分享进入时，请求学习盒子信息
     */
    private fun requestStudyBox() {
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(this).not()
            || mPrintIntentParams.fromType != AppPageInfo.APP_THIRD_SHARE.value
        ) {
            return
        }

        // If mOnlineBonjour or pidptValue is null, toString() sends the text "null".
        mPrintVM.getBox(mOnlineBonjour?.pidptValue.toString())
    }

    /**
     * 远程设备在线则云下发打印，否则提示离线
     */
    private fun preparePrintByCloud() {
        // Only an explicit true counts as online; a null device or null status shows the offline
        // dialog.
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
            mRemoteDevice?.apply {
                // Only prompts whose value is "101" are let through; any other remote prompt shows
                // the error dialog and stops the dispatch before any record or buried point is
                // sent.
                val remotePrompts = prompts?.filter { it.value != "101" }
                if (!remotePrompts.isNullOrEmpty()) {
                    PrinterErrorDialogWrap.showRemoteErrorDialog(this@PrintActivity, remotePrompts)
                    PtLogUtils.i(TAG, "realLanOrRemotePrint: 远程打印检查故障，所以无法下发，故障远程 = ${remotePrompts.toJson()}", true)
                    return
                }
            }
        }

        // A record is saved only for levels above zero and only when user info is present;
        // otherwise nothing is saved.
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

        // This final check depends on mIsLanPrinter, not on the isLanPrint argument.
        if (mIsLanPrinter.get() && !mPrinterPrintHelper.checkLanPrintPrinterStatus(this)) {
            PtLogUtils.i(
                TAG,
                "startPrintButton: 下发前最后异常打印机检查发现打印机离线，所以无法下发",
                true
            )
            return
        }

        PtLogUtils.i(TAG, "startPrintButton: 进度11 打印机在线，正常下发", true)

        // The wake lock taken here is released in printSuccess, printError, printCancelled and
        // cancelTask.
        wakeUpScreen()
        mPrintStatusObserver?.startFileConvert()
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
        mPrintedSuccess = true
        //内容模板打印需要更新文件的打印次数
        if (mPrintIntentParams.isContentTemplate) {
            val fileId = mPrintIntentParams.httpFileBean?.id

            // A null or empty file id skips the count update; the count sent is numOfCopies.
            if (!fileId.isNullOrEmpty()) {
                //保存文件打印次数信息
                lifecycleScope.launch {
                    mPrintVM.updatePrintCount(fileId, mPrintSettingUIBean.numOfCopies)
                }
            }
        }

        //错题打印：局域网打印更新打印次数，否则将错题数据与任务id绑定
        if (mPrintIntentParams.fromType == AppPageInfo.MISTAKES_PRINT.value) {
            // A null payload gives a null bean, and the mistakes update is skipped.
            val mistakesPayloadBean = mPrintIntentParams.payload?.let {
                gson.fromJson(
                    it,
                    MistakesPayloadBean::class.java
                )
            }
            if (mistakesPayloadBean != null) {
                // LAN printing updates counts by examIds; cloud and remote printing bind the task
                // id, as text, to textId.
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
        // A cancelled task is recorded as true in mPrintedSuccess, same as a completed one.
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
        mWakeLock?.acquire(window)
    }

    override fun sleepDownScreen() {
        mWakeLock?.release(window)
    }

    private fun setWpsTask() {
        if (GlobalSource.isLogin().not()) {
            // Runs once after login: it rechecks login, then clears itself so a later login does
            // not restart WPS.
            mDoTaskAfterLoginSuccess = {
                if (GlobalSource.isLogin()) {
                    binding.ctFileFix.isChecked = true
                    mWpsTaskDialogWrap.startWps(mPrintIntentParams.sourceFileList?.first())
                }
                mDoTaskAfterLoginSuccess = null
            }
            PrintDialogHelper.toLoginDialog(this,
                {
                    GlobalSource.setLoginSuccessToMain(false)
                    GlobalSource.toLogin()
                }
            )
            return
        }
        binding.ctFileFix.isChecked = true
        mWpsTaskDialogWrap.startWps(mPrintIntentParams.sourceFileList?.first())
    }

    //region ************************************** Render解析回调 START **************************************
    override fun renderDidStart() {
        // 渲染开始，清除已解析的图片列表，状态回到未解析完成状态
        PtLogUtils.i(TAG, "解析结果回调 renderDidStart:}")
        // Render callbacks can arrive off the main thread, so UI and shared state are touched only
        // inside runOnUiThread.
        runOnUiThread {
            wakeUpScreen()
            mRenderParamsVM.mIsFileToImages = false

            // The wake lock and mIsFileToImages are reset even for an ignored page; only the
            // shared list and parse flag are left alone.
            if (isIgnoreRenderCallbackMethod()) return@runOnUiThread

            // Clears the shared image list and marks parsing unfinished, so pages from an earlier
            // render are not printed with the new file.
            FileToImageService.mFileToImageList.clear()
            FileToImageService.mParseDone = false
            PtLogUtils.i(TAG, "fetchNewDataToRv:renderDidStart =${FileToImageService.mParseDone}")
        }
    }

    override fun renderDidError(error: ParseErrorEnum?) {
        // Work launched in lifecycleScope is cancelled with the activity, so a late error after
        // destruction is not shown.
        lifecycleScope.launch {
            sleepDownScreen()
            PtLogUtils.i(this.getTAG(), "解析结果回调 renderDidError: error = $error", true)
            withContext(Dispatchers.Main) {
                renderDidErrorOnMain(error)
            }
        }

    }

    override fun renderDidSuccessCompleted(isPreviewDone: Boolean?) {
        //当转图成功时调用 此时代表文档完全解析完成。
        PtLogUtils.i(
            TAG,
            "解析结果回调 renderDidSuccessCompleted: isPreview = ${isPreviewDone}" + "   thread = ${Thread.currentThread().name}"
        )
        runOnUiThread {
            // 解析完成，释放屏幕唤醒；预览完成时允许打印
            sleepDownScreen()
            if (isPreviewDone == true) {

                // Screen release above runs for every page; enabling print and setting mParseDone
                // happen only on the owning page and only when isPreviewDone is true.
                if (isIgnoreRenderCallbackMethod()) return@runOnUiThread

                filePrintAvailable(true)
                FileToImageService.mParseDone = true
            }
        }
    }

    internal fun isIgnoreRenderCallbackMethod(): Boolean {
        // Render callbacks feed the shared FileToImageService state, so only the earliest
        // PrintActivity in the stack may act on them. Returns false when no such page is found.
        val topPrintActivity = AtyManager.getInstance().getFirstActivityInStackByName(this::class.java.name)
        if (topPrintActivity == null) return false

        // 栈中最先的同类页面不是当前页面时，忽略渲染回调
        if (topPrintActivity != this) {
            PtLogUtils.w(TAG, "栈中存在多个PrintActivity，不执行回调方法")
            return true
        }
        return false
    }
    //endregion ************************************** Render解析回调 END **************************************
}
