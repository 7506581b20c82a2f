/*
 * Drives a fax screen: it reads file paths from the launching intent, hands them to the shared
 * FileRender with this activity as the render delegate, and shows the rendered pages in two lists,
 * a horizontal one-page pager and a grid of thumbnails. Render callbacks fill
 * FileToImageService.mFileToImageList and flags such as mParseDone, and the activity copies that
 * list into mParseUIBean's temporary lists for the two adapters. Paper size, resolution, page
 * range, page selection and the chosen contacts are kept in mPrintSettingUIBean, mFaxSetting and
 * mPrintParamsVM. The fax button runs startFaxButton's checks, then realPrinterFax hands
 * everything to FaxViewModel, and faxSuccess, faxError and faxCancelled clear the in-progress
 * flag.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import bean.PostStatusEvent
import bean.PrintBonjour
import bean.PrintSettingTransformer
import bean.PrinterStatus
import evsazo.BuryingPointBusiness
import com.example.model_common.AppToast
import com.example.model_common.dialogfragment.simple.SimpleDialogFragment
import com.zaltalor.baselib.adapter.BaseViewBindingHolder
import com.zaltalor.baselib.adapter.OnPageChangeListener
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.adapter.RecyclerViewPageChangeListenerHelper
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.visible
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityFaxBinding
import com.zaltalor.mobileprint.databinding.ItemPrintImagePreviewBinding
import com.zaltalor.mobileprint.databinding.ItemPrintMultiImagePreviewBinding
import com.zaltalor.mobileprint.modules.homePage.fax.contact.ContactListActivity
import com.zaltalor.mobileprint.modules.homePage.picture.activity.print.view.errordialog.PrinterErrorDialogWrap
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintPreviewMultiImageAdapter
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintPreviewSingleImageAdapter
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.ParseUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PreviewStatusType
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintRangeTypeEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.ISendTaskCancel
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.PrintProgressViewModel
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.ParamsHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.ParserErrorDialogWrap
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.PrinterPrintHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.IFilePWD
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintViewsChangeHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.PrintParamsItemHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.PrinterParamsViewModel
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.RangeIndexDialogFragment
import com.zaltalor.mobileprint.modules.homePage.printerOption.previewdetail.PrintPreviewDetailActivity
import com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel.RenderParamsViewModel
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.utils.AtyManager
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.qualcomm.directoffice.render.FileRender
import com.qualcomm.directoffice.render.IRenderDelegate
import com.qualcomm.directoffice.render.ParseErrorEnum
import com.qualcomm.directoffice.render.file.FileTypeEnum
import com.qualcomm.directoffice.render.file.HttpFileBean
import com.qualcomm.directoffice.render.parser.PDFParser
import dialog.DialogData
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import lld.BonjourUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.OfficeProgressCalculator
import utils.ResString
import utils.ResourceUtils
import utils.WakeLockManager

/**
 * Implements the render delegate, password, adapter click, page change, fax and cancel interfaces
 * itself, so the renderer, both adapters, the scroll helper and the dialogs all call back into
 * this one object.
 */
class FaxActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityFaxBinding>(),
    IRenderDelegate, IFilePWD, PtBaseAdapterItemClick, OnPageChangeListener, IPrinterFax,
    ISendTaskCancel {

    /**
     * Created in liveDataObserver and registered on the lifecycle; it watches mFaxViewModel and
     * mPrintProgressViewModel for the sending status.
     */
    private var mFaxStatusObserver: FaxStatusObserverHelper? = null

    /** 需要预览显示，或者打印的图片文件集合 */
    internal var mFileList: ArrayList<String> = ArrayList()

    /** 当前的打印机信息 */
    private var mOnlineBonjour: PrintBonjour? = null

    /**  Rv控件工具类  **/
    // 负责两个RecyclerView显示的Adapter
    internal var mPreviewImageAdapter: PrintPreviewSingleImageAdapter? = null
    internal var mPreviewMultiImageAdapter: PrintPreviewMultiImageAdapter? = null

    /** 滑动的时候选中预览控件 */
    private val mSnapHelper = PagerSnapHelper()

    /** 滚动事件中间件 **/
    private val mScrollerListener = RecyclerViewPageChangeListenerHelper(
        mSnapHelper, this
    )

    /**  预览界面数据参数管理  **/
    // 预览文件Bean类
    internal val mParseUIBean = ParseUIBean()

    // 预览文件的Params VM类
    internal val mRenderParamsVM: RenderParamsViewModel =
        defaultViewModelProviderFactory.create(RenderParamsViewModel::class.java)

    // 预览界面的控制逻辑工具类
    private val mPrintParamsVM: PrinterParamsViewModel by viewModels()

    /**  打印时候的数据管理  **/
    // 一些传递、交互的打印参数信息
    private val mPrintSettingUIBean = PrintSettingUIBean()

    /**
     * Holds the fax-only options: resolution, the selected contact ids and phone numbers, and the
     * paper value copied in just before sending.
     */
    private var mFaxSetting = FaxUISetting()

    // 自定加载用于RecyclerView滚动时候的参数配置
    private val mLoadingBean = PrintImageBean(previewRotation = -1)

    /**  传真数据请求管理  **/
    private val mFaxViewModel: FaxViewModel by viewModels()

    /**  打印进度相关的View  **/
    private val mPrintProgressViewModel: PrintProgressViewModel by viewModels()

    /**
     * Turns office-to-PDF conversion progress into the text shown by printerLoading in
     * renderDidEndForPDF.
     */
    private val mOfficeToPdfProgress by lazy {
        OfficeProgressCalculator()
    }

    /**
     * Set in initView; wakeUpScreen and sleepDownScreen do nothing while it is still null.
     */
    private var mWakeLock: WakeLockManager? = null

    /**  打印一些处理类  **/
    // 解析状态变更帮助类
    private val mParserErrorDialogWrap by lazy {
        // In the code here the first access is in renderDidError, so the observer coroutine is
        // only started once a parse has failed.
        val dialogWrap = ParserErrorDialogWrap(this, mRenderParamsVM)
        // The wrapper is added as a lifecycle observer in a coroutine on the main dispatcher the
        // first time it is used.
        lifecycleScope.launch(Dispatchers.Main) {
            // 解析出错弹窗中输入密码后的回调交给当前页面处理
            observeParserErrorDialog(dialogWrap)
        }
        dialogWrap
    }

    // 打印逻辑处理类
    private val mPrinterPrintHelper: PrinterPrintHelper by lazy {
        PrinterPrintHelper()
    }

    private val mItemParamsHelper by lazy {
        PrintParamsItemHelper()
    }

    private val mViewChangeHelper by lazy { PrintViewsChangeHelper() }

    // 水平布局控件管理器
    private val mHorizontalLinearLayoutManager =
        LinearLayoutManager(this).apply {
            // Used by the single-page list; itemClick also scrolls it directly when a grid
            // thumbnail is tapped.
            orientation = LinearLayoutManager.HORIZONTAL
        }

    // 竖直布局控件管理器
    private val mVerticalGridLayoutManager =
        GridLayoutManager(this, getGridLayoutCount(mPrintSettingUIBean.paperSize))

    override fun createPresenter() = EmptyPresenter(this)

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityFaxBinding {
        return ActivityFaxBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColorRes(): Int =
        R.color.main_bg

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Pads the toolbar at the top by the title bar value and sets the other three sides to
        // zero.
        binding.clToolbar.setPadding(0, getTitleBarLayoutPaddingTop(), 0,0)
    }

    /**
     * Order matters: the observers and the contact launcher are set up first, then the current
     * printer is read, and only then is the intent parsed, which may start rendering.
     */
    override fun initView(savedInstanceState: Bundle?) {
        liveDataObserver()
        setBonjour()
        getIntentParams()

        mWakeLock = WakeLockManager(this, "PrintApp:FaxActivity")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // getIntentParams reads the activity's intent property, so the new intent must replace it
        // first or the old file list would be parsed again.
        setIntent(intent)
        // 获取从其他服务发送过来的消息
        getIntentParams()
    }

    // 获取Intent传过来的参数列表
    private fun getIntentParams() {
        // Reads the "file_list" string list extra; a missing extra becomes an empty list, which
        // leads to the error dialog instead of a parse.
        val rawDataList = intent.getStringArrayListExtra("file_list")
        mFileList = rawDataList ?: arrayListOf()

        // 初始化打印界面的参数实体类
        mPrintParamsVM.initParamsData(mPrintSettingUIBean)

        // 初始化界面数据
        uiInit()

        // 执行数据的解析
        if (!mFileList.isEmpty() &&
            FileTypeEnum.getFileTypeWithFilePath(
                mFileList.first()
            ) != FileTypeEnum.UN_SUPPORT
        ) {
            // Only the first path's type decides whether the parse starts. No arguments are
            // passed, so the default values of the overridden declaration apply and a null file
            // list falls back to mFileList.
            startDoParse()
        } else {
            // With an empty or unsupported list there is nothing to fax, and both dialog buttons
            // finish the activity.
            DialogData.showDialogWithTwoButton(
                this@FaxActivity,
                getString(R.string.PT_Main_AddDevice_Tips),
                ResString.getString(R.string.ios_reserved_tip_print_others_error),
                "",
                ResString.getString(R.string.PT_Know_Btn),
                object : DialogData.DialogClick {
                    override fun successful() {
                        finish()
                    }

                    override fun cancel() {
                        finish()
                    }
                },
            )
        }

    }

    /**
     * 初始化界面的控件状态
     */
    private fun uiInit() {
        // Creates the adapters before anything else here, because filePreParse reads
        // mPreviewImageAdapter's layoutSize.
        initImageFileRecyclerView()
        filePreParse()
        // The fax button and range view stay disabled until filePrintAvailable(true) is called
        // from a render callback or a PDF list update.
        filePrintAvailable(false)

        binding.printParamsPageSize.setOptionValue(
            PrintSettingTransformer.getParamsBean(mPrintSettingUIBean.paperSize)?.mainText
        )
        binding.printParamsResolution.setOptionValue(
            PrintSettingTransformer.getParamsBean(mFaxSetting.resolution)?.mainText
        )

        binding.rvPreviewSingle.visible()
        binding.rvPreviewMulti.gone()

        // With no page list yet, the callback given here sets the range type to ALL.
        binding.printParamsRange.updateRangeByCheck(null) {
            mPrintParamsVM.mRangeCheckType = PrintRangeTypeEnum.ALL.ordinal
        }

        // Called again with false after each fax result and with true on printer events.
        PrinterErrorDialogWrap.showLanErrorDialog(this, null, false)
    }

    override fun initViewClickListener() {
        super.initViewClickListener()

        // 预览图片界面风格控制
        binding.ivImageChange.setOnClickListener {
            // Flips the preview mode; initImageFileRecyclerView only builds adapters that are
            // still null, so on later clicks it does nothing and toggleSingleMultiRv does the
            // switch.
            mParseUIBean.isSingleImage.set(!mParseUIBean.isSingleImage.get())
            initImageFileRecyclerView()
            toggleSingleMultiRv()
        }

        // 预览页面右侧的部分点击展示
        binding.printParamsRange.setOnClickWithStatus(
            null,
            { mRenderParamsVM.mIsFileParseFailed },
            {
                // The range dialog is only offered when there is more than one page; with one page
                // the click does nothing.
                if (mPrintParamsVM.mRangeTotalCount > 1) {
                    //弹出对话框
                    val dialog = RangeIndexDialogFragment()
                    dialog.show(supportFragmentManager)
                }
            }
        )

        binding.printParamsPageSize.clickThrottleFirst {
            // The chosen value is applied in the mCheckValue observer, where code 0 updates the
            // paper size.
            mItemParamsHelper.clickPaperSizeViewForFax(
                mOnlineBonjour,
                mPrintSettingUIBean,
                this,
                mPrintParamsVM,
            )
        }
        binding.printParamsResolution.clickThrottleFirst {
            // The chosen value is applied in the mCheckValue observer, where code 6 updates the
            // resolution.
            mItemParamsHelper.clickResolutionViewForFax(
                mOnlineBonjour,
                mFaxSetting,
                this,
                mPrintParamsVM,
            )
        }

        binding.llFax.clickThrottleFirst {
            // Passes the ids already chosen; the result arrives in the launcher registered in
            // liveDataObserver. Until that runs the launcher is null and the safe call makes a
            // click do nothing.
            mContactLauncher?.launch(
                ContactListActivity.forward(this, mFaxSetting.checkIds)
            )
        }

        // 传真按钮的点击
        binding.btnComplete.clickThrottleFirst {
            // The event call happens before startFaxButton's checks, so it fires even when the fax
            // is not sent.
            BuryingPointBusiness.commonPageButtonClick("FAX_SETOPTION", "FAX", null)
            startFaxButton()
        }
    }

    /**
     * Set in liveDataObserver; null until then.
     */
    private var mContactLauncher: ActivityResultLauncher<Intent>? = null

    private fun liveDataObserver() {
        // The status helper is added as a lifecycle observer before startObserveStatus, so it
        // receives this activity's lifecycle events.
        mFaxStatusObserver = FaxStatusObserverHelper(this, mFaxViewModel, mPrintProgressViewModel)
        lifecycle.addObserver(mFaxStatusObserver!!)

        mFaxStatusObserver?.startObserveStatus()

        // 按照Range的范围进行翻页处理
        mPrintParamsVM.mRangeCheckEventData.observe(this) {
            // A null event is ignored. Otherwise the page selection in the shared list is rebuilt
            // from the range type and the current, start and end indices, the range view is
            // redrawn from that list, and both adapters refresh their preview status.
            if (it != null) {
                mViewChangeHelper.updateCheckListByRange(
                    FileToImageService.mFileToImageList,
                    mPrintParamsVM.mRangeCheckType,
                    mPrintParamsVM.mRangeCurrentIndex,
                    mPrintParamsVM.mRangeStartIndex,
                    mPrintParamsVM.mRangeEndIndex,
                )
                binding.printParamsRange.updateRangeByCheck(FileToImageService.mFileToImageList) {
                    // When the callback reports false, the range type falls back to ALL.
                    if(!it){
                        mPrintParamsVM.mRangeCheckType = PrintRangeTypeEnum.ALL.ordinal
                    }
                }
                notifyAllPreviewStatus()
            }

        }

        // 如果点击了确认按钮之后的处理，在其中进行参数的更新即可
        mPrintParamsVM.mCheckValue.observe(this) {
            // The pair's first value names the option: 0 is paper size and 6 is resolution; any
            // other code is ignored here.
            when (it.first) {
                // 纸张大小
                0 -> {
                    ParamsHelper.updatePrinterSetting(mPrintSettingUIBean, it.second)
                    binding.printParamsPageSize.setOptionValue(
                        PrintSettingTransformer.getParamsBean(mPrintSettingUIBean.paperSize)?.mainText
                    )
                    // A paper change alters page shape, so the single-page adapter recomputes its
                    // padding and refetches the pages, and the grid column count is recalculated.
                    changePaperType(false)
                }
                // 分辨率
                6 ->{
                    // Only mFaxSetting and the label change; the previews are not refreshed.
                    mFaxSetting.resolution = it.second

                    binding.printParamsResolution.setOptionValue(
                        PrintSettingTransformer.getParamsBean(mFaxSetting.resolution)?.mainText
                    )
                }
            }
        }

        // Registered as part of initView; the Activity Result API requires registration before the
        // activity is started, so this call must not move to a later callback.
        mContactLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val data: Intent? = result.data
                // A result with no data leaves the previous contacts unchanged.
                if (data == null) return@registerForActivityResult

                // On RESULT_OK both lists are replaced, not merged, and each id string is
                // converted with toInt.
                if (result.resultCode == Activity.RESULT_OK) {
                    val checkIds = data.getStringArrayListExtra("check_ids")
                    val phone = data.getStringArrayListExtra("phone")

                    mFaxSetting.checkIds.clear()
                    mFaxSetting.phones.clear()

                    checkIds?.let {
                        for (checkId in it) {
                            mFaxSetting.checkIds.add(checkId.toInt())
                        }
                    }

                    phone?.let {
                        for (phone1 in it) {
                            mFaxSetting.phones.add(phone1)
                        }
                    }

                    // With no ids the prompt to select is shown; otherwise %s in the text is
                    // replaced by the count, for example three ids give "3" in its place.
                    if (mFaxSetting.checkIds.size == 0) {
                        binding.tvContract.text = getString(R.string.go_to_select)
                    } else {
                        binding.tvContract.text =
                            getString(R.string.pt_fax_totle_people)
                                .replace("%s", mFaxSetting.checkIds.size.toString())
                    }
                }
            }
    }

    /**********************************************打印机Bonjour的监听处理************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bonjourBean: PrintBonjour) {
        // A new printer event re-reads the online device; setBonjour never clears mOnlineBonjour,
        // so the previous printer stays set when no device is present.
        setBonjour()
        PrinterErrorDialogWrap.showLanErrorDialog(this@FaxActivity, null, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: PostStatusEvent) {
        // Status events only refresh the LAN error dialog.
        PrinterErrorDialogWrap.showLanErrorDialog(this@FaxActivity, null, true)
    }

    /**
     * 设置当前打印数据
     */
    private fun setBonjour() {
        // Only replaces mOnlineBonjour when a device exists; startFaxButton treats null as no
        // printer.
        if (BonjourUtils.getInstance().isHasDevice()) {
            mOnlineBonjour = BonjourUtils.getInstance().getOnLineDevice()
        }
    }

    /**********************************************RecyclerView************************************/

    private fun changePaperType(isDefault: Boolean = false) {
        // The first callback re-pads the single-page list; the second refetches the rendered pages
        // and then scrolls to center, inside a coroutine because fetchNewDataToRv suspends.
        mPreviewImageAdapter?.setPaperSizeType(isDefault, {
            setRecyclerViewPadding()
        }) {
            lifecycleScope.launch {
                // 纸张变更之后重新刷新预览数据
                fetchNewDataToRv()
                scrollPreviewToCenter()
            }
        }
        // Updates the grid's column count for the new paper orientation.
        changeOrientation()
        // The grid adapter gets the same paper type with empty callbacks, since the refetch
        // started above refills both lists.
        mPreviewMultiImageAdapter?.setPaperSizeType(isDefault, {}) {}
    }

    /**
     * 初始化两个图片的RecyclerView控件
     */
    private fun initImageFileRecyclerView() {
        // 初始化单张图片的
        if (mPreviewImageAdapter == null) {
            // Built once; later calls skip this block. It starts with no items and the
            // NONE_PREVIEW status.
            mPreviewImageAdapter = PrintPreviewSingleImageAdapter(
                true,
                mPrintSettingUIBean,
                PreviewStatusType.NONE_PREVIEW,
                0,
                this,
                arrayListOf(),
                this
            )

            // 设置Recycler填充属性
            setRecyclerViewPadding()

            binding.rvPreviewSingle.apply {
                this.adapter = mPreviewImageAdapter
                itemAnimator = null
                layoutManager = mHorizontalLinearLayoutManager

                // The snap helper stops scrolling on one page, and mScrollerListener uses it to
                // report the centered page to onPageSelected.
                mSnapHelper.attachToRecyclerView(this)

                addOnScrollListener(mScrollerListener)
            }
        }


        // 初始化平铺多张图片的Adapter
        if (mPreviewMultiImageAdapter == null) {
            mPreviewMultiImageAdapter = PrintPreviewMultiImageAdapter(
                true,
                mPrintSettingUIBean,
                PreviewStatusType.NONE_PREVIEW,
                0,
                this, arrayListOf(),
                this
            )
            binding.rvPreviewMulti.apply {
                this.adapter = mPreviewMultiImageAdapter
                // Grid columns come from getGridLayoutCount and change in changeOrientation.
                this.layoutManager = mVerticalGridLayoutManager
            }
        }
    }

    /**
     * 切换单张预览和平铺预览
     */
    private fun toggleSingleMultiRv() {
        // Exactly one list is visible after this; the other is gone.
        if (mParseUIBean.isSingleImage.get()) {
            binding.ivImageChange.setImageResource(R.drawable.svg_icon_preview_tiled)
            binding.rvPreviewSingle.visible()
            binding.rvPreviewMulti.gone()
        } else {
            binding.ivImageChange.setImageResource(R.drawable.svg_icon_preview_big_picture)
            binding.rvPreviewSingle.gone()
            binding.rvPreviewMulti.visible()
        }
    }

    private fun setRecyclerViewPadding() {
        // Takes the padding and height from the single-page adapter; with no adapter both become
        // 0.
        val padding = mPreviewImageAdapter?.recyclerViewPaddingEscapeDecorationPadding ?: 0
        PtLogUtils.i(TAG, "获取到的Padding 为 $padding")

        binding.rvPreviewSingle.run {
            this.setPadding(padding, 0, padding, 0)
            // With clipToPadding off, items scrolling into the side padding stay drawn instead of
            // being clipped.
            this.clipToPadding = false
            this.layoutParams.height = mPreviewImageAdapter?.layoutSize?.height ?: 0
        }
    }

    /**********************************************RecyclerView的数据获取和切换逻辑************************************/
    /**
     * 解析回调的监听处理
     */
    override fun renderDidStart() {
        PtLogUtils.i(TAG, "解析结果回调 renderDidStart:}")
        // The work is posted to the UI thread because it touches views and shared state.
        runOnUiThread {
            // 唤醒屏幕常亮
            wakeUpScreen()

            // The wake lock is taken before the ignore check, so even an ignored start keeps the
            // screen on until an error or completion callback releases it.
            if (isIgnoreRenderCallbackMethod()) return@runOnUiThread

            // 在每次的正常调用开始解析之后，都进行所有的参数的更新操作即可
            FileToImageService.mFileToImageList.clear()
            // Clearing the list drops pages from any earlier parse; mParseDone false marks the new
            // parse as running.
            FileToImageService.mParseDone = false
            PtLogUtils.i(TAG, "fetchNewDataToRv:renderDidStart =" + FileToImageService.mParseDone)
        }
    }

    override fun renderDidError(error: ParseErrorEnum?) {
        PtLogUtils.i(TAG, "解析结果回调 renderDidError: error = $error")
        runOnUiThread {
            // 关闭屏幕常亮
            sleepDownScreen()

            if (isIgnoreRenderCallbackMethod()) return@runOnUiThread

            // Set before the dialog and resultFilePreParse, which reads this flag to choose the
            // failure view.
            mRenderParamsVM.mIsFileParseFailed = true

            // First access here builds the lazy dialog wrapper.
            mParserErrorDialogWrap.parseError(error)

            // 解析失败显示解析失败的View
            resultFilePreParse()
        }
    }

    override fun renderDidSuccessCompleted(isPreviewDone: Boolean?) {
        PtLogUtils.i(
            TAG,
            "解析结果回调 renderDidSuccessCompleted: isPreview = $isPreviewDone   thread = ${Thread.currentThread().name}"
        )
        runOnUiThread {
            // 关闭屏幕常亮
            sleepDownScreen()

            // Only a true isPreviewDone counts; null or false just release the wake lock. Enabling
            // printing and setting mParseDone happen together.
            if (isPreviewDone == true && !isIgnoreRenderCallbackMethod()) {
                filePrintAvailable(true)
                FileToImageService.mParseDone = true
            }
        }
    }

    override fun renderDidFinishPage(
        pageIndex: Int,
        filePath: String?,
        shouldCancel: AtomicBoolean?,
        isPreview: Boolean
    ) {
        PtLogUtils.i(
            TAG,
            "解析结果回调 renderDidFinishPage: pageIndex = $pageIndex filePath = $filePath  isPreview = $isPreview"
        )

        // Non-preview page results are ignored here.
        if (isPreview) {
            // 每一页处理完成之后，进行数据的逐个添加显示
            lifecycleScope.launch {
                if (isIgnoreRenderCallbackMethod()) return@launch

                withContext(Dispatchers.Main) {
                    PtLogUtils.i(TAG, "renderDidFinishPage: add page $pageIndex = $filePath")
                    // Page 0 ends the pre-parse state: the flag is cleared and resultFilePreParse
                    // shows the lists and starts fetchNewDataToRv. Later pages refresh the lists
                    // through the non-PDF path with lastAdd false, so a loading item stays at the
                    // end.
                    if (pageIndex == 0) {
                        // 第一页完成之后结束预解析的状态
                        mRenderParamsVM.mIsFileParseFailed = false
                        resultFilePreParse()
                    } else {
                        getImageDataToRv(false, false, false)
                    }
                }
            }
        }
    }

    /**
     * Per-page errors are not handled on this screen.
     */
    override fun renderDidErrorPage(pageIndex: Int, error: ParseErrorEnum?, isPreview: Boolean) {}

    override fun renderDidEndForPDF(
        pdfParser: PDFParser?,
        isFinish: Boolean,
        scanDone: Boolean,
        pageIndex: Int
    ) {
        PtLogUtils.i(
            TAG,
            "解析结果回调 renderDidEndForPDF: isFinish = $isFinish scanDone = $scanDone" +
                "  pageIndex = $pageIndex"
        )
        runOnUiThread {
            // When finished with a parser, the PDF-to-image service starts and the lists are
            // refetched; with a null parser only the progress text is closed.
            if (isFinish) {
                if (pdfParser != null) {
                    mRenderParamsVM.mIsFileParseFailed = false
                    FileToImageService.startPdfToImageService()
                    restartDataToRv()
                }

                binding.printerLoading.showProgressText("0", finish = true)
                return@runOnUiThread
            }

            // Until finished, progress comes from the calculator, which is told whether the scan
            // is still running and the current page.
            val progress = mOfficeToPdfProgress.updateProgress(!scanDone, pageIndex)
            binding.printerLoading.showProgressText(progress, false)
        }
    }

    override fun renderDidEndForImages(images: ArrayList<String>) {
        PtLogUtils.i(TAG, "解析结果回调 renderDidEndForImages: images = $images ")
        lifecycleScope.launch {
            // The page count for the range dialog is set from the image list before the UI update.
            mPrintParamsVM.mRangeTotalCount = images.size
            withContext(Dispatchers.Main) {
                // 图片文件解析完成之后显示结果
                mRenderParamsVM.mIsFileParseFailed = images.isEmpty()
                if (images.isEmpty()) resultFilePreParse() else applyRenderedImages(images)
            }
        }
    }

    /**
     * 界面元素的点击监听
     */
    override fun itemClick(binding: ViewBinding, holder: BaseViewBindingHolder) {
        // Listeners are bound per holder and read bindingAdapterPosition at click time, so they
        // use the item's current position.
        if (binding is ItemPrintImagePreviewBinding) {
            binding.ivSelect.setOnClickListener {
                itemIconCheck(holder.bindingAdapterPosition)
            }

            binding.ivOrientation.setOnClickListener {
                itemOrientationClick(holder.bindingAdapterPosition)
            }

            // Opens the detail screen at this page with the paper size, whether print preview is
            // on, and whether the one-to-one layout is used.
            binding.ivContentView.clickThrottleFirst {
                PrintPreviewDetailActivity.forward(
                    this,
                    holder.bindingAdapterPosition,
                    mPrintSettingUIBean.paperSize,
                    mPrintSettingUIBean.currentPreviewStatusType == PreviewStatusType.PRINT_PREVIEW,
                    mPrintSettingUIBean.multiType == MultiToOneType.ONE_TO_ONE
                )
            }

            return
        }

        if (binding is ItemPrintMultiImagePreviewBinding) {
            binding.ivSelect.setOnClickListener {
                itemIconCheck(holder.bindingAdapterPosition)
            }

            binding.ivContentView.clickThrottleFirst {
                // Tapping a thumbnail switches to single mode and jumps the pager to the same page
                // with no offset.
                mParseUIBean.isSingleImage.set(true)
                toggleSingleMultiRv()

                mHorizontalLinearLayoutManager.scrollToPositionWithOffset(
                    holder.bindingAdapterPosition,
                    0
                )
            }

            return
        }
    }

    /**
     * 点击了旋转的图标
     */
    private fun itemOrientationClick(position: Int) {
        // Unknown positions are ignored; otherwise the rotation flag on the item's bean is toggled
        // and that item redrawn.
        mPreviewImageAdapter?.getPositionBean(position)?.let {
            it.clickOrientation = !it.clickOrientation
            mPreviewImageAdapter?.notifyItemChanged(position, "payload_refresh_image")

            // The grid can hold fewer items than the pager, as the PDF path only puts converted
            // pages into it, so it is only notified when it has an item at this position; for
            // example with 3 grid items, position 3 is skipped.
            if ((mPreviewMultiImageAdapter?.itemCount ?: 0) >= position + 1)
                mPreviewMultiImageAdapter?.notifyItemChanged(position, "payload_refresh_image")
        }
    }

    override fun onPageSelected(position: Int) {
        // The current page is also kept in mPrintParamsVM, which the range observer passes as the
        // current index.
        mParseUIBean.tempPosition = position

        mPrintParamsVM.mRangeCurrentIndex = position
    }

    /**
     * 选中项的逻辑
     */
    private fun itemIconCheck(position: Int) {
        // The guard reads the grid adapter's bean: deselecting a page is refused with a toast when
        // at most one page in the shared list is selected. For example with only page 2 selected,
        // tapping page 2 leaves it selected.
        mPreviewMultiImageAdapter?.getPositionBean(position)?.let {
            if (it.isSelected && FileToImageService.mFileToImageList.count { imageBean -> imageBean.isSelected } <= 1) {
                AppToast.showToast(
                    getString(
                        R.string.pt_range_check_at_least_one,
                        "1"
                    )
                )

                return
            }
        }

        // The temp lists hold the same bean objects as FileToImageService.mFileToImageList, so the
        // toggle is seen in the shared list that the range view counts.
        mParseUIBean.singleTempImageBean[position].isSelected =
            !mParseUIBean.singleTempImageBean[position].isSelected

        // A true callback sets the range type to NONE; false returns it to ALL.
        binding.printParamsRange.updateRangeByCheck(FileToImageService.mFileToImageList){
            if(it){
                mPrintParamsVM.mRangeCheckType = PrintRangeTypeEnum.NONE.ordinal
            }else{
                mPrintParamsVM.mRangeCheckType = PrintRangeTypeEnum.ALL.ordinal
            }
        }
        notifyAllPreviewStatus()
    }

    /**
     * 只有栈中只有当前Activity的时候才能使用返回结果的回调数据
     */
    private fun isIgnoreRenderCallbackMethod(): Boolean {
        // Looks up the first activity in the stack with this class name; when none is found the
        // callbacks are handled.
        val currentActivity =
            AtyManager.getInstance().getFirstActivityInStackByName(this::class.java.name)
                ?: return false

        // The renderer and image service are shared, so when another instance of this screen is
        // first in the stack, this one ignores the render callbacks.
        if (currentActivity != this) {
            PtLogUtils.w(
                TAG,
                "栈中存在多个PrintActivity，不执行回调方法"
            )
            return true
        }

        return false
    }

    /**********************************************页面数据处理和View的联动  ************************************/
    override fun startDoParse(
        fileList: ArrayList<String>?,
        sourceList: ArrayList<String>?,
        pwd: String,
        httpFileBean: HttpFileBean?
    ) {
        // With an empty file list nothing is parsed and the current state is left as is.
        if (mFileList.isEmpty())
            return

        // 每次点击开始解析之前的时候，手动停止解析，开始新的解析
        FileRender.instance.stopRendering()
        // The previous render and the image service are stopped before the new parse; mParseDone
        // is set true here and renderDidStart sets it false once the new parse starts.
        FileToImageService.mParseDone = true
        FileToImageService.stopParseForService()

        // A null fileList falls back to the screen's own list.
        lifecycleScope.launch {
            // 重置为解析中的状态，然后开始新的解析
            // The screen's files are rendered by their type once the last parse has stopped. The
            // password comes from the password dialog, through pwdSubmit.
            doParseFiles(this, fileList ?: mFileList, this@FaxActivity, pwd)
        }
    }

    /**
     * 传真按钮的点击
     */
    override fun startFaxButton() {
        // 检测是否有打印机
        if (mOnlineBonjour == null) {
            // With no online printer only a toast is shown.
            AppToast.showToast(
                ResString.getString(
                    this,
                    com.zaltalor.mobileprint.R.string.PT_Main_AddDevice_AddPrinter_Tips
                )
            )
            return
        }

        // 在解析失败的情况下不允许进行下一步操作
        if (mRenderParamsVM.mIsRenderDidFailed || FileToImageService.mFileToImageList.count { it.isSelected } == 0) return

        // 检测目前设备的在线状态
        if (BonjourUtils.getInstance().onLineDevice.printerStatus == PrinterStatus.PRINTER_LOST) {
            // Before this check, a failed render or no selected page has already returned without
            // any message. With the printer lost, connect model 0 gets the cloud-offline dialog
            // and any other model gets a send-failed notice; both stop here.
            if (BonjourUtils.getInstance().onLineDevice.connectModel == 0) {
                mPrinterPrintHelper.showCloudOffLineDialog(this@FaxActivity, false)
            } else {
                SimpleDialogFragment.instance(
                    title = "",
                    message = getString(R.string.PT_status_n_status_senddata_failed),
                    negativeText = "",
                    positiveText = getString(R.string.PT_Know_Btn),
                ).show(supportFragmentManager)
            }

            return
        }

        // At least one phone number from the contact picker is required.
        if (mFaxSetting.phones.isEmpty()) {
            AppToast.showToast(
                ResString.getString(
                    com.zaltalor.mobileprint.R.string.PT_Fax_InputFaxNumber
                )
            )

            return
        }

        // Every gate above passed: printer present, render not failed, a page selected, printer
        // reachable and a number chosen.
        realPrinterFax()
    }

    /**
     * Blocks repeated sends; faxSuccess, faxError and faxCancelled clear it.
     */
    private var mIsFaxing = false
    override fun realPrinterFax() {
        if (mIsFaxing) return
        mIsFaxing = true
        //弹出加载框
        showLoadingDialog("")

        // 唤醒屏幕常亮
        wakeUpScreen()

        // mFaxSetting.paper is only set here, so it matches the preview's paper at send time.
        mFaxSetting.paper = mPrintSettingUIBean.paperSize

        // Sends the page settings, the shared page list with its selection, the fax options and
        // the original paths.
        mFaxViewModel.realFaxSend(mPrintSettingUIBean, FileToImageService.mFileToImageList, mFaxSetting, mFileList)
    }

    /**********************************************转图片的流程判断************************************/
    /**
     * 重新开始重新获取数据进行展示
     */
    internal fun restartDataToRv() {
        // A refetch already under way makes this call a no-op.
        if (mParseUIBean.restartDataWhiling) return

        // Act给一个停止标记位，service收到之后手动停止服务
        FileToImageService.mDataToRvSendStopSignal.set(true)

        // Grid columns are updated before the refetch.
        changeOrientation()
        // The three steps must run in this order: prepare on Main, wait on IO, then fetch on Main;
        // the IO step keeps the wait off the UI thread.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                RestartDataToRvPreParse(this@FaxActivity)()
            }

            // Marks the refetch as running and waits on the IO dispatcher for the earlier data read
            // to stop before the refetch.
            withContext(Dispatchers.IO) {
                RestartDataToRvWait(this@FaxActivity)()
            }

            withContext(Dispatchers.Main) {
                RestartDataToRvFetch(this@FaxActivity)()
            }
        }

    }

    /**
     * Returns once the collecting coroutine is launched; it does not wait for the pages to load.
     */
    internal suspend fun fetchNewDataToRv() {
        // Act发送重启服务的信息，通知service断开和本协程读取数据的链接
        showRvLoadingView()

        // Clearing the stop signal and the had-stopped flag lets the new read run; restartDataToRv
        // sets the stop signal to end the previous one.
        FileToImageService.mDataToRvSendStopSignal.set(false)
        FileToImageService.mDataToRvHadStop.set(false)

        lifecycleScope.launch {
            // The flow emits nothing itself; fetchNewDataToRvCollect receives the collector and
            // the launching scope. flowOn keeps that work on Main, errors go to
            // logFetchNewDataError, and completion is logged either way.
            flow<Int> {
                // 将已经转换完成的图片数据刷新到列表中
                fetchNewDataToRvCollect(this, this@launch)
            }
                .flowOn(Dispatchers.Main)
                .catch { logFetchNewDataError(this, it) }
                .onCompletion { logFetchNewDataCompletion(this) }
                .collect()
        }
    }

    /**
     * 显示RV的进程滚动
     */
    internal fun showRvLoadingView() {
        // Each call lowers previewRotation by one, starting from -1, so the loading item carries
        // -2, -3 and so on.
        mLoadingBean.previewRotation -= 1
        mPreviewImageAdapter?.showInitLoading(mLoadingBean)
        mPreviewMultiImageAdapter?.showInitLoading(mLoadingBean)
    }

    /**
     * 更新添加的数据
     */
    internal suspend fun getImageDataToRv(
        firstAdd: Boolean,
        lastAdd: Boolean,
        isPdfFile: Boolean,
    ) {
        // PDF pages go through the path that handles partly converted pages; other files replace
        // both lists with every page.
        if (isPdfFile)
            addPdfToImageDataToRv(firstAdd, lastAdd)
        else
            addOfficeToImageDataToRv(firstAdd, lastAdd)
    }

    /**
     * 在文件进行预解析的时候，显示的状态变更
     */
    internal fun resultFilePreParse() {
        // Failure: the mode toggle is greyed and disabled, the loading view shows the failed
        // state, both lists hide, and retry reparses with the default arguments.
        if (mRenderParamsVM.mIsFileParseFailed) {
            binding.ivImageChange.isEnabled = false
            binding.ivImageChange.imageTintList = ResourceUtils.getColorStateList(
                id = R.color.forbidden_text_color
            )
            binding.printerLoading.showStatusWithParse(
                mPreviewImageAdapter?.layoutSize,
                true
            )
            recyclerViewVisible(false)

            binding.printerLoading.retryClick {
                startDoParse()
            }
        } else {
            // Success: the toggle is enabled, the loading view hides, the list for the current
            // mode shows, and fetchNewDataToRv starts.
            binding.ivImageChange.isEnabled = true
            binding.ivImageChange.imageTintList = ResourceUtils.getColorStateList(
                id = R.color.main_text_color
            )

            binding.printerLoading.gone()


            recyclerViewVisible(true)

            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    // 解析成功之后获取数据进行展示
                    fetchNewDataToRv()
                }
            }
        }
    }

    /**
     * 将预览界面设置为默认的值
     */
    private suspend fun addOfficeToImageDataToRv(firstAdd: Boolean, lastAdd: Boolean) {
        // Both temp lists are rebuilt from scratch from the shared list and hold the same bean
        // objects.
        mParseUIBean.singleTempImageBean.clear()
        mParseUIBean.multiTempImageBean.clear()

        FileToImageService.mFileToImageList.map {
            mParseUIBean.singleTempImageBean.add(it)
            mParseUIBean.multiTempImageBean.add(it)
        }

        // 设置RecyclerView的总体数量展示
        mPreviewImageAdapter?.totalCount = mParseUIBean.singleTempImageBean.size
        // totalCount is set before the loading item is added, so it counts only real pages; for
        // example 3 pages while parsing gives a total of 3 and 4 list items.
        mPreviewMultiImageAdapter?.totalCount = mParseUIBean.multiTempImageBean.size

        // 没有结束解析，所以添加逐个进行预览控件显示的时候需要添加一个自定义的加载框
        if (!lastAdd) {
            mParseUIBean.singleTempImageBean.add(mLoadingBean)
            mParseUIBean.multiTempImageBean.add(mLoadingBean)
        }

        // 在数据集合设置到RecyclerView之后的设置工作
        mPreviewImageAdapter?.setNewDataDiff(mParseUIBean.singleTempImageBean, firstAdd)
        mPreviewMultiImageAdapter?.setNewDataDiff(mParseUIBean.multiTempImageBean, firstAdd)
    }

    /**
     * 将预览界面设置为默认的值
     */
    private suspend fun addPdfToImageDataToRv(firstAdd: Boolean, lastAdd: Boolean) {
        // 设置RecyclerView的总体数量展示
        val allSelectedList = FileToImageService.mFileToImageList
        // Pages whose imagePath is null or empty are not converted yet; the pager list keeps them,
        // the grid list does not.
        val workDoneList = allSelectedList.filter { item ->
            !item.imagePath.isNullOrEmpty()
        }

        // Both adapters count every page, converted or not.
        mPreviewImageAdapter?.totalCount = allSelectedList.size
        mPreviewMultiImageAdapter?.totalCount = allSelectedList.size

        // 判断显示红色转圈的加载框
        if (!lastAdd) {
            // While more pages may come, the list update is skipped and only the loading view
            // shown when at most two pages are done and not all are done. For example 10 pages
            // with 2 done shows loading and returns; 10 pages with 3 done updates the lists.
            var showLoad = false
            // 已完成超过两个，但全部数据不超过两个的时候显示加载框
            if (workDoneList.size > 2) {
                if (allSelectedList.size <= 2) {
                    showLoad = true
                }
            }

            // 未做完的元素，第一个的时候就需要显示加载框
            if (workDoneList.size <= 2) {
                // 当前已完成的等于全部数据的时候不需要显示加载框
                if (allSelectedList.size != workDoneList.size) {
                    showLoad = true
                }
            }

            if (showLoad) {
                showRvLoadingView()
                return
            }
        }

        // 将SingleImage的数据进行数据的变更
        mParseUIBean.singleTempImageBean.clear()
        allSelectedList.map { item ->
            mParseUIBean.singleTempImageBean.add(item)
        }

        // 将MultiImage的数据进行变更
        mParseUIBean.multiTempImageBean.clear()
        workDoneList.map { item ->
            mParseUIBean.multiTempImageBean.add(item)
        }
        // The pager gets every page, including unconverted ones.
        mPreviewImageAdapter?.setNewDataDiff(mParseUIBean.singleTempImageBean, firstAdd)

        // 添加一个空数据给2页预览之后的控件展示
        if (!lastAdd)
            // The grid gets only converted pages plus a loading item while more may come; for
            // example 10 pages with 4 done gives 5 grid items.
            mParseUIBean.multiTempImageBean.add(mLoadingBean)

        mPreviewMultiImageAdapter?.setNewDataDiff(mParseUIBean.multiTempImageBean, firstAdd)

        // Printing is enabled as soon as one page is converted, before the whole file is done.
        if (workDoneList.isNotEmpty())
            filePrintAvailable(true)
    }

    private fun changeOrientation() {
        // Portrait paper gives 4 grid columns, other paper 3.
        mVerticalGridLayoutManager.spanCount = getGridLayoutCount(mPrintSettingUIBean.paperSize)

        // In the failed state the loading view is resized to the adapter's page size, as it takes
        // the place of the lists.
        if (mRenderParamsVM.mIsFileParseFailed) {
            binding.printerLoading.updateLayoutSize(mPreviewImageAdapter?.layoutSize)
        }
    }

    /**
     * Clears the send guard so the button works again, and releases the wake lock taken in
     * realPrinterFax.
     */
    override fun faxSuccess() {
        mIsFaxing = false
        PrinterErrorDialogWrap.showLanErrorDialog(this, null, false)
        // 关闭屏幕常亮
        sleepDownScreen()
    }

    override fun faxError() {
        mIsFaxing = false
        PrinterErrorDialogWrap.showLanErrorDialog(this, null, false)
        // 关闭屏幕常亮
        sleepDownScreen()
    }

    /**
     * Cancellation also hides the loading dialog and shows a toast before clearing the guard.
     */
    override fun faxCancelled() {
        hideLoadingDialog(true)
        AppToast.showToast(getString(R.string.pt_task_canceled))

        mIsFaxing = false

        //关闭屏幕常亮
        sleepDownScreen()
    }

    /**
     * Only asks the view model to cancel and releases the wake lock; mIsFaxing is not cleared here
     * but in faxCancelled, faxSuccess or faxError.
     */
    override fun cancelTask() {
        mFaxViewModel.cancelPrintTask()

        //关闭屏幕常亮
        sleepDownScreen()
    }

    /**
     * The lock is tied to the window; with no lock created yet, nothing happens.
     */
    override fun wakeUpScreen() {
        mWakeLock?.acquire(window)
    }

    override fun sleepDownScreen() {
        mWakeLock?.release(window)
    }

    /**
     * Resets both failure flags and shows the parsing state before any render callback; the lists
     * stay hidden until page 0 or an image list arrives.
     */
    internal fun filePreParse() {
        recyclerViewVisible(false)
        mRenderParamsVM.mIsRenderDidFailed = false
        mRenderParamsVM.mIsFileParseFailed = false
        binding.ivImageChange.isEnabled = false
        binding.ivImageChange.imageTintList = ResourceUtils.getColorStateList(
            id = R.color.forbidden_text_color
        )
        binding.printerLoading.showStatusWithParse(
            mPreviewImageAdapter?.layoutSize,
            false
        )
    }

    internal fun filePrintAvailable(isAvailable: Boolean) {
        mPrintParamsVM.mPrintBtnActive.value = isAvailable

        runOnUiThread {
            if (isAvailable) {
                // When enabled, the total page count is refreshed from the shared list, the fax
                // button and range view are enabled, and the range view redraws from the
                // selection.
                mPrintParamsVM.mRangeTotalCount = FileToImageService.mFileToImageList.size

                mViewChangeHelper.printButtonStatusChange(true, binding.btnComplete)
                mViewChangeHelper.rangeIndexStatus(
                    true,
                    mPrintParamsVM.mRangeTotalCount,
                    binding.printParamsRange
                )

                binding.printParamsRange.updateRangeByCheck(FileToImageService.mFileToImageList)
            } else {
                // When disabled, the previous total count is passed along unchanged.
                mViewChangeHelper.printButtonStatusChange(false, binding.btnComplete)
                mViewChangeHelper.rangeIndexStatus(
                    false,
                    mPrintParamsVM.mRangeTotalCount,
                    binding.printParamsRange
                )
            }
        }
    }

    /**
     * 显示单张界面
     */
    private fun recyclerViewVisible(isVisible: Boolean) {
        // true shows only the list for the current mode; false hides both.
        runOnUiThread {
            if (isVisible) {
                if (mParseUIBean.isSingleImage.get()) {
                    binding.rvPreviewSingle.visible()
                    binding.rvPreviewMulti.gone()
                } else {
                    binding.rvPreviewSingle.gone()
                    binding.rvPreviewMulti.visible()
                }

                return@runOnUiThread
            }

            binding.rvPreviewSingle.gone()
            binding.rvPreviewMulti.gone()
        }
    }

    /**
     * Decides the grid columns from the page size's shape; for example a page 210 wide and 297
     * high gives 4, and a square page gives 3.
     */
    private fun getGridLayoutCount(pageSize: String): Int {
        val pageInfo = PageSize.getPageSize(pageSize)
        return if (pageInfo.height > pageInfo.width) {
            4
        } else {
            3
        }
    }

    /**
     * Tells both adapters to redraw their preview status after the selection changes.
     */
    private fun notifyAllPreviewStatus() {
        mPreviewImageAdapter?.notifyAllPreviewStatus()
        mPreviewMultiImageAdapter?.notifyAllPreviewStatus()
    }

    // 密码设置结束
    override fun pwdSubmit(pwd: String, type: Int) {
        // A submitted password restarts the parse with that password and the other defaults;
        // cancel does nothing on this screen.
        startDoParse(pwd = pwd)
    }

    override fun pwdCancel(type: Int) {

    }

    // 下载文件成功
    override fun downloadSuccess(downloadFilePath: String) {

    }

    /**
     * After super.onDestroy the image service is stopped and the shared renderer is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        // 服务的销毁
        FileToImageService.stopParseForService()

        // 释放解析器
        FileRender.instance.destroyRender()
    }
}
