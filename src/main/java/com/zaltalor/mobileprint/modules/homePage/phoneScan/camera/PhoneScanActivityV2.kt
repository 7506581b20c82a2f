/*
 * Runs the phone document-scanning camera screen. It shows a live preview with an optional
 * edge-detection overlay, takes photos, and hands each shot to PhoneScanViewModel for cropping and
 * background removal. It then shows the newest result as a thumbnail with a count badge, and can
 * also add pictures from the album. initView first reads the stored edge-recognition setting, then
 * initializes the native SmartCropper model, installing resource files first if needed. Only after
 * that succeeds does it add the CameraFragment. View-model LiveData then drives the overlay, the
 * shutter state and the thumbnail. Collected photos either go back to the caller as a result or on
 * to the preview screen, and a reset from that screen or the RxBus clears the session.
 */
package com.zaltalor.mobileprint.modules.homePage.phoneScan.camera

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.camera.utils.spring.AnimSpring
import com.example.model_common.AppToast
import com.example.model_common.ext.dp2Px
import com.example.model_common.file.ResourcesFilesManager
import com.example.model_common.permission.PermissionRequestWrap
import com.google.gson.Gson
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.DeviceUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lib_camera.camera.CameraFragment
import com.zaltalor.lib_smart_cropper.SmartCropper
import com.zaltalor.lib_smart_cropper.SmartUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.ActivityPhoneScanV2Binding
import com.zaltalor.mobileprint.modules.homePage.phoneScan.camera.utils.RecognizeEdgeAnalyser
import com.zaltalor.mobileprint.modules.homePage.phoneScan.camera.viewmodel.PhoneScanViewModel
import com.zaltalor.mobileprint.modules.homePage.phoneScan.camera.viewmodel.RecognizeEdgeAndCropAndDeBackgroundStatus
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorBuilder
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import fileUtils.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import com.zaltalor.api.subscribe.SimpleSubscriber
import io.reactivex.disposables.Disposable
import utils.CommonUtils
import utils.ResString
import utils.RxBus
import java.io.File

/**
 * The screen has no presenter logic of its own: EmptyPresenter and EmptyInterface only satisfy the
 * base class, and all state lives in fields here and in PhoneScanViewModel.
 */
