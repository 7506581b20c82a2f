/*
 * Holds three network address strings, each starting as an empty string rather than null.
 */
package com.zaltalor.lldHttp.entity.device;

@SuppressWarnings("unused")
public class Extension {
        /**
         * dhcp server ip
         */
    private String dhcp_server_ip = "";
    /**
     * app ipv4 ip
     */
    private String app_ipv4_ip = "";
    /**
     * app ipv4 netmask
     */
    private String ipv4_netmask = "";

    /**
     * Each setter ignores a null argument and keeps the previous value, so calling a setter never
     * makes a field null and passing null never clears a value.
     */
    public void setDhcp_server_ip(String input) { if (null==input) return; dhcp_server_ip = input; }
    public String getDhcp_server_ip() { return dhcp_server_ip; }

    public void setApp_ipv4_ip(String input) { if (null==input) return; app_ipv4_ip = input; }
    public String getApp_ipv4_ip() { return app_ipv4_ip; }

    public void setIpv4_netmask(String input) { if (null==input) return; ipv4_netmask = input; }
    public String getIpv4_netmask() { return ipv4_netmask; }
}
