/*
 * Shows a camera preview and returns one photo path to the caller, either from a fresh shot or
 * from a gallery pick, under the extra "photoPath" with RESULT_OK. The CameraFragment is attached
 * only after camera permission is granted, and denial closes the page. That one lazily created
 * fragment serves every flash, capture and flip request. The flag mIsFlashing is shared by the
 * icon toggle and the flash callback, so the icon must be switched before the flash request is
 * sent.
 */
package com.zaltalor.mobileprint.ai.certificate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.example.model_common.AppToast
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.baselib.IntentCompat
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.lib_camera.camera.CameraFragment
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.certificate.dialog.AiCertificatePhotoProcessingDialog
import com.zaltalor.mobileprint.ai.certificate.model.AiCertificatePhotoSizeModel
import com.zaltalor.mobileprint.ai.certificate.viewmodel.AiCertificatePhotoViewModel
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityAiCertificatePhotoTakePhotoBinding
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorBuilder
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import java.io.File
import utils.ResString

/**
 * 证件照拍照页
 */
class AiCertificatePhotoTakePhotoActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityAiCertificatePhotoTakePhotoBinding>(),
    EmptyInterface {

    // 证件照尺寸模型
    private var mSizeModel: AiCertificatePhotoSizeModel? = null

    override fun getStatusBarColorRes(): Int = R.color.black

    override fun getNavigationBarColorRes(): Int = R.color.black

    override fun isEnableNavigationBarDarkIcon(): Boolean = false

    override fun isStatusBarDarkText(): Boolean = false

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()

        // Only the top padding is set, using the value the base class supplies; horizontal and
        // bottom padding are forced to zero.
        binding.ablCpTpAppBarLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun getIntentExtras(intent: Intent?) {
        super.getIntentExtras(intent)
        // Stays null when the intent carries no parcelable under this key.
        mSizeModel = IntentCompat.getParcelableExtra(intent, "KEY_CERTIFICATE_PHOTO_SIZE_MODEL", AiCertificatePhotoSizeModel::class.java)
    }

    override fun createPresenter(): EmptyPresenter = EmptyPresenter(this)

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityAiCertificatePhotoTakePhotoBinding {
        return ActivityAiCertificatePhotoTakePhotoBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initCameraPreviewContainer()
    }

    override fun initViewClickListener() {
        super.initViewClickListener()

        binding.rlCpTpStartNavigationLayout.clickThrottleFirst {
            finish()
        }
        // Order matters: setupFlashingIcon flips mIsFlashing first, and switchFlashing then sends
        // that new value to the camera.
        binding.rlCpTpEndActionLayout.clickThrottleFirst {
            // 图标切换
            setupFlashingIcon()
            // 闪光灯
            switchFlashing()
        }
        binding.aivCpTpGalleryButton.clickThrottleFirst {
            // 图库
            startPictureSelector()
        }
        binding.aivCpTpTakePhotoShootButton.clickThrottleFirst {
            // 拍照
            takePhoto()
        }
        binding.aivCpTpSwitchButton.clickThrottleFirst {
            // 切换摄像头
            switchCamera()
        }
    }

    /**
     * 初始化相机预览容器
     */
    private fun initCameraPreviewContainer() {
        // replace, not add, keeps one camera fragment in the container even if this runs again.
        PermissionRequestWrap.requestPermissionForCamera(this, false, showDeniedDialog = false, permissionDenied = {
            finish()
        }, permissionGranted = {
            supportFragmentManager.beginTransaction().apply {
                replace(binding.flCpTpCameraPreviewLayout.id, cameraFragment)
            }.commit()
        })
    }

    /**
     * Lazy, so the permission callback and every camera action below share the same instance.
     */
    private val cameraFragment: CameraFragment by lazy { CameraFragment() }

    /**
     * Sets the result and closes the page, the single exit that hands a path back.
     */
    private fun finishWithResult(photoPath: String) {
        val intent = Intent()
        intent.putExtra("photoPath", photoPath)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 启动图片选择器
     */
    private fun startPictureSelector() {
        // Only the first returned path is used. An empty result or a cancel leaves the page open.
        PictureSelectorBuilder.create(this)
            .setPhotoSelectorMode(1)
            .setIsNeedTakeCamera(false)
            .startActivity(object : OnResultCallbackListener {
                override fun onResult(photoFilePathArray: Array<String>) {
                    if (photoFilePathArray.isNotEmpty()) {
                        finishWithResult(photoFilePathArray.first())
                    }
                }

                override fun onCancel() {}
            })
    }

    private var mIsFlashing = false

    /**
     * Flag and icon always change together, for example false becomes true with the light-on icon.
     */
    private fun setupFlashingIcon() {
        if (mIsFlashing) {
            mIsFlashing = false
            binding.ivCpTpEndActionIcon.setImageResource(R.drawable.svg_icon_white_light_off)
        } else {
            mIsFlashing = true
            binding.ivCpTpEndActionIcon.setImageResource(R.drawable.svg_icon_white_light_on)
        }
    }

    /**
     * 切换闪光灯
     */
    private fun switchFlashing() {
        // The callback reports whether the device has a flash. If it has none, the flag and icon
        // are reset to off, so the next press again asks for on.
        cameraFragment.setFlash(mIsFlashing) { hasFlash ->
            if (!hasFlash) {
                AppToast.showToast(ResString.getString(R.string.pt_device_has_no_flash_unit))
                mIsFlashing = false
                binding.ivCpTpEndActionIcon.setImageResource(R.drawable.svg_icon_white_light_off)
            }
        }
    }

    /**
     * Scoped to this activity through ViewModelProvider, so the same instance is returned across
     * configuration changes.
     */
    private val viewMode: AiCertificatePhotoViewModel by lazy { ViewModelProvider(this)[AiCertificatePhotoViewModel::class.java] }

    /**
     * 拍照
     */
    private fun takePhoto() {
        // The view model chooses the target path. On success the caller gets this same path
        // string, not a value from the callback's file.
        val certificatePhotoPath = viewMode.getCertificatePhotoPath()
        val photoProcessingDialog = AiCertificatePhotoProcessingDialog(this)
        // The dialog is shown before capture and dismissed in both the success and the failure
        // callback, so it never outlives the attempt.
        photoProcessingDialog.show()
        cameraFragment.takePhoto(File(certificatePhotoPath), { file ->
            photoProcessingDialog.dismiss()
            // 数据返回
            finishWithResult(certificatePhotoPath);
        }) { photoProcessingDialog.dismiss() }
    }

    /**
     * 切换镜头
     */
    private fun switchCamera() {
        // The overlay and its layout follow the active lens. Front gives vertical bias 0.148 and
        // dp_18 side margins; back gives 0.136 and dp_42.
        cameraFragment.flipCamera { isFrontCamera ->
            val imageResId = if (isFrontCamera) R.drawable.svg_upper_body_front else R.drawable.svg_upper_body_back
            binding.ivCpTpCertificateImageView.setImageResource(imageResId)

            // 更新 ImageView 的布局参数
            val params = binding.ivCpTpCertificateImageView.layoutParams as ConstraintLayout.LayoutParams
            params.verticalBias = if (isFrontCamera) 0.148f else 0.136f // 设置垂直偏移
            params.marginStart = if (isFrontCamera) resources.getDimensionPixelSize(R.dimen.dp_18) else resources.getDimensionPixelSize(R.dimen.dp_42)
            // Equal margins keep the overlay horizontally centred between its constraints.
            params.marginEnd = params.marginStart
            // Reassigning layoutParams makes the view request a new layout so the changed values
            // take effect.
            binding.ivCpTpCertificateImageView.layoutParams = params
        }
    }

}
