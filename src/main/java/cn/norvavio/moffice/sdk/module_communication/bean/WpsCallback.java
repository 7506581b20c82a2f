package cn.norvavio.moffice.sdk.module_communication.bean;

/**
 * Outcome of an asynchronous SDK step such as the licence check.
 */
public interface WpsCallback {
    void onSuccess(String message);

    void onFailed(String message);
}
