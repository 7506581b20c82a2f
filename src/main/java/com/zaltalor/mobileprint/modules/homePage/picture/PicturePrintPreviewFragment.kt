/*
 * Shows the host activity's picture list in a two-column grid and serves as the view for a
 * presenter, which calls addPicture, removePicture, updatePicture and refreshPicturePreviewView to
 * keep the adapter in step with that list. The activity's sharedIndex is shared state. It is set
 * when an item is tapped or when scrolling stops on a fully visible item, and it is read to pick
 * the shared-element views and to bring that item into view. The enter transition is postponed in
 * onViewCreated and started in onGlobalLayout once the grid has a size. The presenter is attached
 * in onCreate and detached in onDestroy, and the binding and adapter exist only between
 * onCreateView and onDestroyView.
 */
package com.zaltalor.mobileprint.modules.homePage.picture

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import com.zaltalor.baselib.utils.CommonUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.FragmentPicturePrintPreviewBinding
import com.zaltalor.mobileprint.modules.homePage.picture.adapter.PicturePrintPreviewAdapter
import com.zaltalor.mobileprint.modules.homePage.picture.presenter.PicturePrintPreviewPresenter
import com.zaltalor.mobileprint.modules.homePage.picture.view.PicturePrintPreviewViewInterface

class PicturePrintPreviewFragment : Fragment(), PicturePrintPreviewViewInterface,
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Non-null only between onCreateView and onDestroyView, and every use goes through ?., so
     * calls arriving without a view do nothing.
     */
    private var mBinding: FragmentPicturePrintPreviewBinding? = null

    /**
     * Wraps the activity's own list, so the notify calls in this class only report which positions
     * changed.
     */
    private var mAdapter: PicturePrintPreviewAdapter? = null
    private lateinit var mPresenter: PicturePrintPreviewPresenter

    override fun showMsg(msg: String) {

    }

    override fun showIKnowDialog(msg: String, isCancel: Boolean) {
        super.showIKnowDialog(msg, isCancel)
    }

    companion object {
        val TAG = PicturePrintPreviewFragment::class.simpleName

        @JvmStatic
        fun newInstance() =
            PicturePrintPreviewFragment()
    }

    override fun showMsg(strId: Int) {

    }

    override fun showProgressDialog(title: String, message: String) {

    }

    override fun showLoadingDialog(
        isCancelable: Boolean,
        isRunOnUiThread: Boolean,
        message: String
    ) {

    }

    override fun hideProgressDialog() {

    }

    override fun hideLoadingDialog(isRunOnUiThread: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is obtained for this fragment and then bound to it as its view.
        mPresenter = PicturePrintPreviewPresenter.getInstance(this)
        mPresenter.attachView(this)

        sharedElementEnterTransition = TransitionInflater.from(requireActivity())
            .inflateTransition(android.R.transition.move)
        enterTransition = TransitionInflater.from(requireActivity())
            .inflateTransition(android.R.transition.explode)
        exitTransition = TransitionInflater.from(requireActivity())
            .inflateTransition(android.R.transition.explode)
    }


    override fun refreshPicturePreviewView() {

        val parent = hostActivity() ?: return

        // Rebinds every position from 0 up to the current list size. For example, 5 pictures
        // rebind positions 0 to 4.
        mAdapter?.notifyItemRangeChanged(0, parent.picturePrintImageEntityList.size)

    }

    override fun scrollToPicture(position: Int) {
        PtLogUtils.i(TAG, "scrollToPicture ${position}")
        mBinding?.rvPppRecyclerView?.scrollToPosition(position)
    }

    /**
     * The activity's controls are refreshed before the adapter learns of the insert, and the grid
     * then scrolls so the new item shows.
     */
    override fun addPicture(position: Int) {
        hostActivity()?.refreshPicturePreviewViewSwitchVisible()
        hostActivity()?.refreshPicturePreviewViewVisible()
        hostActivity()?.refreshAddPictureBtnText()
        mAdapter?.notifyItemInserted(position)
        scrollToPicture(position)
    }

    override fun removePicture(position: Int) {
        hostActivity()?.refreshPicturePreviewViewSwitchVisible()
        hostActivity()?.refreshPicturePreviewViewVisible()
        hostActivity()?.refreshAddPictureBtnText()
        // The activity receives the removed position before the adapter is notified of the
        // removal.
        hostActivity()?.updateSharedIndex(position)
        mAdapter?.notifyItemRemoved(position)
        // Delete buttons turned off by disableDeleteButton come back on for every visible item
        // once the removal is notified.
        enableAllDeleteButton()
    }

    override fun updatePicture(position: Int) {
        mAdapter?.notifyItemChanged(position)
        hostActivity()?.refreshAddPictureBtnText()


    }

    /**
     * Returns null while detached, and the cast throws if the host is any other activity type.
     */
    override fun hostActivity(): PicturePrintPreviewActivity? {
        if (this.activity == null) return null

        return this.activity as PicturePrintPreviewActivity
    }

    /**
     * Uses index 0 when there is no host. Shared views are returned only if the item at that index
     * is currently laid out; otherwise the list is empty and the transition has no shared
     * elements.
     */
    override fun findSharedViewPairList(): List<Pair<View, String>> {
        val parent = hostActivity()
        val i = parent?.sharedIndex ?: 0

        val layoutManager = mBinding?.rvPppRecyclerView?.layoutManager ?: return ArrayList()

        if (layoutManager is GridLayoutManager) {
            val findViewByPosition = layoutManager.findViewByPosition(i)
            findViewByPosition?.let {
                if (mAdapter == null) return ArrayList()
                val itemSharedViewPairList = mAdapter?.getItemSharedViewPairList(it)
                return itemSharedViewPairList ?: emptyList()
            }
            return ArrayList()
        }
        return ArrayList()
    }


    /**
     * Stores the first visible position whose view is fully shown. For example, if positions 2 to
     * 7 are visible and 2 is cut off while 3 is whole, sharedIndex becomes 3. If nothing is fully
     * shown, sharedIndex is left unchanged.
     */
    fun emitVisibleItems() {
        val layoutManager = mBinding?.rvPppRecyclerView?.layoutManager ?: return

        if (layoutManager is GridLayoutManager) {
            val start = layoutManager.findFirstVisibleItemPosition()
            val end = layoutManager.findLastVisibleItemPosition()
            for (i in start..end) {
                val view = layoutManager.findViewByPosition(i)
                if (view != null && isCompletelyVisible(view)) {
                    hostActivity()?.sharedIndex = i
                    break
                }
            }

        }

    }

    /**
     * Only height is compared: the visible rectangle must be at least as tall as the view, and
     * width is not checked.
     */
    private fun isCompletelyVisible(view: View): Boolean {
        val rect = Rect()
        val isVisible = view.getGlobalVisibleRect(rect)
        return isVisible && (rect.bottom - rect.top) >= view.height
    }

    private fun isNotCompletelyVisible(view: View): Boolean {

        return !isCompletelyVisible(view)

    }

    /**
     * Scrolls to the index when its view is not laid out or is only partly visible, and does
     * nothing when the view is fully shown.
     */
    private fun checkSharedViewCompleteVisible(index: Int) {

        val layoutManager = mBinding?.rvPppRecyclerView?.layoutManager ?: return

        if (layoutManager is GridLayoutManager) {

            PtLogUtils.i(TAG, " checkSharedViewCompleteVisible $index")
            val findViewByPosition = layoutManager.findViewByPosition(index)
            if (findViewByPosition == null)
                scrollToPicture(index)
            else {
                if (isNotCompletelyVisible(findViewByPosition))
                    scrollToPicture(index)
            }

        }
    }


    private fun goToPictureEditActivity(pictureIndex: Int) {
        (this.activity as PicturePrintPreviewActivity?)?.goToPictureEditActivity(pictureIndex)
    }

    /**
     * Walks from the first to the last visible position. findViewByPosition can return null, and
     * that null is passed to the adapter unchanged.
     */
    private fun enableAllDeleteButton() {
        val layoutManager = mBinding?.rvPppRecyclerView?.layoutManager ?: return

        if (layoutManager is GridLayoutManager) {
            val start = layoutManager.findFirstVisibleItemPosition()
            val end = layoutManager.findLastVisibleItemPosition()
            for (i in start..end) {
                val view = layoutManager.findViewByPosition(i)
                mAdapter?.enableDeleteButton(view)
            }

        }

    }

    /**
     * Turns off only the tapped item's button, so it stays off until removePicture or a scroll
     * stop turns buttons back on.
     */
    private fun disableDeleteButton(index: Int) {
        val layoutManager = mBinding?.rvPppRecyclerView?.layoutManager ?: return

        if (layoutManager is GridLayoutManager) {

            val findViewByPosition = layoutManager.findViewByPosition(index)
            mAdapter?.disableDeleteButton(findViewByPosition)

        }
    }

    private fun initPicturesPreviewRecycleView() {

        val parent = hostActivity() ?: return

        mAdapter = PicturePrintPreviewAdapter(parent.picturePrintImageEntityList)
        // Routes clicks by the tapped view. The delete and edit ids are ignored on a fast double
        // click. A ConstraintLayout tap records the position as sharedIndex before opening the
        // big-picture fragment. Any other view does nothing.
        mAdapter?.onItemClickListener = PicturePrintPreviewAdapter.OnItemClickListener setOnItemClickListener@{ _, view, i ->
            val id = view.id
            when {
                id == R.id.aiv_ipp_pfm_delete_button -> {
                    if (CommonUtils.isFastDoubleClick) {
                        return@setOnItemClickListener
                    }
                    disableDeleteButton(i)
                    mPresenter.deletePhotoFilePathListFromPage(i)
                }

                id == R.id.acb_ipp_pfm_edit_button -> {
                    if (CommonUtils.isFastDoubleClick) {
                        return@setOnItemClickListener
                    }
                    goToPictureEditActivity(i)
                }

                view is ConstraintLayout -> {
                    parent.sharedIndex = i
                    (this.activity as PicturePrintPreviewActivity).displayPicturePrintPreviewBigPictureFragmentFragment()
                }
            }


        }
        // Registered before the adapter and layout manager are set, so the first layout pass
        // reaches onGlobalLayout.
        mBinding?.rvPppRecyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        mBinding?.rvPppRecyclerView?.adapter = mAdapter
        // With two columns, position i sits in row i/2 and column i%2. For example, position 5 is
        // in row 2, right column.
        mBinding?.rvPppRecyclerView?.layoutManager = GridLayoutManager(this.context, 2)
        mAdapter?.notifyItemRangeChanged(0, parent.picturePrintImageEntityList.size)


        mBinding?.rvPppRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                PtLogUtils.i(TAG, " onScrollStateChanged $newState")
                // Runs only when scrolling settles, so sharedIndex and the buttons update once per
                // scroll rather than on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    emitVisibleItems()
                    enableAllDeleteButton()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentPicturePrintPreviewBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Held until onGlobalLayout sees a sized grid. Without startPostponedEnterTransition the
        // entering animation stays paused.
        postponeEnterTransition()
        initPicturesPreviewRecycleView()
    }

    /**
     * Runs on each layout pass until it removes itself, returning early while detached or while
     * either dimension is 0.
     */
    override fun onGlobalLayout() {
        val parent = hostActivity() ?: return
        // Removed once the grid has a size, so the check below runs at most once.
        val w = mBinding?.rvPppRecyclerView?.width ?: 0
        val h = mBinding?.rvPppRecyclerView?.height ?: 0
        if (w > 0 && h > 0) {
            mBinding?.rvPppRecyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            PtLogUtils.i(TAG, " onGlobalLayout")
            // The target of the shared transition is scrolled into full view before the transition
            // is released.
            checkSharedViewCompleteVisible(parent.sharedIndex)
            startPostponedEnterTransition()
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter from the RecyclerView before the binding reference is dropped.
        mBinding?.rvPppRecyclerView?.adapter = null
        mBinding = null
        mAdapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate.
        mPresenter.detachView()
    }
}
