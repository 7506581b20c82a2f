/*
 * Keeps one shared wrapper around the WeChat OpenSDK API object. It launches mini programs and
 * WeChat login requests through it. The API object is created by init with a given app id, or
 * lazily with a built-in id on first use. Mini program launches set the target user name, path and
 * program type. The type comes from a version string or from the configured server host.
 */
package com.zaltalor.weixin.api;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

import com.blankj.utilcode.util.SPUtils;
import com.zaltalor.api.DevServerConfig;
import com.zaltalor.baselib.constant.AppPageInfo;
import com.zaltalor.baselib.utils.PtLogUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 *   WxApi 的管理类
 * 封装微信 iwxapi api
 */
public class WxApiManager {

    /**
     * Volatile, so the double-checked creation in get publishes a fully built instance to other
     * threads.
     */
    private static volatile WxApiManager instance;
    private final Context mContext;
    private IWXAPI mApi = null;
    private final String  TAG = "WxApiManager";

    private WxApiManager(Context context) {
        // Keeps the application context, so the singleton holds no reference to a short-lived
        // context passed by a caller.
        mContext = context.getApplicationContext();
    }

    /**
     * An empty source takes the clearing branch, so this overload always removes the invoice flag.
     */
    public static WxApiManager get(Context context) {
        return get(context,"");
    }


    /**
     * Only the first caller's context is used. Each call still rewrites the shared preference
     * flag. It is set to true only when source equals the invoice print button value, and any
     * other source, null included, removes it.
     */
    public static WxApiManager get(Context context, String source) {
       if(instance == null){
           synchronized (WxApiManager.class){
               if(instance == null){
                   instance = new WxApiManager(context);
               }
           }
       }

       if(AppPageInfo.INVOICE_PRINT_BUTTON.getValue().equals(source)){
           SPUtils.getInstance().put("is_from_invoice", true);   //开票点击
       }else{
           SPUtils.getInstance().remove("is_from_invoice");
       }
        return instance;
    }


    /**
     * Replaces any API object already created, including the one built lazily by getApi, and
     * registers the given id with WeChat.
     */
    public void init(Context context, String app_id) {
        mApi = WXAPIFactory.createWXAPI(context, app_id);
        mApi.registerApp(app_id);
        // init api cloud
        WeiXinApiCloud.get().init();
    }

    public IWXAPI getApi() {
        // Without an earlier init, the first call creates and registers an API object with the
        // built-in id.
        if (mApi == null) {
            mApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
            mApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return mApi;
    }

    public boolean isWXAppInstalled() {
        return getApi().isWXAppInstalled();
    }

    /**
     * @param preLaunchPath 路径
     * @param sourceSrc 来源
     */
    public void sendReqRelease(String preLaunchPath, String sourceSrc, int counts) {

        // Stores counts under this key before the launch request is sent.
        SPUtils.getInstance().put("miniprogram_dst_path", counts);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = getAppIdByEnvironment();//原始id
        req.path = preLaunchPath;   //url 路径
        // A null source leaves extData at its default.
        if(sourceSrc!=null){
            req.extData = sourceSrc;
        }
        req.miniprogramType = getMiniProgramTypeByEnvironment();
        getApi().sendReq(req);

    }

    /**
     * 云打印小程序相关跳转，区分环境使用。
     */
    public void sendReqReleaseByPrinterEnv(String originID, String version, String url) {

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originID;
        req.path = url;
        PtLogUtils.d(TAG,"前往Acme云打印小程序使用->userName："+req.userName+",wxVersion"+version+",path："+req.path);

        // A null version throws NullPointerException here. "PREVIEW" maps to type 2, "TEST" to 1,
        // and any other string to 0.
        switch (version) {
            case "PREVIEW":
                req.miniprogramType = 2;
                break;
            case "TEST":
                req.miniprogramType = 1;
                break;
            case "RELEASE":
            default:
                req.miniprogramType = 0;
                break;
        }
        getApi().sendReq(req);
    }

    /**
     * 微信 app 登录
     */
    public void loginWeiXin (){
        // 微信获取 userInfo
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        Log.i(TAG, "loginWeiXin: 登录微信 是否调用成功： "+getApi().sendReq(req));
        // This response is a new object, not WeChat's reply. The logged code is its initial value;
        // a real result arrives elsewhere.
        SendAuth.Resp resp = new SendAuth.Resp();
        Log.i(TAG, "loginWeiXin: 登录微信 errCode： "+resp.errCode);
    }

    private String getAppIdByEnvironment() {
        String apiBase = DevServerConfig.BASE;
        // Every branch, the listed hosts included, returns the release id.
        switch (apiBase) {
            case "api-uat-cloudprint.example":
            case "api-uat4-cloudprint-hf.example":
            case "api-uat2-cloudprint-hf.example":
            case "api-pre-cloudprint-hf.example":
            case "api-uat3-cloudprint-hf.example":
            case "api-uat1-cloudprint-hf.example":
            default:
                return WxAppId.RELEASE;
        }
    }

    private int getMiniProgramTypeByEnvironment() {
        String apiBase = DevServerConfig.BASE;
        // The listed hosts give type 2, the same value the version mapping above uses for
        // "PREVIEW". Every other host gives 0.
        switch (apiBase) {

            case "api-uat-cloudprint.example":
            case "api-uat4-cloudprint-hf.example":
            case "api-uat2-cloudprint-hf.example":
            case "api-pre-cloudprint-hf.example":
            case "api-uat3-cloudprint-hf.example":
            case "api-uat1-cloudprint-hf.example":
                return 2;
           default:
                return 0;
        }
    }

    //跳转到京东某小程序
    public Boolean jumpToJDSmallProgram(String type,String skuOrUrl) {
        PtLogUtils.i(TAG,skuOrUrl);
        boolean result = true;
        try {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "gh_45b306365c3d";
            req.miniprogramType = 0;
            String sku = getSKUNumber(skuOrUrl);
            // Type "1" opens the item detail page with the SKU taken from the link. Any other type
            // passes skuOrUrl URL-encoded as spreadUrl.
            req.path = "1".equals(type)?"pages/item/detail/detail?sku=" + sku :"pages/proxy/union/union?spreadUrl=" +URLEncoder.encode(skuOrUrl, "UTF-8")+"&EA_PTAG=2033917465";
            PtLogUtils.i(TAG, req.path);
            getApi().sendReq(req); //启动小程序
        } catch (Exception e) {
            PtLogUtils.i(TAG, "跳转JD小程序错误：" + e.getMessage());
            // Any failure while building or sending the request is logged and reported as false
            // instead of thrown.
            result = false;
        }
        return result;
    }

    //取sku号：从https://item.jd.com/10139545297.html 商品链接取10139545297
    private String getSKUNumber(String skuUrl) {
        if (null == skuUrl || skuUrl.isEmpty()) {
            return "";
        } else {
            // String.split drops trailing empty pieces, so "a/b/" yields "b". A string of only
            // slashes splits to an empty array and returns "".
            String[] skyUrlArray = skuUrl.split("/");
            if (skyUrlArray.length > 0) {
                String sku = skyUrlArray[skyUrlArray.length - 1];
                // Removes every ".html" in the last segment, not only a trailing one.
                sku = sku.contains(".html") ? sku.replace(".html", "") : sku;
                return sku;
            } else {
                return "";
            }
        }
    }
}
