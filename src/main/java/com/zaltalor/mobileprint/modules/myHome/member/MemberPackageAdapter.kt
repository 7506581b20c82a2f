/*
 * Binds each Sku into a membership package card: name, a struck-through original price, the sale
 * price, an optional average price, a tag image and a background image. The item's selection state
 * sets the text colours and chooses between the selected and normal backgrounds. Whether an
 * average price exists chooses between two background layouts. Every view property is set in both
 * branches of each condition, so a recycled row never keeps the look of the item it showed before.
 */
package com.zaltalor.mobileprint.modules.myHome.member

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.entity.Sku
import com.zaltalor.mobileprint.R

class MemberPackageAdapter (val context: Context, data: List<Sku>) : BaseQuickAdapter<Sku, BaseViewHolder>(R.layout.item_member_package, data) {

    override fun convert(helper: BaseViewHolder, item: Sku) {
        val tvPeriod:TextView = helper.getView(R.id.tv_period)
        val tvOriginalPrice:TextView = helper.getView(R.id.tv_original_price)
        val tvSalePrice:TextView = helper.getView(R.id.tv_sale_price)
        val tvAverage:TextView = helper.getView(R.id.tv_average_price)
        val tvSymbol:TextView = helper.getView(R.id.tv_price_symbol)

        tvPeriod?.text = item.name
        // The original price gets the yuan sign and a space in front, and the strikethrough below
        // covers the whole string, symbol included.
        val price = "￥ ${item.priceY}"
        val spanString = SpannableString(price);
        //添加删除线
        val delSpan = StrikethroughSpan();
        spanString.setSpan(delSpan, 0, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOriginalPrice?.text = spanString
        tvSalePrice?.text = item.salePriceY

        if (item.select) {
            tvPeriod?.setTextColor(context.getColor(R.color.color_EB5602))
            tvOriginalPrice?.setTextColor(context.getColor(R.color.color_FD8058))
            tvSalePrice?.setTextColor(context.getColor(R.color.color_EB5602))
            tvSymbol?.setTextColor(context.getColor(R.color.color_EB5602))
            tvAverage?.setTextColor(context.getColor(R.color.white))
        } else {
            tvPeriod?.setTextColor(context.getColor(R.color.main_text_color))
            tvOriginalPrice?.setTextColor(context.getColor(R.color.cyan_99a1ab))
            tvSalePrice?.setTextColor(context.getColor(R.color.main_text_color))
            tvSymbol?.setTextColor(context.getColor(R.color.main_text_color))
            tvAverage?.setTextColor(context.getColor(R.color.general_text_color))
        }
        val ivTag:ImageView = helper.getView(R.id.iv_tag)
        // True when the tag is null or empty, since a null tag makes the check null != false; only
        // then is the tag image hidden. The tag text decides visibility, while the picture comes
        // from skuInfo.tagType.
        if (item.tag?.isEmpty() != false) {
            ivTag?.visibility = View.GONE
        } else {
            when(item.skuInfo?.tagType){
                "R001"->{
                    ivTag?.setImageResource(R.mipmap.tag_first_purchase_discount)
                }
                "Y001"->{
                    ivTag?.setImageResource(R.mipmap.tag_value_recommendation)
                }
                else->{
                    // An unknown or missing tag type clears the image with resource id 0, but the
                    // view is still made visible.
                    ivTag?.setImageResource(0)
                }
            }
            ivTag?.visibility = View.VISIBLE
        }

        val ivBg:ImageView = helper.getView(R.id.iv_bg)
        // Picks one of four backgrounds. A non-empty average price gives the second layout and
        // shows tvAverage; otherwise the first layout is used and tvAverage is gone. Selection
        // then picks the selected or normal image, so a selected item with no skuInfo gets
        // bg_member_package_1_selected.
        val bgImageId: Int = if (!item.skuInfo?.avgPrice.isNullOrEmpty()) {
            tvAverage?.text = item.skuInfo?.avgPrice
            tvAverage?.visibility = View.VISIBLE
            if (item.select) {
                R.mipmap.bg_member_package_2_selected
            } else {
                R.mipmap.bg_member_package_2_normal
            }
        } else {
            tvAverage?.visibility = View.GONE
            if (item.select) {
                R.mipmap.bg_member_package_1_selected
            } else {
                R.mipmap.bg_member_package_1_normal
            }
        }
        ivBg?.setImageResource(bgImageId)
    }
}
