/*
 * Binds a list of AiPromptValueModel entries to labels, giving checked ones the highlighted
 * gradient look and unchecked ones grey text on a grey pill. A tap reports the bound position and
 * the model at that index to the optional listener. AiPromptsWithTitleAdapter builds one of these
 * for each category row.
 */
package com.zaltalor.mobileprint.ai.creation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.creation.model.AiPromptValueModel
import com.zaltalor.mobileprint.widget.LinearGradientTextView

class AiPromptsFlexboxAdapter(
    private val context: Context,
    private var data: List<AiPromptValueModel>
) : RecyclerView.Adapter<AiPromptsFlexboxAdapter.PromptsFlexboxViewHolder>() {
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromptsFlexboxViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ai_prompt_label, parent, false)
        return PromptsFlexboxViewHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: PromptsFlexboxViewHolder, position: Int) {
        val item = data[position]
        holder.aiPromptLabel.text = item.value

        // Both branches set color, background and gradient, so a recycled holder drops the
        // previous item's state.
        if (item.checked) {
            holder.aiPromptLabel.setTextColor(ContextCompat.getColor(context, R.color.color_272727))
            holder.aiPromptLabel.setBackgroundResource(R.drawable.bg_ai_creative_prompt)
            holder.aiPromptLabel.enableGradientText()
        } else {
            holder.aiPromptLabel.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
            holder.aiPromptLabel.setBackgroundResource(R.drawable.bg_f5f5f5_radius_999dp)
            holder.aiPromptLabel.disableGradientText()
        }

        // The handler is replaced on every bind and keeps the position captured then. The model is
        // looked up in data again when the tap happens, so the item bound at index 2 reports 2 and
        // data[2].
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(position, data[position])
        }
    }

    inner class PromptsFlexboxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val aiPromptLabel: LinearGradientTextView = itemView.findViewById(R.id.atv_ai_prompt_label)
    }

    interface OnItemClickListener {
        fun onItemClick(valuePosition: Int, prompt: AiPromptValueModel)
    }
}
