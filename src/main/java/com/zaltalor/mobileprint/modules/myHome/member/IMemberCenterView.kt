/*
 * MVP view for order creation; implementers must handle both success, with sku and orderId, and
 * failure.
 */
package com.zaltalor.mobileprint.modules.myHome.member

import com.zaltalor.entity.Sku
import com.zaltalor.mvp.base.MvpBaseInterface

interface IMemberCenterView: MvpBaseInterface {

    /**
     * 创建订单成功
     */
    fun prepareGoToPay(sku: Sku, orderId: String)

    /**
     * 创建订单失败
     */
    fun createOrderFailed(code: Int, message: String?)

}
