/*
 * Shows and manages one bound printer, merging local-network data from a PrintBonjour with cloud
 * data from a RemoteDevice. The intent supplies sn, pid and from; initData resolves the online
 * printer, then either validates and draws its local details or, for a message-opened printer that
 * is not the current one, asks DeviceDetailsPresenter for cloud details only. The presenter
 * answers through the IDeviceDetailsView callbacks, which update the shared fields mRemoteDevice,
 * mBindingId, mAuthType and mIsRemotePrintOpen and redraw the screen. EventBus status events
 * re-run parts of this refresh. Unbind, closing remote print and admin transfer chain through
 * user-list lookups and dialogs, and mIsLanPrinter and isNeedRemoveDbData decide which branch each
 * result takes.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import bean.PostStatusEvent
import bean.PrintBonjour
import bean.PrinterStatus

import evsazo.BuryingPointBusiness

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.AppToast
import com.example.model_common.GlobalSource
import com.example.model_common.dialogfragment.simple.SimpleDialogFragment
import com.example.model_common.ext.dp2Px
import com.example.model_common.permission.PermissionRequestWrap
import com.example.xch.scanzxing.zxing.encode.CodeCreatorUtils
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.zaltalor.api.interceptor.NoNetworkException
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.getGson
import com.zaltalor.baselib.setMarginTop
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.visible
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.baselib.widget.StartEndDrawableTextView
import com.zaltalor.cloud.api.bean.BoxBean
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.cloud.api.bean.ShareDeviceBean
import com.zaltalor.cloud.api.bean.UserBeanList
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.lldHttp.constant.ModelSeries
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.BaseData
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityDeviceDetailsBinding
import com.zaltalor.mobileprint.modules.homePage.picture.activity.print.view.errordialog.PrinterErrorDialogWrap
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.SmartRecommendationListActivity
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.SkipSourceEnum
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.model.AllDeviceManager
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.presenter.DeviceDetailsPresenter
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.view.IDeviceDetailsView
import com.zaltalor.mobileprint.utils.RemoteDeviceStatusMonitorManager
import com.zaltalor.mobileprint.utils.StringUtils
import com.zaltalor.mobileprint.widget.MyCustomItemView
import com.zaltalor.router.PTRouter

import dialog.CustomDialog
import dialog.DialogAnimation
import dialog.DialogData
import dialog.DialogType
import dialog.OnDialogClickListener

import java.io.IOException
import java.lang.reflect.Type

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import lld.BonjourUtils
import lld.LLDSpecsUtils
import lld.SearchDeviceUtils
import lld.StatusHelper
import lld.StatusMonitorManager

import model.PrinterBindManager

import ixteMex.utils.Util

import share.PlatformShareManager

import utils.ClipBoardUtil
import utils.CommonUtils
import utils.GlideUtils
import utils.IntentUtils
import utils.ResString
import utils.ResourceUtils
import utils.SysLocaleUtils
import utils.SystemFunctionSwitchCheckUtils

import widget.CustomClassicsHeader

/**
 * Acts as the presenter's view, as the bind callback of CloudCloseToMiniProgramDialogFragment, and
 * as the single click listener that onClick dispatches by comparing the clicked view with binding
 * views.
 */
