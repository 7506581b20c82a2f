/*
 * Declares the HTTP endpoints of a local service reached through LLDHttpApiCloud: print, scan and
 * fax jobs, device discovery and settings, and PDF preview jobs whose pages are read by job id and
 * page index. Many operations come in two forms. One returns Flowable<Response<ResponseBody>>,
 * where non-2xx replies arrive as a Response instead of an error. The Sync form returns a Call
 * that sends nothing until the caller runs execute or enqueue. Bodies are RequestBody and replies
 * are raw ResponseBody, so callers build and parse the content themselves and must close each
 * body.
 */
package com.zaltalor.lldHttp

import io.reactivex.Flowable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LLDHttpService {

    /**
     * 			GET /
     */
    @GET("/")
    fun getLLDSdkVersion(): Flowable<Response<ResponseBody>>

    /**
     * 			GET /version
     */
    @GET("/version")
    fun getLLDSdkVersionSync(): Call<ResponseBody>

    /**
     * 			POST /print
     */
    @POST("/print")
    fun createPrintJob(@Body jsonBody: RequestBody): Flowable<Response<ResponseBody>>

    /**
     * 			POST /print
     */
    @POST("/print")
    fun createPrintJobSync(@Body jsonBody: RequestBody): Call<ResponseBody>

    /**
     * 			GET /print/:job_id
     */
    @GET("/print/{job_id}")
    fun getPrintStatus(@Path(value = "job_id") job_id: String): Flowable<Response<ResponseBody>>

    /**
     * 			DELETE  /print/:job_id
     */
    @DELETE("/print/{job_id}")
    fun deletePrintJob(@Path(value = "job_id") job_id: String): Flowable<Response<ResponseBody>>

    /**
     * 			POST  /print/:job_id/cancel
     */
    @POST("/print/{job_id}/cancel")
    fun cancelPrintJob(@Path(value = "job_id") job_id: String): Flowable<Response<ResponseBody>>

    /**
     * 			GET /print
     */
    @GET("/print")
    fun getPrintJobList(): Flowable<Response<ResponseBody>>

    /**
     * 			GET /print
     */
    @GET("/print")
    fun getPrintJobListSync(): Call<ResponseBody>

    /**
     * 			POST /print/:job_id/patch
     */
    @POST("/print/{job_id}/patch")
    fun sendPrintFile(@Path(value = "job_id") job_id: String, @Body jsonBody: RequestBody): Flowable<Response<ResponseBody>>

    /**
     * 			POST /print/:job_id/patch
     */
    @POST("/print/{job_id}/patch")
    fun sendPrintFileSync(@Path(value = "job_id") job_id: String, @Body jsonBody: RequestBody): Call<ResponseBody>

    /**
     * 			GET /scan/:job_id
     */
    @GET("/scan/{job_id}")
    fun getScanStatus(@Path(value = "job_id") job_id: String): Flowable<Response<ResponseBody>>

    /**
     * 			DELETE /scan/:job_id
     */
    @DELETE("/scan/{job_id}")
    fun deleteScanJob(@Path(value = "job_id") job_id: String): Flowable<Response<ResponseBody>>

    /**
     * 			POST /scan/:job_id/cancel
     */
    @POST("/scan/{job_id}/cancel")
    fun cancelScanJob(@Path(value = "job_id") job_id: String): Flowable<Response<ResponseBody>>

    /**
     * 			GET /scan
     */
    @GET("/scan")
    fun getScanJobList(): Flowable<Response<ResponseBody>>

    /**
     * 			POST /scan
     */
    @POST("/scan")
    fun createScanJob(@Body jsonBody: RequestBody): Flowable<Response<ResponseBody>>

    /**
     * 			POST /scan
     */
    @POST("/scan")
    fun createScanJobSync(@Body jsonBody: RequestBody): Call<ResponseBody>

    /**
     * 			GET /fax
     */
    @GET("/fax")
    fun getFaxJobListSync(): Call<ResponseBody>

    /**
     * 			POST /fax
     */
    @POST("/fax")
    fun createFaxJob(@Body jsonBody: RequestBody): Call<ResponseBody>

    /**
     * 			POST /fax/:job_id/patch
     */
    @POST("/fax/{job_id}/patch")
    fun sendFaxFileSync(@Path(value = "job_id") jobId: String, @Body jsonBody: RequestBody): Call<ResponseBody>

    /**
     * 			DELETE /fax/:job_id
     */
    @DELETE("/fax/{job_id}")
    fun deleteFax(@Path(value = "job_id") jobId: String): Call<ResponseBody>

    /**
     * 			POST /fax/:job_id/cancel
     */
    @POST("/fax/{job_id}/cancel")
    fun cancelFaxJob(@Path(value = "job_id") jobId: String): Flowable<Response<ResponseBody>>

    /**
     * 			GET /devices/supported
     */
    @GET("/devices/supported")
    fun getDevicesSupport(@Query("model_name") modelName: String,
                          @Query("usb_pid") usbPid: String): Flowable<Response<ResponseBody>>

    /**
     * 			GET /devices/supported
     */
    @GET("/devices/supported")
    fun getDevicesSupportSync(@Query("model_name") modelName: String,
                              @Query("usb_pid") usbPid: String): Call<ResponseBody>

    /**
     * 			GET /devices/supported.csv
     */
    @GET("/devices/supported.csv")
    fun getDevicesSupportCsv(): Call<ResponseBody>

    /**
     * 			GET /devices/usb
     */
    @GET("/devices/usb")
    fun getDevicesUsb(): Call<ResponseBody>

    /**
     * 			POST /device/slp/get
     */
    @POST("/device/slp/get")
    fun netGetSLPInfo(@Body jsonBody: RequestBody): Call<ResponseBody>

    /**
     * 			POST /devices/net
     */
    @POST("/devices/net")
    fun startSearchDevicesNet(@Body jsonBody: RequestBody): Call<ResponseBody>

    /**
     * 			POST /devices/net/cancel
     */
    @POST("/devices/net/cancel")
    fun cancelSearchDevicesNet(): Call<ResponseBody>

    /**
     * 			POST /device/acl
     */
    @POST("/device/acl")
    fun utilDeviceACL(@Body jsonBody: RequestBody): Call<ResponseBody>

    /**
     * 			POST  /device/status/get
     */
    @POST("/device/status/get")
    fun utilDeviceStatus(@Body jsonBody: RequestBody): Call<ResponseBody>

    /**
     * 			GET /device/status.csv
     */
    @GET("/device/status.csv")
    fun utilDeviceStatusCsv(): Call<ResponseBody>

    /**
     * 			POST /device/wifi/get
     */
    @POST("/device/wifi/get")
    fun utilDeviceWifiGet(@Body jsonBody: RequestBody): Call<ResponseBody>

    /**
     * 			POST /device/wifi/set
     */
    @POST("/device/wifi/set")
    fun utilDeviceWifiSet(@Body jsonBody: RequestBody): Call<ResponseBody>

    /**
     * 			POST /device/log/get
     */
    @POST("/device/log/get")
    fun utilDeviceLog(@Body jsonBody: RequestBody): Call<ResponseBody>

    /**
     * 			POST /device/lan_online/single/get
     */
    @POST("/device/lan_online/single/get")
    fun checkLanOnlineDevice(@Body jsonBody: RequestBody): Call<ResponseBody>

    /**
     * 			GET /pdf/preview
     */
    @GET("/pdf/preview")
    fun getPdfPreViewJobList(): Flowable<Response<ResponseBody>>

    /**
     * 			POST /pdf/preview
     */
    @POST("/pdf/preview")
    fun createPdfPreviewJob(@Body jsonBody: RequestBody): Call<ResponseBody>

    /**
     * 			DELETE  /pdf/preview/:job_id
     */
    @DELETE("/pdf/preview/{job_id}")
    fun delPdfPreviewJob(@Path(value = "job_id") job_id: String): Flowable<Response<ResponseBody>>

    /**
     * 			DELETE /pdf/preview/{job_id}
     */
    @DELETE("/pdf/preview/{job_id}")
    fun delPdfPreviewJobSync(@Path(value = "job_id") job_id: String): Call<ResponseBody>

    /**
     * 			POST  /pdf/preview/:job_id/:page_index/raw/get
     */
    @POST("/pdf/preview/{job_id}/{page_index}/raw/get")
    fun readRawWithIndex(@Path(value = "job_id") job_id: String, @Path(value = "page_index") page_index: String, @Body rawInfo: RequestBody): Flowable<Response<ResponseBody>>

    /**
     * 			POST  /pdf/preview/:job_id/:page_index/raw/get
     */
    @POST("/pdf/preview/{job_id}/{page_index}/raw/get")
    fun readRawWithIndexSync(@Path(value = "job_id") job_id: String, @Path(value = "page_index") page_index: String, @Body bmpInfo: RequestBody): Call<ResponseBody>

    /**
     * 			POST  /pdf/preview/:job_id/:page_index/bmp/get
     */
    @POST("/pdf/preview/{job_id}/{page_index}/bmp/get")
    fun readBmpWithIndex(@Path(value = "job_id") job_id: String, @Path(value = "page_index") page_index: String, @Body bmpInfo: RequestBody): Flowable<Response<ResponseBody>>

    /**
     * 			POST  /pdf/preview/:job_id/:page_index/bmp/get
     */
    @POST("/pdf/preview/{job_id}/{page_index}/bmp/get")
    fun readBmpWithIndexSync(@Path(value = "job_id") job_id: String, @Path(value = "page_index") page_index: String, @Body bmpInfo: RequestBody): Call<ResponseBody>

    /**
     * 			GET /pdf/preview/:job_id/:page_index/meta
     */
    @GET("/pdf/preview/{job_id}/{page_index}/meta")
    fun getPdfPreViewMeta(@Path(value = "job_id") job_id: String, @Path(value = "page_index") page_index: String): Call<ResponseBody>

}
