/*
 * Lets the user pick a period and subject, then a textbook version and a grade volume, and lists
 * the matching chapters. initData points the local lists at the presenter's lists and starts
 * loading, passing a lambda that switches to the network exception view. The presenter reports
 * back through onPeriodListChanged, onTextbookVersionListChanged, onGradeListChanged,
 * onChaptersListGet and onSelectParamsRefreshed, which update the labels, the empty view and the
 * adapter. Both popups build radio buttons whose ids are list indexes, and their listeners map the
 * checked id back to a bean and pass it to the presenter through selectParamsChanged. The version
 * popup shares mGradeVolumeRadioGroup, mShowVolumeList and mBookVersionSwitching with the
 * grade-list callback.
 */
package com.zaltalor.mobileprint.modules.content.syncpractice

import telledex.CommonRadioGroup
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.ConvertUtils
import com.zaltalor.cloud.api.bean.GradeBean
import com.zaltalor.cloud.api.bean.PeriodBean
import com.zaltalor.cloud.api.bean.SyncPracticeUnitBean
import com.zaltalor.cloud.api.bean.TextbookVersionBean
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivitySyncPracticeBinding
import com.zaltalor.mobileprint.widget.LineItemDecoration
import persistent.AppPersistent
import popupWindow.PopupWindowData

