/*
 * Declares the single entry point for checking a licence against a key and secret.
 */
package validation;

import android.content.Context;

import cn.norvavio.moffice.sdk.module_communication.bean.WpsCallback;

public interface LicenseValidator {
    void validate(Context context, String appKey, String appSecret, WpsCallback callback);
}
