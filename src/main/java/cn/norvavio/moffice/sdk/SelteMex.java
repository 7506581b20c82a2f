/*
 * Entry point of the SDK. A lazily created instance forwards every init overload to SelteMex2.init
 * and hands out API services from ServiceManager. getApi returns null whenever
 * SelteMex2.authorized is false, so service lookup is gated by that flag.
 */
package cn.norvavio.moffice.sdk;

import app.logging.SelteMexLogger;
import app.seltemex.SelteMex2;

import android.app.Application;

import androidx.annotation.Nullable;

import cn.norvavio.moffice.sdk.api.callback.ResultCallback;
import cn.norvavio.moffice.sdk.bean.SdkConfig;

import com.xiaojinzi.component.impl.service.ServiceManager;

public final class SelteMex {
    private volatile static SelteMex INSTANCE;

    @Nullable
    public <T> T getApi(Class<T> tClass) {
        // When not authorized, logs an error and returns null instead of looking up the service,
        // so callers must handle null.
        if (!SelteMex2.authorized) {
            SelteMexLogger.logError("");
            return null;
        }
        return ServiceManager.get(tClass);
    }

    /**
     * 初始化wps sdk
     */
    public void init(Application application, String appId, String appSecret) {
        // Uses a default config with debug output off and the install dialog suppressed.
        init(application, appId, appSecret, new SdkConfig.Builder().setEnableDebug(false).setDisableShowInstallWpsDialog(true).setWpsPackageName("").build());
    }

    private SelteMex() {
    }

    public static SelteMex getInstance() {
        // Creates an instance when none is stored yet. The field is volatile, so other threads see
        // the stored reference.
        if (null == INSTANCE) {
            synchronized (SelteMex.class) {
                INSTANCE = new SelteMex();
            }
        }
        return INSTANCE;
    }

    /**
     * 初始化WpsSdk, 简单版本
     */
    public void init(Application application, String appId, String appSecret, SdkConfig config) {
        // Supplies a callback that only logs the init result at debug level.
        SelteMex2.init(application, appId, appSecret, config, result -> SelteMexLogger.logDebug("SelteMex init : " + result));
    }

    /**
     * 初始化WpsSdk
     */
    public void init(Application application, String appId, String appSecret, SdkConfig config, ResultCallback resultCallback) {
        SelteMex2.init(application, appId, appSecret, config, resultCallback);
    }

}
