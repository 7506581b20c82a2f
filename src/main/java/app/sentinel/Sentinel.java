package app.sentinel;

/**
 * The client a request is sent with; EmptySentinelHolder is the one that sends nothing itself.
 */
public interface Sentinel {
}
