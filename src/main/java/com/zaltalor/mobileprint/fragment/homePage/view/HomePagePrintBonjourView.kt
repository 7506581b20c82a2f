/*
 * Renders the home page's current-printer card: it shows either an empty "add device" panel or the
 * printer's name, icon, connection status, supply levels and an optional scan-login tip, depending
 * on the PrintBonjour passed in. Callers push data in through setPrintBonjourInfo,
 * setComputerTerminalViewVisible, the status setters (setConnectionStatus or
 * setRemoteConnectStatus) and the compact setters (setLanCompact or setRemoteCompact), and the
 * view reads parts of that state back from its own widgets, such as isShowOffline comparing status
 * text. Click listeners and message-bar animator listeners are attached in onAttachedToWindow and
 * removed in onDetachedFromWindow. A single ValueAnimator both expands and collapses the
 * smart-recommendation message bar, and its end listener decides whether to hide the bar or record
 * a show event.
 */
package com.zaltalor.mobileprint.fragment.homePage.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import bean.PrintBonjour
import bean.PrinterStatus

import evsazo.BuryingPointBusiness

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.reflect.TypeToken
import com.zaltalor.baselib.gson
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.visible
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.lldHttp.entity.device.UtilDeviceStatusResult
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.BaseData
import com.zaltalor.mobileprint.databinding.ViewHomePagePrintBonjourBinding
import com.zaltalor.mobileprint.function.contract.FunctionModelContract
import com.zaltalor.mobileprint.function.intercepter.FunctionModelInterceptor
import com.zaltalor.mobileprint.main.MainActivity
import com.zaltalor.mobileprint.modules.homePage.picture.activity.print.view.errordialog.PrinterErrorDialogWrap
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.SmartRecommendationDeviceInfoSingleton
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.SkipSourceEnum
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.DeviceManageActivity
import com.zaltalor.router.PTRouter

import lanviRex.TAG

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lld.BonjourUtils
import lld.SearchDeviceUtils
import lld.StatusMonitorManager

import ixteMex.printUtils.PrintUtils

import utils.IntentUtils
import utils.ResString
import utils.SysLocaleUtils
import utils.loadGif

