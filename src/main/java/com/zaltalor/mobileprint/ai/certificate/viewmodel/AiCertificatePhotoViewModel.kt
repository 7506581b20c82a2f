/*
 * Runs the AI ID-photo flow for its screen. It uploads local photos to OSS and calls cloud
 * endpoints that generate, re-background, lay out, queue-check and existence-check ID photos. It
 * downloads the files those endpoints point to, and it rotates or renders photos onto paper
 * locally. Each operation is fire-and-forget and reports through its own MutableLiveData, mostly
 * as a Pair whose first element is a status code (SUCCESS, FAILED, NET_EXCEPTION or the server's
 * code) and whose second is the payload. Rx requests run on Schedulers.io and deliver on the main
 * thread, while bitmap and download work runs in viewModelScope on Dispatchers.IO and returns to
 * Main before posting. Every local file lands in the aiCertificatePhoto directory.
 */
package com.zaltalor.mobileprint.ai.certificate.viewmodel

import android.graphics.BitmapFactory
import android.util.Log
import androidx.annotation.ColorRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bitmapUtils.BitmapUtils
import com.example.model_common.file.ExternalFilesDirUtil
import com.example.model_common.file.FileExtensions
import com.example.model_common.vm.PtBaseVm
import com.zaltalor.api.download.DownloadUtils
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.utils.SizeUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.SmartPhoto
import com.zaltalor.cloud.api.bean.TypographyPrintBean
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.modules.homePage.imageCrop.config.ImageCropStoragePathConfig
import com.zaltalor.mobileprint.modules.homePage.picture.entity.PicturePrintImageEntity
import com.zaltalor.oss.AbstractOssManager
import com.zaltalor.oss.RemotePrintOssManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import lanviRex.getTAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import utils.DateUtils

class AiCertificatePhotoViewModel : PtBaseVm() {

    /**
     * Status and tag values used across the LiveData pairs. SUCCESS, FAILED and NET_EXCEPTION are
     * written by this class as result codes, and ROTATE and RENDERING tag which operation produced
     * a mRenderPhotoLiveData value. QUEUING and PROCESSING are only handed to the
     * modify-background subscriber, and the queue-state values are not written by this class.
     */
    companion object {
        //生成证件照成功
        const val SUCCESS = 200

        //生成证件照失败
        const val FAILED = 201

        //网络异常失败
        const val NET_EXCEPTION = 202


        //获取到的队列状态空闲
        const val QUEUE_IDLE = 0

        //获取到的队列状态忙碌
        const val QUEUE_BUSY = 1

        //获取到的队列状态已满
        const val QUEUE_FULL = 2

        //渲染证件照
        const val RENDERING = 5

        //旋转证件照
        const val ROTATE = 4


        // 当前有任务执行
        const val PROCESSING = 490

        // 请求过多，排队中
        const val QUEUING = 480

        //底库证件照尺寸
        const val STANDARD_PHOTO = 1

        //底图证件照尺寸
        const val EDITED_PHOTO = 1

        //身份证件照尺寸
        const val IDENTITY_DOC = 2

        //签证证件照尺寸
        const val VISAS = 3

        //原图
        const val ORIGINAL_PHOTO = 0


    }


    /**
     * Carries the server's own result code with the list on success, or the failure code with a
     * null list, so observers must check the code instead of comparing with SUCCESS.
     */
    val mSmartPhotosLiveData = MutableLiveData<Pair<Int, List<SmartPhoto>?>>()

    /**
     * Shared by rotateCertificatePhoto and renderingCertificatePhoto. The first element says which
     * of them finished rather than giving a status, and a RENDERING pair with null means the
     * render source file was missing.
     */
    val mRenderPhotoLiveData = MutableLiveData<Pair<Int, PicturePrintImageEntity?>>()


    /**
     * return left 上传结果
     * return middle 图片类型
     *  0 原图
     *  1 底图
     *  2 证件照
     *
     * return right 服务器地址
     */
    val mUpLoadPhotoLiveData = MutableLiveData<Triple<Int, Int, String?>>()

