/*
 * Receives an activity's request code, result code and returned Intent.
 */
package cn.norvavio.moffice.sdk.api.callback;

import android.content.Intent;

public interface ActivityCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
