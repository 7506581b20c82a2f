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

public class ActivityFuncFax extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {

    private boolean mSearchingPrintDevicesBooleaan = false;
    private boolean ixteMexDevicesBoolean = true;
    public boolean isUpdatePrinterStatusThreadOpen = false;

    private CountDownTimer timer;               // 定时器对象。

    /**
     * This thread turns Wi-Fi on and waits up to about 8 seconds for state 3. It then runs the
     * Bonjour search when required, followed by the soft-AP search, and refreshes the UI.
     */
    public class ixteMexDevicesThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                PTWifiManager wifiManager = new PTWifiManager(getApplicationContext());
                wifiManager.openDeviceWIFI();

                // 等待到"mWifiManager.getWifiState()==3"(Wifi已开启)为止，最多等待8秒钟。
                try {
                    // The counter i counts one-second polls. The state 3 check comes before the i
                    // >= 8 check, so Wi-Fi that comes up on the eighth poll still proceeds to the
                    // search.
                    int i=0;
                    while(true){
                        Thread.sleep(1000);// 睡眠1秒，然后再查询当前Wifi的状态。
                        wifiManager.getWifiState();
                        i++;

                        if(CommonVariables.gWifiManager.getWifiState() == 0){
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==0，Wifi正在关闭");
                        }
                        else if(CommonVariables.gWifiManager.getWifiState() == 1){
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==1，Wifi已经关闭");
                        }
                        else if(CommonVariables.gWifiManager.getWifiState() == 2){
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2，Wifi正在开启");
                        }
                        else if(CommonVariables.gWifiManager.getWifiState() == 3){
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==3，Wifi已经开启");
                            //表示Wifi已经打开了，可以退出while循环了。
                            break;
                        }
                        // 如果第8秒后，还是没有达到mWifiManager.getWifiState()==3的状态，退出循环，并关闭打印机设备搜索对话框.
                        if(i >= 8){
                            // 直接退出循环.
                            mSearchingPrintDevicesBooleaan = false;
                            // 触发Handler更新UI.
                            showAlertDialogHandler.sendEmptyMessage(0);

                            // 如果是因为Wifi没有被打开而退出的循环,直接结束本线程.
                            if(CommonVariables.gWifiManager.getWifiState() == 1){
                                // 清除Wifi开启的计数器.
                                CommonVariables.gSearchingPrintDevicesCount = 0;
                                if(timer != null){
                                    // 先把已定义的旧的timer清楚掉
                                    timer.cancel();
                                    timer = null;
                                }
                                // 让开启WIFI的进度画面自然消失.
                                CommonVariables.gSearchingPrintTime = 11000L;
                            }
                            // After eight polls without Wi-Fi on, the thread ends here in every
                            // Wi-Fi state and no search runs. The timer and counter are reset only
                            // when the state is 1.
                            return;
                        }
                    }
                } catch (Exception e) {
                    // An interrupt during the one-second sleep also lands here and ends the thread
                    // before any search. The flags are left as they were.
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                    e.printStackTrace();
                    return;
                }

