/*
 * Shows the membership center screen: it picks a member or non-member fragment from the cached
 * user info and, for non-members, sets up a purchase button that needs the service agreement
 * ticked before the presenter is asked to create an order. The presenter answers through
 * prepareGoToPay, which opens the payment screen, or through createOrderFailed, which shows a
 * dialog for two known codes. The payment screen and the order web page are started through result
 * launchers registered in initView. A result code of 200 from either one calls
 * refreshUserInfoAndMembershipStatus, which fetches user info again and swaps the fragment in the
 * content frame. A scroll listener fades in the status bar and toolbar backgrounds over the first
 * 400 pixels.
 */
package com.zaltalor.mobileprint.modules.myHome.member

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.NetworkUtils
import com.example.model_common.GlobalSource
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.CommonUtils
import com.zaltalor.cloud.api.ZaltalorCloudApiConfig
import com.zaltalor.cloud.api.bean.UserInfo
import com.zaltalor.entity.Sku
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityMemberCenterBinding
import com.zaltalor.mobileprint.hybrid.HybridWebActivity
import com.zaltalor.mobileprint.modules.myHome.membership.MembershipOrderPayActivity
import dialog.CustomDialog
import dialog.DialogData
import dialog.DialogType
import dialog.ExtendCustomDialog
import dialog.OnDialogClickListener
import lld.BonjourUtils
import utils.ResString

