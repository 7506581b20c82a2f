/*
 * Shows a flat list of prompt strings as tappable labels in a RecyclerView. Each bind picks one of
 * three styles from two private flags and sets the text color, gradient and background to match. A
 * tap reports the holder's current position and the label's text to the optional listener.
 */
package com.zaltalor.mobileprint.ai.creation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.widget.LinearGradientTextView

class AiPromptsAdapter(
    private val aiPrompts: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClickListener: OnItemClickListener? = null
    /**
     * When true, only the label at position 0 gets gradient text; nothing in this class sets it,
     * so it stays false.
     */
    private var firstRainbow = false
    /**
     * Chooses the highlighted background for labels without a gradient; when false they use grey
     * text on the grey pill.
     */
    private var colorBackground = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ai_prompt_label, parent, false)
        return AiPromptsViewHolder(view)
    }

    override fun getItemCount() = aiPrompts.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AiPromptsViewHolder) {
            holder.atvAiPromptLabel?.text = aiPrompts[position]
            // Every branch sets color, gradient and background because holders are recycled, and a
            // reused label would otherwise keep the previous item's look. With firstRainbow false
            // and colorBackground true, each label takes the middle branch.
            if (firstRainbow && position == 0) {
                holder.atvAiPromptLabel?.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.color_272727)
                )
                holder.atvAiPromptLabel?.enableGradientText()
                holder.atvAiPromptLabel?.setBackgroundResource(R.drawable.bg_ai_creative_prompt)
            } else if (colorBackground) {
                holder.atvAiPromptLabel?.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.color_272727)
                )
                holder.atvAiPromptLabel?.disableGradientText()
                holder.atvAiPromptLabel?.setBackgroundResource(R.drawable.bg_ai_creative_prompt)
            } else {
                holder.atvAiPromptLabel?.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.color_666666)
                )
                holder.atvAiPromptLabel?.disableGradientText()
                holder.atvAiPromptLabel?.setBackgroundResource(R.drawable.bg_f5f5f5_radius_999dp)
            }
        }
    }

    inner class AiPromptsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var atvAiPromptLabel: LinearGradientTextView? = itemView.findViewById(R.id.atv_ai_prompt_label)

        init {
            // Attached once per holder, so the position is read at tap time through
            // bindingAdapterPosition. That value can be RecyclerView.NO_POSITION once the holder
            // is unbound, and it is passed on unchanged.
            atvAiPromptLabel?.setOnClickListener { _ ->
                onItemClickListener?.onItemClick(bindingAdapterPosition, atvAiPromptLabel?.text.toString())
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, prompt: String)
    }
}
