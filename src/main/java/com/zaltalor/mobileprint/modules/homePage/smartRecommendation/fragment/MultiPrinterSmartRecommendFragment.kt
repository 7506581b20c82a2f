/*
 * Shows recommended consumables for one printer inside a multi-printer list activity. The entrance
 * source and arguments saved by setBundleValue choose which presenter query runs. getBundleValues
 * parses the arguments, initView wires the list and observes four presenter LiveData streams, and
 * onResume starts the first load once and reports a page-visit event. Each result either fills the
 * adapter or installs one of three empty views: no data, network error, or no sale name. The sale
 * name comes from the activity-scoped view model for this fragment's index, from the printer's
 * customSaleName, or from GetSaleNameStepsActivity through startForResult.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import bean.PrintBonjour
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.doWhileLogin
import com.example.model_common.ext.dp2Px
import com.google.gson.Gson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.cloud.api.bean.ConsumablesData
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.databinding.FragmentMultiPrinterSmartRecommendBinding
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.GetSaleNameStepsActivity
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.MultiPrinterSmartRecommendListActivity
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.adapter.SmartRecommendationConsumablesAdapter
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.MaterialsInfo
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.SkipSourceEnum
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.presenter.MultiPrinterSmartRecommendFragmentPresenter
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.utils.JDJumpUtils
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.viewmodel.MultiPrinterRecommendListViewModel
import com.zaltalor.mvp.viewinterface.EmptyInterface
import kotlinx.coroutines.launch
import lanviRex.hexStringToLong
import db.PtDatabase
import lld.BonjourUtils
import org.json.JSONObject
import utils.LinearItemDecoration
import utils.ResString

class MultiPrinterSmartRecommendFragment :
    AppBaseFragment<EmptyInterface, MultiPrinterSmartRecommendFragmentPresenter, FragmentMultiPrinterSmartRecommendBinding>(),
    EmptyInterface {

    companion object {
        /**
         * Index of this fragment among the host's pages. It keys the per-index sale name and urge
         * flag in MultiPrinterRecommendListViewModel, and getBundleValues falls back to -1 when it
         * is absent.
         */
        const val KEY_FRAGMENT_INDEX = "key_fragment_index"

        /**
         * Builds the arguments that getBundleValues reads back, so the string keys here must match
         * the literals used there. printerBonjour must be PrintBonjour JSON, because it is parsed
         * with GsonUtils. No business id is written, so fragments built here always take the
         * branch that reads the consumables list and the bonjour.
         */
        fun setBundleValue(
            index: Int,
            messageDataList: ArrayList<out Parcelable>,
            pid: String?,
            sn: String?,
            printerBonjour: String? = null,
            skipSource: String = SkipSourceEnum.HOMEPAGE.value,
        ): Bundle = Bundle().apply {
            // getBundleValues reads this list only when the entrance source is HOMEPAGE;
            // getDetailData then needs it to be non-empty.
            putParcelableArrayList(
                "key_smart_recommendation_consumables",
                messageDataList
            )
            putString("key_smart_recommendation_printer_pid", pid)
            putString("key_smart_recommendation_printer_sn", sn)
            putString("key_smart_recommendation_printer_bonjour", printerBonjour)
            putString("key_smart_recommendation_entrance_method", skipSource)
            putInt(KEY_FRAGMENT_INDEX, index)
        }
    }

    /**
     * Stays -1 until getBundleValues runs. With -1, the view model lookups share one unkeyed slot.
     */
    private var mIndex = -1
    private var mMessageDataList: ArrayList<MaterialsInfo>? = null
    /**
     * Holds the hexStringToLong result of the pid argument, or "" when the argument is missing. A
     * non-empty device pid from the message-center response replaces it.
     */
    private lateinit var mPid: String
    private lateinit var mSn: String
    private var mPrinterBonjour: PrintBonjour? = null
    private var mBusinessId: String? = null
    /**
     * Entrance source. getDetailData uses it to choose the query, and onResume uses it to choose
     * the page-visit event.
     */
    private lateinit var mSkipSource: String
    private var mPrinterBaseName: String? = null
    private var mSaleName: String? = null
    private var mInflater: LayoutInflater? = null
    /**
     * Starts equal to mSkipSource and is sent with every buy-link request. The
     * mMaterialsBySaleName observer replaces it after a non-empty sale-name result.
     */
    private lateinit var mGetJDUrlSkipSource: String

    /**
     * Casts the host activity on first use, so this fragment must live in
     * MultiPrinterSmartRecommendListActivity or the first buy click throws ClassCastException.
     */
    private val mJDJumpUtils: JDJumpUtils by lazy { JDJumpUtils(requireActivity() as MultiPrinterSmartRecommendListActivity) }

    /**
     * Starts empty. Content only changes through setNewData, and setNewData(null) together with
     * setEmptyView shows the empty, error or no-sale-name views.
     */
    private val mAdapter by lazy {
        SmartRecommendationConsumablesAdapter(
            beanList = ArrayList()
        )
    }

    /**
     * True when the last sale name was typed by hand rather than picked. It decides whether a
     * sale-name lookup result is written to the database.
     */
    private var mIsInputModel = false

    /**
     * Scoped to the activity, so sale names and urge flags stored per mIndex survive while the
     * fragment's view is recreated.
     */
    private val mActivityViewModel: MultiPrinterRecommendListViewModel by activityViewModels()

    /**
     * Registered during field initialisation, because a launcher must exist before the fragment
     * reaches STARTED.
     */
    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let {
                    // A missing extra becomes "". An empty name is not stored, but it still goes
                    // to getMaterialsBySaleName, which then shows the empty layout without
                    // querying.
                    val saleName = it.getStringExtra("key_printer_sale_name") ?: ""
                    mIsInputModel = it.getBooleanExtra("inputType", false)
                    if (saleName.isNotEmpty()) {
                        // 页面停留，不存本地
                        mActivityViewModel.saveSaleNameForIndex(mIndex, saleName)
                        mSaleName = saleName
                    }
                    // Runs only on RESULT_OK with data. A cancelled sale-name flow leaves the
                    // current list and sale name untouched.
                    getMaterialsBySaleName(mIsInputModel, saleName)
                }
            }
        }

    override fun createPresenter(): MultiPrinterSmartRecommendFragmentPresenter =
        MultiPrinterSmartRecommendFragmentPresenter(this)

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMultiPrinterSmartRecommendBinding {
        // Kept but not read in this class; the error and empty views inflate from requireContext
        // instead.
        mInflater = inflater
        return FragmentMultiPrinterSmartRecommendBinding.inflate(
            inflater
        )
    }

    override fun getBundleValues(bundle: Bundle) {
        bundle?.let {
            mIndex = it.getInt(KEY_FRAGMENT_INDEX, -1)
            // A non-empty business id selects the message-center path. In that case, neither the
            // consumables list nor the bonjour is read.
            mBusinessId = it.getString("key_smart_recommendation_business_id")
            mSkipSource = it.getString("key_smart_recommendation_entrance_method")
                ?: SkipSourceEnum.HOMEPAGE.value
            mGetJDUrlSkipSource = mSkipSource
            if (mBusinessId.isNullOrEmpty()) {
                // Only the HOMEPAGE entrance carries a consumables list. The other entrances look
                // up consumables by SN or by sale name.
                if (mSkipSource == SkipSourceEnum.HOMEPAGE.value) {
                    mMessageDataList = it.getParcelableArrayList(
                        "key_smart_recommendation_consumables"
                    )
                    if (CollectionUtils.isEmpty(mMessageDataList)) {
                        PtLogUtils.i(TAG, "messageDataList is empty")
                    }
                }
                // The bonjour is the printer snapshot later used for the sale name fallback, the
                // base name, isBindPrinter and database writes. It stays null on the business-id
                // path.
                mPrinterBonjour = GsonUtils.fromJson(
                    it.getString("key_smart_recommendation_printer_bonjour"),
                    PrintBonjour::class.java
                )
            }
            mPid = it.getString("key_smart_recommendation_printer_pid") ?: ""
            // Converts only a non-empty pid. An empty pid stays "" and is sent as-is in events and
            // requests.
            if (mPid.isNotEmpty()) {
                mPid = mPid.hexStringToLong()
            }
            mSn = it.getString("key_smart_recommendation_printer_sn") ?: ""
        }
        // The base name replaces every dash with a space, so a printName of "M-100" becomes "M
        // 100". It is passed to GetSaleNameStepsActivity, and getDetailData uses it to choose
        // between the empty layout and the no-sale-name layout.
        mPrinterBonjour?.let {
            mPrinterBaseName = if (it.printName.contains("-")) {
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

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // Tapping the shown sale name reopens the sale-name flow so the user can change it.
            tvSaleName.setOnClickListener {
                jumpToSaleNamePage()
            }
        }
        initRecycleView()
        initData()
    }

    private fun initData() {

        // Buy-link result. A null or empty skipUrl only shows the "link no longer valid" toast.
        // Otherwise a click event carrying skipType is reported before the jump, with a null
        // skipType sent as "".
        mPresenter.mJDMallSkipUrl.observe(viewLifecycleOwner) {
            PtLogUtils.i(TAG, "获取京东跳转链接： $it")
            if (!it.skipUrl.isNullOrEmpty()) {
                BuryingPointBusiness.commonClickVisit(
                    "MATERIAL_RECOMMEND_LIST",
                    "MATERIAL_BUY_SKIP",
                    JSONObject().put(
                        "skipType", it.skipType
                    )
                )
                mJDJumpUtils.jumpJDUrl(
                    it.skipUrl!!,
                    it.skipType ?: ""
                )
            } else {
                PtToastUtils.showShort(ResString.getString(R.string.smart_recommendation_link_no_longer_valid))
            }
        }
        // Home-page recommendation result. In each observer the Pair's first value is the success
        // flag and the second is the payload. The three isShowTips arguments set the visibility of
        // the tag, the environmental-concept block and the sale-name row.
        mPresenter.mMaterialsLiveData.observe(viewLifecycleOwner) {
            PtLogUtils.i(TAG, "首页消息跳转获取耗材数据： $it")
            if (it.first) {
                if (it.second.isNotEmpty()) {
                    showRecyclerView(it.second)
                    isShowTips(View.VISIBLE, View.VISIBLE, View.GONE)
                } else {
                    initEmptyDataLayout()
                    isShowTips(View.VISIBLE, View.GONE, View.GONE)
                }
            } else {
                initNetWorkErrorLayout()
                isShowTips(View.VISIBLE, View.GONE, View.GONE)
            }
        }

        // Message-center result. The device pid replaces mPid only when it is non-empty, but mSn
        // is always overwritten and becomes "" when device is null. The MESSAGE_CENTER page visit
        // is reported here, after both values are settled, instead of in onResume.
        mPresenter.mMessageMaterialsLiveData.observe(viewLifecycleOwner) {
            PtLogUtils.i(TAG, "消息列表跳转获取耗材数据： $it")
            if (it.first) {
                it.second.device?.pid?.let { pid ->
                    if (pid.isNotEmpty()) {
                        mPid = pid
                    }
                }
                mSn = it.second.device?.sn ?: ""
                val data = JSONObject()
                data.put("_pid", mPid)
                data.put("_sn", mSn)
                BuryingPointBusiness.commonPageVisit(
                    "MATERIAL_RECOMMEND_LIST",
                    "MESSAGE_CENTER",
                    data
                )
                if (!it.second.records.isNullOrEmpty()) {
                    showRecyclerView(it.second.records!!)
                    isShowTips(View.VISIBLE, View.VISIBLE, View.GONE)
                } else {
                    initEmptyDataLayout()
                    isShowTips(View.VISIBLE, View.GONE, View.GONE)
                }
            } else {
                initNetWorkErrorLayout()
                isShowTips(View.VISIBLE, View.GONE, View.GONE)
            }
        }

        // Result of the SN-based getAllMaterialsNew query. When haveSaleName is false, the list is
        // replaced by the prompt to enter a sale name, whatever the materials are.
        mPresenter.mMaterialsAllLiveData.observe(viewLifecycleOwner) {
            if (it.first) {
                if (it.second.haveSaleName) {
                    if (it.second.materials.isNotEmpty()) {
                        showRecyclerView(it.second.materials)
                        isShowTips(View.VISIBLE, View.VISIBLE, View.GONE)
                    } else {
                        initEmptyDataLayout()
                        isShowTips(View.VISIBLE, View.GONE, View.GONE)
                    }
                } else {
                    initNoSaleNameLayout()
                }
            } else {
                initNetWorkErrorLayout()
                isShowTips(View.VISIBLE, View.GONE, View.GONE)
            }
        }

        // Result of a sale-name query. On success with data, all three tip areas show. On an empty
        // or failed result, only the sale-name row stays visible so the user can pick another
        // name.
        mPresenter.mMaterialsBySaleName.observe(viewLifecycleOwner) {
            if (it.first) {
                if (it.second.isNotEmpty()) {
                    isShowTips(View.VISIBLE, View.VISIBLE, View.VISIBLE)
                    showRecyclerView(it.second)
                    // After a successful sale-name lookup, later buy links are requested with
                    // ZALTALOR_DEVICE_NO_SN instead of the entrance source.
                    mGetJDUrlSkipSource = SkipSourceEnum.ZALTALOR_DEVICE_NO_SN.value
                    // 更新销售型号,手动输入才需要存本地
                    if (mIsInputModel) {
                        // Saves the text currently displayed, which showCustomerSelectSaleName set
                        // just before the query. Selected names were already saved in
                        // getMaterialsBySaleName.
                        saveSaleNameToDB(binding?.tvSaleName?.text.toString())
                    }
                } else {
                    isShowTips(View.GONE, View.GONE, View.VISIBLE)
                    initEmptyDataLayout()
                    // 查询不到型号耗材数据，传空销售型号
                    if (mIsInputModel) {
                        // An empty result for a typed name clears the stored customSaleName so it
                        // is not reused next time.
                        saveSaleNameToDB(null)
                    }
                }
            } else {
                isShowTips(View.GONE, View.GONE, View.VISIBLE)
                initNetWorkErrorLayout()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // getDetailData runs only on the first resume. Later resumes, such as returning from
        // GetSaleNameStepsActivity, only report the visit and leave reloading to the result
        // callback.
        if (!isLoadData) {
            getDetailData()
            isLoadData = true
        }
        val data = JSONObject()
        data.put("_pid", mPid)
        data.put("_sn", mSn)
        when (mSkipSource) {
            // Home, banner and home-entrance sources all report the MAIN page. The two
            // environmental-concept sources report nothing, and any value not listed here also
            // reports nothing.
            SkipSourceEnum.HOMEPAGE.value, SkipSourceEnum.BANNER.value, SkipSourceEnum.ZALTALOR_HOMEPAGE_ENTRANCE.value -> {
                BuryingPointBusiness.commonPageVisit(
                    "MATERIAL_RECOMMEND_LIST",
                    "MAIN",
                    data
                )
            }

            SkipSourceEnum.MESSAGE_CENTER.value -> {
                // 消息列表跳转在耗材数据返回后上报
            }
            SkipSourceEnum.ZALTALOR_DEVICE_MANAGE_ENTRANCE.value -> {
                BuryingPointBusiness.commonPageVisit(
                    "MATERIAL_RECOMMEND_LIST",
                    "DEVICE_MANAGER",
                    data
                )
            }
            SkipSourceEnum.ZALTALOR_DEVICE_DETAIL_ENTRANCE.value -> {
                BuryingPointBusiness.commonPageVisit(
                    "MATERIAL_RECOMMEND_LIST",
                    "DEVICE_DETAIL",
                    data
                )
            }
            SkipSourceEnum.ZALTALOR_MY_HOME_ENVIRONMENTAL_CONCEPT.value -> {
            }
            SkipSourceEnum.ZALTALOR_PRINT_SETTING_ENVIRONMENTAL_CONCEPT.value -> {

            }
        }

    }

    /**
     * Reset only when the fragment instance is created, so a recreated view does not trigger a
     * second load.
     */
    private var isLoadData = false

    private fun initRecycleView() {
        binding?.rvConsumables?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Splits items with a 0.5dp horizontal divider drawable and a 16dp value passed to
            // LinearItemDecoration.
            addItemDecoration(
                LinearItemDecoration(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    R.drawable.decoration_linear_split_0_5dp_h, 16.dp2Px()
                )
            )
            adapter = mAdapter
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_consumables_buy -> {
                    // The buy link is requested only behind doWhileLogin. The item is cast to
                    // ConsumablesData, and the request uses whatever pid, SN, sale name and link
                    // source are current at click time.
                    doWhileLogin(false) {
                        val data = adapter.data[position] as ConsumablesData
                        val partId = data.partId
                        mPresenter.getJDMallSkipUrl(
                            partId,
                            mPid,
                            mSn,
                            mSaleName,
                            mGetJDUrlSkipSource
                        )
                    }
                }
            }
        }
    }

    /**
     * Chooses the first query from the arguments, checked in this order: a business id, then the
     * device-style entrances, then HOMEPAGE. For any other source, nothing loads. The
     * network-error retry button calls this again, so it re-runs this entrance query rather than a
     * sale-name query.
     */
    private fun getDetailData() {
        if (!mBusinessId.isNullOrEmpty()) {
            // Message-center details are fetched by business id, and the mMessageMaterialsLiveData
            // observer handles the result.
            mPresenter.getMaterialDetailRecords(mBusinessId!!)
        } else if (mSkipSource == SkipSourceEnum.ZALTALOR_HOMEPAGE_ENTRANCE.value ||
            mSkipSource == SkipSourceEnum.BANNER.value ||
            mSkipSource == SkipSourceEnum.ZALTALOR_DEVICE_MANAGE_ENTRANCE.value ||
            mSkipSource == SkipSourceEnum.ZALTALOR_DEVICE_DETAIL_ENTRANCE.value ||
            mSkipSource == SkipSourceEnum.ZALTALOR_PRINT_SETTING_ENVIRONMENTAL_CONCEPT.value ||
            mSkipSource == SkipSourceEnum.ZALTALOR_MY_HOME_ENVIRONMENTAL_CONCEPT.value
        ) {
           // The sale name is looked up in this order: the name chosen earlier on this page index,
           // then the printer's stored customSaleName.
           mSaleName = mActivityViewModel.getSaleNameForIndex(mIndex)
            if ( mSaleName.isNullOrEmpty()) {
                mSaleName= mPrinterBonjour?.customSaleName
            }

            if (mSaleName.isNullOrEmpty()) {
                PtLogUtils.i(TAG, "本地未存储打印机销售型号")
                //本地没有保存型号，通过sn获取
                if (mSn.isEmpty()) {
                    // With neither a sale name nor an SN, a printer base name is needed to offer
                    // the sale-name flow. Without it, only the empty layout can be shown.
                    if (mPrinterBaseName.isNullOrEmpty()) {
                        //页面无打印机型号，直接空页面展示
                        initEmptyDataLayout()
                        PtLogUtils.i(TAG, "打印机型号为空，无法获取销售型号列表")
                    } else {
                        //跳转到销售型号流程页面输入型号获取
                        initNoSaleNameLayout()
                    }
                } else {
                    //通过SN获取所有耗材列表
                    PtLogUtils.i(TAG, "getAllMaterialsNew SN:${mSn}")
                    // With an SN but no sale name, all materials are fetched by pid and SN. The
                    // result may still ask for a sale name through haveSaleName.
                    mPresenter.getAllMaterialsNew(mPid, mSn)
                }
            } else {
                    //通过销售型号获取耗材列表
                    showCustomerSelectSaleName( mSaleName)
                    // Recomputes the base name from the bonjour with dashes replaced by spaces.
                    // When there is no bonjour, the value from getBundleValues is kept.
                    mPrinterBaseName = mPrinterBonjour?.printName?.replace("-", " ") ?: mPrinterBaseName
                    mPresenter.getMaterialsBySaleName(mSn,  mSaleName!!)
            }
        } else if (mSkipSource == SkipSourceEnum.HOMEPAGE.value) {
            // The HOMEPAGE path needs both the consumables list from the arguments and an SN. If
            // either is missing, the empty layout is shown without a request.
            if (mMessageDataList.isNullOrEmpty() || mSn.isEmpty()) {
                initEmptyDataLayout()
                PtLogUtils.i(
                    TAG,
                    "mPid = $mPid   ,mSn = $mSn  ,messageDataList = $mMessageDataList"
                )
            } else {
                mPresenter.getRecommendationMaterials(mPid, mSn, mMessageDataList!!)
            }
        }
    }

    /**
     * Runs only when isBindPrinter matches the passed printer to the online device. It updates
     * that device in memory, then rewrites the SP "BonjourData" JSON only when its customSaleName
     * differs. Parse failures are logged and swallowed.
     */
    private fun saveSaleNameToSP(saleName: String?) {
        val isBindPrinter = isBindPrinter()
        if (isBindPrinter) {
            BonjourUtils.getInstance().onLineDevice.setCustomSaleName(saleName)
            val bonjourStr = SPUtils.getInstance().getString("BonjourData")
            try {
                val gson = Gson()
                val bonjour = gson.fromJson(bonjourStr, PrintBonjour::class.java)
                PtLogUtils.i(TAG, "SP.saleName = ${bonjour.customSaleName}    saleName = $saleName")
                if (bonjour != null && bonjour.customSaleName != saleName) {
                    bonjour.customSaleName = saleName
                    SPUtils.getInstance()
                        .put("BonjourData", gson.toJson(bonjour))
                    PtLogUtils.i(TAG, "SP存储当前绑定打印机: $bonjour")
                }
            } catch (e: Exception) {
                PtLogUtils.i(TAG, "获取SP存储的当前绑定打印机为空，错误：${e.message}")
            }
        }
    }

    /**
     * Does nothing without a bonjour. A null or empty name clears a stored name to "", but only if
     * one exists. A non-empty name is written only when it differs, so repeated calls with the
     * same value do not touch storage. The database update runs in lifecycleScope and is not
     * awaited before the SP update.
     */
    private fun saveSaleNameToDB(saleName: String?) {
        PtLogUtils.i(
            TAG,
            "saveSaleNameToDB   saleName：$saleName"
        )
        if (mPrinterBonjour == null) return

        PtLogUtils.i(TAG, "DB.saleName = ${mPrinterBonjour!!.customSaleName}    saleName = $saleName")
        if (saleName.isNullOrEmpty()) {
            if (!mPrinterBonjour!!.customSaleName.isNullOrEmpty()) {
                PtLogUtils.i(
                    TAG,
                    "saveSaleNameToDB 更新数据为$saleName"
                )
                mPrinterBonjour!!.customSaleName = ""
                lifecycleScope.launch {
                    PtDatabase.getInstance().bindPrinterDao().updatePrinterCustomSaleName(mPrinterBonjour!!)
                }
                saveSaleNameToSP(saleName)
            }
        } else {
            if (mPrinterBonjour!!.customSaleName != saleName) {
                PtLogUtils.i(
                    TAG,
                    "saveSaleNameToDB 更新数据为$saleName"
                )
                mPrinterBonjour!!.customSaleName = saleName
                lifecycleScope.launch {
                    PtDatabase.getInstance().bindPrinterDao().updatePrinterCustomSaleName(mPrinterBonjour!!)
                }
                saveSaleNameToSP(saleName)
            }
        }
    }

    /**
     * The sale-name label and its text always share the third flag, so they are shown or hidden
     * together.
     */
    private fun isShowTips(
        isShowTvTag: Int,
        isShowLlEnvironmentalConcept: Int,
        isShowTvSaleNameTag: Int
    ) {
        binding?.apply {
            tvTag.visibility = isShowTvTag
            llEnvironmentalConcept.visibility = isShowLlEnvironmentalConcept
            tvSaleNameTag.visibility = isShowTvSaleNameTag
            tvSaleName.visibility = isShowTvSaleNameTag
        }
    }

    private fun showRecyclerView(listData: List<ConsumablesData>) {
        // Replaces the whole list. The adapter shows its empty view whenever the data is empty.
        mAdapter.setNewData(listData)
    }

    /**
     * The error view's retry button re-runs getDetailData. Clearing the data after setEmptyView
     * makes the error view the visible content.
     */
    private fun initNetWorkErrorLayout() {
        binding?.let {
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.new_item_content_error, null)
            view.findViewById<TextView>(R.id.tv_do).setOnClickListener {
                getDetailData()
            }
            mAdapter.setEmptyView(view)
            mAdapter.setNewData(null)
        }

        mAdapter.setNewData(null)
    }

    /**
     * The empty message depends on whether a sale name is displayed. The urge button starts in the
     * state stored for this index, so a page that was already urged stays disabled whenever this
     * layout is rebuilt. Every call reports a MATERIAL_MISS event with pid and SN.
     */
    private fun initEmptyDataLayout() {

        val inflate = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_empty_smart_recommend_list, binding!!.rvConsumables, false)
        val tvUrge = inflate.findViewById<TextView>(R.id.tv_urge)
        val tvEmpty = inflate.findViewById<TextView>(R.id.tv_empty)
        val tvTag = binding?.tvSaleName?.text

        if (tvTag.toString().isEmpty()) {
            tvEmpty.text = ResString.getString(R.string.smart_recommend_list_empty_new)
        } else {
            tvEmpty.text = ResString.getString(R.string.smart_recommend_list_empty)
        }
        setTvUrgeClickable(
            tvUrge,
            mActivityViewModel.getIsUrgeForIndex(mIndex)
        )
        tvUrge.setOnClickListener {
            val json = JSONObject()
            json.put("_pid", mPid)
            json.put("_sn", mSn)
            // Re-reads the sale name when the button is clicked, so the event carries the name
            // shown at that moment rather than when the layout was built.
            val tvTag = binding?.tvSaleName?.text
            if (tvTag.toString().isNotEmpty()) {
                json.put("_saleName", tvTag.toString())
            }
            BuryingPointBusiness.commonCustomTrack(
                "MATERIAL_RECOMMEND_LIST",
                "",
                "PROMPT_UP",
                json
            )
            PtToastUtils.showShort(ResString.getString(R.string.smart_recommend_urge_toast))
            setTvUrgeClickable(tvUrge, false)
            // Stores false for this index, so the next call of setTvUrgeClickable for this page
            // disables the button from the start.
            mActivityViewModel.saveIsUrgeMap(mIndex, false)
            PtLogUtils.i(TAG, "催一下 = $json")
        }
        mAdapter.setEmptyView(inflate)
        mAdapter.setNewData(null)
        val json = JSONObject()
        json.put("_pid", mPid)
        json.put("_sn", mSn)
        BuryingPointBusiness.commonCustomTrack(
            "MATERIAL_RECOMMEND_LIST",
            "",
            "MATERIAL_MISS",
            json
        )
    }

    /**
     *  当前耗材已催过，置灰处理
     * **/
    private fun setTvUrgeClickable(tvUrge: TextView, isClickable: Boolean) {
        // Clickability and styling always change together: red with white text when clickable,
        // light grey with grey text when not.
        tvUrge.setClickable(isClickable)
        if (isClickable) {
            tvUrge.setBackgroundResource(R.drawable.bg_e34a3d_radius_20dp)
            tvUrge.setTextColor(resources.getColor(R.color.white, null))
        } else {

            tvUrge.setBackgroundResource(R.drawable.bg_f8f9fb_r_32dp)
            tvUrge.setTextColor(resources.getColor(R.color.color_C1C9D2, null))

        }
    }

    /**
     * A null or empty name returns early, so the previously shown name stays on screen.
     */
    private fun showCustomerSelectSaleName(saleName: String?=null) {
        PtLogUtils.i(TAG, "当前展示的销售型号：$saleName")
        if (saleName.isNullOrEmpty()) {
            return
        }
        binding?.let {
            it.tvSaleName.visibility = View.VISIBLE
            it.tvSaleName.text = saleName
        }
    }

    /**
     * Returns false when no device is online. Without an SN, the printers match only by equal
     * non-null serverName. With an SN, only printerSNOrSerialNumber is compared, even though the
     * log message mentions PID.
     */
    private fun isBindPrinter(): Boolean {
        val printerData: PrintBonjour = BonjourUtils.getInstance().onLineDevice ?: return false
        if (mSn.isEmpty()) {
            if (mPrinterBonjour != null) {
                if (mPrinterBonjour!!.serverName != null) {
                    if (printerData.serverName == mPrinterBonjour!!.serverName) {
                        PtLogUtils.i(
                            TAG,
                            "打印机SN为空，通过serverName(打印机静态字段hostName= " + printerData.serverName + ") 判断, 传入打印机为当前绑定的打印机"
                        )
                        return true
                    }
                }

            }
        } else {
            val sn = printerData.printerSNOrSerialNumber
            if (sn == mSn) {
                PtLogUtils.i(TAG, "打印机SN、PID不为空，通过对比SN、PID, 传入打印机为当前绑定的打印机")
                return true
            }
        }
        PtLogUtils.i(TAG, "传入打印机非当前绑定的打印机")
        return false
    }

    /**
     * Shows only the tag and replaces the list with a prompt whose button opens the same sale-name
     * flow as tapping the sale name.
     */
    private fun initNoSaleNameLayout() {
        isShowTips(View.VISIBLE, View.GONE, View.GONE)
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_no_salename, null)
        view.findViewById<TextView>(R.id.tvNoSaleName).setOnClickListener {
            jumpToSaleNamePage()
        }
        mAdapter.setEmptyView(view)
        mAdapter.setNewData(null)
    }

    /**
     * A picked name is saved to the database right away. A typed name is saved only after its
     * lookup returns data, in the mMaterialsBySaleName observer. An empty name shows the empty
     * layout without a query. The SALE_NAME_SELECT event is always reported, with inputType
     * MANUAL_INPUT or SELECT_INPUT.
     */
    private fun getMaterialsBySaleName(isInputModel: Boolean, saleName: String?) {
        PtLogUtils.i(TAG, "pair == " + isInputModel + " + " + saleName)
        mIsInputModel = isInputModel
        val data = JSONObject()
        data.put("saleName", saleName)
        if (mIsInputModel) {
            data.put("inputType", "MANUAL_INPUT")
        } else {
            // 更新销售型号
            saveSaleNameToDB(saleName)
            data.put("inputType", "SELECT_INPUT")
        }
        if (saleName.isNullOrEmpty()) {
            initEmptyDataLayout()
        } else {
            showCustomerSelectSaleName(saleName)
            mPresenter.getMaterialsBySaleName(mSn, saleName)
        }
        BuryingPointBusiness.commonCustomTrack(
            "MATERIAL_RECOMMEND_LIST",
            "",
            "SALE_NAME_SELECT",
            data
        )
    }

    override fun onPause() {
        super.onPause()
        // Hides any keyboard left open by sale-name input when the page pauses.
        hiddenSoftKeyboard()
    }

    /** 跳转销售型号输入页面*/
    private fun jumpToSaleNamePage() {
        // Passes the base name, which may be null, to the sale-name flow. Its result comes back
        // through startForResult.
        val intent =
            Intent(
                requireActivity(),
                GetSaleNameStepsActivity::class.java
            )
        intent.putExtra(
            "key_printer_name",
            mPrinterBaseName
        )
        startForResult.launch(intent)
    }
}
