/*
 * Runs a mistakes collection screen: subject tabs over a ViewPager2 of fragments, a grade and
 * semester title that opens a selection dialog, three filter buttons that open a horizontal option
 * list, and an edit mode for selecting, exporting, deleting and printing questions. The current
 * subject, grade and semester live in currentSubjectGradeSemesterBean, which is read from SPUtils
 * at start, replaced by a new intent, changed by dialog results and saved again on stop. Data
 * arrives through the LiveData observers set in initViewModel, and each view model result either
 * rebuilds or relabels the tabs, opens the dialog, or triggers sharing, printing or a list
 * refresh. Calls aimed at fragments always go to the page currently shown by the pager.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.AppToast
import com.example.model_common.ext.dp2Px
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.gson
import com.zaltalor.baselib.setBold
import com.zaltalor.baselib.setDrawableEnd
import com.zaltalor.baselib.setNormal
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.visible
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.mistakes.CustomMultiItemEntity
import com.zaltalor.cloud.api.bean.mistakes.MistakesComposingBean
import com.zaltalor.cloud.api.bean.mistakes.MistakesCountBeanItem
import com.zaltalor.cloud.api.bean.mistakes.MistakesTitle
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.mistakesCollection.adapter.FilterConditionAdapter
import com.zaltalor.mobileprint.ai.mistakesCollection.adapter.MistakesFragmentStateAdapter
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.FilterConditionBean
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.MistakesPayloadBean
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.MistakesRequestBean
import com.zaltalor.mobileprint.ai.mistakesCollection.constant.MistakesFilePath
import com.zaltalor.mobileprint.ai.mistakesCollection.dialog.GradeSubjectsDialogFragment
import com.zaltalor.mobileprint.ai.mistakesCollection.interface_.OnMistakesManagerChildClickListener
import com.zaltalor.mobileprint.ai.mistakesCollection.viewModel.MistakesCollectionVm
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityMistakesCollectionBinding
import com.zaltalor.mobileprint.widget.TextViewTabView
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.zaltalor.weixin.api.entity.HttpDocumentDataBean
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import lanviRex.splitByDelimiter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixteMex.common.CommonUtil
import sharepresenter.ShareManager
import utils.IntentUtils
import utils.ResString
import widget.CustomErrorPageView

class MistakesCollectionActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityMistakesCollectionBinding>(),
    EmptyInterface, View.OnClickListener {
    /**
     * Codes stored when the saved grade or semester is empty, paired with the default display
     * strings set in setGradeAndSemesterTitle.
     */
    companion object {
        private const val FIRST_SEMESTER_CODE = "first_semester"
        private const val FIRST_GRADE_CODE = "first_grade"
    }

    /**
     * Held so onDestroy can dismiss the dialog if it is still open.
     */
    private var mDelMistakesDialog: CustomDialog.Builder? = null
    /**
     * One entry per subject; index i is both tab i and pager page i, so the tab text, the page
     * adapter and getCurrentTabBean all index this same list.
     */
    private var mMistakesCountBeanList: MutableList<MistakesCountBeanItem> = mutableListOf()
    /**
     * Shared selection that fragments can read through getCurrentSubjectGradeSemester; when it is
     * null, every ?. assignment to it is skipped without an error.
     */
    private var currentSubjectGradeSemesterBean: MistakesRequestBean? = null
    private var mMistakesFragmentStateAdapter: MistakesFragmentStateAdapter? = null
    /**
     * Flat list handed to the selection dialog: a title entry, then subjects, then a title and
     * grades, then a title and semesters.
     */
    private val switchGradesList = arrayListOf<CustomMultiItemEntity>()
    private val mMistakesCollectionViewModel: MistakesCollectionVm by lazy {
        ViewModelProvider(this)[MistakesCollectionVm::class.java]
    }
    /**
     * Formatted "grade·semester" title; showSubjectsDialog splits it at "·" to preselect grade and
     * semester in the dialog.
     */
    private var mVariableTitle: String = ""
    /**
     * Option lists for the count, mastered and entry-time filters; getCurrentCountMasterTime reads
     * the selected request codes from them, and initFilterConditionData replaces all three on
     * every page change.
     */
    private var mFilterConditionCountList: MutableList<FilterConditionBean> = mutableListOf()
    private var mFilterConditionMasterList: MutableList<FilterConditionBean> = mutableListOf()
    private var mFilterConditionTimeList: MutableList<FilterConditionBean> = mutableListOf()
    /**
     * Created in initView, which runs before any filter button click can reach onClick.
     */
    private lateinit var mFilterConditionAdapter: FilterConditionAdapter
    /**
     * Id of the filter button whose option list is open, or -1 when none is open;
     * handleButtonClick uses it to toggle.
     */
    private var mLastClickedButtonId = -1
    /**
     * Filter button whose label is replaced with the chosen option text when an option is clicked.
     */
    private var mSelectTabView: TextView? = null

    override fun createPresenter(): EmptyPresenter = EmptyPresenter(this)

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityMistakesCollectionBinding {
        return ActivityMistakesCollectionBinding.inflate(layoutInflater)
    }

    override fun getIntentExtras(intent: Intent?) {
        super.getIntentExtras(intent)
        // The selection comes from the saved preference here, not from the intent extras.
        currentSubjectGradeSemesterBean = getSubjectGradeSemesterFromSp()
        PtLogUtils.i(TAG, "getIntentExtras: mCurrentSubjectGradeSemesterBean = ${currentSubjectGradeSemesterBean?.toString() ?: "null"}")
    }

    /**
     * Parses the JSON written by saveCurrentSubjectGradeSemester, and falls back to an empty bean
     * when gson yields null.
     */
    private fun getSubjectGradeSemesterFromSp(): MistakesRequestBean {
        return gson.fromJson<MistakesRequestBean>(
            SPUtils.getInstance().getString("key_current_subject_grade_semester")!!,
            object : TypeToken<MistakesRequestBean>() {}.type
        ) ?: MistakesRequestBean()
    }

    /**
     * Reuses this screen for a new intent: the selection becomes the serialized
     * "key_mistakes_request_bean" extra (null when the extra is absent or of another type), and
     * then only the tab labels, the current page's paging state and the title are refreshed.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        this.currentSubjectGradeSemesterBean =
            getIntent()?.getSerializableExtra("key_mistakes_request_bean") as? MistakesRequestBean
        // This success toast is shown on every new intent, whatever the extra holds.
        AppToast.showToastNew(ResString.getString(R.string.pt_mistakes_success_join))
        queryTabData(true)
        getCurrentFragment()?.resetNoMoreData()
        setGradeAndSemesterTitle()
        // Posted so it runs after pending layout; 80dp is the same bottom padding that
        // exitEditMode restores.
        binding.vpFileList.post {
            binding.vpFileList.setPadding(0, 0, 0, 80f.dp2Px())
        }
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Pushes the content below the title bar by the title bar's top padding.
        binding.llContentWrap.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    /**
     * The filter adapter is built here so mFilterConditionAdapter is initialized before any filter
     * button can be clicked.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setGradeAndSemesterTitle()
        initFilterConditionRecycleView()
    }

    /**
     * Fills an empty grade or semester with the first-grade defaults, writing them into the shared
     * bean, then formats the title; for example, a grade of "" and a null semester both receive
     * default text and codes before formatting.
     */
    private fun setGradeAndSemesterTitle() {
        binding.includeTitle.titleName.text = ResString.getString(R.string.pt_ai_mistake_book)
        if (currentSubjectGradeSemesterBean?.grade.isNullOrEmpty()) {
            currentSubjectGradeSemesterBean?.grade =
                ResString.getString(R.string.pt_mistakes_first_grade)
            currentSubjectGradeSemesterBean?.gradeCode = FIRST_GRADE_CODE
        }
        if (currentSubjectGradeSemesterBean?.semester.isNullOrEmpty()) {
            currentSubjectGradeSemesterBean?.semester =
                ResString.getString(R.string.pt_mistakes_last_semester)
            currentSubjectGradeSemesterBean?.semesterCode = FIRST_SEMESTER_CODE
        }
        // Grade and semester fill the format in that order, which is the order showSubjectsDialog
        // expects when it splits the title.
        mVariableTitle = String.format(
            ResString.getString(R.string.pt_mistakes_grade_semester),
            currentSubjectGradeSemesterBean?.grade,
            currentSubjectGradeSemesterBean?.semester
        )
        binding.includeTitle.tvGradeAndSemester.text = mVariableTitle
    }

    override fun initData() {
        super.initData()
        // false asks for a full build of the pager and tabs rather than a label refresh.
        queryTabData(false)
    }

    /**
     * Requests per-subject counts for the current grade and semester codes, using empty strings
     * when they are missing; true only relabels the existing tabs, false rebuilds the pager and
     * tabs in the observer.
     */
    fun queryTabData(isOnlyRefreshTabText: Boolean) {
        mMistakesCollectionViewModel.getMistakesCountData(
            isOnlyRefreshTabText,
            currentSubjectGradeSemesterBean?.gradeCode ?: "",
            currentSubjectGradeSemesterBean?.semesterCode ?: ""
        )
    }

    /**
     * 更新Tab上的错题文本设科目值
     */
    fun updateTabWithCustomView(position: Int, mistakesCountBeanItem: MistakesCountBeanItem) {
        // getTabAt returns null for an index outside the tabs, so the label is then left alone;
        // the text is "desc num", for example "Math 12".
        val tabView = binding.tlMistakes.getTabAt(position)?.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)
        tabView?.text = mistakesCountBeanItem.desc + " " + mistakesCountBeanItem.num
    }

    override fun initViewModel() {
        // The result is a Pair of (isOnlyRefreshTabText, list); a null list is the failure case.
        mMistakesCollectionViewModel.mObtainMistakesCountResultData.observe(this) {
            PtLogUtils.i(TAG, "initViewModel: mObtainMistakesCountResultData =$it")
            val isOnlyRefreshTabText = it.first
            val mistakesCountBeanList = it.second
            // On failure every content view is hidden and the error page is shown, and its retry
            // button runs a full load again.
            if (mistakesCountBeanList == null) {
                binding.tlMistakes.gone()
                binding.vpFileList.gone()
                binding.llMistakesAddPrint.gone()
                binding.flErrorPageGroup.visible()
                binding.errorPage.setErrorContent(ResString.getString(R.string.study_box_network_error_unable_load), true)
                binding.includeTitle.tvGradeAndSemester.gone()
                binding.clTopGroup.gone()
                return@observe
            }

            // Chooses the bean used to pick the tab: a label refresh keeps the in-memory
            // selection, while a full build reads the saved preference again so the last saved
            // subject is restored.
            val currentSubjectGradeSemesterBean: MistakesRequestBean? = if (isOnlyRefreshTabText) {
                mistakesCountBeanList.forEachIndexed { index, mistakesCountBeanItem ->
                    updateTabWithCustomView(index, mistakesCountBeanItem)
                }
                this@MistakesCollectionActivity.currentSubjectGradeSemesterBean
            } else {
                mMistakesCountBeanList.clear()
                // The field now points at the new list, which initViewPager and initTabLayout read
                // next.
                mMistakesCountBeanList = mistakesCountBeanList
                // The pager needs its adapter before initTabLayout attaches TabLayoutMediator to
                // it.
                initViewPager()
                initTabLayout()
                binding.tlMistakes.visible()
                binding.vpFileList.visible()
                binding.flErrorPageGroup.gone()
                binding.includeTitle.tvGradeAndSemester.visible()
                binding.clTopGroup.visible()
                getSubjectGradeSemesterFromSp()
            }
            // Selects the tab whose label contains the chosen subject, after layout.
            jumpToAppointTab(
                binding.tlMistakes, binding.vpFileList, currentSubjectGradeSemesterBean
            )
        }
        mMistakesCollectionViewModel.mUpdateMistakesRecordData.observe(this) {
            PtLogUtils.i(TAG, "initViewModel: mUpdateMistakesRecordData =$it")
            val mistakesRecordCount = it
            // A record count of zero hides the add and print bar and disables the manage button;
            // any other count enables both.
            if (mistakesRecordCount == 0) {
                binding.llMistakesAddPrint.gone()
                binding.tvManager.setEnabled(false)
            } else {
                binding.llMistakesAddPrint.visible()
                binding.tvManager.setEnabled(true)
            }
        }
        mMistakesCollectionViewModel.mObtainMistakesDictResult.observe(this) {
            PtLogUtils.i(TAG, "initViewModel: mObtainMistakesDictResult =$it")
            // The result is a Pair of (isChangeSubject, dictionary); each section title is added
            // even when its group is empty or the dictionary is null.
            val isChangeSubject = it.first
            val mistakesDictionaryBean = it.second
            switchGradesList.clear()
            switchGradesList.add(MistakesTitle(ResString.getString(R.string.pt_mistakes_subject)))
            if (!mistakesDictionaryBean?.subjectList.isNullOrEmpty()) {
                this.switchGradesList.addAll(mistakesDictionaryBean?.subjectList!!)
            }

            switchGradesList.add(MistakesTitle(ResString.getString(R.string.pt_mistakes_grade)))
            if (!mistakesDictionaryBean?.gradeList.isNullOrEmpty()) {
                this.switchGradesList.addAll(mistakesDictionaryBean?.gradeList!!)
            }

            switchGradesList.add(MistakesTitle(ResString.getString(R.string.pt_mistakes_semester)))
            if (!mistakesDictionaryBean?.semesterList.isNullOrEmpty()) {
                this.switchGradesList.addAll(mistakesDictionaryBean?.semesterList!!)
            }
            showSubjectsDialog(isChangeSubject)
        }
        // The result is a Triple of (subject, grade, semester); a non-null subject means a single
        // record moves to another subject, while a null subject means the whole screen changes
        // grade and semester.
        mMistakesCollectionViewModel.mUpdateGradeSubject.observe(this) {
            PtLogUtils.i(TAG, "initViewModel: mUpdateGradeSubject =$it")
            val subjectGrade = it.first
            val grade = it.second
            val semester = it.third
            if (subjectGrade != null) {
                val mistakesRequestBean = MistakesRequestBean()
                // Uses the examId of the current fragment's record, which is null when there is no
                // fragment or no record.
                mistakesRequestBean.examId = getCurrentFragment()?.mMistakesRecord?.examId
                mistakesRequestBean.subjectCode = subjectGrade.code
                mistakesRequestBean.gradeCode = grade?.code
                mistakesRequestBean.semesterCode = semester?.code
                getCurrentFragment()?.updateMistakesPageData(mistakesRequestBean = mistakesRequestBean)
            } else {
                // A null grade or semester is stored as an empty string, which
                // setGradeAndSemesterTitle then replaces with the first-grade defaults.
                currentSubjectGradeSemesterBean?.grade = grade?.desc ?: ""
                currentSubjectGradeSemesterBean?.gradeCode = grade?.code ?: ""
                currentSubjectGradeSemesterBean?.semester = semester?.desc ?: ""
                currentSubjectGradeSemesterBean?.semesterCode = semester?.code ?: ""
                setGradeAndSemesterTitle()
                queryTabData(true)
                getCurrentFragment()?.queryMistakesListData( true)
            }

            // Persisted on both branches, so the saved preference follows every dialog result.
            saveCurrentSubjectGradeSemester()
        }
        mMistakesCollectionViewModel.mDeleteMistakesResultData.observe(this) {
            PtLogUtils.i(TAG, "initViewModel: mDeleteMistakesResultData =$it")
            // The loading dialog is hidden before the result is checked, so a failed delete also
            // clears it.
            hideLoadingDialog(false)
            val result = it.first
            val deleteExamIds = it.second
            val isSingleDel = it.third
            if (result) {
                if (isSingleDel) {
                    // A single delete uses the first id in the second list of the id pair.
                    val singleExamId = deleteExamIds.second[0]
                    getCurrentFragment()?.deleteSingleSimilar(singleExamId)
                } else {
                    // A batch delete refreshes the tab counts, removes the ids from the current
                    // page and resets the counter; select-all shows the forbidden icon when the
                    // page is now empty.
                    queryTabData(true)
                    getCurrentFragment()?.notifyAllData(deleteExamIds)
                    setSelectNum(0)
                    if (getCurrentFragment()?.getCurrentMistakesRecordList().isNullOrEmpty()) {
                        binding.ivAllSelect.setEnabled(false)
                        binding.ivAllSelect.setImageResource(R.drawable.svg_check_forbidden)
                    } else {
                        binding.ivAllSelect.setEnabled(true)
                        binding.ivAllSelect.setImageResource(R.drawable.svg_uncheck_16)
                    }
                }
            }
        }
        mMistakesCollectionViewModel.mComposeMistakesResultData.observe(this) {
            // The result is a Triple of (isExport, composed file, exam ids): true shares the file
            // and false opens printing; a null file does nothing beyond hiding the loading dialog.
            PtLogUtils.i(TAG, "initViewModel: mComposeMistakesResultData =$it")
            hideLoadingDialog(false)
            val result = it.first
            val mistakesComposingBean = it.second
            val mistakesExamIds = it.third
            if (mistakesComposingBean != null) {
                if (result) {
                    shareExportMistakes(mistakesComposingBean.textName, mistakesComposingBean.textUrl)
                } else {
                    jumpToPrint(mistakesComposingBean, mistakesExamIds)
                }
            }
        }
    }

    /**
     * Splits the composed file name at its last dot and opens the print page with one document and
     * a payload of the exam ids and textId.
     */
    private fun jumpToPrint(
        mistakesComposingBean: MistakesComposingBean,
        mistakesExamIds: List<String>
    ) {
        val fullFileName = mistakesComposingBean.textName
        // 找到最后一个 "." 的位置
        val lastDotIndex = fullFileName.lastIndexOf(".")
        // 如果没有找到 "."，则文件名不包含后缀名
        val (fileName, fileSuffix) = if (lastDotIndex == -1) {
            Pair(fullFileName, "")
        } else {
            // 分割文件名和后缀
            Pair(
                fullFileName.substring(0, lastDotIndex),
                fullFileName.substring(lastDotIndex + 1)
            )
        }
        // The suffix fills both the second and third arguments, and the last argument is 0L.
        val httpDocumentDataBean = HttpDocumentDataBean(
            fileName,
            fileSuffix,
            fileSuffix,
            mistakesComposingBean.textUrl,
            0L
        )
        // The exam ids and textId travel to the print page as JSON in the print payload.
        val mistakesPayloadBean = MistakesPayloadBean(mistakesExamIds, mistakesComposingBean.textId)
        // from records this screen as the source page of the print flow.
        IntentUtils.printActivityForward(
            this,
            httpBean = arrayListOf(httpDocumentDataBean).toJson(),
            payload = mistakesPayloadBean.toJson(),
            from = AppPageInfo.MISTAKES_PRINT.value
        )
    }

    private fun shareExportMistakes(fileName: String, filePath: String) {
        // An empty URL shares nothing.
        if (filePath.isEmpty()) {
            return
        }
        // The copy runs on the IO dispatcher and the share call resumes on lifecycleScope's main
        // context; the coroutine is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            var newFilePath: String? = null
            withContext(Dispatchers.IO) {
                newFilePath = mistakesShareFileCopy(
                    fileName = fileName,
                    filePath = filePath
                )

            }
            // The copied path may be null and is passed as the single array element.
            ShareManager.getInstance().shareFiles(this@MistakesCollectionActivity, arrayOf(newFilePath))
        }

    }

    /**
     * Adds a tab and a selection listener per subject, with bold dark text for the selected tab
     * and normal grey text for the others, then links the tabs to the pager.
     */
    private fun initTabLayout() {
        mMistakesCountBeanList.forEach {
            binding.tlMistakes.addTab(binding.tlMistakes.newTab())
            binding.tlMistakes.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabSelected(tab: TabLayout.Tab) {
                    setBoldFont(tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    setNormalFont(tab)
                }
            })
        }

        // 使用 TabLayoutMediator 将 TabLayout 和 ViewPager2 关联起来
        TabLayoutMediator(binding.tlMistakes, binding.vpFileList, false) { tab, position ->
            // 使用自定义的布局来显示 Tab
            val tabView = tab.setCustomView(R.layout.tab_text_view_layout).customView
                ?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)
            // The mediator's attach rebuilds the tabs from the adapter's item count and calls this
            // lambda for each position, so the count list has to be at least as long as the
            // adapter's page count.
            val item = mMistakesCountBeanList[position]
            tabView?.text = item.desc + " " + item.num
        }.attach()
    }

    /**
     * Pages come from the count list; offscreenPageLimit 1 keeps one page on each side alive.
     */
    private fun initViewPager() {
        // 设置 ViewPager2 的适配器
        mMistakesFragmentStateAdapter =
            MistakesFragmentStateAdapter(supportFragmentManager, lifecycle, mMistakesCountBeanList)
        binding.vpFileList.adapter = mMistakesFragmentStateAdapter
        binding.vpFileList.offscreenPageLimit = 1
        // 监听 ViewPager2 的页面切换事件
        binding.vpFileList.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Each page change syncs the tab, stores that subject in the shared bean and resets
            // the filter buttons to their default labels with new default option lists.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                PtLogUtils.i(TAG, "onPageSelected: position = $position")
                binding.tlMistakes.selectTab(binding.tlMistakes.getTabAt(position))
                currentSubjectGradeSemesterBean?.subject = mMistakesCountBeanList[position].desc
                currentSubjectGradeSemesterBean?.subjectCode = mMistakesCountBeanList[position].code
                resetAllButtonColors(true)
                // The fresh lists reach the adapter only on the next filter button click, through
                // setNewData.
                initFilterConditionData()
                // resetAllButtonColors has just hidden rvFilter, so after a page change this check
                // comes out as enabling swiping.
                if (binding.rvFilter.visibility == View.VISIBLE) {
                    binding.vpFileList.isUserInputEnabled = false
                } else {
                    binding.vpFileList.isUserInputEnabled = true
                }
        }
        })
    }

    /**
     * Sets up the horizontal option list, which starts with the count options.
     */
    private fun initFilterConditionRecycleView() {
        initFilterConditionData()
        mFilterConditionAdapter = FilterConditionAdapter(mFilterConditionCountList)
        with(
            binding.rvFilter
        ) {
            layoutManager = LinearLayoutManager(
                this@MistakesCollectionActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = mFilterConditionAdapter
        }
        mFilterConditionAdapter.setOnChildClickListener(object : OnMistakesManagerChildClickListener {
            // Picking an option copies the adapter's selected text onto the open filter button and
            // reloads the current page's list.
            override fun onItemClick() {
                val selectText = mFilterConditionAdapter.getSelectItem() //更新文本
                mSelectTabView?.text = selectText
                val fragment = getCurrentFragment()
                fragment?.queryMistakesListData( true)
            }
        })
    }

    /**
     * Builds new option lists with their default selections: "All" for the count, "not mastered"
     * for mastery and "no limit" for the entry time.
     */
    private fun initFilterConditionData() {
        // Request codes are "" for All, "0" to "5" for single counts and "-5" for the ">5" option.
        mFilterConditionCountList = mutableListOf(
            FilterConditionBean(
                getString(R.string.PT_PrinterOption_FileType_All),
                "",
                true
            ),
            FilterConditionBean(
                String.format(
                    ResString.getString(R.string.pt_mistakes_counts),
                    "0"
                ), "0"
            ),
            FilterConditionBean(
                String.format(
                    ResString.getString(R.string.pt_mistakes_counts),
                    "1"
                ), "1"
            ),
            FilterConditionBean(
                String.format(
                    ResString.getString(R.string.pt_mistakes_counts),
                    "2"
                ), "2"
            ),
            FilterConditionBean(
                String.format(
                    ResString.getString(R.string.pt_mistakes_counts),
                    "3"
                ), "3"
            ),
            FilterConditionBean(
                String.format(
                    ResString.getString(R.string.pt_mistakes_counts),
                    "4"
                ), "4"
            ),
            FilterConditionBean(
                String.format(
                    ResString.getString(R.string.pt_mistakes_counts),
                    "5"
                ), "5"
            ),
            FilterConditionBean(
                String.format(ResString.getString(R.string.pt_mistakes_counts), ">5"),
                "-5"
            )
        )
        // The preselected mastery option has code "0", which matches the "not mastered" label that
        // resetAllButtonColors restores.
        mFilterConditionMasterList = mutableListOf(
            FilterConditionBean(
                getString(R.string.PT_PrinterOption_FileType_All),
                ""
            ),
            FilterConditionBean(ResString.getString(R.string.pt_mistakes_master), "1"),
            FilterConditionBean(ResString.getString(R.string.pt_mistakes_no_master), "0", true),
        )
        // Request codes "", "0", "-1", "-7" and "-30" pair with the no-limit, today, yesterday,
        // seven-day and thirty-day labels.
        mFilterConditionTimeList = mutableListOf(
            FilterConditionBean(getString(R.string.pt_mistakes_no_limit), "", true),
            FilterConditionBean(ResString.getString(R.string.pt_mistakes_today), "0"),
            FilterConditionBean(ResString.getString(R.string.pt_mistakes_yesterday), "-1"),
            FilterConditionBean(ResString.getString(R.string.pt_mistakes_seven_days), "-7"),
            FilterConditionBean(ResString.getString(R.string.pt_mistakes_thirty_days), "-30"),
        )
    }

    /**
     * Selected-tab style: bold and color_272727.
     */
    private fun setBoldFont(tab: TabLayout.Tab) {
        val tabView = tab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)
        tabView?.isRequestLayout = false
        tabView?.setBold()
        tabView?.setTextColor(getColor(R.color.color_272727))
    }

    /**
     * Unselected-tab style: normal weight and color_666666.
     */
    private fun setNormalFont(tab: TabLayout.Tab) {
        val tabView = tab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)
        tabView?.isRequestLayout = false
        tabView?.setNormal()
        tabView?.setTextColor(getColor(R.color.color_666666))
    }

    /**
     * Every listed view routes to onClick, and the error page's retry runs a full load again.
     */
    override fun initViewClickListener() {
        binding.includeTitle.llTitle.setOnClickListener(this)
        binding.llMistakesRecordMistakes.setOnClickListener(this)
        binding.btnMistakesSelectedTopicComposing.setOnClickListener(this)
        binding.ivAllSelect.setOnClickListener(this)
        binding.tvSelectNum.setOnClickListener(this)
        binding.tvExport.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)
        binding.btnTestPaperPrint.setOnClickListener(this)
        binding.tvPrintCount.setOnClickListener(this)
        binding.tvWhetherMaster.setOnClickListener(this)
        binding.tvEnterTime.setOnClickListener(this)
        binding.tvManager.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.errorPage.setOnRetryClickListener(object : CustomErrorPageView.OnRetryClickListener{
            override fun onRetryClick() {
               queryTabData(false)
            }

        })
    }

    /**
     * Dispatches by view identity; the tvManager and btnMistakesSelectedTopicComposing views share
     * one branch, as do tvSelectNum and ivAllSelect.
     */
    override fun onClick(view: View) {
        when (view) {
            //切换科目年级学期
            binding.includeTitle.llTitle -> {
                getMistakesDictData()
            }
            //记录错题
            binding.llMistakesRecordMistakes -> {
                IntentUtils.launchTargetActivityWithBundle(
                    this,
                    MistakesTakeCameraActivity::class.java,
                    MistakesTakeCameraActivity.newBundle(R.layout.view_camera_mask_mistakes)
                )
            }
            //切换选中状态
            binding.tvSelectNum, binding.ivAllSelect -> {
                getCurrentFragment()?.changeMistakesSelectStatus()
            }
            //导出
            binding.tvExport -> {
                // The first element of the pair is the list of selected question items; an empty
                // or missing selection shows a toast and stops.
                val selectMistakesExamId = getCurrentFragment()?.getSelectMistakesExamId()?.first
                if (selectMistakesExamId.isNullOrEmpty()) {
                    AppToast.showToastNew(ResString.getString(R.string.pt_mistakes_please_check_mistakes))
                    return
                }
                showLoadingDialog(ResString.getString(R.string.pt_mistakes_composing))
                // The true flag marks this as an export, so the compose observer shares the file
                // instead of printing it.
                mMistakesCollectionViewModel.composeMistakesPageData(selectMistakesExamId, mutableListOf(), true)
            }
            //删除
            binding.btnDelete -> {
                val selectMistakesExamId = getCurrentFragment()?.getSelectMistakesExamId()?.first
                if (selectMistakesExamId.isNullOrEmpty()) {
                    AppToast.showToastNew(ResString.getString(R.string.pt_mistakes_please_check_mistakes))
                    return
                }
                // Splits the selection by isMistakesExam into mistake-question ids and
                // similar-question ids, and the delete request sends both.
                val selectMistakesExamIds = selectMistakesExamId.filter {
                    it.isMistakesExam()
                }.map {
                    it.questionId
                }
                val mistakesSimilarExamIds = selectMistakesExamId.filter {
                    !it.isMistakesExam()
                }.map {
                    it.questionId
                }
                showDelMistakesDialog(selectMistakesExamIds, mistakesSimilarExamIds)
            }
            //打印试卷
            binding.btnTestPaperPrint -> {
                val response = getCurrentFragment()?.getSelectMistakesExamId()
                val selectQuestionIds = response?.first
                if (selectQuestionIds.isNullOrEmpty()) {
                    AppToast.showToastNew(ResString.getString(R.string.pt_mistakes_please_check_mistakes))
                    return
                }
                // The second element of the pair carries the exam ids that the print payload
                // includes.
                val examIds = getCurrentFragment()?.getSelectMistakesExamId()?.second!!
                showLoadingDialog(ResString.getString(R.string.pt_mistakes_composing))
                // The flag is left at its default here, so the compose observer takes the print
                // path.
                mMistakesCollectionViewModel.composeMistakesPageData(selectQuestionIds, examIds)
            }
            //打印次数
            binding.tvPrintCount -> {
                // Filter type 0, 1 and 2 tells the adapter which list it shows: count, mastery or
                // entry time.
                mFilterConditionAdapter.setFilterType(0)
                handleButtonClick(binding.tvPrintCount.id, mFilterConditionCountList)
            }

            //是否掌握
            binding.tvWhetherMaster -> {
                mFilterConditionAdapter.setFilterType(1)
                handleButtonClick(binding.tvWhetherMaster.id, mFilterConditionMasterList)
            }

            //录入时间
            binding.tvEnterTime -> {
                mFilterConditionAdapter.setFilterType(2)
                handleButtonClick(binding.tvEnterTime.id, mFilterConditionTimeList)
            }
            //进入编辑模式
            binding.tvManager, binding.btnMistakesSelectedTopicComposing -> {
                enterEditMode()
            }
            //退出编辑模式
            binding.tvCancel -> {
                exitEditMode()
            }
        }
    }

    /**
     * Toggles the option list: clicking the open button closes it, and any other button resets all
     * three, loads its options and highlights itself; for example, count then mastery opens
     * mastery, and mastery again closes it and sets the id to -1.
     */
    private fun handleButtonClick(id: Int, filterConditionList: List<FilterConditionBean>) {
        if (id == mLastClickedButtonId) {
            // 如果再次点击当前按钮，恢复该按钮的状态
            findViewById<TextView>(id).setTextColor(getColor(R.color.color_666666))
            findViewById<TextView>(id).setNormal()
            findViewById<TextView>(id).setDrawableEnd(R.drawable.svg_down_row_12)
            binding.rvFilter.gone()
            binding.divider.gone()
            mLastClickedButtonId = -1 // 重置上一次点击的按钮ID
            return
        }
        // 恢复所有按钮的状态
        resetAllButtonColors(false)
        mFilterConditionAdapter.setNewData(filterConditionList)
        binding.rvFilter.visible()
        binding.divider.visible()
        // Remembered so a chosen option's text replaces this button's label.
        mSelectTabView = findViewById(id)
        // 高亮当前选中的按钮
        findViewById<TextView>(id).setTextColor(getColor(R.color.color_272727))
        findViewById<TextView>(id).setBold()
        findViewById<TextView>(id).setDrawableEnd(R.drawable.svg_up_row_12)
        mLastClickedButtonId = id // 更新上一次点击的按钮ID
    }

    /**
     * Only acts while the option list is open, and then restyles the buttons without touching
     * their labels.
     */
    fun resetAllButtonColorsBgFragment() {
        if (binding.rvFilter.visibility == View.VISIBLE) {
            resetAllButtonColors(false)
        }
    }

    /**
     * Restores the default style on all three filter buttons, always hides the option list and
     * clears the open-button id; true also restores the default labels.
     */
    private fun resetAllButtonColors(isRestoreText: Boolean = false) {
        val buttons = listOf(binding.tvPrintCount, binding.tvWhetherMaster, binding.tvEnterTime)
        buttons.forEach { button ->
            button.setTextColor(getColor(R.color.color_666666))
            button.setNormal()
            button.setDrawableEnd(R.drawable.svg_down_row_12)
        }
        if (isRestoreText) {
            binding.tvPrintCount.text = ResString.getString(R.string.pt_mistakes_print_count)
            binding.tvWhetherMaster.text = ResString.getString(R.string.pt_mistakes_no_master)
            binding.tvEnterTime.text = ResString.getString(R.string.pt_mistakes_enter_time)
        }
        binding.rvFilter.gone()
        binding.divider.gone()
        mLastClickedButtonId = -1
    }

    /**
     * On confirm it dismisses the dialog, shows loading and sends a delete with the single flag
     * false, so the delete observer takes the batch branch.
     */
    private fun showDelMistakesDialog(examIds: List<String>, similarExamIds: List<String>) {
        mDelMistakesDialog =
            CustomDialog.Builder(
                this@MistakesCollectionActivity,
                DialogType.COMMON_TIP_STYLE,
                R.style.custom_dialog_style
            ).setCancelable(true).setTitle(
                getString(R.string.PT_Main_AddDevice_Tips)
            ).setMessage(getString(R.string.pt_mistakes_del_select_mistakes))
                .setPositiveButtonText(getString(R.string.PT_Delete_Btn)).setOnPositiveButtonListener(
                    object : OnDialogClickListener {
                        override fun onClick(builder: CustomDialog.Builder, result: Any) {
                            builder.dismiss()
                            showLoadingDialog(false, false, ResString.getString(R.string.PT_Loading_Tips))
                            mMistakesCollectionViewModel.delMistakesPageData(
                                examIds,
                                similarExamIds,
                                false
                            )
                        }
                    })
        mDelMistakesDialog?.show()
    }

    /**
     * Turns off swiping and tabs, switches the bottom bar to the edit bar, and blocks the grade
     * and semester dialog while editing.
     */
    fun enterEditMode() {
        binding.vpFileList.isUserInputEnabled = false
        binding.tlMistakes.gone()
        getCurrentFragment()?.enterEditMode()
        binding.tvCancel.visible()
        binding.tvManager.gone()
        binding.clEditModeMistakesAddPrint.visible()
        binding.llMistakesAddPrint.gone()
        // Posted so the edit bar's measured height is known when it becomes the pager's bottom
        // padding.
        binding.vpFileList.post {
            binding.vpFileList.setPadding(0, 0, 0, binding.clEditModeMistakesAddPrint.height)
        }
        binding.includeTitle.llTitle.isClickable = false
        binding.includeTitle.tvGradeAndSemester.setDrawableEnd(null)
    }

    /**
     * Reverses edit mode; the add and print bar is hidden only when the current page's list is
     * known to be empty.
     */
    private fun exitEditMode() {
        binding.vpFileList.isUserInputEnabled = true
        binding.tlMistakes.visible()
        getCurrentFragment()?.exitEditMode()
        binding.tvCancel.gone()
        binding.tvManager.visible()
        binding.clEditModeMistakesAddPrint.gone()
        if (getCurrentFragment()?.getCurrentMistakesRecordList()?.isEmpty() == true) {
            binding.llMistakesAddPrint.gone()
        } else {
            binding.llMistakesAddPrint.visible()
        }
        binding.vpFileList.post {
            binding.vpFileList.setPadding(
                0,
                0,
                0,
                CommonUtil.dip2px(
                    this@MistakesCollectionActivity,
                    80f
                )
            )
        }
        // The counter is reset to 0 and select-all is unchecked.
        setSelectNum(0)
        setAllSelectStatus(false)
        binding.includeTitle.llTitle.isClickable = true
        binding.includeTitle.tvGradeAndSemester.setDrawableEnd(R.drawable.svg_mistakes_title_right)
    }

    /**
     * Fragment at the pager's current index; null before the adapter exists.
     */
    private fun getCurrentFragment() = mMistakesFragmentStateAdapter?.getFragment(binding.vpFileList.currentItem)

    /**
     * Item for the selected tab, or a blank item when no counts are loaded.
     */
    private fun getCurrentTabBean() =
        if (mMistakesCountBeanList.isNotEmpty())
            mMistakesCountBeanList[binding.tlMistakes.selectedTabPosition]
        else
            MistakesCountBeanItem()

    fun getCurrentSubjectGradeSemester() = currentSubjectGradeSemesterBean

    /**
     * Selected request codes of each filter list; with the defaults this is ([""], ["0"], [""]).
     */
    fun getCurrentCountMasterTime(): Triple<List<String>, List<String>, List<String>> {
        val count = mFilterConditionCountList.filter { it.isSelect }.map { it.requestCode }
        val master = mFilterConditionMasterList.filter { it.isSelect }.map { it.requestCode }
        val time = mFilterConditionTimeList.filter { it.isSelect }.map { it.requestCode }
        return Triple(count, master, time)
    }

    private fun jumpToAppointTab(
        tabLayout: TabLayout,
        viewPager: ViewPager2,
        currentSubjectGradeSemesterBean: MistakesRequestBean?
    ) {
        // A null bean selects nothing.
        if (currentSubjectGradeSemesterBean == null) {
            PtLogUtils.i(TAG, "jumpToAppointTab: currentSubjectGradeSemesterBean is null")
            return
        }
        // Posted so the tab custom views exist before they are scanned.
        binding.vpFileList.post {
            val subjectName = currentSubjectGradeSemesterBean.subject
            // 获取目标 Tab 的索引
            var targetPosition = -1
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                val customView = tab?.customView
                val tabView = tab?.let {
                    customView?.findViewById<TextView>(R.id.tv_tab_text_view)
                }
                // Takes the first tab whose label contains the subject, so "Math" matches "Math
                // 12", and an empty subject matches the first tab.
                if (tab != null && tabView != null && tabView.text?.contains(subjectName) == true
                ) {
                    targetPosition = i
                    viewPager.setCurrentItem(targetPosition, true)
                    tab.select()
                    break
                }
            }
        }
    }

    /**
     * Checked when isAllSelect is true and size is not 0, forbidden when size is 0, unchecked
     * otherwise; the default size of -1 counts as a non-empty list.
     */
    fun setAllSelectStatus(isAllSelect: Boolean, size: Int = -1) {
        if (isAllSelect) {
            if (size == 0) {
                binding.ivAllSelect.setEnabled(false)
                binding.ivAllSelect.setImageResource(R.drawable.svg_check_forbidden)
            } else {
                binding.ivAllSelect.setEnabled(true)
                binding.ivAllSelect.setImageResource(R.drawable.svg_check_16)
            }

        } else {
            binding.ivAllSelect.setEnabled(true)
            binding.ivAllSelect.setImageResource(R.drawable.svg_uncheck_16)
        }
    }

    /**
     * Formats the selected-count text, then colors the first occurrence of the select-all text
     * with color_272727 and of the count with color_e34a3d.
     */
    fun setSelectNum(size: Int) {
        val fullText = String.format(
            ResString.getString(R.string.pt_mistakes_selected_counts),
            size
        )
        // 定义要设置颜色的文本段
        val highlightTexts = listOf(
            ResString.getString(R.string.PT_CheckAll_Btn), size.toString()
        )

        // 定义这些文本段对应的颜色
        val colors = listOf(
            listOf {
                // Each entry holds lambdas, so every setSpan gets a new span object.
                ForegroundColorSpan(ContextCompat.getColor(this@MistakesCollectionActivity, R.color.color_272727))
            },
            listOf {
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@MistakesCollectionActivity,
                        R.color.color_e34a3d
                    )
                )
            }// 已选数量的颜色
        )
        val spannableString = SpannableStringBuilder()
        spannableString.append(fullText)
        // 将 SpannableString 转换为字符串以进行索引查找
        val text = spannableString.toString()

        // 遍历高亮文本列表，设置相应的颜色
        highlightTexts.forEachIndexed { index, highlightText ->
            val start = text.indexOf(highlightText ?: "")
            // Only matched segments are colored; if the count's digits appear earlier in the text,
            // that earlier occurrence is the one colored.
            val end = start + (highlightText?.length ?: 0)
            if (start != -1) {
                // 为每个高亮文本设置颜色
                colors[index].forEach { span ->
                    // 调用 span 函数来获取具体的 ForegroundColorSpan 实例
                    val spanInstance = span()
                    spannableString.setSpan(
                        spanInstance, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    PtLogUtils.i(
                        "SpannableStringBuilder",
                        "span: $spanInstance  start:$start    end: $end "
                    )
                }
            }
        }

        // 将带有颜色变化的 SpannableString 设置到 TextView
        binding.tvSelectNum.text = spannableString
    }

    /**
     * The flag travels through the view model and comes back in the dictionary result that opens
     * the dialog.
     */
    fun getMistakesDictData(isChangeSubject: Boolean = false) {
        mMistakesCollectionViewModel.getMistakesDictData(
            isChangeSubject
        )
    }

    /**
     * Both cases pass grade and semester split from the title; only a subject change also
     * preselects the current tab's subject.
     */
    private fun showSubjectsDialog(isChangeSubject: Boolean) {
        val triple = if (isChangeSubject) Triple(
            getCurrentTabBean().desc,
            mVariableTitle.splitByDelimiter(delimiter = "·").first,
            mVariableTitle.splitByDelimiter(delimiter = "·").second
        ) else Triple(
            "", mVariableTitle.splitByDelimiter(delimiter = "·").first,
            mVariableTitle.splitByDelimiter(delimiter = "·").second
        )
        GradeSubjectsDialogFragment.newInstance(switchGradesList, triple, isChangeSubject)
            .show(supportFragmentManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        mDelMistakesDialog?.dismiss()
        mDelMistakesDialog = null
        // Temp files from this screen are cleared only when it is destroyed.
        MistakesFilePath.clearMistakesTempFile()
    }

    override fun onStop() {
        super.onStop()
        // Saving on stop lets the next launch's getSubjectGradeSemesterFromSp restore the
        // selection.
        saveCurrentSubjectGradeSemester()
    }

    /**
     * Stores the bean as JSON; a null bean stores null.
     */
    private fun saveCurrentSubjectGradeSemester() {
        // 保存当前科目、年级、学期
        SPUtils.getInstance().put(
            "key_current_subject_grade_semester",
            currentSubjectGradeSemesterBean?.toJson()
        )
    }
}
