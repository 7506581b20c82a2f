/*
 * A login screen where the user signs in with a phone number and SMS code, or through WeChat,
 * after accepting the user agreement and privacy policy. getIntentExtras sets two flags that
 * initView reads to choose the back icon and whether a skip button appears. Text watchers keep the
 * delete icon, the countdown button colour and the login button's enabled state in step with the
 * input. Clicks go to the presenter, which reports back through the view interface: a successful
 * code request starts the countdown, and a finished login posts a bus event that closes this
 * screen.
 */
package com.zaltalor.login.ui.phoneverificationlogin

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.zaltalor.baselib.toastShort
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.login.R
import com.zaltalor.login.databinding.ActivityPhoneVerificationLoginBinding
import com.zaltalor.login.extension.checkPhoneNumComplete
import com.zaltalor.login.extension.checkVerificationCodeComplete
import com.zaltalor.login.ui.checkloginenv.CheckLoginEnvActivity
import com.zaltalor.mvp.utils.AtyManager
import com.zaltalor.weixin.api.WxApiManager
import dialog.DialogData
import dialog.ExtendCustomDialog
import mvp.CommonAppBaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.IntentUtils
import utils.ResString
import utils.UiUtils

class PhoneVerificationLoginActivity : CommonAppBaseActivity<IPhoneVerificationLoginView, PhoneVerificationLoginPresenter, ActivityPhoneVerificationLoginBinding>(), IPhoneVerificationLoginView {

    companion object {
        /**
         * Length of the resend countdown in seconds; the tick text shows this minus the elapsed
         * ticks.
         */
        const val COUNT_DOWN_TIME = 60L
    }

    /**
     * When true, a skip button is shown and the back button is hidden unless mOneKeyLoginViewExist
     * is also true.
     */
    private var mGuideUserToLogin = false

    /**
     * Picks the back arrow icon when true and a close icon when false; both are read in initView.
     */
    private var mOneKeyLoginViewExist = false

    override fun createPresenter(): PhoneVerificationLoginPresenter = PhoneVerificationLoginPresenter(this, this)

