package com.pt.mobileapp.presenter.wifi;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

/**
 * Joins a Wi-Fi network by SSID and password.
 */
public class WifiAutoConnectManager {

    public enum WifiCipherType {
        WIFICIPHER_WPA, WIFICIPHER_NOPASS
    }

    private final WifiManager mWifiManager;

    public WifiAutoConnectManager(WifiManager wifiManager) {
        mWifiManager = wifiManager;
    }

    /**
     * Leaves the network currentNetworkId (-1: none), drops any saved entry for ssid, then adds
     * ssid with the password and cipher type and connects to it.
     *
     * @return whether the network could be added and enabled
     */
    public boolean connect(String ssid, String password, WifiCipherType type, int currentNetworkId) {
        if (mWifiManager == null || ssid == null) {
            return false;
        }
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
        if (currentNetworkId != -1) {
            mWifiManager.disableNetwork(currentNetworkId);
        }
        java.util.List<WifiConfiguration> configured = mWifiManager.getConfiguredNetworks();
        if (configured != null) {
            for (WifiConfiguration existing : configured) {
                if (quoted(ssid).equals(existing.SSID)) {
                    mWifiManager.removeNetwork(existing.networkId);
                }
            }
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = quoted(ssid);
        if (type == WifiCipherType.WIFICIPHER_NOPASS) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = quoted(password);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        int networkId = mWifiManager.addNetwork(config);
        return networkId != -1 && mWifiManager.enableNetwork(networkId, true);
    }

    private static String quoted(String value) {
        return "\"" + value + "\"";
    }
}
