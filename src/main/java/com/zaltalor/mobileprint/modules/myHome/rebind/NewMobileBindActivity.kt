/*
 * Screen where the user enters a phone number and a verification code and submits them to bind
 * that number. Text watchers on both fields keep three things in step with the input: the delete
 * icon, the colour of the code button and whether the submit button is enabled. Taps on the code
 * button and the submit button go to NewMobileBindPresenter. When the presenter reports that the
 * code was sent, getMobileVerifyCodeSuccess starts a countdown on the code button. The countdown's
 * start, tick and finish listeners then drive the button's label and colour.
 */
package com.zaltalor.mobileprint.modules.myHome.rebind

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.gyf.immersionbar.ImmersionBar
import com.zaltalor.baselib.toastShort
import com.zaltalor.login.extension.checkPhoneNumComplete
import com.zaltalor.login.extension.checkVerificationCodeComplete
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityNewMobileBindBinding

/**
 * 绑定新手机号
 */
class NewMobileBindActivity :
    AppBaseActivity<INewMobileBindView, NewMobileBindPresenter, ActivityNewMobileBindBinding>(),
    INewMobileBindView {

    companion object {
        /**
         * Countdown length passed to startCount; the tick label shows this value minus the tick,
         * so tick 15 reads 45.
         */
        const val COUNT_DOWN_TIME = 60L
    }

    override fun getIntentExtras(intent: Intent?) {

    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the immersive bar, offsets cl_content below the status bar, and uses dark
        // status-bar icons with a white navigation bar.
        ImmersionBar.with(this)
            .reset()
            .titleBarMarginTop(R.id.cl_content)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(isEnableNavigationBarDarkIcon())
            .init()
    }

    override fun createPresenter(): NewMobileBindPresenter {
        return NewMobileBindPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityNewMobileBindBinding {
        return ActivityNewMobileBindBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Applies the starting colour of the code button and the delete icon's visibility for
        // whatever the phone field already holds, because the text watchers only fire on later
        // edits.
        updateCountDownBtn(binding.etPhoneNum.checkPhoneNumComplete())
        updatePhoneNumDel(binding.etPhoneNum, binding.ivPhoneNumDel)
    }

    override fun initViewClickListener() {
        super.initViewClickListener()

        // Incompleteness only recolours the code button and never disables it, so the tap rechecks
        // the number and shows a toast instead of calling the presenter.
        binding.tvCountDown.setOnClickListener {
            val mobile = binding.etPhoneNum.text.toString()
            if (!binding.etPhoneNum.checkPhoneNumComplete()) {
                Log.e(TAG, "Click count down, mobile: $mobile is invalid!")
                getString(R.string.enter_the_correct_phone_number).toastShort()
                return@setOnClickListener
            }
            mPresenter.getMobileVerifyCode(mobile)
        }
        // Runs on each countdown tick; the remaining seconds are COUNT_DOWN_TIME minus tick, so
        // tick 1 is formatted into send_retry as 59.
        binding.tvCountDown.setOnCountDownTickListener { tick ->
            Log.i(TAG, "CountDown, tick: $tick")
            binding.tvCountDown.text = String.format(
                getString(com.zaltalor.mobileprint.R.string.send_retry),
                COUNT_DOWN_TIME - tick
            )
        }
        // Restores the retry label and the active colour when the countdown ends, whatever the
        // phone field holds at that moment.
        binding.tvCountDown.setOnCountDownFinishListener {
            Log.i(TAG, "CountDown, finish")
            binding.tvCountDown.text = getString(R.string.retrieve_verification_code)
            binding.tvCountDown.setTextColor(getColor(R.color.color_7298D7))
        }
        binding.tvCountDown.setOnCountDownStartListener {
            Log.i(TAG, "CountDown, start")
            binding.tvCountDown.setTextColor(getColor(R.color.forbidden_text_color))
        }
        // Only the phone number is rechecked here; code completeness is enforced through the
        // button's enabled state, which updateSureBindBtnStyle maintains.
        binding.tvSureBind.setOnClickListener {
            val mobile = binding.etPhoneNum.text.toString()
            val code = binding.etVerificationCode.text.toString()
            if (!binding.etPhoneNum.checkPhoneNumComplete()) {
                Log.e(TAG, "Click sure bind, mobile: $mobile is invalid!")
                getString(R.string.enter_the_correct_phone_number).toastShort()
                return@setOnClickListener
            }
            mPresenter.bindMobile(mobile, code)
        }
        binding.etPhoneNum.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit of the number refreshes three things in this order: the delete icon,
            // submit readiness and the code button colour.
            override fun afterTextChanged(s: Editable?) {
                updatePhoneNumDel(binding.etPhoneNum, binding.ivPhoneNumDel)
                updateSureBindBtnStyle(checkInputComplete())
                updateCountDownBtn(binding.etPhoneNum.checkPhoneNumComplete())
            }
        })
        binding.etVerificationCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A code edit can only change submit readiness, so the icon and code button
                // updates are not repeated here.
                updateSureBindBtnStyle(checkInputComplete())
            }
        })
        // The delete icon appears only while the field has focus and text; losing focus hides it
        // regardless of content.
        binding.etPhoneNum.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                updatePhoneNumDel(binding.etPhoneNum, binding.ivPhoneNumDel)
            } else {
                binding.ivPhoneNumDel.visibility = View.GONE
            }
        }
        binding.ivPhoneNumDel.setOnClickListener {
            // Clearing the field fires afterTextChanged, which hides the icon and disables submit
            // because an empty number is incomplete.
            binding.etPhoneNum.setText("")
        }
    }

    override fun getMobileVerifyCodeSuccess() {
        // Called by the presenter after a successful send; from here the countdown listeners own
        // the button's label and colour.
        binding.tvCountDown.startCount(COUNT_DOWN_TIME)
    }

    private fun updateSureBindBtnStyle(isComplete: Boolean) {
        // Flips the flag only when it differs, so afterwards isEnabled equals isComplete; for
        // example, disabled with complete input becomes enabled, and an unchanged state is not
        // rewritten.
        if(binding.tvSureBind.isEnabled != isComplete) {
            binding.tvSureBind.isEnabled = !binding.tvSureBind.isEnabled
        }
    }

    /**
     * Changes colour only; clickability stays as it is and is guarded by the click handler's
     * check.
     */
    private fun updateCountDownBtn(complete: Boolean) {
        if (complete) {
            binding.tvCountDown.setTextColor(getColor(com.zaltalor.login.R.color.color_7298D7))
        } else {
            binding.tvCountDown.setTextColor(getColor(com.zaltalor.login.R.color.forbidden_text_color))
        }
    }

    private fun updatePhoneNumDel(etPhoneNum: EditText, ivPhoneNumDel: ImageView) {
        // The icon needs both non-empty text and a focusable field; an empty field always hides
        // it.
        if (etPhoneNum.length() > 0 && etPhoneNum.isFocusable) {
            ivPhoneNumDel.visibility = View.VISIBLE
        } else {
            ivPhoneNumDel.visibility = View.GONE
        }
    }

    /**
     * True only when the number and the code both pass their extension checks; this drives the
     * submit button.
     */
    private fun checkInputComplete(): Boolean {
        return binding.etPhoneNum.checkPhoneNumComplete()
                && binding.etVerificationCode.checkVerificationCodeComplete()
    }
}
