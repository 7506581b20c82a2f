package com.zaltalor.mobileprint.modules.homePage.document

import android.app.Activity
import com.example.model_common.GlobalSource

/**
 * Screen changes asked for by the document print screens.
 */
object AppRouter {

    /** Opens the login screen with the login guide. */
    fun goLoginGuide(activity: Activity) {
        GlobalSource.toLogin(true)
    }
}
