/*
 * Holds static NFC state shared across the package: the adapter reference that ifNFCUse checks and
 * the readResult string that ReadMac overwrites with a tag's payload.
 */
package com.pt.mobileapp.presenter.nfc;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.widget.Button;

public class Constants {
	public static NfcAdapter nfcAdapter = null;
	public static String readResult = "7a:40:e4:89:d3:c2";//MAC地址
	public static Boolean info = false;
	public Button toWBtn;
	public PendingIntent pendingIntent;
	public IntentFilter[] mFilters;
	public String[][] mTechLists;
	public IntentFilter ndef;
	public boolean isFirst = true;

	@SuppressLint("NewApi")
	public static Boolean ifNFCUse() {

		// Returns false when no adapter has been assigned or when NFC is switched off.
		if (nfcAdapter != null && nfcAdapter.isEnabled()) {

			return true;
		} else {
			return false;
		}
	}

}
