/*
 * Drives the app's home screen: a list of function sections, a card for the bound printer, a
 * consumables recommendation bar or dialog, first-run guide dialogs, a questionnaire dialog and a
 * Wi-Fi direct-connection flow. Section data starts with a locally built main section, then merges
 * any JSON cached in SPUtils, then merges the view model's response. Changes to
 * mFunctionWrapperModelList reach the adapter as sorted copies through
 * submitHomeFunctionModelList. Printer data arrives through EventBus subscribers, which are
 * registered in initView and unregistered in onDestroy, and flows through onDevice and the refresh
 * methods into pbvPrintBonjour. While a direct connection is in progress, mIsDirectConnecting
 * makes the LAN, remote and direct status refreshes return without touching the card.
 */
package com.zaltalor.mobileprint.fragment.homePage

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import bean.PostStatusEvent
import bean.PrintBonjour
import bean.PrinterStatus
import bean.StatusEvent

import evsazo.BuryingPointBusiness
import evsazo.BuryingPointHelper

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.example.model_common.AppToast
import com.example.model_common.GlobalSource
import com.example.model_common.doWhileLogin
import com.example.model_common.permission.PermissionRequestWrap
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.gson
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.Banner
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.lldHttp.entity.device.net.DeviceDynamicStatus
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.App
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.bean.FunctionModel
import com.zaltalor.mobileprint.bean.FunctionWrapperModel
import com.zaltalor.mobileprint.databinding.FragmentHomePageBinding
import com.zaltalor.mobileprint.fragment.homePage.adapter.HomePageFunctionAdapter
import com.zaltalor.mobileprint.fragment.homePage.presenter.HomePagePresenter
import com.zaltalor.mobileprint.fragment.homePage.view.IHomePageView
import com.zaltalor.mobileprint.fragment.homePage.viewmodel.HomePageViewModel
import com.zaltalor.mobileprint.function.contract.FunctionModelContract
import com.zaltalor.mobileprint.function.intercepter.FunctionModelInterceptor
import com.zaltalor.mobileprint.main.MainActivity
import com.zaltalor.mobileprint.modules.homePage.copyScanning.PhotoCopyingScanningMainActivity
import com.zaltalor.mobileprint.modules.homePage.document.DocumentPrintMainActivity
import com.zaltalor.mobileprint.modules.homePage.picture.PicturePrintMainActivity
import com.zaltalor.mobileprint.modules.homePage.question.viewModel.QuestionViewModel
import com.zaltalor.mobileprint.modules.homePage.scancodelogin.activity.ScanCodeLoginActivity
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.SmartRecommendationDeviceInfoSingleton
import com.zaltalor.mobileprint.modules.myHome.customerService.CustomerServiceActivity
import com.zaltalor.mobileprint.modules.myHome.message.MessageActivity
import com.zaltalor.mobileprint.utils.RemoteDeviceStatusMonitorManager
import com.zaltalor.mobileprint.utils.StickyLiveDataBus
import com.zaltalor.router.PTRouter
import com.zaltalor.router.PTRouterConfig
import com.zaltalor.router.PTUrl
import com.zaltalor.router.ptNavigation

import dialog.CustomDialog
import dialog.DialogAnimation
import dialog.DialogData
import dialog.DialogType
import dialog.OnDialogClickListener
import dialog.QuestionDialog

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.util.concurrent.TimeUnit

import lanviRex.TAG

import lld.BonjourUtils
import lld.StatusMonitorManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import persistent.AppPersistent

import ixteMex.params.CommonVariables
import ixteMex.params.GlobalParams
import ixteMex.printUtils.PrintUtils
import ixteMex.subscriber.SimpleSubscriber
import ixteMex.wifi.WifiPresenter

import sharepresenter.ShareCommon

import utils.BuglyUtils
import utils.CommonUtils
import utils.IntentUtils
import utils.ResString
import utils.ResourceUtils
import utils.SysLocaleUtils
import utils.SystemFunctionSwitchCheckUtils

import widget.CommonAlertDialog
import widget.CustomClassicsHeader

/**
 * Home fragment in the presenter pattern: HomePagePresenter is created with this fragment as its
 * IHomePageView. The fragment itself is the click listener for the message, customer service and
 * scan icons.
 */
