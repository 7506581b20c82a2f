/*
 * Screen that inflates its layout through view binding and sets its title from a string resource
 * in initView. initData does nothing, and the presenter and view interface it is wired to declare
 * no members of their own. Its behaviour therefore comes from BaseMvpActivity, and the class is
 * marked deprecated.
 */
package com.zaltalor.mobileprint.modules.myHome.manageShare;

import android.view.LayoutInflater;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.databinding.ActivityManageshareBinding;
import com.zaltalor.mobileprint.modules.myHome.manageShare.presenter.ManageSharePresenter;
import com.zaltalor.mobileprint.modules.myHome.manageShare.view.IManageShareView;

import utils.ResString;

@Deprecated(since = "未在项目中发现该页面的使用之处，后续考虑删除")
public class ManageShareActivity extends BaseMvpActivity<ManageSharePresenter, ActivityManageshareBinding> implements IManageShareView {
    @Override
    protected ActivityManageshareBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityManageshareBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        initTitle(ResString.getString(R.string.PT_PersonalCenter_ManageShare_Title));
    }

    @Override
    public void initData() {

    }
}