    /**
     * return left 生成证件照结果
     * return right 返回信息
     */
    val mPhotoCheckResultLiveData = MutableLiveData<Pair<Int, String?>>()

    /**
     * return left 证件照渲染结果
     * return right 渲染后的证件照数据
     */
    val mTypographyPrintLiveData = MutableLiveData<Pair<Int, Any?>>()

    /**
     * return left 证件照文件下载结果
     * return right 渲染后的证件照数据
     */
    val mTypographyPrintFilesLiveData = MutableLiveData<Pair<Int, ArrayList<File>>>()


    /**
     * The first element is the server code on success or FAILED on error. The second is the queue
     * state, set to 0 on failure, which equals QUEUE_IDLE, so the first element must be checked
     * before trusting the state.
     */
    val mModifyBackgroundApiLiveData = MutableLiveData<Pair<Int, Int>>()


    /**
     * Holds SUCCESS with the server's data, or FAILED with the error message.
     */
    val mQuitApiQueueLiveData = MutableLiveData<Pair<Int, String?>>()


    /**
     * 底图生成接口返回数据
     * return left 底图生成结果
     * return right 底图生成结果
     */
    val mModifyBackgroundPhotoLiveData = MutableLiveData<Pair<Int, String?>>()


    /**
     * 底图下载结果返回数据
     * return left 底图下载结果
     * return right 底图图片本地路径
     */
    val mModifyBackgroundPhotoFileLiveData = MutableLiveData<Pair<Int, String?>>()

    /**
     * 服务器是否存在文件
     *
     * return left 上传结果
     * return right 存在与否
     */
    val mPhotoExistLiveData = MutableLiveData<Pair<Int, Boolean>>()


    /**
     * 证件照尺寸大小列表
     * @param name String 签证类证件照名称
     * @param type Int 0.原图 1.标准证件照 2.身份证多寸照 3.签证类证件照
     */
    fun requestCertificatePhotoSizeList(
        name: String = "",
        type: Int = STANDARD_PHOTO,
        submitType: Boolean = true
    ) {
        // An empty name is still sent. With submitType false the type key is left out, so the body
        // holds only name.
        val body = mutableMapOf<String, Any>()
        body["name"] = name
        if (submitType) {
            body["type"] = type
        }
        ZaltalorCloudApi
            .getApiService()
            .getSmartPhotoList(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<List<SmartPhoto>>() {
                // Forwards t.code unchanged rather than SUCCESS.
                override fun onSuccess(t: ResultBean<List<SmartPhoto>>) {
                    mSmartPhotosLiveData.value = Pair(t.code, t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    // super.onFailed runs first, then the pair posts the failure code with a null
                    // list.
                    super.onFailed(code, message)
                    mSmartPhotosLiveData.value = Pair(code, null)
                }

            })
    }

    /**
     * 证件照文件存放文件夹路径
     * @return String 证件照文件存放文件夹路径
     */
    private fun getCertificatePhotoDirPath(): String {
        // java.io.File drops the trailing separator, so the returned path needs File.separator
        // before a file name, as every caller adds. mkdir creates only this last level and its
        // result is not checked, so the path is returned whether or not the directory now exists.
        val path = ExternalFilesDirUtil.getExternalFilesMainPath() + File.separator +
                "aiCertificatePhoto" + File.separator
        val dirFile = File(path)
        if (dirFile.exists()) {
            return dirFile.path
        }
        dirFile.mkdir()
        return dirFile.path
    }

    /**
     * 证件照文件存放路径
     * @return String 证件照文件存放路径
     */
    fun getCertificatePhotoPath(): String {
        // The file name is DateUtils.getToDayDateString() plus .jpeg. Calls that get the same date
        // string therefore return the same path, and a later write replaces the earlier file.
        val path = getCertificatePhotoDirPath()
        val dirFile = File(path)
        if (dirFile.exists()) {
            return path + File.separator + DateUtils.getToDayDateString() + ".jpeg"
        }
        dirFile.mkdir()
        return path + File.separator + DateUtils.getToDayDateString() + ".jpeg"
    }

    /**
     * 旋转证件照
     */
    fun rotateCertificatePhoto(printImageEntity: PicturePrintImageEntity?) {
        // A null entity posts nothing, so observers get no ROTATE event.
        if (printImageEntity == null) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            //旋正文件路径
            val finBitmap = BitmapFactory.decodeFile(printImageEntity.imageCropBean.path)
            // The EXIF orientation is applied first so the pixels match the displayed orientation;
            // a null degree means no correction.
            val degree = BitmapUtils.getOrientationByExif(printImageEntity.imageCropBean.path)
            val rotateBitmap = BitmapUtils.rotateBitmap(
                finBitmap,
                degree ?: 0
            )
            // The name is the value getTempImageFileMD5 returns for the source path, plus the crop
            // rotation, such as <value>_90.jpeg. The same source and angle always map to the same
            // file and overwrite it.
            val finPath =
                getCertificatePhotoDirPath() + File.separator + ImageCropStoragePathConfig.getTempImageFileMD5(
                    printImageEntity.imageCropBean.path
                ) + "_" + printImageEntity.imageCropBean.rotate + ".jpeg"
            // The user's crop rotation is applied on top of the EXIF correction, and the result is
            // saved at JPEG quality 100.
            val rotationBitmap = BitmapUtils.rotationBitmap(rotateBitmap, printImageEntity.imageCropBean.rotate)
            BitmapUtils.saveBitmapToJpegFile(
                rotationBitmap,
                finPath, 100
            )
            // Only the final bitmap is recycled, after it has been saved.
            rotationBitmap.recycle()
            // Mutates the caller's entity in place and posts that same object, so the observer
            // sees the new finalEffectPath on the instance it already holds.
            printImageEntity.imageCropBean.finalEffectPath = finPath
            withContext(Dispatchers.Main) {
                mRenderPhotoLiveData.value = Pair(ROTATE, printImageEntity)
            }
        }
    }


