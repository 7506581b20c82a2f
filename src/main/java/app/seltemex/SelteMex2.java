/*
 * Initialises an office SDK wrapper and reports the outcome through a ResultCallback. init stores
 * the config in static fields, configures the static logger and WpsState, and checks that the
 * configured WPS package is installed; if it is not, init reports code 1015. It then calls
 * initModules, which registers modules and service implementations with the component framework,
 * and only afterwards asks ServiceManager for a LicenseValidator. With a validator, the outcome
 * arrives through the validator's callback: 0 and authorized, or 1013 and not authorized. Without
 * one, init reports 0 directly. Any exception from these steps is reported as code -1.
 */
package app.seltemex;

import android.app.Application;
import android.content.Context;

import cn.norvavio.moffice.sdk.api.bean.Result;
import cn.norvavio.moffice.sdk.api.common.FileApi;
import cn.norvavio.moffice.sdk.api.common.FileManagerApi;
import cn.norvavio.moffice.sdk.api.common.SdkApplication;
import cn.norvavio.moffice.sdk.api_impl.FileApiImpl;
import cn.norvavio.moffice.sdk.api_impl.FileManagerApiImpl;
import cn.norvavio.moffice.sdk.api_impl.SdkApplicationImpl;
import cn.norvavio.moffice.sdk.api.callback.ResultCallback;
import cn.norvavio.moffice.sdk.bean.SdkConfig;
import cn.norvavio.moffice.sdk.module_communication.bean.WpsCallback;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.Config;
import com.xiaojinzi.component.impl.application.ModuleManager;
import com.xiaojinzi.component.impl.service.ServiceManager;

import app.logging.SelteMexLogger;
import license.LicenseChecker;
import validation.LicenseValidator;
import wps.sdk.WpsPackageHelper;
import wps.sdk.WpsState;

import java.text.SimpleDateFormat;

public final class SelteMex2 {

    /**
     * Kept statically so later code can read the configuration passed to the most recent init
     * call.
     */
    public static SdkConfig sdkConfig;

    /**
     * False until init either gets a validator verdict or finds no validator; also set through
     * setAuthorized.
     */
    public static boolean authorized;


