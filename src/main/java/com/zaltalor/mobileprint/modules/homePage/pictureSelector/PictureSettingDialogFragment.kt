/*
 * Shows a bottom sheet with three actions for picture storage access: cancel, open the system
 * settings page for storage, or ask for image-read permission again. If that request is denied
 * with do-not-ask-again, it raises a counter in the activity-scoped PictureSettingVm, so observers
 * in the activity can react, and closes. The show flag and tag-based removal stop show(manager)
 * from stacking instances, and onDismiss clears the flag. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.zaltalor.mobileprint.modules.homePage.pictureSelector

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.example.model_common.permission.PermissionPopupInfoEnum
import com.example.model_common.permission.PermissionRequestWrap
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.DfPictureSettingBinding
import com.zaltalor.mobileprint.modules.homePage.picture.PictureSettingVm
import android.content.DialogInterface

class PictureSettingDialogFragment : BottomSheetDialogFragment() {
    private var mBinding: DfPictureSettingBinding? =
        null
    /**
     * Set to true by show(manager) and cleared in onDismiss, so repeated calls are ignored while
     * the sheet is up.
     */
    private var show = false
    /**
     * Scoped to the host activity, so the activity and its other fragments share this instance and
     * see the counter change.
     */
    private val mPictureSettingVm by lazy {
        ViewModelProvider(requireActivity()).get(PictureSettingVm::class.java)
    }

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // Builds the sheet with the style returned by getTheme.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes the title and makes the window background transparent, so only the inflated
        // layout's own background shows.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return DfPictureSettingBinding.inflate(inflater, container, false).apply {
            mBinding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.apply {
            tvCancel.setOnClickListener {
                dismiss()
            }

            tvSetting.setOnClickListener {
                PermissionRequestWrap.toSystemSetting(requireActivity(), PermissionPopupInfoEnum.STORAGE)
                dismiss()
            }

            tvMoreSelect.setOnClickListener {
                // A grant needs no handling here; only a denial is acted on.
                PermissionRequestWrap.imageReadJustRequest(requireActivity(), permissionGranted = { _, _ -> },
                    permissionDenied = { _, doNotAskAgain: Boolean ->
                        if (doNotAskAgain) {
                            // Treats a missing value as 0 and adds one (null becomes 1, then 2),
                            // so each such denial posts a new value. A denial without
                            // doNotAskAgain leaves the sheet open.
                            mPictureSettingVm.cameraPermission.value =
                                (mPictureSettingVm.cameraPermission.value?:0)+1
                            dismiss()
                        }
                    }
                )
            }
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        show = false
    }

    fun show(manager: FragmentManager) {
        if (!show) {
            show = true
            // Removes any fragment already added under this class-name tag, so the new one is not
            // shown alongside a leftover.
            val fragment = manager.findFragmentByTag(javaClass.name)
            if (fragment != null) {
                manager.beginTransaction().remove(fragment).commit()
            }
            // Uses the class name as the tag, the same one looked up above.
            super.show(manager, javaClass.name)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed views are not held by the fragment.
        mBinding = null
    }
}
