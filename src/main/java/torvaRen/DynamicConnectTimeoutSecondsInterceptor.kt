/*
 * Sets a connect timeout for each request. Requests to the DevServerConfig.BASE host, or whose URL
 * ends in VoiceControl, get 30 seconds; all others get 15.
 */
package torvaRen

import com.zaltalor.api.DevServerConfig
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class DynamicConnectTimeoutSecondsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val connectTimeout: Long = when {
            request.url.host == DevServerConfig.BASE -> 30L

            // The whole URL string is checked, so a query string after VoiceControl stops the
            // match.
            request.url.toString().endsWith("VoiceControl") -> 30L
            else -> 15L
        }
        return chain.withConnectTimeout(connectTimeout.toInt(), TimeUnit.SECONDS).proceed(request)
    }

}