class SyncPracticeActivity :
    AppBaseActivity<ISyncPracticeView, SyncPracticePresenter, ActivitySyncPracticeBinding>(),
    ISyncPracticeView {
    /**
     * The adapter gets this exact instance in initRecyclerView, so the list is only cleared and
     * refilled, never reassigned.
     */
    private var mChapterList = ArrayList<SyncPracticeUnitBean>()

    /**
     * Assigned in initData to the presenter's list references; reading any of these three before
     * that throws, because they are lateinit.
     */
    private lateinit var mPeriodSubjectList: ArrayList<PeriodBean>
    private lateinit var mTextbookVersionList: ArrayList<TextbookVersionBean>
    private lateinit var mGradeVolumeList: ArrayList<GradeBean>
    /**
     * Holds the volumes of every grade, flattened in order, so an index here equals the id of the
     * matching grade-volume radio button.
     */
    private val mShowVolumeList = ArrayList<GradeBean.VolumeBean>()
    /**
     * Set only while the version popup is being built or shown, and cleared again when it is
     * dismissed.
     */
    private var mGradeVolumeRadioGroup: CommonRadioGroup? = null

    /**
     * The adapter receives this in initRecyclerView, so it must be read from the intent before
     * that call to take effect.
     */
    private var isLimitFree: Boolean = false // 免费上限教辅筛选
    /**
     * Keeps the same period name that is passed to adapter.setResourceGrade.
     */
    private var mResourceGrade: String = "" // 当前的学段



    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only the top padding is set, to the value from getTitleBarLayoutPaddingTop.
        binding.includeTitle.titleLayout.setPadding(
            0,
            getTitleBarLayoutPaddingTop(),
            0,
            0
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Records a page visit, with the source taken from AppPersistent.
        BuryingPointBusiness.commonPageVisit(
            AppPersistent.get().printFilesFrom,
            "CONTENT_TEMP", null
        )

        initTitle(getString(R.string.sync_practice))
        initRecyclerView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    // 获得Activity跳转传参
    override fun getIntentExtras(intent: Intent?) {
        // If the intent or the extra is missing, the value is false.
        isLimitFree = intent?.getBooleanExtra("keyIsLimit", false) ?: false
    }

    // 点击事件
    override fun initViewClickListener() {
        super.initViewClickListener()

        // 学段学科选择
        binding.tvPeriodSubject.setOnClickListener {
            showPeriodSubjectPopupWindow()
        }

        // 教材版本年级册次选择
        binding.tvTextbookVersionGradeVolume.setOnClickListener {
            showTextbookVersionGradeVolumePopupWindow()
        }
    }

    override fun createPresenter(): SyncPracticePresenter {
        return SyncPracticePresenter(this)
    }


    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivitySyncPracticeBinding? {
        return ActivitySyncPracticeBinding.inflate(layoutInflater)
    }


    // 初始化数据
    override fun initData() {
        // These are reference assignments, so the popups read whatever the presenter has put in
        // its lists.
        mPeriodSubjectList = mPresenter.mPeriodList
        mTextbookVersionList = mPresenter.mTextbookVersionList
        mGradeVolumeList = mPresenter.mGradeList

        // The lambda switches to the network exception view. The same call and lambda are reused
        // by the retry button.
        mPresenter.loadPeriodSubjects {
            displayNetExceptionView()
        }
    }

    // 显示网络异常界面
    private fun displayNetExceptionView() {
        binding.icSpContentNetException.root.visibility = View.VISIBLE
        binding.llFilter.visibility = View.GONE
        binding.flContent.visibility = View.GONE

        // Retry only reloads. The content is shown again by displayContentView when
        // onPeriodListChanged arrives.
        binding.icSpContentNetException.tvDo.setOnClickListener {
            mPresenter.loadPeriodSubjects {
                displayNetExceptionView()
            }
        }
    }

    // 显示内容界面
    private fun displayContentView() {
        binding.icSpContentNetException.root.visibility = View.GONE
        binding.llFilter.visibility = View.VISIBLE
        binding.flContent.visibility = View.VISIBLE
    }

    /* ------------------ISyncPracticeView------------------ */

    // 学段学科回调
    override fun onPeriodListChanged() {
        // A period callback means loading worked, so the error view is hidden here.
        displayContentView()

        // 将学段学科赋值
        val periodName = mPresenter.mPeriod?.periodName ?: ""
        val subjectName = mPresenter.mSubject?.subjectName ?: ""
        mResourceGrade = periodName
        mAdapter?.setResourceGrade(periodName)
        // For example, period "A" and an empty subject show "A". If both are empty, the empty view
        // shows and both selectors are hidden.
        if (periodName.isNotEmpty() || subjectName.isNotEmpty()) {
            binding.llFilter.visibility = View.VISIBLE
            binding.tvPeriodSubject.visibility = View.VISIBLE
            binding.tvPeriodSubject.text = periodName + subjectName

            binding.includeEmpty.root.visibility = View.GONE
        } else {
            binding.includeEmpty.root.visibility = View.VISIBLE
            binding.tvPeriodSubject.visibility = View.GONE
            binding.tvTextbookVersionGradeVolume.visibility = View.GONE
        }
    }

    // 教材版本回调
    override fun onTextbookVersionListChanged() {
        // An empty version list hides the version selector. onGradeListChanged makes it visible
        // again.
        if (mPresenter.mTextbookVersionList.isEmpty()) {
            binding.includeEmpty.root.visibility = View.VISIBLE
            binding.tvTextbookVersionGradeVolume.visibility = View.GONE
        } else {
            binding.includeEmpty.root.visibility = View.GONE
        }
    }

    // 年级册次回调
    override fun onGradeListChanged() {
        // 将教材版本年级册次赋值
        val textbookVersionName = mPresenter.mTextbookVersion?.textbookVersionName ?: ""
        val gradeName = mPresenter.mGradeVolume?.gradeName ?: ""
        val volumeName = mPresenter.mGradeVolume?.volumeName ?: ""
        // For example, version "V", grade "G" and volume "1" give "V|G1".
        binding.tvTextbookVersionGradeVolume.text =
            makeTextbookVersionGradeVolumeString(textbookVersionName, gradeName, volumeName)
        binding.tvTextbookVersionGradeVolume.visibility = View.VISIBLE

        if (mPresenter.mGradeList.isEmpty()) {
            binding.includeEmpty.root.visibility = View.VISIBLE
        } else {
            binding.includeEmpty.root.visibility = View.GONE
        }

        // This runs even when the popup is closed, so mShowVolumeList always follows the latest
        // grade list.
        setGradeVolumeButtons()
    }

    // 章节列表回调
    override fun onChaptersListGet(data: ArrayList<SyncPracticeUnitBean>) {
        // 刷新adapter
        mChapterList.clear()
        // The data is copied into the shared list, so the adapter sees the new items on the
        // refresh below.
        mChapterList.addAll(data)
        mAdapter?.notifyDataSetChanged()

        if (data.isEmpty()) {
            binding.includeEmpty.root.visibility = View.VISIBLE
        } else {
            binding.includeEmpty.root.visibility = View.GONE
        }

        // The switching flag set by a version choice is cleared only here, once chapters arrive.
        // After that the grade-volume group handles selections again.
        if (mBookVersionSwitching) {
            mBookVersionSwitching = false
        }
    }

    // 选择参数变化回调
    override fun onSelectParamsRefreshed(
        periodCode: String,
        subjectCode: String,
        textbookVersionCode: String,
        gradeCode: String,
        volumeCode: String
    ) {
        // Passes the codes to the adapter unchanged.
        mAdapter?.selectParamsChanged(periodCode, subjectCode, textbookVersionCode, gradeCode, volumeCode)
    }

    /* ------------------ 以下是本地方法 ------------------ */

    // 初始化RecyclerView
    private var mAdapter: SyncPracticeAdapter? = null

    private fun initRecyclerView() {
        mAdapter = SyncPracticeAdapter(
            this,
            mChapterList
        )

        // Uses isLimitFree, so getIntentExtras must already have run.
        mAdapter?.setLimitFree(isLimitFree)
        binding.rvContent.layoutManager = LinearLayoutManager(this)

        val itemDecoration =
            LineItemDecoration(ConvertUtils.dp2px(12f), 0, true, true)
        binding.rvContent.addItemDecoration(
            itemDecoration
        )
        // Attaches the adapter to rvContent.
        mAdapter?.bindToRecyclerView(binding.rvContent)
    }

    // 显示学段学科的弹窗
    private fun showPeriodSubjectPopupWindow() {
        // The lists stay empty until the presenter fills them, so a tap before that only logs.
        if (mPeriodSubjectList.isEmpty()) {
            Log.e(TAG, "showPeriodSubjectPopupWindow, data is empty!")
            return
        }

        // For the preselection, the period is matched by name and the subject by code.
        val selectedSubjectCode = mPresenter.mSubject?.subjectCode
        val selectedPeriodName = mPresenter.mPeriod?.periodName
        var popupWindow: PopupWindow? = null
        val contentView: View =
            layoutInflater.inflate(R.layout.popupwindow_grade_subject, null)
        val llProtocol = contentView.findViewById<LinearLayout>(R.id.ll_protocol)
        val ivCancel = contentView.findViewById<ImageView>(R.id.iv_cancel)

        for ((order, item: PeriodBean) in mPeriodSubjectList.withIndex()) {
            val subview = layoutInflater.inflate(R.layout.item_period_subjects, null)
            val llSubject = subview as LinearLayout
            val tvPeriodName = llSubject.findViewById<TextView>(R.id.tv_period_name)
            val rgSubjects =
                llSubject.findViewById<CommonRadioGroup>(R.id.rg_subjects)

            // The first period title gets no top margin. Each later title gets 8dp, which
            // separates the period blocks.
            if (order == 0) {
                var lp = tvPeriodName.layoutParams as LinearLayout.LayoutParams
                lp.setMargins(lp.leftMargin, 0, lp.rightMargin, lp.bottomMargin)
                tvPeriodName.layoutParams = lp
            } else {
                var lp = tvPeriodName.layoutParams as LinearLayout.LayoutParams
                lp.setMargins(
                    lp.leftMargin, ConvertUtils.dp2px(8f), lp.rightMargin,
                    lp.bottomMargin
                )
                tvPeriodName.layoutParams = lp
            }
            // Subjects are laid out in three columns.
            rgSubjects.setColumn(3)
            rgSubjects.setVerticalSpacing(8)
            tvPeriodName.text = item.periodName
            for ((order2, subjectItem: PeriodBean.SubjectsBean) in item.subjects.withIndex()) {
                val radioButton = layoutInflater.inflate(R.layout.item_radiobutton, null)
                val rbSubject = radioButton as RadioButton
                // The id is the subject's index in item.subjects, so the listener below maps
                // checkedId straight back to a subject. Ids repeat across periods, but each group
                // has its own listener.
                rbSubject.id = order2
                rbSubject.text = subjectItem.subjectName
                // A subject is checked only when both its period name and its subject code match
                // the current selection.
                rbSubject.isChecked = selectedPeriodName == item.periodName &&
                    selectedSubjectCode == subjectItem.subjectCode
                rgSubjects.addView(rbSubject)
            }
            llProtocol.addView(llSubject)
            // Updates the label and the adapter at once, then sends the period and subject to the
            // presenter and closes the popup.
            rgSubjects.setOnCheckedChangeListener { group, checkedId ->
                val checkedSubject = item.subjects[checkedId]
                binding.tvPeriodSubject.text = item.periodName + checkedSubject.subjectName
                mResourceGrade = item.periodName
                mAdapter?.setResourceGrade(item.periodName)
                Log.i(
                    TAG,
                    "Period-Subject, select period:" + item.periodName + ", subject:" + item.subjects[checkedId].subjectName
                )

                // 刷新UI界面并调用接口
                this.selectParamsChanged(
                    item,
                    item.subjects[checkedId]
                )

                // popupWindow is assigned further down. By the time a click happens, this captured
                // variable holds the popup.
                popupWindow?.dismiss()
            }
        }

        ivCancel.setOnClickListener {
            popupWindow?.dismiss()
        }
        // The listeners above capture this variable, so they act on the window created here.
        popupWindow =
            PopupWindowData.getGeneralPopupWindow(
                this,
                findViewById<View>(R.id.fl_content), contentView
            )
        // On dismiss, the window alpha is set back to 1.
        popupWindow?.setOnDismissListener {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.alpha = 1f
            window.attributes = lp
        }
    }

    /**
     * While true, the grade-volume listener ignores checked changes, so rebuilding its buttons
     * after a version switch does not count as a user choice.
     */
    @Volatile
    private var mBookVersionSwitching = false

    // 显示教材版本年级册次的弹窗
    private fun showTextbookVersionGradeVolumePopupWindow() {
        if (mTextbookVersionList.isEmpty()) {
            Log.e(TAG, "showTextbookVersionGradeVolumePopupWindow, data is empty!")
            return
        }

        val selectedTextbookVersionCode = mPresenter.mTextbookVersion?.textbookVersionCode
        val selectedVolumeCode = mPresenter.mGradeVolume?.volumeCode

        var popupWindow: PopupWindow? = null
        val contentView: View =
            layoutInflater.inflate(R.layout.popupwindow_textbook_version_grade_volume, null)
        val ivCancel = contentView.findViewById<ImageView>(R.id.iv_cancel)
        val rgTextbookVersion =
            contentView.findViewById<RadioGroup>(R.id.rg_textbook_version)
        mGradeVolumeRadioGroup = contentView
            .findViewById<CommonRadioGroup>(R.id.rg_grade_volume)
        rgTextbookVersion.visibility = View.VISIBLE
        // 填充教材版本
        for ((order, textbookVersionItem: TextbookVersionBean) in mTextbookVersionList.withIndex()) {
            val radioButton = layoutInflater.inflate(R.layout.item_radiobutton_practice, null)
            val rbTextbookVersion = radioButton as RadioButton
            rbTextbookVersion.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The id is the index in mTextbookVersionList, which lets the grade-volume listener
            // look up the version through checkedRadioButtonId.
            rbTextbookVersion.id = order
            rbTextbookVersion.text = textbookVersionItem.textbookVersionName
            rbTextbookVersion.isChecked =
                selectedTextbookVersionCode == textbookVersionItem.textbookVersionCode
            rgTextbookVersion.addView(rbTextbookVersion)
        }

        // Fills this popup's grade-volume group, now that mGradeVolumeRadioGroup refers to it.
        setGradeVolumeButtons()
        // Choosing a version sends only the version, and the popup stays open. The grade-volume
        // buttons are rebuilt when the presenter reports the new grade list.
        rgTextbookVersion.setOnCheckedChangeListener { group, checkedId ->
            mBookVersionSwitching = true

            this.selectParamsChanged(
                textbookVersion = mTextbookVersionList[checkedId]
            )
        }
        mGradeVolumeRadioGroup?.setOnCheckedChangeListener { group, checkedId ->
            if (!mBookVersionSwitching) {
                // The checked version button's id is used directly as an index into
                // mTextbookVersionList.
                val textbookVersion =
                    mTextbookVersionList[rgTextbookVersion.checkedRadioButtonId]
                val volume: GradeBean.VolumeBean =
                    mShowVolumeList[checkedId]
                binding.tvTextbookVersionGradeVolume.text =
                    makeTextbookVersionGradeVolumeString(
                        textbookVersion.textbookVersionName,
                        volume.gradeName,
                        volume.volumeName
                    )

                // 刷新 年级册次选择弹窗， 刷新UI界面 & 调用接口
                this.selectParamsChanged(
                    gradeVolume = volume
                )

                popupWindow?.dismiss()
            }
        }
        ivCancel.setOnClickListener {
            popupWindow?.dismiss()
        }
        popupWindow =
            PopupWindowData.getGeneralPopupWindow(
                this,
                findViewById<View>(R.id.fl_content), contentView
            )
        popupWindow?.setOnDismissListener {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.alpha = 1f
            window.attributes = lp
            // Clearing the field stops later setGradeVolumeButtons calls from touching the
            // dismissed popup's group.
            mGradeVolumeRadioGroup = null
        }
    }

    // 刷新年级册次的按钮
    private fun setGradeVolumeButtons() {
        // The key is the grade code followed by the volume code, for example "G1" and "V2" give
        // "G1V2". Each button's volume is compared the same way.
        val selectedVolumeCode =
            mPresenter.mGradeVolume?.gradeCode + mPresenter.mGradeVolume?.volumeCode

        mGradeVolumeRadioGroup?.removeAllViews()
        // Cleared and refilled even when no group exists, so the indexes stay in step with
        // mGradeVolumeList.
        mShowVolumeList.clear()
        var order = 0
        for (gradeItem: GradeBean in mGradeVolumeList) {
            val volumes = gradeItem.volumes

            mShowVolumeList.addAll(volumes)
            for (volumeItem: GradeBean.VolumeBean in volumes) {
                val radioButton = layoutInflater.inflate(R.layout.item_radiobutton, null)
                val rbVolume = radioButton as RadioButton
                // The order runs on across grades. For example, grades with 2 and 3 volumes give
                // ids 0 to 4, matching the positions in mShowVolumeList.
                rbVolume.id = order++
                rbVolume.text = gradeItem.gradeName + volumeItem.volumeName
                rbVolume.maxLines = 1
                rbVolume.ellipsize = TextUtils.TruncateAt.END
                rbVolume.isChecked =
                    selectedVolumeCode == volumeItem.gradeCode + volumeItem.volumeCode
                mGradeVolumeRadioGroup?.addView(rbVolume)
            }
        }
    }

    // 选择参数变换, 参数未空时传null或不传
    private fun selectParamsChanged(
        period: PeriodBean? = null,
        subject: PeriodBean.SubjectsBean? = null,
        textbookVersion: TextbookVersionBean? = null,
        gradeVolume: GradeBean.VolumeBean? = null
    ) {
        // Only the changed argument is non-null. Callers pass null, or leave out, the values they
        // are not changing.
        mPresenter.selectParamsChanged(
            period,
            subject,
            textbookVersion,
            gradeVolume
        )
    }

    // 生成教材版本+年级+册次的字符串，方便调用
    private fun makeTextbookVersionGradeVolumeString(
        textbookVersion: String,
        gradeName: String,
        volumeName: String
    ): String {
        // A "|" separates the version from the grade and volume, which are joined with no space.
        return "$textbookVersion|$gradeName$volumeName"
    }
}
