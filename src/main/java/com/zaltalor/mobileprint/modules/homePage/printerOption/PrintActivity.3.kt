package com.zaltalor.mobileprint.modules.homePage.printerOption

import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import bean.PrintBonjour
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.GlobalSource
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.adapter.OnPageChangeListener
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.BoxBean
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityPrintBinding
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.ParseUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintIntentParamsBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.ISendTaskCancel
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.IPrinterPrint
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.IFilePWD
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.MultiToOneTipsDialogFragment
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.RangeIndexDialogFragment
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.StudyBoxHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.IMoreItemClick
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.PrintMoreItemWrap
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.IWpsCallback
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.DeviceManageActivity
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.qualcomm.directoffice.render.IRenderDelegate
import dialog.DialogData
import java.util.concurrent.atomic.AtomicBoolean
import lld.BonjourUtils
import org.json.JSONObject

class PrintActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityPrintBinding>(), IRenderDelegate,
    IWpsCallback, IFilePWD, PtBaseAdapterItemClick, OnPageChangeListener, IMoreItemClick,
    IPrinterPrint, ISendTaskCancel {

    /**
     * The request code passed to startWps1 for the result that comes back from the WPS preview.
     */
    companion object {
        //从WPS预览界面返回
        const val RESPONSE_WPS = 0x1001
    }

    val mPrinterPrintHelper by lazy { PrinterPrintHelper(this) }
    private var mOnlineBonjour: PrintBonjour? = null//在线打印机
    private var mRemoteDevice: RemoteDevice? = null//远程打印机
    private var mDoParserErrorToWps: Boolean = false

    //登陆成功之后，需要执行的任务
    var mDoTaskAfterLoginSuccess: (() -> Unit)? = null
    val mPrintIntentParams = PrintIntentParamsBean()//打印传入参数
    val mPrintSettingUIBean = PrintSettingUIBean()//打印页面的打印设置参数
    private var mOnlineDeviceName: String? = "" //跳转添加设备页面前的在线打印机名称
    /**
     * The default is true, which means a LAN printer. The value is passed as true or false to the
     * paper size, duplex and send helpers.
     */
    private var mIsLanPrinter = AtomicBoolean(true)//是否LAN打印机
    val mParseUIBean = ParseUIBean()

    override fun initViewClickListener() {
        super.initViewClickListener()
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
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
            calculatePreviewStatus(isPreviewStatusChanged = true)
            //点击预览状态切换 统计埋点
            BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "PREVIEW_STATUS")
        }
        // The first lambda returns true to stop the click when no printer is bound. The second
        // reports whether file parsing failed.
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
            // With 0 or 1 range items, the tap is ignored and no tracking is sent.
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
                // The preview is recalculated only when the multi-to-one type actually changes.
                // The tracking event is sent either way.
                if (mPrintSettingUIBean.multiType != it) {
                    mPrintSettingUIBean.multiType = it
                    calculatePreviewStatus(isMultiTypeChanged = true)
                }
                //多合一 统计埋点
                BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "MULTI_TO_ONE",
                    JSONObject().apply { put("type", it.value) })
            }
        }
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
            if (binding.ctFileFix.isChecked) {
                val isDoParseError = mDoParserErrorToWps
                if (isDoParseError) {
                    //wps模式下不支持文件修复
                    mPrinterPrintHelper.showFileFixOnlySupportDialog(this)
                    return@clickThrottleFirst
                } else {
                    //切换到自己的渲染模式
                    startDoParse()
                    // This branch is entered with the box checked, so after starting our own
                    // rendering the box is left unchecked.
                    binding.ctFileFix.isChecked = !binding.ctFileFix.isChecked
                }
            } else {
                //需要跳转到WPS打印, 这就不再是解析错误图了
                BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "WPS_OPEN")
                // Cleared before WPS opens, so the file-fix branch above no longer treats the file
                // as a parse error.
                mDoParserErrorToWps = false
                getStartWpsWithPermission() //是否开通WPS 权限
            }

        }
        binding.btnComplete.clickThrottleFirst {
            PtLogUtils.i(TAG, "initViewClickListener: 000 用户点击了下发按钮 , Time = ${System.currentTimeMillis()}", true)
            startPrintButton()
        }
        binding.llStudyBox.clickThrottleFirst {
            // The value is 0 when nothing has been stored.
            val boxType = SPUtils.getInstance().getInt("support_study_box_type", 0)
            if (BoxBean.isTMBox(boxType)) {
                // 统一登录状态检查
                if (!GlobalSource.isLogin()) {
                    // 未登录时设置登录成功后的回调
                    mDoTaskAfterLoginSuccess = {
                        // 登录成功后执行相应操作
                        if (GlobalSource.isLogin()) {
                            // first() returns null for a null list and throws on an empty one.
                            mStudyBoxHelper.showStudyBoxSubjectPopupWindow(mPrintIntentParams.sourceFileList?.first())
                        }
                        mDoTaskAfterLoginSuccess = null
                    }
                    DialogData.showToLoginDialog2(this)
                    // Without a login, no popup and no tracking event happen now. The stored task
                    // shows the popup once login succeeds.
                    return@clickThrottleFirst
                }
                //tm盒子
                mStudyBoxHelper.showStudyBoxSubjectPopupWindow(mPrintIntentParams.sourceFileList?.first())
                //点击上传作业到家长 统计埋点
                BuryingPointBusiness.printerOptionsBp("UPLOAD_HOME_BOX")
            }
            // This is checked independently of the TM-box check, not as an else branch.
            if (BoxBean.isVoicePrinter(boxType)) {
                //判断当前语音盒子 是否登录 如果没有登录 则跳转到登录界面
                if (!GlobalSource.isLogin()) {
                    // 未登录时设置登录成功后的回调
                    mDoTaskAfterLoginSuccess = {
                        // 登录成功后执行相应操作
                        if (GlobalSource.isLogin()) {
                            val bonjourUtils = BonjourUtils.getInstance()
                            val onLineDevice = bonjourUtils.onLineDevice
                            var sn: String = onLineDevice.printerSN
                            // When printerSN is empty, the static serial number is used instead.
                            // Binding runs only with a non-empty serial and a non-zero pid.
                            if (sn.isEmpty()) sn = onLineDevice.statusStatic.serialNumber
                            val pid = onLineDevice.pidptValue
                            if (sn.isNotEmpty() && pid != 0)
                                mPrintVM.bindDeviceDetail(sn, pid)
                        }
                        mDoTaskAfterLoginSuccess = null
                    }
                    // After login, this path only binds the device. studyBoxNonVoice runs only
                    // when the user was already logged in.
                    DialogData.showToLoginDialog2(this)
                } else {
                    mStudyBoxHelper.studyBoxNonVoice(mPrintIntentParams.sourceFileList?.first())
                }
            }
        }
    }

    fun startPrintButton() {
        // Sending is blocked only when there is neither a remembered printer name nor an online
        // printer. TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(mOnlineDeviceName) && mOnlineBonjour == null) {
            startVibrateAndPlayTone()
            //显示无绑定/未连接打印机的dialog
            mItemParamsHelper.showNoBindDeviceDialog(this)
            return
        }
        if (mOnlineBonjour != null) {
            // The task is stored before the login check, so a login that succeeds can rerun this
            // same send flow. Each pass re-reads the current printer and its online state.
            mDoTaskAfterLoginSuccess = task@{
                if (DeviceManageActivity.isOnLine(mOnlineBonjour)) {
                    //有文件正在下载时仅提示
                    val loadingFile =
                        DeviceManageActivity.getWaitLoadingFileImpl(mOnlineBonjour?.printerObj)
                    // While a file is still loading, the user only gets a toast and nothing is
                    // sent.
                    if (loadingFile != null) {
                        showLongToast(R.string.pre_modify_preview_failure)
                        return@task
                    }
                    doNext4BindDevice(
                        mOnlineBonjour,
                        mRemoteDevice,
                        false,
                        mIsLanPrinter.get(),
                        mPrintSettingUIBean,
                        mRenderParamsVM,
                        mPrintVM,
                        mPrintParamsVM
                    )
                }
                // The task clears itself after a run that gets here. The loading-file return above
                // skips this and leaves the task set.
                mDoTaskAfterLoginSuccess = null
            }
            //是否登录了
            if (!GlobalSource.isLogin()) {
                DialogData.showToLoginDialog2(this)
                //弹出登陆弹窗
                return
            }
            // When already logged in, the same checks run directly here rather than through the
            // stored task.
            if (DeviceManageActivity.isOnLine(mOnlineBonjour)) {
                //有文件正在下载时仅提示
                val loadingFile =
                    DeviceManageActivity.getWaitLoadingFileImpl(mOnlineBonjour?.printerObj)
                if (loadingFile != null) {
                    showLongToast(R.string.pre_modify_preview_failure)
                    return
                }
                doNext4BindDevice(
                    mOnlineBonjour,
                    mRemoteDevice,
                    false,
                    mIsLanPrinter.get(),
                    mPrintSettingUIBean,
                    mRenderParamsVM,
                    mPrintVM,
                    mPrintParamsVM
                )
            }
        } else if (TextUtils.isEmpty(mOnlineDeviceName)) {
            //判断当前页面选择的打印机 是不是跳转前的打印机
            mDoTaskAfterLoginSuccess = task@{
                if (mOnlineBonjour?.printName == mOnlineDeviceName) {
                    if (DeviceManageActivity.isOnLine(mOnlineBonjour)) {
                        //有文件正在下载时仅提示
                        val loadingFile =
                            DeviceManageActivity.getWaitLoadingFileImpl(mOnlineBonjour?.printerObj)
                        if (loadingFile != null) {
                            showLongToast(R.string.pre_modify_preview_failure)
                            return@task
                        }
                        doNext4BindDevice(
                            mOnlineBonjour,
                            mRemoteDevice,
                            false,
                            !DeviceConfig.isSUNMIDevice(
                                mPrintIntentParams.isSunmi,
                                mPrintIntentParams.sourceFileType,
                                mPrintSettingUIBean.multiType
                            ),
                            mPrintSettingUIBean,
                            mRenderParamsVM,
                            mPrintVM,
                            mPrintParamsVM
                        )
                    }
                    mDoTaskAfterLoginSuccess = null
                }
            }
            if (DeviceManageActivity.isOnLine(mOnlineBonjour)) {
                //有文件正在下载时仅提示
                val loadingFile =
                    DeviceManageActivity.getWaitLoadingFileImpl(mOnlineBonjour?.printerObj)
                if (loadingFile != null) {
                    showLongToast(R.string.pre_modify_preview_failure)
                    return
                }
                doNext4BindDevice(
                    mOnlineBonjour,
                    mRemoteDevice,
                    false,
                    !DeviceConfig.isSUNMIDevice(
                        mPrintIntentParams.isSunmi,
                        mPrintIntentParams.sourceFileType,
                        mPrintSettingUIBean.multiType
                    ),
                    mPrintSettingUIBean,
                    mRenderParamsVM,
                    mPrintVM,
                    mPrintParamsVM
                )
            }
        }

    }

    fun getStartWpsWithPermission() {
        startWps1(this,
            mPrintIntentParams.sourceFileList?.first(),
            RESPONSE_WPS,
            true,
            mPrintSettingUIBean.seqPageNumber,
            mPrintSettingUIBean.totalPageNumber
        ) {
            // The trailing lambda re-enters this method, so a retry repeats the launch with the
            // same file and page numbers.
            getStartWpsWithPermission()
        }

    }

    private val mItemParamsHelper by lazy { PrintParamsItemHelper(this, binding) }
    fun popFileErrorHelper() {
        mPrinterPrintHelper.popFileErrorHelper(
            mDoParserErrorToWps, mPrintIntentParams.sourceFileList?.first() ?: "",
            mPrintIntentParams.sourceFileType, mDoTaskAfterLoginSuccess,
            mItemParamsHelper::resetRenamePrinterTip, mRenderParamsVM::startTaskStartParseFile, {
                startWps1(this,
                    mPrintIntentParams.sourceFileList?.first(),
                    RESPONSE_WPS,
                    true,
                    mPrintSettingUIBean.seqPageNumber,
                    mPrintSettingUIBean.totalPageNumber
                ) {
                    // The retry lambda re-enters the error helper rather than calling startWps1
                    // directly.
                    popFileErrorHelper()
                }
                // Set after WPS is launched from the error helper. A later file-fix click then
                // stops at the only-support dialog instead of parsing again.
                mDoParserErrorToWps = true
            })
    }


    private val mPrintVM by lazy { getAppVM(PrintViewModel::class.java) }
    private val mPrintParamsVM by lazy { getAppVM(PrinterParamsViewModel::class.java) }
    val mRenderParamsVM by lazy { getAppVM(RenderParamsViewModel::class.java) }
    private val mStudyBoxHelper by lazy { StudyBoxHelper(mPrintIntentParams, mRenderParamsVM, mPrintVM) { mPrintSettingUIBean.uploadFilePrinterParams(it) } }
    /**
     * The callback is enabled and its body is empty, so a system back press does nothing on this
     * screen.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }
}
