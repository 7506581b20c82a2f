/*
 * Binds each HomePageEntity to a list row by setting its icon and label, making the row root
 * clickable, adding a trailing drawable to the label for one position, and hiding the divider on
 * the last row. Each branch sets both states explicitly, because rows are reused by the
 * RecyclerView and would otherwise keep the look of an earlier item.
 */
package com.zaltalor.mobileprint.fragment.myHome.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.fragment.homePage.bean.HomePageEntity

class MyHomeAdapter(layoutId: Int, beanList: MutableList<HomePageEntity>) :
    BaseQuickAdapter<HomePageEntity, BaseViewHolder>(layoutId, beanList) {

    override fun convert(helper: BaseViewHolder, item: HomePageEntity) {
        // Registering the root as a child-click target means taps on the whole row reach the
        // adapter's item-child-click listener, not the plain item-click listener.
        helper.addOnClickListener(R.id.item_root_layout)
        helper.setImageResource(R.id.iv_item_my_home_icon, item.img)
        helper.setText(R.id.tv_item_my_home_label, item.name)

        val tvLabel = helper.getView<TextView>(R.id.tv_item_my_home_label)
        // Entry at position 10 shows the mall icon at the end of its label
        if (10 == item.pos) {
            tvLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(mContext, R.drawable.svg_icon_my_home_zaltalor_mall),
                null
            )
        } else {
            // Clears any end drawable that a reused holder kept from binding the position-10
            // entry.
            tvLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }

        // For a list of 5 items, only adapterPosition 4 hides its divider. The else branch turns
        // the divider back on for a reused holder that last showed the final row.
        if (helper.adapterPosition == itemCount - 1) {
            helper.setVisible(R.id.divider, false)
        } else {
            helper.setVisible(R.id.divider, true)
        }
    }
}
