/*
 * Runs one image through smart coloring and lets the user compare the original and the colored
 * result in a ComparisonImageView. getIntentExtras keeps the first ImageCropBean from the intent
 * list. initView wires the clicks and the mode listener. initData subscribes to the presenter's
 * error and result LiveData and then starts the upload. mIsSuccess (coloring, failed or success)
 * controls the retry on the colored tile and the exit confirmation. mIsCancel records that the
 * user only hid the waiting dialog. The loading dialog is a fragment shown under TAG, and each
 * show/hide/dismiss method looks it up by that tag when the field is null.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.smartColor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ImageUtils
import com.zaltalor.baselib.runOnIoThread
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.ActivitySmartColorPreviewBinding
import com.zaltalor.mobileprint.modules.homePage.picture.presenter.SmartColorPreviewPresenter
import com.zaltalor.mobileprint.modules.homePage.picture.view.SmartColorPreviewViewInterface
import com.zaltalor.mobileprint.widget.ComparisonImageView
import dialog.CustomDialog
import dialog.DialogAnimation
import dialog.DialogData
import dialog.DialogType
import dialog.OnDialogClickListener
import dialog.SmartColorLoadingDialog
import fileUtils.FileUtil
import sharepresenter.ShareManager
import utils.CommonUtils

/**
 * @Desc 智能上色图片预览页面
 */

