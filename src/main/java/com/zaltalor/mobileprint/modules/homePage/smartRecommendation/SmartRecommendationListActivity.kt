/*
 * Shows the recommended consumables for one printer, alongside that printer's toner and drum
 * levels, and opens a buy link when the user taps an item. Intent extras set the entry source, and
 * getDetailData uses it to choose how materials are fetched: from a message-center record, from a
 * home-page message list, by SN, or by a sale name picked on GetSaleNameStepsActivity. The
 * presenter publishes each reply through LiveData that initData observes; the observers either
 * fill the adapter or swap in an empty, no-sale-name or network-error view, and set the tip rows
 * through isShowTips. Printer details come from the BonjourUtils online device when it matches the
 * passed printer, otherwise from the bound-printer table by SN. Remote levels replace LAN levels
 * when setOnLineDevice finds the device lost on the LAN but online remotely, and EventBus status
 * events redraw the levels while the page shows the current printer.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import bean.PostStatusEvent
import bean.PrintBonjour
import bean.PrinterStatus
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.example.model_common.GlobalSource
import com.example.model_common.doWhileLogin
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.gson
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.baselib.visible
import com.zaltalor.cloud.api.bean.ConsumablesData
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.lldHttp.constant.ModelSeries
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.BaseData
import com.zaltalor.mobileprint.databinding.ActivitySmartRecommendationListBinding
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.adapter.SmartRecommendationConsumablesAdapter
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.MaterialsInfo
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.SkipSourceEnum
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.dialog.SaleNameSelectVM
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.presenter.SmartRecommendationListPresenter
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.utils.JDJumpUtils
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.model.LocalLanAndRemoteConvertTool
import com.zaltalor.mobileprint.utils.RemoteDeviceStatusMonitorManager
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.zaltalor.router.PTRouter
import db.PtDatabase
import lanviRex.hexStringToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lld.BonjourUtils
import lld.StatusHelper
import lld.StatusMonitorManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.LinearItemDecoration
import utils.ResString

/**
 * Description: 耗材列表
 */

