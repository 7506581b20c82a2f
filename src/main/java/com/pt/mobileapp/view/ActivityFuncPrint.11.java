package com.pt.mobileapp.view;

import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.utility.HttpUtil;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class ActivityFuncPrint extends AppCompatActivity implements IMainActivity,IPreviewDataUpdate {


    public static String TAG = "ActivityFuncPrint";

    TextView mGoOn;
    private EditText mWifiPass, mWifiSSID;
    ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();
    private boolean mCancelStandardDocLoading=false,needToWait=false,mConnectedWifiHasPassword;
    private String mWifiSSIDName="", passStr="";

    private IxteMexDevicesPresenter mIxteMexDevicesPresenter=null;

    public HanderNew wifiSettingHandler = new HanderNew();
    private handler handler = new handler();

    private void resetImagePathBeforeEdit(){
        // Each backup map must hold "imgPostion" as a decimal index and "ImagePath". Maps missing
        // either key are skipped. A non-numeric index throws NumberFormatException.
        if(beforeEditTempImagePath!=null && beforeEditTempImagePath.size()>=0){
            int index=-1;
            String path = null;
            int imgPositionIndex = beforeEditTempImagePath.size();
            for(int i=0; i<imgPositionIndex; i++){
                index = -1;
                path = null;
                Iterator iteratorMMap = beforeEditTempImagePath.get(i).entrySet().iterator();
                while(iteratorMMap.hasNext()) {
                    Map.Entry<String, String> entry = (Map.Entry<String, String>) iteratorMMap.next();
                    if(entry.getKey().equals("imgPostion")){
                        index = Integer.parseInt(entry.getValue());
                    }
                    if(entry.getKey().equals("ImagePath")){
                        path = entry.getValue();
                    }
                }
                // The same path goes into both the preview list and the job list at that index, so
                // both must hold at least index+1 entries. For example,
                // {"imgPostion":"2","ImagePath":p} puts p in slot 2 of each.
                if(index!=-1 && path!=null){
                    CommonVariables.gPrintFaxPreviewJobPath.set(index, path);

                    CommonVariables.gPrintFaxJobPath.set(index, path);
                }
            }
        }
    }

    private void initImageDegreeInfo(){
    }

    ArrayList<Map<String, String>> beforeEditTempImagePath=new ArrayList<Map<String, String>>();//用于编辑时备份图片，如果取消编辑，用来还原;
    class mPassTextTextChange implements TextWatcher {
        private boolean isChanged = false;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text changes that arrive before both fields exist are ignored.
            if (mWifiPass == null || mWifiSSID == null) {
                return;
            }
            // An empty password is allowed for open networks. Otherwise it needs at least 8
            // characters, and the SSID must not be empty. For example, "abc" disables the button,
            // while an empty password with an SSID enables it.
            if (mWifiPass.length() != 0 && mWifiPass.length() < 8) {
                mGoOn.setTextColor(getResources().getColor(R.color.pop_selected));
                mGoOn.setEnabled(false);
            } else if (mWifiSSID.length() > 0) {
                mGoOn.setEnabled(true);
                mGoOn.setTextColor(getResources().getColor(R.color.linkBlueColor));
            } else {
                mGoOn.setTextColor(getResources().getColor(R.color.pop_selected));
                mGoOn.setEnabled(false);
            }

        }
    }

    private class waitToLoadThread extends Thread{
        @Override
        public void run() {
            super.run();
            needToWait=true;
            // The flag is checked only after each 1500 ms sleep, so high-quality loading starts at
            // least 1500 ms after the cancel. Message 2 is sent even if needToWait is cleared
            // without a cancel.
            while(needToWait){
                try {
                    Thread.sleep(1500);
                    if(mCancelStandardDocLoading){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"等待标准渲染任务状态线程->已结束，启动高质量渲染任务.");
                        loadingHighQuality();
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"等待标准渲染任务状态线程");
            handler.sendEmptyMessage(2);
        }
    }

		/*
		 *bonjour线程
		 */
    public class updateBonjourStatusThread extends Thread{
        @Override
        public void run() {
            super.run();
            try {
                Thread.sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 搜索次数
            int mSearchNum=0;

            while (true) {
                // Searching happens only while the phone's current SSID, after filterString,
                // equals the network the user entered.
                if (mWifiSSIDName.equals(CommonFunction.filterString(CommonVariables.gWifiManager.getConnectionInfo().getSSID()))) {

                    // 开始搜索bonjour打印机
                    Log.i("HttpUtil","开始搜索bonjour打印机");
                    // The flag is cleared before each search so that the check after the 2000 ms
                    // wait reflects only this round.
                    CommonVariables.gBonjourSearchFinished = false;
                    mIxteMexDevicesPresenter.searchBonjourPrinterDevices();

                    // 等待搜索结束
                    try {
                        Thread.sleep(2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 搜索次数加1
                    mSearchNum++;
                    if(CommonVariables.gBonjourSearchFinished){
                        Log.i("HttpUtil","开始获取搜索到bonjour打印机");
                        mIxteMexDevicesPresenter.getSearchBonjourPrinterDevice();

                        Log.i("HttpUtil","mBonjourPrinterList: " + CommonVariables.gBonjourPrinterName + "gPrinterBonjourIdentifier: " + CommonVariables.gPrinterBonjourIdentifier);

                        // 判断搜索到的打印机是否为空
                        if(CommonVariables.gBonjourPrinterName.size()==0 || CommonVariables.gPrinterBonjourIdentifier.size()==0){

                        }else { // 不为空时更新配置文件字段

                            for (int i = 0; i < CommonVariables.gBonjourPrinterName.size(); i++) {

                                Log.i("HttpUtil", "mBonjourPrinterList" + i + ": " + CommonVariables.gBonjourPrinterName.get(i));
                                Log.i("HttpUtil", "gPrinterBonjourIdentifier" + i + ": " + CommonVariables.gPrinterBonjourIdentifier.get(i));

                                // The name, identifier and IP lists are read with the same index
                                // i, so they must stay parallel. The first printer whose
                                // identifier equals gBonjourName wins.
                                if(CommonVariables.gBonjourName.equals(CommonVariables.gPrinterBonjourIdentifier.get(i))){ // 判断是否是当前连接WiFi上的打印机
                                    CommonVariables.gCurrentSSID = CommonVariables.gBonjourPrinterName.get(i);

                                    // 修改手机在线状态
                                    CommonVariables.gAPPCurrentSSID = CommonVariables.gSystemCurrentSSID;
                                    // The state is compared case-insensitively with "COMPLETED".
                                    // Any other state marks the printer offline.
                                    if(CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())){
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus= true;
                                    }else {
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                    }
                                    // 连接模式为bonjour连接模式
                                    CommonVariables.gAPPCurrentUsePrinterConnectMode = 0;
                                    // 更新配置文件参数
                                    CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.gSystemCurrentSSID;
                                    CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.gBonjourPrinterName.get(i);
                                    CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.gBonjourPrinterIp.get(i);
                                    mDeviceInfo.writeInfoConfigFile(ActivityFuncPrint.this);

                                    Log.i("HttpUtil","gAPPCurrentUsePrinterIPOrMAC: " + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                                    // 启动更新app联网状态的线程
                                    new updateAPPCurrentUsePrinterConnectStatus().start();
                                    return;
                                }
                            }
                            // A non-empty result with no matching identifier also ends the thread,
                            // with no further search round.
                            return;
                        }
                    }
                    // One unfinished search round is retried. If the second round also ends
                    // without gBonjourSearchFinished, the search stops for good.
                    if(mSearchNum<=1){
                    }else {
                        Log.i("HttpUtil","第" + mSearchNum + "次搜索bonjour结束，停止搜索到bonjour打印机");
                        break;

                    }
                }
            }

        }
    }

		/*
		 *
		 *侦测打印机联网状态的线程
		 */
    public class checkPrinterSeriesThread extends Thread{
        @Override
        public void run() {
            super.run();
            try {
                // This runs only while gAPPCurrentRunningUI names this activity, so leaving the
                // screen ends the thread.
                while(CommonVariables.gAPPCurrentRunningUI.equals(TAG)){
                    if(CommonVariables.gAPPCurrentUsePrinterConnectStatus==true){
                        try {
                            Thread.sleep(500);
                            // Status is fetched actively only for printer names containing
                            // "aurora-ap-" or "direct-", case-insensitive.
                            if(CommonVariables.gAPPCurrentUsePrinterName.toLowerCase().contains("AURORA-AP-".toLowerCase())||
                                    CommonVariables.gAPPCurrentUsePrinterName.toLowerCase().contains("DIRECT-".toLowerCase())){
                                //使用热点连接的打印机，需要主动获取打印机状态
                                mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    private class connectWIFIThread extends Thread {

        @Override
        public void run() {
            super.run();
            try {
                int getConnectWIFICloseStatus_Count=0;
                // This polls every 500 ms and gives up after 100 tries, about 50 s.
                do{
                    getConnectWIFICloseStatus_Count++;
                    Thread.sleep(500);
                    if(getConnectWIFIClose()){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"ConnectWIFIOpenOrClose:"+true+", "+"getConnectWIFICloseStatus_Count:"+getConnectWIFICloseStatus_Count);

                        if(getConnectWIFIResult()){
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"连接成功..."+"ConnectWIFIOpenOrClose:"+getConnectWIFIClose()+", "+"ConnectWIFIResult:"+getConnectWIFIResult());
                            ixteMexDevicesThread1();

                        }else{
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"连接失败..."+"ConnectWIFIOpenOrClose:"+getConnectWIFIClose()+", "+"ConnectWIFIResult:"+getConnectWIFIResult());

                            //发送消息
                            wifiSettingHandler.obtainMessage(2).sendToTarget();

                            // On failure the printer is recorded in mode 1, with the QR code SSID
                            // and the soft AP IP, and written to the config file so the choice
                            // outlasts this screen.
                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                            CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
                            CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
                            CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                            mDeviceInfo.writeInfoConfigFile(ActivityFuncPrint.this);

                        }
                        break;

                    }else{
                        if(getConnectWIFICloseStatus_Count>=100){
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"连接失败..."+"ConnectWIFIOpenOrClose:"+getConnectWIFIClose()+", "+"ConnectWIFIResult:"+getConnectWIFIResult()+", "+"getConnectWIFICloseStatus_Count:"+getConnectWIFICloseStatus_Count);

                            //发送消息
                            wifiSettingHandler.obtainMessage(2).sendToTarget();

                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                            CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
                            CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
                            CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                            mDeviceInfo.writeInfoConfigFile(ActivityFuncPrint.this);

                            break;
                        }
                    }

                }while(true);


            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)End...");
                e.printStackTrace();
            }
        }
    }

    public class httpGetThread extends Thread{
        @Override
        public void run() {

            try {
                super.run();
                // The first request goes out after 1500 ms plus 3000 ms, and each later one 3000
                // ms after the previous.
                Thread.sleep(1500);
                HttpUtil httpUtil = new HttpUtil();
                int getResult = -2;
                int  i =0;

                while (true) {
                    Thread.sleep(3000);
                    i++;
                    Log.i("HttpUtil","第" + i + "次get请求");
                    getResult = httpUtil.httpGetrRequest(mWifiSSIDName);

                    // From the second attempt on, if the phone is no longer on the printer hotspot
                    // from the QR code, it rejoins that hotspot before the next poll.
                    if (!CommonVariables.gSystemCurrentSSID.equals(CommonVariables.qRCodeWifiSSID) && i>1) { // 从第2次起若未连接打印机热点则重新连接热点
                        Log.i("HttpUtil","配网失败,未能成功切换会打印机热点" );
                        mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                    }


                    if (getResult == 1) {
                        // 成功
                        Log.i("HttpUtil","配网成功");
                        wifiSettingHandler.sendEmptyMessage(4);

                        Thread.sleep(2000);

                        break;
                    } else {
                        // Attempts that return anything other than 1 are retried up to the sixth,
                        // so at most seven requests are made. A result of -2 ends the loop at once
                        // and sends 8. For example, results 0,0,0,0,0,0,0 mean seven requests and
                        // then 8.
                        if (i <= 6 && getResult != -2) {
                            continue;
                        } else {
                            Log.i("HttpUtil","配网失败");

                            // 发消息配网失败
                            wifiSettingHandler.sendEmptyMessage(8);

                            break;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /*
     *发送post请求配网线程
     */
    public class httpPostThread extends Thread{

        @Override
        public void run() {
            super.run();
            try {
                PTWifiManager mPTWifiManager = new PTWifiManager(getApplicationContext());
                String mSecMode = mPTWifiManager.getCipherType(ActivityFuncPrint.this, mWifiSSIDName); //发送post请求时的加密方式
                Log.i("HttpUtil","mSecMode :" + mSecMode);
                String mDatas = "link";
                HttpUtil mHttpUtil = new HttpUtil();
                Log.i("HttpUtil","进入发送配网密码线程 ");
                String ssidStrTobetrans;
                // For an open network, an empty password is sent and the cipher type is forced to
                // "0", whatever getCipherType returned.
                if(mConnectedWifiHasPassword){
                    passStr = mWifiPass.getText().toString();

                    // Flag 0 is Base64.DEFAULT, whose output ends with a line feed. The bytes come
                    // from the platform default charset.
                    ssidStrTobetrans = new String(Base64.encode(passStr.getBytes(), 0));
                }else{
                    ssidStrTobetrans = new String(Base64.encode("".getBytes(), 0));
                    mSecMode="0";
                }

                // The return value is treated as an HTTP status code.
                int postResult = mHttpUtil.httpPostRequest("abcde", mDatas, mWifiSSIDName, mSecMode, ssidStrTobetrans,"yes","0");



                // Only HTTP 200 starts the polling thread, 1000 ms later. Any other status sends
                // failure message 8.
                if (postResult == 200) {
                    // 发送成功
                    Log.i("HttpUtil","开始get请求 ");
                    Thread.sleep(1000);
                    // 启动get线程获取是否配网成功
                    new httpGetThread().start();
                } else {
                    // 发送失败
                    Log.i("HttpUtil","postResult :" + postResult);
                    // 发送消息配网失败
                    wifiSettingHandler.sendEmptyMessage(8);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public class checkPrinterConnectedThread extends Thread {
        @Override
        public void run() {

            super.run();
            // This waits without sleeping until the hotspot switch reports 1 or the connection
            // succeeds. A value of 2 ends the thread with no handler message.
            while((CommonVariables.qRCodeWifiSSIDSuccess!=1)&&!getConnectWIFIResult()) {
                if(CommonVariables.qRCodeWifiSSIDSuccess==2) {
                    Log.i("HttpUtil","打印机热点連接失敗 ");
                    return;//切换网络失败，退出线程
                }
            }
            //连接热点之后等待5s
            try {
                // This gives the hotspot link 5000 ms to settle before any request goes to the
                // printer.
                Thread.sleep(5000);
            }catch (Exception e){
                e.printStackTrace();
            }
            Log.i("HttpUtil","打印机热点连接成功 "+CommonVariables.qRCodeWifiSSIDSuccess);
            if (mWifiSSIDName.equals(CommonVariables.qRCodeWifiSSID)) {
                // 当前SSID与打印机热点SSID一致
                wifiSettingHandler.sendEmptyMessage(9);

            } else {
                // 当前SSID与打印机热点SSID不一致，用get请求判断
                HttpUtil mhttpUtil = new HttpUtil();
                Log.i("HttpUtil","发送get请求");
                int getResult = mhttpUtil.httpGetrRequest(mWifiSSIDName);
                // A result of 0 means the printer and the phone saw different networks (7). A
                // result of 1 or any negative value goes on to sending the password. A value above
                // 1 sends nothing.
                if (getResult >= 0) {
                    if (getResult == 0) {
                        // 发消息提醒用户连接的WiFi不一致
                        Log.i("HttpUtil","打印机与手机连接过的WiFi不一致");
                        wifiSettingHandler.sendEmptyMessage(7);
                    } else if (getResult == 1) {
                        // post发送配网信息
                        Log.i("HttpUtil","启动发送配网密码线程 ");
                        // If the network needs a password, the thread only sends 6 and does not
                        // start the post thread. An open network posts at once and sends 5.
                        if(mConnectedWifiHasPassword) {
                            wifiSettingHandler.sendEmptyMessage(6);

                        }else {
                            new httpPostThread().start();
                            wifiSettingHandler.sendEmptyMessage(5);
                        }


                    }
                } else {
                    // post发送配网信息
                    Log.i("HttpUtil","启动发送配网密码线程 ");
                    if(mConnectedWifiHasPassword) {
                        wifiSettingHandler.sendEmptyMessage(6);
                    }else {
                        new httpPostThread().start();
                        wifiSettingHandler.sendEmptyMessage(5);
                    }
                }
            }

        }
    }

    public class SleepThread extends Thread{
        @Override
        public void run() {
            super.run();
            // This sends message 4 after a fixed 3000 ms delay.
            try {
                Thread.sleep(3000);
                wifiSettingHandler.sendEmptyMessage(4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
