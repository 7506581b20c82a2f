/*
 * Sets up the Retrofit client for LLDHttpService as a process-wide singleton. It turns off the
 * base class's optional interceptors and authenticator, turns on logging, and sets 15-second
 * timeouts. initApiService then builds Retrofit once from the base URL and the base class's
 * mOkHttpClient, and creates the service.
 */
package com.zaltalor.lldHttp

import android.text.TextUtils
import android.util.Log

import com.zaltalor.api.base.BaseApiCloud

import java.util.concurrent.TimeUnit

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class LLDHttpApiCloud private constructor() :BaseApiCloud(){

    /**
     * The holder object delays construction until getInstance is first called, and JVM class
     * initialisation makes sure it happens only once.
     */
    private object SingleHolder{
        val holder = LLDHttpApiCloud()
    }

    companion object{
        @JvmStatic
        fun getInstance(): LLDHttpApiCloud = SingleHolder.holder
    }

    /**
     * Set by createApiService; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var lldHttpService : LLDHttpService
    override fun initInterceptor() {

    }

    override fun getApiCloudHeaderInterceptor(): Interceptor? {
        return null
    }

    override fun setOkHttpClientConfig(builder: OkHttpClient.Builder) {
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(15, TimeUnit.SECONDS)
        builder.writeTimeout(15, TimeUnit.SECONDS)
    }

    override fun getApiCloudAuthenticator(): Authenticator? {
        return null
    }

    override fun initApiService() {
        Log.e(TAG, "initApiService: 初始化Retrofit 使用的根地址为： ${getApiBaseUrl()}", )
        // Skipping when retrofit already exists stops repeated calls from replacing the client.
        if (!TextUtils.isEmpty(getApiBaseUrl()) && retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(getApiBaseUrl())
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
        createApiService()
    }

    override fun createApiService() {
        if(!(::lldHttpService.isInitialized)){
            lldHttpService = retrofit.create(LLDHttpService::class.java)
        }
    }

    override fun isOpenLoggingInterceptor(): Boolean {
        return true
    }

    override fun getOnlineNumberInterceptor(): Interceptor? {
       return null
    }

    override fun getNoNetworkInterceptor(): Interceptor? {
       return null
    }
}
