/*
 * A bottom-anchored dialog that lists the given image paths as checkable thumbnails. From there
 * the user shares them as images or as a PDF, or saves them to the album. The argument bundle
 * fills mPictureExportList, with every item checked. FilesExportAdapter edits that same list in
 * place, and its listener recounts it to keep the select-all label and the selected-count text in
 * step. Each action button first runs an optional caller callback, then rejects an empty
 * selection, then hands the checked paths to the presenter. The presenter closes the dialog
 * through onShareOrSaveComplete.
 */
package com.zaltalor.mobileprint.modules.homePage.certificatePreview.export

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseDialogFragment
import com.zaltalor.mobileprint.bean.PictureExportBean
import com.zaltalor.mobileprint.databinding.DialogFragmentFilesExportBinding
import com.zaltalor.mobileprint.widget.GridDecoration
import sharepresenter.ShareCommon
import utils.AntiShake

/**
 * 导出文件时，弹出文件选择dialogFragment
 */
class FilesExportDialogFragment :
    AppBaseDialogFragment<IFilesExportView, FilesExportPresenter, DialogFragmentFilesExportBinding>(),
    IFilesExportView {

    override fun getTheme(): Int {
        return R.style.style_dialog_full_screen
    }


    override fun onStart() {
        // The window is widened to full width and pinned to the bottom before super.onStart shows
        // it.
        val dialog = super.getDialog()!!.window
        val params = dialog!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.BOTTOM
        dialog.attributes = params
        super.onStart()
    }

    override fun createPresenter(): FilesExportPresenter {
        return FilesExportPresenter(this, mActivity!!)
    }

    override fun setContentViewId(): Int {
        return R.layout.dialog_fragment_files_export
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentFilesExportBinding {

        return DialogFragmentFilesExportBinding.inflate(inflater)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        setRootTopMargin()
        binding.ivClose.setOnClickListener {
            if (AntiShake.check(binding.ivClose)) return@setOnClickListener
            dismiss()
        }
        binding.tvShareImage.setOnClickListener {
            if (AntiShake.check(binding.tvShareImage)) return@setOnClickListener
            // The caller's callback runs before the empty-selection check, so it fires even when
            // nothing is selected.
            mClickSharePicture?.invoke()
            val pictures = getSelectPictures()
            if (pictures.isEmpty()) {
                getString(R.string.PT_Select_OnePicture).toastShort()
                return@setOnClickListener
            }
            // Of the three actions, only image sharing goes through the write-storage permission
            // request. The PDF and album paths call the presenter directly.
            checkPermission {
                mPresenter.shareWithImages(
                    pictures
                )
            }
        }
        binding.tvSharePdf.setOnClickListener {
            if (AntiShake.check(binding.tvSharePdf)) return@setOnClickListener
            mClickSharePdf?.invoke()
            val pictures = getSelectPictures()
            if (pictures.isEmpty()) {
                getString(R.string.PT_Select_OnePicture).toastShort()
                return@setOnClickListener
            }
            mPresenter.shareWithPdf(mFrom, pictures)
        }
        binding.tvSaveToAlbum.setOnClickListener {
            if (AntiShake.check(binding.tvSaveToAlbum)) return@setOnClickListener
            mClickSaveToAlbum?.invoke()
            val pictures = getSelectPictures()
            if (pictures.isEmpty()) {
                getString(R.string.PT_Select_OnePicture).toastShort()
                return@setOnClickListener
            }
            mPresenter.saveToAlbum(pictures)
        }
        binding.tvSelect.setOnClickListener {
            // The button's label doubles as the toggle state. If it reads check-all, every item is
            // checked and the label switches to deselect-all; otherwise every item is cleared. For
            // example, with 3 pictures and a check-all label, all 3 are checked and the count
            // shows 3.
            val isCheckAll = binding.tvSelect.text.toString() == getString(R.string.PT_CheckAll_Btn)
            if (isCheckAll) {
                mPictureExportList.forEach {
                    it.checked = true
                }
                binding.tvSelect.text = getString(R.string.PT_DeselectAll_Btn)
            } else {
                mPictureExportList.forEach {
                    it.checked = false
                }
                binding.tvSelect.text = getString(R.string.PT_CheckAll_Btn)
            }
            binding.tvSelectNum.text =
                String.format(
                    getString(R.string.PT_Selected_Picture),
                    mPictureExportList.count { it.checked }.toString()
                )
            mAdapter?.notifyDataSetChanged()
        }
        // The initial count uses the list size. This matches because getBundleValues creates every
        // item already checked.
        binding.tvSelectNum.text = String.format(
            getString(R.string.PT_Selected_Picture),
            mPictureExportList.size.toString()
        )
        initAdapter()
    }

    override fun getBundleValues(bundle: Bundle?) {
        // When the bundle is null or has no "keyFrom" key, mFrom keeps its current value.
        mFrom = bundle?.getString("keyFrom", mFrom) ?: mFrom
        PtLogUtils.i("跳转来源", "mFrom = $mFrom")
        bundle?.getStringArrayList(ShareCommon.fileList)?.apply {
            mFileList.addAll(this)
        }
        // Each path becomes one bean that starts checked, in the same order as the argument list.
        mFileList.forEach {
            val item = PictureExportBean(it, true)
            mPictureExportList.add(item)
        }
    }

    private val mFileList = arrayListOf<String>()
    private val mPictureExportList = arrayListOf<PictureExportBean>()

    private var mAdapter: FilesExportAdapter? = null
    private var mSpanCount = 3
    private fun initAdapter() {
        // The listener ignores the position and state it receives and recounts the whole list
        // instead.
        mAdapter = FilesExportAdapter(mPictureExportList, object : FilesExportAdapter.Listener{
            override fun onCheckedChanged(position: Int, checked: Boolean) {
                pictureCheckChangedByItemClick()
            }
        })
        // A single file gets one column; any other count gets three.
        mSpanCount = if (mFileList.size == 1) 1 else 3
        binding.rvPicture.run {
            setLayoutManager(GridLayoutManager(context, mSpanCount))
            addItemDecoration(
                GridDecoration(
                    ConvertUtils.dp2px(8f),
                    ConvertUtils.dp2px(8f),
                    0,
                    3
                )
            )
            adapter = mAdapter
        }
    }

    /**
     * Recounts the checked items and sets the label to match. For example, with 3 items and one
     * unchecked, selectNum is 2, which is not 3, so the label becomes check-all and the count
     * shows 2. The label is only reassigned when it differs.
     */
    private fun pictureCheckChangedByItemClick() {
        val selectNum = mPictureExportList.count { it.checked}
        if (selectNum == mPictureExportList.size) {
            if (binding.tvSelect.text.toString() != getString(R.string.PT_DeselectAll_Btn)) {
                binding.tvSelect.text = getString(R.string.PT_DeselectAll_Btn)
            }
        } else {
            if (binding.tvSelect.text.toString() != getString(R.string.PT_CheckAll_Btn)) {
                binding.tvSelect.text = getString(R.string.PT_CheckAll_Btn)
            }
        }
        binding.tvSelectNum.text =
            String.format(
                getString(R.string.PT_Selected_Picture),
                selectNum.toString()
            )
    }

    /**
     * Returns the checked paths in list order, or an empty list when none are checked.
     */
    private fun getSelectPictures(): List<String> {
        return mPictureExportList.filter { it.checked }.map { it.path }
    }


    private var mFrom = ""
    private var mClickSharePdf: (() -> Unit)? = null
    private var mClickSharePicture: (() -> Unit)? = null
    private var mClickSaveToAlbum: (() -> Unit)? = null
    /**
     * Each callback may be null. A non-null one runs on its button's tap before the selection is
     * checked.
     */
    fun setOnClickShareTypeCallback(
        clickSharePdf: (() -> Unit)?,
        clickSharePicture: (() -> Unit)?,
        clickSaveToAlbum: (() -> Unit)?
    ) {
        mClickSharePdf = clickSharePdf
        mClickSharePicture = clickSharePicture
        mClickSaveToAlbum = clickSaveToAlbum
    }

    override fun onShareOrSaveComplete() {
        dismiss()
    }

    /**
     * If the fragment has no activity, nothing is requested and the callback never runs. Otherwise
     * the callback runs only when permission is granted.
     */
    private fun checkPermission(callback: () -> Unit){
        activity?.let { fragmentActivity ->
            PermissionRequestWrap.requestPermissionForWriteStorage(
                fragmentActivity, scopedStorage = true,
                showDeniedDialog = true,
                finishActivity = false,
                permissionGranted = {
                    callback.invoke()
                }
            )
        }

    }

    companion object {

        /**
         * This factory stores no "keyFrom", so mFrom keeps its default.
         */
        fun instance(fileList: ArrayList<String>): FilesExportDialogFragment {
            val fragment = FilesExportDialogFragment()
            val bundle = Bundle()
            bundle.putStringArrayList(ShareCommon.fileList, fileList)
            fragment.arguments = bundle
            return fragment
        }

        fun instance(from: String, fileList: ArrayList<String>): FilesExportDialogFragment {
            val fragment = FilesExportDialogFragment()
            val bundle = Bundle()
            bundle.putString("keyFrom", from)
            bundle.putStringArrayList(ShareCommon.fileList, fileList)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Resolves the theme's actionBarSize attribute to pixels and uses it as the root's top margin.
     * The cast requires clRoot's parent to be a LinearLayout.
     */
    private fun setRootTopMargin(){
        // 动态获取 ActionBar 高度
        val typedValue = TypedValue()

        requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
        val actionBarHeight = typedValue.getDimension(resources.displayMetrics).toInt()

        // 为布局设置 marginTop
        val layoutParams = binding.clRoot.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = actionBarHeight
    }
}
