/*
 * Shows the scanned photos in a grid and keeps a "shared index" in the activity-scoped view model,
 * which picks the grid item used for shared-element transitions. initView postpones the enter
 * transition. onGlobalLayout starts it once the list has a real size, after scrolling the shared
 * item fully into view if needed. When scrolling stops, the first fully visible position is
 * written back as the shared index, and findSharedViewPairList reads it. The delete and edit
 * buttons and item clicks pass the item's position to the host activity or the view model.
 */
package com.zaltalor.mobileprint.modules.homePage.phoneScan.preview

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import com.blankj.utilcode.util.ConvertUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.databinding.FragmentPhoneScanPreviewTiledModeBinding
import com.zaltalor.mobileprint.modules.homePage.phoneScan.preview.adapter.PhoneScanPreviewTiledPictureAdapter
import com.zaltalor.mobileprint.modules.homePage.phoneScan.preview.viewmodel.PhoneScanPreviewViewModel
import com.zaltalor.mobileprint.widget.RvGridDecoration
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import utils.CommonUtils

class PhoneScanPreviewTiledModeFragment :
    AppBaseFragment<EmptyInterface, EmptyPresenter, FragmentPhoneScanPreviewTiledModeBinding>(),
    EmptyInterface, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Stays null until initRv runs, so the ?. calls in the listeners and observers do nothing
     * before then.
     */
    private var mAdapter: PhoneScanPreviewTiledPictureAdapter? = null

    /**
     * Scoped to the host activity, so this fragment and the activity read and write the same photo
     * list and shared index.
     */
    private val mPhoneScanPreviewViewModel by activityViewModels<PhoneScanPreviewViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition =
            TransitionInflater.from(requireActivity()).inflateTransition(android.R.transition.move)
        enterTransition =
            TransitionInflater.from(requireActivity()).inflateTransition(android.R.transition.explode)
        exitTransition =
            TransitionInflater.from(requireActivity()).inflateTransition(android.R.transition.explode)
    }

    override fun getBundleValues(bundle: Bundle) {

    }

    override fun createPresenter(): EmptyPresenter = EmptyPresenter(this)

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPhoneScanPreviewTiledModeBinding =
        FragmentPhoneScanPreviewTiledModeBinding.inflate(layoutInflater, container, false)

    override fun setContentViewId(): Int = R.layout.fragment_phone_scan_preview_tiled_mode

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Held until onGlobalLayout calls startPostponedEnterTransition, which only happens after
        // the list is measured with a non-zero width and height.
        postponeEnterTransition()
        initRv()

        // The adapter holds the view model's own list, so these signals only need to redraw it,
        // not pass new data.
        mPhoneScanPreviewViewModel.mRefreshViewAfterRecognizeEdgeLiveData.observe(this) {
            mAdapter?.notifyDataSetChanged()
        }

        mPhoneScanPreviewViewModel.mRefreshViewAfterSort.observe(this) {
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun initViewClickListener() {
        super.initViewClickListener()

        mAdapter?.setOnItemClickListener { _, _, position ->
            if(CommonUtils.isFastDoubleClick){
                return@setOnItemClickListener
            }

            mPhoneScanPreviewViewModel.switchFragment(position)
        }

        mAdapter?.setOnItemChildClickListener { _, view, position ->
            if(CommonUtils.isFastDoubleClick){
                return@setOnItemChildClickListener
            }

            when(view.id){
                R.id.ivDelete -> {
                    // Deleting is refused while images are still being processed, and a toast is
                    // shown instead.
                    if (mPhoneScanPreviewViewModel.checkIsImageProcessing()){
                        mPhoneScanPreviewViewModel.showToast()
                        return@setOnItemChildClickListener
                    }
                    hostActivity()?.showDeletePhotoConfirmDialog {
                        hostActivity()?.removePhoto(position)
                        refreshView(position)
                        // This check runs after the removal and the adapter updates, so deleting
                        // the last remaining photo closes the host.
                        if (mPhoneScanPreviewViewModel.successPhotoList.isEmpty()) {
                            finishHostActivity()
                        }
                    }
                }

                R.id.tvEdit -> {
                    mPhoneScanPreviewViewModel.editImage(position)
                }

                else -> Unit
            }
        }

        binding.rvPhoneScanPreviewTiledPicture.addOnScrollListener(object:RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // The shared index is updated once the scroll settles, not on every frame.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    emitVisibleItems()
                }
            }
        })
    }

    /**
     * Returns null when the fragment is not attached to an activity, so the callers' ?. calls are
     * skipped.
     */
    private fun hostActivity(): PhoneScanPreviewActivityV2? = activity as PhoneScanPreviewActivityV2?

    private fun refreshView(delPicturePosition: Int) {
        //设置观察的item位置
        mPhoneScanPreviewViewModel.updateSharedIndex(delPicturePosition)
        mAdapter?.notifyItemRemoved(delPicturePosition)
        // This clamps the start to the new last index when the deleted item was the last one. For
        // example, deleting index 4 of 5 gives rangePos 3 and a count of 1. If the list is now
        // empty, lastIndex is -1, so rangePos is -1 and the count is 0.
        val rangePos =
            if (delPicturePosition <= mPhoneScanPreviewViewModel.successPhotoList.lastIndex) delPicturePosition else mPhoneScanPreviewViewModel.successPhotoList.lastIndex
        // The count is the number of photos from rangePos to the end; deleting position 1 of 5
        // gives notifyItemRangeChanged(1, 3).
        val changedLen = mPhoneScanPreviewViewModel.successPhotoList.size - maxOf(rangePos, 0)
        mAdapter?.notifyItemRangeChanged(rangePos, changedLen)
    }

    override fun onGlobalLayout() {
        // A width or height of 0 means the list is not laid out yet, so the listener stays
        // registered and waits for a later pass.
        val w = binding?.rvPhoneScanPreviewTiledPicture?.width ?: 0
        val h = binding?.rvPhoneScanPreviewTiledPicture?.height ?: 0
        if (w > 0 && h > 0) {
            // Removed on the first layout that measured the list, so this body runs once.
            binding.rvPhoneScanPreviewTiledPicture.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // The scroll happens before the transition starts, so the transition finds the shared
            // item's view on screen.
            checkSharedViewCompleteVisible(mPhoneScanPreviewViewModel.mSharedIndex)
            startPostponedEnterTransition()
        }
    }

    private fun initRv() {
        val aData = mPhoneScanPreviewViewModel.successPhotoList
        // The 16dp spacing is converted to pixels for the decoration.
        val margins = ConvertUtils.dp2px(16f)
        val decoration = RvGridDecoration(margins)

        binding.rvPhoneScanPreviewTiledPicture.addItemDecoration(decoration)

        mAdapter = PhoneScanPreviewTiledPictureAdapter(aData)

        // The listener is registered before the adapter is set, so it sees the first layout that
        // contains the items.
        binding.rvPhoneScanPreviewTiledPicture.viewTreeObserver.addOnGlobalLayoutListener(this)
        binding.rvPhoneScanPreviewTiledPicture.adapter = mAdapter
    }

    private fun checkSharedViewCompleteVisible(index: Int) {
        // A null view from findViewByPosition means the item is not laid out on screen. That case
        // and a partly clipped item both lead to a scroll. Without a GridLayoutManager, nothing
        // happens.
        val manager = binding?.rvPhoneScanPreviewTiledPicture?.layoutManager as? GridLayoutManager
        manager?.apply {
            findViewByPosition(index)?.also {
                if (isNotCompletelyVisible(it)) scrollToPicture(index)
            } ?: run {
                scrollToPicture(index)
            }
        }
    }

    private fun scrollToPicture(position:Int) {
        binding?.rvPhoneScanPreviewTiledPicture?.scrollToPosition(position)
    }

    private fun isCompletelyVisible(view: View): Boolean {
        val rect = Rect()
        // getGlobalVisibleRect is false when the view is fully clipped. Otherwise the visible
        // height must equal the full height: a 300px item showing only 200px counts as not
        // completely visible. Horizontal clipping is not checked.
        val visible = view.getGlobalVisibleRect(rect) && (rect.bottom - rect.top) >= view.height
        return visible
    }

    private fun isNotCompletelyVisible(view: View): Boolean {
        return !isCompletelyVisible(view)
    }

    private fun finishHostActivity(){
        val parentActivity = hostActivity()
        // The key string is passed on unchanged to the host's finishActivity.
        parentActivity?.finishActivity("key_route_source_delete_all_photos")
    }

    /**
     * Returns an empty list when the manager is not a grid, when the shared item has no view (it
     * is scrolled away), or when there is no adapter yet. Otherwise the adapter builds the view
     * and name pairs from the item's view.
     */
    fun findSharedViewPairList():List<Pair<View,String>>{
        val index = mPhoneScanPreviewViewModel.mSharedIndex
        val v = binding?.rvPhoneScanPreviewTiledPicture?.layoutManager?.findViewByPosition(index)
        val manager = binding?.rvPhoneScanPreviewTiledPicture?.layoutManager
        if(manager !is GridLayoutManager){
            return mutableListOf()
        }

        v ?: return mutableListOf()
        mAdapter ?: return mutableListOf()
        return mAdapter?.getItemSharedViewPairList(v) ?: listOf()
    }

    /**
     * Public so that the host can also call it. When nothing is fully visible, or the list is
     * empty (both positions are then -1 and no view is found), mSharedIndex keeps its old value.
     */
    fun emitVisibleItems() {
        val manager = binding?.rvPhoneScanPreviewTiledPicture?.layoutManager as? GridLayoutManager
        manager?.apply {
            val start = findFirstVisibleItemPosition()
            val end = findLastVisibleItemPosition()
            // the first completely visible item becomes the shared index
            (start..end).forEach { position ->
                findViewByPosition(position)?.also {
                    val visible = isCompletelyVisible(it)
                    if (visible) {
                        mPhoneScanPreviewViewModel.mSharedIndex = position
                        // This is a non-local return out of the inline forEach, so it leaves
                        // emitVisibleItems at the first match.
                        return
                    }
                }
            }
        }
    }
}
