package com.pt.mobileapp.view;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexUtilityPresenter;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;
import com.pt.mobileapp.presenter.wifidirect.WiFiDirect;

/**
 * Receives callbacks from every tab fragment, from tab selection, and from Wi-Fi P2P peer-list and
 * connection-info events.
 */
public class MainActivity extends AppCompatActivity implements TabbarFragmentPrint.OnFragmentInteractionListener, TabbarFragmentScan.OnFragmentInteractionListener,
        TabbarFragmentFax.OnFragmentInteractionListener, TabbarFragmentMore.OnFragmentInteractionListener, TabbarFragmentPrintDocument.OnFragmentInteractionListener,
        TabbarFragmentPrintAlbum.OnFragmentInteractionListener, TabbarFragmentPrintNewAlbum.OnFragmentInteractionListener, TabbarFragmentPrintWebsite.OnFragmentInteractionListener,
        TabbarFragmentPrintCamera.OnFragmentInteractionListener, OnTabSelectListener, IMainActivity, WifiP2pManager.PeerListListener, WifiP2pManager.ConnectionInfoListener {
    private CountDownTimer timer;
    private boolean mSearchingPrintDevicesBooleaan = false;
    private boolean ixteMexDevicesBoolean = true, isJump;
    public UpdateUIHandler updateUIHandler;

    /**
     * Turns Wi-Fi on, waits for it to be enabled, starts the printer searches, then may ask
     * updateUIHandler to switch screens.
     */
    public class ixteMexDevicesThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                PTWifiManager PTWifiManager = new PTWifiManager(getApplicationContext());
                PTWifiManager.openDeviceWIFI();
                int twiCount = 0;
                // Set once Wi-Fi reports the enabled state within the wait loop
                boolean wifiOpened = false;
                try {
                    // Polls once a second, at most 8 times (about 8 s), and stops early on state
                    // 3. States 0 to 3 are the WifiManager disabling, disabled, enabling and
                    // enabled values.
                    do {
                        Thread.sleep(1000);
                        PTWifiManager.getWifiState();
                        twiCount += 1;
                        if (CommonVariables.gWifiManager.getWifiState() == 0) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==0，Wifi正在关闭");
                        } else if (CommonVariables.gWifiManager.getWifiState() == 1) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==1，Wifi已经关闭");
                        } else if (CommonVariables.gWifiManager.getWifiState() == 2) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2，Wifi正在开启");
                        } else if (CommonVariables.gWifiManager.getWifiState() == 3) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==3，Wifi已经开启");
                            wifiOpened = true;
                            break;
                        }
                    } while (twiCount < 8);
                    // Wi-Fi never reached enabled, so the thread ends without searching. The
                    // search count, timer and 11000 search time are reset only when Wi-Fi is fully
                    // disabled.
                    if (!wifiOpened) {
                        mSearchingPrintDevicesBooleaan = false;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call showAlertDialogHandler.sendEmptyMessage(0)，开始");
                        if (CommonVariables.gWifiManager.getWifiState() == 1) {
                            CommonVariables.gSearchingPrintDevicesCount = 0;

                            // Cleared after cancelling so the field never holds a finished timer.
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            CommonVariables.gSearchingPrintTime = 11000;
                        }
                        return;
                    }
                } catch (Exception e) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                    e.printStackTrace();
                    return;
                }
                // 启动搜索打印机
                IxteMexDevicesPresenter IxteMexDevices = new IxteMexDevicesPresenter(getApplicationContext());
                // The Bonjour search runs only when this check passes; the soft-AP search below
                // always runs.
                if (IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices()) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System当前SSID:" + CommonVariables.gSystemCurrentSSID + ", 需要启动搜索Bonjour打印机设备");
                    IxteMexDevices.searchBonjourPrinterDevices();
                }
                IxteMexDevices.searchSoftAPPrinterDevices();
                ixteMexDevicesBoolean = false;
                while (ixteMexDevicesBoolean) ;

                isJump = false;
                // Switches screens only when the app is in the foreground and the current activity
                // allows "ActivityPrinterList".
                if (!CommonFunction.isBackground(MainActivity.this)) {
                    // 判断是那个Activity
                    boolean UIConfirmFlag = CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null);
                    if (UIConfirmFlag == true) {
                        mSearchingPrintDevicesBooleaan = false;
                        CommonVariables.gSearchingPrintDevicesCount = 0;
                        isJump = true;
                        // 即使System当前SSID是printerSoftAP名称也Jump到
                        boolean System_CurrentSSID_isPrinterSoftAP_Boolean = CommonVariables.gSystemCurrentSSIDisPrinterSoftAP;
                        // Jump到
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateUIHandler.sendEmptyMessage(0)");
                        // Message 0 is handled on the handler's own thread, not this worker
                        // thread.
                        updateUIHandler.sendEmptyMessage(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Keeps the global SSID, connection state and soft-AP flag current. It never pauses except in
     * the printer-SSID branch, and any exception ends the loop for good.
     */
    private class getCurrentSSIDThread extends Thread {
        public void run() {
            super.run();
            try {
                while (true) {
                    com.pt.mobileapp.presenter.wifiManager.PTWifiManager PTWifiManager = new com.pt.mobileapp.presenter.wifiManager.PTWifiManager(MainActivity.this);
                    CommonVariables.gSystemCurrentSSID = PTWifiManager.getSSID();
                    CommonVariables.gSystemCurrentSSIDConnectState = PTWifiManager.getWifiInfo().getSupplicantState().toString();
                    // 容错处理，ssid是双引号包括的
                    if (CommonVariables.gSystemCurrentSSID.indexOf('"') == 0) {
                        CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID.substring(1, CommonVariables.gSystemCurrentSSID.length() - 1);
                    }
                    if (CommonVariables.gSystemCurrentSSID.indexOf('"') == 0) {
                        CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID.substring(1, CommonVariables.gSystemCurrentSSID.length() - 1);
                    }
                    // 判断
                    if (CommonVariables.gSystemCurrentSSID == "" || CommonVariables.gSystemCurrentSSID.equals("")
                            || CommonVariables.gSystemCurrentSSID.contains("unknown ssid") || CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")) {
                        CommonVariables.gSystemCurrentSSIDisPrinterSoftAP = true;
                    } else if (CommonVariables.gSystemCurrentSSID.toUpperCase().contains("AURORA-AP-") || CommonVariables.gSystemCurrentSSID.toUpperCase().contains("DIRECT-")) {
                        CommonVariables.gSystemCurrentSSIDisPrinterSoftAP = true;
                        Thread.sleep(2000);
                    } else {
                        CommonVariables.gSystemCurrentSSIDisPrinterSoftAP = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
        }
    }

    /**
     * For what 0 it only logs when Wi-Fi Direct is not connected. For what 1 it opens the connect
     * dialog, and a failure there is logged rather than thrown.
     */
    public class ConnectShowHandler extends Handler {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (WiFiDirect.connectDirectStatus != true) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 0)End...");
                    }
                    break;
                case 1:
                    try {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 1)End...");
                        connectWifiDirectDialog();

                    } catch (Exception e) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                        e.printStackTrace();
                    }
                    break;


            }


        }
    }
}
