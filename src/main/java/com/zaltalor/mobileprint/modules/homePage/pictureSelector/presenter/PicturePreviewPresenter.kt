package com.zaltalor.mobileprint.modules.homePage.pictureSelector.presenter

import androidx.lifecycle.LifecycleOwner
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.liveData.PictureSelectorLiveDataSingleton
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.viewInterface.PicturePreviewViewInterface
import com.zaltalor.mvp.base.MvpBasePresenter

/**
 * description  : 照片预览模块下 的 逻辑处理
*/
class PicturePreviewPresenter(lifecycleOwner: LifecycleOwner) :
    MvpBasePresenter<PicturePreviewViewInterface>(lifecycleOwner) {

    /**
     * 检查 viewPager 当前滑动到的position 对应的 数据实体是否已经被选择 并返回其在 被选择的图片ArrayList中的 sequence
     */
    fun checkViewPagerCurrentItemIsContainsInThumbnailList(viewPagerCurrentPosition: Int): Pair<Boolean, Int> {
        // Throws IndexOutOfBoundsException if the position is outside currentImageDirList.
        val currentItemPreviewImageData =
            PictureSelectorLiveDataSingleton.currentImageDirList[viewPagerCurrentPosition]

        //判断照片是否处于被选中的状态
        return if (PictureSelectorLiveDataSingleton.selectImageList
                .contains(currentItemPreviewImageData)
        ) {
            //如果被选择了 就获取到他在 被选择集合中的 对应位置的 sequence
            val sequence =
                PictureSelectorLiveDataSingleton.selectImageList
                    .indexOf(currentItemPreviewImageData)
            // sequence is the 0-based position in selectImageList, not the entry's selectIndex;
            // contains and indexOf use equals, unlike the path match in
            // checkItemIsInSelectImageList.
            Pair(true, sequence)
        } else {
            // -1 pairs with false; callers must check the Boolean before using the position.
            Pair(false, -1)
        }
    }

    /**
     * 检查 被 点击的 缩略图 对应的 在 viewPager 适配器数据源的 位置
     * 如果 当前 viewPager 适配器的 数据集合中的 数据 == 缩略图 集合中，点击的这个
     * 就切换 到 viewPager 的 相应 位置
     */
    fun checkThumbnailClickItemIsContainsInViewPagerList(thumbnailItemClickPosition: Int): Pair<Boolean, Int> {
        //获取 当前点击的缩略图区域位置
        val thumbnailFrameSelectData  =
            PictureSelectorLiveDataSingleton.selectImageList[thumbnailItemClickPosition]

        //判断照片是否处于 当前适配器数据集合中
        return if (PictureSelectorLiveDataSingleton.currentImageDirList.contains(thumbnailFrameSelectData)) {
            //如果存在 就获取到他在 适配器集合中的 对应位置的 sequence
            val sequence =
                PictureSelectorLiveDataSingleton.currentImageDirList
                    .indexOf(thumbnailFrameSelectData)
            // Position in currentImageDirList; the thumbnail position indexes selectImageList and
            // throws if out of range.
            Pair(true, sequence)
        } else {
            // -1 when the thumbnail's image is not in currentImageDirList.
            Pair(false, -1)
        }
    }
}
