package com.zaltalor.mobileprint.modules.homePage.question.viewInterface;

import com.zaltalor.mvp.base.MvpBaseInterface;

/**
 * @ClassName QuestionWebViewInterface
 */
public interface QuestionWebViewInterface extends MvpBaseInterface {
}
