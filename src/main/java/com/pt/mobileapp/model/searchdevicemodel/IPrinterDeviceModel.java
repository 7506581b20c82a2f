package com.pt.mobileapp.model.searchdevicemodel;

import android.util.SparseArray;

import com.pt.mobileapp.bean.searchdevicebean.PrinterDeviceBean;

/**
 * Collects the printers a search finds: the setters describe one printer, a save call stores it.
 */
public interface IPrinterDeviceModel
{
	void setPrinterDeviceID(int id);
	void setPrinterDeviceConnectMode(int connectMode);
	void setPrinterDeviceName(String name);
	void setPrinterDeviceIdentifier(String identifier);
	void setPrinterDeviceIP(String ip);
	void setPrinterSoftAPLevel(int level);
	void setPrinterSoftAPNetWordID(int networkId);
	void setPrinterSoftAPNeedPassWord(boolean needPassword);

	/** stores the printer described so far among the Wi-Fi printers, keyed by its id */
	void saveWifiPrinterDevices();
	/** stores the printer described so far among the soft AP printers, keyed by its id */
	void saveSoftAPPrinterDevices();

	SparseArray<PrinterDeviceBean> getWifiPrinterDevices();
	SparseArray<PrinterDeviceBean> getSoftAPPrinterDevices();
}
