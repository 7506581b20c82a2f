package com.pt.mobileapp.view;

import java.util.List;

/**
 * What the printer search tells the printer list screen.
 */
public interface IActivityPrinterList {
    /** result of connecting to a printer's Wi-Fi: whether the Wi-Fi was closed, whether it connected */
    void updateConnectWIFIResult(boolean connectWIFIClose, boolean connectWIFIResult);

    /** the phone's SSID, the Wi-Fi printers and the soft AP printers found */
    void updateIxteMexDevicesListView(String currentSSID, List<String> wifiPrinterDevices, List<String> softAPPrinterDevices);
}
