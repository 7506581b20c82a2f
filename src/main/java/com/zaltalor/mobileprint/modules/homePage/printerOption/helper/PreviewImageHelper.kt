/*
 * Turns a paper type into pixel sizes for preview tiles on the print settings screen, using the
 * screen width read once when the helper is built. One method sizes a single tile against A4, and
 * the other sizes tiles for a three- or four-column grid.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.helper

import com.blankj.utilcode.util.ScreenUtils
import com.example.model_common.ext.dp2Px
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.lldHttp.constant.PrinterSettings
import lanviRex.TAG

class PreviewImageHelper(isFax: Boolean) {
    private val screenWidth = ScreenUtils.getScreenWidth()
    /**
     * Base tile width for an A4 page: on a 1080 px screen it is 450, or 514 for fax.
     */
    private val mStandardWidth = (screenWidth / if (isFax) 2.1f else 2.4f).toInt()
    /**
     * 计算打印设置界面的 item 方格 尺寸
     * @param pageType  纸张类型
     *
     * @return  返回方格类型 [PageSize]
     */
    fun calculatePageSize(pageType: String): PageSize {
        var targetWidth = this.mStandardWidth
        val itemSize = PageSize.getPageSize(pageType)
        //  凡是非 A4 的，需要根据方格尺寸来按比例缩放每个 方格宽度
        if (pageType != PrinterSettings.MediaSize.A4_210_297.description) {
            val a4Size = PageSize.getPageSize(PrinterSettings.MediaSize.A4_210_297)
            // Multiplying before the integer division keeps the ratio from being truncated; a page
            // half as wide as A4 gets a 225 px tile instead of 450.
            targetWidth = targetWidth * itemSize.width / a4Size.width
        }
        val targetHeight = targetWidth * itemSize.height / itemSize.width
        return PageSize(targetWidth, targetHeight)
    }



    /**
     * 计算打印设置界面的多项 item 方格 尺寸
     * @param pageType  纸张类型
     *
     * @return  返回方格类型 [PageSize]
     */
    fun calculateMultiItemSize(pageType: String): PageSize {
        val padding = 32.dp2Px()
        val pageSize = PageSize.getPageSize(pageType)
        // Pages taller than wide get four columns and 32 dp of side padding; square or wide pages
        // get three columns and 24 dp.
        val itemOpenDrawPadding = if (pageSize.height <= pageSize.width) 24.dp2Px() else 32.dp2Px()
        val columnCount = if (pageSize.height > pageSize.width) {
            4
        } else {
            3
        }
        // With 32 dp as 96 px on a 1080 px screen, a portrait page gives (1080 - 96 - 96) / 4 =
        // 222 px wide and 313 px high.
        val itemWidth = (screenWidth - itemOpenDrawPadding - padding) / columnCount
        val height = if (pageSize.height > pageSize.width) {
            itemWidth * 1.41417
        } else {
            itemWidth * 0.7064f
        }
        PtLogUtils.i(TAG, "calculateMultiItemSize: height = $height    width = $itemWidth")
        return PageSize(itemWidth, height.toInt())
    }




}
