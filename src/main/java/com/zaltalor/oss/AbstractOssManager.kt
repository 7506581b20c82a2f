/*
 * Uploads local files, Uris or byte arrays to Alibaba Cloud OSS using temporary STS credentials
 * from ZaltalorCloudApi, and deletes uploaded objects by URL. Each upload call first stores its
 * request in the m* fields through resetParams. Most variants then read a cached token that
 * SPUtils stores under the bucket name, build an OSSClient against the token's endpoint, and
 * report the original and signed URLs through OssUploadResultInterface. When the cache is empty or
 * older than three minutes, the deferring variants start getBucketAssume and return; its onNext
 * saves the token and replays the stored request. HTTP 403 or 1600 errors start a one-second Timer
 * that retries the request up to ten times, while the blocking variants fetch a token inline with
 * getBucketAssumeSync.
 */
package com.zaltalor.oss

import android.annotation.SuppressLint
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.HttpMethod
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.DateUtil
import com.alibaba.sdk.android.oss.common.utils.OSSUtils
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.zaltalor.baselib.utils.CommonUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.OssTemIdentityTokenBean
import com.zaltalor.oss.constants.Expiration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.ResourceSubscriber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.HttpException

abstract class AbstractOssManager {

    /**
     * Built from the runtime class, so log lines carry the concrete subclass's simple name.
     */
    protected val TAG: String = this.javaClass.simpleName

    /**
     * Filled lazily from getBucketName() by getMBucketName(); the same string is the SPUtils key
     * for the cached token and the bucket passed to the token request.
     */
    private var mBucketName: String? = null
    /**
     * This field and the ones up to mProgressCallback hold the latest request so that
     * getBucketAssume's onNext can replay it once a token arrives; each resetParams call
     * overwrites them, so only the most recent request is ever replayed.
     */
    private var mFileName = ""
    private var mUploadFilePath = ""
    private var mFileUri: Uri? = null
    private var mUploadData: ByteArray? = null
    private var mExpiration: String? = null
    private var mOssUploadResultInterface: OssUploadResultInterface? = null
    private var mProgressCallback: OSSProgressCallback<PutObjectRequest>? = null
    /**
     * Wall-clock milliseconds of the last token received in onNext; it stays 0 until then, so
     * obtainSaveOssTemIdentity treats the cache as stale on the first call of each instance.
     */
    private var mLastRequestTokenTime: Long = 0
    /**
     * Non-null only while polling; pollingGetOssTemporaryIdentityToken starts a timer only when
     * this is null, and stopTimer sets it back to null.
     */
    private var mTimer: Timer? = null
    private var mTimerTask: TimeOutTimerTask? = null

    /**
     * Counts polling ticks; set to 0 when polling starts and again when it gives up after the
     * eleventh tick.
     */
    private var currentRetryCount: Int = 0 //重复次数

    /**
     * Set when getBucketAssume starts and cleared in its onError or onComplete; the Timer thread
     * reads it to skip ticks while a request is pending, hence volatile.
     */
    @Volatile
    private var mTokenRequesting = false

    abstract fun getBucketName(): String

    /**
     * Caches the subclass's bucket name on first use, and later calls return that cached value.
     * Callers apply !! to the result, which holds because getBucketName() returns a non-null
     * String.
     */
    fun getMBucketName(): String? {
        if (mBucketName == null) {
            mBucketName = getBucketName()
        }
        return mBucketName
    }

    /**
     * Callbacks are invoked on whichever thread completes the work; nothing in this class switches
     * them to the main thread.
     */
    interface OssUploadResultInterface {
        fun ossUploadSuccess(originalUrl: String, signUrl: String)

        /**
         * Both arguments default to null; several paths call it with no arguments, for example
         * when no token can be obtained or when the timer gives up.
         */
        fun ossUploadFailed(clientException: Throwable? = null, serviceException: Throwable? = null)
    }

    /**
     * uploadLocalFile 上传本地文件
     * @param fileName 文件名
     * @param uploadFilePath 上传文件路径
     * @param expiration 文件过期时间，为空时不设置过期标签
     * @param ossUploadResultInterface oss上传结果回调
     * @param progressCallback 上传进度回调
     */
    fun uploadLocalFile(
        fileName: String,
        uploadFilePath: String,
        expiration: String? = null,
        ossUploadResultInterface: OssUploadResultInterface? = null,
        progressCallback: OSSProgressCallback<PutObjectRequest>? = null
    ): OSSAsyncTask<*>? {
        PtLogUtils.i(TAG, "uploadLocalFile use uploadFilePath")
        // The request is stored before the token check, so a refresh started below can replay this
        // same upload.
        resetParams(fileName, uploadFilePath, null, null, expiration, ossUploadResultInterface, progressCallback)
        //从本地获取文件上传对象存储临时身份token
        val ossTemIdentityTokenBean = obtainSaveOssTemIdentity()
        // Null means no cached token, or one older than REQUEST_TOKEN_INTERVAL. The upload is then
        // deferred: getBucketAssume fetches a token in the background and re-enters this overload.
        // The caller gets null instead of a task, so the replayed upload's task never reaches it.
        if (null == ossTemIdentityTokenBean) {
            PtLogUtils.i(TAG, "uploadLocalFile isTokenExpired")
            getBucketAssume(getMBucketName()!!)
            return null
        }
        //使用临时身份token进行oss上传
        val credentialProvider = OSSStsTokenCredentialProvider(
            ossTemIdentityTokenBean.accessKeyId,
            ossTemIdentityTokenBean.accessKeySecret,
            ossTemIdentityTokenBean.securityToken
        )
        OSSLog.enableLog()
        val ossUploadDirPath = ossTemIdentityTokenBean.uploadUrl
        val bucketName = ossTemIdentityTokenBean.bucketName
        val endPoint = ossTemIdentityTokenBean.wanAddr
        val temEndPoint = getEndPointWithHttps(endPoint)
        //oss上传文件
        val oss = OSSClient(Utils.getApp().applicationContext, temEndPoint, credentialProvider, ClientConfiguration.getDefaultConf())
        val objectKey = getObjectKey(ossUploadDirPath, fileName)

        val metadata = getMetadata(expiration)

        // The bucket comes from the token, not from getMBucketName(); the local name only keys the
        // cache and the token request.
        val put = PutObjectRequest(bucketName, objectKey, uploadFilePath, metadata)
        put.progressCallback = progressCallback
        // Results go to the callback passed into this call, not to mOssUploadResultInterface, so
        // later resetParams calls cannot redirect them.
        val task = oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                PtLogUtils.i(TAG, "request:$request result :$result")
                val uploadSuccessOriginalUrl = getOriginalUrl(bucketName, endPoint, objectKey)
                val uploadSuccessSignUrl = getSignUrl(bucketName, objectKey, oss)
                PtLogUtils.i(TAG, "uploadSuccessUrl:$uploadSuccessSignUrl")
                ossUploadResultInterface?.ossUploadSuccess(uploadSuccessOriginalUrl, uploadSuccessSignUrl)
            }

