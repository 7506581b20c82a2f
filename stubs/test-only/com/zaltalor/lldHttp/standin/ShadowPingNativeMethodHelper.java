package com.zaltalor.lldHttp.standin;

import com.cytenix.ping.NativeMethodHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the native ICMP ping (libping, not available on the host): no reply is
 * received, so the answer is empty.
 */
@Implements(NativeMethodHelper.class)
public class ShadowPingNativeMethodHelper {

    @Implementation
    protected static String ping(String host, int length) {
        return "";
    }
}
