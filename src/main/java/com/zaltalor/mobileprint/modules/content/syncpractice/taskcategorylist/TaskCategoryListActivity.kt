/*
 * Shows a chapter's practice papers grouped by paper type. Codes read from the launch intent are
 * checked in initData, which asks the presenter for papers only when every code is present; the
 * presenter answers through onPagerGet. That callback fills mList, builds one custom tab per type
 * once the tab bar has a measured width, and binds a TaskPagerAdapter to the ViewPager. Two
 * listeners keep tab and page selection in step. Separately, initView cross-fades an expanded and
 * a collapsed title as the app bar scrolls and turns the status bar white past the halfway point.
 */
package com.zaltalor.mobileprint.modules.content.syncpractice.taskcategorylist

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.zaltalor.cloud.api.bean.SyncPracticeTaskPagerBean
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityTaskCategoryListBinding

import kotlin.math.abs

import lanviRex.getSpannableString

class TaskCategoryListActivity : AppBaseActivity<ITaskCategoryListView, TaskCategoryListPresenter, ActivityTaskCategoryListBinding>(),
    ITaskCategoryListView {
    private var mTitle: String? = null
    private var isLimitFree = false

    private var mPeriodCode: String? = null
    private var mSubjectCode: String? = null
    private var mTextbookVersionCode: String? = null
    private var mGradeCode: String? = null
    private var mVolumeCode: String? = null
    private var mChapterCode: String? = null
    /**
     * A value of -1 marks a missing level, and initData will not request papers while it is -1.
     */
    private var mChapterLevel: Int? = null

    var mTaskPagerAdapter: TaskPagerAdapter? = null
    /**
     * Cleared and refilled in place by onPagerGet, passed to the pager adapter, and read again
     * inside the posted tab-building block, where its size divides the tab bar width.
     */
    var mList = arrayListOf<SyncPracticeTaskPagerBean>()
    /**
     * Empty when the extra is absent; it is only forwarded to the adapter's resourceGrade.
     */
    private var mResourceGrade = ""

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityTaskCategoryListBinding {
        return ActivityTaskCategoryListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): TaskCategoryListPresenter {
        return TaskCategoryListPresenter(this)
    }

    override fun getIntentExtras(intent: Intent?) {
        val extras = intent?.extras

        mTitle = extras?.getString("chapterName")
        mPeriodCode = extras?.getString("periodCode")
        mSubjectCode = extras?.getString("subjectCode")
        mTextbookVersionCode = extras?.getString("textbookVersionCode")
        mGradeCode = extras?.getString("gradeCode")
        mVolumeCode = extras?.getString("volumeCode")
        mChapterCode = extras?.getString("chapterCode")
        // With no extras the safe call yields null, so the elvis gives -1; a missing key also
        // gives -1 through the getInt default.
        mChapterLevel = extras?.getInt("chapterLevel", -1) ?: -1
        mResourceGrade = extras?.getString("keyResourceGrade")?:""

        // Decides the adapter's fileType in onPagerGet: 6 when true, 5 otherwise.
        isLimitFree = intent?.getBooleanExtra("keyIsLimit",false)?:false
    }

    override fun getStatusBarColorRes(): Int = com.zaltalor.mobileprint.R.color.transparent

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvTitle2.text = mTitle
        // Remembers which status bar style is applied, so ImmersionBar is rebuilt only when the
        // scroll crosses the threshold and not on every offset event.
        var statusBarWhite = false
        // Cross-fade the large and collapsed titles while the app bar scrolls
        binding.appbarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            Log.i(TAG, "verticalOffset: $verticalOffset, totalScrollRange:${appBarLayout.totalScrollRange}")
            // The offset is 0 when fully expanded and grows more negative as the bar collapses, so
            // abs is the distance scrolled so far.
            val abs = abs(verticalOffset)
            val totalScrollRange = appBarLayout.totalScrollRange
            // Fully collapsed. A totalScrollRange of 0 also lands here, because abs >= 0 always
            // holds, which keeps the division below from running with a zero divisor.
            if (abs >= totalScrollRange) {
                binding.tvSyncPractice.alpha = 0F
                binding.tvTitle2.alpha = 0F
                binding.tvTitle1.alpha = 1F
                binding.viewTitleBg.alpha = 1F
                if (!statusBarWhite) {
                    ImmersionBar
                        .with(this)
                        .reset()
                        .statusBarDarkFont(true)
                        .statusBarColor(com.zaltalor.mobileprint.R.color.white)
                        .navigationBarDarkIcon(isEnableNavigationBarDarkIcon())
                        .init()
                    statusBarWhite = true
                }
            } else {
                // Fraction collapsed, from 0 up to just under 1. Example: offset -150 with a range
                // of 300 gives 0.5, which takes the second-half branch.
                val alpha = abs.toFloat() / totalScrollRange
                if (alpha < 0.5) {
                    // In the first half the large title fades from 1 to 0. Example: alpha 0.25
                    // gives 1 - 0.5 = 0.5.
                    binding.tvSyncPractice.alpha = (1F - alpha * 2)
                    binding.tvTitle2.alpha = (1F - alpha * 2)
                    binding.tvTitle1.alpha = 0F
                    binding.viewTitleBg.alpha = 0F
                    if (statusBarWhite) {
                        // Rebuilds the bar without the white status bar colour, so scrolling back
                        // above halfway drops it again.
                        ImmersionBar
                            .with(this)
                            .reset()
                            .statusBarDarkFont(true)
                            .navigationBarDarkIcon(isEnableNavigationBarDarkIcon())
                            .init()
                        statusBarWhite = false
                    }
                } else {
                    binding.tvSyncPractice.alpha = 0F
                    binding.tvTitle2.alpha = 0F
                    // In the second half the collapsed title and its background fade in from 0 to
                    // 1. Example: alpha 0.75 gives 0.5.
                    binding.tvTitle1.alpha = (alpha - 0.5f) * 2
                    binding.viewTitleBg.alpha = (alpha - 0.5f) * 2
                    if (!statusBarWhite) {
                        ImmersionBar
                            .with(this)
                            .reset()
                            .statusBarDarkFont(true)
                            .statusBarColor(com.zaltalor.mobileprint.R.color.white)
                            .navigationBarDarkIcon(isEnableNavigationBarDarkIcon())
                            .init()
                        statusBarWhite = true
                    }
                }
            }
        }
    }

    override fun initData() {
        // If any code is null or empty, or the level is -1, only an error log is written and no
        // request is made.
        if (mPeriodCode.isNullOrEmpty()
            || mSubjectCode.isNullOrEmpty()
            || mTextbookVersionCode.isNullOrEmpty()
            || mGradeCode.isNullOrEmpty()
            || mVolumeCode.isNullOrEmpty()
            || mChapterCode.isNullOrEmpty()
            || mChapterLevel == -1
        ) {
            Log.e(
                TAG,
                "Get intent extras, exist data null or empty! periodCode: $mPeriodCode, subjectCode: $mSubjectCode," +
                        " textbookVersionCode: $mTextbookVersionCode, gradeCode: $mGradeCode, volumeCode: $mVolumeCode," +
                        " chapterCode: $mChapterCode, chapterLevel: $mChapterLevel"
            )
        } else {
            // The check above guarantees that none of these are null.
            mPresenter.getPapers(
                mPeriodCode!!,
                mSubjectCode!!,
                mTextbookVersionCode!!,
                mGradeCode!!,
                mVolumeCode!!,
                mChapterCode!!,
                mChapterLevel!!
            )
        }
    }

    override fun onPagerGet(data: List<SyncPracticeTaskPagerBean>) {
        // With no papers, tabs and pager are hidden and the empty view is shown. The adapter and
        // listeners below are not set up.
        if (data.isEmpty()) {
            binding.tabLayout.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
            binding.includeEmpty.root.visibility = View.VISIBLE
            Log.e(TAG, "onPagerGet, data is empty!")
            return
        }

        mList.clear()
        mList.addAll(data)

        // Posted so that the tab bar has been laid out; before layout its width is 0. mList.size
        // is non-zero here because empty data returned earlier.
        binding.tabLayout.post(Runnable {
            val average = binding.tabLayout.width / mList.size
            val fontSize = ConvertUtils.sp2px(14F).toFloat()
            val space = ConvertUtils.dp2px(16F)

            // Estimated width of all tab titles, used to choose between fixed and scrollable tabs
            var totalWidth = space
            mList.forEach {
                // A rough width per tab: each character counts as one font-size in pixels, plus a
                // 16dp gap. Example: a 42px font with 4 characters and a 48px gap gives 216.
                val width = (fontSize * it.typeName.length + space).toInt()
                totalWidth += width
            }

            var isScroll = 0
            mList.forEach {
                val tab = binding.tabLayout.newTab()
                tab.tag = it.typeCode
                val textView = TextView(this@TaskCategoryListActivity)
                textView.text = it.typeName
                textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                textView.gravity = Gravity.CENTER
                textView.textSize = 14F
                textView.setTextColor(textView.resources.getColor(com.zaltalor.mobileprint.R.color.color_6, null))
                tab.customView = textView
                binding.tabLayout.addTab(tab)
                // A title wider than an equal share of the bar is counted. Any single one switches
                // the bar to scrollable below.
                if (fontSize * it.typeName.length + space > average) {
                    isScroll++
                }
                if (totalWidth < binding.tabLayout.width) {
                    // Spread the remaining space evenly over the tabs
                    textView.post(Runnable {
                        // Example: bar 1080, total 780, 3 tabs gives each tab 100 extra pixels.
                        textView.layoutParams.width = textView.width + (binding.tabLayout.width - totalWidth) / mList.size
                        textView.requestLayout()
                    })
                }
            }
            if (isScroll > 0) {
                binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                // The left inset is added only when the estimated titles overflow the bar.
                if (totalWidth > binding.tabLayout.width) {
                    binding.tabLayout.setPadding(ConvertUtils.dp2px(8F), 0, 0, 0)
                }
            } else {
                binding.tabLayout.tabMode = TabLayout.MODE_FIXED
            }
            // The first tab's text is styled here directly. The listener added below is not relied
            // on for the tab that starts out selected.
            val selectTab = binding.tabLayout.getTabAt(0)
            val selectTv = selectTab?.customView as TextView
            var text = selectTv.text.toString().trim()
            selectTv.text = text.getSpannableString(true)
            binding.tabLayout.selectTab(selectTab as TabLayout.Tab?)
        })

        // fileType depends on isLimitFree; the other three fields are fixed for this screen.
        mTaskPagerAdapter = TaskPagerAdapter(this, TaskType.SYNC_PRACTICE, mList)
        mTaskPagerAdapter?.fileType = if (isLimitFree) 6 else 5
        mTaskPagerAdapter?.from = "PRACTICE"
        mTaskPagerAdapter?.resourceType = "syncPractice"
        mTaskPagerAdapter?.resourceGrade = mResourceGrade
        binding.viewPager.adapter = mTaskPagerAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // A swipe selects the matching tab. The tab listener then sets currentItem to the
                // position the pager is already on.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tap on a tab moves the pager and restyles the text; getSpannableString gets
                // true for the selected tab and false for the unselected one.
                binding.viewPager.currentItem = tab.position
                val view = tab.customView as TextView
                var text = view.text.toString().trim()
                view.text = text.getSpannableString(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view = tab?.customView as TextView
                var text = view.text.toString().trim()
                view.text = text.getSpannableString(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }
}
