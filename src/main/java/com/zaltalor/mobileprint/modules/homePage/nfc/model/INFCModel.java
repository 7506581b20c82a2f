/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.zaltalor.mobileprint.modules.homePage.nfc.model;

public interface INFCModel {

}
