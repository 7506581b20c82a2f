/*
 * Displays a list of prompt categories, with each row showing the category title above its values,
 * which a nested RecyclerView lays out with flexbox wrapping through AiPromptsFlexboxAdapter.
 * Binding a row rebuilds that nested list and connects the nested adapter's clicks to this
 * adapter's listener. A tap therefore arrives with the row position, the nested value position and
 * the value itself. Each holder keeps its inflated padding, so rows can move between the zeroed
 * last-row padding and their normal padding as holders are recycled.
 */
package com.zaltalor.mobileprint.ai.creation.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.creation.model.AiPromptModel
import com.zaltalor.mobileprint.ai.creation.model.AiPromptValueModel

class AiPromptsWithTitleAdapter(
    private val aiPromptWithTitles: List<AiPromptModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * While this is null, taps on values are dropped, because the forwarding call uses a safe
     * call.
     */
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ai_prompt_labels_with_title, parent, false)
        return AiPromptsWithTitleViewHolder(view)
    }

    override fun getItemCount() = aiPromptWithTitles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AiPromptsWithTitleViewHolder) {
            val aiPrompt = aiPromptWithTitles[position]
            holder.atvAiPromptLabelsTitle.text = aiPrompt.category
            holder.setUpAiPromptLabels(position, aiPrompt.values)

            // Only the last row gets its padding set to zero; a row view that was the last one
            // gets its own padding back when it is bound to another row.
            if (position == aiPromptWithTitles.lastIndex) {
                holder.itemView.setPadding(0, 0, 0, 0)
            } else {
                holder.padding.run { holder.itemView.setPadding(left, top, right, bottom) }
            }
        }
    }

    inner class AiPromptsWithTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var atvAiPromptLabelsTitle: AppCompatTextView = itemView.findViewById(R.id.atv_ai_prompt_labels_title)
        /**
         * This is captured when the holder is created, before onBindViewHolder can change the
         * padding, so it keeps the layout's own padding for restoring rows that are not last.
         */
        val padding = Rect(itemView.paddingLeft, itemView.paddingTop, itemView.paddingRight, itemView.paddingBottom)
        private var rvAiPromptLabels: RecyclerView = itemView.findViewById(R.id.rv_ai_prompt_labels_flow)

        val clickListener: (Int, AiPromptValueModel) -> Unit = { valuePosition, prompt ->
            onItemClickListener?.onItemClick(bindingAdapterPosition, valuePosition, prompt)
        }

        fun setUpAiPromptLabels(position: Int, aiPromptLabels: List<AiPromptValueModel>) {
            rvAiPromptLabels.layoutManager = FlexboxLayoutManager(itemView.context)
            val spacing = itemView.resources.getDimensionPixelSize(R.dimen.dp_8)
            val decoration = AiPromptsFlexboxItemDecoration(spacing)
            // Holders are rebound on recycle and this method runs on every bind, so the check
            // stops the spacing decoration from being added again on each bind.
            if (rvAiPromptLabels.itemDecorationCount == 0) {
                rvAiPromptLabels.addItemDecoration(decoration)
            }
            val adapter = AiPromptsFlexboxAdapter(itemView.context, aiPromptLabels).apply {
                onItemClickListener = object : AiPromptsFlexboxAdapter.OnItemClickListener {
                    override fun onItemClick(valuePosition: Int, prompt: AiPromptValueModel) {
                        // Forwards the row position captured at bind time, together with the value
                        // position and prompt that the nested adapter reports.
                        this@AiPromptsWithTitleAdapter.onItemClickListener?.onItemClick(position, valuePosition, prompt)
                    }
                }
            }
            rvAiPromptLabels.adapter = adapter
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, valuePosition: Int, prompt: AiPromptValueModel)
    }

    companion object {
        const val UPDATE_PROMPT_VALUE = 0
    }
}
