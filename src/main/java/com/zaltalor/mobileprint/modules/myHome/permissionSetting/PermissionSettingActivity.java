/*
 * Settings screen whose one working control is a switch that mirrors a persisted cloud-transform
 * flag. initData copies the stored value from ZaltalorCloudSPUtils into the switch, then attaches
 * a listener that writes every later toggle straight back. The screen needs no presenter logic, so
 * EmptyPresenter and EmptyInterface fill the MVP slots.
 */
package com.zaltalor.mobileprint.modules.myHome.permissionSetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.CompoundButton;

import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.AppBaseActivity;
import com.zaltalor.mobileprint.databinding.ActivityPermissionSettingsBinding;
import com.zaltalor.mvp.presenter.EmptyPresenter;
import com.zaltalor.mvp.viewinterface.EmptyInterface;

import utils.ResString;

public class PermissionSettingActivity extends AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityPermissionSettingsBinding> implements EmptyInterface {


    @Override
    protected ActivityPermissionSettingsBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityPermissionSettingsBinding.inflate(inflater);
    }


    @Override
    public void getIntentExtras(Intent intent) {

    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        // Only the top padding is taken from getTitleBarLayoutPaddingTop(); left, right and bottom
        // are forced to 0, which drops any padding the layout declared.
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle(ResString.getString(R.string.PT_Permission_Setting));
        initSwitch();
    }


    private void initSwitch() {
    }

    @Override
    public void initData() {
        // The stored state is applied before the listener is attached. setChecked would otherwise
        // fire onCheckedChanged and write the same value straight back.
        getBinding().isOpenCloudTransformFunctionSwitch.setChecked(ZaltalorCloudSPUtils.getIsOpenCloudTransformFunction());
        getBinding().isOpenCloudTransformFunctionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once, with no confirm or undo step.
                ZaltalorCloudSPUtils.setIsOpenCloudTransformFunction(isChecked);
            }
        });
    }

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter(this);
    }
}
