/*
 * Shows a paginated preview of a paper identified by the intent extras, and lets the user print
 * the student version, the answer version or the full ("normal") version. The presenter generates
 * the paper file and renders its pages into a list that the adapter shares, reporting each page
 * back through renderProgress. On a print tap, the two checkboxes pick the paper type, the
 * membership rules for the companion fileType are checked, and a cached or newly generated file
 * path is sent to the print screen. The print button's enabled state, background and label are all
 * set in setPrintButtonStatus, and the tracking event is derived from that label.
 */
package com.zaltalor.mobileprint.modules.content.filepreview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.ConvertUtils
import com.example.model_common.GlobalSource
import com.example.model_common.permission.PermissionPopupInfoEnum
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.api.inter.PayResultCallBack
import com.zaltalor.cloud.api.bean.UserInfo
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityFilePreviewBinding
import com.zaltalor.mobileprint.modules.myHome.member.MemberDialogFragment
import com.zaltalor.mobileprint.widget.LineItemDecoration
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import lanviRex.getCurrentPositionWhenVertical
import lld.BonjourUtils
import utils.HttpApiUtils
import utils.IntentUtils
import utils.SystemFunctionSwitchCheckUtils

class FilePreviewActivity :
    AppBaseActivity<IFilePreviewView, FilePreviewPresenter, ActivityFilePreviewBinding>(),
    IFilePreviewView {

    /**
     * Kept so the "no printer added" dialog built on each failed print attempt stays referenced
     * while it is shown.
     */
    private var mNotConnectedPrinterDialog: CustomDialog.Builder? = null
    private var mAdapter: FilePreviewAdapter? = null

    private var mFrom: String? = null

    /**
     * Lateinit, but getIntentExtras always assigns it, falling back to an empty string, so it must
     * run before initData or any print tap reads it.
     */
    private lateinit var mPageIdEnc: String
    private lateinit var mSource: String

    /**
     * Total page count from the last renderProgress call; together with mCurrentNum it forms the
     * "current/total" progress text.
     */
    private var mPageTotal = 1
    private var mCurrentNum = 1


    private var mResourceType: String? = null
    private var mResourceGrade: String? = null

    /**
     * Paper type chosen at the last print tap; prepareGoToPrint regenerates the paper with it when
     * no cached file exists.
     */
    private var mPaperType = "student"

    companion object {
        /**
         * Companion state shared by every instance: it picks the initial checkbox state in
         * initView and the paper type first generated in initData.
         */
        var INIT_PAPER_TYPE = "student"

        //会员文件，非会员点击后弹出会员购买弹窗
        const val VIP_FILE = 5

        //限时免费文件
        const val LIMIT_FREE_FILE = 6

        //免费文件，没有限制
        const val FREE_FILE = 7

        /**
         * Overwritten from the keyFileType extra in initView and read afterwards by
         * setPrintButtonStatus and confirmMembershipAndGoToPrint; an absent extra means FREE_FILE.
         */
        var fileType = FREE_FILE
        const val keyFileType = "keyFileType"
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityFilePreviewBinding {
        return ActivityFilePreviewBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only the top padding is set, to push the title bar below the area reported by
        // getTitleBarLayoutPaddingTop.
        binding.includeTitle.titleLayout.setPadding(
            0, getTitleBarLayoutPaddingTop(), 0, 0
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.file_preview))
        initFileType()
        // "normal" checks both boxes and "answer" checks only the answer box; any other value,
        // including the default "student", checks only the title box.
        when (INIT_PAPER_TYPE) {
            "normal" -> {
                binding.cbTitle.isChecked = true
                binding.cbAnswer.isChecked = true
            }
            "answer" -> {
                binding.cbTitle.isChecked = false
                binding.cbAnswer.isChecked = true
            }
            else -> {
                binding.cbTitle.isChecked = true
                binding.cbAnswer.isChecked = false
            }
        }
        setPrintButtonStatus(true)
    }

    private fun initFileType() {
        fileType = intent.getIntExtra(keyFileType, FREE_FILE)
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        // Both checkboxes share one handler so the print button is re-evaluated whichever box
        // changes.
        binding.cbTitle.setOnCheckedChangeListener { _, _ ->
            checkBoxChanged()
        }
        binding.cbAnswer.setOnCheckedChangeListener { _, _ ->
            checkBoxChanged()
        }

        binding.tvPrint.setOnClickListener {
            // Title only gives "student" and answer only gives "answer"; everything else falls to
            // "normal". Both unchecked cannot print, because checkBoxChanged disables the button
            // in that case.
            mPaperType =
                if (binding.cbTitle.isChecked && !binding.cbAnswer.isChecked) {
                    "student"
                } else if (!binding.cbTitle.isChecked && binding.cbAnswer.isChecked) {
                    "answer"
                } else {
                    "normal"
                }

            confirmMembershipAndGoToPrint(mPresenter.getCachePath(mPaperType))
            // Runs after the membership check has already started, so the event label comes from
            // the button text as set by setPrintButtonStatus.
            setBuryingPointBusiness()
        }
    }

    /**
     * 权限请求
     */
    private fun requestPermissionToJumpIxteMexActivity(activity: Activity) {
        PermissionRequestWrap.requestPermissionToIxteMex(
            activity,
            false,
            false,
            null,
            {
                // The first lambda and the BLUE_TOOTH_SCAN case of the second run the same check,
                // and both open the device search screen only when checkCanIxteMex returns true.
                val checkCanIxteMex =
                    SystemFunctionSwitchCheckUtils.checkCanIxteMex(activity, true, null, null)
                if (checkCanIxteMex) {
                    StartJumpActivity.WifiSearchActivity(activity)
                }
            },
            {
                // The second lambda receives a PermissionPopupInfoEnum and continues only for
                // BLUE_TOOTH_SCAN; any other value does nothing.
                if (it == PermissionPopupInfoEnum.BLUE_TOOTH_SCAN) {
                    val checkCanIxteMex = SystemFunctionSwitchCheckUtils.checkCanIxteMex(
                        activity,
                        true,
                        null,
                        null
                    )
                    if (checkCanIxteMex) {
                        StartJumpActivity.WifiSearchActivity(activity)
                    }
                }
            }
        )
    }

    /**
     * 没有添加设备弹窗
     */
    private fun showNoPrinterAddDialog(activity: Activity) {
        mNotConnectedPrinterDialog =
            CustomDialog.Builder(this, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style)
                .setCancelable(true)
                .setTitle(getString(R.string.PT_Main_AddDevice_Tips))
                .setMessage(getString(R.string.tip_printer_not_connected))
                .setPositiveButtonText(getString(R.string.PT_StartAdd_Btn))
                .setOnPositiveButtonListener(object : OnDialogClickListener {
                    override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                        dialog.dismiss()
                        // The dialog is dismissed first, then the permission flow starts on the
                        // activity that was passed in.
                        requestPermissionToJumpIxteMexActivity(activity)
                    }
                })
        mNotConnectedPrinterDialog?.show()
    }

    private fun goToPrint(cachePath: String, membershipResourceLevel: Int) {
        // Forwards to the print screen only when BonjourUtils reports a device; otherwise the user
        // is offered the add-device dialog instead of printing.
        if (BonjourUtils.getInstance().isHasDevice()) {
            val paths = arrayListOf(cachePath)
            IntentUtils.printActivityForward(
                this,
                paths,
                membershipResourceLevel = membershipResourceLevel,
                from = mFrom,
                pageIdEnc = mPageIdEnc,
                resourceType = mResourceType
            )
        } else {
            showNoPrinterAddDialog(this)
        }
    }

    private fun prepareGoToPrint(cachePath: String?, membershipResourceLevel: Int) {
        // Null or empty means the presenter has no file for this paper type yet, so one is
        // generated with the current mPaperType, and printing continues in its callback with the
        // new path.
        if (cachePath.isNullOrEmpty()) {
            mPresenter.createPaperView(
                mPageIdEnc,
                mSource,
                mPaperType
            ) { filePath ->
                goToPrint(filePath, membershipResourceLevel)
            }
        } else {
            goToPrint(cachePath, membershipResourceLevel)
        }
    }

    private fun showPurchaseMembershipDialog() {
        val keyFrom = intent.getStringExtra("keyFrom")
        // Without a "keyFrom" extra no membership dialog is shown and the tap has no visible
        // effect.
        keyFrom?.let {
            val memberDialogFragment = MemberDialogFragment.newInstance(keyFrom, mResourceGrade)
            memberDialogFragment.mPayResultCallBack = object : PayResultCallBack {
                override fun paymentSuccess() {
                    // Redraws the button after a successful payment, since setPrintButtonStatus
                    // reads GlobalSource.userInfo again and can now pick the plain print label.
                    setPrintButtonStatus(true)
                }

                override fun paymentCancel() {
                }

                override fun paymentFail() {
                }
            }

            // commitAllowingStateLoss lets the dialog be added even if the activity state has
            // already been saved, instead of throwing.
            supportFragmentManager.beginTransaction().add(
                memberDialogFragment,
                "MemberDialogFragment"
            ).commitAllowingStateLoss()
        }
    }

    private fun confirmMembershipAndGoToPrint(
        cachePath: String?
    ) {
        // With no user info the tap returns without printing or showing any dialog.
        val mUserInfo = GlobalSource.userInfo ?: return
        when (fileType) {
            VIP_FILE -> {
                // Non-VIP users on a VIP file get the purchase dialog only after the network check
                // passes; VIP users print with membership level 1, and every other file type
                // prints with level 0.
                if (mUserInfo.isNotVip()) {
                    HttpApiUtils.netWorkIsReallyWork(this) {
                        showPurchaseMembershipDialog()
                    }
                } else {
                    prepareGoToPrint(cachePath, 1)
                }
            }
            LIMIT_FREE_FILE -> {
                prepareGoToPrint(cachePath, 0)
            }
            else -> {
                prepareGoToPrint(cachePath, 0)
            }
        }
    }

    private fun setBuryingPointBusiness() {
        // Matches the label that setPrintButtonStatus put on the button, so the event reflects
        // what the user saw: for example, a non-VIP user whose membership end time is 0 on a VIP
        // file sends "SUBSCRIBE_VIP"; unknown text sends an empty label.
        val itemPath =
            when (binding.tvPrint.text) {
                getText(R.string.after_subscribe_learn_zone_print) -> {
                    "SUBSCRIBE_VIP"
                }
                getText(R.string.after_renewal_subscribe_learn_zone_print) -> {
                    "GO_TO_RENEW"
                }
                getText(R.string.limited_time_free_printing),
                getText(R.string.PT_Print_Btn) -> {
                    "PRINT"
                }
                else -> {
                    ""
                }
            }
        BuryingPointBusiness.filePreviewPrint(itemPath)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.destroy()
    }

    override fun createPresenter(): FilePreviewPresenter {
        return FilePreviewPresenter(this, this)
    }

    override fun initData() {
        // The first generation uses INIT_PAPER_TYPE, not the checkbox-derived mPaperType. On
        // success the button is enabled and the PDF is rendered page by page into mBeanList.
        mPresenter.createPaperView(
            mPageIdEnc,
            mSource,
            INIT_PAPER_TYPE
        ) { filePath ->
            onGetPaperViewSuccess()

            mPresenter.pdfRender(filePath)
        }

        // The adapter holds the presenter's mBeanList, so pages the presenter appends become
        // visible through the notifyItemInserted calls in renderProgress.
        mAdapter = FilePreviewAdapter(this, mPresenter.mBeanList)
        binding.rvContent.run {
            layoutManager = LinearLayoutManager(this@FilePreviewActivity)
            addItemDecoration(
                LineItemDecoration(
                    ConvertUtils.dp2px(32f),
                    ConvertUtils.dp2px(16f),
                    getColor(R.color.transparent)
                )
            )
            adapter = mAdapter
        }
        // The callback gives a zero-based position, for example 4, which shows as page 5 ("5/12"
        // with 12 pages); the text is only rewritten when the page actually changes.
        binding.rvContent.getCurrentPositionWhenVertical {
            if (mCurrentNum != it + 1) {
                mCurrentNum = it + 1
                binding.tvProgress.text = "$mCurrentNum/$mPageTotal"
            }
        }
    }

    override fun getIntentExtras(intent: Intent?) {
        val bundle = intent?.extras
        mFrom = bundle?.getString("keyFrom") ?: ""
        mPageIdEnc = bundle?.getString("paperIdEnc") ?: ""
        mSource = bundle?.getString("source") ?: ""
        mResourceType = bundle?.getString("keyResourceType") ?: ""
        mResourceGrade = bundle?.getString("keyResourceGrade") ?: ""
        // Empty values are only logged; the screen continues, and the presenter receives the empty
        // strings.
        if (mPageIdEnc.isEmpty() || mSource.isEmpty()) {
            Log.e(TAG, "getIntentExtras, exist empty value, pageIdEnc: $mPageIdEnc, source: $mSource")
        }
    }

    /**
     * Called once per rendered page. mBeanList must already contain the new page, because the last
     * index is taken as the inserted row; for example, after the third page, size 3 notifies row
     * 2.
     */
    override fun renderProgress(current: Int, total: Int) {
        mPageTotal = total
        binding.tvProgress.text = "$mCurrentNum/$mPageTotal"
        // The progress label starts hidden and is shown on the first rendered page.
        if (binding.tvProgress.visibility != View.VISIBLE) {
            binding.tvProgress.visibility = View.VISIBLE
        }
        mAdapter?.notifyItemInserted(mPresenter.mBeanList.size - 1)
    }

    override fun onGetPaperViewSuccess() {
        setPrintButtonStatus(true)
    }


    private fun checkBoxChanged() {
        // The button is only switched when its state must change, which avoids redrawing it on
        // every checkbox toggle.
        val isEnable = binding.tvPrint.isEnabled
        if (!binding.cbTitle.isChecked && !binding.cbAnswer.isChecked) {
            if (isEnable) {
                setPrintButtonStatus(false)
            }
        } else {
            if (!isEnable) {
                setPrintButtonStatus(true)
            }
        }
    }

    /**
     * When enabled, VIP_FILE, LIMIT_FREE_FILE and FREE_FILE each set their background here.
     */
    private fun setPrintButtonStatus(isEnabled: Boolean) {
        // Read fresh on each call, so membership changes after a payment are picked up. A null
        // user gets the renew label on VIP files and on limited-free files.
        val mUserInfo: UserInfo? = GlobalSource.userInfo
        binding.tvPrint.isEnabled = isEnabled
        if (isEnabled) {
            // A fileType other than the three constants leaves the background and label unchanged,
            // and only the text color is set.
            when (fileType) {
                VIP_FILE -> {
                    binding.tvPrint.setBackgroundResource(R.mipmap.bg_vip_button)
                }
                LIMIT_FREE_FILE -> {
                    if (mUserInfo != null && mUserInfo.isVip()) {
                        binding.tvPrint.setBackgroundResource(R.mipmap.bg_vip_button)
                    } else {
                        binding.tvPrint.setBackgroundResource(R.drawable.bg_button_enabled)
                    }
                }
                FREE_FILE -> {
                    binding.tvPrint.setBackgroundResource(R.drawable.bg_button_enabled)
                }
            }
            binding.tvPrint.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            binding.tvPrint.background = ContextCompat
                .getDrawable(this, R.drawable.bg_button_disabled)
            binding.tvPrint.setTextColor(
                ContextCompat
                    .getColor(this, R.color.forbidden_text_color)
            )
        }
        // The label is chosen whether or not the button is enabled. For VIP files: VIP users see
        // the print label, a membership end time of 0 means subscribe, and any other end time
        // means renew.
        when (fileType) {
            VIP_FILE -> {
                binding.tvPrint.text =
                    if (mUserInfo != null && mUserInfo.isVip()) {
                        getText(R.string.PT_Print_Btn)
                    } else if (mUserInfo != null && mUserInfo.getMembershipEndTime() == 0L) {
                        getText(R.string.after_subscribe_learn_zone_print)
                    } else {
                        getText(R.string.after_renewal_subscribe_learn_zone_print)
                    }
            }

            LIMIT_FREE_FILE -> {
                // The time-limit badge is hidden first, so it stays visible only in the branch
                // below, where the end time is 0.
                binding.ivTimeLimit.visibility = View.GONE
                binding.tvPrint.text =
                    if (mUserInfo != null && mUserInfo.isVip()) {
                        getText(R.string.PT_Print_Btn)
                    } else if (mUserInfo != null && mUserInfo.getMembershipEndTime() == 0L) {
                        // In this branch the time-limit badge is shown.
                        binding.ivTimeLimit.visibility = View.VISIBLE
                        getText(R.string.limited_time_free_printing)
                    } else {
                        getText(R.string.after_renewal_subscribe_learn_zone_print)
                    }

            }

            FREE_FILE -> {
                binding.tvPrint.text = getText(R.string.PT_Print_Btn)
            }
        }
    }
}
