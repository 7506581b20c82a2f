/*
 * Hosts a ViewPager2 of single-image crop pages built from the image list held by the presenter's
 * view model, and lets a host screen drive those pages. The arguments Bundle from setBundleValue
 * supplies the start page and whether every page is kept offscreen. initViewPager2 reads both
 * values, so getBundleValues must run before initView. Per-page actions go to the fragment of the
 * currently shown page through the adapter. Whole-list filter and crop actions go to the presenter
 * with the full list. currentIndex follows the selected page and drives the left and right
 * navigation.
 */
package com.zaltalor.mobileprint.modules.homePage.imageCrop.fragment

import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager2.widget.ViewPager2

import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.FragmentImageCropViewViewPagerBinding
import com.zaltalor.mobileprint.modules.homePage.imageCrop.adapter.MultiImageCropViewFragmentStateAdapter
import com.zaltalor.mobileprint.modules.homePage.imageCrop.presenter.MultiImageCropViewPresenter
import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewInterface.MultiImageCropViewViewInterface
import com.zaltalor.mobileprint.modules.homePage.imageEdit.adapter.ImageFilterAdapter
import com.zaltalor.mobileprint.widget.ImageCropView

class MultiImageCropViewFragment : AppBaseFragment<MultiImageCropViewViewInterface, MultiImageCropViewPresenter, FragmentImageCropViewViewPagerBinding>(),
    MultiImageCropViewViewInterface {

    private var imageFilterAdapter: ImageFilterAdapter? = null

    private var adapter: MultiImageCropViewFragmentStateAdapter? = null

    /**
     * Starts at startIndex and is updated both by the onPageSelected callback and by
     * controlViewPagerMove.
     */
    private var currentIndex = 0

    /**
     * Offscreen page limit used unless all pages are requested.
     */
    private val mOffScreenPageLimitSize = 5

    private var isLoadAllPages = false

    companion object {

        const val KEY_IMAGE_CROP_BEAN_LIST_START_INDEX = "key_image_crop_bean_list_start_index"

        const val KEY_VIEW_PAGER_OFF_SCREEN_PAGE_LIMIT = "key_multi_crop_view_off_screen_page_limit"

        /**
         * With the default isLoadAllPages of false, the pager keeps 5 offscreen pages instead of
         * the whole list.
         */
        fun setBundleValue(startIndex: Int, isLoadAllPages: Boolean = false): Bundle{
            val bundle = Bundle()
            bundle.putInt(KEY_IMAGE_CROP_BEAN_LIST_START_INDEX, startIndex)
            bundle.putBoolean(KEY_VIEW_PAGER_OFF_SCREEN_PAGE_LIMIT, isLoadAllPages)
            return bundle
        }
    }

    override fun setContentViewId() = R.layout.fragment_image_crop_view_view_pager

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentImageCropViewViewPagerBinding {
        return  FragmentImageCropViewViewPagerBinding.inflate(inflater)
    }

    override fun initView(root: View, savedInstanceState: Bundle?) {

        // Must run before initViewPager2, because the adapter is built from the view model's
        // imageCropBeanList.
        mPresenter.initViewModel()

        initViewPager2()

        // A denial finishes the host activity, while a grant or a dialog cancel does nothing here.
        PermissionRequestWrap.requestPermissionForWriteStorage(requireActivity(), scopedStorage = true,
            showDeniedDialog = true, permissionDenied = {
            requireActivity().finish()
        }, permissionGranted = {

        }, deniedDialogCancel = {

        })

    }

    private fun initViewPager2() {
            adapter = MultiImageCropViewFragmentStateAdapter(childFragmentManager, lifecycle, mPresenter.multiImageEditViewModel.imageCropBeanList)
            binding.mainViewPager.adapter = adapter
            if (isLoadAllPages) {
                // With 12 images the limit becomes 12, so every page fragment stays created.
                binding.mainViewPager.offscreenPageLimit = mPresenter.multiImageEditViewModel.imageCropBeanList.size
            } else {
                binding.mainViewPager.offscreenPageLimit = mOffScreenPageLimitSize
            }
            binding.mainViewPager.setPageTransformer { page, _ -> }
            // Passing false jumps straight to the start page without a scroll animation.
            binding.mainViewPager.setCurrentItem(startIndex, false)
            binding.mainViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentIndex = position
                }
            })
    }

    /**
     * Adds callbacks alongside the internal one that keeps currentIndex in sync.
     */
    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback){
        binding.mainViewPager.registerOnPageChangeCallback(callback)
    }

    fun getCurrentPosition(): Int {
        return binding.mainViewPager.currentItem
    }

    fun updateDataAndCurrentIndex(imageCropBeanList: ArrayList<ImageCropBean>, index: Int){
        adapter?.setImageCropBeanList(imageCropBeanList)
        // The one-argument setCurrentItem scrolls smoothly to the page.
        binding.mainViewPager.setCurrentItem(index)
    }

    /**
     * true steps back one page and false steps forward, clamped to the list. For example, with 3
     * items and currentIndex 2, a forward step fails the 0 until 2 check and stays at 2. With an
     * empty list, coerceAtLeast gives 0.
     */
    fun controlViewPagerMove(leftOrRight: Boolean) {
        mPresenter.multiImageEditViewModel.imageCropBeanList?.let { dataList ->
            val dataSize = dataList.size
            if(leftOrRight){
                if (currentIndex > 0) {
                    currentIndex--
                } else {
                    currentIndex = 0
                }
            }else {
                if (currentIndex in 0 until dataSize - 1) {
                    currentIndex++
                } else {
                    currentIndex = (dataSize - 1).coerceAtLeast(0)
                }
            }
            binding.mainViewPager.setCurrentItem(currentIndex, false)
        }
    }

    fun doEdgeRecognitionOrChooseFullImage(cropType: Int) {
        getCurrentItemFragment()?.doEdgeRecognitionOrChooseFullImage(cropType)
    }

    fun doImageFilter(filterType: Int) {
        getCurrentItemFragment()?.doImageFilter(filterType)
    }

    fun doAllImageFilter(filterType: Int) {
        // Passes the whole list rather than the current page.
        mPresenter.doImageFilterMulti(mPresenter.multiImageEditViewModel.imageCropBeanList, filterType)
    }

    fun doAllImageFilterParallel(filterType: Int) {
        // Same input as doAllImageFilter, but sent to the presenter's parallel filter method.
        mPresenter.doImageFilterMultiParallel(mPresenter.multiImageEditViewModel.imageCropBeanList, filterType)
    }

    fun doImageCropMulti() {
        mPresenter.doImageCropMultiByAuto(this, mPresenter.multiImageEditViewModel.imageCropBeanList)
    }

    /**
     * The list and the adapter both use the same current item, because nothing moves the pager
     * between the two removals.
     */
    fun deleteItem() {
        mPresenter.multiImageEditViewModel.imageCropBeanList?.let { dataList ->
            dataList.removeAt(binding.mainViewPager.currentItem)
            adapter?.deleteItem(binding.mainViewPager.currentItem)
            Log.i(TAG, "onClick: 删除后 dataList 数量 = ${dataList.size} | LiveData 数量 = ${dataList.size}")
            Log.i(TAG, "onClick: 通知删除后 Adapter中的item数量 = ${adapter!!.itemCount}")
        }
    }

    /**
     * The !! throws NullPointerException once onDestroy has cleared the adapter.
     */
    fun getCurrentItemFragment(): SingleImageCropViewFragment {
        return adapter!!.getItemFragment(binding.mainViewPager.currentItem)
    }

    /**
     * Returns null instead of throwing when the adapter is gone.
     */
    fun getItemFragment(index: Int) : SingleImageCropViewFragment? {
        return adapter?.getItemFragment(index)
    }

    fun getCurrentDataItem(): ImageCropBean?{
        // Returns null and logs when the adapter is missing or has no item at the current page.
        val dataItem = adapter?.getDataItem(binding.mainViewPager.currentItem)
        if(null == dataItem) {
            Log.i(TAG, "getCurrentDataItem: 当前页的 所对应的 图片裁剪数据实体为null")
        }
        return dataItem
    }

    fun getPageCropRectIsEdited() : Boolean {
        return mPresenter.isCropRectEdited
    }

    fun observerRefreshEdgeRecognitionButtonStateLiveData(observer: Observer<Pair<Int, Int>>){
        // The observer is tied to the activity's lifecycle, not the fragment's, so it stays active
        // until removed or the activity is destroyed. That is why a matching remove method exists.
        mPresenter.baseImageEditViewModel.refreshEdgeRecognitionButtonStateLiveData.observe(mActivity as LifecycleOwner, observer)
    }

    fun removeObserverRefreshEdgeRecognitionButtonStateLiveData(observer: Observer<Pair<Int, Int>>){
        mPresenter.baseImageEditViewModel.refreshEdgeRecognitionButtonStateLiveData.removeObserver(observer)
    }


    private var startIndex = 0

    override fun getBundleValues(bundle: Bundle) {
        startIndex = bundle.getInt(KEY_IMAGE_CROP_BEAN_LIST_START_INDEX, 0)
        isLoadAllPages = bundle.getBoolean(KEY_VIEW_PAGER_OFF_SCREEN_PAGE_LIMIT, false)
        // Seeds currentIndex so the first arrow navigation steps from the page shown at start.
        currentIndex = startIndex
    }

    /**
     * Passes the host activity as the ViewModelStoreOwner.
     */
    override fun createPresenter() = MultiImageCropViewPresenter(this as LifecycleOwner, mActivity as ViewModelStoreOwner)

    /**
     * Forwards to the current page fragment, so it fails the same way as getCurrentItemFragment
     * when the adapter is null.
     */
    override fun getImageCropView() = getCurrentItemFragment().getImageCropView()

    override fun onDestroy() {
        super.onDestroy()
        // After this, the adapter?. calls do nothing, while the adapter!! calls throw.
        if (adapter != null) {
            adapter = null
        }
    }
}
