/*
 * Fails each request before it is sent when NetworkUtils reports no connection, by throwing
 * NoNetworkException, which is a ConnectException. Otherwise the request proceeds unchanged.
 */
package com.zaltalor.api.interceptor

import com.blankj.utilcode.util.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Response

//程序中检测无网络异常
class NoNetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!NetworkUtils.isConnected()) {
            // 可根据自己的需求把错误分装成自己的Exception并返回到客服端.
            throw NoNetworkException()
        }
        return chain.proceed(request)
    }
}