    /**
     * 渲染证件照
     */
    fun renderingCertificatePhoto(
        printImageEntity: PicturePrintImageEntity?, paperWidth: Long, paperHeight: Long
    ) {
        // A null entity returns inside the coroutine and posts nothing.
        viewModelScope.launch(Dispatchers.IO) {
            if (printImageEntity == null) {
                return@launch
            }
            // Builds a new entity from finPath, so the caller's crop bean is not reused.
            // renderingPath starts empty and is filled only on the success branch.
            val processEdImageEntity = PicturePrintImageEntity(
                imageCropBean = ImageCropBean(printImageEntity.imageCropBean.finPath),
                renderingPath = ""
            )
            // A null finPath becomes an empty path whose File does not exist. That takes the else
            // branch, which posts RENDERING with null.
            val originPhotoPath = printImageEntity.imageCropBean.finPath ?: ""
            // 渲染图片
            if (File(originPhotoPath).exists()) {
                // Paper width and height become the page size as given. toInt keeps only the low
                // 32 bits of each Long.
                val printPageSize = PageSize(paperWidth.toInt(), paperHeight.toInt())
                val deg = printImageEntity.imageCropBean.rotate ?: 0
                val finBitmap = BitmapFactory.decodeFile(originPhotoPath)
                val degree = BitmapUtils.getOrientationByExif(originPhotoPath)
                val rotateBitmap = BitmapUtils.rotateBitmap(finBitmap, degree ?: 0)
                val finBitmapWidth = rotateBitmap.width.toFloat()
                val finBitmapHeight = rotateBitmap.height.toFloat()

                val printPageWidthMM = printPageSize.width.toFloat()
                val printPageHeightMM = printPageSize.height.toFloat()

                // scaleLevel starts as the fit of the unrotated bitmap into the page, and it stays
                // so only when scaleRatio is -999999f.
                var scaleLevel = (printPageWidthMM / finBitmapWidth).coerceAtMost(
                    (printPageHeightMM / finBitmapHeight))
                val fitScaleLevel: Float
                // For any deg other than 0 or 180, the bitmap's width and height are swapped
                // before fitting. With a 100x150 page and a 1000x1500 bitmap, deg 0 gives min(0.1,
                // 0.1) = 0.1, while deg 90 gives min(100/1500, 150/1000) ≈ 0.0667.
                if (deg == 0 || deg == 180) {
                    fitScaleLevel = (printPageWidthMM / finBitmapWidth).coerceAtMost(
                        (printPageHeightMM / finBitmapHeight))
                } else {
                    fitScaleLevel = (printPageWidthMM / finBitmapHeight).coerceAtMost(
                        (printPageHeightMM / finBitmapWidth))
                }
                // Any other scaleRatio multiplies the rotation-aware fit; for example, a fit of
                // 0.1 with scaleRatio 1.5 gives 0.15.
                if (printImageEntity.scaleRatio != -999999f) {
                    scaleLevel = fitScaleLevel * printImageEntity.scaleRatio
                }
                // The drawn size is the bitmap's own width and height times the chosen scale; deg
                // changes only the factor.
                val imageWidth = finBitmapWidth * scaleLevel
                val imageHeight = finBitmapHeight * scaleLevel
                Log.i(
                    getTAG(),
                    "renderingCertificatePhoto imageScale fitScaleLevel $fitScaleLevel scaleLevel $scaleLevel"
                )

                // When cScaleType equals 7f, the stored centre ratios are overwritten with 0.5.
                // This centres the image and also changes the caller's entity.
                if (printImageEntity.cScaleType == 7f) {
                    printImageEntity.centerXRatio = 0.5f
                    printImageEntity.centerYRatio = 0.5f
                }
                //中心点坐标
                val actualImageX =
                    printImageEntity.centerXRatio * printPageSize.width
                val actualImageY =
                    printImageEntity.centerYRatio * printPageSize.height
                // The ratios place the image centre on the page, and left and top are that centre
                // minus half the scaled size. With ratios of 0.5, a 100x150 page and a 100x150
                // scaled image, the centre is (50, 75) and left/top is (0, 0).
                val ImageLeft = actualImageX - (imageWidth / 2f)
                val ImageTop = actualImageY - (imageHeight / 2f)
                Log.i(getTAG(), "renderingCertificatePhoto ImageLeft $ImageLeft ImageTop $ImageTop")
                // The rotated bitmap is scaled to the computed size and drawn at left/top on a
                // page-sized result.
                val bitmap = BitmapUtils.renderBitmapOnPaper(
                    printPageSize,
                    BitmapUtils.scale(rotateBitmap, imageWidth, imageHeight, true),
                    ImageLeft,
                    ImageTop
                )
                // The render name reuses the source file's base name plus the paper size, such as
                // abc_100_150.jpeg. Re-rendering the same photo on the same paper therefore
                // overwrites the earlier render.
                val fileMD5 = File(printImageEntity.imageCropBean.path).nameWithoutExtension
                val renderFileName = "${fileMD5}_${paperWidth}_${paperHeight}.jpeg"
                processEdImageEntity.renderingPath =
                    getCertificatePhotoDirPath() + File.separator + renderFileName
                // The new entity treats the rendered file as its source, so path and
                // finalEffectPath both point at it.
                processEdImageEntity.imageCropBean.path = processEdImageEntity.renderingPath
                processEdImageEntity.imageCropBean.finalEffectPath = processEdImageEntity.renderingPath
                processEdImageEntity.imageCropBean.rotate = 0
                processEdImageEntity.imageCropBean.cropType = 2

                // The file is saved before posting, so the observer can read renderingPath at
                // once. The page bitmap is recycled after saving.
                BitmapUtils.saveBitmapToJpegFile(bitmap, processEdImageEntity.renderingPath, 100)
                bitmap.recycle()
                withContext(Dispatchers.Main) {
                    mRenderPhotoLiveData.value = Pair(RENDERING, processEdImageEntity)
                }
            } else {
                withContext(Dispatchers.Main) {
                    mRenderPhotoLiveData.value = Pair(RENDERING, null)
                }
            }
        }
    }


