/*
 * Shows a list of files or scanned images passed in by intent, lets the user reorder them by
 * long-press drag, and returns the new order as an activity result. getIntentExtras fills
 * mFileList, which the adapter and drag helper share, so a drag reorders the same list later put
 * into the result intent. Saving shows a non-cancelable loading dialog, waits for a countdown,
 * then sets RESULT_OK with the "keyFrom" value and the reordered list and finishes. Back
 * navigation asks for confirmation only when the drag helper reports that the order was changed.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper

import bean.FileSortBean

import evsazo.BuryingPointBusiness

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.example.model_common.AppToast
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.ActivityFileSortBinding
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.adapter.FileSortAdapter
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.presenter.FileSortPresenter
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.view.IFileSortView
import com.zaltalor.mobileprint.utils.CountDownUtil
import com.zaltalor.mobileprint.widget.RvGridDecoration

import dialog.CustomDialog
import dialog.DialogType
import dialog.LoadingDialog
import dialog.OnDialogClickListener

import utils.CommonUtils
import utils.ItemDragUtil
import utils.ResString
import utils.ResourceUtils

class FileSortActivity : AppBaseActivity<IFileSortView, FileSortPresenter, ActivityFileSortBinding>(), IFileSortView {

    /**
     * Replaced by a new dialog on each save and dismissed in the countdown's finish callback.
     */
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * Passed back unchanged in the result under the same "keyFrom" key; empty when the intent had
     * none.
     */
    private var mFrom = ""

    /**
     * One list instance shared by the adapter and ItemDragUtil; getIntentExtras clears and refills
     * it in place, so both keep pointing at the current data.
     */
    private val mFileList = arrayListOf<Parcelable>()

    private val mAdapter by lazy { FileSortAdapter(mFileList) }
    /**
     * Lazy: created when initRv attaches drag support, or by the first onBackPressed call to
     * checkOperated.
     */
    private val mItemDragUtil by lazy {
        // The adapter's shadow is shown on the held view holder when a drag starts and hidden
        // again in the swiped handler; holders that are not BaseViewHolder are left alone.
        ItemDragUtil(this, mFileList, mAdapter, needClickShadow = false, needLongShadow = false, onItemDragHandler = { myHolder, _ ->
            if (myHolder is BaseViewHolder) {
                mAdapter.showShadow(myHolder)
            }
        }, onItemSwipedHandler = { _, myHolder ->
            if (myHolder is BaseViewHolder) {
                mAdapter.hideShadow(myHolder)
            }
        })
    }
    private val mItemTouchHelper by lazy { ItemTouchHelper(mItemDragUtil) }
    /**
     * Cancelled in onDestroy together with clearing the list.
     */
    private val mCountDownUtil by lazy { CountDownUtil.getInstance(1000L, 1000L) }

    override fun createPresenter(): FileSortPresenter {
        return FileSortPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityFileSortBinding {
        return ActivityFileSortBinding.inflate(layoutInflater)
    }

    /**
     * Intentionally empty; the list is loaded in getIntentExtras.
     */
    override fun initData() {
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only top padding is set, taken from getTitleBarLayoutPaddingTop, so the toolbar sits
        // below the status-bar area.
        binding.llToolbar.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        binding.tvDragSortTip.setText(
            ResourceUtils.getString(R.string.PT_File_Sort_Tips)
        )
        initRv()
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.toolbar.tvSubtitleName.setOnClickListener {
            if (CommonUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            // The tracking event depends on the type of the first element; other types send none,
            // and an empty list sends none and shows the save-failed toast instead.
            if (mFileList.isNotEmpty()) {
                when (mFileList[0]) {
                    is FileSortBean -> {
                        BuryingPointBusiness.commonPageButtonClick("FILE_SORT", "SAVE")
                    }
                    is ImageCropBean -> {
                        BuryingPointBusiness.commonPageButtonClick(
                            "PICTURE_SCAN_FILE_SORT",
                            "SAVE"
                        )
                    }
                }
            }
            if (mFileList.isNotEmpty()) {
                showSaveFileLoadingDialog()
            } else {
                AppToast.showToast(ResourceUtils.getString(R.string.PT_Scan_SaveFailed_Title))
            }
        }
    }

    override fun doOnToolbarBackClick(v: View?) {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Leaving without confirmation happens only when the drag helper reports no reordering.
        if (mItemDragUtil.checkOperated()) {
            showConfirmExitDialog()
            return
        }

        finishActivity()
    }

    /**
     * The save writes nothing to disk itself; it only shows progress until the countdown ends and
     * then returns the list to the caller.
     */
    private fun showSaveFileLoadingDialog() {
        showLoadingDialog()
        // The finish callback is registered before startCountDown and registered again on every
        // save.
        mCountDownUtil.setOnFinish {
            mLoadingDialog?.dismiss()
            AppToast.showToastWithIconAndText(
                ResString.getString(R.string.PT_Refurbish_PictureSaveSuccess_Message),
                R.drawable.svg_icon_success
            )
            val intent = Intent()
            intent.putExtra("keyFrom", mFrom)
            // Carries the reordered list back under the same "args_file_list" key it arrived
            // under.
            intent.putParcelableArrayListExtra("args_file_list", mFileList)
            setResult(RESULT_OK, intent)
            finish()
        }
        mCountDownUtil.startCountDown()
    }

    private fun showConfirmExitDialog() {
        val title: String = ResString.getString(R.string.PT_Main_AddDevice_Tips)
        val content = ResourceUtils.getString(
            R.string.PT_File_Sort_Exit
        )
        val positiveButtonTxt: String = ResString.getString(R.string.PT_Confirm_Btn)
        CustomDialog.Builder(this, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style)
            .setCancelable(true)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButtonText(positiveButtonTxt)
            .setOnPositiveButtonListener(
                object : OnDialogClickListener {
                    // Only the positive button is handled; cancelling or dismissing the dialog
                    // keeps the user on the screen with the current order.
                    override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                        finishActivity()
                    }
                }
            )
            .show()
    }

    private fun finishActivity() {
        finish()
    }

    override fun getIntentExtras(intent: Intent?) {
        // A missing intent or missing extras yields an empty source value and an empty list, and
        // saving then only shows the save-failed toast.
        mFrom = intent?.getStringExtra("keyFrom") ?: ""
        val fileList =
            intent?.getParcelableArrayListExtra("args_file_list") ?: arrayListOf<Parcelable>()
        mFileList.clear()
        mFileList.addAll(fileList)
    }

    override fun onDestroy() {
        super.onDestroy()
        mCountDownUtil.cancelCountDown()
        mFileList.clear()
    }

    private fun initToolbar() {
        initTitle(ResString.getString(R.string.PT_File_Sort))
        binding.toolbar.tvSubtitleName.visibility = View.VISIBLE
        binding.toolbar.tvSubtitleName.text = ResString.getString(R.string.PT_Save_Btn)
    }

    private fun initRv() {
        val space = ConvertUtils.dp2px(16f)
        val decoration = RvGridDecoration(space)
        binding.rvFile.addItemDecoration(decoration)
        binding.rvFile.adapter = mAdapter
        // Drag is wired only for two or more files; with zero or one, no touch helper is attached
        // and long press starts nothing.
        if (mFileList.size > 1) {
            mItemTouchHelper.attachToRecyclerView(binding.rvFile)
            mAdapter.setOnOnLongClickListener {
                mItemTouchHelper.startDrag(it)
            }
        }
    }

    private fun showLoadingDialog() {
        val content = ResourceUtils.getString(R.string.PT_Wait_Save)
        // A new non-cancelable dialog is created on every call, replacing the previous reference.
        mLoadingDialog = LoadingDialog(content)
        mLoadingDialog?.setCancelable(false)
        mLoadingDialog?.show(supportFragmentManager, TAG)
    }
}
