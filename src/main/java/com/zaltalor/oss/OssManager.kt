/*
 * Uploads files to the cloud object store with temporary STS credentials and returns two URLs for
 * each stored object: a plain https URL and a presigned URL with its query cut off. The class is a
 * single shared instance. Each upload method resets the shared per-upload fields, records its
 * inputs, and reads a cached token from SharedPreferences through obtainSaveOssTemIdentity. When
 * no token is cached, the asynchronous paths start getOssTemporaryIdentityToken and return early;
 * that fetch's onNext then replays the upload from the recorded fields. The synchronous paths
 * fetch the token inline instead. A fetch that fails with code 403 or 1600 starts a one-second
 * Timer that retries up to ten times.
 */
package com.zaltalor.oss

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
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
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
import com.zaltalor.api.apiHelper.RequestHelper
import com.zaltalor.api.entity.BooleanResult
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.utils.CommonUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.OssTemIdentityTokenBean
import com.zaltalor.oss.entity.OssUploadResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.ResourceSubscriber
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

/**
 * Function：阿里云 OSS 管理类 （使用单例模式）。 \n
 * 使用步骤：
 * 1、通过api接口 获取 阿里云OSS 对应的 访问临时令牌参数。
 * 2、通过访问临时令牌参数 调用阿里云OSS api上传中的方法。
 * 3、通过OSSAsyncTask 对任务进行 取消、暂停等操作。
 * 备注：该方法已经废弃，后续文件上传根据功能模块来使用不同的管理类，管理类继承自 [AbstractOssManager]
 */
@Deprecated("由于不同功能模块要使用不同的bucketName, 无法再用该类进行管理，后续文件上传根据功能模块来使用不同的管理类，管理类继承自AbstractOssManager")
class OssManager {
    /**
     * Non-null only while polling. pollingGetOssTemporaryIdentityToken creates it only when it is
     * null, and stopTimer cancels it and sets it back to null.
     */
    private var mTimer: Timer? = null
    /**
     * The single task scheduled on mTimer. It is cancelled and cleared together with the timer in
     * stopTimer.
     */
    private var mTimerTask: TimeOutTimerTask? = null
    /**
     * This counts polling ticks and is reset whenever the timer is stopped.
     */
    private var currentRetryCount = 0

    /**
     * True while an asynchronous token request has not yet finished.
     */
    @Volatile
    private var mIsRequestingToken = false

    /**
     * 文件名
     */
    private var mFileName: String = ""

    /**
     * 需要上传的文件的全路径
     */
    private var mUploadFilePath: String = ""

    /**
     * 需要上传的文件的 Uri
     */
    private var mFileUri: Uri? = null

    /**
     * 需要上传文件的byte[]
     */
    private var mUploadData: ByteArray? = null

    /**
     * 上传路径
     */
    private var mUploadUrl: String? = null

    /**
     * 过期时间
     */
    private var mExpiration: String? = null

    /**
     * 上次请求获取 OssTemIdentity 的请求开始时间
     */
    private var mLastRequestTokenTime: Long = 0L

    /**
     * 回调接口
     */
    private var mOssUploadResultInterface: OssUploadResultInterface? = null

    /**
     * Used only by getOssTemporaryIdentityTokenByBucketNameSync. After each loadData call, the
     * helper's dataObject holds the token that call parsed.
     */
    private val getOssTemIdentityTokenRH = RequestHelper<OssTemIdentityTokenBean>("OssTemIdentityTokenBean")

    /**
     * 文件上传结果回调接口
     */
    interface OssUploadResultInterface {
        // originalUrl is getOriginalUrl's plain https address. signUrl is getSignUrl's presigned
        // URL truncated at "?Expires". signUrl is an empty string when presigning threw.
        fun ossUploadSuccess(originalUrl: String, signUrl: String)
        // An upload failure passes the client exception first and the service exception second. A
        // failed token fetch passes its Throwable in the first slot. Polling that gives up passes
        // null in both slots.
        fun ossUploadFailed(clientException: Throwable? = null, serviceException: Throwable? = null)
    }

    /**
     * The callback is cleared too. An upload reports to the callback it was given; the stored one
     * serves the upload replayed after a token fetch and the fetch's failures, so
     * setOnItemClickListener, called after an upload method, replaces the callback for those only.
     */
    private fun initUploadData() {
        // Runs first in every upload method. Without it, inputs left from an earlier call could
        // steer the replay in getOssTemporaryIdentityToken, which picks an upload path by testing
        // mUploadFilePath, then mFileUri, then mUploadData.
        mFileName = ""
        mUploadFilePath = ""
        mFileUri = null
        mUploadData = null
        mUploadUrl = null
        mExpiration = null
        mOssUploadResultInterface = null
    }

    companion object{
        private val TAG = "OssManager"

        /**
         * 重新请求 OssTemIdentity 的时间间隔（3分钟）
         */
        private const val REQUEST_TOKEN_INTERVAL = 3 * 60 * 1000

        /**
         * 服务器错误返回码 403，收到时进行轮询。
         */
        private const val SERVER_ERROR_403 = 403

        /**
         * 服务器错误返回码 1600，收到时进行轮询。
         */
        private const val SERVER_ERROR_1600 = 1600

        /**
         * 用于拼接字符串
         */
        private const val STR_HTTP = "https://"

        /**
         * 时间格式
         */
        private const val TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

        /**
         * Delegates to InstanceHolder, so every getInstance call returns the same OssManager. All
         * calls therefore share the per-upload fields, and a new call replaces the inputs that a
         * pending token fetch will replay.
         */
        private val instance: OssManager = InstanceHolder.getInstance()

        fun getInstance(): OssManager {
            return instance
        }
    }

    /**
     * Holds the one OssManager. The object is initialised on first access, which happens when the
     * companion's instance property is first read.
     */
    private object InstanceHolder {
        private val instance = OssManager()
        fun getInstance(): OssManager {
            return instance
        }
    }

