/*
 * Tracks consumable levels for the selected printer and decides when to ask the cloud service to
 * send a supply recommendation. initData is the entry point. When the serial number changes it
 * swaps in that printer's persisted state, then applies privacy, online and connection gates, and
 * reads residual amounts from LAN supply data or from the remote device JSON. Each amount is
 * compared with a model-specific threshold. mLowConsumablesRemain collects items found low in this
 * round, while mOldLowConsumablesRemain holds items already reported and persisted per serial
 * number in shared preferences. postRecommendationInfo then sends a request, and its response
 * updates the persisted flags and emits true or false on the "event_smart_recommendation" sticky
 * bus.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation

import bean.PrintBonjour
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.getGson
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.cloud.api.bean.SendMessageResponseData
import com.zaltalor.cloud.api.bean.ThresholdData
import com.zaltalor.lldHttp.entity.device.UtilDeviceStatusResult
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.ColorEnum
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.ConsumableTypeEnum
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.ExhaustedEnum
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.MaterialsInfo
import com.zaltalor.mobileprint.utils.StickyLiveDataBus
import com.zaltalor.mobileprint.utils.isSamePrinter
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import lanviRex.hexStringToLong
import lld.BonjourUtils
import lld.StatusMonitorManager
import sharepresenter.SharedPreferencesUtils
import utils.ResString

/**
 * A single process-wide instance is reached through instance(), because the constructor is
 * private, so every caller shares the fields below and the per-printer preference keys derived
 * from mSn.
 */
class SmartRecommendationDeviceInfoSingleton private constructor() {
    /**
     * These identify the printer whose state is loaded. mPid is hex text that is converted to a
     * number when posted, and mSn selects every per-printer preference key below.
     */
    var mPid: String? = null
    var mSn: String? = null
    /**
     * initData assigns this before the other methods read it; since it is lateinit, a read before
     * the first initData call throws.
     */
    private lateinit var mPrintBonjour: PrintBonjour
    /**
     * This is the threshold entry chosen for the current model. It stays null until getThreshold
     * finds a match, and clearInitData resets it so a new printer gets a fresh lookup.
     */
    private var mThreshold: ThresholdData? = null
    /**
     * The print count is persisted per serial number; at 10 or more, the next request is treated
     * as a repeat push, and resetSPPrintCount keeps only the remainder modulo PRINT_COUNT.
     */
    private var mCurrentPrintCounts = 0
    /**
     * This holds items found low in the current round that are new or whose exhausted state
     * changed; each successful response clears it.
     */
    val mLowConsumablesRemain: MutableSet<MaterialsInfo> = hashSetOf()
    /**
     * Items already reported are persisted as JSON under mKeyMaterials. A successful send merges
     * the new low items into this set, and an amount above its threshold removes the matching
     * entry.
     */
    var mOldLowConsumablesRemain: MutableSet<MaterialsInfo> = hashSetOf()
    /**
     * This is the subscription of the latest recommendation request; it is disposed when the
     * printer changes or state is cleared.
     */
    var mDisposable: Disposable? = null
    var mIsCanPushed: Boolean = false
    /**
     * This is persisted per serial number. While it is false, the next request counts as a first
     * push with sendMessageFlag true, and print-count accumulation is skipped.
     */
    var mIsHasBeenPushed: Boolean = false
    /**
     * This is persisted under one global key rather than a per-printer key.
     */
    var mIsShowDialog: Boolean = false
    /**
     * This is persisted per serial number and defaults to true when nothing is stored.
     */
    var mIsHideMessageBar: Boolean = true
    /**
     * Threshold entries are loaded from preferences by getThreshold only while this list is empty;
     * clearInitData does not clear it, so the list is reused across printers.
     */
    var mThresholdList = mutableListOf<ThresholdData>()

    /**
     * This is set when an above-threshold amount removes an entry from the old set;
     * hasConsumablesInsufficient then persists the set, and saveSPConsumablesRemain clears the
     * flag.
     */
    private var mShouldSave: Boolean = false
    /**
     * The privacy choice is read at the start of initData: 0 is initial, 1 is refused and 2 is
     * agreed.
     */
    private var mIsAgree: Int = 0

    /**
     * This records whether drum and toner form one part, as reported by the server. clearInitData
     * sets it to true, but a printer switch reloads it from preferences with a default of false.
     * It decides whether single cartridge items are labelled as toner in message text.
     */
    private var mIsDrumTonerIntegrated =true


    /**
     * The reason string is logged with each change so that every flip of the gate can be traced.
     */
    fun setIsExecutionProcess(value :Boolean,flag :String){
        mIsExecutionProcess = value
        PtLogUtils.i(TAG,"设置mIsExecutionProcess， value = $value， 设置时机 = $flag")
    }

    /**
     * postRecommendationInfo reads this gate. It opens on a printer switch or when accumulation
     * takes the print count to 10 or more, and it closes just before each request, so one
     * evaluation sends at most one request.
     */
    private var mIsExecutionProcess: Boolean = false

    /**
     * Each per-printer key returns null while mSn is null; for example, serial ABC gives
     * ABC_materials.
     */
    private val mKeyMaterials: String?
        get() {
            if (mSn == null) {
                return null
            }
            return "${mSn}_materials"
        }
    private val mKeyPrintCount: String?
        get() {
            if (mSn == null) {
                return null
            }
            return "${mSn}_print_count"
        }

