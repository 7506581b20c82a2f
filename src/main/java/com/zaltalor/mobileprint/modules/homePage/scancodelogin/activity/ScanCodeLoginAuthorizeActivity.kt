/*
 * Shows a screen where the user confirms or cancels a login for a scanned QR code, identified by
 * the UUID passed in the launching Intent. Button clicks call the activity-scoped
 * ScanCodeLoginViewModel, and its two LiveData streams observed in initView drive what happens
 * next. A cancel update or a successful confirm opens the main activity. A failed confirm disables
 * both buttons and starts a countdown whose finish callback closes the screen. Back navigation
 * returns RESULT_OK.
 */
package com.zaltalor.mobileprint.modules.homePage.scancodelogin.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityScanCodeLoginAnthorizeBinding
import com.zaltalor.mobileprint.modules.homePage.scancodelogin.enums.ScanCodeLoginEnum
import com.zaltalor.mobileprint.modules.homePage.scancodelogin.viewmodel.ScanCodeLoginViewModel
import com.zaltalor.mobileprint.utils.CountDownUtil
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

class ScanCodeLoginAuthorizeActivity:
  AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityScanCodeLoginAnthorizeBinding>() {

  companion object {
    /**
     * Intent extra key the caller uses to pass the QR code UUID.
     */
    const val KEY_EXTRA_PARAM_UUID = "extra_param_uuid"
  }

  /**
   * Null or empty when the extra is absent, in which case both button handlers do nothing.
   */
  private var mUUID: String? = null

  private val mScanCodeLoginViewModel by viewModels<ScanCodeLoginViewModel>()

  /**
   * 接收界面参数
   * @param intent 上一界面Intent参数
   */
  override fun getIntentExtras(intent: Intent?) {
    super.getIntentExtras(intent)
    mUUID = intent?.getStringExtra(KEY_EXTRA_PARAM_UUID)
    PtLogUtils.d(TAG, "getIntentExtras:传入的UUID = ${mUUID}")
  }

  /**
   * 创建界面Presenter
   */
  override fun createPresenter(): EmptyPresenter = EmptyPresenter(this)

  /**
   * 创建ViewBinding
   * @param layoutInflater LayoutInflater对象, ViewBinding对象需要
   */
  override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityScanCodeLoginAnthorizeBinding =
    ActivityScanCodeLoginAnthorizeBinding.inflate(layoutInflater)

  /**
   * 初始化Title View
   */
  override fun initTitleBarLayout() {
    super.initTitleBarLayout()
    binding.commonTitleLayout.titleLayout.setPadding(
      0,
      getTitleBarLayoutPaddingTop(), 0, 0
    )
  }

  /**
   * view初始化
   * @param savedInstanceState
   */
  override fun initView(savedInstanceState: Bundle?) {
    initTitle(getString(R.string.pt_scan_code_login_authorize_title))
    //登录按钮状态
    binding.buttonConfirmLoginToPC.isEnabled = true
    binding.buttonCancelLoginToPC.isEnabled = true

    //更新登录状态
    mScanCodeLoginViewModel.getUpdateLoginQrCodeStateLiveData().observe(this) {
      StartJumpActivity.startMainActivity(this, 0)
    }

    //登录确认状态
    mScanCodeLoginViewModel.getScanQrCodeConfirmLoginLiveData().observe(this) { isLoginSuccess ->
      if(isLoginSuccess) {
        StartJumpActivity.startMainActivity(this, 0)
      } else {
        //禁用按钮,即禁用用户手动确认登录,然后开始倒计时
         binding.buttonConfirmLoginToPC.isEnabled = false
         binding.buttonCancelLoginToPC.isEnabled = false
         mCountDownUtil.startCountDown()
      }
    }
  }
  /**
   * 点击事件监听
   */
  override fun initViewClickListener() {
    super.initViewClickListener()
    binding.buttonConfirmLoginToPC.setOnClickListener {
      if(!mUUID.isNullOrEmpty()) {
        mScanCodeLoginViewModel.scanQrCodeConfirmLogin(mUUID!!)
      }
    }

    binding.buttonCancelLoginToPC.setOnClickListener {
      if(!mUUID.isNullOrEmpty()) {
        // Reports the CANCEL_LOGIN state for this UUID, and the result arrives through the update
        // LiveData observed in initView.
        mScanCodeLoginViewModel.updateLoginQrCodeState(
          mUUID!!,
          ScanCodeLoginEnum.CANCEL_LOGIN.state,
          false
        )
      }
    }

    // The countdown started after a failed confirm ends by calling this, which finishes the
    // activity.
    mCountDownUtil.setOnFinish {
      finish()
    }
  }

  /**
   * 延迟2秒关闭当前界面
   */
  private val mCountDownUtil:CountDownUtil by lazy { CountDownUtil.getInstance(2000, 1000) }

  /**
   * 点击Toolbar 后退按钮时，如果累加了其它界面的处理，请覆写该方法
   * @param v 后退按钮View
   */
  override fun doOnToolbarBackClick(v: View?) {
    super.doOnToolbarBackClick(v)
    onBaseBackPressed()
  }

  /**
   * 返回按钮触发的处理
   * @return 是否触发了返回时的操作处理。true：进行处理；false：未处理
   */
  override fun onBaseBackPressed(): Boolean {
    // Gives the caller RESULT_OK with an empty Intent whenever the user leaves by going back.
    finishActivity()
    return super.onBaseBackPressed()
  }

  /**
   * 界面销毁时，存在 CountDownUtil 计时器，需要取消计时器
   */
  override fun onDestroy() {
    super.onDestroy()
    // Stops a pending countdown so its finish callback does not run after the activity is
    // destroyed.
    mCountDownUtil.cancelCountDown()
  }

  /**
   * 界面关闭处理
   */
  private fun finishActivity() {
    setResult(Activity.RESULT_OK, Intent())
    finish()
  }

}
