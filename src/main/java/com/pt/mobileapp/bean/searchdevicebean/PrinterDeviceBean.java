/*
 * Mutable record of one printer found by a device search, filled field by field through plain
 * setters. Which fields matter depends on the connect mode: name, identifier and IP for Wi-Fi
 * printers, and level, network id and password flag for soft AP ones.
 */
package com.pt.mobileapp.bean.searchdevicebean;

/**
 * One printer found by a search: Wi-Fi/Bonjour (name, identifier, IP) or soft AP (SSID as name,
 * signal level, saved network id, whether it needs a password).
 */
public class PrinterDeviceBean
{
	/**
	 * PrinterDeviceModel uses it as the SparseArray key, so two beans with the same id replace
	 * each other there.
	 */
	private int printerDeviceID;
	/** 0: Wi-Fi, 1: soft AP */
	private int printerDeviceConnectMode;
	private String printerDevicesName;
	private String printerDeviceIdentifier;
	private String printerDevicesIP;
	/**
	 * Signal level of the soft AP; it stays 0 for Wi-Fi printers unless set.
	 */
	private int printerSoftAPLevel;
	/**
	 * Starts at -1 rather than 0, so a network id that was never set can be told apart from one
	 * that was.
	 */
	private int printerSoftAPNetWordID = -1;
	private boolean printerSoftAPNeedPassWord;

	public int getPrinterDeviceID() { return printerDeviceID; }
	public void setPrinterDeviceID(int printerDeviceID) { this.printerDeviceID = printerDeviceID; }
	public int getPrinterDeviceConnectMode() { return printerDeviceConnectMode; }
	public void setPrinterDeviceConnectMode(int printerDeviceConnectMode) { this.printerDeviceConnectMode = printerDeviceConnectMode; }
	public String getPrinterDevicesName() { return printerDevicesName; }
	public void setPrinterDevicesName(String printerDevicesName) { this.printerDevicesName = printerDevicesName; }
	public String getPrinterDeviceIdentifier() { return printerDeviceIdentifier; }
	public void setPrinterDeviceIdentifier(String printerDeviceIdentifier) { this.printerDeviceIdentifier = printerDeviceIdentifier; }
	public String getPrinterDevicesIP() { return printerDevicesIP; }
	public void setPrinterDevicesIP(String printerDevicesIP) { this.printerDevicesIP = printerDevicesIP; }
	public int getPrinterSoftAPLevel() { return printerSoftAPLevel; }
	public void setPrinterSoftAPLevel(int printerSoftAPLevel) { this.printerSoftAPLevel = printerSoftAPLevel; }
	public int getPrinterSoftAPNetWordID() { return printerSoftAPNetWordID; }
	public void setPrinterSoftAPNetWordID(int printerSoftAPNetWordID) { this.printerSoftAPNetWordID = printerSoftAPNetWordID; }
	public boolean getPrinterSoftAPNeedPassWord() { return printerSoftAPNeedPassWord; }
	public void setPrinterSoftAPNeedPassWord(boolean printerSoftAPNeedPassWord) { this.printerSoftAPNeedPassWord = printerSoftAPNeedPassWord; }
}
