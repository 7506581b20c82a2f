// Plain stand-in for the China Mobile auth SDK helper o_2: a() gives the current time, which the
// SDK cache stores next to a hit count.
package com.mobile.auth.m;

public final class o_2 {

    private o_2() {
    }

    public static String a() {
        return String.valueOf(System.currentTimeMillis());
    }
}
