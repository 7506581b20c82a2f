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
import com.pt.mobileapp.bean.faxbean.FaxVariables;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.utility.HttpUtil;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;
import com.pt.mobileapp.view.widget.MyProgressDialog;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ActivityFuncFax extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {

    TextView mGoOn;
    private EditText mWifiSSID;
    private EditText mWifiPass;
    private boolean mConnectedWifiHasPassword;

    //已连接的WiFi名称
    private String mWifiSSIDName = "";
    //输入的密码
    private String passStr = "";


    private boolean mSearchingPrintDevicesBooleaan = false;
    private IxteMexDevicesPresenter mIxteMexDevicesPresenter = null;

    ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();

    public ShowAlertDialogHandler showAlertDialogHandler = new ShowAlertDialogHandler();
    public HanderNew wifiSettingHandler = new HanderNew();

    private MyProgressDialog sendFaxJobProgressDialog;


    ArrayList<Integer> degreeInfo = new ArrayList<Integer>();
    //用于编辑功能取消后,恢复打印编辑预览之前的路径数据
    ArrayList<Map<String, String>> beforeEditTempImagePath = new ArrayList<Map<String, String>>();


    private void initImageDegreeInfo() {
        for (int index = 0; index < CommonVariables.gPrintFaxPreviewJobPath.size(); index++) {
            degreeInfo.add(index, 0);
        }
    }

    private void addNoEditImagePathToArrayList(int index) {
        Map<String, String> tempMap = new HashMap<String, String>();
        tempMap.put("ImagePath", CommonVariables.gPrintFaxPreviewJobPath.get(index));
        tempMap.put("imgPostion", Integer.toString(index));
        beforeEditTempImagePath.add(tempMap);
    }

    /**
     * 恢复预览路径数据
     */
    private void resetImagePathBeforeEdit() {
        if (beforeEditTempImagePath == null || beforeEditTempImagePath.size() < 0) {
            return;
        }
        int arrayListSize = beforeEditTempImagePath.size();
        for (int arrayListIndex = 0; arrayListIndex < arrayListSize; arrayListIndex++) {
            int mImgPostion = -1;
            String mImagePath = null;
            Map<String, String> tempMap = beforeEditTempImagePath.get(arrayListIndex);
            for (Map.Entry<String, String> entry : tempMap.entrySet()) {
                if (entry.getKey().equals("imgPostion")) {
                    mImgPostion = Integer.parseInt(entry.getValue());
                }
                if (entry.getKey().equals("ImagePath")) {
                    mImagePath = entry.getValue();
                }
            }
            if (mImgPostion != -1 && mImagePath != null) {
                CommonVariables.gPrintFaxPreviewJobPath.set(mImgPostion, mImagePath);
                CommonVariables.gPrintFaxJobPath.set(mImgPostion, mImagePath);
            }
        }
    }

    class mPassTextTextChange implements TextWatcher {
        private boolean isChanged = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mWifiPass == null || mWifiSSID == null) {
                return;
            }
            if (mWifiPass.length() == 0 || mWifiPass.length() >= 8) {
                if (mWifiSSID.length() > 0) {
                    mGoOn.setEnabled(true);
                    mGoOn.setTextColor(getResources().getColor(R.color.linkBlueColor));
                } else {
                    mGoOn.setTextColor(getResources().getColor(R.color.pop_selected));
                    mGoOn.setEnabled(false);
                }

            } else {
                mGoOn.setTextColor(getResources().getColor(R.color.pop_selected));
                mGoOn.setEnabled(false);
            }
        }
    }


    //查询当前WiFi状态
    private class CheckWifiStateThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入WiFi状态检测线程");
                for (int checkWifiStatusThreadIndex = 1; checkWifiStatusThreadIndex < 5; checkWifiStatusThreadIndex++) {
                    Thread.sleep(1500);
                    queryWifiStateThread();
                    if (CommonVariables.gCurrentSystemWiFiState == false) {
                        showAlertDialogHandler.sendEmptyMessage(3);
                        if (sendFaxJobProgressDialog != null && sendFaxJobProgressDialog.isShowing()) {
                            sendFaxJobProgressDialog.dismiss();
                        }
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WiFi未开启");
                        break;
                    }


                    for (int checkPrinterStatusIndex = 0; checkPrinterStatusIndex < 3; checkPrinterStatusIndex++) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "第" + (checkPrinterStatusIndex + 1) + "次轮询检测");
                        Date dateBefore = new Date(System.currentTimeMillis());
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "获取Wifi打印机设备 连接状态, 根据IP或MAC获取打印机连接状态及打印机型号，执行SearchPrinterDevicesPresenter类的getWifiPrinterConnectStatus(), IP或MAC为:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                        mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                        Date dateAfter = new Date(System.currentTimeMillis());
                        long dateDiff = dateAfter.getTime() - dateBefore.getTime();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "耗时:" + dateDiff + " 毫秒");
                        sleep(2000);
                    }


                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus == false) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:已断开连接" + "(gAPPCurrentUsePrinterConnectStatus:" + CommonVariables.gAPPCurrentUsePrinterConnectStatus);
                        FaxVariables.faxHandler.obtainMessage(22).sendToTarget();
                        break;
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:已断开连接" + "(gAPPCurrentUsePrinterConnectStatus:false");
                        continue;
                    }
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "正常 end");
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
        }
    }

    /**
     * 搜索bonjour
     */
    public class updateBonjourStatusThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int number = 0;
            while (true) {
                if (mWifiSSIDName.equals(CommonFunction.filterString(CommonVariables.gWifiManager.getConnectionInfo().getSSID()))) {
                    Log.i("HttpUtil", "开始搜索bonjour打印机");
                    CommonVariables.gBonjourSearchFinished = false;
                    mIxteMexDevicesPresenter.searchBonjourPrinterDevices();
                    try {
                        sleep(2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    number++;

                    if (CommonVariables.gBonjourSearchFinished == true) {
                        Log.i("HttpUtil", "开始获取搜索到bonjour打印机");
                        mIxteMexDevicesPresenter.getSearchBonjourPrinterDevice();
                        Log.i("HttpUtil", "mBonjourPrinterList: " + CommonVariables.gBonjourPrinterName + "gPrinterBonjourIdentifier: " + CommonVariables.gPrinterBonjourIdentifier);
                        if (CommonVariables.gBonjourPrinterName.size() != 0 && CommonVariables.gPrinterBonjourIdentifier.size() != 0) {
                            int size = CommonVariables.gBonjourPrinterName.size();
                            for (int index = 0; index < size; index++) {
                                Log.i("HttpUtil", "mBonjourPrinterList" + index + ": " + CommonVariables.gBonjourPrinterName.get(index));
                                Log.i("HttpUtil", "gPrinterBonjourIdentifier" + index + ": " + CommonVariables.gPrinterBonjourIdentifier.get(index));
                                if (CommonVariables.gBonjourName.equals(CommonVariables.gPrinterBonjourIdentifier.get(index))) {
                                    CommonVariables.gCurrentSSID = CommonVariables.gBonjourPrinterName.get(index);
                                    CommonVariables.gAPPCurrentSSID = CommonVariables.gSystemCurrentSSID;
                                    CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                                    CommonVariables.gAPPCurrentUsePrinterConnectMode = 0;
                                    CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.gSystemCurrentSSID;
                                    CommonVariables.gAPPCurrentUsePrinterName = CommonVariables.gBonjourPrinterName.get(index);
                                    CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.gBonjourPrinterIp.get(index);
                                    mDeviceInfo.writeInfoConfigFile(ActivityFuncFax.this);
                                    Log.i("HttpUtil", "gAPPCurrentUsePrinterIPOrMAC: " + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                                    new updateAPPCurrentUsePrinterConnectStatus().start();
                                    return;
                                }
                            }
                            return;
                        }
                    }


                } else {
                    continue;
                }
                if (number > 1) {
                    Log.i("HttpUtil", "第" + number + "次搜索bonjour结束，停止搜索到bonjour打印机");
                    break;
                }
            }
        }
    }


    //连接wifi
    private class connectWIFIThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                int getConnectWIFICloseStatus_Count = 0;

                while (true) {
                    getConnectWIFICloseStatus_Count++;
                    Thread.sleep(500);

                    if (getConnectWIFIClose()) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ConnectWIFIOpenOrClose:true" + ", getConnectWIFICloseStatus_Count:" + getConnectWIFICloseStatus_Count);
                        if (getConnectWIFIResult()) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接成功..." + "ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult());
                            mSearchingPrintDevicesBooleaan = true;
                            ixteMexDevicesThread1();
                            break;
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接失败..." + "ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult());
                            wifiSettingHandler.obtainMessage(2).sendToTarget();
                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                            CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
                            CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
                            CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                            mDeviceInfo.writeInfoConfigFile(ActivityFuncFax.this);
                            break;
                        }
                    } else if (getConnectWIFICloseStatus_Count >= 100) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接失败..." + "ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult() + ", getConnectWIFICloseStatus_Count:" + getConnectWIFICloseStatus_Count);
                        wifiSettingHandler.obtainMessage(2).sendToTarget();
                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                        CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;
                        CommonVariables.gAPPCurrentPrinterUseWiFiSSID = CommonVariables.qRCodeWifiSSID;
                        CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                        mDeviceInfo.writeInfoConfigFile(ActivityFuncFax.this);
                        break;
                    }

                }
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
        }
    }


    public class checkPrinterConnectedThread extends Thread {


        @Override
        public void run() {
            super.run();
            //等待 wifi已连接上 或者 打印机热点连接失败
            while (true) {
                if (CommonVariables.qRCodeWifiSSIDSuccess == 1 || getConnectWIFIResult()) {
                    break;
                }
                if (CommonVariables.qRCodeWifiSSIDSuccess == 2) {
                    Log.i("HttpUtil", "打印机热点連接失敗 ");
                    return;
                }

            }
            //成功
            try {
                sleep(5000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("HttpUtil", "打印机热点连接成功 " + CommonVariables.qRCodeWifiSSIDSuccess);
            if (mWifiSSIDName.equals(CommonVariables.qRCodeWifiSSID)) {
                wifiSettingHandler.sendEmptyMessage(9);
            } else {
                HttpUtil httpUtil = new HttpUtil();
                Log.i("HttpUtil", "发送get请求");
                int getResult = httpUtil.httpGetrRequest(mWifiSSIDName);
                if (getResult >= 0) {
                    if (getResult == 0) {
                        Log.i("HttpUtil", "打印机与手机连接过的WiFi不一致");
                        wifiSettingHandler.sendEmptyMessage(7);
                    } else if (getResult == 1) {
                        Log.i("HttpUtil", "启动发送配网密码线程 ");
                        if (mConnectedWifiHasPassword) {
                            wifiSettingHandler.sendEmptyMessage(6);
                        } else {
                            new httpPostThread().start();
                            wifiSettingHandler.sendEmptyMessage(5);
                        }
                    }
                } else {
                    //执行线程发送的密码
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

    public class httpGetThread extends Thread {
        @Override
        public void run() {
            try {
                super.run();
                //线程睡1.5秒
                sleep(1500);
                HttpUtil httpUtil = new HttpUtil();
                int getResult = -2;
                int getNum = 0;
                while (true) {
                    //线程睡3秒
                    sleep(3000);
                    getNum++;
                    Log.i("HttpUtil", "第" + getNum + "次get请求");
                    getResult = httpUtil.httpGetrRequest(mWifiSSIDName);
                    if (!CommonVariables.gSystemCurrentSSID.equals(CommonVariables.qRCodeWifiSSID)&&getNum>1) {
                        Log.i("HttpUtil", "配网失败,未能成功切换会打印机热点");
                        mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                    }
                    if (getResult == 1) {
                        Log.i("HttpUtil", "配网成功");
                        wifiSettingHandler.sendEmptyMessage(4);

                        //线程睡两秒
                        sleep(2000);
                        break;
                    }
                    //请求超过6次或get值为-2时退出
                    if (getNum > 6 || getResult == -2) {
                        Log.i("HttpUtil", "配网失败");
                        wifiSettingHandler.sendEmptyMessage(8);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public class httpPostThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                String postResult;
                String mSecMode;

                PTWifiManager ptWifiManager = new PTWifiManager(getApplicationContext());
                mSecMode = ptWifiManager.getCipherType(ActivityFuncFax.this, mWifiSSIDName);

                Log.i("HttpUtil", "mSecMode :" + mSecMode);

                HttpUtil httpUtil = new HttpUtil();
                String step = "link";
                String uuid = "abcde";

                String password;
                String needCheckPerm = "yes";
                String addNewWifi = "0";
                Log.i("HttpUtil", "进入发送配网密码线程 ");
                //如果已连接的WiFi是有密码的,则从输入框中重新获取
                if (mConnectedWifiHasPassword) {
                    passStr = mWifiPass.getText().toString();
                    password = new String(Base64.encode(passStr.getBytes(), Base64.DEFAULT));
                } else {
                    password = new String(Base64.encode("".getBytes(), Base64.DEFAULT));
                    mSecMode = "0";
                }
                postResult = String.valueOf(httpUtil.httpPostRequest(uuid, step, mWifiSSIDName, mSecMode, password, needCheckPerm, addNewWifi));


                if (postResult.equals("200")) {
                    Log.i("HttpUtil", "开始get请求 ");
                    sleep(1000);
                    new httpGetThread().start();
                } else {
                    //密码发送失败
                    Log.i("HttpUtil", "postResult :" + postResult);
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
}
