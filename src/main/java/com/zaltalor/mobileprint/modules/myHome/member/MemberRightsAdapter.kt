/*
 * Binds each Resource into a rights cell, loading its icon with Glide and styling icon opacity and
 * name colour from its usability flags.
 */
package com.zaltalor.mobileprint.modules.myHome.member

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.entity.Resource
import com.zaltalor.mobileprint.R

class MemberRightsAdapter(val context: Context, data: List<Resource>, layoutResId: Int) : BaseQuickAdapter<Resource, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Resource) {
        val ivIcon: ImageView = helper.getView(R.id.iv_icon)
        val tvName:TextView = helper.getView(R.id.tv_name)
        Glide.with(context).load(item.icon).into(ivIcon)
        tvName.text = item.name
        // Checked in order: userDisplay true wins whatever select holds. Otherwise a null, true or
        // false select gives the other three styles, and unusable states dim the icon to half
        // opacity. For example, userDisplay false with select true gives full opacity and
        // main_text_color.
        if (item.userDisplay == true) {
            // 可使用
            ivIcon.alpha = 1F
            tvName.setTextColor(context.getColor(R.color.color_885406))
        } else if (item.select == null) {
            // 不可使用
            ivIcon.alpha = 0.5F
            tvName.setTextColor(context.getColor(R.color.color_885406))
        } else if (item.select == true) {
            // 可使用会员专属
            ivIcon.alpha = 1F
            tvName.setTextColor(context.getColor(R.color.main_text_color))
        } else {
            // 不可使用会员专属
            ivIcon.alpha = 0.5F
            tvName.setTextColor(context.getColor(R.color.color_9e7a44))
        }
    }
}
