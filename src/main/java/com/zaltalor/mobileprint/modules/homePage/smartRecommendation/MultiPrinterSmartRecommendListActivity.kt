/*
 * Shows a horizontal gallery of printers received as JSON, each paired with a selected flag, above
 * a ViewPager2 of recommendation pages that follows the gallery selection, plus a consumables
 * panel for the printer that is currently online. getIntentExtras parses the list, and initView
 * feeds the same list to both adapters, so gallery index n matches pager page n. A gallery click
 * flips the selected flags, moves the pager and decides whether the panel is shown.
 * setOnLineDevice reads the online printer from BonjourUtils and chooses whether toner and drum
 * levels come from its LAN status (currentSupply) or from the RemoteDevice the presenter delivers
 * through mRemoteDeviceDetail. EventBus status events rerun that choice and redraw both meters.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import bean.PostStatusEvent
import bean.PrintBonjour
import bean.PrinterStatus
import com.blankj.utilcode.util.GsonUtils
import com.example.model_common.GlobalSource
import com.google.gson.reflect.TypeToken
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.gson
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.visible
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.lldHttp.constant.ModelSeries
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityMutiPrinterSmartRecommendListBinding
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.adapter.MultiPrinterSmartRecommendListFragmentAdapter
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.adapter.SmartRecommendMultiPrinterAdapter
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.SkipSourceEnum
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.presenter.SmartRecommendationListPresenter
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.widget.CenterLayoutManager
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.widget.GalleryItemDecoration
import com.zaltalor.mobileprint.utils.RemoteDeviceStatusMonitorManager
import com.zaltalor.mvp.viewinterface.EmptyInterface
import java.util.ArrayList
import lanviRex.hexStringToLong
import lld.BonjourUtils
import lld.StatusHelper
import lld.StatusMonitorManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.ResString

/**
 * Acts as its own EmptyInterface view for SmartRecommendationListPresenter; the layout is reached
 * through the generated ActivityMutiPrinterSmartRecommendListBinding.
 */
class MultiPrinterSmartRecommendListActivity : AppBaseActivity<EmptyInterface, SmartRecommendationListPresenter, ActivityMutiPrinterSmartRecommendListBinding>(), EmptyInterface {
    private lateinit var mLinearSnapHelper: LinearSnapHelper
    private var mRemoteDevice: RemoteDevice? = null
    private var mOnlinePrinter: PrintBonjour? = null

    /**
     * Becomes false only when setOnLineDevice finds a printer that is lost on the LAN, has remote
     * print open and has an online RemoteDevice. While it is true, remote detail results are
     * stored but not drawn.
     */
    private var mIsLanPrinter: Boolean = true //默认为局域网连接


    /**
     * The Boolean in each pair is the gallery's selected flag. The click handler sets it to true
     * on the tapped item and to false on the previous one.
     */
    private var mPrintBonjourList: ArrayList<Pair<PrintBonjour, Boolean>> = ArrayList()

    /**
     * Starts empty and is filled in initDataList; the click handler later replaces its data with
     * an updated copy rather than editing pairs in place.
     */
    val mAdapter: SmartRecommendMultiPrinterAdapter by lazy {
        SmartRecommendMultiPrinterAdapter(ArrayList())
    }
    /**
     * Index of the gallery item treated as selected. It starts at 0, matching the pager's first
     * page and getDeviceDetailsData, which decides panel visibility for entry 0.
     */
    private var mPrePosition = 0
    /**
     * Set only in getIntentExtras and read in initView to pick the home icon state; reading it
     * before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var mSkipSource: String

    /**
     * Created with an empty list and an empty string; initViewPagerFragments supplies the real
     * list and skip source.
     */
    private val mViewPagerAdapter by lazy {
        MultiPrinterSmartRecommendListFragmentAdapter(this, ArrayList(), "")
    }

