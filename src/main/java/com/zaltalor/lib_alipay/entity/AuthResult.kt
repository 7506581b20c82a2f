/*
 * The three top-level fields are read straight from the map, with a null or missing value becoming
 * empty. init then splits result on '&', and each piece at its first '=', to fill resultCode,
 * alipayOpenId and authCode.
 */
package com.zaltalor.lib_alipay.entity

/**
 * The result map of an Alipay authorisation; its "result" value holds "key=value" pairs joined by '&'.
 */
class AuthResult(rawResult: Map<String?, String?>?, removeBrackets: Boolean) {
    val resultStatus: String = rawResult?.get("resultStatus").orEmpty()
    val result: String = rawResult?.get("result").orEmpty()
    val memo: String = rawResult?.get("memo").orEmpty()
    val resultCode: String
    val alipayOpenId: String
    val authCode: String

    init {
        val values = result.split("&").mapNotNull { pair ->
            val i = pair.indexOf('=')
            // Pieces without '=' or with an empty key are dropped. A value may itself contain '='.
            // With removeBrackets, a value wrapped in double quotes loses one quote at each end.
            if (i <= 0) null else pair.substring(0, i) to pair.substring(i + 1).let { v ->
                if (removeBrackets) v.removeSurrounding("\"") else v
            }
        }.toMap()
        // If a key repeats, the last value wins; an absent key gives an empty string.
        resultCode = values["result_code"].orEmpty()
        alipayOpenId = values["alipay_open_id"].orEmpty()
        authCode = values["auth_code"].orEmpty()
    }

    override fun toString(): String {
        return "authCode={$authCode}; resultStatus={$resultStatus}; memo={$memo}; result={$result}"
    }
}
