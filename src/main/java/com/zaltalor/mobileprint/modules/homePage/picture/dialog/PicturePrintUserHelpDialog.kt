/*
 * Bottom-sheet help dialog whose check area can be hidden by the caller and whose result is saved
 * through ZaltalorCloudSPUtils. newInstance stores the hide flag in the arguments, and onCreate
 * reads it back into mHideIGot. onViewCreated uses that flag to hide the check layout, and onStart
 * forces the sheet fully expanded using the behavior found in onViewCreated.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.DialogPicturePrintUserHelpBinding

/**
 * Argument key that newInstance and onCreate must share.
 */
private const val HIDE_I_GOT = "HIDE_I_GOT"

class PicturePrintUserHelpDialog : BottomSheetDialogFragment() {
    private var binding: DialogPicturePrintUserHelpBinding? = null

    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Starts from the argument, then follows the check box; dismiss stores its inverse.
     */
    private var mHideIGot = false

    companion object {
        fun newInstance(hideIGot: Boolean = false): PicturePrintUserHelpDialog {
            val bundle = Bundle()
            bundle.putBoolean(HIDE_I_GOT, hideIGot)
            val dialog = PicturePrintUserHelpDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHideIGot = arguments?.getBoolean(HIDE_I_GOT, false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPicturePrintUserHelpBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the layout root to be a LinearLayout placed directly in the sheet's
        // FrameLayout, otherwise the casts throw ClassCastException.
        mBehavior = BottomSheetBehavior.from((view as LinearLayout).parent as FrameLayout)
        binding?.apply {
            clPpuHdCheckLayout.visibility = if (mHideIGot) View.GONE else View.VISIBLE
            acbPpuHdCheckBox.setOnCheckedChangeListener { _, isChecked ->
                mHideIGot = isChecked
            }

            aivPpuHdClose.setOnClickListener {
                this@PicturePrintUserHelpDialog.dismiss()
            }
            atbPpuHdButton.setOnClickListener {
                // dismiss runs right after this and writes the preference again from mHideIGot, so
                // that later write is the one that stays.
                ZaltalorCloudSPUtils.setPicturePrintUserHelpIDoNtGot(false)
                this@PicturePrintUserHelpDialog.dismiss()
            }

        }
    }

    override fun onStart() {
        super.onStart()
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun dismiss() {
        super.dismiss()
        // Example: opened with false and the box then checked, mHideIGot is true, so false is
        // stored; left unchecked, true is stored.
        ZaltalorCloudSPUtils.setPicturePrintUserHelpIDoNtGot(!mHideIGot)
    }
}
