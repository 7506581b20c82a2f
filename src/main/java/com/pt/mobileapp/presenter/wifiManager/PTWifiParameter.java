package com.pt.mobileapp.presenter.wifiManager;

/**
 * Wi-Fi values shared by the printer connections.
 */
public class PTWifiParameter {
    /** the password a printer's own Wi-Fi uses when none is given */
    public static final String WIFI_WPS_PBC_PASSWORD_DEFAULT = "12345678";
}
