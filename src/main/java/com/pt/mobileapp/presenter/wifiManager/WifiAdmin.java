/*
 * Wraps the platform WifiManager for the app: it turns Wi-Fi on and off, scans, manages saved
 * networks, builds network configurations and connects through either WPS push-button or a saved
 * configuration. The constructor fetches the manager and takes one connection snapshot, which all
 * the connection getters read. The scan methods refresh mWifiList and mWifiConfigurationWifiList,
 * and connectConfiguration later indexes into that saved list, so a scan call must come before
 * connecting by index. WPSStartScanWiFi and QRCodeStartScanWiFi remove saved networks through
 * removeWifi and then search the scan results, publishing the matches and the WPS progress codes 1
 * to 4 in static fields of CommonVariables. creatWifiLock must run before acquireWifiLock or
 * releaseWifiLock.
 */
package com.pt.mobileapp.presenter.wifiManager;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WpsInfo;
import android.os.Build;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.wifi.WifiAutoConnectManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wifi管理类
 */
public class WifiAdmin {
    /**
     * System Wi-Fi service, set only in the constructor; every other method calls through it.
     */
    private WifiManager mWifiManager;
    /**
     * Connection snapshot taken once in the constructor and never refreshed, so getWifiInfo,
     * getMacAddress, getSSID, getBSSID, getIPAddress and getNetworkId report the connection as it
     * stood when this object was built.
     */
    private WifiInfo mWifiInfo;
    /**
     * Latest scan results; getWifiList stores the manager's list here, while WPSStartScanWiFi
     * replaces it with a new list holding only the matching WPS entries.
     */
    private List<ScanResult> mWifiList;
    /**
     * Saved networks, refreshed by getWifiList, getConfigurationWifiList and both scan-and-connect
     * methods; connectConfiguration indexes into it and returns early while it is still null.
     */
    private List<WifiConfiguration> mWifiConfigurationWifiList;
    /**
     * Null until creatWifiLock runs; acquireWifiLock and releaseWifiLock dereference it directly.
     */
    private WifiManager.WifiLock mWifiLock;

    //WifiAutoConnectManager Object
    private WifiAutoConnectManager wac;

    //获取当前WIFI 信息
    public WifiAdmin(Context context) {
        // The service lookup and the connection read below are the only assignments of
        // mWifiManager and mWifiInfo in the class.
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

        //获取一个WifiManager 对象并将它与应用的上下文连结起来
        this.mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // A null manager is only logged here, and construction continues.
        if (this.mWifiManager == null) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager == null");
        }