    override fun doOnToolbarBackClick(v: View?) {
        super.doOnToolbarBackClick(v)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityPhoneVerificationLoginBinding = ActivityPhoneVerificationLoginBinding.inflate(layoutInflater)

    override fun getStatusBarColorRes(): Int = R.color.transparent

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.includeToolbar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    /**
     * Both flags are read here, so they take effect only if getIntentExtras has filled them before
     * initView runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (mOneKeyLoginViewExist) {
            binding.includeToolbar.back.setImageResource(R.mipmap.nav_icon_back)
        } else {
            binding.includeToolbar.back.setImageResource(R.drawable.login_svg_ic_close)
        }

        if (mGuideUserToLogin) {
            binding.includeToolbar.text.apply {
                visibility = View.VISIBLE
                text = getString(R.string.PT_Skip_Btn)
                textSize = 16f
                setTextColor(resources.getColor(R.color.general_text_color, null))
                // Skip goes straight to the main screen by action name, closes this screen, and
                // pops CheckLoginEnvActivity from the activity stack.
                setOnClickListener {
                    IntentUtils.launchActivityByAction(
                            this@PhoneVerificationLoginActivity,
                            "com.oem.mobileprint.MainActivity"
                    )
                    this@PhoneVerificationLoginActivity.finish()
                    AtyManager.getInstance().popAty(CheckLoginEnvActivity::class.java)
                }
            }
            if (mOneKeyLoginViewExist) {
                binding.includeToolbar.back.visibility = View.VISIBLE
            } else {
                binding.includeToolbar.back.visibility = View.GONE
            }
        }

        // The notice is formatted with the two document titles, and each title's first occurrence
        // in the result becomes a clickable span that opens the matching document screen.
        val userLicenseAgreement = ResString.getString(R.string.common_user_agreement)
        val privacyPolicy = ResString.getString(R.string.common_privacy_policy)
        val protocolString = getString(R.string.login_protocol_notice).format(userLicenseAgreement, privacyPolicy)
        val spanString = SpannableString(protocolString)
        val startOfUserLicenseAgreement = protocolString.indexOf(userLicenseAgreement)
        val endOfUserLicenseAgreement = startOfUserLicenseAgreement + userLicenseAgreement.length
        val startOfPrivacyPolicy = protocolString.indexOf(privacyPolicy)
        val endOfPrivacyPolicy = startOfPrivacyPolicy + privacyPolicy.length

        spanString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                IntentUtils.launchActivityByAction(
                        this@PhoneVerificationLoginActivity,
                        "com.oem.mobileprint.UserLicenseAgreementActivity"
                )
            }

            // Recolours the link text and removes the default underline that ClickableSpan draws.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.app_main_color_blue)
                ds.isUnderlineText = false
            }
        }, startOfUserLicenseAgreement, endOfUserLicenseAgreement, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spanString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                IntentUtils.launchActivityByAction(
                        this@PhoneVerificationLoginActivity,
                        "com.oem.mobileprint.PrivacyAgreementActivity"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.app_main_color_blue)
                ds.isUnderlineText = false
            }
        }, startOfPrivacyPolicy, endOfPrivacyPolicy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvProtocol.apply {
            // LinkMovementMethod is needed for the ClickableSpans to receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = spanString
        }

        // Sets the initial countdown button colour from the phone field's current content, before
        // any typing happens.
        updateCountDownBtn(binding.etPhoneNum.checkPhoneNumComplete())

        updatePhoneNumDel(binding.etPhoneNum, binding.ivPhoneNumDel)

        binding.etPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit re-evaluates the delete icon, the login button and the countdown colour.
            // For example, entering a valid number enables the send button colour, but login stays
            // disabled until the code also passes its check.
            override fun afterTextChanged(s: Editable?) {
                updatePhoneNumDel(binding.etPhoneNum, binding.ivPhoneNumDel)
                updateLoginBtnStyle(checkInputComplete())

                updateCountDownBtn(binding.etPhoneNum.checkPhoneNumComplete())
            }
        })

        binding.etVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginBtnStyle(checkInputComplete())
            }
        })

        // On focus loss the icon is always hidden, even when the field still has text.
        binding.etPhoneNum.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updatePhoneNumDel(binding.etPhoneNum, binding.ivPhoneNumDel)
            } else {
                binding.ivPhoneNumDel.visibility = View.GONE
            }
        }

        binding.ivPhoneNumDel.setOnClickListener {
            binding.etPhoneNum.setText("")
        }
    }

    /**
     * The colour changes only while no countdown is running, so typing cannot override the greyed
     * colour set by the start listener.
     */
    private fun updateCountDownBtn(complete: Boolean) {
        if (binding.tvCountDown.isNotCountDowning()) {
            if (complete) {
                binding.tvCountDown.setTextColor(getColor(R.color.color_7298D7))
            } else {
                binding.tvCountDown.setTextColor(getColor(R.color.forbidden_text_color))
            }
        }
    }

    override fun initData() {

    }

    override fun getIntentExtras(intent: Intent?) {
        // A missing intent or missing extra leaves the flag false.
        mGuideUserToLogin = intent?.getBooleanExtra("guideUserToLogin", false) ?: false
        mOneKeyLoginViewExist = intent?.getBooleanExtra("oneKeyLoginViewExist", false) ?: false
    }

    override fun initViewClickListener() {
        super.initViewClickListener()

        binding.includeToolbar.back.setOnClickListener {
            doOnToolbarBackClick(it)
        }

        binding.tvCountDown.apply {
            // An incomplete number gets a toast and no request. Otherwise the presenter requests a
            // code, and the countdown starts only when getMobileVerifyCodeSuccess is called back.
            setOnClickListener {
                val mobile = binding.etPhoneNum.text.toString()
                if (!binding.etPhoneNum.checkPhoneNumComplete()) {
                    Log.e(TAG, "Click count down, mobile: $mobile is invalid!")
                    val text = getString(R.string.enter_the_correct_phone_number)
                    text.toastShort()
                    return@setOnClickListener
                }

                mPresenter.getMobileVerifyCode(mobile)
            }

            setOnCountDownTickListener {
                Log.i(TAG, "CountDown, tick: $it")
                val format = getString(R.string.send_retry)
                // Shows the remaining seconds. For example, a tick value of 5 gives 60 - 5 = 55 in
                // the resend text.
                val nextText = format.format((COUNT_DOWN_TIME - it).toString())
                setText(nextText)
            }

            // Restores the button to its ready text and colour when the countdown ends.
            // cancelCountDown applies the same text and colour.
            setOnCountDownFinishListener {
                Log.i(TAG, "CountDown, finish")
                setText(getString(R.string.retrieve_verification_code))
                setTextColor(getColor(R.color.color_7298D7))
            }

            setOnCountDownStartListener {
                Log.i(TAG, "CountDown, start")
                setTextColor(getColor(R.color.forbidden_text_color))
            }
        }

        binding.cbProtocol.apply {
            // Expands the checkbox's touch region with the given offsets so the small box is
            // easier to hit.
            UiUtils.expandTouchArea(this, 48, 0, 0, 32)
        }

        binding.tvLogin.apply {
            // This handler checks the phone number but not the code field. If the protocol box is
            // unchecked, a dialog asks for agreement first. Accepting it sends the login request
            // and then ticks the box; cancelling does nothing.
            setOnClickListener {
                val mobile = binding.etPhoneNum.text.toString()
                val verifyCode = binding.etVerificationCode.text.toString()
                if (!binding.etPhoneNum.checkPhoneNumComplete()) {
                    Log.e(TAG, "Click login btn, mobile: $mobile is invalid!")
                    getString(R.string.enter_the_correct_phone_number).toastShort()
                    return@setOnClickListener
                }

                if (!binding.cbProtocol.isChecked) {
                    Log.e(TAG, "Click login btn, protocol is not checked!")
                    ExtendCustomDialog.showCheckProtocolDialog(
                            this@PhoneVerificationLoginActivity,
                            object : DialogData.DialogClick {
                                override fun successful() {
                                    mPresenter.loginByPhone(mobile, verifyCode)
                                    binding.cbProtocol.isChecked = true
                                }

                                override fun cancel() {

                                }
                            })
                } else {
                    mPresenter.loginByPhone(mobile, verifyCode)
                }
            }
        }

        // WeChat login uses the same agreement gate: confirming the dialog starts it and ticks the
        // box.
        binding.ivWxLogin.setOnClickListener {
            if (!binding.cbProtocol.isChecked) {
                Log.e(TAG, "Click wx btn, protocol is not checked!")
                ExtendCustomDialog.showCheckProtocolDialog(
                        this@PhoneVerificationLoginActivity,
                        object : DialogData.DialogClick {
                            override fun successful() {
                                WxApiManager.get(this@PhoneVerificationLoginActivity).loginWeiXin()
                                binding.cbProtocol.isChecked = true
                            }

                            override fun cancel() {

                            }
                        })
            } else {
                WxApiManager.get(this@PhoneVerificationLoginActivity).loginWeiXin()
            }
        }
    }

    /**
     * Called after a successful code request; starts the timer that drives the tick, start and
     * finish listeners set in initViewClickListener.
     */
    override fun getMobileVerifyCodeSuccess() {
        binding.tvCountDown.startCount(COUNT_DOWN_TIME)
    }

    /**
     * Stops any running countdown and resets the button to its ready text and colour.
     */
    override fun cancelCountDown() {
        binding.tvCountDown.cancelCount()
        binding.tvCountDown.text = getString(R.string.retrieve_verification_code)
        binding.tvCountDown.setTextColor(getColor(R.color.color_7298D7))
    }

    /**
     * Broadcasts on the default EventBus instead of finishing directly, so every subscriber to
     * this event type is notified.
     */
    override fun loginFinish() {
        EventBus.getDefault().post(BusEvent<Any>("event_login_finish", ""))
    }

    /**
     * Runs on the main thread. It closes this screen when the login-finish event arrives and
     * ignores all other event types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onReceiveBusEvent(event: BusEvent<Any>) {
        when (event.eventType) {
            "event_login_finish" -> {
                finish()
            }
        }
    }

    /**
     * Flips the enabled state only when it differs from isComplete, so the result always equals
     * isComplete. For example, if the button is disabled and isComplete is true, it becomes
     * enabled.
     */
    private fun updateLoginBtnStyle(isComplete: Boolean) {
        if (binding.tvLogin.isEnabled != isComplete) {
            binding.tvLogin.isEnabled = !binding.tvLogin.isEnabled
        }
    }

    /**
     * Checks isFocusable (whether the field can take focus), not whether it currently has focus.
     * The focus listener handles hiding the icon on blur.
     */
    private fun updatePhoneNumDel(etPhoneNum: EditText, ivPhoneNumDel: ImageView) {
        if (etPhoneNum.length() > 0 && etPhoneNum.isFocusable) {
            ivPhoneNumDel.visibility = View.VISIBLE
        } else {
            ivPhoneNumDel.visibility = View.GONE
        }
    }

    /**
     * Login is considered ready only when both the phone number check and the verification code
     * check pass.
     */
    private fun checkInputComplete(): Boolean {
        return binding.etPhoneNum.checkPhoneNumComplete() && binding.etVerificationCode.checkVerificationCodeComplete()
    }
}
