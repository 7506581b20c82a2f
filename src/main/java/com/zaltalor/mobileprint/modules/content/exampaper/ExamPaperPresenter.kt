/*
 * Drives an exam paper picker as a four-step cascade: period and subject, then textbook versions,
 * then grade volumes, then the paper list, where each step picks an item and calls the next. Each
 * step first checks an in-memory map keyed by the codes chosen above it, and fetches from
 * ContentModel only on a miss, doing the work on the io scheduler and handling results on the main
 * thread. Chosen codes are saved to SharedPreferences and restored only on the first load, falling
 * back to the first item. loadPeriodSubjects must run before selectParamsChanged, because it
 * assigns spUtils.
 */
package com.zaltalor.mobileprint.modules.content.exampaper

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SPUtils
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.toJson
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.GradeBean
import com.zaltalor.cloud.api.bean.PeriodBean
import com.zaltalor.cloud.api.bean.SyncPracticeTaskPagerBean
import com.zaltalor.cloud.api.bean.TextbookVersionBean
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.content.model.ContentModel
import com.zaltalor.mvp.base.MvpBasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import persistent.AppPersistent
import utils.ResString

/**
 * Holds the current selection and one list per level; the view is expected to re-read the public
 * lists after each onPeriodListChanged, onTextbookVersionListChanged, onGradeListChanged or
 * onPagerGet callback.
 */
