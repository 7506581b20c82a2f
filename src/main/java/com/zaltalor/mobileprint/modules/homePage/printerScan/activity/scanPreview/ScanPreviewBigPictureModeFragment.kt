/*
 * Shows the scanned pictures one per page in a ViewPager2 with a page-number indicator, and keeps
 * the host ScanPreviewActivityV2's mSharedIndex in step with the visible page for shared-element
 * transitions. The enter transition is postponed in initView and started from onGlobalLayout,
 * after the pager has jumped to mSharedIndex. Until then, page-change callbacks are ignored
 * through mViewRenderFinished. Deleting a picture asks for confirmation and calls the presenter's
 * removePicture, refreshView adjusts the adapter and indicator, and an empty list finishes the
 * host after a countdown. The picture list is saved to the bundle and reloaded into
 * PrinterScanModel on recreation.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.transition.TransitionInflater
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ConvertUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.widget.PageNumberIndicatorView
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.databinding.FragmentScanPreviewBigPictureModeBinding
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.adapter.ScanPreviewBigPictureAdapter
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.presenter.ScanPreviewBigPicturePresenter
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.view.IScanPreviewBigPictureModeView
import com.zaltalor.mobileprint.modules.homePage.printerScan.model.PrinterScanModel
import com.zaltalor.mobileprint.utils.CountDownUtil
import com.zaltalor.mobileprint.widget.ViewPagerDecoration
import utils.CommonUtils
import utils.ResString

class ScanPreviewBigPictureModeFragment : AppBaseFragment<IScanPreviewBigPictureModeView,
        ScanPreviewBigPicturePresenter, FragmentScanPreviewBigPictureModeBinding>(),
    IScanPreviewBigPictureModeView, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Created in initViewPager and null before it, so the item child-click listener registered in
     * initViewClickListener only attaches if initView has already run.
     */
    private var mAdapter: ScanPreviewBigPictureAdapter? = null

    /**
     * Stays false while the pager first settles, so early onPageSelected calls (for example for
     * page 0) cannot overwrite the host's mSharedIndex before onGlobalLayout restores it.
     */
    private var mViewRenderFinished = false

    /**
     * Kept so onDestroy can cancel a pending delayed finish of the host.
     */
    private var mCountDownInstance : CountDownUtil? = null

    /**
     * Reused buffer that is cleared on every lookup; callers get this same instance back, so a
     * list they keep changes on the next lookup.
     */
    private val mSharedViewPairList = mutableListOf<Pair<View, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-empty saved list replaces everything in PrinterScanModel; a missing or empty one
        // leaves the model untouched.
        savedInstanceState?.getStringArrayList(KEY_PICTURE_LIST)?.let {
            if (it.isNotEmpty()) {
                PrinterScanModel.reset()
                PrinterScanModel.mPictureList.addAll(it)
            }
        }
        sharedElementEnterTransition =
            TransitionInflater.from(requireActivity()).inflateTransition(android.R.transition.move)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val pictureList = mutableListOf<String>()
        // putStringArrayList needs an ArrayList, so the presenter's list is copied into one.
        pictureList.addAll(mPresenter.getPictureList())
        outState.putStringArrayList(KEY_PICTURE_LIST, ArrayList(pictureList))
    }

    override fun createPresenter(): ScanPreviewBigPicturePresenter {
        return ScanPreviewBigPicturePresenter(this)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentScanPreviewBigPictureModeBinding {
        return FragmentScanPreviewBigPictureModeBinding.inflate(inflater)
    }

    override fun setContentViewId(): Int {
        return R.layout.fragment_scan_preview_big_picture_mode
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Reset on each view creation so a recreated view again ignores page callbacks until
        // layout finishes.
        mViewRenderFinished = false
        // postpone enter transition
        postponeEnterTransition()
        initViewPager()
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        // The position is the one captured at click time; it is passed to removePicture only after
        // the user confirms in the dialog.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (!CommonUtils.isFastDoubleClick) {
                hostActivity()?.let {
                    it.showDeletePictureConfirmDialog {
                        mPresenter.removePicture(position)
                        // No pictures left: close the host activity.
                        if (mPresenter.getPictureList().isEmpty()) {
                            finishHostActivity()
                        }
                    }
                }
            }
        }

        // ViewPager切换页码监听
        binding.vpScanPreviewBigPicture.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Once rendering is done, a swipe updates the shared index and shows a 1-based
                // page number, e.g. position 2 shows page 3.
                if (mViewRenderFinished) {
                    hostActivity()?.let {
                        it.mSharedIndex = position
                    }
                    updatePageNumberIndicatorView(position + 1)
                }
            }
        })

        // 页码选择器切换按钮点击监听
        binding.indicatorView.setPageClickListener(object : PageNumberIndicatorView.PageNumberIndicatorViewClickListener {
            override fun onPageNumberIndicatorButtonClickListener(v: View, leftOrRight: Boolean) {
                if (!CommonUtils.isFastDoubleClick) {
                    hostActivity()?.let {
                        // True means "left". The index is clamped to 0..size-1: with 3 pictures,
                        // left at 0 stays 0 and right at 2 stays 2. Setting currentItem then fires
                        // onPageSelected, which writes the same index back and refreshes the
                        // indicator.
                        if (leftOrRight) {
                            // 点击向左
                            it.mSharedIndex--
                            if (it.mSharedIndex < 0) {
                                it.mSharedIndex = 0
                            }
                            binding.vpScanPreviewBigPicture.currentItem = it.mSharedIndex
                        } else {
                            // 点击向右
                            it.mSharedIndex++
                            if (it.mSharedIndex > mPresenter.getPictureList().size - 1) {
                                it.mSharedIndex = mPresenter.getPictureList().size - 1
                            }
                            binding.vpScanPreviewBigPicture.currentItem = it.mSharedIndex
                        }
                    }
                }
            }
        })
    }

    override fun getBundleValues(bundle: Bundle) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the countdown from calling finish on the host after this fragment is
        // gone.
        mCountDownInstance?.cancelCountDown()
    }

    override fun hostActivity(): ScanPreviewActivityV2? {
        // A null activity gives null, but a host of any other type makes the cast throw.
        return activity as ScanPreviewActivityV2?
    }

    override fun switchFragment(itemPosition: Int) {

    }

    /**
     * Adjusts the pager after a deletion at delPicturePosition, once the presenter list no longer
     * holds that picture.
     */
    override fun refreshView(delPicturePosition: Int) {
        hostActivity()?.let {
            it.updateSharedIndex(delPicturePosition)
            mAdapter?.notifyItemRemoved(delPicturePosition)
            // Clamps to the new last index. With 5 pictures, deleting index 4 leaves lastIndex 3,
            // so the rebind starts at 3.
            val removedPosition = when {
                delPicturePosition <= mPresenter.getPictureList().lastIndex -> delPicturePosition
                else -> mPresenter.getPictureList().lastIndex
            }
            // Counts the pages from removedPosition to the end so their positions rebind. With 5
            // pictures, deleting index 2 leaves 4, so positions 2 and 3 are rebound (4 - 2 = 2).
            // With one picture left the count is 1.
            val itemCount = when {
                mPresenter.getPictureList().lastIndex == 0 -> 1
                else -> mPresenter.getPictureList().size - maxOf(removedPosition, 0)
            }
            mAdapter?.notifyItemRangeChanged(removedPosition, itemCount)
            // Posted so currentItem is read after the pager has handled the removal. The index and
            // indicator are only refreshed when the deleted page was the one showing.
            binding.vpScanPreviewBigPicture.post {
                if (delPicturePosition == binding.vpScanPreviewBigPicture.currentItem) {
                    it.mSharedIndex = binding.vpScanPreviewBigPicture.currentItem
                    updatePageNumberIndicatorView(it.mSharedIndex + 1)
                }
            }
        }
    }

    /**
     * Uses the pager's current item as the source of truth: mSharedIndex is overwritten if it has
     * drifted, and the shared views are looked up for that page.
     */
    override fun findSharedViewPairList(): List<Pair<View, String>> {
        hostActivity() ?: return emptyList()
        val sharedIndex = hostActivity()!!.mSharedIndex
        val currentIndex = binding.vpScanPreviewBigPicture.currentItem
        if (sharedIndex != currentIndex) {
            hostActivity()!!.mSharedIndex = currentIndex
        }
        return realFindSharedViewPairList(hostActivity()!!.mSharedIndex)
    }

    /**
     * Runs once, because it unregisters itself first. It restores the page without animation,
     * shows the indicator and only then releases the postponed enter transition.
     */
    override fun onGlobalLayout() {
        hostActivity()?.let {
            PtLogUtils.i(TAG, "PictureScanPreview big sharedIndex ${it.mSharedIndex}")
            binding.vpScanPreviewBigPicture.viewTreeObserver
                .removeOnGlobalLayoutListener(this)
            binding.vpScanPreviewBigPicture.setCurrentItem(it.mSharedIndex, false)
            updatePageNumberIndicatorView(it.mSharedIndex + 1)
            mViewRenderFinished = true
            //start transition
            startPostponedEnterTransition()
        }
    }

    private fun updatePageNumberIndicatorView(index: Int) {
        hostActivity()?.let {
            // The name is built from mSharedIndex, not from the index parameter, using the same
            // format as realFindSharedViewPairList.
            binding.indicatorView.transitionName = String.format(
                ResString.getString(R.string.transition_name_for_scan_preview),
                ResString.getString(R.string.transition_serial_number_for_scan_preview),
                it.mSharedIndex.toString()
            )
            val pictureList = mPresenter.getPictureList()
            // With one picture or none the indicator is hidden. INVISIBLE still keeps its layout
            // space.
            if (pictureList.size > 1) {
                binding.indicatorView.visibility = View.VISIBLE
            } else {
                binding.indicatorView.visibility = View.INVISIBLE
            }
            binding.indicatorView.setPageText(index, pictureList.size)
        }
    }

    private fun initViewPager() {
        val pictureList = mPresenter.getPictureList()
        // 大图浏览
        mAdapter = ScanPreviewBigPictureAdapter(pictureList)
        // Adds a 16dp decoration between pages.
        binding.vpScanPreviewBigPicture.addItemDecoration(
            ViewPagerDecoration(ConvertUtils.dp2px(16f))
        )
        binding.vpScanPreviewBigPicture.adapter = mAdapter
        binding.vpScanPreviewBigPicture.viewTreeObserver
            .addOnGlobalLayoutListener(this)
    }

    private fun realFindSharedViewPairList(index: Int): MutableList<Pair<View, String>> {
        // Finds the page view whose tag equals index as an Int. If none is found, only the
        // indicator pair is returned.
        val itemView = binding.vpScanPreviewBigPicture.findViewWithTag<View>(index)
        mSharedViewPairList.clear()
        itemView?.let {
            val viewPairList = mAdapter?.getItemSharedViewPairList(it)
            if (viewPairList != null) {
                mSharedViewPairList.addAll(viewPairList)
            }
        }
        // The indicator is renamed for this index and always appended as the last shared pair.
        binding.indicatorView.transitionName = String.format(
            ResString.getString(R.string.transition_name_for_scan_preview),
            ResString.getString(R.string.transition_serial_number_for_scan_preview),
            index.toString()
        )
        mSharedViewPairList.add(
            Pair(
                binding.indicatorView,
                binding.indicatorView.transitionName
            )
        )
        return mSharedViewPairList
    }

    /**
     * Rebinds every page after a reorder. The count is unchanged, so no insert or remove
     * notification is needed.
     */
    fun refreshAfterSort(){
        val pictureList = mPresenter.getPictureList()
        mAdapter?.notifyItemRangeChanged(0, pictureList.size)
    }

    private fun finishHostActivity() {
        // The host is finished from the countdown's finish callback rather than straight away.
        mCountDownInstance = CountDownUtil.getInstance(200, 1000)
        mCountDownInstance?.setOnFinish {
            hostActivity()?.finish()
        }
        mCountDownInstance?.startCountDown()
    }

    companion object {
        /**
         * Bundle key under which the picture paths are saved and restored.
         */
        const val  KEY_PICTURE_LIST = "key_picture_list"
    }

}
