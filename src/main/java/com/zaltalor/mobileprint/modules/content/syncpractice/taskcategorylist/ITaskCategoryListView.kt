package com.zaltalor.mobileprint.modules.content.syncpractice.taskcategorylist

import com.zaltalor.cloud.api.bean.SyncPracticeTaskPagerBean
import com.zaltalor.mvp.base.MvpBaseInterface

interface ITaskCategoryListView: MvpBaseInterface {

    /**
     * Receives the papers for the chosen chapter; data may be null.
     */
    fun onPagerGet(data: List<SyncPracticeTaskPagerBean>?)

}
