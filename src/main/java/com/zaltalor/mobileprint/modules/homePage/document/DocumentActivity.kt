/*
 * Lists files in tabs, filters them by search text, and sends a tapped file to printing, faxing,
 * the A3 cutting preview or back to the caller, or lets the user check files to share or delete.
 * DocumentViewModel.getDataList runs on a single-thread executor, and its result becomes the view
 * model's whole list, which getCurrentAllTabDataList splits into mAllTabDataList. The pager
 * adapter builds one RecyclerView per tab and records it and its list by position, which the
 * selection helpers read through currentTab. mEditMode and each FileBean's isCheck flag drive the
 * subtitles and the share and delete buttons.
 */
package com.zaltalor.mobileprint.modules.homePage.document

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import evsazo.BuryingPointBusiness

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.permission.PermissionRequestWrap
import com.google.android.material.tabs.TabLayout
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityDocumentBinding
import com.zaltalor.mobileprint.modules.homePage.a3cutting.constant.A3SourceTypeEnum
import com.zaltalor.mobileprint.modules.homePage.a3cutting.preview.A3PaperCuttingPreviewActivity
import com.zaltalor.mobileprint.modules.homePage.document.adapter.DocumentListQuickAdapter
import com.zaltalor.mobileprint.modules.homePage.document.bean.FileBean
import com.zaltalor.mobileprint.modules.homePage.document.viewModel.DocumentViewModel
import com.zaltalor.mobileprint.widget.LineItemDecoration
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

import db.FileDao
import db.PtDatabase
import db.ScanDao

import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.properties.Delegates

import sharepresenter.ShareManager

import utils.ConstantCode
import utils.IntentUtils
import utils.KeyboardUtils
import utils.ResString
import utils.UiUtils

/**
 * The activity is its own View.OnClickListener, so onClick routes taps by comparing the clicked
 * view with the subtitle, select-all, exit, delete, share and search-clear views one by one.
 */
class DocumentActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityDocumentBinding>(), EmptyInterface,
    View.OnClickListener {

    /**
     * Read from the key_document_type extra, defaulting to 0. Types 0 and 1 share a title and 2
     * and 3 each get their own. Type 2 also makes exitEditMode do nothing, and type 3 sends
     * deletions to ScanDao and picks the scan delete tip. Types 1 and 3 choose the tracking source
     * in clickDocumentManageDeleteShareBp.
     */
    @JvmField
    var mPageType = 0
    /**
     * Destination from the key_dest extra, PRINT_SETTING when absent. It is compared with
     * A3_PAPER_CUTTING_PREVIEW and FAX_SETTING to decide where a tapped file goes.
     */
    var mToDestPage = ""
    /**
     * Caller page from keyFrom. When it is the study box or hybrid web page, a tapped file is
     * returned as an activity result instead of opening printing.
     */
    private var mFromPage = ""
    /**
     * One file list per tab, indexed like the tabs. It is replaced as a whole after each load or
     * search, and while the outer list is empty instantiateItem builds no page.
     */
    private var mAllTabDataList: MutableList<MutableList<FileBean>> = ArrayList()
    /**
     * Index of the selected tab. It is the key into viewPagerItemViewMap and viewPagerItemDataMap
     * for the current page's RecyclerView and data.
     */
    private var currentTab = 0
    /**
     * Set to STATE_EDIT by enterEditMode and back to STATE_DEFAULT by exitEditMode. Row taps open
     * a file only in STATE_DEFAULT, and each new page adapter and each tab switch copies this
     * value.
     */
    private var mEditMode = STATE_DEFAULT
    private lateinit var mIntMethodManager: InputMethodManager
    /**
     * Set when a key press ran the search, so the keyboard-hide callback that follows does not run
     * the same search again. It is reset on every hide.
     */
    private var isPressSearch = false
    private lateinit var tvSubtitleName: TextView
    private lateinit var tvSelectSubtitleName: TextView
    /**
     * Single worker thread shared by list loading in getDataList and by deletion, so the two never
     * run at the same time. It is shut down in onDestroy, after which getDataList returns early.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Kept so onDestroy can dismiss a delete dialog that is still showing.
     */
    private var deleteDocumentDialogBuilder: CustomDialog.Builder? = null
    internal val mLocalFileSearchVm by lazy {
        ViewModelProvider(this)[LocalFileSearchVm::class.java]
    }
    /**
     * Starts false and is set to true after each load result that updates the lists (success, or
     * the file_absent_error case). Writes go through LocalDataChangeProperty, which is given this
     * activity.
     */
    private var mLocalDataGet by LocalDataChangeProperty(false, this)
    /**
     * Both maps are filled by initRecycleView each time a page is built and are overwritten when a
     * page at the same position is rebuilt. destroyItem does not clear them, so they hold the last
     * page built at each position.
     */
    private val viewPagerItemViewMap = mutableMapOf<Int, RecyclerView>()
    private val viewPagerItemDataMap = mutableMapOf<Int, MutableList<FileBean>>()
    /**
     * Makes initRecycleView colour the manage subtitle only for the first page it builds.
     */
    private var isFirstLoadAllData = true

    /**
     * An always-enabled callback that just finishes the activity. The toolbar back button reuses
     * it.
     */
    private val onBackPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Added with this activity as lifecycle owner, so the dispatcher drops it when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        if (mToDestPage == AppPageInfo.A3_PAPER_CUTTING_PREVIEW.value) {
            //跳转A3分切预览
            SPUtils.getInstance().put("print_a3_paper_cutting_document", true)
        }
    }

    /**
     * Toolbar back behaves exactly like system back, which is finish().
     */
    override fun doOnToolbarBackClick(v: View?) {
        onBackPressedCallback.handleOnBackPressed()
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityDocumentBinding {
        return ActivityDocumentBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun initViewModel() {
        super.initViewModel()
        // getIntentExtras and the tab setup read this lateinit field, so it has to be assigned
        // before they run.
        documentViewModel = ViewModelProvider(this)[DocumentViewModel::class.java]
    }

    override fun getIntentExtras(intent: Intent?) {
        // Missing extras fall back to page type 0, and to PRINT_SETTING for both destination and
        // source.
        mPageType = intent?.getIntExtra("key_document_type", 0) ?: 0
        mToDestPage = intent?.getStringExtra("key_dest") ?: AppPageInfo.PRINT_SETTING.value
        mFromPage = intent?.getStringExtra("keyFrom") ?: AppPageInfo.PRINT_SETTING.value
        documentViewModel.setPageType(mPageType)
    }

    override fun initData() {
        // Loading starts only from the permission-granted callback. If the user cancels the denial
        // dialog the activity finishes, so no list is loaded without storage access.
        PermissionRequestWrap.requestPermissionForWriteStorage(this, true, finishActivity = false,
            showDeniedDialog = true, deniedDialogCancel = {
                finish()
                PtLogUtils.e(TAG, "onFailed: 当前APP没有访问外置存储的读取权限")
            }, permissionGranted = {
                PtLogUtils.i(TAG, "onSuccess: 当前APP有访问外置存储的读取权限 跳转到文件打印操作")
                getDataList()
            })
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only the top padding comes from the title bar value; left, right and bottom are set to
        // 0.
        binding.documentPrintIncludeTitle.titleLayout.setPadding(
            0, getTitleBarLayoutPaddingTop(), 0, 0
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        tvSubtitleName = binding.documentPrintIncludeTitle.tvSubtitleName
        tvSelectSubtitleName = binding.documentPrintIncludeTitle.tvSelectSubtitleName
        // The apply block only runs initTitle while assigning the input method manager. The when
        // picks the title by page type. Types 0 and 1 get the import title, a visible subtitle and
        // fixed tabs. Type 2 gets the local-document title and fixed tabs with no subtitle call.
        // Type 3 gets the scan title and subtitle with the default tab mode. Any other type gets
        // an empty title.
        mIntMethodManager =
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                initTitle(
                    when (mPageType) {
                        0, 1 -> ResString.getString(this@DocumentActivity, R.string.PT_Print_OtherAppImport_Title).also {
                            binding.tlTab.visibility = View.VISIBLE
                            setSubTitle()
                            binding.tlTab.tabMode = TabLayout.MODE_FIXED
                        }

                        2 -> ResString.getString(this@DocumentActivity, R.string.PT_LocalDocument_Title).also {
                            binding.tlTab.visibility = View.VISIBLE
                            binding.tlTab.tabMode = TabLayout.MODE_FIXED
                        }

                        3 -> ResString.getString(this@DocumentActivity, R.string.PT_Print_ScanDocument_Title).also {
                            binding.tlTab.visibility = View.VISIBLE
                            setSubTitle()
                        }

                        else -> ""
                    }
                )
            }
        // Tabs and pager are built before any data arrives, so instantiateItem builds no page
        // until getDataList fills mAllTabDataList.
        initTabList()
        initViewPager()
    }

    /**
     * Shows the manage subtitle only if it is GONE; an INVISIBLE subtitle stays as it is.
     */
    private fun setSubTitle() {
        if (tvSubtitleName.visibility == View.GONE) {
            tvSubtitleName.visibility = View.VISIBLE
        }
    }

    /**
     * Pager swipes select the matching tab, whose listener then updates currentTab, styling and
     * edit mode. Tab taps in turn set the pager item, so the two stay in step.
     */
    private fun initViewPager() {
        mDocumentViewPagerAdapter = DocumentViewPagerAdapter()
        binding.vpFileList.adapter = mDocumentViewPagerAdapter
        binding.vpFileList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.tlTab.selectTab(binding.tlTab.getTabAt(position))
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * The page count comes from the view model's tab label list, not from mAllTabDataList, so the
     * pager has pages before any data exists.
     */
    inner class DocumentViewPagerAdapter : PagerAdapter() {


        override fun getCount(): Int {
            return documentViewModel.tabTextIdList.size
        }

        /**
         * Each page object is the inflated page view itself, as returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            PtLogUtils.i(TAG, "destroyItem")
            container.removeView(`object` as View)
        }

        /**
         * With no data yet the container itself is returned as the page object. No child of the
         * container is identical to it, so nothing shows until a later notifyDataSetChanged
         * rebuilds the pages.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            PtLogUtils.i(TAG, "instantiateItem mAllTabDataList: $mAllTabDataList")
            if (mAllTabDataList.isEmpty()) {
                return container
            }
            // mAllTabDataList must hold an entry for every tab position, because position indexes
            // it directly.
            val view = initRecycleView(mAllTabDataList[position], position)
            container.addView(view)
            return view
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all live pages, which
         * is how a new mAllTabDataList reaches the screen.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

    /**
     * Adds one tab per label from the view model, each with a custom text view. The first tab is
     * styled bold because TabLayout selects the first tab added. The listener is attached after
     * the tabs, so that first automatic selection does not run onTabSelected.
     */
    private fun initTabList() {
        PtLogUtils.i(TAG, "initTabList")
        documentViewModel.setTabTextIdList()
        documentViewModel.tabTextIdList.forEachIndexed { index, item ->
            binding.tlTab.newTab().let {
                val inflate =
                    LayoutInflater.from(this).inflate(R.layout.tab_text_layout, null, false)
                val textView: TextView = inflate.findViewById(R.id.tv_tab_text)
                textView.setText(item)
                if (index == 0) {
                    textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    textView.setTextColor(ContextCompat.getColor(this, R.color.main_text_color))
                }
                it.customView = inflate
                binding.tlTab.addTab(it)
            }
        }
        binding.tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // currentTab must be updated before changeFileListBg and getCurrentRecycleViewAdapter,
            // because both look up the page maps by it. The new page's adapter then receives the
            // current edit mode.
            override fun onTabSelected(tab: TabLayout.Tab) {
                PtLogUtils.i(TAG, "onTabSelected tab.position${tab.position}")
                updateTabTextView(tab, true)
                currentTab = tab.position
                binding.vpFileList.currentItem = currentTab
                changeFileListBg()
                val recyclerViewAdapter = getCurrentRecycleViewAdapter()
                recyclerViewAdapter?.setEditMode(mEditMode)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Selected tabs get bold text in the main colour, the others normal text in the general
     * colour. Tabs with no custom view or text view are skipped.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        val view = tab.customView ?: return
        val textView: TextView? = view.findViewById(R.id.tv_tab_text)
        if (textView != null) {
            if (isSelect) {
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView.setTextColor(ContextCompat.getColor(this, R.color.main_text_color))
            } else {
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView.setTextColor(ContextCompat.getColor(this, R.color.general_text_color))
            }
        }
    }

    /**
     * Null until initViewPager runs. Every refresh calls notifyDataSetChanged through it, so calls
     * made before then are skipped by the safe call.
     */
    private var mDocumentViewPagerAdapter: DocumentViewPagerAdapter? = null
    /**
     * Inflates one page, records its RecyclerView and list under position, and gives the adapter
     * that same list object. Flags toggled on its items are therefore what the select helpers read
     * later through viewPagerItemDataMap.
     */
    private fun initRecycleView(data: MutableList<FileBean>, position: Int): View {
        PtLogUtils.i(TAG, "size:" + data.size)
        // Colours the manage subtitle from the first page built. Later pages leave that to
        // changeFileListBg and exitEditMode.
        if (isFirstLoadAllData) {
            setSubtitleTextColor(data)
            isFirstLoadAllData = false
        }

        val inflate =
            layoutInflater.inflate(R.layout.item_document_print_view_pager, null)
        val recyclerView: RecyclerView = inflate.findViewById(R.id.rv_file_list)
        viewPagerItemViewMap[position] = recyclerView
        viewPagerItemDataMap[position] = data

        val listAdapter = DocumentListQuickAdapter(R.layout.item_document, data)
        // New adapters start in the activity's current edit mode, so a page rebuilt while managing
        // matches the others.
        listAdapter.setInitialEditMode(mEditMode)
        with(recyclerView) {
            layoutManager = LinearLayoutManager(this@DocumentActivity)
            addItemDecoration(
                LineItemDecoration(
                    ConvertUtils.dp2px(8f),
                    this@DocumentActivity.resources.getColor(R.color.transparent, null),
                    ConvertUtils.dp2px(16f),
                    0
                )
            )
            // The adapter is bound before its empty view is set. changeFileListBg later finds the
            // tip text inside this empty view.
            listAdapter.bindToRecyclerView(this)
            listAdapter.emptyView =
                LayoutInflater.from(this@DocumentActivity)
                    .inflate(R.layout.empty_doc_view, null, false)
            // position is the index in data, the list this adapter shows, so data[position] is the
            // tapped file.
            listAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view?.id) {
                    //点击 item
                    R.id.ll_dp_item -> {
                        // In edit mode a row tap does nothing; only the checkbox branch below
                        // reacts.
                        if (mEditMode == STATE_DEFAULT) {
                            val filePath = data[position].filePath
                            // A file that has vanished from disk since the list was loaded only
                            // shows a toast.
                            if (!File(filePath).exists()) {
                                PtToastUtils.showShort(R.string.document_delete_selected)
                                return@setOnItemChildClickListener
                            }
                            // The A3 destination takes priority over every other route. Supported
                            // files open the preview, with the source type LOCAL_DOCUMENT for page
                            // type 2 and THIRD_IMPORT_DOCUMENT for any other type, and this
                            // activity finishes. Other files only show a toast.
                            if (mToDestPage == AppPageInfo.A3_PAPER_CUTTING_PREVIEW.value) {
                                //跳转A3分切预览
                                if (documentViewModel.isCheckFileTypeForA3(filePath)) {
                                    A3PaperCuttingPreviewActivity.forwardActivity(
                                        this@DocumentActivity, arrayOf(
                                            filePath
                                        ), if (mPageType == 2) {
                                            A3SourceTypeEnum.LOCAL_DOCUMENT.type
                                        } else {
                                            A3SourceTypeEnum.THIRD_IMPORT_DOCUMENT.type
                                        }
                                    )
                                    this@DocumentActivity.finish()
                                } else {
                                    toastShort(R.string.a3_cutting_not_support_file_type_toast)
                                }
                                return@setOnItemChildClickListener
                            }
                            // Fax routing forwards Office files, and any file that is neither
                            // Office nor image, unchanged. Images go through
                            // documentViewModel.formatImageAndJump2Fax instead.
                            if (mToDestPage == AppPageInfo.FAX_SETTING.value) {
                                val checkFileTypeOffice = isCheckFileTypeOffice(filePath)
                                PtLogUtils.i(
                                    TAG,
                                    "onClick: 选择的 文件是否为 Office 文档： $checkFileTypeOffice | filePath = $filePath"
                                )
                                if (checkFileTypeOffice) {
                                    IntentUtils.faxActivityForward(
                                        this@DocumentActivity,
                                        arrayListOf(filePath)
                                    )
                                } else {
                                    val checkFileTypeImage = isCheckFileTypeImage(filePath)
                                    if (checkFileTypeImage) {
                                        documentViewModel.formatImageAndJump2Fax(
                                            this@DocumentActivity,
                                            filePath
                                        )
                                    } else {
                                        IntentUtils.faxActivityForward(
                                            this@DocumentActivity,
                                            arrayListOf(filePath)
                                        )
                                    }
                                }
                            } else {
                                // When opened from the study box or hybrid web page, the chosen
                                // FileBean goes back as select_data with RESULT_OK and this
                                // activity finishes. Otherwise the print flow opens and this
                                // activity stays open.
                                if (mFromPage == AppPageInfo.STUDY_BOX_ACTIVITY.value || mFromPage == AppPageInfo.HYBRID_WEB_ACTIVITY.value) {
                                    val resultIntent = Intent()
                                    resultIntent.putExtra("select_data", data[position])
                                    setResult(RESULT_OK, resultIntent)
                                    finish()
                                } else {
                                    StartJumpActivity.forwardPrintActivity(
                                        this@DocumentActivity, arrayOf(
                                            filePath
                                        )
                                    )
                                }

                            }

                        }
                    }
                    //点击 checkbox
                    R.id.iv_dp_item_select -> {
                        // After a toggle the subtitle is rebuilt in two passes. The first pass
                        // covers this page's list: any unchecked item restores the check-all
                        // label. The second covers the view model's whole list: any checked item
                        // enables share and delete. Example: checking the only file on a page
                        // gives the deselect-all label and enabled buttons.
                        data[position].isCheck = data[position].isCheck.not()
                        adapter.notifyDataSetChanged()
                        tvSelectSubtitleName.text =
                            ResString.getString(this@DocumentActivity, R.string.PT_DeselectAll_Btn)
                        // The buttons are first set to disabled and are enabled again only if the
                        // loop below finds a checked file anywhere.
                        changeBottomDrawable(STATE_EDIT)
                        for (fileBean in data) {
                            if (!fileBean.isCheck) {
                                tvSelectSubtitleName.text = ResString.getString(
                                    this@DocumentActivity,
                                    R.string.PT_CheckAll_Btn
                                )
                                break
                            }
                        }
                        for (fileBean in documentViewModel.getWholeDataList()) {
                            if (fileBean.isCheck) {
                                changeBottomDrawable(STATE_SELECT)
                                break
                            }
                        }
                    }
                }
            }
        }
        return inflate
    }

    /**
     * Case-insensitive suffix match: the path is lowercased with the default locale and tested
     * against each suffix in the office extension list, so Report.DOCX matches only if that list
     * holds a suffix that report.docx ends with.
     */
    private fun isCheckFileTypeOffice(filepath: String): Boolean {
        val filePath = filepath.lowercase(Locale.getDefault())
        return ConstantCode.FileExtensionString.officeExtensions.any { filePath.endsWith(it) }
    }

    /**
     * Same suffix test as the Office check, but against the image extension list.
     */
    private fun isCheckFileTypeImage(filepath: String): Boolean {
        val filePath = filepath.lowercase(Locale.getDefault())
        return ConstantCode.FileExtensionString.imageExtensions.any { filePath.endsWith(it) }
    }


    /**
     * Returns null if the current tab's page has not been built yet or its RecyclerView holds a
     * different adapter type.
     */
    private fun getCurrentRecycleViewAdapter(): DocumentListQuickAdapter? {
        val view = viewPagerItemViewMap[currentTab]
        val adapter = view?.adapter
        return if (adapter is DocumentListQuickAdapter) {
            adapter
        } else null
    }

    /**
     * Returns the list last bound to the current tab's page. It is null before that page has been
     * built.
     */
    private fun getCurrentRecycleViewData(): MutableList<FileBean>? {
        return viewPagerItemDataMap[currentTab]
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        // A touch that reaches the root layout moves focus to it and hides the keyboard. Returning
        // false lets the touch continue to its normal handling.
        binding.linear.setOnTouchListener { v, event ->
            binding.linear.isFocusable = true
            binding.linear.isFocusableInTouchMode = true
            binding.linear.requestFocus()
            mIntMethodManager.hideSoftInputFromWindow(
                binding.activitySearchTitle.etSearch.windowToken,
                0
            )
            false
        }
        binding.activitySearchTitle.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // The clear button's visibility follows the text after every edit.
            override fun afterTextChanged(s: Editable) {
                PtLogUtils.i(TAG, "afterTextChanged text:$s")
                updateSearchDel(binding.activitySearchTitle.etSearch, binding.activitySearchTitle.ivSearchDel)
            }
        })
        binding.activitySearchTitle.etSearch.setOnKeyListener(View.OnKeyListener { v, actionId, event ->
            PtLogUtils.i(
                TAG, "etSearch onKey actionId:" +
                        actionId + " event.keyCode:" + event?.keyCode
            )
            // Searches on key-down only, either when actionId equals KEYCODE_BACK or when the
            // event is Enter. This rebuilds every tab's list with the current text, refreshes the
            // pages and hides the keyboard. isPressSearch stops the keyboard-hide callback from
            // searching again, and returning true consumes the key.
            if ((actionId == KeyEvent.KEYCODE_BACK || event?.keyCode == KeyEvent.KEYCODE_ENTER) && event != null && event.action == KeyEvent.ACTION_DOWN) {
                val text = binding.activitySearchTitle.etSearch.text.toString()
                mAllTabDataList = documentViewModel.getCurrentAllTabDataList(text)
                mDocumentViewPagerAdapter?.notifyDataSetChanged()
                changeFileListBg()
                binding.activitySearchTitle.etSearch.clearFocus()
                KeyboardUtils.hideInputMethod(binding.activitySearchTitle.etSearch)
                isPressSearch = true
                return@OnKeyListener true
            }
            return@OnKeyListener false
        })
        // Hiding the keyboard by other means also applies the current search text, so typed text
        // takes effect even without pressing Enter.
        KeyboardUtils.setKeyboardListener(
            binding.linear,
            object : KeyboardUtils.SoftKeyboardListener {
                override fun onSoftKeyboardShow(softKeyboardHeight: Int) {
                    PtLogUtils.i(
                        TAG,
                        "onSoftKeyboardShow"
                    )
                }
                override fun onSoftKeyboardHide(softKeyboardHeight: Int) {
                    PtLogUtils.i(
                        TAG,
                        "onSoftKeyboardHide"
                    )
                    if (!isPressSearch) {
                        val text = binding.activitySearchTitle.etSearch.text.toString()
                        mAllTabDataList = documentViewModel.getCurrentAllTabDataList(text)
                        mDocumentViewPagerAdapter?.notifyDataSetChanged()
                        changeFileListBg()
                        binding.activitySearchTitle.etSearch.clearFocus()
                    }
                    isPressSearch = false
                }
            })
        binding.tvDocumentPrintDeleteDocuments.setOnClickListener(null)
        binding.tvDocumentPrintShareDocuments.setOnClickListener(null)
        tvSubtitleName.setOnClickListener(this)
        tvSelectSubtitleName.setOnClickListener(this)
        binding.tvDocumentPrintExitManagement.setOnClickListener(this)
        binding.activitySearchTitle.ivSearchDel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            // Management can start only while the current page has files; an empty page only logs.
            tvSubtitleName -> {
                clickDocumentManageDeleteShareBp("MANAGE")
                if (CollectionUtils.isNotEmpty(getCurrentRecycleViewData())) {
                    enterEditMode()
                } else {
                    PtLogUtils.i(TAG, "onClick tvSubtitleName list is empty")
                }
            }

            tvSelectSubtitleName -> {
                // The branch is chosen by comparing the subtitle's current text with the check-all
                // string, so the label itself holds the select-all state.
                when (ResString.getString(this, R.string.PT_CheckAll_Btn)) {
                    tvSelectSubtitleName.text -> {
                        // Check all marks only the current page's files, then enables the buttons.
                        setAllItemChecked()
                        tvSelectSubtitleName.text =
                            ResString.getString(this, R.string.PT_DeselectAll_Btn)
                        changeBottomDrawable(STATE_SELECT)
                    }

                    else -> {
                        // Deselect clears only the current page, then enables the buttons again if
                        // any file in the first tab's list, mAllTabDataList[0], is still checked.
                        setAllItemCancelChecked(false)
                        tvSelectSubtitleName.text =
                            ResString.getString(this, R.string.PT_CheckAll_Btn)
                        changeBottomDrawable(STATE_EDIT)
                        for (fileBean in mAllTabDataList[0]) {
                            if (fileBean.isCheck) {
                                changeBottomDrawable(STATE_SELECT)
                                break
                            }
                        }
                    }
                }
            }

            binding.tvDocumentPrintExitManagement -> {
                // Restores default mode first, then clears checks on the whole list rather than
                // only the current page. For page type 2 exitEditMode does nothing, but the checks
                // are still cleared.
                exitEditMode()
                setAllItemCancelChecked(true)
            }

            binding.tvDocumentPrintDeleteDocuments -> {
                clickDocumentManageDeleteShareBp("DELETE")
                showDeleteDocumentDialog()
            }

            binding.tvDocumentPrintShareDocuments -> {
                clickDocumentManageDeleteShareBp("SHARE")
                // Shares the paths of every checked file on any tab, taken from the view model's
                // whole list.
                ShareManager.getInstance().shareFiles(this, getSelectList().toTypedArray())
            }

            binding.activitySearchTitle.ivSearchDel -> {
                binding.activitySearchTitle.etSearch.setText("")
                KeyboardUtils.showInputMethod(binding.activitySearchTitle.etSearch)
                // Clearing the search rebuilds every tab without a filter and reopens the
                // keyboard.
                mAllTabDataList = documentViewModel.getCurrentAllTabDataList("")
                mDocumentViewPagerAdapter?.notifyDataSetChanged()
                changeFileListBg()
            }
            else -> {
            }
        }
    }

    /**
     * Reports management clicks only for page types 1 and 3, each with its own source label plus
     * the subSource MANAGE, DELETE or SHARE. Other types report nothing.
     */
    private fun clickDocumentManageDeleteShareBp(subSource: String) {
        when (mPageType) {
            1 ->
                BuryingPointBusiness.clickDocumentManageDeleteShareBp(
                    "IMPORT_DOCUMEN_TLIST",
                    subSource
                )

            3 ->
                BuryingPointBusiness.clickDocumentManageDeleteShareBp(
                    "SCANNED_DOCUMEN_TLIST",
                    subSource
                )

            else -> {

            }
        }
    }

    /**
     * Collects checked paths in whole-list order. A path held by two checked items would appear
     * twice.
     */
    private fun getSelectList(): List<String> {
        val listOf = mutableListOf<String>()
        val wholeDataList = documentViewModel.getWholeDataList()
        for(i in 0 until  wholeDataList.size) {
            val element = wholeDataList[i]
            if (element.isCheck) {
                val key = element.filePath
                listOf.add(key)
            }
        }
        return listOf
    }

    /**
     * Shows the clear button only when there is text and the field is focusable. The button's
     * touch area is widened by 20 on every call.
     */
    private fun updateSearchDel(et_search: EditText, iv_search_del: ImageView) {
        if (et_search.length() > 0 && et_search.isFocusable()) {
            iv_search_del.visibility = View.VISIBLE
        } else {
            iv_search_del.visibility = View.GONE
        }
        UiUtils.expandTouchArea(iv_search_del, 20)
    }

    /**
     * The message is the tip string formatted with the number of checked files; page type 3 uses
     * the scan wording. Deletion runs only from the positive button.
     */
    private fun showDeleteDocumentDialog() {
        PtLogUtils.i(
            TAG,
            "showDeleteDocumentDialog selectMap size =" + getSelectList().size
        )
        val tip =
            if (mPageType == 3) getString(R.string.document_print_delete_num_scan) else getString(
                R.string.PT_Print_Delete_Tip_Title
            )
        val format = String.format(tip, getSelectList().size)
        deleteDocumentDialogBuilder =
            CustomDialog.Builder(this, DialogType.LINK_PRINT_TIP_STYLE, R.style.custom_dialog_style)
                .setTitle(getString(R.string.PT_Main_AddDevice_Tips))
                .setPositiveButtonText(getString(R.string.PT_Delete_Btn))
                .setMessage(format)
                .setOnPositiveButtonListener(object : OnDialogClickListener {
                    override fun onClick(dialog: CustomDialog.Builder, id: Any) {
                        dialog.dismiss()
                        deleteSelectDocument()
                    }
                })
        deleteDocumentDialogBuilder?.show()
    }

    private fun deleteSelectDocument() {
        PtLogUtils.i(TAG, "deleteSelectDocument")
        // Runs on the shared single worker, so it waits behind any load already queued.
        executor.execute {
            val selectMap = documentViewModel.getWholeDataList()
            PtLogUtils.i(
                TAG,
                "deleteSelectDocument selectMap =$selectMap"
            )
            for (data in selectMap) {
                if (data.isCheck) {
                    // Each checked file's record is removed from ScanDao for page type 3, or from
                    // FileDao otherwise. The file on disk is deleted only when no print history
                    // row exists for its path, so files that have history stay on disk.
                    if (mPageType == 3) {
                        ScanDao.remove(data.filePath)
                    } else {
                        FileDao.remove(data.filePath)
                    }
                    val printHistory = PtDatabase.getInstance().printDao()
                        .getPrintHistory(data.filePath)
                    if (printHistory == null) {
                        val file = File(data.filePath)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                }
            }
            // Back on the UI thread the checked items are removed from the whole list before
            // getDataList queues a reload, so the view model's list reflects the deletion before
            // the reload ends. exitEditMode then resets the buttons.
            runOnUiThread {
                documentViewModel.getWholeDataList().removeAll { it.isCheck }
                getDataList()
                exitEditMode()
            }
        }
    }

    /**
     * Picks enabled or greyed icons and text colour for both buttons from editMode.
     */
    private fun changeBottomDrawable(editMode: Int) {
        val drawableShare =
            ContextCompat.getDrawable(this, R.drawable.svg_icon_share_documents)
        val drawableShareUnable =
            ContextCompat.getDrawable(this, R.drawable.svg_icon_share_documents_unable)
        val drawableDelete =
            ContextCompat.getDrawable(this, R.drawable.svg_icon_delete_documents)
        val drawableDeleteUnable =
            ContextCompat.getDrawable(this, R.drawable.svg_icon_delete_documents_unable)
        // Only in STATE_SELECT are share and delete given this activity as click listener. In
        // every other mode their listeners are cleared, so taps on them do nothing.
        if (STATE_SELECT == editMode) {
            binding.tvDocumentPrintShareDocuments.setCompoundDrawablesWithIntrinsicBounds(
                null,
                drawableShare,
                null,
                null
            )
            binding.tvDocumentPrintDeleteDocuments.setCompoundDrawablesWithIntrinsicBounds(
                null,
                drawableDelete,
                null,
                null
            )
            binding.tvDocumentPrintShareDocuments.setOnClickListener(this)
            binding.tvDocumentPrintDeleteDocuments.setOnClickListener(this)
            binding.tvDocumentPrintShareDocuments.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.general_text_color
                )
            )
            binding.tvDocumentPrintDeleteDocuments.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.general_text_color
                )
            )
        } else {
            binding.tvDocumentPrintShareDocuments.setCompoundDrawablesWithIntrinsicBounds(
                null,
                drawableShareUnable,
                null,
                null
            )
            binding.tvDocumentPrintDeleteDocuments.setCompoundDrawablesWithIntrinsicBounds(
                null,
                drawableDeleteUnable,
                null,
                null
            )
            binding.tvDocumentPrintShareDocuments.setOnClickListener(null)
            binding.tvDocumentPrintDeleteDocuments.setOnClickListener(null)
            binding.tvDocumentPrintShareDocuments.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.cyan_c1c9d2
                )
            )
            binding.tvDocumentPrintDeleteDocuments.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.cyan_c1c9d2
                )
            )
        }
    }

    /**
     * Swaps the manage subtitle for a check-all subtitle, shows the bottom buttons and updates
     * only the current page's adapter. Other pages pick up the mode when their tab is selected or
     * their page is rebuilt.
     */
    private fun enterEditMode() {
        PtLogUtils.i(
            TAG,
            "enterEditMode"
        )
        tvSubtitleName.visibility = View.GONE
        tvSelectSubtitleName.visibility = View.VISIBLE
        tvSelectSubtitleName.text =
            ResString.getString(this@DocumentActivity, R.string.PT_CheckAll_Btn)
        tvSelectSubtitleName.setTextColor(ContextCompat.getColor(this, R.color.privacy_color))
        tvSelectSubtitleName.setOnClickListener(this)
        binding.llBottomButton.visibility = View.VISIBLE
        mEditMode = STATE_EDIT
        getCurrentRecycleViewAdapter()?.setEditMode(mEditMode)
    }

    /**
     * Does nothing for page type 2. Otherwise it restores default mode, disables the buttons and
     * recolours the manage subtitle by whether the current page has files.
     */
    private fun exitEditMode() {
        PtLogUtils.i(
            TAG,
            "exitEditMode"
        )
        if (mPageType != 2) {
            binding.llBottomButton.visibility = View.GONE
            tvSelectSubtitleName.visibility = View.GONE
            tvSubtitleName.visibility = View.VISIBLE
            mEditMode = STATE_DEFAULT
            getCurrentRecycleViewAdapter()?.setEditMode(mEditMode)
            changeBottomDrawable(mEditMode)
            setSubtitleTextColor(getCurrentRecycleViewData())
        }
    }

    /**
     * Marks every file on the current page as checked and redraws that page. Other tabs, and a
     * null or empty page, are left unchanged.
     */
    private fun setAllItemChecked() {
        PtLogUtils.i(
            TAG,
            "setAllItemChecked"
        )
        val currentRecycleViewData = getCurrentRecycleViewData()
        if (currentRecycleViewData != null) {
            if (CollectionUtils.isNotEmpty(currentRecycleViewData)) {
                for (i in currentRecycleViewData.indices) {
                    currentRecycleViewData[i].isCheck = true
                }
                getCurrentRecycleViewAdapter()?.notifyDataSetChanged()
            }
        }
    }

    /**
     * When isCancelWholeList is true, every file in the view model's list is unchecked; when
     * false, only the current page's files. In both cases only the current page's adapter is
     * redrawn.
     */
    private fun setAllItemCancelChecked(isCancelWholeList: Boolean) {
        val currentRecycleViewData = if (isCancelWholeList) {
            documentViewModel.getWholeDataList()
        } else {
            getCurrentRecycleViewData()
        }
        if (currentRecycleViewData != null) {
            if (CollectionUtils.isNotEmpty(currentRecycleViewData)) {
                for (i in currentRecycleViewData.indices) {
                    currentRecycleViewData[i].isCheck = false
                }
                getCurrentRecycleViewAdapter()?.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed and dropped so it does not outlive the activity.
        deleteDocumentDialogBuilder?.dismiss()
        deleteDocumentDialogBuilder = null
        // shutdown lets queued tasks finish but stops new ones, so a reload asked for after this
        // returns early.
        executor.shutdown()

    }

    internal lateinit var documentViewModel: DocumentViewModel
    /**
     * Loads on the single worker and delivers on the main thread. On success the full list goes
     * into the view model and is then split per tab using the current search text, so a reload
     * keeps the filter. Only an error whose message is file_absent_error changes the screen, to
     * empty tabs; other errors leave the previous lists.
     */
    internal fun getDataList() {
        PtLogUtils.i(
            TAG,
            "getDataList"
        )
        // After onDestroy the executor rejects new work, so loading stops here.
        if (executor.isShutdown) {
            return
        }
        documentViewModel.getDataList()
            .subscribeOn(Schedulers.from(executor))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<MutableList<FileBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(fileBeanList: MutableList<FileBean>) {
                    PtLogUtils.i(
                        TAG,
                        "getDataList onSuccess fileBeanList.size =" + fileBeanList.size
                    )
                    documentViewModel.setWholeDataList(
                        fileBeanList)
                    val singleSearchCondition =
                        binding.activitySearchTitle.etSearch.getText().toString()
                    mAllTabDataList =
                        documentViewModel.getCurrentAllTabDataList(
                            singleSearchCondition
                        )
                    mDocumentViewPagerAdapter?.notifyDataSetChanged()
                    mLocalDataGet = true
                }

                override fun onError(e: Throwable) {
                    PtLogUtils.i(
                        TAG,
                        "getDataList onError"
                    )
                    if (e.message == "file_absent_error") {
                        mAllTabDataList = documentViewModel.getEmptyDataList()
                        mDocumentViewPagerAdapter?.notifyDataSetChanged()
                        mLocalDataGet = true
                    }
                }
            })
    }

    /**
     * Updates the subtitle and the empty-page tip for the current tab. On an empty page in edit
     * mode, the select subtitle is greyed, reset to check all and made unclickable; outside edit
     * mode the manage subtitle is greyed instead. On a non-empty page the normal colour and click
     * listener come back, and the select label follows the page's check state.
     */
    private fun changeFileListBg() {
        val dataArrayList = getCurrentRecycleViewData()
        val searchConditionString =
            binding.activitySearchTitle.etSearch.getText().toString()

        if (CollectionUtils.isEmpty(dataArrayList)) {
            if (mEditMode == STATE_EDIT) {
                tvSelectSubtitleName.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.cyan_c1c9d2
                    )
                )
                tvSelectSubtitleName.text =
                    ResString.getString(this@DocumentActivity, R.string.PT_CheckAll_Btn)
                tvSelectSubtitleName.setOnClickListener(null)
            } else {
                tvSubtitleName.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.cyan_c1c9d2
                    )
                )
            }

            // The tip view is found inside the current adapter's empty view. It is null before
            // that page exists, and then the text is skipped.
            val tvEmptyTip: TextView? = getCurrentRecycleViewAdapter()?.emptyView
                ?.findViewById(R.id.tv_document_print_empty_tip)

            // The tip reads as not found while search text is present, and as no data otherwise.
            if (searchConditionString.isNotEmpty()) {
                tvEmptyTip?.text = ResString.getString(R.string.document_print_not_find_document)
            } else {
                tvEmptyTip?.text = ResString.getString(R.string.PT_Print_NoData_Title)
            }
        }else{
            if (mEditMode == STATE_EDIT) {
                tvSelectSubtitleName.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.privacy_color
                    )
                )
                tvSelectSubtitleName.setOnClickListener(this)
            } else {
                tvSubtitleName.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.general_text_color
                    )
                )
            }
            // Example: a page of 3 items with 2 checked ends at check all, and with all 3 checked
            // at deselect all. The label is set even outside edit mode.
            tvSelectSubtitleName.text =ResString.getString(this@DocumentActivity, R.string.PT_DeselectAll_Btn)
            dataArrayList?.let { data ->
                // any unchecked item offers "check all" again
                for (dataItem in data) {
                    if (!dataItem.isCheck) {
                        tvSelectSubtitleName.text =ResString.getString(this@DocumentActivity, R.string.PT_CheckAll_Btn)
                        break
                    }
                }
            }
        }
    }

    /**
     * Uses the general text colour when the list has items, and grey when it is null or empty.
     */
    private fun setSubtitleTextColor(dataArrayList: MutableList<FileBean>?) {
        if (CollectionUtils.isNotEmpty(dataArrayList)) {
            tvSubtitleName.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.general_text_color
                )
            )
        } else {
            tvSubtitleName.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.cyan_c1c9d2
                )
            )
        }
    }

    /**
     * Shows the loading dialog when passed true and hides it when passed false.
     */
    private val uiOperateInterface =
        StartJumpActivity.UIOperateInterface { isShow ->
            if (isShow) {
                showLoadingDialog(ResString.getString(R.string.PT_Print_Loading_Tips))
            } else {
                hideLoadingDialog(true)
            }
        }

    internal fun checkHasManagerPermission(): Boolean {
        // On API 30 (R) and later, all-files access is required through
        // Environment.isExternalStorageManager. Below that, READ_EXTERNAL_STORAGE must be granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    companion object {
        /**
         * Edit-mode values. mEditMode only ever holds STATE_DEFAULT or STATE_EDIT here;
         * STATE_SELECT is passed only to changeBottomDrawable to enable share and delete.
         */
        const val STATE_DEFAULT = 0
        const val STATE_EDIT = 1
        const val STATE_SELECT = 2

        /**
         * Starts this screen through IntentUtils.launchActivityByAction with the three extras
         * getIntentExtras reads. A null to is stored as null and read back as PRINT_SETTING.
         */
        fun forward(
            ctx: Context, from: String, to: String? = AppPageInfo.PRINT_SETTING.value, pageType:Int
        ) {
            val intent = Intent(ctx, DocumentActivity::class.java)
            intent.putExtra("keyFrom", from)
            intent.putExtra("key_dest", to)
            intent.putExtra("key_document_type", pageType)
            IntentUtils.launchActivityByAction(ctx, intent)
        }

        /**
         * Builds the same intent without starting it, so the caller chooses how to launch it, for
         * example to receive the select_data result.
         */
        fun intent(
            ctx: Context, from: String, to: String? = AppPageInfo.PRINT_SETTING.value, pageType:Int
        ): Intent {
            val intent = Intent(ctx, DocumentActivity::class.java)
            intent.putExtra("keyFrom", from)
            intent.putExtra("key_dest", to)
            intent.putExtra("key_document_type", pageType)
            return intent
        }
    }

}
