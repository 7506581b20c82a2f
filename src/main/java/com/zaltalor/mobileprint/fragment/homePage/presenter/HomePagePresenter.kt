/*
 * Presenter for IHomePageView bound to a LifecycleOwner; it adds nothing to MvpBasePresenter.
 */
package com.zaltalor.mobileprint.fragment.homePage.presenter

import androidx.lifecycle.LifecycleOwner
import com.zaltalor.mobileprint.fragment.homePage.view.IHomePageView
import com.zaltalor.mvp.base.MvpBasePresenter

class HomePagePresenter(lifecycleOwner: LifecycleOwner) : MvpBasePresenter<IHomePageView>(lifecycleOwner)
