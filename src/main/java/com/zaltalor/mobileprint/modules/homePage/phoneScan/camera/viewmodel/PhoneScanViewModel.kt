/*
 * Holds the state behind a phone-scan camera screen. It maps corner points detected on preview
 * frames onto the on-screen edge view. It then runs one captured photo through edge detection,
 * background removal and perspective cropping on an IO thread, with a timeout. Preview calls store
 * the latest frame size and points, but only while no photo is being processed.
 * singleCropAndDeBackground sets the status to LOADING, which freezes that snapshot.
 * calculateOriginalImagePointList then scales the frozen points up to the captured photo. Results,
 * failures, timeouts and photo-count limits go to the screen through several LiveData fields.
 */
package com.zaltalor.mobileprint.modules.homePage.phoneScan.camera.viewmodel

import android.util.Size
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import bitmapUtils.BitmapUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.bean.ClonePoint
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.modules.homePage.imageCrop.config.ImageCropStoragePathConfig
import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewModel.ImageAlgorithmViewModel
import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewModel.ImageFilterViewModel
import fileUtils.FileUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import utils.CommonApp

class PhoneScanViewModel : ViewModel() {

    companion object {
        private const val TAG = "PhoneScanViewModel"
    }
    /**
     * Both helper view models are built once with the application context and are only called from
     * the IO-thread pipeline in singleCropAndDeBackground.
     */
    private val mImageAlgorithmViewModel = ImageAlgorithmViewModel(CommonApp.app)
    private val mImageFilterViewModel = ImageFilterViewModel(CommonApp.app)
    //textureview父布局高
    private var mEdgeViewHeight: Int = 0
    //textureview父布局宽
    private var mEdgeViewWidth: Int = 0
    //预览图片宽
    private var mPreviewImageWidth: Int = 0
    //预览图片高
    private var mPreviewImageHeight: Int = 0
    /**
     * photoList and takePhotoList together feed the photo-count limit: maxCount subtracts
     * photoList.size from 50, and checkTakePhotoMax may add both sizes.
     */
    val photoList = ArrayList<ImageCropBean>()
    val takePhotoList = ArrayList<ImageCropBean>()

    /**
     * Gets LOADING when a photo starts processing, then exactly one of SUCCEED, FAILED or
     * FAILED_TIME_OUT when it ends.
     */
    var mSingleImageRecognizeEdgeAndCropAndDeBackgroundLiveData = MutableLiveData<RecognizeEdgeAndCropAndDeBackgroundStatus>()

    private var mEdgeViewPointList = ArrayList<ClonePoint>()

    /**
     * Starts as SUCCEED so the first preview frames are stored. Any value other than LOADING lets
     * calculatePreviewPointList overwrite the preview snapshot.
     */
    private var mCurrentStatus : RecognizeEdgeAndCropAndDeBackgroundStatus= RecognizeEdgeAndCropAndDeBackgroundStatus.SUCCEED

    /**
     * Gets the scaled and clamped points for each preview frame, including frames that arrive
     * while a photo is processing.
     */
    val mRenderRecognizeEdgeViewLiveData = MutableLiveData<ArrayList<ClonePoint>>()
    //预览点
    @Volatile
    private var mPreviewPointList = ArrayList<ClonePoint>()
    //是否回调
    var mIsNeedCallback = false

    private val mMaxCount = 50

    /**
     * Number of photos still allowed. For example, 12 items in photoList gives 50 - 12 = 38. It
     * ignores takePhotoList and can go negative if photoList grows past 50.
     */
    val maxCount: Int
        get() =  mMaxCount - photoList.size

    /**
     * 保存识别边缘最大数量的弹窗显示状态
     */
    val mMaxCountLiveData = MutableLiveData<Boolean>()

    //超时失败次数上限
    private var mMaxTimeOutFailedCount = 2
    //超时失败次数，失败时累加
    private var mTimeOutFailedCount = 0
    //超时失败次数达到上限时通知界面
    var mTimeOutRenderImageFailedLiveData = MutableLiveData<Boolean>()

