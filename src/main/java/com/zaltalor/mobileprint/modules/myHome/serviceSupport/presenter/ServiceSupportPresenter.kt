/*
 * Empty presenter shared by both service support activities; it only binds IServiceSupportView to
 * the given lifecycle owner.
 */
package com.zaltalor.mobileprint.modules.myHome.serviceSupport.presenter

import androidx.lifecycle.LifecycleOwner
import com.zaltalor.mobileprint.modules.myHome.serviceSupport.view.IServiceSupportView
import com.zaltalor.mvp.base.MvpBasePresenter

class ServiceSupportPresenter(lifecycleOwner: LifecycleOwner?) : MvpBasePresenter<IServiceSupportView>(lifecycleOwner) {


}
