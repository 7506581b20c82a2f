package com.zaltalor.mobileprint.modules.homePage.certificate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import bitmapUtils.BitmapUtils
import com.blankj.utilcode.util.StringUtils
import com.camera.CameraPreview
import com.example.model_common.ext.dp2Px
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.bean.CameraClipMask
import com.zaltalor.mobileprint.bean.CertificateInfo
import com.zaltalor.mobileprint.bean.ClonePoint
import com.zaltalor.mobileprint.bean.Picture
import com.zaltalor.mobileprint.databinding.ActivityCertificateScanningBinding
import com.zaltalor.mobileprint.modules.homePage.certificate.widget.LoadingProgressDialog
import com.zaltalor.mobileprint.modules.homePage.certificatePreview.CertificatePreviewActivity
import com.zaltalor.mobileprint.modules.homePage.imageCrop.config.ImageCropStoragePathConfig
import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewModel.ImageAlgorithmViewModel
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorBuilder
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import fileUtils.FileUtil
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import lanviRex.swap
import utils.PadDeviceUtils
import utils.ResString

class CertificateScanningActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityCertificateScanningBinding>() {
    companion object {
        /**
         * Default page mode, read from the "keyPageModel" extra: the page walks through every page
         * of the certificate and ends in CertificatePreviewActivity. Any other value, such as
         * TAKE_SINGLE_PICTURE, makes the page replace one picture at keyPictureIndex and return
         * the info to its caller.
         */
        const val CERTIFICATE_SCANNING = 102
        const val TAKE_SINGLE_PICTURE = 103

        /**
         * Result code set only when the title-bar close button is used; the back key and the
         * return button finish without setting it.
         */
        const val CLOSE_RESULT_CODE = 100

        // picture Source
        const val CAMERA_SOURCE = "CAMERA_SOURCE"
        /**
         * Stored in Picture.source. cleanCertificateInfo deletes an original file only for
         * CAMERA_SOURCE pictures, so originals picked from the gallery are left in place.
         */
        const val GALLERY_SOURCE = "GALLERY_SOURCE"
    }

    /**
     * Feeds only isDirectFlag in takePicture.
     */
    private var isTablet = false
    /**
     * Opened in onStart and released in onStop, so it is null outside that span; it is accessed
     * with safe calls and the preview is rebuilt around each newly opened instance.
     */
    private var mCamera: Camera? = null
    private var mCameraPreview: CameraPreview? = null
    /**
     * The full certificate info from the intent. Its pictures list, or for types 5 and 6 the
     * pictures lists of its sub-entries, is changed in place and is the object sent to the preview
     * page and back to the caller.
     */
    private var mIntentCertificateInfo: CertificateInfo? = null
    /**
     * The entry for the current page: the sub-entry at mPictureIndex for types 5 and 6, otherwise
     * the same object as mIntentCertificateInfo. Mask radius, orientation, label and the algorithm
     * configs are read from it.
     */
    private var mCertificateInfo: CertificateInfo? = null
    /**
     * Set by both multi-window callbacks; when true, takePicture keeps a landscape JPEG unrotated.
     */
    private var mIsInMultiWindowMode = false
    /**
     * The user's flash choice. It outlives camera reopening because onResume calls
     * setUpFlashStatus on the new camera.
     */
    private var mIsFlashing = false

    // 图片总数
    private var mPictureCount: Int = 0

    //图片顺序 - 当前证件图片第几张
    private var mPictureIndex: Int = 0

    /**
     * True until the first "retake previous" in a series. That first retake steps mPictureIndex
     * back twice, and the next takePicture adds one back and sets this true again; see
     * setUpPreviousCertificateInfo for the numbers.
     */
    private var mFirstRetakePrevious = true
    /**
     * A cold Single: nothing runs until cropPicture subscribes to it.
     */
    private var mCropPictureSingle: Single<Picture>? = null

    //证件识别/处理/裁剪/旋转/圆角/触发异步计算来源 : 相机/相册
    private var pictureSource: String = CAMERA_SOURCE

    // 可以跳转到此页面的来源
    private var mPageMode = CERTIFICATE_SCANNING
    /**
     * Set in initViewModel. If it is null, the Single bodies that use it neither succeed nor fail.
     */
    private var mImageAlgorithmViewModel: ImageAlgorithmViewModel? = null
    /**
     * Held only while a crop is in flight; cleared in both observer callbacks and disposed in
     * onDestroy.
     */
    private var mCropPictureSingleDisposable: Disposable? = null
    /**
     * Registered in initView and used to open the preview page and hear whether it returned
     * RESULT_OK.
     */
    private var mCertificatePreviewActivityResultLauncher: ActivityResultLauncher<Intent>? = null

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityCertificateScanningBinding {
        return ActivityCertificateScanningBinding.inflate(layoutInflater)
    }

    /**
     * Black status and navigation bars frame the camera preview; isStatusBarDarkText returns false
     * to keep light icons on them.
     */
    override fun getStatusBarColorRes(): Int {
        return R.color.black
    }

    override fun getNavigationBarColorRes(): Int {
        return R.color.black
    }

    /**
     * 初始化图片预览布局
     */
    private fun initCameraPreview() {
        // Removes the preview built in an earlier onStart so returning to the page does not stack
        // a second view; the new preview wraps the camera just opened.
        mCameraPreview?.let { binding.flCsCameraPreviewLayout.removeView(it) }
        mCameraPreview = CameraPreview(this, mCamera)
        mCameraPreview?.setHandleFocus(true)
        binding.flCsCameraPreviewLayout.addView(mCameraPreview)
    }

    /**
     * 启动相机预览
     *
     * @return void
     */
    private fun startCameraPreview() {
        // Continuous-picture focus is set only when the camera lists it, because
        // Camera.setParameters throws on a mode the device does not support.
        mCamera?.parameters?.let { parameters ->
            if (parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                mCamera?.parameters = parameters
            }
        }
        // Called from onResume, after a successful crop and from restoreCaptureControls, since the
        // JPEG callback in takePicture stops the preview after each shot.
        mCamera?.startPreview()
    }

    /**
     * 开启相机通道
     *
     * @return void
     */
    private fun openCamera() {
        // With no camera id, Camera.open() opens the first back-facing camera and returns null
        // when the device has none, which leaves all later safe calls doing nothing.
        mCamera = Camera.open()
    }

    /**
     * 释放相机资源
     *
     * @return void
     */
    private fun releaseCamera() {
        // Frees the camera for other apps while the page is not visible; nulling it keeps later
        // safe calls from touching a released object.
        mCamera?.release()
        mCamera = null
    }

    /**
     * 停止相机信息流预览
     *
     * @return void
     */
    private fun stopCameraPreview() {
        // Stops frames only; the camera stays open until onStop.
        mCamera?.stopPreview()
    }

    override fun onStart() {
        super.onStart()
        // The camera must be opened before initCameraPreview, because the new CameraPreview is
        // built with mCamera.
        openCamera()
        initCameraPreview()
    }

    override fun onResume() {
        super.onResume()
        // The camera reopened in onStart starts with default parameters, so focus mode and flash
        // are applied again here before frames are shown.
        startCameraPreview()
        setUpFlashStatus()
    }

    override fun onPause() {
        super.onPause()
        stopCameraPreview()
    }

