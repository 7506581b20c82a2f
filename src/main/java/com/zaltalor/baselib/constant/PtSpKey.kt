package com.zaltalor.baselib.constant

/**
 * @description sp的key
 */
object PtSpKey {

    //是否来自发票打印
    const val IS_FROM_INVOICE = "is_from_invoice"
}
