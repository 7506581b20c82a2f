/*
 * View contract for a preview screen. It gives the concrete host activity and the shared-element
 * view and tag pairs for transitions. It also switches fragments and reports three save outcomes:
 * a duplicate file name, success with the list of saved paths, or failure with a message.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.view

import android.view.View
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.ScanPreviewActivityV2
import com.zaltalor.mvp.base.MvpBaseInterface

interface IScanPreviewViewV2 : MvpBaseInterface {
    /**
     * 调用Activity对象
     * @return Activity对象
     */
    fun hostActivity(): ScanPreviewActivityV2

    /**
     * 查找转场动画所需转场View和tag对列表
     * @return 指定View和tag对列表
     */
    fun findSharedViewPairList(): List<Pair<View, String>>

    /**
     * 切换Fragment
     * @param itemPosition item位置
     */
    fun switchFragment(itemPosition: Int)

    /**
     * 显示文件名重复提示
     */
    fun showRepeatFileNameDialog()

    fun saveFileSuccess(saveSuccessFilePathList: ArrayList<String>)
    fun saveFileFailed(msg: String)
}
