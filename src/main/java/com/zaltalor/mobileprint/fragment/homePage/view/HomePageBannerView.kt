/*
 * Wraps a banner carousel in a FrameLayout that shows FunctionModel items and forwards item clicks
 * to an OnBannerListener. New data is written into a list that the lazily created adapter reads.
 * Attaching to a window sets up the banner once and registers a lifecycle observer when the
 * context is a LifecycleOwner. Detaching calls the observer's onStop and unregisters it.
 */
package com.zaltalor.mobileprint.fragment.homePage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.zaltalor.mobileprint.bean.FunctionModel
import com.zaltalor.mobileprint.databinding.ViewHomePageBannerBinding
import com.zaltalor.mobileprint.fragment.homePage.adapter.HomePageBannerAdapter
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerLifecycleObserverAdapter

class HomePageBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnBannerListener {
        fun onBannerClick(data: FunctionModel, position: Int)
    }


    private var mOnBannerListener: OnBannerListener? = null

    private val mBinding = ViewHomePageBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The adapter keeps this list, so it is changed in place rather than replaced.
     */
    private val mBannerFunctionModels: MutableList<FunctionModel> = arrayListOf()

    private val mAdapter: HomePageBannerAdapter by lazy { HomePageBannerAdapter(mBannerFunctionModels) }

    private var mBannerLifecycleObserverAdapter: BannerLifecycleObserverAdapter? = null

    /**
     * Null when the context is not a LifecycleOwner; then the safe calls skip registering and
     * removing the observer.
     */
    private val mLifecycleOwner: LifecycleOwner? by lazy {
        if (context is LifecycleOwner) {
            context
        } else null
    }


    fun setOnBannerListener(onBannerListener: OnBannerListener) {
        this.mOnBannerListener = onBannerListener
    }

    fun setupBannerFunctionModels(bannerFunctionModelList: List<FunctionModel>) {
        // The old count is read before clearing so the removal covers the earlier items; e.g. 3
        // old and 5 new items give a removal of 0..3, then an insertion of 0..5.
        val oldItemCount = mAdapter.itemCount
        mBannerFunctionModels.clear()
        mAdapter.notifyItemRangeRemoved(0, oldItemCount)

        mBannerFunctionModels.addAll(bannerFunctionModelList)
        mAdapter.notifyItemRangeInserted(0, mAdapter.itemCount)
    }

    private fun setupBannerViewAdapter() {
        // A re-attach finds the adapter already observed and skips setting the indicator, loop
        // time and click listener again.
        if (mBinding.banner.adapter?.hasObservers() == true) {
            return
        }
        // banner设置
        mBinding.banner.setIndicator(RectangleIndicator(context))
        mBinding.banner.setLoopTime(5000L)
            .setAdapter(mAdapter)
        // Clicks are dropped while no listener is set.
        mAdapter.setOnBannerListener { data, position ->
            mOnBannerListener?.onBannerClick(data!!, position)
        }
    }

    private fun addBannerLifecycleObserver() {
        // Each attach makes a new observer, which detach clears.
        mBannerLifecycleObserverAdapter = BannerLifecycleObserverAdapter(mLifecycleOwner, mBinding.banner)
        mLifecycleOwner?.lifecycle?.addObserver(mBannerLifecycleObserverAdapter!!)
    }

    private fun removeBannerLifecycleObserver() {
        mBannerLifecycleObserverAdapter?.onStop()
        mBannerLifecycleObserverAdapter?.let { mLifecycleOwner?.lifecycle?.removeObserver(it) }
        mBannerLifecycleObserverAdapter = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupBannerViewAdapter()
        addBannerLifecycleObserver()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeBannerLifecycleObserver()
    }
}
