/*
 * Wraps the platform Wi-Fi service for the rest of the app. The Context constructor stores the
 * Wi-Fi and connectivity managers in shared static fields of CommonVariables and takes a single
 * snapshot of the current connection info, which the MAC, SSID, BSSID, IP and network-id getters
 * then read. getWifiList requests a scan, then filters the latest results into an ordered list of
 * two kinds of hotspots chosen by SSID substrings, and refreshes the saved-network list in shared
 * state along the way. Apart from the connection getters and getCipherType, the methods read
 * CommonVariables.gWifiManager directly, so a manager must already be stored there before they are
 * called.
 */
package com.pt.mobileapp.presenter.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;

import java.util.ArrayList;
import java.util.List;

public class PTWifiManager {
	/**
	 * Assigned only in the constructors, so every getter reports the connection as it was when
	 * this instance was built; create a new instance to read it again.
	 */
	private WifiInfo mWifiInfo = null; //WiFi信息服务
	private List<WifiConfiguration> mWifiConfigurationWifiList = null; //获取到的Wifi列表（已经连接过的Wifi列表）
	
	/**
	 * Leaves the shared managers untouched and the snapshot null, so the connection getters return
	 * null or 0 and the Wi-Fi methods rely on a manager already stored in CommonVariables.
	 */
	public PTWifiManager() {
		mWifiInfo = null;
	}
	
