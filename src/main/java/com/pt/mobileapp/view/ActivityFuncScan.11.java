package com.pt.mobileapp.view;

import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.widget.EditText;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.utility.HttpUtil;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;

/*
 * Background threads that wait for the Wi-Fi link to the printer, send the password,
 * poll the connection result and report the outcome through the handler.
 */
public class ActivityFuncScan extends AppCompatActivity implements IMainActivity {

    ConfigFileReadWrite mDeviceInfo;

    private String passStr;                              // wifi密码

    private String mWifiSSIDName;                       // wifi的账号

    private boolean mConnectedWifiHasPassword = false;
    private EditText mWifiPass;

    public HanderNew handler;


    private boolean mSearchingPrintDevicesBooleaan = false;
    private IxteMexDevicesPresenter mIxteMexDevicesPresenter;



    private class connectWIFIThread extends Thread {


        @Override
        public void run() {
            super.run();
            int getConnectWIFICloseStatus_Count = 0;

            try {

                while (true) {

                    getConnectWIFICloseStatus_Count++;

                    Thread.sleep(500);


                    if (getConnectWIFIClose()) {

                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ConnectWIFIOpenOrClose:true"  + ", getConnectWIFICloseStatus_Count:" + getConnectWIFICloseStatus_Count);

                        if (getConnectWIFIResult()) {

                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接成功..." + "ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult());


                            mSearchingPrintDevicesBooleaan = true;

                            ixteMexDevicesThread1();                                  //启动搜索其他打印机线程
                            scanPopupWindowInit();                                      //启动搜索窗口提示线程

                            return;

                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接失败..." + "ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult());

                            handler.obtainMessage(2).sendToTarget();



                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                            CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
                            CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
                            CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;

                            mDeviceInfo.writeInfoConfigFile(ActivityFuncScan.this);

                            return;

                        }


                    } else if (getConnectWIFICloseStatus_Count >= 100) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接失败..." + "ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult() + ", getConnectWIFICloseStatus_Count:" + getConnectWIFICloseStatus_Count);

                        handler.obtainMessage(2).sendToTarget();



                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                        CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
                        CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
                        CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                        mDeviceInfo.writeInfoConfigFile(ActivityFuncScan.this);

                        return;
                    }

                }

            } catch (Exception ex) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                ex.printStackTrace();
            }

        }

    }


    public class checkPrinterConnectedThread extends Thread {         //首先检查连接热点是否连接成功

        @Override
        public void run() {
            super.run();


            while (true) {
                if (CommonVariables.qRCodeWifiSSIDSuccess == 1 || getConnectWIFIResult()) {     //检查打印机是否连接成功
                    break;
                } else if (CommonVariables.qRCodeWifiSSIDSuccess == 2) {
                    Log.i("HttpUtil", "打印机热点連接失敗 ");
                    return;
                }
            }

            try {
                Thread.sleep(5000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("HttpUtil", "打印机热点连接成功 " + CommonVariables.qRCodeWifiSSIDSuccess);



            if (mWifiSSIDName.equals(CommonVariables.qRCodeWifiSSID)) {
                handler.sendEmptyMessage(9);
            } else {

                HttpUtil httpUtil = new HttpUtil();
                Log.i("HttpUtil", "发送get请求");
                int getResult = httpUtil.httpGetrRequest(mWifiSSIDName);

                if (getResult >= 0) {
                    if (getResult == 0) {
                        Log.i("HttpUtil", "打印机与手机连接过的WiFi不一致");
                        handler.sendEmptyMessage(7);

                    } else if (getResult == 1) {
                        Log.i("HttpUtil", "启动发送配网密码线程 ");

                        if (mConnectedWifiHasPassword) {
                            handler.sendEmptyMessage(6);
                        } else {
                            new httpPostThread().start();
                            handler.sendEmptyMessage(5);
                        }
                    }

                } else {

                    Log.i("HttpUtil", "启动发送配网密码线程 ");
                    if (mConnectedWifiHasPassword) {
                        handler.sendEmptyMessage(6);
                    } else {
                        new httpPostThread().start();
                        handler.sendEmptyMessage(5);
                    }

                }
            }


        }
    }


    public class httpGetThread extends Thread {

        @Override
        public void run() {

            try {
                super.run();


                sleep(1500);   //初始发送请求时间


                HttpUtil httpUtil = new HttpUtil();
                int getResult = -2;
                int requestGet = 0;

                while (getResult != 1) {
                    sleep(3000);

                    requestGet++;
                    Log.i("HttpUtil", "第" + requestGet + "次get请求");
                    getResult = httpUtil.httpGetrRequest(mWifiSSIDName);

                    if (!CommonVariables.gSystemCurrentSSID.equals(CommonVariables.qRCodeWifiSSID)) {        //需要判断现在的wifi
                        if (requestGet > 1) {                                                             //重新连接打印机热点
                            Log.i("HttpUtil", "配网失败,未能成功切换会打印机热点");
                            mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                        }
                    }

                    if (getResult == 1) {
                        Log.i("HttpUtil", "配网成功");
                        handler.sendEmptyMessage(4);
                        sleep(2000);
                        break;

                    } else if (requestGet > 6 || getResult == -2) {
                        Log.i("HttpUtil", "配网失败");
                        handler.sendEmptyMessage(8);
                        break;

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class SleepThread extends Thread {       //停顿几秒后成功

        @Override
        public void run() {

            super.run();
            try {
                sleep(3000);
                handler.sendEmptyMessage(4);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public class httpPostThread extends Thread {      //配网线程


        @Override
        public void run() {

            super.run();

            try {

                PTWifiManager myWifiMng = new PTWifiManager(getApplicationContext());
                String mSecMode = myWifiMng.getCipherType(ActivityFuncScan.this, mWifiSSIDName);

                Log.i("HttpUtil", "mSecMode :" + mSecMode);
                int postResult;
                HttpUtil httpUtil = new HttpUtil();
                String boot_mode = new String("abcde");            // 启动模式
                String command = new String("link");               // 命令link表示让WIFI模块连上指定WiFi
                String password = new String("");                   // 上传的是base64编码后的WiFi密码
                String encryptFlag = new String("");                // 密码是否已编码的标志位

                String iotType = new String("0");

                Log.i("HttpUtil", "进入发送配网密码线程 ");

                if (mConnectedWifiHasPassword) {


                    passStr = mWifiPass.getText().toString();     // 获取填写的密码

                    /**
                     * 进行base64编码
                     */

                    byte[] pass = passStr.getBytes();

                    password = new String(Base64.encode(pass, Base64.DEFAULT));

                    encryptFlag = "yes";


                } else {
                    byte[] pass = "".getBytes();
                    password = new String(Base64.encode(pass, Base64.DEFAULT));     //无密码时也用base64编码空字符串

                    mSecMode = "0";
                    encryptFlag = "yes";

                }


                postResult = httpUtil.httpPostRequest(boot_mode, command, mWifiSSIDName, mSecMode, password, encryptFlag, iotType);       //根据回复确认是否配置成功
                if (postResult == 200) {


                    /**
                     * 进行get请求
                     *
                     */

                    Log.i("HttpUtil", "开始get请求 ");
                    Thread.sleep(1000);

                    new httpGetThread().start();                              //调用get线程
                } else {
                    Log.i("HttpUtil", "postResult :" + postResult);        //post失败
                    handler.sendEmptyMessage(8);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
