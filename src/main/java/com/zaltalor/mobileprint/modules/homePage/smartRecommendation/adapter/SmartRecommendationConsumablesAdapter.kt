/*
 * Binds each ConsumablesData into a row. The name joins model and type, and a rounded image is
 * loaded from mainImage with a fallback icon. The capacity text may carry a quantity suffix, and a
 * colour-letter icon is shown. Taps on the buy icon are registered as child clicks, so the
 * adapter's item-child click listener receives them.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation.adapter

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.ConsumablesData
import com.zaltalor.mobileprint.R

import utils.GlideUtils
import utils.ResString

/**
 * 推荐耗材的适配器
 */
class SmartRecommendationConsumablesAdapter(beanList: MutableList<ConsumablesData>) :
    BaseQuickAdapter<ConsumablesData, BaseViewHolder>(
        R.layout.item_smart_recommendation_consumables, beanList
    ) {
    /**
     * 格式化数据
     */
    override fun convert(helper: BaseViewHolder, item: ConsumablesData) {
        //先添加需要点击的控件
        helper.addOnClickListener(R.id.iv_consumables_buy)
        //设置耗材名称
        helper.getView<AppCompatTextView>(R.id.tv_consumables_name).text = "${item.model}${item.type}"
        //加载耗材图片
        GlideUtils.loadRoundImageView(
            mContext, helper.getView(R.id.iv_consumables_image), item.mainImage, 4,
            R.mipmap.error_smart_recommend_load_image
        )
        //设置容量
        var capacity = String.format(ResString.getString(R.string.smart_recommendation_page), item.capacity)
        // quatity is converted with toInt, and a value of 3 appends " x 3". A value of 1 or less
        // adds nothing. A conversion failure is caught and logged, and the row then shows the
        // capacity alone.
        try {
            //数量大于1时追加数量
            if (item.quatity.toInt() > 1) {
                capacity += " x ${item.quatity}"
            }
        } catch (e: Exception) {
            PtLogUtils.i(TAG, "耗材数量错误")
        }

        helper.getView<AppCompatTextView>(R.id.tv_consumables_capacity).text = capacity
        //设置耗材颜色
        val drawableString = when (item.color) {
            "Y" -> R.drawable.svg_consumables_y_letter
            "M" -> R.drawable.svg_consumables_m_letter
            "C" -> R.drawable.svg_consumables_c_letter
            else -> R.drawable.svg_consumables_k_letter
        }
        // Any colour other than exactly Y, M or C, including null or lowercase, falls back to the
        // K icon. Disk caching is off for these local drawables.
        Glide.with(mContext)
            .load(drawableString)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(helper.getView<ImageView>(R.id.iv_consumables_color))
    }

}
