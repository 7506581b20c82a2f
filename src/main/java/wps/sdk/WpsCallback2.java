/*
 * Message callback; startSdkActivity ignores the string it returns.
 */
package wps.sdk;

public interface WpsCallback2 {
    String onMessage(String message);
}