    /**
     * 上传图片
     * @param photoPath 本地图片路径
     * @param photoType 文件类型 0.原图 1.底图 2.证件照
     */
    fun uploadPhoto(
        photoPath: String, photoType: Int = ORIGINAL_PHOTO
    ) {
        // photoType is echoed back in the Triple, so one LiveData can report original, base and
        // ID-photo uploads. The progress callback is ignored.
        RemotePrintOssManager.getInstance().uploadLocalFile(
            File(photoPath).name,
            photoPath,
            "expiration_1",
            object : AbstractOssManager.OssUploadResultInterface {
                override fun ossUploadSuccess(originalUrl: String, signUrl: String) {
                    // LiveData.value must be set on the main thread, so each OSS callback moves to
                    // Main through viewModelScope before posting. On success the signed URL is the
                    // payload.
                    viewModelScope.launch(Dispatchers.Main) {
                        mUpLoadPhotoLiveData.value = Triple(SUCCESS, photoType, signUrl)
                    }
                }

                override fun ossUploadFailed(clientException: Throwable?, serviceException: Throwable?) {
                    viewModelScope.launch(Dispatchers.Main) {
                        mUpLoadPhotoLiveData.value = Triple(FAILED, photoType, null)
                    }
                }
            },
            { request, currentSize, totalSize -> })
    }

