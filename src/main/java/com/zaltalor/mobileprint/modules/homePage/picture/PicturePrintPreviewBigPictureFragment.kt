/*
 * Shows the host activity's picture list as a full-size, page-by-page ViewPager2 with a
 * page-number indicator, and acts as the shared-element target of the preview's enter transition.
 * The host PicturePrintPreviewActivity owns both the picture list and sharedIndex, and this
 * fragment keeps sharedIndex equal to the page on screen as indicator buttons, page selections and
 * removals move it. The enter transition is set in onCreate and postponed in onViewCreated, then
 * started on the first global layout, after the pager has jumped to sharedIndex. The presenter
 * edits the list and then calls addPicture, removePicture or updatePicture so the adapter is
 * notified.
 */
package com.zaltalor.mobileprint.modules.homePage.picture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.transition.TransitionInflater
import androidx.viewpager2.widget.ViewPager2
import evsazo.BuryingPointBusiness
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.utils.CommonUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.widget.PageNumberIndicatorView
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.databinding.FragmentPicturePrintPreviewBigPictureBinding
import com.zaltalor.mobileprint.modules.homePage.picture.adapter.PicturePrintPreviewBigPictureAdapter
import com.zaltalor.mobileprint.modules.homePage.picture.presenter.PicturePrintPreviewPresenter
import com.zaltalor.mobileprint.modules.homePage.picture.view.PicturePrintPreviewViewInterface