    companion object {
        const val KEY_SMART_RECOMMENDATION_PRINTER_BONJOUR =
            "key_smart_recommendation_printer_bonjour"
        const val KEY_SMART_RECOMMENDATION_ENTRANCE_METHOD =
            "key_smart_recommendation_entrance_method"
        const val KEY_SMART_RECOMMENDATION_CONSUMABLES =
            "key_smart_recommendation_consumables"

        //打印机bonjour的sn
        const val KEY_SMART_RECOMMENDATION_PRINTER_SN = "key_smart_recommendation_printer_sn"

        //打印机bonjour的pid
        const val KEY_SMART_RECOMMENDATION_PRINTER_PID = "key_smart_recommendation_printer_pid"

        const val KEY_SMART_RECOMMENDATION_BUSINESS_ID = "key_smart_recommendation_business_id"

        /**
         * printerBonjourList must be the JSON of an ArrayList<Pair<PrintBonjour, Boolean>>,
         * because getIntentExtras parses it with exactly that TypeToken. The default skipSource is
         * HOMEPAGE, which hides the home icon.
         */
        fun setBundleValue(
            printerBonjourList: String? = null,
            skipSource: String = SkipSourceEnum.HOMEPAGE.value
        ): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_SMART_RECOMMENDATION_PRINTER_BONJOUR, printerBonjourList)
            bundle.putString(KEY_SMART_RECOMMENDATION_ENTRANCE_METHOD, skipSource)
            return bundle
        }
    }

    override fun createPresenter(): SmartRecommendationListPresenter {
        return SmartRecommendationListPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityMutiPrinterSmartRecommendListBinding {
        return ActivityMutiPrinterSmartRecommendListBinding.inflate(layoutInflater)
    }

    /**
     * A missing entrance extra falls back to HOMEPAGE. With a null intent nothing is set, so
     * mSkipSource stays uninitialized and the list stays empty.
     */
    override fun getIntentExtras(intent: Intent?) {
        intent?.let {
            mSkipSource = it.getStringExtra(KEY_SMART_RECOMMENDATION_ENTRANCE_METHOD)
                ?: SkipSourceEnum.HOMEPAGE.value
            val dataListStr = it.getStringExtra(KEY_SMART_RECOMMENDATION_PRINTER_BONJOUR)
            // The TypeToken carries the full generic type, which erasure would otherwise lose, so
            // Gson can rebuild both PrintBonjour and Boolean inside each Pair.
            mPrintBonjourList = GsonUtils.fromJson<ArrayList<Pair<PrintBonjour, Boolean>>>(
                dataListStr,
                object : TypeToken<ArrayList<Pair<PrintBonjour, Boolean>>>() {}.type
            )
            PtLogUtils.i(TAG, "getIntentExtras mSkipSource=${mSkipSource}")
            PtLogUtils.i(TAG, "getIntentExtras dataListStr=${dataListStr}")
        }
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Keeps the title bar's horizontal and bottom padding at zero and pushes it down by
        // getTitleBarLayoutPaddingTop().
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    /**
     * initDataList runs first, so both adapters already hold the list when the snap helper, the
     * layout manager and the click listener are attached.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initDataList()
        mLinearSnapHelper = LinearSnapHelper()
        val centerLayoutManager = CenterLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding?.apply {
            // LinearSnapHelper settles a fling on a single item, and CenterLayoutManager is used
            // for smoothScrollToPosition so that the tapped item is scrolled into view.
            mLinearSnapHelper.attachToRecyclerView(rvPrinterSelect)
            //RecyclerView绑定适配器
            rvPrinterSelect.adapter = mAdapter
            //设置布局管理器 为居中的LinearLayoutManager
            rvPrinterSelect.layoutManager = centerLayoutManager
            //添加自定义分割线
            rvPrinterSelect.addItemDecoration(GalleryItemDecoration())
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mPrePosition == position) {
                binding?.rvPrinterSelect?.smoothScrollToPosition(position)
                return@setOnItemClickListener
            }
            binding?.rvPrinterSelect?.smoothScrollToPosition(position)
            val data = mAdapter.data
            val pair = data[position]
            // Shows or hides the consumables panel depending on whether the tapped printer is the
            // online one, using isBindPrinter's SN or serverName match.
            isShowDeviceDetailsData(pair.first)
            // Works on a copy so DiffUtil can compare the adapter's current list (old) with the
            // updated copy (new). The diff must be calculated before setNewData replaces
            // mAdapter.data.
            val tempList = data.toMutableList()
            tempList[position] = Pair(pair.first, true)
            if (mPrePosition >= 0) {
                val prePair = tempList[mPrePosition]
                tempList[mPrePosition] = Pair(prePair.first, false)
            }
            //刷新选中状态
            val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                // Items count as the same when their printers are equal, and as unchanged when
                // their selected flags are equal. As a result, only the newly selected row and the
                // previously selected row come out as changed.
                override fun getOldListSize(): Int = mAdapter.data.size

                override fun getNewListSize(): Int = tempList.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    mAdapter.data[oldItemPosition].first == tempList[newItemPosition].first

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    mAdapter.data[oldItemPosition].second == tempList[newItemPosition].second
            })
            mAdapter.setNewData(tempList)
            diffResult.dispatchUpdatesTo(mAdapter)
            //相邻页平滑切换，否则直接跳转
            if (position <= mPrePosition + 1 && position >= mPrePosition - 1) {
                binding?.vpSmartRecommend?.setCurrentItem(position, true)
            } else {
                binding?.vpSmartRecommend?.setCurrentItem(position, false)
            }

            // Must be recorded after the flag update, because the next click uses it to clear the
            // old selection and to judge whether the move is to an adjacent page.
            mPrePosition = position
        }
        binding?.apply {
            // With swiping disabled, the pager changes page only through gallery clicks, which
            // keeps page and selection in step.
            vpSmartRecommend.isUserInputEnabled = false
            vpSmartRecommend.adapter = mViewPagerAdapter
            //禁用动画
            vpSmartRecommend.setPageTransformer(null)

            includeTitle.apply {
                back.setOnClickListener {
                    this@MultiPrinterSmartRecommendListActivity.finish()
                }

                // The home icon is hidden for the HOMEPAGE, BANNER and ZALTALOR_HOMEPAGE_ENTRANCE
                // sources and shown for every other source.
                titleName.text = getString(R.string.smart_recommend_buy_consumables)
                //从首页、banner入口进入时隐藏home图标，其他入口显示
                if (mSkipSource == SkipSourceEnum.HOMEPAGE.value || mSkipSource == SkipSourceEnum.BANNER.value || mSkipSource == SkipSourceEnum.ZALTALOR_HOMEPAGE_ENTRANCE.value) {
                    ivHome.gone()
                } else {
                    ivHome.visible()
                }
            }
        }
        // Starts remote status monitoring, passing this activity's lifecycle to the manager.
        RemoteDeviceStatusMonitorManager.getInstance()
            .openRemoteDeviceStatusMonitor(lifecycle)
    }

    /**
     * getDeviceDetailsData may send the remote detail request. The answer comes back through
     * mRemoteDeviceDetail into getRemotePrintDeviceDetails.
     */
    override fun initData() {
        getDeviceDetailsData()
        mPresenter.mRemoteDeviceDetail.observe(this) {
            getRemotePrintDeviceDetails(it)
        }
    }

    /**
     * 初始化ViewPager2显示的Fragment默认首页
     */
    private fun initViewPagerFragments() {
        // Gets the same list as the gallery, so each pager page lines up with a gallery position.
        mViewPagerAdapter.setDataNew(mPrintBonjourList, mSkipSource)
        // Keeps up to three pages on each side of the current page alive, so nearby pages do not
        // have to be rebuilt on every jump.
        binding?.vpSmartRecommend?.offscreenPageLimit = 3
    }

    private fun initDataList() {
        mAdapter.setNewData(mPrintBonjourList)
        initViewPagerFragments()
    }


    /**
     * A null result is ignored and the previous mRemoteDevice is kept. A non-null one is always
     * stored, but it is drawn here only when the printer is on the remote path.
     */
    private fun getRemotePrintDeviceDetails(remoteDevice: RemoteDevice?) {
        PtLogUtils.i(TAG, "getRemotePrintDeviceDetails remoteDevice: $remoteDevice")
        if (remoteDevice == null) return
        mRemoteDevice = remoteDevice
        if (!mIsLanPrinter) {
            setRemotePrinterCompactStatus(remoteDevice)
            setRemotePrinterDrumStatus(remoteDevice)
        }
    }

    /**
     * 获取设备详情
     */
    private fun getDeviceDetailsData() {
        // setOnLineDevice must run first, because both the panel check and getPrintMaterialsInfo
        // read mOnlinePrinter. Index 0 requires the parsed list to have at least one entry.
        setOnLineDevice()
        isShowDeviceDetailsData(mPrintBonjourList[0].first)
        getPrintMaterialsInfo()
    }

    /**
     * 根据传入打印机是否为当前绑定的打印机，显示或隐藏设备详情
     */
    private fun isShowDeviceDetailsData(printerBonjour: PrintBonjour?) {
        // The visibility of remainingQuantity.root is written only when it differs from the wanted
        // state.
        val onlinePrinter = binding
        onlinePrinter?.apply {
            val isBind = isBindPrinter(printerBonjour)
            if (isBind) {
                PtLogUtils.i(TAG, "显示打印机信息界面")
                if (remainingQuantity.root.visibility == View.GONE)
                    remainingQuantity.root.visibility = View.VISIBLE
            } else {
                PtLogUtils.i(TAG, "隐藏打印机信息界面")
                if (remainingQuantity.root.visibility == View.VISIBLE)
                    remainingQuantity.root.visibility = View.GONE
            }
        }
    }

    /**
     * 判断传入打印机是否当前绑定的打印机
     * @return true  当前绑定打印机
     */
    private fun isBindPrinter(printerBonjour: PrintBonjour?): Boolean {
        //当前没有绑定打印机返回false
        if (mOnlinePrinter == null) {
            // With no online printer found yet, no gallery entry can match.
            return false
        }
        //打印机SN为空，按serverName判断
        if (printerBonjour?.printerSNOrSerialNumber.isNullOrEmpty()) {
            // Reached only when the incoming SN is null or empty. A null printer gives false, and
            // so does a null serverName, because a match needs both serverNames to be non-null and
            // equal. Example: SN "" and serverName equal to the online printer's → true.
            if (printerBonjour == null) {
                return false
            }
            if (printerBonjour.serverName != null
                && printerBonjour.serverName == mOnlinePrinter?.serverName
            ) {
                PtLogUtils.i(
                    TAG,
                    "打印机SN为空，通过serverName(打印机静态字段hostName=${mOnlinePrinter?.serverName}) 判断, 传入打印机为当前绑定的打印机"
                )
                return true
            }
        } else {
            //打印机SN不为空，按SN判断
            if (mOnlinePrinter?.printerSNOrSerialNumber == printerBonjour?.printerSNOrSerialNumber) {
                // With an SN present, only the SN strings are compared and serverName is not
                // checked on this path.
                PtLogUtils.i(TAG, "打印机SN、PID不为空，通过对比SN、PID, 传入打印机为当前绑定的打印机")
                return true
            }
        }
        // Also reached when the SN is empty and the serverNames differ.
        PtLogUtils.i(TAG, "传入打印机非当前绑定的打印机")
        return false
    }

    /**
     * 获取打印机耗材信息
     */
    private fun getPrintMaterialsInfo() {
        // Nothing is drawn until setOnLineDevice has found a printer. LAN values are drawn first,
        // and the remote query only refines them later.
        if (mOnlinePrinter == null) return
        val supportRemotePrint = mOnlinePrinter!!.isSupportRemotePrint
        loadLanDetailDates(mOnlinePrinter!!)
        //call remote query device detail
        if (supportRemotePrint) {
            // The remote query is sent only for printers that support remote print, when a user is
            // logged in and the pid reads as an Int. Its result arrives through mRemoteDeviceDetail,
            // observed in initData.
            val pid = mOnlinePrinter!!.pidpt?.hexStringToLong()?.toIntOrNull()
            if (GlobalSource.isLogin() && pid != null) {
                mPresenter.getBindDeviceDetail(
                    mOnlinePrinter!!.printerSNOrSerialNumber,
                    pid
                )
            }
        }
    }

    /**
     * The argument only guards against null. Both setters read mOnlinePrinter themselves, and
     * toner is drawn before drum.
     */
    private fun loadLanDetailDates(bindPrinter: PrintBonjour?) {
        bindPrinter ?: return
        setLanPrinterCompactStatus()
        setLanPrinterDrumStatus()
    }


    /**
     * Runs on the main thread, so views can be updated directly. It re-reads the online printer
     * first, so the mode choice is current before redrawing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: PostStatusEvent) {
        PtLogUtils.i(TAG, "onEventMainThread status:" + status.toJson())
        setOnLineDevice()
        refreshPrinterCompactAndDrum()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BusEvent<Any>) {
        PtLogUtils.i(TAG, "onReceiveBusEvent type: ${event.eventType}")
        // Only this event type triggers a refresh; other bus events are just logged.
        if (event.eventType == "event_remote_device_status_changed") {
            setOnLineDevice()
            refreshPrinterCompactAndDrum()
        }
    }


    /**
     * 刷新粉盒和鼓架的状态
     */
    private fun refreshPrinterCompactAndDrum() {
        // In remote mode without a stored mRemoteDevice, nothing is redrawn and the meters keep
        // their previous values.
        PtLogUtils.i(TAG, "refreshPrinterCompactAndDrum mIsLanPrinter: $mIsLanPrinter")
        if (mIsLanPrinter) {
            setLanPrinterCompactStatus()
            setLanPrinterDrumStatus()
        } else {
            mRemoteDevice?.let { setRemotePrinterCompactStatus(it) }
            mRemoteDevice?.let { setRemotePrinterDrumStatus(it) }
        }
    }

    /**
     * 获取当前在线打印机，并判断是否通过局域网连接
     */
    private fun setOnLineDevice() {
        // When there is no device, the method returns early and leaves mOnlinePrinter,
        // mRemoteDevice and mIsLanPrinter as they were, which at first is null, null and true.
        if (!BonjourUtils.getInstance().isHasDevice) {
            return
        }
        val onLineDevice: PrintBonjour? = BonjourUtils.getInstance().onLineDevice
        mOnlinePrinter = onLineDevice
        // remoteDeviceData is a JSON string parsed into a RemoteDevice. When the printer has none,
        // the result is null, which forces LAN mode below.
        mRemoteDevice = onLineDevice?.remoteDeviceData?.let {
            val type = object : TypeToken<RemoteDevice>() {

            }.type
            gson.fromJson<RemoteDevice>(it, type)
        }
        // The result is false only when all three hold: status is PRINTER_LOST, isRemotePrintOpen
        // is true, and mRemoteDevice is non-null and online. Example: lost, remote open, online
        // false → true (LAN). A null printer also gives true, because null != PRINTER_LOST. So
        // false always implies mOnlinePrinter is non-null.
        mIsLanPrinter =
            mOnlinePrinter?.printerStatus != PrinterStatus.PRINTER_LOST || (mOnlinePrinter != null && !mOnlinePrinter!!.isRemotePrintOpen) || (mRemoteDevice == null || !mRemoteDevice!!.online)
    }

    /**
     * 局域网打印机或者未连接远程服务器的打印机获取耗材数据
     */
    private fun setLanPrinterCompactStatus() {
        // Whether toner is shown, and whether it is shown in colour, comes from
        // StatusMonitorManager's own checks, not from flags on mOnlinePrinter.
        if (mOnlinePrinter == null) {
            PtLogUtils.e(TAG, "setLanPrinterCompactStatus mOnlinePrinter is null")
            return
        }
        // For A3 printers both titles are overwritten and the pattern becomes the A3 title
        // followed by "：%s". setNormalCompactColor later looks for that "：" to decide which part
        // to colour red.
        var text = ResString.getString(R.string.remote_print_powder_box_allowance)
        if (mOnlinePrinter!!.isA3Printer == true) {
            binding.remainingQuantity.tvColorTonerTitle.text =
                ResString.getString(R.string.PT_PrinterDetail_CompactAllowance_Title_7125)
            binding.remainingQuantity.tvPowderBoxNum.text =
                ResString.getString(R.string.PT_PrinterDetail_CompactAllowance_Title_7125)
            text = ResString.getString(R.string.PT_PrinterDetail_CompactAllowance_Title_7125) + "：%s"
        }

        if (StatusMonitorManager.isHasTonerRemain()) {
            val currentSupply = mOnlinePrinter!!.currentSupply
            if (StatusMonitorManager.isColorPrinter()) {
                binding.remainingQuantity.llColorPowderBoxAllowanceLayout.visibility = View.VISIBLE
                binding.remainingQuantity.llPowderBoxAllowanceLayout.visibility = View.GONE
                // The arguments are passed in c, m, y, k order, the same order the remote path
                // uses.
                binding.remainingQuantity.compactView.setProgress(
                    currentSupply.cartridge.c,
                    currentSupply.cartridge.m,
                    currentSupply.cartridge.y,
                    currentSupply.cartridge.k
                )
                var tonerRemainTip = ""
                val modelSeries = mOnlinePrinter?.modelSeries
                val cr =
                    ResString.getString(R.string.status_n_error_tonner_Cr) + "、"
                val yr =
                    ResString.getString(R.string.status_n_error_tonner_Yr) + "、"
                val mr =
                    ResString.getString(R.string.status_n_error_tonner_Mr) + "、"
                val kr =
                    ResString.getString(R.string.status_n_error_tonner_kr) + "、"
                // 2023-series models test each channel with > 20, and other models with >= 10.
                // Example: c = 15 is added to tonerRemainTip for an older series but not for a
                // 2023 series.
                if (StatusHelper.ModelSeries_2023.contains(modelSeries)) {
                    if (currentSupply.cartridge.c > 20) tonerRemainTip += cr
                    if (currentSupply.cartridge.y > 20) tonerRemainTip += yr
                    if (currentSupply.cartridge.m > 20) tonerRemainTip += mr
                    if (currentSupply.cartridge.k > 20) tonerRemainTip += kr
                } else {
                    if (currentSupply.cartridge.c >= 10) tonerRemainTip += cr
                    if (currentSupply.cartridge.y >= 10) tonerRemainTip += yr
                    if (currentSupply.cartridge.m >= 10) tonerRemainTip += mr
                    if (currentSupply.cartridge.k >= 10) tonerRemainTip += kr
                }
            } else {
                binding.remainingQuantity.llColorPowderBoxAllowanceLayout.visibility = View.GONE
                binding.remainingQuantity.llPowderBoxAllowanceLayout.visibility = View.VISIBLE


                // A mono printer shows only the k channel. Example: k = 35 gives the pattern
                // filled with "35%" and a normal bar; k = 0 turns the bar empty and the value red.
                val progress = currentSupply.cartridge.k
                binding.remainingQuantity.pbPowderBoxAllowance.progress = progress
                val format = String.format(text, "${progress}%")
                binding.remainingQuantity.tvPowderBoxNum.text = format
                setNormalCompactColor(
                    binding.remainingQuantity.pbPowderBoxAllowance,
                    binding.remainingQuantity.tvPowderBoxNum,
                    progress,
                    format,
                )
            }
        } else {
            binding.remainingQuantity.llColorPowderBoxAllowanceLayout.visibility = View.GONE
            binding.remainingQuantity.llPowderBoxAllowanceLayout.visibility = View.GONE
        }
    }


    /**
     * 局域网打印机或者未连接远程服务器的打印机获取鼓架数据
     */
    private fun setLanPrinterDrumStatus() {
        // Mirrors the toner setter, but colour versus mono is decided by
        // mOnlinePrinter.isColorPrinter rather than by StatusMonitorManager.
        if (mOnlinePrinter == null) {
            PtLogUtils.e(TAG, "setLanPrinterDrumStatus mOnlinePrinter is null")
            return
        }
        var text = ResString.getString(R.string.remote_print_drum_component_allowance)
        if (mOnlinePrinter!!.isA3Printer == true) {
            binding.remainingQuantity.tvColorDrumTitle.text =
                ResString.getString(R.string.PT_PrinterDetail_ModuleMargin_Title_7125)
            binding.remainingQuantity.tvDrumNum.text =
                ResString.getString(R.string.PT_PrinterDetail_ModuleMargin_Title_7125)
            text = ResString.getString(R.string.PT_PrinterDetail_ModuleMargin_Title_7125) + "：%s"
        }

        val currentSupply = mOnlinePrinter!!.currentSupply
        Log.d(TAG, "setLanPrinterDrumStatus: ${GsonUtils.toJson(currentSupply.drum)}")
        if (StatusMonitorManager.isHasDrumRemain()) {
            if (mOnlinePrinter!!.isColorPrinter) {
                binding.remainingQuantity.llDrumAssemblyLayout.visibility = View.GONE
                binding.remainingQuantity.llColorDrumAssemblyLayout.visibility = View.VISIBLE
                // Missing drum values default to 0, so a null drum draws all four channels at 0.
                binding.remainingQuantity.compactViewColorDrum.setProgress(
                    currentSupply?.drum?.c ?: 0,
                    currentSupply?.drum?.m ?: 0,
                    currentSupply?.drum?.y ?: 0,
                    currentSupply?.drum?.k ?: 0
                )
                var tonerRemainTip = ""
                val cr =
                    ResString.getString(R.string.status_n_error_tonner_Cr) + "、"
                val yr =
                    ResString.getString(R.string.status_n_error_tonner_Yr) + "、"
                val mr =
                    ResString.getString(R.string.status_n_error_tonner_Mr) + "、"
                val kr =
                    ResString.getString(R.string.status_n_error_tonner_kr) + "、"
                // Drum channels are tested with > 3. Example: drum.c = 3 is not added to
                // tonerRemainTip, while 4 is.
                if ((currentSupply?.drum?.c ?: 0) > 3) tonerRemainTip += cr
                if ((currentSupply?.drum?.y ?: 0) > 3) tonerRemainTip += yr
                if ((currentSupply?.drum?.m ?: 0) > 3) tonerRemainTip += mr
                if ((currentSupply?.drum?.k ?: 0) > 3) tonerRemainTip += kr
            } else {
                // Mono drum uses drum.k, defaulting to 0. A value of 0 makes setNormalCompactColor
                // switch to the empty style.
                val tonerLowNum = currentSupply?.drum?.k ?: 0
                val format = String.format(text, "${tonerLowNum}%")
                binding.remainingQuantity.tvDrumNum.text = format
                binding.remainingQuantity.llDrumAssemblyLayout.visibility = View.VISIBLE
                binding.remainingQuantity.tonerLow.progress = tonerLowNum
                setNormalCompactColor(
                    binding.remainingQuantity.tonerLow,
                    binding.remainingQuantity.tvDrumNum,
                    tonerLowNum,
                    format
                )
            }
        } else {
            binding.remainingQuantity.llDrumAssemblyLayout.visibility = View.GONE
            binding.remainingQuantity.llColorDrumAssemblyLayout.visibility = View.GONE
        }
    }


    /**
     * 设置远程打印机鼓架状态
     */
    private fun setRemotePrinterDrumStatus(bindDeviceDetailsBean: RemoteDevice) {
        // The remote drum data comes from the baseInfo *T fields of the RemoteDevice, and
        // visibility is still gated by StatusMonitorManager.isHasDrumRemain().
        PtLogUtils.i(TAG, "setRemotePrinterDrumStatus")
        var text = ResString.getString(R.string.remote_print_drum_component_allowance)
        if (bindDeviceDetailsBean.isA3Printer()) {
            binding.remainingQuantity.tvColorDrumTitle.text =
                ResString.getString(R.string.PT_PrinterDetail_ModuleMargin_Title_7125)
            binding.remainingQuantity.tvDrumNum.text =
                ResString.getString(R.string.PT_PrinterDetail_ModuleMargin_Title_7125)
            text = ResString.getString(R.string.PT_PrinterDetail_ModuleMargin_Title_7125) + "：%s"
        }
        if (StatusMonitorManager.isHasDrumRemain()) {
            // The colour layout is chosen when colorModes contains "color"; every other value goes
            // to the single-bar branch.
            if (bindDeviceDetailsBean.colorModes.contains("color")) {
                val cr = bindDeviceDetailsBean.baseInfo.CT
                val mr = bindDeviceDetailsBean.baseInfo.MT
                val yr = bindDeviceDetailsBean.baseInfo.YT
                val kr = bindDeviceDetailsBean.baseInfo.KT
                var tonerRemainTip = ""
                val cr1 =
                    ResString.getString(R.string.status_n_error_tonner_Cr) + "、"
                val yr1 =
                    ResString.getString(R.string.status_n_error_tonner_Yr) + "、"
                val mr1 =
                    ResString.getString(R.string.status_n_error_tonner_Mr) + "、"
                val kr1 =
                    ResString.getString(R.string.status_n_error_tonner_kr) + "、"
                if (cr > 3) tonerRemainTip += cr1
                if (yr > 3) tonerRemainTip += yr1
                if (mr > 3) tonerRemainTip += mr1
                if (kr > 3) tonerRemainTip += kr1
                binding.remainingQuantity.llDrumAssemblyLayout.visibility = View.GONE
                binding.remainingQuantity.llColorDrumAssemblyLayout.visibility = View.VISIBLE
                binding.remainingQuantity.compactViewColorDrum.setProgress(cr, mr, yr, kr)
            } else {
                // KT is used only when DR is 0 and KT is positive. Examples: DR 0, KT 60 → 60; DR
                // 0, KT 0 → 0 (empty style); DR 40 → 40 whatever KT is.
                val remainRate =
                    if (bindDeviceDetailsBean.baseInfo.DR == 0 && bindDeviceDetailsBean.baseInfo.KT > 0) {
                        bindDeviceDetailsBean.baseInfo.KT
                    } else bindDeviceDetailsBean.baseInfo.DR
                // A negative rate hides both drum layouts.
                if (remainRate >= 0) {
                    val format = String.format(text, "${remainRate}%")
                    binding.remainingQuantity.tvDrumNum.text = format
                    binding.remainingQuantity.llDrumAssemblyLayout.visibility = View.VISIBLE
                    binding.remainingQuantity.tonerLow.progress = remainRate
                    setNormalCompactColor(
                        binding.remainingQuantity.tonerLow,
                        binding.remainingQuantity.tvDrumNum,
                        remainRate,
                        format
                    )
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
     * 远程打印机获取耗材数据
     */
    private fun setRemotePrinterCompactStatus(bindDeviceDetailsBean: RemoteDevice) {
        // mOnlinePrinter!! relies on this being called only when mIsLanPrinter is false, which
        // setOnLineDevice sets only for a non-null printer.
        PtLogUtils.i(TAG, "setRemotePrinterCompactStatus")
        var text = ResString.getString(R.string.remote_print_powder_box_allowance)
        val isA3Printer = mOnlinePrinter!!.isA3Printer
        if (isA3Printer == true) {
            binding.remainingQuantity.tvColorTonerTitle.text =
                ResString.getString(R.string.PT_PrinterDetail_CompactAllowance_Title_7125)
            binding.remainingQuantity.tvPowderBoxNum.text =
                ResString.getString(R.string.PT_PrinterDetail_CompactAllowance_Title_7125)
            text = ResString.getString(R.string.PT_PrinterDetail_CompactAllowance_Title_7125) + "：%s"
        }
        // KR is used when it is positive, and TR otherwise. Example: KR 0, TR 45 → 45; a negative
        // result hides both toner layouts.
        val remainRate =
            if (bindDeviceDetailsBean.baseInfo.KR > 0) bindDeviceDetailsBean.baseInfo.KR else bindDeviceDetailsBean.baseInfo.TR
        if (remainRate >= 0) {
            // "color" is checked before "bw". A device whose colorModes contain neither gets both
            // layouts hidden.
            if (bindDeviceDetailsBean.colorModes.contains("color")) {
                binding.remainingQuantity.llColorPowderBoxAllowanceLayout.visibility = View.VISIBLE
                binding.remainingQuantity.llPowderBoxAllowanceLayout.visibility = View.GONE
                val cr = bindDeviceDetailsBean.baseInfo.CR
                val yr = bindDeviceDetailsBean.baseInfo.YR
                val mr = bindDeviceDetailsBean.baseInfo.MR
                val kr = bindDeviceDetailsBean.baseInfo.KR
                binding.remainingQuantity.compactView.setProgress(cr, mr, yr, kr)
                var tonerRemainTip = ""
                // The model series is looked up from productNameNew through the capability table.
                // It then feeds the same 2023 versus older threshold choice used by the LAN toner
                // setter.
                val printerModel =
                    PrinterCapabilityQueryUtil.getCapability(bindDeviceDetailsBean.productNameNew)
                val modeSeriesStr = printerModel?.device_info?.model_series
                val modelSeries = ModelSeries.fromString(modeSeriesStr)
                val cr1 =
                    ResString.getString(R.string.status_n_error_tonner_Cr) + "、"
                val yr1 =
                    ResString.getString(R.string.status_n_error_tonner_Yr) + "、"
                val mr1 =
                    ResString.getString(R.string.status_n_error_tonner_Mr) + "、"
                val kr1 =
                    ResString.getString(R.string.status_n_error_tonner_kr) + "、"
                if (StatusHelper.ModelSeries_2023.contains(modelSeries)) {
                    if (cr > 20) tonerRemainTip += cr1
                    if (yr > 20) tonerRemainTip += yr1
                    if (mr > 20) tonerRemainTip += mr1
                    if (kr > 20) tonerRemainTip += kr1
                } else {
                    if (cr >= 10) tonerRemainTip += cr1
                    if (yr >= 10) tonerRemainTip += yr1
                    if (mr >= 10) tonerRemainTip += mr1
                    if (kr >= 10) tonerRemainTip += kr1
                }
            } else if (bindDeviceDetailsBean.colorModes.contains("bw")) {
                binding.remainingQuantity.llColorPowderBoxAllowanceLayout.visibility = View.GONE
                binding.remainingQuantity.llPowderBoxAllowanceLayout.visibility = View.VISIBLE
                // Uses remainRate, which may be TR when KR is not positive, rather than KR alone.
                binding.remainingQuantity.pbPowderBoxAllowance.progress = remainRate
                val format = String.format(text, "${remainRate}%")
                binding.remainingQuantity.tvPowderBoxNum.text = format
                setNormalCompactColor(
                    binding.remainingQuantity.pbPowderBoxAllowance,
                    binding.remainingQuantity.tvPowderBoxNum,
                    remainRate,
                    format
                )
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
     * 设置黑白进度条颜色
     */
    private fun setNormalCompactColor(pb: ProgressBar, tv: TextView, tonerRemain: Int, strText: String) {
        // Example: strText "Toner：0%" → the span starts just after "：" and covers "0%" in red.
        // Without a "：", indexOf gives -1, so the span starts at 0 and the whole text turns red.
        if (tonerRemain == 0) {
            pb.progressDrawable = ContextCompat.getDrawable(this, R.drawable.toner_empty_progress_bar)
            val spannable = strText.indexOf("：")
            val spannableString = SpannableString(strText)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_fc3b3b)),
                spannable + 1, strText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tv.text = spannableString
        } else {
            // Also resets the text colour to black, so a view that earlier showed the empty style
            // returns to normal once the value rises above 0.
            pb.progressDrawable = ContextCompat.getDrawable(this, R.drawable.toner_progress_bar2)
            tv.setTextColor(ContextCompat.getColor(this, R.color.black))
        }
    }
}
