package com.zaltalor.mobileprint.modules.homePage.function.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPUtils
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.FunctionModel

import utils.GlideUtils

/**
 * This is the inner grid of one section. parentAdapterPosition is the index of that section in the
 * wrapper list, and it is passed back with each click.
 */
class MoreFunctionsFunctionAdapter constructor(
  private val parentAdapterPosition: Int
) : ListAdapter<FunctionModel, MoreFunctionsFunctionAdapter.FunctionsViewHolder>(DIFF_CALLBACK) {

  private var mOnItemChildClickListener: MoreFunctionsFunctionWrapperAdapter.OnItemChildClickListener? = null

  fun setOnItemChildClickListener(onItemChildClickListener: MoreFunctionsFunctionWrapperAdapter.OnItemChildClickListener?) {
    mOnItemChildClickListener = onItemChildClickListener
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionsViewHolder {
    val view =
      LayoutInflater
        .from(parent.context)
        .inflate(R.layout.item_function_model, parent, false)
    return FunctionsViewHolder(view)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onBindViewHolder(holder: FunctionsViewHolder, position: Int) {

    // Every bind overrides the layout's top and bottom padding with dp_8 and keeps the horizontal
    // padding as it is.
    val itemData = currentList[position]
    val margin8 = holder.itemView.resources.getDimensionPixelSize(R.dimen.dp_8)
    holder.itemView.setPadding(
      holder.itemView.paddingStart, margin8,
      holder.itemView.paddingEnd, margin8
    )
    //设置图像
    val context = holder.itemView.context
    GlideUtils.loadImageView(context,itemData.image,holder.aivItemFunctionModelIconImage)
    // The "new" tag shows only when the item allows it and no true flag is stored for its code.
    // For a code "X", the key is "key_X_function_used". It defaults to false, so the tag stays
    // visible until something stores true under that key.
    if (itemData.showNewIcon) {
      val isUseKey = String.format("key_%s_function_used", itemData.functionCode)
      val isUsed = SPUtils.getInstance().getBoolean(isUseKey, false)
      if (isUsed) {
        holder.aivItemFunctionModelIconTagImage.visible(false)
      } else {
        holder.aivItemFunctionModelIconTagImage.visible()
        GlideUtils.loadGifImageView(context,itemData.newIcon,holder.aivItemFunctionModelIconTagImage)
      }
    } else {
      // The tag is hidden on every path where it should not show, because recycled holders keep
      // the visibility from their previous item.
      holder.aivItemFunctionModelIconTagImage.visible(false)
    }

    holder.atvItemFunctionModelLabel.text = itemData.label

    // The click reports the section index this adapter was built with and the child position
    // the holder has at click time.
    holder.itemView.setOnClickListener {
      val childPosition = holder.adapterPosition
      if (childPosition != RecyclerView.NO_POSITION) {
        mOnItemChildClickListener?.onItemChildClick(it, parentAdapterPosition, childPosition)
      }
    }
  }

  inner class FunctionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val aivItemFunctionModelIconImage: AppCompatImageView = itemView.findViewById(R.id.aivItemFunctionModelIconImage)
    var aivItemFunctionModelIconTagImage: AppCompatImageView = itemView.findViewById(R.id.aivItemFunctionModelIconTagImage)
    val atvItemFunctionModelLabel: AppCompatTextView = itemView.findViewById(R.id.atvItemFunctionModelLabel)
  }

  companion object {

    val DIFF_CALLBACK: DiffUtil.ItemCallback<FunctionModel> =
      object : DiffUtil.ItemCallback<FunctionModel>() {


        /**
         * Called to check whether two objects represent the same item.
         *
         *
         * For example, if your items have unique ids, this method should check their id equality.
         *
         *
         *
         * It is possible for this method to return `true` for items which have different
         * data than each other. However, the opposite case is not possible; two different data
         * objects should never represent the same item.
         *
         *
         *
         * In other words, even if two items are the same to this method, the UI will still
         * update if that specific item's data changed.
         *
         *
         * @param oldItem The item in the old list.
         * @param newItem The item in the new list.
         * @return True if the two items represent the same object or false if they are different.
         * @see .areContentsTheSame
         */
        override fun areItemsTheSame(oldItem: FunctionModel, newItem: FunctionModel): Boolean {
          // Items count as the same item when their labels are equal, so two functions with the
          // same label are treated as one entry during diffing.
          return oldItem.label == newItem.label
        }

        /**
         * Called to check whether two items have the same data.
         *
         *
         * This information is used to detect if the contents of an item have changed.
         *
         *
         *
         * This method to check equality instead of [Object.equals] so
         * that you can change its behavior depending on your UI.
         *
         *
         * For example, if you are using DiffUtil with a
         * [ListAdapter][RecyclerView.Adapter], you should
         * return whether the items' visual representations are the same.
         *
         *
         * This method is called only if [.areItemsTheSame] returns
         * `true` for these items.
         *
         *
         * @param oldItem The item in the old list.
         * @param newItem The item in the new list which replaces the oldItem
         * @return True if the contents of the items are the same or false if they are different.
         * @see .areItemsTheSame
         */
        override fun areContentsTheSame(oldItem: FunctionModel, newItem: FunctionModel): Boolean {
          // Contents are compared with equals, so any field that equals covers will trigger a
          // rebind.
          return oldItem == newItem
        }
      }
  }
}