class HomePageFragment : AppBaseFragment<IHomePageView, HomePagePresenter, FragmentHomePageBinding>(),
    View.OnClickListener,
    IHomePageView {

    companion object {
        const val WORK_CORRECTION = "WORK_CORRECTION"
        const val AI_CREATETEXT = "AI_CREATETEXT"

        const val AI_ERROR_EXAMPLE = "AI_ERROR_EXAMPLE"
        private const val AI_COMPOSITION_DS = "AI_COMPOSITION_DS"
        private const val AI_TOOLBOX = "AI_TOOLBOX"
        private const val COLOR_COMPACT = "color_compact"
        private const val NO_COMPACT = "no_compact"
        private const val NORMAL_COMPACT = "normal_compact"
        private const val AI_FIRST_POSITION = 0

        private val ADD_TO_LEARNING_TOOLS_LOCK: Any = Any()
    }

    /**
     * Last device handed to onDevice, or re-read from BonjourUtils on each PostStatusEvent. Null
     * means no bound printer; the status, supply and isLanPrinter checks all read it.
     */
    private var mPrintBonjour: PrintBonjour? = null
    /**
     * Volatile because the Wi-Fi wait loop in dealDirectConnection reads it on a background
     * thread. It is true between onResume and onPause, so pausing the fragment ends that loop.
     */
    @Volatile
    private var mIsResume = false
    /**
     * True from the "0" emission of a direct connection until "1" or an error. While it is true,
     * refreshDirectDeviceStatus, refreshLanDeviceStatus and refreshRemoteDeviceStatus return
     * early. Its value is also passed to the recommendation singleton.
     */
    private var mIsDirectConnecting = false
    /**
     * Volatile flag written on the main thread by the Wi-Fi dialog's cancel button and polled by
     * the background wait loop. It is reset to false before each wait starts.
     */
    @Volatile
    private var mIsCancelConnectPrint = false
    /**
     * Kept so later recommendation events can replace the text of the showing dialog or dismiss
     * it.
     */
    private var mSmartRecommendDialog: CustomDialog? = null

    /**
     * Set when a recommendation dialog is due while the fragment is not visible. onResume shows
     * the dialog and clears the flag; onStop clears it without showing anything.
     */
    private var mIsDelayShowRecommendDialog = false
    /**
     * Sections keyed by type; the find-or-add calls and the replace-by-type merge keep at most one
     * entry per type. The adapter receives copies, and the click handler indexes this list by
     * parentPosition, so it has to stay in the order last submitted.
     */
    private val mFunctionWrapperModelList = mutableListOf<FunctionWrapperModel>()
    private val mHomeFunctionModelAdapter by lazy {
        HomePageFunctionAdapter()
    }

    /**
     * Limits the hotspot conflict tip to once per fragment instance.
     */
    private var mHasShowP2PError = false
    private val mViewModel by viewModels<HomePageViewModel>()
    private val mQuestionViewModel by viewModels<QuestionViewModel>()

    /**
     * A single dialog instance reused for every questionnaire prompt and dismissed in onDestroy if
     * it is still showing.
     */
    private var mQuestionDialog: QuestionDialog = QuestionDialog()

    private var mIsQuestionnaireShowing = false


    private val mBannerImages = mutableListOf<Banner>()
    /**
     * Fed by onEventMainThread(PostStatusEvent); its only subscriber is created once in
     * initSmartRecommendData.
     */
    private val triggerSubject = PublishSubject.create<Boolean>()
    /**
     * Counts from 0 to 40 dp, converted to pixels, over 150 ms.
     */
    private val mMessageBarAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(0, SizeUtils.dp2px(40f)).setDuration(150L)
    }
    /**
     * Height of the top bar, read on the first scroll callback and then cached. Scrolling over
     * this many pixels fades the bar from transparent to white.
     */
    private val mMaxScroller by lazy { this.binding.clTopBarLayout.height }

    private var mSkipType: String? = null
    private var mJDSkipUrl: String? = null

    var isReverse = false

    // 首页添加打印机引导弹窗
    internal var mStepAddPrinterDialog: CustomDialog? = null

    // 契约
    private val mContract by lazy {
        // Created lazily on first access, which happens in addLifecycleEventObserver during
        // initView, when the fragment's context is available. It is also registered as a lifecycle
        // observer and handed to pbvPrintBonjour.
        FunctionModelContract(context, this)
    }

    // 路由拦截器
    private val mInterceptor by lazy {
        // Wraps mContract and is attached as both replace interceptor and interceptor to every
        // PTRouter navigation started from this fragment.
        FunctionModelInterceptor(mContract)
    }

    override fun createPresenter(): HomePagePresenter {
        return HomePagePresenter(this)
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomePageBinding {
        return FragmentHomePageBinding.inflate(inflater)
    }

    override fun setContentViewId(): Int {
        return R.layout.fragment_home_page
    }

    override fun getBundleValues(bundle: Bundle) {

    }

    /**
     * The order matters: the main section is added before the first submit, so the first list
     * shown already holds it. Cached sections are merged next, and only then does initData ask the
     * view model for fresh data. EventBus registration here is matched by the unregister in
     * onDestroy.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        BuryingPointBusiness.indexPageVisit("MAIN")
        EventBus.getDefault().register(this)
        // 添加生命周期观察者
        addLifecycleEventObserver()
        // 设置 PrintBonjourView 的 Top Bar 的高度
        setPrintBonjourViewTopBarHeight()
        // 初始化功能模块列表视图
        initFunctionModelRecycleView()
        // 增加主功能模块
        setUpHomeFunctionModelList()
        // 更新界面
        submitHomeFunctionModelList()
        // 加载本地已缓存的数据
        loadCachedFunctionWrapperModelList()

        showNoviceGuide()

        bindViewModelData()
        initData()
        initSmartRecommendData()
        initWebCloudPrint()
    }

    /**
     * Hands the printer card, the contract and the remote status monitor this fragment's
     * lifecycle, so the two observers receive its lifecycle events.
     */
    private fun addLifecycleEventObserver() {
        lifecycle.addObserver(binding.pbvPrintBonjour)
        lifecycle.addObserver(mContract)
        binding.pbvPrintBonjour.setContract(mContract)
        RemoteDeviceStatusMonitorManager.getInstance().openRemoteDeviceStatusMonitor(lifecycle)
    }

    private fun setPrintBonjourViewTopBarHeight() {
        // 设置 PrintBonjourView 的 Top Bar 的高度
        binding.clTopBarLayout.post {
            // Runs in a post so the height is measured. The bar's top padding equals the status
            // bar height (set in initViewClickListener), so subtracting it leaves the visible bar:
            // a 300 px bar under an 80 px status bar gives 220.
            binding.pbvPrintBonjour.setTopBarHeight(binding.clTopBarLayout.height - ImmersionBar.getStatusBarHeight(this))
        }
    }

    /**
     * Skipped once the lifecycle is DESTROYED; any exception from the removal is logged instead of
     * propagated.
     */
    private fun removeLifecycleEventObserver() {
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            try {
                lifecycle.removeObserver(binding.pbvPrintBonjour)
                lifecycle.removeObserver(mContract)
            } catch (e: Exception) {
                PtLogUtils.i(TAG, "VIEW DESTROYED ${e.message}")
            }
        }
    }

    /**
     * Keeps only the main section and the error placeholder, then adds the placeholder if it is
     * missing, passing 10000 as its second argument against the main section's 0. Example: [main,
     * A, B] becomes [main, netExceptionType].
     */
    private fun showLlNetExceptionLayout() {
        mFunctionWrapperModelList.removeIf {
            it.type != "mainFunction" && it.type != "netExceptionType"
        }
        mFunctionWrapperModelList.find {
            it.type == "netExceptionType"
        } ?: mFunctionWrapperModelList.add(
            FunctionWrapperModel("netExceptionType", 10000)
        )
        submitHomeFunctionModelList()
    }

    /**
     * Drops the placeholder; when none is present, the list is resubmitted unchanged.
     */
    private fun hideLlNetExceptionLayout() {
        mFunctionWrapperModelList.removeIf { it.type == "netExceptionType" }
        submitHomeFunctionModelList()
    }

    /**
     * Overwrites the whole cached JSON under the "homePage" key on each successful load.
     */
    private fun updateCacheFunctionWrapperModelList(functionModelWrapperModelList: List<FunctionWrapperModel>) {
        SPUtils.getInstance().put("homePage", functionModelWrapperModelList.toJson())
    }

    /**
     * A stored value that is missing, parses to null or throws while parsing yields an empty list,
     * which callers read as "no cache".
     */
    private fun getCacheFunctionWrapperModelList(): List<FunctionWrapperModel> {
        val json = SPUtils.getInstance().getString("homePage")
        return try {
            gson.fromJson<List<FunctionWrapperModel>?>(
                json,
                object : TypeToken<List<FunctionWrapperModel?>?>() {}.type
            ) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Runs once at startup so cached sections show before the network answers. An empty cache
     * leaves only the main section.
     */
    private fun loadCachedFunctionWrapperModelList() {
        val functionModelWrapperModelList = getCacheFunctionWrapperModelList()
        if (functionModelWrapperModelList.isNotEmpty()) {
            updateFunctionWrapperModelList(functionModelWrapperModelList)
        }
    }

    /**
     * On success, the response is merged, cached and the error row removed. On failure, the
     * current sections stay: the error row appears only when the cache is empty, and otherwise the
     * cached sections loaded at startup remain on screen.
     */
    private fun displayFunctionWrapperModelList(functionModelWrapperModelList: List<FunctionWrapperModel>, success: Boolean = false) {
        if (success) {
            updateFunctionWrapperModelList(functionModelWrapperModelList)
            updateCacheFunctionWrapperModelList(functionModelWrapperModelList)
            hideLlNetExceptionLayout()
        } else {
            if (getCacheFunctionWrapperModelList().isEmpty()) {
                showLlNetExceptionLayout()
            } else {
                hideLlNetExceptionLayout()
            }
        }
    }

    /**
     * Incoming sections replace same-type entries, then every existing type missing from the
     * response is dropped, except mainFunction. Example: [main, A, B] with response [B', C]
     * becomes [main, A, B', C] after the loop and [main, B', C] after pruning. A netExceptionType
     * row is pruned too unless the response carries one.
     */
    private fun updateFunctionWrapperModelList(functionModelWrapperModelList: List<FunctionWrapperModel>) {
        // 更新或增加新数据。
        functionModelWrapperModelList.forEach { functionWrapperModel ->
            mFunctionWrapperModelList.removeIf {
                it.type == functionWrapperModel.type
            }
            mFunctionWrapperModelList.add(functionWrapperModel)
        }
        // 移除服务器已经删除的类型数据，除了 mainFunction 类型数据
        mFunctionWrapperModelList
            .iterator()
            .run {
                while (hasNext()) {
                    val functionWrapperModel = next()
                    val find = functionModelWrapperModelList.find {
                        it.type == functionWrapperModel.type
                    }
                    if (find == null &&
                        functionWrapperModel.type != "mainFunction"
                    ) {
                        remove()
                    }
                }
            }
        submitHomeFunctionModelList()
    }

    /**
     * A response code of 200 counts as success. Every response, successful or not, also asks
     * MainActivity to fetch its gray data when the host is MainActivity.
     */
    private fun bindViewModelData() {
        mViewModel.mHomePageModelsLiveData.observe(this) { pair ->
            displayFunctionWrapperModelList(pair.second, pair.first == 200)
            (activity as? MainActivity)?.fetchFunctionGrayData()
        }

        // Sticky count: any positive value is shown in the dot, while zero or a negative value
        // hides it.
        StickyLiveDataBus.with<Int>("event_message_count")
            .observerSticky(this, true) {
                if (it > 0) {
                    binding?.dvMessageDot?.setText(it)
                    binding?.dvMessageDot?.visibility = View.VISIBLE
                } else {
                    binding?.dvMessageDot?.visibility = View.GONE
                }
            }
    }

    /**
     * The three labels built here are matched again by string in the click handler to pick the
     * activity. The section is added only when no mainFunction entry exists, so a repeated call
     * keeps the existing entry.
     */
    private fun addMainFunctionModel() {
        // 添加主要功能模块
        val mainFunctionWrapperModel = FunctionWrapperModel("mainFunction", 0)
        val functionModels = listOf<FunctionModel>(
            FunctionModel(getString(R.string.PT_Main_PrintType_File)),
            FunctionModel(getString(R.string.PT_Main_PrintType_Image)),
            FunctionModel(getString(R.string.PT_Main_PrintType_copyingScanning)),
        )
        mainFunctionWrapperModel.functionModels = functionModels
        mFunctionWrapperModelList.find {
            it.type == "mainFunction"
        } ?: mFunctionWrapperModelList.add(mainFunctionWrapperModel)
    }

    private fun setUpHomeFunctionModelList() {
        addMainFunctionModel()
    }

    /**
     * Sorts the master list with FunctionWrapperSortComparator, skipping lists of one entry, then
     * hands the adapter a new ArrayList so the adapter never holds the list this fragment keeps
     * editing.
     */
    private fun submitHomeFunctionModelList() {
        if (mFunctionWrapperModelList.size > 1) {
            mFunctionWrapperModelList.sortWith(FunctionWrapperSortComparator())
        }
        mHomeFunctionModelAdapter.submitList(ArrayList(mFunctionWrapperModelList))
    }

    private fun initFunctionModelRecycleView() {
        binding.rvMainContent.adapter = mHomeFunctionModelAdapter
        mHomeFunctionModelAdapter.setOnItemChildClickListener(
            object : HomePageFunctionAdapter.OnItemChildClickListener {
                // parentPosition indexes mFunctionWrapperModelList directly. Main items dispatch
                // by label, and any unknown label opens document print. Tapping the error row
                // retries the load, and every other section goes through the router.
                override fun onItemChildClick(v: View?, parentPosition: Int, position: Int) {
                    val functionModelWrapperModel = mFunctionWrapperModelList[parentPosition]
                    when (functionModelWrapperModel.type) {
                        "mainFunction" -> {
                            when (functionModelWrapperModel.functionModels[position].label) {
                                getString(R.string.PT_Main_PrintType_File) -> {
                                    jumpToDocumentPrintMainActivity()
                                }

                                getString(R.string.PT_Main_PrintType_Image) -> {
                                    jumpToPicturePrintPreviewActivity()
                                }

                                getString(R.string.PT_Main_PrintType_copyingScanning) -> {
                                    jumpToPhotoCopyingScanningMainActivity()
                                }

                                else -> {
                                    jumpToDocumentPrintMainActivity()
                                }
                            }
                        }

                        "netExceptionType" -> {
                            loadFunctionModels()
                        }

                        else -> {
                            startToFunctionActivityByRouter(functionModelWrapperModel, parentPosition, position)
                        }
                    }
                }
            }
        )
    }

    /**
     * The scan entry is shown only for the Simplified Chinese locale.
     */
    private fun initWebCloudPrint() {
        // 设置扫码按钮的可见性
        binding.ivScanCode.isVisible = if (SysLocaleUtils.isLocaleCNSimplifiedChinese(requireActivity())) {
            true
        } else {
            false
        }
    }

    /**
     * The route and its login, device and agreement requirements all come from the tapped
     * FunctionModel. Web pages navigate through ptNavigation with the activity, and other paths
     * through navigation(). When PTRouter.isRouterPath rejects the path, the upgrade dialog is
     * shown instead.
     */
    private fun startToFunctionActivityByRouter(functionModelWrapper: FunctionWrapperModel, parentPosition: Int, position: Int) {
        val functionModel = functionModelWrapper.functionModels[position]
        if (PTRouter.isRouterPath(functionModel.routerPath)) {
            PTRouter.build(
                functionModel.routerPath,
                functionModel.functionCode,
                functionModel.needLogin,
                functionModel.needDevice,
                functionModel.needAgreement,
                functionModel.agreementCode
            )
                .addPTRouterReplaceInterceptor(mInterceptor)
                .setPTRouterInterceptor(mInterceptor)
                .withString("keyFrom", AppPageInfo.HOME_FRAGMENT.value)
                .withString("sourceCode", "MAIN")
                .withString("subSourceCode", functionModel.functionCode)
                .withString("actionBarTitle", functionModel.label)
                .withInt("key_function_type", functionModelWrapper.getFunctionType())
                .let { if (PTUrl(functionModel.routerPath).getPath() == PTRouterConfig.WEB_PAGE) it.ptNavigation(activity) else it.navigation() }

            // Marks the function as used: code "SCAN" gives key "key_SCAN_function_used". The row
            // is then notified with a payload naming the child position, for example
            // "notify_tag_2_changed" for position 2.
            val formatKey = String.format(
                "key_%s_function_used",
                functionModel.functionCode
            )
            SPUtils.getInstance().put(formatKey, true)
            val formatStringTagName = String.format(
                "notify_tag_%s_changed",
                position
            )
            mHomeFunctionModelAdapter.notifyItemChanged(parentPosition, formatStringTagName)
        } else {
            mContract.commonContract.showAppVersionUpgradeDialog()
        }
    }

    /**
     * The request key is empty when there is no online device. Otherwise it is the printer serial
     * number, falling back to the series name when the serial is empty: serial "" with series "X"
     * sends "X". pidpt defaults to 0 without a device.
     */
    fun loadFunctionModels() {
        val printSeriesName = if (BonjourUtils.getInstance().onLineDevice == null) {
            ""
        } else {
            val printerSN = BonjourUtils.getInstance().onLineDevice.printerSN
            if (printerSN.isEmpty()) {
                BonjourUtils.getInstance().onLineDevice.printSeriesName
            } else {
                printerSN
            }
        }
        val onLineDevice = BonjourUtils.getInstance().onLineDevice
        val pidpt = onLineDevice?.pidptValue ?: 0
        mViewModel.requestHomePageFunctionModels(pidpt, printSeriesName!!)
    }

    private fun loadQuestionnaireModel() {
        mQuestionViewModel.getQuestionnaire()
    }

    /**
     * Starts the section and questionnaire requests and the host activity's gray data fetch.
     */
    private fun initData() {
        loadFunctionModels()
        loadQuestionnaireModel()
        (activity as? MainActivity)?.fetchFunctionGrayData()
    }

    /**
     * Sets up the consumables purchase button, the sticky recommendation observer and the
     * debounced supply computation; it runs once, from initView.
     */
    private fun initSmartRecommendData() {
        this.binding?.pbvPrintBonjour?.setConsumablesPurchaseButton()

        // A true value shows or refreshes recommendations, and false removes them. With pushing
        // allowed, a showing dialog gets new text, or is dismissed when the text is empty.
        // Otherwise the singleton's mIsShowDialog selects the message bar over a new dialog, and a
        // dialog that comes due while the fragment is hidden is deferred to onResume.
        StickyLiveDataBus.with<Boolean>("event_smart_recommendation").observerSticky(this, true) {
            PtLogUtils.i(SmartRecommendationDeviceInfoSingleton.TAG, "首页收到消息：$it")
            // 当前需要展示推荐消息/弹窗
            if (it) {
                if (SmartRecommendationDeviceInfoSingleton.instance().mIsCanPushed) {
                    if (mSmartRecommendDialog != null && mSmartRecommendDialog!!.mOutsideAlertDialog.isShowing) {
                        val smartRecommendationMessageContent =
                            SmartRecommendationDeviceInfoSingleton.instance().getSmartRecommendationMessageContent(true)
                        if (smartRecommendationMessageContent.isEmpty()) {
                            mSmartRecommendDialog?.mOutsideAlertDialog?.dismiss()
                        } else {
                            // The text is replaced through a post on the dialog's own view, so it
                            // runs on the UI thread after any pending layout.
                            mSmartRecommendDialog?.mOutsideLayoutView?.let { outsideLayoutView ->
                                outsideLayoutView.post {
                                    outsideLayoutView.findViewById<TextView>(R.id.tv_content).text =
                                        smartRecommendationMessageContent
                                }
                            }
                        }
                    } else {
                        if (SmartRecommendationDeviceInfoSingleton.instance().mIsShowDialog) {
                            if (SmartRecommendationDeviceInfoSingleton.instance().mIsHideMessageBar) {
                                initSmartRecommendationMessageBar(View.GONE)
                            } else {
                                initSmartRecommendationMessageBar(View.VISIBLE)
                            }
                        } else {
                            if (isVisible) {
                                initSmartRecommendationDialog()
                            } else {
                                mIsDelayShowRecommendDialog = true
                            }
                        }
                    }
                } else {
                    // When pushing is not allowed, only the bar is hidden; a dialog that is
                    // already showing stays open.
                    initSmartRecommendationMessageBar(View.GONE)
                }
            } else { // 当前推荐消息/弹窗需要移除
                // 当已有弹窗弹出时，无论当前需要展示消息条还是弹窗，此时均应该隐藏展示弹窗
                if (mSmartRecommendDialog != null && mSmartRecommendDialog!!.mOutsideAlertDialog.isShowing) {
                    PtLogUtils.i(SmartRecommendationDeviceInfoSingleton.TAG, "弹窗已展示")
                    mSmartRecommendDialog?.mOutsideAlertDialog?.dismiss()
                    // 隐藏弹窗时，应更新展示标记为已展示
                    SmartRecommendationDeviceInfoSingleton.instance().updateMessageTagging(true)
                }
                initSmartRecommendationMessageBar(View.GONE)
            }
        }

        // Bursts of status events collapse into one computation 2 seconds after the last event,
        // run on the main thread while the view still exists.
        triggerSubject
            .debounce(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The debounced call lands 2 seconds later. By then the fragment may be detached
                // or its view destroyed, and the computation reads binding.
                if (isAdded && view != null) {
                    getCurrentDeviceMaterialResidualAmount()
                }
            }
            .subscribe()
    }

    /**
     * Works on BonjourUtils' clone of the online device and does nothing when it is null. The LAN
     * flag, the card's online state and mIsDirectConnecting are passed with it to the singleton.
     */
    private fun getCurrentDeviceMaterialResidualAmount() {
        val isShowOnLine = binding.pbvPrintBonjour.isShowOnLine()
        val onlineDeviceClone = BonjourUtils.getInstance().onlineDeviceClone
        onlineDeviceClone?.let {
            PtLogUtils.i(TAG, "SmartRecommendationStart statusEvent:${onlineDeviceClone.statusEvent}")
            SmartRecommendationDeviceInfoSingleton.instance().initData(onlineDeviceClone, isLanPrinter(),
                isShowOnLine, mIsDirectConnecting)
        }
    }

    /**
     * Returns at once without a binding. Hiding needs no data; showing needs the singleton's
     * low-consumables list to be non-empty, and the bar is hidden otherwise.
     */
    private fun initSmartRecommendationMessageBar(visibility: Int) {
        if (this.binding == null) return

        if (visibility == View.GONE) {
            PtLogUtils.i(SmartRecommendationDeviceInfoSingleton.TAG, "隐藏消息消息条")
            this.binding?.pbvPrintBonjour?.hideMessageBar()
        } else {
            if (SmartRecommendationDeviceInfoSingleton.instance().mOldLowConsumablesRemain.isNotEmpty()) {
                PtLogUtils.i(SmartRecommendationDeviceInfoSingleton.TAG, "智能推荐消息条展示")
                context?.let {
                    val smartRecommendationMessageContent =
                        SmartRecommendationDeviceInfoSingleton.instance().getSmartRecommendationMessageContent(false)
                    // The last three characters of the message are drawn in red bold. start is
                    // their first index in the full text, so "ink 12%" highlights "12%" from index
                    // 4 to 7.
                    val fragment = smartRecommendationMessageContent.substring(smartRecommendationMessageContent.length - 3)
                    val spannableStringBuilder = SpannableStringBuilder()
                    // 设置文本样式为红色加粗
                    val colorStyleSpanAndStyleSpan = listOf<Any>(ForegroundColorSpan(it.getColor(R.color.color_e34a3d)), StyleSpan(Typeface.BOLD))
                    spannableStringBuilder.append(smartRecommendationMessageContent)
                    // 检查字符串 text 是否包含子字符串 fragment
                    val start = spannableStringBuilder.toString().indexOf(fragment)
                    // When the characters are not found, the message is still shown, only without
                    // highlighting.
                    if (start != -1) {
                        val end = start + fragment.length
                        colorStyleSpanAndStyleSpan.forEach { span ->
                            spannableStringBuilder.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            PtLogUtils.i("SpannableStringBuilder", "span: $span  start:$start    end: $end ")
                        }
                    } else {
                        PtLogUtils.w("SpannableStringBuilder", "Fragment '$fragment' not found in text.")
                    }

                    val spannableString = SpannableString(spannableStringBuilder)
                    binding.pbvPrintBonjour.setMessageBarSpannableContent(spannableString)
                    if (visibility == View.VISIBLE) {
                        binding.pbvPrintBonjour.showMessageBar()
                    }
                }
            } else {
                PtLogUtils.i(SmartRecommendationDeviceInfoSingleton.TAG, "未找到余量不足的耗材信息，消息条隐藏")
                binding.pbvPrintBonjour.hideMessageBar()
            }
        }
    }

    /**
     * Marks the message as tagged before building the dialog, which is built non-cancelable. The
     * positive button opens the material recommendation route, which requires a device and passes
     * withOldLowConsumablesRemain; both buttons dismiss the dialog. With no low consumables, only
     * a log line results.
     */
    private fun initSmartRecommendationDialog() {
        if (SmartRecommendationDeviceInfoSingleton.instance().mOldLowConsumablesRemain.isNotEmpty()) {
            SmartRecommendationDeviceInfoSingleton.instance().updateMessageTagging()
            val smartRecommendationMessageContent =
                SmartRecommendationDeviceInfoSingleton.instance().getSmartRecommendationMessageContent()
            mSmartRecommendDialog = CustomDialog.Builder(
                requireActivity(),
                DialogType.SMART_RECOMMENDATION_STYLE,
                R.style.custom_dialog_style
            )
                .setTitle(ResString.getString(R.string.smart_recommendation_message_title))
                .setMessage(smartRecommendationMessageContent)
                .setLeftPositiveButtonText(ResString.getString(R.string.PT_Cancel_Btn))
                .setRightPositiveButtonText(ResString.getString(R.string.smart_recommendation_dialog_right_text))
                .setCancelable(false)
                .setOnClickListener(object : OnDialogClickListener {
                    override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                        if (R.id.button_positive == any) { // 前往购买
                            BuryingPointBusiness.commonClickVisit("MAIN", "MATERIAL_SHOW")
                            PTRouter.build(
                                "pt://com.zaltalor.mobile/materialRecommend",
                                needDevice = true
                            )
                                .addPTRouterReplaceInterceptor(mInterceptor)
                                .setPTRouterInterceptor(mInterceptor)
                                .withBoolean("withOldLowConsumablesRemain", true)
                                .navigation()
                            dialog.dismiss()
                        } else if (R.id.button_negative == any) { // 取消
                            BuryingPointBusiness.commonClickVisit("MAIN", "MATERIAL_CLOSE")
                            dialog.dismiss()
                        }
                    }
                })
                .show()

            BuryingPointBusiness.commonCustomTrack("MAIN", "", "MATERIAL_DIALOG_SHOW")
        }
        else {
            PtLogUtils.i(
                SmartRecommendationDeviceInfoSingleton.TAG,
                "智能推荐弹窗失败，未找到余量不足的耗材信息"
            )
        }
    }

    override fun initViewModel() {
    }

    override fun initViewClickListener() {
        binding.ivMessage.setOnClickListener(this)
        binding.ivCustomerService.setOnClickListener(this)
        this.binding.ivScanCode.setOnClickListener(this)
        // The top bar and the refresh layout are both offset by the status bar height: the bar
        // through padding, the refresh layout through its top margin.
        binding.clTopBarLayout.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        binding.prlRefresh.apply {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = ImmersionBar.getStatusBarHeight(this@HomePageFragment)
            }
            setRefreshHeader(CustomClassicsHeader(requireContext(), true))
            setOnRefreshListener { refreshLayout ->
                setCurrentDeviceConnectionStatus()
                // A pull-to-refresh re-derives the status and supply from mPrintBonjour and
                // reloads the sections. finishRefresh(2000) closes the header after 2000 ms
                // whatever the load result.
                setCurrentDeviceCompactNum()

                loadFunctionModels()

                refreshLayout.finishRefresh(2000)
            }
        }

        binding.nsvContent.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > mMaxScroller) {
                binding.clTopBarLayout.setBackgroundColor(ResourceUtils.getColor(id = R.color.white))
            } else {
                // Alpha grows linearly with scroll: with a 200 px bar, scrollY 100 gives (100 /
                // 200) × 255 = 127, and past 200 the bar is opaque white.
                val alpha: Int = ((scrollY / mMaxScroller.toFloat()) * 255).toInt()
                binding.clTopBarLayout.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, alpha))
            }
        }
    }

    /**
     * The checks run in order: a fast double tap is dropped, no network shows the no-network
     * dialog, and a set GlobalParams.isIxteMexInLan shows the connecting toast. Only after these
     * is the tapped icon handled.
     */
    override fun onClick(view: View) {
        if (CommonUtils.isFastDoubleClick) {
            LogUtils.i(TAG, "isFastDoubleClick return")
            return
        }

        if (!GlobalParams.isHasHttp) {
            DialogData.noHasHttp(activity)
            return
        }

        if (GlobalParams.isIxteMexInLan) {
            AppToast.showToastNew(ResString.getString(R.string.newUi_home_printer_connecting))
            return
        }

        when (view) {
            // Message center and scan both run only through doWhileLogin. Scanning also needs
            // camera permission, requested with writeStorage and finishActivity both false.
            binding.ivMessage -> {
                doWhileLogin {
                    BuryingPointBusiness.commonClickVisit("MAIN", "MESSAGE_CENTER")
                    AppPersistent.isFromMainPage = true
                    startActivity(Intent(activity, MessageActivity::class.java).apply {
                        putExtra("pageType", "messageGroup")
                        putExtra("actionBarTitle", getString(R.string.message))
                    })
                }
            }

            binding.ivCustomerService -> {
                BuryingPointBusiness.commonClickVisit("MAIN", "CUSTOMER_SERVICE")
                AppPersistent.isFromMainPage = true
                IntentUtils.launchTargetActivity(activity, CustomerServiceActivity::class.java)
            }

            binding.ivScanCode -> {
                doWhileLogin {
                    activity?.let {
                        PermissionRequestWrap.requestPermissionForCamera(
                            it,
                            writeStorage = false, finishActivity = false,
                            permissionGranted = {
                                IntentUtils.launchTargetActivity(activity, ScanCodeLoginActivity::class.java)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Each main entry clears the global preview and job path lists first, so the new flow starts
     * with none.
     */
    private fun clearGlobalPath() {
        CommonVariables.gPrintFaxPreviewJobPath.clear()
        CommonVariables.gPrintFaxJobPath.clear()
    }

    private fun jumpToDocumentPrintMainActivity() {
        clearGlobalPath()
        AppPersistent.get().printFilesFrom = "DOCUMENT_PRINT"
        BuryingPointBusiness.clickMainDocumentPrintBp()
        // On Android 11 or later with target SDK 30 or higher, the document page opens directly.
        // Otherwise storage permission is requested first, and a refusal is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Utils.getApp().applicationInfo.targetSdkVersion >= Build.VERSION_CODES.R) {
            IntentUtils.launchTargetActivity(context, DocumentPrintMainActivity::class.java)
        } else {
            PermissionRequestWrap.requestPermissionForWriteStorage(requireActivity(),
                scopedStorage = true, showDeniedDialog = false, permissionGranted = {
                    PtLogUtils.i(
                        TAG,
                        "onSuccess: 当前APP有访问外置存储的读取权限 跳转到文件打印操作"
                    )
                    IntentUtils.launchTargetActivity(context, DocumentPrintMainActivity::class.java)
                }, permissionDenied = { permissionForShowTips ->
                    PtLogUtils.e(
                        TAG,
                        "onFailed: 当前APP没有访问外置存储的读取权限"
                    )
                }
            )
        }
    }

    private fun jumpToPicturePrintPreviewActivity() {
        clearGlobalPath()
        AppPersistent.get().printFilesFrom = "PICTURE_PRINT"
        IntentUtils.launchTargetActivity(context, PicturePrintMainActivity::class.java)
        BuryingPointHelper.clickTrack(
            "MAIN",
            "PICTURE_PRINT"
        )
        BuryingPointBusiness.commonPageVisit(
            "PICTURE_PRINT",
            "MAIN",
            null
        )
    }

    private fun jumpToPhotoCopyingScanningMainActivity() {
        clearGlobalPath()
        BuryingPointBusiness.commonPageButtonClick("MAIN", "COPY_SCAN")
        IntentUtils.launchTargetActivity(context, PhotoCopyingScanningMainActivity::class.java)
    }

    /**
     * Opens the questionnaire page under the QUESTIONNAIRE code, passing the contract's
     * questionnaire id.
     */
    private fun startWebContainer() {
        PTRouter.build("pt://com.zaltalor.mobile/page", "QUESTIONNAIRE")
            .addPTRouterReplaceInterceptor(mInterceptor)
            .setPTRouterInterceptor(mInterceptor)
            .withString(
                "question_id",
                mContract.commonContract.questionnaireId
            )
            .navigation()
    }

    /**
     * Confirm opens location settings only when an activity resolves the intent. In every confirm
     * case it sets isNeedConnectPrinter, so the next onResume retries dealDirectConnection.
     */
    private fun showLocationServicesDialog() {
        PtLogUtils.i(TAG, "showLocationServicesDialog")
        CommonAlertDialog.Builder(requireActivity())
            .setTitle(ResString.getString(R.string.PT_iCloud_NotOpen_Title))
            .setMessage(ResString.getString(R.string.PT_LocationInfoEnabledFalse_Tips))
            .setNegativeButton(ResString.getString(R.string.PT_Cancel_Btn), null)
            .setPositiveButton(ResString.getString(R.string.PT_Confirm_Btn), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    PtLogUtils.i(
                        this.TAG,
                        "showLocationServicesDialog: 定位没有打开，需要打开"
                    )
                    val intentToSetPosition = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                    if (intentToSetPosition.resolveActivity(requireActivity().packageManager) != null) {
                        requireActivity().startActivityForResult(
                            intentToSetPosition,
                            1
                        )
                    }
                    GlobalParams.isNeedConnectPrinter = true
                }
            }).build().show()
    }

    /**
     * Cancel sets mIsCancelConnectPrint, which ends the background Wi-Fi wait; confirm opens the
     * system Wi-Fi settings.
     */
    private fun showOpenWifiDialog() {
        CommonAlertDialog.Builder(requireActivity())
            .setTitle(ResString.getString(R.string.PT_WiFiClose_Title))
            .setMessage(ResString.getString(R.string.PT_WiFiClose_Tips))
            .setNegativeButton(
                ResString.getString(R.string.PT_Cancel_Btn)
            ) { _, _ -> mIsCancelConnectPrint = true }.setPositiveButton(
                ResString.getString(R.string.PT_Confirm_Btn)
            ) { _, _ ->
                requireActivity().startActivityForResult(
                    Intent("android.settings.WIFI_SETTINGS"), 10
                )
            }.build().show()
    }

    /**
     * Each resume repaints the printer card. With a device, the direct connection runs only when
     * isNeedConnectPrinter is set and no share is in progress. The flag is cleared first, so later
     * resumes skip the connection until something sets it again.
     */
    override fun onResume() {
        PtLogUtils.v(TAG, "--onResume--")
        super.onResume()
        mIsResume = true

        // A recommendation deferred while the fragment was hidden is shown here once.
        if (mIsDelayShowRecommendDialog) {
            PtLogUtils.i(
                SmartRecommendationDeviceInfoSingleton.TAG,
                "onResume: $mIsDelayShowRecommendDialog"
            )
            initSmartRecommendationDialog()
            mIsDelayShowRecommendDialog = false
        }

        if (BonjourUtils.getInstance().isHasDevice) {
            val onLineDevice = BonjourUtils.getInstance().onLineDevice
            onDevice(onLineDevice)
            // 处于第三方APP分享跳转状态，不需要执行后续逻辑
            if (ShareCommon.isNeedShare) {
                PtLogUtils.i(TAG, "onResume: 处于第三方APP分享跳转状态，不需要执行后续逻辑")
                return
            }

            if (!GlobalParams.isNeedConnectPrinter) {
                PtLogUtils.i(TAG, "onResume: 打印机已经连接，不需要执行后续逻辑")
                return
            }
            GlobalParams.isNeedConnectPrinter = false
            dealDirectConnection(onLineDevice!!)
        } else {
            onDevice(null)
        }
    }

    /**
     * Runs only when the current SSID is not a printer SSID and connectModel is 1. It stops early
     * when checkWifi already passes for the printer SSID or when location is off. The work runs on
     * a new thread and reports progress as strings to main-thread handlers; on success, the
     * emitter is handed to DirectConnectionCallback.
     */
    private fun dealDirectConnection(onLineDevice: PrintBonjour) {
        if (PrintUtils.isPrintSsid(WifiPresenter.getInstance().ssid).not() && onLineDevice.connectModel == 1) {
            PtLogUtils.i(
                TAG,
                "dealDirectConnection: 开始直连打印机" + onLineDevice.printSsid
            )
            if (WifiPresenter.getInstance().checkWifi(onLineDevice.printSsid)) {
                return
            }
            // 检测定位是否开启
            if (!SystemFunctionSwitchCheckUtils.isLocationEnabled()) {
                showLocationServicesDialog()
                return
            }
            Flowable.create(
                FlowableOnSubscribe<String> { emitter ->
                    if (!WifiPresenter.getInstance().isWifiEnabled) {
                        PtLogUtils.i(
                            TAG,
                            "dealDirectConnection: 等待WIFI打开"
                        )
                        // "9" makes the observer show the Wi-Fi dialog. The loop then polls once a
                        // second until Wi-Fi is on, the user cancels or the fragment pauses. Only
                        // a cancel completes the stream; a pause falls through to the connection
                        // attempt.
                        emitter.onNext("9")
                        mIsCancelConnectPrint = false
                        while (!mIsCancelConnectPrint &&
                            !WifiPresenter.getInstance()
                                .isWifiEnabled && mIsResume
                        ) {
                            Thread.sleep(1000)
                        }
                        if (mIsCancelConnectPrint) {
                            emitter.onComplete()
                            return@FlowableOnSubscribe
                        }
                        PtLogUtils.i(
                            TAG,
                            "dealDirectConnection: WIFI已经成功打开了"
                        )
                    }
                    // "0" shows the connecting state. connectSSID is attempted only when
                    // WifiPresenter.isNeedUserConnectWifi is false, and if checkWifi still fails
                    // afterwards, the stream errors.
                    emitter.onNext("0")
                    if (!WifiPresenter.isNeedUserConnectWifi()) {
                        WifiPresenter.getInstance().connectSSID(
                            BonjourUtils.getInstance().onLineDevice.printSsid,
                            "12345678", 20000
                        )
                    }
                    if (WifiPresenter.getInstance()
                            .checkWifi(BonjourUtils.getInstance().onLineDevice.printSsid)
                    ) {
                        BonjourUtils.getInstance()
                            .addCallBack(DirectConnectionCallback(emitter))
                    } else {
                        emitter.onError(Exception(""))
                    }
                },
                BackpressureStrategy.ERROR
            ).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<String?>() {
                    override fun onNext(s: String?) {
                        when (s) {
                            "9" -> {
                                showOpenWifiDialog()
                            }

                            "0" -> {
                                // refreshDirectDeviceStatus runs before the flag is set, because
                                // it returns early once mIsDirectConnecting is true. Later status
                                // refreshes are then held until "1" or an error.
                                refreshDirectDeviceStatus(ResString.getString(R.string.PT_Connecting))
                                mIsDirectConnecting = true
                            }

                            "1" -> {
                                // The flag is cleared before the refresh for the same reason, so
                                // the online state gets drawn.
                                mIsDirectConnecting = false
                                refreshDirectDeviceStatus(
                                    ResString.getString(R.string.PT_PrinterStatus_Online)
                                )
                            }
                        }
                    }

                    // Clearing the flag first lets the offline state be drawn. The offline state
                    // and the custom exception report happen only if a device is still bound.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mIsDirectConnecting = false
                        if (BonjourUtils.getInstance().isHasDevice) {
                            refreshDirectDeviceStatus(
                                ResString.getString(R.string.PT_PrinterStatus_Offline)
                            )
                            BuglyUtils.postCustomException(activity, 219569)
                        }
                    }
                })
        }
    }

    /**
     * When the fragment becomes visible with no bound printer, the card is reset to its empty
     * state.
     */
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        PtLogUtils.v(TAG, "--setUserVisibleHint--")
        super.setUserVisibleHint(isVisibleToUser)
        if (!BonjourUtils.getInstance().isHasDevice && isVisibleToUser) {
            onDevice(null)
        }
    }

    override fun onPause() {
        super.onPause()
        PtLogUtils.v(TAG, "--onPause--")
        mIsResume = false
    }

    /**
     * Clearing the flag here means a dialog deferred while hidden is dropped if the fragment stops
     * before resuming.
     */
    override fun onStop() {
        super.onStop()
        PtLogUtils.v(TAG, "--onStop--")
        if (mIsDelayShowRecommendDialog) {
            mIsDelayShowRecommendDialog = false
            PtLogUtils.i(
                SmartRecommendationDeviceInfoSingleton.TAG,
                "onStop: $mIsDelayShowRecommendDialog"
            )
        }
    }

    /**
     * Detaches the lifecycle observers, unregisters from EventBus only if registered, and
     * dismisses a questionnaire dialog that is still showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        PtLogUtils.v(TAG, "--onDestroy--")
        removeLifecycleEventObserver()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (mQuestionDialog.checkDialogIsShowing()) {
            mQuestionDialog.dismiss()
        }
    }

    /**
     * Stores the device before the activity check, so mPrintBonjour is updated even when nothing
     * is drawn. With a device slot, it dismisses the add-printer guide and replays the status
     * through onEventMainThread(PostStatusEvent). That handler bails out when BonjourUtils has no
     * device and otherwise re-reads mPrintBonjour from it. The method then adds the status monitor
     * and checks for a hotspot conflict.
     */
    private fun onDevice(printBonjour: PrintBonjour?) {
        mPrintBonjour = printBonjour
        if (activity == null) {
            return
        }
        PtLogUtils.i(
            TAG,
            "onDevice：接收到EventBus 发送过来的 onlineDevice = " + GsonUtils.toJson(mPrintBonjour)
        )
        binding.pbvPrintBonjour.setPrintBonjourInfo(printBonjour)

        // 无设备槽位显示
        if (binding.pbvPrintBonjour.notHasDevice(mPrintBonjour)) {
            // Without a device slot, the background view is hidden and nothing else on the card is
            // refreshed.
            binding.viewBg.visibility = View.GONE
            return
        }
        PtLogUtils.i(
            TAG,
            "onDevice： 本次发送的onlineDevice 可以使用，即将刷新首页UI"
        )

        binding.viewBg.visibility = View.VISIBLE
        dismissStepAddPrinterDialog()
        // 有设备槽位显示
        onEventMainThread(PostStatusEvent(mPrintBonjour!!.statusEvent, mPrintBonjour!!.currentSupply))
        // 监测设备状态变化
        addStatusMonitorManager()
        // p2p 连接时查看是否跟热点冲突
        showConflictWithHotspot()
        binding.pbvPrintBonjour.setComputerTerminalViewVisible(mPrintBonjour)
    }

    /**
     * LifecycleRegistry ignores an observer that is already added, so calling this on every
     * onDevice keeps a single registration on the process lifecycle.
     */
    private fun addStatusMonitorManager() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(StatusMonitorManager.getInstance())
    }

    // 连接时查看是否跟热点冲突
    private fun showConflictWithHotspot() {
        // Runs only once per instance and only while the phone is on a printer SSID. The tip
        // appears when connectModel is 2, and the flag is set only then, so other connect models
        // are checked again next time.
        if (mHasShowP2PError || !PrintUtils.isPrintSsid(WifiPresenter.getInstance().ssid)) {
            return
        }
        if (mPrintBonjour!!.connectModel == 2) {
            activity?.let {
                CustomDialog.Builder(it, DialogType.COMMON_ONE_BUTTON_TIP_STYLE, R.style.custom_dialog_style)
                    .setMessage(ResString.getString(R.string.PT_P2PConflictWithHotspot_Tip))
                    .show()
            }
            mHasShowP2PError = true
        }
    }

    private fun dismissStepAddPrinterDialog() {
        if (this.mStepAddPrinterDialog?.mOutsideAlertDialog?.isShowing == true) {
            this.mStepAddPrinterDialog?.mOutsideAlertDialog?.dismiss()
        }
    }

    /**
     * In both branches, the guide appears only when App.isFirstActive is set and no printer is
     * bound; the login state decides only whether the check is logged.
     */
    private fun showNoviceGuide() {
        val isChinaCNLanguage = SysLocaleUtils.isLocaleCNSimplifiedChinese(context)

        if (App.isFirstActive && !GlobalSource.isLogin()) {
            val isNoDevice = BonjourUtils.getInstance().isHasDevice.not()
            if (isNoDevice) {
                showFirstStepGuideDialog(isChinaCNLanguage)
            }
        } else if (App.isFirstActive && GlobalSource.isLogin()) {
            val isHasDevice = BonjourUtils.getInstance().isHasDevice
            PtLogUtils.i(
                TAG,
                "showNoviceGuide: 即将展示首页引导UI 此时是否有绑定打印机设备=$isHasDevice"
            )
            if (!isHasDevice) {
                showFirstStepGuideDialog(isChinaCNLanguage)
            }
        }
    }

    private fun showFirstStepGuideDialog(isChinaCNLanguage: Boolean) {
        // Posted so the add-device button is laid out before its screen position is read. The y
        // value is reduced by MainActivity's title bar top padding, and the dialog is placed at
        // that point. Only the Simplified Chinese locale gets the guide.
        binding.pbvPrintBonjour.getAddDeviceButton().post {
            if (isChinaCNLanguage) {
                val xAndY = IntArray(2)
                binding.pbvPrintBonjour.getAddDeviceButton().getLocationOnScreen(xAndY)

                xAndY[1] -= (requireActivity() as MainActivity).getTitleBarLayoutPaddingTop()

                mStepAddPrinterDialog = CustomDialog.Builder(
                    requireActivity(),
                    DialogType.HOME_GUIDE_FIRST_STEP_ADD_PRINTER_STYLE,
                    R.style.custom_dialog_style
                )
                    .setCancelable(false)
                    .setAnimation(DialogAnimation.DIAGONAL)
                    .setOnClickListener(FirstStepGuideClickListener(this, isChinaCNLanguage))
                    .show(xAndY[0], xAndY[1])
            }
        }
    }

    /**
     * Internal, so other code in the module can chain to it. Any click dismisses the dialog and
     * switches MainActivity to its my-home page guide.
     */
    internal fun showSecondStepGuideDialog(isChinaCNLanguage: Boolean) {
        if (isChinaCNLanguage) {
            CustomDialog.Builder(
                requireActivity(),
                DialogType.HOME_GUIDE_SECOND_CONTENT_TEMPLATE_STYLE,
                R.style.custom_dialog_style
            )
                .setCancelable(false)
                .setAnimation(DialogAnimation.DIAGONAL)
                .setOnClickListener(object : OnDialogClickListener {
                    override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                        dialog.dismiss()
                        (requireActivity() as MainActivity).switchToMyHomeFragmentShowGuide(2)
                    }
                }).show()
        }
    }

    /**
     * Maps the device's printerStatus to the card. Online shows online. Error shows online when
     * StatusMonitorManager reports a warning and fault otherwise. Lost shows the remote state when
     * remote print is supported and open, and offline otherwise. Connecting shows connecting. Any
     * other status, or no device, leaves the card as it is.
     */
    private fun setCurrentDeviceConnectionStatus() {
        PtLogUtils.i(TAG, "setCurrentDeviceStatus")
        if (mPrintBonjour == null) {
            PtLogUtils.e(TAG, "setCurrentDeviceStatus mPrintBonjour is null return")
            return
        }
        val lanPrinterStatus = mPrintBonjour!!.printerStatus
        PtLogUtils.i(
            TAG,
            "setCurrentDeviceStatus lanPrinterStatus = $lanPrinterStatus"
        )
        if (lanPrinterStatus === PrinterStatus.PRINTER_ONLINE) {
            binding.pbvPrintBonjour.setConnectionStatus("online")
            return
        }

        if (lanPrinterStatus === PrinterStatus.PRINTER_ERROR) {
            if (StatusMonitorManager.getInstance().isWarning) {
                binding.pbvPrintBonjour.setConnectionStatus("online")
            } else {
                binding.pbvPrintBonjour.setConnectionStatus("fault")
            }
            return
        }

        if (lanPrinterStatus === PrinterStatus.PRINTER_LOST) {
            mPrintBonjour?.let {
                if (it.isSupportRemotePrint && it.isRemotePrintOpen) {
                    binding.pbvPrintBonjour.setRemoteConnectStatus(it)
                } else {
                    binding.pbvPrintBonjour.setConnectionStatus("offline")
                }
            }
        } else if (lanPrinterStatus === PrinterStatus.PRINTER_CONNECTING) {
            binding.pbvPrintBonjour.setConnectionStatus("connecting")
        }
    }

    /**
     * LAN printers take the event's supply, falling back to the device's current supply. Otherwise
     * the remote supply is tried first; when it is not used, the LAN view gets only the event's
     * supply, which is null for calls without an event.
     */
    private fun setCurrentDeviceCompactNum(event: PostStatusEvent? = null) {
        PtLogUtils.i(TAG, "setCurrentDeviceCompactNum")
        if (isLanPrinter()) {
            binding.pbvPrintBonjour.setLanCompact(event?.supply ?: mPrintBonjour?.currentSupply, mPrintBonjour?.isA3Printer ?: false)
        } else {
            val isUsedRemoteCompact = binding.pbvPrintBonjour.setRemoteCompact(mPrintBonjour)
            PtLogUtils.i(
                TAG,
                "setCurrentDeviceCompactNum isUsedRemoteCompact: $isUsedRemoteCompact"
            )
            if (!isUsedRemoteCompact) {
                binding.pbvPrintBonjour.setLanCompact(event?.supply, mPrintBonjour?.isA3Printer ?: false)
            }
        }
    }

    /**
     * A changed device can change the request key, so the sections are reloaded before the card
     * and guide are refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bonjour: PrintBonjour) {
        PtLogUtils.i(
            TAG,
            "onEventMainThread --打印机PrintBonjour对象发生变化--: ${GsonUtils.toJson(bonjour)}"
        )
        loadFunctionModels()
        onDevice(bonjour)
        showNoviceGuide()
    }

    /**
     * Ignored without a bound device. Each event refreshes the card from BonjourUtils' device,
     * primes the recommendation singleton, feeds the debounce and sends the status report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PostStatusEvent) {
        PtLogUtils.i(TAG, "onEventMainThread --打印机动态,静态信息发生变化--")
        if (!BonjourUtils.getInstance().isHasDevice) {
            PtLogUtils.i(TAG, "onEventMainThread is not has device return")
            return
        }
        mPrintBonjour = BonjourUtils.getInstance().onLineDevice
        refreshLanDeviceStatus(event)

        PtLogUtils.i(
            SmartRecommendationDeviceInfoSingleton.TAG,
            "智能推荐发射数据${event.supply}"
        )
        SmartRecommendationDeviceInfoSingleton.instance().initDataPre(mPrintBonjour?.pidpt, mPrintBonjour?.printerSN)
        triggerSubject.onNext(true)
        printStatusBp(event.statusEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(result: BusEvent<Boolean>) {
        PtLogUtils.i(TAG, "onEventMainThread --常规事件-- :${result.eventType}")
        when (result.eventType) {
            // 打印机已完全切换至云打印热点
            "event_printer_connect_model_is_wlan_hotspot" -> {
                // A switch to the hotspot rechecks whether the questionnaire button should show.
                if (result.data == true) {
                    checkIsShowButton()
                }
            }
            // 首页问卷按钮展示
            "event_is_show_question_button" -> {
                // The question data is always refreshed. With a true value, the dialog opens when
                // a printer is bound; otherwise the sections are reloaded.
                mQuestionViewModel.updateQuestionData()
                if (result.data == true) {
                    val isHasDevice = BonjourUtils.getInstance().isHasDevice
                    PtLogUtils.i(TAG, "isHasDevice: $isHasDevice")
                    if (isHasDevice) {
                        showQuestionDialog()
                    } else {
                        loadFunctionModels()
                    }
                }
            }

            "event_remote_device_status_changed" -> {
                refreshRemoteDeviceStatus()
            }
        }
    }

    /**
     * Requires question data and a lastShowTime of 0 or less, and never opens a second copy.
     * Either button calls updateLastShowTime. A confirmed, committed questionnaire opens the
     * finish page; otherwise confirming opens the web questionnaire.
     */
    private fun showQuestionDialog() {
        if (mQuestionViewModel.questionData == null) {
            PtLogUtils.e(
                TAG,
                "showQuestionDialog: questionData 为null，不执行弹窗展示流程"
            )
            return
        }
        if (mQuestionViewModel.questionData.lastShowTime > 0) {
            PtLogUtils.i(
                TAG,
                "showQuestionDialog: 已展示过弹窗，不再执行展示"
            )
            return
        }
        if (mQuestionDialog.checkDialogIsShowing()) {
            PtLogUtils.i(TAG, "showQuestionDialog: showing")
        } else {
            PtLogUtils.i(
                TAG,
                "showQuestionDialog: no showing"
            )
            mQuestionDialog.init(
                File(mQuestionViewModel.questionImgPath),
                object : DialogData.DialogClick {
                    override fun successful() {
                        if (mQuestionViewModel.questionData.isCommit()) {
                            PTRouter.build("pt://com.zaltalor.mobile/questionFinish")
                                .addPTRouterReplaceInterceptor(mInterceptor)
                                .setPTRouterInterceptor(mInterceptor)
                                .navigation()
                        } else {
                            startWebContainer()
                        }
                        mQuestionViewModel.updateLastShowTime()
                    }

                    override fun cancel() {
                        mQuestionViewModel.updateLastShowTime()
                    }
                })
            mQuestionDialog.show(requireActivity().supportFragmentManager, "questionDialog")
        }
    }

    /**
     * Skipped when no question data has loaded yet.
     */
    private fun checkIsShowButton() {
        if (mQuestionViewModel.questionData == null) {
            PtLogUtils.i(TAG, "checkIsShowButton questionData is null return")
            return
        }
        mQuestionViewModel.checkIsShowQuestionButton(mQuestionViewModel.questionData)
    }

    /**
     * 刷新直连打印机状态
     * @param statusTitle 状态描述
     */
    private fun refreshDirectDeviceStatus(statusTitle: String) {
        // Skipped during a direct connection. A foreign BLE printer that is connecting always
        // shows connecting. Otherwise statusTitle is compared with the localized online and
        // connecting strings, and anything else shows offline. The supply is then redrawn from
        // BonjourUtils' online device.
        PtLogUtils.i(TAG, "refreshDirectDeviceStatus")
        if (mIsDirectConnecting) {
            PtLogUtils.i(
                TAG,
                "refreshDirectDeviceStatus: 直连ing，不需要刷新状态"
            )
            return
        }
        //设置设备连接状态
        if (mPrintBonjour?.isForiegnBLE == true &&
            mPrintBonjour?.printerStatus === PrinterStatus.PRINTER_CONNECTING) {
            binding.pbvPrintBonjour.setConnectionStatus("connecting")
        } else {
            when {
                // 当前直连设备处于在线状态
                ResString.getString(R.string.PT_PrinterStatus_Online) == statusTitle -> binding.pbvPrintBonjour.setConnectionStatus("online")
                // 当前直连设备处于连接中状态
                ResString.getString(R.string.PT_Connecting) == statusTitle -> binding.pbvPrintBonjour.setConnectionStatus("connecting")
                // 当前直连设备处于离线状态
                else -> binding.pbvPrintBonjour.setConnectionStatus("offline")
            }
        }
        binding.pbvPrintBonjour.setLanCompact(BonjourUtils.getInstance().onLineDevice.currentSupply, BonjourUtils.getInstance().onLineDevice.isA3Printer)
    }

    /**
     * Skipped during a direct connection, so LAN events cannot overwrite the direct connection
     * state.
     */
    private fun refreshLanDeviceStatus(event: PostStatusEvent) {
        PtLogUtils.i(TAG, "refreshLanDeviceStatus")
        if (mIsDirectConnecting) {
            PtLogUtils.i(
                TAG,
                "refreshRemoteDeviceStatus: 直连ing，不刷新局域网状态"
            )
            return
        }
        setCurrentDeviceConnectionStatus()
        setCurrentDeviceCompactNum(event)
    }

    /**
     * Triggered by the remote status event, and likewise skipped while directly connecting.
     */
    private fun refreshRemoteDeviceStatus() {
        PtLogUtils.i(TAG, "refreshRemoteDeviceStatus")
        if (mIsDirectConnecting) {
            PtLogUtils.i(
                TAG,
                "refreshRemoteDeviceStatus: 直连ing，不刷新远程状态"
            )
            return
        }
        setCurrentDeviceConnectionStatus()
        setCurrentDeviceCompactNum()
    }

    /**
     * 当前设备是否按局域网打印机处理：局域网离线且远程打印开启、远程设备在线时为远程打印机
     */
    private fun isLanPrinter(): Boolean {
        // remoteDeviceData is parsed from JSON on every call. Only a lost LAN printer with remote
        // print open, or with the open flag null, and a remote device reporting online counts as
        // remote. Example: lost, open and online gives false; lost with the remote offline gives
        // true.
        val remoteDevice = mPrintBonjour?.remoteDeviceData?.run {
            gson.fromJson<RemoteDevice>(
                this,
                object : TypeToken<RemoteDevice>() {}.type
            )
        }

        if (mPrintBonjour?.printerStatus === PrinterStatus.PRINTER_LOST) {
            if ((mPrintBonjour?.isRemotePrintOpen ?: true) && remoteDevice?.online == true) {
                return false
            }
        }
        return true
    }

    /**
     * Sends device exception status to analytics, deduplicated by the printer status stored in
     * SPUtils.
     */
    private fun printStatusBp(statusEvent: StatusEvent) {
        // 获取心跳结果里面的状态
        val currentStatus = BonjourUtils.getInstance().onLineDevice.status
        // The SPUtils key embeds the list's string form, so an empty list uses "print_status[]".
        // The stored value is the printerStatus ordinal, with -1 meaning none stored. A status
        // equal to the stored ordinal returns before any report.
        val mDeviceDynamicStatusList: List<DeviceDynamicStatus> =
            StatusMonitorManager.getInstance().mDeviceDynamicStatusList ?: emptyList()
        // 推送过来的异常状态
        val firstExceptionSeries = (StatusMonitorManager.getInstance()
            .firstExceptionSeries ?: "").lowercase()
        val exceptionSeries =
            (StatusMonitorManager.getInstance().exceptionSeries ?: "").lowercase()

        // 从sp中获取上次异常标识
        val lastStatus =
            SPUtils.getInstance().getInt("print_status$mDeviceDynamicStatusList", -1)
        // 打印机状态与上次异常标识相同, 直接返回
        if (mPrintBonjour?.printerStatus?.let { lastStatus == it.ordinal } == true) return
        // Reached only when the status changed or is null. A null status stores nothing, so
        // reporting repeats for it.
        mPrintBonjour?.printerStatus?.let {
            SPUtils.getInstance().put("print_status$mDeviceDynamicStatusList", it.ordinal)
        }
        if (mDeviceDynamicStatusList.isNotEmpty()) {
            mDeviceDynamicStatusList.forEach {
                val obj = JSONObject()
                // One event is sent per dynamic status. The name drops "Series" and is trimmed, so
                // "Foo Series" reports "Foo" as actualDeviceName alongside the raw name.
                val printName = mPrintBonjour?.printName?.replace("Series", "")?.trim()
                obj.put("exceptionStatus", it.status)
                obj.put("exceptionCode", it.statusName)
                obj.put("exceptionSeries", exceptionSeries)
                obj.put("firstExceptionSeries", firstExceptionSeries)
                obj.put("actualDeviceName", printName)
                obj.put("deviceName", mPrintBonjour?.printName)

                BuryingPointBusiness.printStatusBp(
                    "DEVICE_EXCEPTION",
                    "PRINT_EXCEPTION",
                    obj
                )
            }
        } else {
            // With no dynamic statuses, a single event reports "0" codes and empty series.
            val obj = JSONObject()
            val printName = mPrintBonjour?.printName?.replace("Series", "")?.trim()
            obj.put("exceptionStatus", "0")
            obj.put("exceptionCode", "0")
            obj.put("exceptionSeries", "")
            obj.put("firstExceptionSeries", "")
            obj.put("actualDeviceName", printName)
            obj.put("deviceName", mPrintBonjour?.printName)

            BuryingPointBusiness.printStatusBp(
                "DEVICE_EXCEPTION",
                "PRINT_EXCEPTION",
                obj
            )
        }
    }
}
