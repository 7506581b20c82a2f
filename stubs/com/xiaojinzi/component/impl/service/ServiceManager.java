// Stand-in for the xiaojinzi Component runtime's ServiceManager: service implementations by
// interface, as the registered modules provide them. get() answers null for a service no module
// provides.
package com.xiaojinzi.component.impl.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceManager {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    public static void register(Class<?> tClass, Object service) {
        SERVICES.put(tClass, service);
    }

    public static <T> T get(Class<T> tClass) {
        return tClass.cast(SERVICES.get(tClass));
    }
}
