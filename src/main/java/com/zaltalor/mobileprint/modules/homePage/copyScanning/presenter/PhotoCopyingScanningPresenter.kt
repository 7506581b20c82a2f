/*
 * Presenter for the photo copying scanning screen; it adds nothing beyond the base presenter,
 * which receives the lifecycle owner.
 */
package com.zaltalor.mobileprint.modules.homePage.copyScanning.presenter

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.zaltalor.mobileprint.modules.homePage.copyScanning.view.PhotoCopyingScanningInterface
import com.zaltalor.mvp.base.MvpBasePresenter

class PhotoCopyingScanningPresenter(val mActivity: Activity, lifecycleOwner: LifecycleOwner) :
    MvpBasePresenter<PhotoCopyingScanningInterface>(lifecycleOwner) {
}
