/*
 * Builds printers one at a time in a single scratch bean. The setters fill it, and a save call
 * files it in the Wi-Fi or soft AP SparseArray under its id and starts a fresh bean. Fields not
 * set before a save keep the bean's defaults, and setter calls made after a save apply to the next
 * printer.
 */
package com.pt.mobileapp.model.searchdevicemodel;

import android.util.SparseArray;

import com.pt.mobileapp.bean.searchdevicebean.PrinterDeviceBean;

public class PrinterDeviceModel implements IPrinterDeviceModel
{
	private PrinterDeviceBean current = new PrinterDeviceBean();
	private final SparseArray<PrinterDeviceBean> wifiPrinterDevices = new SparseArray<PrinterDeviceBean>();
	private final SparseArray<PrinterDeviceBean> softAPPrinterDevices = new SparseArray<PrinterDeviceBean>();

	@Override
	public void setPrinterDeviceID(int id) { current.setPrinterDeviceID(id); }
	@Override
	public void setPrinterDeviceConnectMode(int connectMode) { current.setPrinterDeviceConnectMode(connectMode); }
	@Override
	public void setPrinterDeviceName(String name) { current.setPrinterDevicesName(name); }
	@Override
	public void setPrinterDeviceIdentifier(String identifier) { current.setPrinterDeviceIdentifier(identifier); }
	@Override
	public void setPrinterDeviceIP(String ip) { current.setPrinterDevicesIP(ip); }
	@Override
	public void setPrinterSoftAPLevel(int level) { current.setPrinterSoftAPLevel(level); }
	@Override
	public void setPrinterSoftAPNetWordID(int networkId) { current.setPrinterSoftAPNetWordID(networkId); }
	@Override
	public void setPrinterSoftAPNeedPassWord(boolean needPassword) { current.setPrinterSoftAPNeedPassWord(needPassword); }

	@Override
	public void saveWifiPrinterDevices()
	{
		// An entry with the same id is replaced, so a printer found twice keeps only its latest
		// data; the bean itself is stored, not copied.
		wifiPrinterDevices.put(current.getPrinterDeviceID(), current);
		// A fresh bean is needed because the saved one is held by reference, so reusing it would
		// change the stored entry.
		current = new PrinterDeviceBean();
	}

	@Override
	public void saveSoftAPPrinterDevices()
	{
		softAPPrinterDevices.put(current.getPrinterDeviceID(), current);
		current = new PrinterDeviceBean();
	}

	@Override
	public SparseArray<PrinterDeviceBean> getWifiPrinterDevices() { return wifiPrinterDevices; }
	@Override
	public SparseArray<PrinterDeviceBean> getSoftAPPrinterDevices() { return softAPPrinterDevices; }
}
