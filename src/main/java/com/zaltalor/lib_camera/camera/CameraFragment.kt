/*
 * Shows a CameraX preview and binds preview, still-capture and optional analysis use cases to this
 * fragment's lifecycle once the camera provider is ready and camera permission is held. Startup
 * runs onViewCreated, then initView, then initCamera, which fetches the provider asynchronously on
 * the main executor, then initPreview and initTakePhoto, then startCamera, which unbinds and
 * rebinds the whole use-case set. onResume rebinds and onPause unbinds. CameraX writes each photo
 * to a file on the single background executor; the file is then decoded, rotated by its EXIF
 * orientation, mirrored for the front camera and re-encoded over the same file. The selector,
 * camera, capture and analysis fields are shared state that flipCamera, switchTorch, setFlash and
 * the analyser switches read or replace, while mIsFocusing and mIsTakingPhoto gate tap-to-focus.
 */
package com.zaltalor.lib_camera.camera

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.UiThread
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.example.model_common.file.FileUtilCompat
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lib_camera.databinding.FragmentCameraBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Arguments are read once in onCreateView. enableImageAnalysis and the analyser setters only take
 * effect the next time startCamera runs, which happens on first setup, on resume or on flip.
 */
class CameraFragment : Fragment() {

    // region 相机操作相关变量和方法

    /**
     * 定义专门的线程池(用于预览和识别)
     */
    private val mExecutor = Executors.newSingleThreadExecutor {
        // This single thread runs both the image-saved callbacks and the analyser. A save and an
        // analysis frame therefore never run at the same time, and a slow analyser delays photo
        // post-processing.
        object : Thread(it, TAG) {
            override fun run() {
                // The priority is set inside run, so it applies to the worker thread itself and
                // not to the thread that creates it.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                super.run()
            }
        }
    }

    /**
     * 预览画面的宽度
     */
    private var mPreviewWidth = 0

    /**
     * 预览画面的高度
     */
    private var mPreviewHeight = 0

    /**
     * 旋转角度
     */
    private var mRotation = 0

    /**
     * 是否使用自定义分辨率
     */
    private var mIsUseCustomResolution = false

    /**
     * 自定义分辨率的宽度
     */
    private var mCustomResolutionWidth = 1080

    /**
     * 自定义分辨率的高度
     */
    private var mCustomResolutionHeight = 1920

    /**
     * 是否启用图像分析
     */
    private var mIsEnableImageAnalysis = false

    /**
     * 是否使用图像分析器
     */
    private var mIsUseImageAnalyser = false

    /**
     * 使用的图像分析器
     */
    private var mImageAnalyzer: ImageAnalysis.Analyzer? = null

    /**
     * 是否显示相机聚焦框
     */
    private var mIsShowCameraFocusView = true

    /**
     * 聚焦动作持续时长
     */
    private val mFocusDuration: Long = 2

    /**
     * 预览对象
     */
    private var mPreview: Preview? = null

    /**
     * 拍照对象
     */
    private var mImageCapture: ImageCapture? = null

    /**
     * 摄像头控制对象
     */
    private var mCamera: Camera? = null

    /**
     * 视图绑定
     */
    private lateinit var mBinding: FragmentCameraBinding

    /**
     * 摄像头提供者
     */
    private var mCameraProvider: ProcessCameraProvider? = null

    /**
     * 摄像头选择器
     */
    private var mCameraSelector: CameraSelector? = null

    /**
     * 图像分析对象
     */
    private var mImageAnalysis: ImageAnalysis? = null

    /**
     * 主线程 Handler
     */
    private var mHandler = Handler(Looper.getMainLooper())

    /**
     * 所有任务结束回调
     */
    var mAllTaskFinish: (() -> Unit)? = null

    /**
     * 摄像头是否初始化
     */
    private var mIsCameraInitialed = false

    /**
     * 是否正在聚焦
     */
    private var mIsFocusing = false

    /**
     * 是否正在拍照
     */
    internal var mIsTakingPhoto = false

    // endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 获取创建 Fragment 时传递的参数
        mIsShowCameraFocusView = arguments?.getBoolean(KEY_IS_SHOW_CAMERA_FOCUS_VIEW) ?: mIsShowCameraFocusView
        // With a non-null bundle, a missing key reads as false, so the elvis fallback only applies
        // when no arguments were passed at all. The same holds for the focus-view flag above,
        // whose default is true.
        mIsUseCustomResolution = arguments?.getBoolean(KEY_IS_USE_CUSTOM_RESOLUTION) ?: mIsUseCustomResolution
        // The int reads pass the current value as the default, so a missing key keeps 1080 for the
        // width and 1920 for the height.
        mCustomResolutionWidth =
            arguments?.getInt(KEY_CUSTOM_RESOLUTION_WIDTH, mCustomResolutionWidth) ?: mCustomResolutionWidth
        mCustomResolutionHeight =
            arguments?.getInt(KEY_CUSTOM_RESOLUTION_HEIGHT, mCustomResolutionHeight) ?: mCustomResolutionHeight

        // The layout is inflated without being attached; the fragment machinery attaches the
        // returned root.
        mBinding = FragmentCameraBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup continues asynchronously, so the camera is not bound when this returns.
        initView()
    }

    /**
     * 初始化预览框
     */
    private fun initView() {
        // 初始化摄像头
        initCamera {
            // This flag is set only after the provider and selector exist. A resume that arrives
            // before this callback therefore does not try to bind.
            mIsCameraInitialed = true

            // 相机预览
            initPreview()

            // 初始化拍照
            initTakePhoto()

            // 启动相机
            startCamera()

            // 获取相机预览的分辨率用于缩放相机预览 View
            mPreviewWidth = mPreview?.resolutionInfo?.resolution?.width ?: 0
            // The resolution is read right after binding. If startCamera did not bind (permission
            // missing or bind failure), resolutionInfo is null and getPreviewSize reports 0x0.
            mPreviewHeight = mPreview?.resolutionInfo?.resolution?.height ?: 0
            mBinding.apply {
                // Visibility and the tap listener go together. When the focus view is hidden, taps
                // on the view finder trigger no focusing.
                cameraFocusView.visibility = if (mIsShowCameraFocusView) View.VISIBLE else View.GONE
                if (mIsShowCameraFocusView) initFocusAndMetering()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onPause unbinds everything, so each resume rebinds the use cases and, when analysis is
        // enabled, builds a fresh ImageAnalysis.
        if (mIsCameraInitialed) {
            startCamera()
        }
    }

    override fun onPause() {
        super.onPause()
        // Must unbind the use-cases before reusing the mCamera again
        // 必须先解除绑定使用案例，然后再重用
        mCameraProvider?.unbindAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending callbacks stops the delayed focus reset from touching the binding after
        // destruction.
        mHandler.removeCallbacksAndMessages(null)
        // Must unbind the use-cases before reusing the mCamera again
        // 必须先解除绑定使用案例，然后再重用
        mCameraProvider?.unbindAll()
        // shutdown still lets queued save and analysis tasks run. awaitTermination then blocks the
        // calling thread for up to 1000 ms.
        mExecutor.shutdown()
        val stopSuccess = mExecutor.awaitTermination(1000, TimeUnit.MILLISECONDS)
        // mAllTaskFinish fires only when the executor drained within that second; otherwise no
        // notice is given.
        if (stopSuccess) {
            mAllTaskFinish?.invoke()
        }
    }

    /**
     * 初始化摄像头
     */
    private fun initCamera(callback: () -> Unit) {
        // Without an attached activity the call does nothing and the callback never runs.
        activity?.let { activity ->
            if (PermissionRequestWrap.cameraPermissionCheck(activity)) {
                // getInstance returns a future. The listener runs on the main thread once the
                // provider is available.
                val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
                cameraProviderFuture.addListener({
                    // Used to bind the lifecycle of cameras to the lifecycle owner
                    // 用于将照相机的生命周期绑定到生命周期所有者
                    mCameraProvider = cameraProviderFuture.get()
                    // With no flip requested, the selector prefers the back camera, then the front
                    // one, and is null when neither exists.
                    mCameraSelector = getCameraSelector()
                    if (mCameraSelector == null) {
                        // With no usable camera the host activity is finished. The callback never
                        // runs, so mIsCameraInitialed stays false.
                        requireActivity().finish()
                        return@addListener
                    }
                    callback.invoke()
                }, ContextCompat.getMainExecutor(activity))
            } else {
                // A grant re-enters initCamera with the same callback. A plain denial only logs
                // and leaves the camera uninitialised, and cancelling the dialog finishes the
                // activity.
                PermissionRequestWrap.requestPermissionForCamera(
                    activity,
                    false,
                    deniedDialogCancel = {
                        activity.finish()
                    },
                    permissionGranted = {
                        initCamera(callback)
                    },
                    permissionDenied = {
                        PtLogUtils.e(TAG, "camera permission denied")
                    },
                )
            }
        }
    }

    /**
     * 初始化预览
     */
    private fun initPreview() {
        // Without a custom resolution, no aspect ratio is set here, unlike capture and analysis,
        // which fall back to 4:3.
        val builder = Preview.Builder()
        if (mIsUseCustomResolution) {
            builder.setTargetResolution(Size(mCustomResolutionWidth, mCustomResolutionHeight))
        }
        val preview = builder.build().also {
            // The surface provider routes preview frames into viewFinder.
            it.setSurfaceProvider(mBinding.viewFinder.surfaceProvider)
        }
        // The preview is kept so startCamera can add it to the bound set and initView can read its
        // resolution.
        mPreview = preview
    }

    /**
     * 初始化拍照
     */
    private fun initTakePhoto() {
        val builder = ImageCapture.Builder()
        if (mIsUseCustomResolution) {
            // 1080x1920 is a portrait-shaped target; CameraX picks the nearest size the device
            // supports.
            builder.setTargetResolution(Size(mCustomResolutionWidth, mCustomResolutionHeight))
        } else {
            builder.setTargetAspectRatio(AspectRatio.RATIO_4_3)
        }
        // mRotation stays 0 in this code, which equals Surface.ROTATION_0.
        mImageCapture = builder.setTargetRotation(mRotation).build()
    }

    /**
     * 初始化图像分析
     */
    private fun initImageAnalyzer() {
        // This is rebuilt on every startCamera while analysis is enabled, so each bind gets a new
        // ImageAnalysis and the analyser must be attached again.
        val builder = ImageAnalysis.Builder()
        if (mIsUseCustomResolution) {
            builder.setTargetResolution(Size(mCustomResolutionWidth, mCustomResolutionHeight))
        } else {
            builder.setTargetAspectRatio(AspectRatio.RATIO_4_3)
        }
        // KEEP_ONLY_LATEST drops frames while the analyser is busy, so the single executor does
        // not build up a backlog.
        mImageAnalysis = builder
            // 是否旋转图像分析器的输出图像
            .setOutputImageRotationEnabled(true)
            // 设置优先输出数据的旋转角度
            .setTargetRotation(mRotation)
            // 非阻塞设置
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        // This reapplies the remembered on/off state to the fresh instance. If no analyser was
        // set, nothing is attached.
        switchImageAnalyser(mIsUseImageAnalyser)
    }

    /**
     * 初始化聚焦和计量
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initFocusAndMetering() {
        // The listener returns true, so the view finder consumes every touch event.
        mBinding.viewFinder.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A tap is ignored while the previous 1-second focus window is open or while a
                    // capture is in progress.
                    if (!mIsFocusing && !mIsTakingPhoto) {
                        val point =
                            mBinding.viewFinder.meteringPointFactory.createPoint(event.x, event.y)
                        // Only autofocus is requested, and CameraX cancels it after
                        // mFocusDuration, which is 2 seconds.
                        val build = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                            .setAutoCancelDuration(mFocusDuration, TimeUnit.SECONDS)
                            .build()
                        mBinding.cameraFocusView.showFocusRect(event.x, event.y)
                        // Before binding, mCamera is null, so this call is skipped, but the
                        // rectangle is still shown and the flag is still set.
                        mCamera?.cameraControl?.startFocusAndMetering(build)
                        mIsFocusing = true
                        // The reset is posted to the main handler 1000 ms later; onDestroy removes
                        // it if it is still pending.
                        mHandler.postDelayed({
                            mIsFocusing = false
                            mBinding.cameraFocusView.hideFocusRect()
                        }, 1000)
                    }
                    // performClick runs on every ACTION_DOWN, even for ignored taps, for
                    // accessibility.
                    view.performClick()
                }
            }
            true
        }
    }

    /**
     * 启动摄像头
     */
    private fun startCamera() {
        activity?.let { activity ->
            if (PermissionRequestWrap.cameraPermissionCheck(activity)) {
                try {
                    // Because everything is unbound and then rebound together, this is also how a
                    // changed selector from flipCamera takes effect.
                    mCameraProvider?.unbindAll() // Unbind use cases before rebinding

                    if (mIsEnableImageAnalysis) {
                        initImageAnalyzer()
                    }

                    // Use cases are added in the order preview, capture, analysis; null ones are
                    // skipped.
                    val cases = ArrayList<UseCase>()
                    mPreview?.let { cases.add(it) }
                    mImageCapture?.let { cases.add(it) }
                    mImageAnalysis?.let { cases.add(it) }

                    // With a null selector the method returns after unbinding, which leaves no
                    // camera bound.
                    if (mCameraSelector == null) {
                        PtLogUtils.e(TAG, "cameraProvider bind failed, cameraSelector is null")
                        return
                    }

                    // 绑定所有实例，使其生命周期与生命周期所有者相同
                    mCamera = mCameraProvider?.bindToLifecycle(
                        this,
                        mCameraSelector!!,
                        *cases.toTypedArray(),
                    )
                } catch (exc: Exception) {
                    // A bind failure is only logged. mCamera keeps whatever value it had before,
                    // because the assignment did not happen.
                    Log.e(TAG, "Use case mBinding failed", exc)
                }
            } else {
                // A grant re-enters startCamera, which checks permission again before binding.
                PermissionRequestWrap.requestPermissionForCamera(
                    activity,
                    false,
                    deniedDialogCancel = {
                        activity.finish()
                    },
                    permissionGranted = {
                        startCamera()
                    },
                    permissionDenied = {
                        PtLogUtils.e(TAG, "camera permission denied")
                    },
                )
            }
        }
    }

    /**
     * 判断有没有后置摄像机
     * @return 有后置摄像机返回True，没有返回False
     */
    private fun hasBackCamera(): Boolean {
        // This returns false until the provider has been fetched.
        return mCameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    /**
     * 判断有没有前置摄像机
     * @return 有前置摄像机返回True，没有返回False
     */
    private fun hasFrontCamera(): Boolean {
        // This returns false until the provider has been fetched.
        return mCameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    /**
     * 获取摄像头选择器
     */
    private fun getCameraSelector(isFlipCamera: Boolean = false): CameraSelector? {
        // A flip with both cameras present toggles away from the current default. With only one
        // camera it returns that one, and with none it returns null.
        return if (isFlipCamera) {
            if (hasBackCamera() && hasFrontCamera()) {
                // Any selector other than DEFAULT_BACK_CAMERA, including null, flips to the back
                // camera.
                if (mCameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                    CameraSelector.DEFAULT_FRONT_CAMERA
                } else {
                    CameraSelector.DEFAULT_BACK_CAMERA
                }
            } else if (hasBackCamera()) {
                CameraSelector.DEFAULT_BACK_CAMERA
            } else if (hasFrontCamera()) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                null
            }
        } else {
            if (hasBackCamera()) {
                CameraSelector.DEFAULT_BACK_CAMERA
            } else if (hasFrontCamera()) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                null
            }
        }
    }

    /**
     * 移除图像分析器
     */
    fun removeImageAnalyser() {
        // Frames stop reaching the analyser, but the use case itself stays bound.
        mImageAnalysis?.clearAnalyzer()
    }

    /**
     * 拍照
     */
    @SuppressLint("RestrictedApi")
    @UiThread
    private fun takePicture(photoFile: File, onSuccess: ((File) -> Unit)?, onFailure: (() -> Unit)?) {
        // This flag blocks tap-to-focus until a callback below clears it.
        mIsTakingPhoto = true

        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        // takePhoto checked mImageCapture first. The callbacks run on mExecutor, so decoding,
        // rotation, saving and the caller's onSuccess or onFailure all run on that background
        // thread, not the main thread.
        mImageCapture!!.takePicture(outputFileOptions, mExecutor, object : ImageCapture.OnImageSavedCallback {
            @SuppressLint("RestrictedApi")
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                try {
                    // This holds the EXIF orientation code, for example ORIENTATION_ROTATE_90,
                    // which rotateImageIfRequired maps to degrees. A file without the tag yields
                    // ORIENTATION_NORMAL.
                    val rotationDegrees = ExifInterface(photoFile.absolutePath).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL,
                    )
                    // decodeFile returns null for an unreadable image, which leads to onFailure
                    // below.
                    val imgBitmap = BitmapFactory.decodeFile(photoFile.absolutePath)
                    var rotatedBitmap: Bitmap? = imgBitmap?.let { rotateImageIfRequired(it, rotationDegrees) }
                    // Front-camera photos are mirrored horizontally after rotation.
                    rotatedBitmap =
                        if (mCameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA && rotatedBitmap != null) {
                            // 如果是前置摄像头，需要再次翻转图像
                            flipImageHorizontally(rotatedBitmap)
                        } else {
                            rotatedBitmap
                        }

                    if (rotatedBitmap != null) {
                        // This overwrites the file CameraX just wrote with the re-encoded bitmap,
                        // so the saved pixels already carry the rotation.
                        saveBitmap(mBitmap = rotatedBitmap, filePic = photoFile, onSuccess = onSuccess, onFailure = onFailure)
                    } else {
                        onFailure?.invoke()
                    }
                    // The flag is cleared once saveBitmap returns. When saveBitmap waits on a
                    // storage permission request, that happens before the file is written.
                    mIsTakingPhoto = false
                } catch (e: IOException) {
                    onFailure?.invoke()
                    mIsTakingPhoto = false
                }
            }

            override fun onError(exception: ImageCaptureException) {
                // This log uses its own tag rather than TAG.
                Log.d("测试拍照组件", "拍照失败：${exception.message}")
                onFailure?.invoke()
                mIsTakingPhoto = false
            }
        })
    }

    /**
     * 拍照
     */
    @SuppressLint("RestrictedApi")
    @UiThread
    fun takePhoto(photoFile: File, onSuccess: ((File) -> Unit)?, onFailure: (() -> Unit)?) {
        // With no capture use case, which is the case before initCamera's callback has run, the
        // call fails at once.
        mImageCapture ?: run {
            onFailure?.invoke()
            return
        }
        // 校验 Activity 非空
        activity ?: return
        activity?.let { activity ->
            if (!PermissionRequestWrap.cameraPermissionCheck(activity)) {
                PermissionRequestWrap.requestPermissionForCamera(
                    activity,
                    // 拍照的照片存储在沙盒外需要申请文件读取权限
                    !FileUtilCompat.isSandboxPath(activity, photoFile),
                    deniedDialogCancel = {
                        activity.finish()
                    },
                    permissionGranted = {
                        takePhoto(photoFile, onSuccess, onFailure)
                    },
                    permissionDenied = {
                        PtLogUtils.e(TAG, "camera permission denied")
                    },
                )
            } else {
                // 拍照的文件所在路径不是沙盒路径, 则需要检查文件读取权限, 若没有文件读取权限则不允许操作摄像头拍照
                if (FileUtilCompat.isSandboxPath(activity, photoFile)) {
                    // Files inside the app sandbox are captured without any storage check.
                    takePicture(photoFile, onSuccess, onFailure)
                } else {
                    // Outside the sandbox, storage permission is requested before each capture. No
                    // permissionDenied handler is passed here, and a cancelled dialog finishes the
                    // activity.
                    PermissionRequestWrap.requestPermissionForWriteStorage(
                        activity,
                        true,
                        deniedDialogCancel = {
                            activity.finish()
                            PtLogUtils.e(
                                TAG,
                                "onFailed: 当前APP没有访问外置存储的读取权限",
                            )
                        },
                        permissionGranted = {
                            PtLogUtils.i(
                                TAG,
                                "onSuccess: 当前APP有访问外置存储的读取权限 跳转到文件打印操作",
                            )
                            takePicture(photoFile, onSuccess, onFailure)
                        },
                    )
                }
            }
        }
    }

    /**
     * 旋转图像
     */
    private fun rotateImageIfRequired(img: Bitmap, orientation: Int): Bitmap {
        // Orientation codes other than the three rotations, such as normal, flips or transpose,
        // leave the identity matrix, so the bitmap is copied unrotated.
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }
        // For example, a 4000x3000 bitmap with ORIENTATION_ROTATE_90 comes out as 3000x4000. The
        // filter flag smooths the resampling.
        return Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
    }

    /**
     * 水平翻转图像
     */
    private fun flipImageHorizontally(bitmap: Bitmap): Bitmap {
        val matrix = Matrix().apply {
            // Scaling x by -1 mirrors around x=0. createBitmap shifts the result back into
            // positive bounds, and no filtering is needed because pixels are only mirrored, not
            // resampled.
            preScale(-1f, 1f)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }

    /**
     * 切换前后摄像头
     */
    fun flipCamera(onFlipped: (isFlipped: Boolean) -> Unit) {
        // With fewer than two cameras nothing happens and onFlipped is not called.
        if (hasBackCamera() && hasFrontCamera()) {
            mCameraSelector = getCameraSelector(true)

            mCameraSelector?.let {
                // onFlipped receives true when the front camera is now selected, and this is
                // reported before the rebind.
                onFlipped.invoke(it == CameraSelector.DEFAULT_FRONT_CAMERA)
            }

            // 切换镜头
            startCamera()
        }
    }

    /**
     * 切换闪光灯
     */
    fun switchTorch(isTorchOpen: ((Boolean) -> Unit)?) {
        // The torch needs camera permission and a bound camera; otherwise nothing happens and no
        // callback is made.
        activity?.let { activity ->
            if (PermissionRequestWrap.cameraPermissionCheck(activity)) {
                // 用户赋予权限后才可以使用相机相关功能
                mCamera?.let {
                    // 检查相机是否支持闪光灯
                    if (it.cameraInfo.hasFlashUnit()) {
                        // The LiveData value is read synchronously. The callback reports the
                        // requested state immediately, not after enableTorch finishes.
                        if (it.cameraInfo.torchState.value == TorchState.OFF) {
                            // 打开闪光灯
                            it.cameraControl.enableTorch(true)
                            isTorchOpen?.invoke(true)
                        } else {
                            // 关闭闪光灯
                            it.cameraControl.enableTorch(false)
                            isTorchOpen?.invoke(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * 是否启用图像分析
     */
    fun enableImageAnalysis(isEnableImageAnalysis: Boolean) {
        // startCamera reads this flag, so it takes effect on the next bind.
        mIsEnableImageAnalysis = isEnableImageAnalysis
    }

    /**
     * 设置图像分析器
     */
    fun setImageAnalyser(imageAnalyser: ImageAnalysis.Analyzer?) {
        // The analyser is only stored here. It is attached by switchImageAnalyser(true) or when
        // the next analysis instance is built.
        mImageAnalyzer = imageAnalyser
    }

    /**
     * 切换图像分析器状态
     */
    fun switchImageAnalyser(isUseImageAnalyser: Boolean) {
        // The state is remembered so that an ImageAnalysis rebuilt in startCamera picks it up.
        mIsUseImageAnalyser = isUseImageAnalyser

        // 设置状态使用新的配置
        if (isUseImageAnalyser) {
            if (mImageAnalyzer != null) {
                // The analyser shares mExecutor with the photo-saving callbacks.
                mImageAnalysis?.setAnalyzer(mExecutor, mImageAnalyzer!!)
            }
        } else {
            removeImageAnalyser()
        }
    }

    /**
     * This reports 0x0 until initView's callback has read the bound preview's resolution.
     */
    fun getPreviewSize(): Size {
        return Size(mPreviewWidth, mPreviewHeight)
    }

    /**
     * This only sets the capture flash mode used by later photos and does not touch the torch.
     * With no activity or no bound camera, the callback is not called.
     */
    fun setFlash(flashing: Boolean, hasFlashUnitCallback: (isAvailable: Boolean) -> Unit) {
        activity ?: return
        mCamera ?: return
        mCamera?.let {
            if (it.cameraInfo.hasFlashUnit()) {
                hasFlashUnitCallback.invoke(true)

                mImageCapture?.let { capture ->
                    capture.flashMode = if (!flashing) ImageCapture.FLASH_MODE_OFF else ImageCapture.FLASH_MODE_ON
                }
            } else {
                hasFlashUnitCallback.invoke(false)
            }
        }
    }

    // region 相机拍照相关变量和方法

    /**
     * 拍照保存文件
     */
    private fun saveBitmapToFile(mBitmap: Bitmap, filePic: File, onSuccess: ((File) -> Unit)?, onFailure: (() -> Unit)?) {
        // use closes the stream even on failure. Only IOException leads to onFailure, and
        // onSuccess runs on the calling thread, which is the executor when called from
        // takePicture.
        try {
            FileOutputStream(filePic).use { out ->
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            onSuccess?.invoke(filePic)
        } catch (e: IOException) {
            onFailure?.invoke()
        }
    }

    /**
     * 保存
     * @param mBitmap 图片
     * @param filePic 保存图片的文件
     */
    internal fun saveBitmap(mBitmap: Bitmap, filePic: File, onSuccess: ((File) -> Unit)?, onFailure: (() -> Unit)?) {
        // Without an activity neither callback is invoked.
        activity?.let { activity ->
            // 判断文件地址是否在沙盒路径下
            if (FileUtilCompat.isSandboxPath(activity, filePic)) {
                saveBitmapToFile(mBitmap, filePic, onSuccess, onFailure)
            } else {
                // 不在沙盒路径下（默认是拍照功能生成的图片, 所以需要先申请文件读写权限)
                PermissionRequestWrap.requestPermissionForWriteStorage(
                    activity,
                    true,
                    deniedDialogCancel = {
                        activity.finish()
                        PtLogUtils.e(
                            TAG,
                            "onFailed: 当前APP没有访问外置存储的读取权限",
                        )
                    },
                    permissionGranted = {
                        saveBitmapToFile(mBitmap, filePic, onSuccess, onFailure)
                    },
                    permissionDenied = {
                        onFailure?.invoke()
                    },
                )
            }
        }
    }
    // endregion

    companion object {
        const val TAG = "CameraFragment"

        /**
         * These keys name the arguments bundle entries that onCreateView reads.
         */
        const val KEY_IS_SHOW_CAMERA_FOCUS_VIEW = "is_show_camera_focus_view"
        const val KEY_IS_USE_CUSTOM_RESOLUTION = "is_use_custom_resolution"
        const val KEY_CUSTOM_RESOLUTION_WIDTH = "custom_resolution_width"
        const val KEY_CUSTOM_RESOLUTION_HEIGHT = "custom_resolution_height"
    }
}
