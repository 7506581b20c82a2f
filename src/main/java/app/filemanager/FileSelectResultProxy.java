/*
 * Runs one file pick and turns the outcome into a Result<Uri> for the callback given at
 * construction. request starts the office app's SDK activity, and then either the start callback
 * or onActivityResult builds the Result. No shared store is involved.
 */
package app.filemanager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.norvavio.moffice.sdk.api.bean.Result;
import cn.norvavio.moffice.sdk.api.callback.ResultCallback;
import cn.norvavio.moffice.sdk.api_impl.activity.ActivityRequestProxy;

import wps.sdk.WpsIntentBuilder;
import wps.sdk.WpsPackageHelper;

/**
 * Opens the office app's file picker and reports the chosen file's Uri (code 0), or -1 when
 * nothing was chosen or the picker cannot be started.
 */
public final class FileSelectResultProxy implements ActivityRequestProxy {

    /**
     * May be null; each report checks for that first, so a null callback simply discards results.
     */
    public final ResultCallback<Uri> callback;

    public FileSelectResultProxy(ResultCallback<Uri> callback) {
        this.callback = callback;
    }

    @Override
    public void request(Activity activity, int requestCode) {
        Intent intent = WpsIntentBuilder.createOpenIntent(activity, "aio_select_file");
        // When this callback runs with a message, the caller gets code -1 carrying that message,
        // and then the Activity is finished.
        WpsPackageHelper.startSdkActivity(activity, intent, requestCode, message -> {
            Result<Uri> result = new Result<>();
            result.code = -1;
            result.msg = message;
            if (callback != null) {
                callback.onCallback(result);
            }
            activity.finish();
            return message;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Result<Uri> result = new Result<>();
        // Success needs all three: RESULT_OK, a non-null Intent and a data Uri. For example,
        // RESULT_CANCELED (0) gives code -1 with msg "no file selected, resultCode=0".
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            result.code = 0;
            result.msg = "success";
            result.data = data.getData();
        } else {
            result.code = -1;
            result.msg = "no file selected, resultCode=" + resultCode;
        }
        if (callback != null) {
            callback.onCallback(result);
        }
    }
}
