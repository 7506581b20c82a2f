/*
 * Finds printers in three ways and hands the results to the screens and to the shared
 * CommonVariables globals. The three ways are the native LLD network search, a Wi-Fi scan of
 * nearby access points, and an mDNS browse through JmDNS. Each search fills one of three static
 * SparseArrays, so every presenter instance sees the latest results. The list getters later turn
 * those arrays into strings for the UI interfaces. wifiConnect joins a chosen network and, for
 * soft-AP names, starts a background thread that polls the connection and reports success or
 * failure to whichever screen is recorded as current.
 */
package com.pt.mobileapp.presenter.searchdevicepresenter;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.SparseArray;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.searchdevicebean.PrinterDeviceBean;
import com.pt.mobileapp.jnilib.LoadPrintLLD;
import com.pt.mobileapp.model.searchdevicemodel.IPrinterDeviceModel;
import com.pt.mobileapp.model.searchdevicemodel.PrinterDeviceModel;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonLoadLLD;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.PrinterSeries;
import com.pt.mobileapp.presenter.utility.Service;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;
import com.pt.mobileapp.presenter.wifi.WifiAutoConnectManager;
import com.pt.mobileapp.presenter.wifiManager.PTWifiParameter;
import com.pt.mobileapp.view.IActivityPrinterList;
import com.pt.mobileapp.view.IMainActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceListener;

/**
 * Context, Wi-Fi helper, model and UI callbacks belong to each instance. Search results live in
 * the static arrays below, so a presenter built for one screen can read what another presenter
 * found.
 */
public class IxteMexDevicesPresenter {
    private Context mContext = null;
    private PTWifiManager mPTWifiManager = null;
    /**
     * Taken from CommonLoadLLD when the instance is built. initPrintLLD, searchWifiPrinterDevices
     * and searchNetPrinterIsExist all go through this one handle.
     */
    private LoadPrintLLD mLoadPrintLLD = CommonLoadLLD.loadPrintLLD();//获取LoadPrintLLD接口实例

    private IMainActivity mIMainActivity = null;//定义主UI的接口类
    private IActivityPrinterList mIActivityPrinterList = null;//定义打印机类UI接口类

    private IPrinterDeviceModel mIPrinterDeviceModel = null;//定义打印机管理类接口

    /**
     * The three arrays are static and are reassigned or cleared by the search methods. A getter
     * therefore returns whatever the most recent search on any instance left here, or an empty
     * result before any search.
     */
    private static SparseArray<PrinterDeviceBean> sWifiPrinterDevicesArray = new SparseArray<PrinterDeviceBean>();//WiFi打印机集合类
    private static SparseArray<PrinterDeviceBean> sSoftAPPrinterDevicesArray = new SparseArray<PrinterDeviceBean>();//软AP打印机集合类
    private static SparseArray<PrinterDeviceBean> sBonjourWifiPrinterDevicesArray = new SparseArray<PrinterDeviceBean>();//Bonjour打印机集合类

    /**
     * Leaves context, Wi-Fi helper, model and both UI interfaces null. Any search, list or connect
     * method called on such an instance needs at least one of them and ends in its catch block.
     */
    public IxteMexDevicesPresenter() {
        mContext = null;
        mPTWifiManager = null;

        mIMainActivity = null;
        mIActivityPrinterList = null;
    }

    /**
     * Sets up context, Wi-Fi helper and model, but no UI interface. This suits the search methods,
     * which report only through return values and globals.
     */
    public IxteMexDevicesPresenter(Context context) {
        mContext = context;
        mPTWifiManager = new PTWifiManager(mContext);

        mIPrinterDeviceModel = new PrinterDeviceModel();
    }
    /**
     * Only this constructor sets mIActivityPrinterList. getIxteMexDevices and the
     * "ActivityPrinterList" branches of the connection thread call it, while mIMainActivity stays
     * null here.
     */
    public IxteMexDevicesPresenter(Context context, IActivityPrinterList iActivityPrinterList) {
        mContext = context;
        mIActivityPrinterList = iActivityPrinterList;
        mPTWifiManager = new PTWifiManager(mContext);

        mIPrinterDeviceModel = new PrinterDeviceModel();
    }

    /**
     * This constructor sets only the main-screen callback. getIxteMexDevices needs the
     * IActivityPrinterList constructor.
     */
    public IxteMexDevicesPresenter(Context context, IMainActivity iMainActivity) {
        mContext = context;
        mIMainActivity = iMainActivity;
        mPTWifiManager = new PTWifiManager(mContext);

        mIPrinterDeviceModel = new PrinterDeviceModel();
    }