    /**
     * Holds every processing subscription so that onCleared can dispose of work still in flight.
     */
    private val mCompositeDisposable = CompositeDisposable()


    fun getCurrentStatus(): RecognizeEdgeAndCropAndDeBackgroundStatus {
        return mCurrentStatus
    }


    /**
     * 将预览图中识别到的点换算到预览窗口坐标并通知界面绘制
     */
    fun calculatePreviewPointList(edgeViewWidth: Int, edgeViewHeight: Int, imageWidth: Int, imageHeight: Int, pointList: ArrayList<ClonePoint>) {
        // The incoming points are in preview-image pixels. They are scaled separately on each axis
        // to edge-view pixels.
        PtLogUtils.d(TAG, "calculatePreviewPointList: 预览识别到的点1：${GsonUtils.toJson(pointList)}")
        // While a photo is processing, the stored sizes and points must stay as they were when the
        // shot was taken. The pipeline reads them on another thread to map points onto the
        // full-size photo.
        if(mCurrentStatus != RecognizeEdgeAndCropAndDeBackgroundStatus.LOADING) {//正在处理不用更新原图数据
            mEdgeViewWidth = edgeViewWidth
            mEdgeViewHeight = edgeViewHeight
            mPreviewImageWidth = imageWidth
            mPreviewImageHeight = imageHeight
            mPreviewPointList.clear()
            mPreviewPointList.addAll(pointList)

        }
        PtLogUtils.d(TAG, "calculatePreviewPointList: 预览窗口宽度：${edgeViewWidth}")
        PtLogUtils.d(TAG, "calculatePreviewPointList: 预览窗口高度：${edgeViewHeight}")
        PtLogUtils.d(TAG, "calculatePreviewPointList: 预览图片宽度：${imageWidth}")
        PtLogUtils.d(TAG, "calculatePreviewPointList: 预览图片高度：${imageHeight}")
        val list = ArrayList<ClonePoint>(pointList.size)
        // Example: an edge view of 1080x1440 over a 720x960 preview image gives both ratios as
        // 1.5. A point at (100, 200) then becomes (150, 300).
        val edgeViewToImageWidthRatio: Float = edgeViewWidth.toFloat() / imageWidth
        val edgeViewToImageHeightRatio: Float = edgeViewHeight.toFloat() / imageHeight

        //最大就是预览窗口，边缘是0
        for (perPoint in pointList) {
            val point = ClonePoint()
            // toInt truncates toward zero, so 150.9 becomes 150 and -0.5 becomes 0.
            var x: Int = (perPoint.x * edgeViewToImageWidthRatio).toInt()
            var y: Int = (perPoint.y * edgeViewToImageHeightRatio).toInt()

            // Clamps each point into [0, width] x [0, height] of the edge view. The bounds are
            // inclusive, so a point may sit exactly on the right or bottom edge.
            if (x < 0) {
                x = 0
            }
            if (x > edgeViewWidth) {
                x = edgeViewWidth
            }
            if (y < 0) {
                y = 0
            }
            if (y > edgeViewHeight) {
                y = edgeViewHeight
            }
            point.x = x
            point.y = y

            list.add(point)
        }
        if(mCurrentStatus != RecognizeEdgeAndCropAndDeBackgroundStatus.LOADING) {
            mEdgeViewPointList.clear()
            mEdgeViewPointList.addAll(list)
        }
        // Posted even during LOADING, so the overlay keeps following the live preview while the
        // stored snapshot stays frozen.
        mRenderRecognizeEdgeViewLiveData.postValue(list)
    }

    /**
     * 创建原图文件
     */
    fun createOriginalPhotoFile(): File {
        return FileUtil.createScanFile("phoneScan/original")
    }

