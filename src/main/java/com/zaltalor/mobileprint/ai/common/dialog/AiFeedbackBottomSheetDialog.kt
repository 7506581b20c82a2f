/*
 * Shows a bottom sheet where the user picks preset feedback reasons and types a free-text reason,
 * then hands both to a listener. The module string from newInstance's arguments selects one of two
 * option sets, grid widths and button colours. initLoad reads that argument first, then builds the
 * options and their grid, and then wires the text watcher and click handlers. Last, it sets the
 * initial submit state. As the user toggles options they are collected in mFeedbackOptionContents.
 * The submit button stays enabled only while an option is checked or the trimmed reason is
 * non-empty.
 */
package com.zaltalor.mobileprint.ai.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.example.model_common.dialogfragment.PtBaseBottomDialogFragment
import com.example.model_common.ext.dp2Px
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.common.dialog.adapter.AiFeedbackOptionsFlexboxAdapter
import com.zaltalor.mobileprint.ai.common.dialog.model.AiFeedbackOption
import com.zaltalor.mobileprint.databinding.DialogAiFeedbackBottomSheetBinding
import widget.CustomSpacesItemDecoration

/**
 * Show AI feedback
 *
 * @constructor Create empty Ai Feedback bottom sheet dialog
 */
class AiFeedbackBottomSheetDialog : PtBaseBottomDialogFragment<DialogAiFeedbackBottomSheetBinding>(), View.OnClickListener {
    interface OnClickListener {
        fun onClick(
            dialog: AiFeedbackBottomSheetDialog,
            submit: Boolean,
            feedbackOptionContents: String,
            detailedReason: String
        )
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * Set by the caller. Nothing is reported if it is null, and the dialog does not dismiss itself
     * on submit, so the listener receives the dialog in order to close it.
     */
    var mOnClickListener: OnClickListener? = null
    var mOnDismissListener: OnDismissListener? = null
    /**
     * Checked options in the order they were tapped. They are put back into option-index order
     * only when reported.
     */
    var mFeedbackOptionContents: MutableList<AiFeedbackOption> = mutableListOf()
    /**
     * Full option list bound to the grid. initFeedbackOptions fills it once per initLoad.
     */
    private val mFeedbackOptions: MutableList<AiFeedbackOption> = mutableListOf()

    private var mModule: String = ""
    /**
     * Trimmed text of the reason box. It stays null until the first edit, and
     * setUpSubmitButtonStatus treats null the same as empty.
     */
    var mFeedbackDetailedReason: String? = null

