package com.pt.mobileapp.view;

import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.p2p.WifiP2pManager;
import android.support.v7.app.AppCompatActivity;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.model.databasemodel.CustomDatabaseHelper;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.utility.Contacts;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;

public class MainActivity extends AppCompatActivity
        implements TabbarFragmentPrint.OnFragmentInteractionListener,
        TabbarFragmentScan.OnFragmentInteractionListener,
        TabbarFragmentFax.OnFragmentInteractionListener,
        TabbarFragmentMore.OnFragmentInteractionListener,
        TabbarFragmentPrintDocument.OnFragmentInteractionListener,
        TabbarFragmentPrintAlbum.OnFragmentInteractionListener,
        TabbarFragmentPrintNewAlbum.OnFragmentInteractionListener,
        TabbarFragmentPrintWebsite.OnFragmentInteractionListener,
        TabbarFragmentPrintCamera.OnFragmentInteractionListener,
        OnTabSelectListener, IMainActivity,
        WifiP2pManager.PeerListListener,
        WifiP2pManager.ConnectionInfoListener{
    /**
     * Read by the polling thread. While true, it suppresses the UI refresh messages but not the
     * status checks.
     */
    private boolean mSearchingPrintDevicesBooleaan=false;
    private CustomDatabaseHelper myCustomDBHelp = null;
    private SQLiteDatabase mySQL = null;
    private IxteMexDevicesPresenter mIxteMexDevicesPresenter;

    //更新APP当前使用打印机的连接状态
    public boolean isUpdatePrinterStatusThreadOpen;
    /**
     * Posted to from the polling thread with message 0. It must be assigned before that thread
     * starts, or the first send throws and ends polling.
     */
    public UpdateUIHandler updateUIHandler;

    //连接模式: 0->WIFI_MODE / 1->SOFT_AP_MODE / 2->WIFI_DIRECT_MODE
    public class updateAPPCurrentUsePrinterConnectStatus extends Thread {
        @Override
        public void run() {
            super.run();
            try{
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...", "log_print_ui_printermanager");
                // Set inside run(), so the flag is false until the thread actually starts
                // executing.
                isUpdatePrinterStatusThreadOpen = true;
                boolean mLoop1=true;
                do{
                    // Tested first on every pass, so polling stops on the next pass once
                    // gAPPCurrentRunningUI no longer holds the "MainActivity" value. The open flag
                    // is cleared before leaving.
                    if(CommonVariables.gAPPCurrentRunningUI!="MainActivity"){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"退出来自->MainActivity 的'更新打印机连接状态(updateAPPCurrentUsePrinterConnectStatus)'线程", "log_print_ui_printermanager");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...", "log_print_ui_printermanager");
                        isUpdatePrinterStatusThreadOpen = false;
                        mLoop1=false;
                        break;
                    }
                    // USB printing ends the thread rather than pausing it. Nothing in this loop
                    // restarts polling when USB printing finishes.
                    if(CommonVariables.gUSBPrintUsingStates){
                        isUpdatePrinterStatusThreadOpen = false;
                        mLoop1=false;
                        break;
                    }
                    if(!CommonVariables.gUSBPrintUsingStates) {
                        //去掉System当前连接的SSID中的引号
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤前)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID+"(size:"+CommonVariables.gSystemCurrentSSID.length()+")", "log_print_ui_printermanager");
                        // Quotes become spaces and the ends are trimmed, so "\"Office\"" becomes
                        // "Office" before the contains() test below. A quote inside the name would
                        // leave a space inside it. A null gSystemCurrentSSID already throws in the
                        // log call above, which ends the thread through the outer catch.
                        CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID.replace('"',' ').trim();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤后)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID+"(size:"+CommonVariables.gSystemCurrentSSID.length()+")", "log_print_ui_printermanager");
                        // Wi-Fi Direct is handled before the SSID comparison because its refresh
                        // does not depend on the connected SSID. It refreshes the UI every 2
                        // seconds.
                        if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2){
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC +", mIxteMexDevicesPresenter:" +String.valueOf(mIxteMexDevicesPresenter) + ", 打印机连接模式为:WIFI_DIRECT_MODE", "log_print_ui_printermanager");
                            // The UI refresh is skipped while a device search is running, but the
                            // sleep still runs, so the polling interval stays the same.
                            if(!mSearchingPrintDevicesBooleaan){
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateUIHandler.sendEmptyMessage(0)，开始", "log_print_ui_printermanager");
                                updateUIHandler.sendEmptyMessage(0);
                            }
                            Thread.sleep(2000);
                        }else if ((CommonVariables.gAPPCurrentSSID!=null) && (CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID))) {//APP与System连接的SSID相同
                            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                // In SOFT_AP_MODE the status depends only on the system connection
                                // state being "completed", compared without regard to case. No
                                // printer lookup is done.
                                if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                } else {
                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                }
                                if(!mSearchingPrintDevicesBooleaan){
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateUIHandler.sendEmptyMessage(0)，开始", "log_print_ui_printermanager");
                                    updateUIHandler.sendEmptyMessage(0);
                                }
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前正在使用的目标打印机 连接模式为:SOFT_AP_MODE" + "，休眠5秒后再进行打印机连接状态检测.", "log_print_ui_printermanager");
                                Thread.sleep(5000);
                            } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC +", mIxteMexDevicesPresenter:" +String.valueOf(mIxteMexDevicesPresenter), "log_print_ui_printermanager");
                                // With no printer address or no presenter, the connect status
                                // keeps its previous value, but the UI is still refreshed below.
                                if (CommonVariables.gAPPCurrentUsePrinterIPOrMAC != null && CommonVariables.gAPPCurrentUsePrinterIPOrMAC.length() > 0 && mIxteMexDevicesPresenter != null) {
                                    if (mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC)) {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已搜索打印机.", "log_print_ui_printermanager");
                                        // Being found on the network is not enough. The system
                                        // Wi-Fi state must also read "completed", compared without
                                        // regard to case. A null state throws and ends the thread.
                                        if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "搜索到的打印机处于'已连接状态'.", "log_print_ui_printermanager");
                                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                        } else {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "搜索到的打印机处于'未连接状态'.", "log_print_ui_printermanager");
                                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                        }
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功(gAPPCurrentUsePrinterConnectStatus:true", "log_print_ui_printermanager");
                                    }else{//未搜索到打印机,1秒后重试一次
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未搜索到打印机.", "log_print_ui_printermanager");
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;

                                        Thread.sleep(1000);
                                        if (mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC)) {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已搜索打印机.", "log_print_ui_printermanager");
                                            if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "搜索到的打印机处于'已连接状态'.", "log_print_ui_printermanager");
                                                CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                            } else {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "搜索到的打印机处于'未连接状态'.", "log_print_ui_printermanager");
                                                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                            }
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功(gAPPCurrentUsePrinterConnectStatus:true", "log_print_ui_printermanager");
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接失败(gAPPCurrentUsePrinterConnectStatus:false", "log_print_ui_printermanager");
                                        }else{
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未搜索到打印机.", "log_print_ui_printermanager");
                                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接失败(gAPPCurrentUsePrinterConnectStatus:false", "log_print_ui_printermanager");
                                        }
                                    }
                                }
                                if(!mSearchingPrintDevicesBooleaan){
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gAPPCurrentUsePrinterConnectMode(0->WIFI_MODE/1->SOFT_AP_MODE):" + CommonVariables.gAPPCurrentUsePrinterConnectMode+", gAPPCurrentPrinterUseWiFiSSID:" + CommonVariables.gAPPCurrentPrinterUseWiFiSSID+", CommonVariables.gAPPCurrentUsePrinterName:" + CommonVariables.gAPPCurrentUsePrinterName+", CommonVariables.gAPPCurrentUsePrinterIPOrMAC:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC, "log_print_ui_printermanager");
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateUIHandler.sendEmptyMessage(0)，开始", "log_print_ui_printermanager");
                                    updateUIHandler.sendEmptyMessage(0);
                                }
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前正在使用的目标打印机 连接模式为:WIFI_MODE" + "，休眠5秒后再进行打印机连接状态检测.", "log_print_ui_printermanager");
                                Thread.sleep(5000);
                            } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC +", mIxteMexDevicesPresenter:" +String.valueOf(mIxteMexDevicesPresenter) + ", 打印机连接模式为:WIFI_DIRECT_MODE", "log_print_ui_printermanager");
                                Thread.sleep(30000);
                            }
                        } else {//APP与System连接的SSID不同
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(APP与System连接的SSID不同, 来自->" + CommonVariables.gAPPCurrentRunningUI + ")System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID, "log_print_ui_printermanager");
                            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC +", mIxteMexDevicesPresenter:" +String.valueOf(mIxteMexDevicesPresenter) + ", 打印机连接模式为:WIFI_DIRECT_MODE", "log_print_ui_printermanager");
                                Thread.sleep(30000);
                            } else {
                                // A different SSID always means the printer is marked not
                                // connected, for any mode other than Wi-Fi Direct. The status is
                                // then rechecked every 2 seconds.
                                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                if(!mSearchingPrintDevicesBooleaan) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateUIHandler.sendEmptyMessage(0)，开始", "log_print_ui_printermanager");
                                    updateUIHandler.sendEmptyMessage(0);
                                }
                                Thread.sleep(2000);
                            }
                        }
                    }
                }while(mLoop1);

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...", "log_print_ui_printermanager");
            }catch(Exception e){
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)Exit...", "log_print_ui_printermanager");
                e.printStackTrace();
            }
        }
    }

    //读取联系人及群组, 写入数据库
    public class ReadWriteContactsThread extends Thread {
        @Override
        public void run() {
            super.run();
            try{
                Contacts contacts = new Contacts();
                contacts.setHelper(myCustomDBHelp);
                contacts.setSQL(mySQL);
                // If reading contacts throws, groups are not read either.
                contacts.readWriteContactsInDB(MainActivity.this);
                contacts.readWriteGroupInDB(MainActivity.this);
            }catch(Exception e){
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
            }
        }
    }

    //打开Wi-Fi(最多等待10秒), 然后搜索SOFT_AP模式的打印机
    public class searchSoftAPPrinterDevicesThread extends Thread {
        @Override
        public void run() {
            super.run();
            try{
                PTWifiManager manager = new PTWifiManager(getApplicationContext());
                manager.openDeviceWIFI();
                waitForWifiEnabled: {
                    try{
                        int mWaitCount = 0;
                        do{
                            Thread.sleep(1000L);
                            manager.getWifiState();
                            mWaitCount++;
                            // The values 0 to 3 are the Android WifiManager states: disabling,
                            // disabled, enabling and enabled.
                            if (CommonVariables.gWifiManager.getWifiState() == 0) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==0，Wifi正在关闭");
                            } else if (CommonVariables.gWifiManager.getWifiState() == 1) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==1，Wifi已经关闭");
                            } else if (CommonVariables.gWifiManager.getWifiState() == 2) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2，Wifi正在开启");
                            } else if (CommonVariables.gWifiManager.getWifiState() == 3) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==3，Wifi已经开启");
                                // This labeled break is the only way to reach the search below.
                                // Running out of polls, or any exception while waiting, returns
                                // first.
                                break waitForWifiEnabled;
                            }
                        }while(mWaitCount < 10);
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call showAlertDialogHandler.sendEmptyMessage(0)，开始");
                        return;
                    }catch(Exception e){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                        e.printStackTrace();
                        return;
                    }
                }
                // Searching needs a known printer name. A null mIxteMexDevicesPresenter
                // throws here, and the exception is only printed.
                if (CommonVariables.gAPPCurrentUsePrinterName != null) {
                    mIxteMexDevicesPresenter.getSoftAPPrinterStatus(CommonVariables.gAPPCurrentUsePrinterName);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System当前SSID:" + CommonVariables.gSystemCurrentSSID);
                    mIxteMexDevicesPresenter.searchWifiPrinterDevices();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
}
