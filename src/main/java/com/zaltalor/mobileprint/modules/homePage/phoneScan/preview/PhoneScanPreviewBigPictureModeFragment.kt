/*
 * Shows the scanned photos one per page in a ViewPager2 fed by the activity-scoped view model's
 * successPhotoList, and takes part in a shared-element transition from both ends. The enter
 * transition is postponed in initView and started only in onGlobalLayout, after the pager has
 * jumped to mSharedIndex without animation. Until that jump, page-selection callbacks are ignored.
 * mSharedIndex is the current page shared through the view model and is kept in step by swipes,
 * the indicator arrows, deletions and findSharedViewPairList. A deletion goes through the host's
 * confirm dialog, then refreshView re-notifies the adapter and indicator, and the host is finished
 * once no photos remain.
 */
package com.zaltalor.mobileprint.modules.homePage.phoneScan.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.transition.TransitionInflater
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ConvertUtils
import com.zaltalor.baselib.widget.PageNumberIndicatorView
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.databinding.FragmentPhoneScanPreviewBigPictureModeBinding
import com.zaltalor.mobileprint.modules.homePage.phoneScan.preview.adapter.PhoneScanPreviewBigPictureAdapter
import com.zaltalor.mobileprint.modules.homePage.phoneScan.preview.viewmodel.PhoneScanPreviewViewModel
import com.zaltalor.mobileprint.widget.ViewPagerDecoration
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import utils.CommonUtils
import utils.ResString

/**
 * <pre>
 *     Desc: PhoneScan 预览页 - 大图浏览模式
 *          1. 两种 Fragment 模式之间通过 viewModel 共享数据
 *          2. 共享元素转场使用预先设置的 transitionName。
 * </pre>
 */
