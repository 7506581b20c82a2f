/*
 * Entry screen for smart coloring. It shows a before-and-after ComparisonImageView built from two
 * bundled images and logs page analytics under "COLOR_GUIDE" with the timer enabled. The
 * experience button logs a click, clears temporary images and opens the picture selector. The
 * chosen file paths are then converted to ImageCropBean items and handed to
 * SmartColorPreviewActivity in a bundle. The screen has no logic of its own to drive, so it uses
 * EmptyPresenter.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.smartColor

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

import evsazo.BuryingPointBusiness

import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.ActivitySmartColorIntroduceBinding
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorBuilder
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener
import com.zaltalor.mobileprint.widget.ComparisonImageView
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

import fileUtils.FileUtil

import utils.IntentUtils

/**
 * 上色介绍页
 */
class SmartColorIntroduceActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivitySmartColorIntroduceBinding>(),
    EmptyInterface {

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivitySmartColorIntroduceBinding {
        return ActivitySmartColorIntroduceBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only the top padding is set, using the base class value. This works together with the
        // transparent status bar color returned by getStatusBarColorRes.
        binding.includeActivityCommonTitle.titleLayout.setPadding(
            0,
            getTitleBarLayoutPaddingTop(),
            0,
            0
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            // Runs after the view has been laid out, with both images at the same 8f value.
            // drawMode below is applied before these images are set.
            civImage.post {
                civImage.setImageOriginalRes(
                    R.mipmap.image_smart_color_original,
                    8f
                )
                civImage.setImageColorRes(
                    R.mipmap.image_smart_color_colour,
                    8f
                )
            }
            civImage.drawMode = ComparisonImageView.MODE_COMPARISON
            btnToExperience.setOnClickListener {
                // The click event uses the same "COLOR_GUIDE" key as the page source so it is
                // grouped with this page.
                BuryingPointBusiness.commonClickVisit(
                    "COLOR_GUIDE",
                    "EXPERIENCE_NOW"
                )
                jumpToPictureSelectActivity()
            }
        }
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.transparent
    }

    private fun jumpToPictureSelectActivity() {
        // Temporary images are cleared before the selector opens, so that files from an earlier
        // selection are removed first.
        FileUtil.clearTempImagePathNotSunDir(false)
        // The values 20 and 1 are passed to the selector as they are. The selection result comes
        // back only through the callback below.
        PictureSelectorBuilder.create(this@SmartColorIntroduceActivity).setPhotoMaxSize(20)
            .setPhotoSelectorMode(1)
            .startActivity(object : OnResultCallbackListener {
                // Cancelling the selector does nothing, and the user stays on this screen.
                override fun onCancel() {
                }

                // Each returned path becomes one ImageCropBean. The list goes to
                // SmartColorPreviewActivity through its own setBundleValue, so the key names stay
                // defined in that activity.
                override fun onResult(photoFilePathArray: Array<String>) {
                    val list: ArrayList<ImageCropBean> =
                        ImageCropBean.Conversion.photoFilePathArrayToImageCropBeanList(
                            photoFilePathArray
                        )
                    val bundle = SmartColorPreviewActivity.setBundleValue(list)
                    IntentUtils.launchTargetActivityWithBundle(
                        this@SmartColorIntroduceActivity,
                        SmartColorPreviewActivity::class.java, bundle
                    )
                }
            })

    }

    /**
     * The screen reads no intent extras and loads no data at start.
     */
    override fun getIntentExtras(intent: Intent?) {
    }

    override fun initData() {
    }

    /**
     * Turns on the page timer. Its events are reported under the source returned by
     * setPageBuryingPointSource.
     */
    override fun isOpenTimerBuryingPoint(): Boolean {
        return true
    }

    override fun setPageBuryingPointSource(): String {
        return "COLOR_GUIDE"
    }
}
