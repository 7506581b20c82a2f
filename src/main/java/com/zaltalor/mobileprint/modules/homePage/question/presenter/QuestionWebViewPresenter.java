/*
 * Connects the question web view page to QuestionViewModel, which holds the loaded question data.
 * setQuestionData must succeed before getQuestionUrl or dealWebViewRequest are called, because
 * both read getQuestionData. dealWebViewRequest checks a URL for the question's intercept sign
 * and, on a match, records the commit through the view model.
 */
package com.zaltalor.mobileprint.modules.homePage.question.presenter;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.zaltalor.mobileprint.modules.homePage.question.viewInterface.QuestionWebViewInterface;
import com.zaltalor.mobileprint.modules.homePage.question.viewModel.QuestionViewModel;
import com.zaltalor.mvp.base.MvpBasePresenter;

/**
 * @ClassName QuestionWebViewPresenter
 */
public class QuestionWebViewPresenter  extends MvpBasePresenter<QuestionWebViewInterface> {

    private final QuestionViewModel questionViewModel;
    private final String TAG = QuestionWebViewPresenter.class.getSimpleName();

    public QuestionWebViewPresenter(LifecycleOwner lifecycleOwner, ViewModelStoreOwner owner) {
        super(lifecycleOwner);
        // ViewModelProvider returns the same instance for the same owner, so the data survives
        // configuration changes of the owning activity.
        questionViewModel = new ViewModelProvider(owner).get(QuestionViewModel.class);
    }

    /**
     * Runs on a background thread when called from the activity, and its boolean decides whether
     * the web view is shown.
     */
    public boolean setQuestionData(String id) {
       return questionViewModel.setQuestionData(id);
    }

    public String getQuestionUrl() {
        Log.w("data_ceshi", questionViewModel.getQuestionData().toString());
        return questionViewModel.getQuestionData().getQuestionUrl();
    }

    public Boolean dealWebViewRequest(String url) {
        // A plain substring test: with an intercept sign of "/finish", the URL "a/finish/b"
        // matches and "a/fin" does not.
        if (url.contains(questionViewModel.getQuestionData().getInterceptSign())) {
            Log.w("data_ceshi", questionViewModel.getQuestionData().toString());
            // The commit is recorded before returning true, so the caller can leave the page right
            // away.
            questionViewModel.updateCommitResult(questionViewModel.getQuestionData().getQuestionId());
            return true;
        }
        return false;
    }
}