    /**
     * Function: 阿里云OSS上传本地文件（ 本方法是同步阻塞的，不能在主线程中进行操作）。
     *
     * @param fileName 	  文件名
     * @param uploadFilePath   文件路径
     */
    fun uploadLocalFileByOssTemIdentitySync(fileName: String, uploadFilePath: String, ossTemIdentityTokenBean: OssTemIdentityTokenBean): OssUploadResult {
        // Uses only the token the caller passes in. It never reads or writes the cached token and
        // never starts a fetch, so an expired token ends the call with a failure result.
        PtLogUtils.i(TAG, "uploadLocalFileBySync use uploadFilePath$uploadFilePath")
        initUploadData()
        mFileName = fileName
        mUploadFilePath = uploadFilePath

        val ossUploadResult = OssUploadResult()
        // isTokenExpired also returns true for a null or empty expiration and for a token within
        // five minutes of expiry. failureReasonType 2 marks this case and client exceptions; 1
        // marks service exceptions.
        if (isTokenExpired(ossTemIdentityTokenBean.expiration)) {
            PtLogUtils.i(TAG, "uploadLocalFile isTokenExpired")
            ossUploadResult.isUploadSuccess = false
            ossUploadResult.failureReasonType = 2
            ossUploadResult.failureReason = "传入的临时令牌超出有效期"

            return ossUploadResult
        }

        val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(ossTemIdentityTokenBean.accessKeyId, ossTemIdentityTokenBean.accessKeySecret, ossTemIdentityTokenBean.securityToken)
        // OSSLog is a static switch in the SDK. Turning it off here also silences SDK logging for
        // later uploads until a method that calls enableLog runs.
        OSSLog.disableLog()
        val uploadUrl = ossTemIdentityTokenBean.uploadUrl
        val bucketName = ossTemIdentityTokenBean.bucketName
        val wanAddr = ossTemIdentityTokenBean.wanAddr
        // A new client is built for every upload. wanAddr is the endpoint for the request and also
        // becomes part of the original URL.
        val oss = OSSClient(Utils.getApp().applicationContext, wanAddr, credentialProvider, ClientConfiguration.getDefaultConf())
        // The key is uploadUrl/time/UUID/fileName. The random UUID segment keeps two uploads of
        // the same file name in the same second apart.
        val objectKey = getObjectKey(uploadUrl, fileName)

        val put = PutObjectRequest(bucketName, objectKey, uploadFilePath, getMetadata())
        val metadata = put.metadata
        // The private ACL and Standard storage class are added on top of the tagging header from
        // getMetadata. The other local-file paths do not send an ACL header.
        metadata.setHeader("x-oss-object-acl", "private")
        metadata.setHeader("x-oss-storage-class", "Standard")
        put.metadata = metadata
        try {
            // putObject blocks until the upload ends, which is why this method must not run on the
            // main thread.
            val result = oss.putObject(put)
            val originalUrl: String = getOriginalUrl(bucketName, wanAddr, objectKey)

            // The signed URL is computed only after the put succeeds. If presigning throws,
            // signUrl is an empty string while isUploadSuccess is still true.
            val uploadSuccessUrl: String = getSignUrl(bucketName, objectKey, oss)

            ossUploadResult.isUploadSuccess = true
            ossUploadResult.originalUrl = originalUrl
            ossUploadResult.signUrl = uploadSuccessUrl
            PtLogUtils.i(TAG, "PutObject UploadSuccess ETag:" + result.eTag + " RequestId:" + result.requestId)

        } catch (exception: ClientException) {
            // 本地异常如网络异常等
            PtLogUtils.e(TAG, "ClientException e:" + exception.message)
            ossUploadResult.isUploadSuccess = false
            ossUploadResult.failureReasonType = 2
            ossUploadResult.failureReason = exception.message
        } catch (exception: ServiceException) {
            // 服务异常
            PtLogUtils.e(TAG, "ServiceException e:" + exception.message)
            ossUploadResult.isUploadSuccess = false
            ossUploadResult.failureReasonType = 1
            ossUploadResult.failureReason = exception.message
        }

        return ossUploadResult
    }

