/*
 * Lists one category of collected personal information, chosen by the constant that newBundle
 * places in the launch intent. fetchInfoData shows a loading dialog and asks
 * PersonInfoCollectionViewModel for the matching category. The observer on mUserBasicInfo hides
 * the dialog. It then either hands the list to PersonInfoAdapter or swaps in an error view whose
 * button runs the fetch again. The RecyclerView uses a ConcatAdapter that puts
 * PersonInfoHeaderAdapter above the item rows.
 */
package com.zaltalor.mobileprint.modules.myHome.setting.infoCollection

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityPersonInfoCollectionSubBinding
import com.zaltalor.mobileprint.hybrid.HybridWebActivity
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

class PersonInfoCollectionSubActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityPersonInfoCollectionSubBinding>(),
    EmptyInterface {

    /**
     * Because the ViewModel is obtained with ViewModelProvider(this), it is scoped to this
     * activity and outlives configuration changes.
     */
    private val mInfoViewModel by lazy {
        ViewModelProvider(this)[PersonInfoCollectionViewModel::class.java]
    }
    /**
     * The header adapter comes first, then the items. The delegate is lazy, so referring to
     * mAdapter before its declaration is fine.
     */
    private val mConcatAdapter by lazy {
        ConcatAdapter(
            PersonInfoHeaderAdapter(),
            mAdapter
        )
    }
    private val mAdapter by lazy {
        PersonInfoAdapter(this, mutableListOf())
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityPersonInfoCollectionSubBinding {
        return ActivityPersonInfoCollectionSubBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun getIntentExtras(intent: Intent?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reads the "actionBarTitle" key that newBundle writes.
        initTitle(intent?.getStringExtra("actionBarTitle"))
        with(binding.rvData) {
            layoutManager = LinearLayoutManager(this@PersonInfoCollectionSubActivity)
            adapter = mConcatAdapter
        }
        // Only ll_detail clicks reach this listener, which opens the web activity with just a
        // title extra.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ll_detail -> {
                    val intent = Intent(this, HybridWebActivity::class.java).apply {
                        putExtra("actionBarTitle", getString(R.string.member_mine_order))
                    }
                    startActivity(intent)
                }
            }
        }
        // A null value counts as a failed load. Any non-null list, even an empty one, replaces the
        // adapter data.
        mInfoViewModel.mUserBasicInfo.observe(this) {
            hideLoadingDialog(true)
            if (it != null) {
                binding.includeContentError.root.visibility = View.GONE
                binding.rvData.visibility = View.VISIBLE
                mAdapter.setNewData(it)
            } else {
                binding.includeContentError.root.visibility = View.VISIBLE
                binding.includeContentError.root.setBackgroundColor(Color.WHITE)
                // The retry listener is set again each time the error shows, replacing the
                // previous one.
                binding.includeContentError.tvDo.setOnClickListener {
                    fetchInfoData()
                }
                binding.rvData.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        fetchInfoData()
    }

    private fun fetchInfoData() {
        showLoadingDialog(getString(R.string.PT_Content_Loading_Message))
        // Reads SUB_TYPE with a default of 0 and yields null when there is no intent. Only the
        // values 1 to 4 start a request.
        val subType = intent?.getIntExtra(SUB_TYPE, 0)
        when (subType) {
            COLLECT_FOR_USER -> {
                mInfoViewModel.infoCollectForUser()
            }
            COLLECT_FOR_APPLY -> {
                mInfoViewModel.infoCollectForApply()
            }
            COLLECT_FOR_CONTACTS -> {
                mInfoViewModel.infoCollectForContacts()
            }
            COLLECT_FOR_DEVICE -> {
                mInfoViewModel.infoCollectForDevice()
            }
        }
    }

    companion object {
        /**
         * The key is private, so callers must build the extras through newBundle.
         */
        private const val SUB_TYPE = "sub_type"
        const val COLLECT_FOR_USER = 1
        const val COLLECT_FOR_APPLY = 2
        const val COLLECT_FOR_CONTACTS = 3
        const val COLLECT_FOR_DEVICE = 4
        /**
         * Example: newBundle(COLLECT_FOR_DEVICE, title) stores 4 under "sub_type" and the title
         * under "actionBarTitle". These are the two keys that fetchInfoData and initView read.
         */
        fun newBundle(subType: Int, subTitle: String): Bundle {
            return Bundle().apply {
                putInt(SUB_TYPE, subType)
                putString("actionBarTitle", subTitle)
            }
        }
    }
}
