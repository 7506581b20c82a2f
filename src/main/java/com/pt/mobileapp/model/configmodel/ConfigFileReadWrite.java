/*
 * Keeps the printer in use and the scan, fax and print parameters across runs, each group in its
 * own private SharedPreferences file. Reads copy saved values into the static variables of
 * CommonVariables, ScanVariables, FaxVariables and PrintVariables, with each variable's current
 * value as the default, so a missing key leaves the variable unchanged. Writes copy those statics
 * back with apply. The scan, fax and print writers take an onlyIfAbsent flag that skips the write
 * when a marker key exists, so seeding defaults at start keeps saved choices.
 */
package com.pt.mobileapp.model.configmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.faxbean.FaxVariables;
import com.pt.mobileapp.bean.printbean.PrintVariables;
import com.pt.mobileapp.bean.scanbean.ScanVariables;

/**
 * Keeps the settings between runs: the printer in use (this class), and the scan, fax and print
 * parameters (the nested classes). Each is one preferences file; read copies the saved values into
 * the static variables, write saves the static variables.
 */
public class ConfigFileReadWrite
{
	/**
	 * Name of the preferences file for the printer in use; renaming it or any key below leaves
	 * earlier saved values unread.
	 */
	private static final String DEVICE_INFO = "DeviceInfo";
	private static final String KEY_PRINTER_NAME = "printerName";
	private static final String KEY_PRINTER_IP_OR_MAC = "printerIPOrMAC";
	private static final String KEY_CONNECT_MODE = "connectMode";
	private static final String KEY_PRINTER_WIFI_SSID = "printerWiFiSSID";

