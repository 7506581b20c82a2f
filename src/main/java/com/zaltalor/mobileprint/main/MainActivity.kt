package com.zaltalor.mobileprint.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.example.model_common.BuildConfigUtil
import com.example.model_common.GlobalSource
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.GrayFunctionManager
import com.zaltalor.cloud.api.bean.FunctionGray
import com.zaltalor.link_print.fragment.TypeNotSupportDialogFragment
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.ActivityMainBinding
import com.zaltalor.mobileprint.fragment.base.BaseFragmentAdapter
import com.zaltalor.mobileprint.fragment.base.FragmentManager
import com.zaltalor.mobileprint.fragment.content.ContentFragmentNew
import com.zaltalor.mobileprint.fragment.homePage.HomePageFragment
import com.zaltalor.mobileprint.fragment.homePage.HomePageOemFragment
import com.zaltalor.mobileprint.fragment.homePage.HomePageOverseaFragment
import com.zaltalor.mobileprint.fragment.myHome.MyHomeFragment
import com.zaltalor.mobileprint.fragment.myHome.MyHomeInternationalFragment
import com.zaltalor.mobileprint.fragment.myHome.MyHomeOemFragment
import com.zaltalor.mobileprint.main.presenter.NewMainPresenter
import com.zaltalor.mobileprint.main.view.IMainInterface
import com.zaltalor.mobileprint.modules.homePage.share.Share
import com.zaltalor.mobileprint.utils.StickyLiveDataBus
import dialog.DialogData
import lld.BonjourUtils
import sharepresenter.ShareCommon
import utils.IntentUtils
import utils.SysLocaleUtils

/**
 * The main screen: the home page, the content tab (Simplified Chinese only) and the my-home tab.
 * Files shared from other apps arrive here (extras of [StartJumpActivity.MainActivity]) and go on
 * to the print screen that takes them.
 */
class MainActivity : AppBaseActivity<IMainInterface, NewMainPresenter, ActivityMainBinding>(), IMainInterface {

    companion object {
        const val ARGS_SELECT_TAB_INDEX = "args_select_tab_index"
    }

    /** Index of the tab on show. */
    var selectedTab = 0
        private set

    /** True while this screen is in the foreground. */
    var isIsTopActivity = false
        private set

    /** The functions the server grays out for the device in use, from [fetchFunctionGrayData]. */
    var functionGrayList: List<FunctionGray> = emptyList()
        private set

