/*
 * Shows MoreFunctionsFragment in a full-screen activity with a white status bar and dark status
 * icons; the activity itself has no presenter logic or views of its own.
 */
package com.zaltalor.mobileprint.modules.homePage.function

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater

import com.gyf.immersionbar.ImmersionBar
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityMoreFunctionsBinding
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.zaltalor.router.PTRouter

/**
 * [功能界面]
 */
class MoreFunctionsActivity : AppBaseActivity<EmptyInterface, EmptyPresenter,
        ActivityMoreFunctionsBinding>() {

  override fun createPresenter() = EmptyPresenter(this)

  override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityMoreFunctionsBinding =
    ActivityMoreFunctionsBinding.inflate(layoutInflater)

  override fun initStatusBar() {
    // Dark status-bar icons are required because the status bar is white, otherwise they would not
    // be visible.
    ImmersionBar.with(this)
      .statusBarDarkFont(true)
      .fitsSystemWindows(true)
      .statusBarColor(R.color.white)
      .transparentNavigationBar()
      .init()
  }

  @SuppressLint("CommitTransaction")
  override fun initView(savedInstanceState: Bundle?) {
    PTRouter.inject(this)
    // replace() clears the R.id.main container before adding the fragment, so it holds only one
    // fragment, even when savedInstanceState is non-null.
    supportFragmentManager.beginTransaction()
      .replace(R.id.main, MoreFunctionsFragment.newInstance())
      .commit()
  }
}
