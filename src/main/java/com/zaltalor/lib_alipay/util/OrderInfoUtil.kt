package com.zaltalor.lib_alipay.util

import java.net.URLEncoder

/**
 * Builds the order string that PayTask.payV2 takes: the request parameters of an app payment,
 * sorted by key and URL-encoded; the caller appends the signature.
 */
object OrderInfoUtil {

    fun buildOrderParamMap(
        appId: String,
        signType: String,
        body: String,
        subject: String,
        outTradeNumber: String,
        timeoutExpress: String,
        totalAmount: String,
        timestamp: String
    ): Map<String, String> {
        val bizContent = "{\"timeout_express\":\"$timeoutExpress\",\"product_code\":\"QUICK_MSECURITY_PAY\"," +
                "\"total_amount\":\"$totalAmount\",\"subject\":\"$subject\",\"body\":\"$body\"," +
                "\"out_trade_no\":\"$outTradeNumber\"}"
        return mapOf(
            "app_id" to appId,
            "biz_content" to bizContent,
            "charset" to "utf-8",
            "method" to "alipay.trade.app.pay",
            "sign_type" to signType,
            "timestamp" to timestamp,
            "version" to "1.0"
        )
    }

    fun buildOrderParam(map: Map<String, String>): String {
        return map.keys.sorted().joinToString("&") { key -> key + "=" + URLEncoder.encode(map[key], "UTF-8") }
    }
}
