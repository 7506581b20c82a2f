/*
 * Camera screen for A3 cutting that collects captured or gallery-picked photo paths and hands them
 * to A3PaperCuttingPreviewActivity, finishing itself when it does. forward puts the mask layout
 * and the maximum count into the launching bundle. getIntentExtras reads the count and empties the
 * path list, and initData overlays the optional mask. Each captured bitmap goes to the presenter
 * through doOnTakePhotoDealBitmapResult, and saveTakePhotoBitmapToFileResult records the saved
 * path and checks the limit. Tapping the thumbnail hands over whatever has been collected so far.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.main

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ActivityBaseTakeCameraBinding
import com.zaltalor.mobileprint.modules.homePage.a3cutting.constant.A3SourceTypeEnum
import com.zaltalor.mobileprint.modules.homePage.a3cutting.preview.A3PaperCuttingPreviewActivity
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorBuilder
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener
import com.zaltalor.mobileprint.modules.homePage.takeCamera.activity.base.BaseTakeCameraActivity
import com.zaltalor.mobileprint.modules.homePage.takeCamera.presenter.MultiTakeCameraPresenter
import com.zaltalor.mobileprint.modules.homePage.takeCamera.viewinterface.MultiTakeCameraViewInterface

import lanviRex.createViewProvider

import utils.IntentUtils

class A3CameraToPhotoActivity :
    BaseTakeCameraActivity<MultiTakeCameraViewInterface, MultiTakeCameraPresenter>(),
    MultiTakeCameraViewInterface {

    /**
     * 最大的选择数量
     */
    private var mMaxCount = 0

    // 记录拍照的照片的文件地址集合
    private val mCameraFilePath = ArrayList<String>()

    override fun createPresenter(): MultiTakeCameraPresenter =
        MultiTakeCameraPresenter(this@A3CameraToPhotoActivity, this@A3CameraToPhotoActivity)

    override fun getIntentExtras(intent: Intent?) {
        super.getIntentExtras(intent)
        // A missing extra or a null intent leaves the limit at 0, so the first successful photo
        // already triggers the hand-off in saveTakePhotoBitmapToFileResult. The path list is
        // cleared so paths from an earlier intent are not carried over.
        mMaxCount = intent?.getIntExtra(MAX_COUNT, 0) ?: 0
        mCameraFilePath.clear()
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        // 点击缩略图
        binding.thumbnailPreviewButton.setOnClickListener {
            // Passes the photos collected so far with the camera source type, then finishes this
            // screen.
            A3PaperCuttingPreviewActivity.forwardActivity(
                this@A3CameraToPhotoActivity,
                mCameraFilePath.toTypedArray(),
                A3SourceTypeEnum.TAKE_CAMERA.type
            )
            finish()
        }
    }

    /**
     * @fun 拍照处理成功并且存入到本地，并返回新的照片文件地址
     * @param newestImagePath String 新照片文件地址
     * @param takePhotoSize Int 已经拍了多少张照片
     */
    override fun saveTakePhotoBitmapToFileResult(
        isSuccess: Boolean,
        newestImagePath: String,
        takePhotoSize: Int
    ) {
        Log.i(TAG, "saveTakePhotoBitmapToFileSuccess: 拍照成功 $newestImagePath")
        // The preview is restarted and the buttons re-enabled whether or not the save succeeded;
        // only a success updates the thumbnail, the path list and the count.
        camera1ApiUtils.startCameraPreview()
        // 可以点击拍照按钮
        btnTakePhotoClickable(true)
        if (isSuccess) {
            // 用来显示当前拍照成功的图片
            binding.thumbnailPreviewButton.visibility = View.VISIBLE
            binding.takePhotoThumbnailImageView.outlineProvider =
                binding.takePhotoThumbnailImageView.createViewProvider(4f)
            binding.takePhotoThumbnailImageView.clipToOutline = true
            Glide.with(this@A3CameraToPhotoActivity)
                .load(newestImagePath)
                .centerCrop()
                .into(binding.takePhotoThumbnailImageView)
            // 记录拍成功的图片文件地址
            mCameraFilePath.add(newestImagePath)
            // The badge shows the takePhotoSize passed in, not the size of mCameraFilePath.
            binding.redRadioView.setText(takePhotoSize.toString())
            // Hands off once the reported count reaches the limit: with a limit of 3, the third
            // successful photo gives 3 <= 3 and opens the preview with all three paths.
            if (mMaxCount <= takePhotoSize) {
                // 结束当前的页面，跳转到预览的页面
                A3PaperCuttingPreviewActivity.forwardActivity(
                    this@A3CameraToPhotoActivity,
                    mCameraFilePath.toTypedArray(),
                    A3SourceTypeEnum.TAKE_CAMERA.type
                )
                finish()
            }
        }
    }

    /**
     * 设置拍照按钮是否可点击，并切换加载视图的显示
     */
    override fun btnTakePhotoClickable(clickable: Boolean) {
        // Disabling grays the take button, blocks the thumbnail button too and shows the loading
        // overlay, so neither a second capture nor a hand-off can be clicked while one is being
        // processed.
        binding.apply {
            takePhotoButton.isClickable = clickable
            thumbnailPreviewButton.isClickable = clickable
            if (clickable) {
                takePhotoButton.setBackgroundResource(R.drawable.svg_take_camera_button)
                rlTakePhotoPreviewLoad.visibility = View.GONE
            } else {
                takePhotoButton.setBackgroundResource(R.drawable.svg_take_camera_button_gray)
                rlTakePhotoPreviewLoad.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gallery picks are capped at mMaxCount and forwarded with the same TAKE_CAMERA source
        // type as captured photos; cancelling the picker leaves this screen open.
        binding.aivCsGalleryButton.clickThrottleFirst {
            // 点击进入相册页面，直接拉起相册选择弹窗
            PictureSelectorBuilder.create(this@A3CameraToPhotoActivity)
                .setPhotoSelectorMode(0)
                .setMaxSelectCount(mMaxCount)
                .setIsNeedTakeCamera(false)
                .startActivity(object : OnResultCallbackListener {
                    override fun onResult(photoFilePathArray: Array<String>) {
                        val bundle = A3PaperCuttingPreviewActivity.setBundleValue(
                            photoFilePathArray,
                            A3SourceTypeEnum.TAKE_CAMERA.type
                        )
                        IntentUtils.launchTargetActivityWithBundle(
                            this@A3CameraToPhotoActivity,
                            A3PaperCuttingPreviewActivity::class.java,
                            bundle
                        )
                        finish()
                    }
                    override fun onCancel() {}
                })
        }
    }

    /**
     * 获取拍照录入的Bitmap
     * 数据为对拍照的绘制出Bitmap图片
     * @param takePhotoBitmap Bitmap
     */
    override fun doOnTakePhotoDealBitmapResult(takePhotoBitmap: Bitmap) {
        Log.i(TAG, "doOnTakePhotoDealBitmapResult: 收到 拍照byte[]数据 转换为Bitmap 处理结果")
        // The bitmap is passed by name to the presenter's system-album save.
        mPresenter.saveTakePhotoBitmapToSystemAlbum(bitmap = takePhotoBitmap)
    }

    override fun takeCameraSuccess() {
        // After a capture the gallery button is swapped for the thumbnail preview and its arrow;
        // initData shows the gallery button only at setup.
        super.takeCameraSuccess()
        // 隐藏相册按钮，显示缩略图预览
        binding.aivCsGalleryButton.gone()
        binding.thumbnailPreviewButton.visible()
        binding.aivCsGalleryArrowButton.visible()
    }

    override fun initData() {
        super.initData()
        val intExtra = intent.getIntExtra(MASK_LAYOUT, 0)
        // A non-zero layout resource from the intent is inflated and laid over the content at full
        // size; 0, the default from forward, adds nothing.
        if (intExtra != 0) {
            binding.contentLayout.addView(LayoutInflater.from(this).inflate(intExtra, binding.contentLayout, false),RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            ))
        }
        binding.aivCsGalleryButton.visible()
    }

    companion object {
        private const val MASK_LAYOUT = "mask_layout"
        private const val MAX_COUNT = "max_count"
        fun forward(
            ctx: Context,
            maskLayout: Int = 0,
            maxCount: Int = 0
        ) {
            // Both extras are always written, so omitted arguments arrive as 0: no mask and a
            // limit of 0.
            val bundle = Bundle().apply {
                putInt(MASK_LAYOUT, maskLayout)
                putInt(MAX_COUNT, maxCount)
            }
            IntentUtils.launchTargetActivityWithBundle(ctx, A3CameraToPhotoActivity::class.java, bundle)
        }
    }
}
