/*
 * MVP view contract that adds one callback, startCountdown, for a presenter to invoke.
 */
package com.zaltalor.mobileprint.modules.myHome.accountcancellation.view

import com.zaltalor.mvp.base.MvpBaseInterface

interface IAccountCancellationConfirmView : MvpBaseInterface {
    fun startCountdown()
}