class HomePagePrintBonjourView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, LifecycleEventObserver {
    /**
     * Stays null until setContract is called; while it is null, taps on the materials entrance and
     * on the message-bar text do nothing.
     */
    private var mContract: FunctionModelContract? = null
    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child as soon as
     * the field is initialised, which happens before the init block runs.
     */
    private val mBinding: ViewHomePagePrintBonjourBinding =
        ViewHomePagePrintBonjourBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Used as the scan-login tip's top margin in setIvDeviceIconTopMargin; it starts at dp_44 from
     * init and setTopBarHeight can replace it.
     */
    private var mTopBarHeight: Int = 0

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_home_page_print_bonjour, this, true)
        }
        // Default top-bar height in pixels, applied only when setTopBarHeight is never called.
        mTopBarHeight = context.resources.getDimensionPixelSize(R.dimen.dp_44)
    }

    /**
     * Exposes the add-device button so outside code can reach it; its click is still routed
     * through onClick while attached.
     */
    fun getAddDeviceButton(): AppCompatButton {
        return mBinding.btnAddDevice
    }

    /**
     * One animator serves both directions: start() grows the bar height from 0 to dp_40 over 150
     * ms and reverse() shrinks it back to 0, so the height alone tells the end listener which way
     * it ran.
     */
    private val mMessageBarAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(0, resources.getDimensionPixelSize(R.dimen.dp_40)).setDuration(150)
    }

    /**
     * Called from onAttachedToWindow and undone by removeMessageBarAnimatorListener on detach, so
     * a detach followed by an attach leaves exactly one copy of each listener.
     */
    private fun addMessageBarAnimatorListener() {
        mMessageBarAnimator.addUpdateListener { animator ->
            val animatedValue = animator.animatedValue as Int
            mBinding.includeSmartRecommendationTips.llSmartRecommendationMessageBar.let {
                // The layout params are reassigned rather than only mutated, which makes the bar
                // request a new layout on every frame.
                it.layoutParams = it.layoutParams.apply {
                    height = animatedValue
                }
            }
        }
        mMessageBarAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                mBinding.includeSmartRecommendationTips.llSmartRecommendationMessageBar.let {
                    // The bar starts GONE when hidden, so it must become visible before the first
                    // frame or the expanding height would not show.
                    if (it.isGone) {
                        it.visibility = View.VISIBLE
                    }
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                //执行收起动画时，在动画结束后隐藏
                mBinding.includeSmartRecommendationTips.llSmartRecommendationMessageBar.let {
                    val height = it.layoutParams.height
                    // A height of 0 at the end means reverse() ran (collapse), so the bar is
                    // hidden; any other height means it has just expanded, and that counts as a
                    // tips-show event.
                    if (height == 0) {
                        it.visibility = View.GONE
                    } else {
                        BuryingPointBusiness.commonCustomTrack(
                            "MAIN",
                            "",
                            "MATERIAL_TIPS_SHOW"
                        )
                    }
                    PtLogUtils.i(TAG, "onMessageBarAnimationEnd动画结束 $height ${it.visibility}")
                }
            }
        })
    }

    private fun removeMessageBarAnimatorListener() {
        PtLogUtils.i(TAG, "removeMessageBar移除动画监听")
        mMessageBarAnimator.removeAllUpdateListeners()
        mMessageBarAnimator.removeAllListeners()
    }

    /**
     * Single dispatcher for every view registered in addOnClickListener, matched by view identity.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it) {
                mBinding.btnAddDevice, mBinding.btnSwitchDevice -> {
                    // When BonjourUtils reports no device, the search results are cleared before
                    // permissions are requested.
                    if (BonjourUtils.getInstance().isNotHasDevice()) {
                        SearchDeviceUtils.getInstance().clean()
                    }
                    (context as MainActivity).requestPermissionAndJumpIxteMex()
                }

                mBinding.ivDeviceIcon, mBinding.tvDeviceName -> {
                    IntentUtils.launchTargetActivity(context, DeviceManageActivity::class.java)
                }

                mBinding.tvDeviceStatus -> {
                    onDeviceStatusClick()
                }

                mBinding.scanCodeLoginTipView -> {
                    // Dismissing the tip stores false under the same key that
                    // setComputerTerminalViewVisible reads with a default of true, so the tip
                    // stays hidden on later refreshes; the icon margin is then recomputed for the
                    // no-tip layout.
                    mBinding.scanCodeLoginTipView.gone()
                    SPUtils.getInstance()
                        .put(
                            "key_web_cloud_print_is_show_computer_terminal_visit",
                            false
                        )
                    setIvDeviceIconTopMargin()
                }

                mBinding.ivMaterialsEntrance -> {
                    // The general entrance passes withOldLowConsumablesRemain false plus an
                    // entrance-source value, while the message-bar text route below passes true
                    // and no source.
                    mContract?.let { functionModelContract ->
                        PTRouter.build("pt://com.zaltalor.mobile/materialRecommend", null, false, true)
                            .setPTRouterInterceptor(
                                FunctionModelInterceptor(
                                    functionModelContract
                                )
                            )
                            .withBoolean("withOldLowConsumablesRemain", false)
                            .withString("key_smart_recommendation_entrance_method", SkipSourceEnum.ZALTALOR_HOMEPAGE_ENTRANCE.value).navigation()
                        BuryingPointBusiness.commonClickVisit(
                            "MAIN",
                            "MATERIAL_GENERAL"
                        )
                    }
                }

                mBinding.includeSmartRecommendationTips.tvSmartRecommendationMessageBar -> {
                    mContract?.let { functionModelContract ->
                        PTRouter.build("pt://com.zaltalor.mobile/materialRecommend", null, false, true)
                            .setPTRouterInterceptor(
                                FunctionModelInterceptor(
                                    functionModelContract
                                )
                            )
                            .withBoolean("withOldLowConsumablesRemain", true).navigation()
                        BuryingPointBusiness.commonClickVisit(
                            "MAIN",
                            "MATERIAL_GENERAL"
                        )
                    }
                }

                mBinding.includeSmartRecommendationTips.ivSmartRecommendationMessageBar -> {
                    // Closing the bar animates it away and saves the switch status as true through
                    // the singleton.
                    hideMessageBar()
                    SmartRecommendationDeviceInfoSingleton.instance()
                        .saveMessageBarSwitchStatus(true)
                    BuryingPointBusiness.commonClickVisit(
                        "MAIN",
                        "MATERIAL_TIPS_CLOSE"
                    )
                }
            }
        }
    }

    /**
     * Registers every view that onClick handles; removeOnClickListener clears only the two device
     * buttons.
     */
    private fun addOnClickListener() {
        mBinding.btnAddDevice.setOnClickListener(this)
        mBinding.btnSwitchDevice.setOnClickListener(this)
        mBinding.ivDeviceIcon.setOnClickListener(this)
        mBinding.tvDeviceName.setOnClickListener(this)
        mBinding.tvDeviceStatus.setOnClickListener(this)
        mBinding.scanCodeLoginTipView.setOnClickListener(this)
        mBinding.ivMaterialsEntrance.setOnClickListener(this)
        mBinding.includeSmartRecommendationTips.tvSmartRecommendationMessageBar.setOnClickListener(this)
        mBinding.includeSmartRecommendationTips.ivSmartRecommendationMessageBar.setOnClickListener(this)
    }

    private fun removeOnClickListener() {
        mBinding.btnAddDevice.setOnClickListener(null)
        mBinding.btnSwitchDevice.setOnClickListener(null)
    }

    /**
     * Records a tips-show event only if the message bar is visible at the moment this runs.
     */
    private fun buryingPointBusinessTrackMessageBar() {
        val isMessageBarShow = mBinding.includeSmartRecommendationTips.llSmartRecommendationMessageBar.isVisible
        if (isMessageBarShow) {
            BuryingPointBusiness.commonCustomTrack(
                "MAIN",
                "",
                "MATERIAL_TIPS_SHOW"
            )
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The event is matched by its enum name, and only ON_RESUME triggers anything; every other
        // event is ignored.
        when (event.name) {
            "ON_RESUME" -> {
                buryingPointBusinessTrackMessageBar()
            }

            else -> {}
        }
    }

    /**
     * Listeners are tied to window attachment so that a detached view keeps no animator callbacks
     * that write to its layout.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnClickListener()
        addMessageBarAnimatorListener()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnClickListener()
        removeMessageBarAnimatorListener()
    }

    private fun showEmptyPrintBonjourView() {
        mBinding.llEmptyDevice.visible()
        mBinding.llHasPrinter.gone()
    }

    private fun showPrintBonjourView() {
        mBinding.llHasPrinter.visible()
        mBinding.llEmptyDevice.gone()
    }

    fun setContract(contract: FunctionModelContract) {
        mContract = contract
    }

    /**
     * A device exists exactly when the printer name is non-empty; a null PrintBonjour or a null
     * name both count as no device.
     */
    private fun hasDevice(printBonjour: PrintBonjour?): Boolean {
        return !notHasDevice(printBonjour)
    }

    fun notHasDevice(printBonjour: PrintBonjour?): Boolean {
        return printBonjour?.printName.orEmpty().isEmpty()
    }

    /**
     * With a device, the printer panel is shown and filled; otherwise only the empty-device panel
     * is shown and the name, icon and supply views are left untouched.
     */
    fun setPrintBonjourInfo(printBonjour: PrintBonjour?) {
        if (hasDevice(printBonjour)) {
            showPrintBonjourView()
            setPrinterNameIcon(printBonjour)
            setTonerOrDrumViewVisible(printBonjour)
        } else {
            showEmptyPrintBonjourView()
        }
    }

    private fun setPrinterNameIcon(printBonjour: PrintBonjour?) {
        val printerName = printBonjour?.printName
        val printerNickName = printBonjour?.nickName
        // The nickname wins unless it is null or empty, but the icon below is always looked up
        // from the real printer name.
        val printName = if (StringUtils.isEmpty(printerNickName)) {
            printerName
        } else {
            printerNickName
        }
        mBinding.tvDeviceName.text = printName
        val imageResId = BaseData.getModelIconByPrinterName(printerName)
        mBinding.ivDeviceIcon.setImageResource(imageResId)
    }

    private fun setTonerOrDrumViewVisible(printBonjour: PrintBonjour?) {
        //没有粉墨盒时需要隐藏这个view
        val isVisible = StatusMonitorManager.isHasTonerRemain(printBonjour) || StatusMonitorManager.isHasDrumRemain(printBonjour)
        // In the visible case the margin is left as it is; setLanCompact or setRemoteCompact set
        // it when they fill the row.
        if (isVisible) {
            mBinding.homePageCompact.rlCompact.visible()
        } else {
            setSwitchDeviceStatusMarginTop(NO_COMPACT)
            mBinding.homePageCompact.rlCompact.gone()
        }
    }

    private fun visibleNormalCompact() {
        mBinding.homePageCompact.llNormalCompact.visible()
    }

    private fun goneNormalCompact() {
        mBinding.homePageCompact.llNormalCompact.gone()
    }

    fun visibleColorCompactView() {
        mBinding.homePageCompact.colorCompactView.visible()
    }

    fun goneColorCompactView() {
        mBinding.homePageCompact.colorCompactView.gone()
    }

    /**
     * Exactly 0 gets the red text colour and the empty-progress drawable; any other value,
     * including negatives, gets the grey text and the normal drawable.
     */
    private fun setNormalCompactColor(value: Int) {
        context?.apply {
            if (value == 0) {
                mBinding.homePageCompact.tvNormalCompactQuantity.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.red_fc3b3b
                    )
                )
                mBinding.homePageCompact.pbNormalCompactQuantity.progressDrawable = ContextCompat.getDrawable(
                    this, R.drawable.toner_empty_progress_bar
                )
            } else {
                mBinding.homePageCompact.tvNormalCompactQuantity.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_666666
                    )
                )
                mBinding.homePageCompact.pbNormalCompactQuantity.progressDrawable = ContextCompat.getDrawable(
                    this, R.drawable.toner_progress_bar2
                )
            }
        }
    }

    /**
     * A null supply leaves all compact views unchanged. The choice between colour and mono comes
     * from StatusMonitorManager.isColorPrinter(), not from the supply itself.
     */
    fun setLanCompact(supply: UtilDeviceStatusResult.Supply?, isA3Printer: Boolean = false) {
        supply?.apply {
            if (StatusMonitorManager.isColorPrinter()) {
                goneNormalCompact()
                visibleColorCompactView()
                // The colour view takes the four cartridge levels in c, m, y, k order.
                mBinding.homePageCompact.colorCompactView.setProgress(
                    cartridge.c, cartridge.m, cartridge.y, cartridge.k
                )
                setSwitchDeviceStatusMarginTop(COLOR_COMPACT)
            } else {
                visibleNormalCompact()
                goneColorCompactView()
                val progress = cartridge?.k
                // If k is null, the progress bar and text keep their old values, but the mono
                // layout and the NORMAL_COMPACT margin are still applied.
                progress?.let { scale ->
                    mBinding.homePageCompact.pbNormalCompactQuantity.setProgress(scale)
                    // For k = 35, an A3 printer shows the PT_PowderDrum_Tips text followed by
                    // "35%", and other printers show the compact-status format string with "35%"
                    // inserted.
                    mBinding.homePageCompact.tvNormalCompactQuantity.text = if (isA3Printer){
                        (ResString.getString(R.string.PT_PowderDrum_Tips) + " %s").format(
                            "${scale}%"
                        )
                    }else{
                        ResString.getString(R.string.remote_print_device_static_status_compact).format(
                            "${scale}%"
                        )
                    }
                    setNormalCompactColor(scale)
                }
                setSwitchDeviceStatusMarginTop(NORMAL_COMPACT)
            }
        }
    }

    /**
     * Returns true only if it filled either the colour or the mono supply view. It returns false
     * when there is no remote data, the JSON parses to null, the chosen level is negative, or
     * colorModes contains neither "color" nor "bw". Malformed JSON is not caught here.
     */
    fun setRemoteCompact(bonjour: PrintBonjour?): Boolean {
        PtLogUtils.i(TAG, "setRemoteCompact")
        if (bonjour?.remoteDeviceData != null) {
            val remoteDeviceType = object : TypeToken<RemoteDevice?>() {}.type
            val remoteDevice =
                gson.fromJson<RemoteDevice>(bonjour.remoteDeviceData, remoteDeviceType)

            if (remoteDevice != null) {
                // TR is used unless KR is positive: TR 60 with KR 0 gives 60, while TR 60 with KR
                // 20 gives 20.
                var scale = remoteDevice.baseInfo.TR
                val kr = remoteDevice.baseInfo.KR
                if (kr > 0) {
                    scale = kr
                }
                if (scale >= 0) {
                    // "color" is checked first, so a device that lists both modes gets the
                    // four-channel view.
                    if (remoteDevice.colorModes.contains("color")) {
                        goneNormalCompact()
                        visibleColorCompactView()
                        val colorModel = remoteDevice.baseInfo
                        mBinding.homePageCompact.colorCompactView.setProgress(
                            colorModel.CR,
                            colorModel.MR,
                            colorModel.YR,
                            colorModel.KR
                        )
                        setSwitchDeviceStatusMarginTop(COLOR_COMPACT)
                        return true
                    } else if (remoteDevice.colorModes.contains("bw")) {
                        // These two assignments match what
                        // goneNormalCompact/visibleColorCompactView would do, but in the mono
                        // direction.
                        mBinding.homePageCompact.llNormalCompact.isVisible = true
                        mBinding.homePageCompact.colorCompactView.isVisible = false

                        mBinding.homePageCompact.pbNormalCompactQuantity.setProgress(scale)
                        mBinding.homePageCompact.tvNormalCompactQuantity.text =
                            if (remoteDevice.isA3Printer()) {
                                (ResString.getString(R.string.PT_PowderDrum_Tips) + " %s").format(
                                    "${scale}%"
                                )
                            } else {
                                ResString.getString(R.string.remote_print_device_static_status_compact).format(
                                    "${scale}%"
                                )
                            }
                        setNormalCompactColor(scale)
                        setSwitchDeviceStatusMarginTop(NORMAL_COMPACT)
                        return true
                    }
                }
            }
        }
        return false
    }

    fun setTopBarHeight(height: Int) {
        mTopBarHeight = height
    }

    /**
     * Requires the tip to sit in a LinearLayout and the icon in a ConstraintLayout, because their
     * layout params are cast to those types. When the tip is visible, it gets mTopBarHeight as its
     * top margin and the icon gets 0. Otherwise the icon gets dp_28 and the tip's margin is left
     * untouched.
     */
    private fun setIvDeviceIconTopMargin() {
        //设置扫码登录提示的TopMargin，原来LinearLayout设置的小；默认
        //有扫码登录提示时，相当于设置的大，需要把设备图标重心放到LinearLayout的靠上位置，因此设置此图标的TopMargin到很小
        //无扫码登录提示时，相当于设置的小，需要重新把设备图标重心放到LinearLayout的中心位置，因此设置此图标的TopMargin到大
        val isShowLoginTipView = mBinding.scanCodeLoginTipView.isVisible
        if (isShowLoginTipView) {
            mBinding.scanCodeLoginTipView.run {
                layoutParams = (layoutParams as LinearLayout.LayoutParams).also {
                    it.topMargin = mTopBarHeight
                }
            }
            PtLogUtils.i(TAG, "mTopBarHeight $mTopBarHeight")
        }
        mBinding.ivDeviceIcon.run {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).also {
                it.topMargin =
                    if (isShowLoginTipView) 0 else context.resources.getDimensionPixelSize(R.dimen.dp_28)
            }
        }
    }

    /**
     * Keys compared by value in setSwitchDeviceStatusMarginTop to choose the switch-device row's
     * top margin.
     */
    companion object {
        private const val NORMAL_COMPACT = "normal_compact"
        private const val COLOR_COMPACT = "color_compact"
        private const val NO_COMPACT = "no_compact"
    }

    /**
     * Reads the state back from the displayed text. The comparison uses context.getString, while
     * setConnectionStatus writes the text through ResString.getString.
     */
    fun isShowOffline(): Boolean {
        return mBinding.tvDeviceStatus.text == context.getString(R.string.PT_PrinterStatus_Offline)
    }

    /**
     * Any text other than the offline string counts as online, including connecting, fault, or an
     * empty status.
     */
    fun isShowOnLine(): Boolean {
        return !isShowOffline()
    }

    /**
     * The tip is shown only if all of these hold: a device exists, the stored flag has not been
     * cleared (default true), the locale is simplified Chinese, and the PrintBonjour supports
     * remote print (null counts as not supported). The icon margin is recomputed afterwards either
     * way.
     */
    fun setComputerTerminalViewVisible(printBonjour: PrintBonjour?) {
        val isShowComputerTerminalVisit = SPUtils.getInstance()
            .getBoolean("key_web_cloud_print_is_show_computer_terminal_visit", true)
        val isShowRemoteTipView = hasDevice(printBonjour) &&
                SysLocaleUtils.isLocaleCNSimplifiedChinese(context) &&
                (printBonjour?.isSupportRemotePrint ?: false)
        val isShow = hasDevice(printBonjour) &&
                isShowComputerTerminalVisit &&
                isShowRemoteTipView
        mBinding.scanCodeLoginTipView.isVisible = isShow
        setIvDeviceIconTopMargin()
    }

    /**
     * Maps "offline", "online", "connecting" and "fault" to text, colour and icon. Any other
     * string leaves the text empty, passes -1 as the colour, and keeps the offline icon as the
     * drawable.
     */
    fun setConnectionStatus(status: String) {
        var text = ""
        var drawable = R.drawable.svg_round_offline
        //设置text的颜色
        val textColor: Int = when (status) {
            "offline" -> {
                text = ResString.getString(R.string.PT_PrinterStatus_Offline)
                drawable = R.drawable.svg_round_offline
                //set text color
                ContextCompat.getColor(context, R.color.color_99a1ab)
            }

            "online", "connecting" -> {
                if (status == "connecting") {
                    text = ResString.getString(R.string.PT_Connecting)
                    // -1 marks "no icon", so the connecting state clears the compound drawables
                    // below.
                    drawable = -1
                } else {
                    text = ResString.getString(R.string.PT_PrinterStatus_Online)
                    drawable = R.drawable.svg_round_online

                }
                ContextCompat.getColor(context, R.color.text_9d)

            }

            "fault" -> {
                text = ResString.getString(R.string.PT_Fault_Tips)
                drawable = R.drawable.svg_triangle_fault
                ContextCompat.getColor(context, R.color.text_e3)
            }

            else -> {
                -1
            }
        }
        mBinding.tvDeviceStatus.text = text
        mBinding.tvDeviceStatus.setTextColor(textColor)

        if (drawable == -1) {
            mBinding.tvDeviceStatus.setCompoundDrawables(null, null, null, null)
        } else {
            //加载失败不设置图片
            try {
                // Bounds are set explicitly because setCompoundDrawables draws a drawable using
                // its existing bounds. If create returns null, the previous icon stays in place.
                val loadingStateVectorDrawableCompat =
                    VectorDrawableCompat.create(resources, drawable, null)
                loadingStateVectorDrawableCompat?.let {
                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                    mBinding.tvDeviceStatus.setCompoundDrawables(it, null, null, null)
                }
            } catch (e: Exception) {
                PtLogUtils.e(TAG, "Vector Drawable create failed")
            }
        }
    }

    /**
     * A missing or null-parsed remote payload shows offline. An online device with no prompts
     * shows online, an online device with any prompt shows fault, and a device that is not online
     * shows offline.
     */
    fun setRemoteConnectStatus(printBonjour: PrintBonjour) {
        PtLogUtils.i(TAG, "setRemotePrinterConnectionStatus")
        var remoteDevice: RemoteDevice? = null
        if (printBonjour.remoteDeviceData != null) {
            val remoteDeviceType = object : TypeToken<RemoteDevice?>() {}.type
            remoteDevice = gson.fromJson(printBonjour.remoteDeviceData, remoteDeviceType)
        }
        if (remoteDevice == null) {
            PtLogUtils.e(TAG, "setRemoteConnectionStatus remoteDevice is null return")
            setConnectionStatus("offline")
            return
        }
        val prompts = remoteDevice.prompts
        if (remoteDevice.online) {
            if (CollectionUtils.isEmpty(prompts)) {
                setConnectionStatus("online")
            } else {
                setConnectionStatus("fault")
            }
        } else {
            setConnectionStatus("offline")
        }
    }

    private fun showFaultInfoDialog() {
        PtLogUtils.i(TAG,"showFaultInfoDialog")
        // Does nothing unless the context is a FragmentActivity. The remote error dialog is shown
        // only when showLanErrorDialog returns false.
        this.context?.apply {
            if ( this is FragmentActivity) {
                if (!PrinterErrorDialogWrap.showLanErrorDialog(this, null)) {
                    PrinterErrorDialogWrap.showRemoteErrorDialog(this)
                }
            }
        }
    }

    /**
     * 当前设备状态点击
     */
    private fun onDeviceStatusClick() {
        // For a lost printer, a one-shot ping runs on the IO dispatcher, and the status becomes
        // online only if it succeeds; a failed ping changes nothing. The coroutine is bound to the
        // activity's lifecycleScope, and the cast requires the context to be a FragmentActivity.
        if (BonjourUtils.getInstance()
                .getOnLineDevice().printerStatus == PrinterStatus.PRINTER_LOST
        ) {
            val fragmentActivity = context as FragmentActivity
            fragmentActivity.lifecycleScope.launch {
                //如果在线，显示在线，否则无操作
                val ping = withContext(Dispatchers.IO) {
                    val onLineDevice =
                        BonjourUtils.getInstance().getOnLineDevice()
                    PrintUtils.ping(onLineDevice.printIp, 1)
                }
                if (ping) {
                    setConnectionStatus("online")
                }
            }
        }

        // This check runs right away against the current text and does not wait for the ping
        // above.
        val statusText = mBinding.tvDeviceStatus.text.toString()
        if (ResString.getString(R.string.PT_Fault_Tips) == statusText) {
            showFaultInfoDialog()
        }
    }

    /**
     * NO_COMPACT gives dp_16 and NORMAL_COMPACT gives dp_20; COLOR_COMPACT and any other string
     * give dp_5. The row must be inside a LinearLayout for the cast.
     */
    private fun setSwitchDeviceStatusMarginTop(compactType: String) {
        if (NO_COMPACT == compactType) {
            mBinding.rlSwitchDeviceStatus.layoutParams =
                (mBinding.rlSwitchDeviceStatus.layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = resources.getDimensionPixelSize(R.dimen.dp_16)
                }
        } else if (NORMAL_COMPACT == compactType) {
            mBinding.rlSwitchDeviceStatus.layoutParams =
                (mBinding.rlSwitchDeviceStatus.layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = resources.getDimensionPixelSize(R.dimen.dp_20)
                }
        } else {
            mBinding.rlSwitchDeviceStatus.layoutParams =
                (mBinding.rlSwitchDeviceStatus.layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = resources.getDimensionPixelSize(R.dimen.dp_5)
                }
        }
    }

    fun showMessageBar() {
        PtLogUtils.i(TAG, "showMessageBar显示消息条")
        // Calls made while the animator is running are dropped, so a show during a collapse (or
        // the reverse) has no effect.
        if (mMessageBarAnimator.isRunning) {
            return
        }
        mBinding.includeSmartRecommendationTips.llSmartRecommendationMessageBar.let {
            if (it.isGone) {
                // Expands only from GONE, so a bar that is already visible is not animated again.
                mMessageBarAnimator.start()
            }
        }
    }

    fun hideMessageBar() {
        PtLogUtils.i(TAG, "hideMessageBar隐藏消息条")
        if (mMessageBarAnimator.isRunning) {
            return
        }
        mBinding.includeSmartRecommendationTips.llSmartRecommendationMessageBar.let {
            if (it.isVisible) {
                // Collapses only a visible bar; the end listener then sets it to GONE once the
                // height reaches 0.
                mMessageBarAnimator.reverse()
            }
        }
    }

    fun setMessageBarSpannableContent(content: SpannableString) {
        mBinding.includeSmartRecommendationTips.tvSmartRecommendationMessageBar.let {
            it.text = content
            it.highlightColor = ContextCompat.getColor(
                context,
                android.R.color.transparent
            )
            // LinkMovementMethod lets ClickableSpans in the content receive taps, and the
            // transparent highlight stops the tapped span from being tinted.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setConsumablesPurchaseButton() {
        // Swaps the materials entrance icon for the animated GIF resource.
        mBinding.ivMaterialsEntrance.loadGif(R.drawable.gif_icon_home_page_smart_recommend)
    }
}
