/*
 * Shows one subject's collected mistake records as a paged, pull-to-refresh list, lets the user
 * select records and their generated similar questions for batch actions, and drives the
 * generation of new similar questions. Queries go out through MistakesCollectionFragmentVm with
 * filters read from the hosting MistakesCollectionActivity. Each LiveData observer registered in
 * initViewModel writes its result into mMistakesRecordList, which the adapter renders by
 * reference. Selection is kept in two places that must stay in step: the isSelect flags on records
 * and similar items, and mSelectMistakesRecordList, which outlives page reloads and is used to
 * restore those flags. Generated similar questions arrive by polling and are revealed through one
 * TypeWriter per examId, whose callbacks rebind single rows with payloads.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.AppToast
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.GrayFunctionManager
import com.zaltalor.cloud.api.bean.mistakes.MistakesCountBeanItem
import com.zaltalor.cloud.api.bean.mistakes.MistakesRecord
import com.zaltalor.cloud.api.bean.mistakes.MistakesSimilarBeanItem
import com.zaltalor.cloud.api.bean.mistakes.MistakesSimilarContentBean
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.common.dialog.AiFeedbackBottomSheetDialog
import com.zaltalor.mobileprint.ai.common.viewmodel.AiCommonViewModel
import com.zaltalor.mobileprint.ai.dialog.AiTipsAlertDialog
import com.zaltalor.mobileprint.ai.mistakesCollection.MistakesCollectionActivity
import com.zaltalor.mobileprint.ai.mistakesCollection.MistakesPreviewDetailActivity
import com.zaltalor.mobileprint.ai.mistakesCollection.MistakesTakeCameraActivity
import com.zaltalor.mobileprint.ai.mistakesCollection.adapter.MistakesAdapter
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.MistakesListDataRequestBean
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.MistakesRequestBean
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.QuestionIdBean
import com.zaltalor.mobileprint.ai.mistakesCollection.viewModel.MistakesCollectionFragmentVm
import com.zaltalor.mobileprint.ai.mistakesCollection.viewModel.MistakesCollectionVm
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.databinding.FragmentMistakesCollectionBinding
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.utils.JDJumpUtils
import com.zaltalor.mobileprint.utils.SoftKeyBoardUtil
import com.zaltalor.mobileprint.utils.TypeWriter
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnMultiListener
import utils.IntentUtils
import utils.ResString
import widget.CustomClassicsHeader
import widget.CustomErrorPageView

/**
 * Bundle key written by instance and read back by getBundleValues.
 */
private const val KEY_MISTAKES_COUNT_BEAN_ITEM = "mistakesCountBeanItem"

/**
 * Records per page. A reply with fewer than this many records marks the end of the list; for
 * example, 7 records turn load-more off, while 10 keep it open.
 */
private const val PAGE_SIZE = 10
/**
 * Session id that the mCreateSimilarResult observer treats as "still generating elsewhere": it
 * shows a toast instead of adding a placeholder and polling.
 */
private const val INVALID_DATA = "-1"
/**
 * Cap on the size of mSelectMistakesRecordList, with records and similar items counted together. A
 * single tap past the cap is reverted, and select-all rolls back whatever it added.
 */
private const val MAX_ONE_HUNDRED = 100
/**
 * Response code from similar creation that opens showMaxSingleSimilarDialog; codes 5001 and 5002
 * choose the other two limit dialogs.
 */
private const val RESPONSE_CODE_500 = 500

/**
 * The presenter is an EmptyPresenter, so all data flows through the view models observed in
 * initViewModel.
 */
