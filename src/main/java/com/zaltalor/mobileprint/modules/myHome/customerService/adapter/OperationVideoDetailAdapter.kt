/*
 * Binds a two-level expandable list of video groups. Header rows (type 0) show a group's type name
 * and an arrow, and a click expands or collapses the group through the base adapter. Child rows
 * (type 1) find their owning group in the list data by identity, then build one pill tab per
 * client code, set the applet button and wire the preview click. Tab selection lives in an
 * InnerItemHolder made on each bind, so it resets to the first tab whenever a row is rebound. A
 * preview click either plays a local video path or passes the title and client code to the
 * listener given through setOnChildClickListener.
 */
package com.zaltalor.mobileprint.modules.myHome.customerService.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zaltalor.cloud.api.bean.operationVideo.ClientCode
import com.zaltalor.cloud.api.bean.operationVideo.VideoDetailBeanItem
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.modules.myHome.customerService.view.OnChildClickListener
import ixteMex.utils.Util

/**
 * 操作视频详情界面Adapter
 *
 * @param mContext 上下文
 */
public class OperationVideoDetailAdapter(val mContext: Context, data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Pixel sizes are converted from dp on first use: 12dp is the tab's horizontal padding, 6dp
     * its vertical padding and 8dp the gap before every tab after the first.
     */
    val dp12: Int by lazy { Util.dip2px(mContext, 12f) }
    private val dp6: Int by lazy { Util.dip2px(mContext, 6f) }
    private val dp8: Int by lazy { Util.dip2px(mContext, 8f) }
    /**
     * Holds the last group bound: a header bind stores its own item, and a child bind overwrites
     * it with the group it finds, or with null.
     */
    private var mVideoDetailBeanItem: VideoDetailBeanItem? = null
    /**
     * Gets the jump for client codes whose videoSource is 1; while it is null, those clicks do
     * nothing.
     */
    private var mOnChildClickListener: OnChildClickListener? = null

    companion object {
        const val LOCAL_VIDEO = 0//本地视频
        const val VIDEO_NUMBER_VIDEO = 1//视频号视频
    }

    /**
     * Each view type is tied to a layout here so that convert can branch on holder.itemViewType;
     * items must report 0 or 1 as their type.
     */
    init {
        addItemType(LOCAL_VIDEO, R.layout.item_video_detail_head)
        addItemType(VIDEO_NUMBER_VIDEO, R.layout.item_video_detail)
    }

    public fun setOnChildClickListener(listener: OnChildClickListener) {
        mOnChildClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            LOCAL_VIDEO -> {
                // Header rows must hold a VideoDetailBeanItem, or this cast throws
                // ClassCastException.
                item as VideoDetailBeanItem
                //记录数据
                mVideoDetailBeanItem = item

                //设置类型
                holder.setText(R.id.tv_item_content, item.typeName)

                // A new wrapper is made on every bind and kept by the click lambda, so the arrow
                // it rotates is the one in this row's view.
                val innerGroupHolder = InnerGroupHolder(holder)
                holder.itemView.setOnClickListener { itemView ->
                    val position = holder.adapterPosition
                    // isExpanded picks the direction, and the divider is shown only while the
                    // group is closed.
                    if (item.isExpanded) {
                        collapse(position, true)
                        holder.setVisible(R.id.divider, true)
                        innerGroupHolder.collapseWithAnimate()
                    } else {
                        expand(position, true)
                        holder.setVisible(R.id.divider, false)
                        innerGroupHolder.expandWithAnimate()
                    }
                }
                //隐藏最后一个item的分割线
                innerGroupHolder.hideLastItemDivider()
            }
            VIDEO_NUMBER_VIDEO -> {
                // Made fresh on each bind, so mSelectTabPosition starts at 0 and the first tab is
                // selected again after every rebind.
                val innerItemHolder = InnerItemHolder(holder)
                // The row's own group, looked up in the list: rows are not always bound right after
                // their header, for example when the list scrolls up or a group above is opened.
                mVideoDetailBeanItem = data.firstOrNull { entity ->
                    (entity as? VideoDetailBeanItem)?.subItems?.any { it === item } == true
                } as? VideoDetailBeanItem
                // If the group is not in the list, this row gets no tabs, no play listener and no
                // applet state.
                mVideoDetailBeanItem?.let {
                    //设置标签
                    innerItemHolder.setItemTab(it)
                    //添加播放点击监听事件
                    innerItemHolder.addOnVideoClickListener(mVideoDetailBeanItem!!)
                    //设置跳转小程序UI
                    innerItemHolder.setSkipAppletVisibility(mVideoDetailBeanItem!!)
                }
            }
        }
    }

    inner class InnerGroupHolder(val holder: BaseViewHolder) {
        private var ivItemIcon: ImageView

        init {
            ivItemIcon = holder.getView(R.id.iv_item_icon)
        }

        public fun expandWithAnimate() {
            // Turns the arrow from 360 to 180 degrees about its centre over 300 ms, and fillAfter
            // keeps the final angle; the collapse animation runs the reverse turn.
            val animation = RotateAnimation(360f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.duration = 300
            animation.fillAfter = true
            ivItemIcon.animation = animation
        }

        public fun collapseWithAnimate() {
            val animation = RotateAnimation(180f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.duration = 300
            animation.fillAfter = true
            ivItemIcon.animation = animation
        }

        /**
         * 隐藏最后一个item的分割线
         */
        public fun hideLastItemDivider() {
            // itemCount counts every visible row, expanded children included, so the divider is
            // hidden only when this header is the very last row, for example position 2 of 3 rows.
            if (holder.adapterPosition == itemCount - 1) {
                //最后一个item要隐藏分割线
                holder.setVisible(R.id.divider, false)
            }
        }
    }

    inner class InnerItemHolder(holder: BaseViewHolder) {
        private var clVideoPreview: ConstraintLayout
        private var llVideoTab: LinearLayout
        private var ivVideoPreview: ImageView//预览图
        private var ivVideoPlay: ImageView//播放按钮
        private var tvSkipApplet: TextView//跳转小程序
        private var mSelectTabPosition = 0//记录当前选中的tab位置

        init {
            clVideoPreview = holder.getView(R.id.cl_video_preview)
            llVideoTab = holder.getView(R.id.ll_video_tab)
            ivVideoPreview = holder.getView(R.id.iv_video_preview)
            ivVideoPlay = holder.getView(R.id.iv_video_play)
            tvSkipApplet = holder.getView(R.id.tv_skip_applet)
        }

        /**
         * Only groups with sort 1 show tabs; for any other group the tab bar is hidden and the
         * method returns early.
         */
        public fun setItemTab(videoDetailBeanItem: VideoDetailBeanItem) {
            if (videoDetailBeanItem.sort != 1) {
                llVideoTab.visibility = View.GONE
                return
            }
            llVideoTab.visibility = View.VISIBLE
            val clientCodes = videoDetailBeanItem.clientCodes

            // Recycled rows still hold tabs from an earlier bind, so without this clear the tabs
            // would pile up.
            llVideoTab.removeAllViews()
            clientCodes.forEachIndexed { index, clientCode ->
                createTabTextView(index, clientCode)
            }
        }

        /**
         * textId is the client code's index and also becomes the view id, which the click loop
         * uses to find the tab to highlight; index 0 starts selected and has no start margin.
         */
        private fun createTabTextView(textId: Int, clientCode: ClientCode) {
            val tv = TextView(mContext)
            tv.text = clientCode.clientCodeDesc

            //容器设置背景
            tv.background = ContextCompat.getDrawable(mContext, R.drawable.bg_f5f5f5_radius_20)

            val linearLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tv.setTextAppearance(R.style.pt_regular_12)
            tv.setPadding(dp12, dp6, dp12, dp6)
            tv.maxLines = 1
            tv.id = textId
            if (textId == 0) {//设置第一个为选中状态
                tv.background = ContextCompat.getDrawable(mContext, R.drawable.bg_ffe7e7_radius_20)
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_e34a3d))
                mSelectTabPosition = 0
                linearLayoutParams.marginStart = 0
            } else {
                linearLayoutParams.marginStart = dp8
            }
            tv.layoutParams = linearLayoutParams
            llVideoTab.addView(tv)

            tv.setOnClickListener {
                // A click on the tab that is already selected changes nothing.
                if (mSelectTabPosition == textId) {
                    return@setOnClickListener//点击选中状态
                }
                //使图片可见
                ivVideoPreview.visibility = View.VISIBLE
                ivVideoPlay.visibility = View.VISIBLE

                // Every tab is restyled: the one whose id matches gets the selected background and
                // red text, and the others get the grey style.
                for (key in 0 until llVideoTab.childCount) {//更新状态
                    val tabTv = llVideoTab.getChildAt(key) as? TextView
                    if (tabTv?.id == textId) {
                        tabTv.background = ContextCompat.getDrawable(mContext, R.drawable.bg_ffe7e7_radius_20)
                        tabTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_e34a3d))
                    } else {
                        tabTv?.background = ContextCompat.getDrawable(mContext, R.drawable.bg_f5f5f5_radius_20)
                        tabTv?.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
                    }
                }
                //更新按钮状态
                if (clientCode.videoSource == 1) {
                    tvSkipApplet.visibility = View.VISIBLE
                } else {
                    tvSkipApplet.visibility = View.GONE
                }
                // Stored last, so the preview click and later tab clicks use this tab's index.
                mSelectTabPosition = textId
            }
        }

        /**
         * 设置跳转小程序UI
         */
        public fun setSkipAppletVisibility(videoDetailBeanItem: VideoDetailBeanItem) {
            if (mSelectTabPosition < 0) return
            // The index is the selected tab, which is 0 right after a bind; an empty clientCodes
            // list makes this lookup throw IndexOutOfBoundsException.
            if (videoDetailBeanItem.clientCodes[mSelectTabPosition].videoSource == 1) {
                tvSkipApplet.visibility = View.VISIBLE
            } else {
                tvSkipApplet.visibility = View.GONE
            }
        }

        /**
         * 添加预览图点击监听事件
         */
        public fun addOnVideoClickListener(videoDetailBeanItem: VideoDetailBeanItem) {
            // The selected index is read at click time, so after choosing tab 2 with videoSource 0
            // a click plays clientCodes[2].videoPath.
            clVideoPreview.setOnClickListener {
                if (mSelectTabPosition < 0) return@setOnClickListener
                val clientCode = videoDetailBeanItem.clientCodes[mSelectTabPosition]
                val videoSource = clientCode.videoSource
                if (videoSource == 0) {//0是本地上传，1是视频号
                    // A null or empty path makes the click do nothing.
                    if (!clientCode.videoPath.isNullOrEmpty()) {
                        //播放视频
                        StartJumpActivity.videoPlayerActivity(mContext as AppCompatActivity, clientCode.videoPath)
                    }
                } else if (videoSource == 1) {
                    // The group's type name is passed as the title, together with the selected
                    // client code, to the listener.
                    val title = videoDetailBeanItem.typeName
                    val clientCodeId = clientCode.clientCode
                    mOnChildClickListener?.onJumpToVideoNumber(title, clientCodeId)
                }
            }
        }
    }

}