class PhoneScanActivityV2 : AppBaseActivity<EmptyInterface?, EmptyPresenter?, ActivityPhoneScanV2Binding?>(),
    EmptyInterface {
    /**
     * Torch state shown on the icon; the camera only receives it through setFlash at the moment
     * takePhoto runs, not when the icon is toggled.
     */
    private var isFlashing = false
    /**
     * Kept in a field so the positive-button listener can dismiss the same dialog; replaced each
     * time showExitTipDialog runs.
     */
    var mExitTipDialog: CustomDialog.Builder? = null
    private val mPhoneScanViewModel: PhoneScanViewModel by viewModels()
    /**
     * renderCheckRecognizeEdge overwrites this with the stored preference, so the true default
     * matters only when nothing has been stored yet.
     */
    private var mCheckRecognizeEdge: Boolean = true // 是否开启识别边缘

    // 路由来源，用以区分是从哪里启动的
    private var mRouteSource = ""

    /**
     * One lazily created fragment instance, attached in initCameraFragment and also driven
     * directly by the click handlers and toggleTakePhotoStatus.
     */
    private val mCameraFragment: CameraFragment by lazy {
        CameraFragment()
    }

    /**
     * Its callback turns each analysed frame's points into overlay coordinates through the view
     * model.
     */
    private val mImageAnalyser: RecognizeEdgeAnalyser by lazy { RecognizeEdgeAnalyser() }

    /**
     * Subscription to String events on the RxBus, disposed in onDestroy.
     */
    private var busDisposable: Disposable? = null

    /**
     * Sets the toolbar bottom padding as a share of an 812-unit design height. The margin is 0 on
     * a tablet, 10 when the screen height is at most 1920, and 35 otherwise.
     */
    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        val totalHeight = ScreenUtils.getAppScreenHeight()
        val isPad = DeviceUtils.isTablet()
        val isTabletLess1920 = totalHeight <= 1920

        val paddingTopMargin = if (isPad) {
            0 // pad 不留底部间距
        } else {
            if (isTabletLess1920) {
                10 // 非pad屏幕高度小于等于1920，距离底部
            } else {
                35 // 非pad屏幕高度大于1920，距离底部
            }
        }

        val paddingTopPx = if (isPad) {
            10.dp2Px()
        } else {
            0
        }
        // Worked example: on a non-tablet screen 2400 px high, 2400 * 35 / 812 ≈ 103.4, so the
        // bottom padding is 103 px; at 1920 px high, 1920 * 10 / 812 ≈ 23.6, so it is 23 px.
        val paddingTopFinal = (totalHeight * (paddingTopMargin / 812.toDouble())).toInt()
        // Tablets also lose 10dp from the base top padding; other devices keep the base value
        // unchanged.
        binding!!.llToolbar.setPadding(0, getTitleBarLayoutPaddingTop() - paddingTopPx, 0, paddingTopFinal)
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    /**
     * A missing intent or missing extra keeps the current field value, so defaults survive a
     * launch without extras.
     */
    override fun getIntentExtras(intent: Intent?) {
        mRouteSource = intent?.getStringExtra("keyFrom") ?: mRouteSource
        mPhoneScanViewModel.mIsNeedCallback =
            intent?.getBooleanExtra("key_is_need_call_back", mPhoneScanViewModel.mIsNeedCallback)
                ?: mPhoneScanViewModel.mIsNeedCallback

        // API 33 and above use the typed overload; older versions fall back to the untyped call.
        val existingPhotoList: ArrayList<ImageCropBean>? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableArrayListExtra("key_already_add_photo_list", ImageCropBean::class.java)
            } else {
                intent?.getParcelableArrayListExtra("key_already_add_photo_list")
            }
        // Earlier photos go into photoList only, not takePhotoList. They are returned or previewed
        // with new ones, but they do not show in the thumbnail or its badge here.
        if (existingPhotoList?.isNotEmpty() == true) {
            mPhoneScanViewModel.photoList.addAll(existingPhotoList)
        }
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityPhoneScanV2Binding {
        return ActivityPhoneScanV2Binding.inflate(layoutInflater)
    }

    override fun getNavigationBarColorRes(): Int {
        return R.color.black
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.transparent
    }

    override fun isEnableNavigationBarDarkIcon(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Must run before the camera fragment is set up, so that switchImageAnalyser in
        // initCameraFragment sees the stored setting.
        renderCheckRecognizeEdge()

        // The camera is attached only when the model loads; on failure nativeModelInitial finishes
        // the activity and this callback never runs.
        nativeModelInitial(this) {
            initCameraFragment()
        }

        // Each new rectangle from the view model redraws the live overlay.
        mPhoneScanViewModel.mRenderRecognizeEdgeViewLiveData.observe(this) {
            binding?.recognizeEdgeView?.postInvalidateEdge(it)
            PtLogUtils.d(TAG, "initView: 测试预览矩形数据:${Gson().toJson(it)}")
        }

        mPhoneScanViewModel.mSingleImageRecognizeEdgeAndCropAndDeBackgroundLiveData.observe(this) {
            // LOADING shows a spinner on the thumbnail and blocks the shutter. Both failure states
            // show a toast and re-enable it, and any other status re-enables it without a message.
            when (it) {
                RecognizeEdgeAndCropAndDeBackgroundStatus.LOADING -> {
                    switchAlbumIconAndPhoneScannedFileThumbnailView(true, mPhoneScanViewModel.takePhotoList)
                    toggleTakePhotoStatus(false)
                }

                RecognizeEdgeAndCropAndDeBackgroundStatus.FAILED -> {
                    AppToast.showToast(ResString.getString(R.string.Pt_ImageProcessingFailure_Tip))
                    switchAlbumIconAndPhoneScannedFileThumbnailView(false, mPhoneScanViewModel.takePhotoList)
                    toggleTakePhotoStatus(true)
                }

                RecognizeEdgeAndCropAndDeBackgroundStatus.FAILED_TIME_OUT -> {
                    AppToast.showToast(ResString.getString(R.string.Pt_ImageProcessingFailure_Tip))
                    switchAlbumIconAndPhoneScannedFileThumbnailView(false, mPhoneScanViewModel.takePhotoList)
                    toggleTakePhotoStatus(true)
                }

                else -> {
                    switchAlbumIconAndPhoneScannedFileThumbnailView(false, mPhoneScanViewModel.takePhotoList)
                    toggleTakePhotoStatus(true)
                }
            }
        }

        // Reaching the photo limit routes immediately with this session's photos, as if the
        // thumbnail had been tapped.
        mPhoneScanViewModel.mMaxCountLiveData.observe(this) {
            if (it) {
                routeToTargetActivity(mPhoneScanViewModel.takePhotoList)
            }
        }

        // Shown in addition to the toast that the FAILED_TIME_OUT status branch above already
        // raises.
        mPhoneScanViewModel.mTimeOutRenderImageFailedLiveData.observe(this) {
            if (it) {
                showTimeOutTipDialog()
            }
        }

        // 清除数据
        busDisposable = RxBus.getInstance().register(String::class.java).subscribeWith(object : SimpleSubscriber<String?>() {
            override fun onNext(data: String?) {
                // Only the RESET_DATA string reacts. It clears the view model and shows the album
                // button again; every other string on the bus is ignored.
                if (RESET_DATA == data) {
                    mPhoneScanViewModel.reset()
                    switchAlbumIconAndPhoneScannedFileThumbnailView(false, arrayListOf())
                }
            }
        })
    }

    override fun initViewClickListener() {
        super.initViewClickListener()

        // 关闭预览界面
        binding?.llClose?.setOnClickListener {
            // Goes through onBackPressed so the exit confirmation still applies when photos have
            // been taken.
            if (!CommonUtils.isFastDoubleClick) {
                onBackPressed()
            }
        }

        // 点击开启识别边缘
        binding?.llRecognizedEdge?.setOnClickListener {
            if (CommonUtils.isFastDoubleClick) return@setOnClickListener
            BuryingPointBusiness.commonPageButtonClick("CAMERA_PTOTO", "EDGE_RECOGNITION", null)
            // Flips, persists, re-renders and switches the analyser in this order;
            // renderCheckRecognizeEdge reads back the value just stored, so the field and
            // preference stay equal.
            mCheckRecognizeEdge = !mCheckRecognizeEdge
            SPUtils.getInstance().put("key_is_check_recognized_edge", mCheckRecognizeEdge)
            renderCheckRecognizeEdge()
            mCameraFragment.switchImageAnalyser(mCheckRecognizeEdge)
        }

        binding?.llTorch?.setOnClickListener {
            if (CommonUtils.isFastDoubleClick) return@setOnClickListener
            switchFlash()
        }

        // 拍照
        binding?.ivTakePhoto?.setOnClickListener {
            if (CommonUtils.isFastDoubleClick) return@setOnClickListener
            // The shutter is disabled and live analysis stopped before capture;
            // toggleTakePhotoStatus(true) later re-enables both, the analyser only if edge
            // recognition is on.
            toggleTakePhotoStatus(false)
            BuryingPointBusiness.commonPageButtonClick("CAMERA_PTOTO", "CAMERA", null)
            mCameraFragment.switchImageAnalyser(false)
            takePhoto { photoFile ->
                val cropBean = ImageCropBean()
                // With edge recognition on, only the original path is set and the view model fills
                // in the cropped results later. Its status LiveData then re-enables the shutter.
                if (mCheckRecognizeEdge) {
                    cropBean.path = photoFile.absolutePath
                    mPhoneScanViewModel.takePhotoList.add(cropBean)
                    // Index of the bean just added: with two earlier shots the list grows to
                    // three, so index is 2.
                    val index = mPhoneScanViewModel.takePhotoList.lastIndex
                    // 拍完照裁切和去背景
                    mPhoneScanViewModel.singleCropAndDeBackground(index, cropBean)
                } else {
                    // With edge recognition off, the original file counts as cropped and final, so
                    // the thumbnail, limit check and shutter are all handled right here.
                    cropBean.path = photoFile.absolutePath
                    cropBean.croppedPath = photoFile.absolutePath
                    cropBean.finalEffectPath = photoFile.absolutePath
                    mPhoneScanViewModel.takePhotoList.add(cropBean)
                    switchAlbumIconAndPhoneScannedFileThumbnailView(false, mPhoneScanViewModel.takePhotoList)
                    // Can set mMaxCountLiveData, whose observer then routes away from the camera.
                    mPhoneScanViewModel.checkTakePhotoMax()
                    toggleTakePhotoStatus(true)
                }
            }
        }

        // 点击预览图片
        binding?.phoneScanThumbnailView?.setOnClickListener {
            if (CommonUtils.isFastDoubleClick) return@setOnClickListener
            // 图片处理中，不处理点击事件
            if (mPhoneScanViewModel.getCurrentStatus() == RecognizeEdgeAndCropAndDeBackgroundStatus.LOADING) return@setOnClickListener

            BuryingPointBusiness.commonPageButtonClick("CAMERA_PTOTO", "THUMBNAIL", null)
            // Opens the preview with this session's shots.
            routeToTargetActivity(mPhoneScanViewModel.takePhotoList)
        }

        // 打开相册
        binding?.llOpenAlbum?.setOnClickListener {
            // The album opens only while the shutter is enabled, that is, not during capture or
            // processing.
            if (CommonUtils.isFastDoubleClick || !binding?.ivTakePhoto?.isEnabled!!) return@setOnClickListener
            BuryingPointBusiness.commonPageButtonClick("CAMERA_PTOTO", "ALBUM", null)
            startAlbum()
        }
    }

    override fun initData() {

    }

    /**
     * Only shots taken on this screen trigger the confirmation; photos passed in through the
     * intent do not.
     */
    override fun onBackPressed() {
        if (mPhoneScanViewModel.takePhotoList.isNotEmpty()) {
            showExitTipDialog {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 边缘识别算法初始化，结果回调
     */
    private fun nativeModelInitial(activity: AppCompatActivity, onInitialSuccess: () -> Unit) {
        // 启动协程
        lifecycleScope.launchWhenCreated {
            // When resources are missing, a loading dialog shows and installation starts. On
            // success the method calls itself again, and that call takes the install-complete
            // path. On failure it shows a toast and closes the screen.
            if (ResourcesFilesManager.isNotInstall()) {
                showLoadingDialog(getString(R.string.PT_Main_LoadResource_Tip))
                ResourcesFilesManager.install(activity, {
                    nativeModelInitial(activity, onInitialSuccess)
                }, {
                    ensureActive()
                    // 关闭加载弹框
                    hideLoadingDialog(true)
                    getString(R.string.pt_load_failed).toastShort()
                    activity.finish()
                })
                return@launchWhenCreated
            }
            // Stops here if the lifecycle scope was cancelled while resources were being checked,
            // for example after the activity was destroyed.
            ensureActive()

            // 先release后，再重新加载资源模型
            val statusCode: Int = withContext(Dispatchers.IO) {
                // Runs on the IO dispatcher. The old model is released first, and only a release
                // result of 0 leads to loading the four model files; any other result becomes -1,
                // which takes the failure branch.
                val release = nativeModelRelease()
                if (release == 0) {
                    val targetInt8ParamPath: String = SmartUtils.getTargetInt8ParamPath(activity)
                    val targetInt8BinPath: String = SmartUtils.getTargetInt8BinPath(activity)
                    val edgeModelOptFp16ParamPath: String = SmartUtils.getEdgeModelOptFp16ParamPath(activity)
                    val edgeModelOptFp16BinPath: String = SmartUtils.getEdgeModelOptFp16BinPath(activity)
                    SmartCropper.nativeModelIntial(
                        targetInt8ParamPath,
                        targetInt8BinPath,
                        edgeModelOptFp16ParamPath,
                        edgeModelOptFp16BinPath
                    )
                } else {
                    -1
                }
            }
            // A status of 0 counts as success, hides the dialog and runs the callback; any other
            // value hides the dialog and finishes the activity without running the callback.
            if (statusCode == 0) {
                PtLogUtils.d(TAG, "算法19-边缘识别算法初始化成功")
                ensureActive()
                // 关闭加载弹框
                hideLoadingDialog(true)
                // 回调成功
                onInitialSuccess()
            } else {
                PtLogUtils.d(TAG, "算法19-边缘识别算法初始化失败")
                // 关闭加载弹框
                hideLoadingDialog(true)
                activity.finish()
            }
        }
    }

    /**
     * 边缘识别模型释放
     */
    fun nativeModelRelease(): Int {
        // Returns the native status unchanged; nativeModelInitial treats 0 as permission to
        // reload.
        val releaseResult = SmartCropper.nativeModelRelease()
        PtLogUtils.d(TAG, "算法19-边缘识别模型释放releaseResult = $releaseResult")
        return releaseResult
    }

    private fun switchFlash() {
        // Only the flag and icon change here; the new state reaches the camera on the next
        // takePhoto.
        isFlashing = !isFlashing
        binding?.ivTorch?.setImageResource(if (isFlashing) R.drawable.svg_open_torch else R.drawable.svg_close_torch)
        // 点击旋转角度动画
        AnimSpring.getInstance(binding?.ivTorch).startRotateAnim(120f, 360f)
    }

    /**
     * 离开拍照界面时，如果有拍摄的图片，需要弹框提示用户是否退出拍照
     */
    private fun showExitTipDialog(deleteCallback: () -> Unit) {
        // 顶部弹框标题
        val printDeviceCustomDialogTitle = ResString.getString(R.string.PT_Main_AddDevice_Tips)
        //内容
        val printDeviceCustomDialogContent = ResString.getString(R.string.Pt_ExitAndDoNotSaveFile_Tip)
        // 按钮
        val printDeviceCustomDialogRightBtn = ResString.getString(R.string.PT_Confirm_Btn)

        // The dialog can be cancelled. Only the positive button runs deleteCallback, which leaves
        // the screen through super.onBackPressed, so cancelling keeps the user on the camera.
        mExitTipDialog = CustomDialog.Builder(this, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style)
            .setCancelable(true).setTitle(printDeviceCustomDialogTitle).setMessage(printDeviceCustomDialogContent)
            .setPositiveButtonText(printDeviceCustomDialogRightBtn)
            .setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                    deleteCallback()
                    mExitTipDialog?.dismiss()
                }
            })
        mExitTipDialog?.show()
    }

    /**
     * A disabled shutter also shows the gray icon. Enabling it turns live analysis back on only
     * when edge recognition is on, while disabling leaves the analyser as it is, since the shutter
     * click already stopped it.
     */
    private fun toggleTakePhotoStatus(isEnable: Boolean) {
        binding?.ivTakePhoto?.setImageResource(if (isEnable) R.drawable.svg_take_camera_button else R.drawable.svg_take_camera_button_gray)
        binding?.ivTakePhoto?.isEnabled = isEnable

        if (isEnable) {
            // 拍完照，设置可以启动当前采图识别边缘
            if (mCheckRecognizeEdge) {
                mCameraFragment.switchImageAnalyser(true)
            }
        }
    }

    private fun initCameraFragment() {

        // 设置预览界面显示实时边缘检测矩形框
        mImageAnalyser.setOnImageAnalysisCallback { width, height, points ->
            val previewW: Int = binding?.recognizeEdgeView?.width!!
            val previewH: Int = binding?.recognizeEdgeView?.height!!
            val imageW = width
            val imageH = height
            // Passes the overlay's size and the analysed frame's size together with the points, so
            // the view model can map frame coordinates onto the overlay.
            mPhoneScanViewModel.calculatePreviewPointList(previewW, previewH, imageW, imageH, points)
        }

        // The analyser is set and analysis enabled before the fragment is committed; whether
        // frames are analysed then follows the stored edge setting.
        mCameraFragment.setImageAnalyser(mImageAnalyser)
        mCameraFragment.enableImageAnalysis(true)
        mCameraFragment.switchImageAnalyser(mCheckRecognizeEdge)

        supportFragmentManager.apply {
            beginTransaction().apply {
                // Places the camera fragment into the flCameraContainer layout.
                replace(binding?.flCameraContainer!!.id, mCameraFragment)
            }.commit()
        }

        // When the fragment reports that all its tasks have finished, the native model is
        // released; nativeModelInitial releases again before any reload.
        mCameraFragment.mAllTaskFinish = {
            val releaseResult = SmartCropper.nativeModelRelease()
            PtLogUtils.d(TAG, "算法19-边缘识别模型释放releaseResult = $releaseResult")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PtLogUtils.d(TAG, "onDestroy: ")
        // Stops RESET_DATA events from reaching a destroyed activity.
        busDisposable?.dispose()
    }

    /**
     * 渲染是否开启识别边缘view
     */
    private fun renderCheckRecognizeEdge() {
        // The stored value wins; the current field is only the fallback when the key has never
        // been written.
        mCheckRecognizeEdge =
            SPUtils.getInstance().getBoolean("key_is_check_recognized_edge", mCheckRecognizeEdge)
        binding?.llRecognizedEdge?.setCheck(mCheckRecognizeEdge)
        // Clears the overlay when turned off, so an old rectangle does not reappear when edge
        // recognition is turned back on.
        if (!mCheckRecognizeEdge) binding?.recognizeEdgeView?.reset()
        binding?.recognizeEdgeView?.visibility = if (mCheckRecognizeEdge) View.VISIBLE else View.GONE
    }

    private fun takePhoto(onSuccess: (File) -> Unit) {
        mPhoneScanViewModel.createOriginalPhotoFile()
        val photoFile = mPhoneScanViewModel.createOriginalPhotoFile()
        // Flash is applied for each shot. On a device without a flash unit the user sees a toast
        // and the capture still goes ahead.
        mCameraFragment.setFlash(isFlashing) {
            // 是否有闪光单元
            if (!it) {
                AppToast.showToast(ResString.getString(R.string.pt_device_has_no_flash_unit))
            }
        }
        mCameraFragment.takePhoto(photoFile, {
            PtLogUtils.d(TAG, "takePhoto: 指定保存图片文件:${it?.path}")
            // Capture callbacks are moved to the UI thread because the success path updates views
            // and the view model's list.
            runOnUiThread {
                it?.let {
                    onSuccess(it)
                }
            }
        }) {
            // A failed shot re-enables the shutter.
            runOnUiThread { toggleTakePhotoStatus(true) }
        }
    }

    /**
     * An empty list shows the album button in place of the thumbnail, for example after a reset.
     */
    private fun switchAlbumIconAndPhoneScannedFileThumbnailView(isLoading: Boolean, photoList: ArrayList<ImageCropBean>) {
        if (photoList.isEmpty()) {
            binding?.llOpenAlbum?.visibility = View.VISIBLE
            binding?.phoneScanThumbnailView?.visibility = View.GONE
        } else {
            binding?.llOpenAlbum?.visibility = View.GONE
            binding?.phoneScanThumbnailView?.visibility = View.VISIBLE
            showRecentTakePhoto(isLoading, photoList)
        }
    }

    private fun showRecentTakePhoto(isLoading: Boolean, photoList: ArrayList<ImageCropBean>) {
        if (photoList.isNotEmpty()) {
            // Shows the newest shot, preferring finalEffectPath once it is filled in; while
            // processing, the original path is shown with a spinner.
            val bean = photoList[photoList.lastIndex]
            var imgPath: String? = bean.path
            if (!bean.finalEffectPath.isNullOrEmpty()) {
                imgPath = bean.finalEffectPath
            }
            if (isLoading) {
                // 加载状态
                binding?.phoneScanThumbnailView?.setLoading(true)
            } else {
                binding?.phoneScanThumbnailView?.setLoading(false)
            }
            binding?.phoneScanThumbnailView?.setScannedFileThumbnail(imgPath!!)
            // 已拍打徽章
            if (photoList.size > 0) {
                // The badge shows the number of photos in the given list, for example 3 after
                // three shots.
                binding?.phoneScanThumbnailView?.setBadgeVisibility(View.VISIBLE)
                binding?.phoneScanThumbnailView?.setBadge(photoList.size)
            } else {
                binding?.phoneScanThumbnailView?.setBadgeVisibility(View.GONE)
                binding?.phoneScanThumbnailView?.setBadge(0)
            }
        }
    }

    /**
     * Once permission is granted, the picker opens with edge recognition and without its own
     * camera button, limited to the view model's maxCount.
     */
    private fun startAlbum() {
        // 申请权限后打开相册
        PermissionRequestWrap.requestPermissionForCamera(this, true, true, false, false, null, {
            PictureSelectorBuilder.create(this)
                .setIsNeedRecognizeEdge(true)
                .setIsNeedTakeCamera(false)
                .setMaxSelectCount(mPhoneScanViewModel.maxCount)
                .setPhotoSelectorMode(0)
                .startActivity(object : OnResultCallbackListener {
                    override fun onResult(photoFilePathArray: Array<String>) {
                        val arrayList = ImageCropBean.Conversion.photoFilePathArrayToImageCropBeanList(photoFilePathArray)
                        PtLogUtils.d(TAG, "onResult: 新增文件：imageCropBeanList.size = ${arrayList.size}")
                        PtLogUtils.d(TAG, "onResult: ${Gson().toJson(arrayList)}")
                        // 从相册中选择的图片与已有图片路径相同时，复制一份新文件并修改路径
                        mPhoneScanViewModel.photoList.forEach { oldImageCropBean ->
                            arrayList.forEach { imageCropBean ->
                                if (imageCropBean.path == oldImageCropBean.path) {
                                    // A picked file whose path is already in photoList is copied
                                    // to a new scan file, so two beans never point at the same
                                    // file.
                                    val photoFile = FileUtil.createScanFile("phoneScan")
                                    FileUtil.copyFile(imageCropBean.path, photoFile.path)
                                    imageCropBean.path = photoFile.path
                                }
                            }
                        }

                        //选择图片时是否开启了识别边缘
                        val isCheckRecognizeEdge = SPUtils.getInstance()
                            .getBoolean("key_picture_selector_is_check_recognized_edge", false)
                        //重置图片裁边数据
                        if (isCheckRecognizeEdge) {
                            // Both branches clear earlier processing state. Without edge
                            // recognition, finalEffectPath is set to the original, so the picked
                            // image is already final.
                            arrayList.forEach {
                                it.resetState()
                            }
                        } else {
                            arrayList.forEach {
                                it.resetState()
                                it.finalEffectPath = it.path
                            }
                        }
                        // Album picks then take the same route as shots from the camera.
                        routeToTargetActivity(arrayList)
                    }

                    override fun onCancel() {
                    }
                })
        }, null)

    }

    fun routeToTargetActivity(imageCropBeanList: ArrayList<ImageCropBean>) {
        // In callback mode, every given bean is added to photoList and indices are renumbered. The
        // whole list goes back to the caller with the route source, and the activity finishes.
        if (mPhoneScanViewModel.mIsNeedCallback) {
            val intent = Intent()
            mPhoneScanViewModel.photoList.addAll(imageCropBeanList)
            updateImageIndex()
            intent.putParcelableArrayListExtra("key_continue_add_photo_list", mPhoneScanViewModel.photoList)
            intent.putExtra("keyFrom", mRouteSource)
            setResult(RESULT_OK, intent)
            finish()
            return
        }

        // 添加新拍摄或相册中选择的图片
        if (imageCropBeanList.isNotEmpty()) {
            // Beans are compared by identity, so routing the same takePhotoList again, for example
            // by tapping the thumbnail twice, does not add the same beans twice.
            mPhoneScanViewModel.photoList.addAll(imageCropBeanList.filter { bean -> mPhoneScanViewModel.photoList.none { it === bean } })
            updateImageIndex()
        }

        // The preview opens only when there is something to show.
        if (mPhoneScanViewModel.photoList.isNotEmpty()) {
            StartJumpActivity.startPhoneScanPreviewActivityV2(
                this,
                mPhoneScanViewModel.photoList,
                "key_route_source_click_thumbnail_or_album",
                mResultLauncher
            )
        }
    }

    /**
     * Keeps each bean's index equal to its position, 0 to size - 1, after appending.
     */
    private fun updateImageIndex() {
        mPhoneScanViewModel.photoList.forEachIndexed { index, bean ->
            bean.index = index
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts. Either reset key
     * clears the session, reloads the native model, and re-reads the edge setting. The empty
     * callback keeps the camera fragment from being added a second time.
     */
    private val mResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            val keyFrom: String? = it.data?.getStringExtra("keyFrom")
            if (keyFrom == "key_route_source_click_thumbnail_or_album"
                || keyFrom == "key_route_source_delete_all_photos"
            ) {
                mPhoneScanViewModel.reset()
                switchAlbumIconAndPhoneScannedFileThumbnailView(false, arrayListOf())
                nativeModelInitial(this) {

                }
                renderCheckRecognizeEdge()
            }
        }
    }

    /**
     * The dialog cannot be cancelled, and its single button only dismisses it.
     */
    private fun showTimeOutTipDialog() {
        val title = ResString.getString(R.string.PT_Main_AddDevice_Tips)
        val content = ResString.getString(R.string.pt_phone_scan_render_image_time_out_tip)
        val btn = ResString.getString(R.string.PT_ImagePrint_I_Know)
        CustomDialog.Builder(this, DialogType.COMMON_ONE_BUTTON_TIP_STYLE, R.style.custom_dialog_style)
            .setCancelable(false).setTitle(title).setMessage(content).setPositiveButtonText(btn)
            .setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                    dialog.dismiss()
                }
            }).show()
    }

    companion object {
        /**
         * Value the RxBus subscriber in initView compares incoming strings against.
         */
        const val RESET_DATA: String = "reset_data"
    }

}
