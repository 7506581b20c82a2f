/*
 * Callback that hands the tapped series entry's SeriesInfo to whoever implements it.
 */
package com.zaltalor.mobileprint.modules.myHome.customerService.view

import com.zaltalor.cloud.api.bean.operationVideo.SeriesInfo

interface OnOperationVideoChildClickListener {
    /**
     * 系列条目点击事件
     */
    fun onItemClick(seriesInfo:SeriesInfo)
}
