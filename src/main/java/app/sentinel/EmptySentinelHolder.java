/*
 * Holds one shared EMPTY instance of an empty marker class.
 */
package app.sentinel;

public final class EmptySentinelHolder implements Sentinel {
    public static final EmptySentinel EMPTY = new EmptySentinel();

    public static final class EmptySentinel {

    }
}
