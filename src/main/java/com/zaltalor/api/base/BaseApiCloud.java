/*
 * Base for API clients that build one OkHttpClient and one Retrofit instance from hooks a subclass
 * supplies. The constructor calls initInterceptor(), and init() then builds the client before
 * Retrofit, because Retrofit needs both mOkHttpClient and a non-empty base URL. For that reason
 * setApiBaseUrl must be called before init(). The client adds the logging, no-network, header and
 * online-number interceptors in that order, then the authenticator, extra interceptors and the
 * subclass's final builder settings. Each of these is skipped when its hook returns null or
 * logging is off. createApiService() runs at the end of initApiService whether or not Retrofit was
 * built.
 */
package com.zaltalor.api.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit + okhttp + rxjava配置工具类
 *
 * * 建造者模式，统一在这里创建OKHTTP请求，添加拦截处理数据
 */

public abstract class BaseApiCloud {

    /**
     * One value in seconds, used for the connect, read and write timeouts.
     */
    protected static final int CONNECT_TIMEOUT_SECONDS = 30;

    /**
     * Taken from the runtime class, so logs name the concrete subclass.
     */
    public String TAG = getClass().getSimpleName();

    protected Context mApplicationContext;

    protected Retrofit retrofit;

    protected OkHttpClient mOkHttpClient;

    protected String API_BASE_URL;

    /**
     * Passed to the builder so the client uses only HTTP/1.1 and never negotiates HTTP/2.
     */
    List<Protocol> protocols = new ArrayList<Protocol>() {
        {
            add(Protocol.HTTP_1_1);
        }
    };

    public BaseApiCloud() {
        // This runs inside the superclass constructor, before the subclass's field initializers
        // and constructor body. Any subclass field set here can be overwritten by those
        // initializers afterwards.
        initInterceptor();
        Log.e(TAG, "实例化" + TAG + " 类成功！");
    }

    /**
     * 初始化方法
     */
    public void init() {
        // The client must exist first because initApiService hands mOkHttpClient to Retrofit.
        initOkHttpClient();
        initApiService();
    }

    /**
     * 个性化设置okhttp配置前信息
     *
     * @param httpClientBuilder OkHttpClient.Builder
     */
    protected abstract void setOkHttpClientConfig(OkHttpClient.Builder httpClientBuilder);

    /**
     * 初始化okhttp
     */
    protected void initOkHttpClient() {
        // 建造者模式，统一在这里创建OKHTTP请求，添加拦截处理数据
        if (mOkHttpClient == null) {
            // The lock is on the class object, shared by all instances and subclasses, so
            // concurrent client builds are serialized. The outer null check skips locking once
            // this instance already has a client.
            synchronized (BaseApiCloud.class) {
                if (mOkHttpClient == null) {
                    // 构造okhttp 实例对象
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .protocols(this.protocols)
                    ;
                    // 如果不开启请求打印拦截器，就不执行下面代码
                    if (isOpenLoggingInterceptor()) {
                        // 打印OKHttp请求的Header、Params、Body三段的内容
                        HttpLoggingInterceptor httpLoggingInterceptor =
                                new HttpLoggingInterceptor(message -> Log.e("okhttp拦截器", message));
                        // BODY level logs the headers and full bodies of every request and
                        // response.
                        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                        // Application interceptors run in the order they are added, so this one
                        // logs the request before the header interceptor below alters it.
                        builder.addInterceptor(httpLoggingInterceptor);
                    }
                    // 用户在子类中可以自定义实现，并返回类中，不想添加该拦截器可返回null
                    Interceptor noNetworkInterceptor = getNoNetworkInterceptor();
                    if (noNetworkInterceptor != null) {
                        builder.addInterceptor(noNetworkInterceptor);
                        Log.i(TAG, "initOkHttpClient: 添加网络判断拦截器成功");
                    }
                    // 用户在子类中可以自定义实现，并返回类中，不想添加该拦截器可返回null
                    Interceptor apiCloudHeaderInterceptor = getApiCloudHeaderInterceptor();
                    if (apiCloudHeaderInterceptor != null) {
                        builder.addInterceptor(apiCloudHeaderInterceptor);
                        Log.i(TAG, "initOkHttpClient: 添加请求头拦截器成功");
                    }
                    // 用户在子类中可以自定义实现，并返回类中，不想添加该拦截器可返回null
                    Interceptor onlineNumberInterceptor = getOnlineNumberInterceptor();
                    if (onlineNumberInterceptor != null) {
                        builder.addInterceptor(onlineNumberInterceptor);
                        Log.i(TAG, "initOkHttpClient: 添加登录设备超限拦截器成功");
                    }
                    // 用户在子类中可以自定义实现，并返回类中，不想添加该拦截器可返回null
                    Authenticator apiCloudAuthenticator = getApiCloudAuthenticator();
                    if (apiCloudAuthenticator != null) {
                        // OkHttp consults the authenticator when a response is 401 Unauthorized,
                        // to build a retried request.
                        builder.authenticator(apiCloudAuthenticator);
                        Log.i(TAG, "initOkHttpClient: 添加Authenticator拦截器成功");
                    }
                    // 用户在子类中可以自定义添加其他拦截器
                    addOtherInterceptors(builder);
                    // 用户在子类中可以自定义okhttp配置
                    setOkHttpClientConfig(builder);
                    // 构造实际okhttp 实例对象
                    mOkHttpClient = builder.build();
                }
            }
        }
    }

