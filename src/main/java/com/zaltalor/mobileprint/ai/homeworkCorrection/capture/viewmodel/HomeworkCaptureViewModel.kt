/*
 * Runs two RxJava pipelines for homework capture and reports their progress to the UI. The first
 * takes a list of photo beans one at a time, finds each photo's four edge points, crops it and
 * adds the result to a shared success list, publishing each status change through LiveData. The
 * second downloads the pictures listed in a mini program data bean into new image files, turns
 * landscape images upright and collects their paths in a shared list that is handed to the
 * caller's callback. The current capture mode sets how many successful photos are allowed, and
 * doOnDestroy disposes whichever subscriptions are still active.
 */
package com.zaltalor.mobileprint.ai.homeworkCorrection.capture.viewmodel

import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import bitmapUtils.BitmapUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.example.model_common.file.FileUtilCompat
import com.google.gson.Gson
import com.zaltalor.api.download.DownloadUtils
import com.zaltalor.api.interceptor.NoNetworkException
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.ai.homeworkCorrection.enums.CaptureModeEnum
import com.zaltalor.mobileprint.ai.homeworkCorrection.enums.ImageInputSource
import com.zaltalor.mobileprint.ai.homeworkCorrection.enums.RecognizeEdgeAndCropEnum
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.modules.homePage.imageCrop.config.ImageCropStoragePathConfig
import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewModel.ImageAlgorithmViewModel
import com.zaltalor.weixin.api.entity.WXAppletDocumentDataBean
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import utils.CommonApp
import utils.ImageFileUtils
import java.io.File
import java.net.UnknownHostException
import java.util.Collections
import java.util.concurrent.TimeoutException
import kotlin.collections.IndexedValue

class HomeworkCaptureViewModel : ViewModel() {
    /**
     * Its imageMaxCount is read on every call to checkPhotoMax, getMaxCount and
     * getRemainderMaxCount, so changing the mode changes their results at once.
     */
    var mCurrentCaptureMode: CaptureModeEnum = CaptureModeEnum.MODE_ARITHMETIC
    private val mImageAlgorithmViewModel: ImageAlgorithmViewModel =
        ImageAlgorithmViewModel(CommonApp.app)

    /**
     * Grows across calls to multiRecognizedAndCrop until cleanData. The getter returns this same
     * list, so callers see later additions.
     */
    private var mSuccessPhotoList: ArrayList<ImageCropBean> = arrayListOf()
    /**
     * Filled only by the error handler of the single-image step.
     */
    private var mFailurePhotoList: ArrayList<ImageCropBean> = arrayListOf()
    fun getSuccessPhotoList(): ArrayList<ImageCropBean> {
        return mSuccessPhotoList
    }

    /**
     * Holds the latest recognition subscription so doOnDestroy can dispose it.
     */
    private var mDealImageDisposable: Disposable? = null


    /**
     * 创建原图的文件
     * @return File
     */
    fun createOriginalPhotoFile(): File {
        return FileUtilCompat.createHomeworkCorrectionImageFile()
    }

