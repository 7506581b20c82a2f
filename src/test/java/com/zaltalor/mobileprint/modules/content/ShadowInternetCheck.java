package com.zaltalor.mobileprint.modules.content;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the app's own internet check (HttpApiUtils.isInternetAvailable), which fetches
 * a public home page: no test may reach it, so the check answers whether this machine's loopback
 * (where the cloud stand-in listens) is up.
 */
@Implements(className = "utils.HttpApiUtils")
public class ShadowInternetCheck {

    @Implementation
    protected Object isInternetAvailable(kotlin.coroutines.Continuation<? super Boolean> completion) {
        try {
            return java.net.NetworkInterface.getByInetAddress(java.net.InetAddress.getLoopbackAddress()).isUp();
        } catch (java.net.SocketException e) {
            return false;
        }
    }
}
