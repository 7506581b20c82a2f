/*
 * Screen that inflates its layout through view binding and sets its title from a string resource
 * in initView. initData does nothing, and the presenter and view interface it is wired to declare
 * no members of their own. Its behaviour therefore comes from BaseMvpActivity, and the class is
 * marked deprecated.
 */
package com.zaltalor.mobileprint.modules.myHome.instruction;

import android.view.LayoutInflater;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.databinding.ActivityInstructionBinding;
import com.zaltalor.mobileprint.modules.myHome.instruction.presenter.InstructionPresenter;
import com.zaltalor.mobileprint.modules.myHome.instruction.view.IInstructionView;

import utils.ResString;

@Deprecated(since = "未在项目中发现该页面的使用之处，后续考虑删除")
public class InstructionActivity extends BaseMvpActivity<InstructionPresenter, ActivityInstructionBinding> implements IInstructionView {

    @Override
    protected ActivityInstructionBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityInstructionBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        initTitle(ResString.getString(R.string.PT_PersonalCenter_Instruction_Title));
    }

    @Override
    public void initData() {

    }
}
