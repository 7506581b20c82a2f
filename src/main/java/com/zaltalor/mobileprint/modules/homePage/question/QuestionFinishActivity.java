/*
 * Displays a page titled with the PT_Question string and carries no data or logic of its own, so
 * its presenter and its data hooks are empty. The base activity supplies the lifecycle: it
 * inflates the binding, lays out the title bar and then calls initView. QuestionWebViewActivity
 * reaches it through StartJumpActivity.QuestionFinishActivity once a question's submission request
 * has been detected.
 */
package com.zaltalor.mobileprint.modules.homePage.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.AppBaseActivity;
import com.zaltalor.mobileprint.databinding.ActivityQuestionFinishBinding;
import com.zaltalor.mobileprint.modules.homePage.question.viewInterface.QuestionWebViewInterface;
import com.zaltalor.mvp.presenter.EmptyPresenter;
import com.zaltalor.mvp.viewinterface.EmptyInterface;

import utils.ResString;

/**
 * @Description: 问卷结束页面
 */
public class QuestionFinishActivity extends AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityQuestionFinishBinding> implements QuestionWebViewInterface {

    /**
     * 获取当前页面布局绑定视图
     *
     * @param inflater {@link android.view.LayoutInflater}
     * @return T 根布局
     */
    @Override
    protected ActivityQuestionFinishBinding onCreateViewBinding(LayoutInflater inflater) {
        return  ActivityQuestionFinishBinding.inflate(inflater);
    }

    /**
     * 初始化title
     */
    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        // Only the top padding is set, using the base class's title bar offset, and the left,
        // right and bottom padding are forced to zero.
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    /**
     * Activity创建成功
     *
     * @param savedInstanceState bundle
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title is the same string resource the web view page uses.
        initTitle(ResString.getString(R.string.PT_Question));

    }

    /**
     * 创建Presenter
     */
    @Override
    protected EmptyPresenter createPresenter() {
        // An EmptyPresenter is enough because the page makes no data calls.
        return new EmptyPresenter(this);
    }

    /**
     * 获取传递的参数
     *
     * @param intent intent
     */
    @Override
    public void getIntentExtras(Intent intent) {

    }

    /**
     * Nothing to load, since the page has no extras or data.
     */
    @Override
    public void initData() {

    }
}
