package com.zaltalor.mobileprint.ai.homeworkCorrection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for utilcode's network check, which looks up a public host name and pings a fixed
 * public address: no test may reach them, so the check answers whether this machine's loopback
 * (where the cloud stand-in listens) is up.
 */
@Implements(className = "com.blankj.utilcode.util.NetworkUtils")
public class ShadowNetworkUtils {

    @Implementation
    public static boolean isAvailable() {
        try {
            return java.net.NetworkInterface.getByInetAddress(java.net.InetAddress.getLoopbackAddress()).isUp();
        } catch (java.net.SocketException e) {
            return false;
        }
    }
}
