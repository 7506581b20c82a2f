/*
 * Turns a local image into a colored copy in three chained stages: upload the file to OSS, send
 * the signed URL to the coloring request in SmartColorModel, then download the first returned URL
 * into a cache folder named after the image. Each stage starts only from the success callback of
 * the stage before it. The outcome reaches observers as a Pair: mResultLiveData gets the cache
 * path with true, and mErrorLiveData gets a message with false. mTask, mDispose and mDownloadUtils
 * hold the running stages so detachView can stop them.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.presenter

import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.zaltalor.api.download.DownloadUtils
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.picture.model.SmartColorModel
import com.zaltalor.mobileprint.modules.homePage.picture.view.SmartColorPreviewViewInterface
import com.zaltalor.mvp.base.MvpBasePresenter
import com.zaltalor.oss.AbstractOssManager
import com.zaltalor.oss.DefaultOssManager

import fileUtils.FileUtil

import io.reactivex.disposables.Disposable

import java.io.File

import utils.ResString

class SmartColorPreviewPresenter(lifecycleOwner: LifecycleOwner) :
    MvpBasePresenter<SmartColorPreviewViewInterface>(lifecycleOwner) {

    /**
     * Backing field for mResultLiveData. The public property below reads it while the presenter is
     * constructed, so this lazy value is created at once rather than on first use.
     */
    private val _mResultLiveData by lazy { MutableLiveData<Pair<String?, Boolean>>() }
    val mResultLiveData: LiveData<Pair<String?, Boolean>> = _mResultLiveData
    /**
     * Failure channel. The first value is the message to show, and the Boolean is always false.
     */
    private val _mErrorLiveData by lazy { MutableLiveData<Pair<String?, Boolean>>() }
    val mErrorLiveData: LiveData<Pair<String?, Boolean>> = _mErrorLiveData

    private val mSmartColorModel by lazy { SmartColorModel() }
    private var mTask: OSSAsyncTask<*>? = null
    private var mDispose: Disposable? = null
    private var mDownloadUtils: DownloadUtils? = null

    /**
     * Entry point of the chain. If no file exists at path, the method returns without showing the
     * loading dialog or posting to either LiveData.
     */
    fun uploadFileByPath(path: String) {
        var file = File(path)
        if (file.exists()) {
            view.firstShowLoadingDialog()
            // The handle is kept so that cancelUploadFile can stop the upload if the view
            // detaches.
            mTask = DefaultOssManager.getInstance().uploadLocalFile(
                file.name, file.path, "expiration_1",
                object : AbstractOssManager.OssUploadResultInterface {
                    override fun ossUploadSuccess(originalUrl: String, signUrl: String) {
                        // Only a non-empty signed URL moves on to coloring. The original URL is
                        // not used.
                        if (!TextUtils.isEmpty(signUrl)) {
                            PtLogUtils.i(TAG, "上传成功：signUrl=" + signUrl)
                            smartColoring(path, signUrl)
                        } else {
                            val errorMsg = ResString.getString(R.string.smart_color_failed)
                            val pair = Pair<String?, Boolean>(errorMsg, false)
                            _mErrorLiveData.postValue(pair)
                        }
                    }

                    override fun ossUploadFailed(
                        clientException: Throwable?,
                        serviceException: Throwable?
                    ) {
                        PtLogUtils.i(TAG, "ossUploadFailed")
                        PtLogUtils.i(TAG, "clientException：" + clientException?.message)
                        PtLogUtils.i(TAG, "serviceException：" + serviceException?.message)
                        // Errors are mapped to two messages. With no exception, or with a client
                        // exception, the network message is used. Only a lone service exception
                        // gives the generic coloring failure.
                        if (clientException == null && serviceException == null) {
                            val errorMsg = ResString.getString(R.string.smart_color_network_failed)
                            val pair = Pair<String?, Boolean>(errorMsg, false)
                            _mErrorLiveData.postValue(pair)
                        } else if (clientException != null) {
                            val errorMsg = ResString.getString(R.string.smart_color_network_failed)
                            val pair = Pair<String?, Boolean>(errorMsg, false)
                            _mErrorLiveData.postValue(pair)
                        } else {
                            val errorMsg = ResString.getString(R.string.smart_color_failed)
                            val pair = Pair<String?, Boolean>(errorMsg, false)
                            _mErrorLiveData.postValue(pair)
                        }
                    }
                }
            )
        }
    }

    private fun smartColoring(path: String, url: String) {
        // The subscription is stored so that detachView can dispose it.
        mDispose = mSmartColorModel.smartColoring(arrayOf(url)).subscribeWith(object :
            BaseFlowableSubscriber<List<String>>() {
            override fun onFailed(code: Int, message: String?) {
                PtLogUtils.i(TAG, "上色接口失败：message=" + message)
                // The message is passed on as received from onFailed and may be null, which the
                // String? slot allows.
                val pair = Pair<String?, Boolean>(message, false)
                _mErrorLiveData.setValue(pair)
            }

            override fun onSuccess(t: ResultBean<List<String>>) {
                // Only the first URL in a successful, non-empty result list is downloaded, and any
                // others are ignored.
                if (t.isSuccess) {
                    if (t.data != null && !(t.data as Collection<*>).isEmpty()) {
                        PtLogUtils.i(TAG, "上色成功：signUrl=" + (t.data as List<*>)[0])
                        downLoadFile(path, (t.data as List<*>)[0] as String)
                    }
                } else {
                    val errorMsg = ResString.getString(R.string.smart_color_failed)
                    val pair = Pair<String?, Boolean>(errorMsg, false)
                    _mErrorLiveData.setValue(pair)
                }
            }
        })
    }

    private fun downLoadFile(path: String, url: String) {
        val file = File(path)
        // The cache folder is named after the file name minus its last extension. For example,
        // "photo.jpg" becomes "photo", "a.b.png" becomes "a.b", and a name with no dot is used
        // whole.
        val index = file.name.lastIndexOf(".")
        val dirName = if (index >= 0) file.name.substring(0, index) else file.name
        val cacheDir = FileUtil.getSmartColorCacheDir(dirName)
        val targetFile = File(cacheDir)
        mDownloadUtils = DownloadUtils(object : DownloadUtils.ProgressListener {
            // Only the cachePath reported by the downloader is published, with true. The path
            // parameter here shadows the image path and is not used.
            override fun completed(path: String?, cachePath: String?) {
                val pair = Pair<String?, Boolean>(cachePath, true)
                _mResultLiveData.postValue(pair)
                PtLogUtils.i(TAG, "下载成功：cachePath=" + cachePath)
            }

            override fun failure(path: String?, errorMsg: String?) {
                PtLogUtils.i(TAG, "下载失败：errorMsg=" + errorMsg)
                // The match is case-sensitive on "connection". A null errorMsg or any other text
                // gives the generic failure message.
                val msg: String = if (errorMsg?.contains("connection") == true) {
                    ResString.getString(R.string.smart_color_network_failed)
                } else {
                    ResString.getString(R.string.smart_color_failed)
                }
                val pair = Pair<String?, Boolean>(msg, false)
                _mErrorLiveData.postValue(pair)
            }

            override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
                PtLogUtils.i(TAG, "下载中：contentLength=" + contentLength)
            }
        }).apply {
            enqueue(url, targetFile)
        }
    }

    /**
     * This does nothing if no upload was ever started, because mTask is still null.
     */
    private fun cancelUploadFile() {
        mTask?.let {
            DefaultOssManager.getInstance().cancelUploadTask(it)
        }
    }

    /**
     * Stops each stage that may still be running, in chain order (upload, coloring request,
     * download), before the base class detaches the view.
     */
    override fun detachView() {
        cancelUploadFile()
        mDispose?.dispose()
        mDownloadUtils?.cancel()
        super.detachView()
    }
}
