/*
 * Previews phone-scanned images taken from the launching intent, lets the user switch between a
 * tiled and a big-picture fragment in one container, and handles sorting, editing, adding more
 * photos, exporting and saving. The photo lists and the current preview mode live in
 * PhoneScanPreviewViewModel; this activity fills those lists, calls the view model, and reacts to
 * its LiveData. Processing state greys out buttons, failure counts raise a dialog, and save
 * outcomes close the loading dialog. The sort, edit and continue-add screens share one result
 * launcher, which branches on the "keyFrom" extra they return and writes the results back into the
 * view model's lists. Leaving goes through a confirmation dialog, then a countdown-driven finish
 * that returns the route source to the caller.
 */
package com.zaltalor.mobileprint.modules.homePage.phoneScan.preview

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import evsazo.BuryingPointBusiness
import com.example.model_common.AppToast
import com.example.model_common.ext.dp2Px
import com.zaltalor.baselib.utils.DeviceUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.ActivityPhoneScanPreviewV2Binding
import com.zaltalor.mobileprint.modules.homePage.certificatePreview.export.FilesExportDialogFragment
import com.zaltalor.mobileprint.modules.homePage.imageEdit.MultiImageEditActivity
import com.zaltalor.mobileprint.modules.homePage.phoneScan.preview.viewmodel.PhoneScanPreviewViewModel
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.FileSortActivity
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.SaveFileResultActivity
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.dialog.SaveFileDialog
import com.zaltalor.mobileprint.modules.homePage.printerScan.bean.ScanPreviewMode
import com.zaltalor.mobileprint.utils.CountDownUtil
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import utils.CommonApp
import utils.CommonUtils
import utils.IntentUtils
import utils.ResString
import utils.ResourceUtils

/**
 * Passes EmptyInterface and EmptyPresenter to the base class, so the work here runs through the
 * view model rather than a presenter.
 */
