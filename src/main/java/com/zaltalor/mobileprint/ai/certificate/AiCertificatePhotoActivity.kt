/*
 * Shows certificate photo categories as a tab strip linked to a pager with one fragment per
 * category, plus a search entry in the title bar. initView runs three steps in order: fill the
 * title list, build one fragment per title, then link the tabs to the pager. The last two both
 * read mCertificateTabTitles, so the list must be filled first. Each tab uses a custom text view
 * whose weight and colour follow selection through a listener on the TabLayout.
 */
package com.zaltalor.mobileprint.ai.certificate

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.zaltalor.baselib.hiExtSystemBarHeight
import com.zaltalor.baselib.requestApplyInsets
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.certificate.adapter.AiCertificateSizesViewPagerAdapter
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityAiCertificatePhotoBinding
import com.zaltalor.mobileprint.widget.TextViewTabView
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import utils.IntentUtils

class AiCertificatePhotoActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityAiCertificatePhotoBinding>() {
    companion object {
        const val AI_CERTIFICATE_PHOTO = "AI_CERTIFICATE_PHOTO"
    }

    // AI证件照类型Tab标题
    private val mCertificateTabTitles: MutableList<String> = mutableListOf()

    override fun createPresenter(): EmptyPresenter = EmptyPresenter(this)

    /**
     * Transparent status and navigation bars let content draw behind them, which is why initView
     * pushes the title bar down by the system bar height.
     */
    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .transparentNavigationBar()
            .navigationBarDarkIcon(true)
            .init();
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityAiCertificatePhotoBinding {
        return ActivityAiCertificatePhotoBinding.inflate(layoutInflater);
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Sets the title bar's top margin from the height passed to this callback so it sits below
        // the transparent status bar; the bottom value is not used.
        hiExtSystemBarHeight { paddingTop, bottom ->
            val root = binding.icCpTitle.root
            val params = root.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = paddingTop
            root.layoutParams = params
        }
        initCpCertificateTypeTabTitles()
        initCpCertificateSizesViewPager()
        attachTabLayoutViewPager()
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.icCpTitle.clCpSearch.setOnClickListener {
            // Opens the search screen without extras.
            IntentUtils.launchTargetActivity(this@AiCertificatePhotoActivity, AiCertificatePhotoSearchActivity::class.java)
        }
    }

    /**
     * Replaces the tab's view with the custom layout before styling it, because both font helpers
     * look up tv_tab_text_view inside that custom view and do nothing if it is missing.
     */
    private fun setTabTitle(tab: TabLayout.Tab?, title: String, position: Int, isBold: Boolean = false) {
        tab?.setCustomView(R.layout.ai_certificate_photo_tab_text_view)
        val mTextViewTabView = tab?.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)
        mTextViewTabView?.text = title
        if (isBold) {
            tab?.let { setTabBoldFont(it) }
        } else {
            tab?.let { setTabNormalFont(it) }
        }
    }

    private fun setTabBoldFont(tab: TabLayout.Tab?) {
        val mTextViewTabView = tab?.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)
        mTextViewTabView?.setRequestLayout(false)
        mTextViewTabView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        mTextViewTabView?.setTextColor(getColor(R.color.color_272727))
    }

    private fun setTabNormalFont(tab: TabLayout.Tab?) {
        val mTextViewTabView = tab?.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)
        mTextViewTabView?.setRequestLayout(false)
        mTextViewTabView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        mTextViewTabView?.setTextColor(getColor(R.color.color_666666))
    }

    private fun initCpCertificateTypeTabTitles() {
        mCertificateTabTitles.addAll(arrayOf(
            getString(R.string.pt_ai_certificate_photo_standard_photo),
            getString(R.string.pt_ai_certificate_photo_identity_doc),
            getString(R.string.pt_ai_certificate_photo_visas),
            getString(R.string.pt_ai_certificate_photo_custom_size)))
    }

    private fun initCpCertificateSizesViewPager() {
        val fragments = mutableListOf<Fragment>()
        mCertificateTabTitles.forEach {
            // The custom-size page is chosen by comparing the title text with the string resource,
            // not by index, so it follows that title wherever it appears in the list.
            if (it == getString(R.string.pt_ai_certificate_photo_custom_size)) {
                fragments.add(AiCertificatePhotoCustomSizesFragment.newInstance())
            } else {
                // Every other category gets the generic sizes fragment, created with its title as
                // the argument.
                fragments.add(AiCertificatePhotoSizesFragment.newInstance(it))
            }
        }
        val adapter = AiCertificateSizesViewPagerAdapter(fragments, supportFragmentManager, lifecycle)
        binding.vpCpCertificateSizes.adapter = adapter
    }

    private fun attachTabLayoutViewPager() {
        for (position in mCertificateTabTitles.indices) {
            binding.tlCpCertificateType.addTab(binding.tlCpCertificateType.newTab())
        }
        // Keeps the selected tab bold and dark and sets the tab being left to normal grey;
        // reselecting keeps it bold.
        binding.tlCpCertificateType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabBoldFont(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabNormalFont(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                setTabBoldFont(tab)
            }
        })
        // The mediator calls this once per page position; position 0 is bolded here because the
        // pager opens on the first page, so the starting tab is styled before any selection event
        // arrives.
        TabLayoutMediator(binding.tlCpCertificateType, binding.vpCpCertificateSizes) { tab, position ->
            setTabTitle(tab, mCertificateTabTitles[position], position, position == 0)
        }.attach()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation, so insets are requested again whenever the
        // screen returns to the foreground.
        requestApplyInsets()
    }


}
