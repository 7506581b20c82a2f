/*
 * Lists the personal-center entries for OEM builds, reusing the international layout and binding
 * class. After setup the list is filled from BaseData and shown in rvInterSections through a
 * MyHomeAdapter. Its child-click listener sends pos 0 to the shop page in a browser and every
 * other entry to launcherMyHomeItem, reporting each click to analytics. refreshUserInfoView is
 * left empty, so user info changes do not alter this screen.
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

class MyHomeOemFragment : BaseMyHomeFragment<IMyHomeView, MyHomePresenter, FragmentMyHomeInternationalBinding>(),
    IMyHomeView {

    override fun createPresenter(): MyHomePresenter = MyHomePresenter(this)

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?):
            FragmentMyHomeInternationalBinding = FragmentMyHomeInternationalBinding.inflate(inflater)

    override fun setContentViewId(): Int = R.layout.fragment_my_home_international

    /**
     * The adapter is built over this list, and clicks look up entries in it by adapter position,
     * so both hold the same rows in the same order.
     */
    private var itemButtonList: MutableList<HomePageEntity> = ArrayList()

    private var itemButtonListAdapter: MyHomeAdapter? = null

    override fun getBundleValues(bundle: Bundle) {}

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initSectionsAdapter()
    }

    // 初始化精选区按钮
    private fun initSectionsAdapter() {
        // With no context attached, nothing is loaded and the adapter stays null, which turns the
        // listener setup and binding below into no-ops.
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
                // Analytics receives the clicked pos whichever branch ran above.
                BuryingPointBusiness.personalCenterBp(pos)
            }
        }
        itemButtonListAdapter?.bindToRecyclerView(binding.rvInterSections)
    }


    override fun refreshUserInfoView(userInfo: UserInfo?) {

    }
}
