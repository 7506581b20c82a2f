package com.pt.mobileapp.view;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.printbean.PrintVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.presenter.utility.Printer;
import com.pt.mobileapp.presenter.utility.StatusDialogUtil;

public class ActivityFuncPrint extends AppCompatActivity
        implements IMainActivity, IPreviewDataUpdate {

    private int tonerRemain;
    private int iTonerLowWarning;
    private boolean mCancelStandardDocLoading = false;
    private boolean mCancelHighQualityDocLoading = false;
    private boolean mIsAlreadyLoad = false;

    /**
     * These static flags are shared by every instance of this activity.
     */
    public static boolean CheckStatus = false;
    public static boolean ServiceisRunning = false;
    private Intent mIntent;
    /**
     * This stays -101 until a status is forwarded.
     */
    public int SmCode = -101;
    private int SmStatuscode = -101;
    /**
     * This goes from 0 to 1 after the first toner warning. Nothing here resets it.
     */
    private int temp = 0;
    //服务连接
    ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {


        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // The cast only succeeds for a FloatWindowService binder. Any other binder throws
            // ClassCastException here.
            binder = (FloatWindowService.MyBinder) service;
        }
    };

    public class PrinterChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action string must match the sender's exactly. A broadcast with no action throws
            // here.
            if (intent.getAction().equals("CONN_PRINTER_CHNAGED")) {
                String model = intent.getStringExtra("EXTRA_DEVICE_MODEL");
                String address = intent.getStringExtra("EXTRA_DEVICE_ADDRESS");
                Printer.getInstance().setDeviceAddress(address);
                Printer.getInstance().setDeviceName(model);

                // The Wi-Fi Direct and cloud flags and the model and address are all updated
                // before updatePrinterValue, so it reads the new printer.
                CommonVariables.printModelType = "WIFIDIRECT";
                CommonVariables.isStartWifiDirect = true;
                CommonVariables.isStartCloudPrint = false;

                CommonVariables.printerModel = model;
                CommonVariables.printerMACAddress = address;

                updatePrinterValue();
            }
        }
    }

    private class CheckDocLoadingThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                while (true) {
                    // This polls without pausing. Once loading is done it sets the cancel flag, so
                    // messages 5 and 2 go out once and the loop ends on the next pass.
                    if (mCancelStandardDocLoading == true) break;
                    if (CommonVariables.gIsDocumentLoadingDone == true) {
                        mCancelStandardDocLoading = true;
                        handler.sendEmptyMessage(5);
                        handler.sendEmptyMessage(2);
                    }
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                            "检测是否触发取消标准文档加载(true->已取消，false->未取消): " + mCancelStandardDocLoading + "高质量文档是否加载完成(true->已完成，false->未完成):" + CommonVariables.gIsDocumentLoadingDone);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class CheckDocHighQualityCreatingThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                while (true) {
                    if (mCancelHighQualityDocLoading == true) break;
                    // Messages 5, 2 and 6 are sent once. mIsAlreadyLoad is set only when this
                    // thread sees loading finish and no cancel has happened.
                    if (CommonVariables.gIsDocumentLoadingDone == true) {
                        if (mCancelHighQualityDocLoading == false) {
                            mCancelHighQualityDocLoading = true;
                            mIsAlreadyLoad = true;
                        }
                        handler.sendEmptyMessage(5);
                        handler.sendEmptyMessage(2);
                        handler.sendEmptyMessage(6);
                    }
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                            "是否触发取消高质量文档加载(true->已取消，false->未取消): " + mCancelHighQualityDocLoading + "高质量文档是否加载完成(true->已完成，false->未完成):" + CommonVariables.gIsDocumentLoadingDone);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //监测打印状态接收器
    //如果需要更新界面, 发送消息
    public class StatusMonitorReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // data2 must hold at least three ints: status code, toner remaining and low-toner
            // level. A missing extra or a shorter array throws.
            int code = intent.getIntArrayExtra("data2")[0];
            tonerRemain = intent.getIntArrayExtra("data2")[1];
            iTonerLowWarning = intent.getIntArrayExtra("data2")[2];
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                    + "code: " + code + " tonerRemain: " + tonerRemain + " iTonerLowWarning :" + iTonerLowWarning);
            if (ServiceisRunning == true) {
                if (!CommonVariables.gIsBackGroundRunning) {
                    if (CommonVariables.printerLastTimeIp == CommonVariables.printerIp)  //刷新打印机状态执行的操作
                    {
                        // Codes of 9 and above are always forwarded and recorded in both last-code
                        // fields.
                        if (code >= 9) {
                            CommonVariables.currentPrinterStatus = code;
                            PrintVariables.gSmHandler.sendEmptyMessage(code);
                            SmStatuscode = code;
                            SmCode = code;
                        }
                        // Low-toner levels 1, 2 and 3 map to messages 0, -1 and -2, but only for
                        // codes below 9 other than 2. The temp latch lets only the first warning
                        // through.
                        if (code < 9 && code != 2 && iTonerLowWarning == 1 && temp == 0) {
                            PrintVariables.gSmHandler.sendEmptyMessage(0);
                            SmCode = 0;
                            temp = 1;
                        } else if (code < 9 && code != 2 && iTonerLowWarning == 2 && temp == 0) {
                            PrintVariables.gSmHandler.sendEmptyMessage(-1);
                            SmCode = -1;
                            temp = 1;
                        } else if (code < 9 && code != 2 && iTonerLowWarning == 3 && temp == 0) {
                            SmCode = -2;
                            PrintVariables.gSmHandler.sendEmptyMessage(-2);
                            temp = 1;
                        } else if (code == 2 && SmStatuscode != code) {
                            PrintVariables.gSmHandler.sendEmptyMessage(code);
                            SmCode = code;
                        } else if (code == 4 || code == 5) {
                            CommonVariables.currentPrinterStatus = code;
                            PrintVariables.gSmHandler.sendEmptyMessage(-100);
                            SmCode = -101;
                        }
                    }
                    //CheckStatus 为 true 时弹出状态对话框
                    if (CheckStatus == true) {
                        if (iTonerLowWarning == 1 && (code < 9 && code != 2)) {
                            new StatusDialogUtil(ActivityFuncPrint.this);
                            StatusDialogUtil.showDlg(0);
                        } else if (iTonerLowWarning == 2 && (code < 9 && code != 2)) {
                            new StatusDialogUtil(ActivityFuncPrint.this);
                            StatusDialogUtil.showDlg(-1);
                        } else if (iTonerLowWarning == 3 && (code < 9 && code != 2)) {
                            new StatusDialogUtil(ActivityFuncPrint.this);
                            StatusDialogUtil.showDlg(-2);
                        } else if (code == 2) {
                            new StatusDialogUtil(ActivityFuncPrint.this);

                            StatusDialogUtil.showDlg(code);

                        }
                        if (code >= 9) {
                            new StatusDialogUtil(ActivityFuncPrint.this);

                            StatusDialogUtil.showDlg(code);

                        }
                        CheckStatus = false;
                    }


                }

            }

        }
    }

    //开启服务, 监听打印机状态
    public class StatusMonitorService extends Thread {


        @Override
        public void run() {
            super.run();
            try {
                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

                String address = CommonVariables.gAPPCurrentUsePrinterIPOrMAC;
                // Anything longer than 15 characters, the longest dotted IPv4 string, cannot be
                // used as an IP, so it is replaced by a fixed address. Wi-Fi Direct always uses
                // that fixed address too.
                if (address.length() > 15 || CommonVariables.isStartWifiDirect) {
                    address = "192.168.223.1";
                }
                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "address:"
                        + address);
                // This is set before binding because StatusMonitorReceiver ignores every broadcast
                // until it is true. It stays true even if a later step throws.
                ServiceisRunning = true;
                // The extra has to be on the intent before it is bound and started, or the service
                // receives no address.
                mIntent.putExtra("data", address);
                // Binding delivers the binder to conn. Starting as well keeps the service alive
                // after it is unbound.
                getApplicationContext().bindService(mIntent, conn, BIND_AUTO_CREATE);
                getApplicationContext().startService(mIntent);
                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "服务启动");
                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            }
        }//run()
    }


    private handler handler = new handler();

    public class DialogOpenOrCloseThread extends Thread {
        @Override
        public void run() {
            super.run();
        }
    }

}
