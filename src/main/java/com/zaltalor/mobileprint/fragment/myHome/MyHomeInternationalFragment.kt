/*
 * Shows the personal-center entries as a list for international users and routes their clicks.
 * initView loads the entries from BaseData, attaches a MyHomeAdapter to rvInterSections and
 * installs a child-click listener. That listener opens the shop page for pos 0, hands every other
 * entry to launcherMyHomeItem, then reports the pos to analytics. A presenter is created, but
 * refreshUserInfoView leaves the view unchanged.
 */
package com.zaltalor.mobileprint.fragment.myHome

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import evsazo.BuryingPointBusiness
import com.zaltalor.cloud.api.bean.UserInfo
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.BaseData
import com.zaltalor.mobileprint.databinding.FragmentMyHomeInternationalBinding
import com.zaltalor.mobileprint.fragment.homePage.bean.HomePageEntity
import com.zaltalor.mobileprint.fragment.myHome.adapter.MyHomeAdapter
import com.zaltalor.mobileprint.fragment.myHome.presenter.MyHomePresenter
import com.zaltalor.mobileprint.fragment.myHome.view.IMyHomeView

class MyHomeInternationalFragment : BaseMyHomeFragment<IMyHomeView, MyHomePresenter, FragmentMyHomeInternationalBinding>(),
    IMyHomeView {

    override fun createPresenter(): MyHomePresenter = MyHomePresenter(this)

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?):
            FragmentMyHomeInternationalBinding = FragmentMyHomeInternationalBinding.inflate(inflater)

    override fun setContentViewId(): Int = R.layout.fragment_my_home_international

    /**
     * The adapter receives this same list, and the click listener indexes it by adapter position,
     * so the rows and list entries must stay in the same order.
     */
    private var itemButtonList: MutableList<HomePageEntity> = ArrayList()

    private var itemButtonListAdapter: MyHomeAdapter? = null

    override fun getBundleValues(bundle: Bundle) {}

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initSectionsAdapter()
    }

    // 初始化精选区按钮
    private fun initSectionsAdapter() {
        // Without a context the list and adapter are never created, so the null-safe calls below
        // skip both the listener and the RecyclerView binding.
        context?.let {
            itemButtonList = BaseData.getMyHomeList(context = it)
            itemButtonListAdapter = MyHomeAdapter(R.layout.item_my_home, itemButtonList)
            binding.rvInterSections.adapter = itemButtonListAdapter
        }
        itemButtonListAdapter?.let {
            it.setOnItemChildClickListener { adapter, view, position ->
                val pos = itemButtonList[position].pos
                // 0 opens the shop page in a browser
                if (pos == 0) {
                    val uri = Uri.parse(webUrlShopping)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } else {
                    launcherMyHomeItem(itemButtonList[position])
                }
                // Every click is reported with its pos, the shop entry included.
                BuryingPointBusiness.personalCenterBp(pos)
            }
        }
        itemButtonListAdapter?.bindToRecyclerView(binding.rvInterSections)
    }


    override fun getFragmentId(): Long {
        return super.getFragmentId()
    }

    override fun refreshUserInfoView(userInfo: UserInfo?) {

    }
}
