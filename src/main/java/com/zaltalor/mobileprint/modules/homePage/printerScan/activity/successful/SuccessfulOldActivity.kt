/*
 * Shows the screen reached once a printer scan has finished. The base MVP activity builds the view
 * through onCreateViewBinding and then calls initView, which sets the localized save-success
 * title. initData is empty, so nothing is loaded or refreshed after the title is set.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.successful

import com.zaltalor.mobileprint.R
import android.view.LayoutInflater
import com.zaltalor.mobileprint.base.BaseMvpActivity
import com.zaltalor.mobileprint.databinding.ActivitySuccessfulBinding
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.successful.presenter.SuccessfulPresenter
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.successful.view.ISuccessfulView

import utils.ResString

/**
 * 打印机扫描完成之后的界面
 */
class SuccessfulOldActivity : BaseMvpActivity<SuccessfulPresenter, ActivitySuccessfulBinding>(),
    ISuccessfulView {

    override fun initView() {
        initTitle(ResString.getString(R.string.PT_Scan_SaveSuccess_Title))
    }

    override fun initData() {

    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivitySuccessfulBinding {
        return ActivitySuccessfulBinding.inflate(layoutInflater)
    }

}