    override fun createPresenter(): NewMainPresenter {
        return NewMainPresenter(this, this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun getIntentExtras(intent: Intent?) {
        selectedTab = intent?.getIntExtra(ARGS_SELECT_TAB_INDEX, selectedTab) ?: selectedTab
    }

    override fun initView(savedInstanceState: Bundle?) {
        val titles = FragmentManager.getTabNames(this)
        val icons = FragmentManager.getTabIcons(this)
        binding.vpContent.adapter = BaseFragmentAdapter(supportFragmentManager, lifecycle, createTabFragments(), titles)
        binding.vpContent.isUserInputEnabled = false
        binding.vpContent.offscreenPageLimit = titles.size
        TabLayoutMediator(binding.tablayout, binding.vpContent) { tab, position ->
            tab.text = titles[position]
            tab.setIcon(icons[position])
        }.attach()
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        selectTab(selectedTab)
    }

    /** The variants follow the build's OEM flag first, then the locale, as BaseData does. */
    private fun createTabFragments(): List<Fragment> {
        val isSimplifiedChinese = SysLocaleUtils.isLocaleCNSimplifiedChinese(this)
        val fragments = mutableListOf<Fragment>()
        fragments.add(
            when {
                BuildConfigUtil.isOem() -> HomePageOemFragment()
                isSimplifiedChinese -> HomePageFragment()
                else -> HomePageOverseaFragment()
            }
        )
        if (isSimplifiedChinese) {
            fragments.add(ContentFragmentNew())
        }
        fragments.add(
            when {
                BuildConfigUtil.isOem() -> MyHomeOemFragment()
                isSimplifiedChinese -> MyHomeFragment()
                else -> MyHomeInternationalFragment()
            }
        )
        return fragments
    }

    override fun initData() {
        dealSharedFiles(intent)
        // The bound devices and the messages are a signed-in user's, as the device list asks them.
        if (!GlobalSource.isLogin()) {
            return
        }
        mPresenter.getBindDeviceList()
        mPresenter.requestUnReadMessageCount {
            StickyLiveDataBus.with<Int>("event_message_count").postStickyData(it)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.hasExtra(ARGS_SELECT_TAB_INDEX)) {
            getIntentExtras(intent)
            selectTab(selectedTab)
        }
        dealSharedFiles(intent)
    }

    override fun onResume() {
        super.onResume()
        isIsTopActivity = true
    }

    override fun onPostResume() {
        super.onPostResume()
        // The home page skips its own connection steps only while a share is on its way.
        ShareCommon.isNeedShare = false
    }

    override fun onPause() {
        super.onPause()
        isIsTopActivity = false
    }

    /**
     * Share types of [com.zaltalor.mobileprint.modules.homePage.share.Share.getShareType]:
     * 1 and 2 are images, 3 and 4 documents, 5 nothing that can be printed.
     */
    private fun dealSharedFiles(intent: Intent?) {
        if (intent == null || !intent.hasExtra(ShareCommon.type)) {
            return
        }
        val type = intent.getIntExtra(ShareCommon.type, 5)
        val filePaths = intent.getStringArrayExtra(ShareCommon.fileList) ?: arrayOf()
        intent.removeExtra(ShareCommon.type)
        PtLogUtils.i(TAG, "dealSharedFiles type: $type files: ${filePaths.size}")
        when {
            filePaths.isEmpty() || type == 5 -> TypeNotSupportDialogFragment().show(supportFragmentManager)
            type == 1 || type == 2 -> {
                ShareCommon.isNeedShare = true
                StartJumpActivity.PicturePrintPreviewActivity(this, ImageCropBean.Conversion.photoFilePathArrayToImageCropBeanList(filePaths))
            }
            else -> {
                ShareCommon.isNeedShare = true
                // The print screen takes one document (its first file names the type): each document
                // opens its own, the pictures among them go to their preview together.
                val (pictures, documents) = filePaths.partition { Share.getShareType(arrayOf(it)) == 1 }
                if (pictures.isNotEmpty()) {
                    StartJumpActivity.PicturePrintPreviewActivity(this, ImageCropBean.Conversion.photoFilePathListToImageCropBeanList(pictures))
                }
                documents.forEach { StartJumpActivity.forwardPrintActivity(this, arrayOf(it)) }
            }
        }
    }

    private fun selectTab(index: Int) {
        val count = binding.vpContent.adapter?.itemCount ?: 0
        if (index in 0 until count) {
            selectedTab = index
            binding.vpContent.setCurrentItem(index, false)
        }
    }

    /** Opens the tab at [index]; the my-home tab shows its first-use guide when opened this way. */
    fun switchToMyHomeFragmentShowGuide(index: Int) {
        selectTab(index)
    }

    /** Asks the server which functions it grays out for the device in use. */
    fun fetchFunctionGrayData() {
        val onLineDevice = BonjourUtils.getInstance().onLineDevice
        mPresenter.requestGrayFunctionResult(onLineDevice?.pidptValue?.toString() ?: "", onLineDevice?.printerSN ?: "") {
            functionGrayList = it
            GrayFunctionManager.functionGrayList = it
        }
    }

    fun requestPermissionAndJumpIxteMex() {
        IntentUtils.requestPermissionAndJumpIxteMex(this)
    }

    /** True once the tab pager has settled (no swipe or scroll under way). */
    fun isViewPagerScrollEnd(): Boolean {
        return binding.vpContent.scrollState == ViewPager2.SCROLL_STATE_IDLE
    }

    /** The content tab's entries need a login: the app's login prompt. */
    fun showToLoginDialog() {
        DialogData.showToLoginDialog2(this)
    }

    /** After a logout the home page is shown: the tabs read the login state when they resume. */
    fun showUnLogInView() {
        selectTab(0)
    }

    /** The home page's search for printers once the bound devices are synced and none is usable. */
    override fun startSearch() {
        BonjourUtils.getInstance().start()
    }
}
