/*
 * Empty view contract the cancellation page implements for its presenter.
 */
package com.zaltalor.mobileprint.modules.myHome.accountcancellation

import com.zaltalor.mvp.base.MvpBaseInterface

interface IAccountCancellationView : MvpBaseInterface {
}
