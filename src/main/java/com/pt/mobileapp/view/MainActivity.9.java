package com.pt.mobileapp.view;
import android.net.wifi.p2p.WifiP2pManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.widget.EditText;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.utility.HttpUtil;
import com.pt.mobileapp.presenter.utility.PrinterSeries;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;

public class MainActivity extends AppCompatActivity implements TabbarFragmentPrint.OnFragmentInteractionListener,
        TabbarFragmentScan.OnFragmentInteractionListener,
        TabbarFragmentFax.OnFragmentInteractionListener,
        TabbarFragmentMore.OnFragmentInteractionListener,
        TabbarFragmentPrintDocument.OnFragmentInteractionListener,
        TabbarFragmentPrintAlbum.OnFragmentInteractionListener,
        TabbarFragmentPrintNewAlbum.OnFragmentInteractionListener,
        TabbarFragmentPrintWebsite.OnFragmentInteractionListener,
        TabbarFragmentPrintCamera.OnFragmentInteractionListener,
        OnTabSelectListener,
        IMainActivity,
        WifiP2pManager.PeerListListener,
        WifiP2pManager.ConnectionInfoListener {

    /**
     * Stays -1 until set. 1 and 2 select branches in the worker threads, and any other value takes
     * the non-2 branches.
     */
    private int     mRequestCode                        = -1;
    private String  mWifiSSIDName                       = "";
    private String  passStr                             = "";
    /**
     * Decides both whether a typed password is read and whether message 6 or 5 is posted.
     */
    private boolean mConnectedWifiHasPassword;
    private EditText mWifiPass;
    private EditText mWifiPass1;
    /**
     * All worker threads post through this field, so it must be assigned before any of them
     * starts.
     */
    public HanderNew handler;


    /**
     * Polls every 500 ms until getConnectWIFIClose() reports true, then branches on
     * getConnectWIFIResult(). Failure and timeout both post message 2, record the soft-AP printer
     * as current with connect mode 1, and persist the config. An exception ends polling without
     * posting anything.
     */
    private class connectWIFIThread extends Thread {
        @Override
        public void run() {
            super.run();
            int getConnectWIFICloseStatus_Count = 0;

            try {
                do {
                    getConnectWIFICloseStatus_Count ++;
                    Thread.sleep(500);

                    if(getConnectWIFIClose()) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ConnectWIFIOpenOrClose:true, getConnectWIFICloseStatus_Count:" + getConnectWIFICloseStatus_Count);
                        if(getConnectWIFIResult()) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接成功...ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult());
                            ixteMexDevicesThread1();
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接失败...ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult());
                            handler.obtainMessage(2).sendToTarget();
                            CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                            CommonVariables.gAPPCurrentUsePrinterConnectMode   = 1;
                            CommonVariables.gAPPCurrentPrinterUseWiFiSSID      = CommonVariables.qRCodeWifiSSID;
                            CommonVariables.gAPPCurrentUsePrinterIPOrMAC       = CommonVariables.softAPPrinterDeviceIP;
                            mDeviceInfo.writeInfoConfigFile(MainActivity.this);
                        }

                        break;
                    }

                    // Runs only after the close check fails, so the 100th poll still gets its
                    // chance. 100 polls × 500 ms is about 50 s before giving up.
                    if(getConnectWIFICloseStatus_Count >= 100) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "连接失败...ConnectWIFIOpenOrClose:" + getConnectWIFIClose() + ", ConnectWIFIResult:" + getConnectWIFIResult() + ", getConnectWIFICloseStatus_Count:" + getConnectWIFICloseStatus_Count);
                        handler.obtainMessage(2).sendToTarget();
                        CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                        CommonVariables.gAPPCurrentUsePrinterConnectMode   = 1;
                        CommonVariables.gAPPCurrentPrinterUseWiFiSSID      = CommonVariables.qRCodeWifiSSID;
                        CommonVariables.gAPPCurrentUsePrinterIPOrMAC       = CommonVariables.softAPPrinterDeviceIP;
                        mDeviceInfo.writeInfoConfigFile(MainActivity.this);
                        break;
                    }
                } while(true);

            } catch(Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
        }
    }


    ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();

    /**
     * Polls the printer with a GET for the SSID held in mWifiSSIDName. It waits 1.5 s first, then
     * 5 s before each attempt, so the worst case is 1.5 + 21 × 5 = 106.5 s plus request time.
     */
    public class httpGetThread extends Thread {
        @Override
        public void run() {
            try {
                super.run();
                sleep(1500);
                HttpUtil    mHttpUtil = new HttpUtil();
                int         getResult = -2;
                int         countNum  = 0;

                while( getResult != 1) {
                    sleep(5000);
                    countNum++;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "第" + countNum + "次get请求");
                    getResult = mHttpUtil.httpGetrRequest(mWifiSSIDName);

                    // From the second attempt on, if the phone has left the printer's QR-code SSID
                    // or reports a disconnected state, it is sent back to the printer hotspot. The
                    // state check ignores case.
                    if((!CommonVariables.gSystemCurrentSSID.equals(CommonVariables.qRCodeWifiSSID) || CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("DISCONNECTED".toLowerCase())) && countNum > 1) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "配网失败,未能成功切换会打印机热点");
                        CommonFunction.connectToPrinter(MainActivity.this, CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                    }

                    if(getResult == 1) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "配网成功");

                        // Any request code other than 1 or 2 ends the loop on success without
                        // posting a message.
                        if(mRequestCode == 2) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(14)，开始");
                            handler.sendEmptyMessage(14);
                        } else if(mRequestCode == 1) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(4)，开始");
                            handler.sendEmptyMessage(4);
                        }

                        sleep(2000);
                        break;
                    }
                    if(getResult == -7 && (CommonVariables.printerSeries == 1 || CommonVariables.printerSeries == 2)) {
                        handler.sendEmptyMessage(18);
                        break;
                    }

                    // A -2 result stops at once. Other failures keep retrying until the 21st
                    // attempt. The -7 check above runs first, so -7 stops early only for printer
                    // series 1 or 2.
                    if(countNum > 20 || getResult == -2) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "配网失败");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(8)，开始");
                        handler.sendEmptyMessage(8);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the SSID, cipher type and Base64 password to the printer, then hands off to
     * httpGetThread on HTTP 200. Any other status posts message 8.
     */
    public class httpPostThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                String mSecMode;
                String pw;
                String element2 = "yes";
                String element3 = "0";

                PTWifiManager mWifiManager = new PTWifiManager(MainActivity.this.getApplicationContext());
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiSSIDName :" + mWifiSSIDName);
                mSecMode = mWifiManager.getCipherType(MainActivity.this, mWifiSSIDName);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mSecMode :" + mSecMode);
                HttpUtil mHttpUtil = new HttpUtil();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入发送配网密码线程 ");
                // The password comes from mWifiPass1 for request code 2 and from mWifiPass
                // otherwise. An open network sends an encoded empty password with mSecMode forced
                // to "0".
                if(mConnectedWifiHasPassword) {
                    if(mRequestCode == 2) {
                        passStr = mWifiPass1.getText().toString();
                        // getBytes() uses the platform default charset. Base64.DEFAULT appends a
                        // newline, so "abc" is sent as "YWJj\n".
                        pw = new String(Base64.encode(passStr.getBytes(), Base64.DEFAULT));
                    } else {
                        passStr = mWifiPass.getText().toString();
                        pw = new String(Base64.encode(passStr.getBytes(), Base64.DEFAULT));
                    }
                } else {
                    pw = new String(Base64.encode("".getBytes(), Base64.DEFAULT));
                    mSecMode = "0";
                }

                int postResult = mHttpUtil.httpPostRequest("abcde", "link", mWifiSSIDName, mSecMode, pw, element2, element3);
                // The 1 s pause comes before polling starts. The GET thread then waits another 1.5
                // s on its own.
                if (postResult == 200) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "开始get请求 ");
                    sleep(1000);
                    new httpGetThread().start();
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "postResult :" + postResult);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(8)，开始");
                    handler.sendEmptyMessage(8);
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
            // Busy-wait until the printer hotspot connection succeeds or fails
            while(CommonVariables.qRCodeWifiSSIDSuccess != 1 && !getConnectWIFIResult()) {
                // A value of 2 ends the thread without posting any handler message.
                if(CommonVariables.qRCodeWifiSSIDSuccess == 2) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机热点連接失敗 ");
                    return;
                }
            }
            try {
                IxteMexDevicesPresenter   mIxteMexDevices = new IxteMexDevicesPresenter(MainActivity.this);
                mIxteMexDevices.getWifiPrinterConnectStatus(CommonVariables.softAPPrinterDeviceIP);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机信息 " + CommonVariables.gAPPCurrentUsePrinterName);
                CommonVariables.printerSeries = PrinterSeries.getPrinterSeries(CommonVariables.gAPPCurrentUsePrinterName);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机机型 " + CommonVariables.printerSeries);

                // If the status query throws, the thread still continues below. In that case
                // printerSeries keeps whatever value it held before.
                Thread.sleep(5000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机热点连接成功 " + CommonVariables.qRCodeWifiSSIDSuccess);
            // When the target SSID is the printer's own hotspot, message 9 is posted whatever the
            // request code.
            if(mWifiSSIDName.equals(CommonVariables.qRCodeWifiSSID)) {
                if(mRequestCode == 2) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(9)，开始");
                    handler.sendEmptyMessage(9);
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(9)，开始");
                    handler.sendEmptyMessage(9);
                }
            } else {
                // Makes sure the phone is on the printer hotspot before asking it for its WiFi
                // state.
                if(!CommonVariables.gSystemCurrentSSID.equals(CommonVariables.qRCodeWifiSSID)) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "手机连接WiFi不是需要配置的打印机");
                    CommonFunction.connectToPrinter(MainActivity.this, CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                }

                HttpUtil mHttpUtil = new HttpUtil();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "发送get请求");
                int getRequest = mHttpUtil.httpGetrRequest(mWifiSSIDName);
                // Only 0 and 1 are handled among non-negative results. Any larger value sends no
                // message.
                if(getRequest >= 0) {
                    if(getRequest == 0) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机与手机连接过的WiFi不一致");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(7)，开始");
                        handler.sendEmptyMessage(7);
                    } else if(getRequest == 1) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接WiFi与和当前手机一致");

                        if(mRequestCode == 2) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(11)，开始");
                            handler.sendEmptyMessage(11);
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动发送配网密码线程 ");
                            if(mConnectedWifiHasPassword) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(6)，开始");
                                handler.sendEmptyMessage(6);
                            } else {
                                // The POST thread starts before message 5 is posted, so the two
                                // run concurrently.
                                new httpPostThread().start();
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(5)，开始");
                                handler.sendEmptyMessage(5);
                            }
                        }
                    }
                } else {
                    // For request code 2, a negative result still posts 11, except -7 on printer
                    // series 1 or 2, which posts 18. Other request codes go to the password step
                    // as if the result were 1.
                    if(mRequestCode == 2) {
                        if(CommonVariables.printerSeries == 1 || CommonVariables.printerSeries == 2) {
                            if(getRequest == -7) {
                                handler.sendEmptyMessage(18);
                            } else {
                                handler.sendEmptyMessage(11);
                            }
                        } else {
                            handler.sendEmptyMessage(11);
                        }
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动发送配网密码线程 ");
                        if(mConnectedWifiHasPassword) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(6)，开始");
                            handler.sendEmptyMessage(6);
                        } else {
                            new httpPostThread().start();
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(5)，开始");
                            handler.sendEmptyMessage(5);
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts message 4 after a fixed 3 s delay.
     */
    public class SleepThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                sleep(3000);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(4)，开始");
                handler.sendEmptyMessage(4);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