    /**
     * 证件照生成接口
     */
    fun requestCheckPhoto(photoUrl: String, photoSize: List<Long>) {
        // photoSize is sent as a LongArray under the size key.
        val body = mutableMapOf<String, Any>()
        body["fileUrl"] = photoUrl
        body["size"] = photoSize.toLongArray()
        ZaltalorCloudApi
            .getApiService()
            .photoCheck(getRequestBody(body))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<String>(false) {
                // Posts SUCCESS with t.data. Failures post the message in the data slot instead.
                override fun onSuccess(t: ResultBean<String>) {
                    mPhotoCheckResultLiveData.value = Pair(SUCCESS, t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    mPhotoCheckResultLiveData.value = Pair(FAILED, message)

                }

            })
    }


    /**
     * 证件照打印接口
     * [photoUrl] 图片url
     * [paperSize] 纸张尺寸(mm)
     * [photoSize] 证件照尺寸(mm)
     */
    fun requestTypographyPrint(photoUrl: String, paperSize: List<Long>, photoSize: List<Long>) {
        // Both sizes are in millimetres, such as a paper size returned by resolvePaperSizeMM.
        val body = mutableMapOf<String, Any>()
        body["fileUrl"] = photoUrl
        body["paperSize"] = paperSize.toLongArray()
        body["photoSize"] = photoSize.toLongArray()
        ZaltalorCloudApi
            .getApiService()
            .typographyPrint(getRequestBody(body))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<TypographyPrintBean>(false) {
                // The payload is a TypographyPrintBean on success but the String message on
                // failure, which is why the LiveData holds Any?. downloadTypographyPrintFiles
                // takes the bean.
                override fun onSuccess(t: ResultBean<TypographyPrintBean>) {
                    mTypographyPrintLiveData.value = Pair(SUCCESS, t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    mTypographyPrintLiveData.value = Pair(FAILED, message)
                }
            })
    }


    /**
     * 下载打印证件照文件
     * [typographyPrintBean] 证件照打印文件地址
     */
    fun downloadTypographyPrintFiles(typographyPrintBean: TypographyPrintBean) {
        // flowOn moves only the downloads to IO, while catch and collect run in the Main launch,
        // so both may set LiveData directly.
        viewModelScope.launch(Dispatchers.Main) {
            flow {
                // Both files are named from today's date string, so calls that get the same string
                // overwrite each other's files. The PNG URL is stored under a .jpeg name.
                val pngFile =
                    File(getCertificatePhotoDirPath() + File.separator + DateUtils.getToDayDateString() + ".jpeg")
                val pdfFile =
                    File(getCertificatePhotoDirPath() + File.separator + DateUtils.getToDayDateString() + ".pdf")
                // The downloads run one after another. If the first throws, the second is never
                // attempted and nothing is emitted.
                DownloadUtils.get().execute(typographyPrintBean.pngUrl, pngFile)
                DownloadUtils.get().execute(typographyPrintBean.pdfUrl, pdfFile)
                emit(arrayListOf(pngFile, pdfFile))
            }.flowOn(Dispatchers.IO).catch {
                // Only UnknownHostException maps to NET_EXCEPTION; any other error posts FAILED
                // with an empty list.
                if (it is UnknownHostException) {
                    mTypographyPrintFilesLiveData.value = Pair(NET_EXCEPTION, arrayListOf())
                } else {
                    mTypographyPrintFilesLiveData.value = Pair(FAILED, arrayListOf())
                }
            }.collect {
                mTypographyPrintFilesLiveData.value = Pair(SUCCESS, it)
            }
        }
    }


