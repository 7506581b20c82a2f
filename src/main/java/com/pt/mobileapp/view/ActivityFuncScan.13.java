package com.pt.mobileapp.view;
import android.net.wifi.WifiManager;
import android.os.CountDownTimer;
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

public class ActivityFuncScan extends AppCompatActivity implements IMainActivity {

    public UpdateUIHandler updateUIHandler;     //更新UI界面的Handler
    public ShowAlertDialogHandler showAlertDialogHandler;     //显示AlertDialog界面的Handler
    /**
     * May be null. It is set to null after cancelling so it is not cancelled twice.
     */
    private CountDownTimer timer;                                   //记录搜索打印机设备剩余时间的定时器

    private boolean ixteMexDevicesBoolean=false;              //记录搜索打印设备的线程是否结束
    /**
     * Read by the status thread, which skips UI refreshes while this is true.
     */
    private boolean mSearchingPrintDevicesBooleaan=false;           //整个搜索打印设备线程是否结束标志位：true---未结束  false---结束
    public boolean isUpdatePrinterStatusThreadOpen=false;         //定位'更新当前打印机连接状态'线程是否处在开启状态

    /**
     * Polls the current printer's connection and sets
     * CommonVariables.gAPPCurrentUsePrinterConnectStatus. It runs until the running UI is no
     * longer ActivityFuncScan or USB printing starts. The wait between passes depends on the mode:
     * 30 s for mode 2, 5 s for mode 1 and 3 s for mode 0. It is 2 s when the system SSID does not
     * match the app's.
     */
    public class updateAPPCurrentUsePrinterConnectStatus extends Thread{
        @Override
        public void run() {
            super.run();
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
                // Cleared again on both normal exits. An exception caught below, including an
                // interrupt during sleep, ends the thread with this flag still true.
                isUpdatePrinterStatusThreadOpen=true;
                boolean isExitThread=false;

                do{
                    //如果当前活动Activity不是ActivityFuncScan，则退出线程
                    if(CommonVariables.gAPPCurrentRunningUI!="ActivityFuncScan"){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "退出来自->MainActivity 的'更新打印机连接状态(updateAPPCurrentUsePrinterConnectStatus)'线程");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
                        isUpdatePrinterStatusThreadOpen=false;
                        isExitThread=true;
                    }
                    else{
                        if(CommonVariables.gUSBPrintUsingStates==false){
                            //如果APP当前没有处于USB打印中
                            if(CommonVariables.gUSBPrintUsingStates==false){
                                // gSystemCurrentSSID must be non-null here, or the thread ends
                                // through the catch below.
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(过滤前)System当前连接的SSID:"+CommonVariables.gSystemCurrentSSID+"(size:"+CommonVariables.gSystemCurrentSSID.length()+")");
                                // Android reports the SSID wrapped in double quotes. Each quote
                                // becomes a space and the ends are trimmed, so "MyAP" with its
                                // quotes becomes MyAP. The cleaned value is written back to the
                                // shared global, so later readers see it as well.
                                CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID.replace('\"',' ').trim();
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(过滤后)System当前连接的SSID:"+CommonVariables.gSystemCurrentSSID+"(size:"+CommonVariables.gSystemCurrentSSID.length()+")");

                                //打印机连接为：WIFI_DIRECT_MODE
                                if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 2){
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"打印机IP:"+CommonVariables.gAPPCurrentUsePrinterIPOrMAC+", "+"打印机连接模式为:WIFI_DIRECT_MODE");
                                    //设置为30秒查一次，目的是为了监测WIFI DIRECT连接是否断开而显示提示对话框提示
                                    Thread.sleep(30000);
                                }
                                else if(CommonVariables.gAPPCurrentSSID!=null && CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID)){

                                    //打印机连接模式为：软AP模式
                                    if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 1){
                                        // Compared case-insensitively against the supplicant state
                                        // name COMPLETED. gSystemCurrentSSIDConnectState must be
                                        // non-null.
                                        if(CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())){
                                            CommonVariables.gAPPCurrentUsePrinterConnectStatus=true;
                                        }
                                        else{
                                            CommonVariables.gAPPCurrentUsePrinterConnectStatus=false;
                                        }

                                        //如果当前正在搜索打印机线程，则不更新UI以免花屏
                                        if(mSearchingPrintDevicesBooleaan==false){
                                            // updateUIHandler must be assigned before this thread
                                            // starts.
                                            updateUIHandler.sendEmptyMessage(0);
                                        }

                                        //设置为5秒查一次
                                        Thread.sleep(5000);
                                    }
                                    //打印机连接模式为：WIFI_MODE
                                    else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0){
                                        //创建一个搜索打印设备类的实例
                                        IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"打印机IP:"+CommonVariables.gAPPCurrentUsePrinterIPOrMAC+", "+"mIxteMexDevicesPresenter:"+mIxteMexDevicesPresenter);
                                        // With a null or empty IP no probe is made, and the status
                                        // keeps its previous value.
                                        if(CommonVariables.gAPPCurrentUsePrinterIPOrMAC!=null && CommonVariables.gAPPCurrentUsePrinterIPOrMAC.length()>0){
                                            // Connected only when the printer answers and the
                                            // system Wi-Fi association is COMPLETED.
                                            if(mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC)){
                                                if(CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())){
                                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus=true;
                                                }
                                                else{
                                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus=false;
                                                }
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"打印机连接状态:"+"连接成功"+"(gAPPCurrentUsePrinterConnectStatus:true");
                                            }
                                            else{
                                                CommonVariables.gAPPCurrentUsePrinterConnectStatus=false;
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"打印机连接状态:"+"连接成功"+"(gAPPCurrentUsePrinterConnectStatus:false");
                                            }
                                        }

                                        //如果当前正在搜索打印机线程，则不更新UI以免花屏
                                        if(mSearchingPrintDevicesBooleaan==false){
                                            updateUIHandler.sendEmptyMessage(0);
                                        }

                                        //设置为3秒查一次
                                        Thread.sleep(3000);
                                    }
                                    //打印机连接模式为：WIFI_DIRECT_MODE
                                    else if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 2){
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"打印机IP:"+CommonVariables.gAPPCurrentUsePrinterIPOrMAC+", "+"打印机连接模式为:WIFI_DIRECT_MODE");
                                        //设置为30秒查一次，目的是为了监测WIFI DIRECT连接是否断开而显示提示对话框提示
                                        Thread.sleep(30000);
                                    }
                                }
                                else{
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(APP与System连接的SSID不同, 来自->"+CommonVariables.gAPPCurrentRunningUI+")System当前连接的SSID:"+CommonVariables.gSystemCurrentSSID+", APP当前连接的SSID:"+CommonVariables.gAPPCurrentSSID);
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"打印机IP:"+CommonVariables.gAPPCurrentUsePrinterIPOrMAC+", "+"打印机连接模式为(WIFI_MODE =0、SOFT_AP_MODE =1、WIFI_DIRECT_MODE =3):"+CommonVariables.gAPPCurrentUsePrinterConnectMode);
                                    //打印机连接模式为：WIFI_DIRECT_MODE
                                    if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 2){
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"打印机连接模式为:WIFI_DIRECT_MODE");
                                        //设置为30秒查一次，目的是为了监测WIFI DIRECT连接是否断开而显示提示对话框提示
                                        Thread.sleep(30000);
                                    }
                                    else{
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"打印机连接模式为:非WIFI_DIRECT_MODE");
                                        // An SSID mismatch marks the printer disconnected in every
                                        // mode except 2, which keeps its status and only waits.
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus=false;
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"打印机连接状态:"+"连接已断开"+"(gAPPCurrentUsePrinterConnectStatus:false");
                                        //如果当前正在搜索打印机线程，则不更新UI以免花屏
                                        if(mSearchingPrintDevicesBooleaan==false){
                                            updateUIHandler.sendEmptyMessage(0);
                                        }

                                        //设置为2秒查一次
                                        Thread.sleep(2000);
                                    }
                                }

                            }
                        }
                        else{
                            //USB打印中
                            isUpdatePrinterStatusThreadOpen=false;
                            // USB printing stops the polling, and nothing here restarts the loop.
                            isExitThread=true;
                        }
                    }

                    if(isExitThread==true)
                        break;
                }while(true);
            }
            catch (Exception e) {
                // Thread.sleep throws InterruptedException when the thread is interrupted. That
                // also lands here and ends the loop.
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                e.printStackTrace();
            }
        }
    }

    /**
     * 线程类: ixteMexDevicesThread
     * 功能: 搜索打印机设备的线程
     */
    public class ixteMexDevicesThread extends Thread{
        @Override
        public void run() {
            super.run();

            try{
                int mSystemSearchCount=0;
                boolean isWifiEnabled=false;
                //创建一个WIFI管理类的实例
                PTWifiManager mWifiManager= new PTWifiManager(getApplicationContext());
                //打开系统WIFI，目的是为后面检测已连接的SSID做准备
                mWifiManager.openDeviceWIFI();
                try{
                    do{
                        //暂停1秒钟
                        Thread.sleep(1000);
                        //获取WIFI当前的状态
                        mWifiManager.getWifiState();
                        mSystemSearchCount++;
                        //WIFI正在关闭
                        if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==0，Wifi正在关闭");
                        }
                        //WIFI已经关闭
                        else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==1，Wifi已经关闭");
                        }
                        //WIFI正在开启
                        else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==2，Wifi正在开启");
                        }
                        //WIFI已经开启
                        else if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED)
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"mWifiManager.getWifiState()==3，Wifi已经开启");
                            isWifiEnabled=true;
                            break;
                        }
                        // One check per second for 8 passes, so Wi-Fi gets about 8 s to come up
                        // before the search is abandoned.
                        if(mSystemSearchCount>=8)
                            break;
                    }while(true);

                    //WIFI未能开启，提示后结束搜索
                    if(!isWifiEnabled){
                        // The searching flag is cleared first so the status thread resumes UI
                        // refreshes.
                        mSearchingPrintDevicesBooleaan=false;
                        showAlertDialogHandler.sendEmptyMessage(0);
                        // Only a fully disabled Wi-Fi resets the count, stops the countdown and
                        // restores gSearchingPrintTime to 11000 ms. A state still disabling or
                        // enabling leaves them as they are.
                        if (CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
                            CommonVariables.gSearchingPrintDevicesCount=0;
                            if(timer!=null){
                                timer.cancel();
                                timer=null;
                            }
                            CommonVariables.gSearchingPrintTime=11000L;
                        }
                        return;
                    }
                }catch (Exception e){
                    // An exception here returns without clearing mSearchingPrintDevicesBooleaan.
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
                    e.printStackTrace();
                    return;
                }
                {
                    //创建一个搜索打印设备类的实例
                    IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(getApplicationContext());

                    //检测是否需要开启搜索Bonjour打印机设备，如果是则搜索Bonjour打印机设备
                    if(IxteMexUtilityPresenter.checkWheterStartUpBonjourIxteMexDevices()){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"System当前SSID:" + CommonVariables.gSystemCurrentSSID + ", 需要启动搜索Bonjour打印机设备");
                        mIxteMexDevicesPresenter.searchBonjourPrinterDevices();
                    }

                    //搜索软AP打印机设备
                    mIxteMexDevicesPresenter.searchSoftAPPrinterDevices();
                    ixteMexDevicesBoolean=false;
                    while (ixteMexDevicesBoolean == true) {

                    }
                    // Flags are cleared and the UI refreshed only when checkAllowAccessExpectUI
                    // returns true for ActivityPrinterList. Otherwise
                    // mSearchingPrintDevicesBooleaan keeps its value.
                    if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null) == true) {
                        mSearchingPrintDevicesBooleaan=false;
                        CommonVariables.gSearchingPrintDevicesCount=0;
                        updateUIHandler.sendEmptyMessage(0);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    class inputFolderNameValueTextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
