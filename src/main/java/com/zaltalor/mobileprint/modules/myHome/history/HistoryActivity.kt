/*
 * Shows print history and scan history as two pages of a ViewPager2 linked to a TabLayout, and
 * runs a management mode in which the title-bar menu text cycles through manage, select all and
 * deselect all. initView first runs a one-time migration on the IO dispatcher, in locales other
 * than simplified Chinese, that moves print-history files out of the temp directory and rewrites
 * their stored paths. The adapter and tabs are built only after that migration finishes. The
 * activity keeps the HistoryFragment instances itself and sends each menu or bottom-button click
 * to the one at currentFragmentIndex. pageMode (0 normal, 1 managing) and editMode (3 all
 * selected, 4 otherwise) are changed here and through public setters, and public enable/disable
 * methods let other code toggle buttons, tabs and swiping.
 */
package com.zaltalor.mobileprint.modules.myHome.history

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityHistoryBinding
import com.zaltalor.mobileprint.fragment.base.FragmentManager
import com.zaltalor.mobileprint.fragment.myHome.history.HistoryFragment
import com.zaltalor.mobileprint.modules.myHome.history.bean.HistorySourcePage
import com.zaltalor.mobileprint.widget.TextViewTabView
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import db.PrintDao
import db.PrintHistory
import db.PtDatabase
import fileUtils.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.SysLocaleUtils

/**
 * One onClick handles both the title-bar menu view (R.id.text) and the three bottom management
 * buttons.
 */
class HistoryActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityHistoryBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * The value must be the exact name of a HistorySourcePage constant, because it is parsed
         * with valueOf, which throws on an unknown name.
         */
        const val ARGS_SOURCE_PAGE = "args_source_page"

        /**
         * The page to open first: PAGE_INDEX_PRINTER_HISTORY (0) or PAGE_INDEX_SCAN_HISTORY (1).
         */
        const val ARGS_CURRENT_PAGE_INDEX = "args_current_page_index"

        const val PAGE_INDEX_PRINTER_HISTORY = 0

        const val PAGE_INDEX_SCAN_HISTORY = 1

    }

    // 当前滑动的Fragment 的页面
    private var currentFragmentIndex = 0

    /**
     * This is read from the intent and applied with setCurrentItem only after the adapter exists.
     */
    private var mCurrentPageIndex = 0

    /**
     * It stays null unless the intent carries a non-empty name, and only SAVE_FILE_RESULT_ACTIVITY
     * changes what back does.
     */
    private var mHistorySourcePage: HistorySourcePage? = null

    // 页面模式
    private var pageMode = 0

    /**
     * Its size is the adapter's item count and also the number of fragments initFragments creates.
     */
    private var historyTitles = listOf<String>()

    /**
     * These values are matched to historyTitles by index and handed to
     * HistoryFragment.newInstance, so index 0 is the print page and index 1 is the scan page.
     */
    private var historyPageTypes = listOf<String>()

    /**
     * The list is empty until the coroutine in initView builds the adapter, so any code that
     * indexes it must run after that or check isNotEmpty first.
     */
    private val historyFragments: MutableList<HistoryFragment> = mutableListOf()

    // 全选/取消全选的模式
    private var editMode = 4

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityHistoryBinding {
        return ActivityHistoryBinding.inflate(layoutInflater)
    }

    override fun getNavigationBarColorRes(): Int {
        return R.color.main_bg
    }

    override fun getIntentExtras(intent: Intent?) {
        val sourcePageStr = intent?.getStringExtra(ARGS_SOURCE_PAGE)
        if (!sourcePageStr.isNullOrEmpty()) {
            mHistorySourcePage = HistorySourcePage.valueOf(sourcePageStr)
        }
        // If the intent is null the index is 0; otherwise a missing extra falls back to the
        // current value, which is also 0.
        mCurrentPageIndex = intent?.getIntExtra(ARGS_CURRENT_PAGE_INDEX, mCurrentPageIndex) ?: 0
        // This is set now so that showBottomManagerButtons picks the right share visibility even
        // before a tab-selected callback has run.
        currentFragmentIndex = mCurrentPageIndex
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // The top padding comes from the base class, so the title sits below the status bar.
        binding.icHistoryTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        BuryingPointBusiness.commonPageVisit(
            "HISTORY",
            "USER_CENTER",
            null
        )
        historyTitles =
            listOf(
                getString(R.string.PT_History_Print_Title),
                getString(R.string.PT_History_Scan_Title)
            )
        historyPageTypes =
            listOf("printHistory", "scanHistory")
        initTitle(getString(R.string.PT_PersonalCenter_History_Title))

        enableEndMenuName() // 设置右上角的管理按钮

        // 海外版历史记录文件路径的兼容处理完成后再初始化页面
        lifecycleScope.launch(Dispatchers.Main) {
            // withContext suspends this Main coroutine until the migration returns, so fragments
            // are created and load history only after any database paths have been rewritten.
            withContext(Dispatchers.IO) {
                compatibleOverseasHistory()
            }
            initHistoryViewPagerAdapter() // 初始化 ViewPager
            initHistoryTabLayout()  //初始化 TabLayout
        }
    }

    /**
     * The flag is written in finally, so it becomes true even after an early return, an exception
     * or a failed move; the migration therefore runs at most once, and records that failed to move
     * are not tried again. For example, a record whose path is <temp>/a.pdf and whose file exists
     * is moved to getCompatibleHistoryPath()+printFileName, and then its row is updated.
     */
    private fun compatibleOverseasHistory() {
        // 不是简体中文环境的话
        if (!SysLocaleUtils.isLocaleCNSimplifiedChinese(this)) {

            // 之前已经处理过了，无需再进行处理
            if (SPUtils.getInstance().getBoolean("key_compatible_overseas_history")) {
                PtLogUtils.i(TAG, "compatibleOverseasHistory: 海外版本，已经同步处理过历史记录，无需再次处理")
                return
            }

            try {
                val printDao: PrintDao = PtDatabase.getInstance().printDao()
                // 获取到之前晒图的记录
                val historyPrintFileList: List<PrintHistory?>? =
                    printDao.getPrintHistoryList()
                // A null or empty history list means there is nothing to move, and the flag is
                // still set by finally.
                if (historyPrintFileList.isNullOrEmpty()) {
                    PtLogUtils.i(TAG, "compatibleOverseasHistory: 海外版本，没有历史记录")
                    return
                }

                // 获取到之前晒图的文件 FileUtil.getTempPath() 下的文件
                val listFilesInDir = FileUtils.listFilesInDir(FileUtil.getTempPath())
                // The directory listing is only used to return early when the temp directory holds
                // no files; the records are not matched against it.
                val listFilesList = listFilesInDir.map { it.absolutePath }

                if (listFilesList.isEmpty()) {
                    PtLogUtils.i(TAG, "compatibleOverseasHistory: 海外版本，缓存目录下无文件")
                    return
                }

                for (printHistory in historyPrintFileList) {
                    // A record is skipped when its file is missing or its path is not under the
                    // temp directory; a null record is also skipped, because the contains check
                    // then yields null and null is not equal to true.
                    if (!FileUtils.isFileExists(printHistory?.printPath) || printHistory?.printPath?.contains(
                            FileUtil.getTempPath()
                        ) != true
                    ) {
                        continue
                    }
                    // 文件存在 & 文件路径包含临时文件夹的路径
                    val newFilePath =
                        "${FileUtil.getCompatibleHistoryPath()}${printHistory.printFileName}"
                    val success = FileUtils.move(printHistory.printPath, newFilePath)
                    if (success) {
                        PtLogUtils.i(
                            TAG,
                            "compatibleOverseasHistory: 海外版本，移动文件${printHistory.printPath} 到 $newFilePath 成功"
                        )
                        // The row is updated only after a successful move, so a record never
                        // points to a path where no file was moved.
                        printHistory.printPath = newFilePath
                        printDao.update(printHistory)
                        PtLogUtils.i(TAG, "compatibleOverseasHistory: 海外版本，更新历史记录的文件路径 成功")
                    } else {
                        PtLogUtils.e(
                            TAG,
                            "compatibleOverseasHistory: 海外版本，移动文件${printHistory.printPath} 到 $newFilePath 失败"
                        )
                    }
                }
            } finally {
                SPUtils.getInstance().put("key_compatible_overseas_history", true)
            }
        }
    }

    /**
     * Both branches call super; coming from the save-file result page additionally restarts the
     * main activity on the tab titled personal center, and indexOf gives -1 if no tab has that
     * title.
     */
    override fun onBaseBackPressed(): Boolean {
        // 从保存文件结果页跳转过来 需要返回MainActivity
        if (mHistorySourcePage == HistorySourcePage.SAVE_FILE_RESULT_ACTIVITY) {
            val index =
                FragmentManager.getTabNames(this).indexOf(getString(R.string.PT_TabBar_PersonalCenter_Title))
            StartJumpActivity.startMainActivity(this, index)
            return super.onBaseBackPressed()
        }
        // 如果是正常跳转过来 不需要处理
        return super.onBaseBackPressed()
    }

    override fun doOnToolbarBackClick(v: View?) {
        // The toolbar back arrow uses the same path as the system back action, so the
        // save-file-result redirect applies to both.
        onBaseBackPressed()
    }

    fun setPageMode(value: Int) {
        this.pageMode = value
    }

    fun setEditMode(value: Int) {
        this.editMode = value
    }

    /**
     * 设置修改样式
     */
    fun disableEndMenuName() {
        // This greys out the menu text and removes its listener, so taps on it do nothing until
        // enableEndMenuName runs.
        setEndMenuName(R.string.PT_Print_Manager_Title, R.color.color_C1C9D2)
        findViewById<TextView>(R.id.text).setOnClickListener(null)
    }

    fun enableEndMenuName() {
        setEndMenuName(R.string.PT_Print_Manager_Title, R.color.color_6)
        // The activity is set as the listener, so a tap goes to onClick under R.id.text.
        findViewById<TextView>(R.id.text).setOnClickListener(this)
    }

    fun showBottomManagerButtons() {
        // 显示底部的操作按钮
        binding.llHistoryBottomButton.visibility = View.VISIBLE
        // The listeners are attached again here because the disable methods below clear them.
        binding.tvHistoryShareDocuments.setOnClickListener(this)
        binding.tvHistoryDeleteDocuments.setOnClickListener(this)
        binding.tvHistoryExitManagement.setOnClickListener(this)
        // 如果处在 打印历史 不显示 分享按钮
        if (currentFragmentIndex == PAGE_INDEX_PRINTER_HISTORY) {
            binding.tvHistoryShareDocuments.visibility = View.GONE
        } else {
            binding.tvHistoryShareDocuments.visibility = View.VISIBLE
        }
    }

    fun hideBottomManagerButtons() {
        binding.llHistoryBottomButton.visibility = View.GONE
    }

    /**
     * Each enable/disable pair swaps the top icon and text colour and sets or clears the click
     * listener; a disabled button therefore ignores taps.
     */
    fun enableHistoryDeleteDocumentsButton() {
        val drawable = ContextCompat.getDrawable(this, R.drawable.svg_icon_delete_documents)
        binding.tvHistoryDeleteDocuments.setCompoundDrawablesWithIntrinsicBounds(
            null, drawable, null, null
        )
        binding.tvHistoryDeleteDocuments.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.general_text_color
            )
        )
        binding.tvHistoryDeleteDocuments.setOnClickListener(this)
    }

    fun disableHistoryDeleteDocumentsButton() {
        val drawable = ContextCompat.getDrawable(this, R.drawable.svg_icon_delete_documents_unable)
        binding.tvHistoryDeleteDocuments.setCompoundDrawablesWithIntrinsicBounds(
            null, drawable, null, null
        )
        binding.tvHistoryDeleteDocuments.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.cyan_c1c9d2
            )
        )
        binding.tvHistoryDeleteDocuments.setOnClickListener(null)
    }

    fun enableHistoryShareDocumentsButton() {
        val drawable = ContextCompat.getDrawable(this, R.drawable.svg_icon_share_documents)
        binding.tvHistoryShareDocuments.setCompoundDrawablesWithIntrinsicBounds(
            null, drawable, null, null
        )
        binding.tvHistoryShareDocuments.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.general_text_color
            )
        )
        binding.tvHistoryShareDocuments.setOnClickListener(this)
    }

    fun disableHistoryShareDocumentsButton() {
        val drawable = ContextCompat.getDrawable(this, R.drawable.svg_icon_share_documents_unable)
        binding.tvHistoryShareDocuments.setCompoundDrawablesWithIntrinsicBounds(
            null, drawable, null, null
        )
        binding.tvHistoryShareDocuments.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.cyan_c1c9d2
            )
        )
        binding.tvHistoryShareDocuments.setOnClickListener(null)
    }

    /**
     * 进入历史管理模式
     */
    private fun enterHistoryFragmentManagement() {
        // currentFragmentIndex must be a valid index into historyFragments, which holds 0 or 1
        // once the adapter is built.
        historyFragments[currentFragmentIndex].enterHistoryManagementMode()
    }

    /**
     * 退出历史管理模式
     */
    private fun exitHistoryFragmentManagement() {
        historyFragments[currentFragmentIndex].exitHistoryManagementMode()
        // Leaving management mode also clears the selection, so entering it again starts with
        // nothing selected.
        historyFragments[currentFragmentIndex].resetHistorySelect()
    }

    /**
     * 全选
     */
    private fun historyFragmentSelectAll() {
        historyFragments[currentFragmentIndex].selectAllHistory()
    }

    /**
     * 取消选择
     */
    private fun historyFragmentDeSelectAll() {
        historyFragments[currentFragmentIndex].deSelectAllHistory()
    }

    fun reloadPrintHistoryRecodes() {
        // first() is the print-history page; it throws if called before the adapter has filled the
        // list.
        historyFragments.first().loadHistoryData()
    }

    // region TabLayout

    private fun setBoldFont(tab: TabLayout.Tab) {
        val tabTextView = tab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)
        tabTextView?.setRequestLayout(false)
        tabTextView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        // The selected tab gets bold text in color_333333, while setNormalFont restores the normal
        // weight and general_text_color.
        tabTextView?.setTextColor(getColor(R.color.color_333333))
    }

    private fun setNormalFont(tab: TabLayout.Tab) {
        val tabTextView = tab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)
        tabTextView?.setRequestLayout(false)
        tabTextView?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        tabTextView?.setTextColor(getColor(R.color.general_text_color))
    }

    /**
     * One fragment is appended per title, so a second call would leave duplicates and shift
     * nothing in the indexes the adapter uses.
     */
    private fun initFragments() {
        historyTitles.forEachIndexed { index, _ ->
            historyFragments.add(
                HistoryFragment.newInstance(
                    historyPageTypes[index]
                )
            )
        }
    }

    private fun initHistoryTabLayout() {

        // create the two tabs
        val firstTab = binding.tlHistoryPrintScan.newTab()
        val secondTab = binding.tlHistoryPrintScan.newTab()

        binding.tlHistoryPrintScan.addTab(firstTab)
        binding.tlHistoryPrintScan.addTab(secondTab)

        binding.tlHistoryPrintScan.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {

                tab?.let { setBoldFont(it) }

                // 当Tab被选中时，更新Fragment的显示
                if (historyFragments.isNotEmpty()) {
                    // The index comes from the ViewPager's current item, not the tab position, and
                    // the mediator keeps the two in step.
                    currentFragmentIndex = binding.vpHistoryContent.currentItem
                    // A fragment that is not yet attached cannot refresh its management state, so
                    // pageMode falls back to 0 and the refresh is skipped.
                    if (historyFragments[currentFragmentIndex].activity == null) {
                        setPageMode(0)
                        return
                    }
                    historyFragments[currentFragmentIndex].refreshHistoryActivityManagementStatus()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { setNormalFont(it) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })

        TabLayoutMediator(
            binding.tlHistoryPrintScan,
            binding.vpHistoryContent,
            false
        ) { tab, position ->
            tab.setCustomView(R.layout.tab_text_view_layout)
            val tabTextView =
                tab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)
            // 设置Tab的标题
            tabTextView?.text = historyTitles[position]
        }.attach()
    }

    /**
     * Making the tab views unclickable stops tab switching during management, because
     * currentFragmentIndex must keep pointing at the fragment being edited.
     */
    private fun disableTabLayout() {
        for (position in 0 until binding.tlHistoryPrintScan.tabCount) {
            binding.tlHistoryPrintScan.getTabAt(position)?.view?.isClickable = false
        }
    }

    fun enableTabLayout() {
        for (position in 0 until binding.tlHistoryPrintScan.tabCount) {
            binding.tlHistoryPrintScan.getTabAt(position)?.view?.isClickable = true
        }
    }
    // endregion

    /**
     * 禁用 ViewPage2的滑动
     */
    private fun disableViewPager2UserInput() {
        binding.vpHistoryContent.isUserInputEnabled = false
    }

    fun enableViewPager2UserInput() {
        binding.vpHistoryContent.isUserInputEnabled = true
    }

    /**
     * init fills historyFragments, and createFragment returns those same instances, so the
     * activity keeps direct references it can call methods on.
     */
    private inner class HistoryFragmentStateAdapter(
        fragmentManager: androidx.fragment.app.FragmentManager, lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        init {
            initFragments()
        }

        override fun getItemCount(): Int = historyTitles.size
        override fun createFragment(position: Int): Fragment = historyFragments[position]
    }

    private fun initHistoryViewPagerAdapter() {
        // 绑定适配器
        binding.vpHistoryContent.adapter = HistoryFragmentStateAdapter(
            supportFragmentManager, lifecycle
        )
        // 设置离屏加载的数量
        binding.vpHistoryContent.offscreenPageLimit = 1
        // This keeps tab fonts in step when the user swipes; only positions 0 and 1 are handled,
        // and any other position changes nothing.
        binding.vpHistoryContent.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.d(this@HistoryActivity::class.simpleName, "position $position")
                when (position) {
                    PAGE_INDEX_PRINTER_HISTORY -> {
                        binding?.tlHistoryPrintScan?.getTabAt(PAGE_INDEX_PRINTER_HISTORY)?.let {
                            setBoldFont(
                                it
                            )
                        }
                        binding?.tlHistoryPrintScan?.getTabAt(PAGE_INDEX_SCAN_HISTORY)?.let {
                            setNormalFont(
                                it
                            )
                        }

                    }

                    PAGE_INDEX_SCAN_HISTORY -> {
                        binding?.tlHistoryPrintScan?.getTabAt(PAGE_INDEX_PRINTER_HISTORY)?.let {
                            setNormalFont(
                                it
                            )
                        }
                        binding?.tlHistoryPrintScan?.getTabAt(PAGE_INDEX_SCAN_HISTORY)?.let {
                            setBoldFont(
                                it
                            )
                        }
                    }
                }

            }
        })

        // ViewPager2 clamps an out-of-range index to the valid page range, so a bad extra opens
        // the nearest page.
        binding.vpHistoryContent.setCurrentItem(
            mCurrentPageIndex
        )
    }

    override fun initData() {
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    /**
     * The menu click works as a state machine. With pageMode 0 it enters management. With pageMode
     * 1 it toggles editMode: 4 selects all, sets 3 and shows deselect all, while 3 deselects all,
     * sets 4 and shows select all.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.text -> {
                    // This ignores taps that arrive before the coroutine in initView has built the
                    // fragments.
                    if (historyFragments.isEmpty()) return
                    // 进入管理模式，将编辑按钮的文字修改为 全选
                    if (pageMode == 0) {
                        setPageMode(1)
                        setEndMenuName(R.string.PT_CheckAll_Btn, R.color.app_main_color)
                        enterHistoryFragmentManagement()
                        showBottomManagerButtons()
                        // Delete starts disabled because nothing is selected when management mode
                        // begins.
                        disableHistoryDeleteDocumentsButton()

                        // 设置 TabLayout不可点击
                        disableTabLayout()
                        // 设置 ViewPager2不可左右滑动
                        disableViewPager2UserInput()
                    } else {
                        if (editMode != 3) {
                            setEditMode(3)
                            setEndMenuName(R.string.PT_DeselectAll_Btn, R.color.app_main_color)
                            historyFragmentSelectAll()
                            enableHistoryDeleteDocumentsButton()
                        } else {
                            setEditMode(4)
                            setEndMenuName(R.string.PT_CheckAll_Btn, R.color.app_main_color)
                            historyFragmentDeSelectAll()
                            disableHistoryDeleteDocumentsButton()
                        }
                    }
                }

                R.id.tv_history_share_documents -> {
                    // Share can only be tapped on the scan page, because showBottomManagerButtons
                    // hides it on the print page.
                    historyFragments[currentFragmentIndex].shareSelectedHistories()
                }

                R.id.tv_history_delete_documents -> {
                    historyFragments[currentFragmentIndex].showDeleteHistoryDialog()
                }

                R.id.tv_history_exit_management -> {
                    // Exiting restores every mode flag, the menu text, tab clicks and swiping,
                    // undoing each step taken on entry.
                    exitHistoryFragmentManagement()
                    hideBottomManagerButtons()
                    setEndMenuName(R.string.PT_Print_Manager_Title, R.color.color_6)
                    setPageMode(0)
                    setEditMode(4)

                    // 设置 TabLayout可点击
                    enableTabLayout()
                    // 设置 ViewPager2可左右滑动
                    enableViewPager2UserInput()
                }
            }

        }
    }
}
