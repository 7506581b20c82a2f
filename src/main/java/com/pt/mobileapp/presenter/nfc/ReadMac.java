/*
 * Takes the first record of the first NDEF message in an NFC intent and stores its payload,
 * decoded as UTF-8, in Constants.readResult. It returns true only when that succeeds.
 */
package com.pt.mobileapp.presenter.nfc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;

@SuppressLint("NewApi")
public class ReadMac {

	public boolean readFromTag(Intent intent) {

		Parcelable[] rawMsgs = intent
				.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
		// If the extra is absent, the record is null or decoding fails, the method returns false
		// and leaves readResult unchanged.
		if (rawMsgs != null) {
			NdefMessage Msg = (NdefMessage) rawMsgs[0];//其实是读的tag文本信息
			NdefRecord Record = Msg.getRecords()[0];//文本信息中含有的mac地址信息

			if (Record != null) {
				try {
					Constants.readResult = new String(Record.getPayload(),
							"UTF-8");
					return true;

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}
}
