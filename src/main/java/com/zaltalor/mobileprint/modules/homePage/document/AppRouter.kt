package com.zaltalor.mobileprint.modules.homePage.document

import android.app.Activity
import com.example.model_common.GlobalSource

/**
 * Screen changes asked for by the document print screens.
 */
object AppRouter {

    /** Opens the login screen from a feature's log-in prompt: once logged in (or closed) it goes back there. */
    fun goLoginGuide(activity: Activity) {
        GlobalSource.loginSuccessToMain = false
        GlobalSource.toLogin()
    }
}
