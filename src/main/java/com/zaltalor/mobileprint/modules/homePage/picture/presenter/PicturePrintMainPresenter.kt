/*
 * Adds no behavior: it keeps the Activity in the public mActivity and passes the lifecycle owner
 * to an MvpBasePresenter typed on EmptyInterface.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.presenter

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import com.zaltalor.mvp.base.MvpBasePresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

class PicturePrintMainPresenter(
    val mActivity: Activity, lifecycleOwner: LifecycleOwner
) : MvpBasePresenter<EmptyInterface>(lifecycleOwner) {

}
