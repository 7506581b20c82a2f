/*
 * Post-processes the downstream response for code 1014: it may show an install dialog, then
 * replaces the response with 1016 if a WPS version is found on the device or 1015 if not. Other
 * codes, or a 1014 when the request has no Context, pass through unchanged.
 */
package app.interceptor;

import android.content.Context;
import android.text.TextUtils;

import wps.install.InstallWpsDialog;
import app.logging.SelteMexLogger;
import net.garrobex.Response2;
import wps.check.WpsChecker;

/**
 * WPS安装拦截器
 */
public final class WpsInstallInterceptor<R, T> implements Interceptor2<R, T> {
    /**
     * 是否弹出安装WPS的弹窗。
     */
    public final boolean showInstallDialog;

    public WpsInstallInterceptor(boolean showInstallDialog) {
        this.showInstallDialog = showInstallDialog;
    }

    @Override
    public final Response2<R> intercept(InterceptorChain chain) throws Exception {
        // The rest of the chain runs first, and every check below inspects its result.
        Response2<R> response = chain.proceed(chain.request);

        Context context = chain.request.context;

        if (response.code == 1014 && showInstallDialog) {
            SelteMexLogger.logDebug("" + response.message);
            if (context != null) {
                InstallWpsDialog wpsDialog = new InstallWpsDialog(context, cn.norvavio.moffice.sdk.R.style.InstallWpsDialog);
                wpsDialog.show();
            }
        }

        if (response.code == 1014) {
            if (context != null) {
                String wpsVersion = WpsChecker.getVersion(context);
                // TextUtils.isEmpty treats null and empty alike, so both count as no version found
                // and give 1015.
                if (!TextUtils.isEmpty(wpsVersion)) {
                    return Response2.failure(1016, "", null);
                }
                return Response2.failure(1015, "", null);
            }
        }

        return response;
    }
}
