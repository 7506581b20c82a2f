package com.zaltalor.mobileprint.modules.homePage.picture.view

import android.view.View
import com.zaltalor.mobileprint.modules.homePage.picture.PicturePrintPreviewActivity
import com.zaltalor.mvp.base.MvpBaseInterface

/**
 * View side of the picture print preview. updatePicture, removePicture and showIKnowDialog do
 * nothing by default, so implementers override only those they need.
 */
interface PicturePrintPreviewViewInterface : MvpBaseInterface {
    /**
     * 刷新RecyclerView的预览列表
     */
    fun refreshPicturePreviewView()

    /**
     * 滚动到某个图片
     * @param position Int
     */
    fun scrollToPicture(position: Int)

    /**
     * 添加图片
     * @param position Int
     */
    fun addPicture(position: Int)

    /**
     * 更新图片，只刷新某个图片
     * @param position Int
     */
    fun updatePicture(position: Int) {}

    /**
     * 移除图片
     * @param position Int
     */
    fun removePicture(position: Int) {}

    fun hostActivity(): PicturePrintPreviewActivity?

    fun findSharedViewPairList(): List<Pair<View, String>>

    /**
     * 显示提示框
     * @param message String
     */
    fun showIKnowDialog(message: String, isFinishActivity: Boolean) {

    }
}
