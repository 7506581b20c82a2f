// Stand-in for the xiaojinzi Component runtime's ModuleManager: registers the modules the app
// names. Of the office SDK's modules only "sign" provides a service here (see SignModule); the
// others have no generated classes in this build and register nothing.
package com.xiaojinzi.component.impl.application;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ModuleManager {

    private static final ModuleManager INSTANCE = new ModuleManager();

    private final Set<String> mModules = Collections.synchronizedSet(new LinkedHashSet<String>());

    private ModuleManager() {
    }

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    public void registerArr(String... hosts) {
        for (String host : hosts) {
            if (host == null || host.isEmpty() || !mModules.add(host)) {
                continue;
            }
            if (SignModule.HOST.equals(host)) {
                SignModule.register();
            }
        }
    }
}
