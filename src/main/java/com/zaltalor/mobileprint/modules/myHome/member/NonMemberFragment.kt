/*
 * Shows the non-member subscription screen: a user header, a horizontal list of purchasable
 * packages (Sku) and a tab strip of member rights, where the selected tab loads an introduction
 * image. initView asks MemberPresenter for member resources and builds the views. When data
 * arrives through onGetMemberResourceInfo, the two shared lists are refilled in place, a default
 * package is marked selected and the rights tabs are rebuilt. mSkuList is shared with
 * MemberPackageAdapter, and its select flags carry the current choice, which the host reads back
 * through getSelectSku.
 */
package com.zaltalor.mobileprint.modules.myHome.member

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import bitmapUtils.BitmapUtils
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.example.model_common.GlobalSource
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.entity.MemberResourceEntity
import com.zaltalor.entity.Resource
import com.zaltalor.entity.Sku
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.databinding.FragmentNonMemberBinding
import com.zaltalor.mobileprint.widget.HorizontalDecoration
import com.zaltalor.mobileprint.widget.TextViewTabView

/**
 * 非会员中心
 */
class NonMemberFragment : AppBaseFragment<IMemberView, MemberPresenter, FragmentNonMemberBinding>(),
    IMemberView {
    /**
     * Log tag from the runtime class name, used when the already-selected package is tapped.
     */
    private val TAG = this::class.java.simpleName
    private var memberPackageAdapter: MemberPackageAdapter? = null

    /**
     * Holds the packages and is cleared and refilled rather than reassigned, so the list handed to
     * MemberPackageAdapter stays the one being edited. Each Sku's select flag marks the current
     * choice, and the click handling keeps at most one set.
     */
    private val mSkuList = arrayListOf<Sku>()
    /**
     * Rights in tab order; tab position N reads entry N here when loading the introduction image.
     */
    private val mMemberRightsList = arrayListOf<Resource>()
    private var mMembershipPackageHorizontalDecoration: HorizontalDecoration? = null

    override fun createPresenter(): MemberPresenter {
        return MemberPresenter(this)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentNonMemberBinding {
        return FragmentNonMemberBinding.inflate(inflater)
    }

    override fun setContentViewId(): Int {
        return R.layout.fragment_non_member
    }

    override fun initView(container: View?, savedInstanceState: Bundle?) {
        // Issues the presenter request first; the views below are built without waiting for it,
        // and the success callback builds the user info and package list again.
        loadMembershipInfo()//加载会员信息
        initStatusPadding()//初始化状态栏padding
        initUserInfoView() //用户信息
        initMembershipPackageRecyclerView() //会员套餐
    }

    override fun onResume() {
        super.onResume()
        // Paired with the exit call in onPause, so each time the screen is shown it is bracketed
        // by one enter and one exit call.
        BuryingPointBusiness.enterSubscribeMembership()
    }

    override fun onPause() {
        super.onPause()
        BuryingPointBusiness.exitSubscribeMembership()
    }

    /**
     * 初始化状态栏填充
     */
    private fun initStatusPadding() {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val layoutParams = binding.vStatusBarPadding.layoutParams
        // Changes the spacer's params object in place so the header content sits below the status
        // bar.
        layoutParams.height = statusBarHeight
    }


    /**
     * 初始化用户信息view
     */
    private fun initUserInfoView() {
        // Requires user info to be loaded; the !! throws if GlobalSource holds none.
        val userInfo = GlobalSource.userInfo!!

        binding.tvUserName.text = userInfo.nickname

        BitmapUtils.loadCircle(
            mActivity,
            binding.ivAvatar,
            userInfo.avatar,
            SizeUtils.dp2px(1f),
            mActivity.getColor(R.color.color_E8ECF2),
            R.mipmap.ic_head_picture_default
        )

    }


    /**
     * Clearing before adding means a repeated callback replaces the data instead of appending; a
     * null entity or null lists leave both lists empty.
     */
    override fun onGetMemberResourceInfo(memberResourceEntity: MemberResourceEntity?) {
        mSkuList.clear()
        mMemberRightsList.clear()
        mSkuList.addAll(memberResourceEntity?.skuList ?: emptyList())
        mMemberRightsList.addAll(memberResourceEntity?.resourceList ?: emptyList())
        setupDefaultSelectSku() //设置sku数据
        setUpMemberRights()//设置资源数据
    }

    /**
     * 设置套餐的默认选择项
     */
    private fun setupDefaultSelectSku() {
        // A package tagged "Y001" wins the default selection; only the first such match is marked.
        val collect = mSkuList.filter { it.skuInfo?.tagType == "Y001" }
        if (collect.isNotEmpty()) {
            collect.first().select = true
        } else {
            // Without a "Y001" package the first one is picked, so at least one package is needed,
            // since first() throws on an empty list. The hint shows only if that package is tagged
            // "R001". E.g. [A tagged R001, B untagged] selects A and shows the hint, while [A
            // tagged R001, B tagged Y001] selects B and leaves the hint as it was.
            mSkuList.first().select = true
            if ((mSkuList.first().skuInfo?.tagType == "R001")) {
                binding.tvMemberFirstPurchaseDiscountHint.visibility = View.VISIBLE
            } else {
                binding.tvMemberFirstPurchaseDiscountHint.visibility = View.GONE
            }

        }
        //设置sku需要的屏幕参数
        val decoration = HorizontalDecoration(
            ConvertUtils.dp2px(8f),
            0,
            ConvertUtils.dp2px(16f),
            mSkuList.size
        )
        // The decoration is built with the current package count, so a new one is made each time
        // the list is refilled.
        mMembershipPackageHorizontalDecoration = decoration
        //去掉item貌似就行了。。
        binding.rvMemberPackage.removeItemDecoration(decoration)
        binding.rvMemberPackage.addItemDecoration(decoration)

        // Rebinds every package row so the new select flags show; does nothing before the adapter
        // exists.
        memberPackageAdapter?.notifyItemRangeChanged(0, mSkuList.size)
    }

    /**
     * 设置会员权益接口
     */
    private fun setUpMemberRights() {
        // Starts from an empty strip so a repeated callback does not duplicate tabs.
        binding?.tlLzRight?.removeAllTabs()
        mMemberRightsList.forEachIndexed { index, resource ->
            val tab = binding.tlLzRight.newTab()
            tab.setCustomView(R.layout.item_member_rights)
            val view1 = tab.customView?.findViewById<TextViewTabView>(R.id.tv_name)
            view1?.text = resource.name
            view1?.setRequestLayout(false)
            // Tabs start dimmed at half alpha; the listener below raises the selected one to full
            // alpha, dark text and bold.
            tab.customView?.findViewById<ImageView>(R.id.iv_icon)?.setAlpha(0.5f)
            tab.customView?.let {
                Glide.with(it.context).load(resource.icon)
                    .into(it.findViewById<ImageView>(R.id.iv_icon))
            }
            binding?.tlLzRight?.addTab(tab)

        }

        binding?.tlLzRight?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    customView?.findViewById<ImageView>(R.id.iv_icon)?.setAlpha(1f)
                    customView?.apply {
                        context?.let { ctx ->
                            findViewById<TextViewTabView>(R.id.tv_name)?.setTextColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.color_333333
                                )
                            )
                            findViewById<TextViewTabView>(R.id.tv_name).typeface = Typeface.DEFAULT_BOLD
                        }
                    }

                    // position is the tab's index, which equals the list index because tabs are
                    // added in list order.
                    Glide.with(mActivity).load(mMemberRightsList[position].introduce)
                        .into(binding.ivIntroduce)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    customView?.findViewById<ImageView>(R.id.iv_icon)?.setAlpha(0.5f)
                    customView?.apply {
                        context?.let { ctx ->
                            findViewById<TextViewTabView>(R.id.tv_name)?.setTextColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.color_9e7a44
                                )
                            )
                            findViewById<TextViewTabView>(R.id.tv_name).typeface = Typeface.DEFAULT
                        }
                    }

                }
            }

            // TabLayout selects the first tab added to an empty strip, before this listener
            // exists; calling select() on it at the end therefore lands here, so this branch
            // repeats the selected styling and image load.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    customView?.findViewById<ImageView>(R.id.iv_icon)?.setAlpha(1f)
                    customView?.apply {
                        context?.let { ctx ->
                            findViewById<TextViewTabView>(R.id.tv_name)?.setTextColor(
                                ContextCompat.getColor(
                                    ctx,
                                    R.color.color_333333
                                )
                            )
                            findViewById<TextViewTabView>(R.id.tv_name).typeface = Typeface.DEFAULT_BOLD
                        }
                    }
                    Glide.with(mActivity).load(mMemberRightsList[position].introduce)
                        .into(binding.ivIntroduce)
                }
            }
        })
        // Applies the styling and introduction image for the first right; with no rights there is
        // no tab and nothing happens.
        val tabAt = binding.tlLzRight.getTabAt(0)
        tabAt?.select()
    }

    /**
     * 初始化会员套餐列表
     */
    private fun initMembershipPackageRecyclerView() {
        memberPackageAdapter = MemberPackageAdapter(requireContext(), mSkuList)
        binding.rvMemberPackage.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        memberPackageAdapter?.bindToRecyclerView(binding.rvMemberPackage)
        memberPackageAdapter?.setOnItemClickListener { adapter, view, position ->
            if (mSkuList[position].select) {
                PtLogUtils.e(TAG, "会员套餐-切换-切换已选中套餐")
            } else {
                // Clears every set flag and rebinds those rows, keeping exactly one package
                // selected. E.g. with index 0 selected, tapping 2 clears and redraws 0, then sets
                // and redraws 2.
                mSkuList.forEachIndexed { index, sku ->
                    if (sku.select) {
                        sku.select = false
                        adapter.notifyItemChanged(index)
                    }
                }
                mSkuList[position].select = true
                // Same rule as the default selection: the first-purchase hint follows the "R001"
                // tag of the chosen package.
                if (mSkuList[position].skuInfo?.tagType == "R001") {
                    binding.tvMemberFirstPurchaseDiscountHint.visibility = View.VISIBLE
                } else {
                    binding.tvMemberFirstPurchaseDiscountHint.visibility = View.GONE
                }
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * 加载会员信息
     */
    fun loadMembershipInfo() {
        // Skipped when the fragment is not attached; the host must be MemberCenterActivity or the
        // cast throws.
        activity?.let {
            val memberCenterActivity = it as MemberCenterActivity
            // The first lambda runs on success: it shows the content and rebuilds the user info
            // and package list. The second lambda shows the network error view.
            mPresenter.getMemberResourceInfo({
                memberCenterActivity.displayContentView()
                initUserInfoView()
                initMembershipPackageRecyclerView()
            }) { memberCenterActivity.displayNetErrorContentView() }
        }
    }

    /**
     * 获取选中的会员套餐
     */
    fun getSelectSku(): Sku {
        // Returns the package whose select flag is set; the !! throws if none is set, so call it
        // only after data has loaded and a default was chosen.
        val select = mSkuList.firstOrNull { it.select }
        return select!!
    }

    override fun getBundleValues(bundle: Bundle) {}

}
