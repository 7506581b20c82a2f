/*
 * Turns a link into page images for a print preview. The model first creates a link-print task and
 * returns a key. The key is then polled for the PDF status once a second by a Timer until the task
 * succeeds or fails. On success the PDF is downloaded into the link-print folder and rendered page
 * by page with PDFRender. The view then receives the page paths and the cached PDF path. The timer
 * fields, mCachePdf and mPdfList carry state between these steps. obtainPrintConfig runs on its
 * own and only shows or hides the support-app section.
 */
package com.zaltalor.link_print.presenter

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.DataBean
import com.zaltalor.cloud.api.bean.LinkPrintConfigDataBean
import com.zaltalor.link_print.R
import com.zaltalor.link_print.bean.RenderPdfBean
import com.zaltalor.link_print.model.LinkPrintModel
import com.zaltalor.link_print.view.ILinkPrintView
import com.zaltalor.mvp.base.MvpBasePresenter
import com.qualcomm.directoffice.render.PDFRender
import com.qualcomm.directoffice.render.ParseErrorEnum
import fileUtils.FileUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import com.zaltalor.baselib.utils.CommonUtils
import utils.HttpUtil

class LinkPrintPresenter(val activity: AppCompatActivity, lifecycleOwner: LifecycleOwner) :
    MvpBasePresenter<ILinkPrintView>(lifecycleOwner) {

    companion object {
        const val LINT_PRINT_PREVIEW = "lint_print_preview"
        /**
         * Values compared against DataBean.status; a null status or any other value ends in the
         * generic error page.
         */
        const val OBTAIN_PDF_TASK_Processing = "1"
        const val OBTAIN_PDF_TASK_Success = "2"
        const val OBTAIN_PDF_TASK_ERROR = "3"//任务错误
    }

    /**
     * Current renderer: replaced on each pdfRender, stopped in detachView and destroyed in
     * clearCacheFile.
     */
    private var mPdfRender: PDFRender? = null
    private val mContentModel = LinkPrintModel()

    /**
     * Volatile because obtainPdf reads it on the Timer's own thread, while stopTimer and
     * pollingObtainPdf write it on the main thread. Non-null only while polling is running.
     */
    @Volatile
    private var mTimer: Timer? = null
    private var mTimerTask: TimeOutTimerTask? = null

    /**
     * Keyed by paper type; the only key written here is LINT_PRINT_PREVIEW, which holds the
     * downloaded PDF path.
     */
    private val mCachePdf = HashMap<String, String>()

    /**
     * Page images of the current render in callback order; cleared when a new request or a new
     * render starts.
     */
    private val mPdfList = ArrayList<RenderPdfBean>()

    fun getCachePath(paperType: String): String? {
        return mCachePdf[paperType]
    }

    /**
     * First step of the preview flow. A null data on success hides loading and shows the error
     * page with the response code. Otherwise the returned key starts obtainPdf.
     */
    fun obtainPreviewImage(url: String) {
        mPdfList.clear()
        mContentModel.createLinkPrint(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<String>(false) {
                override fun onSuccess(t: ResultBean<String>) {
                    PtLogUtils.i(TAG, "obtainPreviewImage onSuccess result =$t")
                    val data = t.data
                    if (data == null) {
                        PtLogUtils.e(TAG, "obtainPreviewImage， response code = 200, but data is null!")
                        obtainPreviewImageEnd()
                        showLinkPrintErrorPage(t.code)
                        return
                    }
                    obtainPdf(data)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    obtainPreviewImageEnd()
                    // -10000 is the case shown as a not-connected toast; only here is the error
                    // page skipped.
                    if (code == -10000) {
                        getString(R.string.net_not_connected).toastShort()
                        return
                    }
                    LogUtils.e(TAG, "obtainPreviewImage onApiError, message =$message")
                    showLinkPrintErrorPage(code)
                }
            })
    }

    /**
     * Called once directly with the task key, then once per second by TimeOutTimerTask. The timer
     * current at send time is captured so the response can be matched to it.
     */
    fun obtainPdf(key: String) {
        val requestTimer = mTimer
        mContentModel.obtainPdfResults(key)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<DataBean>(false) {
                override fun onSuccess(t: ResultBean<DataBean>) {
                    // Drops responses sent by a timer that was stopped or replaced in the
                    // meantime. Example: timer A sends a request, another response calls stopTimer
                    // so mTimer becomes null, then A's reply arrives; A !== null, so it is
                    // ignored. The first direct call captured null and is always handled.
                    if (requestTimer != null && requestTimer !== mTimer) {
                        return
                    }
                    val data = t.data
                    if (data == null) {
                        PtLogUtils.e(TAG, "obtainPdf， response code = 200, but data is null!")
                        obtainPreviewImageEnd()
                        showLinkPrintErrorPage(t.code)
                        stopTimer()
                        return
                    } else {
                        PtLogUtils.i(TAG, "obtainPdf t.data.status =" + data.status)
                        data.status?.let {
                            when (it) {
                                OBTAIN_PDF_TASK_Success -> {
                                    PtLogUtils.i(TAG, "obtainPdf t.data.url =" + data.url)
                                    // Polling is stopped before the download so later ticks cannot
                                    // start a second download.
                                    stopTimer()
                                    downloadPdfFile(data.url)
                                    return
                                }
                                OBTAIN_PDF_TASK_Processing -> {
                                    // pollingObtainPdf creates a timer only when none exists, so
                                    // repeated "processing" replies from ticks do not stack
                                    // timers.
                                    pollingObtainPdf(key)
                                    return
                                }
                                OBTAIN_PDF_TASK_ERROR -> {
                                    obtainPreviewImageEnd()
                                    showLinkPrintErrorPage(message = data.message)
                                    stopTimer()
                                    return
                                }
                            }
                        }
                    }
                    // Reached when status is null or not one of the three known values.
                    obtainPreviewImageEnd()
                    showLinkPrintErrorPage(t.code)
                    stopTimer()
                }

                // Unlike obtainPreviewImage, a -10000 here toasts the server message and still
                // shows the error page and stops polling.
                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    if (code == -10000) {
                        if (message != null) {
                            message.toastShort()
                        }
                    } else {
                        PtLogUtils.e(TAG, "obtainPdf onApiError, message =$message")
                    }
                    showLinkPrintErrorPage(code)
                    obtainPreviewImageEnd()
                    stopTimer()
                }
            })
    }

    fun showLinkPrintErrorPage(errorCode: Int = 0, message: String? = null) {
        mView.showLinkPrintErrorPage(errorCode, message)
    }

    /**
     * The file name comes from the current time. A download starts only when no file with that
     * name exists yet; a null url ends loading and shows the error page.
     */
    fun downloadPdfFile(url: String?) {
        PtLogUtils.i(TAG, "getPaperView onNext t: $url")
        if (url != null) {
            val fileName = "链接打印-" + CommonUtils.getFormatCurrentTimeMillis()
            val downFile = File(FileUtil.getLinkPrintPath().path + "/$fileName.pdf")

            if (!downFile.exists()) {
                HttpUtil().downloadPrintFile(url, downFile, object : HttpUtil.OnDownloadListener {
                    override fun onDownloadSuccess() {
                        LogUtils.i(TAG, "downloadPdfFile onDownloadSuccess")
                        if (downFile.exists()) {
                            // The path must be stored before rendering because renderComplete
                            // reads it back from mCachePdf.
                            mCachePdf[LINT_PRINT_PREVIEW] = downFile.absolutePath
                            pdfRender(downFile.absolutePath)
                        }
                    }

                    override fun onDownloadFailed(e: Exception?) {
                        LogUtils.e(TAG, "downloadPdfFile onDownloadFailed e = " + e?.message)
                        obtainPreviewImageEnd()
                        showLinkPrintErrorPage()
                    }
                })
            }
        } else {
            obtainPreviewImageEnd()
            showLinkPrintErrorPage()
        }
    }

    /**
     * Render callbacks each post their work to the UI thread, so mPdfList and the view are touched
     * only there.
     */
    private val mRenderDelegate: PDFRender.PDFRenderDelegate = object : PDFRender.PDFRenderDelegate {
        override fun startRendering() {
            PtLogUtils.i(TAG, "startRendering: pdfrender回调")
            ThreadUtils.runOnUiThread {
                mPdfList.clear()
            }
        }

        override fun renderForPage(imagePath: String, index: Int) {
            PtLogUtils.i(TAG, "renderForPage: pdfrender回调  path = $imagePath   index = $index")
            ThreadUtils.runOnUiThread {
                val renderData = RenderPdfBean()
                renderData.path = imagePath
                mPdfList.add(renderData)
            }
        }

        // The view gets the preview only when a cached path exists and at least one page was
        // rendered. A page error additionally shows a hint toast after that.
        override fun renderComplete(pageError: Boolean?) {
            PtLogUtils.i(TAG, "renderComplete: pdfrender回调 ")
            ThreadUtils.runOnUiThread {
                obtainPreviewImageEnd()
                val cachePath = getCachePath(LINT_PRINT_PREVIEW)
                if (cachePath != null && mPdfList.isNotEmpty()) {
                    mView.obtainPdfSuccessAndToPreview(mPdfList, cachePath)
                }
                if (pageError == true) {
                    R.string.pt_pdf_page_error_hint.toastShort()
                }
            }
        }

        // Only hides loading; no error page is shown for render errors.
        override fun renderError(error: ParseErrorEnum?) {
            PtLogUtils.i(TAG, "renderError: pdfrender回调 error = " + error?.name)
            ThreadUtils.runOnUiThread {
                obtainPreviewImageEnd()
            }
        }
    }

    /**
     * Returns silently on an empty path, a missing file or a path without a .pdf suffix (checked
     * case-insensitively).
     */
    private fun pdfRender(pdfPath: String) {
        PtLogUtils.i(TAG, "pdfRender pdfPath =$pdfPath")
        if (pdfPath.isEmpty()) {
            PtLogUtils.e(TAG, "pdfRender pdf path is Empty!")
            return
        }
        val file = File(pdfPath)
        if (!file.exists()) {
            PtLogUtils.e(TAG, "pdfRender pdf $pdfPath is not exists!")
            return
        }
        val pathIntent = pdfPath.lowercase(Locale.getDefault())
        if (pathIntent.endsWith(".pdf")) {
            activity.lifecycleScope.launch {
                // Any previous renderer is stopped before being replaced.
                mPdfRender?.stopRendering()
                mPdfRender = PDFRender(mRenderDelegate, pdfPath, "", AtomicBoolean(false))
                mPdfRender?.startRendering()
            }
        }
    }

    /**
     * A null data or a failure hides the support-app section; success passes the config to the
     * view.
     */
    fun obtainPrintConfig() {
        mContentModel.obtainPrintConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<LinkPrintConfigDataBean>() {
                override fun onSuccess(t: ResultBean<LinkPrintConfigDataBean>) {
                    val data = t.data
                    if (data == null) {
                        PtLogUtils.e(TAG, "obtainPdf， response code = 200, but data is null!")
                        obtainPreviewImageEnd()
                        mView.hideLinkPrintSupportApp()
                        return
                    }
                    mView.showLinkPrintSupportApp(data)
                }

                override fun onFailed(code: Int, message: String?) {
                    PtLogUtils.e(TAG, "obtainPrintConfig onFailed, message =$message")
                    obtainPreviewImageEnd()
                    mView.hideLinkPrintSupportApp()
                }
            })
    }

    /**
     * The safe call lets this run even when no view is attached.
     */
    private fun obtainPreviewImageEnd() {
        mView?.hideLoadingDialog(true)
    }

    /**
     * Schedules the task with a 1000 ms delay and a 1000 ms period. obtainPdf then runs on the
     * Timer's thread every second until stopTimer, while its results are still observed on the
     * main thread.
     */
    private fun pollingObtainPdf(key: String) {
        if (mTimer == null) {
            mTimer = Timer()
            mTimerTask = TimeOutTimerTask(key).also {
                mTimer?.schedule(it, 1000, 1000)
            }
        }
    }

    /**
     * Inner so that run can call the presenter's obtainPdf with the stored key.
     */
    inner class TimeOutTimerTask(val key: String) : TimerTask() {
        override fun run() {
            obtainPdf(key)
        }
    }

    override fun detachView() {
        super.detachView()
        mPdfRender?.stopRendering()
    }

    /**
     * Nulling mTimer lets the next "processing" reply create a fresh Timer and makes replies from
     * the old one fail the stale check in obtainPdf. Calling this again when nothing is running
     * does nothing.
     */
    fun stopTimer() {
        mTimer?.also {
            it.cancel()
            it.purge()
            mTimer = null
        }
        mTimerTask?.also {
            it.cancel()
            mTimerTask = null
        }
    }

    /**
     * Destroys the renderer first, then deletes the link-print folder contents; it returns early
     * if the folder does not exist.
     */
    fun clearCacheFile() {
        mPdfRender?.destroyRender()
        PtLogUtils.i(TAG, "clearCacheFile")
        val file = File(FileUtil.getLinkPrintPath().path)
        if (!file.exists()) {
            PtLogUtils.e(TAG, "clearCacheFile return")
            return
        }
        FileUtil.deleteFolderFile(FileUtil.getLinkPrintPath().path, true)
    }
}
