/*
 * Interceptor that launches the Intent held in the request body from the request's Context and
 * returns a Response2, either wrapping an ActivityResult2 or carrying a numbered failure. A null
 * context or a null intent fails before anything is launched. An Integer under the "result_code"
 * header switches the launch to startActivityForResult, which needs an Activity context. Any
 * exception thrown while launching becomes a failure whose message includes the exception's
 * message.
 */
package app.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.FileUriExposedException;

import java.util.Map;

import app.interceptor.Interceptor2;
import app.interceptor.InterceptorChain;
import net.garrobex.Response2;
import request.RequestConfig;
import app.log.LogMessageBuilder;

public final class StartActivityAction implements Interceptor2<ActivityResult2, Intent> {
    @Override
    public final Response2<ActivityResult2> intercept(InterceptorChain chain) {
        final RequestConfig requestConfig = chain.request;
        final Context context = requestConfig.context;
        if (context == null) {
            return Response2.failure(
                    1001, "context is null", null);
        }

        final Intent intent = ((Intent) requestConfig.body);
        if (intent == null) {
            return Response2.failure(
                    1003, "intent is null", null);
        }

        final Map<String, Object> headers = requestConfig.headers;
        final Integer requestCode;
        // Only an Integer value counts. A missing header, a null map, or a value of another type
        // such as the String "5" leaves requestCode null, so the plain startActivity path is
        // taken.
        if (headers != null
                && headers.get("result_code") instanceof Integer) {
            requestCode =
                    (Integer) headers.get("result_code");
        }
        else {
            requestCode = null;
        }

        try {
            if (requestCode != null) {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                    final ActivityResult2.Builder resultBuilder = new ActivityResult2.Builder();
                    // The returned requestCode is the one that was passed in, not a result from the
                    // started activity.
                    resultBuilder.requestCode = requestCode;
                    final ActivityResult2 result = new ActivityResult2(resultBuilder);
                    final Response2.Builder<ActivityResult2> responseBuilder = new Response2.Builder<>();
                    responseBuilder.body = result;
                    return new Response2<>(responseBuilder);
                }
                else {
                    // Only an Activity can receive a result, so a request code with any other kind
                    // of context returns failure 1004 without launching anything.
                    return Response2.failure(
                            1004, "Only Activity support startActivityForResultCode", null);
                }
            }
            else {
                context.startActivity(intent);
            }
        }
        catch (Exception e) {
            final String message = LogMessageBuilder.build("启动Activity异常->")
                    .append(e.getMessage()).toString();
            if (e instanceof FileUriExposedException) {
                return Response2.failure(1017, message, e);
            }
            else {
                return Response2.failure(1014, message, e);
            }
        }

        // This is reached only after a plain launch succeeds. The body is built from a fresh
        // Builder, so its request code is never set here.
        final ActivityResult2 result = new ActivityResult2(new ActivityResult2.Builder());
        final Response2.Builder<ActivityResult2> responseBuilder = new Response2.Builder<>();
        responseBuilder.body = result;
        return new Response2<>(responseBuilder);
    }
}
