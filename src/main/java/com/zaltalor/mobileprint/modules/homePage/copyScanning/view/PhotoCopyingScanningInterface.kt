/*
 * Empty view contract for the photo copying scanning screen's presenter.
 */
package com.zaltalor.mobileprint.modules.homePage.copyScanning.view

import com.zaltalor.mvp.base.MvpBaseInterface

interface PhotoCopyingScanningInterface : MvpBaseInterface {
}
