/*
 * Shows a study box as tabs, with one StudyBoxFragment page per category behind a leading
 * synthetic "All" tab, and lets the user upload, move, share, rename and delete works. The
 * presenter fetches the box. refreshBoxInfo then builds mCategoryList, the tabs and the pages in
 * the same order, so a tab position, a page position and a list index all name the same category.
 * mCategoryCode and mCategoryName are shared by the tab listener, the category popup and the
 * upload calls here, and each upload goes to whatever category they hold at that moment. Selection
 * state lives in the fragments' lists and is read back through getCurrentWorkList and
 * getAllWorkList. Presenter callbacks refresh the affected tabs and leave edit mode.
 */
package com.zaltalor.mobileprint.modules.myHome.studybox

import telledex.CommonRadioGroup
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.BuildConfigUtil
import com.example.model_common.permission.PermissionRequestWrap
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.getGson
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.cloud.api.bean.BoxBean
import com.zaltalor.cloud.api.bean.Category
import com.zaltalor.cloud.api.bean.WorkBean
import com.zaltalor.cloud.api.bean.WorkBeanItem
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.bean.RenameFileReq
import com.zaltalor.mobileprint.bean.WorkData
import com.zaltalor.mobileprint.databinding.ActivityStudyBoxBinding
import com.zaltalor.mobileprint.modules.homePage.document.DocumentActivity
import com.zaltalor.mobileprint.modules.homePage.document.bean.FileBean
import com.zaltalor.mobileprint.modules.homePage.document.presenter.SearchFileModel
import com.zaltalor.mobileprint.modules.homePage.document.viewModel.DocumentPrintMainViewModel
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorBuilder
import com.zaltalor.mobileprint.utils.StringUtils
import com.zaltalor.weixin.api.WxApiManager
import com.zaltalor.weixin.api.entity.HttpDocumentDataBean
import com.zaltalor.weixin.api.entity.WXAppletDocumentDataBean
import dialog.CommonDialogs
import dialog.CustomDialog
import dialog.DialogAnimation
import dialog.DialogType
import dialog.OnDialogClickListener
import fileUtils.FileUtil
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.URLEncoder
import lld.BonjourUtils
import org.greenrobot.eventbus.EventBus
import popupWindow.PopupWindowData
import utils.CommonUtils

/**
 * Serves as the presenter's IStudyBoxView and as the one click listener for the title and bottom
 * bar views, with onClick dispatching on which view was tapped.
 */
