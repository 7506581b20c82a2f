/*
 * One delegated activity request: request starts it from the proxy activity, and onActivityResult
 * receives its outcome.
 */
package cn.norvavio.moffice.sdk.api_impl.activity;

import android.app.Activity;
import android.content.Intent;

public interface ActivityRequestProxy {
    void request(Activity context, int requestCode);
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