    /**
     * 初始化模块
     *
     * @param application
     * @param app_id      应用id
     * @param app_key     应用key
     * @param sdkConfig   sdk配置
     */
    public static void init(Application application, String app_id, String app_key, SdkConfig sdkConfig, final ResultCallback resultCallback) {
        // One Result object is filled in by whichever path reports, including the validator
        // callbacks, which capture it.
        Result wpsResult = new Result();
        try {
            SelteMex2.sdkConfig = sdkConfig;
            Context application2 = application.getApplicationContext();
            boolean enableDebug = sdkConfig.isEnableDebug();
            SelteMexLogger.context = application2;
            SelteMexLogger.enableDebug = enableDebug;
            SelteMexLogger.dateFormat = new SimpleDateFormat("yyyyMMdd");
            String local_wpsPackageName = application.getPackageName();
            String wpsPackageName_example = WpsState.wpsPackage;
            // The configured package name replaces the previous static value, so the lookup below
            // uses it.
            WpsState.wpsPackage = SelteMex2.sdkConfig.getWpsPackageName();
            boolean enableDebug2 = SelteMex2.sdkConfig.isEnableDebug();
            SelteMexLogger.logDebug("SdkInner init wpsPackageName:" + WpsState.wpsPackage);
            WpsState.started = sdkConfig.isDisableShowInstallWpsDialog();
            String wpsPackage = WpsState.wpsPackage;
            // the package lookup result is cached across calls
            if (WpsPackageHelper.packageInfo == null) {
                // Because the lookup runs only while packageInfo is null, a later init with
                // another package name still sees the first result.
                WpsPackageHelper.packageInfo = WpsPackageHelper.getPackageInfo(application, wpsPackage);
            }
            boolean isInstall = WpsPackageHelper.packageInfo != null;
            SelteMexLogger.logDebug("SdkInner init isInstall=" + isInstall);
            // Missing package: report 1015 and stop before any module or service is registered.
            if (!isInstall) {
                String state_msg_not_install = "SdkInner init  应用未安装，请先安装应用包名:" + WpsState.wpsPackage;
                SelteMexLogger.logError(state_msg_not_install);
                wpsResult.code = 1015;
                wpsResult.msg = state_msg_not_install;
                if (resultCallback != null) {
                    resultCallback.onCallback(wpsResult);
                    return;
                }
                return;
            }
            // Must run before the lookup below, since it is what registers LicenseChecker as the
            // LicenseValidator.
            initModules(application, sdkConfig);
            LicenseValidator implLicenseValidator = ServiceManager.get(LicenseValidator.class);
            if (implLicenseValidator != null) {
                SelteMexLogger.logDebug("SdkInner license 授权校验..");
                // init returns right after this call. The caller learns the result only when
                // onSuccess or onFailed invokes the callback, and authorized keeps its previous
                // value until then.
                implLicenseValidator.validate(application.getApplicationContext(), app_id, app_key, new WpsCallback() {
                    @Override // cn.norvavio.moffice.sdk.module_communication.bean.WpsCallback
                    public final void onSuccess(String str) {
                        SelteMex2.setAuthorized(true);
                        SelteMexLogger.logDebug("SdkInner license 授权成功");
                        Result result = wpsResult;
                        result.code = 0;
                        result.msg = "success";
                        ResultCallback resultCallback2 = resultCallback;
                        if (resultCallback2 != null) {
                            resultCallback2.onCallback(result);
                        }
                    }

                    @Override // cn.norvavio.moffice.sdk.module_communication.bean.WpsCallback
                    public final void onFailed(String str) {
                        SelteMex2.setAuthorized(false);
                        SelteMexLogger.logError("SdkInner license 授权失败=" + str);
                        Result result = wpsResult;
                        result.code = 1013;
                        result.msg = "鉴权不通过";
                        ResultCallback resultCallback2 = resultCallback;
                        if (resultCallback2 != null) {
                            resultCallback2.onCallback(result);
                        }
                    }
                });
                return;
            }
            // Reached only when ServiceManager returns no validator; the SDK is then treated as
            // authorized without a check.
            SelteMex2.authorized = true;
            wpsResult.code = 0;
            wpsResult.msg = "success";
            if (resultCallback != null) {
                resultCallback.onCallback(wpsResult);
            }
        } catch (Exception e) {
            // Covers failures in the synchronous steps, such as a null sdkConfig or application;
            // the message carries the exception's string form.
            String state_msg_error = "SdkInner init error=" + e;
            SelteMexLogger.logError(state_msg_error);
            wpsResult.code = -1;
            wpsResult.msg = state_msg_error;
            if (resultCallback != null) {
                resultCallback.onCallback(wpsResult);
            }
        }
    }

    /**
     * Returns its argument, so the call can be used as an expression.
     */
    public static boolean setAuthorized(boolean z) {
        authorized = z;
        return z;
    }

    /**
     * Public and independent of the installation check. Component.init gets the debug flag, then
     * the listed module names are registered before the services.
     */
    public static void initModules(Application application, SdkConfig sdkConfig) {
        Component.init(sdkConfig.isEnableDebug(), Config.with(application).build());
        ModuleManager.getInstance().registerArr("sdk-base", "api", "api-impl", "base", "sign", "module-communication");
        // The services these modules provide: the API implementations and the licence check.
        ServiceManager.register(SdkApplication.class, new SdkApplicationImpl());
        ServiceManager.register(FileApi.class, new FileApiImpl());
        ServiceManager.register(FileManagerApi.class, new FileManagerApiImpl());
        ServiceManager.register(LicenseValidator.class, new LicenseChecker());
    }
}
