/*
 * Records a device's host name and model name. For IPv4 and IPv6 separately, it also records an
 * address, a host name and a boolean online flag that reads false until set. toString prints every
 * field, so unset strings appear as null.
 */
package com.zaltalor.lldHttp.entity.online;

public class OnlineDevice {
    private String host_name;
    private String model_name;
    private String ipv4;
    private String ipv4_host_name;
    private boolean ipv4_online;
    private String ipv6;
    private String ipv6_host_name;
    private boolean ipv6_online;

    public void setHost_name(String host_name) {
        this.host_name = host_name;
    }

    public String getHost_name() {
        return host_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setIpv4(String ipv4) {
        this.ipv4 = ipv4;
    }

    public String getIpv4() {
        return ipv4;
    }

    public void setIpv4_online(boolean ipv4_online) {
        this.ipv4_online = ipv4_online;
    }

    public boolean getIpv4_online() {
        return ipv4_online;
    }

    public void setIpv4_host_name(String ipv4_host_name) {
        this.ipv4_host_name = ipv4_host_name;
    }

    public String getIpv4_host_name() {
        return ipv4_host_name;
    }

    public void setIpv6(String ipv6) {
        this.ipv6 = ipv6;
    }

    public String getIpv6() {
        return ipv6;
    }

    public void setIpv6_online(boolean ipv6_online) {
        this.ipv6_online = ipv6_online;
    }

    public boolean getIpv6_online() {
        return ipv6_online;
    }

    public void setIpv6_host_name(String ipv6_host_name) {
        this.ipv6_host_name = ipv6_host_name;
    }

    public String getIpv6_host_name() {
        return ipv6_host_name;
    }

    @Override
    public String toString() {
        // Some values are wrapped in single quotes (model_name, ipv4, both online flags,
        // ipv6_host_name) and others are not (host_name, ipv4_host_name, ipv6), so anything
        // reading this text must handle both forms. A null string prints as the word null, for
        // example host_name=null or model_name='null', and the flags print as true or false, for
        // example ipv4_online='false'.
        return "OnlineDevice{" +
                "host_name=" + host_name +
                ", model_name='" + model_name + '\'' +
                ", ipv4='" + ipv4 + '\'' +
                ", ipv4_online='" + ipv4_online + '\'' +
                ", ipv4_host_name=" + ipv4_host_name +
                ", ipv6=" + ipv6 +
                ", ipv6_online='" + ipv6_online + '\'' +
                ", ipv6_host_name='" + ipv6_host_name + '\'' +
                '}';
    }
}
