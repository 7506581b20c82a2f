package com.cmic.sso.sdk.d;

import android.text.TextUtils;

import com.mobile.auth.m.o_2;

import java.util.HashMap;

public abstract class a_2 {
    /**
     * The store is a plain HashMap subclass with no locking, holding string values only.
     */
    private static a_3 a = new a_3();

    // Counts how often a key was hit and keeps the time of the last hit under key + "Time".
    public static void a(String cacheKey) {
        try {
            int new_count = 0;
            String count = (String) a.get(cacheKey);
            // A missing or empty stored count counts as zero, so the first hit stores "1".
            if (!TextUtils.isEmpty(count)) {
                new_count = 0 + Integer.parseInt(count);
            }
            int nextCount = new_count + 1;
            a.put(cacheKey, String.valueOf(nextCount));
            a.put(cacheKey + "Time", o_2.a());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void a(String cacheKey, String cacheValue) {
        a.put(cacheKey, cacheValue);
    }

    private static class a_3<K, V> extends HashMap<K, V> {
    }
}
