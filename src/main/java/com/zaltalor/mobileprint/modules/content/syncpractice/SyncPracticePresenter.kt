/*
 * Drives a four-level selection chain for synchronized practice content: period and subject, then
 * textbook version, then grade volume, then the chapter list shown by the view. loadPeriodSubjects
 * starts the chain, and each successful step picks a current item and calls the next one, so
 * control flows getBookVersions to getVolumes to getChapters. Each step first looks in an
 * in-memory map keyed by its codes joined with '&'. On the first load, codes saved in an SPUtils
 * store restore the earlier choice. Later picks through selectParamsChanged take the first item of
 * each lower level and save the new codes. One loading dialog spans the whole chain.
 */
package com.zaltalor.mobileprint.modules.content.syncpractice

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SPUtils
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.toJson
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.GradeBean
import com.zaltalor.cloud.api.bean.PeriodBean
import com.zaltalor.cloud.api.bean.SyncPracticeUnitBean
import com.zaltalor.cloud.api.bean.TextbookVersionBean
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.content.model.ContentModel
import com.zaltalor.mvp.base.MvpBasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import persistent.AppPersistent
import utils.ResString

/**
 * 同步练习 P层
 */
class SyncPracticePresenter(lifecycleOwner: LifecycleOwner) :
        MvpBasePresenter<ISyncPracticeView>(lifecycleOwner) {
    /**
     * Source of the four network queries; each result is observed on the main thread, so all the
     * state below is read and written there.
     */
    private val mContentModel = ContentModel()

    /*
    数据层缓存，仅保存在内存中
     */
    //对应学段学科选项的缓存
    private val mCacheTextbookVersionMap = HashMap<String, ArrayList<TextbookVersionBean>>()
    //对应学科教材版本选项的缓存
    private val mCacheGradeMap = HashMap<String, ArrayList<GradeBean>>()
    //对应学段学科教材版本年级册别选项的缓存
    val mCacheChapterMap = HashMap<String, ArrayList<SyncPracticeUnitBean>>()

    /**
     * Current selection state, refilled by each step of the chain; the view reads these lists and
     * current items after the matching on...Changed callback.
     */
    var mPeriodList = arrayListOf<PeriodBean>()
    var mPeriod: PeriodBean? = null
    /**
     * Also mirrors the subject name into AppPersistent; setting null stores an empty name.
     */
    var mSubject: PeriodBean.SubjectsBean? = null
        set(value) {
            field = value
            AppPersistent.get().setSubjectName(value?.subjectName ?: "")
        }
    var mTextbookVersionList = arrayListOf<TextbookVersionBean>()
    var mTextbookVersion: TextbookVersionBean? = null
    var mGradeList = arrayListOf<GradeBean>()
    /**
     * Mirrors the grade name into AppPersistent, so the reset to null in selectParamsChanged also
     * clears that stored name.
     */
    var mGradeVolume: GradeBean.VolumeBean? = null
        set(value) {
            field = value
            AppPersistent.get().setGrade(value?.gradeName ?: "")

        }
    /**
     * Assigned only in loadPeriodSubjects, so that method must run before selectParamsChanged or
     * any step that reads saved codes.
     */
    private lateinit var spUtils: SPUtils

    /**
     * Per-instance flag that lets nested chain steps share one dialog; it is read and written
     * under LOADING_LOCK.
     */
    @Volatile
    private var mLoadingShow = false

    /**
     * 进入同步练习时获取学段学科列表
     */
    fun loadPeriodSubjects(doOnError: () -> Unit) {
        showLoading()
        // Saved period, subject, version, grade and volume codes live in this named preferences
        // store, so the last choice survives restarts.
        spUtils = SPUtils.getInstance("education_zone_file_name")
        mContentModel.getPeriodSubjects()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseFlowableSubscriber<ArrayList<PeriodBean>>(false) {
                    override fun onSuccess(t: ResultBean<ArrayList<PeriodBean>>) {
                        mPeriodList.clear()
                        // A null payload is treated as an empty list, which takes the else branch
                        // below.
                        mPeriodList.addAll(t.data ?: emptyList())
                        if (mPeriodList.isNotEmpty()) {
                            val cachePeriodCode = spUtils.getString("period_code")
                            val cacheSubjectCode = spUtils.getString("subject_code")
                            // Restores the saved period if its code is still offered, otherwise
                            // falls back to the first period; the subject is then matched inside
                            // that period only.
                            mPeriod = mPeriodList.find { it.periodCode == cachePeriodCode } ?: mPeriodList[0]
                            mSubject = mPeriod?.subjects?.find { it.subjectCode == cacheSubjectCode }
                                    ?: mPeriod?.subjects?.getOrNull(0)
                            // A period without subjects leaves mSubject null; the chain stops
                            // here, and onPeriodListChanged is skipped because of the early
                            // return.
                            if (mPeriod == null || mSubject == null) {
                                Log.e(TAG, "getPeriodSubjects, exist null!, mPeriod: $mPeriod mPeriod: $mSubject")
                                hideLoading()
                                return
                            }
                            // Passing true lets the next steps prefer the saved version, grade and
                            // volume codes over the first entries.
                            getBookVersions(mPeriod!!.periodCode, mSubject!!.subjectCode, true)
                        } else {
                            hideLoading()
                            Log.e(TAG, "getPeriodSubjects, data is empty!")
                        }
                        // Called after the next step has started, so a cache hit further down can
                        // notify the view about lower levels before the period list.
                        mView?.onPeriodListChanged()
                    }

                    override fun onFailed(code: Int, message: String?) {
                        super.onFailed(code, message)
                        hideLoading()
                        // Only failures of this first request reach the caller's callback; later
                        // steps report through view callbacks instead.
                        doOnError()
                    }
                })
    }


    /**
     * 学段学科选项更变时调用，根据学段、学科选项获取教材版本列表
     */
    private fun getBookVersions(periodCode: String, subjectCode: String, isUseCache: Boolean) {
        // For example, period "P1" and subject "S1" give the key "P1&S1".
        val cacheKey = "$periodCode&$subjectCode"
        // A cache hit does all the work synchronously, including starting getVolumes, so no
        // request or dialog is needed.
        if (getBookVersionFromCache(cacheKey)) {
            return
        }
        showLoading()
        mContentModel.getBookVersions(periodCode, subjectCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseFlowableSubscriber<ArrayList<TextbookVersionBean>>(1206) {
                    override fun onSuccess(t: ResultBean<ArrayList<TextbookVersionBean>>) {
                        val data = t.data
                        mTextbookVersionList.clear()
                        mTextbookVersionList.addAll(data ?: emptyList())
                        // Stores a new list so the cache entry is a separate list object from
                        // mTextbookVersionList; a null payload is cached as empty, so that key is
                        // never fetched again.
                        mCacheTextbookVersionMap[cacheKey] = data.run {
                            val tmpList = ArrayList<TextbookVersionBean>()
                            tmpList.addAll(data ?: emptyList())
                            tmpList
                        }
                        if (mTextbookVersionList.isNotEmpty()) {
                            // Only the first load uses the saved version code; a pick made by the
                            // user always lands on the first version.
                            mTextbookVersion = if (isUseCache) {
                                val cacheTextbookVersionCode = spUtils.getString("textbook_version_code")
                                mTextbookVersionList.find { it.textbookVersionCode == cacheTextbookVersionCode }
                                        ?: mTextbookVersionList[0]
                            } else {
                                mTextbookVersionList[0]
                            }
                            // Relies on mSubject having been set by loadPeriodSubjects or
                            // selectParamsChanged before this request was made.
                            getVolumes(mTextbookVersion!!.textbookVersionCode, mSubject!!.subjectCode, isUseCache)
                        } else {
                            hideLoading()
                            Log.e(TAG, "getBookVersions, data is empty!")
                        }
                        mView?.onTextbookVersionListChanged()
                    }

                    // Nothing is cached on failure, so the same key is requested again next time;
                    // mTextbookVersion keeps its previous value.
                    override fun onFailed(code: Int, message: String?) {
                        super.onFailed(code, message)
                        mTextbookVersionList.clear()
                        hideLoading()
                        mView?.onTextbookVersionListChanged()
                    }
                })

    }

    /**
     * 根据是否已缓存过对应学段、学科的教材版本列表切换显示
     * return 是否直接获取到缓存中的数据
     */
    private fun getBookVersionFromCache(cacheKey: String): Boolean {
        // containsKey counts a cached empty list as a hit. A hit always selects the first version
        // and passes false, so saved codes are ignored. With an empty list, nothing further is
        // loaded.
        if (mCacheTextbookVersionMap.containsKey(cacheKey)) {
            val data = mCacheTextbookVersionMap[cacheKey] ?: emptyList()
            Log.i(TAG, "getBookVersions, get data from cache, ${toJson(mCacheTextbookVersionMap)}")
            mTextbookVersionList.clear()
            mTextbookVersionList.addAll(data ?: emptyList())
            if (mTextbookVersionList.isNotEmpty()) {
                mTextbookVersion = mTextbookVersionList[0]
                getVolumes(mTextbookVersion!!.textbookVersionCode, mSubject!!.subjectCode, false)
            }
            mView?.onTextbookVersionListChanged()
            return true
        }
        return false
    }

    /**
     * 教材版本选项更变时调用，根据学科、教材版本选项获取年级册别列表
     */
    private fun getVolumes(textbookVersionCode: String, subjectCode: String, isUseCache: Boolean) {
        // The key is subject then version and omits the period, so the same subject and version
        // under two periods share one entry.
        val cacheKey = "$subjectCode&$textbookVersionCode"
        if (getVolumesFromCache(cacheKey)) {
            return
        }
        showLoading()
        mContentModel.getVolumes(textbookVersionCode, subjectCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseFlowableSubscriber<ArrayList<GradeBean>>() {
                    override fun onSuccess(t: ResultBean<ArrayList<GradeBean>>) {
                        val data = t.data
                        // Copies each grade's code and name into its volumes, so a single
                        // VolumeBean carries what getChapters and the grade setter need.
                        data?.forEach {
                            val gradeCode = it.gradeCode
                            val gradeName = it.gradeName
                            it.volumes.forEach { innerVolume ->
                                innerVolume.gradeCode = gradeCode
                                innerVolume.gradeName = gradeName
                            }
                        }
                        mGradeList.clear()
                        mGradeList.addAll(data ?: emptyList())
                        mCacheGradeMap[cacheKey] = data.run {
                            val tmpList = ArrayList<GradeBean>()
                            tmpList.addAll(data ?: emptyList())
                            tmpList
                        }
                        if (mGradeList.isNotEmpty()) {
                            // Example: saved grade "G2" and volume "V9". If G2 exists but has no
                            // V9, the fallback is the first volume of the first grade, not of G2.
                            mGradeVolume = if (isUseCache) {
                                val cacheGradeCode = spUtils.getString("grade_code")
                                val cacheVolumeCode = spUtils.getString("volume_code")
                                val targetGrade = mGradeList.find { it.gradeCode == cacheGradeCode }
                                if (targetGrade == null) {
                                    // Expects the first grade to have at least one volume; an
                                    // empty volumes list would throw here.
                                    mGradeList[0].volumes[0]
                                } else {
                                    targetGrade.volumes.find { it.volumeCode == cacheVolumeCode }
                                            ?: mGradeList[0].volumes[0]
                                }
                            } else {
                                mGradeList[0].volumes[0]
                            }
                            getChapters()
                        } else {
                            Log.e(TAG, "getVolumes, data is empty!")
                            // With no grades, the view gets an empty chapter list and mGradeVolume
                            // keeps whatever value it had.
                            mView?.onChaptersListGet(ArrayList())
                            hideLoading()
                        }
                        mView?.onGradeListChanged()
                    }

                    // Chapters shown earlier are left as they are; only the grade list is cleared.
                    override fun onFailed(code: Int, message: String?) {
                        super.onFailed(code, message)
                        hideLoading()
                        mGradeList.clear()
                        mView?.onGradeListChanged()
                    }

                })
    }

    /**
     * 根据是否已缓存过对应学科、教材版本的年级册别列表切换显示
     * return 是否直接获取到缓存中的数据
     */
    private fun getVolumesFromCache(cacheKey: String): Boolean {
        if (mCacheGradeMap.containsKey(cacheKey)) {
            val data = mCacheGradeMap[cacheKey] ?: emptyList()
            Log.i(TAG, "getVolumes, get data from cache, ${toJson(mCacheGradeMap)}")
            mGradeList.clear()
            mGradeList.addAll(data ?: emptyList())
            if (mGradeList.isNotEmpty()) {
                // A cache hit always selects the first volume of the first grade, whatever codes
                // were saved.
                mGradeVolume = mGradeList[0].volumes[0]
            } else {
                mView?.onChaptersListGet(ArrayList())
            }
            mView?.onGradeListChanged()
            // Called even when the list is empty; getChapters then relies on its own parameter
            // check to stop and hide the dialog.
            getChapters()
            return true
        }
        return false
    }

    /**
     * 年级册别选项更变时获取章节列表
     */
    private fun getChapters() {
        val periodCode = mPeriod?.periodCode
        val subjectCode = mSubject?.subjectCode
        val textbookVersionCode = mTextbookVersion?.textbookVersionCode
        val gradeCode = mGradeVolume?.gradeCode
        val volumeCode = mGradeVolume?.volumeCode
        // Any missing code ends the chain here; this is also where the dialog is hidden after an
        // empty lower level.
        if (periodCode.isNullOrEmpty() || subjectCode.isNullOrEmpty() || textbookVersionCode.isNullOrEmpty()
                || gradeCode.isNullOrEmpty() || volumeCode.isNullOrEmpty()
        ) {
            Log.e(TAG, "getChapters, select params exist null or empty! " +
                    "periodCode: $periodCode, subjectCode: $subjectCode, textbookVersionCode: $textbookVersionCode," +
                    " gradeCode: $gradeCode, volumeCode: $volumeCode")
            hideLoading()
            return
        }
        // Example: "P1&S1&V1&G1&U1"; all five codes must match for a cache hit.
        val cacheKey = "$periodCode&$subjectCode&$textbookVersionCode&$gradeCode&$volumeCode"
        if (getChaptersFromCache(cacheKey)) {
            // On a hit, the view learns the final selection and the dialog opened by earlier steps
            // is closed here.
            mView?.onSelectParamsRefreshed(periodCode, subjectCode, textbookVersionCode, gradeCode, volumeCode)
            hideLoading()
            return
        }
        // No effect if an earlier step already showed the dialog.
        showLoading()
        mContentModel.getChapters(periodCode, subjectCode, textbookVersionCode, gradeCode, volumeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseFlowableSubscriber<ArrayList<SyncPracticeUnitBean>>() {
                    override fun onSuccess(t: ResultBean<ArrayList<SyncPracticeUnitBean>>) {
                        val data = t.data
                        // Null data is cached as an empty list; the view receives the response
                        // list itself, not this copy.
                        mCacheChapterMap[cacheKey] = data.run {
                            val tmpList = ArrayList<SyncPracticeUnitBean>()
                            tmpList.addAll(data ?: emptyList())
                            tmpList
                        }
                        mView?.onChaptersListGet(data ?: ArrayList())
                        mView?.onSelectParamsRefreshed(periodCode, subjectCode, textbookVersionCode, gradeCode, volumeCode)
                    }

                    // Hiding is done here rather than in onSuccess, after the stream completes.
                    override fun onComplete() {
                        super.onComplete()
                        hideLoading()
                    }

                    // The view still gets the selected codes together with an empty list; no cache
                    // entry is written, so the key is fetched again next time.
                    override fun onFailed(code: Int, message: String?) {
                        super.onFailed(code, message)
                        mView?.onChaptersListGet(ArrayList())
                        mView?.onSelectParamsRefreshed(periodCode, subjectCode, textbookVersionCode, gradeCode, volumeCode)
                    }
                })
    }

    /**
     * 根据是否已缓存过对应学段、学科、教材版本、年级册别的章节列表切换显示
     */
    private fun getChaptersFromCache(cacheKey: String): Boolean {
        if (mCacheChapterMap.containsKey(cacheKey)) {
            val data = mCacheChapterMap[cacheKey] ?: arrayListOf()
            Log.i(TAG, "getChapters, get data from cache, ${toJson(mCacheChapterMap)}")
            // The cached list object itself goes to the view, so any change the view makes to it
            // stays in the cache.
            mView?.onChaptersListGet(data)
            return true
        }
        return false
    }


    /**
     * 视图层选择参数更换时调用
     */
    fun selectParamsChanged(period: PeriodBean? = null, subject: PeriodBean.SubjectsBean? = null,
                            textbookVersion: TextbookVersionBean? = null, gradeVolume: GradeBean.VolumeBean? = null) {
        // Only one branch runs, checked in this order. A period is used only together with a
        // subject, and with no matching argument nothing happens. Each branch resets the levels
        // below it, so stale codes cannot reach getChapters.
        when {
            period != null && subject != null -> {
                mPeriod = period
                mSubject = subject
                mTextbookVersion = null
                mGradeVolume = null
                // Saved codes are read only by the first load, where isUseCache is true.
                spUtils.put("period_code", mPeriod!!.periodCode)
                spUtils.put("subject_code", mSubject!!.subjectCode)
                getBookVersions(period.periodCode, subject.subjectCode, false)
            }
            textbookVersion != null -> {
                mTextbookVersion = textbookVersion
                mGradeVolume = null
                spUtils.put("textbook_version_code", mTextbookVersion!!.textbookVersionCode)
                // Passing false makes the grade step take the first volume.
                getVolumes(textbookVersion.textbookVersionCode, mSubject!!.subjectCode, false)
            }
            gradeVolume != null -> {
                mGradeVolume = gradeVolume
                // Grade code and name come from the fields copied into each volume in getVolumes.
                spUtils.put("grade_code", mGradeVolume?.gradeCode)
                spUtils.put("volume_code", mGradeVolume?.volumeCode)
                getChapters()
            }
        }
    }


    companion object {
        /**
         * Companion-level lock, so all presenter instances share it, while each instance keeps its
         * own flag.
         */
        private val LOADING_LOCK = Any()
    }

    /**
     * The flag makes repeated calls across the chain show the dialog only once.
     */
    private fun showLoading() {
        synchronized(LOADING_LOCK) {
            if (!mLoadingShow) {
                mLoadingShow = true
                mView?.showLoadingDialog(false, false, ResString.getString(R.string.content_loading))
            }
        }
    }

    /**
     * Public so the view can close the dialog too; it does nothing unless this presenter showed
     * it.
     */
    fun hideLoading() {
        synchronized(LOADING_LOCK) {
            if (mLoadingShow) {
                mLoadingShow = false
                mView?.hideLoadingDialog(false)
            }
        }
    }
}
