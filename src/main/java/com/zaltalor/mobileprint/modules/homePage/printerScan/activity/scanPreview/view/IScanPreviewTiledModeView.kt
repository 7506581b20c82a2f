/*
 * Adds scrolling to a picture position, which ScanPreviewTiledModePresenter.scrollToPicture
 * forwards here.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.view

interface IScanPreviewTiledModeView : IBaseScanPreviewView {

    /**
     * 滚动到指定图片
     * @param position 位置
     */
    fun scrollToPicture(position: Int)
}
