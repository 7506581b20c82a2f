/*
 * Presenter for ISaveFileResultView with no logic of its own; it only exposes the lifecycle owner
 * as a property.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.presenter

import androidx.lifecycle.LifecycleOwner

import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.view.ISaveFileResultView
import com.zaltalor.mvp.base.MvpBasePresenter

class SaveFileResultPresenter(val lifecycleOwner: LifecycleOwner) : MvpBasePresenter<ISaveFileResultView>(lifecycleOwner){

}
