/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.zaltalor.mobileprint.modules.homePage.nfc.adapter;

public class NFCAdapter {

}
