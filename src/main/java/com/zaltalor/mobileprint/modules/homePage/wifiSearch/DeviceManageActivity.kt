/*
 * Shows the bound printers, with the current one in a header and the others in a list, and lets
 * the user switch printer, rename, share, turn remote printing on or off, or start a new search.
 * The presenter calls refreshBindDeviceList with the local table's rows. getRemoteDeviceData first
 * merges cloud records into that table and then asks for a reload. EventBus events re-read the
 * online device through setOnLineDevice. refreshMainPrinter and setOnLineDevice write the shared
 * fields (serial, pid, binding id, auth type, LAN flag) that the click handlers read later, so
 * header actions depend on a list refresh having run first.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import bean.PostStatusEvent
import bean.PrintBonjour
import bean.PrinterStatus

import evsazo.BuryingPointBusiness

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.GlobalSource
import com.example.model_common.dialogfragment.simple.SimpleDialogFragment
import com.example.model_common.permission.PermissionRequestWrap
import com.example.xch.scanzxing.zxing.encode.CodeCreatorUtils
import com.google.gson.reflect.TypeToken
import com.zaltalor.api.interceptor.NoNetworkException
import com.zaltalor.baselib.getGson
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.runOnIoThread
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.toastLong
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.cloud.api.bean.BindDeviceListBean
import com.zaltalor.cloud.api.bean.Prompts
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.cloud.api.bean.ShareDeviceBean
import com.zaltalor.cloud.api.bean.UserBeanList
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.lldHttp.constant.ModelSeries
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.BaseData
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityDeviceManageBinding
import com.zaltalor.mobileprint.modules.homePage.picture.activity.print.view.errordialog.PrinterErrorDialogWrap
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.PrintHelper
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.SkipSourceEnum
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.utils.SmartRecommendUtils
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.adapter.PrinterDeviceAdapter
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.model.AllDeviceManager
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.model.LocalLanAndRemoteConvertTool
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.presenter.DeviceManagePresenter
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.view.IDeviceManageView
import com.zaltalor.mobileprint.usb.CallBackDo
import com.zaltalor.mobileprint.usb.UsbDeviceUtils
import com.zaltalor.mobileprint.utils.RemoteDeviceStatusMonitorManager
import com.zaltalor.mobileprint.utils.StringUtils
import com.zaltalor.mobileprint.widget.MyCustomItemView
import com.zaltalor.router.PTRouter

import db.BindPrinterDao
import db.PtDatabase

import dialog.CustomDialog
import dialog.DialogAnimation
import dialog.DialogData
import dialog.DialogType
import dialog.OnDialogClickListener

import java.io.IOException

import lld.BonjourUtils
import lld.LLDSpecsUtils
import lld.SearchDeviceUtils
import lld.StatusMonitorManager

import model.PrinterBindManager

import mvp.CommonAppBaseActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ixteMex.utils.Util

import share.PlatformShareManager

import utils.BuglyUtils
import utils.CommonUtils
import utils.IntentUtils
import utils.ResString
import utils.SystemFunctionSwitchCheckUtils

import widget.CustomClassicsHeader

class DeviceManageActivity : CommonAppBaseActivity<IDeviceManageView, DeviceManagePresenter, ActivityDeviceManageBinding>(),
    View.OnClickListener, IDeviceManageView {
    /**
     * Product id of the header printer, copied from the matched row in refreshMainPrinter. It is
     * sent with the serial in every presenter call about that printer: bind, share, user list and
     * the database updates.
     */
    var mCurrentPrinterPid = 0
    /**
     * Auth type taken from the header printer's remote record. It is reset to 0 unless remote
     * printing is supported and open and the stored JSON parsed. A value of 1 shows the share row
     * and sends closing through the user-list transfer path; any other value takes the direct
     * unbind path.
     */
    private var mAuthType = 0
    /**
     * Copied from the header row. When false, the remote switch is hidden and the unsupported hint
     * is shown instead. It also decides whether a lost LAN printer can take its status from the
     * remote record.
     */
    private var mIsSupportRemotePrint = false
    /**
     * Whether remote printing is on for the header printer. It is set from the row, updated by
     * deviceBindResult and cleared by closeRemoteSwitch.
     */
    private var mIsRemotePrintOpen = false

    /**
     * Builders for the dialogs this screen opens. Each is kept so onDestroy can dismiss whatever
     * is still showing, and a field is replaced each time its dialog is rebuilt.
     */
    private var mTransferPermissionUserListDialogBuilder: CustomDialog.Builder? = null
    private var mTransferPermissionDialogBuilder: CustomDialog.Builder? = null
    private var mWeChatAuthorizationDialogBuilder: CustomDialog.Builder? = null
    private var mSharePrinterBuilder: CustomDialog.Builder? = null
    private var mModifyPrinterNameDialogBuilder: CustomDialog.Builder? = null
    private var mCommandShareBuilder: CustomDialog.Builder? = null
    private var mScanCodeShare: CustomDialog.Builder? = null
    private var mUnbindBuilder: CustomDialog.Builder? = null

    /**
     * Read from the launch intent in initTitle. When true, the screen acts as a printer picker:
     * the details row is hidden, header taps do nothing, capability changes need confirming, and a
     * successful switch closes the activity.
     */
    var mIsFromPrintSetting: Boolean = false

    // 区分当前是否切换设备操作
    private var isSwitchPrinter: Boolean = false
    // 列表中展示的已绑定设备
    private val mBindPrinterList = mutableListOf<PrintBonjour>()
    // 获取mOnLineDevice信息，主要是连接类型（otg 还是 WiFi）
    private var mOnLineDevice: PrintBonjour? = null
    private var mNoSupportRemotePrintDialogBuilder: CustomDialog.Builder? = null

    /**
     * False only when the online printer is lost on the LAN, remote printing is not reported off,
     * and its remote record says online. In that case toner and status come from the remote record
     * instead of LAN monitoring.
     */
    private var mIsLanPrinter: Boolean = true
    /**
     * Remote record parsed from the online device's stored JSON by setOnLineDevice or
     * updatePrinterOnLineStatus. It is null when the device has no JSON, and event handlers redraw
     * status from it.
     */
    private var mRemoteDevice:RemoteDevice? = null

    companion object {
        /**
         * The extra key here must match the one initTitle reads. The flag defaults to false, which
         * opens the plain management screen instead of the picker.
         */
        fun forward(ctx: Context, isFromPrintSetting: Boolean = false) {
            val intent = Intent(ctx, DeviceManageActivity::class.java)
            intent.putExtra("key_is_from_print_setting", isFromPrintSetting)
            ctx.startActivity(intent)
        }
    }

    private lateinit var noDevicePage: View
    /**
     * IPv4 address of the header printer, set in refreshMainPrinter. It is passed on when remote
     * printing is turned on in deviceBindResult.
     */
    private var mPrintIpV4 = ""
    var mCurrentPrinterSn: String = ""
    /**
     * Cloud binding id of the header printer, used for unbinding and renaming. It is emptied when
     * remote printing is closed or when the row has no usable remote record.
     */
    private var mBindingId: String = ""

    private var mAdapter: PrinterDeviceAdapter? = null

    override fun createPresenter(): DeviceManagePresenter {
        return DeviceManagePresenter(this, this, this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityDeviceManageBinding {
        return ActivityDeviceManageBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Pushes the title bar content down by the padding the base class reports, so it does not
        // sit under the top inset.
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    private fun initTitle() {
        val mClyTitle: View = findViewById(R.id.include_title)
        mClyTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.includeTitle.titleName.text =
            ResString.getString(R.string.remote_print_equipment_management)
        binding.includeTitle.back.setOnClickListener { finish() }

        // A missing intent or a missing extra both give false, that is, management mode.
        mIsFromPrintSetting = intent?.getBooleanExtra("key_is_from_print_setting", false) ?:false
        if (mIsFromPrintSetting) {
            binding.llPrinterDetails.gone()
            binding.divider2.gone()
        }
    }

    override fun initViewModel() {
        // Seeds mOnLineDevice before the first list refresh, so the event handlers and status code
        // have a device to read even before setOnLineDevice runs.
        mOnLineDevice = BonjourUtils.getInstance().onLineDevice
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This loading dialog stays up until refreshBindDeviceList hides it after the first list
        // load, whether that list turns out empty or not.
        showLoadingDialog(false, false, ResString.getString(R.string.PT_Loading_Tips))
        PTRouter.inject(this)
        initTitle()

        mPresenter = DeviceManagePresenter(this, this, this)
        noDevicePage = findViewById(R.id.include_no_device_page)
        // The remote status monitor is tied to this activity's lifecycle.
        RemoteDeviceStatusMonitorManager.getInstance().openRemoteDeviceStatusMonitor(lifecycle)
        initRecycleView()
    }

    private fun initRecycleView() {
        // The adapter holds mBindPrinterList itself. refreshBindDeviceList must therefore clear
        // and refill that same list, never assign a new one, for notifyDataSetChanged to show the
        // change.
        mAdapter = PrinterDeviceAdapter(R.layout.item_printer_device ,mBindPrinterList)
        binding.rvAllDevices.layoutManager = LinearLayoutManager(this)
        mAdapter?.bindToRecyclerView(binding.rvAllDevices)

        mAdapter?.setOnItemChildClickListener { _, view, position ->
            PtLogUtils.i(TAG, "position = $position")
            // Check button path: log a tracking point, refuse models outside the supported series,
            // then either switch directly or, in picker mode, ask for confirmation first when the
            // capabilities differ.
            if (view.id == R.id.btn_check_device) {
                if (mIsFromPrintSetting) {
                    BuryingPointBusiness.clickDeviceManageBp("PRINT_SETOPTION")
                } else {
                    BuryingPointBusiness.clickDeviceManageBp("CHANGE_DEVICE")
                }
                val currentPrinter = mBindPrinterList[position]

                // For an unsupported model, an empty capability map is reported as a custom
                // exception and the user sees a toast asking for feedback. Otherwise the remote
                // print upgrade dialog is shown. Neither path switches printer.
                if (!ModelSeries.fromModelName(currentPrinter.printName).isSupportModelSeries()) {
                    if (PrinterCapabilityQueryUtil.capabilityMap.isEmpty()) {
                        BuglyUtils.postCustomException(
                            this,
                            262409,
                            "设备管理界面获取设备能力为empty，userId = ${GlobalSource.userInfo?.id}"
                        )
                        "数据发生异常！请前往客服与帮助-问题反馈下进行反馈解决".toastLong()
                        return@setOnItemChildClickListener
                    }
                    DialogData.showRemotePrintUpgradeDialog(this)
                    return@setOnItemChildClickListener
                }

                if (!mIsFromPrintSetting) {
                    realSwitchDevice(currentPrinter)
                    return@setOnItemChildClickListener
                }

                // In picker mode, when there is no online device or it has no name, the let block
                // is skipped and the tap does nothing. When the picked printer's capabilities
                // differ from the current one, realSwitchDevice runs only after
                // switchDeviceWithDiffType confirms.
                val printName = BonjourUtils.getInstance().onLineDevice?.printName
                printName?.let {
                    val selectPrinterName = currentPrinter.printName
                    if (!PrinterCapabilityQueryUtil.isSameCapability(printName, selectPrinterName)) {
                        PrintHelper.switchDeviceWithDiffType(this@DeviceManageActivity) {
                            realSwitchDevice(currentPrinter)
                        }
                        return@setOnItemChildClickListener
                    }
                    realSwitchDevice(currentPrinter)
                }

            } else if (view.id == R.id.iv_item_smart_recommend) {
                // The recommendation icon in a row opens the recommendation list for that row's
                // printer; the header icon does the same for the online device.
                jumpSmartRecommendListActivity(mBindPrinterList[position])

            }
        }
    }

    /**
     * Switches in one of three ways. If the online device has connect model 4, a confirmation
     * dialog comes first. If a USB device is attached and its serial matches the picked printer,
     * the USB helper switches and calls back. Otherwise the picked printer becomes the online
     * device and is posted on EventBus. Every path ends in switchDeviceSuccess.
     */
    private fun realSwitchDevice(currentPrinter: PrintBonjour) {

        if (BonjourUtils.getInstance().onLineDevice?.connectModel == 4) {
            DialogData.showDialogWithTwoButton(
                this,
                getString(R.string.PT_Main_AddDevice_Tips),
                ResString.getString(R.string.otg_switch),
                ResString.getString(R.string.PT_Cancel_Btn),
                ResString.getString(R.string.PT_Confirm_Btn),
                object : DialogData.DialogClick {
                    override fun successful() {
                        // On this path the loading dialog appears only after confirmation;
                        // cancelling leaves the current printer unchanged.
                        showLoadingDialog(getString(R.string.remote_print_switch_printer_loading))
                        BonjourUtils.getInstance()?.onLineDevice = currentPrinter
                        EventBus.getDefault().post(currentPrinter)
                        switchDeviceSuccess()
                    }

                    override fun cancel() {}
                })
        } else {
            showLoadingDialog(getString(R.string.remote_print_switch_printer_loading))
            if (UsbDeviceUtils.curUsbDevice != null && !TextUtils.isEmpty(UsbDeviceUtils.connectSn) && TextUtils.equals(
                    currentPrinter.printerSN, UsbDeviceUtils.connectSn
                )
            ) {
                // runOnUiThread makes switchDeviceSuccess, which updates views and may finish the
                // activity, run on the main thread whatever thread perform is called from.
                UsbDeviceUtils.getInstance().devManOtgSwitch(object : CallBackDo {
                    override fun perform() {
                        runOnUiThread { switchDeviceSuccess() }
                    }
                })
            } else {
                BonjourUtils.getInstance().onLineDevice = currentPrinter
                EventBus.getDefault().post(currentPrinter)
                switchDeviceSuccess()
            }
        }
    }

    /**
     * setOnLineDevice updates the header at once. After 500 ms, isSwitchPrinter is set and the
     * local list reloads, so the next setMainPrinterStatus uses the picked row's saved status one
     * time. In picker mode the activity finishes right away.
     */
    private fun switchDeviceSuccess() {
        Handler(Looper.getMainLooper()).postDelayed({
            isSwitchPrinter = true
            mPresenter.obtainDbBindDeviceData()
        }, 500)
        setOnLineDevice()
        if (mIsFromPrintSetting) {
            finish()
        }
    }

    /**
     * A null printer is only logged and nothing opens.
     */
    private fun jumpSmartRecommendListActivity(printBonjour: PrintBonjour?) {
        if (printBonjour == null) {
            PtLogUtils.i(TAG, "跳转耗材推荐列表页错误，printBonjour==null")
            return
        }
        SmartRecommendUtils.jumpSmartRecommendList(printBonjour, SkipSourceEnum.ZALTALOR_DEVICE_MANAGE_ENTRANCE.value, this)
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding?.ivSmartRecommend?.setOnClickListener(this)
        binding.llShareDevice.setOnClickListener(this)
        binding.llAddPrinter.setOnClickListener(this)
        binding.llPrinterDetails.setOnClickListener(this)
        binding.tvDeviceModelName.setOnClickListener(this)
        binding.tvDeviceStatus.setOnClickListener(this)
        binding.deviceImg.setOnClickListener(this)
        // A tap on the content opens the remote printing guide. A tap on the switch requires
        // login, then either binds (switch shown off) or starts closing (switch shown on).
        binding.customRemoteSwitch.setOnChildClickListener(object :
            MyCustomItemView.OnChildListener {
            override fun onContentClick(view: View?) {
                if (CommonUtils.isFastDoubleClick) {
                    LogUtils.i(TAG, "onContentClick isFastDoubleClick return")
                    return
                }
                BuryingPointBusiness.clickDeviceManageAndDetailBp("REMOTE_GUIDE");
                CloudDeviceOpenTipDialogFragment().show(supportFragmentManager)
            }

            override fun onSwitchClick(view: View?) {
                PtLogUtils.i(TAG, "onSwitchClick");
                view as AppCompatCheckedTextView
                if (!GlobalSource.isLogin()) {
                    showToLoginDialog()
                    return
                }
                // A checked switch means remote printing is on, so the tap is a close request. An
                // unchecked one sends the bind request, and the switch is set only when
                // deviceBindResult reports success.
                if (view.isChecked) {
                    BuryingPointBusiness.clickDeviceManageAndDetailBp("DEVICE_REMOTE_CLOSE");
                } else {
                    BuryingPointBusiness.clickDeviceManageAndDetailBp("DEVICE_REMOTE_OPEN");
                    mPresenter.bindCloudDevice(mCurrentPrinterSn, mCurrentPrinterPid)
                    return
                }
                // Closing with auth type 1 first fetches all users so admin rights can be handed
                // over (see onObtainAllUsersListResult). Any other auth type unbinds at once if
                // the user earlier ticked the user-level "don't ask again", and otherwise sees the
                // confirmation dialog.
                if (mAuthType == 1) {
                    (mPresenter as DeviceManagePresenter).getAllUsersList(mCurrentPrinterSn, mCurrentPrinterPid, "closeTransferPermission", true)
                } else {
                    if (SPUtils.getInstance().getBoolean("is_no_prompt_again_user")) {
                        (mPresenter as DeviceManagePresenter).unbindDevice(mBindingId, true)
                    } else {
                        showAdminCloseRemoteSwitchDialog()
                    }
                }
            }
        })
        binding.refresh.setRefreshHeader(CustomClassicsHeader(this))
        // Pull to refresh re-reads the online device. When logged in it fetches cloud data, which
        // reloads the local list after merging; when logged out it only reloads the local list.
        binding.refresh.setOnRefreshListener {
            setOnLineDevice()
            if (GlobalSource.isLogin()) {
                mPresenter.getRemoteDeviceData()
            } else {
                mPresenter.obtainDbBindDeviceData()
            }
        }
    }

    /**
     * The message depends on whether the auth type is 1. The listener payload is the dialog's
     * "don't ask again" check state; ticking it stores the admin or user flag under separate keys
     * on either button. Only the positive listener actually unbinds.
     */
    private fun showAdminCloseRemoteSwitchDialog() {
        val dialogContent = if (mAuthType == 1) {
            ResString.getString(R.string.remote_print_admin_close)
        } else {
            ResString.getString(R.string.remote_print_user_close)
        }
        mUnbindBuilder = CustomDialog.Builder(
            this@DeviceManageActivity,
            DialogType.COMMON_THREE_BUTTON_TIP_STYLE,
            R.style.custom_dialog_style
        )
            .setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(dialogContent)
            .setLeftPositiveButtonText(ResString.getString(R.string.newUi_think_again))
            .setRightPositiveButtonText(ResString.getString(R.string.newUi_confirm_close))
            .setCancelable(false)
            .setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(builder: CustomDialog.Builder, any: Any) {
                    builder.dismiss()
                    val check: Boolean = any as Boolean
                    if (check) {
                        if (mAuthType == 1) {
                            SPUtils.getInstance().put("is_no_prompt_again_admin", true)
                        } else {
                            SPUtils.getInstance().put("is_no_prompt_again_user", true)
                        }
                    }
                    (mPresenter as DeviceManagePresenter).unbindDevice(mBindingId)
                }
            })
            .setOnNegativeButtonListener(object : OnDialogClickListener {
                override fun onClick(builder: CustomDialog.Builder, any: Any) {
                    builder.dismiss()
                    val check: Boolean = any as Boolean
                    if (check) {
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

    private fun showToLoginDialog() {
        DialogData.showDialogWithTwoButton(
            this,
            getString(R.string.PT_Login_Alert_Title),
            ResString.getString(R.string.remote_print_please_login_to_your_account),
            ResString.getString(R.string.login_cancle),
            ResString.getString(R.string.to_login),
            ToLoginDialogClick()
        )
    }

    /**
     * Every tap passes a fast double-click guard first, so a quick second tap is dropped before
     * any dialog or page opens.
     */
    override fun onClick(view: View?) {
        if (CommonUtils.isFastDoubleClick) {
            LogUtils.i(TAG, "isFastDoubleClick return")
            return
        }
        when (view) {
            binding.llShareDevice -> {
                if (!GlobalSource.isLogin()) {
                    showToLoginDialog()
                    return
                }

                BuryingPointBusiness.clickDeviceManageAndDetailBp("SHARE_DEVICE");
                showSharePrinter()
            }
            // Adding a printer goes through the permission request and then the search pages; see
            // requestPermissionAndJumpIxteMex.
            binding.llAddPrinter -> {
                requestPermissionAndJumpIxteMex()
            }
            // In picker mode the header does not open details. Otherwise the details page gets the
            // header printer's serial, pid and remote support flag.
            binding.deviceImg,
            binding.llPrinterDetails -> {
                // 切换打印机步骤不跳转
                if (mIsFromPrintSetting) {
                    return
                }

                val bundle = Bundle()
                bundle.putString("sn",mCurrentPrinterSn)
                bundle.putInt("pid",mCurrentPrinterPid)
                bundle.putBoolean("is_support_remote_print",mIsSupportRemotePrint)
                IntentUtils.launchTargetActivityWithBundle(this, DeviceDetailsActivity::class.java, bundle)
                BuryingPointBusiness.commonPageButtonClick("DEVICE_MANAGER", "PRINTER_DETAILS", null)
            }
            binding.tvDeviceModelName -> {
                BuryingPointBusiness.clickDeviceManageAndDetailBp("CHANGE_DEVICE_NAME");
                showModifyPrinterNameDialog()
            }
            // Only the fault label opens the fault dialog. The check compares the shown text with
            // the fault string, so it follows whatever setMainPrinterConnectionStatus wrote last.
            binding.tvDeviceStatus -> {
                if (ResString.getString(R.string.PT_Fault_Tips) == binding.tvDeviceStatus.text) {
                    showFaultInfoDialog()
                }
            }
            binding.ivSmartRecommend -> {
                jumpSmartRecommendListActivity(BonjourUtils.getInstance().getOnLineDevice())
            }
        }
    }

    /**
     * Each resume reloads the local list. When logged in, cloud data is also fetched and merged,
     * which then triggers another local reload.
     */
    override fun onResume() {
        super.onResume()
        PtLogUtils.i(TAG, "onResume")
        mPresenter.obtainDbBindDeviceData()
        if (GlobalSource.isLogin()) {
            mPresenter.getRemoteDeviceData()
        }
    }

    /**
     * A printer object posted on EventBus, for example by realSwitchDevice, is acted on only while
     * this activity is on top. It then refreshes the online device and the data the same way pull
     * to refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bindPrinter: PrintBonjour) {
        PtLogUtils.i(
            TAG,
            "onEventMainThread --打印机PrintBonjour对象发生变化--: " + GsonUtils.toJson(bindPrinter)
        )
        val top = ActivityUtils.getTopActivity()
        if (top is DeviceManageActivity) {
            setOnLineDevice()
            if (GlobalSource.isLogin()) {
                mPresenter.getRemoteDeviceData()
            } else {
                mPresenter.obtainDbBindDeviceData()
            }
        }
    }

    /**
     * Only the remote status change event is handled. Toner is redrawn from the remote record only
     * when the printer is not treated as LAN, while status is always redrawn. If mOnLineDevice is
     * still null, nothing is drawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busEvent: BusEvent<Any>) {
        PtLogUtils.i(TAG, "onEventMainThread")
        if (busEvent.eventType == "event_remote_device_status_changed") {
            setOnLineDevice()
            if (mOnLineDevice != null) {
                if (!mIsLanPrinter) {
                    setMainPrinterCompactNum(mRemoteDevice)
                }
                setMainPrinterStatus(mRemoteDevice)
            }else {
                PtLogUtils.e(TAG, "onEventMainThread mOnLineDevice is null")
            }
        }
    }

    /**
     * A LAN status update redraws LAN toner only when the printer counts as LAN, then redraws the
     * status label from the last remote record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: PostStatusEvent) {
        PtLogUtils.i(TAG, "onEventMainThread bonjour:" + status.toJson())
        setOnLineDevice()
        if (mOnLineDevice != null) {
            if (mIsLanPrinter) {
                setLanCompactNum()
            }
            setMainPrinterStatus(mRemoteDevice)
        }else {
            PtLogUtils.e(TAG, "onEventMainThread mOnLineDevice is null")
        }
    }

    /**
     * 权限校验并且跳转到搜索页面
     */
    private fun requestPermissionAndJumpIxteMex() {
        // After permission is granted and the system switch check passes, an empty Bonjour map
        // leads to the device search page (with search state cleared first). A non-empty map leads
        // to the Wi-Fi search page. If the online device has connect model 4, a confirmation
        // dialog comes first. Picker mode uses the WithClassName variants.
        PermissionRequestWrap.requestPermissionToIxteMex(
            this,
            permissionGranted = {
                if (SystemFunctionSwitchCheckUtils.checkCanIxteMex(
                        this,
                        true,
                        null,
                        null
                    )
                ) {
                    val localPrinter = BonjourUtils.getInstance().bonjourMap
                    if (localPrinter.isEmpty()) {
                        if (BonjourUtils.getInstance().getOnLineDevice() != null) {
                            if (BonjourUtils.getInstance().getOnLineDevice()
                                    .getConnectModel() == 4
                            ) {
                                DialogData.showDialogWithTwoButton(
                                    this,
                                    getString(R.string.PT_Main_AddDevice_Tips),
                                    ResString.getString(R.string.otg_disconnected),
                                    ResString.getString(R.string.PT_Cancel_Btn),
                                    ResString.getString(R.string.PT_PersonCenter_LogOut_Btn_Title),
                                    object : DialogData.DialogClick {
                                        override fun successful() {
                                            SearchDeviceUtils.getInstance().clean()
                                            if (mIsFromPrintSetting) {
                                                StartJumpActivity.BAPSearchDeviceActivityWithClassName(this@DeviceManageActivity, false)
                                            } else {
                                                StartJumpActivity.BAPSearchDeviceActivity(this@DeviceManageActivity, false)
                                            }
                                        }

                                        override fun cancel() {}
                                    })
                                // Returning here skips the direct jump below, so in this case the
                                // jump happens only from the dialog's confirm button.
                                return@requestPermissionToIxteMex
                            }
                        }
                        SearchDeviceUtils.getInstance().clean()
                        if (mIsFromPrintSetting) {
                            StartJumpActivity.BAPSearchDeviceActivityWithClassName(this, false)
                        } else {
                            StartJumpActivity.BAPSearchDeviceActivity(this, false)
                        }
                    } else {
                        if (BonjourUtils.getInstance()?.getOnLineDevice() != null) {
                            if (BonjourUtils.getInstance().getOnLineDevice().getConnectModel() == 4) {
                                DialogData.showDialogWithTwoButton(
                                    this,
                                    getString(R.string.PT_Main_AddDevice_Tips),
                                    ResString.getString(R.string.otg_disconnected),
                                    ResString.getString(R.string.PT_Cancel_Btn),
                                    ResString.getString(R.string.PT_Confirm_Btn),
                                    object : DialogData.DialogClick {
                                        override fun successful() {
                                            if (mIsFromPrintSetting) {
                                                StartJumpActivity.WifiSearchActivityWithClassName(this@DeviceManageActivity)
                                            } else {
                                                StartJumpActivity.WifiSearchActivity(this@DeviceManageActivity)
                                            }
                                        }

                                        override fun cancel() {}
                                    })
                                return@requestPermissionToIxteMex
                            }
                        }
                        if (mIsFromPrintSetting) {
                            StartJumpActivity.WifiSearchActivityWithClassName(this)
                        } else {
                            StartJumpActivity.WifiSearchActivity(this)
                        }
                    }
                }
            }
        )
    }

    /**
     * The dialog is prefilled with the shown name. A returned non-empty string goes to the
     * presenter with the binding id; the result arrives in updateBindDeviceNameResult. The dialog
     * closes on any result.
     */
    private fun showModifyPrinterNameDialog() {
        mModifyPrinterNameDialogBuilder = CustomDialog.Builder(
            this@DeviceManageActivity,
            DialogType.MODIFY_PRINTER_NAME_STYLE,
            R.style.custom_dialog_style
        )
            .setMessage(binding.tvDeviceModelName.text.toString())
            .setOnClickListener(object : OnDialogClickListener {
                override fun onClick(builder: CustomDialog.Builder, any: Any) {
                    if (any is String) {
                        val modifyName = any as String
                        PtLogUtils.i(TAG, "showModifyPrinterNameDialog modifyName:$modifyName")
                        if (!StringUtils.isEmpty(modifyName)) {
                            (mPresenter as DeviceManagePresenter).updateBindDeviceName(mBindingId, modifyName)
                        }
                    }
                    builder.dismiss()
                }
            })
        mModifyPrinterNameDialogBuilder?.show()
    }

    /**
     * The LAN error dialog is tried first. If it reports that nothing was shown, the remote
     * prompts parsed from the online device's stored JSON are shown instead; when there is no
     * JSON, the prompts are null.
     */
    private fun showFaultInfoDialog() {
        PtLogUtils.i(TAG, "showFaultInfoDialog")
        if (!PrinterErrorDialogWrap.showLanErrorDialog(this as FragmentActivity, null)) {
            var remoteDevice: RemoteDevice? = null
            mOnLineDevice?.run {
                remoteDevice = remoteDeviceData?.let {
                    getGson().fromJson(it, object : TypeToken<RemoteDevice>() {}.type)
                }
            }
            PrinterErrorDialogWrap.showRemoteErrorDialog(
                this as FragmentActivity,
                remoteDevice?.prompts
            )
        }
    }

    /**
     * The payload is the chosen option index: 0 is the mini-program, 1 the share code, 2 the QR
     * code. Each maps to a share type sent to the presenter and to a tracking name. Any other
     * index leaves both strings empty.
     */
    private fun showSharePrinter() {
        mSharePrinterBuilder = CustomDialog.Builder(
            this@DeviceManageActivity,
            DialogType.SHARE_PRINTER_STYLE,
            R.style.custom_dialog_style
        )
            .setAnimation(DialogAnimation.BOTTOM)
            .setCancelable(true)
            .setOnClickListener(object : OnDialogClickListener {
                override fun onClick(builder: CustomDialog.Builder, any: Any) {
                    var phoneModel: String = ""
                    var butryShareType: String = ""

                    when(any) {
                        0 -> {
                            phoneModel = "MINI"
                            butryShareType = "SMALLPROGRAM_SHARE_DEVICE"
                        }
                        1 -> {
                            phoneModel = "CODE"
                            butryShareType = "PASSWORD_SHARE_DEVICE"
                        }
                        2 -> {
                            phoneModel = "QR"
                            butryShareType = "QRCODE_SHARE_DEVICE"
                        }
                    }
                    BuryingPointBusiness.clickDeviceShareBp(butryShareType)
                    (mPresenter as DeviceManagePresenter).shareDevice(
                        mCurrentPrinterSn, mCurrentPrinterPid, phoneModel
                    )
                    builder.dismiss()
                }
            })

        mSharePrinterBuilder?.show()
    }

    /**
     * Called with the presenter's share result and routed by the share type the result carries. An
     * unknown type is only logged.
     */
    override fun showDiffShareDialog(shareDeviceBean: ShareDeviceBean) {
        PtLogUtils.i(TAG, "showDiffShareDialog shareDeviceBean:$shareDeviceBean")
        if ("MINI" == shareDeviceBean.shareType) {
            // 微信小程序分享
            prepareJumpToWechatMiniProgram(shareDeviceBean)
        } else if ("CODE" == shareDeviceBean.shareType) {
            // 分享口令
            showCommandShareDialog(shareDeviceBean)
        } else if ("QR" == shareDeviceBean.shareType) {
            // 分享二维码
            showScanCodeShareDialog(shareDeviceBean)
        } else {
            PtLogUtils.i(TAG, "showDiffShareDialog share is failed")
        }
    }

    /**
     * Builds a mini-program share with the given path and image and a fixed title and description.
     * A failed share is only logged.
     */
    private fun beginAppletShare(path: String, imageUrl: String?) {
        val title = ResString.getString(R.string.remote_print_use_zaltalor_printer_together)
        val desc = ResString.getString(R.string.remote_print_applet)
        PlatformShareManager.instance.Builder(this)
            .setShareType(103)
            .setTitle(title)
            .setDesc(desc)
            .setImageUrl(imageUrl)
            .setAppletShareParams(
                0,
                "YOUR_WECHAT_APPLET_ID", path
            )
            .setOnShareListener { _, shareType, failedMessage ->
                PtLogUtils.i(
                    TAG,
                    "onShareFailed shareType:$shareType failedMessage:$failedMessage"
                )
            }.share()
    }

    /**
     * Merges the cloud list into the local table. An unknown pid and serial pair gets a new row; a
     * known one has its row updated, keeping the row id. Both are marked as remote-supported and
     * open before conversion. A null bean or an empty list skips the merge and only reloads the
     * local list.
     */
    override fun getRemoteDeviceData(bindDeviceListBean: BindDeviceListBean?) {
        PtLogUtils.i(TAG, "getRemoteDeviceData")
        if (bindDeviceListBean == null) {
            PtLogUtils.i(TAG, "getRemoteDeviceData bindDeviceListBean is null return")
            mPresenter.obtainDbBindDeviceData()
            return
        }
        val remoteDeviceList = bindDeviceListBean.bindDeviceList
        if (CollectionUtils.isEmpty(remoteDeviceList)) {
            PtLogUtils.i(TAG, "getRemoteDeviceData remoteDeviceList is empty return")
            mPresenter.obtainDbBindDeviceData()
            return
        } else {
            PtLogUtils.i(
                TAG,
                "getRemoteDeviceData remoteDeviceList size:" + remoteDeviceList.size
            )
        }

        // The database work runs on the IO thread. The local reload is requested only after every
        // record is written, so the list it loads includes the merged rows.
        runOnIoThread {
            for (remoteDevice in remoteDeviceList) {
                val bindPrinter = PtDatabase.getInstance()
                    .bindPrinterDao()
                    .getBindPrinterByPidAndSN(remoteDevice.pid, remoteDevice.sn)
                if (null == bindPrinter) {
                    // 本地数据库没有该设备记录，从云端拿到处理后直接插入
                    val newBindPrinter = PrintBonjour().apply {
                        setSupportRemotePrint(true)
                        setRemotePrintOpen(true)
                    }
                    val updateBean =
                        LocalLanAndRemoteConvertTool.convertLocalLanAndRemoteDevice(
                            newBindPrinter,
                            remoteDevice
                        )
                    PtDatabase.getInstance().bindPrinterDao().insert(updateBean)
                } else {
                    // 更新本地数据，使用云端的数据
                    bindPrinter.isSupportRemotePrint = true
                    bindPrinter.isRemotePrintOpen = true
                    val updateBean =
                        LocalLanAndRemoteConvertTool.convertLocalLanAndRemoteDevice(
                            bindPrinter,
                            remoteDevice
                        )
                    // The converted bean takes the existing row's id so that update writes over
                    // that row instead of missing it.
                    updateBean.id = bindPrinter.id
                    PtDatabase.getInstance().bindPrinterDao().update(updateBean)
                }
            }
            mPresenter.obtainDbBindDeviceData()
        }
    }

    /**
     * On success, the switch, the field and the local row follow the new state, other screens are
     * notified, details are fetched (they arrive in getRemotePrintDeviceDetails), and the device
     * cloud switch properties are set. On failure, a dialog appears only for NoNetworkException or
     * IOException; other errors are only logged.
     */
    override fun deviceBindResult(result: Boolean, switchStatus: Boolean, t: Throwable?) {
        PtLogUtils.i(
            TAG,
            "deviceBindResult result: $result; switchStatus: $switchStatus"
        )
        if (result) {
            binding.customRemoteSwitch.setRightSwitchStatus(switchStatus)
            mIsRemotePrintOpen = switchStatus
            mPresenter.openRemoteSwitchToDb(
                mCurrentPrinterPid, mCurrentPrinterSn, switchStatus
            )

            // 开启云打印之后，通知设备开关状态变化
            EventBus.getDefault().post(
                BusEvent<Any>(
                    "event_device_switch_changed", null
                )
            )
            mPresenter.getBindDeviceDetail(mCurrentPrinterSn, mCurrentPrinterPid)
            PrinterBindManager.setDeviceCloudSwitchProperties(mPrintIpV4, true, "设备管理页面")

        } else {
            if (t is NoNetworkException || t is IOException) {
                val title: String = getString(R.string.study_box_operation_fail)
                val content: String = getString(R.string.pt_operation_error_by_network_error)
                val btnContent: String = getString(R.string.PT_Know_Btn)
                SimpleDialogFragment.instance(
                    title = title,
                    message = content,
                    positiveText = btnContent
                ).show(supportFragmentManager)
            }
        }
    }

    /**
     * Success resets the header through closeRemoteSwitch. Any failure shows the network error
     * dialog, whatever the cause.
     */
    override fun deviceUnBindResult(result: Boolean, switchStatus: Boolean) {
        PtLogUtils.i(
            TAG,
            "deviceUnBindResult result: $result; switchStatus: $switchStatus"
        )
        if (result) {
            closeRemoteSwitch()
        } else {
            val title: String = getString(R.string.study_box_operation_fail)
            val content: String = getString(R.string.pt_operation_error_by_network_error)
            val btnContent: String = getString(R.string.PT_Know_Btn)
            SimpleDialogFragment.instance(
                title = title,
                message = content,
                positiveText = btnContent
            ).show(supportFragmentManager)
        }
    }

    /**
     * Clears remote state: the binding id is emptied, the switch turned off, the share row hidden
     * and the local row updated. The name falls back to the model name because an empty nickname
     * is passed. The edit icon and its click listener are then removed.
     */
    private fun closeRemoteSwitch() {
        mIsRemotePrintOpen = false
        mBindingId = ""
        binding.customRemoteSwitch.setRightSwitchStatus(false)
        binding.ivShareIcon.visibility = View.GONE
        setMainPrinterAdmin(0)
        mPresenter.closeRemoteSwitchToDb(mCurrentPrinterPid, mCurrentPrinterSn)

        mOnLineDevice?.let {
            it.printName?.let { printName ->
                setMainPrinterName("", printName)
            }
        }
        setTextDrawableEnd(binding.tvDeviceModelName, null)
        binding.tvDeviceModelName.setOnClickListener(null)
    }

    /**
     * Receives the cloud details after a bind. It saves them against the online device, notifies
     * listeners, then redraws name, admin row and status from the record and stores its binding
     * id.
     */
    override fun getRemotePrintDeviceDetails(remoteDevice: RemoteDevice) {
        mPresenter.saveDeviceDetailToDb(mOnLineDevice, remoteDevice)
        EventBus.getDefault().post(
            BusEvent<Any>(
                "event_device_switch_changed", null
            )
        )
        setMainPrinterName(remoteDevice.nickName, remoteDevice.productNameNew)
        setMainPrinterAdmin(remoteDevice.authType)
        mBindingId = remoteDevice.id
        setMainPrinterStatus(remoteDevice)
    }

    /**
     * Part of the admin close path. With no other users, the admin unbinds directly if the admin
     * "don't ask again" flag is stored, and otherwise confirms first. With users present, the
     * transfer dialogs pick a new admin first. A null list is only logged.
     */
    override fun onObtainAllUsersListResult(
        userBeanList: UserBeanList?,
        permissionTransferType: String
    ) {
        if (null == userBeanList) {
            PtLogUtils.e(TAG, "userBeanList is null return")
            return
        }
        if (userBeanList.size == 0) {
            if (SPUtils.getInstance()
                    .getBoolean("is_no_prompt_again_admin")
            ) {
                (mPresenter as DeviceManagePresenter).unbindDevice(mBindingId)
            } else {
                showAdminCloseRemoteSwitchDialog()
            }
        } else {
            showTransferPermissionDialog(userBeanList)
        }
    }

    /**
     * The binding is removed only once a new admin has been set. A failure leaves remote printing
     * on and the switch unchanged.
     */
    override fun onSpecifyNewAdminResult(
        isSuccess: Boolean,
        permissionTransferType: String
    ) {
        if (isSuccess) {
            (mPresenter as DeviceManagePresenter).unbindDevice(mBindingId)
        }
    }

    /**
     * First step of the handover: the dialog explains the admin transfer, and its positive button
     * opens the user list dialog.
     */
    private fun showTransferPermissionDialog(userBeanList: UserBeanList) {
        val dialogContent = ResString.getString(R.string.study_box_close_transfer_admin)
        mTransferPermissionDialogBuilder = CustomDialog.Builder(
            this@DeviceManageActivity,
            DialogType.COMMON_TIP_STYLE,
            R.style.custom_dialog_style
        )
            .setPositiveButtonText(ResString.getString(R.string.study_box_select_user))
            .setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(dialogContent)
            .setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(builder: CustomDialog.Builder, any: Any) {
                    builder.dismiss()
                    showTransferPermissionUserListDialog(userBeanList)
                }
            })
        mTransferPermissionDialogBuilder?.show()
    }

    /**
     * Picking a user is handled by TransferPermissionUserClick, which gets this activity so it can
     * report back through onSpecifyNewAdminResult.
     */
    private fun showTransferPermissionUserListDialog(userBeanList: UserBeanList) {
        mTransferPermissionUserListDialogBuilder = CustomDialog.Builder(
            this@DeviceManageActivity,
            DialogType.ADMIN_TRANSFER_LIST,
            R.style.custom_dialog_style
        )
            .setCancelable(true)
            .setData(userBeanList)
            .setOnClickListener(TransferPermissionUserClick(userBeanList, this))
        mTransferPermissionUserListDialogBuilder?.show()
    }

    /**
     * The share code dialog's only action goes on to prepareJumpToWechatMiniProgram with the same
     * bean.
     */
    private fun showCommandShareDialog(shareDeviceBean: ShareDeviceBean) {
        mCommandShareBuilder = CustomDialog.Builder(
            this@DeviceManageActivity,
            DialogType.COMMAND_SHARE_STYLE,
            R.style.custom_dialog_style
        )
            .setAnimation(DialogAnimation.BOTTOM)
            .setShareDeviceBean(shareDeviceBean)
            .setCancelable(true)
            .setOnClickListener(object : OnDialogClickListener {
                override fun onClick(builder: CustomDialog.Builder, any: Any) {
                    builder.dismiss()
                    BuryingPointBusiness.clickDeviceShareBp("GO_WECHAT_SHARE_PSD");
                    prepareJumpToWechatMiniProgram(shareDeviceBean)
                }
            })
        mCommandShareBuilder?.show()
    }

    /**
     * MINI opens a mini-program share; CODE shares the share ticket as text. Both clear the stored
     * flag, so the explaining dialog is not shown next time. Any other type does nothing.
     */
    private fun jumpToWeChat(shareDeviceBean: ShareDeviceBean) {
        if ("MINI" == shareDeviceBean.shareType) {
            // 跳转到小程序
            ZaltalorCloudSPUtils.setNoJumpToWechatMiniProgram(false)
            beginAppletShare(shareDeviceBean.path, shareDeviceBean.productImageUrl)
        }
        if ("CODE" == shareDeviceBean.shareType) {
            // 跳转到微信，分享口令
            ZaltalorCloudSPUtils.setNoJumpToWechatMiniProgram(false)
            PlatformShareManager.instance.Builder(this)
                .setShareType(101)
                .setDesc(shareDeviceBean.shareTicket).share()
        }
    }

    /**
     * Asks before leaving the app. Only a payload equal to the positive button id continues to
     * jumpToWeChat; any other payload just closes the dialog.
     */
    private fun showJumpingToWechatDialog(shareDeviceBean: ShareDeviceBean) {
        PtLogUtils.i(TAG, "showJumpingToWechatDialog")
        mWeChatAuthorizationDialogBuilder = CustomDialog.Builder(
            this@DeviceManageActivity,
            DialogType.JUMPING_TO_WECHAT_STYLE,
            R.style.custom_dialog_style
        )
            .setCancelable(false)
            .setOnClickListener(object : OnDialogClickListener {
                override fun onClick(builder: CustomDialog.Builder, any: Any) {
                    builder.dismiss()
                    if (any is Int && any == R.id.atv_dj_wcp_dialog_positive_button) {
                        jumpToWeChat(shareDeviceBean)
                    }
                }
            })
        mWeChatAuthorizationDialogBuilder?.show()
    }

    /**
     * While the stored flag is set, the explaining dialog shows first. jumpToWeChat clears the
     * flag, so later shares jump straight away.
     */
    private fun prepareJumpToWechatMiniProgram(shareDeviceBean: ShareDeviceBean) {
        if (ZaltalorCloudSPUtils.isNoJumpToWechatMiniProgram()) {
            showJumpingToWechatDialog(shareDeviceBean)
        } else {
            jumpToWeChat(shareDeviceBean)
        }
    }

    /**
     * The QR bitmap is made from qrUrl and stored on the bean before the dialog reads it. Payload
     * 1 only logs and records tracking; payload 2 prints the QR code through AllDeviceManager.
     * Both close the dialog.
     */
    private fun showScanCodeShareDialog(shareDeviceBean: ShareDeviceBean) {
        val bitmap: Bitmap = CodeCreatorUtils.createQRCode(shareDeviceBean.qrUrl)
        shareDeviceBean.bitmap = bitmap
        mScanCodeShare = CustomDialog.Builder(
            this@DeviceManageActivity,
            DialogType.SCAN_CODE_SHARE_STYLE,
            R.style.custom_dialog_style
        )
            .setAnimation(DialogAnimation.BOTTOM)
            .setShareDeviceBean(shareDeviceBean)
            .setCancelable(true)
            .setOnClickListener(object : OnDialogClickListener {
                override fun onClick(builder: CustomDialog.Builder, any: Any) {
                    if (any == 1) {
                        PtLogUtils.i(TAG, "saveImageToAlbum")
                        BuryingPointBusiness.clickDeviceShareBp("QRCODDE_SAVE_ALBUM");
                    } else if (any == 2) {
                        BuryingPointBusiness.clickDeviceShareBp("PRINT_QRCODE");
                        AllDeviceManager.printQrCode(this@DeviceManageActivity, shareDeviceBean)
                    }
                    builder.dismiss()
                }
            })
        mScanCodeShare?.show()
    }


    /**
     * 过滤掉IP为空的设备；局域网中发现的同一设备会先补全IP
     *
     * @param bindPrinterList
     * @return
     */
    private fun removeEmptyIpDevice(bindPrinterList: MutableList<PrintBonjour>): MutableList<PrintBonjour> {
        PtLogUtils.i(TAG, "removeEmptyIpDevice")
        // The passed list is edited in place and the same list is returned. Rows are removed
        // through the iterator, which allows removal during the loop.
        val itemIterator = bindPrinterList.iterator()
        val localPrinter = BonjourUtils.getInstance().getBonjourMap()
        while (itemIterator.hasNext()) {
            val bean = itemIterator.next()
            // A row without an IP takes the IP of a Bonjour entry that has the same pid and
            // serial. The new IP is then saved to the database on the IO thread.
            if (StringUtils.isEmpty(bean.printIp)) {
                if (localPrinter != null && !localPrinter.isEmpty()) {
                    for ((_, value) in localPrinter) {
                        if (value != null) {
                            if (value.pidptValue == bean.pidptValue) {
                                if (value.printerSN == bean.printerSN) {
                                    PtLogUtils.i(
                                        TAG,
                                        "removeEmptyIpDevice 局域网发现设备"
                                    )
                                    bean.printIp = value.printIp
                                    runOnIoThread {
                                        PtDatabase.getInstance()
                                            .bindPrinterDao()
                                            .updatePrintIp(
                                                bean.pidptValue,
                                                bean.printerSN,
                                                bean.printIp
                                            )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Rows that still have no IP after the lookup are dropped, so a bound printer that was
            // not found on the LAN and has no saved IP is not listed.
            if (StringUtils.isEmpty(bean.printIp)) {
                itemIterator.remove()
            }
        }
        return bindPrinterList
    }

    /**
     * Picks the header printer from the filtered rows, removes it from the list and shows the
     * rest. An empty result clears the Bonjour devices and shows the no-device page. In both cases
     * the refresh spinner stops and the loading dialog from initView is hidden.
     */
    override fun refreshBindDeviceList(bindPrinterList: MutableList<PrintBonjour>) {
        PtLogUtils.i(TAG, "refreshBindDeviceList --1-- size:" + bindPrinterList.size)
        /* IP地址为空的设备过滤掉 */
        val filteredBindPrinter = removeEmptyIpDevice(bindPrinterList)
        PtLogUtils.i(TAG, "refreshBindDeviceList --2-- size:" + filteredBindPrinter.size)

        // These are the saved keys of the current printer. When a serial is saved, a row must
        // match both serial and pid; otherwise it must match the saved service name.
        val currentPrinterSn = SPUtils.getInstance().getString("current_printer_sn")
        val currentPrinterPid = SPUtils.getInstance().getInt("current_printer_pid")
        val currentPrinterServerName: String =
            SPUtils.getInstance().getString("current_printer_service_name")

        val noEmpty = CollectionUtils.isNotEmpty(filteredBindPrinter);
        if (noEmpty) {
            noDevicePage.visibility = View.GONE
            if (binding.nsvDeviceManage.visibility == View.GONE) {
                binding.nsvDeviceManage.visibility = View.VISIBLE
            }

            // Example: with rows A, B and C where B matches, B becomes the header and the list
            // shows A and C. If no row matches, the flag ends false.
            var isOnLinePrinterInList = true
            val list = filteredBindPrinter.iterator()
            while (list.hasNext()) {
                val bindPrinterBean = list.next();
                val isMatchSn: Boolean =
                    if (!StringUtils.isEmpty(currentPrinterSn)) {
                        (currentPrinterSn == bindPrinterBean.printerSN) && (currentPrinterPid == bindPrinterBean.pidptValue);
                    } else {
                        (currentPrinterServerName == bindPrinterBean.serverName);
                    }
                if (isMatchSn) {
                    isOnLinePrinterInList = true;

                    // updatePrinterOnLineStatus must run before refreshMainPrinter, so that
                    // mRemoteDevice and mIsLanPrinter describe the online device when status and
                    // toner are drawn.
                    updatePrinterOnLineStatus();
                    refreshMainPrinter(bindPrinterBean)
                    list.remove()
                    break;
                }
                isOnLinePrinterInList = false
            }

            // With no match, the first row becomes the header and the online device, is posted on
            // EventBus, and is removed from the list. Example: A, B and C with no match give
            // header A and list B, C. The loop body runs at most once because of the break.
            if (!isOnLinePrinterInList) {
                filteredBindPrinter.iterator().run {
                    while (hasNext()) {
                        next()
                        val onlineIndex = 0
                        val onlinePrinter = filteredBindPrinter[onlineIndex]
                        refreshMainPrinter(onlinePrinter)
                        // 设为当前在线设备
                        BonjourUtils.getInstance()?.setOnLineDevice(onlinePrinter)
                        // 发送当前在线的设备到其他地方更新界面状态信息
                        EventBus.getDefault().post(onlinePrinter)
                        remove()
                        break
                    }
                }
            }

            // Refilling the shared list instead of replacing it keeps the adapter pointed at the
            // data it shows.
            mBindPrinterList.clear()
            mBindPrinterList.addAll(filteredBindPrinter)

            // If the header printer was the only row, the list view is hidden.
            if (mBindPrinterList.isEmpty()) {
                binding.rvAllDevices.visibility = View.GONE
            } else {
                binding.rvAllDevices.visibility = View.VISIBLE
                mAdapter?.notifyDataSetChanged()
            }
            binding.refresh.finishRefresh()

        } else {
            // 空数组，说明没有已绑定设备，也没有发现设备
            BonjourUtils.getInstance().clearDevice()
            binding.nsvDeviceManage.visibility = View.GONE
            if (noDevicePage.visibility == View.GONE) {
                noDevicePage.visibility = View.VISIBLE
            }
            binding.refresh.finishRefresh()
        }
        hideLoadingDialog(false)
        binding.refresh.visibility = View.VISIBLE;
    }

    override fun updateBindDeviceNameResult(isSuccess: Boolean, productName: String) {
        PtLogUtils.i(
            TAG,
            "updateBindDeviceNameResult isSuccess:$isSuccess; productName:$productName"
        )
        if (isSuccess) {
            binding.tvDeviceModelName.text = productName
            // 修改数据库中的打印机信息
            mPresenter.updateNickNameToDb(mCurrentPrinterPid, mCurrentPrinterSn, productName)
        } else {
            PtToastUtils.showShort("修改打印机名称失败")
        }
    }

    /**
     * Loads a row into the header. It records IP, serial and pid, stamps the use time, copies the
     * remote flags and parses the stored remote JSON. It then redraws switch, name, icon, toner,
     * status and admin row in that order. The switch must come before the name because
     * setMainPrinterName reads the switch state.
     */
    private fun refreshMainPrinter(bindPrinterBean: PrintBonjour?) {
        PtLogUtils.i(
            TAG,
            "refreshMainPrinter bindPrinterBean:" + bindPrinterBean?.toJson()
        )

        if (bindPrinterBean == null) {
            PtLogUtils.i(TAG, "refreshMainPrinter bindPrinterBean is null")
            return;
        }

        mPrintIpV4 = bindPrinterBean.getPrintIpForIpV4()

        mCurrentPrinterSn = bindPrinterBean.printerSN
        mCurrentPrinterPid = bindPrinterBean.pidptValue
        // Serial and pid are copied into locals so the background update uses this call's values
        // even if the fields change before it runs.
        val useTimeSn = mCurrentPrinterSn
        val useTimePid = mCurrentPrinterPid
        runOnIoThread {
            // Rows without a serial have their use time stamped by service name; all others by pid
            // and serial.
            if (StringUtils.isEmpty(useTimeSn)) {
                PtDatabase.getInstance()
                    .bindPrinterDao()
                    .updateDeviceUseTime(
                        bindPrinterBean.serverName,
                        System.currentTimeMillis()
                    )
            } else {
                PtDatabase.getInstance()
                    .bindPrinterDao()
                    .updateDeviceUseTime(
                        useTimePid, useTimeSn, System.currentTimeMillis()
                    )
            }
        }

        mIsSupportRemotePrint = bindPrinterBean.isSupportRemotePrint
        mIsRemotePrintOpen = bindPrinterBean.isRemotePrintOpen

        var remoteDevice: RemoteDevice? = null
        bindPrinterBean.remoteDeviceData?.let {
            remoteDevice = it.let { data ->
                getGson().fromJson(data, object : TypeToken<RemoteDevice>() {}.type)
            }
        }
        // Binding id and auth type are taken only when remote printing is supported and open and
        // the JSON parsed. Otherwise both reset, so the close and share paths see no binding.
        if (mIsSupportRemotePrint && mIsRemotePrintOpen && remoteDevice != null) {
            mBindingId = remoteDevice!!.id
            mAuthType = remoteDevice!!.authType
        } else {
            mBindingId = ""
            mAuthType = 0
        }
        // 设置开关状态
        setMainPrinterSwitch()
        // 设置打印机名称
        setMainPrinterName(
            bindPrinterBean.nickName,
            bindPrinterBean.printName
        )
        // 设置打印机图标
        setMainPrinterIcon(bindPrinterBean.printName)
        setMainPrinterCompactNum(remoteDevice)
        // The row's stored status is passed so that a switch made through switchDeviceSuccess can
        // use it once.
        setMainPrinterStatus(remoteDevice, bindPrinterBean.printerStatus)
        setMainPrinterAdmin(mAuthType)
    }

    /**
     * For an unsupported printer, the switch and divider2 are hidden and the hint is shown. The
     * switch is also forced off, so setMainPrinterName treats the name as not editable.
     */
    private fun setMainPrinterSwitch() {
        if (mIsSupportRemotePrint) {
            binding.customRemoteSwitch.visibility = View.VISIBLE
            binding.tvNoSupportAddCloudDevice.visibility = View.GONE
            binding.customRemoteSwitch.setRightSwitchStatus(mIsRemotePrintOpen)
            binding.divider1.visibility = View.VISIBLE
            binding.divider3.visibility = View.GONE
        } else {
            binding.divider1.visibility = View.GONE
            binding.divider2.visibility = View.GONE
            binding.divider3.visibility = View.VISIBLE
            binding.customRemoteSwitch.visibility = View.GONE
            binding.tvNoSupportAddCloudDevice.visibility = View.VISIBLE
            binding.customRemoteSwitch.setRightSwitchStatus(false)
        }
    }

    /**
     * Auth type 1 shows the share row and its divider; any other value hides both.
     */
    private fun setMainPrinterAdmin(authType: Int) {
        if (authType == 1) {
            binding.llShareDevice.visibility = View.VISIBLE
            binding.divider2.visibility = View.VISIBLE
        } else {
            binding.llShareDevice.visibility = View.GONE
            binding.divider2.visibility = View.GONE
        }
    }

    /**
     * LAN toner comes from the online device's current cartridge data and shows only when
     * StatusMonitorManager reports toner data. Color printers get four bars (c, m, y, k); others
     * get one bar from k, with a different label for A3 printers. Example: k of 30 gives progress
     * 30 and "30%" in the label.
     */
    private fun setLanCompactNum() {
        if (null == mOnLineDevice) {
            PtLogUtils.e(TAG, "setLanCompactNum mOnLineDevice is null")
            return
        }
        if (StatusMonitorManager.isHasTonerRemain()) {
            if (mOnLineDevice?.isColorPrinter == true) {
                binding.llColorCompactProgress.visibility = View.VISIBLE
                binding.llCompactProgress.visibility = View.GONE
                binding.compactView.setProgress(
                    mOnLineDevice!!.currentSupply.cartridge.c,
                    mOnLineDevice!!.currentSupply.cartridge.m,
                    mOnLineDevice!!.currentSupply.cartridge.y,
                    mOnLineDevice!!.currentSupply.cartridge.k
                )
            } else {
                binding.llColorCompactProgress.visibility = View.GONE
                binding.llCompactProgress.visibility = View.VISIBLE

                val tonerRemain: Int = mOnLineDevice!!.currentSupply.cartridge.k
                binding.progressBarH.progress = tonerRemain
                binding.tvToner.text = if (mOnLineDevice!!.isA3Printer == true) {
                    String.format(
                        ResString.getString(R.string.PT_PowderDrum_Tips) + " %s",
                        tonerRemain.toString() + "%"
                    )
                } else {
                    String.format(
                        ResString.getString(R.string.remote_print_device_static_status_compact),
                        tonerRemain.toString() + "%"
                    )
                }
                setNormalCompactColor(tonerRemain)
            }
        } else {
            binding.llColorCompactProgress.visibility = View.GONE
            binding.llCompactProgress.visibility = View.GONE
        }
    }

    /**
     * LAN printers go straight to LAN toner. Otherwise the remote record is used only when remote
     * printing is supported and open and the record exists and says online. Every other case falls
     * back to LAN toner.
     */
    private fun setMainPrinterCompactNum(remoteDeviceData: RemoteDevice?) {
        PtLogUtils.i(
            TAG,
            "setMainPrinterCompactNum remoteDeviceData: ${remoteDeviceData?.toJson()}"
        )

        if (mIsLanPrinter) {
            setLanCompactNum()
            return
        }

        if (mIsSupportRemotePrint &&
            mIsRemotePrintOpen && remoteDeviceData != null) {

            if (!remoteDeviceData.online) {
                setLanCompactNum()
                return
            }

            // KR replaces TR when it is above 0. Example: TR 40 with KR 0 gives 40, and KR 55
            // gives 55. TR -1 with KR 0 gives -1, which falls back to LAN toner.
            var tonerRemain = remoteDeviceData.baseInfo.TR
            val kr = remoteDeviceData.baseInfo.KR
            if (kr > 0) {
                tonerRemain = kr
            }
            if (tonerRemain >= 0) {
                // "color" in colorModes is checked before "bw". A record with neither also falls
                // back to LAN toner.
                if (remoteDeviceData.colorModes.contains("color")) {
                    binding.llColorCompactProgress.visibility = View.VISIBLE
                    binding.llCompactProgress.visibility = View.GONE

                    val k = remoteDeviceData.baseInfo.KR
                    val c = remoteDeviceData.baseInfo.CR
                    val y = remoteDeviceData.baseInfo.YR
                    val m = remoteDeviceData.baseInfo.MR
                    binding.compactView.setProgress(c, m, y, k)
                } else if (remoteDeviceData.colorModes.contains("bw")) {
                    binding.llColorCompactProgress.visibility = View.GONE
                    binding.llCompactProgress.visibility = View.VISIBLE

                    binding.progressBarH.progress = tonerRemain
                    binding.tvToner.text = if (mOnLineDevice!!.isA3Printer == true) {
                        String.format(
                            ResString.getString(R.string.PT_PowderDrum_Tips) + " %s",
                            tonerRemain.toString() + "%"
                        )
                    } else {
                        String.format(
                            ResString.getString(R.string.remote_print_device_static_status_compact),
                            tonerRemain.toString() + "%"
                        )
                    }
                    setNormalCompactColor(tonerRemain)
                } else {
                    setLanCompactNum()
                }
            } else {
                setLanCompactNum()
            }
        } else {
            PtLogUtils.i(TAG, "remote device tonerContent is empty")
            setLanCompactNum()
        }
    }

    /**
     * Exactly 0 switches to red text and the empty bar drawable. Any other value, 1 included, uses
     * the normal gray text and bar.
     */
    private fun setNormalCompactColor(tonerRemain: Int) {
        if (tonerRemain == 0) {
            binding.tvToner.setTextColor(ContextCompat.getColor(this, R.color.red_fc3b3b))
            binding.progressBarH.progressDrawable =
                ContextCompat.getDrawable(this, R.drawable.toner_empty_progress_bar)
        } else {
            binding.tvToner.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
            binding.progressBarH.progressDrawable =
                ContextCompat.getDrawable(this, R.drawable.toner_progress_bar2)
        }
    }

    /**
     * A non-empty nickname wins over the model name. The edit icon and click listener are set only
     * when the user is logged in and the remote switch is on, which is why the redraw order in
     * refreshMainPrinter matters.
     */
    private fun setMainPrinterName(nickName: String?, printerName: String?) {
        var name: String? = printerName
        if (!StringUtils.isEmpty(nickName)) {
            name = nickName
        }
        binding.tvDeviceModelName.text = name
        if (GlobalSource.isLogin() && binding.customRemoteSwitch.getRightSwitchStatus()) {
            setTextDrawableEnd(
                binding.tvDeviceModelName,
                ContextCompat.getDrawable(this, R.drawable.svg_remote_modify_name)
            )
            binding.tvDeviceModelName.setOnClickListener(this)
        } else {
            setTextDrawableEnd(binding.tvDeviceModelName, null)
            binding.tvDeviceModelName.setOnClickListener(null)
        }
    }

    /**
     * setCompoundDrawables draws each drawable within its own bounds, so the bounds are first set
     * to the minimum size. Passing null clears all four positions, not only the end one.
     */
    private fun setTextDrawableEnd(textView: TextView, drawableEndIcon: Drawable?) {
        if (null == drawableEndIcon) {
            textView.setCompoundDrawables(null, null, null, null)
            return
        }
        drawableEndIcon.setBounds(
            0,
            0,
            drawableEndIcon.minimumWidth,
            drawableEndIcon.minimumHeight
        )
        textView.setCompoundDrawables(null, null, drawableEndIcon, null)
        textView.compoundDrawablePadding = Util.dip2px(this, 4f)
    }

    private fun setMainPrinterIcon(printName: String) {
        binding.deviceImg.setImageResource(BaseData.getModelIconByPrinterName(printName))
    }

    override fun getIntentExtras(intent: Intent?) {

    }

    /**
     * Picks the status key. A printer error shows as online while StatusMonitorManager reports
     * only a warning, and as fault otherwise. A lost printer uses OTG offline, the remote record,
     * or LAN offline. Any other status shows as online, either OTG or LAN depending on connect
     * model 4 and the live status.
     */
    private fun setMainPrinterStatus(
        remoteDevice: RemoteDevice?,
        printerStatus: PrinterStatus? = null
    ) {

        var printerStatusTmp = mOnLineDevice?.printerStatus
        // The row status from refreshMainPrinter replaces the live one only once right after a
        // switch, because isSwitchPrinter is cleared here.
        if (printerStatus != null && isSwitchPrinter) {
            printerStatusTmp = printerStatus
            isSwitchPrinter = false
        }
        // 局域网搜索的状态，本身有在线、离线、故障的区分
        if (printerStatusTmp == PrinterStatus.PRINTER_ERROR) {
            if (StatusMonitorManager.getInstance().isWarning) {
                if (mOnLineDevice?.connectModel == 4) {
                    setMainPrinterConnectionStatus(
                        binding.tvDeviceStatus,
                        "otg_online"
                    )
                } else {
                    setMainPrinterConnectionStatus(
                        binding.tvDeviceStatus,
                        "lan_online"
                    )
                }
            } else {
                setMainPrinterConnectionStatus(
                    binding.tvDeviceStatus,
                    "fault"
                )
            }

        } else if (printerStatusTmp == PrinterStatus.PRINTER_LOST) {
            // 如果本身只支持OTG 则不需要判断云，否则判断云
            val printerName: String? = mOnLineDevice?.printSeriesName
            // A series that only supports OTG never looks at the remote record.
            val isOnlySupportOTG: Boolean = LLDSpecsUtils.isOnlySupportOTG(printerName)
            if (isOnlySupportOTG) {
                setMainPrinterConnectionStatus(
                    binding.tvDeviceStatus,
                    "otg_offline"
                )
            } else {
                // Remote status is used when remote printing is supported and a record exists;
                // here the open flag is not checked.
                if (mIsSupportRemotePrint && remoteDevice != null) {
                    setRemoteDeviceConnectStatus(remoteDevice)
                } else {
                    setMainPrinterConnectionStatus(
                        binding.tvDeviceStatus,
                        "lan_offline"
                    )
                }
            }
        } else {
            // With connect model 4, the OTG online label needs the live status to be
            // PRINTER_ONLINE; otherwise LAN online is shown.
            if (mOnLineDevice?.connectModel == 4) {
                if (mOnLineDevice?.printerStatus == PrinterStatus.PRINTER_ONLINE) {
                    setMainPrinterConnectionStatus(
                        binding.tvDeviceStatus,
                        "otg_online"
                    )
                } else {
                    setMainPrinterConnectionStatus(
                        binding.tvDeviceStatus,
                        "lan_online"
                    )
                }
            } else {
                setMainPrinterConnectionStatus(
                    binding.tvDeviceStatus,
                    "lan_online"
                )
            }
        }
    }

    /**
     * Online with no prompts shows remote online; online with prompts shows fault; offline, or a
     * null record, shows offline.
     */
    private fun setRemoteDeviceConnectStatus(remoteDevice: RemoteDevice?) {
        if (null == remoteDevice) {
            PtLogUtils.e(TAG, "remoteDeviceData is null return")
            setMainPrinterConnectionStatus(
                binding.tvDeviceStatus,
                "offline"
            )
            return
        }
        val remotePrompts: List<Prompts>? = remoteDevice.prompts
        if (remoteDevice.online) {
            if (CollectionUtils.isEmpty(remotePrompts)) {
                setMainPrinterConnectionStatus(
                    binding.tvDeviceStatus,
                    "online"
                )
            } else {
                setMainPrinterConnectionStatus(
                    binding.tvDeviceStatus,
                    "fault"
                )
            }
        } else {
            setMainPrinterConnectionStatus(
                binding.tvDeviceStatus,
                "offline"
            )
        }
    }

    /**
     * Maps a status key to text, color and round icon. "offline" and "lan_offline" share the same
     * text. An unknown key keeps the -1 ids, which gives empty text, color -1 (opaque white as an
     * ARGB int) and the default offline icon.
     */
    private fun setMainPrinterConnectionStatus(textView: TextView, status: String) {
        var statusResId = -1
        var colorResId = -1
        var drawable = R.drawable.svg_round_offline

        when (status) {
            "otg_online" -> {
                statusResId = R.string.otg_online
                colorResId = R.color.green_4abb92
                drawable = R.drawable.svg_round_online
            }
            "otg_offline" -> {
                statusResId = R.string.otg_offline
                colorResId = R.color.color_99a1ab
                drawable = R.drawable.svg_round_offline
            }
            "lan_online" -> {
                statusResId = R.string.remote_print_lan_online
                colorResId = R.color.green_4abb92
                drawable = R.drawable.svg_round_online
            }
            "lan_offline" -> {
                statusResId = R.string.remote_print_lan_offline
                colorResId = R.color.color_99a1ab
                drawable = R.drawable.svg_round_offline
            }

            "fault" -> {
                statusResId = R.string.PT_Fault_Tips
                colorResId = R.color.app_main_color
                drawable = R.drawable.svg_round_fault
            }
            "offline" -> {
                statusResId = R.string.remote_print_lan_offline
                colorResId = R.color.color_99a1ab
                drawable = R.drawable.svg_round_offline
            }
            "online" -> {
                statusResId = R.string.remote_print_remote_printing_online
                colorResId = R.color.green_4abb92
                drawable = R.drawable.svg_round_online
            }
        }

        // 未知状态时显示空文本，颜色为 -1
        textView.text = if (statusResId > 0) ResString.getString(statusResId) else ""
        textView.setTextColor(if (colorResId > 0) ContextCompat.getColor(this, colorResId) else -1)
        // Bounds are set for the same reason as in setTextDrawableEnd. If create returns null, the
        // start position is left empty.
        val vectorDrawable = VectorDrawableCompat.create(resources, drawable, null)
        vectorDrawable?.apply {
            vectorDrawable.setBounds(
                0,
                0,
                vectorDrawable.minimumWidth,
                vectorDrawable.minimumHeight
            )
        }
        textView.setCompoundDrawables(vectorDrawable, null, null, null)
    }

    override fun initData() {}

    /**
     * Dismisses every dialog builder still held, so no dialog outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mModifyPrinterNameDialogBuilder?.dismiss()
        mCommandShareBuilder?.dismiss()
        mNoSupportRemotePrintDialogBuilder?.dismiss()
        mSharePrinterBuilder?.dismiss()
        mScanCodeShare?.dismiss()
        mUnbindBuilder?.dismiss()
        mTransferPermissionDialogBuilder?.dismiss()
        mTransferPermissionUserListDialogBuilder?.dismiss()
        mWeChatAuthorizationDialogBuilder?.dismiss()
    }

    /**
     * Recomputes mRemoteDevice and mIsLanPrinter from the current mOnLineDevice without asking
     * BonjourUtils again. Example: status PRINTER_LOST, remote open true and remote online true
     * give false; with remote online false it gives true; any status other than lost gives true.
     */
    private fun updatePrinterOnLineStatus() {
        var remoteDevice : RemoteDevice?  = null
        mOnLineDevice?.remoteDeviceData?.let {
            remoteDevice = it.let {
                getGson().fromJson(it, object : TypeToken<RemoteDevice?>() {}.type)
            }
        }
        mRemoteDevice = remoteDevice

        mIsLanPrinter = if (mOnLineDevice?.printerStatus == PrinterStatus.PRINTER_LOST) {
            // The "!= false" test counts a null open flag as open, so only an explicit false keeps
            // the printer in LAN mode.
            !((mOnLineDevice?.isRemotePrintOpen != false) && (remoteDevice?.online == true))
        } else {
            true
        }
    }

    /**
     * Runs only when BonjourUtils reports a device; otherwise mOnLineDevice and mRemoteDevice keep
     * their last values. Dynamic status info is cleared before the device is read, and the device
     * is then handed to the presenter.
     */
    private fun setOnLineDevice() {

        if (BonjourUtils.getInstance().isHasDevice() ) {
            StatusMonitorManager.getInstance().cleanDynamicStatusInfo()

            mOnLineDevice = BonjourUtils.getInstance().onLineDevice
            var remoteDevice : RemoteDevice?  = null
            mOnLineDevice?.remoteDeviceData?.let {
                remoteDevice = it.let {
                    getGson().fromJson(it, object : TypeToken<RemoteDevice?>() {}.type)
                }
            }
            mRemoteDevice = remoteDevice

            // 局域网离线、云打印开启且云端在线时，不视为局域网设备
            mIsLanPrinter = if (mOnLineDevice?.printerStatus == PrinterStatus.PRINTER_LOST) {
                !((mOnLineDevice?.isRemotePrintOpen != false) && (remoteDevice?.online == true))
            } else {
                true
            }

            mPresenter.setOnLineDevice(mOnLineDevice!!)
        }
    }
}
