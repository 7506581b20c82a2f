/*
 * Builds Intents that open files in the office app and runs them through an interceptor chain.
 * openFile and openFiles reject missing Uris with 501, fill the Intent, and pass to start whether
 * the install dialog may show, based on WpsState.started. start sets the SDK entry activity as the
 * target, wraps the Intent in a RequestConfig, and sends it through WpsInstallInterceptor,
 * ExceptionInterceptor, RequestAdapter and ResultInterceptor in that order. The response code
 * becomes the Result code, and any exception becomes -1.
 */
package app.filemanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.norvavio.moffice.sdk.api.bean.Result;

import adapter.RequestAdapter;
import app.interceptor.ExceptionInterceptor;
import app.interceptor.Interceptor2;
import app.interceptor.InterceptorChain;
import app.interceptor.ResultInterceptor;
import app.interceptor.WpsInstallInterceptor;
import app.logging.SelteMexLogger;
import mimetype.MimeUtils;
import net.garrobex.Response2;
import request.RequestConfig;
import wps.sdk.WpsIntentBuilder;
import wps.sdk.WpsState;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens files in the office app through its SDK entry activity. The start goes through the same
 * interceptor chain as the PDF conversion, so a missing office app gives 1015 (1016 when only its
 * SDK entry is missing).
 */
public final class WpsFileOpener {

    public static Result openFile(Context context, Uri file, Bundle bundle) {
        Result ret = new Result();
        if (file == null) {
            ret.code = 501;
            ret.msg = "fileUri is null";
            return ret;
        }
        Intent intent = WpsIntentBuilder.createOpenIntent(context, "aio_open_file");
        // The MIME type is worked out from the Uri's string form, not from the content behind it.
        intent.setDataAndType(file, MimeUtils.getMimeType(file.toString()));
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The install dialog is offered only while WpsState.started is false.
        return start(context, intent, !WpsState.started);
    }

    public static Result openFiles(Context context, List<Uri> files) {
        Result ret = new Result();
        // Null and empty lists both give 501 before any Intent is built.
        if (files == null || files.isEmpty()) {
            ret.code = 501;
            ret.msg = "fileUri is null";
            return ret;
        }
        Intent intent = WpsIntentBuilder.createOpenIntent(context, "aio_open_files");
        // Copied into an ArrayList because putParcelableArrayListExtra accepts only that type.
        intent.putParcelableArrayListExtra("file_uri_list", new ArrayList<>(files));
        return start(context, intent, !WpsState.started);
    }

    /**
     * Addresses the intent to the office app's SDK entry and starts it; code 0 once started.
     */
    static Result start(Context context, Intent intent, boolean showInstallDialog) {
        // These steps set the target component, package, action and category however the caller
        // built the Intent, so every path ends at the same entry activity.
        intent.setClassName(WpsState.wpsPackage, "cn.norvavio.moffice.common.sdk.SdkPreStartActivity");
        intent.setPackage(WpsState.wpsPackage);
        intent.setAction("cn.norvavio.moffice.action_wps_sdk_open");
        intent.addCategory("android.intent.category.DEFAULT");
        // Lets the office app read and write the Intent's data Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        RequestConfig.RequestConfigBuilder<Object, Object> builder = new RequestConfig.RequestConfigBuilder<>();
        builder.body = intent;
        builder.context = context;
        builder.retryCount = 1;
        RequestConfig<Object, Object> config = new RequestConfig<>(builder);

        List<Interceptor2> interceptors = new ArrayList<>();
        interceptors.add(new WpsInstallInterceptor(showInstallDialog));
        interceptors.add(new ExceptionInterceptor());
        interceptors.add(new RequestAdapter(config.client));
        interceptors.add(new ResultInterceptor());
        Result result = new Result();
        try {
            // Only the first interceptor is called here. The chain it receives is positioned at 1
            // and holds the whole list, so the list's order is the order of execution.
            Response2 response = interceptors.get(0).intercept(new InterceptorChain(interceptors, 1, config, false));
            result.code = response.code;
            // code always comes from the response. msg is "success" only when the response reports
            // success; otherwise it is the response's text.
            result.msg = response.isSuccess() ? "success" : response.toString();
        } catch (Exception e) {
            // Any exception thrown along the chain ends up as code -1, with the exception text in
            // msg.
            result.code = -1;
            result.msg = "open file error=" + e;
        }
        SelteMexLogger.logDebug("WpsFileOpener start: " + result);
        return result;
    }
}