class PhoneScanPreviewBigPictureModeFragment :
    AppBaseFragment<EmptyInterface, EmptyPresenter, FragmentPhoneScanPreviewBigPictureModeBinding>(),
    EmptyInterface, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Null until initViewPager creates it; every use goes through ?. so calls made before that do
     * nothing.
     */
    private var mAdapter: PhoneScanPreviewBigPictureAdapter? = null
    /**
     * Stays false from initView until onGlobalLayout, so any page selection the pager reports
     * before its jump cannot overwrite mSharedIndex.
     */
    private var mViewRenderFinished: Boolean = false
    /**
     * Scoped to the host activity, so the other preview mode sees the same photo list and the same
     * mSharedIndex.
     */
    private val mPhoneScanPreviewViewModel by activityViewModels<PhoneScanPreviewViewModel>()
    /**
     * Reused buffer: realFindSharedViewPairList clears, refills and returns this same object, so a
     * later call changes the list an earlier caller still holds.
     */
    private var mSharedViewPairList: MutableList<Pair<View, String>> = mutableListOf()
    override fun getBundleValues(bundle: Bundle) {}

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPhoneScanPreviewBigPictureModeBinding {
        return FragmentPhoneScanPreviewBigPictureModeBinding.inflate(inflater, container, false)
    }

    override fun setContentViewId(): Int {
        return R.layout.fragment_phone_scan_preview_big_picture_mode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The move transition animates the position and size of the shared views between the two
        // screens.
        sharedElementEnterTransition =
            TransitionInflater.from(requireActivity()).inflateTransition(android.R.transition.move)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Reset here because a new view can be created while this fragment instance and its fields
        // persist.
        mViewRenderFinished = false
        // 等待布局完成后再开始共享元素转场
        postponeEnterTransition()
        // Registers the layout listener whose onGlobalLayout ends the postponement; without it the
        // enter transition would stay postponed.
        initViewPager()
        // After edge recognition every page may have changed, so all items rebind and the
        // indicator shows mSharedIndex as a 1-based number.
        mPhoneScanPreviewViewModel.mRefreshViewAfterRecognizeEdgeLiveData.observe(this) {
            updatePageNumberIndicatorView(mPhoneScanPreviewViewModel.mSharedIndex + 1)

            mAdapter?.notifyDataSetChanged()
        }
        // Sorting reorders items without changing their count, so only a full rebind is needed
        // here.
        mPhoneScanPreviewViewModel.mRefreshViewAfterSort.observe(this) {
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (CommonUtils.isFastDoubleClick) return@setOnItemChildClickListener
            when (view.id) {
                R.id.ivDelete -> {
                    /** 正在扫描状态中，不能删除 */
                    if (mPhoneScanPreviewViewModel.checkIsImageProcessing()) {
                        mPhoneScanPreviewViewModel.showToast()
                        return@setOnItemChildClickListener
                    }
                    // The photo is removed only after confirmation; the data is removed first,
                    // because refreshView notifies the adapter with the old position against the
                    // shortened list.
                    hostActivity()?.showDeletePhotoConfirmDialog {
                        hostActivity()?.removePhoto(position)
                        refreshView(position)
                        if (mPhoneScanPreviewViewModel.successPhotoList.isEmpty()) finishHostActivity()
                    }
                }

                R.id.tvEdit -> {
                    mPhoneScanPreviewViewModel.editImage(position)
                }
            }
        }
        binding.vpPhoneScanPreviewBigPicture.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Drops selections reported before onGlobalLayout has moved the pager to the saved
                // index.
                if (!mViewRenderFinished) return
                mPhoneScanPreviewViewModel.mSharedIndex = position
                updatePageNumberIndicatorView(position + 1)
            }
        })
        binding.indicatorView.setPageClickListener(object :
            PageNumberIndicatorView.PageNumberIndicatorViewClickListener {
            override fun onPageNumberIndicatorButtonClickListener(
                v: View,
                leftOrRight: Boolean
            ) {
                if (CommonUtils.isFastDoubleClick) return
                // true goes to the previous page; the index is clamped at 0, so pressing left on
                // page index 0 stays on 0.
                if (leftOrRight) {
                    mPhoneScanPreviewViewModel.mSharedIndex--
                    if (mPhoneScanPreviewViewModel.mSharedIndex < 0) mPhoneScanPreviewViewModel.mSharedIndex =
                        0

                    /** 修改ViewPager2当前展示的页码位置， ViewPager2#setCurrentItem运行流程， 对于当前位置在0的左边(pre=0,curr=-1)；或在maxNums的右边(pre=max,curr=maxNums+1)为不合理的位置*/
                    binding.vpPhoneScanPreviewBigPicture.setCurrentItem(mPhoneScanPreviewViewModel.mSharedIndex)
                } else {
                    // Clamped to the last index: with 3 photos at index 2, pressing right stays at
                    // 2.
                    mPhoneScanPreviewViewModel.mSharedIndex++
                    if (mPhoneScanPreviewViewModel.mSharedIndex > mPhoneScanPreviewViewModel.successPhotoList.size - 1) mPhoneScanPreviewViewModel.mSharedIndex =
                        mPhoneScanPreviewViewModel.successPhotoList.size - 1
                    binding.vpPhoneScanPreviewBigPicture.setCurrentItem(mPhoneScanPreviewViewModel.mSharedIndex)
                }
            }
        })
    }

    private fun hostActivity(): PhoneScanPreviewActivityV2? {
        return activity as? PhoneScanPreviewActivityV2
    }

    /**
     * Rebinds the pages that shifted after a deletion. For example, deleting index 1 of 5 leaves 4
     * photos, so startIndex is 1 and itemCount is 3, covering indices 1 to 3. Deleting index 4 of
     * 5 leaves lastIndex 3, so startIndex 3 and itemCount 1.
     */
    private fun refreshView(delPicturePosition: Int) {
        mPhoneScanPreviewViewModel.updateSharedIndex(delPicturePosition)
        mAdapter?.notifyItemRemoved(delPicturePosition)
        /** 刷新删除位置之后的 item */
        val startIndex: Int =
            if (delPicturePosition <= mPhoneScanPreviewViewModel.successPhotoList.lastIndex)
                delPicturePosition
            else
                mPhoneScanPreviewViewModel.successPhotoList.lastIndex
        // Refreshes every item from startIndex to the end, or 1 when a single photo remains, so
        // the lone page still rebinds.
        var itemCount =
            if (mPhoneScanPreviewViewModel.successPhotoList.lastIndex == 0)
                1
            else
                mPhoneScanPreviewViewModel.successPhotoList.size - maxOf(startIndex, 0)
        mAdapter?.notifyItemRangeChanged(startIndex, itemCount)
        // Posted so it runs after the pager has handled the removal; if the deleted position is
        // now the current item, another photo moved into it. For example, deleting page index 2 of
        // 5 while viewing it shows the next photo there, and the indicator reads 3 of 4.
        binding.vpPhoneScanPreviewBigPicture.post {
            if (delPicturePosition == binding.vpPhoneScanPreviewBigPicture.currentItem) {
                mPhoneScanPreviewViewModel.mSharedIndex = binding.vpPhoneScanPreviewBigPicture.currentItem
                updatePageNumberIndicatorView(mPhoneScanPreviewViewModel.mSharedIndex + 1)
            }
        }
    }

    override fun onGlobalLayout() {
        // Removed first so this runs once; otherwise every later layout would jump back to
        // mSharedIndex and call startPostponedEnterTransition again.
        binding.vpPhoneScanPreviewBigPicture.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // false jumps without smooth scrolling, so the saved page is already shown when the
        // transition starts.
        binding.vpPhoneScanPreviewBigPicture.setCurrentItem(
            mPhoneScanPreviewViewModel.mSharedIndex,
            false
        )
        updatePageNumberIndicatorView(mPhoneScanPreviewViewModel.mSharedIndex + 1)
        mViewRenderFinished = true
        startPostponedEnterTransition()
    }

    /**
     * index is the 1-based number shown, but the transition name uses the 0-based mSharedIndex.
     * The indicator is INVISIBLE, which keeps its space, when there are fewer than two photos.
     */
    private fun updatePageNumberIndicatorView(index: Int) {
        // Built with the same format as in realFindSharedViewPairList, so the indicator's name
        // matches on both sides of the transition.
        binding.indicatorView.setTransitionName(
            String.format(
                ResString.getString(R.string.transition_name_for_scan_preview),
                ResString.getString(R.string.transition_serial_number_for_scan_preview),
                "${mPhoneScanPreviewViewModel.mSharedIndex}"
            )
        )
        val itemCount = mPhoneScanPreviewViewModel.successPhotoList.size
        if (itemCount > 1) {
            binding.indicatorView.visibility = View.VISIBLE
        } else {
            binding.indicatorView.visibility = View.INVISIBLE
        }
        binding.indicatorView.setPageText(index, itemCount)
    }

    private fun initViewPager() {
        val list = mPhoneScanPreviewViewModel.successPhotoList
        mAdapter = PhoneScanPreviewBigPictureAdapter(list)
        // Adds a 16dp gap between pages.
        binding.vpPhoneScanPreviewBigPicture.addItemDecoration(
            ViewPagerDecoration(ConvertUtils.dp2px(16f))
        )
        binding.vpPhoneScanPreviewBigPicture.adapter =
            mAdapter
        // Fires after the pager's layout pass, when setCurrentItem to the saved index can take
        // effect.
        binding.vpPhoneScanPreviewBigPicture.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    /**
     * Looks up the page whose view tag equals index. If none is found, such as a page not laid
     * out, only the indicator pair is returned.
     */
    private fun realFindSharedViewPairList(index: Int): List<Pair<View, String>> {
        val productUnitView: View? =
            binding.vpPhoneScanPreviewBigPicture.findViewWithTag(index)
        mSharedViewPairList.clear()
        productUnitView?.let { itemView ->
            mAdapter?.getItemSharedViewPairList(itemView)?.let {
                mSharedViewPairList.addAll(it)
            }
        }
        binding.indicatorView.setTransitionName(
            String.format(
                ResString.getString(R.string.transition_name_for_scan_preview),
                ResString.getString(R.string.transition_serial_number_for_scan_preview),
                "${index}"
            )
        )
        mSharedViewPairList.add(Pair(binding.indicatorView, binding.indicatorView.transitionName))
        return mSharedViewPairList
    }

    private fun finishHostActivity() {
        hostActivity()?.finishActivity("key_route_source_delete_all_photos")
    }

    /**
     * Called by the host to collect transition views; returns empty if the host is not a
     * PhoneScanPreviewActivityV2. It first syncs mSharedIndex to the pager, so a pager on 3 with
     * an index of 2 yields page 3's views.
     */
    fun findSharedViewPairList(): List<Pair<View, String>> {
        if (hostActivity() == null) return emptyList()
        var edgeActivityCurrentIndex = mPhoneScanPreviewViewModel.mSharedIndex
        val currIndex = binding.vpPhoneScanPreviewBigPicture.currentItem
        if (edgeActivityCurrentIndex != currIndex) {
            mPhoneScanPreviewViewModel.mSharedIndex = currIndex
        }
        return realFindSharedViewPairList(mPhoneScanPreviewViewModel.mSharedIndex)
    }
}