class StudyBoxActivity : AppBaseActivity<IStudyBoxView, StudyBoxPresenter, ActivityStudyBoxBinding>(),
    IStudyBoxView, View.OnClickListener {

    companion object{
        /**
         * Code of the synthetic "All" category inserted at index 0 of mCategoryList; the category
         * popup skips it, so it cannot be picked as a target there.
         */
        val CATEGORY_ALL = "-111"

        private val REQUEST_FILE_TREE = 3001//系统文件管理器tree返回请求码
        private val REQUEST_FILE = 3002//系统文件管理器返回请求码
        /**
         * Popup types for showStudyBoxSubjectPopupWindow: UPLOAD_POP leads on to the upload source
         * dialog, and any other value moves the checked works.
         */
        val UPLOAD_POP = 1
        val MOVE_POP = 2
    }

    /**
     * 0不可编辑状态 1可编辑状态
     */
    private var mEditMode=0

    /**
     * Box from the presenter, null until refreshBoxInfo runs; the video button and the mini
     * program jump do nothing but log while it is null.
     */
    internal var mBoxBean: BoxBean? = null
    /**
     * Categories in tab order, with "All" at index 0 once refreshBoxInfo has added it; tab, page
     * and fragment positions are all resolved through indexes into this list.
     */
    private var mCategoryList = mutableListOf<Category>()
    private var mSubjectViewPagerAdapter: SubjectViewPagerAdapter? = null
    /**
     * Position of the last selected tab, set by onTabSelected; the fragment refresh callback and
     * the popup's default choice read it.
     */
    private var mCurrentTabIndex = 0


    private var bottomChooseBuilder: CustomDialog.Builder? = null


    /**
     * Main-looper handler created in initData; onDestroy clears its queue, which also drops a
     * storage-manager jump that is still pending.
     */
    private var mHandler: Handler? = null
    /**
     * Target category for uploads and saved works: seeded from the intent, then overwritten by tab
     * selection and by the category popup.
     */
    internal var mCategoryCode = ""
    private var mCategoryName = ""
    private var mDeleteDocumentDialogBuilder: CustomDialog.Builder? = null
    private var mModifyFileRenameDialogBuilder: CustomDialog.Builder? = null
    private var mWeChatAuthorizationDialogBuilder: CustomDialog.Builder? = null
    private var mJumpingToManageStorageBuilder: CustomDialog.Builder? = null

    /**
     * First tab created by initTabList, kept so its selected style can be applied by hand.
     */
    var mFirstTab: TabLayout.Tab? = null

    private lateinit var tvLeftTextView: TextView
    private lateinit var tvCenterTextView: TextView
    private lateinit var tvSubtitleName: TextView
    private lateinit var tvSelectSubtitleName: TextView
    private lateinit var backImgView: ImageView

    /**
     * File path from the intent; when set, refreshBoxInfo uploads that file as soon as the box
     * arrives.
     */
    private var mFilePath: String? = null
    /**
     * Supplies the storage permission checks and dialogs used by the local document upload option.
     */
    internal lateinit var viewModel: DocumentPrintMainViewModel


    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.documentPrintIncludeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    /**
     * Caches the title bar views that edit mode swaps; the left text view becomes the Cancel
     * button that only edit mode shows.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.study_box))
        tvSubtitleName = binding.documentPrintIncludeTitle.tvSubtitleName
        tvLeftTextView = binding.documentPrintIncludeTitle.tvLeft
        tvLeftTextView.setTypeface(null, Typeface.BOLD)
        backImgView = binding.documentPrintIncludeTitle.back
        tvSelectSubtitleName = binding.documentPrintIncludeTitle.tvSelectSubtitleName
        tvCenterTextView = binding.documentPrintIncludeTitle.titleName

        setSubTitle()

        tvLeftTextView.text = getString(R.string.PT_Cancel_Btn)
        BuryingPointBusiness.viewVoicePrintBp()
    }

    /**
     * A missing categoryCode leaves an empty string, which refreshBoxInfo replaces with the first
     * entry's code.
     */
    override fun getIntentExtras(intent: Intent?) {
        mCategoryCode = intent?.getStringExtra("categoryCode") ?: ""
        mFilePath = intent?.getStringExtra("filePath")
    }

    override fun createPresenter(): StudyBoxPresenter = StudyBoxPresenter(this,this)


    override fun onCreateViewBinding(layoutInflater: LayoutInflater):ActivityStudyBoxBinding = ActivityStudyBoxBinding.inflate(layoutInflater)

    override fun initViewClickListener() {
        super.initViewClickListener()
        // Plays the box's intro video only when the box has a non-empty URL; before the box
        // arrives mBoxBean is null, so a tap only logs.
        binding.ivLearnStudy.setOnClickListener{
            val videoUrl=mBoxBean?.videoUrl
            if(videoUrl.isNullOrEmpty()){
                PtLogUtils.e(TAG,"videoUrl为空，无法播放视频")
                return@setOnClickListener
            }

            StartJumpActivity.videoPlayerActivity(this,videoUrl)

            BuryingPointBusiness.clickVoicePrintBp("LRARN_USE_HOME_BOX",mBoxBean?.type?:0)
        }

        // All bottom actions route to onClick; changeBottomDrawable later detaches and reattaches
        // these listeners to enable or disable each action.
        binding.btnUploadFile.setOnClickListener(this)
        tvSubtitleName.setOnClickListener(this)
        tvSelectSubtitleName.setOnClickListener(this)
        binding.tvStudyMove.setOnClickListener(this)
        binding.tvStudyShare.setOnClickListener(this)
        binding.tvStudyRename.setOnClickListener(this)
        binding.tvStudyDel.setOnClickListener(this)
        tvLeftTextView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.btnUploadFile -> {
                showStudyBoxSubjectPopupWindow(UPLOAD_POP)
                BuryingPointBusiness.clickVoicePrintBp("UPLOAD")
            }


            // Entering edit mode switches only the current tab's fragment; onPageSelected passes
            // the mode on to other tabs as they come into view.
            tvSubtitleName -> {
                if (getCurrentWorkList().isNotEmpty()){//列表为空时 不可操作 防止误触
                    enterEditMode()
                }else{
                    PtLogUtils.i(TAG,"onClick tvSubtitleName list is empty")
                }

            }
            tvSelectSubtitleName -> {
                if (getCurrentWorkList().isNotEmpty()){//列表为空时 不可操作 防止误触
                    // The button's own label picks the direction: the check-all label checks every
                    // item in the current tab, and the other label clears only the current tab,
                    // because setAllItemCancelChecked(false) touches just the current fragment.
                    if (getString(R.string.PT_CheckAll_Btn) == tvSelectSubtitleName.text) {
                        tvSelectSubtitleName.text = getString(R.string.PT_DeselectAll_Btn)
                        setCurrentAllItemChecked()
                        refreshBottomManagerView()
                    } else {
                        tvSelectSubtitleName.text = getString(R.string.PT_CheckAll_Btn)
                        setAllItemCancelChecked(false)
                        refreshBottomManagerView()
                    }
                }

            }
            binding.tvStudyDel -> {
                showDeleteDocumentDialog()
            }
            binding.tvStudyShare -> {
                // changeBottomDrawable keeps share attached only while exactly one item is
                // checked, so the first checked item across all tabs is the one shared.
                val workItem= getAllWorkList().firstOrNull {
                    it.isCheck
                }
                workItem?.let {
                    mPresenter.shareWork(this,it)
                }
            }

            binding.tvStudyMove -> {
                showStudyBoxSubjectPopupWindow(MOVE_POP)

                BuryingPointBusiness.clickVoicePrintBp("MOVE_CATEGORY")
            }
            binding.tvStudyRename -> {
                // Splits the first checked name into base and extension, e.g. "notes.v2.pdf" gives
                // "notes.v2" and "pdf"; the dialog edits the base and the extension is put back on
                // confirm.
                val workBeanItem= getAllWorkList().firstOrNull { it.isCheck }
                workBeanItem?.let {
                    showModifyPrinterNameDialog(getFileName(workBeanItem.fileName), getFileExtension(workBeanItem.fileName), it.id)
                }
            }
            tvLeftTextView -> {
                // Cancel clears checks in every tab, not just the visible one, so no hidden
                // selection carries into the next edit session.
                exitEditMode()
                refreshManagerButton(getCurrentWorkList().isEmpty())
                setAllItemCancelChecked(true)
            }
        }
    }

    override fun initData() {
        // The handler must exist before showJumpingToManageStorageDialog posts to it, or the
        // delayed jump is skipped by the null-safe call.
        mHandler = Handler(Looper.getMainLooper())

        // Asks for the box of the device currently online, passing 0 when none is found.
        val onLineDevice= BonjourUtils.getInstance().onLineDevice
        mPresenter.getBox(onLineDevice?.pidptValue?:0)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only a "wxFile" extra is handled: its JSON is parsed, and the first document entry is
        // saved into the current mCategoryCode, with saveWorkSuccess refreshing the lists
        // afterwards.
        if (intent?.hasExtra("wxFile") == true) {
            val wxFile = intent.getStringExtra("wxFile")
            val wxPrintData=
                wxFile?.let { getGson().fromJson<WXAppletDocumentDataBean>(it, WxAppletDocumentType().type) }

            if (wxPrintData != null) {
                val data = wxPrintData.data?.get(0) as HttpDocumentDataBean
                mPresenter.saveWork(mCategoryCode,data.name,data.url,data.type,data.size)
            }


        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dropping queued callbacks stops the delayed storage-manager jump from running against a
        // destroyed activity.
        mHandler?.removeCallbacksAndMessages(null)
        mDeleteDocumentDialogBuilder?.dismiss()
        mDeleteDocumentDialogBuilder = null
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel=ViewModelProvider(this).get(DocumentPrintMainViewModel::class.java)
    }

    override fun refreshBoxInfo(boxBean: BoxBean) {
        // The box is stored before the empty check, so the video button and the mini program jump
        // work even when there are no categories.
        mBoxBean = boxBean
        mCategoryList = boxBean.category.toMutableList()

        // With no categories, no tabs or pages are built, and a pending intent file is not
        // uploaded.
        if (mCategoryList.isNullOrEmpty()) {
            return
        }

        // Inserting at 0 shifts every real category up by one: a box with categories A and B
        // yields [All, A, B].
        mCategoryList.add(0, Category(CATEGORY_ALL, getString(R.string.study_box_all_cat)))//手动添加一个“所有”品类
        // Without an intent category, the default becomes the "All" tab's code.
        if (mCategoryCode.isEmpty())
            mCategoryCode = mCategoryList[0].categoryCode

        initTabList()
        initViewPager()

        // Example: intent code "B" with [All, A, B] gives position 2; an unknown code gives -1,
        // which falls back to the first tab.
        var targetPosition = mCategoryList.indexOfFirst { it.categoryCode == mCategoryCode }
        if (targetPosition < 0) {
            targetPosition = 0
        }
        // The page switch is posted to run after this call returns and the adapter from
        // initViewPager is in place; onPageSelected then selects the matching tab.
        Handler(Looper.myLooper()!!).post {
            binding.vpFileList.setCurrentItem(targetPosition, false)
        }

        // An intent file is uploaded at once into mCategoryCode, which by now holds either the
        // intent category or the first entry's code.
        if (mFilePath != null) {
            //直接上传文件
            val fileName = FileUtils.getFileName(mFilePath!!)
            val suffixName = FileUtils.getFileExtension(mFilePath!!)
            val fileLength = File(mFilePath!!).length()
            mPresenter.ossUploadFile(boxBean,mCategoryCode,fileName, mFilePath!!,suffixName,fileLength)
        }
    }

    override fun refreshWorkInfo(workBean: WorkBean?) {
        PtLogUtils.i(TAG,"refreshWorkInfo")
    }

    override fun saveWorkSuccess(categoryCode: String) {
        // Switches to the saved work's tab if it is not already shown, then refreshes that tab and
        // the "All" tab.
        val categoryLocation = mCategoryList.indexOfFirst { it.categoryCode == categoryCode }
        if(categoryLocation != binding.vpFileList.currentItem)
            binding.vpFileList.setCurrentItem(categoryLocation, false)

        getCurrentFragment().refreshList()//当前category的列表刷新

        val allCatLocation = mCategoryList.indexOfFirst { it.categoryCode == CATEGORY_ALL }
        getFragment(allCatLocation).refreshList()//全部分类的列表刷新

        //刷新管理按钮状态
        refreshManagerButton(false)

    }

    override fun deleteWorkSuccess(deleteCount: Int, selectList: List<WorkBeanItem>) {

        // Groups the deleted items by category, e.g. two items from A and one from B give keys A
        // and B, so each affected tab refreshes once.
        val mapSelect = mutableMapOf<String, MutableList<WorkBeanItem>>()

        for (item in selectList) {
            mapSelect
                .computeIfAbsent(item.categoryCode) { mutableListOf() }
                .add(item)

        }

        val index = mCategoryList.indexOfFirst { it.categoryCode == CATEGORY_ALL }
        val fragment = getFragment(index)
        // The "All" tab is refreshed first on its own, because deleted items never carry its
        // synthetic code as their category.
        fragment?.refreshList()//“全部”分类的列表刷新


        for (entry in mapSelect.entries) {
            val catCode=entry.key
            val catLocation= mCategoryList.indexOfFirst { it.categoryCode == catCode }
            getFragment(catLocation).refreshList()
        }


        // Deleting ends edit mode, and the manage buttons are greyed out if the visible tab is now
        // empty.
        exitEditMode()
        refreshManagerButton(getCurrentWorkList().isEmpty())
    }

    override fun moveWorksSuccess(moveWorkCatCode: String, targetWorkName: String, selectList: List<WorkBeanItem>, moveRes: ResultBean<Boolean>) {
        // On a false result, only a failure toast is shown; edit mode and the checks stay as they
        // were.
        if(moveRes.data) {
            PtToastUtils.showShort(getString(R.string.study_box_choose_folder_move_sucess, targetWorkName))

            exitEditMode()
            // Tabs off screen keep their lists until shown again, so their checks end with the move.
            setAllItemCancelChecked(true)
            // Groups moved items by source category so each source tab reloads once, along with
            // "All" below.
            val mapSelect = mutableMapOf<String, MutableList<WorkBeanItem>>()
            for (item in selectList) {
                mapSelect
                    .computeIfAbsent(item.categoryCode) { mutableListOf() }
                    .add(item)

            }

            val index = mCategoryList.indexOfFirst { it.categoryCode == CATEGORY_ALL }
            getFragment(index)?.refreshList()//“全部”分类的列表刷新

            for (entry in mapSelect.entries) {
                val catCode = entry.key
                val catLocation = mCategoryList.indexOfFirst { it.categoryCode == catCode }
                getFragment(catLocation).refreshList()
            }
            //发送移动成功事件
            if (!mapSelect.containsKey(moveWorkCatCode))
                EventBus.getDefault().post(BusEvent("event_move_study_work_success", moveWorkCatCode))

            // Shows the target tab afterwards; the page change runs onPageSelected, which
            // refreshes the header and bottom bar.
            val targetCatLocation = mCategoryList.indexOfFirst { it.categoryCode == moveWorkCatCode }
            if (targetCatLocation != binding.vpFileList.currentItem)//非当前页签时才去设置页签
                binding.vpFileList.setCurrentItem(targetCatLocation, false)

            exitEditMode()
            refreshManagerButton(getCurrentWorkList().isEmpty())
        } else {
            PtToastUtils.showShort(getString(R.string.study_box_operation_fail))


        }
    }

    override fun renameFileRes(renameFile: ResultBean<Boolean>) {
        // Only a true result ends edit mode and posts the rename event with no payload; a failed
        // rename changes nothing on screen.
        if(renameFile.data){
            exitEditMode()
            EventBus.getDefault().post(BusEvent<String>("event_rename_file_success", null))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles results of the request codes in the companion object; the document picker result
        // arrives through LAUNCHER instead.
        handleFromSystemFileManager(requestCode,resultCode,data)
    }


    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. An OK result with a FileBean under "select_data" is uploaded into
     * mCategoryCode; any other outcome only logs.
     */
    private val LAUNCHER = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        PtLogUtils.i(TAG,"registerForActivityResult it.resultCode: ${it?.resultCode}, data:${it?.data}")
        if (it?.resultCode == Activity.RESULT_OK) {

            val selectUploadFile = it.data?.getSerializableExtra("select_data")  as? FileBean
            if (selectUploadFile == null){
                PtLogUtils.i(TAG,"registerForActivityResult selectUploadFile is null")
                return@registerForActivityResult
            }
            val fileName=selectUploadFile.fileName
            // The suffix comes from the selected file's name, not its path.
            val suffixName= CommonUtils.getSuffixName(selectUploadFile.fileName)
           mPresenter.ossUploadFile(mBoxBean!!,mCategoryCode,fileName,selectUploadFile.filePath,suffixName,selectUploadFile.length)
        }
    }


    /**
     * Builds one tab per category in mCategoryList order, each with a custom text view that
     * updateTabTextView restyles on selection.
     */
    private fun initTabList() {
        PtLogUtils.i(TAG,"initTabList")
        var firstFlag = true
        mCategoryList.forEach {


            val tab = binding.tlTab.newTab()
            // Only the first created tab is remembered, to style it as selected after the listener
            // is attached.
            if (firstFlag){
                mFirstTab=tab
                firstFlag=false
            }
            // Inflated with a null parent because the tab takes the view as its custom view.
            val tabView = LayoutInflater.from(this).inflate(R.layout.tab_text_layout, null, false)
            val tvTabText = tabView.findViewById<TextView>(R.id.tv_tab_text)
            tvTabText.text = it.categoryName
            tab.customView = tabView


            binding.tlTab.addTab(tab)
        }

        // Scrollable mode lets any number of categories fit in one row.
        binding.tlTab.tabMode = TabLayout.MODE_SCROLLABLE

        binding.tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Keeps mCurrentTabIndex, mCategoryCode and mCategoryName on the tapped tab and moves
            // the pager to the same index.
            override fun onTabSelected(tab: TabLayout.Tab) {
                PtLogUtils.i(TAG,"onTabSelected tab.position" + tab.position )

                updateTabTextView(tab, true)
                mCurrentTabIndex = tab.position
                mCategoryCode = mCategoryList[tab.position].categoryCode
                mCategoryName = mCategoryList[tab.position].categoryName
                binding.vpFileList.setCurrentItem(mCurrentTabIndex)


                BuryingPointBusiness.clickVoicePrintBp("CATEGORY",mCategoryCode, mCategoryName)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // The first tab was selected while it was added, before this listener existed, so its bold
        // style is applied here by hand.
        mFirstTab?.let {
            updateTabTextView(it,true)
        }

    }

    private fun initViewPager() {
        // Creates one fragment per category in list order, which keeps page index equal to
        // category index for getFragment.
        val fragments = mutableListOf<Fragment>()
        mCategoryList.forEach {
            val fragment = StudyBoxFragment(it.categoryCode,object : StudyBoxFragment.StudyBoxListener{
                override fun onCheckChanged(position: Int, isCheck: Boolean) {
                    // Any check change refreshes the check-all label, the title count and the
                    // bottom actions.
                    refreshCheckAllButton()
                    refreshBottomManagerView()
                }

                override fun onWorkListRefreshed(categoryCode: String,data: WorkBean?) {
                    // Only a refresh of the visible tab's category updates the header and bottom
                    // bar; refreshes of hidden tabs are ignored here.
                    if (categoryCode == mCategoryList[mCurrentTabIndex].categoryCode){//直接刷当前
                        refreshCheckAllButton()
                        refreshManagerButton(data.orEmpty().isEmpty())
                        refreshBottomManagerView()
                    }
                }
            })
            fragments.add(fragment)
        }
        // The adapter keeps this exact list, and getFragment reads fragments back from it by
        // position.
        mSubjectViewPagerAdapter = SubjectViewPagerAdapter(supportFragmentManager, fragments)
        binding.vpFileList.adapter = mSubjectViewPagerAdapter
        binding.vpFileList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Swiping selects the matching tab, so the tab listener also updates
                // mCategoryCode, mCategoryName and mCurrentTabIndex.
                binding.tlTab.selectTab(binding.tlTab.getTabAt(position))
                // Carries the current edit mode onto the newly shown page, since enterEditMode
                // switched only the page current at that time.
                getCurrentFragment().setEditMode(mEditMode)
                refreshCheckAllButton()
                refreshManagerButton(getCurrentWorkList().isEmpty())
                refreshBottomManagerView()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Counts checked items across all tabs unless a list is passed, and hands the count on, e.g.
     * two checked in A and one in B give 3, which enables only move and delete.
     */
    private fun refreshBottomManagerView(workBean: WorkBean? = null) {//刷新底部文件管理区域
        val list = (workBean ?: getAllWorkList())
            .filter {
                it.isCheck
            }

        val size = list.size

        changeBottomDrawable(size)

    }

    /**
     * Changes only the text colours; the empty-list guard in onClick is what actually blocks the
     * manage and select-all actions.
     */
    private fun refreshManagerButton(forbidden: Boolean) {
        if (!forbidden) {
            tvSubtitleName.setTextColor(ContextCompat.getColor(this, R.color.general_text_color))
            tvSelectSubtitleName.setTextColor(ContextCompat.getColor(this, R.color.privacy_color))
        } else {
            tvSubtitleName.setTextColor(ContextCompat.getColor(this, R.color.forbidden_text_color))
            tvSelectSubtitleName.setTextColor(ContextCompat.getColor(this, R.color.forbidden_text_color))
        }
    }

    /**
     * Labels the button for the visible tab only: check-all when none or some items are checked,
     * deselect-all only when every item is, and check-all for an empty list.
     */
    private fun refreshCheckAllButton() {

        val list = getCurrentWorkList()

        val checkedList = list.filter {
            it.isCheck
        }


        if (checkedList.isEmpty()) {
            tvSelectSubtitleName.text = getString(R.string.PT_CheckAll_Btn)
        } else if (list.size == checkedList.size) {
            tvSelectSubtitleName.text = getString(R.string.PT_DeselectAll_Btn)
        } else {
            tvSelectSubtitleName.text = getString(R.string.PT_CheckAll_Btn)
        }

        setCenter()

    }

    /**
     * In edit mode, the title shows the number of checked items across all tabs, while the
     * check-all label reflects only the visible tab.
     */
    private fun setCenter() {
        if (mEditMode == 0) {
            tvCenterTextView.text = getString(R.string.study_box)
        } else {
            val selectList = getAllWorkList()
                .filter {
                    it.isCheck
                }

            tvCenterTextView.text = getString(R.string.study_box_select_count, selectList.size)
        }

    }

    /**
     * Selected tabs get bold text in the main colour and the others normal text in the general
     * colour; tabs without the custom text view are left as they are.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.let {
            val textView = it.findViewById<TextView>(R.id.tv_tab_text)
            textView?.let { tv ->
                if (isSelect) {
                    tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tv.setTextColor(ContextCompat.getColor(this@StudyBoxActivity, R.color.main_text_color))
                } else {
                    tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    tv.setTextColor(ContextCompat.getColor(this@StudyBoxActivity, R.color.general_text_color))
                }

            }
        }
    }


    /**
     * Serves a fixed list of prebuilt fragments, one per category, in tab order.
     */
    inner class SubjectViewPagerAdapter(
        fm: FragmentManager,
        private val fragments: List<Fragment>
    ) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Returns the prebuilt instance for the position; getFragment calls this directly to reach
         * a tab's fragment.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }




    }

    private fun setSubTitle() {
        // Shows the manage entry again if it was hidden.
        if (tvSubtitleName.visibility == View.GONE)
            tvSubtitleName.visibility = View.VISIBLE
    }

    /**
     * Opens the file in a video viewer through a FileProvider content URI, so the receiving app
     * reads it through a URI instead of a raw file path.
     */
    private fun playVideo(filePath: String,context: Context){
        val intent =  Intent(Intent.ACTION_VIEW)
        val uri = FileProvider.getUriForFile(context,"com.zaltalor.mobileprint.fileprovider", File(filePath))
        // Starting from a possibly non-activity context requires NEW_TASK, and CLEAR_TASK clears
        // any task the viewer would join.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
//        此行代码是为临时开启读取权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, "video/*")
        context.startActivity(intent)
    }




    /**
     * Swaps the title bar to Cancel plus select-all, shows the bottom action bar in place of the
     * upload area, and sets mode 1 on the current fragment only.
     */
    private fun enterEditMode() {
        PtLogUtils.i(TAG,"enterEditMode")
        tvSubtitleName.visibility = View.GONE
        tvSelectSubtitleName.visibility = View.VISIBLE
        // Each entry starts with the check-all label, matching a tab with nothing checked.
        tvSelectSubtitleName.text = getString(R.string.PT_CheckAll_Btn)
        tvSelectSubtitleName.setTextColor(ContextCompat.getColor(this, R.color.privacy_color))
        tvSelectSubtitleName.setOnClickListener(this)
        binding.llBottomButton.visibility = View.VISIBLE
        binding.llUploadFile.visibility = View.GONE
        mEditMode = 1

        binding.consTabFoot.visibility = View.GONE

        tvLeftTextView.visibility = View.VISIBLE
        backImgView.visibility = View.GONE

        getCurrentFragment().setEditMode(mEditMode)

        // Refreshes the title so it shows the selected count.
        setCenter()


    }

    /**
     * Restores the normal title bar and upload area, and sets mode 0 on every fragment, not only
     * the visible one.
     */
    private fun exitEditMode() {
        PtLogUtils.i(TAG,"exitEditMode")
        tvLeftTextView.visibility = View.GONE
        backImgView.visibility = View.VISIBLE
        binding.llBottomButton.visibility = View.GONE
        tvSelectSubtitleName.visibility = View.GONE
        tvSubtitleName.visibility = View.VISIBLE
        binding.llUploadFile.visibility = View.VISIBLE
        mEditMode = 0

        binding.consTabFoot.visibility = View.VISIBLE



        for (i in 0 until mCategoryList.size) {
            val fragment = getFragment(i)
            fragment.setEditMode(mEditMode)
        }
        // Zero detaches every bottom action listener, so after leaving, a new edit session has
        // nothing clickable until an item is checked.
        changeBottomDrawable(0)

        setCenter()
    }

    /**
     * 全选当前页签的数据
     */
    private fun setCurrentAllItemChecked() {
        // Checks only the visible tab; the fragment's notify then triggers onCheckChanged, which
        // refreshes the header.
        PtLogUtils.i(TAG,"setAllItemChecked")

        val fragment = getCurrentFragment()
        fragment.checkAllAndNotify()

    }


    /**
     * Enables actions by count: more than one allows move and delete, exactly one allows all four,
     * and zero allows none. Enabling means swapping the icon and colour and attaching the
     * listener; disabling sets the listener to null.
     */
    private fun changeBottomDrawable(selectCount: Int) {

        val shapeMoveEnableDrawable = ContextCompat.getDrawable(this, R.drawable.svg_icon_stdudy_box_move_enable)
        val shapeMoveNotEnableDrawable = ContextCompat.getDrawable(this, R.drawable.svg_icon_stdudy_box_move_not_enable)
        val shapeEditEnableDrawable = ContextCompat.getDrawable(this, R.drawable.svg_icon_stdudy_box_edit_enable)
        val shapeEditNotEnableDrawable = ContextCompat.getDrawable(this, R.drawable.svg_icon_stdudy_box_edit__not_enable)
        val shapeShareEnableDrawable = ContextCompat.getDrawable(this, R.drawable.svg_icon_stdudy_box_edit__share_enable)
        val shapeShareNotEnableDrawable = ContextCompat.getDrawable(this, R.drawable.svg_icon_stdudy_box_edit__share_not_enable)
        val shapeDelEnableDrawable = ContextCompat.getDrawable(this, R.drawable.svg_icon_stdudy_box_del_enable)
        val shapeDelNotEnableDrawable = ContextCompat.getDrawable(this, R.drawable.svg_icon_stdudy_box_del__not_enable)

        when {
            // Rename and share act on a single item, so they are disabled when several are
            // checked.
            selectCount > 1 -> {
                binding.tvStudyMove.setCompoundDrawablesWithIntrinsicBounds(null, shapeMoveEnableDrawable, null, null)
                binding.tvStudyMove.setOnClickListener(this)
                binding.tvStudyMove.setTextColor(ContextCompat.getColor(this, R.color.general_text_color))

                binding.tvStudyRename.setCompoundDrawablesWithIntrinsicBounds(null, shapeEditNotEnableDrawable, null, null)
                binding.tvStudyRename.setOnClickListener(null)
                binding.tvStudyRename.setTextColor(ContextCompat.getColor(this, R.color.cyan_c1c9d2))

                binding.tvStudyShare.setCompoundDrawablesWithIntrinsicBounds(null, shapeShareNotEnableDrawable, null, null)
                binding.tvStudyShare.setOnClickListener(null)
                binding.tvStudyShare.setTextColor(ContextCompat.getColor(this, R.color.cyan_c1c9d2))

                binding.tvStudyDel.setCompoundDrawablesWithIntrinsicBounds(null, shapeDelEnableDrawable, null, null)
                binding.tvStudyDel.setOnClickListener(this)
                binding.tvStudyDel.setTextColor(ContextCompat.getColor(this, R.color.general_text_color))
            }
            selectCount == 1 -> {
                binding.tvStudyMove.setCompoundDrawablesWithIntrinsicBounds(null, shapeMoveEnableDrawable, null, null)
                binding.tvStudyMove.setOnClickListener(this)
                binding.tvStudyMove.setTextColor(ContextCompat.getColor(this, R.color.general_text_color))

                binding.tvStudyRename.setCompoundDrawablesWithIntrinsicBounds(null, shapeEditEnableDrawable, null, null)
                binding.tvStudyRename.setOnClickListener(this)
                binding.tvStudyRename.setTextColor(ContextCompat.getColor(this, R.color.general_text_color))

                binding.tvStudyShare.setCompoundDrawablesWithIntrinsicBounds(null, shapeShareEnableDrawable, null, null)
                binding.tvStudyShare.setOnClickListener(this)
                binding.tvStudyShare.setTextColor(ContextCompat.getColor(this, R.color.general_text_color))

                binding.tvStudyDel.setCompoundDrawablesWithIntrinsicBounds(null, shapeDelEnableDrawable, null, null)
                binding.tvStudyDel.setOnClickListener(this)
                binding.tvStudyDel.setTextColor(ContextCompat.getColor(this, R.color.general_text_color))
            }
            else -> {
                binding.tvStudyMove.setCompoundDrawablesWithIntrinsicBounds(null, shapeMoveNotEnableDrawable, null, null)
                binding.tvStudyMove.setOnClickListener(null)
                binding.tvStudyMove.setTextColor(ContextCompat.getColor(this, R.color.cyan_c1c9d2))

                binding.tvStudyRename.setCompoundDrawablesWithIntrinsicBounds(null, shapeEditNotEnableDrawable, null, null)
                binding.tvStudyRename.setOnClickListener(null)
                binding.tvStudyRename.setTextColor(ContextCompat.getColor(this, R.color.cyan_c1c9d2))

                binding.tvStudyShare.setCompoundDrawablesWithIntrinsicBounds(null, shapeShareNotEnableDrawable, null, null)
                binding.tvStudyShare.setOnClickListener(null)
                binding.tvStudyShare.setTextColor(ContextCompat.getColor(this, R.color.cyan_c1c9d2))

                binding.tvStudyDel.setCompoundDrawablesWithIntrinsicBounds(null, shapeDelNotEnableDrawable, null, null)
                binding.tvStudyDel.setOnClickListener(null)
                binding.tvStudyDel.setTextColor(ContextCompat.getColor(this, R.color.cyan_c1c9d2))
            }
        }

        // Refreshes the title count after each change in the number of checked items.
        setCenter()

    }



    /**
     * Passing true clears every tab, while false clears only the visible tab, matching how
     * deselect-all and Cancel differ.
     */
    private fun setAllItemCancelChecked(isCancelWholeList : Boolean) {
        if(isCancelWholeList){
            (0 until mCategoryList.size).forEach {
                getFragment(it).unCheckAllAndNotify()
            }
        }else{
            val fragment = getCurrentFragment()
            fragment.unCheckAllAndNotify()

        }

    }

    /**
     * The visible page's list; it can be empty, which the manage and select-all taps check before
     * acting.
     */
    private fun getCurrentWorkList() :WorkBean{//当前tab下的数据
        val fragment = getCurrentFragment()
        return fragment.getList()
    }

    /**
     * Concatenates each fragment's list in tab order, the "All" tab included, into a new WorkBean.
     */
    private fun getAllWorkList() :WorkBean{//文件夹的全部数据
        val list = WorkBean()
        (0 until mCategoryList.size).forEach {
            val fragment = getFragment(it)
            list.addAll(fragment.getList())
        }
        return list
    }

    /**
     * Reads the pager's current item, not mCurrentTabIndex, so it follows the pager even between
     * page and tab updates.
     */
    private fun getCurrentFragment() :StudyBoxFragment{
        val fragment = getFragment(binding.vpFileList.currentItem)
        return fragment
    }

    /**
     * Casts the adapter's item to StudyBoxFragment; it depends on initViewPager having built the
     * adapter.
     */
    private fun getFragment(targetIndex : Int) :StudyBoxFragment{
        val fragment = mSubjectViewPagerAdapter?.getItem(targetIndex) as StudyBoxFragment
        return fragment
    }

    /**
     * Shows a three-column radio grid of real categories for choosing an upload or move target; an
     * empty category list only logs.
     */
    private fun showStudyBoxSubjectPopupWindow(popType: Int) {
        if (mCategoryList.isEmpty()) {
            Log.e(TAG, "showStudyBoxSubjectPopupWindow, data is empty!")
            return
        }
        var boxSubjectPopupWindow: PopupWindow? = null
        val inflate =
            layoutInflater.inflate(R.layout.popupwindow_study_box_subject, null)
        val rg_subjects = inflate.findViewById<CommonRadioGroup>(R.id.rg_subjects)
        val iv_cancel = inflate.findViewById<ImageView>(R.id.iv_cancel)
        val confirmButton = inflate.findViewById<Button>(R.id.btn_ok)
        val tvPopTitle = inflate.findViewById<TextView>(R.id.tv_pop_title)
        // The move variant changes only the title and button text; the upload variant keeps the
        // layout's own text.
        if (popType != UPLOAD_POP) {
            tvPopTitle.text = getString(R.string.study_box_choose_folder_move)
            confirmButton.text = getString(R.string.PT_Confirm_Btn)
        }
        rg_subjects.setColumn(3)
        rg_subjects.setVerticalSpacing(8)
        // Records whether a default choice was checked, which decides the confirm button's initial
        // style.
        var isClicked = false
        for (i in mCategoryList.indices) {
            val single = mCategoryList[i]
            // The "All" entry is skipped, so it cannot be chosen as a target.
            if (single.categoryCode == CATEGORY_ALL) {
                continue
            }
            (layoutInflater.inflate(R.layout.item_radiobutton, null,) as RadioButton).apply {


                // Each button's id is its index in mCategoryList, which lets the change listener
                // map the checked id straight back to a category.
                id = i
                text = single.categoryName
                isChecked = false

                rg_subjects.addView(this)
            }
        }

        //默认选中与当前页签对应的品类
        if (mCurrentTabIndex == 0) {
            //位置0是"全部"
            rg_subjects.check(1)
            // Checking is done before the listener is attached, so the code and name of the first
            // real category are set here by hand; a list holding only "All" leaves them unchanged.
            if (mCategoryList.size >= 2) {
                mCategoryCode = mCategoryList[1].categoryCode
                mCategoryName = mCategoryList[1].categoryName
            }

        } else {
            // Any other tab is preselected by its own index, which matches its button id;
            // mCategoryCode and mCategoryName already hold that tab's values.
            rg_subjects.check(mCurrentTabIndex)
        }

        // With a default checked, the confirm button starts in its active style; otherwise it
        // starts greyed but stays clickable.
        if (rg_subjects.checkedRadioButtonId != -1) {
            confirmButton.setBackgroundResource(R.drawable.common_bg_main_radius_8dp)
            confirmButton.setTextColor(resources.getColor(R.color.white, null))
            isClicked = true
        } else {
            confirmButton.setBackgroundResource(R.drawable.bg_f8f9fb_radius_8dp)
            confirmButton.setTextColor(resources.getColor(R.color.forbidden_text_color, null))
        }

        val beforeClick = isClicked
        // Writes the chosen category straight into the shared mCategoryCode and mCategoryName,
        // which the upload and move steps read later.
        rg_subjects.setOnCheckedChangeListener { _: RadioGroup, i: Int ->
            if (!beforeClick) {
                confirmButton.setBackgroundResource(R.drawable.common_bg_main_radius_8dp)
                // Activates the confirm style on the first choice when none was preselected.
                confirmButton.setTextColor(resources.getColor(R.color.white, null))
            }

            var baseIndex = i

            mCategoryCode = mCategoryList[baseIndex].categoryCode
            mCategoryName = mCategoryList[baseIndex].categoryName
        }



        // The popup variable is still null while these lambdas are created; they run only after
        // the assignment below, so dismiss reaches the real window.
        iv_cancel.setOnClickListener { view: View? ->
            boxSubjectPopupWindow?.dismiss()
        }
        confirmButton.setOnClickListener {

            if (popType == UPLOAD_POP) {
                //点击上传文件，需要读写存储权限
                PermissionRequestWrap.requestPermissionForWriteStorage(
                    this,
                    true,
                    permissionGranted = {
                        boxSubjectPopupWindow?.dismiss()
                        SearchFileModel.getInstance().startSearchFile(this@StudyBoxActivity)

                        showDocumentPrintBottomChooseDialog()


                    })
            } else {
                // Move: closes the popup and sends every checked item from all tabs to the
                // presenter with the chosen category.
                boxSubjectPopupWindow?.dismiss()

                val allWorkList = getAllWorkList()
                    .filter {
                        it.isCheck
                    }

                mPresenter.moveWorks(mCategoryCode, mCategoryName,allWorkList)

            }


        }

        // Anchored to the view with id linear; the window is assigned before any listener can run.
        boxSubjectPopupWindow = PopupWindowData.getGeneralPopupWindow(this, findViewById<View>(R.id.linear), inflate)

        boxSubjectPopupWindow?.setOnDismissListener {
            // Restores full window opacity when the popup closes.
            val lp = this@StudyBoxActivity.window.attributes
            lp.alpha = 1f
            this@StudyBoxActivity.window.attributes = lp
        }
    }

    /**
     * When the stored flag is set, a confirmation dialog comes first; otherwise it jumps to the
     * mini program at once.
     */
    fun prepareJumpToWechatMiniProgram(jumpPath:String) {
        if (ZaltalorCloudSPUtils.isNoJumpToWechatMiniProgram()) {
            showJumpingToWechatDialog(jumpPath)
        } else {
            jumpToZaltaLorMiniProgram(jumpPath)
        }
    }


    /**
     * Bottom dialog listing upload sources by id: 0 local documents, 1 WeChat chat files, 2 the
     * photo album, 3 WeChat chat pictures. The dialog closes after any choice.
     */
    private fun showDocumentPrintBottomChooseDialog() {
        val builder = CustomDialog.Builder(
            this,
            DialogType.STUDY_BOX_BOTTOM_CHOOSE_STYLE,
            R.style.custom_dialog_style
        )
            .setCancelable(true)
            .setAnimation(DialogAnimation.BOTTOM)
            .setOnClickListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, id: Any) {
                    // Ids arrive as Any, so each branch compares by value against the integer
                    // option.
                    if (id == 0) {
                        // 系统的 文件 入口
                        var isChina = BuildConfigUtil.isChina()
                        if (isChina){
                            // On API 30 and above, local documents need the all-files storage
                            // permission first, so it is checked before the document picker opens.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                // 判断存储权限是否有开启
                                if (!viewModel.checkHasManagerPermission()){
                                    // 判断是否点过放弃维权按钮
                                    if (!viewModel.checkIsClickNoOpenButton()){
                                        // 前往开启存储权限
                                        viewModel.showGetPermissionDialog(this@StudyBoxActivity, GetPermissionDialogClick(this@StudyBoxActivity))
                                    }else {
                                        // 点了放弃维权，点击则直接跳转打开存储开关
                                        viewModel.startStorageManager(this@StudyBoxActivity)
                                    }
                                }else{

                                    // Page type 2 is passed through to DocumentActivity, and its
                                    // result comes back through LAUNCHER.
                                    skipDocumentActivity(2)
                                }
                            }else{

                                skipDocumentActivity(2)
                            }
                            BuryingPointBusiness.clickVoicePrintBp("UPLOAD_WAY_LOCAL_DOCUMENT")
                        }else{
                            // When BuildConfigUtil.isChina() is false, this option goes straight
                            // to the view model's storage manager without the permission checks
                            // above.
                            viewModel.startStorageManager(this@StudyBoxActivity)
                        }
                    }else if (id == 1) {//微信文件

                        prepareJumpToWechatMiniProgram("chatLog")

                    } else if (id == 2) {
                        // Opens the photo selector in mode 1, with PhotoAlbumCallback receiving
                        // the result.
                        PictureSelectorBuilder.create(this@StudyBoxActivity)
                            .setPhotoSelectorMode(1)
                            .startActivity(PhotoAlbumCallback(this@StudyBoxActivity))
                        BuryingPointBusiness.clickVoicePrintBp("UPLOAD_WAY_PHONE_ALBUM")

                    } else if (id == 3) {

                        prepareJumpToWechatMiniProgram("chatPicture")
                    }

                    dialog.dismiss()
                }
            })
        bottomChooseBuilder = builder
        bottomChooseBuilder?.show()
    }

    /**
     * Saves the IS_CLICK_NO_OPEN preference, shows a non-cancellable notice, and after 3000 ms
     * opens the storage manager and closes the notice.
     */
    fun showJumpingToManageStorageDialog() {
        PtLogUtils.i(TAG, "showJumpingToManageStorageDialog")
        SPUtils.getInstance().put("IS_CLICK_NO_OPEN", true)
        mHandler?.postDelayed({
            viewModel.startStorageManager(this)
            // The handler already runs on the main looper, so this block runs at once on the same
            // thread.
            runOnUiThread {
                mJumpingToManageStorageBuilder?.dismiss()

            }
        }, 3000L)
        // The builder is stored so the delayed task can dismiss the exact dialog shown here.
        mJumpingToManageStorageBuilder =
            CustomDialog.Builder(this, DialogType.JUMPING_TO_OPEN_MANAGE_STORAGE, R.style.custom_dialog_style)
                .setCancelable(false)
                .setOnClickListener(JumpingToManageStorageClick())
                .also {
                    it.show()
                }

    }

    /**
     * Launched through LAUNCHER so the chosen FileBean comes back to the upload handler.
     */
    private fun skipDocumentActivity(documentTYpe :Int){
        var intent= DocumentActivity.intent(this, AppPageInfo.STUDY_BOX_ACTIVITY.value, pageType = documentTYpe)
        LAUNCHER.launch(intent)
    }

    /**
     * Logs the matching WeChat upload event; other paths log nothing.
     */
    private fun buryingPointBusinessWeChat(jumpPath: String) {
        if (jumpPath == "chatLog") {
            BuryingPointBusiness.clickVoicePrintBp("UPLOAD_WAY_WECHAT_DOCUMENT")

        }else if (jumpPath == "chatPicture") {
            BuryingPointBusiness.clickVoicePrintBp("UPLOAD_WAY_WECHAT_ALBUM")
        }
    }

    /**
     * Non-cancellable confirmation; only the positive button's id goes on to the jump, and any
     * other id just closes the dialog.
     */
    private fun showJumpingToWechatDialog(jumpPath: String) {
        PtLogUtils.i(TAG, "showJumpingToWechatDialog")

        CustomDialog.Builder(this, DialogType.JUMPING_TO_WECHAT_STYLE, R.style.custom_dialog_style)
            .setCancelable(false)
            .setOnClickListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, id: Any) {
                    dialog.dismiss()
                    dialog.dismiss()
                    if (id is Int){
                        if (id == R.id.atv_dj_wcp_dialog_positive_button){
                            jumpToZaltaLorMiniProgram(jumpPath)
                        }
                    }
                }
            }).also {
                mWeChatAuthorizationDialogBuilder = it
            }.show()
    }


    /**
     * Aborts without a box, since the payload needs its upload URL and retention value. Without
     * WeChat installed, a download dialog is shown instead of the jump.
     */
    private fun jumpToZaltaLorMiniProgram(path: String) {
        if (mBoxBean == null){
            PtLogUtils.e(TAG, "BoxBean is null!")
            return
        }
        buryingPointBusinessWeChat(path)
        // Clears the stored flag that prepareJumpToWechatMiniProgram tests before choosing between
        // the dialog and a direct jump.
        ZaltalorCloudSPUtils.setNoJumpToWechatMiniProgram(false)
        if (WxApiManager.get(this).isWXAppInstalled) {
            PtLogUtils.i(TAG, "jumpToZaltaLorMiniProgram path:$path")
            val onLineDevice = BonjourUtils.getInstance().onLineDevice
            val jsonObject = JsonObject()
            // Device, upload URL and expiry fields are added only when a device is online;
            // otherwise the payload carries only the path.
            onLineDevice?.let { device ->
                jsonObject.addProperty("sn", device.printerSN)
                jsonObject.addProperty("pidpt", device.pidpt)
                jsonObject.addProperty("usb_MDL", device.printName)
                jsonObject.addProperty("uploadPath", mBoxBean!!.boxUrl)
                // fileTage is read as days and sent as hours, e.g. "7" gives 168.
                jsonObject.addProperty("expirationTime", Integer.parseInt(mBoxBean!!.fileTage) * 24)
                jsonObject.addProperty("sourceType", "homebox")
            }

            jsonObject.addProperty("path", path)
            val jumpToAppParams: String = jsonObject.toString()
            // URLEncoder turns spaces into "+", and the next step turns every "+" back into a
            // space, e.g. "a b" becomes "a+b" and then "a b" again.
            val encodeParams = URLEncoder.encode(jumpToAppParams, "UTF-8")
            WxApiManager.get(this).sendReqRelease(
                "pagesDocPrint/pages/appPages/index?" +
                        "deviceInfo=" + encodeParams.replace("\\+".toRegex(), " "), null, 2
            )
        } else {
            CommonDialogs.showDownloadApplicationDialog(this)
        }
    }

    /**
     * The checked list is captured when the dialog opens, so confirming deletes exactly what was
     * checked then.
     */
    private fun showDeleteDocumentDialog() {
        val selectList = getAllWorkList()
            .filter {
                it.isCheck
            }
        PtLogUtils.i(TAG, "showDeleteDocumentDialog selectMap size =" + selectList.size)

        // The count is formatted into the message as a string, e.g. three checked items fill the
        // placeholder with "3".
        val msg: String = String.format(getString(R.string.study_box_delete_files), selectList.size.toString())


        CustomDialog.Builder(this, DialogType.LINK_PRINT_TIP_STYLE, R.style.custom_dialog_style)
            .setTitle(getString(R.string.PT_Main_AddDevice_Tips))
            .setPositiveButtonText(getString(R.string.PT_Delete_Btn))
            .setMessage(msg)
            .setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, id: Any) {
                    dialog.dismiss()
                    // The presenter's success callback, deleteWorkSuccess, refreshes the affected
                    // tabs.
                    mPresenter.deleteWork(selectList)
                }
            }).also {
                mDeleteDocumentDialogBuilder = it
            }.show()
    }

    /**
     * Only an OK result for REQUEST_FILE is processed: the chosen document is copied into a
     * safCache folder under the app's main path, and the copy is uploaded into mCategoryCode.
     */
    private fun handleFromSystemFileManager(requestCode: Int, resultCode: Int, data: Intent?){

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_FILE) {

                if (data == null) {
                    Log.w(TAG, "SAF文件管理器 数据异常")
                    return
                }

                val uri = data.data

                if (uri != null) {
                    Log.w(TAG, "SAF文件管理器 所选择 文件的 Uri路径 = ${uri.path} | encodedPath = ${uri.encodedPath}")
                    val documentFile = DocumentFile.fromSingleUri(this, uri)
                    if (documentFile != null) {
                        Log.i(TAG, "解析出的 documentFile  name = ${documentFile.name} | type = ${documentFile.type} | uri = ${documentFile.uri}")
                        try {
                            // Copying first gives the upload a real file path and length that a
                            // content URI alone does not provide.
                            val safCachePath = FileUtil.getMainPath() + File.separator + "safCache" + File.separator
                            val isCreateOrExistsDir = FileUtils.createOrExistsDir(safCachePath)
                            Log.i(TAG, "onActivityResult: 是否创建目录成功或存在 = $isCreateOrExistsDir")
                            val targetFile = File(safCachePath, documentFile.name)
                            // Drops names that resolve outside safCache, so the copy cannot land
                            // elsewhere.
                            if (!isInsideDir(targetFile, File(safCachePath))) {
                                Log.w(TAG, "onActivityResult: 文件名无效 name = ${documentFile.name}")
                                return
                            }
                            // openInputStream throws FileNotFoundException when the document
                            // cannot be opened, which the catch below handles.
                            val isSaveFile = FileIOUtils.writeFileFromIS(targetFile, contentResolver.openInputStream(documentFile.uri))
                            Log.i(TAG, "onActivityResult: 缓存文档Uri 至沙盒目录(${targetFile.path}) 结果 = $isSaveFile")
                            if (isSaveFile) {
                                val fileName = targetFile.name
                                val suffixName = CommonUtils.getSuffixName(fileName)
                                PtLogUtils.d(TAG, "从文件管理中选中一个文件-fileName:$fileName, suffixName:$suffixName")
                                // The upload runs only when the copy succeeded; a failed write
                                // only logs.
                                mPresenter.ossUploadFile(mBoxBean!!,mCategoryCode,fileName,targetFile.absolutePath,suffixName,targetFile.length())
                            }
                        } catch (fileNotFoundException: FileNotFoundException) {
                            // Logs and stops; nothing is uploaded for a document that cannot be
                            // opened.
                            fileNotFoundException.printStackTrace()
                            Log.i(TAG, "onActivityResult: 打开文件失败 = ${fileNotFoundException.message}")
                            return
                        }

                    }

                }

            } else if (requestCode == REQUEST_FILE_TREE) {
                data!!.data
            }
        }
    }

    /**
     * 文件重命名弹窗
     */
    private fun showModifyPrinterNameDialog(fileName: String, fileEndName: String, jobId: String) {
        // Names that are only an extension, such as ".bashrc", give an empty base and open no
        // dialog.
        if (StringUtils.isEmpty(fileName)){
            return
        }
        mModifyFileRenameDialogBuilder =
            CustomDialog.Builder(this, DialogType.STUDY_BOX_FILE_RENAME_STYLE, R.style.custom_dialog_style)
                .setMessage(fileName)
                .setOnClickListener(object : OnDialogClickListener {
                    override fun onClick(dialog: CustomDialog.Builder, modifyName: Any) {
                        if(modifyName is String){
                            PtLogUtils.i(TAG,"showModifyPrinterNameDialog modifyName:" + modifyName)
                            if (!StringUtils.isEmpty(modifyName)){
                                val list = ArrayList<WorkData>()
                                // Puts back the original extension, e.g. "notes" with "pdf"
                                // becomes "notes.pdf"; without an extension, the typed name is
                                // sent as is.
                                list.add(WorkData(jobId, if (!StringUtils.isEmpty(fileEndName)) "$modifyName.${fileEndName}" else modifyName))
                                val req = RenameFileReq(list)
                                mPresenter.renameFile(req)

                            }
                        }
                        // The dialog closes whether or not a usable name was entered.
                        dialog.dismiss()
                    }
                }).also {
                    it.show()
                }
    }


    /**
     * Compares canonical paths with a trailing separator, so "../b" under /a/safCache resolves to
     * /a/b and fails, while the folder itself does not count as inside; an IOException also
     * returns false.
     */
    private fun isInsideDir(file: File, dir: File): Boolean {
        return try {
            file.canonicalPath.startsWith(dir.canonicalPath + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Returns the text after the last dot, e.g. "a.b.c" gives "c"; no dot or a leading dot only,
     * as in ".bashrc", gives an empty string.
     */
    private fun getFileExtension(fileName: String): String {
        return if (fileName.lastIndexOf(".") == -1 || fileName.lastIndexOf(".") == 0)
            ""
        else {
            fileName.substring(fileName.lastIndexOf(".") + 1)
        }
    }

    /**
     * Returns the text before the last dot, e.g. "a.b.c" gives "a.b"; a name without a dot comes
     * back unchanged, and ".bashrc" gives an empty string.
     */
    fun getFileName(fileName: String): String {
        val index = fileName.lastIndexOf(".")
        return if (index == -1)
            fileName
        else {
            fileName.substring(0, index)
        }
    }
}