    override fun onStop() {
        super.onStop()
        releaseCamera()
        // Releasing here pairs with openCamera in onStart.
    }

    override fun onDestroy() {
        super.onDestroy()
        // The crop keeps running while the page is stopped, so its result is saved and the
        // controls come back for the user's return; a released camera has no preview to restart.
        mCropPictureSingleDisposable?.dispose()
    }

    /**
     * 相机预览界面遮罩描述 - 水平方向
     *
     * @param maskDescription 遮罩说明
     * @return void
     */
    private fun setHorizontalMaskDescription(maskDescription: String) {
        // INVISIBLE rather than GONE keeps the hidden text view's space, so switching between the
        // two descriptions does not shift the layout.
        binding.tvCsCertificateImageHorizontalDescription.visibility = View.VISIBLE
        binding.tvCsCertificateImageVerticalDescription.visibility = View.INVISIBLE
        binding.tvCsCertificateImageHorizontalDescription.text = maskDescription
    }

    /**
     * 相机预览界面遮罩描述 - 垂直方向
     *
     * @param maskDescription 遮罩说明
     * @return void
     */
    private fun setVerticalMaskDescription(maskDescription: String) {
        binding.tvCsCertificateImageVerticalDescription.visibility = View.VISIBLE
        binding.tvCsCertificateImageHorizontalDescription.visibility = View.INVISIBLE
        binding.tvCsCertificateImageVerticalDescription.text = maskDescription
    }

    /**
     * 设置相机预览界面遮罩
     *
     * @return void
     */
    private fun setUpCameraPreviewMask() {
        // The certificate type below comes from mIntentCertificateInfo, while orientation comes
        // from mCertificateInfo, the current page's entry.
        val curCertificateInfo = mIntentCertificateInfo

        curCertificateInfo?.run {
            var mask: CameraClipMask? = null
            // type 5 or 6 多页图片
            if (type == 5 || type == 6) {
                // For types 5 and 6, mPictureIndex must be a valid index into
                // subCertificateInfoList.
                val curSubCertificateInfo = subCertificateInfoList?.get(mPictureIndex)

                // A sub-entry of type 2 uses its second mask when it has two or more, otherwise
                // its first; for example masks [a, b] give b and [a] gives a.
                mask = if (subCertificateInfoList != null &&
                    curSubCertificateInfo != null &&
                    curSubCertificateInfo.type == 2
                ) {
                    val masks = subCertificateInfoList!![mPictureIndex].cameraClipMasks
                    if ((masks?.size ?: 0) > 1) masks?.get(1) else masks?.firstOrNull()
                } else {
                    subCertificateInfoList?.get(mPictureIndex)?.cameraClipMasks?.firstOrNull()
                }
            } else {
                cameraClipMasks?.run {
                    val cameraMaskSize = this.size
                    // Pages beyond the mask list reuse the first mask: with 2 masks and
                    // mPictureIndex 3, masks[0] is used.
                    mask = if (mPictureIndex < cameraMaskSize) {
                        cameraClipMasks!![mPictureIndex]
                    } else {
                        cameraClipMasks!!.firstOrNull()
                    }
                }
            }

            //遮罩 indication info
            mask?.let { cameraClipMask ->
                val orientation = mCertificateInfo?.orientation
                // Traced case by case, type 10 always gets the vertical description and type 11
                // always the horizontal one; any other type is vertical unless orientation is
                // exactly 0. A null maskDescription leaves both text views as they were.
                cameraClipMask.maskDescription?.let { maskDescription ->
                    if (orientation == null || orientation != 0) {
                        if (type == 11) {
                            setHorizontalMaskDescription(maskDescription)
                        } else {
                            setVerticalMaskDescription(maskDescription)
                        }
                    } else if (type == 10) {
                        setVerticalMaskDescription(maskDescription)
                    } else {
                        setHorizontalMaskDescription(maskDescription)
                    }
                }

                //照片四边透明区域
                binding.ivCsCertificateImageView.setImageResource(cameraClipMask.maskResId)
                // The mask image is set first so setMaskClipView clips the preview around the
                // image view now showing it, using the mask's maskRadiusResId.
                binding.cvCsCameraPreviewMaskView.setMaskClipView(
                    binding.ivCsCertificateImageView,
                    cameraClipMask.maskRadiusResId
                )
            }
        }
    }

    /**
     * 显示图片边缘识别Loading对话框
     *
     * @return void
     */
    private fun showEdgeRecognitionLoadingDialog() {
        showLoadingDialog(
            false,
            false,
            ResString.getString(R.string.PT_Image_Crop_EdgeRecognition_Dialog_Tip)
        )
    }

    /**
     * 显示生成图片Loading对话框
     *
     * @return void
     */
    private fun showCreatePictureLoadingDialog() {
        showLoadingDialog(
            false,
            true,
            ResString.getString(R.string.PT_Image_Crop_Create_Image_Dialog_Tip)
        )
    }

    /**
     * Straightens the cropped file in place. For types 10, 11 and 7 the bitmap counts as upright
     * when width <= height; for every other type when width >= height. An image that is not
     * upright is turned by -90 degrees and written back as PNG over the same path; for example a
     * type 10 crop of 800x600 is saved as 600x800. Returns the path when the save succeeds, and an
     * empty string when it fails or mCertificateInfo is null, which callers treat as "use the
     * unrotated crop".
     */
    private fun rotatePicture(pictureFilePath: String): String {
        val bitmap = BitmapFactory.decodeFile(pictureFilePath)

        mCertificateInfo?.let {
            val isType10Or11Or7 = (it.type == 10 || it.type == 11 || it.type == 7)
            val isVertical = if (isType10Or11Or7) {
                bitmap.width <= bitmap.height
            } else {
                bitmap.width >= bitmap.height
            }
            // 0度 不旋转 | -90度 逆时针旋转
            val rotatingAngle = if (isVertical) 0 else -90
            val bitmapSource = BitmapFactory.decodeFile(pictureFilePath)
            val rotationBitmap = BitmapUtils.rotationBitmap(bitmapSource, rotatingAngle)
            if (BitmapUtils.saveBitmapToPngFile(rotationBitmap, pictureFilePath, 100)) {
                return pictureFilePath
            }
        }

        return ""
    }