                // 执行打印机设备搜索.
                IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());

                // 判断当前是否需要启动搜索Bonjour打印机设备.
                if(IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices() == true){
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System当前SSID:" + CommonVariables.gSystemCurrentSSID + ", 需要启动搜索Bonjour打印机设备");
                    // 执行搜索Bonjour打印机设备.
                    mIxteMexDevicesPresenter.searchBonjourPrinterDevices();
                }

                // 执行搜索Wifi打印机设备.
                mIxteMexDevicesPresenter.searchSoftAPPrinterDevices();

                // 标记打印机设备搜索已结束.
                ixteMexDevicesBoolean = false;

                while(ixteMexDevicesBoolean){
                    // 防止该函数的搜索打印机操作未结束,而执行下面的打印机设备列表更新操作.
                }

                // 判断是否可以更新搜索Wifi打印机设备UI控件.
                if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null) == true){

                    // This flag is cleared only when ActivityPrinterList may be updated. While it
                    // stays true, the status thread sends no UI updates.
                    mSearchingPrintDevicesBooleaan = false;

                    // 清除Wifi开启的计数器.
                    CommonVariables.gSearchingPrintDevicesCount = 0;

                    // 搜索结束,更新UI界面.
                    updateUIHandler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //用于停止文档加载检测线程
    private boolean mCancelStandardDocLoading = false;

    /**
     * This thread polls the current printer's connection status while the fax screen is showing.
     * The interval depends on the mode: 30 s for Wi-Fi Direct, 5 s for mode 1, 3 s for mode 0, and
     * 2 s on an SSID mismatch.
     */
    public class updateAPPCurrentUsePrinterConnectStatus extends Thread{

        @Override
        public void run() {
            super.run();

            try{
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
                boolean isReturn = false;

                // Callers read this flag to tell whether a status thread is already running.
                isUpdatePrinterStatusThreadOpen = true;

                while(true){
                    // 判断当前屏幕的UI是否为Fax
                    if(CommonVariables.gAPPCurrentRunningUI != "ActivityFuncFax"){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "退出来自->ActivityFuncFax 的'更新打印机连接状态(updateAPPCurrentUsePrinterConnectStatus)'线程");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
                        isUpdatePrinterStatusThreadOpen = false;
                        isReturn = true;
                    }
                    // 判断USB打印机
                    else if(CommonVariables.gUSBPrintUsingStates){
                        isUpdatePrinterStatusThreadOpen = false;
                        isReturn = true;
                    }
                    else{

                        // wifi打印机连接状态.
                        CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID.replace('\"', ' ').trim();

                        // Wi-Fi Direct (mode 2) is checked before any SSID match, so in that mode
                        // the status is never changed here and the thread only waits 30 seconds.
                        // The SSID was stripped of double quotes above, so the contains test
                        // compares bare names.
                        if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 2){
                            // WFD模式下视为保持连接,只进行等待.
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", 打印机连接模式为:WIFI_DIRECT_MODE");

                            // 设置线程等待.
                            Thread.sleep(30000);

                        }else if(CommonVariables.gAPPCurrentSSID != null && CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID)){
                            // 非WFD模式的下，判断当前打印机的连接状态是否准确.
                            if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 1){
                                // The comparison ignores case and matches only "COMPLETED". Any
                                // other connection state, including one still in progress, marks
                                // the printer as disconnected.
                                if(CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())){
                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                }else{
                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                }

                                // 判断是否可以更新搜索Wifi打印机设备UI控件.
                                if(mSearchingPrintDevicesBooleaan == false){
                                    // 可以更新搜索打印机设备UI界面.
                                    updateUIHandler.sendEmptyMessage(0);
                                }

                                // 设置线程等待.
                                Thread.sleep(5000);

                            }else if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 0){
                                // In mode 0 the printer is probed directly at
                                // gAPPCurrentUsePrinterIPOrMAC, using a new presenter each cycle.
                                // If the address is null or empty, the status keeps its last
                                // value, but the UI is still told to refresh.
                                IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());

                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", mIxteMexDevicesPresenter:" + mIxteMexDevicesPresenter);
                                if(CommonVariables.gAPPCurrentUsePrinterIPOrMAC != null && CommonVariables.gAPPCurrentUsePrinterIPOrMAC.length() > 0 ){
                                    if(mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC) == true){
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功(gAPPCurrentUsePrinterConnectStatus:" + CommonVariables.gAPPCurrentUsePrinterConnectStatus);
                                    }else{
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:已断开连接(gAPPCurrentUsePrinterConnectStatus:" + CommonVariables.gAPPCurrentUsePrinterConnectStatus);
                                    }
                                }

                                // 判断是否可以更新搜索Wifi打印机设备UI控件.
                                if(mSearchingPrintDevicesBooleaan == false){
                                    // 可以更新搜索打印机设备UI界面.
                                    updateUIHandler.sendEmptyMessage(0);
                                }

                                // 设置线程等待.
                                Thread.sleep(3000);
                            }
                        }else{
                            // When the system SSID does not contain the app's SSID, or the app
                            // SSID is null, every mode except Wi-Fi Direct is marked disconnected
                            // and rechecked after 2 seconds.
                            if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 2){
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机IP:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC + ", 打印机连接模式为:WIFI_DIRECT_MODE");
                                // 设置线程等待.
                                Thread.sleep(30000);
                            }else{
                                // 打印机断开连接.
                                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;

                                // 判断是否可以更新搜索Wifi打印机设备UI控件.
                                if(mSearchingPrintDevicesBooleaan == false){
                                    // 可以更新搜索打印机设备UI界面.
                                    updateUIHandler.sendEmptyMessage(0);
                                }

                                // 设置线程等待.
                                Thread.sleep(2000);
                            }
                        }
                    }

                    // The exit branches set isReturn without sleeping, so leaving the fax screen
                    // or switching to USB printing stops the thread at once.
                    if(isReturn == true)
                        break;
                }

            }catch (Exception ex){
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                ex.printStackTrace();
            }
        }

    }

    /**
     * This thread runs until the document has loaded, then queues message 5 before message 2
     * exactly once. Setting mCancelStandardDocLoading from outside also stops it.
     */
    private class CheckDocLoadingThread extends Thread {
        @Override
        public void run() {
            super.run();

            try {

                while(mCancelStandardDocLoading == false) {
                    if(CommonVariables.gIsDocumentLoadingDone == true) {
                        mCancelStandardDocLoading = true;
                        // 通知主线程文档已加载完成
                        handler.sendEmptyMessage(5);
                        handler.sendEmptyMessage(2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private handler handler = new handler();

    public ShowAlertDialogHandler showAlertDialogHandler = new ShowAlertDialogHandler();

    public UpdateUIHandler updateUIHandler = new UpdateUIHandler();
}
