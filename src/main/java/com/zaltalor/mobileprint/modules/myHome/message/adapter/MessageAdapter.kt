/*
 * Binds a list of Message items into a RecyclerView as swipe-to-reveal rows, using one of two
 * layouts chosen by each item's type (0 for general, 1 for system). Swipe state lives in a single
 * SwipeItemRecyclerMangerImpl, and every SwipeItemMangerInterface override simply forwards to it.
 * onBindViewHolder first lets the base adapter bind the row, which runs convert, and then
 * registers the row with that manager. convert sends each item to a binder for its type, which
 * fills the icon, unread dot, title, time and content, and routes delete and row taps to the
 * adapter's child-click and item-click listeners. System rows also show an optional "go" action
 * built from the message's parameter.
 */
package com.zaltalor.mobileprint.modules.myHome.message.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import bitmapUtils.BitmapUtils

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.daimajia.swipe.util.Attributes
import com.zaltalor.cloud.api.bean.Message
import com.zaltalor.cloud.api.bean.MessageParameter
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.myHome.message.widget.DotView

/**
 * 功能描述：消息中心适配器
 */
class MessageAdapter(historyBeanList: List<Message>)
    : BaseMultiItemQuickAdapter<Message, BaseViewHolder>(historyBeanList), SwipeAdapterInterface, SwipeItemMangerInterface {

    /**
     * Shared open/closed swipe state for all rows; the overrides below and bindSwipeListener all
     * read and change this one instance.
     */
    private val mItemManger = SwipeItemRecyclerMangerImpl(this)

    /**
     * convert binds only these two types; an item whose type is neither 0 nor 1 falls through its
     * when and gets no bind.
     */
    init {
        // 0: general message, 1: system message
        addItemType(0, R.layout.item_message)
        addItemType(1, R.layout.item_system_message)
    }

    /**
     * The same id is returned for every position, so both item layouts must use R.id.swipe_layout
     * for their SwipeLayout.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe_layout
    }

    override fun openItem(position: Int) {
        mItemManger.openItem(position)
    }

    override fun closeItem(position: Int) {
        mItemManger.closeItem(position)
    }

    override fun closeAllExcept(layout: SwipeLayout?) {
        mItemManger.closeAllExcept(layout)
    }

    override fun closeAllItems() {
        mItemManger.closeAllItems()
    }

    override fun getOpenItems(): MutableList<Int> {
        return mItemManger.openItems
    }

    override fun getOpenLayouts(): MutableList<SwipeLayout>? {
        return mItemManger.openLayouts
    }

    override fun removeShownLayouts(layout: SwipeLayout?) {
        mItemManger.removeShownLayouts(layout)
    }

    override fun isOpen(position: Int): Boolean {
        return mItemManger.isOpen(position)
    }

    override fun getMode(): Attributes.Mode {
        return mItemManger.mode
    }

    override fun setMode(mode: Attributes.Mode?) {
        mItemManger.mode = mode
    }

    /**
     * Order matters: the base bind fills the row through convert first, then the swipe manager
     * records this holder against its position.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindSwipeListener(holder, position)
    }

    /**
     * Rows without a view at R.id.swipe_layout are left out of swipe tracking.
     */
    private fun bindSwipeListener(holder: BaseViewHolder?, position: Int) {
        val swipeLayout: SwipeLayout? = holder?.getView(R.id.swipe_layout)
        if (null != swipeLayout) {
            mItemManger.bindView(holder.itemView, position)
            swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
                override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {
                }

                override fun onStartOpen(layout: SwipeLayout?) {
                }

                // Opening one row closes the other open rows, so only the most recently opened row
                // stays revealed.
                override fun onOpen(layout: SwipeLayout?) {
                    closeAllExcept(layout)
                }

                override fun onStartClose(layout: SwipeLayout?) {
                }

                override fun onClose(layout: SwipeLayout?) {
                }

                override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {
                }
            })
        }
    }

    private fun convertGeneralMessageView(helper: BaseViewHolder, item: Message) {
        val messageIconView = helper.getView<AppCompatImageView>(R.id.aiv_item_message_icon)
        val messageDotView = helper.getView<DotView>(R.id.dv_item_message_dot)
        val messageTitleView = helper.getView<AppCompatTextView>(R.id.atv_item_message_title)
        val messageTimeView = helper.getView<AppCompatTextView>(R.id.atv_item_message_time)
        val messageSubTitleView = helper.getView<AppCompatTextView>(R.id.atv_item_message_sub_title)
        val messageDeleteButtonView = helper.getView<AppCompatTextView>(R.id.atv_item_message_delete_button)
        // adapterPosition is read when the tap happens, not at bind time, so the position reported
        // stays current if rows have shifted since binding.
        messageDeleteButtonView?.setOnClickListener {
            onItemChildClickListener?.onItemChildClick(this, it, helper.adapterPosition)
        }
        helper.getView<ConstraintLayout>(R.id.cl_item_message)?.setOnClickListener {
            onItemClickListener?.onItemClick(this, it, helper.adapterPosition)
        }
        val context = helper.itemView.context
        // The default head picture is passed as the fallback drawable for the circular icon.
        BitmapUtils.loadCircle(
                context,
                messageIconView,
                item.icon,
                ContextCompat.getDrawable(context, R.mipmap.ic_head_picture_default)
        )
        // A count of 0 uses INVISIBLE rather than GONE, so the dot keeps its space and the row
        // layout does not move; a count of 3 shows the dot with 3.
        if (item.msgNum == 0) {
            messageDotView?.visibility = View.INVISIBLE
        } else {
            messageDotView?.visibility = View.VISIBLE
            messageDotView?.text = item.msgNum
        }
        messageTitleView?.text = item.title
        messageTimeView?.text = item.updateTime
        messageSubTitleView?.text = item.content
    }

    /**
     * Every branch sets visibility on the text, icon and divider, so a recycled row never keeps
     * the "go" action from the message bound there before.
     */
    private fun coverMessageParameter(item: Message?, goTextView: AppCompatTextView?, goIconView: AppCompatImageView, dividingLineView: View) {
        // A null parameter is passed as an empty string, and a null item yields null, which lands
        // in the else branch and hides the action.
        when (val coverParameter: Any? = item?.coverMessageParameter(item.parameter ?: "")) {
            is MessageParameter -> {
                goTextView?.text = coverParameter.expandText
                goTextView?.visibility = View.VISIBLE
                goIconView.visibility = View.VISIBLE
                dividingLineView.visibility = View.VISIBLE
            }
            is String -> {
                goTextView?.text = coverParameter
                goTextView?.visibility = View.VISIBLE
                goIconView.visibility = View.VISIBLE
                dividingLineView.visibility = View.VISIBLE
            }
            else -> {
                goTextView?.visibility = View.GONE
                goTextView?.visibility = View.GONE
                goIconView.visibility = View.GONE
                dividingLineView.visibility = View.GONE
            }
        }
    }

    /**
     * Same steps as the general binder but with the system layout's ids, followed by the optional
     * "go" action.
     */
    private fun convertSystemMessageView(helper: BaseViewHolder, item: Message) {
        val messageIconView = helper.getView<AppCompatImageView>(R.id.aiv_item_sys_message_icon)
        val messageDotView = helper.getView<DotView>(R.id.dv_item_sys_message_dot)
        val messageTitleView = helper.getView<AppCompatTextView>(R.id.atv_item_sys_message_title)
        val messageTimeView = helper.getView<AppCompatTextView>(R.id.atv_item_sys_message_time)
        val messageSubTitleView = helper.getView<AppCompatTextView>(R.id.atv_item_sys_message_sub_title)
        val dividingLineView = helper.getView<View>(R.id.v_item_sys_message_dividing_line)
        val goIconView = helper.getView<AppCompatImageView>(R.id.aiv_item_sys_message_go_icon)
        val goTextView = helper.getView<AppCompatTextView>(R.id.atv_item_sys_message_go_button)
        val messageDeleteButtonView = helper.getView<AppCompatTextView>(R.id.atv_item_sys_message_delete_button)
        messageDeleteButtonView?.setOnClickListener {
            onItemChildClickListener?.onItemChildClick(this, it, helper.adapterPosition)
        }
        helper.getView<ConstraintLayout>(R.id.cl_item_sys_message)?.setOnClickListener {
            onItemClickListener?.onItemClick(this, it, helper.adapterPosition)
        }
        val context = helper.itemView.context
        BitmapUtils.loadCircle(
                context,
                messageIconView,
                item.icon,
                ContextCompat.getDrawable(context, R.mipmap.ic_head_picture_default)
        )
        if (item.msgNum == 0) {
            messageDotView?.visibility = View.INVISIBLE
        } else {
            messageDotView?.visibility = View.VISIBLE
            messageDotView?.text = item.msgNum
        }
        messageTitleView?.text = item.title
        messageTimeView?.text = item.updateTime
        messageSubTitleView?.text = item.content
        coverMessageParameter(item, goTextView, goIconView, dividingLineView)
    }

    override fun convert(helper: BaseViewHolder?, item: Message?) {
        // A null holder or item is skipped, leaving the row as it was last bound.
        if (null != helper && null != item) {
            when (item.getItemType()) {
                0 -> convertGeneralMessageView(helper, item)
                1 -> convertSystemMessageView(helper, item)
            }
        }
    }
}