open class ExamPaperPresenter(lifecycleOwner: LifecycleOwner) :
    MvpBasePresenter<IExamPaperView>(lifecycleOwner) {

    /**
     * Assigned only in loadPeriodSubjects; any read before that call, such as from
     * selectParamsChanged, throws UninitializedPropertyAccessException.
     */
    private lateinit var spUtils: SPUtils

    companion object {
        /**
         * Lives in the companion object, so one lock is shared by every presenter instance.
         */
        private val LOADING_LOCK = Object()
    }

    private val mContentModel = ContentModel()
    var mPeriod: PeriodBean? = null
    var mSubject: PeriodBean.SubjectsBean? = null
        set(value) {
            field = value
            // Mirrors the subject name into AppPersistent on every assignment, and writes an empty
            // string when the subject is cleared to null.
            AppPersistent.get().subjectName = value?.subjectName ?: ""
        }
    var mTextbookVersion: TextbookVersionBean? = null
    var mGradeVolume: GradeBean.VolumeBean? = null
        set(value) {
            field = value
            // Reads the field just set; gradeName is present on the volume only because getVolumes
            // copies it from the owning grade.
            AppPersistent.get().grade = mGradeVolume?.gradeName ?: ""
        }
    /**
     * Flipped only under LOADING_LOCK, so repeated showLoading calls along the cascade open a
     * single dialog until hideLoading runs.
     */
    @Volatile
    private var mLoadingShow = false

    // 各类型数据缓存
    private val mCacheTextbookVersionMap = HashMap<String, ArrayList<TextbookVersionBean>>()
    /**
     * Entries are added after each successful fetch, and no code here removes them, so a key is
     * served from memory for the presenter's lifetime, even when its list is empty.
     */
    private val mCacheGradeMap = HashMap<String, ArrayList<GradeBean>>()
    /**
     * Keyed by all five selection codes, so a paper list is reused only for the exact same period,
     * subject, version, grade and volume.
     */
    private val mCachePaperMap = HashMap<String, ArrayList<SyncPracticeTaskPagerBean>>()

    /**
     * 初始化
     */
    fun loadPeriodSubjects(doOnError: () -> Unit) {
        // 显示加载中弹窗
        showLoading()
        // Preference file that keeps the last chosen codes across launches.
        spUtils = SPUtils.getInstance("education_zone_file_name")
        mContentModel.getPeriodSubjects()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<ArrayList<PeriodBean>>(false) {
                override fun onSuccess(t: ResultBean<ArrayList<PeriodBean>>) {
                    mView?.hideLoadingDialog(false)
                    mPeriodList.clear()
                    // A null data field is treated as an empty list.
                    mPeriodList.addAll(t.data ?: arrayListOf())
                    if (mPeriodList.isNotEmpty()) {
                        // 恢复缓存数据
                        val lastPeriodCode = spUtils.getString("exam_paper_period_code")
                        val lastSubjectCode = spUtils.getString("exam_paper_subject_code")
                        // Restores the saved period by code, or falls back to the first one; the
                        // subject is then looked up only within that period, so a saved subject
                        // from another period falls back to the first subject.
                        mPeriod =
                            mPeriodList.find { it.periodCode.equals(lastPeriodCode) }
                                ?: mPeriodList[0]
                        mSubject = mPeriod?.subjects?.find {
                            it.subjectCode.equals(lastSubjectCode)
                        } ?: mPeriod?.subjects?.getOrNull(0)
                        // 初始data完整性校验
                        if (mPeriod == null || mSubject == null) {
                            // Reached when the chosen period has no subjects; returning here also
                            // skips onPeriodListChanged, so the view is not told about the new
                            // period list.
                            Log.e(
                                TAG,
                                "getPeriodSubjects, exist null!, mPeriod: $mPeriod mPeriod: $mSubject"
                            )
                            hideLoading()
                            return
                        }
                        // 获取对应学段科目的教材版本
                        getBookVersions(mPeriod!!.periodCode, mSubject!!.subjectCode, true)
                    } else {
                        hideLoading()
                        Log.e(TAG, "getPeriodSubjects, data is empty!")
                    }
                    mView?.onPeriodListChanged()
                }

                // On failure the dialog is closed and the caller's error callback runs; the period
                // list is left as it was.
                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    hideLoading()
                    doOnError.invoke()
                }
            })
    }

    var mPeriodList = ArrayList<PeriodBean>()
    var mTextbookVersionList = ArrayList<TextbookVersionBean>()
    var mGradeList = ArrayList<GradeBean>()
    var mPaperList = ArrayList<SyncPracticeTaskPagerBean>()

    /**
     * 获取对应学段科目的教材版本
     */
    private fun getBookVersions(periodCode: String, subjectCode: String, isUseCache: Boolean) {
        // For example, period P1 with subject S2 gives the key P1&S2.
        val cacheKey = "$periodCode&$subjectCode"
        // 先从缓存中取
        if (getBookVersionFromCache(cacheKey)) return
        showLoading()
        mContentModel.getBookVersions(periodCode, subjectCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<ArrayList<TextbookVersionBean>>() {
                override fun onSuccess(t: ResultBean<ArrayList<TextbookVersionBean>>) {
                    val d = t.data
                    mView?.hideLoadingDialog(false)
                    mTextbookVersionList.clear()
                    mTextbookVersionList.addAll(d ?: arrayListOf())
                    // Stores a separate list so that later clear() calls on mTextbookVersionList
                    // do not empty the cache entry; the beans themselves are shared.
                    mCacheTextbookVersionMap[cacheKey] = arrayListOf<TextbookVersionBean>().apply {
                        addAll(d ?: arrayListOf())
                    }
                    if (mTextbookVersionList.isNotEmpty()) {
                        mTextbookVersion = if (isUseCache) {
                            val lastTextbookVersionCode =
                                spUtils.getString("exam_paper_textbook_version_code")
                            mTextbookVersionList.find {
                                it.textbookVersionCode.equals(lastTextbookVersionCode)
                            } ?: mTextbookVersionList[0]
                        } else {
                            mTextbookVersionList[0]
                        }
                        getVolumes(
                            mTextbookVersion!!.textbookVersionCode,
                            mSubject!!.subjectCode,
                            isUseCache
                        )
                    } else {
                        hideLoading()
                        Log.e(TAG, "getBookVersions, data is empty!")
                    }
                    mView?.onTextbookVersionListChanged()
                }

                // Clearing the list makes the dropdown show no data; the cascade stops here, and
                // grades and papers keep their previous contents.
                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    // 刷新教材下拉框为无数据
                    mTextbookVersionList.clear()
                    hideLoading()
                    mView?.onTextbookVersionListChanged()
                }
            })
    }

    /**
     * 从缓存中获取对应学段科目下的教材版本
     */
    private fun getBookVersionFromCache(cacheKey: String): Boolean {
        // Returns true whenever the key exists, even for an empty list, so the caller skips the
        // network; with an empty list getVolumes is not called and the chain ends.
        if (mCacheTextbookVersionMap.containsKey(cacheKey)) {
            val cache = mCacheTextbookVersionMap[cacheKey]
            Log.i(TAG, "getBookVersions, get data from cache, ${mCacheTextbookVersionMap.toJson()}")
            // 刷新教材版本数据
            mTextbookVersionList.clear()
            mTextbookVersionList.addAll(cache ?: arrayListOf())
            if (mTextbookVersionList.isNotEmpty()) {
                mTextbookVersion = mTextbookVersionList[0]
                // 加载对应教材版本的卷
                getVolumes(mTextbookVersion!!.textbookVersionCode, mSubject!!.subjectCode, false)
            }
            mView?.onTextbookVersionListChanged()
            return true
        }
        return false
    }

    /**
     * 获取对应教材版本下的卷
     */
    private fun getVolumes(textbookVersionCode: String, subjectCode: String, isUseCache: Boolean) {
        // Key order is subject then textbook version, and the period is not part of it; for
        // example, subject S2 with version V3 gives S2&V3.
        val cacheKey = "$subjectCode&$textbookVersionCode"
        if (getVolumesFromCache(cacheKey)) return
        showLoading()
        mContentModel.getVolumes(textbookVersionCode, subjectCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<ArrayList<GradeBean>>() {
                override fun onSuccess(t: ResultBean<ArrayList<GradeBean>>) {
                    // Grade code and name are copied onto every volume so that a selected
                    // VolumeBean alone supplies gradeCode to getPapers and gradeName to the
                    // mGradeVolume setter; cache entries hold these same beans, so cache hits keep
                    // the copied values.
                    val d = t.data
                    mView?.hideLoadingDialog(false)
                    // 为每个volume补充grade信息
                    d?.forEach { gradeBean ->
                        gradeBean.volumes.forEach { volumeBean ->
                            volumeBean.gradeCode = gradeBean.gradeCode
                            volumeBean.gradeName = gradeBean.gradeName
                        }
                    }
                    mGradeList.clear()
                    mGradeList.addAll(d ?: arrayListOf())
                    mCacheGradeMap[cacheKey] = arrayListOf<GradeBean>().apply {
                        addAll(d ?: arrayListOf())
                    }
                    if (mGradeList.isNotEmpty()) {
                        mGradeVolume = if (isUseCache) {
                            val lastGradeCode = spUtils.getString("exam_paper_grade_code")
                            val lastVolumeCode = spUtils.getString("exam_paper_volume_code")
                            // The saved grade is found first and then the saved volume inside it.
                            // If either is missing, the first volume of the first grade is used;
                            // for example, a saved grade G2 with a volume code absent from G2
                            // gives mGradeList[0].volumes[0].
                            val lastGrade = mGradeList.find { grade ->
                                grade.gradeCode.equals(lastGradeCode)
                            }
                            if (lastGrade == null) {
                                mGradeList[0].volumes[0]
                            } else {
                                lastGrade.volumes.find { volume ->
                                    volume.volumeCode.equals(lastVolumeCode)
                                } ?: mGradeList[0].volumes[0]
                            }
                        } else {
                            mGradeList[0].volumes[0]
                        }
                        // 加载最后的试卷内容列表
                        getPapers()
                    } else {
                        // With no grades, the paper list is emptied and the view refreshed before
                        // the dialog closes; getPapers is not called.
                        Log.e(TAG, "getVolumes, data is empty!")
                        // 更新空数据试卷列表
                        mPaperList.clear()
                        mView?.onPagerGet()
                        hideLoading()
                    }
                    mView?.onGradeListChanged()
                }

                override fun onFailed(code: Int, message: String?) {
                    // Clearing the list makes the grade dropdown show no data; the paper list
                    // keeps its previous contents.
                    super.onFailed(code, message)
                    // 刷新年级卷为无数据
                    mGradeList.clear()
                    hideLoading()
                    mView?.onGradeListChanged()
                }
            })
    }

    /**
     * 从缓存中获取对应教材版本下的卷
     */
    private fun getVolumesFromCache(cacheKey: String): Boolean {
        // When the cached list is empty, papers are cleared and the view refreshed, and getPapers
        // still runs. After selectParamsChanged has nulled mGradeVolume, getPapers then finds no
        // volume code, logs, and closes the dialog.
        if (mCacheGradeMap.containsKey(cacheKey)) {
            val cache = mCacheGradeMap[cacheKey]
            Log.i(TAG, "getVolumes, get data from cache, ${mCacheGradeMap.toJson()}")
            // 刷新年级卷数据
            mGradeList.clear()
            mGradeList.addAll(cache ?: arrayListOf())
            if (mGradeList.isNotEmpty()) {
                mGradeVolume = mGradeList[0].volumes[0]
            } else {
                // 更新空数据试卷列表
                mPaperList.clear()
                mView?.onPagerGet()
            }
            mView?.onGradeListChanged()
            // 加载最后的试卷内容列表
            getPapers()
            return true
        }
        return false
    }

    /**
     * 获取试卷内容列表
     */
    open fun getPapers() {
        val periodCode = mPeriod?.periodCode
        val subjectCode = mSubject?.subjectCode
        val textbookVersionCode = mTextbookVersion?.textbookVersionCode
        val gradeCode = mGradeVolume?.gradeCode
        val volumeCode = mGradeVolume?.volumeCode
        // Any missing code ends the cascade here, and the dialog opened by an earlier step is
        // closed.
        if (periodCode.isNullOrEmpty() || subjectCode.isNullOrEmpty()
            || textbookVersionCode.isNullOrEmpty() || gradeCode.isNullOrEmpty()
            || volumeCode.isNullOrEmpty()
        ) {
            Log.e(
                TAG,
                "getPapers, exist data null or empty! periodCode: $periodCode, subjectCode: $subjectCode" +
                        ", textbookVersionCode: $textbookVersionCode, gradeCode: $gradeCode" +
                        ", volumeCode: $volumeCode"
            )
            hideLoading()
            return
        }
        // For example, the codes P1, S2, V3, G4 and U5 give the key P1&S2&V3&G4&U5.
        val cacheKey = "$periodCode&$subjectCode&$textbookVersionCode&$gradeCode&$volumeCode"
        // 先从缓存中取
        if (getPaperFromCache(cacheKey)) {
            // Closes a dialog that an earlier network step in the same cascade may have opened,
            // since a cache hit makes no request of its own.
            hideLoading()
            return
        }
        showLoading()
        mContentModel.getPapers(
            periodCode, subjectCode, textbookVersionCode,
            gradeCode, volumeCode, null, null, "2"
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<ArrayList<SyncPracticeTaskPagerBean>>() {
                override fun onSuccess(t: ResultBean<ArrayList<SyncPracticeTaskPagerBean>>) {
                    val d = t.data
                    mPaperList.clear()
                    mPaperList.addAll(d ?: arrayListOf())
                    mCachePaperMap[cacheKey] = arrayListOf<SyncPracticeTaskPagerBean>().apply {
                        addAll(d ?: arrayListOf())
                    }
                    mView.onPagerGet()
                }

                // The dialog is closed only when the stream completes, after onSuccess has filled
                // the list.
                override fun onComplete() {
                    super.onComplete()
                    hideLoading()
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    // The view is refreshed with mPaperList unchanged, so it still shows the
                    // previous selection's papers.
                    mView.onPagerGet()
                }
            })
    }

    /**
     * 从缓存中获取试卷内容列表
     */
    private fun getPaperFromCache(cacheKey: String): Boolean {
        // Does not close the dialog itself; getPapers does that after a hit.
        if (mCachePaperMap.containsKey(cacheKey)) {
            val cache = mCachePaperMap[cacheKey]
            Log.i(TAG, "getPaperFromCache, get data from cache, ${mCachePaperMap.toJson()}")
            // 刷新试卷内容数据
            mPaperList.clear()
            mPaperList.addAll(cache ?: arrayListOf())
            mView.onPagerGet()
            return true
        }
        return false
    }

    /**
     * 选择参数变化
     */
    fun selectParamsChanged(
        period: PeriodBean? = null,
        subject: PeriodBean.SubjectsBean? = null,
        textbookVersion: TextbookVersionBean? = null,
        gradeVolume: GradeBean.VolumeBean? = null
    ) {
        // Only one level changes per call, by priority: period and subject together first, then
        // textbook version, then grade volume. A call with none of these does nothing.
        if (period != null && subject != null) {
            // 切换学段科目
            mPeriod = period
            mSubject = subject
            // Clearing the lower levels also writes an empty grade name through the setter.
            // Passing false below makes each lower level take its first item instead of a saved
            // code.
            mTextbookVersion = null
            mGradeVolume = null
            // Only the changed level's codes are saved; the saved codes for lower levels stay as
            // they were and are used only on the next startup restore.
            spUtils.put("exam_paper_period_code", mPeriod!!.periodCode)
            spUtils.put("exam_paper_subject_code", mSubject!!.subjectCode)
            getBookVersions(period.periodCode, subject.subjectCode, false)
        } else {
            if (textbookVersion != null) {
                // 切换教材版本
                mTextbookVersion = textbookVersion
                mGradeVolume = null
                spUtils.put(
                    "exam_paper_textbook_version_code",
                    mTextbookVersion!!.textbookVersionCode
                )
                // Uses the current mSubject, so a subject must already be selected.
                getVolumes(
                    textbookVersion.textbookVersionCode,
                    mSubject!!.subjectCode,
                    false
                )
            } else {
                if (gradeVolume != null) {
                    // 切换年级卷
                    mGradeVolume = gradeVolume
                    // Saves both codes so that the next startup can restore the grade and volume,
                    // then reloads papers for the new volume.
                    spUtils.put("exam_paper_grade_code", mGradeVolume?.gradeCode)
                    spUtils.put("exam_paper_volume_code", mGradeVolume?.volumeCode)
                    getPapers()
                }
            }
        }
    }

    /**
     * 显示加载中弹窗
     */
    private fun showLoading() {
        // Does nothing while the flag is already set, so each later step in the cascade reuses the
        // open dialog.
        synchronized(LOADING_LOCK) {
            if (!mLoadingShow) {
                mLoadingShow = true
                mView?.showLoadingDialog(
                    false,
                    false,
                    ResString.getString(R.string.content_loading)
                )
            }
        }
    }

    /**
     * 取消加载中弹窗
     */
    private fun hideLoading() {
        // Does nothing when the flag is clear, so several end points of the cascade can each call
        // this safely.
        synchronized(LOADING_LOCK) {
            if (mLoadingShow) {
                mLoadingShow = false
                mView?.hideLoadingDialog(false)
            }
        }
    }
}
