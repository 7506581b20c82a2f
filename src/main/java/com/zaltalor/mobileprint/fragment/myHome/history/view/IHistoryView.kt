/*
 * Declares the callback through which a history view receives its list of history beans.
 */
package com.zaltalor.mobileprint.fragment.myHome.history.view

import com.zaltalor.mobileprint.modules.myHome.history.bean.HistoryBean
import com.zaltalor.mvp.base.MvpBaseInterface

/**
 * 首页
 */
interface IHistoryView : MvpBaseInterface {

    fun showHistoryData(historyBeanList: MutableList<HistoryBean>)

}
