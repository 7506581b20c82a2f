package com.pt.mobileapp.view;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.netbean.AppVersionInfo;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.presenter.appupgrade.OnCheckUpdateListener;
import com.pt.mobileapp.presenter.appupgrade.UpdateManager;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.net.DownloadDialogModel;
import com.pt.mobileapp.presenter.net.UpdateDialogModel;
import com.pt.mobileapp.presenter.nfc.ReadNFC;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.wifidirect.ConnectWifiDirectDialog;
import java.util.List;
import java.util.Locale;

/**
 * Main screen. It hosts the tab fragments, reacts to NFC taps and Wi-Fi Direct peer and connection
 * events, and holds the Bonjour search used after network setup.
 */
public class MainActivity extends AppCompatActivity implements
        TabbarFragmentPrint.OnFragmentInteractionListener,
        TabbarFragmentScan.OnFragmentInteractionListener,
        TabbarFragmentFax.OnFragmentInteractionListener,
        TabbarFragmentMore.OnFragmentInteractionListener,
        TabbarFragmentPrintDocument.OnFragmentInteractionListener,
        TabbarFragmentPrintAlbum.OnFragmentInteractionListener,
        TabbarFragmentPrintNewAlbum.OnFragmentInteractionListener,
        TabbarFragmentPrintWebsite.OnFragmentInteractionListener,
        TabbarFragmentPrintCamera.OnFragmentInteractionListener,
        OnTabSelectListener,
        IMainActivity,
        WifiP2pManager.PeerListListener,
        WifiP2pManager.ConnectionInfoListener{
    private UpdateDialogModel mUpdateDialogModel;
    private DownloadDialogModel mDownloadDialogModel;

    // 判断检测更新的winow是否显示
    private boolean updateIsActive;

    TextView mGoOn;
    TextView mGotoNext;
    private EditText mWifiPass; // wifi密码
    private EditText mWifiSSID; // wifi名称
    private EditText mWifiPass1; // wifi密码
    private EditText mWifiSSID1; // wifi名称
    private String[] nfcContent;

    /**
     * Writes the current printer fields from CommonVariables to the config file. It is called
     * after each printer selection, both NFC and Bonjour.
     */
    ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();
    /**
     * The Bonjour search only runs while the phone's SSID, with quotes filtered, equals this
     * value. Left empty, it never matches a connected network.
     */
    private String mWifiSSIDName = "";

    // search bonjour printers
    IxteMexDevicesPresenter mSearchBonjourPrinterDevices;

    // 寻找打印机的handler
    public HanderNew handler;
    // split pages update wifi direct ui
    public UpdateUIHandler updateUIHandler;
    /**
     * While true, the not-found message 16 is not sent by the Bonjour search thread.
     */
    private boolean showBuilder16 = false;
    private UpdateManager mUpdateManager;


    // nfc config method
    private void nfcConnect(Intent intent) {
        if (CommonVariables.isStartNFC){
            // commit intent to the readNFC method, read NFC card data
            nfcContent = new ReadNFC().readNFCTag(intent);
            if(nfcContent != null){
                CommonVariables.printerNetWorkType = "NFC-WiFi-Direct";
                // according to NFC response, parse message, set printer information
                // get NFC item, printer model 型号名称
                if (nfcContent[0].substring(0, nfcContent[0].indexOf("/")).toLowerCase().contains("Aurora".toLowerCase())) {
                    CommonVariables.printerSeriesModelNumber = nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                }else {
                    CommonVariables.printerSeriesModelNumber = "Aurora " + nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                }
                // 不同方式连接打印机 对应有不同的设置方法
                // Connect printer by IP address
                CommonVariables.printerIPAddressORMACAddress = nfcContent[0].substring(nfcContent[0].indexOf("/") + 1).toLowerCase(Locale.getDefault());

                // 获取 打印机的 系列 (Aurora)
                if (nfcContent[0].substring(0, nfcContent[0].indexOf("/")).toLowerCase().contains("Aurora".toLowerCase())) {
                    CommonVariables.printerSeriesType = nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                } else {
                    CommonVariables.printerSeriesType = "Aurora " + nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                }
                // Connect printer by MAC address
                CommonVariables.printerMACAddress = nfcContent[0].substring(nfcContent[0].indexOf("/") + 1).toLowerCase(Locale.getDefault());
                // 获取当前连接上的WiFi热点的名称 Aurora Main   纯打印机名称
                if (nfcContent[0].substring(0, nfcContent[0].indexOf("/")).toLowerCase().contains("Aurora".toLowerCase())) {
                    CommonVariables.gCurrentSSID = nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                } else {
                    CommonVariables.gCurrentSSID = "Aurora " + nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                }

                // 去掉SSID两端的引号
                if(CommonVariables.gSystemCurrentSSID.indexOf('\"') == 0){
                    int SSIDLength = CommonVariables.gSystemCurrentSSID.length();
                    CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID.substring(1,SSIDLength -1);
                }

                // This runs after the strip above, so the second check only fires if a quote was
                // still left at the start.
                CommonVariables.gAPPCurrentSSID = CommonVariables.gSystemCurrentSSID;
                if(CommonVariables.gAPPCurrentSSID.indexOf('\"') == 0){
                    int SSIDLength = CommonVariables.gAPPCurrentSSID.length();
                    CommonVariables.gAPPCurrentSSID = CommonVariables.gAPPCurrentSSID.substring(1,SSIDLength -1);
                }

                // 打印机未接入到WiFi中
                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                // Mode 2 is set just above, so the IP check below always holds on this path and
                // the soft-AP device IP is used.
                CommonVariables.gAPPCurrentUsePrinterConnectMode = 2;
                CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.gSystemCurrentSSID;
                // 获取 打印机的 名称
                if (nfcContent[0].substring(0, nfcContent[0].indexOf("/")).toLowerCase().contains("Aurora".toLowerCase())) {
                    CommonVariables.gAPPCurrentUsePrinterName = nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                } else {
                    CommonVariables.gAPPCurrentUsePrinterName = "Aurora " + nfcContent[0].substring(0, nfcContent[0].indexOf("/"));
                }
                // set printer IP Address
                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                    CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateUIHandler.sendEmptyMessage(0)，开始");
                // The UI update is posted before the config file is written. Both read the
                // CommonVariables values set above.
                updateUIHandler.sendEmptyMessage(0);
                mDeviceInfo.writeInfoConfigFile(this);

                // Clear printer list and add printer features name
                if (CommonVariables.printerList.size() != 0) {
                    CommonVariables.printerList.clear();
                }
                // 打印机功能的顺序可以调整
                CommonVariables.printerList.add("Print");
                CommonVariables.printerList.add("Scan");
                CommonVariables.printerList.add("Fax");
                //WiFi功能的判断
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // 获取Android设备WiFi模块打开或关闭的状态
                if (!wifiManager.isWifiEnabled()) {
                    wifiManager.setWifiEnabled(true);
                } else {
                    if (CommonVariables.connectWifiDirectDialogBoolean) {
                        //弹出WiFi Direct窗口
                        ConnectWifiDirectDialog connectWifiDirectDialog = new ConnectWifiDirectDialog(CommonVariables.printerMACAddress, CommonVariables.printerSeriesType);
                        connectWifiDirectDialog.show(this, this);
                    }
                }
            }
        }
    }

    private void checkUpdate() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "checkUpdate() enter");
        // Resets the window flag and the manager's update flag before each check so the state from
        // an earlier check doesn't carry over.
        updateIsActive = false;
        mUpdateManager = UpdateManager.getInstance();
        mUpdateManager.setUpdateFlag(false);
        // Update checking is open only when the country is "cn" and the language is "zh". Any
        // other locale closes it.
        if (!CommonFunction.getLocaleLanguageCountry().equals("cn") || !CommonFunction.getLocaleLanguage().equals("zh")) {
            mUpdateManager.setUpdateOpen(false);
        } else {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "checkUpdate() enter");
            mUpdateManager.setUpdateOpen(true);
        }
        mUpdateManager.checkVersion(new OnCheckUpdateListener() {
            @Override
            public void onFindNewVersion(AppVersionInfo mAppVersionInfo) {
                // The download dialog is built first because the update dialog is given it to hand
                // off to.
                mDownloadDialogModel = new DownloadDialogModel(MainActivity.this, mUpdateManager);
                mUpdateDialogModel = new UpdateDialogModel(MainActivity.this, mAppVersionInfo, mUpdateManager, mDownloadDialogModel, true);
                mUpdateDialogModel.init();
                mUpdateDialogModel.show();
            }

            // Every outcome except a new version, including errors and a closed check, falls
            // through to networkHandle.
            @Override
            public void onFindNoVersion() {
                CommonFunction.networkHandle(MainActivity.this);
            }

            @Override
            public void onCheckVersionError(Exception e) {
                CommonFunction.networkHandle(MainActivity.this);
            }

            @Override
            public void onCheckUpdateClosed() {
                CommonFunction.networkHandle(MainActivity.this);
            }
        });
    }

    class mPassTextTextChange implements TextWatcher {
        private boolean isChanged = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // 监听密码的变化
        @Override
        public void afterTextChanged(Editable s) {
            if (mWifiPass != null && mWifiSSID != null) {
                // The button is enabled when the password is empty or has at least 8 characters
                // and the SSID is not empty. For example, a 5-character password keeps it
                // disabled.
                if (mWifiPass.length() == 0 || mWifiPass.length() >= 8) {
                    //如果密码 url 长度大于8的时候则按钮可用
                    if (mWifiSSID.length() > 0) {
                        mGoOn.setEnabled(true); // 按钮可用
                        mGoOn.setTextColor(getResources().getColor(R.color.linkBlueColor)); // 文字为蓝色
                    } else {
                        mGoOn.setTextColor(getResources().getColor(R.color.pop_selected));//字体设置为灰色
                        mGoOn.setEnabled(false); //按钮不可用
                    }
                } else {
                    //否则不可用 并且字体改成灰色
                    mGoOn.setTextColor(getResources().getColor(R.color.pop_selected));//字体设置为灰色
                    mGoOn.setEnabled(false);
                }
            }
            // The second field pair drives mGotoNext independently. Either pair may be unset, and
            // then its button is left as it is.
            if (mWifiPass1 != null && mWifiSSID1 != null) {
                if (mWifiPass1.length() == 0 || mWifiPass1.length() >= 8) {
                    //如果密码 url 长度大于8的时候则按钮可用
                    if (mWifiSSID1.length() > 0) {
                        mGotoNext.setEnabled(true); // 按钮可用
                        mGotoNext.setTextColor(getResources().getColor(R.color.linkBlueColor)); // 文字为蓝色
                    } else {
                        mGotoNext.setTextColor(getResources().getColor(R.color.pop_selected));//字体设置为灰色
                        mGotoNext.setEnabled(false); //按钮不可用
                    }
                } else {
                    //否则不可用 并且字体改成灰色
                    mGotoNext.setTextColor(getResources().getColor(R.color.pop_selected));//字体设置为灰色
                    mGotoNext.setEnabled(false);
                }
            }
        }
    }

    // updateBonjourStatusThread, 用于后台更新 打印机的IP地址(return 打印机IP地址 并 List)，以及，打印机状态
    public class updateBonjourStatusThread extends Thread {
        @Override
        public void run() {
            super.run();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateBonjourStatusThread() 线程,  开始.");
            // The presenter is created on this background thread with the application context. A
            // new one replaces any earlier instance each time the thread runs.
            mSearchBonjourPrinterDevices = new IxteMexDevicesPresenter(MainActivity.this.getApplicationContext());
            int time = 0;
            boolean isFoundPrinter = false;
            while (true) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入while(true), 第:" + (time + 1) + " 次循环, mWifiSSIDName:" + mWifiSSIDName + ", gWifiManager:" + CommonVariables.gWifiManager.getConnectionInfo().getSSID());
                // Only loop passes where the phone is on the SSID in mWifiSSIDName count toward
                // the limit. Passes on another network neither search nor increment time.
                if (mWifiSSIDName.equals(CommonFunction.filterString(CommonVariables.gWifiManager.getConnectionInfo().getSSID()))) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiSSIDName == CommonVariables.gWifiManager");
                    // The flag is cleared before each search so a true left from an earlier pass
                    // isn't taken as this search's result.
                    CommonVariables.gBonjourSearchFinished = false;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前系统已连接上WiFi:" + mWifiSSIDName + ", Call mSearchBonjourPrinterDevices.searchBonjourPrinterDevices()进行Bonjour-Station搜索打印机");
                    mSearchBonjourPrinterDevices.searchBonjourPrinterDevices(); // 循环搜索begin
                    if (CommonVariables.gBonjourSearchFinished) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Bonjour-Station搜索已完成, 根据搜索结果Call mSearchBonjourPrinterDevices.getSearchBonjourPrinterDevice()获取打印机");
                        List mBonjourPrinterList = mSearchBonjourPrinterDevices.getSearchBonjourPrinterDevice();  // end
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mBonjourPrinterList: " + CommonVariables.gBonjourPrinterName + "gPrinterBonjourIdentifier: " + CommonVariables.gPrinterBonjourIdentifier);
                        if (CommonVariables.gBonjourPrinterName.size() != 0 && CommonVariables.gPrinterBonjourIdentifier.size() != 0) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "搜索到的Bonjour-Station打印机共:" + mBonjourPrinterList.size() + " 台, gBonjourPrinterName:" + CommonVariables.gBonjourPrinterName.size() + ", gPrinterBonjourIdentifier:" + CommonVariables.gPrinterBonjourIdentifier.size());
                            for (int i = 0; i < CommonVariables.gBonjourPrinterName.size(); i++) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "第 " + (i + 1) + " 台, gBonjourPrinterName:"
                                        + CommonVariables.gBonjourPrinterName.get(i) + ", gPrinterBonjourIdentifier:"
                                        + CommonVariables.gPrinterBonjourIdentifier.get(i));
                                // The index i is used across gBonjourPrinterName,
                                // gPrinterBonjourIdentifier and gBonjourPrinterIp, so these lists
                                // must stay in step.
                                if (CommonVariables.gBonjourName.equals(CommonVariables.gPrinterBonjourIdentifier.get(i))) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "配网成功后获取的打印机标识(gBonjourName):" + CommonVariables.gBonjourName
                                            + ", gBonjourName == gPrinterBonjourIdentifier, 搜索到对应打印机.");
                                    // 显示该打印机的SSID
                                    CommonVariables.gCurrentSSID = CommonVariables.gBonjourPrinterName.get(i);
                                    CommonVariables.gAPPCurrentSSID =  CommonVariables.gSystemCurrentSSID;
                                    // The connect status follows the phone's own connection state.
                                    // Only "COMPLETED", in any case, counts as connected.
                                    if(CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())){
                                        // 打印机处于 connect to WiFi Router 状态
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                    }else{
                                        // 打印机处于 Setting or Idle // Error connecting to WiFi Router
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                    }
                                    // Per the log below, 0 is Wi-Fi mode and 1 is soft-AP mode.
                                    CommonVariables.gAPPCurrentUsePrinterConnectMode = 0;
                                    CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.gSystemCurrentSSID;
                                    // 获取 打印机的 名称
                                    CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.gBonjourPrinterName.get(i);
                                    // 获取 打印机的 IP 地址
                                    CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.gBonjourPrinterIp.get(i);
                                    mDeviceInfo.writeInfoConfigFile(MainActivity.this);
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gAPPCurrentUsePrinterIPOrMAC: " + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gAPPCurrentUsePrinterConnectMode(0->WIFI_MODE/1->SOFT_AP_MODE):"+ CommonVariables.gAPPCurrentUsePrinterConnectMode +", gAPPCurrentPrinterUseWiFiSSID:" + CommonVariables.gAPPCurrentPrinterUseWiFiSSID + ", CommonVariables.gAPPCurrentUsePrinterName:" + CommonVariables.gAPPCurrentUsePrinterName +", CommonVariables.gAPPCurrentUsePrinterIPOrMAC:"+ CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                                    // 开启线程更新 打印机SSID 连接状态
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateAPPCurrentUsePrinterConnectStatus()线程 更新打印机连接状态");
                                    // The connection status is updated on its own thread so this
                                    // loop can finish and post message 17 right away.
                                    new updateAPPCurrentUsePrinterConnectStatus().start();
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(17)，开始.");
                                    handler.sendEmptyMessage(17);
                                    CommonVariables.gIsAlreadyComplete = true;
                                    isFoundPrinter = true;
                                    // This break leaves only the for loop. isFoundPrinter makes
                                    // the check below leave the while loop on the same pass.
                                    break;
                                } else {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "配网成功后，打印机返回的打印机标识(gBonjourName):" + CommonVariables.gBonjourName
                                            + ", gBonjourName != gPrinterBonjourIdentifier, 未搜索到对应打印机.");
                                }
                            }
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "搜索到的Bonjour-Station打印机共:0 台, gBonjourPrinterName:" + CommonVariables.gBonjourPrinterName.size() + ", gPrinterBonjourIdentifier:"+ CommonVariables.gPrinterBonjourIdentifier.size());
                        }
                    }
                    // 判断是否为第十次
                    if (time >= 10 || isFoundPrinter) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Bonjour-Station搜索的次数达到10次 或 Bonjour-Station搜索标记为退出");
                        // Failure is decided from the identifier list, not from isFoundPrinter.
                        // The not-found message 16 is sent only if gBonjourName is absent from it,
                        // the user has not cancelled and showBuilder16 is false.
                        if (CommonVariables.gPrinterBonjourIdentifier == null || CommonVariables.gPrinterBonjourIdentifier.size() == 0 || !CommonVariables.gPrinterBonjourIdentifier.contains(CommonVariables.gBonjourName)) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未搜索到Bonjour-Station打印机.");
                            if (!CommonVariables.gIsCancelShow) {
                                if (!showBuilder16) {
                                    // 搜索不到提示的handle
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(16)，开始.");
                                    handler.sendEmptyMessage(16);
                                }
                            }
                        }
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "退出 Call mSearchBonjourPrinterDevices.searchBonjourPrinterDevices()调用的Bonjour-Station搜索打印机.");
                        break;
                    } else {
                        time++;
                    }
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入while(true)循环, mWifiSSIDName != CommonVariables.gWifiManager");
                }
            } // while(true)
        }
    }
}
