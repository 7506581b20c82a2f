/*
 * Builds a fixed guide screen of two numbered five-step procedures, each step shown as a bold
 * "step N" title followed by its text, plus screenshots. initView sinks the status bar, pushes the
 * toolbar below it, then fills the step texts and sets screenshot visibility. Both of those calls
 * read the same private locale flag. Click handlers open the local-connection screen. When the
 * current Wi-Fi counts as a printer network, tapping step 1.2 opens that step's address. Otherwise
 * the tap shows a tips dialog.
 */
package com.zaltalor.mobileprint.modules.myHome.commonProblem.activity

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import com.example.model_common.dialogfragment.simple.SimpleDialogFragment
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible
import com.zaltalor.baselib.ext.ptExtSinkStatusBar
import com.zaltalor.baselib.ext.ptExtStatusBarHeight
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityCloudRemoteOpenQuestionBinding
import com.zaltalor.mobileprint.modules.myHome.consumable.ConnectPrinterActivity
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

import ixteMex.printUtils.PrintUtils
import ixteMex.wifi.WifiPresenter

import utils.IntentUtils
import utils.ResourceUtils

/**
 * 云端设备功能开启问题解决方案页面
 */
class CloudDeviceOpenQuestionActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityCloudRemoteOpenQuestionBinding>() {

    /**
     * The digit strings are substituted into the shared step-title template. ADMIN_ACCOUNT and
     * ADMIN_PASSWORD fill the placeholders of steps 1.3 and 2.3.
     */
    companion object{
        const val NUM_ONE     = "1"
        const val NUM_TWO     = "2"
        const val NUM_THREE   = "3"
        const val NUM_FOUR    = "4"
        const val NUM_FIVE    = "5"
        const val ADMIN_ACCOUNT   = "admin"
        const val ADMIN_PASSWORD  = "000000"
    }

    //是否按简体中文(中国大陆)展示引导内容与截图
    private var isLocaleCNLanguageHansZH = true

    override fun createPresenter(): EmptyPresenter = EmptyPresenter(this)

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityCloudRemoteOpenQuestionBinding {
        return ActivityCloudRemoteOpenQuestionBinding.inflate(layoutInflater)
    }

