/*
 * Bare presenter for the account security screen; it only hands the lifecycle owner to
 * MvpBasePresenter.
 */
package com.zaltalor.mobileprint.modules.myHome.accountsecurity

import androidx.lifecycle.LifecycleOwner
import com.zaltalor.mvp.base.MvpBasePresenter

class AccountSecurityPresenter(lifecycleOwner: LifecycleOwner) : MvpBasePresenter<IAccountSecurityView>(
    lifecycleOwner
)