    /**
     * 识别边缘，裁剪，去背景
     */
    fun singleCropAndDeBackground(index: Int, imageCropBean: ImageCropBean) {
        // Set before the pipeline starts so that preview callbacks stop replacing the point
        // snapshot that calculateOriginalImagePointList reads below.
        mCurrentStatus = RecognizeEdgeAndCropAndDeBackgroundStatus.LOADING
        mSingleImageRecognizeEdgeAndCropAndDeBackgroundLiveData.postValue(mCurrentStatus)
            //步骤一：识别图片的边缘
            //步骤二：根据边缘裁剪图片
            //步骤三:进行图片去背景操作
         mCompositeDisposable.add(Observable.just(imageCropBean).subscribeOn(Schedulers.io())
             .map {
                 //步骤一：识别图片的边缘
                if(FileUtils.isFileExists(imageCropBean.finalEffectPath)) {//如果文件已经存在直接返回
                    return@map imageCropBean
                }
                imageCropBean.resetState()
                val imagePath = imageCropBean.path!!
                // Reuses the preview detection scaled to the photo's resolution first. The
                // full-image recognition below runs only when that gives an empty list, for
                // example when no preview sizes were recorded yet.
                var pointList = calculateOriginalImagePointList(imagePath)
                PtLogUtils.d(TAG, "singleCropAndDeBackground: 识别边缘结果：${Gson().toJson(pointList)}")
                if(pointList.isEmpty()) {
                    PtLogUtils.d(TAG, "singleCropAndDeBackground: 开始识别边缘")
                    pointList = mImageAlgorithmViewModel.doPureImageEdgeRecognition(0, imagePath)
                    PtLogUtils.d(TAG, "singleCropAndDeBackground: 重新进行识别边缘结果：${Gson().toJson(pointList)}")
                }
                // Cropping needs exactly four corners. Any other count skips filtering and
                // cropping, so the subscriber sees no final path and reports FAILED.
                if (pointList.isNullOrEmpty() || pointList.size != 4) {
                    PtLogUtils.d(TAG, "singleCropAndDeBackground: 识别点异常")
                    imageCropBean.resetState()
                } else {
                    PtLogUtils.d(TAG, "singleCropAndDeBackground: 识别边缘结果正常")
                    imageCropBean.lastCropPointList = pointList

                    val oldEdgeRecognitionList = ArrayList<ClonePoint>(pointList.size)
                    oldEdgeRecognitionList.addAll(pointList)
                    // With four points this swaps indices 2 and 3. It is done only on the copy;
                    // lastCropPointList and the crop call keep the original order.
                    Collections.swap(oldEdgeRecognitionList, oldEdgeRecognitionList.lastIndex - 1, oldEdgeRecognitionList.lastIndex)
                    //交换最后两个点后保存原图识别结果
                    imageCropBean.setOriginalEdgeRecognitionListWithClone(oldEdgeRecognitionList)
                    //步骤三:进行图片去背景操作
                    PtLogUtils.d(TAG, "singleCropAndDeBackground: 开始去背景")
                    // The filter runs on the whole uncropped photo, and the crop is then taken
                    // from the filtered output. The points were computed for the source photo, so
                    // the logged source and filter sizes show whether they still line up.
                    imageCropBean.imageFilterType = 5
                    val imageFilterPath = ImageCropStoragePathConfig.getImageFilterPath(imagePath, imageCropBean.imageFilterType)
                    val deBackResult = mImageFilterViewModel.doImageFilter(5, imagePath, imageFilterPath)
                    PtLogUtils.d(TAG, "singleCropAndDeBackground: 去背景后路径：$imageFilterPath")
                    if(deBackResult) {
                        PtLogUtils.d(TAG, "singleCropAndDeBackground: 去背景成功")
                        val cropPath = ImageCropStoragePathConfig.getCropPath(index, imageFilterPath)
                        PtLogUtils.d(TAG, "singleCropAndDeBackground: 开始裁剪")
                        PtLogUtils.d(TAG, "singleCropAndDeBackground: 裁剪参数：")
                        val srcSize: Size = BitmapUtils.getBitmapSize(imagePath)
                        PtLogUtils.d(TAG, "singleCropAndDeBackground: 源图片宽度：${srcSize.width}")
                        PtLogUtils.d(TAG, "singleCropAndDeBackground: 源图片高度：${srcSize.height}")
                        val filterSize: Size = BitmapUtils.getBitmapSize(imageFilterPath)
                        PtLogUtils.d(TAG, "singleCropAndDeBackground: 滤镜图片宽度：${filterSize.width}")
                        PtLogUtils.d(TAG, "singleCropAndDeBackground: 滤镜图片高度：${filterSize.height}")
                        PtLogUtils.d(TAG, "singleCropAndDeBackground: 坐标点：${GsonUtils.toJson(pointList)}")
                        PtLogUtils.d(TAG, "singleCropAndDeBackground: 裁剪文件是否存在：${FileUtils.isFileExists(cropPath)}")


                        // The crop uses the four original-resolution points on the filtered image.
                        // On success the output path becomes finalEffectPath, which is the value
                        // the subscriber checks.
                        val result = mImageAlgorithmViewModel.doImageCroppingAndCorrection(10, imageFilterPath, cropPath, pointList)
                        if (result) {
                            imageCropBean.cropType = 1
                            PtLogUtils.d(TAG, "singleCropAndDeBackground: 裁剪：$result")
                            imageCropBean.lastCropUseSrcPath = imageFilterPath

                            imageCropBean.lastCropOutputDstPath = cropPath
                            imageCropBean.finalEffectPath = cropPath
                            PtLogUtils.d(TAG, "singleCropAndDeBackground: 裁剪成功")
                        } else {
                            PtLogUtils.d(TAG, "singleCropAndDeBackground: 裁剪失败")
                            imageCropBean.resetState()
                        }
                    }else{
                        PtLogUtils.d(TAG, "singleCropAndDeBackground: 去背景失败")
                        imageCropBean.resetState()
                    }
                }
                imageCropBean
            }
            .timeout(mSingImageMaxDealDuration, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                //最终路径非空时，表示裁剪和去背景都已经处理成功
                if(!it.finalEffectPath.isNullOrEmpty()) {
                    PtLogUtils.d(TAG, "singleCropAndDeBackground: 最终路径已生成")
                    mCurrentStatus = RecognizeEdgeAndCropAndDeBackgroundStatus.SUCCEED
                    mSingleImageRecognizeEdgeAndCropAndDeBackgroundLiveData.postValue(RecognizeEdgeAndCropAndDeBackgroundStatus.SUCCEED)
                } else {//最终路径为空时是处理失败了
                    PtLogUtils.d(TAG, "singleCropAndDeBackground: 最终路径为空")
                    // A failed photo is taken out of takePhotoList before the status is posted, so
                    // a count check after it no longer includes it.
                    removeFailedImage(it)
                    mCurrentStatus = RecognizeEdgeAndCropAndDeBackgroundStatus.FAILED
                    mSingleImageRecognizeEdgeAndCropAndDeBackgroundLiveData.postValue(RecognizeEdgeAndCropAndDeBackgroundStatus.FAILED)
                }
                checkTakePhotoMax()
            }, {
                //处理失败
                removeFailedImage(imageCropBean)
                if(it is TimeoutException) {
                    PtLogUtils.d(TAG, "图片处理失败 - 超时")
                    mCurrentStatus = RecognizeEdgeAndCropAndDeBackgroundStatus.FAILED_TIME_OUT
                    mSingleImageRecognizeEdgeAndCropAndDeBackgroundLiveData.postValue(RecognizeEdgeAndCropAndDeBackgroundStatus.FAILED_TIME_OUT)


                    // The counter only increases in this class. With a limit of 2, the first
                    // timeout posts false and the second and later ones post true.
                    PtLogUtils.d(TAG, "图片处理失败 - 超时次数：" + "mTimeOutFailedCount = ${++mTimeOutFailedCount}")

                    mTimeOutRenderImageFailedLiveData.postValue(mTimeOutFailedCount >= mMaxTimeOutFailedCount)
                }else {
                    PtLogUtils.d(TAG, "singleCropAndDeBackground: 处理图片异:${it?.message}")
                    mCurrentStatus = RecognizeEdgeAndCropAndDeBackgroundStatus.FAILED
                    mSingleImageRecognizeEdgeAndCropAndDeBackgroundLiveData.postValue(RecognizeEdgeAndCropAndDeBackgroundStatus.FAILED)
                }

                // Runs on both the success and failure paths, so the limit is checked again after
                // each photo finishes.
                checkTakePhotoMax()
            }))

    }
    /**
     * 根据预览识别到的点换算出原图上的坐标点
     */
    private fun calculateOriginalImagePointList(originalPath: String): ArrayList<ClonePoint> {
        // Returns an empty list, not null, when there are no preview points or any recorded
        // dimension is 0. The caller treats that as a signal to run full recognition.
        val list = ArrayList<ClonePoint>(4)
        if (mPreviewPointList.isNotEmpty() && mEdgeViewWidth != 0 && mEdgeViewHeight != 0 && mPreviewImageWidth != 0 && mPreviewImageHeight != 0) {
            val originalSize = BitmapUtils.getBitmapSize(originalPath)
            val originalImageWidth = originalSize.width
            val originalImageHeight = originalSize.height
            // Example: a 720x960 preview and a 3000x4000 photo give a ratio of about 4.1667 on
            // each axis. The point (100, 200) then maps to (416, 833) after truncation.
            val originalImageToPreviewWidthRatio: Float = originalImageWidth.toFloat() / mPreviewImageWidth
            val originalImageToPreviewHeightRatio: Float = originalImageHeight.toFloat() / mPreviewImageHeight
            PtLogUtils.i(TAG, "calculateOriginalImagePointList: 预览识别到的点2：${GsonUtils.toJson(mPreviewPointList)}")
            // Unlike the preview mapping, these points are not clamped to the photo's bounds.
            mPreviewPointList.forEach { point ->
                val x: Int = (point.x * originalImageToPreviewWidthRatio).toInt()
                val y: Int = (point.y * originalImageToPreviewHeightRatio).toInt()
                list.add(ClonePoint(x, y))
            }
            PtLogUtils.i(TAG, "calculateOriginalImagePointList: 原图宽度："+originalImageWidth +"\t原图高度：" + originalImageHeight)
            PtLogUtils.i(TAG, "calculateOriginalImagePointList: 预览图宽度："+mPreviewImageWidth +"\t预览图高度：" + mPreviewImageHeight)
            PtLogUtils.i(TAG, "calculateOriginalImagePointList: 预览识别到的点3：${GsonUtils.toJson(mPreviewPointList)}")
            PtLogUtils.i(TAG, "calculateOriginalImagePointList:转换后的点 ${GsonUtils.toJson(list)}")
            return list
        }
        return list

    }


    /**
     * Only the two photo lists are emptied. The status, preview snapshot and timeout counter keep
     * their values.
     */
    fun reset() {
        photoList.clear()
        takePhotoList.clear()
    }

    /**
     * Timeout in seconds for the processing of one photo.
     */
    private val mSingImageMaxDealDuration = 10L



    override fun onCleared() {
        // Disposes of pending pipelines so that no subscriber updates LiveData after the view
        // model is cleared.
        mCompositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Only takePhotoList is touched. A failed item that is also in photoList stays there.
     */
    private fun removeFailedImage(imageCropBean: ImageCropBean) {
        if (takePhotoList.contains(imageCropBean)) {
            takePhotoList.remove(imageCropBean)
        }
    }

    /**
     * 检查拍照数量是否已达上限并通知界面
     */
    fun checkTakePhotoMax() {
        // Example: with mIsNeedCallback true, 30 taken photos plus 20 in photoList reach 50 and
        // post true. With it false, the same 30 taken photos post false.
        val isMaxPhoto = if (mIsNeedCallback) {
            (takePhotoList.size + photoList.size) >= mMaxCount
        } else {
            (takePhotoList.size) >= mMaxCount
        }
        mMaxCountLiveData.postValue(isMaxPhoto)
    }



}
