/*
 * Sets up the shared base API client for WeChat by fixing its base URL, turning logging on and
 * returning null for every optional interceptor and authenticator hook. A single lazily created
 * instance is reached through get. getApiService returns the field as it stands, so it is null
 * until createApiService has run.
 */
package com.zaltalor.weixin.api;

import com.zaltalor.api.base.BaseApiCloud;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class WeiXinApiCloud extends BaseApiCloud {
    private WeiXinApiService apiService;

    public WeiXinApiCloud() {
        super();
        setApiBaseUrl(WEI_XIN_API_BASE_URL);

    }

    /**
     * Holder-class idiom: the instance is built on the first call to get, and class initialization
     * makes that creation thread-safe.
     */
    public static WeiXinApiCloud get() {

        return SingletonHolder.instance;
    }

    private static final class SingletonHolder {
        private static final WeiXinApiCloud instance = new WeiXinApiCloud();
    }

    /**
     * api服务创建
     */
    @Override
    protected void createApiService() {
        // Created only once; later calls keep the first service.
        if (apiService == null) {
            apiService = retrofit.create(WeiXinApiService.class);
        }

    }

    @Override
    protected void initInterceptor() {

    }

    @Override
    protected void setOkHttpClientConfig(OkHttpClient.Builder builder) {

    }

    public WeiXinApiService getApiService() {
        return apiService;
    }

    @Override
    protected boolean isOpenLoggingInterceptor() {
        return true;
    }

    @Override
    protected Interceptor getOnlineNumberInterceptor() {
        return null;
    }

    @Override
    protected Interceptor getNoNetworkInterceptor() {
        return null;
    }

    @Override
    protected Interceptor getApiCloudHeaderInterceptor() {
        return null;
    }

    @Override
    protected Authenticator getApiCloudAuthenticator() {
        return null;
    }

    /**
     * The service paths start with a slash, so Retrofit resolves them against the host alone and
     * this trailing path segment is replaced rather than doubled.
     */
    private static final String WEI_XIN_API_BASE_URL =  "https://api.weixin.qq.com/sns/";


}
