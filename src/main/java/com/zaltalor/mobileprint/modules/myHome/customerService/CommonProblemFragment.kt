/*
 * Shows the strings in BaseData.commonTroubleChinese as a vertical list with divider lines and
 * routes each tap. initView only calls initAdapter, which builds the adapter, sets its click
 * listener and then attaches the layout manager, divider and adapter. One row opens
 * CloudDeviceOpenQuestionActivity. Every other row opens the answer screen by its position and
 * passes its text to BuryingPointBusiness.
 */
package com.zaltalor.mobileprint.modules.myHome.customerService

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import evsazo.BuryingPointBusiness
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.base.BaseData
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.FragmentCustomerServiceBinding
import com.zaltalor.mobileprint.modules.myHome.commonProblem.activity.CloudDeviceOpenQuestionActivity
import com.zaltalor.mobileprint.modules.myHome.commonProblem.adapter.CommonProblemAdapter
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import utils.IntentUtils
import utils.LinearItemDecoration

class CommonProblemFragment :
    AppBaseFragment<EmptyInterface, EmptyPresenter, FragmentCustomerServiceBinding>(),
    EmptyInterface {
    override fun getBundleValues(bundle: Bundle) {

    }

    override fun createPresenter(): EmptyPresenter {
        // The presenter gets this fragment as its view interface, which is why the class
        // implements EmptyInterface.
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCustomerServiceBinding {
        return FragmentCustomerServiceBinding.inflate(inflater)
    }

    override fun setContentViewId(): Int {
        return R.layout.fragment_customer_service
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        initAdapter()
    }

    /**
     * 初始化adapter
     */
    private fun initAdapter() {
        val adapter =
            CommonProblemAdapter(BaseData.commonTroubleChinese, R.layout.item_common_problem)
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position]
            // The cloud-opening row is found by its text, compared with the localized
            // cloud_open_tip_title string, not by its position; if no list entry matches that
            // string exactly, the tap goes to the answer screen instead.
            if (item as String == getString(R.string.cloud_open_tip_title)) {
                IntentUtils.launchTargetActivity(
                    requireActivity(),
                    CloudDeviceOpenQuestionActivity::class.java
                )
            } else {
                // Only the row position is sent, so reordering BaseData.commonTroubleChinese
                // changes which index each question sends.
                StartJumpActivity.CommonProblemAnswer(mActivity, position)
                BuryingPointBusiness.frequentlyAskedQuestionsBp(item)
            }
        }
        // Without an attached context the RecyclerView gets no layout manager, divider or adapter,
        // and it stays empty.
        context?.let {
            binding.rvCommonTrouble.layoutManager = LinearLayoutManager(it)
            binding.rvCommonTrouble.addItemDecoration(
                LinearItemDecoration(
                    it,
                    LinearLayoutManager.VERTICAL,
                    R.drawable.line_e8ecf2_horizontal, resources.getDimensionPixelSize(R.dimen.dp_16), true
                )
            )
            binding.rvCommonTrouble.adapter = adapter
        }

    }

}
