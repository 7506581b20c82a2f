/*
 * Builds and refreshes the personal-center screen: the user header, the membership card, a store
 * entry, a consumables entry and a list of section items that can gain or lose a study-box entry.
 * The presenter supplies user info and the store link through callbacks and LiveData, so cached
 * data shows first and is redrawn when fresh data arrives. Printer changes arrive over EventBus
 * and start an asynchronous box query whose result is kept in SPUtils. That stored printer id is
 * what both the list setup and the query completion compare against the online printer to decide
 * whether the study-box item is shown.
 */
package com.zaltalor.mobileprint.fragment.myHome

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import bean.PrintBonjour
import bitmapUtils.BitmapUtils
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.model_common.GlobalSource
import com.example.model_common.doWhileLogin
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.BoxBean
import com.zaltalor.cloud.api.bean.JDSkipData
import com.zaltalor.cloud.api.bean.UserInfo
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.App
import com.zaltalor.mobileprint.base.BaseData
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.FragmentMyHomeBinding
import com.zaltalor.mobileprint.fragment.homePage.bean.HomePageEntity
import com.zaltalor.mobileprint.fragment.myHome.adapter.MyHomeAdapter
import com.zaltalor.mobileprint.fragment.myHome.presenter.MyHomePresenter
import com.zaltalor.mobileprint.fragment.myHome.view.IMyHomeView
import com.zaltalor.mobileprint.main.MainActivity
import com.zaltalor.mobileprint.modules.myHome.customerService.CustomerServiceActivity
import com.zaltalor.mobileprint.modules.myHome.history.HistoryActivity
import com.zaltalor.mobileprint.modules.myHome.member.MemberCenterActivity
import com.zaltalor.mobileprint.modules.myHome.message.MessageActivity
import com.zaltalor.mobileprint.modules.myHome.setting.SettingActivity
import com.zaltalor.mobileprint.modules.myHome.studybox.model.StudyBoxModel
import com.zaltalor.mobileprint.utils.StickyLiveDataBus
import dialog.CustomDialog
import dialog.DialogAnimation
import dialog.DialogType
import dialog.OnDialogClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import lanviRex.maskPhoneNumber
import lld.BonjourUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sharepresenter.SharedPreferencesUtils
import utils.IntentUtils
import utils.ResString
import utils.SysLocaleUtils

