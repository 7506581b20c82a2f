/*
 * Runs the payment screen for a membership order, showing the order's price and letting the user
 * choose WeChat Pay or Alipay. The pay button asks the presenter to pay the order, and the
 * presenter calls goToPayOrder, which starts the matching payment SDK. While the user pays, a
 * waiting layout and a 15-second countdown are shown; either a payment callback or the countdown's
 * end sets the screen to success, failure or unpaid. The shared payResult field decides what the
 * finish handler shows and is handed back through setResult when the screen closes.
 */
package com.zaltalor.mobileprint.modules.myHome.membership

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import evsazo.BuryingPointBusiness
import com.zaltalor.api.inter.PayResultCallBack
import com.zaltalor.baselib.toastDelayShort
import com.zaltalor.cloud.api.bean.OrderPayInfo
import com.zaltalor.entity.Sku
import com.zaltalor.lib_alipay.ALiPay
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityMembershipOrderPayBinding
import com.zaltalor.mobileprint.modules.myHome.membership.presenter.MembershipOrderPayPresenter
import com.zaltalor.mobileprint.modules.myHome.membership.view.IMembershipOrderPayView
import com.zaltalor.mobileprint.wxapi.WXPay
import com.zaltalor.weixin.api.WxApiManager
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class MembershipOrderPayActivity :
    AppBaseActivity<IMembershipOrderPayView, MembershipOrderPayPresenter, ActivityMembershipOrderPayBinding>(),
    IMembershipOrderPayView {

    /**
     * Read from the intent in initOrderInfo; while it is null the pay button does nothing.
     */
    private var orderId: String? = null

    private var orderSku: Sku? = null

    // 200 success, 201 cancelled, 202 failed, 203 not paid yet
    private var payResult = 203

    /**
     * Pay method currently selected by the user. At startup the init code ends on Alipay, because
     * displayALiPayOption runs after displayWeChatPayOption.
     */
    private var payMethod = alipay

    /**
     * Always true, so each display call for a pay option also selects it and makes it the current
     * payMethod.
     */
    private val firstInit = true

    /**
     * Counts down 15 seconds and ticks once per second. It stops early only when a pay callback or
     * onDestroy cancels it.
     */
    private val countDownTimer = object : CountDownTimer(15_000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the remainder, so for example 14 999 ms left shows as 14.
            binding.clMoaPayWaitingLayout.tvMopWaitingLabel.text =
                (millisUntilFinished / 1000).toInt().toString()
        }

        override fun onFinish() {
            hideLoadingDialog(true)
            // Runs only when no pay callback cancelled the timer first. Cancelled (201) and not
            // paid (203) both bring back the purchase layout, so the user can try again.
            when (payResult) {
                200 -> {
                    displayPaySuccess()
                }
                203 -> {
                    displayUnPay()
                }
                202 -> {
                    displayPayFailed()
                }
                201 -> {
                    displayUnPay()
                }
            }
        }
    }

    override fun doOnToolbarBackClick(v: View?) {
        // Passes the pay status code on as the activity result, so the caller can tell a success
        // (200) from a cancel or failure.
        setResult(payResult)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Passes the same status code as the toolbar back button.
        setResult(payResult)
        finish()
        super.onBackPressed()
    }

    companion object {
        const val keyOrderId = "keyOrderId"
        const val keyOrderSku = "keyOrderSku"
        /**
         * Values stored in payMethod. They are not the payType strings sent to the presenter,
         * which are mapped in the pay button handler.
         */
        const val alipay = "alipay"
        const val weChatPay = "weChatPay"
    }

    override fun onStart() {
        super.onStart()
        // Sends a tracking event each time the screen becomes visible, including when it comes
        // back from a payment app.
        BuryingPointBusiness.viewOrderPay()
    }

    override fun createPresenter(): MembershipOrderPayPresenter = MembershipOrderPayPresenter(this)

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityMembershipOrderPayBinding {
        return ActivityMembershipOrderPayBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColorRes(): Int = R.color.main_bg

    override fun getNavigationBarColorRes(): Int = R.color.main_bg

    /**
     * Left empty. The intent is read in initOrderInfo, during initView.
     */
    override fun getIntentExtras(intent: Intent?) {

    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only the top padding is set, so the title bar sits below the status bar area.
        binding.icMoaTitle.titleLayout.setPadding(
            0,
            getTitleBarLayoutPaddingTop(),
            0,
            0
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.order_pay))
        // Order info is filled in before the pay options are set up. Both run once, when the view
        // is created.
        initOrderInfo()
        initPayOptions()
    }

    private fun initOrderInfo() {
        intent?.let {
            orderId = it.getStringExtra(keyOrderId)
            // The SKU arrives as a Parcelable. If it is missing, the price and hint views keep
            // their layout defaults.
            orderSku = it.getParcelableExtra(keyOrderSku)
            orderSku?.let { sku ->
                binding.tvMoaPrice.text = sku.salePriceY
                binding.tvMovPayButton.text = getString(R.string.order_pay_button_text_formatter, sku.salePriceY)
                // A null or empty tag picks the hint format that takes only the SKU name.
                // Otherwise the tag is added as a second argument.
                if (sku.tag.isNullOrEmpty()) {
                    binding.tvMoaPurchaseHint.text =
                        getString(R.string.order_pay_learn_zone_purchase_without_tag_hint_formatter, sku.name)
                } else {
                    binding.tvMoaPurchaseHint.text =
                        getString(R.string.order_pay_learn_zone_purchase_hint_formatter, sku.name, sku.tag)
                }
                binding.tvMoaPurchaseSecondaryHint.text =
                    getString(R.string.order_pay_membership_valid_for_one_year_from_purchase_formatter, sku.name)
            }
        }
    }

    private fun initPayOptions() {
        displayWeChatPayOption()
        displayALiPayOption()
    }

    override fun initViewClickListener() {
        super.initViewClickListener()

        binding.tvMovPayButton.setOnClickListener {
            // Maps the local method to the capitalised payType string. goToPayOrder later checks
            // the server's reply for "Wechatpay", and any other value goes to Alipay.
            val payType = if (payMethod == weChatPay) "Wechatpay" else "Alipay"
            orderId?.let {
                mPresenter.payOrder(it, payType)
            }
        }

        binding.clMoaPayResultLayout.tvMovConfirmButton.setOnClickListener {
            // The confirm button on the result layout closes the screen with the current status,
            // the same way back does.
            setResult(payResult)
            finish()
        }
    }

    private fun displayWeChatPayOption() {
        binding.clMoaWechatPayOptionLayout.visibility = View.VISIBLE
        // Tapping the option updates the check icons first and then records WeChat Pay as the
        // method.
        binding.clMoaWechatPayOptionLayout.setOnClickListener {
            selectWeChatPayOption()
            payMethod = weChatPay
        }
        if (firstInit) {
            selectWeChatPayOption()
            payMethod = weChatPay
        }
    }

    fun hideWeChatPayOption() {
        binding.clMoaWechatPayOptionLayout.visibility = View.GONE
    }

    private fun displayALiPayOption() {
        binding.clMoaAliPayOptionLayout.visibility = View.VISIBLE
        binding.clMoaAliPayOptionLayout.setOnClickListener {
            selectALiPayOption()
            payMethod = alipay
        }
        if (firstInit) {
            selectALiPayOption()
            payMethod = alipay
        }
    }

    /**
     * The two check icons are always set together, so only one option looks selected.
     */
    private fun selectWeChatPayOption() {
        binding.ivMoaAliPayEndIcon.setImageResource(R.drawable.svg_icon_grey_circle)
        binding.ivMoaWechatPayEndIcon.setImageResource(R.drawable.svg_ic_dir_select_full)
    }

    private fun selectALiPayOption() {
        binding.ivMoaAliPayEndIcon.setImageResource(R.drawable.svg_ic_dir_select_full)
        binding.ivMoaWechatPayEndIcon.setImageResource(R.drawable.svg_icon_grey_circle)
    }

    fun hideALiPayOption() {
        binding.clMoaAliPayOptionLayout.visibility = View.GONE
    }

    override fun initData() {

    }

    override fun showPayOptions(payMethods: List<String>) {
        // Acts only when the list names at least one known method. An empty list, or one with
        // neither name, leaves both options visible. The names here are lowercase, unlike the
        // payType strings.
        if (payMethods.contains("wechatpay") || payMethods.contains("alipay")) {
            // Hides each option the server did not list before showing the listed ones.
            if (!payMethods.contains("wechatpay")) hideWeChatPayOption()
            if (!payMethods.contains("alipay")) hideALiPayOption()
            // Because firstInit is true, each listed entry also selects its option. The last one
            // in the list ends up selected, so ["alipay", "wechatpay"] selects WeChat Pay.
            payMethods.forEach {
                if (it == "wechatpay") {
                    displayWeChatPayOption()
                }
                if (it == "alipay") {
                    displayALiPayOption()
                }
            }
        }
    }

    /**
     * Shows only the result layout, with the success icon and text. The purchase and waiting
     * layouts are made invisible.
     */
    private fun displayPaySuccess() {
        binding.clMoaPayLayout.visibility = View.INVISIBLE
        binding.clMoaPayWaitingLayout.root.visibility = View.INVISIBLE
        binding.clMoaPayResultLayout.root.visibility = View.VISIBLE

        binding.clMoaPayResultLayout.ivMopResultIcon.setImageResource(R.mipmap.ic_pay_success)
        binding.clMoaPayResultLayout.tvMopResult.text = getText(R.string.order_purchase_success)
    }

    /**
     * Goes back to the purchase layout so the user can choose a method and pay again.
     */
    private fun displayUnPay() {
        binding.clMoaPayLayout.visibility = View.VISIBLE
        binding.clMoaPayWaitingLayout.root.visibility = View.INVISIBLE
        binding.clMoaPayResultLayout.root.visibility = View.INVISIBLE
    }

    private fun displayPayFailed() {
        binding.clMoaPayLayout.visibility = View.INVISIBLE
        binding.clMoaPayWaitingLayout.root.visibility = View.INVISIBLE
        binding.clMoaPayResultLayout.root.visibility = View.VISIBLE

        binding.clMoaPayResultLayout.ivMopResultIcon.setImageResource(R.mipmap.ic_pay_failed)
        binding.clMoaPayResultLayout.tvMopResult.text = getText(R.string.order_purchase_failed)
    }

    private fun startCountDownTimer() {
        countDownTimer.start()
    }

    private fun stopCountDownTimer() {
        // Cancels the countdown so its finish handling does not run. The pay callbacks call this
        // before they set payResult, so their own display calls afterwards decide what stays
        // shown.
        countDownTimer.cancel()
    }

    /**
     * Only hides the purchase layout. The result layout is left as it was.
     */
    private fun showPaymentWaiting() {
        binding.clMoaPayLayout.visibility = View.INVISIBLE
        binding.clMoaPayWaitingLayout.root.visibility = View.VISIBLE
    }

    private fun refreshUserInfo() {
        // Asks the presenter for fresh user info after a successful payment, so the membership
        // state shown elsewhere is updated.
        mPresenter.requestUserInfo()
    }

    private fun requestWeChatPay(orderPayInfo: OrderPayInfo) {
        // When WeChat is not installed, only a toast is shown. No request is sent and the timer
        // does not start.
        if (WxApiManager.get(this).isWXAppInstalled()) {
            // The callback is set on WXPay before the request is sent, so the payment result can
            // be delivered back to this screen.
            WXPay.payResultCallBack = object : PayResultCallBack {
                override fun paymentSuccess() {
                    stopCountDownTimer()
                    hideLoadingDialog(true)
                    getString(R.string.order_pay_success).toastDelayShort()
                    // payResult is set after the timer is cancelled, and the display call that
                    // follows decides the final view.
                    payResult = 200
                    displayPaySuccess()
                    // 刷新用户信息，更新会员状态
                    refreshUserInfo()
                }

                override fun paymentCancel() {
                    stopCountDownTimer()
                    hideLoadingDialog(true)
                    getString(R.string.order_pay_cancel).toastDelayShort()
                    payResult = 201
                    displayUnPay()
                }

                override fun paymentFail() {
                    stopCountDownTimer()
                    hideLoadingDialog(true)
                    getString(R.string.order_pay_failed).toastDelayShort()
                    payResult = 202
                    displayPayFailed()
                }
            }
            // Every field except the fixed packageValue and the empty extData comes from the
            // server's wechatPaySign.
            val request = PayReq()
            request.appId = orderPayInfo.wechatPaySign.appid
            request.partnerId = orderPayInfo.wechatPaySign.partnerid
            request.prepayId = orderPayInfo.wechatPaySign.prepayid
            request.packageValue = "Sign=WXPay"
            request.nonceStr = orderPayInfo.wechatPaySign.noncestr
            request.timeStamp = orderPayInfo.wechatPaySign.timestamp
            request.sign = orderPayInfo.wechatPaySign.sign
            request.extData = ""
            // If checkArgs fails, nothing is sent and no loading dialog, waiting layout or
            // countdown is shown.
            if (request.checkArgs()) {
                val api = WXAPIFactory.createWXAPI(applicationContext, null)
                api.sendReq(request)

                // The loading dialog, waiting layout and countdown start only after the request
                // has been handed to WeChat.
                showLoadingDialog(getString(R.string.loading))

                showPaymentWaiting()
                startCountDownTimer()
            }
        } else {
            getString(
                R.string.order_pay_not_install_formatter,
                getString(R.string.order_pay_we_chat)
            ).toastDelayShort()
        }
    }

    private fun requestALiPay(orderPayInfo: OrderPayInfo) {
        // When Alipay is not installed, only a toast is shown and the timer does not start.
        if (ALiPay.checkAliPayInstalled(this)) {
            val aliPaySign = orderPayInfo.aliPaySign
            // The callback passed in here is the only route by which the Alipay result reaches
            // this screen. Its branches set the same views as displayPaySuccess, displayUnPay and
            // displayPayFailed.
            ALiPay.pay(this, aliPaySign, object : PayResultCallBack {
                override fun paymentSuccess() {
                    stopCountDownTimer()
                    hideLoadingDialog(true)
                    getString(R.string.order_pay_success).toastDelayShort()
                    payResult = 200

                    // 隐藏购买布局，显示结果布局
                    binding.clMoaPayLayout.visibility = View.INVISIBLE
                    binding.clMoaPayWaitingLayout.root.visibility = View.INVISIBLE
                    binding.clMoaPayResultLayout.root.visibility = View.VISIBLE

                    binding.clMoaPayResultLayout.ivMopResultIcon.setImageResource(R.mipmap.ic_pay_success)
                    binding.clMoaPayResultLayout.tvMopResult.text =
                        getText(R.string.order_purchase_success)

                    // 刷新用户信息，更新会员状态
                    refreshUserInfo()
                }

                override fun paymentCancel() {
                    stopCountDownTimer()
                    hideLoadingDialog(true)
                    getString(R.string.order_pay_cancel).toastDelayShort()
                    payResult = 201

                    // 显示购买布局，隐藏结果布局
                    binding.clMoaPayLayout.visibility = View.VISIBLE
                    binding.clMoaPayWaitingLayout.root.visibility = View.INVISIBLE
                    binding.clMoaPayResultLayout.root.visibility = View.INVISIBLE
                }

                override fun paymentFail() {
                    stopCountDownTimer()
                    hideLoadingDialog(true) // close loading dialog
                    getString(R.string.order_pay_failed).toastDelayShort()
                    payResult = 202

                    // 隐藏购买布局，显示结果布局
                    binding.clMoaPayLayout.visibility = View.INVISIBLE
                    binding.clMoaPayWaitingLayout.root.visibility = View.INVISIBLE
                    binding.clMoaPayResultLayout.root.visibility = View.VISIBLE

                    binding.clMoaPayResultLayout.ivMopResultIcon.setImageResource(R.mipmap.ic_pay_failed)
                    binding.clMoaPayResultLayout.tvMopResult.text =
                        getText(R.string.order_purchase_failed)
                }

            })

            // Shown after ALiPay.pay is called. If no callback arrives within 15 seconds, the
            // countdown's finish handler decides what the screen shows.
            showLoadingDialog(getString(R.string.loading))

            showPaymentWaiting()
            startCountDownTimer()
        } else {
            getString(
                R.string.order_pay_not_install_formatter,
                getString(R.string.order_pay_ali)
            ).toastDelayShort()
        }
    }

    override fun onDestroy() {
        // Cancelling the timer here stops onTick and onFinish from touching the views after the
        // activity is gone.
        countDownTimer.cancel()
        super.onDestroy()
    }

    override fun goToPayOrder(orderPayInfo: OrderPayInfo?) {
        // A null reply is ignored, and no tracking event is sent for it.
        if (orderPayInfo == null) return
        // Only the exact string "Wechatpay" selects WeChat Pay. Any other payType, including an
        // unknown one, goes to Alipay.
        if (orderPayInfo.payType == "Wechatpay") {
            requestWeChatPay(orderPayInfo)
        } else {
            requestALiPay(orderPayInfo)
        }
        // Sent after either request attempt, even when the payment app is not installed.
        BuryingPointBusiness.orderPayGoToPay()
    }
}
