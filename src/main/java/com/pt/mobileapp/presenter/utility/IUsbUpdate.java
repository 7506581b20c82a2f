/*
 * Callback contract with one method, updateUsb, for listeners to implement.
 */
package com.pt.mobileapp.presenter.utility;

public interface IUsbUpdate {

	public void updateUsb();
}
