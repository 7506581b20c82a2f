/*
 * Wraps the caller's callback so the verification task can carry it as its listener type.
 */
package license;

import cn.norvavio.moffice.sdk.module_communication.bean.WpsCallback;

public final class CallbackHolder implements LicenseChecker.ResultCallback2 {
    public final WpsCallback callback;

    public CallbackHolder(WpsCallback callback) {
        this.callback = callback;
    }
}