    /**
     * Function: 阿里云OSS上传本地文件（ 本方法是异步的，可以在主线程中进行操作）。
     *
     * @param fileName 	  文件名
     * @param uploadFilePath   文件路径
     */
    fun uploadLocalFile(fileName: String, uploadFilePath: String, ossUploadResultInterface: OssUploadResultInterface?): OSSAsyncTask<*>? {
        PtLogUtils.i(TAG, "uploadLocalFile use uploadFilePath")
        initUploadData()
        mFileName = fileName
        mUploadFilePath = uploadFilePath
        mOssUploadResultInterface = ossUploadResultInterface

        // Returns null when more than three minutes have passed since the last asynchronous fetch.
        // Because mLastRequestTokenTime starts at 0, the first call on a fresh instance always
        // takes the fetch path.
        val ossTemIdentityTokenBean: OssTemIdentityTokenBean? = obtainSaveOssTemIdentity()
        ossTemIdentityTokenBean ?: run {
            PtLogUtils.i(TAG, "uploadLocalFile isTokenExpired")
            // The caller gets null and so has no task to pass to cancelUploadTask. The upload
            // starts later from the fetch's onNext, which calls this same overload with the
            // recorded fields.
            getOssTemporaryIdentityToken()
            return null
        }

        // Only the three-minute cache age has been checked. The token's own expiration field is
        // not tested on this path.
        val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(ossTemIdentityTokenBean.accessKeyId, ossTemIdentityTokenBean.accessKeySecret, ossTemIdentityTokenBean.securityToken)
        OSSLog.enableLog()
        val uploadUrl = ossTemIdentityTokenBean.uploadUrl
        val bucketName = ossTemIdentityTokenBean.bucketName
        val wanAddr = ossTemIdentityTokenBean.wanAddr
        val oss = OSSClient(Utils.getApp().applicationContext, wanAddr, credentialProvider, ClientConfiguration.getDefaultConf())
        val objectKey = getObjectKey(uploadUrl, fileName)

        val put = PutObjectRequest(bucketName, objectKey, uploadFilePath, getMetadata())
        // Progress is only logged. Callers who need progress must use the methods that take a
        // progressCallback.
        put.progressCallback = object : OSSProgressCallback<PutObjectRequest?> {
            override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                PtLogUtils.d(TAG, "PutObject currentSize: $currentSize totalSize: $totalSize")
            }
        }
        // Completion is reported through the ossUploadResultInterface parameter captured here, not
        // through the stored field. A later setOnItemClickListener call therefore does not
        // redirect this task's result.
        val task = oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                PtLogUtils.i(TAG, "request:$request result :$result")
                val originalUrl: String = getOriginalUrl(bucketName, wanAddr, objectKey)
                val uploadSuccessUrl: String = getSignUrl(bucketName, objectKey, oss)
                PtLogUtils.i(TAG, "uploadSuccessUrl:$uploadSuccessUrl")
                ossUploadResultInterface?.ossUploadSuccess(originalUrl, uploadSuccessUrl)
            }

            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                PtLogUtils.i(TAG, "UploadFailed,clientExcepion:" + clientException?.message + ", serviceException:" + serviceException?.message)
                ossUploadResultInterface?.ossUploadFailed(clientException, serviceException)
            }
        })
        return task
    }

    /**
     * Function: 阿里云OSS上传本地文件（ 本方法是异步的，可以在主线程中进行操作）。
     *
     * @param fileName 	  文件名
     * @param uploadFilePath   文件路径
     */
    fun uploadLocalFile(fileName: String, uploadFilePath: String, uploadUrl: String, expiration: String, ossUploadResultInterface: OssUploadResultInterface?): OSSAsyncTask<*>? {
        PtLogUtils.i(TAG, "uploadLocalFile use uploadFilePath")
        initUploadData()
        mFileName = fileName
        mUploadFilePath = uploadFilePath
        // Recording uploadUrl and expiration makes the fetch's replay choose this overload,
        // because the replay uses it only when both values are non-null.
        mUploadUrl = uploadUrl
        mExpiration = expiration
        mOssUploadResultInterface = ossUploadResultInterface

        val ossTemIdentityTokenBean: OssTemIdentityTokenBean? = obtainSaveOssTemIdentity()
        ossTemIdentityTokenBean ?: run {
            PtLogUtils.i(TAG, "uploadLocalFile isTokenExpired")
            getOssTemporaryIdentityToken()
            return null
        }

        val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(ossTemIdentityTokenBean.accessKeyId, ossTemIdentityTokenBean.accessKeySecret, ossTemIdentityTokenBean.securityToken)
        OSSLog.enableLog()
        val bucketName = ossTemIdentityTokenBean.bucketName
        val wanAddr = ossTemIdentityTokenBean.wanAddr
        val oss = OSSClient(Utils.getApp().applicationContext, wanAddr, credentialProvider, ClientConfiguration.getDefaultConf())
        // The object key is built from the caller's uploadUrl. The token's uploadUrl field is
        // ignored here.
        val objectKey = getObjectKey(uploadUrl, fileName)

        // Tags the object with the caller's expiration value. For example, an expiration of "7"
        // becomes the tag "expiration_7" with value "7". No ACL or storage-class headers are set.
        val put = PutObjectRequest(bucketName, objectKey, uploadFilePath, getMetadata(expiration))
        put.progressCallback = object : OSSProgressCallback<PutObjectRequest?> {
            override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                PtLogUtils.d(TAG, "PutObject currentSize: $currentSize totalSize: $totalSize")
            }
        }
        val task = oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                PtLogUtils.i(TAG, "request:$request result :$result")
                val originalUrl: String = getOriginalUrl(bucketName, wanAddr, objectKey)
                val uploadSuccessUrl: String = getSignUrl(bucketName, objectKey, oss)
                PtLogUtils.i(TAG, "uploadSuccessUrl:$uploadSuccessUrl")
                ossUploadResultInterface?.ossUploadSuccess(originalUrl, uploadSuccessUrl)
            }

            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                PtLogUtils.i(TAG, "UploadFailed,clientExcepion:" + clientException?.message + ", serviceException:" + serviceException?.message)

                ossUploadResultInterface?.ossUploadFailed(clientException, serviceException)
            }
        })

        return task
    }

    /**
     * Function: 阿里云OSS上传本地文件（ 本方法是同步阻塞的，不能在主线程中进行操作）。
     *
     * @param fileName 	  文件名
     * @param uploadFilePath   文件路径
     */
    fun uploadLocalFileBySync(fileName: String, uploadFilePath: String, ossUploadResultInterface: OssUploadResultInterface?, progressCallback: OSSProgressCallback<PutObjectRequest?>? = null) {
        PtLogUtils.i(TAG, "uploadLocalFileBySync use uploadFilePath")
        initUploadData()
        mFileName = fileName
        mUploadFilePath = uploadFilePath
        mOssUploadResultInterface = ossUploadResultInterface

        var ossTemIdentityTokenBean: OssTemIdentityTokenBean? = obtainSaveOssTemIdentity()
        ossTemIdentityTokenBean ?: run {
            PtLogUtils.i(TAG, "uploadLocalFile isTokenExpired")
            // Fetches inline instead of deferring to a replay, so the upload continues in this
            // same call when a token comes back.
            ossTemIdentityTokenBean = getOssTemporaryIdentityTokenSync()
        }

        // If the synchronous fetch also fails, it reports the error through the callback, and
        // this returns.
        val ossTemIdentityTokenBeanOK: OssTemIdentityTokenBean = ossTemIdentityTokenBean ?: run {
            PtLogUtils.e(TAG, "uploadLocalFileBySync ossTemIdentityTokenBean is null!")
            return
        }

        val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(ossTemIdentityTokenBeanOK.accessKeyId,
            ossTemIdentityTokenBeanOK.accessKeySecret,
            ossTemIdentityTokenBeanOK.securityToken)
        OSSLog.enableLog()
        val uploadUrl = ossTemIdentityTokenBeanOK.uploadUrl
        val bucketName = ossTemIdentityTokenBeanOK.bucketName
        val wanAddr = ossTemIdentityTokenBeanOK.wanAddr
        val oss = OSSClient(Utils.getApp().applicationContext, wanAddr, credentialProvider, ClientConfiguration.getDefaultConf())
        val objectKey = getObjectKey(uploadUrl, fileName)

        val put = PutObjectRequest(bucketName, objectKey, uploadFilePath, getMetadata())
        val metadata = put.metadata
        // Only the storage class is set here. The ACL header used in
        // uploadLocalFileByOssTemIdentitySync is not sent.
        metadata.setHeader("x-oss-storage-class", "Standard")
        put.metadata = metadata

        // May be null, which is the default. The SDK then reports no progress for this request.
        put.progressCallback = progressCallback

        try {
            // Blocks the calling thread. Success and failure are both delivered on that thread
            // before the method returns.
            val result = oss.putObject(put)
            val originalUrl: String = getOriginalUrl(bucketName, wanAddr, objectKey)
            val uploadSuccessUrl: String = getSignUrl(bucketName, objectKey, oss)
            ossUploadResultInterface?.ossUploadSuccess(originalUrl, uploadSuccessUrl)
            PtLogUtils.i(TAG, "PutObject UploadSuccess ETag:" + result.eTag + " RequestId:" + result.requestId)

        } catch (exception: ClientException) {
            // 本地异常如网络异常等
            PtLogUtils.e(TAG, "ClientException e:" + exception.message)
            // Client failures fill the first slot and service failures the second, matching the
            // asynchronous callbacks.
            ossUploadResultInterface?.ossUploadFailed(exception)
        } catch (exception: ServiceException) {
            // 服务异常
            PtLogUtils.e(TAG, "ServiceException e:" + exception.message)
            ossUploadResultInterface?.ossUploadFailed(null, exception)
        }
    }

    /**
     * Function: 上传本地文件到阿里云OSS （ 本方法是异步的，可以在主线程中进行操作）。
     *
     * @param fileName 	对外表现形式的文件名
     * @param fileUri 	文件的Uri
     * @param ossUploadResultInterface 	上传后结果回调函数
     * @return OSSAsyncTask 异步回调，可用来取消上传操作。
     */
    fun uploadLocalFile(fileName: String, fileUri: Uri, ossUploadResultInterface: OssUploadResultInterface?): OSSAsyncTask<*>? {
        PtLogUtils.i(TAG, "uploadLocalFile use fileUri")
        initUploadData()
        mFileName = fileName
        // A non-null mFileUri with an empty mUploadFilePath makes the fetch's replay choose this
        // overload.
        mFileUri = fileUri
        mOssUploadResultInterface = ossUploadResultInterface

        val ossTemIdentityTokenBean: OssTemIdentityTokenBean? = obtainSaveOssTemIdentity()
        ossTemIdentityTokenBean ?: run {
            PtLogUtils.i(TAG, "uploadLocalFile isTokenExpired")
            getOssTemporaryIdentityToken()
            return null
        }

        val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(ossTemIdentityTokenBean.accessKeyId, ossTemIdentityTokenBean.accessKeySecret, ossTemIdentityTokenBean.securityToken)
        OSSLog.enableLog()

        val uploadUrl = ossTemIdentityTokenBean.uploadUrl
        val bucketName = ossTemIdentityTokenBean.bucketName
        val wanAddr = ossTemIdentityTokenBean.wanAddr
        val oss = OSSClient(Utils.getApp().applicationContext, wanAddr, credentialProvider, ClientConfiguration.getDefaultConf())
        val objectKey = getObjectKey(uploadUrl, fileName)

        // The SDK reads the content through the Uri rather than a file path, so the file name
        // given is only used in the object key.
        val put = PutObjectRequest(bucketName, objectKey, fileUri, getMetadata())
        put.progressCallback = object : OSSProgressCallback<PutObjectRequest?> {
            override fun onProgress(putObjectRequest: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                // Logs under the tag "PutObject" instead of TAG, unlike the other progress
                // callbacks.
                PtLogUtils.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
            }
        }
        val task = oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                PtLogUtils.i(TAG, "request:$request result :$result")
                val originalUrl: String = getOriginalUrl(bucketName, wanAddr, objectKey)
                val uploadSuccessUrl: String = getSignUrl(bucketName, objectKey, oss)
                PtLogUtils.i(TAG, "uploadSuccessUrl:$uploadSuccessUrl")
                ossUploadResultInterface?.ossUploadSuccess(originalUrl, uploadSuccessUrl)
            }

            override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                PtLogUtils.i(TAG, "UploadFailed,clientExcepion:" + clientExcepion?.message + ", serviceException:" + serviceException?.message)
                ossUploadResultInterface?.ossUploadFailed(clientExcepion, serviceException)
            }
        })

        return task
    }

    /**
     * Function: 上传本地文件到阿里云OSS。
     *
     * @param fileName 	  对外表现形式的文件名
     * @param uploadData   文件的数据
     */
    fun uploadLocalFile(fileName: String, uploadData: ByteArray, ossUploadResultInterface: OssUploadResultInterface?, progressCallback: OSSProgressCallback<PutObjectRequest?>? = null
    ) {
        // Although it has no Sync suffix, this overload calls the blocking putObject. A direct
        // call must be made off the main thread; a replay from the fetch runs it on an io thread.
        PtLogUtils.i(TAG, "uploadLocalFile use ByteArray")
        initUploadData()
        mFileName = fileName
        mUploadData = uploadData
        mOssUploadResultInterface = ossUploadResultInterface

        val ossTemIdentityTokenBean: OssTemIdentityTokenBean? = obtainSaveOssTemIdentity()
        ossTemIdentityTokenBean ?: run {
            PtLogUtils.i(TAG, "uploadLocalFile isTokenExpired")
            getOssTemporaryIdentityToken()
            // Returns without a value. The upload happens later, on the fetch's io thread, when
            // onNext replays it with mUploadData.
            return
        }

        val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(ossTemIdentityTokenBean.accessKeyId, ossTemIdentityTokenBean.accessKeySecret, ossTemIdentityTokenBean.securityToken)

        val uploadUrl = ossTemIdentityTokenBean.uploadUrl
        val bucketName = ossTemIdentityTokenBean.bucketName
        val wanAddr = ossTemIdentityTokenBean.wanAddr
        val oss = OSSClient(Utils.getApp().applicationContext, ossTemIdentityTokenBean.wanAddr, credentialProvider, ClientConfiguration.getDefaultConf())
        val objectKey = getObjectKey(uploadUrl, fileName)

        // No metadata is passed, so a byte-array upload carries no tagging header. mUploadData is
        // the array that was just recorded from uploadData.
        val put = PutObjectRequest(bucketName, objectKey, mUploadData)
        put.progressCallback = progressCallback
        try {
            val result: PutObjectResult = oss.putObject(put)
            val originalUrl: String = getOriginalUrl(bucketName, wanAddr, objectKey)
            val uploadSuccessUrl: String = getSignUrl(bucketName, objectKey, oss)
            PtLogUtils.d(TAG, "UploadSuccess putResult: $result uploadSuccessUrl =$uploadSuccessUrl")
            ossUploadResultInterface?.ossUploadSuccess(originalUrl, uploadSuccessUrl)
        } catch (clientException: ClientException) {
            PtLogUtils.e(TAG, "exception: ${clientException.message}")
            ossUploadResultInterface?.ossUploadFailed(clientException)
        } catch (serviceException: ServiceException) {
            PtLogUtils.e(TAG, "exception: ${serviceException.message}")
            ossUploadResultInterface?.ossUploadFailed(null, serviceException)
        }
    }

    /**
     * Function: 上传本地文件到阿里云OSS。
     *
     * @param fileName 	  对外表现形式的文件名
     * @param uploadData   文件的数据
     * @param progressCallback 实时的进度回调（可选）
     */
    fun uploadLocalFileSync(fileName: String, uploadData: ByteArray, ossUploadResultInterface: OssUploadResultInterface?, progressCallback: OSSProgressCallback<PutObjectRequest?>? = null
    ) {
        // Unlike the other cached-token paths, this one also checks the token's own expiration. It
        // refetches inline when the token is missing or within five minutes of expiry.
        PtLogUtils.i(TAG, "uploadLocalFile use ByteArray")
        initUploadData()
        mFileName = fileName
        mUploadData = uploadData
        mOssUploadResultInterface = ossUploadResultInterface

        var ossTemIdentityTokenBean: OssTemIdentityTokenBean? = obtainSaveOssTemIdentity()
        ossTemIdentityTokenBean?.let {
            // A token that passes the three-minute cache check can still be near its expiry.
            // Without this check, the upload could run with credentials that are about to lapse.
            if (isTokenExpired(it.expiration)) {//当临时令牌即将过期时，重新获取
                PtLogUtils.i(TAG, "uploadLocalFile isTokenExpired")
                ossTemIdentityTokenBean = getOssTemporaryIdentityTokenSync()
            }
        } ?: run {
            PtLogUtils.i(TAG, "uploadLocalFile isTokenExpired")
            ossTemIdentityTokenBean = getOssTemporaryIdentityTokenSync()
        }

        // If neither the stored token nor the synchronous fetch gives a token, this returns; a
        // failed fetch has already reported through the callback.
        val ossTemIdentityTokenBeanOK: OssTemIdentityTokenBean = ossTemIdentityTokenBean ?: run {
            PtLogUtils.e(TAG, "uploadLocalFileBySync ossTemIdentityTokenBean is null!")
            return
        }

        val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(ossTemIdentityTokenBeanOK.accessKeyId,
            ossTemIdentityTokenBeanOK.accessKeySecret,
            ossTemIdentityTokenBeanOK.securityToken)

        val uploadUrl = ossTemIdentityTokenBeanOK.uploadUrl
        val bucketName = ossTemIdentityTokenBeanOK.bucketName
        val wanAddr = ossTemIdentityTokenBeanOK.wanAddr
        val oss = OSSClient(Utils.getApp().applicationContext, ossTemIdentityTokenBeanOK.wanAddr, credentialProvider, ClientConfiguration.getDefaultConf())
        val objectKey = getObjectKey(uploadUrl, fileName)

        val put = PutObjectRequest(bucketName, objectKey, mUploadData)
        put.progressCallback = progressCallback
        try {
            // Blocks the calling thread. The ByteArray is sent as one request, with progress going
            // to the optional callback.
            val result: PutObjectResult = oss.putObject(put)
            val originalUrl: String = getOriginalUrl(bucketName, wanAddr, objectKey)

            val uploadSuccessUrl: String = getSignUrl(bucketName, objectKey, oss)
            PtLogUtils.d(TAG, "UploadSuccess putResult: $result uploadSuccessUrl =$uploadSuccessUrl")

            ossUploadResultInterface?.ossUploadSuccess(originalUrl, uploadSuccessUrl)
        } catch (clientException: ClientException) {
            PtLogUtils.e(TAG, "exception: ${clientException.message}")
            ossUploadResultInterface?.ossUploadFailed(clientException)
        } catch (serviceException: ServiceException) {
            PtLogUtils.e(TAG, "exception: ${serviceException.message}")
            ossUploadResultInterface?.ossUploadFailed(null, serviceException)
        }
    }

    /**
     * Function: 删除阿里云 OSS 上的文件。
     *
     * @param fileUrl 对外表现形式的文件Url
     */
    fun fileDelete(sync: Boolean, vararg fileUrl: String) {
        // Turns each public URL into an object key by cutting off everything up to and including
        // the stored endpoint and the slash after it.
        val fileInfo = getObjectKeyArray(*fileUrl)
        // No schedulers are applied, so the subscription starts on the calling thread and the
        // stream's own threading decides where the result arrives.
        if (sync) {
            ZaltalorCloudApi.fileDelete(fileInfo)
                .subscribe({
                        resultBean: ResultBean<String> ->
                    if (resultBean.isSuccess) {
                        PtLogUtils.i(TAG, "fileDelete, $fileUrl delete success")
                    } else {
                        PtLogUtils.e(TAG, "fileDelete, $fileUrl delete failed, code:${resultBean.code}")
                    }
                }, {
                        throwable ->
                    Log.e(TAG, "fileDelete", throwable)
                })
        } else {
            // The request runs on the io scheduler, and the result is logged on the main thread.
            // The Disposable is not kept, so this delete cannot be cancelled from here.
            ZaltalorCloudApi.fileDelete(fileInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    resultBean: ResultBean<String> ->
                    if (resultBean.isSuccess) {
                        PtLogUtils.i(TAG, "fileDelete, $fileUrl delete success")
                    } else {
                        PtLogUtils.e(TAG, "fileDelete, $fileUrl delete failed, code:${resultBean.code}")
                    }
                }, {
                    throwable ->
                    Log.e(TAG, "fileDelete", throwable)
                })
        }

    }

    /**
     * 获取 OSS 文件的全路径，并去除 endPoint 这部分内容
     *
     * @param fileUrl 对外表现形式的文件Url
     */
    private fun getObjectKeyArray(vararg fileUrl: String): Array<String?> {
        val objectKeyArray = arrayOfNulls<String>(fileUrl.size)
        // The endpoint comes from the stored token whatever its age, as the delete is asked of the
        // cloud API and needs no live token. With no token stored, it is empty, and every entry
        // sent for deletion is null.
        val ossTemIdentityTokenBean: OssTemIdentityTokenBean? = GsonUtils.fromJson(SPUtils.getInstance().getString("spKeyTemIdentityTokenBean", ""), OssTemIdentityTokenBean::class.java)
        val endPoint = ossTemIdentityTokenBean?.wanAddr ?: ""
        //如果 endPoint 为空，就不进行 url 的转换，直接返回未填充的数组
        return if (endPoint.isEmpty()) {
            PtLogUtils.e(TAG, "combinationUrl failed! endPoint is empty")
            objectKeyArray
        } else {
            //必须在 endPoint 基础上 + "/" ，因为 拼接 url 时就是 endPoint + "/" + objectKey
            var realObjectKey: String?
            fileUrl.forEachIndexed { index, fileUrlEach ->
                //从 endPoint 后面的 "/" 的下一位开始截取
                realObjectKey = fileUrlEach.substring(fileUrlEach.indexOf(endPoint) + endPoint.length + 1)
                objectKeyArray[index] = realObjectKey
            }
            objectKeyArray
        }
    }

    /**
     * 获取上传至OSS云端文件的原始Url
     *
     * @param bucketName 文件获取的bucketName
     * @param endPoint 文件获取的endpoint
     * @param objectKey 文件上传云端时的key
     */
    private fun getOriginalUrl(bucketName: String, endPoint: String, objectKey: String): String {
        val originalUrl = STR_HTTP + bucketName + "." + endPoint + "/" + objectKey
        return originalUrl
    }

    private fun getMetadata(): ObjectMetadata {
        // Sends one object tag, encoded as a URL query string: the key "expiration_86400" with the
        // value "24".
        val metadata = ObjectMetadata()
        val mapTagging = HashMap<String, String>()
        //添加对象标签
        mapTagging["expiration_86400"] = "24"
        metadata.setHeader("x-oss-tagging", OSSUtils.paramToQueryString(mapTagging, "UTF-8"))
        return metadata
    }

    private fun getMetadata(expiration: String): ObjectMetadata {
        // Same as the no-argument overload, except the tag key and value come from the caller's
        // expiration string.
        val metadata = ObjectMetadata()
        val mapTagging = HashMap<String, String>();
        //添加对象标签, key 为 "expiration_" + expiration, value 为 expiration
        mapTagging["expiration_$expiration"] = expiration
        metadata.setHeader("x-oss-tagging", OSSUtils.paramToQueryString(mapTagging, "UTF-8"))
        return metadata
    }

    /**
     * 获取上传至OSS云端文件的直接访问Url
     *
     * @param signUrl 文件签名后的Url
     */
    private fun getUrl(signUrl: String): String {
        // 没有签名参数时原样返回
        val index = signUrl.indexOf("?Expires")
        // The cut only happens when "?Expires" is the first query parameter. For
        // "…/k?Expires=1&x=2" the result is "…/k"; a URL without that marker comes back unchanged.
        if (index < 0) {
            return signUrl
        }
        val handledUrl = signUrl.substring(0, index)//截取Expired过期时间之前的原始Url路径, 用于访问云端的文件
        return handledUrl
    }

    /**
     * 获取上传至OSS云端文件的直接访问Url
     *
     * @param objectKey 文件key，唯一
     */
    private fun getSignUrl(bucketName: String, objectKey: String, oss: OSSClient): String {
        // Stays an empty string if presigning throws. getUrl then returns that empty string, and
        // so does this method.
        var signUrl: String = ""
        try {
            // 生成签名URL。
            val request = GeneratePresignedUrlRequest(bucketName, objectKey)
            // 设置过期时间为30分钟。
            request.expiration = (60 * 30).toLong()
            // 设置为HTTP PUT请求生成签名URL。
            request.contentType = "application/octet-stream"
            // A constrained PUT URL is presigned for 1800 seconds with an octet-stream content
            // type. Because getUrl cuts everything from "?Expires" on, these settings only shape
            // the query part that is removed.
            request.method = HttpMethod.PUT
            // 生成签名URL。
            val signedUrlForGET = oss.presignConstrainedObjectURL(request)
            signUrl = try {
                signedUrlForGET.replaceFirst( "http:", "https:")
            } catch (exp: Exception) {
                PtLogUtils.e(TAG, "e: ${exp.message}")
                signedUrlForGET
            }
        } catch (e: Exception) {
            PtLogUtils.e(TAG, "e: ${e.message}")
        }

        /**
         * 去除签名Url包含的相关参数信息得到原始Url，具体参数可具体调整
         *
         * @return String 阿里云OSS原始Url
         */
        val url = getUrl(signUrl)

        return url
    }

    /**
     * Function: 取消任务（只有上传时使用异步上传才可以取消）。
     *
     * @param task 通过 uploadLocalFile() 时 返回的 OSSAsyncTask
     */
    fun cancelUploadTask(task: OSSAsyncTask<*>?) {
        PtLogUtils.i(TAG, "cancelUploadTask")
        // A null task is ignored. Only the OSSAsyncTask returned by the asynchronous uploads can
        // be cancelled.
        task?.cancel()
    }

    /**
     * Function: 获取 OSS 的临时令牌参数。
     *
     * @param isSync 调用该方法时 是否使用的是同步请求（当前时机是处于一个耗时线程，如 uploadLocalFileBySync ）
     *
     */
    private fun getOssTemporaryIdentityToken(isSync: Boolean = false) {
        Log.i(TAG, "getOssTemporaryIdentityToken: 开始调用 getOssTemporaryIdentityToken() ，是否使用同步方式 = $isSync")
        // Set before subscribing so that TimeOutTimerTask skips its ticks while this request is in
        // flight. onError and onComplete set it back to false; onNext does not.
        mIsRequestingToken = true
        ZaltalorCloudApi.getOssTemporaryIdentityToken()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : ResourceSubscriber<OssTemIdentityTokenBean>(){
                override fun onNext(ossTemIdentityTokenBean: OssTemIdentityTokenBean) {
                    PtLogUtils.i(TAG, "getOssTemporaryIdentityToken: ossTemIdentityTokenBean =$ossTemIdentityTokenBean")
                    // This is the only place that sets mLastRequestTokenTime, and it opens the
                    // three-minute window in which obtainSaveOssTemIdentity returns the cached
                    // token.
                    mLastRequestTokenTime = System.currentTimeMillis()
                    // The token is saved before the replay. The replayed upload reads it back
                    // through obtainSaveOssTemIdentity, which now succeeds because the time was
                    // just updated.
                    saveOssTemIdentity(ossTemIdentityTokenBean)

                    //根据前期上传方式中，选用的 path 来选择对应的上传途径
                    if (mUploadFilePath.isNotEmpty()) {
                        if(isSync){
                            uploadLocalFileBySync(mFileName, mUploadFilePath, mOssUploadResultInterface)
                        }else {
                            val uploadUrl = mUploadUrl
                            val expiration = mExpiration
                            if (uploadUrl == null || expiration == null) {
                                // This branch is taken when the upload had no uploadUrl and
                                // expiration recorded. The overload that takes both is used only
                                // when both are non-null.
                                uploadLocalFile(mFileName, mUploadFilePath, mOssUploadResultInterface)
                            } else {
                                uploadLocalFile(mFileName, mUploadFilePath, uploadUrl, expiration, mOssUploadResultInterface)
                            }
                        }
                    }else if(mFileUri != null){
                        //根据前期上传方式中，选用的 Uri 来选择对应的上传途径
                        uploadLocalFile(mFileName, mFileUri!!, mOssUploadResultInterface)
                    }else if(mUploadData != null) {
                        uploadLocalFile(mFileName, mUploadData!!, mOssUploadResultInterface)
                    }else{
                        // With no recorded input there is nothing to replay, so any polling timer
                        // is stopped.
                        stopTimer()
                    }
                }

                override fun onError(throwable: Throwable) {
                    PtLogUtils.i(TAG,"onError throwable :${throwable.message}")
                    // Cleared first so the next timer tick can start a new request.
                    mIsRequestingToken = false
                    //当接口收到 403 或 1600 错误时，进行轮询。
                    if(throwable is HttpException){
                        when((throwable as HttpException).code()){
                            SERVER_ERROR_403, SERVER_ERROR_1600 ->{
                                // Does nothing if a timer already exists. A 403 or 1600 while
                                // polling therefore lets the existing timer keep counting toward
                                // its ten-tick limit.
                                pollingGetOssTemporaryIdentityToken()
                            }
                            else->{
                                stopTimer()
                                // The stored callback gets the Throwable in its first slot. Any
                                // timer is stopped first, so no further retries follow the report.
                                mOssUploadResultInterface?.ossUploadFailed(throwable)
                            }
                        }
                    }else{
                        stopTimer()
                        mOssUploadResultInterface?.ossUploadFailed(throwable)
                    }
                }

                override fun onComplete() {
                    PtLogUtils.i(TAG,"onComplete")
                    // Also runs after a successful onNext, so a fetch that succeeded during
                    // polling ends the polling here.
                    stopTimer()
                    mIsRequestingToken = false
                }

            })
    }

    /**
     * Function: 获取 OSS 的临时令牌参数。
     *
     */
    private fun getOssTemporaryIdentityTokenSync(): OssTemIdentityTokenBean? {
        // No schedulers are applied, and the local is read right after subscribe returns. A token
        // is therefore returned only when the API stream emits on the calling thread; otherwise
        // the result is null.
        var ossTemIdentityTokenBean: OssTemIdentityTokenBean? = null
        ZaltalorCloudApi.getOssTemporaryIdentityToken()
            .subscribe(object : ResourceSubscriber<OssTemIdentityTokenBean>(){
                override fun onNext(gainOssTemIdentityTokenBean: OssTemIdentityTokenBean) {
                    PtLogUtils.i(TAG, "onNext ossTemIdentityTokenBean =$gainOssTemIdentityTokenBean")
                    // Caches the token but leaves mLastRequestTokenTime unchanged. A later
                    // obtainSaveOssTemIdentity call may still treat the cache as stale and remove
                    // it.
                    saveOssTemIdentity(gainOssTemIdentityTokenBean)
                    ossTemIdentityTokenBean = gainOssTemIdentityTokenBean
                }

                override fun onError(throwable: Throwable) {
                    PtLogUtils.i(TAG, "onError throwable :${throwable.message}")
                    // Reports through the stored callback. The caller then sees null and returns
                    // without reporting again.
                    mOssUploadResultInterface?.ossUploadFailed(throwable)
                }

                override fun onComplete() {
                    PtLogUtils.i(TAG, "onComplete")
                }

            })

        return ossTemIdentityTokenBean
    }

    /**
     * Fetches a token for a named bucket without touching the cache or the shared fields. Both a
     * false result and any exception give null; the exception is not logged.
     */
    fun getOssTemporaryIdentityTokenByBucketNameSync(bucketName: String): OssTemIdentityTokenBean? {
        return try {
            val result: BooleanResult = getOssTemIdentityTokenRH.loadData(ZaltalorCloudApi.getOssTemporaryIdentityTokenByBucketName(bucketName))
            if (result.isTrue) {
                val ossTemIdentityTokenBean: OssTemIdentityTokenBean? = getOssTemIdentityTokenRH.dataObject
                PtLogUtils.i(TAG, "getOssTemporaryIdentityTokenByBucketName： 开始通过 HTTP接口 同步请求方式 获取 $bucketName 对应的 临时令牌信息 成功 = $ossTemIdentityTokenBean")
                ossTemIdentityTokenBean
            } else {
                PtLogUtils.i(TAG, "getOssTemporaryIdentityTokenByBucketName： 开始通过 HTTP接口 同步请求方式 获取 $bucketName 对应的 临时令牌信息 失败 = ${result.reason}")
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * For uploadUrl "avatar" and fileName "a.jpg", the key is "avatar/<formatted
     * time>/<uuid>/a.jpg".
     */
    private fun getObjectKey(uploadUrl: String, fileName: String): String {
        //objectKey 格式：uploadUrl/格式化的当前时间/随机UUID/fileName
        return StringBuilder(uploadUrl)
            .append("/")
            .append(CommonUtils.getFormatCurrentTimeMillis2())
            .append("/")
            .append(CommonUtils.getRandomUUID())
            .append("/")
            .append(fileName).toString()
    }

    /**
     * 判断 OssTemIdentityTokenBean 是否过期
     *
     * @param expiration 过期时间。
     */
    private fun isTokenExpired(expiration: String?): Boolean {
        // A null expiration counts as expired.
        expiration ?: return true
        if(TextUtils.isEmpty(expiration) || expiration==null){
            return true
        }else{
            // Parses in UTC with the pattern yyyy-MM-dd'T'HH:mm:ss. DateFormat.parse ignores
            // characters after the pattern, and a string it cannot parse from the start throws
            // ParseException to the caller.
            val sdf = SimpleDateFormat(TIME_FORMAT)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val expire = sdf.parse(expiration)
            val expireEpochSecond = expire.time / 1000
            // 距离过期不足 5 分钟时视为已过期
            return DateUtil.getFixedSkewedTimeMillis() / 1000 > expireEpochSecond -  (5 * 60)
        }
    }

    inner class TimeOutTimerTask : TimerTask() {
        /**
         * Runs on the Timer's own thread, not the main thread or the io scheduler.
         */
        override fun run() {
            if (mIsRequestingToken) {
                // Skipped ticks are not counted. The retry limit therefore counts only ticks on
                // which no request was in flight.
                return
            }
            currentRetryCount++
            PtLogUtils.i(TAG, "TimeOutTimerTask currentRetryCount =$currentRetryCount")
            // Ticks 1 to 10 each start a fetch, and tick 11 gives up. For example, if every fetch
            // fails with 403, the stored callback is called with nulls after about eleven counted
            // ticks.
            if(currentRetryCount>10){
                currentRetryCount = 0
                stopTimer()
                val DefaultErrorMsg = null
                // Both arguments are null, which tells the callback that polling ran out rather
                // than naming an exception.
                mOssUploadResultInterface?.ossUploadFailed(DefaultErrorMsg)
            }else{
                getOssTemporaryIdentityToken()
            }
        }
    }

    /**
     * Function: 当接口返回 403 或 1600 时，用来进行 轮询。
     */
    @Synchronized
    private fun pollingGetOssTemporaryIdentityToken() {
        // Synchronized with stopTimer, so repeated 403 or 1600 errors cannot create a second timer
        // while one is running.
        if (mTimer == null) {
            mTimer = Timer()
            mTimerTask = TimeOutTimerTask()
            // The first tick runs at once, and then one runs every 1000 ms on the Timer's own
            // thread. A tick is skipped while an earlier token request is still in flight.
            mTimer?.schedule(mTimerTask, 0L, 1000L)
        }
    }

    /**
     * Function: 关闭定时器。
     */
    @Synchronized
    private fun stopTimer() {
        // Called from the io thread in the fetch callbacks and from the timer thread itself.
        // Timer.cancel is allowed inside a running task, and that task then finishes as the
        // timer's last one.
        mTimer?.cancel()
        mTimer?.purge()
        mTimer = null
        mTimerTask?.cancel()
        mTimerTask = null
        // Resetting the counter here means the next polling session starts again from zero.
        currentRetryCount = 0
    }

    /**
     * Function: 保存 阿里云OSS对应的临时参数。
     *
     * @param ossTemIdentityTokenBean 阿里云OSS对应的临时参数。
     */
    private fun saveOssTemIdentity(ossTemIdentityTokenBean: OssTemIdentityTokenBean) {
        // Stored as JSON under "spKeyTemIdentityTokenBean". The same key is read by
        // obtainSaveOssTemIdentity and getObjectKeyArray and removed once the cache is older than
        // three minutes.
        val strOssTemIdentityTokenBean: String = GsonUtils.toJson(ossTemIdentityTokenBean)
        SPUtils.getInstance().put("spKeyTemIdentityTokenBean", strOssTemIdentityTokenBean)
    }

    /**
     * Function: 获取 阿里云OSS对应的临时参数。
     *
     * @return OssTemIdentityTokenBean
     */
    private fun obtainSaveOssTemIdentity(): OssTemIdentityTokenBean? {
        //获取阿里OSS对应的临时令牌，如果上一次访问超过3分钟，则将临时令牌信息清空。
        val currentTime = System.currentTimeMillis()
        //每隔3分钟，去清理掉上次给阿里OSS对应的临时令牌信息，重新请求新的AccesKeyId和AccessKeySecret等相关参数。
        if (currentTime - mLastRequestTokenTime > REQUEST_TOKEN_INTERVAL) {
            // With the last fetch at time t, a call at t + 200000 ms exceeds the 180000 ms
            // interval and removes the cache. That also empties the endpoint that
            // getObjectKeyArray uses until the next asynchronous fetch.
            SPUtils.getInstance().remove("spKeyTemIdentityTokenBean")
            PtLogUtils.w(TAG, "obtainSaveOssTemIdentity, lastRequestTime:$mLastRequestTokenTime, currentTimeMillis:$currentTime, more than 3 minutes!")
            return null
        }
        val obtainOssTemIdentityBeanString = SPUtils.getInstance().getString("spKeyTemIdentityTokenBean", "")
        if (!TextUtils.isEmpty(obtainOssTemIdentityBeanString)) {
            // If the JSON cannot be mapped and fromJson returns null, the method falls through and
            // returns null, just as it does for an empty string.
            val obtainOssTemIdentityBean: OssTemIdentityTokenBean? = GsonUtils.fromJson(obtainOssTemIdentityBeanString, OssTemIdentityTokenBean::class.java)
            obtainOssTemIdentityBean?.let { return it }
        }
        return null
    }

    fun setOnItemClickListener(ossUploadResultInterface: OssUploadResultInterface?) {
        mOssUploadResultInterface = ossUploadResultInterface
    }
}