	/** reads the printer in use into CommonVariables; keeps the current values where none is saved */
	public void readInfoConfigFile(Context context)
	{
		// Within the process the same file name always yields the same SharedPreferences instance,
		// so reads here see writes made through any instance.
		SharedPreferences sp = context.getSharedPreferences(DEVICE_INFO, Context.MODE_PRIVATE);
		// An absent key returns the default passed in, which is the variable's own value, so
		// nothing changes, and a null name stays null.
		CommonVariables.gAPPCurrentUsePrinterName = sp.getString(KEY_PRINTER_NAME, CommonVariables.gAPPCurrentUsePrinterName);
		CommonVariables.gAPPCurrentUsePrinterIPOrMAC = sp.getString(KEY_PRINTER_IP_OR_MAC, CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
		// getInt throws ClassCastException if this key holds a value of another type.
		CommonVariables.gAPPCurrentUsePrinterConnectMode = sp.getInt(KEY_CONNECT_MODE, CommonVariables.gAPPCurrentUsePrinterConnectMode);
		CommonVariables.gAPPCurrentPrinterUseWiFiSSID = sp.getString(KEY_PRINTER_WIFI_SSID, CommonVariables.gAPPCurrentPrinterUseWiFiSSID);
	}

	/** saves the printer in use from CommonVariables */
	public void writeInfoConfigFile(Context context)
	{
		// apply updates the in-memory values at once and writes to disk later; putString with null
		// removes the key, so a null name or SSID is saved as absent.
		context.getSharedPreferences(DEVICE_INFO, Context.MODE_PRIVATE).edit()
				.putString(KEY_PRINTER_NAME, CommonVariables.gAPPCurrentUsePrinterName)
				.putString(KEY_PRINTER_IP_OR_MAC, CommonVariables.gAPPCurrentUsePrinterIPOrMAC)
				.putInt(KEY_CONNECT_MODE, CommonVariables.gAPPCurrentUsePrinterConnectMode)
				.putString(KEY_PRINTER_WIFI_SSID, CommonVariables.gAPPCurrentPrinterUseWiFiSSID)
				.apply();
	}

	/**
	 * Holds no state beyond the file name, so every instance reads and writes the same file.
	 */
	public static class ScanConfigFileReadWrite
	{
		private static final String SCAN_CONFIG = "ScanConfig";

		public void readScanConfigFile(Context context)
		{
			SharedPreferences sp = context.getSharedPreferences(SCAN_CONFIG, Context.MODE_PRIVATE);
			// Keys come from ScanVariables.scanParamKey; on a first run the defaults are whatever
			// the statics hold then, initially source 1 and resolution 300.
			ScanVariables.scanParamValue.scanSourceValue = sp.getInt(ScanVariables.scanParamKey.scanSourceKey, ScanVariables.scanParamValue.scanSourceValue);
			ScanVariables.scanParamValue.scanModeValue = sp.getInt(ScanVariables.scanParamKey.scanModeKey, ScanVariables.scanParamValue.scanModeValue);
			ScanVariables.scanParamValue.scanPaperValue = sp.getInt(ScanVariables.scanParamKey.scanPaperKey, ScanVariables.scanParamValue.scanPaperValue);
			ScanVariables.scanParamValue.scanResolutionValue = sp.getInt(ScanVariables.scanParamKey.scanResolutionKey, ScanVariables.scanParamValue.scanResolutionValue);
		}

		/** onlyIfAbsent: at start, writes the current values only when nothing is saved yet */
		public void writeScanConfigFile(Context context, boolean onlyIfAbsent)
		{
			SharedPreferences sp = context.getSharedPreferences(SCAN_CONFIG, Context.MODE_PRIVATE);
			// Only the scan source key is checked: if onlyIfAbsent is true and just scanSource was
			// saved, the write is skipped and mode, paper and resolution stay unsaved.
			if (onlyIfAbsent && sp.contains(ScanVariables.scanParamKey.scanSourceKey)) {
				return;
			}
			// With onlyIfAbsent false every value is overwritten, even unchanged ones.
			sp.edit()
					.putInt(ScanVariables.scanParamKey.scanSourceKey, ScanVariables.scanParamValue.scanSourceValue)
					.putInt(ScanVariables.scanParamKey.scanModeKey, ScanVariables.scanParamValue.scanModeValue)
					.putInt(ScanVariables.scanParamKey.scanPaperKey, ScanVariables.scanParamValue.scanPaperValue)
					.putInt(ScanVariables.scanParamKey.scanResolutionKey, ScanVariables.scanParamValue.scanResolutionValue)
					.apply();
		}
	}

	/**
	 * Same pattern as the scan class, over FaxVariables, with string and boolean values as well as
	 * ints.
	 */
	public static class FaxConfigFileReadWrite
	{
		private static final String FAX_CONFIG = "FaxConfig";

		public void readFaxConfigFile(Context context)
		{
			SharedPreferences sp = context.getSharedPreferences(FAX_CONFIG, Context.MODE_PRIVATE);
			FaxVariables.faxParamValue.faxPaperValue = sp.getInt(FaxVariables.faxParamKey.faxPaperKey, FaxVariables.faxParamValue.faxPaperValue);
			FaxVariables.faxParamValue.faxResolutionValue = sp.getInt(FaxVariables.faxParamKey.faxResolutionKey, FaxVariables.faxParamValue.faxResolutionValue);
			FaxVariables.faxParamValue.faxerNameValue = sp.getString(FaxVariables.faxParamKey.faxerNameKey, FaxVariables.faxParamValue.faxerNameValue);
			FaxVariables.faxParamValue.faxerIpValue = sp.getString(FaxVariables.faxParamKey.faxerIpKey, FaxVariables.faxParamValue.faxerIpValue);
			FaxVariables.faxParamValue.faxerTypeValue = sp.getString(FaxVariables.faxParamKey.faxerTypeKey, FaxVariables.faxParamValue.faxerTypeValue);
			// The first-run flag keeps its current value until a write has stored one.
			FaxVariables.faxParamValue.faxFirstTimeRunValue = sp.getBoolean(FaxVariables.faxParamKey.faxFirstTimeRunKey, FaxVariables.faxParamValue.faxFirstTimeRunValue);
		}

		/** onlyIfAbsent: at start, writes the current values only when nothing is saved yet */
		public void writeFaxConfigFile(Context context, boolean onlyIfAbsent)
		{
			SharedPreferences sp = context.getSharedPreferences(FAX_CONFIG, Context.MODE_PRIVATE);
			// The fax paper key alone decides whether the seeding write is skipped.
			if (onlyIfAbsent && sp.contains(FaxVariables.faxParamKey.faxPaperKey)) {
				return;
			}
			// A null faxer name, IP or type removes that key, so a later read keeps the static's
			// value at that time.
			sp.edit()
					.putInt(FaxVariables.faxParamKey.faxPaperKey, FaxVariables.faxParamValue.faxPaperValue)
					.putInt(FaxVariables.faxParamKey.faxResolutionKey, FaxVariables.faxParamValue.faxResolutionValue)
					.putString(FaxVariables.faxParamKey.faxerNameKey, FaxVariables.faxParamValue.faxerNameValue)
					.putString(FaxVariables.faxParamKey.faxerIpKey, FaxVariables.faxParamValue.faxerIpValue)
					.putString(FaxVariables.faxParamKey.faxerTypeKey, FaxVariables.faxParamValue.faxerTypeValue)
					.putBoolean(FaxVariables.faxParamKey.faxFirstTimeRunKey, FaxVariables.faxParamValue.faxFirstTimeRunValue)
					.apply();
		}
	}

	/**
	 * Same pattern over PrintVariables; every print value, copies included, is stored as a string.
	 */
	public static class PrintConfigFileReadWrite
	{
		private static final String PRINT_CONFIG = "PrintConfig";

		public void readPrintConfigFile(Context context)
		{
			SharedPreferences sp = context.getSharedPreferences(PRINT_CONFIG, Context.MODE_PRIVATE);
			PrintVariables.PrintParamValue.printerNameValue = sp.getString(PrintVariables.printParamKey.printerNameKey, PrintVariables.PrintParamValue.printerNameValue);
			PrintVariables.PrintParamValue.printerIpValue = sp.getString(PrintVariables.printParamKey.printerIpKey, PrintVariables.PrintParamValue.printerIpValue);
			PrintVariables.PrintParamValue.printerTypeValue = sp.getString(PrintVariables.printParamKey.printerTypeKey, PrintVariables.PrintParamValue.printerTypeValue);
			PrintVariables.PrintParamValue.printDuplexValue = sp.getString(PrintVariables.printParamKey.printDuplexKey, PrintVariables.PrintParamValue.printDuplexValue);
			PrintVariables.PrintParamValue.printCopiesValue = sp.getString(PrintVariables.printParamKey.printCopiesKey, PrintVariables.PrintParamValue.printCopiesValue);
			PrintVariables.PrintParamValue.printPaperSizeValue = sp.getString(PrintVariables.printParamKey.printPaperSizeKey, PrintVariables.PrintParamValue.printPaperSizeValue);
		}

		/** onlyIfAbsent: at start, writes the current values only when nothing is saved yet */
		public void writePrintConfigFile(Context context, boolean onlyIfAbsent)
		{
			SharedPreferences sp = context.getSharedPreferences(PRINT_CONFIG, Context.MODE_PRIVATE);
			// Here the marker is the paper size key, the last one written, not the first as in the
			// scan and fax writers.
			if (onlyIfAbsent && sp.contains(PrintVariables.printParamKey.printPaperSizeKey)) {
				return;
			}
			// A null static removes its key instead of storing null, so a later read keeps
			// whatever the static holds then.
			sp.edit()
					.putString(PrintVariables.printParamKey.printerNameKey, PrintVariables.PrintParamValue.printerNameValue)
					.putString(PrintVariables.printParamKey.printerIpKey, PrintVariables.PrintParamValue.printerIpValue)
					.putString(PrintVariables.printParamKey.printerTypeKey, PrintVariables.PrintParamValue.printerTypeValue)
					.putString(PrintVariables.printParamKey.printDuplexKey, PrintVariables.PrintParamValue.printDuplexValue)
					.putString(PrintVariables.printParamKey.printCopiesKey, PrintVariables.PrintParamValue.printCopiesValue)
					.putString(PrintVariables.printParamKey.printPaperSizeKey, PrintVariables.PrintParamValue.printPaperSizeValue)
					.apply();
		}
	}
}
