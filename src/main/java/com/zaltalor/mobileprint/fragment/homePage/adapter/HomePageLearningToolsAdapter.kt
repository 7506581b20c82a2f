/*
 * Binds DepthBean entries to learning-tool cells through BaseQuickAdapter, building a short-lived
 * InnerHolder on each convert call to set the icon, name, click target and "new" flag. The icon
 * size depends on how many items the adapter holds. The flag for the homework-correction entry
 * comes from a stored SPUtils boolean.
 */
package com.zaltalor.mobileprint.fragment.homePage.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.cloud.api.bean.DepthBean
import com.zaltalor.mobileprint.R
import utils.GlideUtils
import utils.ResourceUtils

/**
 * description: 主页功能菜单数据适配器
 */
class HomePageLearningToolsAdapter(
    resLayoutId: Int,
    depthBeanList: List<DepthBean>
) : BaseQuickAdapter<DepthBean, BaseViewHolder>(resLayoutId, depthBeanList) {

    override fun convert(helper: BaseViewHolder, item: DepthBean) {
        val viewHolder = InnerHolder(helper, item)
        // More than four items switches every cell to the small icon; e.g. five items use the
        // small icon, while four use the large one.
        if (itemCount > 4) {
            viewHolder.setLearningToolsSmallIcon()
        } else {
            viewHolder.setLearningToolsIcon()
        }
        viewHolder.setLearningToolsName()
        viewHolder.addOnClickListener()
        // The entry is matched by comparing item.name with the string in the current locale. Its
        // flag shows while the stored key is false or absent; every other entry has it hidden.
        if (item.name == ResourceUtils.getString(R.string.pt_homework_correction)) {
            val shownFlag =
                SPUtils.getInstance().getBoolean("key_home_page_menu_is_new_item_of_homework_correction",
                    false)
            viewHolder.setShowNewItemFlag(!shownFlag)
        } else {
            viewHolder.setShowNewItemFlag(false)
        }
    }


    /**
     * A new InnerHolder is created on every bind and not kept, so the view lookups in init run on
     * every convert.
     */
    inner class InnerHolder(val helper: BaseViewHolder, val item: DepthBean) {

        private val ivLearningToolsSmallIcon: ImageView
        private val ivLearningToolsIcon: ImageView
        private val tvNewFlag: AppCompatTextView


        init {
            ivLearningToolsSmallIcon = helper.getView(R.id.iv_learning_tools_small_icon)
            ivLearningToolsIcon = helper.getView(R.id.iv_learning_tools_icon)
            tvNewFlag = helper.getView(R.id.tvNewFlag)
        }

        /**
         * Each icon setter sets the visibility of both views so a recycled cell does not keep the
         * other size showing; a non-empty icon URL takes priority over iconRes.
         */
        fun setLearningToolsSmallIcon() {
            ivLearningToolsIcon.visibility = View.GONE
            ivLearningToolsSmallIcon.visibility = View.VISIBLE
            if (!item.icon.isNullOrEmpty()) {
                GlideUtils.loadImageView(mContext, item.icon, ivLearningToolsSmallIcon)
            } else {
                GlideUtils.loadImageView(mContext, item.iconRes, ivLearningToolsSmallIcon)
            }
        }

        fun setLearningToolsIcon() {
            ivLearningToolsIcon.visibility = View.VISIBLE
            ivLearningToolsSmallIcon.visibility = View.GONE
            if (!item.icon.isNullOrEmpty()) {
                GlideUtils.loadImageView(mContext, item.icon, ivLearningToolsIcon)
            } else {
                GlideUtils.loadImageView(mContext, item.iconRes, ivLearningToolsIcon)
            }
        }

        fun setLearningToolsName() {
            helper.setText(R.id.tv_learning_tools_name, item.name)
        }

        fun addOnClickListener() {
            // Registers the cell's ll_learning_tools view for the adapter's child-click callback,
            // so the item layout must contain that id.
            helper.addOnClickListener(R.id.ll_learning_tools)
        }

        fun setShowNewItemFlag(isNewItem: Boolean) {
            tvNewFlag.visibility = if (isNewItem) View.VISIBLE else View.GONE
        }
    }
}
