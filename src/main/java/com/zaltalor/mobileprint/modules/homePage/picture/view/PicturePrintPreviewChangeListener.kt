package com.zaltalor.mobileprint.modules.homePage.picture.view

import com.zaltalor.mobileprint.widget.PicturePrintPreview

/**
 * Implemented by the host so that red-frame selection changes and deletions from several
 * PicturePrintPreview items are coordinated in one place.
 */
interface PicturePrintPreviewChangeListener {
    /**
     * 当某个预览的布局触发了红框的变更回调
     * @param currentTouchView 当前触发的预览
     * @param lastSelectPosition 最后选中的元素位置
     * @param lastSelectView 最后选中的预览
     * @param event 当前红框改变的事件
     */
    fun onSelectRedFrameChange(
        currentTouchView: PicturePrintPreview,
        lastSelectPosition: Int,
        lastSelectView: PicturePrintPreview?,
        event: Int,
    )

    /**
     * 点击了某个预览的删除回调
     * @param position 删除的索引
     */
    fun onDeleteData(position: Int)
}
