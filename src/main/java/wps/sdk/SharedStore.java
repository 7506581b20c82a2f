/*
 * Process-wide singleton holding a concurrent map, with typed reads by key.
 */
package wps.sdk;

import java.util.concurrent.ConcurrentHashMap;

public final class SharedStore<T> {
    public static volatile SharedStore instance;
    public ConcurrentHashMap cache = new ConcurrentHashMap();

    public static SharedStore getInstance() {
        // Double-checked locking; the volatile field makes the constructed instance visible to
        // other threads.
        if (instance == null) {
            synchronized (SharedStore.class) {
                if (instance == null) {
                    instance = new SharedStore<>();
                }
            }
        }
        return instance;
    }

    public final T get(String key) {
        return (T) cache.get(key);
    }
}
