/*
 * Drives a home-page RecyclerView from FunctionWrapperModel rows, choosing a holder for each row
 * from the wrapper's function type and routing clicks from the holders into one
 * OnItemChildClickListener as (view, row, sub-index). Rows of type 2 and 4 host a nested
 * RecyclerView run by HomePageFunctionModelAdapter, and banner rows pass their models to
 * HomePageBannerView. List changes arrive through submitList and DiffUtil. A String payload of the
 * NOTIFY_TAG_CHANGED form refreshes one cell of a nested list. Holders read the listener field
 * only when a click happens, so the listener may be set before or after the list is submitted.
 */
package com.zaltalor.mobileprint.fragment.homePage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.FunctionModel
import com.zaltalor.mobileprint.bean.FunctionWrapperModel
import com.zaltalor.mobileprint.fragment.homePage.view.HomePageBannerView
import com.zaltalor.mobileprint.fragment.homePage.view.HomePageNetExceptionView
import com.zaltalor.mobileprint.fragment.homePage.view.HomePagePrintBonjourView

class HomePageFunctionAdapter :
    ListAdapter<FunctionWrapperModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use equals, so a row counts as the same item only when it is wholly equal.
         * areContentsTheSame is therefore reached only for equal rows and always answers true, and
         * any changed field is diffed as a removal plus an insertion.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FunctionWrapperModel>() {
            override fun areItemsTheSame(
                oldItem: FunctionWrapperModel,
                newItem: FunctionWrapperModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: FunctionWrapperModel,
                newItem: FunctionWrapperModel
            ): Boolean {
                return oldItem == newItem
            }
        }

        /**
         * Template for a partial-bind payload whose %s is an index in the nested list. For
         * example, "notify_tag_3_changed" sent to a row refreshes cell 3 of that row's nested
         * list.
         */
        const val NOTIFY_TAG_CHANGED = "notify_tag_%s_changed"
    }


    /**
     * While this is null, every click from every holder is dropped.
     */
    private var mOnItemChildClickListener: OnItemChildClickListener? = null
    fun setOnItemChildClickListener(onItemChildClickListener: OnItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 0, 3 and 10000 use custom views, type 1 inflates the three-button print layout,
        // types 2 and 4 share the nested-list layout, and any other type gets an empty
        // placeholder.
        return when (viewType) {
            0 -> {
                val view = HomePagePrintBonjourView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                HomePageDeviceFunctionViewHolder(view)
            }

            3 -> {
                val view = HomePageBannerView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                HomePageBannerFunctionViewHolder(view)
            }


            10000 -> {
                val view = HomePageNetExceptionView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                HomePageNetExceptionViewHolder(view)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_print_function, parent, false)
                HomePageMainFunctionViewHolder(view)
            }

            2,
            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_function_model, parent, false)
                HomePageCommonFunctionViewHolder(view)
            }

            else -> {
                // This holder matches no branch in onBindViewHolder, so it stays blank.
                val homeFunctionModelView = TextView(parent.context)
                object : RecyclerView.ViewHolder(homeFunctionModelView) {}
            }
        }
    }

    private fun isKeyNotifyTagChanged(input: String?): Boolean {
        if (input == null) return false
        // The middle part may hold anything, underscores included, so a match does not promise
        // that the index parses later.
        val regex = Regex("^notify_tag_.*_changed$")
        return regex.matches(input)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The base implementation calls the two-argument onBindViewHolder, so a full bind,
        // including a fresh nested adapter, runs before the payload is handled.
        super.onBindViewHolder(holder, position, payloads)

        if (payloads.isNotEmpty()) {
            // Only the first payload is examined, and payloads of other types are ignored.
            val payload = payloads[0]
            val changeValue = if (payload is String) payload else null
            if (isKeyNotifyTagChanged(changeValue) && holder is HomePageCommonFunctionViewHolder) {
                // Splitting on underscores turns "notify_tag_3_changed" into [notify, tag, 3,
                // changed], so index 2 holds the nested position.
                val args = changeValue?.split("_") ?: emptyList()
                try {
                    // A segment that is not a number, for example from a middle part containing
                    // underscores, throws and is swallowed, so that payload refreshes nothing.
                    val subPos = args[2].toInt()
                    holder.rvItemHomeFunctionModelsView.adapter?.notifyItemChanged(subPos)
                } catch (_: Exception) {
                }
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var functionWrapperModel: FunctionWrapperModel = currentList[position]

        if (holder is HomePageCommonFunctionViewHolder) {
            holder.atvItemHomeFunctionModelTitle.visibility =
                if (functionWrapperModel.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.atvItemHomeFunctionModelTitle.text = functionWrapperModel.title

            // A new nested adapter is created on each bind and given this row's position at bind
            // time.
            val homeFunctionModelAdapter = HomePageFunctionModelAdapter(position)
            holder.rvItemHomeFunctionModelsView.adapter = homeFunctionModelAdapter
            // Holders are recycled, so without this check every rebind would add another
            // decoration and stack the spacing.
            if(holder.rvItemHomeFunctionModelsView.itemDecorationCount==0){
                holder.rvItemHomeFunctionModelsView.addItemDecoration(HomePageFunctionModelItemDecoration())
            }

            // Clicks inside the inner list reach the same listener as the rows of this adapter,
            // with this row's position read at click time.
            homeFunctionModelAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(v: View?, parentPosition: Int, position: Int) {
                    mOnItemChildClickListener?.onItemChildClick(v, holder.bindingAdapterPosition, position)
                }
            })
            // The nested list diffs these models against an empty list, because the adapter is new
            // on each bind.
            homeFunctionModelAdapter.submitList(functionWrapperModel.functionModels)

        }
        if(holder is HomePageBannerFunctionViewHolder){
            holder.bindBannerView(functionWrapperModel.functionModels)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes straight from the wrapper, so it must be one of the codes handled in
        // onCreateViewHolder, or the row shows the blank placeholder.
        return currentList[position].getFunctionType()
    }

    override fun getItemCount(): Int {
        return currentList.size
    }


    inner class HomePageCommonFunctionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val atvItemHomeFunctionModelTitle: AppCompatTextView =
            itemView.findViewById(R.id.atvItemHomeFunctionModelTitle)
        val rvItemHomeFunctionModelsView: RecyclerView =
            itemView.findViewById(R.id.rvItemHomeFunctionModelsView)
    }


    inner class HomePageMainFunctionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        private val clDocumentPrinter: AppCompatImageView =
            itemView.findViewById(R.id.cl_document_printer)
        private val clPicPrinter: AppCompatImageView = itemView.findViewById(R.id.cl_pic_printer)
        private val clCopyScanning: AppCompatImageView = itemView.findViewById(R.id.cl_copy_scanning)

        init {
            clDocumentPrinter.setOnClickListener(this)
            clPicPrinter.setOnClickListener(this)
            clCopyScanning.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The sub-index identifies which button was pressed: 0 document, 1 picture, 2
            // copy/scan. Any other view falls back to 0.
            val subPosition: Int = when (v) {
                clDocumentPrinter -> 0
                clPicPrinter -> 1
                clCopyScanning -> 2
                else -> 0
            }
            // bindingAdapterPosition is read at click time and is RecyclerView.NO_POSITION while
            // the row is being removed.
            mOnItemChildClickListener?.onItemChildClick(v, bindingAdapterPosition, subPosition)
        }
    }

    inner class HomePageNetExceptionViewHolder(itemView: HomePageNetExceptionView) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        private val acbNetExceptionTryButton: AppCompatButton =
            itemView.findViewById(R.id.acbNetExceptionTryButton)

        init {
            acbNetExceptionTryButton.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The retry button is the only clickable child, so it always reports sub-position 0.
            mOnItemChildClickListener?.onItemChildClick(v, bindingAdapterPosition, 0);
        }
    }


    inner class HomePageDeviceFunctionViewHolder(itemView: HomePagePrintBonjourView) :
        RecyclerView.ViewHolder(itemView)


    inner class HomePageBannerFunctionViewHolder(itemView: HomePageBannerView) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * A new banner listener is set on each bind. It reports the whole banner view rather than
         * a child view, with the banner's own item index as the sub-position.
         */
        fun bindBannerView(bannerFunctionModelList: List<FunctionModel>) {
            (itemView as HomePageBannerView).setupBannerFunctionModels(bannerFunctionModelList)
            (itemView as HomePageBannerView).setOnBannerListener(object :
                HomePageBannerView.OnBannerListener {
                override fun onBannerClick(data: FunctionModel, position: Int) {
                    mOnItemChildClickListener?.onItemChildClick(
                        itemView,
                        bindingAdapterPosition,
                        position
                    )
                }
            })
        }
    }

    interface OnItemChildClickListener {
        /**
         * @param v   viewHolder.itemView的子view
         * @param parentPosition viewHolder.itemView在adapter中的位置
         * @param position viewHolder.itemView的子view在viewHolder.itemView中的位置
         */
        fun onItemChildClick(v: View?, parentPosition: Int, position: Int)
    }
}
