package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zaltalor.mvp.base.MvpBaseInterface

/**
 * Shared contract for the big-picture and tiled preview views. The presenter calls refreshView
 * only after the picture is already gone from the list.
 */
interface IBaseScanPreviewView : MvpBaseInterface {
    /**
     * 调用Activity对象
     * @return Activity对象
     */
    fun hostActivity(): AppCompatActivity?

    /**
     * 查找转场动画所需转场View和tag对列表
     * @return 指定View和tag对列表
     */
    fun findSharedViewPairList(): List<Pair<View, String>>

    /**
     * 切换图片
     * @param itemPosition item位置
     */
    fun switchFragment(itemPosition: Int)

    /**
     * 刷新界面
     * @param delPicturePosition 被移除图片的位置
     */
    fun refreshView(delPicturePosition: Int)
}
