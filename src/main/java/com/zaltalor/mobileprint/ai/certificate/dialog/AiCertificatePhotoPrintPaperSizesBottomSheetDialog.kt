/*
 * Shows the paper sizes passed in through newInstance as a checkable list in a bottom sheet that
 * opens fully expanded below a top margin. On load the arguments are turned into row models, and
 * the row whose pair key equals the passed size is marked checked. A tap moves the checked mark,
 * hands the tapped position to onItemClickListener and dismisses the sheet. onDismissListener is
 * told about every dismissal, including the close button.
 */
package com.zaltalor.mobileprint.ai.certificate.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.example.model_common.dialogfragment.PtBaseBottomDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.certificate.adapter.AiCertificatePhotoPrintPaperSizeAdapter
import com.zaltalor.mobileprint.ai.certificate.model.AiCertificatePhotoPrintPaperSizeModel
import com.zaltalor.mobileprint.databinding.DialogAiCertificatePhotoPrintPaperSizesBottomSheetBinding

import utils.OnItemClickListener

/**
 * Paper Sizes BottomSheetDialog.
 *
 * @constructor Create empty Ai certificate photo print paper sizes bottom sheet dialog
 *
 */
class AiCertificatePhotoPrintPaperSizesBottomSheetDialog :
    PtBaseBottomDialogFragment<DialogAiCertificatePhotoPrintPaperSizesBottomSheetBinding>() {
    /**
     * Index of the row whose checked flag is cleared when a different size is picked. It is set to
     * the preselected row when the list is built, stays 0 if none matches, and a click changes it.
     */
    private var mCheckedIndex = 0

    /**
     * Listener on dismiss.
     *
     */
    var onDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Listener on item click.
     *
     */
    var onItemClickListener: OnItemClickListener? = null

    private val mPaperSizeModelList = mutableListOf<AiCertificatePhotoPrintPaperSizeModel>()
    private val mAdapter by lazy { AiCertificatePhotoPrintPaperSizeAdapter() }

    /**
     * Checked paper size.
     */
    private var mCheckedPaperSize: String = ""

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogAiCertificatePhotoPrintPaperSizesBottomSheetBinding {
        return DialogAiCertificatePhotoPrintPaperSizesBottomSheetBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.ivDelete.setOnClickListener {
            dismiss()
        }
        dialog?.setOnShowListener {
            val layout =
                (it as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (layout != null) {
                val params: CoordinatorLayout.LayoutParams =
                    layout.layoutParams as CoordinatorLayout.LayoutParams
                // With no context the margin falls back to 0, so the sheet can reach the top of
                // the screen.
                val dimensionPixelSize = context?.resources?.getDimensionPixelSize(R.dimen.dp_88) ?: 0
                params.topMargin = dimensionPixelSize
                layout.layoutParams = params
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(layout)
                // Skipping the collapsed state makes a downward drag hide the sheet, not leave it
                // half open.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun initLoad() {
        setUpmPaperSizeModelList()
        mBinding.rvCpPpsPaperSizes.adapter = mAdapter
        // The position it passes out matches the index in the caller's list only while every entry
        // in that list is a Pair, because non-Pair entries get no row.
        mAdapter.onItemClickListener = OnItemClickListener { position ->
            val item = mPaperSizeModelList[position]
            // Tapping a row whose size already equals the stored size just sets its flag again and
            // leaves mCheckedIndex as it is.
            if (item.size == mCheckedPaperSize) {
                mPaperSizeModelList[position].checked = true
                mAdapter.notifyItemChanged(position)
            } else {
                // Clears the old row before marking the new one, so at most one row shows as
                // checked; if nothing was preselected, row 0 is cleared, which was never checked.
                mPaperSizeModelList[mCheckedIndex].checked = false
                mAdapter.notifyItemChanged(mCheckedIndex)
                mCheckedIndex = position
                mCheckedPaperSize = item.size
                mPaperSizeModelList[mCheckedIndex].checked = true
                mAdapter.notifyItemChanged(mCheckedIndex)
            }
            onItemClickListener?.onItemClick(position)
            dismiss()
        }
        // The adapter gets the same list instance that the click handler edits, so later changes
        // are signalled through notifyItemChanged.
        mAdapter.submitList(mPaperSizeModelList)
    }

    private fun setUpmPaperSizeModelList() {
        // The list argument must be present, so the dialog has to come from newInstance, or this
        // cast throws.
        val list = arguments?.getSerializable(PAPER_SIZE_LIST) as ArrayList<*>
        mCheckedPaperSize = arguments?.getString(PAPER_SIZE)
            ?: PrinterSettings.MediaSize.A4_210_297.description
        // Clearing keeps a second load on the same instance from adding every row twice.
        if (mPaperSizeModelList.isNotEmpty()) {
            mPaperSizeModelList.clear()
        }
        for (item in list) {
            if (item is Pair<*, *>) {
                val checked = item.first == mCheckedPaperSize
                if (checked) {
                    // The list size before the add is the new row's index; a match found as the
                    // third pair gives 2, and if several pairs match, the last one wins.
                    mCheckedIndex = mPaperSizeModelList.size
                }
                mPaperSizeModelList.add(
                    AiCertificatePhotoPrintPaperSizeModel(
                        item.second.toString(),
                        checked
                    )
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Forwarded after the base handling so outside listeners hear of every way the sheet
        // closes.
        onDismissListener?.onDismiss(dialog)
    }

    companion object {
        /**
         * New instance.
         *
         * @param paperSizeList paper size list
         * @param checkedPaperSize paper size
         * @return Paper Sizes BottomSheetDialog
         */
        fun newInstance(
            paperSizeList: ArrayList<Pair<String, String>>,
            checkedPaperSize: String,
        ) = AiCertificatePhotoPrintPaperSizesBottomSheetDialog().apply {
            // The values are kept in the fragment arguments so they are still there if the system
            // recreates the dialog.
            arguments = Bundle().apply {
                putSerializable(PAPER_SIZE_LIST, paperSizeList)
                putString(PAPER_SIZE, checkedPaperSize)
            }
        }
    }
}

private const val PAPER_SIZE_LIST = "PAPER_SIZE_LIST"
private const val PAPER_SIZE = "PAPER_SIZE"
