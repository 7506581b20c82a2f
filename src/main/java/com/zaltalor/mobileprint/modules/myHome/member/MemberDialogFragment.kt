/*
 * A membership purchase dialog: it shows the sku packages and rights returned by MemberPresenter,
 * lets the user pick one package, and once the service agreement is accepted asks the presenter to
 * create an order. initView builds both adapters over mSkuList and mMemberRightsList before
 * loadMembershipInfo runs, so the refill in onGetMemberResourceInfo reaches them. A created order
 * leads to prepareGoToPay, which opens the pay screen. A failed order leads to createOrderFailed,
 * which may open the pending-order web page. Result codes from either screen are turned into calls
 * on mPayResultCallBack.
 */
package com.zaltalor.mobileprint.modules.myHome.member

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.PrintBonjour
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.NetworkUtils
import com.example.model_common.GlobalSource
import com.zaltalor.api.inter.PayResultCallBack
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.entity.MemberPrintCount
import com.zaltalor.entity.MemberResourceEntity
import com.zaltalor.entity.Resource
import com.zaltalor.entity.Sku
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseDialogFragment
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.DialogFragmentMemberBinding
import com.zaltalor.mobileprint.hybrid.HybridWebActivity
import com.zaltalor.mobileprint.modules.myHome.membership.MembershipOrderPayActivity
import com.zaltalor.mobileprint.widget.HorizontalDecoration
import dialog.CustomDialog
import dialog.DialogData
import dialog.DialogType
import dialog.ExtendCustomDialog
import dialog.OnDialogClickListener
import lld.BonjourUtils
import utils.ResString

