/*
 * Callback contract for reporting how a payment ended: success, cancellation or failure.
 */
package com.zaltalor.api.inter

interface PayResultCallBack {
    /*支付成功*/
    fun paymentSuccess()

    /*支付取消*/
    fun paymentCancel()

    /*支付失败*/
    fun paymentFail()

}
