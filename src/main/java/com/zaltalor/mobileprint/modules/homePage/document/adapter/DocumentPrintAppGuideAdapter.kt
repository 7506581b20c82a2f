/*
 * Supplies guide banner pages to a ViewPager. `instantiateItem` inflates one page per item, adds
 * it to the container and returns the page view itself as the key; `isViewFromObject` compares
 * against that key and `destroyItem` removes it. An Int item is loaded as a resource and framed
 * with rounded corners, a border background and a margin from R.dimen.dp_1. Every other item is
 * loaded from its string form with no rounding, no background and zero margins.
 */
package com.zaltalor.mobileprint.modules.homePage.document.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.zaltalor.mobileprint.R
import lanviRex.setRoundOutline
import viewPager.utils.ImageLoaderUtil

class DocumentPrintAppGuideAdapter(
    val mContext: Context,
    private val mBannerImages: List<Any>
) : PagerAdapter() {

    override fun getCount(): Int {
        //返回要滑动的VIEW的个数
        return mBannerImages.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val viewRoot = View.inflate(
            mContext,
            R.layout.item_document_print_app_guide,
            null
        )
        val imageView = viewRoot.findViewById<ImageView>(R.id.iv_polling_images)
        val cl_polling_root = viewRoot.findViewById<ConstraintLayout>(R.id.cl_polling_root)
        val constraintLayoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams

        // The Int branch passes the item through toString().toInt() to get the resource value back
        // as an Int.
        if (mBannerImages[position] is Int) {
            ImageLoaderUtil.loadImg(imageView, mBannerImages[position].toString().toInt())
            imageView.setRoundOutline(R.dimen.dp_8)
            cl_polling_root.setBackgroundResource(R.drawable.bg_border_ececec_radius_8dp)
            val marginSize = imageView.context.resources.getDimensionPixelSize(R.dimen.dp_1)
            constraintLayoutParams.setMargins(marginSize, marginSize, marginSize, marginSize)
        } else {
            ImageLoaderUtil.loadImg(imageView, mBannerImages[position].toString())
            imageView.setRoundOutline(R.dimen.dp_0)
            // A ColorDrawable built with no color has color 0, which is fully transparent, so the
            // border used by the Int branch is cleared.
            cl_polling_root.background = ColorDrawable()
            constraintLayoutParams.setMargins(0, 0, 0, 0)
        }

        // Assigning the params back makes the view apply the changed margins.
        imageView.layoutParams = constraintLayoutParams

        container.addView(viewRoot) //将视图加进容器

        return viewRoot //view对象
    }

}
