/*
 * Lets the signed-in user confirm the current mobile number before rebinding it. The screen shows
 * the masked number, asks OldMobileVerifyPresenter for an SMS code, and sends the typed code back
 * to the presenter. The countdown view updates the resend label through its start, tick and finish
 * listeners. A text watcher keeps the next-step button enabled only while the code is six
 * characters long. A true check result opens the new-number binding screen.
 */
package com.zaltalor.mobileprint.modules.myHome.rebind

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import com.example.model_common.GlobalSource
import com.gyf.immersionbar.ImmersionBar
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.databinding.ActivityOldMobileVerifyBinding
import lanviRex.maskPhoneNumber

class OldMobileVerifyActivity :
    AppBaseActivity<IOldMobileVerifyView, OldMobileVerifyPresenter, ActivityOldMobileVerifyBinding>(),
    IOldMobileVerifyView {

    override fun createPresenter(): OldMobileVerifyPresenter = OldMobileVerifyPresenter(this)

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityOldMobileVerifyBinding =
        ActivityOldMobileVerifyBinding.inflate(layoutInflater)

    override fun getIntentExtras(intent: Intent?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .reset()
            .titleBarMarginTop(R.id.cl_content)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(isEnableNavigationBarDarkIcon())
            .init()
    }

    /**
     * Set once in initView and reused by both the code request and the code check, so both calls
     * use the same number.
     */
    private var mMobile: String = ""
    override fun initView(savedInstanceState: Bundle?) {
        // If userInfo or its mobile is null, Kotlin's toString on a null receiver gives the text
        // "null", and that text is what gets masked and sent.
        mMobile = GlobalSource.userInfo?.mobile.toString()
        binding.tvTitleDesc.text = String.format(
            getString(R.string.input_old_mobile_received_verification_code),
            mMobile.maskPhoneNumber()
        )
    }

    override fun initData() {

    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        // The countdown starts on the click itself, whatever the request returns;
        // getMobileVerifyCodeSuccess calls startCount again when the presenter reports success.
        binding.tvCountDown.setOnClickListener {
            mPresenter.getMobileVerifyCode(mMobile)
            binding.tvCountDown.startCount(COUNT_DOWN_TIME)
        }
        binding.tvCountDown.setOnCountDownTickListener {
            Log.i(TAG, "CountDown, tick: $it")
            // The label shows COUNT_DOWN_TIME minus the tick value, so a tick of 15 displays 45.
            binding.tvCountDown.text =
                String.format(getString(R.string.send_retry), (COUNT_DOWN_TIME - it).toString())
        }
        binding.tvCountDown.setOnCountDownFinishListener {
            Log.i(TAG, "CountDown, finish")
            binding.tvCountDown.text = getString(R.string.retrieve_verification_code)
            binding.tvCountDown.setTextColor(getColor(R.color.color_7298D7))
        }
        // Start greys the label and finish restores the link colour, so the colour shows whether a
        // resend is offered.
        binding.tvCountDown.setOnCountDownStartListener {
            Log.i(TAG, "CountDown, start")
            binding.tvCountDown.setTextColor(getColor(R.color.forbidden_text_color))
        }
        binding.tvNextStep.setOnClickListener {
            mPresenter?.checkMobileCode(
                mMobile,
                binding.etVerificationCode.text.toString()
            )
        }
        binding.etVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit, deletions included, so the button turns off again once the
            // code drops below six characters.
            override fun afterTextChanged(s: Editable?) {
                updateNextStepBtnStyle(checkInputComplete())
            }
        })
    }


    companion object {
        const val COUNT_DOWN_TIME = 60L
    }

    /**
     * Only a true result navigates; false leaves the user on this screen.
     */
    override fun checkMobileCodeCallback(success: Boolean) {
        if (success) {
            StartJumpActivity.NewMobileBindActivity(this)
        }
    }

    override fun getMobileVerifyCodeSuccess() {
        binding.tvCountDown.startCount(COUNT_DOWN_TIME)
    }

    private fun updateNextStepBtnStyle(isComplete: Boolean) {
        // Flips the flag only when it differs from isComplete, so isEnabled ends equal to
        // isComplete.
        if (binding.tvNextStep.isEnabled != isComplete) {
            binding.tvNextStep.isEnabled = !binding.tvNextStep.isEnabled
        }
    }

    private fun checkInputComplete(): Boolean {
        // Counts characters, not digits: exactly six of any kind passes, while five or seven keeps
        // the button disabled.
        return binding.etVerificationCode.text.length == 6
    }

}
