/*
 * Presenter for IFileSortView, bound to the given lifecycle owner; it adds nothing beyond
 * MvpBasePresenter.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.presenter

import androidx.lifecycle.LifecycleOwner

import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.view.IFileSortView
import com.zaltalor.mvp.base.MvpBasePresenter

class FileSortPresenter(lifecycleOwner: LifecycleOwner) : MvpBasePresenter<IFileSortView>(lifecycleOwner){

}
