/*
 * Starts file picking through SdkProxyActivity. Each selectFiles registers a request proxy under
 * request code 256, then launches the proxy activity with that code both as an extra and as the
 * request code. The activity finds the proxy by that code and lets it run the picker and handle
 * the result. The deprecated variant passes its callback through SharedStore under "selectFile",
 * and the other variant hands the callback to the proxy directly.
 */
package cn.norvavio.moffice.sdk.api_impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.norvavio.moffice.sdk.api.bean.ActivityRequest;
import cn.norvavio.moffice.sdk.api.callback.ActivityCallback;
import cn.norvavio.moffice.sdk.api.callback.ResultCallback;
import cn.norvavio.moffice.sdk.api.common.FileManagerApi;
import cn.norvavio.moffice.sdk.api_impl.activity.ActivityRequestManager;
import cn.norvavio.moffice.sdk.api_impl.activity.ActivityRequestProxy;
import cn.norvavio.moffice.sdk.api_impl.activity.SdkProxyActivity;

import wps.sdk.SharedStore;

import app.filemanager.FileSelectProxy;
import app.filemanager.FileSelectResultProxy;

public class FileManagerApiImpl implements FileManagerApi {
    @Override
    public void selectFiles(Activity activity, ActivityCallback selectFileCallback) {
        ActivityRequestProxy requestProxy = new FileSelectProxy();

        // This must run before the activity starts so that onCreate can find the proxy. A later
        // call replaces the proxy stored under 256.
        ActivityRequestManager.getInstance().addRequest(256, requestProxy);

        SharedStore.getInstance().cache.put("selectFile", selectFileCallback);

        Intent intent = new Intent(activity, SdkProxyActivity.class);
        intent.putExtra(ActivityRequest.KEY_REQUEST_CODE, 256);
        activity.startActivityForResult(intent, 256);
    }

    @Override
    public void selectFiles(Activity activity, ResultCallback<Uri> fileSelectResultCallback) {
        ActivityRequestProxy requestProxy = new FileSelectResultProxy(fileSelectResultCallback);

        ActivityRequestManager.getInstance().addRequest(256, requestProxy);

        Intent intent = new Intent(activity, SdkProxyActivity.class);
        intent.putExtra(ActivityRequest.KEY_REQUEST_CODE, 256);
        activity.startActivityForResult(intent, 256);
    }
}