class SmartColorPreviewActivity :
    AppBaseActivity<SmartColorPreviewViewInterface, SmartColorPreviewPresenter, ActivitySmartColorPreviewBinding>(),
    View.OnClickListener,
    SmartColorPreviewViewInterface {

    companion object {

        /**
         * setBundleValue writes the list under this key and getIntentExtras reads it back, so both
         * sides must use this constant.
         */
        const val KEY_IMAGE_CROP_BEAN_LIST = "key_image_crop_bean_list"

        /**
         * 智能上色中的标识
         */
        const val SMART_COLORING = 0

        /**
         * 队列任务失败的标识
         */
        const val SMART_COLORING_FAILED = 1

        /**
         * 队列任务成功的标识
         */
        const val SMART_COLORING_SUCCESS = 2

        /**
         * Builds the extras for starting this page. Only element 0 of the list is used once the
         * page reads it.
         */
        fun setBundleValue(imageCropBeanList: ArrayList<ImageCropBean>): Bundle {
            val bundle = Bundle()
            bundle.putParcelableArrayList(KEY_IMAGE_CROP_BEAN_LIST, imageCropBeanList)
            return bundle
        }
    }

    /**
     * 状态 0：智能上色中 1：队列任务失败 2：队列任务成功
     */
    private var mIsSuccess = SMART_COLORING

    /**
     * 智能上色的等待框
     */
    private var mSmartColorLoadingDialog: SmartColorLoadingDialog? = null

    /**
     * 下方弹框的Builder
     */
    private var mBottomChooseBuilder: CustomDialog.Builder? = null

    /**
     * 取消当前等待框，继续等待后台智能上色结果
     */
    private var mIsCancel = false
    /**
     * Holds the page's only image: path is the original, and croppedPath receives the colored
     * result in showColorImageMode, which print, share and save then read. It stays null when the
     * intent list is missing or empty, and then goSmartColoring uploads nothing.
     */
    private var mImageCropBean: ImageCropBean? = null

    /**
     * The presenter receives this activity as its view, so its LiveData and dialog callbacks come
     * back into the methods below.
     */
    override fun createPresenter(): SmartColorPreviewPresenter {
        return SmartColorPreviewPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivitySmartColorPreviewBinding {
        return ActivitySmartColorPreviewBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only the top padding is set, from getTitleBarLayoutPaddingTop, and the left, right and
        // bottom padding are forced to 0.
        binding.includeActivityCommonTitle.titleLayout.setPadding(
            0,
            getTitleBarLayoutPaddingTop(),
            0,
            0
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.smart_color_title))
        binding?.run {
            includeActivityCommonTitle.tvExport.visibility = View.VISIBLE
            includeActivityCommonTitle.titleLayout.setBackgroundColor(Color.WHITE)
            // Export starts disabled. Only the MODE_AFTER_COLORING branch below enables it, so
            // nothing can be exported before a colored image is shown.
            includeActivityCommonTitle.tvExport.isEnabled = false

            llOriginalImage.setOnClickListener(this@SmartColorPreviewActivity)
            llColorImage.setOnClickListener(this@SmartColorPreviewActivity)
            includeActivityCommonTitle.tvExport.setOnClickListener(this@SmartColorPreviewActivity)
            btnToPrint.setOnClickListener(this@SmartColorPreviewActivity)
            llContrast.setOnClickListener(this@SmartColorPreviewActivity)

            // This listener is the only place that sets the enabled state and highlight of the
            // tiles, export, print and contrast. The click handlers only assign drawMode and rely
            // on this callback to update the controls.
            civSmartColor.setOnModeChangeListener { newMode ->
                //面板切换
                when (newMode) {
                    // Only enables the contrast label. Export, print and the contrast button keep
                    // their state from MODE_AFTER_COLORING, because the contrast button is visible
                    // only in that mode and is the only way into MODE_COMPARISON.
                    ComparisonImageView.MODE_COMPARISON -> {
                        tvContrast.isEnabled = true
                    }
                    // Showing the original hides and disables the contrast button and disables
                    // export and print. The original tile gets the highlighted background and the
                    // colored tile gets the plain one.
                    ComparisonImageView.MODE_BEFORE_COLORING -> {
                        tvContrast.isEnabled = false
                        llContrast.visibility = View.GONE
                        llContrast.isEnabled = false
                        includeActivityCommonTitle.tvExport.isEnabled = false
                        tvOriginalImage.isEnabled = true
                        tvColorImage.isEnabled = false
                        btnToPrint.isEnabled = false
                        llOriginalImage.background =
                            AppCompatResources.getDrawable(this@SmartColorPreviewActivity, R.drawable.bg_ffe7e7_radius_8dp)
                        llColorImage.background =
                            AppCompatResources.getDrawable(this@SmartColorPreviewActivity, R.drawable.bg_f8f9fb_radius_8dp)
                    }

                    // Showing the colored image enables export and print and reveals the contrast
                    // button. tvContrast is turned off so the contrast button's next tap enters
                    // MODE_COMPARISON.
                    ComparisonImageView.MODE_AFTER_COLORING -> {
                        tvContrast.isEnabled = false
                        includeActivityCommonTitle.tvExport.isEnabled = true
                        tvOriginalImage.isEnabled = false
                        tvColorImage.isEnabled = true
                        llContrast.visibility = View.VISIBLE
                        llContrast.isEnabled = true
                        btnToPrint.isEnabled = true
                        llOriginalImage.background =
                            AppCompatResources.getDrawable(this@SmartColorPreviewActivity, R.drawable.bg_f8f9fb_radius_8dp)
                        llColorImage.background =
                            AppCompatResources.getDrawable(this@SmartColorPreviewActivity, R.drawable.bg_ffe7e7_radius_8dp)
                    }
                }
            }

            //页面传入路径
            civSmartColor.apply {
                // Posting defers the call until the UI thread's queue reaches it, instead of
                // running it inside initView. mImageCropBean may be null here, and then a null
                // path is passed.
                post {
                    setImageOriginalPath(mImageCropBean?.path)
                }
            }
        }

        // 智能上色页面曝光量
        BuryingPointBusiness.commonPageVisit("COLOR_PHOTO")
    }

    /**
     * Both observers are registered before goSmartColoring starts the upload, so the dialog and
     * the mode switch react to whatever the presenter posts.
     */
    override fun initData() {
        //队列任务失败
        mPresenter.mErrorLiveData.observe(this) {
            // Only errors whose second value is false are handled. They close the dialog and set
            // the failed state so that the next tap on the colored tile retries. The toast shows
            // an empty text when the message is null.
            if (!it.second) {
                dismissLoadingDialog()
                mIsSuccess = SMART_COLORING_FAILED
                PtToastUtils.showShort(it.first ?: "")
            }
        }

        mPresenter.mResultLiveData.observe(this) {
            // A true flag ends the page timer started in goSmartColoring, marks success, which
            // makes finish ask before leaving, and shows the result. A false flag is only logged.
            // The dialog is dismissed in both cases.
            if (it.second) {
                BuryingPointBusiness.commonPageTimerEnd("COLOR_PHOTO_PAGE_DURATION")

                mIsSuccess = SMART_COLORING_SUCCESS
                showColorImageMode(it.first)
            } else {
                PtLogUtils.i(TAG, it.first ?: "")
            }
            dismissLoadingDialog()
        }
        //开始智能上色
        goSmartColoring()
    }

    /**
     * 执行智能上色
     */
    private fun goSmartColoring() {
        // Runs only when an image was passed in. The timer started here is ended by the result
        // observer on success.
        mImageCropBean?.apply {
            // 智能上色页面计时器开始
            BuryingPointBusiness.commonPageTimerStart("COLOR_PHOTO_PAGE_DURATION")

            mPresenter.uploadFileByPath(path)
        }

    }

    override fun getIntentExtras(intent: Intent?) {
        intent?.apply {
            // Reads the list under KEY_IMAGE_CROP_BEAN_LIST and keeps only its first element. A
            // null or empty list leaves mImageCropBean as it was.
            getParcelableArrayListExtra<ImageCropBean>(KEY_IMAGE_CROP_BEAN_LIST).run {
                if (CollectionUtils.isNotEmpty(this)) {
                    PtLogUtils.i(TAG, "getIntentExtras: 页面传入的预览图片文件路径List = $this")
                    mImageCropBean = this?.get(0)
                } else {
                    PtLogUtils.i(TAG, "imageCropBeanList is empty")
                }
            }
        }
    }

    /**
     * Each branch sends its analytics event first. Mode changes go through drawMode so that the
     * mode listener updates the controls.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            //原图
            R.id.ll_original_image -> {
                binding?.run {
                    // 智能上色页点击数值统计 - 点击点击原图
                    BuryingPointBusiness.commonClickVisit(
                        "COLOR_PHOTO",
                        "ORIGINAL_IMG"
                    )
                    civSmartColor.drawMode = ComparisonImageView.MODE_BEFORE_COLORING
                }
            }
            //上色图
            R.id.ll_color_image -> {
                // 智能上色页点击数值统计 - 点击上色图
                BuryingPointBusiness.commonClickVisit(
                    "COLOR_PHOTO",
                    "COLOR_IMG"
                )
                //没有彩图的时候，点击框框弹出等待窗
                if (mImageCropBean?.croppedPath.isNullOrBlank()) {
                    // With no colored image yet, a failed state is reset to SMART_COLORING and the
                    // upload is run again. In any other state the hidden waiting dialog is shown
                    // again instead.
                    if (mIsSuccess == SMART_COLORING_FAILED) {
                        mIsSuccess = SMART_COLORING
                        goSmartColoring()
                    } else
                        showLoadingDialog()
                } else {
                    // A colored image already exists, for example after the user cancelled the
                    // dialog and the result arrived later, so it is displayed directly.
                    binding?.civSmartColor?.drawMode = ComparisonImageView.MODE_AFTER_COLORING
                }
            }
            //对比图
            R.id.ll_contrast -> {
                // Shadows the nullable property so the code below can use the binding without safe
                // calls.
                val binding = binding ?: return
                // 智能上色页点击数值统计 - 点击对比图
                BuryingPointBusiness.commonClickVisit(
                    "COLOR_PHOTO",
                    "COMPARE"
                )
                // tvContrast is enabled only in MODE_COMPARISON, so this button toggles between the
                // comparison and the colored image.
                if (binding.tvContrast.isEnabled) {
                    binding.civSmartColor.drawMode = ComparisonImageView.MODE_AFTER_COLORING
                } else {
                    binding.civSmartColor.drawMode = ComparisonImageView.MODE_COMPARISON
                }
            }
            //导出
            R.id.tv_export -> {
                // Fast repeated taps are ignored, so two export sheets cannot be opened.
                if (CommonUtils.isFastDoubleClick) {
                    return
                }

                // 智能上色页点击数值统计 - 点击导出
                BuryingPointBusiness.commonClickVisit(
                    "COLOR_PHOTO",
                    "EXPORT"
                )
                showShareBottomChooseDialog()
            }
            //去打印
            R.id.btn_to_print -> {
                if (CommonUtils.isFastDoubleClick) {
                    return
                }
                // 智能上色页点击数值统计 - 点击去打印
                BuryingPointBusiness.commonClickVisit(
                    "COLOR_PHOTO",
                    "GO_PRINT"
                )
                // Sends a one-element array holding the colored path. The print button is enabled
                // only in MODE_AFTER_COLORING, which the result reaches after croppedPath is set.
                mImageCropBean?.run {
                    StartJumpActivity.forwardPrintActivity(
                        this@SmartColorPreviewActivity,
                        arrayOf(this.croppedPath)
                    )
                }
            }
        }
    }

    /**
     * The dialog is created only when the field is null, so later calls reuse the same instance
     * and its cancel listener.
     */
    override fun firstShowLoadingDialog() {
        //添加等待框
        val loadingTitle = getString(R.string.smart_color_loading_title)
        val loadingContent = getString(R.string.smart_color_loading_content)
        if (null == mSmartColorLoadingDialog) {
            mSmartColorLoadingDialog = SmartColorLoadingDialog(
                loadingTitle,
                loadingContent
            ).apply {
                setItemClickListener {
                    // 智能上色等待框点击数值统计 - 点击取消按钮
                    BuryingPointBusiness.commonClickVisit(
                        "COLOR_PHOTO",
                        "CANCEL_COLOR"
                    )
                    // Cancel only hides the dialog; coloring keeps running. The flag stops the
                    // result from forcing the view into MODE_AFTER_COLORING.
                    mIsCancel = true
                    // Hiding instead of dismissing keeps the fragment under TAG, so
                    // showLoadingDialog can reopen it and dismissLoadingDialog can still close it.
                    hideLoadingDialog()
                }
            }
        }
        mSmartColorLoadingDialog?.run {
            // 如果fragment等待框已被Detached，则不弹框
            if (this.isDetached) {
                return
            }

            // 智能上色等待框点击数值统计 - 等待框已打开统计计时开始
            BuryingPointBusiness.commonPageTimerStart("COLOR_PHOTO_WAIT_BOX_DURATION")

            // The TAG used here is the key the other dialog methods pass to findFragmentByTag when
            // mSmartColorLoadingDialog is null.
            this.show(supportFragmentManager, TAG)
        }
    }

    override fun hideLoadingDialog() {
        if (null == mSmartColorLoadingDialog) {
            // When the field is null, falls back to the fragment registered under TAG.
            mSmartColorLoadingDialog = supportFragmentManager.findFragmentByTag(TAG) as SmartColorLoadingDialog
        }
        mSmartColorLoadingDialog?.run {
            // Only a visible window is hidden and ends the wait-box timer, so a second hide does
            // not end the timer twice.
            if (null != this.dialog?.window?.decorView && this.dialog?.window!!.decorView.visibility == View.VISIBLE) {
                // 智能上色等待框点击数值统计 - 等待框已关闭统计计时结束
                BuryingPointBusiness.commonPageTimerEnd("COLOR_PHOTO_WAIT_BOX_DURATION")

                dialog?.hide()
            }
        }
    }

    override fun showLoadingDialog() {
        if (null == mSmartColorLoadingDialog) {
            supportFragmentManager.findFragmentByTag(TAG).run {
                this?.let {
                    mSmartColorLoadingDialog = it as SmartColorLoadingDialog
                }
            }
        }
        mSmartColorLoadingDialog?.run {
            // Dialog.hide sets the decor view to GONE, so this test matches only a dialog that was
            // hidden, not one already showing or never created.
            if (null != this.dialog?.window?.decorView && this.dialog?.window!!.decorView.visibility == View.GONE) {
                // 智能上色等待框点击数值统计 - 等待框已打开统计计时开始
                BuryingPointBusiness.commonPageTimerStart("COLOR_PHOTO_WAIT_BOX_DURATION")

                dialog?.show()
                // Reopening the dialog clears the cancel flag, so the pending result switches the
                // view to the colored image again.
                if (mIsCancel) {
                    mIsCancel = false
                }
            }
        }
    }

    /**
     * Like showLoadingDialog, this recovers the fragment from TAG when the field is null before
     * acting.
     */
    override fun dismissLoadingDialog() {
        if (null == mSmartColorLoadingDialog) {
            supportFragmentManager.findFragmentByTag(TAG).run {
                this?.let {
                    mSmartColorLoadingDialog = it as SmartColorLoadingDialog
                }
            }
        }
        mSmartColorLoadingDialog?.run {
            if (this.isDetached) {
                return
            }
            // The timer is ended only if the window is still visible. A dialog hidden by cancel
            // already ended it in hideLoadingDialog.
            if (null != this.dialog?.window?.decorView && this.dialog?.window!!.decorView.visibility == View.VISIBLE) {
                // 智能上色等待框点击数值统计 - 等待框已关闭统计计时结束
                BuryingPointBusiness.commonPageTimerEnd("COLOR_PHOTO_WAIT_BOX_DURATION")
            }
            this.dismiss()
        }
    }


    /**
     * croppedPath is stored before the mode change, because switching to MODE_AFTER_COLORING
     * enables print and export, which read it. For example, if the user cancels the dialog,
     * mIsCancel is true: the path is stored but the view stays in its mode until the colored tile
     * is tapped.
     */
    override fun showColorImageMode(coloringPath: String?) {
        binding?.run {
            mImageCropBean?.croppedPath = coloringPath
            civSmartColor.setImageColorPath(coloringPath)
            if (!mIsCancel) {
                civSmartColor.drawMode = ComparisonImageView.MODE_AFTER_COLORING
            }
        }
    }

    override fun finish() {
        // The user is asked to confirm only after a successful coloring. During coloring or after
        // a failure, the activity closes immediately.
        if (mIsSuccess == SMART_COLORING_SUCCESS) {
            DialogData.showDialogWithTwoButton(
                this,
                getString(R.string.PT_Main_AddDevice_Tips),
                getString(R.string.abandon_current_operation),
                getString(R.string.login_cancle),
                getString(R.string.confirm),
                object : DialogData.DialogClick {
                    override fun successful() {
                        // 智能上色页点击数值统计 - 点击提示框确认
                        BuryingPointBusiness.commonClickVisit("COLOR_PHOTO", "CONFIRM_EXIT")
                        // Calls the superclass finish directly, because calling finish here would
                        // reach this override again and show the prompt a second time.
                        super@SmartColorPreviewActivity.finish()
                    }

                    override fun cancel() {
                        //只需要关闭弹框即可
                    }
                })
        } else
            super.finish()
    }

    private fun showShareBottomChooseDialog() {
        // The bottom sheet builder is created on first export and reused afterwards, and onDestroy
        // clears it.
        if (null == mBottomChooseBuilder) {
            mBottomChooseBuilder = CustomDialog
                .Builder(
                    this@SmartColorPreviewActivity,
                    DialogType.SMART_COLOR_SHARE_BOTTOM_CHOOSE_STYLE,
                    R.style.custom_dialog_style
                )
                .setCancelable(true)
                .setAnimation(DialogAnimation.BOTTOM)
                .setOnClickListener(object : OnDialogClickListener {
                    override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                        // 获取按钮 ID
                        val buttonId = any as? Int

                        when (buttonId) {
                            R.id.tv_share_friends -> {
                                // 执行分享操作
                                BuryingPointBusiness.commonClickVisit("COLOR_PHOTO", "SHARE_TO_FRIEND")
                                mImageCropBean?.let {
                                    // Shares a one-element array with the colored file path.
                                    ShareManager.getInstance()
                                        .shareFiles(this@SmartColorPreviewActivity, arrayOf(it.croppedPath))
                                }
                            }
                            R.id.tv_save_album -> {
                                // 执行保存操作
                                BuryingPointBusiness.commonClickVisit("COLOR_PHOTO", "SAVE_TO_ALBUM")
                                // Decodes the colored file and saves it to the album as JPEG.
                                // Success is judged by whether the returned file exists, so a null
                                // result gives the failure toast.
                                val bitmap = BitmapFactory.decodeFile(mImageCropBean?.croppedPath)
                                val result =
                                    ImageUtils.save2Album(bitmap, "Zaltalor_Album", Bitmap.CompressFormat.JPEG, true)
                                if (result != null && result.exists()) {
                                    PtToastUtils.showShort(getString(R.string.save_successful))
                                } else {
                                    PtToastUtils.showShort(getString(R.string.save_failed))
                                }
                            }
                        }
                        // The sheet is dismissed after any button, whatever branch ran.
                        dialog.dismiss()
                    }
                })
        }
        mBottomChooseBuilder?.show()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Temporary images are cleared on an IO thread so file deletion does not run on the main
        // thread.
        runOnIoThread {
            FileUtil.clearTempImagePathNotSunDir(true)
        }
        // Both dialogs are dismissed and their fields cleared. The next creation builds new
        // instances.
        mBottomChooseBuilder?.run {
            this.dismiss()
            this@SmartColorPreviewActivity.mBottomChooseBuilder = null
        }
        mSmartColorLoadingDialog?.run {
            this.dismiss()
            this@SmartColorPreviewActivity.mSmartColorLoadingDialog = null
        }
    }

    override fun doOnToolbarBackClick(view: View?) {
        // Ignores fast repeated back taps before handing the click to the base class.
        if (CommonUtils.isFastDoubleClick) {
            return
        }
        super.doOnToolbarBackClick(view)
    }

}
