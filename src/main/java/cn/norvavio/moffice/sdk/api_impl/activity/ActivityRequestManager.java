/*
 * Process-wide registry mapping request codes to proxies, so SdkProxyActivity can find the proxy
 * registered just before it was launched. A ConcurrentHashMap backs it, a second add with the same
 * code replaces the first, and an unknown code yields null.
 */
package cn.norvavio.moffice.sdk.api_impl.activity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityRequestManager {
    private static volatile ActivityRequestManager instance;
    private Map<Integer, ActivityRequestProxy> requestMap;

    private ActivityRequestManager() {
        requestMap = new ConcurrentHashMap<>();
    }

    public static ActivityRequestManager getInstance() {
        if(instance == null) {
            synchronized (ActivityRequestManager.class) {
                instance = new ActivityRequestManager();
            }
        }

        return instance;
    }

    public void addRequest(int requestCode, ActivityRequestProxy requestProxy) {
        requestMap.put(requestCode, requestProxy);
    }

    public ActivityRequestProxy getRequest(int requestCode) {
        return requestMap.get(requestCode);
    }
}
