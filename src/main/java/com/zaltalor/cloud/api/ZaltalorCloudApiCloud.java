package com.zaltalor.cloud.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.example.model_common.GlobalSource;
import com.zaltalor.api.DevServerConfig;
import com.zaltalor.api.base.BaseApiCloud;
import com.zaltalor.api.entity.ResponseCode;
import com.zaltalor.api.entity.ResultBean;
import com.zaltalor.api.interceptor.ChangeUrlInterceptor;
import com.zaltalor.api.interceptor.NoNetworkInterceptor;
import com.zaltalor.cloud.api.bean.UserToken;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import db.UserTokenDao;
import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Retrofit client of the cloud API. The server is the host in DevServerConfig.BASE, reached with
 * the scheme in API_SCHEME; both are read when the client is first built.
 * Each request carries the signed-in user's token unless it is marked Not-Need-Token; an answer
 * of 401 refreshes the token once and repeats the request.
 */
public class ZaltalorCloudApiCloud extends BaseApiCloud {

    /**
     * Scheme of the cloud API address.
     */
    public static String API_SCHEME = "https";

    private static final String HEADER_AUTHORIZATION = "Authorization";

    private static final String DEFAULT_TOKEN_TYPE = "Bearer";

    private volatile ZaltalorCloudApiService apiService;

    private ZaltalorCloudApiCloud() {
        super();
        setApiBaseUrl(API_SCHEME + "://" + DevServerConfig.BASE + "/");
        setApplicationContext(Utils.getApp());
        init();
    }

    public static ZaltalorCloudApiCloud get() {
        return SingletonHolder.instance;
    }

    private static final class SingletonHolder {
        private static final ZaltalorCloudApiCloud instance = new ZaltalorCloudApiCloud();
    }

    public ZaltalorCloudApiService getCloudDocumentParseApiService() {
        return apiService;
    }

    @Override
    protected void createApiService() {
        if (apiService == null) {
            apiService = retrofit.create(ZaltalorCloudApiService.class);
        }
    }

    @Override
    protected void initInterceptor() {
    }

    @Override
    protected boolean isOpenLoggingInterceptor() {
        return true;
    }

    @Override
    protected Interceptor getNoNetworkInterceptor() {
        return new NoNetworkInterceptor();
    }

    /**
     * Adds the token, unless the request is marked Not-Need-Token, and applies the timeouts a
     * request names in its CONNECT_TIMEOUT / READ_TIMEOUT / WRITE_TIMEOUT headers (seconds).
     * The marker headers never reach the server.
     */
    @Override
    protected Interceptor getApiCloudHeaderInterceptor() {
        return chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder()
                    .removeHeader(ZaltalorCloudApiService.NOT_NEED_TOKEN)
                    .removeHeader(ZaltalorCloudApiService.CONNECT_TIMEOUT)
                    .removeHeader(ZaltalorCloudApiService.READ_TIMEOUT)
                    .removeHeader(ZaltalorCloudApiService.WRITE_TIMEOUT);
            if (!"true".equals(request.header(ZaltalorCloudApiService.NOT_NEED_TOKEN))) {
                String authorization = authorizationOf(GlobalSource.getUserToken());
                if (authorization != null) {
                    builder.header(HEADER_AUTHORIZATION, authorization);
                }
            }
            Interceptor.Chain timedChain = chain;
            Integer connectTimeout = secondsOf(request.header(ZaltalorCloudApiService.CONNECT_TIMEOUT));
            if (connectTimeout != null) {
                timedChain = timedChain.withConnectTimeout(connectTimeout, TimeUnit.SECONDS);
            }
            Integer readTimeout = secondsOf(request.header(ZaltalorCloudApiService.READ_TIMEOUT));
            if (readTimeout != null) {
                timedChain = timedChain.withReadTimeout(readTimeout, TimeUnit.SECONDS);
            }
            Integer writeTimeout = secondsOf(request.header(ZaltalorCloudApiService.WRITE_TIMEOUT));
            if (writeTimeout != null) {
                timedChain = timedChain.withWriteTimeout(writeTimeout, TimeUnit.SECONDS);
            }
            return timedChain.proceed(builder.build());
        };
    }

    @Override
    protected Interceptor getOnlineNumberInterceptor() {
        return null;
    }

    /**
     * On 401 the token is refreshed once; the request is repeated with the new token, or given up
     * when no new token could be had.
     */
    @Override
    protected Authenticator getApiCloudAuthenticator() {
        return (route, response) -> {
            if (response.code() != ResponseCode.UNAUTHORIZED || response.priorResponse() != null) {
                return null;
            }
            String accessToken = refreshToken();
            if (TextUtils.isEmpty(accessToken)) {
                return null;
            }
            return response.request().newBuilder()
                    .header(HEADER_AUTHORIZATION, authorizationOf(GlobalSource.getUserToken()))
                    .build();
        };
    }

    @Override
    protected void addOtherInterceptors(OkHttpClient.Builder httpClientBuilder) {
        httpClientBuilder.addInterceptor(new ChangeUrlInterceptor());
    }

    @Override
    protected void setOkHttpClientConfig(OkHttpClient.Builder builder) {
    }

    /**
     * Asks the server for a new token with the stored refresh token, keeps it (database and
     * GlobalSource) and returns its access token. Runs on the calling thread; returns "" when
     * there is no stored token or the server refuses.
     */
    public String refreshToken() {
        UserToken userToken = GlobalSource.getUserToken();
        if (userToken == null || TextUtils.isEmpty(userToken.getRefresh_token())) {
            return "";
        }
        Map<String, String> params = new HashMap<>();
        params.put("refresh_token", userToken.getRefresh_token());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(params));
        try {
            Response<ResultBean<UserToken>> response = apiService.refreshToken(body).execute();
            ResultBean<UserToken> result = response.body();
            if (!response.isSuccessful() || result == null || result.getCode() != ResponseCode.OK
                    || result.getData() == null || TextUtils.isEmpty(result.getData().getAccess_token())) {
                return "";
            }
            UserToken newToken = result.getData();
            newToken.setId(userToken.getId());
            newToken.setCreateTime(userToken.getCreateTime());
            GlobalSource.setUserToken(UserTokenDao.insertOrUpdateUserToken(newToken));
            return newToken.getAccess_token();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String authorizationOf(UserToken userToken) {
        if (userToken == null || TextUtils.isEmpty(userToken.getAccess_token())) {
            return null;
        }
        String tokenType = TextUtils.isEmpty(userToken.getToken_type()) ? DEFAULT_TOKEN_TYPE : userToken.getToken_type();
        return tokenType + " " + userToken.getAccess_token();
    }

    private static Integer secondsOf(String header) {
        if (TextUtils.isEmpty(header)) {
            return null;
        }
        try {
            return Integer.parseInt(header.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
