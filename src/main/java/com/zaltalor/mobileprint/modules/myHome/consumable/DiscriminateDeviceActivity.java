/*
 * Lists the devices returned by BaseData.getSupportBTDeviceByDeviceInfo in a three-column grid
 * under a title. It uses SupportBTDevicesAdapter with the item_discriminate_devices row layout.
 * All setup happens in initView, and initData does nothing.
 */
package com.zaltalor.mobileprint.modules.myHome.consumable;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseData;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.base.EmptyBasePresenter;
import com.zaltalor.mobileprint.base.IBaseView;
import com.zaltalor.mobileprint.databinding.ActivityDiscriminateDevicesBinding;
import com.zaltalor.mobileprint.fragment.homePage.bean.HomePageEntity;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.supportBTDevices.adapter.SupportBTDevicesAdapter;

import java.util.List;

import utils.ResString;

public class DiscriminateDeviceActivity extends BaseMvpActivity<EmptyBasePresenter<IBaseView>, ActivityDiscriminateDevicesBinding> {

    @Override
    protected ActivityDiscriminateDevicesBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityDiscriminateDevicesBinding.inflate(inflater);
    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        // Moves the title layout down by getTitleBarLayoutPaddingTop, the same way the other
        // screens here do.
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    @Override
    public void initView() {
        initTitle(ResString.getString(R.string.PT_DirectPrinter_Difference_Title));
        ((RecyclerView)findViewById(R.id.rv_supportBTDevices)).setLayoutManager(new GridLayoutManager(this,3));
        // The list is read once, when the view is built, and is not refreshed while the screen
        // stays open.
        List<HomePageEntity> entityList = BaseData.getSupportBTDeviceByDeviceInfo();
        ((RecyclerView)findViewById(R.id.rv_supportBTDevices)).setAdapter(new SupportBTDevicesAdapter(this,R.layout.item_discriminate_devices,entityList));
    }

    @Override
    public void initData() {

    }
}