	/**
	 * @brief PTWifiManager创建时，同时获取Wifi相关配置服务
	 * 		  //获取系统设置服务(对应到系统SystemService)
	 * @param Context mContext 上下文
	 */
	@SuppressWarnings("static-access")
	public PTWifiManager(Context mContext) {
		// The Wi-Fi service comes from the application context and the connectivity service from
		// the given context; both overwrite the shared static fields, so every new instance
		// replaces the managers other code reads.
		CommonVariables.gWifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(mContext.WIFI_SERVICE);
		CommonVariables.gConnectivityManager = (ConnectivityManager) mContext.getSystemService(mContext.CONNECTIVITY_SERVICE);
		if (CommonVariables.gWifiManager == null) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.gWifiManager == null", "log_print_ui_printermanager");
		}
		// The snapshot is taken only when a manager was obtained; otherwise it stays null and the
		// getters below take their null or 0 branch.
		mWifiInfo = (CommonVariables.gWifiManager == null) ? null : CommonVariables.gWifiManager.getConnectionInfo();
		if (mWifiInfo == null) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiInfo == null", "log_print_ui_printermanager");
		}
	}
	
	
	/**
	 * @brief getWifiList()获取扫描到的WiFi列表
	 * @return List<ScanResult>
	 */
	@SuppressLint("DefaultLocale")
	public List<ScanResult> getWifiList(){
		// Returns null when anything in the scan or filtering throws, including a missing shared
		// manager, and also when the platform has no scan results.
		try {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)进入...", "log_print_ui_printermanager");
			List<ScanResult> mWifiScanResultsAllList = new ArrayList<ScanResult>();
			
			// Both branches filter whatever results the platform currently holds, so a refused
			// scan still yields a list built from the previous results rather than an empty one.
			if (CommonVariables.gWifiManager.startScan()) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"扫描Wifi列表 成功...", "log_print_ui_printermanager");
				return handleScanResults(mWifiScanResultsAllList);
			}else {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"获取Wifi列表 失败...", "log_print_ui_printermanager");
				return handleScanResults(mWifiScanResultsAllList);
			}
		} catch (Exception e) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)退出...", "log_print_ui_printermanager");
			e.printStackTrace();
			return null;
		}	
	}
	
	/**
	 * Builds the list in two passes over the same results, so every match from the first pass
	 * comes before any from the second; a result whose SSID contains both markers is added once in
	 * each pass. Matching lowercases both sides, so it ignores case.
	 */
	private List<ScanResult> handleScanResults(List<ScanResult> mWifiScanResultsAllList){
		List<ScanResult> wifiScanResultsAll = CommonVariables.gWifiManager.getScanResults();

		if (wifiScanResultsAll == null) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"获取Wifi列表，wifiScanResultsAll == null", "log_print_ui_printermanager");
			// Returns before the saved-network list is refreshed, so shared state keeps its
			// previous value in this case.
			return null;
		} else {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"获取Wifi列表，wifiScanResultsAll != null, wifiScanResultsAll Size: "+wifiScanResultsAll.size(), "log_print_ui_printermanager");
			// Side effect: the saved-network list is refreshed here on every successful filtering,
			// both in this instance and in the shared field, and may be null.
			mWifiConfigurationWifiList = CommonVariables.gWifiManager.getConfiguredNetworks();
			CommonVariables.gWifiConfigurationWifiList = mWifiConfigurationWifiList;
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"dev_mWifiConfigurationWifiList.size:"+(mWifiConfigurationWifiList == null ? "null" : String.valueOf(mWifiConfigurationWifiList.size())) , "log_print_ui_printermanager");
			if (CommonVariables.gWifiConfigurationWifiList == null) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.gWifiConfigurationWifiList == null", "log_print_ui_printermanager");
			}
			
			//先加入Aurora热点
			for(ScanResult sr : wifiScanResultsAll) {
				if (sr.SSID.toLowerCase().contains("AURORA-AP-".toLowerCase())) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"当前WifiSSID:"+sr.SSID+" 属于[AURORA-AP-]", "log_print_ui_printermanager");
					mWifiScanResultsAllList.add(sr);
				}
			}
			
			//再加入DIRECT-热点，排除其它打印机品牌
			for(ScanResult sr : wifiScanResultsAll) {
				if (sr.SSID.toLowerCase().contains("DIRECT-".toLowerCase())) {
					// Keeps the SSID only if it contains none of the single excluded terms. Three
					// clauses of the form (!A || !B) reject an SSID only when it contains both the
					// shared term and the second term; for example, an SSID containing the shared
					// term alone still passes all three.
					if (! (
							sr.SSID.toLowerCase().contains("Lenovo".toLowerCase())
							)
							&& (! sr.SSID.toLowerCase().contains("Samsung".toLowerCase())
									)
									&& (! sr.SSID.toLowerCase().contains("Brother".toLowerCase())
											                 )
											                 &&(!	 sr.SSID.toLowerCase().contains(  "HP".toLowerCase()) 
															 || (!   sr.SSID.toLowerCase().contains(  "DeskJet".toLowerCase())))
													&&(!	 sr.SSID.toLowerCase().contains(  "HP".toLowerCase()) 
															 || (!   sr.SSID.toLowerCase().contains(  "LaserJet".toLowerCase())))
															 &&(!	 sr.SSID.toLowerCase().contains(  "HP".toLowerCase()) 
																	 || (!   sr.SSID.toLowerCase().contains(  "PageWide".toLowerCase())))
																	 && (! sr.SSID.toLowerCase().contains(     "Canon".toLowerCase())
																			 )
																			 && (!	 sr.SSID.toLowerCase().contains(  "EPSON".toLowerCase())
																					 )
																			   && (!	 sr.SSID.toLowerCase().contains(  "Dell".toLowerCase())
													         )&&
													         (!	 sr.SSID.toLowerCase().contains(  "zaltalor".toLowerCase())
													         )
									) {

						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"当前WifiSSID:"+sr.SSID+" 属于[DIRECT-]", "log_print_ui_printermanager");
						mWifiScanResultsAllList.add(sr);
					}
				}
			}
			
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)退出...", "log_print_ui_printermanager");
			// The list may be empty when no SSID matched; it is never null on this path.
			return mWifiScanResultsAllList;
		}
	}
	
	/**
	 * @brief getWifiInfo()获得活动的WiFi信息，Android系统记住的WiFi状态信息
	 * @return WifiInfo
	 */
	public WifiInfo getWifiInfo(){
		// Returns the snapshot taken at construction, or null when none was taken.
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)进入...", "log_print_ui_printermanager");
		if (mWifiInfo == null) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiInfo == null", "log_print_ui_printermanager");
			return null;
		}
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)退出...", "log_print_ui_printermanager");
		return mWifiInfo;
	}
	
	/**
	 * @brief getMacAddress()获得物理地址
	 * @return String
	 */
	public String getMacAddress(){
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)进入...", "log_print_ui_printermanager");
		if (mWifiInfo == null) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiInfo == null", "log_print_ui_printermanager");
			return null;
		}
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)退出...", "log_print_ui_printermanager");
		// The null check above has already returned, so this ternary always takes its second
		// branch.
		return (mWifiInfo==null)?null:mWifiInfo.getMacAddress();
	}
	
	/**
	 * @brief getSSID()获得SSID 
	 * @return String
	 */
	public String getSSID(){
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)进入...", "log_print_ui_printermanager");
		if (mWifiInfo == null) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiInfo == null", "log_print_ui_printermanager");
			return null;
		}
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)退出...", "log_print_ui_printermanager");
		// The string is passed through exactly as the platform gives it; no quotes are stripped,
		// which matters for the comparison in getSSIDNetworkId.
		return (mWifiInfo==null)?null:mWifiInfo.getSSID();
	}
	
	/**
	 * @brief getBSSID()获得BSSID 
	 * @return String
	 */
	public String getBSSID(){
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)进入...", "log_print_ui_printermanager");
		if (mWifiInfo == null) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiInfo == null", "log_print_ui_printermanager");
			return null;
		}
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)退出...", "log_print_ui_printermanager");
		return (mWifiInfo==null)?null:mWifiInfo.getBSSID();
	}
	
	/**
	 * @brief getIPAddress()获得IP地址
	 * @return int
	 */
	public int getIPAddress(){
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)进入...", "log_print_ui_printermanager");
		if (mWifiInfo == null) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiInfo == null", "log_print_ui_printermanager");
			// 0 stands for "no snapshot"; the address is otherwise the platform's packed int form.
			return 0;
		}
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)退出...", "log_print_ui_printermanager");
		return mWifiInfo.getIpAddress();
	}
	
	/**
	 * @brief getNetworkId()获得连接的ID
	 * @return int
	 */
	public int getNetworkId(){
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)进入...", "log_print_ui_printermanager");
		if (mWifiInfo == null) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiInfo == null", "log_print_ui_printermanager");
			// Returns 0 when no snapshot exists, the same value used by getIPAddress.
			return 0;
		}
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)退出...", "log_print_ui_printermanager");
		return mWifiInfo.getNetworkId();
	}
	
	/**
	 * Logs a label for the four standard state constants (0 to 3) and returns the state. Each
	 * comparison and the return read the state again, so the value returned can differ from the
	 * one logged if Wi-Fi changes state meanwhile.
	 */
	@SuppressWarnings("static-access")
	public int getWifiState() {
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)进入...", "log_print_ui_printermanager");
		if (CommonVariables.gWifiManager.getWifiState() == CommonVariables.gWifiManager.WIFI_STATE_DISABLING) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==0，Wifi正在关闭", "log_print_ui_printermanager");
		}else if (CommonVariables.gWifiManager.getWifiState() == CommonVariables.gWifiManager.WIFI_STATE_DISABLED) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==1，Wifi已经关闭", "log_print_ui_printermanager");
		}else if (CommonVariables.gWifiManager.getWifiState() == CommonVariables.gWifiManager.WIFI_STATE_ENABLING) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==2，Wifi正在开启", "log_print_ui_printermanager");
		}else if (CommonVariables.gWifiManager.getWifiState() == CommonVariables.gWifiManager.WIFI_STATE_ENABLED) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==3，Wifi已经开启", "log_print_ui_printermanager");
		}else {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"else，没有获取到WiFi状态", "log_print_ui_printermanager");
		}
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)退出...", "log_print_ui_printermanager");
		return CommonVariables.gWifiManager.getWifiState();
	}
	
	/**
	 * @brief openDeviceWIFI()打开设备WIFI功能
	 */
	@SuppressWarnings("static-access")
	public void openDeviceWIFI() {
		// Only requests enabling when the manager reports Wi-Fi disabled; when it is already
		// enabled nothing changes and only a log line is written. The request's boolean result is
		// not checked.
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)进入...", "log_print_ui_printermanager");
		if (CommonVariables.gWifiManager.isWifiEnabled() == false) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"!mWifiManager.isWifiEnabled(), 设备WIFI功能未启动", "log_print_ui_printermanager");
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Call mWifiManager.setWifiEnabled(true) Begin., 开启设备WIFI功能", "log_print_ui_printermanager");
			CommonVariables.gWifiManager.setWifiEnabled(true);
		} else {
			// Reached only when isWifiEnabled returned true, so the state is read again here just
			// to choose the log message.
			if (CommonVariables.gWifiManager.getWifiState() == CommonVariables.gWifiManager.WIFI_STATE_ENABLING) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==2，Wifi正在开启中", "log_print_ui_printermanager");
			}else {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"未知错误，请重新开启Wifi", "log_print_ui_printermanager");
			}
		}
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)退出...", "log_print_ui_printermanager");
	}
	
	/**
	 * @brief closeDeviceWIFI()关闭设备WIFI功能
	 */
	@SuppressWarnings("static-access")
	public void closeDeviceWIFI() {
		// Mirror of openDeviceWIFI: requests disabling only when Wi-Fi reports enabled, and
		// otherwise just logs the current state.
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)进入...", "log_print_ui_printermanager");
		if (CommonVariables.gWifiManager.isWifiEnabled()) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"!mWifiManager.isWifiEnabled(), 设备WIFI功能已启动", "log_print_ui_printermanager");
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Call mWifiManager.setWifiEnabled(false) Begin., 关闭设备WIFI功能", "log_print_ui_printermanager");
			CommonVariables.gWifiManager.setWifiEnabled(false);
		} else {
			if (CommonVariables.gWifiManager.getWifiState() == CommonVariables.gWifiManager.WIFI_STATE_DISABLING) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==0，Wifi正在关闭", "log_print_ui_printermanager");
			}else if (CommonVariables.gWifiManager.getWifiState() == CommonVariables.gWifiManager.WIFI_STATE_DISABLED) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==1，Wifi已经关闭", "log_print_ui_printermanager");
			}else {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"未知错误，请重新关闭Wifi", "log_print_ui_printermanager");
			}
		}
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)退出...", "log_print_ui_printermanager");
	}
	
	
	/**
	 * Looks up a scanned network by exact SSID and encodes its security as a string: "3" for WPA2,
	 * "2" for other WPA, "1" for WEP, "0" for none. It uses a manager from the given context, not
	 * the shared one. An SSID that is not found also yields "3".
	 */
	public String getCipherType(Context context, String ssid) {
		  WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		  // Only the cached results are read here; no new scan is requested, so a network that has
		  // not yet appeared in a scan falls through to the not-found return.
		  List<ScanResult> scanResults = wifiManager.getScanResults();
		  for (ScanResult scanResult : scanResults) {
		    // Empty SSIDs never match, so an empty ssid argument also reaches the not-found
		    // return.
		    if (!TextUtils.isEmpty(scanResult.SSID) && scanResult.SSID.equals(ssid)) {
		      String capabilities = scanResult.capabilities;
		      PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"capabilities="+capabilities);
		      // A match with empty capabilities does not return; the loop goes on to any later
		      // result with the same SSID.
		      if (!TextUtils.isEmpty(capabilities)) {
		       // WPA2 is tested inside the WPA branch because "WPA2" also contains "WPA". Example:
		       // "[WPA2-PSK-CCMP][ESS]" gives "3", "[WPA-PSK-TKIP][ESS]" gives "2", "[WEP][ESS]"
		       // gives "1", and "[ESS]" gives "0".
		       if (capabilities.contains("WPA") || capabilities.contains("wpa")) {
		        if (capabilities.contains("WPA2") || capabilities.contains("wpa2")) {
		         PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"wpa2" ,"log_print_ui_printermanager");
		         return "3";
		        } else {
		         PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"wpa" ,"log_print_ui_printermanager");
		         return "2";
		        }
		       }else if(capabilities.contains("WEP") || capabilities.contains("wep")){
		    	   PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"wep" ,"log_print_ui_printermanager");
		        return "1";
		       } else {
		        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"no" ,"log_print_ui_printermanager");
		        return "0";
		       }
		      }
		    }
		  }
		  PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"此网络不存在" ,"log_print_ui_printermanager");
		  // The not-found case returns the same code as WPA2, so callers cannot tell a missing
		  // network from a WPA2 one by this value.
		  return "3";
		 }


	/**
	 * @brief getConfigurationWifiList()获取已保存的WiFi配置列表, 同时存入 CommonVariables.gWifiConfigurationWifiList
	 * @return List<WifiConfiguration>
	 */
	public List<WifiConfiguration> getConfigurationWifiList() {
		// Reads the saved networks each time and stores the result both here and in shared state;
		// the result may be null.
		mWifiConfigurationWifiList = CommonVariables.gWifiManager.getConfiguredNetworks();
		CommonVariables.gWifiConfigurationWifiList = mWifiConfigurationWifiList;
		return mWifiConfigurationWifiList;
	}

	/**
	 * @brief getSSIDNetworkId()获取当前连接SSID在已保存WiFi配置中的ID, 没有时为 -1
	 * @return int
	 */
	public int getSSIDNetworkId() {
		// Refreshes the saved-network list as a side effect, then returns the networkId of the
		// first saved entry whose SSID equals the snapshot SSID, or -1 when either is missing or
		// nothing matches.
		List<WifiConfiguration> configurations = getConfigurationWifiList();
		String ssid = getSSID();
		if (configurations == null || ssid == null) {
			return -1;
		}
		for (WifiConfiguration configuration : configurations) {
			// An exact, case-sensitive comparison of the two strings as the platform returns them,
			// with no quote handling on either side.
			if (ssid.equals(configuration.SSID)) {
				return configuration.networkId;
			}
		}
		return -1;
	}
}
