package com.zaltalor.mobileprint.modules.content.syncpractice.taskcategorylist

import com.zaltalor.cloud.api.bean.SyncPracticeTaskPagerBean
import com.zaltalor.mvp.base.MvpBaseInterface

interface ITaskCategoryListView: MvpBaseInterface {

    /**
     * Receives the papers for the chosen chapter; an empty list when there are none.
     */
    fun onPagerGet(data: List<SyncPracticeTaskPagerBean>)

}
