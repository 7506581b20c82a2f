// Stand-in for the xiaojinzi Component runtime's ModuleManager: keeps the names of the modules the
// app registers. The modules have no generated classes in this build: the app registers their
// services with ServiceManager itself.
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
            if (host != null && !host.isEmpty()) {
                mModules.add(host);
            }
        }
    }
}
