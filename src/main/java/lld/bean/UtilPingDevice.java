/*
 * Holds a host's name and its IPv4 and IPv6 addresses, each with its result.
 */
package lld.bean;

public class UtilPingDevice {
    public String hostname;
    public String hostname_result;
    public String ipv4;
    public boolean ipv4_result;
    public String ipv6;
    public boolean ipv6_result;
}
