/*
 * Shows a guide screen for one link-print content item, with a paged banner of images, a row of
 * indicator dots, a title text and a background image. The static forward method packs a position
 * and a serializable LinkGuideContentBean into a bundle and launches the activity, and
 * getIntentExtras reads them back under the same keys. Every later step reads the bean stored by
 * getIntentExtras, so that call must come before initView and initData. initView builds the dots
 * and keeps them in step with the pager, and initData fills the texts, the background and the
 * pager adapter.
 */
package com.zaltalor.link_print

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OSUtils
import com.zaltalor.baselib.gone
import com.zaltalor.cloud.api.bean.LinkGuideContentBean
import com.zaltalor.link_print.databinding.ActivityLinkPrintGuideBinding
import com.zaltalor.link_print.presenter.LinkPrintGuidePresenter
import com.zaltalor.link_print.view.ILinkPrintGuideView
import com.zaltalor.mobileprint.modules.homePage.document.adapter.DocumentPrintAppGuideAdapter
import mvp.CommonAppBaseActivity
import ixteMex.utils.Util
import utils.IntentUtils
import viewPager.utils.ImageLoaderUtil

class LinkPrintGuideActivity : CommonAppBaseActivity<ILinkPrintGuideView, LinkPrintGuidePresenter, ActivityLinkPrintGuideBinding>() {

    companion object {
        /**
         * The keys "type" and "contentBean" must match the ones read in getIntentExtras, and
         * contentBean may be passed as null here.
         */
        fun forward(ctx: Context, position: Int, contentBean: LinkGuideContentBean?) {
            val bundle = Bundle()
            bundle.putInt("type", position)
            bundle.putSerializable("contentBean", contentBean)
            IntentUtils.launchTargetActivityWithBundle(
                ctx,
                LinkPrintGuideActivity::class.java,
                bundle
            )
        }
    }

    /**
     * Holds -1 when the launching intent carried no "type" extra.
     */
    private var mType = 0
    /**
     * This is set only in getIntentExtras, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLinkGuideContentBeanBean: LinkGuideContentBean
    /**
     * Dots are added in banner order, so the dot at index i belongs to banner image i.
     */
    private val mImageviewList: MutableList<ImageView> = arrayListOf()

    override fun createPresenter(): LinkPrintGuidePresenter {
        return LinkPrintGuidePresenter(this, this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityLinkPrintGuideBinding {
        return ActivityLinkPrintGuideBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        // The two branches differ only in that the non-Flyme one also sets a white navigation bar
        // colour.
        if (OSUtils.isFlymeOS()) {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBarMarginTop(R.id.include_title)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(isEnableNavigationBarDarkIcon())
                .init()
        } else {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBarMarginTop(R.id.include_title)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(isEnableNavigationBarDarkIcon())
                .init()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        addBottomShape()
        binding.vpGuideImg.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                for (i in 0 until mLinkGuideContentBeanBean.bannerImages.size) {
                    // The page position is taken modulo the image count, so positions past the
                    // last image still map to a dot; for example, with 3 images, position 4
                    // selects dot 1.
                    if (i == (position % mLinkGuideContentBeanBean.bannerImages.size)) {
                        mImageviewList[i].setImageResource(R.drawable.icon_link_print_bottom_select_dot)
                    } else {
                        mImageviewList[i].setImageResource(R.drawable.icon_link_print_bottom_unselect_dot)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun addBottomShape() {
        val size = mLinkGuideContentBeanBean.bannerImages.size
        // With zero or one image the indicator row is hidden, though a single dot is still added
        // to it below.
        if (size <= 1) {
            binding.llBottomShape.gone()
        }
        // 循环填充底部指示图标
        for (i in 0 until size) {
            val shapeParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            // Each dot except the last gets a 6dp right margin, so there is a gap between dots but
            // none after the row.
            if (i != size - 1) {
                shapeParams.setMargins(0, 0, Util.dip2px(this, 6F), 0)
            }
            // 小圆点
            with(ImageView(this)) {
                layoutParams = shapeParams
                scaleType = ImageView.ScaleType.FIT_XY
                mImageviewList.add(this)
                // The first dot starts selected to match the pager's initial page 0, before any
                // onPageSelected call.
                if (i == 0) {
                    setImageResource(R.drawable.icon_link_print_bottom_select_dot)
                } else {
                    setImageResource(R.drawable.icon_link_print_bottom_unselect_dot)
                }
                binding.llBottomShape.addView(this)
            }
        }
    }

    override fun initData() {
        setTitle(mLinkGuideContentBeanBean.naviTitle)
        setContent(mLinkGuideContentBeanBean.bannerTitle, mLinkGuideContentBeanBean.appBgImage)
        binding.vpGuideImg.adapter =
            DocumentPrintAppGuideAdapter(this, mLinkGuideContentBeanBean.bannerImages)
    }

    override fun getIntentExtras(intent: Intent?) {
        // A missing "type" extra falls back to -1, which is logged and closes the screen.
        mType = intent?.getIntExtra("type", -1)!!
        if (mType == -1) {
            Log.e(TAG, "illegal type")
            finish()
        }
        // Reads the bean that forward stored under "contentBean".
        mLinkGuideContentBeanBean = intent.getSerializableExtra("contentBean") as LinkGuideContentBean
    }

    private fun setTitle(naviTitle: String) {
        // Only the back button of the included title bar is wired here, and it closes the screen.
        binding.includeTitle.back.setOnClickListener { finish() }
    }

    private fun setContent(bannerTitle: String, bgImage: String) {
        // The banner title goes into the text view, and the background image is loaded from the
        // bean's appBgImage value.
        binding.tvGetLink.text = bannerTitle
        ImageLoaderUtil.loadImg(binding.ivLinkBg, bgImage)
    }
}