        //获取当前WIFI 信息
        mWifiInfo = mWifiManager.getConnectionInfo();
        // When the snapshot is null, the string getters return the text "NULL" and the int getters
        // return 0.
        if (mWifiInfo == null) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiInfo == null");
        }

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    //返回当前WIFI 状态
    public int getWifiState() {
        // Every branch reads the state again from the manager, and so does the return, so the
        // logged state and the returned value come from separate reads and can differ if the state
        // changes in between.
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

        if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                    "mWifiManager.getWifiState()==0，Wifi正在关闭");
        } else if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                    "mWifiManager.getWifiState()==1，Wifi已经关闭");
        } else if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                    "mWifiManager.getWifiState()==2，Wifi正在开启");
        } else if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                    "mWifiManager.getWifiState()==3，Wifi已经开启");
        } else {
            // Reached for WIFI_STATE_UNKNOWN or any value outside the four constants tested above.
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                    "else，没有获取到WiFi状态");
        }

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        // The result is one of WifiManager's WIFI_STATE_* constants, such as WIFI_STATE_ENABLED
        // (3).
        return mWifiManager.getWifiState();
    }

    //打开WIFI
    public void openWifi() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

        // Enabling is only requested while Wi-Fi reports not enabled. The boolean from
        // setWifiEnabled is discarded and the switch finishes asynchronously, so callers poll
        // getWifiState to see it complete.
        if (!mWifiManager.isWifiEnabled()) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "!mWifiManager.isWifiEnabled(), 设备WIFI功能未启动");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call mWifiManager.setWifiEnabled(true) Begin., 开启设备WIFI功能");
            mWifiManager.setWifiEnabled(true);
        } else {
            // With Wi-Fi already reported as enabled, nothing is changed; these branches only
            // choose which message to log.
            if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2，Wifi正在开启中");
            } else {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未知错误，请重新开启Wifi");
            }
        }
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    //关闭WIFI
    public void closeWifi() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

        // Disabling is requested only while Wi-Fi reports enabled, and the returned boolean is
        // ignored; otherwise the branches below only log the current state.
        if (mWifiManager.isWifiEnabled()) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "!mWifiManager.isWifiEnabled(), 设备WIFI功能已启动");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call mWifiManager.setWifiEnabled(false) Begin., 关闭设备WIFI功能");
            mWifiManager.setWifiEnabled(false);
        } else {
            if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==0，Wifi正在关闭");
            } else if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==1，Wifi已经关闭");
            } else {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未知错误，请重新关闭Wifi");
            }
        }
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    //建立一个Wifi锁
    public void creatWifiLock() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

        // The tag "PT" labels the lock. Calling this again replaces the stored lock with a new
        // one, and acquire and release then act on the new object.
        this.mWifiLock = this.mWifiManager.createWifiLock("PT");
    }

    //锁定当前的Wifi
    public void acquireWifiLock() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call mWifiLock.acquire()， 锁定WifiLock");
        // Requires creatWifiLock first. Wifi locks count references by default, so two acquire
        // calls need two releases before the lock is freed.
        this.mWifiLock.acquire();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    //解锁Wifi，释放已经锁定的Wifi
    public void releaseWifiLock() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        // The isHeld check keeps release from running on a lock that is not held, which the
        // platform rejects with an exception. One call releases one count: after two acquires, the
        // lock is still held after a single releaseWifiLock.
        if (this.mWifiLock.isHeld()) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiLock.release(), 解锁WifiLock");
            this.mWifiLock.release();
        }
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    //根据索引连接到已配置列表中的Wifi
    public void connectConfiguration(int index) {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

        // The saved list is filled only by getWifiList, getConfigurationWifiList, WPSStartScanWiFi
        // or QRCodeStartScanWiFi; before any of these runs, this method logs and returns.
        if (mWifiConfigurationWifiList == null) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiConfigurationWifiList == null");
            return;
        }

        //索引超出已配置网络列表范围
        if (index >= mWifiConfigurationWifiList.size()) {
            // Example: with three saved networks, index 3 or higher ends here, and indexes 0 to 2
            // go on to enableNetwork.
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "index>mWifiConfigurationWifiList.size(), index:" + index + ", mWifiConfigurationWifiList.size():" + mWifiConfigurationWifiList.size());
            return;
        }

        // Passing true to enableNetwork also disables the other saved networks so the system
        // attempts this one; the boolean result is ignored.
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call mWifiManager.enableNetwork(mWifiConfigurationWifiList.get(index).networkId, true), mWifiConfigurationWifiList.get(index).networkId:" + mWifiConfigurationWifiList.get(index).networkId);
        // 连接配置好指定ID的网络
        mWifiManager.enableNetwork(mWifiConfigurationWifiList.get(index).networkId, true);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    //扫描并返回WiFi列表
    public List<ScanResult> getWifiList() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        //重新扫描WiFi网络
        this.mWifiManager.startScan();
        // startScan only requests a scan, so getScanResults returns the latest results the system
        // holds, which can be from before this request.
        this.mWifiList = this.mWifiManager.getScanResults();
        // The saved list is refreshed as a side effect, so a later connectConfiguration index
        // refers to this same snapshot.
        this.mWifiConfigurationWifiList = this.mWifiManager.getConfiguredNetworks();
        if (this.mWifiList == null) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "扫描到的Wifi信息结果-->mWifiList==null");
            return null;
        } else {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "扫描到的Wifi信息结果-->mWifiList!=null (mWifiList Size):" + mWifiList.size());
            // The loop only logs each entry, numbered from 1, with its SSID and capabilities
            // string.
            int i = 0;
            try {
                for (ScanResult s : mWifiList) {
                    i++;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "[" + i + "] 当前WifiSSID:" + s.SSID + ", 类型:" + s.capabilities);
                }
                // Returns the list object obtained from the manager, the same one now held in
                // mWifiList.
                return mWifiList;
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                e.printStackTrace();
            }
            // Reached only when the logging loop throws.
            return null;
        }
    }

    //得到配置好的网络
    public List<WifiConfiguration> getConfigurationWifiList() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        //重新扫描WiFi网络
        this.mWifiManager.startScan();
        this.mWifiConfigurationWifiList = mWifiManager.getConfiguredNetworks();
        if (this.mWifiConfigurationWifiList == null) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "扫描到的Wifi信息结果-->mWifiConfigurationWifiList==null");
            return null;
        } else {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "扫描到的Wifi信息结果-->mWifiConfigurationWifiList!=null (mWifiConfigurationWifiList Size):" + mWifiConfigurationWifiList.size());
            // Counter for the log lines only, numbered from 1.
            int i = 0;
            try {
                for (WifiConfiguration configuration : mWifiConfigurationWifiList) {
                    i++;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "[" + i + "] 当前WifiSSID:" + configuration.SSID);
                }
                return mWifiConfigurationWifiList;
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                e.printStackTrace();
            }
            // Reached only when the logging loop throws.
            return null;
        }
    }

    //查看当前WIFI连接状态信息
    public android.net.wifi.WifiInfo getWifiInfo() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        // Both arms of the conditional yield the same field, so this returns the constructor
        // snapshot, or null.
        return this.mWifiInfo == null ? null : this.mWifiInfo;
    }

    //查看当前已连接Wifi的MAC地址信息
    public String getMacAddress() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        // Returns the literal text "NULL" rather than null when no snapshot exists, so a null
        // check by a caller never sees a missing value.
        return (this.mWifiInfo == null) ? "NULL" : this.mWifiInfo.getMacAddress();
    }

    //查看当前已连接Wifi的SSID信息
    public String getSSID() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        // The platform usually wraps a UTF-8 SSID in double quotes, so a network named Office
        // comes back as "\"Office\"".
        return (this.mWifiInfo == null) ? "NULL" : this.mWifiInfo.getSSID();
    }

    //查看当前已连接Wifi的BSSID信息
    public String getBSSID() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        return (this.mWifiInfo == null) ? "NULL" : this.mWifiInfo.getBSSID();
    }

    //查看当前已连接Wifi的IP地址信息
    public int getIPAddress() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        return (this.mWifiInfo == null) ? 0 : this.mWifiInfo.getIpAddress();
    }

    //查看当前已连接Wifi的Wifi ID信息
    public int getNetworkId() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        // Without a snapshot the result is 0, which can also be a real network id;
        // WPSStartScanWiFi passes this value on to the auto-connect manager.
        return (this.mWifiInfo == null) ? 0 : this.mWifiInfo.getNetworkId();
    }

    //判断该WIFI是否已经在系统中创建过，返回已保存的配置，没有则返回null
    private WifiConfiguration isExistWifiFromSSID(String SSID) {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        // Reads the saved networks fresh from the manager instead of using
        // mWifiConfigurationWifiList, so a stale field cannot affect the lookup.
        List<WifiConfiguration> locationWifiConfigurationList = mWifiManager.getConfiguredNetworks();
        if (locationWifiConfigurationList == null) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常 return null)Exit...");
            return null;
        }
        for (WifiConfiguration locationWifiConfiguration : locationWifiConfigurationList) {
            // Saved SSIDs are stored inside double quotes, so a plain argument Office is compared
            // with "\"Office\"". The first saved entry that matches is returned.
            if (locationWifiConfiguration.SSID.equals("\"" + SSID + "\"")) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
                return locationWifiConfiguration;
            }
        }
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常 return null)Exit...");
        return null;
    }

    //添加一个网络并连接
    public void addNetwork(WifiConfiguration wcg) {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        // addNetwork returns -1 when the configuration is rejected, and enableNetwork(-1) then
        // returns false. Both values are only logged; the caller receives nothing.
        int locationNetworkId = mWifiManager.addNetwork(wcg);
        // True disables the other saved networks so the system tries to associate with the new
        // one.
        boolean enableNetwork_Result = mWifiManager.enableNetwork(locationNetworkId, true);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "addNetwork_Result:" + locationNetworkId + ", enableNetwork_Result:" + enableNetwork_Result);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    //断开指定ID的网络
    public void disconnectWifi(int netId) {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call mWifiManager.disableNetwork(netId) Begin., netId:" + netId);
        // disableNetwork marks only netId as not to be joined. The disconnect after it drops
        // whatever association is current, even if that network is not netId.
        mWifiManager.disableNetwork(netId);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call mWifiManager.disableNetwork() End.");

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call mWifiManager.disconnect() Begin.");
        mWifiManager.disconnect();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call mWifiManager.disconnect() End.");
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    //断开指定ID的网络并移除该Wifi的记录
    public void removeWifi(int netId) {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call disconnectWifi(netId) Begin., netId:" + netId);
        // disconnectWifi runs first so the network is disabled and dropped before its saved record
        // is deleted below.
        disconnectWifi(netId);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call disconnectWifi(netId) End.");

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call mWifiManager.removeNetwork(netId) Begin., netId:" + netId);
        // Deletes the saved configuration; like the calls before it, its result is ignored.
        mWifiManager.removeNetwork(netId);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call mWifiManager.removeNetwork(netId) End.");
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    //创建WifiInfo
    public WifiConfiguration createWifiInfo(String SSID, String password, int type) {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        // Only builds the configuration; the caller must pass it to addNetwork for it to be saved
        // and joined.
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        wifiConfiguration.allowedAuthAlgorithms.clear();
        wifiConfiguration.allowedGroupCiphers.clear();
        wifiConfiguration.allowedKeyManagement.clear();
        wifiConfiguration.allowedPairwiseCiphers.clear();
        wifiConfiguration.allowedProtocols.clear();
        // The system expects the SSID in double quotes; the plain name is wrapped here.
        wifiConfiguration.SSID = "\"" + SSID + "\"";

        //判断该WIFI是否已经在系统中创建过，如果创建过就从已保存Wifi列表里面移除
        WifiConfiguration existWifiFromSSID = this.isExistWifiFromSSID(SSID);
        // Any saved entry with the same SSID is removed before the new configuration is returned,
        // so adding the result does not leave two entries. This removal happens whatever the type
        // value is.
        if (existWifiFromSSID != null) {
            mWifiManager.removeNetwork(existWifiFromSSID.networkId);
        }

        //创建WifiInfo
        if (type == 1) {
            // Type 1 is an open network: key management NONE with an empty WEP key slot.
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Type==1, WIFICIPHER_NOPASS");
            wifiConfiguration.wepKeys[0] = "";
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfiguration.wepTxKeyIndex = 0;
        }
        if (type == 2) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Type==2, WIFICIPHER_WEP");
            // hiddenSSID set to true makes the system probe for this SSID directly, so it can join
            // even when the access point does not broadcast its name.
            wifiConfiguration.hiddenSSID = true;
            // A quoted WEP key is read as ASCII text rather than hex digits.
            wifiConfiguration.wepKeys[0] = "\"" + password + "\"";
            wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            // WEP also uses key management NONE; the key in wepKeys[0], chosen by wepTxKeyIndex 0,
            // is what sets it apart from type 1.
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfiguration.wepTxKeyIndex = 0;
        }
        if (type == 3) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Type==3, WIFICIPHER_WPA");
            // A quoted preSharedKey is read as a passphrase (8 to 63 characters); an unquoted
            // value would be read as a 64-digit hex key.
            wifiConfiguration.preSharedKey = "\"" + password + "\"";
            wifiConfiguration.hiddenSSID = true;
            wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            // The status is marked ENABLED so the saved network is eligible to be joined.
            wifiConfiguration.status = WifiConfiguration.Status.ENABLED;
        }
        // For type values other than 1, 2 or 3, the result carries only the SSID and empty option
        // sets.
        return wifiConfiguration;
    }

    //WPS扫描WiFi
    public void WPSStartScanWiFi(Context context) {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        // The scan request and the result read happen back to back, so the results may come from
        // an earlier scan.
        this.mWifiManager.startScan();
        List<android.net.wifi.ScanResult> results = this.mWifiManager.getScanResults();
        this.mWifiConfigurationWifiList = mWifiManager.getConfiguredNetworks();
        // Without scan results, the method only logs the Wi-Fi state and changes nothing else:
        // saved networks stay and no shared flags are touched.
        if (results == null) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "扫描到的Wifi信息结果-->results==null");
            if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WiFi正在关闭");
            } else if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WiFi已经关闭");
            } else if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WiFi正在开启");
            } else if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WiFi已经开启");
            } else {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WiFi没有开启");
            }
        } else {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "扫描到的Wifi信息结果-->results!=null (results Size):" + results.size());
            try {
                // mWifiList is replaced here and then holds only the WPS entries accepted below.
                this.mWifiList = new ArrayList<ScanResult>();
                //移除所有已保存的Wifi
                if (this.mWifiConfigurationWifiList != null) {
                    // Every saved network is removed through removeWifi, each one being disabled,
                    // disconnected and deleted. The loop walks the list fetched earlier, so
                    // removals do not change what it iterates.
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "扫描到的Wifi信息结果-->mWifiConfigurationWifiList!=null (mWifiConfigurationWifiList Size):" + this.mWifiConfigurationWifiList.size());
                    for (WifiConfiguration result : this.mWifiConfigurationWifiList) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "[" + 0 + "] 当前WifiSSID:" + result.SSID);
                        this.removeWifi(result.networkId);
                    }
                }

                int forLoop = 0;
                for (android.net.wifi.ScanResult s : results) {
                    forLoop++;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "[" + forLoop + "] 当前WifiSSID:" + s.SSID + ", 类型:" + s.capabilities);
                    // Only access points that advertise WPS push-button in their capabilities
                    // string are considered.
                    if (s.capabilities.contains("[WPS-PBC]")) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已搜索到[WPS-PBC]类型Wifi, 当前WifiSSID:" + s.SSID);
                        // A WPS entry is skipped unless its SSID contains one of the two fixed
                        // substrings.
                        if (!s.SSID.contains("Aurora") && !s.SSID.contains("DIRECT")) {
                            continue;
                        }
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前WifiSSID:" + s.SSID + " 属于[Aurora-AP-]");
                        // The SSID and a fixed password are published in CommonVariables for other
                        // code to read; a later match overwrites an earlier one.
                        CommonVariables.wPSWifiSSID = s.SSID;
                        CommonVariables.wPSWifiPassword = "12345678";
                        mWifiList.add(s);
                        // This flag is only ever set to true here and never reset, so a true value
                        // left over from an earlier call makes the check after the loop pass.
                        CommonVariables.findWPSPBCPrinterExistBoolean = true;

                        //Android 5.0新方法
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // A WPS session starts for every matching access point, so two matches
                            // trigger two startWps calls in turn.
                            wPSWifiConnecct(s);
                        } else {//Android 5.0以下老方法
                            // A new auto-connect manager is made for each match. getNetworkId
                            // supplies the id from the constructor snapshot, not the current
                            // connection.
                            wac = new WifiAutoConnectManager(mWifiManager);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "[Call wac.connect()] SSID:" + s.SSID + ", PassWord:12345678, WifiCipherType:" + WifiAutoConnectManager.WifiCipherType.WIFICIPHER_WPA);
                            wac.connect(s.SSID, "12345678", WifiAutoConnectManager.WifiCipherType.WIFICIPHER_WPA, getNetworkId());
                        }
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
                    }
                }
                // The check reads the shared flag, not a local result of this scan.
                if (!CommonVariables.findWPSPBCPrinterExistBoolean) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未搜索到[WPS-PBC]类型的属于[Aurora-AP-]的Wifi, ActivityPrinterConnectTypeMenu.findWPSPBCPrinterExistBoolean:" + CommonVariables.findWPSPBCPrinterExistBoolean);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
                }
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                e.printStackTrace();
            }
        }
    }

    //二维码扫描WiFi
    public int QRCodeStartScanWiFi() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        // Same scan-then-read order as WPSStartScanWiFi; the saved list is refreshed at the same
        // point.
        this.mWifiManager.startScan();
        List<android.net.wifi.ScanResult> results = this.mWifiManager.getScanResults();
        this.mWifiConfigurationWifiList = mWifiManager.getConfiguredNetworks();
        if (results == null) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "扫描到的Wifi信息结果-->results==null");
            if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WiFi正在关闭");
            } else if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WiFi已经关闭");
            } else if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WiFi正在开启");
            } else if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WiFi已经开启");
            } else {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WiFi没有开启");
            }

            // The return codes are 0 for not found or failed and 1 for found.
            return 0;//ReturnValue Is 0 -> Faild
        } else {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "扫描到的Wifi信息结果-->results!=null (results Size):" + results.size());
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.qRCodeWifiSSID:" + CommonVariables.qRCodeWifiSSID);
            try {
                int forLoop = 0;
                //只移除第一个已保存的Wifi
                if (this.mWifiConfigurationWifiList != null) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "扫描到的Wifi信息结果-->mWifiConfigurationWifiList!=null (mWifiConfigurationWifiList Size):" + this.mWifiConfigurationWifiList.size());
                    // The break stops after the first saved network, so at most one entry, the
                    // first in list order, is removed.
                    for (WifiConfiguration result : this.mWifiConfigurationWifiList) {
                        forLoop = 0;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "[" + forLoop + "] 当前WifiSSID:" + result.SSID);
                        this.removeWifi(result.networkId);
                        break;
                    }
                }

                forLoop = 0;
                for (android.net.wifi.ScanResult s : results) {
                    forLoop++;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "[" + forLoop + "] 当前WifiSSID:" + s.SSID + ", 类型:" + s.capabilities);
                    // Uses a substring match: a stored SSID Print matches a scanned Printer-01.
                    // This only reports that the network is present; it does not connect. If
                    // qRCodeWifiSSID is null, contains throws and the catch below returns 0.
                    if (s.SSID.contains(CommonVariables.qRCodeWifiSSID)) {
                        return 1;//ReturnValue Is 1 -> Successful
                    }
                }

                return 0;//ReturnValue Is 0 -> Faild
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                e.printStackTrace();
                // Any exception from removal or matching is reported as 0, the same as not found.
                return 0;//ReturnValue Is 0 -> Faild
            }
        }
    }

    //WPS连接WiFi
    public void wPSWifiConnecct(ScanResult s) {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
            // State 1 marks that a WPS attempt is being set up; the callbacks below move it to 2,
            // 3 or 4.
            CommonVariables.wPSWifiConnectState = 1;
            WpsInfo wps = new WpsInfo();
            // The BSSID aims the WPS session at the scanned access point. Setup mode PBC selects
            // push-button.
            wps.BSSID = s.BSSID;
            wps.pin = "123456789";
            wps.setup = WpsInfo.PBC;
            // Below API level 21, no WPS attempt is made and the state goes straight to 4.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Android系统版本>=5.0");
                // startWps returns immediately and the callbacks arrive later, so other code must
                // poll wPSWifiConnectState for the result.
                mWifiManager.startWps(wps, new WifiManager.WpsCallback() {

                    @Override
                    public void onStarted(String pin) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "onStarted(pin):" + pin);
                        // 2 means the platform has started the WPS session.
                        CommonVariables.wPSWifiConnectState = 2;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WPS连接状态:" + CommonVariables.wPSWifiConnectState);
                    }

                    @Override
                    public void onSucceeded() {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WPS连接成功.");
                        // 3 means WPS finished successfully.
                        CommonVariables.wPSWifiConnectState = 3;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WPS连接状态:" + CommonVariables.wPSWifiConnectState);
                    }

                    @Override
                    public void onFailed(int reason) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "onFailed(reason):" + reason);
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WPS连接失败.");
                        // 4 means failure; the reason code is only logged.
                        CommonVariables.wPSWifiConnectState = 4;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WPS连接状态:" + CommonVariables.wPSWifiConnectState);
                    }
                });
            } else {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Android系统版本<5.0");
                CommonVariables.wPSWifiConnectState = 4;
            }

        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
            // An exception while starting WPS also ends in state 4.
            CommonVariables.wPSWifiConnectState = 4;
        }
        // This log usually shows 1, because the callbacks that change the state run after this
        // method returns.
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WPS连接状态:" + CommonVariables.wPSWifiConnectState);
    }

    //重新启动Wifi
    public void reStartWifi() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
            // If Wi-Fi is off, it is just turned on; no off-then-on cycle happens.
            if (!mWifiManager.isWifiEnabled()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "!mWifiManager.isWifiEnabled(), 设备WIFI功能未启动 Call mWifiManager.setWifiEnabled(true) Begin., 开启设备WIFI功能");
                mWifiManager.setWifiEnabled(true);//开启Wifi
            } else {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.isWifiEnabled(), 设备WIFI功能已启动 Call mWifiManager.setWifiEnabled(false) Begin., 关闭设备WIFI功能");
                // setWifiEnabled returns before the radio finishes switching. The one-second sleep
                // blocks the calling thread, and the enable request can still arrive while the
                // radio is turning off.
                mWifiManager.setWifiEnabled(false);//关闭Wifi

                Thread.sleep(1000);

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "设备WIFI功能已关闭成功，Call mWifiManager.setWifiEnabled(true) Begin., 重新开启设备WIFI功能");
                mWifiManager.setWifiEnabled(true);//重启Wifi
            }

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        } catch (Exception ex) {
            // An interrupted sleep lands here, which skips the re-enable and leaves Wi-Fi off.
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            ex.printStackTrace();
        }
    }
}
