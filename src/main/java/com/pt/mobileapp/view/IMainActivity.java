package com.pt.mobileapp.view;

/**
 * What the searches and connection dialogs tell a screen that shows the printer status.
 */
public interface IMainActivity {
    /** result of connecting to a printer's Wi-Fi: whether the Wi-Fi was closed, whether it connected */
    void updateConnectWIFIResult(boolean connectWIFIClose, boolean connectWIFIResult);

    void updatePrinterStatus();

    /** shows or hides the parts that don't apply while printing over USB */
    void updateUSBModeUI();
}
