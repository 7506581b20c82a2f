/*
 * Fetches a chapter's practice papers through ContentModel and passes them to the view. getPapers
 * shows a loading dialog, subscribes on the io scheduler and observes on the main thread.
 * onSuccess hands the list to onPagerGet, and onComplete hides the dialog.
 */
package com.zaltalor.mobileprint.modules.content.syncpractice.taskcategorylist

import androidx.lifecycle.LifecycleOwner

import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.SyncPracticeTaskPagerBean
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.content.model.ContentModel
import com.zaltalor.mvp.base.MvpBasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import utils.ResString

class TaskCategoryListPresenter(lifecycleOwner: LifecycleOwner) : MvpBasePresenter<ITaskCategoryListView>(lifecycleOwner) {

    private var mContentModel = ContentModel()

    fun getPapers(
        periodCode: String,
        subjectCode: String,
        textbookVersionCode: String,
        gradeCode: String,
        volumeCode: String,
        chapterCode: String,
        chapterLevel: Int
    ) {
        mView?.showLoadingDialog(false, true, ResString.getString(R.string.content_loading))
        // The level is sent as a string, and the trailing "1" is passed unchanged on every call.
        mContentModel.getPapers(
            periodCode,
            subjectCode,
            textbookVersionCode,
            gradeCode,
            volumeCode,
            chapterCode,
            chapterLevel.toString(),
            "1"
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<ArrayList<SyncPracticeTaskPagerBean>>() {
                override fun onSuccess(t: ResultBean<ArrayList<SyncPracticeTaskPagerBean>>) {
                    // Null data becomes an empty list, so the activity falls through to its empty
                    // layout instead of receiving null.
                    mView.onPagerGet(t.data ?: emptyList())
                }

                override fun onComplete() {
                    mView?.hideLoadingDialog(true)
                }
            })
    }
}
