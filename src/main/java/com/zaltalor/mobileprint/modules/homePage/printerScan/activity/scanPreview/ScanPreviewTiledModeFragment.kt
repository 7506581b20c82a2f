/*
 * Shows the scanned pictures as a grid, opens a picture on tap and deletes one after a
 * confirmation dialog. It also drives a shared-element transition with the host activity through
 * the host's mSharedIndex. The enter transition is postponed in initView until onGlobalLayout sees
 * a measured list, scrolls the shared item into full view if needed, and starts it. Each time
 * scrolling stops, emitVisibleItems records the first fully visible position as the shared index,
 * and findSharedViewPairList later reads it to pick the view that animates. The picture list is
 * read through the presenter, and deleting the last picture finishes the host after a countdown.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import com.blankj.utilcode.util.ConvertUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.databinding.FragmentScanPreviewTiledModeBinding
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.adapter.ScanPreviewTiledPictureAdapter
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.presenter.ScanPreviewTiledModePresenter
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.view.IScanPreviewTiledModeView
import com.zaltalor.mobileprint.modules.homePage.printerScan.model.PrinterScanModel
import com.zaltalor.mobileprint.utils.CountDownUtil
import com.zaltalor.mobileprint.widget.RvGridDecoration
import utils.CommonUtils

class ScanPreviewTiledModeFragment :
    AppBaseFragment<IScanPreviewTiledModeView, ScanPreviewTiledModePresenter, FragmentScanPreviewTiledModeBinding>(),
    IScanPreviewTiledModeView,
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Created in initRv. The click listeners use safe calls, so they attach nothing if they are
     * set up before the adapter exists.
     */
    private var mAdapter: ScanPreviewTiledPictureAdapter? = null
    /**
     * Kept so onDestroy can cancel a pending delayed finish of the host.
     */
    private var mCountDownInstance: CountDownUtil? = null

    companion object {
        const val KEY_PICTURE_LIST = "key_picture_list"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty saved list leaves the model untouched instead of resetting it.
        savedInstanceState?.getStringArrayList(KEY_PICTURE_LIST)?.let { list ->
            if (list.isNotEmpty()) {
                // Resetting first keeps the restored paths from being appended to entries already
                // in the model.
                PrinterScanModel.reset()
                PrinterScanModel.mPictureList.addAll(list)
            }
        }

        sharedElementEnterTransition = TransitionInflater.from(requireActivity())
            .inflateTransition(android.R.transition.move)
        enterTransition = TransitionInflater.from(requireActivity()).inflateTransition(android.R.transition.explode)
        exitTransition = TransitionInflater.from(requireActivity()).inflateTransition(android.R.transition.explode)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list is copied into an ArrayList because putStringArrayList accepts only that type.
        val list = ArrayList<String>(mPresenter.getPictureList().size)
        list.addAll(mPresenter.getPictureList())
        outState.putStringArrayList(KEY_PICTURE_LIST, list)
    }

    override fun createPresenter(): ScanPreviewTiledModePresenter = ScanPreviewTiledModePresenter(this)

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentScanPreviewTiledModeBinding = FragmentScanPreviewTiledModeBinding.inflate(inflater)

    override fun getBundleValues(bundle: Bundle) {}

    override fun setContentViewId(): Int = R.layout.fragment_scan_preview_tiled_mode

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The enter transition stays held until onGlobalLayout calls startPostponedEnterTransition
        // once the grid has a size.
        postponeEnterTransition()
        initRv()
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        mAdapter?.setOnItemClickListener { _, _, position ->
            if (CommonUtils.isFastDoubleClick) {
                return@setOnItemClickListener
            }

            mPresenter.switchFragment(position)
        }

        mAdapter?.setOnItemChildClickListener { _, _, position ->
            if (CommonUtils.isFastDoubleClick) {
                return@setOnItemChildClickListener
            }

            // The picture is removed only inside the confirm callback, and the host closes once no
            // picture remains.
            hostActivity()?.showDeletePictureConfirmDialog {
                mPresenter.removePicture(position)
                if (mPresenter.getPictureList().isEmpty()) {
                    finishHostActivity()
                }
            }
        }

        // Each time scrolling comes to rest, the shared index is updated so a later transition
        // uses a visible item.
        binding.rvScanPreviewTiledPicture.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    emitVisibleItems()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the delayed finish from firing after this fragment is gone.
        mCountDownInstance?.cancelCountDown()
    }

    override fun hostActivity(): ScanPreviewActivityV2? = activity as ScanPreviewActivityV2?

    override fun refreshView(delPicturePosition: Int) {
        hostActivity()?.let { hostActivity ->
            hostActivity.updateSharedIndex(delPicturePosition)
            mAdapter?.notifyItemRemoved(delPicturePosition)
            // Example: with 5 pictures, deleting position 4 leaves size 4 and lastIndex 3, so the
            // rebind starts at 3 with a count of 1. Deleting position 1 gives start 1 and a count
            // of 3. Deleting the only picture gives start -1 and a count of 0.
            val startIndex = if (delPicturePosition > mPresenter.getPictureList().lastIndex) {
                mPresenter.getPictureList().lastIndex
            } else {
                delPicturePosition
            }
            // The count is the number of pictures from startIndex to the end, or 0 when none remain.
            mAdapter?.notifyItemRangeChanged(
                startIndex,
                mPresenter.getPictureList().size - maxOf(startIndex, 0))
        }
    }

    override fun scrollToPicture(position: Int) {
        binding?.rvScanPreviewTiledPicture?.scrollToPosition(position)
    }

    override fun switchFragment(itemPosition: Int) {
        hostActivity()?.switchFragment(itemPosition)
    }

    override fun findSharedViewPairList(): List<Pair<View, String>> {
        // Falls back to position 0 when there is no host activity.
        val sharedIndex = hostActivity()?.mSharedIndex ?: 0
        val layoutManager = binding?.rvScanPreviewTiledPicture?.layoutManager
        if (layoutManager !is GridLayoutManager) {
            return mutableListOf()
        }

        // An item that is not laid out, such as one scrolled off screen, yields no shared pair.
        val view: View = layoutManager.findViewByPosition(sharedIndex) ?: return mutableListOf()

        return mAdapter?.let { it.getItemSharedViewPairList(view) ?: emptyList() } ?: mutableListOf()
    }

    override fun onGlobalLayout() {
        hostActivity()?.let {
            // The listener is removed on the first callback that finds a host and a measured list,
            // so the visibility check and transition start run once.
            // A zero-sized list has not been measured yet, so item positions cannot be judged.
            if ((binding?.rvScanPreviewTiledPicture?.width ?: 0) > 0 &&
                (binding?.rvScanPreviewTiledPicture?.height ?: 0) > 0) {
                binding.rvScanPreviewTiledPicture.viewTreeObserver.removeOnGlobalLayoutListener(this)
                checkSharedViewCompleteVisible(it.mSharedIndex)
                startPostponedEnterTransition()
            }
        }
    }

    /**
     * Rebinds every row, because sorting can change which picture sits at each position.
     */
    fun refreshAfterSort() {
        val pictureList = mPresenter.getPictureList()
        mAdapter?.notifyItemRangeChanged(0, pictureList.size)
    }

    private fun initRv() {
        val pictureList = mPresenter.getPictureList()
        // The 16dp spacing is converted to pixels for the grid decoration.
        val margin = ConvertUtils.dp2px(16f)
        val decoration = RvGridDecoration(margin)
        binding.rvScanPreviewTiledPicture.addItemDecoration(decoration)
        mAdapter = ScanPreviewTiledPictureAdapter(pictureList)
        // The listener is registered before the adapter is set, so it also sees the first layout
        // pass that contains items.
        binding.rvScanPreviewTiledPicture.viewTreeObserver.addOnGlobalLayoutListener(this)
        binding.rvScanPreviewTiledPicture.adapter = mAdapter
    }

    /**
     * Scrolls when the shared item has no view at all or is partly clipped, so its view can
     * animate.
     */
    private fun checkSharedViewCompleteVisible(sharedIndex: Int) {
        val layoutManager = binding?.rvScanPreviewTiledPicture?.layoutManager
        if (layoutManager is GridLayoutManager) {
            val view: View? = layoutManager.findViewByPosition(sharedIndex)
            if (view == null || isNotCompletelyVisible(view)) {
                mPresenter.scrollToPicture(sharedIndex)
            }
        }
    }

    private fun isCompletelyVisible(view: View): Boolean {
        val rect = Rect()
        // Only the height is compared. An item clipped only at its left or right edge still counts
        // as completely visible.
        return view.getGlobalVisibleRect(rect) && (rect.bottom - rect.top >= view.height)
    }

    private fun isNotCompletelyVisible(view: View): Boolean {
        return !isCompletelyVisible(view)
    }

    private fun finishHostActivity() {
        // The host is finished from the countdown's finish callback, not immediately.
        mCountDownInstance = CountDownUtil.getInstance(200, 1000)
        mCountDownInstance?.setOnFinish { hostActivity()?.finish() }
        mCountDownInstance?.startCountDown()
    }

    fun emitVisibleItems() {
        // 获取 GridLayoutManager
        val layoutManager = binding?.rvScanPreviewTiledPicture?.layoutManager
        if (layoutManager !is GridLayoutManager) {
            return
        }

        // 获取第一个可见项
        val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPos = layoutManager.findLastVisibleItemPosition()

        // The first fully visible item in the visible range becomes the shared index. If none is
        // fully visible, the index keeps its old value. On an empty list both positions are
        // RecyclerView.NO_POSITION, so the single pass finds no view.
        for (i in firstVisibleItemPos..lastVisibleItemPos) {
            val view: View = layoutManager.findViewByPosition(i) ?: continue

            if (isCompletelyVisible(view)) {
                hostActivity()?.let {
                    it.mSharedIndex = i
                }
                break
            }
        }
    }
}
