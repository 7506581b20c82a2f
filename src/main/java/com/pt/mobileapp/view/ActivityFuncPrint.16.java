package com.pt.mobileapp.view;

import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexUtilityPresenter;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;

public class ActivityFuncPrint extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate{
    public boolean isUpdatePrinterStatusThreadOpen=false;
    private CountDownTimer timer;
    /**
     * While true, the status poller does not push UI updates.
     */
    private boolean mSearchingPrintDevicesBooleaan =false;

    private boolean ixteMexDevicesBoolean =true;

    // Handler
    public ShowAlertDialogHandler showAlertDialogHandler=new ShowAlertDialogHandler();
    public UpdateUIHandler updateUIHandler=new UpdateUIHandler();
    /**
     * Receives the 2-second ticks from updatePageTotalThread.
     */
    private handler handler =new handler();

    // Thread

    public class updateAPPCurrentUsePrinterConnectStatus extends Thread{
        @Override
        public void run()
        {
            super.run();
            try
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...");
                // Set on entry so others can tell a status poller is running. Each normal exit
                // below clears it again.
                isUpdatePrinterStatusThreadOpen =true; /* 标志 - 当前线程为真(有线程运行) */
                // Runs until the current UI is no longer ActivityFuncPrint or USB printing is in
                // use. Each branch sleeps before the next pass, so the poll interval depends on
                // mode: 30 s for Wi-Fi Direct (mode 2), 5 s for mode 1, 3 s for manual mode 0 and
                // 2 s when the SSIDs differ.
                while(true)
                {
                    // 当前界面不是ActivityFuncPrint时退出线程
                    if(CommonVariables.gAPPCurrentRunningUI!="ActivityFuncPrint")
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"退出来自->MainActivity 的'更新打印机连接状态(updateAPPCurrentUsePrinterConnectStatus)'线程");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...");
                        isUpdatePrinterStatusThreadOpen =false;
                        break;
                    }

                    if(!CommonVariables.gUSBPrintUsingStates)
                    {
                        if(!CommonVariables.gUSBPrintUsingStates)
                        {
                            // ******************对当前连接WIFI SSID的过滤START******************
                            // 去掉System当前连接SSID中的引号
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤前)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + "(size:" + CommonVariables.gSystemCurrentSSID.length() + ")");
                            // Quote characters become spaces and the ends are trimmed, so
                            // "\"Home\"" becomes "Home". The shared global is rewritten in place.
                            // The SSID must be non-null here: the log line above reads its length,
                            // and a null throws and ends the thread through the catch.
                            CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID.replace('"', ' ').trim();
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(过滤后)System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + "(size:" + CommonVariables.gSystemCurrentSSID.length() + ")");
                            // ******************对当前连接WIFI SSID的过滤END******************

