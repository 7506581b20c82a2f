/*
 * Screen callbacks for exam-paper filter lists changing and papers arriving; none carry data.
 */
package com.zaltalor.mobileprint.modules.content.exampaper

import com.zaltalor.mvp.base.MvpBaseInterface

interface IExamPaperView : MvpBaseInterface {
    /**
     * 学段 变化
     */
    fun onPeriodListChanged()

    /**
     * 年级 变化
     */
    fun onGradeListChanged()

    /**
     * 版本 变化
     */
    fun onTextbookVersionListChanged()

    /**
     * 试卷获取成功
     */
    fun onPagerGet()
}
