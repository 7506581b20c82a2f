/*
 * Bottom sheet offering two choices plus cancel. Each choice row passes the clicked view to
 * onClickListener and then dismisses the sheet, so callers tell the choices apart by the view.
 * When isFax is true, both rows get fax titles instead of the layout's own labels.
 */
package com.zaltalor.mobileprint.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.DialogTakePictureAndGalleryBinding

class TakePictureAndGalleryDialog(private val isFax: Boolean = false) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogTakePictureAndGalleryBinding
    var onClickListener: View.OnClickListener? = null

    override fun getTheme(): Int = R.style.BaseBottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and only assigned here, so it must not be used before onCreateView
        // runs.
        binding = DialogTakePictureAndGalleryBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isFax) {
            binding.tvTakePictureCopy.text = getString(R.string.PT_Fax_FaxPicture_Title)
            binding.tvPickGallery.text = getString(R.string.PT_Fax_FaxDocument_Title)
        }

        // The listener runs before dismiss, and a null listener still closes the sheet.
        binding.tvTakePictureCopy.setOnClickListener {
            this@TakePictureAndGalleryDialog.onClickListener?.onClick(it)
            this@TakePictureAndGalleryDialog.dismiss()
        }

        binding.tvPickGallery.setOnClickListener {
            this@TakePictureAndGalleryDialog.onClickListener?.onClick(it)
            this@TakePictureAndGalleryDialog.dismiss()
        }

        binding.tvCancel.setOnClickListener {
            this@TakePictureAndGalleryDialog.dismiss()
        }
    }
}
