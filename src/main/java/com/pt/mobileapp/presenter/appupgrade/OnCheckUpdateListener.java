/*
 * Callbacks for an update check, fired by UpdateManager on its handler thread once the check
 * outcome is known.
 */
package com.pt.mobileapp.presenter.appupgrade;

import com.pt.mobileapp.bean.netbean.AppVersionInfo;

public interface OnCheckUpdateListener {

    void onFindNewVersion(AppVersionInfo appVersionInfo);

    void onFindNoVersion();

    void onCheckUpdateClosed();

    void onCheckVersionError(Exception e);
}
