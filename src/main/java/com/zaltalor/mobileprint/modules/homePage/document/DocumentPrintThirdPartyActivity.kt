/*
 * Shows a guide for importing documents from another installed app: a swipeable pager of banner
 * images with dot indicators, a title, a background image and a button that launches the target
 * app. getIntentExtras fills the guide bean, the launch target and the caller tag, and initView
 * and initData then read that bean, so these fields must be set first or the lateinit access
 * throws. addBottomShape builds the dot views, mImageviewList keeps them, and the page listener
 * recolours them. The button either opens a chooser of email apps or launches the first package in
 * mAndroidSkip, and both paths log an analytics event.
 */
package com.zaltalor.mobileprint.modules.homePage.document

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.LinkGuideContentBean
import com.zaltalor.cloud.api.bean.LinkPrintConfigDataBeanItem
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityDocumentPrintThirdPartyBinding
import com.zaltalor.mobileprint.modules.homePage.document.adapter.DocumentPrintAppGuideAdapter
import com.zaltalor.mobileprint.modules.homePage.document.viewModel.DocumentPrintMainViewModel
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import dialog.CommonDialogs.showDownloadApplicationDialog
import ixteMex.utils.Util
import utils.SysLocaleUtils.isLocaleCNSimplifiedChinese

class DocumentPrintThirdPartyActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityDocumentPrintThirdPartyBinding>(),
    EmptyInterface {

    /**
     * Guide content from the intent; it supplies the banner images or resource ids, labels, title,
     * background and the type that decides the button's path.
     */
    private lateinit var mLinkGuideContentBeanBean: LinkGuideContentBean
    /**
     * Comma separated package list of which only the first entry is launched; the email chooser
     * replaces it with the picked app's value.
     */
    private lateinit var mAndroidSkip: String
    /**
     * Caller tag, compared with the invoice print button value when the button is tapped.
     */
    private var mFrom: String = String()
    /**
     * Dot indicators in page order, so index i matches banner page i.
     */
    private val mImageviewList: MutableList<ImageView> = mutableListOf()

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityDocumentPrintThirdPartyBinding {
        return ActivityDocumentPrintThirdPartyBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .titleBarMarginTop(R.id.title_bar)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.main_bg)
            .navigationBarDarkIcon(isEnableNavigationBarDarkIcon())
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Dots are built before the listener is attached so the index lookups in onPageSelected
        // have views to recolour.
        addBottomShape()
        binding.vpGuideImg.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The selected dot is position modulo the banner count, e.g. position 5 with 3
                // images highlights dot 2, and every other dot goes back to the unselected
                // drawable.
                for (i in 0 until mLinkGuideContentBeanBean.bannerImages.size) {
                    if (i == (position % mLinkGuideContentBeanBean.bannerImages.size)) {
                        mImageviewList[i].setImageResource(R.drawable.icon_bottom_select_dot)
                    } else {
                        mImageviewList[i].setImageResource(R.drawable.icon_bottom_unselect_dot)
                    }
                }

                // Runs the same pass over the resource id list, which covers guides without remote
                // images; when that list is empty the loop body does not run.
                for (i in 0 until mLinkGuideContentBeanBean.bannerImageResIds.size) {
                    if (i == (position % mLinkGuideContentBeanBean.bannerImageResIds.size)) {
                        mImageviewList[i].setImageResource(R.drawable.icon_bottom_select_dot)
                    } else {
                        mImageviewList[i].setImageResource(R.drawable.icon_bottom_unselect_dot)
                    }
                }
                // The numbered tip shows only outside simplified Chinese; position is zero-based,
                // so page index 0 reads as tip 1 with the label at index 0.
                if (isLocaleCNSimplifiedChinese(this@DocumentPrintThirdPartyActivity)) {
                    binding.atvThirdAppImportTip.visibility = View.GONE
                } else {
                    binding.atvThirdAppImportTip.visibility = View.VISIBLE
                    binding.atvThirdAppImportTip.text =
                        this@DocumentPrintThirdPartyActivity.getString(
                            R.string.tip_formatter,
                            (position + 1).toString(),
                            getString(mLinkGuideContentBeanBean.bannerLabelsResIds[position])
                        )
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        binding.btnGoTo.setOnClickListener {
            // Stores whether the flow came from invoice printing and clears the flag otherwise, so
            // a later read sees only the latest entry point.
            if (mFrom == AppPageInfo.INVOICE_PRINT_BUTTON.value) {
                SPUtils.getInstance().put("is_from_invoice", true)
            } else {
                SPUtils.getInstance().remove("is_from_invoice")
                PtLogUtils.i(TAG, "remove PRINT_FUNCTION")
            }
            // Type 4 opens the email app chooser instead of launching mAndroidSkip directly.
            if (mLinkGuideContentBeanBean.type == 4) {
                showSkipThirdPartyEmailAppDialog()
                BuryingPointBusiness.clickInvoicePrint("COMMONEMAIL_IMPORT")
            } else {
                skipToThirdPartyApp()
            }
        }
    }

    private fun skipToThirdPartyApp() {
        // Only the first comma separated entry is used, e.g. "a.b,c.d" launches a.b.
        val splitPkgName = mAndroidSkip.split(",")
        if (CollectionUtils.isEmpty(splitPkgName)) {
            PtLogUtils.e(TAG, "splitPkgName is empty")
            return
        }
        val packageName = splitPkgName[0]
        // The analytics event is sent before the launch attempt, so it is logged even when
        // launching fails.
        clickSkipThirdPartyBp(packageName)
        try {
            // A package with no launcher entry gives a null intent here; any exception raised by
            // the launch leads to the download dialog in the catch.
            val launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName)
            startActivity(launchIntentForPackage)
        } catch (e: Exception) {
            PtLogUtils.e(TAG, "jumpThirdPartyApp error e" + e.message + "; packageName:" + this.packageName)
            showDownloadApplicationDialog(this@DocumentPrintThirdPartyActivity)
        }
    }

    private fun showSkipThirdPartyEmailAppDialog() {
        // The chooser lists the email configs held on DocumentPrintMainViewModel, and the click
        // handler indexes the same list, so positions match only while that list stays unchanged.
        val linkPrintConfigDataBeans = DocumentPrintMainViewModel.linkPrintEmailAppConfigs
        val documentPrintEmailDialogFragment =
            DocumentPrintEmailDialogFragment(linkPrintConfigDataBeans)
        documentPrintEmailDialogFragment.mOnItemClickListener = BaseQuickAdapter.OnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            val linkPrintConfigDataBean: LinkPrintConfigDataBeanItem =
                DocumentPrintMainViewModel.linkPrintEmailAppConfigs[position]
            // Overwrites the launch target so the next call launches the chosen email app; the new
            // value also stays for later taps.
            mAndroidSkip = linkPrintConfigDataBean.androidSkip
            skipToThirdPartyApp()
            // Content types 3 and 5 each add a further invoice analytics event, and other types
            // add none.
            if (linkPrintConfigDataBean.content.type == 3) {
                BuryingPointBusiness.clickInvoicePrint("GO_QQEMAIL_DOCUMENT")
            }
            if (linkPrintConfigDataBean.content.type == 5) {
                BuryingPointBusiness.clickInvoicePrint("GO_NETEASEEMAIL")
            }
        }
        documentPrintEmailDialogFragment.show(
            supportFragmentManager,
            this@DocumentPrintThirdPartyActivity::class.simpleName
        )
    }

    private fun clickSkipThirdPartyBp(packageName: String?) {
        // Each known package name maps to a fixed event name; any other or null package maps to an
        // empty string, which is still sent.
        val event = when (packageName) {
            "com.tencent.androidqqmail" -> "GO_QQEMAIL_DOCUMENT"
            "com.tencent.mobileqq" -> "GO_QQ_DOCUMENT"
            "com.alibaba.android.rimet" -> "GO_DINGDING_DOCUMENT"
            "cn.norvavio.moffice_eng" -> "GO_WPS_DOCUMENT"
            else -> ""
        }
        BuryingPointBusiness.clickDocumentPrintThirdPartyBp(event)
    }


    private fun addBottomShape() {
        // The dot count follows the list the pager adapter uses: remote images when present,
        // otherwise resource ids, e.g. 0 images and 4 ids gives 4 dots.
        val size = if (mLinkGuideContentBeanBean.bannerImages.isEmpty()) {
            mLinkGuideContentBeanBean.bannerImageResIds.size
        } else {
            mLinkGuideContentBeanBean.bannerImages.size
        }
        for (i in 0 until size) {
            val param = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // Every dot except the last gets a 6 dp right margin, so the spacing sits only between
            // dots.
            if (i != size - 1) {
                param.setMargins(0, 0, Util.dip2px(this, 6f), 0)
            }
            val imageView = ImageView(this)
            imageView.layoutParams = param
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            mImageviewList.add(imageView)
            if (i == 0) { //默认点选中
                imageView.setImageResource(R.drawable.icon_bottom_select_dot)
            } else {
                imageView.setImageResource(R.drawable.icon_bottom_unselect_dot)
            }
            binding.llBottomShape.addView(imageView)
        }
    }

    override fun getIntentExtras(intent: Intent?) {
        intent?.let {
            // An absent extra or one of another type makes this cast throw.
            mLinkGuideContentBeanBean =
                it.getSerializableExtra("key_dp_intent_to_content_bean") as LinkGuideContentBean
            // A missing extra becomes the text "null" here rather than an empty string.
            mAndroidSkip = it.getStringExtra("key_dp_intent_to_android_skip").toString()
            // mFrom falls back to an empty string when the extra is missing.
            mFrom = it.getStringExtra("keyFrom").orEmpty()
        }

    }

    override fun initData() {
        setTitle()
        setContent()
        // The pager's aspect ratio and top margin depend on locale, and the params are assigned
        // back so the view applies them; a layout whose params are not ConstraintLayout params
        // keeps its own sizing.
        val layoutParams = binding.vpGuideImg.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            if (isLocaleCNSimplifiedChinese(this)) {
                layoutParams.dimensionRatio = "1:1.199"
                layoutParams.setMargins(0, resources.getDimensionPixelSize(R.dimen.dp_24), 0, 0)
            } else {
                layoutParams.dimensionRatio = "w,312:318"
                layoutParams.setMargins(0, resources.getDimensionPixelSize(R.dimen.dp_8), 0, 0)
            }
            binding.vpGuideImg.layoutParams = layoutParams
        }
        // Makes the same choice as addBottomShape, so the page count matches the dot count.
        if (mLinkGuideContentBeanBean.bannerImages.isEmpty()) {
            val adapter = DocumentPrintAppGuideAdapter(
                this@DocumentPrintThirdPartyActivity, mLinkGuideContentBeanBean.bannerImageResIds
            )
            binding.vpGuideImg.adapter = adapter
        } else {
            val adapter = DocumentPrintAppGuideAdapter(this@DocumentPrintThirdPartyActivity, mLinkGuideContentBeanBean.bannerImages)
            binding.vpGuideImg.adapter = adapter
        }
    }


    /**
     * 标题栏处理
     */
    private fun setTitle() {
        binding.titleBar.back.setOnClickListener { finish() }
    }

    private fun setContent() {
        binding.tvGetLink.text = mLinkGuideContentBeanBean.bannerTitle
        // The title size is read from resources in pixels and applied with COMPLEX_UNIT_PX, so it
        // is not scaled a second time.
        val textSizePx: Float = if (isLocaleCNSimplifiedChinese(this)) {
            resources.getDimension(R.dimen.sp_24)
        } else {
            resources.getDimension(R.dimen.sp_20)
        }
        binding.tvGetLink.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
        binding.btnGoTo.text = mLinkGuideContentBeanBean.buttonName
        if (isLocaleCNSimplifiedChinese(this)) {
            binding.atvThirdAppImportTip.visibility = View.GONE
        } else {
            binding.atvThirdAppImportTip.visibility = View.VISIBLE
            // Initial tip text for page 1, matching what onPageSelected writes for position 0.
            binding.atvThirdAppImportTip.text = getString(R.string.tip_formatter, "1", getString(mLinkGuideContentBeanBean.bannerLabelsResIds[0]))
        }
        val requestManager = Glide.with(this)
        // The background comes from the remote image when its string is not empty, otherwise from
        // the bundled resource id.
        if (mLinkGuideContentBeanBean.appBgImage.isEmpty()) {
            requestManager.load(mLinkGuideContentBeanBean.appBgImageResId).fitCenter().into(binding.ivLinkBg)
        } else {
            requestManager.load(mLinkGuideContentBeanBean.appBgImage).fitCenter().into(binding.ivLinkBg)
        }
    }
}
