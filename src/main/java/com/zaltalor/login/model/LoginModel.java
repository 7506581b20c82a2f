/*
 * Offers the login module's server calls: one-click login, SMS code requests, phone-code login,
 * loginByWechatApp, cancelling or kicking out another device, unregister and logout. The class
 * holds no fields, so the methods share no state and need no call order among themselves. Each
 * returned Flowable is built fresh per call.
 */
package com.zaltalor.login.model;

import com.google.gson.JsonObject;
import com.zaltalor.api.entity.ResultBean;
import com.zaltalor.cloud.api.ZaltalorCloudApi;
import com.zaltalor.cloud.api.bean.ZaltalorUser;

import io.reactivex.Flowable;

import network.AbstractBaseModel;
import network.HttpMap;

import okhttp3.RequestBody;

/**
 * Each request method puts its parameters into an HttpMap, turns them into a body with
 * getRequestBody, and returns the Flowable from the ZaltalorCloudApi service without subscribing to
 * it.
 */
public class LoginModel extends AbstractBaseModel {


    /**
     * 登录
     */
    public Flowable<ResultBean<ZaltalorUser>> loginByOneClick(String accessCode) {
        HttpMap params = new HttpMap();
        params.put("accessCode", accessCode);
        RequestBody body = getRequestBody(params);
        return ZaltalorCloudApi.getApiService().loginByOneClick(body);
    }

    /**
     * 获取手机验证码
     * 发送短信
     */
    public Flowable<ResultBean<JsonObject>> getMobileVerifyCode(String mobile) {
        HttpMap params = new HttpMap();
        params.put("mobile", mobile);
        // This overload fixes the type to "LOGIN". The two-argument overload below reaches the
        // same endpoint with a caller-chosen type.
        params.put("type", "LOGIN");
        RequestBody body = getRequestBody(params);
        return ZaltalorCloudApi.getApiService().getMobileVerifyCode(body);
    }

    /**
     * 获取手机验证码
     * 发送短信
     */
    public Flowable<ResultBean<JsonObject>> getMobileVerifyCode(String mobile, String type) {
        HttpMap params = new HttpMap();
        params.put("mobile", mobile);
        // The type is sent unchanged, so the caller decides which kind of code the server is asked
        // for.
        params.put("type", type);
        RequestBody body = getRequestBody(params);
        return ZaltalorCloudApi.getApiService().getMobileVerifyCode(body);
    }

    /**
     * 通过手机验证码 登录
     * 登录
     */
    public Flowable<ResultBean<ZaltalorUser>> loginByPhone(String mobile, String verifyCode) {
        HttpMap params = new HttpMap();
        params.put("mobile", mobile);
        params.put("verifyCode", verifyCode);
        RequestBody body = getRequestBody(params);
        return ZaltalorCloudApi.getApiService().loginByPhone(body);
    }

    /**
     * 微信 登录
     */
    public Flowable<ResultBean<ZaltalorUser>> loginByWechatApp(String code, String mobile, String verifyCode) {
        HttpMap params = new HttpMap();
        params.put("code", code);
        // A null mobile or verifyCode is left out of the body entirely. For example,
        // loginByWechatApp("abc", null, null) sends only the code, while passing all three sends
        // three fields.
        if (mobile != null) {
            params.put("mobile", mobile);
        }
        if (verifyCode != null) {
            params.put("verifyCode", verifyCode);
        }
        RequestBody body = getRequestBody(params);
        return ZaltalorCloudApi.getApiService().loginByWechatApp(body);
    }


    /**
     * 登录取消
     * loginCancelOrKickOutOtherDevice
     */
    public Flowable<ResultBean<Integer>> loginCancelOrKickOutOtherDevice(boolean flag) {
        HttpMap params = new HttpMap();
        // String.valueOf turns the boolean into "true" or "false", so the body carries it as text.
        params.put("flag", String.valueOf(flag));
        RequestBody body = getRequestBody(params);
        return ZaltalorCloudApi.getApiService().loginCancelOrKickOutOtherDevice(body);
    }

    /**
     * 注销
     * unregister
     *
     * @param veriftCode 验证码
     * @param mobile     电话号码
     */
    public Flowable<ResultBean<Boolean>> unregister(String mobile, String veriftCode) {
        HttpMap params = new HttpMap();
        params.put("mobile", mobile);
        // The parameter veriftCode is sent under the key "verifyCode", the same key loginByPhone
        // uses.
        params.put("verifyCode", veriftCode);
        RequestBody body = getRequestBody(params);
        return ZaltalorCloudApi.getApiService().unregister(body);
    }


    /**
     * 退出
     * logout
     */
    public Flowable<ResultBean<Boolean>> logout() {
        // No HttpMap or body is built here, so logout sends no parameters.
        return ZaltalorCloudApi.getApiService().logout();
    }


}