    private val mKeyHasPushed: String?
        get() {
            if (mSn == null) {
                return null
            }
            return "${mSn}_has_pushed"
        }

    private val mKeyHideMessageBar: String?
        get() {
            if (mSn == null) {
                return null
            }
            return "${mSn}_messageBar_hide"
        }

    /**
     * The can-push flag is stored under the bare serial number, with no suffix.
     */
    private val mKeyCanPush: String?
        get() {
            if (mSn == null) {
                return null
            }
            return "${mSn}"
        }

    private val mKeyDrumTonerIntegrated: String?
        get() {
            if (mSn == null) {
                return null
            }
            return "${mSn}_drum_toner_integrated"
        }


    /**
     * This picks the first entry whose series text is contained in the model type and returns at
     * once; for example, series X1 matches model X1000. The model type comes from the remote
     * device when one is passed, otherwise from the Bonjour model series.
     */
    private fun getThreshold(remoteDevice: RemoteDevice? = null) {

        // The lookup runs only while no threshold is cached, so a cached match is kept until
        // clearInitData resets it.
        if (mThreshold == null){
            // The cached list is filled from preferences only when empty; a missing or empty
            // stored list leaves it empty, and the fallback below then finds nothing.
            if (mThresholdList.isEmpty()) {
                (SharedPreferencesUtils.getBean(
                    Utils.getApp().applicationContext,
                    "smart_recommendation_thresholds"
                ) as? MutableList<ThresholdData>)?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    mThresholdList.addAll(it)
                }
            }
            PtLogUtils.i(TAG,"耗材阈值列表："+mThresholdList)
            val modelType = if (remoteDevice != null){
                PtLogUtils.i(TAG, "远程数据modelType：" + remoteDevice.modelType)
                remoteDevice.modelType
            }else{
                PtLogUtils.i(TAG, "局域网数据modelType：" + mPrintBonjour.modelSeries?.name)
                mPrintBonjour.modelSeries?.name
            }

            if (!modelType.isNullOrEmpty()) {
                for(item in mThresholdList){
                    // Each entry must carry a series, because the value is force-unwrapped here.
                    if (modelType.contains(item.series!!)){
                        mThreshold = item
                        PtLogUtils.i(TAG,"获取到阈值为："+item)
                        return
                    }
                }
            }
        }

