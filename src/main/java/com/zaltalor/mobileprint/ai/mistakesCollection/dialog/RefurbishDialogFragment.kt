/*
 * Shows a bottom-sheet dialog where the user compares up to two images, chooses subject, grade and
 * semester, and saves the image on the visible page as a mistake entry. initLoad builds the image
 * list from the arguments and loads the last saved selection from SPUtils JSON. If no selection is
 * stored, it starts from an empty MistakesRequestBean. Results come back through three observers
 * on the activity-scoped MistakesCollectionVm: a changed selection updates the bean and labels,
 * fetched dictionary data opens the picker, and a successful save opens
 * MistakesCollectionActivity. mSubjectGradeSemesterBean is the shared state: the selection
 * observer writes to it, and the save click and the picker read it.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.dialogfragment.PtBaseBottomDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.zaltalor.baselib.gson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.mistakes.CustomMultiItemEntity
import com.zaltalor.cloud.api.bean.mistakes.Grade
import com.zaltalor.cloud.api.bean.mistakes.MistakesTitle
import com.zaltalor.cloud.api.bean.mistakes.Semester
import com.zaltalor.cloud.api.bean.mistakes.Subject
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.mistakesCollection.MistakesCollectionActivity
import com.zaltalor.mobileprint.ai.mistakesCollection.adapter.RefurbishFragmentStateAdapter
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.MistakesRequestBean
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.RefurbishBean
import com.zaltalor.mobileprint.ai.mistakesCollection.viewModel.MistakesCollectionVm
import com.zaltalor.mobileprint.databinding.DialogFragmentRefurbishBinding
import com.zaltalor.mobileprint.widget.TextViewTabView
import utils.IntentUtils
import utils.ResString

class RefurbishDialogFragment : PtBaseBottomDialogFragment<DialogFragmentRefurbishBinding>(), View.OnClickListener {
    companion object {
        private const val TAG = "RefurbishDialogFragment"
        private const val ARG_REFURBISH_PAIR = "refurbishPair"

        /**
         * The paths go into the arguments Bundle so the fragment can rebuild its list after
         * recreation; only the first two entries are ever read.
         */
        fun newInstance(refurbishList: ArrayList<String?>): RefurbishDialogFragment {
            val fragment = RefurbishDialogFragment()
            val bundle = Bundle()
            bundle.putStringArrayList(ARG_REFURBISH_PAIR, refurbishList)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in initLoad before initViewPage and initTab, which both read it, so it must not be
     * used earlier.
     */
    private lateinit var mRefurbishBeanList: List<RefurbishBean>
    /**
     * Null only until initLoad assigns it; the ?. calls elsewhere skip their work in that state.
     */
    private var mSubjectGradeSemesterBean: MistakesRequestBean? = null

    /**
     * The view model is scoped to the host activity, so this dialog and the picker dialog it opens
     * can share the same instance.
     */
    private val mMistakesCollectionViewModel by activityViewModels<MistakesCollectionVm>()
    /**
     * A flat list for the picker with a title row and then its items for subject, grade and
     * semester, rebuilt on every dictionary result.
     */
    private val mSwitchGradesList: ArrayList<CustomMultiItemEntity> = ArrayList()

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogFragmentRefurbishBinding.inflate(inflater, container, false)

    /**
     * Order matters: observers first, then the image list and selection, because the UI setup
     * steps below read both.
     */
    override fun initLoad() {
        dialog?.setCanceledOnTouchOutside(false)
        initViewModel()
        mRefurbishBeanList = getRefurbishBeanList()
        // Gson returns null for a missing or empty string, so the elvis fallback gives a blank
        // bean instead of a null one.
        var subjectGrade = SPUtils.getInstance().getString("key_current_subject_grade_semester")
        mSubjectGradeSemesterBean = gson.fromJson<MistakesRequestBean>(
            subjectGrade,
            object : TypeToken<MistakesRequestBean>() {}.type
        ) ?: MistakesRequestBean()
        setCurrentSubjectGradeSemesterUI()
        initViewPage()
        initTab()
        initClickEvent()
    }

    override fun getSkipCollapsed(): Boolean {
        return true
    }

    /**
     * The first path becomes the renovated tab and the second the original tab. With three paths
     * the third is dropped; with one path there is one page; without arguments the list is empty.
     */
    private fun getRefurbishBeanList() =
        arguments?.getStringArrayList(ARG_REFURBISH_PAIR)?.take(2)?.mapIndexed { index, path ->
            if (0 == index) {
                RefurbishBean(path.toString(), ResString.getString(R.string.pt_mistakes_after_renovation))
            } else {
                RefurbishBean(path.toString(), ResString.getString(R.string.original_image))
            }
        } ?: listOf()

    private fun initViewModel() {
        // Receives a Triple of subject, grade and semester, copies it into the bean, then
        // refreshes the three labels.
        mMistakesCollectionViewModel.mUpdateGradeSubject.observe(this) { subjectGradeSemesterBean ->
            PtLogUtils.i(TAG, "initViewModel: mUpdateGradeSubject =$subjectGradeSemesterBean")
            setCurrentSubjectGradeSemesterBean(subjectGradeSemesterBean)
            setCurrentSubjectGradeSemesterUI()
        }
        // Only a true result navigates; the current selection travels to the activity as a
        // Serializable under key_mistakes_request_bean.
        mMistakesCollectionViewModel.mSaveMistakesResultData.observe(this) {
            PtLogUtils.i(TAG, "initViewModel: mSaveMistakesResultData =$it")
            if (it) {
                val bundle = Bundle()
                bundle.putSerializable(
                    "key_mistakes_request_bean",
                    mSubjectGradeSemesterBean
                )
                IntentUtils.launchTargetActivityWithBundle(
                    context,
                    MistakesCollectionActivity::class.java,
                    bundle,
                )
            }
        }
        // Example: 2 subjects, no grades and 3 semesters give [title, s1, s2, title, title, m1,
        // m2, m3], 8 entries. The title rows are added even when their list is empty or the data
        // is null.
        mMistakesCollectionViewModel.mObtainMistakesDictResult.observe(this) { dict ->
            PtLogUtils.i(TAG, "initViewModel: mObtainMistakesDictResult =$dict")
            val dataObject = dict.second
            mSwitchGradesList.clear()
            mSwitchGradesList.add(MistakesTitle(ResString.getString(R.string.pt_mistakes_subject)))
            if (dataObject != null && !dataObject.subjectList.isNullOrEmpty()) {
                mSwitchGradesList.addAll(dataObject.subjectList!!)
            }
            mSwitchGradesList.add(MistakesTitle(ResString.getString(R.string.pt_mistakes_grade)))
            if (dataObject != null && !dataObject.gradeList.isNullOrEmpty()) {
                mSwitchGradesList.addAll(dataObject.gradeList!!)
            }
            mSwitchGradesList.add(MistakesTitle(ResString.getString(R.string.pt_mistakes_semester)))
            if (dataObject != null && !dataObject.semesterList.isNullOrEmpty()) {
                mSwitchGradesList.addAll(dataObject.semesterList!!)
            }
            showSubjectsDialog()
        }
    }

    /**
     * Both the display text (desc) and the code are stored; a null part clears its two fields to
     * "" rather than keeping the old value.
     */
    private fun setCurrentSubjectGradeSemesterBean(subjectGradeSemesterTriple: Triple<Subject?, Grade?, Semester?>) {
        val subject = subjectGradeSemesterTriple.first
        val grade = subjectGradeSemesterTriple.second
        val semester = subjectGradeSemesterTriple.third
        mSubjectGradeSemesterBean?.subject = subject?.desc ?: ""
        mSubjectGradeSemesterBean?.subjectCode = subject?.code ?: ""
        mSubjectGradeSemesterBean?.grade = grade?.desc ?: ""
        mSubjectGradeSemesterBean?.gradeCode = grade?.code ?: ""
        mSubjectGradeSemesterBean?.semester = semester?.desc ?: ""
        mSubjectGradeSemesterBean?.semesterCode = semester?.code ?: ""
    }

    private fun setCurrentSubjectGradeSemesterUI() {
        mBinding.tvSubject.text = mSubjectGradeSemesterBean?.subject ?: ""
        mBinding.tvGrade.text = mSubjectGradeSemesterBean?.grade ?: ""
        mBinding.tvSemester.text = mSubjectGradeSemesterBean?.semester ?: ""
    }

    /**
     * 初始化ViewPage
     */
    private fun initViewPage() {
        // Uses childFragmentManager and this fragment's lifecycle so the page fragments live and
        // die with the dialog.
        mBinding.vpRefurbishOriginal.adapter = RefurbishFragmentStateAdapter(
            childFragmentManager, lifecycle, mRefurbishBeanList,
        )
        mBinding.vpRefurbishOriginal.offscreenPageLimit = 1
        // Keeps the selected tab in step with swipes so the bold and normal styling below follows
        // the visible page.
        mBinding.vpRefurbishOriginal.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.tlRefurbishOriginal.selectTab(mBinding.tlRefurbishOriginal.getTabAt(position))
            }
        })
    }

    private fun initTab() {
        mBinding.tlRefurbishOriginal.addTab(mBinding.tlRefurbishOriginal.newTab())
        mBinding.tlRefurbishOriginal.addTab(mBinding.tlRefurbishOriginal.newTab())
        // The listener styles the selected tab bold and the unselected one normal through the
        // custom tab view.
        mBinding.tlRefurbishOriginal.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    setBoldFont(it)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    setNormalFont(it)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // With autoRefresh false, tabs are built once on attach and not rebuilt if the adapter
        // changes; position indexes mRefurbishBeanList, so the adapter's page count must match
        // that list.
        TabLayoutMediator(
            mBinding.tlRefurbishOriginal,
            mBinding.vpRefurbishOriginal,
            false,
        ) { tab, position ->
            tab.setCustomView(R.layout.tab_text_view_layout)
            tab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)
                ?.apply { text = mRefurbishBeanList[position].tabTitle }
        }.attach()
    }

    /**
     * Selected style is a bold typeface with the darker color; the color is skipped if the
     * fragment has no context.
     */
    private fun setBoldFont(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)?.let { textView ->
            textView.setRequestLayout(false)
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            context?.let { context ->
                textView.setTextColor(context.getColor(R.color.color_272727))
            }
        }
    }

    /**
     * The counterpart of setBoldFont, restoring the normal typeface and the lighter grey.
     */
    private fun setNormalFont(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)?.let { textView ->
            textView.setRequestLayout(false)
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            context?.let { context ->
                textView.setTextColor(context.getColor(R.color.color_666666))
            }
        }
    }

    /**
     * 点击事件
     */
    private fun initClickEvent() {
        mBinding.tvModify.setOnClickListener(this)
        mBinding.llReenter.setOnClickListener(this)
        mBinding.btnSave.setOnClickListener(this)
        mBinding.ivDelete.setOnClickListener(this)
    }

    /**
     * Clicks are matched by view identity against the binding's views; other views do nothing.
     */
    override fun onClick(view: View) {
        view.apply {
            when {
                this == mBinding.tvModify -> {
                    getMistakesDictData()
                }

                // Re-entering closes the dialog and finishes the host activity as well.
                this == mBinding.llReenter -> {
                    dismiss()
                    activity?.finish()
                }

                this == mBinding.btnSave -> {
                    // The saved image is the page on screen: page 0 saves the renovated path, page
                    // 1 the original. The outcome arrives via the mSaveMistakesResultData
                    // observer.
                    mSubjectGradeSemesterBean?.let {
                        it.examImage =
                            mRefurbishBeanList[mBinding.vpRefurbishOriginal.currentItem].url
                        it.masterFlag = 0
                        mMistakesCollectionViewModel.saveMistakesData(it)
                    }
                }

                this == mBinding.ivDelete -> {
                    dismiss()
                }
            }
        }
    }

    /**
     * Returns nothing directly; the result arrives through the mObtainMistakesDictResult observer,
     * which then calls showSubjectsDialog.
     */
    private fun getMistakesDictData() {
        mMistakesCollectionViewModel.getMistakesDictData()
    }

    /**
     * Passes the flat list and the current display names so the picker can show what is selected
     * now; it is hosted in childFragmentManager, so it belongs to this dialog.
     */
    private fun showSubjectsDialog() {
        GradeSubjectsDialogFragment.newInstance(
            mSwitchGradesList,
            Triple(
                mSubjectGradeSemesterBean?.subject ?: "",
                mSubjectGradeSemesterBean?.grade ?: "",
                mSubjectGradeSemesterBean?.semester ?: ""
            ),
            true,
            true,
        ).also { it.show(childFragmentManager) }
    }
}