                            // *****************根据WIFI的状态来更新打印机连接状态start******************
                            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) { /* 打印机连接模式-WIFI_DIRECT直连 */
                                // 当前打印机连接模式为Wifi Direct, 不需要判断APPSSID与SystemSSID
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", 打印机连接模式为:WIFI_DIRECT_MODE");
                                // ----------------间隔一段时间进入下次循环判断---------------
                                // END WIFI_DIRECT_MODE
                                Thread.sleep(1000 * 30);
                                continue;
                            } else { /* 非WIFI_DIRECT连接模式 */
                                // Uses contains, not equals: the system SSID only has to include
                                // the app's SSID. A null app SSID counts as a mismatch.
                                if ((CommonVariables.gAPPCurrentSSID != null) && CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID)) /* 判断当前SSID与APPSSID是否相同 */ {
                                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                        // Case-insensitive match against "COMPLETED". Any other
                                        // supplicant state marks the printer as disconnected.
                                        if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) { /* 已连接 */
                                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                        }
                                        else {
                                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                        }

                                        // Update打印机状态
                                        if (!mSearchingPrintDevicesBooleaan) {
                                            updateUIHandler.sendEmptyMessage(0);
                                        }

                                        // ---------定义循环间隔时间------------
                                        Thread.sleep(5000);
                                        // ----------------间隔一段时间进入下次循环判断---------------
                                        continue;
                                    }

                                    // APP与System连接的SSID相同的情况下
                                    // 判断当前的打印机连接模式
                                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) /* 打印机连接模式为-手动配置 */ {
                                        // A fresh presenter is built on every pass (every 3 s),
                                        // using the application context rather than the activity.
                                        IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", mIxteMexDevicesPresenter:" + mIxteMexDevicesPresenter);
                                        // A null or empty IP/MAC skips the probe and keeps the
                                        // previous connect status, but the UI is still refreshed
                                        // below.
                                        if (CommonVariables.gAPPCurrentUsePrinterIPOrMAC != null && CommonVariables.gAPPCurrentUsePrinterIPOrMAC.length() > 0) {
                                            if (mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC)) {
                                                if (CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {  //已连接
                                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                                }
                                                else {
                                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                                }
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功" + "(gAPPCurrentUsePrinterConnectStatus:true");
                                            }
                                            else {
                                                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功" + "(gAPPCurrentUsePrinterConnectStatus:false");
                                            }
                                        }

                                        // update打印机设备连接状态
                                        if (!mSearchingPrintDevicesBooleaan) {
                                            updateUIHandler.sendEmptyMessage(0);
                                        }

                                        // ---------定义循环间隔时间------------
                                        Thread.sleep(1000 * 3);
                                    } /* END 手动配置 */
                                    // ----------------间隔一段时间进入下次循环判断---------------
                                    continue;
                                }

                                // APP与System连接的SSID不同
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(APP与System连接的SSID不同, 来自->" + CommonVariables.gAPPCurrentRunningUI + ")" + "System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);
                                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) /* 打印机连接模式为-WIFI_DIRECT直连 */{
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", 打印机连接模式为:WIFI_DIRECT_MODE");
                                    // ---------定义循环间隔时间------------
                                    Thread.sleep(1000 * 30);
                                    // ----------------间隔一段时间进入下次循环判断---------------
                                    continue;
                                } /* WIFI_DIRECT_MODE END */

                                // In any mode other than Wi-Fi Direct, differing SSIDs always mean
                                // disconnected.
                                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                if (!mSearchingPrintDevicesBooleaan) {
                                    updateUIHandler.sendEmptyMessage(0);
                                }

                                // ---------定义循环间隔时间------------
                                Thread.sleep(1000 * 2);
                                // ----------------间隔一段时间进入下次循环判断---------------
                                continue;
                            }
                            // *****************根据WIFI的状态来更新打印机连接状态end******************
                        }
                    }
                    else
                    {
                        // USB printing takes over, so this poller stops and clears its flag so it
                        // can be started again later.
                        isUpdatePrinterStatusThreadOpen = false;
                        break;
                    }
                }
            }
            catch (Exception e)
            {
                // Any exception, including an interrupt during a sleep, ends the thread here
                // without clearing isUpdatePrinterStatusThreadOpen.
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)Exit...");
                e.printStackTrace();
            }
        }
    }

    public class ixteMexDevicesThread extends Thread{
        @Override
        public void run()
        {
            super.run();
            try
            {
                // Turns Wi-Fi on, then polls its state once per second until it reports enabled.
                PTWifiManager ptWifiManager = new PTWifiManager(getApplicationContext());
                ptWifiManager.openDeviceWIFI();

                int searchWifiStateCount=0;
                try
                {
                    while(true)
                    {
                        Thread.sleep(1000);
                        ptWifiManager.getWifiState();
                        searchWifiStateCount++;

                        // WifiManager states: 0 disabling, 1 disabled, 2 enabling, 3 enabled. Only
                        // state 3 leaves the wait and goes on to the search.
                        if (CommonVariables.gWifiManager.getWifiState() == 0)
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==0，Wifi正在关闭");
                        }
                        else if (CommonVariables.gWifiManager.getWifiState() == 1)
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==1，Wifi已经关闭");
                        }
                        else if(CommonVariables.gWifiManager.getWifiState()==2)
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2，Wifi正在开启");
                        }
                        else if (CommonVariables.gWifiManager.getWifiState() == 3)
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==3，Wifi已经开启");
                            break;
                        }

                        // 等待Wifi开启超时
                        if(searchWifiStateCount==8)
                        {
                            // After 8 polls (about 8 s) without reaching state 3, the search gives
                            // up. The searching flag is cleared and the alert handler is notified.
                            mSearchingPrintDevicesBooleaan =false;
                            showAlertDialogHandler.sendEmptyMessage(0);

                            // Wifi已关闭, 停止搜索打印机
                            if(CommonVariables.gWifiManager.getWifiState()==1)
                            {
                                // Only when Wi-Fi ended up fully disabled are the search count,
                                // the countdown timer and gSearchingPrintTime (set back to 11000L)
                                // reset. In other states they keep their values.
                                CommonVariables.gSearchingPrintDevicesCount=0;
                                if(timer!=null)
                                {
                                    timer.cancel();
                                    timer=null;
                                }
                                CommonVariables.gSearchingPrintTime=11000L;
                            }
                            return;
                        }
                    }
                }
                catch (Exception e)
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
                    e.printStackTrace();
                    // A failure while waiting for Wi-Fi returns without clearing
                    // mSearchingPrintDevicesBooleaan, so the status poller keeps skipping UI
                    // refreshes.
                    return;
                }

                // The Bonjour search runs only when the utility check allows it. The SoftAP search
                // below always runs.
                IxteMexDevicesPresenter ixteMexDevicesPresenter=new IxteMexDevicesPresenter(getApplicationContext());
                // Bonjour打印机搜索启动条件检查
                if(IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices())
                {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"System当前SSID:"+CommonVariables.gSystemCurrentSSID
                            +", 需要启动搜索Bonjour打印机设备");
                    ixteMexDevicesPresenter.searchBonjourPrinterDevices();
                }

                // 搜索SoftAP打印机
                ixteMexDevicesPresenter.searchSoftAPPrinterDevices();

                ixteMexDevicesBoolean=false;
                while(true)
                {
                    if(!ixteMexDevicesBoolean)
                    {
                        break;
                    }
                }

                // 当前界面允许访问ActivityPrinterList时
                if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity,"ActivityPrinterList",null))
                {
                    // The search state is finished only when the printer list screen is reachable
                    // from the current activity. Otherwise the searching flag and count stay as
                    // they were.
                    SMControlManage(2);
                    mSearchingPrintDevicesBooleaan =false;
                    CommonVariables.gSearchingPrintDevicesCount=0;
                    // 更改打印机状态
                    updateUIHandler.sendEmptyMessage(0);
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    // 每2秒通知handler更新
    public class updatePageTotalThread extends Thread
    {
        @Override
        public void run() {
            super.run();
            try
            {
                while(true)
                {
                    // Sleeps before sending, so the first tick arrives 2 s after start. The loop
                    // never ends by itself; an interrupt exits through the catch.
                    Thread.sleep(1000*2);
                    handler.sendEmptyMessage(0);
                }

            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

}
