/*
 * A screen where the user enters a phone number and a 6-character code, then submits both to
 * BindPhoneNumPresenter together with the "code" extra from the launching intent. Text watchers on
 * the two fields keep the clear icon, the submit button's enabled state and the send-code button's
 * color in step with the input. Tapping the send-code button asks the presenter for a code, and
 * the countdown starts only when getMobileVerifyCodeSuccess is called back. Completion is posted
 * as a BusEvent, and the screen finishes itself when that event reaches onReceiveBusEvent.
 */
package com.zaltalor.login.ui.bindphone

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.zaltalor.baselib.toastShort
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.login.R
import com.zaltalor.login.databinding.ActivityBindPhoneNumBinding
import com.zaltalor.login.extension.checkPhoneNumComplete
import com.zaltalor.login.extension.checkVerificationCodeComplete
import mvp.CommonAppBaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BindPhoneNumActivity: CommonAppBaseActivity<IBindPhoneNumView, BindPhoneNumPresenter, ActivityBindPhoneNumBinding>(), IBindPhoneNumView {

    /**
     * Filled by getIntentExtras from the "code" extra, or an empty string when it is missing, and
     * read when the login button is tapped.
     */
    private lateinit var mCode: String

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityBindPhoneNumBinding {
        return ActivityBindPhoneNumBinding.inflate(layoutInflater)
    }

    override fun doOnToolbarBackClick(v: View?) {
        super.doOnToolbarBackClick(v)
    }

    override fun createPresenter(): BindPhoneNumPresenter {
        return BindPhoneNumPresenter(this, this)
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.transparent
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()

        // Pushes the title layout down by getTitleBarLayoutPaddingTop(), which pairs with the
        // transparent status bar color returned above.
        binding.includeToolbar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val etPhoneNum = binding.etPhoneNum
        // Sets the starting color and icon state, because the watchers below fire only on later
        // edits.
        this.updateCountDownBtn(etPhoneNum.checkPhoneNumComplete())

        val ivPhoneNumDel = binding.ivPhoneNumDel
        this.updatePhoneNumDel(etPhoneNum, ivPhoneNumDel)

        binding.includeToolbar.back.setOnClickListener { this.doOnToolbarBackClick(it) }

        etPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit refreshes the clear icon, then the login button's enabled state (which
            // needs both fields complete), then the send-code color (which needs only the phone
            // field).
            override fun afterTextChanged(s: Editable?) {
                this@BindPhoneNumActivity.updatePhoneNumDel(etPhoneNum, ivPhoneNumDel)
                this@BindPhoneNumActivity.updateLoginBtnStyle(this@BindPhoneNumActivity.checkInputComplete())
                this@BindPhoneNumActivity.updateCountDownBtn(etPhoneNum.checkPhoneNumComplete())
            }
        })

        binding.etVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                this@BindPhoneNumActivity.updateLoginBtnStyle(this@BindPhoneNumActivity.checkInputComplete())
            }
        })
    }

    override fun getIntentExtras(intent: Intent?) {
        mCode = intent?.extras?.getString("code") ?: ""
    }

    override fun initData() {
    }

    override fun initViewClickListener() {
        super.initViewClickListener()

        val tvCountDown = binding.tvCountDown
        tvCountDown.setOnClickListener {
            val phoneNum = binding.etPhoneNum.text.toString()
            val etPhoneNum = binding.etPhoneNum
            // Only the length is checked, so any 11 characters pass and no code is requested
            // otherwise.
            if (!etPhoneNum.checkPhoneNumComplete()) {
                Log.e(TAG, "Click count down, mobile: $phoneNum is invalid!")
                getString(R.string.enter_the_correct_phone_number).toastShort()
                return@setOnClickListener
            }

            mPresenter.getMobileVerifyCode(phoneNum)
        }

        // The label shows COUNT_DOWN_TIME minus the tick value; for example, a tick of 45 with
        // COUNT_DOWN_TIME 60 formats 15 into send_retry.
        tvCountDown.setOnCountDownTickListener { millisUntilFinished ->
            Log.i(TAG, "CountDown, tick: $millisUntilFinished")
            val format = getString(R.string.send_retry)
            val countDownText = String.format(format, COUNT_DOWN_TIME - millisUntilFinished)
            tvCountDown.text = countDownText
        }

        // Restores the active color whether or not the phone field is currently complete.
        tvCountDown.setOnCountDownFinishListener {
            Log.i(TAG, "CountDown, finish")
            tvCountDown.text = getString(R.string.retrieve_verification_code)
            tvCountDown.setTextColor(getColor(R.color.color_7298D7))
        }

        tvCountDown.setOnCountDownStartListener {
            Log.i(TAG, "CountDown, start")
            tvCountDown.setTextColor(getColor(R.color.forbidden_text_color))
        }

        // Only the phone number is checked here; the code field is not checked again, and whether
        // the button can be tapped depends on updateLoginBtnStyle.
        binding.tvLogin.setOnClickListener {
            val mobile = binding.etPhoneNum.text.toString()
            val verificationCode = binding.etVerificationCode.text.toString()
            val etPhoneNum = binding.etPhoneNum
            if (!etPhoneNum.checkPhoneNumComplete()) {
                Log.e(TAG, "Click login btn, mobile: $mobile is invalid!")
                getString(R.string.enter_the_correct_phone_number).toastShort()
                return@setOnClickListener
            }

            mPresenter.loginByWechatApp(mCode, mobile, verificationCode)
        }

        // The clear icon is hidden whenever the field loses focus and re-evaluated when it regains
        // focus.
        binding.etPhoneNum.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                this@BindPhoneNumActivity.updatePhoneNumDel(binding.etPhoneNum, binding.ivPhoneNumDel)
            } else {
                binding.ivPhoneNumDel.visibility = View.GONE
            }
        }

        binding.ivPhoneNumDel.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides the icon, disables login and
            // greys the send-code button.
            binding.etPhoneNum.setText("")
        }
    }

    /**
     * Called after a code request succeeds, so a failed request leaves the button ready for
     * another tap.
     */
    override fun getMobileVerifyCodeSuccess() {
        binding.tvCountDown.startCount(COUNT_DOWN_TIME)
    }

    private fun updateLoginBtnStyle(isComplete: Boolean) {
        val tvLogin = binding.tvLogin
        // Flipping only on mismatch leaves isEnabled equal to isComplete, e.g. false with complete
        // input becomes true.
        if (tvLogin.isEnabled != isComplete) {
            tvLogin.isEnabled = !tvLogin.isEnabled
        }
    }

    private fun updatePhoneNumDel(etPhoneNum: EditText, ivPhoneNumDel: ImageView) {
        val textLength = etPhoneNum.length()

        // Visible only when the field has text and isFocusable is true, otherwise GONE.
        ivPhoneNumDel.visibility = if (textLength > 0 && etPhoneNum.isFocusable) View.VISIBLE else View.GONE
    }

    /**
     * Changes only the color; taps still reach the validation in the click listener.
     */
    private fun updateCountDownBtn(complete: Boolean) {
        if (complete) {
            binding.tvCountDown.setTextColor(getColor(R.color.color_7298D7))
        } else {
            binding.tvCountDown.setTextColor(getColor(R.color.forbidden_text_color))
        }
    }

    private fun checkInputComplete(): Boolean {
        val etPhoneNum = binding.etPhoneNum
        // True only for exactly 11 and 6 characters, e.g. 11 and 5 gives false.
        return etPhoneNum.checkPhoneNumComplete() && binding.etVerificationCode.checkVerificationCodeComplete()
    }

    override fun loginFinish() {
        // Finishing goes through the default bus, so this screen closes via onReceiveBusEvent, and
        // any other subscriber to this event type is also notified.
        EventBus.getDefault().post(BusEvent("event_login_finish", ""))
    }

    /**
     * Runs on the main thread, and event types other than "event_login_finish" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onReceiveBusEvent(event: BusEvent<Any>) {
        when(event.eventType) {
            "event_login_finish" -> {
                this.finish()
            }
        }
    }

    companion object {
        /**
         * Passed to startCount and subtracted from each tick value to build the label.
         */
        const val COUNT_DOWN_TIME = 60L
    }
}