class DeviceDetailsActivity : AppBaseActivity<IDeviceDetailsView, DeviceDetailsPresenter, ActivityDeviceDetailsBinding>(),
        CloudCloseToMiniProgramDialogFragment.IBindDevice,
        IDeviceDetailsView, View.OnClickListener {

    /**
     * The printer BonjourUtils reports as online, refreshed by each setOnLineDevice call; when it
     * is null, getCurrentBindDeviceDetailsData finishes the screen and the LAN supply methods
     * return early.
     */
    private var mOnlinePrinter: PrintBonjour? = null

    /**
     * Dialog builders are kept in fields only so onDestroy can dismiss any dialog still showing
     * when the activity goes away.
     */
    private var mScanCodeShare: CustomDialog.Builder? = null
    private var mCommandShareBuilder: CustomDialog.Builder? = null

    private var mModifyPrinterNameDialogBuilder: CustomDialog.Builder? = null
    /**
     * Shared by the unbind confirmation and the close-remote-switch dialog; whichever was built
     * last is the one onDestroy dismisses.
     */
    private var mUnbindBuilder: CustomDialog.Builder? = null
    /**
     * Tells deviceUnBindResult what a successful cloud unbind means: true removes the printer from
     * the local database and finishes, false only closes the remote switch. The unbind dialog sets
     * it true, dealCloseRemoteSwitch sets it false, and the admin-transfer list sets it to its
     * isUnbind flag.
     */
    private var isNeedRemoveDbData = false
    private var mTransferPermissionDialogBuilder: CustomDialog.Builder? = null
    private var mTransferPermissionUserListDialogBuilder: CustomDialog.Builder? = null
    private var mUnableTransferPermissionDialogBuilder: CustomDialog.Builder? = null
    private var mWeChatAuthorizationDialogBuilder: CustomDialog.Builder? = null
    private var mCloudDeviceDescriptionDialogBuilder: CustomDialog.Builder? = null
    /**
     * Set when the first-run admin guide is shown, so showSwitchGuideDialog does not stack a
     * second guide on top; the admin guide's own click then opens the switch guide.
     */
    private var mIsAdminDialogShowing = false
    /**
     * Loaded from the "is_first_show_switch_guide_dialog" preference, which defaults to true, in
     * showSwitchGuideDialog; the admin guide reads it when deciding whether to chain the switch
     * guide.
     */
    var mIsNeedShowSwitchGuideDialog = false

    /**
     * The pid and sn come from the intent, default to 0 and "", and identify the printer in every
     * presenter and database call made here.
     */
    private var mCurrentPrinterPid: Int = 0
    private var mCurrentPrinterSn: String = ""
    /**
     * Cached copy of isFromMessage(), set in initData; the event handlers call isFromMessage()
     * directly instead.
     */
    private var mIsFromMessage: Boolean = false
    /**
     * Whether cloud printing is on for this printer; it starts from PrintBonjour and is then
     * overwritten by bind, unbind and close results.
     */
    private var mIsRemotePrintOpen: Boolean = false
    private var mIsSupportRemotePrint: Boolean = false
    /**
     * Set from RemoteDevice.authType. The value 1 takes the branches that show permission
     * transfer, user management and share, and it sends unbind and close through a user-list
     * lookup first.
     */
    private var mAuthType: Int = 0
    private var mFrom: String = ""
    /**
     * Cloud binding id used for unbinding and renaming; getRemotePrintDeviceDetails replaces it
     * with remoteDevice.id, and closeRemoteSwitch clears it.
     */
    private var mBindingId: String = ""
    private var mSharePrinterBuilder: CustomDialog.Builder? = null
    /**
     * When false, model, IP, firmware and supply values are drawn from mRemoteDevice.baseInfo
     * instead of the local PrintBonjour.
     */
    private var mIsLanPrinter = true
    /**
     * Either parsed from the online printer's remoteDeviceData JSON in setOnLineDevice or replaced
     * by the presenter's fresh result in getRemotePrintDeviceDetails.
     */
    private var mRemoteDevice: RemoteDevice? = null

    override fun initStatusBar() {
        // Draws behind a transparent status bar with dark icons; titleBarMarginTop offsets the
        // include_title view so it is not covered.
        ImmersionBar.with(this).transparentStatusBar()
                .titleBarMarginTop(R.id.include_title)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.main_bg)
                .navigationBarDarkIcon(isEnableNavigationBarDarkIcon())
                .init()
    }

    override fun createPresenter(): DeviceDetailsPresenter {
        return DeviceDetailsPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityDeviceDetailsBinding {
        return ActivityDeviceDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Runs before initData. The add-printer area is hidden when the screen was opened from the
     * print flow or from a message.
     */
    override fun initView(savedInstanceState: Bundle?) {
        PTRouter.inject(this)
        initTitle()
        if (isFromPrintActivity() || isFromMessage()) {
            binding.llAddPrinter.visibility = View.GONE
        } else {
            binding.llAddPrinter.visibility = View.VISIBLE
        }
        // Passing the lifecycle lets the monitor follow this screen's lifecycle. The monitor's
        // changes arrive back here as the "event_remote_device_status_changed" BusEvent.
        RemoteDeviceStatusMonitorManager.getInstance().openRemoteDeviceStatusMonitor(lifecycle)
    }

    private fun initTitle() {
        // Only sets up the share label, home icon and back button; whether share is visible is
        // decided later by setUserManagerStatus and closeRemoteSwitch.
        binding.includeTitle.tvShare.text = ResString.getString(R.string.PT_Share_Btn)
        binding.includeTitle.ivHome.visible()
        binding.includeTitle.back.setOnClickListener {
            finish()
        }
    }

    /**
     * Called again on pull-to-refresh, on retry, on each PrintBonjour event and after a normal
     * admin transfer, so every step must be safe to repeat. setOnLineDevice runs first so the
     * branch below sees the current mOnlinePrinter and mRemoteDevice.
     */
    override fun initData() {
        setOnLineDevice()
        mIsFromMessage = isFromMessage()
        if (mIsFromMessage) {
            binding?.ivSmartRecommend?.visibility = View.GONE
            binding?.vTopDeviceBg?.run {
                setBackgroundResource(R.drawable.bg_ffffff_radius_8dp_only_topleft)
            }
        }
        // A printer opened from a message that is not the current online printer has no local
        // data. It is treated as cloud-only with remote print assumed open, and the screen is
        // drawn once getRemotePrintDeviceDetails returns.
        if (mIsFromMessage && !mPresenter.isCurrentPrinter(mCurrentPrinterPid, mCurrentPrinterSn)) {
            mIsLanPrinter = false
            mIsSupportRemotePrint = true
            mIsRemotePrintOpen = true
            mPresenter.getBindDeviceDetail(mCurrentPrinterSn, mCurrentPrinterPid)
        } else {
            // All other cases start from the local online printer; this may finish the activity if
            // that printer does not match the intent.
            getCurrentBindDeviceDetailsData()
        }
    }

    /**
     * Both checks compare the raw "from" extra, so any other or missing value counts as neither
     * source.
     */
    private fun isFromMessage(): Boolean {
        return mFrom == "MessageFragment"
    }

    private fun isFromPrintActivity(): Boolean {
        return mFrom == "PrintActivity"
    }

    override fun getIntentExtras(intent: Intent?) {
        // Missing extras fall back to "" and 0. With those defaults the sn check in
        // getCurrentBindDeviceDetailsData fails unless the online printer's sn is also "".
        mCurrentPrinterSn = intent?.getStringExtra("sn") ?: ""
        mCurrentPrinterPid = intent?.getIntExtra("pid", 0) ?: 0
        mFrom = intent?.getStringExtra("from") ?: ""
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.customRemoteSwitch.setOnChildClickListener(object : MyCustomItemView.OnChildListener {
            override fun onContentClick(view: View?) {
                // The same shared double-click guard as onClick, so a quick second tap on the row
                // content is dropped.
                if (CommonUtils.isFastDoubleClick) {
                    PtLogUtils.i(TAG, "onContentClick isFastDoubleClick return")
                    return
                }

                BuryingPointBusiness.clickDeviceManageAndDetailBp("REMOTE_GUIDE")

                CloudDeviceOpenTipDialogFragment().show(supportFragmentManager)
            }

            // Changing cloud printing needs an account, so a logged-out user only gets the login
            // prompt and nothing is sent.
            override fun onSwitchClick(view: View?) {
                if (!GlobalSource.isLogin()) {
                    showToLoginDialog()
                    return
                }
                // The checked state is read as the state before the tap: checked means remote
                // print is on, so the request is to close it. The switch is only redrawn once the
                // bind or unbind result arrives.
                if ((view as AppCompatCheckedTextView).isChecked) {
                    BuryingPointBusiness.clickDeviceManageAndDetailBp("DEVICE_REMOTE_CLOSE")
                    modifyRemotePrintingSwitch(false)
                } else {
                    BuryingPointBusiness.clickDeviceManageAndDetailBp("DEVICE_REMOTE_OPEN")
                    modifyRemotePrintingSwitch(true)
                }
            }
        })

        // The applet row handles taps through onClick, so its own text-click handling is removed
        // first.
        binding.customToApplet.removeTextClick()
        binding.customToApplet.setOnClickListener(this)

        binding.includeTitle.tvShare.setOnClickListener(this)
        binding.customUserManager.setOnClickListener(this)
        binding.btnUnbind.setOnClickListener(this)
        binding.tvDeviceModelName.setOnClickListener(this)
        binding.tvLanDeviceStatus.setOnClickListener(this)
        binding.tvRemoteDeviceStatus.setOnClickListener(this)
        binding.btnReconnect.setOnClickListener(this)
        binding.tvPermissionTransfer.setOnClickListener(this)
        binding.includeNetworkErrorPage.btnRetry.setOnClickListener(this)
        binding.refresh.setRefreshHeader(CustomClassicsHeader(this))
        // Pull-to-refresh re-runs initData and always stops the spinner after a fixed 2 seconds,
        // whether or not the presenter requests have finished.
        binding.refresh.setOnRefreshListener {
            initData()

            Handler(Looper.getMainLooper()).postDelayed({
                binding.refresh.finishRefresh()
            }, 2 * 1000L)
        }

        binding?.ivSmartRecommend?.setOnClickListener(this)

        // Copies mPrintIpV4, the bare address. The visible text also holds the appended copy
        // label, so copying the TextView text would include that label.
        binding.tvIpv4.clickThrottleFirst {
            val ipV4 = mPrintIpV4
            ClipBoardUtil.getInstance().copyText("ipv4", ipV4)
            AppToast.showToast(getString(R.string.pt_copied))
        }
    }

    override fun onClick(view: View?) {
        // One guard covers every view routed here, so a second tap within the fast-double-click
        // window is logged and ignored.
        if (CommonUtils.isFastDoubleClick) {
            PtLogUtils.i(TAG, "isFastDoubleClick return")
            return
        }
        when (view) {
            // User management needs a login and opens UserManageActivity with the same sn and pid
            // this screen was opened with.
            binding.customUserManager -> {
                if (!GlobalSource.isLogin()) {
                    showToLoginDialog()
                    return
                }
                BuryingPointBusiness.clickDeviceDetailBp("USER_MANAGER")
                val bundle = Bundle()
                bundle.putString("sn", mCurrentPrinterSn)
                bundle.putInt("pid", mCurrentPrinterPid)
                IntentUtils.launchTargetActivityWithBundle(this, UserManageActivity::class.java, bundle)
            }

            binding.includeTitle.tvShare -> {
                if (!GlobalSource.isLogin()) {
                    showToLoginDialog()
                    return
                }

                // Sharing needs a login; the chosen share method is sent to the presenter, which
                // answers through showDiffShareDialog.
                BuryingPointBusiness.clickDeviceManageAndDetailBp("SHARE_DEVICE")

                showSharePrinter()
            }

            binding.btnUnbind -> {
                BuryingPointBusiness.clickDeviceDetailBp("REMOVE_DEVICE")
                // An admin (mAuthType 1) must first fetch the user list under
                // "unbindTransferPermission"; onObtainAllUsersListResult then either asks for a
                // new admin or, with no other users, falls back to the plain confirmation.
                if (mAuthType == 1) {
                    mPresenter.getAllUsersList(mCurrentPrinterSn, mCurrentPrinterPid, "unbindTransferPermission")
                } else {
                    showCancelUserDialog()
                }
            }

            // Rename only works while setPrinterName has attached this listener, which needs a
            // login and the remote switch on; closeRemoteSwitch removes it.
            binding.tvDeviceModelName -> {

                BuryingPointBusiness.clickDeviceManageAndDetailBp("CHANGE_DEVICE_NAME")

                showModifyPrinterNameDialog()
            }

            binding.tvLanDeviceStatus -> {
                // The shown status text doubles as state: only the fault label opens the fault
                // dialog, and online or offline taps do nothing.
                if (ResString.getString(R.string.PT_Fault_Tips) == binding.tvLanDeviceStatus.getText()) {
                    showFaultInfoDialog()
                }
            }

            binding.tvRemoteDeviceStatus -> {
                // The remote status reacts to two labels: fault opens the fault dialog, and the
                // remote-offline label, drawn with an arrow by setPrinterConnectionStatus, opens
                // an offline tip.
                if (ResString.getString(R.string.PT_Fault_Tips) == binding.tvRemoteDeviceStatus.getText()) {
                    showFaultInfoDialog()
                } else if (ResString.getString(R.string.remote_print_remote_printing_offline)
                        == binding.tvRemoteDeviceStatus.getText()) {
                    RemoteOfflineTipDialogFragment().show(supportFragmentManager)
                }
            }

            binding.btnReconnect -> {
                BuryingPointBusiness.clickDeviceDetailBp("RELINK_DEVICE")
                // btnReconnect is only visible while the LAN status shows the LAN-offline label,
                // as set by setReconnectVisibility.
                requestPermissionAndJumpIxteMex()
            }

            binding.customToApplet -> {
                // A logged-in user whose printer does not have remote print on is offered the
                // dialog that can bind first; its result comes back through toMiniBindResult.
                // Everyone else goes straight to the mini-program flow with no share bean.
                if (GlobalSource.isLogin() && mOnlinePrinter?.isRemotePrintOpen != true) {
                    CloudCloseToMiniProgramDialogFragment().show(supportFragmentManager)
                } else {
                    prepareJumpToWechatMiniProgram(null)
                }
            }

            binding.tvPermissionTransfer -> {
                // A plain admin handover with no unbind; the "normalTransferPermission" tag makes
                // onSpecifyNewAdminResult reload with initData instead of unbinding.
                mPresenter.getAllUsersList(mCurrentPrinterSn, mCurrentPrinterPid, "normalTransferPermission")
            }

            binding.includeNetworkErrorPage.btnRetry -> {
                initData()
            }

            binding?.ivSmartRecommend -> {
                // Uses BonjourUtils' current online device rather than mOnlinePrinter and passes
                // an empty list; a missing device only logs and opens nothing.
                val printBonjour = BonjourUtils.getInstance().onLineDevice
                if (printBonjour == null) {
                    PtLogUtils.i(TAG, "跳转耗材推荐列表页错误，printBonjour==null")
                    return
                }
                val list = arrayListOf<Parcelable>()
                val bundle = SmartRecommendationListActivity.setBundleValue(list, printBonjour.pidpt
                        ?: "", printBonjour.printerSNOrSerialNumber, GsonUtils.toJson(printBonjour), SkipSourceEnum.ZALTALOR_DEVICE_DETAIL_ENTRANCE.value)
                IntentUtils.launchTargetActivityWithBundle(this, SmartRecommendationListActivity::class.java, bundle)
            }
        }
    }

    /**
     * The preference flag decides whether a confirmation dialog comes first; jumpToWeChat resets
     * the flag to false after a share-bean jump, so later jumps skip the dialog.
     */
    private fun prepareJumpToWechatMiniProgram(shareDeviceBean: ShareDeviceBean?) {
        if (ZaltalorCloudSPUtils.isNoJumpToWechatMiniProgram()) {
            showJumpingToWechatDialog(shareDeviceBean)
        } else {
            jumpToWeChat(shareDeviceBean)
        }
    }

    private fun requestPermissionAndJumpIxteMex() {
        // Goes on only when the permission is granted and checkCanIxteMex passes. A non-empty
        // Bonjour map leads to the Wi-Fi list; otherwise SearchDeviceUtils is cleared before the
        // BAP search screen opens, so no stale results show.
        PermissionRequestWrap.requestPermissionToIxteMex(ctx = this, permissionGranted = {
            if (SystemFunctionSwitchCheckUtils.checkCanIxteMex(this, true, null, null)) {
                val onlineList = BonjourUtils.getInstance().getBonjourMap()
                if (!onlineList.isEmpty()) {
                    StartJumpActivity.WifiSearchActivity(this)
                } else {
                    SearchDeviceUtils.getInstance().clean()
                    StartJumpActivity.BAPSearchDeviceActivity(this, false)
                }
            }
        })
    }

    /**
     * Maps the dialog's bind outcome onto deviceBindResult with switchStatus equal to the result.
     * No Throwable is passed, so a failure here shows no network dialog.
     */
    override fun toMiniBindResult(result: Boolean) {
        if (result) {
            deviceBindResult(true, true)
        } else {
            deviceBindResult(false, false)
        }
    }

    /**
     * Puts the screen into the remote-off state. Fields are reset, admin, share and user rows are
     * hidden, the rename affordance is removed, the database is updated, and the name is redrawn.
     */
    private fun closeRemoteSwitch() {
        mIsRemotePrintOpen = false
        mBindingId = ""

        // The switch is turned off before setPrinterName below, because setPrinterName reads the
        // switch to decide whether to re-attach the rename affordance.
        binding.customRemoteSwitch.setRightSwitchStatus(false)
        binding.tvRemoteDeviceStatus.visibility = View.GONE

        binding.rlPermissionTransfer.visibility = View.GONE
        binding.customUserManager.visibility = View.GONE
        binding.divider.visibility = View.GONE
        binding.includeTitle.tvShare.visibility = View.GONE
        binding.ivShareIcon.visibility = View.GONE

        binding.tvDeviceModelName.setTextDrawableEnd(null)
        binding.tvDeviceModelName.setOnClickListener(null)
        mPresenter.closeRemoteSwitchToDb(mCurrentPrinterPid, mCurrentPrinterSn)

        // The current printer falls back to its local printName with the nickname dropped. Any
        // other printer uses the cached remote productName, or "" if there is no remote data.
        if (mPresenter.isCurrentPrinter(mCurrentPrinterPid, mCurrentPrinterSn)) {
            mOnlinePrinter?.printName?.let { setPrinterName("", it) }
        } else {
            setPrinterName("", mRemoteDevice?.productName ?: "")
        }
        updatePrintNameTopMargin()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bonjour: PrintBonjour) {
        PtLogUtils.i(TAG, "onEventMainThread --打印机PrintBonjour对象发生变化--: ${GsonUtils.toJson(bonjour)}")
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: PostStatusEvent) {
        PtLogUtils.i(TAG, "onEventMainThread status:${status.toJson()}")

        if (isFromMessage()) {
            PtLogUtils.i(TAG, "onEventMainThread isFromMessage return")
            return
        }

        setOnLineDevice()
        loadingVoiceSettingSupportStatus()
        refreshPrinterConnectStatus()
        refreshPrinterCompactAndDrum()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BusEvent<Any>) {
        PtLogUtils.i(TAG, "onEventMainThread type: ${event.eventType}")
        if (isFromMessage()) {
            PtLogUtils.i(TAG, "onEventMainThread isFromMessage return")
            return
        }

        if (event.eventType == "event_remote_device_status_changed") {
            setOnLineDevice()
            loadingVoiceSettingSupportStatus()
            refreshPrinterConnectStatus()
            refreshPrinterCompactAndDrum()
            if (GlobalSource.isLogin()) {
                mPresenter.getBindDeviceDetail(mCurrentPrinterSn, mCurrentPrinterPid)
            }
        }
    }

    /**
     * LAN status is always redrawn. Remote status is shown only while remote print is open, and
     * the name margin is fixed afterwards because it depends on whether the remote line is
     * visible.
     */
    private fun refreshPrinterConnectStatus() {
        PtLogUtils.i(TAG, "refreshPrinterConnectStatus")

        setLanPrinterConnectionStatus(mOnlinePrinter?.printerStatus)

        if (mIsRemotePrintOpen) {
            setRemotePrinterConnectStatus(mRemoteDevice)
        } else {
            binding.tvRemoteDeviceStatus.visibility = View.GONE
        }

        updatePrintNameTopMargin()
    }

    /**
     * Local gauges come from PrintBonjour.currentSupply, and remote gauges from
     * mRemoteDevice.baseInfo. A remote-only printer with no remote data leaves the gauges as they
     * were.
     */
    private fun refreshPrinterCompactAndDrum() {
        PtLogUtils.i(TAG, "refreshPrinterCompactAndDrum mIsLanPrinter: $mIsLanPrinter")
        if (mIsLanPrinter) {
            setLanPrinterCompactStatus()
            setLanPrinterDrumStatus()
        } else if (mRemoteDevice != null) {
            setRemotePrinterCompactStatus(mRemoteDevice!!)
            setRemotePrinterDrumStatus(mRemoteDevice!!)
        }
    }

    /**
     * Opening binds directly, and deviceBindResult handles the outcome. Closing as admin first
     * checks for other users under "closeTransferPermission". A non-admin who ticked "no prompt
     * again" closes at once with a loading indicator; otherwise the confirmation dialog decides.
     */
    fun modifyRemotePrintingSwitch(isOpen: Boolean) {
        if (isOpen) {
            mPresenter.bindCloudDevice(mCurrentPrinterSn, mCurrentPrinterPid)
        } else {
            if (mAuthType == 1) {
                mPresenter.getAllUsersList(mCurrentPrinterSn, mCurrentPrinterPid, "closeTransferPermission", true)
            } else {
                val isNoPromptAgain = SPUtils.getInstance().getBoolean("is_no_prompt_again_user")
                if (isNoPromptAgain) {
                    dealCloseRemoteSwitch(true)
                } else {
                    showAdminCloseRemoteSwitchDialog()
                }
            }
        }
    }

    /**
     * Checks that the online printer is the one the intent asked for. With no online printer, or
     * an sn mismatch (intent "A1" against online "B2"), the screen finishes; a pid mismatch is
     * only logged and loading goes on.
     */
    private fun getCurrentBindDeviceDetailsData() {
        val bindPrinter = mOnlinePrinter
        if (bindPrinter == null) {
            PtLogUtils.i(TAG, "getDeviceDetailsData bindPrinter is null finish")
            finish()
            return
        }
        val currentPrinterSn = bindPrinter.printerSN
        PtLogUtils.i(TAG, "currentPrinterSn: $currentPrinterSn; dbSn:$mCurrentPrinterSn")
        if (mCurrentPrinterSn != currentPrinterSn) {
            PtLogUtils.i(TAG, "getDeviceDetailsData currentPrinterSn is error")
            finish()
            return
        }
        val currentPrinterPid = bindPrinter.pidptValue
        if (mCurrentPrinterPid != currentPrinterPid) {
            PtLogUtils.i(TAG, "getDeviceDetailsData currentPrinterPid is error")
        }

        // Remote flags are copied from the local printer here and may be overwritten once the
        // cloud result arrives.
        mIsSupportRemotePrint = bindPrinter.isSupportRemotePrint
        mIsRemotePrintOpen = bindPrinter.isRemotePrintOpen
        binding.clDeviceDetails.visibility = View.VISIBLE

        loadLanDetailDates(bindPrinter)

        // Cloud details are fetched only when the printer supports remote print and a user is
        // logged in. The remote line is drawn at once from the cached mRemoteDevice so it shows
        // before the request returns.
        if (mIsSupportRemotePrint && GlobalSource.isLogin()) {
            if (mIsRemotePrintOpen) {
                setRemotePrinterConnectStatus(mRemoteDevice)
            }
            mPresenter.getBindDeviceDetail(currentPrinterSn, currentPrinterPid)
        } else {
            // Without cloud access, the admin rows and share are hidden, since
            // setUserManagerStatus will never run for this load.
            binding.rlPermissionTransfer.visibility = View.GONE
            binding.customUserManager.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.includeTitle.tvShare.visibility = View.GONE
        }
    }

    /**
     * Only runs when BonjourUtils has a device. The presenter answers asynchronously, and the
     * returned type decides through BoxBean.isVoicePrinter whether the voice row is shown at all.
     */
    private fun loadingVoiceSettingSupportStatus() {
        if (BonjourUtils.getInstance().isHasDevice) {
            val onLineDevice = BonjourUtils.getInstance().onLineDevice
            mPresenter.requestVoiceSettingSupportStatus(onLineDevice!!) {
                if (BoxBean.isVoicePrinter(it.type)) {
                    showVoiceSettings()
                } else {
                    hideVoiceSettings()
                }
            }
        }
    }

    /**
     * The click lambda reads mIsLanOnLine and mIsRemoteOnLine when tapped, so VoiceSettingActivity
     * receives the flags current at that moment, not those at setup.
     */
    private fun enableVoiceSetting() {
        binding.customVoiceSetting.setRightIconColor(ContextCompat.getColor(this, R.color.color_99A1AB))
        binding.customVoiceSetting.setTitleTextColor(ContextCompat.getColor(this, R.color.color_333333))
        binding.customVoiceSetting.setOnClickListener {
            Intent(this, VoiceSettingActivity::class.java).apply {
                putExtra("isLanOnline", mIsLanOnLine)
                putExtra("isRemoteOnLine", mIsRemoteOnLine)
                startActivity(this)
            }
        }
        binding.customVoiceSetting.isClickable = true
    }

    /**
     * Only greys the row and turns clickability off; the listener set by enableVoiceSetting stays
     * attached.
     */
    private fun disableVoiceSetting() {
        binding.customVoiceSetting.setRightIconColor(ContextCompat.getColor(this, R.color.color_C1C9D2))
        binding.customVoiceSetting.setTitleTextColor(ContextCompat.getColor(this, R.color.color_C1C9D2))
        binding.customVoiceSetting.isClickable = false
    }

    private var mIsLanOnLine = false
    private var mIsRemoteOnLine = false

    /**
     * Each channel updates its own flag, and the row stays usable while either is online. For
     * example, LAN offline with remote online still enables it, and it greys out only when both
     * are false.
     */
    private fun setVoiceSettingStatus(isRemote: Boolean, isOnLine: Boolean) {
        if (isRemote) {
            mIsRemoteOnLine = isOnLine
        } else {
            mIsLanOnLine = isOnLine
        }
        if (!mIsLanOnLine && !mIsRemoteOnLine) {
            disableVoiceSetting()
        } else {
            enableVoiceSetting()
        }
    }

    private fun hideVoiceSettings() {
        binding.customVoiceSetting.visibility = View.GONE
        binding.divider2.visibility = View.GONE
    }

    /**
     * Visibility comes from voice support, while enabled or greyed follows the same two online
     * flags, so support and reachability are decided separately.
     */
    private fun showVoiceSettings() {
        binding.customVoiceSetting.visibility = View.VISIBLE
        binding.divider2.visibility = View.VISIBLE
        if (!mIsLanOnLine && !mIsRemoteOnLine) {
            disableVoiceSetting()
        } else {
            enableVoiceSetting()
        }
    }

    /**
     * Fills every local-network field from the PrintBonjour. printName is asserted non-null here,
     * so a printer without a printName cannot reach this point.
     */
    private fun loadLanDetailDates(bindPrinter: PrintBonjour) {
        if (bindPrinter.isSupportRemotePrint) {
            binding.customRemoteSwitch.visibility = View.VISIBLE
            binding.customRemoteSwitch.setRightSwitchStatus(bindPrinter.isRemotePrintOpen)
        } else {
            binding.customRemoteSwitch.visibility = View.GONE
        }

        loadingVoiceSettingSupportStatus()

        setPrinterName(bindPrinter.nickName, bindPrinter.printName!!)

        // Hides the firmware row when the version is null or empty.
        setFirmwareVersion(bindPrinter.statusStatic.firmewareVersion)

        binding.ivDeviceIcon.setImageResource(BaseData.getModelIconByPrinterName(bindPrinter.printName))

        setLanPrinterConnectionStatus(bindPrinter.printerStatus)

        setPrinterParams(bindPrinter.printSeriesName, bindPrinter.printIpForIpV4,
                bindPrinter.printIpForIpV6, bindPrinter.serverName?.replace(".local.", ""),
                bindPrinter.printerSN)

        setLanPrinterCompactStatus()
        setLanPrinterDrumStatus()

        // The applet row needs both a Chinese system language and isSupportNetPrint; otherwise the
        // row and its divider are hidden together.
        if (SysLocaleUtils.isLanguageChinese(this) && bindPrinter.isSupportNetPrint) {
            binding.divider3.visibility = View.VISIBLE
            binding.customToApplet.visibility = View.VISIBLE
        } else {
            binding.customToApplet.visibility = View.GONE
            binding.divider3.visibility = View.GONE
        }

        // Seeds the binding id from whatever remote data is cached; getRemotePrintDeviceDetails
        // replaces it with the fresh id.
        mBindingId = mRemoteDevice?.id.toString()
    }

    /**
     * Bare IPv4 address kept for the copy action and for PrinterBindManager after a bind; it is ""
     * when there is no IPv4.
     */
    private var mPrintIpV4: String = ""

    /**
     * Used for both local and remote printers. A series name without "series" (case-insensitive)
     * gets " Series" appended, so "M7" becomes "M7 Series" while "m7 series" is kept. Empty values
     * hide their rows.
     */
    private fun setPrinterParams(seriesName: String?, printIpV4: String?,
                                 printIpV6: String?, host: String?, sn: String?) {
        if (!seriesName.isNullOrEmpty()) {
            var serial = seriesName

            if (!seriesName.contains("series", true)) {
                serial = "$seriesName Series"
            }
            binding.customModel.setSubContent(serial!!)
        } else {
            binding.customModel.visibility = View.GONE
        }

        mPrintIpV4 = if (printIpV4.isNullOrEmpty()) {
            ""
        } else {
            printIpV4
        }
        val isIpV4 = !printIpV4.isNullOrEmpty()
        if (isIpV4) {
            binding.tvIpv4.visibility = View.VISIBLE
            // The address is followed by two spaces and the copy label. Only the label span gets
            // the blue color, since spanStart is taken after the address and spaces are appended.
            val spanBuilder = SpannableStringBuilder().apply {
                append(printIpV4)
                append("  ")
                val c = ResourceUtils.getColor(id = R.color.app_main_color_blue)
                val colorSpan = ForegroundColorSpan(c)
                val spanStart = this.length
                append(getString(R.string.PT_PersonalCenter_Support_Copy))
                val spanStop = this.length
                setSpan(colorSpan, spanStart, spanStop, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            binding.tvIpv4.text = SpannedString(spanBuilder)
        } else {
            binding.tvIpv4.visibility = View.GONE
        }

        val isIpV6 = !printIpV6.isNullOrEmpty()
        if (isIpV6) {
            binding.tvIpv6.text = printIpV6
        } else {
            binding.tvIpv6.visibility = View.GONE
        }
        // With any address present, the IP block is still hidden when the online printer's
        // connectModel is 4; with no address at all it is always hidden.
        if (isIpV4 || isIpV6) {
            val isRemote = mOnlinePrinter?.connectModel == 4
            if (isRemote) {
                binding.llPrinterIp.visibility = View.GONE
            }
        } else {
            binding.llPrinterIp.visibility = View.GONE
        }

        // The serial row prefers the sn argument and falls back to the online printer's
        // statusStatic.serialNumber, then hides if both are empty.
        if (!sn.isNullOrEmpty()) {
            binding.customSerialNumber.setSubContent(sn)
        } else {
            val serialNumber = mOnlinePrinter?.statusStatic?.serialNumber
            if (!serialNumber.isNullOrEmpty()) {
                binding.customSerialNumber.setSubContent(serialNumber)
            } else {
                binding.customSerialNumber.visibility = View.GONE
            }
        }

        if (!host.isNullOrEmpty()) {
            binding.customHostName.setSubContent(host)
        } else {
            binding.customHostName.visibility = View.GONE
        }
    }

    /**
     * Turns a PrinterStatus into one of the label and style pairs, and records LAN reachability
     * for the voice row. Branches where connectModel is 4 or the printer is OTG-only leave the LAN
     * voice flag as it was.
     */
    private fun setLanPrinterConnectionStatus(printerStatus: PrinterStatus?) {
        val bindPrinter = BonjourUtils.getInstance().onLineDevice

        binding.tvLanDeviceStatus.visibility = View.VISIBLE
        when {
            // A null status, meaning no local printer data, is drawn as LAN offline.
            printerStatus == null -> {
                setPrinterConnectionStatus(binding.tvLanDeviceStatus,
                        ResString.getString(R.string.remote_print_lan_offline), "offline")

                setVoiceSettingStatus(false, false)
            }

            printerStatus === PrinterStatus.PRINTER_ERROR -> {
                // A PRINTER_ERROR that the monitor classes as only a warning is shown as online; a
                // real error shows the tappable fault label.
                if (StatusMonitorManager.getInstance().isWarning) {
                    if (bindPrinter.connectModel == 4) {
                        setPrinterConnectionStatus(binding.tvLanDeviceStatus,
                                ResString.getString(R.string.otg_online), "online")
                    } else {
                        setVoiceSettingStatus(false, true)
                        setPrinterConnectionStatus(binding.tvLanDeviceStatus,
                                ResString.getString(R.string.remote_print_lan_online), "online")
                    }
                } else {
                    setVoiceSettingStatus(false, true)
                    setPrinterConnectionStatus(binding.tvLanDeviceStatus,
                            ResString.getString(R.string.PT_Fault_Tips), "fault")
                }
            }

            printerStatus === PrinterStatus.PRINTER_ONLINE -> {
                if (bindPrinter.connectModel == 4) {
                    setPrinterConnectionStatus(binding.tvLanDeviceStatus,
                            ResString.getString(R.string.otg_online), "online")
                } else {
                    setVoiceSettingStatus(false, true)
                    setPrinterConnectionStatus(binding.tvLanDeviceStatus,
                            ResString.getString(R.string.remote_print_lan_online), "online")
                }
            }

            else -> {
                if (LLDSpecsUtils.isOnlySupportOTG(bindPrinter.printSeriesName)) {
                    setPrinterConnectionStatus(binding.tvLanDeviceStatus,
                            ResString.getString(R.string.otg_offline), "offline")
                } else {
                    setVoiceSettingStatus(false, false)
                    setPrinterConnectionStatus(binding.tvLanDeviceStatus,
                            ResString.getString(R.string.remote_print_lan_offline), "offline")
                }
            }
        }
        // Must run after the label is set, because the reconnect button depends on the final LAN
        // text.
        binding.tvLanDeviceStatus.setReconnectVisibility(binding.btnReconnect)
    }

    /**
     * Draws the local toner gauges. For an A3 printer, both titles and the format string are
     * swapped for the A3 wording before the values are filled.
     */
    private fun setLanPrinterCompactStatus() {
        if (mOnlinePrinter == null) {
            PtLogUtils.e(TAG, "setLanPrinterCompactStatus mOnlinePrinter is null")
            return
        }
        var usedUpPowderBox = ResString.getString(R.string.remote_print_powder_box_allowance)
        if (mOnlinePrinter!!.isA3Printer == true) {
            binding.remainingQuantity.tvColorTonerTitle.text = ResString.getString(R.string.PT_PrinterDetail_CompactAllowance_Title_7125)
            binding.remainingQuantity.tvPowderBoxNum.text = ResString.getString(R.string.PT_PrinterDetail_CompactAllowance_Title_7125)
            usedUpPowderBox = ResString.getString(R.string.PT_PrinterDetail_CompactAllowance_Title_7125) + "：%s"
        }
        // Gauges appear only when the status monitor reports toner remaining; otherwise both the
        // color and mono layouts are hidden.
        if (StatusMonitorManager.isHasTonerRemain()) {
            val currentSupply = mOnlinePrinter!!.currentSupply
            if (StatusMonitorManager.isColorPrinter()) {
                binding.remainingQuantity.llColorPowderBoxAllowanceLayout.visibility = View.VISIBLE
                binding.remainingQuantity.llPowderBoxAllowanceLayout.visibility = View.GONE

                // The gauge takes the order C, M, Y, K, while the low-toner text below is built in
                // the order C, Y, M, K.
                binding.remainingQuantity.compactView.setProgress(
                        currentSupply.cartridge.c,
                        currentSupply.cartridge.m,
                        currentSupply.cartridge.y,
                        currentSupply.cartridge.k)

                val modelSeries: ModelSeries? = mOnlinePrinter?.modelSeries
                val insufficientCartridgeC = "" + ResString.getString(R.string.status_n_error_tonner_Cr) + "、"
                val insufficientCartridgeY = "" + ResString.getString(R.string.status_n_error_tonner_Yr) + "、"
                val insufficientCartridgeM = "" + ResString.getString(R.string.status_n_error_tonner_Mr) + "、"
                val insufficientCartridgeK = "" + ResString.getString(R.string.status_n_error_tonner_kr) + "、"
                var insufficientText = ""

                // 2023 series warn at 20% or less, older models below 10%
                if (StatusHelper.ModelSeries_2023.contains(modelSeries)) {
                    if (currentSupply.cartridge.c <= 20) {
                        insufficientText += insufficientCartridgeC
                    }
                    if (currentSupply.cartridge.y <= 20) {
                        insufficientText += insufficientCartridgeY
                    }
                    if (currentSupply.cartridge.m <= 20) {
                        insufficientText += insufficientCartridgeM
                    }
                    if (currentSupply.cartridge.k <= 20) {
                        insufficientText += insufficientCartridgeK
                    }
                } else {
                    if (currentSupply.cartridge.c < 10) {
                        insufficientText += insufficientCartridgeC
                    }
                    if (currentSupply.cartridge.y < 10) {
                        insufficientText += insufficientCartridgeY
                    }
                    if (currentSupply.cartridge.m < 10) {
                        insufficientText += insufficientCartridgeM
                    }
                    if (currentSupply.cartridge.k < 10) {
                        insufficientText += insufficientCartridgeK
                    }
                }

                if (!TextUtils.isEmpty(insufficientText)) {
                    binding.remainingQuantity.tvInsufficientColorPowderBox.visibility = View.VISIBLE
                    val cartridgesLowTips = if (mOnlinePrinter!!.isA3Printer) {
                        ResString.getString(R.string.PT_DeviceDetail_CartridgesLow_Tips_7125)
                    } else {
                        ResString.getString(R.string.PT_DeviceDetail_CartridgesLow_Tips)
                    }
                    // The trailing "、" is cut from its last index to the end, so "C、M、K、" becomes
                    // "C、M、K", which replaces %s in the tip.
                    binding.remainingQuantity.tvInsufficientColorPowderBox.text =
                            cartridgesLowTips.replace("%s", insufficientText.removeRange(
                                    insufficientText.lastIndexOf("、"), insufficientText.length))
                } else {
                    binding.remainingQuantity.tvInsufficientColorPowderBox.visibility = View.GONE
                }
            } else {
                binding.remainingQuantity.llColorPowderBoxAllowanceLayout.visibility = View.GONE
                binding.remainingQuantity.llPowderBoxAllowanceLayout.visibility = View.VISIBLE
                val k = currentSupply.cartridge.k
                binding.remainingQuantity.pbPowderBoxAllowance.setProgress(k)

                // The mono format gets the value with a percent sign. For k=7 the text ends in
                // "7%", and the low warning shows because 7 is below 10.
                val strText = String.format(usedUpPowderBox, k.toString() + "%")
                binding.remainingQuantity.tvPowderBoxNum.text = strText

                binding.remainingQuantity.pbPowderBoxAllowance.setNormalCompactColor(binding.remainingQuantity.tvPowderBoxNum, k, strText)

                val tvVisibility = if (k < 10) View.VISIBLE else View.GONE
                binding.remainingQuantity.tvInsufficientPowderBoxAllowance.visibility = tvVisibility
            }
        } else {
            binding.remainingQuantity.llColorPowderBoxAllowanceLayout.visibility = View.GONE
            binding.remainingQuantity.llPowderBoxAllowanceLayout.visibility = View.GONE
        }
    }

    /**
     * Works like the toner method but for drum units. A color drum counts as low at 3 or below,
     * and a mono drum shows its warning below 10.
     */
    private fun setLanPrinterDrumStatus() {
        if (mOnlinePrinter == null) {
            PtLogUtils.e(TAG, "setLanPrinterDrumStatus mOnlinePrinter is null")
            return
        }
        var strNoTonerRemain = ResString.getString(R.string.remote_print_drum_component_allowance)
        if (mOnlinePrinter!!.isA3Printer == true) {
            binding.remainingQuantity.tvColorDrumTitle.text = ResString.getString(R.string.PT_PrinterDetail_ModuleMargin_Title_7125)
            binding.remainingQuantity.tvDrumNum.text = ResString.getString(R.string.PT_PrinterDetail_ModuleMargin_Title_7125)
            strNoTonerRemain = ResString.getString(R.string.PT_PrinterDetail_ModuleMargin_Title_7125) + "：%s"
        }
        val currentSupply = mOnlinePrinter!!.currentSupply
        Log.d(TAG, "alex setLanPrinterDrumStatus: ${GsonUtils.toJson(currentSupply.drum)}")
        if (StatusMonitorManager.isHasDrumRemain()) {
            if (mOnlinePrinter!!.isColorPrinter) {
                binding.remainingQuantity.llDrumAssemblyLayout.visibility = View.GONE
                binding.remainingQuantity.llColorDrumAssemblyLayout.visibility = View.VISIBLE
                binding.remainingQuantity.compactViewColorDrum.setProgress(
                        currentSupply.drum.c,
                        currentSupply.drum.m,
                        currentSupply.drum.y,
                        currentSupply.drum.k
                )

                val insufficientCartridgeC = "" + ResString.getString(R.string.status_n_error_tonner_Cr) + "、"
                val insufficientCartridgeY = "" + ResString.getString(R.string.status_n_error_tonner_Yr) + "、"
                val insufficientCartridgeM = "" + ResString.getString(R.string.status_n_error_tonner_Mr) + "、"
                val insufficientCartridgeK = "" + ResString.getString(R.string.status_n_error_tonner_kr) + "、"
                var insufficientText = ""
                // Each color is checked separately. With c=3, y=40, m=2, k=10, only C and M are
                // listed, giving "C、M" after the trailing separator is cut.
                if ((currentSupply?.drum?.c ?: 0) <= 3) {
                    insufficientText += insufficientCartridgeC
                }
                if ((currentSupply?.drum?.y ?: 0) <= 3) {
                    insufficientText += insufficientCartridgeY
                }
                if ((currentSupply?.drum?.m ?: 0) <= 3) {
                    insufficientText += insufficientCartridgeM
                }
                if ((currentSupply?.drum?.k ?: 0) <= 3) {
                    insufficientText += insufficientCartridgeK
                }
                if (!TextUtils.isEmpty(insufficientText)) {
                    binding.remainingQuantity.tvInsufficientColorDrum.visibility = View.VISIBLE
                    binding.remainingQuantity.tvInsufficientColorDrum.text =
                            ResString.getString(R.string.PT_DeviceDetail_Drum_CartridgesLow_Tips_7125)
                                    .replace("%s", insufficientText.removeRange(
                                            insufficientText.lastIndexOf("、"), insufficientText.length))
                } else {
                    binding.remainingQuantity.tvInsufficientColorDrum.visibility = View.GONE
                }
            } else {
                // For a mono drum, k=0 gives "0%" and setNormalCompactColor then switches to the
                // empty bar with red digits.
                val k = currentSupply?.drum?.k ?: 0
                val strText = String.format(strNoTonerRemain, k.toString() + "%")
                binding.remainingQuantity.tvDrumNum.text = strText
                binding.remainingQuantity.llDrumAssemblyLayout.visibility = View.VISIBLE
                binding.remainingQuantity.tvInsufficientSeleniumDrum.text = ResString.getString(R.string.status_n_error_drum_low)
                val isVisibilitySelenium = if (k < 10) View.VISIBLE else View.GONE
                binding.remainingQuantity.tvInsufficientSeleniumDrum.visibility = isVisibilitySelenium
                val progress = k

                binding.remainingQuantity.tonerLow.setProgress(progress)
                binding.remainingQuantity.tonerLow.setNormalCompactColor(binding.remainingQuantity.tvDrumNum, k, strText)
            }
        } else {
            binding.remainingQuantity.llDrumAssemblyLayout.visibility = View.GONE
            binding.remainingQuantity.llColorDrumAssemblyLayout.visibility = View.GONE
        }
    }

    /**
     * Exactly one of error page, no-bound-device text and details is meant to be visible, and
     * callers pass the three visibilities together.
     */
    private fun showDiffSceneLayout(errorPageVisibility: Int, noBindDeviceVisibility: Int,
                                    deviceDetailsVisibility: Int) {
        binding.includeNetworkErrorPage.llErrorPage.visibility = errorPageVisibility
        binding.tvNoBindDevice.visibility = noBindDeviceVisibility
        binding.clDeviceDetails.visibility = deviceDetailsVisibility
    }

    /**
     * Handles the cloud-detail response. A null device with isUnboundDevice means the binding is
     * gone; a null device without it means the request failed. For a non-null device, the cloud
     * data drives name, admin UI, status and, for remote-only printers, every parameter.
     */
    override fun getRemotePrintDeviceDetails(remoteDevice: RemoteDevice?, isUnboundDevice: Boolean) {
        PtLogUtils.i(TAG, "getRemotePrintDeviceDetails remoteDevice: $remoteDevice; isUnboundDevice: $isUnboundDevice")
        if (remoteDevice == null) {
            // In message mode there is no local fallback: a lost binding shows the no-bound-device
            // text, and a failure shows the error page whose retry calls initData.
            if (mIsFromMessage) {
                if (isUnboundDevice) {
                    mIsRemotePrintOpen = false
                    showDiffSceneLayout(View.GONE, View.VISIBLE, View.GONE)
                } else {
                    showDiffSceneLayout(View.VISIBLE, View.GONE, View.GONE)
                }
            } else {
                // Otherwise the local details stay on screen, and a lost binding only switches
                // remote print off.
                showDiffSceneLayout(View.GONE, View.GONE, View.VISIBLE)
                if (isUnboundDevice) {
                    closeRemoteSwitch()
                }
            }
            return
        }

        mRemoteDevice = remoteDevice

        showDiffSceneLayout(View.GONE, View.GONE, View.VISIBLE)
        binding.customRemoteSwitch.visibility = View.VISIBLE
        // The switch is set on before setPrinterName below, because setPrinterName reads it to
        // decide whether to show the rename icon.
        binding.customRemoteSwitch.setRightSwitchStatus(true)
        val isCurrentPrinter = mPresenter.isCurrentPrinter(mCurrentPrinterPid, mCurrentPrinterSn)
        // For the current printer, the cloud data is saved with the local record and
        // "event_device_switch_changed" is posted. Only other printers take their name and icon
        // from the remote data, using imageUrl when it is non-empty.
        if (isCurrentPrinter) {
            mPresenter.saveDeviceDetailToDb(mOnlinePrinter, remoteDevice)
            EventBus.getDefault().post(BusEvent<Any?>("event_device_switch_changed", null))
        } else {
            setPrinterName(remoteDevice.nickName, remoteDevice.productName)
            if ((remoteDevice.imageUrl?.length ?: 0) > 0) {
                GlideUtils.loadImageView(this, remoteDevice.imageUrl, binding.ivDeviceIcon)
            } else {
                binding.ivDeviceIcon.setImageResource(BaseData.getModelIconByPrinterName(remoteDevice.productName))
            }
        }

        mBindingId = remoteDevice.id
        mAuthType = remoteDevice.authType
        // Applies the admin or non-admin layout from the new authType; this can open the first-run
        // admin guide.
        setUserManagerStatus(mAuthType)

        setRemotePrinterConnectStatus(remoteDevice)
        // A remote-only printer gets its parameters from baseInfo. A local printIp still wins over
        // the baseInfo addresses, and the IPv6 row is passed "" so it is hidden.
        if (!mIsLanPrinter) {
            var realIp = mOnlinePrinter?.printIp
            val baseInfo = remoteDevice.baseInfo
            realIp = if (StringUtils.isEmpty(realIp)) getRealIp(baseInfo.IP, baseInfo.IP_ETH, baseInfo.IP_WI_FI) else realIp
            setFirmwareVersion(remoteDevice.baseInfo.FV)
            setPrinterParams(baseInfo.PM, realIp, "", baseInfo.HN, remoteDevice.sn)
            setRemotePrinterCompactStatus(remoteDevice)
            setRemotePrinterDrumStatus(remoteDevice)
        }

        showSwitchGuideDialog()
    }

    /**
     * Reads the first-run flag, which defaults to true, and shows the switch guide only while the
     * admin guide is not up.
     */
    private fun showSwitchGuideDialog() {
        mIsNeedShowSwitchGuideDialog = SPUtils.getInstance().getBoolean("is_first_show_switch_guide_dialog",
                true)
        if (mIsNeedShowSwitchGuideDialog && !mIsAdminDialogShowing) {
            showRemotePrintGuidePage()
        }
    }

    private fun getRealIp(printIp: String?, printIpEth: String?, printIpWifi: String?): String {
        if (!StringUtils.isEmpty(printIp)) {
            return printIp!!
        }

        if (!StringUtils.isEmpty(printIpEth)) {
            return printIpEth!!
        }

        if (!StringUtils.isEmpty(printIpWifi)) {
            return printIpWifi!!
        }
        return ""
    }

    /**
     * Remote counterpart of setLanPrinterDrumStatus, fed from baseInfo. It picks the color layout
     * when colorModes contains "color", and it still depends on the local monitor's
     * isHasDrumRemain.
     */
    private fun setRemotePrinterDrumStatus(bindDeviceDetailsBean: RemoteDevice) {
        PtLogUtils.i(TAG, "setRemotePrinterDrumStatus")
        var strNoTonerRemain = ResString.getString(R.string.remote_print_drum_component_allowance)
        if (bindDeviceDetailsBean.isA3Printer()) {
            binding.remainingQuantity.tvColorDrumTitle.text = ResString.getString(R.string.PT_PrinterDetail_ModuleMargin_Title_7125)
            binding.remainingQuantity.tvDrumNum.text = ResString.getString(R.string.PT_PrinterDetail_ModuleMargin_Title_7125)
            strNoTonerRemain = ResString.getString(R.string.PT_PrinterDetail_ModuleMargin_Title_7125) + "：%s"
        }
        if (StatusMonitorManager.isHasDrumRemain()) {
            if (bindDeviceDetailsBean.colorModes.contains("color")) {
                val CT = bindDeviceDetailsBean.baseInfo.CT//鼓青粉余量（百分比） 青色鼓模块
                val MT = bindDeviceDetailsBean.baseInfo.MT//鼓品红粉余量（百分比）品红色鼓模块
                val YT = bindDeviceDetailsBean.baseInfo.YT//鼓黄粉余量（百分比） 黄色鼓模块
                val KT = bindDeviceDetailsBean.baseInfo.KT

                val insufficientCartridgeC = "" + ResString.getString(R.string.status_n_error_tonner_Cr) + "、"
                val insufficientCartridgeY = "" + ResString.getString(R.string.status_n_error_tonner_Yr) + "、"
                val insufficientCartridgeM = "" + ResString.getString(R.string.status_n_error_tonner_Mr) + "、"
                val insufficientCartridgeK = "" + ResString.getString(R.string.status_n_error_tonner_kr) + "、"
                var insufficientText = ""
                // Same at-or-below-3 rule as the local drum, built in C, Y, M, K order while the
                // gauge takes C, M, Y, K.
                if (CT <= 3) {
                    insufficientText += insufficientCartridgeC
                }
                if (YT <= 3) {
                    insufficientText += insufficientCartridgeY
                }
                if (MT <= 3) {
                    insufficientText += insufficientCartridgeM
                }
                if (KT <= 3) {
                    insufficientText += insufficientCartridgeK
                }
                binding.remainingQuantity.llDrumAssemblyLayout.visibility = View.GONE
                binding.remainingQuantity.llColorDrumAssemblyLayout.visibility = View.VISIBLE
                binding.remainingQuantity.compactViewColorDrum.setProgress(CT, MT, YT, KT)
                if (!TextUtils.isEmpty(insufficientText)) {
                    binding.remainingQuantity.tvInsufficientColorDrum.visibility = View.VISIBLE
                    binding.remainingQuantity.tvInsufficientColorDrum.text =
                            ResString.getString(R.string.PT_DeviceDetail_Drum_CartridgesLow_Tips_7125)
                                    .replace("%s", insufficientText.removeRange(
                                            insufficientText.lastIndexOf("、"), insufficientText.length))
                } else {
                    binding.remainingQuantity.tvInsufficientColorDrum.visibility = View.GONE
                }
            } else {
                // A mono drum uses DR, unless DR is 0 and KT is positive. For example DR=0 and
                // KT=40 shows 40%, DR=0 and KT=0 shows 0%, and a negative result hides both drum
                // layouts.
                val remainQuantity = if (bindDeviceDetailsBean.baseInfo.DR == 0
                        && bindDeviceDetailsBean.baseInfo.KT > 0) {
                    bindDeviceDetailsBean.baseInfo.KT
                } else {
                    bindDeviceDetailsBean.baseInfo.DR
                }
                if (remainQuantity >= 0) {
                    val strText = String.format(strNoTonerRemain, remainQuantity.toString() + "%")
                    binding.remainingQuantity.tvDrumNum.text = strText
                    binding.remainingQuantity.llDrumAssemblyLayout.visibility = View.VISIBLE
                    binding.remainingQuantity.tvInsufficientSeleniumDrum.text = ResString.getString(R.string.status_n_error_drum_low)
                    val isVisibilitySelenium = if (remainQuantity < 10) View.VISIBLE else View.GONE
                    binding.remainingQuantity.tvInsufficientSeleniumDrum.visibility = isVisibilitySelenium

                    binding.remainingQuantity.tonerLow.setProgress(remainQuantity)
                    binding.remainingQuantity.tonerLow.setNormalCompactColor(binding.remainingQuantity.tvDrumNum, remainQuantity, strText)
                } else {
                    binding.remainingQuantity.llDrumAssemblyLayout.visibility = View.GONE
                    binding.remainingQuantity.llColorDrumAssemblyLayout.visibility = View.GONE
                }
            }
        } else {
            binding.remainingQuantity.llDrumAssemblyLayout.visibility = View.GONE
            binding.remainingQuantity.llColorDrumAssemblyLayout.visibility = View.GONE
        }
    }

    /**
     * Remote counterpart of setLanPrinterCompactStatus. The A3 wording still comes from the local
     * mOnlinePrinter, while values and series come from the remote device.
     */
    private fun setRemotePrinterCompactStatus(bindDeviceDetailsBean: RemoteDevice) {
        PtLogUtils.i(TAG, "setRemotePrinterCompactStatus")
        var usedUpPowderBox = ResString.getString(R.string.remote_print_powder_box_allowance)
        if (mOnlinePrinter!!.isA3Printer == true) {
            binding.remainingQuantity.tvColorTonerTitle.text = ResString.getString(R.string.PT_PrinterDetail_CompactAllowance_Title_7125)
            binding.remainingQuantity.tvPowderBoxNum.text = ResString.getString(R.string.PT_PrinterDetail_CompactAllowance_Title_7125)
            usedUpPowderBox = ResString.getString(R.string.PT_PrinterDetail_CompactAllowance_Title_7125) + "：%s"
        }
        // KR is used when positive, otherwise TR. For example KR=0 and TR=55 gives 55, and a
        // negative result hides both toner layouts.
        val KT = if (bindDeviceDetailsBean.baseInfo.KR > 0)
            bindDeviceDetailsBean.baseInfo.KR
        else
            bindDeviceDetailsBean.baseInfo.TR

        if (KT >= 0) {
            if (bindDeviceDetailsBean.colorModes.contains("color")) {
                binding.remainingQuantity.llColorPowderBoxAllowanceLayout.visibility = View.VISIBLE
                binding.remainingQuantity.llPowderBoxAllowanceLayout.visibility = View.GONE

                val cr = bindDeviceDetailsBean.baseInfo.CR
                val yr = bindDeviceDetailsBean.baseInfo.YR
                val mr = bindDeviceDetailsBean.baseInfo.MR
                val kr = bindDeviceDetailsBean.baseInfo.KR
                binding.remainingQuantity.compactView.setProgress(cr, mr, yr, kr)

                // The model series is looked up by productNameNew through
                // PrinterCapabilityQueryUtil. An unknown product gives a null series, which falls
                // to the below-10 thresholds.
                val capability = PrinterCapabilityQueryUtil.getCapability(bindDeviceDetailsBean.productNameNew)
                val modelSeries = capability?.device_info?.model_series

                val modelSeriesD = ModelSeries.fromString(modelSeries)

                val insufficientCartridgeC = "" + ResString.getString(R.string.status_n_error_tonner_Cr) + "、"
                val insufficientCartridgeY = "" + ResString.getString(R.string.status_n_error_tonner_Yr) + "、"
                val insufficientCartridgeM = "" + ResString.getString(R.string.status_n_error_tonner_Mr) + "、"
                val insufficientCartridgeK = "" + ResString.getString(R.string.status_n_error_tonner_kr) + "、"
                var insufficientText = ""

                if (StatusHelper.ModelSeries_2023.contains(modelSeriesD)) {
                    if (cr <= 20) {
                        insufficientText += insufficientCartridgeC
                    }
                    if (yr <= 20) {
                        insufficientText += insufficientCartridgeY
                    }
                    if (mr <= 20) {
                        insufficientText += insufficientCartridgeM
                    }
                    if (kr <= 20) {
                        insufficientText += insufficientCartridgeK
                    }
                } else {
                    if (cr < 10) {
                        insufficientText += insufficientCartridgeC
                    }
                    if (yr < 10) {
                        insufficientText += insufficientCartridgeY
                    }
                    if (mr < 10) {
                        insufficientText += insufficientCartridgeM
                    }
                    if (kr < 10) {
                        insufficientText += insufficientCartridgeK
                    }
                }
                if (!TextUtils.isEmpty(insufficientText)) {
                    binding.remainingQuantity.tvInsufficientColorPowderBox.visibility = View.VISIBLE
                    // The tip wording is chosen by whether the series is in ModelSeries_7125, not
                    // by the A3 flag the local version uses.
                    val cartridgesLowTips = if (StatusHelper.ModelSeries_7125.contains(modelSeriesD)) {
                        ResString.getString(R.string.PT_DeviceDetail_CartridgesLow_Tips_7125)
                    } else {
                        ResString.getString(R.string.PT_DeviceDetail_CartridgesLow_Tips)
                    }
                    binding.remainingQuantity.tvInsufficientColorPowderBox.text =
                            cartridgesLowTips.replace("%s", insufficientText.removeRange(
                                    insufficientText.lastIndexOf("、"), insufficientText.length))
                } else {
                    binding.remainingQuantity.tvInsufficientColorPowderBox.visibility = View.GONE
                }
            } else if (bindDeviceDetailsBean.colorModes.contains("bw")) {
                binding.remainingQuantity.llColorPowderBoxAllowanceLayout.visibility = View.GONE
                binding.remainingQuantity.llPowderBoxAllowanceLayout.visibility = View.VISIBLE
                val progress = KT

                binding.remainingQuantity.pbPowderBoxAllowance.setProgress(progress)

                val strText = String.format(usedUpPowderBox, KT.toString() + "%")
                binding.remainingQuantity.tvPowderBoxNum.text = strText
                binding.remainingQuantity.pbPowderBoxAllowance.setNormalCompactColor(binding.remainingQuantity.tvPowderBoxNum, KT, strText)

                val tvVisibility = if (KT < 10) View.VISIBLE else View.GONE
                binding.remainingQuantity.tvInsufficientPowderBoxAllowance.visibility = tvVisibility
            } else {
                binding.remainingQuantity.llPowderBoxAllowanceLayout.visibility = View.GONE
                binding.remainingQuantity.llColorPowderBoxAllowanceLayout.visibility = View.GONE
            }
        } else {
            binding.remainingQuantity.llPowderBoxAllowanceLayout.visibility = View.GONE
            binding.remainingQuantity.llColorPowderBoxAllowanceLayout.visibility = View.GONE
        }
    }

    /**
     * Draws the cloud status line and records remote reachability for the voice row. While the LAN
     * line already shows a fault, the remote line is hidden so only one fault label appears.
     */
    private fun setRemotePrinterConnectStatus(remoteDevice: RemoteDevice?) {
        PtLogUtils.i(TAG, "setRemotePrinterConnectStatus")

        if (binding.tvLanDeviceStatus.isShowSingleFaultStatus()) {
            binding.tvRemoteDeviceStatus.visibility = View.GONE
        } else {
            binding.tvRemoteDeviceStatus.visibility = View.VISIBLE
            if (remoteDevice == null) {
                setPrinterConnectionStatus(binding.tvRemoteDeviceStatus,
                        ResString.getString(R.string.remote_print_remote_printing_offline), "offline")

                setVoiceSettingStatus(true, false)

            } else {
                val isOnline = remoteDevice.online
                val prompts = remoteDevice.prompts
                // Online with any prompts counts as a fault, yet it still marks the remote side
                // reachable for voice settings.
                if (isOnline) {
                    if (CollectionUtils.isEmpty(prompts)) {

                        setVoiceSettingStatus(true, true)

                        setPrinterConnectionStatus(binding.tvRemoteDeviceStatus,
                                ResString.getString(R.string.remote_print_remote_printing_online), "online")
                    } else {

                        setVoiceSettingStatus(true, true)

                        setPrinterConnectionStatus(binding.tvRemoteDeviceStatus,
                                ResString.getString(R.string.PT_Fault_Tips), "fault")
                    }
                } else {

                    setVoiceSettingStatus(true, false)

                    setPrinterConnectionStatus(binding.tvRemoteDeviceStatus,
                            ResString.getString(R.string.remote_print_remote_printing_offline), "offline")
                }
            }
        }
        // The margin and the reconnect button are redrawn because the remote line's visibility may
        // have changed.
        updatePrintNameTopMargin()
        binding.tvLanDeviceStatus.setReconnectVisibility(binding.btnReconnect)
    }

    /**
     * The reconnect button shows only while this label is visible and reads exactly the
     * LAN-offline text; the OTG-offline label does not show it.
     */
    private fun StartEndDrawableTextView.setReconnectVisibility(btnReconnect: Button) {
        if (visibility == View.VISIBLE && ResString.getString(R.string.remote_print_lan_offline) ==
                this.getText().toString()) {
            btnReconnect.visibility = View.VISIBLE
        } else {
            btnReconnect.visibility = View.GONE
        }
    }

    /**
     * True only when the label is visible and reads the fault text, which is the case where
     * setRemotePrinterConnectStatus hides the remote line.
     */
    private fun StartEndDrawableTextView.isShowSingleFaultStatus(): Boolean {
        return this.visibility == View.VISIBLE &&
                ResString.getString(R.string.PT_Fault_Tips) == this.getText().toString()
    }

    /**
     * With the remote status line shown, the name sits 8dp below it; with only the LAN line it
     * gets 18dp.
     */
    private fun updatePrintNameTopMargin() {
        if (binding.tvRemoteDeviceStatus.visibility == View.VISIBLE) {
            binding.tvDeviceModelName.setMarginTop(8.dp2Px())
        } else {
            binding.tvDeviceModelName.setMarginTop(18.dp2Px())
        }
    }

    /**
     * The value 1 shows the admin rows and share, and the first time only it opens the admin
     * guide. The preference is written at once, so the guide will not appear again even if it
     * never finished drawing.
     */
    private fun setUserManagerStatus(authType: Int) {
        if (authType == 1) {
            binding.rlPermissionTransfer.visibility = View.VISIBLE
            binding.customUserManager.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.includeTitle.tvShare.visibility = View.VISIBLE
            val isFirstShow = SPUtils.getInstance().getBoolean("is_first_show_admin_guide_dialog", true)

            if (isFirstShow) {
                mIsAdminDialogShowing = true
                showAdminAuthorityPage()
                SPUtils.getInstance().put("is_first_show_admin_guide_dialog", false)
            }
        } else {
            binding.rlPermissionTransfer.visibility = View.GONE
            binding.customUserManager.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.includeTitle.tvShare.visibility = View.GONE
            // In message mode, a non-admin result shows a toast saying the user is no longer the
            // administrator.
            if (mIsFromMessage) {
                getString(R.string.message_you_are_no_longer_the_administrator_of_this_device).toastShort()
            }
        }
    }

    /**
     * Nickname wins unless empty, then productName is used. The rename icon and listener are
     * attached only when logged in and the switch reads on, so callers must set the switch first.
     */
    private fun setPrinterName(nickname: String?, productName: String?) {
        val printerName = if (StringUtils.isEmpty(nickname)) {
            productName
        } else {
            nickname
        }
        binding.tvDeviceModelName.text = printerName

        if (GlobalSource.isLogin() && binding.customRemoteSwitch.getRightSwitchStatus()) {
            binding.tvDeviceModelName.setTextDrawableEnd(ContextCompat.getDrawable(this, R.drawable.svg_remote_modify_name))
            binding.tvDeviceModelName.setOnClickListener(this)
        } else {
            binding.tvDeviceModelName.setTextDrawableEnd(null)
            binding.tvDeviceModelName.setOnClickListener(null)
        }
    }

    private fun setFirmwareVersion(firmwareVersion: String?) {
        if (firmwareVersion.isNullOrEmpty()) {
            binding.customFirmwareVersion.visibility = View.GONE
        } else {
            binding.customFirmwareVersion.visibility = View.VISIBLE
            binding.customFirmwareVersion.setSubContent(firmwareVersion)
        }
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so bounds are set to the drawable's
     * minimum size before it is attached with 4dp padding.
     */
    private fun TextView.setTextDrawableEnd(drawableEndIcon: Drawable?) {

        if (drawableEndIcon == null) {
            this.setCompoundDrawables(null, null, null, null)
            return
        }

        drawableEndIcon.setBounds(0, 0, drawableEndIcon.minimumWidth, drawableEndIcon.minimumHeight)
        this.setCompoundDrawables(null, null, drawableEndIcon, null)
        this.compoundDrawablePadding = Util.dip2px(this@DeviceDetailsActivity, 4f)
    }

    /**
     * At 0, the empty-toner drawable is used and everything after the full-width colon is colored
     * red; for example "Toner：0%" turns "0%" red. Without a colon, indexOf gives -1 and the whole
     * text turns red.
     */
    private fun ProgressBar.setNormalCompactColor(tv: TextView, tonerRemain: Int, strText: String) {
        if (tonerRemain == 0) {
            this.progressDrawable = ContextCompat.getDrawable(this@DeviceDetailsActivity,
                    R.drawable.toner_empty_progress_bar)
            val startIndex = strText.indexOf("：")
            val spannableString = SpannableString(strText)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@DeviceDetailsActivity, R.color.red_fc3b3b)), startIndex + 1,
                    strText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv.text = spannableString
        } else {
            this.progressDrawable = ContextCompat.getDrawable(this@DeviceDetailsActivity, R.drawable.toner_progress_bar2)
            tv.setTextColor(ContextCompat.getColor(this@DeviceDetailsActivity, R.color.color_272727))
        }
    }

    /**
     * The status key picks icon and color: "online", "offline", and anything else is styled as a
     * fault.
     */
    private fun setPrinterConnectionStatus(textView: StartEndDrawableTextView, strStatus: String, status: String) {
        val drawableId: Int
        val textColor: Int
        when (status) {
            "online" -> {
                drawableId = R.drawable.svg_round_online
                textColor = ContextCompat.getColor(this, R.color.green_4abb92)
            }
            "offline" -> {
                drawableId = R.drawable.svg_round_offline
                textColor = ContextCompat.getColor(this, R.color.color_99a1ab)
            }
            else -> {
                drawableId = R.drawable.svg_round_fault
                textColor = ContextCompat.getColor(this, R.color.app_main_color)
            }
        }
        val imageDrawable = VectorDrawableCompat.create(resources, drawableId, null)
        imageDrawable?.setBounds(0, 0, imageDrawable.intrinsicWidth, imageDrawable.intrinsicHeight)

        // Only the remote-offline label gets the arrow end icon and general text color, because
        // onClick opens a tip for that label.
        if (strStatus == getString(R.string.remote_print_remote_printing_offline)) {
            ContextCompat.getColor(this, R.color.general_text_color).let {
                val selector = ResourceUtils.getColorStateList(id = R.color.general_text_color)
                textView.updateUI(textColor = it,
                        textContent = strStatus,
                        startDrawable = drawableId,
                        startPadding = 6.dp2Px(),
                        endDrawable = R.drawable.svg_right_arrow,
                        endPadding = 2.dp2Px(),
                        endTintColor = selector,
                        startMarginTop = 1.dp2Px(),
                        endMarginTop = 0.8f.dp2Px())
            }
        } else {
            textColor.let {
                textView.updateUI(textColor = it,
                        textContent = strStatus,
                        startDrawable = drawableId,
                        startPadding = 6.dp2Px(),
                        startMarginTop = 1f.dp2Px())
            }
        }
    }

    private fun showToLoginDialog() {
        DialogData.showDialogWithTwoButton(this, getString(R.string.PT_Login_Alert_Title),
                ResString.getString(R.string.remote_print_please_login_to_your_account),
                ResString.getString(R.string.login_cancle), ResString.getString(R.string.to_login), ToLoginDialogClick())
    }

    /**
     * Items 0, 1 and 2 map to the MINI, CODE and QR share paths. Any other index still calls
     * shareDevice with an empty path.
     */
    private fun showSharePrinter() {
        mSharePrinterBuilder =
                CustomDialog.Builder(this, DialogType.SHARE_PRINTER_STYLE, R.style.custom_dialog_style)
                        .setAnimation(DialogAnimation.BOTTOM)
                        .setCancelable(true)
                        .setOnClickListener(object : OnDialogClickListener {
                            override fun onClick(builder: CustomDialog.Builder, which: Any) {

                                var path = ""
                                var buryingPoint = ""
                                when (which) {
                                    0 -> {
                                        path = "MINI"
                                        buryingPoint = "SMALLPROGRAM_SHARE_DEVICE"
                                    }
                                    1 -> {
                                        path = "CODE"
                                        buryingPoint = "PASSWORD_SHARE_DEVICE"
                                    }
                                    2 -> {
                                        path = "QR"
                                        buryingPoint = "QRCODE_SHARE_DEVICE"
                                    }
                                }
                                BuryingPointBusiness.clickDeviceShareBp(buryingPoint)
                                mPresenter.shareDevice(mCurrentPrinterSn, mCurrentPrinterPid, path)
                                builder.dismiss()
                            }
                        })
        mSharePrinterBuilder?.show()
    }

    /**
     * On confirm, an active cloud binding with a login is unbound remotely and deviceUnBindResult
     * finishes the flow. Otherwise the local record is removed and the screen closes at once.
     */
    private fun showCancelUserDialog() {
        val message = if (mAuthType == 1) {
            ResString.getString(R.string.remote_print_admin_unbind)
        } else {
            ResString.getString(R.string.remote_print_normal_unbind)
        }
        mUnbindBuilder = CustomDialog.Builder(this, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style)
                .setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
                .setMessage(message)
                .setCancelable(false)
                .setOnPositiveButtonListener(object : OnDialogClickListener {
                    override fun onClick(builder: CustomDialog.Builder, which: Any) {
                        builder.dismiss()
                        // Set before the unbind request so deviceUnBindResult removes the local
                        // record instead of just closing the switch.
                        isNeedRemoveDbData = true
                        if (mIsSupportRemotePrint && mIsRemotePrintOpen && GlobalSource.isLogin()) {
                            mPresenter.unbindDevice(mBindingId)
                        } else {
                            mPresenter.removeCurrentPrinterFromDb(mCurrentPrinterPid, mCurrentPrinterSn, mOnlinePrinter?.serverName)
                            finish()
                        }

                    }
                })
        mUnbindBuilder?.show()
    }

    /**
     * Does nothing unless remote print is supported, open and a user is logged in; it marks the
     * unbind as a switch close, not a removal.
     */
    private fun dealCloseRemoteSwitch(showLoading: Boolean = false) {
        if (mIsSupportRemotePrint && mIsRemotePrintOpen && GlobalSource.isLogin()) {
            isNeedRemoveDbData = false
            mPresenter.unbindDevice(mBindingId, showLoading)
        }
    }

    /**
     * The dialog returns the "no prompt again" checkbox as its click value. Both buttons store it
     * under the admin or user key chosen by mAuthType, and only the confirm button closes remote
     * print.
     */
    private fun showAdminCloseRemoteSwitchDialog() {
        val message = if (mAuthType == 1) {
            ResString.getString(R.string.remote_print_admin_close)
        } else {
            ResString.getString(R.string.remote_print_user_close)
        }
        mUnbindBuilder = CustomDialog.Builder(this, DialogType.COMMON_THREE_BUTTON_TIP_STYLE, R.style.custom_dialog_style)
                .setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
                .setMessage(message)
                .setLeftPositiveButtonText(ResString.getString(R.string.newUi_think_again))
                .setRightPositiveButtonText(ResString.getString(R.string.newUi_confirm_close))
                .setCancelable(false)
                .setOnPositiveButtonListener(object : OnDialogClickListener {
                    override fun onClick(builder: CustomDialog.Builder, cbNoPromptAgain: Any) {
                        builder.dismiss()
                        if (cbNoPromptAgain as Boolean) {
                            if (mAuthType == 1) {
                                SPUtils.getInstance().put("is_no_prompt_again_admin", true)
                            } else {
                                SPUtils.getInstance().put("is_no_prompt_again_user", true)
                            }
                        }
                        dealCloseRemoteSwitch()
                    }
                })
                .setOnNegativeButtonListener(object : OnDialogClickListener {
                    override fun onClick(builder: CustomDialog.Builder, cbNoPromptAgain: Any) {
                        builder.dismiss()
                        if (cbNoPromptAgain as Boolean) {
                            if (mAuthType == 1) {
                                SPUtils.getInstance().put("is_no_prompt_again_admin", true)
                            } else {
                                SPUtils.getInstance().put("is_no_prompt_again_user", true)
                            }
                        }
                    }
                })
        mUnbindBuilder?.show()
    }

    /**
     * On success the new name is shown and saved as the local nickname; on failure a fixed toast
     * is shown.
     */
    override fun updateBindDeviceNameResult(isSuccess: Boolean, productName: String) {
        PtLogUtils.i(TAG, "updateBindDeviceNameResult isSuccess:$isSuccess; productName:$productName")
        if (isSuccess) {
            binding.tvDeviceModelName.text = productName
            mPresenter.updateNickNameToDb(mCurrentPrinterPid, mCurrentPrinterSn, productName)
        } else {
            PtToastUtils.showShort("修改打印机名称失败")
        }
    }

    /**
     * Routes the presenter's share result by shareType: MINI and CODE lead to the mini-program
     * path, QR to the code dialog, and anything else is only logged.
     */
    override fun showDiffShareDialog(shareDeviceBean: ShareDeviceBean) {
        PtLogUtils.i(TAG, "showDiffShareDialog shareDeviceBean:$shareDeviceBean")
        if ("MINI" == shareDeviceBean.shareType) {
            prepareJumpToWechatMiniProgram(shareDeviceBean)
        } else if ("CODE" == shareDeviceBean.shareType) {
            showCommandShareDialog(shareDeviceBean)
        } else if ("QR" == shareDeviceBean.shareType) {
            showScanCodeShareDialog(shareDeviceBean)
        } else {
            PtLogUtils.i(TAG, "showDiffShareDialog share is failed")
        }
    }

    /**
     * The share builder is given a fixed type, title, description, image and applet path. Failures
     * are only logged, and success is not handled here.
     */
    private fun beginAppletShare(path: String, imageUrl: String?) {
        val title = ResString.getString(R.string.remote_print_use_zaltalor_printer_together)
        val description = ResString.getString(R.string.remote_print_applet)
        PlatformShareManager.instance.Builder(this)
                .setShareType(103)
                .setTitle(title)
                .setDesc(description)
                .setImageUrl(imageUrl)
                .setAppletShareParams(0, "MINI_PROGRAM_ORIGINAL_ID", path)
                .setOnShareListener { _, shareType, failedMessage ->
                    PtLogUtils.i(TAG, "onShareFailed shareType:$shareType failedMessage:$failedMessage")
                }.share()
    }

    /**
     * Resets the skip flag to false after a MINI or CODE share, so prepareJumpToWechatMiniProgram
     * jumps straight next time. A null bean instead opens the mini program for the online printer,
     * if any.
     */
    private fun jumpToWeChat(shareDeviceBean: ShareDeviceBean?) {
        if (shareDeviceBean != null) {
            if ("MINI" == shareDeviceBean.shareType) {
                ZaltalorCloudSPUtils.setNoJumpToWechatMiniProgram(false)
                beginAppletShare(shareDeviceBean.path, shareDeviceBean.productImageUrl)
            }
            if ("CODE" == shareDeviceBean.shareType) {
                ZaltalorCloudSPUtils.setNoJumpToWechatMiniProgram(false)
                val shareTicket = shareDeviceBean.shareTicket
                PlatformShareManager.instance.Builder(this)
                        .setShareType(101)
                        .setDesc(shareTicket)
                        .share()
            }
        }
        if (shareDeviceBean == null && mOnlinePrinter != null) {
            ToMiniProgramManager.jumpToZaltaLorMiniProgram(mOnlinePrinter!!, this)
        }
    }

    /**
     * Jumps only when the click value is the positive button id; any other choice just dismisses.
     */
    private fun showJumpingToWechatDialog(shareDeviceBean: ShareDeviceBean?) {
        PtLogUtils.i(TAG, "showJumpingToWechatDialog")
        mWeChatAuthorizationDialogBuilder = CustomDialog.Builder(this, DialogType.JUMPING_TO_WECHAT_STYLE, R.style.custom_dialog_style)
                .setCancelable(false)
                .setOnClickListener(object : OnDialogClickListener {
                    override fun onClick(builder: CustomDialog.Builder, which: Any) {
                        builder.dismiss()
                        if (which is Int) {
                            if (which == R.id.atv_dj_wcp_dialog_positive_button) {
                                jumpToWeChat(shareDeviceBean)
                            }
                        }
                    }
                })
        mWeChatAuthorizationDialogBuilder?.show()
    }

    /**
     * On success, the switch, field and database follow the new state, cloud details are fetched
     * again, and PrinterBindManager gets the IPv4. On failure only network errors
     * (NoNetworkException or IOException) show a dialog; other failures stay silent.
     */
    override fun deviceBindResult(result: Boolean, switchStatus: Boolean, t: Throwable?) {
        PtLogUtils.i(TAG, "deviceBindResult result: $result; switchStatus: $switchStatus")
        if (result) {
            binding.customRemoteSwitch.setRightSwitchStatus(switchStatus)
            mIsRemotePrintOpen = switchStatus
            mPresenter.openRemoteSwitchToDb(mCurrentPrinterPid, mCurrentPrinterSn, switchStatus)
            mPresenter.getBindDeviceDetail(mCurrentPrinterSn, mCurrentPrinterPid)

            PrinterBindManager.setDeviceCloudSwitchProperties(
                mPrintIpV4,
                true,
                "设备详情页面"
            )
        } else if (t is NoNetworkException || t is IOException) {
            SimpleDialogFragment.instance(
                title = getString(R.string.study_box_operation_fail),
                message = getString(R.string.pt_operation_error_by_network_error),
                positiveText = getString(R.string.PT_Know_Btn)
            ).show(supportFragmentManager)
        }
    }

    /**
     * Success either removes the printer and closes the screen or just closes the switch, as
     * chosen by isNeedRemoveDbData. Failure shows a toast for a removal or a network-error dialog
     * for a switch close.
     */
    override fun deviceUnBindResult(result: Boolean, switchStatus: Boolean) {
        PtLogUtils.i(TAG, "deviceUnBindResult result: $result; switchStatus: $switchStatus")
        if (result) {
            if (isNeedRemoveDbData) {
                mPresenter.removeCurrentPrinterFromDb(mCurrentPrinterPid, mCurrentPrinterSn, mOnlinePrinter?.serverName)
                finish()
            } else {
                closeRemoteSwitch()
            }
        } else {
            if (isNeedRemoveDbData) {
                AppToast.showToastNew(ResString.getString(R.string.remote_print_unbind_failed))
            } else {
                SimpleDialogFragment.instance(title = getString(R.string.study_box_operation_fail),
                    message = getString(R.string.pt_operation_error_by_network_error),
                    positiveText = getString(R.string.PT_Know_Btn)
                ).show(supportFragmentManager)
            }
        }
    }


    /**
     * The transfer tag decides the branch. With no other users, unbind falls back to the plain
     * confirmation, a normal transfer is refused, and a close uses the admin "no prompt again"
     * preference or the close dialog. With users, each path asks for a new admin first.
     */
    override fun onObtainAllUsersListResult(userBeanList: UserBeanList?, permissionTransferType: String) {
        if (userBeanList == null) {
            PtLogUtils.e(TAG, "userBeanList is null return")
            return
        }
        when (permissionTransferType) {
            "unbindTransferPermission" -> {
                if (userBeanList.size == 0) {
                    showCancelUserDialog()
                } else {
                    showTransferPermissionDialog(true, userBeanList)
                }
            }

            "normalTransferPermission" -> {
                if (userBeanList.size == 0) {
                    showUnableTransferPermissionDialog()
                } else {
                    showTransferPermissionUserListDialog(false, userBeanList, "normalTransferPermission")
                }
            }

            "closeTransferPermission" -> {
                if (userBeanList.size == 0) {
                    val isNoPromptAgain = SPUtils.getInstance().getBoolean("is_no_prompt_again_admin")
                    if (isNoPromptAgain) {
                        dealCloseRemoteSwitch()
                    } else {
                        showAdminCloseRemoteSwitchDialog()
                    }
                } else {
                    showTransferPermissionDialog(false, userBeanList)
                }
            }
        }
    }

    private fun showUnableTransferPermissionDialog() {
        mUnableTransferPermissionDialogBuilder = CustomDialog.Builder(this,
            DialogType.COMMON_ONE_BUTTON_TIP_STYLE, R.style.custom_dialog_style)
            .setMessage(ResString.getString(R.string.study_box_unable_to_transfer_admin))
            .setOnClickListener(object : OnDialogClickListener {
                override fun onClick(builder: CustomDialog.Builder, any: Any) {
                    builder.dismiss()
                }
            })
        mUnableTransferPermissionDialogBuilder?.show()
    }

    /**
     * isUnbind chooses the message and is passed on to the user list. The list is opened without a
     * transfer tag, so a success there ends in an unbind.
     */
    private fun showTransferPermissionDialog(isUnbind: Boolean, userBeanList: UserBeanList) {
        val strDialogMessage = if (isUnbind) {
            ResString.getString(R.string.study_box_unbind_transfer_admin)
        } else {
            ResString.getString(R.string.study_box_close_transfer_admin)
        }
        mTransferPermissionDialogBuilder = CustomDialog.Builder(this, DialogType.COMMON_TIP_STYLE,
                R.style.custom_dialog_style)
                .setPositiveButtonText(ResString.getString(R.string.study_box_select_user))
                .setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
                .setMessage(strDialogMessage)
                .setOnPositiveButtonListener(object : OnDialogClickListener {
                    override fun onClick(builder: CustomDialog.Builder, any: Any) {
                        builder.dismiss()
                        showTransferPermissionUserListDialog(isUnbind, userBeanList)
                        BuryingPointBusiness.clickDeviceDetailBp("CHANGE_ADMIN_SELECT_USER")
                    }
                })
        mTransferPermissionDialogBuilder?.show()
    }

    /**
     * The default "" tag makes onSpecifyNewAdminResult unbind after the transfer, and only
     * "normalTransferPermission" reloads. A negative position sends nothing, but the dialog is
     * already dismissed.
     */
    private fun showTransferPermissionUserListDialog(isUnbind: Boolean, userBeanList: UserBeanList,
                                                     permissionTransferType: String = "") {
        mTransferPermissionUserListDialogBuilder = CustomDialog.Builder(this, DialogType.ADMIN_TRANSFER_LIST,
                R.style.custom_dialog_style)
                .setCancelable(true)
                .setData(userBeanList)
                .setOnClickListener(object : OnDialogClickListener {
                    override fun onClick(builder: CustomDialog.Builder, any: Any) {
                        builder.dismiss()
                        BuryingPointBusiness.clickDeviceDetailBp("CHANGE_ADMIN_CONFIRM")
                        val position = any as Int
                        if (position >= 0) {
                            // Set before the request, so the unbind that follows a successful
                            // transfer either removes the printer (unbind path) or only closes the
                            // switch (close path).
                            isNeedRemoveDbData = isUnbind
                            val item = userBeanList[position]
                            mPresenter.specifyNewAdmin(mCurrentPrinterSn, mCurrentPrinterPid,
                                GlobalSource.userInfo?.id ?: "", item.userId, permissionTransferType)
                        }
                    }
                })
        mTransferPermissionUserListDialogBuilder?.show()
    }

    /**
     * Failure is silent. On success a plain transfer reloads the screen, and any other tag unbinds
     * with mBindingId, which deviceUnBindResult then handles through isNeedRemoveDbData.
     */
    override fun onSpecifyNewAdminResult(isSuccess: Boolean, permissionTransferType: String) {
        if (isSuccess) {
            if (permissionTransferType == "normalTransferPermission") {
                initData()
            } else {
                mPresenter.unbindDevice(mBindingId)
            }
        }
    }

    /**
     * The current name pre-fills the dialog. An empty entry leaves the dialog open, and the result
     * arrives in updateBindDeviceNameResult.
     */
    private fun showModifyPrinterNameDialog() {
        mModifyPrinterNameDialogBuilder = CustomDialog.Builder(this, DialogType.MODIFY_PRINTER_NAME_STYLE,
                R.style.custom_dialog_style)
                .setMessage(binding.tvDeviceModelName.text.toString())
                .setOnClickListener(object : OnDialogClickListener {
                    override fun onClick(builder: CustomDialog.Builder, modifyName: Any) {
                        if (modifyName is String) {
                            PtLogUtils.i(TAG, "showModifyPrinterNameDialog modifyName:$modifyName")
                            if (!StringUtils.isEmpty(modifyName)) {
                                mPresenter.updateBindDeviceName(mBindingId, modifyName)
                                builder.dismiss()
                            }
                        }
                    }
                })
        mModifyPrinterNameDialogBuilder?.show()
    }

    /**
     * The LAN error dialog is tried first. Only when it is not shown is the online printer's
     * remoteDeviceData parsed again and its prompts shown in the remote error dialog.
     */
    private fun showFaultInfoDialog() {
        PtLogUtils.i(TAG, "showFaultInfoDialog")
        if (!PrinterErrorDialogWrap.showLanErrorDialog(this, null)) {
            val remoteDevice = mOnlinePrinter?.remoteDeviceData?.let {
                val typeRemoteDevice: Type =
                        object : TypeToken<RemoteDevice>() {}.type
                getGson().fromJson<RemoteDevice>(it, typeRemoteDevice)
            }

            PrinterErrorDialogWrap.showRemoteErrorDialog(this,
                    remoteDevicePrompts = remoteDevice?.prompts)
        }
    }

    /**
     * The dialog button goes through prepareJumpToWechatMiniProgram, so the same confirmation and
     * skip-flag rules apply as for MINI shares.
     */
    private fun showCommandShareDialog(shareDeviceBean: ShareDeviceBean) {
        mCommandShareBuilder = CustomDialog.Builder(this, DialogType.COMMAND_SHARE_STYLE, R.style.custom_dialog_style)
                .setAnimation(DialogAnimation.BOTTOM)
                .setShareDeviceBean(shareDeviceBean)
                .setCancelable(true)
                .setOnClickListener(object : OnDialogClickListener {
                    override fun onClick(builder: CustomDialog.Builder, any: Any) {
                        builder.dismiss()
                        BuryingPointBusiness.clickDeviceShareBp("GO_WECHAT_SHARE_PSD")
                        prepareJumpToWechatMiniProgram(shareDeviceBean)
                    }
                })
        mCommandShareBuilder?.show()
    }

    private fun showScanCodeShareDialog(shareDeviceBean: ShareDeviceBean) {
        // The QR bitmap is built from qrUrl and stored on the bean before the dialog reads it.
        // Choice 1 is only reported and logged here, and choice 2 prints the code.
        val createQRCode = CodeCreatorUtils.createQRCode(shareDeviceBean.qrUrl)!!
        shareDeviceBean.bitmap = createQRCode
        mScanCodeShare = CustomDialog.Builder(this, DialogType.SCAN_CODE_SHARE_STYLE, R.style.custom_dialog_style)
                .setAnimation(DialogAnimation.BOTTOM).setShareDeviceBean(shareDeviceBean)
                .setCancelable(true).setOnClickListener(object : OnDialogClickListener {
                    override fun onClick(builder: CustomDialog.Builder, which: Any) {
                        if (which == 1) {
                            PtLogUtils.i(TAG, "saveImageToAlbum")
                            BuryingPointBusiness.clickDeviceShareBp("QRCODDE_SAVE_ALBUM")
                        } else if (which == 2) {
                            BuryingPointBusiness.clickDeviceShareBp("PRINT_QRCODE")
                            AllDeviceManager.printQrCode(this@DeviceDetailsActivity, shareDeviceBean)
                        }
                        builder.dismiss()
                    }
                })
        mScanCodeShare?.show()
    }

    /**
     * Posted so the user-manager row is laid out before its screen position is read. The status
     * bar height, or 0 if the dimen is missing, is subtracted from y before the guide is placed
     * there.
     */
    private fun showAdminAuthorityPage() {
        binding.customUserManager.post {
            val location = IntArray(2)
            binding.customUserManager.getLocationOnScreen(location)
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
            location[1] -= statusHeight
            CustomDialog.Builder(this@DeviceDetailsActivity, DialogType.ADMIN_AUTHORITY_STYLE,
                    R.style.custom_dialog_style)
                    .setCancelable(false).setAnimation(DialogAnimation.DIAGONAL)
                    .setOnClickListener(object : OnDialogClickListener {
                        override fun onClick(builder: CustomDialog.Builder, any: Any) {
                            builder.dismiss()
                            // Chains the switch guide after the admin guide when the first-run
                            // flag was still set.
                            if (mIsNeedShowSwitchGuideDialog) {
                                showRemotePrintGuidePage()
                            }
                        }
                    })
                    .show(location[0], location[1])
        }
    }

    /**
     * Positions the guide at the switch the same way as the admin guide. The first-run preference
     * is cleared right away, before the posted dialog has even shown.
     */
    fun showRemotePrintGuidePage() {
        binding.customRemoteSwitch.post {
            val location = IntArray(2)
            binding.customRemoteSwitch.getLocationOnScreen(location)
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
            location[1] -= statusHeight
            CustomDialog.Builder(this@DeviceDetailsActivity, DialogType.GUIDE_PAGE_STYLE,
                    R.style.custom_dialog_style)
                    .setCancelable(false).setAnimation(DialogAnimation.DIAGONAL)
                    .setOnClickListener(object : OnDialogClickListener {
                        override fun onClick(builder: CustomDialog.Builder, any: Any) {
                            builder.dismiss()
                        }
                    })
                    .show(location[0], location[1])
        }
        SPUtils.getInstance().put("is_first_show_switch_guide_dialog", false)
    }

    /**
     * Dismisses every kept builder that exists, so no dialog outlives the activity window.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCommandShareBuilder?.dismiss()
        mScanCodeShare?.dismiss()
        mSharePrinterBuilder?.dismiss()
        mModifyPrinterNameDialogBuilder?.dismiss()
        mUnbindBuilder?.dismiss()
        mCloudDeviceDescriptionDialogBuilder?.dismiss()
        mTransferPermissionDialogBuilder?.dismiss()
        mTransferPermissionUserListDialogBuilder?.dismiss()
        mWeChatAuthorizationDialogBuilder?.dismiss()
    }

    /**
     * Refreshes mOnlinePrinter and mRemoteDevice from BonjourUtils. Without a device, both keep
     * their old values and only the scan-login tip is hidden.
     */
    private fun setOnLineDevice() {
        if (BonjourUtils.getInstance().isHasDevice) {
            mOnlinePrinter = BonjourUtils.getInstance().onLineDevice
            mRemoteDevice = mOnlinePrinter?.remoteDeviceData?.let {
                val typeRemoteDevice: Type = object : TypeToken<RemoteDevice>() {}.type
                getGson().fromJson<RemoteDevice>(it, typeRemoteDevice)
            }
            // Only a printer lost on the LAN but online through the cloud is handled as remote
            mIsLanPrinter = !(mOnlinePrinter?.printerStatus == PrinterStatus.PRINTER_LOST &&
                    mOnlinePrinter?.isRemotePrintOpen != false && mRemoteDevice?.online == true)
            // The presenter receives the same online printer before any later request; the
            // scan-login tip needs simplified Chinese locale and remote-print support.
            mPresenter.setOnLineDevice(mOnlinePrinter!!)
            showComputerTerminalVisit(SysLocaleUtils.isLocaleCNSimplifiedChinese(this) && mOnlinePrinter!!.isSupportRemotePrint)
        } else {
            showComputerTerminalVisit(false)
        }
    }

    private fun showComputerTerminalVisit(isSupportRemotePrint: Boolean) {
        // The close button is always hidden, so the tip can only disappear through this visibility
        // switch.
        binding.scanCodeLoginTipView.setShowCloseButton(false)
        binding.scanCodeLoginTipView.visibility = if (isSupportRemotePrint) View.VISIBLE else View.GONE
    }
}
