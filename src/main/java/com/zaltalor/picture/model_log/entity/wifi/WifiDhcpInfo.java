package com.zaltalor.picture.model_log.entity.wifi;

import android.net.DhcpInfo;

import java.util.Locale;

/**
 * The DHCP details of a Wi-Fi connection, with addresses as dotted text.
 */
public class WifiDhcpInfo {
    private final String ipAddress;
    private final String gateway;
    private final String netmask;
    private final String dns1;
    private final String dns2;
    private final String serverAddress;
    private final int leaseDuration;

    public WifiDhcpInfo(DhcpInfo info) {
        ipAddress = toText(info.ipAddress);
        gateway = toText(info.gateway);
        netmask = toText(info.netmask);
        dns1 = toText(info.dns1);
        dns2 = toText(info.dns2);
        serverAddress = toText(info.serverAddress);
        leaseDuration = info.leaseDuration;
    }

    /**
     * DhcpInfo keeps IPv4 addresses little-endian in an int; 0 gives an empty text.
     */
    private static String toText(int address) {
        if (address == 0) {
            return "";
        }
        return String.format(Locale.ROOT, "%d.%d.%d.%d", address & 0xff, (address >> 8) & 0xff,
                (address >> 16) & 0xff, (address >> 24) & 0xff);
    }

    public String getServerAddress() {
        return serverAddress;
    }
}
