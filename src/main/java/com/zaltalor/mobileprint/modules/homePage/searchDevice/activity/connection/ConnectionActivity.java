/*
 * A connection screen that inflates its generated binding, sets an empty title in initView and
 * loads no data in initData. Through BaseMvpActivity it is paired with ConnectionPresenter. It
 * implements IConnectionView, which declares nothing beyond IBaseView.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.connection;

import android.view.LayoutInflater;

import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.databinding.ActivityConnectionBinding;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.connection.presenter.ConnectionPresenter;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.connection.view.IConnectionView;

public class ConnectionActivity extends BaseMvpActivity<ConnectionPresenter, ActivityConnectionBinding> implements IConnectionView {

    @Override
    protected ActivityConnectionBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityConnectionBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        initTitle("");
    }

    @Override
    public void initData() {
    }
}