    /**
     * 用户在子类中可以自定义添加其他拦截器
     *
     * @param httpClientBuilder OkHttpClient.Builder
     */
    protected void addOtherInterceptors(OkHttpClient.Builder httpClientBuilder) {

    }

    /**
     * 检测网络连接情况
     * <p>
     * 用户在子类中可以自定义实现，并返回类中，不想添加该拦截器可返回null
     */
    protected abstract Interceptor getNoNetworkInterceptor();

    /**
     * 在子类中初始化各个拦截器
     */
    protected abstract void initInterceptor();

    /**
     * 是否开启日志拦截器
     */
    protected abstract boolean isOpenLoggingInterceptor();

    /**
     * 多端登录超限时校验
     * <p>
     * 用户在子类中可以自定义实现，并返回类中，不想添加该拦截器可返回null
     */
    protected abstract Interceptor getOnlineNumberInterceptor();

    /**
     * 用户在子类中可以自定义实现，并返回类中，不想添加该拦截器可返回null
     */
    protected abstract Interceptor getApiCloudHeaderInterceptor();

    /**
     * 用户在子类中可以自定义实现，并返回类中，不想添加该拦截器可返回null
     */
    protected abstract Authenticator getApiCloudAuthenticator();

    /**
     * 初始化Retrofit 并构造apiService
     */
    protected void initApiService() {
        Log.e(TAG, "initApiService: 初始化Retrofit 使用的根地址为： " + getApiBaseUrl());
        // 构造Retrofit 实例
        if (!TextUtils.isEmpty(getApiBaseUrl()) && retrofit == null) {
            // Retrofit is built only when a URL is set and no instance exists yet, so a later URL
            // change does not affect an existing instance. With an empty URL, retrofit stays null,
            // yet createApiService still runs. Retrofit also rejects a base URL whose path does
            // not end in "/".
            retrofit = new Retrofit.Builder()
                    // 添加baseUrl
                    .baseUrl(getApiBaseUrl())
                    .client(mOkHttpClient)
                    // 增加返回值为Gson的支持(以实体类返回)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        // 构造实际使用的Api 实例
        createApiService();
    }

    /**
     * 构造具体的ApiService 实例
     */
    protected abstract void createApiService();

    /**
     * 设置基础服务器端地址
     *
     * @param apiBaseUrl 基础API ROOT 地址
     */
    public void setApiBaseUrl(String apiBaseUrl) {
        // The value is only stored here; it takes effect at the next initApiService call, and only
        // while retrofit is still null.
        API_BASE_URL = apiBaseUrl;
        Log.e(TAG, "setApiBaseUrl: 设置的请求根地址为: " + API_BASE_URL);
    }

    /**
     * 获取 apiBaseUrl 基础服务器端地址
     */
    public String getApiBaseUrl() {
        return API_BASE_URL;
    }

    /**
     * 设置 mApplicationContext
     *
     * @param mApplicationContext mApplicationContext
     */
    public void setApplicationContext(Context mApplicationContext) {
        // Stored for subclasses; nothing in this class reads it.
        this.mApplicationContext = mApplicationContext;
    }

}
