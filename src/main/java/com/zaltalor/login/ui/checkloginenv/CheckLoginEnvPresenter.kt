package com.zaltalor.login.ui.checkloginenv

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.zaltalor.login.ui.phoneverificationlogin.PhoneVerificationLoginActivity
import com.zaltalor.mvp.base.MvpBasePresenter

/**
 * Checks which login the device can offer and opens it. No one-key login SDK is in the app, so
 * the phone-code login opens, told that no one-key login view stands behind it. This screen stays
 * under it until the login finishes (event_login_finish) or the user skips.
 */
class CheckLoginEnvPresenter(
    val activity: Activity,
    lifecycleOwner: LifecycleOwner,
) : MvpBasePresenter<ICheckLoginEnvView>(lifecycleOwner) {

    private var mGuideUserToLogin = false

    fun setGuideUserToLogin(guideUserToLogin: Boolean) {
        mGuideUserToLogin = guideUserToLogin
    }

    fun sdkInit() {
        activity.startActivity(Intent(activity, PhoneVerificationLoginActivity::class.java).apply {
            putExtra("guideUserToLogin", mGuideUserToLogin)
            putExtra("oneKeyLoginViewExist", false)
        })
    }
}