    private var mCurrentStatus: RecognizeEdgeAndCropEnum = RecognizeEdgeAndCropEnum.LOADING
    /**
     * The start is published with postValue, so the method may be called off the main thread.
     * Later updates use direct assignment because the subscription observes on the main thread.
     */
    var mImageRecognizeEdgeAndCropLiveData: MutableLiveData<Pair<ImageInputSource, RecognizeEdgeAndCropEnum>> =
        MutableLiveData()
    fun multiRecognizedAndCrop(
        imageSource: ImageInputSource,
        photoList: ArrayList<ImageCropBean>
    ) {
        mCurrentStatus = RecognizeEdgeAndCropEnum.LOADING
        mImageRecognizeEdgeAndCropLiveData.postValue(
            Pair(imageSource, mCurrentStatus)
        )

        // concatMap handles one image at a time, in list order. indexOf returns the first equal
        // position, so a bean listed twice gets the same index both times.
        val observable = Observable.fromIterable(photoList).concatMap { bean ->
            singleImageRecognizeEdgeAndCrop(photoList.indexOf(bean), bean)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        // A bean reset for a bad edge count or a failed crop is still emitted and added to the
        // success list. A bean whose step threw emits nothing, because the error is swallowed in
        // singleImageRecognizeEdgeAndCrop.
        mDealImageDisposable = observable.subscribe({ bean ->
            PtLogUtils.i(TAG, "单个任务执行完毕")
            mSuccessPhotoList.add(bean)
            mCurrentStatus = RecognizeEdgeAndCropEnum.SUCCEED
            mImageRecognizeEdgeAndCropLiveData.value =
                Pair(imageSource, mCurrentStatus)

        }, {
            mCurrentStatus = RecognizeEdgeAndCropEnum.FAILED
            mImageRecognizeEdgeAndCropLiveData.value =
                Pair(imageSource, mCurrentStatus)
        }, {
            PtLogUtils.i(TAG, "全部任务执行完毕")
            mCurrentStatus = RecognizeEdgeAndCropEnum.COMPLETED
            mImageRecognizeEdgeAndCropLiveData.value =
                Pair(imageSource, mCurrentStatus)

        })

    }


    /**
     * Returns an Observable with one processed bean, or an empty one on error. The bean is changed
     * in place.
     */
    private fun singleImageRecognizeEdgeAndCrop(
        index: Int,
        imageCropBean: ImageCropBean
    ): Observable<ImageCropBean> {
        return Observable.just(imageCropBean).subscribeOn(Schedulers.io()).map {
            // A bean whose final file already exists is passed on untouched, so a repeated run
            // skips photos that were already cropped.
            if (FileUtils.isFileExists(imageCropBean.finalEffectPath))
                return@map imageCropBean

            val path = imageCropBean.path

            // 步骤1：识别边缘
            val pointList = mImageAlgorithmViewModel.doPureImageEdgeRecognition(
                0,
                path
            )
            PtLogUtils.i(
                TAG, "识别成功：${Gson().toJson(pointList)}"
            )

            // Cropping needs exactly four corners. Any other count resets the bean and passes it
            // on without cropping.
            if (pointList.isEmpty() || pointList.size != 4) {
                imageCropBean.resetState()
                return@map imageCropBean
            }
            imageCropBean.lastCropPointList = pointList

            // 交换最后两个坐标点的顺序
            val transformList = ArrayList(pointList)
            Collections.swap(
                transformList, transformList.lastIndex - 1, transformList.lastIndex
            )

            PtLogUtils.i(
                TAG, "转换后坐标：${Gson().toJson(transformList)}"
            )
            imageCropBean.setOriginalEdgeRecognitionListWithClone(transformList)

            // 步骤2：裁剪和矫正
            val outputCropPath = ImageCropStoragePathConfig.getCropPath(
                index,
                path
            )
            val cropResult = mImageAlgorithmViewModel.doImageCroppingAndCorrection(
                10,
                path,
                outputCropPath,
                pointList
            )
            // On success, the source, output and final paths all record this crop. That makes the
            // existence check above skip the bean next time.
            if (cropResult) {
                imageCropBean.cropType = 1
                PtLogUtils.i(TAG, "裁剪：$cropResult")
                imageCropBean.lastCropUseSrcPath = path
                imageCropBean.lastCropOutputDstPath = outputCropPath
                imageCropBean.finalEffectPath = outputCropPath
                PtLogUtils.i(TAG, "处理完成")
                PtLogUtils.i(
                    TAG,
                    Gson().toJson(imageCropBean)
                )
            } else {
                imageCropBean.resetState()
            }
            return@map imageCropBean
        }.onErrorResumeNext(Function<Throwable, ObservableSource<ImageCropBean>> {
            // The bean goes to the failure list if it has no final path yet or the error was a
            // timeout. Either way nothing is emitted, and the remaining images still run.
            if (imageCropBean.finalEffectPath.isNullOrEmpty() || it is TimeoutException) {
                PtLogUtils.i(TAG, "任务超时 imageCropBean.finalEffectPath = ${imageCropBean.finalEffectPath}")
                mFailurePhotoList.add(imageCropBean)
            }
            return@Function Observable.empty()
        })
    }

    private var mDownloadDisposable: Disposable? = null

    /**
     * The same shared path list is passed to the callback on finish and on a network failure. If
     * the bean has no URLs, the callback is never called.
     */
    fun loadPicturesFromWechatMiniProgramData(
        dataBean: WXAppletDocumentDataBean,
        downloadSuccessPhotoList: (ArrayList<String>) -> Unit
    ) {
        mDownloadSuccessFilePathList.clear()
        val pictureUrls = dataBean.data.map { it.url }.toTypedArray()
        if (pictureUrls.isNotEmpty()) {
            // A download ended by a network error calls back with the paths downloaded so far.
            downloadPictures(pictureUrls,
                null,
                { _, _ -> downloadSuccessPhotoList.invoke(mDownloadSuccessFilePathList) }) { downloadedCount, downloadFailedCount, selectedCount ->
                PtLogUtils.d(
                    TAG,
                    "下载成功图片路径：${GsonUtils.toJson(mDownloadSuccessFilePathList)}"
                )
                PtLogUtils.d(TAG, "downloadedCount：$downloadedCount")
                PtLogUtils.d(TAG, "downloadFailedCount：$downloadFailedCount")
                PtLogUtils.d(TAG, "selectedCount：$selectedCount")

                downloadSuccessPhotoList.invoke(mDownloadSuccessFilePathList)

            }
        }
    }

    private fun downloadPictures(
        pictureUrls: Array<String>,
        doOnSuccess: ((index: Int) -> Unit)?,
        doOnFailed: ((downloadedCount: Int, downloadFailedCount: Int) -> Unit)?,
        doOnFinished: ((downloadedCount: Int, downloadFailedCount: Int, selectedCount: Int) -> Unit)?
    ) {
        // Each inner fromCallable runs on the io thread that delivers the outer item, so pictures
        // download one after another.
        val downloadDisposable =
            Flowable.fromIterable(pictureUrls.withIndex()).flatMap { pictureUrlIndexedValue ->
                Flowable.fromCallable {
                    val file = createOriginalPhotoFile()
                    val absolutePath = file.absolutePath
                    DownloadUtils.get().execute(pictureUrlIndexedValue.value, file)
                    // A corrupted download throws here. The handler below drops it as empty, so it
                    // counts as failed.
                    if (ImageFileUtils.isImageCorrupted(absolutePath)) {
                        throw IllegalArgumentException("Image corrupted")
                    }
                    // The shared list gets the possibly rotated path, while the emitted
                    // IndexedValue keeps the unrotated path.
                    val rotateImageAntiClockwise90 = rotateImageAntiClockwise90(absolutePath)
                    synchronized(mDownloadSuccessFilePathList) {
                        mDownloadSuccessFilePathList.add(rotateImageAntiClockwise90)
                    }
                    return@fromCallable IndexedValue(pictureUrlIndexedValue.index, absolutePath)
                }.onErrorResumeNext(Function<Throwable, Publisher<IndexedValue<String>>> {
                    // A network error ends the whole stream and triggers doOnFailed. Any other
                    // error only skips this picture.
                    when (it) {
                        is NoNetworkException, is UnknownHostException -> {
                            Flowable.error(it)
                        }

                        else -> {
                            Flowable.empty()
                        }
                    }
                })
            }.doOnCancel {
                synchronized(mDownloadSuccessFilePathList) {
                    doOnFinished?.invoke(
                        mDownloadSuccessFilePathList.size,
                        pictureUrls.size - mDownloadSuccessFilePathList.size,
                        pictureUrls.size
                    )
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                doOnSuccess?.invoke(it?.index ?: 0)
            }, {
                // Failed count equals URLs minus saved paths. For example, 5 URLs with 3 saved
                // reports (3, 2).
                doOnFailed?.invoke(
                    mDownloadSuccessFilePathList.size,
                    pictureUrls.size - mDownloadSuccessFilePathList.size
                )
            }, {
                // Same counts plus the total number of URLs. For example, 5 URLs with 3 saved
                // gives (3, 2, 5).
                doOnFinished?.invoke(
                    mDownloadSuccessFilePathList.size,
                    pictureUrls.size - mDownloadSuccessFilePathList.size,
                    pictureUrls.size
                )
            })
        mDownloadDisposable = downloadDisposable
    }

    private val mDownloadSuccessFilePathList: ArrayList<String> = arrayListOf()

    /**
     * For example, a 4000x3000 image is rotated by -90 and saved as a new JPEG file at quality
     * 100, and the new path is returned. A 3000x4000 image returns its own path unchanged.
     */
    private fun rotateImageAntiClockwise90(filePath: String): String {
        val bitmapSize = BitmapUtils.getBitmapSize(filePath)
        if (bitmapSize.width > bitmapSize.height) {
            // 逆时针旋转90度
            val rotationBitmap =
                BitmapUtils.rotationBitmap(
                    BitmapFactory.decodeFile(filePath), -90
                )
            val absolutePath = createOriginalPhotoFile().absolutePath
            BitmapUtils.saveBitmapToJpegFile(
                rotationBitmap,
                absolutePath,
                100
            )
            return absolutePath
        } else {
            return filePath
        }
    }

    val mMaxCountLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Uses >=, so a list exactly at the limit already counts as full. The result is both posted
     * and returned.
     */
    fun checkPhotoMax(): Boolean {
        val isMax = mSuccessPhotoList.size >= mCurrentCaptureMode.imageMaxCount
        mMaxCountLiveData.postValue(isMax)
        return isMax
    }

    fun getMaxCount(): Int {
        return mCurrentCaptureMode.imageMaxCount
    }
    fun getRemainderMaxCount(): Int {
        // Goes negative if the success list has grown past the mode's limit.
        return mCurrentCaptureMode.imageMaxCount- mSuccessPhotoList.size
    }


    /**
     * Disposing an active download also runs its doOnCancel block, which calls doOnFinished with
     * the counts so far.
     */
    fun doOnDestroy() {
        if (mDealImageDisposable != null && !mDealImageDisposable!!.isDisposed) {
            mDealImageDisposable?.dispose()
        }

        if (mDownloadDisposable != null && !mDownloadDisposable!!.isDisposed) {
            mDownloadDisposable?.dispose()
        }
    }

    /**
     * The downloaded path list is not cleared here; loadPicturesFromWechatMiniProgramData clears
     * it at the start of each call.
     */
    fun cleanData() {
        mSuccessPhotoList.clear()
        mFailurePhotoList.clear()
    }

    companion object {
        private const val TAG = "HomeworkCaptureViewModel"
    }

}
