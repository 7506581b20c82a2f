/*
 * Turns a paper id into a locally rendered preview. It asks the content model to create a
 * server-side preview, polls until a PDF URL comes back, downloads that PDF once per URL and hands
 * its local path to the caller. PDFRender then turns the PDF into page images. Render callbacks
 * post to the UI thread, where mBeanList is cleared when rendering starts and gains one
 * PrintJobBean per page while the view receives progress. mCachePdf lets a later request for the
 * same paperType skip the network, and detachView cancels pending polls and stops rendering.
 */
package com.zaltalor.mobileprint.modules.content.filepreview

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ThreadUtils
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.content.model.ContentModel
import com.zaltalor.mobileprint.modules.homePage.picture.bean.PrintJobBean
import com.zaltalor.mobileprint.utils.HttpUtil
import com.zaltalor.mvp.base.MvpBasePresenter
import com.qualcomm.directoffice.render.PDFRender
import com.qualcomm.directoffice.render.ParseErrorEnum
import fileUtils.FileUtil
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import log.PrintLogCat

class FilePreviewPresenter(
    private val activity: AppCompatActivity,
    lifecycleOwner: LifecycleOwner
) : MvpBasePresenter<IFilePreviewView>(lifecycleOwner) {

    companion object {
        /**
         * Upper bound on getPaperView requests per polling run; with the 2000 ms pause, a preview
         * that never appears is given up after 30 requests and 29 sleeps, about 58 s.
         */
        const val GET_PAPER_VIEW_MAX_COUNT = 30
        const val GET_PAPER_VIEW_INTERVAL_TIME: Long = 2000
    }

    /**
     * Requests made in the current polling run; getPaperViewInterval resets it to 0 and
     * getPaperView raises it before each request.
     */
    private var mGetPaperViewCount = 0
    /**
     * mRender and mRenderPath together let pdfRender decide whether the existing renderer can be
     * reused.
     */
    private var mRender: PDFRender? = null
    private var mRenderPath: String? = null
    private var mContentModel: ContentModel = ContentModel()
    private val mHttpUtil: HttpUtil = HttpUtil()

    /**
     * Page beans in render order, filled by the render delegate on the UI thread.
     */
    val mBeanList: ArrayList<PrintJobBean> = ArrayList()
    /**
     * Holds polling subscriptions so detachView can cancel them; a CompositeDisposable that is
     * already disposed disposes anything added to it later at once.
     */
    private val mDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * Maps paperType to the absolute path of its downloaded PDF; the key does not include
     * paperIdEnc.
     */
    private val mCachePdf: HashMap<String, String> = HashMap()
    /**
     * Passed to every PDFRender this presenter creates.
     */
    private val mCancelRender: AtomicBoolean = AtomicBoolean(false)

    fun getActivity(): AppCompatActivity = activity

    /**
     * 解析PDF（PDFRender）
     */
    fun pdfRender(pdfPath: String) {
        // Empty, missing or non-.pdf paths return silently; the extension test lowercases first,
        // so "A.PDF" passes.
        if (pdfPath.isEmpty()) {
            Log.e(TAG, "Pdf path is Empty!")
            return
        }
        val pdfFile = File(pdfPath)
        if (!pdfFile.exists()) {
            Log.e(TAG, "Pdf $pdfPath is not exists!")
            return
        }
        if (!pdfPath.lowercase(Locale.getDefault()).endsWith(".pdf")) {
            return
        }
        activity.lifecycleScope.launch {
            // The renderer is built on the first call and reused while the path stays the same.
            if (mRender == null || mRenderPath != pdfPath) {
                // The old renderer is destroyed before the new one replaces it, so at most one is
                // alive.
                mRender?.destroyRender()
                mRender = PDFRender(mRenderDelegate, pdfPath, "", mCancelRender)
                mRenderPath = pdfPath
            }
            mRender?.startRendering()
        }
    }

    /**
     * Each change to mBeanList or the view is posted with ThreadUtils.runOnUiThread, so the list
     * is changed on the UI thread only.
     */
    private val mRenderDelegate: PDFRender.PDFRenderDelegate = object : PDFRender.PDFRenderDelegate {
        override fun startRendering() {
            PtLogUtils.i(TAG, "startRendering: pdfrender回调")
            ThreadUtils.runOnUiThread(Runnable { mBeanList.clear() })
        }

        override fun renderForPage(imagePath: String, index: Int) {
            PtLogUtils.i(TAG, "renderForPage: pdfrender回调  path = $imagePath   index = $index")
            ThreadUtils.runOnUiThread(Runnable {
                val bean = PrintJobBean(imagePath)
                bean.isSelect = false
                mBeanList.add(bean)
                // Reports the page index with the count collected so far, e.g. the third page
                // added gives a size of 3.
                mView.renderProgress(index, mBeanList.size)
            })
        }

        override fun renderComplete(pageError: Boolean?) {
            ThreadUtils.runOnUiThread(Runnable {
                // Only an explicit true shows the hint; null and false stay silent.
                if (pageError == true) {
                    R.string.pt_pdf_page_error_hint.toastShort()
                }
            })
            PtLogUtils.i(TAG, "renderComplete: pdfrender回调 ")
        }

        // Errors are only logged; the view gets no callback.
        override fun renderError(error: ParseErrorEnum?) {
            PtLogUtils.i(
                TAG,
                "renderError: pdfrender回调 error = " + error?.name
            )
        }
    }

    /**
     * 生成在线预览路径
     */
    fun createPaperView(paperIdEnc: String, source: String, paperType: String, onSuccess: (String) -> Unit) {
        mView?.showLoadingDialog(
            false,
            true,
            activity.getString(R.string.content_loading)
        )
        // Cache hit: progress is set to 1 of 1, the cached PDF is rendered and the dialog hidden
        // at once; onSuccess is not invoked on this path.
        if (mCachePdf.containsKey(paperType)) {
            //如果缓存中有，用缓存内容
            val pdfPath: String = mCachePdf[paperType] ?: ""
            mBeanList.clear()
            mView.renderProgress(1, 1)
            this.pdfRender(pdfPath)
            getPaperViewEnd()
        } else {
            mContentModel.createPaperView(paperIdEnc, source, paperType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseFlowableSubscriber<String>() {
                    override fun onSuccess(t: ResultBean<String>) {
                        val path = t.data
                        // Null data means the preview is not ready yet, so polling starts and
                        // retries until it is.
                        if (path == null) {
                            PrintLogCat.w(TAG, "createPaperView， response code = 200, but data is null!")
                            this@FilePreviewPresenter.getPaperViewInterval(paperIdEnc, paperType, onSuccess)
                            return
                        }
                        // A non-null path is not used here either; both outcomes start the same
                        // polling run.
                        this@FilePreviewPresenter.getPaperViewInterval(paperIdEnc, paperType, onSuccess)
                    }

                    // The base handler runs first, then the loading dialog is hidden.
                    override fun onFailed(code: Int, message: String?) {
                        super.onFailed(code, message)
                        getPaperViewEnd()
                    }
                })
        }
    }

    /**
     * 生成在线预览路径(保守轮询)
     * @param paperIdEnc paperIdEnc
     * @param paperType paperType
     * @param onSuccess onSuccess
     */
    fun getPaperViewInterval(paperIdEnc: String, paperType: String, onSuccess: (String) -> Unit) {
        Log.i(TAG, "getPaperViewInterval start")
        // A one-item Flowable starts the polling run on an IO thread.
        val disposable: Flowable<String> = Flowable.just("").subscribeOn(Schedulers.io())
        mDisposables.add(disposable.subscribe(Consumer {
            Log.i(TAG, "getPaperViewInterval 1")
            mGetPaperViewCount = 0
            getPaperView(paperIdEnc, paperType, onSuccess)
            // Runs as soon as getPaperView returns, hiding the loading dialog.
            getPaperViewEnd()
            Log.i(TAG, "getPaperViewInterval 2")
        }))
    }

    /**
     * 生成在线预览路径
     * @param paperIdEnc paperIdEnc
     * @param paperType paperType
     * @param onSuccess onSuccess
     */
    private fun getPaperView(paperIdEnc: String, paperType: String, onSuccess: (String) -> Unit) {
        // With empty replies, requests 1 through 29 each sleep 2 s and retry, and the 30th empty
        // reply ends the run without calling onSuccess.
        mGetPaperViewCount++
        mContentModel.getPaperView(paperIdEnc, paperType)
            .subscribe(object : BaseFlowableSubscriber<String>() {
                override fun onSuccess(t: ResultBean<String>) {
                    val pdfUrl = t.data
                    Log.i(TAG, "getPaperView onNext t: " + pdfUrl)
                    if (pdfUrl.isNullOrEmpty()) {
                        Log.w(TAG, "getPaperView, url is empty, sleep 2s, request count: $mGetPaperViewCount")
                        if (mGetPaperViewCount < GET_PAPER_VIEW_MAX_COUNT) {
                            // The sleep blocks whichever thread delivers this result, and the
                            // retry recurses on that same thread.
                            Thread.sleep(GET_PAPER_VIEW_INTERVAL_TIME)
                            getPaperView(paperIdEnc, paperType, onSuccess)
                        }
                    } else {
                        //存放到本地
                        val pdfFile = File(
                            FileUtil.getCanPointPath().path + "/" + EncryptUtils.encryptMD5ToString(pdfUrl) + ".pdf"
                        )
                        try {
                            if (!pdfFile.exists()) {
                                mHttpUtil.downloadPrintFile(pdfUrl, pdfFile)
                            }
                        } catch (e: Exception) {
                            // A failed download deletes any partial file, which sends the finally
                            // block to the failure toast.
                            Log.e(TAG, "getPaperView", e)
                            if (pdfFile.exists()) {
                                pdfFile.delete()
                                Log.e(TAG, "getPagerView, down pdf file error!, to delete file " + pdfFile.path)
                            }
                        } finally {
                            // File existence decides the outcome: the path is cached under
                            // paperType and passed to onSuccess on the UI thread, otherwise a
                            // retry-later toast is shown.
                            if (pdfFile.exists()) {
                                mCachePdf[paperType] = pdfFile.absolutePath
                                ThreadUtils.runOnUiThread(Runnable { onSuccess.invoke(pdfFile.absolutePath) })
                            } else {
                                ThreadUtils.runOnUiThread(Runnable {
                                    getString(R.string.download_fail_retry_later).toastShort()
                                })
                            }
                        }
                    }
                }
            })
    }

    private fun getPaperViewEnd() {
        mView.hideLoadingDialog(true)
    }

    fun getCachePath(paperType: String): String? {
        // Null when no PDF has been downloaded for this paperType.
        return mCachePdf[paperType]
    }

    fun destroy() {
        // Releases the current renderer, if any.
        if (mRender != null) {
            mRender!!.destroyRender()
        }
    }

    override fun detachView() {
        // Cancels pending polls and stops rendering; releasing the renderer is left to destroy().
        super.detachView()
        if (!mDisposables.isDisposed) {
            mDisposables.dispose()
        }
        if (mRender != null) {
            mRender!!.stopRendering()
        }
    }

}
