/*
 * Screen that shows the Bluetooth devices listed in BaseData.supportBTDeviceByDeviceInfo as a
 * three-column grid. It also sets up the title bar and its back button.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.supportBTDevices

import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager

import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.BaseData
import com.zaltalor.mobileprint.base.BaseMvpActivity
import com.zaltalor.mobileprint.databinding.ActivitySupportbtdevicesBinding
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.supportBTDevices.adapter.SupportBTDevicesAdapter
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.supportBTDevices.presenter.SupportBTDevicesPresenter
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.supportBTDevices.view.ISupportBTDeviceslView

import utils.ResString

class SupportBTDevicesActivity : BaseMvpActivity<SupportBTDevicesPresenter, ActivitySupportbtdevicesBinding>(), ISupportBTDeviceslView {

    override fun onCreateViewBinding(layoutInflater: LayoutInflater) =

        ActivitySupportbtdevicesBinding.inflate(layoutInflater)

    /**
     * Calls finish after the default back handling, so the activity closes either way.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only the top padding is set, from getTitleBarLayoutPaddingTop. Left, right and bottom
        // are zero. If binding is null, the safe calls skip this.
        binding?.includeTitle?.titleLayout?.setPadding(0,getTitleBarLayoutPaddingTop(),0,0)
    }

    override fun initData() {
    }

    override fun initView() {
        initTitle(ResString.getString(R.string.PT_Discriminate_SupportBluetooth_Title))
        // Span count 3 places three devices in each row.
        binding?.rvSupportBTDevices?.layoutManager = GridLayoutManager(this, 3)
        val supportBTDevices = BaseData.supportBTDeviceByDeviceInfo
        // The adapter inflates item_supportbtdevices for each entry in the list, in list order.
        val adapter = SupportBTDevicesAdapter(this, R.layout.item_supportbtdevices, supportBTDevices)
        binding?.rvSupportBTDevices?.adapter = adapter

        // Sends the title back button through onBackPressed, so it takes the same closing path as
        // the system back key.
        binding?.includeTitle?.back?.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * show and hide from ISupportBTDeviceslView have no body here, so calling them changes nothing
     * on screen.
     */
    override fun show() {

    }

    override fun hide() {

    }
}