class MistakesCollectionFragment :
    AppBaseFragment<EmptyInterface, EmptyPresenter, FragmentMistakesCollectionBinding>() {

    override fun createPresenter() = EmptyPresenter(this)

    companion object {

        // Values of mEditMode. In STATE_EDIT, selection totals are reported to the activity,
        // pull-to-refresh skips its queries and onResume does not reload.
        const val STATE_DEFAULT: Int = 0
        const val STATE_EDIT: Int = 1

        // Builds a fragment bound to one subject count item. The item is stored in the arguments
        // as a Serializable, so it is restored with the arguments when the fragment is recreated.
        fun instance(mistakesCountBeanItem: MistakesCountBeanItem): MistakesCollectionFragment {
            val mistakesCollectionFragment = MistakesCollectionFragment()
            val args = Bundle()
            args.putSerializable(KEY_MISTAKES_COUNT_BEAN_ITEM, mistakesCountBeanItem)
            mistakesCollectionFragment.setArguments(args)
            return mistakesCollectionFragment
        }
    }

    /**
     * The feedback sheet currently in use. Its dismiss listener sets this back to null, and
     * showAiCreationSessionFeedbackDialog dismisses any old sheet before it creates a new one.
     */
    internal var mAiFeedbackBottomSheetDialog: AiFeedbackBottomSheetDialog? = null

    /**
     * Subject whose mistakes this page lists; its code becomes subjectCode in every list query.
     */
    private lateinit var mCurrentMistakesCountBeanItem: MistakesCountBeanItem

    //当前数据
    var mMistakesRecordList: MutableList<MistakesRecord> = ArrayList<MistakesRecord>()
    /**
     * Selected entries of mixed type, either MistakesRecord (identified by examId) or
     * MistakesSimilarBeanItem (identified by similarExamId). It is not cleared by page reloads, so
     * the list observers rebuild the isSelect flags from it. addMistakesRecord keeps it free of
     * duplicates.
     */
    private val mSelectMistakesRecordList: MutableList<Any> = ArrayList<Any>()
    /**
     * Built over mMistakesRecordList itself, so changes to that list appear after a notify call.
     */
    private lateinit var mMistakesAdapter: MistakesAdapter

    /**
     * Switched between STATE_DEFAULT and STATE_EDIT only by enterEditMode and exitEditMode.
     */
    private var mEditMode = STATE_DEFAULT
    /**
     * Retry area inside the empty view; it is hidden while in edit mode and shown again on exit.
     */
    private lateinit var mErrorPageView: CustomErrorPageView
    /**
     * Set to the record whose edit icon was last tapped, just before the activity is asked for
     * dictionary data.
     */
    var mMistakesRecord: MistakesRecord? = null

    //更新错题记录
    private val mMistakesCollectionVm: MistakesCollectionVm by activityViewModels()

    //根据筛选条件请求错题记录
    private val mMistakesCollectionFragmentVm: MistakesCollectionFragmentVm by viewModels()
    /**
     * 1-based page index. onLoadMore increments it before querying, a failed load-more decrements
     * it again, and a reset query sets it back to 1.
     */
    private var mCurrentPage = 1
    /**
     * Created in initViewModel with the host activity; used only by the negative button of
     * showMaxSessionLimitExceededUnBindDialog.
     */
    private var mJDJumpUtils: JDJumpUtils? = null

    /**
     * Inflates with the fragment's own layoutInflater and does not attach the view to the parent.
     */
    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMistakesCollectionBinding {
        return FragmentMistakesCollectionBinding.inflate(layoutInflater)
    }

    /**
     * Ignores the bundle parameter and reads the fragment arguments instead. A missing value, or
     * one that is not a MistakesCountBeanItem, falls back to an empty item, so the lateinit field
     * is always set.
     */
    override fun getBundleValues(bundle: Bundle) {
        arguments.run {
            val value = this?.getSerializable(KEY_MISTAKES_COUNT_BEAN_ITEM)
            mCurrentMistakesCountBeanItem = if(value is MistakesCountBeanItem) {
                value
            } else {
                MistakesCountBeanItem()
            }
        }
    }

    /**
     * Builds the adapter and empty view first, then attaches the refresh listeners.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initMistakesRecordRecycleView()
        setupRefreshLayout()
    }

    /**
     * Builds the filter for one list query from this fragment's subject and the activity's current
     * grade, semester, print-time, mastered and creation-time choices.
     */
    private fun setQueryCondition(): MistakesListDataRequestBean {
        var bean = MistakesListDataRequestBean()
        val mistakesRequestBean = getCurrentActivity()?.getCurrentSubjectGradeSemester()
        bean.subjectCode = mCurrentMistakesCountBeanItem.code
        // Calling toString on a null value yields the text "null". Without a host activity, both
        // codes therefore become that string.
        bean.gradeCode = mistakesRequestBean?.gradeCode.toString()
        bean.semesterCode = mistakesRequestBean?.semesterCode.toString()
        val countMasterStatus = getCurrentActivity()?.getCurrentCountMasterTime()
        // Print times are passed as a whole list. From the second and third lists only the first
        // element is used, and an empty or missing list leaves the bean's default value.
        bean.printTimes = countMasterStatus?.first ?: ArrayList()
        if(!countMasterStatus?.second.isNullOrEmpty()) {
            bean.masterFlag = countMasterStatus.second[0]
        }
        if(!countMasterStatus?.third.isNullOrEmpty()) {
            bean.createTimeCode = countMasterStatus.third[0]
        }
        return bean
    }

    /**
     * Registers every observer against the fragment's lifecycle. The replies arrive
     * asynchronously, so each observer looks up positions again rather than trusting the indexes
     * that were current when the request was sent.
     */
    override fun initViewModel() {
        mJDJumpUtils = JDJumpUtils(requireActivity())

        // Handles the reply to updateMistakesPageData. A first value of -1, the default position
        // of that method, reloads both the activity's tabs and page 1. Any other position with a
        // null second value rebinds only that row's mastered label through a payload.
        mMistakesCollectionFragmentVm.mUpdateMistakesPageData.observe(this) {
            hideLoadingDialog(false)
            PtLogUtils.i(TAG, "initViewModel: mUpdateMistakesPageData =" + it)
            if (it.first == -1) {
                getCurrentActivity()?.queryTabData(true)
                queryMistakesListData(true)
            } else {
                if (it.second == null && mMistakesRecordList.isNotEmpty()) {
                    mMistakesAdapter.setMasterStatus(mMistakesRecordList[it.first])
                    mMistakesAdapter.notifyItemChanged(it.first, "update_master_text")
                }
            }
        }

        // Handles the reply to a list query. When response.first is true, the page replaces the
        // list; otherwise it is appended after the existing records. A null body fails the refresh
        // in the first case and the load-more in the second.
        mMistakesCollectionFragmentVm.mObtainMistakesPageDataResult.observe(this) { response ->
            PtLogUtils.i(TAG, "initViewModel: mObtainMistakesPageDataResult = " + response)
            hideLoadingDialog(false)
            if(response.first) {
                if(response.second == null) {
                    // A failed refresh leaves the current list and selection untouched.
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    mMistakesRecordList.clear()
                    mMistakesRecordList.addAll(response.second?.records ?: ArrayList())
                    if(mMistakesRecordList.isEmpty()) {
                        getCurrentActivity()?.setSelectNum(0)
                        // With nothing to show, the selection count shown by the activity is reset
                        // to 0 and load-more is disabled until data returns.
                        binding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        binding.refreshLayout.setEnableLoadMore(true)
                    }
                    // Collects the ids of every selected entry, records and similar items
                    // together, in one set so the flags can be restored on the newly fetched
                    // objects. For example, a record with examId A that was selected before a
                    // refresh comes back with isSelect true.
                    val selectExamIdSet = mSelectMistakesRecordList.map {
                        if(it is MistakesRecord) {
                            it.examId
                        } else if(it is MistakesSimilarBeanItem) {
                            it.similarExamId
                        } else {
                            ""
                        }
                    }.toSet()

                    // Every record and similar item is assigned a flag, so entries that are no
                    // longer selected are cleared as well.
                    mMistakesRecordList.forEach {
                        it.isSelect = selectExamIdSet.contains(it.examId)
                        it.mistakesSimilarList?.forEach { item ->
                            item.isSelect = selectExamIdSet.contains(item.similarExamId)
                        }
                    }

                    mMistakesAdapter.setNewData(mMistakesRecordList)
                    // A full page of PAGE_SIZE records keeps load-more open; any smaller page ends
                    // it.
                    if (response.second?.records!!.size < PAGE_SIZE) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    binding.refreshLayout.finishRefresh()
                }
            } else {
                if(response.second == null) {
                    binding.refreshLayout.finishLoadMore(false)
                    // Undoes the increment made in onLoadMore, so the next attempt requests the
                    // same page again.
                    mCurrentPage--
                } else {
                    // Appends to the records already shown. The selection restore below then runs
                    // over all records, not only the new page.
                    mMistakesRecordList.addAll(response.second?.records ?: ArrayList())
                    if(mMistakesRecordList.isEmpty()) {
                        getCurrentActivity()?.setSelectNum(0)
                        binding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        binding.refreshLayout.setEnableLoadMore(true)
                    }
                    val selectExamIdSet = mSelectMistakesRecordList.map {
                        if(it is MistakesRecord) {
                            it.examId
                        } else if(it is MistakesSimilarBeanItem) {
                            it.similarExamId
                        } else {
                            ""
                        }
                    }.toSet()

                    mMistakesRecordList.forEach {
                        it.isSelect = selectExamIdSet.contains(it.examId)
                        it.mistakesSimilarList?.forEach { item ->
                            item.isSelect = selectExamIdSet.contains(item.similarExamId)
                        }
                    }

                    mMistakesAdapter.setNewData(mMistakesRecordList)

                    if (response.second?.records!!.size < PAGE_SIZE) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    binding.refreshLayout.finishRefresh()
                }
            }
            // Recomputes the selection totals, which are reported only in edit mode, and tells the
            // activity-scoped view model how many records are now shown.
            changeMistakesSelectStatusNotifyUi()
            mMistakesCollectionVm.mUpdateMistakesRecordData.value = mMistakesRecordList.size
        }

        // Handles the reply to getSimilar for one record. A non-empty list fills that record's
        // similar questions. An empty list starts generation through createSimilar while the
        // loading dialog stays up. A null list, or a record that is no longer listed, collapses
        // the section.
        mMistakesCollectionFragmentVm.mObtainSimilarDataResult.observe(this) { response ->
            PtLogUtils.i(TAG, "initViewModel: mObtainSimilarDataResult = " + response)
            val examId = response.first
            val list = response.second
            val position = getExamIdPosition(examId)
            if(position >= 0 && list != null) {
                if(list.isEmpty()) {
                    mMistakesCollectionFragmentVm.createSimilar(examId)
                } else {
                    hideLoadingDialog(false)
                    // Fetched items are marked COMPLETED, the same value onTypeEnd sets, so they
                    // count as finished and can be selected.
                    list.forEach { it.status = MistakesSimilarContentBean.COMPLETED }
                    // Stored in the reverse of the order received.
                    mMistakesRecordList[position].mistakesSimilarList = list.reversed().toMutableList()

                    // Only similar ids are gathered here, because only this record's similar items
                    // need their flags restored.
                    val selectExamIdSet = mSelectMistakesRecordList.map {
                        if(it is MistakesSimilarBeanItem) {
                            it.similarExamId
                        } else {
                            ""
                        }
                    }.toSet()
                    mMistakesRecordList[position].mistakesSimilarList?.forEach { item ->
                        item.isSelect = selectExamIdSet.contains(item.similarExamId)
                    }

                    // Expanded similar items count toward the selection totals, so the totals are
                    // recomputed before the whole row is rebound.
                    changeMistakesSelectStatusNotifyUi()
                    //刷新
                    mMistakesAdapter.notifyItemChanged(position)
                }
            } else {
                if(position >= 0) {
                    mMistakesRecordList[position].isSimilarExpanded = false
                }
                hideLoadingDialog(false)
            }
        }

        // Handles the reply to createSimilar. A missing session id, or a record that is gone, ends
        // generation: the section collapses if it holds nothing, and the response code picks a
        // dialog or a toast. A session id of INVALID_DATA only shows a toast. Any other id appends
        // a placeholder item and starts polling for its content.
        mMistakesCollectionFragmentVm.mCreateSimilarResult.observe(this) { response ->
            PtLogUtils.i(TAG, "initViewModel: mCreateSimilarResult = " + response)
            hideLoadingDialog(false)
            val examId = response.first
            val position = getExamIdPosition(examId)
            val similarResponse = response.second
            val sessionId = response.third
            if(position < 0 || sessionId == null) {
                if(position >= 0 && mMistakesRecordList[position].mistakesSimilarList.isNullOrEmpty()) {
                    mMistakesRecordList[position].isSimilarExpanded = false
                }
                // Code 500 opens showMaxSingleSimilarDialog, 5001 the unbind dialog and 5002 the
                // bind dialog. Any other code shows the server message as a toast.
                when (similarResponse.code) {
                    RESPONSE_CODE_500 -> showMaxSingleSimilarDialog(similarResponse.message)
                    5001 -> showMaxSessionLimitExceededUnBindDialog(similarResponse.message)
                    5002 -> showMaxSessionLimitExceededBindDialog(similarResponse.message)
                    else -> AppToast.showToastNew(similarResponse.message)
                }
            } else if(sessionId == INVALID_DATA) {
                AppToast.showToastNew(ResString.getString(R.string.pt_mistakes_question_generation))
                // The position is valid here, because a negative position was already handled by
                // the first branch.
                if(mMistakesRecordList[position].mistakesSimilarList.isNullOrEmpty()) {
                    mMistakesRecordList[position].isSimilarExpanded = false
                }
            } else {
                // 占位的生成中条目
                val generatingItem = MistakesSimilarBeanItem()
                // The placeholder is appended last. mObtainCreateSimilarDataResult and the
                // TypeWriter callbacks all update it through lastOrNull.
                generatingItem.isGeneratingItem = true
                val similarList = mMistakesRecordList[position].mistakesSimilarList
                if (similarList == null) {
                    mMistakesRecordList[position].mistakesSimilarList = mutableListOf(generatingItem)
                } else {
                    similarList.add(generatingItem)
                }
                // The first poll passes the session id with false. Later polls in
                // mObtainCreateSimilarDataResult pass the similarExamId returned by the previous
                // poll, with true.
                mMistakesCollectionFragmentVm.getCreateSimilarData(examId, sessionId, false)
            }
        }

        // Handles one poll result for generated content. If the record is no longer listed, the
        // loop ends without any UI change.
        mMistakesCollectionFragmentVm.mObtainCreateSimilarDataResult.observe(this) { response ->
            PtLogUtils.i(TAG, "initViewModel: mObtainCreateSimilarDataResult = " + response)
            val examId = response.first
            val position = getExamIdPosition(examId)
            if(position < 0) return@observe
            val similarExamId = response.second
            val createSimilarDataBean = response.third
            // Always the last similar item of the record, normally the placeholder added in
            // mCreateSimilarResult, so polled content lands on the newest item.
            val currentMessage = mMistakesRecordList[position].mistakesSimilarList?.lastOrNull()
            currentMessage?.apply {
                this.similarExamId = similarExamId
            }
            if(createSimilarDataBean != null) {
                currentMessage?.apply {
                    this.content = createSimilarDataBean.content
                    this.status = createSimilarDataBean.status
                }
            } else {
                currentMessage?.apply {
                    this.status = MistakesSimilarContentBean.ERROR
                }
            }
            if(currentMessage != null) {
                // This switch drives a polling loop. COMPLETED types the final text and ends the
                // loop, and ERROR drops the placeholder. Any other status types the partial
                // text and asks again with the same similarExamId, so the next result comes back
                // to this observer.
                when(currentMessage.status) {
                    MistakesSimilarContentBean.COMPLETED -> {
                        // After stopAllWriters the map holds no entry for this examId, so the safe
                        // call types nothing.
                        mTypeWriters[examId]?.type(currentMessage.content, true)
                    }
                    MistakesSimilarContentBean.ERROR -> {
                        AppToast.showToastNew(ResString.getString(R.string.PT_Content_OralMath_QuesetFailed_Tips_Message))
                        // Drops the failed item. A record left with no similar items is collapsed.
                        mMistakesRecordList[position].mistakesSimilarList?.removeLastOrNull()
                        if(mMistakesRecordList[position].mistakesSimilarList.isNullOrEmpty()) {
                            mMistakesRecordList[position].isSimilarExpanded = false
                        }
                        mMistakesAdapter.notifyItemChanged(position)
                    }
                    else -> {
                        mTypeWriters[examId]?.type(currentMessage.content, false)
                        mMistakesCollectionFragmentVm.getCreateSimilarData(examId, similarExamId, true)
                    }
                }
            }
        }

        // A successful feedback submission shows a thank-you toast; a false result shows nothing.
        mAiCommonViewModel.mFeedbackReportInfoSubmitResultLiveData.observe(this) {
            if(it) {
                AppToast.showToastNew(getString(R.string.pt_ai_thanks_feedback))
            }
        }
    }

    /**
     * Scoped to this fragment rather than to the activity, and created lazily on first use.
     */
    internal val mAiCommonViewModel: AiCommonViewModel by lazy {
        ViewModelProvider(this).get(AiCommonViewModel::class.java)
    }

    /**
     * One TypeWriter per examId. An entry is replaced when a new generation starts for that record
     * and removed by stopAllWriters.
     */
    private val mTypeWriters: HashMap<String, TypeWriter> = hashMapOf()
    /**
     * Creates the TypeWriter for one record. Each callback looks the record up again by id,
     * because the list can be reloaded or shrink while text is being typed; a record that is gone
     * is skipped. Every callback writes to the record's last similar item.
     */
    private fun setUpOnContentTypewriterListener(examId: String) {
        val typeWriter = TypeWriter(examId)
        typeWriter.onTypewriterListener = object : TypeWriter.OnTypewriterListener {

            override fun onTypeStart(text: String, id: String) {
                val position = getExamIdPosition(id)
                if(position >= 0) {
                    mMistakesRecordList[position].mistakesSimilarList?.lastOrNull()?.typedContent = text
                    updateReceiverSessionMessage(position)
                }
            }

            override fun onTyping(text: String, id: String) {
                val position = getExamIdPosition(id)
                if(position >= 0) {
                    PtLogUtils.i(TAG, "onTyping: text: $text; position: $position")
                    mMistakesRecordList[position].mistakesSimilarList?.lastOrNull()?.typedContent = text
                    // GENERATING marks text still being typed, and onTypeEnd sets COMPLETED.
                    mMistakesRecordList[position].mistakesSimilarList?.lastOrNull()?.status = MistakesSimilarContentBean.GENERATING
                    updateReceiverSessionMessage(position)
                }
            }

            // Marks the item COMPLETED even when finished is false, but rebinds the row only when
            // finished is true.
            override fun onTypeEnd(text: String, finished: Boolean, id: String) {
                val position = getExamIdPosition(id)
                if(position >= 0) {
                    mMistakesRecordList[position].mistakesSimilarList?.lastOrNull()?.typedContent = text
                    mMistakesRecordList[position].mistakesSimilarList?.lastOrNull()?.status = MistakesSimilarContentBean.COMPLETED
                    if(finished) {
                        updateReceiverSessionMessage(position)
                    }
                }
            }
        }
        // Overwrites any earlier entry for this examId. The click handlers call resetTypeWriter on
        // the earlier one before creating a new one.
        mTypeWriters[examId] = typeWriter
    }

    /**
     * Rebinds one row with a payload, so the adapter can refresh only the similar item that is
     * being generated.
     */
    private fun updateReceiverSessionMessage(position: Int) {
        mMistakesAdapter.notifyItemChanged(position, "update_generating_similar_item")
    }

    /**
     * Does nothing when no writer exists for the examId.
     */
    private fun resetTypeWriter(examId: String) {
        mTypeWriters[examId]?.reset()
    }

    /**
     * Removes deleted data. pair.first holds examIds of records and pair.second holds
     * similarExamIds of similar items. Records whose similar list becomes empty are collapsed, the
     * whole list is rebound, and the same ids are dropped from the selection.
     */
    fun notifyAllData(pair: Pair<List<String>, List<String>>) {
        mMistakesRecordList.removeAll { pair.first.contains(it.examId) }
        mMistakesRecordList.map { record ->
            record.mistakesSimilarList?.removeAll { similar ->
                pair.second.contains(similar.similarExamId)
            }
            if(record.mistakesSimilarList.isNullOrEmpty()) {
                record.isSimilarExpanded = false
            }
        }

        // The record count is pushed to the shared view model only when the list has become empty.
        if(mMistakesRecordList.isEmpty()) {
            mMistakesCollectionVm.mUpdateMistakesRecordData.value = mMistakesRecordList.size
        }
        mMistakesAdapter.notifyDataSetChanged()

        mSelectMistakesRecordList.removeAll {
            when (it) {
                is MistakesRecord -> pair.first.contains(it.examId)
                is MistakesSimilarBeanItem -> pair.second.contains(it.similarExamId)
                else -> false
            }
        }
    }

    /**
     * Reopens load-more after finishLoadMoreWithNoMoreData has closed it.
     */
    fun resetNoMoreData() {
        binding.refreshLayout.resetNoMoreData()
    }

    /**
     * Sends a list query for mCurrentPage. A reset first returns to page 1 and stops all
     * generation, so poll replies for the old list do not type into the new one. The loading
     * dialog shown here is hidden by the list-result observer.
     */
    fun queryMistakesListData(isResetRefresh: Boolean = false) {
        if(isResetRefresh) {
            mCurrentPage = 1

            // 停止所有的写入
            stopAllWriters()
        }
        val mistakesListDataRequestBean = setQueryCondition()
        PtLogUtils.i(TAG, "queryMistakesListData: mistakesListDataRequestBean = "
                + mistakesListDataRequestBean + ", isResetRefresh: " + isResetRefresh)
        showLoadingDialog(false, false, ResString.getString(R.string.PT_Loading_Tips))
        mMistakesCollectionFragmentVm.getMistakesPageData(
            mCurrentPage, PAGE_SIZE, isResetRefresh, mistakesListDataRequestBean)
    }

    /**
     * Cancels the view model's pending requests, then ends and resets each writer and empties the
     * map. After this, the observers' mTypeWriters lookups find nothing.
     */
    private fun stopAllWriters() {
        mMistakesCollectionFragmentVm.cancelAllRequests()
        mTypeWriters.forEach {
            it.value.endTypewriter()
            it.value.reset()
        }
        mTypeWriters.clear()
    }
    /**
     * Set to false when the picture preview is opened, so the next onResume skips one reload. It
     * is set back to true after every resume.
     */
    private var mIsShouldRefresh = true
    override fun onResume() {
        PtLogUtils.i(TAG, "onResume")
        super.onResume()
        // No reload while in edit mode, or when returning from the picture preview.
        if(mEditMode == STATE_DEFAULT && mIsShouldRefresh) {
            queryMistakesListData(true)
        }
        mIsShouldRefresh = true
    }

    override fun onPause() {
        super.onPause()
        PtLogUtils.i(TAG, "onPause")
    }

    /**
     * Sets up the list, the empty view and three click listeners. Every position they receive
     * indexes into mMistakesRecordList.
     */
    private fun initMistakesRecordRecycleView() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The feature flag is passed in when the adapter is built.
        mMistakesAdapter = MistakesAdapter(mMistakesRecordList, GrayFunctionManager.isMistakeBookGeneralizationEnabled)
        binding.rvMistakes.layoutManager = layoutManager
        mMistakesAdapter.bindToRecyclerView(binding.rvMistakes)
        setEmptyView()

        mMistakesAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mMistakesRecordList[position]
            when (view.id) {
                // The selection toggle flips the flag first and flips it back if the selection
                // already holds MAX_ONE_HUNDRED entries. For example, the 101st tap shows a toast
                // and leaves the row unselected.
                R.id.iv_mistakes_select, R.id.tv_time_and_count -> {
                    item.isSelect = !item.isSelect
                    if(item.isSelect) {
                        if(mSelectMistakesRecordList.size >= MAX_ONE_HUNDRED) {
                            AppToast.showToastNew(ResString.getString(R.string.pt_mistakes_max_one_hundred))
                            item.isSelect = !item.isSelect
                            return@setOnItemChildClickListener
                        } else {
                            addMistakesRecord(item)
                            changeMistakesSelectStatusNotifyUi()
                            adapter.notifyItemChanged(position, "update_select_status")
                        }
                    } else {
                        removeMistakesRecord(item)
                        changeMistakesSelectStatusNotifyUi()
                        adapter.notifyItemChanged(position, "update_select_status")
                    }
                }
                R.id.tv_master -> {
                    showLoadingDialog(false, false, ResString.getString(R.string.PT_Loading_Tips))
                    var mistakesRequestBean = MistakesRequestBean()
                    // Any masterFlag other than 0 is sent as 0, so the value toggles between 0 and
                    // 1.
                    if(item.masterFlag == 0) {
                        mistakesRequestBean.masterFlag = 1
                    } else {
                        mistakesRequestBean.masterFlag = 0
                    }
                    mistakesRequestBean.examId = item.examId
                    // The loading dialog is hidden by the mUpdateMistakesPageData observer.
                    updateMistakesPageData(position, mistakesRequestBean)
                }
                R.id.iv_mistakes_edit -> {
                    mMistakesRecord = item
                    getCurrentActivity()?.getMistakesDictData(true)
                }
                R.id.iv_mistakes_pic -> {
                    MistakesPreviewDetailActivity.forward(requireActivity(), arrayListOf(item.examImage))
                    // Stops the next onResume from reloading when the user comes back from the
                    // preview.
                    mIsShouldRefresh = false
                }
                R.id.tvExtrapolateSimilarProblems -> {
                    // Expanding a record that has no similar questions starts a fetch with a fresh
                    // TypeWriter. Collapsing, or expanding existing items, only refreshes the
                    // totals and the row.
                    item.isSimilarExpanded = !item.isSimilarExpanded
                    if (item.isSimilarExpanded && item.mistakesSimilarList.isNullOrEmpty()) {
                        // 有可能重复点击展开and收起
                        resetTypeWriter(item.examId)
                        setUpOnContentTypewriterListener(item.examId)
                        startExtrapolateSimilarProblems(item)
                    } else {
                        changeMistakesSelectStatusNotifyUi()
                        mMistakesAdapter.notifyItemChanged(position, "update_similar_item")
                    }
                }

                R.id.btn_another_question -> {
                    // Asks for one more similar question for this record, using a fresh TypeWriter
                    // and the loading dialog. The reply arrives in mCreateSimilarResult.
                    resetTypeWriter(item.examId)
                    setUpOnContentTypewriterListener(item.examId)
                    showLoadingDialog(false, false, ResString.getString(R.string.PT_Loading_Tips))
                    mMistakesCollectionFragmentVm.createSimilar(item.examId)
                }

                R.id.aiv_report -> {
                    showAiCreationSessionFeedbackDialog(item)
                }
            }
        }

        // A long press on any child view asks the activity to enter edit mode and consumes the
        // event.
        mMistakesAdapter.setOnItemChildLongClickListener { _, _, _ ->
            getCurrentActivity()?.enterEditMode()
            true
        }

        mMistakesAdapter.setOnSimilarItemClickListener(object : MistakesAdapter.OnSimilarItemClickListener {
            // Deletion goes through the activity-scoped view model with no record ids and this one
            // similar id.
            override fun onSimilarItemDelete(position: Int, index: Int, similarExamId: String) {
                PtLogUtils.i(TAG, "onSimilarItemDelete: mMistakesRecordList = "
                        + mMistakesRecordList)
                showLoadingDialog(false, false, ResString.getString(R.string.PT_Loading_Tips))
                mMistakesCollectionVm.delMistakesPageData(arrayListOf(), listOf(similarExamId), true)
            }

            // Applies the same flip-then-revert cap as record selection to the similar item at
            // index within the record at position.
            override fun onSimilarItemSelect(position: Int, index: Int, similarExamId: String) {
                val similarItem = mMistakesRecordList[position].mistakesSimilarList?.get(index)
                similarItem?.apply {
                    isSelect = !this.isSelect
                    if(isSelect) {
                        if(mSelectMistakesRecordList.size >= MAX_ONE_HUNDRED) {
                            AppToast.showToastNew(ResString.getString(R.string.pt_mistakes_max_one_hundred))
                            isSelect = !isSelect
                            return
                        } else {
                            addMistakesRecord(this)
                            changeMistakesSelectStatusNotifyUi()
                            mMistakesAdapter.notifyItemChanged(position, "update_select_status")
                        }
                    } else {
                        removeMistakesRecord(this)
                        changeMistakesSelectStatusNotifyUi()
                        mMistakesAdapter.notifyItemChanged(position, "update_select_status")
                    }
                }
            }
        })
    }

    /**
     * Removes one similar question from the selection and from its record, collapsing the record
     * if nothing remains. An id that is not listed does nothing.
     */
    fun deleteSingleSimilar(similarExamId: String) {
        val index = getSimilarExamIdPosition(similarExamId) ?: return
        val mistakesRecord = mMistakesRecordList[index.first]
        mSelectMistakesRecordList.removeAll { it is MistakesSimilarBeanItem && it.similarExamId == similarExamId }
        mistakesRecord.mistakesSimilarList?.removeAll {
            it.similarExamId == similarExamId
        }
        if(mistakesRecord.mistakesSimilarList.isNullOrEmpty()) {
            mistakesRecord.isSimilarExpanded = false
        }

        mMistakesAdapter.notifyItemChanged(index.first)
        changeMistakesSelectStatusNotifyUi()
    }

    /**
     * Returns the pair (record index, similar index) for the first similar item with the id, or
     * null. The return inside forEachIndexed leaves the whole function, because that lambda is
     * inlined.
     */
    private fun getSimilarExamIdPosition(targetId: String): Pair<Int, Int>? {
        mMistakesRecordList.forEachIndexed { index1, parentItem ->
            val childList = parentItem.mistakesSimilarList ?: return@forEachIndexed
            childList.forEachIndexed { index2, childItem ->
                if (childItem.similarExamId == targetId) {
                    return index1 to index2
                }
            }
        }
        return null
    }

    /**
     * Returns the index of the first record with the examId, or -1. Callers check for a negative
     * result because the list may have changed since their request was sent.
     */
    private fun getExamIdPosition(targetId: String): Int {
        mMistakesRecordList.forEachIndexed { index1, parentItem ->
            if (parentItem.examId == targetId) {
                return index1
            }
        }
        return -1
    }

    /**
     * The result arrives in mObtainSimilarDataResult, which also hides the loading dialog or moves
     * on to creation.
     */
    private fun startExtrapolateSimilarProblems(mistakesRecord: MistakesRecord) {
        showLoadingDialog(false, false, ResString.getString(R.string.PT_Loading_Tips))
        mMistakesCollectionFragmentVm.getSimilar(mistakesRecord.examId)
    }

    /**
     * The position defaults to -1, which the mUpdateMistakesPageData observer handles by reloading
     * the tabs and page 1.
     */
    fun updateMistakesPageData(position: Int = -1,
                               mistakesRequestBean: MistakesRequestBean) {
        mMistakesCollectionFragmentVm.updateMistakesPageData(position, mistakesRequestBean)
    }

    /**
     * Builds the empty view that the adapter shows when the list is empty. Its retry button opens
     * the camera screen for recording a new mistake.
     */
    private fun setEmptyView() {
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_mistakes_collection, null)
        mErrorPageView = emptyView.findViewById(R.id.error_page)
        mErrorPageView.setErrorContent(ResString.getString(R.string.pt_mistakes_none), true)
        val retryText = ResString.getString(R.string.pt_mistakes_record)
        mErrorPageView.setRetryText(retryText)
        mMistakesAdapter.setEmptyView(emptyView)
        mErrorPageView.setOnRetryClickListener(object : CustomErrorPageView.OnRetryClickListener {
            override fun onRetryClick() {
                val info = getCurrentActivity()?.getCurrentSubjectGradeSemester()
                // Saves the current subject, grade and semester as JSON under this key before the
                // camera screen starts. With no activity, null is stored.
                SPUtils.getInstance().put("key_current_subject_grade_semester",
                    info?.toJson())
                IntentUtils.launchTargetActivityWithBundle(context, MistakesTakeCameraActivity::class.java,
                    MistakesTakeCameraActivity.newBundle(R.layout.view_camera_mask_mistakes))
            }
        })
    }

    private fun setupRefreshLayout() {
        binding.refreshLayout.setOnMultiListener(object : OnMultiListener {
            // In edit mode a pull sends no query. In either mode, the header is finished after
            // 2000 ms.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if(mEditMode != STATE_EDIT) {
                    queryMistakesListData(true)
                    getCurrentActivity()?.queryTabData(true)
                }
                binding.refreshLayout.finishRefresh(2000)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances the page before querying; mObtainMistakesPageDataResult moves it back
                // if the load fails.
                mCurrentPage++
                queryMistakesListData()
            }

            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {}

            override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, extendHeight: Int) {}

            override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, extendHeight: Int) {}

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {}

            override fun onFooterMoving(footer: RefreshFooter?, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, extendHeight: Int) {}

            override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, extendHeight: Int) {}

            override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, extendHeight: Int) {
            }

            override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {}

            // Every refresh state change asks the activity to reset its button colours.
            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                getCurrentActivity()?.resetAllButtonColorsBgFragment()
            }
        })

        binding.refreshLayout.setRefreshHeader(CustomClassicsHeader(requireActivity()))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(requireActivity()))
        // Allows the header to be dragged to twice its height and sets the footer height to 60.
        binding.refreshLayout.setHeaderMaxDragRate(2.0f)
        binding.refreshLayout.setFooterHeight(60.0f)
    }

    /**
     * Splits the selection for batch actions. The first list pairs each id with "0" for a record
     * or "1" for a similar item. The second list holds the examId field for both kinds, so a
     * similar item contributes its examId rather than its similarExamId. For example, a selected
     * record A and a similar item S give [(A,"0"),(S,"1")] and [A, S.examId].
     */
    fun getSelectMistakesExamId(): Pair<List<QuestionIdBean>, List<String>> {
        val mistakesExamIdBeans = ArrayList<QuestionIdBean>()
        val mistakesExamIds = ArrayList<String>()
        mSelectMistakesRecordList.forEach {
            if (it is MistakesRecord) {
                mistakesExamIdBeans.add(QuestionIdBean(it.examId, "0"))
                mistakesExamIds.add(it.examId)
            } else if (it is MistakesSimilarBeanItem) {
                mistakesExamIdBeans.add(QuestionIdBean(it.similarExamId, "1"))
                mistakesExamIds.add(it.examId)
            }
        }
        return Pair(mistakesExamIdBeans, mistakesExamIds)
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity. Every caller uses
     * a safe call, so in those cases nothing happens.
     */
    private fun getCurrentActivity(): MistakesCollectionActivity? {
        return activity as? MistakesCollectionActivity
    }

    /**
     * Toggles select-all. If every record is selected and no selected, expanded record has a
     * finished but unselected similar item, everything is deselected. Otherwise all records are
     * selected, along with the finished similar items of expanded records.
     */
    fun changeMistakesSelectStatus() {
        if (mMistakesRecordList.isNotEmpty()) {
            if (mMistakesRecordList.none { item ->
                    (!item.isSelect) ||
                    (item.isSelect && item.isSimilarExpanded && !item.mistakesSimilarList.isNullOrEmpty() &&
                            item.mistakesSimilarList?.any {
                                it.isEndStatus() && !it.isSelect
                            } == true)
            }) {
                mMistakesRecordList.forEach { item ->
                    item.isSelect = false
                    item.mistakesSimilarList?.forEach { similar ->
                        similar.isSelect = false
                    }
                }
                mMistakesRecordList.forEach {
                    removeMistakesRecord(it)
                    it.mistakesSimilarList?.forEach { similar ->
                        removeMistakesRecord(similar)
                    }
                }
            } else {
                mMistakesRecordList.forEach { item ->
                    item.isSelect = true
                    if(item.isSimilarExpanded) {
                        item.mistakesSimilarList?.forEach { similar ->
                            if (similar.isEndStatus()) {
                                similar.isSelect = true
                            }
                        }
                    }
                }
                // Holds only the entries newly added by this call (addMistakesRecord returns null
                // for entries already selected), so an overflow can remove exactly those entries.
                val allSelectList = mutableListOf<Any>()
                mMistakesRecordList.forEach {
                    addMistakesRecord(it)?.run {
                        allSelectList.add(this)
                    }

                    if(it.isSimilarExpanded) {
                        it.mistakesSimilarList?.forEach { similar ->
                            if (similar.isEndStatus()) {
                                addMistakesRecord(similar)?.run {
                                    allSelectList.add(this)
                                }
                            }
                        }
                    }
                }
                // On overflow, the entries added by this call are removed from the selection and a
                // toast is shown. For example, with 95 already selected, adding 10 gives 105, so
                // those 10 are taken out again. The method returns before the totals and rows are
                // refreshed.
                if(mSelectMistakesRecordList.size > MAX_ONE_HUNDRED) {
                    val selectList = allSelectList.filterIsInstance<MistakesRecord>().map { it.examId }
                    val similarSelectList = allSelectList.filterIsInstance<MistakesSimilarBeanItem>().map { it.similarExamId }
                    mMistakesRecordList.forEach {
                        it.isSelect = selectList.contains(it.examId)
                        it.mistakesSimilarList?.forEach { similar ->
                            similar.isSelect = similarSelectList.contains(similar.similarExamId)
                        }
                    }
                    mSelectMistakesRecordList.removeAll(allSelectList)
                    AppToast.showToastNew(ResString.getString(R.string.pt_mistakes_max_one_hundred))
                    return
                }
            }
        } else {
            mMistakesRecordList.forEach { item ->
                item.isSelect = false
                item.mistakesSimilarList?.forEach { similar ->
                    similar.isSelect = false
                }
            }
            mMistakesRecordList.forEach {
                removeMistakesRecord(it)
                it.mistakesSimilarList?.forEach { similar ->
                    removeMistakesRecord(similar)
                }
            }
        }
        changeMistakesSelectStatusNotifyUi()
        mMistakesAdapter.notifyItemRangeChanged(0, mMistakesRecordList.size, "update_select_status")
    }

    /**
     * Adds the entry unless one of the same type with the same id is already present. Returns the
     * entry when it was added and null when it was a duplicate.
     */
    private fun addMistakesRecord(any: Any): Any? {
        for (existingItem in mSelectMistakesRecordList) {
            val isSame = when {
                existingItem is MistakesRecord && any is MistakesRecord ->
                    existingItem.examId == any.examId
                existingItem is MistakesSimilarBeanItem && any is MistakesSimilarBeanItem ->
                    existingItem.similarExamId == any.similarExamId
                else -> false
            }
            if (isSame) {
                return null
            }
        }
        mSelectMistakesRecordList.add(any)
        return any
    }

    /**
     * Removes every selected entry of the same type with the same id; an entry of the other type
     * never matches.
     */
    private fun removeMistakesRecord(any: Any) {
        mSelectMistakesRecordList.removeAll {
            when {
                it is MistakesRecord && any is MistakesRecord ->
                    it.examId == any.examId
                it is MistakesSimilarBeanItem && any is MistakesSimilarBeanItem ->
                    it.similarExamId == any.similarExamId
                else -> false
            }
        }
    }

    /**
     * Reports only in edit mode. It counts selected records plus expanded records whose similar
     * items are all selected, and compares that with the record count plus expanded records whose
     * similar items have all ended. For example, 3 selected records, one expanded with 2 finished
     * and selected similar items, give 3+1 against 3+1, so all-selected is shown. An expanded
     * record with an empty similar list counts on both sides, because all on an empty list is
     * true.
     */
    private fun changeMistakesSelectStatusNotifyUi() {
        if(mEditMode == STATE_EDIT) {
            val mainSelectedCount = mMistakesRecordList.count { it.isSelect }
            val mistakesSimilarSelectedCount = mMistakesRecordList.count { mistakesRecord ->
                mistakesRecord.isSimilarExpanded &&
                        mistakesRecord.mistakesSimilarList?.all { similar -> similar.isSelect } == true
            }
            val totalSelectedCount = mainSelectedCount + mistakesSimilarSelectedCount
            val mistakesSimilarEndStatus = mMistakesRecordList.count { mistakesRecord ->
                mistakesRecord.isSimilarExpanded &&
                        mistakesRecord.mistakesSimilarList?.all { similar -> similar.isEndStatus() } == true
            }
            if (totalSelectedCount == mMistakesRecordList.size + mistakesSimilarEndStatus) {
                getCurrentActivity()?.setAllSelectStatus(true, totalSelectedCount)
            } else {
                getCurrentActivity()?.setAllSelectStatus(false)
            }
            getCurrentActivity()?.setSelectNum(mSelectMistakesRecordList.size)
        }
    }

    /**
     * Switches the adapter to edit mode and hides the retry button in the empty view.
     */
    fun enterEditMode() {
        mEditMode = STATE_EDIT
        mMistakesAdapter.setEditMode(mEditMode)
        mErrorPageView.setRetryVisible(View.GONE)
    }

    /**
     * Returns the live list that the adapter renders, not a copy.
     */
    fun getCurrentMistakesRecordList(): MutableList<MistakesRecord> {
        return mMistakesRecordList
    }

    /**
     * Leaves edit mode, clearing every record and similar flag and the whole selection before the
     * adapter switches back.
     */
    fun exitEditMode() {
        mEditMode = STATE_DEFAULT
        mMistakesRecordList.forEach {
            it.isSelect = false
            it.mistakesSimilarList?.forEach { similarItem ->
                similarItem.isSelect = false
            }
        }
        mSelectMistakesRecordList.clear()
        mErrorPageView.setRetryVisible(View.VISIBLE)
        mMistakesAdapter.setEditMode(mEditMode)
    }

    /**
     * Opened for response code 500; its one button only dismisses the dialog.
     */
    private fun showMaxSingleSimilarDialog(msg: String?) {
        AiTipsAlertDialog.Builder.Builder(getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(msg ?: "")
            .setPositiveButton(getText(R.string.PT_Know_Btn)) { dialog, _ ->
                dialog?.dismiss()
            }.show(requireContext())
    }

    /**
     * Same layout as showMaxSingleSimilarDialog, used for response code 5002.
     */
    private fun showMaxSessionLimitExceededBindDialog(msg: String?) {
        AiTipsAlertDialog.Builder.Builder(getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(msg ?: "")
            .setPositiveButton(getText(R.string.PT_Know_Btn)) { dialog, _ ->
                dialog?.dismiss()
            }.show(requireContext())
    }

    /**
     * Used for response code 5001. The negative button opens the shop through mJDJumpUtils, the
     * positive button requests permission and jumps through IntentUtils, and a close button is
     * also shown.
     */
    private fun showMaxSessionLimitExceededUnBindDialog(msg: String?) {
        AiTipsAlertDialog.Builder.Builder(getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(msg ?: "")
            .setNegativeButton(getText(R.string.PT_Main_GoBuy)) { dialog, _ ->
                dialog?.dismiss()
                mJDJumpUtils?.jumpToJDShop()
            }
            .setPositiveButton(getText(R.string.PT_Syn_Btn)) { dialog, _ ->
                dialog?.dismiss()
                IntentUtils.requestPermissionAndJumpIxteMex(requireActivity())
            }
            .showCloseButton()
            .show(requireContext())
    }
    /**
     * Opens the feedback sheet for one record. It hides the keyboard, dismisses any sheet still
     * open, and shows the new sheet after a 300 ms delay posted on the root view. The delayed call
     * reads the field at run time, so it shows whatever sheet is stored then.
     */
    private fun showAiCreationSessionFeedbackDialog(mistakesRecord: MistakesRecord) {
        SoftKeyBoardUtil.getInstance().hideSoftInput(requireActivity())
        mAiFeedbackBottomSheetDialog?.dismiss()
        mAiFeedbackBottomSheetDialog = AiFeedbackBottomSheetDialog.newInstance("AI_ERROR_EXAMPLE")
        mAiFeedbackBottomSheetDialog?.mOnDismissListener = object : AiFeedbackBottomSheetDialog.OnDismissListener {
            override fun onDismiss() {
                mAiFeedbackBottomSheetDialog = null
            }
        }
        // 提交对当前错题的反馈
        mAiFeedbackBottomSheetDialog?.mOnClickListener = AiFeedbackClickListener(mistakesRecord, this)
        binding.root.postDelayed({
            mAiFeedbackBottomSheetDialog?.show(parentFragmentManager)
        }, 300L)
    }

}
