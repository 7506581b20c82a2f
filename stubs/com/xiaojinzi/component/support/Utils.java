// Stand-in for the xiaojinzi Component runtime's support Utils (the check the app's support
// classes call).
package com.xiaojinzi.component.support;

public final class Utils {

    private Utils() {
    }

    public static <T> T checkNullPointer(T value) {
        if (value == null) {
            throw new NullPointerException("parameter can't be null");
        }
        return value;
    }
}
