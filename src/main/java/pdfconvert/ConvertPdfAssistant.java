/*
 * Launches a conversion of one file to PDF in the package named by WpsState.wpsPackage and reports
 * whether that launch went through. A missing uri or mime type is rejected first, before any
 * intent lookup or permission grant. The intent aims at a shared entry activity and is rebuilt for
 * a dedicated conversion activity when the package manager cannot resolve that entry. The file uri
 * is granted to the target package, and the launch runs through an interceptor chain whose
 * response code and text become the returned Result.
 */
package pdfconvert;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import cn.norvavio.moffice.sdk.api.bean.Result;

import app.interceptor.ExceptionInterceptor;
import app.interceptor.Interceptor2;
import app.interceptor.InterceptorChain;
import app.interceptor.ResultInterceptor;
import app.interceptor.WpsInstallInterceptor;
import app.log.LogMessageBuilder;
import app.logging.SelteMexLogger;
import adapter.RequestAdapter;
import convertdata.ConvertFileData;
import net.garrobex.Response2;
import request.RequestConfig;
import wps.sdk.WpsIntentBuilder;
import wps.sdk.WpsState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConvertPdfAssistant {

    public static Result convertPdf(Context context, final ConvertFileData item, int requestCode) throws Exception {

        // Read before any other work: when WpsState.started is false, the install interceptor is
        // told to show its install dialog.
        boolean needShowInstallDialog = !WpsState.started;

        // Its class, package, action and category are set below, and the whole intent is rebuilt
        // from scratch if the entry activity does not resolve.
        Intent intent = WpsIntentBuilder.createOpenIntent(context, "aio_conver_pdf_activity");

        Result ret = new Result();
        // The checks run in this order, so an item with neither uri nor mime type gets 501. Both
        // early returns leave no permission granted.
        if (item.uri == null) {
            ret.code = 501;
            ret.msg = "fileUri is null";
            return ret;
        }
        if (item.mimeType == null) {
            ret.code = 502;
            ret.msg = "ConvertFileData mineType is null";
            return ret;
        }
        SelteMexLogger.logDebug(LogMessageBuilder.create("ConvertPdfAssistant file scheme:")
                .append(item.uri.getScheme())
                .append(",filePath:").append(item.uri.getPath())
                .toString());

        intent.setClassName(WpsState.wpsPackage, "cn.norvavio.moffice.common.sdk.SdkPreStartActivity");
        intent.setPackage(WpsState.wpsPackage);
        intent.setAction("cn.norvavio.moffice.action_wps_sdk_open");
        // resolveActivity with MATCH_DEFAULT_ONLY matches only activities that declare the DEFAULT
        // category, so this category is needed for the lookup below.
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        ResolveInfo resolveInfo = context.getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

        // In the fallback, setClassName still makes the intent explicit, but it carries neither
        // the DEFAULT category nor a separate setPackage call.
        if (null == resolveInfo) {
            SelteMexLogger.logDebug("找不到统一入口，走目标Activity:cn.norvavio.moffice.service.lite.work.exportpdf.ConvertPdfMainActivity");
            intent = WpsIntentBuilder.createOpenIntent(context, "aio_conver_pdf_activity");
            intent.setAction("cn.norvavio.moffice.service.lite.work.exportpdf.action");
            intent.setClassName(WpsState.wpsPackage, "cn.norvavio.moffice.service.lite.work.exportpdf.ConvertPdfMainActivity");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        // WpsState.ready is a boxed Boolean that can be null. The null check keeps unboxing from
        // throwing, and the extra is added only when it is TRUE.
        if (null != WpsState.ready && WpsState.ready) {
            intent.putExtra("EnableConvertPdf", true);
        }

        Bundle bundle = new Bundle();
        bundle.putString("worker_type", "convert_pdf_worker");
        // The receiver reads a list of inputs, but exactly one entry is sent here. The key names,
        // including "mine_type", are kept as written.
        ArrayList<Bundle> inputList = new ArrayList<>();
        Bundle fileData = new Bundle();
        fileData.putParcelable("file_uri", item.uri);
        fileData.putString("mine_type", item.mimeType);
        fileData.putString("scale_fit", item.scaleMode);
        inputList.add(fileData);
        bundle.putParcelableArrayList("input_list", inputList);
        intent.putExtras(bundle);

        int flags = intent.getFlags();
        List<Uri> uriList = Collections.singletonList(item.uri);
        // Both branches above add both grant flags, so this works out to READ (1) | WRITE (2) = 3.
        int modeFlags = ((flags & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0 ? Intent.FLAG_GRANT_READ_URI_PERMISSION : 0) | ((flags & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0 ? Intent.FLAG_GRANT_WRITE_URI_PERMISSION : 0);

        if (modeFlags != 0) {
            if (!uriList.isEmpty()) {
                for (Uri uri : uriList) {
                    if (uri != null) {
                        // Grants the uri straight to the target package, in addition to the grant
                        // flags the intent carries.
                        context.grantUriPermission(
                                WpsState.wpsPackage, uri, modeFlags);
                    }
                }
            }
        }

        RequestConfig.RequestConfigBuilder<Object, Object> builder = new RequestConfig.RequestConfigBuilder<>();
        builder.body = intent;
        builder.context = context;
        // The config carries the intent as its body and one retry. The request code travels in the
        // headers under "result_code".
        builder.retryCount = 1;
        Map<String, Object> extra = new HashMap<>();
        extra.put("result_code", requestCode);
        builder.headers = extra;
        final RequestConfig<Object, Object> config = new RequestConfig<>(builder);

        // The order is install check, exception capture, the adapter that sends through
        // config.client, then result mapping. The chain is built with index 1 while the element at
        // index 0 is invoked directly.
        final List<Interceptor2> commonInterceptors = new ArrayList<>();
        commonInterceptors.add(new WpsInstallInterceptor(needShowInstallDialog));//检测WPS安装
        commonInterceptors.add(new ExceptionInterceptor());//捕捉异常
        commonInterceptors.add(new RequestAdapter(config.client));
        commonInterceptors.add(new ResultInterceptor());
        if ((commonInterceptors.size() > 0)) {
            InterceptorChain interceptorChain = new InterceptorChain(commonInterceptors, 1, config, false);
            final Interceptor2 firstInterceptor = commonInterceptors.get(0);
            Response2<Object> response2 = firstInterceptor.intercept(interceptorChain);
            Result result = new Result();
            // The code is copied on both paths. The message is the response's text on failure and
            // "success" otherwise.
            result.code = response2.code;
            if (!response2.isSuccess()) {
                SelteMexLogger.logDebug(LogMessageBuilder.create("ConvertPdfAssistant covertPdf : ").append(response2.toString()).toString());
                result.msg = response2.toString();
            } else {
                SelteMexLogger.logDebug("转换调用成功");
                result.msg = "success";
            }

            return result;
        }
        throw new AssertionError("最后一个拦截器，无法将请求继续往下传递");
    }
}
