/*
 * Shows a paged preview of the files in one history entry. The file paths arrive as intent extras,
 * and FileRender is started on the IO dispatcher with this activity as its render delegate. The
 * callbacks then fill the ViewPager2 adapter in one of three ways: a finished image list is loaded
 * at once, single finished pages are appended, or a PDF gets one empty placeholder per page that
 * needRender fills on demand. UI changes made inside callbacks are posted with runOnUiThread, and
 * the failure flags in mRenderParamsVM are shared with the error dialog wrapper. Tapping a page
 * opens the full image viewer with every current image path.
 */
package com.zaltalor.mobileprint.modules.myHome.history.activity.historyDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import evsazo.BuryingPointBusiness
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.adapter.BaseViewBindingHolder
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityHistorydetailBinding
import com.zaltalor.mobileprint.databinding.ItemHistoryDetail2Binding
import com.zaltalor.mobileprint.modules.homePage.printerOption.helper.ParserErrorDialogWrap
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.IFilePWD
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintPreviewFilePath
import com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel.RenderParamsViewModel
import com.zaltalor.mobileprint.modules.myHome.history.activity.historyDetail.adapter.HistoryPreviewAdapter
import com.zaltalor.mobileprint.modules.myHome.history.activity.historyDetail.adapter.IPdfRender
import com.zaltalor.mobileprint.modules.myHome.history.activity.historyDetail.adapter.SimpleImageBean
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.qualcomm.directoffice.render.FileRender
import com.qualcomm.directoffice.render.IRenderDelegate
import com.qualcomm.directoffice.render.ParseErrorEnum
import com.qualcomm.directoffice.render.file.FileTypeEnum
import com.qualcomm.directoffice.render.parser.PDFParser
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class HistoryDetailActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityHistorydetailBinding>(),
    IRenderDelegate,
    PtBaseAdapterItemClick, IPdfRender, IFilePWD {

    private var isFinish = false
    private var mFileType: FileTypeEnum? = null
    /**
     * Holds the render and parse failure flags that the callbacks set and the error dialog wrapper
     * reads.
     */
    private val mRenderParamsVM by lazy {
        defaultViewModelProviderFactory.create(RenderParamsViewModel::class.java)
    }
    /**
     * Created on first use, which is the first renderDidError. It is added as a lifecycle observer
     * from a Main-dispatcher coroutine because lifecycle observers must be added on the main
     * thread.
     */
    private val mParserErrorDialogWrap by lazy {
        ParserErrorDialogWrap(this, mRenderParamsVM).also {
            lifecycleScope.launch(Dispatchers.Main) {
                lifecycle.addObserver(it)
            }
        }
    }
    var mAdapter: HistoryPreviewAdapter? = null
    /**
     * One-based index of the selected page, shown as "current/total" in tvNumb.
     */
    private var currentPage = 1
    /**
     * Stays null or false until the PDF page error hint has been shown once, then becomes true.
     */
    var mPdfPageErrorToast: Boolean? = null
    /**
     * Passed to every startRendering call; empty until pwdSubmit replaces it.
     */
    var mPwd = ""

    var mFileList = ArrayList<String>()
    private var mTitleName = ""

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.toolbar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        BuryingPointBusiness.commonPageVisit("HISTORY_PREVIEW", "HISTORY", null)
        val extras = intent
        // If the extra is missing or empty, the method returns early, so no title, adapter or
        // rendering is set up.
        mFileList = extras?.getStringArrayListExtra("beans") ?: arrayListOf()
        if (mFileList.isEmpty()) {
            return
        }
        // Without a title extra, the first file path is used as the title.
        mTitleName = extras?.getStringExtra("actionBarTitle") ?: mFileList.first()
        initTitle(mTitleName)
        binding.toolbar.titleName.apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }

        // The type comes only from the first path; it later tells the image viewer whether the
        // pages are PDF pages.
        mFileType = FileTypeEnum.getFileTypeWithFilePath(mFileList.first())
        // The adapter must exist before rendering starts, because the callbacks write into
        // mAdapter; while it is null, the safe calls would drop the results.
        initAdapter()
        lifecycleScope.launch {
            // 异步解析
            withContext(Dispatchers.IO) {
                FileRender.getInstance().startRendering(
                    this@HistoryDetailActivity,
                    mFileList.first(), mFileList, null, mPwd
                )
            }
        }
    }

    /**
     * Repeats the initView rendering call with the current mPwd, so a submitted password takes
     * effect on a fresh run.
     */
    private fun startDoParse() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                FileRender.getInstance().startRendering(
                    this@HistoryDetailActivity, mFileList.first(),
                    mFileList, null, mPwd
                )
            }
        }
    }

    private fun initAdapter() {
        mAdapter = HistoryPreviewAdapter(this, arrayListOf(), this)
        binding.previewPage.adapter = mAdapter
        // For example, selecting position 2 of five pages sets currentPage to 3 and shows "3/5".
        binding.previewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position + 1
                binding.tvNumb.text = "${currentPage}/${mAdapter?.itemCount ?: 0}"
            }
        })
    }

    override fun finish() {
        super.finish()
        isFinish = true
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityHistorydetailBinding {
        return ActivityHistorydetailBinding.inflate(layoutInflater)
    }

    /**
     * Both flags are reset at the start of every run, including reruns after a password is
     * submitted.
     */
    override fun renderDidStart() {
        PtLogUtils.i(TAG, "renderDidStart: render回调")
        mRenderParamsVM.mIsRenderDidFailed = false
        mRenderParamsVM.mIsFileParseFailed = false
    }

    /**
     * This first use of the lazy dialog wrapper happens on the UI thread, so it is created and
     * registered there.
     */
    override fun renderDidError(error: ParseErrorEnum?) {
        PtLogUtils.i(TAG, "renderDidError: render回调 error =$error")
        runOnUiThread {
            mRenderParamsVM.mIsFileParseFailed = true
            mParserErrorDialogWrap.parseError(error)
        }
    }

    override fun renderDidSuccessCompleted(isPreviewDone: Boolean?) {
        PtLogUtils.i(TAG, "renderDidSuccessCompleted: render回调")
        mRenderParamsVM.mIsFileParseFailed = false
    }

    /**
     * The path is appended to the end of the data while the insert is reported at pageIndex. These
     * agree only when pageIndex equals the list size before the add, meaning pages finish in
     * order. A null or empty path adds nothing.
     */
    override fun renderDidFinishPage(
        pageIndex: Int, filePath: String?,
        shouldCancel: AtomicBoolean?, isPreview: Boolean
    ) {
        PtLogUtils.i(TAG, "renderDidFinishPage: render回调")
        runOnUiThread {
            if (!filePath.isNullOrEmpty()) {
                mAdapter?.data?.add(SimpleImageBean(filePath))
                mAdapter?.notifyItemInserted(pageIndex)
                binding.tvNumb.text = "${currentPage}/${mAdapter?.itemCount ?: 0}"
            }
        }
    }

    override fun renderDidErrorPage(pageIndex: Int, error: ParseErrorEnum?, isPreview: Boolean) {
        PtLogUtils.i(TAG, "renderDidErrorPage: render回调")
        // Only marks the failure; the list and the dialog are left unchanged.
        mRenderParamsVM.mIsFileParseFailed = true
    }

    override fun renderDidEndForPDF(
        pdfParser: PDFParser?, isFinish: Boolean,
        scanDone: Boolean, pageIndex: Int
    ) {
        PtLogUtils.i(TAG, "renderDidEndForPDF: render回调")
        runOnUiThread {
            mRenderParamsVM.mIsFileParseFailed = false
            if (pdfParser != null) {
                // one empty placeholder per page, rendered on demand in needRender
                val list = arrayListOf<SimpleImageBean>()
                // For example, an mPageCount of 3 gives three beans with an empty path, and
                // setNewData replaces whatever was shown before.
                for (i in 0 until pdfParser.mPageCount) {
                    list.add(SimpleImageBean(""))
                }
                mAdapter?.setNewData(list)
                binding.tvNumb.text = "${currentPage}/${mAdapter?.itemCount ?: 0}"
            }
        }
    }

    /**
     * Replaces the data with one bean per path, in the same order.
     */
    override fun renderDidEndForImages(images: ArrayList<String>) {
        PtLogUtils.i(TAG, "renderDidEndForImages: render回调")
        runOnUiThread {
            val data = arrayListOf<SimpleImageBean>()
            images.forEach {
                data.add(SimpleImageBean(it))
            }
            mAdapter?.setNewData(data)
            binding.tvNumb.text = "${currentPage}/${mAdapter?.itemCount ?: 0}"
        }
    }

    /**
     * Called for a position whose image is needed. It returns at once when FileRender has no PDF
     * parser. The page is rendered to a JPEG temp file named after its position, then the bean's
     * path is set and the row refreshed on Main. The ensureActive checks stop the work between
     * steps once the lifecycle scope is cancelled. The flow emits nothing, so collect only runs
     * it.
     */
    override fun needRender(position: Int) {
        val pdfParser = FileRender.getInstance().getPDFParser() ?: return
        lifecycleScope.launch {
            flow<Int> {
                val path = PrintPreviewFilePath.createPreviewTempImagePathJPEG(position.toString())
                ensureActive()
                pdfParser.renderToImageWithSize(position, false, path, false)
                ensureActive()
                withContext(Dispatchers.Main) {
                    mAdapter?.data?.get(position)?.imagePath = path
                    mAdapter?.notifyItemChanged(position)
                }
            }.flowOn(Dispatchers.IO)
                .catch {
                    // Any failure, including an out-of-range position in data.get, is only logged
                    // here, so that page keeps its empty placeholder.
                    PtLogUtils.i(TAG, "历史详情页面 needRender: 解析失败 = $it")
                }
                .onCompletion {
                    // show the page error hint only once
                    if (pdfParser.mPageError == true && mPdfPageErrorToast != true) {
                        mPdfPageErrorToast = true
                        withContext(Dispatchers.Main) {
                            R.string.pt_pdf_page_error_hint.toastShort()
                        }
                    }
                }
                .collect()
        }
    }

    companion object {
        /**
         * The extra keys must match the ones read in initView.
         */
        fun forward(ctx: Context, list: ArrayList<String>, title: String) {
            val intent = Intent(ctx, HistoryDetailActivity::class.java)
            intent.putStringArrayListExtra("beans", list)
            intent.putExtra("actionBarTitle", title)
            ctx.startActivity(intent)
        }
    }

    /**
     * Collects every bean's imagePath, including empty ones for PDF pages not yet rendered, and
     * opens the viewer at the tapped adapter position with a flag saying whether the file is a
     * PDF.
     */
    override fun itemClick(binding: ViewBinding, holder: BaseViewBindingHolder) {
        when (binding) {
            is ItemHistoryDetail2Binding -> binding.root.clickThrottleFirst {
                val list = arrayListOf<String>()
                mAdapter?.data?.forEach {
                    list.add(it.imagePath)
                }
                HistoryDetailImageActivity.forward(
                    this, list,
                    holder.bindingAdapterPosition,
                    mFileType == FileTypeEnum.PDF
                )
            }
        }
    }

    /**
     * Stores the password and reruns rendering; renderDidStart then clears the failure flags.
     */
    override fun pwdSubmit(pwd: String, type: Int) {
        mPwd = pwd
        startDoParse()
    }

    /**
     * Cancelling the password prompt closes the preview.
     */
    override fun pwdCancel(type: Int) {
        finish()
    }

    /**
     * Nothing to do here when a download succeeds.
     */
    override fun downloadSuccess(downloadFilePath: String) {
    }
}
