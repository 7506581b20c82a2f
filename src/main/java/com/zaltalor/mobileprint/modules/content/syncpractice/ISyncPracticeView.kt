package com.zaltalor.mobileprint.modules.content.syncpractice

import com.zaltalor.cloud.api.bean.SyncPracticeUnitBean
import com.zaltalor.mvp.base.MvpBaseInterface

/**
 * 同步练习-view
 */
interface ISyncPracticeView: MvpBaseInterface {
    /**
     * Receives the chapter list for the current selection; an empty list when there is none.
     */
    fun onChaptersListGet(data: ArrayList<SyncPracticeUnitBean>)
    fun onSelectParamsRefreshed(periodCode: String, subjectCode: String, textbookVersionCode: String, gradeCode: String, volumeCode: String)
    fun onPeriodListChanged()
    fun onGradeListChanged()
    fun onTextbookVersionListChanged()

}
