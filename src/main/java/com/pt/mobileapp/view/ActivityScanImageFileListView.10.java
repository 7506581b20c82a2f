package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexUtilityPresenter;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;
import java.lang.ref.WeakReference;

public class ActivityScanImageFileListView extends AppCompatActivity implements IMainActivity {
    private boolean mSearchingPrintDevicesBooleaan = false;
    private boolean ixteMexDevicesBoolean = true;
    private CountDownTimer timer;

    public boolean isUpdatePrinterStatusThreadOpen = false;//定时轮询线程是否开启

    public class HanderNew extends Handler {

        AlertDialog.Builder builder4;
        AlertDialog dialog4;

    }

    //更新APP当前使用打印机连接状态
    public class updateAPPCurrentUsePrinterConnectStatus extends Thread {
        /**
         * Polls the current printer's connection state while this screen is the one recorded as
         * running. The sleep between checks depends on the connect mode.
         */
        public void run() {
            super.run();
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
                // Marks the poller as running. It is cleared on the exits for a changed screen and
                // for USB printing.
                isUpdatePrinterStatusThreadOpen = true;
                boolean exitFlag = true;//是否继续轮询
                do {

                    // The string check is by reference. When it fails, the exit flag is cleared
                    // and continue jumps to the while test, so the loop ends after logging,
                    // without sleeping again.
                    if (CommonVariables.gAPPCurrentRunningUI != "ActivityScanImageFileListView") {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "退出来自->MainActivity 的'更新打印机连接状态(updateAPPCurrentUsePrinterConnectStatus)'线程");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
                        exitFlag = false;
                        isUpdatePrinterStatusThreadOpen = false;
                        continue;
                    }

                    // While USB printing is in use this poller stops, and the open flag is cleared
                    // so it can be started again later.
                    if (CommonVariables.gUSBPrintUsingStates) {
                        isUpdatePrinterStatusThreadOpen = false;
                        break;
                    }

                    if (CommonVariables.gSystemCurrentSSID != null && CommonVariables.gSystemCurrentSSID.length() > 0) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤前)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + "(size:" + CommonVariables.gSystemCurrentSSID.length() + ")");
                        // Double quotes become spaces and the ends are trimmed, so "\"Lab\""
                        // becomes "Lab". A quote inside the name is left as an inner space.
                        CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID.replace('"', ' ').trim();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤后)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + "(size:" + CommonVariables.gSystemCurrentSSID.length() + ")");
                    }

                    // Mode 2 is logged as WIFI_DIRECT_MODE. The connect status is left untouched,
                    // and the next check comes after 30 s.
                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", 打印机连接模式为:WIFI_DIRECT_MODE");
                        Thread.sleep(30000);
                        continue;
                    }
                    // The match uses contains, not equals. An app SSID of "Lab" matches a system
                    // SSID of "Lab-5G", so a substring match counts as the same network.
                    if (CommonVariables.gAPPCurrentSSID == null || !CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID)) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(APP与System连接的SSID不同"+", 来自->"+CommonVariables.gAPPCurrentRunningUI+")APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);
                        if (CommonVariables.gSystemCurrentSSID != null && CommonVariables.gSystemCurrentSSID.length() > 0) {
                            PrintLogCat.printLogCat("System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID);
                        }
                        if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", 打印机连接模式为:WIFI_DIRECT_MODE");
                            Thread.sleep(30000);
                            continue;
                        } else {
                            // Any mode other than 2 is marked disconnected when the SSIDs differ.
                            // The next check comes after 2 s.
                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                        }
                        // The UI refresh is skipped while a printer search is running, so the
                        // search screen is not redrawn by this poller.
                        if (!mSearchingPrintDevicesBooleaan) {
                            updateUIHandler.sendEmptyMessage(0);
                        }

                        Thread.sleep(2000);//休眠2s
                    } else {
                        if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                            // The printer counts as connected in mode 1 only while the system
                            // connection state equals "COMPLETED", ignoring case. The next check
                            // comes after 5 s.
                            if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase()))
                                CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                            else
                                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;

                            if (!mSearchingPrintDevicesBooleaan) {
                                updateUIHandler.sendEmptyMessage(0);
                            }
                            Thread.sleep(5000);//休眠5s
                        } else {
                            // Mode 0 probes the printer by its stored IP or MAC. With no address
                            // stored, the status keeps its last value, but the UI is still
                            // refreshed and the next check comes after 3 s.
                            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {

                                IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", mIxteMexDevicesPresenter:" + mIxteMexDevicesPresenter);
                                if (CommonVariables.gAPPCurrentUsePrinterIPOrMAC != null && CommonVariables.gAPPCurrentUsePrinterIPOrMAC.length() > 0) {

                                    if (mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC)) {

                                        if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase()))
                                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                        else
                                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功(gAPPCurrentUsePrinterConnectStatus:" + true);
                                    } else {
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功(gAPPCurrentUsePrinterConnectStatus:" + false);
                                    }

                                }
                                if (!mSearchingPrintDevicesBooleaan) {
                                    updateUIHandler.sendEmptyMessage(0);
                                }
                                Thread.sleep(3000);//休眠3s
                            }
                        }
                    }


                } while (exitFlag);

            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                e.printStackTrace();
            }
        }
    }

    //搜索打印机设备线程
    public class ixteMexDevicesThread extends Thread {

        /**
         * Turns Wi-Fi on, waits for it to be enabled, then starts the printer searches.
         */
        public void run() {
            super.run();
            try {
                PTWifiManager mPTWifiManager = new PTWifiManager(getApplicationContext());
                mPTWifiManager.openDeviceWIFI();

                // Wait up to 8 seconds for Wi-Fi to be enabled; give up otherwise
                boolean wifiEnabled = false;
                try {
                    int i = 0;
                    do {
                        Thread.sleep(1000);
                        mPTWifiManager.getWifiState();
                        i++;
                        // Only state 3, logged as Wi-Fi enabled, ends the wait early. States 0 to
                        // 2 just log and wait another second.
                        if (CommonVariables.gWifiManager.getWifiState() == 0) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==0，Wifi正在关闭");
                        } else if (CommonVariables.gWifiManager.getWifiState() == 1) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==1，Wifi已经关闭");
                        } else if (CommonVariables.gWifiManager.getWifiState() == 2) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2，Wifi正在开启");
                        } else if (CommonVariables.gWifiManager.getWifiState() == 3) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==3，Wifi已经开启");
                            wifiEnabled = true;
                            break;
                        }


                    } while (i < 8);

                    // If state 3 was never seen within the 8 tries, the search is marked finished
                    // and the alert is shown. If Wi-Fi is off (state 1), the search count and
                    // countdown timer are also reset, and the search time becomes 11 * 1000 =
                    // 11000 ms.
                    if (!wifiEnabled) {
                        mSearchingPrintDevicesBooleaan = false;
                        showAlertDialogHandler.sendEmptyMessage(0);
                        if (CommonVariables.gWifiManager.getWifiState() == 1) {
                            CommonVariables.gSearchingPrintDevicesCount = 0;
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            CommonVariables.gSearchingPrintTime = 11 * 1000;
                        }
                        return;
                    }
                } catch (Exception e) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                    e.printStackTrace();
                    return;
                }

                IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());
                // The Bonjour search runs only when this check passes. The soft-AP search below
                // always runs.
                if (IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices()) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System当前SSID:" + CommonVariables.gSystemCurrentSSID + ", 需要启动搜索Bonjour打印机设备");
                    mIxteMexDevicesPresenter.searchBonjourPrinterDevices();
                }

                mIxteMexDevicesPresenter.searchSoftAPPrinterDevices();

                ixteMexDevicesBoolean = false;
                while (ixteMexDevicesBoolean) {
                }

                // The search is marked finished and the UI refreshed only when this UI check
                // passes. Otherwise the searching flag keeps its value.
                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                    mSearchingPrintDevicesBooleaan = false;
                    CommonVariables.gSearchingPrintDevicesCount = 0;
                    updateUIHandler.sendEmptyMessage(0);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep it alive.
     * Once it is collected, messages are dropped.
     */
    static class IncomingHandler extends Handler {
        private final WeakReference<ActivityScanImageFileListView> mService;

        IncomingHandler(ActivityScanImageFileListView mActivityScanImageFileListView) {
            mService = new WeakReference<ActivityScanImageFileListView>(mActivityScanImageFileListView);
        }

        @Override
        public void handleMessage(Message msg) {
            ActivityScanImageFileListView mActivityScanImageFileListView = mService.get();
            if (mActivityScanImageFileListView != null) {
                mActivityScanImageFileListView.handleMessage(msg);
            }
        }
    }




    class inputFolderNameValueTextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
