/*
 * Extracts the text of an NFC intent's first NDEF message as up to three UTF-8 strings. It returns
 * null for a missing tag, another intent action, or any exception. If the tag is MIFARE
 * Ultralight, it first reads pages 0 to 39 raw, but that data is only logged.
 */
package com.zaltalor.mobileprint.modules.homePage.nfc;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareUltralight;
import android.os.Parcelable;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

public class ReadNFC {

    //读nfc数据
    public String[] readNFCTag(Intent intent) {
        try {
            Tag tagFromIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            if (null == tagFromIntent) return null;
            if (!NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())
                    && !NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction()))
                return null;
            // Each readPages call returns four pages, so offsets 0, 4, ..., 36 cover pages 0 to
            // 39.
            MifareUltralight mfc = MifareUltralight.get((Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG));
            if (mfc != null) try {
                mfc.connect();
                String str = "";
                for (int i = 0; i < 10; i++) {
                    byte[] payload = mfc.readPages(i * 4);
                    String result = new String(payload, Charset.forName("US-ASCII"));
                    str += result;
                }
                Log.w("ceshi", "nfc测试数据：" + str);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The tag connection is closed in finally, even when a page read fails.
                if (mfc != null)
                    try {
                        mfc.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
            // Only the first NDEF message is read; if the extra is absent, the array access throws
            // and the outer catch returns null.
            Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            NdefMessage msg = null;
            msg = (NdefMessage) rawMsgs[0];
            if (msg == null) return null;
            String messageData = "";
            // Builds a spaced upper-case hex dump of the message; for example, byte 10 becomes "0A
            // ".
            for (int i = 0; i < msg.toByteArray().length; i++) {
                String temp = Integer.toHexString(msg.toByteArray()[i] & 0xff);
                if (temp.length() == 1) {
                    temp = '0' + temp;
                }
                messageData += temp.toUpperCase() + " ";
            }
            // Three fixed slots: with fewer records the rest stay null, and records beyond the
            // third are ignored.
            String[] arr = new String[3];
            for (int z = 0; z < msg.getRecords().length && z < arr.length; z++) {
                NdefRecord ndefRecord = msg.getRecords()[z];
                String str = "";
                for (int i = 0; i < ndefRecord.getPayload().length; i++) {
                    String temp = Integer.toHexString(ndefRecord.getPayload()[i] & 0xff);
                    if (temp.length() == 1) {
                        temp = '0' + temp;
                    }
                    str += temp.toUpperCase() + " ";
                }
                // The whole payload is decoded as UTF-8; for an NDEF text record, this includes
                // the status byte and language code that begin the payload.
                arr[z] = new String(ndefRecord.getPayload(), "UTF-8").substring(0);
            }
            return arr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