class SmartRecommendationListActivity : AppBaseActivity<EmptyInterface, SmartRecommendationListPresenter, ActivitySmartRecommendationListBinding>(),
    EmptyInterface {
    override fun createPresenter(): SmartRecommendationListPresenter {
        // The activity passes itself as the presenter's view, which is why it also implements
        // EmptyInterface.
        return SmartRecommendationListPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivitySmartRecommendationListBinding {
        return ActivitySmartRecommendationListBinding.inflate(layoutInflater)
    }

    /**
     * Extra keys shared by the two setBundleValue builders and getIntentExtras; a caller must use
     * one of the builders so the keys and value types match what getIntentExtras reads back.
     */
    companion object {
        const val KEY_SMART_RECOMMENDATION_CONSUMABLES = "key_smart_recommendation_consumables"
        const val KEY_SMART_RECOMMENDATION_PRINTER_PID = "key_smart_recommendation_printer_pid"
        const val KEY_SMART_RECOMMENDATION_PRINTER_SN = "key_smart_recommendation_printer_sn"
        const val KEY_SMART_RECOMMENDATION_PRINTER_BONJOUR = "key_smart_recommendation_printer_bonjour"
        const val KEY_SMART_RECOMMENDATION_ENTRANCE_METHOD = "key_smart_recommendation_entrance_method"
        const val KEY_SMART_RECOMMENDATION_BUSINESS_ID = "key_smart_recommendation_business_id"

        //选择销售型号
        const val INPUT_TYPE = "inputType"
        /**
         * Tracking values only: MANUAL_INPUT means the user typed the sale name, SELECT_INPUT
         * means it was picked from a list.
         */
        const val MANUAL_INPUT = "MANUAL_INPUT"
        const val SELECT_INPUT = "SELECT_INPUT"

        /**
         * Bundle for printer-based entry. The printer travels as a JSON string that
         * getIntentExtras parses into PrintBonjour. The consumables list is only read back when
         * the source is HOMEPAGE, so other sources may pass an empty list.
         */
        fun setBundleValue(
            messageDataList: ArrayList<out Parcelable>,
            pid: String,
            sn: String,
            printerBonjour: String? = null,
            skipSource: String = SkipSourceEnum.HOMEPAGE.value
        ): Bundle {
            val bundle = Bundle()
            bundle.putParcelableArrayList(KEY_SMART_RECOMMENDATION_CONSUMABLES, messageDataList)
            bundle.putString(KEY_SMART_RECOMMENDATION_PRINTER_PID, pid)
            bundle.putString(KEY_SMART_RECOMMENDATION_PRINTER_SN, sn)
            // A null printer string is allowed; getIntentExtras then has no printer to derive
            // mPrinterBaseName from.
            bundle.putString(KEY_SMART_RECOMMENDATION_PRINTER_BONJOUR, printerBonjour)
            bundle.putString(KEY_SMART_RECOMMENDATION_ENTRANCE_METHOD, skipSource)
            return bundle
        }

        /**
         * Bundle for message-center entry. With a business id present, getIntentExtras skips the
         * list and printer extras, and getDetailData requests the detail records by this id
         * instead of branching on the source.
         */
        fun setBundleValue(businessId: String, skipSource: String = SkipSourceEnum.MESSAGE_CENTER.value): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_SMART_RECOMMENDATION_BUSINESS_ID, businessId)
            bundle.putString(KEY_SMART_RECOMMENDATION_ENTRANCE_METHOD, skipSource)
            return bundle
        }
    }

    /**
     * Starts empty. Each result path either replaces its rows with setNewData, or sets an
     * emptyView and then calls setNewData(null) so that empty view is shown.
     */
    private val mAdapter by lazy {
        SmartRecommendationConsumablesAdapter(arrayListOf())
    }

    //来源
    private lateinit var mSkipSource: String
    /**
     * Source value sent with every buy-link request. It starts equal to mSkipSource and is
     * overwritten in the sale-name observer.
     */
    private lateinit var mGetJDUrlSkipSource: String

    /**
     * Printer parsed from the intent JSON. saveSaleNameToDB edits and stores its customSaleName,
     * and getDetailData reads that name to skip the picker.
     */
    private var mPrinterBonjour: PrintBonjour? = null

    private val mJDJumpUtils by lazy {
        JDJumpUtils(this)
    }
    /**
     * Holds the converted pid extra, or "" when none was passed. The message-center observer
     * replaces it when the response carries a non-empty pid.
     */
    private lateinit var mPid: String
    /**
     * Empty when not passed. An empty SN switches isCurrentPrinter to the serverName comparison
     * and makes isBindPrinter return null.
     */
    private lateinit var mSn: String
    /**
     * Snapshot of the BonjourUtils online device, taken in setOnLineDevice. isCurrentPrinter
     * returns false while this is null.
     */
    private var mOnlinePrinter: PrintBonjour? = null
    /**
     * Filled either by setOnLineDevice from the online device's remoteDeviceData or by the
     * mRemoteDeviceDetail observer. It is drawn only while mIsLanPrinter is false.
     */
    private var mRemoteDevice: RemoteDevice? = null //远程打印数据
    /**
     * Chooses between the LAN and remote level drawing. Only setOnLineDevice changes it, and it
     * stays true unless the online device is reported lost on the LAN but is reachable remotely.
     */
    private var mIsLanPrinter = true

    /**
     * A non-empty value makes getDetailData fetch the message records by this id and ignore the
     * source-based branches.
     */
    private var mBusinessId: String? = null
    /**
     * Read only for HOMEPAGE entry; getDetailData needs it non-empty, together with an SN, to
     * request recommendations.
     */
    private var mMessageDataList: ArrayList<MaterialsInfo>? = null


    /**
     * 当前订阅的打印机型号
     */
    private var mSaleName: String? = null

    /**
     * 当前SaleName弹框输入还是下拉选择的
     */
    private var mIsInputModel: Boolean = false
    /**
     * Printer model name with each "-" turned into a space, e.g. "AB-12" becomes "AB 12". It is
     * sent to the sale-name page, and when there is no SN its presence decides between the
     * no-sale-name layout and the plain empty layout.
     */
    private var mPrinterBaseName: String? = null

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * Activity Result API requires. It handles the sale name returned by GetSaleNameStepsActivity.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let {
                    // A missing extra becomes "", which takes the empty-layout branch below
                    // without making a request.
                    val saleName = it.getStringExtra("key_printer_sale_name") ?: ""
                    mIsInputModel = it.getBooleanExtra(INPUT_TYPE, false)
                    PtLogUtils.i(TAG, "saleName == $saleName   mIsInputModel == $mIsInputModel")
                    val jsonObject = JSONObject()
                    jsonObject.put("saleName", saleName)
                    // A typed name is not stored here. The mMaterialsBySaleName observer stores it
                    // only if the lookup returns materials, and clears it otherwise. A name picked
                    // from the list is stored at once.
                    if (mIsInputModel) {
                        jsonObject.put("inputType", MANUAL_INPUT)
                    } else { //选择
                        //存数据库
                        saveSaleNameToDB(saleName)
                        jsonObject.put("inputType", SELECT_INPUT)
                    }
                    // An empty name shows the empty layout. Otherwise the name is kept for
                    // buy-link requests, shown, and used to fetch materials.
                    if (saleName.isEmpty()) {
                        initEmptyDataLayout()
                    } else {
                        mSaleName = saleName
                        showCustomerSelectSaleName(saleName)
                        mPresenter.getMaterialsBySaleName(mSn, saleName)
                    }
                    // The selection is tracked in both cases, including an empty name.
                    BuryingPointBusiness.commonCustomTrack("MATERIAL_RECOMMEND_LIST", "", "SALE_NAME_SELECT", jsonObject)
                }
            }
        }

    private val mSaleNameSelectVM by lazy {
        ViewModelProvider(this)[SaleNameSelectVM::class.java]
    }

    /**
     * Reads the business id first, because a non-empty id skips the list and printer extras. The
     * source defaults to HOMEPAGE when absent.
     */
    override fun getIntentExtras(intent: Intent?) {
        intent?.let {
            mBusinessId = it.getStringExtra(KEY_SMART_RECOMMENDATION_BUSINESS_ID)
            mSkipSource = it.getStringExtra(KEY_SMART_RECOMMENDATION_ENTRANCE_METHOD) ?: SkipSourceEnum.HOMEPAGE.value
            mGetJDUrlSkipSource = mSkipSource
            if (mBusinessId.isNullOrEmpty()) {
                // The consumables list is only taken for HOMEPAGE entry; other printer-based
                // sources fetch by SN or sale name in getDetailData.
                if (mSkipSource == SkipSourceEnum.HOMEPAGE.value) {
                    mMessageDataList =
                        it.getParcelableArrayListExtra(KEY_SMART_RECOMMENDATION_CONSUMABLES)
                    if (CollectionUtils.isEmpty(mMessageDataList)) {
                        PtLogUtils.i(TAG, "messageDataList is empty")
                    }
                }
                mPrinterBonjour =
                    GsonUtils.fromJson(it.getStringExtra(KEY_SMART_RECOMMENDATION_PRINTER_BONJOUR), PrintBonjour::class.java)
            }
            mPid = it.getStringExtra(KEY_SMART_RECOMMENDATION_PRINTER_PID) ?: ""
            if (mPid.isNotEmpty()) {
                // The pid extra is passed through hexStringToLong before use.
                // getPrintMaterialsInfo later parses mPid as an Int and skips the remote request
                // when it does not fit. A pid taken from a message-center response is used as received, without
                // this conversion.
                mPid = mPid.hexStringToLong()
            }
            mSn = it.getStringExtra(KEY_SMART_RECOMMENDATION_PRINTER_SN) ?: ""
        }
        // Derives the base name only when a printer was passed; a message-center entry leaves it
        // null.
        mPrinterBonjour?.let {
            mPrinterBaseName = if (it.printName.contains("-")) {
                //型号中的“-”替换为空格
                it.printName.replace("-", " ")
            } else {
                it.printName
            }
        }
        PtLogUtils.i(TAG, "getIntentExtras mSN=$mSn")
        PtLogUtils.i(TAG, "getIntentExtras mPid=$mPid")
        PtLogUtils.i(TAG, "getIntentExtras mPrinterBonjour=$mPrinterBonjour")
        PtLogUtils.i(TAG, "getIntentExtras mSkipSource=$mSkipSource")
        PtLogUtils.i(TAG, "getIntentExtras mMessageDataList=$mMessageDataList")
        PtLogUtils.i(TAG, "getIntentExtras mPrinterBaseName=$mPrinterBaseName")
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // PTRouter.inject runs first, before the tracking and view setup that follow.
        PTRouter.inject(this)
        val jsonObject = JSONObject()
        jsonObject.put("_pid", mPid)
        jsonObject.put("_sn", mSn)
        // The page-visit event is sent here for each source except message center, whose pid and
        // SN are only known once the records arrive.
        when (mSkipSource) {
            SkipSourceEnum.HOMEPAGE.value, SkipSourceEnum.BANNER.value, SkipSourceEnum.ZALTALOR_HOMEPAGE_ENTRANCE.value -> {//首页进入
                BuryingPointBusiness.commonPageVisit("MATERIAL_RECOMMEND_LIST", "MAIN", jsonObject)
            }

            // The MESSAGE_CENTER page visit is sent by the mMessageMaterialsLiveData observer,
            // after the response supplies pid and SN.
            SkipSourceEnum.MESSAGE_CENTER.value -> { //消息跳转
            }

            SkipSourceEnum.ZALTALOR_DEVICE_MANAGE_ENTRANCE.value -> { //设备管理页面跳转
                BuryingPointBusiness.commonPageVisit("MATERIAL_RECOMMEND_LIST", "DEVICE_MANAGER", jsonObject)
            }

            SkipSourceEnum.ZALTALOR_DEVICE_DETAIL_ENTRANCE.value -> { //我的设备详情页面跳转
                BuryingPointBusiness.commonPageVisit("MATERIAL_RECOMMEND_LIST", "DEVICE_DETAIL", jsonObject)
            }

            else -> {

            }
        }
        binding?.run {
            includeTitle.run {
                back.setOnClickListener {
                    finish()
                }
                titleName.text = getString(R.string.smart_recommend_buy_consumables)
                // The home icon is hidden for home-page-like entries and shown for every other
                // source.
                when (mSkipSource) {
                    SkipSourceEnum.HOMEPAGE.value, SkipSourceEnum.BANNER.value, SkipSourceEnum.ZALTALOR_HOMEPAGE_ENTRANCE.value -> {
                        ivHome.gone()
                    }

                    else -> {
                        ivHome.visible()
                    }
                }
            }
            // Tapping the shown sale name reopens the picker so the user can change it.
            tvSaleName.setOnClickListener {
                jumpToSaleNamePage()
            }
        }
        initRecycleView()
    }

    private fun initRecycleView() {
        // Passes this activity's lifecycle to the remote status monitor before the list is set up.
        RemoteDeviceStatusMonitorManager.getInstance().openRemoteDeviceStatusMonitor(lifecycle)
        binding?.run {
            rvConsumables.layoutManager = LinearLayoutManager(this@SmartRecommendationListActivity)
            // Adds a 1-unit divider drawn with the 0.5dp split drawable, using a 16dp value from
            // SizeUtils.
            rvConsumables.addItemDecoration(
                LinearItemDecoration(
                    this@SmartRecommendationListActivity,
                    1,
                    R.drawable.decoration_linear_split_0_5dp_h,
                    SizeUtils.dp2px(16f)
                )
            )
            rvConsumables.adapter = mAdapter
        }
        // Only the buy icon reacts. The request runs inside doWhileLogin, and the row is cast to
        // ConsumablesData, so the adapter's rows are expected to be of that type. mSaleName is
        // null unless a sale name was chosen or stored.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == com.zaltalor.mobileprint.R.id.iv_consumables_buy) {
                doWhileLogin(false) {
                    val data = adapter.data[position] as ConsumablesData
                    mPresenter.getJDMallSkipUrl(
                        data.partId,
                        mPid,
                        mSn,
                        mSaleName,
                        mGetJDUrlSkipSource
                    )
                }
            }
        }
    }

    /**
     * Picks the material lookup for the entry, then loads the printer card. The network-error
     * retry button also calls it, so each call issues a fresh request and reloads the card.
     */
    private fun getDetailData() {
        if (!mBusinessId.isNullOrEmpty()) {
            mPresenter.getMaterialDetailRecords(mBusinessId!!)
        } else {
            when (mSkipSource) {
                // These printer-based sources look up materials by the stored sale name, by SN, or
                // by asking the user for a sale name.
                SkipSourceEnum.ZALTALOR_HOMEPAGE_ENTRANCE.value, SkipSourceEnum.BANNER.value,
                SkipSourceEnum.ZALTALOR_DEVICE_MANAGE_ENTRANCE.value, SkipSourceEnum.ZALTALOR_DEVICE_DETAIL_ENTRANCE.value,
                SkipSourceEnum.ZALTALOR_PRINT_SETTING_ENVIRONMENTAL_CONCEPT.value, SkipSourceEnum.ZALTALOR_MY_HOME_ENVIRONMENTAL_CONCEPT.value
                    -> {
                    val customSaleName = mPrinterBonjour?.customSaleName
                    // With no stored sale name, an SN lets the server decide; its reply says
                    // whether a sale name exists. Without an SN the user must pick one, which
                    // needs a base name to pass to the picker; otherwise only the empty layout is
                    // shown.
                    if (customSaleName.isNullOrEmpty()) {
                        PtLogUtils.i(TAG, "本地未存储打印机销售型号")
                        if (mSn.isNotEmpty()) {
                            PtLogUtils.i(TAG, "getAllMaterialsNew SN:" + mSn)
                            mPresenter.getAllMaterialsNew(mPid, mSn)
                        } else {
                            val printerBaseName = mPrinterBaseName
                            if (!printerBaseName.isNullOrEmpty()) {
                                initNoSaleNameLayout()
                            } else {
                                initEmptyDataLayout()
                                PtLogUtils.i(TAG, "打印机型号为空，无法获取销售型号列表")
                            }
                        }
                    } else {
                        // A stored sale name is used directly: it is kept for buy-link requests,
                        // shown, and used in the lookup.
                        mPrinterBonjour?.let {
                            val saleName = it.customSaleName
                            mSaleName = saleName
                            showCustomerSelectSaleName(saleName)
                            // Dashes become spaces here too, as in getIntentExtras. That value is
                            // what jumpToSaleNamePage then passes on.
                            mPrinterBaseName = it.printName.replace("-", " ")
                            mPresenter.getMaterialsBySaleName(mSn, saleName!!)
                        }
                    }
                }

                SkipSourceEnum.HOMEPAGE.value -> { //首页消息
                    // Both the message list and an SN are required; if either is missing, the
                    // empty layout is shown without a request.
                    if (!mMessageDataList.isNullOrEmpty() && mSn.isNotEmpty()) {
                        mPresenter.getRecommendationMaterials(mPid, mSn, mMessageDataList!!)
                    }else{
                        initEmptyDataLayout()
                        PtLogUtils.i(TAG,"mPid = $mPid   ,mSn = $mSn  ,messageDataList = $mMessageDataList")
                    }
                }

                else -> {
                }
            }
        }
        // Runs on every branch, including message-center entry where pid and SN may still be
        // empty. The message observer calls it again once they arrive.
        getDeviceDetailsData()
    }

    /**
     * Observers are registered before getDetailData sends the first requests, so each reply has a
     * handler.
     */
    override fun initData() {
        // A non-empty skipUrl is tracked with its skipType and opened through mJDJumpUtils, with a
        // null skipType passed as "". A missing URL shows a link-invalid toast.
        mPresenter.mJDMallSkipUrl.observe(this) {
            PtLogUtils.i(TAG, "获取京东跳转链接： $it")
            if (!it.skipUrl.isNullOrEmpty()) {

                val jsonObject = JSONObject()
                jsonObject.put("skipType", it.skipType)
                BuryingPointBusiness.commonClickVisit("MATERIAL_RECOMMEND_LIST", "MATERIAL_BUY_SKIP", jsonObject)

                mJDJumpUtils.jumpJDUrl(it.skipUrl!!, it.skipType ?: "")
            } else {
                PtToastUtils.showShort(ResString.getString(com.zaltalor.mobileprint.R.string.smart_recommendation_link_no_longer_valid))
            }
        }
        //首页进入
        mPresenter.mMaterialsLiveData.observe(this) {
            PtLogUtils.i(TAG, "首页消息跳转获取耗材数据： $it")
            if (it.first) {
                if (it.second.isNotEmpty()) {
                    mAdapter.setNewData(it.second)
                    isShowTips(View.VISIBLE,View.VISIBLE,View.GONE)
                } else {
                    initEmptyDataLayout()
                    isShowTips(View.VISIBLE,View.GONE,View.GONE)
                }
            } else {
                initNetWorkErrorLayout()
                isShowTips(View.VISIBLE,View.GONE,View.GONE)
            }
        }
        //消息列表
        mPresenter.mMessageMaterialsLiveData.observe(this) { dvResult ->
            PtLogUtils.i(TAG, "消息列表跳转获取耗材数据： $dvResult")
            if (dvResult.first) {
                dvResult.second.device?.pid?.takeIf { pid -> pid.isNotEmpty() }?.let {
                    mPid = it
                }
                mSn = dvResult.second?.device?.sn ?: ""
                val jsonObject = JSONObject()
                jsonObject.put("_pid", mPid)
                jsonObject.put("_sn", mSn)
                BuryingPointBusiness.commonPageVisit(
                    "MATERIAL_RECOMMEND_LIST",
                    "MESSAGE_CENTER",
                    jsonObject
                )
                getDeviceDetailsData()
                val dataList = dvResult.second.records
                if (!dataList.isNullOrEmpty()) {
                    mAdapter.setNewData(dataList)
                    isShowTips(View.VISIBLE,View.VISIBLE,View.GONE)
                } else {
                    initEmptyDataLayout()
                    isShowTips(View.VISIBLE,View.GONE,View.GONE)
                }
            } else {
                initNetWorkErrorLayout()
                isShowTips(View.VISIBLE,View.GONE,View.GONE)
            }
        }
        // Reply to getBindDeviceDetail. It is stored and drawn only when setOnLineDevice has
        // judged the printer remote.
        mPresenter.mRemoteDeviceDetail.observe(this) {
            getRemotePrintDeviceDetails(it)
        }
        // With haveSaleName false, the no-sale-name layout asks the user to pick one; otherwise
        // the materials are shown or the empty layout appears.
        mPresenter.mMaterialsAllLiveData.observe(this) {
            if (it.first) {
                if (it.second.haveSaleName) {
                    if (it.second.materials.isNotEmpty()){
                        mAdapter.setNewData(it.second.materials)
                        isShowTips(View.VISIBLE,View.VISIBLE,View.GONE)
                    }else{
                        initEmptyDataLayout()
                        isShowTips(View.VISIBLE,View.GONE,View.GONE)
                    }
                } else {
                    initNoSaleNameLayout()
                }
            } else {
                initNetWorkErrorLayout()
                isShowTips(View.VISIBLE,View.GONE,View.GONE)
            }
        }
        // Shows the sale-name row whenever a sale-name lookup succeeds; on failure or an empty
        // result the row stays but tvTag and the concept block are hidden.
        mPresenter.mMaterialsBySaleName.observe(this) {
            if (it.first) {
                if (it.second.isNotEmpty()){
                    isShowTips(View.VISIBLE,View.VISIBLE,View.VISIBLE)
                    mAdapter.setNewData(it.second)
                    // Once a sale-name lookup returns materials, later buy-link requests report
                    // ZALTALOR_DEVICE_NO_SN instead of the entry source.
                    mGetJDUrlSkipSource = SkipSourceEnum.ZALTALOR_DEVICE_NO_SN.value
                    if (mIsInputModel){
                        // A typed name is stored only after it returns materials. The value is
                        // read back from tvSaleName, which showCustomerSelectSaleName set before
                        // the request.
                        saveSaleNameToDB(binding?.tvSaleName?.text.toString())
                    }
                }else{
                    isShowTips(View.GONE,View.GONE,View.VISIBLE)
                    initEmptyDataLayout()
                    if (mIsInputModel){
                        // A typed name that found nothing clears any stored sale name.
                        saveSaleNameToDB(null)
                    }
                }

            } else {
                isShowTips(View.GONE,View.GONE,View.VISIBLE)
                initNetWorkErrorLayout()
            }


        }

        getDetailData()
    }

    /**
     * Runs only for the current printer. It updates the in-memory online device, then rewrites the
     * "BonjourData" JSON in SPUtils only when its stored name differs. A parse failure is logged
     * and ignored.
     */
    private fun saveSaleNameToSP(saleName: String?) {
        if (isCurrentPrinter()){
            BonjourUtils.getInstance().onLineDevice.customSaleName = saleName //当前打印机同步到内存中
            val bindPrinterJson = SPUtils.getInstance().getString("BonjourData")

            try {
                var currentPrinter = Gson().fromJson(bindPrinterJson, PrintBonjour::class.java)
                PtLogUtils.i(TAG, "SP.saleName = ${currentPrinter.customSaleName}    saleName = $saleName")
                if (currentPrinter!=null && currentPrinter.customSaleName != saleName) {
                    currentPrinter.customSaleName = saleName
                    SPUtils.getInstance().put("BonjourData", Gson().toJson(currentPrinter))
                    PtLogUtils.i(TAG, "SP存储当前绑定打印机: $currentPrinter")
                }

            } catch (e: Exception) {
                PtLogUtils.i(TAG, "获取SP存储的当前绑定打印机为空，错误：${e.message}")
            }

        }
    }

    /**
     * Compares the new value with mPrinterBonjour's name and writes only on a change. For example,
     * stored "X" and new "" clears it to "", while stored "" and new null writes nothing. The DB
     * update runs in lifecycleScope, so it is cancelled if the activity is destroyed first, and
     * the SP copy is then synced.
     */
    private fun saveSaleNameToDB(saleName: String?) {
        PtLogUtils.i(TAG, "saveSaleNameToDB   saleName：$saleName")
        mPrinterBonjour?.let { bindPrinter ->
            PtLogUtils.i(TAG, "DB.saleName = ${bindPrinter.customSaleName}    saleName = $saleName")
            if (saleName.isNullOrEmpty()){
                if (!bindPrinter.customSaleName.isNullOrEmpty()){
                    PtLogUtils.i(TAG,"saveSaleNameToDB 更新数据为$saleName")
                    // The DB copy gets an empty string, while saveSaleNameToSP receives the value
                    // exactly as passed.
                    bindPrinter.customSaleName = "" //清空数据库
                    lifecycleScope.launch {
                        PtDatabase.getInstance().bindPrinterDao().updatePrinterCustomSaleName(bindPrinter)
                    }
                    saveSaleNameToSP(saleName)
                }
            }else{
                if (bindPrinter.customSaleName != saleName){
                    PtLogUtils.i(TAG,"saveSaleNameToDB 更新数据为$saleName")
                    bindPrinter.customSaleName = saleName
                    lifecycleScope.launch {
                        PtDatabase.getInstance().bindPrinterDao().updatePrinterCustomSaleName(bindPrinter)
                    }
                    saveSaleNameToSP(saleName)
                }
            }
        }
    }


    private fun getRemotePrintDeviceDetails(remoteDevice: RemoteDevice?) {
        PtLogUtils.i(TAG, "getRemotePrintDeviceDetails remoteDevice: $remoteDevice")
        remoteDevice?.let {
            this.mRemoteDevice = it
            // The device is always stored for later refreshes, but only drawn when the printer is
            // not on the LAN.
            if (!mIsLanPrinter) {
                setRemotePrinterCompactStatus(it)
                setRemotePrinterDrumStatus(it)
            }
        }
    }

    /**
     * Takes View visibility constants. The third value controls both the sale-name tag and the
     * sale-name text. For example, (VISIBLE, GONE, GONE) leaves only tvTag visible.
     */
    private fun isShowTips(isShowTvTag:Int,isShowLlEnvironmentalConcept:Int,isShowTvSaleNameTag:Int){
        binding?.run {
            tvTag.visibility = isShowTvTag
            llEnvironmentalConcept.visibility = isShowLlEnvironmentalConcept

            tvSaleNameTag.visibility = isShowTvSaleNameTag
            tvSaleName.visibility = isShowTvSaleNameTag
        }
    }

    /**
     * Hides the concept block and the sale-name row, and offers a tap on tvNoSaleName that opens
     * the picker.
     */
    private fun initNoSaleNameLayout() {
        isShowTips(View.VISIBLE,View.GONE,View.GONE)
        val emptyDataLayout = LayoutInflater.from(this)
            .inflate(R.layout.layout_no_salename, null)
        emptyDataLayout.findViewById<TextView>(R.id.tvNoSaleName).setOnClickListener {
            jumpToSaleNamePage()
        }
        mAdapter.emptyView = emptyDataLayout
        mAdapter.setNewData(null)
    }

    /**
     * The retry button reruns getDetailData, which repeats the request for the current source and
     * reloads the printer card.
     */
    private fun initNetWorkErrorLayout() {
        val emptyDataLayout = LayoutInflater.from(this)
            .inflate(R.layout.new_item_content_error, null)
        emptyDataLayout.findViewById<TextView>(R.id.tv_do).setOnClickListener {
            getDetailData()
        }
        mAdapter.emptyView = emptyDataLayout
        mAdapter.setNewData(null)
    }

    /**
     * The empty text depends on whether a sale name is shown. Every call sends a MATERIAL_MISS
     * tracking event with the current pid and SN.
     */
    private fun initEmptyDataLayout() {
        val emptyDataLayout = LayoutInflater.from(this)
            .inflate(R.layout.layout_empty_smart_recommend_list, binding.rvConsumables, false)
        val tv_urge = emptyDataLayout.findViewById<TextView>(R.id.tv_urge)
        val tv_empty = emptyDataLayout.findViewById<TextView>(R.id.tv_empty)
        if (binding?.tvSaleName?.text.toString().isEmpty()){
            tv_empty.text = ResString.getString(R.string.smart_recommend_list_empty_new)
        }else{
            tv_empty.text = ResString.getString(R.string.smart_recommend_list_empty)
        }


        tv_urge.setOnClickListener {
            val jsonObject = JSONObject()
            jsonObject.put("_pid", mPid)
            jsonObject.put("_sn", mSn)
            // The sale name is added to the tracking data only when one is shown.
            val saleName = binding?.tvSaleName?.text.toString()
            if (saleName.isNotEmpty()){
                jsonObject.put("_saleName", saleName)
            }
            BuryingPointBusiness.commonCustomTrack(
                "MATERIAL_RECOMMEND_LIST",
                "",
                "PROMPT_UP",
                jsonObject
            )
            PtToastUtils.showShort(ResString.getString(R.string.smart_recommend_urge_toast))
            // After one tap the button is disabled and greyed. A later call inflates a fresh
            // layout, so the button is enabled again there.
            tv_urge.isClickable = false
            tv_urge.setBackgroundResource(R.drawable.bg_f8f9fb_r_32dp)
            tv_urge.setTextColor(resources.getColor(R.color.color_C1C9D2, null))
            PtLogUtils.i(TAG, "催一下 = $jsonObject")
        }
        mAdapter.emptyView = emptyDataLayout
        mAdapter.setNewData(null)

        val jsonObject = JSONObject()
        jsonObject.put("_pid", mPid)
        jsonObject.put("_sn", mSn)
        BuryingPointBusiness.commonCustomTrack("MATERIAL_RECOMMEND_LIST", "", "MATERIAL_MISS", jsonObject)
    }

    /**
     * 销售型号不为空时显示销售型号
     */
    private fun showCustomerSelectSaleName(saleName: String? = null) {
        // A null or empty name leaves the previous text and visibility unchanged.
        if (saleName.isNullOrEmpty()) return
        binding?.tvSaleName?.text = saleName
        binding?.tvSaleName?.visibility = View.VISIBLE
    }

    private fun getDeviceDetailsData() {
        PtLogUtils.i(TAG, "mPid:$mPid")
        PtLogUtils.i(TAG, "mSn:$mSn")
        // The online snapshot is refreshed first because isCurrentPrinter reads mOnlinePrinter.
        setOnLineDevice()
        if (isCurrentPrinter()) {
            PtLogUtils.i(TAG, "打印机为当前打印机")
            getPrintMaterialsInfo(mOnlinePrinter)
        } else {
            // A printer that is not current is looked up in the bound-printer table by SN; if it
            // is not found, the no-bind layout is shown instead of the card.
            lifecycleScope.launch(Dispatchers.Main) {
                val printer = isBindPrinter()
                PtLogUtils.i(TAG, "printer:$printer")
                if (printer == null) { //未绑定
                    binding?.run {
                        noBindDeviceLayout.root.visible()
                    }
                    PtLogUtils.i(TAG, "本地无打印机信息")
                } else {
                    PtLogUtils.i(TAG, "打印机为已帮打印机")
                    getPrintMaterialsInfo(printer)
                }
            }
        }
    }

    /**
     * Without an SN, the printer is current when the passed and online printers share a non-null
     * serverName. With an SN, it is current when the online printer's SN matches. For example, mSn
     * "S1" against an online "S2" gives false.
     */
    private fun isCurrentPrinter(): Boolean {
        if (mOnlinePrinter == null) return false
        if (mSn.isEmpty() && mPrinterBonjour?.serverName != null && mPrinterBonjour?.serverName == mOnlinePrinter?.serverName) {
            PtLogUtils.i(TAG, "打印机SN为空，通过serverName(打印机静态字段hostName= ${mOnlinePrinter?.serverName}) 判断, 传入打印机为当前绑定的打印机")
            return true
        }
        if (mSn.isNotEmpty() && mOnlinePrinter?.printerSNOrSerialNumber == mSn) {
            PtLogUtils.i(TAG, "打印机SN、PID不为空，通过对比SN、PID, 传入打印机为当前绑定的打印机")
            return true
        }
        PtLogUtils.i(TAG, "传入打印机非当前绑定的打印机")
        return false
    }

    /**
     * An empty SN returns null without querying; otherwise the DAO lookup runs on the IO
     * dispatcher.
     */
    private suspend fun isBindPrinter(): PrintBonjour? {
        if (mSn.isEmpty()) return null
        return withContext(Dispatchers.IO) {
            PtDatabase.getInstance().bindPrinterDao().getBindPrinterBySN(mSn)
        }
    }

    /**
     * 获取打印机数据并展示
     */
    private fun getPrintMaterialsInfo(printer: PrintBonjour?) {
        // Shows the content area, hides the no-bind layout and draws the LAN levels.
        if (printer == null) {
            PtLogUtils.i(TAG, "getPrintMaterialsInfo printer is null")
            return
        }
        binding?.run {
            nsvContent.visible()
            noBindDeviceLayout.root.gone()
            if ( groupPrinter.visibility== View.GONE){
                groupPrinter.visibility = View.VISIBLE
            }
        }
        val isRemote = printer.isSupportRemotePrint
        val remotePrintOpen = printer.isRemotePrintOpen
        //更新UI显示
        loadLanDetailData(printer)
        // Remote details are requested only for a remote-capable printer, a logged-in user and a
        // pid that parses as Int. For example, "4660" gives 4660, while "" or a value too large
        // for Int gives null and no request is made.
        val pid = mPid.toIntOrNull()
        if (isRemote && GlobalSource.isLogin() && pid != null) {
            mPresenter.getBindDeviceDetail(mSn, pid)
        }
        PtLogUtils.i(TAG, "展示打印机信息")
    }

    /**
     * 展示打印机名称、图标及耗材余量
     */
    private fun loadLanDetailData(bindPrinter: PrintBonjour?) {
        // Sets the name and the model icon looked up from the printer name, then draws the toner
        // and drum levels.
        if (bindPrinter == null) {
            return
        }
        binding.run {
            tvDeviceName.text = bindPrinter.printName
            ivDeviceIcon.setImageResource(BaseData.getModelIconByPrinterName(bindPrinter.printName))
        }
        setLanPrinterCompactStatus(bindPrinter)
        setLanPrinterDrumStatus(bindPrinter)
    }

    /**
     * Ignored unless the page shows the current printer. The snapshot is refreshed before
     * redrawing so the levels come from the latest device state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: PostStatusEvent) {
        if (isCurrentPrinter()) {
            PtLogUtils.i(TAG,"onEventMainThread status:${status.toJson()}")
            setOnLineDevice()
            refreshPrinterCompactAndDrum()
        }
    }

    /**
     * Only the remote status change event is handled, and only for the current printer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BusEvent<Any>) {
        PtLogUtils.i(TAG, "onReceiveBusEvent type: ${event.eventType}")
        when (event.eventType) {
            "event_remote_device_status_changed" -> {
                if (isCurrentPrinter()) { //绑定打印机
                    //刷新状态
                    setOnLineDevice()
                    refreshPrinterCompactAndDrum()
                }
            }
        }
    }

    /**
     * The LAN path draws from mOnlinePrinter, not from the passed or bound printer, which is why
     * both callers first check isCurrentPrinter. The remote path does nothing while mRemoteDevice
     * is null.
     */
    private fun refreshPrinterCompactAndDrum() {
        PtLogUtils.i(TAG, "refreshPrinterCompactAndDrum mIsLanPrinter: $mIsLanPrinter")
        if (mIsLanPrinter) {
            // LAN levels are redrawn from the refreshed online device.
            setLanPrinterCompactStatus(mOnlinePrinter)
            setLanPrinterDrumStatus(mOnlinePrinter)
        } else {
            mRemoteDevice?.let {
                setRemotePrinterCompactStatus(it)
                setRemotePrinterDrumStatus(it)
            }
        }
    }

    /**
     * 获得在线打印机, 为当前绑定的打印机
     */
    private fun setOnLineDevice() {
        // When BonjourUtils reports no device, all three fields keep their previous values.
        if (BonjourUtils.getInstance().isHasDevice) {
            val onLineDevice = BonjourUtils.getInstance().onLineDevice
            this.mOnlinePrinter = onLineDevice
            val remoteDeviceJson = onLineDevice?.remoteDeviceData
            // The remote JSON is parsed with gson using a TypeToken; a missing JSON string leaves
            // mRemoteDevice null.
            mRemoteDevice = if (onLineDevice != null && remoteDeviceJson != null) {
                val type = object : TypeToken<RemoteDevice>() {}.type
                gson.fromJson<RemoteDevice>(remoteDeviceJson, type)
            } else {
                null
            }
            // A printer that is not lost is treated as LAN. A lost printer counts as remote only
            // if remote print is open, remote data exists and that device is online; any other
            // case falls back to LAN.
            mIsLanPrinter = if (mOnlinePrinter?.printerStatus == PrinterStatus.PRINTER_LOST) {
                (mOnlinePrinter != null && !mOnlinePrinter!!.isRemotePrintOpen) || mRemoteDevice == null || !mRemoteDevice!!.online
            } else {
                true
            }
        }
    }

    /**
     * 本地打印机 紧凑模式耗材量数据
     */
    private fun setLanPrinterCompactStatus(printer: PrintBonjour?) {
        if (printer == null) {
            PtLogUtils.e(TAG, "setLanPrinterDrumStatus printer is null")
            return
        }
        // The A3 template is the title followed by a full-width colon and %s, which is the colon
        // setNormalCompactColor looks for. For example, 35 renders as the title, then "：35%".
        var remotePrintPowderBoxAllowance = ResString.getString(R.string.remote_print_powder_box_allowance)
        if (printer.isA3Printer == true) {//7125
            binding.remainingQuantity.tvColorTonerTitle.text =
                ResString.getString(R.string.PT_PrinterDetail_CompactAllowance_Title_7125)
            binding.remainingQuantity.tvPowderBoxNum.text =
                ResString.getString(R.string.PT_PrinterDetail_CompactAllowance_Title_7125)
            remotePrintPowderBoxAllowance =
                ResString.getString(R.string.PT_PrinterDetail_CompactAllowance_Title_7125) +
                    "：%s"
        }
        // isHasTonerRemain and isColorPrinter here are calls on StatusMonitorManager that take no
        // printer argument. When no toner remaining is reported, both toner rows are hidden.
        if (StatusMonitorManager.isHasTonerRemain()) {
            val currentSupply = printer.currentSupply
            if (StatusMonitorManager.isColorPrinter()) { //彩色打印机
                binding.remainingQuantity.llColorPowderBoxAllowanceLayout.visibility = View.VISIBLE
                binding.remainingQuantity.llPowderBoxAllowanceLayout.visibility = View.GONE
                // The four-bar view gets cartridge values in cyan, magenta, yellow, black order.
                binding.remainingQuantity.compactView.setProgress(
                    currentSupply.cartridge.c,
                    currentSupply.cartridge.m,
                    currentSupply.cartridge.y,
                    currentSupply.cartridge.k
                )
                var spCyanErrorText = ""
                var spYellowErrorText = ""
                var spMeganErrorText = ""
                var spKErrorText = ""
                val modelSeries = printer.modelSeries
                if (StatusHelper.ModelSeries_2023.contains(modelSeries)) {
                    if (currentSupply.cartridge.c <= 20) {
                        spCyanErrorText = ResString.getString(R.string.status_n_error_tonner_Cr) + "、"
                    }
                    if (currentSupply.cartridge.y <= 20) {
                        spYellowErrorText = ResString.getString(R.string.status_n_error_tonner_Yr) + "、"
                    }
                    if (currentSupply.cartridge.m <= 20) {
                        spMeganErrorText = ResString.getString(R.string.status_n_error_tonner_Mr) + "、"
                    }
                    if (currentSupply.cartridge.k <= 20) {
                        spKErrorText = ResString.getString(R.string.status_n_error_tonner_kr) + "、"
                    }
                } else {
                    if (currentSupply.cartridge.c < 10) {
                        spCyanErrorText = ResString.getString(R.string.status_n_error_tonner_Cr) + "、"
                    }
                    if (currentSupply.cartridge.y < 10) {
                        spYellowErrorText = ResString.getString(R.string.status_n_error_tonner_Yr) + "、"
                    }
                    if (currentSupply.cartridge.m < 10) {
                        spMeganErrorText = ResString.getString(R.string.status_n_error_tonner_Mr) + "、"
                    }
                    if (currentSupply.cartridge.k < 10) {
                        spKErrorText = ResString.getString(R.string.status_n_error_tonner_kr) + "、"
                    }
                }
            } else {
                binding.remainingQuantity.llColorPowderBoxAllowanceLayout.visibility = View.GONE
                binding.remainingQuantity.llPowderBoxAllowanceLayout.visibility = View.VISIBLE
                // A mono printer shows only the black cartridge value, formatted into the
                // allowance template and styled by setNormalCompactColor.
                val tonerRemain = currentSupply.cartridge.k
                binding.remainingQuantity.pbPowderBoxAllowance.progress = tonerRemain
                val textCompactView = String.format(remotePrintPowderBoxAllowance, "$tonerRemain%")
                binding.remainingQuantity.tvPowderBoxNum.text = textCompactView
                setNormalCompactColor(
                    binding.remainingQuantity.pbPowderBoxAllowance,
                    binding.remainingQuantity.tvPowderBoxNum,
                    tonerRemain,
                    textCompactView
                )
            }
        } else {
            binding.remainingQuantity.llColorPowderBoxAllowanceLayout.visibility = View.GONE
            binding.remainingQuantity.llPowderBoxAllowanceLayout.visibility = View.GONE
        }
    }

    /**
     * 本地打印机  显示硒鼓耗材量信息
     */
    private fun setLanPrinterDrumStatus(printer: PrintBonjour?) {
        if (printer == null) {
            PtLogUtils.e(TAG, "setLanPrinterDrumStatus printer is null")
            return
        }
        var remotePrintDrumComponentAllowance = ResString.getString(R.string.remote_print_drum_component_allowance)
        // The same A3 title and full-width colon template rule applies as for toner, here using
        // the module title.
        if (printer.isA3Printer == true) {
            binding.remainingQuantity.tvColorDrumTitle.text =
                ResString.getString(R.string.PT_PrinterDetail_ModuleMargin_Title_7125)
            binding.remainingQuantity.tvDrumNum.text =
                ResString.getString(R.string.PT_PrinterDetail_ModuleMargin_Title_7125)
            remotePrintDrumComponentAllowance =
                ResString.getString(R.string.PT_PrinterDetail_ModuleMargin_Title_7125) +
                    "：%s"
        }
        val currentSupply = printer.currentSupply
        Log.d(TAG,"dev setLanPrinterDrumStatus: ${GsonUtils.toJson(currentSupply.drum)}")
        // Color is read from the printer's own isColorPrinter. A null drum or a null channel
        // counts as 0.
        if (StatusMonitorManager.isHasDrumRemain(printer)) {
            if (printer.isColorPrinter) {//彩色机
                binding.remainingQuantity.llDrumAssemblyLayout.visibility = View.GONE
                binding.remainingQuantity.llColorDrumAssemblyLayout.visibility = View.VISIBLE
                binding.remainingQuantity.compactViewColorDrum.setProgress(
                    currentSupply?.drum?.c ?: 0,
                    currentSupply?.drum?.m ?: 0,
                    currentSupply?.drum?.y ?: 0,
                    currentSupply?.drum?.k ?: 0,
                )
                var tonerText = ""
                val spCyanError = ResString.getString(R.string.status_n_error_tonner_Cr) + "、"
                val spYellowError = ResString.getString(R.string.status_n_error_tonner_Yr) + "、"
                val spMegentaError = ResString.getString(R.string.status_n_error_tonner_Mr) + "、"
                val spKError = ResString.getString(R.string.status_n_error_tonner_kr) + "、"
                if (currentSupply?.drum?.c ?: 0 <= 3) {
                    tonerText += spCyanError
                }
                if (currentSupply?.drum?.y ?: 0 <= 3) {
                    tonerText += spYellowError
                }
                if (currentSupply?.drum?.m ?: 0 <= 3) {
                    tonerText += spMegentaError
                }
                if (currentSupply?.drum?.k ?: 0 <= 3) {
                    tonerText += spKError
                }
            } else {
                // A mono printer shows the black drum value, with 0 used when the drum data is
                // missing.
                val drumRemain = currentSupply?.drum?.k ?: 0
                val drumRemainFormat = String.format(remotePrintDrumComponentAllowance, "$drumRemain%")
                binding.remainingQuantity.tvDrumNum.text = drumRemainFormat
                binding.remainingQuantity.llDrumAssemblyLayout.visibility = View.VISIBLE
                binding.remainingQuantity.tonerLow.progress = drumRemain
                setNormalCompactColor(
                    binding.remainingQuantity.tonerLow,
                    binding.remainingQuantity.tvDrumNum,
                    drumRemain,
                    drumRemainFormat
                )
            }
        } else {
            binding.remainingQuantity.llDrumAssemblyLayout.visibility = View.GONE
            binding.remainingQuantity.llColorDrumAssemblyLayout.visibility = View.GONE
        }
    }

    /**
     * Draws remote drum levels from the base info codes. A color device uses CT, MT, YT and KT; a
     * mono device uses DR.
     */
    private fun setRemotePrinterDrumStatus(bindDeviceDetailsBean: RemoteDevice) {
        PtLogUtils.i(TAG, "setRemotePrinterDrumStatus")
        var remotePrintDrumComponentAllowance = ResString.getString(R.string.remote_print_drum_component_allowance)
        if (bindDeviceDetailsBean.isA3Printer()) {
            binding.remainingQuantity.tvColorDrumTitle.text =
                ResString.getString(R.string.PT_PrinterDetail_ModuleMargin_Title_7125)
            binding.remainingQuantity.tvDrumNum.text =
                ResString.getString(R.string.PT_PrinterDetail_ModuleMargin_Title_7125)
            remotePrintDrumComponentAllowance =
                ResString.getString(R.string.PT_PrinterDetail_ModuleMargin_Title_7125) +
                    "：%s"
        }
        // isHasDrumRemain takes a PrintBonjour, so an empty remote-capable printer is converted
        // together with the remote device to stand in for it.
        val localPrinter = PrintBonjour()
        localPrinter.isSupportRemotePrint = true
        if (StatusMonitorManager.isHasDrumRemain(LocalLanAndRemoteConvertTool.convertLocalLanAndRemoteDevice(localPrinter, bindDeviceDetailsBean))
        ) {
            val colorModes = bindDeviceDetailsBean.colorModes
            // The layout is chosen by whether the device's color modes include "color".
            if (colorModes.contains("color")) {
                //硒鼓剩余量彩打机信息
                val cyanRemain = bindDeviceDetailsBean.baseInfo.CT
                val maganetaRemain = bindDeviceDetailsBean.baseInfo.MT
                val yellowRemain = bindDeviceDetailsBean.baseInfo.YT
                val blackRemain = bindDeviceDetailsBean.baseInfo.KT
                var tonerText = ""
                val spCyanError = ResString.getString(R.string.status_n_error_tonner_Cr) + "、"
                val spYellowError = ResString.getString(R.string.status_n_error_tonner_Yr) + "、"
                val spMeganError = ResString.getString(R.string.status_n_error_tonner_Mr) + "、"
                val spKError = ResString.getString(R.string.status_n_error_tonner_kr) + "、"
                if (cyanRemain <= 3) {
                    tonerText += spCyanError
                }
                if (yellowRemain <= 3) {
                    tonerText += spYellowError
                }
                if (maganetaRemain <= 3) {
                    tonerText += spMeganError
                }
                if (blackRemain <= 3) {
                    tonerText += spKError
                }
                binding.remainingQuantity.llDrumAssemblyLayout.visibility = View.GONE
                binding.remainingQuantity.llColorDrumAssemblyLayout.visibility = View.VISIBLE
                binding.remainingQuantity.compactViewColorDrum.setProgress(
                    cyanRemain, maganetaRemain, yellowRemain, blackRemain
                )
            } else {
                //黑白机显示dr，dr为0时取kt
                var drumTonerRemain = bindDeviceDetailsBean.baseInfo.DR
                // For example, DR 0 with KT 40 shows 40, while DR 0 with KT 0 shows 0. A negative
                // result hides both drum rows.
                if (drumTonerRemain == 0 && (bindDeviceDetailsBean.baseInfo.KT) > 0) {
                    drumTonerRemain = bindDeviceDetailsBean.baseInfo.KT
                }
                if (drumTonerRemain >= 0) {
                    val remotePrintDrumComponentAllowanceFormat = String.format(remotePrintDrumComponentAllowance, "$drumTonerRemain%")
                    binding.remainingQuantity.tvDrumNum.text = remotePrintDrumComponentAllowanceFormat
                    binding.remainingQuantity.llDrumAssemblyLayout.visibility = View.VISIBLE
                    binding.remainingQuantity.tonerLow.progress = drumTonerRemain
                    setNormalCompactColor(
                        binding.remainingQuantity.tonerLow,
                        binding.remainingQuantity.tvDrumNum,
                        drumTonerRemain,
                        remotePrintDrumComponentAllowanceFormat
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
     * 远程打印  显示粉盒耗材量数据
     */
    private fun setRemotePrinterCompactStatus(bindDeviceDetailsBean: RemoteDevice) {
        PtLogUtils.i(TAG, "setRemotePrinterCompactStatus")
        var remotePrintPowderBoxAllowance = ResString.getString(R.string.remote_print_powder_box_allowance)
        // The A3 check reads mOnlinePrinter rather than the remote device.
        if (mOnlinePrinter!!.isA3Printer == true) {
            binding.remainingQuantity.tvColorTonerTitle.text =
                ResString.getString(R.string.PT_PrinterDetail_CompactAllowance_Title_7125)
            binding.remainingQuantity.tvPowderBoxNum.text =
                ResString.getString(R.string.PT_PrinterDetail_CompactAllowance_Title_7125)
            remotePrintPowderBoxAllowance =
                ResString.getString(R.string.PT_PrinterDetail_CompactAllowance_Title_7125) +
                    "：%s"
        }
        val remainder = if (bindDeviceDetailsBean.baseInfo.KR > 0) {
            bindDeviceDetailsBean.baseInfo.KR
        } else {
            bindDeviceDetailsBean.baseInfo.TR
        }
        if (remainder >= 0) {
            val colorModes = bindDeviceDetailsBean.colorModes
            // The layout depends on the color modes: "color" gives the four-bar view from CR, MR,
            // YR and KR, "bw" gives the single bar, and any other value hides both.
            if (colorModes.contains("color")) {
                binding.remainingQuantity.llColorPowderBoxAllowanceLayout.visibility = View.VISIBLE
                binding.remainingQuantity.llPowderBoxAllowanceLayout.visibility = View.GONE
                val cyanRemain = bindDeviceDetailsBean.baseInfo.CR
                val yellowRemain = bindDeviceDetailsBean.baseInfo.YR
                val maganetaRemain = bindDeviceDetailsBean.baseInfo.MR
                val blackRemain = bindDeviceDetailsBean.baseInfo.KR
                val model = PrinterCapabilityQueryUtil.getCapability(bindDeviceDetailsBean.productNameNew)
                val modelSeries = model?.device_info?.model_series
                // The four-bar view is fed in cyan, magenta, yellow, black order, the same as on
                // the LAN path.
                binding.remainingQuantity.compactView.setProgress(
                    cyanRemain,
                    maganetaRemain,
                    yellowRemain,
                    blackRemain
                )
                var spCyanErrorText = ""
                var spYellowErrorText = ""
                var spMeganErrorText = ""
                var spKErrorText = ""
                if (StatusHelper.ModelSeries_2023.contains(ModelSeries.fromString(modelSeries))) {
                    if (cyanRemain <= 20) {
                        spCyanErrorText = ResString.getString(R.string.status_n_error_tonner_Cr) + "、"
                    }
                    if (yellowRemain <= 20) {
                        spYellowErrorText = ResString.getString(R.string.status_n_error_tonner_Yr) + "、"
                    }
                    if (maganetaRemain <= 20) {
                        spMeganErrorText = ResString.getString(R.string.status_n_error_tonner_Mr) + "、"
                    }
                    if (blackRemain <= 20) {
                        spKErrorText = ResString.getString(R.string.status_n_error_tonner_kr) + "、"
                    }
                } else {
                    if (cyanRemain < 10) {
                        spCyanErrorText = ResString.getString(R.string.status_n_error_tonner_Cr) + "、"
                    }
                    if (yellowRemain < 10) {
                        spYellowErrorText = ResString.getString(R.string.status_n_error_tonner_Yr) + "、"
                    }
                    if (maganetaRemain < 10) {
                        spMeganErrorText = ResString.getString(R.string.status_n_error_tonner_Mr) + "、"
                    }
                    if (blackRemain < 10) {
                        spKErrorText = ResString.getString(R.string.status_n_error_tonner_kr) + "、"
                    }
                }
            } else if (colorModes.contains("bw")) {
                binding.remainingQuantity.llColorPowderBoxAllowanceLayout.visibility = View.GONE
                binding.remainingQuantity.llPowderBoxAllowanceLayout.visibility = View.VISIBLE
                binding.remainingQuantity.pbPowderBoxAllowance.progress = remainder
                val textCompactView = String.format(remotePrintPowderBoxAllowance, "$remainder%")
                binding.remainingQuantity.tvPowderBoxNum.text = textCompactView
                setNormalCompactColor(
                    binding.remainingQuantity.pbPowderBoxAllowance,
                    binding.remainingQuantity.tvPowderBoxNum,
                    remainder,
                    textCompactView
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
     * 余量为0时进度条显示空状态并将冒号后的文字标红，否则显示正常样式
     */
    private fun setNormalCompactColor(pb: ProgressBar, tv: TextView, tonerRemain: Int, strText: String) {
        // Only exactly 0 counts as empty. The text from just after the first full-width colon to
        // the end turns red; for example, "Toner：0%" reds "0%". With no colon, indexOf gives -1,
        // so the span starts at 0 and the whole text turns red.
        if (tonerRemain == 0) {
            pb.progressDrawable = ContextCompat.getDrawable(this, R.drawable.toner_empty_progress_bar)
            val indexOfColon = strText.indexOf("：")
            val spanTextCompact = SpannableString(strText)
            spanTextCompact.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_fc3b3b)),
                indexOfColon + 1,
                strText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tv.text = spanTextCompact
        } else {
            // A non-zero level gets the normal drawable and a dark text color; callers set plain
            // text before calling.
            pb.progressDrawable = ContextCompat.getDrawable(this, R.drawable.toner_progress_bar2)
            tv.setTextColor(ContextCompat.getColor(this, R.color.color_272727))
        }
    }

    private fun jumpToSaleNamePage() {
        // The base name may be null when no printer was passed. The chosen name returns through
        // startForResult.
        val intent = Intent(this, GetSaleNameStepsActivity::class.java)
        intent.putExtra("key_printer_name", mPrinterBaseName)
        startForResult.launch(intent)
    }
}
