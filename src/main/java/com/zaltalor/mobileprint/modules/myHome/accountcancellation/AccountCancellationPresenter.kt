/*
 * Presenter for the cancellation page; it adds nothing to the lifecycle-bound base presenter.
 */
package com.zaltalor.mobileprint.modules.myHome.accountcancellation

import androidx.lifecycle.LifecycleOwner
import com.zaltalor.mvp.base.MvpBasePresenter

class AccountCancellationPresenter
    (lifecycleOwner: LifecycleOwner) :
    MvpBasePresenter<IAccountCancellationView>(lifecycleOwner) {
}
