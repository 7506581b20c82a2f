/*
 * MVP view contract whose single method, showIKnowDialog, does nothing unless an implementer
 * overrides it.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.view

import com.zaltalor.mvp.base.MvpBaseInterface

interface PictureSplicingPreviewInterface : MvpBaseInterface {
    fun showIKnowDialog(message: String, isFinishActivity: Boolean) {}
}
