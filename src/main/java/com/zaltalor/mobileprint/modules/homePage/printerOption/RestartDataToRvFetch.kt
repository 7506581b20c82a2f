/*
 * Clears the restart flag, then calls fetchNewDataToRv to reload the list data.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

/**
 * 清除重启数据标记并重新获取列表数据
 * @receiver 打印页面
 */
internal suspend fun PrintActivity.restartDataToRvFetch() {
    mParseUIBean.restartDataWhiling = false
    fetchNewDataToRv()
}