class MemberCenterActivity :
    AppBaseActivity<IMemberCenterView, MemberCenterPresenter, ActivityMemberCenterBinding>(),
    IMemberCenterView {

    /**
     * Read by the purchase button to get the selected SKU. It stays null when initView finds no
     * cached user info.
     */
    var nonMemberFragment: NonMemberFragment? = null
    private var memberFragment: MemberFragment? = null
    /**
     * Sent as the sub-source of the subscribe tracking event in goToOrderPayActivity. initView
     * sets it to the purchase or renew value to match the button text.
     */
    private var subSource = "GO_TO_SUBSCRIBE"
    /**
     * Registered only for non-VIP users in initView. While it is null, goToOrderPayActivity opens
     * nothing but still sends the tracking event.
     */
    private var membershipOrderPayActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Registered whenever user info exists at initView. gotoMembershipWebViewActivity does nothing
     * while it is null.
     */
    private var membershipWebViewActivityResultLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityMemberCenterBinding {
        return ActivityMemberCenterBinding.inflate(layoutInflater)
    }

    override fun getNavigationBarColorRes(): Int {
        return R.color.gray_f5
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Sizes the status bar strip to the title bar's top padding, so the fading background set
        // up in initView also covers the status bar area.
        val layoutParams = binding.llStatusBarBg.layoutParams
        layoutParams.height = getTitleBarLayoutPaddingTop()
        binding.llStatusBarBg.layoutParams = layoutParams
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.member_center))
        val activity = this
        binding.includeToolbar.tvSubtitleName.apply {
            text = activity.getString(R.string.member_mine_order)
            typeface = Typeface.DEFAULT
            visibility = View.VISIBLE
            setOnClickListener {
                // Ignores rapid repeat taps, so one tap opens at most one order page.
                if (CommonUtils.isFastDoubleClick) {
                    return@setOnClickListener
                }

                if (NetworkUtils.isConnected()) {
                    activity.gotoMembershipWebViewActivity()
                } else {
                    activity.getString(com.zaltalor.cloud.R.string.net_not_connected).toastShort()
                }
            }
        }

        // 我的订单
        BuryingPointBusiness.goToMyOrder()

        val userInfo = GlobalSource.userInfo
        // Without cached user info, no fragment is added, no launcher is registered and the bottom
        // purchase bar is never set up.
        userInfo?.let {
            memberFragment = MemberFragment()
            nonMemberFragment = NonMemberFragment()

            // 订单相关
            membershipWebViewActivityResultLauncher =
                activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    // Only result code 200 starts a refresh. Any other result, including a plain
                    // back press, leaves the screen unchanged.
                    if (it.resultCode == 200) {
                        val userInfo = GlobalSource.userInfo
                        if (userInfo != null) {
                            activity.refreshUserInfoAndMembershipStatus()
                        }
                    }
                }

            // VIP会员
            if (it.isVip) {
                // The first fragment is added here. refreshMembershipStatus later uses replace to
                // swap it for the other one.
                memberFragment?.let {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.fl_content_frame, it, "MemberFragment")
                        .commitAllowingStateLoss()
                }
            } else {
                // 非会员
                nonMemberFragment?.let {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.fl_content_frame, it, "NonMemberFragment")
                        .commitAllowingStateLoss()
                }

                // The bottom bar stays hidden for VIP users. Only non-members get the purchase
                // button and the agreement text.
                binding.clBottom.visibility = View.VISIBLE
                initAgreement()

                membershipOrderPayActivityResultLauncher =
                    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                        if (it.resultCode == 200) {
                            val userInfo = GlobalSource.userInfo
                            if (userInfo != null) {
                                activity.refreshUserInfoAndMembershipStatus()
                            }
                        }
                    }

                binding.tvOk.apply {
                    // An end time of 0 counts as never subscribed, so the button reads purchase.
                    // Any other value gives the renew text and the renew tracking sub-source.
                    if (it.membershipEndTime == 0L) {
                        activity.subSource = "GO_TO_SUBSCRIBE"
                        text = activity.getText(R.string.member_purchase_now)
                    } else {
                        activity.subSource = "GO_TO_RENEW_BOTTOM"
                        text = activity.getText(R.string.member_renew_now)
                    }
                }

                binding.tvOk.setOnClickListener {

                    // An order request is made only when the agreement box is ticked and the
                    // non-member fragment returns a selected SKU. With no selection, the tap does
                    // nothing.
                    if (activity.binding.cbProtocol.isChecked) {
                        val selectSku =
                            activity.nonMemberFragment?.getSelectSku()
                        if (selectSku != null) {
                            activity.requestCreateOrder(selectSku)
                        }
                    } else {
                        // With the box unticked, confirming the dialog ticks the box and makes the
                        // same order request. Cancelling leaves everything as it was.
                        ExtendCustomDialog.showOpenMemberCheckProtocolDialog(activity,
                            object : DialogData.DialogClick {
                                override fun successful() {
                                    val selectSku =
                                        activity.nonMemberFragment?.getSelectSku()
                                    activity.binding.cbProtocol.isChecked = true
                                    if (selectSku != null) {
                                        activity.requestCreateOrder(selectSku)
                                    }
                                }

                                override fun cancel() {
                                }

                            })
                    }
                }
            }
        }

        // 颜色切换
        binding.llStatusBarBg.setBackgroundColor(getColor(R.color.white))
        binding.includeToolbarBg.setBackgroundColor(getColor(R.color.white))
        binding.llStatusBarBg.alpha = 0.0f
        binding.includeToolbarBg.alpha = 0.0f
        // Fades the white backgrounds in while scrolling. For example, scrollY 100 gives alpha
        // 0.25 and scrollY 200 gives 0.5. From 400 onward, alpha is set to 1 once and is then left
        // alone.
        binding.nsvMember.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->

            if (scrollY < 400) {
                val alpha = scrollY.toFloat() / 400
                activity.binding.llStatusBarBg.alpha = alpha
                activity.binding.includeToolbarBg.alpha = alpha
            } else if (activity.binding.llStatusBarBg.alpha != 1.0f) {
                activity.binding.llStatusBarBg.alpha = 1.0f
                activity.binding.includeToolbarBg.alpha = 1.0f
            }
        })
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
    }

    override fun getIntentExtras(intent: Intent?) {
    }

    override fun initData() {
    }

    override fun createPresenter(): MemberCenterPresenter {
        return MemberCenterPresenter(this, this)
    }

    /**
     * Called by the presenter after an order is created, with the chosen SKU and the new order ID.
     */
    override fun prepareGoToPay(sku: Sku, orderId: String) {
        goToOrderPayActivity(sku, orderId)
    }

    /**
     * Passes the order ID and SKU to the payment screen under the keys it reads. The tracking
     * event below is sent even when no launcher exists and no screen opens.
     */
    private fun goToOrderPayActivity(sku: Sku, orderId: String) {
        val launcher = membershipOrderPayActivityResultLauncher
        launcher?.let {
            val intent = Intent(this@MemberCenterActivity, MembershipOrderPayActivity::class.java)
            intent.putExtra("keyOrderId", orderId)
            intent.putExtra("keyOrderSku", sku as Parcelable)
            launcher.launch(intent)
        }

        // 点击立即开通打点
        BuryingPointBusiness.goToSubscribeMembership(
            "MEMBERSHIP_CENTER",
            subSource,
            "USER_CENTER"
        )
    }

    /**
     * Opens the user's order page in the hybrid web screen, with the order title. Its result goes
     * to the web-view launcher's refresh callback.
     */
    private fun gotoMembershipWebViewActivity() {
        val launcher = membershipWebViewActivityResultLauncher
        launcher?.let {
            val intent = Intent(this@MemberCenterActivity, HybridWebActivity::class.java)
            intent.putExtra("actionBarTitle", getString(R.string.member_mine_order))
            intent.putExtra("url", ZaltalorCloudApiConfig.ZALTALOR_MY_ORDER_URL)
            launcher.launch(intent)
        }
    }

    /**
     * Used for code 1117. The dialog cannot be cancelled. Its button dismisses the dialog and
     * opens the order page only when online; offline, the dialog stays open and a toast appears.
     */
    private fun showCreateOrderFailedDialog() {
        CustomDialog.Builder(this@MemberCenterActivity,
            DialogType.COMMON_TIP_STYLE,
            R.style.custom_dialog_style).setTitle(ResString.getString(
            R.string.PT_Main_AddDevice_Tips))
            .setMessage(ResString.getString(R.string.order_you_have_a_pending_payment_order))
            .setPositiveButtonText(getString(R.string.order_go_to_process))
            .setCancelable(false).setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                    if (NetworkUtils.isConnected()) {
                        dialog.dismiss()
                        gotoMembershipWebViewActivity()
                    } else {
                        getString(com.zaltalor.cloud.R.string.net_not_connected).toastShort()
                    }
                }
            }).show()
    }

    /**
     * Used for code 1118. The single button dismisses the dialog and refreshes membership status,
     * so the screen shows the server's current state.
     */
    private fun showOrderExistingDialog() {
        CustomDialog.Builder(this@MemberCenterActivity,
            DialogType.COMMON_ONE_BUTTON_TIP_STYLE,
            R.style.custom_dialog_style).setTitle(ResString.getString(
            R.string.PT_Main_AddDevice_Tips))
            .setMessage(ResString.getString(R.string.order_do_not_duplicate_your_purchase))
            .setCancelable(false).setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                    dialog.dismiss()
                    refreshUserInfoAndMembershipStatus()
                }
            }).show()
    }

    /**
     * Only codes 1117 and 1118 show a dialog. Every other code, and the message in all cases, is
     * ignored.
     */
    override fun createOrderFailed(code: Int, message: String?) {
        when (code) {
            1117 -> {
                showCreateOrderFailedDialog()
            }

            1118 -> {
                showOrderExistingDialog()
            }
        }
    }

    private fun requestCreateOrder(sku: Sku) {
        // These device fields stay empty strings when no online device is known. They are sent
        // with the order request in any case.
        var sixChipId: String = ""
        var printPid: String = ""
        var printSn: String = ""
        val bonjourUtils: BonjourUtils = BonjourUtils.getInstance()
        if (bonjourUtils.isHasDevice) {
            val printBonjour = bonjourUtils.onLineDevice
            sixChipId = printBonjour.printSeriesName
            //pid
            printPid = printBonjour.pidptValue.toString()
            printSn = printBonjour.printerSN
            //序列号为空时取状态信息中的序列号
            if (printSn.isEmpty()) {
                printSn = printBonjour.statusStatic.serialNumber
            }
        }
        // The order is requested only when online. Otherwise a toast appears and nothing is sent.
        if (NetworkUtils.isConnected()) {
            mPresenter.createOrder(
                sku,
                sixChipId,
                printPid,
                printSn,
                "MEMBERSHIP_CENTER",
                "MEMBERSHIP_CENTER"
            )
        } else {
            getString(com.zaltalor.cloud.R.string.net_not_connected).toastShort()
        }
    }

    /**
     * Asks the presenter for fresh user info and passes the result, which may be null, to
     * refreshMembershipStatus. Result callbacks, both dialogs' flows and the error view's retry
     * all go through this method.
     */
    fun refreshUserInfoAndMembershipStatus() {
        val activity = this
        mPresenter.requestUserInfo { info ->
            activity.refreshMembershipStatus(info)
        }
    }

    /**
     * A null userInfo changes nothing. Otherwise replace swaps in the fragment that matches the
     * VIP flag, asks it to reload membership info, and shows or hides the bottom bar. If initView
     * had no user info, both fragments are null, so only the bottom bar changes.
     */
    private fun refreshMembershipStatus(userInfo: UserInfo?) {
        userInfo?.let {
            // VIP会员
            if (it.isVip) {
                memberFragment?.let {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fl_content_frame, it, "MemberFragment")
                        .commitAllowingStateLoss()
                }

                memberFragment?.let {
                    it.loadMembershipInfo()
                }

                binding.clBottom.visibility = View.GONE
            } else {
                // 非会员
                nonMemberFragment?.let {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fl_content_frame, it, "NonMemberFragment")
                        .commitAllowingStateLoss()
                }
                nonMemberFragment?.let {
                    it.loadMembershipInfo()
                }
                binding.clBottom.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the scroll content and the bottom bar behind the error layout. Its retry button calls
     * the user info refresh again and ignores fast double taps.
     */
    fun displayNetErrorContentView() {
        binding.includeContentError.root.visibility = View.VISIBLE
        binding.nsvMember.visibility = View.GONE
        binding.clBottom.visibility = View.GONE
        val activity = this
        binding.includeContentError.tvDo.setOnClickListener {
            if (CommonUtils.isFastDoubleClick) {
                return@setOnClickListener
            }

            activity.refreshUserInfoAndMembershipStatus()
        }
    }

    /**
     * Shows the scroll content again without touching the bottom bar, whose visibility comes from
     * initView or refreshMembershipStatus.
     */
    fun displayContentView() {
        binding.includeContentError.root.visibility = View.INVISIBLE
        binding.nsvMember.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 同意会员服务协议
     */
    private fun initAgreement() {
        // 同意会员服务协议
        val activity = this
        // Makes only the agreement name inside the formatted sentence clickable. For example, with
        // the sentence "Read and agree to Terms" and agreeStr "Terms", the span covers indices 18
        // to 23.
        val agreeStr = getString(R.string.member_service_agreement)
        val contentStr =
            String.format(getString(R.string.member_read_and_agree), agreeStr)
        val spannableString = SpannableString(contentStr)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 会员协议
                StartJumpActivity.MembershipAgreementActivity(activity)
            }

            // Colors the link with the app's main blue and removes the default underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = activity.getColor(R.color.app_main_color_blue)
                ds.isUnderlineText = false
            }
        }, spannableString.indexOf(agreeStr), spannableString.indexOf(agreeStr)
                + agreeStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val protocolTextView = binding.tvProtocol
        // The ClickableSpan gets taps only when the TextView uses LinkMovementMethod.
        protocolTextView.movementMethod = LinkMovementMethod.getInstance()
        protocolTextView.text = spannableString
    }
}
