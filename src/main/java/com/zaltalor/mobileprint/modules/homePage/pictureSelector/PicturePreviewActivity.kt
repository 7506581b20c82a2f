/*
 * Shows the images of PictureSelectorLiveDataSingleton.currentImageDirList in a ViewPager2 above a
 * horizontal strip of the singleton's selected images, and lets the user pick or unpick the image
 * on screen with a check box. On each page change, the presenter reports whether the shown image
 * is in the selected list and at what index. That result drives the check box, the strip scroll
 * and the in-preview highlight. Picking applies the config's file size limit, then either replaces
 * the single selection (mode 1) or appends up to maxSelectCount (mode 0). Confirm posts the picked
 * paths to picturePreviewFinishConfirmLiveData; going back instead clears preview marks and drops
 * unpicked entries before finishing.
 */
package com.zaltalor.mobileprint.modules.homePage.pictureSelector

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.StringUtils
import com.example.model_common.AppToast
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityPicturePreviewBinding
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageModel
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.adapter.PicturePreviewViewpagerAdapter
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.adapter.PrintBrowseThumbnailAdapter
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorConfig
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.liveData.PictureSelectorLiveDataSingleton
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.presenter.PicturePreviewPresenter
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.viewInterface.PicturePreviewViewInterface
import java.io.File

/**
 * 拼图功能部分 取图界面图片预览页
 */
