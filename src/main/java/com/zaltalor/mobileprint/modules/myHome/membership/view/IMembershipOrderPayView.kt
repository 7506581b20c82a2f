/*
 * View callbacks a presenter uses to hand over order payment info and available payment methods.
 */
package com.zaltalor.mobileprint.modules.myHome.membership.view

import com.zaltalor.cloud.api.bean.OrderPayInfo
import com.zaltalor.mvp.base.MvpBaseInterface

interface IMembershipOrderPayView : MvpBaseInterface {
    fun goToPayOrder(orderPayInfo: OrderPayInfo?)

    fun showPayOptions(payMethods: List<String>)
}
