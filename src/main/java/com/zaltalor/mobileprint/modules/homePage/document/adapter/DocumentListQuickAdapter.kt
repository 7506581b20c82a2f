/*
 * Binds a list of FileBean rows for the document list. Each `convert` call wraps the row in a
 * fresh InnerHolder, registers the row and its select box as child click targets, then sets the
 * check box, the text fields and the file-type icon in that order. The shared `mEditMode` field
 * decides whether rows show the select box: value 1 shows it, any other value hides it.
 * `setEditMode` rebinds the visible rows right away, while `setInitialEditMode` only stores the
 * value, which suits setting it before the first bind.
 */
package com.zaltalor.mobileprint.modules.homePage.document.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.document.bean.FileBean
import java.util.Locale
import utils.CommonUtils
import utils.UiUtils

class DocumentListQuickAdapter(
    resLayoutId: Int,
    mList: List<FileBean>?
) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(resLayoutId, mList) {

    //所使用icon集合
    private var icons = intArrayOf(
        R.mipmap.ic_document_type_word,
        R.mipmap.ic_document_type_ppt,
        R.mipmap.ic_document_type_xls,
        R.mipmap.ic_document_type_pdf,
        R.mipmap.ic_document_type_txt,
        R.mipmap.ic_document_type_img
    )

    //是否处于编辑状态，1 为编辑状态
    var mEditMode = 0

    override fun convert(holder: BaseViewHolder, bean: FileBean) {
        // The views are looked up again on every bind; click children are still registered on the
        // library holder.
        val innerViewHolder = InnerHolder(holder.convertView)
        holder.addOnClickListener(R.id.ll_dp_item)
        holder.addOnClickListener(R.id.iv_dp_item_select)

        //设置选择框
        innerViewHolder.setSelectCheck(bean)
        //设置文件名,大小,创建时间
        innerViewHolder.setContent(bean)
        //设置文件类型icon
        innerViewHolder.setItemImage(bean)
    }

    /**
     * Redraws every row so each select box appears or hides to match the new mode.
     */
    fun setEditMode(editMode: Int) {
        mEditMode = editMode
        notifyDataSetChanged()
    }

    fun setInitialEditMode(editMode: Int) {
        mEditMode = editMode
    }

    inner class InnerHolder(val view: View) : BaseViewHolder(view) {
        private var ivDpItemDocTypeIcon: ImageView = view.findViewById(R.id.iv_dp_item_doc_type_icon)
        private val tvDpItemName: TextView = view.findViewById(R.id.tv_dp_item_name)
        private val tvDpItemTime: TextView = view.findViewById(R.id.tv_dp_item_time)
        private val tvDpItemSize: TextView = view.findViewById(R.id.tv_dp_item_size)
        private val ivDpItemSelect: ImageView = view.findViewById(R.id.iv_dp_item_select)

        fun setSelectCheck(fileBean: FileBean) {
            // The touch area is expanded again on every bind.
            UiUtils.expandTouchArea(ivDpItemSelect, 40)
            if (mEditMode == 1) {
                ivDpItemSelect.visibility = View.VISIBLE
                if (fileBean.isCheck) {
                    ivDpItemSelect.setImageResource(R.mipmap.dir_check_select)
                } else {
                    ivDpItemSelect.setImageResource(R.mipmap.dir_check_unselect)
                }
            } else {
                ivDpItemSelect.visibility = View.GONE
            }
        }

        fun setContent(fileBean: FileBean) {
            tvDpItemName.text = fileBean.fileName
            tvDpItemTime.text = fileBean.timeForHms

            // TextUtils.isEmpty covers both a null and an empty size, and either case hides the
            // size view.
            if (TextUtils.isEmpty(fileBean.size)) {
                tvDpItemSize.visibility = View.GONE
            } else {
                //数字超过999时转换为MB显示
                val size = CommonUtils.getNumbers(fileBean.size!!)
                // KB values above 999 are converted with kbToMb and shown with an MB suffix.
                // Otherwise the original size string is shown unchanged.
                if (size > 999 && fileBean.size!!.endsWith("KB")) {
                    val size2mb = CommonUtils.kbToMb(size)
                    tvDpItemSize.text = "$size2mb MB"
                } else {
                    tvDpItemSize.text = fileBean.size
                }
            }
        }

        fun setItemImage(fileBean: FileBean) {
            // The `!!` throws on a null file name. Lowercasing lets ".PDF" match ".pdf".
            val fileName = fileBean.fileName!!.lowercase(Locale.getDefault())
            // The first match wins and `contains` is used rather than a suffix test. So "a.docx"
            // gets the word icon, "a.pptx" gets the ppt icon, and "a.doc.txt" also gets the word
            // icon because ".doc" is tested before ".txt".
            val iconRes = when {
                fileName.contains(".pdf") -> icons[3]
                fileName.contains(".ppt") -> icons[1]
                fileName.contains(".doc") -> icons[0]
                fileName.contains(".xls") -> icons[2]
                fileName.contains(".txt") -> icons[4]
                else -> icons[5]
            }
            ivDpItemDocTypeIcon.setImageResource(iconRes)
        }
    }
}