class PicturePreviewActivity : AppBaseActivity<PicturePreviewViewInterface,
        PicturePreviewPresenter,
        ActivityPicturePreviewBinding>(),
    PicturePreviewViewInterface {
    private lateinit var viewPagerAdapter: PicturePreviewViewpagerAdapter

    private lateinit var thumbnailAdapter: PrintBrowseThumbnailAdapter

    /**
     * Pager index to open first. It is filled by getIntentExtras from the extra written by
     * setBundleValue and stays 0 when there is no intent.
     */
    private var clickPreviewItemIndex = 0

    /**
     * Thumbnail index of the item that last carried the isInPreview mark.
     * updateThumbnailSelectRect clears that mark when the preview moves, and onPageSelected
     * compares against it to tell the scroll direction.
     */
    private var lastThumbnailInPreviewPosition = 0

    /**
     * Thumbnail index of the image now on screen; it is only updated while that image is in the
     * selected list.
     */
    private var currentThumbnailInPreviewPosition = 0

    /**
     * Pager position of the page on screen, written by onPageSelected and read by the confirm and
     * check box handlers to find the current model.
     */
    private var currentPreviewPosition = 0
    private var lastPreviewPosition = 0
    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityPicturePreviewBinding {
        return ActivityPicturePreviewBinding.inflate(layoutInflater)
    }

    override fun initData() {}
    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Moves the top bar's content down by the padding the base class reports, leaving the
        // other sides at zero.
        binding.topLayout.setPadding(
            0,
            getTitleBarLayoutPaddingTop(),
            0,
            0
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.topLayout.setBackgroundColor(
            resources.getColor(
                R.color.picture_selector_preview_status_bar_color,
                null
            )
        )
        binding.topLayout.alpha = 0.7f
        Log.i(
            TAG,
            "initView: 当前选中的图片数据List = ${PictureSelectorLiveDataSingleton.getSelectImageListInfo()}"
        )
        // Order matters: the thumbnail adapter must exist before the pager is set up, because the
        // pager's page callback reads thumbnailAdapter and may run as soon as initPreviewViewPager
        // sets the current item.
        updateConfirmButtonState()
        iniThumbnailRecyclerView()
        initPreviewViewPager()
    }


    /**
     * 更新图片预览界面上方 确认按钮 状态  总的选中图片数目
     */
    private fun updateConfirmButtonState() {
        // Count of selected entries whose state is picked, used only for the button label.
        val selectImageInSelectStateSize =
            PictureSelectorLiveDataSingleton.getSelectImageInSelectStateSize()
        Log.i(
            TAG,
            "updateConfirmButtonState: 当前处于选中状态的图片数量 = $selectImageInSelectStateSize"
        )
        // The button stays enabled even with nothing picked, because confirming then falls back to
        // the page on screen.
        binding.completeButton.isEnabled = true
        // With zero picked the label is the plain completion text; with 3 picked it becomes that
        // text followed by "(3)".
        if (selectImageInSelectStateSize <= 0) {
            binding.completeButton.text = getString(R.string.PT_Complete_Btn)
        } else {
            binding.completeButton.text =
                "${
                    getString(R.string.PT_Complete_Btn)
                }($selectImageInSelectStateSize)"
        }
        binding.thumbnailRecyclerView.visibility = View.VISIBLE
        binding.bottomTopMarginView.visibility = View.VISIBLE
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.completeButton.setOnClickListener {
            //优先返回已经选中的图片FilePathList
            var pickedStateSelectImageFilePathList =
                PictureSelectorLiveDataSingleton.getPickedStateSelectImageFilePathList()
            //若PictureSelectorLiveDataSingleton中 保存的选中列表数目=0 添加当前预览Item 到选中态List中
            if (pickedStateSelectImageFilePathList.size == 0) {
                // Nothing is picked yet, so the result becomes a one-item list holding the path of
                // the page on screen.
                val viewPagerCurrentImageModel =
                    viewPagerAdapter.getItem(currentPreviewPosition)
                pickedStateSelectImageFilePathList = arrayListOf(
                    viewPagerCurrentImageModel?.path ?: ""
                )
            }
            // The result is handed over through the shared LiveData rather than an activity
            // result, and the page closes right after posting.
            PictureSelectorLiveDataSingleton.picturePreviewFinishConfirmLiveData
                .postValue(pickedStateSelectImageFilePathList)
            finish()
        }
        // Empty listeners make the top and bottom bars consume taps, so touches on them do not
        // reach the pager underneath.
        binding.topLayout.setOnClickListener {
        }

        binding.bottomLayout.setOnClickListener {
        }
        // This listener also runs when code sets isChecked, for example from onPageSelected or
        // when a pick is refused below. Each branch therefore checks the presenter result before
        // touching the selection.
        binding.selectRadioCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            val viewPagerCurrentImageModel = viewPagerAdapter.getItem(currentPreviewPosition)
            // first tells whether the current pager item is already in the selected list; second
            // is its index there, which the unpick branch uses for notifyItemRemoved.
            val checkViewPagerItemIsContainsInThumbnailListPair =
                mPresenter.checkViewPagerCurrentItemIsContainsInThumbnailList(
                    currentPreviewPosition
                )
            // Without a model nothing changes, and the button label is not refreshed either.
            if (viewPagerCurrentImageModel == null) {
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                //当前选中状态
                if (checkViewPagerItemIsContainsInThumbnailListPair.first) {
                    /**
                     * 当前预览的Item 位于当前 thumbnailList中
                     */
                } else {
                    //2.1 当前预览的Item 位于当前currentFolderImageList中，
                    // 但是 thumbnailList中不存在，需要合并 currentImageList 以及 thumbnailList
                    // 2.1.1 同时需要检查图片 大小是否符合限制
                    val pictureSelectorConfig =
                        PictureSelectorLiveDataSingleton.pictureSelectorConfig
                    // The size limit is checked before either selection mode, so an oversized
                    // image is refused in both modes.
                    if (!checkSelectPhotoSizeLimit(
                            viewPagerCurrentImageModel,
                            pictureSelectorConfig
                        )
                    ) {
                        //图片太大无法加载
                        PtToastUtils.showShort(R.string.image_memory_is_too_large_to_load)
                        // Unchecking here re-enters this listener with false; the item is not in
                        // the list, so that pass only refreshes the button label.
                        binding.selectRadioCheckBox.isChecked = false
                        viewPagerCurrentImageModel.isPicked = false
                        return@setOnCheckedChangeListener
                    }
                    //2.1.2 同时需要判断 当前选中的图片数量 < 差值传递的 maxSelectSize
                    if (pictureSelectorConfig != null && pictureSelectorConfig.photoSelectorMode == 1) {
                        //2.3 单选模式 当前选中的是currentImageList中的某张图片
                        //控制按钮选中状态
                        viewPagerCurrentImageModel.isPicked = true
                        //触发更新缩略图List
                        val selectImageList = PictureSelectorLiveDataSingleton.selectImageList
                        // In single mode the previous pick loses its isPicked flag before the list
                        // is cleared, so exactly one picked entry remains: the current image.
                        if (selectImageList.isNotEmpty()) {
                            selectImageList[0].isPicked = false
                        }
                        PictureSelectorLiveDataSingleton.clearSelectImageList()
                        PictureSelectorLiveDataSingleton.addSelectImageToList(
                            viewPagerCurrentImageModel
                        )
                        // A full refresh is used because the list was cleared and refilled.
                        thumbnailAdapter.notifyDataSetChanged()
                    } else if (pictureSelectorConfig != null && pictureSelectorConfig.photoSelectorMode == 0) {
                        //2.2 多选模式
                        if (PictureSelectorLiveDataSingleton.getSelectImageListSize() < pictureSelectorConfig.maxSelectCount) {
                            //当前选中预览图片 的 position 下标 不存在于 选中图片缩略图 List 列表中，将新的选中图片 添加 选中列表List中
                            Log.i(
                                TAG,
                                "initViewClickListener: 当前所预览图片 的 position 下标 【不存在】于 选中图片缩略图 List 列表中，将新的选中图片 添加 选中列表List中"
                            )
                            // selectIndex is 1-based in pick order: with 2 images already
                            // selected, the new one gets 3.
                            viewPagerCurrentImageModel.isPicked = true
                            viewPagerCurrentImageModel.selectIndex =
                                PictureSelectorLiveDataSingleton.getSelectImageListSize() + 1
                            PictureSelectorLiveDataSingleton.addSelectImageToList(
                                viewPagerCurrentImageModel
                            )
                            viewPagerCurrentImageModel.isInPreview = true
                            // The new last entry counts as the previous preview, so the next
                            // highlight update clears its mark.
                            lastThumbnailInPreviewPosition =
                                PictureSelectorLiveDataSingleton.selectImageList.lastIndex
                            // Only the appended row is inserted, and the strip scrolls to it so
                            // the new thumbnail is visible.
                            thumbnailAdapter.notifyItemInserted(
                                PictureSelectorLiveDataSingleton.selectImageList.lastIndex
                            )
                            binding.thumbnailRecyclerView.scrollToPosition(
                                PictureSelectorLiveDataSingleton.selectImageList.lastIndex
                            )
                        } else {
                            // The limit is reached, so the check box and flag are reverted and a
                            // toast shows the maximum, formatted from the resource with
                            // maxSelectCount.
                            binding.selectRadioCheckBox.isChecked = false
                            viewPagerCurrentImageModel.isPicked = false
                            val maxPickCountTip = StringUtils.getString(
                                R.string.PT_Splicling_Maximum_Selection
                            )

                            val splicingMaximumSelectionTip =
                                java.lang.String.format(maxPickCountTip,
                                    pictureSelectorConfig.maxSelectCount)
                            AppToast.showToast(splicingMaximumSelectionTip)
                        }
                    }
                }


            } else {
                //当前未选中状态
                if (checkViewPagerItemIsContainsInThumbnailListPair.first) {
                    //当前预览的ViewPager Item数据实体在 等待取消选中ThumbnailList中
                    Log.i(
                        TAG,
                        "initViewClickListener: 当前所预览图片 的 position 下标 【不存在】于 选中图片缩略图 List 列表中，将新的选中图片 添加 选中列表List中"
                    )
                    // Unpicking only acts on items already in the list. resetState runs before
                    // removal, and the removal index comes from the pair computed before the list
                    // changed.
                    viewPagerCurrentImageModel.isPicked = false
                    viewPagerCurrentImageModel.resetState()
                    PictureSelectorLiveDataSingleton.removeSelectImageToList(
                        viewPagerCurrentImageModel
                    )
                    thumbnailAdapter.notifyItemRemoved(checkViewPagerItemIsContainsInThumbnailListPair.second)
                }
            }
            // Every change that passes the early returns ends by refreshing the label count.
            updateConfirmButtonState()
        }
    }

    /**
     * 初始化示例缩略图 RecyclerView
     */
    private fun iniThumbnailRecyclerView() {
        // The strip is fed the singleton's selectImageList, and the handlers below notify this
        // adapter after changing that list.
        thumbnailAdapter = PrintBrowseThumbnailAdapter()
        binding.thumbnailRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.thumbnailRecyclerView.adapter = thumbnailAdapter
        thumbnailAdapter.setNewData(PictureSelectorLiveDataSingleton.selectImageList)
        thumbnailAdapter.bindToRecyclerView(binding.thumbnailRecyclerView)
        // A thumbnail tap moves the pager without animation to the matching folder index;
        // onPageSelected then syncs the check box and highlight. Taps on thumbnails missing from
        // the folder list are ignored.
        thumbnailAdapter.setOnItemClickListener { adapter, view, position ->
            //若当前点击的缩略图Item 存在于ViewPager所预览的图片文件夹List中，执行 展示点击逻辑
            val checkThumbnailClickItemIsContainsInViewPagerListPair =
                mPresenter.checkThumbnailClickItemIsContainsInViewPagerList(position)
            if (checkThumbnailClickItemIsContainsInViewPagerListPair.first) {
                binding.previewViewPager.setCurrentItem(
                    checkThumbnailClickItemIsContainsInViewPagerListPair.second,
                    false
                )
            } else {
                Log.i(
                    TAG,
                    "iniThumbnailRecyclerView: 本次点击的缩略图Item 不存在于ViewPager所预览的图片文件夹List中，不执行点击逻辑"
                )
            }
        }
    }

    /**
     * 初始化图片预览ViewPager
     */
    private fun initPreviewViewPager() {
        // The pager pages over the current folder's image list, so pager positions are folder
        // indices, not selection indices.
        viewPagerAdapter =
            PicturePreviewViewpagerAdapter(PictureSelectorLiveDataSingleton.currentImageDirList)
        binding.previewViewPager.adapter = viewPagerAdapter
        binding.previewViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPreviewPosition = position
                // The presenter maps the folder position to a thumbnail index; second is
                // meaningful when first is true.
                val checkViewPagerItemIsContainsInThumbnailListPair =
                    mPresenter.checkViewPagerCurrentItemIsContainsInThumbnailList(position)
                if (checkViewPagerItemIsContainsInThumbnailListPair.first) {
                    currentThumbnailInPreviewPosition =
                        checkViewPagerItemIsContainsInThumbnailListPair.second
                    Log.i(
                        TAG,
                        "onPageSelected: 智能滑动前 选中List = " +
                                "${PictureSelectorLiveDataSingleton.getSelectImageListSize()} " +
                                "| 减3 = ${PictureSelectorLiveDataSingleton.getSelectImageListSize() - 3} ｜ currentThumbnailInPreviewPosition = ${currentThumbnailInPreviewPosition} ｜ lastThumbnailInPreviewPosition = ${lastThumbnailInPreviewPosition}"
                    )
                    // Plain scrolling needs both bounds to hold, which can only happen with 5 or
                    // fewer selected images. For example, with 4 selected and index 1, 1 >= 1 and
                    // 1 < 3, so the strip scrolls to 1.
                    if (currentThumbnailInPreviewPosition >=
                        PictureSelectorLiveDataSingleton.getSelectImageListSize() - 3
                        && currentThumbnailInPreviewPosition < 3
                    ) {
                        //3 执行普通滑动
                        binding.thumbnailRecyclerView.scrollToPosition(
                            currentThumbnailInPreviewPosition
                        )
                        Log.i(TAG, "onPageSelected: 执行传统滑动 smartPosition = $currentThumbnailInPreviewPosition")
                    } else {
                        //4 执行智能滑动
                        val smartPosition =
                            if (currentThumbnailInPreviewPosition > lastThumbnailInPreviewPosition) {
                                //4.1 向右滑
                                if (currentThumbnailInPreviewPosition < PictureSelectorLiveDataSingleton.getSelectImageListSize() - 3) {
                                    currentThumbnailInPreviewPosition + 2
                                } else {
                                    PictureSelectorLiveDataSingleton.getSelectImageListSize() - 1
                                }
                            } else {
                                //4.2 向左滑
                                if (currentThumbnailInPreviewPosition >= 2) {
                                    currentThumbnailInPreviewPosition - 2
                                } else {
                                    0
                                }
                            }
                        binding.thumbnailRecyclerView.scrollToPosition(smartPosition)
                        Log.i(TAG, "onPageSelected: 执行智能滑动 smartPosition = $smartPosition")
                    }
                    // Mirrors the thumbnail's isPicked into the check box. The listener then sees
                    // an item already in the list, so picking does nothing and unpicking removes
                    // it.
                    thumbnailAdapter.getItem(currentThumbnailInPreviewPosition)
                        ?.let { binding.selectRadioCheckBox.isChecked = it.isPicked }
                    updateThumbnailSelectRect(
                        true,
                        checkViewPagerItemIsContainsInThumbnailListPair.second
                    )
                } else {
                    Log.i(
                        TAG,
                        "onPageSelected: 当前ViewPager 中预览图片的 的数据实体Item 【不在】 缩略图选中列表List内，需重置右上角CheckBox 和缩略图RecyclerView 状态"
                    )
                    // Unchecking re-enters the listener, which finds the item outside the list and
                    // only refreshes the label.
                    binding.selectRadioCheckBox.isChecked = false
                    updateThumbnailSelectRect(
                        false,
                        checkViewPagerItemIsContainsInThumbnailListPair.second
                    )
                }
            }
        })
        // Jumps without animation to the page the user opened, which triggers onPageSelected for
        // that page.
        binding.previewViewPager.setCurrentItem(
            clickPreviewItemIndex,
            false
        )
    }

    /**
     * 更新 Thumbnail Item焦点矩阵 状态 （图片用户点击查看效果，非图片选中状态）
     * @param viewPagerItemIsContainsInThumbnailList true=当前ViewPager 所展示的图片Item处于选中列表中，false=不处于选中列表中
     * @param viewPagerItemInThumbnailListPosition ViewPager所展示的图片Item 处于选中列表 的 位置index
     */
    private fun updateThumbnailSelectRect(
        viewPagerItemIsContainsInThumbnailList: Boolean,
        viewPagerItemInThumbnailListPosition: Int,
    ) {
        // Moves the isInPreview highlight in the strip, which is separate from the picked state.
        if (viewPagerItemIsContainsInThumbnailList) {
            //ViewPager当前显示图片 在缩略图List中
            currentThumbnailInPreviewPosition = viewPagerItemInThumbnailListPosition
            Log.i(
                TAG,
                "updateThumbnailSelectRect: ViewPager当前显示图片 在缩略图List中的 index = ${currentThumbnailInPreviewPosition} ｜ 上一次处于显示状态的 缩略图 Item index = ${lastThumbnailInPreviewPosition}"
            )
            // A negative index means the presenter found no position, so the highlight is left as
            // it is.
            if (currentThumbnailInPreviewPosition >= 0) {
                val currentPreviewItemData =
                    thumbnailAdapter.getItem(currentThumbnailInPreviewPosition)
                //2 刷新 mSelectImageList
                //2.1 当前预览的Item实体 和 之前预览的Item实体 位置不重合（防止自上而下直接去掉isInPreview标记）
                if (lastThumbnailInPreviewPosition != currentThumbnailInPreviewPosition) {
                    //2.1.1 取消掉之前预览图片 在mSelectImageList中的数据 isInPreview=true 标记
                    thumbnailAdapter.getItem(lastThumbnailInPreviewPosition)?.isInPreview = false
                }
                //2.1.2 添加当前预览图片 在mSelectImageList中的数据 isInPreview=true 标记
                currentPreviewItemData?.isInPreview = true
                // Both rows are redrawn so the old frame disappears and the new one appears, and
                // the current index becomes the previous one for the next page change.
                thumbnailAdapter.notifyItemChanged(lastThumbnailInPreviewPosition)
                thumbnailAdapter.notifyItemChanged(currentThumbnailInPreviewPosition)
                lastThumbnailInPreviewPosition = currentThumbnailInPreviewPosition
            }

        } else {
            Log.i(
                TAG,
                "updateThumbnailSelectRect: 当前ViewPager 中预览图片的 的数据实体Item 不在 缩略图选中列表List内，重置 缩略图List中所有Item的 预览选中效果"
            )
            //重置 选中列表List 内的 isCurrentItem item Rect展示
            PictureSelectorLiveDataSingleton.resetSelectImageListPreviewState()
            thumbnailAdapter.notifyDataSetChanged()
        }
    }

    override fun doOnToolbarBackClick(v: View?) {
        doOnBackPage()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        doOnBackPage()
    }

    /**
     * Leaving without confirming posts nothing. It only clears the preview marks and removes
     * entries unpicked on this page, updating the remaining selectIndex values.
     */
    private fun doOnBackPage() {
        PictureSelectorLiveDataSingleton.resetSelectImageListPreviewState()
        PictureSelectorLiveDataSingleton.removeUnPickedImageAndUpdateIndex()
        finish()
    }

    override fun getIntentExtras(intent: Intent?) {
        if (intent != null) {
            // A missing extra yields 0, so the first image of the folder is shown.
            clickPreviewItemIndex =
                intent.getIntExtra(KEY_CLICK_PREVIEW_ITEM_INDEX, 0)
            Log.i(
                TAG,
                "getIntentExtras: 启动图片预览页 的 图片Item在 所在图片文件夹的下标index = ${clickPreviewItemIndex}"
            )
        }
    }

    override fun createPresenter(): PicturePreviewPresenter {
        return PicturePreviewPresenter(this)
    }

    /**
     * 检查 当前图片大小 是否符合用户设置的大小限制
     * @param pictureSelectorConfig 配置对象
     * @return true=可以被选中，false=不可被选中（图片超出大小限制）
     */
    private fun checkSelectPhotoSizeLimit(
        currentViewPagerItem: SingleImageModel,
        pictureSelectorConfig: PictureSelectorConfig?,
    ): Boolean {
        // No config or a photoMaxSize of 0 means no limit. A path that does not exist as a file
        // also passes.
        if (pictureSelectorConfig != null && pictureSelectorConfig.photoMaxSize != 0) {
            val picturePath = currentViewPagerItem.path.trim()
            val photoFile: File = File(picturePath)
            if (photoFile.exists()) {
                // The file length is compared with photoMaxSizeByte: with a limit of 1000 bytes, a
                // 1200-byte file returns false and a 1000-byte file returns true.
                val photoMaxSizeByte = pictureSelectorConfig.photoMaxSizeByte
                //当前图片大小 超过 用户设定的图片大小限制，不可被选中
                return photoFile.length() <= photoMaxSizeByte
            }
        }
        return true
    }

    companion object {
        private const val KEY_CLICK_PREVIEW_ITEM_INDEX = "key_click_preview_item_index"

        /**
         * 返回预览Position 标记值
         */
        fun setBundleValue(clickPreviewItemIndex: Int): Bundle {
            // The key constant is private, so callers must build the launch extras through this
            // method for getIntentExtras to find the start index.
            val bundle = Bundle()
            bundle.putInt(KEY_CLICK_PREVIEW_ITEM_INDEX, clickPreviewItemIndex)
            return bundle
        }
    }
}
