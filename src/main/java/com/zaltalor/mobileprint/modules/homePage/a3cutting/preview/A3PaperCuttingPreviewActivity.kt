/*
 * Shows A3 paper cutting results: the bundle carries an array of file paths and a source-type int,
 * and getSourceData sends them to a cloud download, a doc/docx/pdf render, or direct image
 * cutting. The IRenderDelegate callbacks pass rendered pages to mCuttingRenderVm, whose
 * renderImages LiveData leads back into handleImageCutting. Cut results reach updateRvPaper, which
 * keeps the adapter items and mCuttingDataVm.mCuttingSourceBeans in step and publishes both
 * counts, so the page indicator and the add button update. While the loading dialog is up,
 * mProcessing makes onNewIntent ignore new input; edit, share, upload and print flows start from
 * the click handlers.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewbinding.ViewBinding
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.SPUtils
import com.zaltalor.baselib.adapter.BaseViewBindingHolder
import com.zaltalor.baselib.adapter.OnPageChangeListener
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.adapter.RecyclerViewPageChangeListenerHelper
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.getIntentExtrasExt
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.widget.PageNumberIndicatorView
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityA3PaperCuttingBinding
import com.zaltalor.mobileprint.databinding.ItemA3CuttingPreviewBinding
import com.zaltalor.mobileprint.modules.homePage.a3cutting.CropPreviewBackDialog
import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.CutEditBean
import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.CutPreviewBean
import com.zaltalor.mobileprint.modules.homePage.a3cutting.constant.A3SourceTypeEnum.LOCAL_DOCUMENT
import com.zaltalor.mobileprint.modules.homePage.a3cutting.constant.A3SourceTypeEnum.SOURCE_TYPE_NONE
import com.zaltalor.mobileprint.modules.homePage.a3cutting.constant.A3SourceTypeEnum.TAKE_CAMERA
import com.zaltalor.mobileprint.modules.homePage.a3cutting.constant.A3SourceTypeEnum.THIRD_IMPORT_DOCUMENT
import com.zaltalor.mobileprint.modules.homePage.a3cutting.constant.A3SourceTypeEnum.WEIXIN_DOCUMENT
import com.zaltalor.mobileprint.modules.homePage.a3cutting.edit.A3CuttingEditActivity
import com.zaltalor.mobileprint.modules.homePage.a3cutting.main.A3CameraToPhotoActivity
import com.zaltalor.mobileprint.modules.homePage.a3cutting.main.A3CuttingUploadDFHelper
import com.zaltalor.mobileprint.modules.homePage.a3cutting.main.A3CuttingUploadTypeDialogFragment
import com.zaltalor.mobileprint.modules.homePage.a3cutting.main.A3CuttingUploadViewModel
import com.zaltalor.mobileprint.modules.homePage.document.viewModel.DocumentPrintMainViewModel
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.ParserErrorDialogWrap
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.IFilePWD
import com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel.RenderParamsViewModel
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.IWpsCallback
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.WpsParseViewModel
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.WpsTaskProgressDialogWrap
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.qualcomm.directoffice.render.IRenderDelegate
import com.qualcomm.directoffice.render.ParseErrorEnum
import com.qualcomm.directoffice.render.parser.PDFParser
import dialog.DialogData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import persistent.AppPersistent
import utils.IntentUtils
import utils.ResString
import java.io.File
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The activity is its own render delegate, pager listener, indicator click listener, adapter item
 * click listener, WPS callback and password callback, so every parse, paging and dialog event ends
 * up in this class.
 */
