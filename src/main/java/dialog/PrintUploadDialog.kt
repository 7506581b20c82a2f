/*
 * Shows a bottom sheet that lists invoice upload choices in a two-column grid and reports the
 * tapped position back to the host. The list travels through the fragment arguments: newInstance
 * stores it, onCreate copies it into a local list, and onViewCreated passes that list to the
 * adapter. Tapping the delete icon dismisses the sheet. Tapping an item dismisses the sheet and
 * then calls onItemClickListener with the item's position.
 */
package dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.example.model_common.R
import com.example.model_common.databinding.DialogPrintUploadBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialogbean.InvoiceUploadDialogBean
import ixteMex.utils.Util
import widget.CustomSpacesItemDecoration

/**
 * Argument key used by newInstance. onCreate reads the same string, written there as a literal.
 */
const val ARG_BEAN_LIST = "arg_bean_list"

/**
 * Uploading invoices to the printer
 */
class PrintUploadDialog : BottomSheetDialogFragment() {
    private var mBinding: DialogPrintUploadBinding? = null
    private val mInvoiceUploadDialogBeanList = ArrayList<InvoiceUploadDialogBean>()
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Set by the host after it creates the dialog. While it is null, an item tap only dismisses
     * the sheet.
     */
    var onItemClickListener: OnItemClickListener? = null
    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed getter and fall back to an empty list. Older versions can
        // return null, which the let below skips.
        val invoiceUploadDialogBeanList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
             arguments?.getParcelableArrayList("arg_bean_list",InvoiceUploadDialogBean::class.java)?:emptyList()
        } else {
            arguments?.getParcelableArrayList<InvoiceUploadDialogBean>("arg_bean_list")
        }
        invoiceUploadDialogBeanList?.let {
            mInvoiceUploadDialogBeanList.addAll(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogPrintUploadBinding.inflate(layoutInflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.also {mContext->
            val gridLayoutManager = GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
            val adapter = InvoiceUploadDialogAdapter(mContext , mInvoiceUploadDialogBeanList)
            mBinding?.ivDelete?.setOnClickListener {
                dismiss()
            }
            // Sets spacing for the two columns at 8dp, converted to pixels for the current display
            // density.
            mBinding?.rvUploadMethod?.addItemDecoration(CustomSpacesItemDecoration(2, Util.dip2px(mContext, 8F), false))
            mBinding?.rvUploadMethod?.layoutManager = gridLayoutManager
            mBinding?.rvUploadMethod?.adapter = adapter

            adapter.setOnItemClickListener(object: InvoiceUploadDialogAdapter.OnItemClickListener{
                override fun onItemClick(view: View?, position: Int) {
                    // Dismisses before notifying, so the host's callback runs while the sheet is
                    // already closing.
                    dismiss()
                    onItemClickListener?.onItemClick(view, position)
                }

            })
        }
    }
    /**
     * 自定义接口回调
     */
    interface OnItemClickListener {
        /**
         * item 的点击事件
         *
         * @param view     点击的item
         * @param position 当前 item 的索引
         */
        fun onItemClick(view: View?, position: Int)
    }
    companion object {
        /**
         * Puts the list in the arguments Bundle, so it is restored with the fragment instead of
         * depending on constructor state.
         */
        @JvmStatic
        fun newInstance( invoiceUploadDialogBeanList : ArrayList<InvoiceUploadDialogBean>): PrintUploadDialog {
            val dialog = PrintUploadDialog()
            val args = Bundle().also {
                it.putParcelableArrayList(ARG_BEAN_LIST,invoiceUploadDialogBeanList)
            }
            dialog.arguments = args
            return dialog
        }
    }
}
