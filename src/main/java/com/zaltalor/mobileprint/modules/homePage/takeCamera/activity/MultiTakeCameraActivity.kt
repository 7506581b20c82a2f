/*
 * A camera screen that saves each shot to the system album through its presenter, then shows a
 * rounded thumbnail and a running photo count. The base class hands over the decoded bitmap, the
 * presenter saves it, and saveTakePhotoBitmapToFileResult reports back, restarting the preview and
 * re-enabling the controls. When the "singlePicture" extra is set, the first saved photo ends the
 * screen and returns its path. A mask layout from the picture selector config, if present, is laid
 * over the preview and the camera-switch button is hidden.
 */
package com.zaltalor.mobileprint.modules.homePage.takeCamera.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ActivityBaseTakeCameraBinding
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.liveData.PictureSelectorLiveDataSingleton
import com.zaltalor.mobileprint.modules.homePage.takeCamera.activity.base.BaseTakeCameraActivity
import com.zaltalor.mobileprint.modules.homePage.takeCamera.presenter.MultiTakeCameraPresenter
import com.zaltalor.mobileprint.modules.homePage.takeCamera.viewinterface.MultiTakeCameraViewInterface
import lanviRex.createViewProvider

class MultiTakeCameraActivity :
    BaseTakeCameraActivity<MultiTakeCameraViewInterface, MultiTakeCameraPresenter>(),
    MultiTakeCameraViewInterface {
    private var mSinglePicture: Boolean = false
    override fun createPresenter(): MultiTakeCameraPresenter {
        return MultiTakeCameraPresenter(this, this)
    }

    override fun getIntentExtras(intent: Intent?) {
        super.getIntentExtras(intent)
        // A missing intent or extra means multi-photo mode.
        mSinglePicture = intent?.getBooleanExtra("singlePicture", false) ?: false
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        (binding as ActivityBaseTakeCameraBinding).thumbnailPreviewButton.setOnClickListener{
            // Tapping the thumbnail just closes the screen with no result set.
            finish()
        }
    }


    override fun doOnTakePhotoDealBitmapResult(takePhotoBitmap: Bitmap) {
        Log.i(TAG, "doOnTakePhotoDealBitmapResult: 收到 拍照byte[]数据 转换为Bitmap 处理结果")
        // The save result arrives later through saveTakePhotoBitmapToFileResult, not as a return
        // value here.
        mPresenter.saveTakePhotoBitmapToSystemAlbum(takePhotoBitmap)
    }

    override fun saveTakePhotoBitmapToFileResult(isSuccess: Boolean, newestImagePath: String, takePhotoSize: Int) {
        Log.i(TAG, "saveTakePhotoBitmapToFileSuccess: 拍照成功 $newestImagePath")
        // The preview restarts and the buttons are re-enabled whether or not the save worked, so a
        // failed save does not leave the screen stuck.
        camera1ApiUtils.startCameraPreview()
        btnTakePhotoClickable(true)
        if (isSuccess) {
            binding.thumbnailPreviewButton.visibility = View.VISIBLE
            // Clips the thumbnail to an outline with a 4f corner value.
            binding.takePhotoThumbnailImageView.outlineProvider =
                createViewProvider(binding.takePhotoThumbnailImageView, 4f)
            binding.takePhotoThumbnailImageView.clipToOutline = true
            Glide.with(this).load(newestImagePath).centerCrop()
                .into(binding.takePhotoThumbnailImageView)

            // The presenter supplies takePhotoSize, which is shown as the badge count.
            binding.redRadioView.setText(takePhotoSize.toString())
            if (mSinglePicture) {
                val intent = Intent()
                intent.putExtra("photoPath", newestImagePath)
                // In single-picture mode the path goes back under "photoPath" with RESULT_OK, and
                // only after a successful save.
                finish(Activity.RESULT_OK, intent)
            }
        }

    }

    override fun btnTakePhotoClickable(clickable: Boolean) {
        (binding as ActivityBaseTakeCameraBinding).apply {
            this.takePhotoButton.isClickable = clickable
            // The thumbnail is locked along with the shutter, so the user cannot leave while a
            // save is in progress.
            this.thumbnailPreviewButton.isClickable = clickable
            if (clickable) {
                this.takePhotoButton.setBackgroundResource(R.drawable.svg_take_camera_button)
                this.rlTakePhotoPreviewLoad.visibility = View.GONE
            } else {
                this.takePhotoButton.setBackgroundResource(R.drawable.svg_take_camera_button_gray)
                // The loading overlay shows exactly while the shutter is disabled.
                this.rlTakePhotoPreviewLoad.visibility = View.VISIBLE
            }
        }
    }

    override fun initUI() {
        super.initUI()
        if (PictureSelectorLiveDataSingleton.pictureSelectorConfig?.cameraMaskLayout != null) {
            val cameraMaskLayout = PictureSelectorLiveDataSingleton.pictureSelectorConfig?.cameraMaskLayout
            // Inflating with attachToRoot false and then adding it with MATCH_PARENT params makes
            // the mask cover the whole content area.
            val cameraMaskView = LayoutInflater.from(this).inflate(cameraMaskLayout!!, binding.contentLayout, false)
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT,
            )
            binding.contentLayout.addView(cameraMaskView,layoutParams)
            binding.switchCameraButton.visibility = View.GONE
        }
    }
}
