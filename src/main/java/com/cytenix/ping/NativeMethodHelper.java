/*
 * Loads the native "ping" library at class initialization and exposes its ping call.
 */
package com.cytenix.ping;

/**
 * Ping用的NativeMethod封装类
 */

public class NativeMethodHelper {
    static {
        System.loadLibrary("ping");
    }

    /**
     * 发送ICMP数据包进行PING
     */

    public static native String ping(String host, int length);
}
