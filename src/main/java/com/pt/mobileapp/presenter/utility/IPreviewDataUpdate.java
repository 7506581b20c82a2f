/*
 * Callback contract for asking a listener to refresh its preview data.
 */
package com.pt.mobileapp.presenter.utility;

public interface IPreviewDataUpdate {
	public void updatePreviewData();
}
