package com.pt.mobileapp.presenter.searchdevicepresenter;

import com.pt.mobileapp.bean.commonbean.CommonVariables;

/**
 * Checks about the printer searches.
 */
public class IxteMexUtilityPresenter {

    /**
     * A Bonjour search is needed when the phone is on a Wi-Fi network that is not a printer's own
     * (soft AP "AURORA-AP-" or Wi-Fi Direct "DIRECT-", in any case): printers there are found by
     * Bonjour.
     */
    public static boolean checkWheterStartUpBonjourIxteMexDevices() {
        String ssid = CommonVariables.gSystemCurrentSSID;
        if (ssid == null || ssid.length() == 0 || ssid.contains("<unknown ssid>")) {
            return false;
        }
        String lower = ssid.toLowerCase();
        return !(lower.contains("AURORA-AP-".toLowerCase()) || lower.contains("DIRECT-".toLowerCase()));
    }
}
