/*
 * Shows a three-page introductory pager, then hands the user on to the welcome confirmation screen
 * along with the guideUserToLogin flag from the launching intent. onCreate sets the bound content
 * view, styles the status bar and reads the flag before running initView. initView sets locale-
 * and screen-dependent button margins, builds and spaces one indicator dot per wizard item,
 * attaches the adapter and page callback, and wires both buttons. The page callback shows the
 * start button only on the last page and highlights the dot matching the current page. Either
 * button opens the confirmation screen and finishes this activity.
 */
package com.zaltalor.mobileprint.login.activity.wizard

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.gyf.immersionbar.ImmersionBar
import com.zaltalor.baselib.utils.DeviceUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityWizardBinding
import com.zaltalor.mobileprint.login.activity.wizard.adapter.WizardAdapter
import com.zaltalor.mobileprint.login.activity.wizard.model.WizardItem

import utils.SysLocaleUtils

/**
 *@decs: 向导页 引导用户开始使用我们的app
 */
class WizardActivity : AppCompatActivity() {
    private val mBinding: ActivityWizardBinding by lazy { ActivityWizardBinding.inflate(layoutInflater) }


    /**
     * Built lazily because getString needs the activity's context. Its size sets the number of
     * dots, the last-page index and which dots get an end margin.
     */
    private val mWizardItemList by lazy {
        listOf(
                WizardItem(
                        imageRes = R.drawable.wizard_first,
                        primaryTitle = getString(R.string.pt_guide_first_title),
                        secondaryTitle = "${getString(R.string.PT_Print_Btn)} ${getString(R.string.PT_Copy_Btn)} ${
                            getString(R.string.PT_WelcomePage_Scan_Tips)
                        } ${getString(R.string.PT_WelcomePage_Fax_Tips)}"
                ),
                WizardItem(
                        imageRes = R.drawable.wizard_second,
                        primaryTitle = "${getString(R.string.PT_WelcomePage_Topspeed_Tips)}  ${
                            getString(
                                R.string.PT_WelcomePage_Stabilization_Tips
                            )
                        }",
                        secondaryTitle = getString(R.string.PT_WelcomePage_Easy_Tips)
                ),
                WizardItem(
                        imageRes = R.drawable.wizard_third,
                        primaryTitle = "${getString(R.string.PT_WelcomePage_Format_Tips)}  ${
                            getString(
                                R.string.PT_WelcomePage_Print_Tips
                            )
                        }",
                        secondaryTitle = "${getString(R.string.PT_WelcomePage_Office_Tips)}  ${getString(R.string.PT_Main_PrintType_Image)}"
                ),

                )
    }

    private val mAdapter by lazy { WizardAdapter(mWizardItemList) }
    /**
     * Stays false unless the intent carries the extra; it is only read when a button is pressed.
     */
    private var mGuideUserToLogin = false  //是否让用户进入登陆界面

    /**
     * 初始化状态栏
     */
    private fun initStatusBar() {
        // Dark status bar icons on a white status bar, content fitted inside the system windows,
        // and a transparent navigation bar.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.color_white)
                .transparentNavigationBar().init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)

        initStatusBar()

        //获取传递过来的引导用户登陆的参数
        mGuideUserToLogin = intent.getBooleanExtra("guideUserToLogin", false)

        initView()
    }

    private fun initWizardViewPager() {
        //vpW翻页视图提供 适配器
        mBinding.vpWAViewPager2.adapter = mAdapter

        mBinding.vpWAViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //这里需要的是滚动到最后的位置。如果滚动的位置，不是最后。就不能显示
                //"开始使用"的按钮
                mBinding.acbStartUseButton.visibility = if (position == mWizardItemList.lastIndex) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

                setUpLlcWAIndicatorLayoutIndicator(position)
            }
        })

        // Posting the request asks for one more layout pass after the current frame's pass has
        // finished.
        mBinding.vpWAViewPager2.post { mBinding.vpWAViewPager2.requestLayout() }
    }

    /**
     * 初始化底部的指示视图
     */
    private fun initLlcWAIndicatorLayoutIndicator() {
        // Dot 0 starts with the highlight colour because the pager opens on page 0; every other
        // dot starts grey until onPageSelected recolours them.
        mWizardItemList.forEachIndexed { index, _ ->
            val itemView = AppCompatImageView(this).apply {
                setImageResource(R.drawable.shape_tab_indicator_6dp)
                if (index == 0) {
                    imageTintList = ColorStateList.valueOf(this@WizardActivity.resources.getColor(R.color.color_e34a3d, theme))
                } else {
                    imageTintList = ColorStateList.valueOf(this@WizardActivity.resources.getColor(R.color.color_EDEFF3, theme))
                }
            }
            mBinding.llcWAIndicatorLayout.addView(itemView)
        }
    }

    /**
     *  该布局中的子视图，都是用margin来调整左右间距的
     */
    private fun setupLlcWAIndicatorLayoutIndicatorChildPadding() {
        // Deferred to a later main-thread turn, after initLlcWAIndicatorLayoutIndicator has added
        // every dot.
        mBinding.llcWAIndicatorLayout.post {
            for (index in 0 until mBinding.llcWAIndicatorLayout.childCount) {
                mBinding.llcWAIndicatorLayout.getChildAt(index)?.let {
                    // The cast holds because children added to a LinearLayout without explicit
                    // params get LinearLayout.LayoutParams.
                    val layout = it.layoutParams as LinearLayout.LayoutParams
                    layout.width = resources.getDimensionPixelSize(R.dimen.dp_16)
                    // Compares against the item list's last index, which matches the last child
                    // because there is one dot per item. With three dots, indices 0 and 1 get dp_6
                    // and index 2 gets dp_0, so space appears only between dots.
                    layout.marginEnd = if (index < mWizardItemList.lastIndex) {
                        resources.getDimensionPixelSize(R.dimen.dp_6)
                    } else {
                        resources.getDimensionPixelSize(R.dimen.dp_0)
                    }
                    it.layoutParams = layout
                }
            }
        }
    }

    /**
     * 设置指示器
     */
    private fun setUpLlcWAIndicatorLayoutIndicator(position: Int) {
        val llcWAIndicatorLayoutChildCount = mBinding.llcWAIndicatorLayout.childCount
        for (index in 0 until llcWAIndicatorLayoutChildCount) {
            val itemView = mBinding.llcWAIndicatorLayout.getChildAt(index)
            // Children that are not AppCompatImageView are skipped. For example, position 1
            // highlights child 1 and turns children 0 and 2 grey.
            if (itemView is AppCompatImageView) {
                if (position == index) {
                    itemView.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.color_e34a3d, theme))
                } else {
                    itemView.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.color_EDEFF3, theme))
                }
            }
        }
    }

    /**
     * 开始欢迎确认页面
     */
    private fun startWelComeConfirmActivity() {
        // finish removes the wizard, so Back from the confirmation screen does not return here.
        StartJumpActivity.WelComeConfirmActivity(this, mGuideUserToLogin)
        finish()
    }

    /**
     * 添加了相关的事件点击监听
     */
    private fun setupOnClickListener() {
        //跳过的按钮
        mBinding.acbWASkip.setOnClickListener {
            startWelComeConfirmActivity()
        }

        //开始使用按钮
        mBinding.acbStartUseButton.setOnClickListener {
            startWelComeConfirmActivity()
        }
    }

    /**
     * 为各位的手机 做出UI的适配
     */
    private fun adaptUIForScreenRegion() {
        var constraintLayout: ConstraintLayout.LayoutParams

        //适配按钮 acbStartUseButton
        constraintLayout = mBinding.acbStartUseButton.layoutParams as ConstraintLayout.LayoutParams
        // Small or short screen with simplified Chinese locale: dp_60; small or short screen with
        // any other locale: dp_50; otherwise dp_104.
        constraintLayout.bottomMargin = if (DeviceUtils.isSmallScreen(applicationContext)
                || DeviceUtils.isShortScreen()) {
            if (SysLocaleUtils.isLocaleCNSimplifiedChinese(applicationContext)) {
                resources.getDimensionPixelSize(R.dimen.dp_60)
            } else {
                resources.getDimensionPixelSize(R.dimen.dp_50)
            }
        } else {
            resources.getDimensionPixelSize(R.dimen.dp_104)
        }

        // Unlike the bottom margin, only isSmallScreen is checked here. Non-Chinese locales on a
        // small screen get dp_16; all other cases get dp_30.
        constraintLayout.topMargin = if (!SysLocaleUtils.isLocaleCNSimplifiedChinese(applicationContext)) {
            if (DeviceUtils.isSmallScreen(applicationContext)) {
                resources.getDimensionPixelSize(R.dimen.dp_16)
            } else {
                resources.getDimensionPixelSize(R.dimen.dp_30)
            }
        } else {
            resources.getDimensionPixelSize(R.dimen.dp_30)
        }
        mBinding.acbStartUseButton.layoutParams = constraintLayout

        //适配按钮 acbWASkip
        constraintLayout = mBinding.acbWASkip.layoutParams as ConstraintLayout.LayoutParams
        // Small or short screen: dp_8 bottom and dp_16 top; otherwise dp_16 bottom and dp_36 top.
        constraintLayout.bottomMargin = if (DeviceUtils.isSmallScreen(applicationContext) || DeviceUtils.isShortScreen()) {
            resources.getDimensionPixelSize(R.dimen.dp_8)
        } else {
            resources.getDimensionPixelSize(R.dimen.dp_16)
        }

        constraintLayout.topMargin = if (DeviceUtils.isSmallScreen(applicationContext) || DeviceUtils.isShortScreen()) {
            resources.getDimensionPixelSize(R.dimen.dp_16)
        } else {
            resources.getDimensionPixelSize(R.dimen.dp_36)
        }
        mBinding.acbWASkip.layoutParams = constraintLayout
    }

    /**
     * The dots must exist before the posted spacing pass and the page callback touch them, so the
     * indicator setup runs before initWizardViewPager.
     */
    private fun initView() {
        //为配合用户的当前不同屏幕尺寸，而做出调整
        adaptUIForScreenRegion()

        //指示视图部分的初始化
        initLlcWAIndicatorLayoutIndicator()
        //指示部分 的左右间距微调
        setupLlcWAIndicatorLayoutIndicatorChildPadding()
        //ViewPager向导视图部分的视图部分赋值
        initWizardViewPager()
        //向导部分的点击事件设置
        setupOnClickListener()
    }
}