    companion object {
        private const val KEY_MODULE = "key_module"

        /**
         * Stores the module in the fragment arguments rather than in a field, so initLoad can read
         * it back after the fragment is recreated.
         */
        fun newInstance(module: String = ""): AiFeedbackBottomSheetDialog {
            val bundle = Bundle()
            bundle.putString(KEY_MODULE, module)
            val dialog = AiFeedbackBottomSheetDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAiFeedbackBottomSheetBinding {
        return DialogAiFeedbackBottomSheetBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Indexes 0 to 3 follow the display order. The click handler sorts the selection by them.
     */
    private fun initFeedbackOptions() {
        if (isUseRedStyle()) {
            mFeedbackOptions.add(AiFeedbackOption(0, getString(R.string.pt_mistakes_deviation_knowledge)))
            mFeedbackOptions.add(AiFeedbackOption(1, getString(R.string.pt_mistakes_overly_similar)))
            mFeedbackOptions.add(AiFeedbackOption(2, getString(R.string.pt_mistakes_too_difficult)))
            mFeedbackOptions.add(AiFeedbackOption(3, getString(R.string.pt_mistakes_unclear_expression)))
        } else {
            mFeedbackOptions.add(AiFeedbackOption(0, getString(R.string.pt_ai_session_content_error)))
            mFeedbackOptions.add(AiFeedbackOption(1, getString(R.string.pt_ai_session_content_not_incomplete)))
            mFeedbackOptions.add(AiFeedbackOption(2, getString(R.string.pt_ai_session_content_logical_confusion)))
            mFeedbackOptions.add(AiFeedbackOption(3, getString(R.string.pt_ai_session_content_poor_timeliness)))
        }
    }

    private fun initViewClickListener() {
        mBinding.ivClose.setOnClickListener(this)
        mBinding.atvAiFeedBackReporting.setOnClickListener(this)
        mBinding.acbAiFeedBackSubmit.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view) {
            mBinding.ivClose -> {
                dismiss()
            }

            // Both the report text and the submit button go through here, told apart only by the
            // submit flag. For example, tapping option 2 then option 0 reports "content0,
            // content2", because the options are sorted by index and joined with the default ", "
            // separator. The reason is read raw from the text box, not from the trimmed
            // mFeedbackDetailedReason.
            mBinding.atvAiFeedBackReporting, mBinding.acbAiFeedBackSubmit -> {
                if (mFeedbackOptionContents.size > 1) {
                    mFeedbackOptionContents.sortBy { it.index }
                }
                mOnClickListener?.onClick(
                    this,
                    view == mBinding.acbAiFeedBackSubmit,
                    mFeedbackOptionContents.joinToString { it.content },
                    mBinding.aetAiFeedBackContent.text?.toString() ?: ""
                )
            }
        }
    }

    private fun addDetailedReasonWatcher() {
        mBinding.aetAiFeedBackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimming means whitespace-only input still counts as empty and leaves the button
                // disabled.
                mFeedbackDetailedReason = s?.toString()?.trim() ?: ""
                setUpSubmitButtonStatus()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    private fun setUpSubmitButtonStatus() {
        // This is the disabled case: no option is checked and the trimmed reason is null or empty.
        if (mFeedbackOptionContents.isEmpty() && (mFeedbackDetailedReason == null || mFeedbackDetailedReason!!.isEmpty())) {
            mBinding.acbAiFeedBackSubmit.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_C1C9D2))
            mBinding.acbAiFeedBackSubmit.setBackgroundResource(R.drawable.bg_f8f9fb_radius_8)
            mBinding.acbAiFeedBackSubmit.isEnabled = false
        } else {
            if (isUseRedStyle()) {
                mBinding.acbAiFeedBackSubmit.setBackgroundResource(R.drawable.bg_e34a3d_radius_8dp)
            } else {
                mBinding.acbAiFeedBackSubmit.setBackgroundResource(R.drawable.bg_ai_feedback_submit_color)
            }
            mBinding.acbAiFeedBackSubmit.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            mBinding.acbAiFeedBackSubmit.isEnabled = true
        }
    }

    override fun initLoad() {
        mModule = arguments?.getString(KEY_MODULE) ?: ""

        // This must run after mModule is read, because isUseRedStyle decides which option set is
        // added.
        initFeedbackOptions()
        // Red style uses two columns, otherwise three
        val spanCount = if (isUseRedStyle()) 2 else 3
        mBinding.rvAiFeedBackOptions.layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
        mBinding.rvAiFeedBackOptions.addItemDecoration(CustomSpacesItemDecoration(spanCount, 8f.dp2Px()))
        val adapter = AiFeedbackOptionsFlexboxAdapter(requireContext(), mFeedbackOptions, isUseRedStyle())
        mBinding.rvAiFeedBackOptions.adapter = adapter
        adapter.mOnItemClickListener = object : AiFeedbackOptionsFlexboxAdapter.OnItemClickListener {
            override fun onItemClick(valuePosition: Int, feedbackOption: AiFeedbackOption) {
                // The option object itself is flipped, so the adapter redraws its checked state
                // and the same instance is added to or removed from the selection.
                feedbackOption.checked = !feedbackOption.checked
                adapter.notifyItemChanged(valuePosition)

                if (feedbackOption.checked) {
                    mFeedbackOptionContents.add(feedbackOption)
                } else {
                    mFeedbackOptionContents.remove(feedbackOption)
                }
                setUpSubmitButtonStatus()
            }

        }
        addDetailedReasonWatcher()

        initViewClickListener()
        // Sets the initial state, which is disabled because nothing has been selected or typed
        // yet.
        setUpSubmitButtonStatus()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Forwarded after the fragment's own dismiss handling, for every way the sheet closes,
        // including ivClose.
        mOnDismissListener?.onDismiss()
    }

    private fun isUseRedStyle(): Boolean {
        // Only this exact module string selects the red style. The default "" from newInstance
        // selects the other style.
        return mModule == "AI_ERROR_EXAMPLE"
    }
}
