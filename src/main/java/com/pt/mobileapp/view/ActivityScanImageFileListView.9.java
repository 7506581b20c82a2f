package com.pt.mobileapp.view;
import android.app.ProgressDialog;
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

import java.net.HttpURLConnection;

public class ActivityScanImageFileListView extends AppCompatActivity implements IMainActivity {
    public static boolean cancelSearchFile = false;

    private boolean mSearchingPrintDevicesBooleaan = false;

    private PdfBitmapThread pdfBitmapThread = null;

    private ProgressDialog progressDlg = null;
    private String mWifiSSIDName = "";
    private EditText mWifiPass;
    private boolean mConnectedWifiHasPassword;
    private String passStr = "";
    private IxteMexDevicesPresenter mIxteMexDevicesPresenterQR = null;
    ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();

    public HandlerNew handler1 = new HandlerNew();
    public HanderNew wifiSettingHandler = new HanderNew();

    private class PdfBitmapThread extends Thread {
        private String path;

        private String nextPath = null;

        private boolean shouldCancel = false;

        @Override
        public void run() {
            try {
                while (!cancelSearchFile) {
                    // 获取下一个等待解释的PDF文档
                    synchronized (pdfBitmapThread) {
                        if (nextPath != null) {
                            path = nextPath;
                            nextPath = null;
                        }
                    }

                    // 解释PDF文档
                    if (path != null) {
                        // 清理上一次的文件
                        resetTempFolder();

                        shouldCancel = false;

                        if (covertpdftoimg(path)) {
                            CommonVariables.gIsDocumentLoadingDone = true;
                            PrintLogCat.printLogCat(CommonFunction
                                    .getClassNameAndMethodNameAndLineNumberInfo() + "covertpdftoimg end.");
                        } else {
                            progressDlg.dismiss();
                            handler1.sendEmptyMessage(2);
                        }

                        path = null;
                    }

                    if (nextPath == null) {
                        Thread.sleep(1000);
                    }

                    if (CommonVariables.isCloseActivitySetPrint) {
                        CommonVariables.isCloseActivitySetPrint = false;
                    }
                }

                if (cancelSearchFile) {
                    PrintLogCat.printLogCat(CommonFunction
                            .getClassNameAndMethodNameAndLineNumberInfo()
                            + "解释PDF文档结束(手动结束) cancelGenBitmap:"
                            + cancelSearchFile);
                } else {
                    PrintLogCat.printLogCat(CommonFunction
                            .getClassNameAndMethodNameAndLineNumberInfo()
                            + "解释PDF文档结束(正常结束) cancelGenBitmap:" + cancelSearchFile);
                }

                PrintLogCat.printLogCat(CommonFunction
                        .getClassNameAndMethodNameAndLineNumberInfo() + "End...");
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction
                        .getClassNameAndMethodNameAndLineNumberInfo()
                        + "(catch)End...");
            }
        }
    }

    private class updateListViewThread extends Thread {
        @Override
        public void run() {
            super.run();

            while (true) {
            }
        }
    }

    private class connectWIFIThread extends Thread {
        @Override
        public void run() {
            super.run();

            int getConnectWIFICloseStatus_Count = 0;
            try {
                do {
                    getConnectWIFICloseStatus_Count++;

                    Thread.sleep(500);

                    if (getConnectWIFIClose()) {
                        PrintLogCat
                                .printLogCat(CommonFunction
                                        .getClassNameAndMethodNameAndLineNumberInfo()
                                        + "ConnectWIFIOpenOrClose:true, getConnectWIFICloseStatus_Count:"
                                        + getConnectWIFICloseStatus_Count);

                        if (getConnectWIFIResult()) {
                            PrintLogCat
                                    .printLogCat(CommonFunction
                                            .getClassNameAndMethodNameAndLineNumberInfo()
                                            + "连接成功...ConnectWIFIOpenOrClose:"
                                            + getConnectWIFIClose()
                                            + ", ConnectWIFIResult:"
                                            + getConnectWIFIResult());

                            mSearchingPrintDevicesBooleaan = true;
                            ixteMexDevicesThread1();

                        } else {
                            PrintLogCat
                                    .printLogCat(CommonFunction
                                            .getClassNameAndMethodNameAndLineNumberInfo()
                                            + "连接失败...ConnectWIFIOpenOrClose:"
                                            + getConnectWIFIClose()
                                            + ", ConnectWIFIResult:"
                                            + getConnectWIFIResult());

                            wifiSettingHandler.obtainMessage(2).sendToTarget();

                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                            CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
                            CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
                            CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                            mDeviceInfo
                                    .writeInfoConfigFile(ActivityScanImageFileListView.this);


                        }
                        // 连接结束
                        break;
                    }

                    // 检测次数达到100次
                    if (getConnectWIFICloseStatus_Count >= 100) {
                        PrintLogCat
                                .printLogCat(CommonFunction
                                        .getClassNameAndMethodNameAndLineNumberInfo()
                                        + "连接失败...ConnectWIFIOpenOrClose:"
                                        + getConnectWIFIClose()
                                        + ", ConnectWIFIResult:"
                                        + getConnectWIFIResult()
                                        + ", getConnectWIFICloseStatus_Count:"
                                        + getConnectWIFICloseStatus_Count);
                        wifiSettingHandler.obtainMessage(2).sendToTarget();
                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                        CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
                        CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
                        CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                        mDeviceInfo
                                .writeInfoConfigFile(ActivityScanImageFileListView.this);
                        break;
                    }
                } while (true);
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction
                        .getClassNameAndMethodNameAndLineNumberInfo()
                        + "(catch)End...");
                e.printStackTrace();
            }
        }
    }

    public class updateBonjourStatusThread extends Thread {
        @Override
        public void run() {
            super.run();

            try {
                Thread.sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 搜索次数
            int mExitCount = 0;

            do {
                // 此处循环作用是：执行上次搜索失败后，重新搜索
                if (!mWifiSSIDName.equals(CommonFunction
                        .filterString(CommonVariables.gWifiManager
                                .getConnectionInfo().getSSID()))) {
                    continue;
                } else {

                    Log.i("HttpUtil", "开始搜索bonjour打印机");

                    CommonVariables.gBonjourSearchFinished = false;
                    // 搜索设备
                    mIxteMexDevicesPresenterQR
                            .searchBonjourPrinterDevices();

                    // 等待2s
                    try {
                        Thread.sleep(2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 增加搜索次数
                    mExitCount++;

                    // 搜索设备是否完成
                    if (CommonVariables.gBonjourSearchFinished) {

                        Log.i("HttpUtil", "开始获取搜索到bonjour打印机");
                        // 获得搜索到的设备
                        mIxteMexDevicesPresenterQR
                                .getSearchBonjourPrinterDevice();

                        Log.i("HttpUtil",
                                "mBonjourPrinterList: "
                                        + CommonVariables.gBonjourPrinterName
                                        + "gPrinterBonjourIdentifier: "
                                        + CommonVariables.gPrinterBonjourIdentifier);

                        // 是否找到了设备
                        if (CommonVariables.gBonjourPrinterName.size() != 0
                                && CommonVariables.gPrinterBonjourIdentifier
                                .size() != 0) {

                            for (int i = 0; i < CommonVariables.gBonjourPrinterName
                                    .size(); i++) {

                                Log.i("HttpUtil",
                                        "mBonjourPrinterList" + i + ": "
                                                + CommonVariables.gBonjourPrinterName
                                                .get(i));
                                Log.i("HttpUtil",
                                        "gPrinterBonjourIdentifier"
                                                + i
                                                + ": "
                                                + CommonVariables.gPrinterBonjourIdentifier
                                                .get(i));

                                // 比较bonjour是否一致
                                if (CommonVariables.gBonjourName
                                        .equals(CommonVariables.gPrinterBonjourIdentifier
                                                .get(i))) {
                                    // bonjour名称
                                    CommonVariables.gCurrentSSID = CommonVariables.gBonjourPrinterName
                                            .get(i);

                                    // 当前Android设备WiFi热点SSID名称
                                    CommonVariables.gAPPCurrentSSID = CommonVariables.gSystemCurrentSSID;

                                    // 当前Android设备WiFi热点连接状态
                                    if (CommonVariables.gSystemCurrentSSIDConnectState
                                            .toLowerCase()
                                            .equals("COMPLETED"
                                                    .toLowerCase())) {
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                    } else {
                                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                                    }

                                    // 当前打印机连接模式
                                    CommonVariables.gAPPCurrentUsePrinterConnectMode = 0;

                                    // 当前打印机使用wifi SSID
                                    CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.gSystemCurrentSSID;

                                    // 使用打印机名称
                                    CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.gBonjourPrinterName
                                            .get(i);

                                    // 当前使用的打印机IP地址
                                    CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.gBonjourPrinterIp
                                            .get(i);

                                    mDeviceInfo
                                            .writeInfoConfigFile(ActivityScanImageFileListView.this);

                                    Log.i("HttpUtil",
                                            "gAPPCurrentUsePrinterIPOrMAC: "
                                                    + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);

                                    // 检测当前使用打印机网络连接状态
                                    new updateAPPCurrentUsePrinterConnectStatus()
                                            .start();

                                    // 搜索到了打印机，退出
                                    return;
                                }
                            }
                            return;
                        }
                    }

                    // 搜索次数超过上限，停止搜索
                    if (mExitCount > 1) {
                        Log.i("HttpUtil",
                                "第" + mExitCount
                                        + "次搜索bonjour结束，停止搜索到bonjour打印机");
                        break;
                    }
                }
            } while (true);
        }
    }

    public class checkPrinterConnectedThread extends Thread {
        @Override
        public void run() {
            super.run();

            while (true) {
                // 判断配网标志位
                if (CommonVariables.qRCodeWifiSSIDSuccess == 1 || getConnectWIFIResult()) {
                    break;
                } else {
                    if (CommonVariables.qRCodeWifiSSIDSuccess == 2) {
                        Log.i("HttpUtil", "打印机热点連接失敗 ");
                        return;
                    }
                }
            }

            try {
                Thread.sleep(5000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.i("HttpUtil", "打印机热点连接成功 "
                    + CommonVariables.qRCodeWifiSSIDSuccess);

            // 上次连接的WiFi SSID与二维码的WiFi SSID一致
            if (mWifiSSIDName.equals(CommonVariables.qRCodeWifiSSID)) {
                wifiSettingHandler.sendEmptyMessage(9);
            } else {
                // 发送get请求
                HttpUtil httputil = new HttpUtil();

                Log.i("HttpUtil", "发送get请求");

                int postResult = httputil.httpGetrRequest(mWifiSSIDName);

                if (postResult < 0) {
                    Log.i("HttpUtil", "启动发送配网密码线程 ");

                    //判断上次连接的WiFi是否有密码
                    if (mConnectedWifiHasPassword) {
                        wifiSettingHandler.sendEmptyMessage(6);
                    } else {
                        //启动发送配网密码线程
                        new httpPostThread().start();
                        wifiSettingHandler.sendEmptyMessage(5);
                    }
                } else if (postResult == 0) {
                    Log.i("HttpUtil", "打印机与手机连接过的WiFi不一致");

                    wifiSettingHandler.sendEmptyMessage(7);
                } else if (postResult == 1) {
                    Log.i("HttpUtil", "启动发送配网密码线程 ");

                    if (mConnectedWifiHasPassword) {
                        wifiSettingHandler.sendEmptyMessage(6);
                    } else {
                        new httpPostThread().start();
                        wifiSettingHandler.sendEmptyMessage(5);
                    }
                }
            }
        }
    }

    public class httpPostThread extends Thread {

        @Override
        public void run() {
            super.run();

            try {
                PTWifiManager wm = new PTWifiManager(
                        getApplicationContext());

                //判断当前WiFi的加密类型
                String mSecMode = wm.getCipherType(
                        ActivityScanImageFileListView.this, mWifiSSIDName);

                Log.i("HttpUtil", "mSecMode :" + mSecMode);
                //创建Http请求的类
                HttpUtil httputil = new HttpUtil();

                Log.i("HttpUtil", "进入发送配网密码线程 ");

                //请求参数
                int postResult = 0;
                String mPassword = "";
                String mCipherType = "";
                String mConnectFlag = "yes";//连接WiFi标志位
                String mPid = "abcde";
                String mFunType = "link";
                String mSignal = "0";

                //判断当前WiFi是否有密码：有密码，则发送配网密码；若没有密码，则直接发送配网命令
                if (mConnectedWifiHasPassword) {

                    passStr = mWifiPass.getText().toString();
                    byte[] passwordByte = null;
                    passwordByte = passStr.getBytes();
                    mCipherType = mSecMode;
                    mPassword = new String(Base64.encode(passwordByte, 0));
                } else {

                    byte[] passwordByte = null;
                    passwordByte = "".getBytes();
                    mCipherType = "0";
                    mPassword = new String(Base64.encode(passwordByte, 0));
                }

                //发送配网密码
                postResult = httputil.httpPostRequest(mPid, mFunType, mWifiSSIDName, mCipherType,
                        mPassword, mConnectFlag, mSignal);

                if (postResult == HttpURLConnection.HTTP_OK) {
                    Log.i("HttpUtil", "开始get请求 ");

                    Thread.sleep(1000);

                    //发送Get请求，检测配网状态
                    new httpGetThread().start();

                } else {
                    Log.i("HttpUtil", "postResult :" + postResult);

                    //http post请求错误代码消息
                    wifiSettingHandler.sendEmptyMessage(8);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class SleepThread extends Thread {

        @Override
        public void run() {
            super.run();
            try {
                sleep(3000);
                wifiSettingHandler.sendEmptyMessage(4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class httpGetThread extends Thread {


        @Override
        public void run() {
            super.run();

            try {

                //等待命令发送成功
                sleep(1500);

                int getResult = -2;
                HttpUtil httputil = new HttpUtil();

                int getCount = 0;

                while (getResult != 1) {
                    sleep(3000);
                    getCount++;

                    Log.i("HttpUtil", "第" + getCount + "次get请求");

                    //发送Get请求，检查配网状态
                    getResult = httputil.httpGetrRequest(mWifiSSIDName);

                    //若当前连接的WiFi不是扫二维码时的WiFi（打印机热点），通过二维码的WiFi SSID和WiFi密码重新连接
                    if (!CommonVariables.gSystemCurrentSSID.equals(CommonVariables.qRCodeWifiSSID)) {
                        if (getCount > 1) {
                            Log.i("HttpUtil", "配网失败,未能成功切换会打印机热点");

                            mIxteMexDevicesPresenterQR
                                    .wifiConnect(CommonVariables.qRCodeWifiSSID,
                                            CommonVariables.qRCodeWifiPassword);
                        }
                    }
                    //配网成功，结束循环
                    if (getResult == 1) {
                        Log.i("HttpUtil", "配网成功");
                        //配网成功消息
                        wifiSettingHandler.sendEmptyMessage(4);

                        sleep(2000);
                        break;
                    }

                    if ((getCount > 6) || (getResult == -2)) {
                        Log.i("HttpUtil", "配网失败");
                        //配网失败消息
                        wifiSettingHandler.sendEmptyMessage(8);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
