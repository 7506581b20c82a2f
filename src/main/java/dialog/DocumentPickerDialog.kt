/*
 * Bottom sheet that offers four text choices and hands the tapped view to a listener the caller
 * sets. onCreateView inflates the binding, and onViewCreated takes the sheet's behavior from the
 * root's parent and registers the dialog for all four clicks. onStart then opens the sheet fully,
 * and onClick forwards the view and closes the sheet.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.example.model_common.R
import com.example.model_common.databinding.DialogDocumentPickerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DocumentPickerDialog : BottomSheetDialogFragment(), View.OnClickListener {
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null
    private var mBinding: DialogDocumentPickerBinding? = null
    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogDocumentPickerBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The casts require the binding root to be a LinearLayout inside a FrameLayout, or this
        // throws ClassCastException; the behavior is kept for onStart.
        mBehavior = BottomSheetBehavior.from((view as LinearLayout).parent as FrameLayout)
        mBinding?.tvLocalDocument?.setOnClickListener(this)
        mBinding?.tvImportDocument?.setOnClickListener(this)
        mBinding?.tvScanDocument?.setOnClickListener(this)
        mBinding?.tvCancel?.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // onViewCreated runs before onStart, so mBehavior is normally set here; expanding on every
        // start shows the whole sheet instead of a partial peek.
        if (mBehavior != null) {
            mBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Every other view is passed to onClickListener before the sheet closes. Only the cancel view
     * closes without notifying.
     */
    override fun onClick(v: View?) {
        if (v != null && v === mBinding?.tvCancel) {
            dismiss()
            return
        }
        onClickListener?.onClick(v)
        dismiss()
    }

    /**
     * Set by the caller before the sheet is used; while it is null, the three forwarding choices
     * only close the sheet.
     */
    var onClickListener: View.OnClickListener? = null

}
