/*
 * Retrofit declarations for the two WeChat OAuth GET calls, each returning the raw JSON body as a
 * Flowable.
 */
package com.zaltalor.weixin.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeiXinApiService {

    @GET("/sns/oauth2/access_token")
    Flowable<JsonObject> getAccessToken(
            @Query("appid") String appid,
            @Query("secret") String secret,
            @Query("code") String code,
            @Query("grant_type") String grant_type
    );

    @GET("/sns/userinfo")
    Flowable<JsonObject> getUserInfo(
            @Query("access_token") String access_token,
            @Query("openid") String openid
    );
}