class MyHomeFragment : BaseMyHomeFragment<IMyHomeView, MyHomePresenter, FragmentMyHomeBinding>(), IMyHomeView,
    View.OnClickListener {

    /**
     * The two request-source values go out with getJDMallSkipUrl and come back as
     * cusRequestSource, so the LiveData observer can tell whether to open the store or only rebind
     * it.
     */
    companion object {
        const val REQUEST_JD_URL_SOURCE_INIT: Int = 0
        const val REQUEST_JD_URL_SOURCE_CLICK_ZALTALOR_STORE: Int = 1
        /**
         * Held on the companion, so the last store link received outlives this fragment instance
         * and is shared by every instance.
         */
        var jdSkipData: JDSkipData? = null
    }

    private var itemButtonListAdapter: MyHomeAdapter? = null
    /**
     * Backing list for itemButtonListAdapter; it is changed in place so the adapter and the notify
     * calls see the same items.
     */
    private var itemButtonList: MutableList<HomePageEntity> = ArrayList()
    private val mStudyBoxModel = StudyBoxModel()

    override fun createPresenter(): MyHomePresenter {
        return MyHomePresenter(this)
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyHomeBinding {
        return FragmentMyHomeBinding.inflate(inflater)
    }

    override fun getBundleValues(bundle: Bundle) {
    }

    override fun setContentViewId(): Int {
        return R.layout.fragment_my_home
    }

    /**
     * Registers with EventBus here, balanced by the unregister in onDestroyView; the store row is
     * bound before initJDUrl so it is clickable with an empty link until the presenter answers.
     */
    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initOriginalConsumablesAndStore()
        initSectionsAdapter()
        initJDUrl()
        checkStudyBoxShow()

        // Sticky observation delivers the last message count at once, so the dot is correct even
        // if the count was posted before this view existed.
        StickyLiveDataBus.with<Int>("event_message_count").observerSticky(this, true,
            Observer {
                if(it>0){
                    binding?.dvMessageDot?.setText(it)
                    binding?.dvMessageDot?.visibility =  View.VISIBLE
                }else{
                    binding?.dvMessageDot?.visibility =  View.INVISIBLE
                }
            }
        )

        // The guide appears only on the first activation, when tab 2 is selected and no printer is
        // known; the two branches differ only in login state and run the same check.
        val selectedTab = (requireActivity() as MainActivity).selectedTab
        if (App.isFirstActive && !GlobalSource.isLogin() && selectedTab == 2) {
            if (!BonjourUtils.getInstance().isHasDevice()) {
                showGuideDialog(SysLocaleUtils.isLocaleCNSimplifiedChinese(requireActivity()))
            }
        } else if (App.isFirstActive && GlobalSource.isLogin() && selectedTab == 2) {
            if (!BonjourUtils.getInstance().isHasDevice()) {
                showGuideDialog(SysLocaleUtils.isLocaleCNSimplifiedChinese(requireActivity()))
            }
        }
    }

    /**
     * Only simplified-Chinese locales get the guide. The work is posted so the consumables row has
     * been laid out before its screen position is read.
     */
    private fun showGuideDialog(isSimplifiedLanguage: Boolean) {
        if (isSimplifiedLanguage) {
            binding.llOriginalConsumablesAndStore.post {
                val type = DialogType.PERSONAL_CENTER_GUIDE
                val location = IntArray(2)
                binding.llOriginalConsumablesAndStore.getLocationOnScreen(location)
                // 状态栏高度修正
                val resourceId =
                    resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight = if (resourceId > 0) {
                    resources.getDimensionPixelSize(resourceId)
                } else {
                    0
                }
                // Converts screen coordinates to a position under the status bar and 75dp higher;
                // e.g. top 500px, status bar 60px, 75dp = 225px at density 3, gives 500 - 285 =
                // 215.
                location[1] -= statusBarHeight + ConvertUtils.dp2px(75f)

                CustomDialog.Builder(
                    requireActivity() as Activity,
                    type,
                    R.style.custom_dialog_style
                )
                    .setCancelable(false)
                    .setAnimation(DialogAnimation.DIAGONAL)
                    .setOnClickListener(object : OnDialogClickListener {
                        // Clearing isFirstActive here is what stops the guide from showing again
                        // on later view creations.
                        override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                            App.isFirstActive = false
                            dialog.dismiss()
                            (requireActivity() as MainActivity).switchToMyHomeFragmentShowGuide(
                                0
                            )
                        }
                    })
                    .show(location[0], location[1])
            }
        }
    }

    /**
     * Binds the fixed consumables row, then binds the store row with an empty link so its first
     * tap goes through the presenter.
     */
    private fun initOriginalConsumablesAndStore() {
        // 原装耗材
        val originalConsumables = HomePageEntity(
            ResString.getString(R.string.personal_center_original_consumables),
            R.drawable.svg_personal_center_original_consumables_label,
            11
        )

        binding.clOriginalConsumables.ivItemMyHomeIcon.setImageResource(originalConsumables.img)
        binding.clOriginalConsumables.tvItemMyHomeLabel.text = originalConsumables.name
        val drawableRight = ContextCompat.getDrawable(requireActivity(), R.drawable.svg_env_protect)
        binding.clOriginalConsumables.tvItemMyHomeLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, null, drawableRight, null
        )
        binding.clOriginalConsumables.itemRootLayout.setOnClickListener { view ->
            launcherMyHomeItem(originalConsumables)
        }

        // 商城
        val zaltalorStoreTitle =
            ResString.getString(R.string.smart_recommendation_zaltalor_online_market)
        initZaltalorStore(
            title = zaltalorStoreTitle,
            geUrl = "",
            skipType = ""
        )
    }

    /**
     * Rebinds the store row each time it is called, replacing the click listener, and returns the
     * entity so a caller can launch it at once.
     */
    private fun initZaltalorStore(title: String, geUrl: String, skipType: String): HomePageEntity {
        // 商城
        val zaltalorStore = HomePageEntity(
            title,
            R.drawable.svg_icon_user_center_market,
            10,
            geUrl,
            skipType
        )

        binding.clZaltalorStore.ivItemMyHomeIcon.setImageResource(zaltalorStore.img)
        binding.clZaltalorStore.tvItemMyHomeLabel.text = zaltalorStore.name
        val drawableRight =
            ContextCompat.getDrawable(requireActivity(), R.drawable.svg_icon_my_home_zaltalor_mall)
        binding.clZaltalorStore.tvItemMyHomeLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, null, drawableRight, null
        )
        binding.clZaltalorStore.divider.visibility = View.GONE
        // An empty link means none has arrived yet, so the tap requests one tagged as a click; the
        // observer in initJDUrl then opens the store when the answer comes back.
        binding.clZaltalorStore.itemRootLayout.setOnClickListener { view ->
            if (zaltalorStore.url.isEmpty()) {
                mPresenter.getJDMallSkipUrl(REQUEST_JD_URL_SOURCE_CLICK_ZALTALOR_STORE, true)
            } else {
                launcherMyHomeItem(zaltalorStore)
            }
        }
        return zaltalorStore
    }

    private fun initJDUrl() {
        // Every emission rebinds the store row with the server title and link, falling back to the
        // default title and empty strings for nulls; a null value only clears jdSkipData.
        mPresenter.mJDMallUrlLiveData.observe(getViewLifecycleOwner()) { it ->
            jdSkipData = it
            it?.let {
                val zaltalorStore = initZaltalorStore(
                    title = it.title
                        ?: ResString.getString(R.string.smart_recommendation_zaltalor_online_market),
                    geUrl = it.skipUrl ?: "",
                    skipType = it.skipType ?: ""
                )

                // Only a click-triggered request opens the store; the initial request merely
                // refreshes the row.
                if (it.cusRequestSource == REQUEST_JD_URL_SOURCE_CLICK_ZALTALOR_STORE) {
                    launcherMyHomeItem(zaltalorStore)
                }
            }
        }

        // Initial request; its answer arrives via the observer above, which was registered first.
        mPresenter.getJDMallSkipUrl(REQUEST_JD_URL_SOURCE_INIT)
    }

    override fun initViewClickListener() {
        binding.ivHeadPicture.setOnClickListener(this)
        binding.tvNickName.setOnClickListener(this)
        binding.tvPhoneNum.setOnClickListener(this)
        binding.aivMessageIcon.setOnClickListener(this)
        binding.aivSettingIcon.setOnClickListener(this)
        binding.rlHistoryLayout.setOnClickListener(this)
        binding.rlCommonProblemsLayout.setOnClickListener(this)
        binding.tvMemberCenterDefaultSubscribeButton.setOnClickListener {
            // The button text, set in initMemberShipInfoView, picks the tracking source: the
            // subscribe text means never subscribed, anything else is reported as a renewal.
            if ((it as TextView).text == getText(R.string.personal_center_go_to_subscribe)) {
                goToMembershipCenter("GO_TO_SUBSCRIBE")
            } else {
                goToMembershipCenter("GO_TO_RENEW")
            }
        }
        binding.clMemberCenterLayout.setOnClickListener {
            goToMembershipCenter("VIP_MARK")
        }
    }

    /**
     * Header, message, settings and history actions are wrapped in doWhileLogin; the
     * customer-service row is not and opens directly.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.ivHeadPicture, binding.tvNickName, binding.tvPhoneNum -> {
                doWhileLogin {
                    StartJumpActivity.UserInfoActivity(activity)
                }
            }

            binding.aivMessageIcon -> {
                doWhileLogin {
                    val intent = Intent(activity, MessageActivity::class.java)
                    // 跳转到消息分组页面
                    intent.putExtra("pageType", "messageGroup")
                    // 跳转到该页面重置actionbar
                    intent.putExtra("actionBarTitle", getString(R.string.message))
                    startActivity(intent)

                    BuryingPointBusiness.personalCenterClickTrack("MESSAGE_CENTER")
                }
            }

            binding.aivSettingIcon -> {
                doWhileLogin {
                    BuryingPointBusiness.personalCenterClickTrack("SETTINGS")
                    IntentUtils.launchTargetActivity(context, SettingActivity::class.java)
                }
            }

            binding.rlHistoryLayout -> {
                doWhileLogin {
                    IntentUtils.launchTargetActivity(context, HistoryActivity::class.java)
                    BuryingPointBusiness.personalCenterClickTrack("HISTORY")
                }
            }

            binding.rlCommonProblemsLayout -> {
                BuryingPointBusiness.commonClickVisit("USER_CENTER", "CUSTOMER_SERVICE")
                IntentUtils.launchTargetActivity(context, CustomerServiceActivity::class.java)
            }
        }
    }

    /**
     * Draws the cached user first so the header is never blank, then asks for fresh data; the
     * presenter's answer arrives in refreshUserInfoView.
     */
    override fun onResume() {
        super.onResume()
        displayUserInfo(GlobalSource.userInfo)
        refreshUserInfo()
    }

    /**
     * Non-simplified-Chinese locales hide the whole account area and show only the plain title;
     * the early return also skips the membership card logic.
     */
    private fun displayUserInfo(userInfo: UserInfo?) {
        PtLogUtils.i(TAG, "userInfo:${userInfo?.toJson()}")
        if (!SysLocaleUtils.isLocaleCNSimplifiedChinese(activity)) {
            binding.aivMessageIcon.visibility = View.GONE
            binding.aivSettingIcon.visibility = View.GONE
            binding.dvMessageDot.visibility = View.GONE
            binding.ivHeadPicture.visibility = View.GONE
            binding.tvNickName.visibility = View.GONE
            binding.tvPhoneNum.visibility = View.GONE
            binding.rlHistoryLayout.visibility = View.GONE
            binding.rlCommonProblemsLayout.visibility = View.GONE
            binding.atvTitle.visibility = View.VISIBLE
            binding.clMemberCenterLayout.visibility = View.GONE
            return
        }

        binding.aivMessageIcon.visibility = View.VISIBLE
        binding.aivSettingIcon.visibility = View.VISIBLE
        binding.ivHeadPicture.visibility = View.VISIBLE
        binding.tvNickName.visibility = View.VISIBLE
        binding.tvPhoneNum.visibility = View.VISIBLE
        binding.rlHistoryLayout.visibility = View.VISIBLE
        binding.rlCommonProblemsLayout.visibility = View.VISIBLE
        binding.atvTitle.visibility = View.GONE

        // A null user shows the login prompt and hides the membership card together with both of
        // its inner views.
        if (userInfo == null) {
            binding.tvNickName.text = getString(R.string.click_to_login)
            binding.tvPhoneNum.text = getString(R.string.sign_in_for_more_services)
            binding.tvPhoneNum.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_99A1AB
                )
            )
            binding.ivHeadPicture.setImageResource(R.mipmap.ic_head_picture_default)
            binding?.dvMessageDot?.visibility = View.INVISIBLE
            binding.clMemberCenterLayout.visibility = View.GONE
            hideMembershipDefaultView()
            hideMembershipInfoView()
        } else {
            binding.tvNickName.text = userInfo.nickname
            // The phone number is shown masked, never in full, using the shown maskPhoneNumber
            // extension.
            binding.tvPhoneNum.text = userInfo.mobile.maskPhoneNumber()
            binding.tvPhoneNum.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_6
                )
            )
            binding.clMemberCenterLayout.visibility = View.VISIBLE
            BitmapUtils.loadCircle(
                activity,
                binding.ivHeadPicture,
                userInfo.avatar,
                SizeUtils.dp2px(1f),
                ColorUtils.getColor(R.color.color_E8ECF2),
                R.mipmap.ic_head_picture_default
            )

            // Reads GlobalSource.userInfo itself rather than the userInfo passed to this method.
            initMemberShipInfoView()
        }
    }

    /**
     * Skipped when logged out, so a logged-out header keeps the prompt drawn by displayUserInfo.
     */
    private fun refreshUserInfo() {
        if (GlobalSource.isLogin()) mPresenter.requestUserInfo()
    }

    override fun refreshUserInfoView(userInfo: UserInfo?) {
        displayUserInfo(userInfo)
    }

    override fun getFragmentId(): Long {
        return super.getFragmentId()
    }

    /**
     * Opens the member center whenever an activity is attached and, by default, records the tap
     * with its sub-source.
     */
    private fun goToMembershipCenter(subSource: String, buryingPoint: Boolean = true) {
        activity?.let { context ->
            val intent = Intent(context, MemberCenterActivity::class.java)
            startActivity(intent)
        }
        if (buryingPoint) {
            BuryingPointBusiness.goToSubscribeMembership("USER_CENTER", subSource)
        }
        itemButtonListAdapter?.notifyItemChanged(itemButtonList.size - 1)
    }

    /**
     * The default card and the info card share one area; callers show one of them and hide the
     * other.
     */
    private fun displayMembershipDefaultView() {
        binding.ivMemberCenterDefaultBg.visibility = View.VISIBLE
        binding.tvMemberCenterDefaultDesc.visibility = View.VISIBLE
        binding.tvMemberCenterDefaultTitle.visibility = View.VISIBLE
        binding.tvMemberCenterDefaultSubscribeButton.visibility = View.VISIBLE
    }

    private fun hideMembershipDefaultView() {
        binding.ivMemberCenterDefaultBg.visibility = View.GONE
        binding.tvMemberCenterDefaultDesc.visibility = View.GONE
        binding.tvMemberCenterDefaultTitle.visibility = View.GONE
        binding.tvMemberCenterDefaultSubscribeButton.visibility = View.GONE
    }

    private fun displayMembershipInfoView() {
        binding.ivLearningZoneBg.visibility = View.VISIBLE
        binding.ivLearningZoneIcon.visibility = View.VISIBLE
        binding.tvLearningZoneLabel.visibility = View.VISIBLE
        binding.tvLearningZoneEndDate.visibility = View.VISIBLE
        binding.ivLearningZoneGoButton.visibility = View.VISIBLE
    }

    private fun hideMembershipInfoView() {
        binding.ivLearningZoneBg.visibility = View.GONE
        binding.ivLearningZoneIcon.visibility = View.GONE
        binding.tvLearningZoneLabel.visibility = View.GONE
        binding.tvLearningZoneEndDate.visibility = View.GONE
        binding.ivLearningZoneGoButton.visibility = View.GONE
    }

    /**
     * Chooses between the member info card and the subscribe card. A VIP gets the end date as
     * yyyy/MM/dd built from membershipEndTime as a Date in milliseconds.
     */
    private fun initMemberShipInfoView() {
        val showCanPointModule = BonjourUtils.isShowCanPointModule()
        val userInfo = GlobalSource.userInfo
        userInfo?.let {
            if (it.isVip) {
                hideMembershipDefaultView()
                displayMembershipInfoView()
                binding.tvLearningZoneEndDate.text = getString(
                    R.string.member_end_time,
                    TimeUtils.date2String(
                        Date(it.membershipEndTime), TimeUtils.getSafeDateFormat("yyyy/MM/dd")
                    )
                )
            } else {
                // A zero end time marks a user who was never a member, shown the subscribe text; a
                // nonzero time gets the other text, which the click handler reports as a renewal.
                if (it.membershipEndTime == 0L) {
                    // When isShowCanPointModule is false, non-VIP users get neither card.
                    if (showCanPointModule) {
                        hideMembershipInfoView()
                        displayMembershipDefaultView()
                        binding.tvMemberCenterDefaultSubscribeButton.text =
                            getText(R.string.personal_center_go_to_subscribe)
                    } else {
                        hideMembershipInfoView()
                        hideMembershipDefaultView()
                    }
                } else {
                    if (showCanPointModule) {
                        hideMembershipInfoView()
                        displayMembershipDefaultView()
                        binding.tvMemberCenterDefaultSubscribeButton.text =
                            getText(R.string.personal_center_go_to_new_subscribe)
                    } else {
                        hideMembershipInfoView()
                        hideMembershipDefaultView()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the list from BaseData, so any earlier study-box entry is dropped and re-added only
     * if the check below passes.
     */
    private fun initSectionsAdapter() {
        context?.let { it ->
            itemButtonList.clear()
            itemButtonList.addAll(BaseData.getMyHomeList(it))

            // 显示学习盒
            BonjourUtils.getInstance().onLineDevice?.let { big ->
                if (SPUtils.getInstance()
                        .getString("support_study_box_pid") == big.pidptValue.toString()
                ) {
                    isShowStudyBox(true)
                }

            }
            itemButtonListAdapter = MyHomeAdapter(R.layout.item_my_home, itemButtonList)
            binding.rvSections.adapter = itemButtonListAdapter
            itemButtonListAdapter?.setOnItemChildClickListener { _, _, position ->
                val type = itemButtonList[position].pos
                // Items with pos 0 open webUrlShopping in an external viewer via ACTION_VIEW;
                // every other item goes through launcherMyHomeItem, and each tap is tracked with
                // its pos.
                if (type == 0) {
                    val uri = Uri.parse(webUrlShopping)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } else {
                    launcherMyHomeItem(itemButtonList[position])
                }
                BuryingPointBusiness.personalCenterBp(type)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        PtLogUtils.v(TAG, "--onDestroy--")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register in initView, so recreating the view does not register twice.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called on the main thread for each printer change, including a null printer, and re-runs the
     * study-box check against whatever printer is now online.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(printer: PrintBonjour?) {
        PtLogUtils.e(TAG, "====>打印机变化" + printer?.toJson())
        checkStudyBoxShow()
    }

    /**
     * With no online printer the study-box item is removed at once; otherwise the result depends
     * on the asynchronous query below.
     */
    private fun checkStudyBoxShow() {
        val device = BonjourUtils.getInstance().onLineDevice
        if (device != null) {
            // 查询当前打印机的学习盒信息
            mStudyBoxModel.getBox(device.pidptValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseFlowableSubscriber<BoxBean>(false) {
                    override fun onSuccess(t: ResultBean<BoxBean>) {
                        val boxBean = t.data
                        // A working box stores its printer id, type and the whole bean; any other
                        // answer clears the id and type so the comparison in onComplete fails.
                        if (boxBean.isWorkBox) {
                            // 记录云盒
                            SPUtils.getInstance()
                                .put("support_study_box_pid", device.pidptValue.toString())
                            // 记录云盒类型
                            SPUtils.getInstance().put("support_study_box_type", boxBean.type)
                            // 将云盒类型数据存入 SharedPreferences
                            SharedPreferencesUtils.putBean(context,"study_box_category_list",boxBean)
                        } else {
                            // 云盒删除
                            SPUtils.getInstance().remove("support_study_box_pid")
                            SPUtils.getInstance().remove("support_study_box_type")
                        }
                    }

                    // The decision uses the stored id rather than the response, so a printer whose
                    // id was stored earlier still matches here.
                    override fun onComplete() {
                        super.onComplete()
                        // 在有数据的情况下，判断是否 支持，显示
                        if (SPUtils.getInstance().getString("support_study_box_pid") ==
                            device.pidptValue.toString()
                        ) {
                            isShowStudyBox(true)
                        } else {
                            isShowStudyBox(false)
                        }
                    }
                })
        } else {
            // (未连接)刷新界面，移除 学习盒
            isShowStudyBox(false)
        }
    }

    /**
     * Adds or removes the study-box item, identified by its localized title; showing is idempotent
     * because an item with the same title returns early.
     */
    fun isShowStudyBox(isShow: Boolean) {
        // 处理数据
        val studyBoxTitle = ResString.getString(R.string.personal_center_study_box)
        val studyBoxCategory = HomePageEntity(
            studyBoxTitle,
            R.drawable.svg_ic_personal_center_study_box,
            1
        )
        if (isShow) {
            // 避免重复添加
            for (item in itemButtonList) {
                if (studyBoxTitle == item.name) {
                    return
                }
            }
            // Inserted at index 0 so the study box always heads the list.
            itemButtonList.add(0, studyBoxCategory)
            itemButtonListAdapter?.notifyItemInserted(0)
        } else {
            // removeIf drops every item with that title, and only a real removal triggers a
            // notify.
            if (itemButtonList.removeIf { it.name == studyBoxTitle }) {
                itemButtonListAdapter?.notifyItemRemoved(0)
            }
        }
    }
}
