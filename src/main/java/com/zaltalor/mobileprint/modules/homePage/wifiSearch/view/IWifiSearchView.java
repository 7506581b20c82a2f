/*
 * View callback through which WifiSearchPresenter delivers its filtered list of discovered
 * printers.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch.view;

import bean.PrintBonjour;

import com.zaltalor.mobileprint.base.IBaseView;

import java.util.List;

public interface IWifiSearchView  extends IBaseView {
    /**
     * Called on the UI thread with a newly built list each time, which may be empty.
     */
    void getDataList(List<PrintBonjour> list);
}