    /**
     * 多页照片 & 单照片 - 切图 & 摆正 & 图片圆角
     *
     * @param pictureFilePath : 图片本地绝对路径
     * @return void
     */
    private fun cropPicture(
        pictureFilePath: String, pictureEdgeRecognitionPointList: ArrayList<ClonePoint>
    ) {
        // Builds the crop-and-finish step for one camera shot. It runs on an io thread once
        // subscribed below, and its result drives the page forward on the main thread.
        mCropPictureSingle = Single.create<Picture> {
            mImageAlgorithmViewModel?.let { imageAlgorithmViewModel ->
                var radius = 0

                mCertificateInfo?.let { certificateInfo ->
                    if (certificateInfo.type == 5 || certificateInfo.type == 6) {
                        // The corner radius comes from the same mask that setUpCameraPreviewMask
                        // chose for this page; 0 means no rounded corners are added.
                        radius = certificateInfo.subCertificateInfoList?.get(mPictureIndex)?.cameraClipMasks?.firstOrNull()?.maskRadiusResId ?: 0
                    } else {
                        radius = if (mPictureIndex < ((certificateInfo.cameraClipMasks?.size
                                ?: 0))
                        ) {
                            certificateInfo.cameraClipMasks?.get(mPictureIndex)?.maskRadiusResId
                                ?: 0
                        } else {
                            certificateInfo.cameraClipMasks?.firstOrNull()?.maskRadiusResId
                                ?: 0
                        }
                    }
                }

                // The crop output path is derived from the page index and the original file by
                // ImageCropStoragePathConfig, so the original file is not overwritten.
                val curPictureClippedFilePath =
                    ImageCropStoragePathConfig.getCropPath(mPictureIndex, pictureFilePath)
                // Type 1 uses crop config 11 and every other type 10, matching the
                // edge-recognition config of 1 or 0 chosen in doPictureEdgeRecognition.
                val config = if (mCertificateInfo?.type == 1) 11 else 10
                if (imageAlgorithmViewModel.doImageCroppingAndCorrection(
                        config,
                        pictureFilePath,
                        curPictureClippedFilePath,
                        pictureEdgeRecognitionPointList
                    )
                ) {
                    // Undoes the swap made after edge recognition, so the stored points are back
                    // in the order recognition returned them.
                    pictureEdgeRecognitionPointList.swap(2, 3)
                    //图片摆正
                    val rotationPicturePath =
                        rotatePicture(curPictureClippedFilePath)
                    if (radius != 0) {
                        // Corners go on the rotated file, or on the crop file when rotation
                        // returned an empty string.
                        BitmapUtils.addPictureCorner(this, rotationPicturePath.ifEmpty { curPictureClippedFilePath }, radius)
                    }
                    // Both path fields of the Picture point at the rotated file when it was saved,
                    // otherwise at the plain crop.
                    if (rotationPicturePath.isNotEmpty()) {
                        it.onSuccess(
                            Picture(
                                pictureFilePath,
                                rotationPicturePath,
                                rotationPicturePath, pictureSource,
                                pictureEdgeRecognitionPointList
                            )
                        )
                    } else {
                        it.onSuccess(
                            Picture(
                                pictureFilePath,
                                curPictureClippedFilePath,
                                curPictureClippedFilePath,
                                pictureSource, pictureEdgeRecognitionPointList
                            )
                        )
                    }
                } else {
                    // When cropping reports false the page still records a Picture at the crop
                    // path, with the points left in swapped order.
                    it.onSuccess(
                        Picture(
                            pictureFilePath,
                            curPictureClippedFilePath,
                            curPictureClippedFilePath,
                            pictureSource,
                            pictureEdgeRecognitionPointList
                        )
                    )
                }

            }

        }.subscribeOn(Schedulers.io())

        // Subscribing here starts the io work; the observer runs on the main thread.
        mCropPictureSingle?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object :
            SingleObserver<Picture> {
            override fun onSubscribe(d: Disposable) {
                // Kept so onDestroy can drop a crop result that would otherwise arrive after the
                // page is gone.
                mCropPictureSingleDisposable = d
            }

            override fun onSuccess(picture: Picture) {
                // Cleared so onDestroy no longer disposes a crop that has finished.
                mCropPictureSingleDisposable = null
                try {
                    hideExampleButton()
                    PtLogUtils.i(TAG, "start startCameraPreview ${Calendar.getInstance().timeInMillis}")
                    // The JPEG callback stopped the preview, so it is restarted before the next
                    // shot.
                    startCameraPreview()
                    PtLogUtils.i(TAG, "end startCameraPreview ${Calendar.getInstance().timeInMillis}")
                    // Saving must come first: the thumbnail reads the last stored picture, and the
                    // next step may move mPictureIndex on, which savePicturePaths uses as the
                    // target page.
                    savePicturePaths(picture)
                    //展示缩略图
                    displayTheLastPictureAndCount()
                    // In scanning mode this advances to the next page or opens the preview; in any
                    // other mode it sets the result and finishes the page.
                    prepareTakeNextPictureOrSetResultData()
                    //启用拍照按钮
                    enableTakePhotoShoot()
                    //启用返回按钮
                    enableReturnButton()
                    //启用相册按钮
                    enableGalleryButton()
                    //启用相机预览
                    enableCameraPreview()
                    hideLoadingDialog(false)
                } catch (_: Exception) {

                }
            }

            override fun onError(e: Throwable) {
                mCropPictureSingleDisposable = null
                // Re-enables everything takePicture disabled, restarts the preview and hides the
                // loading dialog so the user can shoot again.
                restoreCaptureControls()
            }
        })
    }

    /**
     * 多页照片 & 单照片 - 边缘识别
     *
     * @param pictureFilePath : 图片本地绝对路径
     * @return void
     */
    internal fun doPictureEdgeRecognition(pictureFilePath: String) {
        // The loading dialog stays up through cropping and is hidden by cropPicture's onSuccess or
        // by restoreCaptureControls.
        showEdgeRecognitionLoadingDialog()
        Single.create<ArrayList<ClonePoint>> {
            mImageAlgorithmViewModel?.let { imageAlgorithmViewModel ->
                try {
                    // Type 1 uses edge config 1 and every other type 0.
                    val config =
                        if (mCertificateInfo?.type == 1) 1 else 0
                    val edgeRecognitionPointList =
                        imageAlgorithmViewModel.doImageEdgeRecognition(config, pictureFilePath)

                    // Swaps the points at positions 2 and 3; cropPicture passes the swapped list
                    // to cropping and swaps them back after a successful crop.
                    edgeRecognitionPointList.swap(2, 3)

                    it.onSuccess(edgeRecognitionPointList)
                } catch (e: Exception) {
                    // Exceptions from the algorithm reach onError, which gives the capture
                    // controls back.
                    it.onError(e)
                }
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                SingleObserver<ArrayList<ClonePoint>> {
                override fun onSuccess(pictureEdgeRecognitionPointList: ArrayList<ClonePoint>) {
                    // Cropping is chained from the main thread once the points are known.
                    cropPicture(pictureFilePath, pictureEdgeRecognitionPointList)
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    restoreCaptureControls()
                }

            })
    }

    /**
     * 保存照片文件到本地
     *
     * @param pictureBitmap : 照片Bitmap格式数据
     * @return void
     */
    private fun savePictureToFile(pictureBitmap: Bitmap) {
        // The file is written only after write-storage permission is granted; a denial finishes
        // the page.
        PermissionRequestWrap.requestPermissionForWriteStorage(
            this,
            true,
            permissionGranted = {
                Single.create<String> {
                    try {
                        // If createImageFile returns null, the !! throws inside the try, so the
                        // chain ends in onError and restoreCaptureControls.
                        val photoFile =
                            FileUtil.createImageFile(this@CertificateScanningActivity)!!
                        val fileOutputStream = FileOutputStream(photoFile)
                        // Saved as JPEG at quality 100, so the file given to edge recognition
                        // loses as little detail as the format allows.
                        pictureBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            100,
                            fileOutputStream
                        )
                        fileOutputStream.flush()
                        fileOutputStream.close()
                        it.onSuccess(photoFile.path)
                    } catch (e: Exception) {
                        it.onError(e)
                    }
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                        SingleObserver<String> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onSuccess(pictureFilePath: String) {
                            // The saved path starts edge recognition, which shows its own loading
                            // dialog.
                            doPictureEdgeRecognition(pictureFilePath)
                        }

                        override fun onError(e: Throwable) {
                            restoreCaptureControls()
                        }
                    })

            },
            permissionDenied = {
                // 拒绝存储读写权限,终止使用
                finish()
            }
        )
    }

    /**
     * 照片裁切,获得实际相机预览图片
     *
     * @param originalPictureBitmap : 原图
     * @return 裁切后的图片
     */
    private fun clipPhotoBitmap(originalPictureBitmap: Bitmap): Bitmap? {
        // Trims the photo to the area the preview showed, using the preview's translation:
        // clipWidth = width + height * translationX * 2 and clipHeight = height + width *
        // translationY * 2. With zero translation nothing is trimmed; a negative translation
        // shrinks the clip, for example width 3000 with translationY -0.05 lowers a height of 4000
        // to 3700. Returns null when mCameraPreview is null.
        return mCameraPreview?.run {
            val clipWidth =
                (originalPictureBitmap.width + originalPictureBitmap.height * translationX * 2).toInt()
            val clipHeight =
                (originalPictureBitmap.height + originalPictureBitmap.width * translationY * 2).toInt()
            Log.w(
                TAG,
                "clipPhotoBitmap:  最终拍摄出的图片Bitmap Width = ${originalPictureBitmap.width} | height = ${originalPictureBitmap.height}"
            )
            Log.w(
                TAG, "clipPhotoBitmap: preview.translationX = $translationX" +
                        " | preview.translationY = $translationY"
            )
            Log.w(TAG, "clipPhotoBitmap: clipWidth = $clipWidth | clipHeight = $clipHeight")
            BitmapUtils.clipBitmap(originalPictureBitmap, clipWidth, clipHeight)
        }
    }

    /**
     * 开启相机拍摄功能,回调-Bitmap对象,照片旋转,裁切,缩放,保存图片文件
     *
     * @return void
     */
    private fun takePicture() {

        // Recorded in each Picture made from this shot, so cleanup later may delete the original
        // file.
        pictureSource = CAMERA_SOURCE

        // 相机预览功能 可用性 false
        disableCameraPreview()
        // 摄影快门按钮 可用性 false
        disableTakePhotoShoot()
        // 可用性 false
        disableRetakePreviousAPicture()
        // 可用性 false
        disableReturnButton()
        // 可用性 false
        disableGalleryButton()

        // On both tablets and phones this holds the multi-window state.
        val isDirectFlag = when (isTablet) {
            // 平板设备
            true -> {
                mIsInMultiWindowMode
            }
            // 手机设备
            false -> {
                mIsInMultiWindowMode
            }
        }

        //重拍上一张之后,恢复照片次序
        if (!mFirstRetakePrevious && mPictureIndex > 0 && mPageMode == CERTIFICATE_SCANNING) {
            // After a retake the index was stepped back one extra place; it is moved forward again
            // here. For example, with 4 pages and index 3, a retake leaves index 1, and this shot
            // raises it to 2 before capture.
            mFirstRetakePrevious = true
            ++mPictureIndex
        }

        PtLogUtils.d("takePicture $mPictureIndex")

        // Only the JPEG callback is given; the shutter, raw and postview callbacks are null.
        mCamera?.takePicture(
            null, null, null
        ) { bytes, camera ->
            camera?.stopPreview()
            //拍摄到的是jpeg格式,拍摄完成获取图像bitmap
            var newTrueImageBitmap = BitmapUtils.byteToBitmap(bytes)
            // A landscape JPEG is turned 90 degrees to portrait unless the window is in
            // multi-window mode.
            if (newTrueImageBitmap.width > newTrueImageBitmap.height && !isDirectFlag) {
                //横向图片旋转90度
                newTrueImageBitmap = BitmapUtils.rotaingImageView(90, newTrueImageBitmap)
            }
            // LGE / Nexus 5X 拍摄出来的照片倒置,校正为正向
            if (Build.MANUFACTURER == "LGE" ||
                Build.MODEL == "Nexus 5X"
            ) {
                newTrueImageBitmap = BitmapUtils.rotaingImageView(180, newTrueImageBitmap)
            }
            // The bitmap is clipped to the preview's proportions and then scaled; only a non-null
            // result is written to a file.
            val scaleImageBitmap = BitmapUtils.scaleImage(
                //根据预览图片比例,裁切Bitmap
                clipPhotoBitmap(newTrueImageBitmap!!)
            )

            scaleImageBitmap?.let {
                savePictureToFile(it)
            }
        }
    }

    /**
     * This overload receives the new Configuration; the deprecated one below is kept for platform
     * versions that call only it. Both just record the flag.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        mIsInMultiWindowMode = isInMultiWindowMode
    }

    @Deprecated("Deprecated in Java")
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        mIsInMultiWindowMode = isInMultiWindowMode
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        val paddingVertical = 16.dp2Px()
        // Top padding comes from the base class; 16dp is added below the toolbar content.
        binding.toolbar.setPadding(0, getTitleBarLayoutPaddingTop(), 0, paddingVertical)
    }

    /**
     * The activity-result launcher is registered here because AndroidX requires
     * registerForActivityResult to be called before the activity reaches STARTED.
     */
    override fun initView(savedInstanceState: Bundle?) {

        // 证件扫描完成回调
        registerCertificatePreviewActivityResultLauncher()

        // 判断设备是否为平板
        isTablet = PadDeviceUtils.isTabletDevice(this)

        // The image view has a size only after layout, so the default mask clip is set in a
        // one-shot layout listener that removes itself; setUpCameraPreviewMask later replaces the
        // dp_13 radius with the page's own.
        binding.ivCsCertificateImageView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.ivCsCertificateImageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.cvCsCameraPreviewMaskView.setMaskClipView(
                    binding.ivCsCertificateImageView,
                    R.dimen.dp_13
                )
            }
        })
    }

    private fun initSingleImageEditViewModel() {
        // Scoped to this activity, so the view model survives configuration changes.
        mImageAlgorithmViewModel = ViewModelProvider(this)[ImageAlgorithmViewModel::class.java]
    }

    override fun initViewModel() {
        super.initViewModel()
        initSingleImageEditViewModel()
    }

    /**
     * The back key goes through the same confirm logic as the return button, which decides whether
     * to ask or finish; super is not called so the system does not finish the page first.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        handleDisplayReturnConfirmDialog(false)
    }

    override fun initViewClickListener() {
        super.initViewClickListener()

        //标题栏左侧的关闭按钮,同时关闭上一个页面
        binding.rlCsStartNavigationLayout.setOnClickListener {
            // true also sets CLOSE_RESULT_CODE when the page finishes.
            handleDisplayReturnConfirmDialog(true)
        }

        //开启/关闭闪光灯
        binding.rlCsEndActionLayout.setOnClickListener {
            switchFlashStatus()
        }

        // 点击返回按钮
        binding.aivCsReturnButton.setOnClickListener {
            handleDisplayReturnConfirmDialog(false)
        }

        //拍摄照片按钮
        binding.aivCsTakePhotoShootButton.setOnClickListener {
            takePicture()
        }

        //返回上一张//重拍上一张
        binding.clCsReTakeButtonLayout.setOnClickListener {
            // The index and mCertificateInfo step back first, because the thumbnail, button
            // visibility, mask, label and example button below all read them.
            setUpPreviousCertificateInfo()
            displayTheLastPictureAndCount()
            updateRetakePreviousButtonVisible()
            setUpCameraPreviewMask()
            setUpCertificateType()
            setUpExampleButton()
        }

        binding.aivCsGalleryButton.setOnClickListener {
            // In scanning mode the gallery picks all pages at once only from the first page: at
            // index 0 up to mPictureCount images may be chosen, and from any later page the button
            // opens the preview. Other modes pick exactly one image.
            if (mPageMode == CERTIFICATE_SCANNING) {
                if (mPictureIndex == 0) {
                    goToPictureSelector(mPictureCount)
                } else {
                    goToCertificateScanningPicturePreviewActivity()
                }
            } else {
                goToPictureSelector(1)
            }
        }

        binding.aivCsGalleryArrowButton.setOnClickListener {
            goToCertificateScanningPicturePreviewActivity()
        }
    }

    /**
     * 开启/关闭闪光灯
     * @return void
     */
    private fun switchFlashStatus() {
        // The icon changes at once; setUpFlashStatus then applies the new choice to the camera.
        mIsFlashing = !mIsFlashing
        binding.ivCsEndActionIcon.setImageResource(
            if (mIsFlashing) R.drawable.svg_icon_white_light_on else
                R.drawable.svg_icon_white_light_off
        )

        setUpFlashStatus()
    }

    /**
     * 设置闪光灯
     * @return void
     */
    private fun setUpFlashStatus() {
        // Camera.setParameters can throw when the flash mode is not supported; the exception is
        // caught and a toast shown, while mIsFlashing keeps the new value.
        try {
            val parameters = mCamera?.parameters
            parameters?.flashMode = if (mIsFlashing) {
                Camera.Parameters.FLASH_MODE_ON
            } else {
                Camera.Parameters.FLASH_MODE_OFF
            }

            mCamera?.parameters = parameters

        } catch (e: Exception) {
            // 设备不支持闪光灯时提示,避免闪退
            Toast.makeText(this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Asks before leaving a page that already holds pictures; confirming deletes them.
     */
    private fun showReturnConfirmDialog(closePrimerActivity: Boolean) {
        val dialog = CustomDialog.Builder(
            this,
            DialogType.COMMON_TIP_STYLE,
            R.style.custom_dialog_style
        )
            .setTitle(getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(getString(R.string.certificate_scanning_return_confirm))
            .setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(builder: CustomDialog.Builder, idResume: Any) {
                    //清理全部拍摄照片
                    mCertificateInfo?.let { cleanCertificateInfo(it) {} }

                    // 关闭上一个 ACT
                    if (closePrimerActivity) {
                        setResult(CLOSE_RESULT_CODE)
                    }
                    // 关闭当前 ACT
                    finish()
                }
            })
            .setOnNegativeButtonListener(object : OnDialogClickListener {
                override fun onClick(builder: CustomDialog.Builder, idResume: Any) {
                    // Cancel only closes the dialog; pictures and state stay as they were.
                    builder.dismiss()
                }
            })
        dialog.show()
    }

    private fun handleDisplayReturnConfirmDialog(closePrimerActivity: Boolean) {
        // Nothing happens when no certificate info arrived in the intent.
        if (mPageMode == CERTIFICATE_SCANNING) {
            val certificateInfo = mIntentCertificateInfo ?: return
            val pictures = if (certificateInfo.type == 5 || certificateInfo.type == 6) {
                certificateInfo.subCertificateInfoList?.get(mPictureIndex)?.pictures
            } else {
                certificateInfo.pictures
            }
            // In scanning mode, with no pictures yet for the current page, the page finishes
            // without asking; otherwise the confirm dialog decides.
            if (pictures.isNullOrEmpty()) {
                // 关闭上一个 ACT
                if (closePrimerActivity) {
                    setResult(CLOSE_RESULT_CODE)
                }

                // finish is posted 800 ms later instead of being called at once.
                binding.root.postDelayed({ finish() }, 800)
            } else {
                showReturnConfirmDialog(closePrimerActivity)
            }
        } else {
            // 关闭上一个 ACT
            if (closePrimerActivity) {
                setResult(CLOSE_RESULT_CODE)
            }

            binding.root.postDelayed({ finish() }, 800)
        }
    }

    /**
     * Updates the gallery button: the last stored picture's edited image as a rounded thumbnail
     * plus a count, or the default icon with count and arrow hidden. A null pictures list leaves
     * the button unchanged.
     */
    private fun displayTheLastPictureAndCount() {
        val curCertificateInfo = mIntentCertificateInfo ?: return

        fun displayCount(pictures: ArrayList<Picture>?) {
            PtLogUtils.d(TAG, "mPictureIndex  $mPictureIndex")
            // 存放处理后的图片
            pictures?.run {
                if (isEmpty()) {
                    //绑定默认图片
                    binding.aivCsGalleryButton.setImageResource(R.drawable.svg_icon_white_gallery)
                    //不显示 Count
                    binding.atvCsGalleryCount.visibility = View.INVISIBLE
                    binding.aivCsGalleryArrowButton.visibility = View.INVISIBLE
                } else {
                    BitmapUtils.loadRRect(
                        this@CertificateScanningActivity,
                        binding.aivCsGalleryButton,
                        last().editedPath
                    )
                    // The count shows mPictureIndex + 1, not the list size: at index 2 it reads
                    // "3".
                    val galleryText = (mPictureIndex.inc()).toString()
                    //展示 Count
                    binding.atvCsGalleryCount.visibility = View.VISIBLE
                    binding.aivCsGalleryArrowButton.visibility = View.VISIBLE
                    binding.atvCsGalleryCount.text = "$galleryText"
                }
            }
        }

        // Outside scanning mode the button always shows the default icon, since that mode replaces
        // one picture.
        if (mPageMode == CERTIFICATE_SCANNING) {
            val pictures =
                if (curCertificateInfo.type == 5 || curCertificateInfo.type == 6) {
                    curCertificateInfo.subCertificateInfoList?.get(mPictureIndex)?.pictures
                } else {
                    curCertificateInfo.pictures
                }

            displayCount(pictures)
        } else {
            //绑定默认图片
            binding.aivCsGalleryButton.setImageResource(R.drawable.svg_icon_white_gallery)
            //不显示 Count
            binding.atvCsGalleryCount.visibility = View.INVISIBLE
            binding.aivCsGalleryArrowButton.visibility = View.INVISIBLE
        }
    }

    /**
     * For types 5 and 6 past the first page, the button follows the previous page's list, which is
     * the one a retake would empty; at index 2 it checks sub-entry 1. A null list leaves
     * visibility unchanged.
     */
    private fun updateRetakePreviousButtonVisible() {
        val curCertificateInfo = mIntentCertificateInfo ?: return
        val pictures =
            if (curCertificateInfo.type == 5 || curCertificateInfo.type == 6) {
                if (mPictureIndex > 0) {
                    curCertificateInfo.subCertificateInfoList?.get(mPictureIndex - 1)?.pictures
                } else {
                    curCertificateInfo.subCertificateInfoList?.get(mPictureIndex)?.pictures
                }
            } else {
                curCertificateInfo.pictures
            }

        pictures?.run {
            // 是否显示 重拍上一张 按钮
            if (isEmpty()) {
                binding.clCsReTakeButtonLayout.visibility = View.INVISIBLE
            } else {
                binding.clCsReTakeButtonLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 保存照片文件到相应 CertificateInfo 的 pictures 中,安排图片排列次序.
     * @param pictureIndex 当前照片次序
     * @param picture  照片对象
     * @return void
     */
    private fun savePicturePaths(pictureIndex: Int, picture: Picture) {
        // Stores a gallery result at an explicit page index. Scanning mode appends to that page's
        // list. Other modes overwrite path, editedPath and points in place so the Picture object
        // in the list is kept: the first picture of a type 5 or 6 sub-entry, or
        // pictures[pictureIndex] otherwise, appending when the list is empty or the index is past
        // its end. For types 5 and 6, pictureIndex must be a valid index into
        // subCertificateInfoList.
        val curCertificateInfo = mIntentCertificateInfo ?: return
        if (curCertificateInfo.type == 5 || curCertificateInfo.type == 6) {
            curCertificateInfo.subCertificateInfoList?.let { subCertInfoList ->

                if (mPageMode == CERTIFICATE_SCANNING) {
                    subCertInfoList[pictureIndex].pictures?.add(picture)
                } else {
                    if (subCertInfoList[pictureIndex].pictures?.isEmpty() == true) {
                        subCertInfoList[pictureIndex].pictures?.add(picture)
                    } else {
                        subCertInfoList[pictureIndex].pictures?.first()?.path = picture.path
                        subCertInfoList[pictureIndex].pictures?.first()?.editedPath = picture.editedPath
                        subCertInfoList[pictureIndex].pictures?.first()?.edgeRecognitionList =
                            picture.edgeRecognitionList
                    }
                }
            }
        } else {
            val pictures = curCertificateInfo.pictures ?: return
            if (mPageMode == CERTIFICATE_SCANNING) {
                pictures.add(picture)
            } else {
                // With 2 stored pictures, index 1 overwrites the second entry while index 2
                // appends a third.
                if (pictureIndex < pictures.size) {
                    pictures[pictureIndex].path = picture.path
                    pictures[pictureIndex].editedPath = picture.editedPath
                    pictures[pictureIndex].edgeRecognitionList = picture.edgeRecognitionList
                } else {
                    pictures.add(picture)
                }
            }
        }
    }

    /**
     * Same rules as the overload above, with mPictureIndex as the page; used by the camera path.
     */
    private fun savePicturePaths(picture: Picture) {
        val curCertificateInfo = mIntentCertificateInfo ?: return
        if (curCertificateInfo.type == 5 || curCertificateInfo.type == 6) {
            curCertificateInfo.subCertificateInfoList?.let { subCertInfoList ->

                if (mPageMode == CERTIFICATE_SCANNING) {
                    subCertInfoList[mPictureIndex].pictures?.add(picture)
                } else {
                    if (subCertInfoList[mPictureIndex].pictures?.isEmpty() == true) {
                        subCertInfoList[mPictureIndex].pictures?.add(picture)
                    } else {
                        subCertInfoList[mPictureIndex].pictures?.first()?.path = picture.path
                        subCertInfoList[mPictureIndex].pictures?.first()?.editedPath =
                            picture.editedPath
                        subCertInfoList[mPictureIndex].pictures?.first()?.edgeRecognitionList =
                            picture.edgeRecognitionList
                    }
                }
            }
        } else {
            val pictures = curCertificateInfo.pictures ?: return
            if (mPageMode == CERTIFICATE_SCANNING) {
                pictures.add(picture)
            } else {
                if (mPictureIndex < pictures.size) {
                    pictures[mPictureIndex].path = picture.path
                    pictures[mPictureIndex].editedPath = picture.editedPath
                    pictures[mPictureIndex].edgeRecognitionList = picture.edgeRecognitionList
                } else {
                    pictures.add(picture)
                }
            }
        }
    }

    /**
     * Processes every gallery pick in order with the same algorithm steps as a camera shot,
     * reporting progress as "n of total" in a loading dialog.
     */
    private fun doEdgRecognitionCrop(photoFilePathArray: Array<String>) {
        LoadingProgressDialog.showDialog(
            this,
            false,
            "",
            String.format(
                StringUtils.getString(R.string.PT_Loading_Dialog_Progress_Text),
                1,
                photoFilePathArray.size
            )
        )

        // map runs for one item at a time on an io thread, so items are handled in array order and
        // results arrive on the main thread in that order.
        Flowable.fromIterable(photoFilePathArray.withIndex()).subscribeOn(Schedulers.io()).map {
            var pictureEdgeRecognitionPointList = ArrayList<ClonePoint>()
            var corpFilePath: String = it.value

            try {
                mImageAlgorithmViewModel?.run {
                    if (mPageMode == CERTIFICATE_SCANNING) {
                        // In scanning mode each file becomes the page with its own index;
                        // mPictureIndex and mCertificateInfo are reassigned from this io thread so
                        // that radius and configs match that page.
                        mPictureIndex = it.index
                        setUpCertificateInfo()
                    }

                    val radius = if (mCertificateInfo?.type == 5 || mCertificateInfo?.type == 6) {
                        mCertificateInfo?.subCertificateInfoList?.get(mPictureIndex)?.cameraClipMasks?.firstOrNull()?.maskRadiusResId
                            ?: 0
                    } else {
                        if (mPictureIndex < (mCertificateInfo?.cameraClipMasks?.size ?: 0)) {
                            mCertificateInfo?.cameraClipMasks?.get(mPictureIndex)?.maskRadiusResId
                                ?: 0
                        } else {
                            mCertificateInfo?.cameraClipMasks?.firstOrNull()?.maskRadiusResId
                                ?: 0
                        }
                    }

                    //边缘识别开始
                    //run edge recognition algorithm
                    val edgeConfig =
                        if (mCertificateInfo?.type == 1) 1 else 0
                    pictureEdgeRecognitionPointList =
                        doImageEdgeRecognition(edgeConfig, it.value)
                    // Same swap as in doPictureEdgeRecognition, undone after a successful crop
                    // below.
                    pictureEdgeRecognitionPointList.swap(2, 3)

                    //图片切割校准算法
                    //run image crop correction  algorithm
                    val cropPath = ImageCropStoragePathConfig.getCropPath(mPictureIndex, it.value)
                    val cropConfig =
                        if (mCertificateInfo?.type == 1) 11 else 10
                    if (doImageCroppingAndCorrection(
                            cropConfig,
                            it.value, cropPath, pictureEdgeRecognitionPointList
                        )
                    ) {
                        pictureEdgeRecognitionPointList.swap(2, 3)
                        //图片摆正
                        val rotationFilePath = rotatePicture(cropPath)
                        // The rotated file when rotation saved, else the plain crop.
                        corpFilePath = rotationFilePath.ifEmpty { cropPath }

                        //图片圆角
                        if (radius != 0) {
                            BitmapUtils.addPictureCorner(
                                this@CertificateScanningActivity,
                                corpFilePath,
                                radius
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure falls back to the untouched original as the edited path, so every
                // picked file still produces a Picture.
                corpFilePath = it.value
            }

            return@map IndexedValue(
                it.index,
                Picture(it.value, corpFilePath, corpFilePath, pictureSource,
                    pictureEdgeRecognitionPointList)
            )
        }.observeOn(AndroidSchedulers.mainThread()).subscribe { indexedPicture: IndexedValue<Picture> ->

            LoadingProgressDialog.showDialog(
                this,
                false,
                "",
                String.format(
                    StringUtils.getString(R.string.PT_Loading_Dialog_Progress_Text),
                    indexedPicture.index.inc(),
                    photoFilePathArray.size
                )
            )

            if (mPageMode == CERTIFICATE_SCANNING) {
                // Scanning mode stores each file at its own page index; other modes store the
                // single pick at the page passed in the intent.
                savePicturePaths(indexedPicture.index, indexedPicture.value)
            } else {
                savePicturePaths(mPictureIndex, indexedPicture.value)
            }

            // The last item hides the dialog and either opens the preview or returns the updated
            // info with keyPictureIndex to the caller.
            if (indexedPicture.index == photoFilePathArray.size - 1) {
                LoadingProgressDialog.hideDialog()
                if (mPageMode == CERTIFICATE_SCANNING) {
                    goToCertificateScanningPicturePreviewActivity()
                } else {
                    val intent = Intent()
                    intent.putExtra(
                        "keyCertificateInfo",
                        mIntentCertificateInfo
                    )
                    intent.putExtra("keyPictureIndex", mPictureIndex)
                    finish(Activity.RESULT_OK, intent)
                }
            }

            PtLogUtils.d(TAG, "${mIntentCertificateInfo?.pictures?.size}")

        }.isDisposed
    }

    /**
     * 调用图库选取照片
     *
     * @return void
     */
    private fun goToPictureSelector(maxSelectCount: Int) {
        PictureSelectorBuilder
            //创建图片选择器
            .create(this)
            //选择模式：图片
            .setPhotoSelectorMode(0)
            //选择数量：可用户自定义
            .setMaxSelectCount(maxSelectCount)
            .startActivity(object : OnResultCallbackListener {
                override fun onResult(photoFilePathArray: Array<String>) {
                    // Marked before processing so every Picture from this batch records
                    // GALLERY_SOURCE; takePicture sets CAMERA_SOURCE again.
                    pictureSource = GALLERY_SOURCE
                    // Processing is posted 200 ms after the selector returns.
                    binding.root.postDelayed(
                        { doEdgRecognitionCrop(photoFilePathArray) }, 200
                    )
                }

                override fun onCancel() {

                }
            })
    }

    private fun registerCertificatePreviewActivityResultLauncher() {
        mCertificatePreviewActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // When the preview page returns RESULT_OK, all stored pictures are cleaned, and only
            // after that the page restarts at index 0 with the mask, label and buttons set up
            // again.
            if (it.resultCode == Activity.RESULT_OK) {
                mIntentCertificateInfo?.let {
                    cleanCertificateInfo(it) {
                        mPictureIndex = 0
                        initData()
                        displayTheLastPictureAndCount()
                        updateRetakePreviousButtonVisible()
                    }
                }
            }
        }
    }

    private fun goToCertificateScanningPicturePreviewActivity() {
        try {
            mCertificatePreviewActivityResultLauncher?.run {
                val intent =
                    Intent(this@CertificateScanningActivity, CertificatePreviewActivity::class.java)
                // The preview page receives the whole intent info with all pages' pictures.
                intent.putExtra("keyCertificateInfo", mIntentCertificateInfo)
                launch(intent)
            }
        } catch (e: Exception) {
        }
    }

    private fun prepareTakeNextPictureOrSetResultData() {
        if (mPageMode == CERTIFICATE_SCANNING) {
            setUpNextCertificateInfoOrGoToPicturePreview()
        } else {
            // Non-scanning modes finish after a single shot, returning the updated info and the
            // page index.
            val intent = Intent()
            intent.putExtra(
                "keyCertificateInfo",
                mIntentCertificateInfo
            )
            intent.putExtra("keyPictureIndex", mPictureIndex)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 准备开启下一轮拍摄证件照 or 转GotoCertificateScanningPicturePreviewActivity
     *
     * @return void
     */
    private fun setUpNextCertificateInfoOrGoToPicturePreview() {
        // Moves to the next page while one remains, otherwise opens the preview: with 3 pages,
        // indexes 0 and 1 advance and index 2 opens the preview.
        if (mPictureIndex < (mPictureCount - 1)) {
            //准备显示下一张证件照
            setUpNextCertificateInfo()
            //准备显示证件照类型 提示
            setUpCertificateType()
            //准备显示证件照 遮罩
            setUpCameraPreviewMask()
            // 是否显示返回按钮
            updateRetakePreviousButtonVisible()
            //使能 返回按钮
            enableRetakePreviousAPicture()
        } else {
            //转到GotoCertificateScanningPicturePreviewActivity
            goToCertificateScanningPicturePreviewActivity()
        }
    }

    /**
     * 设置证件类型
     *
     * @return void
     */
    private fun setUpCertificateType() {
        // Shows the current entry's label, so for types 5 and 6 it changes per sub-entry.
        mCertificateInfo?.run {
            binding.tvCsCertificateType.text = label
        }
    }

    /**
     * 设置图片个数
     *
     * @return void
     */
    private fun setUpPictureCount(certificateInfo: CertificateInfo) {
        mPictureCount = certificateInfo.pictureCount
    }

    /**
     * 设置 mCertificateInfo 为 Intent 中获得的证件信息数据
     *
     * @return void
     */
    private fun setUpCertificateInfo() {
        // For types 5 and 6 mPictureIndex must be a valid index into subCertificateInfoList.
        mIntentCertificateInfo?.let {
            mCertificateInfo = if (it.type == 5 || it.type == 6) {
                it.subCertificateInfoList?.get(mPictureIndex)
            } else {
                it
            }
        }
    }

    /**
     * 获取下一个证件图片信息
     *
     * @return void
     */
    private fun setUpNextCertificateInfo() {
        // The index advances even when no sub-entry exists at the new position; mCertificateInfo
        // then keeps the previous entry.
        ++mPictureIndex
        mIntentCertificateInfo?.run {
            if (this.type == 5 || this.type == 6) {
                subCertificateInfoList?.let {
                    if (mPictureIndex < it.size) {
                        mCertificateInfo = it[mPictureIndex]
                    }
                }

            } else {
                mCertificateInfo = mIntentCertificateInfo
            }
        }
    }

    /**
     * Touch on the preview view is disabled while takePicture is processing a shot and enabled
     * again afterwards.
     */
    fun enableCameraPreview() {
        mCameraPreview?.isEnabled = true
    }

    fun disableCameraPreview() {
        mCameraPreview?.isEnabled = false
    }

    private fun enableTakePhotoShoot() {
        binding.aivCsTakePhotoShootButton.isEnabled = true
    }

    private fun disableTakePhotoShoot() {
        binding.aivCsTakePhotoShootButton.isEnabled = false
    }

    private fun disableRetakePreviousAPicture() {
        binding.clCsReTakeButtonLayout.isEnabled = false
    }

    private fun enableRetakePreviousAPicture() {
        binding.clCsReTakeButtonLayout.isEnabled = true
    }

    private fun disableReturnButton() {
        binding.aivCsReturnButton.isEnabled = false
    }

    private fun enableReturnButton() {
        binding.aivCsReturnButton.isEnabled = true
    }

    private fun disableGalleryButton() {
        binding.aivCsGalleryButton.isEnabled = false
    }

    private fun enableGalleryButton() {
        binding.aivCsGalleryButton.isEnabled = true
    }

    /**
     * Shared error path of the capture chain: restarts the preview, re-enables every control that
     * takePicture disabled, including "retake previous", and hides the loading dialog.
     */
    private fun restoreCaptureControls() {
        startCameraPreview()
        enableTakePhotoShoot()
        enableRetakePreviousAPicture()
        enableReturnButton()
        enableGalleryButton()
        enableCameraPreview()
        hideLoadingDialog(false)
    }

    /**
     * 准备显示上一个证件图片信息
     * mPictureIndex 回退到上一张,最多回退到第一张
     * @return void
     */
    private fun setUpPreviousCertificateInfo() {
        // With 4 pages and 3 pictures taken, index is 3: the first retake sets the flag false and
        // steps twice to 1, and the last picture is removed, leaving 2, which matches the count
        // shown as index + 1. With 3 pages and 2 pictures the steps reach 0, which resets the flag
        // so the next shot does not step forward.
        val currentPictureCount = mPictureCount
        //回退到第一张时重置.
        if (mPictureIndex in 1 until currentPictureCount) {
            if (mFirstRetakePrevious) {
                mFirstRetakePrevious = false
                --mPictureIndex
            }
            // A retake from index 0, or from an index at or beyond mPictureCount, does not move
            // the index, but the last picture is still removed below.
            --mPictureIndex
            if (mPictureIndex == 0 || mPictureIndex < 0) {
                mPictureIndex = 0
                mFirstRetakePrevious = true
            }
        } else {
            mFirstRetakePrevious = true
        }

        mIntentCertificateInfo?.run {
            if (this.type == 5 || this.type == 6) {
                subCertificateInfoList?.let {
                    if (mPictureIndex < it.size) {
                        // For types 5 and 6 the last picture of the page now at mPictureIndex is
                        // removed, and that sub-entry becomes current.
                        it[mPictureIndex].pictures?.let { pictures ->
                            //删除上一次记录的图片
                            pictures.removeAt(pictures.size.dec())
                        }
                        mCertificateInfo = it[mPictureIndex]
                    }
                }

            } else {
                //删除上一次记录的图片
                this.pictures?.removeAt(this.pictures!!.size.dec())
                // Other types keep one shared list, so its last entry is removed.
                mCertificateInfo = mIntentCertificateInfo
            }
        }
    }

    /**
     * Deletes stored image files on an io thread and empties the picture lists, then calls
     * doOnSuccess on the main thread. For types 5 and 6 only each sub-entry's first picture has
     * files deleted before its list is cleared. onError also calls doOnSuccess, so callers go on
     * whether or not deletion completed.
     */
    fun cleanCertificateInfo(cInfo: CertificateInfo, doOnSuccess: () -> Unit) {
        Single.create<Int> {
            if (cInfo.type == 5 || cInfo.type == 6) {

                cInfo.subCertificateInfoList?.forEach { subCertificateInfo ->
                    subCertificateInfo.pictures?.first()?.let { picture ->
                        //原图
                        val originFile = picture.path?.let { path ->
                            File(path)
                        }
                        //处理后图片文件
                        val newFile = picture.editedPath?.run {
                            File(this)
                        }

                        //根据路径规则删除文件
                        if (picture.source == CAMERA_SOURCE) {
                            //删除已经显示的原图裁切的图片缓存
                            if (picture.path?.contains(packageName) == true) {
                                // Originals are deleted only for camera shots and only when the
                                // path contains the package name, so files outside the app's own
                                // storage are kept.
                                originFile?.delete()
                            }
                        }

                        //删除已经显示的 Edited 裁切的图片缓存
                        if (newFile?.path?.contains(packageName) == true) {
                            // Edited files are deleted whenever their path contains the package
                            // name, whatever the picture's source.
                            newFile.delete()
                        }

                    }
                    subCertificateInfo.pictures?.clear()
                }
            } else {
                cInfo.pictures?.forEach {
                    //原图
                    val originFile = it.path?.let { path ->
                        File(path)
                    }
                    //处理后图片文件
                    val newFile = it.editedPath?.run {
                        File(this)
                    }

                    //根据路径规则删除文件
                    if (it.source == CAMERA_SOURCE) {
                        //删除已经显示的原图裁切的图片缓存
                        if (it.path?.contains(packageName) == true) {
                            originFile?.delete()
                        }
                    }

                    //删除已经显示的 Edited 裁切的图片缓存
                    if (newFile?.path?.contains(packageName) == true) {
                        newFile.delete()
                    }
                }
                cInfo.pictures?.clear()
            }
            // The emitted size is ignored by the observer; only the completion matters.
            it.onSuccess(cInfo.pictures?.size ?: 0)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Int> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: Int) {
                    doOnSuccess.invoke()
                }

                override fun onError(e: Throwable) {
                    doOnSuccess.invoke()
                }
            })
    }

    private fun hideExampleButton() {
        // INVISIBLE keeps the button's space in the layout.
        binding?.atvCsCameraExampleButton?.visibility = View.INVISIBLE
    }

    private fun setUpExampleButton() {
        // In scanning mode the example button appears when the current page's list exists and is
        // empty; pressing it finishes the page. It is never shown in other modes.
        if (mPageMode == CERTIFICATE_SCANNING) {

            mIntentCertificateInfo?.let {
                val pictures = if (it.type == 5 || it.type == 6) {
                    it.subCertificateInfoList?.get(mPictureIndex)?.pictures
                } else {
                    it.pictures
                }
                if (pictures?.isEmpty() == true) {
                    //展示示例按钮
                    binding?.atvCsCameraExampleButton?.visibility = View.VISIBLE
                }
            }

            binding?.atvCsCameraExampleButton?.setOnClickListener {
                //关闭窗口
                finish()
            }

        } else {
            //不显示示例按钮
            hideExampleButton()
        }
    }

    /**
     * Needs getIntentExtras to have set mIntentCertificateInfo; without it nothing is set up.
     * setUpCertificateInfo must run before the label, mask and example button, which read
     * mCertificateInfo and mPictureIndex.
     */
    override fun initData() {
        mIntentCertificateInfo?.run {
            // 设置照片数量
            setUpPictureCount(this)
            // 设置证件信息/证件类型/拍摄遮罩/示例按钮可见性
            setUpCertificateInfo()
            setUpCertificateType()
            setUpCameraPreviewMask()
            setUpExampleButton()
        }
    }

    /**
     * A missing intent or missing extras fall back to scanning mode and index 0; the certificate
     * info itself has no fallback and stays null.
     */
    override fun getIntentExtras(intent: Intent?) {
        // 证件类型参数
        mIntentCertificateInfo =
            intent?.getParcelableExtra("keyCertificateInfo")
        // 页面模式
        mPageMode = intent?.getIntExtra(
            "keyPageModel",
            CERTIFICATE_SCANNING
        ) ?: CERTIFICATE_SCANNING
        // 图片次序参数
        mPictureIndex = intent?.getIntExtra(
            "keyPictureIndex",
            0
        ) ?: 0
    }

    override fun isStatusBarDarkText(): Boolean {
        return false
    }

}
