/*
 * Shows a static menu of four rows, each opening PersonInfoCollectionSubActivity for one category
 * of collected personal information. A tapped row passes a bundle from
 * PersonInfoCollectionSubActivity.newBundle to IntentUtils. The bundle holds a category constant
 * and a localized heading. The sub screen reads the constant to choose which request to run and
 * shows the heading as its title. This screen loads no data of its own.
 */
package com.zaltalor.mobileprint.modules.myHome.setting.infoCollection

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityPersonInfoCollectionListBinding
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

import utils.IntentUtils

class OemPersonInfoCollectionListActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityPersonInfoCollectionListBinding>(),
    EmptyInterface {
    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityPersonInfoCollectionListBinding {
        return ActivityPersonInfoCollectionListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Pushes the title layout down by getTitleBarLayoutPaddingTop() after the base setup runs,
        // keeping the other three paddings at zero.
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun getIntentExtras(intent: Intent?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(getString(R.string.person_info_collect_list))
    }

    override fun initData() {
    }

    override fun initViewClickListener() {
        // The basic info row maps to COLLECT_FOR_USER, which is 1.
        binding.llBasicInfo.setOnClickListener {
            IntentUtils.launchTargetActivityWithBundle(
                this,
                PersonInfoCollectionSubActivity::class.java,
                PersonInfoCollectionSubActivity.newBundle(
                    PersonInfoCollectionSubActivity.COLLECT_FOR_USER,
                    getString(R.string.person_info_collect_basic_info)
                )
            )
        }
        // The use info row maps to COLLECT_FOR_APPLY, which is 2.
        binding.llUseInfo.setOnClickListener {
            IntentUtils.launchTargetActivityWithBundle(
                this,
                PersonInfoCollectionSubActivity::class.java,
                PersonInfoCollectionSubActivity.newBundle(
                    PersonInfoCollectionSubActivity.COLLECT_FOR_APPLY,
                    getString(R.string.person_info_collect_use_info)
                )
            )
        }
        // The contract info row maps to COLLECT_FOR_CONTACTS, which is 3.
        binding.llContractInfo.setOnClickListener {
            IntentUtils.launchTargetActivityWithBundle(
                this,
                PersonInfoCollectionSubActivity::class.java,
                PersonInfoCollectionSubActivity.newBundle(
                    PersonInfoCollectionSubActivity.COLLECT_FOR_CONTACTS,
                    getString(R.string.person_info_collect_contract_info)
                )
            )
        }
        // The device info row maps to COLLECT_FOR_DEVICE, which is 4. The heading string passed
        // here becomes the sub screen's title.
        binding.llDeviceInfo.setOnClickListener {
            IntentUtils.launchTargetActivityWithBundle(
                this,
                PersonInfoCollectionSubActivity::class.java,
                PersonInfoCollectionSubActivity.newBundle(
                    PersonInfoCollectionSubActivity.COLLECT_FOR_DEVICE,
                    getString(R.string.person_info_collect_device_info)
                )
            )
        }
    }
}
