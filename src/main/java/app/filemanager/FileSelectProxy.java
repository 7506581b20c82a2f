/*
 * Passes a file-picker request through the host Activity. request starts the office app's SDK
 * activity with the given requestCode, and onActivityResult hands the raw result, unchanged, to
 * whatever callback the shared store holds.
 */
package app.filemanager;

import android.app.Activity;
import android.content.Intent;

import cn.norvavio.moffice.sdk.api.callback.ActivityCallback;
import cn.norvavio.moffice.sdk.api_impl.activity.ActivityRequestProxy;

import app.logging.SelteMexLogger;
import wps.sdk.SharedStore;
import wps.sdk.WpsIntentBuilder;
import wps.sdk.WpsPackageHelper;

/**
 * Opens the office app's file picker; its raw result goes to the ActivityCallback that
 * FileManagerApiImpl stored under "selectFile".
 */
public final class FileSelectProxy implements ActivityRequestProxy {

    @Override
    public void request(Activity activity, int requestCode) {
        Intent intent = WpsIntentBuilder.createOpenIntent(activity, "aio_select_file");
        // When this callback runs with a message, the message is logged as an error, the Activity
        // is finished, and the message is returned as the lambda's result.
        WpsPackageHelper.startSdkActivity(activity, intent, requestCode, message -> {
            SelteMexLogger.logError("FileSelectProxy " + message);
            activity.finish();
            return message;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The lookup happens on each result; a null entry or anything that is not an
        // ActivityCallback drops the result without notice.
        Object callback = SharedStore.getInstance().get("selectFile");
        if (callback instanceof ActivityCallback) {
            ((ActivityCallback) callback).onActivityResult(requestCode, resultCode, data);
        }
    }
}
