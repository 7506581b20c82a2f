/*
 * Rewrites the host of an outgoing OkHttp request when it carries a baseurl header, so one client
 * can reach several hosts. Only the host changes; scheme, port, path and query stay as they were.
 */
package com.zaltalor.api.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/*
* 拦截器 实现动态域名配置
* */

class ChangeUrlInterceptor : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val newBuilder = request.newBuilder()
        //有配置新域名则获取
        val header = request.headers("baseurl")

        if (header.isNotEmpty()) {
            //去除原有的，baseUrl只使用新的
            newBuilder.removeHeader("baseurl")
            //从request中获取原始的URL
            val oldUrl = request.url
            // Only the first baseurl value is used. It must be a bare host such as b.com, because
            // HttpUrl.Builder.host rejects text that is not a valid host.
            val newBaseUrl = header[0]
            if (oldUrl.host != newBaseUrl) {//判断是否一致，不一致重构新域名
                val oldHost = oldUrl.host
                //新的url
                val newUrl = oldUrl.newBuilder().host(newBaseUrl).build()
                //log输出修改结果，以便排查问题
                Log.e(
                    "ChangeUrlInterceptor", "调用接口" + newUrl.encodedPath + "时baseUrl发生了修改, " +
                            oldHost + " -> " + newBaseUrl
                )

                //继续执行请求
                newBuilder.url(newUrl)
                return chain.proceed(newBuilder.build())
            }
        }
        return chain.proceed(request)
    }
}
