/*
 * Copies the current Wi-Fi values out of WifiInfo and DhcpInfo into plain fields when it is built,
 * so later changes on the phone are not reflected. Every input may be null: missing values become
 * an empty SSID, a null BSSID, zeros and a null DHCP record. The three-argument constructor runs
 * the two-argument one first and then adds the saved configuration's key management text.
 */
package com.zaltalor.picture.model_log.entity.wifi;

import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;

/**
 * Log record of the Wi-Fi the phone is connected to: SSID without quotes, BSSID, signal, link
 * speed, frequency, DHCP details and, below Android 12, the saved configuration's key management.
 */
public class WifiInfoEntity {
    private final String SSID;
    private final String BSSID;
    private final int rssi;
    private final int linkSpeed;
    private final int frequency;
    private final WifiDhcpInfo dhcpInfo;
    /**
     * Not final because only the three-argument constructor sets it; it stays null otherwise or
     * when the configuration is null.
     */
    private String keyMgmt;

    public WifiInfoEntity(WifiInfo wifiInfo, DhcpInfo dhcpInfo) {
        String ssid = wifiInfo != null ? wifiInfo.getSSID() : null;
        // Quotes are stripped only when both ends are quoted and there are at least two
        // characters, so "\"Home\"" becomes Home while a lone quote character stays as it is.
        if (ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        // A missing SSID is stored as an empty string, so getSSID never returns null.
        this.SSID = ssid == null ? "" : ssid;
        this.BSSID = wifiInfo != null ? wifiInfo.getBSSID() : null;
        this.rssi = wifiInfo != null ? wifiInfo.getRssi() : 0;
        this.linkSpeed = wifiInfo != null ? wifiInfo.getLinkSpeed() : 0;
        this.frequency = wifiInfo != null ? wifiInfo.getFrequency() : 0;
        // getDhcpInfo returns null when no DhcpInfo was given, so callers must test it before
        // reading addresses.
        this.dhcpInfo = dhcpInfo != null ? new WifiDhcpInfo(dhcpInfo) : null;
    }

    public WifiInfoEntity(WifiInfo wifiInfo, DhcpInfo dhcpInfo, WifiConfiguration configuration) {
        this(wifiInfo, dhcpInfo);
        if (configuration != null) {
            // allowedKeyManagement is a BitSet, so the text lists the set bit indices, for example
            // "{1}".
            this.keyMgmt = configuration.allowedKeyManagement.toString();
        }
    }

    public String getSSID() {
        return SSID;
    }

    public WifiDhcpInfo getDhcpInfo() {
        return dhcpInfo;
    }
}
