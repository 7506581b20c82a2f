/*
 * Shows a list of feedback options as LinearGradientTextView chips and styles each one by its
 * checked flag and by a red-or-gradient choice fixed at construction. Taps on a chip go to
 * mOnItemClickListener with the bound position and the option. The adapter never changes checked
 * itself. A listener that flips it must then ask for a rebind before the new style shows.
 */
package com.zaltalor.mobileprint.ai.common.dialog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.common.dialog.model.AiFeedbackOption
import com.zaltalor.mobileprint.widget.LinearGradientTextView

/**
 * description  AI反馈弹框，流式布局适配器
 */
class AiFeedbackOptionsFlexboxAdapter(
    val context: Context,
    private val feedbackOptions: List<AiFeedbackOption>,
    private val isUseRedStyle: Boolean
) :RecyclerView.Adapter<AiFeedbackOptionsFlexboxAdapter.AiFeedbackOptionsFlexboxViewHolder>()
{

    /**
     * Read when a chip is tapped, not when it is bound, so setting it after binding still works.
     * While it is null, taps do nothing.
     */
    var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AiFeedbackOptionsFlexboxViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ai_feedback_option, parent, false)
        return AiFeedbackOptionsFlexboxViewHolder(view)
    }

    override fun getItemCount(): Int {
        return feedbackOptions.size
    }

    override fun onBindViewHolder(
        holder: AiFeedbackOptionsFlexboxViewHolder,
        position: Int
    ) {

        val item = feedbackOptions[position]
        holder.atvAiFeedBackOption.text = item.content

        // Both branches set the background and the gradient state, so a recycled holder does not
        // keep the last item's look.
        if (item.checked) {

            // 选中时可使用红色样式
            if (isUseRedStyle){

                holder.atvAiFeedBackOption.setBackgroundResource(R.drawable.bg_ffe7e7_radius_4)
                holder.atvAiFeedBackOption.disableGradientText()
                holder.atvAiFeedBackOption.setTextColor(ContextCompat.getColor(context, R.color.color_e34a3d))

            }else{

                holder.atvAiFeedBackOption.setBackgroundResource(R.drawable.bg_ai_feedback_option)
                holder.atvAiFeedBackOption.enableGradientText()
            }

        } else {
            holder.atvAiFeedBackOption.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
            holder.atvAiFeedBackOption.setBackgroundResource(R.drawable.bg_f5f5f5_radius_4)
            holder.atvAiFeedBackOption.disableGradientText()
        }

        // position is captured at bind time. item is the list element itself, so the listener gets
        // the same instance whose checked flag it may change.
        holder.atvAiFeedBackOption.setOnClickListener {
            mOnItemClickListener?.onItemClick(position, item)
        }


    }

    inner class AiFeedbackOptionsFlexboxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val atvAiFeedBackOption: LinearGradientTextView = itemView.findViewById(R.id.atvAiFeedBackOption)

    }

    /**
     * description  点击监听
     */
    interface OnItemClickListener {
        fun onItemClick(valuePosition: Int, feedbackOption: AiFeedbackOption)
    }

}
