/*
 * Binds each AiDocumentBean to one list row, showing a cleaned, shortened title and content with
 * search matches in red, plus a formatted creation time. The highlight term is held in the adapter
 * and read by setTextHighLight each time convert binds a row. Clicks on the delete, print and
 * document views are registered per row so the host can tell them apart through the adapter's
 * child-click listener.
 */
package com.zaltalor.mobileprint.ai.addDocument.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import db.aiDocument.AiDocumentBean
import utils.TimeUtils

class SavaDocumentsAdapter(mAiDocumentBeanItemList: MutableList<AiDocumentBean>?) : BaseQuickAdapter<AiDocumentBean, BaseViewHolder>(
    R.layout.item_save_documents, mAiDocumentBeanItemList) {
    /**
     * Empty means no highlighting, because setTextHighLight only searches when this is non-empty.
     */
    private var mHighlightText = ""

    /**
     * 设置需要高亮的文本
     */
    fun setHighlightText(highlightText: String) {
        // Only stores the term; rows already bound keep their old spans until they are bound
        // again, for example after notifyDataSetChanged.
        this.mHighlightText = highlightText
    }

    override fun convert(holder: BaseViewHolder, aiDocumentBean: AiDocumentBean) {
        val title = aiDocumentBean.title
        val content = aiDocumentBean.content
        holder.setText(R.id.tv_file_name, setTextHighLight(title))
        holder.setText(R.id.tv_file_content, setTextHighLight(content))
        val fileTime = TimeUtils.timeStampToDateTime("yyyy/MM/dd HH:mm", aiDocumentBean.fileCreateTime)
        holder.setText(R.id.tv_file_time, fileTime)
        holder.addOnClickListener(R.id.btn_delete)
        holder.addOnClickListener(R.id.btn_print)
        holder.addOnClickListener(R.id.cl_document)
    }

    /**
     * 过滤空白字符，限制长度，高亮显示
     */
    private fun setTextHighLight(fileName: String): SpannableString {
        // Removes every whitespace character, not just the ends, so "a b\nc" becomes "abc";
        // matching runs on this stripped text, so a term that contains whitespace never matches.
        val replaceAll = fileName.replace("\\s".toRegex(), "")
        // coerceAtMost keeps substring in range: 30 characters stay whole, 80 are cut to the first
        // 50, and matches beyond that cut are not shown.
        val subContent = replaceAll.substring(0, replaceAll.length.coerceAtMost(50))
        val spannableString = SpannableString(subContent)
        if (mHighlightText.isNotEmpty()) {
            var start = subContent.indexOf(mHighlightText)
            while (start != -1) {
                val end = start + mHighlightText.length
                spannableString.setSpan(ForegroundColorSpan(Color.RED), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Searching resumes at the end of the previous match, so matches never overlap:
                // highlighting "aa" in "aaa" marks only indices 0 to 2.
                start = subContent.indexOf(mHighlightText, end)
            }
        }
        return spannableString
    }
}
