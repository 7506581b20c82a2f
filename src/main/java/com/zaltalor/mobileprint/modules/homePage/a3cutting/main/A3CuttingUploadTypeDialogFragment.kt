/*
 * Shows a bottom-sheet dialog that lists four document sources for A3 cutting in a two-column
 * grid, with an optional animated GIF on top. A tap is matched against the item's displayed label.
 * Some choices bump a counter in a view model that the host screen shares, and then close the
 * dialog. Others start DocumentActivity or the camera screen directly. The camera choice first
 * asks for permission, and the dialog closes only after that answer arrives.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.main

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import evsazo.BuryingPointBusiness
import com.bumptech.glide.Glide
import com.example.model_common.BuildConfigUtil
import com.example.model_common.dialogfragment.PtBaseBottomDialogFragment
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.DialogFragmentA3SplitUploadTypeBinding
import com.zaltalor.mobileprint.modules.homePage.a3cutting.constant.A3SourceTypeEnum
import com.zaltalor.mobileprint.modules.homePage.document.DocumentActivity
import com.zaltalor.mobileprint.modules.homePage.document.viewModel.DocumentPrintMainViewModel
import dialog.InvoiceUploadDialogAdapter
import dialogbean.InvoiceUploadDialogBean
import ixteMex.utils.Util
import widget.CustomSpacesItemDecoration

class A3CuttingUploadTypeDialogFragment :
    PtBaseBottomDialogFragment<DialogFragmentA3SplitUploadTypeBinding>(),
    InvoiceUploadDialogAdapter.OnItemClickListener {
    /**
     * Built lazily on first use in initLoad, when the fragment is attached, because both
     * requireContext and getString need a context.
     */
    private val mUploadAdapter by lazy {
        InvoiceUploadDialogAdapter(requireContext(), getInvoiceUploadWayData())
    }

    /**
     * Scoped to the parent fragment when the dialog is nested and to the activity otherwise, so
     * the host sees the same instance and the counters bumped here.
     */
    private val mCuttingVm: A3CuttingUploadViewModel by viewModels({
        if (parentFragment == null) requireActivity() else requireParentFragment()
    })

    private val mPrintMainVm: DocumentPrintMainViewModel by viewModels({
        if (parentFragment == null) requireActivity() else requireParentFragment()
    })

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialogNullBg
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentA3SplitUploadTypeBinding {
        return DialogFragmentA3SplitUploadTypeBinding.inflate(inflater, container, false)
    }

    override fun initLoad() {
        // The default of true means a missing bundle or key still shows the GIF, and only an
        // explicit false hides it.
        if (arguments?.getBoolean(SHOW_GIF, true) == true) {
            mBinding.rllGif.visibility = View.VISIBLE
            Glide.with(this)
                .asGif()
                .load(R.mipmap.a3_split_show)
                .into(mBinding.ivShow)
        } else {
            mBinding.rllGif.visibility = View.GONE
        }
        mBinding.rvInvoiceUploadMethod.run {
            adapter = mUploadAdapter
            // Two columns, so the four sources fill two rows.
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            addItemDecoration(
                CustomSpacesItemDecoration(2, Util.dip2px(context, 8f), false)
            )
        }
        mUploadAdapter.setOnItemClickListener(this)
        mBinding.ivDelete.setOnClickListener {
            dismiss()
        }
    }

    /**
     * List order fixes the grid positions. The labels also act as keys in onItemClick, so each
     * description must resolve to a distinct string.
     */
    private fun getInvoiceUploadWayData(): ArrayList<InvoiceUploadDialogBean> {
        val list = ArrayList<InvoiceUploadDialogBean>()
        list.add(
            InvoiceUploadDialogBean(
                R.drawable.svg_icon_wechat_document,
                getString(A3SourceTypeEnum.WEIXIN_DOCUMENT.description)
            )
        )
        list.add(
            InvoiceUploadDialogBean(
                R.mipmap.icon_study_box_doc,
                getString(A3SourceTypeEnum.LOCAL_DOCUMENT.description)
            )
        )
        list.add(
            InvoiceUploadDialogBean(
                R.drawable.svg_icon_third_document,
                getString(A3SourceTypeEnum.THIRD_IMPORT_DOCUMENT.description)
            )
        )
        list.add(
            InvoiceUploadDialogBean(
                R.drawable.svg_camera_color,
                getString(A3SourceTypeEnum.TAKE_CAMERA.description)
            )
        )
        return list
    }

    override fun onItemClick(view: View?, position: Int) {
        // Branches are chosen by comparing localized label text, not by position. A label that
        // matches no branch does nothing, and the dialog stays open.
        when (mUploadAdapter.allData[position].name) {
            getString(A3SourceTypeEnum.WEIXIN_DOCUMENT.description) -> {
                BuryingPointBusiness.clickDocumentPrintBp("A3_WECHAT")
                // The counter is incremented rather than set, so every tap yields a new value even
                // when one is already stored, and observers fire again. Null counts as 0, so null
                // becomes 1, then 1 becomes 2.
                mCuttingVm.wechatClick.value = (mCuttingVm.wechatClick.value ?: 0) + 1
                dismiss()
            }
            getString(A3SourceTypeEnum.LOCAL_DOCUMENT.description) -> {
                BuryingPointBusiness.clickDocumentPrintBp("A3_LOCAL")
                // Under isChina, the file list opens here only below Android 11 or when the
                // manager permission is already held. Every other case hands off to the host
                // through localFileClick.
                if (BuildConfigUtil.isChina()) {
                    // 判断是否有文件管理权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !mPrintMainVm.checkHasManagerPermission()) {
                        mCuttingVm.localFileClick.value = (mCuttingVm.localFileClick.value ?: 0) + 1
                        dismiss()
                    } else {
                        DocumentActivity.forward(
                            requireActivity(),
                            AppPageInfo.A3_PAPER_CUTTING_PREVIEW.value,
                            AppPageInfo.A3_PAPER_CUTTING_PREVIEW.value,
                            2
                        )
                        dismiss()
                    }
                } else {
                    mCuttingVm.localFileClick.value = (mCuttingVm.localFileClick.value ?: 0) + 1
                    dismiss()
                }
            }
            getString(A3SourceTypeEnum.THIRD_IMPORT_DOCUMENT.description) -> {
                BuryingPointBusiness.clickDocumentPrintBp("A3_OTHER_IMPORT_DOCUMRNT")
                // The last argument is 1 for third-party import, while the local-file path passes
                // 2.
                DocumentActivity.forward(
                    requireActivity(),
                    AppPageInfo.A3_PAPER_CUTTING_PREVIEW.value,
                    AppPageInfo.A3_PAPER_CUTTING_PREVIEW.value,
                    1
                )
                dismiss()
            }
            getString(A3SourceTypeEnum.TAKE_CAMERA.description) -> {
                BuryingPointBusiness.clickDocumentPrintBp("A3_ALBUM")
                // The dialog is not dismissed here. The permission callbacks dismiss it once the
                // result arrives.
                checkCameraPermission()
            }
        }
    }

    private fun checkCameraPermission() {
        // Both outcomes dismiss the dialog. Only a grant opens the camera screen, with the A3
        // split mask layout and 5.
        PermissionRequestWrap.requestPermissionForCamera(
            requireActivity(),
            true,
            scopedStorage = true,
            permissionGranted = {
                A3CameraToPhotoActivity.forward(
                    requireActivity(),
                    R.layout.view_camera_mask_a3_split,
                    5
                )
                dismiss()
            },
            permissionDenied = {
                dismiss()
            }
        )
    }

    companion object {

        /**
         * Bundle key written by instance and read in initLoad.
         */
        private const val SHOW_GIF = "show_gif"

        /**
         * Stores showGif in the arguments, so the choice survives fragment recreation. Without
         * arguments the dialog still shows the GIF, because of initLoad's default.
         */
        fun instance(showGif: Boolean = true): A3CuttingUploadTypeDialogFragment {
            val fragment = A3CuttingUploadTypeDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean(SHOW_GIF, showGif)
            fragment.arguments = bundle
            return fragment
        }
    }
}
