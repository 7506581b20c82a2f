/*
 * Shows a help screen for when a printer search finds nothing, shaped by three flags carried in
 * the launching Intent. Callers build those extras with one of the setBundleValue overloads.
 * getIntentExtras reads them into fields, and initView then uses those fields to show or hide the
 * not-found link and the fourth tip. The search button is tied to the confirm check box. Its click
 * clears SearchDeviceUtils, closes this screen and, when the tip is hidden, starts another screen
 * chosen from the requesting class name.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivitySearchDeviceOtherHelpBinding
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import lld.SearchDeviceUtils
import utils.ResString

class SearchDeviceOtherHelpActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivitySearchDeviceOtherHelpBinding>(), EmptyInterface {

    /**
     * These defaults stay in force when getIntentExtras gets a null Intent, and they match the
     * defaults used by getBooleanExtra.
     */
    private var isNeedHideThirdTips: Boolean = false
    private var mRequestClassName: String? = null

    private var isNeedShowCanNotSearchTipBtn: Boolean = true

    companion object {

        // 是否隐藏第三条提示
        private const val KEY_IS_NEED_HIDE_THIRD_TIPS = "key_is_need_hide_third_tips"

        // 是否显示搜索不到打印机的提示按钮
        private const val KEY_IS_NEED_SHOW_CAN_NOT_SEARCH_TIP_BUTTON = "key_is_need_show_can_not_search_tip_button"

        // 跳转过来的界面名
        private const val KEY_REQUEST_CLASS_NAME = "requestClassName"

        /**
         * 设置是否隐藏第三条提示
         *
         * @return Bundle set值
         */
        fun setBundleValue(isNeedHideThirdTips: Boolean): Bundle {
            // intent 中间携带的值的初始化
            val bundle = Bundle()
            // Only the hide flag is stored, so the receiver reads a null class name and the
            // default true for the not-found link.
            bundle.putBoolean(KEY_IS_NEED_HIDE_THIRD_TIPS, isNeedHideThirdTips)
            return bundle
        }

        /**
         * 用来判断需求是否从，类的不同返回不同的界面的需求
         */
        fun setBundleValue(startActivityClassName: String?): Bundle {
            val bundle = Bundle()
            // Skipping a null name leaves the key absent; getStringExtra then yields null, which
            // gives the same result as storing null.
            if (startActivityClassName != null) {
                bundle.putString(KEY_REQUEST_CLASS_NAME, startActivityClassName)
            }
            return bundle
        }

        /**
         * The Boolean is stored under the hide key, so passing true hides the fourth tip despite
         * the parameter name.
         */
        fun setBundleValue(startActivityClassName: String?, isNeedShowThirdTips: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_REQUEST_CLASS_NAME, startActivityClassName)
            bundle.putBoolean(KEY_IS_NEED_HIDE_THIRD_TIPS, isNeedShowThirdTips)
            return bundle
        }

        /**
         * 根据需求返回不同的继续页面，配置是否需要隐藏第三条提示
         *
         * @param startActivityClassName     不同需求配置不同的返回，和继续界面
         * @param isNeedHideThirdTips        是否隐藏第三条提示
         * @param isNeedShowCanNotSearchTipBtn 需要显示链接不到打印机的文字按钮提示
         * @return Bundle
         */
        fun  setBundleValue(startActivityClassName: String?, isNeedHideThirdTips: Boolean, isNeedShowCanNotSearchTipBtn: Boolean): Bundle {
            val bundle = Bundle()
            if (startActivityClassName != null) {
                bundle.putString(KEY_REQUEST_CLASS_NAME, startActivityClassName)
            }
            bundle.putBoolean(KEY_IS_NEED_HIDE_THIRD_TIPS, isNeedHideThirdTips)
            bundle.putBoolean(KEY_IS_NEED_SHOW_CAN_NOT_SEARCH_TIP_BUTTON, isNeedShowCanNotSearchTipBtn)
            return bundle
        }
    }


    override fun getIntentExtras(intent: Intent?) {
        if (null == intent) {
            return
        }
        mRequestClassName = intent.getStringExtra(KEY_REQUEST_CLASS_NAME)
        isNeedHideThirdTips = intent.getBooleanExtra(KEY_IS_NEED_HIDE_THIRD_TIPS, false)
        // Defaulting to true means any overload that omits this key shows the link. For example,
        // setBundleValue(true) gives a hidden tip, a visible link and a null class name.
        isNeedShowCanNotSearchTipBtn = intent.getBooleanExtra(KEY_IS_NEED_SHOW_CAN_NOT_SEARCH_TIP_BUTTON, true)
        Log.i(TAG, "getIntentExtras: mRequestClassName = $mRequestClassName | isNeedHideThirdTips = $isNeedHideThirdTips | isNeedShowCanNotSearchTipBtn = $isNeedShowCanNotSearchTipBtn")
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivitySearchDeviceOtherHelpBinding {
        return ActivitySearchDeviceOtherHelpBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.titleBar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(ResString.getString(R.string.PT_AddPrinter_Btn))
        // Both tip views are handed to SearchDeviceTextHelper, which sets their content.
        SearchDeviceTextHelper.addDeviceOtherHelper(this, binding.tvTip1, binding.tvTip11 )
        if(isNeedShowCanNotSearchTipBtn) {
            binding.printerNotFoundInfoTextView.visibility = View.VISIBLE
        } else {
            binding.printerNotFoundInfoTextView.visibility = View.GONE
        }
        // 给文字加下划线
        binding.printerNotFoundInfoTextView.paint.flags = binding.printerNotFoundInfoTextView.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        // The listener only reacts to changes, so the button's enabled state before the first
        // toggle comes from the layout. Checking the box enables the button, and unchecking it
        // disables the button again.
        binding.secondaryConfirmCheckBox.setOnCheckedChangeListener{_, isChecked ->
            binding.startSearchPrintButton.isEnabled = isChecked
        }
        // When the tip is not hidden, initGo2View makes the view visible explicitly rather than
        // relying on its layout visibility.
        if(isNeedHideThirdTips) {
            binding.appPrinterHelpPageTip4TextView.visibility = View.GONE
        } else {
            initGo2View()
        }
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        // finish() does not end the lambda, so the jump below still starts after this screen is
        // marked to close. The jump runs only in hide-tip mode; otherwise the click just clears
        // the search state and returns to the previous screen.
        binding.startSearchPrintButton.setOnClickListener{
            SearchDeviceUtils.getInstance().clean()
            finish()
            if (isNeedHideThirdTips) {
                StartJumpActivity.DistributionActivity(this, 0, mRequestClassName)
            }
        }

        // This click does not call finish(), so this help screen stays in the back stack under the
        // connection guide.
        binding.printerNotFoundInfoTextView.setOnClickListener {
            //跳转连接打印机说明
            SearchDeviceUtils.getInstance().clean()
            StartJumpActivity.ConnectPrinterActivity(this)
        }
    }

    /**
     * Only reached when the fourth tip is shown; the view is passed to
     * SearchDeviceTextHelper.initGo2View to fill its content.
     */
    private fun initGo2View() {
        binding.appPrinterHelpPageTip4TextView.visible()
        SearchDeviceTextHelper.initGo2View(this, binding.appPrinterHelpPageTip4TextView)
    }


    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    /**
     * Left empty because every input this screen uses comes from the Intent extras.
     */
    override fun initData() {
    }
}
