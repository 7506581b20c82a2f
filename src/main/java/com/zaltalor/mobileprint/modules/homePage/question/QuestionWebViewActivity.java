/*
 * Shows a questionnaire as an embedded web page under a title bar. The question id arrives as an
 * intent extra, and initView passes it to the presenter on an IO thread. Only when the presenter
 * accepts it is a web view fragment added on the main thread, loading the presenter's question
 * URL. Each request the page makes goes to the presenter, and when it reports a match the activity
 * opens the finish screen and closes itself.
 */
package com.zaltalor.mobileprint.modules.homePage.question;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.webkit.WebResourceRequest;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.AppBaseActivity;
import com.zaltalor.mobileprint.base.StartJumpActivity;
import com.zaltalor.mobileprint.databinding.ActivityQuestionWebviewBinding;
import com.zaltalor.mobileprint.modules.homePage.question.presenter.QuestionWebViewPresenter;
import com.zaltalor.mobileprint.modules.homePage.question.viewInterface.QuestionWebViewInterface;
import com.zaltalor.mvp.interfaces.WebViewEventListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import log.PrintLogCat;

import mvp.CommonBaseWebViewFragment;

import ixteMex.subscriber.SimpleSubscriber;

import utils.ResString;

/**
 * @Description: 问卷页面
 */
public class QuestionWebViewActivity extends AppBaseActivity<QuestionWebViewInterface, QuestionWebViewPresenter, ActivityQuestionWebviewBinding> implements QuestionWebViewInterface {

    private final static String KEY_QUESTION_ID = "question_id";
    /**
     * Stays empty until getIntentExtras runs; getStringExtra returns null when the extra is
     * absent, so the presenter may then receive null.
     */
    private String questionId = "";
    private CommonBaseWebViewFragment webViewFragment;

    /**
     * 获取当前页面布局绑定视图
     *
     * @param inflater {@link android.view.LayoutInflater}
     * @return T 根布局
     */
    @Override
    protected ActivityQuestionWebviewBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityQuestionWebviewBinding.inflate(inflater);
    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        // Only the top padding comes from getTitleBarLayoutPaddingTop, pushing the title row down;
        // left, right and bottom are zeroed.
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle(ResString.getString(R.string.PT_Question));

        // At most one item is emitted, so BackpressureStrategy.ERROR cannot trigger; the emitted
        // empty string carries no data and only signals that the presenter accepted the id.
        Flowable.create((FlowableOnSubscribe<String>) emitter -> {
            try {
                // A false result or a thrown exception skips onNext, so no fragment is added and
                // the content area stays empty; the exception is only logged, never passed to
                // onError.
                if (mPresenter.setQuestionData(questionId)) {
                    emitter.onNext("");
                }
            } catch (Exception e) {
                PrintLogCat.w(TAG, "initView: " + e);
                e.printStackTrace();
            }
            emitter.onComplete();
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String t) {
                        initFragment();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

    /**
     * Title events are ignored, so the title set in initView stays.
     */
    private final WebViewEventListener webViewEventListener = new WebViewEventListener() {
        @Override
        public void onReceivedTitle(String sourceName) {
        }

        @Override
        public void onInterceptRequest(WebResourceRequest request) {
            Log.i(TAG, "onInterceptRequest: method = " + request.getMethod() + " | url = " + request.getUrl().toString());
            // Runs for every request the page reports, so the presenter's check on the URL alone
            // decides when the questionnaire counts as finished.
            if (mPresenter.dealWebViewRequest(request.getUrl().toString())) {
                StartJumpActivity.QuestionFinishActivity(QuestionWebViewActivity.this);
                // Closing here keeps this screen from sitting beneath the finish screen.
                finish();
            }
        }
    };

    private void initFragment() {
        webViewFragment = new CommonBaseWebViewFragment();
        // The URL is read only after setQuestionData succeeded on the IO thread.
        webViewFragment.initWebUrl(mPresenter.getQuestionUrl());
        webViewFragment.setWebViewEventListener(webViewEventListener);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.content_layout, webViewFragment);
        // The load may end after the screen was left and its state saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void initData() {

    }

    @Override
    public void getIntentExtras(Intent intent) {
        questionId = intent.getStringExtra(KEY_QUESTION_ID);
    }

    /**
     * Builds the launch extras; getIntentExtras reads the id back under the same key.
     */
    public static Bundle setBundleValue(String qId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_QUESTION_ID, qId);
        return bundle;
    }

    /**
     * 创建Presenter
     */
    @Override
    protected QuestionWebViewPresenter createPresenter() {
        return new QuestionWebViewPresenter(this, this);
    }
}
