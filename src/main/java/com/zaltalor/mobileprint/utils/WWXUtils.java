/*
 * Process-wide singleton around the WeChat OpenSDK: it holds an IWXAPI obtained from WxApiManager,
 * launches mini programs, starts the auth request, and fetches the access token and user info
 * through WeiXinApi Rx streams. Those results are posted to two LiveData fields as pairs of a
 * BooleanResult and the parsed payload, or null on failure. init must have run before
 * isWXAppInstalled, loginWeiXin and the two-argument sendReq, which use api directly, while getApi
 * and the three-argument sendReq initialise it lazily from App.app. A concurrent map keyed by
 * printer PID and SN stores jump info per printer; getShowJumpJDInfo and jumpToJDProgram look up
 * the currently online Bonjour device in it and treat an empty value or the NotSupport marker as
 * no jump.
 */
package com.zaltalor.mobileprint.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import bean.PrintBonjour;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.zaltalor.api.entity.BooleanResult;
import com.zaltalor.baselib.utils.PtLogUtils;
import com.zaltalor.mobileprint.base.App;
import com.zaltalor.weixin.api.WeiXinApi;
import com.zaltalor.weixin.api.WxApiManager;
import com.zaltalor.weixin.api.entity.WXAccessToken;
import com.zaltalor.weixin.api.entity.WXErrorMsg;
import com.zaltalor.weixin.api.entity.WXUserInfo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lld.BonjourUtils;

public class WWXUtils {
    private static final String TAG = WWXUtils.class.getSimpleName();
    /**
     * Sent together with the login code when getAccessToken requests a token.
     */
    private final String APP_SECRET = "YOUR_WX_APP_SECRET";
    /**
     * Updated from io threads through postValue, so observers get the value on the main thread,
     * and if two posts land before dispatch only the later one is delivered.
     */
    private MutableLiveData<Pair<BooleanResult, WXAccessToken>> accessTokenLiveData = new MutableLiveData<>();
    private MutableLiveData<Pair<BooleanResult, WXUserInfo>> weUserInfoLiveData = new MutableLiveData<>();
    /**
     * Keys are the PID value joined directly to the printer SN; values are jump info or
     * printerJumpToJDNotSup. ConcurrentHashMap rejects null keys and values, so a null argument to
     * putPrinterJumpJDInfo throws NullPointerException.
     */
    private Map<String,String > printerJumpToJDMap = new ConcurrentHashMap<String,String >();

    /**
     * Stored as jump info to mark a printer whose jump is not offered; both readers treat it like
     * an empty value.
     */
    public static final String printerJumpToJDNotSup = "NotSupport";

    public static WWXUtils get() {
        return WWXUtils.SingletonHolder.instance;
    }

    /**
     * The holder class is initialised on the first get call, and class initialisation makes
     * creating the single instance thread-safe without locking.
     */
    private static final class SingletonHolder {
        private static final WWXUtils instance = new WWXUtils();
    }

    /**
     * null until init or one of the lazy-init paths runs.
     */
    private IWXAPI api = null;

    private WWXUtils() {

    }

    /**
     * Registers the app id with WxApiManager and caches the api it hands back; calling it again
     * replaces the cached api with whatever the manager returns then.
     */
    public void init(Context context) {
        WxApiManager.get(context).init(context, "YOUR_WX_APP_ID");
        api = WxApiManager.get(context).getApi();
    }

    public boolean isWXAppInstalled() {

        return api.isWXAppInstalled();
    }

    /**
     * The build launched follows the online device's wxVersion: "PREVIEW" picks preview, "TEST"
     * picks test, anything else picks release. The match is case-sensitive, so "test" in lower
     * case also launches release.
     */
    public void sendReq(String username, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = username; // 小程序原始id
        req.path = path;         // 拼接的路径
        PtLogUtils.v("goWeChat", "userName：" + req.userName);
        PtLogUtils.v("goWeChat", "path：" + req.path);
        // With no online device or no wxVersion, the release build is launched.
        PrintBonjour onLineDevice = BonjourUtils.getInstance().getOnLineDevice();
        String wxVersion = onLineDevice == null ? null : onLineDevice.getWxVersion();
        // A switch on a null String throws NullPointerException, so null is mapped to "" first and
        // falls to default.
        switch (wxVersion == null ? "" : wxVersion) {
            case "PREVIEW":
                PtLogUtils.v("goWeChat", "version:PREVIEW");
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                break;
            case "TEST":
                PtLogUtils.v("goWeChat", "version:TEST");
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
                break;
            default:
                PtLogUtils.v("goWeChat", "version:RELEASE");
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }
        // Uses api without a null check, so init must have run before this overload is called.
        api.sendReq(req);
    }

