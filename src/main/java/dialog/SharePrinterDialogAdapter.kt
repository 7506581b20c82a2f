/*
 * Binds a list of share-printer options to RecyclerView rows, each with an icon and a name, and
 * forwards row clicks with their position. The adapter keeps a reference to the caller's list and
 * reads it by position at bind time. Changes to that list appear only after the caller notifies
 * the adapter.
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
import dialogbean.SharePrinterDialogBean

/**
 * Share Printer Invoice type adapter
 */
class SharePrinterDialogAdapter(val mContext: Context, private val mSharePrinterMethodList : ArrayList<SharePrinterDialogBean>) :
    RecyclerView.Adapter<SharePrinterDialogAdapter.InnerHolder>() {

    /**
     * Optional. While it is null, row clicks do nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_share_printer_dialog, parent, false)
        return InnerHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mSharePrinterMethodList.size
    }

    override fun onBindViewHolder(holder: InnerHolder, position: Int) {
        holder.setData(mSharePrinterMethodList, position)
    }

    /**
     * Declared inner so onClick can reach the adapter's listener. Each holder registers itself
     * once, at creation, as its row's click listener.
     */
    inner class InnerHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        private val ivInvoiceUploadIcon: ImageView = view.findViewById(R.id.iv_share_printer_icon)
        private val tvInvoiceUploadName: TextView = view.findViewById(R.id.tv_share_printer_name)

        init {
            view.setOnClickListener(this)
        }
        fun setData(documentPrintSupportList : ArrayList<SharePrinterDialogBean>, position : Int){
            // The drawableId is set as the ImageView's background, not as its image source.
            ivInvoiceUploadIcon.background = AppCompatResources.getDrawable(mContext, documentPrintSupportList[position].drawableId)
            tvInvoiceUploadName.text = documentPrintSupportList[position].name
        }
        override fun onClick(view: View?) {
            // Reads adapterPosition at click time, so the reported index is the row's current
            // place, not the position it had when bound.
            onItemClickListener?.onItemClick(view, adapterPosition)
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
}
