/*
 * MVP view contract with four loading-dialog controls and a call that shows a color image mode for
 * a nullable coloring path.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.view

import com.zaltalor.mvp.base.MvpBaseInterface

interface SmartColorPreviewViewInterface : MvpBaseInterface {
    fun showLoadingDialog()

    fun hideLoadingDialog()

    fun dismissLoadingDialog()

    fun firstShowLoadingDialog()

    fun showColorImageMode(coloringPath: String?)
}