    /**
     *
     * @param username 小程序原始id
     * @param path 拼接的路径
     * @param extData 拓展信息
     */
    public void sendReq(String username, String path, String extData) {

        // Always launches the release build regardless of the online device, and unlike the
        // two-argument overload it initialises api itself when needed.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = username; // 小程序原始id
        req.path = path;         // 拼接的路径
        req.extData = extData;   // 拓展信息


        PtLogUtils.v("goWeChat_jd", "userName：" + req.userName);
        PtLogUtils.v("goWeChat_jd", "path：" + req.path);
        PtLogUtils.v("goWeChat_jd", "extData：" + req.extData);

        PtLogUtils.v("goWeChat", "version:RELEASE");
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 正式版

        // Goes through the singleton with App.app, so this works even if no caller has run init
        // yet.
        if (api == null) {
            get().init(App.app);
        }

        api.sendReq(req);
    }

    public void loginWeiXin() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // sendReq returns whether the SDK accepted the request; the value is only logged here.
        boolean valid = api.sendReq(req);
        Log.i(TAG, "loginWeiXin: 登录微信 是否调用成功： " + valid);
    }

    /**
     * 通过 code获取 access_token
     */
    public void getAccessToken(String code) {
        // Maps the token reply: JSON containing "access_token" is parsed as WXAccessToken and
        // yields success with an empty reason; other JSON is parsed as WXErrorMsg and its errcode
        // and errmsg are copied into the failure result.
        WeiXinApi
                .getAccessToken("YOUR_WX_APP_ID", APP_SECRET, code)
                .map(new Function<JsonObject, Pair<BooleanResult, WXAccessToken>>() {
                    @Override
                    public Pair<BooleanResult, WXAccessToken> apply(JsonObject jsonObject) throws Exception {
                        Log.i(TAG, "getAccessToken: 请求结果返回");
                        String accessTokenInfoJson = jsonObject.toString();
                        BooleanResult booleanResult = new BooleanResult(false, "解析json异常");
                        if (!TextUtils.isEmpty(accessTokenInfoJson)) {
                            // A plain substring test on the whole JSON text, so the key anywhere
                            // in the reply sends it down the success branch.
                            if (accessTokenInfoJson.contains("access_token")) {
                                WXAccessToken accessToken = GsonUtils.fromJson(accessTokenInfoJson, WXAccessToken.class);
                                if (accessToken != null) {
                                    Log.i(TAG, "getAccessToken: 获取 微信access_token 成功");
                                    booleanResult.setTrue(true);
                                    booleanResult.setReason("");
                                    return new Pair<>(booleanResult, accessToken);
                                }
                            } else {
                                WXErrorMsg errorMsg = GsonUtils.fromJson(accessTokenInfoJson, WXErrorMsg.class);
                                if (errorMsg != null) {
                                    Log.i(TAG, "getAccessToken: 获取 微信access_token 失败： " + errorMsg);
                                    booleanResult.setRequestCode(errorMsg.getErrcode());
                                    booleanResult.setReason(errorMsg.getErrmsg());
                                    return new Pair<>(booleanResult, null);
                                }
                            }
                        }
                        // Reached for empty text or when parsing gave null, leaving the default
                        // failure with its "json parse" reason.
                        return new Pair<>(booleanResult, null);
                    }
                })
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResourceSubscriber<Pair<BooleanResult, WXAccessToken>>() {
                    @Override
                    public void onNext(Pair<BooleanResult, WXAccessToken> booleanResultWXAccessTokenPair) {
                        accessTokenLiveData.postValue(booleanResultWXAccessTokenPair);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network or parsing errors become a failure pair carrying the throwable's
                        // message instead of reaching the caller.
                        accessTokenLiveData.postValue(new Pair<>(new BooleanResult(false, t.getMessage()), null));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取微信用户信息
     */
    public void getWeiXinUserInfo(String accessToken, String openId) {
        // Same mapping as getAccessToken, except a reply counts as success when its JSON text
        // contains "openid" and is parsed as WXUserInfo.
        WeiXinApi.getUserInfo(accessToken, openId)
                .map(new Function<JsonObject, Pair<BooleanResult, WXUserInfo>>() {
                    @Override
                    public Pair<BooleanResult, WXUserInfo> apply(JsonObject jsonObject) throws Exception {
                        Log.i(TAG, "getWeiXinUserInfo: 请求结果： " + jsonObject.toString());
                        String wxUserInfoJson = jsonObject.toString();
                        BooleanResult booleanResult = new BooleanResult(false, "解析json异常");
                        if (!TextUtils.isEmpty(wxUserInfoJson)) {
                            if (wxUserInfoJson.contains("openid")) {
                                WXUserInfo wxUserInfo = GsonUtils.fromJson(wxUserInfoJson, WXUserInfo.class);
                                if (wxUserInfo != null) {
                                    Log.i(TAG, "getWeiXinUserInfo: 获取 微信用户信息 成功： " + wxUserInfo);
                                    booleanResult.setTrue(true);
                                    booleanResult.setReason("");
                                    return new Pair<>(booleanResult, wxUserInfo);
                                }
                            } else {
                                WXErrorMsg errorMsg = GsonUtils.fromJson(wxUserInfoJson, WXErrorMsg.class);
                                if (errorMsg != null) {
                                    Log.i(TAG, "getWeiXinUserInfo: 获取 微信用户信息 失败： " + errorMsg);
                                    booleanResult.setRequestCode(errorMsg.getErrcode());
                                    booleanResult.setReason(errorMsg.getErrmsg());
                                    return new Pair<>(booleanResult, null);
                                }
                            }
                        }
                        return new Pair<>(booleanResult, null);
                    }
                })
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResourceSubscriber<Pair<BooleanResult, WXUserInfo>>() {
                    @Override
                    public void onNext(Pair<BooleanResult, WXUserInfo> booleanResultWXUserInfoPair) {
                        weUserInfoLiveData.postValue(booleanResultWXUserInfoPair);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors become a failure pair with a null user, so observers always get a
                        // Pair and only need to check its first element.
                        weUserInfoLiveData.postValue(new Pair<>(new BooleanResult(false, t.getMessage()), null));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取当前的api，通过api可以获取到拉起微信和唤起小程序相关操作
     *
     * @return
     */
    public IWXAPI getApi() {

        // Lazy init lets callers get a usable api without calling init first.
        if (api == null) {
            get().init(App.app);
        }
        return api;
    }

    /**
     * 获取access_token的 LiveData
     *
     * @return
     */
    public MutableLiveData<Pair<BooleanResult, WXAccessToken>> getAccessTokenLiveData() {
        return accessTokenLiveData;
    }

    /**
     * 获取weUserInfoLiveData的 LiveData
     *
     * @return
     */
    public MutableLiveData<Pair<BooleanResult, WXUserInfo>> getWeUserInfoLiveData() {
        return weUserInfoLiveData;
    }



    /**
     * 获取是否可以跳转JD小程序信息
     * @param dev 设备PID与SN拼接的标识
     */
    public String getPrinterJumpJDInfo(String dev) {
        // Returns "" for an unknown device, so callers test with isEmpty rather than against null.
        return  printerJumpToJDMap.containsKey(dev) ? printerJumpToJDMap.get(dev) : "";
    }

    /**
     *存储是否可以跳转JD小程序信息
     * @param dev
     * @param jumpInfo
     */
    public void putPrinterJumpJDInfo(String dev,String jumpInfo) {
         printerJumpToJDMap.put(dev,jumpInfo);
    }

    /**
     * true only when a device is online and its stored info is neither empty nor the NotSupport
     * marker; for example, PID "A1" and SN "SN9" give the key "A1SN9", and a value of "NotSupport"
     * stored under it yields false.
     */
    public boolean getShowJumpJDInfo() {

        PrintBonjour bonjour = BonjourUtils.getInstance().getOnLineDevice();
        if (bonjour == null)
            return  false;
        // Built by plain concatenation with no separator, so it matches only entries stored under
        // the same PID-plus-SN format.
        String dev =  bonjour.getPidptValue() + bonjour.getPrinterSN();
        String jumpInfo = getPrinterJumpJDInfo(dev);
        return  (jumpInfo.isEmpty() || jumpInfo.equals(printerJumpToJDNotSup)) ? false : true;

    }

    /**
     * Applies the same checks as getShowJumpJDInfo, then URL-encodes the info and sends it both in
     * the page path's zaltalorParams query and as extData, through the sendReq overload that
     * always launches release.
     */
    public static void jumpToJDProgram(Activity activity) {
        PrintBonjour bonjour = BonjourUtils.getInstance().getOnLineDevice();
        if (bonjour == null)
            return ;
        String dev =  bonjour.getPidptValue() + bonjour.getPrinterSN();
        String jumpInfo = get().getPrinterJumpJDInfo(dev);

        if (jumpInfo.isEmpty() || jumpInfo.equals(printerJumpToJDNotSup))
            return ;

        Log.e(TAG, "jumpToJDProgram: " + jumpInfo  );
        try {
            // For example, "a b&c" becomes "a+b%26c"; UTF-8 is always supported by Java, and if
            // encoding ever failed the raw value would be sent.
            jumpInfo = URLEncoder.encode(jumpInfo, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "jumpToJDProgram: " + jumpInfo  );
        get().sendReq("YOUR_JD_MINI_PROGRAM_ID","pages/index/index?zaltalorParams=" + jumpInfo,jumpInfo);

    }

}
