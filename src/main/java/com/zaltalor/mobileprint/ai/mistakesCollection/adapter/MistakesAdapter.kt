/*
 * Binds mistakes-book rows through three helpers that convert calls on a full bind: bindSelect,
 * bindMaster and bindSimilar. onBindViewHolder sends each payload to just the helpers it needs.
 * mEditMode is shared by the row checkbox and by the similar-question checkboxes. Row taps reach
 * the page through the child ids registered in convert. Taps inside the similar list go to
 * OnSimilarItemClickListener with the row position and the question's index.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.cloud.api.bean.mistakes.MistakesRecord
import com.zaltalor.cloud.api.bean.mistakes.MistakesSimilarBeanItem
import com.zaltalor.mobileprint.R

/**
 * Rows of the mistakes book: the question photo, entry time and print count, the mastered switch,
 * the selection mark (shown in edit mode) and, when similarEnabled, the expandable list of
 * generated similar questions. The page redraws parts of a row with the payloads
 * "update_select_status", "update_master_text", "update_similar_item" and
 * "update_generating_similar_item"; any other change rebinds the whole row.
 */
class MistakesAdapter(data: MutableList<MistakesRecord>, private val similarEnabled: Boolean) :
    BaseQuickAdapter<MistakesRecord, BaseViewHolder>(R.layout.item_mistakes_collection, data) {

    /**
     * The similar questions are plain views inflated into the row, not adapter items. So their
     * taps arrive here: position is the row's adapter position at bind time, and index is the
     * place in mistakesSimilarList.
     */
    interface OnSimilarItemClickListener {
        fun onSimilarItemDelete(position: Int, index: Int, similarExamId: String)
        fun onSimilarItemSelect(position: Int, index: Int, similarExamId: String)
    }

    /**
     * mEditMode is read by bindSelect and similarView; only the value 1 shows the checkboxes.
     */
    private var mEditMode = 0
    private var mOnSimilarItemClickListener: OnSimilarItemClickListener? = null

    fun setOnSimilarItemClickListener(listener: OnSimilarItemClickListener?) {
        mOnSimilarItemClickListener = listener
    }

    /** 0 is the normal list, 1 the edit (select) mode; every row is redrawn. */
    fun setEditMode(editMode: Int) {
        mEditMode = editMode
        notifyDataSetChanged()
    }

    /** The record's masterFlag was changed on the server: flip it here, the row redraws its text. */
    fun setMasterStatus(item: MistakesRecord) {
        // Nothing is notified here. The row's text changes only when the caller rebinds it, for
        // example with the "update_master_text" payload.
        item.masterFlag = if (item.masterFlag == 0) 1 else 0
    }

    override fun convert(helper: BaseViewHolder, item: MistakesRecord) {
        // Only views whose ids are listed here report taps to the page's child-click listener.
        helper.addOnClickListener(
            R.id.iv_mistakes_select, R.id.tv_time_and_count, R.id.tv_master, R.id.iv_mistakes_edit,
            R.id.iv_mistakes_pic, R.id.tvExtrapolateSimilarProblems, R.id.btn_another_question, R.id.aiv_report
        )
        // A long press on the question picture enters the page's edit mode.
        helper.addOnLongClickListener(R.id.iv_mistakes_pic)
        Glide.with(helper.itemView).load(item.examImage).into(helper.getView<AppCompatImageView>(R.id.iv_mistakes_pic))
        // The line reads createTime, two spaces, the print-count label, a space and printTimes;
        // for example, printTimes 3 ends the line in " 3".
        helper.setText(
            R.id.tv_time_and_count,
            item.createTime + "  " + mContext.getString(R.string.pt_mistakes_print_count) + " " + item.printTimes
        )
        bindSelect(helper, item)
        bindMaster(helper, item)
        bindSimilar(helper, item)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload, the base adapter does the full bind, which ends in convert.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        val item = getItem(position) ?: return
        // Several payloads can arrive in one batch, and each is handled in turn. A repeated
        // payload binds its part again.
        for (payload in payloads) {
            when (payload) {
                "update_select_status" -> {
                    // The similar list is redrawn as well because its checkboxes also depend on
                    // mEditMode and on each question's isSelect.
                    bindSelect(holder, item)
                    bindSimilar(holder, item)
                }
                "update_master_text" -> bindMaster(holder, item)
                "update_similar_item", "update_generating_similar_item" -> bindSimilar(holder, item)
                else -> super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    private fun bindSelect(helper: BaseViewHolder, item: MistakesRecord) {
        helper.setVisible(R.id.iv_mistakes_select, mEditMode == 1)
        helper.setImageResource(
            R.id.iv_mistakes_select,
            if (item.isSelect) R.drawable.svg_checkbox_checked_16dp else R.drawable.svg_checkbox_normal_16dp
        )
    }

    /**
     * masterFlag 1 shows the mastered text; any other value shows the not-mastered text.
     */
    private fun bindMaster(helper: BaseViewHolder, item: MistakesRecord) {
        helper.setText(
            R.id.tv_master,
            if (item.masterFlag == 1) R.string.pt_mistakes_master else R.string.pt_mistakes_no_master
        )
    }

    private fun bindSimilar(helper: BaseViewHolder, item: MistakesRecord) {
        helper.setVisible(R.id.tvExtrapolateSimilarProblems, similarEnabled)
        helper.setText(
            R.id.tvExtrapolateSimilarProblems,
            if (item.isSimilarExpanded) R.string.pt_mistakes_collapse_similar
            else R.string.pt_mistakes_extrapolate_similar_problems
        )
        val similarList = item.mistakesSimilarList.orEmpty()
        // All three must hold. A row marked expanded but with an empty list keeps the content
        // hidden and also the another-question button.
        val expanded = similarEnabled && item.isSimilarExpanded && similarList.isNotEmpty()
        helper.setVisible(R.id.mlSimilarContent, expanded)
        // Another question is offered once every similar question of the row has finished.
        helper.setVisible(R.id.btn_another_question, expanded && similarList.all { it.isEndStatus() })
        val container = helper.getView<LinearLayout>(R.id.mlSimilarContent) ?: return
        // Children are cleared on every bind, collapsed rows included, so a recycled row never
        // shows another record's similar questions. Expanded rows are then rebuilt from scratch.
        container.removeAllViews()
        if (!expanded) return
        // Read once per bind and captured by the click lambdas. If rows move without being
        // rebound, the callbacks still carry this value.
        val position = helper.adapterPosition
        similarList.forEachIndexed { index, similar ->
            container.addView(similarView(container, position, index, similar))
        }
    }

    private fun similarView(parent: LinearLayout, position: Int, index: Int, similar: MistakesSimilarBeanItem): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mistakes_collection_similar, parent, false)
        // index 0 gives "<label> 1", so numbering starts at one.
        view.findViewById<TextView>(R.id.tv_similar_title).text =
            parent.context.getString(R.string.pt_mistakes_similar_one) + " " + (index + 1)
        val generating = similar.isGeneratingItem && !similar.isEndStatus()
        view.findViewById<View>(R.id.iv_loading).visibility = if (generating) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.tv_similar_content).text = when {
            // A generating item shows its typed text, or the composing text while nothing has been
            // typed yet. Every other item shows examContent.
            similar.isGeneratingItem -> similar.typedContent.ifEmpty { parent.context.getString(R.string.pt_mistakes_composing) }
            else -> similar.examContent
        }
        val select = view.findViewById<AppCompatImageView>(R.id.iv_similar_select)
        // The checkbox appears only in edit mode and never on a question that is still generating,
        // which also hides its delete button.
        select.visibility = if (mEditMode == 1 && !generating) View.VISIBLE else View.GONE
        select.setImageResource(
            if (similar.isSelect) R.drawable.svg_checkbox_checked_16dp else R.drawable.svg_checkbox_normal_16dp
        )
        select.setOnClickListener {
            mOnSimilarItemClickListener?.onSimilarItemSelect(position, index, similar.similarExamId)
        }
        val delete = view.findViewById<View>(R.id.tv_similar_delete)
        delete.visibility = if (generating) View.GONE else View.VISIBLE
        delete.setOnClickListener {
            mOnSimilarItemClickListener?.onSimilarItemDelete(position, index, similar.similarExamId)
        }
        return view
    }
}