    /**
     * Draws content under the status bar, so initView must later offset the toolbar by the bar
     * height.
     */
    override fun initStatusBar() {
        ptExtSinkStatusBar(binding.root, true, true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The callback receives the status bar height. Reassigning layoutParams is what applies
        // the new top margin; editing the params object alone is not enough.
        ptExtStatusBarHeight(binding.root, true){
            val params = binding.rlToolbar.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = it.toInt()
            binding.rlToolbar.layoutParams = params
        }

        // Both calls depend on isLocaleCNLanguageHansZH, so it must be set before initView runs.
        setGuidanceContent()
        setGuidancePic()
    }

    /**
     * 设置文字内容
     */
    private fun setGuidanceContent(){

        //1.1
        val step11title = getString(R.string.cloud_open_tip_step_title).format(NUM_ONE)
        val step11String = getString(R.string.cloud_open_tip_step_1_1_value)
        initTextviewTitle(binding.tvStep1To1, step11title,step11String)

        //1.2
        val tv = binding.tvStep1To2
        // Step 1.2 is built by hand rather than through initTextviewTitle because it has three
        // styled runs: a bold title, plain text, and a bold blue address.
        val builder = SpannableStringBuilder()

        val textStyle = StyleSpan(Typeface.BOLD)
        // The builder is empty here, so the title span starts at 0. A title of length 8 gets a
        // bold span over 0..8. INCLUSIVE_EXCLUSIVE means text appended later is not bolded.
        var position = builder.length
        val step102String = getString(R.string.cloud_open_tip_step_title).format(NUM_TWO)
        builder.append(step102String)
        builder.setSpan(textStyle, position, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        //1.2内容
        builder.append(getString(R.string.cloud_open_tip_step_1_2_value))
        // The space separates the step text from the address so that the styled span starts
        // cleanly.
        builder.append(" ")
        //1.2内容-ip地址
        val ipTextStyle = StyleSpan(Typeface.BOLD)
        val ipColorStyle = ForegroundColorSpan(ResourceUtils.getColor(id = R.color.app_main_color_blue))
        // The span is recaptured after the append, so the bold and colour cover only the address
        // characters.
        position = builder.length
        builder.append(getString(R.string.cloud_open_tip_step_1_2_ip))
        builder.setSpan(ipTextStyle, position, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(ipColorStyle, position, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        //1.2内容-具体操作说明
        builder.append("\n")
        builder.append(getString(R.string.cloud_open_tip_step_1_2_android))

        // Stores an immutable spanned copy, so later builder changes cannot alter the displayed
        // text.
        tv.text = SpannedString(builder)

        //1.3
        val step13title = getString(R.string.cloud_open_tip_step_title).format(NUM_THREE)
        // The template's two placeholders receive the account first and the password second, in
        // that order.
        val step13String = getString(R.string.cloud_open_tip_step_1_3_value).format(ADMIN_ACCOUNT, ADMIN_PASSWORD)
        initTextviewTitle(binding.tvStep1To3, step13title,step13String)

        //1.4
        val step14title = getString(R.string.cloud_open_tip_step_title).format(NUM_FOUR)
        val step14String = getString(R.string.cloud_open_tip_step_1_4_value)
        initTextviewTitle(binding.tvStep1To4, step14title,step14String)

        //1.5
        val step15title = getString(R.string.cloud_open_tip_step_title).format(NUM_FIVE)
        val step15String = getString(R.string.cloud_open_tip_step_1_5_value)
        initTextviewTitle(binding.tvStep1To5, step15title,step15String)

        //2.1
        val step21String = getString(R.string.cloud_open_tip_step_title).format(NUM_ONE)
        val step21Description = getString(R.string.cloud_open_tip_step_2_1_value)
        initTextviewTitle(binding.tvStep2To1, step21String,step21Description)

        //2.2
        val step22Description = if (isLocaleCNLanguageHansZH) {
            R.string.cloud_open_tip_step_2_2_value
        } else {
            R.string.cloud_open_tip_step_2_2_value_overseas
        }
        val step22String = getString(R.string.cloud_open_tip_step_title).format(NUM_TWO)
        initTextviewTitle(binding.tvStep2To2, step22String,getString(step22Description))

        //2.3
        val step23String = getString(R.string.cloud_open_tip_step_title).format(NUM_THREE)
        val value23String = getString(R.string.cloud_open_tip_step_2_3_value).format(ADMIN_ACCOUNT, ADMIN_PASSWORD)
        initTextviewTitle(binding.tvStep2To3, step23String,value23String)

        //2.4
        val step24String = getString(R.string.cloud_open_tip_step_title).format(NUM_FOUR)
        val step24Description = getString(R.string.cloud_open_tip_step_2_4_value)
        initTextviewTitle(binding.tvStep2To4, step24String,step24Description)

        //2.5
        val step25String = getString(R.string.cloud_open_tip_step_title).format(NUM_FIVE)
        val step25Description = getString(R.string.cloud_open_tip_step_2_5_value)
        initTextviewTitle(binding.tvStep2To5, step25String,step25Description)
    }

    /**
     * 设置图片内容
     */
    private fun setGuidancePic(){
        // The screenshots that are hidden or shown match the steps whose text depends on the same
        // flag.
        if (isLocaleCNLanguageHansZH.not()){
            //隐藏截图提示
            binding.ivStep1To3.gone()
            binding.ivStep1To4.gone()

            binding.ivStep2To2.gone()
            binding.ivStep2To3.gone()
            binding.ivStep2To4.gone()

        } else {
            binding.ivStep1To3.visible()
            binding.ivStep1To4.visible()

            binding.ivStep2To2.visible()
            binding.ivStep2To3.visible()
            binding.ivStep2To4.visible()
        }
    }

    /**
     * 点击事件
     */
    override fun initViewClickListener() {
        // Keeps any click wiring done by AppBaseActivity.
        super.initViewClickListener()

        //跳转连接本地页面
        binding.tvDirectLink.clickThrottleFirst {
            IntentUtils.launchTargetActivity(this, ConnectPrinterActivity::class.java)
        }

        //已连接打印机热点时跳转浏览器打开该地址，否则弹窗提示
        binding.tvStep1To2.clickThrottleFirst {
            // Decides between opening the address and showing a dialog, based on the SSID of the
            // currently connected Wi-Fi.
            val isNetLinkNow = PrintUtils.isPrintSsid(WifiPresenter.getInstance().ssid)
            if (isNetLinkNow){
                // Uses the same string resource shown in step 1.2, so the displayed address and
                // the opened URL always match.
                val url = "http://" + getString(R.string.cloud_open_tip_step_1_2_ip)
                IntentUtils.launchActionViewActivity(this, url)
            } else {
                // The dialog has only a positive button and informs the user without navigating
                // anywhere.
                SimpleDialogFragment.instance(
                    title = getString(R.string.PT_Main_AddDevice_Tips),
                    message = getString(R.string.cloud_open_tip_not_link_direct_wifi),
                    positiveText = getString(R.string.PT_Know_Btn)).show(supportFragmentManager)
            }
        }

        binding.ivBack.clickThrottleFirst {
            finish()
        }
    }

    /**
     * 设置文本
     */
    @SuppressLint("SetTextI18n")
    private fun initTextviewTitle(tv: AppCompatTextView?, title: String, value: String){
        // A null view leaves nothing set and throws no error.
        tv?.let {
            val builder = SpannableStringBuilder()
            val textStyle = StyleSpan(Typeface.BOLD)
            // Always 0 because the builder is fresh. The bold span therefore covers exactly the
            // title, and the value that follows stays plain.
            val position = builder.length
            builder.append(title)
            builder.setSpan(textStyle, position, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append(value)
            it.text = SpannedString(builder)
        }
    }
}
