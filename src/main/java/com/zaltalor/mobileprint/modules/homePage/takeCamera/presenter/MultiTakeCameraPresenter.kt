package com.zaltalor.mobileprint.modules.homePage.takeCamera.presenter

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.zaltalor.mobileprint.modules.homePage.takeCamera.presenter.base.BaseTakeCameraPresenter
import com.zaltalor.mobileprint.modules.homePage.takeCamera.viewinterface.MultiTakeCameraViewInterface

/**
 * Describe: 拍照输出界面的P层的类 (多窗口模式)
 */
class MultiTakeCameraPresenter(
    lifecycleOwner: LifecycleOwner,
    mContext: Context
) : BaseTakeCameraPresenter<MultiTakeCameraViewInterface>(lifecycleOwner, mContext) {
}
