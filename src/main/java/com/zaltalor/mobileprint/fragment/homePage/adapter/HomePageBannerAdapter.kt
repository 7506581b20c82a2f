/*
 * Shows each FunctionModel as one page of a carousel built on the banner library's BannerAdapter.
 * onCreateHolder makes a bare ImageView and uses it as the holder's only view. onBindView passes
 * the model's image, the holder's context and that ImageView to GlideUtils.loadImageView.
 */
package com.zaltalor.mobileprint.fragment.homePage.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.mobileprint.bean.FunctionModel
import com.youth.banner.adapter.BannerAdapter
import utils.GlideUtils

class HomePageBannerAdapter(private val mBannerImages: List<FunctionModel>) :
    BannerAdapter<FunctionModel, HomePageBannerAdapter.BannerViewHolder>(mBannerImages) {

    companion object {
        private const val TYPE_IMAGE = 0
    }

    class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /**
     * Every position reports TYPE_IMAGE, so all pages share one holder type and one recycled pool.
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_IMAGE
    }


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // CENTER_CROP fills the full-size page and trims whatever overflows, so images of any
        // aspect ratio leave no blank bars.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return HomePageBannerAdapter.BannerViewHolder(imageView)
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: FunctionModel?,
        position: Int,
        size: Int
    ) {
        // Binding is skipped when either the data or the holder's context is null. The holder!!
        // below only runs after the context was read through that same holder.
        data?.let {
            holder?.itemView?.context?.let {
                GlideUtils.loadImageView(
                    it,
                    data.image,
                    holder!!.imageView
                )
            }
        }
    }
}
