// Stand-in for the xiaojinzi Component runtime's entry point: keeps the configuration it is
// initialised with.
package com.xiaojinzi.component;

public final class Component {

    private static boolean sDebug;
    private static Config sConfig;

    private Component() {
    }

    public static void init(boolean isDebug, Config config) {
        if (config == null) {
            throw new NullPointerException("config is null");
        }
        sDebug = isDebug;
        sConfig = config;
    }
}
