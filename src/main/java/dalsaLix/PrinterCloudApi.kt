package dalsaLix

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The printer's own HTTP setup endpoints, reached at its address while the phone is on the
 * printer's hotspot: the Wi-Fi connection state (GET WifiConnectionStatus) and the Wi-Fi to join
 * (POST WifiControlbyAPP).
 */
object PrinterCloudApi {

    private interface Service {
        @GET
        fun get(@Url url: String): Call<ResponseBody>

        @POST
        fun post(@Url url: String, @Body body: okhttp3.RequestBody): Call<ResponseBody>
    }

    private val service: Service by lazy {
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClient())
            .build()
            .create(Service::class.java)
    }

    private fun url(isUseSSL: Boolean, printerIp: String, path: String) =
        (if (isUseSSL) "https://" else "http://") + printerIp + "/" + path

    fun getPrinterWifiConnectionStatus(isUseSSL: Boolean, printerIp: String): Call<ResponseBody> =
        service.get(url(isUseSSL, printerIp, "WifiConnectionStatus"))

    fun setPrinterWifiDistributionConfig(isUseSSL: Boolean, printerIp: String, requestJson: String): Call<ResponseBody> =
        service.post(url(isUseSSL, printerIp, "WifiControlbyAPP"), requestJson.toRequestBody("application/json".toMediaType()))
}
