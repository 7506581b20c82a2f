/*
 * Callback contract with separate hooks for refreshing the UI and the URL data.
 */
package com.pt.mobileapp.presenter.utility;

public interface IUpdateWebUrlHistory {
	public void updateUI();
	public void updateUrlData();
	
}