class A3PaperCuttingPreviewActivity :
    AppBaseActivity<EmptyInterface, A3CuttingPreviewPresenter, ActivityA3PaperCuttingBinding>(),
    EmptyInterface, IRenderDelegate,
    OnPageChangeListener, PageNumberIndicatorView.PageNumberIndicatorViewClickListener,
    PtBaseAdapterItemClick, IWpsCallback, IFilePWD {

    /**
     * 参数传递的文件路径数组
     * 需要切图的文件本地路径
     */
    internal var mSourceFiles: Array<String>? = null


    /**
     * One dialog instance serves both the progress display and the limit prompts, so showing one
     * replaces the other and dismissDialog closes whichever is visible.
     */
    private val mLoadingDialog by lazy {
        A3CuttingLoadingDialog(this@A3PaperCuttingPreviewActivity)
    }

    internal val mBackDialog by lazy {
        CropPreviewBackDialog()
    }

    private val onBackPressedCallback by lazy {
        BackPressedCallback(this@A3PaperCuttingPreviewActivity)
    }

    private val mRenderParamsVM: RenderParamsViewModel by lazy {
        defaultViewModelProviderFactory.create(RenderParamsViewModel::class.java)
    }

    /**
     * Creating the wrapper also launches, on the main dispatcher, the registration of
     * ParserErrorObserverRegistration for this activity and wrapper; because the property is lazy,
     * that registration runs once, the first time renderDidError reaches this property.
     */
    private val mParserErrorDialogWrap: ParserErrorDialogWrap by lazy {
        ParserErrorDialogWrap(
            this,
            mRenderParamsVM
        ).apply {
            // The coroutine is tied to lifecycleScope, so the registration is dropped if the
            // activity is destroyed before it runs.
            lifecycleScope.launch(Dispatchers.Main) {
                ParserErrorObserverRegistration(this@A3PaperCuttingPreviewActivity, this@apply).register()
            }
        }
    }

    /**
     * getSourceData copies the current type here before reading the new one, so comparing the two
     * tells a repeated camera shot (both TAKE_CAMERA) from a fresh source; in the repeated case
     * results are appended, in every other case they replace the list.
     */
    private var mLastSourceFileType = SOURCE_TYPE_NONE.type
    //记录当前具体的文件来源类型
    private var mCurrentSourceFileType = SOURCE_TYPE_NONE.type

    //剪切完成之后进入编辑界面
    private lateinit var mEditResult: ActivityResultLauncher<Intent>

    /**
     * The ViewModelProvider is scoped to this activity, so the cut beans, current index and counts
     * survive a configuration change; other classes in the package read and change it directly.
     */
    internal val mCuttingDataVm by lazy {
        ViewModelProvider(this)[A3CuttingPreviewDataViewModel::class.java]
    }

    private val mCuttingUploadVm by lazy {
        ViewModelProvider(this)[A3CuttingUploadViewModel::class.java]
    }

    private val mExportShareVm by lazy {
        ViewModelProvider(this)[ExportDialogViewModel::class.java]
    }

    private val mCuttingRenderVm by lazy {
        ViewModelProvider(this)[A3CuttingRenderViewModel::class.java]
    }

    /**
     * word download_file 需要传入
     */
    internal val mDocumentPrintMainVm by lazy {
        ViewModelProvider(this)[DocumentPrintMainViewModel::class.java]
    }


    /**
     * The result is handed to the document view model with REQUEST_FILE and this page's
     * AppPageInfo, which then handles the chosen local file.
     */
    private val mLocalFilesResult: ActivityResultLauncher<Intent> by lazy {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mDocumentPrintMainVm.onActivityResult(
                this,
                mDocumentPrintMainVm.REQUEST_FILE,
                it.resultCode,
                it.data,
                AppPageInfo.A3_PAPER_CUTTING_PREVIEW
            )
        }
    }

    /**
     * The helper is added as a lifecycle observer once, when first used, and gets the shared
     * document view model and the local file launcher.
     */
    internal val mA3CuttingUploadDFHelper by lazy {
        A3CuttingUploadDFHelper(
            this,
            mDocumentPrintMainVm,
            mLocalFilesResult
        ).apply {
            lifecycle.addObserver(this)
        }
    }

    /**
     * Set by showLoadingProgressDialog and cleared by hideLoadingProgressDialog; while it is true,
     * onNewIntent keeps the new intent but does not reload, and a second show does not restart the
     * waiting-time event.
     */
    private var mProcessing: Boolean = false

    /**
     * The adapter starts with an empty list; items arrive only through updateRvPaper, the edit
     * result and item removal, always two image paths per cut source bean.
     */
    internal val mCuttingAdapter by lazy {
        A3CuttingPreviewAdapter(
            this,
            ArrayList(),
            this
        )
    }

    private val mWpsParseViewModel by lazy {
        ViewModelProvider(this)[WpsParseViewModel::class.java]
    }

    /**
     * Same pattern as the parser error wrapper: the observer registration runs once, on first
     * access, which happens when the retry in the parse error dialog calls startWps.
     */
    private val mWpsTaskDialogWrap by lazy {
        WpsTaskProgressDialogWrap(this, mWpsParseViewModel, true).apply {
            lifecycleScope.launch(Dispatchers.Main) {
                WpsTaskObserverRegistration(this@A3PaperCuttingPreviewActivity, this@apply).register()
            }
        }
    }


    //word密码
    var mPwd = ""
    /**
     * Becomes true once a PDF render has ended or an error has been handled, so later
     * renderDidError calls in the same run return early and only one error dialog appears;
     * resetWpsParams sets it back for each new source or render.
     */
    private var mRenderFailedHandle: Boolean = false//控制是否已经进行完wps流程，防止多次进入
    private var mRenderDidFailedForSupport: Boolean = false

    internal val mShareHelper by lazy { ExportShareHelper(this) }

    companion object {
        private const val FILE_BEAN_LIST = "file_bean_list"
        private const val FILE_SOURCE_TYPE = "file_source_type"

        /**
         * Builds the same two extras as forwardActivity, for callers that start the activity
         * themselves.
         */
        fun setBundleValue(pathList: Array<String>, fileSourceType: Int): Bundle {
            val bundle = Bundle()
            bundle.putStringArray(FILE_BEAN_LIST, pathList)
            bundle.putInt(FILE_SOURCE_TYPE, fileSourceType)
            return bundle
        }

        // 单文件
        fun forwardActivitySingleFile(ctx: Context, file: String, fileSourceType: Int) {
            // Wraps the single path in a one-element array so single and multiple files go through
            // the same extras.
            forwardActivity(ctx, arrayOf(file), fileSourceType)
        }

        // 多文件
        fun forwardActivity(
            ctx: Context,
            photoFilePathArray: Array<String>,
            fileSourceType: Int
        ) {
            // The keys must match the ones getSourceData reads; the type int selects the branch
            // taken there.
            val bundle = Bundle()
            bundle.putStringArray(FILE_BEAN_LIST, photoFilePathArray)
            bundle.putInt(FILE_SOURCE_TYPE, fileSourceType)
            IntentUtils.launchTargetActivityWithBundle(
                ctx,
                A3PaperCuttingPreviewActivity::class.java,
                bundle
            )
        }
    }

    override fun initData() {}

    override fun createPresenter(): A3CuttingPreviewPresenter {
        return A3CuttingPreviewPresenter(this, this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityA3PaperCuttingBinding {
        return ActivityA3PaperCuttingBinding.inflate(layoutInflater)
    }

    override fun getIntentExtras(intent: Intent?) {

    }

    override fun onStart() {
        super.onStart()
        // Launchers and the back callback are created only on the first start; later onStart calls
        // skip them, which stops a second registration and a duplicate back callback.
        if (!::mEditResult.isInitialized) activityForResultRegister()
        //清除可以访问文档的状态
        SPUtils.getInstance().put("print_a3_paper_cutting_document", false)
    }

    override fun setPageBuryingPointSource(): String {
        return "A3_CUTTING_PREVIEW"
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.a3_cutting_preview_title))
        BuryingPointBusiness.viewA3CutPreview()
        // Observers are attached before getSourceData starts any loading, so results from the
        // first load have a listener.
        addDataObserver()
        getSourceData(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // setIntent has already stored the new intent, but while a load is running the new files
        // are not processed; they are not read again later unless another intent arrives.
        if (mProcessing) return
        getSourceData(intent)
    }


    private fun activityForResultRegister() {
        // 提前初始化本地文件选择的launcher
        mLocalFilesResult
        // Edit results are used only when the code is RESULT_OK, data is present and a CutEditBean
        // can be read; any other result leaves the list unchanged.
        mEditResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                it.data?.let { resultIntent ->
                    if (it.resultCode == RESULT_OK) {
                        getIntentExtrasExt(
                            resultIntent,
                            "cut_edit_bean",
                            CutEditBean::class.java
                        )?.let { editBean ->
                            mCuttingDataVm.updateCurrentCuttingSourceBean(editBean)
                            //根据编辑结果更新数据
                            val adapterDataByEdit =
                                mCuttingDataVm.getAdapterDataByEdit(editBean)
                            // A diff update changes only the edited pair instead of rebuilding the
                            // list; both counts are then set again so the indicator and add button
                            // follow.
                            mCuttingAdapter.setNewDataDiff(adapterDataByEdit)
                            mCuttingDataVm.mAdapterDataSize.value = mCuttingAdapter.itemCount
                            mCuttingDataVm.mFileCount.value =
                                mCuttingDataVm.mCuttingSourceBeans.size
                            // The scroll runs in a coroutine after the data change, which keeps
                            // the pager on the page that was edited.
                            lifecycleScope.launch { scrollPaperToCurrentIndex() }
                        }
                    }
                }
            }
        // The callback is bound to this activity's lifecycle, so it is removed when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Reads the paths and the type again on every call, so a new intent fully replaces the source;
     * a type that matches none of the four branches only updates the buttons and flags.
     */
    private fun getSourceData(intent: Intent?) {
        mSourceFiles = intent?.getStringArrayExtra(FILE_BEAN_LIST)
        mLastSourceFileType = mCurrentSourceFileType
        // A missing extra counts as TAKE_CAMERA, while a null intent gives 0; for example, an
        // intent from the camera without the type key is treated as a camera shot.
        mCurrentSourceFileType = intent?.getIntExtra(
            FILE_SOURCE_TYPE,
            TAKE_CAMERA.type
        ) ?: 0
        updateBtn()
        resetWpsParams()
        //按文件来源类型分别处理
        when {
            // Cloud files are downloaded first, while local and third-party imports go straight to
            // the size and type checks.
            mCurrentSourceFileType == WEIXIN_DOCUMENT.type -> {
                handleCloudFile(mSourceFiles)
            }

            mCurrentSourceFileType == LOCAL_DOCUMENT.type -> {
                handleFileRender(mSourceFiles)
            }

            mCurrentSourceFileType == THIRD_IMPORT_DOCUMENT.type -> {
                handleFileRender(mSourceFiles)
            }

            mCurrentSourceFileType == TAKE_CAMERA.type -> {
                handleImageCutting(mSourceFiles?.toMutableList())
            }
        }
    }

    /**
     * cloud file download
     */
    fun handleCloudFile(sourceFile: Array<String>?) {
        // A null or empty array does nothing, so no loading dialog is left open without a job
        // behind it.
        sourceFile?.let {
            if (sourceFile.isNotEmpty()) {
                lifecycleScope.launch {
                    runCloudFileFlow(sourceFile)
                }
                val message = getString(R.string.dialog_loading_file_download)
                showLoadingProgressDialog(message)
            }
        }
    }


    fun handleFileRender(imageCropBeanList: Array<String>?) {
        imageCropBeanList?.let {
            if (imageCropBeanList.isNotEmpty()) {
                // Only the first path is checked and rendered; File.length gives 0 for a missing
                // file, so such a path passes the size limits.
                val fileSize = File(imageCropBeanList[0]).length()
                val tempPath = imageCropBeanList[0].lowercase()
                // The path is lowercased first, so ".PDF" and ".Docx" match as well.
                if (tempPath.endsWith(".doc") || tempPath.endsWith(".docx") || tempPath.endsWith(
                        ".pdf"
                    )
                ) {
                    //textfile type limit
                    if (fileSize > 4 * 1024 * 1024 && (tempPath.endsWith(".doc") || tempPath.endsWith(
                            ".docx"
                        ))
                    ) {
                        val hint = getString(R.string.a3_cutting_word_limit)
                        showPromptDialog(hint)
                        return
                    }
                    //pdffile type limit
                    if (fileSize > 10 * 1024 * 1024 && tempPath.endsWith(".pdf")) {
                        val hint = getString(R.string.a3_cutting_pdf_limit)
                        showPromptDialog(hint)
                        return
                    }
                    // Called without arguments, so renderFiles is null; only the WPS callback
                    // passes converted images.
                    startRender()
                } else {
                    val hint = getString(R.string.a3_cutting_type_limit)
                    showPromptDialog(hint)
                    return
                }
            }
        }
    }

    /**
     * 渲染流程
     */
    private fun startRender(renderFiles: ArrayList<String>? = null) {
        // Rendering needs mSourceFiles, so a null or empty array skips the dialog and the render.
        mSourceFiles?.apply {
            if (isNotEmpty()) {
                resetWpsParams()
                val message = getString(R.string.dialog_loading_file_parse)
                showLoadingProgressDialog(message)
                lifecycleScope.launch {
                    // Rendering runs on the IO dispatcher; its callbacks come back on other
                    // threads, which is why the delegate methods below switch to the UI thread.
                    withContext(Dispatchers.IO) {
                        renderStartFiles(renderFiles)
                    }
                }
            }
        }
    }

    private fun handleImageCutting(imageCropBeanList: List<String>?) {
        imageCropBeanList?.let {
            if (it.isNotEmpty()) {
                //处理连拍逻辑 已有数据
                val index =
                    if (mLastSourceFileType == mCurrentSourceFileType && mCurrentSourceFileType == TAKE_CAMERA.type) {
                        mCuttingDataVm.mCuttingSourceBeans.size
                    } else 0
                // The start index lets the job number new results after the existing ones: with
                // two cut beans already present, another camera shot starts at 2, while any other
                // source starts at 0.
                lifecycleScope.launch { ImageCuttingJob(it, this@A3PaperCuttingPreviewActivity, index).run(this) }
            }
        }
    }

    /**
     * 文件类型或大小超出限制时提示用户，确认后关闭页面
     */
    private fun showPromptDialog(hint: String) {
        // Confirming the prompt closes the page, so a file over a limit or of the wrong type ends
        // the flow.
        mLoadingDialog.showPromptDialog(
            getString(R.string.PT_Main_AddDevice_Tips),
            hint,
            getString(R.string.PT_Know_Btn)
        ) {
            hideLoadingProgressDialog()
            finish()
        }
    }

    fun showLoadingProgressDialog(title: String) {
        // The waiting-time event starts only on the change from idle to processing, so a repeated
        // call with a new title does not start it twice.
        if (!mProcessing) {
            //处理页面停留时长
            BuryingPointBusiness.timeDurationA3AwaitingDialog(true)
        }
        mProcessing = true
        runOnUiThread {
            val hint = title
            mLoadingDialog.showLoadingDialog(
                hint, getString(R.string.PT_Cancel_Btn)
            ) {
                BuryingPointBusiness.clickA3CutPreview(
                    "CANCEL_CUTTING",
                    getExtraFileType()
                )
                hideLoadingProgressDialog()
                finish()
            }
        }
    }

    /**
     * Always clears mProcessing and ends the waiting-time event, even if no dialog is visible, and
     * dismisses on the UI thread so render callbacks may call it.
     */
    fun hideLoadingProgressDialog() {
        mProcessing = false
        BuryingPointBusiness.timeDurationA3AwaitingDialog(false)
        runOnUiThread {
            mLoadingDialog.dismissDialog()
        }
    }


    private fun addDataObserver() {
        mCuttingDataVm.run {
            // Keeps the current index inside the list: with index 5 and a new size of 4 it becomes
            // 3; with size 0 it becomes -1 and the indicator shows 0 of 0.
            mAdapterDataSize.observe(this@A3PaperCuttingPreviewActivity) { adapterSize ->
                if (mCurrentIndex >= adapterSize) {
                    mCurrentIndex = adapterSize - 1
                }
                updateIndicatorView()
            }
            // Five or more source files grey out the add button; the click handler checks the same
            // limit, because the colour alone does not block clicks.
            mFileCount.observe(this@A3PaperCuttingPreviewActivity) { fileCount ->
                if (fileCount >= 5) {
                    binding.itvAdd.setViewColor(R.color.forbidden_text_color)
                } else {
                    binding.itvAdd.setViewColor(R.color.general_text_color)
                }
            }
        }

        // This closes the document path: pages rendered from the PDF arrive here and are cut the
        // same way as camera images.
        mCuttingRenderVm.renderImages.observe(this) {
            it?.let {
                if (it.isNotEmpty()) {
                    handleImageCutting(it)
                }
            }
        }
        //上传
        mCuttingUploadVm.run {
            wechatClick.observe(this@A3PaperCuttingPreviewActivity) {
                mA3CuttingUploadDFHelper.showJumpingToWechatDialog("chatLogPdfAndWord", 3)
            }
            localFileClick.observe(this@A3PaperCuttingPreviewActivity) {
                // Without the storage permission a dialog asks for it and ManageStorageDialogClick
                // handles the answer; otherwise the local file picker opens straight away.
                if (!mDocumentPrintMainVm.checkIsClickNoOpenButton()) {
                    mDocumentPrintMainVm.showGetPermissionDialog(
                        this@A3PaperCuttingPreviewActivity,
                        ManageStorageDialogClick(this@A3PaperCuttingPreviewActivity)
                    )
                } else {
                    mA3CuttingUploadDFHelper.localFiledResultLaunch(AppPageInfo.A3_PAPER_CUTTING_PREVIEW)
                }
            }
        }
        //导出
        mExportShareVm.run {
            sharePDF.observe(this@A3PaperCuttingPreviewActivity) {
                lifecycleScope.launch { sharePdf() }
            }
            shareImage.observe(this@A3PaperCuttingPreviewActivity) {
                lifecycleScope.launch { shareImages() }
            }
            saveToAlbum.observe(this@A3PaperCuttingPreviewActivity) {
                lifecycleScope.launch { saveToAlbum() }
            }
        }
    }

    //开启打印
    private fun startPrintActivity() {
        // printFilesFrom is set before the job starts, so the print page can tell where the files
        // came from.
        BuryingPointBusiness.clickA3CutPreview(
            "GO_TO_PRINT"
        )
        AppPersistent.get().printFilesFrom = "a3SlicePreview"
        lifecycleScope.launch {
            val fileList = ArrayList<String>()
            // ensureActive stops the job if the activity's scope was cancelled, before the dialog
            // is shown and again before navigating to print.
            ensureActive()
            showLoadingDialog(false, false, getString(R.string.creating_and_waiting))
            // handleImagesBeforePrint fills fileList on IO; the print page opens only after that
            // list is complete.
            withContext(Dispatchers.IO) {
                handleImagesBeforePrint(fileList)
            }
            ensureActive()
            hideLoadingDialog(false)
            IntentUtils.printActivityForward(this@A3PaperCuttingPreviewActivity, fileList)
        }
    }

    override fun initViewClickListener() {
        binding.run {
            pageNumberIndicatorView.setPageClickListener(this@A3PaperCuttingPreviewActivity)
            //重传按钮
            itvReplace.clickThrottleFirst {
                A3CuttingUploadTypeDialogFragment.instance(false).show(supportFragmentManager)
            }
            //返回拍照图片拍摄
            itvAdd.clickThrottleFirst {
                //大于等于5张图 不进行切图 不进行拍照
                if ((mCuttingDataVm.mFileCount.value ?: 0) >= 5) return@clickThrottleFirst
                // The limit is five source files in all; for example, with three present, the
                // camera is opened allowing 5 - 3 = 2 more shots.
                BuryingPointBusiness.clickA3CutPreview("A3_EXCHANGEFILE", null)
                A3CameraToPhotoActivity.forward(
                    this@A3PaperCuttingPreviewActivity,
                    R.layout.view_camera_mask_a3_split,
                    5 - (mCuttingDataVm.mFileCount.value ?: 0)
                )
            }
            //手动切图 调整矩形框
            itvCutting.clickThrottleFirst {
                BuryingPointBusiness.clickA3CutPreview(
                    "MANUAL_CUTTING",
                    getExtraFileType()
                )
                // The adapter bean at the current index is mapped back to its source bean; if none
                // is found, nothing is launched.
                val cuttingSourceBean =
                    mCuttingAdapter.getPositionBean(mCuttingDataVm.mCurrentIndex)
                val sourceBean = mCuttingDataVm.getCurrentSourceBean(cuttingSourceBean)
                sourceBean?.let {
                    // The edit screen gets the source's original and edited rectangles, its
                    // current pair and its orientation; its answer returns through mEditResult,
                    // which updates that source and its pair.
                    mEditResult.launch(
                        A3CuttingEditActivity.forward(
                            this@A3PaperCuttingPreviewActivity,
                            CutEditBean(
                                it.pathKey,
                                it.mOriginRotatePath,
                                mCurrentSourceFileType,
                                it.mOriginRotateFullList,
                                it.mOriginalEdgeRecognitionList,
                                it.mOriginRotateMiddleList,
                                it.mEffectMiddleListInOrigin,
                                it.editFullRectPoints,
                                it.editEdgeRectPoints,
                                it.editDrawRectPoints,
                                null,
                                0f,
                                0f,
                                it.cuttingPair.left,
                                it.cuttingPair.right,
                                it.isVerticalLine,
                                null,
                                it.cropType
                            )
                        )
                    )
                }
            }
            //底部按钮 分享
            llExport.clickThrottleFirst {
                BuryingPointBusiness.clickA3CutPreview(
                    "SHARE"
                )
                ExportDialogFragment().show(supportFragmentManager)
            }
            //底部按钮 开始打印
            printButton.clickThrottleFirst { startPrintActivity() }

        }
    }

    private fun initRvPaper() {
        binding.rvPaper.apply {
            val mLayoutManager = LinearLayoutManager(this@A3PaperCuttingPreviewActivity)
            mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager = mLayoutManager
            // The snap helper stops scrolling on one whole page, and the scroll listener reports
            // the page it settles on through onPageSelected.
            val mPagerSnapHelper = PagerSnapHelper()
            mPagerSnapHelper.attachToRecyclerView(this)
            addOnScrollListener(
                RecyclerViewPageChangeListenerHelper(
                    mPagerSnapHelper, this@A3PaperCuttingPreviewActivity
                )
            )
            adapter = mCuttingAdapter
        }
    }

    fun updateRvPaper(
        resultBeans: List<CutPreviewBean>
    ) {
        //每个切图结果的左右两张图都加入列表
        val imagePaths = ArrayList<String>()
        // Each cut source yields two list items, left then right, so the adapter holds twice as
        // many items as there are sources.
        resultBeans.forEach {
            imagePaths.add(it.cuttingPair.left)
            imagePaths.add(it.cuttingPair.right)
        }
        // 列表未初始化时先初始化
        if (binding.rvPaper.adapter == null) initRvPaper()
        //连拍追加数据，否则替换数据
        if (mCurrentSourceFileType == TAKE_CAMERA.type && mLastSourceFileType == mCurrentSourceFileType) {
            // Continuous camera shots append: two sources already shown (four items) plus one new
            // shot give six items and a file count of 3.
            mCuttingAdapter.setLoadMoreData(imagePaths)
        } else {
            mCuttingAdapter.setNewData(imagePaths)
            // In the replace case the old source beans are cleared before the new ones are added,
            // so beans and items stay in the same order.
            mCuttingDataVm.mCuttingSourceBeans.clear()
        }
        // Both counts are published afterwards, which clamps the current index and updates the
        // indicator and add button through the observers.
        mCuttingDataVm.mCuttingSourceBeans.addAll(resultBeans)
        mCuttingDataVm.mAdapterDataSize.value = mCuttingAdapter.itemCount
        mCuttingDataVm.mFileCount.value = mCuttingDataVm.mCuttingSourceBeans.size
    }

    /**
     * Camera sources can add more shots, while document sources can only be replaced.
     */
    private fun updateBtn() {
        if (mCurrentSourceFileType == TAKE_CAMERA.type) {//图片
            binding.itvReplace.visibility = View.GONE
            binding.itvAdd.visibility = View.VISIBLE
        } else {
            binding.itvReplace.visibility = View.VISIBLE
            binding.itvAdd.visibility = View.GONE
        }
    }

    //埋点信息
    private fun getExtraFileType(): JSONObject {
        // Adds "image" for camera sources and "file" for all others to the analytics events.
        return JSONObject().apply {
            if (mCurrentSourceFileType == TAKE_CAMERA.type) this.put("from", "image")
            else this.put("from", "file")
        }
    }

    //判断网络问题
    fun checkNetworkError(
        error: Throwable,
        retryAction: () -> Unit
    ) {
        // Only UnknownHostException counts as a network problem and gets a retry dialog running
        // retryAction; any other error is logged, shown as a toast and closes the page.
        when {
            error is UnknownHostException -> {
                //网络异常
                DialogData.showDialogWithTwoButton(
                    this,
                    getString(R.string.PT_Main_AddDevice_Tips),
                    ResString.getString(R.string.file_fix_net_error),
                    ResString.getString(R.string.PT_Cancel_Btn),
                    ResString.getString(R.string.PT_Retry_Btn),
                    NetworkErrorDialogClick(retryAction, this)
                )
            }

            else -> {
                PtLogUtils.i(
                    "A3 小程序云文件",
                    "error message = ${error.message}"
                )
                toastShort(R.string.toast_file_handle_exception)
                finish()
            }
        }
    }

    /**
     * The toolbar back button uses the same callback as system back, so both behave the same way.
     */
    override fun doOnToolbarBackClick(v: View?) {
        onBackPressedCallback.handleOnBackPressed()
    }

    /**
     * The indicator is redrawn only when setCurrentIndex returns true.
     */
    override fun onPageSelected(position: Int) {
        if (mCuttingDataVm.setCurrentIndex(position)) updateIndicatorView()
    }

    /**
     * leftOrRight true moves back one page and false moves forward; the view model works on the
     * index, so indicator and pager read the same value.
     */
    override fun onPageNumberIndicatorButtonClickListener(
        v: View,
        leftOrRight: Boolean
    ) {
        //position 和currentIndex的index会混淆 此处统一成index 标识当前切图与显示均一致
        if (leftOrRight) mCuttingDataVm.setCurrentIndex(mCuttingDataVm.mCurrentIndex - 1)
        else mCuttingDataVm.setCurrentIndex(mCuttingDataVm.mCurrentIndex + 1)
        updateIndicatorView()
        // The pager scrolls to the index held by the view model after the change.
        binding.rvPaper.smoothScrollToPosition(mCuttingDataVm.mCurrentIndex)
    }

    /**
     * Shows a 1-based page number, so index 0 of 4 items appears as 1 of 4.
     */
    private fun updateIndicatorView() {
        binding.pageNumberIndicatorView.setPageText(
            mCuttingDataVm.mCurrentIndex + 1,
            mCuttingDataVm.mAdapterDataSize.value ?: 0
        )
    }

    override fun itemClick(binding: ViewBinding, holder: BaseViewBindingHolder) {
        if (binding !is ItemA3CuttingPreviewBinding) return
        binding.ivDelete.clickThrottleFirst {
            //删除当前item
            val currentPosition = holder.bindingAdapterPosition
            DialogData.showDialogWithTwoButton(
                this@A3PaperCuttingPreviewActivity,
                getString(R.string.PT_Main_AddDevice_Tips),
                getString(R.string.a3_cutting_delete_item_dialog_message),
                getString(R.string.PT_Cancel_Btn),
                getString(R.string.PT_Delete_Btn),
                RemoveItemDialogClick(this@A3PaperCuttingPreviewActivity, currentPosition)
            )
        }
    }


    /**
     * Called at every new source, render start and parser start, so each run can handle its own
     * error once.
     */
    private fun resetWpsParams() {
        mRenderFailedHandle = false
        mRenderDidFailedForSupport = false
    }

    //region wps/doc pdf等解析回调
    override fun startRenderWpsFile(images: ArrayList<String>) {
        // The WPS job has turned the document into images, which become renderFiles for a new
        // render pass.
        PtLogUtils.i(TAG, "startRenderWpsFile:  images= $images")
        startRender(images)
    }

    override fun getStartWpsWithPermission() {
        PtLogUtils.i(TAG, "getStartWpsWithPermission: ")
    }
 
    /**
     * Restarts the whole render after storing the password given by the user.
     */
    override fun pwdSubmit(pwd: String, type: Int) {
        mPwd = pwd
        startRender()
    }

    /**
     * Cancelling the password prompt leaves the page, because the file cannot be opened without
     * it.
     */
    override fun pwdCancel(type: Int) {
        finish()
    }

    /**
     * Only preview pages are collected; each finished page path goes to the render view model on
     * the UI thread.
     */
    override fun renderDidFinishPage(
        pageIndex: Int,
        filePath: String?,
        shouldCancel: AtomicBoolean?,
        isPreview: Boolean
    ) {
        PtLogUtils.i(TAG, "渲染流程回调，renderDidFinishPageForPreview，pageIndex:$pageIndex, error:$filePath")
        runOnUiThread {
            if (isPreview) {
                mCuttingRenderVm.picForPrint(filePath)
            }
        }
    }

    /**
     * A null or false flag is ignored; only a finished preview ends the page collection.
     */
    override fun renderDidSuccessCompleted(isPreviewDone: Boolean?) {
        PtLogUtils.i(TAG, "渲染流程回调，renderDidSuccessCompleted")
        if (isPreviewDone == true) mCuttingRenderVm.picForPrintEnd()
    }

    /**
     * The PDF parser is passed on for conversion into images, which later come back through
     * renderImages.
     */
    override fun renderDidEndForPDF(
        pdfParser: PDFParser?,
        isFinish: Boolean,
        scanDone: Boolean,
        pageIndex: Int
    ) {
        PtLogUtils.i(TAG, "渲染流程回调，renderDidEndForPDF")
        runOnUiThread {
            // Marking the run as handled here means a later renderDidError in the same run will
            // not show a dialog.
            mRenderFailedHandle = true
            mCuttingRenderVm.renderPDFToImage(pdfParser)
        }
    }

    override fun renderDidEndForImages(images: ArrayList<String>) {
        PtLogUtils.i(TAG, "渲染流程回调，renderDidEndForImages")
        // 无图片列表的渲染回调，不需要渲染到打印流程的页面
    }

    /**
     * Collected page data is reset on every error, but the dialog is shown only for the first
     * error of a run.
     */
    override fun renderDidError(error: ParseErrorEnum?) {
        PtLogUtils.i(TAG, "渲染流程回调，renderDidError")
        runOnUiThread {
            mCuttingRenderVm.picResetData()
            if (mRenderFailedHandle) {
                return@runOnUiThread
            }
            mRenderFailedHandle = true
            hideLoadingProgressDialog()
            // If the page is already closing, no dialog is shown and the activity just finishes.
            if (isFinishing) {
                finish()
                return@runOnUiThread
            }
            mParserErrorDialogWrap.a3CuttingParseError(error) {
                // The retry hands the first source path to the WPS task dialog, or an empty string
                // when there are no sources.
                mWpsTaskDialogWrap.startWps(mSourceFiles?.first().orEmpty())
            }
        }
    }

    /**
     * Errors on single pages are only logged; the run goes on and failure is judged by
     * renderDidError.
     */
    override fun renderDidErrorPage(
        pageIndex: Int,
        error: ParseErrorEnum?,
        isPreview: Boolean
    ) {
        PtLogUtils.i(TAG, "渲染流程回调，renderDidErrorPage")

    }

    override fun renderDidStart() {
        PtLogUtils.i(TAG, "渲染流程回调，renderDidStart")
        // A new render clears the handled flags, the parser error state and earlier page data, so
        // errors from this run are reported again.
        resetWpsParams()
        mRenderParamsVM.mIsRenderDidFailed = false
        mCuttingRenderVm.picResetData()
    }

    override fun downloadSuccess(downloadFilePath: String) {
        PtLogUtils.i(TAG, "渲染流程回调，downloadSuccess")
    }
    //endregion
}
