package com.zaltalor.mobileprint.modules.homePage.printerOption

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import evsazo.BuryingPointBusiness

import com.blankj.utilcode.util.SPUtils
import com.example.model_common.GlobalSource
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.adapter.BaseViewBindingHolder
import com.zaltalor.baselib.adapter.OnPageChangeListener
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.ZaltalorCloudApiConfig
import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityPrintBinding
import com.zaltalor.mobileprint.databinding.ItemPrintImagePreviewBinding
import com.zaltalor.mobileprint.databinding.ItemPrintMultiImagePreviewBinding
import com.zaltalor.mobileprint.modules.homePage.certificate.widget.LoadingProgressDialog
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintPreviewMultiImageAdapter
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintPreviewSingleImageAdapter
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.ParseUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PreviewStatusType
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintIntentParamsBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.dialog.ISendTaskCancel
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.IPrinterPrint
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.ParamsHelper
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.IFilePWD
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.FileFixTipsDialogFragment
import com.zaltalor.mobileprint.modules.homePage.printerOption.previewdetail.PrintPreviewDetailActivity
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.IMoreItemClick
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.IWpsCallback
import com.zaltalor.mobileprint.modules.homePage.printerOption.wps.WpsDialogTypeEnum
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.zaltalor.router.PTRouter
import com.zaltalor.router.withStringArrayExtra
import com.qualcomm.directoffice.render.IRenderDelegate
import com.qualcomm.directoffice.render.ParseErrorEnum
import com.qualcomm.directoffice.render.parser.PDFParser
import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrintActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityPrintBinding>(),
    IRenderDelegate, IWpsCallback, IFilePWD, PtBaseAdapterItemClick, OnPageChangeListener, IMoreItemClick, IPrinterPrint,
    ISendTaskCancel {
    override fun onBackPressed() {
        // Back only leaves the screen when the full-screen preview is not showing. Otherwise it
        // closes the preview, and the image preview falls back to the print preview with the list
        // rebuilt.
        if (mParseUIBean.isOnlyShowPreviewImage.get()) {
            BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "BACK")
            mRenderParamsVM.resetLoading()
            mParseUIBean.isOnlyShowPreviewImage.set(false)
            clearWpsCacheData()
            if (mPrintSettingUIBean.currentPreviewStatusType == PreviewStatusType.IMAGE_PREVIEW) {
                this.mPrintSettingUIBean.currentPreviewStatusType = PreviewStatusType.PRINT_PREVIEW
                mPreviewImageAdapter?.let { InvoiceTool.fromInvoiceToBack(it.list, true) }
                toggleSingleMultiRv()
                restartDataToRv()
            }
        } else {
            super.onBackPressed()
        }
    }

    /** 打印预览照片数据***/
    internal var mPreviewImageAdapter: PrintPreviewSingleImageAdapter? = null

    internal var mPreviewMultiImageAdapter: PrintPreviewMultiImageAdapter? = null

    /** 打印预览的概略图数据***/
    internal lateinit var mPreviewMultiAdapter: PrintPreviewAdapter

    /** 打印传递的参数***/
    internal val mPrintIntentParams = PrintIntentParamsBean()

    /** 页面显示的参数***/
    internal val mPrintSettingUIBean = PrintSettingUIBean()

    private val mLoadingBean = PrintImageBean()

    /** 解析bean**/
    internal val mParseUIBean = ParseUIBean()

    private lateinit var mHorizontalLinearLayoutManager: LinearLayoutManager

    private val mWpsTaskDialogWrap: WpsTaskProgressDialogWrap by lazy(LazyThreadSafetyMode.NONE) { WpsTaskProgressDialogWrap(this) }

    private val mNetworkTaskDialogWrap: NetworkTaskProgressDialogWrap by lazy(LazyThreadSafetyMode.NONE) { NetworkTaskProgressDialogWrap(this) }

    private val mServerFileTask: ServerFileTask by lazy(LazyThreadSafetyMode.NONE) { ServerFileTask() }

    private val mCloudFileTask: CloudFileTask by lazy(LazyThreadSafetyMode.NONE) { CloudFileTask() }

    private val mGalleryHelper: GalleryHelper by lazy(LazyThreadSafetyMode.NONE) { GalleryHelper(GalleryLifeProcess(this@PrintActivity.lifecycle)) }

    private val mIdcardCopyHelper: IdcardCopyHelper by lazy(LazyThreadSafetyMode.NONE) { IdcardCopyHelper() }

    private val mOfficeToPdfProgress by lazy(LazyThreadSafetyMode.NONE) { OfficeProgressCalculator() }

    override fun renderDidFinishPage(pageIndex: Int, filePath: String?, shouldCancel: AtomicBoolean?, isPreview: Boolean) {
        PtLogUtils.i(TAG, "解析结果回调 renderDidFinishPage: pageIndex = $pageIndex filePath = $filePath  isPreview = $isPreview")
        // Only preview renders reach the list. Pages rendered for other purposes are only logged.
        if (isPreview) {
            lifecycleScope.launch {
                mRenderParamsVM.setMIsFileToImages(true)
                // The file-to-images flag is set before this check, so it stays set even when the
                // page result is dropped.
                if (isIgnoreRenderCallbackMethod()) return@launch
                withContext(Dispatchers.Main) {
                    showPageResult(pageIndex, filePath)
                }
            }
        }
    }

    override fun renderDidErrorPage(pageIndex: Int, error: ParseErrorEnum?, isPreview: Boolean) {
        PtLogUtils.i(TAG, "解析结果回调 renderDidErrorPage: error = $error")
    }

    override fun renderDidEndForPDF(pdfParser: PDFParser?, isFinish: Boolean, scanDone: Boolean, pageIndex: Int) {
        PtLogUtils.i(TAG, "解析结果回调 renderDidEndForPDF: isFinish = $isFinish scanDone = $scanDone  pageIndex = $pageIndex")
        runOnUiThread {
            // The unfinished branch only moves the progress text. The finished branch resets the
            // text to "0" whether or not a parser came back.
            if (isFinish) {
                mRenderParamsVM.setMIsFileToImages(false)
                // With no parser, no preview rebuild is started even though rendering finished.
                pdfParser?.let {
                    mRenderParamsVM.setMIsFileParseFailed(false)
                    FileToImageService.startPdfToImageService()
                    restartDataToRv()
                }
                binding.printerLoading.showProgressText("0", true)
            } else {
                binding.printerLoading.showProgressText(mOfficeToPdfProgress.updateProgress(!scanDone, pageIndex), false)
            }
        }
    }

    override fun renderDidEndForImages(images: ArrayList<String>) {
        PtLogUtils.i(TAG, "解析结果回调 renderDidEndForImages: images = ${images} ")
        lifecycleScope.launch {
            mRenderParamsVM.setMIsFileToImages(true)
            // The range total is the number of rendered images.
            mPrintParamsVM.setMRangeTotalCount(images.size)
            withContext(Dispatchers.Main) {
                showImagesResult(images)
            }
        }
    }

    override fun downloadSuccess(downloadFilePath: String) {
        PtLogUtils.i(TAG, "解析结果回调 downloadSuccess: downloadFilePath = ${downloadFilePath.toString()} ")
        //在下载完成后，需要更新filePath
        mPrintIntentParams.sourceFileList = arrayListOf(downloadFilePath)
    }

    /**
     * True when any of the four flags is set. Render callbacks and restartDataToRv then skip all
     * UI work.
     */
    internal fun isIgnoreRenderCallbackMethod(): Boolean {
        return mRenderParamsVM.getMIsCancel().get() || mRenderParamsVM.getMIsPwdView().get() || mParseUIBean.isOnlyShowPreviewImage.get()
                || mParseUIBean.isOnlyShowFileSure.get()
    }

    override fun startRenderWpsFile(pdfFiles: ArrayList<String>) {
        // first() throws if the list is empty.
        PtLogUtils.i(TAG, "WPS结果回调 startRenderWpsFile: pdfFiles = ${pdfFiles.first()} ", true)
        startDoParse(pdfFiles, pdfFiles)
    }

    override fun getStartWpsWithPermission() {
        val isFileFixPermissionGrant = SPUtils.getInstance().getBoolean("fileFixPermissionGet", false)
        if (isFileFixPermissionGrant) {
            setWpsTask()
        } else {
            mWpsTaskDialogWrap.showWpsPermissionDialog(Triple(WpsDialogTypeEnum.PERMISSION_REQUEST.ordinal, null, null))
        }
    }

    override fun popToDefault() {
        // map is used only for its side effects: every page is reselected and its rotation click
        // is cleared.
        FileToImageService.mFileToImageList.map { it.selected = true; it.clickOrientation = false }
        ParamsHelper.initPrinterParams(this, true, mPrintIntentParams, mPrintSettingUIBean)
        mPrintParamsVM.initParamsData(mPrintSettingUIBean)
        uiToDefault()
        changePaperType(true)
        // Function type "2" rebuilds its images through IdcardCopyHelper for the current paper
        // size. All other types reapply the invoice layout and re-render.
        if (mPrintIntentParams.printFunctionType == "2") {
            mPreviewImageAdapter?.showInitLoading(mLoadingBean)
            mPreviewMultiImageAdapter?.showInitLoading(mLoadingBean)
            mIdcardCopyHelper.getIDCardImage(mPrintIntentParams.sourceFileList, mPrintSettingUIBean.paperSize)
        } else {
            fromInvoiceCheck(false)
            restartDataToRv()
        }
    }

    override fun popFileErrorHelper() {
        FileFixTipsDialogFragment().show(supportFragmentManager)
    }

    override fun popFeedback() {
        if (!GlobalSource.isLogin()) {
            // When not logged in, the user is sent to login and the feedback page is not opened.
            GlobalSource.setLoginSuccessToMain(false);GlobalSource.toLogin();return
        }
        BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "FEEDBACK")
        PTRouter.build("pt://com.zaltalor.mobile/page")
                .withString("url", ZaltalorCloudApiConfig.FEEDBACK_URL)
                .withString("keyFrom", AppPageInfo.PRINT_SETTING.value)
                .withStringArrayExtra("files", mPrintIntentParams.sourceFileList?.toTypedArray() ?: emptyArray())
                .navigation()
    }

    override fun pwdSubmit(pwd: String, type: Int) {
        startDoParse(fileToPdfPwd = pwd)
    }

    override fun showLoadingDialog(message: String?) {
        LoadingProgressDialog.showDialog(this, false, message, message)
    }

    override fun hideLoadingDialog(isRunOnUiThread: Boolean) {
        // The flag is ignored; hiding is always posted to the UI thread.
        runOnUiThread { LoadingProgressDialog.hideDialog() }
    }

    override fun itemClick(binding: ViewBinding, holder: BaseViewBindingHolder) {
        if (binding is ItemPrintImagePreviewBinding) {
            binding.ivSelect.setOnClickListener {
                // The position is read from the holder when the click happens, so it matches the
                // item's current place in the adapter.
                itemIconCheck(holder.bindingAdapterPosition, false)
            }
            binding.ivOrientation.setOnClickListener {
                itemOrientationClick(holder.bindingAdapterPosition)
            }
            binding.ivContentView.clickThrottleFirst {
                BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "PREVIEW_IMAGE")
                PrintPreviewDetailActivity.forward(this, holder.bindingAdapterPosition, mPrintSettingUIBean.paperSize, mPrintSettingUIBean.currentPreviewStatusType == PreviewStatusType.PRINT_PREVIEW,mPrintSettingUIBean.multiType == MultiToOneType.ONE_TO_ONE)
            }
        } else if (binding is ItemPrintMultiImagePreviewBinding) {
            binding.ivSelect.setOnClickListener { itemIconCheck(holder.bindingAdapterPosition, true) }
            binding.ivContentView.clickThrottleFirst {
                BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "PREVIEW_IMAGE")
                // Tapping a thumbnail in the multi view switches to the single view and scrolls to
                // the same index.
                mParseUIBean.isSingleImage.set(true)
                toggleSingleMultiRv()
                mHorizontalLinearLayoutManager.scrollToPositionWithOffset(holder.bindingAdapterPosition, 0)
            }
        }
    }

    private fun fromInvoiceCheck(firstInit: Boolean = true) {
        if (mPrintIntentParams.printFunctionType == FILE_INVOICE_PRINT) {
            // If the adapter for the current view mode is missing, nothing is done.
            val minorAdapter = if (mParseUIBean.isSingleImage.get()) mPreviewImageAdapter ?: return else mPreviewMultiImageAdapter ?: return
            // Once the user has synced any item by hand, the automatic invoice layout is not
            // reapplied.
            if (minorAdapter.list.any { it.isUserClickSync }) return
            when (mPrintSettingUIBean.paperSize) {
                A4 -> if (firstInit) InvoiceTool.fromInvoiceToA4AndInitList(minorAdapter.list)
                else InvoiceTool.fromInvoiceToBack(minorAdapter.list, false)
                IMAGE_K8, IMAGE_K7 -> InvoiceTool.fromInvoiceToImage(minorAdapter.list)
                else -> {}
            }
        }
    }

    /**
     * 切换多合一与单页的显示样式
     */
    private fun toggleSingleMultiRv() {
        val isSingleImage = mParseUIBean.isSingleImage.get()
        binding.rvPreviewAll.visibility = if (isSingleImage) View.VISIBLE else View.GONE
        binding.rvCombinePrintPagePreview.visibility = if (isSingleImage) View.VISIBLE else View.GONE
        binding.rvPrinterPage.visibility = if (isSingleImage) View.GONE else View.VISIBLE
        binding.rlVpPagingAndCombine.visibility = if (isSingleImage) View.GONE else View.VISIBLE
        binding.flPrinterPage.visibility = if (isSingleImage) View.GONE else View.VISIBLE
        mParseUIBean.isCurrentUseMultiPage.set(!isSingleImage)
        // In the single view the page number is the combine preview's item count. Without an
        // adapter the method returns and the previous page number is kept. In the multi view it is
        // 0.
        mParseUIBean.pageNumber.set(if (isSingleImage) binding.rvCombinePrintPagePreview.adapter?.itemCount ?: return else 0)
    }

    /**
     * mParseUIBean.isSingleImage.get() == true 表示显示的为单个文件
     *
     * 手动修改纸张导致的切换的，重置一下标记.重置后再后续有单独的逻辑
     */
    @Synchronized
    private fun changePaperType(makeToDefault: Boolean = false) {
        val pdfToImageList = FileToImageService.mFileToImageList
        if (mParseUIBean.isSingleImage.get() == true && makeToDefault) {
            // Returning here also skips the canMultiSelect update at the end.
            if (mPrintSettingUIBean.multiSidePrint || mPrintSettingUIBean.multiType == MultiToOneType.ZERO_TO_ONE) return
            mPreviewImageAdapter?.let {
                val hasInitError = it.list.any { nor -> nor.isInitError }
                // If any item failed to initialise, only those items are marked as rotated by the
                // user. Otherwise every item's rotation and sync flags are cleared.
                if (hasInitError) it.list.map { nor -> if (nor.isInitError) nor.isUserClickOrientation = true }
                else it.list.map { nor ->
                    nor.isUserClickOrientation = false; nor.isUserClickSync = false
                }
            }
        } else if (mParseUIBean.isSingleImage.get() == true && !makeToDefault) {
            pdfToImageList.filter { it.fileCategory == FILE_IMAGE }.map { it.isUserClickOrientation = false }
        }
        // canMultiSelect is true only when no source path contains FILE_TYPE_GIF. A null or empty
        // list leaves it unchanged.
        mPrintIntentParams.sourceFileList?.takeIf { it.isNotEmpty() }?.run { mPrintSettingUIBean.canMultiSelect = mPrintIntentParams.sourceFileList?.none { sourceFile -> sourceFile.contains(FILE_TYPE_GIF) } == true }
    }

    /**
     * 重新渲染，拿到位图setToRecyclerView
     *
     * 先判断文件是图片跟文件采取两种方式
     *
     * 1.其中图片只需要调整单页表格跟多页内空就行
     *
     * 2.文件需要手动切换到单页的预览内容
     */
    @Synchronized
    internal fun restartDataToRv() {
        PtLogUtils.i(TAG, "restartDataToRv")
        // This returns before the loading view is shown, so ignored calls change nothing on
        // screen.
        if (isIgnoreRenderCallbackMethod()) return
        PtLogUtils.i(TAG, "restartDataToRv")
        changePaperType(false)
        binding.printerLoading.showInideoLoading()
        clearWpsCacheData()
        // ID card copy stops here, after the loading state and WPS cache are reset, but before any
        // render starts.
        if (mPrintIntentParams.printFunctionType == FILE_ID_CARD_COPY) return
        mParseUIBean.isCurrentUseMultiPage.set(!mParseUIBean.isSingleImage.get())
        mPreviewMultiImageAdapter?.showInitLoading(mLoadingBean)
        mPreviewImageAdapter?.showInitLoading(mLoadingBean)
        mRenderParamsVM.runStart(PREVIEW_IMAGE, mPrintSettingUIBean)
        mPreviewMultiAdapter.data.map {
            if (mParseUIBean.isFileToImage.get() == false) it.showInitLoading = true
            it.showInitError = false
        }
        mPreviewMultiAdapter.setList(mPreviewMultiAdapter.data)
        if (!mParseUIBean.isFileToImage.get()) {
            PtLogUtils.i(TAG, "mPreviewImageAdapter.list.size =  ${mPreviewImageAdapter?.list?.size}")
            mPreviewMultiImageAdapter?.data?.run {
                val imageDataList = mutableListOf<Triple<Boolean, File, String>>()
                // One preview entry is made per multi-preview item, flagged true, named from 1 and
                // keyed from 0. For example, 3 items give 1.jpg/"0", 2.jpg/"1", 3.jpg/"2". Source
                // images are appended after them, flagged false.
                imageDataList.addAll(Array(size) { Triple(true, File(FileToImageService.previewPrintPreviewDir, "${it + 1}.jpg"), it.toString()) }.toList())
                lifecycleScope.launch(Dispatchers.IO) {
                    // For ZERO_TO_ONE, all images are merged into one PDF and parsed again on the
                    // UI thread. The sort step below is skipped.
                    if (mPrintSettingUIBean.multiType == MultiToOneType.ZERO_TO_ONE) {
                        getSingleCardImage()
                        // 0 to 1的操作
                        val imagesToSinglePdf = imagesToSinglePdf()
                        PtLogUtils.i(TAG, "imagesToSinglePdf  = ${imagesToSinglePdf}")
                        runOnUiThread { startDoParse(arrayListOf(imagesToSinglePdf)) }
                        return@launch
                    }
                    FileToImageService.mFileToImageList.takeIf { it.isNotEmpty() }?.forEach { nor ->
                        imageDataList.add(Triple(false, File(nor.localFilePath), nor.fixedFilePath))
                    }
                    // Key true holds the paper source when it needs cropping, and key false holds
                    // it when it needs the bottom clip. Each is null otherwise.
                    val mOverlayMap = mapOf(
                            true to mPrintSettingUIBean.paperSource.takeIf { it.needDoCrop },
                            false to mPrintSettingUIBean.paperSource.takeIf { it.needDownClip }
                    )
                    val paperSizeF = PaperPixel.getAllPixelBy(mPrintSettingUIBean.paperSize)
                    mRenderParamsVM.imagesToSortWithParseDomain(imageDataList, paperSizeF, mOverlayMap)
                }
            }
        } else {
            // A fix is attempted only when parsing returns a case.
            mRenderParamsVM.startParseSourceFile()?.let { case: Pair<RenderCaseData?, Boolean>? -> case?.let { FileFixHelper.fixErrorFile(this@PrintActivity, it.second, it.first) } }
        }
    }

    private fun setWpsTask() {
        mWpsTaskDialogWrap.showWpsInitDialog { type, f1, f2 ->
            when (type) {
                WpsDialogTypeEnum.RELOAD.ordinal -> {
                    // The reload goes to the task that matches where the file came from: cloud or
                    // server.
                    if (mPrintIntentParams.printFileByServerType == FROM_CLOUD_TAG) {
                        mCloudFileTask.reloadTask()
                    } else {
                        mServerFileTask.reloadTask()
                    }
                }
                WpsDialogTypeEnum.DOWN_CLOUD_FILE.ordinal -> mRenderParamsVM.alertDownloadType(mPrintIntentParams)
                WpsDialogTypeEnum.ONLY_PREVIEW_IMAGE_RESERT.ordinal -> startRenderSourceFile()
                // Cancel acts only when the dialog passes a cache holder.
                WpsDialogTypeEnum.CANCEL_UI_TO_NORMAL.ordinal -> f1?.let {
                    mRenderParamsVM.setMIsCancel(true)
                    mRenderParamsVM.clearRenderCount(mPrintSettingUIBean)
                    restartDataToRv()
                    FileToImageService.setCacheHolder(f1)
                }
                WpsDialogTypeEnum.PERMISSION_REQUEST.ordinal -> {
                    mGalleryHelper.getStoragePermission { isPermission ->
                        if (isPermission) {
                            // The grant is stored, then the WPS dialog is opened again.
                            SPUtils.getInstance().put(SP_FILE_FIX_PERMISSION_GET, true)
                            setWpsTask()
                        } else {
                            // A denied permission opens the permission settings page instead of
                            // asking again.
                            PermissionSettingPage.start(this@PrintActivity, false)
                        }
                    }
                }
                WpsDialogTypeEnum.AUTH.ordinal -> {
                    // The auth screen opens only when the dialog provides a uid. The result comes
                    // back under WPS_AUTH_REQUEST_CODE.
                    f1?.let {
                        startActivityForResult(ZALTALOR_AUTH.apply {
                            `package` = packageName
                            putExtra("uid", f1)
                        }, WPS_AUTH_REQUEST_CODE)
                    }
                }
            }
        }
    }

    /**
     * The screen width minus 48dp and 32dp is used as both the width and the height of the
     * rotation target.
     */
    private val mSingleImmageSize by lazy(LazyThreadSafetyMode.NONE) { resources.displayMetrics.widthPixels - 48.dp - 32.dp }

    private fun itemOrientationClick(position: Int) {
        val pdfToImageList = FileToImageService.mFileToImageList
        pdfToImageList.getOrNull(position)?.run {
            BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "PREVIEW_IMAGE_TRUN90DEGRESS")
            // With a single page, a non-horizontal page has its file rotated and the WPS task
            // restarted. A horizontal page only toggles its flag. Row 0 is refreshed either way.
            if (pdfToImageList.size == 1) {
                if (isNotHorizontality()) fileRotationToImage {
                    setWpsTask()
                    clearWpsCacheData()
                } else this.clickOrientation = !clickOrientation
                mPreviewMultiImageAdapter?.notifyItemChanged(0)
                return
            }
            // With several pages the rotation is asynchronous. The flag toggles and the row
            // refreshes only in the completion callback.
            startRxImageRotation(mSingleImmageSize, mSingleImmageSize, ImageRotateTarget(localFilePath) {
                this.clickOrientation = !clickOrientation
                mPreviewMultiImageAdapter?.notifyItemChanged(position)
            })
        }
    }

    private fun itemIconCheck(position: Int, multiType: Boolean) {
        // Page selection is disabled for invoice printing.
        if (mPrintIntentParams.printFunctionType == FILE_INVOICE_PRINT) return
        lifecycleScope.launch(Dispatchers.IO) {
            BuryingPointBusiness.commonClickVisit("PRINT_SETOPTION", "PREVIEW_IMAGE_SELECT")
            val pdfToImageList = FileToImageService.mFileToImageList
            // An out-of-range position does nothing.
            val clickItemValueUser = pdfToImageList.getOrNull(position)?.userSelected ?: return@launch
            // Only when a page is being added under common print with isIgnoreFileCount: the
            // existing page files of selected items are counted. If checkCanPushFile reports a
            // positive second value, its message is shown and the selection is left unchanged.
            if (!clickItemValueUser && mPrintIntentParams.printFunctionType == FILE_COMMON_PRINT && mPrintSettingUIBean.isIgnoreFileCount) {
                val files = mutableListOf<File>()
                pdfToImageList.forEach { bean ->
                    if (bean.selected) {
                        val printPagePath = PrintParamsOfImpl.instance.getPrintPagePath(bean)
                        files.addAll(printPagePath.filter { it.exists() })
                    }
                }
                val invalid = FileTool.checkCanPushFile(files.size)
                if (invalid.second > 0) {
                    withContext(Dispatchers.Main.immediate) {
                        ToastUtils.showToast(invalid.third)
                    }
                    return@launch
                }
            }
            if (!multiType) {
                pdfToImageList.getOrNull(position)?.run { selected = !selected }
                // The count posted is selected pages times the selectImagesSize summed over all
                // pages. For example, 2 selected with sizes summing to 3 posts 6.
                mPrintParamsVM.selectPagerLiveData.postValue(pdfToImageList.count { it.selected } * pdfToImageList.sumOf { it.selectImagesSize })
                //当没有全选状态的时候需要设置全选tab为false
                if (pdfToImageList.count { it.selected } == pdfToImageList.size) {
                    mPrintSettingUIBean.paperParams.put(getString(R.string.text_all_print), true)
                    mPrintParamsVM.refreshPrintParamsData()
                } else {
                    mPrintSettingUIBean.paperParams.put(getString(R.string.text_all_print), false)
                    mPrintParamsVM.refreshPrintParamsData()
                }
                withContext(Dispatchers.Main) {
                    mPreviewImageAdapter?.notifyItemChanged(position)
                }
                fromInvoiceCheck(false)
            } else {
                val mapIndexToPageSize = FileToImageService.getPagerMapIndexToPageSize()
                // A multi-page item covers an inclusive range of page indices. Every page in that
                // range is toggled.
                val multiSheetStartIdx = mapIndexToPageSize[position].first
                val multiSheetEndIdx = mapIndexToPageSize[position].second
                (multiSheetStartIdx..multiSheetEndIdx).map { pdfToImageList[it].selected = !pdfToImageList[it].selected }
                val filterFile = pdfToImageList.filterIndexed { index, bean -> index in multiSheetStartIdx..multiSheetEndIdx }.sumOf { it.selectImagesSize }
                // The first page of the range decides whether the range size is added or
                // subtracted. A null current value stays null.
                if (pdfToImageList[multiSheetStartIdx].selected) mPrintParamsVM.selectPagerLiveData.postValue(mPrintParamsVM.selectPagerLiveData.value?.plus(filterFile))
                else mPrintParamsVM.selectPagerLiveData.postValue(mPrintParamsVM.selectPagerLiveData.value?.minus(filterFile))
                // "Print all" is true only when every entry's third value is true.
                if (mapIndexToPageSize.count { it.third } == mapIndexToPageSize.size) {
                    mPrintSettingUIBean.paperParams.put(getString(R.string.text_all_print), true)
                    mPrintParamsVM.refreshPrintParamsData()
                } else {
                    mPrintSettingUIBean.paperParams.put(getString(R.string.text_all_print), false)
                    mPrintParamsVM.refreshPrintParamsData()
                }
                withContext(Dispatchers.Main) {
                    mPreviewMultiImageAdapter?.notifyItemChanged(position)
                }
            }
            // Runs when the paper-param entry for the first item's type is not true. The invoice
            // layout is reapplied and the single list is reset.
            mPrintSettingUIBean.paperParams.takeIf { user -> user[mPreviewImageAdapter?.list?.firstOrNull()?.paperParamType] != true }?.run {
                fromInvoiceCheck(false)
                mPreviewImageAdapter?.setList(mPreviewImageAdapter?.data)
            }
        }
    }
}
