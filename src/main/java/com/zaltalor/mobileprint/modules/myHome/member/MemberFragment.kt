/*
 * Shows the membership center: the user's avatar, name and membership end date, counts of
 * resources enjoyed and prints made, and a tab strip of member rights whose selected tab shows an
 * introduction image. The presenter loads the rights list and the print counts, then calls back
 * into onGetMemberResourceInfo and onQueryMemberPrintCount. User details come from the shared
 * GlobalSource.userInfo and are redrawn after loading and after a successful payment in the renew
 * dialog. The host activity must be a MemberCenterActivity, which switches between the content
 * view and the network-error view.
 */
package com.zaltalor.mobileprint.modules.myHome.member

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import bitmapUtils.BitmapUtils

import evsazo.BuryingPointBusiness

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.example.model_common.GlobalSource
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.zaltalor.api.inter.PayResultCallBack
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils
import com.zaltalor.entity.MemberPrintCount
import com.zaltalor.entity.MemberResourceEntity
import com.zaltalor.entity.Resource
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.databinding.FragmentMemberBinding
import com.zaltalor.mobileprint.widget.TextViewTabView

import java.util.Date

import lld.BonjourUtils

import utils.HttpApiUtils

class MemberFragment : AppBaseFragment<IMemberView, MemberPresenter, FragmentMemberBinding>(),
    IMemberView {

    private val TAG = javaClass.simpleName

    /**
     * Backing list for the rights tabs: index i holds the resource for the tab at position i, and
     * the tab listeners rely on this.
     */
    private val mMemberRightsList = ArrayList<Resource>()

    override fun createPresenter(): MemberPresenter {
        return MemberPresenter(this)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMemberBinding {
        return FragmentMemberBinding.inflate(inflater)
    }

    override fun setContentViewId(): Int = R.layout.fragment_member

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Print counts are queried here and again after resource info loads, so the counts can be
        // requested twice on first show.
        loadMembershipInfo()
        mPresenter.queryMemberPrintCount()
        initStatusPadding()
        initUserInfoView()
    }

    private fun initRenewButton(memberDialogFragment: MemberDialogFragment) {
        // The renew button is made visible only when an online device is found and the stored
        // print-support flag is set; otherwise it keeps its layout visibility, though the click
        // handler is set either way.
        if (BonjourUtils.getInstance().getOnLineDevice() != null && ZaltalorCloudSPUtils.getPrintSupportCanPoint()) {
            binding.tvRenew.visibility = View.VISIBLE
        }

        binding.tvRenew.setOnClickListener {
            // This check skips the network probe when the dialog is already shown; the inner check
            // repeats it because the probe answers later, after another tap may have added the
            // dialog.
            if (!memberDialogFragment.isAdded) {
                HttpApiUtils.netWorkIsReallyWork(activity) {
                    // The add may run from a network callback after state is saved.
                    // commitNowAllowingStateLoss avoids the exception a plain commit would throw
                    // then, and adds the dialog at once so a later callback sees it as added.
                    if (!memberDialogFragment.isAdded) {
                        activity?.supportFragmentManager?.beginTransaction()
                            ?.add(memberDialogFragment, "MemberDialogFragment")
                            ?.commitNowAllowingStateLoss()
                        BuryingPointBusiness.goToSubscribeMembership(
                            "MEMBERSHIP_CENTER",
                            "GO_TO_RENEW_TOP"
                        )
                    }
                }
            }
        }
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        // One dialog instance is built here and reused by every renew tap, which is why the click
        // handler checks isAdded rather than creating a new dialog.
        val memberDialogFragment =
            MemberDialogFragment.newInstance("USER_CENTER", "")
        memberDialogFragment.mPayResultCallBack = object : PayResultCallBack {
            override fun paymentSuccess() {
                // Only redraws from GlobalSource.userInfo and fetches nothing, so the end date
                // changes only if that shared value was updated elsewhere.
                displayMembershipInfo()
            }

            override fun paymentCancel() {
            }

            override fun paymentFail() {
            }

        }
        initRenewButton(memberDialogFragment)
    }

    private fun initStatusPadding() {
        binding.vStatusBarPadding.apply {
            layoutParams.height = ImmersionBar.getStatusBarHeight(this@MemberFragment)
        }
    }

    private fun initUserInfoView() {
        displayMembershipInfo()
    }

    private fun displayMembershipInfo() {
        val userInfo = GlobalSource.userInfo
        // With no shared user nothing is drawn, and the previous text stays.
        if (userInfo != null) {
            BitmapUtils.loadCircle(
                context, binding.ivAvatar, userInfo.avatar ?: "", SizeUtils.dp2px(1F),
                requireContext().getColor(R.color.color_E8ECF2),
                R.mipmap.ic_head_picture_default
            );
            binding.tvUserName.text = userInfo.nickname ?: ""
            // membershipEndTime is asserted non-null, so a user without an end time throws here;
            // the millisecond value is formatted as yyyy/MM/dd into the member_end_time string.
            binding.tvEndTime.text = String.format(
                getString(R.string.member_end_time), TimeUtils.date2String(
                    Date(userInfo.membershipEndTime!!),
                    TimeUtils.getSafeDateFormat("yyyy/MM/dd")
                )
            )
        }
    }

    fun loadMembershipInfo() {
        activity?.let {
            // The cast throws ClassCastException under any other host activity; with no activity
            // attached, nothing is requested.
            it as MemberCenterActivity
            mPresenter.getMemberResourceInfo(doOnSuccess = {
                it.displayContentView()
                mPresenter.queryMemberPrintCount()
                initUserInfoView()
            }, doOnError = {
                it.displayNetErrorContentView()
            })
        }
    }

    override fun onGetMemberResourceInfo(memberResourceEntity: MemberResourceEntity?) {
        super.onGetMemberResourceInfo(memberResourceEntity)
        // The list is replaced, not appended; a null entity or resource list leaves it empty, and
        // all tabs are removed.
        mMemberRightsList.clear()
        mMemberRightsList.addAll(memberResourceEntity?.resourceList ?: emptyList())
        setUpMemberRights()
    }

    override fun onQueryMemberPrintCount(memberPrintCount: MemberPrintCount?) {
        super.onQueryMemberPrintCount(memberPrintCount)
        // A null count leaves the previous numbers on screen.
        if (memberPrintCount != null) {
            binding.tvResourcesEnjoyedCount.text = memberPrintCount.quantity.toString()
            binding.tvSyncPrintCount.text = memberPrintCount.workbook.toString()
            binding.tvTestPaperPrintCount.text = memberPrintCount.testPaper.toString()
        }
    }

    private fun setUpMemberRights() {
        // Old tabs are removed first so that repeated loads rebuild the strip instead of adding
        // duplicates.
        binding?.tlLzResourcesRight?.removeAllTabs()
        for (resource in mMemberRightsList) {
            binding.tlLzResourcesRight.newTab().apply {
                setCustomView(R.layout.item_member_rights)
                customView?.apply {
                    findViewById<TextViewTabView>(R.id.tv_name)?.apply {
                        text = resource.name
                        setRequestLayout(false)
                    }

                    findViewById<ImageView>(R.id.iv_icon)?.apply {
                        // Tabs start at half opacity, the unselected look; the listener brightens
                        // the selected tab.
                        alpha = 0.5F
                    }
                    Glide.with(context).load(resource.icon)
                        .into(findViewById<ImageView>(R.id.iv_icon))
                }
            }.also {
                // TabLayout selects the first tab added to an empty strip, before the listener
                // below exists, so at this point that tab gets no selected styling.
                binding?.tlLzResourcesRight?.addTab(it)
            }
        }

        // Clearing first keeps one listener per rebuild; otherwise each reload would stack another
        // listener that loads the image again.
        binding?.tlLzResourcesRight?.clearOnTabSelectedListeners()
        binding?.tlLzResourcesRight?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    it.customView?.findViewById<ImageView>(R.id.iv_icon)?.apply {
                        alpha = 1F
                    }
                    it.customView?.context?.apply {
                        it.customView?.findViewById<TextViewTabView>(R.id.tv_name)
                            ?.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                        it.customView?.findViewById<TextViewTabView>(R.id.tv_name)
                            ?.setTypeface(Typeface.DEFAULT_BOLD)
                    }
                    // The tab position indexes mMemberRightsList, which holds because tabs were
                    // added in list order; the resource's introduce image replaces the one shown
                    // below the tabs.
                    Glide.with(mActivity)
                        .load(
                            mMemberRightsList
                                .get(it.position)
                                .introduce
                        )
                        .into(binding.ivIntroduce)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    it.customView?.findViewById<ImageView>(R.id.iv_icon)?.apply {
                        alpha = 0.5F
                    }
                    it.customView?.context?.apply {
                        it.customView?.findViewById<TextViewTabView>(R.id.tv_name)
                            ?.setTextColor(ContextCompat.getColor(this, R.color.color_9e7a44))
                        it.customView?.findViewById<TextViewTabView>(R.id.tv_name)
                            ?.setTypeface(Typeface.DEFAULT)
                    }
                }
            }

            // Mirrors onTabSelected, because selecting the already selected first tab at the end
            // of setup arrives here; this styles that tab and loads its image.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let {
                    it.customView?.findViewById<ImageView>(R.id.iv_icon)?.apply {
                        alpha = 1F
                    }
                    it.customView?.context?.apply {
                        it.customView?.findViewById<TextViewTabView>(R.id.tv_name)
                            ?.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                        it.customView?.findViewById<TextViewTabView>(R.id.tv_name)
                            ?.setTypeface(Typeface.DEFAULT_BOLD)
                    }
                    Glide.with(mActivity)
                        .load(
                            mMemberRightsList
                                .get(it.position)
                                .introduce
                        )
                        .into(binding.ivIntroduce)
                }
            }

        })
        // With an empty list there is no tab 0, so nothing happens; otherwise this triggers the
        // reselect path for the auto-selected first tab.
        binding?.tlLzResourcesRight?.getTabAt(0)?.select()
    }

    override fun getBundleValues(bundle: Bundle) {
    }
}
