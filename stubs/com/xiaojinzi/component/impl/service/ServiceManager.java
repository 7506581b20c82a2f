// Stand-in for the xiaojinzi Component runtime's ServiceManager: looks up a service
// implementation by interface. The modules of this build register none, so every lookup answers
// null (callers take that as "service absent").
package com.xiaojinzi.component.impl.service;

public final class ServiceManager {

    private ServiceManager() {
    }

    public static <T> T get(Class<T> tClass) {
        return null;
    }
}
