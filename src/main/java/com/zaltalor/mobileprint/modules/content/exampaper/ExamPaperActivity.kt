/*
 * Shows a screen of exam papers filtered by period and subject, and by textbook version, grade and
 * volume. initData takes its lists from the presenter, builds the pager adapter over the paper
 * list and asks the presenter to load periods. The IExamPaperView callbacks then switch views
 * between content, empty and network-error states and rebuild the paper tabs. Two popups build
 * radio groups from the lists and pass each choice to the presenter through selectParamsChanged.
 * The textbook-version listener sets mBookVersionSwitching, the grade listener checks it, and
 * onPagerGet clears it.
 */
package com.zaltalor.mobileprint.modules.content.exampaper

import telledex.CommonRadioGroup
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.tabs.TabLayout
import com.zaltalor.cloud.api.bean.GradeBean
import com.zaltalor.cloud.api.bean.PeriodBean
import com.zaltalor.cloud.api.bean.SyncPracticeTaskPagerBean
import com.zaltalor.cloud.api.bean.TextbookVersionBean
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityExamPaperBinding
import com.zaltalor.mobileprint.modules.content.syncpractice.taskcategorylist.TaskPagerAdapter
import com.zaltalor.mobileprint.modules.content.syncpractice.taskcategorylist.TaskType
import lanviRex.getSpannableString
import popupWindow.PopupWindowData
import utils.AntiShake

