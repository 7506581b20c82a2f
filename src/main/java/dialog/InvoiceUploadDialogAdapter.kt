/*
 * Binds a list of InvoiceUploadDialogBean entries to RecyclerView rows, each showing an icon and a
 * name, and forwards row taps to one optional listener. The adapter keeps the caller's list by
 * reference, so allData returns that same list, and changes to it appear once the adapter is
 * notified.
 */
package dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.example.model_common.R
import dialogbean.InvoiceUploadDialogBean

class InvoiceUploadDialogAdapter(
    val mContext: Context,
    private val mInvoiceUploadTypeList: ArrayList<InvoiceUploadDialogBean>
) :
    RecyclerView.Adapter<InvoiceUploadDialogAdapter.InnerHolder>() {
    private var onItemClickListener: OnItemClickListener? = null

    val allData: ArrayList<InvoiceUploadDialogBean>
        get() = mInvoiceUploadTypeList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerHolder {
        val itemView = LayoutInflater.from(mContext)
            .inflate(R.layout.item_invoice_upload_dialog, parent, false)
        return InnerHolder(itemView)
    }

    override fun onBindViewHolder(holder: InnerHolder, position: Int) {
        // The holder is given the whole list and indexes it by position rather than receiving a
        // single item.
        holder.setData(mInvoiceUploadTypeList, position)
    }

    override fun getItemCount(): Int {
        return mInvoiceUploadTypeList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    fun interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    inner class InnerHolder(view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {
        private val ivInvoiceUploadIcon: ImageView
        private val tvInvoiceUploadName: TextView


        init {
            // The whole row is the click target. The listener is looked up at click time, so a
            // listener set after binding still applies.
            view.setOnClickListener(this)
            ivInvoiceUploadIcon = view.findViewById(R.id.iv_invoice_upload_icon)
            tvInvoiceUploadName = view.findViewById(R.id.tv_invoice_upload_name)
        }

        fun setData(documentPrintSupportList: ArrayList<InvoiceUploadDialogBean>, position: Int) {
            // The drawable is set as the icon's background, not as its image source.
            ivInvoiceUploadIcon.background = AppCompatResources.getDrawable(
                mContext,
                documentPrintSupportList[position].drawableId
            )
            tvInvoiceUploadName.text = documentPrintSupportList[position].name
        }

        override fun onClick(view: View) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) if the item was removed or the
            // data changed before layout finished.
            onItemClickListener?.onItemClick(view, this.adapterPosition)
        }
    }
}
