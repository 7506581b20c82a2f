/*
 * Mistakes-book camera on top of the base camera activity. A captured bitmap arrives in
 * doOnTakePhotoDealBitmapResult, and the presenter saves it and reports back through
 * saveTakePhotoBitmapToFileResult. That callback restarts the preview, re-enables the shutter and,
 * on success, opens the edit screen with the saved path. The mask layout id travels under
 * MASK_LAYOUT in the bundle built by newBundle and is read once in initData.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.modules.homePage.takeCamera.activity.base.BaseTakeCameraActivity
import com.zaltalor.mobileprint.modules.homePage.takeCamera.presenter.MultiTakeCameraPresenter
import com.zaltalor.mobileprint.modules.homePage.takeCamera.viewinterface.MultiTakeCameraViewInterface
import utils.IntentUtils

/**
 * Camera of the mistakes book: shows the mask layout it is given over the preview, saves each
 * photo and opens it in MistakesEditActivity (whose Retake closes it and comes back here).
 */
class MistakesTakeCameraActivity :
    BaseTakeCameraActivity<MultiTakeCameraViewInterface, MultiTakeCameraPresenter>(),
    MultiTakeCameraViewInterface {

    override fun createPresenter(): MultiTakeCameraPresenter =
        MultiTakeCameraPresenter(this@MistakesTakeCameraActivity, this@MistakesTakeCameraActivity)

    override fun initData() {
        super.initData()
        // 0 means no mask over the preview.
        val maskLayout = intent.getIntExtra(MASK_LAYOUT, 0)
        if (maskLayout != 0) {
            // The mask is inflated against contentLayout only to get fitting layout params, not
            // attached. It is then added with MATCH_PARENT on both axes after the existing
            // children, so it covers the whole area and draws above them.
            binding.contentLayout.addView(
                LayoutInflater.from(this).inflate(maskLayout, binding.contentLayout, false),
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    override fun doOnTakePhotoDealBitmapResult(takePhotoBitmap: Bitmap) {
        // Saving is left to the presenter, and its outcome comes back in
        // saveTakePhotoBitmapToFileResult below.
        mPresenter.saveTakePhotoBitmapToSystemAlbum(takePhotoBitmap)
    }

    override fun saveTakePhotoBitmapToFileResult(isSuccess: Boolean, newestImagePath: String, takePhotoSize: Int) {
        // The preview and the shutter come back on success and on failure alike, so a failed save
        // still leaves the camera usable for another shot.
        camera1ApiUtils.startCameraPreview()
        btnTakePhotoClickable(true)
        if (isSuccess) {
            // The saved path reaches the edit screen inside an ImageCropBean with crop type 1,
            // packed by MistakesEditActivity.setBundleValue.
            val imageCropBean = ImageCropBean()
            imageCropBean.setPath(newestImagePath)
            imageCropBean.setCropType(1)
            IntentUtils.launchTargetActivityWithBundle(
                this, MistakesEditActivity::class.java, MistakesEditActivity.setBundleValue(imageCropBean)
            )
        }
    }

    override fun btnTakePhotoClickable(clickable: Boolean) {
        binding.takePhotoButton.isClickable = clickable
        // When disabled, the shutter turns gray and the loading overlay covers the preview; when
        // enabled, the normal button returns and the overlay is hidden.
        if (clickable) {
            binding.takePhotoButton.setBackgroundResource(R.drawable.svg_take_camera_button)
            binding.rlTakePhotoPreviewLoad.visibility = android.view.View.GONE
        } else {
            binding.takePhotoButton.setBackgroundResource(R.drawable.svg_take_camera_button_gray)
            binding.rlTakePhotoPreviewLoad.visibility = android.view.View.VISIBLE
        }
    }

    companion object {
        private const val MASK_LAYOUT = "mask_layout"

        /**
         * The int is a layout resource id that initData inflates over the preview; 0 adds no mask.
         */
        fun newBundle(maskLayout: Int): Bundle = Bundle().apply { putInt(MASK_LAYOUT, maskLayout) }
    }
}
