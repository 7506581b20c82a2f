/*
 * Confirms account cancellation by phone verification. It shows the user's stored mobile number,
 * requests a verification code through the presenter, runs a countdown of 60 on the request
 * button, and submits the number and code to unregister. startCountdown is the view callback that
 * starts the countdown, and the start, tick and finish listeners then recolor and relabel the
 * button. Input checks run here before any presenter call: the phone must pass
 * checkPhoneNumComplete for both requests. The unregister button is enabled only while the code
 * field passes checkVerificationCodeComplete.
 */
package com.zaltalor.mobileprint.modules.myHome.accountcancellation

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import com.example.model_common.GlobalSource
import com.zaltalor.baselib.toastShort
import com.zaltalor.login.R
import com.zaltalor.login.extension.checkVerificationCodeComplete
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityAccountCancellationConfirmBinding
import com.zaltalor.mobileprint.modules.myHome.accountcancellation.presenter.AccountCancellationConfirmPresenter
import com.zaltalor.mobileprint.modules.myHome.accountcancellation.view.IAccountCancellationConfirmView
import lanviRex.checkPhoneNumComplete

class AccountCancellationConfirmActivity :
    AppBaseActivity<IAccountCancellationConfirmView, AccountCancellationConfirmPresenter, ActivityAccountCancellationConfirmBinding>(),
    IAccountCancellationConfirmView {

    companion object {
        /**
         * This length goes to startCount and turns each tick value into the remaining count.
         */
        const val COUNT_DOWN_TIME = 60L
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityAccountCancellationConfirmBinding {
        return ActivityAccountCancellationConfirmBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AccountCancellationConfirmPresenter {
        return AccountCancellationConfirmPresenter(this)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.icAccTitleBar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initMobile()
    }

    /**
     * 倒计时Btn更新
     */
    private fun updateCountDownBtn(countDownReady: Boolean) {
        // True gives the accent color and false the disabled grey; initMobile only ever passes
        // true.
        if (countDownReady) {
            binding.actvAccGetVerificationCode.setTextColor(getColor(R.color.color_577CFF))
        } else {
            binding.actvAccGetVerificationCode.setTextColor(getColor(R.color.forbidden_text_color))
        }
    }

    private fun initMobile() {
        // If userInfo is null, the phone field is left unchanged.
        GlobalSource.userInfo?.let { binding.atvAccPhone.setText(it.mobile) }
        updateCountDownBtn(true)

    }

    override fun startCountdown() {
        // This only starts counting; the button's countdown listeners are registered in
        // initViewClickListener.
        binding.actvAccGetVerificationCode.startCount(COUNT_DOWN_TIME)
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.aetAccVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Recomputed after every edit, so the button follows the code's completeness as
                // the user types.
                binding.atvAccUnregisterButton.isEnabled =
                    binding.aetAccVerificationCode.checkVerificationCodeComplete()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The text is bold only while the field has content and goes back to the default
                // typeface when emptied.
                if (s.toString().isEmpty()) {
                    binding.aetAccVerificationCode.typeface = Typeface.DEFAULT
                } else {
                    binding.aetAccVerificationCode.typeface = Typeface.DEFAULT_BOLD
                }
            }
        })
        binding.actvAccGetVerificationCode.let { countDownTextView ->
            countDownTextView.setOnClickListener {
                // The number is trimmed before validation, so surrounding spaces do not fail the
                // check.
                val mobile = binding.atvAccPhone.text.trim().toString()
                // An invalid number logs, shows a toast and sends no request.
                if (!mobile.checkPhoneNumComplete()) {
                    Log.e(TAG, "Click count down, mobile: $mobile is invalid!")
                    val errMsg = getString(R.string.enter_the_correct_phone_number)
                    errMsg.toastShort()
                    return@setOnClickListener
                }
                mPresenter.getMobileVerifyCode(mobile)
            }
            countDownTextView.setOnCountDownTickListener {
                // Shows the remaining count: a tick value of 15 with COUNT_DOWN_TIME 60 displays
                // 45.
                countDownTextView.text = String.format(
                    getString(R.string.send_retry),
                    (COUNT_DOWN_TIME - it)
                )
            }
            countDownTextView.setOnCountDownFinishListener {
                // On finish, the retry label and accent color come back, marking the button usable
                // again.
                countDownTextView.text = getString(R.string.retrieve_verification_code)
                countDownTextView.setTextColor(getColor(R.color.color_577CFF))
            }
            countDownTextView.setOnCountDownStartListener {
                // The button turns grey as soon as counting starts.
                countDownTextView.setTextColor(getColor(R.color.forbidden_text_color))
            }
        }
        binding.atvAccUnregisterButton.setOnClickListener {
            val verificationCode = binding.aetAccVerificationCode.text.toString().trim()
            // The phone is checked before the code, so when both are wrong only the phone toast
            // appears.
            if (!binding.atvAccPhone.text.trim().toString()
                    .checkPhoneNumComplete()
            ) {
                // The imported R belongs to the login module, so this message and the next use the
                // app's R by its full name.
                val errMsg =
                    getString(com.zaltalor.mobileprint.R.string.enter_the_correct_phone_number)
                errMsg.toastShort()
                return@setOnClickListener
            }
            if (verificationCode.isEmpty()) {
                val errMsg =
                    getString(com.zaltalor.mobileprint.R.string.please_input_verification_code)
                errMsg.toastShort()
                return@setOnClickListener
            }
            // The phone is trimmed again here, and the presenter receives both values.
            mPresenter.unregister(binding.atvAccPhone.text.toString().trim(), verificationCode)
        }
    }


    override fun getIntentExtras(intent: Intent?) {
    }

    override fun initData() {
    }
}
