package com.zaltalor.lldHttp.entity.device;

/**
 * The Wi-Fi state a printer reports: its Bonjour name, whether it keeps a Wi-Fi log, the link
 * status, the network it is joined to and, when it refuses, the reason.
 */
public class WifiInfo {
    private String bonjour_name;
    private boolean wifi_log;
    private String status;
    private String reason;
    private Parameter parameter;

    public String getBonjour_name() {
        return bonjour_name;
    }

    public boolean isWifi_log() {
        return wifi_log;
    }

    public String getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public Parameter getParameter() {
        return parameter;
    }
}
