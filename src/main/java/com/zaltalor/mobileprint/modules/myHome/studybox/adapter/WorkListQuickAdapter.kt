/*
 * Binds each WorkBeanItem to a list row, showing its name, creation time, readable size, a type
 * icon and, in edit mode, a checked or unchecked select mark. For every bound row, convert
 * registers clicks on the row container and the select mark, then wraps the row view in an
 * InnerHolder that fills those views. The adapter's mEditMode is read by every holder at bind
 * time, so setEditMode redraws all rows at once, while setInitialEditMode only stores the value
 * for rows bound afterwards.
 */
package com.zaltalor.mobileprint.modules.myHome.studybox.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.cloud.api.bean.WorkBean
import com.zaltalor.cloud.api.bean.WorkBeanItem
import com.zaltalor.mobileprint.R
import java.util.Locale
import utils.CommonUtils
import utils.UiUtils

class WorkListQuickAdapter(resLayoutId: Int, mList: WorkBean)
: BaseQuickAdapter<WorkBeanItem, BaseViewHolder>(resLayoutId, mList) {
    /**
     * Only the value 1 shows the select mark; any other value hides it.
     */
    var mEditMode: Int = 0
    /**
     * The order is relied on by index in setItemImage: 0 word, 1 ppt, 2 xls, 3 pdf, 4 txt, 5
     * image, which is the fallback for unmatched types.
     */
    private var icons = intArrayOf(R.mipmap.ic_document_type_word, R.mipmap.ic_document_type_ppt, R.mipmap.ic_document_type_xls,
            R.mipmap.ic_document_type_pdf, R.mipmap.ic_document_type_txt, R.mipmap.ic_document_type_img)

    override fun convert(holder: BaseViewHolder, bean: WorkBeanItem) {
        // A fresh InnerHolder is built on every bind, so its view lookups run again for each row
        // shown.
        val viewHolder = InnerHolder(holder.convertView)
        // Taps on these two ids go to the adapter's child-click listener rather than the plain
        // item click.
        holder.addOnClickListener(R.id.ll_dp_item)
        holder.addOnClickListener(R.id.iv_dp_item_select)
        viewHolder.setSelectCheck(bean)
        viewHolder.setContent(bean)
        viewHolder.setItemImage(bean)
    }

    fun setEditMode(editMode: Int) {
        this.mEditMode = editMode
        notifyDataSetChanged()
    }

    fun setInitialEditMode(editMode: Int) {
        this.mEditMode = editMode
    }

    inner class InnerHolder(val view: View) : BaseViewHolder(view) {
        private var ivDpItemDocTypeIcon: ImageView = view.findViewById(R.id.iv_dp_item_doc_type_icon)
        private val tvDpItemName: TextView = view.findViewById(R.id.tv_dp_item_name)
        private val tvDpItemTime: TextView = view.findViewById(R.id.tv_dp_item_time)
        private val tvDpItemSize: TextView = view.findViewById(R.id.tv_dp_item_size)
        private val ivDpItemSelect: ImageView = view.findViewById(R.id.iv_dp_item_select)
        fun setSelectCheck(workBeanItem: WorkBeanItem) {
            // Enlarges the tappable area of the small select mark before its state is set.
            UiUtils.expandTouchArea(ivDpItemSelect, 40)
            if (mEditMode == 1) {
                ivDpItemSelect.visibility = View.VISIBLE
                if (workBeanItem.isCheck) {
                    ivDpItemSelect.setImageResource(R.mipmap.dir_check_select)
                } else {
                    ivDpItemSelect.setImageResource(R.mipmap.dir_check_unselect)
                }
            } else {
                ivDpItemSelect.visibility = View.GONE
            }
        }

        fun setContent(workBeanItem: WorkBeanItem) {
            tvDpItemName.text = workBeanItem.fileName
            tvDpItemTime.text = workBeanItem.createTime
            // An empty size string is shown as 0; any other value is parsed with toLong before
            // formatting.
            tvDpItemSize.text = CommonUtils.getFriendlySize(if (workBeanItem.fileSize.isEmpty()) 0L else workBeanItem.fileSize.toLong())
        }

        fun setItemImage(workBeanItem: WorkBeanItem) {
            val iconResid: Int
            val fileType = workBeanItem.fileType.toLowerCase(Locale.getDefault())
            // Checks run in this order on the lowercased type, so "PDF" gives icons[3], "pptx"
            // gives icons[1], "docx" gives icons[0], and something like "png" falls through to
            // icons[5].
            iconResid = if (fileType.contains("pdf")) {
                icons[3]
            } else if (fileType.contains("ppt")) {
                icons[1]
            } else if (fileType.contains("doc")) {
                icons[0]
            } else if (fileType.contains("xls")) {
                icons[2]
            } else if (fileType.contains("txt")) {
                icons[4]
            } else {
                icons[5]
            }
            ivDpItemDocTypeIcon.setImageResource(iconResid)
        }
    }
}
