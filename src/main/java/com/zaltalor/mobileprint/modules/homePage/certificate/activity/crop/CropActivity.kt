/*
 * The MVP base drives initView, which attaches a CropPresenter, sets the title, reads both URIs
 * and loads the picture; initData does nothing. Cropping runs only from the title's end text.
 * uCrop's callback then sets the result and finishes the screen on success and on failure alike.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.crop

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.BaseMvpActivity
import com.zaltalor.mobileprint.databinding.ActivityCropBinding
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.crop.presenter.CropPresenter
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.crop.view.ICropView
import utils.ResString

/**
 * 图片裁剪界面: shows the picture at the input URI in the layout's UCropView; the title's end
 * menu saves the framed part to the output URI and returns RESULT_OK with that URI under the
 * same key. A missing URI, a picture that cannot be loaded or a failed crop returns
 * RESULT_CANCELED.
 */
class CropActivity : BaseMvpActivity<CropPresenter, ActivityCropBinding>(), ICropView {

    /**
     * The keys carry the uCrop library's namespace; the output key is used both for the request
     * and for the returned URI.
     */
    companion object {
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityCropBinding {
        return ActivityCropBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The presenter is created and attached before anything else that could call back into the
        // view.
        mPresenter = CropPresenter()
        mPresenter?.attachView(this)
        initTitle(ResString.getString(R.string.PT_Image_Crop_Tittle))
        binding.includeTitle.text.visibility = View.VISIBLE
        binding.includeTitle.text.setText(R.string.PT_Complete_Btn)
        binding.includeTitle.text.setOnClickListener { cropAndSave() }

        val inputUri: Uri? = intent.getParcelableExtra(EXTRA_INPUT_URI)
        val outputUri: Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
        // Both URIs are required because setImageUri takes the output URI as where the cropped
        // file will be written.
        if (inputUri == null || outputUri == null) {
            Log.e(TAG, "initView: input or output uri missing")
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        // A load error ends the screen with RESULT_CANCELED instead of leaving an empty crop view.
        try {
            binding.ucrop.cropImageView.setImageUri(inputUri, outputUri)
        } catch (e: Exception) {
            Log.e(TAG, "initView: the picture cannot be loaded", e)
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun initData() {
    }

    private fun cropAndSave() {
        // The picture is saved as JPEG at quality 90, and the outcome arrives later through the
        // callback, not as a return value.
        binding.ucrop.cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int) {
                // putExtra returns the activity's own launching intent, so the caller gets back
                // every extra it sent, with the output key now holding the saved file's URI.
                setResult(RESULT_OK, intent.putExtra(EXTRA_OUTPUT_URI, resultUri))
                finish()
            }

            override fun onCropFailure(t: Throwable) {
                Log.e(TAG, "cropAndSave: crop failed", t)
                setResult(RESULT_CANCELED)
                finish()
            }
        })
    }
}
