/*
 * Drives a homework capture screen that takes images from three sources: its own camera fragment,
 * the system picture selector, or a mini program hand-off delivered through onNewIntent. Each
 * batch either goes through the ViewModel's edge recognition and crop, or is added directly with
 * the original file used for all three paths. The ViewModel holds the shared success list and the
 * current capture mode. Its LiveData reports LOADING, SUCCEED/FAILED and COMPLETED, which here
 * toggle the shutter and, on COMPLETED, refresh the thumbnail and route to the edit screen. In
 * arithmetic mode each shot goes straight to editing, while composition mode collects shots behind
 * the thumbnail, and the shutter's enabled state doubles as a busy flag for the album and mini
 * program buttons.
 */
package com.zaltalor.mobileprint.ai.homeworkCorrection.capture.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.blankj.utilcode.util.SPUtils
import com.camera.utils.spring.AnimSpring
import com.example.model_common.AppToast
import com.example.model_common.file.FileUtilCompat
import com.example.model_common.permission.PermissionRequestWrap
import com.google.gson.JsonObject
import com.zaltalor.baselib.IntentCompat
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils
import com.zaltalor.lib_camera.camera.CameraFragment
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.homeworkCorrection.capture.viewmodel.HomeworkCaptureViewModel
import com.zaltalor.mobileprint.ai.homeworkCorrection.editimages.activity.HomeworkImageEditActivity
import com.zaltalor.mobileprint.ai.homeworkCorrection.enums.CaptureModeEnum
import com.zaltalor.mobileprint.ai.homeworkCorrection.enums.ImageInputSource
import com.zaltalor.mobileprint.ai.homeworkCorrection.enums.RecognizeEdgeAndCropEnum
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.ActivityHomeworkCaptureBinding
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorBuilder
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.zaltalor.weixin.api.WxApiManager
import com.zaltalor.weixin.api.entity.WXAppletDocumentDataBean
import dialog.CommonDialogs
import dialog.CustomDialog
import dialog.DialogType
import dialog.LoadingDialog
import dialog.OnDialogClickListener
import java.io.File
import java.net.URLEncoder
import lld.BonjourUtils
import utils.CommonUtils
import utils.ResString
import utils.ResourceUtils

/**
 * 功能描述:拍照页面
 */
class HomeworkCaptureActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityHomeworkCaptureBinding>() {
    //是否闪光
    private var isFlashing = false
    //手撕作业图片编辑Activity跳转监听
    private val mResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // An OK result from the edit screen empties the ViewModel's list and hides the
            // thumbnail, so the next session starts from nothing; any other result code keeps the
            // photos collected so far.
            resetData()
        }
    }
    //加载中dialog
    private var mLoadingDialog: LoadingDialog? = null
    //手撕作业拍照页面ViewModel
    private val mHomeworkCaptureViewModel: HomeworkCaptureViewModel by viewModels()
    //自定义相机Fragment
    private val mCameraFragment: CameraFragment by lazy { CameraFragment() }
    //模式列表
    private val mTabList = arrayListOf<String>()
    //是否进行边缘识别裁剪
    private var mCheckRecognizeEdge = true
    //接收从小程序传过来的数据
    private var mDataBean = WXAppletDocumentDataBean(emptyList(), "")

    override fun createPresenter(): EmptyPresenter = EmptyPresenter(this)
    override fun getStatusBarColorRes(): Int = R.color.transparent
    override fun getNavigationBarColorRes(): Int = R.color.black
    override fun isEnableNavigationBarDarkIcon(): Boolean = false
    override fun onCreateViewBinding(layoutInflater: LayoutInflater) = ActivityHomeworkCaptureBinding.inflate(layoutInflater)

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.llToolbar.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showLoadingDialog()
        // A missing extra falls back to an empty bean, so the ViewModel call below still runs, and
        // if its callback gets an empty list the loading dialog opened above is closed.
        mDataBean = IntentCompat.getParcelableExtra(intent, "wechatMiniProgramData", WXAppletDocumentDataBean::class.java) ?: WXAppletDocumentDataBean(emptyList(), "")
        // The callback receives only the files that downloaded; a non-empty list joins the album
        // path with SOURCE_WECHAT, and the dialog stays open until that path closes it.
        mHomeworkCaptureViewModel.loadPicturesFromWechatMiniProgramData(mDataBean) { downloadSuccessFileList ->
            if (downloadSuccessFileList.isNotEmpty()) {
                dealImageAfterAdded(downloadSuccessFileList.toTypedArray(), ImageInputSource.SOURCE_WECHAT)
            } else {
                dismissLoadingDialog()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The saved edge-recognition choice is loaded first, so every later capture or import uses
        // it rather than the field's initial true.
        renderCheckRecognizeEdge()
        initCameraFragment()
        initThumbnailView()
        initTabLayout()
        // Each emission pairs an input source with a crop state; LOADING and SUCCEED/FAILED only
        // flip the shutter, while COMPLETED refreshes the thumbnail and passes the whole success
        // list on.
        mHomeworkCaptureViewModel.mImageRecognizeEdgeAndCropLiveData.observe(this) {
            val (imageInputSource, state) = it
            when(state) {
                RecognizeEdgeAndCropEnum.LOADING -> { toggleTakePhotoStatus(false) }
                RecognizeEdgeAndCropEnum.SUCCEED,RecognizeEdgeAndCropEnum.FAILED -> { toggleTakePhotoStatus(true) }
                RecognizeEdgeAndCropEnum.COMPLETED -> {
                    switchThumbnailView(mHomeworkCaptureViewModel.getSuccessPhotoList())
                    handleImageResult(imageInputSource, mHomeworkCaptureViewModel.getSuccessPhotoList())
                }
            }
        }
    }

    /**
     * 处理识别裁边信号
     */
    private fun handleImageResult(imageInputSource: ImageInputSource, successPhotoList: ArrayList<ImageCropBean>) {
        PtLogUtils.d(TAG, "处理成功图片集合：successPhotoList.size = ${successPhotoList.size}")
        // A capture moves on to the edit screen only in arithmetic mode, where one shot is the
        // whole job; in composition mode the photo waits in the list behind the thumbnail. Album
        // and mini program batches move on every time.
        when (imageInputSource) {
            //拍照识别裁边完成
            ImageInputSource.SOURCE_CAPTURE -> {
                dismissLoadingDialog()
                if (mHomeworkCaptureViewModel.mCurrentCaptureMode == CaptureModeEnum.MODE_ARITHMETIC) {
                    routeToTargetActivity(mHomeworkCaptureViewModel.getSuccessPhotoList())
                }
            }
            //相册/微信小程序识别裁边完成
            ImageInputSource.SOURCE_ALBUM, ImageInputSource.SOURCE_WECHAT -> {
                dismissLoadingDialog()
                routeToTargetActivity(successPhotoList)
            }
        }
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.llClose.setOnClickListener {
            // Most handlers here first drop a tap that CommonUtils.isFastDoubleClick flags as a
            // repeat, so a quick second tap does nothing.
            if (CommonUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            finish()
        }
        binding.llRecognizedEdge.setOnClickListener {
            if (CommonUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            // The toggle is saved under the same key renderCheckRecognizeEdge reads, and
            // re-rendering reads it back, so the button, the field and the next launch agree.
            mCheckRecognizeEdge = !mCheckRecognizeEdge
            SPUtils.getInstance().put("key_homework_capture_is_check_recognized_edge", mCheckRecognizeEdge)
            renderCheckRecognizeEdge()
        }
        binding.llTorch.setOnClickListener {
            if (CommonUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            switchFlash()
        }
        // Index 0 is arithmetic and any other index is composition. The list is cleared before the
        // mode changes, so photos taken under one mode never reach the edit screen under the
        // other, and the tip text follows the mode.
        binding.centerFixedIndicatorTabLayout.setOnTabSelectedListener { tabIndex ->
            if (tabIndex == 0) {
                resetData()
                mHomeworkCaptureViewModel.mCurrentCaptureMode = CaptureModeEnum.MODE_ARITHMETIC
                binding.tvTipCount.text = ResourceUtils.getString(R.string.pt_homework_capture_single_tip)
            } else {
                resetData()
                mHomeworkCaptureViewModel.mCurrentCaptureMode = CaptureModeEnum.MODE_COMPOSITION
                binding.tvTipCount.text = ResourceUtils.getString(R.string.pt_homework_capture_multi_tip)
            }
        }
        binding.llOpenWeChat.setOnClickListener {
            if (CommonUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            // The count limit is checked before the busy check, so the limit toast can appear even
            // while a crop is running.
            if (checkPhotoMax()) {
                showPhotoMaxToast()
                return@setOnClickListener
            }
            // A disabled shutter means a capture or crop is in progress; the tap is then ignored
            // without feedback, and the same holds for the album button below.
            if (binding.ivTakePhoto.isEnabled) {
                prepareJumpToWechatMiniProgram()
            }
        }
        binding.llOpenAlbum.setOnClickListener {
            if (CommonUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            if (checkPhotoMax()) {
                showPhotoMaxToast()
                return@setOnClickListener
            }
            if (binding.ivTakePhoto.isEnabled) {
                startAlbum()
            }
        }
        binding.ivTakePhoto.setOnClickListener {
            if (CommonUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            if (checkPhotoMax()) {
                showPhotoMaxToast()
                return@setOnClickListener
            }
            // Disabling the shutter before the shot blocks a second capture and both import
            // buttons until a success path or the failure callback enables it again.
            toggleTakePhotoStatus(false)
            takePhoto(onSuccess = { photoFile ->
                val imageCropBean = ImageCropBean()
                if (mCheckRecognizeEdge) {
                    imageCropBean.path = photoFile.absolutePath
                    //拍照去裁边识别
                    mHomeworkCaptureViewModel.multiRecognizedAndCrop(ImageInputSource.SOURCE_CAPTURE, arrayListOf(imageCropBean))
                } else {
                    // Without recognition, the original file also serves as the cropped and final
                    // image. This branch does by hand what COMPLETED handling does: add to the
                    // list, refresh the thumbnail, re-enable the shutter, close the dialog, and
                    // route in arithmetic mode.
                    imageCropBean.path = photoFile.absolutePath
                    imageCropBean.croppedPath = photoFile.absolutePath
                    imageCropBean.finalEffectPath = photoFile.absolutePath
                    mHomeworkCaptureViewModel.getSuccessPhotoList().add(imageCropBean)
                    switchThumbnailView(mHomeworkCaptureViewModel.getSuccessPhotoList())
                    toggleTakePhotoStatus(true)
                    dismissLoadingDialog()
                    if (mHomeworkCaptureViewModel.mCurrentCaptureMode == CaptureModeEnum.MODE_ARITHMETIC) {
                        routeToTargetActivity(mHomeworkCaptureViewModel.getSuccessPhotoList())
                    }
                }
            })
        }
        // Opens the edit screen with everything collected so far; switchThumbnailView makes this
        // view visible only in composition mode with a non-empty list.
        binding.thumbnailView.setOnClickListener {
            routeToTargetActivity(mHomeworkCaptureViewModel.getSuccessPhotoList())
        }
    }

    private fun resetData() {
        // Refreshing after cleanData hides the thumbnail whenever the remaining list is empty or
        // the mode is arithmetic.
        mHomeworkCaptureViewModel.cleanData()
        switchThumbnailView(mHomeworkCaptureViewModel.getSuccessPhotoList())
    }

    /**
     * 准备跳转至微信小程序
     */
    fun prepareJumpToWechatMiniProgram() {
        // The stored flag chooses between a confirmation dialog and an immediate jump. The jump
        // method sets the flag to false, so after one jump later taps skip the dialog until
        // something sets it again.
        if (ZaltalorCloudSPUtils.isNoJumpToWechatMiniProgram()) {
            showJumpingToWechatDialog()
        } else {
            jumpToZaltaLorMiniProgram()
        }
    }

    /**
     * 显示正在跳转至小程序弹窗
     */
    private fun showJumpingToWechatDialog() {
        PtLogUtils.i(TAG, "showJumpingToWechatDialog")
        CustomDialog.Builder(this, DialogType.JUMPING_TO_WECHAT_STYLE, R.style.custom_dialog_style)
            .setCancelable(false)
            .setOnClickListener(object : OnDialogClickListener {
                override fun onClick(builder: CustomDialog.Builder, value: Any) {
                    builder.dismiss()
                    // The listener receives the clicked view id; only the positive button goes on
                    // to the jump, and any other click just dismisses the dialog.
                    if (value is Int && value == R.id.atv_dj_wcp_dialog_positive_button) {
                        jumpToZaltaLorMiniProgram()
                    }
                }
            }).show()
    }

    /**
     * 跳转至打印小程序
     */
    private fun jumpToZaltaLorMiniProgram() {
        ZaltalorCloudSPUtils.setNoJumpToWechatMiniProgram(false)
        // When the WeChat app is not installed, a download prompt appears instead and no request
        // is sent.
        if (WxApiManager.get(this).isWXAppInstalled) {
            val jsonObject = JsonObject()
            // Printer fields are added only while a device is online, but count is always sent,
            // telling the mini program how many more images fit under the limit.
            val onLineDevice = BonjourUtils.getInstance().onLineDevice
            if (null != onLineDevice) {
                jsonObject.addProperty("sn", onLineDevice.printerSN)
                jsonObject.addProperty("pidpt", onLineDevice.pidpt)
                jsonObject.addProperty("usb_MDL", onLineDevice.printName)
            }
            jsonObject.addProperty("count", mHomeworkCaptureViewModel.getRemainderMaxCount())
            jsonObject.addProperty("path", "chatPicture")
            // The JSON is URL-encoded into the deviceInfo query value, and each plus that
            // URLEncoder writes for a space is turned back into a space. For example {"count":3}
            // becomes %7B%22count%22%3A3%7D, which has no plus to replace; a literal plus in the
            // data is encoded as %2B and left untouched.
            WxApiManager.get(this).sendReqRelease("pagesDocPrint/pages/appImgPages/index?deviceInfo=${URLEncoder.encode(jsonObject.toString(), "UTF-8").replace(Regex("\\+"), " ")}", null, 7)
        } else {
            CommonDialogs.showDownloadApplicationDialog(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ViewModel's cleanup runs on every destroy of this activity, after the base class's
        // own teardown.
        mHomeworkCaptureViewModel.doOnDestroy()
    }

    /**
     * 打开系统相册
     */
    private fun startAlbum() {
        // The picker opens only once permission is granted. Its own edge recognition and camera
        // are turned off, leaving cropping to dealImageAfterAdded, and its selection limit is the
        // room left in the list.
        PermissionRequestWrap.requestPermissionForCamera(this, writeStorage = true, permissionGranted = {
            PictureSelectorBuilder.create(this).apply {
                setIsNeedRecognizeEdge(false)
                setIsNeedTakeCamera(false)
                setMaxSelectCount(mHomeworkCaptureViewModel.getRemainderMaxCount())
                setPhotoSelectorMode(0)
                startActivity(object : OnResultCallbackListener {
                    override fun onResult(photoFilePathArray: Array<String>) {
                        // The dialog opens only when files come back; cancelling the picker
                        // changes nothing.
                        showLoadingDialog()
                        dealImageAfterAdded(photoFilePathArray, ImageInputSource.SOURCE_ALBUM)
                    }

                    override fun onCancel() {

                    }
                })
            }
        })
    }

    /**
     * Turns incoming paths into beans and feeds them into the same two branches as the shutter,
     * except that the direct branch routes in both modes. Album and mini program calls arrive here
     * with the loading dialog already showing.
     */
    private fun dealImageAfterAdded(photoFilePathArray: Array<String>, imageInputSource: ImageInputSource) {
        val imageCropBeanList = ImageCropBean.Conversion.photoFilePathArrayToImageCropBeanList(photoFilePathArray)
        //相册添加图片处理
        //需要把原图和目标路径复制一个新图片，路径修改为新路径
        for (photoBean in mHomeworkCaptureViewModel.getSuccessPhotoList()) {
            for (selectedImage in imageCropBeanList) {
                // A picked path that is already in the success list is copied to a fresh file from
                // the ViewModel, and the bean is pointed at the copy, so two list entries never
                // share one original file.
                if (selectedImage.path == photoBean.path) {
                    //图片路径重复就复制一份新图片该路径
                    val originalPhotoFile = mHomeworkCaptureViewModel.createOriginalPhotoFile()
                    FileUtilCompat.copyFile(selectedImage.path, originalPhotoFile.path)
                    selectedImage.path = originalPhotoFile.path
                }
            }
        }

        if (mCheckRecognizeEdge) {
            imageCropBeanList.forEach {
                it.resetState()
            }
            mHomeworkCaptureViewModel.multiRecognizedAndCrop(imageInputSource, imageCropBeanList)
        } else {
            imageCropBeanList.forEach { imageCropBean ->
                imageCropBean.resetState()
                imageCropBean.path = imageCropBean.path
                imageCropBean.croppedPath = imageCropBean.path
                imageCropBean.finalEffectPath = imageCropBean.path
            }
            // The whole batch is added before routing, so the edit screen receives earlier photos
            // followed by the new ones.
            mHomeworkCaptureViewModel.getSuccessPhotoList().addAll(imageCropBeanList)
            switchThumbnailView(mHomeworkCaptureViewModel.getSuccessPhotoList())
            toggleTakePhotoStatus(true)
            dismissLoadingDialog()
            routeToTargetActivity(mHomeworkCaptureViewModel.getSuccessPhotoList())
        }
    }

    /**
     * 更新图片index
     */
    private fun updateImageIndex() {
        // Indexes are rewritten from list position before every hand-off, so changes since the
        // last route leave no gaps; for example, a three-item list always leaves as 0, 1, 2.
        mHomeworkCaptureViewModel.getSuccessPhotoList().forEachIndexed { index, imageCropBean ->
            imageCropBean.index = index
        }
    }

    /**
     * 跳转至手撕作业图片编辑界面
     */
    private fun routeToTargetActivity(successPhotoList: ArrayList<ImageCropBean>) {
        updateImageIndex()
        val bundle = Bundle()
        // The mode travels as its enum name and the list as a parcelable array list, and the
        // result returns through mResultLauncher.
        bundle.putString("homework_capture_mode", mHomeworkCaptureViewModel.mCurrentCaptureMode.name)
        bundle.putParcelableArrayList("homework_capture_photo_list", successPhotoList)
        mResultLauncher.launch(Intent(this, HomeworkImageEditActivity::class.java).apply { putExtras(bundle) })
    }

    /**
     * 切换最近拍摄图片视图
     */
    private fun switchThumbnailView(photoList: ArrayList<ImageCropBean>) {
        // Arithmetic mode never shows the thumbnail, since each shot in that mode routes at once.
        if (photoList.isNotEmpty() && mHomeworkCaptureViewModel.mCurrentCaptureMode != CaptureModeEnum.MODE_ARITHMETIC) {
            binding.thumbnailView.visibility = View.VISIBLE
            showRecentTakePhoto(photoList)
        } else {
            binding.thumbnailView.visibility = View.GONE
        }
    }

    /**
     * 显示最近添加的图片
     */
    private fun showRecentTakePhoto(photoList: ArrayList<ImageCropBean>) {
        if (photoList.isNotEmpty()) {
            //展示最近拍摄的照片
            val imageCropBean = photoList[photoList.lastIndex]
            //显示最终效果图
            var path = imageCropBean.path
            if (!imageCropBean.finalEffectPath.isNullOrEmpty()) {
                path = imageCropBean.finalEffectPath!!
            }
            binding.thumbnailView.setLoading(false)
            binding.thumbnailView.setScannedFileThumbnail(path)
            if (photoList.size > 0) {
                binding.thumbnailView.setBadgeVisibility(View.VISIBLE)
                binding.thumbnailView.setBadge(photoList.size)
            } else {
                binding.thumbnailView.setBadgeVisibility(View.GONE)
                binding.thumbnailView.setBadge(0)
            }
        }
    }

    /**
     * 当前图片数量是否超过最大个数
     */
    private fun checkPhotoMax(): Boolean = mHomeworkCaptureViewModel.checkPhotoMax()

    /**
     * 吐司提示
     */
    private fun showPhotoMaxToast() {
        val toast = ResourceUtils.getString(R.string.pt_max_add_image_count_tip)
        // The resource string is a format whose placeholder takes the ViewModel's maximum count.
        val format = String.format(toast, mHomeworkCaptureViewModel.getMaxCount())
        AppToast.showToast(format)
    }

    /**
     * 拍照方法封装
     */
    private fun takePhoto(onSuccess: (File) -> Unit) {
        showLoadingDialog()
        // Each shot gets a new target file. The flash setting is applied before the capture, and a
        // missing flash unit only shows a toast while the shot still goes ahead.
        val originalPhotoFile = mHomeworkCaptureViewModel.createOriginalPhotoFile()
        mCameraFragment.setFlash(isFlashing) { isSuccess ->
            if (!isSuccess) {
                AppToast.showToast(ResString.getString(R.string.pt_device_has_no_flash_unit))
            }
        }
        // Both callbacks post their work to the UI thread; a null file on the success side skips
        // onSuccess.
        mCameraFragment.takePhoto(originalPhotoFile, { file ->
            PtLogUtils.d(
                TAG,
                "takePhoto: 指定保存图片文件:${file?.path}"
            )
            runOnUiThread {
                if (file != null) {
                    onSuccess.invoke(file)
                }
            }
        }, {
            // A failed shot closes the loading dialog and re-enables the shutter.
            runOnUiThread {
                toggleTakePhotoStatus(true)
                dismissLoadingDialog()
            }
        })
    }

    /**
     * 更改拍照按钮可用状态
     */
    private fun toggleTakePhotoStatus(isEnable: Boolean) {
        binding.ivTakePhoto.isEnabled = isEnable
        // Both states use the same drawable; the enabled flag is what the other handlers read as
        // the busy signal.
        binding.ivTakePhoto.setImageResource(R.drawable.svg_take_camera_button)
    }

    /**
     * 渲染是否识别边缘按钮
     */
    private fun renderCheckRecognizeEdge() {
        //是否识别边缘
        mCheckRecognizeEdge = SPUtils.getInstance().getBoolean("key_homework_capture_is_check_recognized_edge", mCheckRecognizeEdge)
        // The field was just loaded from preferences, with its current value as the default when
        // nothing is saved, and the button mirrors it.
        binding.llRecognizedEdge.setCheck(mCheckRecognizeEdge)
    }

    /**
     * 切换闪光灯
     */
    private fun switchFlash() {
        // Only the stored flag and the icon change here; the flash is applied in takePhoto on the
        // next shot.
        isFlashing = !isFlashing
        binding.ivTorch.setImageResource(if (isFlashing) R.drawable.svg_open_torch else R.drawable.svg_close_torch)
        AnimSpring.getInstance(binding.ivTorch).startRotateAnim(120f, 360f)
    }

    /**
     * 初始化自定义相机Fragment
     */
    private fun initCameraFragment() {
        //按相机容器尺寸设置自定义分辨率
        binding.flCameraContainer.post {
            // Posting waits for layout, so these are the container's measured size rather than
            // zero. The fragment receives them as a custom resolution and is added only then, with
            // image analysis off.
            val resolutionWidth = binding.flCameraContainer.width
            val resolutionHeight = binding.flCameraContainer.height
            //设置相机的一些参数
            val bundle = Bundle().apply {
                putBoolean("is_use_custom_resolution", true)
                putInt("custom_resolution_width", resolutionWidth)
                putInt("custom_resolution_height", resolutionHeight)
            }
            mCameraFragment.arguments = bundle
            mCameraFragment.enableImageAnalysis(false)
            supportFragmentManager.beginTransaction().replace(binding.flCameraContainer.id, mCameraFragment).commit()
        }
    }

    /**
     * 初始化缩略图样式
     */
    private fun initThumbnailView() {
        binding.thumbnailView.setThumbnailSize(56, 56)
        binding.thumbnailView.setBadgeSize(20, 20)
        binding.thumbnailView.setThumbnailCornerRadius(5)
        binding.thumbnailView.setThumbnailStroke(1, resources.getColor(R.color.color_E8ECF2, null))
    }

    /**
     * 初始化模式
     */
    private fun initTabLayout() {
        // Tab order matters: index 0 must be arithmetic to match the selection handler in
        // initViewClickListener.
        binding.centerFixedIndicatorTabLayout.setTabLayoutHeight(38)
        mTabList.clear()
        mTabList.add(ResourceUtils.getString(R.string.pt_homework_arithmetic))
        mTabList.add(ResourceUtils.getString(R.string.pt_homework_composition))
        binding.centerFixedIndicatorTabLayout.setTabs(mTabList)
    }

    /**
     * 显示加载中dialog
     */
    private fun showLoadingDialog() {
        // Each call builds a new non-cancelable dialog and stores it in the field that
        // dismissLoadingDialog reads.
        mLoadingDialog = LoadingDialog(ResString.getString(R.string.pt_image_loading_tip)).apply {
            setCancelable(false)
        }
        mLoadingDialog?.show(supportFragmentManager, TAG)
    }

    /**
     * 销毁加载dialog
     */
    private fun dismissLoadingDialog() {
        // Does nothing if no dialog was ever shown; the field keeps its reference after dismissal.
        mLoadingDialog?.let {
            it.dismiss()
        }
    }
}