    /**
     * 请求修改背景前判断当前队列状态
     */
    fun requestModifyBackgroundApiStatus() {
        val body = mutableMapOf<String, Any>()
        ZaltalorCloudApi
            .getApiService()
            .waitCheck(getRequestBody(body))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<Int>() {
                override fun onSuccess(t: ResultBean<Int>) {
                    mModifyBackgroundApiLiveData.value = Pair(t.code, t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    mModifyBackgroundApiLiveData.value = Pair(FAILED, 0)
                }
            })
    }


    /**
     * 底图生成队列退出
     * @param uuid 唯一标识
     */
    fun requestQuitApiQueue(uuid: String) {
        val body = mutableMapOf<String, Any>()
        // Sends only the uuid. This class keeps no request state, so the caller must hold the uuid
        // it queued with.
        body["uuid"] = uuid
        ZaltalorCloudApi
            .getApiService()
            .waitOut(getRequestBody(body))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<String>() {
                override fun onSuccess(t: ResultBean<String>) {
                    mQuitApiQueueLiveData.value = Pair(SUCCESS, t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    mQuitApiQueueLiveData.value = Pair(FAILED, message)
                }
            })
    }

    /**
     * 修改背景
     * @param photoUrl 证件照url（已上传并签名）
     * @param background 背景色（请传中文，如：红、白、蓝等）
     * @param photoSize 证件照尺寸
     * @param uuid 唯一标识(保证接口返回图片与当前请求一致）
     * @param first 是否首次请求，非首次请求延迟1000ms
     */
    fun requestModifyBackground(
        photoUrl: String, background: String, photoSize: List<Long>, uuid: String, first: Boolean = true
    ) {
        val body = mutableMapOf<String, Any>()
        body["fileUrl"] = photoUrl
        body["background"] = background
        body["size"] = photoSize.toLongArray()
        body["uuid"] = uuid
        // Repeat calls (first false) wait 1000 ms. Rx delay postpones the delivered result, and by
        // default not errors, while the request itself starts on subscribe.
        val delayTime = if (first) {
            0L
        } else {
            1000L
        }
        ZaltalorCloudApi
            .getApiService()
            .modifyBackground(getRequestBody(body))
            .delay(delayTime, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<String>(QUEUING, PROCESSING) {
                override fun onSuccess(t: ResultBean<String>) {
                    mModifyBackgroundPhotoLiveData.value = Pair(t.code, t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    // Failure posts FAILED with null, dropping the server code and message.
                    mModifyBackgroundPhotoLiveData.value = Pair(FAILED, null)
                }
            })
    }

    /**
     * 查询服务器是否存在文件
     * @param photoUrl 证件照url（已上传并签名）
     */
    fun requestCheckPhotoExist(photoUrl: String) {
        val body = mutableMapOf<String, Any>()
        body["fileUrl"] = photoUrl
        ZaltalorCloudApi
            .getApiService()
            .doesObjectExist(getRequestBody(body))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<Boolean>() {
                override fun onSuccess(t: ResultBean<Boolean>) {
                    // t.data is passed as is. Failure posts false, which cannot be told apart from
                    // a confirmed absence without the first element.
                    mPhotoExistLiveData.value = Pair(SUCCESS, t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    mPhotoExistLiveData.value = Pair(FAILED, false)
                }

            })

    }

    /**
     * 下载修改背景后的证件照文件
     * [photoUrl] 修改背景后的证件照地址
     */
    fun downloadModifyBackgroundPhoto(photoUrl: String) {
        viewModelScope.launch(Dispatchers.Main) {
            flow {
                // The extension is taken after the last dot of the URL. A URL with no dot makes
                // substring(-1) throw, and the catch falls back to jpeg, as does any extension not
                // in FileExtensions.IMAGE_EXTENSIONS.
                var fileExtension = "jpeg"
                try {
                    fileExtension = photoUrl.substring(photoUrl.lastIndexOf("."))
                    fileExtension = fileExtension.removePrefix(".")
                    if (!FileExtensions.IMAGE_EXTENSIONS.contains(fileExtension)) {
                        fileExtension = "jpeg"
                    }
                } catch (e: Exception) {
                    fileExtension = "jpeg"
                }
                // Named by today's date string, so with a jpeg extension this is the same path as
                // the typography PNG download and overwrites it.
                val phisicFile =
                    File(getCertificatePhotoDirPath() + File.separator + DateUtils.getToDayDateString() + "." + fileExtension)
                DownloadUtils.get().execute(photoUrl, phisicFile)
                emit(phisicFile.path)
            }.flowOn(Dispatchers.IO).catch {
                // Uses the same error mapping as downloadTypographyPrintFiles; on success the
                // local path is posted.
                if (it is UnknownHostException) {
                    mModifyBackgroundPhotoFileLiveData.value = Pair(NET_EXCEPTION, null)
                } else {
                    mModifyBackgroundPhotoFileLiveData.value = Pair(FAILED, null)
                }
            }.collect {
                mModifyBackgroundPhotoFileLiveData.value = Pair(SUCCESS, it)
            }
        }
    }

    /**
     * 解析纸张尺寸
     * @param paperSizeStr 纸张尺寸描述，如 10寸照片纸(254mmx203mm)
     */
    fun resolvePaperSizeMM(paperSizeStr: String): List<Long> {

        /**
         * 提取第一个()中的尺寸，解析失败时按A4处理
         */
        try {
            //提取()中包含的内容
            val matchResults2 = "\\((.*?)\\)".toRegex().findAll(paperSizeStr)
            // Collects every parenthesised group, but only the first is used. For example,
            // 10寸照片纸(254mmx203mm) yields 254mmx203mm.
            val parseSize = matchResults2.map { it.groupValues[1] }.toList()
            // With no parentheses, it falls back to parsing the A4 description from
            // PrinterSettings.
            if (parseSize.isEmpty()) {
                return resolvePaperSizeMM(PrinterSettings.MediaSize.A4_210_297.description)
            }
            val realSize = parseSize.first()
            // Splits on a lowercase x only. Any split other than exactly two parts skips to the A4
            // fallback at the end.
            val pageSizeList = realSize.split("x")

            if (pageSizeList.size == 2) {
                var width: Long
                var height: Long
                //单位是inch
                if (realSize.endsWith("in")) {
                    width = SizeUtils.inchToMM(
                        pageSizeList.first().removeSuffix("in").toFloat()
                    )
                    height = SizeUtils.inchToMM(
                        pageSizeList.last().removeSuffix("in").toFloat()
                    )
                } else {
                    //单位是mm
                    width = Math.round(pageSizeList.first().removeSuffix("mm").toDouble())
                    height = Math.round(pageSizeList.last().removeSuffix("mm").toDouble())

                }
                // LEF anywhere in the full description puts height first, giving [203, 254] for
                // the example above instead of [254, 203].
                if (paperSizeStr.contains("LEF")) {
                    return listOf(height, width)
                } else {
                    return listOf(width, height)
                }
            }
        } catch (e: Exception) {

        }

        // Parse errors such as non-numeric parts also end here, falling back to A4.
        return resolvePaperSizeMM(PrinterSettings.MediaSize.A4_210_297.description)
    }


    /**
     * 根据颜色查找对应背景
     * @param resId 颜色资源id，如 R.color.red
     */
    fun getBackgroundByColorRes(@ColorRes resId: Int): String {
        // Returns the Chinese colour name that requestModifyBackground's background parameter
        // takes. Any resource id other than the three checked gives 白.
        var bgStr = "白"
        if (resId == R.color.red) {
            bgStr = "红"
        }
        if (resId == R.color.color_FF438EDB) {
            bgStr = "蓝"
        }
        if (resId == R.color.color_FF666666) {
            bgStr = "灰"
        }
        return bgStr
    }


}
