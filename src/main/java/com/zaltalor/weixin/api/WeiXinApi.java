/*
 * Static entry points for the two WeChat OAuth calls, each delegating to the Retrofit service held
 * by the WeiXinApiCloud singleton.
 */
package com.zaltalor.weixin.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

public class WeiXinApi {
    public static Flowable<JsonObject> getAccessToken(String appId, String secret, String code) {
        // The grant type is fixed here, so callers pass only the app id, secret and code.
        return getApiService().getAccessToken(appId,secret,code,"authorization_code");
    }

    public static Flowable<JsonObject> getUserInfo(String access_token, String openid) {
        return getApiService().getUserInfo(access_token,openid);
    }

    public static String getBaseUrl() {
        return WeiXinApiCloud.get().getApiBaseUrl();
    }

    public static WeiXinApiService getApiService() {
        return WeiXinApiCloud.get().getApiService();
    }

}
