package app.sentinel;

/**
 * Marker for the request converter a RequestConfig carries (EmptySentinelHolder when none).
 */
public interface Sentinel {
}
