package app.filemanager;

import android.content.Context;
import android.content.Intent;

import cn.norvavio.moffice.sdk.api.bean.Result;

import wps.sdk.WpsIntentBuilder;

/**
 * Asks the office app to create and open a new document of the given suffix (doc, xls, ppt).
 */
public final class NewFileOpener {

    public static Result openNewFile(Context context, String suffix, boolean disableShowInstallWpsDialog) {
        Intent intent = WpsIntentBuilder.createOpenIntent(context, "aio_new_file");
        intent.putExtra("new_file_suffix", suffix);
        return WpsFileOpener.start(context, intent, !disableShowInstallWpsDialog);
    }
}