            override fun onFailure(request: PutObjectRequest, cliException: ClientException?, serException: ServiceException?) {
                PtLogUtils.i(TAG, "UploadFailed,clientExcepion:" + cliException?.message + ", serviceException:" + serException?.message)
                ossUploadResultInterface?.ossUploadFailed(cliException, serException)
            }
        })
        return task
    }


    /**
     * uploadLocalFileSync 上传本地文件（同步）
     * @param fileName 文件名
     * @param uploadFilePath 上传文件路径
     * @param expiration 文件过期时间，为空时不设置过期标签
     * @param ossUploadResultInterface oss上传结果回调
     * @param progressCallback 上传进度回调
     * @return First 是否上传成功 Second 原始url Third 授权url
     */
    fun uploadLocalFileSync(
        fileName: String,
        uploadFilePath: String,
        expiration: String? = null,
        ossUploadResultInterface: OssUploadResultInterface? = null,
        progressCallback: OSSProgressCallback<PutObjectRequest>? = null
    ): Triple<Boolean, String, String> = runBlocking {
        // The fields are set here as well, so the failure branch below can clear them on purpose.
        resetParams(fileName, uploadFilePath, null, null, expiration, ossUploadResultInterface, progressCallback)
        //请求文件上传对象存储临时身份token
        val ossTemIdentityTokenBean = withContext(Dispatchers.IO) {
            // A fresh token is always requested here, and the SPUtils cache is not read;
            // runBlocking holds the caller until this IO-dispatched request returns.
            getBucketAssumeSync(getMBucketName()!!)
        }

        // This path also starts an asynchronous refresh. The stored upload is cleared first, so
        // that refresh only saves the token and replays nothing.
        if (null == ossTemIdentityTokenBean) {
            PtLogUtils.i(TAG, "uploadLocalFile isTokenExpired")
            resetParams("", "", null, null, null, null, null)
            getBucketAssume(getMBucketName()!!)
            ossUploadResultInterface?.ossUploadFailed()
            return@runBlocking Triple(false, "", "")
        }
        //使用临时身份token进行oss上传
        val credentialProvider = OSSStsTokenCredentialProvider(
            ossTemIdentityTokenBean.accessKeyId,
            ossTemIdentityTokenBean.accessKeySecret,
            ossTemIdentityTokenBean.securityToken
        )
        OSSLog.enableLog()
        val ossUploadDirPath = ossTemIdentityTokenBean.uploadUrl
        val bucketName = ossTemIdentityTokenBean.bucketName
        val endPoint = ossTemIdentityTokenBean.wanAddr
        val temEndPoint = getEndPointWithHttps(endPoint)
        //oss上传文件
        val oss = OSSClient(Utils.getApp().applicationContext, temEndPoint, credentialProvider, ClientConfiguration.getDefaultConf())
        val objectKey = getObjectKey(ossUploadDirPath, fileName)

        val metadata = getMetadata(expiration)

        val putObjectRequest = PutObjectRequest(bucketName, objectKey, uploadFilePath, metadata)
        putObjectRequest.progressCallback = progressCallback
        // Any exception from the blocking put, client or service, is reported with no arguments
        // and mapped to Triple(false, "", "").
        try {
            //同步调用进行上传
            oss.putObject(putObjectRequest)
            val uploadSuccessOriginalUrl = getOriginalUrl(bucketName, endPoint, objectKey)
            val uploadSuccessSignUrl = getSignUrl(bucketName, objectKey, oss)
            ossUploadResultInterface?.ossUploadSuccess(uploadSuccessOriginalUrl, uploadSuccessSignUrl)
            // First is true only when putObject returned without throwing; the URLs are the same
            // ones given to ossUploadSuccess.
            return@runBlocking Triple(true, uploadSuccessOriginalUrl, uploadSuccessSignUrl)
        } catch (e: Exception) {
            ossUploadResultInterface?.ossUploadFailed()
            return@runBlocking Triple(false, "", "")
        }
    }


    /**
     * uploadLocalFileInWorkerThread 在工人线程中上传本地文件
     * @param fileName 文件名
     * @param uploadFilePath 上传文件路径
     * @param expiration 文件过期时间，为空时不设置过期标签
     * @param ossUploadResultInterface oss上传结果回调
     * @param progressCallback 上传进度回调
     */
    fun uploadLocalFileInWorkerThread(
        fileName: String,
        uploadFilePath: String,
        expiration: String? = null,
        ossUploadResultInterface: OssUploadResultInterface? = null,
        progressCallback: OSSProgressCallback<PutObjectRequest>? = null
    ): OSSAsyncTask<*>? {
        PtLogUtils.i(TAG, "uploadLocalFileInWorkerThread use uploadFilePath")
        resetParams(fileName, uploadFilePath, null, null, expiration, ossUploadResultInterface, progressCallback)
        //从本地获取文件上传对象存储临时身份token
        var ossTemIdentityTokenBean = obtainSaveOssTemIdentity()
        // Instead of deferring, this falls back to getBucketAssumeSync on the calling thread, so
        // when a token arrives the upload proceeds within this same call.
        if (null == ossTemIdentityTokenBean) {
            PtLogUtils.i(TAG, "uploadLocalFileInWorkerThread isTokenExpired")
            ossTemIdentityTokenBean = getBucketAssumeSync(getMBucketName()!!)
        }
        // No failure callback fires on this path; the caller sees only a null task.
        if (null == ossTemIdentityTokenBean) {
            PtLogUtils.e(TAG, "uploadLocalFileInWorkerThread ossTemIdentityTokenBean is null!")
            return null
        }
        //使用临时身份token进行oss上传
        val credentialProvider = OSSStsTokenCredentialProvider(
            ossTemIdentityTokenBean.accessKeyId,
            ossTemIdentityTokenBean.accessKeySecret,
            ossTemIdentityTokenBean.securityToken
        )
        OSSLog.enableLog()
        val ossUploadDirPath = ossTemIdentityTokenBean.uploadUrl
        val bucketName = ossTemIdentityTokenBean.bucketName
        val endPoint = ossTemIdentityTokenBean.wanAddr
        val temEndPoint = getEndPointWithHttps(endPoint)
        //oss上传文件
        val oss = OSSClient(Utils.getApp().applicationContext, temEndPoint, credentialProvider, ClientConfiguration.getDefaultConf())
        val objectKey = getObjectKey(ossUploadDirPath, fileName)

        val metadata = getMetadata(expiration)

        val put = PutObjectRequest(bucketName, objectKey, uploadFilePath, metadata)
        put.progressCallback = progressCallback
        val task = oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                PtLogUtils.i(TAG, "request:$request result :$result")
                val uploadSuccessOriginalUrl = getOriginalUrl(bucketName, endPoint, objectKey)
                val uploadSuccessSignUrl = getSignUrl(bucketName, objectKey, oss)
                PtLogUtils.i(TAG, "uploadSuccessUrl:$uploadSuccessSignUrl")
                ossUploadResultInterface?.ossUploadSuccess(uploadSuccessOriginalUrl, uploadSuccessSignUrl)
            }

            override fun onFailure(request: PutObjectRequest, cliException: ClientException?, serException: ServiceException?) {
                PtLogUtils.i(TAG, "uploadLocalFileInWorkerThread,clientExcepion:" + cliException?.message + ", serviceException:" + serException?.message)
                ossUploadResultInterface?.ossUploadFailed(cliException, serException)
            }
        })
        return task
    }


    /**
     * uploadLocalFileBySync 上传本地文件（阻塞同步请求）
     * @param fileName 文件名
     * @param uploadFilePath 上传文件路径
     * @param expiration 文件过期时间，为空时不设置过期标签
     * @param ossUploadResultInterface oss上传结果回调
     * @param progressCallback 上传进度回调
     */
    fun uploadLocalFileBySync(
        fileName: String,
        uploadFilePath: String,
        expiration: String? = null,
        ossUploadResultInterface: OssUploadResultInterface? = null,
        progressCallback: OSSProgressCallback<PutObjectRequest>? = null
    ) {
        PtLogUtils.i(TAG, "uploadLocalFileBySync use uploadFilePath")
        resetParams(fileName, uploadFilePath, null, null, expiration, ossUploadResultInterface, progressCallback)
        //从本地获取文件上传对象存储临时身份token
        var ossTemIdentityTokenBean = obtainSaveOssTemIdentity()
        // Same inline fallback as the worker-thread variant; if it still yields null, the failure
        // callback fires with no exceptions.
        if (null == ossTemIdentityTokenBean) {
            PtLogUtils.i(TAG, "uploadLocalFile isTokenExpired")
            ossTemIdentityTokenBean = getBucketAssumeSync(getMBucketName()!!)
        }
        if (null == ossTemIdentityTokenBean) {
            PtLogUtils.e(TAG, "uploadLocalFileBySync ossTemIdentityTokenBean is null!")
            ossUploadResultInterface?.ossUploadFailed()
            return
        }
        //使用临时身份token进行oss上传
        val credentialProvider = OSSStsTokenCredentialProvider(
            ossTemIdentityTokenBean.accessKeyId,
            ossTemIdentityTokenBean.accessKeySecret,
            ossTemIdentityTokenBean.securityToken
        )
        OSSLog.enableLog()
        val ossUploadDirPath = ossTemIdentityTokenBean.uploadUrl
        val bucketName = ossTemIdentityTokenBean.bucketName
        val endPoint = ossTemIdentityTokenBean.wanAddr
        val temEndPoint = getEndPointWithHttps(endPoint)
        //oss上传文件
        val oss = OSSClient(Utils.getApp().applicationContext, temEndPoint, credentialProvider, ClientConfiguration.getDefaultConf())
        val objectKey = getObjectKey(ossUploadDirPath, fileName)

        // This is the only variant that passes a storage type, so only its uploads carry the
        // x-oss-storage-class header.
        val metadata = getMetadata(expiration, "Standard")

        val putObjectRequest = PutObjectRequest(bucketName, objectKey, uploadFilePath, metadata)
        putObjectRequest.progressCallback = progressCallback
        // putObject blocks the calling thread until the upload ends. ClientException and
        // ServiceException are each reported through the callback, and any other exception
        // propagates to the caller.
        try {
            //同步调用进行上传
            val putObjectResult = oss.putObject(putObjectRequest)
            val uploadSuccessOriginalUrl = getOriginalUrl(bucketName, endPoint, objectKey)
            val uploadSuccessSignUrl = getSignUrl(bucketName, objectKey, oss)
            ossUploadResultInterface?.ossUploadSuccess(uploadSuccessOriginalUrl, uploadSuccessSignUrl)
            PtLogUtils.i(TAG, "PutObject UploadSuccess ETag:" + putObjectResult.eTag + " RequestId:" + putObjectResult.requestId)
        } catch (e: ClientException) {
            // 客户端异常，例如网络异常等。
            PtLogUtils.e(TAG, "ClientException e:" + e.message)
            ossUploadResultInterface?.ossUploadFailed(clientException = e)
        } catch (serverEx: ServiceException) {
            // 服务端异常。
            PtLogUtils.e(TAG, "ServiceException e:" + serverEx.message)
            ossUploadResultInterface?.ossUploadFailed(serviceException = serverEx)
        }
    }


    /**
     * uploadLocalFile 上传本地文件
     * @param fileName 文件名
     * @param fileUri 上传文件Uri
     * @param expiration 文件过期时间，为空时不设置过期标签
     * @param ossUploadResultInterface oss上传结果回调
     */
    fun uploadLocalFile(
        fileName: String,
        fileUri: Uri,
        expiration: String? = null,
        ossUploadResultInterface: OssUploadResultInterface? = null
    ): OSSAsyncTask<*>? {
        PtLogUtils.i(TAG, "uploadLocalFile use fileUri")
        // This overload takes no progress parameter, so mProgressCallback is cleared and a replay
        // also passes none.
        resetParams(fileName, "", fileUri, null, expiration, ossUploadResultInterface, null)
        //从本地获取文件上传对象存储临时身份token
        val ossTemIdentityTokenBean = obtainSaveOssTemIdentity()
        // On a stale cache the upload is deferred exactly as in the path overload; getBucketAssume
        // re-enters through its Uri branch because the stored path is empty.
        if (null == ossTemIdentityTokenBean) {
            PtLogUtils.i(TAG, "uploadLocalFile isTokenExpired")
            getBucketAssume(getMBucketName()!!)
            return null
        }
        //使用临时身份token进行oss上传
        val credentialProvider = OSSStsTokenCredentialProvider(
            ossTemIdentityTokenBean.accessKeyId,
            ossTemIdentityTokenBean.accessKeySecret,
            ossTemIdentityTokenBean.securityToken
        )
        OSSLog.enableLog()
        val ossUploadDirPath = ossTemIdentityTokenBean.uploadUrl
        val bucketName = ossTemIdentityTokenBean.bucketName
        val endPoint = ossTemIdentityTokenBean.wanAddr
        val temEndPoint = getEndPointWithHttps(endPoint)
        //oss上传文件
        val oss = OSSClient(Utils.getApp().applicationContext, temEndPoint, credentialProvider, ClientConfiguration.getDefaultConf())
        val objectKey = getObjectKey(ossUploadDirPath, fileName)

        val metadata = getMetadata(expiration)

        val put = PutObjectRequest(bucketName, objectKey, fileUri, metadata)
        // A fixed callback that only logs progress is installed; callers cannot observe the
        // progress of Uri uploads.
        put.progressCallback =
            OSSProgressCallback { putObjectRequest, currentSize, totalSize ->
                PtLogUtils.d(
                    "PutObject",
                    "currentSize: $currentSize totalSize: $totalSize"
                )
            }
        val task = oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                PtLogUtils.i(TAG, "request:$request result :$result")
                val uploadSuccessOriginalUrl = getOriginalUrl(bucketName, endPoint, objectKey)
                val uploadSuccessSignUrl = getSignUrl(bucketName, objectKey, oss)
                PtLogUtils.i(TAG, "uploadSuccessUrl:$uploadSuccessSignUrl")

                ossUploadResultInterface?.ossUploadSuccess(uploadSuccessOriginalUrl, uploadSuccessSignUrl)
            }

            override fun onFailure(request: PutObjectRequest, clientExcepion: ClientException?, serviceException: ServiceException?) {
                PtLogUtils.i(TAG, "UploadFailed,clientExcepion:" + clientExcepion?.message + ", serviceException:" + serviceException?.message)
                ossUploadResultInterface?.ossUploadFailed(clientExcepion, serviceException)
            }
        })
        return task
    }

    /**
     * uploadLocalFile 上传本地文件
     * @param fileName 文件名
     * @param uploadData 上传文件数据
     * @param expiration 文件过期时间，为空时不设置过期标签
     * @param ossUploadResultInterface oss上传结果回调
     * @param progressCallback 上传进度回调
     */
    fun uploadLocalFile(
        fileName: String,
        uploadData: ByteArray,
        expiration: String? = null,
        ossUploadResultInterface: OssUploadResultInterface? = null,
        progressCallback: OSSProgressCallback<PutObjectRequest>? = null
    ) {
        PtLogUtils.i(TAG, "uploadLocalFile use ByteArray")
        // An empty path and a null Uri make getBucketAssume's replay choose the byte-array branch.
        resetParams(fileName, "", null, uploadData, expiration, ossUploadResultInterface, progressCallback)
        //从本地获取文件上传对象存储临时身份token
        val ossTemIdentityTokenBean = obtainSaveOssTemIdentity()
        // On a stale cache this returns with nothing reported yet; the outcome arrives later
        // through the replayed call.
        if (null == ossTemIdentityTokenBean) {
            PtLogUtils.i(TAG, "uploadLocalFile isTokenExpired")
            getBucketAssume(getMBucketName()!!)
            return
        }
        //使用临时身份token进行oss上传
        val credentialProvider = OSSStsTokenCredentialProvider(
            ossTemIdentityTokenBean.accessKeyId,
            ossTemIdentityTokenBean.accessKeySecret,
            ossTemIdentityTokenBean.securityToken
        )

        val ossUploadDirPath = ossTemIdentityTokenBean.uploadUrl
        val bucketName = ossTemIdentityTokenBean.bucketName
        val endPoint = ossTemIdentityTokenBean.wanAddr
        val temEndPoint = getEndPointWithHttps(endPoint)
        //oss上传文件

        val oss = OSSClient(Utils.getApp().applicationContext, temEndPoint, credentialProvider, ClientConfiguration.getDefaultConf())
        val objectKey = getObjectKey(ossUploadDirPath, fileName)

        val metadata = getMetadata(expiration)

        // mUploadData was just set by resetParams to uploadData, so this is the same array.
        var put = PutObjectRequest(bucketName, objectKey, mUploadData, metadata)
        put.progressCallback = progressCallback

        // The put in this byte-array uploadLocalFile is blocking: putObject returns on the calling
        // thread only after the upload ends, and no task is returned that could be cancelled.
        try {
            //同步调用进行上传
            val putObjectResult: PutObjectResult = oss.putObject(put)
            val uploadSuccessOriginalUrl = getOriginalUrl(bucketName, endPoint, objectKey)
            val uploadSuccessSignUrl = getSignUrl(bucketName, objectKey, oss)
            PtLogUtils.d(TAG, "UploadSuccess putResult: $putObjectResult uploadSuccessUrl =$uploadSuccessSignUrl")
            ossUploadResultInterface?.ossUploadSuccess(uploadSuccessOriginalUrl, uploadSuccessSignUrl)
        } catch (e: ClientException) {
            PtLogUtils.e(TAG, "exception: " + e.message)
            ossUploadResultInterface?.ossUploadFailed(e)
        } catch (e: ServiceException) {
            PtLogUtils.e(TAG, "exception: " + e.message)
            ossUploadResultInterface?.ossUploadFailed(serviceException = e)
        }
    }


    /**
     * uploadLocalFileAsync 上传本地文件生成Task
     * @param fileName 文件名
     * @param uploadData 上传文件数据
     * @param expiration 文件过期时间，为空时不设置过期标签
     * @param ossUploadResultInterface oss上传结果回调
     * @param progressCallback 上传进度回调
     */
    @Throws(ParseException::class)
    fun uploadLocalFileAsync(
        fileName: String,
        uploadData: ByteArray,
        expiration: String? = null,
        ossUploadResultInterface: OssUploadResultInterface? = null,
        progressCallback: OSSProgressCallback<PutObjectRequest>? = null
    ): OSSAsyncTask<*>? {
        PtLogUtils.i(TAG, "uploadLocalFile use ByteArray")
        resetParams(fileName, "", null, uploadData, expiration, ossUploadResultInterface, progressCallback)
        //从本地获取文件上传对象存储临时身份token
        var ossTemIdentityTokenBean = obtainSaveOssTemIdentity()
        // Only this variant also checks the token's own expiration, so a token within five minutes
        // of expiry is replaced by a blocking request; isTokenExpired can throw ParseException, as
        // the @Throws annotation declares.
        if (null == ossTemIdentityTokenBean || isTokenExpired(ossTemIdentityTokenBean.expiration)) {
            PtLogUtils.i(TAG, "uploadLocalFile isTokenExpired")
            ossTemIdentityTokenBean = getBucketAssumeSync(getMBucketName()!!)
        }
        // As in the worker-thread variant, no failure callback fires; the caller sees only null.
        if (null == ossTemIdentityTokenBean) {
            PtLogUtils.e(TAG, "uploadLocalFileBySync ossTemIdentityTokenBean is null!")
            return null
        }
        //使用临时身份token进行oss上传
        val credentialProvider = OSSStsTokenCredentialProvider(
            ossTemIdentityTokenBean.accessKeyId,
            ossTemIdentityTokenBean.accessKeySecret,
            ossTemIdentityTokenBean.securityToken
        )

        val ossUploadDirPath = ossTemIdentityTokenBean.uploadUrl
        val bucketName = ossTemIdentityTokenBean.bucketName
        val endPoint = ossTemIdentityTokenBean.wanAddr
        val temEndPoint = getEndPointWithHttps(endPoint)
        //oss上传文件

        val oss = OSSClient(Utils.getApp().applicationContext, temEndPoint, credentialProvider, ClientConfiguration.getDefaultConf())
        val objectKey = getObjectKey(ossUploadDirPath, fileName)

        val metadata = getMetadata(expiration)

        val put = PutObjectRequest(bucketName, objectKey, mUploadData, metadata)
        put.setProgressCallback(progressCallback)

        return oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                PtLogUtils.i(TAG, "request:$request result :$result")
                val uploadSuccessOriginalUrl = getOriginalUrl(bucketName, endPoint, objectKey)
                val uploadSuccessSignUrl = getSignUrl(bucketName, objectKey, oss)
                PtLogUtils.i(TAG, "uploadSuccessUrl:$uploadSuccessSignUrl")
                ossUploadResultInterface?.ossUploadSuccess(uploadSuccessOriginalUrl, uploadSuccessSignUrl)
            }

            override fun onFailure(request: PutObjectRequest, clientExcepion: ClientException?, serviceException: ServiceException?) {
                PtLogUtils.i(TAG, "UploadFailed,clientExcepion:" + clientExcepion?.message + ", serviceException:" + serviceException?.message)
                ossUploadResultInterface?.ossUploadFailed(clientExcepion, serviceException)
            }
        })
    }


    /**
     * With sync true, no schedulers are applied, so the request runs on the subscribing thread.
     * With false, it runs on io and logs on the main thread. Keys come from the stored token's
     * endpoint.
     */
    fun fileDelete(sync: Boolean, vararg fileUrl: String) {
        // Keys are derived before subscribing; if no token is cached, an array of nulls is still
        // sent to fileDelete.
        val fileObjectKey = getObjectKeyArray(*fileUrl)
        if (sync) {
            // Deletion reports nothing back to callers; success, a non-success code and errors are
            // only logged.
            ZaltalorCloudApi.fileDelete(fileObjectKey)
                .subscribe(
                    { resultBean ->
                        if (resultBean.isSuccess) {
                            PtLogUtils.i(TAG, "fileDelete, " + fileUrl + " delete success")
                        } else {
                            PtLogUtils.e(TAG, "fileDelete, " + fileUrl + " delete failed, code:" + resultBean.code)
                        }
                    }
                ) { throwable -> Log.e(TAG, "fileDelete", throwable) }
        } else {
            // Results are observed on the main thread, so the logging lambdas run there.
            ZaltalorCloudApi.fileDelete(fileObjectKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resultBean ->
                        if (resultBean.isSuccess) {
                            PtLogUtils.i(TAG, "fileDelete, " + fileUrl + " delete success")
                        } else {
                            PtLogUtils.e(TAG, "fileDelete, " + fileUrl + " delete failed, code:" + resultBean.code)
                        }
                    }
                ) { throwable -> Log.e(TAG, "fileDelete", throwable) }
        }
    }

    /**
     * cancelUploadTask 取消上传任务
     * @param task 上传异步任务
     */
    fun cancelUploadTask(task: OSSAsyncTask<*>?) {
        PtLogUtils.i(TAG, "task:$task cancelUploadTask")
        // A null task is ignored.
        task?.cancel()
    }

    /**
     * Sets the callback that token-refresh failures and the timer's give-up use; the next upload
     * call's resetParams replaces it with that call's own argument.
     */
    fun setOnItemClickListener(ossUploadResultInterface: OssUploadResultInterface?) {
        mOssUploadResultInterface = ossUploadResultInterface
    }

    /**
     * Asynchronous token fetch used by the deferring uploads and by each timer tick; it marks a
     * request as pending first, so timer ticks that arrive meanwhile return early.
     */
    private fun getBucketAssume(bucketName: String) {
        Log.i(TAG, "getBucketAssume: 开始调用 getBucketAssume()")
        mTokenRequesting = true
        ZaltalorCloudApi.getBucketAssume(bucketName)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : ResourceSubscriber<OssTemIdentityTokenBean>() {
                override fun onNext(ossTemIdentityTokenBean: OssTemIdentityTokenBean) {
                    PtLogUtils.i(TAG, "getBucketAssume: ossTemIdentityTokenBean =$ossTemIdentityTokenBean")
                    // Order matters: the timestamp is set before the replay, or
                    // obtainSaveOssTemIdentity inside the replayed call would still see the old
                    // time and defer again; the token is saved before the replayed call reads it
                    // back.
                    mLastRequestTokenTime = System.currentTimeMillis()
                    saveOssTemIdentity(ossTemIdentityTokenBean)
                    // The replay takes the first source present: path, then Uri, then data.
                    // Example: uploadLocalFile(name, bytes) stored path "" and a null Uri, so the
                    // third branch runs.
                    if (!TextUtils.isEmpty(mUploadFilePath)) {
                        uploadLocalFile(
                            mFileName, mUploadFilePath, mExpiration, mOssUploadResultInterface,
                            mProgressCallback
                        )
                    } else if (mFileUri != null) {
                        uploadLocalFile(
                            mFileName, mFileUri!!, mExpiration,
                            mOssUploadResultInterface
                        )
                    } else if (mUploadData != null) {
                        uploadLocalFile(
                            mFileName, mUploadData!!, mExpiration,
                            mOssUploadResultInterface, mProgressCallback
                        )
                    } else {
                        // Nothing is stored, as after uploadLocalFileSync clears the fields, so
                        // the token is only cached, polling stops and no upload runs.
                        stopTimer()
                    }
                }

                override fun onError(throwable: Throwable) {
                    PtLogUtils.i(TAG, "onError throwable :${throwable.message}")
                    mTokenRequesting = false
                    // Only HTTP 403 or 1600 start polling; during polling a repeated 403 calls
                    // pollingGetOssTemporaryIdentityToken again, which does nothing because mTimer
                    // is set. Any other error, including non-HTTP ones, stops polling and reports
                    // failure through mOssUploadResultInterface.
                    if (throwable is HttpException) {
                        val responseCode = throwable.code()
                        if (SERVER_ERROR_403 == responseCode || SERVER_ERROR_1600 == responseCode) {
                            pollingGetOssTemporaryIdentityToken()
                            return
                        }
                    }
                    //获取文件上传对象存储临时身份token 失败
                    stopTimer()
                    mOssUploadResultInterface?.ossUploadFailed(throwable)
                }

                // Completion also stops polling, so the first tick whose request completes ends
                // the retries.
                override fun onComplete() {
                    PtLogUtils.i(TAG, "onComplete")
                    mTokenRequesting = false
                    stopTimer()
                }
            })
    }


    /**
     * No schedulers are applied, so the request runs on the subscribing thread. The token is
     * returned only if onNext ran before subscribe returned; otherwise, and after any error, which
     * is only logged, the result is null. mTokenRequesting is never touched here.
     */
    fun getBucketAssumeSync(bucketName: String): OssTemIdentityTokenBean? {
        Log.i(TAG, "getBucketAssumeSync: 开始调用 getBucketAssumeSync()")
        var token: OssTemIdentityTokenBean? = null
        ZaltalorCloudApi.getBucketAssume(bucketName)
            .subscribe(object : ResourceSubscriber<OssTemIdentityTokenBean>() {
                override fun onNext(ossTemIdentityTokenBean: OssTemIdentityTokenBean) {
                    PtLogUtils.i(TAG, "onNext ossTemIdentityTokenBean =$ossTemIdentityTokenBean")
                    // Saving here also refreshes the cache that the deferring variants read.
                    mLastRequestTokenTime = System.currentTimeMillis()
                    saveOssTemIdentity(ossTemIdentityTokenBean)
                    token = ossTemIdentityTokenBean
                }

                override fun onError(throwable: Throwable) {
                    PtLogUtils.i(TAG, "onError throwable :${throwable.message}")
                }

                override fun onComplete() {
                    PtLogUtils.i(TAG, "onComplete")
                }
            })
        return token
    }


    /**
     * Builds the key as uploadUrl/time/uuid/fileName, so uploading the same fileName twice gives
     * two distinct keys and never overwrites an object.
     */
    private fun getObjectKey(ossUploadDirPath: String, fileName: String): String {
        return StringBuilder().apply {
            append(ossUploadDirPath)
            append("/")
            append(CommonUtils.getFormatCurrentTimeMillis2())
            append("/")
            append(CommonUtils.getRandomUUID())
            append("/")
            append(fileName)
        }.toString()
    }

    private fun getObjectKeyArray(vararg fileUrl: String): Array<String?> {
        val fileObjectKey = arrayOfNulls<String>(fileUrl.size)
        val tokenBean = obtainStoredOssTemIdentity()
        val endPoint = tokenBean?.wanAddr ?: ""
        // The stored token is read without the three-minute check; if obtainSaveOssTemIdentity has
        // already removed a stale entry, every key stays null.
        if (endPoint.isEmpty()) {
            PtLogUtils.e(TAG, "combinationUrl failed! endPoint is empty")
            return fileObjectKey
        }
        fileUrl.forEachIndexed { index, it ->
            val key = it.substring(it.indexOf(endPoint) + endPoint.length + 1)
            fileObjectKey[index] = key
        }
        return fileObjectKey
    }

    /**
     * Raw cache read with no age check; only delete-key derivation uses it.
     */
    private fun obtainStoredOssTemIdentity(): OssTemIdentityTokenBean? {
        val temTokenStr = SPUtils.getInstance().getString(getMBucketName()!!, "")
        if (TextUtils.isEmpty(temTokenStr)) {
            return null
        }
        return GsonUtils.fromJson(temTokenStr, OssTemIdentityTokenBean::class.java)
    }

    private fun getOriginalUrl(bucketName: String, endPoint: String, objectKey: String): String {
        return STR_HTTP + bucketName + "." + endPoint + "/" + objectKey
    }

    /**
     * A non-null expiration is looked up with Expiration.getExpirationValue; a supported value
     * becomes one tag pair encoded by OSSUtils.paramToQueryString into x-oss-tagging. An
     * unsupported value is logged and the upload proceeds without a tag.
     */
    private fun getMetadata(expiration: String?, storageType: String? = null): ObjectMetadata {
        val metadata = ObjectMetadata()
        expiration?.let {
            val expirationValue = Expiration.getExpirationValue(it)
            if (expirationValue == null) {
                PtLogUtils.e(TAG, "OSS上传文件-设置文件过期时间-${it}不在支持的范围内")
            } else {
                val dataMap = HashMap<String, String>().apply {
                    put(it, expirationValue)
                }
                metadata.setHeader("x-oss-tagging", OSSUtils.paramToQueryString(dataMap, "UTF-8"))
            }
        }
        // Any non-null storageType sets the class to Standard.
        storageType?.let {
            metadata.setHeader("x-oss-storage-class", "Standard")
        }
        return metadata
    }

    /**
     * A string containing "?Expires" is cut just before it; a string without it, including the
     * empty string from a failed presign, is returned unchanged.
     */
    private fun getUrl(signUrl: String): String {
        // 没有签名参数时原样返回
        val index = signUrl.indexOf("?Expires")
        if (index < 0) {
            return signUrl
        }
        return signUrl.substring(0, index)
    }

    /**
     * Presigns a PUT URL valid for 30 minutes (1800 seconds), forces the https scheme, then strips
     * the query through getUrl. Any presign failure returns the empty string, which the upload
     * paths still pass to ossUploadSuccess.
     */
    private fun getSignUrl(bucketName: String, objectKey: String, oss: OSSClient): String {
        var signUrl: String
        try {
            val request = GeneratePresignedUrlRequest(bucketName, objectKey)
            // 设置公共请求头 图片地址，过期时间半小时之后
            request.expiration = 30 * 60
            // 设置为PUT时：     Content-Type规定了如何对消息主体中的内容进行解析。使用PUT方式时，为非必选字段；使用POST方式时，为必选字段。
            request.contentType = "application/octet-stream"
            // 设置该参数是为生成签名URL；如果设置为PUT，则签名URL中会签入Content-Type，在这种情况下，进行PUT请求时也必须要带上该Content-Type才可以，否则会返回错误码403。
            request.method = HttpMethod.PUT
            // 生成签名URL。
            signUrl = oss.presignConstrainedObjectURL(request)
        } catch (e: Exception) {
            PtLogUtils.e(TAG, "e: " + e.message)
            return getUrl("")
        }
        try {
            if (!signUrl.startsWith("https")) {
                signUrl = signUrl.replaceFirst("http", "https")
            }
        } catch (e: Exception) {
            PtLogUtils.e(TAG, "e: " + e.message)
        }
        return getUrl(signUrl)
    }


    /**
     * A null or empty expiration counts as expired. Times are compared in whole seconds with a
     * 300-second margin. Example: an expiry of 12:00:00 UTC and a clock reading of 11:55:01 give
     * true, because 11:55:01 is past 11:55:00.
     */
    @Throws(ParseException::class)
    private fun isTokenExpired(expiration: String?): Boolean {
        if (TextUtils.isEmpty(expiration)) {
            return true
        }
        @SuppressLint("SimpleDateFormat") val df = SimpleDateFormat(TIME_FORMAT)
        df.timeZone = TimeZone.getTimeZone("UTC")
        val expiry = df.parse(expiration).time / 1000
        val now = DateUtil.getFixedSkewedTimeMillis() / 1000
        val expiredMinuteOffset = 60 * 5
        return now > expiry - expiredMinuteOffset
    }


    // 轮询去请求获取OSS临时身份token
    private fun pollingGetOssTemporaryIdentityToken() {
        // The first tick runs at once and later ticks every 1000 ms; the null check keeps repeated
        // 403s from starting extra timers.
        if (mTimer == null) {
            currentRetryCount = 0
            mTimer = Timer()
            mTimerTask = TimeOutTimerTask()
            mTimer?.schedule(mTimerTask, 0, 1000)
        }
    }

    /**
     * Stored as JSON under the bucket name in the default SPUtils store; a new token replaces the
     * old one.
     */
    private fun saveOssTemIdentity(ossTemIdentityTokenBean: OssTemIdentityTokenBean) {
        val temToken = GsonUtils.toJson(ossTemIdentityTokenBean)
        SPUtils.getInstance().put(getMBucketName()!!, temToken)
    }

    private fun obtainSaveOssTemIdentity(): OssTemIdentityTokenBean? {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: a token received at t and a call at t + 180001 ms make the entry stale, so it
        // is removed and null is returned, which makes the caller refresh; REQUEST_TOKEN_INTERVAL
        // is 180000 ms, the three minutes named in the log.
        if (currentTimeMillis - mLastRequestTokenTime > REQUEST_TOKEN_INTERVAL) {
            SPUtils.getInstance().remove(getMBucketName()!!)
            PtLogUtils.w(
                TAG, "obtainSaveOssTemIdentity, lastRequestTime:$mLastRequestTokenTime" +
                    ", currentTimeMillis:$currentTimeMillis, more than 3 minutes!"
            )
            return null
        }

        val temTokenStr = SPUtils.getInstance().getString(getMBucketName()!!, "")
        if (!TextUtils.isEmpty(temTokenStr)) {
            // A null result from GsonUtils falls through to the final null, which is treated like
            // a missing token.
            val bean = GsonUtils.fromJson(temTokenStr, OssTemIdentityTokenBean::class.java)
            if (null != bean) {
                return bean
            }
        }

        return null
    }

    /**
     * Clearing both fields lets pollingGetOssTemporaryIdentityToken start a new timer later;
     * calling this while no timer exists does nothing.
     */
    private fun stopTimer() {
        mTimer?.cancel()
        mTimer?.purge()
        mTimer = null
        mTimerTask?.cancel()
        mTimerTask = null
    }

    private fun getEndPointWithHttps(endPoint: String): String {
        return STR_HTTP + endPoint
    }

    /**
     * Callers pass at most one source: a non-empty path, a Uri or data. getBucketAssume's replay
     * checks them in that order.
     */
    private fun resetParams(
        fileName: String,
        uploadFilePath: String,
        fileUri: Uri?,
        uploadData: ByteArray?,
        expiration: String?,
        ossUploadResultInterface: OssUploadResultInterface?,
        progressCallback: OSSProgressCallback<PutObjectRequest>?
    ) {
        mFileName = fileName
        mUploadFilePath = uploadFilePath
        mFileUri = fileUri
        mUploadData = uploadData
        mExpiration = expiration
        mOssUploadResultInterface = ossUploadResultInterface
        mProgressCallback = progressCallback
    }

    /**
     * Each tick with no token request pending increments currentRetryCount before the check. Ticks 1 to 10 each start a request,
     * and tick 11 resets the counter, stops the timer and reports failure with no exceptions.
     */
    inner class TimeOutTimerTask : TimerTask() {

        override fun run() { //如果过期，就更新。
            if (mTokenRequesting) {
                return
            }
            PtLogUtils.i(TAG, "TimeOutTimerTask currentRetryCount =${++currentRetryCount}")
            if (currentRetryCount > 10) {
                currentRetryCount = 0
                stopTimer()
                mOssUploadResultInterface?.ossUploadFailed()
                return
            }
            // Each call sets mTokenRequesting, so following ticks return early until that request
            // ends in onError or onComplete.
            getBucketAssume(getMBucketName()!!)
        }
    }

    companion object {
        /**
         * Holds an https scheme and prefixes both the OSSClient endpoint and the original URL.
         */
        private const val STR_HTTP = "https://"
        /**
         * The pattern has no zone; isTokenExpired sets UTC on its formatter, and DateFormat.parse
         * ignores any text after the seconds.
         */
        private const val TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

        // 本地缓存的临时身份token的有效时间间隔
        private const val REQUEST_TOKEN_INTERVAL = 3 * 60 * 1000
        /**
         * Together with 1600, the response codes that start polling instead of reporting failure
         * at once.
         */
        private const val SERVER_ERROR_403 = 403 //未授权
        private const val SERVER_ERROR_1600 = 1600
    }
}