    /**
     * Reads the static Bonjour array filled by searchBonjourPrinterDevices and builds four lists
     * in matching order. It publishes three of them to globals and returns the display list. It
     * also refreshes the global current SSID.
     */
    public List<String> getSearchBonjourPrinterDevice(){
        try{
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_printermanager");

            List<String> bonjourPrinterName_String_arrList = new ArrayList<String>();
            List<String> bonjourPrinterID_String_arrList = new ArrayList<String>();
            List<String> bonjourPrinterModelName_String_arrList = new ArrayList<String>();
            List<String> bonjourPrinterIP_String_arrList = new ArrayList<String>();

            for (int i = 0; i < sBonjourWifiPrinterDevicesArray.size(); i++){
                bonjourPrinterName_String_arrList .add(sBonjourWifiPrinterDevicesArray.valueAt(i).getPrinterDevicesName() + " / "
                        + sBonjourWifiPrinterDevicesArray.valueAt(i).getPrinterDevicesIP());
                bonjourPrinterID_String_arrList.add(sBonjourWifiPrinterDevicesArray.valueAt(i).getPrinterDeviceIdentifier());
                bonjourPrinterModelName_String_arrList.add(sBonjourWifiPrinterDevicesArray.valueAt(i).getPrinterDevicesName());
                bonjourPrinterIP_String_arrList.add(sBonjourWifiPrinterDevicesArray.valueAt(i).getPrinterDevicesIP());
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "搜索到的第" + i + "个打印机"
                        + sBonjourWifiPrinterDevicesArray.valueAt(i).getPrinterDevicesName() + " / "
                        + sBonjourWifiPrinterDevicesArray.valueAt(i).getPrinterDevicesIP(), "log_print_ui_printermanager");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "搜索到的第" + i + "个打印机标识"
                        + sBonjourWifiPrinterDevicesArray.valueAt(i).getPrinterDeviceIdentifier(), "log_print_ui_printermanager");
            }

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WifiPrinterDevices Size:"
                    + sBonjourWifiPrinterDevicesArray.size() + ", SoftAPPrinterDevices Size:"
                    + sSoftAPPrinterDevicesArray.size(), "log_print_ui_printermanager");

            //获取当前系统连接的SSID
            CommonVariables.gSystemCurrentSSID = new PTWifiManager(mContext).getSSID();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤前)System当前连接的SSID:"
                    + CommonVariables.gSystemCurrentSSID, "log_print_ui_printermanager");
            //过滤特殊字符
            if( (CommonVariables.gSystemCurrentSSID != null)
                    && (CommonVariables.gSystemCurrentSSID != "")
                    && (CommonVariables.gSystemCurrentSSID.indexOf(34) == 0)){//34：半角双引号
                // Runs only when the SSID starts with a double quote, and then also drops the last
                // character. Example: "\"Office\"" (seven characters with quotes) becomes "Office"
                // via substring(1, 7).
                CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID.substring(1,
                        CommonVariables.gSystemCurrentSSID.length()-1);//去除SSID的开始双引号、结尾双引号
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤后)System当前连接的SSID:"
                    + CommonVariables.gSystemCurrentSSID, "log_print_ui_printermanager");

            // These globals are replaced by new list objects on each call, so readers holding an
            // older list keep the older data.
            CommonVariables.gPrinterBonjourIdentifier = bonjourPrinterID_String_arrList;
            CommonVariables.gBonjourPrinterName = bonjourPrinterModelName_String_arrList;
            CommonVariables.gBonjourPrinterIp = bonjourPrinterIP_String_arrList;

            return bonjourPrinterName_String_arrList;
        }catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...", "log_print_ui_printermanager");
            e.printStackTrace();
        }
        // Reached only through the catch block. getIxteMexDevices passes this null on to the
        // printer-list screen as the Wi-Fi printer list.
        return null;
    }
    /**
     * Collects Bonjour printers and nearby soft-AP names and refreshes the current SSID. It then
     * pushes all three to the printer-list screen in one call. It reads only what earlier searches
     * stored and starts no search itself.
     */
    public void getIxteMexDevices(){
        try{
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_printermanager");

            List<String> wifiPrinterDevices_String_arrList = new ArrayList<String>();//获取连接Wifi的网络打印机
            List<String> softAPPrinterDevices_String_arrList = new ArrayList<String>();//获取连接Soft AP的网络打印机
            // The Bonjour list comes from getSearchBonjourPrinterDevice, which also strips quotes
            // from the global SSID. The same stripping below runs again on a freshly read SSID.
            List<String> wifiPrinterDevices = getSearchBonjourPrinterDevice();
            //当搜索到的打印机列表 不为空
            if(sSoftAPPrinterDevicesArray.size() != 0){
                // Keeps only access points with a level above -80, so -75 is kept and -80 itself
                // is dropped. The array is already sorted strongest first, so the kept names stay
                // in that order.
                for (int i = 0; i < sSoftAPPrinterDevicesArray.size(); i++){
                    //Soft AP 获取打印机名称阀值 大于-80dB
                    if(sSoftAPPrinterDevicesArray.valueAt(i).getPrinterSoftAPLevel() > -80){
                        softAPPrinterDevices_String_arrList.add(sSoftAPPrinterDevicesArray.valueAt(i).getPrinterDevicesName());
                    }
                }
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WifiPrinterDevices Size:"
                    + sWifiPrinterDevicesArray.size() + ", SoftAPPrinterDevices Size:"
                    + sSoftAPPrinterDevicesArray.size(), "log_print_ui_printermanager");

            //获取当前系统连接的SSID
            CommonVariables.gSystemCurrentSSID = new PTWifiManager(mContext).getSSID();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤前)System当前连接的SSID:"
                    + CommonVariables.gSystemCurrentSSID, "log_print_ui_printermanager");
            //过滤特殊字符
            if( (CommonVariables.gSystemCurrentSSID != null)
                    && (CommonVariables.gSystemCurrentSSID != "")
                    && (CommonVariables.gSystemCurrentSSID.indexOf(34) == 0)){//34：半角双引号
                CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID.substring(1,
                        CommonVariables.gSystemCurrentSSID.length()-1);//去除SSID的开始双引号、结尾双引号
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤后)System当前连接的SSID:"
                    + CommonVariables.gSystemCurrentSSID, "log_print_ui_printermanager");

            // mIActivityPrinterList is set only by the printer-list constructor. With any other
            // constructor this call throws and the catch block only logs.
            mIActivityPrinterList.updateIxteMexDevicesListView(CommonVariables.gSystemCurrentSSID,
                    wifiPrinterDevices, softAPPrinterDevices_String_arrList);//Update printer list UI.
        }catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...", "log_print_ui_printermanager");
            e.printStackTrace();
        }
    }

    /**
     * Picks the entry at position 0 of the static Wi-Fi array (smallest key) as the app's current
     * printer and copies its name and IP to globals. An empty array leaves those globals
     * unchanged.
     */
    public void getIxteMexDeviceInfo(){
        try{
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_printermanager");
            //当搜索到的打印机列表 不为空
            if(sWifiPrinterDevicesArray.size() != 0){
                CommonVariables.gAPPCurrentUsePrinterName = sWifiPrinterDevicesArray.valueAt(0).getPrinterDevicesName();
                CommonVariables.gAPPCurrentUsePrinterIPOrMAC = sWifiPrinterDevicesArray.valueAt(0).getPrinterDevicesIP();
            }
        }catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...", "log_print_ui_printermanager");
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the global local IP first, because searchNetPrinterIsExist hands that address to
     * the native search together with the target IP.
     */
    public boolean getWifiPrinterConnectStatus(String destPrinterIp){
        try{
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_printermanager");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "destPrinterIp :"
                    + destPrinterIp, "log_print_ui_printermanager");
            CommonVariables.localIP = CommonFunction.getLocalIP();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "localIP :"
                    + CommonVariables.localIP, "log_print_ui_printermanager");
            return searchNetPrinterIsExist(CommonVariables.localIP, destPrinterIp);
        }catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...", "log_print_ui_printermanager");
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Rescans access points, looks for the one named ssid_IN and, if the phone is already joined
     * to that network, marks the printer connected and asks the main screen to refresh. It needs
     * the IMainActivity constructor for the refresh call.
     */
    public void getSoftAPPrinterStatus(String ssid_IN) {
        try{
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_printermanager");
            // searchSoftAPPrinterDevices clears the array again before filling it, so this clear
            // only matters for the size logged next.
            sSoftAPPrinterDevicesArray.clear();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "获取打印机SoftAP前(clear()后) Size:"
                    + sSoftAPPrinterDevicesArray.size(), "log_print_ui_printermanager");
            searchSoftAPPrinterDevices();//获取所有Soft AP打印机信息
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "获取打印机SoftAP Size:"
                    + sSoftAPPrinterDevicesArray.size(), "log_print_ui_printermanager");
            if(sSoftAPPrinterDevicesArray.size() != 0){
                for(int i = 0; i <sSoftAPPrinterDevicesArray.size(); i++){

                        // Scan names are compared exactly, case included. Only a name in the fresh
                        // scan leads on to the connection check.
                        if(ssid_IN.equals(sSoftAPPrinterDevicesArray.valueAt(i).getPrinterDevicesName())){
                            WifiManager mWifiManager = (WifiManager) mContext.getApplicationContext().
                                    getSystemService(Context.WIFI_SERVICE);
                            if(mWifiManager == null){
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager == null", "log_print_ui_printermanager");
                            }
                            WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
                            if(mWifiInfo == null){
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiInfo == null", "log_print_ui_printermanager");
                                return;
                            }

                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ssid_IN:"
                                            + ssid_IN + ", mWifiInfo.SSID:"
                                            + mWifiInfo.getSSID(), "log_print_ui_printermanager");

                            // The connected SSID is cut by one character at each end before
                            // comparing, matching the quoted form the platform reports.
                            // "\"DIRECT-ab\"" compares as DIRECT-ab against ssid_IN.
                            if((ssid_IN.equals(mWifiInfo.getSSID().substring(1, mWifiInfo.getSSID().length()-1)))){
                                CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                CommonVariables.gAlreadyConnected = true;
                                mIMainActivity.updatePrinterStatus();
                            }

                            // Returns after the first matching scan entry whether or not the phone
                            // is on that network, so the final size log below runs only when no
                            // entry matched.
                            return;
                        }


                }
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WifiPrinterDevices Size:"
                    + sWifiPrinterDevicesArray.size() + ", SoftAPPrinterDevices Size:"
                    + sSoftAPPrinterDevicesArray.size(), "log_print_ui_printermanager");
        }catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...", "log_print_ui_printermanager");
            e.printStackTrace();
        }
    }
    /**
     * Joins a network by SSID and password through WifiAutoConnectManager. SSIDs containing either
     * soft-AP prefix take the longer path: save the details, pick the cipher from the last scan,
     * then start the status thread. All other SSIDs get a plain WPA connect and no result
     * callback.
     */
    public void wifiConnect(String ssid_IN, String ssidPassword_IN) {
        try{
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_printermanager");
            // The match ignores case and may fall anywhere in the name, so "my-direct-Printer"
            // also takes the soft-AP path.
            if(ssid_IN.toLowerCase().contains("AURORA-AP-".toLowerCase())
                    || ssid_IN.toLowerCase().contains("DIRECT-".toLowerCase())) {

                PTWifiManager wifiAdmin = new PTWifiManager(mContext);
                // Stores the SSID and password as given, before the null password is replaced by
                // the default below.
                CommonFunction.savePrinterConnectInfo(mContext, ssid_IN, ssidPassword_IN);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call wac.connect 创建当前新WiFi连接", "log_print_ui_printermanager");
                // Uses the global WifiManager from CommonVariables, not the one in wifiAdmin. The
                // network ID comes from wifiAdmin.getNetworkId(), read once per connect call.
                WifiAutoConnectManager wac = new WifiAutoConnectManager(CommonVariables.gWifiManager);
                String ssidPassword = ssidPassword_IN;
                if (ssidPassword == null) {//保证每次输入的密码不为空
                    ssidPassword = PTWifiParameter.WIFI_WPS_PBC_PASSWORD_DEFAULT;
                }

                boolean isPasswordExisted = true;
                for(int i = 0; i < sSoftAPPrinterDevicesArray.size(); i++){
                    // get(i) looks up by key, not by position. It matches the position only
                    // because searchSoftAPPrinterDevices appends keys 0..n-1. The first non-empty
                    // scanned name contained in ssid_IN supplies the network ID and the password flag.
                    if(!sSoftAPPrinterDevicesArray.get(i).getPrinterDevicesName().isEmpty()
                            && ssid_IN.contains(sSoftAPPrinterDevicesArray.get(i).getPrinterDevicesName())){
                        CommonVariables.gSSIDNetWordID = sSoftAPPrinterDevicesArray.get(i).getPrinterSoftAPNetWordID();
                        isPasswordExisted = sSoftAPPrinterDevicesArray.get(i).getPrinterSoftAPNeedPassWord();
                        break;
                    }
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ssid:"
                        + ssid_IN + ", ssidPassword:"
                        + "******" + ", wifiAdmin.getNetworkId():"
                        + wifiAdmin.getNetworkId(), "log_print_ui_printermanager");

                // isPasswordExisted stays true when no scanned name matched, so an unknown network
                // is joined as WPA. Only a scan entry flagged open switches to NOPASS, while still
                // passing the password string.
                if(isPasswordExisted == true)//Use password to connect AP.
                {
                    wac.connect(ssid_IN,ssidPassword,WifiAutoConnectManager.WifiCipherType.WIFICIPHER_WPA,wifiAdmin.getNetworkId());
                }else{
                    wac.connect(ssid_IN,ssidPassword,WifiAutoConnectManager.WifiCipherType.WIFICIPHER_NOPASS,wifiAdmin.getNetworkId());
                }

                // The thread polls for up to about 30 s after an initial 10 s wait and reports
                // through the UI interfaces. wifiConnect returns right away and does not wait for
                // it.
                getWifiConnectionStatusThread mgetWifiConnectionStatusThread = new getWifiConnectionStatusThread();
                mgetWifiConnectionStatusThread.start();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call getWifiConnectionStatusThread()线程 获取扫描二维码WIFI状态 Begin", "log_print_ui_printermanager");
            }
            else{
                // No default is put in for a null password on this path, and no status thread
                // follows, so callers get no result callback here.
                PTWifiManager wifiAdmin = new PTWifiManager(mContext);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call wac.connect 创建当前新WiFi连接", "log_print_ui_printermanager");
                WifiAutoConnectManager wac = new WifiAutoConnectManager(CommonVariables.gWifiManager);
                wac.connect(ssid_IN,ssidPassword_IN,WifiAutoConnectManager.WifiCipherType.WIFICIPHER_WPA,wifiAdmin.getNetworkId());
            }
        }catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...", "log_print_ui_printermanager");
            e.printStackTrace();
        }
    }
    /**
     * Fixes the printer series and model number from either the USB printer or the current network
     * printer. It then builds a JSON-style authorization string and initializes the native print
     * library with it. The return value only tells whether an exception occurred; the
     * authorization outcome goes to gPrintLLDAuthorizationState.
     */
    private boolean initPrintLLD() {
        try {
            //Initial Print LLD
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call mLoadPrintLLD.initPrintLLD() 初始化LLD开始.");
            // USB printing takes priority: while gUSBPrintUsingStates is true the network printer
            // name is ignored.
            if(CommonVariables.gUSBPrintUsingStates){
                CommonVariables.printerSeries = PrinterSeries.getPrinterSeries(CommonVariables.gUSBPrinterName);

                if(CommonVariables.gUSBPrinterName.indexOf("Aurora ") == 0){
                    // Drops the 7-character prefix checked just above (a six-letter word and a
                    // space), so "<prefix>X100" yields "X100". A name without the prefix leaves
                    // printerSeriesModelNumber at its earlier value.
                    CommonVariables.printerSeriesModelNumber = CommonVariables.gUSBPrinterName.substring(7);//Filter Aurora for model number
                }
            }else{
                CommonVariables.printerSeries = PrinterSeries.getPrinterSeries(CommonVariables.gAPPCurrentUsePrinterName);

                if(CommonVariables.gAPPCurrentUsePrinterName.indexOf("Aurora ") == 0){
                    CommonVariables.printerSeriesModelNumber = CommonVariables.gAPPCurrentUsePrinterName.substring(7);//Filter Aurora for model number
                }
            }

            // Both calls must run before the string below is built, since it embeds
            // printLanguageType and printPlatformType.
            PrinterSeries.getPrintLanguageType();//Initial common Variables CommonVariables.printLanguageType
            PrinterSeries.getPrintPlatformType();//Initial common Variables CommonVariables.printPlatformType

            //型号中的"AD "去掉空格
            String printerSeriesModelNumber_tmp = CommonVariables.printerSeriesModelNumber;
            // Example: "AD 230" becomes "AD230". replaceAll treats "AD " as a regex, but it has no
            // special characters, so it matches literally.
            if(CommonVariables.printerSeriesModelNumber.contains("AD ")){
                printerSeriesModelNumber_tmp = CommonVariables.printerSeriesModelNumber.replaceAll("AD ", "AD");
            }

            //Use some variables to construct Authorization String.
            String softwarePlatformVersion = "{\"AndroidSDKVersion\":\"" + CommonVariables.currentSystemSDKVersion
                    + "\", \"PrinterPlatformType\":\"" + CommonVariables.printPlatformType + "\", " + "\"PrintLanguageType\":\""
                    + CommonVariables.printLanguageType + "\", " + "\"AuthorizationUserType\":\""
                    + "OEM-AURORA" + "\", " + "\"AuthorizationUsePrinterSeriesModel\":\""
                    + printerSeriesModelNumber_tmp + "\", " + "\"AuthorizationUsePrinterConnectModelType\":\""
                    + CommonVariables.printModelType + "\", " + "\"AuthorizationUseLLDApplicationId\":\""
                    + "com.aurora.mobileprint" + "\"}";

            // A native return of exactly -11 clears the authorization flag. Every other value,
            // error codes included, sets it to true.
            if(mLoadPrintLLD.initPrintLLD(softwarePlatformVersion, 7, CommonVariables.appCurrentContext) == -11){
                CommonVariables.gPrintLLDAuthorizationState = false;
            }else{
                CommonVariables.gPrintLLDAuthorizationState = true;
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call loadjni.initPrintLLD() 初始化Print LLD库 结束.");
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                    "Call loadjni.initPrintLLD() 初始化Print LLD库 失败. (catch)End...");
            e.printStackTrace();
            // searchWifiPrinterDevices turns this false into its -99 result.
            return false;
        }
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        return true;
    }

    /**
     * One JmDNS instance per presenter. searchBonjourPrinterDevices closes and replaces it on each
     * search, and serviceAdded uses it to request details.
     */
    JmDNS jmDNS = null;
    /**
     * Resolved services seen so far, used to skip repeats. contains and remove rely on Service's
     * own equality.
     */
    ArrayList<Service> bonjourPrinter_ArrayList = new ArrayList<Service>();
    /**
     * Printer entries in the form "name/ address". They build up across searches on the same
     * instance and are removed only by serviceRemoved.
     */
    ArrayList<String> bonjourPrinter_String = new ArrayList<String>();
    /**
     * Callbacks run on JmDNS threads. resolved and removed are synchronized on this listener
     * object, which searchBonjourPrinterDevices locks while it reads the string list.
     */
    ServiceListener mDnsServiceListener = new ServiceListener() {

        @Override
        public synchronized void serviceResolved(ServiceEvent event) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "<Bonjour>Name:" + event.getName() + ", Type:"
                    + event.getType(), "log_print_ui_printermanager");

            Service serviceEvent = fromEvent(event);

            // A service already recorded is ignored entirely, so a repeat resolution adds no
            // second string entry.
            if (!bonjourPrinter_ArrayList.contains(serviceEvent)) {

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "<Bonjour>Name:" + serviceEvent.name
                        + ", Url:" + serviceEvent.url.substring(7, serviceEvent.url.length() - 4), "log_print_ui_printermanager");
                bonjourPrinter_ArrayList.add(serviceEvent);

                if (CommonFunction.printerNameFilterRule(serviceEvent.name)){
                    String printerNameAndIP = null;
                    if (serviceEvent.url.contains(":631")){
                        printerNameAndIP = serviceEvent.name + "/ " + serviceEvent.url.substring(7, serviceEvent.url.length() - 4);
                    } else if (serviceEvent.url.contains(":9100")){
                        printerNameAndIP = serviceEvent.name + "/ " + serviceEvent.url.substring(7, serviceEvent.url.length() - 5);
                    }
                    // A service on any other port is kept in bonjourPrinter_ArrayList but never
                    // becomes a printer entry.
                    if (printerNameAndIP == null) return;
                    boolean flag = false;
                    for (int i = 0; i < bonjourPrinter_String.size(); i++) {
                        if (printerNameAndIP.toLowerCase().equals(bonjourPrinter_String.get(i).toLowerCase())) {
                            flag = true;
                            break;
                        }
                    }

                    if (!flag) {
                        bonjourPrinter_String.add(printerNameAndIP);
                    }

                }
            }
        }

        @Override
        public synchronized void serviceRemoved(ServiceEvent event) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "<Bonjour>Name:" + event.getName() + ", Type:"
                    + event.getType(), "log_print_ui_printermanager");

            Service serviceEvent = fromEvent(event);

            // Removes every entry whose text after its first "/" (leading space of the "/ "
            // separator included) occurs in the removed Service's toString(). The i-- keeps the
            // loop from skipping the element that moves into slot i.
            for (int i=0; i < bonjourPrinter_String.size(); i++){
                if (serviceEvent.toString().indexOf(bonjourPrinter_String.get(i).substring(bonjourPrinter_String.get(i).indexOf("/") + 1)) != -1 ){
                    bonjourPrinter_String.remove(i--);
                }
            }

            bonjourPrinter_ArrayList.remove(serviceEvent);
        }

        @Override
        public void serviceAdded(ServiceEvent event) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "<Bonjour>Name:" + event.getName() + ", Type:"
                    + event.getType(), "log_print_ui_printermanager");

            // Asks JmDNS to resolve the new service with a 1 ms timeout. The resolved details
            // arrive later through serviceResolved, not through this call's return.
            jmDNS.requestServiceInfo(event.getType(), event.getName(), 1);
        }
    };

    /**
     * Builds the Service from the event's resolved info, so it relies on that info carrying a name
     * and URL.
     */
    private Service fromEvent(ServiceEvent event) {
        return new Service(event.getInfo().getName(), event.getInfo().getURL());
    }

    /**
     * Starts an mDNS browse bound to the phone's Wi-Fi address, waits, then turns the collected
     * "name/ address" strings into printer records through the model. The results go into the
     * static Bonjour array, and gBonjourSearchFinished is set. It blocks for at least 5 s.
     */
    public void searchBonjourPrinterDevices(){
        try{
            sBonjourWifiPrinterDevicesArray.clear();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_printermanager");

            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "create jmDNS.", "log_print_ui_printermanager");

                WifiManager manager=(WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = manager.getConnectionInfo();
                int intaddr = info.getIpAddress();
                // The platform packs the IPv4 address low byte first, so the bytes are taken from
                // the low end up. Example: 0x0500A8C0 gives C0 A8 00 05, that is 192.168.0.5.
                byte[] byteaddr = new byte[] { (byte) (intaddr & 0xff),
                        (byte) (intaddr >> 8 & 0xff), (byte) (intaddr >> 16 & 0xff),
                        (byte) (intaddr >> 24 & 0xff) };
                InetAddress deviceIpAddress = InetAddress.getByAddress(byteaddr);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "deviceIpAddress  :"
                        + deviceIpAddress, "log_print_ui_printermanager");

                // Closing the old instance stops its listeners before a new one is bound, so two
                // browsers never feed the same lists at once.
                if (jmDNS != null) {
                    jmDNS.close();
                }
                jmDNS = JmDNS.create(deviceIpAddress, "FindDevice");

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "jmDNS.addServiceListener().", "log_print_ui_printermanager");
                // One listener serves all service types. Only results on port 631 or 9100 turn
                // into printer entries.
                jmDNS.addServiceListener("_ipp._tcp.local.", mDnsServiceListener);
                jmDNS.addServiceListener("_pdl-datastream._tcp.local.", mDnsServiceListener);
                jmDNS.addServiceListener("_privet._tcp.local.", mDnsServiceListener);
                jmDNS.addServiceListener("_printer._tcp.local.", mDnsServiceListener);
                jmDNS.addServiceListener("_printer._tcp.local.", mDnsServiceListener);
            } catch (IOException e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(异常)End...", "log_print_ui_printermanager");
            }

            int nPrinterDeviceID = 0;
            String[] bonjourPrinterInfo = new String[3];//0:打印机Name, 1:打印机IP地址, 2:打印机标识

            sBonjourWifiPrinterDevicesArray.clear();

            // This fixed 5 s wait gives the JmDNS listener threads time to resolve services. It
            // blocks the calling thread, so this method must not run on the UI thread. Services
            // resolved after the wait are still added to bonjourPrinter_String and show up on the
            // next call.
            Thread.sleep(5000);//等待Bonjour搜索结果

            // Holds the listener's monitor so the list cannot change between the size check and
            // get(i). Callbacks arriving meanwhile wait until the loop ends.
            synchronized (mDnsServiceListener) {
            for(int i = 0; i < bonjourPrinter_String.size(); i++){
                // Each entry has the form "name/ address". The identifier is the text before the
                // last "/", and the IP is the trimmed text after it. The name is the identifier,
                // cut right after "Series" or "series" when present (6 is the length of that word). When both words appear, the
                // lowercase match runs second and wins. Example: "Foo Series 12/..." gives the
                // name "Foo Series".
                bonjourPrinterInfo[2] = bonjourPrinter_String.get(i).substring(0,bonjourPrinter_String.get(i).lastIndexOf("/"));//Identifier
                bonjourPrinterInfo[0] = bonjourPrinterInfo[2];//Name

                if (bonjourPrinter_String.get(i).indexOf("Series") != -1)
                    bonjourPrinterInfo[0] = bonjourPrinter_String.get(i).substring(0,bonjourPrinter_String.get(i).indexOf("Series") + 6);//Name
                if (bonjourPrinter_String.get(i).indexOf("series") != -1)
                    bonjourPrinterInfo[0] = bonjourPrinter_String.get(i).substring(0,bonjourPrinter_String.get(i).indexOf("series") + 6);//Name
                bonjourPrinterInfo[1] = bonjourPrinter_String.get(i).substring(bonjourPrinter_String.get(i).lastIndexOf("/") + 1).trim();//IP

                // IDs start at 1 and follow list order. Connect mode 0 is the value the Wi-Fi
                // search also uses, while the soft-AP search uses 1.
                nPrinterDeviceID++;
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "搜索到的第" + i + "个打印机"
                        + bonjourPrinterInfo[0] + " / " + bonjourPrinterInfo[1], "log_print_ui_printermanager");
                mIPrinterDeviceModel.setPrinterDeviceID(nPrinterDeviceID);
                mIPrinterDeviceModel.setPrinterDeviceConnectMode(0);
                mIPrinterDeviceModel.setPrinterDeviceName(bonjourPrinterInfo[0]);
                mIPrinterDeviceModel.setPrinterDeviceIdentifier(bonjourPrinterInfo[2]);
                mIPrinterDeviceModel.setPrinterDeviceIP(bonjourPrinterInfo[1]);
                mIPrinterDeviceModel.saveWifiPrinterDevices();
            }
            }

            // Only this success path replaces the static array and sets the finished flag. After
            // an exception both keep their earlier values.
            sBonjourWifiPrinterDevicesArray = mIPrinterDeviceModel.getWifiPrinterDevices();
            CommonVariables.gBonjourSearchFinished =  true;

        }catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(Catch)Enter...", "log_print_ui_printermanager");
            e.printStackTrace();
        }
    }

    /**
     * Initializes the native library, then asks it for network printers and parses the reply into
     * model records. The static Wi-Fi array is replaced with the result. Returns the printer
     * count, -99 when library setup fails, or 0 after any exception.
     */
    public int searchWifiPrinterDevices(){
        try{
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_printermanager");

            if(!initPrintLLD()){//Initial Print LLD
                return -99;
            }

            CommonVariables.localIP = CommonFunction.getLocalIP();//获取本地IP地址

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                    "Call loadPrintLLD.searchNetPrinter() 搜索已连接到Wifi的打印机", "log_print_ui_printermanager");
            byte[] printers_json_byte = null;
            // Reads gSystemCurrentSSID, which the list getters set. While it is still null the
            // call throws, and the method returns 0 from its catch.
            if( (CommonVariables.gSystemCurrentSSID.toLowerCase().contains("AURORA-AP-".toLowerCase()))
                    || (CommonVariables.gSystemCurrentSSID.toLowerCase().contains("DIRECT-".toLowerCase())) ){
                //手机已连接SoftAP打印机SSID
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System当前连接的WIFI-SSID为:"
                        + CommonVariables.gSystemCurrentSSID + ", "
                        + "需进行SoftAP打印机搜索.", "log_print_ui_printermanager");
                // On a soft-AP network the search type follows the app's connect mode: 0 runs the
                // normal search, 1 the soft-AP search. Any other mode leaves the reply null, and
                // the String built from it below throws into the catch.
                if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 0){
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前使用的打印机连接方式:WIFI_MODE，"
                            + " System当前连接的WIFI-SSID为:"
                            + CommonVariables.gSystemCurrentSSID, "log_print_ui_printermanager");
                    printers_json_byte = mLoadPrintLLD.
                            searchNetPrinter(CommonVariables.localIP);
                } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1){
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前使用的打印机连接方式:SOFT_AP_MODE，"
                            + " System当前连接的WIFI-SSID为:"
                            + CommonVariables.gSystemCurrentSSID, "log_print_ui_printermanager");
                    printers_json_byte = mLoadPrintLLD.
                            searchSoftAPNetPrinter(CommonVariables.localIP);
                }
            } else { //手机未连接SoftAP打印机
                //正常在路由器连接的SSID
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System当前连接的WIFI-SSID为:"
                        + CommonVariables.gSystemCurrentSSID + ", "
                        + "需进行WiFi与SoftAP打印机搜索.", "log_print_ui_printermanager");
                // On any other network the normal native search runs regardless of connect mode.
                printers_json_byte = mLoadPrintLLD.searchNetPrinter(CommonVariables.localIP);
            }

            // Slots are paired: the name is at 2n and the IP at 2n+1. The 100 initial slots hold 50
            // printers, and the array grows when more are found.
            String[] printerNameAndIP_String = new String[100];
            //[String]类型
            String printers_String = new String(printers_json_byte);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "搜索到的网络打印机([String类型]printers_String):" + printers_String, "log_print_ui_printermanager");

            printers_String = printers_String.replace("{", "");
            printers_String = printers_String.replace("}", "");
            printers_String = printers_String.replace("\"", "");
            printers_String = printers_String + ",";
            int printerCount = 0;
            int nPrinterDeviceID = 0;

            // Each pass consumes the first pair, so the loop ends once no ":" is left. The
            // trailing comma added above gives every pair, the last one included, an exact "pair,"
            // to cut out.
            while (printers_String.length() != 0
                    && printers_String.indexOf(":") != -1 //存在“:”符号
                    && printers_String != "")//检测打印机列表 打印机名、IP为标准长度 说明存在打印机
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "循环搜索到的[String类型]打印机列表 进行分检处理", "log_print_ui_printermanager");
                String[] printerNameAndIP_String_arr = printers_String.split(",");//对[String类型]的打印机列表 逗号分割、提取printerNameAndIP
                for(int i = 0; i < printerNameAndIP_String_arr.length; i++ ){
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "[String[]类型]printerNameAndIP_String[" + i + "]:"
                            + printerNameAndIP_String_arr[i].toString(), "log_print_ui_printermanager");
                }
                //已分检的打印机会从列表中截去，所以总是取第一个
                String[] printerNameAndIP = printerNameAndIP_String_arr[0].split(":");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "[String[]类型]printerNameAndIP:"
                        + printerNameAndIP[0] + ", " + printerNameAndIP[1], "log_print_ui_printermanager");

                if(printerNameAndIP.length <= 1){
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "printerNameAndIP.length<=1", "log_print_ui_printermanager");
                    break;
                }
                // Doubles the slot array before a write would pass its end. Example: the 51st
                // printer (count 50) needs slot 101 of 100, so it grows to 200.
                if(printerCount*2+1 >= printerNameAndIP_String.length){
                    printerNameAndIP_String = Arrays.copyOf(printerNameAndIP_String, printerNameAndIP_String.length * 2);
                }
                printerNameAndIP_String[printerCount*2] = printerNameAndIP[0];
                printerNameAndIP_String[printerCount*2+1] = printerNameAndIP[1];
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机名称:" + printerNameAndIP_String[printerCount*2]
                        + ", 打印机IP地址:" + printerNameAndIP_String[printerCount*2+1], "log_print_ui_printermanager");

                // replace removes every copy of "pair," in the rest of the reply, so a pair
                // repeated later is recorded only once.
                printers_String = printers_String.replace(printerNameAndIP_String_arr[0] + ",", "");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "截剪已分检后 搜索到的[String类型]打印机列表(printers_String):" + printers_String, "log_print_ui_printermanager");
                printerCount++;
                nPrinterDeviceID++;

                // Each pair becomes one record in the model: ID from 1, connect mode 0, name and
                // IP from the pair.
                mIPrinterDeviceModel.setPrinterDeviceID(nPrinterDeviceID);
                mIPrinterDeviceModel.setPrinterDeviceConnectMode(0);
                mIPrinterDeviceModel.setPrinterDeviceName(printerNameAndIP[0]);
                mIPrinterDeviceModel.setPrinterDeviceIP(printerNameAndIP[1]);
                mIPrinterDeviceModel.saveWifiPrinterDevices();
                if(printerNameAndIP.length <= 1){
                    break;
                }
            }

            // The static array now holds what the model returns. The count returned below is the
            // size of that collection, not the number of pairs parsed in this call.
            sWifiPrinterDevicesArray = mIPrinterDeviceModel.getWifiPrinterDevices();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "sWifiPrinterDevicesArray.size:" + sWifiPrinterDevicesArray.size(), "log_print_ui_printermanager");

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...", "log_print_ui_printermanager");

            return sWifiPrinterDevicesArray.size();

        }catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(Catch)Enter...", "log_print_ui_printermanager");
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Scans nearby access points and records each one as a soft-AP candidate with signal level,
     * saved network ID and open-or-secured flag. It then refills the static soft-AP array in
     * descending signal order with keys 0..n-1. Returns the stored count, or 0 when the scan is
     * empty or an exception occurs.
     */
    public int searchSoftAPPrinterDevices(){
        try{
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_printermanager");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "获取打印机SoftAP前(clear()前) Size:"
                    + sSoftAPPrinterDevicesArray.size(), "log_print_ui_printermanager");
            sSoftAPPrinterDevicesArray.clear();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "获取打印机SoftAP前(clear()后) Size:"
                    + sSoftAPPrinterDevicesArray.size(), "log_print_ui_printermanager");
            int softAPPrinterDevicesCount = 0;

            List<ScanResult> wifiList = mPTWifiManager.getWifiList();

            if(wifiList != null && wifiList.size() != 0){
                softAPPrinterDevicesCount = 0;
                int nPrinterDeviceID = 0;
                // Every scan result is stored, whatever its name. Filtering by name or level
                // happens later in the callers.
                for(int i = 0; i < wifiList.size(); i++){
                    nPrinterDeviceID++;
                    mIPrinterDeviceModel.setPrinterDeviceID(nPrinterDeviceID);
                    mIPrinterDeviceModel.setPrinterDeviceConnectMode(1);
                    mIPrinterDeviceModel.setPrinterDeviceName(wifiList.get(i).SSID.toString());
                    mIPrinterDeviceModel.setPrinterDeviceIP(CommonVariables.softAPPrinterDeviceIP.toString());
                    mIPrinterDeviceModel.setPrinterSoftAPLevel(wifiList.get(i).level);
                    //Get printer netWordID
                    for (int k = 0; k < CommonVariables.gWifiConfigurationWifiList.size(); k++) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                + "CommonVariables.gWifiConfigurationWifiList.get("
                                + k + ").SSID:"
                                + CommonVariables.gWifiConfigurationWifiList.get(k).SSID
                                + ", wifiList.get("
                                + i + ").SSID:"
                                + wifiList.get(i).SSID, "log_print_ui_printermanager");
                        // Saved network SSIDs carry quotes, so the test is "contains", not
                        // equality. "\"DIRECT-ab\"" contains DIRECT-ab. The first saved network
                        // that matches supplies the ID, and when none matches the setter is not
                        // called for this entry.
                        if (CommonVariables.gWifiConfigurationWifiList.get(k).SSID.toString().
                                contains(wifiList.get(i).SSID.toString())) {
                            mIPrinterDeviceModel.setPrinterSoftAPNetWordID(CommonVariables.gWifiConfigurationWifiList.get(k).networkId);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SSID:"
                                    + wifiList.get(i).SSID.toString() + ", networkId:"
                                    + CommonVariables.gWifiConfigurationWifiList.get(k).networkId, "log_print_ui_printermanager");
                            break;
                        }
                    }
                    // An empty capability string or a bare "[ESS]" counts as an open network.
                    // Something like "[WPA2-PSK-CCMP][ESS]" marks the entry as needing a password,
                    // which wifiConnect uses to pick the cipher.
                    if (wifiList.get(i).capabilities.trim().equals("")
                            || wifiList.get(i).capabilities.trim().equals("[ESS]")) {
                        mIPrinterDeviceModel.setPrinterSoftAPNeedPassWord(false);
                    } else {
                        mIPrinterDeviceModel.setPrinterSoftAPNeedPassWord(true);
                    }
                    //存储all Soft AP 打印机信息
                    mIPrinterDeviceModel.saveSoftAPPrinterDevices();

                }
                SparseArray<PrinterDeviceBean> softAPPrinterDevicesArrayTmp = mIPrinterDeviceModel.getSoftAPPrinterDevices();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "softAPPrinterDevicesArrayTmp.size:" + softAPPrinterDevicesArrayTmp.size()
                        + ", this.mIPrinterDeviceModel.size:" + mIPrinterDeviceModel.getSoftAPPrinterDevices().size(), "log_print_ui_printermanager");
                //按信号强度从强到弱排序
                while(true){
                    // Selection sort: each pass takes the strongest entry left, removes it and
                    // appends it under the next key. Levels -60, -45, -70 end up as 0:-45, 1:-60,
                    // 2:-70. Because the test is strict, equal levels keep their scan order.
                    PrinterDeviceBean tmpSoftAPPrinterDevices = softAPPrinterDevicesArrayTmp.valueAt(0);
                    int idx = 0;
                    if(softAPPrinterDevicesArrayTmp.size() != 1) {
                        for (int j = 1; j < softAPPrinterDevicesArrayTmp.size(); j++) {
                            if (tmpSoftAPPrinterDevices.getPrinterSoftAPLevel() < softAPPrinterDevicesArrayTmp.valueAt(j).getPrinterSoftAPLevel()) {
                                tmpSoftAPPrinterDevices = softAPPrinterDevicesArrayTmp.valueAt(j);
                                idx = j;
                            }
                        }
                    }
                    // Appending with a rising counter keeps keys 0..n-1 in sort order, which the
                    // key-based get(i) lookup in wifiConnect depends on.
                    softAPPrinterDevicesArrayTmp.removeAt(idx);
                    sSoftAPPrinterDevicesArray.append(softAPPrinterDevicesCount, tmpSoftAPPrinterDevices);
                    softAPPrinterDevicesCount++;
                    if(softAPPrinterDevicesArrayTmp.size() == 0){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "获取打印机SoftAP Size:"
                                + sSoftAPPrinterDevicesArray.size(), "log_print_ui_printermanager");

                        return sSoftAPPrinterDevicesArray.size();
                    }else{
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "softAPPrinterDevicesCount:"
                                + softAPPrinterDevicesCount
                                + ", sSoftAPPrinterDevicesArray.size():" + sSoftAPPrinterDevicesArray.size(), "log_print_ui_printermanager");
                    }
                }
            }

        }catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...", "log_print_ui_printermanager");
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Asks the native library whether a printer answers at the given IP. Only the first "name:ip"
     * pair of the reply is used, and its name and IP become the app's current printer globals.
     * Returns true only when that pair has both parts.
     */
    private boolean searchNetPrinterIsExist(String localIP_IN, String destPrinterIP_IN) {
        byte[] printers_json_byteTmp = {};
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...", "log_print_ui_printermanager");
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "本地IP(localIP):" + localIP_IN
                + ", 目标打印机IP(destPrinterIp):" + destPrinterIP_IN, "log_print_ui_printermanager");

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                "Call LLD loadjniTmp.searchNetPrinterIsExist() 检测打印机是否存在", "log_print_ui_printermanager");

        printers_json_byteTmp = mLoadPrintLLD.
                searchNetPrinterIsExist(localIP_IN, destPrinterIP_IN);

        String printers_String = "";
        // An empty native reply means no printer answered. The method returns false and leaves the
        // current printer globals untouched.
        if(printers_json_byteTmp.length == 0) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "printers_json_byte.length == 0 未搜索到打印机", "log_print_ui_printermanager");
            printers_json_byteTmp = "Null".getBytes();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(return false)End...", "log_print_ui_printermanager");
            return false;
        } else {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "printers_json_byte.length != 0 搜索到打印机", "log_print_ui_printermanager");
            //[String]类型
            printers_String = new String(printers_json_byteTmp);
            printers_String = printers_String.replace("{", "");
            printers_String = printers_String.replace("}", "");
            printers_String = printers_String.replace("\"", "");
            printers_String = printers_String + ",";
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "printers_String.length():"
                    + printers_String.length() + ", printers_String:"
                    + printers_String, "log_print_ui_printermanager");
        }

        if(printers_String.length() > 0){
            String[] printerNameAndIP_String_arr = printers_String.split(",");//对[String类型]的打印机列表 逗号分割、提取printerNameAndIP
            String[] printerNameAndIP = printerNameAndIP_String_arr[0].split(":");
            if(printerNameAndIP.length > 1){
                if(printerNameAndIP[0].toLowerCase().contains("Aurora".toLowerCase())){
                    CommonVariables.gAPPCurrentUsePrinterName = printerNameAndIP[0];
                }else{
                    CommonVariables.gAPPCurrentUsePrinterName = "Aurora " + printerNameAndIP[0];
                }
                CommonVariables.gPrinterSeries = printerNameAndIP[0];
                CommonVariables.gAPPCurrentUsePrinterIPOrMAC = printerNameAndIP[1];
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机名称(gAPPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName
                        + ", 打印机IP(gAPPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC, "log_print_ui_printermanager");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常return true)End...", "log_print_ui_printermanager");
                return true;
            }else{
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(return false)End...", "log_print_ui_printermanager");
                return false;
            }
        }else{
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(return false)End...", "log_print_ui_printermanager");
            return false;
        }
    }
    /**
     * Started by wifiConnect on the soft-AP path. It waits for an active network, then for the
     * connected SSID to match gCurrentSSID, and stores the outcome in qRCodeWifiSSIDSuccess (0
     * pending, 1 success, 2 failure). It reports that outcome to the screen named in
     * gAPPCurrentRunningUI.
     */
    private class getWifiConnectionStatusThread extends Thread{
        @Override
        public void run() {
            super.run();
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...", "log_print_ui_printermanager");
                int qRCodeConnectTimeout = 0;//扫描二维码连接超时变量
                // The result is reset to 0 before any waiting, so anyone reading it during the run
                // sees 0 until an outcome is set.
                CommonVariables.qRCodeWifiSSIDSuccess = 0;
                try {
                    // Two 5 s sleeps give the connect request time to take effect. These 10 s do
                    // not count toward the 30000 ms limit tracked by qRCodeConnectTimeout.
                    Thread.sleep(5000);
                } catch (Exception e) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...", "log_print_ui_printermanager");
                    e.printStackTrace();
                }
                Thread.sleep(5000);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "第 1 次休眠50000毫秒", "log_print_ui_printermanager");
                int locNumberTime = 2;//扫描二维码连接WiFi休息次数
                // Checks for an active network every 2 s. After 15 failed checks the counter
                // reaches 30000, failure is reported and the thread returns without running the
                // end log.
                NetworkInfo mNetworkInfo = CommonVariables.gConnectivityManager.getActiveNetworkInfo();
                while (mNetworkInfo == null) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "[mNetworkInfo == null] ", "log_print_ui_printermanager");
                    Thread.sleep(2000);
                    qRCodeConnectTimeout = qRCodeConnectTimeout + 2000;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "第 " +
                            locNumberTime + " 次休眠20000毫秒, qRCodeConnectTimeout:" + qRCodeConnectTimeout, "log_print_ui_printermanager");
                    locNumberTime++;
                    mNetworkInfo=CommonVariables.gConnectivityManager.getActiveNetworkInfo();
                    if(qRCodeConnectTimeout >= 30000){
                        CommonVariables.qRCodeWifiSSIDSuccess = 2;

                        // "ActivityPrinterList" reports to mIActivityPrinterList, every other
                        // listed screen to mIMainActivity, and an unlisted name gets no callback.
                        // The same mapping repeats in each result block below.
                        switch (CommonVariables.gAPPCurrentRunningUI){
                            case "ActivityPrinterList":
                                mIActivityPrinterList.updateConnectWIFIResult(true, false);
                                break;
                            case "MainActivity":
                                mIMainActivity.updateConnectWIFIResult(true, false);
                                break;
                            case "ActivityFuncScan":
                                mIMainActivity.updateConnectWIFIResult(true, false);
                                break;
                            case "ActivityFuncFax":
                                mIMainActivity.updateConnectWIFIResult(true, false);
                                break;
                            case "ActivityFuncPrint":
                                mIMainActivity.updateConnectWIFIResult(true, false);
                                break;
                            case "ActivityPrintDocumentList":
                                mIMainActivity.updateConnectWIFIResult(true, false);
                                break;
                            case "ActivitySearchDocumentListView":
                                mIMainActivity.updateConnectWIFIResult(true, false);
                                break;
                            case "ActivityScanImageFileListView":
                                mIMainActivity.updateConnectWIFIResult(true, false);
                                break;
                            default:
                                break;
                        }
                        return;
                    }
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "[mNetworkInfo != null] getState:"
                        + mNetworkInfo.getState() + ", isConnected:" + mNetworkInfo.isConnected()
                        + ", isConnectedOrConnecting:" + mNetworkInfo.isConnectedOrConnecting()
                        + ", isAvailable:" + mNetworkInfo.isAvailable(), "log_print_ui_printermanager");
                // Each outer pass checks the SSID and leaves through one of the breaks once a
                // result is reported. Only a blank or unknown SSID under the time limit goes round
                // again.
                do {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "do Begin...");
                    WifiInfo mWifiInfo = CommonVariables.gWifiManager.getConnectionInfo();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "wifiInfo.getSSID:"
                                    + mWifiInfo.getSSID() + ", CommonVariables.gCurrentSSID:"
                                    + CommonVariables.gCurrentSSID, "log_print_ui_printermanager");
                    // The loop ends either when the connected SSID contains gCurrentSSID or when
                    // the poll cap is reached. In the second case, the check below reports
                    // failure, unless the SSID is still blank or unknown: then polling goes on
                    // until qRCodeConnectTimeout reaches 30000.
                    while (!(mWifiInfo.getSSID().toString().contains(CommonVariables.gCurrentSSID))) {
                        Thread.sleep(2000);
                        qRCodeConnectTimeout = qRCodeConnectTimeout + 2000;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "第 " +
                                locNumberTime + " 次休眠20000毫秒, qRCodeConnectTimeout:" + qRCodeConnectTimeout, "log_print_ui_printermanager");
                        mWifiInfo = CommonVariables.gWifiManager
                                .getConnectionInfo();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "wifiInfo.getSSID:"
                                + mWifiInfo.getSSID(), "log_print_ui_printermanager");
                        locNumberTime++;
                        if (locNumberTime >= 10) {
                            break;
                        }
                    }
                    // The SSID counts as usable only if it is not null, empty, "<unknown ssid>" or
                    // "0x" and a target SSID is set. Only a usable SSID leads to a success or
                    // failure decision here.
                    if (mWifiInfo.getSSID() != null && !"".equals(mWifiInfo.getSSID()) && !"<unknown ssid>".equals(mWifiInfo.getSSID()) && !"0x".equals(mWifiInfo.getSSID()) && CommonVariables.gCurrentSSID != null) {
                        //Check current WIFI is same with network information
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "wifiInfo.getSSID:"
                                        + mWifiInfo.getSSID() + ", CommonVariables.gCurrentSSID:"
                                        + CommonVariables.gCurrentSSID + ", CommonGlobalData.QRCodeWifiSSID:"
                                        + CommonVariables.qRCodeWifiSSID, "log_print_ui_printermanager");
                        String currentSupplicantState = mWifiInfo.getSupplicantState().toString();
                        // Success needs both the SSID match and a supplicant state of COMPLETED
                        // (compared ignoring case). A matching SSID whose handshake is still in
                        // progress is reported as failure.
                        if (mWifiInfo.getSSID().toString().contains(CommonVariables.gCurrentSSID) &&
                                currentSupplicantState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                            //Connect success
                            CommonVariables.qRCodeWifiSSIDSuccess = 1;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接成功...CommonVariables.qRCodeWifiSSIDSuccess =1", "log_print_ui_printermanager");

                            switch (CommonVariables.gAPPCurrentRunningUI){
                                case "ActivityPrinterList":
                                    mIActivityPrinterList.updateConnectWIFIResult(true, true);
                                    break;
                                case "MainActivity":
                                    mIMainActivity.updateConnectWIFIResult(true, true);
                                    break;
                                case "ActivityFuncScan":
                                    mIMainActivity.updateConnectWIFIResult(true, true);
                                    break;
                                case "ActivityFuncFax":
                                    mIMainActivity.updateConnectWIFIResult(true, true);
                                    break;
                                case "ActivityFuncPrint":
                                    mIMainActivity.updateConnectWIFIResult(true, true);
                                    break;
                                case "ActivityPrintDocumentList":
                                    mIMainActivity.updateConnectWIFIResult(true, true);
                                    break;
                                case "ActivitySearchDocumentListView":
                                    mIMainActivity.updateConnectWIFIResult(true, true);
                                    break;
                                case "ActivityScanImageFileListView":
                                    mIMainActivity.updateConnectWIFIResult(true, true);
                                    break;
                                default:
                                    break;
                            }
                            // This break leaves the outer do-while, so the thread goes on to its
                            // end log after a success.
                            break;
                        } else {
                            //Connect failed
                            CommonVariables.qRCodeWifiSSIDSuccess = 2;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接失败...CommonVariables.qRCodeWifiSSIDSuccess =2", "log_print_ui_printermanager");

                            // Failure is reported at once, with no retry, when a usable SSID does
                            // not match or the supplicant state is not COMPLETED.
                            switch (CommonVariables.gAPPCurrentRunningUI){
                                case "ActivityPrinterList":
                                    mIActivityPrinterList.updateConnectWIFIResult(true, false);
                                    break;
                                case "MainActivity":
                                    mIMainActivity.updateConnectWIFIResult(true, false);
                                    break;
                                case "ActivityFuncScan":
                                    mIMainActivity.updateConnectWIFIResult(true, false);
                                    break;
                                case "ActivityFuncFax":
                                    mIMainActivity.updateConnectWIFIResult(true, false);
                                    break;
                                case "ActivityFuncPrint":
                                    mIMainActivity.updateConnectWIFIResult(true, false);
                                    break;
                                case "ActivityPrintDocumentList":
                                    mIMainActivity.updateConnectWIFIResult(true, false);
                                    break;
                                case "ActivitySearchDocumentListView":
                                    mIMainActivity.updateConnectWIFIResult(true, false);
                                    break;
                                case "ActivityScanImageFileListView":
                                    mIMainActivity.updateConnectWIFIResult(true, false);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        }
                    }
                    else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "wifi名称为空"
                                , "log_print_ui_printermanager");
                        // Once 30000 ms have built up across both polling loops, a still-blank
                        // SSID counts as failure. Below that the outer loop repeats, and with the
                        // poll cap already reached each further pass adds one 2 s sleep.
                        if (qRCodeConnectTimeout >= 30000) {
                            CommonVariables.qRCodeWifiSSIDSuccess = 2;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接失败...CommonVariables.qRCodeWifiSSIDSuccess =2", "log_print_ui_printermanager");

                            switch (CommonVariables.gAPPCurrentRunningUI){
                                case "ActivityPrinterList":
                                    mIActivityPrinterList.updateConnectWIFIResult(true, false);
                                    break;
                                case "MainActivity":
                                    mIMainActivity.updateConnectWIFIResult(true, false);
                                    break;
                                case "ActivityFuncScan":
                                    mIMainActivity.updateConnectWIFIResult(true, false);
                                    break;
                                case "ActivityFuncFax":
                                    mIMainActivity.updateConnectWIFIResult(true, false);
                                    break;
                                case "ActivityFuncPrint":
                                    mIMainActivity.updateConnectWIFIResult(true, false);
                                    break;
                                case "ActivityPrintDocumentList":
                                    mIMainActivity.updateConnectWIFIResult(true, false);
                                    break;
                                case "ActivitySearchDocumentListView":
                                    mIMainActivity.updateConnectWIFIResult(true, false);
                                    break;
                                case "ActivityScanImageFileListView":
                                    mIMainActivity.updateConnectWIFIResult(true, false);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        }
                    }
                } while (true);

            }catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...", "log_print_ui_printermanager");

                // The failure callback runs only when a screen name is recorded and the UI
                // interface for that screen is non-null. Otherwise the exception is only logged.
                if((CommonVariables.gAPPCurrentRunningUI == null)
                        || (CommonVariables.gAPPCurrentRunningUI.length() <= 0)){
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gAPPCurrentRunningUI is null.", "log_print_ui_printermanager");
                    e.printStackTrace();
                } else if(("ActivityPrinterList".equals(CommonVariables.gAPPCurrentRunningUI) ? mIActivityPrinterList : mIMainActivity) == null) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "context is null.", "log_print_ui_printermanager");
                    e.printStackTrace();
                } else {
                    switch (CommonVariables.gAPPCurrentRunningUI){
                        case "ActivityPrinterList":
                            mIActivityPrinterList.updateConnectWIFIResult(true, false);
                            break;
                        case "MainActivity":
                            mIMainActivity.updateConnectWIFIResult(true, false);
                            break;
                        case "ActivityFuncScan":
                            mIMainActivity.updateConnectWIFIResult(true, false);
                            break;
                        case "ActivityFuncFax":
                            mIMainActivity.updateConnectWIFIResult(true, false);
                            break;
                        case "ActivityFuncPrint":
                            mIMainActivity.updateConnectWIFIResult(true, false);
                            break;
                        case "ActivityPrintDocumentList":
                            mIMainActivity.updateConnectWIFIResult(true, false);
                            break;
                        case "ActivitySearchDocumentListView":
                            mIMainActivity.updateConnectWIFIResult(true, false);
                            break;
                        case "ActivityScanImageFileListView":
                            mIMainActivity.updateConnectWIFIResult(true, false);
                            break;
                        default:
                            break;
                    }

                    e.printStackTrace();
                }
            }
            // Reached after the do-while breaks and after the catch block. The timeout return in
            // the network wait skips it.
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...", "log_print_ui_printermanager");
        }
    }
}