class PicturePrintPreviewBigPictureFragment :
    AppBaseFragment<PicturePrintPreviewViewInterface, PicturePrintPreviewPresenter, FragmentPicturePrintPreviewBigPictureBinding>(),
    PicturePrintPreviewViewInterface, ViewTreeObserver.OnGlobalLayoutListener {

    companion object {
        @JvmStatic
        fun newInstance(): PicturePrintPreviewBigPictureFragment {
            return PicturePrintPreviewBigPictureFragment()
        }
    }

    /**
     * Created only when a host activity is present, so every mAdapter?. call is a no-op before
     * setup.
     */
    private var mAdapter: PicturePrintPreviewBigPictureAdapter? = null
    private var oldRemovePosition = 0
    /**
     * Gates onPageSelected so that selections fired while the adapter attaches cannot overwrite
     * sharedIndex before onGlobalLayout restores it; set true only there.
     */
    private var viewRenderFinished = false
    /**
     * Reused across calls: realFindSharedViewPairList clears and refills it each time.
     */
    private var sharedViewPairList = mutableListOf<Pair<View, String>>()


    override fun showIKnowDialog(message: String, cancelable: Boolean) {
        // Both supertypes supply showIKnowDialog, so the interface's implementation is named
        // explicitly.
        super<PicturePrintPreviewViewInterface>.showIKnowDialog(message, cancelable)
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Reset for each new view so page selections are ignored until that view's own first
        // layout.
        viewRenderFinished = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate transitions to apply to shared element transitions.
        sharedElementEnterTransition =
            TransitionInflater.from(requireActivity()).inflateTransition(android.R.transition.move)
    }

    override fun createPresenter(): PicturePrintPreviewPresenter {
        return PicturePrintPreviewPresenter.getInstance(this)
    }

    override fun setContentViewId(): Int {
        return R.layout.fragment_picture_print_preview_big_picture
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPicturePrintPreviewBigPictureBinding {
        return FragmentPicturePrintPreviewBigPictureBinding.inflate(layoutInflater, container, false)
    }

    override fun refreshPicturePreviewView() {
        val activity = hostActivity() ?: return
        // Rebinds every page from 0 to the list size without changing the item count.
        mAdapter?.notifyItemRangeChanged(0, activity.picturePrintImageEntityList.size)
    }

    override fun scrollToPicture(position: Int) {
        binding.vpPppBpViewPager.currentItem = position
    }

    override fun addPicture(position: Int) {
        hostActivity()?.refreshPicturePreviewViewSwitchVisible()
        hostActivity()?.refreshPicturePreviewViewVisible()
        hostActivity()?.refreshAddPictureBtnText()
        // The host controls are refreshed first, then the insert is notified; scrolling to it
        // triggers onPageSelected, which updates sharedIndex and the indicator once rendering has
        // finished.
        mAdapter?.notifyItemInserted(position)
        scrollToPicture(position)
    }

    override fun getBundleValues(bundle: Bundle) {

    }

    override fun removePicture(position: Int) {
        val activity = hostActivity() ?: return
        mAdapter?.notifyItemRemoved(position)
        // The list is already shorter here, so the index is clamped: with three pictures, removing
        // position 2 leaves lastIndex 1, so index 1 and one item is rebound; removing position 0
        // gives index 0 and two items. With an empty list, index is -1 and the count is coerced to
        // 0.
        val index = if (position <= activity.picturePrintImageEntityList.lastIndex) {
            position
        } else {
            activity.picturePrintImageEntityList.lastIndex
        }
        mAdapter?.notifyItemRangeChanged(index, (activity.picturePrintImageEntityList.size - index).coerceAtMost(activity.picturePrintImageEntityList.size))
        activity.refreshPicturePreviewViewSwitchVisible()
        activity.refreshPicturePreviewViewVisible()
        activity.refreshAddPictureBtnText()
        // Posted so the pager has handled the removal first. When the removed page was the current
        // one, the pager can keep the same index while now showing the next picture, so
        // sharedIndex, the indicator and the delete button are refreshed here directly.
        binding.vpPppBpViewPager.post {
            if (position == binding.vpPppBpViewPager.currentItem) {
                PtLogUtils.i(
                    TAG,
                    "removePicture position $position updatePageNumberIndicatorView"
                )
                activity.sharedIndex = binding.vpPppBpViewPager.currentItem
                updatePageNumberIndicatorView(activity.sharedIndex + 1)
                enableDeleteButton(activity.sharedIndex)
            }
        }
    }

    override fun updatePicture(position: Int) {
        mAdapter?.notifyItemChanged(position)
        hostActivity()?.refreshAddPictureBtnText()
    }

    private fun goToPictureEditActivity(pictureIndex: Int) {
        // Casts the host unconditionally to PicturePrintPreviewActivity.
        activity?.let { (it as PicturePrintPreviewActivity).goToPictureEditActivity(pictureIndex) }
    }

    private fun realFindSharedViewPairList(index: Int): List<Pair<View, String>> {
        // Pages are looked up by a view tag equal to their position; null if that page is not
        // currently attached.
        val view: View? = binding.vpPppBpViewPager.findViewWithTag(index)
        sharedViewPairList.clear()
        view?.let { mAdapter?.getItemSharedViewPairList(it) }
            ?.let { sharedViewPairList.addAll(it) }
        // The indicator's transition name is rebuilt from the index, so each index yields its own
        // name, and the indicator is added as a shared view after the page's own views.
        binding.pivPppBpPageNumberIndicatorView.transitionName =
            getString(R.string.transition_name_for_picture_print_preview_formatter, getString(R.string.transition_index), index.toString())
        sharedViewPairList.add(
            Pair(
                binding.pivPppBpPageNumberIndicatorView,
                binding.pivPppBpPageNumberIndicatorView.transitionName
            )
        )
        return sharedViewPairList
    }

    override fun hostActivity(): PicturePrintPreviewActivity? {
        return if (activity == null) null
        else activity as PicturePrintPreviewActivity
    }

    override fun findSharedViewPairList(): List<Pair<View, String>> {
        if (hostActivity() == null) {
            return emptyList()
        }
        // sharedIndex is synced to the pager's current item before collecting views, so the shared
        // views come from the page actually on screen.
        val sharedIndex = hostActivity()!!.sharedIndex
        val currentIndex: Int = binding.vpPppBpViewPager.currentItem
        if (sharedIndex != currentIndex) {
            hostActivity()!!.sharedIndex = currentIndex
        }
        return realFindSharedViewPairList(hostActivity()!!.sharedIndex)
    }

    private fun enableDeleteButton(index: Int) {
        // Delayed by 200 ms and guarded on binding, since the callback can run after the view is
        // gone.
        binding.vpPppBpViewPager.postDelayed({
            if (binding != null) {
                mAdapter?.enableDeleteButton(binding.vpPppBpViewPager.findViewWithTag(index))
            }
        }, 200)
    }

    fun disableDeleteButton(index: Int) {
        mAdapter?.disableDeleteButton(binding.vpPppBpViewPager.findViewWithTag(index))
    }

    private fun setUpBigPictureViewPagerAdapter() {
        hostActivity()?.let {
            // The adapter wraps the host's own list, so the presenter's changes to it are what the
            // notify calls above refer to.
            mAdapter = PicturePrintPreviewBigPictureAdapter(it.picturePrintImageEntityList)
            mAdapter!!.onItemChildClickListener = (object :
                PicturePrintPreviewBigPictureAdapter.OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: PicturePrintPreviewBigPictureAdapter,
                    view: View,
                    position: Int
                ) {
                    when (view.id) {
                        R.id.acb_ppp_bp_edit_button -> {
                            // Both buttons ignore rapid repeat taps through
                            // CommonUtils.isFastDoubleClick.
                            if (!CommonUtils.isFastDoubleClick) {
                                goToPictureEditActivity(position)
                                // The analytics event carries an extra tag only when the host was
                                // opened from the invoice print entry.
                                if(hostActivity()?.mFrom == AppPageInfo.INVOICE_PRINT_BUTTON.value){
                                    BuryingPointBusiness.clickPicturePrintPreview("EDIT","INVOCE_PRINT")
                                }else{
                                    BuryingPointBusiness.clickPicturePrintPreview("EDIT")
                                }
                            }
                        }
                        R.id.aiv_ppp_bp_delete_button -> {
                            if (!CommonUtils.isFastDoubleClick) {
                                // The page's delete button is disabled before deletion is
                                // requested, blocking repeat taps; removePicture or a later page
                                // selection re-enables it.
                                disableDeleteButton(position)
                                mPresenter.deletePhotoFilePathListFromPage(position)
                            }
                        }
                    }
                }
            })
            mAdapter?.onItemChildImageChangeListener = (object :
                PicturePrintPreviewBigPictureAdapter.OnItemChildImageChangeListener {
                // Delete stays disabled while a page's image animates and is re-enabled whether
                // the animation ends or is cancelled.
                override fun onImageAnimateStart(position: Int) {
                    disableDeleteButton(position)
                }

                override fun onImageAnimateEnd(position: Int) {
                    enableDeleteButton(position)
                }

                override fun onImageAnimateCancel(position: Int) {
                    enableDeleteButton(position)
                }

            })
            binding.vpPppBpViewPager.adapter = mAdapter
        }
    }

    private fun initPicturesPreviewBigPictureViewPager() {
        setUpBigPictureViewPagerAdapter()
        binding.vpPppBpViewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // Swiping is off, so pages change only through the indicator buttons or code.
        binding.vpPppBpViewPager.isUserInputEnabled = false
        binding.vpPppBpViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                PtLogUtils.i(TAG, "onPageSelected APosition $position $viewRenderFinished")
                if (viewRenderFinished) {
                    hostActivity()?.let {
                        it.sharedIndex = position
                        updatePageNumberIndicatorView(position + 1)
                        enableDeleteButton(it.sharedIndex)
                    }
                }
            }
        })
        // The fragment itself is the listener; onGlobalLayout removes it on its first call.
        binding.vpPppBpViewPager.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    private fun updatePageNumberIndicatorView(currentItem: Int) {
        val activity = hostActivity() ?: return
        // currentItem is the 1-based number shown, while the transition name uses the 0-based
        // sharedIndex.
        binding.pivPppBpPageNumberIndicatorView.transitionName =
            getString(R.string.transition_name_for_picture_print_preview_formatter, getString(R.string.transition_index), activity.sharedIndex.toString())
        if (activity.picturePrintImageEntityList.size > 1) {
            binding.pivPppBpPageNumberIndicatorView.visibility = View.VISIBLE
        } else {
            // With one picture or none, the indicator is hidden but keeps its layout space.
            binding.pivPppBpPageNumberIndicatorView.visibility = View.INVISIBLE
        }
        PtLogUtils.i(
            TAG,
            "updatePageNumberIndicatorView position $currentItem ${activity.picturePrintImageEntityList.size}"
        )
        binding.pivPppBpPageNumberIndicatorView.setPageText(
            currentItem,
            activity.picturePrintImageEntityList.size
        )
    }

    private fun setUpPageNumberIndicatorView() {
        binding.pivPppBpPageNumberIndicatorView.setPageClickListener(object :
            PageNumberIndicatorView.PageNumberIndicatorViewClickListener {
            override fun onPageNumberIndicatorButtonClickListener(v: View, leftOrRight: Boolean) {
                val activity = hostActivity() ?: return
                // true steps back and false steps forward, bounded to 0..size-1: at sharedIndex 0
                // a back press does nothing. The resulting page selection updates the indicator.
                if (leftOrRight) {
                    if (activity.sharedIndex > 0) {
                        activity.sharedIndex--
                        binding.vpPppBpViewPager.setCurrentItem(
                            activity.sharedIndex,
                        )
                    }
                } else {
                    if (activity.sharedIndex < (activity.picturePrintImageEntityList.size - 1)) {
                        activity.sharedIndex++
                        binding.vpPppBpViewPager.setCurrentItem(
                            activity.sharedIndex,
                        )
                    }
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Postponed so the shared-element transition runs only after the pager has laid out the
        // right page.
        postponeEnterTransition()
        initPicturesPreviewBigPictureViewPager()
        PtLogUtils.i(TAG, "PicturePrint big onViewCreated")
        setUpPageNumberIndicatorView()
    }

    override fun onGlobalLayout() {
        val activity = hostActivity() ?: return
        val sharedIndex = activity.sharedIndex
        PtLogUtils.i(TAG, "PicturePrint big sharedIndex $sharedIndex")
        // Removed first so the setup below runs once.
        binding.vpPppBpViewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Jumps without animation: with sharedIndex 2 the third picture is shown and the indicator
        // reads 3. Only then is viewRenderFinished set and the postponed transition started.
        binding.vpPppBpViewPager.setCurrentItem(
            activity.sharedIndex,
            false
        )
        updatePageNumberIndicatorView(activity.sharedIndex + 1)
        viewRenderFinished = true
        startPostponedEnterTransition()
    }
}
