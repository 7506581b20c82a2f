/*
 * Hosts the preview of scanned pages, swapping two fragments, big-picture and tiled, in one
 * container and offering sort, share/export and save actions over the shared page list
 * PrinterScanModel.mPictureList. Sorting hands the list to a sort screen and, on a non-empty
 * result, rewrites the list and refreshes whichever fragment is showing. Saving runs from the name
 * dialog through a non-cancelable loading dialog to the presenter, whose callbacks
 * showRepeatFileNameDialog, saveFileSuccess or saveFileFailed each close that loading dialog. The
 * current mode and mSharedIndex are written to the saved state so a recreated activity shows the
 * same mode.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import bean.FileSortBean
import evsazo.BuryingPointBusiness
import com.example.model_common.AppToast
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityScanPreviewV2Binding
import com.zaltalor.mobileprint.modules.homePage.certificatePreview.export.FilesExportDialogFragment
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.dialog.SaveFileDialog
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.presenter.ScanPreviewPresenterV2
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.view.IScanPreviewViewV2
import com.zaltalor.mobileprint.modules.homePage.printerScan.bean.ScanPreviewMode
import com.zaltalor.mobileprint.modules.homePage.printerScan.model.PrinterScanModel
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import utils.CommonUtils
import utils.IntentUtils
import utils.ResString
import utils.ResourceUtils
import utils.SysLocaleUtils

class ScanPreviewActivityV2 : AppBaseActivity<IScanPreviewViewV2, ScanPreviewPresenterV2, ActivityScanPreviewV2Binding>(),
    IScanPreviewViewV2 {
    companion object {
        /**
         * Stores the mode as its enum ordinal; onRestoreInstanceState maps 0 to big-picture and
         * every other value to tiled.
         */
        const val KEY_CURRENT_PREVIEW_MODE = "key_current_preview_mode"

        /**
         * 分享/删除后，需要纠正shareElement的index
         */
        const val KEY_SHARE_INDEX = "key_share_index"

    }

    /**
     * Read by findSharedViewPairList and the display methods, and set only at the end of each
     * display method, after its transaction is built.
     */
    private var mCurrentPreViewMode = ScanPreviewMode.PREVIEW_MODE_BIG_PICTURE
    /**
     * Both fragments are created on their first display and then reused for each later switch;
     * check the isInitialized helpers before touching them.
     */
    private lateinit var mScanPreviewTiledModeFragment: ScanPreviewTiledModeFragment
    private lateinit var mScanPreviewBigPictureModeFragment: ScanPreviewBigPictureModeFragment
    private var mDeletePictureTipDialog: CustomDialog.Builder? = null

    /** 保存加载框 */
    private val mSaveFileLoadingDialog: CustomDialog.Builder by lazy {
        CustomDialog.Builder(this, DialogType.PURE_LOADING, R.style.custom_dialog_style)
            .setMessage(ResourceUtils.getString(R.string.PT_Wait_Save))
            .setCancelable(false)
    }
    /**
     * Set by switchFragment and updateSharedIndex and written to the saved state; within this
     * class it is not read for anything else.
     */
    var mSharedIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key gives 0.
        savedInstanceState?.apply {
            mSharedIndex = getInt(KEY_SHARE_INDEX, 0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CURRENT_PREVIEW_MODE, mCurrentPreViewMode.ordinal)
        outState.putInt(KEY_SHARE_INDEX, mSharedIndex)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.apply {
            // getInt returns 0 when the key is absent, so a state without the key restores
            // big-picture mode.
            val currentPreviewInt = getInt(KEY_CURRENT_PREVIEW_MODE)
            if (currentPreviewInt == 0) {
                mCurrentPreViewMode = ScanPreviewMode.PREVIEW_MODE_BIG_PICTURE
                displayScanPreviewBigPictureModeFragment()
            } else {
                mCurrentPreViewMode = ScanPreviewMode.PREVIEW_MODE_TILED
                binding.ivPreviewModeSwitch.setImageResource(R.drawable.svg_icon_preview_big_picture)
                // Tiled mode gets a fresh fragment committed without shared elements, because
                // neither fragment field is set yet in the recreated activity.
                mScanPreviewTiledModeFragment = ScanPreviewTiledModeFragment()
                supportFragmentManager.beginTransaction()
                    .replace(binding.flPreviewContainer.id, mScanPreviewTiledModeFragment)
                    .commit()
            }
        }
    }

    override fun createPresenter(): ScanPreviewPresenterV2 {
        return ScanPreviewPresenterV2(this, this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityScanPreviewV2Binding {
        return ActivityScanPreviewV2Binding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.llTileBarWrap.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun getIntentExtras(intent: Intent?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        BuryingPointBusiness.commonPageVisit("SCANNED_FILE", "PRINTER_SCAN")
        initTitle(ResourceUtils.getString(R.string.PT_Scanned_File))
        binding.tvContinueScan.visibility = getTvContinueScanVisibility()
        // 初始显示大图预览
        displayScanPreviewBigPictureModeFragment()
    }


    override fun initViewClickListener() {
        super.initViewClickListener()
        // Handles the sort screen's result; any result other than RESULT_OK leaves the page list
        // untouched.
        val fileSortLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                val data = result.data
                        data?.getParcelableArrayListExtra<FileSortBean>("args_file_list")?.also { list ->
                            if (list.isEmpty()) {
                                return@also
                            }
                            // Rebuilt in the sorted order; a null filePath is stored as an empty
                            // string.
                            PrinterScanModel.mPictureList.clear()
                            list.forEach {
                                PrinterScanModel.mPictureList.add(it.filePath.orEmpty())
                            }
                            // Only the fragment now in the container is refreshed; the other one,
                            // if created, is not refreshed here.
                            when (val currentPreFragment = supportFragmentManager.findFragmentById(binding.flPreviewContainer.id)) {
                                is ScanPreviewBigPictureModeFragment -> {
                                    // The container can hold a fragment restored by the
                                    // FragmentManager while the field is still unset, so
                                    // refreshing waits until this activity has created its own
                                    // instance.
                                    if (isScanPreviewBigPictureModeFragmentInitialed()) {
                                        mScanPreviewBigPictureModeFragment.refreshAfterSort()
                                    }
                                }

                                is ScanPreviewTiledModeFragment -> {
                                    if (isScanPreviewTiledModeFragmentInitialed()) {
                                        mScanPreviewTiledModeFragment.refreshAfterSort()
                                    }
                                }
                            }
                        }
                    }

            }
        binding.ivPreviewSort.setOnClickListener{
            if (CommonUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            BuryingPointBusiness.commonPageButtonClick("SCANNED_FILE", "FILE_SORT")
            // Each path is wrapped in a FileSortBean, keeping the list order, so the sort screen
            // starts from the current page order.
            val images = ArrayList<FileSortBean>(PrinterScanModel.mPictureList.size)
            PrinterScanModel.mPictureList.forEach {
                images.add(FileSortBean(it))
            }
            IntentUtils.startFileSortActivityForResult(
                this,
                "", images, fileSortLauncher,
                FileSortActivity::class.java
            )
        }
        binding.ivPreviewModeSwitch.setOnClickListener {
            if (CommonUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            switchPreviewFragment()
        }
        binding.btnShareAndExport.setOnClickListener{
            if (CommonUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            BuryingPointBusiness.commonPageButtonClick("SCANNED_FILE", "SHARE")
            // The dialog gets the live page list; the three callbacks only log the PDF, image and
            // photo-album choices.
            FilesExportDialogFragment.instance(
                "ScanPreviewActivityV2",
                PrinterScanModel.mPictureList
            ).let {
                it.show(supportFragmentManager, "FilesExportDialogFragment")
                it.setOnClickShareTypeCallback({
                    BuryingPointBusiness.commonPageButtonClick("SCANNED_FILE", "SHARE_PDF")
                },{
                    BuryingPointBusiness.commonPageButtonClick("SCANNED_FILE", "SHARE_IMAGE")

                },{
                    BuryingPointBusiness.commonPageButtonClick("SCANNED_FILE", "SAVE_PHOTOALBUM")

                })
            }
        }
        binding.btnCompleteScan.setOnClickListener{
            if (CommonUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            showSaveFileDialog()
        }
        // Continue scan behaves exactly like the toolbar back action.
        binding.tvContinueScan.setOnClickListener {
            doOnToolbarBackClick(it)
        }

    }

    override fun initData() {

    }

    override fun doOnToolbarBackClick(v: android.view.View?) {
        super.doOnToolbarBackClick(v)
    }

    /**
     * Records the tapped position for the shared-element transition, then flips to the other mode,
     * e.g. item 3 tapped in tiled mode gives mSharedIndex 3 and shows big-picture.
     */
    override fun switchFragment(itemPosition: Int) {
        mSharedIndex = itemPosition
        switchPreviewFragment()
    }

    override fun showRepeatFileNameDialog() {
        // The save dialog was already dismissed, so after this tip the user has to start the save
        // again from the complete button.
        mSaveFileLoadingDialog.dismiss()
        CustomDialog.Builder(this, DialogType.COMMON_ONE_BUTTON_TIP_STYLE, R.style.custom_dialog_style)
            .setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(ResString.getString(R.string.scanImage_ExistFileName_Msg))
            .setPositiveButtonText(ResString.getString(R.string.PT_Confirm_Btn))
            .setCancelable(true)
            .show()
    }

    override fun saveFileSuccess(saveSuccessFilePathList: ArrayList<String>) {
        mSaveFileLoadingDialog.dismiss()
        AppToast.showToast(ResString.getString(R.string.PT_Scan_SaveSuccess_Title))
        IntentUtils.startSaveFileSuccessActivity(this,SaveFileResultActivity::class.java,"ScanPreviewActivityV2",saveSuccessFilePathList)
        // The activity closes once the result screen is started, so the preview is not kept on the
        // back stack.
        finish()
    }

    override fun saveFileFailed(msg: String) {
        mSaveFileLoadingDialog.dismiss()
        AppToast.showToast(msg)
    }

    /**
     * Asks the fragment of the current mode, whose lateinit field must already be set; the display
     * methods call this before updating the mode, so they get the outgoing fragment's views.
     */
    override fun findSharedViewPairList(): List<Pair<View, String>> {
        return if (mCurrentPreViewMode == ScanPreviewMode.PREVIEW_MODE_BIG_PICTURE) {
            mScanPreviewBigPictureModeFragment.findSharedViewPairList()
        } else {
            mScanPreviewTiledModeFragment.findSharedViewPairList()
        }
    }

    override fun hostActivity() = this

    override fun onDestroy() {
        // The presenter is released before the base class tears the activity down.
        mPresenter.doOnDestroy()
        super.onDestroy()
    }

    /**
     * 切换预览模式
     */
    private fun switchPreviewFragment() {
        if (mCurrentPreViewMode == ScanPreviewMode.PREVIEW_MODE_BIG_PICTURE) {
            displayScanPreviewTiledModeFragment()
        } else {
            displayScanPreviewBigPictureModeFragment()
        }
    }

    /**
     * 显示大图预览Fragment
     */
    private fun displayScanPreviewBigPictureModeFragment() {
        // The switch icon always shows the mode the user would switch to, here tiled.
        binding.ivPreviewModeSwitch.setImageResource(R.drawable.svg_icon_preview_tiled)
        supportFragmentManager.beginTransaction().apply {
            // Reusing the existing instance keeps the state the fragment already holds instead of
            // building a new one.
            if (isScanPreviewBigPictureModeFragmentInitialed()) {
                replace(binding.flPreviewContainer.id, mScanPreviewBigPictureModeFragment)
            } else {
                mScanPreviewBigPictureModeFragment = ScanPreviewBigPictureModeFragment()
                replace(binding.flPreviewContainer.id, mScanPreviewBigPictureModeFragment)
            }
            // Shared elements are added only when the other fragment exists; on the first display
            // from initView neither field is set, so findSharedViewPairList is not called.
            if (isScanPreviewTiledModeFragmentInitialed()) {
                findSharedViewPairList().forEach {
                    addSharedElement(it.first, it.second)
                }
            }
        }.commit()
        // Must come after the transaction is built: moving it earlier would make
        // findSharedViewPairList read the incoming fragment instead of the outgoing one.
        mCurrentPreViewMode = ScanPreviewMode.PREVIEW_MODE_BIG_PICTURE
    }

    /**
     * 大图预览Fragment是否初始化了
     */
    private fun isScanPreviewBigPictureModeFragmentInitialed() = ::mScanPreviewBigPictureModeFragment.isInitialized


    /**
     * 显示平铺预览Fragment
     */
    private fun displayScanPreviewTiledModeFragment() {
        binding.ivPreviewModeSwitch.setImageResource(R.drawable.svg_icon_preview_big_picture)
        supportFragmentManager.beginTransaction().apply {
            if (isScanPreviewTiledModeFragmentInitialed()) {
                replace(binding.flPreviewContainer.id, mScanPreviewTiledModeFragment)
            } else {
                mScanPreviewTiledModeFragment = ScanPreviewTiledModeFragment()
                replace(binding.flPreviewContainer.id, mScanPreviewTiledModeFragment)
            }
            if (isScanPreviewBigPictureModeFragmentInitialed()) {
                findSharedViewPairList().forEach {
                    addSharedElement(it.first, it.second)
                }
            }
        }.commit()
        mCurrentPreViewMode = ScanPreviewMode.PREVIEW_MODE_TILED
    }

    /**
     * 平铺预览Fragment是否初始化了
     */
    private fun isScanPreviewTiledModeFragmentInitialed() =
        ::mScanPreviewTiledModeFragment.isInitialized

    /**
     * 继续扫描按钮只在中文环境下可见
     */
    private fun getTvContinueScanVisibility() =
        if (SysLocaleUtils.isLanguageChinese(this)) View.VISIBLE else View.GONE

    /**
     * 显示保存文件的Dialog
     */
    private fun showSaveFileDialog() {
        SaveFileDialog().apply {
            show(supportFragmentManager, SaveFileDialog.SAVE_FILE_DIALOG_TAG)
            // The name dialog closes first, then the loading dialog stays up until a presenter
            // callback dismisses it.
            setOnClickSaveFileListener {
                dismiss()
                // 调用presenter，执行开始保存重命名好的文件
                showSaveFileLoadingDialog()
                mPresenter.saveFile(it)

            }
        }
    }

    /**
     * 显示保存加载框
     */
    private fun showSaveFileLoadingDialog() {
        mSaveFileLoadingDialog.show()
    }

    /**
     * 删除提示弹框
     */
    fun showDeletePictureConfirmDialog(deleteCallback: () -> Unit) {
        // The builder is kept in a field so the positive-button listener can dismiss the very
        // dialog it belongs to; each call replaces the previous one.
        mDeletePictureTipDialog =
            CustomDialog.Builder(this, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style)
                .setCancelable(true)
                .setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
                .setMessage(ResString.getString(R.string.PT_DeletePage_Tips))
                .setPositiveButtonText(ResString.getString(R.string.PT_Delete_Btn))
                .setOnPositiveButtonListener(object : OnDialogClickListener {
                    override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                        // The caller's deletion runs before the dialog is dismissed.
                        deleteCallback()
                        mDeletePictureTipDialog?.dismiss()
                    }
                })
        mDeletePictureTipDialog?.show()
    }

    fun updateSharedIndex(delPicturePosition: Int) {
        // Compares against the presenter's list as it stands when called; e.g. after removing
        // index 4 from five pages lastIndex is 3, so the index moves back to 3, while removing
        // index 2 keeps 2, where the next page now sits. If the list is left empty, lastIndex is
        // -1 and position 0 yields -1.
        if (delPicturePosition > mPresenter.getPictureList().lastIndex) {
            mSharedIndex = delPicturePosition - 1
        }else{
            mSharedIndex = delPicturePosition
        }

    }
}