class MemberDialogFragment:
    AppBaseDialogFragment<IMemberView, MemberPresenter, DialogFragmentMemberBinding>(), IMemberView {
    /**
     * Created in initMemberPackageAdapter over mSkuList; until then, refreshes through this field
     * do nothing.
     */
    private var mMemberPackageAdapter: MemberPackageAdapter?=null
    private var mMemberRightsAdapter: MemberRightsAdapter?=null
    /**
     * Set by the caller after newInstance; when null, pay results are not reported, but a
     * successful payment still dismisses the dialog.
     */
    var mPayResultCallBack:PayResultCallBack?=null
    private var membershipOrderPayActivityResultLauncher: ActivityResultLauncher<Intent>?=null
    private var membershipWebViewActivityResultLauncher: ActivityResultLauncher<Intent>?=null
    private val TAG = javaClass.simpleName
    /**
     * Normalized source tag, filled in onCreate; it is sent with createOrder and with the
     * analytics events in prepareGoToPay.
     */
    private var from = ""
    /**
     * Resource grade forwarded unchanged to createOrder.
     */
    private var mResourceGrade : String = ""
    companion object {
        @JvmStatic
        fun newInstance(from: String, resourceGrade: String?) = MemberDialogFragment().apply {
            arguments = Bundle().apply {
                putString(keyFrom, from)
                putString("keyResourceGrade", resourceGrade)
            }
        }

        const val keyFrom = "keyFrom"
    }

    override fun createPresenter(): MemberPresenter {
        return MemberPresenter(this)
    }

    override fun setContentViewId(): Int {
        return R.layout.dialog_fragment_member
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, which is why it sits in onCreate and not in
        // onStart.
        setStyle(STYLE_NORMAL, R.style.theme_dialog_alert)
        val sourceFrom = arguments?.getString(keyFrom, "").toString()
        mResourceGrade = arguments?.getString("keyResourceGrade", "").toString()
        // Maps the caller tag to the value sent with orders, e.g. "HistoryFragment" becomes
        // "HISTORY_RECORD"; any other tag becomes "".
        from = when (sourceFrom) {
            "HistoryFragment" -> {
                "HISTORY_RECORD"
            }
            "PRACTICE" -> {
                "PRACTICE"
            }
            "USER_CENTER" -> {
                "USER_CENTER"
            }
            "EXAM" -> {
                "EXAM"
            }
            else -> {
                ""
            }
        }

        // Result codes: 200 = paid, 201 = cancelled, 202 = failed
        membershipWebViewActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any code other than 200, 201 or 202, such as a plain back press, invokes no
            // callback. Only success dismisses, so after a cancel or failure the user can pick
            // again.
            when(it.resultCode) {
                200 -> {
                    mPayResultCallBack?.paymentSuccess()
                    dismiss()
                }
                201 -> {
                    mPayResultCallBack?.paymentCancel()
                }
                202 -> {
                    mPayResultCallBack?.paymentFail()
                }
            }
        }
        // Both launchers are registered in onCreate because registerForActivityResult has to be
        // called before the fragment is started. This one receives the result of
        // MembershipOrderPayActivity, handled like the web result.
        membershipOrderPayActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when(it.resultCode) {
                200 -> {
                    mPayResultCallBack?.paymentSuccess()
                    dismiss()
                }
                201 -> {
                    mPayResultCallBack?.paymentCancel()
                }
                202 -> {
                    mPayResultCallBack?.paymentFail()
                }
            }
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogFragmentMemberBinding {
        return DialogFragmentMemberBinding.inflate(inflater)
    }

    override fun onStart() {
        // Sets full width and bottom gravity before super.onStart, which shows the dialog. This
        // makes it a bottom sheet; it needs a dialog with a window.
        dialog!!.window!!.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
            dialog!!.window!!.attributes = this
        }

        super.onStart()
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The button text depends on VIP state: renew for members, purchase otherwise.
        val userInfo = GlobalSource.userInfo
        if(userInfo?.isVip() == true) {
            binding.tvOk.text = getString(R.string.member_renew_now)
        }else {
            binding.tvOk.text = getString(R.string.member_purchase_now)
        }
        initAgreement()
        initMemberPackageAdapter()
        initMemberRightsAdapter()
        initListener()
        loadMembershipInfo()
    }

    private fun initListener() {
        binding.ivCancel.setOnClickListener{
            dismiss()
        }
        // Only the first sku with select set is ordered; if none is selected, the tap does
        // nothing.
        binding.tvOk.setOnClickListener{
            if (binding.cbProtocol.isChecked) {
                mSkuList.firstOrNull{
                    it.select
                }?.let {
                    requestCreateOrder(it)
                }
            } else {
                // When the agreement box is unchecked, the confirm dialog's positive action ticks
                // the box and then orders the selected sku. Cancel leaves everything unchanged.
                ExtendCustomDialog.showOpenMemberCheckProtocolDialog(mActivity, object : DialogData.DialogClick {
                    override fun successful() {
                        val selectedSku = mSkuList.firstOrNull{
                            it.select
                        }
                        binding.cbProtocol.isChecked = true
                        selectedSku?.let {
                            requestCreateOrder(it)
                        }
                    }

                    override fun cancel() {

                    }

                })
            }
        }
    }

    private fun initAgreement() {
        // 需要点击的大标题的文字
        val titleStr = getString(R.string.member_service_agreement)
        // 需要点击的开始文字到最后文字的内容
        val content: String = java.lang.String.format(getString(R.string.member_read_and_agree), titleStr)
        // The span covers only the agreement title inside the formatted sentence, so only that
        // part of the text reacts to taps.
        val spannableStringPrivacy = SpannableString(content)
        // 开始点击文本字符串
        val indexStart = content.indexOf(titleStr)
        // 结束点击文本字符串
        val indexEnd = indexStart + titleStr.length
        spannableStringPrivacy.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity?.let {
                    StartJumpActivity.MembershipAgreementActivity(it)
                }
            }
            // Draws the link in the app's main blue without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = mActivity.getColor(R.color.app_main_color_blue)
                ds.isUnderlineText = false
            }
        }, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod, the ClickableSpan would draw but never receive clicks.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.tvProtocol.text = spannableStringPrivacy
    }

    /**
     * Both lists are cleared and refilled in place, because the adapters hold these same
     * instances. A null entity or null sub-list leaves the matching list empty.
     */
    override fun onGetMemberResourceInfo(memberResourceEntity: MemberResourceEntity?) {
        super.onGetMemberResourceInfo(memberResourceEntity)
        mSkuList.clear()
        mMemberRightsList.clear()
        memberResourceEntity?.skuList?.let {
            mSkuList.addAll(it)
        }
        memberResourceEntity?.resourceList?.let {
            mMemberRightsList.addAll(it)
        }
        updateMemberShipSkuData()
        updateMemberRightsData()
    }

    /**
     * The pay screen gets the order id and sku as extras, and its result arrives in
     * membershipOrderPayActivityResultLauncher. The analytics event is sent even when the fragment
     * is detached and nothing is launched.
     */
    override fun prepareGoToPay(sku: Sku, orderId: String) {
        activity?.let {
            membershipOrderPayActivityResultLauncher?.let { launcher ->
                val intent = Intent(it, MembershipOrderPayActivity::class.java).apply {
                    putExtra("keyOrderId", orderId)
                    putExtra("keyOrderSku", sku)
                }
                launcher.launch(intent)
            }
        }
        val userInfo = GlobalSource.userInfo
        if(userInfo?.isVip() == true) {
            BuryingPointBusiness.goToSubscribeMembership("PURCHASE_DIALOG", "GO_TO_RENEW", from)
        }else {
            BuryingPointBusiness.goToSubscribeMembership("PURCHASE_DIALOG", "GO_TO_SUBSCRIBE", from)
        }
    }

    /**
     * Opens the order web page titled "my orders"; its result is handled by the web launcher
     * registered in onCreate.
     */
    private fun gotoMembershipWebViewActivity() {
        membershipWebViewActivityResultLauncher?.let {
            val intent = activity?.let {
                Intent(it, HybridWebActivity::class.java).apply {
                    putExtra("actionBarTitle", getString(R.string.member_mine_order))
                }
            }
            it.launch(intent)
        }
    }

    /**
     * Shown for error 1117, a pending unpaid order. The positive button closes the dialog and
     * opens the order page only when the network is connected; otherwise it shows a toast and the
     * dialog stays open.
     */
    private fun showCreateOrderFailedDialog() {
        activity?.let { activity ->
            CustomDialog.Builder(activity, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style)
                .setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
                .setMessage(ResString.getString(R.string.order_you_have_a_pending_payment_order))
                .setPositiveButtonText(getString(R.string.order_go_to_process)).setCancelable(false)
                .setOnPositiveButtonListener(object : OnDialogClickListener {
                    override fun onClick(builder: CustomDialog.Builder, any: Any) {
                        if (NetworkUtils.isConnected()) {
                            builder.dismiss()
                            gotoMembershipWebViewActivity()
                        }else {
                            getString(com.zaltalor.cloud.R.string.net_not_connected).toastShort()
                        }
                    }
                }).show()
        }
    }

    /**
     * Shown for error 1118, a duplicate purchase; its single button only closes the tip.
     */
    private fun showOrderExistingDialog() {
        activity?.let { activity ->
            CustomDialog.Builder(activity, DialogType.COMMON_ONE_BUTTON_TIP_STYLE, R.style.custom_dialog_style)
                .setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
                .setMessage(ResString.getString(R.string.order_do_not_duplicate_your_purchase)).setCancelable(false)
                .setOnPositiveButtonListener(object : OnDialogClickListener {
                    override fun onClick(builder: CustomDialog.Builder, any: Any) {
                        builder.dismiss()
                    }
                }).show()
        }
    }

    override fun createOrderFailed(code: Int, message: String?) {
        // Only 1117 and 1118 produce a dialog; every other code shows nothing here.
        when (code) {
            1117 -> {
                showCreateOrderFailedDialog()
            }

            1118 -> {
                showOrderExistingDialog()
            }

            else -> {

            }
        }
    }

    override fun onQueryMemberPrintCount(memberPrintCount: MemberPrintCount?) {
        super.onQueryMemberPrintCount(memberPrintCount)
    }
    /**
     * Gathers printer details from the online Bonjour device when one exists; otherwise all three
     * stay "". The presenter is called only while the network is connected, with from passed for
     * both source arguments.
     */
    internal fun requestCreateOrder(sku: Sku) {
        var printerModelId: String = ""
        var pidptValue: String = ""
        var printerSN: String = ""
        if (BonjourUtils.getInstance().isHasDevice) {
            val device: PrintBonjour = BonjourUtils.getInstance().onLineDevice
            printerModelId = device.printSeriesName
            pidptValue = device.pidptValue.toString()
            printerSN = device.printerSN
            // When the device reports no SN, the serial number from its static status is used
            // instead.
            if (printerSN.isEmpty()) {
                printerSN = device.statusStatic.serialNumber
            }
        }
        if(NetworkUtils.isConnected()) {
            mPresenter.createOrder(sku, printerModelId, pidptValue, printerSN, mResourceGrade, from, from)
        }else {
            getString(com.zaltalor.cloud.R.string.net_not_connected).toastShort()
        }
    }
    /**
     * Prefers the first sku tagged "Y001". Otherwise it falls back to the first sku and shows the
     * first-purchase hint only if that sku is tagged "R001". Example: tags [R001, Y001] select the
     * second sku and leave the hint as it was.
     */
    private fun setupDefaultSelectSku() {
        val recommendSkuMonthList = mSkuList.filter {
            it.skuInfo?.tagType == "Y001"
        }
        if(recommendSkuMonthList.isNotEmpty()) {
            recommendSkuMonthList.first().select = true
        }else {
            // An empty list leaves nothing selected, so tvOk will do nothing.
            if (mSkuList.isEmpty()) {
                return
            }
            // 不是推荐的，默认选第一个，如果是首充，显示首充提示
            mSkuList.first().select = true
            if(mSkuList.first().skuInfo?.tagType == "R001") {
                binding.tvMemberFirstPurchaseDiscountHint.visibility = View.VISIBLE
            }else {
                binding.tvMemberFirstPurchaseDiscountHint.visibility = View.GONE
            }
        }
    }
    /**
     * Both callbacks are empty; loaded data arrives through onGetMemberResourceInfo.
     */
    private fun loadMembershipInfo() {
        mPresenter.getMemberResourceInfo(doOnSuccess = {

        }, doOnError = {

        })
    }
    /**
     * Shared with the adapters by reference; only mutate these lists, never reassign them.
     */
    private val mSkuList = ArrayList<Sku>()
    private val mMemberRightsList = ArrayList<Resource>()
    private fun updateMemberShipSkuData() {
        // Selection is set before notifying, so the first bind already shows the default package.
        setupDefaultSelectSku()
        mMemberPackageAdapter?.notifyDataSetChanged()
    }

    private fun initMemberPackageAdapter() {
        mMemberPackageAdapter = MemberPackageAdapter(requireContext(), mSkuList)
        binding.rvMemberPackage.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.rvMemberPackage.addItemDecoration(HorizontalDecoration(ConvertUtils.dp2px(8f), 0, ConvertUtils.dp2px(16f)))
        mMemberPackageAdapter?.bindToRecyclerView(binding.rvMemberPackage)
        // Keeps exactly one package selected. A tap on the selected one only logs. Otherwise every
        // selected item is cleared and redrawn, the tapped one is selected, and the first-purchase
        // hint follows its "R001" tag.
        mMemberPackageAdapter?.setOnItemClickListener { adapter, _, position ->
            if(mSkuList[position].select) {
                PtLogUtils.e(TAG, "会员套餐-切换-切换已选中套餐")
            }else {
                mSkuList.forEachIndexed { index, sku ->
                    if (sku.select) {
                        sku.select = false
                        adapter.notifyItemChanged(index)
                    }
                }
                mSkuList[position].select = true
                if(mSkuList[position].skuInfo?.tagType == "R001") {
                    binding.tvMemberFirstPurchaseDiscountHint.visibility = View.VISIBLE
                }else {
                    binding.tvMemberFirstPurchaseDiscountHint.visibility = View.GONE
                }
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun updateMemberRightsData() {
        // Columns equal the number of rights, at least 1 and capped at 4. For example, 3 rights give 3 columns in
        // one row, and 7 rights give 4 columns over 2 rows.
        val spanCount = if(mMemberRightsList.size < 4) {
            mMemberRightsList.size.coerceAtLeast(1)
        }else {
            4
        }
        // Every right is marked for display before the grid is redrawn.
        for (mMemberRights in mMemberRightsList) {
            mMemberRights.userDisplay = true
        }
        // A new GridLayoutManager is set on each refresh so the column count follows the current
        // list size.
        binding.rvRights.layoutManager = GridLayoutManager(activity, spanCount)
        // Redraws the items now in the list; when it is empty, the range has zero items.
        mMemberRightsAdapter?.notifyItemRangeChanged(0, mMemberRightsList.size)
    }

    private fun initMemberRightsAdapter() {
        // Uses the dialog-specific item layout for the rights grid.
        mMemberRightsAdapter = MemberRightsAdapter(requireContext(), mMemberRightsList, R.layout.item_member_rights_in_dialog)
        mMemberRightsAdapter?.bindToRecyclerView(binding.rvRights)
    }

    override fun getBundleValues(bundle: Bundle?) {
    }
}
