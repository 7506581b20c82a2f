/*
 * Builds the customer-service screen: a collapsing header with shortcut entries and a two-page
 * pager holding an operation-video page and the common-problem list. initView runs in a fixed
 * order: visit report, header expand state, status-bar padding, then the pager before the tab
 * layout, since TabLayoutMediator.attach requires the pager to have an adapter. The header's
 * scroll offset fades the tool area out and the compact title in. Selecting a tab or a page
 * switches the tab text between bold and normal. Swiping is turned off, so only tabs change pages.
 * Several entries run through doWhileLogin and open web pages with PTRouter.
 */
package com.zaltalor.mobileprint.modules.myHome.customerService

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import evsazo.BuryingPointBusiness
import com.example.model_common.doWhileLogin
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.zaltalor.cloud.api.ZaltalorCloudApiConfig
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityCustomerServiceBinding
import com.zaltalor.mobileprint.modules.myHome.serviceSupport.CustomerServiceDialog
import com.zaltalor.mobileprint.modules.myHome.serviceSupport.WXDialog
import com.zaltalor.mobileprint.widget.TextViewTabView
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.zaltalor.router.PTRouter
import persistent.AppPersistent
import utils.ResString
import kotlin.math.abs

class CustomerServiceActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityCustomerServiceBinding>(),
    View.OnClickListener {

    /**
     * Resolved on first use. Its size, 2, is the pager's item count, and its order gives the tab
     * text for positions 0 and 1.
     */
    private val mTabTitles by lazy {
        listOf(
            getString(R.string.customer_service_operation_video),
            getString(R.string.customer_service_common_problem)
        )
    }
    /**
     * Filled only by initFragments. The pager adapter reads it by position.
     */
    private val mCustomerServiceFragments: MutableList<Fragment> = mutableListOf()

    /**
     * AppBarLayout是否展开
     */
    private var mIsActionBarLayoutExpanded = true

    override fun createPresenter(): EmptyPresenter {
        // No view interface is given to this presenter; the activity does not implement
        // EmptyInterface.
        return EmptyPresenter(null)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityCustomerServiceBinding {
        return ActivityCustomerServiceBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        // Draws content under a transparent status bar with dark status-bar text; this is why
        // initStatusBarPadding has to push content down by the bar height.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true)
            .navigationBarDarkIcon(isEnableNavigationBarDarkIcon()).init()
    }

    override fun getIntentExtras(intent: Intent?) {
        // A null intent or a missing extra both give true, so the header opens expanded unless the
        // caller passes false under KEY_ACTION_BAR_LAYOUT_EXPANDED.
        mIsActionBarLayoutExpanded = intent?.getBooleanExtra(KEY_ACTION_BAR_LAYOUT_EXPANDED, true) ?: true
    }

    override fun initView(savedInstanceState: Bundle?) {
        initBuryingPoint()
        // The second argument, false, applies the starting state without animation, so the screen
        // does not visibly collapse on opening.
        binding.appbarLayout.setExpanded(mIsActionBarLayoutExpanded, false)
        initStatusBarPadding()
        initViewPager()
        initTabLayout()
    }

    override fun initViewClickListener() {
        // Icon and label of each entry share this activity as listener; onClick tells them apart
        // by comparing the view with the binding's fields.
        binding?.apply {
            ivOfficialAccount.setOnClickListener(this@CustomerServiceActivity)
            tvOfficialAccount.setOnClickListener(this@CustomerServiceActivity)
            ivProblemFeedback.setOnClickListener(this@CustomerServiceActivity)
            tvProblemFeedback.setOnClickListener(this@CustomerServiceActivity)
            ivProductRecommendations.setOnClickListener(this@CustomerServiceActivity)
            tvProductRecommendations.setOnClickListener(this@CustomerServiceActivity)
            ivOfficialWebsite.setOnClickListener(this@CustomerServiceActivity)
            tvOfficialWebsite.setOnClickListener(this@CustomerServiceActivity)
            ivServiceHotline.setOnClickListener(this@CustomerServiceActivity)
            tvServiceHotline.setOnClickListener(this@CustomerServiceActivity)
            tvSubtitleName.setOnClickListener(this@CustomerServiceActivity)
        }
        // Maps how far the header has scrolled to two opacities: the tool area fades out over the
        // first half of the range and tvTitle1 fades in over the second half.
        binding.appbarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offsetAbs = abs(verticalOffset)
            val totalScrollRange = appBarLayout.totalScrollRange
            // When totalScrollRange is 0, the offset 0 also lands here, so the division below
            // never divides by zero.
            if (offsetAbs >= totalScrollRange) {
                binding.clTool.alpha = 0f
                binding.tvTitle1.alpha = 1f
            } else {
                // Example: range 300 and offset -90 give 0.3, so clTool is at 0.4 and the title
                // hidden. Offset -240 gives 0.8, so clTool is hidden and the title is at 0.6.
                val alpha = offsetAbs / totalScrollRange.toFloat()
                if (alpha < 0.5f) {
                    binding.clTool.alpha = 1f - alpha * 2f
                    binding.tvTitle1.alpha = 0f
                } else {
                    binding.clTool.alpha = 0f
                    binding.tvTitle1.alpha = (alpha - 0.5f) * 2f
                }
            }
        }
    }

    /**
     * 设置statusBar padding
     */
    private fun initStatusBarPadding() {
        // The spacer view takes exactly the status-bar height so the header content begins below
        // the transparent bar.
        var params = binding.vCStatusBarPadding.layoutParams
        params.height = ImmersionBar.getStatusBarHeight(this)
        binding.vCStatusBarPadding.layoutParams = params
        // clTool is pushed down by the status bar plus the action bar, so its content starts below
        // both.
        binding.clTool.setPadding(
            0, ImmersionBar.getStatusBarHeight(this) + ImmersionBar.getActionBarHeight(this), 0, 0
        )
    }

    /**
     * 上报数据
     */
    private fun initBuryingPoint() {
        // The flag is used once: it is cleared before reporting, so a later visit that does not
        // come from the main page reports USER_CENTER.
        if (AppPersistent.isFromMainPage) {
            AppPersistent.isFromMainPage = false
            BuryingPointBusiness.commonPageVisit(
                "CUSTOMER_SERVICE",
                "MAIN",
            )
        } else {
            BuryingPointBusiness.commonPageVisit(
                "CUSTOMER_SERVICE",
                "USER_CENTER"
            )
        }
    }

    /**
     * 初始化ViewPager2
     */
    private fun initViewPager() {
        binding.vpCustomerService.adapter =
            CustomerServiceFragmentStateAdapter(supportFragmentManager, lifecycle)
        // With only two pages, a limit of 1 keeps the page that is not shown created as well.
        binding.vpCustomerService.offscreenPageLimit = 1
        // Swiping is off, so pages change only by tapping a tab.
        binding.vpCustomerService.isUserInputEnabled = false
        binding.vpCustomerService.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Restyles both tabs by position; only positions 0 and 1 are handled, matching the two
            // pages.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        binding?.apply {
                            tlCustomerService.getTabAt(0)?.let { mTab ->
                                setBoldFont(mTab)
                            }
                            tlCustomerService.getTabAt(1)?.let { mTab ->
                                setNormalFont(mTab)
                            }
                        }
                    }

                    1 -> {
                        binding?.apply {
                            tlCustomerService.getTabAt(0)?.let { mTab ->
                                setNormalFont(mTab)
                            }
                            tlCustomerService.getTabAt(1)?.let { mTab ->
                                setBoldFont(mTab)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * 初始化TabLayout
     */
    private fun initTabLayout() {
        binding.tlCustomerService.addTab(binding.tlCustomerService.newTab())
        binding.tlCustomerService.addTab(binding.tlCustomerService.newTab())
        binding.tlCustomerService.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Tab clicks style the tabs directly, as well as through onPageSelected, so the
            // selected tab is bold on either path.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { mTab ->
                    setBoldFont(mTab)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { mTab ->
                    setNormalFont(mTab)
                }
            }

            // Reselecting the current tab changes nothing.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        //绑定TabLayout和ViewPager2
        TabLayoutMediator(
            binding.tlCustomerService, binding.vpCustomerService, false
        ) { tab, position ->
            tab.setCustomView(R.layout.tab_text_view_layout)
            tab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)
                ?.setText(mTabTitles[position])
        }.attach()
    }

    /**
     * 设置加粗字体
     */
    private fun setBoldFont(tab: TabLayout.Tab) {
        // The tab's custom view only exists after the mediator sets it, so before that each call
        // here does nothing.
        val textView = tab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)
        textView?.setRequestLayout(false)
        textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        textView?.setTextColor(getColor(R.color.color_333333))
    }

    /**
     * 设置普通字体
     */
    private fun setNormalFont(tab: TabLayout.Tab) {
        val textView = tab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)
        textView?.setRequestLayout(false)
        textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        textView?.setTextColor(getColor(R.color.general_text_color))
    }

    /**
     * 初始化Fragment
     */
    private fun initFragments() {
        // The order matters: index 0 is the video page and index 1 the common-problem page,
        // matching mTabTitles.
        mCustomerServiceFragments.add(OperationVideoFragment())
        mCustomerServiceFragments.add(CommonProblemFragment())
    }

    override fun onClick(view: View) {
        when {
            view == binding.ivProblemFeedback || view == binding.tvProblemFeedback -> {
                // The block goes to doWhileLogin, so whether and when the report and navigation
                // run is decided there.
                doWhileLogin{
                    // Unlike the other entries, feedback is reported under the USER_CENTER page
                    // code.
                    BuryingPointBusiness.commonClickVisit(
                        "USER_CENTER",
                        "FEEDBACK"
                    )
                    // 打开指定的网页
                    PTRouter.build("pt://com.zaltalor.mobile/page")
                        .withString("url", ZaltalorCloudApiConfig.FEEDBACK_URL)
                        .navigation()
                }
            }

            view == binding.ivProductRecommendations || view == binding.tvProductRecommendations -> {
                doWhileLogin{
                    BuryingPointBusiness.commonClickVisit(
                        "CUSTOMER_SERVICE",
                        "PRODUCT_SUGGESTIONS"
                    )
                    // 打开指定的网页
                    PTRouter.build("pt://com.zaltalor.mobile/page")
                        .withString("url", ZaltalorCloudApiConfig.SUGGESTION_URL)
                        .navigation()
                }
            }

            view == binding.ivServiceHotline || view == binding.tvServiceHotline -> {
                // The dialog receives both hotline numbers as an array; the tag comes from a
                // string resource.
                val dialog = CustomerServiceDialog.newInstance(
                    arrayOf(
                        getString(R.string.customer_hot_phone_number_1),
                        getString(R.string.customer_hot_phone_number_2)
                    )
                )
                dialog.show(supportFragmentManager, getString(R.string.customer_hot_phone_number))
            }

            view == binding.ivOfficialAccount || view == binding.tvOfficialAccount -> {
                val tipWXDialog = WXDialog()
                tipWXDialog.show(supportFragmentManager, "")
            }

            view == binding.ivOfficialWebsite || view == binding.tvOfficialWebsite -> {
                // The website address comes from a string resource and is handed to any app that
                // can view the URI.
                val uri = Uri.parse(ResString.getString(R.string.PT_ServiceSupport_Web))
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }

            view == binding.tvSubtitleName -> {
                // Reached only from the subtitle text; it opens the feedback history page after
                // reporting FEEDBACK_HISTORY.
                doWhileLogin{
                    BuryingPointBusiness.commonClickVisit(
                        "CUSTOMER_SERVICE",
                        "FEEDBACK_HISTORY"
                    )
                    // 打开指定的网页
                    PTRouter.build("pt://com.zaltalor.mobile/page")
                        .withString("url", ZaltalorCloudApiConfig.FEEDBACK_HISTORY)
                        .navigation()
                }
            }
        }
    }

    override fun initData() {

    }

    companion object {
        /**
         * Intent extra key read in getIntentExtras; callers must use this exact string to set the
         * header state.
         */
        private const val KEY_ACTION_BAR_LAYOUT_EXPANDED = "isActionBarLayoutExpanded"
    }

    private inner class CustomerServiceFragmentStateAdapter(
        fragmentManager: FragmentManager, lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            return mTabTitles.size
        }
        /**
         * initFragments runs before the lookup, so the list is filled before it is indexed by
         * position.
         */
        override fun createFragment(position: Int): Fragment {
            initFragments()
            return mCustomerServiceFragments[position]
        }

    }

}