        // This fallback applies when no series matched or the model type was empty. It uses the
        // entry with series "other"; if several exist, the last one is kept because the loop does
        // not stop early.
        if (mThreshold == null){
            for (item in mThresholdList) {
                if (item.series == "other") {
                    mThreshold = item
                    PtLogUtils.i(TAG,"未匹配到，获取通用耗材阈值："+item)
                }
            }
        }
    }

    /**
     * Colour printers check cyan, black, magenta and yellow, while mono printers check only black.
     * When the printer reports drum remain, cartridge values count as toner and drum values are
     * checked separately; otherwise cartridge values count as whole cartridges.
     */
    private fun getLanTonerResidualAmount(supply: UtilDeviceStatusResult.Supply? = null) {
        PtLogUtils.i(TAG,"局域网处理耗材： getLanTonerResidualAmount")
        // Without a serial number the per-printer keys are null, so the round stops and false
        // hides the message bar.
        if (mSn.isNullOrEmpty()){
            PtLogUtils.i(TAG,"局域网处理耗材： sn不全终止流程")
            StickyLiveDataBus.with<Any?>("event_smart_recommendation").postStickyData(false)
            return
        }

        getThreshold()
        if (mThreshold == null){
            PtLogUtils.i(TAG,"找不到耗材阈值 中断流程")
            StickyLiveDataBus.with<Any?>("event_smart_recommendation").postStickyData(false)
            return
        }

        if (mPrintBonjour.getIsColorPrinter()) {
            if (StatusMonitorManager.isHasDrumRemain(mPrintBonjour)) {
                // A null cartridge or drum section is skipped quietly; the other checks still run
                // and postRecommendationInfo is still reached.
                supply?.cartridge?.apply {
                    isConsumablesRecommended(c, ConsumableTypeEnum.TONER_CARTRIDGES, ColorEnum.CYAN)
                    isConsumablesRecommended(k, ConsumableTypeEnum.TONER_CARTRIDGES, ColorEnum.BLACK)
                    isConsumablesRecommended(m, ConsumableTypeEnum.TONER_CARTRIDGES, ColorEnum.MAGENTA)
                    isConsumablesRecommended(y, ConsumableTypeEnum.TONER_CARTRIDGES, ColorEnum.YELLOW)
                }

                supply?.drum?.apply {
                    isConsumablesRecommended(c, ConsumableTypeEnum.DRUM_UNIT, ColorEnum.CYAN)
                    isConsumablesRecommended(k, ConsumableTypeEnum.DRUM_UNIT, ColorEnum.BLACK)
                    isConsumablesRecommended(m, ConsumableTypeEnum.DRUM_UNIT, ColorEnum.MAGENTA)
                    isConsumablesRecommended(y, ConsumableTypeEnum.DRUM_UNIT, ColorEnum.YELLOW)
                }
            } else {
                supply?.cartridge?.apply {
                    isConsumablesRecommended(c, ConsumableTypeEnum.CARTRIDGES, ColorEnum.CYAN)
                    isConsumablesRecommended(k, ConsumableTypeEnum.CARTRIDGES, ColorEnum.BLACK)
                    isConsumablesRecommended(m, ConsumableTypeEnum.CARTRIDGES, ColorEnum.MAGENTA)
                    isConsumablesRecommended(y, ConsumableTypeEnum.CARTRIDGES, ColorEnum.YELLOW)
                }
            }
        } else {
            if (StatusMonitorManager.isHasDrumRemain(mPrintBonjour)) {
                supply?.cartridge?.apply {
                    isConsumablesRecommended(k, ConsumableTypeEnum.TONER_CARTRIDGES, ColorEnum.BLACK)
                }

                supply?.drum?.apply {
                    isConsumablesRecommended(k, ConsumableTypeEnum.DRUM_UNIT, ColorEnum.BLACK)
                }
            } else {
                supply?.cartridge?.apply {
                    isConsumablesRecommended(k, ConsumableTypeEnum.CARTRIDGES, ColorEnum.BLACK)
                }
            }
        }
        postRecommendationInfo()
    }

    /**
     * Toner uses KR when it is positive, else TR, and drum uses KT when it is positive, else DR.
     * For example, KR 0 and TR 35 give toner 35, while KT -1 and DR 60 give drum 60. A drum value
     * of 0 or more selects separate toner and drum checks; a negative value treats the readings as
     * whole cartridges.
     */
    private fun getRemoteTonerResidualAmount(remoteDevice: RemoteDevice?){
        PtLogUtils.i(TAG,"远程数据处理耗材： getRemoteTonerResidualAmount")
        if (mSn.isNullOrEmpty()){
            PtLogUtils.i(TAG,"远程数据处理耗材： sn不全终止流程")
            StickyLiveDataBus.with<Any?>("event_smart_recommendation").postStickyData(false)
            return
        }
        if (remoteDevice == null || remoteDevice.baseInfo == null){
            PtLogUtils.i(TAG,"远程耗材数据为空  中断流程")
            StickyLiveDataBus.with<Any?>("event_smart_recommendation").postStickyData(false)
            return
        }
        getThreshold(remoteDevice)
        if (mThreshold == null){
            PtLogUtils.i(TAG,"远程数据处理耗材 找不到阈值 中断流程")
            StickyLiveDataBus.with<Any?>("event_smart_recommendation").postStickyData(false)
            return
        }
        var tonerCartridges = remoteDevice.baseInfo.TR
        // KR 大于 0 时优先使用 KR 的值，否则使用 TR 的值
        if (remoteDevice.baseInfo.KR > 0) {
            tonerCartridges = remoteDevice.baseInfo.KR
        }
        var drumUnit = if (remoteDevice.baseInfo.KT > 0 ) remoteDevice.baseInfo.KT else remoteDevice.baseInfo.DR
        // A negative toner value ends the round without any bus event and without calling
        // postRecommendationInfo.
        if (tonerCartridges < 0) {
            return
        }
        // The colour path passes each colour's own field directly; the derived drumUnit only
        // chooses which consumable types apply.
        if (remoteDevice.colorModes.contains("color")) {
            if (drumUnit>=0){
                // 有鼓组件余量：分别处理粉盒和鼓组件
                isConsumablesRecommended(remoteDevice.baseInfo.CR, ConsumableTypeEnum.TONER_CARTRIDGES, ColorEnum.CYAN)
                isConsumablesRecommended(remoteDevice.baseInfo.KR, ConsumableTypeEnum.TONER_CARTRIDGES, ColorEnum.BLACK)
                isConsumablesRecommended(remoteDevice.baseInfo.MR, ConsumableTypeEnum.TONER_CARTRIDGES, ColorEnum.MAGENTA)
                isConsumablesRecommended(remoteDevice.baseInfo.YR, ConsumableTypeEnum.TONER_CARTRIDGES, ColorEnum.YELLOW)

                isConsumablesRecommended(remoteDevice.baseInfo.CT, ConsumableTypeEnum.DRUM_UNIT, ColorEnum.CYAN)
                isConsumablesRecommended(remoteDevice.baseInfo.KT, ConsumableTypeEnum.DRUM_UNIT, ColorEnum.BLACK)
                isConsumablesRecommended(remoteDevice.baseInfo.MT, ConsumableTypeEnum.DRUM_UNIT, ColorEnum.MAGENTA)
                isConsumablesRecommended(remoteDevice.baseInfo.YT, ConsumableTypeEnum.DRUM_UNIT, ColorEnum.YELLOW)
            }else{
                // 无鼓组件余量：按硒鼓处理
                isConsumablesRecommended(remoteDevice.baseInfo.CR, ConsumableTypeEnum.CARTRIDGES, ColorEnum.CYAN)
                isConsumablesRecommended(remoteDevice.baseInfo.KR, ConsumableTypeEnum.CARTRIDGES, ColorEnum.BLACK)
                isConsumablesRecommended(remoteDevice.baseInfo.MR, ConsumableTypeEnum.CARTRIDGES, ColorEnum.MAGENTA)
                isConsumablesRecommended(remoteDevice.baseInfo.YR, ConsumableTypeEnum.CARTRIDGES, ColorEnum.YELLOW)
            }
        } else if (remoteDevice.colorModes.contains("bw")) {
            if (drumUnit>=0){
                // 有鼓组件余量：分别处理粉盒和鼓组件
                isConsumablesRecommended(tonerCartridges, ConsumableTypeEnum.TONER_CARTRIDGES, ColorEnum.BLACK)
                isConsumablesRecommended(drumUnit, ConsumableTypeEnum.DRUM_UNIT, ColorEnum.BLACK)
            }else{
                // 无鼓组件余量：按硒鼓处理
                isConsumablesRecommended(tonerCartridges, ConsumableTypeEnum.CARTRIDGES, ColorEnum.BLACK)
            }
        } else {
            // A device listing neither "color" nor "bw" ends the round without any bus event.
            return
        }
        postRecommendationInfo()
    }

    /**
     * The old set is persisted first if an entry was removed this round. The method then reports
     * true when either new or previously reported low items exist.
     */
    private fun hasConsumablesInsufficient():Boolean{
        if (mShouldSave) {
            saveSPConsumablesRemain()
        }
        return mOldLowConsumablesRemain.isNotEmpty() || mLowConsumablesRemain.isNotEmpty()
    }

    /**
     * The threshold is chosen by consumable type, and an amount at or below it marks the item low.
     * With a threshold of 20, amount 0 gives EXHAUSTED, 15 gives NOT_EXHAUSTED, and 25 removes any
     * saved entry for that type and colour.
     */
    private fun isConsumablesRecommended(
        consumableResidualAmount: Int,
        consumableType: ConsumableTypeEnum,
        consumableColor: ColorEnum
    ) {
        // Both sets are searched with this new object, so matching depends on MaterialsInfo
        // equality.
        val consumable = MaterialsInfo(
            consumableType.value,
            consumableColor.value
        )
        consumable.colorEnum = consumableColor
        consumable.consumableTypeEnum = consumableType

        // mThreshold is non-null here because both callers return early when getThreshold finds
        // nothing.
        val thresholds =  when (consumableType) {
            ConsumableTypeEnum.CARTRIDGES -> {
                mThreshold!!.threshold
            }
            ConsumableTypeEnum.TONER_CARTRIDGES -> {
                mThreshold!!.tonerCartridges
            }
            ConsumableTypeEnum.DRUM_UNIT -> {
                mThreshold!!.drumUnit
            }
        }
        if (consumableResidualAmount <= thresholds) {
            getExhaustedEnum(consumableResidualAmount).let {
                consumable.exhausted = (it.value)
                consumable.exhaustedEnum = (it)
                // An item already reported with the same exhausted state is not queued again. A
                // change, such as NOT_EXHAUSTED to EXHAUSTED, is queued so it gets reported.
                if (mOldLowConsumablesRemain.contains(consumable)){
                    val index = mOldLowConsumablesRemain.indexOf(consumable)
                    val item = mOldLowConsumablesRemain.elementAt(index)
                    if (item.exhausted == consumable.exhausted) return
                    mLowConsumablesRemain.add(consumable)
                    PtLogUtils.i(TAG,"更新是否用尽类型："+consumable)

                }else{
                    mLowConsumablesRemain.add(consumable)
                    PtLogUtils.i(TAG,"新增余量达到阈值的数据："+consumable)
                }
            }
        } else {
            // An amount above the threshold removes the item from the saved set, and the flag
            // records whether it was present so the set gets re-saved. Once set, the flag stays
            // until the set is saved.
            val removed = mOldLowConsumablesRemain.remove(consumable)
            if (removed) mShouldSave = true
            if (removed) { PtLogUtils.i(TAG,"低于阈值的耗材又高于阈值,可能是耗材换新："+consumable)
            } else { PtLogUtils.i(TAG,"余量高于阈值，无需处理："+consumable) }
        }
    }

    /**
     * Only a residual of exactly 0 counts as exhausted; any other amount at or below the threshold
     * is low but not exhausted.
     */
    private fun getExhaustedEnum(consumableResidualAmount: Int):ExhaustedEnum {
        return if(consumableResidualAmount == 0) ExhaustedEnum.EXHAUSTED
               else ExhaustedEnum.NOT_EXHAUSTED
    }


    /**
     * 无当前打印机或打印机已切换时，发送消息隐藏首页消息条
     */
    fun initDataPre(pid: String?, sn: String?) {
        // False is posted when no serial number is loaded yet or when the incoming one differs;
        // the same serial number leaves the bar as it is.
        if (mSn.isNullOrEmpty()) {
            StickyLiveDataBus.with<Any?>("event_smart_recommendation").postStickyData(false)
            PtLogUtils.i(TAG,"切换打印机，发送主线消息隐藏首页消息条")
        } else if (sn != mSn) {
            StickyLiveDataBus.with<Any?>("event_smart_recommendation").postStickyData(false)
            PtLogUtils.i(TAG,"切换打印机，发送主线消息隐藏首页消息条")
        }
    }

    /**
     * 初始化打印机数据
     */
    @Synchronized
    fun initData(printBonjour: PrintBonjour,isLanPrinter:Boolean,
                 isOnline:Boolean,isDirectConnecting:Boolean) {

        // Privacy is reread on every call, so a value saved through saveSmartRecommendPrivacy
        // applies from the next call.
        mIsAgree = getSmartRecommendPrivacy()
        this.mPrintBonjour = printBonjour
        var remoteDevice: RemoteDevice? =null

        val sn = printBonjour.printerSNOrSerialNumber
        val pid = printBonjour.pidpt
        val statusEvent = printBonjour.getCurrentSupply()
        PtLogUtils.i(TAG, "传入打印机参数：pid:$pid   ， sn:$sn     " +
                "当前打印机参数：mPid：$mPid， mSn：$mSn")

        PtLogUtils.i(TAG,"当前打印机实体类数据："+printBonjour)

        // An empty serial number still clears state and stores the new identifiers, so a later
        // call with a real serial number is treated as a switch.
        if (sn.isNullOrEmpty()) {
            PtLogUtils.i(TAG, "pid:$pid  sn:$sn，SN为空，终止初始化，终止流程")
            clearInitData()

            this.mPid = pid
            this.mSn = sn
            this.mPrintBonjour = printBonjour

            return
        }


        // Only a change of serial number reloads persisted state; clearInitData(true) also opens
        // the execution gate. Repeated calls for the same printer keep the in-memory sets and
        // counters.
        if (sn != mSn) {
            mDisposable?.dispose()
            clearInitData(true)

            this.mPid = pid
            this.mSn = sn
            this.mPrintBonjour = printBonjour
            mIsDrumTonerIntegrated = getSPDrumTonerIntegrated()
            getSPConsumablesRemain()
            mCurrentPrintCounts = getSPPrintCount()
            mIsShowDialog = getSPShowDialog()
            mIsHideMessageBar = getSPHideMessageBar()
            mIsCanPushed = getSPCanPushed()
            mIsHasBeenPushed = getSPHasPushed()
        }else{
            PtLogUtils.i(TAG,"同一台打印机不再重新初始化")
        }

        PtLogUtils.i(TAG,"局域网打印机状态信息statusEvent: $statusEvent")
        // Any choice below PRIVACY_AGREE, including the initial 0, stops the round and hides the
        // bar.
        if (mIsAgree<2){
            PtLogUtils.i(TAG,"本地更新隐私协议拒绝，终止流程")
            StickyLiveDataBus.with<Any?>("event_smart_recommendation").postStickyData(false)
            return
        }

        // An offline printer can only re-report history. With saved items a request is attempted;
        // without them nothing is emitted.
        if (!isOnline){
            if (mOldLowConsumablesRemain.isEmpty()) {
                PtLogUtils.i(TAG,"打印机离线，且无历史数据，终止流程")
                return
            }
            PtLogUtils.i(TAG,"打印机离线，有历史数据，请求接口获取展示状态")
            postRecommendationInfo()
            return
        }

        if (isDirectConnecting){
            PtLogUtils.i(TAG,"直连ing，终止流程")
            return
        }

        // All three supply sections being null means no status has arrived yet. This also covers a
        // null statusEvent, which is why it can be force-unwrapped below.
        if (statusEvent?.drum==null&&statusEvent?.ink==null&&statusEvent?.cartridge==null){
            PtLogUtils.i(TAG,"打印机信息未获取到，终止流程")
            return
        }

        if (isLanPrinter) {
            if (!isStatusEventAccurate(statusEvent!!)) return
        }


        if (isLanPrinter) {
            getLanTonerResidualAmount(statusEvent)
        } else {
            // Remote data arrives as a JSON string on the Bonjour object. When it is absent,
            // remoteDevice stays null and the remote path stops with a false event.
            mPrintBonjour.remoteDeviceData?.let {
                val type = object : TypeToken<RemoteDevice>() {}.type
                remoteDevice = getGson().fromJson<RemoteDevice>(it, type)
            }
            PtLogUtils.i(TAG,"远程打印机状态信息remoteDevice : $remoteDevice")
            getRemoteTonerResidualAmount(remoteDevice)
        }
    }

    /**
     * 切换打印机，清除数据
     */
    private fun clearInitData(isSwitchPrinter:Boolean = false) {
        // This resets per-printer memory state, disposes any pending request and hides the bar.
        // The dialog and message-bar flags are not reset here; initData reloads them.
        mDisposable?.dispose()
        if (mLowConsumablesRemain.size > 0) {
            PtLogUtils.i(TAG,"切换打印机，还有未处理的数据")
        }
        mCurrentPrintCounts = 0
        mLowConsumablesRemain.clear()
        mOldLowConsumablesRemain.clear()
        mIsCanPushed = false
        mThreshold = null
        mIsHasBeenPushed = false
        mIsDrumTonerIntegrated =true
        // A printer switch opens the execution gate, so the new printer gets one evaluation
        // request.
        if (isSwitchPrinter) {
            setIsExecutionProcess(true,"切换打印机、绑定打印机")
        }
        StickyLiveDataBus.with<Any?>("event_smart_recommendation").postStickyData(false)
    }

    private fun saveSPShowDialog() {
        SharedPreferencesUtils.setParam(
            Utils.getApp().applicationContext,
            "smart_recommendation_dialog",
            mIsShowDialog
        )
        PtLogUtils.i(TAG,"getSPShowDialog: $mIsShowDialog")
    }

    private fun getSPShowDialog(): Boolean {
        return (SharedPreferencesUtils.getParam(
            Utils.getApp().applicationContext,
            "smart_recommendation_dialog",
            false
        ) as Boolean).also {
            PtLogUtils.i(TAG,"getSPShowDialog: $it")
        }
    }

    fun saveSPHasPushed() {
        SharedPreferencesUtils.setParam(Utils.getApp().applicationContext, mKeyHasPushed, mIsHasBeenPushed)
        PtLogUtils.i(TAG,"saveSPHasPushed: $mIsHasBeenPushed")
    }

    private fun getSPHasPushed(): Boolean {
        return (SharedPreferencesUtils.getParam(
            Utils.getApp().applicationContext,
            mKeyHasPushed,
            false
        ) as Boolean).also {
            PtLogUtils.i(TAG,"getSPHasPushed: $it")
        }
    }

    private fun saveSPHideMessageBar() {
        SharedPreferencesUtils.setParam(
            Utils.getApp().applicationContext,
            mKeyHideMessageBar,
            mIsHideMessageBar
        )
        PtLogUtils.i(TAG,"saveSPHideMessageBar: $mIsHideMessageBar")
    }

    /**
     * The default is true, so a printer with no stored value starts with the message bar hidden.
     */
    private fun getSPHideMessageBar(): Boolean {
        return (SharedPreferencesUtils.getParam(
            Utils.getApp().applicationContext,
            mKeyHideMessageBar,
            true
        ) as Boolean).also {
            PtLogUtils.i(TAG,"getSPHideMessageBar: $it")
        }
    }

    /**
     * Counting applies only after the first push. With accumulation the count is pre-incremented
     * and sets the gate: 9 becomes 10 and opens it, while 4 becomes 5 and closes it.
     */
    fun saveSPPrintCount(isAccumulate: Boolean = false) {
        if (!mIsHasBeenPushed){
            PtLogUtils.i(TAG,"当前打印机没有推送过，不走打印次数累加流程")
            return
        }

        if (isAccumulate) {
            setIsExecutionProcess(++mCurrentPrintCounts >= 10,"打印次数")
        }
        SharedPreferencesUtils.setParam(
            Utils.getApp().applicationContext,
            mKeyPrintCount,
            mCurrentPrintCounts
        )
        PtLogUtils.i(TAG,"saveSPPrintCount: $mCurrentPrintCounts")
    }

    /**
     * Only the remainder past a multiple of PRINT_COUNT is kept and persisted; for example, 13
     * becomes 3 and 10 becomes 0.
     */
    fun resetSPPrintCount() {
        val copyPrint = mCurrentPrintCounts
        val print = copyPrint % PRINT_COUNT
        PtLogUtils.i(TAG,"resetSPPrintCount： before -> $copyPrint")
        mCurrentPrintCounts = print
        PtLogUtils.i(TAG,"resetSPPrintCount： after -> $print")
        SharedPreferencesUtils.setParam(
            Utils.getApp().applicationContext,
            mKeyPrintCount,
            mCurrentPrintCounts
        )
    }

    private fun getSPPrintCount(): Int {
        return (SharedPreferencesUtils.getParam(
            Utils.getApp().applicationContext,
            mKeyPrintCount,
            0
        ) as Int).also {
            PtLogUtils.i(TAG,"getSPPrintCount：$mCurrentPrintCounts")
        }
    }

    fun saveSPConsumablesRemain() {
        // Guava's TypeToken supplies the generic HashSet type so that Gson serialises the elements
        // as MaterialsInfo.
        val type = object : com.google.common.reflect.TypeToken<HashSet<MaterialsInfo>>() {}.type
        SharedPreferencesUtils.setParam(
            Utils.getApp().applicationContext,
            mKeyMaterials,
            Gson().toJson(mOldLowConsumablesRemain,type)
        )
        PtLogUtils.i(TAG,"pid: $mPid   sn: $mSn   saveSPConsumablesRemain：$mOldLowConsumablesRemain")
        mShouldSave = false
    }

    /**
     * Stored items are added to the old set, which clearInitData emptied just before. An empty
     * stored string leaves the set unchanged, and a read or parse error is only logged.
     */
    private fun getSPConsumablesRemain() {
        var materials: String? = null
        try {
            (SharedPreferencesUtils.getParam(
                Utils.getApp().applicationContext,
                mKeyMaterials,
                ""
            ) as String).also {
                materials = it
                if (materials?.isNotEmpty() == true){
                    val type =object : com.google.common.reflect.TypeToken<HashSet<MaterialsInfo>>() {}.type
                    mOldLowConsumablesRemain.addAll(Gson().fromJson(materials,type))
                }
                PtLogUtils.i(TAG,"getSPConsumablesRemain：$materials")
            }
        } catch (e: Exception) {
            PtLogUtils.i(TAG,"getSPConsumablesRemain error：${e.message}")
        }

    }

    fun saveSPCanPushed(){
        SharedPreferencesUtils.setParam(
            Utils.getApp().applicationContext,
            mKeyCanPush,
            mIsCanPushed
        )
        PtLogUtils.i(TAG,"saveSPCanPushed：$mIsCanPushed")
    }

    private fun getSPCanPushed(): Boolean {
        return (SharedPreferencesUtils.getParam(
            Utils.getApp().applicationContext,
            mKeyCanPush,
            false
        ) as Boolean).also {
            PtLogUtils.i(TAG,"getSPCanPushed：$it")
        }
    }


    // 0 初始值  1 拒绝  2 同意
    fun saveSmartRecommendPrivacy(isAgree: Int) {
        SharedPreferencesUtils.setParam(
            Utils.getApp().applicationContext,
            "smart_recommend_privacy",
            isAgree
        )
    }

    /**
     * PRIVACY_INIT is returned when nothing was stored.
     */
    fun getSmartRecommendPrivacy(): Int {
        return (SharedPreferencesUtils.getParam(
            Utils.getApp().applicationContext,
            "smart_recommend_privacy",
            0
        ) as Int)
    }

    /**
     * The default here is false, unlike the true that clearInitData sets.
     */
    private fun getSPDrumTonerIntegrated(): Boolean {
        return (SharedPreferencesUtils.getParam(
            Utils.getApp().applicationContext,
            mKeyDrumTonerIntegrated,
            false
        ) as Boolean).also {
            PtLogUtils.i(TAG,"getSPDrumTonerIntegrated: $it")
        }
    }

    private fun saveSPDrumTonerIntegrated() {
        SharedPreferencesUtils.setParam(
            Utils.getApp().applicationContext,
            mKeyDrumTonerIntegrated,
            mIsDrumTonerIntegrated
        )
        PtLogUtils.i(TAG,"saveSPDrumTonerIntegrated: $mIsDrumTonerIntegrated")
    }

    /**
     * A request needs a low or saved item and an open gate. postFlag is true at 10 or more prints,
     * and a message is sent on the first push or when postFlag holds. For example, a printer
     * already pushed with 7 prints gets false for both, so the request still goes out with
     * sendMessageFlag false and only the old items.
     */
    private fun postRecommendationInfo() {
        if (!hasConsumablesInsufficient()) {
            StickyLiveDataBus.with<Any?>("event_smart_recommendation").postStickyData(false)
            PtLogUtils.i(TAG,"无耗材达到阈值，不再请求接口，终止流程")
            return
        }

        if (!mIsExecutionProcess) {
            PtLogUtils.i(TAG,"是否执行流程的标志位为false，终止流程")
            return
        }
        // 满足次数为10 或者 初次推送
        val postFlag = mCurrentPrintCounts >= 10
        val isSendMessage = !mIsHasBeenPushed || postFlag
        postSmartRecommendation(postFlag, isSendMessage)
    }

    /**
     * This builds and sends the request, then applies the response to the persisted flags and the
     * two sets.
     */
    private fun postSmartRecommendation(isPrintCount10:Boolean,isSendMessage: Boolean){
        if (mSn.isNullOrEmpty()) {
            PtLogUtils.i(TAG,"请求服务端发送推荐消息 error：mSn -> $mSn")
            return
        }
        // The request is dropped when the loaded printer is no longer the current online device.
        if (!isSamePrinter(mPrintBonjour, BonjourUtils.getInstance().onLineDevice)) {
            PtLogUtils.i(TAG,"当前打印机和传入打印机非同一台打印机，拦截接口请求，中断流程")
            return
        }

        // An empty pid is sent as the string "0"; otherwise the hex text is converted to a Long.
        val convertPid = if (mPid.isNullOrEmpty()) {
                "0"
            } else {
                // 将十六进制的pid转换后传递
                mPid!!.hexStringToLong()
            }
        val params = hashMapOf<String, Any>(
            "pid" to convertPid,
            "sn" to mSn!!,
            "sendMessageFlag" to isSendMessage
        )
        // New items are included only when a message is to be sent. The LinkedHashSet keeps them
        // ahead of old items and drops equal duplicates.
        val materialsSet = LinkedHashSet<MaterialsInfo>()
        if (isSendMessage && !mLowConsumablesRemain.isNullOrEmpty()) {
            materialsSet.addAll(mLowConsumablesRemain)
        }
        materialsSet.addAll(mOldLowConsumablesRemain)
        params["materials"] = materialsSet.toTypedArray()

        // Closing the gate before the call means later rounds stop in postRecommendationInfo until
        // a printer switch or the print count reopens it.
        setIsExecutionProcess(false,"流程结束")

        PtLogUtils.i(TAG,"请求服务端发送推荐消息成功:${toJson(params)}")

        // The request runs on a new thread and resubscribes up to two more times on error; only
        // the final error reaches onError and hides the bar.
        ZaltalorCloudApi.getApiService()
            .postSmartRecommendation(params)
            .subscribeOn(Schedulers.newThread())
            .retry(2)
            .subscribe(object : SingleObserver<ResultBean<SendMessageResponseData>> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                override fun onError(e: Throwable) {
                    StickyLiveDataBus.with<Any?>("event_smart_recommendation").postStickyData(false)
                    PtLogUtils.i(TAG,"请求服务端发送推荐消息错误：${e.message}")
                }

                override fun onSuccess(t: ResultBean<SendMessageResponseData>) {
                    // This locks the same monitor as the synchronized initData, so applying a
                    // response cannot interleave with a concurrent initialisation.
                    synchronized(this@SmartRecommendationDeviceInfoSingleton) {
                    PtLogUtils.i(TAG,"请求服务端发送推荐消息成功：$t")
                    // A non-200 or unsuccessful result returns before the clear at the end, so new
                    // items stay queued for the next round.
                    if (t.code != 200 || !t.isSuccess) return
                    if (t.data.recommendFlag) {
                        if (!mIsCanPushed) {
                            mIsCanPushed = true

                            saveSPCanPushed()
                        }
                        val integratedFlag = t.data.integratedFlag
                        if (integratedFlag != mIsDrumTonerIntegrated) {
                            mIsDrumTonerIntegrated = integratedFlag

                            saveSPDrumTonerIntegrated()
                        }
                        if (!mIsHasBeenPushed) {
                            mIsHasBeenPushed = true

                            saveSPHasPushed()
                        }
                        if (isPrintCount10) {
                            resetSPPrintCount()
                        }
                        if (isSendMessage) {
                            if (!mLowConsumablesRemain.isNullOrEmpty()) {
                                // New items go into the copy first, so for equal items the one
                                // with the updated exhausted state is kept when old items are
                                // added.
                                val copySet = HashSet(mLowConsumablesRemain)
                                copySet.addAll(mOldLowConsumablesRemain)
                                mOldLowConsumablesRemain = copySet
                            }
                            saveSPConsumablesRemain()

                            // A hidden bar is switched back to visible because a message was just
                            // sent.
                            if (mIsHideMessageBar) {
                                saveMessageBarSwitchStatus(false)
                            }
                        }

                        StickyLiveDataBus.with<Any?>("event_smart_recommendation").postStickyData(true)
                    } else {
                        if (mIsCanPushed) {
                            mIsCanPushed = false

                            saveSPCanPushed()
                        }
                        StickyLiveDataBus.with<Any?>("event_smart_recommendation").postStickyData(false)
                    }

                    // Each accepted response, whether or not it recommends, empties the per-round
                    // set.
                    mLowConsumablesRemain.clear()
                    }
                }
            })
    }



    /**
     * The text is built from the old set. More than one item uses the generic multiple-item
     * string, exactly one fills in colour, type and exhausted labels, and an empty set gives an
     * empty string.
     */
    fun getSmartRecommendationMessageContent(isDialogContent: Boolean = true):String{
        if (mOldLowConsumablesRemain.size > 1) {
            if (!isDialogContent) {
                return ResString.getString(R.string.smart_recommendation_message_bar_content_multiple)
            }
            return ResString.getString(R.string.smart_recommendation_dialog_content_multiple)
        }
        if (mOldLowConsumablesRemain.size == 1) {
            val info = mOldLowConsumablesRemain.elementAt(0)

            var residueType = info.consumableTypeEnum.getExplanations()
            if (!mIsDrumTonerIntegrated && ConsumableTypeEnum.CARTRIDGES.value == info.type) {
                // 粉墨分离，将类型强制改为墨粉
                residueType = ConsumableTypeEnum.TONER_CARTRIDGES.getExplanations()
            }

            return if (isDialogContent) {
                ResString.getString(R.string.smart_recommendation_dialog_content).format(
                    info.colorEnum.getExplanations(),
                    residueType,
                    info.exhaustedEnum.getExplanations()
                )
            } else {
                ResString.getString(R.string.smart_recommendation_message_bar_content).format(
                    info.colorEnum.getExplanations(),
                    residueType,
                    info.exhaustedEnum.getExplanations()
                )
            }
        }
        return ""
    }


    /**
     *  判断statusEvent 和 status 是否准确获取到
     */
    private fun isStatusEventAccurate(supply: UtilDeviceStatusResult.Supply):Boolean{
        PtLogUtils.i(TAG,"isStatusEventAccurate: supply = $supply")
        PtLogUtils.i(TAG,"isStatusEventAccurate: status.size = ${mPrintBonjour.status.size} ")
        // This returns true only when at least one supply section is null and the Bonjour status
        // list is non-empty; a fully populated supply or an empty status list gives false.
        if (supply.cartridge==null || supply.drum == null || supply.ink == null) {
            // supply 数据不完整时，检查 status 是否可用
            if (mPrintBonjour.status.size > 0) {
                val status = mPrintBonjour.status
                PtLogUtils.i(TAG, "isStatusEventAccurate: status.size = ${toJson(status)} ")
                PtLogUtils.i(TAG,"打印机耗材状态值可用，继续流程")
                return true
            }
        }
        PtLogUtils.i(TAG,"打印机耗材状态值不准确，终止流程")
        return false
    }


    /**
     * By default both the dialog and the bar are marked as handled with true; isReverse sets both
     * to false. Both values are persisted.
     */
    fun updateMessageTagging(isReverse:Boolean = false){
        if (!isReverse) {
            mIsShowDialog = true
            mIsHideMessageBar = true
        } else {
            mIsShowDialog = false
            mIsHideMessageBar = false
        }
        saveSPShowDialog()
        saveSPHideMessageBar()
    }

    /**
     * The default hides the bar; postSmartRecommendation passes false to show it after sending a
     * message.
     */
    fun saveMessageBarSwitchStatus(isHide: Boolean = true){
        mIsHideMessageBar = isHide
        saveSPHideMessageBar()
    }

    companion object {
        const val PRIVACY_INIT = 0
        const val PRIVACY_REFUSE = 1
        const val PRIVACY_AGREE = 2
        /**
         * This is the modulus resetSPPrintCount applies to the stored print count.
         */
        const val PRINT_COUNT = 10

        val TAG:String = SmartRecommendationDeviceInfoSingleton::class.java.simpleName


        /**
         * Synchronized lazy creation yields one instance even when several threads request it
         * first.
         */
        private val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SmartRecommendationDeviceInfoSingleton() }

        fun instance(): SmartRecommendationDeviceInfoSingleton {
            return instanceLazy.value
        }
    }
}
