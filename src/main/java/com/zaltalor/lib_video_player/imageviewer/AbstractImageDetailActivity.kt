/*
 * A portrait, full-screen image preview base that subclasses fill with mBeanList, a starting
 * mCurrentIndex and an adapter before calling initRvPaper and indicatorListener. A horizontal
 * RecyclerView with a PagerSnapHelper acts as the pager, and snapped page changes come back
 * through onPageSelected, which updates the index and the page-number indicator. The indicator's
 * buttons step the index within bounds and scroll the pager themselves. Item clicks on drag photo
 * views attach a listener that fades the background with the drag, hides or shows the controls,
 * and closes the screen on release.
 */
package com.zaltalor.lib_video_player.imageviewer

import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ConvertUtils
import com.zaltalor.baselib.activity.PtBaseVmActivity
import com.zaltalor.baselib.adapter.BaseViewBindingHolder
import com.zaltalor.baselib.adapter.OnPageChangeListener
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.adapter.RecyclerViewPageChangeListenerHelper
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.ext.ptExtFullScreenEscapeNavigation
import com.zaltalor.baselib.ext.ptExtStatusBarHeight
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible
import com.zaltalor.baselib.widget.PageNumberIndicatorView
import com.zaltalor.lib_video_player.databinding.ActivityImageDetailPreviewBinding
import com.zaltalor.lib_video_player.databinding.ItemPreviewDragPhotoviewBinding
import com.zaltalor.lib_video_player.imageviewer.utils.Config
import com.zaltalor.lib_video_player.imageviewer.widgets.DragPhotoView

abstract class AbstractImageDetailActivity<T> : PtBaseVmActivity<ActivityImageDetailPreviewBinding>(),
    OnPageChangeListener, PtBaseAdapterItemClick {

    /**
     *  所有图片数据集合
     */
    protected var mBeanList: ArrayList<T> = arrayListOf()

    /**
     * 当前展示图片的位置
     */
    protected var mCurrentIndex = 0

    /**
     * 图片预览的 Adapter
     */
    abstract fun getRvAdapter(): RecyclerView.Adapter<*>

    override fun setBinding() = ActivityImageDetailPreviewBinding.inflate(layoutInflater)

    override fun initToolbar() {
        ptExtStatusBarHeight(mBinding.root, true) {
            val params = mBinding.back.layoutParams as FrameLayout.LayoutParams
            // The top margin is the status bar height plus 16dp rounded to the nearest pixel, e.g.
            // a 72px status bar at density 3 gives 72 + (48 + 0.5).toInt() = 120px.
            params.topMargin = it + (16 * resources.displayMetrics.density + 0.5f).toInt()
            mBinding.back.layoutParams = params
        }
        ptExtFullScreenEscapeNavigation()
    }

    override fun initView() {
        // Portrait is requested only on API 27 and above; on older versions the orientation is
        // left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val params = mBinding.pnivIndex.layoutParams as FrameLayout.LayoutParams
        params.bottomMargin = ConvertUtils.dp2px(44f)
        mBinding.pnivIndex.layoutParams = params
    }

    override fun initData() {

    }

    override fun clickEventAndObserver() {
        mBinding.back.clickThrottleFirst {
            finish()
        }
    }

    /**
     * 初始化图片预览
     */
    protected fun initRvPaper() {
        mBinding.viewPager.apply {
            layoutManager = LinearLayoutManager(this@AbstractImageDetailActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // The same snap helper is attached to the list and handed to the scroll listener
            // helper, which reports page changes to this activity through onPageSelected.
            PagerSnapHelper().also {
                it.attachToRecyclerView(this)
            }.also {
                addOnScrollListener(RecyclerViewPageChangeListenerHelper(it, this@AbstractImageDetailActivity))
            }
            adapter = getRvAdapter()
        }
        // Jumps without animation to the starting page, so mCurrentIndex must already be set
        // before this is called.
        mBinding.viewPager.scrollToPosition(mCurrentIndex)
    }

    /**
     * 初始化指示器
     */
    protected fun indicatorListener() {
        mBinding.pnivIndex.setPageClickListener(object :
            PageNumberIndicatorView.PageNumberIndicatorViewClickListener {
            override fun onPageNumberIndicatorButtonClickListener(v: View, leftOrRight: Boolean) {
                // A true flag steps back and false steps forward; at index 0 the back button does
                // nothing, and with 5 items at index 4 the forward button does nothing.
                if (leftOrRight) {
                    if (mCurrentIndex <= 0) return
                    mCurrentIndex -= 1
                } else {
                    if (mCurrentIndex >= mBeanList.size - 1) return
                    mCurrentIndex += 1
                }
                // The indicator is updated here at once rather than waiting for the smooth scroll
                // to settle and call onPageSelected.
                mBinding.viewPager.smoothScrollToPosition(mCurrentIndex)
                updateIndicator()
            }
        })
    }

    /**
     * 滚动切换展示图片时触发
     */
    override fun onPageSelected(position: Int) {
        mCurrentIndex = position
        updateIndicator()
    }

    protected fun updateIndicator() {
        // The indicator receives a 1-based position, e.g. index 2 of 5 items passes 3 and 5.
        mBinding.pnivIndex.setPageText(mCurrentIndex + 1, mBeanList.size)
    }

    override fun finish() {
        // After finishing, the controls are hidden, the background is set to color 0 and the
        // window transition is disabled so no default close animation plays.
        super.finish()
        mBinding.back.gone()
        mBinding.pnivIndex.gone()
        mBinding.background.changeToBackgroundColor(0)
        overridePendingTransition(0, 0)
    }

    override fun itemClick(
        binding: ViewBinding,
        holder: BaseViewBindingHolder
    ) {
        // Only drag photo item bindings get a listener, and each click replaces the one set by an
        // earlier click.
        if (binding !is ItemPreviewDragPhotoviewBinding) return
        binding.root.setListener(object : DragPhotoView.Listener {
            override fun onDrag(view: DragPhotoView, fraction: Float) {
                // The background color is interpolated between the viewer color and 0 by the drag
                // fraction, and the controls stay hidden while dragging.
                this@AbstractImageDetailActivity.mBinding.background.updateBackgroundColor(
                    fraction,
                    Config.VIEWER_BACKGROUND_COLOR,
                    0
                )
                this@AbstractImageDetailActivity.mBinding.back.gone()
                this@AbstractImageDetailActivity.mBinding.pnivIndex.gone()
            }

            override fun onRestore(view: DragPhotoView, fraction: Float) {
                // A cancelled drag restores the full viewer color and shows the controls again.
                this@AbstractImageDetailActivity.mBinding.background.changeToBackgroundColor(
                    Config.VIEWER_BACKGROUND_COLOR
                )
                this@AbstractImageDetailActivity.mBinding.back.visible()
                this@AbstractImageDetailActivity.mBinding.pnivIndex.visible()
            }

            override fun onRelease(photoView: DragPhotoView) {
                this@AbstractImageDetailActivity.finish()
            }

        })

    }

}
