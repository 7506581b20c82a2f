/*
 * Binds AIToolsBean entries to practical-function cells through BaseQuickAdapter. Each convert
 * call builds an InnerHolder that sets the new tag, icon, name and click target from the item's
 * type. Three type strings mark AI functions, whose icons load from a URL; all other items use a
 * bundled resource.
 */
package com.zaltalor.mobileprint.fragment.homePage.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.cloud.api.bean.aiDocument.AIToolsBean
import com.zaltalor.mobileprint.R
import utils.GlideUtils

/**
 * description: 主页实用功能适配器
 */
class HomePagePracticalFunctionsAdapter(
    resLayoutId: Int,
    depthBeanList: MutableList<AIToolsBean>
) : BaseQuickAdapter<AIToolsBean, BaseViewHolder>(resLayoutId, depthBeanList) {

    override fun convert(helper: BaseViewHolder, item: AIToolsBean) {
        val viewHolder = InnerHolder(helper, item)
        viewHolder.setAtvPracticalFunctionsNewTagVisibility()
        viewHolder.setPracticalFunctionsIcon()
        viewHolder.setPracticalFunctionsName()
        viewHolder.addOnClickListener()
    }


    /**
     * A new InnerHolder is created per bind and dropped when convert returns, so the lookups in
     * init repeat on every bind.
     */
    inner class InnerHolder(val helper: BaseViewHolder, val item: AIToolsBean) {

        private val atvPracticalFunctionsNewTag: AppCompatTextView
        private val aivPracticalFunctionsIcon: AppCompatImageView
        private val atvPracticalFunctionsName: AppCompatTextView


        init {
            atvPracticalFunctionsNewTag = helper.getView(R.id.atv_item_practical_functions_new_tag)
            aivPracticalFunctionsIcon = helper.getView(R.id.iv_item_practical_functions_icon)
            atvPracticalFunctionsName = helper.getView(R.id.tv_practical_functions_name)
        }

        //AI 工具箱显示新功能标签，其余隐藏
        fun setAtvPracticalFunctionsNewTagVisibility() {
            // Visibility is set in both branches so a recycled cell drops the tag when it is
            // rebound to another type; e.g. type "ai_essay" hides it.
            if ("ai_tool_box" == item.type) {
                atvPracticalFunctionsNewTag.visibility = View.VISIBLE
            } else {
                atvPracticalFunctionsNewTag.visibility = View.GONE
            }
        }

        //AI 功能加载网络图标，失败时显示本地图标；其余直接显示本地图标
        fun setPracticalFunctionsIcon() {
            // Only ai_creation, ai_essay and ai_tool_box take this path, and iconRes is the image
            // shown if the URL load fails.
            if (isAiFunction()) {
                GlideUtils.loadImageViewWithError(mContext,
                    item.iconUrl,
                    aivPracticalFunctionsIcon,
                    item.iconRes)
            } else {
                // Items of any other type ignore iconUrl completely.
                aivPracticalFunctionsIcon.setImageResource(item.iconRes)
            }
        }

        //设置实用功能名称
        fun setPracticalFunctionsName() {
            atvPracticalFunctionsName.text = item.name
        }

        fun addOnClickListener() {
            // This uses the same id as the learning-tools cells, so the layout given to this
            // adapter needs an ll_learning_tools view for child clicks to reach the listener.
            helper.addOnClickListener(R.id.ll_learning_tools)
        }

        //是否AI 智学功能
        private fun isAiFunction() =
            arrayOf("ai_creation",
                "ai_essay",
                "ai_tool_box").contains(item.type)

    }
}
