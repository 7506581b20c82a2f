/*
 * FAQ screen that lists BaseData.commonTroubleOversea in a vertical RecyclerView and opens an
 * answer screen for the tapped entry. It uses the empty presenter and interface, so all the work
 * happens in initView. That method sets the title, logs an FAQ page visit from USER_CENTER and
 * wires the adapter. Only the item position is passed on to the answer screen.
 */
package com.zaltalor.mobileprint.modules.myHome.commonProblem

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import evsazo.BuryingPointBusiness
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.BaseData
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityCommonproblemBinding
import com.zaltalor.mobileprint.modules.myHome.commonProblem.adapter.CommonProblemAdapter
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import utils.ResString

class CommonProblemActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityCommonproblemBinding>(), EmptyInterface {

    override fun createPresenter(): EmptyPresenter = EmptyPresenter(this)
    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityCommonproblemBinding {
        return ActivityCommonproblemBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(ResString.getString(R.string.PT_CommonProblem_Title))
        // This runs in initView, so the visit is logged once each time the activity is created,
        // not on every resume.
        BuryingPointBusiness.commonPageVisit(
            "FAQ",
            "USER_CENTER",
            null
        )
        //海外版常见问题列表
        val commonProblemAdapter = CommonProblemAdapter(BaseData.commonTroubleOversea, R.layout.item_overseas_common_problem)
        binding.lvCommonTrouble.layoutManager = LinearLayoutManager(this)
        binding.lvCommonTrouble.adapter = commonProblemAdapter
        // A tap first starts the answer screen with the position, then logs the tapped question.
        commonProblemAdapter.setOnItemClickListener { adapter, view, position ->
            StartJumpActivity.CommonProblemAnswer(this, position)
            // The same position indexes the data list, so the element must be a String for this
            // cast to succeed.
            BuryingPointBusiness.frequentlyAskedQuestionsBp(BaseData.commonTroubleOversea[position] as String)
        }
    }
}
