/*
 * Presenter for the link-print guide view; it keeps the Activity and hands the lifecycle owner to
 * MvpBasePresenter, adding no behaviour.
 */
package com.zaltalor.link_print.presenter

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import com.zaltalor.link_print.view.ILinkPrintGuideView
import com.zaltalor.mvp.base.MvpBasePresenter

class LinkPrintGuidePresenter(val activity: Activity,lifecycleOwner: LifecycleOwner):MvpBasePresenter<ILinkPrintGuideView>(lifecycleOwner){
}