class PhoneScanPreviewActivityV2 :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityPhoneScanPreviewV2Binding>(),
    EmptyInterface {

    /**
     * Holds the latest one-button tip dialog so its own click listener can dismiss it.
     */
    var mOneButtonDialog: CustomDialog.Builder? = null
    /**
     * Holds the latest two-button dialog. Both showTipDialogWithTwoButton and
     * showDeletePhotoConfirmDialog overwrite it, so only the most recently opened one is reachable
     * here.
     */
    var mTwoButtonDialog: CustomDialog.Builder? = null
    /**
     * Set by finishActivity and cancelled in onDestroy, so a pending countdown is stopped when the
     * activity goes away.
     */
    private var mCountDownInstance: CountDownUtil? = null
    private val mPhoneScanPreviewViewModel: PhoneScanPreviewViewModel by viewModels()
    /**
     * Value of "keyFrom" from the launching intent, or empty when absent. finishActivity sends it
     * back to the caller.
     */
    private var mRouteSource: String = ""

    /**
     * Built lazily once and reused across saves. It cannot be cancelled by the user, so only
     * showRepeatFileNameDialog, saveFileSuccess or saveFileFailed close it.
     */
    private val mSaveFileLoadingDialog: CustomDialog.Builder by lazy {
        val message = ResourceUtils.getString(R.string.PT_Wait_Save)
        CustomDialog.Builder(
            this,
            DialogType.PURE_LOADING,
            R.style.custom_dialog_style
        )
            .setCancelable(false)
            .setMessage(message)
    }
    /**
     * Created on first display and then reused on every later switch. Read it only after checking
     * isScanPreviewTiledModeFragmentInitialed, since reading it earlier throws.
     */
    private lateinit var mPhoneScanPreviewTiledModeFragment: PhoneScanPreviewTiledModeFragment
    /**
     * Same lifecycle as the tiled fragment, guarded by
     * isScanPreviewBigPictureModeFragmentInitialed.
     */
    private lateinit var mPhoneScanPreviewBigPictureModeFragment: PhoneScanPreviewBigPictureModeFragment

    override fun initData() {}

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityPhoneScanPreviewV2Binding? {
        return ActivityPhoneScanPreviewV2Binding.inflate(layoutInflater)
    }

    /**
     * Resets the view model before adding the intent's photos, so a new intent does not append to
     * an old list. initData runs even when no photos arrived.
     */
    override fun getIntentExtras(intent: Intent?) {
        mRouteSource = intent?.getStringExtra("keyFrom") ?: ""
        mPhoneScanPreviewViewModel.reset()
        // API 33 and above use the typed getParcelableArrayListExtra overload; older versions fall
        // back to the untyped one.
        val photoList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableArrayListExtra("key_photo_list", ImageCropBean::class.java)
        } else {
            intent?.getParcelableArrayListExtra<ImageCropBean>("key_photo_list")
        }
        photoList.let {
            // A null or empty extra adds nothing, and the view model keeps the state left by
            // reset.
            if (!photoList.isNullOrEmpty()) {
                mPhoneScanPreviewViewModel.photoList.addAll(photoList)
            }
        }
        //初始化数据
        mPhoneScanPreviewViewModel.initData()
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only the top padding is set, using the base class's value; the other sides are forced to
        // zero.
        binding.llTileBarWrap.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        BuryingPointBusiness.commonPageVisit("PICTURE_SCAN", "COPY_SCAN", null)
        initTitle(ResourceUtils.getString(R.string.PT_Scan_PhotoScan_Title))

        // Posted so the title has been laid out; before layout its width would read as zero.
        binding.titleName.post {
            val tvTitleNameWidth = binding.titleName.width
            val screenWidth = DeviceUtils.getScreenWidth()
            PtLogUtils.d(TAG, "initView: tvTitleNameWidth = $tvTitleNameWidth\tscreenWidth = $screenWidth")
            val totalMargin = 120.dp2Px()
            // For example, with a 1080 px screen and 120.dp2Px() returning 360, maxWidth is 720,
            // so an 800 px title is clamped to 720 and given a 40.dp2Px() end margin.
            val maxWidth = screenWidth - totalMargin
            PtLogUtils.d(TAG, "initView: totalMargin = $totalMargin\tmaxWidth = $maxWidth")
            if(tvTitleNameWidth > maxWidth){
                binding.titleName.width = maxWidth
                val marginEnd = 40.dp2Px()
                val layoutParams = binding.titleName.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginEnd = marginEnd
                binding.titleName.layoutParams = layoutParams
            }
        }

        // The mode comes from the view model, which outlives configuration changes, so a recreated
        // activity reopens the mode it last showed.
        if (mPhoneScanPreviewViewModel.mCurrentPreViewMode == ScanPreviewMode.PREVIEW_MODE_TILED) {
            displayScanPreviewTiledModeFragment()
        }else {
            displayScanPreviewBigPictureModeFragment()
        }

        mPhoneScanPreviewViewModel.checkExecuteRecognizeEdge()

        // A position from the view model stores the shared index and then flips to the other
        // preview mode.
        mPhoneScanPreviewViewModel.mSwitchFragmentLiveData.observe(this) { itemPosition ->
            switchFragment(itemPosition)
        }

        mPhoneScanPreviewViewModel.mShowRepeatFileNameDialogLiveData.observe(this) {
            showRepeatFileNameDialog()
        }

        mPhoneScanPreviewViewModel.mSaveFileFailedLiveData.observe(this) {
            saveFileFailed(it)
        }

        mPhoneScanPreviewViewModel.mSaveFileSuccessLiveData.observe(this) {
            saveFileSuccess(it)
        }

        // True greys out Continue Add, Complete, Export and Sort. This only changes appearance;
        // each click handler checks checkIsImageProcessing itself before acting.
        mPhoneScanPreviewViewModel.mIsImageProcessingLiveData.observe(this) { isImageProcessing ->
            toggleBtnStatus(binding.btnContinueAdd, isImageProcessing, R.color.app_main_color, R.drawable.bg_ffe7e7_radius_8dp)
            toggleBtnStatus(binding.btnCompleteScan, isImageProcessing, R.color.white, R.drawable.bg_e34a3d_radius_8dp)
            toggleFileExport(isImageProcessing)
            toggleFileSort(isImageProcessing)
        }

        // The payload is ignored; every event shows the same "loading, please wait" toast.
        mPhoneScanPreviewViewModel.mToastLiveData.observe(this) {
            AppToast.showToastWithLoading(ResourceUtils.getString(R.string.Pt_ImageLoadingAndPleaseWait_Tip))
        }

        // The pair is (successCount, failCount).
        mPhoneScanPreviewViewModel.mFailureLiveData.observe(this){pair->
            val successCount = pair.first
            val failCount = pair.second
            // With no successes the dialog cannot be dismissed by the user, and confirming closes
            // the screen with the route source.
            if(successCount==0) {
                showTipDialogWithOneButton(false, ResourceUtils.getString(R.string.Pt_ImageAdditionFailedPleaseTryAgain_Tip)){
                    finishActivity(mRouteSource)
                }
            }else{
                // With, say, 3 succeeded and 2 failed, both counts are formatted as strings into
                // the partial-failure tip, shown in a dismissable dialog with no action.
                val fileAddFailedTip = String.format(ResourceUtils.getString(R.string.pt_phone_scan_preview_part_failure_tip), successCount.toString(), failCount.toString())
                BuryingPointBusiness.commonPageVisit("PICTURE_SCAN", "ERROR_POPUP", null)
                showTipDialogWithOneButton(true, fileAddFailedTip, null)
            }
            // The sort and mode-switch icons are shown only when at least one photo succeeded.
            val visible = if (successCount > 0) View.VISIBLE else View.GONE
            binding.ivPreviewSort.visibility = visible
            binding.ivPreviewModeSwitch.visibility = visible
        }

        // Only the add button's look changes, and the processing observer restyles the same
        // button, so whichever fires last decides how it looks. The click handler still checks
        // isReachedMaximum.
        mPhoneScanPreviewViewModel.mMaxCountLiveData.observe(this){
            toggleBtnStatus(binding.btnContinueAdd, it, R.color.app_main_color, R.drawable.bg_ffe7e7_radius_8dp)
        }

        // The pair is (hasImgLoading, pictureIndex). While some images are still loading, editing
        // needs an extra confirmation first.
        mPhoneScanPreviewViewModel.mEditImageLiveData.observe(this) { pair ->
            BuryingPointBusiness.commonPageButtonClick("PICTURE_SCAN", "EDIT", null)
            val hasImgLoading = pair.first
            val pictureIndex = pair.second

            if (hasImgLoading) {
                val message = ResourceUtils.getString(R.string.Pt_PartImageNotLoadingFinishAndThenEdit_Tip)
                BuryingPointBusiness.commonPageVisit("PICTURE_SCAN", "EDIT_POPUP")
                showTipDialogWithTwoButton(message) {
                    BuryingPointBusiness.commonPageButtonClick("PICTURE_SCAN", "PICTURE_SCAN")
                    goToPictureEditActivity(pictureIndex)
                }
            } else {
                goToPictureEditActivity(pictureIndex)
            }
        }

    }

    /**
     * Most handlers drop fast repeated taps, and those touching images refuse with a toast while
     * processing is in progress.
     */
    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.ivPreviewSort.setOnClickListener {
            if (CommonUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            if (mPhoneScanPreviewViewModel.checkIsImageProcessing()) {
                mPhoneScanPreviewViewModel.showToast()
                return@setOnClickListener
            }
            BuryingPointBusiness.commonPageButtonClick("PICTURE_SCAN", "FILE_SORT", null)
            // The sort screen gets only the successful photos. Its result returns through
            // resultLauncher tagged "route_source_sort_file".
            IntentUtils.startFileSortActivityForResult(
                this,
                "route_source_sort_file",
                mPhoneScanPreviewViewModel.successPhotoList,
                resultLauncher,
                FileSortActivity::class.java
            )
        }

        binding.ivPreviewModeSwitch.setOnClickListener {
            if (CommonUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            switchPreviewFragment()
        }

        binding.llExport.setOnClickListener {
            if (CommonUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            if (mPhoneScanPreviewViewModel.checkIsImageProcessing()) {
                mPhoneScanPreviewViewModel.showToast()
                return@setOnClickListener
            }

            BuryingPointBusiness.commonPageButtonClick("PICTURE_SCAN", "SHARE", null)

            // Collects each successful photo's finalEffectPath in list order; the capacity is
            // preset to the list size.
            val finalEffectPathList = ArrayList<String>(mPhoneScanPreviewViewModel.successPhotoList.size)
            for (successPhoto in mPhoneScanPreviewViewModel.successPhotoList) {
                finalEffectPathList.add(successPhoto.finalEffectPath)
            }
            val filesExportDialogFragment =
                FilesExportDialogFragment.instance(finalEffectPathList);
            filesExportDialogFragment.show(
                supportFragmentManager,
                "FilesExportDialogFragment"
            )
            // The three callbacks only record which share type was chosen: PDF, image, or save to
            // album.
            filesExportDialogFragment.setOnClickShareTypeCallback({
                BuryingPointBusiness.commonPageButtonClick("PICTURE_SCAN", "SHARE_PDF")
            }, {
                BuryingPointBusiness.commonPageButtonClick("PICTURE_SCAN", "SHARE_IMAGE")
            }, {
                BuryingPointBusiness.commonPageButtonClick("PICTURE_SCAN", "SAVE_PHOTOALBUM")
            })
        }

        binding.btnCompleteScan.setOnClickListener {
            if (CommonUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            if (mPhoneScanPreviewViewModel.checkIsImageProcessing()) {
                mPhoneScanPreviewViewModel.showToast()
                return@setOnClickListener
            }
            // Saving is asynchronous. The outcome arrives through the save success, save failure
            // or repeat-name LiveData observed in initView.
            showSaveFileDialog()
        }

        binding.btnContinueAdd.setOnClickListener {
            if (mPhoneScanPreviewViewModel.checkIsImageProcessing()) {
                mPhoneScanPreviewViewModel.showToast()
                return@setOnClickListener
            }
            // Checked after the processing check, so during processing the loading toast wins over
            // the maximum toast.
            if(mPhoneScanPreviewViewModel.isReachedMaximum){
                AppToast.showToast(ResourceUtils.getString(R.string.Pt_HaveReachedTheMaximum_Tip))
                return@setOnClickListener
            }
            BuryingPointBusiness.commonPageButtonClick("PICTURE_SCAN", "ADD", null)
            // The add screen receives the current successful photos and returns a complete list
            // under "key_continue_add_photo_list", which replaces all three lists in
            // resultLauncher.
            StartJumpActivity.startPhoneScanActivityV2(this, mPhoneScanPreviewViewModel.successPhotoList, "route_source_continue_add", resultLauncher)
        }

    }

    override fun doOnToolbarBackClick(view: View?) {
        // The toolbar back arrow goes through the same confirmation as the system back.
        onBackPressed()
    }

    /**
     * super is not called, so the screen closes only when the user confirms. Confirming cancels
     * pending image work before the delayed finish.
     */
    override fun onBackPressed() {
        val message = ResourceUtils.getString(R.string.PT_Splicling_Confirm_Abandon_Operation)
        showTipDialogWithTwoButton(message) {
            mPhoneScanPreviewViewModel.cancelImageDeal()
            finishActivity(mRouteSource)
        }
    }

    /**
     * Any tap on the confirm button runs the callback first and then dismisses the dialog. The
     * callback's return value is ignored.
     */
    private fun showTipDialogWithTwoButton(
        content: String,
        clickConfirmListener: () -> Any
    ) {
        val title = ResourceUtils.getString(R.string.PT_Main_AddDevice_Tips)
        val btnName = ResourceUtils.getString(R.string.PT_Confirm_Btn)
        mTwoButtonDialog = CustomDialog.Builder(
            this,
            DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style
        ).setCancelable(true)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButtonText(btnName)
            .setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                    clickConfirmListener()
                    mTwoButtonDialog?.dismiss()
                }
            })
            .also {
                it.show()
            }
    }

    /**
     * cancelable controls whether the user can dismiss the dialog without the button. A null
     * callback makes the button only close it.
     */
    private fun showTipDialogWithOneButton(cancelable: Boolean, content: String, clickConfirmCallback: (() -> Unit)? ) {
        val title = ResourceUtils.getString(R.string.PT_Main_AddDevice_Tips)
        val btnName = ResourceUtils.getString(R.string.PT_Know_Btn)
        mOneButtonDialog = CustomDialog.Builder(
            this,
            DialogType.COMMON_ONE_BUTTON_TIP_STYLE, R.style.custom_dialog_style
        ).setCancelable(cancelable)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButtonText(btnName)
            .setOnClickListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                    clickConfirmCallback?.invoke()
                    mOneButtonDialog?.dismiss()
                }
            })
            .also {
                it.show()
            }
    }

    /**
     * isLight true applies the grey text and grey background. False restores the caller's text
     * color and drawable.
     */
    private fun toggleBtnStatus(btn: AppCompatButton, isLight: Boolean, lightTextColor: Int, lightBgDrawable: Int) {
        if (isLight) {
            btn.setTextColor(ResourceUtils.getColor(CommonApp.app, R.color.color_C1C9D2))
            btn.background = ResourceUtils.getDrawable(CommonApp.app, R.drawable.bg_f8f9fb_radius_8)
        } else {
            btn.setTextColor(ResourceUtils.getColor(CommonApp.app, lightTextColor))
            btn.background = ResourceUtils.getDrawable(CommonApp.app, lightBgDrawable)
        }
    }

    /**
     * Same convention as toggleBtnStatus: true shows the disabled export icon and grey text.
     */
    private fun toggleFileExport(isLight: Boolean) {
        if (isLight) {
            binding.ivExport.setImageResource(R.drawable.svg_phone_scan_export_unenable)
            binding.tvExport.setTextColor(ResourceUtils.getColor(CommonApp.app, R.color.color_C1C9D2))
        } else {
            binding.ivExport.setImageResource(R.drawable.svg_phone_scan_export_enable)
            binding.tvExport.setTextColor(ResourceUtils.getColor(CommonApp.app, R.color.color_272727))
        }
    }

    /**
     * True shows the disabled sort icon. Clicks are still handled and blocked in the click
     * listener.
     */
    private fun toggleFileSort(isLight: Boolean) {
        if (isLight) {
            binding.ivPreviewSort.setImageResource(R.drawable.svg_icon_preview_sort_unenable)
        } else {
            binding.ivPreviewSort.setImageResource(R.drawable.svg_icon_preview_sort_enable)
        }
    }

    private fun switchFragment(itemPosition: Int) {
        // The position is stored in the view model before toggling, so it is already set when the
        // new fragment is committed.
        mPhoneScanPreviewViewModel.mSharedIndex = itemPosition
        switchPreviewFragment()
    }

    private fun showRepeatFileNameDialog() {
        // Closes the save loading dialog first because the save stopped on a duplicate name. The
        // notice has no action beyond closing itself.
        mSaveFileLoadingDialog.dismiss()
        CustomDialog.Builder(
            this,
            DialogType.COMMON_ONE_BUTTON_TIP_STYLE,
            R.style.custom_dialog_style
        ).setCancelable(true)
            .setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(ResString.getString(R.string.scanImage_ExistFileName_Msg))
            .setPositiveButtonText(ResString.getString(R.string.PT_Confirm_Btn))
            .show()
    }

    /**
     * Opens the result screen with the saved paths and this screen's tag as the source, then
     * finishes without setting a result.
     */
    private fun saveFileSuccess(saveSuccessFilePathList: ArrayList<String>) {
        mSaveFileLoadingDialog.dismiss()
        AppToast.showToast(ResString.getString(R.string.PT_Scan_SaveSuccess_Title))
        IntentUtils.startSaveFileSuccessActivity(
            this,
            SaveFileResultActivity::class.java,
            "PhoneScanPreviewActivityV2",
            saveSuccessFilePathList
        )
        finish()
    }

    private fun saveFileFailed(msg: String) {
        // Dismissing the dialog lets the user try saving again after reading the toast.
        mSaveFileLoadingDialog.dismiss()
        AppToast.showToast(msg)
    }

    /**
     * Registered during construction, as registerForActivityResult requires before the activity
     * starts. Only RESULT_OK results are handled, and they are routed by the child's "keyFrom"
     * extra.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val realRouteSource: String? = result?.data?.getStringExtra("keyFrom")
                when (realRouteSource) {
                    "route_source_sort_file" -> {
                        // The sort branch uses the untyped extra on every API level.
                        val filePathList =
                            result.data?.getParcelableArrayListExtra<ImageCropBean>("args_file_list")
                        // An empty or missing list leaves the current order untouched.
                        if (!filePathList.isNullOrEmpty()) {
                            // Renumbers from zero in the returned order: a returned [C, A, B] gets
                            // indexes 0, 1 and 2. The list is then swapped in and a refresh is
                            // posted.
                            for ((index, value) in filePathList.withIndex()) {
                                value.index = index
                            }
                            mPhoneScanPreviewViewModel.successPhotoList.clear()
                            mPhoneScanPreviewViewModel.successPhotoList.addAll(filePathList)
                            mPhoneScanPreviewViewModel.mRefreshViewAfterSort.postValue(Any())
                        }
                    }
                    "route_source_edit" -> {
                        val imageCropBeanList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                            result?.data?.getParcelableArrayListExtra("key_image_crop_bean_list", ImageCropBean::class.java)
                        }else {
                            result?.data?.getParcelableArrayListExtra<ImageCropBean>("key_image_crop_bean_list")
                        }
                        if (!imageCropBeanList.isNullOrEmpty()) {
                            // Each edited bean is matched to originals by path, and every original
                            // with that path is updated. The whole successful list is posted
                            // afterwards so the fragments redraw.
                            for (imageCropBean in imageCropBeanList) {
                                for (originImageCropBean in mPhoneScanPreviewViewModel.successPhotoList) {
                                    if (imageCropBean.path == originImageCropBean.path) {
                                        mPhoneScanPreviewViewModel.updateImageCropBean(imageCropBean, originImageCropBean)
                                    }
                                }
                            }
                            mPhoneScanPreviewViewModel.mRefreshViewAfterRecognizeEdgeLiveData.postValue(mPhoneScanPreviewViewModel.successPhotoList)
                        }
                    }
                    "route_source_continue_add"->{
                        val continueAddImageCropBeanList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                            result?.data?.getParcelableArrayListExtra("key_continue_add_photo_list", ImageCropBean::class.java)
                        }else {
                            result?.data?.getParcelableArrayListExtra<ImageCropBean>("key_continue_add_photo_list")
                        }

                        // All three lists are cleared and rebuilt from the returned list, then
                        // initData and the edge check run, as in the initial setup.
                        if (!continueAddImageCropBeanList.isNullOrEmpty()) {
                            mPhoneScanPreviewViewModel.photoList.clear()
                            mPhoneScanPreviewViewModel.successPhotoList.clear()
                            mPhoneScanPreviewViewModel.failurePhotoList.clear()

                            mPhoneScanPreviewViewModel.photoList.addAll(continueAddImageCropBeanList)
                            //初始化数据
                            mPhoneScanPreviewViewModel.initData()
                            mPhoneScanPreviewViewModel.checkExecuteRecognizeEdge()
                        }

                    }
                }
            }
        }

    /**
     * Takes the shared views from the fragment of the current mode. The display methods call this
     * before changing the mode, so it returns the views of the outgoing fragment.
     */
    private fun findSharedViewPairList(): List<Pair<View, String>>{
        if (mPhoneScanPreviewViewModel.mCurrentPreViewMode == ScanPreviewMode.PREVIEW_MODE_BIG_PICTURE){
            return mPhoneScanPreviewBigPictureModeFragment.findSharedViewPairList()
        }
        return mPhoneScanPreviewTiledModeFragment.findSharedViewPairList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a finish countdown that is still running.
        mCountDownInstance?.cancelCountDown()
    }

    private fun goToPictureEditActivity(pictureIndex: Int) {
        val intent = Intent(this, MultiImageEditActivity::class.java)
        intent.putExtra("keyFrom", "route_source_edit")
        intent.putExtra("key_is_enable_apply_to_all", true)
        intent.putExtra("key_multi_crop_view_off_screen_page_limit_type", true)
        // Only photos with a non-empty path are passed to the editor. If none remain, nothing is
        // launched.
        val imageCropBeanList = ArrayList<ImageCropBean>()
        for (imageCropBean in mPhoneScanPreviewViewModel.successPhotoList) {
            if (!imageCropBean.path.isNullOrEmpty()) {
                imageCropBeanList.add(imageCropBean)
            }
        }
        if (imageCropBeanList.isNotEmpty()) {
            // The editor returns "route_source_edit", which the launcher uses to merge the edits
            // back by path.
            intent.putExtras(MultiImageEditActivity.setBundleValue(imageCropBeanList, pictureIndex))
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            resultLauncher.launch(intent)
        }
    }

    /**
     * Finishes from the countdown's finish callback rather than right away, returning RESULT_OK
     * with the route source under "keyFrom". Each call replaces the stored countdown.
     */
    fun finishActivity(routeSource: String) {
        mCountDownInstance = CountDownUtil.getInstance(200, 1000)
        mCountDownInstance?.setOnFinish {
            val intent = Intent()
            intent.putExtra("keyFrom", routeSource)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        mCountDownInstance?.startCountDown()
    }

    /**
     * Flips to the other mode based on the view model's current mode.
     */
    private fun switchPreviewFragment(){
        if (mPhoneScanPreviewViewModel.mCurrentPreViewMode == ScanPreviewMode.PREVIEW_MODE_BIG_PICTURE){
            displayScanPreviewTiledModeFragment()
        }else{
            displayScanPreviewBigPictureModeFragment()
        }
    }

    /**
     * The switch icon shows the mode the user would go to next. Shared-element transitions are
     * added only if the tiled fragment exists, since findSharedViewPairList reads the outgoing
     * fragment.
     */
    private fun displayScanPreviewBigPictureModeFragment(){
        binding.ivPreviewModeSwitch.setImageResource(R.drawable.svg_icon_preview_tiled)
        val transaction = supportFragmentManager.beginTransaction()
        if (!isScanPreviewBigPictureModeFragmentInitialed()){
            mPhoneScanPreviewBigPictureModeFragment = PhoneScanPreviewBigPictureModeFragment()
        }
        transaction.replace(binding.flPreviewContainer.id, mPhoneScanPreviewBigPictureModeFragment)
        if (isScanPreviewTiledModeFragmentInitialed()){
            for (sharedViewPair in findSharedViewPairList()){
                transaction.addSharedElement(sharedViewPair.first, sharedViewPair.second)
            }
        }
        transaction.commit()
        // The mode is set after the commit. Setting it before findSharedViewPairList would read
        // shared views from the wrong fragment.
        mPhoneScanPreviewViewModel.mCurrentPreViewMode = ScanPreviewMode.PREVIEW_MODE_BIG_PICTURE
    }

    private fun isScanPreviewBigPictureModeFragmentInitialed(): Boolean {
        // Reports whether the big-picture fragment has been created, guarding reads of its
        // lateinit property.
        return ::mPhoneScanPreviewBigPictureModeFragment.isInitialized
    }

    /**
     * Mirror of displayScanPreviewBigPictureModeFragment with the roles of the two fragments
     * swapped.
     */
    private fun displayScanPreviewTiledModeFragment(){
        binding.ivPreviewModeSwitch.setImageResource(R.drawable.svg_icon_preview_big_picture)
        val transaction = supportFragmentManager.beginTransaction()
        if (!isScanPreviewTiledModeFragmentInitialed()){
            mPhoneScanPreviewTiledModeFragment = PhoneScanPreviewTiledModeFragment()
        }
        transaction.replace(binding.flPreviewContainer.id, mPhoneScanPreviewTiledModeFragment)
        if (isScanPreviewBigPictureModeFragmentInitialed()){
            for (sharedViewPair in findSharedViewPairList()){
                transaction.addSharedElement(sharedViewPair.first, sharedViewPair.second)
            }
        }
        transaction.commit()
        // Set last for the same reason as in the big-picture method.
        mPhoneScanPreviewViewModel.mCurrentPreViewMode = ScanPreviewMode.PREVIEW_MODE_TILED
    }

    private fun isScanPreviewTiledModeFragmentInitialed(): Boolean {
        return ::mPhoneScanPreviewTiledModeFragment.isInitialized
    }


    private fun showSaveFileDialog(){
        val saveFileDialog = SaveFileDialog()
        // Shown first and then given its listener. Confirming a name closes it, shows the loading
        // dialog and starts the save in the view model.
        saveFileDialog.show(supportFragmentManager, SaveFileDialog.SAVE_FILE_DIALOG_TAG)
        saveFileDialog.setOnClickSaveFileListener {savePictureName->
            saveFileDialog.dismiss()
            showSaveFileLoadingDialog()
            mPhoneScanPreviewViewModel.saveFile(savePictureName)
        }
    }

    private fun showSaveFileLoadingDialog(){
        // Shows the single lazily built loading dialog; the save observers close it.
        mSaveFileLoadingDialog.show()
    }

    /**
     * Unlike showTipDialogWithTwoButton, the dialog is dismissed before the callback runs.
     */
    fun showDeletePhotoConfirmDialog(deleteCallback: ()-> Unit){
        mTwoButtonDialog = CustomDialog.Builder(
            this,
            DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style
        ).setCancelable(true)
            .setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(ResourceUtils.getString(R.string.PT_DeletePage_Tips))
            .setPositiveButtonText(ResString.getString(R.string.PT_Delete_Btn))
            .setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                    mTwoButtonDialog?.dismiss()
                    deleteCallback()
                }
            }).also {
                it.show()
            }
    }

    /**
     * Positions outside the successful list are ignored. With three photos, position 3 does
     * nothing.
     */
    fun removePhoto(delPicturePosition: Int){
        if (delPicturePosition in 0..<mPhoneScanPreviewViewModel.successPhotoList.size) {
            val imageCropBean = mPhoneScanPreviewViewModel.successPhotoList[delPicturePosition]
            val finalEffectPath = imageCropBean.path
            val index = imageCropBean.index

            // The first photoList entry whose path matches is removed, and a missing entry is
            // skipped. The successful entry is then removed, indexes are renumbered, and the
            // maximum-count state is re-evaluated.
            val photoItemIndex =
                mPhoneScanPreviewViewModel.photoList.indexOfFirst { it.path == finalEffectPath }
            if (photoItemIndex != -1) {
                mPhoneScanPreviewViewModel.photoList.removeAt(photoItemIndex)
            }
            mPhoneScanPreviewViewModel.successPhotoList.removeAt(delPicturePosition)
            mPhoneScanPreviewViewModel.updateImageCropBeanIndex()
            mPhoneScanPreviewViewModel.handleMaxCount()
        }
    }

}