class ExamPaperActivity : AppBaseActivity<IExamPaperView, ExamPaperPresenter, ActivityExamPaperBinding>(),
    IExamPaperView {

    /**
     * Filled from the "keyIsLimit" extra. initAdapter reads it to choose fileType 6 or 5, so it
     * only counts if getIntentExtras has run before initData.
     */
    private var isLimitFree: Boolean = false

    /**
     * These four lists are assigned only in initData from the presenter's properties. Reading them
     * earlier, for example from a click before initData, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPeriodSubjectList: ArrayList<PeriodBean>
    private lateinit var mTextbookVersionList: ArrayList<TextbookVersionBean>
    private lateinit var mGradeVolumeList: ArrayList<GradeBean>
    private lateinit var mPaperList: ArrayList<SyncPracticeTaskPagerBean>
    private var mTaskPagerAdapter: TaskPagerAdapter? = null
    /**
     * Non-null only while the textbook-version popup is open; its dismiss listener sets it back to
     * null. Meanwhile setGradeVolumeButtons touches no views but still rebuilds mShowVolumeList.
     */
    private var mGradeVolumeRadioGroup: CommonRadioGroup? = null
    /**
     * Holds the volumes of every grade in one flat list, in button order. A grade radio button's
     * id is its index here, which lets the grade listener look the volume up by checkedId.
     */
    private val mShowVolumeList = ArrayList<GradeBean.VolumeBean>()
    /**
     * Set to true when a textbook version is picked and cleared in onPagerGet. While it is true,
     * the grade group's listener ignores check changes.
     */
    @Volatile
    private var mBookVersionSwitching = false

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.includeTitle.titleLayout
            .setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.exam_paper))
    }
    override fun onResume() {
        super.onResume()
    }
    override fun onPause() {
        super.onPause()
    }

    override fun initData() {
       mPeriodSubjectList = mPresenter.mPeriodList
       mTextbookVersionList = mPresenter.mTextbookVersionList
       mGradeVolumeList = mPresenter.mGradeList
       mPaperList = mPresenter.mPaperList
       // The adapter must exist before loading starts, because onPeriodListChanged and onPagerGet
       // write to it or notify it.
       initAdapter()
       // The lambda shows the network-error view; the retry button in that view makes this same
       // call again.
       mPresenter.loadPeriodSubjects {
           displayNetExceptionView()
       }
    }

    override fun getIntentExtras(intent: Intent?) {
        isLimitFree = intent?.getBooleanExtra("keyIsLimit", false) ?: false
    }

    override fun createPresenter(): ExamPaperPresenter {
       return ExamPaperPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityExamPaperBinding =
        ActivityExamPaperBinding.inflate(layoutInflater)

    override fun initViewClickListener() {
       super.initViewClickListener()
        binding.tvPeriodSubject.setOnClickListener {
            showPeriodSubjectPopupWindow()
        }

        binding.tvTextbookVersionGradeVolume.setOnClickListener {
            showTextbookVersionGradeVolumePopupWindow()
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
                // Tabs get a TextView as their custom view in onPagerGet; any other custom view
                // would make this cast throw. The selected tab's text is restyled with
                // getSpannableString(true), and an unselected tab's with false.
                val tabTextView: TextView = tab.customView as TextView
                val text = tabTextView.text.toString().trim()
                tabTextView.text = text.getSpannableString(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabTextView: TextView = tab?.customView as TextView
                val text = tabTextView.text.toString().trim()
                tabTextView.text = text.getSpannableString(false)
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
    }

    /**
     * Hides the filter row, divider, tabs and content, and shows the error layout. A retry click
     * that AntiShake.check rejects does nothing. Otherwise it reloads with this view as the
     * fallback again.
     */
    private fun displayNetExceptionView() {
        binding.icSpContentNetException.root.visibility = View.VISIBLE
        binding.llFilter.visibility = View.GONE
        binding.vDividingView.visibility = View.GONE
        binding.tabLayout.visibility = View.GONE
        binding.flContent.visibility = View.GONE
        binding.icSpContentNetException.tvDo.setOnClickListener {
            if (AntiShake.check(it)) {
                return@setOnClickListener
            }
            mPresenter.loadPeriodSubjects {
                displayNetExceptionView()
            }
        }
    }

    private fun displayContentView() {
        binding.icSpContentNetException.root.visibility = View.GONE
        binding.llFilter.visibility = View.VISIBLE
        binding.vDividingView.visibility = View.VISIBLE
        binding.tabLayout.visibility = View.VISIBLE
        binding.flContent.visibility = View.VISIBLE
    }
    /**
     * Shows the label as period name followed by subject name, with no separator: period "A" and
     * subject "" give "A". The empty view appears only when both names are empty, and that branch
     * also hides the filter label, pager and tabs.
     */
    override fun onPeriodListChanged() {
        displayContentView()
        val mPeriod = mPresenter.mPeriod
        val period = mPeriod?.periodName ?: ""
        val subject = mPresenter.mSubject?.subjectName ?: ""
        mTaskPagerAdapter?.resourceGrade = period
        if (period.isNotEmpty() || subject.isNotEmpty()) {
            binding.llFilter.visibility = View.VISIBLE
            binding.tvPeriodSubject.visibility = View.VISIBLE
            binding.tvPeriodSubject.text = period + subject
            binding.includeEmpty.root.visibility = View.GONE
        } else {
            binding.includeEmpty.root.visibility = View.VISIBLE
            binding.tvPeriodSubject.visibility = View.GONE
            binding.tvTextbookVersionGradeVolume.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
        }
    }

    override fun onTextbookVersionListChanged() {
        // An empty textbook-version list shows the empty view and hides the combined label, pager
        // and tabs.
        if (mPresenter.mTextbookVersionList.isEmpty()) {
            binding.includeEmpty.root.visibility = View.VISIBLE
            binding.tvTextbookVersionGradeVolume.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
        } else {
            binding.includeEmpty.root.visibility = View.GONE
        }
    }

    /**
     * Missing values become "". Version "X", grade "Y" and volume "Z" give the label "X|YZ". The
     * call to setGradeVolumeButtons at the end refreshes the grade buttons if the textbook popup
     * is still open.
     */
    override fun onGradeListChanged() {
        val textbookVersion = mPresenter.mTextbookVersion?.textbookVersionName ?: ""
        val grade = mPresenter.mGradeVolume?.gradeName ?: ""
        val volume = mPresenter.mGradeVolume?.volumeName ?: ""
        binding.tvTextbookVersionGradeVolume.text =
            makeTextbookVersionGradeVolumeString(textbookVersion, grade, volume)
        binding.tvTextbookVersionGradeVolume.visibility = View.VISIBLE
        if (mPresenter.mGradeList.isEmpty()) {
            binding.includeEmpty.root.visibility = View.VISIBLE
            binding.viewPager.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
        } else {
            binding.includeEmpty.root.visibility = View.GONE
        }
        setGradeVolumeButtons()
    }

    override fun onPagerGet() {
        mTaskPagerAdapter?.notifyDataSetChanged()
        // Clearing the flag here lets the grade group react again once pages for the new textbook
        // version have arrived.
        if (mBookVersionSwitching) {
            mBookVersionSwitching = false
        }
        if (mPaperList.isEmpty()) {
            binding.viewPager.visibility = View.GONE
            binding.includeEmpty.root.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.GONE
            Log.e(TAG, "onPagerGet, data is empty!")
            return
        } else {
            binding.viewPager.visibility = View.VISIBLE
            binding.includeEmpty.root.visibility = View.GONE
            binding.tabLayout.visibility = View.VISIBLE
        }
        // The tabs are rebuilt inside post, so tabLayout.width holds a measured value rather than
        // 0 before the first layout.
        binding.tabLayout.removeAllTabs()
        binding.tabLayout.post(Runnable {
            val totalWidth = binding.tabLayout.width
            // This is an equal share using integer division: 1080 px over 4 papers gives 270 px
            // per tab.
            val tabWidth = totalWidth / mPaperList.size
            val tabTextSizeDefaultPx = ConvertUtils.sp2px(14.0F)
            val tabEdgePadding = ConvertUtils.dp2px(16.0F)
            // Estimated width of all tabs laid out side by side
            var totalWidthDefault = tabEdgePadding
            for (paper in mPaperList) {
                // Each tab is estimated as the text size in px times the character count plus one
                // edge padding. If sp2px gives 42 and dp2px gives 48, a 4-character name counts as
                // 42*4+48 = 216 px.
                totalWidthDefault += (tabTextSizeDefaultPx * paper.typeName.length + tabEdgePadding).toInt()
            }
            var maxTextLength = 0
            for (paper in mPaperList) {
                val tab = binding.tabLayout.newTab()
                tab.tag = paper.typeCode
                val tabTextView = TextView(this)
                tabTextView.text = paper.typeName
                tabTextView.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                tabTextView.gravity = Gravity.CENTER
                tabTextView.textSize = 14f
                tabTextView.setTextColor(tabTextView.resources.getColor(R.color.color_6, null))
                tab.customView = tabTextView
                binding.tabLayout.addTab(tab)
                // Counts the tabs whose estimate is larger than the equal share; a single one is
                // enough to make the layout scrollable below.
                if (tabTextSizeDefaultPx * paper.typeName.length + tabEdgePadding > tabWidth) {
                    maxTextLength++
                }
                // Spread the remaining free width evenly over the tabs
                if (totalWidthDefault < binding.tabLayout.width) {
                    // Posted so the TextView already has its measured width. With a 1080 px
                    // layout, a 900 px estimate and 4 tabs, each text view grows by 45 px.
                    tabTextView.post(Runnable {
                        val lp = tabTextView.layoutParams
                        lp.width = tabTextView.width + (binding.tabLayout.width - totalWidthDefault) / mPaperList.size
                        tabTextView.requestLayout()
                    })
                }
            }
            // Scrollable mode is used only when some tab overflows its share. The 8 dp left
            // padding is added only if the whole estimate is also wider than the layout.
            if (maxTextLength > 0) {
                binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                if (totalWidthDefault > binding.tabLayout.width) {
                    binding.tabLayout.setPadding(ConvertUtils.dp2px(8.0F), 0, 0, 0)
                }
            } else {
                binding.tabLayout.tabMode = TabLayout.MODE_FIXED
            }
            // Ends with the first tab selected, matching the pager's first page.
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
        })
    }

    private fun initAdapter() {
        // The adapter receives mPaperList, the same list onPagerGet checks, so
        // notifyDataSetChanged there shows its current contents.
        mTaskPagerAdapter = TaskPagerAdapter(this, TaskType.EXAM_PAGER, mPaperList)
        binding.viewPager.adapter = mTaskPagerAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Together with onTabSelected, which sets viewPager.currentItem, this keeps the tab
            // and the page in step whichever one the user moves.
            override fun onPageSelected(position: Int) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
            }
            override fun onPageScrollStateChanged(state: Int) {}

        })
        // A limit-free launch uses file type 6; any other launch uses 5.
        mTaskPagerAdapter?.fileType = if (isLimitFree) 6 else 5
        mTaskPagerAdapter?.from = "EXAM"
        mTaskPagerAdapter?.resourceType = "examinationPaper"
    }

    private fun showPeriodSubjectPopupWindow() {
        if (mPeriodSubjectList.isEmpty()) {
            Log.e(TAG, "showPeriodSubjectPopupWindow, data is empty!")
            return
        }
        val subject = mPresenter.mSubject
        val subjectCode = subject?.subjectCode
        // Declared before the listeners so that their lambdas capture the variable. It is only
        // assigned once getGeneralPopupWindow returns.
        var mPopupWindow: PopupWindow? = null
        val view: View = layoutInflater.inflate(R.layout.popupwindow_grade_subject, null)
        val protocol = view.findViewById<LinearLayout>(R.id.ll_protocol)
        val cancel = view.findViewById<ImageView>(R.id.iv_cancel)
        for ((position, period) in mPeriodSubjectList.withIndex()) {
            var params: LinearLayout.LayoutParams
            val itemView = layoutInflater.inflate(R.layout.item_period_subjects, null) as LinearLayout
            val gradeTextView = itemView.findViewById<TextView>(R.id.tv_period_name)
            val subjectsGroup = itemView.findViewById<CommonRadioGroup>(R.id.rg_subjects)
            params = gradeTextView.layoutParams as LinearLayout.LayoutParams
            // The first period row has no top margin; every later row gets 8 dp so the rows are
            // separated.
            if (position == 0) {
                params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin)
            } else {
                params.setMargins(
                    params.leftMargin,
                    ConvertUtils.dp2px(8.0F),
                    params.rightMargin,
                    params.bottomMargin
                )
            }
            gradeTextView.layoutParams = params
            subjectsGroup.setColumn(3)
            gradeTextView.text = period.periodName
            subjectsGroup.setVerticalSpacing(8)
            // A period whose subjects is null throws here and stops the popup from being built.
            val subjects = period.subjects!!
            for ((subjectIndex, subject) in subjects.withIndex()) {
                val button = layoutInflater.inflate(R.layout.item_radiobutton, null) as RadioButton
                // Ids start at 0 in each period's group, so the same id appears in different rows.
                // Each group's listener resolves checkedId only against its own period's subjects.
                button.id = subjectIndex
                button.text = subject.subjectName
                // Matching uses the subject code alone. Every period containing a subject with the
                // current code shows that button as checked.
                button.isChecked = subjectCode == subject.subjectCode
                subjectsGroup.addView(button)
            }
            protocol.addView(itemView)
            // The listener is attached after the buttons are added, so their initial isChecked
            // states do not trigger a selection.
            subjectsGroup.setOnCheckedChangeListener { _, checkedId ->
                val subjectName = subjects[checkedId].subjectName
                binding.tvPeriodSubject.text = period.periodName + subjectName
                mTaskPagerAdapter?.resourceGrade = period.periodName
                Log.i(
                    TAG,
                    "Period-Subject, select period:" + period.periodName + ", subject:" + subjects[checkedId].subjectName
                )
                selectParamsChanged(period, subjects[checkedId])
                mPopupWindow?.dismiss()
            }
        }

        cancel.setOnClickListener { mPopupWindow?.dismiss() }
        val contentView: ViewGroup = findViewById(R.id.fl_content)
        mPopupWindow = PopupWindowData.getGeneralPopupWindow(this, contentView, view)
        // When the popup closes, the window's alpha is reset to 1.0.
        mPopupWindow!!.setOnDismissListener {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.alpha = 1.0f
            window.attributes = lp
        }
    }

    private fun showTextbookVersionGradeVolumePopupWindow() {
        if (mTextbookVersionList.isEmpty()) {
            Log.e(TAG, "showTextbookVersionGradeVolumePopupWindow, data is empty!")
            return
        }
        val textbookVersion = mPresenter.mTextbookVersion
        val textbookVersionCode = textbookVersion?.textbookVersionCode
        val gradeVolume = mPresenter.mGradeVolume
        val gradeVolumeCode = gradeVolume?.volumeCode
        var mPopupWindow: PopupWindow? = null
        val view: View = layoutInflater.inflate(R.layout.popupwindow_textbook_version_grade_volume, null)
        var textbookView: RadioGroup
        val cancel = view.findViewById<ImageView>(R.id.iv_cancel)
        textbookView = view.findViewById(R.id.rg_textbook_version)
        mGradeVolumeRadioGroup = view.findViewById(R.id.rg_grade_volume)
        textbookView.visibility = View.VISIBLE
        for ((bookVersionIndex, bookVersionItem) in mTextbookVersionList.withIndex()) {
            val bookVersionRadioButton = layoutInflater.inflate(R.layout.item_radiobutton_practice, null) as RadioButton
            bookVersionRadioButton.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // The id is the index into mTextbookVersionList. Both listeners below use it to look
            // up the version.
            bookVersionRadioButton.id = bookVersionIndex
            bookVersionRadioButton.text = bookVersionItem.textbookVersionName
            bookVersionRadioButton.isChecked = textbookVersionCode == bookVersionItem.textbookVersionCode
            textbookView.addView(bookVersionRadioButton)
        }
        // Fills the grade group from the current grade list before any listener is attached.
        setGradeVolumeButtons()
        // Picking a version does not close the popup. It only tells the presenter and raises the
        // flag, so the grade rebuild that follows can change checked states without being taken as
        // a user choice.
        textbookView.setOnCheckedChangeListener { _, checkedId ->
            mBookVersionSwitching = true
            val version = mTextbookVersionList[checkedId]
            selectParamsChanged(textbookVersion = version)
        }
        mGradeVolumeRadioGroup?.setOnCheckedChangeListener { _, checkedId ->
            // Ignore check changes while the grade buttons are rebuilt for a new textbook version
            if (mBookVersionSwitching) return@setOnCheckedChangeListener
            // The grade label reuses the name of the version checked in this popup.
            val bookVersion = mTextbookVersionList[textbookView.checkedRadioButtonId]
            val volume =  mShowVolumeList[checkedId]
            binding.tvTextbookVersionGradeVolume.text =
                makeTextbookVersionGradeVolumeString(bookVersion.textbookVersionName, volume.gradeName, volume.volumeName)
            selectParamsChanged(gradeVolume = volume)
            mPopupWindow?.dismiss()
        }
        cancel.setOnClickListener { mPopupWindow?.dismiss() }
        val contentView: ViewGroup = findViewById(R.id.fl_content)
        mPopupWindow = PopupWindowData.getGeneralPopupWindow(this, contentView, view)
        mPopupWindow!!.setOnDismissListener {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.alpha = 1.0f
            window.attributes = lp
            // Nulling the group stops later onGradeListChanged calls from filling views that have
            // been dismissed.
            mGradeVolumeRadioGroup = null
        }
    }

    private fun setGradeVolumeButtons() {
        // The key is grade code followed by volume code, for example "G1" + "V2" gives "G1V2".
        // When there is no current grade volume, the null parts become the text "null".
        val curGradeVolume = mPresenter.mGradeVolume?.gradeCode + mPresenter.mGradeVolume?.volumeCode
        mGradeVolumeRadioGroup?.removeAllViews()
        var index = 0
        mShowVolumeList.clear()
        for (grade in  mGradeVolumeList) {
            val volumes = grade.volumes
            // Every grade's volumes are appended even when no group is shown, so the list indices
            // always match the ids given to the buttons.
            mShowVolumeList.addAll(volumes)
            for (volume in volumes!!) {
                val gradeRadioButton =
                        layoutInflater.inflate(R.layout.item_radiobutton, null) as RadioButton
                    // The id is a running index across all grades, equal to the volume's position
                    // in mShowVolumeList.
                    gradeRadioButton.id = index
                    gradeRadioButton.text = grade.gradeName + volume.volumeName
                    gradeRadioButton.maxLines = 1
                    gradeRadioButton.ellipsize = TextUtils.TruncateAt.END
                    gradeRadioButton.isChecked =
                        curGradeVolume == (volume.gradeCode + volume.volumeCode)
                    mGradeVolumeRadioGroup?.addView(gradeRadioButton)
                    index++
            }
        }
    }

    /**
     * Each caller passes only the value it changed; the others stay null and are forwarded to the
     * presenter unchanged.
     */
    private fun selectParamsChanged(
        period: PeriodBean? = null,
        subject: PeriodBean.SubjectsBean? = null,
        textbookVersion: TextbookVersionBean? = null,
        gradeVolume: GradeBean.VolumeBean? = null
    ) {
        mPresenter.selectParamsChanged(period, subject, textbookVersion, gradeVolume)
    }

    /**
     * Joins the version to the grade and volume with "|": "X", "Y" and "Z" give "X|YZ".
     */
    private fun makeTextbookVersionGradeVolumeString(textbookVersion: String, grade: String, volume: String) =
        "$textbookVersion|$grade$volume"

}
