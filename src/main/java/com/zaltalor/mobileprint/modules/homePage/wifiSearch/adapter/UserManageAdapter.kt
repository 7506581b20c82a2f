/*
 * Binds one row per user record, with a circular avatar, the nickname and a cancel-use button
 * whose clicks go to the adapter's child-click listener. Each bind builds a new InnerHolder that
 * holds both the row and its record. The divider under a row is hidden only when the row is the
 * last entry in recordList.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch.adapter

import android.view.View
import android.widget.ImageView

import bitmapUtils.BitmapUtils

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.UserBeanItem
import com.zaltalor.mobileprint.R

/**
 * recordList is kept as a field so the divider logic can compare positions with its size.
 */
class UserManageAdapter(resLayoutId: Int, private val recordList: List<UserBeanItem>) : BaseQuickAdapter<UserBeanItem, BaseViewHolder?>(resLayoutId, recordList) {
    inner class InnerHolder(helper: BaseViewHolder, bean: UserBeanItem) {
        val helper: BaseViewHolder
        private var ivHeadPic: ImageView
        val bean: UserBeanItem

        fun addOnClickListener() {
            helper.addOnClickListener(R.id.btn_cancel_use)
        }

        fun setUserHeadPic() {
            // The 1 dp argument is converted to pixels first, so it keeps the same on-screen size
            // across screen densities.
            BitmapUtils.loadCircle(mContext, ivHeadPic, bean.avatar, SizeUtils.dp2px(1f), mContext.getColor(R.color.color_E8ECF2), R.mipmap.ic_head_picture_default)
        }

        fun setUserName() {
            helper.setText(R.id.tv_user_name, bean.nickname)
        }

        /**
         * Works from the holder's layout position. For example, with three records, position 2
         * gives 2 + 1 == 3, so the divider is hidden, while positions 0 and 1 show it.
         */
        fun setLastItemDividerVisibility() {
            val position = helper.layoutPosition
            // Both branches set the visibility explicitly, because a recycled row could otherwise
            // keep a hidden divider from an earlier bind.
            if (recordList.size == position + 1) {
                helper.setVisible(R.id.divider, false)
            } else {
                helper.setVisible(R.id.divider, true)
            }
        }

        /**
         * Runs at construction, so every method above can rely on the view, holder and record
         * being set.
         */
        init {
            ivHeadPic = helper.getView<View>(R.id.iv_head_pic) as ImageView
            this.helper = helper
            this.bean = bean
        }
    }

    override fun convert(helper: BaseViewHolder?, item: UserBeanItem?) {
        PtLogUtils.i(TAG, "convert--")
        // A null holder or item leaves the row unbound.
        if (helper == null || item == null) {
            return
        }
        val innerHolder = InnerHolder(helper, item)
        innerHolder.addOnClickListener()
        innerHolder.setUserHeadPic()
        innerHolder.setUserName()
        innerHolder.setLastItemDividerVisibility()
    }
}
